/*
 * Checks URLValidator.isValidURL against a local HttpServer on the loopback address. Three
 * contexts answer 200 with an HTML type, an image type or no Content-Type, and only the HTML one
 * must validate. A refused port and an unparseable string must fail too. Because the verdict comes
 * through a callback, validate polls the main looper for it.
 */
package lib.page.core

import android.os.Looper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import net.pubnative.lite.sdk.utils.URLValidator
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class URLValidatorTest {
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which url() reads back from server.address.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/page") { reply(it, "text/html; charset=utf-8") }
        server.createContext("/image") { reply(it, "image/png") }
        server.createContext("/bare") { reply(it, null) }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun aTextPageIsValid() = assertTrue(validate(url("/page")))

    @Test
    fun otherContentNoContentTypeAndFailuresAreInvalid() {
        assertFalse(validate(url("/image")))
        assertFalse(validate(url("/bare")))
        // A socket bound to port 0 and closed at once by use leaves a port with no listener, so
        // the request is refused.
        val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        assertFalse(validate("http://127.0.0.1:$closedPort/page"))
        assertFalse(validate("not a url"))
    }

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    /**
     * Status and body are the same for every context, so only the Content-Type header can decide
     * the verdict.
     */
    private fun reply(exchange: HttpExchange, contentType: String?) {
        if (contentType != null) exchange.responseHeaders.add("Content-Type", contentType)
        val body = "<p>hello</p>".toByteArray()
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    /** Validates on the validator's own thread, then runs the main looper until it answers. */
    private fun validate(url: String): Boolean {
        var answer: Boolean? = null
        URLValidator.isValidURL(url) { answer = it }
        // After 10 seconds it throws instead of returning false, so a missing answer is not taken
        // for an invalid URL.
        val deadline = System.currentTimeMillis() + 10_000
        while (answer == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return answer ?: throw AssertionError("no answer for $url")
    }
}

package net.melsara

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import lib.page.core.CommentarySupport
import lib.page.core.PrefStore
import net.melsara.server.MainContentServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as Android would, with Robolectric as the host: the manifest's Application, then
 * its launcher activity. Prints the texts on screen and writes target/screen.png. The stand-in of
 * the content server runs on this machine meanwhile, its address set as the app's server setting.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val server = MainContentServer.start()
        PrefStore.putString(CommentarySupport.SERVER_URL, server.url())
        println("content server stand-in: ${server.url()}")
        val activity = Screens.launch().get()
        val root = activity.window.decorView
        // The pages come from the database, read off the main thread: the screen is read once its
        // texts have stayed the same for a while.
        var last = emptyList<String>()
        var same = 0
        // The wait ends after ten rounds in a row with the same texts. Any change resets the count
        // to zero.
        Screens.waitFor {
            val now = Screens.texts(root)
            same = if (now == last) same + 1 else 0
            last = now
            same >= 10
        }
        Screens.texts(root).filter { it.isNotBlank() }.forEach { println("screen text: $it") }
        // The decor view must be laid out by now, because a zero width or height makes
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The target path is relative to the working directory. PNG is lossless, so the quality of
        // 100 is ignored.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen image: target/screen.png")
        server.stop()
    }
}

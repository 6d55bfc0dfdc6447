/*
 * Checks that AndroidPlatform reports itself available with priority 8, and that its builder makes
 * a channel whose authority is the target string, which is then shut down.
 */
package lib.page.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AndroidPlatformTest {
    @Test
    fun buildsOkHttpChannelsWithTheAndroidPriority() {
        val platform = AndroidPlatform()
        assertTrue(platform.isAvailable)
        assertEquals(8, platform.priority())
        val channel = platform.builderForTarget("localhost:8443").build()
        assertEquals("localhost:8443", channel.authority())
        channel.shutdownNow()
    }
}

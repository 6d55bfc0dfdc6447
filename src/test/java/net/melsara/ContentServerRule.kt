package net.melsara

import lib.page.core.CommentarySupport
import lib.page.core.PrefStore
import net.melsara.server.MainContentServer
import org.junit.rules.ExternalResource

/** Runs the content server's stand-in during a test, set as the app's AI_SERVER_URL. */
class ContentServerRule : ExternalResource() {
    lateinit var server: MainContentServer

    override fun before() {
        server = MainContentServer.start()
        // The app takes its server address from this setting, so it is written before any screen
        // starts.
        PrefStore.putString(CommentarySupport.SERVER_URL, server.url())
    }

    override fun after() = server.stop()
}

package lib.page.core

import android.content.Context

/** The AI commentary of a page is offered where the app has the address of its server. */
object CommentarySupport {
    /** The setting that holds the server's address; the app's default comes from its resources. */
    const val SERVER_URL = "AI_SERVER_URL"

    /**
     * JvmStatic lets Java call it on the class without INSTANCE.
     */
    @JvmStatic
    fun serverUrl(context: Context): String = PrefStore.getString(SERVER_URL, context.getString(R.string.ai_server_url))

    /**
     * An empty address, stored or default, turns the commentary off.
     */
    @JvmStatic
    fun isSupported(context: Context): Boolean = serverUrl(context).isNotEmpty()
}

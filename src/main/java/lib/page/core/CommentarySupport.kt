package lib.page.core

import android.content.Context

/** Whether the AI commentary of a page is offered: it is, where the app names its server. */
object CommentarySupport {
    @JvmStatic
    fun isSupported(context: Context): Boolean = context.getString(R.string.ai_server_url).isNotEmpty()
}

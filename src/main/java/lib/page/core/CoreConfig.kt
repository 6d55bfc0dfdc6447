package lib.page.core

import android.content.Context

/** What the core library is told about the app it runs in. */
object CoreConfig {
    /**
     * Where the delivery database lies. This app ships none, so it is empty and the settings' delivery
     * rows stay hidden.
     */
    const val DELIVERY_DB_PATH = ""

    /**
     * Throws if called before CoreApplication.onCreate has set the context.
     */
    @JvmStatic
    fun getAppContext(): Context = CoreApplication.getAppContext()
}

package lib.page.core

/** Values the app keeps for its whole run. */
object AppGlobals {
    @JvmField
    val mConstants = Constants()

    class Constants {
        /** The update notice last stored by the app, read once. */
        val updateInfo: String by lazy { PrefStore.getString("UPDATE_INFO", "") }
    }
}

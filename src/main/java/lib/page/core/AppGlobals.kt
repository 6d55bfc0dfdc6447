package lib.page.core

import org.json.JSONObject

/** Values the app keeps for its whole run. */
object AppGlobals {
    @JvmField
    val mConstants = Constants()

    class Constants {
        /** The codes of the categories this version's contents brought: the contents asset's "update" list. */
        val updateInfo: List<Int> by lazy {
            // Read once, on first access and on the calling thread; if the asset is missing, that
            // access throws.
            val json = CoreApplication.getAppContext().assets.open("contents.json").bufferedReader().use { JSONObject(it.readText()) }
            // When the asset has no update list, this is an empty list.
            json.optJSONArray("update")?.let { codes -> List(codes.length()) { codes.getInt(it) } }.orEmpty()
        }
    }
}

package lib.page.core

import android.content.Context
import lib.page.core.ad.dialog.AdFullDialog
import lib.page.core.util.FirebaseOpenAdConfig

/** Loads the full-screen ad of an action: a new dialog that tries the action's keysets in order. */
class AdLoader {
    fun load(context: Context, action: String, keysets: List<FirebaseOpenAdConfig.KeysetModel>) {
        val dialog = AdFullDialog()
        // The new dialog replaces any earlier dialog of action before it starts loading.
        AdConfigHolder.adFullMap.getOrPut(action) { AdLoadState() }.dialog = dialog
        dialog.load(context, keysets)
    }
}

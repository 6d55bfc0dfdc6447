package lib.page.core

import lib.page.core.ad.dialog.AdFullDialog

/** The full-screen ad of one action: whether its config is being fetched, and its dialog. */
class AdLoadState {
    /**
     * Set while the action's config fetch runs; while set, further fetch calls return early.
     */
    @JvmField var loading = false
    var dialog: AdFullDialog? = null
}

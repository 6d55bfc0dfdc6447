// Plain stand-in for the ending dialog of the Mobwith ad SDK (ad service, not served): it keeps its
// ad callback and once-only flag as the interstitial dialog does, and shows no ad; its load
// callback under the SDK's obfuscated names.
package com.mobwith.sdk

open class EndingDialog : InterstitialDialog() {
    open class a(@JvmField val `this$0`: EndingDialog) {
        open class a(@JvmField val `this$1`: EndingDialog.a)
    }

    companion object {
        /** Its deferred call; with no ad shown it does nothing. */
        @JvmStatic
        fun b(dialog: EndingDialog, url: String) {
        }
    }
}

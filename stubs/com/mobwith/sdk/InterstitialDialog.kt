// Plain stand-in for the interstitial dialog of the Mobwith ad SDK (ad service, not served), with
// its load callback under the SDK's obfuscated names (Kotlin, as Java can't nest a class in one of
// the same name). It shows no ad; its ad callback has the shape of lib.page.core.AdEventListener.
package com.mobwith.sdk

import lib.page.core.AdEventListener

open class InterstitialDialog {
    @JvmField var sendSuccessCallback = false
    @JvmField var mInterstitialAdCallback: AdEventListener? = null

    open class a(@JvmField val `this$0`: InterstitialDialog) {
        open class a(@JvmField val `this$1`: InterstitialDialog.a)
    }
}

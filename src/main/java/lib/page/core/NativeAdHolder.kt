package lib.page.core

import com.google.android.gms.ads.nativead.NativeAd

/** A native ad being loaded, and the ad once it has come. */
class NativeAdHolder {
    @JvmField var nativeAd: NativeAd? = null
    @JvmField var loading = false
}

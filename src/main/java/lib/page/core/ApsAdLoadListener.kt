package lib.page.core

import android.view.ViewGroup
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdView
import com.amazon.device.ads.SDKUtilities

/** Hears the answer to one APS banner request: a bid is shown in layout, a failure is reported. */
class ApsAdLoadListener(private val banner: ApsBanner, private val layout: ViewGroup) : DTBAdCallback {
    override fun onFailure(error: AdError) {
        banner.failLoad(error.message)
    }

    override fun onSuccess(response: DTBAdResponse) {
        val view = DTBAdView(banner.context)
        // Each success fills a new view with the bid's info.
        view.fetchAd(SDKUtilities.getBidInfo(response))
        banner.attachView(view, layout)
        banner.adView = view
        // Tier 1 with no ResponseInfo; the two-argument constructor sets age 0.
        banner.successLoad(AdLoadData(1, null))
    }
}

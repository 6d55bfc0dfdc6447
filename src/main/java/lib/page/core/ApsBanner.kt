/*
 * Shows a 320x50 banner through the APS SDK. initSdk registers the app id from the extra values
 * and sets network info and MRAID settings, but flips initialized only when the key checker
 * enables the placement. loadAd refuses to run before that, builds a DTBAdRequest for the aps_uuid
 * slot and hands the result to ApsAdLoadListener along with the target layout. destroyAd stops the
 * request if one was made and tears down any DTBAdView held in adView.
 */
package lib.page.core

import android.view.ViewGroup

import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.amazon.device.ads.DTBAdView
import com.amazon.device.ads.MRAIDPolicy

import lib.page.core.util.CLog
import net.melsara.LockScreenActivity

class ApsBanner(name: String, options: AdSettings) : BaseAdProvider(name, options) {

    lateinit var mDTBloader: DTBAdRequest
    var uuid: String? = null

    override fun getNetworkName(): String {
        return "aps"
    }

    /**
     * initialized is set only when the key checker enables the placement; otherwise it keeps its
     * earlier value.
     */
    override fun initSdk(activity: LockScreenActivity) {
        super.initSdk(activity)
        if (keyChecker.isEnabled(placementKey)) {
            AdRegistration.getInstance(
                getExtraValue("aps_app_id"),
                context
            )
            AdRegistration.setAdNetworkInfo(DTBAdNetworkInfo(DTBAdNetwork.MAX))
            AdRegistration.setMRAIDSupportedVersions(arrayOf("1.0", "2.0", "3.0"))
            AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)
            initialized = true
        }
    }

    override fun loadAd(layout: ViewGroup) {
        super.loadAd(layout)
        if (!initialized) {
            failLoad("NOT init SDK")
            return
        }
        uuid = getExtraValue("aps_uuid")
        mDTBloader = DTBAdRequest()
        mDTBloader.setSizes(DTBAdSize(320, 50, uuid))
        mDTBloader.loadAd(ApsAdLoadListener(this, layout))
    }

    override fun destroyAd() {
        CLog.e("JDI_0709", "remove")
        // mDTBloader is assigned only once loadAd reaches the SDK.
        if (::mDTBloader.isInitialized) mDTBloader.stop()
        val view = adView
        if (view is DTBAdView) {

            CLog.e("JDI_0709", "remove mAdview")
            view.cleanup()
            view.stopLoading()
            // stopLoading followed by loading about:blank replaces whatever the view was still
            // showing before it is detached.
            view.loadUrl("about:blank")

            (view.parent as? ViewGroup)?.removeView(view)

            // Repeats the detach 100 ms later; if the view has no parent by then, the call does
            // nothing.
            view.postDelayed({
                (view.parent as? ViewGroup)?.removeView(view)
            }, 100)
        }
    }
}

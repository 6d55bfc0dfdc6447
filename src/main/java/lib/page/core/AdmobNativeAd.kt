/*
 * Loads and shows one AdMob native ad inside a host view group for a BaseAdProvider placement.
 * initSdk must run first: it starts the Mobile Ads SDK and, only if the placement key is enabled,
 * reads the unit key and marks the provider initialized. loadAd then inflates and attaches a
 * hidden layout and requests an ad. When an ad arrives it is bound, the layout is shown and
 * success is reported, while the listener reports failures, opens and clicks. destroyAd releases
 * the kept ad.
 */
package lib.page.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd

import lib.page.core.databinding.LayoutRectAdmobBinding
import net.melsara.LockScreenActivity

class AdmobNativeAd(
    name: String,
    settingData: AdSettings,
) : BaseAdProvider(name, settingData) {
    /**
     * Last ad the loader delivered, kept so destroyAd can release it; it stays null until a load
     * succeeds.
     */
    @JvmField
    internal var nativeAd: NativeAd? = null

    private var adUnitKey: String? = null

    lateinit var admobBinding: LayoutRectAdmobBinding

    init {
        mediaId = "admob_mid"
    }

    override fun initSdk(activity: LockScreenActivity) {
        super.initSdk(activity)
        MobileAds.initialize(context) {
            log("initComplete")
        }

        if (keyChecker.isEnabled(placementKey)) {
            adUnitKey = getExtraValue("admob_native_key")
            initialized = true
        }
    }

    override fun loadAd(group: ViewGroup) {
        super.loadAd(group)
        if (!initialized) {
            log("NOT init SDK")
            return
        }

        if (adUnitKey == null) return
        val builder = AdLoader.Builder(context, adUnitKey!!)
        // All of the following runs only while no ad view exists, so calls made after the first
        // attach send no new request.
        if (adView == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            admobBinding = LayoutRectAdmobBinding.inflate(inflater)
            val adViewBody = admobBinding.root.apply {
                visibility = View.INVISIBLE
            }
            attachView(adViewBody, group)
            adView = adViewBody
            builder.forNativeAd { ad: NativeAd ->
                nativeAd = ad
                admobBinding?.run {
                    nativeAdView.setNativeAd(ad)
                }
                adViewBody.visible()
                // If adsMap has an entry for the placement, its age and tier are used; otherwise
                // AdLoadData is built from 1 and the response info.
                successLoad(adsMap[placementKey]?.let {
                    AdLoadData(it.age, it.tier, ad.responseInfo)
                } ?: AdLoadData(1, ad.responseInfo))
            }

            val adLoader = builder
                .withAdListener(object : com.google.android.gms.ads.AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        failLoad(adError)
                    }

                    override fun onAdOpened() {
                        super.onAdOpened()
                        onVideoStart()
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        onVideoClick()
                    }
                })
                .build()
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    override fun destroyAd() {
        nativeAd?.destroy()
    }
}

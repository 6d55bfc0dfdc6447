/*
 * Loads a 300x250 Tappx banner inside an inflated full-screen layout, then places that layout into
 * a host RelativeLayout for an AdFullDialog. loadAd inflates the binding, sets the app key from
 * the keyset's ad_unit_id, and forwards load, failure and click events to the dialog. show must
 * follow loadAd, since it adds the root view that loadAd inflated. destroy clears and releases the
 * banner.
 */
package lib.page.core

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentActivity

import com.tappx.sdk.android.AdRequest
import com.tappx.sdk.android.TappxAdError
import com.tappx.sdk.android.TappxBanner
import com.tappx.sdk.android.TappxBannerListener

import lib.page.core.ad.dialog.AdFullDialog
import lib.page.core.databinding.LayoutTappxMrecFullBinding
import lib.page.core.util.CLog
import lib.page.core.util.FirebaseOpenAdConfig
import lib.page.core.util.ViewExtensions

class TappxMrecFullAd(val context: Context, val dialog: AdFullDialog) : AdProvider() {

    var binding: LayoutTappxMrecFullBinding? = null
    /**
     * This is set to true only in onBannerLoaded, and a failed load leaves it unchanged.
     */
    var loaded = false

    override fun destroy() {
        CLog.d("Destroy")
        binding?.banner?.removeAllViews()
        binding?.banner?.destroy()
    }

    override fun isLoaded(): Boolean {
        return loaded
    }

    override fun loadAd(keyset: FirebaseOpenAdConfig.KeysetModel) {
        CLog.d("Load Start ${keyset.adSize}: ${this}")

        // When ad_unit_id is missing, inflation is skipped and the run block reports a load
        // failure to the dialog right away.
        val impressionKey = keyset.keySet["ad_unit_id"] as String?
        impressionKey?.let { adUnitId ->
            binding = LayoutTappxMrecFullBinding.inflate(LayoutInflater.from(context), null, false)
            binding?.banner?.setAppKey(adUnitId)
            binding?.banner?.setAdSize(TappxBanner.AdSize.BANNER_300x250)

            binding?.banner?.setListener(object : TappxBannerListener {
                override fun onBannerLoaded(banner: TappxBanner) {
                    this@TappxMrecFullAd.loaded = true
                    dialog.onLoaded(keyset)
                }

                override fun onBannerLoadFailed(banner: TappxBanner, error: TappxAdError?) {
                    CLog.e("Fail : $error, $adUnitId")
                    dialog.onLoadFail(keyset)
                }

                override fun onBannerExpanded(banner: TappxBanner) {}

                override fun onBannerCollapsed(banner: TappxBanner) {}

                override fun onBannerClicked(banner: TappxBanner) {
                    dialog.onClick(keyset)
                }
            })

            // The listener is set before the request starts, so the load callbacks reach the
            // dialog.
            binding?.banner?.loadAd(AdRequest())

            // Both the close button and the progress close button dismiss the dialog through
            // throttled clicks.
            with(ViewExtensions) {
                binding?.adClose?.onThrottleClick {
                    dialog.dismissAllowingStateLoss()
                }

                binding?.progressCloseBtn?.onThrottleClick {
                    dialog.dismissAllowingStateLoss()
                }
            }
        } ?: run {
            dialog.onLoadFail(keyset)
        }
    }

    override fun show(activity: FragmentActivity, layout: RelativeLayout) {
        CLog.e("show Tappx Full")
        try {
            // Clears the current parent of binding.root so the root can be added to the new
            // layout. Errors here are only logged.
            binding?.root?.parent?.run {
                (this as ViewGroup).removeAllViews()
            }
        } catch (e: Exception) {
            CLog.e(e)
        }

        // The root fills the host layout in both dimensions.
        layout.addView(binding?.root, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}

package net.melsara

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import lib.page.core.ad.AdNetwork
import lib.page.core.util.CLog

/**
 * Base of the app's screens, which show over the lock screen. It places the bottom banner and
 * shows native ads before the screens move on.
 */
abstract class LockScreenActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setShowWhenLocked(true)
    }

    /**
     * Loads the banner into the view adViewId of root. With a banner the content ends above it;
     * without one the banner view goes and the content keeps the whole height.
     */
    fun updateBannerBottom(root: View, adViewId: Int, contentId: Int) {
        val adView = root.requireViewById<ViewGroup>(adViewId)
        AdNetwork.loadBanner(adView) { loaded ->
            if (loaded && root is ConstraintLayout) {
                ConstraintSet().apply {
                    clone(root)
                    connect(contentId, ConstraintSet.BOTTOM, adViewId, ConstraintSet.TOP)
                    applyTo(root)
                }
            } else {
                adView.visibility = View.GONE
            }
        }
    }

    /** Shows the native ad of the placement key, if there is one, and then goes on with onDone. */
    fun showNativeAd(key: String, adUnitLog: Boolean = false, onDone: () -> Unit) {
        AdNetwork.loadNative(this, key) { loaded ->
            if (adUnitLog) {
                CLog.d("native ad $key: " + if (loaded) "shown" else "no ad")
            }
            onDone()
        }
    }
}

package lib.page.core

import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import lib.page.core.util.FirebaseOpenAdConfig

/** A full-screen ad: it loads the ad of one keyset, shows it in a layout and lets it go. */
abstract class AdProvider {
    /**
     * Loads with a single keyset; isLoaded tells when the ad is ready to show.
     */
    abstract fun loadAd(keyset: FirebaseOpenAdConfig.KeysetModel)

    abstract fun isLoaded(): Boolean

    abstract fun show(activity: FragmentActivity, layout: RelativeLayout)

    abstract fun destroy()
}

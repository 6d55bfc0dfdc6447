/*
 * Plain stand-in for the ad networks' SDKs, which are ad services and are not rebuilt here: it
 * shows no ad and answers every request with "no ad".
 */
package lib.page.core.ad

import android.app.Activity
import android.view.ViewGroup

object AdNetwork {
    /** Asks for a banner in the container; the answer is always "no ad". */
    fun loadBanner(container: ViewGroup, onLoaded: (Boolean) -> Unit) = onLoaded(false)

    /** Asks for a native ad for the placement key; the answer is always "no ad". */
    fun loadNative(activity: Activity, key: String, onLoaded: (Boolean) -> Unit) = onLoaded(false)
}

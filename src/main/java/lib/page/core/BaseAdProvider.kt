package lib.page.core

import android.content.Context
import android.view.View
import android.view.ViewGroup
import lib.page.core.util.CLog
import net.melsara.LockScreenActivity

/**
 * Base of the providers that fill an ad slot of a screen. initSdk sets a provider up for the
 * screen, loadAd asks for its ad into the slot, the result goes to the settings' onLoaded or
 * onFailed, and destroyAd lets go of what the provider holds.
 */
abstract class BaseAdProvider(val name: String, private val settingData: AdSettings) {
    /** The placement this provider fills; the key checker tells whether it is switched on. */
    val placementKey: String = name
    val keyChecker: KeyChecker get() = settingData.keyChecker
    var mediaId: String? = null
    var initialized = false
    var adView: View? = null
    lateinit var hostActivity: LockScreenActivity
    /**
     * hostActivity is lateinit, so this throws until initSdk has run.
     */
    val context: Context get() = hostActivity

    /**
     * Falls back to the provider's name until a media id is set.
     */
    open fun getNetworkName(): String = mediaId ?: name

    open fun initSdk(activity: LockScreenActivity) {
        hostActivity = activity
    }

    open fun loadAd(group: ViewGroup) {
        log("loadAd")
    }

    abstract fun destroyAd()

    fun getExtraValue(key: String): String? = settingData.getValue(key)

    /** Shows view in group, in place of what group showed. */
    fun attachView(view: View, group: ViewGroup) {
        (view.parent as? ViewGroup)?.removeView(view)
        group.removeAllViews()
        // The view has left any old parent above, since addView throws for a view that still has
        // one.
        group.addView(view)
    }

    fun View.visible() {
        visibility = View.VISIBLE
    }

    fun successLoad(data: AdLoadData) {
        // The map is shared by all providers; a newer load of the same placement replaces the
        // older one.
        adsMap[placementKey] = data
        log("loaded")
        settingData.onLoaded(this, data)
    }

    fun failLoad(error: Any?) {
        log("failed: $error")
        // A null error is passed on as the string "null".
        settingData.onFailed(this, error.toString())
    }

    fun onVideoStart() = log("opened")

    fun onVideoClick() = log("clicked")

    fun log(message: String) {
        CLog.d("$name/${getNetworkName()}: $message")
    }

    /**
     * Kept in the companion, so the loaded ads outlive the provider that loaded them.
     */
    companion object {
        /** The last loaded ad of each placement. */
        val adsMap = HashMap<String, AdLoadData>()
    }
}

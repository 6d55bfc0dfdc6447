package lib.page.core

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The full-screen native ads of the app's actions: read from Remote Config, loaded by action. */
object AdConfigHolder {
    /** After the last part of the package name, the Remote Config key of the ad config JSON. */
    const val appAdsConfigName = "_ad_config"
    const val KEY_RC_AD_REFRESH_TIME = "key_rc_ad_refresh_time"
    const val DEFAULT_AD_REFRESH_TIME = 60

    /**
     * Set by fetchNativeAdConfig to the application context; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    @JvmField val adLoader = AdLoader()
    @JvmField val adFullMap = HashMap<String, AdLoadState>()

    /** Fetches Remote Config, then loads the full-screen ad that the config gives action. */
    fun fetchNativeAdConfig(context: Context, action: String) {
        val state = adFullMap.getOrPut(action) { AdLoadState() }
        // While a fetch for action is running, further calls for it return here.
        if (state.loading) return
        state.loading = true
        // The application context, so the holder keeps no activity alive.
        this.context = context.applicationContext
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        @Suppress("UNCHECKED_CAST")
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(NativeAdConfigListener(remoteConfig, action) as OnCompleteListener<Boolean>)
    }

    /**
     * Shows the loaded full-screen ad of action and calls onDone(true) once it is closed. With none
     * loaded it starts loading one for the next time and calls onDone(false) at once.
     */
    fun showNativeAd(activity: FragmentActivity, action: String, onDone: (Boolean) -> Unit) {
        val state = adFullMap[action]
        val dialog = state?.dialog
        // A dialog that is still loading counts as none: it is not shown and onDone gets false.
        if (dialog == null || !dialog.isLoaded) {
            fetchNativeAdConfig(activity, action)
            onDone(false)
            return
        }
        // Cleared before showing, so this dialog is shown at most once and the next call finds
        // none.
        state.dialog = null
        dialog.onClosed = { onDone(true) }
        dialog.show(activity.supportFragmentManager, action)
    }
}

package net.melsara

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import lib.page.core.AdConfigHolder
import lib.page.core.AdLoadData
import lib.page.core.AdSettings
import lib.page.core.AdmobNativeAd
import lib.page.core.ApsBanner
import lib.page.core.BaseAdProvider
import lib.page.core.PermissionRequester
import lib.page.core.permissions.CommonPermissionBottomSheetDialog
import lib.page.core.permissions.PhonePermissionCallback
import lib.page.core.util.CLog
import lib.page.core.util.FirebaseOpenAdConfig
import net.melsara.util.popup.DialogAlert2Button

/**
 * Base of the app's screens, which show over the lock screen. It places the bottom banner and
 * shows native ads before the screens move on.
 */
abstract class LockScreenActivity : AppCompatActivity() {
    /** The bottom banner's providers that were asked for an ad; they go with the screen. */
    private val bannerProviders = ArrayList<BaseAdProvider>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets every screen show over the lock screen without asking the user to unlock first.
        setShowWhenLocked(true)
    }

    override fun onDestroy() {
        // Each provider that was asked for an ad is destroyed with the screen, so no banner
        // outlives the activity.
        bannerProviders.forEach { it.destroyAd() }
        bannerProviders.clear()
        super.onDestroy()
    }

    /**
     * Loads the banner into the view adViewId of root, asking the banner providers in turn. With a
     * banner the content ends above it; without one the banner view goes and the content keeps
     * the whole height.
     */
    fun updateBannerBottom(root: View, adViewId: Int, contentId: Int) {
        val adView = root.requireViewById<ViewGroup>(adViewId)
        val waiting = ArrayDeque<BaseAdProvider>()
        // A provider whose placement is switched off is passed over.
        fun next() {
            // Once every provider has been tried, the banner view is hidden and the content is
            // never tied to it, so the content keeps the whole height.
            val provider = waiting.removeFirstOrNull() ?: run { adView.visibility = View.GONE; return }
            provider.initSdk(this)
            // A provider left uninitialized is skipped at once. The recursion goes no deeper than
            // the two providers queued below.
            if (!provider.initialized) return next()
            // The provider is kept before it loads, so it is still destroyed if the load fails or
            // the screen closes mid-load.
            bannerProviders += provider
            provider.loadAd(adView)
        }
        val settings = object : AdSettings(FirebaseRemoteConfig.getInstance()) {
            override fun onLoaded(provider: BaseAdProvider, data: AdLoadData) {
                // Only a ConstraintLayout root is rearranged to end the content above the banner;
                // any other root keeps its layout.
                if (root is ConstraintLayout) {
                    ConstraintSet().apply {
                        clone(root)
                        connect(contentId, ConstraintSet.BOTTOM, adViewId, ConstraintSet.TOP)
                        applyTo(root)
                    }
                }
            }

            // A failure passes to the next provider in the queue.
            override fun onFailed(provider: BaseAdProvider, error: String) = next()
        }
        // The order sets the priority: ApsBanner is asked first and AdmobNativeAd only after it
        // fails or is off. Both read the same placement flag.
        waiting += ApsBanner(BANNER_PLACEMENT, settings)
        waiting += AdmobNativeAd(BANNER_PLACEMENT, settings)
        next()
    }

    /** Shows the native ad of the placement key, if there is one, and then goes on with onDone. */
    fun showNativeAd(key: String, adUnitLog: Boolean = false, onDone: () -> Unit) {
        AdConfigHolder.showNativeAd(this, key) { shown ->
            if (adUnitLog) {
                CLog.d("native ad $key: " + if (shown) "shown" else "no ad")
            }
            // onDone runs whether or not an ad was shown, so the caller always moves on.
            onDone()
        }
    }

    /** The app's open-ad JSON in Remote Config, under the last part of the package name; null without one. */
    val openAdConfig: FirebaseOpenAdConfig?
        get() = Gson().fromJson(
            FirebaseRemoteConfig.getInstance().getString(packageName.substringAfterLast('.') + "_open_ad"),
            FirebaseOpenAdConfig::class.java,
        )

    /** Starts loading the full-screen native ad of the placement key, for showNativeAd later. */
    fun preloadAd(key: String) = AdConfigHolder.fetchNativeAdConfig(this, key)

    /** Opens the permission sheet, which starts the activity className again once it is granted. */
    fun startPermissionRequest(className: String, autoStart: Boolean = false) {
        CommonPermissionBottomSheetDialog.newInstance(className, autoStart, false).show(supportFragmentManager, "permission")
    }

    /** The app's Remote Config. */
    val mFirebaseRemoteConfig: FirebaseRemoteConfig
        get() = FirebaseRemoteConfig.getInstance()

    /** Asks for the phone state unless it is granted; with showReason, the reason is told first. */
    fun checkPhoneCallPermission(showReason: Boolean) {
        // Already granted: neither the dialog nor the request is shown.
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) return
        val request = PermissionRequester().apply {
            permissions = arrayOf(Manifest.permission.READ_PHONE_STATE)
            callback = PhonePermissionCallback(this@LockScreenActivity)
        }
        // Without showReason the request goes out at once. With it, the request waits for the
        // dialog's yes, and any other answer leaves it unasked.
        if (!showReason) return request.asking()
        DialogAlert2Button.newInstance(getString(R.string.title_call_default_permission), getString(R.string.sub_title_call_permission_in_setting))
            .apply { mListener = object : DialogAlert2Button.ConfirmListener { override fun actionYes() = request.asking() } }
            .show(supportFragmentManager, "call")
    }

    companion object {
        /** The Remote Config flag that switches the bottom banner on. */
        private const val BANNER_PLACEMENT = "banner_bottom"

        /** A failed consent update is logged; the screens go on with the consent they have. */
        @JvmStatic
        fun onConsentError(error: FormError) = CLog.w("consent update failed: $error")

        /** A consent form loaded is shown; an error on its dismissal is logged as a failed update. */
        @JvmStatic
        fun handleConsentFormLoaded(activity: LockScreenActivity, form: ConsentForm) =
            form.show(activity) { error -> error?.let(::onConsentError) }
    }
}

/*
 * Builds a settings screen in which each row of the inflated layout binding gets its icon, title,
 * summary and click action from preferences, AppState, the view model and a remote-config banner.
 * onCreate inflates the layout and obtains the view model. It then calls initView, which fills the
 * photo, banner-config, delivery and learn-count parts, and then applySetting, which wires the
 * remaining rows. setBanner, run from initView, must come before getBanner, reached through
 * setShortCutTheme, because getBanner reads the banner fields that setBanner fills. Dialogs opened
 * from rows report back through listeners or dismiss callbacks, which re-read the stored value and
 * refresh only that row's summary. onResume re-checks the phone-state permission and battery
 * optimisation, so those warning rows follow changes the user made outside this screen.
 */
package net.melsara.setting

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.callalin.delivery.DialogDeliverySetting
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import lib.page.core.AppState
import lib.page.core.BannerConfig
import lib.page.core.CallDialog
import lib.page.core.CheckClickListener
import lib.page.core.CommentarySupport
import lib.page.core.CoreConfig
import lib.page.core.DialogOffApp
import lib.page.core.DialogOffForAlarm
import lib.page.core.DialogTheme
import lib.page.core.DialogUnlockWord
import lib.page.core.HiltViewModelFactories
import lib.page.core.PrefStore
import lib.page.core.getTodayLearnCount
import lib.page.core.getTotalLearnCount
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.UiUtil
import lib.page.core.util.Utils
import lib.page.core.util.ViewExtensions.onThrottleClick

import net.melsara.LockScreenActivity
import net.melsara.R
import net.melsara.ai.AiCounselActivity
import net.melsara.data.ScreenItem
import net.melsara.databinding.ActivitySettingBinding
import net.melsara.myAffirmation.UserAffirmationActivity
import net.melsara.setting.dialog.DialogMainPhotoOnOff
import net.melsara.setting.dialog.ShowCommentarySettingDialogFragment
import net.melsara.setting.lockscreen.DialogCoverOnOff
import net.melsara.setting.lockscreen.DialogLockscreenNext
import net.melsara.tutorial.TutorialActivity

/**
 * Hilt entry point. Together with the defaultViewModelProviderFactory override below, it lets
 * ViewModelProvider build an injected SettingViewModel.
 */
@AndroidEntryPoint
class SettingActivity : LockScreenActivity() {
    /**
     * Written only by setBanner, from the remote-config banner JSON. Any parse failure or missing
     * config leaves it false, and getBanner uses it to show or hide the shortcut row.
     */
    private var isShowBanner = false

    private lateinit var binding: ActivitySettingBinding
    /**
     * These three banner fields start empty and are filled from BannerConfig. getBanner treats an
     * empty URL as "no click action" and an empty image as "text-only banner".
     */
    private var bannerUrl = ""
    private var bannerText = ""
    private var bannerImg = ""

    /**
     * Assigned in onCreate before applySetting runs. Any read before that point would throw,
     * because the property is lateinit.
     */
    lateinit var viewModel: SettingViewModel

    /**
     * Holds whatever dialog a caller hands in through setCallDialog. Within this class it is only
     * read back through getCallDialog.
     */
    private var callDialog: CallDialog? = null

    /**
     * Both counts are kept as text and parsed with toInt in updateLearnCountUi, so they must hold
     * decimal integer text such as "0" or "1234".
     */
    private var mTotalCount = "0"
    private var mTodayCount = "0"

    /**
     * Snapshot of the COVER_MAIN preference, with default true, taken when the lock-screen rows
     * are set up. The cover dialog callback reads the preference again rather than this field.
     */
    private var originalCoverBoolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar colour and its light/dark icon mode are set on the window before
        // super.onCreate and before the content view exists. isAppearanceLightStatusBars = false
        // asks for light icons, suited to the app-bar colour behind them.
        window.statusBarColor = getColor(R.color.theme1_appbar)
        WindowInsetsControllerCompat(
            window,
            window.decorView
        ).isAppearanceLightStatusBars = false
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Lets the layout's data-binding expressions, such as the profileUrl variable set later,
        // follow this activity's lifecycle.
        binding.lifecycleOwner = this
        // Must run before applySetting, because setLockScreenSettingTheme and setAiCounsel read
        // viewModel immediately.
        viewModel = ViewModelProvider(this).get(SettingViewModel::class.java)

        // initView runs first because it calls setBanner, which fills isShowBanner and the banner
        // fields that setShortCutTheme → getBanner inside applySetting depend on.
        initView()
        applySetting()
    }

    /** The view model is built by the app's component. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.createActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Each set…Theme call fills a group of rows and each set…ClickListener call wires their
     * clicks. setSupportTheme and setLockScreenSettingTheme run before their listener
     * counterparts, so rows already have their text when clicks are attached.
     */
    fun applySetting() {
        setSupportTheme()
        setLockScreenSettingTheme()
        setSupportClickListener()
        setLockScreenClickListener()
        setAppInfoTheme()
        setGeneralTheme()
        setShortCutTheme()
        setMyAffirmation()
        setCallPermission()
        setAiCounsel()
        setHistory()
    }

    /**
     * Opens the url_playstore string resource in whatever app handles ACTION_VIEW. If the resource
     * is empty, nothing happens.
     */
    fun goPlaystore() {
        val appPackageName = resources.getString(R.string.url_playstore)
        if (appPackageName.isNotEmpty()) {
            val uri = Uri.parse(appPackageName)
            val intent = Intent(
                Intent.ACTION_VIEW,

                uri
            )
            // NEW_TASK lets the viewer start in its own task instead of stacking on this screen's
            // task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    /**
     * Same flow as goPlaystore but with the url_rate resource. This is what the "go to Google
     * Play" row triggers.
     */
    fun goPlaystoreRate() {
        val appPackageName = resources.getString(R.string.url_rate)
        if (appPackageName.isNotEmpty()) {
            val uri = Uri.parse(appPackageName)
            val intent = Intent(
                Intent.ACTION_VIEW,

                uri
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    /**
     * Sets up the parts that don't depend on applySetting: close button, photo row, banner config,
     * delivery row, learn counts, AI-feature visibility and banner layout constraints.
     */
    fun initView() {
        binding.btnClose.setOnClickListener {
            finish()
        }

        setPhoto()
        setBanner()
        setDelivery()
        updateLearnCount()

        // The profile button and the AI field both follow the same CommentarySupport.isSupported
        // check, so they appear or disappear together.
        binding.btnProfile.isVisible = CommentarySupport.isSupported(this@SettingActivity)
        binding.fieldAi.isVisible = CommentarySupport.isSupported(this@SettingActivity)

        (binding.root as? ConstraintLayout)?.let {
            updateBannerBottom(it, binding.layoutAd.id, binding.fieldContent.id)
        }
    }

    /**
     * Runs in the lifecycleScope of the activity behind the root view's context, so the work is
     * cancelled along with that lifecycle. The counts are read on Dispatchers.IO, and the views
     * are touched only after switching back to Main.
     */
    fun updateLearnCount() {
        (binding.root.context as AppCompatActivity).lifecycleScope.launch(Dispatchers.IO) {
            mTotalCount = getTotalLearnCount()
            mTodayCount = getTodayLearnCount()
            withContext(Dispatchers.Main) {
                updateLearnCountUi()
            }
        }
    }

    /**
     * Parses each stored count, for example "1234" → 1234, and passes the integer to
     * UiUtil.getDecimal for display.
     */
    fun updateLearnCountUi() {
        binding.fieldLearnInfo.textTotal.text = UiUtil.getDecimal(mTotalCount.toInt())
        binding.fieldLearnInfo.textToday.text = UiUtil.getDecimal(mTodayCount.toInt())
    }

    /**
     * Sets up the general rows. The bold and size rows are always hidden. The switch row is hidden
     * when DELIVERY_DB_PATH is empty, although its contents are still filled in.
     */
    fun setGeneralTheme() {
        binding.itemContentBold.root.visibility = View.GONE
        binding.itemContentSize.root.visibility = View.GONE

        val deliveryPath = CoreConfig.DELIVERY_DB_PATH
        if (deliveryPath.isEmpty()) {
            binding.itemSwitchScreen.root.visibility = View.GONE
        }
        binding.itemSwitchScreen.imageItemSettingIcon.setImageResource(R.drawable.icon_button_switch)
        binding.itemSwitchScreen.textItemSettingTitle.text = resources.getString(R.string.title_switch_delivery)
        // The initial check state and summary come from AppState.buttonSwap. This happens before
        // the listener below is attached, so the setup does not trigger a log or a save.
        if (AppState.buttonSwap) {
            binding.itemSwitchScreen.textItemSettingSummary.text = resources.getString(R.string.subtitle_switch_delivery_on)
            binding.itemSwitchScreen.checkItemSettingToggle.isChecked = true
        } else {
            binding.itemSwitchScreen.textItemSettingSummary.text = resources.getString(R.string.subtitle_switch_delivery_off)
            binding.itemSwitchScreen.checkItemSettingToggle.isChecked = false
        }
        binding.itemSwitchScreen.checkItemSettingToggle.visibility = View.VISIBLE
        binding.itemSwitchScreen.checkItemSettingToggle.buttonDrawable = getDrawable(R.drawable.checkbox_setting_theme1)
        binding.itemSwitchScreen.checkItemSettingToggle.isClickable = true
        // On each toggle, logs "enable_setting_switch_true" or "enable_setting_switch_false",
        // saves key_button_swap, mirrors the value into AppState.buttonSwap and swaps the summary
        // text.
        binding.itemSwitchScreen.checkItemSettingToggle.setOnCheckedChangeListener { _, checked ->
            EventLogger.sendEventLog("enable_setting_switch_$checked")
            AppState.prefs.store.putBoolean("key_button_swap", checked)
            AppState.buttonSwap = checked
            if (checked) {
                binding.itemSwitchScreen.textItemSettingSummary.text = resources.getString(R.string.subtitle_switch_delivery_on)
            } else {
                binding.itemSwitchScreen.textItemSettingSummary.text = resources.getString(R.string.subtitle_switch_delivery_off)
            }
        }

        binding.itemTheme.textItemSettingTitle.text = resources.getString(R.string.title_setting_theme)
        // UI_DARK_MODE defaults to 0, which shows the system-theme summary.
        setThemeSummaryText(PrefStore.getInt(0, "UI_DARK_MODE"))
        binding.itemTheme.imageItemSettingIcon.setImageResource(R.drawable.icon_theme_setting)
        binding.itemTheme.root.setOnClickListener {
            val dialog = DialogTheme(this@SettingActivity)
            // After the theme dialog reports back, the stored mode is read again so the summary
            // matches whatever the dialog saved.
            dialog.listener = { setThemeSummaryText(PrefStore.getInt(0, "UI_DARK_MODE")) }
            dialog.show()
        }

        // The notification-colour row is hidden and its click handler is empty, but its icon and
        // title are still set.
        binding.itemNotiColor.root.visibility = View.GONE
        binding.itemNotiColor.imageItemSettingIcon.setImageResource(R.drawable.ic_alarm_color)
        binding.itemNotiColor.textItemSettingTitle.setText(R.string.title_notibar_color)
        binding.itemNotiColor.textItemSettingSummary.visibility = View.GONE
        binding.itemNotiColor.root.onThrottleClick { }

        binding.itemOkButtonNext.apply {
            imageItemSettingIcon.setImageResource(R.drawable.setting_auto_next)
            textItemSettingTitle.text = resources.getString(R.string.title_lockscreen_next)
            root.onThrottleClick {
                EventLogger.sendEventLog("click_setting_ok_next")
                val bundle = Bundle()
                // The dialog's callback re-reads NEXT_OK_BUTTON (default true) and pushes the
                // result through setNextOkButton.
                val dialog = DialogLockscreenNext { setNextOkButton(PrefStore.getBoolean("NEXT_OK_BUTTON", true)) }
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, "DialogLockscreenNext")
            }
            // Initial summary, using the same on/off rule as setNextOkButton.
            if (PrefStore.getBoolean("NEXT_OK_BUTTON", true)) {
                textItemSettingSummary.text = resources.getString(R.string.on_lockscreen_next)
            } else {
                textItemSettingSummary.text = resources.getString(R.string.off_lockscreen_next)
            }
        }
    }

    /**
     * Maps the stored theme mode to a summary: 0 → system, 1 → light, 2 → dark. Any other value
     * leaves the previous text in place.
     */
    fun setThemeSummaryText(mode: Int) {
        when (mode) {
            0 -> binding.itemTheme.textItemSettingSummary.text = getString(R.string.system_setting_theme)
            1 -> binding.itemTheme.textItemSettingSummary.text = getString(R.string.light_setting_theme)
            2 -> binding.itemTheme.textItemSettingSummary.text = getString(R.string.dark_setting_theme)
        }
    }

    /**
     * On Android 12 (S) and above, when READ_PHONE_STATE is not granted, the call-alert header and
     * field are revealed. Below S their visibility is left as the layout defines it.
     */
    fun setCallPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(binding.root.context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                binding.textCallAlert.visibility = View.VISIBLE
                binding.fieldCallAlert.visibility = View.VISIBLE
            }
        }
        binding.itemCallAlert.imageItemSettingIcon.setImageResource(R.drawable.ic_call_permission)
        binding.itemCallAlert.textItemSettingTitle.setText(lib.page.core.R.string.title_call_default_permission)
        binding.itemCallAlert.textItemSettingSummary.setText(lib.page.core.R.string.sub_title_call_permission_in_setting)
        // A click asks for the phone-call permission through checkPhoneCallPermission(true).
        // onResume re-evaluates the row afterwards.
        binding.itemCallAlert.root.onThrottleClick {
            EventLogger.sendEventLog("click_setting_call_alert")
            checkPhoneCallPermission(true)
        }
    }

    /**
     * Builds the app-info row, which shows the round launcher icon and the app name with its
     * version.
     */
    fun setAppInfoTheme() {
        binding.itemAppInfo.imageItemSettingIcon.let {
            // The cast assumes the icon sits inside a LinearLayout. The width is set to
            // UiUtil.getPixel(32) so the launcher icon gets a fixed size.
            val lp = it.layoutParams as LinearLayout.LayoutParams
            lp.width = UiUtil.getPixel(32)
            it.layoutParams = lp
        }

        binding.itemAppInfo.textItemSettingSummary.visibility = View.GONE

        // Glide centre-crops the launcher icon and rounds its corners by 20 pixels before placing
        // it in the row's icon view.
        Glide.with(this@SettingActivity)
            .load(R.mipmap.ic_launcher_round)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(20)))
            .into(binding.itemAppInfo.imageItemSettingIcon)

        binding.itemAppInfo.textItemSettingSummary.text = ""

        // Builds a title such as "AppName v2.3.1" from the app_name resource and the installed
        // package's versionName.
        binding.itemAppInfo.textItemSettingTitle.text =
            "${resources.getText(R.string.app_name)} v${packageManager.getPackageInfo(packageName, 0).versionName}"
        binding.itemAppInfo.root.setOnClickListener(CheckClickListener(this, 7))
    }

    /**
     * Reads the banner JSON from Firebase Remote Config and copies it into the banner fields. Any
     * exception turns the banner off.
     */
    private fun setBanner() {
        try {
            val configSettings = FirebaseRemoteConfigSettings.Builder().build()
            // mFirebaseRemoteConfig is nullable, so when it is null every call here is skipped.
            // bannerConfigure is then null and the else branch below runs.
            mFirebaseRemoteConfig?.setConfigSettingsAsync(configSettings)

            // fetchAndActivate is asynchronous and its task is not awaited. getString below
            // therefore reads whichever values are already active at that moment.
            mFirebaseRemoteConfig?.fetchAndActivate()

            // The Remote Config key is built from the last dot-separated segment of the package
            // name plus "_banner".
            val key_banner = CoreConfig.getAppContext().packageName.split('.').last() + "_banner"
            val bannerConfigure = mFirebaseRemoteConfig?.getString(key_banner)

            CLog.d("SettingBanner", "bannerConfigure    " + bannerConfigure?.length)

            // Gson returns null for null or empty input, which leads to the else branch. Malformed
            // JSON throws and is handled by the catch block.
            val adConfig = Gson().fromJson(bannerConfigure, BannerConfig::class.java)
            if (adConfig != null) {
                CLog.d(
                    "SettingBanner",
                    "adConfig != null    adConfig.is_show_banner   " + adConfig.isShowBanner + "   bannerText    " + bannerText + "    bannerUrl    " + bannerUrl,
                )
                // All four banner fields are taken together from the parsed config.
                isShowBanner = adConfig.isShowBanner
                bannerText = adConfig.bannerText
                bannerUrl = adConfig.bannerUrl
                bannerImg = adConfig.bannerImg
            } else {
                CLog.d("SettingBanner", "adConfig = null")
                isShowBanner = false
            }
        } catch (e: Exception) {
            CLog.d("SettingBanner", "e   :::   $e")
            isShowBanner = false
        }
    }

    /**
     * Hides the shortcut row first, then lets getBanner decide its final visibility and contents
     * from the banner fields.
     */
    fun setShortCutTheme() {
        binding.itemShortcut.root.visibility = View.GONE
        getBanner()
    }

    /**
     * Fills the off-app, off-for-alarm, unlock-word and cover rows from AppState, the view model
     * and preferences.
     */
    fun setLockScreenSettingTheme() {
        binding.itemOffApp.imageItemSettingIcon.setImageResource(R.drawable.setting_off)
        binding.itemOffApp.textItemSettingTitle.text = resources.getText(R.string.title_off_app)
        // The summary text comes from getShownOffAppTime, which shows either the default off-app
        // option or when the app will reappear.
        binding.itemOffApp.textItemSettingSummary.text = getShownOffAppTime()

        binding.itemOffForAlarm.imageItemSettingIcon.setImageResource(R.drawable.setting_alarm)
        binding.itemOffForAlarm.textItemSettingTitle.text = resources.getText(R.string.setting_turn_off_alarm_title)
        val offForAlarms = viewModel.summaryOffForAlarmInterval
        // An empty interval summary from the view model hides the summary line. A non-empty one is
        // shown.
        if (!TextUtils.isEmpty(offForAlarms)) {
            binding.itemOffForAlarm.textItemSettingSummary.visibility = View.VISIBLE
            binding.itemOffForAlarm.textItemSettingSummary.text = offForAlarms
        } else {
            binding.itemOffForAlarm.textItemSettingSummary.visibility = View.GONE
        }

        binding.itemOkButtonString.imageItemSettingIcon.setImageResource(R.drawable.setting_nextword)
        binding.itemOkButtonString.textItemSettingTitle.text = resources.getText(R.string.title_ok_button_next)
        binding.itemOkButtonString.textItemSettingSummary.text = viewModel.loadUnlockWord()

        binding.itemCoverMain.imageItemSettingIcon.setImageResource(R.drawable.icon_setting_view)
        binding.itemCoverMain.textItemSettingTitle.text = resources.getText(R.string.title_cover_main)
        // COVER_MAIN defaults to true, which shows the "enabled" summary.
        originalCoverBoolean = PrefStore.getBoolean("COVER_MAIN", true)
        setCoverSubText(originalCoverBoolean)

        // A click shows the cover dialog and immediately marks this activity's result as changed,
        // before the user has chosen anything in the dialog. The dialog's callback later refreshes
        // the summary from the preference.
        binding.itemCoverMain.root.onThrottleClick {
            EventLogger.sendEventLog("click_setting_cover")
            val bundle = Bundle()
            val dialog = DialogCoverOnOff { setCoverSubText(PrefStore.getBoolean("COVER_MAIN", true)) }
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, "DialogCoverOnOff")
            setRemoveCoverMainActivity()
        }
    }

    /**
     * Sets RESULT_OK with result = 1 as the value the caller receives when this activity finishes.
     */
    fun setRemoveCoverMainActivity() {
        val intent = Intent()
        intent.putExtra("result", 1)
        setResult(RESULT_OK, intent)
    }

    /**
     * Returns the first items_off_app entry when offAppMode is "0" or when the off-until time has
     * already passed. Otherwise it returns a "reappears after …" sentence built from that time.
     */
    fun getShownOffAppTime(): String {

        val offAppMode = AppState.offAppMode
        val alaramAt = AppState.offAppUntil.toLong()

        val currentTime = System.currentTimeMillis()
        // Example: offAppMode "1" with offAppUntil two hours ahead takes the second branch. The
        // same mode with a time in the past falls through to the first array item.
        return if (offAppMode.contentEquals("0")) {
            resources.getStringArray(R.array.items_off_app)[0]
        } else if (alaramAt > currentTime) {
            // Formats the end time relative to now at minute resolution. FORMAT_SHOW_TIME makes
            // the clock time part of the output.
            val dateString = DateUtils.getRelativeDateTimeString(
                CoreConfig.getAppContext(),
                alaramAt,
                DateUtils.MINUTE_IN_MILLIS,
                DateUtils.MINUTE_IN_MILLIS,
                DateUtils.FORMAT_SHOW_TIME,
            ).toString()
            resources.getString(R.string.des_app_appear_after_set_time, dateString)
        } else {
            resources.getStringArray(R.array.items_off_app)[0]
        }
    }

    /**
     * Logs an event named with the negation of cover, so true logs "cover_setting_enable_false".
     * It then sets the enabled or disabled summary.
     */
    fun setCoverSubText(cover: Boolean) {
        EventLogger.sendEventLog("cover_setting_enable_${!cover}")
        if (cover) {
            binding.itemCoverMain.textItemSettingSummary.text =
                "${resources.getText(R.string.commentary_enabled)}"
        } else {
            binding.itemCoverMain.textItemSettingSummary.text =
                "${resources.getText(R.string.commentary_disabled)}"
        }
    }

    /**
     * Three rows each open UserAffirmationActivity and differ only in the type extra (mine,
     * favourite, dismissed) and the event they log. None of them shows a summary.
     */
    fun setMyAffirmation() {
        binding.headerMyAffirmation.text
        binding.itemMyAffirmation.root.onThrottleClick {
            EventLogger.sendEventLog("click_setting_user_affirmation")
            val intent = Intent(this@SettingActivity, UserAffirmationActivity::class.java)
            intent.putExtra("type", UserAffirmationActivity.TYPE_MINE)
            startActivity(intent)
        }
        binding.itemMyAffirmation.imageItemSettingIcon.setImageResource(R.drawable.ic_my_list)
        binding.itemMyAffirmation.textItemSettingTitle.setText(R.string.title_my_affirmation)
        binding.itemMyAffirmation.textItemSettingSummary.visibility = View.GONE

        binding.itemFavoriteAffirmation.root.onThrottleClick {
            EventLogger.sendEventLog("click_setting_user_favorite")
            val intent = Intent(this@SettingActivity, UserAffirmationActivity::class.java)
            intent.putExtra("type", UserAffirmationActivity.TYPE_FAVORITE)
            startActivity(intent)
        }
        binding.itemFavoriteAffirmation.imageItemSettingIcon.setImageResource(R.drawable.ic_favorite_setting)
        binding.itemFavoriteAffirmation.textItemSettingTitle.setText(R.string.title_favorite_affirmation)
        binding.itemFavoriteAffirmation.textItemSettingSummary.visibility = View.GONE

        binding.itemDismissAffirmation.root.onThrottleClick {
            EventLogger.sendEventLog("click_setting_user_dismiss")
            val intent = Intent(this@SettingActivity, UserAffirmationActivity::class.java)
            intent.putExtra("type", UserAffirmationActivity.TYPE_DISMISS)
            startActivity(intent)
        }
        binding.itemDismissAffirmation.imageItemSettingIcon.setImageResource(R.drawable.ic_dismiss_setting)
        binding.itemDismissAffirmation.textItemSettingTitle.setText(R.string.title_deleted_affirmation)
        binding.itemDismissAffirmation.textItemSettingSummary.visibility = View.GONE
    }

    /**
     * Sets the next-OK-button row summary to the on or off string. It is called from the
     * lock-screen-next dialog's callback.
     */
    fun setNextOkButton(on: Boolean) {
        if (on) {
            binding.itemOkButtonNext.textItemSettingSummary.text =
                resources.getString(R.string.on_lockscreen_next)
        } else {
            binding.itemOkButtonNext.textItemSettingSummary.text =
                resources.getString(R.string.off_lockscreen_next)
        }
    }

    /**
     * Fills the support rows: battery caution, share, feedback, copy current item, Play Store
     * rating and tutorial.
     */
    fun setSupportTheme() {
        binding.itemCautionBattery.imageItemSettingIcon.setImageResource(R.drawable.setting_warning)
        binding.itemCautionBattery.imageItemSettingIcon.setImageResource(R.drawable.setting_warning)
        binding.itemCautionBattery.textItemSettingTitle.setText(R.string.caution_batter_01)
        binding.itemCautionBattery.textItemSettingSummary.setText(R.string.caution_batter_02)
        // The battery caution row is hidden only when Utils.isRequirePermissionOK passes and the
        // app is already exempt from battery optimisation. A missing PowerManager counts as not
        // exempt, so the row stays visible.
        binding.itemCautionBattery.root.visibility = if (Utils.isRequirePermissionOK(binding.root.context)) {
            val context = binding.root.context
            val powerManager: PowerManager? = ContextCompat.getSystemService(context, PowerManager::class.java)
            if (powerManager?.isIgnoringBatteryOptimizations(context.packageName) ?: false) View.GONE else View.VISIBLE
        } else {
            View.VISIBLE
        }

        binding.itemShare.imageItemSettingIcon.setImageResource(R.drawable.setting_share)
        binding.itemShare.textItemSettingTitle.text = resources.getText(R.string.title_share)
        binding.itemShare.textItemSettingSummary.visibility = View.GONE

        binding.itemFeedback.imageItemSettingIcon.setImageResource(R.drawable.setting_send)
        binding.itemFeedback.textItemSettingTitle.text = resources.getText(R.string.title_voice_of_customer)
        binding.itemFeedback.textItemSettingSummary.text = resources.getText(R.string.des_voice_of_customer)

        binding.itemCopyCurrentAffirmation.imageItemSettingIcon.setImageResource(R.drawable.setting_copy_item)
        binding.itemCopyCurrentAffirmation.textItemSettingTitle.text = getString(R.string.title_copy_current_affirmation)
        binding.itemCopyCurrentAffirmation.textItemSettingSummary.visibility = View.GONE

        binding.itemGoPlaystore.imageItemSettingIcon.setImageResource(R.drawable.setting_rating)
        binding.itemGoPlaystore.textItemSettingTitle.text = resources.getText(R.string.setting_go_google_play_title)
        binding.itemGoPlaystore.textItemSettingSummary.text = resources.getText(R.string.setting_go_google_play_description)

        // The tutorial row only gets its title here. Its icon and summary come from the layout.
        binding.itemTutorial.textItemSettingTitle.setText(R.string.title_tutorial)
    }

    /**
     * Wires clicks for the support rows filled by setSupportTheme. Every click is throttled
     * through onThrottleClick.
     */
    fun setSupportClickListener() {
        binding.itemShare.root.onThrottleClick {
            EventLogger.sendEventLog("click_setting_share_friend")
            // Shares the url_share text as plain text through a system chooser.
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                resources.getString(R.string.url_share),
            )
            startActivity(Intent.createChooser(sendIntent, "share link"))
        }

        binding.itemFeedback.root.onThrottleClick {

            // Opens the url_voc resource in a viewer. If the resource is empty, nothing opens, but
            // the event is still logged.
            var url = resources.getString(R.string.url_voc)
            if (url.isNotEmpty()) {
                val uri = Uri.parse(url)
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    uri,
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
            EventLogger.sendEventLog("click_setting_feedback")
        }

        // Builds share text from the current_content extra, which the caller passes as JSON parsed
        // into a ScreenItem.
        binding.itemCopyCurrentAffirmation.root.onThrottleClick {
            EventLogger.sendEventLog("click_setting_copy_current")
            val gson = Gson()
            var currentContent = intent.getStringExtra("current_content")
            var content = gson.fromJson(currentContent, ScreenItem::class.java)
            CLog.d("SettingCopy", "ccontent $content")
            // The shared text is laid out as: a "shared from <app name>" line, the share URL, a
            // blank line, then the current item's text.
            var url = "${
            getString(
                R.string.des_share_from_app,
                getString(R.string.app_name),
            )
            }\n${getString(R.string.url_share)}\n\n${
            content?.localContent?.content?.text
            }"
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            sendIntent.putExtra(Intent.EXTRA_TEXT, url)
            sendIntent.type = "text/plain"
            startActivity(Intent.createChooser(sendIntent, "Share with"))
        }

        binding.itemGoPlaystore.root.onThrottleClick {
            EventLogger.sendEventLog("click_setting_playstore")
            goPlaystoreRate()
        }

        binding.itemTutorial.root.onThrottleClick {
            EventLogger.sendEventLog("click_setting_tutorial")
            startActivity(Intent(this@SettingActivity, TutorialActivity::class.java))
        }

        // Passes this activity's class name and true to startPermissionRequest. Any exception is
        // printed instead of crashing the click.
        binding.itemCautionBattery.root.onThrottleClick {
            try {
                EventLogger.sendEventLog("click_setting_caution_battery")
                val className = SettingActivity::class.java.name
                startPermissionRequest(className, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each lock-screen dialog gets a listener that refreshes only its own row, re-reading the
     * value the dialog stored.
     */
    fun setLockScreenClickListener() {
        binding.itemOffApp.root.setOnClickListener {
            EventLogger.sendEventLog("click_setting_off_app")
            val dialog = DialogOffApp(this)
            dialog.listener = { binding.itemOffApp.textItemSettingSummary.text = getShownOffAppTime() }
            dialog.show()
        }
        binding.itemOffForAlarm.root.setOnClickListener {
            EventLogger.sendEventLog("click_setting_off_alram")
            val dialog = DialogOffForAlarm(this)
            dialog.listener = DialogOffForAlarm.Listener {
                // Both the text and the visibility follow the view model's interval summary,
                // matching the empty/non-empty rule used in setLockScreenSettingTheme.
                binding.itemOffForAlarm.textItemSettingSummary.text = viewModel.summaryOffForAlarmInterval
                binding.itemOffForAlarm.textItemSettingSummary.isVisible = viewModel.summaryOffForAlarmInterval.isNotEmpty()
            }
            dialog.show()
        }

        binding.itemOkButtonString.root.setOnClickListener {
            EventLogger.sendEventLog("click_setting_btn_string")
            val dialog = DialogUnlockWord(this)
            dialog.listener = { binding.itemOkButtonString.textItemSettingSummary.text = viewModel.loadUnlockWord() }
            dialog.show()
        }
        // A long press flips the KEY_VISIBLE_AD_INFO preference, which defaults to false.
        // Returning true consumes the gesture, so the normal click does not also open the
        // unlock-word dialog.
        binding.itemOkButtonString.root.setOnLongClickListener {
            val showAd = PrefStore.getBoolean("KEY_VISIBLE_AD_INFO", false)
            PrefStore.putBoolean("KEY_VISIBLE_AD_INFO", !showAd)
            true
        }
    }

    /**
     * The history row opens UserAffirmationActivity with the history type.
     */
    fun setHistory() {
        binding.itemHistory.imageItemSettingIcon.setImageResource(R.drawable.ic_read_history)
        binding.itemHistory.textItemSettingTitle.text = getString(net.melsara.R.string.txt_read_history)
        binding.itemHistory.textItemSettingSummary.visibility = View.GONE

        binding.itemHistory.root.onThrottleClick {
            EventLogger.sendEventLog("click_setting_history")

            Intent(this, UserAffirmationActivity::class.java).run {
                putExtra("type", UserAffirmationActivity.TYPE_HISTORY)
                startActivity(this)
            }
        }
    }

    /**
     * Sets up the AI counsel section: its header, the commentary setting dialog, the enablement
     * row and its live summary, the profile image, and the buttons that open AiCounselActivity.
     */
    private fun setAiCounsel() {
        binding.textAiCounsel.apply {
            visibility = View.VISIBLE
            text = resources.getText(R.string.ai_counsel)
        }
        binding.fieldAiCounsel.apply {
            visibility = View.VISIBLE
            onThrottleClick {
                val dialog = ShowCommentarySettingDialogFragment()

                dialog.show(supportFragmentManager, "ShowCommentarySettingDialogFragment")
            }
        }

        binding.itemAiCounsel.apply {
            // Converts 24 dp to pixels so Glide loads the icon at that size. For example, at
            // density 2.75 the result is 66 px.
            val iconSize = dpToPx(root.context, 24f)
            Glide.with(root).load(R.drawable.ic_ai_counsel_setting).override(iconSize, iconSize).into(imageItemSettingIcon)
            textItemSettingTitle.text = resources.getText(R.string.title_commentary_enablement)
            // Maps showCommentaryButton to the on/off summary. A null value emits nothing, leaving
            // the previous text in place. transformLatest drops a pending mapping when a newer
            // value arrives. flowWithLifecycle collects only while the activity is at least
            // STARTED. Operators above flowOn run on Dispatchers.Default, and collect runs in
            // lifecycleScope's main dispatcher. Errors are printed by the handler.
            lifecycleScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
                viewModel.showCommentaryButton.transformLatest {
                    when (it) {
                        true -> emit(getString(R.string.show_ai_counsel_settings_on))
                        false -> emit(getString(R.string.show_ai_counsel_settings_off))
                        else -> {}
                    }
                }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .flowOn(Dispatchers.Default)
                    .collect {
                        textItemSettingSummary.text = it
                    }
            }
        }

        // Each non-null profile URL logs an event and is pushed into the binding's profileUrl
        // variable. Null values are skipped, so the last URL stays in place. collectLatest keeps
        // only the newest emission.
        lifecycleScope.launch {
            viewModel.userProfileUrl.collectLatest { url ->
                url?.let { imageUrl ->
                    EventLogger.sendEventLog("ai_show_profile_icon")
                    binding.profileUrl = imageUrl
                }
            }
        }

        // Opens AiCounselActivity on its profile deep link, carrying current_content or an empty
        // string. The activity is started only if the package manager can resolve the intent.
        // Otherwise the click does nothing.
        binding.btnProfile.onThrottleClick {
            EventLogger.sendEventLog("ai_click_setting_profile_btn")
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("melsara-ai-counsel://ai-counsel/profile"),
                this@SettingActivity,
                AiCounselActivity::class.java,
            ).run {
                putExtra(AiCounselActivity.MAIN_ITEM_KEY, intent.getStringExtra("current_content") ?: "")
                packageManager.resolveActivity(this, 0)?.let { info ->
                    startActivity(this)
                }
            }
        }

        // The question button opens AiCounselActivity without a deep link. The history button
        // opens it on the history link. Both pass current_content and use the same
        // resolve-before-start check as the profile button.
        binding.fieldAiCounselFeature.let { informationBinding ->
            informationBinding.question.onThrottleClick {
                EventLogger.sendEventLog("ai_click_setting_request_btn")
                Intent(
                    this@SettingActivity,
                    AiCounselActivity::class.java,
                ).run {
                    putExtra(AiCounselActivity.MAIN_ITEM_KEY, intent.getStringExtra("current_content") ?: "")
                    packageManager.resolveActivity(this, 0)?.let { info ->
                        startActivity(this)
                    }
                }
            }

            informationBinding.questionHistory.onThrottleClick {
                EventLogger.sendEventLog("ai_click_setting_profile_btn")
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("melsara-ai-counsel://ai-counsel/history"),
                    this@SettingActivity,
                    AiCounselActivity::class.java,
                ).run {
                    putExtra(AiCounselActivity.MAIN_ITEM_KEY, intent.getStringExtra("current_content") ?: "")
                    packageManager.resolveActivity(this, 0)?.let { info ->
                        startActivity(this)
                    }
                }
            }
        }
    }

    /**
     * The delivery field is shown and wired only when DELIVERY_DB_PATH is non-null and non-empty.
     * Otherwise its visibility stays as the layout defines it.
     */
    fun setDelivery() {
        val deliveryPath = CoreConfig.DELIVERY_DB_PATH
        if (!deliveryPath.isNullOrEmpty()) {
            binding.fieldDelivery.visibility = View.VISIBLE
            binding.delivery.textItemSettingTitle.text = getString(R.string.title_delivery_setting)
            binding.delivery.imageItemSettingIcon.setImageResource(R.drawable.ic_setting_delivery)
            binding.delivery.textItemSettingSummary.visibility = View.GONE
            binding.delivery.root.onThrottleClick {
                EventLogger.sendEventLog("click_setting_delivery")
                val bundle = Bundle()
                val deliverySetting = DialogDeliverySetting()
                deliverySetting.arguments = bundle
                deliverySetting.show(supportFragmentManager, "delivery_select")
            }
        }
    }

    /**
     * Applies the banner fields to the shortcut row. Visibility follows isShowBanner. A click
     * action exists only when bannerUrl is non-empty. A non-empty bannerImg switches the row to
     * image mode. Otherwise the row shows text.
     */
    fun getBanner() {
        if (isShowBanner) {
            binding.itemShortcut.root.visibility = View.VISIBLE
        } else {
            binding.itemShortcut.root.visibility = View.GONE
        }

        if (bannerUrl != "") {
            binding.itemShortcut.root.setOnClickListener {
                EventLogger.sendEventLog("click_setting_banner")
                val bannerUri = Uri.parse(bannerUrl)
                val intent = Intent(Intent.ACTION_VIEW, bannerUri)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }

        if (bannerImg != "") {
            // The loaded image becomes the row's background as soon as Glide delivers it.
            Glide.with(this@SettingActivity).load(bannerImg).error(R.drawable.transparent).centerCrop().into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.itemShortcut.root.background = resource
                }
            })

            // In image mode the title and both icons are cleared away so only the background image
            // is visible.
            binding.itemShortcut.textItemSettingTitle.text = ""
            binding.itemShortcut.shortIcon.visibility = View.GONE
            binding.itemShortcut.imageItemSettingIcon.visibility = View.GONE
        } else {
            // In text mode the shortcut icon and setting icon are shown, the title is bannerText
            // and the summary is hidden.
            binding.itemShortcut.shortIcon.setImageResource(R.drawable.icon_shortcut)
            binding.itemShortcut.shortIcon.visibility = View.VISIBLE
            binding.itemShortcut.imageItemSettingIcon.visibility = View.VISIBLE

            binding.itemShortcut.textItemSettingTitle.text = bannerText
            binding.itemShortcut.textItemSettingSummary.visibility = View.GONE
        }
    }

    /**
     * Re-evaluates rows whose state can change while the user is away, for example after granting
     * a permission in system settings.
     */
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val hasPermission = (ContextCompat.checkSelfPermission(binding.root.context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
            // On Android S and above, the call-alert row, its header and its field all take the
            // same visibility: gone once READ_PHONE_STATE is granted, visible otherwise.
            binding.itemCallAlert.root.visibility = if (hasPermission) View.GONE else View.VISIBLE
            binding.textCallAlert.visibility = binding.itemCallAlert.root.visibility
            binding.fieldCallAlert.visibility = binding.itemCallAlert.root.visibility
        }

        // Same rule as setSupportTheme: the row is hidden only when the required permissions pass
        // and battery optimisation is already ignored for this package.
        binding.itemCautionBattery.root.visibility =
            if (Utils.isRequirePermissionOK(binding.root.context) &&
                binding.root.context.run {
                    getSystemService<PowerManager>()
                        ?.isIgnoringBatteryOptimizations(packageName)
                        ?: false
                }
            ) View.GONE else View.VISIBLE // 배터리 사용량
    }

    /**
     * The photo row summary reflects the MAIN_PHOTO_AFFIRMATION and MAIN_PHOTO_QUOTE preferences,
     * both defaulting to true. The dialog's dismiss listener re-reads them so the summary matches
     * what was saved.
     */
    private fun setPhoto() {
        binding.photo.textItemSettingTitle.text = getString(R.string.setting_photo_top)
        binding.photo.imageItemSettingIcon.setImageResource(R.drawable.icon_setting_picture)
        binding.photo.textItemSettingSummary.visibility = View.VISIBLE
        setPhotoText(PrefStore.getBoolean("MAIN_PHOTO_AFFIRMATION", true), PrefStore.getBoolean("MAIN_PHOTO_QUOTE", true))

        binding.photo.root.onThrottleClick {
            EventLogger.sendEventLog("click_setting_delivery")
            val bundle = Bundle()
            val dialog = DialogMainPhotoOnOff()
            dialog.arguments = bundle
            dialog.setOnDismissListener {
                setPhotoText(PrefStore.getBoolean("MAIN_PHOTO_AFFIRMATION", true), PrefStore.getBoolean("MAIN_PHOTO_QUOTE", true))
            }
            dialog.show(supportFragmentManager, "dialog_photo")
        }
    }

    /**
     * Picks one of four summaries from the two flags. For example, affirmationOn = false with
     * quoteOn = true shows the quote-only text.
     */
    fun setPhotoText(affirmationOn: Boolean, quoteOn: Boolean) {
        if (affirmationOn && quoteOn) {
            binding.photo.textItemSettingSummary.text = getString(R.string.setting_photo_all_on)
        } else if (affirmationOn) {
            binding.photo.textItemSettingSummary.text = getString(R.string.setting_photo_affirmation_on)
        } else if (quoteOn) {
            binding.photo.textItemSettingSummary.text = getString(R.string.setting_photo_quote_on)
        } else {
            binding.photo.textItemSettingSummary.text = getString(R.string.setting_photo_all_off)
        }
    }

    /**
     * Styles a TextView as selected: toggle background, white text, and padding of 15/1.5/14/1.5
     * dp (left/top/right/bottom).
     */
    fun toggleOn(txt: TextView) {
        txt.background = txt.resources.getDrawable(lib.page.core.R.drawable.bg_weather_toggle_select)
        txt.setTextColor(Color.WHITE)
        txt.setPadding(
            dpToPx(txt.context, 15f),
            dpToPx(txt.context, 1.5f),
            dpToPx(txt.context, 14f),
            dpToPx(txt.context, 1.5f),
        )
    }

    /**
     * Styles a TextView as unselected: no background, grey text, and a right padding of 8 dp
     * instead of 14 dp.
     */
    fun toggleOff(txt: TextView) {
        txt.setBackgroundResource(0)
        txt.setTextColor(Color.parseColor("#9b9b9b"))
        txt.setPadding(
            dpToPx(txt.context, 15f),
            dpToPx(txt.context, 1.5f),
            dpToPx(txt.context, 8f),
            dpToPx(txt.context, 1.5f),
        )
    }

    /**
     * Multiplies by the screen density and truncates toward zero. For example, 1.5 dp at density
     * 2.75 gives 4.125, which becomes 4 px.
     */
    fun dpToPx(context: Context, dpValue: Float): Int {
        val density = context.resources.displayMetrics.density
        return (dpValue * density).toInt()
    }

    fun getCallDialog(): CallDialog? {
        return callDialog
    }

    fun setCallDialog(dialog: CallDialog?) {
        callDialog = dialog
    }

    companion object {
        /** The app-info row's click: the app's page on the Play Store. */
        @JvmStatic
        fun onAppInfoClick(activity: SettingActivity, view: View) {
            // Logs the click, then delegates to goPlaystore, which does nothing when url_playstore
            // is empty.
            EventLogger.sendEventLog("click_setting_app_info")
            activity.goPlaystore()
        }
    }
}

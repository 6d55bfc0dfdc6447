/*
 * Checks the settings screen's remaining rows under Robolectric by opening the screen through
 * SettingScreen and reading each row's effect from the intent it starts, from PrefStore, from a
 * dialog or from the main screen SettingScreen keeps. SettingScreen.started takes the next started
 * activity off Robolectric's queue, so each click's intent is read before the next click. The
 * dark-mode choice recreates screens, so Screens.forgetScreens runs before and after every test.
 * Tests that need the AI entries store a server address in PrefStore through open's beforeCreate
 * hook, so it is in place before the settings activity is created.
 */
package net.melsara.setting

import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.gun0912.tedpermission.TedPermissionActivity
import com.gun0912.tedpermission.provider.TedPermissionProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lib.page.core.CommentarySupport
import lib.page.core.CoreApplication
import lib.page.core.DialogTheme
import lib.page.core.PrefStore
import lib.page.core.getTodayLearnCount
import net.melsara.AppComponent
import net.melsara.R
import net.melsara.Screens
import net.melsara.ai.AiCounselActivity
import net.melsara.ai.data.SystemRepository
import net.melsara.databinding.ItemSettingShortcutBinding
import net.melsara.main.MainActivity
import net.melsara.myAffirmation.UserAffirmationActivity
import net.melsara.setting.SettingScreen.boxes
import net.melsara.setting.SettingScreen.click
import net.melsara.setting.SettingScreen.closeDialog
import net.melsara.setting.SettingScreen.row
import net.melsara.setting.SettingScreen.started
import net.melsara.setting.SettingScreen.summary
import net.melsara.tutorial.TutorialActivity
import net.melsara.util.popup.DialogAlert2Button
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    /**
     * The app's CoreApplication gives the generated component for repositories and the DAO, lets
     * onCreate run again, and receives the permission request.
     */
    private val app = RuntimeEnvironment.getApplication() as CoreApplication

    /**
     * The outer intent carries the real one under EXTRA_INTENT; the non-null assertion fails the
     * test if it is missing.
     */
    private fun Intent.inner(): Intent = getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!

    /** The dark mode's choice recreates the screens: only this test's. */
    @Before @After
    fun forgetScreens() = Screens.forgetScreens()

    @Test
    fun theLearnCountsAreThePagesReadInAllAndToday() {
        val activity = SettingScreen.open()
        val record = activity.requireViewById<View>(R.id.field_learn_info)
        // The record shows two counts, in all and today. After the main screen's one page both
        // read "1", and they fill in asynchronously, hence the wait.
        Screens.waitFor { Screens.texts(record) == listOf("1", "1") }

        // A stored learned day other than today makes getTodayLearnCount report "0", so the today
        // count starts over when the date changes.
        PrefStore.putString("KEY_LEARNED_DAY", "2000-01-01")
        assertEquals("0", getTodayLearnCount())
    }

    @Test
    fun theListRowsOpenTheMyAffirmationListsByType() {
        val activity = SettingScreen.open()
        // Each list row must open UserAffirmationActivity with its own type extra.
        val rows = mapOf(
            R.id.item_my_affirmation to UserAffirmationActivity.TYPE_MINE, R.id.item_favorite_affirmation to UserAffirmationActivity.TYPE_FAVORITE,
            R.id.item_dismiss_affirmation to UserAffirmationActivity.TYPE_DISMISS, R.id.item_history to UserAffirmationActivity.TYPE_HISTORY,
        )
        for ((id, type) in rows) {
            click(activity.row(id).root)
            val intent = activity.started()
            assertEquals(UserAffirmationActivity::class.java.name, intent.component!!.className)
            // The default of -1 makes a missing extra fail instead of matching a type.
            assertEquals(type, intent.getIntExtra("type", -1))
        }
    }

    @Test
    fun theAiRowsOpenTheCounselWithTheMainScreensItem() {
        // The AI entries stay hidden without a server address, and the screen decides this when it
        // is created, so the address is stored in the hook before creation.
        val activity = SettingScreen.open { PrefStore.putString(CommentarySupport.SERVER_URL, "http://localhost:9/") }
        // The main screen's first pager item, serialized with Gson, must equal the MAIN_ITEM_KEY
        // extra string for string.
        val item = Gson().toJson(SettingScreen.main.pagerAdapter.asyncListDiffer.currentList[0])
        click(activity.requireViewById(R.id.question))
        activity.started().let {
            assertEquals(AiCounselActivity::class.java.name, it.component!!.className)
            assertEquals(item, it.getStringExtra(AiCounselActivity.MAIN_ITEM_KEY))
        }
        click(activity.requireViewById(R.id.question_history))
        // The history and profile entries start activities by a deep-link URI rather than by
        // component, so only the data string is compared.
        assertEquals("melsara-ai-counsel://ai-counsel/history", activity.started().dataString)
        click(activity.requireViewById(R.id.btn_profile))
        assertEquals("melsara-ai-counsel://ai-counsel/profile", activity.started().dataString)
    }

    @Test
    fun withoutTheAiServerTheAiEntriesStayHidden() {
        // No server address is stored here, so the AI field and the profile button are both GONE.
        val activity = SettingScreen.open()
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.field_ai).visibility)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.btn_profile).visibility)
    }

    @Test
    fun theProfilePhotoIsLoadedOnTheProfileButton() {
        val activity = SettingScreen.open {
            PrefStore.putString(CommentarySupport.SERVER_URL, "http://localhost:9/")
            // The photo address points at a drawable packed in the app, so loading it needs no
            // network.
            PrefStore.putString(SystemRepository.USER_PHOTO_URL, "android.resource://net.melsara/drawable/setting_share")
        }
        // The wait ends once the button's bitmap was created from any resource other than the
        // placeholder.
        val button = activity.requireViewById<de.hdodenhof.circleimageview.CircleImageView>(R.id.btn_profile)
        // The layout's placeholder until the photo is loaded.
        Screens.waitFor { shadowOf((button.drawable as BitmapDrawable).bitmap).createdFromResId != R.drawable.ic_ai_counsel_setting }
    }

    @Test
    fun theSupportRowsSendTheirIntents() {
        val activity = SettingScreen.open()
        click(activity.row(R.id.item_share).root)
        // The share row's inner intent carries the url_share text as EXTRA_TEXT.
        assertEquals(activity.getString(R.string.url_share), activity.started().inner().getStringExtra(Intent.EXTRA_TEXT))

        click(activity.row(R.id.item_copy_current_affirmation).root)
        val text = SettingScreen.main.pagerAdapter.asyncListDiffer.currentList[0].localContent.content.text
        // The copied text ends with a blank line and the main screen's current affirmation.
        // Whatever comes before it is not checked.
        assertTrue(activity.started().inner().getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("\n\n$text"))

        // These three rows each open ACTION_VIEW on the URL from their string resource.
        val views = mapOf(R.id.item_feedback to R.string.url_voc, R.id.item_go_playstore to R.string.url_rate, R.id.item_app_info to R.string.url_playstore)
        for ((id, url) in views) {
            click(activity.row(id).root)
            activity.started().let {
                assertEquals(Intent.ACTION_VIEW, it.action)
                assertEquals(activity.getString(url), it.dataString)
            }
        }
    }

    @Test
    fun theAppInfoRowShowsTheAppsVersion() {
        val activity = SettingScreen.open()
        // The title joins the app's name with its version name.
        assertEquals("Melsara v0.1.0", activity.row(R.id.item_app_info).textItemSettingTitle.text.toString())
    }

    @Test
    fun theTutorialOpensAndATapClosesIt() {
        val activity = SettingScreen.open()
        click(activity.row(R.id.item_tutorial).root)
        val intent = activity.started()
        assertEquals(TutorialActivity::class.java.name, intent.component!!.className)
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, intent).setup().get()
        // A tap on the first child of the tutorial's content view must finish the tutorial.
        tutorial.window.decorView.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0).performClick() }
        assertTrue(tutorial.isFinishing)
    }

    @Test
    fun thePermissionRowsAskThroughThePermissionRequests() {
        // The platform creates TedPermission's provider at start; Robolectric does it only when asked.
        Robolectric.setupContentProvider(TedPermissionProvider::class.java)
        val activity = SettingScreen.open()
        click(activity.row(R.id.item_caution_battery).root)
        // The battery row asks through a fragment tagged "permission".
        assertTrue(activity.supportFragmentManager.findFragmentByTag("permission") != null)

        // The call-alert field must be visible, or the click on its row below would not reach the
        // request.
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.field_call_alert).visibility)
        // The call row first shows a two-button alert tagged "call", and only its OK leads on to
        // the permission request.
        click(activity.row(R.id.item_call_alert).root)
        (activity.supportFragmentManager.findFragmentByTag("call") as DialogAlert2Button).binding.buttonOk.performClick()
        SettingScreen.idle()
        // The request is started on the application, not on the settings activity, and other
        // starts may come before it, so the last queued one is taken.
        val asked = generateSequence { shadowOf(app).nextStartedActivity }.last()
        assertEquals(TedPermissionActivity::class.java.name, asked.component!!.className)
    }

    @Test
    fun themeAndPhotoDialogsStoreTheChoiceAndTheSummariesFollow() {
        var activity = SettingScreen.open()
        assertEquals(activity.getString(R.string.system_setting_theme), activity.summary(R.id.item_theme))
        click(activity.row(R.id.item_theme).root)
        val theme = ShadowAlertDialog.getLatestAlertDialog() as DialogTheme
        theme.binding.radioDark.performClick()
        // Clicking dark leaves only that radio checked, so the three choices stay exclusive before
        // anything is stored.
        assertEquals(listOf(false, false, true), with(theme.binding) { listOf(radioSystem, radioLight, radioDark) }.map { it.isChecked })
        theme.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        SettingScreen.idle()
        // Dark mode recreates the screen; the new one goes on.
        activity = SettingScreen.settings.get()
        // Dark is stored as 2 under UI_DARK_MODE, and the recreated screen's summary shows the
        // dark text.
        assertEquals(2, PrefStore.getInt(0, "UI_DARK_MODE"))
        assertEquals(activity.getString(R.string.dark_setting_theme), activity.summary(R.id.item_theme))

        // Each step clicks the listed boxes and then closes the dialog. From all on, unticking box
        // 0 leaves the quote photo on, and unticking box 1 turns all off. Ticking box 0 again
        // turns the affirmation photo on, and ticking box 1 brings back all on.
        val photoSummaries = listOf(
            listOf(0) to R.string.setting_photo_quote_on, listOf(1) to R.string.setting_photo_all_off,
            listOf(0) to R.string.setting_photo_affirmation_on, listOf(1) to R.string.setting_photo_all_on,
        )
        assertEquals(activity.getString(R.string.setting_photo_all_on), activity.summary(R.id.photo))
        for ((boxes, summary) in photoSummaries) {
            click(activity.row(R.id.photo).root)
            boxes.forEach { activity.boxes("dialog_photo")[it].performClick() }
            activity.closeDialog("dialog_photo")
            assertEquals(activity.getString(summary), activity.summary(R.id.photo))
        }
    }

    @Test
    fun darkChosenInTheSettingsPutsTheMainScreenInNightModeAlsoAfterARelaunch() {
        // Night mode is read from the activity's own configuration, which is what AppCompat
        // changes.
        fun MainActivity.night() = resources.configuration.uiMode and UI_MODE_NIGHT_MASK == UI_MODE_NIGHT_YES
        val activity = SettingScreen.open()
        assertFalse(SettingScreen.main.night())
        click(activity.row(R.id.item_theme).root)
        val theme = ShadowAlertDialog.getLatestAlertDialog() as DialogTheme
        theme.binding.radioDark.performClick()
        theme.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        SettingScreen.idle()
        // A main screen launched after the choice must already come up in night mode.
        assertTrue(Screens.launchMain().night())

        // A new process: AppCompat's mode and the app's configuration are the system's again, until
        // the app's start applies the stored mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        RuntimeEnvironment.setQualifiers("+notnight")
        app.onCreate()
        // After the reset only the stored choice, applied by onCreate, can put the new main screen
        // in night mode.
        assertTrue(Screens.launchMain().night())
    }

    @Test
    fun theCommentaryButtonSettingIsWhatTheMainScreenReads() = runBlocking {
        val activity = SettingScreen.open()
        val shown = activity.getString(R.string.show_ai_counsel_settings_on)
        // The setting starts on. The summary comes from the repository's flow, so it is awaited
        // rather than read once.
        Screens.waitFor { activity.summary(R.id.item_ai_counsel) == shown }
        click(activity.requireViewById(R.id.field_ai_counsel))
        activity.boxes("ShowCommentarySettingDialogFragment").single().performClick()
        Screens.waitFor { activity.summary(R.id.item_ai_counsel) == activity.getString(R.string.show_ai_counsel_settings_off) }
        // The flow, read through the app's component, must now emit false, the same value the main
        // screen reads.
        assertEquals(false, (app.generatedComponent() as AppComponent).systemRepository.getShowCommentaryButton().first())
    }

    @Test
    fun theRemoteConfigBannerShowsOnlyWhenItIsSet() {
        val hidden = SettingScreen.open()
        // Without a remote-config value the banner row stays GONE.
        assertEquals(View.GONE, hidden.requireViewById<View>(R.id.item_shortcut).visibility)

        // The app (net.melsara) reads its "melsara_banner".
        val config = FirebaseRemoteConfig.getInstance()
        // FirebaseRemoteConfig returns its defaults when nothing has been fetched, so setting them
        // here gives the app a banner that is shown, with its title and link.
        config.setDefaultsAsync(mapOf("melsara_banner" to """{"is_show_banner":true,"banner_text":"New topics","banner_url":"https://example.org/new"}"""))
        try {
            val activity = SettingScreen.open()
            val banner = ItemSettingShortcutBinding.bind(activity.requireViewById(R.id.item_shortcut))
            assertEquals(View.VISIBLE, banner.root.visibility)
            assertEquals("New topics", banner.textItemSettingTitle.text.toString())
            click(banner.root)
            assertEquals("https://example.org/new", activity.started().dataString)
        } finally {
            // The defaults are emptied in finally, so the banner does not stay set if an assertion
            // fails.
            config.setDefaultsAsync(emptyMap())
        }
    }
}

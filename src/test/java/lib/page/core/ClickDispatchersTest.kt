/*
 * Robolectric tests open the settings screen or a single activity and act on it, so that
 * CheckClickListener, the theme radio listener and the screen-off work run, then check PrefStore,
 * AppState and what is shown. The handlers read and write AppState and PrefStore, so each test
 * sets those values before it acts.
 */
package lib.page.core

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import lib.page.core.util.CameraPreviewActivity
import net.melsara.R
import net.melsara.dialog.DialogDefaultButton
import net.melsara.main.MainActivity
import net.melsara.setting.SettingScreen
import net.melsara.setting.SettingScreen.click
import net.melsara.setting.SettingScreen.row
import net.melsara.setting.SettingScreen.summary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The merged click, check and posted-work dispatchers reach the app's screens. The weather
 * buttons, the app-info row, the alarm-off save, the cover box and the job dialog are tried
 * through them by the tests of those screens; these are their other app cases.
 */
@RunWith(RobolectricTestRunner::class)
class ClickDispatchersTest {
    @Test
    fun checkClickListenerSavesTheAlarmOffBoxAloneAndClosesThePreviewAndTheDefaultDialog() {
        // A valid interval is stored first, so the later check shows it is kept.
        PrefStore.putString("key_off_for_alarm_time_interval", "22:00~06:00")
        val settings = SettingScreen.open()
        click(settings.row(R.id.item_off_for_alarm).root)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        SettingScreen.views(dialog).filterIsInstance<CheckBox>().single().isChecked = false
        // Only the first time field is changed, to 7:00.
        SettingScreen.views(dialog).filterIsInstance<EditText>().first().setText("7:00")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Off, any times do: the box is stored and the times that are not both valid are not.
        assertFalse(dialog.isShowing)
        assertFalse(AppState.offForAlarm)
        assertEquals("22:00~06:00", AppState.offForAlarmInterval)
        // Turning the setting off hides the row's summary.
        assertEquals(View.GONE, settings.row(R.id.item_off_for_alarm).textItemSettingSummary.visibility)

        val preview = Robolectric.buildActivity(CameraPreviewActivity::class.java).setup().get()
        // Code 4 on the camera preview finishes it.
        CheckClickListener(preview, 4).onClick(View(preview))
        assertTrue(preview.isFinishing)

        val buttonDialog = DialogDefaultButton()
        buttonDialog.show(settings.supportFragmentManager, "default")
        SettingScreen.idle()
        // Code 6 on the default dialog dismisses it, so the tag lookup then finds nothing.
        CheckClickListener(buttonDialog, 6).onClick(View(settings))
        SettingScreen.idle()
        assertNull(settings.supportFragmentManager.findFragmentByTag("default"))
    }

    @Test
    fun coverToggleListenerStoresTheLightThemeWhenItsRadioIsChecked() {
        val settings = SettingScreen.open()
        click(settings.row(R.id.item_theme).root)
        val theme = ShadowAlertDialog.getLatestAlertDialog() as DialogTheme
        val radios = with(theme.binding) { listOf(radioSystem, radioLight, radioDark) }
        assertEquals(listOf(true, false, false), radios.map { it.isChecked })
        theme.binding.radioLight.performClick()
        // The light choice is stored as 1 and the dark choice as 2.
        assertEquals(1, PrefStore.getInt(0, "UI_DARK_MODE"))
        assertEquals(listOf(false, true, false), radios.map { it.isChecked })
        // Unchecking the light radio stores nothing: the dark one's choice stays.
        theme.binding.radioDark.performClick()
        assertEquals(2, PrefStore.getInt(0, "UI_DARK_MODE"))
        theme.binding.radioLight.performClick()
        // The light radio was clicked last, so after OK and a looper run the summary shows light.
        theme.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        SettingScreen.idle()
        assertEquals(settings.getString(R.string.light_setting_theme), settings.summary(R.id.item_theme))
    }

    @Test
    fun runnableDispatcherShowsTheLockScreenWhenTheScreenGoesOffUnlessTheSettingsKeepItOff() {
        val app = RuntimeEnvironment.getApplication()
        // Sends the screen-off broadcast, runs the looper so the receiver's posted work runs, and
        // gives the next activity started, or null if none was.
        fun screenOff(): Intent? {
            app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(app).nextStartedActivity
        }
        val lockScreen = screenOff()!!
        assertEquals(MainActivity::class.java.name, lockScreen.component!!.className)
        // NEW_TASK is needed because the start comes from the application, not from an activity.
        assertTrue(lockScreen.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // With offAppMode 1 and an end time a minute ahead, nothing starts.
        AppState.offAppMode = "1"
        AppState.offAppUntil = (System.currentTimeMillis() + 60_000).toString()
        assertNull(screenOff())
        // An end time one second in the past lifts the off period, so the next checks depend on
        // the alarm interval alone.
        AppState.offAppUntil = (System.currentTimeMillis() - 1000).toString()

        val hour = { hours: Long -> LocalTime.now().plusHours(hours).format(DateTimeFormatter.ofPattern("HH:mm")) }
        AppState.offForAlarm = true
        // An interval from an hour ago to an hour ahead contains now, e.g. 09:30~11:30 at 10:30,
        // so nothing starts.
        AppState.offForAlarmInterval = "${hour(-1)}~${hour(1)}"
        assertNull(screenOff())
        // An interval that starts an hour ahead leaves out now, so the lock screen starts again.
        AppState.offForAlarmInterval = "${hour(1)}~${hour(2)}"
        assertEquals(MainActivity::class.java.name, screenOff()!!.component!!.className)
    }
}

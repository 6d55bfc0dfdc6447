/*
 * Drives the settings screen's lock-screen rows under Robolectric and checks that each choice
 * lands in AppState or PrefStore and that the row's summary follows it. Each test opens a fresh
 * settings screen with SettingScreen.open, clicks a row, and acts on the dialog the row opens,
 * whether a list item, time fields or check boxes. It then reads back both the stored value and
 * the summary text. Dialogs are reached either as ShadowAlertDialog's latest dialog or through
 * their fragment tags. Clicks go through SettingScreen so the looper runs the posted work and the
 * rows' click throttle lapses before the next click.
 */
package net.melsara.setting

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import lib.page.core.AppState
import lib.page.core.PrefStore
import net.melsara.R
import net.melsara.Screens
import net.melsara.main.CoverContentFragment
import net.melsara.setting.SettingScreen.boxes
import net.melsara.setting.SettingScreen.choose
import net.melsara.setting.SettingScreen.click
import net.melsara.setting.SettingScreen.closeDialog
import net.melsara.setting.SettingScreen.row
import net.melsara.setting.SettingScreen.summary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The lock-screen rows of the settings: each stores its setting and shows it in its summary. */
@RunWith(RobolectricTestRunner::class)
class SettingLockScreenTest {
    @Test
    fun offAppShowsWhenTheLockScreenComesBackUntilThatTimeHasPassed() {
        val activity = SettingScreen.open()
        // Index 0 of items_off_app is the always-on text, which the summary shows while no off
        // time is set or after it has run out.
        val alwaysOn = activity.resources.getStringArray(R.array.items_off_app)[0]
        assertEquals(alwaysOn, activity.summary(R.id.item_off_app))

        // Choosing item 1 stores mode "1" and an end time in epoch milliseconds. The range below
        // accepts 3,500,000 to 3,600,000 ms from now, that is up to one hour ahead, with 100 s of
        // slack for the test's own run.
        activity.choose(R.id.item_off_app, 1)
        assertEquals("1", AppState.offAppMode)
        assertTrue(AppState.offAppUntil.toLong() - System.currentTimeMillis() in 3_500_000L..3_600_000L)
        assertTrue(activity.summary(R.id.item_off_app).startsWith("Shows again"))

        // With the end time one second in the past, getShownOffAppTime falls back to the always-on
        // text even though the mode is still "1". AppState keeps the time as a String, hence
        // toString and toLong.
        AppState.offAppUntil = (System.currentTimeMillis() - 1000).toString()
        assertEquals(alwaysOn, activity.getShownOffAppTime())
        // Choosing item 0 again clears the off time, so the summary shows the always-on text
        // without relying on expiry.
        activity.choose(R.id.item_off_app, 0)
        assertEquals(alwaysOn, activity.summary(R.id.item_off_app))
    }

    @Test
    fun offForAlarmKeepsValidHoursOnlyAndShowsThemWhileOn() {
        val activity = SettingScreen.open()
        val row = activity.row(R.id.item_off_for_alarm)
        // While the alarm setting is off, the summary view is hidden rather than left empty.
        assertEquals(View.GONE, row.textItemSettingSummary.visibility)

        click(row.root)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // All of the dialog's views are searched: exactly one check box is required, and the
        // destructuring takes the first two edit texts as start and end time.
        val check = SettingScreen.views(dialog).filterIsInstance<CheckBox>().single()
        val (start, end) = SettingScreen.views(dialog).filterIsInstance<EditText>()
        check.isChecked = true
        // An hour of 25 is out of range, so the positive button must show the invalid-time toast,
        // keep the dialog open and leave key_off_for_alarm false.
        start.setText("25:00")
        end.setText("08:30")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(activity.getString(R.string.error_invaild_time), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertFalse(PrefStore.getBoolean("key_off_for_alarm", false))

        // Only the start field changes and the end keeps 08:30, so both are now valid: the dialog
        // closes and the summary shows them joined by "~", as in 07:00~08:30.
        start.setText("07:00")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(View.VISIBLE, row.textItemSettingSummary.visibility)
        assertEquals("07:00~08:30", row.textItemSettingSummary.text.toString())
    }

    @Test
    fun theUnlockWordIsStoredAndShown() {
        val activity = SettingScreen.open()
        click(activity.row(R.id.item_ok_button_string).root)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The surrounding spaces check that the word is trimmed before it is stored and shown: "
        // Open " becomes "Open".
        SettingScreen.views(dialog).filterIsInstance<EditText>().single().setText(" Open ")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The summary is refreshed by posted work, so the looper runs before the summary is read.
        SettingScreen.idle()
        assertEquals("Open", activity.summary(R.id.item_ok_button_string))
    }

    @Test
    fun theNextButtonSummaryFollowsItsBox() {
        val activity = SettingScreen.open()
        // The next button starts on, so the summary starts with the on text and the default of
        // true in the read below must be overridden by a stored false.
        assertEquals(activity.getString(R.string.on_lockscreen_next), activity.summary(R.id.item_ok_button_next))
        click(activity.row(R.id.item_ok_button_next).root)
        // Each click on the dialog's single box flips NEXT_OK_BUTTON and the summary at once,
        // while the dialog stays open for the second click.
        activity.boxes("DialogLockscreenNext").single().performClick()
        assertFalse(PrefStore.getBoolean("NEXT_OK_BUTTON", true))
        assertEquals(activity.getString(R.string.off_lockscreen_next), activity.summary(R.id.item_ok_button_next))
        activity.boxes("DialogLockscreenNext").single().performClick()
        assertEquals(activity.getString(R.string.on_lockscreen_next), activity.summary(R.id.item_ok_button_next))
    }

    @Test
    fun theCoverSettingIsWhatTheMainScreenShows() {
        val activity = SettingScreen.open()
        // The main screen shows its cover asynchronously; waiting until it is visible makes the
        // closing GONE check prove a change.
        Screens.waitFor { SettingScreen.main.binding.groupCover.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.commentary_enabled), activity.summary(R.id.item_cover_main))
        click(activity.row(R.id.item_cover_main).root)
        // Clicking the row sets the settings activity's result to RESULT_OK with "result" 1 before
        // the switch dialog is used.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(1, shadowOf(activity).resultIntent.getIntExtra("result", 0))
        val box = activity.boxes("DialogCoverOnOff").single()
        box.performClick()
        assertEquals(activity.getString(R.string.commentary_disabled), activity.summary(R.id.item_cover_main))
        assertFalse(PrefStore.getBoolean(CoverContentFragment.COVER_MAIN, true))
        // The switch dialog is closed through its positive button before the settings screen is
        // finished.
        activity.closeDialog("DialogCoverOnOff")

        // Back on the main screen, the cover is gone.
        activity.finish()
        // Pausing and resuming the main activity makes it read the stored cover setting again, and
        // with COVER_MAIN false it hides the cover group.
        SettingScreen.mainController.pause().resume()
        assertEquals(View.GONE, SettingScreen.main.binding.groupCover.visibility)
    }
}

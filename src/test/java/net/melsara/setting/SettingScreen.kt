package net.melsara.setting

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import java.time.Duration
import net.melsara.Screens
import net.melsara.databinding.ItemSettingBinding
import net.melsara.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog

/** The settings screen as the user reaches it: the main screen's setting button. */
object SettingScreen {
    /**
     * Typed as Activity to hold what Screens.startMain returns. main casts it to MainActivity.
     */
    lateinit var mainController: ActivityController<Activity>
    val main get() = mainController.get() as MainActivity

    /** The settings screen opened last; a new night mode recreates its activity. */
    lateinit var settings: ActivityController<SettingActivity>

    /**
     * The settings screen is started from the main screen's button, so it gets the same intent the
     * user's tap produces.
     */
    fun open(beforeCreate: () -> Unit = {}): SettingActivity {
        mainController = Screens.startMain()
        main.binding.btnSetting.performClick()
        val intent = shadowOf(main).nextStartedActivity
        // Runs after the intent is taken but before SettingActivity is created, so preferences
        // written here are seen at creation.
        beforeCreate()
        settings = Robolectric.buildActivity(SettingActivity::class.java, intent).setup()
        return settings.get().also { idle() }
    }

    /** Lets the screen settle; the rows ignore a second click sooner than 600 ms. */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))

    fun SettingActivity.row(id: Int) = ItemSettingBinding.bind(requireViewById(id))

    fun SettingActivity.summary(id: Int) = row(id).textItemSettingSummary.text.toString()

    /**
     * Every click is followed by more than the 600 ms throttle, so the next click is never
     * dropped.
     */
    fun click(view: View) {
        view.performClick()
        idle()
    }

    fun SettingActivity.started(): Intent = shadowOf(this).nextStartedActivity

    /** Clicks a row and picks an item of the list dialog it opens. */
    fun SettingActivity.choose(id: Int, item: Int) {
        click(row(id).root)
        // Both the position and the id are the item index. No row view is passed.
        ShadowAlertDialog.getLatestAlertDialog().listView.performItemClick(null, item, item.toLong())
        idle()
    }

    /** The views of a dialog. */
    fun views(dialog: AlertDialog): List<View> {
        // Depth-first, each parent before its children, starting with the decor view itself.
        fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        return all(dialog.window!!.decorView)
    }

    /** The on/off boxes of the switch dialog shown under the tag. */
    fun SettingActivity.boxes(tag: String): List<CheckBox> =
        views((supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog).filterIsInstance<CheckBox>()

    fun SettingActivity.closeDialog(tag: String) {
        ((supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }
}

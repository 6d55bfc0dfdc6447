package lib.page.core

import android.app.AlertDialog
import android.content.Context
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout

/**
 * Keeps the lock screen off between two times of day, as "HH:mm~HH:mm". Its OK button saves
 * through CheckClickListener: invalid times keep the dialog open and store nothing; the interval
 * is kept only when both are times.
 */
class DialogOffForAlarm(private val context: Context) {
    /** Hears of each save. */
    fun interface Listener {
        fun onSaved()
    }

    @JvmField var listener: Listener? = null
    private var dialog: AlertDialog? = null

    /**
     * A stored value without '~' splits into one part, so the end time falls back to empty. An
     * unset key also leaves the start empty.
     */
    private val interval = PrefStore.getString(KEY_OFF_FOR_ALARM_INTERVAL, "").split('~')
    @JvmField val checkAlarm = CheckBox(context).apply {
        setText(R.string.setting_turn_off_alarm_title)
        isChecked = PrefStore.getBoolean(KEY_OFF_FOR_ALARM, false)
    }
    @JvmField val editStartTime = timeField(R.string.setting_off_alarm_start, interval.first())
    @JvmField val editEndTime = timeField(R.string.setting_off_alarm_end, interval.getOrElse(1) { "" })

    private fun timeField(hint: Int, time: String) = EditText(context).apply {
        setHint(hint)
        setText(time)
    }

    /** While on, both times must be times of day. */
    fun isInputValid() = !checkAlarm.isChecked || listOf(editStartTime, editEndTime).all { isTime(it.text.toString()) }

    fun show(): AlertDialog {
        val fields = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(checkAlarm, editStartTime, editEndTime).forEach(::addView)
        }
        val dialog = AlertDialog.Builder(context).setTitle(R.string.setting_turn_off_alarm_title).setView(fields)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .show()
        // Set after show() because getButton gives no button before then. A builder click listener
        // always closes the dialog; this listener can keep it open on invalid times.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(CheckClickListener(this, 8))
        this.dialog = dialog
        return dialog
    }

    /**
     * Does nothing before show().
     */
    fun dismiss() = dialog?.dismiss()

    companion object {
        const val KEY_OFF_FOR_ALARM = "key_off_for_alarm"
        const val KEY_OFF_FOR_ALARM_INTERVAL = "key_off_for_alarm_time_interval"

        @JvmStatic
        fun isTimeFormat(time: String) = Regex("\\d{2}:\\d{2}").matches(time)

        @JvmStatic
        fun isTimeInRange(time: String) = time.substring(0, 2).toInt() < 24 && time.substring(3).toInt() < 60

        // The format check comes first, so substring and toInt never see a malformed string.
        private fun isTime(time: String) = isTimeFormat(time) && isTimeInRange(time)
    }
}

package lib.page.core

import android.app.AlertDialog
import android.content.Context

/**
 * Turns the lock screen off for one of the times of items_off_app, which is stored; the first keeps
 * it on. listener hears of the choice.
 */
class DialogOffApp(private val context: Context) {
    var listener: (() -> Unit)? = null

    fun show(): AlertDialog {
        // An offAppUntil in the past means the last choice has run out, so the first entry (kept
        // on) shows as checked.
        val checked = if (AppState.offAppUntil.toLong() > System.currentTimeMillis()) AppState.offAppMode.toInt() else 0
        return AlertDialog.Builder(context).setTitle(R.string.title_off_app)
            .setSingleChoiceItems(R.array.items_off_app, checked) { dialog, which ->
                AppState.offAppMode = which.toString()
                // Entry 0 adds no hours, so the end is now. For example, entry 2 ends 3 ×
                // 3,600,000 = 10,800,000 ms ahead.
                AppState.offAppUntil = (System.currentTimeMillis() + HOURS[which] * 3_600_000L).toString()
                listener?.invoke()
                dialog.dismiss()
            }
            .show()
    }

    companion object {
        /** The hours of each entry of items_off_app. */
        private val HOURS = intArrayOf(0, 1, 3, 6, 12, 24)
    }
}

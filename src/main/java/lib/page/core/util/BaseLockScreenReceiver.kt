package lib.page.core.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import lib.page.core.AppState
import lib.page.core.RunnableDispatcher
import lib.page.core.formatDate

/**
 * Shows the lock screen, the app's launcher screen, when the screen goes off; the settings keep it
 * off for a time (off app) or between two times of day (off for alarm).
 */
open class BaseLockScreenReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Handler(Looper.getMainLooper()).post(RunnableDispatcher(18, context, this))
    }

    companion object {
        @JvmStatic
        fun handleReceive(context: Context, receiver: BaseLockScreenReceiver) {
            // Off app holds only while offAppMode is not "0" and the until-time, in epoch
            // milliseconds, is still ahead.
            if (AppState.offAppMode != "0" && AppState.offAppUntil.toLong() > System.currentTimeMillis()) return
            val hours = AppState.offForAlarmInterval.split('~')
            if (AppState.offForAlarm && hours.size == 2) {
                val now = System.currentTimeMillis().formatDate("HH:mm")
                val (start, end) = hours
                // "HH:mm" strings compare in time order. A start after the end wraps past
                // midnight: 22:00~07:00 covers both 23:30 and 06:00, and both ends count as
                // inside.
                if (if (start <= end) now in start..end else now >= start || now <= end) return
            }
            // Without a launcher intent, nothing is shown.
            val lockScreen = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
            // NEW_TASK is needed because a receiver's context is not an activity.
            context.startActivity(lockScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}

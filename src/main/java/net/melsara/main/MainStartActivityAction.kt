package net.melsara.main

import android.content.Intent

/**
 * 指定のIntentでActivityを開くアクション。
 *
 * @property activity Activityを起動するための親Activity
 * @property intent 起動するActivityのIntent
 */
class MainStartActivityAction(private val activity: MainActivity, private val intent: Intent) : () -> Unit {
    /**
     * Activityを起動します。
     */
    override fun invoke() {
        // Runs whenever the action is invoked; no check is made that the intent resolves.
        activity.startActivity(intent)
    }
}

package lib.page.core

import android.content.Context

/** Turns the lock screen off for one of the times of items_off_app; the first keeps it on. */
class DialogOffApp(context: Context) :
    SettingChoiceDialog(context, R.string.title_off_app, context.resources.getStringArray(R.array.items_off_app)) {
    override val checked get() = if (AppState.offAppUntil.toLong() > System.currentTimeMillis()) AppState.offAppMode.toInt() else 0

    override fun choose(index: Int) {
        AppState.offAppMode = index.toString()
        AppState.offAppUntil = (System.currentTimeMillis() + HOURS[index] * 3_600_000L).toString()
    }

    companion object {
        /** The hours of each entry of items_off_app. */
        private val HOURS = intArrayOf(0, 1, 3, 6, 12, 24)
    }
}

package lib.page.core.util

import android.util.Log

/**
 * Records a named user event. The app keeps no analytics service, so events go to the log.
 */
object EventLogger {
    @JvmStatic
    fun sendEventLog(name: String) {
        // Logged at info level under the tag "EventLog", not the CLog tag.
        Log.i("EventLog", name)
    }
}

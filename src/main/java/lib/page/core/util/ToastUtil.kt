package lib.page.core.util

import android.widget.Toast
import lib.page.core.CoreApplication

/** Short toasts on the app context. */
object ToastUtil {
    @JvmStatic
    fun message(msg: String) {
        // The app context lets this run without an activity; the toast always lasts LENGTH_SHORT.
        Toast.makeText(CoreApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show()
    }

    /** A toast of a string resource, shown for the given Toast duration. */
    @JvmStatic
    fun messageTop(resId: Int, duration: Int) {
        // The duration is a Toast one, LENGTH_SHORT or LENGTH_LONG.
        Toast.makeText(CoreApplication.getAppContext(), resId, duration).show()
    }
}

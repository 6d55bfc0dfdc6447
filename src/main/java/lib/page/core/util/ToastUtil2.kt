package lib.page.core.util

import android.widget.Toast
import lib.page.core.CoreApplication

/** Short toasts on the app context. */
object ToastUtil2 {
    @JvmStatic
    fun message(msg: String) {
        Toast.makeText(CoreApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show()
    }
}

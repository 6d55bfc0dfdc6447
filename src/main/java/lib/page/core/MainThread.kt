/*
 * A main-looper Handler, and a check whether the caller runs there.
 */
package lib.page.core

import android.os.Handler
import android.os.Looper

object MainThread {
    val handler = Handler(Looper.getMainLooper())

    fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()
}

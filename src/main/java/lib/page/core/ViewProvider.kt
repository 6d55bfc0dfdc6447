package lib.page.core

import android.view.View

/**
 * Makes a new view of one kind each time it is asked.
 */
fun interface ViewProvider {
    /**
     * Returns a fresh view on every call, never a shared one.
     */
    fun createView(): View
}

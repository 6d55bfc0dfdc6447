/*
 * Sets a view's left focus target from a string id resolved through IdResolver.
 */
package lib.page.core

import android.view.View

class FocusLeftIdSetter(
    val view: View,
    val idResolver: IdResolver
) : (String) -> Unit {
    override fun invoke(id: String) {
        view.nextFocusLeftId = idResolver.resolveId(id)
    }
}

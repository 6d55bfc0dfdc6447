/*
 * Returns the activity's ViewModelStore, read anew on every call.
 */
package net.melsara.main

import androidx.activity.ComponentActivity

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> Any? {
    override fun invoke(): Any? {
        return activity.viewModelStore
    }
}

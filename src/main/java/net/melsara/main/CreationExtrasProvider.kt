/*
 * Returns the activity's default ViewModel creation extras, read anew on every call.
 */
package net.melsara.main

import androidx.activity.ComponentActivity

class CreationExtrasProvider(private val activity: ComponentActivity) : () -> Any? {
    override fun invoke(): Any? {
        return activity.defaultViewModelCreationExtras
    }
}

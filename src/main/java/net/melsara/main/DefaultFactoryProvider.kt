/*
 * Returns the activity's default ViewModel factory, read anew on every call.
 */
package net.melsara.main

import androidx.activity.ComponentActivity

class DefaultFactoryProvider(private val activity: ComponentActivity) : () -> Any? {
    override fun invoke(): Any? {
        return activity.defaultViewModelProviderFactory
    }
}

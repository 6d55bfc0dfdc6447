/*
 * Launches categoryContract with the argument as Int; null or non-Number throws
 * ClassCastException.
 */
package net.melsara.main

class CategoryLauncher(private val activity: MainActivity) : (Any?) -> Unit {
    override fun invoke(code: Any?) {
        activity.categoryContract.launch((code as Number).toInt())
    }
}

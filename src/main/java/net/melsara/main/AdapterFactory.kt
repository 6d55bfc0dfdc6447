/*
 * A function object whose every call builds a new MainItemAdapter.
 */
package net.melsara.main

object AdapterFactory : () -> MainItemAdapter {
    override fun invoke(): MainItemAdapter {
        return MainItemAdapter();
    }
}

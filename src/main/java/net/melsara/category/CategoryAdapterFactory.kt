/*
 * Builds a new CategoryAdapter with stable ids on each call, so no instance is shared.
 */
package net.melsara.category

import lib.page.core.NoArgCallback

object CategoryAdapterFactory : NoArgCallback<CategoryAdapter?> {
    override operator fun invoke(): CategoryAdapter {
        val adapter = CategoryAdapter()
        adapter.setHasStableIds(true)
        return adapter
    }
}

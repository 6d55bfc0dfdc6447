/*
 * Creates a new stable-id CategoryAdapter for the my-list view on every call.
 */
package net.melsara.category

import lib.page.core.NoArgCallback

object MyListAdapterFactory : NoArgCallback<CategoryAdapter?> {
    override operator fun invoke(): CategoryAdapter {
        val adapter = CategoryAdapter()
        adapter.setHasStableIds(true)
        return adapter
    }
}

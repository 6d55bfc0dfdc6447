package lib.page.core.util

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import lib.page.core.BR

/**
 * A list row over its binding. A data-binding row gets the item as its `item` variable.
 */
open class GeneralViewHolder<T>(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    open fun bind(item: T) {
        // A plain view-binding row has no variables, so bind does nothing for it unless
        // overridden.
        if (binding is ViewDataBinding) {
            binding.setVariable(BR.item, item)
            // Applied at once, so a recycled row does not show the old item for a frame.
            binding.executePendingBindings()
        }
    }
}

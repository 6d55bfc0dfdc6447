package net.melsara.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import lib.page.core.CategoryItem
import net.melsara.R

/**
 * The category chips of one part of the category screen, checked when selected. A tap hands the
 * item to the click listener; the list that comes back shows the new state.
 */
class CategoryAdapter : ListAdapter<CategoryItem, CategoryAdapter.Holder>(Diff) {
    class Holder(val chip: Chip) : RecyclerView.ViewHolder(chip)

    /** The quote group this adapter shows, by its place among the groups. */
    var bigCategoryId = 0
        private set
    private var onClickCategory: (CategoryItem) -> Unit = {}

    fun setBigCategory(id: Int) {
        bigCategoryId = id
    }

    fun setOnClickCategory(listener: (CategoryItem) -> Unit) {
        onClickCategory = listener
    }

    /**
     * The category code is the stable id, so two items with one code in a list would share an id.
     * It matters only where setHasStableIds(true) is set, as in QuoteListUpdater and
     * MyListAdapterFactory.
     */
    override fun getItemId(position: Int): Long = getItem(position).category.code.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_category, parent, false) as Chip)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.chip.text = item.category.name
        holder.chip.isChecked = item.isSelected
        holder.chip.isEnabled = item.enabled
        // The item is the one bound now, but onClickCategory is read at tap time, so a listener
        // set after binding still receives the tap.
        holder.chip.setOnClickListener { onClickCategory(item) }
    }

    private object Diff : DiffUtil.ItemCallback<CategoryItem>() {
        /**
         * Rows match by category code. Any other change, such as isSelected or enabled, rebinds
         * the row.
         */
        override fun areItemsTheSame(oldItem: CategoryItem, newItem: CategoryItem) = oldItem.category.code == newItem.category.code
        override fun areContentsTheSame(oldItem: CategoryItem, newItem: CategoryItem) = oldItem == newItem
    }
}

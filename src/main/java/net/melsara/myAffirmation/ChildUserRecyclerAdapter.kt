/*
 * Adapter for the inner image strip: one ItemGalleryBinding row per GalleryImage in dataList, and
 * every holder shares the same onItemClick, which receives the tapped row's adapter position.
 */
package net.melsara.myAffirmation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lib.page.core.gallery.PagingViewModel.GalleryImage
import net.melsara.databinding.ItemGalleryBinding

class ChildUserRecyclerAdapter(
    var dataList: List<GalleryImage>,
    val onItemClick: (position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = dataList.size

    /**
     * The cast holds because onCreateViewHolder only ever returns ChildUserRecyclerViewHolder
     * instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChildUserRecyclerViewHolder).onBind(dataList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = ItemGalleryBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return ChildUserRecyclerViewHolder(binding, onItemClick)
    }
}

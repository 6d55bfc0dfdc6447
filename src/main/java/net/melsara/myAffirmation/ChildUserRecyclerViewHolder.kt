/*
 * Row holder for one gallery thumbnail: it loads the image URL with Glide and reports taps through
 * the callback given at construction.
 */
package net.melsara.myAffirmation

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import lib.page.core.gallery.PagingViewModel.GalleryImage
import lib.page.core.util.UiUtil
import lib.page.core.util.ViewExtensions.onThrottleClick
import net.melsara.databinding.ItemGalleryBinding

class ChildUserRecyclerViewHolder(
    val mBinding: ItemGalleryBinding,
    val onItemClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(mBinding.root) {

    /**
     * Registered once per holder rather than per bind, so the position is read at click time;
     * absoluteAdapterPosition can be NO_POSITION while the row is being removed.
     */
    init {
        mBinding.root.onThrottleClick {
            onItemClick.invoke(absoluteAdapterPosition)
        }
    }

    fun onBind(data: GalleryImage) {
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped image;
        // the radius comes from UiUtil.getPixel(6).
        Glide.with(mBinding.root.context).load(data.url)
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(UiUtil.getPixel(6))
                )
            )
            .into(mBinding.img)
    }
}

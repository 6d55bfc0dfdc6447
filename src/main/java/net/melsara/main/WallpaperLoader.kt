/*
 * Shows a gallery wallpaper as the background. The image view is made visible, the URL is recorded
 * in the view model, and Glide loads the image into the view. The slider thumb is then reset to
 * its default.
 */
package net.melsara.main

import android.view.View
import com.bumptech.glide.Glide
import lib.page.core.gallery.PagingViewModel.GalleryImage
import lib.page.core.util.CLog
import net.melsara.R

class WallpaperLoader(private val activity: MainActivity, private val wallpaper: GalleryImage) {
    suspend fun load() {
        activity.binding.image.visibility = View.VISIBLE

        activity.viewModel.setRandomImageUrl(wallpaper.url)
        Glide.with(activity)
            .load(wallpaper.url)
            .into(activity.binding.image)

        CLog.d("wallPaperName userpohot")
        activity.binding.bgSliderThumb.setBackgroundResource(R.drawable.default_bg_slide_thumb)
    }
}

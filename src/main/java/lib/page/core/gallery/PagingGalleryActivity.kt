/*
 * Shows image URLs passed in the intent as full-screen pages in a ViewPager2, loading each one
 * with Glide. The list lives in PagingViewModel so it survives recreation, and the adapter reads
 * it from there. The start page comes from the intent only on first creation.
 */
package lib.page.core.gallery

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import lib.page.core.R

/**
 * Pages through images full screen: the extra "list" holds them (PagingViewModel.GalleryImage),
 * "start_index" the one to open at.
 */
class PagingGalleryActivity : AppCompatActivity() {
    private val viewModel: PagingViewModel by viewModels()
    lateinit var pager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        if (viewModel.images.isEmpty()) {
            viewModel.images = (intent.getSerializableExtra("list") as? ArrayList<PagingViewModel.GalleryImage>).orEmpty()
        }
        pager = ViewPager2(this).apply { setBackgroundColor(Color.BLACK) }
        setContentView(pager)
        pager.adapter = ImageAdapter(viewModel.images)
        // On recreation ViewPager2 restores its own position, so start_index applies only when
        // there is no saved state.
        if (savedInstanceState == null) pager.setCurrentItem(intent.getIntExtra("start_index", 0), false)
    }

    private class ImageAdapter(private val images: List<PagingViewModel.GalleryImage>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = images.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = holder.itemView as ImageView
            image.tag = images[position].url
            // A failed load shows image_error in place of the image.
            Glide.with(image).load(images[position].url).error(R.drawable.image_error).into(image)
        }
    }
}

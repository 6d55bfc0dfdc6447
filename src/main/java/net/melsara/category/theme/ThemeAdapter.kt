/*
 * Binds SelectableTheme items to item_theme tiles. Each tile shows the theme's first uri through
 * Glide, or the stored picker colour for the user-pick tile, plus a label for the named themes.
 * Taps go straight to the given ThemeViewModel: the tile calls clickTheme, and the edit button,
 * shown only on the photo tile once it has a uri, calls onClickEditGallery. The diff matches tiles
 * by theme name, so names must be unique within a list.
 */
package net.melsara.category.theme

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import lib.page.core.PrefStore
import lib.page.core.SelectableTheme
import net.melsara.R
import net.melsara.category.ThemeViewModel

/**
 * The background tiles of the theme screen: random, the user's photos, the presets and the user's
 * colour. A tap selects or clears a tile; the photo tile's edit button opens the photo editor.
 */
class ThemeAdapter(private val viewModel: ThemeViewModel) : ListAdapter<SelectableTheme, ThemeAdapter.Holder>(Diff) {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.requireViewById(R.id.img_theme)
        val name: TextView = view.requireViewById(R.id.text_theme_name)
        val check: View = view.requireViewById(R.id.img_theme_check)
        val edit: View = view.requireViewById(R.id.btn_theme_edit)
    }

    /**
     * Two names with the same hash share an id; ids are used only when stable ids are turned on.
     */
    override fun getItemId(position: Int): Long = getItem(position).theme.name.hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_theme, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        val theme = item.theme
        val uri = theme.uris?.firstOrNull()
        // Clearing cancels any load still pending for a recycled holder and removes its old image,
        // so a tile that matches no branch below stays empty.
        Glide.with(holder.image).clear(holder.image)
        // A uri takes precedence over the user-pick colour; a stored colour of 0 counts as none
        // and sets a null drawable.
        when {
            uri != null -> Glide.with(holder.image).load(Uri.parse(uri)).centerCrop().into(holder.image)
            // The colour the user picked for the background on the main screen, once there is one.
            theme.name == ThemeViewModel.STR_USER_PICK ->
                holder.image.setImageDrawable(PrefStore.getInt(0, ThemeViewModel.KEY_BG_PICKER_SELECTION).takeIf { it != 0 }?.let { ColorDrawable(it) })
        }
        // All other theme names get an empty label.
        holder.name.text = when (theme.name) {
            ThemeViewModel.STR_RANDOM -> holder.name.context.getString(R.string.theme_random)
            ThemeViewModel.STR_PHOTO -> holder.name.context.getString(R.string.theme_photo)
            ThemeViewModel.STR_USER_PICK -> holder.name.context.getString(R.string.theme_user_pick)
            else -> ""
        }
        holder.check.isVisible = item.isSelected
        holder.edit.isVisible = theme.name == ThemeViewModel.STR_PHOTO && uri != null
        holder.edit.setOnClickListener { viewModel.onClickEditGallery() }
        // The listener captures this bind's item, so a tap sends that item until the tile is
        // rebound.
        holder.itemView.setOnClickListener { viewModel.clickTheme(item) }
    }

    private object Diff : DiffUtil.ItemCallback<SelectableTheme>() {
        override fun areItemsTheSame(oldItem: SelectableTheme, newItem: SelectableTheme) = oldItem.theme.name == newItem.theme.name
        override fun areContentsTheSame(oldItem: SelectableTheme, newItem: SelectableTheme) = oldItem == newItem
    }
}

package lib.page.core.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.common.util.concurrent.ListenableFuture

/** A tile of the photo picker's grid. */
open class BaseIconViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /** The camera tile: it shows once the camera is there, and not at all without one. */
    class VHCameraTile(view: View) : BaseIconViewHolder(view) {
        companion object {
            @JvmStatic
            fun onCameraProviderReady(provider: ListenableFuture<*>, tile: VHCameraTile) {
                // Any exception from get() hides the tile; a provider that arrives shows it.
                tile.itemView.visibility = if (runCatching { provider.get() }.isSuccess) View.VISIBLE else View.GONE
            }
        }
    }
}

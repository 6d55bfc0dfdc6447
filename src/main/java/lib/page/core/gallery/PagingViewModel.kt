package lib.page.core.gallery

import androidx.lifecycle.ViewModel
import java.io.Serializable

/** The images the gallery pages through, kept across configuration changes. */
class PagingViewModel : ViewModel() {
    var images: List<GalleryImage> = emptyList()

    /**
     * Serializable, so the list can travel as the intent's "list" extra.
     */
    data class GalleryImage(val url: String) : Serializable
}

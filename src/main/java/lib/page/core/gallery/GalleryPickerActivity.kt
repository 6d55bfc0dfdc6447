package lib.page.core.gallery

import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * The photo picker's screen: its navigation bar shows the photos or the albums, and what a picker
 * it opens hands back goes on to its own caller.
 */
class GalleryPickerActivity : AppCompatActivity() {
    companion object {
        /** The bar's first item shows the photos, any other the albums. */
        @JvmStatic
        fun handleNavigationItem(activity: GalleryPickerActivity, photos: GalleryPhotoFragment, albums: GalleryAlbumFragment, item: MenuItem): Boolean {
            // Only order 0 means photos. Every other item, including an unexpected one, opens
            // albums.
            val page = if (item.order == 0) photos else albums
            // commitNow applies the swap before returning, so the page is in place by the time the
            // item is reported handled.
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
            return true
        }

        /** The pick goes back to the caller as it came, and the picker closes. */
        @JvmStatic
        fun handlePickResult(activity: GalleryPickerActivity, result: ActivityResult) {
            // The result code and data pass through unchanged, a cancelled result included.
            activity.setResult(result.resultCode, result.data)
            activity.finish()
        }

        @JvmStatic
        fun handleActivityResult(activity: GalleryPickerActivity, result: ActivityResult) = handlePickResult(activity, result)
    }
}

/** The picker's page of photos. */
class GalleryPhotoFragment : Fragment()

/** The picker's page of albums. */
class GalleryAlbumFragment : Fragment()

package net.melsara.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import lib.page.core.CoreApplication
import lib.page.core.gallery.GalleryDatabase
import lib.page.core.gallery.GalleryPhoto

/**
 * Picks a photo with the system picker and adds it to the user's background photos. The result is
 * the picker's intent, or null when the user cancels.
 */
class GalleryPickerContract : ActivityResultContract<Unit?, Intent?>() {
    override fun createIntent(context: Context, input: Unit?): Intent =
        Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")

    override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
        // A result that is not OK, or that carries no data, stores nothing.
        val uri = intent?.data?.takeIf { resultCode == Activity.RESULT_OK } ?: return null
        // The grant is kept so the photo still shows as the background after a restart.
        CoreApplication.getAppContext().contentResolver
            .takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Added beside the stored photos; none are removed.
        GalleryDatabase.instance().galleryDao().insert(listOf(GalleryPhoto(uri.toString())))
        // The caller gets back the whole intent, not just the URI.
        return intent
    }
}

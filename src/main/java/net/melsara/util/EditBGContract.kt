package net.melsara.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import lib.page.core.CoreApplication
import lib.page.core.gallery.GalleryDatabase
import lib.page.core.gallery.GalleryPhoto

/**
 * Edits the user's background photos: the system picker chooses the set anew, which replaces the
 * stored one. The input is not used. The result is the number of photos kept, or null when the
 * user cancels.
 */
class EditBGContract : ActivityResultContract<String, Int?>() {
    override fun createIntent(context: Context, input: String): Intent =
        Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

    override fun parseResult(resultCode: Int, intent: Intent?): Int? {
        // A cancel, or a result without an intent, leaves the stored set untouched.
        if (resultCode != Activity.RESULT_OK || intent == null) return null
        val clip = intent.clipData
        // Several photos come in clipData, while a single one may come only in data. A result with
        // neither gives an empty list.
        val uris = if (clip != null) (0 until clip.itemCount).map { clip.getItemAt(it).uri } else listOfNotNull(intent.data)
        val resolver = CoreApplication.getAppContext().contentResolver
        // The read grant is persisted before storing, so the stored URIs stay readable after a
        // restart.
        uris.forEach { resolver.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION) }
        val dao = GalleryDatabase.instance().galleryDao()
        // Deleted first so the new set replaces the old one rather than merging with it.
        dao.deleteAll()
        dao.insert(uris.map { GalleryPhoto(it.toString()) })
        // Counted back from the database; three photos picked gives 3.
        return dao.getSize()
    }
}

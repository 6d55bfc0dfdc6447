package com.callalin.delivery

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.core.content.FileProvider
import java.io.File

/**
 * Shares a picture of the screen as a WebP file: it is written to the app's shared image folder
 * and offered to the other apps through the share sheet.
 */
object ExtraScreenShare {
    fun share(bitmap: Bitmap, view: View) {
        val context = view.context
        val folder = File(context.externalCacheDir ?: context.cacheDir, "my_images").apply { mkdirs() }
        val file = File(folder, "share.webp")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.WEBP, 90, it) }
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        val send = Intent(Intent.ACTION_SEND)
            .setType("image/webp")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

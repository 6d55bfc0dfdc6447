package com.callalin.delivery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.core.content.FileProvider
import java.io.File

/**
 * Shares a picture of the screen: it is written to the app's shared image folder and offered to the
 * other apps through the share sheet.
 */
object ExtraScreenShare {
    /** Shares the picture as a WebP file. */
    fun share(bitmap: Bitmap, view: View) = share(view.context, bitmap, Bitmap.CompressFormat.WEBP, null)

    /** Shares the picture as share.png or share.webp, under the given title of the share sheet. */
    fun share(context: Context, bitmap: Bitmap, format: Bitmap.CompressFormat, title: CharSequence?) {
        // Any format other than PNG gets the webp file extension and the image/webp type.
        val type = if (format == Bitmap.CompressFormat.PNG) "png" else "webp"
        // Uses the internal cache when there is no external cache; mkdirs does nothing if the
        // folder exists.
        val folder = File(context.externalCacheDir ?: context.cacheDir, "my_images").apply { mkdirs() }
        // The name is fixed, so each share overwrites the file of the previous one.
        val file = File(folder, "share.$type")
        // Quality 90 applies to WebP; PNG is lossless and ignores it.
        file.outputStream().use { bitmap.compress(format, 90, it) }
        // The authority must match a FileProvider declared for packageName + ".provider", and the
        // folder must be one of its paths, or this throws.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        val send = Intent(Intent.ACTION_SEND)
            .setType("image/$type")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(send, title)
        // Only an activity can start another in its own task.
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}

/*
 * Shows two boxes, one per preference key, with onChanged doing nothing. The caller instead hears
 * when the dialog closes, through the listener given to setOnDismissListener, which runs after the
 * base dismissal.
 */
package net.melsara.setting.dialog

import android.content.DialogInterface
import net.melsara.R
import net.melsara.setting.SettingSwitchDialog

/** The main screen's photos on or off, for affirmations and for quotes. */
class DialogMainPhotoOnOff : SettingSwitchDialog(
    R.string.setting_photo_top,
    listOf("MAIN_PHOTO_AFFIRMATION", "MAIN_PHOTO_QUOTE"),
    listOf(R.string.category_affirmation, R.string.category_quote),
    {},
) {
    private var dismissListener: (() -> Unit)? = null

    fun setOnDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }
}

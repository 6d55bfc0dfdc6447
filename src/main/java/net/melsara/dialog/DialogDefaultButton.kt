package net.melsara.dialog

import android.view.View
import androidx.fragment.app.DialogFragment

/** A dialog with its default button, which closes it. */
class DialogDefaultButton : DialogFragment() {
    companion object {
        /**
         * Static on the class, so Java callers reach it as DialogDefaultButton.onViewClick without
         * going through the companion.
         */
        @JvmStatic
        fun onViewClick(dialog: DialogDefaultButton, view: View) = dialog.dismiss()
    }
}

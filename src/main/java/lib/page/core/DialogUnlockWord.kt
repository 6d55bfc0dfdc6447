/*
 * Shows an edit field prefilled with the stored unlock word, an empty one when none is stored. OK
 * stores the trimmed text under KEY_UNLOCK_WORD, while Cancel stores nothing.
 */
package lib.page.core

import android.app.AlertDialog
import android.content.Context
import android.widget.EditText

/** The word on the lock screen's unlock button. */
class DialogUnlockWord(private val context: Context) {
    var listener: (() -> Unit)? = null

    fun show(): AlertDialog {
        val edit = EditText(context).apply { setText(PrefStore.getString(KEY_UNLOCK_WORD, "")) }
        return AlertDialog.Builder(context).setTitle(R.string.title_ok_button_next).setView(edit)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                PrefStore.putString(KEY_UNLOCK_WORD, edit.text.toString().trim())
                // The listener is called after the word is stored, so it reads the new word.
                listener?.invoke()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    companion object {
        const val KEY_UNLOCK_WORD = "key_unlock_word"
    }
}

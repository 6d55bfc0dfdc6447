/*
 * A dialog with a single text field whose positive button sends the trimmed text as a follow-up
 * question. It must be shown from a parent fragment's child manager, because requireParentFragment
 * throws otherwise.
 */
package net.melsara.ai.ui

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import net.melsara.R

/** A follow-up question on the counsel shown: its counselor answers it knowing that counsel. */
class RequestFollowUpQuestionDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val question = EditText(requireContext()).apply {
            // Giving the field an id lets the platform save and restore its text when the dialog
            // is recreated.
            id = R.id.edit_question
            setHint(R.string.ai_follow_up_hint)
        }
        return AlertDialog.Builder(requireContext()).setTitle(R.string.ai_follow_up).setView(question)
            .setPositiveButton(R.string.ai_request) { _, _ ->
                val text = question.text.toString().trim()
                // Looks up the view model in the parent fragment's store, so an instance already
                // kept there is the one reached; blank text sends nothing.
                if (text.isNotEmpty()) ViewModelProvider(requireParentFragment())[CounselResponseViewModel::class.java].onRequestFollowUpQuestion(text)
            }.create()
    }
}

package net.melsara.ui.search.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import lib.page.core.DispatchRunnable
import lib.page.core.util.BaseCoreDialogFragment
import net.melsara.R
import net.melsara.ui.search.history.SearchHistoryFragment
import net.melsara.ui.search.result.SearchResultFragment

/**
 * The search of the app's contents: a query field over the earlier queries, or over the results
 * once a query is searched. An empty field shows the earlier queries again.
 */
class SearchContentDialog : BaseCoreDialogFragment() {
    lateinit var editSearch: EditText
    private lateinit var containerHistory: View
    private lateinit var containerResult: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_search_content, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stretches the dialog over the whole screen instead of the dialog window's default size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        editSearch = view.requireViewById(R.id.edit_search)
        containerHistory = view.requireViewById(R.id.container_history)
        containerResult = view.requireViewById(R.id.container_result)
        editSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(editSearch.text.toString())
            // Only the search action is consumed; any other action keeps the field's default
            // handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        // Clearing the field brings the earlier queries back. Typing alone never shows results;
        // only search() does.
        editSearch.doAfterTextChanged { if (it.isNullOrBlank()) showResults(false) }
        // Runs on a later pass of the main thread, once the view is attached to its window.
        view.post(DispatchRunnable(this, 28))
    }

    /** Searches the query and keeps it among the earlier ones; a blank query searches nothing. */
    fun search(query: String) {
        val text = query.trim()
        // A whitespace-only query returns here, before the field, the history or the results
        // change.
        if (text.isEmpty()) return
        // The field keeps the untrimmed query while the history and results get the trimmed one.
        // It is written only when it differs, as when a history item is chosen.
        if (editSearch.text.toString() != query) editSearch.setText(query)
        (childFragmentManager.findFragmentById(R.id.container_history) as SearchHistoryFragment).add(text)
        (childFragmentManager.findFragmentById(R.id.container_result) as SearchResultFragment).search(text)
        // Shown at once, while the results fragment loads its list in the background.
        showResults(true)
    }

    /**
     * Exactly one of the two containers is visible at any time.
     */
    private fun showResults(show: Boolean) {
        containerResult.isVisible = show
        containerHistory.isVisible = !show
    }

    companion object {
        const val TAG = "SearchContentDialog"

        /** The action the dialog posts to itself once its view is made: the query field takes focus with the keyboard. */
        @JvmStatic
        fun runPostedAction(dialog: SearchContentDialog) {
            val field = dialog.editSearch
            field.requestFocus()
            // showSoftInput needs the field to hold focus, so requestFocus comes first.
            field.context.getSystemService(InputMethodManager::class.java)!!.showSoftInput(field, 0)
        }
    }
}

/*
 * Keeps the queries as one preference string joined by newlines, newest first. add rewrites that
 * string, and showQueries rebuilds the rows from it. Each row hands its query to the parent
 * SearchContentDialog, so this fragment must sit inside that dialog for the cast on a tap to hold.
 */
package net.melsara.ui.search.history

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import lib.page.core.PrefStore
import lib.page.core.TargetBoundListener
import net.melsara.R
import net.melsara.ui.search.dialog.SearchContentDialog

/** The user's earlier queries, latest first, kept in the app's preferences; choosing one searches it again. */
class SearchHistoryFragment : Fragment(R.layout.fragment_search_history) {
    private lateinit var listHistory: LinearLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        listHistory = view.requireViewById(R.id.list_history)
        view.requireViewById<NestedScrollView>(R.id.scroll_history).setOnScrollChangeListener(TargetBoundListener(0, this))
        showQueries()
    }

    /** Puts the query first among the earlier ones, once. */
    fun add(query: String) {
        // Example: stored "b\na" with query "a" gives "a\nb". The query moves to the front and its
        // earlier copy is dropped; nothing here limits how many are kept.
        PrefStore.putString(SEARCH_HISTORY, (listOf(query) + queries().filter { it != query }).joinToString("\n"))
        showQueries()
    }

    /**
     * Empty pieces are dropped, such as the one that splitting an empty stored string yields, so
     * no blank rows are shown.
     */
    private fun queries() = PrefStore.getString(SEARCH_HISTORY, "").split("\n").filter { it.isNotEmpty() }

    private fun showQueries() {
        listHistory.removeAllViews()
        for (query in queries()) {
            val item = layoutInflater.inflate(R.layout.item_search_history, listHistory, false) as TextView
            item.text = query
            item.setOnClickListener { (parentFragment as SearchContentDialog).search(query) }
            listHistory.addView(item)
        }
    }

    companion object {
        const val SEARCH_HISTORY = "SEARCH_HISTORY"

        /** Scrolling the earlier queries closes the keyboard, so that the list shows whole. */
        @JvmStatic
        fun onScrollChanged(index: Int, fragment: SearchHistoryFragment, scrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            // Only vertical movement hides the keyboard; the index and horizontal arguments are
            // not used.
            if (scrollY != oldScrollY) {
                scrollView.context.getSystemService(InputMethodManager::class.java)!!.hideSoftInputFromWindow(scrollView.windowToken, 0)
            }
        }
    }
}

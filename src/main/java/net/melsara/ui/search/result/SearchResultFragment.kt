/*
 * Runs each search in the view's lifecycle scope, so search must come after onViewCreated. The
 * returned list replaces the adapter's contents, whose setter redraws every row, and the empty
 * notice shows exactly when that list is empty. Each row shows the text, and its author line is
 * hidden when the content has none.
 */
package net.melsara.ui.search.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import lib.page.core.ContentDao
import net.melsara.R
import net.melsara.room.model.Content

/** The contents whose text or author holds the query, or the empty notice when none does. */
@AndroidEntryPoint
class SearchResultFragment : Hilt_SearchResultFragment(R.layout.fragment_search_result) {
    lateinit var dao: ContentDao
    private val adapter = ResultAdapter()
    private lateinit var textEmpty: View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<RecyclerView>(R.id.recycler_result).adapter = adapter
        textEmpty = view.requireViewById(R.id.text_empty)
    }

    fun search(query: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.contents = dao.searchContents(query)
            textEmpty.isVisible = adapter.contents.isEmpty()
        }
    }

    private class ResultAdapter : RecyclerView.Adapter<ResultAdapter.Holder>() {
        var contents: List<Content> = emptyList()
            set(value) {
                // The field is set before notifying, so the rebind that follows reads the new
                // list. Every set redraws all rows, with no diffing.
                field = value
                notifyDataSetChanged()
            }

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val text: TextView = view.requireViewById(R.id.text_content)
            val author: TextView = view.requireViewById(R.id.text_author)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_result, parent, false))

        override fun getItemCount() = contents.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.text.text = contents[position].text
            holder.author.text = contents[position].author
            // Rows are reused, so visibility is set on every bind. A null author hides the line
            // instead of leaving a previous row's author showing.
            holder.author.isVisible = contents[position].author != null
        }
    }
}

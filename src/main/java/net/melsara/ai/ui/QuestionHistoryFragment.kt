/*
 * Lists every question content stored in DatabaseRepository and refreshes the list each time the
 * repository's flow emits, for as long as the view lives. Tapping a row reopens that question's
 * counsel through AiCounselActivity.
 */
package net.melsara.ai.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executor
import kotlinx.coroutines.launch
import lib.page.core.util.ViewExtensions.onThrottleClick
import net.melsara.R
import net.melsara.ai.AiCounselActivity
import net.melsara.ai.data.DatabaseRepository
import net.melsara.ai.data.HistoryUserContent
import net.melsara.ai.ui.adapter.TextItemAdapter
import net.melsara.ai.ui.parameter.Counsel

/** The questions asked, newest first; a tap shows a question's counsel again. */
class QuestionHistoryFragment : Hilt_QuestionHistoryFragment(R.layout.fragment_question_history) {
    /**
     * Both fields must be set before onViewCreated runs, or reading them throws.
     */
    lateinit var databaseRepository: DatabaseRepository
    lateinit var executor: Executor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as AiCounselActivity
        // The executor is handed to TextItemAdapter, which compares old and new lists on it.
        val questions = object : TextItemAdapter<HistoryUserContent>(executor, { item ->
            val content = item.data
            // Unlike a new question, which has a null id and request = true, this passes the
            // stored id and counselor with request = false.
            activity.showCounsel(Counsel.Question(content.id, content.counselorId, 0, content.question.orEmpty()), request = false)
        }) {
            override fun bind(text: TextView, item: HistoryUserContent) {
                text.text = item.data.question
            }
        }
        view.requireViewById<RecyclerView>(R.id.recycler_history).adapter = questions
        val empty = view.requireViewById<View>(R.id.text_empty)
        viewLifecycleOwner.lifecycleScope.launch {
            databaseRepository.getAllQuestionUserContents().collect { all ->
                empty.visibility = if (all.isEmpty()) View.VISIBLE else View.GONE
                // Every row gets isConnected and canContinueQuestion set to false, whatever the
                // stored content holds.
                questions.submitList(all.map { HistoryUserContent(it, isConnected = false, canContinueQuestion = false) })
            }
        }
        view.requireViewById<View>(R.id.btn_back).onThrottleClick { activity.onBackPressed() }
    }
}

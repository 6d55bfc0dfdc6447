/*
 * Screen for writing and asking a new question. The style list is driven by combining all styles
 * with the selected style id, with commentary styles left out. Tapping a style stores it, which
 * makes the selected flow emit again and re-marks the list. The request button checks the trimmed
 * text, reads the selected style once and hands the question to the activity. The subclass only
 * changes what closing does.
 */
package net.melsara.ai.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import lib.page.core.util.EventLogger
import lib.page.core.util.ViewExtensions.onThrottleClick
import net.melsara.R
import net.melsara.ai.AiCounselActivity
import net.melsara.ai.data.DatabaseRepository
import net.melsara.ai.data.SystemRepository
import net.melsara.ai.data.model.TypedStyle
import net.melsara.ai.ui.adapter.StyleAdapter
import net.melsara.ai.ui.parameter.Counsel

/** Asking a question: the user writes it, picks the counselor (in the list or its dialog) and asks. */
open class RequestCounselFragment : Hilt_RequestCounselFragment(R.layout.fragment_request_counsel) {
    lateinit var databaseRepository: DatabaseRepository
    lateinit var systemRepository: SystemRepository
    lateinit var executor: Executor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as AiCounselActivity
        val styles = StyleAdapter(executor, StyleAdapter.Type.LocalSetting) { systemRepository.setSelectedStyle(it.id) }
        view.requireViewById<RecyclerView>(R.id.recycler_style).adapter = styles
        viewLifecycleOwner.lifecycleScope.launch {
            // Re-emits whenever either flow emits. For example, styles A(1), B(2) and a Commentary
            // C(3) with selected id 2 give A unselected and B selected.
            combine(databaseRepository.getAllStyles(), systemRepository.getSelectedStyle()) { all, selected ->
                all.filter { it !is TypedStyle.Commentary }.map { it.withSelected(it.id == selected) }
            }.collect { styles.submitList(it) }
        }
        val question = view.requireViewById<EditText>(R.id.edit_question)
        view.requireViewById<View>(R.id.btn_request).onThrottleClick {
            val text = question.text.toString().trim()
            // Text of only whitespace is empty after trimming; it gets a toast, and nothing is
            // logged or sent.
            if (text.isEmpty()) {
                Toast.makeText(activity, R.string.ai_question_empty, Toast.LENGTH_SHORT).show()
                return@onThrottleClick
            }
            EventLogger.sendEventLog("ai_click_request_btn")
            // first() suspends until the selected style emits, so it needs a coroutine; the view's
            // scope cancels it if the view is destroyed before then.
            viewLifecycleOwner.lifecycleScope.launch {
                activity.showCounsel(Counsel.Question(null, systemRepository.getSelectedStyle().first(), 0, text), request = true)
            }
        }
        view.requireViewById<View>(R.id.btn_history).onThrottleClick { activity.show(QuestionHistoryFragment()) }
        // The dialog is shown on childFragmentManager, so it is a child of this fragment.
        view.requireViewById<View>(R.id.btn_choose_counselor).onThrottleClick { ChooseCounselorDialogFragment().show(childFragmentManager, null) }
        view.requireViewById<View>(R.id.btn_close).onThrottleClick { close(activity) }
    }

    /**
     * Open so that RequestAnotherCounselFragment can override it; here closing ends the whole
     * activity.
     */
    open fun close(activity: AiCounselActivity) = activity.finish()
}

/** Asking another question from a counsel: closing goes back to the counsel. */
class RequestAnotherCounselFragment : RequestCounselFragment() {
    /**
     * Back navigation returns to the screen below instead of finishing the activity.
     */
    override fun close(activity: AiCounselActivity) = activity.onBackPressed()
}

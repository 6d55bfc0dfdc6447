/*
 * Builds a scrollable column with a title row and one row for each job in the job string array,
 * and marks the row equal to the view model's stored job. runPostedAction scrolls to that marked
 * row, and onViewClicked stores the tapped job, sends an empty result under REQUEST_KEY and closes
 * the dialog.
 */
package net.melsara.ai.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import lib.page.core.DispatchRunnable
import lib.page.core.RunnableDispatcher
import net.melsara.R
import net.melsara.ai.ui.injectedViewModel

/**
 * The jobs to choose from for the profile, the stored one marked: a tap stores the job, tells the
 * profile through the fragment result REQUEST_KEY and closes.
 */
class ChooseJobDialogFragment : DialogFragment() {
    private val viewModel by injectedViewModel<ChooseJobViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // runPostedAction expects this layout to be the ScrollView's only child, with each row as
        // a direct child.
        val jobs = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        // The title row is never selected, so the search for the marked row skips it.
        jobs.addView(TextView(inflater.context, null, 0, R.style.AiText).apply { setText(R.string.ai_job) })
        for (job in resources.getStringArray(R.array.ai_jobs)) {
            jobs.addView(TextView(inflater.context, null, 0, R.style.AiText).apply {
                text = job
                // A stored job that is not in the array marks no row.
                isSelected = job == viewModel.job
                setBackgroundResource(R.drawable.bg_ai_choice)
                // The padding is in raw pixels, so the row size changes with screen density.
                setPadding(32, 24, 32, 24)
                // The tap is posted to the view's queue together with the view, and onViewClicked
                // reads the job from that view's text.
                setOnClickListener { it.post(RunnableDispatcher(19, this@ChooseJobDialogFragment, it)) }
            })
        }
        return ScrollView(inflater.context).apply {
            setBackgroundResource(R.color.white)
            addView(jobs)
            // This is posted so it runs after layout, when the rows' tops are known; before layout
            // every top is 0.
            post(DispatchRunnable(this@ChooseJobDialogFragment, 25))
        }
    }

    companion object {
        const val REQUEST_KEY = "chooseJob"

        /** Once laid out, the list shows the job stored. */
        @JvmStatic
        fun runPostedAction(fragment: ChooseJobDialogFragment) {
            // After the view is destroyed, view is null, so a late post does nothing.
            val scroll = fragment.view as? ScrollView ?: return
            val stored = (scroll.getChildAt(0) as ViewGroup).children.firstOrNull { it.isSelected } ?: return
            // The row's top is measured inside the column, which starts at the scroll origin, so
            // it works as a scroll offset.
            scroll.smoothScrollTo(0, stored.top)
        }

        /** A tap on a job. */
        @JvmStatic
        fun onViewClicked(fragment: ChooseJobDialogFragment, view: View) {
            // The job is stored before the result is sent, so a result listener that reads the
            // repository sees the new job.
            fragment.viewModel.onClickJob((view as TextView).text.toString())
            // The bundle is empty, so the listener learns only that a job was chosen.
            fragment.parentFragmentManager.setFragmentResult(REQUEST_KEY, Bundle())
            fragment.dismiss()
        }
    }
}

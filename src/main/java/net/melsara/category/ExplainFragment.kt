/*
 * A pager page whose root TextView shows the string in TEXTS at the position stored in its
 * arguments.
 */
package net.melsara.category

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import net.melsara.R

/** One tab of the explanation: the text at its position. */
@AndroidEntryPoint
class ExplainFragment : Hilt_ExplainFragment(R.layout.fragment_explain) {
    /**
     * The layout's root must be a TextView, or this cast throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as TextView).setText(TEXTS[requireArguments().getInt(POSITION)])
    }

    companion object {
        private const val POSITION = "position"
        val TEXTS = intArrayOf(R.string.explain_affirmation, R.string.explain_quote)

        /**
         * The position is kept in the arguments so it survives recreation; a fragment made without
         * it fails in requireArguments.
         */
        fun newInstance(position: Int) = ExplainFragment().apply { arguments = bundleOf(POSITION to position) }
    }
}

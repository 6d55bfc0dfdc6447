package net.melsara.ai.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.melsara.R

/**
 * The counselors to ask one question of: the one picked goes back to the caller as the fragment
 * result REQUEST_KEY (its style id under KEY_STYLE_ID), and the user's own counselor stays.
 */
class ChooseCounselorInstantDialogFragment : DialogFragment() {
    private val viewModel by injectedViewModel<ChooseCounselorInstantViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Waits for the first non-null pick and sends one result, then closes. The pick lives in
        // the view model, so a view recreated after a pick sends it at once.
        viewLifecycleOwner.lifecycleScope.launch {
            val style = viewModel.picked.filterNotNull().first()
            // The result is set on parentFragmentManager, so the caller must listen on the manager
            // that showed this dialog, under REQUEST_KEY.
            parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(KEY_STYLE_ID to style.id))
            dismiss()
        }
        // The list is built in code, with no layout; taps go straight to the view model's adapter.
        return RecyclerView(inflater.context).apply {
            setBackgroundResource(R.color.white)
            layoutManager = LinearLayoutManager(context)
            adapter = viewModel.styleAdapter
        }
    }

    companion object {
        const val REQUEST_KEY = "chooseCounselorInstant"
        const val KEY_STYLE_ID = "styleId"
    }
}

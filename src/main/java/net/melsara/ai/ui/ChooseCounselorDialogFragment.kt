/*
 * Shows the counselor list bound to ChooseCounselorViewModel and carries out its side effects for
 * the lifetime of the view. Choosing a counselor opens the animation dialog with the style's JSON
 * and closes this one. The subclass reuses all of this unchanged.
 */
package net.melsara.ai.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import net.melsara.R
import net.melsara.databinding.FragmentChooseCounselorDialogBinding

/**
 * The counselors to choose from: the one picked becomes the user's counselor and its animation
 * plays; the commentator only says where it answers; close closes.
 */
open class ChooseCounselorDialogFragment : DialogFragment() {
    /**
     * ChooseCounselorViewModel is not defined in this file. This fragment only binds it and reacts
     * to its container's side effects.
     */
    private val viewModel by injectedViewModel<ChooseCounselorViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentChooseCounselorDialogBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // Gives the layout its close icon and the list a vertical divider through binding
        // variables.
        binding.setTouchBoxDrawableId(R.drawable.ic_theme_close)
        binding.setRecyclerViewItemDecoration(DividerItemDecoration(inflater.context, DividerItemDecoration.VERTICAL))
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects in the view's lifecycle scope, so effects posted after the view is
            // destroyed are not handled here.
            viewModel.container.sideEffectFlow.collect { effect ->
                when (effect) {
                    ChooseCounselorViewModel.SideEffect.Dismiss -> dismiss()
                    ChooseCounselorViewModel.SideEffect.ShowSnackbar ->
                        Snackbar.make(binding.root, R.string.ai_commentary_counselor, Snackbar.LENGTH_SHORT).show()
                    is ChooseCounselorViewModel.SideEffect.NavigateToAnimateCounselor -> {
                        // The style arrives already encoded. AnimatedCounselorViewModel decodes
                        // this argument with !!, so it must be present.
                        AnimatedCounselorDialogFragment().apply {
                            arguments = bundleOf(AnimatedCounselorViewModel.KEY_TYPED_STYLE to effect.typedStyleJson)
                        }.show(parentFragmentManager, null)
                        dismiss()
                    }
                }
            }
        }
        return binding.root
    }
}

/** Chooses the user's counselor again. */
class ReselectCounselorDialogFragment : ChooseCounselorDialogFragment()

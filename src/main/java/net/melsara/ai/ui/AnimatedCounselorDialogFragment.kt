/*
 * Shows a counselor animation in a dialog and closes it once its view model reports the end. The
 * base class takes the style from its arguments, and the subclass swaps in a view model fixed to
 * the commentator.
 */
package net.melsara.ai.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.melsara.databinding.FragmentAnimatedCounselorDialogBinding

/** Plays the chosen counselor's animation over the counsel, then goes back to it. */
open class AnimatedCounselorDialogFragment : DialogFragment() {
    /**
     * Open so the subclass can replace the view model. The binding and the end watcher only use
     * this property.
     */
    protected open val viewModel: AnimatedCounselorViewModel by injectedViewModel<AnimatedCounselorViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAnimatedCounselorDialogBinding.inflate(inflater, container, false)
        // Lets the binding's StateFlow expressions follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Suspends until isEnded first turns true. The coroutine is cancelled with the view,
            // so no dismiss follows a destroyed view.
            viewModel.isEnded.first { it }
            dismiss()
        }
        return binding.root
    }
}

/** Plays the commentator's animation, for the main screen's commentary. */
class AnimatedCommentaryCounselorDialogFragment : AnimatedCounselorDialogFragment() {
    /**
     * Same screen, but its view model builds its own saved state holding Commentary, so no
     * arguments are needed.
     */
    override val viewModel: AnimatedCounselorViewModel by injectedViewModel<AnimatedCommentaryCounselorViewModel>()
}

/*
 * Shows the counsel profile and lets the user edit it through ProfileViewModel, with the layout
 * bound to that view model. onCreateView seeds the view model with the cached Google account and
 * collects its side effects and state while the view lives. Side effects drive going back, the
 * Google sign-in client, sign-out and the job dialog. The dialog's fragment result tells the view
 * model to re-read the job, and handleActivityResult passes a signed-in account back into it.
 */
package net.melsara.ai.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import kotlinx.coroutines.launch
import lib.page.core.MultiCallbackAdapter
import net.melsara.R
import net.melsara.ai.ui.dialog.ChooseJobDialogFragment
import net.melsara.databinding.FragmentProfileBinding

/**
 * The user's profile for the AI counsel, bound to its view model; it signs in and out with Google
 * and opens the job's dialog.
 */
class ProfileFragment : Hilt_ProfileFragment() {
    /**
     * Created on first use and kept in this fragment's ViewModelStore, so a recreated view binds
     * to the same profile state.
     */
    private val viewModel by lazy { ViewModelProvider(this)[ProfileViewModel::class.java] }
    lateinit var binding: FragmentProfileBinding
    /**
     * Registered while the fragment is constructed, because the Activity Result API requires
     * registration before the fragment is created.
     */
    private val signIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MultiCallbackAdapter(this, 0)::onActivityResult)
    /**
     * Lazy because requireContext only works once the fragment is attached; the email is requested
     * so the account's address can fill the profile.
     */
    private val google by lazy {
        GoogleSignIn.getClient(requireContext(), GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // Seeds the profile with the cached account so no sign-in screen is needed; null clears
        // the name, address, picture and signed-in flag.
        viewModel.onGoogleAccount(GoogleSignIn.getLastSignedInAccount(requireContext()))
        // The listener is on childFragmentManager because the dialog is shown there. The result
        // bundle is ignored, since the view model re-reads the job from the repository.
        childFragmentManager.setFragmentResultListener(ChooseJobDialogFragment.REQUEST_KEY, viewLifecycleOwner) { _, _ -> viewModel.onJobChosen() }
        // Order matters: index i is selected when the age equals (i + 1) * 10, so btnAge30 (i = 2)
        // matches age 30. Any age outside 10..80 in steps of ten, such as 35, selects no button.
        val ages = with(binding) { listOf(btnAge10, btnAge20, btnAge30, btnAge40, btnAge50, btnAge60, btnAge70, btnAge80) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Launched as a child because collecting a StateFlow never completes, so the state
            // collection below would otherwise keep this from running.
            launch { viewModel.container.sideEffectFlow.collect(::handle) }
            viewModel.container.stateFlow.collect { state ->
                ages.forEachIndexed { i, age -> age.isSelected = state.userInfo.age == (i + 1) * 10 }
            }
        }
        return binding.root
    }

    private fun handle(effect: ProfileViewModel.SideEffect) {
        when (effect) {
            ProfileViewModel.SideEffect.Back -> requireActivity().onBackPressed()
            ProfileViewModel.SideEffect.GoogleLogin -> signIn.launch(google.signInIntent)
            // Clears the account fields at once rather than waiting for signOut's task to finish.
            ProfileViewModel.SideEffect.GoogleLogOut -> {
                google.signOut()
                viewModel.onGoogleAccount(null)
            }
            ProfileViewModel.SideEffect.ChooseJob -> ChooseJobDialogFragment().show(childFragmentManager, null)
            // Posted only after onClickSaveBtn has stored the profile, so the toast follows a
            // completed save.
            ProfileViewModel.SideEffect.Saved -> {
                Toast.makeText(requireContext(), R.string.ai_profile_saved, Toast.LENGTH_SHORT).show()
                requireActivity().onBackPressed()
            }
        }
    }

    companion object {
        /** The answer of Google's sign-in screen: the account signed in, if one is. */
        @JvmStatic
        fun handleActivityResult(fragment: ProfileFragment, result: ActivityResult) {
            // getResult throws ApiException when sign-in fails or is cancelled; runCatching turns
            // that into null, and the profile then stays as it was.
            val account = runCatching { GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java) }
            account.getOrNull()?.let { fragment.viewModel.onGoogleAccount(it) }
        }
    }
}

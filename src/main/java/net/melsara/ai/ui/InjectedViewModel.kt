package net.melsara.ai.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import lib.page.core.HiltViewModelFactories

/**
 * The view model of an AI dialog that has no Hilt base: the app's component builds it, as it does
 * for the fragments on their Hilt bases, from the dialog's arguments.
 */
inline fun <reified T : ViewModel> Fragment.injectedViewModel() = lazy {
    // Lazy, so it is first read from onCreateView, after attach, as ViewModelProvider needs. The
    // fragment's default factory is passed to Hilt's factory.
    ViewModelProvider(this, HiltViewModelFactories.createFragmentFactory(this, defaultViewModelProviderFactory))[T::class.java]
}

package lib.page.core.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object Extensions {
    /** Runs block each time the owner is started, and cancels it when the owner stops. */
    fun LifecycleOwner.repeatOnStarted(block: suspend CoroutineScope.() -> Unit) {
        // repeatOnLifecycle restarts block on every start and suspends until the owner is
        // destroyed.
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED, block) }
    }
}

package net.melsara.main

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import kotlinx.coroutines.launch
import net.melsara.data.ScreenItem

/**
 * 拡大画面の長押し処理のコルーチン。
 *
 * Fragment のライフサイクル状態を確認し、適切なスレッドで処理を実行します。
 *
 * @property fragment 拡大画面の Fragment
 * @property item 長押しされた画面アイテム
 */
class MagnifyLongClickCoroutine(
    private val fragment: MagnifyContentFragment,
    private val item: ScreenItem
) {
    /**
     * コルーチンを実行します。
     *
     * Fragment の Lifecycle と ViewLifecycleOwner の Lifecycle の両方が
     * RESUMED 状態になったときのみ、ViewModel の長押し処理を呼び出します。
     */
    suspend fun run() {
        // Waits for the fragment itself to be resumed first, then launches in the view lifecycle
        // scope so the work is cancelled if the view is destroyed before it resumes.
        fragment.lifecycle.withResumed {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                // The view lifecycle can lag the fragment lifecycle, so it is checked again before
                // touching the ViewModel.
                fragment.viewLifecycleOwner.lifecycle.withResumed {}
                fragment.viewModel.onScreenItemLongClick(item)
            }
        }
    }
}

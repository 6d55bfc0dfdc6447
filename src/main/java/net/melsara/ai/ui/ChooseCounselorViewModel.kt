/*
 * Shows the counselor styles and handles picking one. The init intent combines the stored style
 * list with the selected style id, marks the matching style as selected and hands the list to
 * styleAdapter on the main thread, with Commentary styles first. A tap on an adapter item goes to
 * onClickItem. A Commentary tap only posts a snackbar. Any other tap saves the style id, encodes
 * the style as JSON and posts a navigation side effect, while onClickClose posts Dismiss.
 */
package net.melsara.ai.ui

import androidx.lifecycle.ViewModel
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import lib.page.core.util.EventLogger
import net.melsara.ai.data.DatabaseRepository
import net.melsara.ai.data.SystemRepository
import net.melsara.ai.data.common.di.DefaultDispatcherExecutor
import net.melsara.ai.data.model.TypedStyle
import net.melsara.ai.ui.adapter.StyleAdapter
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.viewmodel.container

class ChooseCounselorViewModel(
    private val databaseRepository: DatabaseRepository,
    private val systemRepository: SystemRepository,
    @DefaultDispatcherExecutor executor: Executor,
) : ViewModel(), ContainerHost<ChooseCounselorViewModel.State, ChooseCounselorViewModel.SideEffect> {

    /**
     * Every item click in the adapter passes the tapped style to onClickItem, so all selection
     * logic stays in this ViewModel.
     */
    val styleAdapter = StyleAdapter(executor, StyleAdapter.Type.LocalSetting) {
        onClickItem(it)
    }

    /**
     * Before any id is chosen, the selected id defaults to SystemRepository.DEFAULT_STYLE.
     */
    data class State(
        val selectedStyleId: Int = SystemRepository.DEFAULT_STYLE
    )

    /**
     * One-shot events for the view to consume, separate from State.
     */
    sealed class SideEffect {
        object Dismiss : SideEffect()

        object ShowSnackbar : SideEffect()

        /**
         * Holds the chosen style encoded with TypedStyle.serializer(), so the receiver can decode
         * it with the same serializer.
         */
        data class NavigateToAnimateCounselor(val typedStyleJson: String) : SideEffect()
    }

    override val container: Container<State, SideEffect> = container<State, SideEffect>(State())

    init {
        // combine emits again whenever either the style list or the selected id changes. The empty
        // catch drops upstream errors, which ends the stream with no further updates.
        // flowOn(Dispatchers.IO) runs the mapping off the main thread. collectLatest cancels an
        // unfinished submit when a newer list arrives.
        intent {
            combine(
                databaseRepository.getAllStyles(),
                systemRepository.getSelectedStyle(),
            ) { allStyles, selectStyleId ->
                // Marks the currently selected style; Commentary is never shown as selected
                allStyles.map { style ->
                    when (style) {
                        is TypedStyle.Commentary -> style.copy(
                            selected = false
                        )

                        is TypedStyle.Mother -> style.copy(
                            selected = (selectStyleId == style.id)
                        )

                        is TypedStyle.CoolHeadedPhilosopher -> style.copy(
                            selected = (selectStyleId == style.id)
                        )

                        is TypedStyle.EmotionalPoet -> style.copy(
                            selected = (selectStyleId == style.id)
                        )

                        is TypedStyle.FriendlyNeighbor -> style.copy(
                            selected = (selectStyleId == style.id)
                        )

                        is TypedStyle.WarmCounselor -> style.copy(
                            selected = (selectStyleId == style.id)
                        )

                        is TypedStyle.WiseMentor -> style.copy(
                            selected = (selectStyleId == style.id)
                        )

                        is TypedStyle.LuckyHappy -> style.copy(
                            selected = (selectStyleId == style.id)
                        )
                    }
                }
            }.catch {}.flowOn(Dispatchers.IO).collectLatest { allStyles ->
                withContext(Dispatchers.Main) {
                    // Commentary styles are listed first, the rest keep their order
                    styleAdapter.submitList(
                        allStyles.filter {
                            // For example, [Mother, Commentary, WiseMentor] is submitted as
                            // [Commentary, Mother, WiseMentor].
                            it is TypedStyle.Commentary
                        } + allStyles.filter {
                            (it is TypedStyle.Commentary).not()
                        }
                    )
                }
            }
        }
    }

    private fun onClickItem(typedStyle: TypedStyle) {
        intent {
            // Logs the tapped style's id before branching, so Commentary and regular taps are both
            // recorded.
            EventLogger.sendEventLog("ai_click_ai_click_request_select_${typedStyle.id}")

            // A Commentary style is never saved as the selection; the user only sees a snackbar.
            if (typedStyle is TypedStyle.Commentary) {
                EventLogger.sendEventLog("ai_click_interpret_counselor")
                postSideEffect(SideEffect.ShowSnackbar)
            } else {
                // mapCatching turns an encoding exception into a failed Result, so navigation
                // happens only when both the save and the encoding succeed.
                systemRepository.setSelectedStyle(typedStyle.id).mapCatching {
                    Json.encodeToString(TypedStyle.serializer(), typedStyle)
                }.onSuccess { json ->
                    postSideEffect(SideEffect.NavigateToAnimateCounselor(json))
                }.onFailure {
                    // Rethrowing cancellation lets the intent's coroutine cancel normally, while
                    // other failures are dropped with no side effect.
                    if (it is CancellationException) throw it
                }
            }
        }
    }

    fun onClickClose() {
        intent {
            // Logs the close tap before asking the view to dismiss.
            EventLogger.sendEventLog("ai_click_ai_click_request_select_close")
            postSideEffect(SideEffect.Dismiss)
        }
    }

}

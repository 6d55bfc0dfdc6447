/*
 * Ties one DivTimer to a Timer and feeds the timer's progress into a Div2View. The Timer calls
 * back with a Long value, which is stored in the variable named by timerId. Ticks and the end also
 * run their matching action lists through divActionBinder. Each callback runs directly on the main
 * thread, or is posted to the main handler otherwise, and does nothing while divView is null.
 * Observers set up at construction copy the resolved time and end values into the Timer whenever
 * those expressions change.
 */
package lib.page.core

import com.yandex.div.core.view2.Div2View

class DivTimerController(private val divTimer: DivTimer,
        private val divActionBinder: DivActionBinder,
        private val timerContext: TimerContext,
        private val expressionResolver: ExpressionResolver) {

    private val timer: Timer = Timer(divTimer.timerName, ::updateTimerVariable, ::updateTimerVariable, ::onEnd, ::onTick,
            timerContext)

    var divView: Div2View? = null

    val timerId: String? = divTimer.timerId

    val onEndActions: List<DivAction>? = divTimer.onEndActions

    val onTickActions: List<DivAction>? = divTimer.onTickActions

    /**
     * Changed only by start and stop here; onEnd leaves it untouched, so it can stay true after
     * the timer has ended.
     */
    var started: Boolean = false

    fun start() {
        timer.start()
        started = true
    }

    fun stop() {
        timer.stop()
        started = false
    }

    private fun updateTimerVariable(value: Long) {
        // Without a timer id there is no variable to write, so the value is dropped.
        val timerId = timerId ?: return
        if (MainThread.isMainThread()) {
            divView?.setVariable(timerId, value.toString())
        } else {
            // setVariable is called on the main thread. Because the call is posted, divView is
            // read when the runnable runs, not when the value arrived.
            MainThread.handler.post {
                divView?.setVariable(timerId, value.toString())
            }
        }
    }

    private fun onEnd(value: Long) {
        updateTimerVariable(value)
        if (MainThread.isMainThread()) {
            divView?.let { divView ->
                divActionBinder.handleActions(divView, divView.expressionResolver, onEndActions, "timer")
            }
        } else {
            MainThread.handler.post {
                divView?.let { divView ->
                    divActionBinder.handleActions(divView, divView.expressionResolver, onEndActions, "timer")
                }
            }
        }
    }

    private fun onTick(value: Long) {
        updateTimerVariable(value)
        if (MainThread.isMainThread()) {
            divView?.let { divView ->
                divActionBinder.handleActions(divView, divView.expressionResolver, onTickActions, "timer")
            }
        } else {
            MainThread.handler.post {
                divView?.let { divView ->
                    divActionBinder.handleActions(divView, divView.expressionResolver, onTickActions, "timer")
                }
            }
        }
    }

    companion object {
        private fun syncTimerValues(controller: DivTimerController) {
            val startValue = controller.divTimer.timeValue.evaluate(controller.expressionResolver)
            val endValue = controller.divTimer.endValue?.evaluate(controller.expressionResolver)
            controller.timer.endValue = endValue
            // A zero time value is passed on as no value.
            controller.timer.timeValue = if (startValue != 0L) startValue else null
        }
    }

    init {
        divTimer.timeValue.observe(expressionResolver) {
            syncTimerValues(this)
        }
        divTimer.endValue?.observe(expressionResolver) {
            syncTimerValues(this)
        }
    }
}

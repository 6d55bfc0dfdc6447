/*
 * Tracks errors for a Div2View by tying an error collector to the root view and keeping the
 * binding subscribed to the collector for the current variable key. At construction, when enabled,
 * an Observer runs once with the current key and is added to the variables' observers, so each key
 * change moves the binding to that key's collector. When disabled, it closes and clears any
 * collector instead. setRootView stores the root and, when enabled, closes the old collector
 * before creating one for the new root.
 */
package lib.page.core

import android.view.ViewGroup

import com.yandex.div.core.view2.Div2View
import kotlin.Unit as UnitValue
import kotlin.jvm.internal.Lambda as LambdaBase

internal class DivErrorTracker(bindingContext: ErrorCollectors, divView: Div2View, enabled: Boolean, variables: KeyObservable) {
    private var rootView: ViewGroup? = null
    private val variableBinder: ErrorBinding
    private val variables: KeyObservable
    var errorCollector: com.yandex.div.core.view2.errors.c? = null
        private set(errorCollector) {
            field = errorCollector
        }
    private var enabled: Boolean

    init {
        variableBinder = ErrorBinding(bindingContext, divView)
        this.variables = variables
        this.enabled = enabled
        // Must run after the fields above are assigned, because it reads enabled, variables and
        // variableBinder.
        bindVariables()
    }

    fun setRootView(rootView: ViewGroup) {
        this.rootView = rootView
        if (!enabled) {
            return
        }
        val errorCollector = errorCollector
        errorCollector?.close()
        val collector = com.yandex.div.core.view2.errors.c(rootView, variableBinder)
        this.errorCollector = collector
    }

    private fun bindVariables() {
        if (enabled) {
            val callback = Observer()
            val variableSet = variables
            callback.invoke(variableSet.value)
            variableSet.observers.add(callback)
            val rootView = rootView
            if (rootView != null) {
                setRootView(rootView)
            }
        } else {
            errorCollector?.close()
            errorCollector = null
        }
    }

    private inner class Observer : LambdaBase<UnitValue>(1), OneArgCallback<BindingKey, UnitValue> {
        // Moves the binding's subscription to the collector for the given key.
        override fun invoke(key: BindingKey): UnitValue {
            val binding = variableBinder
            binding.subscription?.close()
            val collector = binding.registry.getOrCreate(key.tag, key.data)
            val observer = binding.observer
            collector.observers.add(observer)
            collector.refresh()
            // Feeds the observer the collector's current errors and warnings at once instead of
            // waiting for the next change.
            observer.invoke(collector.errors, collector.warnings)
            binding.subscription = CollectorSubscription(collector, observer)
            return UnitValue
        }
    }
}

package lib.page.core

import android.util.Log
import android.view.View
import com.yandex.div.core.view2.Div2View

/**
 * Runs DivKit actions. It handles DivKit's built-in div-action://set_variable?name=N&value=V,
 * which sets a card variable; other urls are logged and left alone.
 */
class DivActionBinder {
    /**
     * A null list does nothing and logs nothing.
     */
    fun handleActions(divView: Div2View, resolver: ExpressionResolver, actions: List<DivAction>?, reason: String) {
        actions?.forEach { action ->
            val url = action.url?.takeIf { it.scheme == "div-action" && it.host == "set_variable" }
            // A set_variable url without a name is logged instead of run.
            val name = url?.getQueryParameter("name")
            if (url != null && name != null) {
                divView.setVariable(name, url.getQueryParameter("value") ?: "")
            } else {
                Log.d(TAG, "$reason action ${action.logId} not handled: ${action.url}")
            }
        }
    }

    /**
     * Keeps only the DivAction entries and runs them with the context's view and resolver.
     */
    fun handleActions(context: BindContext, target: View, actions: List<*>, reason: String) =
        handleActions(context.divView, context.resolver, actions.filterIsInstance<DivAction>(), reason)

    private companion object {
        const val TAG = "DivActionBinder"
    }
}

/*
 * A dialog built in code, with an explanation text above an allow button. The button's action is
 * supplied through setOnClickAllowBtn.
 */
package lib.page.core.weather

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import lib.page.core.R

/** Explains why the weather screen asks for the location, with a button that asks for it. */
class DialogLocationPermission(context: Context) : Dialog(context) {
    private var onAllow: ((View) -> Unit)? = null

    /**
     * This can be set before or after show, since the click reads onAllow only when it happens.
     */
    fun setOnClickAllowBtn(listener: (View) -> Unit) {
        onAllow = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The padding is in raw pixels, not dp.
            setPadding(40, 30, 40, 30)
            addView(TextView(context).apply { setText(R.string.new_weather_permision) })
            addView(Button(context).apply {
                id = R.id.btn_allow
                setText(R.string.weather_allow)
                setOnClickListener {
                    // The dialog closes first, and it closes even when no listener was set.
                    dismiss()
                    onAllow?.invoke(it)
                }
            })
        }
        setContentView(content)
    }
}

/*
 * A dialog listing the 24 whole hours, 00:00 to 23:00, as radio buttons, with the stored delivery
 * time checked. Tapping one stores it in PrefStore, passes it to the listener and closes the
 * dialog. The theme colour, checkbox drawable and listener must be set before the dialog is first
 * shown, because onCreate reads them while building the views.
 */
package lib.page.core.weather

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import lib.page.core.PrefStore
import lib.page.core.R
import java.util.Locale

/** Picks the hour at which the weather is delivered each day, as "HH:mm". */
class DialogWeatherSettingCore(context: Context) : Dialog(context) {
    private var onTimeChanged: ((String) -> Unit)? = null
    /**
     * -1 stands for not set, so the title keeps its default colour and the choices keep their
     * default button.
     */
    private var themeColor = -1
    private var checkboxRes = -1

    fun setOnTimeChangedToWeather(listener: (String) -> Unit) {
        onTimeChanged = listener
    }

    /** The colour of the title. */
    fun setThemeColor(color: Int) {
        themeColor = color
    }

    /** The button drawable of the choices. */
    fun setCheckboxRes(res: Int) {
        checkboxRes = res
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to DEFAULT_WEATHER_TIME and then to 09:00. A stored value that is not a whole
        // hour, such as 09:30, leaves every choice unchecked.
        val current = PrefStore.getString(WEATHER_DELIVERY_INTERVAL_TIME, PrefStore.getString("DEFAULT_WEATHER_TIME", "09:00"))
        val title = TextView(context).apply {
            setText(R.string.weather_delivery_time)
            textSize = 18f
            setPadding(40, 30, 40, 10)
            if (themeColor != -1) setTextColor(themeColor)
        }
        val choices = RadioGroup(context).apply { setPadding(40, 0, 40, 30) }
        for (hour in 0..23) {
            // Locale.US keeps the digits ASCII so the text can match stored values. For example,
            // hour 7 gives 07:00.
            val time = String.format(Locale.US, "%02d:00", hour)
            choices.addView(RadioButton(context).apply {
                id = hour + 1
                text = time
                isChecked = time == current
                if (checkboxRes != -1) setButtonDrawable(checkboxRes)
                setOnClickListener {
                    PrefStore.putString(WEATHER_DELIVERY_INTERVAL_TIME, time)
                    onTimeChanged?.invoke(time)
                    dismiss()
                }
            })
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(ScrollView(context).apply { addView(choices) })
        }
        setContentView(content)
    }

    companion object {
        /** The delivery time, "HH:mm". */
        const val WEATHER_DELIVERY_INTERVAL_TIME = "WEATHER_DELIVERY_INTERVAL_TIME"

        /** When the next delivery arrives, in epoch milliseconds. */
        const val WEATHER_DELIVERY_ARRIVE_TIME = "WEATHER_DELIVERY_ARRIVE_TIME"
    }
}

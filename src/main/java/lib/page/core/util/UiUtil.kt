package lib.page.core.util

import android.content.res.Resources
import java.text.NumberFormat
import kotlin.math.roundToInt

/**
 * Uses the system's display density, not an activity's: 16 dp at density 2.75 gives 44 px.
 */
object UiUtil {
    /** dp to pixels on this screen, rounded. */
    @JvmStatic
    fun getPixel(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /** A count with the locale's thousands separators, as 1,234. */
    @JvmStatic
    fun getDecimal(count: Int): String = NumberFormat.getIntegerInstance().format(count)
}

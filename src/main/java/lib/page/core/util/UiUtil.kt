package lib.page.core.util

import android.content.res.Resources
import kotlin.math.roundToInt

object UiUtil {
    /** dp to pixels on this screen, rounded. */
    @JvmStatic
    fun getPixel(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}

/*
 * Fades a list of text views out whenever the watched view scrolls horizontally; scrolls that
 * change only scrollY leave them untouched.
 */
package net.melsara.main

import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView

class TextFadeScrollListener(
    val textViews: List<TextView>
) : View.OnScrollChangeListener {

    override fun onScrollChange(
        view: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        if (scrollX != oldScrollX) {
            // Each horizontal scroll event starts a new 200 ms alpha tween from 1 to 0, so the
            // views end visible but fully transparent.
            textViews.forEach {
                val animatorFadeout =
                    ObjectAnimator.ofFloat(it, View.ALPHA, 1f, 0f).setDuration(200)
                it.visibility = View.VISIBLE
                animatorFadeout.start()
            }
        }
    }
}

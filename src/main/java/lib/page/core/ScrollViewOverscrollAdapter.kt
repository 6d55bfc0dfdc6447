package lib.page.core

import android.widget.ScrollView

/** Tells an overscroll decor whether its ScrollView stands at its top or its bottom. */
class ScrollViewOverscrollAdapter(val view: ScrollView) {
    /**
     * -1 asks about scrolling up; false means the view is at its top.
     */
    fun isInAbsoluteStart(): Boolean = !view.canScrollVertically(-1)

    fun isInAbsoluteEnd(): Boolean = !view.canScrollVertically(1)
}

package lib.page.core

import lib.page.core.ui.slidetounlock.SlideLayout

/** Follows a slide of a SlideLayout's thumb: its start, its progress from 0 to 1, and its end. */
interface OnSlideListener {
    fun onSlideStart(view: SlideLayout)

    fun onSlide(view: SlideLayout, progress: Float)

    fun onSlideEnd(view: SlideLayout)
}

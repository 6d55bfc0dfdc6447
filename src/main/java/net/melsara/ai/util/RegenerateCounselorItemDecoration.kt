package net.melsara.ai.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the counselors of the list that asks another counselor, spacePx apart. */
class RegenerateCounselorItemDecoration(private val spacePx: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The first item gets no gap, so gaps fall only between items; a view no longer in the
        // adapter, at position -1, gets none.
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = spacePx
    }
}

package lib.page.core;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * A drawable resource whose drawable belongs to its source, so recycling frees nothing. The size
 * counts four bytes a pixel, at least one.
 */
public final class DrawableResourceHandle extends DrawableResource<Drawable> {

    public DrawableResourceHandle(Drawable drawable) {
        super(drawable);
    }

    @NonNull
    @Override
    public Class getResourceClass() {
        // Gives the drawable's runtime class, not Drawable itself.
        return drawable.getClass();
    }

    @Override
    public int getSize() {
        // A drawable with no intrinsic size reports -1, and max keeps the result at least 1. For
        // example, 100×50 px gives 20,000.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
    }
}

/*
 * Decoder that accepts any source and wraps a Drawable as a resource.
 */
package lib.page.core;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public final class DrawableDecoder implements ResourceDecoder {

    /**
     * Claims every source, so the cast in decode throws if the source is not a Drawable.
     */
    @Override
    public boolean handles(@NonNull Object source, @NonNull Options options) {
        return true;
    }

    @Nullable
    @Override
    public Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) {
        Drawable drawable = (Drawable) source;
        // A null drawable yields a null resource.
        return drawable != null ? new DrawableResourceHandle(drawable) : null;
    }
}

package lib.page.core;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DrawableDecoder implements SourceDecoder {

    @Override
    public boolean handles(@NonNull Object source, @NonNull DecodeOptions options) {
        // Claims every source, so any non-Drawable source fails with ClassCastException in decode.
        return true;
    }

    @Nullable
    @Override
    public ResourceHandle decode(@NonNull Object source, int width, int height, @NonNull DecodeOptions options) {
        Drawable drawable = (Drawable) source;
        // A null drawable yields null instead of throwing.
        return drawable != null ? new DrawableResourceHandle(drawable) : null;
    }
}

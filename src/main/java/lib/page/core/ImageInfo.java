package lib.page.core;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public final class ImageInfo {

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public ImageInfo(int width, int height, String text, String label) {
        this.width = width;
        this.height = height;
        this.label = label;
    }

    /**
     * The width of image.
     */
    public final int width;
    /**
     * The height of image.
     */
    public final int height;
    public final String label;
    /**
     * The bitmap of image.
     */
    @Nullable
    public Bitmap bitmap;
}

package lib.page.core;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * An interface for a pool that allows users to reuse {@link Bitmap} objects.
 */
public interface BitmapPool {

    /**
     * Returns the size of the given bitmap in bytes.
     */
    int getSize(Bitmap bitmap);

    /**
     * Adds the given {@link android.graphics.Bitmap} to the pool.
     *
     * @param bitmap The {@link android.graphics.Bitmap} to add.
     */
    void put(Bitmap bitmap);

    /**
     * Returns a {@link Bitmap} with the given width, height and config, or null if none is available.
     */
    @Nullable
    Bitmap get(int width, int height, Bitmap.Config config);

    /** Removes and returns a {@link android.graphics.Bitmap} from the pool (if any). */
    @Nullable
    Bitmap removeLast();

    /**
     * Text describing the given bitmap, for log output.
     */
    String logBitmap(Bitmap bitmap);

    /**
     * The same kind of description, built from dimensions and config without a bitmap.
     */
    String logBitmap(int width, int height, Bitmap.Config config);
}

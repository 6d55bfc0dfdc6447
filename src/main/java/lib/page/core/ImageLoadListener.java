/*
 * Glide listener that ImageLoader attaches to each recommendation image load. Only failures do
 * work, and neither callback consumes its event.
 */
package lib.page.core;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.taboola.android.listeners.TBLNativeListener;

import java.lang.ref.WeakReference;

/**
 * Logs a recommendation image that failed to load. Glide still shows what it has on the view.
 */
public final class ImageLoadListener implements RequestListener<Drawable> {
    private final String imagePath;

    public ImageLoadListener(String imagePath, WeakReference<TBLNativeListener> listener) {
        this.imagePath = imagePath;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Logged under tag ol4 with the path passed in and Glide's exception, which may be null.
        Logger.error("ol4", "Failed loading image " + imagePath, e);
        // Returning false leaves the failure to Glide, so the target's own error handling still
        // runs.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                   boolean isFirstResource) {
        return false;
    }
}

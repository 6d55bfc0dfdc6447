package lib.page.core;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a recommendation's image from its url into a view, through Glide.
 */
public final class ImageLoader {
    /** useCache: whether Glide's memory cache may serve and keep the image. */
    public void load(String url, ImageView view, boolean useCache, ImageLoadListener listener) {
        // into(view) replaces any load Glide still runs for this view, so the last call wins.
        Glide.with(view).load(url).skipMemoryCache(!useCache).listener(listener).into(view);
    }
}

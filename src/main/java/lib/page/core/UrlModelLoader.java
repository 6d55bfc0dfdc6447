/*
 * Adapts URL models to a loader that takes GlideUrl, so plain URLs reach the same InputStream
 * loading path. The Factory asks the multi factory for the GlideUrl loader and wraps it, and
 * buildLoadData wraps each URL and forwards width, height and options unchanged.
 */
package lib.page.core;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

public final class UrlModelLoader implements ModelLoader<URL, InputStream> {
    public final ModelLoader<GlideUrl, InputStream> loader;

    public UrlModelLoader(ModelLoader<GlideUrl, InputStream> loader) {
        this.loader = loader;
    }

    /**
     * A new GlideUrl is built per call; whatever the wrapped loader returns is passed back as is.
     */
    @Override
    public ModelLoader.LoadData buildLoadData(@NonNull URL url, int width, int height, @NonNull Options options) {
        GlideUrl glideUrl = new GlideUrl(url);
        return this.loader.buildLoadData(glideUrl, width, height, options);
    }

    /**
     * Accepts every URL without asking the wrapped loader.
     */
    @Override
    public boolean handles(@NonNull URL url) {
        return true;
    }

    /**
     * Factory for {@link UrlModelLoader}s.
     */
    public static class Factory implements ModelLoaderFactory<URL, InputStream> {
        @NonNull
        @Override
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UrlModelLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        /**
         * The factory holds nothing, so teardown has nothing to release.
         */
        @Override
        public void teardown() {
        }
    }
}

package lib.page.core;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public final class AssetUriLoader<Data> implements ModelLoader<Uri, Data> {
    public final AssetManager assetManager;
    /**
     * Set by the factory that built this loader; it decides whether the data arrives as an
     * InputStream or as an AssetFileDescriptor.
     */
    public final FetcherFactory<Data> fetcherFactory;

    public static final class FileDescriptorFactory implements ModelLoaderFactory<Uri, AssetFileDescriptor>, FetcherFactory<AssetFileDescriptor> {
        public final AssetManager assetManager;

        public FileDescriptorFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public DataFetcher<AssetFileDescriptor> buildFetcher(AssetManager assetManager, String path) {
            return new FileDescriptorAssetPathFetcher(assetManager, path);
        }

        @Override
        @NonNull
        public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            // Passing itself makes this factory the source of every fetcher the new loader
            // creates.
            return new AssetUriLoader(this.assetManager, this);
        }

        @Override
        public void teardown() {
        }
    }

    public interface FetcherFactory<Data> {
        DataFetcher<Data> buildFetcher(AssetManager assetManager, String path);
    }

    public static final class StreamFactory implements ModelLoaderFactory<Uri, InputStream>, FetcherFactory<InputStream> {
        public final AssetManager assetManager;

        public StreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public DataFetcher<InputStream> buildFetcher(AssetManager assetManager, String path) {
            return new StreamAssetPathFetcher(assetManager, path);
        }

        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new AssetUriLoader(this.assetManager, this);
        }

        @Override
        public void teardown() {
        }
    }

    public AssetUriLoader(AssetManager assetManager, FetcherFactory<Data> factory) {
        this.assetManager = assetManager;
        this.fetcherFactory = factory;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
        // strips the "file:///android_asset/" prefix
        return new ModelLoader.LoadData<>(new ObjectKey(uri), this.fetcherFactory.buildFetcher(this.assetManager, uri.toString().substring(22)));
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        // Requires the file scheme and a first path segment of android_asset; the non-empty check
        // keeps get(0) from throwing on a URI with no path.
        return ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }
}

/*
 * Lets an image loading pipeline load Android resource ids by turning each id into an
 * android.resource Uri and handing that Uri to a wrapped Uri loader. Three nested factories build
 * the loader around different wrapped loaders: one yields asset file descriptors, one yields input
 * streams, and one returns the Uri itself. An id that the Resources object cannot name yields no
 * load data instead of an exception.
 */
package lib.page.core;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UnitModelLoader;

import java.io.InputStream;

public final class ResourceUriLoader<Data> implements ModelLoader {
    public final Resources resources;
    public final ModelLoader<Uri, Data> uriLoader;

    public ResourceUriLoader(Resources resources, ModelLoader<Uri, Data> uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull Options options) {
        // The model is cast to Integer, so a non-Integer model throws ClassCastException even
        // though handles accepts every model.
        Uri resourceUri = getResourceUri((Integer) model);
        return resourceUri != null ? this.uriLoader.buildLoadData(resourceUri, width, height, options) : null;
    }

    @Override
    public boolean handles(@NonNull Object model) {
        return true;
    }

    private Uri getResourceUri(Integer resourceId) {
        try {
            return Uri.parse("android.resource://" + resources.getResourcePackageName(resourceId.intValue()) + '/' + resources.getResourceTypeName(resourceId.intValue()) + '/' + resources.getResourceEntryName(resourceId.intValue()));
        } catch (Resources.NotFoundException e) {
            // An unknown id is logged and mapped to null rather than thrown.
            if (Log.isLoggable("ResourceLoader", Log.WARN)) {
                // The message string is built only when the tag is loggable at WARN.
                Log.w("ResourceLoader", "Received invalid resource id: " + resourceId, e);
            }
            return null;
        }
    }

    public static final class ResourceAssetFactory implements ModelLoaderFactory<Integer, AssetFileDescriptor> {
        public final Resources resources;

        public ResourceAssetFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            // The wrapped loader is whatever the registry supplies for Uri to AssetFileDescriptor,
            // so the actual opening happens there.
            return new ResourceUriLoader(this.resources, multiFactory.build(Uri.class, AssetFileDescriptor.class));
        }

        /**
         * Nothing is held beyond the Resources reference, so there is nothing to release.
         */
        @Override
        public void teardown() {
        }
    }

    public static final class ResourceStreamFactory implements ModelLoaderFactory<Integer, InputStream> {
        public final Resources resources;

        public ResourceStreamFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        @NonNull
        public ModelLoader<Integer, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ResourceUriLoader(this.resources, multiFactory.build(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }

    public static final class ResourceUriFactory implements ModelLoaderFactory<Integer, Uri> {
        public final Resources resources;

        public ResourceUriFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        @NonNull
        public ModelLoader<Integer, Uri> build(MultiModelLoaderFactory multiFactory) {
            // UnitModelLoader hands back the built Uri itself as the data, so this factory yields
            // the resource Uri without opening anything.
            return new ResourceUriLoader(this.resources, UnitModelLoader.getInstance());
        }

        @Override
        public void teardown() {
        }
    }
}

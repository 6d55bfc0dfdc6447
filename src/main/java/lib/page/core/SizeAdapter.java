package lib.page.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SizeAdapter extends BoundedCache implements ResourceCache {

    public ResourceCache.RemovalListener listener;

    public SizeAdapter(long size) {
        super(size);
    }

    @Override
    public int getSize(@Nullable Object item) {
        ResourceHandle resource = (ResourceHandle) item;
        // A null item still counts as size 1 against the cache limit.
        return resource == null ? 1 : resource.getSize();
    }

    @Override
    public void notifyRemoved(@NonNull Object key, @Nullable Object oldValue) {
        ResourceHandle removed = (ResourceHandle) oldValue;
        // Nothing is recycled without a listener. When one is set, it must be a ResourceEngine.
        if (listener != null && removed != null) {
            ((ResourceEngine) listener).recycler.recycle(removed, true);
        }
    }
}

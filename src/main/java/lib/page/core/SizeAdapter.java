/*
 * LRU cache of resources weighed by each resource's reported size, handing evicted entries to a
 * recycler.
 */
package lib.page.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.LruCache;

public final class SizeAdapter extends LruCache implements ResourceCache {

    public ResourceCache.RemovalListener listener;

    public SizeAdapter(long size) {
        super(size);
    }

    /**
     * A null entry weighs 1, so it still counts against the capacity.
     */
    @Override
    public int getSize(@Nullable Object item) {
        Resource resource = (Resource) item;
        return resource == null ? 1 : resource.getSize();
    }

    /**
     * The listener must be a ResourceEngine; with no listener set, an evicted resource is dropped
     * without recycling.
     */
    @Override
    public void onItemEvicted(@NonNull Object key, @Nullable Object oldValue) {
        Resource removed = (Resource) oldValue;
        if (listener != null && removed != null) {
            ((ResourceEngine) listener).recycler.recycle(removed, true);
        }
    }
}

package lib.page.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.util.HashMap;

/**
 * Creates and caches request managers, one per {@link Lifecycle}.
 */
public final class RequestManagerStore {
    @NonNull
    public final ManagerRetriever.Factory factory;
    public final HashMap requestManagers = new HashMap<>();

    public RequestManagerStore(@NonNull final ManagerRetriever.Factory factory) {
        this.factory = factory;
    }

    /**
     * Returns the cached manager for this lifecycle, or builds, caches and optionally starts a new
     * one. The map is a plain HashMap without locking.
     */
    public final ImageRequestManager getRequestManager(final Context context, final com.bumptech.glide.Glide glide, final Lifecycle lifecycle, final FragmentManager fragmentManager, final boolean b) {
        ImageUtils.assertMainThread();
        ImageUtils.assertMainThread();
        final ImageRequestManager existing = (ImageRequestManager) this.requestManagers.get(lifecycle);
        // A cached manager is returned as is; b has no effect on it.
        if (existing != null) {
            return existing;
        }
        final LifecycleAdapter lifecycleAdapter = new LifecycleAdapter(lifecycle);
        ((ManagerRetriever.DefaultFactory)this.factory).getClass();
        final ImageRequestManager requestManager = new ImageRequestManager(glide, lifecycleAdapter, new FragmentRequestTracker(fragmentManager), context);
        // Cached before the listener is added, so any later call for this lifecycle gets this same
        // instance.
        this.requestManagers.put(lifecycle, requestManager);
        lifecycleAdapter.addListener(new LifecycleEventListener() {
            @Override
            public final void onDestroy() {
                // Dropping the entry on destroy releases the manager, and a later call for this
                // lifecycle builds a new one.
                requestManagers.remove(lifecycle);
            }

            @Override
            public final void onStart() {
            }

            @Override
            public final void onStop() {
            }
        });
        if (b) {
            requestManager.onStart();
        }
        return requestManager;
    }

    public final class FragmentRequestTracker implements ManagerTreeNode {
        public FragmentRequestTracker(final FragmentManager fragmentManager) {
        }
    }
}

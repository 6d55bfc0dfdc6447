/*
 * Keeps at most one RequestManager per Lifecycle, building it through the injected factory on
 * first request and reusing it afterwards. A listener attached at creation removes the entry when
 * the lifecycle adapter reports onDestroy. Each manager gets a FragmentRequestTracker over the
 * given FragmentManager, which walks that fragment tree and looks child fragments up in this same
 * map. A child therefore counts as a descendant only after its own manager has been requested
 * here.
 */
package lib.page.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.util.Util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Creates and caches request managers, one per {@link Lifecycle}.
 */
public final class RequestManagerStore {
    @NonNull
    public final RequestManagerRetriever.RequestManagerFactory factory;
    /**
     * Keyed by Lifecycle; the map uses raw types, so each get is cast back to RequestManager.
     */
    public final HashMap requestManagers = new HashMap<>();

    public RequestManagerStore(@NonNull final RequestManagerRetriever.RequestManagerFactory factory) {
        this.factory = factory;
    }

    public final RequestManager getRequestManager(final Context context, final com.bumptech.glide.Glide glide, final Lifecycle lifecycle, final FragmentManager fragmentManager, final boolean isParentVisible) {
        // The map is unsynchronized, so reads and writes are kept on the main thread; a call from
        // another thread fails here.
        Util.assertMainThread();
        Util.assertMainThread();
        final RequestManager existing = (RequestManager) this.requestManagers.get(lifecycle);
        // A cached manager is returned as is; isParentVisible has no effect on it.
        if (existing != null) {
            return existing;
        }
        final LifecycleAdapter lifecycleAdapter = new LifecycleAdapter(lifecycle);
        final RequestManager requestManager = this.factory.build(glide, lifecycleAdapter, new FragmentRequestTracker(fragmentManager), context);
        // The manager is cached before the listener is attached and before any onStart, so a
        // repeat call for the same lifecycle gets this instance.
        this.requestManagers.put(lifecycle, requestManager);
        lifecycleAdapter.addListener(new LifecycleListener() {
            @Override
            public final void onDestroy() {
                requestManagers.remove(lifecycle);
            }

            @Override
            public final void onStart() {
            }

            @Override
            public final void onStop() {
            }
        });
        // Only a visible parent starts the manager now; otherwise it is returned without onStart.
        if (isParentVisible) {
            requestManager.onStart();
        }
        return requestManager;
    }

    public final class FragmentRequestTracker implements RequestManagerTreeNode {
        public final FragmentManager fragmentManager;

        public FragmentRequestTracker(final FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        /**
         * The managers kept here for the fragments below this node, at any depth.
         */
        @NonNull
        @Override
        public final Set<RequestManager> getDescendants() {
            final Set<RequestManager> descendants = new HashSet<>();
            collect(this.fragmentManager, descendants);
            return descendants;
        }

        private void collect(final FragmentManager manager, final Set<RequestManager> descendants) {
            // Depth first: a fragment's children are collected before the fragment itself is
            // looked up. A fragment with no cached manager adds nothing, but its children are
            // still searched.
            for (final Fragment child : manager.getFragments()) {
                collect(child.getChildFragmentManager(), descendants);
                final RequestManager childManager = (RequestManager) requestManagers.get(child.getLifecycle());
                if (childManager != null) {
                    descendants.add(childManager);
                }
            }
        }
    }
}

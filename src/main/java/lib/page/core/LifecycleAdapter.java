/*
 * Bridges an AndroidX Lifecycle to Glide's. Events reach a set of Glide listeners, and each new
 * listener first hears the current state.
 */
package lib.page.core;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

import java.util.HashSet;
import java.util.Set;

/**
 * Glide's lifecycle over an AndroidX one: listeners hear start, stop and destroy as the owner
 * passes them, and a listener added later first hears the state the owner is in.
 */
public final class LifecycleAdapter implements com.bumptech.glide.manager.Lifecycle, DefaultLifecycleObserver {
    public final Set<LifecycleListener> listeners = new HashSet<>();
    public final Lifecycle lifecycle;

    public LifecycleAdapter(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        // AndroidX catches a new observer up to the current state, so building this on a started
        // lifecycle dispatches onStart to the still empty set.
        lifecycle.addObserver(this);
    }

    @Override
    public void addListener(@NonNull LifecycleListener listener) {
        listeners.add(listener);
        Lifecycle.State state = lifecycle.getCurrentState();
        // Replay rule: DESTROYED gives onDestroy, STARTED or RESUMED gives onStart, and
        // INITIALIZED or CREATED gives onStop. A listener the set already holds still gets the
        // replay.
        if (state == Lifecycle.State.DESTROYED) {
            listener.onDestroy();
        } else if (state.isAtLeast(Lifecycle.State.STARTED)) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public void removeListener(@NonNull LifecycleListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // Iterating a snapshot lets a listener remove itself during dispatch without a
        // ConcurrentModificationException.
        for (LifecycleListener listener : Util.getSnapshot(listeners)) {
            listener.onStart();
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        for (LifecycleListener listener : Util.getSnapshot(listeners)) {
            listener.onStop();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        for (LifecycleListener listener : Util.getSnapshot(listeners)) {
            listener.onDestroy();
        }
        // After destroy the observer is removed but the listeners stay in the set. A later
        // addListener hears onDestroy straight away.
        owner.getLifecycle().removeObserver(this);
    }
}

/*
 * Holds a started flag, an untyped listener set and an untyped map, plus a one-method onDone
 * interface, and has no behaviour of its own.
 */
package lib.page.core;

import androidx.collection.ArraySet;

import java.util.HashMap;

public final class ListenerRegistry {
    public boolean started = false;
    public final ArraySet listeners = new ArraySet<>();
    public final HashMap entries = new HashMap<>();

    public interface LifecycleListener {
        void onDone();
    }
}

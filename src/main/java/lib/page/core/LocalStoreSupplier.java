/*
 * Defers one of two LocalStore calls until get(): kind 0 passes an ImmutableSortedMap and a
 * TargetData to LocalStore.h, any other kind passes a RemoteEvent and a SnapshotVersion to
 * LocalStore.p, and the helper's result is returned unchanged.
 */
package lib.page.core;

import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.local.TargetData;
import com.google.firebase.firestore.model.SnapshotVersion;
import com.google.firebase.firestore.remote.RemoteEvent;
import com.google.firebase.firestore.util.Supplier;

public final class LocalStoreSupplier implements Supplier {

    // Selects which local store operation this supplier runs.
    public final int kind;
    public final LocalStore localStore;
    public final Object first;
    public final Object second;

    /**
     * Kind is the last constructor parameter, so callers supply the store and both operands before
     * it.
     */
    public LocalStoreSupplier(LocalStore localStore, Object first, Object second, int kind) {
        this.kind = kind;
        this.localStore = localStore;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        Object second = this.second;
        Object first = this.first;
        LocalStore localStore = this.localStore;
        switch (this.kind) {
            case 0:
                return LocalStore.h(localStore, (ImmutableSortedMap) first, (TargetData) second);
            // Any kind other than 0 reaches this branch.
            default:
                return LocalStore.p(localStore, (RemoteEvent) first, (SnapshotVersion) second);
        }
    }
}

/*
 * Runs a forced shutdown of one channel through its ChannelHandle. It touches the handle's state,
 * then the outer manager's queued calls, then the stream registry, and last the transport. Every
 * step uses the same FORCED_SHUTDOWN_STATUS.
 */
package lib.page.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import io.grpc.Status;
import io.grpc.internal.ClientStream;

// Forces the channel down: clears the initial state, cancels queued calls and open streams.
public final class ChannelShutdownTask implements Runnable {
    public final ChannelManager.ChannelHandle holder;

    public ChannelShutdownTask(ChannelManager.ChannelHandle handle) {
        this.holder = handle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ChannelManager.ChannelHandle handle = this.holder;
        // Only the untouched initial state is cleared to null; any other state is left as it is.
        if (handle.stateRef.get() == ChannelManager.INITIAL_STATE) {
            handle.stateRef.set(null);
        }
        Collection collection = handle.outer.pendingCalls;
        // A null pendingCalls collection is skipped. Each queued call gets the same message and a
        // null cause.
        if (collection != null) {
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                ((ChannelManager.ChannelHandle.QueuedCall) it.next()).cancel("Channel is forcefully shutdown", null);
            }
        }
        ChannelManager.StreamRegistry registry = handle.outer.streamRegistry;
        Status status = ChannelManager.FORCED_SHUTDOWN_STATUS;
        registry.markShutdown(status);
        ArrayList arrayList;
        // The streams are copied under the registry lock, so the cancels below run outside the
        // lock on a snapshot, not on the shared collection.
        synchronized (registry.lock) {
            arrayList = new ArrayList(registry.streams);
        }
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            ((ClientStream) it2.next()).cancel(status);
        }
        // The transport is shut down only after every stream in the snapshot has been cancelled.
        registry.outer.transport.shutdownNow(status);
    }
}

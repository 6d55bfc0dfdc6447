package lib.page.core;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import io.grpc.Status;
import io.grpc.internal.ClientStream;
import io.grpc.internal.ManagedClientTransport;

/**
 * A channel's state as its shutdown and termination tasks see it: the calls queued in it, the
 * retriable streams still open, the transport under them, and its subchannels.
 */
public class ChannelManager {
    /** The state a channel handle starts in, before anything else is set. */
    public static final Object INITIAL_STATE = new Object();
    public static final Status FORCED_SHUTDOWN_STATUS =
            Status.UNAVAILABLE.withDescription("Channel shutdownNow invoked");

    /** Null until a call is queued. */
    public Collection<ChannelHandle.QueuedCall> pendingCalls;
    public final StreamRegistry streamRegistry = new StreamRegistry(this);
    public final ManagedClientTransport transport;
    public final Set<ManagedSubchannel> subchannels = new HashSet<>();
    public final ChannelRegistry channelz;
    public boolean shutdown;
    public boolean terminated;

    public ChannelManager(ManagedClientTransport transport, ChannelRegistry channelz) {
        this.transport = transport;
        this.channelz = channelz;
    }

    /** A shut-down channel terminates once its last subchannel is gone, and only once. */
    public static void maybeTerminate(ChannelManager channel) {
        // Both conditions are needed: a shut-down channel with live subchannels, or an empty one
        // still running, must not terminate.
        if (!channel.terminated && channel.shutdown && channel.subchannels.isEmpty()) {
            channel.terminated = true;
        }
    }

    public static class ChannelHandle {
        public final ChannelManager outer;
        /**
         * Starts at INITIAL_STATE, never null, so a compare-and-set from the start state can match
         * it by identity.
         */
        public final AtomicReference<Object> stateRef = new AtomicReference<>(INITIAL_STATE);

        public ChannelHandle(ChannelManager outer) {
            this.outer = outer;
        }

        /** A call waiting in the channel. */
        public interface QueuedCall {
            void cancel(String message, Throwable cause);
        }
    }

    /** The retriable streams not yet committed to a transport. */
    public static class StreamRegistry {
        public final ChannelManager outer;
        public final Object lock = new Object();
        /**
         * Read under lock in markShutdown together with shutdownStatus, so recording the reason
         * and checking for streams are one step.
         */
        public final Collection<ClientStream> streams = new HashSet<>();
        public Status shutdownStatus;

        public StreamRegistry(ChannelManager outer) {
            this.outer = outer;
        }

        /**
         * Records the first shutdown reason only. With no stream open, the transport is shut down
         * gracefully at once.
         */
        public void markShutdown(Status reason) {
            boolean noStreams;
            synchronized (lock) {
                if (shutdownStatus != null) {
                    return;
                }
                shutdownStatus = reason;
                noStreams = streams.isEmpty();
            }
            // The transport call is made after the lock is let go, so the lock is not held while
            // the transport shuts down.
            if (noStreams) {
                outer.transport.shutdown(reason);
            }
        }
    }

    /** The channel's side of one subchannel. */
    public static class SubchannelHandle {
        public final ChannelManager this$0;

        public SubchannelHandle(ChannelManager channel) {
            this.this$0 = channel;
        }
    }
}

package lib.page.core;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

/**
 * A transport that doesn't really transport. Streams created from it are
 * backed by the given status.
 */
public final class FailingTransport implements Lifecycle2 {
    @VisibleForTesting
    public final ViewEvent status;
    public final StreamListener.Progress listener;

    public FailingTransport(ViewEvent status, StreamListener.Progress listener) {
        // An OK status is rejected. This status is what every new stream is built with.
        Preconditions.checkArgument(!status.isOk(), "error must not be OK");
        this.status = status;
        this.listener = listener;
    }

    @Override
    public LogId getLogId() {
        // This transport has no log id, so callers must not ask for one.
        throw new UnsupportedOperationException("Not a real transport");
    }

    @Override
    public ClientStream newStream(
            MethodDescriptor<?, ?> method,
            Metadata headers,
            CallOptions callOptions,
            StreamTracer[] tracers) {
        // Each call makes a new stream with the same status, listener and tracers. The method,
        // headers and options are ignored.
        return new FailingStream(status, listener, tracers);
    }
}

package lib.page.core;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

import io.grpc.CallOptions;
import io.grpc.ClientStreamTracer;
import io.grpc.InternalLogId;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Status;
import io.grpc.internal.ClientStream;
import io.grpc.internal.ClientStreamListener;
import io.grpc.internal.FailingClientStream;

/**
 * A transport that doesn't really transport. Streams created from it are
 * backed by the given status.
 */
public final class FailingTransport implements ClientTransport {
    @VisibleForTesting
    public final Status status;
    public final ClientStreamListener.RpcProgress rpcProgress;

    public FailingTransport(Status status, ClientStreamListener.RpcProgress rpcProgress) {
        // An OK status is rejected. This status is what every new stream is built with.
        Preconditions.checkArgument(!status.isOk(), "error must not be OK");
        this.status = status;
        this.rpcProgress = rpcProgress;
    }

    @Override
    public InternalLogId getLogId() {
        // This transport has no log id, so callers must not ask for one.
        throw new UnsupportedOperationException("Not a real transport");
    }

    @Override
    public ClientStream newStream(
            MethodDescriptor<?, ?> method,
            Metadata headers,
            CallOptions callOptions,
            ClientStreamTracer[] tracers) {
        // Each call makes a new stream with the same status, rpc progress and tracers. The method,
        // headers and options are ignored.
        return new FailingClientStream(status, rpcProgress, tracers);
    }
}

package lib.page.core;

import io.grpc.CallOptions;
import io.grpc.ClientStreamTracer;
import io.grpc.InternalLogId;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.internal.ClientStream;

/**
 * A client transport: it has a log id and makes a stream for each call.
 */
public interface ClientTransport {
    /**
     * The id the transport's log lines carry.
     */
    InternalLogId getLogId();

    /**
     * One new stream per call; the tracers passed here observe that stream.
     */
    ClientStream newStream(
            MethodDescriptor<?, ?> method,
            Metadata headers,
            CallOptions callOptions,
            ClientStreamTracer[] tracers);
}

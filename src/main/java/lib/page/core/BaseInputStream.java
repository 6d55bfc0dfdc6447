/*
 * Base for gRPC ReadableBuffer implementations. close and mark do nothing, and reset throws by
 * default. markSupported is true only for subclasses of ReadBuffers.MarkableBuffer.
 */
package lib.page.core;

import io.grpc.internal.ReadableBuffer;

public abstract class BaseInputStream implements ReadableBuffer {
    @Override
    public void close() {
    }

    public final void ensureRemaining(int length) {
        // Fails when too few bytes remain. For example, 3 readable bytes with length 4 throws,
        // with no message.
        if (readableBytes() < length) {
            throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public boolean markSupported() {
        return this instanceof ReadBuffers.MarkableBuffer;
    }

    @Override // io.grpc.internal.ReadableBuffer
    public void mark() {
    }

    @Override
    public void reset() {
        throw new UnsupportedOperationException();
    }
}

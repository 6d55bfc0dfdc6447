package lib.page.core;

import io.grpc.internal.ReadableBuffer;

/**
 * Holds only the MarkableBuffer marker; it has no members of its own.
 */
public final class ReadBuffers {
    /**
     * A buffer that supports mark and reset; {@link BaseInputStream} reports mark support for it.
     */
    public interface MarkableBuffer extends ReadableBuffer {
    }
}

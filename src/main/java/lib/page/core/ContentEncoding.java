/*
 * Joins a gRPC Compressor and Decompressor in one type, with two implementations. Gzip wraps
 * streams in java.util.zip gzip streams, and identity hands them back unchanged.
 */
package lib.page.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import io.grpc.Compressor;
import io.grpc.Decompressor;

public interface ContentEncoding extends Compressor, Decompressor {

    final class Gzip implements ContentEncoding {
        @Override
        public OutputStream compress(OutputStream out) throws IOException {
            // Output is complete only once the returned stream is finished or closed. Closing it
            // also closes out.
            return new GZIPOutputStream(out);
        }

        @Override
        public String getMessageEncoding() {
            return "gzip";
        }

        @Override
        public InputStream decompress(InputStream in) throws IOException {
            // The GZIPInputStream constructor reads the gzip header at once, so it can throw
            // IOException before the caller reads any data.
            return new GZIPInputStream(in);
        }
    }

    final class Identity implements ContentEncoding {
        /**
         * Shared instance; the class holds no state, so one copy serves everyone.
         */
        public static final Identity IDENTITY = new Identity();

        @Override
        public OutputStream compress(OutputStream out) {
            return out;
        }

        @Override
        public String getMessageEncoding() {
            return "identity";
        }

        @Override
        public InputStream decompress(InputStream in) {
            return in;
        }
    }
}

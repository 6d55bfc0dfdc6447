package lib.page.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public interface ContentEncoding extends StreamCompressor, StreamDecompressor {

    /**
     * GZIPInputStream reads the gzip header in its constructor, so decompress can throw
     * IOException before returning. The compressed stream must be closed or finished to write the
     * gzip trailer.
     */
    final class Gzip implements ContentEncoding {
        @Override
        public OutputStream compress(MessageWriter.ChainOutputStream out) throws IOException {
            return new GZIPOutputStream(out);
        }

        @Override
        public String getEncodingName() {
            // Matches the standard HTTP content-coding token for gzip.
            return "gzip";
        }

        @Override
        public InputStream decompress(ReadBuffers.BufferInputStream in) throws IOException {
            return new GZIPInputStream(in);
        }
    }

    /**
     * Passes both streams through unchanged. IDENTITY is a shared instance, and the class holds no
     * state.
     */
    final class Identity implements ContentEncoding {
        public static final Identity IDENTITY = new Identity();

        @Override
        public OutputStream compress(MessageWriter.ChainOutputStream out) {
            return out;
        }

        @Override
        public String getEncodingName() {
            return "identity";
        }

        @Override
        public InputStream decompress(ReadBuffers.BufferInputStream in) {
            return in;
        }
    }
}

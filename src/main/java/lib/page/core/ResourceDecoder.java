package lib.page.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {

    boolean handles(@NonNull T source, @NonNull LoadOptions options) throws IOException;

    /**
     * Null means no resource was produced for this source.
     */
    @Nullable
    DecodedResource<Z> decode(@NonNull T source, int width, int height, @NonNull LoadOptions options)
            throws IOException;
}

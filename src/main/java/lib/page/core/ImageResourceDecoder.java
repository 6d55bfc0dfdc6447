package lib.page.core;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.RequiresApi;

import java.nio.ByteBuffer;

@RequiresApi(api = 21)
public final class ImageResourceDecoder implements ResourceDecoder {
    public final int kind;
    public final DecodeEngine decoder;

    public ImageResourceDecoder(DecodeEngine decoder, int i) {
        this.kind = i;
        this.decoder = decoder;
    }

    @Override
    public final boolean handles(Object obj, DecodeOptions options) {
        switch (this.kind) {
            case 0:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
                String manufacturer = Build.MANUFACTURER;
                // On Huawei and Honor devices only descriptors up to 512 MB are handled
                if ((!"HUAWEI".equalsIgnoreCase(manufacturer) && !"HONOR".equalsIgnoreCase(manufacturer))
                        || parcelFileDescriptor.getStatSize() <= 536870912L) {
                    // Under the Robolectric fingerprint, descriptor input is never handled,
                    // whatever its size.
                    return !"robolectric".equals(Build.FINGERPRINT);
                }
                return false;
            default:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                // Buffers are always accepted, with no size or content check.
                return true;
        }
    }

    @Override
    public final DecodedResource decode(Object obj, int i, int i2, DecodeOptions options) {
        try {
            switch (this.kind) {
                case 0:
                    ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
                    DecodeEngine decodeEngine = this.decoder;
                    return decodeEngine.decodeWith(new ImageReaders.FileDescriptorReader(parcelFileDescriptor, decodeEngine.parsers, decodeEngine.pool), i, i2, options, DecodeEngine.DEFAULT_OPTIONS);
                default:
                    ByteBuffer byteBuffer = (ByteBuffer) obj;
                    DecodeEngine decodeEngine2 = this.decoder;
                    return decodeEngine2.decodeWith(new ImageReaders.ByteBufferReader(decodeEngine2.pool, byteBuffer, decodeEngine2.parsers), i, i2, options, DecodeEngine.DEFAULT_OPTIONS);
            }
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves this method unwrapped. The throw
            // keyword only ends the method for Java, since rethrowUnchecked never returns.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

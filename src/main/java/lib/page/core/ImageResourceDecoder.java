/*
 * Glide decoder adapter over a Downsampler whose kind picks the source type. Kind 0 takes a
 * ParcelFileDescriptor and any other kind takes a ByteBuffer. handles decides whether the source
 * is accepted, and decode passes it with the target size and options to the matching Downsampler
 * overload. Any throwable from decoding, checked ones included, reaches the caller unchanged.
 */
package lib.page.core;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import java.nio.ByteBuffer;

@RequiresApi(api = 21)
public final class ImageResourceDecoder implements ResourceDecoder {
    public final int kind;
    public final Downsampler decoder;

    public ImageResourceDecoder(Downsampler decoder, int kind) {
        this.kind = kind;
        this.decoder = decoder;
    }

    /**
     * The source must be of the type the kind expects, or the cast throws ClassCastException.
     */
    @Override
    public final boolean handles(Object source, Options options) {
        switch (this.kind) {
            case 0:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) source;
                String manufacturer = Build.MANUFACTURER;
                // On Huawei and Honor devices only descriptors up to 512 MB are handled
                if ((!"HUAWEI".equalsIgnoreCase(manufacturer) && !"HONOR".equalsIgnoreCase(manufacturer))
                        || parcelFileDescriptor.getStatSize() <= 536870912L) {
                    // Otherwise-acceptable descriptors are still refused when the build
                    // fingerprint is "robolectric". Example: a 600 MB file is refused on a Huawei
                    // device but accepted on another maker's device.
                    return !"robolectric".equals(Build.FINGERPRINT);
                }
                // Reached only for a Huawei or Honor descriptor over the size limit.
                return false;
            default:
                ByteBuffer byteBuffer = (ByteBuffer) source;
                // Byte buffers are accepted with no checks.
                return true;
        }
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) {
        try {
            switch (this.kind) {
                case 0:
                    ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) source;
                    return this.decoder.decode(parcelFileDescriptor, width, height, options);
                default:
                    ByteBuffer byteBuffer = (ByteBuffer) source;
                    return this.decoder.decode(byteBuffer, width, height, options);
            }
        } catch (Throwable thrown) {
            // The throwable is rethrown as is, so an IOException from the Downsampler reaches
            // Glide even though decode declares none.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Erased generics make this cast unchecked at run time, so the original object is thrown;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

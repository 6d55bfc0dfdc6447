/*
 * Lets Glide rewind ParcelFileDescriptor input. The nested Factory wraps each descriptor it is
 * given, and rewindAndGet seeks that descriptor back to offset 0 so it can be read again from the
 * start. The descriptor is kept in a Holder, and the same object is returned after the seek.
 */
package lib.page.core;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;

public final class ParcelFileDescriptorFetcher implements DataRewinder<ParcelFileDescriptor> {
    public final Holder holder;

    @RequiresApi(21)
    public static final class Factory implements DataRewinder.Factory {
        @Override
        @NonNull
        public final DataRewinder build(@NonNull Object data) {
            // The cast relies on data being of the class that getDataClass reports.
            ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) data;
            return new ParcelFileDescriptorFetcher(parcelFileDescriptor);
        }

        @Override
        @NonNull
        public final Class<ParcelFileDescriptor> getDataClass() {
            return ParcelFileDescriptor.class;
        }
    }

    @RequiresApi(21)
    public static final class Holder {
        public final ParcelFileDescriptor descriptor;

        public Holder(ParcelFileDescriptor parcelFileDescriptor) {
            this.descriptor = parcelFileDescriptor;
        }
    }

    @RequiresApi(21)
    public ParcelFileDescriptorFetcher(ParcelFileDescriptor parcelFileDescriptor) {
        this.holder = new Holder(parcelFileDescriptor);
    }

    @Override
    @NonNull
    @RequiresApi(21)
    public final ParcelFileDescriptor rewindAndGet() throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = this.holder.descriptor;
        try {
            // SEEK_SET with offset 0 moves the descriptor's file offset to the start; an errno
            // failure, as on a descriptor that cannot seek, becomes an IOException.
            Os.lseek(parcelFileDescriptor.getFileDescriptor(), 0L, OsConstants.SEEK_SET);
            return parcelFileDescriptor;
        } catch (ErrnoException e) {
            throw new IOException(e);
        }
    }

    /**
     * Nothing is released here, and the descriptor is left open.
     */
    @Override
    public final void cleanup() {
    }
}

/*
 * Holds Glide encoders tagged with a data class. Lookup returns the first encoder whose class is
 * the requested class or a supertype of it.
 */
package lib.page.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;

public final class EncoderRegistry {
    /**
     * Raw list of Entry. Lookup follows insertion order, so an earlier broad entry such as Object
     * wins over a later exact one.
     */
    public final ArrayList entries = new ArrayList();

    public static final class Entry<T> {

        public final Encoder<T> encoder;
        public final Class<T> dataClass;

        public Entry(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }

    @Nullable
    public final synchronized <T> Encoder<T> getEncoder(@NonNull Class<T> cls) {
        try {
            int size = this.entries.size();
            for (int i = 0; i < size; i++) {
                Entry entry = (Entry) this.entries.get(i);
                // Matches supertypes. An entry for Number answers a request for Integer.
                if (entry.dataClass.isAssignableFrom(cls)) {
                    return entry.encoder;
                }
            }
            // Returned when nothing matches, including when the list is empty.
            return null;
        } catch (Throwable th) {
            throw th;
        }
    }
}

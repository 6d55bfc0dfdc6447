package lib.page.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class EncoderRegistry {
    public final ArrayList entries = new ArrayList();

    public static final class Entry<T> {

        public final DataEncoder<T> encoder;
        public final Class<T> dataClass;

        public Entry(@NonNull Class<T> dataClass, @NonNull DataEncoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }

    @Nullable
    public final synchronized <T> DataEncoder<T> getEncoder(@NonNull Class<T> cls) {
        try {
            int size = this.entries.size();
            for (int i = 0; i < size; i++) {
                Entry entry = (Entry) this.entries.get(i);
                if (entry.dataClass.isAssignableFrom(cls)) {
                    return entry.encoder;
                }
            }
            return null;
        } catch (Throwable th) {
            throw th;
        }
    }
}

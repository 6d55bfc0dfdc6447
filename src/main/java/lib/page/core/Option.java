package lib.page.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

/**
 * An option identified by a key, with a default value and an updater for cache key digests.
 *
 * @param <T> The type of the data the {@link Option} will update a cache key's digest with.
 */
public final class Option<T> {
    /**
     * Shared updater that leaves the digest untouched. Options made by of() use it, so their
     * values add nothing to a cache key.
     */
    public static final CacheKeyUpdater<Object> NO_OP_UPDATER = new CacheKeyUpdater<Object>() {
        @Override
        public void update(@NonNull byte[] keyBytes, @NonNull Object value,
                           @NonNull MessageDigest messageDigest) {
            // Do nothing.
        }
    };

    public final T defaultValue;
    public final String key;
    public final CacheKeyUpdater<T> updater;


    /**
     * volatile, so an array written by one thread is seen by readers on other threads without
     * locking.
     */
    public volatile byte[] cachedKeyBytes;


    public Option(@NonNull String key, @Nullable T defaultValue, @NonNull CacheKeyUpdater<T> updater) {
        // isEmpty is true for both null and "", so both are rejected. The updater is not checked.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.defaultValue = defaultValue;
        this.updater = updater;
    }

    /**
     * Returns a new {@link Option} for the given key with the given default value
     * that does nothing on update.
     *
     * <p> Equality between {@link Option}s is based on the key.
     *
     * @param defaultValue The default value of the option.
     * @param key          A non-empty id that identifies this option.
     */
    @NonNull
    public static Option of(@NonNull Object defaultValue, @NonNull String key) {
        // The argument order is (defaultValue, key), the reverse of the constructor. The result is
        // a raw Option.
        return new Option<>(key, defaultValue, NO_OP_UPDATER);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            // Only the key counts. Two options with the same key but different defaults or
            // updaters are equal, so one replaces the other in a set or map.
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{"
                + "key='" + key + '\''
                + '}';
    }


    /**
     * Updates a cache key digest with the value of an {@link Option}.
     *
     * @param <T> The type of the data the {@link Option} will update the cache key
     *            with.
     */
    public interface CacheKeyUpdater<T> {
        /**
         * Updates the given cache key digest with the current value for the {@link Option}.
         *
         * @param keyBytes   The bytes of the key.
         * @param value      The non-null value for the given {@link Option}.
         * @param messageDigest The digest to update.
         */
        void update(
                @NonNull byte[] keyBytes,
                @NonNull T value,
                @NonNull MessageDigest messageDigest);
    }
}

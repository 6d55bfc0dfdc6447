package lib.page.core;

/**
 * Hashes an extra-property key for EventTypeMapper.
 */
public final class KeyHasher {
    public static int hash(String key) {
        // A null key hashes to 0 instead of throwing.
        return key == null ? 0 : key.hashCode();
    }
}

/*
 * Stores protobuf lite extensions keyed by their containing message's default instance and field
 * number. register builds that key and puts the extension in the map. Keys compare containing
 * types by reference, and hashing uses the identity hash, so lookups work only with the same
 * default-instance object. An instance built with the int constructor wraps an immutable empty map
 * and cannot accept registrations.
 */
package lib.page.core;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 拡張メッセージの内部レジストリ
 *
 */
public final class ExtensionRegistry {
    public static final int INITIAL_STATE;

    public final Map<ExtensionKey, GeneratedMessageLite.GeneratedExtension<?, ?>> registry;

    static {
        INITIAL_STATE = 0;
        new ExtensionRegistry(0);
    }

    public ExtensionRegistry() {
        this.registry = new HashMap<ExtensionKey, GeneratedMessageLite.GeneratedExtension<?, ?>>();
    }

    /**
     * Collections.emptyMap rejects put, so calling register on this instance throws
     * UnsupportedOperationException.
     */
    public ExtensionRegistry(int i) {
        this.registry = Collections.emptyMap();
    }

    /**
     * 拡張メッセージを登録
     */
    public final void register(final GeneratedMessageLite.GeneratedExtension<?,?> extension) {
        // The default instance of the containing type stands for the type in the key, so every
        // extension of one message shares that half of the key.
        final ExtensionKey key = new ExtensionKey(extension.getContainingTypeDefaultInstance(), extension.getNumber());
        // Registering a second extension with the same containing type and number replaces the
        // first.
        this.registry.put(key, extension);
    }

    /**
     * @see ExtensionRegistry
     */
    public static final class ExtensionKey {
        public final Object containingType;
        public final int fieldNumber;

        public ExtensionKey(final MessageLite containingType, final int fieldNumber) {
            this.containingType = containingType;
            this.fieldNumber = fieldNumber;
        }

        /** {@inheritDoc} */
        @Override
        public final boolean equals(final Object obj) {
            if (!(obj instanceof ExtensionKey)) {
                return false;
            }
            final ExtensionKey other = (ExtensionKey) obj;
            // Reference comparison: two equal but distinct containing-type objects give different
            // keys.
            return containingType == other.containingType && fieldNumber == other.fieldNumber;
        }

        /** {@inheritDoc} */
        @Override
        public final int hashCode() {
            // Matches the reference test in equals. Example: identity hash 2 and field 5 give 2 *
            // 65535 + 5 = 131075.
            return System.identityHashCode(containingType) * ((1 << 16) - 1) + fieldNumber;
        }
    }
}

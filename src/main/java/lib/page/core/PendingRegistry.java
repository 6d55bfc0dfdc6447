/*
 * Holds one static, raw, unsynchronized HashSet shared by all callers.
 */
package lib.page.core;

import java.util.HashSet;

public final class PendingRegistry {
    public static final HashSet entries = new HashSet<>();
}

package lib.page.core;

import java.util.HashSet;

/**
 * The debug flags turned on through TaboolaImpl.enableDebug.
 */
public final class DebugController {
    /**
     * Flags are added and tested in place; a HashSet does no locking of its own across threads.
     */
    public final HashSet<Integer> flags = new HashSet<>();
}

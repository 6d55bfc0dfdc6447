package lib.page.core;

import java.util.HashMap;

/**
 * Maps a hashed extra-property key to the case of TaboolaImpl.setGlobalExtraProperties that
 * applies it; -1 keeps the property for the pages. The keys are those of the config values that
 * the cases read.
 */
public final class EventTypeMapper {
    private static final HashMap<Integer, Integer> TYPES = new HashMap<>();

    static {
        // Keys go through KeyHasher.hash; the hash passed to getType must come from the same
        // hashing or no lookup matches.
        TYPES.put(KeyHasher.hash("setGUEH"), 10);
        TYPES.put(KeyHasher.hash("eventsManagerEnable"), 15);
        TYPES.put(KeyHasher.hash("eventsManagerMaxQueue"), 16);
        TYPES.put(KeyHasher.hash("disableAnrHandler"), 28);
    }

    public static int getType(int hash) {
        Integer type = TYPES.get(hash);
        // Any unknown hash gives -1, which leaves the property for the pages.
        return type == null ? -1 : type;
    }
}

/*
 * Keeps subchannels in a sorted concurrent map keyed by id.
 */
package lib.page.core;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * The live subchannels, by id.
 */
public class ChannelRegistry {
    public final Map<Long, ManagedSubchannel> subchannels = new ConcurrentSkipListMap<>();

    /**
     * Removes only the first entry whose value equals object, whatever its id; with no match, map
     * stays unchanged.
     */
    public static <T> void remove(Map<Long, T> map, T object) {
        map.values().remove(object);
    }
}

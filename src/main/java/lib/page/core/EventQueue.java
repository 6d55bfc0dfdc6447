package lib.page.core;

import com.taboola.android.global_components.eventsmanager.events.TBLMobileEvent;

import java.util.ArrayDeque;

/**
 * The events waiting to be sent. Past maxQueueSize, the oldest are dropped.
 */
public final class EventQueue extends ArrayDeque<TBLMobileEvent> {
    public static int maxQueueSize = 100;

    @Override
    public boolean add(TBLMobileEvent event) {
        // Evicts the oldest first. With a limit of zero or less, the isEmpty check ends the loop
        // and the queue keeps only the newest event.
        while (size() >= maxQueueSize && !isEmpty()) {
            poll();
        }
        return super.add(event);
    }
}

/*
 * Waits as a SessionInfoListener, and when a session arrives, adds its events to the manager's
 * shared send queue. The publisher info and the session itself go unused.
 */
package lib.page.core;

import androidx.annotation.NonNull;

import com.taboola.android.TBLPublisherInfo;
import com.taboola.android.global_components.eventsmanager.TBLSessionInfo;
import com.taboola.android.global_components.eventsmanager.events.TBLMobileEvent;

/**
 * Puts reported events in the events manager's send queue once a session is there.
 */
public final class ReportEventsTask implements SessionInfoListener {
    private final EventsManager manager;
    private final TBLMobileEvent[] events;

    public ReportEventsTask(EventsManager manager, TBLMobileEvent[] events, TBLPublisherInfo info) {
        this.manager = manager;
        this.events = events;
    }

    @Override
    public void onSessionInfo(@NonNull TBLSessionInfo sessionInfo) {
        // Holding the manager's lock makes creating the queue and adding to it one step, so two
        // tasks doing this at once cannot each create a queue.
        synchronized (manager) {
            if (manager.sendQueue == null) {
                manager.sendQueue = new EventQueue();
            }
            for (TBLMobileEvent event : events) {
                manager.sendQueue.add(event);
            }
        }
    }
}

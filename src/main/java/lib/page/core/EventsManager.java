package lib.page.core;

import android.content.Context;

import com.taboola.android.global_components.network.TBLNetworkManager;

/**
 * Collects the SDK's mobile events. Taboola's events service is not here, so reported events wait
 * in sendQueue, which is made by the first report. The fields are guarded by this object's lock.
 */
public final class EventsManager {
    public boolean enabled = true;
    public final SessionHandler sessionHandler = new SessionHandler();
    /**
     * Null until the first report creates it; read and set it only under this object's lock.
     */
    public EventQueue sendQueue;

    public EventsManager(TBLNetworkManager networkManager, Context context) {
    }
}

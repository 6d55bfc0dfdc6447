package lib.page.core;

import com.taboola.android.TBLPublisherInfo;
import com.taboola.android.global_components.eventsmanager.TBLSessionInfo;

/**
 * Hands the current session to whoever needs one. A given session becomes the current one;
 * before any is given, the current one is an empty session.
 */
public final class SessionHandler {
    private TBLSessionInfo current = new TBLSessionInfo();

    public void requestSession(TBLPublisherInfo info, TBLSessionInfo sessionInfo, SessionInfoListener listener) {
        TBLSessionInfo session;
        synchronized (this) {
            // A null session keeps the current one.
            if (sessionInfo != null) {
                current = sessionInfo;
            }
            session = current;
        }
        // The listener runs outside the lock, so its work never holds up other requests.
        listener.onSessionInfo(session);
    }
}

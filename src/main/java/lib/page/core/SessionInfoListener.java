package lib.page.core;

import androidx.annotation.NonNull;

import com.taboola.android.global_components.eventsmanager.TBLSessionInfo;

/**
 * Implementations may rely on sessionInfo being non-null, as its annotation declares.
 */
public interface SessionInfoListener {
    /**
     * Receives the session info.
     *
     * @param sessionInfo the session information
     */
    void onSessionInfo(@NonNull TBLSessionInfo sessionInfo);
}

package lib.page.core;

import io.grpc.Status;

/**
 * Lifecycle contract plus a factory for Runnables built around a SessionCallback.
 */
public interface SessionController extends Lifecycle2 {

    Runnable createRunnable(SessionCallback callback);

    void onStateChanged(Status viewEvent);

    void onResultReady(Status viewEvent);

    interface SessionCallback {
        void onStart();

        void onStop();

        void onVisibilityChanged(boolean visible);

        void onEvent(Status viewEvent);
    }
}

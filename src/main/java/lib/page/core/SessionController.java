package lib.page.core;

/**
 * Lifecycle contract plus a factory for Runnables built around a SessionCallback.
 */
public interface SessionController extends Lifecycle2 {

    Runnable createRunnable(SessionCallback callback);

    void onStateChanged(ViewEvent viewEvent);

    void onResultReady(ViewEvent viewEvent);

    interface SessionCallback {
        void onStart();

        void onStop();

        void onVisibilityChanged(boolean visible);

        void onEvent(ViewEvent viewEvent);
    }
}

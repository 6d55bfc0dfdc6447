/*
 * Adds a runnable factory and two status notifications to a client transport; SessionCallback
 * declares the start, stop, visibility and event hooks.
 */
package lib.page.core;

import io.grpc.Status;

public interface SessionController extends ClientTransport {

    Runnable createRunnable(SessionCallback callback);

    void onStateChanged(Status reason);

    void onResultReady(Status reason);

    interface SessionCallback {
        void onStart();

        void onStop();

        void onVisibilityChanged(boolean visible);

        void onEvent(Status reason);
    }
}

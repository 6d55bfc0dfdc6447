/*
 * Runnable that defers one of two static calls on a banner controller, passing the stored callback
 * id and flag; kind picks which call.
 */
package lib.page.core;

import com.amazon.device.ads.DTBAdMRAIDBannerController;

public final class ControllerRunnable implements Runnable {
    public final DTBAdMRAIDBannerController controller;
    public final boolean event;
    public final int kind;
    public final int callbackId;

    public ControllerRunnable(DTBAdMRAIDBannerController controller, int callbackId, boolean event, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.callbackId = callbackId;
        this.event = event;
    }

    @Override
    public final void run() {
        // Kind 0 calls k; every other value calls u.
        switch (kind) {
            case 0:
                DTBAdMRAIDBannerController.k(controller, callbackId, event);
                return;
            default:
                DTBAdMRAIDBannerController.u(controller, callbackId, event);
                return;
        }
    }
}

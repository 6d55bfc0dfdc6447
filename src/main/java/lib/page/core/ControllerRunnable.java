package lib.page.core;

import com.amazon.device.ads.DTBAdMRAIDBannerController;

public final class ControllerRunnable implements Runnable {
    public final DTBAdMRAIDBannerController controller;
    public final boolean event;
    public final int kind;
    public final int callbackId;

    /**
     * Arguments come as (controller, callbackId, event, kind), which differs from the field order.
     */
    public ControllerRunnable(DTBAdMRAIDBannerController controller, int callbackId, boolean event, int potKey) {
        this.kind = potKey;
        this.controller = controller;
        this.callbackId = callbackId;
        this.event = event;
    }

    @Override
    public final void run() {
        int i = this.kind;
        DTBAdMRAIDBannerController controller = this.controller;
        boolean event = this.event;
        int callbackId = this.callbackId;
        // Kind 0 calls k and any other value calls u, each with the same three captured arguments.
        switch (i) {
            case 0:
                DTBAdMRAIDBannerController.k(controller, callbackId, event);
                return;
            default:
                DTBAdMRAIDBannerController.u(controller, callbackId, event);
                return;
        }
    }
}

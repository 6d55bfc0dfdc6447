package com.amazon.device.ads;

/** Plain stand-in for the Amazon APS ad SDK (ad service, not served): hears how a bid request went. */
public interface DTBAdCallback {
    void onFailure(AdError error);

    void onSuccess(DTBAdResponse response);
}

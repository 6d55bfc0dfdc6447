package com.amazon.device.ads;

/** Plain stand-in for the Amazon APS ad SDK (ad service, not served): why no bid came. */
public final class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

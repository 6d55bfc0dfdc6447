package com.amazon.aps.ads;

/**
 * Plain stand-in for the resource ids of the Amazon APS ad SDK (ad service, not served); the id
 * names a view that no layout here has.
 */
public final class R {
    public static final class id {
        public static final int mraid_close_indicator = 0x7f0a0001;
    }
}

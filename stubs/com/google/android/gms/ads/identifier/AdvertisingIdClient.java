package com.google.android.gms.ads.identifier;

import android.content.Context;

/**
 * Plain stand-in for Play services' advertising-id client (it asks Google Play services, which
 * this machine doesn't have): the device gives no advertising id, which Android shows as the
 * zeroed id, as for a user who opted out.
 */
public final class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    /**
     * Unlike Play services, never throws on the main thread.
     */
    public static Info getAdvertisingIdInfo(Context context) {
        return new Info("00000000-0000-0000-0000-000000000000");
    }

    public static final class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}

package com.amazon.device.ads;

/**
 * Plain stand-in for a class of the Amazon APS ad SDK (ad service, not served), under its name in
 * the SDK's build; its deferred calls do nothing here.
 */
public class DtbOmSdkSessionManager {
    public static void i(DtbOmSdkSessionManager target) {
    }

    public static void g(android.content.Context context) {
    }

    public static void c(DtbOmSdkSessionManager target, android.view.View view,
            com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose purpose) {
    }
}

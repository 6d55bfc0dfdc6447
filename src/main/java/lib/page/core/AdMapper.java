/*
 * Adapts a held ad object to the androidx Function interface: apply casts its input and hands it,
 * together with the ad, to one of two static methods of the ad's class, chosen by kind.
 */
package lib.page.core;

import androidx.arch.core.util.Function;

public final class AdMapper implements Function {
    public final int kind;
    public final com.applovin.impl.sdk.ad.b owner;

    public AdMapper(com.applovin.impl.sdk.ad.b ad, int kind) {
        this.kind = kind;
        this.owner = ad;
    }

    @Override
    public final Object apply(Object input) {
        com.applovin.impl.sdk.ad.b ad = this.owner;
        switch (this.kind) {
            case 0:
                return com.applovin.impl.sdk.ad.b.z(ad, (com.applovin.impl.wl) input);
            default:
                // Every kind other than 0 lands here.
                return com.applovin.impl.sdk.ad.b.I(ad, (com.applovin.impl.wl) input);
        }
    }
}

/*
 * A runnable that holds two objects and a flag and, when run, passes them to one of four static
 * calls chosen by kind. The constructor sets both the kind and the expected object types. The
 * String constructor sets kind 2, the three-argument location constructor sets kind 3, and the
 * MaxAd constructor takes kind from its caller, where 0 and 1 select the two listener calls.
 */
package lib.page.core;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;

import io.appmetrica.analytics.impl.Lb;
import io.appmetrica.analytics.locationapi.internal.LocationControllerObserver;

public final class DeferredAction implements Runnable {
    public final Object first;
    public final Object second;
    public final boolean flag;

    public final int kind;

    public DeferredAction(String uri, boolean flag, com.inmobi.media.l1 listener) {
        this.kind = 2;
        this.first = uri;
        this.flag = flag;
        this.second = listener;
    }

    /**
     * Callers must pass kind 0 or 1. Any other value sends the bridge and ad to a branch whose
     * casts expect different types.
     */
    public DeferredAction(boolean flag, Object bridge, MaxAd ad, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = bridge;
        this.second = ad;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                com.applovin.impl.ic.N(flag, (MaxAdListener) first, (MaxAd) second);
                break;
            case 1: {
                com.applovin.impl.ic.I(flag, (MaxNativeAdListener) first, (MaxAd) second);
                break;
            }
            // Only the String constructor sets kind 2, so first is always the URI here.
            case 2: {
                String url = (String) first;
                com.inmobi.media.y1.b(url, flag, (com.inmobi.media.l1) second);
                break;
            }
            // Reached with kind 3, which only the location constructor sets.
            default: {
                Lb.a((Lb) first, (LocationControllerObserver) second, flag);
                break;
            }
        }
    }

    public DeferredAction(Lb lb, LocationControllerObserver locationControllerObserver, boolean flag) {
        this.kind = 3;
        this.first = lb;
        this.second = locationControllerObserver;
        this.flag = flag;
    }
}

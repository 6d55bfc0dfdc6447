/*
 * Runnable that makes a single static call on a stored target when run, with the kind code
 * choosing which call.
 */
package lib.page.core;

import net.pubnative.lite.sdk.vpaid.VideoAd;
import net.pubnative.lite.sdk.vpaid.helpers.FileLoader;

public final class CleanupRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CleanupRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 casts the target to FileLoader, and any other kind casts it to VideoAd.
        switch (kind) {
            case 0:
                FileLoader.b((FileLoader) target);
                return;
            default:
                VideoAd.f((VideoAd) target);
                return;
        }
    }
}

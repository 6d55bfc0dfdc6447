/*
 * Runnable that carries up to three objects and, by kind, casts them to the types one deferred
 * call needs, then makes that call. Case 0 completes a CallbackToFutureAdapter future; the other
 * cases pass the three objects in order to a static method of an ad SDK, an image view helper or a
 * Firestore client. The casts are unchecked, so whoever builds the runnable must match kind with
 * the objects it supplies.
 */
package lib.page.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinUserService;
import com.google.firebase.firestore.LoadBundleTask;
import com.google.firebase.firestore.bundle.BundleReader;
import com.google.firebase.firestore.core.FirestoreClient;
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose;

public final class MultiDispatchRunnable implements Runnable {
    /**
     * Values outside 0 to 8 run the default case.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiDispatchRunnable(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            // Only the third object is used here; completing with null releases whoever waits on
            // the future, and first and second are ignored.
            case 0:
                // The renderer's set-up: a DefaultSurfaceProcessor sets its renderer up as it is made
                // and waits for it, so a processor that exists is ready.
                ((CallbackToFutureAdapter.Completer) third).set(null);
                return;
            case 1:
                DtbOmSdkSessionManager.c((DtbOmSdkSessionManager) first, (View) second, (FriendlyObstructionPurpose) third);
                return;
            case 2:
                com.applovin.impl.d7.a_2.c((com.applovin.impl.d7.a_2) first, (com.applovin.impl.d7) second, (Exception) third);
                return;
            case 3:
                com.applovin.impl.mediation.g.t((com.applovin.impl.mediation.g) first, (com.applovin.impl.ie) second, (Runnable) third);
                return;
            case 4:
                com.applovin.impl.sdk.j.a((com.applovin.impl.sdk.j) first, (AppLovinUserService.OnConsentDialogDismissListener) second, (Activity) third);
                return;
            // The third object goes through without a cast, so it may be of any type, while the
            // second must be a boxed Long.
            case 5:
                com.applovin.impl.sdk.q.b((com.applovin.impl.sdk.q) first, (Long) second, third);
                return;
            case 6:
                ImageViewUtils.h((com.applovin.impl.sdk.k) first, (Bitmap) second, (ImageView) third);
                return;
            // The client, the bundle reader and the load task are passed in that order.
            case 7:
                FirestoreClient.x((FirestoreClient) first, (BundleReader) second, (LoadBundleTask) third);
                return;
            case 8:
                com.yandex.mobile.ads.impl.ay0.b((com.yandex.mobile.ads.impl.ay0) first, (Context) second, (com.yandex.mobile.ads.impl.vr) third);
                return;
            // Every kind of 9 or more, or below 0, lands here and needs a String as the second
            // object and a Throwable as the third.
            default:
                com.yandex.mobile.ads.impl.nx0.c((com.yandex.mobile.ads.impl.nx0) first, (String) second, (Throwable) third);
                return;
        }
    }
}

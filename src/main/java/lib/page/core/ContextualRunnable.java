/*
 * Runnable that stores four objects and a kind code, and when run passes all four to one of three
 * static calls picked by the kind. Each branch casts the objects to its own types, so the stored
 * objects must fit the kind or the cast fails when run is called.
 */
package lib.page.core;

import android.app.Activity;
import android.content.Context;

import com.applovin.impl.e0;
import com.applovin.impl.h5;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.firestore.core.FirestoreClient;
import com.yandex.mobile.ads.impl.gp0;
import com.yandex.mobile.ads.impl.lt0;
import com.yandex.mobile.ads.impl.wt0;

public final class ContextualRunnable implements Runnable {
    public final int kind;
    public final Object extra;
    public final Object context;
    public final Object payload;
    public final Object target;

    /**
     * Kind comes last among the parameters, and the objects keep their order as target, payload,
     * context and extra.
     */
    public ContextualRunnable(Object target, Object payload, Object context, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.context = context;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 calls h5.g, kind 1 calls FirestoreClient.g, and every other kind, negative ones
        // included, calls wt0.a_2.b.
        switch (kind) {
            case 0:
                h5.g((h5) target, (e0) payload, (Activity) context, (String) extra);
                return;
            case 1:
                FirestoreClient.g((FirestoreClient) target, (TaskCompletionSource) payload, (Context) context, (FirebaseFirestoreSettings) extra);
                return;
            default:
                wt0.a_2.b((wt0.a_2) target, (wt0) payload, (gp0) context, (lt0) extra);
                return;
        }
    }
}

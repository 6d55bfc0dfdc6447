/*
 * Packs one deferred call into a Runnable: the constructor stores a kind code and two objects, and
 * run() casts the objects to the types the chosen case needs and passes them to a static helper.
 * Kinds 0 through 16 each have their own helper, and any other value goes to the camera-tile
 * callback. Nothing is checked before the casts, so a kind paired with objects of the wrong types
 * throws ClassCastException only when run() executes, not at construction.
 */
package lib.page.core;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.adapters.NimbusMediationAdapter;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.firestore.LoadBundleTask;
import com.google.firebase.firestore.OnProgressListener;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.QueryListener;
import com.google.firebase.firestore.remote.GrpcCallProvider;
import com.google.firebase.messaging.ImageDownload;
import com.inmobi.ads.AdMetaInfo;

import io.grpc.ManagedChannel;

import java.util.List;

import lib.page.core.util.BaseIconViewHolder;

public final class ArgumentDispatchRunnable implements Runnable {

    // Selects which of the bundled tasks this instance runs.
    public final int kind;
    /**
     * First operand; in most cases it is the helper's first argument, but kind 5 passes it second
     * and the default case casts it to a future.
     */
    public final Object target;
    /**
     * Second operand, cast per case, so its runtime type must match what the chosen kind expects.
     */
    public final Object argument;

    public ArgumentDispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Each case runs exactly one helper and then breaks; exceptions thrown by a helper are not
        // caught here.
        switch (kind) {
            case 0:
                CallbackDispatcher.reapplyCaptureOptions((Camera2CameraControl) target, (CallbackToFutureAdapter.Completer) argument);
                break;
            case 1:
                com.applovin.impl.d7.a_2.a((com.applovin.impl.d7.a_2) target, (com.applovin.impl.d7) argument);
                break;
            case 2:
                com.applovin.impl.ic.B((AppLovinBidTokenCollectionListener) target, (String) argument);
                break;
            case 3:
                com.applovin.impl.l4.b((com.applovin.impl.l4) target, (Activity) argument);
                break;
            case 4:
                com.applovin.impl.sdk.k.l((com.applovin.impl.sdk.k) target, (AppLovinSdkInitializationConfiguration) argument);
                break;
            case 5:
                // Argument order is swapped in this case: the Uri argument goes first and the
                // ImageView target second.
                ImageViewUtils.e((Uri) argument, (ImageView) target);
                break;
            case 6:
                com.applovin.impl.sdk.w.e((com.applovin.impl.sdk.w) target, (String) argument);
                break;
            case 7:
                com.applovin.impl.u1.a_2.j((com.applovin.impl.u1.a_2) target, (com.applovin.impl.r5) argument);
                break;
            case 8:
                com.applovin.impl.vb.e((com.applovin.impl.vb) target, (com.applovin.impl.sdk.ad.b) argument);
                break;
            case 9:
                NimbusMediationAdapter.NimbusAdapterAdViewListener.a(
                        (NimbusMediationAdapter.NimbusAdapterAdViewListener) target, (AppLovinAd) argument);
                break;
            case 10:
                LoadBundleTask.a((LoadBundleTask) target, (OnProgressListener) argument);
                break;
            case 11:
                FirestoreClient.i((FirestoreClient) target, (List) argument);
                break;
            case 12:
                FirestoreClient.b((FirestoreClient) target, (QueryListener) argument);
                break;
            case 13:
                GrpcCallProvider.b((GrpcCallProvider) target, (ManagedChannel) argument);
                break;
            case 14:
                ImageDownload.a((ImageDownload) target, (TaskCompletionSource) argument);
                break;
            case 15:
                com.inmobi.ads.controllers.b.y((com.inmobi.ads.controllers.b) target, (AdMetaInfo) argument);
                break;
            case 16:
                com.inmobi.media.f5.a((com.inmobi.media.f5) target, (String) argument);
                break;
            default:
                // Every kind outside 0 to 16, including negative values, lands here; target must
                // be a ListenableFuture and argument the VHCameraTile, the reverse of the
                // holder-first order used elsewhere.
                BaseIconViewHolder.VHCameraTile.onCameraProviderReady((ListenableFuture) target,
                        (BaseIconViewHolder.VHCameraTile) argument);
                break;
        }
    }
}

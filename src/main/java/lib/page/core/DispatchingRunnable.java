/*
 * Packs a receiver and an integer selector into one Runnable, so each run() call performs
 * whichever action the selector named at construction. The constructors only store their
 * arguments, and nothing checks that target matches kind until run() casts it, so a mismatch
 * surfaces then as a ClassCastException. Most kinds make a single call involving target. Kinds 3,
 * 22, 23, 24 and 33 take several steps inline, and kind 32 alone also reads second and third. All
 * fields are final, so repeated runs of one instance always pick the same action.
 */
package lib.page.core;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.imagecapture.TakePictureManager;
import androidx.core.view.ViewGroupKt;

import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.amazon.device.ads.DTBAdMRAIDInterstitialController;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.material.internal.ViewUtils;
import com.google.firebase.firestore.ListenerRegistration;
import com.inmobi.media.y1$b$a;
import com.kakao.adfit.ads.na.AdFitNativeAdLoader;
import com.kakao.adfit.ads.na.a_2$b;
import com.mobwith.sdk.InterstitialDialog;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.core.view2.Div2ViewKt;

import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;

import lib.page.core.util.OnThrottleClickListener;

import net.pubnative.lite.sdk.utils.URLValidator;
import net.pubnative.lite.sdk.vpaid.helpers.FileLoader;

/**
 * Runs one deferred action on target, selected by kind.
 */
public final class DispatchingRunnable implements Runnable {
    /**
     * Values 0 to 33 each cast target to a specific type. Any other value, negatives included,
     * treats target as a FileLoader.
     */
    public final int kind;
    /**
     * Its type depends on kind: for kind 32 it is the String passed to checkContentType, and for
     * every other kind it is the object acted on.
     */
    public final Object target;
    /**
     * Set only for the kinds that take three objects; null otherwise.
     */
    public final Object second;
    /**
     * Read only by kind 32, as the listener handed to checkContentType.
     */
    public final Object third;

    /**
     * Only kind 32 reads second and third, so every other kind can be built through this form.
     */
    public DispatchingRunnable(Object target, int kind) {
        this(target, kind, null, null);
    }

    /**
     * Stores all four values as given, with no null or range checks; kind 32 needs second to be a
     * Handler and third a URLValidatorListener.
     */
    public DispatchingRunnable(Object target, int kind, Object second, Object third) {
        this.kind = kind;
        this.target = target;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        // Every case ends in break, so exactly one action runs per call; cases that call a method
        // on target throw NullPointerException for a null target.
        switch (kind) {
            // The dialog's own back handling; its back dispatcher falls back to it.
            case 0: ((Dialog) target).onBackPressed(); break;
            case 1: ((Toolbar) target).collapseActionView(); break;
            // resume() is the public call that issues the next capture request.
            case 2: ((TakePictureManager) target).resume(); break;
            case 3: {
                ApsInterstitialActivity activity = (ApsInterstitialActivity) target;
                // Fails fast with a named parameter if target is null, before findViewById is
                // reached.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                View mraidCloseView = activity.findViewById(com.amazon.aps.ads.R.id.mraid_close_indicator);
                // Example: b() returning true hides the indicator but keeps its layout space,
                // since INVISIBLE is used rather than GONE; false shows it.
                int visibility = activity.b() ? View.INVISIBLE : View.VISIBLE;
                mraidCloseView.setVisibility(visibility);
                break;
            }
            // Kinds 4 to 9, 14 to 21 and 26 to 31 pass target to a static method of the named
            // class instead of calling a method on it.
            case 4: DTBAdMRAIDBannerController.q((DTBAdMRAIDBannerController) target); break;
            case 5: DTBAdMRAIDInterstitialController.l((DTBAdMRAIDInterstitialController) target); break;
            case 6: DTBAdRequest.c((DTBAdRequest) target); break;
            case 7: DtbOmSdkSessionManager.i((DtbOmSdkSessionManager) target); break;
            case 8: MaxAdViewImpl.i((MaxAdViewImpl) target); break;
            case 9: com.applovin.impl.sdk.k.g((com.applovin.impl.sdk.k) target); break;
            case 10: ((WorkInitializer) target).ensureContextsScheduled(); break;
            case 11: ViewUtils.requestFocusAndShowKeyboard((View) target); break;
            // The scheduled future is cancelled without interrupting it.
            case 12: ((Future) target).cancel(false); break;
            case 13: ((ListenerRegistration) target).remove(); break;
            case 14: com.inmobi.ads.controllers.c.z((com.inmobi.ads.controllers.c) target); break;
            case 15: com.inmobi.media.f1.b((com.inmobi.media.f1) target); break;
            case 16: com.inmobi.media.f5.a((com.inmobi.media.f5) target); break;
            case 17: com.inmobi.media.gb.a((com.inmobi.media.gb) target); break;
            case 18: com.inmobi.media.i7.B((com.inmobi.media.i7) target); break;
            case 19: com.inmobi.media.x5.a((com.inmobi.media.x5) target); break;
            case 20: y1$b$a.a((WebView) target); break;
            case 21: a_2$b.c((AdFitNativeAdLoader.AdLoadListener) target); break;
            case 22: {
                InterstitialDialog.a.a loadCallback = (InterstitialDialog.a.a) target;
                // The flag lives on the enclosing dialog and is set before onLoadedAdInfo is
                // called, so a later run of this kind for the same dialog skips the report.
                if (!loadCallback.this$1.this$0.sendSuccessCallback) {
                    loadCallback.this$1.this$0.sendSuccessCallback = true;
                    loadCallback.this$1.this$0.mInterstitialAdCallback.onLoadedAdInfo(true, "");
                }
                break;
            }
            case 23: {
                Div2View div2View = (Div2View) target;
                Intrinsics.checkNotNullParameter(div2View, "this$0");
                // Children are released while still attached; removeAllViews must come after,
                // since once it runs the loop would find no children to visit.
                Iterator children = ViewGroupKt.getChildren(div2View).iterator();
                while (children.hasNext()) {
                    View child = (View) children.next();
                    Div2ViewKt.releaseView(div2View.getReleaseViewVisitor$div_release(), child);
                }
                div2View.removeAllViews();
                break;
            }
            case 24: {
                VisibilityTracker visibilityTracker = (VisibilityTracker) target;
                Intrinsics.checkNotNullParameter(visibilityTracker, "this$0");
                WeakHashMap visibleViews = visibilityTracker.visibleViews;
                TrackerHelper helper = visibilityTracker.helper;
                // getClass() makes a null helper throw at this point, before any of its fields are
                // touched.
                helper.getClass();
                Intrinsics.checkNotNullParameter(visibleViews, "visibleViews");
                helper.tracker.clear();
                visibilityTracker.active = false;
                break;
            }
            case 25: ((io.appmetrica.analytics.impl.e) target).a(); break;
            case 26: BGActivity.runScheduled((BGActivity) target); break;
            case 27: OnThrottleClickListener.releaseThrottle((OnThrottleClickListener) target); break;
            case 28: URLValidator.dispatchNoContentType((URLValidator.URLValidatorListener) target); break;
            case 29: URLValidator.dispatchValid((URLValidator.URLValidatorListener) target); break;
            case 30: URLValidator.dispatchInvalid((URLValidator.URLValidatorListener) target); break;
            case 31: URLValidator.dispatchConnectionFailure((URLValidator.URLValidatorListener) target); break;
            // The only kind reading three objects: target as the String, second as the Handler and
            // third as the listener.
            case 32:
                URLValidator.checkContentType((String) target, (Handler) second,
                        (URLValidator.URLValidatorListener) third);
                break;
            case 33: {
                // A fresh ResolveRunnable bound to this resolver is built on every run and then
                // handed to the delegate.
                RetryingNameResolver resolver = (RetryingNameResolver) target;
                // Each error schedules a new refresh; the scheduler keeps at most one pending.
                resolver.delegate.schedule(resolver.new ResolveRunnable());
                break;
            }
            default: FileLoader.c((FileLoader) target);
        }
    }
}

/*
 * A single Runnable type that stands in for many unrelated deferred actions: kind selects a case,
 * and that case casts the one stored target to the type it needs and acts on it. Cases 0 to 5
 * drive CameraX surfaces and encoders and AndroidX widgets, 13 a Material time picker, 24 a gRPC
 * name resolver, 25 to 28 screens of the app, and the default a Lottie view. The remaining cases
 * pass the target to static helpers of third-party SDK classes. Each case casts without checking,
 * so the code that builds the runnable must pair kind with a matching target, or run throws
 * ClassCastException.
 */
package lib.page.core;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.video.internal.compat.quirk.DeactivateEncoderSurfaceBeforeStopEncoderQuirk;
import androidx.camera.video.internal.compat.quirk.DeviceQuirks;
import androidx.camera.video.internal.encoder.Encoder;
import androidx.camera.video.internal.encoder.EncoderCallback;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.ComputableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBMetricsProcessor;
import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.mobwith.sdk.EndingDialog;
import com.pubmatic.sdk.common.session.POBAppStateMonitor;
import com.pubmatic.sdk.crashanalytics.POBCrashAnalytics;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import io.grpc.internal.RetryScheduler;

import kotlin.jvm.internal.Intrinsics;

import net.melsara.ai.ui.dialog.ChooseJobDialogFragment;
import net.melsara.category.CategoryActivity;
import net.melsara.databinding.ActivityCategoryBinding;
import net.melsara.myAffirmation.EditUserAffirmationActivity;
import net.melsara.ui.search.dialog.SearchContentDialog;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the case in run; values outside 0 to 28 fall through to the Lottie case.
     */
    public final int kind;
    /**
     * Its runtime type must match what the case for kind expects.
     */
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The surface that provided a settable one is released from it.
                ((DeferrableSurface) target).decrementUseCount();
                return;
            case 1:
            {
                // The source did not stop streaming in time; where the device needs it, the
                // encoder is told its source has stopped.
                Encoder encoder = (Encoder) target;
                Logger.d("Recorder", "The source didn't become non-streaming before timeout. Waited 1000ms");
                // DeviceQuirks.get returns null on devices without the quirk, and only EncoderImpl
                // has signalSourceStopped, so other Encoder types are left alone.
                if (DeviceQuirks.get(DeactivateEncoderSurfaceBeforeStopEncoderQuirk.class) != null && encoder instanceof EncoderImpl) {
                    ((EncoderImpl) encoder).signalSourceStopped();
                }
                return;
            }
            case 2:
                ((EncoderImpl) target).release();
                return;
            case 3:
                ((EncoderCallback) target).onEncodePaused();
                return;
            case 4:
                ((ContentLoadingProgressBar) target).hide();
                return;
            // Runs the LiveData's refresh runnable directly on whichever thread runs this.
            case 5:
                ((ComputableLiveData) target).refreshRunnable.run();
                return;
            // Cases 6 to 12, 14 to 20, 22 and 23 only forward the target, unchanged, to the one
            // static method named in the case.
            case 6:
                DTBAdRequest.c((DTBAdRequest) target);
                return;
            case 7:
                DTBMetricsProcessor.a((DTBMetricsProcessor) target);
                return;
            case 8:
                DtbOmSdkSessionManager.g((Context) target);
                return;
            case 9:
                com.applovin.exoplayer2.ui.d.u((com.applovin.exoplayer2.ui.d) target);
                return;
            case 10:
                MessagingServiceImpl.b((AppLovinCommunicatorMessage) target);
                return;
            case 11:
                MaxFullscreenAdImpl.m((MaxFullscreenAdImpl) target);
                return;
            case 12:
                com.applovin.impl.sdk.b.a((com.applovin.impl.sdk.b) target);
                return;
            case 13:
            {
                // In keyboard input, once laid out, the hour field shows as the one being entered.
                MaterialTimePicker picker = (MaterialTimePicker) target;
                // requireDialog throws IllegalStateException when the picker has no dialog; a null
                // result from findViewById fails the instanceof check and skips the update.
                View hour = picker.requireDialog().findViewById(com.google.android.material.R.id.material_hour_text_input);
                if (picker.getInputMode() == MaterialTimePicker.INPUT_MODE_KEYBOARD && hour instanceof Checkable) {
                    ((Checkable) hour).setChecked(true);
                }
                return;
            }
            case 14:
                com.inmobi.ads.controllers.d.v((com.inmobi.ads.controllers.d) target);
                return;
            case 15:
                com.inmobi.media.a6.d((com.inmobi.media.a6) target);
                return;
            case 16:
                com.inmobi.media.d5.c((com.inmobi.media.d5) target);
                return;
            case 17:
                com.inmobi.media.pa.b((HashMap) target);
                return;
            case 18:
                com.inmobi.media.s6.a((WeakReference) target);
                return;
            case 19:
                com.inmobi.media.ub.a((com.inmobi.media.ub) target);
                return;
            case 20:
                com.kakao.adfit.l.e0.c((View) target);
                return;
            case 21:
                final EndingDialog.a outer = ((EndingDialog.a.a) target).this$1;
                // The flag is set before the callback fires, so a later run of this case finds it
                // true and does not report the load again.
                if(!outer.this$0.sendSuccessCallback) {
                    EndingDialog dialog = outer.this$0;
                    dialog.sendSuccessCallback = true;
                    dialog.mInterstitialAdCallback.onLoadedAdInfo(true, "");
                }
                return;
            case 22:
                POBAppStateMonitor.d((POBAppStateMonitor) target);
                return;
            case 23:
                POBCrashAnalytics.POBCrashReporterListenerImpl.c((POBCrashAnalytics.POBCrashReporterListenerImpl) target);
                return;
            case 24:
                // resolver() returns the RetryingNameResolver this listener belongs to, and that
                // resolver's scheduler receives the new resolve task.
                RetryingNameResolver outer1 = ((RetryingNameResolver.ResolutionListener) target).resolver();
                RetryScheduler delegate = outer1.delegate;

                // A new resolve runnable is made per run; the delegate must be a
                // BackoffRetryScheduler or the cast fails.
                RetryingNameResolver.ResolveRunnable runnable = outer1.new ResolveRunnable();
                ((BackoffRetryScheduler)delegate).schedule(runnable);
                return;
            case 25:
                ChooseJobDialogFragment.runPostedAction((ChooseJobDialogFragment) target);
                return;
            case 26:
                CategoryActivity categoryActivity = (CategoryActivity) target;
                // Kotlin's generated null check on the captured activity.
                Intrinsics.checkNotNullParameter(categoryActivity, "this$0");
                ActivityCategoryBinding activityCategoryBinding = categoryActivity.binding;
                if (activityCategoryBinding == null) {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached; it only marks the end of the branch for the
                    // compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Scrolls the horizontal strip back to its left edge, x 0 and y 0, with animation.
                activityCategoryBinding.horizontalScorll.smoothScrollTo(0, 0);
                return;
            case 27:
                EditUserAffirmationActivity.runPostedAction((EditUserAffirmationActivity) target);
                return;
            case 28:
                SearchContentDialog.runPostedAction((SearchContentDialog) target);
                return;
            default:
                // Any kind outside 0 to 28 lands here; visibility and alpha are reset first, so
                // the animation plays on a view that is visible and fully opaque.
                LottieAnimationView view = (LottieAnimationView) target;
                Intrinsics.checkNotNullParameter(view, "$lottieView");
                view.setVisibility(View.VISIBLE);
                view.setAlpha(1.0f);
                view.playAnimation();
                return;
        }
    }
}

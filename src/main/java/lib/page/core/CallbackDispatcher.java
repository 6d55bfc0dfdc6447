/*
 * Acts as one callback object for many unrelated listener, function and future interfaces, pairing
 * a target with an integer kind. Each interface method casts the target to the type it expects and
 * forwards to a static helper on that type. The kind picks a branch in accept, apply and
 * attachCompleter, and get and a(Object) pass it on as an argument. The other methods ignore it. A
 * caller must build each instance with the target and kind that match the interface it will be
 * used through, since a mismatch fails only at the cast when the callback fires.
 */
package lib.page.core;

import android.app.usage.UsageStatsManager;
import android.location.LocationManager;
import android.view.View;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.appcheck.interop.AppCheckTokenListener;
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.util.Supplier;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;
import com.yandex.div.internal.widget.tabs.BaseIndicatorTabLayout;
import com.yandex.div.internal.widget.tabs.TabView;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.C2;
import io.appmetrica.analytics.location.impl.r;

import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import net.melsara.myAffirmation.UserAffirmationActivity;
import net.pubnative.lite.sdk.DeviceInfo;
import net.pubnative.lite.sdk.contentinfo.AdFeedbackActivity;
import net.pubnative.lite.sdk.interstitial.activity.VastInterstitialActivity;
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId;
import net.pubnative.lite.sdk.utils.URLValidator;
import net.pubnative.lite.sdk.vpaid.CloseButtonListener;

public final class CallbackDispatcher implements CallbackToFutureAdapter.Resolver, AppCheckTokenListener, Continuation, Function, ThrowingConsumer, ValuePredicate, com.tappx.a.gb.a_2, TabView.a_2, FunctionWithThrowable, NativeAd.OnNativeAdLoadedListener, ChipGroup.OnCheckedChangeListener, HyBidAdvertisingId.Listener, URLValidator.URLValidatorListener, CloseButtonListener, Action, com.applovin.impl.jc.a_2, Supplier {
    /**
     * Fixed at construction, and its meaning differs per method. A value not named in a switch
     * falls to that switch's default branch; for example, kind 3 in apply takes the
     * LocationManager branch.
     */
    public final int kind;
    /**
     * Declared as Object, so every method casts it; a target of the wrong type throws
     * ClassCastException only when that method is called.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.tappx.a.gb.a_2
    public void a() {
        com.tappx.a.fa.F((com.tappx.a.fa) this.target);
    }

    /**
     * Kind 0 expects a cache client target and a fetched campaigns response value. Every other
     * kind expects campaign content as the target and a Boolean value, so one instance cannot
     * serve both.
     */
    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 0:
                CampaignCacheClient.b((CampaignCacheClient) this.target, (FetchEligibleCampaignsResponse) value);
                return;
            default:
                InAppMessageStreamManager.u((CampaignProto.ThickContent) this.target, (Boolean) value);
                return;
        }
    }

    /**
     * Kind 5 passes a Throwable with a TaskCompletionSource target, and kind 9 passes a
     * UsageStatsManager. Any other kind, including 0, passes a LocationManager; the helper's
     * return value is returned unchanged.
     */
    @Override
    public Object apply(Object input) {
        switch (this.kind) {
            case 5:
                return DisplayCallbacksImpl.c((TaskCompletionSource) this.target, (Throwable) input);
            case 9:
                return C2.b((io.appmetrica.analytics.impl.e2) this.target, (UsageStatsManager) input);
            default:
                return r.b((r) this.target, (LocationManager) input);
        }
    }

    /**
     * The returned string is only a debug tag for the adapter's future, not a result; the
     * completer carries the actual outcome.
     */
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0:
                return reapplyCaptureOptions((Camera2CameraControl) this.target, completer);
            default:
                // The completer completes as the surface terminates.
                Futures.propagate(((DeferrableSurface) this.target).getTerminationFuture(), completer);
                // The target's toString is embedded so futures for different surfaces can be told
                // apart in logs.
                return "DeferrableSurface-termination(" + this.target + ")";
        }
    }

    /** The control applies its capture options anew; the completer completes once they are in force. */
    static Object reapplyCaptureOptions(Camera2CameraControl control, CallbackToFutureAdapter.Completer completer) {
        // The options set are exactly those just read, so nothing changes but the resubmission; if
        // the setter's future fails, propagate fails the completer with that error.
        Futures.propagate(control.setCaptureRequestOptions(control.getCaptureRequestOptions()), completer);
        return "updateConfig";
    }

    /**
     * Here kind is not a branch selector but an int argument handed to the helper.
     */
    @Override // com.google.firebase.firestore.util.Supplier
    public Object get() {
        return LocalStore.q((LocalStore) this.target, this.kind);
    }

    @Override // com.yandex.div.internal.widget.tabs.TabView.a_2
    public int getMaxWidth() {
        return BaseIndicatorTabLayout.f((BaseIndicatorTabLayout) this.target);
    }

    @Override // net.pubnative.lite.sdk.utils.URLValidator.URLValidatorListener
    public void isValidURL(boolean isValid) {
        AdFeedbackActivity.a((AdFeedbackActivity) this.target, isValid);
    }

    @Override // com.google.firebase.appcheck.interop.AppCheckTokenListener
    public void onAppCheckTokenChanged(AppCheckTokenResult appCheckTokenResult) {
        FirebaseAppCheckTokenProvider.c((FirebaseAppCheckTokenProvider) this.target, appCheckTokenResult);
    }

    @Override // com.google.android.material.chip.ChipGroup.OnCheckedChangeListener
    public void onCheckedChanged(ChipGroup chipGroup, int checkedId) {
        UserAffirmationActivity.handleChipCheckedChanged((UserAffirmationActivity) this.target, chipGroup, checkedId);
    }

    @Override // net.pubnative.lite.sdk.vpaid.CloseButtonListener
    public void onCloseButtonVisible() {
        VastInterstitialActivity.c((VastInterstitialActivity) this.target);
    }

    @Override // net.pubnative.lite.sdk.utils.HyBidAdvertisingId.Listener
    public void onHyBidAdvertisingIdFinish(String id, Boolean flag) {
        DeviceInfo.a((DeviceInfo) this.target, id, flag);
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // checkNotNullParameter throws if either the target or the loaded ad is null.
        AdmobNativeAd this$0 = (AdmobNativeAd) this.target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        // An ad that arrives after the host activity has ended, or while it is being recreated, is
        // destroyed at once and never stored.
        if (this$0.getHostActivity().isDestroyed() || this$0.getHostActivity().isFinishing() || this$0.getHostActivity().isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }
        // The previously held ad is destroyed before being replaced, so the wrapper keeps at most
        // one ad.
        NativeAd nativeAd2 = this$0.nativeAd;
        if (nativeAd2 != null) {
            nativeAd2.destroy();
        }
        this$0.nativeAd = nativeAd;
        try {
            nativeAd.getStore();
            nativeAd.getAdvertiser();
            String headline = nativeAd.getHeadline();
            nativeAd.getBody();
            String callToAction = nativeAd.getCallToAction();
            nativeAd.getStarRating();
            NativeAd.Image icon = nativeAd.getIcon();
            // The asset views are registered before setNativeAd below, so the ad view knows which
            // views hold the call to action, headline and media when the ad is attached.
            this$0.getAdmobBinding().nativeAdView.setCallToActionView(this$0.getAdmobBinding().cta);
            this$0.getAdmobBinding().nativeAdView.setHeadlineView(this$0.getAdmobBinding().primary);
            this$0.getAdmobBinding().nativeAdView.setMediaView(this$0.getAdmobBinding().mediaView);
            this$0.getAdmobBinding().primary.setText(headline);
            this$0.getAdmobBinding().cta.setText(callToAction);
            // A missing icon is GONE, so it collapses its slot instead of leaving an empty gap.
            if (icon != null) {
                this$0.getAdmobBinding().icon.setVisibility(View.VISIBLE);
                this$0.getAdmobBinding().icon.setImageDrawable(icon.getDrawable());
            } else {
                this$0.getAdmobBinding().icon.setVisibility(View.GONE);
            }
            // The body view is optional in the binding; when it is absent, no body view is
            // registered.
            if (this$0.getAdmobBinding().body != null) {
                this$0.getAdmobBinding().nativeAdView.setBodyView(this$0.getAdmobBinding().body);
            }
            this$0.getAdmobBinding().nativeAdView.setNativeAd(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
            nativeAd.destroy();
        }
    }

    @Override
    public void run() {
        DisplayCallbacksImpl.e((DisplayCallbacksImpl) this.target);
    }

    /**
     * Serves as a filter: the helper's boolean is the verdict for each fetched response.
     */
    @Override
    public boolean test(Object value) {
        return CampaignCacheClient.c((CampaignCacheClient) this.target, (FetchEligibleCampaignsResponse) value);
    }

    /**
     * The completed task goes to the helper with the transaction target, and its return value
     * becomes the continued task's result.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        return Transaction.b((Transaction) this.target, task);
    }

    /**
     * Like get, this passes kind on as an argument, with the target and value cast to the two
     * related types.
     */
    @Override // com.applovin.impl.jc.a_2
    public void a(Object value) {
        com.applovin.impl.w0.y((com.applovin.impl.x0.a_2) this.target, this.kind, (com.applovin.impl.x0) value);
    }
}

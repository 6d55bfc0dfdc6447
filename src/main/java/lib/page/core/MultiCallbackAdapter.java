/*
 * Serves as one callback object for many unrelated listener, continuation and resolver interfaces,
 * so one class can be registered in each of those places. Each callback casts the stored target to
 * the type that use expects and hands its arguments to a static handler on that type, or to
 * another object's static method, adding no logic of its own apart from the input-content and
 * native-ad callbacks. Where one interface method serves several uses, the kind field picks the
 * handler inside apply and onActivityResult, and invoke and a(Object) pass it on unchanged. The
 * constructor must pair each target with the kind its callback expects, because nothing checks the
 * pairing until a callback runs.
 */
package lib.page.core;

import android.app.Application;
import android.content.ClipData;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;
import com.kakao.adfit.common.volley.VolleyError;
import com.yandex.div.internal.widget.tabs.TabView;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.functions.Function;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import lib.page.core.gallery.GalleryPickerActivity;
import lib.page.core.util.BottomSheetGalleryPicker;
import lib.page.core.util.CLog;
import lib.page.core.weather.CurrentWeatherFragment;
import lib.page.core.weather.LocationUtils;

import net.melsara.LockScreenActivity;
import net.melsara.ai.ui.ProfileFragment;
import net.melsara.category.ExplainActivity;
import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.contentinfo.AdFeedbackActivity;
import net.pubnative.lite.sdk.db.OnDatabaseResetListener;
import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.rewarded.activity.VastRewardedActivity;
import net.pubnative.lite.sdk.vpaid.CloseButtonListener;

public final class MultiCallbackAdapter implements CallbackToFutureAdapter.Resolver, InputConnectionCompat.OnCommitContentListener, Continuation, Deferred.DeferredHandler, Function, ProgramaticContextualTriggers.Listener, SuccessContinuation, com.kakao.adfit.common.volley.g.a_2, com.yandex.mobile.ads.impl.gm.a_2, TabView.b, FunctionWithThrowable, UserMessagingPlatform.OnConsentFormLoadSuccessListener, NativeAd.OnNativeAdLoadedListener, ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener, OnSuccessListener, TabLayoutMediator.TabConfigurationStrategy, OnDatabaseResetListener, MRAIDView.OnExpandCreativeFailListener, CloseButtonListener, com.applovin.impl.jc.a_2, com.yandex.mobile.ads.impl.cp0.a_2 {
    // Selects the behaviour of the callbacks that are shared by several uses.
    public final int kind;

    /**
     * The object every callback acts on; its runtime type must match the cast in the callback that
     * fires, or that callback throws ClassCastException.
     */
    public final Object target;

    /**
     * Neither argument is checked here, so a mismatched target or kind shows up only when a
     * callback runs.
     */
    public MultiCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Passes the three values through unchanged and in order, with the target as the leading
     * argument.
     */
    @Override
    public final void a(long first, long second, long third) {
        com.monetization.ads.exo.offline.e.a((com.monetization.ads.exo.offline.e) this.target, first, second, third);
    }

    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        LockScreenActivity.handleConsentFormLoaded((LockScreenActivity) this.target, consentForm);
    }

    /**
     * Kind 4 reads the target as campaign content and the input as a Boolean; every other kind
     * reads the target and input as the location pair, so an unlisted kind falls to the default
     * branch instead of failing at the switch.
     */
    @Override
    public final Object apply(Object input) {
        int kind = this.kind;
        Object owner = this.target;
        switch (kind) {
            case 4:
                return InAppMessageStreamManager.c((CampaignProto.ThickContent) owner, (Boolean) input);
            default:
                return io.appmetrica.analytics.location.impl.u.a((io.appmetrica.analytics.location.impl.u) owner, (LocationManager) input);
        }
    }

    /**
     * Storing the completer in the target reference lets the future be completed later from
     * outside; the returned string only labels the future in its toString output.
     */
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // An encoded buffer keeps the completer that its close completes.
        ((AtomicReference) this.target).set(completer);
        return "Data closed";
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        FirebaseAppCheckTokenProvider.b((FirebaseAppCheckTokenProvider) this.target, provider);
    }

    /**
     * The kind is handed on, so the receiving static method, not this class, tells the uses apart.
     */
    @Override
    public final void invoke(Object listener) {
        com.yandex.mobile.ads.impl.sx.R((com.yandex.mobile.ads.impl.tc.a_2) this.target, this.kind, (com.yandex.mobile.ads.impl.tc) listener);
    }

    /**
     * Kind 13 goes to the gallery picker activity and kind 14 to the bottom sheet picker with a
     * Map result; any other kind, for example 0, reaches the profile fragment, so the target must
     * then be a ProfileFragment.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        int kind = this.kind;
        Object owner = this.target;
        switch (kind) {
            case 13:
                GalleryPickerActivity.handleActivityResult((GalleryPickerActivity) owner, (ActivityResult) result);
                return;
            case 14:
                BottomSheetGalleryPicker.handlePermissionResult((BottomSheetGalleryPicker) owner, (Map) result);
                return;
            default:
                ProfileFragment.handleActivityResult((ProfileFragment) owner, (ActivityResult) result);
                return;
        }
    }

    @Override // net.pubnative.lite.sdk.vpaid.CloseButtonListener
    public final void onCloseButtonVisible() {
        VastRewardedActivity.c((VastRewardedActivity) this.target);
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        // The committed content goes to the view as content it receives; it is handled when the view
        // takes all of it.
        Bundle extras = bundle;
        // When the editor grants read access, the permission is requested first; if that throws,
        // the commit is refused by returning false before any content is built.
        if ((flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception e) {
                return false;
            }
            // Copies the bundle, or starts an empty one when none was given, so the caller's
            // extras are left untouched while the unwrapped content info travels with them.
            extras = bundle == null ? new Bundle() : new Bundle(bundle);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (Parcelable) inputContentInfoCompat.unwrap());
        }
        // The content URI becomes the single clip item, and the input's description supplies the
        // clip metadata.
        ClipData clip = new ClipData(inputContentInfoCompat.getDescription(), new ClipData.Item(inputContentInfoCompat.getContentUri()));
        // Marking the source as the input method and keeping the link URI lets the receiving view
        // tell where the content came from.
        ContentInfoCompat payload = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
                .setLinkUri(inputContentInfoCompat.getLinkUri()).setExtras(extras).build();
        // performReceiveContent returns the part the view did not consume, so null means
        // everything was taken and the commit reports success; any remainder yields false.
        return ViewCompat.performReceiveContent((View) this.target, payload) == null;
    }

    /**
     * Called once per tab; the position is forwarded unchanged.
     */
    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        ExplainActivity.configureTab((ExplainActivity) this.target, tab, position);
    }

    @Override // net.pubnative.lite.sdk.db.OnDatabaseResetListener
    public final void onDatabaseReset() {
        HyBid.b((Application) this.target);
    }

    /**
     * Each trigger string goes, with the emitter held as target, to the module's static handler.
     */
    @Override // com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers.Listener
    public final void onEventTrigger(String trigger) {
        ProgrammaticContextualTriggerFlowableModule.b((FlowableEmitter) this.target, trigger);
    }

    @Override // net.pubnative.lite.sdk.mraid.MRAIDView.OnExpandCreativeFailListener
    public final void onExpandFailed() {
        AdFeedbackActivity.b((AdFeedbackActivity) this.target);
    }

    /**
     * Keeps the ad on the holder first, then logs its media details, and clears the loading flag
     * last, so loading reads false only once the ad is already stored.
     */
    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd ad) {
        NativeAdHolder nativeAdHolder = (NativeAdHolder) this.target;
        nativeAdHolder.nativeAd = ad;
        StringBuilder sb = new StringBuilder("HAS VIDEO CONTENT :: ");
        MediaContent mediaContent = ad.getMediaContent();
        // Both media lookups are null-checked, so an ad with no media content logs "HAS VIDEO
        // CONTENT :: null, hasController : null" instead of throwing.
        sb.append(mediaContent != null ? Boolean.valueOf(mediaContent.hasVideoContent()) : null);
        sb.append(", hasController : ");
        MediaContent mediaContent2 = ad.getMediaContent();
        sb.append(mediaContent2 != null ? mediaContent2.getVideoController() : null);
        CLog.d(sb.toString());
        nativeAdHolder.loading = false;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        CurrentWeatherFragment.handleRefresh((CurrentWeatherFragment) this.target);
    }

    /**
     * The result stays untyped here; the target must be a OneArgCallback for the location helper
     * to receive it.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        LocationUtils.INSTANCE.handleLocationResult(result, (OneArgCallback) this.target);
    }

    /**
     * Void has no instances, so this cast succeeds only when the value is null; any other value
     * throws ClassCastException.
     */
    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object value) {
        return FirebaseRemoteConfig.f((FirebaseRemoteConfig) this.target, (Void) value);
    }

    @Override // com.kakao.adfit.common.volley.g.a_2
    public final void a(VolleyError error) {
        com.kakao.adfit.a.h.y((com.kakao.adfit.common.volley.g.a_2) this.target, error);
    }

    /**
     * Whatever the coordinator's method returns becomes this continuation's result for the task
     * chain.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        return SessionReportingCoordinator.a((SessionReportingCoordinator) this.target, task);
    }

    /**
     * Like invoke, this forwards the kind so the static method chooses the behaviour.
     */
    @Override
    public final void a(Object listener) {
        com.applovin.impl.w0.f((com.applovin.impl.x0.a_2) this.target, this.kind, (com.applovin.impl.x0) listener);
    }
}

/*
 * Implements many unrelated callback interfaces and forwards each one to the single target passed
 * at construction, casting target to the type that callback needs. Only attachCompleter and then
 * read kind to choose a branch; every other callback ignores it. An instance must therefore be
 * created with a target of the type expected by the interface it is registered under, or the cast
 * throws ClassCastException when that callback fires.
 */
package lib.page.core;

import android.graphics.Canvas;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function2;

import lib.page.core.gallery.GalleryPickerActivity;

public final class DelegatingCallback implements CallbackToFutureAdapter.Resolver, FragmentResultListener,
        SynchronizationGuard.CriticalSection, CanvasCompat.CanvasOperation, BreadcrumbSource, Continuation, FlowableOnSubscribe,
        com.tappx.a.cb.a_2, com.yandex.div.internal.widget.tabs.b.g, ActivityResultCallback {
    /**
     * Set once and never reassigned; its runtime type decides which callbacks can run without a
     * ClassCastException.
     */
    public final Object target;
    public final int kind;

    public DelegatingCallback(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a() {
        com.tappx.a.fa.D((com.tappx.a.fa)this.target);
    }

    @Override
    public final Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
        // The returned object serves the future adapter as a debug tag. The completer is either
        // stored, wired to another future, or handed to the camera control.
        switch (this.kind) {
            default: {
                // An encoded frame keeps the completer that its close completes.
                ((AtomicReference)this.target).set(completer);
                return "Data closed";
            }
            case 1: {
                // Kind 1: the target future's outcome is copied into the completer, and the tag
                // embeds the target's own toString.
                Futures.propagate((ListenableFuture)this.target, completer);
                return "nonCancellationPropagating[" + this.target + "]";
            }
            case 0: {
                // Kind 0 returns whatever tag reapplyCaptureOptions builds for the camera control
                // and completer.
                return CallbackDispatcher.reapplyCaptureOptions((Camera2CameraControl)this.target, completer);
            }
        }
    }
    
    @Override
    public final List b() {
        // Returns the target itself cast to List, not a copy, so callers see later changes to that
        // same list.
        return (List)this.target;
    }
    
    @Override
    public final Object execute() {
        // The uploader's reset of its client health metrics: the served Uploader keeps that store
        // private and resets it itself as it logs, so there is nothing to run from outside.
        return null;
    }
    
    @Override
    public final void onActivityResult(final Object result) {
        // The result is cast to ActivityResult before the picker activity handles it.
        GalleryPickerActivity.handlePickResult((GalleryPickerActivity)this.target, (ActivityResult)result);
    }
    
    @Override
    public final void onFragmentResult(final String requestKey, final Bundle bundle) {
        ((Function2)this.target).invoke(requestKey, bundle);
    }
    
    @Override
    public final void registerBreadcrumbHandler(final BreadcrumbHandler breadcrumbHandler) {
        // Breadcrumb handler registration is passed to the analytics proxy held as target.
        AnalyticsDeferredProxy.c((AnalyticsDeferredProxy)this.target, breadcrumbHandler);
    }
    
    @Override
    public final void run(final Canvas canvas) {
        MaskableFrameLayout.a((MaskableFrameLayout)this.target, canvas);
    }
    
    @Override
    public final void subscribe(final FlowableEmitter triggerSink) {
        ProgrammaticContextualTriggerFlowableModule.a((ProgrammaticContextualTriggerFlowableModule)this.target, triggerSink);
    }
    
    @Override
    public final Object then(final Task task) {
        // Kind 7 completes through the TaskCompletionSource target. Every other kind, including
        // kinds meant for other interfaces, treats target as FirebaseRemoteConfig.
        switch (this.kind) {
            default: {
                return FirebaseRemoteConfig.i((FirebaseRemoteConfig)this.target, task);
            }
            case 7: {
                return Utils.d((TaskCompletionSource)this.target, task);
            }
        }
    }
}

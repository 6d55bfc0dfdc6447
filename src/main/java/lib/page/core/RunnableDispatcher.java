/*
 * Runnable that fixes a kind code, a target and an argument at construction and, when run,
 * performs one of twenty actions picked by the kind. Most branches cast the target and argument to
 * set types and pass both to a static helper, while kinds 0, 1 and 3 do their work inline. Every
 * cast is unchecked, so the kind must match what was stored; a mismatch shows up only when run is
 * called, as a ClassCastException.
 */
package lib.page.core;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.camera.core.ProcessingException;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.SurfaceProcessorWithExecutor;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import com.applovin.impl.sdk.l;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.google.common.base.Supplier;
import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.core.ActivityScope;
import com.google.firebase.firestore.core.FirestoreClient;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.controllers.a_2;
import com.inmobi.ads.controllers.d;
import com.inmobi.media.d9;
import com.inmobi.media.i5;
import com.inmobi.media.l7;
import com.mobwith.sdk.EndingDialog;
import com.monetization.ads.common.AdImpressionData;
import com.yandex.mobile.ads.impl.cn0;
import com.yandex.mobile.ads.impl.di;
import com.yandex.mobile.ads.impl.e31;
import com.yandex.mobile.ads.impl.f31;
import com.yandex.mobile.ads.impl.g21;
import com.yandex.mobile.ads.impl.hf;
import com.yandex.mobile.ads.impl.j6;
import com.yandex.mobile.ads.impl.ji1;
import com.yandex.mobile.ads.impl.kl0;
import com.yandex.mobile.ads.impl.li1;
import com.yandex.mobile.ads.impl.oi1;
import com.yandex.mobile.ads.impl.qj0;

import java.util.Set;

import lib.page.core.util.BaseLockScreenReceiver;

import net.melsara.ai.ui.dialog.ChooseJobDialogFragment;

public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public RunnableDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // Kinds 0 to 18 have their own branch. Any other value, whether negative or 19 and above,
        // falls to the default, which reads the target as a ChooseJobDialogFragment and the
        // argument as a View.
        switch (kind) {
            case 0:
                // The effect's processor takes the camera's surface request on the effect's executor.
                try {
                    ((SurfaceProcessorWithExecutor) target).getProcessor().onInputSurface((SurfaceRequest) argument);
                } catch (ProcessingException e) {
                    // The failure is logged and not rethrown, so run returns normally.
                    Log.e("SurfaceProcessor", "Failed to setup SurfaceProcessor input.", e);
                }
                return;
            case 1:
                // The policy's listener hears of the violation (the listener is internal to Kotlin).
                ((FragmentStrictMode.Policy) target).getListener$fragment_release().onViolation((Violation) argument);
                return;
            case 2:
                l.b((l) target, (AppLovinBidTokenCollectionListener) argument);
                return;
            case 3: {
                // The task runs under the supplied name, and the thread gets its own name back.
                Thread thread = Thread.currentThread();
                String oldName = thread.getName();
                // The supplier is asked for the name on every run, just before the task starts.
                thread.setName(((Supplier<String>) target).get());
                try {
                    ((Runnable) argument).run();
                } finally {
                    // Restoring in finally keeps the old name even if the task throws. For
                    // example, a thread named worker-1 with a supplier giving upload runs the task
                    // as upload and is named worker-1 again afterwards.
                    thread.setName(oldName);
                }
                return;
            }
            case 4:
                ActivityScope.a((Activity) target, (Runnable) argument);
                return;
            case 5:
                FirestoreClient.e((FirestoreClient) target, (User) argument);
                return;
            // Kinds 6 to 8 take their target and argument types from the com.inmobi packages.
            case 6:
                a_2.d((a_2) target, (d9) argument);
                return;
            case 7:
                d.p((d) target, (InMobiAdRequestStatus) argument);
                return;
            case 8:
                i5.a((i5) target, (l7) argument);
                return;
            case 9:
                EndingDialog.b((EndingDialog) target, (String) argument);
                return;
            // Kinds 10 to 17 use com.yandex.mobile.ads.impl helpers; kinds 11 and 13 both carry
            // AdImpressionData but send it to different targets.
            case 10:
                cn0.b((cn0) target, (Activity) argument);
                return;
            case 11:
                di.i((di) target, (AdImpressionData) argument);
                return;
            case 12:
                e31.d((e31) target, (f31) argument);
                return;
            case 13:
                g21.b((g21) target, (AdImpressionData) argument);
                return;
            case 14:
                ji1.b((ji1) target, (hf) argument);
                return;
            case 15:
                li1.c((li1) target, (cn0) argument);
                return;
            case 16:
                // Here the static method belongs to the argument's type, oi1, while the target is
                // a j6.
                oi1.c((j6) target, (oi1) argument);
                return;
            case 17:
                // The target is cast to a raw Set, so its elements are not type-checked here.
                qj0.s((Set) target, (kl0) argument);
                return;
            case 18:
                // The target is a Context and the argument is the receiver, the reverse of the
                // instance-first order in most other branches.
                BaseLockScreenReceiver.handleReceive((Context) target, (BaseLockScreenReceiver) argument);
                return;
            default:
                ChooseJobDialogFragment.onViewClicked((ChooseJobDialogFragment) target, (View) argument);
                return;
        }
    }
}

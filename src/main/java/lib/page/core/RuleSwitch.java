/*
 * Bundles many small callbacks behind one kind code: validate(), isValid(), fromBundle() and
 * then() branch on kind, while a(), apply(), test() and getInterpolation() behave the same for
 * every kind. validate() covers an accept-all case, a non-empty string, a non-negative Long, a [0,
 * 1] Double and a positive Double; isValid() only requires a non-empty list. then() forwards the
 * finished Task to a Firebase helper chosen by kind and returns that helper's result.
 */
package lib.page.core;

import android.os.Bundle;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.yandex.mobile.ads.impl.jl;

import java.util.List;

public final class RuleSwitch implements Interpolator, Continuation, ValuePredicate, SingleValueValidator, ListValidator,
        jl.a_2, com.yandex.mobile.ads.impl.xf0.a_2, com.yandex.mobile.ads.impl.qb0 {

    // Selects which of the bundled behaviours this instance performs.
    public final int kind;

    public RuleSwitch(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean a(int i, int i2, int i3, int i4, int i5) {
        // Forwards the five ints unchanged and returns the helper's answer.
        return com.yandex.mobile.ads.impl.ty0.b(i, i2, i3, i4, i5);
    }

    @Override
    public final Object apply(Object obj) {
        return com.yandex.mobile.ads.impl.uy0.b((com.yandex.mobile.ads.impl.s02) obj);
    }

    @Override
    public final boolean validate(Object obj) {
        // z starts false; only the string and [0, 1] branches set it to true.
        boolean z = false;
        switch (this.kind) {
            case 4:
                // Kind 4 accepts any value, including null, without casting it.
                return true;
            case 5:
                String it = (String) obj;
                // Empty strings fail, and a null value throws NullPointerException.
                if (it.length() > 0) {
                    z = true;
                }
                return z;
            case 7:
                return ((Long) obj).longValue() >= 0L;
            case 8:
                return ((Long) obj).longValue() >= 0;
            case 9:
                return ((Double) obj).doubleValue() > 0.0d;
            case 10:
                return ((Long) obj).longValue() >= 0;
            case 12:
                return ((Long) obj).longValue() >= 0;
            case 13:
                return ((Long) obj).longValue() >= 0;
            case 14:
                return ((Long) obj).longValue() >= 0;
            case 16:
                return ((Long) obj).longValue() >= 0;
            case 17:
                return ((Long) obj).longValue() >= 0;
            case 18:
                return ((Long) obj).longValue() >= 0;
            case 19:
                return ((Long) obj).longValue() >= 0;
            case 21:
                double d = ((Double) obj).doubleValue();
                // Nested checks accept 0.0 through 1.0 inclusive; NaN fails both comparisons and
                // leaves z false.
                if (0.0d <= d) {
                    if (d <= 1.0d) {
                        z = true;
                    }
                }
                return z;
            case 22:
                return ((Long) obj).longValue() >= 0;
            case 23:
                return ((Long) obj).longValue() >= 0;
            case 25:
                double d2 = ((Double) obj).doubleValue();
                if (0.0d <= d2) {
                    if (d2 <= 1.0d) {
                        z = true;
                    }
                }
                return z;
            case 26:
                return ((Long) obj).longValue() >= 0;
            case 28:
                return ((Long) obj).longValue() >= 0;
            default:
                // Kinds 0 to 3, 6, 11, 15, 20, 24, 27 and any value not listed take this strict
                // positive Double check: 0.5 passes, 0.0 fails.
                return ((Double) obj).doubleValue() > 0.0d;
        }
    }

    @Override
    public final jl fromBundle(Bundle bundle) {
        // Kind 3 picks its own parser; every other kind uses the default branch.
        switch (this.kind) {
            case 3:
                return com.yandex.mobile.ads.impl.jt0.e.b(bundle);
            default:
                return com.yandex.mobile.ads.impl.ug.b(bundle);
        }
    }

    @Override
    public final float getInterpolation(float f) {
        // Transition's second easing lambda: "standard" (type 0, EASE_IN_OUT).
        return Transition.getInterpolator(0, null).getInterpolation(f);
    }

    @Override
    public final boolean isValid(List it) {
        // All branches agree: any non-empty list passes and an empty one fails.
        switch (this.kind) {
            case 11:
                return it.size() >= 1;
            case 15:
                return it.size() >= 1;
            case 20:
                return it.size() >= 1;
            case 24:
                return it.size() >= 1;
            default:
                return it.size() >= 1;
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Casts the input to Boolean for the helper, so a non-Boolean value throws
        // ClassCastException.
        return InAppMessageStreamManager.z((Boolean) obj);
    }

    @Override
    public final Object then(Task it) {
        // Kind 1 sends the task to FirebaseAppCheckTokenProvider.a and every other kind to
        // FirestoreClient.a.
        switch (this.kind) {
            case 1:
                return FirebaseAppCheckTokenProvider.a(it);
            default:
                return FirestoreClient.a(it);
        }
    }
}

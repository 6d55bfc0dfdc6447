/*
 * Multi-purpose callback whose integer kind, fixed at construction, selects a range check in
 * validate and a size check in isValid. The interpolation, release and task continuation methods
 * ignore kind and simply forward. validate unboxes its argument by cast, so each kind expects one
 * boxed type: Long, Double or String, depending on the branch.
 */
package lib.page.core;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.core.Transaction;

import java.util.List;

public final class ConfigValidator implements Interpolator, Continuation, com.monetization.ads.exo.drm.g.b, SingleValueValidator, ListValidator {
    public final int kind;

    public ConfigValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean validate(final Object value) {
        // Kinds without their own case (0, 1, 2, 3, 9, 23 and 27) fall to the default and require
        // a strictly positive Long. A value of another boxed type throws ClassCastException, and
        // null throws NullPointerException.
        switch (kind) {
            default: {
                return (long)value > 0L;
            }
            case 28: {
                return (double)value > 0.0;
            }
            case 26: {
                return (long)value >= 0L;
            }
            case 25: {
                return (long)value >= 0L;
            }
            case 24: {
                return (long)value >= 0L;
            }
            case 22: {
                return (long)value >= 0L;
            }
            case 21: {
                return (long)value > 0L;
            }
            case 20: {
                final double doubleValue = (double)value;
                // Closed unit range: for kind 20, 0.0, 0.5 and 1.0 all pass and 1.0001 fails. Kind
                // 12 applies the same bound.
                return doubleValue >= 0.0 && doubleValue <= 1.0;
            }
            case 19: {
                return (long)value >= 0L;
            }
            case 18: {
                // A String passes when it has at least one character, so an empty string fails for
                // kind 18, just as it does for kind 4 below.
                return ((String)value).length() >= 1;
            }
            case 17: {
                return (long)value >= 0L;
            }
            case 16: {
                return (long)value >= 0L;
            }
            case 15: {
                return (long)value >= 0L;
            }
            case 14: {
                return (long)value >= 0L;
            }
            case 13: {
                return (long)value >= 0L;
            }
            case 12: {
                final double doubleValue2 = (double)value;
                return doubleValue2 >= 0.0 && doubleValue2 <= 1.0;
            }
            case 11: {
                return (long)value >= 0L;
            }
            case 10: {
                return (long)value >= 0L;
            }
            case 8: {
                return (long)value >= 0L;
            }
            case 7: {
                return (double)value > 0.0;
            }
            case 6: {
                return (long)value >= 0L;
            }
            case 5: {
                return (long)value >= 0L;
            }
            case 4: {
                return ((String)value).length() > 0;
            }
        }
    }

    @Override
    public final float getInterpolation(final float input) {
        // Transition's linear easing (type 3).
        return Transition.getInterpolator(3, null).getInterpolation(input);
    }

    @Override
    public final boolean isValid(final List list) {
        switch (this.kind) {
            default: {
                // Every kind requires a non-empty list here; kinds 23 and 9 have their own cases
                // but apply the same one-element minimum.
                return list.size() >= 1;
            }
            case 23: {
                return list.size() >= 1;
            }
            case 9: {
                return list.size() >= 1;
            }
        }
    }

    @Override
    public final void release() {
        com.monetization.ads.exo.drm.g.b.b();
    }

    @Override
    public final Object then(final Task task) {
        return Transaction.a(task);
    }
}

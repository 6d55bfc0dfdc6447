/*
 * Bundles several small checks selected by kind: validate() tests one boxed number against a
 * range, isValid() requires a non-empty list, and fromBundle() picks one of three Bundle parsers.
 * onInitializationCompleted() ignores kind entirely. All methods read the same kind field, and a
 * value of the wrong boxed type makes validate() throw ClassCastException.
 */
package lib.page.core;

import android.os.Bundle;

import com.yandex.mobile.ads.impl.jl;

import java.util.List;

public final class RangeValidator implements SingleValueValidator, ListValidator, jl.a_2,
        com.yandex.mobile.ads.impl.vr {

    // Selects which of the bundled checks this instance performs.
    public final int kind;

    public RangeValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean validate(Object obj) {
        // z starts true and is cleared only when a [0, 1] range check fails.
        boolean z = true;
        switch (this.kind) {
            case 0:
                double d = ((Double) obj).doubleValue();
                // Closed range [0, 1]: 0.0 and 1.0 pass, 1.0001 fails, and NaN fails because both
                // comparisons are false.
                if (!(0.0d <= d) || !(d <= 1.0d)) {
                    z = false;
                }
                return z;
            case 1:
                return ((Long) obj).longValue() >= 0;
            case 2:
                return ((Double) obj).doubleValue() > 0.0d;
            case 3:
                return ((Long) obj).longValue() >= 0;
            case 4:
                return ((Long) obj).longValue() > 0;
            case 5:
                return ((Long) obj).longValue() > 0;
            case 6:
                return ((Long) obj).longValue() >= 0;
            case 7:
                long longValue = ((Long) obj).longValue();
                // Accepts 0 to 360 inclusive: 360 passes, while 361 and -1 fail.
                return (longValue >= 0 && longValue <= 360) ? z : false;
            case 8:
                return ((Double) obj).doubleValue() >= 0.0d;
            case 9:
                double d2 = ((Double) obj).doubleValue();
                if (!(0.0d <= d2) || !(d2 <= 1.0d)) {
                    z = false;
                }
                return z;
            case 10:
                double d3 = ((Double) obj).doubleValue();
                if (!(0.0d <= d3) || !(d3 <= 1.0d)) {
                    z = false;
                }
                return z;
            case 11:
                double d4 = ((Double) obj).doubleValue();
                if (!(0.0d <= d4) || !(d4 <= 1.0d)) {
                    z = false;
                }
                return z;
            case 12:
                return ((Double) obj).doubleValue() > 0.0d;
            case 13:
                return ((Double) obj).doubleValue() >= 0.0d;
            case 14:
                return ((Double) obj).doubleValue() >= 0.0d;
            case 15:
                return ((Long) obj).longValue() >= 0;
            case 16:
                double d5 = ((Double) obj).doubleValue();
                if (!(0.0d <= d5) || !(d5 <= 1.0d)) {
                    z = false;
                }
                return z;
            case 17:
                double d6 = ((Double) obj).doubleValue();
                if (!(0.0d <= d6) || !(d6 <= 1.0d)) {
                    z = false;
                }
                return z;
            case 18:
                return ((Long) obj).longValue() >= 0;
            case 19:
                return ((Long) obj).longValue() >= 0;
            case 24:
                double d11 = ((Double) obj).doubleValue();
                if (!(0.0d <= d11) || !(d11 <= 1.0d)) {
                    z = false;
                }
                return z;
            case 25:
                return ((Long) obj).longValue() >= 0;
            case 27:
                return ((Long) obj).longValue() >= 0;
            case 28:
                return ((Long) obj).longValue() > 0;
            // Kinds 20 to 23, 26, and any value not listed above reach this strict positive Long
            // check: 1 passes, 0 fails.
            default:
                return ((Long) obj).longValue() > 0;
        }
    }

    @Override
    public final jl fromBundle(Bundle bundle) {
        // Kinds 2 and 3 each pick their own parser; every other kind uses the default branch.
        switch (this.kind) {
            case 2:
                return com.yandex.mobile.ads.impl.jt0.b.b(bundle);
            case 3:
                return com.yandex.mobile.ads.impl.w12.a_2.b(bundle);
            default:
                return com.yandex.mobile.ads.impl.zt.b(bundle);
        }
    }

    @Override
    public final boolean isValid(List it) {
        // Every branch returns the same result, so each kind accepts a list with one or more
        // elements and rejects an empty one; a null list throws NullPointerException.
        switch (this.kind) {
            case 20:
                return it.size() >= 1;
            case 21:
                return it.size() >= 1;
            case 22:
                return it.size() >= 1;
            case 23:
                return it.size() >= 1;
            default:
                return it.size() >= 1;
        }
    }

    @Override
    public final void onInitializationCompleted() {
        // Runs the same static call whatever the kind is.
        com.yandex.mobile.ads.impl.bs1.b();
    }
}

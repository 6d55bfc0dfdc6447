/*
 * Checks single values and lists against a rule chosen by the integer kind, and also builds
 * objects from a Bundle. The same kind picks the numeric test in validate, the minimum list length
 * in isValid and the factory used in fromBundle.
 */
package lib.page.core;

import android.os.Bundle;

import com.yandex.mobile.ads.impl.jl;

import java.util.List;

public final class BundleRule implements SingleValueValidator, ListValidator, jl.a_2, com.yandex.mobile.ads.impl.ju.a_2 {

    // selects which of the rules below this instance applies
    public final int kind;

    public BundleRule(int kind) {
        this.kind = kind;
    }

    /**
     * Returns the result of nd1.e() for every kind.
     */
    @Override
    public com.yandex.mobile.ads.impl.ju a() {
        return com.yandex.mobile.ads.impl.nd1.e();
    }

    /**
     * An empty list fails for every kind; kind 2 needs at least two elements, so a one-element
     * list passes for kind 0 but fails for kind 2.
     */
    @Override
    public boolean isValid(List list) {
        switch (this.kind) {
            case 2:
                return list.size() >= 2;
            default:
                return list.size() >= 1;
        }
    }

    @Override
    public jl fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 0:
                return com.yandex.mobile.ads.impl.mt0.b(bundle);
        }
        return com.yandex.mobile.ads.impl.xt.b(bundle);
    }

    /**
     * The value must already be boxed as the type its kind expects, Long or Double, or the cast
     * throws; null throws on unboxing. Example: kind 8 accepts 0.5 and 1.0 but rejects 1.5.
     */
    @Override
    public boolean validate(Object value) {
        switch (this.kind) {
            case 0:
            case 24:
            case 28:
                return (Long) value > 0L;
            case 3:
            case 4:
            case 5:
            case 19:
                return (Double) value >= 0.0;
            case 8:
            case 9:
            case 25:
            case 26: {
                double number = (Double) value;
                return number >= 0.0 && number <= 1.0;
            }
            default:
                // kinds 1, 10-18, 20-23, 27 and all others take a non-negative long
                return (Long) value >= 0L;
        }
    }
}

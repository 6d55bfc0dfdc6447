/*
 * Maps a DynamicScheme to the object returned by one of fifteen MaterialDynamicColors static
 * lookups, with the lookup fixed by the selector given at construction. apply casts its argument,
 * so a non-null input of another type throws ClassCastException before any lookup runs.
 */
package lib.page.core;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * Resolves one MaterialDynamicColors entry for a scheme, chosen by selector.
 */
public final class DynamicColorMapper implements Function {
    /**
     * Values 0 to 13 each pick their own lookup, and every other value, negatives included, shares
     * the last one.
     */
    public final int selector;

    public DynamicColorMapper(final int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object scheme) {
        DynamicScheme dynamicScheme = (DynamicScheme) scheme;
        switch (selector) {
            case 0: return MaterialDynamicColors.o1(dynamicScheme);
            case 1: return MaterialDynamicColors.k0(dynamicScheme);
            case 2: return MaterialDynamicColors.z0(dynamicScheme);
            case 3: return MaterialDynamicColors.U0(dynamicScheme);
            case 4: return MaterialDynamicColors.B(dynamicScheme);
            case 5: return MaterialDynamicColors.a(dynamicScheme);
            case 6: return MaterialDynamicColors.C0(dynamicScheme);
            case 7: return MaterialDynamicColors.e(dynamicScheme);
            case 8: return MaterialDynamicColors.S(dynamicScheme);
            case 9: return MaterialDynamicColors.k1(dynamicScheme);
            case 10: return MaterialDynamicColors.D1(dynamicScheme);
            case 11: return MaterialDynamicColors.S1(dynamicScheme);
            case 12: return MaterialDynamicColors.c0(dynamicScheme);
            case 13: return MaterialDynamicColors.B1(dynamicScheme);
            // Example: selector 14 and selector -1 both reach this branch and return the same i0
            // result.
            default: return MaterialDynamicColors.i0(dynamicScheme);
        }
    }
}

package com.google.android.material.color.utilities;

/**
 * Plain stand-in for Material's dynamic colour roles (Material 1.9+, see DynamicScheme), under the
 * obfuscated names of the role functions that lib.page.core.DynamicColorMapper calls. There are no
 * tonal palettes here: each role gives the scheme's source colour.
 */
public final class MaterialDynamicColors {
    /**
     * Each returns a boxed Integer; Material's roles return a DynamicColor that the scheme
     * resolves.
     */
    public static Object o1(DynamicScheme scheme) {
        return scheme.sourceColorArgb;
    }

    public static Object k0(DynamicScheme scheme) {
        return scheme.sourceColorArgb;
    }

    public static Object z0(DynamicScheme scheme) {
        return scheme.sourceColorArgb;
    }

    public static Object U0(DynamicScheme scheme) {
        return scheme.sourceColorArgb;
    }

    public static Object B(DynamicScheme scheme) {
        return scheme.sourceColorArgb;
    }

    public static Object a(DynamicScheme scheme) {
        return scheme.sourceColorArgb;
    }

    public static Object C0(DynamicScheme scheme) {
        return scheme.sourceColorArgb;
    }

    public static Object e(DynamicScheme scheme) {
        return scheme.sourceColorArgb;
    }

    public static Object S(DynamicScheme scheme) {
        return scheme.sourceColorArgb;
    }

    public static Object k1(DynamicScheme scheme) {
        return scheme.sourceColorArgb;
    }

    public static Object D1(DynamicScheme scheme) {
        return scheme.sourceColorArgb;
    }

    public static Object S1(DynamicScheme scheme) {
        return scheme.sourceColorArgb;
    }

    public static Object c0(DynamicScheme scheme) {
        return scheme.sourceColorArgb;
    }

    public static Object B1(DynamicScheme scheme) {
        return scheme.sourceColorArgb;
    }

    public static Object i0(DynamicScheme scheme) {
        return scheme.sourceColorArgb;
    }
}

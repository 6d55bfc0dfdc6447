package com.google.android.material.color.utilities;

/**
 * Plain stand-in for Material's dynamic colour scheme (Material 1.9+; the served versions that have
 * it need API-31 resources that aapt v1 can't link): the source colour and light or dark.
 */
public class DynamicScheme {
    public final int sourceColorArgb;
    public final boolean isDark;

    public DynamicScheme(int sourceColorArgb, boolean isDark) {
        this.sourceColorArgb = sourceColorArgb;
        this.isDark = isDark;
    }
}

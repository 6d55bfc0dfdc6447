package com.yandex.div.core.view2.errors;

import android.view.ViewGroup;

import lib.page.core.ErrorBinding;

/**
 * Plain stand-in for the error counter view that DivKit puts on a card's root, under its
 * obfuscated name in the Yandex Mobile Ads copy of DivKit (not served here). It holds the root and
 * the binding whose counts it would show until it is closed.
 */
public final class c {
    private ViewGroup root;
    private ErrorBinding binding;

    public c(ViewGroup root, ErrorBinding binding) {
        this.root = root;
        this.binding = binding;
    }

    public void close() {
        root = null;
        binding = null;
    }
}

// Stand-in for the Taboola SDK (ad service, no registry serves it): only the members this project calls.
package com.taboola.android;

import lib.page.core.TaboolaImpl;

/** The SDK facade: holds the one implementation object, made on first use. */
public final class Taboola {
    private static ITBLImpl impl;

    public static synchronized ITBLImpl getTaboolaImpl() {
        if (impl == null) {
            impl = new TaboolaImpl();
        }
        return impl;
    }
}

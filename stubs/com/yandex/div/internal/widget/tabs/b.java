package com.yandex.div.internal.widget.tabs;

import java.util.List;

/**
 * Plain stand-in for DivKit (server-driven UI renderer, not served here), under the obfuscated name
 * of its tab widget class in the copy the code was taken from: the source of its tab list.
 */
public final class b {
    public interface g {
        List b();
    }
}

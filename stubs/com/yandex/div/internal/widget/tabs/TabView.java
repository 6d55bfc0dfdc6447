package com.yandex.div.internal.widget.tabs;

/**
 * Plain stand-in for DivKit's tab view (server-driven UI renderer, not served here): the provider
 * of its greatest width, under its obfuscated name.
 */
public final class TabView {
    public interface b {
    }

    public interface a_2 {
        int getMaxWidth();
    }
}

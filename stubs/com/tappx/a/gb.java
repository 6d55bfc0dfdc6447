package com.tappx.a;

/**
 * Plain stand-in for an obfuscated class of the Tappx ad SDK (ad service, not served), under its
 * name in the SDK's build: a callback of its ad views.
 */
public class gb {
    public interface a_2 {
        void a();
    }
}

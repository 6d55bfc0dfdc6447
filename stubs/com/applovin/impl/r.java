package com.applovin.impl;

/**
 * Plain stand-in for a class of the AppLovin ad SDK (ad service), under its obfuscated name: told when an activity is created.
 */
public class r {
    public interface b {
        void a(android.app.Activity activity);
    }
}

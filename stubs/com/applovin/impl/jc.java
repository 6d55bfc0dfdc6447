package com.applovin.impl;

/**
 * Plain stand-in for a class of the AppLovin ad SDK (ad service), under its obfuscated name: the one-argument callback types of its tasks.
 */
public class jc {
    public interface a {
        void a(Object value);
    }

    public interface a_2 {
        void a(Object value);
    }
}

package com.applovin.impl;

/**
 * Plain stand-in for a class of the AppLovin ad SDK (ad service), under its obfuscated name; its deferred call does nothing here.
 */
public class u1 {
    public static class a_2 {
        public static void j(a_2 owner, r5 item) {
        }
    }
}

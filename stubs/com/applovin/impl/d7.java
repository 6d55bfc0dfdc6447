package com.applovin.impl;

/**
 * Plain stand-in for a class of the AppLovin ad SDK (ad service), under its obfuscated name; its deferred calls do nothing here.
 */
public class d7 {
    public static class a_2 {
        public static void a(a_2 owner, d7 task) {
        }

        public static void c(a_2 owner, d7 task, Exception error) {
        }
    }
}

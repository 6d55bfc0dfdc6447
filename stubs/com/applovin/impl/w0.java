package com.applovin.impl;

/**
 * Plain stand-in for a class of the AppLovin ad SDK (ad service), under its obfuscated name; its deferred calls do nothing here.
 */
public class w0 {
    public static void B(x0.a listener, k9 item, u5 request, x0 result) {
    }

    public static void f(x0.a_2 listener, int kind, x0 result) {
    }

    public static void y(x0.a_2 listener, int kind, x0 result) {
    }

    public static void p(x0.a listener, rh request, x0 result) {
    }

    public static void C(x0.a listener, df request, x0 result) {
    }

    public static void l(x0.a listener, Exception error, x0 result) {
    }
}

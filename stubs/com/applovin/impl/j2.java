package com.applovin.impl;

/**
 * Plain stand-in for a class of the AppLovin ad SDK (ad service), under its obfuscated name: orders its items; none comes first here.
 */
public class j2 {
    public static int b(k9 first, k9 second) {
        return 0;
    }
}

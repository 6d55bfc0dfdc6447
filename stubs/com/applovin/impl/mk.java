package com.applovin.impl;

/**
 * Plain stand-in for a class of the AppLovin ad SDK (ad service), under its obfuscated name: orders its items; none comes first here.
 */
public class mk {
    public static class b {
        public static int b(b first, b second) {
            return 0;
        }
    }
}

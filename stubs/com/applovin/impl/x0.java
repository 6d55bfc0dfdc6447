package com.applovin.impl;

/**
 * Plain stand-in for a class of the AppLovin ad SDK (ad service), under its obfuscated name: a task's result and the listener types it is handed to.
 */
public class x0 {
    public interface a {
    }

    public interface a_2 {
    }
}

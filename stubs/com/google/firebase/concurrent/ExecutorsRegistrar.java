package com.google.firebase.concurrent;

/**
 * Plain stand-in for Firebase's executor registrar (Firebase is not served here): its factory makes
 * the background executor.
 */
public final class ExecutorsRegistrar {
    public static Object h(com.google.firebase.components.ComponentContainer container) {
        return java.util.concurrent.Executors.newSingleThreadScheduledExecutor();
    }
}

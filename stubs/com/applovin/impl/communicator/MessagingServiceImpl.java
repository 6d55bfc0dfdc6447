package com.applovin.impl.communicator;

/**
 * Plain stand-in for a class of the AppLovin ad SDK (ad service), under its name in
 * the SDK's build; its deferred call does nothing here.
 */
public class MessagingServiceImpl {
    public static void b(com.applovin.communicator.AppLovinCommunicatorMessage message) {
    }
}

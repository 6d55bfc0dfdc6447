package com.applovin.communicator;

/**
 * Plain stand-in for the AppLovin ad SDK (ad service): a message of its communicator.
 */
public class AppLovinCommunicatorMessage {
}

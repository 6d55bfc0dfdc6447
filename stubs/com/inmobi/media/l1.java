package com.inmobi.media;

/**
 * Plain stand-in for a class of the InMobi ad SDK (ad service), under its obfuscated name: told of a URL's check.
 */
public interface l1 {
}

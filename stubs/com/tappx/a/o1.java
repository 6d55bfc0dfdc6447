package com.tappx.a;

/**
 * Plain stand-in for an obfuscated class of the Tappx ad SDK (ad service, not served), under its
 * name in the SDK's build: the video settings that a media file selector is made with.
 */
public class o1 {
}

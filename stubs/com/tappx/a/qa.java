package com.tappx.a;

import java.util.List;

/**
 * Plain stand-in for an obfuscated class of the Tappx ad SDK (ad service, not served), under its
 * name in the SDK's build: it takes the media files picked for a video ad, by kind.
 */
public interface qa {
    void n(List candidates);

    void o(List candidates);
}

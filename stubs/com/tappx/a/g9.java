package com.tappx.a;

/**
 * Plain stand-in for an obfuscated class of the Tappx ad SDK (ad service, not served), under its
 * name in the SDK's build: one media file of a video ad (its MIME type and size).
 */
public class g9 {
    private final String mimeType;
    private final int width;
    private final int height;

    public g9(String mimeType, int width, int height) {
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

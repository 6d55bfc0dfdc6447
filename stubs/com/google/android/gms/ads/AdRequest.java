package com.google.android.gms.ads;

/** Plain stand-in for the Google Mobile Ads SDK (ad service): one ad request. */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

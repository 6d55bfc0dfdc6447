package com.tappx.sdk.android;

/** Plain stand-in for the Tappx ad SDK (ad service, not served): hears what a banner does. */
public interface TappxBannerListener {
    void onBannerLoaded(TappxBanner banner);

    void onBannerLoadFailed(TappxBanner banner, TappxAdError error);

    void onBannerExpanded(TappxBanner banner);

    void onBannerCollapsed(TappxBanner banner);

    void onBannerClicked(TappxBanner banner);
}

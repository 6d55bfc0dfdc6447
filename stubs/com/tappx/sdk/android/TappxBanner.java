package com.tappx.sdk.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Plain stand-in for the Tappx ad SDK (ad service, not served): a banner view with no ad network
 * behind it, so every load ends in "no fill" through its listener.
 */
public class TappxBanner extends FrameLayout {
    private TappxBannerListener listener;

    public TappxBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAppKey(String appKey) {
    }

    public void setAdSize(AdSize size) {
    }

    public void setListener(TappxBannerListener listener) {
        this.listener = listener;
    }

    /**
     * In this stub the listener hears the failure before loadAd returns; the Tappx SDK answers
     * later, after its network request.
     */
    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onBannerLoadFailed(this, TappxAdError.NO_FILL);
        }
    }

    public void destroy() {
        listener = null;
    }

    public enum AdSize {
        BANNER_300x250
    }
}

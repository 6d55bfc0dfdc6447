// Stand-in for the Taboola SDK (ad service, no registry serves it): only the members this project calls.
package com.taboola.android.tblnative;

import java.util.List;

/** The data of one recommended item, as a request returned it. */
public class TBLItemModel {
    public String id;
    public String type;
    public String url;
    public String origin;
    public String publisherName;
    public String apiKey;
    public String overrideBaseUrl;
    public String customData;
    public String forceClickOnPackage;
    public List<String> clickTrackingPixels;
    public boolean shouldAllowNonOrganicClickOverride;
    public boolean wasBuiltFromParcelIn;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getOverrideBaseUrl() {
        return overrideBaseUrl;
    }

    public String getCustomData() {
        return customData;
    }

    public String getForceClickOnPackage() {
        return forceClickOnPackage;
    }

    public List<String> getClickTrackingPixels() {
        return clickTrackingPixels;
    }

    public boolean getShouldAllowNonOrganicClickOverride() {
        return shouldAllowNonOrganicClickOverride;
    }

    public boolean getWasBuiltFromParcelIn() {
        return wasBuiltFromParcelIn;
    }
}

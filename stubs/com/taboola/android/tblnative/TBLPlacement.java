// Stand-in for the Taboola SDK (ad service, no registry serves it): only the members this project calls.
package com.taboola.android.tblnative;

/** A placement of recommendations, as one request returned it. */
public class TBLPlacement {
    public String name;
    public String requestId;

    public String getName() {
        return name;
    }

    public String getRequestId() {
        return requestId;
    }
}

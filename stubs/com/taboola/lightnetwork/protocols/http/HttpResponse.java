// Stand-in for Taboola's lightnetwork HTTP library (part of the Taboola SDK, no registry serves it): only the members this project calls.
package com.taboola.lightnetwork.protocols.http;

public class HttpResponse {
    /** The response body. */
    public String mMessage;

    public HttpResponse(String message) {
        mMessage = message;
    }

    @Override
    public String toString() {
        return mMessage;
    }
}

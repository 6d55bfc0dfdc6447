// Stand-in for Taboola's lightnetwork HTTP library (part of the Taboola SDK, no registry serves it): only the members this project calls.
package com.taboola.lightnetwork.protocols.http;

public class HttpManager {
    /** The outcome of one request. */
    public interface NetworkResponse {
        void onResponse(HttpResponse response);

        void onError(HttpError error);
    }
}

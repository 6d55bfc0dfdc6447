// Stand-in for Taboola's lightnetwork HTTP library (part of the Taboola SDK, no registry serves it): only the members this project calls.
package com.taboola.lightnetwork.protocols.http;

public class HttpError {
    public final String message;

    public HttpError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}

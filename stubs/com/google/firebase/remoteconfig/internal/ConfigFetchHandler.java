package com.google.firebase.remoteconfig.internal;

/**
 * Plain stand-in for Firebase Remote Config (hosted service, not served here): its fetch, which
 * brings no new values.
 */
public class ConfigFetchHandler {
    public static com.google.android.gms.tasks.Task d(FetchResponse response, ConfigContainer container) {
        return com.google.android.gms.tasks.Tasks.forResult(response);
    }

    public static class FetchResponse {
    }
}

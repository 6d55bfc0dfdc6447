// Stand-in for the Taboola SDK (ad service, no registry serves it): only the members this project calls.
package com.taboola.android.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

/** The details of the SDK and the app that Taboola's reports carry. */
public final class TBLSdkDetailsHelper {
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static JSONObject createSdkDetailsJSON(Context context, String extra, String integration, String publisherName,
                                                  String tag) throws JSONException {
        PackageInfo info = getPackageInfo(context);
        return new JSONObject()
                .put("integration", integration)
                .put("publisherName", publisherName)
                .put("appPackage", context.getPackageName())
                .put("appVersion", info == null ? null : info.versionName);
    }
}

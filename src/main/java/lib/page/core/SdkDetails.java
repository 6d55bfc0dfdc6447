package lib.page.core;

import android.content.pm.PackageInfo;

/**
 * The details that the SDK reports about the app it runs in.
 */
public final class SdkDetails {
    public final String appPackage;
    public final String appVersion;

    public SdkDetails(ConfigManager configManager, PackageInfo packageInfo) {
        // Without package info both fields stay null, not empty.
        appPackage = packageInfo == null ? null : packageInfo.packageName;
        appVersion = packageInfo == null ? null : packageInfo.versionName;
    }
}

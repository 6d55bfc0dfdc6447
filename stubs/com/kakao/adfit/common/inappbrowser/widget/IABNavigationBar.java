package com.kakao.adfit.common.inappbrowser.widget;

import android.view.View;

/**
 * Plain stand-in for the in-app browser's navigation bar of the Kakao AdFit ad SDK (ad service, not served); its click does nothing here.
 */
public class IABNavigationBar {
    public static void o(IABNavigationBar bar, View clicked) {
    }
}

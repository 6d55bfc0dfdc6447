package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

/**
 * Plain stand-in for Firebase Crashlytics (crash reporting service, not served here): its reports'
 * sender, which tells whether a report went; none goes to a server here.
 */
public class SessionReportingCoordinator {
    public static Object a(SessionReportingCoordinator coordinator, Task task) {
        return false;
    }
}

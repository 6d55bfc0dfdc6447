/*
 * Permission result listener for the notification prompt that only logs a denied or granted event
 * through EventLogger.
 */
package lib.page.core.permissions

import lib.page.core.PermissionResultListener
import lib.page.core.util.EventLogger

class NotiPermissionCallback : PermissionResultListener {

    override fun onPermissionDenied() {
        EventLogger.sendEventLog("permission_noti_denied")
    }

    override fun onPermissionGranted() {
        EventLogger.sendEventLog("permission_noti_granted")
    }
}

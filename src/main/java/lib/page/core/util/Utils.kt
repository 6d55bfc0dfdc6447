package lib.page.core.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.core.content.ContextCompat

/**
 * The state of the permissions that the lock screen needs: notifications (a runtime permission from
 * API 33) and drawing over other apps.
 */
object Utils {
    /** Preference key: the permission sheet has nothing left to ask. */
    const val CONST_ONETIME_REQUEST_DONE = "CONST_ONETIME_REQUEST_DONE"

    /**
     * Below API 33 notifications need no runtime grant, so this is always true there.
     */
    @JvmStatic
    fun hasNotiPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED

    /**
     * Drawing over other apps is a special access granted in the system settings, not a runtime
     * permission.
     */
    @JvmStatic
    fun hasOverlay(context: Context): Boolean = Settings.canDrawOverlays(context)

    /** How many of the two permissions are still missing. */
    @JvmStatic
    fun remainPermissionCount(context: Context): Int =
        listOf(hasNotiPermission(context), hasOverlay(context)).count { !it }

    /**
     * True only when both the notification and the overlay permissions are granted.
     */
    @JvmStatic
    fun isRequirePermissionOK(context: Context): Boolean = remainPermissionCount(context) == 0

    /**
     * Without a PowerManager the screen counts as off.
     */
    @JvmStatic
    fun isScreenOn(context: Context): Boolean =
        ContextCompat.getSystemService(context, PowerManager::class.java)?.isInteractive ?: false
}

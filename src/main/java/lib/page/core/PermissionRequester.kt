/*
 * Builds a new TedPermission request from permissions on each asking call and maps its two
 * outcomes onto callback. Set both fields before calling.
 */
package lib.page.core

import com.gun0912.tedpermission.PermissionBuilder
import com.gun0912.tedpermission.PermissionListener

/** Asks for [permissions] through TedPermission and tells [callback] whether all were granted. */
class PermissionRequester {
    var permissions: Array<String> = emptyArray()
    var callback: PermissionResultListener? = null

    fun asking() {
        Request().setPermissions(*permissions).setPermissionListener(object : PermissionListener {
            override fun onPermissionGranted() {
                callback?.onPermissionGranted()
            }

            // The denied list is not passed on; callback learns only that some permission was
            // refused.
            override fun onPermissionDenied(deniedPermissions: List<String>) {
                callback?.onPermissionDenied()
            }
        }).check()
    }

    private class Request : PermissionBuilder<Request>() {
        fun check() = checkPermissions()
    }
}

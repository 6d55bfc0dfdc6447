/*
 * Permission result listener for the READ_PHONE_STATE prompt made by the permission sheet. Each
 * outcome logs an event, and a denial also shows feedback on the host activity.
 */
package lib.page.core.permissions

import android.Manifest
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import lib.page.core.PermissionResultListener
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.ToastUtil
import net.melsara.util.popup.DialogAlert2Button

class PhonePermissionCallback(private val activity: FragmentActivity) : PermissionResultListener {
    override fun onPermissionDenied() {
        EventLogger.sendEventLog("permission_phone_denied")
        CLog.e("onPermissionDenied22")
        // Rationale true means the user declined but can still be asked again, so only a toast is
        // shown; false here usually means further prompts are suppressed, so a two-button alert
        // with fixed text opens on the activity's fragment manager.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_PHONE_STATE)) {
            EventLogger.sendEventLog("permission_phone_denied rational")
            CLog.e("onPermissionDenied_rational")
            ToastUtil.message("레이셔널")
        } else {
            CLog.e("onPermissionDenied_not_rational")
            DialogAlert2Button.newInstance(question = "전화권한", description = "전화통화 시 잠금화면이 동작하기 위해 권한 허용이 필요합니다.\n권한 -> 전화 -> 허용")
                .show(activity.supportFragmentManager, null)
        }
    }

    override fun onPermissionGranted() {
        EventLogger.sendEventLog("permission_phone_granted")
    }
}

/*
 * Runs when the permission bottom sheet reports a choice, receiving a type string. It clears the
 * activity's permissionDialog reference first for every type. For "category" it sets
 * ONETIME_CATEGORY_GUIDE_REQ, launches categoryContract with no input and logs the click; any
 * other type is only logged.
 */
package net.melsara.main

import android.view.View
import lib.page.core.PrefStore
import lib.page.core.permissions.CommonPermissionBottomSheetDialog
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import net.melsara.R

class MainPermissionCallback(
    val activity: MainActivity,
    val permissionDialog: CommonPermissionBottomSheetDialog
) : (String) -> Unit {
    override fun invoke(permissionType: String) {
        activity.permissionDialog = null

        if (permissionType == "category") {
            CLog.e("JDI111 : $permissionDialog")
            PrefStore.putBoolean("ONETIME_CATEGORY_GUIDE_REQ", true)
            activity.categoryContract.launch(null)
            EventLogger.sendEventLog("click_btn_category")

            // Raising the counter to 4 means later calls skip this block while the stored value
            // stays at 4 or more.
            if (PrefStore.getInt(0, "MAIN_QUOTE_BUBBLE") < 4) {
                PrefStore.putInt("MAIN_QUOTE_BUBBLE", 4)
                // 명언 말풍선을 숨기고 카테고리 아이콘을 기본 상태로 돌린다.
                activity.binding.bubbleQuote.visibility = View.GONE
                activity.binding.btnCategory.setImageResource(R.drawable.selector_category)
            }
        } else {
            CLog.i("JDI Dismiss Null : $permissionDialog")
        }
    }
}

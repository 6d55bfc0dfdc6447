package lib.page.core.util

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/** The camera's preview screen; a tap on it closes it. */
class CameraPreviewActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun onViewClick(activity: CameraPreviewActivity, view: View) = activity.finish()
    }
}

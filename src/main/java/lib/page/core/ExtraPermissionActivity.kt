package lib.page.core

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

/**
 * A see-through hint shown over the system's overlay-permission page: it tells the user what to
 * switch on there, and goes away at a tap.
 */
class ExtraPermissionActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = getString(R.string.txt_overlay_guide)
            gravity = Gravity.CENTER
            // Alpha 0xCC is 204 of 255, about 80% opaque, so the settings page stays visible
            // beneath.
            setBackgroundColor(0xCC000000.toInt())
            setTextColor(0xFFFFFFFF.toInt())
            // Any tap closes the hint and uncovers the page below.
            setOnClickListener { finish() }
        })
    }
}

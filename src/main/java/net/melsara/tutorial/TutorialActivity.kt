package net.melsara.tutorial

import android.os.Bundle
import android.widget.TextView
import lib.page.core.util.UiUtil
import net.melsara.LockScreenActivity
import net.melsara.R

/** How the app is used, in a few lines; a tap closes it. */
class TutorialActivity : LockScreenActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A single TextView fills the screen, with no layout file.
        setContentView(TextView(this).apply {
            setText(R.string.tutorial_text)
            textSize = 18f
            setPadding(UiUtil.getPixel(24), UiUtil.getPixel(48), UiUtil.getPixel(24), 0)
            // Since the text fills the screen, a tap anywhere closes it.
            setOnClickListener { finish() }
        })
    }
}

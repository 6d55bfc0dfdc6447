package net.melsara.main

import android.content.Context
import android.widget.Toast
import net.melsara.R

/** Tells the user that the AI commentary could not be had. */
fun Context.showToastAi() {
    // The message comes from a string resource and shows only briefly.
    Toast.makeText(this, R.string.ai_commentary_failed, Toast.LENGTH_SHORT).show()
}

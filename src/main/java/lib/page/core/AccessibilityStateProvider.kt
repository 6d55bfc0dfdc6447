package lib.page.core

import android.content.Context
import android.view.accessibility.AccessibilityManager

class AccessibilityStateProvider {
    /**
     * True while a screen reader explores the screen by touch.
     */
    fun isAccessibilityEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Both must hold: an enabled service without touch exploration gives false.
        return manager.isEnabled && manager.isTouchExplorationEnabled
    }
}

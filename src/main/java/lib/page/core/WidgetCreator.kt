package lib.page.core

import android.content.Context

/**
 * Creates DivKit widget views on its context (see ViewFactory).
 */
class WidgetCreator(@JvmField val context: Context)

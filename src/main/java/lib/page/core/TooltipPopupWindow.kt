package lib.page.core

import android.view.View
import android.widget.PopupWindow

/**
 * The popup window that a tooltip shows in.
 */
class TooltipPopupWindow(contentView: View, width: Int, height: Int) : PopupWindow(contentView, width, height)

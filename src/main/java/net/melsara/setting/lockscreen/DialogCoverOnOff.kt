/*
 * Shows one box for COVER_MAIN. Its listener is a CoverToggleListener built with this dialog and
 * 0, not the base's lambda. onToggle passes a change to toggle with the fixed key, so storing and
 * onChanged run as in the base.
 */
package net.melsara.setting.lockscreen

import android.widget.CompoundButton
import lib.page.core.CoverToggleListener
import net.melsara.R
import net.melsara.main.CoverContentFragment
import net.melsara.setting.SettingSwitchDialog

/** The main screen's cover (COVER_MAIN) on or off. */
class DialogCoverOnOff(onChanged: () -> Unit = {}) : SettingSwitchDialog(
    R.string.title_cover_main, listOf(CoverContentFragment.COVER_MAIN), listOf(R.string.commentary_enabled), onChanged,
) {
    override fun checkedChangeListener(key: String): CompoundButton.OnCheckedChangeListener = CoverToggleListener(this, 0)

    companion object {
        /** The box's change. */
        @JvmStatic
        fun onToggle(dialog: DialogCoverOnOff, button: CompoundButton, checked: Boolean) =
            dialog.toggle(CoverContentFragment.COVER_MAIN, button, checked)
    }
}

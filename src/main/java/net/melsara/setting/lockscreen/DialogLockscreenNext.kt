package net.melsara.setting.lockscreen

import net.melsara.R
import net.melsara.setting.SettingSwitchDialog

/** The lock screen's next button (NEXT_OK_BUTTON) on or off. */
class DialogLockscreenNext(onChanged: () -> Unit = {}) : SettingSwitchDialog(
    R.string.title_lockscreen_next, listOf("NEXT_OK_BUTTON"), listOf(R.string.commentary_enabled), onChanged,
)

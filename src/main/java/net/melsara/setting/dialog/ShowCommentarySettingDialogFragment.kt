package net.melsara.setting.dialog

import net.melsara.R
import net.melsara.ai.data.SystemRepository
import net.melsara.setting.SettingSwitchDialog

/** The AI commentary button on or off: what SystemRepository.getShowCommentaryButton() reads. */
class ShowCommentarySettingDialogFragment : SettingSwitchDialog(
    R.string.title_commentary_enablement, listOf(SystemRepository.SHOW_COMMENTARY_BUTTON), listOf(R.string.commentary_enabled), {},
)

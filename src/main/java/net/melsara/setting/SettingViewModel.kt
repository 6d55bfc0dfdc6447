package net.melsara.setting

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import lib.page.core.DialogOffForAlarm
import lib.page.core.DialogUnlockWord
import lib.page.core.PrefStore
import net.melsara.ai.data.SystemRepository

/** What the settings screen shows of the stored settings. */
class SettingViewModel(private val systemRepository: SystemRepository) : ViewModel() {
    /** The hours the lock screen stays off, "HH:mm~HH:mm", or empty while that is off. */
    val summaryOffForAlarmInterval: String
        get() = if (PrefStore.getBoolean(DialogOffForAlarm.KEY_OFF_FOR_ALARM, false)) {
            // This is empty if no interval was ever stored, even with the switch on.
            PrefStore.getString(DialogOffForAlarm.KEY_OFF_FOR_ALARM_INTERVAL, "")
        } else {
            ""
        }

    /**
     * This is empty when no unlock word is set.
     */
    fun loadUnlockWord(): String = PrefStore.getString(DialogUnlockWord.KEY_UNLOCK_WORD, "")

    val showCommentaryButton: Flow<Boolean?> = systemRepository.getShowCommentaryButton()

    /** The photo of the user's AI counsel profile; null without one. */
    val userProfileUrl: Flow<String?> = flow { emit(systemRepository.getUserInformation().profilePhotoUrl.ifEmpty { null }) }
}

package net.melsara.ai.ui.dialog

import androidx.lifecycle.ViewModel
import net.melsara.ai.data.SystemRepository

/** The job of the user's profile: the one stored, and the one picked, which is stored. */
class ChooseJobViewModel(private val systemRepository: SystemRepository) : ViewModel() {
    /**
     * Read from storage on each access, never kept here.
     */
    val job: String get() = systemRepository.getUserInformation().job

    /**
     * Only the job changes; the other profile fields stay as stored.
     */
    fun onClickJob(job: String) = systemRepository.setUserInformation(systemRepository.getUserInformation().copy(job = job))
}

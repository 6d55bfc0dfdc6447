package net.melsara.ai.ui

import androidx.lifecycle.ViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import lib.page.core.util.EventLogger
import net.melsara.ai.data.SystemRepository
import net.melsara.ai.data.model.UserInformation
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * The profile the AI counsel knows the user by: name, gender, age and job, with the name, address
 * and picture of the Google account signed in. Saving stores it in the app's settings.
 */
class ProfileViewModel(private val systemRepository: SystemRepository) :
    ViewModel(), ContainerHost<ProfileViewModel.State, ProfileViewModel.SideEffect> {

    /**
     * The ordinal is what the profile stores as gender: MAN is 0 and WOMAN is 1, so reordering
     * these changes what stored profiles mean.
     */
    enum class Gender { MAN, WOMAN }

    data class State(val userInfo: UserInformation)

    sealed class SideEffect {
        object Back : SideEffect()
        object GoogleLogin : SideEffect()
        object GoogleLogOut : SideEffect()
        object ChooseJob : SideEffect()
        object Saved : SideEffect()
    }

    /**
     * Starts from the stored profile; edits stay in the state until Save writes them back.
     */
    override val container: Container<State, SideEffect> = container(State(systemRepository.getUserInformation()))

    private val signedIn = MutableStateFlow(false)

    /** Whether a Google account is signed in. */
    val isValidateGoogleData: StateFlow<Boolean> = signedIn

    fun onClickBackBtn() = intent { postSideEffect(SideEffect.Back) }

    fun onClickGoogleLoginBtn() = intent { postSideEffect(SideEffect.GoogleLogin) }

    fun onClickGoogleLogOutBtn() = intent { postSideEffect(SideEffect.GoogleLogOut) }

    fun onClickEditName() = EventLogger.sendEventLog("ai_click_profile_name")

    /**
     * Called on every change of the name field, so the state follows each keystroke.
     */
    fun onNameChanged(name: String) = edit { it.copy(nickname = name) }

    fun onClickGender(gender: Gender) = edit { it.copy(gender = gender.ordinal) }

    fun onClickAgeBtn(age: Int) = edit { it.copy(age = age) }

    fun onClickJobBtn() = intent { postSideEffect(SideEffect.ChooseJob) }

    /** The job's dialog stored the job picked. */
    fun onJobChosen() = edit { it.copy(job = systemRepository.getUserInformation().job) }

    /** The Google account signed in, or none: its name, address and picture go with the profile. */
    fun onGoogleAccount(account: GoogleSignInAccount?) {
        // A null account means signed out: the flag turns false and name, address and picture
        // become empty strings.
        signedIn.value = account != null
        edit {
            it.copy(name = account?.displayName.orEmpty(), address = account?.email.orEmpty(), profilePhotoUrl = account?.photoUrl?.toString().orEmpty())
        }
    }

    fun onClickSaveBtn() = intent {
        // Writes the whole profile as edited, Google account fields included; nothing is stored
        // before this.
        systemRepository.setUserInformation(state.userInfo)
        postSideEffect(SideEffect.Saved)
    }

    /**
     * Each change works on a copy of the current profile, so its other fields stay as they were.
     */
    private fun edit(change: (UserInformation) -> UserInformation) = intent { reduce { state.copy(userInfo = change(state.userInfo)) } }
}

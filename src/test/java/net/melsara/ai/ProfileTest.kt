/*
 * Checks the profile screen opened through the profile deep link: filling it in and saving it, the
 * job picker, and Google sign-in. openProfile builds the activity straight at ProfileFragment. A
 * saved profile is read back from SystemRepository and then looked for in the next chat request
 * seen by the content server. The sign-in test sets a test account with
 * GoogleSignIn.signInForTest, and signOut passes null to it after every test.
 */
package net.melsara.ai

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import lib.page.core.CoreApplication
import net.melsara.AppComponent
import net.melsara.ContentServerRule
import net.melsara.R
import net.melsara.Screens
import net.melsara.ai.ui.ProfileFragment
import net.melsara.ai.ui.dialog.ChooseJobDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val app = RuntimeEnvironment.getApplication() as CoreApplication
    private val system get() = (app.generatedComponent() as AppComponent).systemRepository
    @get:Rule
    val content = ContentServerRule()

    @After
    fun signOut() = GoogleSignIn.signInForTest(null)

    /** Opens the AI counsel as the setting screen's profile button does. */
    private fun openProfile(): ProfileFragment {
        // ACTION_VIEW with the profile link is the same intent the setting screen's profile button
        // sends.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("melsara-ai-counsel://ai-counsel/profile"), app, AiCounselActivity::class.java)
        val activity = Robolectric.buildActivity(AiCounselActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.findFragmentById(R.id.container_ai) as ProfileFragment
    }

    /** Picks a job in the job's dialog. */
    private fun ProfileFragment.pickJob(job: String) {
        binding.btnJob.performClick()
        Screens.waitFor { childFragmentManager.fragments.any { it is ChooseJobDialogFragment } }
        // The dialog's view is a ScrollView whose one child holds a TextView for each job.
        val jobs = (childFragmentManager.fragments.single().requireView() as ScrollView).getChildAt(0) as android.view.ViewGroup
        // single{} fails if no job, or more than one job, has this text.
        jobs.children.map { it as TextView }.single { it.text == job }.performClick()
    }

    @Test
    fun aSavedProfileGoesWithTheNextCounselRequest() {
        val profile = openProfile()
        with(profile.binding) {
            editName.setText("Kim")
            btnMan.performClick()
            btnAge30.performClick()
        }
        profile.pickJob("Teacher")
        // The job button shows the picked job once the dialog's choice has been handled.
        Screens.waitFor { profile.binding.btnJob.text == "Teacher" }
        assertTrue(profile.binding.btnAge30.isSelected && profile.binding.checkMan.isChecked)
        profile.requireView().requireViewById<View>(R.id.btn_save).performClick()
        // Saving finishes the activity, and only then is the stored nickname checked.
        Screens.waitFor { profile.requireActivity().isFinishing }
        assertEquals("Kim", system.getUserInformation().nickname)

        // A new activity opened at the question sends the saved profile along with its request.
        val activity = Robolectric.buildActivity(AiCounselActivity::class.java, Intent(app, AiCounselActivity::class.java)).setup().get()
        val view = activity.supportFragmentManager.findFragmentById(R.id.container_ai)!!.requireView()
        view.requireViewById<EditText>(R.id.edit_question).setText("How do I rest?")
        view.requireViewById<View>(R.id.btn_request).performClick()
        Screens.waitFor { content.server.lastChatRequest()?.contains("How do I rest?") == true }
        // The profile is sent as one line in the order gender, job, age, name, with the age
        // button's value written as 30.
        assertTrue(content.server.lastChatRequest().contains("personal_information: Gender:Man,Job:Teacher,Age:30,Name:Kim"))
    }

    @Test
    fun theJobDialogMarksTheStoredJob() {
        // A job is stored first, so the dialog has to mark it as soon as it opens.
        system.setUserInformation(system.getUserInformation().copy(job = "Retired"))
        val profile = openProfile()
        assertEquals("Retired", profile.binding.btnJob.text.toString())
        profile.binding.btnJob.performClick()
        Screens.waitFor { profile.childFragmentManager.fragments.any { it is ChooseJobDialogFragment } }
        val jobs = (profile.childFragmentManager.fragments.single().requireView() as ScrollView).getChildAt(0) as android.view.ViewGroup
        // Exactly one entry is selected, and it is the stored job.
        assertEquals(listOf("Retired"), jobs.children.filter { it.isSelected }.map { (it as TextView).text.toString() }.toList())
    }

    @Test
    fun signingInWithGoogleShowsTheAccountAndSigningOutTheLogin() {
        val profile = openProfile()
        // While signed out, the login field shows and the profile field is hidden.
        assertEquals(View.VISIBLE, profile.binding.fieldLogin.visibility)
        assertEquals(View.GONE, profile.binding.fieldProfile.visibility)
        val activity = profile.requireActivity() as FragmentActivity
        /** Google's sign-in screen answers. */
        fun signIn() {
            profile.binding.btnGoogleLogin.performClick()
            Screens.waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
            // Answers the started sign-in activity with RESULT_OK and an empty intent.
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        }
        // The first sign-in happens with no test account set, so the login field stays.
        signIn()
        Screens.waitFor { true }
        assertEquals(View.VISIBLE, profile.binding.fieldLogin.visibility)
        // With an account set, the same answer now shows that account's name and address.
        GoogleSignIn.signInForTest(GoogleSignInAccount("kim@example.com", "Kim Lee", null))
        signIn()
        Screens.waitFor { profile.binding.fieldProfile.visibility == View.VISIBLE }
        assertEquals("Kim Lee", profile.binding.textName.text.toString())
        assertEquals("kim@example.com", profile.binding.textAdress.text.toString())
        assertEquals(View.GONE, profile.binding.fieldLogin.visibility)
        // Logging out clears the name and brings the login field back.
        profile.binding.btnLogout.performClick()
        Screens.waitFor { profile.binding.fieldLogin.visibility == View.VISIBLE }
        assertEquals("", profile.binding.textName.text.toString())
    }
}

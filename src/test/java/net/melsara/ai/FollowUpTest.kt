/*
 * Checks the two ways of asking on from a counsel: another question with its own counsel, and a
 * follow-up that sends the earlier exchange with it. @Before builds the activity and asks one
 * question, so each test starts from that first counsel. screen() returns whichever fragment is in
 * the container at that moment, and counsel waits until the counsel text names the given question.
 * The follow-up test reads the last chat request recorded by the content server to check the
 * history that was sent.
 */
package net.melsara.ai

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import lib.page.core.CoreApplication
import net.melsara.ContentServerRule
import net.melsara.R
import net.melsara.Screens
import net.melsara.ai.ui.CounselResponseFragment
import net.melsara.ai.ui.RequestAnotherCounselFragment
import net.melsara.ai.ui.RequestFollowUpQuestionDialogFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FollowUpTest {
    private val app = RuntimeEnvironment.getApplication() as CoreApplication
    @get:Rule
    val content = ContentServerRule()
    private lateinit var activity: AiCounselActivity

    @Before
    fun askAQuestion() {
        activity = Robolectric.buildActivity(AiCounselActivity::class.java, Intent(app, AiCounselActivity::class.java)).setup().get()
        // This only taps ask; the counsel arrives later, so the tests call counsel() before using
        // it.
        ask("How can I sleep better?")
    }

    /**
     * Looked up on each call, because navigation replaces the fragment in the container.
     */
    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.container_ai)!!

    private fun ask(question: String) {
        screen().requireView().requireViewById<EditText>(R.id.edit_question).setText(question)
        screen().requireView().requireViewById<View>(R.id.btn_request).performClick()
    }

    /** The counsel shown, once it has come, for the question. */
    private fun counsel(question: String) = run {
        // Waiting until textLife contains the question is what tells a later counsel apart from an
        // earlier one on the same fragment type.
        Screens.waitFor { (screen() as? CounselResponseFragment)?.binding?.textLife?.text?.contains(question) == true }
        (screen() as CounselResponseFragment).binding
    }

    @Test
    fun anotherQuestionFromTheCounselGetsItsOwnCounselAndCloseGoesBack() {
        val another = ArrayList<View>()
        // The "request another" control is found by its text, and single() checks that exactly one
        // view has that text.
        counsel("How can I sleep better?").root.findViewsWithText(another, app.getString(R.string.ai_request_another), View.FIND_VIEWS_WITH_TEXT)
        another.single().performClick()
        Screens.waitFor { screen() is RequestAnotherCounselFragment }
        ask("How do I wake up early?")
        counsel("How do I wake up early?")
        // Back leaves the second counsel for the request-another screen, and its close button
        // returns to the first counsel, which still holds its text.
        activity.onBackPressed()
        Screens.waitFor { screen() is RequestAnotherCounselFragment }
        screen().requireView().requireViewById<View>(R.id.btn_close).performClick()
        Screens.waitFor { screen() is CounselResponseFragment }
        assertTrue(counsel("How can I sleep better?").textLife.text.isNotEmpty())
    }

    @Test
    fun aFollowUpQuestionIsAnsweredKnowingTheCounselBefore() {
        val first = counsel("How can I sleep better?").textLife.text.toString()
        // The follow-up control is the first child of fieldContinue, and it must be visible.
        val followUp = counsel("How can I sleep better?").fieldContinue.getChildAt(0)
        assertEquals(View.VISIBLE, followUp.visibility)
        followUp.performClick()
        val fragment = screen().childFragmentManager
        Screens.waitFor { fragment.fragments.any { it is RequestFollowUpQuestionDialogFragment } }
        // The follow-up dialog is expected to be the only child fragment of the response screen.
        val dialog = (fragment.fragments.single() as RequestFollowUpQuestionDialogFragment).dialog as AlertDialog
        dialog.findViewById<EditText>(R.id.edit_question)!!.setText("And if I wake at night?")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        counsel("And if I wake at night?")
        // lastChatRequest gives the body of the most recent chat request as JSON text.
        val messages = JSONObject(content.server.lastChatRequest()).getJSONArray("messages")
        // The messages are the system prompt, the first question, the first counsel as assistant
        // and then the new question, so the follow-up carries the earlier exchange in order.
        assertEquals(listOf("system", "user", "assistant", "user"), (0 until messages.length()).map { messages.getJSONObject(it).getString("role") })
        assertEquals("How can I sleep better?", messages.getJSONObject(1).getString("content"))
        assertEquals(first, messages.getJSONObject(2).getString("content"))
    }
}

/*
 * Drives the AI counsel screen under Robolectric, from typing a question or following a deep link
 * through to what is shown, copied, shared and stored. Each test builds AiCounselActivity, acts on
 * the fragment in its container, and checks that fragment's binding, the latest toast, the
 * clipboard, the started chooser, or rows read through the app component's repository. Replies
 * come from the server held by ContentServerRule, so stopping that server makes the request fail.
 * The helpers build on each other: open starts the activity, ask types and taps on the screen open
 * shows, and counsel waits until the counsel text has arrived.
 */
package net.melsara.ai

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import lib.page.core.CoreApplication
import net.melsara.AppComponent
import net.melsara.ContentServerRule
import net.melsara.R
import net.melsara.Screens
import net.melsara.ai.data.model.EvaluateMode
import net.melsara.ai.ui.CounselResponseFragment
import net.melsara.ai.ui.ProfileFragment
import net.melsara.ai.ui.QuestionHistoryFragment
import net.melsara.ai.ui.RequestCounselFragment
import net.melsara.ai.ui.parameter.Counsel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AiCounselTest {
    /**
     * Cast to CoreApplication so that its generated component, and through it the repository, can
     * be reached.
     */
    private val app = RuntimeEnvironment.getApplication() as CoreApplication
    /**
     * A getter rather than a stored value, so the component is looked up again on each use.
     */
    private val repository get() = (app.generatedComponent() as AppComponent).databaseRepository
    @get:Rule
    val content = ContentServerRule()

    /** Opens the AI counsel as the setting screen does: at a deep link, or at the question. */
    private fun open(link: String? = null): AiCounselActivity {
        // A null link leaves the intent's data null, so one helper covers both the deep-link entry
        // and the plain entry.
        val intent = Intent(app, AiCounselActivity::class.java).setData(link?.let(Uri::parse))
        // setup() takes the activity through create, start and resume, so the first fragment is
        // already in place when this returns.
        return Robolectric.buildActivity(AiCounselActivity::class.java, intent).setup().get()
    }

    /**
     * The shown screen is whichever fragment sits in the container, so the tests check navigation
     * by its type.
     */
    private fun AiCounselActivity.screen() = supportFragmentManager.findFragmentById(R.id.container_ai)

    private fun AiCounselActivity.counsel(): CounselResponseFragment {
        // Waits on non-empty textLife rather than on the fragment's type. The response fragment is
        // already shown while the counsel is still loading, as the failure test shows with its
        // empty text.
        Screens.waitFor { (screen() as? CounselResponseFragment)?.binding?.textLife?.text?.isNotEmpty() == true }
        return screen() as CounselResponseFragment
    }

    /** Writes the question and asks, with the counselor chosen. */
    private fun ask(question: String): AiCounselActivity {
        val activity = open()
        // The !! and requireView make the test fail here if the question screen is not there right
        // after open.
        val view = activity.screen()!!.requireView()
        view.requireViewById<EditText>(R.id.edit_question).setText(question)
        view.requireViewById<View>(R.id.btn_request).performClick()
        return activity
    }

    @Test
    fun askingAQuestionShowsTheCounselInTheCounselorsVoiceAndStoresIt() {
        val binding = ask("How do I rest after work?").counsel().binding
        assertEquals("How do I rest after work?", binding.textQuestion.text.toString())
        assertEquals("Warm counselor on \"How do I rest after work?\": take after one small step at a time, and be gentle with yourself.", binding.textLife.text.toString())
        assertEquals("I can meet after calmly.", binding.affirmation1Text.text.toString())
        assertEquals("\"Kindness outlasts after.\" - Warm counselor", binding.lifeQuote3Text.text.toString())
        assertEquals("Who can I talk to about after?", binding.relevantQuestion3Text.text.toString())
        assertEquals(View.GONE, binding.lottieLoadingLife.visibility)
        assertEquals(View.GONE, binding.fieldIntroduce.visibility)
        // single() also checks that exactly one row was stored for one question.
        val stored = runBlocking { repository.getAllQuestionUserContents().first() }.single()
        assertEquals(binding.textLife.text.toString(), stored.content1)
        // Counselor id 1 is the one chosen by default here, and it matches the "Warm counselor"
        // voice asserted above.
        assertEquals(1, stored.counselorId)
    }

    @Test
    fun anEmptyQuestionIsRefused() {
        // Whitespace alone is refused in the same way as an empty question, and the screen stays
        // on the question.
        val activity = ask("   ")
        Screens.waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(app.getString(R.string.ai_question_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.screen() is RequestCounselFragment)
    }

    @Test
    fun aFailingServerEndsTheLoadingAndSaysSo() {
        // The server is stopped before asking, so the counsel request fails.
        content.server.stop()
        val activity = ask("Why is the sky blue?")
        Screens.waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.ai_counsel_failed) }
        // Unlike counsel(), this does not wait for text, because on failure the response fragment
        // stays with an empty textLife.
        val binding = (activity.screen() as CounselResponseFragment).binding
        assertEquals(View.GONE, binding.lottieLoadingLife.visibility)
        assertEquals("", binding.textLife.text.toString())
        // A count of zero shows that nothing is stored on failure; getOrThrow makes the test fail
        // if reading the count itself failed.
        assertEquals(0, runBlocking { repository.getQuestionUserContentCount() }.getOrThrow())
    }

    @Test
    fun theCopyButtonCopiesTheAdvice() {
        val binding = ask("How can I sleep better?").counsel().binding
        binding.btnPrayCopy.performClick()
        // Waiting for the toast makes sure the click has been handled before the clip is read.
        Screens.waitFor { ShadowToast.getLatestToast() != null }
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals(binding.textLife.text.toString(), clip.getItemAt(0).text.toString())
    }

    @Test
    fun theShareButtonSharesAPictureOfTheAnswer() {
        val activity = ask("How can I sleep better?")
        // The scroll's first child is the answer's content view, and the shared picture is
        // expected to have exactly its width and height.
        val answer = activity.counsel().binding.scroll.getChildAt(0)
        activity.counsel().binding.btnPrayShare.performClick()
        var chooser: Intent? = null
        // The chooser is taken from the next started activity; also{} keeps it in a variable so it
        // can be used outside the lambda.
        Screens.waitFor { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
        // The chooser wraps the actual send intent as its EXTRA_INTENT.
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/png", send.type)
        assertEquals("share.png", send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.lastPathSegment)
        // The picture is read from my_images/share.png under the external cache directory, or
        // under the internal one when there is no external directory.
        val picture = BitmapFactory.decodeFile(File(app.externalCacheDir ?: app.cacheDir, "my_images/share.png").path)
        assertEquals(answer.width to answer.height, picture.width to picture.height)
    }

    @Test
    fun anEvaluationIsStoredWithTheCounsel() {
        val binding = ask("How can I sleep better?").counsel().binding
        // Tapping "good" is expected to hide the evaluation buttons and show the done field.
        binding.fieldGood.performClick()
        Screens.waitFor { binding.fieldEvalutateDone.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.fieldEvalutateBtn.visibility)
        val stored = runBlocking { repository.getAllQuestionUserContents().first() }.single()
        // The evaluation is stored as the ordinal of EvaluateMode, so reordering that enum would
        // change what stored values mean.
        assertEquals(EvaluateMode.Good.ordinal, stored.evaluation)
    }

    @Test
    fun theHistoryReopensAStoredCounselWithoutAskingAgain() {
        // This stores one counsel. The server is then stopped, so a counsel that is reopened can
        // only come from storage.
        val asked = ask("How can I sleep better?").counsel().binding.textLife.text.toString()
        content.server.stop()
        // The history link opens the activity straight at the history list.
        val history = open("melsara-ai-counsel://ai-counsel/history")
        val list = history.screen()!!.requireView().requireViewById<RecyclerView>(R.id.recycler_history)
        Screens.waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(asked, history.counsel().binding.textLife.text.toString())
        // There is still one row, so reopening a counsel does not store another.
        assertEquals(1, runBlocking { repository.getQuestionUserContentCount() }.getOrThrow())
    }

    @Test
    fun theDeepLinksOpenTheirScreens() {
        // The slash, quotes and hash check that the JSON placed in the link's path survives as one
        // segment and decodes back to the same question.
        val question = "Is it 50/50? \"Yes\" #1"
        // The counsel is built for counselor 4, whose reply is expected to start with "Emotional
        // poet on".
        val json = Json.encodeToString(Counsel.serializer(), Counsel.Question(null, 4, 0, question))
        val counsel = open("melsara-ai-counsel://ai-counsel/counsel/$json/true").counsel().binding
        assertEquals(question, counsel.textQuestion.text.toString())
        assertTrue(counsel.textLife.text.startsWith("Emotional poet on"))
        assertTrue(open("melsara-ai-counsel://ai-counsel/history").screen() is QuestionHistoryFragment)
        assertTrue(open("melsara-ai-counsel://ai-counsel/profile").screen() is ProfileFragment)
    }
}

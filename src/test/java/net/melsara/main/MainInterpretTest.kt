/*
 * Checks that the AI button of a main-screen page starts the counsel screen with a question built
 * from the page text. A second test runs MainInterpretAction directly for each commentary type and
 * decodes the Counsel carried in the started link. ContentServerRule serves the contents both
 * tests read.
 */
package net.melsara.main

import android.content.Intent
import android.view.View
import kotlinx.serialization.json.Json
import net.melsara.ContentServerRule
import net.melsara.R
import net.melsara.Screens
import net.melsara.ai.AiCounselActivity
import net.melsara.ai.ui.CounselResponseFragment
import net.melsara.ai.ui.parameter.Counsel
import net.melsara.data.ScreenItem
import net.melsara.room.model.Content
import net.melsara.room.model.LocalContent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainInterpretTest {
    @get:Rule
    val content = ContentServerRule()

    /**
     * nextStartedActivity hands out each recorded start only once, so it is captured inside the
     * same poll that sees it.
     */
    private fun MainActivity.started(): Intent {
        var intent: Intent? = null
        Screens.waitFor { shadowOf(this).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    @Test
    fun theAiButtonOfAPageOpensTheCounselOfItsText() {
        val activity = Screens.launchMain()
        assertEquals(View.VISIBLE, activity.binding.bubbleAi.root.visibility)
        // The commentary view of the first page is the AI entry point checked here.
        activity.pagerAdapter.getViewHolderAt(0)!!.mBinding.viewCommentary.performClick()
        val intent = activity.started()
        assertEquals(AiCounselActivity::class.java.name, intent.component!!.className)

        // The recorded intent is replayed into a real AiCounselActivity to check what the counsel
        // screen shows.
        val counsel = Robolectric.buildActivity(AiCounselActivity::class.java, intent).setup().get()
        // The life text is filled only once the answer is shown, so the question and intro checks
        // wait for it.
        Screens.waitFor { (counsel.supportFragmentManager.findFragmentById(R.id.container_ai) as? CounselResponseFragment)?.binding?.textLife?.text?.isNotEmpty() == true }
        val binding = (counsel.supportFragmentManager.findFragmentById(R.id.container_ai) as CounselResponseFragment).binding
        val question = "Please explain this affirmation: \"I am enough, just as I am today\""
        assertEquals(question, binding.textQuestion.text.toString())
        assertEquals(View.VISIBLE, binding.fieldIntroduce.visibility)
        // The intro quotes the whole question, inner quotes included.
        assertEquals("\"$question\" speaks of affirmation.", binding.textIntroduce.text.toString())
        // Only the part before the first " on " is compared.
        assertEquals("Commentator", binding.textLife.text.split(" on ").first())
    }

    @Test
    fun quotesKeepTheirAuthorInsideTheQuotesAndAffirmationsLoseTheirFullStop() {
        val activity = Screens.launchMain()
        // Builds an item for content 5 of category 18 and runs the action. It then decodes the
        // JSON between "/counsel/" and the last "/" of the started link.
        fun asked(type: MainItemAdapter.CommentaryType, text: String, author: String?): Counsel.Interpret {
            val item = ScreenItem(18, 0, null, LocalContent(2, 18, 5, Content("18-5", 18, 5, text, author = author)), 0)
            MainInterpretAction(type, item, activity).run()
            val link = activity.started().data.toString()
            return Json.decodeFromString(Counsel.serializer(), link.substringAfter("/counsel/").substringBeforeLast("/")) as Counsel.Interpret
        }
        // The author " Aristotle " is trimmed and joined with " - ", and the text's final full
        // stop is dropped inside the quotes.
        val quote = asked(MainItemAdapter.CommentaryType.Quote, "Well begun is half done.", " Aristotle ")
        assertEquals("Please explain this quote: \"Well begun is half done - Aristotle\"", quote.question)
        // The last two fields, 18 and 5, come from the item's category and number.
        assertEquals(Counsel.Interpret(null, 7, 0, quote.question, 18, 5), quote)
        // An empty author adds no " - " part.
        assertEquals("Please explain this quote: \"Well begun is half done\"", asked(MainItemAdapter.CommentaryType.MyQuote, "Well begun is half done.", "").question)
        // For an affirmation the author "Me" is ignored and only the full stop goes.
        assertEquals("Please explain this affirmation: \"I am allowed to rest\"", asked(MainItemAdapter.CommentaryType.MyAffirmation, "I am allowed to rest.", "Me").question)
        // An unspecified type yields an empty question.
        assertEquals("", asked(MainItemAdapter.CommentaryType.Unspecified, "I am allowed to rest.", null).question)
    }
}

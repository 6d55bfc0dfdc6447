package net.melsara.ai

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlinx.serialization.json.Json
import net.melsara.LockScreenActivity
import net.melsara.R
import net.melsara.ai.ui.CounselResponseFragment
import net.melsara.ai.ui.CounselResponseViewModel
import net.melsara.ai.ui.ProfileFragment
import net.melsara.ai.ui.QuestionHistoryFragment
import net.melsara.ai.ui.RequestCounselFragment
import net.melsara.ai.ui.parameter.Counsel

/**
 * The AI counsel: asking a question, the counsel's answer and the questions asked. The deep links
 * melsara-ai-counsel://ai-counsel/counsel/<counsel JSON>/<ask>, /profile and /history open it at
 * those screens; without one it opens at the question.
 */
class AiCounselActivity : LockScreenActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_counsel)
        // Runs only on a fresh start; after recreation the fragment manager restores the screen
        // shown. The first screen stays off the back stack, so back leaves the activity.
        if (savedInstanceState == null) show(screenOf(intent.data), addToBackStack = false)
    }

    /** Shows a screen of the counsel; back returns to the one before. */
    fun show(fragment: Fragment, addToBackStack: Boolean = true) {
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.container_ai, fragment)
        // Only screens added here return on back.
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    /** Shows the counsel of a question: asked for now (request), or as stored. */
    fun showCounsel(counsel: Counsel, request: Boolean) = show(counselScreen(Json.encodeToString(Counsel.serializer(), counsel), request))

    /** The counsel's screen, for the counsel as JSON. */
    private fun counselScreen(counselJson: String, request: Boolean) = CounselResponseFragment().apply {
        arguments = bundleOf(CounselResponseViewModel.KEY_COUNSEL to counselJson, CounselResponseViewModel.KEY_REQUEST to request)
    }

    /** The screen of a deep link. */
    private fun screenOf(uri: Uri?): Fragment {
        // The counsel's JSON stands in the path as it is, so it is cut from the link's own text.
        val link = uri?.toString().orEmpty().removePrefix("$SCHEME://$HOST/")
        val screen = link.substringBefore('/')
        return when {
            screen == "counsel" ->
                counselScreen(link.removePrefix("counsel/").substringBeforeLast('/'), link.substringAfterLast('/').toBoolean())
            screen == "history" -> QuestionHistoryFragment()
            screen == "profile" -> ProfileFragment()
            else -> RequestCounselFragment()
        }
    }

    companion object {
        const val SCHEME = "melsara-ai-counsel"
        const val HOST = "ai-counsel"

        /** The extra of the main screen's item, as JSON. */
        const val MAIN_ITEM_KEY = "main_item"

        /** The app's document in the counsel logs. */
        const val FIRESTORE_COLLECTION_NAME = "melsara"

        /** The native-ad placement shown before the counsel opens. */
        const val adAction = "ai_counsel"
    }
}

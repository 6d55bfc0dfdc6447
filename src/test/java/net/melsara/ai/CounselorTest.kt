/*
 * Checks the counselor chooser reached from the question screen. choose taps the screen's choose
 * button and then the named row in ChooseCounselorDialogFragment; the test then reads the selected
 * style back from SystemRepository, or inspects the style list or the dialog that follows. The
 * activity is built as a field, so every test starts at the request screen. request, system and
 * the dialog lookups are evaluated on each use, because fragments come and go as the tests run.
 * Dialogs are child fragments of the request screen, not of the activity.
 */
package net.melsara.ai

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lib.page.core.CoreApplication
import net.melsara.AppComponent
import net.melsara.R
import net.melsara.Screens
import net.melsara.ai.data.SystemRepository
import net.melsara.ai.ui.AnimatedCounselorDialogFragment
import net.melsara.ai.ui.ChooseCounselorDialogFragment
import net.melsara.ai.ui.adapter.StyleAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CounselorTest {
    private val app = RuntimeEnvironment.getApplication() as CoreApplication
    private val system get() = (app.generatedComponent() as AppComponent).systemRepository
    /**
     * Built when the test instance is created; JUnit creates a new instance for each test, so each
     * test has its own activity.
     */
    private val activity = Robolectric.buildActivity(AiCounselActivity::class.java, Intent(app, AiCounselActivity::class.java)).setup().get()
    private val request get() = activity.supportFragmentManager.findFragmentById(R.id.container_ai)!!

    private inline fun <reified T : DialogFragment> dialog(): T {
        // Waits for a dialog whose view exists, not only one that has been added, because callers
        // reach into its views straight away.
        Screens.waitFor { request.childFragmentManager.fragments.any { it is T && it.view != null } }
        // single() fails if two dialogs of this type are open at once.
        return request.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /** The row of a counselor in a list, scrolled to. */
    private fun RecyclerView.row(name: String): TextView {
        // A lambda, so each call reads the adapter's current list afresh while the waits below
        // run.
        val styles = { (adapter as StyleAdapter).currentList }
        Screens.waitFor { styles().any { it.name == name } }
        val position = styles().indexOfFirst { it.name == name }
        // Scrolls first, because a RecyclerView holds view holders only for rows that are laid
        // out, and a row off screen has none.
        scrollToPosition(position)
        Screens.waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView as TextView
    }

    private fun choose(name: String) {
        request.requireView().requireViewById<View>(R.id.btn_choose_counselor).performClick()
        dialog<ChooseCounselorDialogFragment>().requireView().requireViewById<RecyclerView>(R.id.recycler_view).row(name).performClick()
    }

    @Test
    fun choosingACounselorStoresItAndTheRequestListShowsItSelected() {
        choose("Wise mentor")
        // "Wise mentor" is stored as style 5; the value is written asynchronously, hence the wait.
        Screens.waitFor { runBlocking { system.getSelectedStyle().first() } == 5 }
        val list = request.requireView().requireViewById<RecyclerView>(R.id.recycler_style)
        // The selected row is shown bold and the others normal; a null typeface counts as normal.
        Screens.waitFor { list.row("Wise mentor").typeface?.style == Typeface.BOLD }
        assertEquals(Typeface.NORMAL, list.row("Warm counselor").typeface?.style ?: Typeface.NORMAL)
    }

    @Test
    fun theChosenCounselorsAnimationPlaysToItsEndThenGoesBackToAsking() {
        choose("Mother")
        // After choosing this counselor, an animated dialog follows the chooser.
        val animated = dialog<AnimatedCounselorDialogFragment>()
        val lottie = (animated.requireView() as ViewGroup).getChildAt(0) as LottieAnimationView
        assertEquals(View.VISIBLE, lottie.visibility)
        // The window manager shows the dialog's window; Robolectric's leaves windows hidden, and
        // Lottie plays only in a shown window.
        lottie.rootView.viewRootImpl.dispatchAppVisibility(true)
        // The dialog removes itself once the animation has finished, and progress 1 then confirms
        // it played to its end.
        Screens.waitFor { !animated.isAdded }
        assertEquals(1f, lottie.progress)
        // No dialog is left, so the flow is back on the question screen.
        assertTrue(request.childFragmentManager.fragments.none { it is DialogFragment })
    }

    @Test
    fun theCommentatorIsNotChosenAndCloseCloses() {
        choose("Commentator")
        val chooser = dialog<ChooseCounselorDialogFragment>()
        // The refusal appears as a snackbar, which is looked up from the root view of the dialog's
        // window.
        Screens.waitFor { chooser.requireView().rootView.findViewById<View>(com.google.android.material.R.id.snackbar_text) != null }
        // The stored style stays the default.
        assertEquals(SystemRepository.DEFAULT_STYLE, runBlocking { system.getSelectedStyle().first() })
        chooser.requireView().requireViewById<View>(R.id.btn_close).performClick()
        Screens.waitFor { !chooser.isAdded }
    }
}

/*
 * Exercises the search dialog that the main screen's search button opens. Queries are typed into
 * its edit field and submitted with the IME search action, and results and history are read back
 * as the texts of their views. @Before starts a fresh main screen and opens the dialog, keeping
 * the SearchContentDialog found by its tag in the dialog field. Reopening replaces that field, so
 * later reads go to the new dialog. Results load asynchronously, so most checks wait with
 * Screens.waitFor.
 */
package net.melsara.ui.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import lib.page.core.CoreApplication
import net.melsara.AppComponent
import net.melsara.R
import net.melsara.Screens
import net.melsara.category.CategoryViewModel
import net.melsara.main.MainActivity
import net.melsara.room.model.Content
import net.melsara.ui.search.dialog.SearchContentDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private lateinit var main: MainActivity
    private lateinit var dialog: SearchContentDialog

    @Before
    fun startMain() {
        main = Screens.launchMain()
        open()
    }

    /** Opens the search with the main screen's search button. */
    private fun open() {
        // The button takes no second tap within its throttle time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.binding.btnSearch.performClick()
        // The wait ends only once the fragment exists and its history list is shown, and each
        // found fragment is kept in dialog as it appears.
        Screens.waitFor {
            val shown = main.supportFragmentManager.findFragmentByTag(SearchContentDialog.TAG) as SearchContentDialog?
            shown?.also { dialog = it }?.view?.findViewById<View>(R.id.list_history)?.isShown == true
        }
    }

    private fun submit(query: String) {
        dialog.editSearch.setText(query)
        // IME_ACTION_SEARCH takes the same path as the keyboard's search key; idling the main
        // looper lets the submission run.
        dialog.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun view(id: Int): View = dialog.requireView().requireViewById(id)

    private fun results(): List<String> = Screens.texts(view(R.id.recycler_result))

    private fun keyboardShown() = shadowOf(main.getSystemService(InputMethodManager::class.java)).isSoftInputVisible

    @Test
    fun searchesTextsAndAuthors() {
        // Opening the dialog must focus the field and raise the keyboard.
        assertTrue(dialog.editSearch.hasFocus())
        assertTrue(keyboardShown())
        submit("aristotle")
        Screens.waitFor { results().isNotEmpty() }
        // Each result lists its text followed by its author, so two Aristotle quotes give four
        // texts. A lower-case query also finds the capitalized author.
        assertEquals(
            listOf("Knowing yourself is the beginning of all wisdom.", "Aristotle", "Well begun is half done.", "Aristotle"),
            results()
        )
        submit("to rest")
        Screens.waitFor { results() == listOf("I am allowed to rest.") }
    }

    @Test
    fun earlierQueriesAreKeptAndSearchedAgain() {
        submit("Socrates")
        submit("bold")
        // The repeated query is kept once and moved to the top, so the history reads newest first:
        // Socrates, then bold.
        submit("Socrates")
        dialog.dismiss()
        open()
        assertEquals(listOf("Socrates", "bold"), Screens.texts(view(R.id.list_history)))

        (view(R.id.list_history) as ViewGroup).getChildAt(1).performClick()
        Screens.waitFor { results() == listOf("Fortune favours the bold.", "Virgil") }
        assertEquals("bold", dialog.editSearch.text.toString())
    }

    @Test
    fun scrollingTheHistoryClosesTheKeyboard() {
        // Thirty queries make the history tall enough to scroll, and emptying the field brings the
        // history back.
        for (i in 1..30) submit("query $i")
        dialog.editSearch.setText("")
        Screens.waitFor { view(R.id.scroll_history).isShown && view(R.id.scroll_history).height > 0 }
        assertTrue(keyboardShown())
        view(R.id.scroll_history).scrollTo(0, 200)
        assertFalse(keyboardShown())
    }

    @Test
    fun blankQuerySearchesNothing() {
        // A blank query runs no search, keeps the history shown and is not added to it.
        submit("   ")
        assertTrue(view(R.id.container_history).isShown)
        assertFalse(view(R.id.container_result).isShown)
        assertEquals(emptyList<String>(), Screens.texts(view(R.id.list_history)))
    }

    @Test
    fun percentAndUnderscoreMatchOnlyThemselves() {
        // The inserted text in the user's own category is the only one containing "%", so a result
        // of just that text shows "%" is matched literally.
        val dao = ((main.application as CoreApplication).generatedComponent() as AppComponent).database.getDao()
        runBlocking { dao.insertContent(Content("own-1", CategoryViewModel.CODE_CATEGORY_MY_CONTENT, 0, "100% me")) }
        submit("%")
        Screens.waitFor { results() == listOf("100% me") }
        submit("my_")
        // With "_" taken literally, "my_" matches nothing and the empty notice shows.
        Screens.waitFor { view(R.id.text_empty).isShown }
    }

    @Test
    fun queryWithNoMatchShowsTheEmptyNotice() {
        submit("zebra")
        // A query with no match shows text_empty and leaves the result list empty.
        Screens.waitFor { view(R.id.text_empty).isShown }
        assertEquals(emptyList<String>(), results())
    }
}

/*
 * Drives the category screen from the main screen and checks what it selects and saves. open taps
 * the main screen's category button, builds CategoryActivity from the intent that was started, and
 * waits for chips to load. backToMain delivers that activity's result to the main screen and
 * pauses and resumes it so its pages show anew. Selections are read from the view model's list as
 * codes in list order, chips are gathered from every shown chip list, and tap waits for the
 * selection to change so taps do not overlap. Own content is inserted straight into the database
 * to make an own list non-empty. mainController must be set, by startMain or by open, before main
 * is read.
 */
package net.melsara.category

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.time.Duration
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import lib.page.core.ContentSettings
import lib.page.core.CoreApplication
import net.melsara.AppComponent
import net.melsara.R
import net.melsara.Screens
import net.melsara.category.CategoryViewModel.Companion.checkSelectableCode
import net.melsara.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class CategoryActivityTest {
    private val app = RuntimeEnvironment.getApplication() as CoreApplication
    private val component = app.generatedComponent() as AppComponent
    private lateinit var mainController: ActivityController<Activity>
    /**
     * Reads the controller's current activity, so it fails if neither startMain nor open has run.
     */
    private val main get() = mainController.get() as MainActivity
    /**
     * Kept so that backToMain can hand the result back for this same request intent.
     */
    private lateinit var request: Intent

    private fun startMain() {
        mainController = Screens.startMain()
    }

    /** Opens the category screen with the main screen's category button. */
    private fun open(): CategoryActivity {
        // Tests that check the main screen before opening call startMain themselves; the others
        // let open start it.
        if (!::mainController.isInitialized) startMain()
        // The button takes no second tap within its throttle time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Advancing the main looper past the throttle lets a second open() in the same test reach
        // the button.
        main.binding.btnCategory.performClick()
        // The category screen is started for a result; Robolectric only records that intent, so
        // the activity is built from it by hand.
        request = shadowOf(main).nextStartedActivityForResult.intent
        val activity = Robolectric.buildActivity(CategoryActivity::class.java, request).setup().get()
        // Both chips must exist, which shows that the affirmation and quote lists have loaded.
        Screens.waitFor { chip(activity, "Self-love") != null && chip(activity, "Wisdom") != null }
        return activity
    }

    /** Hands the screen's result to the main screen, which shows its pages anew. */
    private fun backToMain(activity: CategoryActivity) {
        Screens.waitFor { activity.isFinishing }
        // The result code and intent that the category activity set are delivered to the main
        // screen as the answer to the stored request.
        shadowOf(main).receiveResult(request, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        // Pause and then resume put the main screen through resuming after the result has arrived.
        mainController.pause().resume()
    }

    private fun firstPage(): String {
        // The holder for page 0 exists only once the pager has laid it out.
        Screens.waitFor { main.pagerAdapter.getViewHolderAt(0) != null }
        return main.pagerAdapter.getViewHolderAt(0)!!.mBinding.textCenter.text.toString()
    }

    private fun chips(activity: CategoryActivity): List<Chip> =
        (listOf(activity.binding.recyclerAffirmation, activity.binding.recyclerMyList) + activity.quoteRecyclerViewList)
            .filter { it.isShown }.flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) as Chip } }

    private fun chip(activity: CategoryActivity, name: String) = chips(activity).firstOrNull { it.text == name }

    /** Taps a chip as a user does, after the last tap has shown: each tap reads and writes the whole list. */
    private fun tap(activity: CategoryActivity, name: String) {
        val before = selected(activity)
        chip(activity, name)!!.performClick()
        Screens.waitFor { selected(activity) != before }
    }

    /**
     * Codes of the selected categories in list order, which the tests compare with ordered lists.
     */
    private fun selected(activity: CategoryActivity) = activity.viewModel.categorys.value.filter { it.isSelected }.map { it.category.code }

    /**
     * Writes one content row with the id "own-<code>" under the given category code, so that list
     * counts as holding an item.
     */
    private fun addOwnContent(code: Int) = component.database.openHelper.writableDatabase.execSQL(
        "INSERT INTO content (id, categoryId, position, text) VALUES (?, ?, 0, ?)", arrayOf<Any>("own-$code", code, "My own words")
    )

    @Test
    fun tappingAChipChecksItsCategoryAndTappingAgainUnchecksIt() {
        val activity = open()
        // The screen opens with codes 1 and 2 selected, the same default that saving nothing
        // brings back.
        assertEquals(listOf(1, 2), selected(activity))
        assertTrue(chip(activity, "Self-love")!!.isChecked)
        chip(activity, "Wisdom")!!.performClick()
        // Wisdom is code 18, so it is added after 1 and 2.
        Screens.waitFor { selected(activity) == listOf(1, 2, 18) }
        assertTrue(chip(activity, "Wisdom")!!.isChecked)
        chip(activity, "Self-love")!!.performClick()
        Screens.waitFor { selected(activity) == listOf(2, 18) }
        assertFalse(chip(activity, "Self-love")!!.isChecked)
    }

    @Test
    fun aClickOnACategoryThatChangedMeanwhileChangesNothing() {
        val activity = open()
        // This snapshot is taken before the tap; afterwards the list holds a changed item, so
        // passing the old one acts as a click that arrived late.
        val wisdom = activity.viewModel.categorys.value.first { it.category.name == "Wisdom" }
        tap(activity, "Wisdom")
        // The list no longer holds the item as it was clicked.
        runBlocking { activity.viewModel.checkEntireClickFlow(wisdom) }
        // The selection is unchanged, so the late click was ignored.
        assertEquals(listOf(1, 2, 18), selected(activity))
    }

    @Test
    fun checkAllCoversAffirmationsQuotesAndEveryCategory() {
        val activity = open()
        // The quote groups hold the favourite quotes too.
        activity.binding.checkQuote.performClick()
        // The quote box adds 18 and 19 and the favourite quotes, 1002; 1 and 2 stay from before.
        Screens.waitFor { selected(activity) == listOf(1, 2, 18, 19, 1002) }
        // Self-love and Confidence are checked, so the affirmation box is ticked and a tap unticks it.
        Screens.waitFor { activity.binding.checkAffirmation.isChecked }
        activity.binding.checkAffirmation.performClick()
        // Unticking affirmations drops 1 and 2, Self-love and Confidence, and leaves the quotes.
        Screens.waitFor { selected(activity) == listOf(18, 19, 1002) }
        Screens.waitFor { !chip(activity, "Confidence")!!.isChecked && !activity.binding.checkAll.isChecked }
        // The favourite lists follow "all"; own lists only once they hold items.
        activity.binding.checkAll.performClick()
        // "All" adds 1000 and 1002, the favourite lists, but no own list, since all of them are
        // empty here.
        Screens.waitFor { selected(activity) == listOf(1, 2, 18, 19, 1000, 1002) }
        Screens.waitFor { chips(activity).all { it.isChecked } }
        activity.binding.checkAll.performClick()
        // A second tap on "all" clears the whole selection.
        Screens.waitFor { selected(activity).isEmpty() }
        Screens.waitFor { chips(activity).none { it.isChecked } }
    }

    @Test
    fun checkAllShowsWhetherEveryCategoryIsChecked() {
        val activity = open()
        activity.binding.checkAll.performClick()
        Screens.waitFor { chips(activity).all { it.isChecked } }
        tap(activity, "Self-love")
        // Unchecking one affirmation unticks both the "all" box and the affirmation box; checking
        // it again ticks both.
        Screens.waitFor { !activity.binding.checkAll.isChecked && !activity.binding.checkAffirmation.isChecked }
        tap(activity, "Self-love")
        Screens.waitFor { activity.binding.checkAll.isChecked && activity.binding.checkAffirmation.isChecked }
    }

    @Test
    fun savingShowsTheSavedCategoriesOnTheMainScreen() {
        startMain()
        // Before any save, the first page comes from the default categories.
        assertEquals("I am enough, just as I am today.", firstPage())
        val activity = open()
        // Wisdom is added and Self-love and Confidence are removed, which leaves only 18.
        for (name in listOf("Wisdom", "Self-love", "Confidence")) tap(activity, name)
        Screens.waitFor { selected(activity) == listOf(18) }
        activity.binding.buttonDone.performClick()
        backToMain(activity)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(18, shadowOf(activity).resultIntent.getIntExtra("result", 0))
        // ContentSettings keeps the saved codes as strings.
        assertEquals(listOf("18"), ContentSettings.categoryCodes)
        Screens.waitFor { firstPage() == "Knowing yourself is the beginning of all wisdom." }
    }

    @Test
    fun afterASaveTheCoverShowsTheFirstPageOfTheSavedCategories() {
        startMain()
        // When the cover is not shown this yields "null", from toString on null, so it matches no
        // page text.
        val cover = { main.findViewById<TextView>(R.id.text_cover)?.takeIf { it.isShown }?.text.toString() }
        Screens.waitFor { cover() == "I am enough, just as I am today." }
        val activity = open()
        for (name in listOf("Wisdom", "Self-love")) tap(activity, name)
        activity.binding.buttonDone.performClick()
        backToMain(activity)
        Screens.waitFor { firstPage() != "I am enough, just as I am today." }
        Screens.waitFor { cover() == firstPage() }
    }

    @Test
    fun savingWithNothingSelectedBringsBackTheDefaultCategories() {
        // Starts from a saved selection of 19 alone, so the first page is that category's text.
        ContentSettings.updateCategoryCodes(listOf("19"))
        startMain()
        assertEquals("It does not matter how slowly you go as long as you do not stop.", firstPage())
        val activity = open()
        // Unticking Courage, code 19, leaves nothing selected.
        chip(activity, "Courage")!!.performClick()
        Screens.waitFor { selected(activity).isEmpty() }
        activity.binding.buttonDone.performClick()
        backToMain(activity)
        // No code is saved, and the main screen starts again from its default categories.
        Screens.waitFor { firstPage() == "I am enough, just as I am today." }
        // Saving nothing stores 1 and 2 again, and the empty field stays hidden.
        assertEquals(listOf("1", "2"), ContentSettings.categoryCodes)
        assertEquals(View.GONE, main.binding.fieldEmpty.visibility)
    }

    @Test
    fun theSearchFieldFiltersByNameAndClearingShowsAllAgain() {
        val activity = open()
        activity.binding.btnSearch.performClick()
        assertEquals(View.VISIBLE, activity.binding.fieldSearch.visibility)
        activity.binding.editTop.setText("CO")
        // "CO" matches names whatever their case, here Confidence and Courage.
        Screens.waitFor { chips(activity).map { it.text.toString() } == listOf("Confidence", "Courage") }
        // A tap while searching still checks the category, and the filter stays.
        chip(activity, "Courage")!!.performClick()
        Screens.waitFor { chip(activity, "Courage")!!.isChecked }
        assertEquals(listOf("Confidence", "Courage"), chips(activity).map { it.text.toString() })

        activity.binding.editTop.setText("nothing like this")
        // A filter with no match shows the empty field and leaves no chips.
        Screens.waitFor { activity.binding.fieldEmpty.visibility == View.VISIBLE }
        assertTrue(chips(activity).isEmpty())

        activity.binding.btnSearchClear.performClick()
        Screens.waitFor { chip(activity, "Self-love") != null && chip(activity, "Wisdom") != null }
        assertEquals(View.GONE, activity.binding.fieldEmpty.visibility)
        activity.binding.btnSearchBack.performClick()
        assertEquals(View.GONE, activity.binding.fieldSearch.visibility)
    }

    @Test
    fun favouritesAndOwnListsShowOnceTheyHoldItems() {
        startMain()
        var activity = open()
        // With no favourite and no own content, neither the favourites chip nor the own-list field
        // appears.
        assertNull(chip(activity, "Favourites"))
        assertEquals(View.GONE, activity.binding.fieldMylist.visibility)
        activity.finish()

        main.binding.btnFavorite.performClick()
        // One favourite is added from the main screen, and then one own item under
        // CODE_CATEGORY_MY_CONTENT.
        Screens.waitFor { runBlocking { component.database.getDao().countFavorite() } == 1 }
        addOwnContent(CategoryViewModel.CODE_CATEGORY_MY_CONTENT)
        activity = open()
        Screens.waitFor { chip(activity, "Favourites") != null && chip(activity, "My affirmations") != null }
        assertEquals(View.VISIBLE, activity.binding.fieldMylist.visibility)
        // The own goal list holds nothing, so its chip is absent.
        assertNull(chip(activity, "Goal"))

        // Only the favourites: the main screen then shows the page kept as favourite.
        for (name in listOf("Favourites", "Self-love", "Confidence")) tap(activity, name)
        Screens.waitFor { selected(activity) == listOf(1000) }
        activity.binding.buttonDone.performClick()
        backToMain(activity)
        // With only favourites saved, the main screen has a single page, the one kept as
        // favourite.
        Screens.waitFor { main.pagerAdapter.itemCount == 1 && firstPage() == "I am enough, just as I am today." }
    }

    @Test
    fun checkAllOwnListsSkipsTheEmptyOnesAndUnticks() {
        addOwnContent(CategoryViewModel.CODE_CATEGORY_MY_GOAL)
        val activity = open()
        Screens.waitFor { chip(activity, "Goal") != null }
        activity.binding.checkMylist.performClick()
        // The own-list box adds only 1004, the one non-empty own list, and keeps 1 and 2.
        Screens.waitFor { selected(activity) == listOf(1, 2, 1004) }
        // The other own lists hold nothing, so the box goes back to unticked.
        Screens.waitFor { !activity.binding.checkMylist.isChecked }
    }

    @Test
    fun theUpdatedCategoriesShowInTheBubbleOnceAndAsRecommendations() {
        var activity = open()
        Screens.waitFor { activity.binding.fieldAssistance.visibility == View.VISIBLE }
        // The bubble lists the updated categories, here only Courage.
        assertEquals("• Courage  ", activity.binding.assistanceBody.text.toString())
        assertEquals(View.VISIBLE, activity.binding.fieldRecommend.visibility)
        val recommended = activity.binding.recyclerRecommend
        Screens.waitFor { recommended.childCount == 1 }
        (recommended.getChildAt(0) as Chip).performClick()
        // Tapping the one recommendation selects Courage's code, 19.
        Screens.waitFor { 19 in selected(activity) }
        activity.binding.btnAssistanceClose.performClick()
        assertEquals(View.GONE, activity.binding.fieldAssistance.visibility)

        activity.finish()
        activity = open()
        Screens.waitFor { activity.binding.fieldRecommend.visibility == View.VISIBLE }
        // On reopening, the bubble stays hidden while the recommendations still show, so the
        // bubble appears only once.
        assertEquals(View.GONE, activity.binding.fieldAssistance.visibility)
    }

    @Test
    fun theExplanationOpensFromTheTopCardWithATabEach() {
        val activity = open()
        activity.binding.fieldAssistanceTop.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        val explain = Robolectric.buildActivity(ExplainActivity::class.java, intent).setup().get()
        val tabs = explain.requireViewById<TabLayout>(R.id.tab_explain)
        assertEquals(listOf("Affirmations", "Quotes"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pager = explain.requireViewById<ViewPager2>(R.id.pager_explain)
        // ViewPager2's first child is its inner RecyclerView, and the texts of the current page
        // are read from that page's view holder.
        fun page() = ((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView as? android.view.ViewGroup)
            ?.let { Screens.texts(it) }.orEmpty()
        Screens.waitFor { page() == listOf(explain.getString(R.string.explain_affirmation)) }
        tabs.getTabAt(1)!!.select()
        Screens.waitFor { page() == listOf(explain.getString(R.string.explain_quote)) }
    }

    @Test
    fun ownListCodesAreSelectableExceptTheFavouriteLists() {
        // In 990..1010, the selectable codes are 1001 and 1003 to 1008; 1000 and 1002, the
        // favourite lists, are not.
        assertEquals(listOf(1001, 1003, 1004, 1005, 1006, 1007, 1008), (990..1010).filter { it.checkSelectableCode() })
        // isMyCategoryCode agrees with checkSelectableCode over the range, and myCategoryCodes,
        // once sorted, gives the same codes.
        assertEquals((990..1010).filter { it.checkSelectableCode() }, (990..1010).filter { CategoryViewModel.isMyCategoryCode(it) })
        assertEquals(CategoryViewModel.myCategoryCodes().sorted(), (990..1010).filter { CategoryViewModel.isMyCategoryCode(it) })
    }
}

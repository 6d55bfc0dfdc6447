/*
 * Tests what the main screen shows at start for the selected category codes: the first content,
 * the empty state, or a page from a notification. It also tests how MainViewModel seeds the codes
 * from the category groups and the package name. Settings and the database are read through the
 * application's component.
 */
package net.melsara.main

import android.content.ContextWrapper
import android.os.Looper
import android.view.View
import java.time.Duration
import kotlinx.coroutines.runBlocking
import lib.page.core.ContentSettings
import lib.page.core.CoreApplication
import net.melsara.AppComponent
import net.melsara.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication() as CoreApplication
    /**
     * The component gives the tests the database and repositories the app itself uses.
     */
    private val component = app.generatedComponent() as AppComponent

    @Test
    fun launcherShowsTheFirstContentOfTheSelectedCategories() {
        val activity = Screens.launch().get() as MainActivity
        // The first content of the selected categories must appear somewhere in the window's
        // texts.
        Screens.waitFor { "I am enough, just as I am today." in Screens.texts(activity.window.decorView) }
        assertEquals(View.GONE, activity.binding.fieldEmpty.visibility)
    }

    @Test
    fun aSelectionWithNoContentsShowsTheEmptyState() {
        // Code 1001 is selected, and no content in the data matches it.
        ContentSettings.updateCategoryCodes(listOf("1001"))
        val activity = Screens.launch().get() as MainActivity
        Screens.waitFor { activity.binding.fieldEmpty.visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, activity.binding.viewpager.visibility)
        // The selection is kept as set, not replaced by defaults.
        assertEquals(listOf("1001"), ContentSettings.categoryCodes)
    }

    @Test
    fun aNotificationsPageStaysWhenTheSelectionHasNoContents() {
        ContentSettings.updateCategoryCodes(listOf("1001"))
        val category = runBlocking { component.database.getDao().getCategories() }.first { it.code == 1 }
        val content = runBlocking { component.database.getDao().getContents(category.id) }.first()
        // The launch intent carries the category and one of its contents as notification extras.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .putExtra("noti_category", category).putExtra("noti_content", content)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        Screens.waitFor { activity.pagerAdapter.getViewHolderAt(0) != null }
        // The page on show asks for the next batch, which brings nothing.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Thread.sleep(10) }
        // Only the notification's content stays in the pager, and the empty state stays hidden.
        assertEquals(listOf(content), activity.pagerAdapter.asyncListDiffer.currentList.map { it.localContent.content })
        assertEquals(View.GONE, activity.binding.fieldEmpty.visibility)
        assertEquals(View.VISIBLE, activity.binding.viewpager.visibility)
    }

    @Test
    fun defaultCategoryCodesDependOnThePackageAndTheGroups() = runBlocking {
        // The view model is built directly on the component's repositories, with no screen.
        val viewModel = MainViewModel(component.userRepository, component.categoryRepository)
        // The quote categories come in a group: two codes.
        viewModel.fetchContent(clean = true, reload = true)
        assertEquals(listOf("1", "2"), ContentSettings.categoryCodes)

        // A "0" among the codes seeds them again; with no groups there are four.
        ContentSettings.updateCategoryCodes(listOf("0"))
        // group is quoted with backticks because it is an SQL keyword. Clearing it leaves no
        // grouped categories.
        component.database.openHelper.writableDatabase.execSQL("UPDATE category SET `group` = NULL")
        viewModel.fetchContent(clean = true, reload = true)
        assertEquals(listOf("1", "2", "18", "19"), ContentSettings.categoryCodes)

        // The settings of that package start with no codes.
        CoreApplication.appContext = object : ContextWrapper(app) {
            override fun getPackageName() = "net.melsara.kr"
        }
        try {
            viewModel.fetchContent(clean = true, reload = true)
            // For that package the seeding gives 18 codes, including 1, 18, 47 and 39.
            assertEquals(18, ContentSettings.categoryCodes.size)
            assertTrue(ContentSettings.categoryCodes.containsAll(listOf("1", "18", "47", "39")))
        } finally {
            CoreApplication.appContext = app
        }
    }
}

/*
 * Robolectric tests of the main screen's actions: favourite and dismiss, swiping and appending
 * pages, copy, share, the unlock slider and the quote bubble. Some tests call MainViewModel
 * directly to check how favourites and bookmarks are stored per template and per branch. Results
 * are read back through the AppComponent's dao, which uses the same database the app writes.
 * Swipes go through SwipeNextHandler, and the pager is then let settle by running the main looper.
 */
package net.melsara.main

import android.content.ClipboardManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.preference.PreferenceManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import lib.page.core.CommentarySupport
import lib.page.core.ContentSettings
import lib.page.core.CoreApplication
import lib.page.core.DraggableState
import lib.page.core.PrefStore
import net.melsara.AppComponent
import net.melsara.R
import net.melsara.Screens
import net.melsara.Screens.current
import net.melsara.category.CategoryViewModel
import net.melsara.data.ScreenItem
import net.melsara.room.model.Content
import net.melsara.room.model.LocalContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActionsTest {
    private val app = RuntimeEnvironment.getApplication() as CoreApplication
    /**
     * Reads the history and bookmark rows the screen and view model write.
     */
    private val dao = (app.generatedComponent() as AppComponent).database.getDao()

    @Test
    fun tappingAPageKeepsItAsFavouriteAndDismissUndoesIt() {
        val activity = Screens.launchMain()
        val id = activity.current().localContent.content.id
        // Tapping a page marks it as a favourite, both in its history row and on btnFavorite.
        activity.pagerAdapter.getViewHolderAt(0)!!.mBinding.fieldMother.performClick()
        Screens.waitFor { runBlocking { dao.findHistory(id) }?.favorite == true && activity.binding.btnFavorite.isSelected }
        assertEquals(CategoryViewModel.CODE_CATEGORY_FAVORITE, runBlocking { dao.findHistory(id) }!!.categoryId)

        // Dismiss clears the favourite flag and moves the selection to btnDismiss.
        activity.binding.btnDismiss.performClick()
        Screens.waitFor { runBlocking { dao.findHistory(id) }?.favorite == false && activity.binding.btnDismiss.isSelected }
        assertFalse(activity.binding.btnFavorite.isSelected)
    }

    @Test
    fun favouritesAreKeptByTemplate() = runBlocking {
        val viewModel = MainViewModel((app.generatedComponent() as AppComponent).userRepository, (app.generatedComponent() as AppComponent).categoryRepository)
        // Template 1 goes to the favourite list, template 2 to the favourite-quote list, and no
        // template to the item's own category, 18.
        val lists = mapOf(1 to CategoryViewModel.CODE_CATEGORY_FAVORITE, 2 to CategoryViewModel.CODE_CATEGORY_FAVORITE_QUOTE, null to 18)
        for ((template, list) in lists) {
            // The ids t1, t2 and tnull keep each case in its own history row.
            val item = ScreenItem(18, 0, null, LocalContent(2, 18, 0, Content("t$template", 18, 0, "text"), template), 0)
            viewModel.saveFavorite(item, true)
            assertEquals(list, dao.findHistory("t$template")!!.categoryId)
            // A null template is stored as template type 1.
            assertEquals(template ?: 1, dao.findHistory("t$template")!!.templateType)
        }
    }

    @Test
    fun bookmarksAreKeptPerBranch() = runBlocking {
        val viewModel = MainViewModel((app.generatedComponent() as AppComponent).userRepository, (app.generatedComponent() as AppComponent).categoryRepository)
        // Each item differs only in its screen code and random index; its content always has
        // category 2 and index 3.
        fun item(code: Int, randomIndex: Int) = ScreenItem(code, randomIndex, null, LocalContent(1, 2, 3, Content("c", 2, 3, "text")), 0)

        // For CODE_CATEGORY_ELSE the bookmark goes under the content's category, 2, with its index
        // 3 and random index 0. lastCategory becomes 2.
        viewModel.saveBookmark(item(CategoryViewModel.CODE_CATEGORY_ELSE, 7))
        assertEquals(listOf(3, 0), dao.findBookmark(2)!!.let { listOf(it.contentIndex, it.randomIndex) })
        assertEquals(2, ContentSettings.lastCategory)

        // For CODE_CATEGORY_RANDOM the bookmark goes under the random code with both indexes set
        // to 7, and lastCategory stays 2.
        viewModel.saveBookmark(item(CategoryViewModel.CODE_CATEGORY_RANDOM, 7))
        assertEquals(listOf(7, 7), dao.findBookmark(CategoryViewModel.CODE_CATEGORY_RANDOM)!!.let { listOf(it.contentIndex, it.randomIndex) })
        assertEquals(2, ContentSettings.lastCategory)

        // For any other code, here 19, the bookmark goes under that code with index 3, and
        // lastCategory becomes 19.
        viewModel.saveBookmark(item(19, 7))
        assertEquals(listOf(3, 0), dao.findBookmark(19)!!.let { listOf(it.contentIndex, it.randomIndex) })
        assertEquals(19, ContentSettings.lastCategory)
    }

    @Test
    fun swipingPastTheLastLoadedPageAppendsTheNextBatch() {
        // Four category codes are set before launch to feed the batches.
        ContentSettings.updateCategoryCodes(listOf("1", "2", "18", "19"))
        val activity = Screens.launchMain()
        assertEquals(MainViewModel.PAGE_SIZE, activity.pagerAdapter.itemCount)
        val swipe = SwipeNextHandler(activity)
        // Swiping PAGE_SIZE - 1 times reaches the last page of the first batch.
        repeat(MainViewModel.PAGE_SIZE - 1) {
            swipe(DraggableState.BOTTOM)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(MainViewModel.PAGE_SIZE - 1, activity.binding.viewpager.currentItem)
        // Reaching that page appends the next batch, giving 12 items in all.
        Screens.waitFor { activity.pagerAdapter.itemCount == 12 }
        // The bookmark of the page shown is where its category goes on next time.
        assertEquals(activity.current().localContent.contentIndex, runBlocking { dao.findBookmark(activity.current().categoryCode) }!!.contentIndex)
        // TOP goes back one page.
        swipe(DraggableState.TOP)
        assertEquals(MainViewModel.PAGE_SIZE - 2, activity.binding.viewpager.currentItem)
    }

    /** Swipes to the next page or the one before, and lets the pager settle. */
    private fun swipe(activity: MainActivity, to: DraggableState) {
        SwipeNextHandler(activity)(to)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun pagesShownAgainWatchTheCommentarySettingOnlyForThePageTheyShow() {
        // A commentary server URL is stored before launch; this test counts preference listeners
        // as pages are bound again.
        PrefStore.putString(CommentarySupport.SERVER_URL, "http://localhost:9/")
        val activity = Screens.launchMain()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // Reads the private mListeners map of the default SharedPreferences through reflection.
        // Its size is the number of change listeners registered.
        val listeners = { (prefs.javaClass.getDeclaredField("mListeners").apply { isAccessible = true }.get(prefs) as Map<*, *>).size }
        // One round swipes to the last loaded page and back to the first.
        fun round() = listOf(DraggableState.BOTTOM, DraggableState.TOP).forEach { to -> repeat(MainViewModel.PAGE_SIZE - 1) { swipe(activity, to) } }
        round()
        // The first round's count is the baseline: holders already bound to other pages.
        val watching = listeners()
        // The holders are bound again for other pages; each still watches once.
        round()
        // A second round must not add listeners: rebinding a holder replaces its watch rather than
        // adding one.
        Screens.waitFor { listeners() <= watching }
    }

    // A page shows its images where there is room for them, as on a phone of this size.
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aPageOfImagesShownAgainForAPageWithoutKeepsTheImagesHiddenOnReturn() {
        (app.generatedComponent() as AppComponent).database.openHelper.writableDatabase.execSQL("UPDATE content SET image1 = 'a' WHERE id = '1-0'")
        // startMain returns the controller, so the test can drive the lifecycle later.
        val controller = Screens.startMain()
        val activity = controller.get() as MainActivity
        // The first page's holder is kept, to watch it after it is reused for another page.
        val first = activity.pagerAdapter.getViewHolderAt(0)!!
        Screens.waitFor { first.mBinding.scroll.visibility == View.VISIBLE }
        // Swipes only until the holder leaves position 0, which shows it has been bound to another
        // page.
        repeat(MainViewModel.PAGE_SIZE - 1) { if (first.absoluteAdapterPosition < 1) swipe(activity, DraggableState.BOTTOM) }
        // The page now shown has no image, and the kept holder shows a page other than the first.
        assertTrue(activity.current().localContent.content.image1 == null && first.absoluteAdapterPosition > 0)
        assertEquals(View.GONE, first.mBinding.scroll.visibility)
        // Another screen opens and closes again.
        controller.pause().stop().restart().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(View.GONE, first.mBinding.scroll.visibility)
    }

    @Test
    fun copyPutsThePageTextOnTheClipboard() {
        val activity = Screens.launchMain()
        // The share button opens a dialog that holds the copy button.
        activity.binding.btnShare.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_copy)!!.performClick()
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("I am enough, just as I am today.", clip.getItemAt(0).text)
    }

    @Test
    fun shareSendsAPictureOfTheScreenAsPngOrWebp() {
        val activity = Screens.launchMain()
        for ((button, type) in listOf(R.id.btn_share to "png", R.id.btn_download to "webp")) {
            // Screens.share presses the button and returns the outgoing send intent.
            val send = Screens.share(activity, button)
            assertEquals("image/$type", send.type)
            val uri = send.getParcelableExtra(android.content.Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
            // The stream is served through the app's own content provider authority.
            assertEquals("net.melsara.provider", uri.authority)
            // More than 100 bytes shows a real picture was written, not an empty file.
            assertTrue(java.io.File(app.externalCacheDir ?: app.cacheDir, "my_images/share.$type").length() > 100)
            // The screen is back as it was after its picture.
            assertEquals(View.GONE, activity.binding.groupShare.visibility)
        }
    }

    @Test
    fun aFullSlideUnlocksAndAShortOneSlidesBack() {
        val activity = Screens.launchMain()
        val slider = activity.binding.slider
        val thumb = activity.binding.sliderThumb
        // Drags the thumb from its centre by a fraction of the slider's width: 0.3 is a short
        // slide, 1 is the full width.
        fun slide(to: Float) {
            val y = slider.height / 2f
            val x = thumb.left + thumb.width / 2f
            val time = SystemClock.uptimeMillis()
            for ((action, at) in listOf(MotionEvent.ACTION_DOWN to x, MotionEvent.ACTION_MOVE to x + to * slider.width, MotionEvent.ACTION_UP to x + to * slider.width)) {
                slider.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at, y, 0))
            }
        }
        slide(0.3f)
        assertFalse(activity.isFinishing)
        // After a short slide the thumb animates back; 300 ms lets it reach translation 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(0f, thumb.translationX)

        // The page shown is captured before unlocking, because the activity then finishes.
        val next = activity.current()
        slide(1f)
        assertTrue(activity.isFinishing)
        // Unlocking moves that category's bookmark one past the page shown, so the category next
        // goes on from there.
        Screens.waitFor { runBlocking { dao.findBookmark(next.categoryCode) }?.contentIndex == next.localContent.contentIndex!! + 1 }
    }

    @Test
    fun theQuoteBubbleHidesOnTap() {
        val activity = Screens.launchMain()
        assertEquals(View.VISIBLE, activity.binding.bubbleQuote.visibility)
        // A tap hides the bubble at once, with no looper step needed.
        activity.binding.bubbleQuote.performClick()
        assertEquals(View.GONE, activity.binding.bubbleQuote.visibility)
    }
}

/*
 * Robolectric tests of the main screen's enlarged page, which is a MagnifyContentFragment looked
 * up by tag. They also cover pulling it between pages, opening images in the gallery, fetching
 * commentary, sharing its picture, the cover and the category tag. Most tests launch MainActivity
 * via Screens.launchMain. They then open the enlarged page with a long press or an ItemLongClick
 * event, and the same event or press closes it again. One test starts a local MainContentServer,
 * which the @After method stops.
 */
package net.melsara.main

import android.content.ComponentName
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import lib.page.core.CommentarySupport
import lib.page.core.CoreApplication
import lib.page.core.PrefStore
import lib.page.core.gallery.PagingGalleryActivity
import lib.page.core.gallery.PagingViewModel
import net.melsara.AppComponent
import net.melsara.R
import net.melsara.Screens
import net.melsara.data.ScreenItem
import net.melsara.room.model.Content
import net.melsara.room.model.LocalContent
import net.melsara.server.MainContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MagnifyTest {
    /**
     * Cast to CoreApplication so generatedComponent() yields the AppComponent whose database the
     * app writes.
     */
    private val app = RuntimeEnvironment.getApplication() as CoreApplication
    private var server: MainContentServer? = null

    /**
     * Runs after every test; it does nothing when no server was started.
     */
    @After
    fun stop() {
        server?.stop()
    }

    /**
     * Null while no enlarged page is attached, so the tests use it as an open/closed check.
     */
    private fun MainActivity.magnify() = supportFragmentManager.findFragmentByTag(MagnifyContentFragment.TAG) as MagnifyContentFragment?

    private fun item(type: Int?, categoryId: Int) = ScreenItem(
        categoryId, 0, null, LocalContent(type, categoryId, 0, Content("x$type-$categoryId", categoryId, 0, "Enlarged text")), 0
    )

    @Test
    fun aLongPressEnlargesThePageAndAnotherOneClosesIt() {
        val activity = Screens.launchMain()
        // A long press on page 0 opens the enlarged page, showing the same text and hiding
        // fieldOriginal.
        activity.pagerAdapter.getViewHolderAt(0)!!.mBinding.fieldMother.performLongClick()
        Screens.waitFor { activity.magnify() != null }
        assertEquals("I am enough, just as I am today.", activity.magnify()!!.binding.textCenter.text.toString())
        assertEquals(View.INVISIBLE, activity.binding.fieldOriginal.visibility)

        // A long press on the enlarged page itself closes it and shows fieldOriginal again.
        activity.magnify()!!.binding.fieldMain.performLongClick()
        Screens.waitFor { activity.magnify() == null }
        assertEquals(View.VISIBLE, activity.binding.fieldOriginal.visibility)
    }

    @Test
    fun pullingThePageUpGoesToTheNextPageAndDownOnTheFirstStays() {
        val activity = Screens.launchMain()
        val first = activity.pagerAdapter.asyncListDiffer.currentList[0]
        val dao = (app.generatedComponent() as AppComponent).database.getDao()
        // The first category's bookmark is written asynchronously after launch. Waiting for index
        // 0 keeps the later "unchanged" check from reading a row that is not there yet.
        Screens.waitFor { runBlocking { dao.findBookmark(first.categoryCode) }?.contentIndex == 0 }
        activity.pagerAdapter.getViewHolderAt(0)!!.mBinding.fieldMother.performLongClick()
        // The Elvis operator binds tighter than the comparison, so this reads (width ?: 0) > 0.
        // That is true once the text is laid out and its location can be used.
        Screens.waitFor { activity.magnify()?.binding?.textCenter?.width ?: 0 > 0 }
        // The finger lands on the page's text, as a user's does.
        val text = activity.magnify()!!.binding.textCenter
        // Window coordinates are needed because the events go to the decor view, not to the text
        // view.
        val at = IntArray(2).also { text.getLocationInWindow(it) }
        val x = at[0] + text.width / 2f
        val y = at[1] + text.height / 2f
        // One gesture: DOWN at the text's centre, MOVE a fifth of the way, MOVE to the full
        // distance, then UP, all with one timestamp. Positive dy drags down, negative drags up.
        fun pull(dy: Float) {
            val time = SystemClock.uptimeMillis()
            for ((action, to) in listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to y + dy / 5, MotionEvent.ACTION_MOVE to y + dy, MotionEvent.ACTION_UP to y + dy)) {
                activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, to, 0))
            }
        }
        // Down on the first page there is nothing before it: the page stays and so does the bookmark.
        pull(300f)
        // Forty 16 ms frames of the main looper, each with a short real sleep so background
        // threads can run. This gives any page change or bookmark write time to happen before the
        // checks.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Thread.sleep(10) }
        assertEquals(0, activity.binding.viewpager.currentItem)
        assertTrue(activity.magnify() != null)
        assertEquals(0, runBlocking { dao.findBookmark(first.categoryCode) }!!.contentIndex)

        // Dragging up moves the pager to page 1, closes the enlarged page and then advances the
        // bookmark to index 1.
        pull(-300f)
        Screens.waitFor { activity.magnify() == null && activity.binding.viewpager.currentItem == 1 }
        Screens.waitFor { runBlocking { dao.findBookmark(first.categoryCode) }?.contentIndex == 1 }
    }

    // A page shows its images where there is room for them, as on a phone of this size.
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun tappingAnImageOpensTheGalleryAtItOnThePageAndOnTheEnlargedPage() {
        (app.generatedComponent() as AppComponent).database.openHelper.writableDatabase
            .execSQL("UPDATE content SET image1 = 'a', image2 = 'b' WHERE id = '1-0'")
        // Launching after the SQL update makes the first page load with two images.
        val activity = Screens.launchMain()
        // Taps the second image and checks the gallery intent's list and that the gallery opens at
        // that image. urls is a format pattern: with "a" and "b" it yields the two expected URLs.
        fun tapSecondImage(images: ViewGroup, urls: String) {
            Screens.waitFor { images.childCount == 2 }
            images.getChildAt(1).findViewById<View>(R.id.img)!!.performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(PagingGalleryActivity::class.java.name, intent.component!!.className)
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            val list = intent.getSerializableExtra("list") as ArrayList<PagingViewModel.GalleryImage>
            assertEquals(listOf("a", "b").map { urls.format(it) }, list.map { it.url })
            val gallery = Robolectric.buildActivity(PagingGalleryActivity::class.java, intent).setup().get()
            // Index 1 is the tapped image, so the gallery starts at it rather than at the first
            // one.
            assertEquals(1, gallery.pager.currentItem)
        }
        val page = activity.pagerAdapter.getViewHolderAt(0)!!.mBinding
        tapSecondImage(page.fieldImage, "https://images.example/quote/%s.webp")
        page.fieldMother.performLongClick()
        Screens.waitFor { activity.magnify() != null }
        // The enlarged page builds its image URLs from a different base than the page in the
        // pager.
        tapSecondImage(activity.magnify()!!.binding.fieldImage, "https://cdn.example/app/quote/%s.webp")
    }

    @Test
    fun theCommentaryComesFromTheServerEachTimeAndAFailureShowsTheToast() {
        server = MainContentServer.start()
        // The commentary server URL must be stored before launch, pointing at the local server.
        PrefStore.putString(CommentarySupport.SERVER_URL, server!!.url())
        val activity = Screens.launchMain()
        val events = mutableListOf<MainViewModel.UiEvent>()
        // Collects every UI event into one list for the whole test, so counts accumulate across
        // items.
        activity.lifecycleScope.launch { activity.viewModel.uiState.collect { events += it } }
        // Content type and category pick the commentary type: type 1 in category 5 is Affirmation,
        // type 2 in category 18 is Quote, and null type in categories 1001 and 1003 is
        // MyAffirmation and MyQuote.
        val types = mapOf(
            item(1, 5) to MainItemAdapter.CommentaryType.Affirmation, item(2, 18) to MainItemAdapter.CommentaryType.Quote,
            item(null, 1001) to MainItemAdapter.CommentaryType.MyAffirmation, item(null, 1003) to MainItemAdapter.CommentaryType.MyQuote,
        )
        for ((item, type) in types) {
            // The first ItemLongClick opens the enlarged page for this item; the one at the end of
            // the loop closes it.
            activity.handleEvent(MainViewModel.UiEvent.ItemLongClick(item))
            val button = activity.magnify()!!.binding.viewCommentary
            Screens.waitFor { button.visibility == View.VISIBLE }
            // The second tap after an answer is asked again.
            repeat(2) { n ->
                ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
                button.performClick()
                // Two ShowCommentary events per earlier item plus this item's taps so far. For
                // example, the third item's second tap waits for 2*2 + 1 + 1 = 6.
                Screens.waitFor { events.count { it is MainViewModel.UiEvent.ShowCommentary } == 2 * types.keys.indexOf(item) + n + 1 }
            }
            val shown = events.last() as MainViewModel.UiEvent.ShowCommentary
            assertEquals(type, shown.type)
            val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
            // The dialog text begins with "Page " and the content id, so each item's answer is
            // shown for its own page.
            assertTrue(message, message.startsWith("Page ${item.localContent.content.id} "))
            activity.handleEvent(MainViewModel.UiEvent.ItemLongClick(item))
        }
        // Type 3 in category 7 has no commentary, so the button is GONE.
        activity.handleEvent(MainViewModel.UiEvent.ItemLongClick(item(3, 7)))
        Screens.waitFor { activity.magnify() != null }
        assertEquals(View.GONE, activity.magnify()!!.binding.viewCommentary.visibility)
        activity.handleEvent(MainViewModel.UiEvent.ItemLongClick(item(3, 7)))

        // With the server stopped the request fails, which must show the failure toast and then
        // clear _isCommentaryAction.
        server!!.stop()
        activity.handleEvent(MainViewModel.UiEvent.ItemLongClick(item(1, 5)))
        val button = activity.magnify()!!.binding.viewCommentary
        Screens.waitFor { button.visibility == View.VISIBLE }
        button.performClick()
        Screens.waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.ai_commentary_failed) }
        // The toast is posted to the main thread before the request's thread sets the flag back.
        Screens.waitFor { !activity.viewModel._isCommentaryAction }
    }

    @Test
    fun theEnlargedPageSharesItsOwnPicture() {
        val activity = Screens.launchMain()
        activity.handleEvent(MainViewModel.UiEvent.ItemLongClick(activity.pagerAdapter.asyncListDiffer.currentList[0]))
        Screens.waitFor { activity.magnify()!!.binding.fieldMain.width > 0 }
        // The share button writes a PNG and the download button a WEBP.
        for ((button, type) in listOf(R.id.btn_share to "png", R.id.btn_download to "webp")) {
            val send = Screens.share(activity, button)
            assertEquals("image/$type", send.type)
            // The file sits under my_images in the external cache, or in the internal cache when
            // there is none.
            val picture = android.graphics.BitmapFactory.decodeFile(java.io.File(app.externalCacheDir ?: app.cacheDir, "my_images/share.$type").path)
            // The enlarged page's own picture: its width, with a band above for the name.
            assertEquals(activity.magnify()!!.binding.fieldMain.width, picture.width)
        }
    }

    @Test
    fun theCoverShowsTheFirstPageWhenSetAndLiftsOnTap() {
        // The cover setting must be stored before launch for the cover to appear.
        PrefStore.putBoolean(CoverContentFragment.COVER_MAIN, true)
        val activity = Screens.launchMain()
        Screens.waitFor { activity.supportFragmentManager.findFragmentById(R.id.field_cover)?.view != null }
        val cover = activity.supportFragmentManager.findFragmentById(R.id.field_cover)!!.requireView()
        assertEquals("I am enough, just as I am today.", cover.findViewById<TextView>(R.id.text_cover)!!.text.toString())
        assertEquals(View.VISIBLE, activity.binding.fieldCover.visibility)
        cover.performClick()
        // Idling the main looper lets the posted hide run before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.binding.fieldCover.visibility)
    }

    @Test
    fun theTagOpensTheCategoryWhenThatScreenIsThere() {
        // The category screen is registered with the package manager; the test name says the tag
        // opens it only when it is there.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, MainActivity.CATEGORY_ACTIVITY))
        val activity = Screens.launchMain()
        activity.handleEvent(MainViewModel.UiEvent.ItemLongClick(activity.pagerAdapter.asyncListDiffer.currentList[0]))
        activity.magnify()!!.binding.textTag.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity.CATEGORY_ACTIVITY, intent.component!!.className)
        // The first page is in category 1, so that is the extra sent.
        assertEquals(1, intent.getIntExtra("category", 0))
        // The tag starts exactly one activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}

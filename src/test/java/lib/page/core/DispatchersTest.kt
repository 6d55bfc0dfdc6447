/*
 * Robolectric tests reach each of the core library's callback classes through the screen that uses
 * it, then check that screen's views, view model or result. The main screen is kept in an
 * ActivityController so a test can pause and resume it, and the DAO from the app's generated
 * component seeds user content directly. Posted work, animations and database reads only land when
 * the main looper moves, so the tests advance it with idle or Screens.waitFor.
 */
package lib.page.core

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import androidx.activity.result.ActivityResult
import com.google.common.util.concurrent.Futures
import java.time.Duration
import kotlinx.coroutines.runBlocking
import lib.page.core.gallery.GalleryAlbumFragment
import lib.page.core.gallery.GalleryPhotoFragment
import lib.page.core.gallery.GalleryPickerActivity
import lib.page.core.util.BaseIconViewHolder
import net.melsara.AppComponent
import net.melsara.R
import net.melsara.Screens
import net.melsara.category.CategoryActivity
import net.melsara.category.CategoryViewModel
import net.melsara.main.MainActivity
import net.melsara.myAffirmation.UserAffirmationActivity
import net.melsara.room.model.Content
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The merged callbacks of the core library, each as the screen it serves meets it. */
@RunWith(RobolectricTestRunner::class)
class DispatchersTest {
    private val app = RuntimeEnvironment.getApplication() as CoreApplication
    /**
     * The DAO over the same database that the screens read.
     */
    private val dao = (app.generatedComponent() as AppComponent).database.getDao()
    /**
     * Set by startMain; reading main before that throws.
     */
    private lateinit var mainController: ActivityController<Activity>
    /**
     * Reads the current activity on each use, so it follows the controller.
     */
    private val main get() = mainController.get() as MainActivity

    private fun startMain() {
        mainController = Screens.startMain()
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Opens the category screen with the main screen's category button. */
    private fun openCategories(): CategoryActivity {
        startMain()
        idle(1000)
        main.binding.btnCategory.performClick()
        val request = shadowOf(main).nextStartedActivityForResult.intent
        // Built from the intent that main started for a result, so the category screen gets the
        // same extras.
        val activity = Robolectric.buildActivity(CategoryActivity::class.java, request).setup().get()
        Screens.waitFor { activity.binding.recyclerAffirmation.childCount > 0 }
        return activity
    }

    /**
     * Inserts an entry of the user's own with the given category code; runBlocking waits for the
     * DAO call to finish.
     */
    private fun own(id: String, code: Int) = runBlocking { dao.insertContent(Content(id, code, 0, "Mine $id", createdAt = 1)) }

    @Test
    fun categoryRunnableHidesTheBubbleInItsTimeAndTheButtonGoesBackToTheTop() {
        val activity = openCategories()
        assertEquals(View.VISIBLE, activity.binding.bubbleAffirmation.visibility)
        // The bubble's hide is due within 4 seconds of looper time.
        idle(4000)
        assertEquals(View.GONE, activity.binding.bubbleAffirmation.visibility)

        val list = activity.binding.scrollView
        // Scrolls 200 px down, off the top.
        list.scrollTo(0, 200)
        activity.binding.btnMoveTop.performClick()
        // The scroll is animated: each frame drawn moves it on.
        val screen = activity.window.decorView
        val frame = Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888))
        Screens.waitFor { screen.draw(frame); list.scrollY == 0 }
    }

    @Test
    fun scrollChangeListenerShowsTheTopButtonOffTheTopAndFadesLabelsOnSideways() {
        val activity = openCategories()
        assertEquals(View.GONE, activity.binding.btnMoveTop.visibility)
        activity.binding.scrollView.scrollTo(0, 200)
        // Any scroll off the top shows the button, and a scroll back to 0 hides it.
        assertEquals(View.VISIBLE, activity.binding.btnMoveTop.visibility)
        activity.binding.scrollView.scrollTo(0, 0)
        assertEquals(View.GONE, activity.binding.btnMoveTop.visibility)

        // The other kind fades its labels in from hidden, and only on a sideways scroll.
        val label = TextView(activity).apply { visibility = View.GONE }
        // Code 1 gives the sideways fader over the labels given.
        val fader = ScrollChangeListener(listOf(label), 1)
        // Arguments are scrollX, scrollY and the old pair: a move to scrollY 40 alone leaves the
        // label hidden, while a move to scrollX 40 shows it.
        fader.onScrollChange(label, 0, 40, 0, 0)
        assertEquals(View.GONE, label.visibility)
        fader.onScrollChange(label, 40, 0, 0, 0)
        assertEquals(View.VISIBLE, label.visibility)
    }

    @Test
    fun callbackAdapterChecksTheCategoryThatComesBackAndHasTheMainScreenReloadOnAnOk() {
        val activity = openCategories()
        fun selected() = activity.viewModel.categorys.value.filter { it.isSelected }.map { it.category.code }
        val before = selected()
        // A null result changes no selection.
        CallbackAdapter(activity, 7).onActivityResult(null)
        idle(500)
        assertEquals(before, selected())
        // A code that comes back is checked, and stays checked if it comes again.
        CallbackAdapter(activity, 7).onActivityResult(18)
        Screens.waitFor { 18 in selected() }
        // A repeated code keeps the category checked rather than toggling it off.
        CallbackAdapter(activity, 7).onActivityResult(18)
        idle(500)
        assertTrue(18 in selected())

        // The main screen's pages are read anew after an OK, and only then.
        val pages = main.pagerAdapter.asyncListDiffer.currentList
        // A cancelled result must leave the same list instance, compared by identity.
        CallbackAdapter(main, 0).onActivityResult(ActivityResult(Activity.RESULT_CANCELED, null))
        // Pause and resume give any reload the result asked for a chance to run.
        mainController.pause().resume()
        idle(500)
        assertSame(pages, main.pagerAdapter.asyncListDiffer.currentList)
        CallbackAdapter(main, 0).onActivityResult(ActivityResult(Activity.RESULT_OK, Intent().putExtra("result", 1)))
        mainController.pause().resume()
        // After OK the list is a new, non-empty instance.
        Screens.waitFor { main.pagerAdapter.asyncListDiffer.currentList.let { it !== pages && it.isNotEmpty() } }
    }

    @Test
    fun callbackDispatcherNarrowsTheOwnListToTheCheckedChipsCategory() {
        own("goal", CategoryViewModel.CODE_CATEGORY_MY_GOAL)
        own("idea", CategoryViewModel.CODE_CATEGORY_MY_IDEA)
        val intent = Intent(app, UserAffirmationActivity::class.java).putExtra("type", UserAffirmationActivity.TYPE_MINE)
        val activity = Robolectric.buildActivity(UserAffirmationActivity::class.java, intent).setup().get()
        // Both entries show before any chip is picked.
        Screens.waitFor { activity.adapter.items.size == 2 }

        // The screen's chip goes through CallbackDispatcher; a second tap unchecks it.
        val idea = activity.requireViewById<View>(R.id.chip_idea)
        idea.performClick()
        Screens.waitFor { activity.adapter.items.size == 1 }
        assertEquals(CategoryViewModel.CODE_CATEGORY_MY_IDEA, activity.adapter.items.single().userContent!!.categoryCode)
        idea.performClick()
        Screens.waitFor { activity.adapter.items.size == 2 }
    }

    @Test
    fun callbackBundleShowsThePhotosOrTheAlbumsOfTheNavigationBar() {
        val activity = Robolectric.buildActivity(GalleryPickerActivity::class.java).setup().get()
        val menu = PopupMenu(activity, View(activity)).menu
        val photosItem = menu.add(0, 1, 0, "Photos")
        val albumsItem = menu.add(0, 2, 1, "Albums")
        val photos = GalleryPhotoFragment()
        val albums = GalleryAlbumFragment()
        // The bundle swaps the given fragments into android.R.id.content by item id: 2 shows the
        // albums and 1 shows the photos.
        val bar = CallbackBundle(activity, photos, albums)

        assertTrue(bar.onNavigationItemSelected(albumsItem))
        assertSame(albums, activity.supportFragmentManager.findFragmentById(android.R.id.content))
        assertTrue(bar.onNavigationItemSelected(photosItem))
        assertSame(photos, activity.supportFragmentManager.findFragmentById(android.R.id.content))
    }

    @Test
    fun delegatingCallbackHandsThePickBackToThePickersCaller() {
        val activity = Robolectric.buildActivity(GalleryPickerActivity::class.java).setup().get()
        val photo = Uri.parse("content://photos/7")
        // Code 0 on the picker sets RESULT_OK with the picked Uri and finishes the activity.
        DelegatingCallback(activity, 0).onActivityResult(ActivityResult(Activity.RESULT_OK, Intent().setData(photo)))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(photo, shadowOf(activity).resultIntent.data)
    }

    @Test
    fun dispatchRunnable2ShowsTheCameraTileOnlyWhenTheCameraIsThere() {
        val tile = BaseIconViewHolder.VHCameraTile(View(app))
        // Code 17: a failed future hides the tile and a value shows it; both futures are already
        // complete when run() reads them.
        ArgumentDispatchRunnable(17, Futures.immediateFailedFuture<Any>(IllegalStateException("no camera")), tile).run()
        assertEquals(View.GONE, tile.itemView.visibility)
        ArgumentDispatchRunnable(17, Futures.immediateFuture(Any()), tile).run()
        assertEquals(View.VISIBLE, tile.itemView.visibility)
    }
}

/*
 * Covers the user's lists of favourites, dismissals, read history and own affirmations. Entries
 * are made through the main screen or the edit screen and then read from the list screen. Edits,
 * pictures with gallery opening, deletion through a confirm dialog, and title colours are also
 * tested. Rows are checked via list, shown and row, and own inserts contents straight into the
 * database.
 */
package net.melsara.myAffirmation

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import lib.page.core.ContentSettings
import lib.page.core.CoreApplication
import lib.page.core.DraggableState
import lib.page.core.gallery.PagingGalleryActivity
import lib.page.core.gallery.PagingViewModel
import net.melsara.AppComponent
import net.melsara.R
import net.melsara.Screens
import net.melsara.Screens.current
import net.melsara.category.CategoryViewModel
import net.melsara.data.AffirmationItem
import net.melsara.databinding.ItemMyAffirmationBinding
import net.melsara.main.SwipeNextHandler
import net.melsara.room.model.Content
import net.melsara.util.popup.DialogAlert2Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UserAffirmationTest {
    private val app = RuntimeEnvironment.getApplication() as CoreApplication
    /**
     * The app's own DAO, used to seed contents and to confirm what was saved.
     */
    private val dao = (app.generatedComponent() as AppComponent).database.getDao()

    /**
     * setup runs the activity to resume, then waits until the list has been read before handing
     * back the controller.
     */
    private fun list(type: Int): ActivityController<UserAffirmationActivity> =
        Robolectric.buildActivity(UserAffirmationActivity::class.java, Intent(app, UserAffirmationActivity::class.java).putExtra("type", type))
            .setup().also { shown(it.get()) }

    /** Waits until the list has been read: its rows are laid out, or the empty state shows. */
    private fun shown(activity: UserAffirmationActivity, count: Int? = null) = Screens.waitFor {
        (count == null || activity.adapter.items.size == count) &&
            (activity.textEmpty.visibility == View.VISIBLE || activity.recycler.findViewHolderForAdapterPosition(0) != null)
    }

    /**
     * Callers must wait for layout first; a missing holder makes the cast fail.
     */
    private fun UserAffirmationActivity.row(position: Int) = recycler.findViewHolderForAdapterPosition(position) as AffirmationViewHolder

    /**
     * Inserts an own content in the my-content category with createdAt 1. It takes up to two
     * images; missing ones are null and extra ones are dropped.
     */
    private fun own(id: String, text: String, vararg images: String) = runBlocking {
        dao.insertContent(
            Content(id, CategoryViewModel.CODE_CATEGORY_MY_CONTENT, 0, text, image1 = images.getOrNull(0), image2 = images.getOrNull(1), createdAt = 1)
        )
    }

    /**
     * The edit screen finishing is what shows the save was accepted.
     */
    private fun save(edit: EditUserAffirmationActivity, text: String) {
        edit.editText.setText(text)
        edit.requireViewById<View>(R.id.btn_save).performClick()
        Screens.waitFor { edit.isFinishing }
    }

    @Test
    fun aFavouriteOfTheMainScreenIsListedAsFavourite() {
        val main = Screens.launchMain()
        val content = main.current().localContent.content
        main.binding.btnFavorite.performClick()
        // The favourite is written in the background, so the list opens only after its history
        // record says favourite.
        Screens.waitFor { runBlocking { dao.findHistory(content.id) }?.favorite == true }

        val row = list(UserAffirmationActivity.TYPE_FAVORITE).get().row(0)
        assertEquals(content.text, row.mBinding.textContent.text.toString())
        // The title is the content's category name.
        assertEquals("Self-love", row.mBinding.textTitle.text.toString())
        assertTrue(row.mBinding.btnFavorite.isSelected)
        assertFalse(row.mBinding.btnDismiss.isSelected)
        // Contents that are not the user's own have no delete button.
        assertEquals(View.GONE, row.mBinding.btnDelete.visibility)
    }

    @Test
    fun aDismissalOfTheMainScreenIsListedAsDismissed() {
        val main = Screens.launchMain()
        val content = main.current().localContent.content
        main.binding.btnDismiss.performClick()
        // A dismissal is stored as a history record whose favourite is false.
        Screens.waitFor { runBlocking { dao.findHistory(content.id) }?.favorite == false }

        val activity = list(UserAffirmationActivity.TYPE_DISMISS).get()
        assertEquals(1, activity.adapter.itemCount)
        assertEquals(content.text, activity.row(0).mBinding.textContent.text.toString())
        assertTrue(activity.row(0).mBinding.btnDismiss.isSelected)
        assertFalse(activity.row(0).mBinding.btnFavorite.isSelected)
    }

    @Test
    fun everyPageReadOnTheMainScreenIsInTheHistoryLatestFirstAndItsShareSendsTheText() {
        val main = Screens.launchMain()
        // Page 0 is the one shown at launch; each later page comes from a bottom swipe, so six
        // pages are read.
        val read = (0..5).map {
            if (it > 0) SwipeNextHandler(main)(DraggableState.BOTTOM)
            Screens.waitFor { main.binding.viewpager.currentItem == it }
            main.current().localContent.content
        }
        // The six pages span two categories.
        assertEquals(2, read.map { it.categoryId }.distinct().size)
        // Readings are saved in the background, so the history opens only after all six exist.
        Screens.waitFor { runBlocking { dao.getReadings() }.size == 6 }

        val activity = list(UserAffirmationActivity.TYPE_HISTORY).get()
        // The history lists the latest read first.
        assertEquals(read.reversed(), activity.adapter.items.map { it.content })
        val row = activity.row(0)
        assertEquals(read.last().text, row.mBinding.textContent.text.toString())
        // The date is today's, in year.month.day form.
        assertEquals(SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH).format(Date()), row.mBinding.textDate.text.toString())
        assertEquals(View.GONE, row.mBinding.btnMore.visibility)

        row.mBinding.btnShare.performClick()
        // Share starts a chooser whose EXTRA_INTENT is the ACTION_SEND intent.
        val chooser = shadowOf(app).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // Only the ending is checked: a blank line and then the text.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("\n\n" + read.last().text))
    }

    @Test
    fun aNewAffirmationShowsInMyListAndOnTheMainScreensMyList() {
        // The controller is kept so the list can be paused and resumed after the edit.
        val controller = list(UserAffirmationActivity.TYPE_MINE)
        val mine = controller.get()
        assertEquals(View.VISIBLE, mine.textEmpty.visibility)
        assertEquals(app.getString(R.string.empty_my_affirmation), mine.textEmpty.text.toString())

        mine.requireViewById<View>(R.id.btn_add).performClick()
        // The intent from the add button is replayed into a real edit screen.
        val edit = Robolectric.buildActivity(EditUserAffirmationActivity::class.java, shadowOf(mine).nextStartedActivity).setup().get()
        edit.chipGroup.check(R.id.chip_goal)
        edit.editSubText.setText("Every day")
        save(edit, "I finish what I start.")

        // Pausing and resuming makes the list read again; shown then waits for one item.
        controller.pause().resume()
        shown(mine, 1)
        val row = mine.row(0)
        assertEquals("I finish what I start.", row.mBinding.textContent.text.toString())
        assertEquals(app.getString(R.string.goal), row.mBinding.textTitle.text.toString())
        assertEquals(View.VISIBLE, row.mBinding.btnDelete.visibility)
        assertEquals(View.GONE, mine.textEmpty.visibility)

        // Selecting only the user's own category codes makes the main screen show the new
        // affirmation.
        ContentSettings.updateCategoryCodes(CategoryViewModel.myCategoryCodes().map { it.toString() })
        val main = Screens.launchMain()
        assertEquals("I finish what I start.", main.current().localContent.content.text)
        // The sub text typed on the edit screen shows under the page text.
        assertEquals("Every day", main.pagerAdapter.getViewHolderAt(0)!!.mBinding.textSub.text.toString())
    }

    @Test
    fun anOwnQuoteShowsItsAuthorInMyList() {
        // Started with no intent, the edit screen creates a new content.
        val edit = Robolectric.buildActivity(EditUserAffirmationActivity::class.java).setup().get()
        edit.chipGroup.check(R.id.chip_my_quote)
        edit.editSubText.setText("Someone")
        save(edit, "Words of mine.")

        val row = list(UserAffirmationActivity.TYPE_MINE).get().row(0)
        assertEquals(app.getString(R.string.category_mycontent_quote), row.mBinding.textTitle.text.toString())
        assertEquals(View.VISIBLE, row.mBinding.textSubcontent.visibility)
        // The author shows prefixed with "- ".
        assertEquals("- Someone", row.mBinding.textSubcontent.text.toString())
    }

    @Test
    fun anEmptyTextIsRefusedAndNothingIsKept() {
        val edit = Robolectric.buildActivity(EditUserAffirmationActivity::class.java).setup().get()
        // A text of spaces only counts as empty.
        edit.editText.setText("   ")
        edit.requireViewById<View>(R.id.btn_save).performClick()
        // Idling the main looper lets the toast be posted before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.txt_empty_affirmation), ShadowToast.getTextOfLatestToast())
        assertFalse(edit.isFinishing)
        assertTrue(runBlocking { dao.getUserContents(CategoryViewModel.myCategoryCodes()) }.isEmpty())
    }

    @Test
    fun picturesShowInTheRowAndOpenTheGalleryAtTheOneTapped() {
        // This content has no pictures; it gives the list a second row to compare against.
        own("plain", "No pictures here.")
        val edit = Robolectric.buildActivity(EditUserAffirmationActivity::class.java).setup().get()
        edit.requireViewById<View>(R.id.btn_image).performClick()
        // The picker request is answered with two URIs in ClipData: the first from newRawUri, the
        // second added to it.
        val pick = shadowOf(edit).nextStartedActivityForResult.intent
        val two = Intent().apply {
            clipData = ClipData.newRawUri("", Uri.parse("content://photos/1")).apply { addItem(ClipData.Item(Uri.parse("content://photos/2"))) }
        }
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, two)
        // The edit screen keeps both URIs as strings, in the order given.
        assertEquals(listOf("content://photos/1", "content://photos/2"), edit.images)
        save(edit, "With two pictures.")

        val activity = list(UserAffirmationActivity.TYPE_MINE).get()
        shown(activity, 2)
        val pictures = activity.row(0).mBinding.recyclerGallery
        assertEquals(View.VISIBLE, pictures.visibility)
        // The new content is row 0 and the plain one row 1; only the row with pictures shows the
        // gallery.
        assertEquals(View.GONE, activity.row(1).mBinding.recyclerGallery.visibility)
        // The inner list lays out its pictures later, so the second one is awaited before being
        // tapped.
        Screens.waitFor { pictures.findViewHolderForAdapterPosition(1) != null }
        pictures.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val open = shadowOf(app).nextStartedActivity
        assertEquals(PagingGalleryActivity::class.java.name, open.component!!.className)
        // The gallery opens at the tapped picture's position, 1.
        assertEquals(1, open.getIntExtra("start_index", 0))
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val images = open.getSerializableExtra("list") as ArrayList<PagingViewModel.GalleryImage>
        assertEquals(listOf("content://photos/1", "content://photos/2"), images.map { it.url })
    }

    @Test
    fun editingAnOwnAffirmationKeepsItsPicturesAndChangesItsText() {
        // The own content starts with one picture and createdAt 1.
        own("mine", "Old words.", "content://photos/9")
        val controller = list(UserAffirmationActivity.TYPE_MINE)
        // The more button of an own row opens the edit screen for it.
        controller.get().row(0).mBinding.btnMore.performClick()
        val open = shadowOf(controller.get()).nextStartedActivity
        val edit = Robolectric.buildActivity(EditUserAffirmationActivity::class.java, open).setup().get()
        // The edit screen loads the old text in the background; saving before then would use an
        // empty field.
        Screens.waitFor { edit.editText.text.toString() == "Old words." }
        save(edit, "New words.")

        val kept = runBlocking { dao.getContent("mine") }!!
        // Only the text changes; the picture and createdAt stay as they were.
        assertEquals(listOf("New words.", "content://photos/9"), listOf(kept.text, kept.image1))
        assertEquals(1L, kept.createdAt)
        controller.pause().resume()
        // After a resume, the list's only item shows the new text.
        Screens.waitFor { controller.get().adapter.items.singleOrNull()?.userContent?.text == "New words." }
    }

    @Test
    fun deletingTakesTheDialogsYesAndNotItsCancel() {
        own("mine", "Delete me.")
        val activity = list(UserAffirmationActivity.TYPE_MINE).get()
        fun answer(yes: Boolean) {
            // A second tap within the button's throttle time is ignored, as a user's would be.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            activity.row(0).mBinding.btnDelete.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The confirm dialog is found by the tag "delete".
            val dialog = activity.supportFragmentManager.findFragmentByTag("delete") as DialogAlert2Button
            (if (yes) dialog.binding.buttonOk else dialog.binding.buttonCancel).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Cancel leaves both the stored content and the row.
        answer(yes = false)
        assertNotNull(runBlocking { dao.getContent("mine") })
        assertEquals(1, activity.adapter.itemCount)

        // Yes removes the content, and the list falls back to its empty state.
        answer(yes = true)
        Screens.waitFor { activity.textEmpty.visibility == View.VISIBLE }
        assertNull(runBlocking { dao.getContent("mine") })
    }

    /** Later layers win: the tag's type, then the history's, then the own content's category. */
    @Test
    fun theTitleTakesItsStyleFromTheLastLayerThatIsThere() {
        // The holder is inflated with no parent, since bind alone is under test.
        val holder = AffirmationViewHolder(ItemMyAffirmationBinding.inflate(LayoutInflater.from(app)))
        fun colour(item: AffirmationItem): Pair<String, Int> {
            holder.bind(item, 0, false)
            return holder.mBinding.textTitle.text.toString() to holder.mBinding.textTitle.currentTextColor
        }
        val content = Content("c", 18, 0, "Text")
        val affirmation = app.getColor(R.color.color_tag_affirmation)
        val quote = app.getColor(R.color.color_tag_quote)
        val mylist = app.getColor(R.color.color_tag_mylist)
        fun user(code: Int) = AffirmationItem.UserContent("u", code, "Mine", "Someone", 0)

        // A tag whose first value is 1 gives the affirmation colour, and 3 gives the quote colour.
        assertEquals("Wisdom" to affirmation, colour(AffirmationItem("Wisdom", content, tagInfo = AffirmationItem.TagInfo(1, true, true, 0))))
        assertEquals("Wisdom" to quote, colour(AffirmationItem("Wisdom", content, tagInfo = AffirmationItem.TagInfo(3, true, true, 0))))
        // A history first value of 2 turns the tag's affirmation colour into the quote colour.
        assertEquals("Wisdom" to quote, colour(AffirmationItem("Wisdom", content, tagInfo = AffirmationItem.TagInfo(1, true, true, 0), history = AffirmationItem.History(2, 0))))
        // A goal content keeps the my-list colour and its own title even with that history
        // present.
        assertEquals(app.getString(R.string.goal) to mylist, colour(AffirmationItem(null, userContent = user(CategoryViewModel.CODE_CATEGORY_MY_GOAL), history = AffirmationItem.History(2, 0))))
        // An own quote takes the quote colour, and an own content the affirmation colour, each
        // with its own title.
        assertEquals(app.getString(R.string.category_mycontent_quote) to quote, colour(AffirmationItem(null, userContent = user(CategoryViewModel.CODE_CATEGORY_MY_QUOTE))))
        assertEquals(app.getString(R.string.category_mycontent) to affirmation, colour(AffirmationItem(null, userContent = user(CategoryViewModel.CODE_CATEGORY_MY_CONTENT))))
    }
}

/*
 * Robolectric tests of the theme picker screen. Each test launches ThemeActivity through one
 * controller and waits for its 15-card list. It then taps tiles, the text-colour checkboxes, the
 * done button and the photo picker. It checks the view model's backgroundThemes list, the values
 * written to PrefStore and the activity's result. The last test builds ThemeViewModel with no
 * activity, to check what saveTheme answers for each kind of selection.
 */
package net.melsara.category.theme

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import lib.page.core.FeelRepository
import lib.page.core.PrefStore
import lib.page.core.gallery.GalleryDatabase
import lib.page.core.gallery.GalleryRepository
import net.melsara.Screens
import net.melsara.ThemeColors
import net.melsara.category.ThemeViewModel
import net.melsara.category.ThemeViewModel.ThemeResult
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

@RunWith(RobolectricTestRunner::class)
class ThemeActivityTest {
    /**
     * JUnit makes a new test-class instance for each test, so each test gets its own controller
     * and activity. The dialogs test reuses this controller to deliver a new intent to the same
     * activity.
     */
    private val controller = Robolectric.buildActivity(ThemeActivity::class.java)

    /**
     * setup() runs create, start and resume. Waiting for all 15 entries (RANDOM, PHOTO, twelve
     * presets, USER_PICK) and at least one laid-out child means later tile lookups find holders.
     */
    private fun launch(): ThemeActivity = controller.setup().get().also { activity ->
        Screens.waitFor { activity.themeAdapter.itemCount == 15 && activity.binding.rcThemeCard.childCount > 0 }
    }

    /**
     * The list index is the preset number plus one: 0 is RANDOM, 1 is PHOTO, 2..13 are
     * theme_1..theme_12, 14 is USER_PICK. For example, position 9 is theme_8.
     */
    private fun tile(activity: ThemeActivity, position: Int): View {
        // RecyclerView only binds holders for positions near the screen, so the tile is scrolled
        // into view first. Until then findViewHolderForAdapterPosition returns null.
        activity.binding.rcThemeCard.scrollToPosition(position)
        Screens.waitFor { activity.binding.rcThemeCard.findViewHolderForAdapterPosition(position) != null }
        return activity.binding.rcThemeCard.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Names of the selected entries, in list order. An empty list means nothing is selected, and
     * more than one name would show that several are selected.
     */
    private fun selected(activity: ThemeActivity) =
        activity.viewModel.backgroundThemes.value.filter { it.isSelected }.map { it.theme.name }

    @Test
    fun listsRandomPhotoThePresetsAndTheUserColourWithTheFirstPresetSelected() {
        val activity = launch()
        val names = activity.viewModel.backgroundThemes.value.map { it.theme.name }
        // The expected order pins the index mapping that tile() relies on.
        assertEquals(listOf("RANDOM", "PHOTO") + (1..12).map { "theme_$it" } + "USER_PICK", names)
        assertTrue(Screens.texts(activity.binding.rcThemeCard).containsAll(listOf("Random", "My photos")))
        // Nothing saved yet: the first type-1 background comes selected.
        assertEquals(listOf("theme_1"), selected(activity))
        // The label counts the selected entries, so one preset selected reads as 1.
        assertEquals("Save (1)", activity.binding.textDone.text.toString())
    }

    @Test
    fun aPickedDarkBackgroundIsSavedWithLightTextAndReturnedAsOk() {
        val activity = launch()
        // Position 9 is theme_8, a dark background.
        tile(activity, 9).performClick()
        Screens.waitFor { selected(activity) == listOf("theme_8") }
        // The text follows the background while the user has not chosen it.
        assertTrue(activity.binding.checkTheme1.isChecked)
        activity.binding.buttonDone.performClick()
        // The background's name and text theme 1 (checkTheme1) are stored together when the user
        // saves.
        assertEquals("theme_8", PrefStore.getString("background_selection", ""))
        assertEquals(1, PrefStore.getInt(0, "THEME_POS"))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The screen finishes with RESULT_OK and an int extra "result" of 1.
        assertEquals(1, shadowOf(activity).resultIntent.getIntExtra("result", 0))
    }

    @Test
    fun theChosenFontThemeIsKeptAndStored() {
        val activity = launch()
        // The test sends a lone ACTION_UP at the view's origin, with no ACTION_DOWN before it. The
        // checks that follow show the screen takes it as the user's choice of checkTheme1.
        activity.binding.checkTheme1.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        Screens.waitFor { activity.binding.checkTheme1.isChecked }
        assertFalse(activity.binding.checkTheme0.isChecked)
        // A light background picked afterwards leaves the user's choice.
        tile(activity, 3).performClick()
        Screens.waitFor { selected(activity) == listOf("theme_2") }
        assertTrue(activity.binding.checkTheme1.isChecked)
        activity.binding.buttonDone.performClick()
        assertEquals(1, PrefStore.getInt(0, "THEME_POS"))
        // Besides the stored value, the in-memory ThemeColors.themePos is updated as well.
        assertEquals(1, ThemeColors.themePos)
    }

    @Test
    fun thePhotoTilePicksAPhotoThenItsEditButtonChoosesTheSetAnew() {
        val activity = launch()
        // Position 1 is the PHOTO tile; with no photos it launches a document picker for a result.
        tile(activity, 1).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.action)
        // The shadow delivers the picker's answer as a single URI in the intent's data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://photos/1")))
        Screens.waitFor { selected(activity) == listOf("PHOTO") }
        // Index 1 of backgroundThemes is the PHOTO entry, which now holds the picked URI.
        assertEquals(listOf("content://photos/1"), activity.viewModel.backgroundThemes.value[1].theme.uris)

        tile(activity, 1).requireViewById<View>(net.melsara.R.id.btn_theme_edit).performClick()
        // The edit button's launch is waited for rather than read at once.
        Screens.waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val edit = shadowOf(activity).nextStartedActivityForResult.intent
        assertTrue(edit.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        val two = Intent().apply {
            // A multi-select answer carries its URIs in ClipData: the first is given in newRawUri
            // with an empty label, the second is added as a further item.
            clipData = ClipData.newRawUri("", Uri.parse("content://photos/2")).apply { addItem(ClipData.Item(Uri.parse("content://photos/3"))) }
        }
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, two)
        Screens.waitFor { activity.viewModel.backgroundThemes.value[1].theme.uris?.size == 2 }
        // The gallery table ends up with just the two new URIs; photos/1 is not kept alongside
        // them.
        assertEquals(listOf("content://photos/2", "content://photos/3"), GalleryDatabase.instance().galleryDao().getAll().map { it.uri })
    }

    @Test
    fun thePhotoTileWithoutPhotosKeepsTheSelectionWhenThePickIsCancelled() {
        // A selection is stored before launch, so the screen restores it instead of defaulting to
        // theme_1.
        PrefStore.putString("background_selection", "theme_3")
        val activity = launch()
        assertEquals(listOf("theme_3"), selected(activity))
        tile(activity, 1).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        // A cancelled pick with null data must leave the earlier selection and the done button as
        // they were.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null)
        assertEquals(listOf("theme_3"), selected(activity))
        assertTrue(activity.binding.buttonDone.isEnabled)
        activity.binding.buttonDone.performClick()
        assertEquals("theme_3", PrefStore.getString("background_selection", ""))
    }

    @Test
    fun asksMainActivityForTheDialogsAndShowsTheirChoicesOnReturn() {
        val activity = launch()
        // Takes the next started activity and checks that it targets MainActivity with
        // FLAG_ACTIVITY_REORDER_TO_FRONT set (a non-zero bitwise and).
        fun next() = shadowOf(activity).nextStartedActivity.also {
            assertEquals(MainActivity::class.java.name, it.component!!.className)
            assertTrue(it.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT != 0)
        }
        activity.binding.fieldPallet.performClick()
        assertTrue(next().getBooleanExtra("showDialogColorPicker_FONT", false))
        activity.binding.btnFontSize.performClick()
        assertTrue(next().getBooleanExtra("showDialogTextSize", false))
        // Position 14 is the USER_PICK tile; the test waits for its launch before reading it.
        tile(activity, 14).performClick()
        Screens.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(next().getBooleanExtra("showDialogColorPicker_BG", false))

        // MainActivity stores what the user chose there and brings this screen back.
        PrefStore.putInt(PrefStore.FONT_SIZE, 120)
        // THEME_POS set to USER_COLOR_POS stands for a custom colour chosen in MainActivity.
        PrefStore.putInt("THEME_POS", ThemeColors.USER_COLOR_POS)
        // newIntent delivers the intent to the same, already-running activity, which then re-reads
        // the stored choices.
        controller.newIntent(Intent())
        Screens.waitFor { activity.binding.checkPallet.visibility == View.VISIBLE }
        assertEquals("120%", activity.binding.textFontSize.text.toString())
        // With the user colour in use, neither preset text theme is checked.
        assertFalse(activity.binding.checkTheme0.isChecked || activity.binding.checkTheme1.isChecked)
    }

    @Test
    fun saveAnswersDarkOrLightByTypeAndNothingWithoutASelection() {
        PrefStore.putString("background_selection", "theme_9")
        // Real repositories are used on the application context, without any activity or view.
        val viewModel = ThemeViewModel(FeelRepository(RuntimeEnvironment.getApplication()), GalleryRepository())
        fun themes() = viewModel.backgroundThemes.value
        // The list is filled asynchronously, so it is empty until loading ends.
        Screens.waitFor { themes().isNotEmpty() }
        // A saved selection comes back instead of the first preset.
        assertEquals(listOf("theme_9"), themes().filter { it.isSelected }.map { it.theme.name })
        // The restored theme_9 is saved as a Dark result.
        assertTrue(viewModel.saveTheme() is ThemeResult.Dark)

        // Index 3 is theme_2; clicking it moves the selection there.
        viewModel.clickTheme(themes()[3])
        Screens.waitFor { themes()[3].isSelected }
        // The same clickTheme call on the selected entry clears it, leaving nothing selected.
        assertTrue(viewModel.saveTheme() is ThemeResult.Light)

        viewModel.clickTheme(themes()[3])
        Screens.waitFor { themes().none { it.isSelected } }
        // With no selection, saveTheme returns null and still writes an empty string. The "-"
        // default tells an empty stored value apart from a missing one.
        assertNull(viewModel.saveTheme())
        assertEquals("", PrefStore.getString("background_selection", "-"))
    }
}

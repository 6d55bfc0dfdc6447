/*
 * Covers the theme features of the main screen: the theme button, the saved background and text
 * colour at launch, and the colour and size pickers opened by intent extras. It also covers the
 * permission sheet's category choice. Settings are set in PrefStore and ThemeColors before start
 * launches MainActivity, then read back from views and PrefStore.
 */
package net.melsara.main

import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import lib.page.core.CoreApplication
import lib.page.core.PrefStore
import net.melsara.R
import net.melsara.Screens
import net.melsara.ThemeColors
import net.melsara.category.ThemeViewModel
import net.melsara.category.theme.ThemeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainThemeTest {
    private val app = RuntimeEnvironment.getApplication() as CoreApplication

    /**
     * With no intent the screen comes from Screens.launch; otherwise the given intent is used.
     * Both wait for the first page holder, which pageText needs.
     */
    private fun start(intent: Intent? = null): MainActivity {
        val activity = (if (intent == null) Screens.launch() else Robolectric.buildActivity(MainActivity::class.java, intent).setup()).get() as MainActivity
        Screens.waitFor { activity.pagerAdapter.getViewHolderAt(0) != null }
        return activity
    }

    private fun MainActivity.pageText() = pagerAdapter.getViewHolderAt(0)!!.mBinding.textCenter

    @Test
    fun theThemeButtonKeepsThePositionAndOpensTheThemeScreen() {
        PrefStore.putString(MainActivity.BACKGROUND_SELECTION, "theme_3")
        val activity = start()
        // The position is set only in memory; the click must persist it as THEME_POS.
        ThemeColors.themePos = 1
        activity.binding.btnTheme.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ThemeActivity::class.java.name, intent.component!!.className)
        // The flag is tested as a bit, since other flags may be set too.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT != 0)
        assertEquals(1, PrefStore.getInt(0, "THEME_POS"))
    }

    @Test
    fun theSavedThemeShowsWhenTheScreenOpens() {
        PrefStore.putString(MainActivity.BACKGROUND_SELECTION, "theme_8")
        PrefStore.putInt("THEME_POS", 1)
        // With -1 in memory, the shown theme must come from the saved preferences.
        ThemeColors.themePos = -1
        val activity = start()
        // The image starts as default_bg; the wait ends once the saved theme replaces it. That
        // theme is drawable bg_theme_8, named after the selection "theme_8".
        Screens.waitFor { shadowOf(activity.binding.image.drawable).createdFromResId != R.drawable.default_bg }
        assertEquals(activity.resources.getIdentifier("bg_theme_8", "drawable", app.packageName), shadowOf(activity.binding.image.drawable).createdFromResId)
        assertEquals(Color.WHITE, activity.pageText().currentTextColor)

        // The user's own colour shows when the screen comes back.
        PrefStore.putString(MainActivity.BACKGROUND_SELECTION, ThemeViewModel.STR_USER_PICK)
        PrefStore.putInt(ThemeViewModel.KEY_BG_PICKER_SELECTION, Color.RED)
        val again = start(Intent(app, MainActivity::class.java))
        Screens.waitFor { again.binding.image.drawable is ColorDrawable }
        assertEquals(Color.RED, (again.binding.image.drawable as ColorDrawable).color)
    }

    @Test
    fun thePickersTheThemeScreenAsksForChangeColoursAndSize() {
        val colors = app.resources.getIntArray(R.array.palette_colors)
        // Launches the screen with one picker flag. It then clicks the given row of the latest
        // shown AlertDialog, which is the picker that flag opened.
        fun pick(extra: String, item: Int): MainActivity {
            val activity = start(Intent(app, MainActivity::class.java).putExtra(extra, true))
            val dialog = ShadowDialog.getShownDialogs().filterIsInstance<android.app.AlertDialog>().last()
            dialog.listView.performItemClick(dialog.listView.getChildAt(item), item, item.toLong())
            return activity
        }
        val font = pick("showDialogColorPicker_FONT", 4)
        // A font colour pick switches the theme position to the user-colour slot, and the page
        // text takes palette entry 4.
        assertEquals(ThemeColors.USER_COLOR_POS, PrefStore.getInt(0, "THEME_POS"))
        assertEquals(colors[4], font.pageText().currentTextColor)

        val background = pick("showDialogColorPicker_BG", 2)
        assertEquals(colors[2], PrefStore.getInt(0, ThemeViewModel.KEY_BG_PICKER_SELECTION))
        assertEquals(colors[2], (background.binding.image.drawable as ColorDrawable).color)

        // Row 2 stores 120. The text is expected at 24 sp times 1.2, 28.8 sp, converted to pixels
        // within half a pixel.
        val size = pick("showDialogTextSize", 2)
        assertEquals(120, PrefStore.getFontSize())
        // The page on screen, one reached later and one after a relaunch all show the chosen size.
        val onScreen = size.pageText()
        // Page 2 is bound after the choice, so it checks that newly bound pages use the new size
        // too.
        size.binding.viewpager.setCurrentItem(2, true)
        Screens.waitFor { size.pagerAdapter.getViewHolderAt(2)?.itemView?.isAttachedToWindow == true }
        // start() with no intent is the relaunch case.
        for (text: TextView in listOf(onScreen, size.pagerAdapter.getViewHolderAt(2)!!.mBinding.textCenter, start().pageText())) {
            assertEquals(android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 24f * 1.2f, text.resources.displayMetrics), text.textSize, 0.5f)
        }
    }

    @Test
    fun theCategoryChoiceOfThePermissionSheetOpensTheCategories() {
        // The category activity is registered so Robolectric can resolve the start made from the
        // sheet.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, MainActivity.CATEGORY_ACTIVITY))
        val activity = start(Intent(app, MainActivity::class.java).putExtra("SHOW_CATEGORY_REQUEST", true))
        val sheet = activity.permissionDialog!!
        assertTrue(sheet.isCategoryRequest)
        // The later button of the sheet is the one that leads to the categories when the sheet was
        // opened as a category request.
        sheet.requireView().findViewById<android.view.View>(lib.page.core.R.id.btn_later)!!.performClick()
        Screens.waitFor { activity.permissionDialog == null }
        assertEquals(MainActivity.CATEGORY_ACTIVITY, shadowOf(activity).nextStartedActivity.component!!.className)
        // The bubble preference must read 4 after this path.
        assertEquals(4, PrefStore.getInt(0, "MAIN_QUOTE_BUBBLE"))
    }
}

/*
 * Robolectric tests of the permission bottom sheet. They cover which rows it lists for missing
 * permissions, how OK asks for them one at a time, how granting everything saves the one-time flag
 * and dismisses the sheet, the relaunch with auto-start, the category variant and the phone-denial
 * dialog. show builds a sheet, records each dismiss type, shows it on a host activity set up to
 * resumed, and idles the main looper. Tests then change grants, pause and resume the host or click
 * buttons, and check rows, saved flags, dismiss reports and the intents drained by started.
 */
package lib.page.core

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.gun0912.tedpermission.TedPermissionActivity
import com.gun0912.tedpermission.provider.TedPermissionProvider
import java.time.Duration
import lib.page.core.permissions.CommonPermissionBottomSheetDialog
import lib.page.core.permissions.PhonePermissionCallback
import lib.page.core.util.Utils
import net.melsara.Screens
import net.melsara.main.MainActivity
import net.melsara.util.popup.DialogAlert2Button
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class PermissionSheetTest {
    private val app = RuntimeEnvironment.getApplication()
    // The platform creates TedPermission's provider at start; Robolectric does it only when asked.
    private val provider = Robolectric.setupContentProvider(TedPermissionProvider::class.java)
    /**
     * Set up through resume, so the sheet can be added to its fragment manager at once.
     */
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    /**
     * Dismiss types in the order the sheet reports them.
     */
    private val reported = mutableListOf<String>()

    /**
     * The three arguments reach newInstance unchanged; the listener is added before show so no
     * dismiss is missed.
     */
    private fun show(className: String?, autoStart: Boolean, category: Boolean) =
        CommonPermissionBottomSheetDialog.newInstance(className, autoStart, category).also {
            it.addDismissListener { type -> reported += type }
            it.show(host.get().supportFragmentManager, null)
            idle()
        }

    /**
     * Runs main-looper tasks that are due within the next second, including delayed ones.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The activities started since the last call, oldest first. */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()

    /**
     * A title followed by its description for each listed permission, as the first test expects.
     */
    private fun rows(sheet: CommonPermissionBottomSheetDialog) = Screens.texts(sheet.binding.fieldPermission)

    @Test
    fun listsTheMissingPermissionsAndDropsGrantedOnes() {
        // Nothing is granted, so both the notification row and the overlay row are listed.
        val sheet = show(null, autoStart = false, category = false)
        val overlayTitle = app.getString(R.string.txt_yessi_overlay_title)
        assertEquals(listOf(app.getString(R.string.txt_common_noti_title), app.getString(R.string.txt_notification_desc),
            overlayTitle, app.getString(R.string.txt_overlay_desc)), rows(sheet))

        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        // Pausing and resuming the host makes the sheet check grants again.
        host.pause().resume()
        idle()
        assertEquals(overlayTitle, rows(sheet).first())
        assertEquals(1, Utils.remainPermissionCount(app))
        // Rows update without a click, so no activity is started.
        assertTrue(started().isEmpty())
    }

    @Test
    fun okAsksForTheMissingPermissionsOneByOne() {
        val sheet = show(null, autoStart = false, category = false)
        // The first click asks only for the first missing permission, through TedPermission's
        // activity with a one-entry permissions extra.
        sheet.binding.btnOk.performClick()
        idle()
        val ask = started().single()
        assertEquals(TedPermissionActivity::class.java.name, ask.component!!.className)
        assertArrayEquals(arrayOf(POST_NOTIFICATIONS), ask.getStringArrayExtra("permissions"))

        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        // Once notifications are granted, the next click opens this package's overlay settings and
        // then the hint activity, in that order.
        sheet.binding.btnOk.performClick()
        idle()
        val (settings, hint) = started()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
        assertEquals(ExtraPermissionActivity::class.java.name, hint.component!!.className)
    }

    @Test
    fun grantingEverythingMarksTheRequestDoneAndDismisses() {
        // With autoStart the sheet asks for the first permission as soon as it is shown.
        val sheet = show(MainActivity::class.java.name, autoStart = true, category = false)
        assertEquals(TedPermissionActivity::class.java.name, started().single().component!!.className)
        // The flag is only saved once every permission has been granted.
        assertFalse(PrefStore.getBoolean(Utils.CONST_ONETIME_REQUEST_DONE, false))

        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        host.pause().resume()
        idle()
        assertTrue(PrefStore.getBoolean(Utils.CONST_ONETIME_REQUEST_DONE, false))
        assertFalse(sheet.isAdded)
        // Dismissing after every grant reports an empty type exactly once.
        assertEquals(listOf(""), reported)
        assertTrue(started().isEmpty())
    }

    @Test
    fun anOverlayGrantRelaunchesTheClassWithAutoStart() {
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        // Notifications are already granted, so OK goes straight to the overlay settings.
        val sheet = show(MainActivity::class.java.name, autoStart = false, category = false)
        sheet.binding.btnOk.performClick()
        // The grant happens without a pause or resume, so the test collects intents until
        // MainActivity is among them.
        ShadowSettings.setCanDrawOverlays(true)
        val intents = mutableListOf<Intent>()
        Screens.waitFor { intents += started(); intents.any { it.component?.className == MainActivity::class.java.name } }
        val relaunch = intents.last()
        assertTrue(relaunch.getBooleanExtra("PERMISSION_AUTO_START", false))
        // The relaunch carries PERMISSION_AUTO_START and no SHOW_CATEGORY_REQUEST extra, matching
        // the arguments given to show.
        assertFalse(relaunch.hasExtra("SHOW_CATEGORY_REQUEST"))
        assertFalse(sheet.isAdded)
    }

    @Test
    fun theCategoryVariantsLaterReportsCategory() {
        // The category variant has its own title and hides the permission list.
        val sheet = show(null, autoStart = false, category = true)
        assertEquals(app.getString(R.string.txt_remain_permission_allow_msg2), sheet.binding.textTitle.text.toString())
        assertEquals(View.GONE, sheet.binding.fieldPermission.visibility)
        // Later reports "category" and does not save the one-time flag.
        sheet.binding.btnLater.performClick()
        idle()
        assertEquals(listOf("category"), reported)
        assertFalse(PrefStore.getBoolean(Utils.CONST_ONETIME_REQUEST_DONE, false))
    }

    @Test
    fun aPhoneDenialForGoodShowsTheTwoButtonDialog() {
        // A permanent denial shows the two-button dialog as the host's only fragment, with the
        // expected title.
        PhonePermissionCallback(host.get()).onPermissionDenied()
        idle()
        val dialog = host.get().supportFragmentManager.fragments.single() as DialogAlert2Button
        assertEquals("전화권한", dialog.binding.textTitle.text.toString())
    }
}

/*
 * Checks that GptWorker logs counsels to Firestore, both when a question is asked on screen and
 * when work requests are enqueued directly. A log is read back with document(id), whose path goes
 * from AI_Logs and the activity's collection name to a collection named by today's date, and then
 * to the document "<device>_<id>". setUp has to run before WorkManager is used: it creates the
 * permission provider and clears WorkManager's static instances so that each test's Application
 * gets its own instance.
 */
package net.melsara.ai

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.firestore.FirebaseFirestore
import com.gun0912.tedpermission.provider.TedPermissionProvider
import kotlinx.serialization.json.Json
import lib.page.core.CoreApplication
import lib.page.core.formatDate
import net.melsara.ContentServerRule
import net.melsara.R
import net.melsara.Screens
import net.melsara.ai.data.database.user.entity.QuestionUserContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GptWorkerTest {
    private val app = RuntimeEnvironment.getApplication() as CoreApplication
    @get:Rule
    val content = ContentServerRule()

    @Before
    fun setUp() {
        // The platform creates TedPermission's provider at start; Robolectric does it only when asked.
        Robolectric.setupContentProvider(TedPermissionProvider::class.java)
        // WorkManager keeps its instance for the process, while each test has a new Application.
        for (field in listOf("sDelegatedInstance", "sDefaultInstance")) {
            // Both static fields are cleared by reflection, so the next WorkManager.getInstance
            // builds an instance for this test's Application; the names must match the library's
            // private fields.
            WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }

    /** Today's log document of this device for the counsel id. */
    private fun document(id: Int): Map<String, Any>? {
        // The Android ID identifies the device in the document's key.
        val device = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        return FirebaseFirestore.getInstance().collection("AI_Logs").document(AiCounselActivity.FIRESTORE_COLLECTION_NAME)
            .collection(System.currentTimeMillis().formatDate("yyyy-MM-dd")).document("${device}_$id").get().result.data
    }

    @Test
    fun aStoredCounselIsLoggedToFirestore() {
        val activity = Robolectric.buildActivity(AiCounselActivity::class.java, Intent(app, AiCounselActivity::class.java)).setup().get()
        val view = activity.supportFragmentManager.findFragmentById(R.id.container_ai)!!.requireView()
        view.requireViewById<EditText>(R.id.edit_question).setText("What do I log today?")
        view.requireViewById<View>(R.id.btn_request).performClick()
        // The first stored counsel has id 1, so its log is document 1.
        Screens.waitFor { document(1)?.get("question") == "What do I log today?" }
        val log = document(1)!!
        assertEquals("Warm counselor on \"What do I log today?\": take today one small step at a time, and be gentle with yourself.", log["advice"])
        assertEquals("1 - warmCounselor", log["character"])
        // Values are logged as strings, for example the item count "1" and enable "0".
        assertEquals("1", log["question_item_count"])
        assertEquals("0", log["enable"])
        // With no profile filled in, none is sent.
        assertFalse(log.containsKey("personal_information"))
    }

    @Test
    fun aRecommendedQuestionIsLoggedByItsIdAndCounselorsOutOfTheListAsTheWarmOne() {
        fun log(id: Int, counselorId: Int, recommended: Int): OneTimeWorkRequest {
            // Only the id, question, answer and counselor id are set; the other fields are null.
            val content = QuestionUserContent(id, "Q$id", "A", null, null, null, null, null, null, null, null, null, null, counselorId)
            return OneTimeWorkRequest.Builder(GptWorker::class.java).setInputData(
                Data.Builder().putString(GptWorker.mainDataKey, Json.encodeToString(QuestionUserContent.serializer(), content))
                    .putInt(GptWorker.questionContentId, recommended).build()
            ).build()
        }
        // Trace: 701 has counselor 4 and recommended question 12, so it is logged under
        // recommended_question with no question text, as emotionalPoet. 702 has 0, so its question
        // text is logged; its counselor 8 comes out as warmCounselor while keeping its own number.
        val requests = listOf(log(701, 4, 12), log(702, 8, 0))
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(requests)
        // get() blocks on each work-info future, and the wait ends once both requests have
        // succeeded.
        Screens.waitFor { requests.all { workManager.getWorkInfoById(it.id).get().state == WorkInfo.State.SUCCEEDED } }
        val recommended = document(701)!!
        assertEquals("12", recommended["recommended_question"])
        assertFalse(recommended.containsKey("question"))
        assertEquals("4 - emotionalPoet", recommended["character"])
        assertEquals("Q702", document(702)!!["question"])
        assertEquals("8 - warmCounselor", document(702)!!["character"])
    }
}

/*
 * Builds a flat string map that describes one counselling exchange along with app, device and user
 * details, and writes it to Firestore from a background WorkManager job. doWork reads the Android
 * ID and calls settingMap to assemble the fields. It then stores the map under AI_Logs, in a
 * subcollection named after the upload date, as a document whose id is the Android ID joined to
 * curId. settingMap takes the exchange either from JSON in the input data or from the database.
 * setUserContent fills in the question fields and sets curId, which settingMap may later replace
 * with the stored item count.
 */
package net.melsara.ai

import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.gun0912.tedpermission.provider.TedPermissionProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import lib.page.core.CoreApplication
import lib.page.core.formatDate
import lib.page.core.getPackageInfoCompat
import lib.page.core.util.CLog
import net.melsara.R
import net.melsara.ai.data.DatabaseRepository
import net.melsara.ai.data.SystemRepository
import net.melsara.ai.data.database.user.entity.QuestionUserContent
import net.melsara.ai.data.model.UserInformation
import net.melsara.ai.ui.ProfileViewModel

/**
 * Collects the question content and user/device information and uploads it
 * as a log document to Firestore.
 */
@HiltWorker
class GptWorker @AssistedInject constructor(private val databaseRepository: DatabaseRepository, private val systemRepository : SystemRepository,
    @Assisted  var appContext: Context,
    @Assisted workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Id used in the Firestore document name. setUserContent sets it from the exchange, and
     * settingMap replaces it with the item count only if it is still 0 afterwards.
     */
    var curId = 0

    /**
     * Copies the exchange into map. When no questionContentId is given (0), the full generated
     * text is copied, with null fields stored as empty strings; otherwise only that id is
     * recorded, as recommended_question.
     */
    private fun setUserContent(aiCache : QuestionUserContent, map : HashMap<String,String>){
        if (inputData.getInt(questionContentId, 0) == 0) {
            map["question"] = aiCache.question ?: ""
            map["advice"] = aiCache.content1 ?: ""
            // source_explanation is added only when content2 has text, so the key is missing
            // rather than empty.
            if (!aiCache.content2.isNullOrEmpty()) {
                map["source_explanation"] = aiCache.content2 ?: ""
            }
            map["affirmation1"] = aiCache.affirmation1 ?: ""
            map["affirmation2"] = aiCache.affirmation2 ?: ""
            map["affirmation3"] = aiCache.affirmation3 ?: ""
            map["quote1"] = aiCache.quote1 ?: ""
            map["quote2"] = aiCache.quote2 ?: ""
            map["quote3"] = aiCache.quote3 ?: ""
            map["relevant_question1"] = aiCache.relevantQuestion1 ?: ""
            map["relevant_question2"] = aiCache.relevantQuestion2 ?: ""
            map["relevant_question3"] = aiCache.relevantQuestion3 ?: ""
        } else {
            map["recommended_question"] = inputData.getInt(questionContentId, 0).toString()
        }

        // Maps counselorId to a label, and any id outside 2 to 6, such as 0 or 1, becomes
        // warmCounselor. For example, counselorId 4 is stored as "4 - emotionalPoet".
        val character = when (aiCache.counselorId) {
            2 -> "coolHeadedPhilosopher"
            3 -> "friendlyNeighbor"
            4 -> "emotionalPoet"
            5 -> "wiseMentor"
            6 -> "luckyHappy"
            else -> "warmCounselor"
        }

        map["character"] = aiCache.counselorId.toString() + " - " + character
        curId = aiCache.id
    }

    /**
     * Returns the assembled map and a flag that is false on every path here. It reads inputData
     * and suspends on the repositories, so it runs only inside doWork.
     */
    private suspend fun settingMap() : Pair<HashMap<String, String>, Boolean> {
        val map = HashMap<String, String>()
        var unique_id = false
        // A questionUserContentId of 0 means the exchange arrives as JSON under mainDataKey. If
        // that string is absent, no question fields are written and curId keeps its value.
        if(inputData.getInt(questionUserContentId, 0) == 0){
            CLog.d("JDOE", mainDataKey)
            inputData.getString(mainDataKey)?.let {
                val aiCache = Json.decodeFromString(QuestionUserContent.serializer(), it)
                unique_id = false
                setUserContent(aiCache, map)
            }
        }else{
            CLog.d("JDOE", "getOneQuestionUserContentById")
            // Suspends until the first non-null row with that id is emitted.
            val aiCache = databaseRepository.getOneQuestionUserContentById(inputData.getInt(questionUserContentId, 0))
                .filterNotNull()
                .first()
            setUserContent(aiCache, map)
        }

        map["recommended_questions"] =
      inputData.getString(recommendedKeys) ?: ""

        inputData.getString(contentExplanationKey)?.let {
            map["content_explanation"] = it
        }

        val pattern = "yyyy-MM-dd HH:mm:ss"
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
        map["date"] = simpleDateFormat.format(Date())

        // getAdvertisingIdInfo blocks and can throw. Any exception it raises reaches the catch in
        // doWork and ends the work as a failure.
        map["ad_id"] = AdvertisingIdClient.getAdvertisingIdInfo(appContext).id.toString()

        map["package_name"] = appContext.packageName
        val version =
            appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName

        map["version"] = version ?: ""


        val time = appContext.packageManager.getPackageInfoCompat(appContext.packageName).firstInstallTime

        map["install_date"] = time.formatDate("yyyy-MM-dd HH")

        // The locale lookup is guarded, so an error here leaves the field empty instead of failing
        // the whole job.
        try{
            map["user_display_language"] = appContext.resources.configuration.locales[0].toString()
        }catch (e: Exception){
            map["user_display_language"] = ""
        }
        val telephonyManager = TedPermissionProvider.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val countryCodeValue = telephonyManager.simCountryIso
        // The SIM country is preferred; when it is empty, for example with no SIM, the default
        // locale's country is used instead.
        map["user_country"] = if(countryCodeValue.isNotEmpty()) countryCodeValue else Locale.getDefault().country

        databaseRepository.getQuestionUserContentCount().onSuccess {
            // Only when no exchange supplied an id does the count become the id, so the document
            // name uses the count rather than 0.
            if(curId == 0){ // First Time
                curId = it ?: 0
            }
            map["question_item_count"] = (it ?: 0).toString()
        }
        systemRepository.getUserInformation().let {
            // Email and user name are written only when they are non-empty.
            if(it.address.isNotEmpty())
                map["email"] = it.address
            if(it.name.isNotEmpty())
                map["user_name"] = it.name
            getUserProfilePrompt(it)?.let {
                map["personal_information"] = it.toString()
            }
        }

        // Takes the first value emitted by the shared-question setting and stores it as "1" or
        // "0".
        systemRepository.getCheckedSharedQuestion().first().let {
            map["enable"] = if(it) "1" else "0"
        }


        return Pair(map, unique_id)
    }


    /**
     * Any exception while building the map is printed, reported to Crashlytics and turned into a
     * failure. The Firestore write is not awaited: success is returned as soon as the write is
     * started, and its outcome is only logged.
     */
    override suspend fun doWork(): Result {
        return try {
            val android_id = Settings.Secure.getString(appContext.contentResolver,
                Settings.Secure.ANDROID_ID)
            val dataReturn = settingMap()
            val map = dataReturn.first
            val unique_id = dataReturn.second
            val upload_date = System.currentTimeMillis().formatDate("yyyy-MM-dd")

            FirebaseFirestore.getInstance().collection("AI_Logs")
                .document(AiCounselActivity.FIRESTORE_COLLECTION_NAME).collection(upload_date)
                .document(android_id + "_" + curId.toString()).set(map).addOnSuccessListener {
                    CLog.d("JDOE", "Success")
                }.addOnFailureListener {
                    CLog.d("JDOE", "fail")
                }
            Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            Result.failure()
        }
    }

    /**
     * Drops at most one leading whitespace character, so "  ab" becomes " ab". An empty string is
     * returned unchanged.
     */
    fun String.removeFirstLeadingWhitespace(): String {
        return if (isNotEmpty() && this[0].isWhitespace()) substring(1) else this
    }

    companion object {
        val recommendedKeys = "recommended_Keys"
        val questionUserContentId = "questionUserContentId"
        val contentExplanationKey = "content_explanation"

        val questionContentId = "questionContentId"
        val mainDataKey = "mainDataKey"

        /** The profile as the counsel's prompt gives it, or null when no part of it is filled in. */
        fun getUserProfilePrompt(userInformation: UserInformation) : StringBuilder? {
            val userDesc = StringBuilder("")

            var gender = ""
            // Gender is matched against the enum ordinals, and any other value adds no gender
            // part.
            when (userInformation.gender) {
                ProfileViewModel.Gender.MAN.ordinal -> {
                    gender = "Gender:" + CoreApplication.getAppContext().getString(R.string.title_ai_profile_men) + ","
                }
                ProfileViewModel.Gender.WOMAN.ordinal -> {
                    gender = "Gender:" + CoreApplication.getAppContext().getString(R.string.title_ai_profile_girl) + ","
                }
            }
            userDesc.append(gender)


            if (userInformation.job.isNotEmpty()) {
                userDesc.append("Job:${userInformation.job},")
            }

            // Process age
            if (userInformation.age != 0) {
                userDesc.append("Age:${userInformation.age},")
            }

            // Process nickname
            if (userInformation.nickname.isNotEmpty()) {
                userDesc.append("Name:${userInformation.nickname}")
            }

            // Removes the comma left behind when the last filled part is not the nickname. For
            // example, gender MAN, an empty job, age 30 and no nickname give
            // "Gender:<label>,Age:30".
            if (userDesc.isNotEmpty() && userDesc[userDesc.lastIndex] == ',') {
                userDesc.deleteCharAt(userDesc.lastIndex)
            }

            // An empty builder means no field was filled, and the caller then leaves
            // personal_information out of the map.
            if (userDesc.isEmpty()) return null
            else return userDesc
        }

    }

}

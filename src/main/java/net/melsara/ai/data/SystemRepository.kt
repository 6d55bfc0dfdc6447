package net.melsara.ai.data

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import net.melsara.ai.data.model.UserInformation

/** The app's own settings, read from its preferences. */
class SystemRepository(private val context: Context) {
    private val prefs: SharedPreferences get() = PreferenceManager.getDefaultSharedPreferences(context)

    /** Whether the AI commentary button shows: now, and again at each change. */
    fun getShowCommentaryButton(): Flow<Boolean> = preference(SHOW_COMMENTARY_BUTTON) { it.getBoolean(SHOW_COMMENTARY_BUTTON, true) }

    /** Whether the user lets the app share the questions asked: now, and again at each change. */
    fun getCheckedSharedQuestion(): Flow<Boolean> = preference(SHARED_QUESTION) { it.getBoolean(SHARED_QUESTION, false) }

    /**
     * apply() writes in the background; the preference flows still see the change through their
     * listeners.
     */
    fun setCheckedSharedQuestion(checked: Boolean) = prefs.edit().putBoolean(SHARED_QUESTION, checked).apply()

    /** The id of the counselor style the user chose: now, and again at each change. */
    fun getSelectedStyle(): Flow<Int> = preference(SELECTED_STYLE) { it.getInt(SELECTED_STYLE, DEFAULT_STYLE) }

    /**
     * commit() writes at once and returns false on failure. check turns that false into a failed
     * Result.
     */
    fun setSelectedStyle(id: Int): Result<Unit> = runCatching { check(prefs.edit().putInt(SELECTED_STYLE, id).commit()) }

    /** The profile the user gave the AI counsel. */
    fun getUserInformation() = with(prefs) {
        // A missing key gives the same default as the matching UserInformation field. Gender -1
        // and age 0 stand for unset.
        UserInformation(
            getInt(USER_GENDER, -1), getString(USER_JOB, "")!!, getInt(USER_AGE, 0), getString(USER_NICKNAME, "")!!,
            getString(USER_ADDRESS, "")!!, getString(USER_NAME, "")!!, getString(USER_PHOTO_URL, "")!!,
        )
    }

    fun setUserInformation(info: UserInformation) = prefs.edit()
        .putInt(USER_GENDER, info.gender).putString(USER_JOB, info.job).putInt(USER_AGE, info.age)
        .putString(USER_NICKNAME, info.nickname).putString(USER_ADDRESS, info.address).putString(USER_NAME, info.name)
        .putString(USER_PHOTO_URL, info.profilePhotoUrl).apply()

    private fun <T> preference(key: String, read: (SharedPreferences) -> T): Flow<T> = callbackFlow {
        // Taken once, so the very instance that was registered is the one unregistered.
        val prefs = prefs
        // The listener fires for every key; only this key's changes are sent. The awaitClose block
        // keeps it reachable while the flow is collected.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, changed ->
            if (changed == key) trySend(read(sharedPreferences))
        }
        // Registered before the first read, so a change between registering and reading is not
        // lost.
        prefs.registerOnSharedPreferenceChangeListener(listener)
        trySend(read(prefs))
        // Unregistered when the collector stops.
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    companion object {
        const val SHOW_COMMENTARY_BUTTON = "SHOW_COMMENTARY_BUTTON"
        const val SHARED_QUESTION = "AI_SHARED_QUESTION"
        const val SELECTED_STYLE = "AI_SELECTED_STYLE"
        /**
         * Id 1 is TypedStyle.WarmCounselor.
         */
        const val DEFAULT_STYLE = 1
        const val USER_GENDER = "AI_USER_GENDER"
        const val USER_JOB = "AI_USER_JOB"
        const val USER_AGE = "AI_USER_AGE"
        const val USER_NICKNAME = "AI_USER_NICKNAME"
        const val USER_ADDRESS = "AI_USER_ADDRESS"
        const val USER_NAME = "AI_USER_NAME"
        const val USER_PHOTO_URL = "AI_USER_PHOTO_URL"
    }
}

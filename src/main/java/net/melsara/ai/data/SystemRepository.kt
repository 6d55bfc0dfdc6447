package net.melsara.ai.data

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The app's own settings, read from its preferences. */
class SystemRepository(private val context: Context) {
    /** Whether the AI commentary button shows: now, and again at each change. */
    fun getShowCommentaryButton(): Flow<Boolean> = callbackFlow {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { p, key ->
            if (key == SHOW_COMMENTARY_BUTTON) trySend(p.getBoolean(key, true))
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        trySend(prefs.getBoolean(SHOW_COMMENTARY_BUTTON, true))
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    companion object {
        const val SHOW_COMMENTARY_BUTTON = "SHOW_COMMENTARY_BUTTON"
    }
}

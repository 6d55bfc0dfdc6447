package lib.page.core

import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * The app's settings, in the default shared preferences. getInt and getLong take the default first
 * and the key second; the other getters take the key first.
 */
object PrefStore {
    private val prefs: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(CoreApplication.getAppContext())

    /**
     * Reading a key that was stored with another type throws ClassCastException.
     */
    @JvmStatic fun getInt(default: Int, key: String): Int = prefs.getInt(key, default)
    /**
     * apply writes to disk in the background, but a read right after already sees the new value.
     */
    @JvmStatic fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    @JvmStatic fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)
    @JvmStatic fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    @JvmStatic fun getString(key: String, default: String): String = prefs.getString(key, default) ?: default
    @JvmStatic fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()
    /** With a null default, an unset key reads as null. */
    @JvmStatic @JvmName("getStringOrNull") fun getString(key: String, default: String?): String? = prefs.getString(key, default)
    @JvmStatic fun getLong(default: Long, key: String): Long = prefs.getLong(key, default)
    @JvmStatic fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    /** The text size of the pages, in percent of the layout's size. */
    @JvmStatic fun getFontSize(): Int = getInt(100, FONT_SIZE)

    /**
     * Key of the text size; an unset key reads as 100, the layout's own size.
     */
    const val FONT_SIZE = "FONT_SIZE"
}

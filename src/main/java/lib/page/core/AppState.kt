package lib.page.core

/** The lock screen's settings that the whole app reads, kept in PrefStore. */
object AppState {
    /** Where the settings are kept. */
    val prefs = Prefs()

    class Prefs {
        val store = PrefStore
    }

    /** Whether the delivery shows before the lock screen. */
    var buttonSwap: Boolean
        get() = PrefStore.getBoolean("key_button_swap", false)
        set(value) = PrefStore.putBoolean("key_button_swap", value)

    /** The entry of items_off_app chosen last; "0" keeps the lock screen on. */
    var offAppMode: String
        get() = PrefStore.getString("key_off_app_mode", "0")
        set(value) = PrefStore.putString("key_off_app_mode", value)

    /** Until when, in milliseconds, the lock screen stays off. */
    var offAppUntil: String
        get() = PrefStore.getString("key_off_app_until", "0")
        set(value) = PrefStore.putString("key_off_app_until", value)
}

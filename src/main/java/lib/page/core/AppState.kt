package lib.page.core

/** The lock screen's settings that the whole app reads, kept in PrefStore. */
object AppState {
    /** Where the settings are kept. */
    @JvmField
    val prefs = Prefs()

    /**
     * Every instance refers to the same PrefStore object, so all the settings below share one
     * store.
     */
    class Prefs {
        // A key never written gives its default: false for the flags, "0" for the mode and the off
        // time, and empty text for the interval.
        @JvmField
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

    /** Whether the lock screen stays off between the two times of offForAlarmInterval. */
    @JvmStatic
    var offForAlarm: Boolean
        get() = PrefStore.getBoolean(DialogOffForAlarm.KEY_OFF_FOR_ALARM, false)
        set(value) = PrefStore.putBoolean(DialogOffForAlarm.KEY_OFF_FOR_ALARM, value)

    /** The two times of day, as "HH:mm~HH:mm". */
    @JvmStatic
    var offForAlarmInterval: String
        get() = PrefStore.getString(DialogOffForAlarm.KEY_OFF_FOR_ALARM_INTERVAL, "")
        set(value) = PrefStore.putString(DialogOffForAlarm.KEY_OFF_FOR_ALARM_INTERVAL, value)
}

package lib.page.core

/** The main screen counts the pages the user reads: in all (which its slider shows) and on the day. */
private const val KEY_LEARNED = "KEY_LEAREND_UNTILL"
private const val KEY_LEARNED_TODAY = "KEY_LEARNED_TODAY"
private const val KEY_LEARNED_DAY = "KEY_LEARNED_DAY"

private fun today() = System.currentTimeMillis().formatDate("yyyy-MM-dd")

fun getTotalLearnCount(): String = PrefStore.getInt(0, KEY_LEARNED).toString()

/** Today's count; a count of another day is 0 today. */
fun getTodayLearnCount(): String =
    (if (PrefStore.getString(KEY_LEARNED_DAY, "") == today()) PrefStore.getInt(0, KEY_LEARNED_TODAY) else 0).toString()

/** Counts one page read. */
fun addLearnCount() {
    // Read before the day is written: on a new day the stored count reads as 0, so today's count
    // starts at 1.
    val todayCount = getTodayLearnCount().toInt() + 1
    // The total is never reset.
    PrefStore.putInt(KEY_LEARNED, PrefStore.getInt(0, KEY_LEARNED) + 1)
    PrefStore.putString(KEY_LEARNED_DAY, today())
    PrefStore.putInt(KEY_LEARNED_TODAY, todayCount)
}

package lib.page.core

import lib.page.core.util.CLog

/** Writes [throwable] to the app's log as an error. */
fun Throwable.logException(throwable: Throwable) {
    CLog.e(throwable)
}

package lib.page.core

import android.os.Handler

/**
 * Where timers run: the handler that their ticks and ends are posted to.
 */
class TimerContext(val handler: Handler = MainThread.handler)

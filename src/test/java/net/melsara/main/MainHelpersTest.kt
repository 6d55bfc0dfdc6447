/*
 * Robolectric tests for three small helpers: a scroll listener that reveals text views, a
 * coroutine context element that absorbs failures, and an elapsed-time helper read against the
 * shadowed system clock. Each test builds its subject directly and checks one visible effect.
 */
package net.melsara.main

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import lib.page.core.ElapsedTimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class MainHelpersTest {
    @Test
    fun textFadesOnlyOnHorizontalScroll() {
        val text = TextView(RuntimeEnvironment.getApplication()).apply { visibility = View.INVISIBLE }
        val listener = TextFadeScrollListener(listOf(text))
        // Read as View.OnScrollChangeListener arguments (view, x, y, old x, old y), this call
        // changes only the vertical position, so the text must stay invisible. The next call moves
        // x from 0 to 10, and that alone shows it.
        listener.onScrollChange(text, 0, 10, 0, 0)
        assertEquals(View.INVISIBLE, text.visibility)
        listener.onScrollChange(text, 10, 0, 0, 0)
        assertEquals(View.VISIBLE, text.visibility)
    }

    @Test
    fun coroutineFailuresAreSwallowed() = runBlocking {
        val crashes = mutableListOf<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // Any exception escaping the coroutine would land in this list rather than on the test
        // thread. The previous handler is put back in finally so later tests are unaffected.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val job = CoroutineScope(Dispatchers.Unconfined + CoroutineErrorHandler()).launch { error("boom") }
            // Unconfined runs the body inside launch, so the failure has already happened. yield
            // gives any dispatched handling a turn before the job state is checked.
            yield()
            assertTrue(job.isCancelled)
            assertTrue(crashes.isEmpty())
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    @Test
    fun elapsedMillisCountsFromTheStart() {
        val start = SystemClock.elapsedRealtimeNanos()
        ShadowSystemClock.advanceBy(Duration.ofMillis(2500))
        // The clock moves 2500 ms, which is 2,500,000,000 ns after start, so the helper must
        // report 2500.0 within 0.001.
        assertEquals(2500.0, ElapsedTimeUtils.elapsedMillis(start), 0.001)
    }
}

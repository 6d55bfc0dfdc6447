/*
 * Enqueues one run each of MyContentWorker and SubmitWorker on the application's WorkManager and
 * waits until both report SUCCEEDED. Neither can get there unless WorkManager builds it through
 * the factories in the application's configuration.
 */
package net.melsara.util

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import net.melsara.Screens
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WorkersTest {
    /** WorkManager takes its configuration, and so the workers' factories, from the Application. */
    @Test
    fun eachWorkerIsBuiltThroughItsFactoryAndRuns() {
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        val requests = listOf(MyContentWorker::class.java, SubmitWorker::class.java).map { OneTimeWorkRequest.from(it) }
        workManager.enqueue(requests)
        // A worker that cannot be built or that fails never reaches SUCCEEDED, so the wait fails.
        Screens.waitFor { requests.all { workManager.getWorkInfoById(it.id).get().state == WorkInfo.State.SUCCEEDED } }
    }
}

package net.melsara.util

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * The shortest worker that its factory builds: nothing in the app says what its work is, so it
 * finishes at once.
 */
class MyContentWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    /**
     * Success tells WorkManager the work is done, so it is never retried.
     */
    override fun doWork(): Result = Result.success()
}

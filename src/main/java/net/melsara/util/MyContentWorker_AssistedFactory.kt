package net.melsara.util

import android.content.Context
import androidx.work.WorkerParameters

/** Builds a MyContentWorker with the context and parameters that WorkManager gives. */
interface MyContentWorker_AssistedFactory {
    /**
     * WorkManager asks for a new worker instance for every run.
     */
    fun create(context: Context, workerParameters: WorkerParameters): MyContentWorker
}

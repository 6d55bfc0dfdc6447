package lib.page.core;

import android.content.Context;

import androidx.work.WorkerParameters;

import net.melsara.util.SubmitWorker;

/** Makes each SubmitWorker; the worker takes nothing from the component. */
public final class SubmitWorkerFactory {
    public SubmitWorker get(Context context, WorkerParameters workerParameters) {
        // Each call makes a new worker; none is reused between runs.
        return new SubmitWorker(context, workerParameters);
    }
}

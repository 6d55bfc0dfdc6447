package lib.page.core;

import android.content.Context;

import androidx.work.WorkerParameters;

import net.melsara.util.MyContentWorker;

/** Makes each MyContentWorker; the worker takes nothing from the component. */
public final class MyContentWorkerFactory {
    public MyContentWorker get(Context context, WorkerParameters workerParameters) {
        // A new worker on every call, since WorkManager needs a fresh instance for each run.
        return new MyContentWorker(context, workerParameters);
    }
}

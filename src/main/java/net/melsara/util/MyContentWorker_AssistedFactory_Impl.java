/*
 * Adapts MyContentWorkerFactory to the MyContentWorker_AssistedFactory interface, forwarding each
 * worker request unchanged to the delegate's get. The static create wraps one new adapter in a
 * FixedInstanceProvider for injection.
 */
package net.melsara.util;

import android.content.Context;

import androidx.work.WorkerParameters;

import lib.page.core.MyContentWorkerFactory;
import lib.page.core.FixedInstanceProvider;
import javax.inject.Provider;

public final class MyContentWorker_AssistedFactory_Impl implements MyContentWorker_AssistedFactory {
    private MyContentWorkerFactory delegateFactory;

    public MyContentWorker_AssistedFactory_Impl(MyContentWorkerFactory factory) {
        this.delegateFactory = factory;
    }

    public static Provider<MyContentWorker_AssistedFactory> create(MyContentWorkerFactory factory) {
        // Each call makes a fresh adapter; the returned provider then serves that single instance.
        return new FixedInstanceProvider<>(new MyContentWorker_AssistedFactory_Impl(factory));
    }

    @Override
    public MyContentWorker create(Context context, WorkerParameters workerParameters) {
        // Context and parameters pass straight through; the delegate builds the worker.
        return delegateFactory.get(context, workerParameters);
    }
}

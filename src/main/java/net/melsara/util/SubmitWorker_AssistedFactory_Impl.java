/*
 * Adapts SubmitWorkerFactory to SubmitWorker_AssistedFactory, passing each create call's context
 * and worker parameters to the delegate's get. The static create returns a FixedInstanceProvider
 * holding one new adapter.
 */
package net.melsara.util;

import android.content.Context;

import androidx.work.WorkerParameters;

import lib.page.core.SubmitWorkerFactory;
import lib.page.core.FixedInstanceProvider;
import javax.inject.Provider;

public final class SubmitWorker_AssistedFactory_Impl implements SubmitWorker_AssistedFactory {
    private SubmitWorkerFactory delegateFactory;

    public SubmitWorker_AssistedFactory_Impl(SubmitWorkerFactory factory) {
        this.delegateFactory = factory;
    }

    public static Provider<SubmitWorker_AssistedFactory> create(SubmitWorkerFactory factory) {
        // A new adapter per call, shared by everything using that provider.
        return new FixedInstanceProvider<>(new SubmitWorker_AssistedFactory_Impl(factory));
    }

    @Override
    public SubmitWorker create(Context context, WorkerParameters workerParameters) {
        return delegateFactory.get(context, workerParameters);
    }
}

/*
 * Creates CounselResponseViewModel from six dependencies: the system, database and remote
 * repositories, an Executor, a SavedStateHandle and Android Resources. Each dependency is held as
 * a Provider given to the constructor. get resolves all six on every call and passes them
 * positionally to newInstance, which forwards them in the same order to the view model
 * constructor. Because the values are fetched per call, each view model gets whatever the
 * providers return at that time, including a SavedStateHandle meant for that instance.
 */
package net.melsara.ai.ui;

import android.content.res.Resources;

import androidx.lifecycle.SavedStateHandle;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import net.melsara.ai.data.DatabaseRepository;
import net.melsara.ai.data.RemoteRepository;
import net.melsara.ai.data.SystemRepository;

public final class CounselResponseViewModel_Factory implements Provider<CounselResponseViewModel> {
    private final Provider<SystemRepository> systemRepositoryProvider;

    private final Provider<DatabaseRepository> databaseRepositoryProvider;

    private final Provider<RemoteRepository> remoteRepositoryProvider;

    private final Provider<Executor> executorProvider;

    private final Provider<SavedStateHandle> savedStateHandleProvider;

    private final Provider<Resources> resourcesProvider;

    /**
     * The parameter order here fixes the order get later uses. Swapping two same-typed arguments
     * would compile only if the types matched, so keep the three repositories in this order.
     */
    public CounselResponseViewModel_Factory(Provider<SystemRepository> systemRepositoryProvider,
            Provider<DatabaseRepository> databaseRepositoryProvider,
            Provider<RemoteRepository> remoteRepositoryProvider, Provider<Executor> executorProvider,
            Provider<SavedStateHandle> savedStateHandleProvider, Provider<Resources> resourcesProvider) {
        this.systemRepositoryProvider = systemRepositoryProvider;
        this.databaseRepositoryProvider = databaseRepositoryProvider;
        this.remoteRepositoryProvider = remoteRepositoryProvider;
        this.executorProvider = executorProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public CounselResponseViewModel get() {
        // The providers are resolved left to right: system, database, remote, executor, saved
        // state, resources. If any provider throws, no view model is built, and the providers
        // listed later are never asked.
        return newInstance(systemRepositoryProvider.get(), databaseRepositoryProvider.get(), remoteRepositoryProvider.get(), executorProvider.get(), savedStateHandleProvider.get(), resourcesProvider.get());
    }

    public static CounselResponseViewModel_Factory create(
            Provider<SystemRepository> systemRepositoryProvider,
            Provider<DatabaseRepository> databaseRepositoryProvider,
            Provider<RemoteRepository> remoteRepositoryProvider, Provider<Executor> executorProvider,
            Provider<SavedStateHandle> savedStateHandleProvider, Provider<Resources> resourcesProvider) {
        // A new factory is returned on each call, because each factory carries its own providers
        // and none are shared.
        return new CounselResponseViewModel_Factory(systemRepositoryProvider, databaseRepositoryProvider, remoteRepositoryProvider, executorProvider, savedStateHandleProvider, resourcesProvider);
    }

    /**
     * This direct constructor path is used by get. It can also be called with ready-made
     * dependencies, in the same six-argument order.
     */
    public static CounselResponseViewModel newInstance(SystemRepository systemRepository,
            DatabaseRepository databaseRepository, RemoteRepository remoteRepository,
            Executor executor, SavedStateHandle savedStateHandle, Resources resources) {
        return new CounselResponseViewModel(systemRepository, databaseRepository, remoteRepository, executor, savedStateHandle, resources);
    }
}

package net.melsara.ai.ui;

import android.content.res.Resources;

import androidx.lifecycle.SavedStateHandle;

import java.util.concurrent.Executor;

import lib.page.core.bo3;

import net.melsara.ai.data.DatabaseRepository;
import net.melsara.ai.data.RemoteRepository;
import net.melsara.ai.data.SystemRepository;

/**
 * Gathers six providers: three repositories, an executor, the saved state handle and Android
 * resources. All are resolved lazily, once per get().
 */
public final class CounselResponseViewModel_Factory implements bo3 {
    private final bo3<SystemRepository> systemRepositoryProvider;

    private final bo3<DatabaseRepository> databaseRepositoryProvider;

    private final bo3<RemoteRepository> remoteRepositoryProvider;

    private final bo3<Executor> executorProvider;

    private final bo3<SavedStateHandle> savedStateHandleProvider;

    private final bo3<Resources> resourcesProvider;

    public CounselResponseViewModel_Factory(bo3<SystemRepository> systemRepositoryProvider,
            bo3<DatabaseRepository> databaseRepositoryProvider,
            bo3<RemoteRepository> remoteRepositoryProvider, bo3<Executor> executorProvider,
            bo3<SavedStateHandle> savedStateHandleProvider, bo3<Resources> resourcesProvider) {
        this.systemRepositoryProvider = systemRepositoryProvider;
        this.databaseRepositoryProvider = databaseRepositoryProvider;
        this.remoteRepositoryProvider = remoteRepositoryProvider;
        this.executorProvider = executorProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public CounselResponseViewModel get() {
        // Each provider is queried once per call, in constructor order. Reordering the list here
        // or in newInstance must be mirrored in the view model constructor.
        return newInstance(systemRepositoryProvider.get(), databaseRepositoryProvider.get(), remoteRepositoryProvider.get(), executorProvider.get(), savedStateHandleProvider.get(), resourcesProvider.get());
    }

    /**
     * Returns a new factory per call because it captures the given providers rather than sharing
     * global state.
     */
    public static CounselResponseViewModel_Factory create(
            bo3<SystemRepository> systemRepositoryProvider,
            bo3<DatabaseRepository> databaseRepositoryProvider,
            bo3<RemoteRepository> remoteRepositoryProvider, bo3<Executor> executorProvider,
            bo3<SavedStateHandle> savedStateHandleProvider, bo3<Resources> resourcesProvider) {
        return new CounselResponseViewModel_Factory(systemRepositoryProvider, databaseRepositoryProvider, remoteRepositoryProvider, executorProvider, savedStateHandleProvider, resourcesProvider);
    }

    /**
     * Direct construction path taking resolved values, so tests or other callers can skip the
     * provider layer.
     */
    public static CounselResponseViewModel newInstance(SystemRepository systemRepository,
            DatabaseRepository databaseRepository, RemoteRepository remoteRepository,
            Executor executor, SavedStateHandle savedStateHandle, Resources resources) {
        return new CounselResponseViewModel(systemRepository, databaseRepository, remoteRepository, executor, savedStateHandle, resources);
    }
}

package net.melsara.ai.ui;

import android.content.res.Resources;

import androidx.lifecycle.SavedStateHandle;

import java.util.concurrent.Executor;

import lib.page.core.Provider2;

import net.melsara.ai.data.DatabaseRepository;
import net.melsara.ai.data.RemoteRepository;
import net.melsara.ai.data.SystemRepository;

/**
 * Gathers six providers: three repositories, an executor, the saved state handle and Android
 * resources. All are resolved lazily, once per get().
 */
public final class CounselResponseViewModel_Factory implements Provider2<CounselResponseViewModel> {
    private final Provider2<SystemRepository> systemRepositoryProvider;

    private final Provider2<DatabaseRepository> databaseRepositoryProvider;

    private final Provider2<RemoteRepository> remoteRepositoryProvider;

    private final Provider2<Executor> executorProvider;

    private final Provider2<SavedStateHandle> savedStateHandleProvider;

    private final Provider2<Resources> resourcesProvider;

    public CounselResponseViewModel_Factory(Provider2<SystemRepository> systemRepositoryProvider,
            Provider2<DatabaseRepository> databaseRepositoryProvider,
            Provider2<RemoteRepository> remoteRepositoryProvider, Provider2<Executor> executorProvider,
            Provider2<SavedStateHandle> savedStateHandleProvider, Provider2<Resources> resourcesProvider) {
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
            Provider2<SystemRepository> systemRepositoryProvider,
            Provider2<DatabaseRepository> databaseRepositoryProvider,
            Provider2<RemoteRepository> remoteRepositoryProvider, Provider2<Executor> executorProvider,
            Provider2<SavedStateHandle> savedStateHandleProvider, Provider2<Resources> resourcesProvider) {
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

/*
 * Creates ChooseCounselorInstantViewModel from a DatabaseRepository and an Executor. Both
 * dependencies are held as Providers and resolved in get, repository first and then executor, and
 * are passed to newInstance, which forwards them in that order to the constructor.
 */
package net.melsara.ai.ui;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import net.melsara.ai.data.DatabaseRepository;

public final class ChooseCounselorInstantViewModel_Factory implements Provider<ChooseCounselorInstantViewModel> {
    private final Provider<DatabaseRepository> databaseRepositoryProvider;

    private final Provider<Executor> executorProvider;

    public ChooseCounselorInstantViewModel_Factory(Provider<DatabaseRepository> databaseRepositoryProvider,
            Provider<Executor> executorProvider) {
        this.databaseRepositoryProvider = databaseRepositoryProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public ChooseCounselorInstantViewModel get() {
        // A new view model is built on each get call. Whether the repository and executor are
        // shared across calls depends on what their providers return.
        return newInstance(databaseRepositoryProvider.get(), executorProvider.get());
    }

    public static ChooseCounselorInstantViewModel_Factory create(
            Provider<DatabaseRepository> databaseRepositoryProvider, Provider<Executor> executorProvider) {
        return new ChooseCounselorInstantViewModel_Factory(databaseRepositoryProvider, executorProvider);
    }

    /**
     * This static path builds the view model directly when the two dependencies are already in
     * hand, with no factory needed.
     */
    public static ChooseCounselorInstantViewModel newInstance(DatabaseRepository databaseRepository,
            Executor executor) {
        return new ChooseCounselorInstantViewModel(databaseRepository, executor);
    }
}

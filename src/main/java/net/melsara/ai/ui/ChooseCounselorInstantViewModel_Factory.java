package net.melsara.ai.ui;

import java.util.concurrent.Executor;

import lib.page.core.Provider2;

import net.melsara.ai.data.DatabaseRepository;

/**
 * Holds providers, not instances, so the repository and executor are resolved on each get(), not
 * when the factory is built.
 */
public final class ChooseCounselorInstantViewModel_Factory implements Provider2<ChooseCounselorInstantViewModel> {
    private final Provider2<DatabaseRepository> databaseRepositoryProvider;

    private final Provider2<Executor> executorProvider;

    public ChooseCounselorInstantViewModel_Factory(Provider2<DatabaseRepository> databaseRepositoryProvider,
            Provider2<Executor> executorProvider) {
        this.databaseRepositoryProvider = databaseRepositoryProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public ChooseCounselorInstantViewModel get() {
        // Arguments are resolved in declaration order, repository then executor, which must match
        // the constructor signature.
        return newInstance(databaseRepositoryProvider.get(), executorProvider.get());
    }

    public static ChooseCounselorInstantViewModel_Factory create(
            Provider2<DatabaseRepository> databaseRepositoryProvider, Provider2<Executor> executorProvider) {
        return new ChooseCounselorInstantViewModel_Factory(databaseRepositoryProvider, executorProvider);
    }

    /**
     * Static entry point for building the view model directly from ready dependencies, bypassing
     * the providers.
     */
    public static ChooseCounselorInstantViewModel newInstance(DatabaseRepository databaseRepository,
            Executor executor) {
        return new ChooseCounselorInstantViewModel(databaseRepository, executor);
    }
}

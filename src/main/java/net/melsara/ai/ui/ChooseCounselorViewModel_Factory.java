/*
 * Creates ChooseCounselorViewModel from a DatabaseRepository, a SystemRepository and an Executor.
 * The three Providers are stored at construction. Each get call resolves them in the order
 * database, system, executor and hands the results to newInstance, which passes them unchanged to
 * the constructor.
 */
package net.melsara.ai.ui;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import net.melsara.ai.data.DatabaseRepository;
import net.melsara.ai.data.SystemRepository;

public final class ChooseCounselorViewModel_Factory implements Provider<ChooseCounselorViewModel> {
    private final Provider<DatabaseRepository> databaseRepositoryProvider;

    private final Provider<SystemRepository> systemRepositoryProvider;

    private final Provider<Executor> executorProvider;

    public ChooseCounselorViewModel_Factory(Provider<DatabaseRepository> databaseRepositoryProvider,
            Provider<SystemRepository> systemRepositoryProvider, Provider<Executor> executorProvider) {
        this.databaseRepositoryProvider = databaseRepositoryProvider;
        this.systemRepositoryProvider = systemRepositoryProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public ChooseCounselorViewModel get() {
        // Each get call asks all three providers again, so one factory can produce many view
        // models. The order of the arguments must match the parameter order of newInstance.
        return newInstance(databaseRepositoryProvider.get(), systemRepositoryProvider.get(), executorProvider.get());
    }

    /**
     * A new factory is returned on each call, because each factory holds its own set of providers.
     */
    public static ChooseCounselorViewModel_Factory create(Provider<DatabaseRepository> databaseRepositoryProvider,
            Provider<SystemRepository> systemRepositoryProvider, Provider<Executor> executorProvider) {
        return new ChooseCounselorViewModel_Factory(databaseRepositoryProvider, systemRepositoryProvider, executorProvider);
    }

    /**
     * The argument order here is database, system, executor, which differs from the order the
     * imports suggest, so callers must follow this signature.
     */
    public static ChooseCounselorViewModel newInstance(DatabaseRepository databaseRepository,
            SystemRepository systemRepository, Executor executor) {
        return new ChooseCounselorViewModel(databaseRepository, systemRepository, executor);
    }
}

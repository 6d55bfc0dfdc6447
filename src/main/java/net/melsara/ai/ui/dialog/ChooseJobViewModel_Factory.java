/*
 * Builds ChooseJobViewModel objects on demand: get() pulls a repository from the stored provider
 * on each call and passes it to newInstance, so every call yields a new view model.
 */
package net.melsara.ai.ui.dialog;

import javax.inject.Provider;

import net.melsara.ai.data.SystemRepository;

public final class ChooseJobViewModel_Factory implements Provider<ChooseJobViewModel> {
    private final Provider<SystemRepository> systemRepositoryProvider;

    public ChooseJobViewModel_Factory(Provider<SystemRepository> systemRepositoryProvider) {
        this.systemRepositoryProvider = systemRepositoryProvider;
    }

    public static ChooseJobViewModel_Factory create(Provider<SystemRepository> systemRepositoryProvider) {
        return new ChooseJobViewModel_Factory(systemRepositoryProvider);
    }

    /**
     * Static route for callers that already hold a repository, which skips the provider.
     */
    public static ChooseJobViewModel newInstance(SystemRepository systemRepository) {
        return new ChooseJobViewModel(systemRepository);
    }

    @Override
    public ChooseJobViewModel get() {
        return newInstance(this.systemRepositoryProvider.get());
    }
}

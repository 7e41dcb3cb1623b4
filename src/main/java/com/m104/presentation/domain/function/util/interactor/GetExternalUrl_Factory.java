/*
 * Supplies GetExternalUrl interactors to Dagger. The factory stores providers for a
 * UtilRepository, a ThreadExecutor and a PostExecutionThread. On every get() it resolves all three
 * and passes them, in that order, to the GetExternalUrl constructor. The static create methods
 * build the factory from either provider flavour, and newInstance builds the interactor from ready
 * objects.
 */
package com.m104.presentation.domain.function.util.interactor;

import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetExternalUrl_Factory implements Factory<GetExternalUrl> {
    private final Provider<UtilRepository> repositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public GetExternalUrl_Factory(Provider<UtilRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    // Each call asks all providers afresh and returns a new GetExternalUrl. Any sharing of the
    // repository or executors comes from the providers, not from here.
    @Override
    public GetExternalUrl get() {
        return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    // This overload adapts javax.inject providers through Providers.asDaggerProvider before
    // storing them. The other overload stores dagger.internal providers unchanged.
    public static GetExternalUrl_Factory create(javax.inject.Provider<UtilRepository> repositoryProvider,
            javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
            javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetExternalUrl_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    public static GetExternalUrl_Factory create(Provider<UtilRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetExternalUrl_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    // Lets a caller build the interactor directly from already resolved dependencies, bypassing
    // the providers.
    public static GetExternalUrl newInstance(UtilRepository repository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        return new GetExternalUrl(repository, threadExecutor, postExecutionThread);
    }
}

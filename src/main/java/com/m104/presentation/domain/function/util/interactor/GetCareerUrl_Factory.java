/*
 * Builds GetCareerUrl interactors for Dagger injection. Three providers are kept at construction
 * time. Each get() pulls a UtilRepository, a ThreadExecutor and a PostExecutionThread from them
 * and hands them to the GetCareerUrl constructor. The static create overloads and newInstance let
 * code build either the factory or the interactor without the injector.
 */
package com.m104.presentation.domain.function.util.interactor;

import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * All fields are final providers, so one factory can be shared and asked many times, and it never
 * caches what it builds.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetCareerUrl_Factory implements Factory<GetCareerUrl> {
    private final Provider<UtilRepository> repositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public GetCareerUrl_Factory(Provider<UtilRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    // Queries every provider again on each call, so a new GetCareerUrl comes back every time.
    // Whether its dependencies are shared depends on how the providers were bound.
    @Override
    public GetCareerUrl get() {
        return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    // Takes javax.inject providers and wraps each one with Providers.asDaggerProvider so the
    // fields keep the dagger.internal type.
    public static GetCareerUrl_Factory create(javax.inject.Provider<UtilRepository> repositoryProvider,
            javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
            javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetCareerUrl_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    public static GetCareerUrl_Factory create(Provider<UtilRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetCareerUrl_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    // Argument order follows the GetCareerUrl constructor: repository, then thread executor, then
    // post-execution thread.
    public static GetCareerUrl newInstance(UtilRepository repository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        return new GetCareerUrl(repository, threadExecutor, postExecutionThread);
    }
}

/*
 * Produces GetJobDirection instances for Dagger, which can reach its package-private constructor
 * because both classes share a package. Three providers are stored at construction and queried
 * together on every get call, and newInstance passes the repository, thread executor and
 * post-execution thread to the constructor in that order. One create overload wraps javax.inject
 * providers with Providers.asDaggerProvider; the other stores Dagger providers unchanged.
 */
package com.m104.presentation.domain.function.ad.interactor;

import com.m104.presentation.domain.function.ad.repository.AdRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetJobDirection_Factory implements Factory<GetJobDirection> {

    /**
     * Held rather than resolved so that dependencies are fetched only when get is called.
     */
    private final Provider<AdRepository> repositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public GetJobDirection_Factory(Provider<AdRepository> repositoryProvider,
                                   Provider<ThreadExecutor> threadExecutorProvider,
                                   Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * Each call resolves the providers again and builds a new GetJobDirection.
     */
    @Override
    public GetJobDirection get() {
        return newInstance(
                repositoryProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get());
    }

    /**
     * Converts javax.inject providers so the constructor always receives the Dagger provider type.
     */
    public static GetJobDirection_Factory create(
            javax.inject.Provider<AdRepository> repositoryProvider,
            javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
            javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetJobDirection_Factory(Providers.asDaggerProvider(repositoryProvider),
                Providers.asDaggerProvider(threadExecutorProvider),
                Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    public static GetJobDirection_Factory create(
            Provider<AdRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetJobDirection_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Direct construction path for callers that already hold the three dependencies.
     */
    public static GetJobDirection newInstance(AdRepository repository,
                                                     ThreadExecutor threadExecutor,
                                                     PostExecutionThread postExecutionThread) {
        return new GetJobDirection(repository, threadExecutor, postExecutionThread);
    }
}

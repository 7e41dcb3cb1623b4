/*
 * Produces GetSearchPopularConditions use cases by drawing a repository, a thread executor and a
 * post-execution thread from stored providers and handing them to the use case constructor in that
 * order. Neither create overload nor the constructor resolves any dependency. Every get() fetches
 * all three again and builds a separate use case through newInstance.
 */
package com.m104.presentation.domain.function.search.interactor;

import com.m104.presentation.domain.function.search.repository.SearchRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetSearchPopularConditions_Factory
        implements Factory<GetSearchPopularConditions> {
    private final Provider<SearchRepository> repositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Does not check the providers for null, so a null one only fails with a NullPointerException
     * once get() is invoked.
     */
    public GetSearchPopularConditions_Factory(
            Provider<SearchRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * One lookup per provider on every call. Whether use cases end up sharing instances depends on
     * the providers' scoping.
     */
    @Override
    public GetSearchPopularConditions get() {
        return newInstance(
                repositoryProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get());
    }

    /**
     * Turns javax.inject providers into the Dagger type with Providers.asDaggerProvider before
     * storing them.
     */
    public static GetSearchPopularConditions_Factory create(
            javax.inject.Provider<SearchRepository> repositoryProvider,
            javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
            javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetSearchPopularConditions_Factory(
                Providers.asDaggerProvider(repositoryProvider),
                Providers.asDaggerProvider(threadExecutorProvider),
                Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    /**
     * Keeps Dagger providers exactly as passed in.
     */
    public static GetSearchPopularConditions_Factory create(
            Provider<SearchRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetSearchPopularConditions_Factory(
                repositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }

    /**
     * Lets a caller build the use case from dependencies it already holds, with no provider
     * involved.
     */
    public static GetSearchPopularConditions newInstance(
            SearchRepository repository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        return new GetSearchPopularConditions(repository, threadExecutor, postExecutionThread);
    }
}

/*
 * Creates GetSearchHistory use cases for Dagger from three stored providers: repository, thread
 * executor and post-execution thread. Constructing the factory resolves nothing. Each get() looks
 * up all three dependencies and passes them through newInstance, so every call returns a new
 * GetSearchHistory.
 */
package com.m104.presentation.domain.function.search.interactor;

import com.m104.presentation.domain.function.search.repository.SearchRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetSearchHistory_Factory implements Factory<GetSearchHistory> {
    private final Provider<SearchRepository> repositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Stores providers as received. A null one fails with a NullPointerException only when get()
     * calls it.
     */
    public GetSearchHistory_Factory(
            Provider<SearchRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * Asks each provider again per call. Reuse of dependencies is governed by the providers'
     * scoping.
     */
    @Override
    public GetSearchHistory get() {
        return newInstance(
                repositoryProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get());
    }

    /**
     * Each javax.inject provider is wrapped by Providers.asDaggerProvider before storage.
     */
    public static GetSearchHistory_Factory create(
            javax.inject.Provider<SearchRepository> repositoryProvider,
            javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
            javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetSearchHistory_Factory(
                Providers.asDaggerProvider(repositoryProvider),
                Providers.asDaggerProvider(threadExecutorProvider),
                Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    /**
     * Stores Dagger providers directly, with no wrapping.
     */
    public static GetSearchHistory_Factory create(
            Provider<SearchRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetSearchHistory_Factory(
                repositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }

    /**
     * Constructs the use case straight from resolved dependencies, avoiding provider lookups.
     */
    public static GetSearchHistory newInstance(
            SearchRepository repository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        return new GetSearchHistory(repository, threadExecutor, postExecutionThread);
    }
}

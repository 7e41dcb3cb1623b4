/*
 * Creates AddSearchHistory use cases for Dagger from three stored providers: repository, thread
 * executor and post-execution thread. Nothing is resolved when the factory is built through a
 * create overload or the constructor. Each get() fetches all three dependencies and passes them
 * through newInstance, so every call produces a separate AddSearchHistory.
 */
package com.m104.presentation.domain.function.search.interactor;

import com.m104.presentation.domain.function.search.repository.SearchRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AddSearchHistory_Factory implements Factory<AddSearchHistory> {
    private final Provider<SearchRepository> repositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Stores the providers unchecked. A null one surfaces only as a NullPointerException on the
     * first get().
     */
    public AddSearchHistory_Factory(
            Provider<SearchRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * Asks every provider afresh on each call. Whether use cases share dependencies depends
     * entirely on how those providers are scoped.
     */
    @Override
    public AddSearchHistory get() {
        return newInstance(
                repositoryProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get());
    }

    /**
     * For javax.inject providers: each is adapted with Providers.asDaggerProvider before being
     * stored.
     */
    public static AddSearchHistory_Factory create(
            javax.inject.Provider<SearchRepository> repositoryProvider,
            javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
            javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new AddSearchHistory_Factory(
                Providers.asDaggerProvider(repositoryProvider),
                Providers.asDaggerProvider(threadExecutorProvider),
                Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    /**
     * For providers already of the Dagger type, which are stored exactly as passed.
     */
    public static AddSearchHistory_Factory create(
            Provider<SearchRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new AddSearchHistory_Factory(
                repositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }

    /**
     * Static shortcut that builds the use case from resolved instances without going through any
     * provider.
     */
    public static AddSearchHistory newInstance(
            SearchRepository repository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        return new AddSearchHistory(repository, threadExecutor, postExecutionThread);
    }
}

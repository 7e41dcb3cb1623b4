/*
 * Produces DeleteSearchAddressHistory use cases by resolving a repository, a thread executor and a
 * post-execution thread from stored providers and passing them, in that order, to the use case
 * constructor. Building the factory through either create overload resolves nothing. Each get()
 * resolves all three again and constructs a new use case via newInstance.
 */
package com.m104.presentation.domain.function.search.interactor;

import com.m104.presentation.domain.function.search.repository.SearchRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DeleteSearchAddressHistory_Factory
        implements Factory<DeleteSearchAddressHistory> {
    private final Provider<SearchRepository> repositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * No null checks here, so a null provider goes unnoticed until get() dereferences it and
     * throws a NullPointerException.
     */
    public DeleteSearchAddressHistory_Factory(
            Provider<SearchRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * One provider call per dependency per request. Sharing between use cases is decided by the
     * providers' scoping, not here.
     */
    @Override
    public DeleteSearchAddressHistory get() {
        return newInstance(
                repositoryProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get());
    }

    /**
     * Adapts javax.inject providers with Providers.asDaggerProvider so they can be held in the
     * Dagger-typed fields.
     */
    public static DeleteSearchAddressHistory_Factory create(
            javax.inject.Provider<SearchRepository> repositoryProvider,
            javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
            javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new DeleteSearchAddressHistory_Factory(
                Providers.asDaggerProvider(repositoryProvider),
                Providers.asDaggerProvider(threadExecutorProvider),
                Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    /**
     * Uses Dagger providers as supplied, with no wrapping step.
     */
    public static DeleteSearchAddressHistory_Factory create(
            Provider<SearchRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new DeleteSearchAddressHistory_Factory(
                repositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }

    /**
     * Creates the use case from dependencies the caller already holds, bypassing provider lookup.
     */
    public static DeleteSearchAddressHistory newInstance(
            SearchRepository repository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        return new DeleteSearchAddressHistory(repository, threadExecutor, postExecutionThread);
    }
}

/*
 * Supplies AddSearchAddressHistory use cases by pulling a repository, a thread executor and a
 * post-execution thread from three stored providers and handing them to the constructor. The
 * create overloads only build the factory and resolve nothing. Dependencies are fetched only
 * inside get(), and every get() call goes through newInstance, so each call yields a new use case
 * object.
 */
package com.m104.presentation.domain.function.search.interactor;

import com.m104.presentation.domain.function.search.repository.SearchRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AddSearchAddressHistory_Factory
        implements Factory<AddSearchAddressHistory> {
    private final Provider<SearchRepository> repositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Keeps the providers as given without null checks, so a null provider fails with a
     * NullPointerException only later, when get() calls it.
     */
    public AddSearchAddressHistory_Factory(
            Provider<SearchRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * Calls each provider once per request, in constructor argument order. The providers' own
     * scoping therefore decides whether two use cases share a repository or executor.
     */
    @Override
    public AddSearchAddressHistory get() {
        return newInstance(
                repositoryProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get());
    }

    /**
     * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider so they fit
     * the Dagger provider fields.
     */
    public static AddSearchAddressHistory_Factory create(
            javax.inject.Provider<SearchRepository> repositoryProvider,
            javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
            javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new AddSearchAddressHistory_Factory(
                Providers.asDaggerProvider(repositoryProvider),
                Providers.asDaggerProvider(threadExecutorProvider),
                Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    /**
     * Takes Dagger providers directly and stores them without wrapping.
     */
    public static AddSearchAddressHistory_Factory create(
            Provider<SearchRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new AddSearchAddressHistory_Factory(
                repositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }

    /**
     * Builds the use case straight from already resolved dependencies, skipping the providers
     * entirely.
     */
    public static AddSearchAddressHistory newInstance(
            SearchRepository repository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        return new AddSearchAddressHistory(repository, threadExecutor, postExecutionThread);
    }
}

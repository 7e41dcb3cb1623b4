/*
 * Supplies GetSearchAddressHistory use cases by taking a repository, a thread executor and a
 * post-execution thread from stored providers and passing them to the use case constructor in that
 * order. The create overloads and the constructor only store providers. Every get() resolves all
 * three anew and builds a separate use case through newInstance.
 */
package com.m104.presentation.domain.function.search.interactor;

import com.m104.presentation.domain.function.search.repository.SearchRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetSearchAddressHistory_Factory
        implements Factory<GetSearchAddressHistory> {
    private final Provider<SearchRepository> repositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Assigns the providers without checking them, so a null provider only shows up as a
     * NullPointerException once get() runs.
     */
    public GetSearchAddressHistory_Factory(
            Provider<SearchRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * Each call queries all three providers again. Any reuse of the repository or executors comes
     * from the providers' scoping.
     */
    @Override
    public GetSearchAddressHistory get() {
        return newInstance(
                repositoryProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get());
    }

    /**
     * javax.inject providers are converted with Providers.asDaggerProvider before being kept.
     */
    public static GetSearchAddressHistory_Factory create(
            javax.inject.Provider<SearchRepository> repositoryProvider,
            javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
            javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetSearchAddressHistory_Factory(
                Providers.asDaggerProvider(repositoryProvider),
                Providers.asDaggerProvider(threadExecutorProvider),
                Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    /**
     * Dagger providers pass straight into the constructor, unwrapped.
     */
    public static GetSearchAddressHistory_Factory create(
            Provider<SearchRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetSearchAddressHistory_Factory(
                repositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }

    /**
     * Builds the use case from ready instances without touching the providers.
     */
    public static GetSearchAddressHistory newInstance(
            SearchRepository repository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        return new GetSearchAddressHistory(repository, threadExecutor, postExecutionThread);
    }
}

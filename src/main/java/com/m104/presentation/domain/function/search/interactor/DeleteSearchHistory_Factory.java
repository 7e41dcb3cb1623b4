/*
 * Builds DeleteSearchHistory use cases for Dagger. The factory holds providers for the repository,
 * the thread executor and the post-execution thread, and resolves them only when get() runs. Every
 * get() passes fresh lookups through newInstance, so callers receive a distinct
 * DeleteSearchHistory each time.
 */
package com.m104.presentation.domain.function.search.interactor;

import com.m104.presentation.domain.function.search.repository.SearchRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DeleteSearchHistory_Factory implements Factory<DeleteSearchHistory> {
    private final Provider<SearchRepository> repositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Holds the providers without validation. A null provider causes a NullPointerException at the
     * first get() rather than here.
     */
    public DeleteSearchHistory_Factory(
            Provider<SearchRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * Resolves each dependency once per call. The providers' scoping alone determines whether
     * instances are reused across use cases.
     */
    @Override
    public DeleteSearchHistory get() {
        return newInstance(
                repositoryProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get());
    }

    /**
     * Wraps each javax.inject provider with Providers.asDaggerProvider to match the field types.
     */
    public static DeleteSearchHistory_Factory create(
            javax.inject.Provider<SearchRepository> repositoryProvider,
            javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
            javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new DeleteSearchHistory_Factory(
                Providers.asDaggerProvider(repositoryProvider),
                Providers.asDaggerProvider(threadExecutorProvider),
                Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    /**
     * Keeps already-Dagger providers untouched.
     */
    public static DeleteSearchHistory_Factory create(
            Provider<SearchRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new DeleteSearchHistory_Factory(
                repositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }

    /**
     * Direct construction from resolved dependencies, skipping every provider.
     */
    public static DeleteSearchHistory newInstance(
            SearchRepository repository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        return new DeleteSearchHistory(repository, threadExecutor, postExecutionThread);
    }
}

/*
 * Supplies GetApplyHistoryList instances for Dagger. It keeps the repository and executor
 * providers and reads them anew on each get(), so each request yields a separate use case. Both
 * create overloads end in the same constructor, adapting javax.inject providers first. newInstance
 * does the construction.
 */
package com.m104.presentation.domain.function.apply_history.interactor;

import com.m104.presentation.domain.function.apply_history.repository.ApplyHistoryRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetApplyHistoryList_Factory implements Factory<GetApplyHistoryList> {

    /**
     * Resolved lazily, once per get() call.
     */
    private final Provider<ApplyHistoryRepository> repositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public GetApplyHistoryList_Factory(Provider<ApplyHistoryRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public GetApplyHistoryList get() {
        // Builds a fresh GetApplyHistoryList each time; no instance is reused.
        return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    /**
     * Adapts javax.inject providers with Providers.asDaggerProvider so the fields share one type.
     */
    public static GetApplyHistoryList_Factory create(javax.inject.Provider<ApplyHistoryRepository> repositoryProvider, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetApplyHistoryList_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    /**
     * Dagger providers need no adapting.
     */
    public static GetApplyHistoryList_Factory create(Provider<ApplyHistoryRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetApplyHistoryList_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Forwards the resolved dependencies to the constructor in the order it declares them.
     */
    public static GetApplyHistoryList newInstance(ApplyHistoryRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new GetApplyHistoryList(repository, threadExecutor, postExecutionThread);
    }
}

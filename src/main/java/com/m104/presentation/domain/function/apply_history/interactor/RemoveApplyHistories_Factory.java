/*
 * Supplies RemoveApplyHistories instances for Dagger. The three stored providers are queried on
 * every get(), and newInstance builds a new use case from their results. The create overloads
 * accept javax.inject or Dagger providers and differ only in whether wrapping happens.
 */
package com.m104.presentation.domain.function.apply_history.interactor;

import com.m104.presentation.domain.function.apply_history.repository.ApplyHistoryRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RemoveApplyHistories_Factory implements Factory<RemoveApplyHistories> {

    /**
     * Asked for a repository on each get(), not at construction.
     */
    private final Provider<ApplyHistoryRepository> repositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public RemoveApplyHistories_Factory(Provider<ApplyHistoryRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public RemoveApplyHistories get() {
        // Returns a new RemoveApplyHistories per call; nothing is cached between calls.
        return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    /**
     * Wraps every javax.inject provider with Providers.asDaggerProvider before storing it.
     */
    public static RemoveApplyHistories_Factory create(javax.inject.Provider<ApplyHistoryRepository> repositoryProvider, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new RemoveApplyHistories_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    /**
     * Dagger providers are stored exactly as passed.
     */
    public static RemoveApplyHistories_Factory create(Provider<ApplyHistoryRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new RemoveApplyHistories_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Constructs the use case directly from resolved dependencies, keeping the constructor's
     * argument order.
     */
    public static RemoveApplyHistories newInstance(ApplyHistoryRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new RemoveApplyHistories(repository, threadExecutor, postExecutionThread);
    }
}

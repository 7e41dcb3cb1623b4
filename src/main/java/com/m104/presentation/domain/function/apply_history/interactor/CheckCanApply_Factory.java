/*
 * Supplies CheckCanApply instances for Dagger. The repository and executor providers are stored
 * and queried on each get(), so every call yields a new use case. The two create overloads differ
 * only in the provider type they accept. newInstance holds the actual constructor call.
 */
package com.m104.presentation.domain.function.apply_history.interactor;

import com.m104.presentation.domain.function.apply_history.repository.ApplyHistoryRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CheckCanApply_Factory implements Factory<CheckCanApply> {

    /**
     * Queried on every get(), so its current value is used each time.
     */
    private final Provider<ApplyHistoryRepository> repositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public CheckCanApply_Factory(Provider<ApplyHistoryRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public CheckCanApply get() {
        // A new CheckCanApply per call; nothing is kept between calls.
        return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    /**
     * Converts each javax.inject provider with Providers.asDaggerProvider before storing it.
     */
    public static CheckCanApply_Factory create(javax.inject.Provider<ApplyHistoryRepository> repositoryProvider, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new CheckCanApply_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    /**
     * Takes Dagger providers as they are.
     */
    public static CheckCanApply_Factory create(Provider<ApplyHistoryRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new CheckCanApply_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Direct construction with already-resolved dependencies, in constructor order.
     */
    public static CheckCanApply newInstance(ApplyHistoryRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new CheckCanApply(repository, threadExecutor, postExecutionThread);
    }
}

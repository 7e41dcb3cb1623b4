/*
 * Supplies GetApplyHistoryDetail instances for Dagger from three providers: the repository, the
 * thread executor and the post-execution thread. Each get() reads all three providers again and
 * constructs a new use case through newInstance. The create overloads let callers pass either
 * javax.inject or Dagger providers.
 */
package com.m104.presentation.domain.function.apply_history.interactor;

import com.m104.presentation.domain.function.apply_history.repository.ApplyHistoryRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetApplyHistoryDetail_Factory implements Factory<GetApplyHistoryDetail> {

    /**
     * Not resolved at construction; it is read only inside get().
     */
    private final Provider<ApplyHistoryRepository> repositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public GetApplyHistoryDetail_Factory(Provider<ApplyHistoryRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public GetApplyHistoryDetail get() {
        // Builds a fresh GetApplyHistoryDetail each time; no instance is reused.
        return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    /**
     * Each javax.inject provider is adapted by Providers.asDaggerProvider, so the constructor sees
     * one provider type.
     */
    public static GetApplyHistoryDetail_Factory create(javax.inject.Provider<ApplyHistoryRepository> repositoryProvider, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetApplyHistoryDetail_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    /**
     * Dagger providers are stored unchanged.
     */
    public static GetApplyHistoryDetail_Factory create(Provider<ApplyHistoryRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetApplyHistoryDetail_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * The only place the GetApplyHistoryDetail constructor is called here. Its arguments keep the
     * constructor's order.
     */
    public static GetApplyHistoryDetail newInstance(ApplyHistoryRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new GetApplyHistoryDetail(repository, threadExecutor, postExecutionThread);
    }
}

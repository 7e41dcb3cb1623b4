/*
 * Creates GetAdList objects for Dagger from an AdRepository, a ThreadExecutor and a
 * PostExecutionThread. The factory only keeps providers; get pulls one value from each and passes
 * them in constructor order to newInstance. The javax.inject create overload converts its
 * arguments with Providers.asDaggerProvider, and the other overload passes them straight through,
 * so both end in the same constructor.
 */
package com.m104.presentation.domain.function.ad.interactor;

import com.m104.presentation.domain.function.ad.repository.AdRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetAdList_Factory implements Factory<GetAdList> {
    /**
     * Nothing is fetched from these providers until get is called.
     */
    private final Provider<AdRepository> repositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public GetAdList_Factory(
            Provider<AdRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * Every call asks each provider again and constructs a new GetAdList.
     */
    @Override
    public GetAdList get() {
        return newInstance(
                repositoryProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get());
    }

    /**
     * Wrapping lets callers with plain javax.inject providers use this factory.
     */
    public static GetAdList_Factory create(
        javax.inject.Provider<AdRepository> repositoryProvider,
        javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
        javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetAdList_Factory(
            Providers.asDaggerProvider(repositoryProvider),
                    Providers.asDaggerProvider(threadExecutorProvider),
                    Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    public static GetAdList_Factory create(
            Provider<AdRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetAdList_Factory(
                repositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }

    /**
     * Argument order must match the GetAdList constructor: repository, executor, post-execution
     * thread.
     */
    public static GetAdList newInstance(
            AdRepository repository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        return new GetAdList(
                repository,
                threadExecutor,
                postExecutionThread);
    }
}

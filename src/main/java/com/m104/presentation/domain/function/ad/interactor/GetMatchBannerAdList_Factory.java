/*
 * Creates GetMatchBannerAdList objects for Dagger from an AdRepository, a ThreadExecutor and a
 * PostExecutionThread (written by hand as Dagger 2 generates it; the constructor is package-private,
 * so components outside this package build the use case through newInstance).
 */
package com.m104.presentation.domain.function.ad.interactor;

import com.m104.presentation.domain.function.ad.repository.AdRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetMatchBannerAdList_Factory implements Factory<GetMatchBannerAdList> {
    /**
     * Nothing is fetched from these providers until get is called.
     */
    private final Provider<AdRepository> repositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public GetMatchBannerAdList_Factory(
            Provider<AdRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * Every call asks each provider again and constructs a new GetMatchBannerAdList.
     */
    @Override
    public GetMatchBannerAdList get() {
        return newInstance(
                repositoryProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get());
    }

    /**
     * Wrapping lets callers with plain javax.inject providers use this factory.
     */
    public static GetMatchBannerAdList_Factory create(
        javax.inject.Provider<AdRepository> repositoryProvider,
        javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
        javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetMatchBannerAdList_Factory(
            Providers.asDaggerProvider(repositoryProvider),
                    Providers.asDaggerProvider(threadExecutorProvider),
                    Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    public static GetMatchBannerAdList_Factory create(
            Provider<AdRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetMatchBannerAdList_Factory(
                repositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }

    /**
     * Argument order must match the GetMatchBannerAdList constructor: repository, executor, post-execution
     * thread.
     */
    public static GetMatchBannerAdList newInstance(
            AdRepository repository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        return new GetMatchBannerAdList(
                repository,
                threadExecutor,
                postExecutionThread);
    }
}

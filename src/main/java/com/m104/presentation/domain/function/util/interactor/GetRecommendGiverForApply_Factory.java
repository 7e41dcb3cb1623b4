/*
 * Provides GetRecommendGiverForApply interactors to Dagger. Unlike its neighbours in this package,
 * it is wired to an AdRepository rather than a UtilRepository, together with a ThreadExecutor and
 * a PostExecutionThread. Each get() resolves all three providers and passes them to the
 * GetRecommendGiverForApply constructor via newInstance. The create overloads accept either
 * javax.inject or dagger.internal providers.
 */
package com.m104.presentation.domain.function.util.interactor;

import com.m104.presentation.domain.function.ad.repository.AdRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetRecommendGiverForApply_Factory implements Factory<GetRecommendGiverForApply> {
    private final Provider<AdRepository> repositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public GetRecommendGiverForApply_Factory(Provider<AdRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    // Asks each provider anew per call, so every injection gets its own GetRecommendGiverForApply.
    @Override
    public GetRecommendGiverForApply get() {
        return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    // Adapts javax.inject providers with Providers.asDaggerProvider so they fit the stored
    // dagger.internal fields.
    public static GetRecommendGiverForApply_Factory create(
            javax.inject.Provider<AdRepository> repositoryProvider,
            javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
            javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetRecommendGiverForApply_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    public static GetRecommendGiverForApply_Factory create(
            Provider<AdRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetRecommendGiverForApply_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    // Takes an AdRepository first, then the two executors, matching the interactor's constructor
    // order.
    public static GetRecommendGiverForApply newInstance(AdRepository repository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new GetRecommendGiverForApply(repository, threadExecutor, postExecutionThread);
    }
}

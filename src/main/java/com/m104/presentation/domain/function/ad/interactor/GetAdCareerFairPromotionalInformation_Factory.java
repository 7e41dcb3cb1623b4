/*
 * Builds GetAdCareerFairPromotionalInformation instances for Dagger dependency injection. It
 * stores three providers, and each get call asks every provider for a value and hands the values
 * to newInstance, which calls the constructor with the repository first, then the thread executor,
 * then the post-execution thread. Both static create overloads end in the same constructor; one
 * accepts javax.inject providers and wraps them, the other takes Dagger's own provider type
 * unchanged.
 */
package com.m104.presentation.domain.function.ad.interactor;

import com.m104.presentation.domain.function.ad.repository.AdRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetAdCareerFairPromotionalInformation_Factory
        implements Factory<GetAdCareerFairPromotionalInformation> {
    /**
     * The three providers supply constructor arguments lazily; nothing is resolved until get runs.
     */
    private final Provider<AdRepository> adRepositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public GetAdCareerFairPromotionalInformation_Factory(
            Provider<AdRepository> adRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.adRepositoryProvider = adRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * Resolves all three providers on every call, and newInstance always uses new, so each call
     * returns a fresh use-case object.
     */
    @Override
    public GetAdCareerFairPromotionalInformation get() {
        return newInstance(
                adRepositoryProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get());
    }

    /**
     * Adapts each javax.inject provider through Providers.asDaggerProvider so the fields always
     * hold dagger.internal.Provider values.
     */
    public static GetAdCareerFairPromotionalInformation_Factory create(
        javax.inject.Provider<AdRepository> adRepositoryProvider,
        javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
        javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetAdCareerFairPromotionalInformation_Factory(
            Providers.asDaggerProvider(adRepositoryProvider),
                    Providers.asDaggerProvider(threadExecutorProvider),
                    Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    /**
     * Takes Dagger providers directly, so no wrapping is needed.
     */
    public static GetAdCareerFairPromotionalInformation_Factory create(
            Provider<AdRepository> adRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetAdCareerFairPromotionalInformation_Factory(
                adRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }

    /**
     * Static so code that already holds the three dependencies can build the use case without a
     * factory or providers.
     */
    public static GetAdCareerFairPromotionalInformation newInstance(
            AdRepository adRepository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        return new GetAdCareerFairPromotionalInformation(
                adRepository,
                threadExecutor,
                postExecutionThread);
    }
}

/*
 * Creates ResumeRecommendUseCase.Get objects on demand for Dagger. Three providers are captured
 * when the factory is made. Each get() call resolves the repository, the thread executor and the
 * post-execution thread in that order before newInstance builds a new Get from them.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeRecommendUseCase_Get_Factory implements Factory<ResumeRecommendUseCase.Get> {
    /**
     * Fetched again on every get(); whether the repository is shared depends on how this provider
     * is scoped.
     */
    private final Provider<UserProfileRepository> repositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * No provider is called here; a null provider fails only when get() first dereferences it.
     */
    public ResumeRecommendUseCase_Get_Factory(
            Provider<UserProfileRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * Never caches: two calls give two distinct Get objects.
     */
    @Override
    public ResumeRecommendUseCase.Get get() {
        return newInstance(
                repositoryProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get());
    }

    /**
     * Wraps javax.inject providers via Providers.asDaggerProvider so the same constructor serves
     * both overloads.
     */
    public static ResumeRecommendUseCase_Get_Factory create(
            javax.inject.Provider<UserProfileRepository> repositoryProvider,
            javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
            javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new ResumeRecommendUseCase_Get_Factory(
                Providers.asDaggerProvider(repositoryProvider),
                Providers.asDaggerProvider(threadExecutorProvider),
                Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    /**
     * Same as the javax overload but takes Dagger providers, which need no wrapping.
     */
    public static ResumeRecommendUseCase_Get_Factory create(
            Provider<UserProfileRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new ResumeRecommendUseCase_Get_Factory(
                repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Keeps the constructor's argument order (repository, executor, post-execution thread) in one
     * place for get() and for direct callers.
     */
    public static ResumeRecommendUseCase.Get newInstance(UserProfileRepository repository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ResumeRecommendUseCase.Get(repository, threadExecutor, postExecutionThread);
    }
}

/*
 * Produces ResumeRecommendUseCase.Update for Dagger's graph. Providers for the profile repository,
 * worker executor and post-execution thread are held in fields. Then get() asks each for a value
 * and newInstance hands them to the Update constructor, so each get() gives a separate Update.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeRecommendUseCase_Update_Factory
        implements Factory<ResumeRecommendUseCase.Update> {
    /**
     * Provider, not instance: the repository is obtained per get() call.
     */
    private final Provider<UserProfileRepository> repositoryProvider;

    /**
     * Resolved after the repository in get(), so if the repository provider throws, this one is
     * never asked.
     */
    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Stores the three providers, unchecked and unresolved.
     */
    public ResumeRecommendUseCase_Update_Factory(
            Provider<UserProfileRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * Pulls repository, executor and post-execution thread in argument order, then builds a new
     * Update through newInstance.
     */
    @Override
    public ResumeRecommendUseCase.Update get() {
        return newInstance(
                repositoryProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get());
    }

    /**
     * For javax.inject providers; Providers.asDaggerProvider adapts each so the constructor sees
     * Dagger's Provider type.
     */
    public static ResumeRecommendUseCase_Update_Factory create(
            javax.inject.Provider<UserProfileRepository> repositoryProvider,
            javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
            javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new ResumeRecommendUseCase_Update_Factory(
                Providers.asDaggerProvider(repositoryProvider),
                Providers.asDaggerProvider(threadExecutorProvider),
                Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    /**
     * For Dagger providers, which are forwarded without adaptation.
     */
    public static ResumeRecommendUseCase_Update_Factory create(
            Provider<UserProfileRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new ResumeRecommendUseCase_Update_Factory(
                repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Plain construction from ready values, and the only place get() creates an Update.
     */
    public static ResumeRecommendUseCase.Update newInstance(UserProfileRepository repository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ResumeRecommendUseCase.Update(repository, threadExecutor, postExecutionThread);
    }
}

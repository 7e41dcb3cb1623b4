/*
 * Builds ResumeRecommendUseCase.Delete objects for Dagger from three providers: the profile
 * repository, the worker executor and the post-execution thread. A static create overload wraps
 * the providers into a factory. Then get() pulls one value from each and passes them to
 * newInstance, which calls the Delete constructor.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeRecommendUseCase_Delete_Factory
        implements Factory<ResumeRecommendUseCase.Delete> {
    private final Provider<UserProfileRepository> repositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Only stores the providers; nothing is resolved until get() runs, so a null provider fails
     * there, not here.
     */
    public ResumeRecommendUseCase_Delete_Factory(
            Provider<UserProfileRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * Returns a new Delete on every call, asking each provider once in the order repository,
     * executor, post-execution thread.
     */
    @Override
    public ResumeRecommendUseCase.Delete get() {
        return newInstance(
                repositoryProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get());
    }

    /**
     * Overload for javax.inject providers: each is adapted with Providers.asDaggerProvider so the
     * fields hold one provider type.
     */
    public static ResumeRecommendUseCase_Delete_Factory create(
            javax.inject.Provider<UserProfileRepository> repositoryProvider,
            javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
            javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new ResumeRecommendUseCase_Delete_Factory(
                Providers.asDaggerProvider(repositoryProvider),
                Providers.asDaggerProvider(threadExecutorProvider),
                Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    /**
     * Overload for providers that are already Dagger's own; they are stored unwrapped.
     */
    public static ResumeRecommendUseCase_Delete_Factory create(
            Provider<UserProfileRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new ResumeRecommendUseCase_Delete_Factory(
                repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Construction step used by get(), and also usable with ready values when no providers exist.
     */
    public static ResumeRecommendUseCase.Delete newInstance(UserProfileRepository repository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ResumeRecommendUseCase.Delete(
                repository, threadExecutor, postExecutionThread);
    }
}

/*
 * Supplies ResumeRecommendUseCase.GetList instances to Dagger. The factory keeps providers for the
 * profile repository, ThreadExecutor and PostExecutionThread. Its get() resolves all three and
 * forwards them through newInstance to the GetList constructor, so every request produces a fresh
 * GetList.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeRecommendUseCase_GetList_Factory
        implements Factory<ResumeRecommendUseCase.GetList> {
    /**
     * Kept as a provider so the repository is fetched at each get(), not fixed when the factory is
     * made.
     */
    private final Provider<UserProfileRepository> repositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Assigns providers without invoking them, so building the factory never touches the
     * repository or executors.
     */
    public ResumeRecommendUseCase_GetList_Factory(
            Provider<UserProfileRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * Resolves the providers left to right; if one throws, the later providers are not asked and
     * no GetList is made.
     */
    @Override
    public ResumeRecommendUseCase.GetList get() {
        return newInstance(
                repositoryProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get());
    }

    /**
     * Entry point taking javax.inject providers, each bridged to Dagger's Provider with
     * Providers.asDaggerProvider before storing.
     */
    public static ResumeRecommendUseCase_GetList_Factory create(
            javax.inject.Provider<UserProfileRepository> repositoryProvider,
            javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
            javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new ResumeRecommendUseCase_GetList_Factory(
                Providers.asDaggerProvider(repositoryProvider),
                Providers.asDaggerProvider(threadExecutorProvider),
                Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    /**
     * Entry point taking Dagger providers, passed through as they are.
     */
    public static ResumeRecommendUseCase_GetList_Factory create(
            Provider<UserProfileRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new ResumeRecommendUseCase_GetList_Factory(
                repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Direct constructor call with resolved values; get() funnels through it.
     */
    public static ResumeRecommendUseCase.GetList newInstance(UserProfileRepository repository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ResumeRecommendUseCase.GetList(repository, threadExecutor, postExecutionThread);
    }
}

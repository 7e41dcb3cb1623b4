/*
 * Makes ResumeRequirementUseCase.Get instances for Dagger. It holds providers for the profile
 * repository, the thread executor and the post-execution thread. Each get() resolves them in that
 * order and passes them through newInstance to the Get constructor. That constructor has package
 * access, so only code in this package, such as this factory, can call it.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeRequirementUseCase_Get_Factory
        implements Factory<ResumeRequirementUseCase.Get> {
    /**
     * Queried first in get(); if it throws, the other providers are not asked.
     */
    private final Provider<UserProfileRepository> repositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Only assigns the providers, so building the factory resolves nothing from the repository or
     * executors.
     */
    public ResumeRequirementUseCase_Get_Factory(
            Provider<UserProfileRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * Creates a fresh Get on each call; nothing is cached between calls.
     */
    @Override
    public ResumeRequirementUseCase.Get get() {
        return newInstance(
                repositoryProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get());
    }

    /**
     * Takes javax.inject providers and adapts each with Providers.asDaggerProvider.
     */
    public static ResumeRequirementUseCase_Get_Factory create(
            javax.inject.Provider<UserProfileRepository> repositoryProvider,
            javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
            javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new ResumeRequirementUseCase_Get_Factory(
                Providers.asDaggerProvider(repositoryProvider),
                Providers.asDaggerProvider(threadExecutorProvider),
                Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    /**
     * Takes Dagger providers directly, skipping the adaptation step.
     */
    public static ResumeRequirementUseCase_Get_Factory create(
            Provider<UserProfileRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new ResumeRequirementUseCase_Get_Factory(
                repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Single construction point, also callable with values that are already resolved.
     */
    public static ResumeRequirementUseCase.Get newInstance(UserProfileRepository repository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ResumeRequirementUseCase.Get(repository, threadExecutor, postExecutionThread);
    }
}

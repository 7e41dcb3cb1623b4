/*
 * Feeds Dagger new ResumeRequirementUseCase.Update objects. Three providers, for the profile
 * repository, ThreadExecutor and PostExecutionThread, are stored when the factory is made. Then
 * get() resolves them and newInstance calls Update's package-access constructor, which the factory
 * can reach only because it shares that package.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeRequirementUseCase_Update_Factory
        implements Factory<ResumeRequirementUseCase.Update> {
    /**
     * Repository provider, consulted on every get() rather than once.
     */
    private final Provider<UserProfileRepository> repositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Assigns the providers and does nothing else; no provider is called yet.
     */
    public ResumeRequirementUseCase_Update_Factory(
            Provider<UserProfileRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * Each call returns a distinct Update, with arguments resolved in constructor order.
     */
    @Override
    public ResumeRequirementUseCase.Update get() {
        return newInstance(
                repositoryProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get());
    }

    /**
     * The javax.inject variant: every provider is wrapped by Providers.asDaggerProvider before the
     * factory is built.
     */
    public static ResumeRequirementUseCase_Update_Factory create(
            javax.inject.Provider<UserProfileRepository> repositoryProvider,
            javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
            javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new ResumeRequirementUseCase_Update_Factory(
                Providers.asDaggerProvider(repositoryProvider),
                Providers.asDaggerProvider(threadExecutorProvider),
                Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    /**
     * The Dagger-provider variant, which passes the providers on unchanged.
     */
    public static ResumeRequirementUseCase_Update_Factory create(
            Provider<UserProfileRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new ResumeRequirementUseCase_Update_Factory(
                repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Turns ready values into an Update; that Update's buildUseCaseObservable later sends user,
     * versionNo and data to the repository.
     */
    public static ResumeRequirementUseCase.Update newInstance(UserProfileRepository repository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ResumeRequirementUseCase.Update(
                repository, threadExecutor, postExecutionThread);
    }
}

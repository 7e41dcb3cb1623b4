/*
 * Creates ResumeSeniorityUseCase.Get objects for Dagger from providers of the profile repository,
 * ThreadExecutor and PostExecutionThread. After a create overload builds the factory, each get()
 * resolves the three providers. Then newInstance calls Get's package-access constructor and
 * returns a new Get every time.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeSeniorityUseCase_Get_Factory
        implements Factory<ResumeSeniorityUseCase.Get> {
    /**
     * Asked on every get(), first of the three.
     */
    private final Provider<UserProfileRepository> repositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    /**
     * Resolved last in get(), after the repository and executor.
     */
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Only stores the providers; none is invoked until get().
     */
    public ResumeSeniorityUseCase_Get_Factory(
            Provider<UserProfileRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * Builds anew per call, so two calls never return the same Get.
     */
    @Override
    public ResumeSeniorityUseCase.Get get() {
        return newInstance(
                repositoryProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get());
    }

    /**
     * For javax.inject providers, adapted one by one with Providers.asDaggerProvider so both
     * overloads end in the same constructor.
     */
    public static ResumeSeniorityUseCase_Get_Factory create(
            javax.inject.Provider<UserProfileRepository> repositoryProvider,
            javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
            javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new ResumeSeniorityUseCase_Get_Factory(
                Providers.asDaggerProvider(repositoryProvider),
                Providers.asDaggerProvider(threadExecutorProvider),
                Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    /**
     * For Dagger providers, which are stored without wrapping.
     */
    public static ResumeSeniorityUseCase_Get_Factory create(
            Provider<UserProfileRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new ResumeSeniorityUseCase_Get_Factory(
                repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Construction step shared by get() and by callers that already hold the three values.
     */
    public static ResumeSeniorityUseCase.Get newInstance(UserProfileRepository repository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ResumeSeniorityUseCase.Get(repository, threadExecutor, postExecutionThread);
    }
}

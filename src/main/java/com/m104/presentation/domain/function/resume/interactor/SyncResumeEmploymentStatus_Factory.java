/*
 * Produces SyncResumeEmploymentStatus interactors for Dagger from a repository provider and two
 * executor providers. Its ResumeRepository is imported from the c_profile feature's domain
 * package, not the domain resume repository package used by GetResumeRecommendCategory_Factory, so
 * the interactor's constructor must take that type. Each get resolves the providers and delegates
 * to newInstance.
 */
package com.m104.presentation.domain.function.resume.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SyncResumeEmploymentStatus_Factory implements Factory<SyncResumeEmploymentStatus> {
    /**
     * Stays unresolved after construction; the repository is first requested when get runs.
     */
    private final Provider<ResumeRepository> repositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public SyncResumeEmploymentStatus_Factory(
            Provider<ResumeRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * Builds a fresh interactor per call; whether the repository and executors are shared between
     * calls depends only on the provider bindings.
     */
    @Override
    public SyncResumeEmploymentStatus get() {
        return newInstance(
                repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    /**
     * javax.inject variant: each provider is adapted with Providers.asDaggerProvider so the
     * constructor sees a single provider type.
     */
    public static SyncResumeEmploymentStatus_Factory create(
            javax.inject.Provider<ResumeRepository> repositoryProvider,
            javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
            javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new SyncResumeEmploymentStatus_Factory(
                Providers.asDaggerProvider(repositoryProvider),
                Providers.asDaggerProvider(threadExecutorProvider),
                Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    public static SyncResumeEmploymentStatus_Factory create(
            Provider<ResumeRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new SyncResumeEmploymentStatus_Factory(
                repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Takes already-resolved dependencies, with no providers involved; the argument order is the
     * constructor's.
     */
    public static SyncResumeEmploymentStatus newInstance(
            ResumeRepository repository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        return new SyncResumeEmploymentStatus(repository, threadExecutor, postExecutionThread);
    }
}

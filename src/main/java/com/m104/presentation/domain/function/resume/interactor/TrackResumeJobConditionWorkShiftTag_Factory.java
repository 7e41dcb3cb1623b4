/*
 * Supplies TrackResumeJobConditionWorkShiftTag interactors to Dagger from providers of a c_profile
 * ResumeRepository, a ThreadExecutor and a PostExecutionThread. Providers passed to either create
 * overload end up as dagger.internal.Provider fields. get draws one value from each, in
 * constructor order, before delegating to newInstance.
 */
package com.m104.presentation.domain.function.resume.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TrackResumeJobConditionWorkShiftTag_Factory implements Factory<TrackResumeJobConditionWorkShiftTag> {
    /**
     * Holds the repository source; no repository exists until get is first called.
     */
    private final Provider<ResumeRepository> repositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public TrackResumeJobConditionWorkShiftTag_Factory(
            Provider<ResumeRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * Each call constructs a new TrackResumeJobConditionWorkShiftTag, with the three provider
     * lookups made in the argument order of the interactor's constructor.
     */
    @Override
    public TrackResumeJobConditionWorkShiftTag get() {
        return newInstance(
                repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    /**
     * Wraps each javax.inject provider via Providers.asDaggerProvider so the stored fields share
     * one provider type.
     */
    public static TrackResumeJobConditionWorkShiftTag_Factory create(
            javax.inject.Provider<ResumeRepository> repositoryProvider,
            javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
            javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new TrackResumeJobConditionWorkShiftTag_Factory(
                Providers.asDaggerProvider(repositoryProvider),
                Providers.asDaggerProvider(threadExecutorProvider),
                Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    /**
     * Used when the providers are already dagger.internal.Provider; they are stored without
     * wrapping.
     */
    public static TrackResumeJobConditionWorkShiftTag_Factory create(
            Provider<ResumeRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new TrackResumeJobConditionWorkShiftTag_Factory(
                repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Direct path that skips providers, taking repository, thread executor and post-execution
     * thread in that order.
     */
    public static TrackResumeJobConditionWorkShiftTag newInstance(
            ResumeRepository repository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        return new TrackResumeJobConditionWorkShiftTag(repository, threadExecutor, postExecutionThread);
    }
}

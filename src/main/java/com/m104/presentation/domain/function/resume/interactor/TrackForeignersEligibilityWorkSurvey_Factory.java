/*
 * Creates TrackForeignersEligibilityWorkSurvey interactors on request from Dagger, using the same
 * c_profile ResumeRepository type as SyncResumeEmploymentStatus_Factory along with a
 * ThreadExecutor and a PostExecutionThread. The constructor only records the three providers. get
 * resolves them and passes the results to newInstance, which is the single place the interactor is
 * built.
 */
package com.m104.presentation.domain.function.resume.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TrackForeignersEligibilityWorkSurvey_Factory implements Factory<TrackForeignersEligibilityWorkSurvey> {
    /**
     * All three provider fields are final, so a factory instance never switches to other
     * dependencies after it is built.
     */
    private final Provider<ResumeRepository> repositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public TrackForeignersEligibilityWorkSurvey_Factory(
            Provider<ResumeRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * Each call requests a value from every provider and yields a separate
     * TrackForeignersEligibilityWorkSurvey object.
     */
    @Override
    public TrackForeignersEligibilityWorkSurvey get() {
        return newInstance(
                repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    /**
     * Converts javax.inject providers with Providers.asDaggerProvider; the overload below skips
     * that step for dagger.internal providers.
     */
    public static TrackForeignersEligibilityWorkSurvey_Factory create(
            javax.inject.Provider<ResumeRepository> repositoryProvider,
            javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
            javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new TrackForeignersEligibilityWorkSurvey_Factory(
                Providers.asDaggerProvider(repositoryProvider),
                Providers.asDaggerProvider(threadExecutorProvider),
                Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    public static TrackForeignersEligibilityWorkSurvey_Factory create(
            Provider<ResumeRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new TrackForeignersEligibilityWorkSurvey_Factory(
                repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Static so that callers with concrete dependencies can build the interactor without any
     * providers.
     */
    public static TrackForeignersEligibilityWorkSurvey newInstance(
            ResumeRepository repository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        return new TrackForeignersEligibilityWorkSurvey(repository, threadExecutor, postExecutionThread);
    }
}

/*
 * Builds CallVideoUseCase objects from three dependencies: a ResumeClinicRepository, a
 * ThreadExecutor and a PostExecutionThread. The providers are stored at construction and only
 * queried inside get(), so each dependency is resolved when a use case is asked for, not when the
 * factory is made. Both create overloads end in the same constructor. get() delegates to
 * newInstance, which holds the one constructor call.
 */
package com.m104.presentation.feature.medicroom.models.clinic.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.medicroom.models.clinic.repository.ResumeClinicRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CallVideoUseCase_Factory implements Factory<CallVideoUseCase> {
  /**
   * Providers are kept rather than values, so a provider that hands out new objects gives each use
   * case its own dependency; whether the repository is shared depends on the provider passed in.
   */
  private final Provider<ResumeClinicRepository> resumeClinicRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public CallVideoUseCase_Factory(Provider<ResumeClinicRepository> resumeClinicRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.resumeClinicRepositoryProvider = resumeClinicRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CallVideoUseCase get() {
    // Each call builds a new CallVideoUseCase and nothing is cached. The providers are queried in
    // argument order: repository, then thread executor, then post-execution thread.
    return newInstance(resumeClinicRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Takes javax.inject providers and wraps each with Providers.asDaggerProvider, so the
   * constructor only ever receives the dagger.internal Provider type.
   */
  public static CallVideoUseCase_Factory create(
      javax.inject.Provider<ResumeClinicRepository> resumeClinicRepositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CallVideoUseCase_Factory(Providers.asDaggerProvider(resumeClinicRepositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static CallVideoUseCase_Factory create(Provider<ResumeClinicRepository> resumeClinicRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CallVideoUseCase_Factory(resumeClinicRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build the use case without any
   * provider.
   */
  public static CallVideoUseCase newInstance(ResumeClinicRepository resumeClinicRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new CallVideoUseCase(resumeClinicRepository, threadExecutor, postExecutionThread);
  }
}

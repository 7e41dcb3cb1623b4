/*
 * Creates CloseVideoUseCase objects, each bound to a ResumeClinicRepository, a ThreadExecutor and
 * a PostExecutionThread. The providers given to the constructor are kept as final fields and are
 * queried only inside get(), never at construction. get() forwards the three resolved values to
 * newInstance. create either wraps javax.inject providers or passes dagger.internal providers
 * straight through.
 */
package com.m104.presentation.feature.medicroom.models.clinic.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.medicroom.models.clinic.repository.ResumeClinicRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CloseVideoUseCase_Factory implements Factory<CloseVideoUseCase> {
  /**
   * A provider is stored instead of a repository, so resolution is deferred until a use case is
   * built.
   */
  private final Provider<ResumeClinicRepository> resumeClinicRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public CloseVideoUseCase_Factory(Provider<ResumeClinicRepository> resumeClinicRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.resumeClinicRepositoryProvider = resumeClinicRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CloseVideoUseCase get() {
    // No caching: every call yields a new CloseVideoUseCase, with dependencies requested in the
    // order repository, thread executor, post-execution thread.
    return newInstance(resumeClinicRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static CloseVideoUseCase_Factory create(
      javax.inject.Provider<ResumeClinicRepository> resumeClinicRepositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CloseVideoUseCase_Factory(Providers.asDaggerProvider(resumeClinicRepositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Takes dagger.internal providers unchanged; the other overload converts javax.inject providers
   * first.
   */
  public static CloseVideoUseCase_Factory create(
      Provider<ResumeClinicRepository> resumeClinicRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CloseVideoUseCase_Factory(resumeClinicRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static CloseVideoUseCase newInstance(ResumeClinicRepository resumeClinicRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // Builds the use case directly from resolved values, the same path get() takes after querying
    // its providers.
    return new CloseVideoUseCase(resumeClinicRepository, threadExecutor, postExecutionThread);
  }
}

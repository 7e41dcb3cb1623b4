/*
 * Produces RejectVideoUseCase instances from a ResumeClinicRepository, a ThreadExecutor and a
 * PostExecutionThread. The factory owns three providers set once in the constructor and reads them
 * each time get() is called, so object creation is deferred until a use case is requested. Both
 * create overloads reach the same constructor, and newInstance is the only place the use case is
 * built.
 */
package com.m104.presentation.feature.medicroom.models.clinic.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.medicroom.models.clinic.repository.ResumeClinicRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RejectVideoUseCase_Factory implements Factory<RejectVideoUseCase> {
  private final Provider<ResumeClinicRepository> resumeClinicRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  /**
   * Supplies the post-execution thread passed as the third constructor argument.
   */
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public RejectVideoUseCase_Factory(Provider<ResumeClinicRepository> resumeClinicRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.resumeClinicRepositoryProvider = resumeClinicRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public RejectVideoUseCase get() {
    // Builds a new RejectVideoUseCase on each call; the three providers are queried in argument
    // order just beforehand.
    return newInstance(resumeClinicRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider before storing it, so callers
   * can pass either provider type.
   */
  public static RejectVideoUseCase_Factory create(
      javax.inject.Provider<ResumeClinicRepository> resumeClinicRepositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new RejectVideoUseCase_Factory(Providers.asDaggerProvider(resumeClinicRepositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static RejectVideoUseCase_Factory create(
      Provider<ResumeClinicRepository> resumeClinicRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new RejectVideoUseCase_Factory(resumeClinicRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies, bypassing the
   * providers.
   */
  public static RejectVideoUseCase newInstance(ResumeClinicRepository resumeClinicRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new RejectVideoUseCase(resumeClinicRepository, threadExecutor, postExecutionThread);
  }
}

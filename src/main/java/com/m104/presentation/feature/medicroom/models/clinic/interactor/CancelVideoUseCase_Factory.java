/*
 * Supplies CancelVideoUseCase instances wired to a ResumeClinicRepository, a ThreadExecutor and a
 * PostExecutionThread. The factory keeps one provider per dependency and reads them only when
 * get() runs, then passes the three values to newInstance. The two create overloads differ only in
 * the Provider type they accept; the javax.inject form is adapted before reaching the constructor.
 */
package com.m104.presentation.feature.medicroom.models.clinic.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.medicroom.models.clinic.repository.ResumeClinicRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CancelVideoUseCase_Factory implements Factory<CancelVideoUseCase> {
  /**
   * Holds a provider rather than a repository, so the repository is looked up anew on every get().
   */
  private final Provider<ResumeClinicRepository> resumeClinicRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public CancelVideoUseCase_Factory(Provider<ResumeClinicRepository> resumeClinicRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.resumeClinicRepositoryProvider = resumeClinicRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CancelVideoUseCase get() {
    // Returns a fresh CancelVideoUseCase per call. The repository, thread executor and
    // post-execution thread are fetched in that order before the constructor runs.
    return newInstance(resumeClinicRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Adapts each javax.inject provider through Providers.asDaggerProvider so all fields share the
   * dagger.internal type.
   */
  public static CancelVideoUseCase_Factory create(
      javax.inject.Provider<ResumeClinicRepository> resumeClinicRepositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CancelVideoUseCase_Factory(Providers.asDaggerProvider(resumeClinicRepositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static CancelVideoUseCase_Factory create(Provider<ResumeClinicRepository> resumeClinicRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CancelVideoUseCase_Factory(resumeClinicRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * The single place where the constructor is called, used by get() and open to callers with ready
   * values.
   */
  public static CancelVideoUseCase newInstance(ResumeClinicRepository resumeClinicRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new CancelVideoUseCase(resumeClinicRepository, threadExecutor, postExecutionThread);
  }
}

/*
 * Dagger factory for ResumeClinicVideoApi.CallVideoApi, built from a ResumeClinicRepository, a
 * ThreadExecutor and a PostExecutionThread. The three providers are stored once. Each get() asks
 * every provider again and passes the results to newInstance, so this class caches nothing and
 * each call yields a new CallVideoApi. Whether the parts inside are shared depends only on the
 * providers.
 */
package com.m104.presentation.feature.medicroom.domain;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.medicroom.models.clinic.repository.ResumeClinicRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeClinicVideoApi_CallVideoApi_Factory implements Factory<ResumeClinicVideoApi.CallVideoApi> {
  /**
   * Must be non-null when get() runs, since it is called there without a check.
   */
  private final Provider<ResumeClinicRepository> resumeClinicRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ResumeClinicVideoApi_CallVideoApi_Factory(
      Provider<ResumeClinicRepository> resumeClinicRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.resumeClinicRepositoryProvider = resumeClinicRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ResumeClinicVideoApi.CallVideoApi get() {
    // Arguments are read in constructor order: repository, then executor, then post-execution
    // thread.
    return newInstance(resumeClinicRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Accepts javax.inject providers and adapts each with Providers.asDaggerProvider before storing
   * it, so get() only ever works with the dagger.internal type.
   */
  public static ResumeClinicVideoApi_CallVideoApi_Factory create(javax.inject.Provider<ResumeClinicRepository> resumeClinicRepositoryProvider, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ResumeClinicVideoApi_CallVideoApi_Factory(Providers.asDaggerProvider(resumeClinicRepositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Overload for providers that are already the dagger.internal type, which are passed through
   * unchanged.
   */
  public static ResumeClinicVideoApi_CallVideoApi_Factory create(Provider<ResumeClinicRepository> resumeClinicRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ResumeClinicVideoApi_CallVideoApi_Factory(resumeClinicRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds straight from ready objects without providers; get() also goes through here.
   */
  public static ResumeClinicVideoApi.CallVideoApi newInstance(ResumeClinicRepository resumeClinicRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ResumeClinicVideoApi.CallVideoApi(resumeClinicRepository, threadExecutor, postExecutionThread);
  }
}

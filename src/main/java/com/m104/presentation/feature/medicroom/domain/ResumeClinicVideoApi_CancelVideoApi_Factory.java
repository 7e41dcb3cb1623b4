/*
 * Dagger factory for ResumeClinicVideoApi.CancelVideoApi, built from a repository, a thread
 * executor and a post-execution thread. The constructor keeps the three providers. Every get()
 * pulls a fresh value from each and hands them to newInstance, so repeated calls give separate
 * CancelVideoApi objects. Any sharing of the parts comes only from what the providers return.
 */
package com.m104.presentation.feature.medicroom.domain;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.medicroom.models.clinic.repository.ResumeClinicRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeClinicVideoApi_CancelVideoApi_Factory implements Factory<ResumeClinicVideoApi.CancelVideoApi> {
  /**
   * Called again on every get(), so a provider that creates new objects gives each CancelVideoApi
   * its own repository.
   */
  private final Provider<ResumeClinicRepository> resumeClinicRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ResumeClinicVideoApi_CancelVideoApi_Factory(
      Provider<ResumeClinicRepository> resumeClinicRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.resumeClinicRepositoryProvider = resumeClinicRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ResumeClinicVideoApi.CancelVideoApi get() {
    // Values are fetched in the order the CancelVideoApi constructor takes them: repository,
    // executor, post thread.
    return newInstance(resumeClinicRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * javax.inject providers are wrapped with Providers.asDaggerProvider, so the stored fields
   * always hold the dagger.internal type.
   */
  public static ResumeClinicVideoApi_CancelVideoApi_Factory create(javax.inject.Provider<ResumeClinicRepository> resumeClinicRepositoryProvider, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ResumeClinicVideoApi_CancelVideoApi_Factory(Providers.asDaggerProvider(resumeClinicRepositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Takes dagger.internal providers as they are, with no wrapping.
   */
  public static ResumeClinicVideoApi_CancelVideoApi_Factory create(Provider<ResumeClinicRepository> resumeClinicRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ResumeClinicVideoApi_CancelVideoApi_Factory(resumeClinicRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Direct construction from resolved objects, bypassing the providers; get() delegates here.
   */
  public static ResumeClinicVideoApi.CancelVideoApi newInstance(ResumeClinicRepository resumeClinicRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ResumeClinicVideoApi.CancelVideoApi(resumeClinicRepository, threadExecutor, postExecutionThread);
  }
}

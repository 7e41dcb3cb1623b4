/*
 * Dagger factory for ResumeClinicVideoApi.CloseVideoApi, made from a ResumeClinicRepository, a
 * ThreadExecutor and a PostExecutionThread. The providers are held in final fields. Each get()
 * resolves all three again and builds through newInstance, so nothing is reused between calls
 * unless a provider itself returns the same object.
 */
package com.m104.presentation.feature.medicroom.domain;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.medicroom.models.clinic.repository.ResumeClinicRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeClinicVideoApi_CloseVideoApi_Factory implements Factory<ResumeClinicVideoApi.CloseVideoApi> {
  private final Provider<ResumeClinicRepository> resumeClinicRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  /**
   * Resolved on each get() together with the other two providers; none of them is checked for null
   * here.
   */
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ResumeClinicVideoApi_CloseVideoApi_Factory(
      Provider<ResumeClinicRepository> resumeClinicRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.resumeClinicRepositoryProvider = resumeClinicRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ResumeClinicVideoApi.CloseVideoApi get() {
    // The order repository, executor, post thread must match the CloseVideoApi constructor
    // signature.
    return newInstance(resumeClinicRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider, so both create overloads end
   * with the same field types.
   */
  public static ResumeClinicVideoApi_CloseVideoApi_Factory create(javax.inject.Provider<ResumeClinicRepository> resumeClinicRepositoryProvider, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ResumeClinicVideoApi_CloseVideoApi_Factory(Providers.asDaggerProvider(resumeClinicRepositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * dagger.internal providers need no adapting and are stored directly.
   */
  public static ResumeClinicVideoApi_CloseVideoApi_Factory create(Provider<ResumeClinicRepository> resumeClinicRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ResumeClinicVideoApi_CloseVideoApi_Factory(resumeClinicRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Single place where CloseVideoApi is constructed; both get() and callers with ready objects use
   * it.
   */
  public static ResumeClinicVideoApi.CloseVideoApi newInstance(ResumeClinicRepository resumeClinicRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ResumeClinicVideoApi.CloseVideoApi(resumeClinicRepository, threadExecutor, postExecutionThread);
  }
}

/*
 * Dagger factory for ResumeClinicVideoApi.RejectVideoApi, built from a ResumeClinicRepository, a
 * ThreadExecutor and a PostExecutionThread. It keeps the three providers and, on each get(),
 * resolves them again and constructs a new RejectVideoApi through newInstance. It holds no
 * instance of its own, so lifetime and sharing follow the providers.
 */
package com.m104.presentation.feature.medicroom.domain;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.medicroom.models.clinic.repository.ResumeClinicRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeClinicVideoApi_RejectVideoApi_Factory implements Factory<ResumeClinicVideoApi.RejectVideoApi> {
  /**
   * Supplies the repository passed first to each new RejectVideoApi.
   */
  private final Provider<ResumeClinicRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ResumeClinicVideoApi_RejectVideoApi_Factory(
      Provider<ResumeClinicRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ResumeClinicVideoApi.RejectVideoApi get() {
    // Each call resolves every provider afresh, in the order the RejectVideoApi constructor
    // expects.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps javax.inject providers with Providers.asDaggerProvider so that the fields always hold
   * the dagger.internal type.
   */
  public static ResumeClinicVideoApi_RejectVideoApi_Factory create(javax.inject.Provider<ResumeClinicRepository> repositoryProvider, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ResumeClinicVideoApi_RejectVideoApi_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * For providers already of the dagger.internal type, which are stored as given.
   */
  public static ResumeClinicVideoApi_RejectVideoApi_Factory create(Provider<ResumeClinicRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ResumeClinicVideoApi_RejectVideoApi_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds RejectVideoApi from resolved objects without providers; get() funnels through here.
   */
  public static ResumeClinicVideoApi.RejectVideoApi newInstance(ResumeClinicRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ResumeClinicVideoApi.RejectVideoApi(repository, threadExecutor, postExecutionThread);
  }
}

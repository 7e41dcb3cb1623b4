/*
 * Creates GetUrlWithUserData objects for Dagger from three providers for a ResumeRepository, a
 * ThreadExecutor and a PostExecutionThread. The create overloads record the providers, converting
 * javax.inject ones first; get() resolves each provider once and hands the values to newInstance,
 * which runs the constructor. A new GetUrlWithUserData comes back on every get() call, so keeping
 * a single shared instance is left to the providers or to scoping outside this class.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetUrlWithUserData_Factory implements Factory<GetUrlWithUserData> {
  /**
   * Resolved lazily inside get(), once per built use case.
   */
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetUrlWithUserData_Factory(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Arguments resolve left to right, repository first; should a provider throw, the exception
   * propagates and no object is created.
   */
  @Override
  public GetUrlWithUserData get() {
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Converts each javax.inject provider with Providers.asDaggerProvider before storing it.
   */
  public static GetUrlWithUserData_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetUrlWithUserData_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Stores the Dagger providers unchanged.
   */
  public static GetUrlWithUserData_Factory create(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetUrlWithUserData_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case from already resolved values, skipping the providers entirely.
   */
  public static GetUrlWithUserData newInstance(ResumeRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetUrlWithUserData(repository, threadExecutor, postExecutionThread);
  }
}

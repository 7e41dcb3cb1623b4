/*
 * Makes GetFirebaseResumeInfoAction instances available to the Dagger graph. It keeps three
 * providers, for the c_profile ResumeRepository, a ThreadExecutor and a PostExecutionThread. Each
 * get() resolves them and constructs a new GetFirebaseResumeInfoAction via newInstance. One create
 * overload accepts javax.inject providers and adapts them; the other takes dagger.internal
 * providers unchanged.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetFirebaseResumeInfoAction_Factory implements Factory<GetFirebaseResumeInfoAction> {
  /**
   * Providers stay unresolved until get(), so creating the factory triggers no lookups.
   */
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetFirebaseResumeInfoAction_Factory(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetFirebaseResumeInfoAction get() {
    // Resolves all three providers on each call; whether the same repository or executor comes
    // back is decided by those providers.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetFirebaseResumeInfoAction_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Providers.asDaggerProvider converts each argument, so the stored fields are always
    // dagger.internal providers.
    return new GetFirebaseResumeInfoAction_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetFirebaseResumeInfoAction_Factory create(
      Provider<ResumeRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetFirebaseResumeInfoAction_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Lets callers with concrete dependencies skip the providers and call the constructor directly.
   */
  public static GetFirebaseResumeInfoAction newInstance(ResumeRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetFirebaseResumeInfoAction(repository, threadExecutor, postExecutionThread);
  }
}

/*
 * Supplies GetResumeOverview objects built from a UserProfileRepository, a ThreadExecutor and a
 * PostExecutionThread that are held as providers. Either the constructor or a create method fixes
 * the providers. After that, get() resolves all three on each call and forwards them to
 * newInstance, which calls the three-argument constructor. Nothing is cached, so every get()
 * returns a newly constructed object.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetResumeOverview_Factory implements Factory<GetResumeOverview> {
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetResumeOverview_Factory(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetResumeOverview get() {
    // Dependencies are resolved here, when an instance is requested, not when the factory is
    // built; a provider that throws only fails at this point.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * This variant takes javax.inject providers and wraps each argument with
   * Providers.asDaggerProvider before calling the constructor.
   */
  public static GetResumeOverview_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetResumeOverview_Factory(
        Providers .asDaggerProvider(repositoryProvider),
        Providers .asDaggerProvider(threadExecutorProvider),
        Providers .asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * This variant takes dagger.internal providers and passes them to the constructor as given.
   */
  public static GetResumeOverview_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetResumeOverview_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Constructs directly from concrete dependencies and skips the providers, for callers that
   * already hold all three objects.
   */
  public static GetResumeOverview newInstance(UserProfileRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetResumeOverview(repository, threadExecutor, postExecutionThread);
  }
}

/*
 * Builds GetAccountCenterData use cases for Dagger. The factory holds providers for the profile
 * repository, the thread executor and the post-execution thread. Each get() call reads all three
 * and passes them to newInstance, which calls the public constructor. The create overloads accept
 * javax.inject providers, which are wrapped, or Dagger providers, which are stored as given.
 * newInstance can also be called directly with dependencies the caller already has.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetAccountCenterData_Factory implements Factory<GetAccountCenterData> {
  /**
   * Read on every get(), so whether instances share a repository depends on this provider's
   * binding.
   */
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetAccountCenterData_Factory(Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetAccountCenterData get() {
    // A new GetAccountCenterData is built on each call; nothing is cached.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetAccountCenterData_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Wrapping with Providers.asDaggerProvider means the stored fields always hold Dagger's
    // Provider type.
    return new GetAccountCenterData_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetAccountCenterData_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetAccountCenterData_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Calls the public constructor, so it works the same as constructing the use case by hand.
   */
  public static GetAccountCenterData newInstance(UserProfileRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetAccountCenterData(repository, threadExecutor, postExecutionThread);
  }
}

/*
 * Supplies PerformResumeRename instances to Dagger. The factory stores providers for the
 * repository, the thread executor and the post-execution thread. Each get() takes one value from
 * each provider and hands them to the use case constructor via newInstance. The create overloads
 * accept either javax.inject providers, which are adapted, or Dagger providers, which are used
 * directly.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PerformResumeRename_Factory implements Factory<PerformResumeRename> {
  /**
   * Kept from construction and asked on each get(); this class never caches the values, so reuse
   * depends on the provider.
   */
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public PerformResumeRename_Factory(Provider<UserProfileRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public PerformResumeRename get() {  
    // Returns a fresh PerformResumeRename every time, querying the repository, executor and
    // post-execution thread providers in that order.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static PerformResumeRename_Factory create(javax.inject.Provider<UserProfileRepository> repositoryProvider, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {  
    // Converts the javax.inject providers with Providers.asDaggerProvider so they fit the
    // constructor's Dagger Provider parameters.
    return new PerformResumeRename_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static PerformResumeRename_Factory create(Provider<UserProfileRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new PerformResumeRename_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static PerformResumeRename newInstance(UserProfileRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {  
    // Calls the package-private PerformResumeRename constructor, which code outside this package
    // cannot reach.
    return new PerformResumeRename(repository, threadExecutor, postExecutionThread);
  }
}

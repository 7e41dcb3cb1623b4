/*
 * Supplies PerformLogout instances to Dagger. Three stored providers give the repository, thread
 * executor and post-execution thread, and get() draws one of each and passes them on through
 * newInstance. The create overloads build the factory from javax.inject providers, which are
 * wrapped first, or from Dagger providers, which are stored unchanged.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PerformLogout_Factory implements Factory<PerformLogout> {
  /**
   * Stored once and asked on every get(); whether each dependency is shared across calls is the
   * provider's choice, not this class's.
   */
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public PerformLogout_Factory(Provider<UserProfileRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public PerformLogout get() {  
    // Produces a new PerformLogout per call, asking the providers in the order repository,
    // executor, post-execution thread.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static PerformLogout_Factory create(javax.inject.Provider<UserProfileRepository> repositoryProvider, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {  
    // Each javax.inject.Provider goes through Providers.asDaggerProvider because the constructor
    // accepts only Dagger's Provider type.
    return new PerformLogout_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static PerformLogout_Factory create(Provider<UserProfileRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new PerformLogout_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static PerformLogout newInstance(UserProfileRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {  
    // Calls the package-private PerformLogout constructor, which is not reachable from outside
    // this package.
    return new PerformLogout(repository, threadExecutor, postExecutionThread);
  }
}

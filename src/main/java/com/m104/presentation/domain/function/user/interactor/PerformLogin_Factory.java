/*
 * Supplies PerformLogin instances to Dagger. The factory holds providers for the repository, the
 * thread executor and the post-execution thread, and get() pulls one value from each and passes
 * them to newInstance. The create overloads build the factory either from javax.inject providers,
 * which are adapted, or from Dagger providers, which are kept as given.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PerformLogin_Factory implements Factory<PerformLogin> {
  /**
   * Fixed at construction and queried again on every get(); sharing or fresh creation of each
   * dependency is up to the provider itself.
   */
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public PerformLogin_Factory(Provider<UserProfileRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public PerformLogin get() {  
    // Each call returns a new PerformLogin, querying the repository provider first, then the
    // executor, then the post-execution thread.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static PerformLogin_Factory create(javax.inject.Provider<UserProfileRepository> repositoryProvider, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {  
    // Adapts each javax.inject.Provider through Providers.asDaggerProvider, because the
    // constructor only takes dagger.internal.Provider.
    return new PerformLogin_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static PerformLogin_Factory create(Provider<UserProfileRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new PerformLogin_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static PerformLogin newInstance(UserProfileRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {  
    // Reaches the package-private PerformLogin constructor, which code outside this package cannot
    // call directly.
    return new PerformLogin(repository, threadExecutor, postExecutionThread);
  }
}

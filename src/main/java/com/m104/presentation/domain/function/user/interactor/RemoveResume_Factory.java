/*
 * Supplies RemoveResume instances to Dagger. It holds three providers, and on each get() it pulls
 * a repository, thread executor and post-execution thread from them and passes them to
 * newInstance. The static create overloads build the factory from javax.inject providers after
 * wrapping them, or from Dagger providers kept as given.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RemoveResume_Factory implements Factory<RemoveResume> {
  /**
   * Assigned once and read on every get(); whether the same repository or executor is returned
   * each time is up to the provider.
   */
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public RemoveResume_Factory(Provider<UserProfileRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public RemoveResume get() {  
    // Builds a new RemoveResume per call, asking providers in order: repository, executor,
    // post-execution thread.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static RemoveResume_Factory create(javax.inject.Provider<UserProfileRepository> repositoryProvider, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {  
    // Providers.asDaggerProvider adapts each javax.inject.Provider to the Dagger Provider type the
    // constructor requires.
    return new RemoveResume_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static RemoveResume_Factory create(Provider<UserProfileRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new RemoveResume_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static RemoveResume newInstance(UserProfileRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {  
    // Reaches the package-private RemoveResume constructor from inside the same package.
    return new RemoveResume(repository, threadExecutor, postExecutionThread);
  }
}

/*
 * Supplies UserAvatar.Get instances through Dagger's Factory interface. Three providers are kept,
 * one each for the repository, the thread executor and the post-execution thread. On every get()
 * each provider is asked for a value, and the three values go to newInstance, which calls the
 * package-private Get constructor. Sharing this package is what lets that constructor be called.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserAvatar_Get_Factory implements Factory<UserAvatar.Get> {
  /**
   * Storing providers defers dependency lookup to each get() call instead of factory creation.
   */
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UserAvatar_Get_Factory(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UserAvatar.Get get() {
    // A fresh Get is constructed on every call; whether its dependencies are shared with earlier
    // ones depends on the providers.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static UserAvatar_Get_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Wraps each javax.inject.Provider via Providers.asDaggerProvider so it fits the Dagger-typed
    // constructor parameters.
    return new UserAvatar_Get_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static UserAvatar_Get_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UserAvatar_Get_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Direct construction path for callers that already have the three dependencies in hand.
   */
  public static UserAvatar.Get newInstance(
      UserProfileRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new UserAvatar.Get(repository, threadExecutor, postExecutionThread);
  }
}

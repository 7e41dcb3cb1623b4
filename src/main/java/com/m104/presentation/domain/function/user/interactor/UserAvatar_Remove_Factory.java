/*
 * Supplies UserAvatar.Remove instances through Dagger's Factory interface. It keeps providers for
 * the repository, the thread executor and the post-execution thread. Every get() asks each
 * provider for a value and passes the three through newInstance to the package-private Remove
 * constructor. Only code in this package, such as this class, can reach that constructor.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserAvatar_Remove_Factory implements Factory<UserAvatar.Remove> {
  /**
   * The factory holds providers rather than values, so each get() performs a new lookup on all
   * three.
   */
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UserAvatar_Remove_Factory(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UserAvatar.Remove get() {
    // newInstance always uses new, so every call returns a distinct Remove object.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static UserAvatar_Remove_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The javax.inject overload converts its providers with Providers.asDaggerProvider before they
    // reach the Dagger-typed constructor.
    return new UserAvatar_Remove_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static UserAvatar_Remove_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UserAvatar_Remove_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds a Remove from dependencies the caller already holds, skipping the providers altogether.
   */
  public static UserAvatar.Remove newInstance(
      UserProfileRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new UserAvatar.Remove(repository, threadExecutor, postExecutionThread);
  }
}

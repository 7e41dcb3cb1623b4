/*
 * Produces UpdateNotifySwitch instances for the injection graph from three providers, one for each
 * constructor argument. Every get call fetches new values from all three providers and constructs
 * a fresh use case through newInstance, so nothing is shared between calls. Two create overloads
 * give the same result. One accepts dagger providers as they are, and the other converts
 * javax.inject providers first.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UpdateNotifySwitch_Factory implements Factory<UpdateNotifySwitch> {
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UpdateNotifySwitch_Factory(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UpdateNotifySwitch get() {
    // Java evaluates arguments left to right, so the repository provider is called first, then the
    // thread executor provider, then the post-execution thread provider.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Adapts each standard javax.inject provider with Providers.asDaggerProvider, so all three
   * stored fields share the dagger provider type.
   */
  public static UpdateNotifySwitch_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UpdateNotifySwitch_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static UpdateNotifySwitch_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UpdateNotifySwitch_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Passes the arguments to the three-argument constructor in the same order they are received.
   */
  public static UpdateNotifySwitch newInstance(
      UserProfileRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new UpdateNotifySwitch(repository, threadExecutor, postExecutionThread);
  }
}

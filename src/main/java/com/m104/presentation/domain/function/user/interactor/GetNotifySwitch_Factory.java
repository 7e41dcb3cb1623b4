/*
 * Constructs GetNotifySwitch use cases for the dependency graph. It keeps providers for a
 * UserProfileRepository, a ThreadExecutor and a PostExecutionThread. On each get() it resolves all
 * three and hands them through newInstance to the use case constructor. Callers choose between two
 * create overloads. One takes javax.inject providers and wraps each with
 * Providers.asDaggerProvider, and the other takes dagger.internal providers directly. No built
 * instance is kept, so scoping is left to the supplied providers.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetNotifySwitch_Factory implements Factory<GetNotifySwitch> {
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetNotifySwitch_Factory(Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetNotifySwitch get() {
    // Builds a new GetNotifySwitch each time. The three providers are queried in the same order
    // the constructor takes its arguments.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetNotifySwitch_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Wrapping is needed because the only constructor accepts dagger.internal.Provider, not
    // javax.inject.Provider.
    return new GetNotifySwitch_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetNotifySwitch_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetNotifySwitch_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /** Proxies {@link GetNotifySwitch#GetNotifySwitch} */
  public static GetNotifySwitch newInstance(
      UserProfileRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Static helper that invokes the package's use case constructor from concrete dependencies.
    // get() uses it too, keeping a single construction path.
    return new GetNotifySwitch(repository, threadExecutor, postExecutionThread);
  }
}

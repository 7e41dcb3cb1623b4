/*
 * Supplies GetAvailableResume instances to Dagger's object graph. The factory keeps three
 * providers, and each get() call pulls a repository, a thread executor and a post-execution thread
 * from them, then hands them to the GetAvailableResume constructor through newInstance. The two
 * create overloads differ only in the provider type they accept. The javax.inject variant wraps
 * each provider with Providers.asDaggerProvider before storing it. The factory caches nothing, so
 * any sharing or scoping of the use case comes from the providers passed in.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetAvailableResume_Factory implements Factory<GetAvailableResume> {
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetAvailableResume_Factory(Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetAvailableResume get() {
    // The providers are queried on every call, in the order the constructor expects. Whether two
    // get() calls share the same repository or executors depends on how each provider is scoped.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetAvailableResume_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Adapts each javax.inject provider to the dagger.internal.Provider type that the constructor
    // requires, so callers holding either kind can build this factory.
    return new GetAvailableResume_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetAvailableResume_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetAvailableResume_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /** Proxies {@link GetAvailableResume#GetAvailableResume} */
  public static GetAvailableResume newInstance(
      UserProfileRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Static, so a use case can be built from already-resolved dependencies without a factory
    // instance. get() routes through here as well.
    return new GetAvailableResume(repository, threadExecutor, postExecutionThread);
  }
}

/*
 * Supplies GetGoogleAnalyticsTag use cases to Dagger. The constructor records providers for the
 * user profile repository, the worker ThreadExecutor and the PostExecutionThread. Each get() pulls
 * one value from each provider and passes them to newInstance, which calls the use case
 * constructor in the same order. The first create overload adapts javax.inject providers with
 * Providers.asDaggerProvider. The second passes dagger.internal providers through untouched. Since
 * no instance is stored, each get() returns a new GetGoogleAnalyticsTag.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetGoogleAnalyticsTag_Factory implements Factory<GetGoogleAnalyticsTag> {
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetGoogleAnalyticsTag_Factory(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetGoogleAnalyticsTag get() {
    // Providers are resolved lazily here rather than at construction, so a dependency that is
    // costly to build is only created when a use case is requested.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetGoogleAnalyticsTag_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Both create overloads end in the same constructor. This one exists so that callers holding
    // standard javax.inject providers need no conversion of their own.
    return new GetGoogleAnalyticsTag_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetGoogleAnalyticsTag_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetGoogleAnalyticsTag_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /** Proxies {@link GetGoogleAnalyticsTag#GetGoogleAnalyticsTag} */
  public static GetGoogleAnalyticsTag newInstance(
      UserProfileRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Static entry point for building the use case from concrete objects. It is also what get()
    // calls after resolving its providers.
    return new GetGoogleAnalyticsTag(repository, threadExecutor, postExecutionThread);
  }
}

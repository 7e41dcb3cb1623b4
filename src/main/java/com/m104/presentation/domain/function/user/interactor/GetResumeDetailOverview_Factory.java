/*
 * Provides GetResumeDetailOverview use cases to Dagger's object graph. The constructor captures
 * providers for the user profile repository, the thread executor and the post-execution thread.
 * get() resolves them and passes them through newInstance to the use case's package-private
 * constructor. This works because the factory sits in the same package. The first create overload
 * adapts javax.inject providers with Providers.asDaggerProvider, and the second stores
 * dagger.internal providers unchanged. Each get() builds a separate use case, since the factory
 * caches nothing.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetResumeDetailOverview_Factory implements Factory<GetResumeDetailOverview> {
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetResumeDetailOverview_Factory(Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetResumeDetailOverview get() {
    // Dependencies are looked up at call time. Whether separate use cases share a repository is
    // decided by that provider's scoping.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetResumeDetailOverview_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Adapting here lets callers with standard javax.inject providers reach the constructor, which
    // is typed for dagger.internal.Provider.
    return new GetResumeDetailOverview_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetResumeDetailOverview_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetResumeDetailOverview_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /** Proxies {@link GetResumeDetailOverview#GetResumeDetailOverview} */
  public static GetResumeDetailOverview newInstance(
      UserProfileRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Reaches the package-private GetResumeDetailOverview constructor, which code outside this
    // package cannot call directly.
    return new GetResumeDetailOverview(repository, threadExecutor, postExecutionThread);
  }
}

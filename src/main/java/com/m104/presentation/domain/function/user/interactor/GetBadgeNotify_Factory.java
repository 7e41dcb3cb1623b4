/*
 * Produces GetBadgeNotify use cases on demand for Dagger. The constructor stores three providers,
 * and get() resolves a UserProfileRepository, a ThreadExecutor and a PostExecutionThread from
 * them, then passes them positionally to newInstance, which calls the GetBadgeNotify constructor.
 * Callers holding javax.inject providers use the first create overload, which converts them with
 * Providers.asDaggerProvider. Callers already holding dagger.internal providers use the second
 * overload unchanged. No instance is remembered between calls.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetBadgeNotify_Factory implements Factory<GetBadgeNotify> {
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetBadgeNotify_Factory(Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetBadgeNotify get() {
    // A new GetBadgeNotify is built on every call. Reuse of the repository or executors depends
    // only on the providers' own scoping.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetBadgeNotify_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Each argument is wrapped before storage, because the fields are typed as
    // dagger.internal.Provider.
    return new GetBadgeNotify_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetBadgeNotify_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetBadgeNotify_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /** Proxies {@link GetBadgeNotify#GetBadgeNotify} */
  public static GetBadgeNotify newInstance(
      UserProfileRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // The argument order here must stay in step with the GetBadgeNotify constructor. get() relies
    // on it when it forwards the three resolved values.
    return new GetBadgeNotify(repository, threadExecutor, postExecutionThread);
  }
}

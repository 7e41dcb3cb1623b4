/*
 * Builds GetFirebaseResumeInfoAction objects for dependency injection. It holds one provider each
 * for the repository, the thread executor and the post-execution thread. Each get() resolves all
 * three and passes them through newInstance to the use case constructor. The create overloads let
 * callers supply either javax.inject or dagger.internal providers. The javax.inject kind is
 * wrapped with Providers.asDaggerProvider so that both converge on one constructor. Nothing is
 * cached here, so lifetimes follow whatever scoping the providers themselves apply.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetFirebaseResumeInfoAction_Factory implements Factory<GetFirebaseResumeInfoAction> {
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetFirebaseResumeInfoAction_Factory(Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetFirebaseResumeInfoAction get() {
    // Every call yields a new GetFirebaseResumeInfoAction. Whether its dependencies are shared
    // with earlier results is decided by the providers, not by this factory.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetFirebaseResumeInfoAction_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The fields only hold dagger.internal.Provider, so each javax.inject provider is adapted here
    // before the constructor sees it.
    return new GetFirebaseResumeInfoAction_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetFirebaseResumeInfoAction_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // This overload skips conversion because the arguments already have the stored type.
    return new GetFirebaseResumeInfoAction_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /** Proxies {@link GetFirebaseResumeInfoAction#GetFirebaseResumeInfoAction} */
  public static GetFirebaseResumeInfoAction newInstance(
      UserProfileRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Lets the use case be created directly from resolved dependencies. get() also delegates here,
    // so construction logic lives in one place.
    return new GetFirebaseResumeInfoAction(repository, threadExecutor, postExecutionThread);
  }
}

/*
 * Creates GetFirebaseJobInfoAction use cases when the injection graph asks for one. Three
 * providers are captured in the constructor and never replaced. get() resolves a repository, a
 * ThreadExecutor and a PostExecutionThread from them and hands all three to newInstance, which
 * invokes the use case constructor. The first create overload accepts javax.inject providers and
 * adapts them with Providers.asDaggerProvider. The second accepts dagger.internal providers and
 * stores them directly. The factory keeps no built instance, so repeated get() calls produce
 * distinct objects.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetFirebaseJobInfoAction_Factory
    implements Factory<GetFirebaseJobInfoAction> {
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetFirebaseJobInfoAction_Factory(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetFirebaseJobInfoAction get() {
    // The providers are read in constructor order, repository first. Each call goes back to them
    // rather than using values captured earlier.
    return newInstance(
        repositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static GetFirebaseJobInfoAction_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // This conversion step is the only difference from the other create overload. Both end in the
    // same constructor.
    return new GetFirebaseJobInfoAction_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetFirebaseJobInfoAction_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetFirebaseJobInfoAction_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /** Proxies {@link GetFirebaseJobInfoAction#GetFirebaseJobInfoAction} */
  public static GetFirebaseJobInfoAction newInstance(
      UserProfileRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // This is the single point where the use case constructor is invoked. Keeping the parameter
    // order aligned with it matters, because get() passes values positionally.
    return new GetFirebaseJobInfoAction(repository, threadExecutor, postExecutionThread);
  }
}

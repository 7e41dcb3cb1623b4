/*
 * Supplies TrackBeforeLogInCompanyPost objects to Dagger. The factory keeps providers for a
 * UserProfileRepository, a ThreadExecutor and a PostExecutionThread. Each get() resolves all three
 * and passes them to newInstance, which calls the TrackBeforeLogInCompanyPost constructor in that
 * same argument order. The static create overloads differ only in which Provider type they take;
 * the javax.inject form is converted with Providers.asDaggerProvider before reaching the
 * constructor.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TrackBeforeLogInCompanyPost_Factory implements Factory<TrackBeforeLogInCompanyPost> {
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public TrackBeforeLogInCompanyPost_Factory(Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public TrackBeforeLogInCompanyPost get() {
    // A new object is built on every call, and all three providers are asked again each time.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static TrackBeforeLogInCompanyPost_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The conversion is needed because the fields are typed as dagger.internal.Provider, not
    // javax.inject.Provider.
    return new TrackBeforeLogInCompanyPost_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static TrackBeforeLogInCompanyPost_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new TrackBeforeLogInCompanyPost_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static TrackBeforeLogInCompanyPost newInstance(UserProfileRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // Argument order must match the constructor: repository, then thread executor, then
    // post-execution thread.
    return new TrackBeforeLogInCompanyPost(repository, threadExecutor, postExecutionThread);
  }
}

/*
 * Creates UnFocusCompany objects for dependency injection by drawing a MySavedRepository, a
 * ThreadExecutor and a PostExecutionThread from providers. Each get call reads all three providers
 * afresh and forwards the values through newInstance to the UnFocusCompany constructor. The static
 * create methods build the factory from either javax.inject or Dagger providers, wrapping the
 * former first.
 */
package com.m104.presentation.domain.function.my_saved.interactor;

import com.m104.presentation.domain.function.my_saved.repository.MySavedRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UnFocusCompany_Factory implements Factory<UnFocusCompany> {
  /**
   * The three provider fields are set once in the constructor and never reassigned.
   */
  private final Provider<MySavedRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UnFocusCompany_Factory(
      Provider<MySavedRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UnFocusCompany get() {
    // Each call gives a new UnFocusCompany, because the constructor runs every time and nothing is
    // stored between calls.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * This overload converts each javax.inject provider with Providers.asDaggerProvider before
   * construction.
   */
  public static UnFocusCompany_Factory create(
      javax.inject.Provider<MySavedRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UnFocusCompany_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * This overload accepts Dagger providers as they are.
   */
  public static UnFocusCompany_Factory create(
      Provider<MySavedRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UnFocusCompany_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Arguments must follow the order repository, thread executor, post-execution thread, matching
   * the UnFocusCompany constructor call below.
   */
  public static UnFocusCompany newInstance(
      MySavedRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new UnFocusCompany(repository, threadExecutor, postExecutionThread);
  }
}

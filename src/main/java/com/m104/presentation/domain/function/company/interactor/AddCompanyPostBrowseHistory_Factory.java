/*
 * Builds AddCompanyPostBrowseHistory objects for Dagger from three providers: a
 * BrowseHistoryRepository, a ThreadExecutor and a PostExecutionThread. The providers are stored
 * once at construction. Each get() call asks every provider for a value and passes them to
 * newInstance, which calls the use case constructor, so every get() yields a new object. The two
 * create overloads accept either javax.inject providers or Dagger's own Provider type, wrapping
 * the former. newInstance lets callers build the object directly from dependencies they already
 * hold.
 */
package com.m104.presentation.domain.function.company.interactor;

import com.m104.presentation.domain.function.browse_history.repository.BrowseHistoryRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AddCompanyPostBrowseHistory_Factory implements Factory<AddCompanyPostBrowseHistory> {
  private final Provider<BrowseHistoryRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public AddCompanyPostBrowseHistory_Factory(
      Provider<BrowseHistoryRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Resolves the providers in constructor-argument order, repository first; nothing checks them
   * earlier, so a null provider stored at construction surfaces here as a NullPointerException.
   */
  @Override
  public AddCompanyPostBrowseHistory get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static AddCompanyPostBrowseHistory_Factory create(
      javax.inject.Provider<BrowseHistoryRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new AddCompanyPostBrowseHistory_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * An argument statically typed as Dagger's Provider binds to this overload and is stored without
   * wrapping.
   */
  public static AddCompanyPostBrowseHistory_Factory create(
      Provider<BrowseHistoryRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new AddCompanyPostBrowseHistory_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static AddCompanyPostBrowseHistory newInstance(
      BrowseHistoryRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new AddCompanyPostBrowseHistory(repository, threadExecutor, postExecutionThread);
  }
}

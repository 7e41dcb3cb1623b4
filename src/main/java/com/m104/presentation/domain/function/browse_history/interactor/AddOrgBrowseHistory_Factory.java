/*
 * Creates AddOrgBrowseHistory instances for Dagger from three providers: a
 * BrowseHistoryRepository, a ThreadExecutor and a PostExecutionThread. The constructor only stores
 * the providers. get() asks each provider for a value and passes the three values to newInstance,
 * which calls the AddOrgBrowseHistory constructor. The create overloads differ only in provider
 * type: javax.inject providers are adapted through Providers.asDaggerProvider, and Dagger
 * providers are passed straight through.
 */
package com.m104.presentation.domain.function.browse_history.interactor;

import com.m104.presentation.domain.function.browse_history.repository.BrowseHistoryRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AddOrgBrowseHistory_Factory implements Factory<AddOrgBrowseHistory> {
  private final Provider<BrowseHistoryRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public AddOrgBrowseHistory_Factory(
      Provider<BrowseHistoryRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * A new AddOrgBrowseHistory is built on every call; this class holds no instance between calls.
   */
  @Override
  public AddOrgBrowseHistory get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Adapts each javax.inject provider to a Dagger provider before it is stored.
   */
  public static AddOrgBrowseHistory_Factory create(
      javax.inject.Provider<BrowseHistoryRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new AddOrgBrowseHistory_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static AddOrgBrowseHistory_Factory create(
      Provider<BrowseHistoryRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new AddOrgBrowseHistory_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Direct construction path, shared by get(), with arguments in the same order as the
   * constructor.
   */
  public static AddOrgBrowseHistory newInstance(
      BrowseHistoryRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new AddOrgBrowseHistory(repository, threadExecutor, postExecutionThread);
  }
}

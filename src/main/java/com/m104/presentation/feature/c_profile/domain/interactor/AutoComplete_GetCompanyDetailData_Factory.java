/*
 * Supplies AutoComplete.GetCompanyDetailData objects through Dagger's Factory contract. The three
 * providers are stored untouched at construction. Each get() asks them for the repository and both
 * executors, then passes the values through newInstance to the public GetCompanyDetailData
 * constructor, in the order repository, thread executor, post-execution thread. Of the two create
 * overloads, one adapts javax.inject providers with Providers.asDaggerProvider and the other
 * accepts Dagger providers directly.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AutoComplete_GetCompanyDetailData_Factory implements Factory<AutoComplete.GetCompanyDetailData> {
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public AutoComplete_GetCompanyDetailData_Factory(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public AutoComplete.GetCompanyDetailData get() {
    // Each call yields a new GetCompanyDetailData, and this class keeps no instance between calls.
    // Whether repositories are shared across instances depends entirely on what the providers
    // return.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static AutoComplete_GetCompanyDetailData_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new AutoComplete_GetCompanyDetailData_Factory(Providers.<ResumeRepository>asDaggerProvider(repositoryProvider), Providers.<ThreadExecutor>asDaggerProvider(threadExecutorProvider), Providers.<PostExecutionThread>asDaggerProvider(postExecutionThreadProvider));
  }

  public static AutoComplete_GetCompanyDetailData_Factory create(
      Provider<ResumeRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new AutoComplete_GetCompanyDetailData_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Callers can use this directly when they already hold resolved dependencies, skipping the
   * providers altogether.
   */
  public static AutoComplete.GetCompanyDetailData newInstance(ResumeRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new AutoComplete.GetCompanyDetailData(repository, threadExecutor, postExecutionThread);
  }
}

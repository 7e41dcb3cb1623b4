/*
 * Dagger factory for GetResumeRecommendCategory that combines a ResumeRepository from the domain
 * resume repository package with a ThreadExecutor and a PostExecutionThread. Providers are kept
 * unresolved until get, which asks each one for a value and passes the three to newInstance.
 */
package com.m104.presentation.domain.function.resume.interactor;

import com.m104.presentation.domain.function.resume.repository.ResumeRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetResumeRecommendCategory_Factory implements Factory<GetResumeRecommendCategory> {
  /**
   * Final and assigned only in the constructor, so the factory always hands out interactors backed
   * by the same provider objects.
   */
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetResumeRecommendCategory_Factory(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Resolves the three providers in repository, executor, post-execution order on every call, so
   * each call returns a new GetResumeRecommendCategory.
   */
  @Override
  public GetResumeRecommendCategory get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Lets javax.inject providers be used by wrapping each in Providers.asDaggerProvider; the other
   * overload takes dagger.internal providers as they are.
   */
  public static GetResumeRecommendCategory_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetResumeRecommendCategory_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetResumeRecommendCategory_Factory create(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetResumeRecommendCategory_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Plain constructor call with no provider lookup, for code that already has the dependencies.
   */
  public static GetResumeRecommendCategory newInstance(
      ResumeRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetResumeRecommendCategory(repository, threadExecutor, postExecutionThread);
  }
}

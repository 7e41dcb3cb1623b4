/*
 * Creates LayoutConfig.UpdateAchievement use cases for the injection graph. It stores three
 * providers: the resume repository, the executor that runs the repository call, and the thread
 * that receives the result. On each get() it resolves all three and passes them to newInstance,
 * which returns a new UpdateAchievement. Either provider type can be supplied through the matching
 * create overload.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LayoutConfig_UpdateAchievement_Factory implements Factory<LayoutConfig.UpdateAchievement> {
  /**
   * Fields are final, so the providers chosen at construction serve every later get().
   */
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public LayoutConfig_UpdateAchievement_Factory(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public LayoutConfig.UpdateAchievement get() {
    // Order matters only in that it must match the constructor: repository, thread executor,
    // post-execution thread.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static LayoutConfig_UpdateAchievement_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Wraps the javax.inject providers with Providers.asDaggerProvider, then builds the factory.
    return new LayoutConfig_UpdateAchievement_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static LayoutConfig_UpdateAchievement_Factory create(
      Provider<ResumeRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Used when Dagger providers are already available; they are passed through untouched.
    return new LayoutConfig_UpdateAchievement_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LayoutConfig.UpdateAchievement newInstance(ResumeRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // Direct constructor call, shared by get() and by callers holding concrete dependencies.
    return new LayoutConfig.UpdateAchievement(repository, threadExecutor, postExecutionThread);
  }
}

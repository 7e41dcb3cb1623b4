/*
 * Builds UploadUserDeviceInfo objects through Dagger's Factory interface. The three providers
 * stored here are asked for a repository, a thread executor and a post-execution thread on every
 * get() call, and those values go through newInstance into the constructor. Either create overload
 * builds the factory; the javax.inject one first adapts its providers to Dagger's own Provider
 * type.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UploadUserDeviceInfo_Factory implements Factory<UploadUserDeviceInfo> {
  /**
   * Providers are kept instead of resolved values, so the dependencies are looked up at each get()
   * and not when the factory is built.
   */
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UploadUserDeviceInfo_Factory(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UploadUserDeviceInfo get() {
    // Each call yields a new UploadUserDeviceInfo, because newInstance always uses new; whether
    // the three dependencies are shared between those instances depends on the providers.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static UploadUserDeviceInfo_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Each javax.inject.Provider is wrapped with Providers.asDaggerProvider, because the
    // constructor only accepts the dagger.internal.Provider type.
    return new UploadUserDeviceInfo_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static UploadUserDeviceInfo_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UploadUserDeviceInfo_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Skips providers entirely for callers that already hold the dependencies; the argument order
   * matches the UploadUserDeviceInfo constructor.
   */
  public static UploadUserDeviceInfo newInstance(
      UserProfileRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new UploadUserDeviceInfo(repository, threadExecutor, postExecutionThread);
  }
}

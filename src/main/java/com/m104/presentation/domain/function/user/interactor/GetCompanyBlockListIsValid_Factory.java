/*
 * Constructs GetCompanyBlockListIsValid use cases for the dependency graph. It holds providers for
 * the user profile repository, the background thread executor and the post-execution thread, all
 * fixed at construction. Each get() resolves all three and forwards them through newInstance to
 * the use case constructor, so every call yields a separate object. Two create overloads exist:
 * one accepts javax.inject providers and adapts them with Providers.asDaggerProvider, and the
 * other takes dagger.internal providers and stores them as given.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetCompanyBlockListIsValid_Factory implements Factory<GetCompanyBlockListIsValid> {
  /**
   * Named userProfileRepositoryProvider, unlike the repositoryProvider field in the sibling
   * factories. It is read only in get().
   */
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetCompanyBlockListIsValid_Factory(Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetCompanyBlockListIsValid get() {
    // Dependencies are resolved at the moment of the call, not at construction, so a provider is
    // not consulted until a use case is actually requested.
    return newInstance(
        userProfileRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetCompanyBlockListIsValid_Factory create(
      javax.inject.Provider<UserProfileRepository> userProfileRepositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Wrapping lets callers holding plain javax.inject providers reach the single constructor,
    // which only takes dagger.internal.Provider.
    return new GetCompanyBlockListIsValid_Factory(
        Providers.asDaggerProvider(userProfileRepositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetCompanyBlockListIsValid_Factory create(
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetCompanyBlockListIsValid_Factory(
        userProfileRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /** Proxies {@link GetCompanyBlockListIsValid#GetCompanyBlockListIsValid} */
  public static GetCompanyBlockListIsValid newInstance(
      UserProfileRepository userProfileRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Exposed statically so code can create the use case from concrete dependencies, bypassing the
    // providers entirely.
    return new GetCompanyBlockListIsValid(userProfileRepository, threadExecutor, postExecutionThread);
  }
}

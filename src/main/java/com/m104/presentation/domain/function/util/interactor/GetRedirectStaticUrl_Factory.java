/*
 * Supplies GetRedirectStaticUrl interactors for Dagger. Providers for a UtilRepository, a
 * ThreadExecutor and a PostExecutionThread are kept in final fields. Each get() resolves the three
 * and hands them to newInstance, which constructs GetRedirectStaticUrl in that order. The two
 * create methods build the factory from javax.inject providers, adapted on the way in, or from
 * dagger.internal providers taken as they are.
 */
package com.m104.presentation.domain.function.util.interactor;

import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetRedirectStaticUrl_Factory implements Factory<GetRedirectStaticUrl> {
    private final Provider<UtilRepository> repositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public GetRedirectStaticUrl_Factory(Provider<UtilRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    // Resolves every provider on each call and returns a new GetRedirectStaticUrl. Whether the
    // dependencies are reused depends on their own bindings.
    @Override
    public GetRedirectStaticUrl get() {
        return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    // Each javax.inject provider is wrapped by Providers.asDaggerProvider to match the
    // dagger.internal field type.
    public static GetRedirectStaticUrl_Factory create(javax.inject.Provider<UtilRepository> repositoryProvider,
            javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
            javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetRedirectStaticUrl_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    public static GetRedirectStaticUrl_Factory create(Provider<UtilRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetRedirectStaticUrl_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    // Builds the interactor straight from resolved dependencies, in constructor order: repository,
    // thread executor, post-execution thread.
    public static GetRedirectStaticUrl newInstance(UtilRepository repository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new GetRedirectStaticUrl(repository, threadExecutor, postExecutionThread);
    }
}

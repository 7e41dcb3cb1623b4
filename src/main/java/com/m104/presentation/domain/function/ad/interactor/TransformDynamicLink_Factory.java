/*
 * Supplies TransformDynamicLink instances for Dagger. The three providers are kept and read again
 * on every get(), so each call builds a fresh use case from whatever the providers return at that
 * moment. The create overloads accept either javax.inject or Dagger providers. newInstance is the
 * one place the constructor is called.
 */
package com.m104.presentation.domain.function.ad.interactor;

import com.m104.presentation.domain.function.ad.repository.AdRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TransformDynamicLink_Factory implements Factory<TransformDynamicLink> {

    /**
     * Read on every get(), never cached here.
     */
    private final Provider<AdRepository> repositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public TransformDynamicLink_Factory(Provider<AdRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public TransformDynamicLink get() {
        // No caching happens here: two get() calls yield two separate TransformDynamicLink
        // objects.
        return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    /**
     * javax.inject providers are wrapped with Providers.asDaggerProvider, so the fields always
     * hold a single provider type.
     */
    public static TransformDynamicLink_Factory create(javax.inject.Provider<AdRepository> repositoryProvider,
            javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
            javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new TransformDynamicLink_Factory(Providers.asDaggerProvider(repositoryProvider),
                Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    /**
     * Dagger providers need no wrapping and are stored as given.
     */
    public static TransformDynamicLink_Factory create(Provider<AdRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new TransformDynamicLink_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Passes the arguments straight to the constructor in the same order, for callers that already
     * hold the dependencies.
     */
    public static TransformDynamicLink newInstance(AdRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new TransformDynamicLink(repository, threadExecutor, postExecutionThread);
    }
}

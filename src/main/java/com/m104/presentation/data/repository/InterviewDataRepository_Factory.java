/*
 * Supplies InterviewDataRepository instances to the Dagger graph from five providers: context,
 * environment data-store factory, InterviewDataMapper, a CoroutineDispatcher and a DelayProvider.
 * Each get() resolves all five and constructs a new repository through newInstance, so the
 * dispatcher and DelayProvider actually used depend on what the component binds for them. The
 * javax.inject create overload wraps each provider before delegating to the same constructor as
 * the Dagger overload.
 */
package com.m104.presentation.data.repository;

import android.content.Context;

import com.m104.presentation.data.mapper.InterviewDataMapper;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class InterviewDataRepository_Factory implements Factory<InterviewDataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<EnvDataStoreFactory> envDataStoreFactoryProvider;

  private final Provider<InterviewDataMapper> interviewDataMapperProvider;

  /**
   * The dispatcher is supplied from outside rather than chosen by the repository, so a component
   * can bind a different one.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * DelayProvider is taken from this package and passed through unchanged as the last constructor
   * argument.
   */
  private final Provider<DelayProvider> delayProvider;

  public InterviewDataRepository_Factory(
      Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<InterviewDataMapper> interviewDataMapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<DelayProvider> delayProvider) {
    this.contextProvider = contextProvider;
    this.envDataStoreFactoryProvider = envDataStoreFactoryProvider;
    this.interviewDataMapperProvider = interviewDataMapperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.delayProvider = delayProvider;
  }

  @Override
  public InterviewDataRepository get() {
    // The five providers are resolved in the exact parameter order of the repository constructor.
    // Moving the dispatcher and DelayProvider arguments would only compile if their types matched
    // the new positions.
    return newInstance(
        contextProvider.get(),
        envDataStoreFactoryProvider.get(),
        interviewDataMapperProvider.get(),
        ioDispatcherProvider.get(),
        delayProvider.get());
  }

  public static InterviewDataRepository_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      javax.inject.Provider<InterviewDataMapper> interviewDataMapperProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<DelayProvider> delayProvider) {
    // Each javax.inject provider is adapted with asDaggerProvider, keeping the field types uniform
    // for both overloads.
    return new InterviewDataRepository_Factory(
        Providers.asDaggerProvider(contextProvider),
        Providers.asDaggerProvider(envDataStoreFactoryProvider),
        Providers.asDaggerProvider(interviewDataMapperProvider),
        Providers.asDaggerProvider(ioDispatcherProvider),
        Providers.asDaggerProvider(delayProvider));
  }

  public static InterviewDataRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<InterviewDataMapper> interviewDataMapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<DelayProvider> delayProvider) {
    return new InterviewDataRepository_Factory(contextProvider, envDataStoreFactoryProvider,
        interviewDataMapperProvider, ioDispatcherProvider, delayProvider);
  }

  public static InterviewDataRepository newInstance(
      Context context,
      EnvDataStoreFactory envDataStoreFactory,
      InterviewDataMapper interviewDataMapper,
      CoroutineDispatcher ioDispatcher,
      DelayProvider delayProvider) {
    // Passes the five values through in order with no checks or defaults, so a null from any
    // provider reaches the repository unchanged.
    return new InterviewDataRepository(context, envDataStoreFactory, interviewDataMapper, ioDispatcher, delayProvider);
  }
}

/*
 * Creates OrgBrowseUserDataRepository instances for Dagger from three providers: context,
 * EnvDataStoreFactory and OrgBrowseUserDataMapper. The fields are set once in the constructor and
 * are never reassigned. get() pulls a value from each provider in constructor order and hands them
 * to newInstance. The create overloads exist so that callers holding either Dagger or javax.inject
 * providers can obtain the factory.
 */
package com.m104.presentation.data.repository;

import android.content.Context;

import com.m104.presentation.data.mapper.OrgBrowseUserDataMapper;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OrgBrowseUserDataRepository_Factory implements Factory<OrgBrowseUserDataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<EnvDataStoreFactory> envDataStoreFactoryProvider;

  private final Provider<OrgBrowseUserDataMapper> orgBrowseUserDataMapperProvider;

  public OrgBrowseUserDataRepository_Factory(
      Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<OrgBrowseUserDataMapper> orgBrowseUserDataMapperProvider) {
    this.contextProvider = contextProvider;
    this.envDataStoreFactoryProvider = envDataStoreFactoryProvider;
    this.orgBrowseUserDataMapperProvider = orgBrowseUserDataMapperProvider;
  }

  @Override
  public OrgBrowseUserDataRepository get() {
    // Because newInstance always calls new, two get() calls give two distinct repositories even
    // when the providers return the same dependencies.
    return newInstance(contextProvider.get(), envDataStoreFactoryProvider.get(), orgBrowseUserDataMapperProvider.get());
  }

  public static OrgBrowseUserDataRepository_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      javax.inject.Provider<OrgBrowseUserDataMapper> orgBrowseUserDataMapperProvider) {
    // Adapts each javax.inject.Provider through Providers.asDaggerProvider so that the stored
    // fields keep a single Dagger Provider type.
    return new OrgBrowseUserDataRepository_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(envDataStoreFactoryProvider), Providers.asDaggerProvider(orgBrowseUserDataMapperProvider));
  }

  /**
   * Dagger providers need no adaptation and are stored exactly as given.
   */
  public static OrgBrowseUserDataRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<OrgBrowseUserDataMapper> orgBrowseUserDataMapperProvider) {
    return new OrgBrowseUserDataRepository_Factory(contextProvider, envDataStoreFactoryProvider, orgBrowseUserDataMapperProvider);
  }

  /**
   * Constructs the repository directly from resolved values; it bypasses the providers entirely
   * and does no validation.
   */
  public static OrgBrowseUserDataRepository newInstance(Context context,
      EnvDataStoreFactory envDataStoreFactory, OrgBrowseUserDataMapper orgBrowseUserDataMapper) {
    return new OrgBrowseUserDataRepository(context, envDataStoreFactory, orgBrowseUserDataMapper);
  }
}

/*
 * Supplies MatchDataRepository instances to the Dagger graph from three providers: context,
 * environment data-store factory and MatchedRuleDataMapper. Each get() resolves the three
 * providers and constructs a new repository through newInstance. The create overloads accept
 * either provider type and converge on one constructor. The m-prefixed names follow the parameter
 * names of the repository constructor.
 */
package com.m104.presentation.data.repository;

import android.content.Context;

import com.m104.presentation.data.mapper.MatchedRuleDataMapper;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MatchDataRepository_Factory implements Factory<MatchDataRepository> {
  /**
   * The m prefix mirrors the repository's own constructor parameters rather than marking these as
   * repository fields.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<EnvDataStoreFactory> mEnvDataStoreFactoryProvider;

  private final Provider<MatchedRuleDataMapper> mMatchedRuleDataMapperProvider;

  public MatchDataRepository_Factory(
      Provider<Context> mContextProvider,
      Provider<EnvDataStoreFactory> mEnvDataStoreFactoryProvider,
      Provider<MatchedRuleDataMapper> mMatchedRuleDataMapperProvider) {
    this.mContextProvider = mContextProvider;
    this.mEnvDataStoreFactoryProvider = mEnvDataStoreFactoryProvider;
    this.mMatchedRuleDataMapperProvider = mMatchedRuleDataMapperProvider;
  }

  @Override
  public MatchDataRepository get() {
    // Arguments are resolved in constructor order on every call, so each invocation yields a
    // separate repository built from whatever the providers return at that moment.
    return newInstance(
        mContextProvider.get(),
        mEnvDataStoreFactoryProvider.get(),
        mMatchedRuleDataMapperProvider.get());
  }

  public static MatchDataRepository_Factory create(
      javax.inject.Provider<Context> mContextProvider,
      javax.inject.Provider<EnvDataStoreFactory> mEnvDataStoreFactoryProvider,
      javax.inject.Provider<MatchedRuleDataMapper> mMatchedRuleDataMapperProvider) {
    // Each javax.inject provider is wrapped so this overload can reuse the constructor that takes
    // Dagger providers.
    return new MatchDataRepository_Factory(
        Providers.asDaggerProvider(mContextProvider),
        Providers.asDaggerProvider(mEnvDataStoreFactoryProvider),
        Providers.asDaggerProvider(mMatchedRuleDataMapperProvider));
  }

  public static MatchDataRepository_Factory create(
      Provider<Context> mContextProvider,
      Provider<EnvDataStoreFactory> mEnvDataStoreFactoryProvider,
      Provider<MatchedRuleDataMapper> mMatchedRuleDataMapperProvider) {
    return new MatchDataRepository_Factory(
        mContextProvider, mEnvDataStoreFactoryProvider, mMatchedRuleDataMapperProvider);
  }

  public static MatchDataRepository newInstance(
      Context mContext,
      EnvDataStoreFactory mEnvDataStoreFactory,
      MatchedRuleDataMapper mMatchedRuleDataMapper) {
    // Hands the three values to the constructor unchanged, with no null checks or defaults here.
    return new MatchDataRepository(mContext, mEnvDataStoreFactory, mMatchedRuleDataMapper);
  }
}

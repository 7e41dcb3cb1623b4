/*
 * Assembles ResumeDataRepository for Dagger from five providers: a context, a
 * ResumeV3EntityDataMapper, a FilterEntityDataMapper, an EnvDataStoreFactory and a
 * ForeignerService. The providers are fixed at construction, and get() resolves all five on each
 * call. The values are then forwarded in constructor order through newInstance to the repository.
 * The create overloads accept either Dagger or javax.inject providers, and the latter are wrapped
 * first.
 */
package com.m104.presentation.data.repository;

import android.content.Context;

import com.m104.presentation.data.mapper.FilterEntityDataMapper;
import com.m104.presentation.data.mapper.ResumeV3EntityDataMapper;
import com.m104.presentation.data.net.ForeignerService;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeDataRepository_Factory implements Factory<ResumeDataRepository> {
  private final Provider<Context> mContextProvider;

  /**
   * This provider yields a ResumeV3EntityDataMapper even though the field name omits the V3, and
   * get() passes that value as the second constructor argument.
   */
  private final Provider<ResumeV3EntityDataMapper> mResumeEntityDataMapperProvider;

  private final Provider<FilterEntityDataMapper> filterEntityDataMapperProvider;

  private final Provider<EnvDataStoreFactory> mEnvDataStoreFactoryProvider;

  private final Provider<ForeignerService> foreignerServiceProvider;

  /**
   * The five parameters are stored in the same order that get() later resolves them, and each
   * field is final and assigned only here.
   */
  public ResumeDataRepository_Factory(
      Provider<Context> mContextProvider,
      Provider<ResumeV3EntityDataMapper> mResumeEntityDataMapperProvider,
      Provider<FilterEntityDataMapper> filterEntityDataMapperProvider,
      Provider<EnvDataStoreFactory> mEnvDataStoreFactoryProvider,
      Provider<ForeignerService> foreignerServiceProvider) {
    this.mContextProvider = mContextProvider;
    this.mResumeEntityDataMapperProvider = mResumeEntityDataMapperProvider;
    this.filterEntityDataMapperProvider = filterEntityDataMapperProvider;
    this.mEnvDataStoreFactoryProvider = mEnvDataStoreFactoryProvider;
    this.foreignerServiceProvider = foreignerServiceProvider;
  }

  @Override
  public ResumeDataRepository get() {
    // The five values are resolved one after another in constructor order, and a new repository is
    // made on every call. Each argument has its own distinct type, so any reordering that
    // mismatched them would fail to compile rather than silently swap dependencies.
    return newInstance(mContextProvider.get(), mResumeEntityDataMapperProvider.get(), filterEntityDataMapperProvider.get(), mEnvDataStoreFactoryProvider.get(), foreignerServiceProvider.get());
  }

  public static ResumeDataRepository_Factory create(
      javax.inject.Provider<Context> mContextProvider,
      javax.inject.Provider<ResumeV3EntityDataMapper> mResumeEntityDataMapperProvider,
      javax.inject.Provider<FilterEntityDataMapper> filterEntityDataMapperProvider,
      javax.inject.Provider<EnvDataStoreFactory> mEnvDataStoreFactoryProvider,
      javax.inject.Provider<ForeignerService> foreignerServiceProvider) {
    // Every javax.inject.Provider is wrapped with Providers.asDaggerProvider before construction,
    // so the fields only ever hold Dagger's Provider type.
    return new ResumeDataRepository_Factory(Providers.asDaggerProvider(mContextProvider), Providers.asDaggerProvider(mResumeEntityDataMapperProvider), Providers.asDaggerProvider(filterEntityDataMapperProvider), Providers.asDaggerProvider(mEnvDataStoreFactoryProvider), Providers.asDaggerProvider(foreignerServiceProvider));
  }

  public static ResumeDataRepository_Factory create(
      Provider<Context> mContextProvider,
      Provider<ResumeV3EntityDataMapper> mResumeEntityDataMapperProvider,
      Provider<FilterEntityDataMapper> filterEntityDataMapperProvider,
      Provider<EnvDataStoreFactory> mEnvDataStoreFactoryProvider,
      Provider<ForeignerService> foreignerServiceProvider) {
    // Dagger providers are stored unchanged, with no wrapping or copying.
    return new ResumeDataRepository_Factory(mContextProvider, mResumeEntityDataMapperProvider, filterEntityDataMapperProvider, mEnvDataStoreFactoryProvider, foreignerServiceProvider);
  }

  /**
   * Forwards its arguments to the constructor as they are, with no checks, which lets code that
   * already holds the dependencies build a repository without any providers.
   */
  public static ResumeDataRepository newInstance(Context mContext,
      ResumeV3EntityDataMapper mResumeEntityDataMapper,
      FilterEntityDataMapper filterEntityDataMapper, EnvDataStoreFactory mEnvDataStoreFactory,
      ForeignerService foreignerService) {
    return new ResumeDataRepository(mContext, mResumeEntityDataMapper, filterEntityDataMapper, mEnvDataStoreFactory, foreignerService);
  }
}

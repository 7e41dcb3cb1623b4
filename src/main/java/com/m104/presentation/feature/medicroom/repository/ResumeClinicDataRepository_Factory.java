/*
 * Builds ResumeClinicDataRepository instances for Dagger. It holds one provider per constructor
 * argument and asks each provider for a value when get() is called. The static create overloads
 * build the factory from either provider type. They wrap javax.inject providers so the fields
 * always hold dagger.internal ones. newInstance is the one place where the repository constructor
 * is called.
 */
package com.m104.presentation.feature.medicroom.repository;

import android.content.Context;

import com.m104.presentation.data.mapper.ResumeClinicEntityDataMapper;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeClinicDataRepository_Factory implements Factory<ResumeClinicDataRepository> {
  private final Provider<Context> mContextProvider;

  private final Provider<EnvDataStoreFactory> mEnvDataStoreFactoryProvider;

  private final Provider<ResumeClinicEntityDataMapper> resumeClinicEntityDataMapperProvider;

  public ResumeClinicDataRepository_Factory(Provider<Context> mContextProvider,
      Provider<EnvDataStoreFactory> mEnvDataStoreFactoryProvider,
      Provider<ResumeClinicEntityDataMapper> resumeClinicEntityDataMapperProvider) {
    this.mContextProvider = mContextProvider;
    this.mEnvDataStoreFactoryProvider = mEnvDataStoreFactoryProvider;
    this.resumeClinicEntityDataMapperProvider = resumeClinicEntityDataMapperProvider;
  }

  @Override
  public ResumeClinicDataRepository get() {
    // Each call reads all three providers in constructor order and returns a new repository. This
    // class caches nothing, so any sharing depends on what the providers themselves return.
    return newInstance(mContextProvider.get(), mEnvDataStoreFactoryProvider.get(), resumeClinicEntityDataMapperProvider.get());
  }

  /**
   * Adapts javax.inject providers through Providers.asDaggerProvider, so callers holding that
   * provider type can still build the factory.
   */
  public static ResumeClinicDataRepository_Factory create(javax.inject.Provider<Context> mContextProvider, javax.inject.Provider<EnvDataStoreFactory> mEnvDataStoreFactoryProvider, javax.inject.Provider<ResumeClinicEntityDataMapper> resumeClinicEntityDataMapperProvider) {
    return new ResumeClinicDataRepository_Factory(Providers.asDaggerProvider(mContextProvider), Providers.asDaggerProvider(mEnvDataStoreFactoryProvider), Providers.asDaggerProvider(resumeClinicEntityDataMapperProvider));
  }

  public static ResumeClinicDataRepository_Factory create(Provider<Context> mContextProvider, Provider<EnvDataStoreFactory> mEnvDataStoreFactoryProvider, Provider<ResumeClinicEntityDataMapper> resumeClinicEntityDataMapperProvider) {
    return new ResumeClinicDataRepository_Factory(mContextProvider, mEnvDataStoreFactoryProvider, resumeClinicEntityDataMapperProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the repository directly, without
   * going through any provider.
   */
  public static ResumeClinicDataRepository newInstance(Context mContext, EnvDataStoreFactory mEnvDataStoreFactory, ResumeClinicEntityDataMapper resumeClinicEntityDataMapper) {
    return new ResumeClinicDataRepository(mContext, mEnvDataStoreFactory, resumeClinicEntityDataMapper);
  }
}

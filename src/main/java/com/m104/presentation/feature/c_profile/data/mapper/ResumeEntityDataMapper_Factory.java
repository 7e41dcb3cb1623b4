/*
 * Dagger factory that supplies a ResumeEntityDataMapper built from the Context its provider returns.
 * The create overloads take either a javax.inject provider, wrapped with
 * Providers.asDaggerProvider, or a Dagger provider directly.
 */
package com.m104.presentation.feature.c_profile.data.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeEntityDataMapper_Factory implements Factory<ResumeEntityDataMapper> {
  private final Provider<Context> contextProvider;

  public ResumeEntityDataMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResumeEntityDataMapper get() {
    // Each call builds a new mapper; this factory caches nothing itself, despite the @Singleton
    // annotation on the mapper class.
    return newInstance(contextProvider.get());
  }

  public static ResumeEntityDataMapper_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new ResumeEntityDataMapper_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static ResumeEntityDataMapper_Factory create(Provider<Context> contextProvider) {
    return new ResumeEntityDataMapper_Factory(contextProvider);
  }

  public static ResumeEntityDataMapper newInstance(Context context) {
    return new ResumeEntityDataMapper(context);
  }
}

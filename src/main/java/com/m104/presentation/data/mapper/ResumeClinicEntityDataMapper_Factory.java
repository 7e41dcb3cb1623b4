/*
 * Supplies ResumeClinicEntityDataMapper objects from one Context provider: get() fetches the
 * context on each call and builds a new mapper through newInstance.
 */
package com.m104.presentation.data.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeClinicEntityDataMapper_Factory implements Factory<ResumeClinicEntityDataMapper> {
  private final Provider<Context> contextProvider;

  public ResumeClinicEntityDataMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResumeClinicEntityDataMapper get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider so that both provider types can
   * build this factory.
   */
  public static ResumeClinicEntityDataMapper_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    return new ResumeClinicEntityDataMapper_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static ResumeClinicEntityDataMapper_Factory create(Provider<Context> contextProvider) {
    return new ResumeClinicEntityDataMapper_Factory(contextProvider);
  }

  /**
   * The context goes straight to the public constructor, which passes it on to
   * BaseEntityDataMapper.
   */
  public static ResumeClinicEntityDataMapper newInstance(Context context) {
    return new ResumeClinicEntityDataMapper(context);
  }
}

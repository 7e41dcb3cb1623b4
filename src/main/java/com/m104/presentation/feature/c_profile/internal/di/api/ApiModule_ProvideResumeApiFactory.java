/*
 * Provides the ResumeV3Api binding through ApiModule's provideResumeApi. The method name and the
 * bound type differ, so the binding is looked up by ResumeV3Api. Each get() calls the module
 * again.
 */
package com.m104.presentation.feature.c_profile.internal.di.api;

import com.m104.cac.m104v2api.api.resumev3.datastore.ResumeV3Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideResumeApiFactory implements Factory<ResumeV3Api> {
  private final ApiModule module;

  public ApiModule_ProvideResumeApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public ResumeV3Api get() {
    return provideResumeApi(module);
  }

  public static ApiModule_ProvideResumeApiFactory create(ApiModule module) {
    return new ApiModule_ProvideResumeApiFactory(module);
  }

  public static ResumeV3Api provideResumeApi(ApiModule instance) {
    // A null from provideResumeApi ends in NullPointerException rather than an empty ResumeV3Api
    // injection.
    return Preconditions.checkNotNullFromProvides(instance.provideResumeApi());
  }
}

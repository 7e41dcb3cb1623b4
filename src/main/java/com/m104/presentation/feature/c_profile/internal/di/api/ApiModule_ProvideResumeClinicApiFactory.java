/*
 * Supplies ResumeClinicApi from ApiModule's provideResumeClinicApi to Dagger. The instance form
 * keeps only the module reference and defers to the static form, which queries the module anew on
 * every get() and keeps nothing between calls.
 */
package com.m104.presentation.feature.c_profile.internal.di.api;

import com.m104.cac.m104v2api.api.resumeclinic.datastore.ResumeClinicApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideResumeClinicApiFactory implements Factory<ResumeClinicApi> {
  private final ApiModule module;

  public ApiModule_ProvideResumeClinicApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public ResumeClinicApi get() {
    return provideResumeClinicApi(module);
  }

  public static ApiModule_ProvideResumeClinicApiFactory create(ApiModule module) {
    return new ApiModule_ProvideResumeClinicApiFactory(module);
  }

  public static ResumeClinicApi provideResumeClinicApi(ApiModule instance) {
    // A null ResumeClinicApi from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideResumeClinicApi());
  }
}

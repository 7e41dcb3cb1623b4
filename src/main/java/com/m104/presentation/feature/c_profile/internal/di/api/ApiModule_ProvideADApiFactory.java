/*
 * Supplies ADApi from ApiModule to Dagger: get() and the static provideADApi both call the
 * module's provideADApi on every request, and this class keeps no ADApi of its own.
 */
package com.m104.presentation.feature.c_profile.internal.di.api;

import com.m104.cac.m104v2api.api.ad.datastore.ADApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideADApiFactory implements Factory<ADApi> {
  private final ApiModule module;

  public ApiModule_ProvideADApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public ADApi get() {
    return provideADApi(module);
  }

  public static ApiModule_ProvideADApiFactory create(ApiModule module) {
    return new ApiModule_ProvideADApiFactory(module);
  }

  public static ADApi provideADApi(ApiModule instance) {
    // A null from the module throws NullPointerException here, so a null ADApi never reaches
    // injection.
    return Preconditions.checkNotNullFromProvides(instance.provideADApi());
  }
}

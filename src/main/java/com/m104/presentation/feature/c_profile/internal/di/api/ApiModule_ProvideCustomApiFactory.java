/*
 * Bridges ApiModule's provideCustomApi to Dagger's Factory. The instance holds the module and
 * sends get() to the static form, which calls the module afresh each time.
 */
package com.m104.presentation.feature.c_profile.internal.di.api;

import com.m104.cac.m104v2api.api.custom.datastore.CustomApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideCustomApiFactory implements Factory<CustomApi> {
  private final ApiModule module;

  public ApiModule_ProvideCustomApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public CustomApi get() {
    return provideCustomApi(module);
  }

  public static ApiModule_ProvideCustomApiFactory create(ApiModule module) {
    return new ApiModule_ProvideCustomApiFactory(module);
  }

  public static CustomApi provideCustomApi(ApiModule instance) {
    // A null result is rejected with NullPointerException, so a CustomApi obtained through this
    // path is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomApi());
  }
}

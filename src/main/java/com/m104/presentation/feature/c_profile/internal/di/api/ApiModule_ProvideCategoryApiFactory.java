/*
 * Adapts ApiModule's provideCategoryApi to Dagger's Factory. create wraps one module, get()
 * forwards to the static method, and that method asks the module again on every call.
 */
package com.m104.presentation.feature.c_profile.internal.di.api;

import com.m104.cac.m104v2api.api.category.datastore.CategoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideCategoryApiFactory implements Factory<CategoryApi> {
  private final ApiModule module;

  public ApiModule_ProvideCategoryApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public CategoryApi get() {
    return provideCategoryApi(module);
  }

  public static ApiModule_ProvideCategoryApiFactory create(ApiModule module) {
    return new ApiModule_ProvideCategoryApiFactory(module);
  }

  public static CategoryApi provideCategoryApi(ApiModule instance) {
    // A null result fails fast with NullPointerException instead of being injected into a
    // CategoryApi consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryApi());
  }
}

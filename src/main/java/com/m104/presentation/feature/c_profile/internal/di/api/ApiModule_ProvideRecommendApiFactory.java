/*
 * Connects ApiModule's provideRecommendApi to Dagger. create builds the factory around one module,
 * get() delegates to the static method, and each call runs the module method again with no cached
 * value.
 */
package com.m104.presentation.feature.c_profile.internal.di.api;

import com.m104.cac.m104v2api.api.recommend.datastore.RecommendApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideRecommendApiFactory implements Factory<RecommendApi> {
  private final ApiModule module;

  public ApiModule_ProvideRecommendApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public RecommendApi get() {
    return provideRecommendApi(module);
  }

  public static ApiModule_ProvideRecommendApiFactory create(ApiModule module) {
    return new ApiModule_ProvideRecommendApiFactory(module);
  }

  public static RecommendApi provideRecommendApi(ApiModule instance) {
    // If the module returns null, NullPointerException is thrown here instead of a null
    // RecommendApi being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRecommendApi());
  }
}

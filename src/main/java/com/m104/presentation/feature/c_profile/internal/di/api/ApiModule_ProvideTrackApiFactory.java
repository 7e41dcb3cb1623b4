/*
 * Adapts ApiModule's provideTrackApi to Dagger's Factory. create wraps a module, and get() routes
 * through the static method so that each request calls the module afresh.
 */
package com.m104.presentation.feature.c_profile.internal.di.api;

import com.m104.cac.m104v2api.api.track.datastore.TrackApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideTrackApiFactory implements Factory<TrackApi> {
  private final ApiModule module;

  public ApiModule_ProvideTrackApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public TrackApi get() {
    return provideTrackApi(module);
  }

  public static ApiModule_ProvideTrackApiFactory create(ApiModule module) {
    return new ApiModule_ProvideTrackApiFactory(module);
  }

  public static TrackApi provideTrackApi(ApiModule instance) {
    // Null is refused with NullPointerException, so consumers never receive a null TrackApi this
    // way.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackApi());
  }
}

/*
 * Hands ApiModule's HtmlApi to Dagger. get() and the static provideHtmlApi share one path, so both
 * apply the same null check. Each request goes back to the module.
 */
package com.m104.presentation.feature.c_profile.internal.di.api;

import com.m104.cac.m104v2api.api.html.datastore.HtmlApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideHtmlApiFactory implements Factory<HtmlApi> {
  private final ApiModule module;

  public ApiModule_ProvideHtmlApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public HtmlApi get() {
    return provideHtmlApi(module);
  }

  public static ApiModule_ProvideHtmlApiFactory create(ApiModule module) {
    return new ApiModule_ProvideHtmlApiFactory(module);
  }

  public static HtmlApi provideHtmlApi(ApiModule instance) {
    // A null HtmlApi from the module raises NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideHtmlApi());
  }
}

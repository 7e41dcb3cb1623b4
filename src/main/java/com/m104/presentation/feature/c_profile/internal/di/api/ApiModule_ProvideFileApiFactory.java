/*
 * Wraps ApiModule's provideFileApi, a client from the document API package, as a Dagger Factory.
 * Each get() repeats the module call, and this class holds no FileApi of its own.
 */
package com.m104.presentation.feature.c_profile.internal.di.api;

import com.m104.cac.documentApi.api.file.datasource.FileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideFileApiFactory implements Factory<FileApi> {
  private final ApiModule module;

  public ApiModule_ProvideFileApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public FileApi get() {
    return provideFileApi(module);
  }

  public static ApiModule_ProvideFileApiFactory create(ApiModule module) {
    return new ApiModule_ProvideFileApiFactory(module);
  }

  public static FileApi provideFileApi(ApiModule instance) {
    // A null from the module stops here with NullPointerException before any consumer sees it.
    return Preconditions.checkNotNullFromProvides(instance.provideFileApi());
  }
}

/*
 * Exposes ApiModule's provideNotifyApi as a Dagger Factory. The factory stores only the module,
 * and every get() call reaches the module again, so any reuse of a NotifyApi depends on the
 * module.
 */
package com.m104.presentation.feature.c_profile.internal.di.api;

import com.m104.cac.m104v2api.api.notify.datastore.NotifyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideNotifyApiFactory implements Factory<NotifyApi> {
  private final ApiModule module;

  public ApiModule_ProvideNotifyApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public NotifyApi get() {
    return provideNotifyApi(module);
  }

  public static ApiModule_ProvideNotifyApiFactory create(ApiModule module) {
    return new ApiModule_ProvideNotifyApiFactory(module);
  }

  public static NotifyApi provideNotifyApi(ApiModule instance) {
    // A null result is turned into a NullPointerException, so NotifyApi is never handed out as
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotifyApi());
  }
}

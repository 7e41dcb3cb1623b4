package com.m104.presentation.data.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MapDataMapper_Factory implements Factory<MapDataMapper> {
  private final Provider<Context> contextProvider;

  public MapDataMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MapDataMapper get() {
    return newInstance(contextProvider.get());
  }

  public static MapDataMapper_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new MapDataMapper_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static MapDataMapper_Factory create(Provider<Context> contextProvider) {
    return new MapDataMapper_Factory(contextProvider);
  }

  public static MapDataMapper newInstance(Context context) {
    return new MapDataMapper(context);
  }
}

/*
 * Supplies OrgBrowseUserDataMapper objects from one Context provider; each get() fetches the
 * context and passes it to newInstance, which calls the constructor, so no mapper is shared
 * between calls.
 */
package com.m104.presentation.data.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OrgBrowseUserDataMapper_Factory implements Factory<OrgBrowseUserDataMapper> {
  private final Provider<Context> contextProvider;

  public OrgBrowseUserDataMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OrgBrowseUserDataMapper get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Adapts a javax.inject provider through Providers.asDaggerProvider; otherwise it is the same as
   * the dagger-typed overload.
   */
  public static OrgBrowseUserDataMapper_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    return new OrgBrowseUserDataMapper_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static OrgBrowseUserDataMapper_Factory create(Provider<Context> contextProvider) {
    return new OrgBrowseUserDataMapper_Factory(contextProvider);
  }

  public static OrgBrowseUserDataMapper newInstance(Context context) {
    return new OrgBrowseUserDataMapper(context);
  }
}

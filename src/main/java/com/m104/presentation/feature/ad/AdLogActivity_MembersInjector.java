/*
 * Dagger members injector for AdLogActivity: sets its injected field (presenter) from the stored providers.
 */
package com.m104.presentation.feature.ad;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Each call to injectMembers costs one presenterProvider.get(); building the injector itself
 * requests nothing.
 */
public final class AdLogActivity_MembersInjector implements MembersInjector<AdLogActivity> {
  private final Provider<AdLogPresenter> presenterProvider;

  public AdLogActivity_MembersInjector(Provider<AdLogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdLogActivity> create(Provider<AdLogPresenter> presenterProvider) {
    return new AdLogActivity_MembersInjector(presenterProvider);
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider so both create overloads end in
   * the same constructor.
   */
  public static MembersInjector<AdLogActivity> create(javax.inject.Provider<AdLogPresenter> presenterProvider) {
    return new AdLogActivity_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(AdLogActivity instance) {
    // Routes through the static injectPresenter, so setting the field by hand and injecting
    // through this object use the same assignment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AdLogActivity instance, AdLogPresenter presenter) {
    // The field is written directly from this package, so it has to remain non-private.
    instance.presenter = presenter;
  }
}

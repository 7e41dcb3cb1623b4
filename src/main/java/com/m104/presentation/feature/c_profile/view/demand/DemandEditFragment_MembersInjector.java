/*
 * Injects a DemandEditPresenter into a DemandEditFragment's presenter field. injectMembers asks
 * the provider for a value on each call, while the static injectPresenter lets a caller assign an
 * instance directly. The two create overloads accept either a Dagger or a javax.inject provider
 * and wrap the latter with Providers.asDaggerProvider.
 */
package com.m104.presentation.feature.c_profile.view.demand;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DemandEditFragment_MembersInjector implements MembersInjector<DemandEditFragment> {
  private final Provider<DemandEditPresenter> presenterProvider;

  public DemandEditFragment_MembersInjector(Provider<DemandEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DemandEditFragment> create(
      Provider<DemandEditPresenter> presenterProvider) {
    return new DemandEditFragment_MembersInjector(presenterProvider);
  }

  public static MembersInjector<DemandEditFragment> create(
      javax.inject.Provider<DemandEditPresenter> presenterProvider) {
    return new DemandEditFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(DemandEditFragment instance) {
    // Whether each call gets a new presenter depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DemandEditFragment instance,
      DemandEditPresenter presenter) {
    instance.presenter = presenter;
  }
}

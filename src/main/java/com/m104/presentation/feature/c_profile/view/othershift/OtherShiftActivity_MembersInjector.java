/*
 * Dagger members injector that fills the presenter field of an existing OtherShiftActivity with a
 * fresh value from the stored OtherShiftPresenter provider.
 */
package com.m104.presentation.feature.c_profile.view.othershift;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OtherShiftActivity_MembersInjector implements MembersInjector<OtherShiftActivity> {
  private final Provider<OtherShiftPresenter> presenterProvider;

  public OtherShiftActivity_MembersInjector(Provider<OtherShiftPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OtherShiftActivity> create(
      Provider<OtherShiftPresenter> presenterProvider) {
    return new OtherShiftActivity_MembersInjector(presenterProvider);
  }

  public static MembersInjector<OtherShiftActivity> create(
      javax.inject.Provider<OtherShiftPresenter> presenterProvider) {
    // The javax.inject provider is wrapped so both create() overloads share one constructor and
    // field type.
    return new OtherShiftActivity_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(OtherShiftActivity instance) {
    // Each call asks the provider again; repeated injection may replace the presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OtherShiftActivity instance, OtherShiftPresenter presenter) {
    // A direct field write, so the field cannot be private.
    instance.presenter = presenter;
  }
}

/*
 * Dagger members injector for CertEditFragment. injectMembers takes a fresh value from the stored
 * provider on each call and passes it to the static injectPresenter, which writes the fragment's
 * presenter field directly.
 */
package com.m104.presentation.feature.c_profile.view.cert;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CertEditFragment_MembersInjector implements MembersInjector<CertEditFragment> {
  private final Provider<CertEditPresenter> presenterProvider;

  public CertEditFragment_MembersInjector(Provider<CertEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CertEditFragment> create(
      Provider<CertEditPresenter> presenterProvider) {
    return new CertEditFragment_MembersInjector(presenterProvider);
  }

  /**
   * A javax.inject provider is first wrapped into Dagger's provider type, so both overloads build
   * the same injector.
   */
  public static MembersInjector<CertEditFragment> create(
      javax.inject.Provider<CertEditPresenter> presenterProvider) {
    return new CertEditFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(CertEditFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CertEditFragment instance, CertEditPresenter presenter) {
    instance.presenter = presenter;
  }
}

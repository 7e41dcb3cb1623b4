/*
 * Supplies DialectEditFragment with its presenter. The Provider is stored at construction, and
 * injectMembers takes one instance from it and assigns it directly to the fragment's
 * package-visible mPresenter field.
 */
package com.m104.presentation.feature.c_profile.view.language;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DialectEditFragment_MembersInjector implements MembersInjector<DialectEditFragment> {
  private final Provider<DialectEditPresenter> mPresenterProvider;

  public DialectEditFragment_MembersInjector(Provider<DialectEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DialectEditFragment> create(
      Provider<DialectEditPresenter> mPresenterProvider) {
    return new DialectEditFragment_MembersInjector(mPresenterProvider);
  }

  // Wraps a javax.inject Provider as a Dagger Provider, so both provider types build the same
  // injector.
  public static MembersInjector<DialectEditFragment> create(
      javax.inject.Provider<DialectEditPresenter> mPresenterProvider) {
    return new DialectEditFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));}

  @Override
  public void injectMembers(DialectEditFragment instance) {
    // The fragment receives whatever instance the provider returns at the moment of injection.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DialectEditFragment instance,
      DialectEditPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

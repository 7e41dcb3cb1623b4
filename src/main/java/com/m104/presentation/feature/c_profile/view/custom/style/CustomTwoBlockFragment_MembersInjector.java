/*
 * Supplies CustomTwoBlockFragment with its presenter: injectMembers takes one
 * CustomTwoBlockPresenter from the provider held since construction and passes it to
 * injectMPresenter, which writes the fragment's mPresenter field directly.
 */
package com.m104.presentation.feature.c_profile.view.custom.style;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomTwoBlockFragment_MembersInjector
    implements MembersInjector<CustomTwoBlockFragment> {
  private final Provider<CustomTwoBlockPresenter> mPresenterProvider;

  public CustomTwoBlockFragment_MembersInjector(
      Provider<CustomTwoBlockPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomTwoBlockFragment> create(
      Provider<CustomTwoBlockPresenter> mPresenterProvider) {
    return new CustomTwoBlockFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<CustomTwoBlockFragment> create(
      javax.inject.Provider<CustomTwoBlockPresenter> mPresenterProvider) {
    // Converting a javax.inject provider with Providers.asDaggerProvider keeps the stored field
    // one Dagger Provider type, whichever overload is used.
    return new CustomTwoBlockFragment_MembersInjector(
        Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(CustomTwoBlockFragment instance) {
    // The provider is consulted on every injection, so repeated calls may assign different
    // presenters.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      CustomTwoBlockFragment instance, CustomTwoBlockPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

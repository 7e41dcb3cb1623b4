/*
 * Fills the mPresenter field of a CustomBlockFragment: injectMembers gets one CustomBlockPresenter
 * from the stored provider and passes it to injectMPresenter, which assigns the field directly, so
 * that field must not be private.
 */
package com.m104.presentation.feature.c_profile.view.custom.block;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomBlockFragment_MembersInjector
    implements MembersInjector<CustomBlockFragment> {
  private final Provider<CustomBlockPresenter> mPresenterProvider;

  public CustomBlockFragment_MembersInjector(
      Provider<CustomBlockPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomBlockFragment> create(
      Provider<CustomBlockPresenter> mPresenterProvider) {
    return new CustomBlockFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<CustomBlockFragment> create(
      javax.inject.Provider<CustomBlockPresenter> mPresenterProvider) {
    // The javax.inject overload converts its argument with Providers.asDaggerProvider, so the
    // stored field is always a Dagger Provider.
    return new CustomBlockFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(CustomBlockFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      CustomBlockFragment instance, CustomBlockPresenter mPresenter) {
    // Overwrites any presenter already set.
    instance.mPresenter = mPresenter;
  }
}

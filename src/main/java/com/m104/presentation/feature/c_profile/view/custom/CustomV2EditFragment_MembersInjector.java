/*
 * Sets the presenter field on a CustomV2EditFragment: injectMembers takes one presenter from the
 * stored provider and hands it to injectMPresenter, which writes instance.mPresenter directly.
 */
package com.m104.presentation.feature.c_profile.view.custom;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomV2EditFragment_MembersInjector implements MembersInjector<CustomV2EditFragment> {
  private final Provider<CustomV2EditPresenter> mPresenterProvider;

  public CustomV2EditFragment_MembersInjector(Provider<CustomV2EditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomV2EditFragment> create(
      Provider<CustomV2EditPresenter> mPresenterProvider) {
    return new CustomV2EditFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<CustomV2EditFragment> create(
      javax.inject.Provider<CustomV2EditPresenter> mPresenterProvider) {
    // A javax.inject provider is wrapped by Providers.asDaggerProvider so both create overloads
    // end up storing the same Provider type.
    return new CustomV2EditFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(CustomV2EditFragment instance) {
    // The provider is asked again on every injection, so whether fragments share a presenter
    // depends on how it is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      CustomV2EditFragment instance, CustomV2EditPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

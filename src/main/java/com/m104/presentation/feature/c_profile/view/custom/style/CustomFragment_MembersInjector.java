/*
 * Injects a CustomPresenter into CustomFragment.mPresenter: injectMembers resolves the stored
 * provider once per call and leaves the assignment to injectMPresenter, which other code may also
 * call with a presenter it already has.
 */
package com.m104.presentation.feature.c_profile.view.custom.style;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomFragment_MembersInjector implements MembersInjector<CustomFragment> {
  private final Provider<CustomPresenter> mPresenterProvider;

  public CustomFragment_MembersInjector(Provider<CustomPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomFragment> create(
      Provider<CustomPresenter> mPresenterProvider) {
    return new CustomFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<CustomFragment> create(
      javax.inject.Provider<CustomPresenter> mPresenterProvider) {
    // Wrapping through Providers.asDaggerProvider lets both create overloads store the same
    // provider type.
    return new CustomFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(CustomFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * A plain field write with no null check.
   */
  public static void injectMPresenter(CustomFragment instance, CustomPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Supplies a RefereeOverviewFragment with its presenter by assigning the mPresenter field from a
 * provider. Each injectMembers call takes the instance that get() returns at that moment. The
 * second create overload adapts a javax.inject provider to the dagger.internal type first.
 */
package com.m104.presentation.feature.c_profile.view.referee;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RefereeOverviewFragment_MembersInjector
    implements MembersInjector<RefereeOverviewFragment> {
  private final Provider<RefereeOverviewPresenter> mPresenterProvider;

  public RefereeOverviewFragment_MembersInjector(
      Provider<RefereeOverviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RefereeOverviewFragment> create(
      Provider<RefereeOverviewPresenter> mPresenterProvider) {
    return new RefereeOverviewFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<RefereeOverviewFragment> create(
      javax.inject.Provider<RefereeOverviewPresenter> mPresenterProvider) {
    return new RefereeOverviewFragment_MembersInjector(
        Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(RefereeOverviewFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      RefereeOverviewFragment instance, RefereeOverviewPresenter mPresenter) {
    // Direct assignment works because mPresenter is package-private and this class shares its
    // package.
    instance.mPresenter = mPresenter;
  }
}

/*
 * Puts an AchievementOverviewPresenter into an AchievementOverviewFragment's mPresenter field.
 * injectMembers asks the stored provider for a presenter on every call and hands it to the static
 * injectMPresenter, which writes the field directly, so the field has to stay visible from this
 * package. The javax.inject overload of create wraps its provider so both entry points build the
 * same injector.
 */
package com.m104.presentation.feature.c_profile.view.achievement;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AchievementOverviewFragment_MembersInjector implements MembersInjector<AchievementOverviewFragment> {
  private final Provider<AchievementOverviewPresenter> mPresenterProvider;

  public AchievementOverviewFragment_MembersInjector(
      Provider<AchievementOverviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AchievementOverviewFragment> create(
      Provider<AchievementOverviewPresenter> mPresenterProvider) {
    return new AchievementOverviewFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<AchievementOverviewFragment> create(
      javax.inject.Provider<AchievementOverviewPresenter> mPresenterProvider) {
    return new AchievementOverviewFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(AchievementOverviewFragment instance) {
    // The provider is queried on each injection; whether repeated calls return the same presenter
    // depends on the provider's scope, not on this method.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AchievementOverviewFragment instance,
      AchievementOverviewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Dagger members injector for AchievementEditFragment. It holds a provider of
 * AchievementEditPresenter and, in injectMembers, writes the provider's instance into the
 * fragment's package-visible mPresenter field.
 */
package com.m104.presentation.feature.c_profile.view.achievement;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AchievementEditFragment_MembersInjector implements MembersInjector<AchievementEditFragment> {
  private final Provider<AchievementEditPresenter> mPresenterProvider;

  public AchievementEditFragment_MembersInjector(
      Provider<AchievementEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AchievementEditFragment> create(
      Provider<AchievementEditPresenter> mPresenterProvider) {
    return new AchievementEditFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Accepts a javax.inject Provider and wraps it with Providers.asDaggerProvider, so both provider
   * types share one constructor.
   */
  public static MembersInjector<AchievementEditFragment> create(
      javax.inject.Provider<AchievementEditPresenter> mPresenterProvider) {
    return new AchievementEditFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(AchievementEditFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AchievementEditFragment instance,
      AchievementEditPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

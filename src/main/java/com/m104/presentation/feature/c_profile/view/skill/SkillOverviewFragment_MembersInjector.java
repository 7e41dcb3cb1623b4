/*
 * Injects the presenter into a SkillOverviewFragment: create() wraps a provider, and injectMembers() takes one
 * presenter from it per call and assigns the mPresenter field directly.
 */
package com.m104.presentation.feature.c_profile.view.skill;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SkillOverviewFragment_MembersInjector implements MembersInjector<SkillOverviewFragment> {
  /**
   * Queried once per injectMembers call. Whether separate fragments receive the same presenter is
   * decided by this provider, not by the injector.
   */
  private final Provider<SkillOverviewPresenter> mPresenterProvider;

  public SkillOverviewFragment_MembersInjector(Provider<SkillOverviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SkillOverviewFragment> create(Provider<SkillOverviewPresenter> mPresenterProvider) {
    return new SkillOverviewFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Adapts a javax.inject.Provider with Providers.asDaggerProvider, so the stored field is always
   * a dagger Provider.
   */
  public static MembersInjector<SkillOverviewFragment> create(javax.inject.Provider<SkillOverviewPresenter> mPresenterProvider) {
    return new SkillOverviewFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(SkillOverviewFragment instance) {
    // The presenter is fetched before the assignment, so a provider that throws leaves mPresenter
    // untouched.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * There is no null check, so a null instance throws NullPointerException. mPresenter must be
   * non-private because this class writes it directly.
   */
  public static void injectMPresenter(SkillOverviewFragment instance, SkillOverviewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Injects the presenter into a EduOverviewFragment: create() wraps a provider, and injectMembers() takes one
 * presenter from it per call and assigns the mPresenter field directly.
 */
package com.m104.presentation.feature.c_profile.view.edu;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EduOverviewFragment_MembersInjector implements MembersInjector<EduOverviewFragment> {
  private final Provider<EduOverviewPresenter> mPresenterProvider;

  public EduOverviewFragment_MembersInjector(Provider<EduOverviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EduOverviewFragment> create(Provider<EduOverviewPresenter> mPresenterProvider) {
    return new EduOverviewFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<EduOverviewFragment> create(javax.inject.Provider<EduOverviewPresenter> mPresenterProvider) {
    return new EduOverviewFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(EduOverviewFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EduOverviewFragment instance, EduOverviewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

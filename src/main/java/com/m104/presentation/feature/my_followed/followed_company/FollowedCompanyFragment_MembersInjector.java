/*
 * Dagger members injector for FollowedCompanyFragment: sets its injected field (mPresenter) from the stored providers.
 */
package com.m104.presentation.feature.my_followed.followed_company;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injector for FollowedCompanyFragment with one dependency. injectMembers obtains a
 * FollowedCompanyPresenter from the stored provider and assigns it to the fragment's mPresenter
 * field.
 */
public final class FollowedCompanyFragment_MembersInjector implements MembersInjector<FollowedCompanyFragment> {
  private final Provider<FollowedCompanyPresenter> mPresenterProvider;

  public FollowedCompanyFragment_MembersInjector(Provider<FollowedCompanyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FollowedCompanyFragment> create(Provider<FollowedCompanyPresenter> mPresenterProvider) {
    return new FollowedCompanyFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Takes a javax.inject provider and adapts it with Providers.asDaggerProvider, so the injector
   * works the same as one from the other overload.
   */
  public static MembersInjector<FollowedCompanyFragment> create(javax.inject.Provider<FollowedCompanyPresenter> mPresenterProvider) {
    return new FollowedCompanyFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(FollowedCompanyFragment instance) {
    // The provider is asked on every call. Injecting a new fragment instance triggers another get.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static helper that performs only the assignment. It replaces any presenter already set.
   */
  public static void injectMPresenter(FollowedCompanyFragment instance, FollowedCompanyPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

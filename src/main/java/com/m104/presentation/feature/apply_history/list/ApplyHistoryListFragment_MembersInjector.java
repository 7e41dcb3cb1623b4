/*
 * Dagger members injector for ApplyHistoryListFragment: sets its injected field (mPresenter) from the stored providers.
 */
package com.m104.presentation.feature.apply_history.list;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * injectMembers takes one presenter from the stored provider and assigns it straight to the
 * fragment's mPresenter, so that field has to be reachable from this package. The two create
 * overloads differ only in whether the provider is first adapted from javax.inject.
 */
public final class ApplyHistoryListFragment_MembersInjector implements MembersInjector<ApplyHistoryListFragment> {
  private final Provider<ApplyHistoryListPresenter> mPresenterProvider;

  public ApplyHistoryListFragment_MembersInjector(Provider<ApplyHistoryListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApplyHistoryListFragment> create(Provider<ApplyHistoryListPresenter> mPresenterProvider) {
    return new ApplyHistoryListFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<ApplyHistoryListFragment> create(javax.inject.Provider<ApplyHistoryListPresenter> mPresenterProvider) {
    return new ApplyHistoryListFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  /**
   * Asks the provider on every call, so injecting the same fragment twice can replace its
   * presenter with another instance.
   */
  @Override
  public void injectMembers(ApplyHistoryListFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ApplyHistoryListFragment instance, ApplyHistoryListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Dagger members injector for ApplyHistoryDetailFragment: sets its injected field (mPresenter) from the stored providers.
 */
package com.m104.presentation.feature.apply_history.item;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Sets the fragment's presenter from a provider that it keeps but does not call until injection.
 */
public final class ApplyHistoryDetailFragment_MembersInjector implements MembersInjector<ApplyHistoryDetailFragment> {
  private final Provider<ApplyHistoryDetailPresenter> mPresenterProvider;

  public ApplyHistoryDetailFragment_MembersInjector(Provider<ApplyHistoryDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Stores a dagger.internal provider as passed.
   */
  public static MembersInjector<ApplyHistoryDetailFragment> create(Provider<ApplyHistoryDetailPresenter> mPresenterProvider) {
    return new ApplyHistoryDetailFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Converts a javax.inject provider with Providers.asDaggerProvider and stores the wrapper.
   */
  public static MembersInjector<ApplyHistoryDetailFragment> create(javax.inject.Provider<ApplyHistoryDetailPresenter> mPresenterProvider) {
    return new ApplyHistoryDetailFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(ApplyHistoryDetailFragment instance) {
    // Each injection calls get() once and hands the result to the static method below, so the
    // field ends up holding the most recently provided presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ApplyHistoryDetailFragment instance, ApplyHistoryDetailPresenter mPresenter) {
    // Needs mPresenter to be reachable from this package, since the write is a plain field
    // assignment.
    instance.mPresenter = mPresenter;
  }
}

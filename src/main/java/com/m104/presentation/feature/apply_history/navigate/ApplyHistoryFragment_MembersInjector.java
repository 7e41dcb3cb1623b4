/*
 * Dagger members injector for ApplyHistoryFragment: sets its injected field (mPresenter) from the stored providers.
 */
package com.m104.presentation.feature.apply_history.navigate;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * injectMembers takes one ApplyHistoryPresenter from the stored provider and assigns it straight
 * to the fragment's mPresenter, which must therefore be reachable from this package.
 * ApplyHistoryNavigator_Factory also draws an ApplyHistoryPresenter from a provider; the fragment
 * and the navigator hold the same one only if that provider returns one instance every call.
 */
public final class ApplyHistoryFragment_MembersInjector implements MembersInjector<ApplyHistoryFragment> {
  private final Provider<ApplyHistoryPresenter> mPresenterProvider;

  public ApplyHistoryFragment_MembersInjector(Provider<ApplyHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApplyHistoryFragment> create(Provider<ApplyHistoryPresenter> mPresenterProvider) {
    return new ApplyHistoryFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<ApplyHistoryFragment> create(javax.inject.Provider<ApplyHistoryPresenter> mPresenterProvider) {
    return new ApplyHistoryFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(ApplyHistoryFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so a caller already holding a presenter can set the field without a provider.
   */
  public static void injectMPresenter(ApplyHistoryFragment instance, ApplyHistoryPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Dagger members injector for OrgDetailPageFragment: sets its injected field (mPresenter) from the stored providers.
 */
package com.m104.presentation.feature.detail.org_detail;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds the presenter provider for OrgDetailPageFragment. It does not touch that provider until a
 * fragment is actually injected.
 */
public final class OrgDetailPageFragment_MembersInjector implements MembersInjector<OrgDetailPageFragment> {
  private final Provider<OrgDetailPagePresenter> mPresenterProvider;

  public OrgDetailPageFragment_MembersInjector(Provider<OrgDetailPagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrgDetailPageFragment> create(Provider<OrgDetailPagePresenter> mPresenterProvider) {
    return new OrgDetailPageFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Converts a javax.inject provider into Dagger's own Provider type first. That lets a single
   * constructor take either kind of provider.
   */
  public static MembersInjector<OrgDetailPageFragment> create(javax.inject.Provider<OrgDetailPagePresenter> mPresenterProvider) {
    return new OrgDetailPageFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(OrgDetailPageFragment instance) {
    // Each call asks the provider afresh. Whether two fragments share one presenter depends on
    // what the provider returns, not on this class.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OrgDetailPageFragment instance, OrgDetailPagePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

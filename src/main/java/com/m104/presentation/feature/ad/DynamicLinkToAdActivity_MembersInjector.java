/*
 * Dagger members injector for DynamicLinkToAdActivity: sets its injected field (mPresenter) from the stored providers.
 */
package com.m104.presentation.feature.ad;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Resolution is deferred to injectMembers: the constructor and both create methods only keep the
 * provider.
 */
public final class DynamicLinkToAdActivity_MembersInjector implements MembersInjector<DynamicLinkToAdActivity> {
  private final Provider<DynamicLinkToAdPresenter> mPresenterProvider;

  public DynamicLinkToAdActivity_MembersInjector(Provider<DynamicLinkToAdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DynamicLinkToAdActivity> create(Provider<DynamicLinkToAdPresenter> mPresenterProvider) {
    return new DynamicLinkToAdActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Adapts a javax.inject provider through Providers.asDaggerProvider, then stores it as the other
   * overload does.
   */
  public static MembersInjector<DynamicLinkToAdActivity> create(javax.inject.Provider<DynamicLinkToAdPresenter> mPresenterProvider) {
    return new DynamicLinkToAdActivity_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(DynamicLinkToAdActivity instance) {
    // Asks for a DynamicLinkToAdPresenter on each injection, so injecting again replaces the
    // activity's presenter with whatever the binding returns next.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DynamicLinkToAdActivity instance, DynamicLinkToAdPresenter mPresenter) {
    // Plain field assignment from the same package; mPresenter needs package or wider visibility
    // for it.
    instance.mPresenter = mPresenter;
  }
}

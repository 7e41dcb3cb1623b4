/*
 * Fills the mPresenter field of a CompanyContactUserRealTimeDetailFragment from a single provider
 * stored at construction. injectMembers asks the provider for a presenter and hands it to the
 * static injectMPresenter, which only writes the field.
 */
package com.m104.presentation.feature.notify_user.realtime;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CompanyContactUserRealTimeDetailFragment_MembersInjector
    implements MembersInjector<CompanyContactUserRealTimeDetailFragment> {
  private final Provider<CompanyContactUserRealTimeDetailPresenter> mPresenterProvider;

  public CompanyContactUserRealTimeDetailFragment_MembersInjector(
      Provider<CompanyContactUserRealTimeDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CompanyContactUserRealTimeDetailFragment> create(
      Provider<CompanyContactUserRealTimeDetailPresenter> mPresenterProvider) {
    return new CompanyContactUserRealTimeDetailFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Same as the other create, but first adapts a javax.inject provider to the dagger Provider
   * type.
   */
  public static MembersInjector<CompanyContactUserRealTimeDetailFragment> create(
      javax.inject.Provider<CompanyContactUserRealTimeDetailPresenter> mPresenterProvider) {
    return new CompanyContactUserRealTimeDetailFragment_MembersInjector(
        Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(CompanyContactUserRealTimeDetailFragment instance) {
    // Runs once per fragment instance, and each call queries the provider again rather than
    // reusing an earlier presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      CompanyContactUserRealTimeDetailFragment instance,
      CompanyContactUserRealTimeDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

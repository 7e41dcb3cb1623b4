/*
 * Dagger members injector for AccountPrivacyActivity: sets its injected field (mPresenter) from the stored providers.
 */
package com.m104.presentation.feature.account_privacy;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injection happens in one step: injectMembers reads the provider and hands the result to the
 * static injectMPresenter, which a caller that already has a presenter can also call directly.
 */
public final class AccountPrivacyActivity_MembersInjector implements MembersInjector<AccountPrivacyActivity> {
  private final Provider<AccountPrivacyPresenter> mPresenterProvider;

  public AccountPrivacyActivity_MembersInjector(Provider<AccountPrivacyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * A dagger.internal provider is stored as given, without wrapping.
   */
  public static MembersInjector<AccountPrivacyActivity> create(Provider<AccountPrivacyPresenter> mPresenterProvider) {
    return new AccountPrivacyActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * A javax.inject provider is converted through Providers.asDaggerProvider before being stored.
   */
  public static MembersInjector<AccountPrivacyActivity> create(javax.inject.Provider<AccountPrivacyPresenter> mPresenterProvider) {
    return new AccountPrivacyActivity_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(AccountPrivacyActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AccountPrivacyActivity instance, AccountPrivacyPresenter mPresenter) {
    // Overwrites any value already in mPresenter, so injecting twice leaves the second presenter
    // in place.
    instance.mPresenter = mPresenter;
  }
}

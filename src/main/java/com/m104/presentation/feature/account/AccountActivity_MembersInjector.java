/*
 * Dagger members injector for AccountActivity: sets its injected field (mPresenter) from the stored providers.
 */
package com.m104.presentation.feature.account;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds one provider and asks it for a presenter on every injectMembers call, so each injected
 * AccountActivity receives whatever that binding yields at that moment.
 */
public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final Provider<AccountViewPresenter> mPresenterProvider;

  public AccountActivity_MembersInjector(Provider<AccountViewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountActivity> create(Provider<AccountViewPresenter> mPresenterProvider) {
    return new AccountActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Takes the javax.inject form of the provider and wraps it with Providers.asDaggerProvider, so
   * the constructor only ever sees the dagger.internal type.
   */
  public static MembersInjector<AccountActivity> create(javax.inject.Provider<AccountViewPresenter> mPresenterProvider) {
    return new AccountActivity_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(AccountActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes straight into the activity's field, so mPresenter must stay at least package-visible in
   * this package or this assignment stops compiling.
   */
  public static void injectMPresenter(AccountActivity instance, AccountViewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

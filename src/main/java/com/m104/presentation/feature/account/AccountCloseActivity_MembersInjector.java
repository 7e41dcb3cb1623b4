/*
 * Dagger members injector for AccountCloseActivity: sets its injected field (mPresenter) from the stored providers.
 */
package com.m104.presentation.feature.account;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * The single stored provider is not read until injectMembers runs, so building this injector
 * creates no presenter.
 */
public final class AccountCloseActivity_MembersInjector implements MembersInjector<AccountCloseActivity> {
  private final Provider<AccountClosePresenter> mPresenterProvider;

  public AccountCloseActivity_MembersInjector(Provider<AccountClosePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountCloseActivity> create(Provider<AccountClosePresenter> mPresenterProvider) {
    return new AccountCloseActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Overload for callers holding a javax.inject.Provider; it is wrapped once here and then stored
   * exactly like the other overload's argument.
   */
  public static MembersInjector<AccountCloseActivity> create(javax.inject.Provider<AccountClosePresenter> mPresenterProvider) {
    return new AccountCloseActivity_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(AccountCloseActivity instance) {
    // One get() per injection; whether two activities end up sharing one AccountClosePresenter
    // depends on how that binding is scoped, not on this class.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AccountCloseActivity instance, AccountClosePresenter mPresenter) {
    // Direct field write from the same package, which is why mPresenter cannot be made private.
    instance.mPresenter = mPresenter;
  }
}

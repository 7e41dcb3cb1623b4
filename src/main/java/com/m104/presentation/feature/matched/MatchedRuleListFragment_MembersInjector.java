/*
 * Dagger members injector for MatchedRuleListFragment: sets its injected field (mPresenter) from the stored providers.
 */
package com.m104.presentation.feature.matched;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injector for MatchedRuleListFragment with one provider. Each injectMembers call obtains a
 * MatchedRulePresenter and stores it in the fragment's mPresenter field.
 */
public final class MatchedRuleListFragment_MembersInjector implements MembersInjector<MatchedRuleListFragment> {
  private final Provider<MatchedRulePresenter> mPresenterProvider;

  public MatchedRuleListFragment_MembersInjector(Provider<MatchedRulePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MatchedRuleListFragment> create(Provider<MatchedRulePresenter> mPresenterProvider) {
    return new MatchedRuleListFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Converts a javax.inject provider with Providers.asDaggerProvider, then builds the same
   * injector as the other create.
   */
  public static MembersInjector<MatchedRuleListFragment> create(javax.inject.Provider<MatchedRulePresenter> mPresenterProvider) {
    return new MatchedRuleListFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(MatchedRuleListFragment instance) {
    // get runs on every injection, so a re-created fragment receives whatever the provider returns
    // at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static helper that only performs the field assignment. It overwrites any previous presenter.
   */
  public static void injectMPresenter(MatchedRuleListFragment instance, MatchedRulePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

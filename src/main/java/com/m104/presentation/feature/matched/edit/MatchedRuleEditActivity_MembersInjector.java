/*
 * Fills the mMatchState and mPresenter fields of a MatchedRuleEditActivity from two providers.
 * injectMembers sets the state first and the presenter second, each through a static method that
 * only assigns the field, so those methods can also be called directly with other objects. The
 * javax.inject overload of create wraps both providers with Providers.asDaggerProvider.
 */
package com.m104.presentation.feature.matched.edit;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MatchedRuleEditActivity_MembersInjector implements MembersInjector<MatchedRuleEditActivity> {
  private final Provider<MatchState> mMatchStateProvider;

  private final Provider<MatchedRuleEditPresenter> mPresenterProvider;

  public MatchedRuleEditActivity_MembersInjector(Provider<MatchState> mMatchStateProvider,
      Provider<MatchedRuleEditPresenter> mPresenterProvider) {
    this.mMatchStateProvider = mMatchStateProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MatchedRuleEditActivity> create(
      Provider<MatchState> mMatchStateProvider,
      Provider<MatchedRuleEditPresenter> mPresenterProvider) {
    return new MatchedRuleEditActivity_MembersInjector(mMatchStateProvider, mPresenterProvider);
  }

  public static MembersInjector<MatchedRuleEditActivity> create(
      javax.inject.Provider<MatchState> mMatchStateProvider,
      javax.inject.Provider<MatchedRuleEditPresenter> mPresenterProvider) {
    return new MatchedRuleEditActivity_MembersInjector(Providers.asDaggerProvider(mMatchStateProvider), Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(MatchedRuleEditActivity instance) {
    // Each call takes a fresh get from the provider, so whether the activity receives the same
    // MatchState as other objects depends on that provider.
    injectMMatchState(instance, mMatchStateProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMMatchState(MatchedRuleEditActivity instance, MatchState mMatchState) {
    instance.mMatchState = mMatchState;
  }

  public static void injectMPresenter(MatchedRuleEditActivity instance,
      MatchedRuleEditPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Fills MatchedExcludeOrgActivity's mPresenter field after the activity exists. injectMembers asks
 * the stored provider for a MatchedExcludeOrgPresenter and writes it through the static
 * injectMPresenter, which callers can also use directly with a ready presenter.
 */
package com.m104.presentation.feature.matched.exclude;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MatchedExcludeOrgActivity_MembersInjector implements MembersInjector<MatchedExcludeOrgActivity> {
  // Read only inside injectMembers, so each injected activity instance triggers its own get()
  // call.
  private final Provider<MatchedExcludeOrgPresenter> mPresenterProvider;

  public MatchedExcludeOrgActivity_MembersInjector(
      Provider<MatchedExcludeOrgPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MatchedExcludeOrgActivity> create(
      Provider<MatchedExcludeOrgPresenter> mPresenterProvider) {
    return new MatchedExcludeOrgActivity_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<MatchedExcludeOrgActivity> create(
      javax.inject.Provider<MatchedExcludeOrgPresenter> mPresenterProvider) {
    return new MatchedExcludeOrgActivity_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(MatchedExcludeOrgActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  // A plain field assignment, which needs mPresenter to be non-private and visible in this
  // package. It overwrites any value the field already holds.
  public static void injectMPresenter(MatchedExcludeOrgActivity instance,
      MatchedExcludeOrgPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Injects the presenter into a OtherJobStatusActivity: create() wraps a provider, and injectMembers() takes one
 * presenter from it per call and assigns the mPresenter field directly.
 */
package com.m104.presentation.feature.c_profile.view.profile;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OtherJobStatusActivity_MembersInjector implements MembersInjector<OtherJobStatusActivity> {
  /**
   * Set once in the constructor; each injectMembers call asks it for one presenter, so the sharing
   * of presenters between activities follows from this provider alone.
   */
  private final Provider<OtherJobStatusPresenter> mPresenterProvider;

  public OtherJobStatusActivity_MembersInjector(Provider<OtherJobStatusPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OtherJobStatusActivity> create(Provider<OtherJobStatusPresenter> mPresenterProvider) {
    return new OtherJobStatusActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Wraps the javax.inject provider with Providers.asDaggerProvider so this injector always holds
   * a Dagger Provider.
   */
  public static MembersInjector<OtherJobStatusActivity> create(javax.inject.Provider<OtherJobStatusPresenter> mPresenterProvider) {
    return new OtherJobStatusActivity_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(OtherJobStatusActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so the field can be assigned from outside an injector; the presenter is written as
   * given, with no null check.
   */
  public static void injectMPresenter(OtherJobStatusActivity instance, OtherJobStatusPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

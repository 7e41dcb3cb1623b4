/*
 * Dagger members injector that writes a ResumeShareLinkPresenter from its provider into the
 * mPresenter field of an already constructed ResumeShareLinkActivity.
 */
package com.m104.presentation.feature.c_profile.view.link;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeShareLinkActivity_MembersInjector implements MembersInjector<ResumeShareLinkActivity> {
  private final Provider<ResumeShareLinkPresenter> mPresenterProvider;

  public ResumeShareLinkActivity_MembersInjector(Provider<ResumeShareLinkPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResumeShareLinkActivity> create(Provider<ResumeShareLinkPresenter> mPresenterProvider) {
    return new ResumeShareLinkActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Wraps a javax.inject provider as Dagger's Provider type so both kinds of caller end up on the
   * same constructor.
   */
  public static MembersInjector<ResumeShareLinkActivity> create(javax.inject.Provider<ResumeShareLinkPresenter> mPresenterProvider) {
    return new ResumeShareLinkActivity_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(ResumeShareLinkActivity instance) {
    // The provider is asked again on every injection, so whether activities share a presenter
    // depends only on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ResumeShareLinkActivity instance,
      ResumeShareLinkPresenter mPresenter) {
    // A direct field write, so mPresenter cannot be private to the activity.
    instance.mPresenter = mPresenter;
  }
}

/*
 * Injects the presenter into a ResumeDetailOverviewActivity: create() wraps a provider, and
 * injectMembers() takes one presenter from it per call and assigns the activity's mPresenter field
 * directly.
 */
package com.m104.presentation.feature.c_profile.view;

import com.m104.presentation.feature.c_profile.view.presenter.ResumeDetailOverviewPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeDetailOverviewActivity_MembersInjector
    implements MembersInjector<ResumeDetailOverviewActivity> {
  private final Provider<ResumeDetailOverviewPresenter> mPresenterProvider;

  public ResumeDetailOverviewActivity_MembersInjector(
      Provider<ResumeDetailOverviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResumeDetailOverviewActivity> create(
      Provider<ResumeDetailOverviewPresenter> mPresenterProvider) {
    return new ResumeDetailOverviewActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Overload for javax.inject providers; it converts them to Dagger providers so a single
   * constructor serves both forms.
   */
  public static MembersInjector<ResumeDetailOverviewActivity> create(
      javax.inject.Provider<ResumeDetailOverviewPresenter> mPresenterProvider) {
    return new ResumeDetailOverviewActivity_MembersInjector(
        Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(ResumeDetailOverviewActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field with no checks, so a second injectMembers call replaces the presenter with
   * whatever the provider returns next.
   */
  public static void injectMPresenter(
      ResumeDetailOverviewActivity instance, ResumeDetailOverviewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

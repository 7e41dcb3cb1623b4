/*
 * Supplies ResumeOverviewFragment's presenter field from a provider: create() builds the injector,
 * and injectMembers() asks the provider once per call and assigns the result directly to the
 * field.
 */
package com.m104.presentation.feature.c_profile.view;

import com.m104.presentation.feature.c_profile.view.presenter.ResumeOverviewPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeOverviewFragment_MembersInjector
    implements MembersInjector<ResumeOverviewFragment> {
  private final Provider<ResumeOverviewPresenter> presenterProvider;

  public ResumeOverviewFragment_MembersInjector(
      Provider<ResumeOverviewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResumeOverviewFragment> create(
      Provider<ResumeOverviewPresenter> presenterProvider) {
    return new ResumeOverviewFragment_MembersInjector(presenterProvider);
  }

  /**
   * Accepts javax.inject providers and adapts them to Dagger providers, so one constructor serves
   * both create() overloads.
   */
  public static MembersInjector<ResumeOverviewFragment> create(
      javax.inject.Provider<ResumeOverviewPresenter> presenterProvider) {
    return new ResumeOverviewFragment_MembersInjector(
        Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(ResumeOverviewFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Also usable on its own to set the field without a provider; it overwrites any presenter
   * already assigned.
   */
  public static void injectPresenter(
      ResumeOverviewFragment instance, ResumeOverviewPresenter presenter) {
    instance.presenter = presenter;
  }
}

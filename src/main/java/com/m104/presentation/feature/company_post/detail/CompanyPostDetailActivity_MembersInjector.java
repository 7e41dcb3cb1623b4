/*
 * Sets the presenter field of a CompanyPostDetailActivity from a provider it holds, so the
 * activity receives its CompanyPostDetailPresenter without building one. Both create overloads
 * return the same kind of injector; the javax.inject overload first wraps its provider with
 * Providers.asDaggerProvider.
 */
package com.m104.presentation.feature.company_post.detail;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CompanyPostDetailActivity_MembersInjector implements MembersInjector<CompanyPostDetailActivity> {
  private final Provider<CompanyPostDetailPresenter> presenterProvider;

  public CompanyPostDetailActivity_MembersInjector(
      Provider<CompanyPostDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CompanyPostDetailActivity> create(
      Provider<CompanyPostDetailPresenter> presenterProvider) {
    return new CompanyPostDetailActivity_MembersInjector(presenterProvider);
  }

  public static MembersInjector<CompanyPostDetailActivity> create(
      javax.inject.Provider<CompanyPostDetailPresenter> presenterProvider) {
    return new CompanyPostDetailActivity_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(CompanyPostDetailActivity instance) {
    // Asks the provider for a presenter on every call, so each injected activity gets whatever
    // instance that provider hands out at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CompanyPostDetailActivity instance,
      CompanyPostDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}

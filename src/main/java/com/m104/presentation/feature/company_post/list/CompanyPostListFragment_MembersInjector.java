/*
 * Assigns a CompanyPostListPresenter to a CompanyPostListFragment's presenter field from a
 * provider it holds. injectMembers takes one presenter and hands it to the static injectPresenter,
 * which can also be called directly with a ready presenter. The javax.inject create overload wraps
 * its provider with Providers.asDaggerProvider first.
 */
package com.m104.presentation.feature.company_post.list;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CompanyPostListFragment_MembersInjector implements MembersInjector<CompanyPostListFragment> {
  private final Provider<CompanyPostListPresenter> presenterProvider;

  public CompanyPostListFragment_MembersInjector(
      Provider<CompanyPostListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CompanyPostListFragment> create(
      Provider<CompanyPostListPresenter> presenterProvider) {
    return new CompanyPostListFragment_MembersInjector(presenterProvider);
  }

  public static MembersInjector<CompanyPostListFragment> create(
      javax.inject.Provider<CompanyPostListPresenter> presenterProvider) {
    return new CompanyPostListFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(CompanyPostListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CompanyPostListFragment instance,
      CompanyPostListPresenter presenter) {
    // Writes the field directly, so the fragment's presenter field must be reachable from this
    // package.
    instance.presenter = presenter;
  }
}

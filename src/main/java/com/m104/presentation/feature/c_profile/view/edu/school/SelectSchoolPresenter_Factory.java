/*
 * Creates SelectSchoolPresenter objects whose only dependency is a SearchSchool use case. get
 * draws a SearchSchool from the stored provider and passes it to newInstance, which calls the
 * constructor. The two create overloads differ only in whether the provider must first be wrapped.
 */
package com.m104.presentation.feature.c_profile.view.edu.school;

import com.m104.presentation.feature.c_profile.domain.interactor.autocomplete.SearchSchool;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SelectSchoolPresenter_Factory implements Factory<SelectSchoolPresenter> {
  private final Provider<SearchSchool> searchSchoolProvider;

  public SelectSchoolPresenter_Factory(Provider<SearchSchool> searchSchoolProvider) {
    this.searchSchoolProvider = searchSchoolProvider;
  }

  @Override
  public SelectSchoolPresenter get() {
    // The provider is called anew on each get, so whether SearchSchool instances are shared is
    // decided by the provider, not here.
    return newInstance(searchSchoolProvider.get());
  }

  public static SelectSchoolPresenter_Factory create(
      javax.inject.Provider<SearchSchool> searchSchoolProvider) {
    return new SelectSchoolPresenter_Factory(Providers.asDaggerProvider(searchSchoolProvider));
  }

  public static SelectSchoolPresenter_Factory create(
      Provider<SearchSchool> searchSchoolProvider) {
    return new SelectSchoolPresenter_Factory(searchSchoolProvider);
  }

  /**
   * Direct constructor path for callers that already hold a SearchSchool.
   */
  public static SelectSchoolPresenter newInstance(SearchSchool searchSchool) {
    return new SelectSchoolPresenter(searchSchool);
  }
}

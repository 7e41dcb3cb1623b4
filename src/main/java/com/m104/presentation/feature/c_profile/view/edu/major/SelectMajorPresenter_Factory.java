/*
 * Builds SelectMajorPresenter instances from two use-case providers. get pulls one GetSchoolMajors
 * and one SearchMajor from the stored providers and hands them to newInstance, which calls the
 * presenter constructor. create accepts either Dagger or javax.inject providers and converts the
 * latter. Each get call asks both providers again, so whether presenters share use-case objects
 * depends on how those providers are scoped.
 */
package com.m104.presentation.feature.c_profile.view.edu.major;

import com.m104.presentation.domain.function.category.interactor.GetSchoolMajors;
import com.m104.presentation.feature.c_profile.domain.interactor.autocomplete.SearchMajor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SelectMajorPresenter_Factory implements Factory<SelectMajorPresenter> {
  private final Provider<GetSchoolMajors> getSchoolMajorsProvider;

  /**
   * Supplies a SearchMajor, whatever its field name suggests, and fills the constructor's second
   * argument.
   */
  private final Provider<SearchMajor> getMajorNameProvider;

  public SelectMajorPresenter_Factory(
      Provider<GetSchoolMajors> getSchoolMajorsProvider,
      Provider<SearchMajor> getMajorNameProvider) {
    this.getSchoolMajorsProvider = getSchoolMajorsProvider;
    this.getMajorNameProvider = getMajorNameProvider;
  }

  @Override
  public SelectMajorPresenter get() {
    // The providers are asked in constructor order: getSchoolMajors first, then the search use
    // case.
    return newInstance(getSchoolMajorsProvider.get(), getMajorNameProvider.get());
  }

  public static SelectMajorPresenter_Factory create(
      javax.inject.Provider<GetSchoolMajors> getSchoolMajorsProvider,
      javax.inject.Provider<SearchMajor> getMajorNameProvider) {
    return new SelectMajorPresenter_Factory(Providers.asDaggerProvider(getSchoolMajorsProvider),
        Providers.asDaggerProvider(getMajorNameProvider));
  }

  public static SelectMajorPresenter_Factory create(
      Provider<GetSchoolMajors> getSchoolMajorsProvider,
      Provider<SearchMajor> getMajorNameProvider) {
    return new SelectMajorPresenter_Factory(getSchoolMajorsProvider, getMajorNameProvider);
  }

  /**
   * Builds a presenter directly from instances the caller already has, bypassing the providers.
   */
  public static SelectMajorPresenter newInstance(GetSchoolMajors getSchoolMajors,
      SearchMajor getMajorName) {
    return new SelectMajorPresenter(getSchoolMajors, getMajorName);
  }
}

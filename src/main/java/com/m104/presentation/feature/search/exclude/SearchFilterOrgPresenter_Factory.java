/*
 * Builds SearchFilterOrgPresenter instances from four use-case providers: one lists the excluded
 * companies, one adds a company, one removes a company and one removes them all. The constructor
 * only stores the providers. get resolves all four and passes them to newInstance, which calls the
 * presenter constructor directly. The two create overloads differ only in whether javax.inject
 * providers are first adapted with Providers.asDaggerProvider.
 */
package com.m104.presentation.feature.search.exclude;

import com.m104.presentation.domain.function.job.interactor.ExcludeCompany;
import com.m104.presentation.domain.function.job.interactor.GetExcludeCompanyList;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SearchFilterOrgPresenter_Factory implements Factory<SearchFilterOrgPresenter> {
  private final Provider<GetExcludeCompanyList> getExcludeCompanyListProvider;

  private final Provider<ExcludeCompany.RemoveAll> removeAllOrgFilterUseCaseProvider;

  private final Provider<ExcludeCompany.Remove> removeExcludeCompanyUseCaseProvider;

  private final Provider<ExcludeCompany.Add> addExcludeCompanyUseCaseProvider;

  /**
   * The argument order here must match newInstance and the presenter constructor. No provider is
   * resolved until get is called.
   */
  public SearchFilterOrgPresenter_Factory(
      Provider<GetExcludeCompanyList> getExcludeCompanyListProvider,
      Provider<ExcludeCompany.RemoveAll> removeAllOrgFilterUseCaseProvider,
      Provider<ExcludeCompany.Remove> removeExcludeCompanyUseCaseProvider,
      Provider<ExcludeCompany.Add> addExcludeCompanyUseCaseProvider) {
    this.getExcludeCompanyListProvider = getExcludeCompanyListProvider;
    this.removeAllOrgFilterUseCaseProvider = removeAllOrgFilterUseCaseProvider;
    this.removeExcludeCompanyUseCaseProvider = removeExcludeCompanyUseCaseProvider;
    this.addExcludeCompanyUseCaseProvider = addExcludeCompanyUseCaseProvider;
  }

  @Override
  public SearchFilterOrgPresenter get() {
    // Every provider is resolved on each call, in constructor-argument order, so each call yields
    // a new presenter. If any provider throws, the whole construction fails.
    return newInstance(getExcludeCompanyListProvider.get(), removeAllOrgFilterUseCaseProvider.get(), removeExcludeCompanyUseCaseProvider.get(), addExcludeCompanyUseCaseProvider.get());
  }

  /**
   * Each javax.inject provider is wrapped on its own, so the factory only ever holds
   * dagger.internal.Provider instances.
   */
  public static SearchFilterOrgPresenter_Factory create(
      javax.inject.Provider<GetExcludeCompanyList> getExcludeCompanyListProvider,
      javax.inject.Provider<ExcludeCompany.RemoveAll> removeAllOrgFilterUseCaseProvider,
      javax.inject.Provider<ExcludeCompany.Remove> removeExcludeCompanyUseCaseProvider,
      javax.inject.Provider<ExcludeCompany.Add> addExcludeCompanyUseCaseProvider) {
    return new SearchFilterOrgPresenter_Factory(Providers.asDaggerProvider(getExcludeCompanyListProvider), Providers.asDaggerProvider(removeAllOrgFilterUseCaseProvider), Providers.asDaggerProvider(removeExcludeCompanyUseCaseProvider), Providers.asDaggerProvider(addExcludeCompanyUseCaseProvider));
  }

  public static SearchFilterOrgPresenter_Factory create(
      Provider<GetExcludeCompanyList> getExcludeCompanyListProvider,
      Provider<ExcludeCompany.RemoveAll> removeAllOrgFilterUseCaseProvider,
      Provider<ExcludeCompany.Remove> removeExcludeCompanyUseCaseProvider,
      Provider<ExcludeCompany.Add> addExcludeCompanyUseCaseProvider) {
    return new SearchFilterOrgPresenter_Factory(getExcludeCompanyListProvider, removeAllOrgFilterUseCaseProvider, removeExcludeCompanyUseCaseProvider, addExcludeCompanyUseCaseProvider);
  }

  /**
   * Bypasses the providers completely, so a caller that already holds the four use cases can build
   * a presenter with the same argument order that get uses.
   */
  public static SearchFilterOrgPresenter newInstance(GetExcludeCompanyList getExcludeCompanyList,
      ExcludeCompany.RemoveAll removeAllOrgFilterUseCase,
      ExcludeCompany.Remove removeExcludeCompanyUseCase,
      ExcludeCompany.Add addExcludeCompanyUseCase) {
    return new SearchFilterOrgPresenter(getExcludeCompanyList, removeAllOrgFilterUseCase, removeExcludeCompanyUseCase, addExcludeCompanyUseCase);
  }
}

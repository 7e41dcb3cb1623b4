/*
 * Supplies WorkplaceCreditViewPresenter instances for Dagger from three use-case providers. Each
 * call to get() asks every provider for a value and hands the three values to newInstance, which
 * calls the presenter constructor in the same order. The two create overloads differ only in the
 * provider type they accept. The javax.inject form is wrapped with Providers.asDaggerProvider, so
 * the fields always hold dagger.internal.Provider instances. newInstance can also be called
 * directly with ready-made use cases, bypassing the providers.
 */
package com.m104.presentation.feature.credit;

import com.m104.presentation.domain.function.interview.interactor.GetCompanyContactUserNoShowList;
import com.m104.presentation.domain.function.interview.interactor.GetOrgNotifyNoShowRead;
import com.m104.presentation.domain.function.interview.interactor.RemoveCompanyContactUserNoShowItem;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WorkplaceCreditViewPresenter_Factory implements Factory<WorkplaceCreditViewPresenter> {
  /**
   * The providers are kept, not their values, so each get() call resolves the use cases again
   * under whatever scope the providers apply.
   */
  private final Provider<GetCompanyContactUserNoShowList> getCompanyContactUserNoShowListUseCaseProvider;

  private final Provider<RemoveCompanyContactUserNoShowItem> removeCompanyContactUserNoShowItemUseCaseProvider;

  private final Provider<GetOrgNotifyNoShowRead> getOrgNotifyNoShowReadProvider;

  public WorkplaceCreditViewPresenter_Factory(
      Provider<GetCompanyContactUserNoShowList> getCompanyContactUserNoShowListUseCaseProvider,
      Provider<RemoveCompanyContactUserNoShowItem> removeCompanyContactUserNoShowItemUseCaseProvider,
      Provider<GetOrgNotifyNoShowRead> getOrgNotifyNoShowReadProvider) {
    this.getCompanyContactUserNoShowListUseCaseProvider = getCompanyContactUserNoShowListUseCaseProvider;
    this.removeCompanyContactUserNoShowItemUseCaseProvider = removeCompanyContactUserNoShowItemUseCaseProvider;
    this.getOrgNotifyNoShowReadProvider = getOrgNotifyNoShowReadProvider;
  }

  @Override
  public WorkplaceCreditViewPresenter get() {
    // The argument order must match the presenter constructor: the no-show list getter, then the
    // no-show item remover, then the no-show read getter.
    return newInstance(getCompanyContactUserNoShowListUseCaseProvider.get(), removeCompanyContactUserNoShowItemUseCaseProvider.get(), getOrgNotifyNoShowReadProvider.get());
  }

  public static WorkplaceCreditViewPresenter_Factory create(
      javax.inject.Provider<GetCompanyContactUserNoShowList> getCompanyContactUserNoShowListUseCaseProvider,
      javax.inject.Provider<RemoveCompanyContactUserNoShowItem> removeCompanyContactUserNoShowItemUseCaseProvider,
      javax.inject.Provider<GetOrgNotifyNoShowRead> getOrgNotifyNoShowReadProvider) {
    // Each javax.inject.Provider is adapted before it is stored, so the constructor and get() only
    // ever deal with the Dagger provider type.
    return new WorkplaceCreditViewPresenter_Factory(Providers.asDaggerProvider(getCompanyContactUserNoShowListUseCaseProvider), Providers.asDaggerProvider(removeCompanyContactUserNoShowItemUseCaseProvider), Providers.asDaggerProvider(getOrgNotifyNoShowReadProvider));
  }

  public static WorkplaceCreditViewPresenter_Factory create(
      Provider<GetCompanyContactUserNoShowList> getCompanyContactUserNoShowListUseCaseProvider,
      Provider<RemoveCompanyContactUserNoShowItem> removeCompanyContactUserNoShowItemUseCaseProvider,
      Provider<GetOrgNotifyNoShowRead> getOrgNotifyNoShowReadProvider) {
    // Dagger providers are stored as they are, without wrapping.
    return new WorkplaceCreditViewPresenter_Factory(getCompanyContactUserNoShowListUseCaseProvider, removeCompanyContactUserNoShowItemUseCaseProvider, getOrgNotifyNoShowReadProvider);
  }

  public static WorkplaceCreditViewPresenter newInstance(
      GetCompanyContactUserNoShowList getCompanyContactUserNoShowListUseCase,
      RemoveCompanyContactUserNoShowItem removeCompanyContactUserNoShowItemUseCase,
      GetOrgNotifyNoShowRead getOrgNotifyNoShowRead) {
    // The presenter is built with plain constructor injection, so this is the single place where
    // its arguments are bound.
    return new WorkplaceCreditViewPresenter(getCompanyContactUserNoShowListUseCase, removeCompanyContactUserNoShowItemUseCase, getOrgNotifyNoShowRead);
  }
}

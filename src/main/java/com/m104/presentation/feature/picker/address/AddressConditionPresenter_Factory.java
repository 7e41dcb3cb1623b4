/*
 * Creates AddressConditionPresenter objects for Dagger from five providers: an Android Context, a
 * geocoding use case, and three use cases that get, add and delete search address history. The
 * constructor only stores the providers. get() resolves all five on each call and forwards them to
 * the static newInstance, which invokes the presenter constructor. Both create overloads end in
 * that constructor, one after wrapping javax.inject providers. Parameter order is the same
 * everywhere, so adding or reordering a dependency means changing the constructor, both create
 * methods, get() and newInstance together.
 */
package com.m104.presentation.feature.picker.address;

import android.content.Context;

import com.m104.presentation.domain.function.map.interactor.GetAddressGeocode;
import com.m104.presentation.domain.function.search.interactor.AddSearchAddressHistory;
import com.m104.presentation.domain.function.search.interactor.DeleteSearchAddressHistory;
import com.m104.presentation.domain.function.search.interactor.GetSearchAddressHistory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AddressConditionPresenter_Factory implements Factory<AddressConditionPresenter> {
  /**
   * The fields hold providers rather than values, so nothing is resolved until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GetAddressGeocode> getAddressGeocodeProvider;

  private final Provider<GetSearchAddressHistory> getSearchAddressHistoryUseCaseProvider;

  private final Provider<AddSearchAddressHistory> addSearchAddressHistoryUseCaseProvider;

  private final Provider<DeleteSearchAddressHistory> deleteSearchAddressHistoryUseCaseProvider;

  public AddressConditionPresenter_Factory(Provider<Context> contextProvider,
      Provider<GetAddressGeocode> getAddressGeocodeProvider,
      Provider<GetSearchAddressHistory> getSearchAddressHistoryUseCaseProvider,
      Provider<AddSearchAddressHistory> addSearchAddressHistoryUseCaseProvider,
      Provider<DeleteSearchAddressHistory> deleteSearchAddressHistoryUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.getAddressGeocodeProvider = getAddressGeocodeProvider;
    this.getSearchAddressHistoryUseCaseProvider = getSearchAddressHistoryUseCaseProvider;
    this.addSearchAddressHistoryUseCaseProvider = addSearchAddressHistoryUseCaseProvider;
    this.deleteSearchAddressHistoryUseCaseProvider = deleteSearchAddressHistoryUseCaseProvider;
  }

  @Override
  public AddressConditionPresenter get() {
    // The providers are resolved left to right in constructor order. An exception from any get()
    // stops creation before the presenter constructor runs, and the providers after it are never
    // asked.
    return newInstance(contextProvider.get(), getAddressGeocodeProvider.get(), getSearchAddressHistoryUseCaseProvider.get(), addSearchAddressHistoryUseCaseProvider.get(), deleteSearchAddressHistoryUseCaseProvider.get());
  }

  public static AddressConditionPresenter_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<GetAddressGeocode> getAddressGeocodeProvider,
      javax.inject.Provider<GetSearchAddressHistory> getSearchAddressHistoryUseCaseProvider,
      javax.inject.Provider<AddSearchAddressHistory> addSearchAddressHistoryUseCaseProvider,
      javax.inject.Provider<DeleteSearchAddressHistory> deleteSearchAddressHistoryUseCaseProvider) {
    // Each of the five javax.inject providers is wrapped on its own with asDaggerProvider, and
    // each keeps its constructor position. Swapping two arguments would not compile here, because
    // all five provider types differ.
    return new AddressConditionPresenter_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(getAddressGeocodeProvider), Providers.asDaggerProvider(getSearchAddressHistoryUseCaseProvider), Providers.asDaggerProvider(addSearchAddressHistoryUseCaseProvider), Providers.asDaggerProvider(deleteSearchAddressHistoryUseCaseProvider));
  }

  public static AddressConditionPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<GetAddressGeocode> getAddressGeocodeProvider,
      Provider<GetSearchAddressHistory> getSearchAddressHistoryUseCaseProvider,
      Provider<AddSearchAddressHistory> addSearchAddressHistoryUseCaseProvider,
      Provider<DeleteSearchAddressHistory> deleteSearchAddressHistoryUseCaseProvider) {
    return new AddressConditionPresenter_Factory(contextProvider, getAddressGeocodeProvider, getSearchAddressHistoryUseCaseProvider, addSearchAddressHistoryUseCaseProvider, deleteSearchAddressHistoryUseCaseProvider);
  }

  public static AddressConditionPresenter newInstance(Context context,
      GetAddressGeocode getAddressGeocode,
      GetSearchAddressHistory getSearchAddressHistoryUseCase,
      AddSearchAddressHistory addSearchAddressHistoryUseCase,
      DeleteSearchAddressHistory deleteSearchAddressHistoryUseCase) {
    // This method needs no factory instance, so any code holding the five values can build a
    // presenter, passing them in the same order as the AddressConditionPresenter constructor.
    return new AddressConditionPresenter(context, getAddressGeocode, getSearchAddressHistoryUseCase, addSearchAddressHistoryUseCase, deleteSearchAddressHistoryUseCase);
  }
}

/*
 * Builds BlockOrgInputPresenter instances for Dagger, holding one provider for each of the five
 * constructor dependencies. get() asks every provider for a value on each call and passes the
 * values to newInstance, so each call builds a new presenter; this factory keeps no instance. The
 * two create overloads differ only in provider type: javax.inject providers are first wrapped with
 * Providers.asDaggerProvider, so both paths end in the same constructor. Argument order follows
 * the presenter constructor: name use case, tax-number use case, update use case, DataState,
 * navigator.
 */
package com.m104.presentation.feature.block_org.input_view;

import com.m104.presentation.domain.function.company.interactor.GetCompanyBlockSuggestionByName;
import com.m104.presentation.domain.function.company.interactor.GetCompanyBlockSuggestionByTaxNumber;
import com.m104.presentation.domain.function.user.interactor.UpdateCompanyBlockList;
import com.m104.presentation.feature.block_org.model.DataState;
import com.m104.presentation.feature.block_org.navigate.BlockOrgNavigator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BlockOrgInputPresenter_Factory implements Factory<BlockOrgInputPresenter> {
  private final Provider<GetCompanyBlockSuggestionByName> getCompanyBlockSuggestionByNameProvider;

  private final Provider<GetCompanyBlockSuggestionByTaxNumber> getCompanyBlockSuggestionByTaxNumberProvider;

  private final Provider<UpdateCompanyBlockList> updateCompanyBlockListProvider;

  private final Provider<DataState> dataStateProvider;

  private final Provider<BlockOrgNavigator> blockOrgNavigatorProvider;

  public BlockOrgInputPresenter_Factory(
      Provider<GetCompanyBlockSuggestionByName> getCompanyBlockSuggestionByNameProvider,
      Provider<GetCompanyBlockSuggestionByTaxNumber> getCompanyBlockSuggestionByTaxNumberProvider,
      Provider<UpdateCompanyBlockList> updateCompanyBlockListProvider,
      Provider<DataState> dataStateProvider,
      Provider<BlockOrgNavigator> blockOrgNavigatorProvider) {
    this.getCompanyBlockSuggestionByNameProvider = getCompanyBlockSuggestionByNameProvider;
    this.getCompanyBlockSuggestionByTaxNumberProvider = getCompanyBlockSuggestionByTaxNumberProvider;
    this.updateCompanyBlockListProvider = updateCompanyBlockListProvider;
    this.dataStateProvider = dataStateProvider;
    this.blockOrgNavigatorProvider = blockOrgNavigatorProvider;
  }

  @Override
  public BlockOrgInputPresenter get() {
    // Every call resolves all five providers again; caching, if any, depends on the providers
    // passed in.
    return newInstance(getCompanyBlockSuggestionByNameProvider.get(), getCompanyBlockSuggestionByTaxNumberProvider.get(), updateCompanyBlockListProvider.get(), dataStateProvider.get(), blockOrgNavigatorProvider.get());
  }

  public static BlockOrgInputPresenter_Factory create(
      javax.inject.Provider<GetCompanyBlockSuggestionByName> getCompanyBlockSuggestionByNameProvider,
      javax.inject.Provider<GetCompanyBlockSuggestionByTaxNumber> getCompanyBlockSuggestionByTaxNumberProvider,
      javax.inject.Provider<UpdateCompanyBlockList> updateCompanyBlockListProvider,
      javax.inject.Provider<DataState> dataStateProvider,
      javax.inject.Provider<BlockOrgNavigator> blockOrgNavigatorProvider) {
    // Wraps each javax.inject.Provider so all stored fields share the dagger.internal.Provider
    // type.
    return new BlockOrgInputPresenter_Factory(Providers.asDaggerProvider(getCompanyBlockSuggestionByNameProvider), Providers.asDaggerProvider(getCompanyBlockSuggestionByTaxNumberProvider), Providers.asDaggerProvider(updateCompanyBlockListProvider), Providers.asDaggerProvider(dataStateProvider), Providers.asDaggerProvider(blockOrgNavigatorProvider));
  }

  public static BlockOrgInputPresenter_Factory create(
      Provider<GetCompanyBlockSuggestionByName> getCompanyBlockSuggestionByNameProvider,
      Provider<GetCompanyBlockSuggestionByTaxNumber> getCompanyBlockSuggestionByTaxNumberProvider,
      Provider<UpdateCompanyBlockList> updateCompanyBlockListProvider,
      Provider<DataState> dataStateProvider,
      Provider<BlockOrgNavigator> blockOrgNavigatorProvider) {
    return new BlockOrgInputPresenter_Factory(getCompanyBlockSuggestionByNameProvider, getCompanyBlockSuggestionByTaxNumberProvider, updateCompanyBlockListProvider, dataStateProvider, blockOrgNavigatorProvider);
  }

  public static BlockOrgInputPresenter newInstance(
      GetCompanyBlockSuggestionByName getCompanyBlockSuggestionByNameUseCase,
      GetCompanyBlockSuggestionByTaxNumber getCompanyBlockSuggestionByTaxNumberUseCase,
      UpdateCompanyBlockList updateCompanyBlockListUseCase, DataState dataState,
      BlockOrgNavigator blockOrgNavigator) {
    // Calls the presenter's package-private constructor, which works because this class is in the
    // same package.
    return new BlockOrgInputPresenter(getCompanyBlockSuggestionByNameUseCase, getCompanyBlockSuggestionByTaxNumberUseCase, updateCompanyBlockListUseCase, dataState, blockOrgNavigator);
  }
}

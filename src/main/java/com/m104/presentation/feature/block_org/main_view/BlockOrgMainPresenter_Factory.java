/*
 * Dagger factory that creates a BlockOrgMainPresenter by pulling each of its five dependencies
 * from a provider on every get call. The two create overloads accept either javax.inject
 * providers, adapted through Providers.asDaggerProvider, or Dagger providers used as they are.
 * newInstance passes ready dependencies straight to the package-private constructor, which is
 * reachable because the factory shares its package.
 */
package com.m104.presentation.feature.block_org.main_view;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.domain.function.company.interactor.GetCompanyBlockList;
import com.m104.presentation.domain.function.user.interactor.UpdateCompanyBlockList;
import com.m104.presentation.feature.block_org.model.DataState;
import com.m104.presentation.feature.block_org.navigate.BlockOrgNavigator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BlockOrgMainPresenter_Factory implements Factory<BlockOrgMainPresenter> {
  /**
   * Each provider is asked for a value only inside get, not when the factory is built.
   */
  private final Provider<GetCompanyBlockList> getCompanyBlockListProvider;

  private final Provider<UpdateCompanyBlockList> updateCompanyBlockListProvider;

  private final Provider<DataState> dataStateProvider;

  private final Provider<BlockOrgNavigator> blockOrgNavigatorProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public BlockOrgMainPresenter_Factory(
      Provider<GetCompanyBlockList> getCompanyBlockListProvider,
      Provider<UpdateCompanyBlockList> updateCompanyBlockListProvider,
      Provider<DataState> dataStateProvider,
      Provider<BlockOrgNavigator> blockOrgNavigatorProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.getCompanyBlockListProvider = getCompanyBlockListProvider;
    this.updateCompanyBlockListProvider = updateCompanyBlockListProvider;
    this.dataStateProvider = dataStateProvider;
    this.blockOrgNavigatorProvider = blockOrgNavigatorProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public BlockOrgMainPresenter get() {
    // Every call constructs a new presenter with freshly provided dependencies. The factory itself
    // keeps no instance, so any per-activity sharing has to come from whoever holds this factory.
    return newInstance(
        getCompanyBlockListProvider.get(),
        updateCompanyBlockListProvider.get(),
        dataStateProvider.get(),
        blockOrgNavigatorProvider.get(),
        firebaseAnalyticsProvider.get());
  }

  /**
   * This overload lets callers holding plain javax.inject providers get the same factory. Each
   * provider is wrapped before it is stored.
   */
  public static BlockOrgMainPresenter_Factory create(
      javax.inject.Provider<GetCompanyBlockList> getCompanyBlockListProvider,
      javax.inject.Provider<UpdateCompanyBlockList> updateCompanyBlockListProvider,
      javax.inject.Provider<DataState> dataStateProvider,
      javax.inject.Provider<BlockOrgNavigator> blockOrgNavigatorProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new BlockOrgMainPresenter_Factory(
        Providers.asDaggerProvider(getCompanyBlockListProvider),
        Providers.asDaggerProvider(updateCompanyBlockListProvider),
        Providers.asDaggerProvider(dataStateProvider),
        Providers.asDaggerProvider(blockOrgNavigatorProvider),
        Providers.asDaggerProvider(firebaseAnalyticsProvider));
  }

  /**
   * Dagger providers are stored unchanged, with no wrapping.
   */
  public static BlockOrgMainPresenter_Factory create(
      Provider<GetCompanyBlockList> getCompanyBlockListProvider,
      Provider<UpdateCompanyBlockList> updateCompanyBlockListProvider,
      Provider<DataState> dataStateProvider,
      Provider<BlockOrgNavigator> blockOrgNavigatorProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new BlockOrgMainPresenter_Factory(
        getCompanyBlockListProvider,
        updateCompanyBlockListProvider,
        dataStateProvider,
        blockOrgNavigatorProvider,
        firebaseAnalyticsProvider);
  }

  /**
   * The argument order must match the presenter constructor: fetch use case, update use case,
   * DataState, navigator, then analytics.
   */
  public static BlockOrgMainPresenter newInstance(
      GetCompanyBlockList getCompanyBlockListUseCase,
      UpdateCompanyBlockList updateCompanyBlockListUseCase,
      DataState dataState,
      BlockOrgNavigator blockOrgNavigator,
      FirebaseAnalytics firebaseAnalytics) {
    return new BlockOrgMainPresenter(
        getCompanyBlockListUseCase,
        updateCompanyBlockListUseCase,
        dataState,
        blockOrgNavigator,
        firebaseAnalytics);
  }
}

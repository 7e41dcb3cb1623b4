/*
 * Dagger factory for BlockOrgNavigator: builds it from 1 provider; newInstance calls the constructor.
 */
package com.m104.presentation.feature.block_org.navigate;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BlockOrgNavigator_Factory implements Factory<BlockOrgNavigator> {
  private final Provider<BlockOrgNaviPresenter> presenterProvider;

  public BlockOrgNavigator_Factory(Provider<BlockOrgNaviPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BlockOrgNavigator get() {
    return newInstance(presenterProvider.get());
  }

  /**
   * The javax.inject provider is wrapped with Providers.asDaggerProvider before it is stored.
   */
  public static BlockOrgNavigator_Factory create(javax.inject.Provider<BlockOrgNaviPresenter> presenterProvider) {
    return new BlockOrgNavigator_Factory(Providers.asDaggerProvider(presenterProvider));
  }

  public static BlockOrgNavigator_Factory create(Provider<BlockOrgNaviPresenter> presenterProvider) {
    return new BlockOrgNavigator_Factory(presenterProvider);
  }

  /**
   * This can reach the package-private constructor only because it sits in the same package. It
   * builds a navigator from a presenter already in hand.
   */
  public static BlockOrgNavigator newInstance(BlockOrgNaviPresenter presenter) {
    return new BlockOrgNavigator(presenter);
  }
}

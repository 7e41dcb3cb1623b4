/*
 * Builds BlockOrgNaviPresenter from a DataState provider. get() pulls a DataState on each call and
 * passes it to the package-private constructor through newInstance, which callers can also use
 * directly. The create overloads take either kind of provider and wrap javax.inject ones with
 * Providers.asDaggerProvider. The factory keeps no instance, so every get() builds a new
 * presenter, which also subscribes to the DataState it receives.
 */
package com.m104.presentation.feature.block_org.navigate;

import com.m104.presentation.feature.block_org.model.DataState;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BlockOrgNaviPresenter_Factory implements Factory<BlockOrgNaviPresenter> {
  private final Provider<DataState> dataStateProvider;

  public BlockOrgNaviPresenter_Factory(Provider<DataState> dataStateProvider) {
    this.dataStateProvider = dataStateProvider;
  }

  @Override
  public BlockOrgNaviPresenter get() {
    return newInstance(dataStateProvider.get());
  }

  public static BlockOrgNaviPresenter_Factory create(
      javax.inject.Provider<DataState> dataStateProvider) {
    return new BlockOrgNaviPresenter_Factory(Providers.asDaggerProvider(dataStateProvider));
  }

  public static BlockOrgNaviPresenter_Factory create(Provider<DataState> dataStateProvider) {
    return new BlockOrgNaviPresenter_Factory(dataStateProvider);
  }

  public static BlockOrgNaviPresenter newInstance(DataState dataState) {
    return new BlockOrgNaviPresenter(dataState);
  }
}

/*
 * Dagger members injector for BlockOrgActivity. It holds a DataState provider, and on
 * injectMembers it takes one DataState from the provider and assigns it to the activity's
 * package-visible mDataState field. The create overload that takes a javax.inject.Provider first
 * wraps it as a Dagger provider.
 */
package com.m104.presentation.feature.block_org;

import com.m104.presentation.feature.block_org.model.DataState;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BlockOrgActivity_MembersInjector implements MembersInjector<BlockOrgActivity> {
  private final Provider<DataState> mDataStateProvider;

  public BlockOrgActivity_MembersInjector(Provider<DataState> mDataStateProvider) {
    this.mDataStateProvider = mDataStateProvider;
  }

  public static MembersInjector<BlockOrgActivity> create(Provider<DataState> mDataStateProvider) {
    return new BlockOrgActivity_MembersInjector(mDataStateProvider);
  }

  public static MembersInjector<BlockOrgActivity> create(
      javax.inject.Provider<DataState> mDataStateProvider) {
    return new BlockOrgActivity_MembersInjector(Providers.asDaggerProvider(mDataStateProvider));
  }

  @Override
  public void injectMembers(BlockOrgActivity instance) {
    injectMDataState(instance, mDataStateProvider.get());
  }

  /**
   * Writes the field directly, which works only because this class shares the activity's package.
   */
  public static void injectMDataState(BlockOrgActivity instance, DataState mDataState) {
    instance.mDataState = mDataState;
  }
}

/*
 * Fills the two injected fields of BlockOrgNaviFragment from providers. injectMembers asks each
 * provider for a value and assigns mDataState first, then mPresenter. The static create overloads
 * accept either dagger.internal or javax.inject providers, wrapping the latter with
 * Providers.asDaggerProvider. The static inject methods let a component assign one field directly.
 * Because it writes the fields by name from this package, they must stay non-private and the class
 * must stay in this package.
 */
package com.m104.presentation.feature.block_org.navigate;

import com.m104.presentation.feature.block_org.model.DataState;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BlockOrgNaviFragment_MembersInjector implements MembersInjector<BlockOrgNaviFragment> {
  private final Provider<DataState> mDataStateProvider;

  private final Provider<BlockOrgNaviPresenter> mPresenterProvider;

  public BlockOrgNaviFragment_MembersInjector(Provider<DataState> mDataStateProvider,
      Provider<BlockOrgNaviPresenter> mPresenterProvider) {
    this.mDataStateProvider = mDataStateProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BlockOrgNaviFragment> create(
      Provider<DataState> mDataStateProvider, Provider<BlockOrgNaviPresenter> mPresenterProvider) {
    return new BlockOrgNaviFragment_MembersInjector(mDataStateProvider, mPresenterProvider);
  }

  public static MembersInjector<BlockOrgNaviFragment> create(
      javax.inject.Provider<DataState> mDataStateProvider,
      javax.inject.Provider<BlockOrgNaviPresenter> mPresenterProvider) {
    return new BlockOrgNaviFragment_MembersInjector(Providers.asDaggerProvider(mDataStateProvider), Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(BlockOrgNaviFragment instance) {
    // Calls each provider's get() on every injection, so whether the fragment shares instances
    // with others depends on how those providers are scoped.
    injectMDataState(instance, mDataStateProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMDataState(BlockOrgNaviFragment instance, DataState mDataState) {
    instance.mDataState = mDataState;
  }

  public static void injectMPresenter(BlockOrgNaviFragment instance,
      BlockOrgNaviPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

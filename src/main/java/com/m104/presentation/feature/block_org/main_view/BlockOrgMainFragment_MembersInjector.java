/*
 * Supplies BlockOrgMainFragment with its presenter. It keeps a provider of BlockOrgMainPresenter,
 * and each injectMembers call takes one instance from that provider. The instance is written
 * straight into the fragment's package-visible mPresenter field, with no other setup.
 */
package com.m104.presentation.feature.block_org.main_view;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BlockOrgMainFragment_MembersInjector implements MembersInjector<BlockOrgMainFragment> {
  private final Provider<BlockOrgMainPresenter> mPresenterProvider;

  public BlockOrgMainFragment_MembersInjector(
      Provider<BlockOrgMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BlockOrgMainFragment> create(
      Provider<BlockOrgMainPresenter> mPresenterProvider) {
    return new BlockOrgMainFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<BlockOrgMainFragment> create(
      javax.inject.Provider<BlockOrgMainPresenter> mPresenterProvider) {
    // Accepts a plain javax.inject provider and adapts it to the provider type the injector
    // stores.
    return new BlockOrgMainFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(BlockOrgMainFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BlockOrgMainFragment instance,
      BlockOrgMainPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

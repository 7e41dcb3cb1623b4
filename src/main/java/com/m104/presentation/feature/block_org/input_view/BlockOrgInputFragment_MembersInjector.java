/*
 * Dagger members injector that fills BlockOrgInputFragment's mPresenter field from a provider.
 * Each injectMembers call asks the provider for a presenter, so the binding's scope decides
 * whether fragments share an instance.
 */
package com.m104.presentation.feature.block_org.input_view;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BlockOrgInputFragment_MembersInjector
    implements MembersInjector<BlockOrgInputFragment> {
  private final Provider<BlockOrgInputPresenter> mPresenterProvider;

  public BlockOrgInputFragment_MembersInjector(
      Provider<BlockOrgInputPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BlockOrgInputFragment> create(
      Provider<BlockOrgInputPresenter> mPresenterProvider) {
    return new BlockOrgInputFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Wraps a javax.inject provider into Dagger's own Provider type before delegating.
   */
  public static MembersInjector<BlockOrgInputFragment> create(
      javax.inject.Provider<BlockOrgInputPresenter> mPresenterProvider) {
    return new BlockOrgInputFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(BlockOrgInputFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      BlockOrgInputFragment instance, BlockOrgInputPresenter mPresenter) {
    // The direct field write works because mPresenter is package-private and this class is in the
    // same package.
    instance.mPresenter = mPresenter;
  }
}

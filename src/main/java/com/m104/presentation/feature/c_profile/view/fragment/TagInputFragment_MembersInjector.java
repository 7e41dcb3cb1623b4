/*
 * Hands a TagInputPresenter to a TagInputFragment's mPresenter field. Either create overload wraps
 * the given provider. injectMembers then pulls one presenter from it on each call and passes it to
 * the static injectMPresenter, which does the plain field write.
 */
package com.m104.presentation.feature.c_profile.view.fragment;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "rawtypes",
    "StaticOrDefaultInterfaceMethod"
})
public final class TagInputFragment_MembersInjector implements MembersInjector<TagInputFragment> {
  private final Provider<TagInputPresenter> mPresenterProvider;

  public TagInputFragment_MembersInjector(Provider<TagInputPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TagInputFragment> create(
      Provider<TagInputPresenter> mPresenterProvider) {
    return new TagInputFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<TagInputFragment> create(
      javax.inject.Provider<TagInputPresenter> mPresenterProvider) {
    // The javax.inject provider is adapted through Providers.asDaggerProvider, so both overloads
    // end up holding the same Dagger provider type.
    return new TagInputFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(TagInputFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TagInputFragment instance, TagInputPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Sets the presenter field of an ExcludeKeywordActivity from a provider. injectMembers takes one
 * presenter from the provider on each call and passes it to the static injectPresenter, which only
 * assigns the field.
 */
package com.m104.presentation.feature.matched.edit;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ExcludeKeywordActivity_MembersInjector implements MembersInjector<ExcludeKeywordActivity> {
  private final Provider<ExcludeKeywordPresenter> presenterProvider;

  public ExcludeKeywordActivity_MembersInjector(Provider<ExcludeKeywordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExcludeKeywordActivity> create(
      Provider<ExcludeKeywordPresenter> presenterProvider) {
    return new ExcludeKeywordActivity_MembersInjector(presenterProvider);
  }

  /**
   * This overload accepts a javax.inject provider and adapts it with Providers.asDaggerProvider,
   * so both create paths build the same kind of injector.
   */
  public static MembersInjector<ExcludeKeywordActivity> create(
      javax.inject.Provider<ExcludeKeywordPresenter> presenterProvider) {
    return new ExcludeKeywordActivity_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(ExcludeKeywordActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ExcludeKeywordActivity instance,
      ExcludeKeywordPresenter presenter) {
    instance.presenter = presenter;
  }
}

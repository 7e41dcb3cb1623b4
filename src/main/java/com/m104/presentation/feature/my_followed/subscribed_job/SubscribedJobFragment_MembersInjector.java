/*
 * Dagger members injector for SubscribedJobFragment: sets its injected field (presenter) from the stored providers.
 */
package com.m104.presentation.feature.my_followed.subscribed_job;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Sets a single field on a SubscribedJobFragment that already exists; presenter is assigned
 * directly, so it must stay visible to this package.
 */
public final class SubscribedJobFragment_MembersInjector implements MembersInjector<SubscribedJobFragment> {
  private final Provider<SubscribedJobPresenter> presenterProvider;

  public SubscribedJobFragment_MembersInjector(Provider<SubscribedJobPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubscribedJobFragment> create(Provider<SubscribedJobPresenter> presenterProvider) {
    return new SubscribedJobFragment_MembersInjector(presenterProvider);
  }

  /**
   * Wraps the javax.inject provider with Providers.asDaggerProvider, so both create overloads end
   * with the same provider field type.
   */
  public static MembersInjector<SubscribedJobFragment> create(javax.inject.Provider<SubscribedJobPresenter> presenterProvider) {
    return new SubscribedJobFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(SubscribedJobFragment instance) {
    // Asks the provider only when injection happens. Calling injectMembers again replaces the
    // field with whatever the provider returns that time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SubscribedJobFragment instance, SubscribedJobPresenter presenter) {
    instance.presenter = presenter;
  }
}

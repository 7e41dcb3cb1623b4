/*
 * Injects a NotificationPresenter into a NotificationFragment through Dagger's MembersInjector
 * contract.
 */
package com.m104.presentation.view.fragment.primary;

import com.m104.presentation.feature.notification.NotificationPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
  // Asked once per injectMembers call, so each injection takes whatever instance the provider
  // hands back.
  private final Provider<NotificationPresenter> presenterProvider;

  public NotificationFragment_MembersInjector(Provider<NotificationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationFragment> create(
      Provider<NotificationPresenter> presenterProvider) {
    return new NotificationFragment_MembersInjector(presenterProvider);
  }

  public static MembersInjector<NotificationFragment> create(
      javax.inject.Provider<NotificationPresenter> presenterProvider) {
    // A javax.inject provider is wrapped into Dagger's own Provider type, so both overloads build
    // the same injector.
    return new NotificationFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NotificationFragment instance,
      NotificationPresenter presenter) {
    // Writes the field directly, so presenter must be visible to this package; the static form
    // also lets callers inject a given presenter without a provider.
    instance.presenter = presenter;
  }
}

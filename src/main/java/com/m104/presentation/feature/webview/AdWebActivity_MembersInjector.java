/*
 * Fills the three injectable fields of an AdWebActivity: a KnockUrls, an EnvDataStoreFactory and a
 * WebViewPresenter. Each field has its own Provider. injectMembers asks each provider for a value
 * at injection time and passes it to a static setter that writes the field directly; those setters
 * can also be called alone to set one field. Both create overloads build the same injector, one
 * taking dagger providers as they are and one wrapping javax.inject providers first.
 */
package com.m104.presentation.feature.webview;

import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;
import com.m104.presentation.domain.function.util.interactor.KnockUrls;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AdWebActivity_MembersInjector implements MembersInjector<AdWebActivity> {
  private final Provider<KnockUrls> knockUrlProvider;

  private final Provider<EnvDataStoreFactory> envDataStoreFactoryProvider;

  private final Provider<WebViewPresenter> presenterProvider;

  public AdWebActivity_MembersInjector(Provider<KnockUrls> knockUrlProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<WebViewPresenter> presenterProvider) {
    this.knockUrlProvider = knockUrlProvider;
    this.envDataStoreFactoryProvider = envDataStoreFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdWebActivity> create(Provider<KnockUrls> knockUrlProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<WebViewPresenter> presenterProvider) {
    return new AdWebActivity_MembersInjector(knockUrlProvider, envDataStoreFactoryProvider, presenterProvider);
  }

  /**
   * The javax.inject providers are adapted with Providers.asDaggerProvider because the only
   * constructor accepts dagger providers.
   */
  public static MembersInjector<AdWebActivity> create(javax.inject.Provider<KnockUrls> knockUrlProvider,
      javax.inject.Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      javax.inject.Provider<WebViewPresenter> presenterProvider) {
    return new AdWebActivity_MembersInjector(Providers.asDaggerProvider(knockUrlProvider),
        Providers.asDaggerProvider(envDataStoreFactoryProvider), Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(AdWebActivity instance) {
    // The providers are asked here rather than in the constructor, so every injection call queries
    // them again, always in the order knockUrl, envDataStoreFactory, presenter.
    injectKnockUrl(instance, knockUrlProvider.get());
    injectEnvDataStoreFactory(instance, envDataStoreFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectKnockUrl(AdWebActivity instance, KnockUrls knockUrl) {
    instance.knockUrl = knockUrl;
  }

  public static void injectEnvDataStoreFactory(AdWebActivity instance,
      EnvDataStoreFactory envDataStoreFactory) {
    instance.envDataStoreFactory = envDataStoreFactory;
  }

  public static void injectPresenter(AdWebActivity instance, WebViewPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Fills three fields of a TabWebViewFragment from providers: the ad-list URL transform use case,
 * the environment data-store factory and the ad job helper. Either create overload builds the
 * injector, and injectMembers then pulls one value from each provider and assigns it through the
 * static inject methods.
 */
package com.m104.presentation.feature.webview.tab;

import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;
import com.m104.presentation.domain.function.ad.interactor.GetUrlTransformAdList;
import com.m104.presentation.util.helpers.AdJobHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TabWebViewFragment_MembersInjector implements MembersInjector<TabWebViewFragment> {
  /**
   * One provider per injected field, fixed at construction and read again on every injectMembers
   * call.
   */
  private final Provider<GetUrlTransformAdList> mGetUrlTransformAdListUserCaseProvider;

  private final Provider<EnvDataStoreFactory> envDataStoreFactoryProvider;

  private final Provider<AdJobHelper> mAdJobHelperProvider;

  public TabWebViewFragment_MembersInjector(
      Provider<GetUrlTransformAdList> mGetUrlTransformAdListUserCaseProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<AdJobHelper> mAdJobHelperProvider) {
    this.mGetUrlTransformAdListUserCaseProvider = mGetUrlTransformAdListUserCaseProvider;
    this.envDataStoreFactoryProvider = envDataStoreFactoryProvider;
    this.mAdJobHelperProvider = mAdJobHelperProvider;
  }

  public static MembersInjector<TabWebViewFragment> create(
      Provider<GetUrlTransformAdList> mGetUrlTransformAdListUserCaseProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<AdJobHelper> mAdJobHelperProvider) {
    return new TabWebViewFragment_MembersInjector(
        mGetUrlTransformAdListUserCaseProvider,
        envDataStoreFactoryProvider,
        mAdJobHelperProvider);
  }

  public static MembersInjector<TabWebViewFragment> create(
      javax.inject.Provider<GetUrlTransformAdList> mGetUrlTransformAdListUserCaseProvider,
      javax.inject.Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      javax.inject.Provider<AdJobHelper> mAdJobHelperProvider) {
    // The javax.inject providers are wrapped with Providers.asDaggerProvider, so both overloads
    // produce the same kind of injector.
    return new TabWebViewFragment_MembersInjector(
        Providers.asDaggerProvider(mGetUrlTransformAdListUserCaseProvider),
        Providers.asDaggerProvider(envDataStoreFactoryProvider),
        Providers.asDaggerProvider(mAdJobHelperProvider));
  }

  @Override
  public void injectMembers(TabWebViewFragment instance) {
    // Each call asks every provider for a value in this order; the binding's scope decides whether
    // a fragment gets a shared instance or a new one.
    injectMGetUrlTransformAdListUserCase(instance, mGetUrlTransformAdListUserCaseProvider.get());
    injectEnvDataStoreFactory(instance, envDataStoreFactoryProvider.get());
    injectMAdJobHelper(instance, mAdJobHelperProvider.get());
  }

  public static void injectMGetUrlTransformAdListUserCase(TabWebViewFragment instance,
      GetUrlTransformAdList mGetUrlTransformAdListUserCase) {
    // This assigns the field directly, so the target field must not be private and must be visible
    // from this package.
    instance.mGetUrlTransformAdListUserCase = mGetUrlTransformAdListUserCase;
  }

  public static void injectEnvDataStoreFactory(TabWebViewFragment instance,
      EnvDataStoreFactory envDataStoreFactory) {
    instance.envDataStoreFactory = envDataStoreFactory;
  }

  public static void injectMAdJobHelper(TabWebViewFragment instance, AdJobHelper mAdJobHelper) {
    instance.mAdJobHelper = mAdJobHelper;
  }
}

/*
 * Builds WebViewPresenter instances from three providers: an AdJobHelper, a GetUrlTransformAdList
 * and a GetUrlWithLoginData. get asks each provider for a value and passes them to newInstance,
 * which calls the presenter constructor with them in that order. The two create overloads build
 * the same factory; one wraps javax.inject providers into dagger providers first.
 */
package com.m104.presentation.feature.webview;

import com.m104.presentation.domain.function.ad.interactor.GetUrlTransformAdList;
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData;
import com.m104.presentation.util.helpers.AdJobHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WebViewPresenter_Factory implements Factory<WebViewPresenter> {
  private final Provider<AdJobHelper> mAdJobHelperProvider;

  private final Provider<GetUrlTransformAdList> mGetUrlTransformAdListUserCaseProvider;

  private final Provider<GetUrlWithLoginData> mGetUrlWithLoginDataUseCaseProvider;

  public WebViewPresenter_Factory(Provider<AdJobHelper> mAdJobHelperProvider,
      Provider<GetUrlTransformAdList> mGetUrlTransformAdListUserCaseProvider,
      Provider<GetUrlWithLoginData> mGetUrlWithLoginDataUseCaseProvider) {
    this.mAdJobHelperProvider = mAdJobHelperProvider;
    this.mGetUrlTransformAdListUserCaseProvider = mGetUrlTransformAdListUserCaseProvider;
    this.mGetUrlWithLoginDataUseCaseProvider = mGetUrlWithLoginDataUseCaseProvider;
  }

  @Override
  public WebViewPresenter get() {
    // The providers are queried on every call, so each get() takes its dependencies from them at
    // that moment. The argument order must match the WebViewPresenter constructor.
    return newInstance(mAdJobHelperProvider.get(), mGetUrlTransformAdListUserCaseProvider.get(), mGetUrlWithLoginDataUseCaseProvider.get());
  }

  /**
   * Each javax.inject provider is wrapped with Providers.asDaggerProvider because the constructor
   * accepts only dagger providers.
   */
  public static WebViewPresenter_Factory create(javax.inject.Provider<AdJobHelper> mAdJobHelperProvider,
      javax.inject.Provider<GetUrlTransformAdList> mGetUrlTransformAdListUserCaseProvider,
      javax.inject.Provider<GetUrlWithLoginData> mGetUrlWithLoginDataUseCaseProvider) {
    return new WebViewPresenter_Factory(Providers.asDaggerProvider(mAdJobHelperProvider),
        Providers.asDaggerProvider(mGetUrlTransformAdListUserCaseProvider),
        Providers.asDaggerProvider(mGetUrlWithLoginDataUseCaseProvider));
  }

  public static WebViewPresenter_Factory create(Provider<AdJobHelper> mAdJobHelperProvider,
      Provider<GetUrlTransformAdList> mGetUrlTransformAdListUserCaseProvider,
      Provider<GetUrlWithLoginData> mGetUrlWithLoginDataUseCaseProvider) {
    return new WebViewPresenter_Factory(mAdJobHelperProvider, mGetUrlTransformAdListUserCaseProvider, mGetUrlWithLoginDataUseCaseProvider);
  }

  /**
   * Static, so a caller that already holds the three dependencies can build a presenter without a
   * factory or providers.
   */
  public static WebViewPresenter newInstance(AdJobHelper mAdJobHelper,
      GetUrlTransformAdList mGetUrlTransformAdListUserCase,
      GetUrlWithLoginData mGetUrlWithLoginDataUseCase) {
    return new WebViewPresenter(mAdJobHelper, mGetUrlTransformAdListUserCase, mGetUrlWithLoginDataUseCase);
  }
}

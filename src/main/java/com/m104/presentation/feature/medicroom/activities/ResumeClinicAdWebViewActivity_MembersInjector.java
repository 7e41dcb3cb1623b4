/*
 * Injects the fields of ResumeClinicAdWebViewActivity, both those inherited from AdWebActivity and
 * its own two. injectMembers first passes the three inherited fields (KnockUrls,
 * EnvDataStoreFactory, WebViewPresenter) to the static setters on AdWebActivity_MembersInjector.
 * It then sets mPresenter and mGetUrlWithLoginDataUseCase itself. The providers are stored once
 * and queried on every injection, and the two create overloads differ only in whether javax.inject
 * providers are wrapped first.
 */
package com.m104.presentation.feature.medicroom.activities;

import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData;
import com.m104.presentation.domain.function.util.interactor.KnockUrls;
import com.m104.presentation.feature.medicroom.mvp.presenters.ClinicPresenterImpl;
import com.m104.presentation.feature.webview.AdWebActivity_MembersInjector;
import com.m104.presentation.feature.webview.WebViewPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResumeClinicAdWebViewActivity_MembersInjector implements MembersInjector<ResumeClinicAdWebViewActivity> {
  // The first three providers feed fields declared on AdWebActivity; the last two feed fields of
  // this activity.
  private final Provider<KnockUrls> knockUrlProvider;

  private final Provider<EnvDataStoreFactory> envDataStoreFactoryProvider;

  private final Provider<WebViewPresenter> presenterProvider;

  // Separate from presenterProvider. This provider yields the ClinicPresenterImpl for mPresenter,
  // while presenterProvider yields the WebViewPresenter that goes into the base-class field.
  private final Provider<ClinicPresenterImpl> mPresenterProvider;

  private final Provider<GetUrlWithLoginData> mGetUrlWithLoginDataUseCaseProvider;

  public ResumeClinicAdWebViewActivity_MembersInjector(Provider<KnockUrls> knockUrlProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<WebViewPresenter> presenterProvider,
      Provider<ClinicPresenterImpl> mPresenterProvider,
      Provider<GetUrlWithLoginData> mGetUrlWithLoginDataUseCaseProvider) {
    this.knockUrlProvider = knockUrlProvider;
    this.envDataStoreFactoryProvider = envDataStoreFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mGetUrlWithLoginDataUseCaseProvider = mGetUrlWithLoginDataUseCaseProvider;
  }

  public static MembersInjector<ResumeClinicAdWebViewActivity> create(
      Provider<KnockUrls> knockUrlProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<WebViewPresenter> presenterProvider,
      Provider<ClinicPresenterImpl> mPresenterProvider,
      Provider<GetUrlWithLoginData> mGetUrlWithLoginDataUseCaseProvider) {
    return new ResumeClinicAdWebViewActivity_MembersInjector(knockUrlProvider, envDataStoreFactoryProvider, presenterProvider, mPresenterProvider, mGetUrlWithLoginDataUseCaseProvider);
  }

  public static MembersInjector<ResumeClinicAdWebViewActivity> create(
      javax.inject.Provider<KnockUrls> knockUrlProvider,
      javax.inject.Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      javax.inject.Provider<WebViewPresenter> presenterProvider,
      javax.inject.Provider<ClinicPresenterImpl> mPresenterProvider,
      javax.inject.Provider<GetUrlWithLoginData> mGetUrlWithLoginDataUseCaseProvider) {
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider, keeping the parameter
    // order, and then builds the same injector as the other overload.
    return new ResumeClinicAdWebViewActivity_MembersInjector(Providers.asDaggerProvider(knockUrlProvider), Providers.asDaggerProvider(envDataStoreFactoryProvider), Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(mPresenterProvider), Providers.asDaggerProvider(mGetUrlWithLoginDataUseCaseProvider));
  }

  @Override
  public void injectMembers(ResumeClinicAdWebViewActivity instance) {
    // The inherited fields are set first and this class's own fields after them. All five get()
    // calls happen during this single injection, so every value is fetched fresh here.
    AdWebActivity_MembersInjector.injectKnockUrl(instance, knockUrlProvider.get());
    AdWebActivity_MembersInjector.injectEnvDataStoreFactory(instance, envDataStoreFactoryProvider.get());
    AdWebActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMGetUrlWithLoginDataUseCase(instance, mGetUrlWithLoginDataUseCaseProvider.get());
  }

  // Direct field writes that need no providers. Each one overwrites whatever the field held
  // before.
  public static void injectMPresenter(ResumeClinicAdWebViewActivity instance,
      ClinicPresenterImpl mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMGetUrlWithLoginDataUseCase(ResumeClinicAdWebViewActivity instance,
      GetUrlWithLoginData mGetUrlWithLoginDataUseCase) {
    instance.mGetUrlWithLoginDataUseCase = mGetUrlWithLoginDataUseCase;
  }
}

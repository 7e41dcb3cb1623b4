/*
 * Builds SearchFilterPresenter objects for Dagger from two providers, one for a GetSearchHistory
 * use case and one for an Android Context. get() resolves both providers on every call and passes
 * the results to newInstance, which calls the presenter constructor. Because newInstance is
 * static, code that already holds the two values can build a presenter without any provider.
 */
package com.m104.presentation.feature.picker;

import android.content.Context;

import com.m104.presentation.domain.function.search.interactor.GetSearchHistory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SearchFilterPresenter_Factory implements Factory<SearchFilterPresenter> {
  private final Provider<GetSearchHistory> getSearchHistoryUseCaseProvider;

  private final Provider<Context> contextProvider;

  public SearchFilterPresenter_Factory(
      Provider<GetSearchHistory> getSearchHistoryUseCaseProvider,
      Provider<Context> contextProvider) {
    this.getSearchHistoryUseCaseProvider = getSearchHistoryUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchFilterPresenter get() {
    // The argument order mirrors the constructor, with the use case first and then the context.
    return newInstance(getSearchHistoryUseCaseProvider.get(), contextProvider.get());
  }

  public static SearchFilterPresenter_Factory create(
      javax.inject.Provider<GetSearchHistory> getSearchHistoryUseCaseProvider,
      javax.inject.Provider<Context> contextProvider) {
    // Both javax.inject providers are wrapped before they reach the constructor, which accepts
    // only Dagger's Provider type.
    return new SearchFilterPresenter_Factory(Providers.asDaggerProvider(getSearchHistoryUseCaseProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static SearchFilterPresenter_Factory create(
      Provider<GetSearchHistory> getSearchHistoryUseCaseProvider,
      Provider<Context> contextProvider) {
    return new SearchFilterPresenter_Factory(getSearchHistoryUseCaseProvider, contextProvider);
  }

  public static SearchFilterPresenter newInstance(GetSearchHistory getSearchHistoryUseCase,
      Context context) {
    return new SearchFilterPresenter(getSearchHistoryUseCase, context);
  }
}

/*
 * Dagger factory for PickerPresenter: builds it from 6 providers; newInstance calls the constructor.
 */
package com.m104.presentation.feature.picker.presenter;

import android.content.Context;
import com.m104.presentation.domain.function.category.interactor.GetRecommendCategory;
import com.m104.presentation.domain.function.category.interactor.GetRecommendCategoryByWord;
import com.m104.presentation.domain.function.filter.interactor.GetFilterSuggestion;
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOption;
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a PickerPresenter from six providers whose order mirrors the presenter constructor: the
 * five filter and category use cases first, then the Android Context.
 */
public final class PickerPresenter_Factory implements Factory<PickerPresenter> {
  /**
   * Providers are kept instead of their values, so nothing is resolved until get() runs.
   */
  private final Provider<GetSearchFilterOption> getSearchFilterOptionUseCaseProvider;

  private final Provider<GetFilterSuggestion> getFilterSuggestionUseCaseProvider;

  private final Provider<GetSearchFilterOptionsByKey> getSearchFilterOptionsByKeyUseCaseProvider;

  private final Provider<GetRecommendCategory> getRecommendCategoryUseCaseProvider;

  private final Provider<GetRecommendCategoryByWord> getRecommendCategoryByWordUseCaseProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers; a null provider would not fail here but would throw a
   * NullPointerException at the first get().
   */
  public PickerPresenter_Factory(Provider<GetSearchFilterOption> getSearchFilterOptionUseCaseProvider, Provider<GetFilterSuggestion> getFilterSuggestionUseCaseProvider, Provider<GetSearchFilterOptionsByKey> getSearchFilterOptionsByKeyUseCaseProvider, Provider<GetRecommendCategory> getRecommendCategoryUseCaseProvider, Provider<GetRecommendCategoryByWord> getRecommendCategoryByWordUseCaseProvider, Provider<Context> contextProvider) {
    this.getSearchFilterOptionUseCaseProvider = getSearchFilterOptionUseCaseProvider;
    this.getFilterSuggestionUseCaseProvider = getFilterSuggestionUseCaseProvider;
    this.getSearchFilterOptionsByKeyUseCaseProvider = getSearchFilterOptionsByKeyUseCaseProvider;
    this.getRecommendCategoryUseCaseProvider = getRecommendCategoryUseCaseProvider;
    this.getRecommendCategoryByWordUseCaseProvider = getRecommendCategoryByWordUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PickerPresenter get() {
    // Each call resolves all six providers again and constructs a new presenter through
    // newInstance, so two get() calls give two presenters, even if the providers hand back shared
    // use case instances.
    return newInstance(getSearchFilterOptionUseCaseProvider.get(), getFilterSuggestionUseCaseProvider.get(), getSearchFilterOptionsByKeyUseCaseProvider.get(), getRecommendCategoryUseCaseProvider.get(), getRecommendCategoryByWordUseCaseProvider.get(), contextProvider.get());
  }

  /**
   * Overload for javax.inject providers: each of the six is wrapped with
   * Providers.asDaggerProvider, in the same order, before the constructor stores it.
   */
  public static PickerPresenter_Factory create(javax.inject.Provider<GetSearchFilterOption> getSearchFilterOptionUseCaseProvider, javax.inject.Provider<GetFilterSuggestion> getFilterSuggestionUseCaseProvider, javax.inject.Provider<GetSearchFilterOptionsByKey> getSearchFilterOptionsByKeyUseCaseProvider, javax.inject.Provider<GetRecommendCategory> getRecommendCategoryUseCaseProvider, javax.inject.Provider<GetRecommendCategoryByWord> getRecommendCategoryByWordUseCaseProvider, javax.inject.Provider<Context> contextProvider) {
    return new PickerPresenter_Factory(Providers.asDaggerProvider(getSearchFilterOptionUseCaseProvider), Providers.asDaggerProvider(getFilterSuggestionUseCaseProvider), Providers.asDaggerProvider(getSearchFilterOptionsByKeyUseCaseProvider), Providers.asDaggerProvider(getRecommendCategoryUseCaseProvider), Providers.asDaggerProvider(getRecommendCategoryByWordUseCaseProvider), Providers.asDaggerProvider(contextProvider));
  }

  /**
   * Overload for providers that are already Dagger's own type; they are stored unchanged.
   */
  public static PickerPresenter_Factory create(Provider<GetSearchFilterOption> getSearchFilterOptionUseCaseProvider, Provider<GetFilterSuggestion> getFilterSuggestionUseCaseProvider, Provider<GetSearchFilterOptionsByKey> getSearchFilterOptionsByKeyUseCaseProvider, Provider<GetRecommendCategory> getRecommendCategoryUseCaseProvider, Provider<GetRecommendCategoryByWord> getRecommendCategoryByWordUseCaseProvider, Provider<Context> contextProvider) {
    return new PickerPresenter_Factory(getSearchFilterOptionUseCaseProvider, getFilterSuggestionUseCaseProvider, getSearchFilterOptionsByKeyUseCaseProvider, getRecommendCategoryUseCaseProvider, getRecommendCategoryByWordUseCaseProvider, contextProvider);
  }

  /**
   * Calls the PickerPresenter constructor directly with ready instances, so component code can
   * build the presenter without a factory object.
   */
  public static PickerPresenter newInstance(GetSearchFilterOption getSearchFilterOptionUseCase, GetFilterSuggestion getFilterSuggestionUseCase, GetSearchFilterOptionsByKey getSearchFilterOptionsByKeyUseCase, GetRecommendCategory getRecommendCategoryUseCase, GetRecommendCategoryByWord getRecommendCategoryByWordUseCase, Context context) {
    return new PickerPresenter(getSearchFilterOptionUseCase, getFilterSuggestionUseCase, getSearchFilterOptionsByKeyUseCase, getRecommendCategoryUseCase, getRecommendCategoryByWordUseCase, context);
  }
}

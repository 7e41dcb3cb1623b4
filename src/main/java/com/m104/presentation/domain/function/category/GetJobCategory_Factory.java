/*
 * Dagger factory for GetJobCategory: holds one provider per constructor argument and, on each get(),
 * builds a new GetJobCategory from their current values through newInstance.
 */
package com.m104.presentation.domain.function.category;

import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds GetJobCategory objects with one GetSearchFilterOptionsByKey dependency; the provider is
 * stored, not called, at construction, so the dependency is looked up only when get() runs.
 */
public final class GetJobCategory_Factory implements Factory<GetJobCategory> {
  private final Provider<GetSearchFilterOptionsByKey> categoryUseCaseProvider;

  public GetJobCategory_Factory(
      Provider<GetSearchFilterOptionsByKey> categoryUseCaseProvider) {
    this.categoryUseCaseProvider = categoryUseCaseProvider;
  }

  @Override
  public GetJobCategory get() {
    // Calls the provider on every get() and always constructs a new GetJobCategory, so two calls
    // give two objects even if the provider returns the same use case both times.
    return newInstance(categoryUseCaseProvider.get());
  }

  public static GetJobCategory_Factory create(
      javax.inject.Provider<GetSearchFilterOptionsByKey> categoryUseCaseProvider) {
    // Wraps a javax.inject provider so that the factory only ever stores the dagger.internal
    // provider type.
    return new GetJobCategory_Factory(Providers.asDaggerProvider(categoryUseCaseProvider));
  }

  public static GetJobCategory_Factory create(
      Provider<GetSearchFilterOptionsByKey> categoryUseCaseProvider) {
    return new GetJobCategory_Factory(categoryUseCaseProvider);
  }

  public static GetJobCategory newInstance(
      GetSearchFilterOptionsByKey categoryUseCase) {
    return new GetJobCategory(categoryUseCase);
  }
}

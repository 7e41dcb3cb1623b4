/*
 * Yields the CategoryRepository binding by running ApplicationModule.provideCategoryRepository on
 * a CategoryDataRepository supplied by a provider; the factory itself holds only the module and
 * that provider.
 */
package com.m104.presentation.internal.di.modules;

import com.m104.presentation.data.repository.CategoryDataRepository;
import com.m104.presentation.domain.function.category.repository.CategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ApplicationModule_ProvideCategoryRepositoryFactory implements Factory<CategoryRepository> {
  private final ApplicationModule module;

  /**
   * Consulted only inside get().
   */
  private final Provider<CategoryDataRepository> repoProvider;

  public ApplicationModule_ProvideCategoryRepositoryFactory(ApplicationModule module,
      Provider<CategoryDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  /**
   * Each call resolves a CategoryDataRepository first and then invokes the module method,
   * repeating both steps every time.
   */
  @Override
  public CategoryRepository get() {
    return provideCategoryRepository(module, repoProvider.get());
  }

  public static ApplicationModule_ProvideCategoryRepositoryFactory create(ApplicationModule module,
      javax.inject.Provider<CategoryDataRepository> repoProvider) {
    return new ApplicationModule_ProvideCategoryRepositoryFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  /**
   * Stores a Dagger Provider directly, with no wrapping needed.
   */
  public static ApplicationModule_ProvideCategoryRepositoryFactory create(ApplicationModule module,
      Provider<CategoryDataRepository> repoProvider) {
    return new ApplicationModule_ProvideCategoryRepositoryFactory(module, repoProvider);
  }

  /**
   * A null from provideCategoryRepository makes this throw instead of returning; callers can use
   * it without building a factory.
   */
  public static CategoryRepository provideCategoryRepository(ApplicationModule instance,
      CategoryDataRepository repo) {
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryRepository(repo));
  }
}

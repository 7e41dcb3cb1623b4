/*
 * Wires CompanyDataRepository into the CompanyRepository binding: a provider supplies the data
 * repository and ApplicationModule.provideCompanyRepository turns it into the returned object,
 * with a null check on the result.
 */
package com.m104.presentation.internal.di.modules;

import com.m104.presentation.data.repository.CompanyDataRepository;
import com.m104.presentation.domain.function.company.repository.CompanyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ApplicationModule_ProvideCompanyRepositoryFactory implements Factory<CompanyRepository> {
  private final ApplicationModule module;

  private final Provider<CompanyDataRepository> repoProvider;

  public ApplicationModule_ProvideCompanyRepositoryFactory(ApplicationModule module,
      Provider<CompanyDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  /**
   * Goes through the static helper rather than calling the module directly, so the null check
   * applies on both paths.
   */
  @Override
  public CompanyRepository get() {
    return provideCompanyRepository(module, repoProvider.get());
  }

  /**
   * Accepts a javax.inject.Provider and adapts it with Providers.asDaggerProvider before
   * construction.
   */
  public static ApplicationModule_ProvideCompanyRepositoryFactory create(ApplicationModule module,
      javax.inject.Provider<CompanyDataRepository> repoProvider) {
    return new ApplicationModule_ProvideCompanyRepositoryFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  public static ApplicationModule_ProvideCompanyRepositoryFactory create(ApplicationModule module,
      Provider<CompanyDataRepository> repoProvider) {
    return new ApplicationModule_ProvideCompanyRepositoryFactory(module, repoProvider);
  }

  /**
   * Throws if the module method returns null; otherwise returns its result unchanged.
   */
  public static CompanyRepository provideCompanyRepository(ApplicationModule instance,
      CompanyDataRepository repo) {
    return Preconditions.checkNotNullFromProvides(instance.provideCompanyRepository(repo));
  }
}

/*
 * Turns an OrgBrowseUserDataRepository into the OrgBrowseUserRepository binding by calling ApplicationModule.provideOrgBrowseUserRepository; nothing is
 * cached here, so every get() asks the provider and the module again.
 */
package com.m104.presentation.internal.di.modules;

import com.m104.presentation.data.repository.OrgBrowseUserDataRepository;
import com.m104.presentation.domain.function.browse_user.repository.OrgBrowseUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory for the OrgBrowseUserRepository binding, built from the module and a provider of
 * OrgBrowseUserDataRepository. get() fetches an OrgBrowseUserDataRepository and passes it to the
 * module through the static provideOrgBrowseUserRepository, which also lets callers with a module
 * and a repository skip building a factory.
 */
public final class ApplicationModule_ProvideOrgBrowseUserRepositoryFactory implements Factory<OrgBrowseUserRepository> {
  private final ApplicationModule module;

  /**
   * Called on each get(); whether it returns a fresh or a shared OrgBrowseUserDataRepository
   * depends on the provider given to the constructor.
   */
  private final Provider<OrgBrowseUserDataRepository> repoProvider;

  public ApplicationModule_ProvideOrgBrowseUserRepositoryFactory(ApplicationModule module,
      Provider<OrgBrowseUserDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public OrgBrowseUserRepository get() {
    // The repository comes from the provider first, so an exception there means
    // provideOrgBrowseUserRepository never runs.
    return provideOrgBrowseUserRepository(module, repoProvider.get());
  }

  /**
   * Accepts a javax.inject.Provider and adapts it with Providers.asDaggerProvider, since the field
   * holds dagger's Provider type.
   */
  public static ApplicationModule_ProvideOrgBrowseUserRepositoryFactory create(ApplicationModule module,
      javax.inject.Provider<OrgBrowseUserDataRepository> repoProvider) {
    return new ApplicationModule_ProvideOrgBrowseUserRepositoryFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  /**
   * Accepts dagger's Provider and stores it directly.
   */
  public static ApplicationModule_ProvideOrgBrowseUserRepositoryFactory create(ApplicationModule module,
      Provider<OrgBrowseUserDataRepository> repoProvider) {
    return new ApplicationModule_ProvideOrgBrowseUserRepositoryFactory(module, repoProvider);
  }

  public static OrgBrowseUserRepository provideOrgBrowseUserRepository(ApplicationModule instance,
      OrgBrowseUserDataRepository repo) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so an
    // OrgBrowseUserRepository is always present when injected.
    return Preconditions.checkNotNullFromProvides(instance.provideOrgBrowseUserRepository(repo));
  }
}

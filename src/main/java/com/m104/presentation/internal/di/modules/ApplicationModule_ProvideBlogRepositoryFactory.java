/*
 * Creates the BlogRepository binding: get() pulls a BlogDataRepository from its provider and
 * passes it to ApplicationModule.provideBlogRepository through the static helper below.
 */
package com.m104.presentation.internal.di.modules;

import com.m104.presentation.data.repository.BlogDataRepository;
import com.m104.presentation.domain.function.blog.repository.BlogRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ApplicationModule_ProvideBlogRepositoryFactory implements Factory<BlogRepository> {
  private final ApplicationModule module;

  private final Provider<BlogDataRepository> repoProvider;

  public ApplicationModule_ProvideBlogRepositoryFactory(ApplicationModule module,
      Provider<BlogDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  /**
   * No result is stored, so two calls may return different objects, depending on what the provider
   * and module method return.
   */
  @Override
  public BlogRepository get() {
    return provideBlogRepository(module, repoProvider.get());
  }

  /**
   * The two create overloads differ only in the provider type accepted; the javax one is wrapped
   * first.
   */
  public static ApplicationModule_ProvideBlogRepositoryFactory create(ApplicationModule module,
      javax.inject.Provider<BlogDataRepository> repoProvider) {
    return new ApplicationModule_ProvideBlogRepositoryFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  public static ApplicationModule_ProvideBlogRepositoryFactory create(ApplicationModule module,
      Provider<BlogDataRepository> repoProvider) {
    return new ApplicationModule_ProvideBlogRepositoryFactory(module, repoProvider);
  }

  /**
   * Throws when the module method yields null, so a BlogRepository obtained here is never null.
   */
  public static BlogRepository provideBlogRepository(ApplicationModule instance,
      BlogDataRepository repo) {
    return Preconditions.checkNotNullFromProvides(instance.provideBlogRepository(repo));
  }
}

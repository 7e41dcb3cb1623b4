/*
 * Fills the dependency fields of a VersionManager with one environment data-store factory and
 * seven interactors taken from Dagger providers. The two create overloads build an injector from
 * either Dagger's own Provider or javax.inject.Provider. The javax.inject ones are wrapped by
 * Providers.asDaggerProvider, so the stored fields always hold Dagger providers. injectMembers
 * asks each provider for a value and passes it to a matching static setter that assigns the field
 * directly, so those VersionManager fields must be reachable from this package. Each static setter
 * can also be called on its own to set a single field, for example with a hand-made object.
 */
package com.m104.presentation.manager;

import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;
import com.m104.presentation.domain.function.category.interactor.GetApiConfiguration;
import com.m104.presentation.domain.function.category.interactor.UpdateLanguageCert;
import com.m104.presentation.domain.function.category.interactor.UpdateMrtCategory;
import com.m104.presentation.domain.function.category.interactor.UpdatePrimaryCategory;
import com.m104.presentation.domain.function.category.interactor.UpdateRecommendCategory;
import com.m104.presentation.domain.function.category.interactor.UpdateResumeVersion;
import com.m104.presentation.domain.function.category.interactor.UpdateWorkAreaMapping;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VersionManager_MembersInjector implements MembersInjector<VersionManager> {
  /**
   * Each provider is kept for the injector's whole life and queried again on every injectMembers
   * call. Whether a field receives a fresh or a shared object therefore depends on how that
   * provider is bound, not on this class.
   */
  private final Provider<EnvDataStoreFactory> envFactoryProvider;

  private final Provider<GetApiConfiguration> getApiConfigurationProvider;

  private final Provider<UpdatePrimaryCategory> updatePrimaryCategoryProvider;

  private final Provider<UpdateMrtCategory> updateMrtCategoryProvider;

  private final Provider<UpdateWorkAreaMapping> updateWorkAreaMappingProvider;

  private final Provider<UpdateLanguageCert> updateLanguageCertProvider;

  private final Provider<UpdateResumeVersion> updateResumeVersionProvider;

  private final Provider<UpdateRecommendCategory> updateRecommendCategoryProvider;

  /**
   * Only stores the eight providers. No provider is called until injectMembers runs, so building
   * the injector never creates any of the dependencies.
   */
  public VersionManager_MembersInjector(
      Provider<EnvDataStoreFactory> envFactoryProvider,
      Provider<GetApiConfiguration> getApiConfigurationProvider,
      Provider<UpdatePrimaryCategory> updatePrimaryCategoryProvider,
      Provider<UpdateMrtCategory> updateMrtCategoryProvider,
      Provider<UpdateWorkAreaMapping> updateWorkAreaMappingProvider,
      Provider<UpdateLanguageCert> updateLanguageCertProvider,
      Provider<UpdateResumeVersion> updateResumeVersionProvider,
      Provider<UpdateRecommendCategory> updateRecommendCategoryProvider) {
    this.envFactoryProvider = envFactoryProvider;
    this.getApiConfigurationProvider = getApiConfigurationProvider;
    this.updatePrimaryCategoryProvider = updatePrimaryCategoryProvider;
    this.updateMrtCategoryProvider = updateMrtCategoryProvider;
    this.updateWorkAreaMappingProvider = updateWorkAreaMappingProvider;
    this.updateLanguageCertProvider = updateLanguageCertProvider;
    this.updateResumeVersionProvider = updateResumeVersionProvider;
    this.updateRecommendCategoryProvider = updateRecommendCategoryProvider;
  }

  /**
   * Overload for Dagger's own Provider type. It passes every provider through unchanged in the
   * constructor's parameter order.
   */
  public static MembersInjector<VersionManager> create(
      Provider<EnvDataStoreFactory> envFactoryProvider,
      Provider<GetApiConfiguration> getApiConfigurationProvider,
      Provider<UpdatePrimaryCategory> updatePrimaryCategoryProvider,
      Provider<UpdateMrtCategory> updateMrtCategoryProvider,
      Provider<UpdateWorkAreaMapping> updateWorkAreaMappingProvider,
      Provider<UpdateLanguageCert> updateLanguageCertProvider,
      Provider<UpdateResumeVersion> updateResumeVersionProvider,
      Provider<UpdateRecommendCategory> updateRecommendCategoryProvider) {
    return new VersionManager_MembersInjector(
        envFactoryProvider,
        getApiConfigurationProvider,
        updatePrimaryCategoryProvider,
        updateMrtCategoryProvider,
        updateWorkAreaMappingProvider,
        updateLanguageCertProvider,
        updateResumeVersionProvider,
        updateRecommendCategoryProvider);
  }

  /**
   * Overload for javax.inject.Provider. Each argument is adapted with Providers.asDaggerProvider
   * before it is stored, so injectors from both overloads behave the same.
   */
  public static MembersInjector<VersionManager> create(
      javax.inject.Provider<EnvDataStoreFactory> envFactoryProvider,
      javax.inject.Provider<GetApiConfiguration> getApiConfigurationProvider,
      javax.inject.Provider<UpdatePrimaryCategory> updatePrimaryCategoryProvider,
      javax.inject.Provider<UpdateMrtCategory> updateMrtCategoryProvider,
      javax.inject.Provider<UpdateWorkAreaMapping> updateWorkAreaMappingProvider,
      javax.inject.Provider<UpdateLanguageCert> updateLanguageCertProvider,
      javax.inject.Provider<UpdateResumeVersion> updateResumeVersionProvider,
      javax.inject.Provider<UpdateRecommendCategory> updateRecommendCategoryProvider) {
    return new VersionManager_MembersInjector(
        Providers.asDaggerProvider(envFactoryProvider),
        Providers.asDaggerProvider(getApiConfigurationProvider),
        Providers.asDaggerProvider(updatePrimaryCategoryProvider),
        Providers.asDaggerProvider(updateMrtCategoryProvider),
        Providers.asDaggerProvider(updateWorkAreaMappingProvider),
        Providers.asDaggerProvider(updateLanguageCertProvider),
        Providers.asDaggerProvider(updateResumeVersionProvider),
        Providers.asDaggerProvider(updateRecommendCategoryProvider));
  }

  /**
   * Calls get() once per provider and writes the fields in the fixed order below. If a provider
   * throws, the fields already written stay set and the later ones keep their old values.
   * Injecting the same instance twice overwrites all eight fields with new provider results.
   */
  @Override
  public void injectMembers(VersionManager instance) {
    injectEnvFactory(instance, envFactoryProvider.get());
    injectGetApiConfiguration(instance, getApiConfigurationProvider.get());
    injectUpdatePrimaryCategory(instance, updatePrimaryCategoryProvider.get());
    injectUpdateMrtCategory(instance, updateMrtCategoryProvider.get());
    injectUpdateWorkAreaMapping(instance, updateWorkAreaMappingProvider.get());
    injectUpdateLanguageCert(instance, updateLanguageCertProvider.get());
    injectUpdateResumeVersion(instance, updateResumeVersionProvider.get());
    injectUpdateRecommendCategory(instance, updateRecommendCategoryProvider.get());
  }

  /**
   * These setters assign with no null check, so passing null stores null in the field.
   */
  public static void injectEnvFactory(VersionManager instance, EnvDataStoreFactory envFactory) {
    instance.envFactory = envFactory;
  }

  public static void injectGetApiConfiguration(VersionManager instance,
      GetApiConfiguration getApiConfiguration) {
    instance.getApiConfiguration = getApiConfiguration;
  }

  public static void injectUpdatePrimaryCategory(VersionManager instance,
      UpdatePrimaryCategory updatePrimaryCategory) {
    instance.updatePrimaryCategory = updatePrimaryCategory;
  }

  public static void injectUpdateMrtCategory(VersionManager instance,
      UpdateMrtCategory updateMrtCategory) {
    instance.updateMrtCategory = updateMrtCategory;
  }

  public static void injectUpdateWorkAreaMapping(VersionManager instance,
      UpdateWorkAreaMapping updateWorkAreaMapping) {
    instance.updateWorkAreaMapping = updateWorkAreaMapping;
  }

  public static void injectUpdateLanguageCert(VersionManager instance,
      UpdateLanguageCert updateLanguageCert) {
    instance.updateLanguageCert = updateLanguageCert;
  }

  public static void injectUpdateResumeVersion(VersionManager instance,
      UpdateResumeVersion updateResumeVersion) {
    instance.updateResumeVersion = updateResumeVersion;
  }

  public static void injectUpdateRecommendCategory(VersionManager instance,
      UpdateRecommendCategory updateRecommendCategory) {
    instance.updateRecommendCategory = updateRecommendCategory;
  }
}

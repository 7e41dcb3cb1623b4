/*
 * Builds ResumeDataRepository objects for Dagger from fourteen injected providers: an Android
 * Context, an EnvDataStoreFactory, two entity data mappers and ten API clients. The constructor
 * only stores the providers and resolves nothing. Each get() call pulls one value from every
 * provider and passes them, in a fixed order, to newInstance, which calls the repository
 * constructor. The two static create overloads differ only in whether javax.inject providers are
 * first wrapped as Dagger providers.
 */
package com.m104.presentation.feature.c_profile.data.repository;

import android.content.Context;

import com.m104.cac.documentApi.api.file.datasource.FileApi;
import com.m104.cac.m104v2api.api.ad.datastore.ADApi;
import com.m104.cac.m104v2api.api.category.datastore.CategoryApi;
import com.m104.cac.m104v2api.api.custom.datastore.CustomApi;
import com.m104.cac.m104v2api.api.html.datastore.HtmlApi;
import com.m104.cac.m104v2api.api.notify.datastore.NotifyApi;
import com.m104.cac.m104v2api.api.recommend.datastore.RecommendApi;
import com.m104.cac.m104v2api.api.resumeclinic.datastore.ResumeClinicApi;
import com.m104.cac.m104v2api.api.resumev3.datastore.ResumeV3Api;
import com.m104.cac.m104v2api.api.track.datastore.TrackApi;
import com.m104.presentation.data.mapper.UtilEntityDataMapper;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;
import com.m104.presentation.feature.c_profile.data.mapper.ResumeEntityDataMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Dagger's Factory, so the object graph calls get() whenever a ResumeDataRepository is
 * needed; nothing here caches the result.
 */
public final class ResumeDataRepository_Factory implements Factory<ResumeDataRepository> {
  /**
   * Supplies the Android Context given as the repository's first constructor argument.
   */
  private final Provider<Context> contextProvider;

  private final Provider<EnvDataStoreFactory> envDataStoreFactoryProvider;

  private final Provider<ResumeEntityDataMapper> resumeEntityDataMapperProvider;

  private final Provider<UtilEntityDataMapper> utilEntityDataMapperProvider;

  /**
   * Supplies a ResumeV3Api even though the field is named resumeApiProvider, so match it by type
   * rather than by name when editing argument lists.
   */
  private final Provider<ResumeV3Api> resumeApiProvider;

  private final Provider<CategoryApi> categoryApiProvider;

  private final Provider<RecommendApi> recommendApiProvider;

  private final Provider<HtmlApi> htmlApiProvider;

  private final Provider<NotifyApi> notifyApiProvider;

  private final Provider<CustomApi> customApiProvider;

  private final Provider<ADApi> aDApiProvider;

  private final Provider<ResumeClinicApi> resumeClinicApiProvider;

  private final Provider<FileApi> fileApiProvider;

  private final Provider<TrackApi> trackApiProvider;

  /**
   * Only stores references, so building the factory never triggers any dependency lookup; every
   * provider is resolved later, inside get().
   */
  public ResumeDataRepository_Factory(Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<ResumeEntityDataMapper> resumeEntityDataMapperProvider,
      Provider<UtilEntityDataMapper> utilEntityDataMapperProvider,
      Provider<ResumeV3Api> resumeApiProvider, Provider<CategoryApi> categoryApiProvider,
      Provider<RecommendApi> recommendApiProvider, Provider<HtmlApi> htmlApiProvider,
      Provider<NotifyApi> notifyApiProvider, Provider<CustomApi> customApiProvider,
      Provider<ADApi> aDApiProvider, Provider<ResumeClinicApi> resumeClinicApiProvider,
      Provider<FileApi> fileApiProvider, Provider<TrackApi> trackApiProvider) {
    this.contextProvider = contextProvider;
    this.envDataStoreFactoryProvider = envDataStoreFactoryProvider;
    this.resumeEntityDataMapperProvider = resumeEntityDataMapperProvider;
    this.utilEntityDataMapperProvider = utilEntityDataMapperProvider;
    this.resumeApiProvider = resumeApiProvider;
    this.categoryApiProvider = categoryApiProvider;
    this.recommendApiProvider = recommendApiProvider;
    this.htmlApiProvider = htmlApiProvider;
    this.notifyApiProvider = notifyApiProvider;
    this.customApiProvider = customApiProvider;
    this.aDApiProvider = aDApiProvider;
    this.resumeClinicApiProvider = resumeClinicApiProvider;
    this.fileApiProvider = fileApiProvider;
    this.trackApiProvider = trackApiProvider;
  }

  @Override
  public ResumeDataRepository get() {
    // Calls every provider's get() on each invocation and hands the values to newInstance in
    // constructor order, so two calls yield two separate repositories, each with whatever the
    // providers return at that moment; adding or reordering a repository constructor parameter
    // means changing this call, newInstance and both create overloads together.
    return newInstance(contextProvider.get(), envDataStoreFactoryProvider.get(), resumeEntityDataMapperProvider.get(), utilEntityDataMapperProvider.get(), resumeApiProvider.get(), categoryApiProvider.get(), recommendApiProvider.get(), htmlApiProvider.get(), notifyApiProvider.get(), customApiProvider.get(), aDApiProvider.get(), resumeClinicApiProvider.get(), fileApiProvider.get(), trackApiProvider.get());
  }

  /**
   * Entry point for javax.inject providers: each one is wrapped with Providers.asDaggerProvider
   * before reaching the constructor, which accepts only the dagger.internal type.
   */
  public static ResumeDataRepository_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      javax.inject.Provider<ResumeEntityDataMapper> resumeEntityDataMapperProvider,
      javax.inject.Provider<UtilEntityDataMapper> utilEntityDataMapperProvider,
      javax.inject.Provider<ResumeV3Api> resumeApiProvider,
      javax.inject.Provider<CategoryApi> categoryApiProvider,
      javax.inject.Provider<RecommendApi> recommendApiProvider,
      javax.inject.Provider<HtmlApi> htmlApiProvider,
      javax.inject.Provider<NotifyApi> notifyApiProvider,
      javax.inject.Provider<CustomApi> customApiProvider, javax.inject.Provider<ADApi> aDApiProvider,
      javax.inject.Provider<ResumeClinicApi> resumeClinicApiProvider,
      javax.inject.Provider<FileApi> fileApiProvider, javax.inject.Provider<TrackApi> trackApiProvider) {
    // The wrapping order must match the constructor's parameter order, because the factory stores
    // each argument by position.
    return new ResumeDataRepository_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(envDataStoreFactoryProvider), Providers.asDaggerProvider(resumeEntityDataMapperProvider), Providers.asDaggerProvider(utilEntityDataMapperProvider), Providers.asDaggerProvider(resumeApiProvider), Providers.asDaggerProvider(categoryApiProvider), Providers.asDaggerProvider(recommendApiProvider), Providers.asDaggerProvider(htmlApiProvider), Providers.asDaggerProvider(notifyApiProvider), Providers.asDaggerProvider(customApiProvider), Providers.asDaggerProvider(aDApiProvider), Providers.asDaggerProvider(resumeClinicApiProvider), Providers.asDaggerProvider(fileApiProvider), Providers.asDaggerProvider(trackApiProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal providers; they go straight to the
   * constructor with no wrapping.
   */
  public static ResumeDataRepository_Factory create(Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<ResumeEntityDataMapper> resumeEntityDataMapperProvider,
      Provider<UtilEntityDataMapper> utilEntityDataMapperProvider,
      Provider<ResumeV3Api> resumeApiProvider, Provider<CategoryApi> categoryApiProvider,
      Provider<RecommendApi> recommendApiProvider, Provider<HtmlApi> htmlApiProvider,
      Provider<NotifyApi> notifyApiProvider, Provider<CustomApi> customApiProvider,
      Provider<ADApi> aDApiProvider, Provider<ResumeClinicApi> resumeClinicApiProvider,
      Provider<FileApi> fileApiProvider, Provider<TrackApi> trackApiProvider) {
    return new ResumeDataRepository_Factory(contextProvider, envDataStoreFactoryProvider, resumeEntityDataMapperProvider, utilEntityDataMapperProvider, resumeApiProvider, categoryApiProvider, recommendApiProvider, htmlApiProvider, notifyApiProvider, customApiProvider, aDApiProvider, resumeClinicApiProvider, fileApiProvider, trackApiProvider);
  }

  /**
   * Lets a caller build a repository from ready values without any providers; get() also funnels
   * through here so the constructor call lives in one place.
   */
  public static ResumeDataRepository newInstance(Context context,
      EnvDataStoreFactory envDataStoreFactory, ResumeEntityDataMapper resumeEntityDataMapper,
      UtilEntityDataMapper utilEntityDataMapper, ResumeV3Api resumeApi, CategoryApi categoryApi,
      RecommendApi recommendApi, HtmlApi htmlApi, NotifyApi notifyApi, CustomApi customApi,
      ADApi aDApi, ResumeClinicApi resumeClinicApi, FileApi fileApi, TrackApi trackApi) {
    return new ResumeDataRepository(context, envDataStoreFactory, resumeEntityDataMapper, utilEntityDataMapper, resumeApi, categoryApi, recommendApi, htmlApi, notifyApi, customApi, aDApi, resumeClinicApi, fileApi, trackApi);
  }
}

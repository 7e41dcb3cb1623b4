/*
 * Assembles the object graph for the c_profile feature. It supplies the application context, two
 * threading abstractions and six repositories behind their domain interfaces. A caller obtains a
 * Builder, supplies a DFMApplicationModule (and optionally an ApiModule), and calls build(). The
 * component then wires every binding as a Provider in two initialization passes. Almost every
 * Provider is wrapped by DoubleCheck, so each object is built lazily on the first request and then
 * reused for the life of that component instance. The accessor methods at the bottom are the only
 * way callers reach these objects.
 */
package com.m104.presentation.feature.c_profile.internal.di.components;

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
import com.m104.presentation.data.mapper.AdEntityDataMapper;
import com.m104.presentation.data.mapper.AdEntityDataMapper_Factory;
import com.m104.presentation.data.mapper.FilterEntityDataMapper;
import com.m104.presentation.data.mapper.FilterEntityDataMapper_Factory;
import com.m104.presentation.data.mapper.UserEntityDataMapper;
import com.m104.presentation.data.mapper.UserEntityDataMapper_Factory;
import com.m104.presentation.data.mapper.UtilEntityDataMapper;
import com.m104.presentation.data.mapper.UtilEntityDataMapper_Factory;
import com.m104.presentation.data.repository.AdDataRepository;
import com.m104.presentation.data.repository.AdDataRepository_Factory;
import com.m104.presentation.data.repository.BrowseHistoryDataRepository;
import com.m104.presentation.data.repository.BrowseHistoryDataRepository_Factory;
import com.m104.presentation.data.repository.FilterDataRepository;
import com.m104.presentation.data.repository.FilterDataRepository_Factory;
import com.m104.presentation.data.repository.UserDataRepository;
import com.m104.presentation.data.repository.UserDataRepository_Factory;
import com.m104.presentation.data.repository.UtilDataRepository;
import com.m104.presentation.data.repository.UtilDataRepository_Factory;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory_Factory;
import com.m104.presentation.domain.function.ad.repository.AdRepository;
import com.m104.presentation.domain.function.browse_history.repository.BrowseHistoryRepository;
import com.m104.presentation.domain.function.filter.repository.FilterRepository;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.data.mapper.ResumeEntityDataMapper;
import com.m104.presentation.feature.c_profile.data.mapper.ResumeEntityDataMapper_Factory;
import com.m104.presentation.feature.c_profile.data.repository.ResumeDataRepository;
import com.m104.presentation.feature.c_profile.data.repository.ResumeDataRepository_Factory;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;
import com.m104.presentation.feature.c_profile.internal.di.JobExecutor;
import com.m104.presentation.feature.c_profile.internal.di.JobExecutor_Factory;
import com.m104.presentation.feature.c_profile.internal.di.UIThread;
import com.m104.presentation.feature.c_profile.internal.di.UIThread_Factory;
import com.m104.presentation.feature.c_profile.internal.di.api.ApiModule;
import com.m104.presentation.feature.c_profile.internal.di.api.ApiModule_ProvideADApiFactory;
import com.m104.presentation.feature.c_profile.internal.di.api.ApiModule_ProvideCategoryApiFactory;
import com.m104.presentation.feature.c_profile.internal.di.api.ApiModule_ProvideCustomApiFactory;
import com.m104.presentation.feature.c_profile.internal.di.api.ApiModule_ProvideFileApiFactory;
import com.m104.presentation.feature.c_profile.internal.di.api.ApiModule_ProvideHtmlApiFactory;
import com.m104.presentation.feature.c_profile.internal.di.api.ApiModule_ProvideNotifyApiFactory;
import com.m104.presentation.feature.c_profile.internal.di.api.ApiModule_ProvideRecommendApiFactory;
import com.m104.presentation.feature.c_profile.internal.di.api.ApiModule_ProvideResumeApiFactory;
import com.m104.presentation.feature.c_profile.internal.di.api.ApiModule_ProvideResumeClinicApiFactory;
import com.m104.presentation.feature.c_profile.internal.di.api.ApiModule_ProvideTrackApiFactory;
import com.m104.presentation.feature.c_profile.internal.di.modules.DFMApplicationModule;
import com.m104.presentation.feature.c_profile.internal.di.modules.DFMApplicationModule_ProvideAdRepositoryFactory;
import com.m104.presentation.feature.c_profile.internal.di.modules.DFMApplicationModule_ProvideApplicationContextFactory;
import com.m104.presentation.feature.c_profile.internal.di.modules.DFMApplicationModule_ProvideBrowseHistoryRepositoryFactory;
import com.m104.presentation.feature.c_profile.internal.di.modules.DFMApplicationModule_ProvideFilterRepositoryFactory;
import com.m104.presentation.feature.c_profile.internal.di.modules.DFMApplicationModule_ProvidePostExecutionThreadFactory;
import com.m104.presentation.feature.c_profile.internal.di.modules.DFMApplicationModule_ProvideResumeRepositoryFactory;
import com.m104.presentation.feature.c_profile.internal.di.modules.DFMApplicationModule_ProvideThreadExecutorFactory;
import com.m104.presentation.feature.c_profile.internal.di.modules.DFMApplicationModule_ProvideUserDataRepositoryFactory;
import com.m104.presentation.feature.c_profile.internal.di.modules.DFMApplicationModule_ProvideUtilRepositoryFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerDFMApplicationComponent {
  /**
   * Private so the class is never instantiated; its only use is the static builder() entry point.
   */
  private DaggerDFMApplicationComponent() {
  }

  /**
   * Each call returns a new Builder, and each build() yields an independent component with its own
   * cached singletons. Two components built this way never share repository or API instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Optional: left null unless apiModule(...) is called, in which case build() substitutes a
     * default instance.
     */
    private ApiModule apiModule;

    /**
     * Required: build() refuses to proceed while this is still null.
     */
    private DFMApplicationModule dFMApplicationModule;

    private Builder() {
    }

    public Builder apiModule(ApiModule apiModule) {
      // Passing null fails immediately with a NullPointerException instead of surfacing later
      // during wiring. Calling the setter twice simply replaces the earlier module.
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder dFMApplicationModule(DFMApplicationModule dFMApplicationModule) {
      // Same null rejection as apiModule. This module supplies the context, executor and
      // repository bindings used throughout initialize and initialize2.
      this.dFMApplicationModule = Preconditions.checkNotNull(dFMApplicationModule);
      return this;
    }

    /**
     * Validates the collected modules and hands them to the implementation constructor, which
     * performs all wiring eagerly. No repository or API object is created until an accessor is
     * called.
     */
    public DFMApplicationComponent build() {
      // A missing ApiModule is tolerated by creating one with its no-argument constructor, so
      // every API client comes from the default module.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // Throws IllegalStateException when dFMApplicationModule(...) was never called, because
      // nothing can stand in for the context it provides.
      Preconditions.checkBuilderRequirement(dFMApplicationModule, DFMApplicationModule.class);
      return new DFMApplicationComponentImpl(apiModule, dFMApplicationModule);
    }
  }

  /**
   * Holds one Provider field per binding. Each field is assigned exactly once during construction
   * and read afterwards by later factories and by the accessor methods.
   */
  private static final class DFMApplicationComponentImpl implements DFMApplicationComponent {
    private final DFMApplicationComponentImpl component = this;

    /**
     * Feeds nearly every data-layer factory below, so every repository, mapper and data-store
     * factory sees the same Context instance.
     */
    private Provider<Context> provideApplicationContextProvider;

    private Provider<JobExecutor> jobExecutorProvider;

    private Provider<ThreadExecutor> provideThreadExecutorProvider;

    private Provider<UIThread> uIThreadProvider;

    private Provider<PostExecutionThread> providePostExecutionThreadProvider;

    private Provider<EnvDataStoreFactory> envDataStoreFactoryProvider;

    private Provider<ResumeEntityDataMapper> resumeEntityDataMapperProvider;

    private Provider<UtilEntityDataMapper> utilEntityDataMapperProvider;

    private Provider<ResumeV3Api> provideResumeApiProvider;

    private Provider<CategoryApi> provideCategoryApiProvider;

    private Provider<RecommendApi> provideRecommendApiProvider;

    private Provider<HtmlApi> provideHtmlApiProvider;

    private Provider<NotifyApi> provideNotifyApiProvider;

    private Provider<CustomApi> provideCustomApiProvider;

    private Provider<ADApi> provideADApiProvider;

    private Provider<ResumeClinicApi> provideResumeClinicApiProvider;

    private Provider<FileApi> provideFileApiProvider;

    private Provider<TrackApi> provideTrackApiProvider;

    private Provider<ResumeDataRepository> resumeDataRepositoryProvider;

    private Provider<ResumeRepository> provideResumeRepositoryProvider;

    private Provider<BrowseHistoryDataRepository> browseHistoryDataRepositoryProvider;

    private Provider<AdEntityDataMapper> adEntityDataMapperProvider;

    private Provider<AdDataRepository> adDataRepositoryProvider;

    private Provider<AdRepository> provideAdRepositoryProvider;

    private Provider<UserEntityDataMapper> userEntityDataMapperProvider;

    private Provider<UtilDataRepository> utilDataRepositoryProvider;

    private Provider<UtilRepository> provideUtilRepositoryProvider;

    private Provider<FilterEntityDataMapper> filterEntityDataMapperProvider;

    private Provider<FilterDataRepository> filterDataRepositoryProvider;

    private Provider<FilterRepository> provideFilterRepositoryProvider;

    private Provider<BrowseHistoryRepository> provideBrowseHistoryRepositoryProvider;

    private Provider<UserDataRepository> userDataRepositoryProvider;

    private Provider<UserProfileRepository> provideUserDataRepositoryProvider;

    /**
     * The wiring is split into two methods, and their order matters. initialize2 reads providers
     * assigned in initialize (context, env data-store factory, util and user mappers, browse
     * history repository). Swapping the calls would pass null providers into those factories.
     */
    private DFMApplicationComponentImpl(final ApiModule apiModuleParam,
        final DFMApplicationModule dFMApplicationModuleParam) {

      initialize(apiModuleParam,dFMApplicationModuleParam);
      initialize2(apiModuleParam,dFMApplicationModuleParam);
    }

    private void initialize(final ApiModule apiModuleParam,
        final DFMApplicationModule dFMApplicationModuleParam) {
      // DoubleCheck.provider memoizes the wrapped factory. The first get() calls the module's
      // provide method and stores the result, and every later get() on this component returns that
      // stored object.
      this.provideApplicationContextProvider = DoubleCheck.provider(DFMApplicationModule_ProvideApplicationContextFactory.create(dFMApplicationModuleParam));
      this.jobExecutorProvider = DoubleCheck.provider(JobExecutor_Factory.create());
      // The ThreadExecutor binding is built by the module from the cached JobExecutor.
      // threadExecutor() therefore returns whatever the module derives from that single
      // JobExecutor instance.
      this.provideThreadExecutorProvider = DoubleCheck.provider(DFMApplicationModule_ProvideThreadExecutorFactory.create(dFMApplicationModuleParam, jobExecutorProvider));
      this.uIThreadProvider = DoubleCheck.provider(UIThread_Factory.create());
      // Parallels the executor binding: the module turns the single cached UIThread into the
      // PostExecutionThread returned by postExecutionThread().
      this.providePostExecutionThreadProvider = DoubleCheck.provider(DFMApplicationModule_ProvidePostExecutionThreadFactory.create(dFMApplicationModuleParam, uIThreadProvider));
      // The env data-store factory is shared by the resume, ad, util, filter and user repositories
      // and by the filter mapper, so all of them read through one instance.
      this.envDataStoreFactoryProvider = DoubleCheck.provider(EnvDataStoreFactory_Factory.create(provideApplicationContextProvider));
      this.resumeEntityDataMapperProvider = DoubleCheck.provider(ResumeEntityDataMapper_Factory.create(provideApplicationContextProvider));
      this.utilEntityDataMapperProvider = DoubleCheck.provider(UtilEntityDataMapper_Factory.create(provideApplicationContextProvider));
      // Each API client gets its own cached provider, so it is created only when a repository that
      // needs it is first built. For example, none of these ten clients exists until
      // resumeRepository() is called.
      this.provideResumeApiProvider = DoubleCheck.provider(ApiModule_ProvideResumeApiFactory.create(apiModuleParam));
      this.provideCategoryApiProvider = DoubleCheck.provider(ApiModule_ProvideCategoryApiFactory.create(apiModuleParam));
      this.provideRecommendApiProvider = DoubleCheck.provider(ApiModule_ProvideRecommendApiFactory.create(apiModuleParam));
      this.provideHtmlApiProvider = DoubleCheck.provider(ApiModule_ProvideHtmlApiFactory.create(apiModuleParam));
      this.provideNotifyApiProvider = DoubleCheck.provider(ApiModule_ProvideNotifyApiFactory.create(apiModuleParam));
      this.provideCustomApiProvider = DoubleCheck.provider(ApiModule_ProvideCustomApiFactory.create(apiModuleParam));
      this.provideADApiProvider = DoubleCheck.provider(ApiModule_ProvideADApiFactory.create(apiModuleParam));
      this.provideResumeClinicApiProvider = DoubleCheck.provider(ApiModule_ProvideResumeClinicApiFactory.create(apiModuleParam));
      this.provideFileApiProvider = DoubleCheck.provider(ApiModule_ProvideFileApiFactory.create(apiModuleParam));
      this.provideTrackApiProvider = DoubleCheck.provider(ApiModule_ProvideTrackApiFactory.create(apiModuleParam));
      // The resume repository receives fourteen providers in the positional order the factory's
      // create method expects. Reordering arguments of the same type would inject the wrong
      // dependency without a compile error only where types coincide. Because providers are passed
      // rather than instances, construction of the dependencies is deferred to the repository's
      // own creation.
      this.resumeDataRepositoryProvider = DoubleCheck.provider(ResumeDataRepository_Factory.create(provideApplicationContextProvider, envDataStoreFactoryProvider, resumeEntityDataMapperProvider, utilEntityDataMapperProvider, provideResumeApiProvider, provideCategoryApiProvider, provideRecommendApiProvider, provideHtmlApiProvider, provideNotifyApiProvider, provideCustomApiProvider, provideADApiProvider, provideResumeClinicApiProvider, provideFileApiProvider, provideTrackApiProvider));
      // Binds the concrete ResumeDataRepository to the ResumeRepository interface through the
      // module. The extra DoubleCheck keeps the returned interface object stable across calls.
      this.provideResumeRepositoryProvider = DoubleCheck.provider(DFMApplicationModule_ProvideResumeRepositoryFactory.create(dFMApplicationModuleParam, resumeDataRepositoryProvider));
      // This cached instance is shared by two consumers: the ad mapper below, and the
      // BrowseHistoryRepository binding assigned in initialize2.
      this.browseHistoryDataRepositoryProvider = DoubleCheck.provider(BrowseHistoryDataRepository_Factory.create(provideApplicationContextProvider));
      // Unscoped: a new mapper is created on every request
      this.adEntityDataMapperProvider = AdEntityDataMapper_Factory.create(provideApplicationContextProvider, browseHistoryDataRepositoryProvider);
      // Wrapping the repository in DoubleCheck means its factory runs once per component. The
      // unscoped mapper provider is therefore consumed only when this repository is first built,
      // not on every adRepository() call.
      this.adDataRepositoryProvider = DoubleCheck.provider(AdDataRepository_Factory.create(provideApplicationContextProvider, envDataStoreFactoryProvider, adEntityDataMapperProvider));
      this.provideAdRepositoryProvider = DoubleCheck.provider(DFMApplicationModule_ProvideAdRepositoryFactory.create(dFMApplicationModuleParam, adDataRepositoryProvider));
      // Assigned here rather than in initialize2 because both the util and the user repositories
      // depend on it. They receive the same cached mapper instance.
      this.userEntityDataMapperProvider = DoubleCheck.provider(UserEntityDataMapper_Factory.create(provideApplicationContextProvider));
    }

    private void initialize2(final ApiModule apiModuleParam,
        final DFMApplicationModule dFMApplicationModuleParam) {
      // Depends on the util mapper and user mapper created in initialize. This is one of the
      // reasons initialize must run first.
      this.utilDataRepositoryProvider = DoubleCheck.provider(UtilDataRepository_Factory.create(provideApplicationContextProvider, envDataStoreFactoryProvider, utilEntityDataMapperProvider, userEntityDataMapperProvider));
      this.provideUtilRepositoryProvider = DoubleCheck.provider(DFMApplicationModule_ProvideUtilRepositoryFactory.create(dFMApplicationModuleParam, utilDataRepositoryProvider));
      // Unlike the other mappers, the filter mapper also receives the env data-store factory, so
      // it is created with the shared env instance.
      this.filterEntityDataMapperProvider = DoubleCheck.provider(FilterEntityDataMapper_Factory.create(provideApplicationContextProvider, envDataStoreFactoryProvider));
      // The filter repository and its mapper both hold the same env data-store factory instance,
      // because each receives the same cached provider.
      this.filterDataRepositoryProvider = DoubleCheck.provider(FilterDataRepository_Factory.create(provideApplicationContextProvider, envDataStoreFactoryProvider, filterEntityDataMapperProvider));
      this.provideFilterRepositoryProvider = DoubleCheck.provider(DFMApplicationModule_ProvideFilterRepositoryFactory.create(dFMApplicationModuleParam, filterDataRepositoryProvider));
      // Reuses browseHistoryDataRepositoryProvider from initialize. browseHistoryRepository() and
      // the ad mapper's dependency resolve to one BrowseHistoryDataRepository.
      this.provideBrowseHistoryRepositoryProvider = DoubleCheck.provider(DFMApplicationModule_ProvideBrowseHistoryRepositoryFactory.create(dFMApplicationModuleParam, browseHistoryDataRepositoryProvider));
      this.userDataRepositoryProvider = DoubleCheck.provider(UserDataRepository_Factory.create(provideApplicationContextProvider, envDataStoreFactoryProvider, userEntityDataMapperProvider));
      // This field backs userProfileRepository(). The module maps UserDataRepository to the
      // UserProfileRepository interface.
      this.provideUserDataRepositoryProvider = DoubleCheck.provider(DFMApplicationModule_ProvideUserDataRepositoryFactory.create(dFMApplicationModuleParam, userDataRepositoryProvider));
    }

    /**
     * The first call triggers creation of the module's context. Every later call returns the same
     * cached object for this component.
     */
    @Override
    public Context context() {
      return provideApplicationContextProvider.get();
    }

    @Override
    public ThreadExecutor threadExecutor() {
      // Calling this also builds the JobExecutor on first use, since the module's executor binding
      // depends on it.
      return provideThreadExecutorProvider.get();
    }

    @Override
    public PostExecutionThread postExecutionThread() {
      // The first call builds the UIThread and then the PostExecutionThread derived from it.
      return providePostExecutionThreadProvider.get();
    }

    @Override
    public ResumeRepository resumeRepository() {
      // The first call constructs ResumeDataRepository along with the mappers, env factory and all
      // ten API clients it needs. This makes it the most expensive accessor to call first.
      return provideResumeRepositoryProvider.get();
    }

    @Override
    public AdRepository adRepository() {
      // The first call builds the browse history repository as a side dependency of the ad mapper,
      // if it does not already exist.
      return provideAdRepositoryProvider.get();
    }

    @Override
    public UtilRepository utilRepository() {
      // Returns the cached util repository. Its user mapper is the same object used by
      // userProfileRepository().
      return provideUtilRepositoryProvider.get();
    }

    @Override
    public FilterRepository filterRepository() {
      // The first call builds the filter mapper and repository, reusing the env data-store factory
      // if it already exists.
      return provideFilterRepositoryProvider.get();
    }

    @Override
    public BrowseHistoryRepository browseHistoryRepository() {
      // Returns the same BrowseHistoryDataRepository object the ad mapper received, regardless of
      // which accessor was called first.
      return provideBrowseHistoryRepositoryProvider.get();
    }

    @Override
    public UserProfileRepository userProfileRepository() {
      // The accessor name differs from its backing field, but both refer to the
      // UserProfileRepository binding created in initialize2.
      return provideUserDataRepositoryProvider.get();
    }
  }
}

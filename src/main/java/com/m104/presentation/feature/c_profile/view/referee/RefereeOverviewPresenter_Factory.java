/*
 * Builds RefereeOverviewPresenter instances from five use case providers, kept in the
 * constructor's argument order. Each get call asks every provider for an instance and passes them
 * through newInstance to the package-private constructor, so each call yields a new presenter. The
 * two create overloads differ only in provider type: javax.inject providers are wrapped with
 * Providers.asDaggerProvider first, and dagger.internal providers are used directly.
 */
package com.m104.presentation.feature.c_profile.view.referee;

import com.m104.presentation.feature.c_profile.domain.interactor.ChangeRecommenderOrder;
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumePreviewData;
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig;
import com.m104.presentation.feature.c_profile.domain.interactor.Referee;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RefereeOverviewPresenter_Factory
        implements Factory<RefereeOverviewPresenter> {
    /**
     * One provider for each constructor argument; each is read only inside get.
     */
    private final Provider<Referee.GetOverview> getOverviewProvider;
    private final Provider<LayoutConfig.Get> layoutConfigUseCaseProvider;
    private final Provider<LayoutConfig.UpdateReferee> updateRefereeLayoutUseCaseProvider;
    private final Provider<GetResumePreviewData> getResumePreviewDataUseCaseProvider;
    private final Provider<ChangeRecommenderOrder> reOrderUseCaseProvider;

    public RefereeOverviewPresenter_Factory(
            Provider<Referee.GetOverview> getOverviewProvider,
            Provider<LayoutConfig.Get> layoutConfigUseCaseProvider,
            Provider<LayoutConfig.UpdateReferee> updateRefereeLayoutUseCaseProvider,
            Provider<GetResumePreviewData> getResumePreviewDataUseCaseProvider,
            Provider<ChangeRecommenderOrder> reOrderUseCaseProvider) {
        this.getOverviewProvider = getOverviewProvider;
        this.layoutConfigUseCaseProvider = layoutConfigUseCaseProvider;
        this.updateRefereeLayoutUseCaseProvider = updateRefereeLayoutUseCaseProvider;
        this.getResumePreviewDataUseCaseProvider = getResumePreviewDataUseCaseProvider;
        this.reOrderUseCaseProvider = reOrderUseCaseProvider;
    }

    @Override
    public RefereeOverviewPresenter get() {
        // The providers are called in constructor order, once per get call.
        return newInstance(getOverviewProvider.get(), layoutConfigUseCaseProvider.get(),
                updateRefereeLayoutUseCaseProvider.get(),
                getResumePreviewDataUseCaseProvider.get(),
                reOrderUseCaseProvider.get());
    }

    /**
     * Accepts standard javax.inject providers and adapts each one before storing it.
     */
    public static RefereeOverviewPresenter_Factory create(
            javax.inject.Provider<Referee.GetOverview> getOverviewProvider,
            javax.inject.Provider<LayoutConfig.Get> layoutConfigUseCaseProvider,
            javax.inject.Provider<LayoutConfig.UpdateReferee> updateRefereeLayoutUseCaseProvider,
            javax.inject.Provider<GetResumePreviewData> getResumePreviewDataUseCaseProvider,
            javax.inject.Provider<ChangeRecommenderOrder> reOrderUseCaseProvider) {
        return new RefereeOverviewPresenter_Factory(Providers.asDaggerProvider(getOverviewProvider),
                Providers.asDaggerProvider(layoutConfigUseCaseProvider),
                Providers.asDaggerProvider(updateRefereeLayoutUseCaseProvider),
                Providers.asDaggerProvider(getResumePreviewDataUseCaseProvider),
                Providers.asDaggerProvider(reOrderUseCaseProvider));
    }

    /**
     * Accepts dagger.internal providers and stores them without wrapping.
     */
    public static RefereeOverviewPresenter_Factory create(
            Provider<Referee.GetOverview> getOverviewProvider,
            Provider<LayoutConfig.Get> layoutConfigUseCaseProvider,
            Provider<LayoutConfig.UpdateReferee> updateRefereeLayoutUseCaseProvider,
            Provider<GetResumePreviewData> getResumePreviewDataUseCaseProvider,
            Provider<ChangeRecommenderOrder> reOrderUseCaseProvider) {
        return new RefereeOverviewPresenter_Factory(getOverviewProvider, layoutConfigUseCaseProvider,
                updateRefereeLayoutUseCaseProvider,
                getResumePreviewDataUseCaseProvider,
                reOrderUseCaseProvider);
    }

    /**
     * Shares the presenter's package, so it can reach the package-private constructor and build a
     * presenter from use cases the caller already holds.
     */
    public static RefereeOverviewPresenter newInstance(
            Referee.GetOverview getOverview, LayoutConfig.Get layoutConfigUseCase,
            LayoutConfig.UpdateReferee updateRefereeLayoutUseCase,
            GetResumePreviewData getResumePreviewDataUseCase,
            ChangeRecommenderOrder reOrderUseCase) {
        return new RefereeOverviewPresenter(getOverview,
                layoutConfigUseCase,
                updateRefereeLayoutUseCase,
                getResumePreviewDataUseCase,
                reOrderUseCase);
    }
}

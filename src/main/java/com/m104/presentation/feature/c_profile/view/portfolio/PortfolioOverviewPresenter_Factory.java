/*
 * Builds a PortfolioOverviewPresenter for Dagger from seven providers, one for each constructor
 * argument in the same order. Every call to get() asks each provider for a value and constructs a
 * new presenter from them. The two create overloads take Dagger or javax.inject providers, and the
 * latter are wrapped with Providers.asDaggerProvider before they are stored. newInstance skips
 * providers altogether and calls the presenter's package-private constructor with ready values,
 * which lets other code in this package build one directly.
 */
package com.m104.presentation.feature.c_profile.view.portfolio;

import com.m104.presentation.feature.c_profile.domain.interactor.GetResumePreviewData;
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig;
import com.m104.presentation.feature.c_profile.domain.interactor.Portfolio;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds the providers only. Any scoping of the presenter happens in the Dagger component that uses
 * this factory, not here.
 */
public final class PortfolioOverviewPresenter_Factory implements Factory<PortfolioOverviewPresenter> {
    private final Provider<Portfolio.GetOverview> getOverviewProvider;
    private final Provider<Portfolio.GetAttachment> getAttachmentProvider;
    private final Provider<Portfolio.Remove> removePortfolioProvider;
    private final Provider<Portfolio.ReOrder> reOrderProvider;
    private final Provider<LayoutConfig.Get> getLayoutConfigProvider;
    private final Provider<LayoutConfig.UpdatePortfolio> updatePortfolioLayoutProvider;
    private final Provider<GetResumePreviewData> getResumePreviewDataUseCaseProvider;

    public PortfolioOverviewPresenter_Factory(
            Provider<Portfolio.GetOverview> getOverviewProvider,
            Provider<Portfolio.GetAttachment> getAttachmentProvider,
            Provider<Portfolio.Remove> removePortfolioProvider,
            Provider<Portfolio.ReOrder> reOrderProvider,
            Provider<LayoutConfig.Get> getLayoutConfigProvider,
            Provider<LayoutConfig.UpdatePortfolio> updatePortfolioLayoutProvider,
            Provider<GetResumePreviewData> getResumePreviewDataUseCaseProvider) {
        this.getOverviewProvider = getOverviewProvider;
        this.getAttachmentProvider = getAttachmentProvider;
        this.removePortfolioProvider = removePortfolioProvider;
        this.reOrderProvider = reOrderProvider;
        this.getLayoutConfigProvider = getLayoutConfigProvider;
        this.updatePortfolioLayoutProvider = updatePortfolioLayoutProvider;
        this.getResumePreviewDataUseCaseProvider = getResumePreviewDataUseCaseProvider;
    }

    @Override
    public PortfolioOverviewPresenter get() {
        // Providers are read in constructor-argument order. Changing the presenter's constructor
        // means keeping this call, newInstance and the fields in the same order.
        return newInstance(getOverviewProvider.get(), getAttachmentProvider.get(), removePortfolioProvider.get(), reOrderProvider.get(), getLayoutConfigProvider.get(), updatePortfolioLayoutProvider.get(), getResumePreviewDataUseCaseProvider.get());
    }

    public static PortfolioOverviewPresenter_Factory create(
            javax.inject.Provider<Portfolio.GetOverview> getOverviewProvider,
            javax.inject.Provider<Portfolio.GetAttachment> getAttachmentProvider,
            javax.inject.Provider<Portfolio.Remove> removePortfolioProvider,
            javax.inject.Provider<Portfolio.ReOrder> reOrderProvider,
            javax.inject.Provider<LayoutConfig.Get> getLayoutConfigProvider,
            javax.inject.Provider<LayoutConfig.UpdatePortfolio> updatePortfolioLayoutProvider,
            javax.inject.Provider<GetResumePreviewData> getResumePreviewDataUseCaseProvider) {
        // Wraps each javax.inject provider one by one, so the stored fields always have the Dagger
        // Provider type whichever overload was used.
        return new PortfolioOverviewPresenter_Factory(Providers.asDaggerProvider(getOverviewProvider), Providers.asDaggerProvider(getAttachmentProvider), Providers.asDaggerProvider(removePortfolioProvider), Providers.asDaggerProvider(reOrderProvider), Providers.asDaggerProvider(getLayoutConfigProvider), Providers.asDaggerProvider(updatePortfolioLayoutProvider), Providers.asDaggerProvider(getResumePreviewDataUseCaseProvider));
    }

    public static PortfolioOverviewPresenter_Factory create(
            Provider<Portfolio.GetOverview> getOverviewProvider,
            Provider<Portfolio.GetAttachment> getAttachmentProvider,
            Provider<Portfolio.Remove> removePortfolioProvider,
            Provider<Portfolio.ReOrder> reOrderProvider,
            Provider<LayoutConfig.Get> getLayoutConfigProvider,
            Provider<LayoutConfig.UpdatePortfolio> updatePortfolioLayoutProvider,
            Provider<GetResumePreviewData> getResumePreviewDataUseCaseProvider) {
        // Dagger providers are stored as given, without wrapping.
        return new PortfolioOverviewPresenter_Factory(getOverviewProvider, getAttachmentProvider, removePortfolioProvider, reOrderProvider, getLayoutConfigProvider, updatePortfolioLayoutProvider, getResumePreviewDataUseCaseProvider);
    }

    public static PortfolioOverviewPresenter newInstance(Portfolio.GetOverview getPortfolioOverviewUseCase, Portfolio.GetAttachment getAttachmentUseCase, Portfolio.Remove removePortfolioUseCase, Portfolio.ReOrder reOrderUseCase, LayoutConfig.Get layoutConfigUseCase, LayoutConfig.UpdatePortfolio updatePortfolioLayoutUseCase, GetResumePreviewData getResumePreviewDataUseCase) {
        // Needs the presenter constructor to stay visible to this package, since the constructor
        // has no public modifier.
        return new PortfolioOverviewPresenter(getPortfolioOverviewUseCase, getAttachmentUseCase, removePortfolioUseCase, reOrderUseCase, layoutConfigUseCase, updatePortfolioLayoutUseCase, getResumePreviewDataUseCase);
    }
}

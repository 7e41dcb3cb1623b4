/*
 * Pairs the view and presenter for the search configuration screen. The presenter receives its
 * View through setView and, as a DefaultLifecycleObserver, can be attached to a lifecycle. The
 * view's render methods take data lists together with ClickCallback1 handlers. Taps on hot list,
 * banner, addon and job promote items are reported through the callbacks supplied with that data.
 */
package com.m104.presentation.feature.search.config;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.m104.presentation.app_core.view.AndroidViewInterface;
import com.m104.presentation.app_core.view.ClickCallback1;
import com.m104.presentation.domain.SearchHistory;
import com.m104.presentation.feature.search.model.AddonModelItemViewModel;
import com.m104.presentation.manager.model.StartupPrefEvent;
import com.m104.presentation.model.BaseAdModel;
import com.m104.presentation.presenter.BasePresenter;
import com.m104.presentation.view.fragment.VisibleView;

import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

public interface SearchConfigContract {

    interface View extends AndroidViewInterface, VisibleView {
        /**
         * Receives the same kind of SearchHistory value that the presenter exposes through
         * getLastHistory.
         */
        void renderLastSearchHistory(SearchHistory lastHistory);

        void renderHotList(List<BaseAdModel> hotlist, ClickCallback1<BaseAdModel> onItemClicked, ClickCallback1<BaseAdModel> onMoreClicked);

        void renderAdBanner(List<BaseAdModel> bannerList, ClickCallback1<BaseAdModel> clickCallback);

        void renderAddonSection(List<AddonModelItemViewModel> addons, ClickCallback1<IFlexible> clickListener);

        void renderUserRole(StartupPrefEvent roleEvent);

        void renderClearParamEnabled(boolean enabled);

        void renderJobPromoteList(List<IFlexible> hotList, ClickCallback1<IFlexible> clickListener);
    }


    interface Presenter extends BasePresenter, DefaultLifecycleObserver {
        void setView(View view);

        SearchHistory getLastHistory();

        void onSearchClicked();

        void onMapFunctionClicked();

        void loadHotList(boolean refresh);

        void loadAdBanner(boolean refresh);

        void loadAddon(boolean refresh);

        void reloadHistory();
    }

}

/*
 * Defines the view and presenter pair for entering organisations to block. The presenter receives
 * tab changes, suggest-button clicks, submitted searches and load-more requests. The view renders
 * instructions, empty states, the selected tab and a paged suggestion list whose item clicks
 * return through a callback.
 */
package com.m104.presentation.feature.block_org.input_view;

import com.m104.presentation.app_core.view.ClickCallback1;
import com.m104.presentation.app_core.view.DataLoadingView;
import com.m104.presentation.customview.view.Backwardable;
import com.m104.presentation.presenter.BasePresenter;

import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

public interface BlockOrgInputContract {

    interface View extends Backwardable, DataLoadingView {

        void renderInstructionView();

        void setDefaultViewToEmpty();

        void setDefaultViewToTab();

        void setDefaultEmptyText(String text);

        void renderEmptyList();

        void renderEmptyList(String text);

        void renderTab(int tabPosition);

        void renderSuggestListView(long total,boolean hasMore, List<IFlexible> items, boolean isLoading, ClickCallback1<IFlexible> callback);

        void onSearchSubmit(String keyword);
    }

    interface Presenter extends BasePresenter {

        void setView(View view);

        void onTabPositionChange(int position);
        void onSuggestButtonClick();

        void onSearchSubmitImpl(String keyword);

        void loadMore();

    }

    /**
     * Tab indices used by onTabPositionChange and renderTab: keyword search is 0 and tax-number
     * search is 1.
     */
    int KEYWORD_TAB_POSITION = 0;
    int TAX_NUMBER_TAB_POSITION = 1;
}

/*
 * Defines both sides of the block-list screen. The view forwards user actions to the presenter:
 * clearing keyword blocks, clearing tax-number blocks, refreshing and adding. The presenter pushes
 * back both lists, each with its limit, invalid-entry flag and item click callback, plus the state
 * of the add button. The view is attached through setView.
 */
package com.m104.presentation.feature.block_org.main_view;

import com.m104.presentation.app_core.view.ClickCallback1;
import com.m104.presentation.app_core.view.DataLoadingView;
import com.m104.presentation.customview.view.Backwardable;
import com.m104.presentation.presenter.BasePresenter;
import com.m104.presentation.view.TitleProviderInterface;

import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

/**
 * 封鎖企業 封鎖清單
 */
public interface BlockOrgMainContract {

    interface Presenter extends BasePresenter {
        void setView(BlockOrgMainContract.View view);

        /**
         * 清除封鎖關鍵字時呼叫
         */
        void clearOrgKeywordBlocking();

        /**
         * 清除封鎖公司時呼叫
         */
        void clearTaxNumberBlocking();

        /**
         * onRefresh 時呼叫
         */
        void loadData();

        /**
         * 新增封鎖點擊時呼叫
         */
        void onAddButtonClick();

    }

    /**
     * Each list arrives with its own maximum, invalid flag and click callback, so one call redraws
     * both sections independently.
     */
    interface View extends Backwardable, TitleProviderInterface, DataLoadingView {
        /**
         * 顯示封鎖企業清單
         */
        void renderBlockListView(
                List<IFlexible> byKeywordList, int maxKeyword, boolean hasInvalidKeyword, ClickCallback1<IFlexible> keywordCallback,
                List<IFlexible> byOrgTaxNumber, int maxTaxNumber, boolean hasInvalidTaxNumber, ClickCallback1<IFlexible> taxNumberCallback);

        /**
         * 設置封鎖公司的 fab 新增按鈕是否顯示
         */
        void renderAddButtonEnabled(boolean enabled);
    }
}

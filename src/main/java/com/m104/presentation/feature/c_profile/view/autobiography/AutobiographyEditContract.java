/*
 * Declares the two roles of the autobiography edit screen. The presenter loads an entry for a
 * resume number, tracks edits against the original copy, and saves or deletes it. The view shows
 * loading and failure states, the Chinese and English values, and whether saving is allowed.
 */
package com.m104.presentation.feature.c_profile.view.autobiography;

import com.m104.presentation.app_core.view.DataLoadingView;
import com.m104.presentation.app_core.view.InvokeCallback;
import com.m104.presentation.customview.view.Backwardable;
import com.m104.presentation.feature.c_profile.domain.model.AutobiographyEntry;
import com.m104.presentation.presenter.BasePresenter;

/**
 * 自傳 編輯 畫面
 */
class AutobiographyEditContract {

    interface View extends DataLoadingView, Backwardable {
        /**
         * 顯示自傳
         */
        void renderEntry(AutobiographyEntry data, InvokeCallback onChineseClick, InvokeCallback onEnglishClick);

        /**
         * 顯示中文內容
         */
        void renderChineseValue(String value);

        /**
         * 顯示英文內容
         */
        void renderEnglishValue(String value);

        /**
         * 儲存按鈕狀態
         */
        void renderSaveButtonStatus(boolean isEnable);
    }

    interface Presenter extends BasePresenter {

        void setView(View view);

        void loadEntry(String resumeNo);

        /**
         * Restores from a saved pair instead of fetching, so both the edited copy and the original
         * that hasModified compares it with come back.
         */
        void loadEntry(String resumeNo, AutobiographyEntry data, AutobiographyEntry originalData);

        /**
         * 是否為新建内容
         */
        boolean isNewContent();

        /**
         * 取得修改後的資料
         */
        AutobiographyEntry getData();

        /**
         * 儲存
         */
        void saveAutobiography();

        /**
         * 檢查資料是否已修改
         */
        boolean hasModified();

        /**
         * 取得原始資料
         */
        AutobiographyEntry getOriginalData();

        /**
         * Deletes the entry; the fragment calls it only after the user confirms in a dialog.
         */
        void onDelete();
    }
}

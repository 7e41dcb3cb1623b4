/*
 * Defines the calls between the dark-mode screen and its presenter. The view is attached through
 * setView, and initDarkModeItemData then pushes the list of states back through
 * initDarkModeRecyclerView.
 */
package com.m104.presentation.feature.dark_mode;

import android.content.Context;

import androidx.annotation.NonNull;

import com.m104.presentation.customview.view.Backwardable;
import com.m104.presentation.feature.dark_mode.model.DarkModeDataState;
import com.m104.presentation.presenter.BasePresenter;

import java.util.List;

public interface DarkModeSettingContract {
    interface View extends Backwardable {
        @NonNull
        Context context();

        /**
         * The position of each state in this list becomes the row index that the activity stores
         * as the dark-mode flag.
         */
        void initDarkModeRecyclerView(List<DarkModeDataState> darkModeState);
    }

    interface Presenter extends BasePresenter {
        void setView(@NonNull View view);
        void initDarkModeItemData();
    }
}

/*
 * Declares the view and presenter pair for editing a resume name: the presenter gets its view
 * through setView and its starting values through init, and the view offers closeView, optionally
 * with a resId, to end the screen.
 */
package com.m104.presentation.feature.c_profile.view.contract;

import com.m104.presentation.app_core.view.DataLoadingView;
import com.m104.presentation.customview.view.Backwardable;
import com.m104.presentation.model.User;
import com.m104.presentation.presenter.BasePresenter;

public interface ResumeEditNameContract {
    interface View extends DataLoadingView, Backwardable {
        void closeView(boolean save);

        void closeView(boolean save, String resId);
    }

    interface Presenter extends BasePresenter {
        void setView(ResumeEditNameContract.View view);

        void init(String resId, String resumeName);

        void setUser(User user);

        void setResumeName(String resumeName);
    }
}

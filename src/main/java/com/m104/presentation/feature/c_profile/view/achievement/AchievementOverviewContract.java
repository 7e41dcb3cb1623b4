/*
 * Declares the presenter and view interfaces for the achievement overview screen, which exchange
 * AchievementEntry lists, layout-config data and edit-mode state. The presenter receives its view
 * through setView and drives it through the view's render methods. Both interfaces have no access
 * modifier, so only classes in this package can implement or use them.
 */
package com.m104.presentation.feature.c_profile.view.achievement;

import com.m104.presentation.app_core.app.Action;
import com.m104.presentation.app_core.view.DataLoadingView;
import com.m104.presentation.app_core.view.InvokeCallback1;
import com.m104.presentation.customview.view.Backwardable;
import com.m104.presentation.feature.c_profile.domain.model.AchievementEntry;
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData;
import com.m104.presentation.presenter.BasePresenter;

import java.util.List;

public class AchievementOverviewContract {

  interface Presenter extends BasePresenter {
    void setView(View view);

    void loadOverview(String userId, List<AchievementEntry> adobe);

    void loadOverview(String userId);

    void loadLayoutConfig(String userId);

    void updateLayoutConfig(String userId, String key, boolean value);

    List<AchievementEntry> getData();

    void changeItemOrder(String id, List<String> newIds);

    void addEntry(String userId);

    boolean isEditMode();

    void showEditViews();

    void hideEditViews();

    boolean hasModified();

  }

  interface View extends DataLoadingView, Backwardable {

    /**
     * Entries are passed together with a callback parameterised on AchievementEntry, so the view
     * can hand an entry back to the caller.
     */
    void renderOverview(List<AchievementEntry> job, InvokeCallback1<AchievementEntry> callback);

    void renderEditModeViews(boolean visible);

    void renderLayoutConfigData(RemoteLayoutConfigData config);

    void openWebViewPage(String titleRes, String url);

    void closeLayoutConfigView(Action callback);

    void renderLayoutConfigViewLoading(boolean loading);
  }
}

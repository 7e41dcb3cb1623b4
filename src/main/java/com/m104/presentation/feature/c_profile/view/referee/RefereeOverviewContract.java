/*
 * Declares what the referee overview screen and its presenter offer each other: the view renders a
 * list of referee entries with a callback per entry, shows layout-config data and toggles
 * edit-mode views, while the presenter loads that list and layout config, adds entries, reorders
 * them and reports edit mode and changes.
 */
package com.m104.presentation.feature.c_profile.view.referee;

import com.m104.presentation.app_core.app.Action;
import com.m104.presentation.app_core.view.DataLoadingView;
import com.m104.presentation.app_core.view.InvokeCallback1;
import com.m104.presentation.customview.view.Backwardable;
import com.m104.presentation.feature.c_profile.domain.model.RefereeEntry;
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData;
import com.m104.presentation.presenter.BasePresenter;

import java.util.List;

/**
 * Holds only the two nested interfaces, both package-private, so only types in this package can
 * implement or use them.
 */
public class RefereeOverviewContract {

  /**
   * Besides its own methods, the view also takes on whatever DataLoadingView and Backwardable
   * declare.
   */
  interface View extends DataLoadingView, Backwardable {

    // [ Data Loading ]=============================================================================

    void renderOverview(List<RefereeEntry> entry,
                        InvokeCallback1<RefereeEntry> callback);

    void renderLayoutConfigViewLoading(boolean forceMask);

    void renderLayoutConfigData(RemoteLayoutConfigData uiListData);

    // [ View Control ]=============================================================================

    void closeLayoutConfigView(Action action);

    void openWebViewPage(String url, String title);

    void renderEditModeViews(boolean isEditorModeEnable);

  }

  /**
   * Also inherits whatever BasePresenter declares.
   */
  interface Presenter extends BasePresenter {

    // [ Presenter Setting ]========================================================================

    void setView(View view);

    // [ LayoutConfig ]=============================================================================

    void loadLayoutConfig(String Entry);

    void updateLayoutConfig(String resumeNo, String subKey, boolean isOpen);

    // [ Resume Data Request ]======================================================================

    void loadOverview(String Entry);

    /**
     * The overload with a list takes entries the caller already has, next to the key-only form.
     */
    void loadOverview(String Entry, List<RefereeEntry> initData);

    List<RefereeEntry> getData();

    void addEntry(String resumeNo);

    void changeItemOrder(String resumeNo, List<String> newOrder);

    boolean hasModified();

    void showEditViews();

    void hideEditViews();

    boolean isEditMode();

  }

}

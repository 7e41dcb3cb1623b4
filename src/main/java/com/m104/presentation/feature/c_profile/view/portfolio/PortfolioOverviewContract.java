/*
 * Defines the contract between the portfolio overview screen and its presenter. The presenter gets
 * its view through setView, then loads entries from a file path or a supplied list, loads and
 * updates remote layout configuration by hash key, reorders items, and switches edit mode. The
 * view renders entries with edit and delete callbacks, shows layout config loading and data,
 * toggles drag handles and opens web pages. Both nested interfaces are package-private, so only
 * classes in this package can implement or call them.
 */
package com.m104.presentation.feature.c_profile.view.portfolio;

import com.m104.presentation.app_core.app.Action;
import com.m104.presentation.app_core.view.DataLoadingView;
import com.m104.presentation.app_core.view.InvokeCallback1;
import com.m104.presentation.customview.view.Backwardable;
import com.m104.presentation.feature.c_profile.domain.model.PortfolioEntry;
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData;
import com.m104.presentation.presenter.BasePresenter;

import java.util.List;

/**
 * Serves only as a namespace for the two nested interfaces and declares no members of its own.
 */
public class PortfolioOverviewContract {

  /**
   * isEditMode, getData and hasModified read state back from the presenter, so the entry list, the
   * edit-mode flag and the modified status live on the presenter side rather than in the view.
   */
  interface Presenter extends BasePresenter {
    /**
     * Set view object
     *
     * @param view view object
     */
    void setView(PortfolioOverviewContract.View view);

    /**
     * Load the portfolio overview
     *
     * @param filePath file path
     */
    void loadOverview(String filePath);

    /**
     * Load the portfolio overview from the given list
     *
     * @param filePath     filePath
     * @param portfolioList portfolioList
     */
    void loadOverview(String filePath, List<PortfolioEntry> portfolioList);

    /**
     * loadLayoutConfig
     * @param hashKeyId
     */
    void loadLayoutConfig(String hashKeyId);
    /**
     * updateLayoutConfig
     * @param hashKeyId
     * @param section
     * @param status
     */
    void updateLayoutConfig(String hashKeyId, String section, boolean status);
    /**
     * Add a new entry to portfolioOverview
     */
    void addEntry(String videoUrl);

    /**
     * change item order
     *
     * @param portfolioid  portfolioid
     * @param mChangeOrder new order
     */
    void changeItemOrder(String portfolioid, List<String> mChangeOrder);

    /**
     * @return return the edit mode value
     */
    boolean isEditMode();

    /**
     * Render the edit mode view's state of the portfolio list
     */
    void showEditViews();

    /**
     * Remove the edit mode view's state of the portfolio list
     */
    void hideEditViews();

    /**
     * @return list data
     */
    List<PortfolioEntry> getData();

    /**
     * @return true means the portfolio list has been modified. false means the
     * portfolio list has not been modified
     */
    boolean hasModified();
  }

  /**
   * Extending DataLoadingView and Backwardable obliges every implementation to provide their
   * methods as well as those below.
   */
  interface View extends DataLoadingView, Backwardable {
    /**
     * The entries arrive with two single-argument callbacks. The view invokes one of them with the
     * affected PortfolioEntry, leaving the actual edit or delete action to whoever supplied the
     * callbacks.
     */
    void renderOverview(List<PortfolioEntry> portfolioList,
                        InvokeCallback1<PortfolioEntry> onJumpToEditCallback,
                        InvokeCallback1<PortfolioEntry> onDeleteCallback);
    /**
     * renderLayoutConfigViewLoading
     * @param isLoading
     */
    void renderLayoutConfigViewLoading(boolean isLoading);
    /**
     * renderLayoutConfigData
     * @param data
     */
    void renderLayoutConfigData(RemoteLayoutConfigData data);
    /**
     * closeLayoutConfigView
     */
    void closeLayoutConfigView(Action action);

    /**
     * open Web Page
     * @param title
     * @param url
     */
    void openWebViewPage(String title, String url);

    /**
     * render Edit Mode Views
     * @param isShowDragHandles
     */
    void renderEditModeViews(boolean isShowDragHandles);
  }
}

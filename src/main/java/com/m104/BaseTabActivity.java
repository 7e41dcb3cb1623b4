/*
 * Base activity for tabbed screens. It builds a TabHost, creates a styled indicator view for each
 * tab, and keeps the title and subtitle views of five known tabs so they can be updated later.
 * Subclasses must call setupTabs (or setupTabHost) after their layout is set and before any addTab
 * (or setupTab), because addTab reads the tabHost field that setupTabs assigns. An analytics
 * tracker is created in onStart and stopped in onDestroy. Subclasses may set a sliding-menu
 * controller in backHandler. It is reset on resume, refreshed by reload, released on destroy, and
 * given the first chance to handle back.
 */
package com.m104;

import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.m104.util.AlertDialogWrapper;

import unnamed.GoogleAnalyticsTracker;
import unnamed.SlidingMenuController;

public class BaseTabActivity extends TabActivity {

    protected TabHost tabHost;
    protected GoogleAnalyticsTracker helper;

    protected SlidingMenuController backHandler;
    private AlertDialogWrapper alertDialogWrapper;

    /**
     * Each pair is filled only by createTabView when a tab with the matching label is added, so it
     * stays null until then; a second tab with the same label replaces the stored views.
     */
    public TextView tabOneTitle;
    public TextView tabOneSubtitle;

    public TextView tabTwoTitle;
    public TextView tabTwoSubtitle;

    public TextView tabThreeTitle;
    public TextView tabThreeSubtitle;

    public TextView tabFourTitle;
    public TextView tabFourSubtitle;

    public TextView tabFiveTitle;
    public TextView tabFiveSubtitle;

    /**
     * Looks up the TabHost by the platform id android.R.id.tabhost, so the layout must contain
     * one; setup() prepares the host before tabs are added.
     */
    protected void setupTabs() {
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        tabHost.setup();
    }


    /**
     * The name serves both as the tab's tag and as the label that createTabView matches against
     * string resources.
     */
    protected void addTab(String name, Intent intent) {
        View tabView = createTabView(tabHost.getContext(), name);
        TabHost.TabSpec spec = tabHost.newTabSpec(name).setIndicator(tabView).setContent(intent);
        tabHost.addTab(spec);
    }


    /**
     * Styles the indicator by comparing the label with string resources, and the first match wins.
     * The main, chat and basic-data labels drop the subtitle. The home and jobs labels keep the
     * subtitle in home colors. The last three labels use the right, center and left group
     * selectors. Only the five labels that keep a subtitle store their views in the tab fields,
     * and a label that matches nothing keeps the layout's default look.
     */
    protected View createTabView(final Context context, final String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_tab_item, null);
        LinearLayout jobLin = (LinearLayout) view.findViewById(R.id.tabLin);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView subTitle = (TextView) view.findViewById(R.id.subtitle);
        title.setText(text);
        title.setTextSize(14);
        if (text.equals(getString(R.string.activityTitleMain))) {
            jobLin.removeView(subTitle);
            jobLin.setBackgroundResource(R.drawable.button_home_bg);
            title.setTextColor(getResources().getColorStateList(R.color.text_color_home));
        } else if (text.equals(getString(R.string.activityTitleChat))) {
            jobLin.removeView(subTitle);
            jobLin.setBackgroundResource(R.drawable.button_home_bg);
            title.setTextColor(getResources().getColorStateList(R.color.text_color_home));
        } else if (text.equals(getString(R.string.activityTitleUserUpdateBasicData))) {
            jobLin.removeView(subTitle);
            jobLin.setBackgroundResource(R.drawable.button_home_bg);
            title.setTextColor(getResources().getColorStateList(R.color.text_color_home));
        } else if (text.equals(getString(R.string.activityTitleHome))) {
            jobLin.setBackgroundResource(R.drawable.button_home_bg);
            title.setTextColor(getResources().getColorStateList(R.color.text_color_home));
            subTitle.setTextColor(getResources().getColorStateList(R.color.text_color_home));

            tabOneTitle = title;
            tabOneSubtitle = subTitle;
        } else if (text.equals(getString(R.string.activityTitleJobs))) {
            jobLin.setBackgroundResource(R.drawable.button_home_bg);
            title.setTextColor(getResources().getColorStateList(R.color.text_color_home));
            subTitle.setTextColor(getResources().getColorStateList(R.color.text_color_home));

            tabTwoTitle = title;
            tabTwoSubtitle = subTitle;


        } else if (text.equals(getString(R.string.activityTitleBnis))) {
            jobLin.setBackgroundResource(R.drawable.tab_group_right_selector);

            tabThreeTitle = title;
            tabThreeSubtitle = subTitle;
        } else if (text.equals(getString(R.string.activityTitleNotice))) {
            jobLin.setBackgroundResource(R.drawable.tab_group_center_selector);

            tabFourTitle = title;
            tabFourSubtitle = subTitle;
        } else if (text.equals(getString(R.string.activityTitleMeet))) {
            jobLin.setBackgroundResource(R.drawable.tab_group_left_selector);

            tabFiveTitle = title;
            tabFiveSubtitle = subTitle;
        }

        return view;
    }


    /**
     * The tracker is created once and kept across later onStart calls; onDestroy calls stopTrack
     * on it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (helper == null) {
            helper = new GoogleAnalyticsTracker(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.helper.stopTrack();
        if (backHandler != null) {
            backHandler.release();
        }
    }

    /**
     * Returns the sliding menu to its initial state each time the screen comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (backHandler != null) {
            backHandler.resetMenu();
        }
    }

    /** Older name of setupTabs, used by the first tab screens. */
    protected void setupTabHost() {
        setupTabs();
    }

    /** Older name of addTab, used by the first tab screens. */
    protected void setupTab(String name, Intent intent) {
        addTab(name, intent);
    }

    public void updateSideBar() {
        reload();
    }

    /**
     * Any dialog already shown by this screen or by the current tab's screen is closed first, so
     * at most one of these is open; nothing new is shown while the activity is finishing.
     */
    protected void showAlertDialog(int titleId, String message, int okTextId,
            DialogInterface.OnClickListener okListener, int cancelTextId,
            DialogInterface.OnClickListener cancelListener) {
        dismissAlerDialog();
        if (!isFinishing()) {
            alertDialogWrapper = new AlertDialogWrapper(this);
            alertDialogWrapper.showAlertDialog(titleId, message, okTextId, okListener, cancelTextId, cancelListener);
        }
    }

    /** Closes this screen's alert dialog and the one of the current tab's screen. */
    public void dismissAlerDialog() {
        if (alertDialogWrapper != null) {
            alertDialogWrapper.dismissAlertDialog();
        }
        // getCurrentActivity gives the activity of the selected tab; only these two base types are
        // told to close their dialogs, and any other type is left as it is.
        if (getCurrentActivity() instanceof BaseActivity) {
            ((BaseActivity) getCurrentActivity()).dismissAlerDialog();
        } else if (getCurrentActivity() instanceof BaseListActivity) {
            ((BaseListActivity) getCurrentActivity()).dismissAlerDialog();
        }
    }

    /**
     * Without a controller this does nothing; updateSideBar reaches the same path.
     */
    public void reload() {
        if (backHandler != null) {
            backHandler.refreshMenu();
        }

    }

    @Override
    public void onBackPressed() {

        // When the controller reports true, it has closed the open menu, and back stops there
        // instead of leaving the activity.
        if (backHandler == null || !backHandler.closeMenuIfOpen()) {
            super.onBackPressed();
        }

    }
}

/*
 * Shows three child list pages (notices, browsed companies, call records) in a ViewPager under a
 * TabLayout with custom tab views, and refreshes the selected page when its badge count is not
 * "0". The selected tab is kept in a static index shared by all instances: selectTab,
 * refreshTabFragment and onDestroy write it, and trackScreen and refreshVisibleTab read it. Badge
 * data comes from EventBus while started, or from BadgeHelper on resume and un-hide; it goes to
 * setUserBadge, which toggles the tab icons. Setup must run in the order initTabItems,
 * setupViewPager, setupTabListener, because each step uses what the previous one built.
 */
package com.m104.fragment;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import android.content.Context;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.e104.entity.UserBadge;
import com.m104.R;
import com.m104.adapter.TabFragmentPagerAdapter;
import com.m104.customview.CustomTabItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BadgeHelper;
import unnamed.FragmentHelper;
import unnamed.GoogleAnalyticsTracker;
import unnamed.LogUtils;
import unnamed.TabViewUtils;
import unnamed.TraceManager;

/**
 * Notice group fragment
 */
@Deprecated
public class NoticeGroupFragment extends BaseFragment {
    private static String defaultIndexTag = "DEFAULT_INDEX_TAG";
    /**
     * Static, so the chosen tab survives re-creation of this fragment, and selectTab can record a
     * position before the view can show it; onDestroy sets it back to 0.
     */
    private static int tabIndex = 0;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<CustomTabItem> tabItems;

    private String title = "";
    private boolean isLoaded = false;
    /**
     * Latest badge snapshot, read by refreshTabFragment on every tab selection to decide whether
     * the page needs reloading.
     */
    private UserBadge userBadge;
    private NoticeMailFragment mailFragment;
    private BrowsedCompanyFragment browsedCompanyFragment;
    private CallRecordFragment callRecordFragment;

    public static NoticeGroupFragment newInstance() {
        return new NoticeGroupFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_notice_group, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
        initListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting the shared static index makes the next instance open on the first tab.
        tabIndex = 0;
    }

    @Override
    protected void initViews(View view) {
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
    }

    @Override
    protected void initListeners() {
        // The pager needs an adapter before setupTabListener links the TabLayout to it; the custom
        // tab items are kept in tabItems for later badge updates.
        initTabItems();
        setupViewPager();
        setupTabListener();
    }

    private void initTabItems() {
        tabItems = new ArrayList<>();
        // The order here must match the page order in createFragments and the case indexes 0 to 2
        // used by updateTitle, refreshTabFragment, trackScreen and applyBadges.
        tabItems.add(new CustomTabItem(getContext()).setTitle(R.string.tab_with_noticed_list));
        tabItems.add(new CustomTabItem(getContext()).setTitle(R.string.tab_with_browsed_company_list));
        tabItems.add(new CustomTabItem(getContext()).setTitle(R.string.tab_with_call_record_list));

        // 設定 custom tab view
        for (int i = 0; i < tabItems.size(); i++) {
            CustomTabItem customTabItem = tabItems.get(i);
            tabLayout.addTab(tabLayout.newTab().setCustomView(customTabItem.getView()));
        }
    }

    /**
     * Each page type is first looked up in the child fragment manager, so after the view is
     * rebuilt the fields point at instances the manager already holds; only missing pages are
     * created new.
     */
    private List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();

        if (FragmentHelper.findFragment(getChildFragmentManager(), NoticeMailFragment.class) != null) {
            mailFragment = (NoticeMailFragment) FragmentHelper.findFragment(getChildFragmentManager(), NoticeMailFragment.class);
        } else {
            mailFragment = NoticeMailFragment.newInstance();
        }
        fragments.add(mailFragment);

        if (FragmentHelper.findFragment(getChildFragmentManager(), BrowsedCompanyFragment.class) != null) {
            browsedCompanyFragment = (BrowsedCompanyFragment) FragmentHelper.findFragment(getChildFragmentManager(), BrowsedCompanyFragment.class);
        } else {
            browsedCompanyFragment = BrowsedCompanyFragment.newInstance();
        }
        fragments.add(browsedCompanyFragment);

        if (FragmentHelper.findFragment(getChildFragmentManager(), CallRecordFragment.class) != null) {
            callRecordFragment = (CallRecordFragment) FragmentHelper.findFragment(getChildFragmentManager(), CallRecordFragment.class);
        } else {
            callRecordFragment = CallRecordFragment.newInstance();
        }
        fragments.add(callRecordFragment);
        return fragments;
    }

    private void setupViewPager() {
        // The child fragment manager is used so that the pages belong to this fragment and match
        // the lookups in createFragments.
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getChildFragmentManager(), createFragments());
        viewPager.setAdapter(adapter);
    }

    private void setupTabListener() {
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(viewPager.getAdapter());
        // Selecting a tab runs, in order: title and analytics event, custom view selected state,
        // pager move, conditional page refresh, then screen tracking.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                LogUtils.error("onTabSelected", "" + position);

                updateTitle(position);
                if (tab.getCustomView() != null) {
                    tab.getCustomView().setSelected(true);
                }
                viewPager.setCurrentItem(position);
                // refreshTabFragment also writes the static tabIndex, which trackScreen reads on
                // the next line, so the screen view reported is the new tab.
                refreshTabFragment(position);

                // track view
                trackScreen();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    tab.getCustomView().setSelected(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the current tab only retries the badge-gated refresh; the title and
                // analytics are left unchanged.
                int position = tab.getPosition();
                LogUtils.error("onTabReselected", "" + position);
                refreshTabFragment(position);
            }
        });
    }

    /**
     * The parameter hides the static field of the same name. Indexes outside 0 to 2 leave the
     * title unchanged and send no event.
     */
    private void updateTitle(int tabIndex) {
        switch (tabIndex) {
            case 0:
                this.title = getResources().getString(R.string.item_notice_list);
                break;
            case 1:
                this.title = getResources().getString(R.string.item_browse_company_list);
                break;
            case 2:
                this.title = getResources().getString(R.string.item_call_record_list);
                break;
        }
        switch (tabIndex) {
            case 0:
                GoogleAnalyticsTracker.getInstance().sendEvent(getResources().getString(R.string.title_notice), this.title);
                break;
            case 1:
                GoogleAnalyticsTracker.getInstance().sendEvent(getResources().getString(R.string.title_browsed_company), this.title);
                break;
            case 2:
                GoogleAnalyticsTracker.getInstance().sendEvent(getResources().getString(R.string.title_call_record), this.title);
                break;
        }
    }

    /**
     * Reloads a page only if it is added and visible and its badge value is not the literal "0".
     * For example, a browsed-company badge of "3" on tab 1 calls refresh(), and "0" does nothing.
     * A null badge value also differs from "0", so it triggers a refresh.
     */
    private void refreshTabFragment(int position) {
        NoticeGroupFragment.tabIndex = position;
        switch (position) {
            case 0:
                if (mailFragment.isVisible() && mailFragment.isAdded()) {
                    if (!"0".equals(userBadge.getCompanynoticedlistBadge())) {
                        mailFragment.refresh();
                    }
                }
                break;
            case 1:
                if (browsedCompanyFragment.isVisible() && browsedCompanyFragment.isAdded()) {
                    if (!"0".equals(userBadge.getCompanybrowsedlistBadge())) {
                        browsedCompanyFragment.refresh();
                    }
                }
                break;
            case 2:
                if (callRecordFragment.isVisible() && callRecordFragment.isAdded()) {
                    if (!"0".equals(userBadge.getMobilecallbadgeBadge())) {
                        callRecordFragment.refresh();
                    }
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Hiding by the parent's transaction stops the trace; showing again restores the tab,
        // badges and trace through refreshVisibleTab.
        if (hidden) {
            TraceManager.getInstance().stopTrace();
        } else {
            refreshVisibleTab();
        }
    }

    /**
     * Runs from onResume and on un-hide. It re-applies the stored static index and pulls the
     * current badge from BadgeHelper, since EventBus delivers nothing between onStop and onStart.
     */
    private void refreshVisibleTab() {
        if (isVisible()) {
            selectTab(tabIndex);
            setUserBadge(BadgeHelper.getInstance().getUserBadge());

            TraceManager.getInstance().createTrace("notice_trace");

            // track view
            trackScreen();
        }
    }

    /**
     * Uses the static index rather than the pager position, so callers must update tabIndex first.
     */
    private void trackScreen() {
        switch (tabIndex) {
            case 0:
                GoogleAnalyticsTracker.getInstance().sendScreenView(getResources().getString(R.string.track_screen_notice_list));
                break;
            case 1:
                GoogleAnalyticsTracker.getInstance().sendScreenView(getResources().getString(R.string.track_screen_browsed_company_list));
                break;
            case 2:
                GoogleAnalyticsTracker.getInstance().sendScreenView(getResources().getString(R.string.track_screen_call_record_list));
                break;
        }
    }

    /**
     * The badge is always stored, but tab views change only while visible; a hidden instance
     * catches up in refreshVisibleTab.
     */
    public void setUserBadge(UserBadge userBadge) {
        this.userBadge = userBadge;
        if (isVisible()) {
            applyBadges(userBadge);
            updateBadges();
        }
    }

    /**
     * An icon shows for any badge value other than the string "0", null included.
     */
    private void applyBadges(UserBadge userBadge) {
        tabItems.get(0).setIconVisible(!"0".equals(userBadge.getCompanynoticedlistBadge()));
        tabItems.get(1).setIconVisible(!"0".equals(userBadge.getCompanybrowsedlistBadge()));
        tabItems.get(2).setIconVisible(!"0".equals(userBadge.getMobilecallbadgeBadge()));
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshVisibleTab();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stopping only when visible skips the case where onHiddenChanged has already stopped the
        // trace.
        if (isVisible()) {
            TraceManager.getInstance().stopTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so badge events reach this fragment
        // only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread delivery lets setUserBadge touch views; NoticeMailFragment.clearUnreadCount
     * posts this event type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserBadge userBadge) {
        LogUtils.error("onEvent", userBadge.getJobmatchedlistBadge() + " " + userBadge.getJobmatchedlistSubBadge());
        setUserBadge(userBadge);
    }

    private void updateBadges() {
        TabViewUtils.setTabViews(tabLayout, tabItems);
    }

    public void selectTab(int i) {
        // Stored before the guard, so a tab chosen while detached or hidden is applied later by
        // refreshVisibleTab.
        tabIndex = i;
        if (!isAdded() || !isVisible()) {
            return;
        }

        viewPager.setCurrentItem(tabIndex);
        // getTabAt returns null for an index with no tab, so i must be within 0 to 2.
        tabLayout.getTabAt(tabIndex).select();
    }
}

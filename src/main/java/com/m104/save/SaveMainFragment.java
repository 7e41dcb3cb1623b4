/*
 * Hosts three pages behind the jobs, companies and subscribed tabs, in a pager whose positions
 * mirror the tab indices, so selecting tab n shows page n. It records screen and event analytics
 * per tab and starts and stops a trace around visibility. It remembers the selected tab across
 * state saves and reselects it on resume. It refreshes the third page when either of two
 * shared-preference flags equals 1. The adapter outlives view recreation and is torn down only in
 * onDestroy.
 */
package com.m104.save;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privitra.modules.viewpattern.adapters.fragment.BaseFragmentStatePagerAdapter;
import com.m104.MainApp;
import com.m104.R;
import com.m104.customview.CustomViewPager;
import com.m104.fragment.BaseFragment;

import unnamed.DialogManager;
import unnamed.SessionCache;
import unnamed.SharedPrefUtils;
import unnamed.TraceManager;
import unnamed.ViewUtils2;

public class SaveMainFragment extends BaseFragment {
    private CustomFragmentPagerAdapter pagerAdapter;
    private int currentTab;
    private boolean trackingStarted = false;

    public SaveMainFragment() {
        this.currentTab = 0;
    }

    public static SaveMainFragment newInstance() {
        SaveMainFragment fragment = new SaveMainFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_content_main, container, false);
    }

    @Override
    protected void initViews(View view) {
        // Reads getView rather than the parameter; because this runs from onViewCreated, getView
        // already returns the inflated view. Tabs are built before the pager.
        this.setupTabs((ViewGroup) this.getView());
        this.setupPager((ViewGroup) this.getView());
    }

    private void setupPager(ViewGroup root) {

        // Created once per fragment instance, so a recreated view reuses the same pages; only
        // onDestroy discards the adapter.
        if (this.pagerAdapter == null) {
            this.pagerAdapter = new CustomFragmentPagerAdapter(this.getChildFragmentManager());


            Bundle b = new Bundle();
            b.putString("TYPE_JOB_ACTION_ENUM", SaveJobsFragment.TypeJobAction.TYPE_SAVED_JOBS.toString());
            // Page order must match the tab order in setupTabs, because tab positions are passed
            // straight to the pager as page indices.
            this.pagerAdapter.addPage(new BaseFragmentStatePagerAdapter.PageInfo(SaveJobsFragment.class, b));

            Bundle b1 = new Bundle();
            this.pagerAdapter.addPage(new BaseFragmentStatePagerAdapter.PageInfo(SaveCompaniesFragment.class, b1));

            b1.putString("TYPE_JOB_ACTION_ENUM", SaveJobsFragment.TypeJobAction.TYPE_SUBSCRIBE_JOBS.toString());
            this.pagerAdapter.addPage(new BaseFragmentStatePagerAdapter.PageInfo(SubscribedJobsFragment.class, b1));


            this.pagerAdapter.notifyDataSetChanged();
        }


        CustomViewPager pager = (CustomViewPager) ViewUtils2.findView(root, R.id.content_pager);

        pager.setAdapter(this.pagerAdapter);
        pager.setPagingEnabled(false);
    }

    private void setupTabs(ViewGroup root) {

        TabLayout tabLayout = (TabLayout) ViewUtils2.findView(root, R.id.tabs);

        // Tabs are added only when none exist, which keeps the three tabs from being added twice.
        if (tabLayout.getTabCount() == 0) {

            tabLayout.addTab(tabLayout.newTab().setText(R.string.jobs));

            tabLayout.addTab(tabLayout.newTab().setText(R.string.companies));

            tabLayout.addTab(tabLayout.newTab().setText(R.string.subscribed));
        }
    }

    @Override
    protected void initListeners() {
        this.bindListeners((ViewGroup) this.getView());
    }

    private void bindListeners(final ViewGroup root) {
        TabLayout tabLayout = (TabLayout) ViewUtils2.findView(root, R.id.tabs);

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabIdx = tab.getPosition();
                // trackTab and showTabTitle run before currentTab is updated. As a result,
                // showSubtitle picks its event label from the previously selected tab while the
                // subtitle text comes from the new one. Example: moving from tab 0 to tab 1 sends
                // the tab-1 subtitle with the LNT001 label.
                SaveMainFragment.this.trackTab(tabIdx);
                SaveMainFragment.this.showTabTitle(tabIdx);
                SaveMainFragment.this.currentTab = tabIdx;

                CustomViewPager pager = (CustomViewPager) ViewUtils2.findView(root, R.id.content_pager);
                pager.setCurrentItem(SaveMainFragment.this.currentTab, false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselection skips tracking but still syncs currentTab and the pager position.
                SaveMainFragment.this.currentTab = tab.getPosition();

                CustomViewPager pager = (CustomViewPager) ViewUtils2.findView(root, R.id.content_pager);
                pager.setCurrentItem(SaveMainFragment.this.currentTab, false);
            }
        });


        CustomViewPager pager = (CustomViewPager) ViewUtils2.findView(root, R.id.content_pager);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                CustomViewPager pager = (CustomViewPager) ViewUtils2.findView((ViewGroup) SaveMainFragment.this.getView(), R.id.content_pager);
                CustomFragmentPagerAdapter adapter = (CustomFragmentPagerAdapter) pager.getAdapter();
                // Null when page 2 was never attached or its fragment was collected; in that case
                // the flags stay set for a later visit.
                Fragment fragment = adapter.getFragment(position);


                if (fragment != null) {

                    if (position == 2) {

                        int subscribeCount = SharedPrefUtils.getInt("TAG_SUBSCRIBE");
                        int saveCount = SharedPrefUtils.getInt("TAG_SAVE");
                        // Example: TAG_SUBSCRIBE is 1 and TAG_SAVE is 0, so both keys are removed
                        // and the page refreshes once. The next visit does nothing until a flag is
                        // set to 1 again.
                        if (subscribeCount == 1 || saveCount == 1) {

                            SharedPrefUtils.remove("TAG_SUBSCRIBE");
                            SharedPrefUtils.remove("TAG_SAVE");

                            // Uses currentTab rather than position. When the switch comes from
                            // onTabSelected, currentTab is already 2, because it is set before
                            // setCurrentItem.
                            SaveMainFragment.this.refreshFragment(SaveMainFragment.this.currentTab);
                        }
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void showTabTitle(int tabIdx) {

        // Indices outside 0 to 2 send nothing.
        if (tabIdx == 0) {
            this.showSubtitle(MainApp.getInstance().getString(2131625355));
        } else if (tabIdx == 1) {
            this.showSubtitle(MainApp.getInstance().getString(2131625354));
        } else if (tabIdx == 2) {
            this.showSubtitle(MainApp.getInstance().getString(2131625377));
        }
    }

    private void showSubtitle(String actionBarSubtitle) {
        if (currentTab == 0) {
            this.helper.trackEvent(actionBarSubtitle, MainApp.getInstance().getString(R.string.LNT001));
        } else if (currentTab == 1) {
            this.helper.trackEvent(actionBarSubtitle, MainApp.getInstance().getString(R.string.LNT021));
        } else if (currentTab == 2) {
            this.helper.trackEvent(actionBarSubtitle, MainApp.getInstance().getString(R.string.LNT062));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (outState != null) {
            // Paired with onViewStateRestored, which reads the same key with a default of 0.
            outState.putInt("TAB_CURRENT_IDX", this.currentTab);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {
            // Restored after onViewCreated has bound the listeners. onResume then selects this
            // tab, which moves the pager through onTabSelected, or through onTabReselected if the
            // tab is already selected.
            this.currentTab = savedInstanceState.getInt("TAB_CURRENT_IDX", 0);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initViews(view);
        this.initListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Screen tracking runs only while the fragment is visible. trackingStarted then tells
        // onHiddenChanged not to track again until the fragment has been hidden.
        if (this.isVisible()) {
            this.trackTab(this.currentTab);
        }
        trackingStarted = true;

        ((TabLayout) ViewUtils2.findView((ViewGroup) this.getView(), R.id.tabs)).getTabAt(this.currentTab).select();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void trackTab(int currentTab) {
        // Every call starts a save_trace trace before tracking the screen; onPause and
        // onHiddenChanged stop it.
        TraceManager.getInstance().createTrace("save_trace");
        if (currentTab == 0) {
            this.helper.trackScreen(MainApp.getInstance().getString(R.string.SAVE_JOB));
        } else if (currentTab == 1) {
            this.helper.trackScreen(MainApp.getInstance().getString(R.string.SAVE_COMPANY));
        } else if (currentTab == 2) {
            this.helper.trackScreen(MainApp.getInstance().getString(R.string.SUBSCRIBE_ACT));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dialogs are dismissed here only when the activity is finishing; otherwise onDestroy does
        // it.
        if (this.getActivity() != null && this.getActivity().isFinishing()) {
            DialogManager.getInstance().dismissAll();
        }
        if (isVisible()) {
            TraceManager.getInstance().stopTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (this.pagerAdapter != null) {
            // The page list is cleared and the adapter dropped only when the fragment itself is
            // destroyed, not when its view is.
            this.pagerAdapter.clearPages();
        }
        this.pagerAdapter = null;

        DialogManager.getInstance().dismissAll();
        SessionCache.clearAll();
    }


    /**
     * Page fragments implement this so that refreshFragment can reload them.
     */
    public interface Refreshable {
        void refresh();
    }

    /**
     * No-op when the view is gone, when the page at selectedPos is not attached or was collected,
     * or when its fragment does not implement Refreshable.
     */
    public void refreshFragment(int selectedPos) {
        if (this.getView() != null) {
            CustomViewPager pager = (CustomViewPager) ViewUtils2.findView((ViewGroup) this.getView(), R.id.content_pager);
            CustomFragmentPagerAdapter adapter = (CustomFragmentPagerAdapter) pager.getAdapter();
            Fragment fragment = adapter.getFragment(selectedPos);
            if (fragment instanceof SaveMainFragment.Refreshable) {
                ((Refreshable) fragment).refresh();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // trackingStarted is false only before onResume or after a hide, so showing the
            // fragment tracks the current tab once.
            if (!trackingStarted) {
                trackTab(this.currentTab);
                trackingStarted = true;
            }
        } else {
            // Hiding resets the flag and stops the trace, pairing with createTrace in trackTab.
            trackingStarted = false;
            TraceManager.getInstance().stopTrace();
        }
    }
}

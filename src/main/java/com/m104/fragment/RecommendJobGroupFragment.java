/*
 * Hosts two pager tabs, RecommendFragment at index 0 and MatchedFragment at index 1, above an
 * auto-scrolling ad carousel whose ads are pushed in by the child list. Tab selection goes through
 * onTabChanged, which sets the analytics section, sends a click event and stores the index in the
 * static selectedTab, which all instances share and onDestroy resets to 0. Badge updates arrive
 * over EventBus between onStart and onStop and through resumeTracking, and a rise in the
 * matched-list count refreshes the match tab. Pausing or hiding pauses the carousel and stops the
 * trace, losing the visible hint only pauses the carousel, and resuming or unhiding restarts both
 * when logged in.
 */
package com.m104.fragment;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.e104.entity.UserBadge;
import com.e104.entity.ad.Ad;
import com.m104.MainApp;
import com.m104.R;
import com.m104.adapter.TabFragmentPagerAdapter;
import com.m104.customview.CustomTabItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdClickHandler;
import unnamed.BadgeHelper;
import unnamed.FragmentHelper;
import unnamed.GoogleAnalyticsTracker;
import unnamed.HttpHelper;
import unnamed.ImageCarousel;
import com.bumptech.glide.Glide;
import unnamed.LogUtils;
import unnamed.TabViewUtils;
import unnamed.TraceManager;
import unnamed.WebViewHolder;

/**
 * 配對、工作推薦、廣告選單的包裝頁籤群
 */
@Deprecated
public class RecommendJobGroupFragment extends BaseFragment {

    private List<CustomTabItem> tabItems;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageCarousel bannerView;
    private FrameLayout bannerContainer;
    /**
     * Set by the child list through setAds; carousel page positions index into this list, which
     * buildBannerViews turned into one image per ad, in order.
     */
    private List<Ad> ads; // 廣告清單

    private AdClickHandler adClickHandler;

    private ImageView headerImage;

    /**
     * Static, so it is shared across instances and outlives a recreated view until onDestroy
     * resets it.
     */
    private static int selectedTab = 0;// 紀錄選取分頁

    /**
     * Previous badge, compared by checkMatchBadge; it stays null until the first update, so that
     * update never triggers a refresh.
     */
    private UserBadge userBadge;

    /*
        Google Analytics
     */
    private String trackingSection = "";

    /*
        Fragment
     */
    private RecommendFragment recommendFragment;
    private MatchedFragment matchedFragment;

    public static RecommendJobGroupFragment newInstance() {
        return new RecommendJobGroupFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_matched_group, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        adClickHandler = new AdClickHandler(context);
        // helper is an inherited field; the click-tracking methods send events through this
        // instance.
        helper = new GoogleAnalyticsTracker(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initListeners();
    }

    @Override
    public void initViews(View view) {
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        bannerContainer = (FrameLayout) view.findViewById(R.id.banner_container);
        headerImage = (ImageView) view.findViewById(R.id.iv_header_image);
    }

    @Override
    protected void initListeners() {
        // Order matters: the tabs are created, then the pager adapter, then the tab layout is
        // bound to the pager.
        initTabs();
        setupPager();
        setupTabLayout();
    }

    /**
     * 初始化頁籤
     */
    private void initTabs() {
        tabItems = new ArrayList<>();
        tabItems.add(new CustomTabItem(getContext()).setTitle(R.string.tab_recommendation));
        tabItems.add(new CustomTabItem(getContext()).setTitle(R.string.tab_match));
        // Recommendation is added first and match second; the 0 and 1 cases in the switches below
        // depend on this order.
        for (int i = 0; i < tabItems.size(); i++) {
            CustomTabItem tabItem = tabItems.get(i);
            tabLayout.addTab(tabLayout.newTab().setCustomView(tabItem.getView()));
        }
    }

    /**
     * 建立子 Fragments。先從 ChildFragmentManager 取得原有的，或新增一個
     */
    private List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();

        // Reuses a child already held by the child FragmentManager, so a restored pager does not
        // get duplicate instances.
        if (FragmentHelper.findFragment(getChildFragmentManager(), RecommendFragment.class) != null) {
            recommendFragment = (RecommendFragment) FragmentHelper.findFragment(getChildFragmentManager(), RecommendFragment.class);
        } else {
            recommendFragment = RecommendFragment.newInstance();
        }
        fragments.add(recommendFragment);

        if (FragmentHelper.findFragment(getChildFragmentManager(), MatchedFragment.class) != null) {
            matchedFragment = (MatchedFragment) FragmentHelper.findFragment(getChildFragmentManager(), MatchedFragment.class);
        } else {
            // The match tab is created with an empty argument bundle.
            matchedFragment = MatchedFragment.newInstanceWithArgs(context, new Bundle());
        }
        fragments.add(matchedFragment);
        return fragments;
    }

    private void setupPager() {
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getChildFragmentManager(), createFragments());
        viewPager.setAdapter(adapter);
    }

    private void setupTabLayout() {
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(viewPager.getAdapter());
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // onTabChanged computes the section from the still-unchanged selectedTab before
                // storing the new index. Example: moving from tab 0 to 1 sends act_match with
                // section recommendation, then trackTabName reports Match.
                int tabIndex = tab.getPosition();
                LogUtils.error("onTabSelected", tabIndex + "");
                onTabChanged(tabIndex);
                trackTabName();
                if (tab.getCustomView() != null) {
                    tab.getCustomView().setSelected(true);
                }
                viewPager.setCurrentItem(tabIndex);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    tab.getCustomView().setSelected(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogUtils.error("onTabReselected", tab.getPosition() + "");

            }
        });
        // selectTab moves the pager and tab only when the fragment is added and visible; otherwise
        // it just stores the index.
        selectTab(selectedTab);
    }

    /**
     * 依目前選取頁籤設定 trackingSection
     */
    private void updateTrackingSection() {
        // Any index other than 0 or 1 leaves the previous section unchanged.
        switch (selectedTab) {
            case 0:
                // 工作推薦
                trackingSection = "recommendation";
                break;
            case 1:
                // 配對
                trackingSection = "match_condition";
                break;
        }
    }

    /**
     * 頁籤切換事件
     */
    private void onTabChanged(int position) {
        // 設定資料取樣版位
        updateTrackingSection();

        // 送出點擊事件
        switch (position) {
            case 0:
                trackRecommendationClick();
                break;
            case 1:
                trackMatchClick();
                break;
        }

        // 儲存狀態
        selectedTab = position;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the carousel and stops the trace only if the fragment was visible when paused.
        if (isVisible()) {
            if (bannerView != null && bannerView.isScrollable()) {
                bannerView.pauseAutoScroll();
            }
            TraceManager.getInstance().stopTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the carousel is paused here; the trace keeps running.
        if (!getUserVisibleHint() && bannerView != null && bannerView.isScrollable()) {
            bannerView.pauseAutoScroll();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding stops the carousel and the trace, and showing again goes through resumeTracking.
        if (hidden) {
            if (bannerView != null && bannerView.isScrollable()) {
                bannerView.pauseAutoScroll();
            }
            TraceManager.getInstance().stopTrace();
        } else {
            resumeTracking();
        }
    }

    /**
     * Does nothing unless the fragment is visible and the user is logged in.
     */
    private void resumeTracking() {
        // 登入狀態
        if (isVisible() && MainApp.getInstance().isLoggedIn()) {
            // 更新資料
            WebViewHolder.loadHomePage();
            // 開始輪播
            if (bannerView != null && bannerView.isScrollable()) {
                bannerView.resumeAutoScroll();
            }
            // 同步選取頁籤並重新載入 Badge
            selectTab(selectedTab);
            // Reapplies the current badge from BadgeHelper, so the tab dots reflect changes made
            // while this fragment was away.
            onBadgeUpdated(BadgeHelper.getInstance().getUserBadge());
            // 開始追蹤
            TraceManager.getInstance().createTrace("work_trace");
            // 更新頁籤名稱
            trackTabName();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The carousel is released, and the shared tab index is reset so the next instance starts
        // on tab 0.
        dismissLoading();

        // 廣告
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }

        selectedTab = 0;
    }

    /**
     * 工作推薦點擊事件
     */
    private void trackRecommendationClick() {
        // Both click events use trackingSection as computed just before, in onTabChanged.
        helper.sendEvent("act_recommendation", trackingSection);
    }

    /**
     * 配對頁籤點擊事件
     */
    private void trackMatchClick() {
        helper.sendEvent("act_match", trackingSection);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTracking();
    }

    /**
     * 將目前選取頁籤進行 Tracking GA 頁面追蹤
     */
    private void trackTabName() {
        switch (selectedTab) {
            case 0:
                GoogleAnalyticsTracker.getInstance().sendScreenView("Recommendation");
                break;
            case 1:
                GoogleAnalyticsTracker.getInstance().sendScreenView("Match");
                break;
        }
    }

    /**
     * Builds one FIT_XY image per ad in list order, or an empty list when ads is null; images load
     * through Glide with the application context.
     */
    private List<View> buildBannerViews() {
        List<View> views = new ArrayList<>();

        if (ads != null) {
            for (Ad obj : ads) {
                ImageView image = new ImageView(context);
                // 進行扭曲，滿版顯示
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                // 非同步載入圖片
                Glide.with(context.getApplicationContext()).load(obj.getAd_img_url()).into(image);
                views.add(image);
            }
        }

        return views;
    }

    public void setAds(List<Ad> ads) {
        this.ads = ads;
    }

    /**
     * 顯示輪播banner，並接續播放
     */
    public void showBanner() {
        // The old carousel is removed and destroyed before a new one is built from the current
        // ads.
        bannerContainer.removeAllViews();

        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }

        bannerView = new ImageCarousel(context, buildBannerViews(), MainApp.getInstance().retryDelayMs);
        bannerView.setPageChangeListener(new ImageCarousel.PageChangeListener() {
            @Override
            public void onPageScrolled2(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged2(int state) {

            }

            @Override
            public void onPageSelected2(final int position) {
                // Each page selection starts a new thread for fetchContent, keeping it off the
                // main thread; any exception is only printed.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            HttpHelper.fetchContent(ads.get(position).getParam_view());
                            LogUtils.error("onPageSelected", "getParam_view : " + ads.get(position).getParam_view());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        });
        bannerView.setItemClickListener(new ImageCarousel.ItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                // The position indexes the same ads list the carousel images were built from.
                onBannerAdClicked(ads.get(position));
            }
        });
        // Marked scrollable so the isScrollable checks in pause and resume act on this carousel.
        bannerView.setScrollable(true);
        bannerContainer.addView(bannerView.getView());
        bannerView.resumeAutoScroll();
    }

    /**
     * 廣告點擊事件
     */
    private void onBannerAdClicked(Ad ad) {
        adClickHandler.onAdClick(ad);
    }

    /**
     * Badge 更新通知
     */
    public void onBadgeUpdated(UserBadge badge) {

        // Compares against the previous badge before storing the new one.
        checkMatchBadge(badge);
        this.userBadge = badge;

        // 頁面顯示時才更新資料
        if (isVisible()) {
            updateMatchBadge();
            updateTabBadges();
        }
    }

    /**
     * 檢查配對 Badge 是否有新增
     */
    private void checkMatchBadge(UserBadge badge) {
        // Example: previous "3" and new "5" refresh the match tab. If the previous count fails to
        // parse, both counts stay 0 and nothing refreshes; if only the new one fails, it stays 0
        // and nothing refreshes.
        if (userBadge != null && badge != null) {
            long previousCount = 0;
            long updatedCount = 0;
            try {
                previousCount = Long.valueOf(userBadge.getJobmatchedlistBadge());
                updatedCount = Long.valueOf(badge.getJobmatchedlistBadge());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (updatedCount > previousCount) {
                // 只刷新配對列表
                refreshTab(1);
            }
        }
    }

    /**
     * 更新配對 Badge
     */
    private void updateMatchBadge() {
        // 配對提醒橘點
        int matchedAmount = BadgeHelper.getInstance().getJobMatchedCount();
        // The dot uses BadgeHelper's matched count, not the badge passed in.
        tabItems.get(1).setIconVisible(matchedAmount > 0);
    }

    /**
     * 重新整理頁籤 Fragment
     */
    private void refreshTab(int tabIndex) {
        switch (tabIndex) {
            case 0:
                if (recommendFragment.isVisible() && recommendFragment.isAdded()) {

                }
                break;
            case 1:
                // Refreshes the match list only while that fragment is added.
                if (matchedFragment.isAdded()) {
                    matchedFragment.requestRefresh();
                }
                break;
        }
    }

    /**
     * 更新 TabItem Badge
     */
    private void updateTabBadges() {
        // Reapplies the tab item views to the tab layout after the dot changes.
        TabViewUtils.setTabViews(tabLayout, tabItems);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so badge events arrive only while the fragment is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so onBadgeUpdated can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserBadge badge) {
        onBadgeUpdated(badge);
    }

    /**
     * 選取頁籤並同步狀態
     */
    public void selectTab(int position) {
        // The index is always stored, even when the view is not ready to move.
        selectedTab = position;
        if (isAdded() && isVisible()) {
            viewPager.setCurrentItem(selectedTab);
            tabLayout.getTabAt(selectedTab).select();
        }
    }

}

/*
 * Runs a two-tab screen. Page 0 of a ViewPager holds a RecommendFragment and page 1 holds a
 * MatchedFragment, under a collapsible app bar that holds an ad carousel. Page changes go through
 * MyOnPageChangeListener, which sets the tab buttons and sends GA events, reading currentTab as
 * the previous page before it overwrites it. EventBus events control the add-rule button: a
 * StatusCount sets its visibility, label and enabled state, and a LabelItem "addBtnTip" hides the
 * first-use hint. The ad data is set through setRecommendJobWrapper, and setupAdBanner builds the
 * carousel from it; page views and clicks both index into that wrapper's ad list.
 */
package com.m104.match;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.e104.entity.ad.Ad;
import com.e104.entity.job.RecommendJobWrapper;
import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.adapter.TabFragmentPagerAdapter;
import com.m104.customview.ClickableFrameLayout;
import com.m104.fragment.MatchedFragment;
import com.m104.fragment.RecommendFragment;
import com.m104.newresume.NewResumeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdClickHandler;
import android.app.AlertDialog;
import unnamed.DelayedTaskRunner;
import unnamed.DialogManager;
import unnamed.FragmentHelper;
import unnamed.GoogleAnalyticsTracker;
import unnamed.HttpHelper;
import unnamed.ImageCarousel;
import com.bumptech.glide.Glide;
import unnamed.KeywordItem;
import unnamed.LabelItem;
import unnamed.LogUtils;
import unnamed.MatchedRuleManager;
import unnamed.NetworkUtil;
import unnamed.SlidingMenuController;
import unnamed.StatusCount;
import unnamed.UpdateCheckTask;
import unnamed.ViewUtils;
import unnamed.WebViewHolder;

/**
 * 續配職缺管理Activity
 */
@SuppressLint({ "InflateParams", "CutPasteId", "InlinedApi", "WorldReadableFiles" })
public class NewMatchedRuleListActivity_ extends BaseActivity {

    private AppBarLayout appBarLayout;
    private LinearLayout bottomBar;
    private Button matchedTabButton;
    private Button recommendTabButton;
    private ViewPager viewPager;
    // Page order in this list is the tab index used everywhere else: 0 is recommend, 1 is matched.
    private ArrayList<Fragment> fragments;
    private MatchedFragment matchedFragment;
    private RecommendFragment recommendFragment;
    private LinearLayout adContainer;
    // Null until setupAdBanner runs, and set back to null in onDestroy, so every use checks for
    // null first.
    private ImageCarousel adBanner;
    private AdClickHandler adActionHandler;
    private ImageView offlineIcon;
    // Private "M104" preferences, used here only for the showSlideTip flag.
    private SharedPreferences preferences;
    private ImageView slideTipView;
    private ImageView sideBarBadge;
    private ImageView hamburgerBadge;
    private CoordinatorLayout coordinatorLayout;
    // Holds the page that was shown before the latest change, so trackTabChange can tell which way
    // the user moved; onPageSelected and showAddButton update it.
    public int currentTab = 0;
    // 推薦職缺的資料，含廣告列表
    private RecommendJobWrapper recommendJobWrapper = new RecommendJobWrapper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_matched_rule_list);

        // Registers showAddButton and hideBtnTip for events; onDestroy unregisters to match.
        EventBus.getDefault().register(this);
        adActionHandler = new AdClickHandler(this);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_root);
        // Returning true consumes every touch that reaches the root coordinator itself, so those
        // touches are not passed on as unhandled.
        coordinatorLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        adContainer = (LinearLayout) findViewById(R.id.ad_container);
        bottomBar = (LinearLayout) findViewById(R.id.bottomBar);
        recommendTabButton = (Button) findViewById(R.id.recommendTabButton);
        matchedTabButton = (Button) findViewById(R.id.matchedTabButton);
        ((ClickableFrameLayout) ViewUtils.findView(this, R.id.infoLayout))
            .setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Saves the current page before switching, so onPageSelected can report the
                    // move from it; the tab buttons are then also set directly, so they stay right
                    // even if no page change is reported.
                    currentTab = viewPager.getCurrentItem();
                    viewPager.setCurrentItem(0);
                    selectRecommendTab();
                }
            });
        // Matches the initial page 0 that initViewPager selects.
        recommendTabButton.setSelected(true);

        ((ClickableFrameLayout) ViewUtils.findView(this, R.id.iconCreateMatchedRule))
            .setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    currentTab = viewPager.getCurrentItem();
                    viewPager.setCurrentItem(1);
                    selectMatchedTab();
                }
            });

        initViewPager();

        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // 可收合的高度：AppBarLayout 扣掉 tab 與分隔線
                int scrollRange = appBarLayout.getHeight()
                    - (MainApp.getInstance().dpToPx(55.0f) + MainApp.getInstance().dpToPx(1.0f));

                LogUtils.error("onOffsetChanged",
                    "AppBarLayout : " + scrollRange + " : " + offset);

                // Acts only when the offset is non-zero. With a range of 188: offset -188 gives 0,
                // so the bar is fully collapsed and the carousel stops; offset -50 gives 138 and
                // the carousel resumes; offset 0 skips both branches.
                if ((scrollRange - Math.abs(offset)) != scrollRange) {
                    if ((scrollRange - Math.abs(offset)) == 0) {
                        if (null != adBanner) {
                            adBanner.setScrollable(false);
                            adBanner.pauseAutoScroll();
                        }
                    } else if (null != adBanner) {
                        adBanner.setScrollable(true);
                        adBanner.resumeAutoScroll();
                    }
                }
            }
        });

        offlineIcon = (ImageView) findViewById(R.id.offlineIcon);

        preferences = getSharedPreferences("M104", Context.MODE_PRIVATE);
        slideTipView = (ImageView) findViewById(R.id.slideTipView);
        slideTipView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);

                SharedPreferences.Editor editor = preferences.edit();
                // Saved as true once the tip is tapped away, so the check below hides the tip on
                // later launches.
                editor.putBoolean("showSlideTip", true);
                editor.commit();
            }
        });

        if (preferences.getBoolean("showSlideTip", false)) {
            slideTipView.setVisibility(View.GONE);
        } else {
            slideTipView.setVisibility(View.VISIBLE);
        }

        ((ClickableFrameLayout) ViewUtils.findView(this, R.id.newMember_hamburgerbtn))
            .setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // mSideBarHelper is assigned further down in this method, before any click can
                    // reach this listener.
                    mSideBarHelper.handleBack();
                    GoogleAnalyticsTracker.getInstance().sendEvent("hamburger_icon", "match");
                }
            });

        hamburgerBadge = (ImageView) findViewById(R.id.hamburgerBadge);
        sideBarBadge = (ImageView) findViewById(R.id.sideBarBadge);
        // Gives the sidebar controller the badge view that onResume shows or hides from the unread
        // state.
        mSideBarHelper = new SlidingMenuController(this).setBadgeView(sideBarBadge);
        ((ClickableFrameLayout) ViewUtils.findView(this, R.id.iv_add_matched_rule))
            .setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_match_add,
                        R.string.default_match);

                    // When either MainApp flag is set, a warning dialog opens instead of the add
                    // screen.
                    if (MainApp.getInstance().isMy104Switch()
                        || MainApp.getInstance().isNotificationEnabled()) {
                        showWarningDialog();
                        return;
                    }

                    // A missing matched fragment, or one with zero jobs, silently blocks the add
                    // action.
                    if (null == matchedFragment) {
                        return;
                    }

                    if (matchedFragment.getJobCount() == 0) {
                        return;
                    }

                    launchActivity();
                }

                // Opens AddMatchedRuleActivity with a default model, the add-mode flag and the
                // current rule count. Request code 10401 is the one onActivityResult listens for
                // to refresh the list.
                void launchActivity() {
                    int matchedCount = (null == matchedFragment) ? 0 : matchedFragment
                        .getJobCount();

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("MATCHED_RULE_MODEL",
                        MatchedRuleManager.getInstance().createDefaultModel());
                    bundle.putBoolean("ADD_NEW_RULE", true);
                    bundle.putInt("COUNT_OF_DATA", matchedCount);
                    Intent intent = new Intent().setClass(
                        NewMatchedRuleListActivity_.this, AddMatchedRuleActivity.class)
                        .putExtras(bundle);
                    ActivityCompat.startActivityForResult(
                        NewMatchedRuleListActivity_.this, intent,
                        10401, new Bundle());
                }
            });
    }

    /**
     * tab 切換時上報GA
     *
     * @param fromIndex    原本所在的tab
     * @param toIndex    要切到的tab
     */
    private void trackTabChange(int fromIndex, int toIndex) {
        // Only moves between different tabs are reported: 0→1 sends the recommend action, 1→0
        // sends the match action, and same-tab or other indexes send nothing.
        if (fromIndex == 0) {
            if (toIndex == 1) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(
                    R.string.ga_action_main_recommend, R.string.default_recommend);
            }
        } else if (fromIndex == 1) {
            if (toIndex == 0) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(
                    R.string.ga_action_match_recommend, R.string.default_match);
            }
        }
    }

    // Reuses fragments the fragment manager already holds, for example after the activity is
    // recreated, and creates new ones only when none are found. The add order below fixes the page
    // indexes.
    private void initViewPager() {
        try {
            viewPager = (ViewPager) findViewById(R.id.viewPager);
            fragments = new ArrayList<Fragment>();

            if (null != FragmentHelper.findFragment(getSupportFragmentManager(),
                RecommendFragment.class)) {
                recommendFragment = (RecommendFragment) FragmentHelper
                    .findFragment(getSupportFragmentManager(), RecommendFragment.class);
            } else {
                recommendFragment = RecommendFragment.newInstance();
            }

            if (null != FragmentHelper.findFragment(getSupportFragmentManager(),
                MatchedFragment.class)) {
                matchedFragment = (MatchedFragment) FragmentHelper.findFragment(
                    getSupportFragmentManager(), MatchedFragment.class);
            } else {
                matchedFragment = MatchedFragment.newInstance();
            }
            fragments.add(recommendFragment);
            fragments.add(matchedFragment);

            viewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments));
            viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
            viewPager.setCurrentItem(0);
            new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);

        } catch (Exception e) {
            // Any failure here is only logged, so onCreate carries on.
            LogUtils.logThrowableWithTag("initViewPager", e);
        }
    }

    // Indexes other than 0 and 1 only update currentTab. GA runs before currentTab is overwritten,
    // so it sees the previous page.
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int postion) {
            switch (postion) {
                case 0:
                    selectRecommendTab();
                    trackTabChange(currentTab, postion);
                    break;

                case 1:
                    selectMatchedTab();
                    trackTabChange(currentTab, postion);
                    break;
            }

            currentTab = postion;
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }

    // For StatusCount with the flag set, the button is reset to its enabled "add" look and shown
    // only when the matched tab is current. A count of 5 or more disables it and shows the max
    // label. A count of 0 shows the hint. Counts 1 to 4 leave it enabled with no hint. A false
    // flag hides the button.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAddButton(StatusCount count) {
        ClickableFrameLayout fl_add_new_result = (ClickableFrameLayout) ViewUtils
            .findView(this, R.id.iv_add_matched_rule);
        Button tv_add_new_result = (Button) ViewUtils.findView(this, R.id.tv_add_matched_rule);

        if (count.isFlag()) {
            // Re-reads the page now shown, because only the matched tab (index 1) shows the add
            // button.
            currentTab = viewPager.getCurrentItem();
            if (currentTab == 1) {
                fl_add_new_result.setVisibility(View.VISIBLE);
            }
            tv_add_new_result.setBackground(ContextCompat.getDrawable(MainApp.getAppContext(),
                R.drawable.matchedrule_addempty_btn));
            tv_add_new_result.setText(MainApp.getAppContext().getString(R.string.add));
            tv_add_new_result.setTextColor(ContextCompat.getColor(MainApp.getAppContext(),
                R.color.my_104_red_text_color));
            fl_add_new_result.setEnabled(true);

            boolean showFirstTip = false;
            if (count.getCount() >= 5) {
                fl_add_new_result.setEnabled(false);

                tv_add_new_result.setBackground(ContextCompat.getDrawable(MainApp.getAppContext(),
                    R.drawable.matchedrule_add_btn));
                tv_add_new_result.setText(MainApp.getAppContext().getString(R.string.max_matchedrule));
                tv_add_new_result.setTextColor(ContextCompat.getColor(MainApp.getAppContext(),
                    R.color.white));
            } else if (count.getCount() == 0) {
                showFirstTip = true;
            } else {
                showFirstTip = false;
            }

            // 是否顯示提示
            if (showFirstTip) {
                View addTip = ViewUtils.findView(this, R.id.tv_add_tip);
                addTip.setVisibility(View.VISIBLE);

                // Posts under the "addBtnTip" key. The LabelItem it sends reaches hideBtnTip,
                // which cancels that same key and hides the hint.
                DelayedTaskRunner.getInstance().post("addBtnTip", new Runnable() {

                    @Override
                    public void run() {
                        EventBus.getDefault().post(new LabelItem("addBtnTip"));
                    }
                }, 1000L, 5);
            }
        } else {
            fl_add_new_result.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideBtnTip(LabelItem tag) {
        // Any LabelItem with another label is ignored.
        if ("addBtnTip".equals(tag.getLabel())) {
            DelayedTaskRunner.getInstance().cancel("addBtnTip");
            // Skips touching the view once the activity is finishing.
            if (!isFinishing()) {
                ViewUtils.findView(this, R.id.tv_add_tip).setVisibility(View.GONE);
            }
        }
    }

    // The dialog is registered under "showWarning" so that both buttons and onPause, when
    // finishing, can dismiss it through DialogManager. The positive button only closes it; the
    // negative one also opens NewResumeActivity.
    private void showWarningDialog() {
        if (isFinishing()) {
            return;
        }

        AlertDialog dialog = new AlertDialog.Builder(
            this).setTitle(R.string.warning_title)
            .setMessage(R.string.warning_content).setCancelable(true)
            .setPositiveButton(R.string.warning_submit,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog,
                                        int which) {
                        DialogManager.getInstance().dismiss("showWarning");
                        dialog.dismiss();
                        GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_ermore_cancel, R.string.default_match);
                    }

                })
            .setNegativeButton(R.string.empty_resume_signin, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog,
                                        int which) {
                        DialogManager.getInstance().dismiss("showWarning");
                        dialog.dismiss();
                        GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_ermore_edit, R.string.default_match);
                        Intent intent = new Intent().setClass(
                            NewMatchedRuleListActivity_.this, NewResumeActivity.class);
                        ActivityCompat.startActivity(NewMatchedRuleListActivity_.this,
                            intent, new Bundle());
                    }
                }).create();

        DialogManager.getInstance().register("showWarning", dialog);
        dialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records this screen as the last one unless the search flag is set. In that case the flag
        // is cleared and MainApp.class is stored instead, so the comparison in onResume fails on
        // the next resume.
        MainApp.getInstance().lastActivityClass = this.getClass();

        if (MainApp.getInstance().isSearchEnabled) {
            MainApp.getInstance().isSearchEnabled = false;
            MainApp.getInstance().lastActivityClass = MainApp.class;
        }
        // Pauses only a scrollable carousel; when the app bar is collapsed, the carousel is
        // already stopped and set unscrollable.
        if (adBanner != null && adBanner.isScrollable()) {
            adBanner.pauseAutoScroll();
        }

        Class<?> lastActivityClass = MainApp.getInstance().lastActivityClass;
        Class<?> currentActivityClass = MainApp.getInstance().currentActivityClass;

        if (this.isFinishing()) {
            DialogManager.getInstance().dismiss("showWarning");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        // Matches the register call in onCreate, so a destroyed activity gets no further events.
        EventBus.getDefault().unregister(this);
        if (null != adBanner) {
            adBanner.pauseAutoScroll();
            adBanner = null;
        }
        if (MainApp.getInstance().drawerHolder != null) {
            // Releases the drawer holder's link to this activity's context.
            MainApp.getInstance().drawerHolder.detachContext();
        }
    }

    // super is not called, so the framework state that super.onSaveInstanceState would record is
    // not written either.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 刻意不保存狀態
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 10401 comes from the add-rule launch above. Either code posts a KeywordItem
        // carrying MatchedFragment's class name, whatever the resultCode.
        if (10401 == requestCode
            || 10402 == requestCode) {
            EventBus.getDefault().post(new KeywordItem(MatchedFragment.class.getName()));
        }
    }

    // Hides the add button and its hint only when the button is visible, so calling this twice is
    // harmless.
    private void selectRecommendTab() {
        recommendTabButton.setSelected(true);
        matchedTabButton.setSelected(false);

        ClickableFrameLayout fl_add_new_result = (ClickableFrameLayout) ViewUtils
            .findView(this, R.id.iv_add_matched_rule);
        Button tv_add_new_result = (Button) ViewUtils.findView(this, R.id.tv_add_matched_rule);
        Button addTip = (Button) ViewUtils.findView(this, R.id.tv_add_tip);
        if (fl_add_new_result.getVisibility() == View.VISIBLE) {
            fl_add_new_result.setVisibility(View.GONE);
            addTip.setVisibility(View.GONE);
        }
    }

    // Shows the add button only when it is GONE, and always hides the hint.
    private void selectMatchedTab() {
        matchedTabButton.setSelected(true);
        recommendTabButton.setSelected(false);

        ClickableFrameLayout fl_add_new_result = (ClickableFrameLayout) ViewUtils
            .findView(this, R.id.iv_add_matched_rule);
        Button tv_add_new_result = (Button) ViewUtils.findView(this, R.id.tv_add_matched_rule);
        Button addTip = (Button) ViewUtils.findView(this, R.id.tv_add_tip);
        if (View.GONE == fl_add_new_result.getVisibility()) {
            fl_add_new_result.setVisibility(View.VISIBLE);
            addTip.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainApp.getInstance().currentActivityClass = this.getClass();

        // A logged-out user is sent away at once, and nothing below runs.
        if (!MainApp.getInstance().isLoggedIn()) {
            finish();
            return;
        } else {
            Class<?> lastActivityClass = MainApp.getInstance().lastActivityClass;
            Class<?> currentActivityClass = MainApp.getInstance().currentActivityClass;

            if (NetworkUtil.isNetworkAvailable(NewMatchedRuleListActivity_.this)) {

                // currentActivityClass was just set to this class, so the check passes when the
                // previous pause was also on this screen with no search flag. isEvaluationShown is
                // set first, so the update check runs only once while it stays true.
                if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass
                    && !MainApp.getInstance().isEvaluationShown) {
                    MainApp.getInstance().isEvaluationShown = true;
                    showLoadingDialog(R.string.loading);
                    new UpdateCheckTask(NewMatchedRuleListActivity_.this).execute(new Map[] { null });
                }

                offlineIcon.setVisibility(View.GONE);

            } else {
                offlineIcon.setVisibility(View.VISIBLE);
            }

            // Restarts only a scrollable carousel, matching the check in onPause.
            if (adBanner != null && adBanner.isScrollable()) {
                adBanner.resumeAutoScroll();
            }

            WebViewHolder.loadHomePage();

            if (MainApp.getInstance().hasUnreadBadges()) {
                sideBarBadge.setVisibility(View.VISIBLE);
            } else {
                sideBarBadge.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 產生廣告views
     *
     * @return 廣告圖片的views
     */
    private List<View> buildAdViews() {
        List<View> views = new ArrayList<View>();
        if (recommendJobWrapper != null && recommendJobWrapper.getAdList() != null) {
            for (Ad ad : recommendJobWrapper.getAdList()) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(getApplicationContext())
                    .load(ad.getAd_img_url())
                    .into(imageView);

                views.add(imageView);
            }
        }
        return views;
    }

    // Only replaces the data; the carousel shows it after setupAdBanner is called.
    public void setRecommendJobWrapper(RecommendJobWrapper recommendJobWrapper) {
        this.recommendJobWrapper = recommendJobWrapper;
    }

    // Rebuilds the carousel each call: old views are removed, new pages come from the current
    // wrapper, and MainApp's retryDelayMs is passed through.
    public void setupAdBanner() {
        adContainer.removeAllViews();
        // 先初始化资源
        adBanner = new ImageCarousel(context, buildAdViews(), MainApp.getInstance().retryDelayMs);
        adBanner.setPageChangeListener(new ImageCarousel.PageChangeListener() {
            @Override
            public void onPageSelected2(final int arg0) {
                // Runs the view fetch for the selected ad on a new thread, away from the UI
                // thread; any exception, including a bad index, is only printed.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            HttpHelper.fetchContent(recommendJobWrapper.getAdList().get(arg0)
                                .getParam_view());
                            LogUtils.error("NewMatchedRuleListActivity_ onPageSelected", "arg0 : "
                                + arg0
                                + " getParam_view : "
                                + recommendJobWrapper.getAdList().get(arg0)
                                .getParam_view());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }.start();
            }

            @Override
            public void onPageScrolled2(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged2(int arg0) {
            }
        });

        //设置 item监听
        adBanner.setItemClickListener(new ImageCarousel.ItemClickListener() {
            @Override
            public void onItemClick(Object advertisement, int currentItemPosition) {
                // The clicked position picks the ad from the same list that built the pages.
                onAdClicked(recommendJobWrapper.getAdList().get(currentItemPosition));
                LogUtils.error("onViewClick", "onViewClick: " + currentItemPosition);
            }
        });

        // Marks the carousel scrollable before starting it, since the app-bar listener, onPause
        // and onResume all check this flag.
        adBanner.setScrollable(true);
        adContainer.addView(adBanner.getView());
        // 开始翻页
        adBanner.resumeAutoScroll();
    }

    // Hands the ad to the AdClickHandler created in onCreate.
    private void onAdClicked(Ad ad) {
        adActionHandler.onAdClick(ad);
    }

}

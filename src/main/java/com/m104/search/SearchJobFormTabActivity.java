/*
 * Runs the tabbed search screen, where three TabHost tabs each launch one of the SearchJobForm1, 2
 * and 3 activities. The tab opened on start comes from search_tab_index in the local setting
 * table. Around the tabs it manages a hamburger menu, a login hint for logged-out users, an
 * offline icon, a slide tip remembered in SharedPreferences and an auto-scrolling ad banner. On
 * resume it reads the notice table to decide whether to request banner ads. Tab changes and ad
 * swipes send analytics events labelled with tabCode. Permission results are forwarded to the
 * current form activity.
 */
package com.m104.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.e104.apis.model.BaseResult;
import com.e104.apis.services.AdService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.ad.Ad;
import com.e104.entity.ad.AdBaseResult;
import com.google.gson.JsonParser;
import com.m104.BaseTabActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.ad.AdBannerWrapperView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdClickHandler;
import unnamed.ErrorAwareCallBack;
import unnamed.ViewUtils2;
import unnamed.RequestParams;
import unnamed.LoginLauncher;
import unnamed.NetworkUtil;
import unnamed.RequestSigner;
import unnamed.ApiConfig;
import unnamed.SlidingMenuController;
import unnamed.SqlDatabase;
import unnamed.GoogleAnalyticsTracker;
import unnamed.ViewSizer;
import unnamed.ViewUtils;

@SuppressLint({"CutPasteId", "InflateParams", "InlinedApi", "WorldReadableFiles"})
public class SearchJobFormTabActivity extends BaseTabActivity {

    private ImageView menuIcon,offlineIcon,touchIcon;
    private TextView hamburgerButton, loginText;
    private Button loginButton,mapButton;
    // Holds a string resource id used as the analytics label for the current tab; getTabCode
    // recomputes it.
    private int tabCode;
    private SharedPreferences prefs;
    private Context appContext;

    JsonParser jsonParser = new JsonParser();
    protected static final String[] LOCATION_PERMISSIONS = {
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
    };

    Map<String, String> paramMap = new HashMap<>();

    // A value of 1 shows the banner and requests ads, and any other value read from the notice
    // table hides it. The field keeps its previous value when the read fails.
    private int bannerState = 1;

    private boolean loadingFlag 	= false;
    private boolean syncedFlag      = false;
    private AdClickHandler adTracker;
    private RelativeLayout slideTipLayout;
    private Button slideTipCloseButton;
    private AdBannerWrapperView adBanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_job_tab);

        offlineIcon = (ImageView) findViewById(R.id.offline_icon_img_imageview);

        adTracker = new AdClickHandler(this);

        hamburgerButton = (TextView) findViewById(R.id.action_bar_tab_hamburger_button);
        hamburgerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backHandler.handleBack();
                helper.logEvent("hamburger_icon","search");
            }
        });

        touchIcon = (ImageView)findViewById(R.id.touch_icon);

        // Swaps the icon image on press and release. Returning false leaves the event unconsumed,
        // so the click listener above still runs.
        hamburgerButton.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchIcon.setImageResource(R.drawable.icon_tab_hamburger_pressed);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    touchIcon.setImageResource(R.drawable.icon_tab_hamburger);
                }

                return false;
            }
        });

        loginButton = (Button) findViewById(R.id.search_job_tab_login_hint_button);
        // Only at a density of exactly 1.5 does the login button get new top-right layout params
        // with fixed dp margins and padding; other densities keep the layout's values.
        if (MainApp.getInstance().screenDensity == 1.5){
            RelativeLayout.LayoutParams newLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            newLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            newLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            newLayoutParams.setMargins(0, MainApp.getInstance().dpToPx(6.0F), MainApp.getInstance().dpToPx(5.0F), 0);
            loginButton.setLayoutParams(newLayoutParams);

            loginButton.setPadding(MainApp.getInstance().dpToPx(2.0F), 0, 0, MainApp.getInstance().dpToPx(4.0F));
        }

        loginText = (TextView) findViewById(R.id.search_job_tab_login_hint_button_entry);


        // setupTabs runs before addTab. Tabs get indexes 0, 1 and 2 in this order, and those are
        // the indexes getTabCode, onTabChanged and the stored search_tab_index use.
        setupTabs();
        addTab(getString(R.string.title_search_location),   new Intent(this, SearchJobForm1Activity.class));
        addTab(getString(R.string.title_search_industry),   new Intent(this, SearchJobForm2Activity.class));
        addTab(getString(R.string.title_search_keyword),    new Intent(this, SearchJobForm3Activity.class));

        mapButton = (Button) findViewById(R.id.search_job_tab_map_button);
        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_find_map, tabCode);

                Intent i = new Intent(SearchJobFormTabActivity.this, SearchJobForm4MapActivity.class);
                startActivity(i);
            }
        });

        // The preferences named M104 in private mode hold the slide tip flag.
        prefs = getSharedPreferences("M104", MODE_PRIVATE);

        // The activity itself is kept as a Context so the login click handler can pass it to
        // LoginLauncher.
        appContext = this;

        menuIcon = (ImageView) findViewById(R.id.notification_ad_img_imageview);
        // The controller gets the menu badge view, and the hamburger click calls its handleBack.
        backHandler = new SlidingMenuController(this)
                .setBadgeView(menuIcon);

        // This is computed before any tab change, so it matches the tab current at this point.
        tabCode = getTabCode();

        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Tabs 0 and 2 send both ad list page views, and tab 1 sends the student ad page
                // view. tabCode is updated only after the event is sent, so the event carries the
                // label of the tab that was current before the change.
                switch(tabHost.getCurrentTab()){
                    case 0:
                        GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_open_tab_location, tabCode);
                        MainApp.getInstance().sendAdListPv();
                        MainApp.getInstance().sendGeneralAdListPv();
                        break;
                    case 1:
                        GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_open_tab_industry, tabCode);
                        MainApp.getInstance().sendStudentAdPv();
                        break;
                    case 2:
                        GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_open_tab_location_list, tabCode);
                        MainApp.getInstance().sendAdListPv();
                        MainApp.getInstance().sendGeneralAdListPv();
                        break;
                    default:
                        break;
                }
                tabCode = getTabCode();
            }
        });

        initAdViews();

        setupSlideTip();
    }

    private void initAdViews(){
        slideTipLayout = (RelativeLayout) ViewUtils2.findView(this, R.id.search_job_tab_slide_hint_layout);
        slideTipCloseButton = (Button) ViewUtils2.findView(this, R.id.search_job_tab_slide_hint_button);
        adBanner = (AdBannerWrapperView) ViewUtils.findViewById(this, R.id.activity_search_job_tab_ad_list_pager);
    }

    // The showSlideTip key is written true when the tip is dismissed, either by tapping it or by
    // tapping its close button. A true value hides the tip on later launches. commit writes
    // synchronously.
    private void setupSlideTip() {
        slideTipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                arg0.setVisibility(View.GONE);

                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("showSlideTip", true);
                editor.commit();
            }
        });

        slideTipCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideTipLayout.setVisibility(View.GONE);

                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("showSlideTip", true);
                editor.commit();
            }
        });

        if (prefs.getBoolean("showSlideTip", false)) {
            slideTipLayout.setVisibility(View.GONE);
        } else {
            slideTipLayout.setVisibility(View.VISIBLE);
        }

        ViewSizer.setViewSize(this, adBanner);

    }

    @Override
    public void onStart() {
        super.onStart();

        // Restores the tab saved in the setting table on every start. If the read fails, for
        // example on an empty table, the current tab is kept.
        SqlDatabase db = null;
        Cursor cursor = null;
        try {
            db = new SqlDatabase(this, MainApp.mainDbName);
            db.open();
            cursor = db.query("select search_tab_index from setting");
            cursor.moveToFirst();

            tabHost.setCurrentTab(cursor.getInt(0));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
            if (db != null) db.close();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Offline icon visibility is refreshed from the network state on each resume.
        if (NetworkUtil.isNetworkAvailable(this)){
            offlineIcon.setVisibility(View.GONE);
        } else {
            offlineIcon.setVisibility(View.VISIBLE);
        }


        // The touch listener only swaps the button background, and returning false lets the click
        // listener below handle the tap.
        if (!(MainApp.getInstance().isLoggedIn())) {
            loginButton.setVisibility(View.VISIBLE);
            loginText.setVisibility(View.VISIBLE);
            loginText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        loginButton.setBackgroundResource(R.drawable.tab_btn5_wrap_bg_on);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        loginButton.setBackgroundResource(R.drawable.tab_btn5_wrap_bg);
                    }

                    return false;
                }
            });

            loginText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The login form is blocked only when the current time lies inside the notice
                    // row's start-to-end period and its login_btn is not 1. Outside that period,
                    // or when the query throws, the form opens.
                    boolean isLoginFormDisable = false;
                    SqlDatabase q_db = null;
                    Cursor cursor = null;
                    try {
                        q_db = new SqlDatabase(SearchJobFormTabActivity.this, MainApp.mainDbName);
                        q_db.open();
                        cursor = q_db.query("select start, end, login_btn from notice");
                        cursor.moveToNext();

                        // Formatting as yyyyMMddHHmm and parsing to long gives a 12-digit number
                        // that rises with time. The comparison with start and end holds only if
                        // they are stored in that same form.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");
                        Date date = new Date();
                        long now = Long.parseLong(dateFormat.format(date));

                        long start = cursor.getLong(0);
                        long end = cursor.getLong(1);
                        // within the notice period the login button may be disabled
                        if ((now >= start && now <= end)) {
                            if (cursor.getInt(2) != 1) {
                                isLoginFormDisable = true;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) cursor.close();
                        if (q_db != null) q_db.close();
                    }

                    if (!isLoginFormDisable) {
                        LoginLauncher.openLoginForm(appContext);
                        helper.logEvent("act_login", "search");
                    }
                }
            });


        } else {
            // Logged-in users get the hint hidden with INVISIBLE, so it still takes up layout
            // space.
            loginButton.setVisibility(View.INVISIBLE);
            loginText.setVisibility(View.INVISIBLE);
        }

        // Reads the banner flag from the first notice row. On failure bannerState keeps its last
        // value, which starts at 1.
        SqlDatabase q_db = new SqlDatabase(appContext, MainApp.mainDbName);
        Cursor cursor = null;
        try {
            q_db.open();
            cursor = q_db.query("select banner from notice");
            cursor.moveToNext();
            bannerState = cursor.getInt(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
            if (q_db != null) {
                q_db.close();
                q_db = null;
            }
        }

        refreshAds();


        // The menu badge icon is visible only while MainApp reports unread badges.
        if (MainApp.getInstance().hasUnreadBadges()) {
            menuIcon.setVisibility(View.VISIBLE);
        } else {
            menuIcon.setVisibility(View.INVISIBLE);
        }

        resumeAds();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared ad list cache, which the search form fragment checks before running
        // its hot keyword task and before rendering ads.
        MainApp.getInstance().adListResponse = null;

        pauseAds();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {

        // Forwards the result only when the current child activity is one of the three form
        // activities; any other current activity gets nothing.
        if (getCurrentActivity() instanceof SearchJobForm1Activity){
            ((SearchJobForm1Activity) getCurrentActivity()).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }else if (getCurrentActivity() instanceof SearchJobForm2Activity){
            ((SearchJobForm2Activity) getCurrentActivity()).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }else if (getCurrentActivity() instanceof SearchJobForm3Activity){
            ((SearchJobForm3Activity) getCurrentActivity()).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();

        pauseAds();
    }


    // Signs the device parameters from RequestParams and requests the search bottom ads with the
    // error dialog suppressed. Both result callbacks end in onAdResult, and onRetry does nothing.
    private void requestAds() {
        RetrofitManager.getInstance(ApiConfig.baseUrl + ApiConfig.apiPath).createService(AdService.class)
                .requestAdSearchBottom(RequestSigner.sign(RequestParams.getInstance().getDeviceParams()))
                .enqueue(new ErrorAwareCallBack(SearchJobFormTabActivity.this, false) {
            @Override
            public void onSuccess(BaseResult result) {
                onFailAd((AdBaseResult)result);
            }

            @Override
            public void onFail(BaseResult result) {
                onSuccessAd((AdBaseResult)result);
            }

            @Override
            public void onRetry() {

            }

            public void onFailAd(AdBaseResult result) {
                onAdResult(result);
            }

            public void onSuccessAd(AdBaseResult result) {
                onAdResult(result);
            }
        }.suppressErrorDialog());
    }

    // Shows ads only when the result and its ad list are non-null; otherwise the banner keeps
    // whatever it showed before.
    private void onAdResult(AdBaseResult result) {

        if (result != null && result.getAdList() != null) {
            showAds(result.getAdList());
        }
    }

    // Maps tab index 1 to the industry label and 2 to the list label. Index 0 or any other value
    // gets the location label.
    private int getTabCode() {
        int tabCode = R.string.ga_label_location_tab;

        switch (tabHost.getCurrentTab()) {
            case 1:
                tabCode = R.string.ga_label_industry_tab;
                break;
            case 2:
                tabCode = R.string.ga_label_list_tab;
                break;
            default:
                break;
        }

        return tabCode;
    }

    private void refreshAds() {

        if (bannerState == 1) {
            setAdVisibility(View.VISIBLE);
            requestAds();
        } else {
            setAdVisibility(View.INVISIBLE);
        }
    }

    // Loads the list into the banner and starts auto-scroll. The listener keeps the same list, so
    // each scroll can report the ad at the new position.
    private void showAds(final List<Ad> ads) {
        adBanner.setAdViewPager(ads);
        adBanner.startAutoScroll();
        adBanner.setViewPagerScrollDirectionListener(new AdBannerWrapperView.IViewPagerScrollDirectionListener() {
            @Override
            public void onScrollDirectionChanged(AdBannerWrapperView.IViewPagerScrollDirectionListener.Direction direction, int position, boolean bFromUser) {
                onAdScrolled(direction, position, ads, bFromUser);
            }
        });
    }

    // Only user swipes send a left or right analytics event, but every position change can report
    // an ad view. Each Ad's isGaSend flag limits its view report to once per list. A position
    // outside the list throws inside the try, and the exception is only printed.
    private void onAdScrolled(AdBannerWrapperView.IViewPagerScrollDirectionListener.Direction direction, int position, List<Ad> ads, boolean bFromUser) {
        final int resId = (AdBannerWrapperView.IViewPagerScrollDirectionListener.Direction.LEFT.equals(direction)) ? R.string.ga_action_slide_left : R.string.ga_action_slide_right;
        if (bFromUser) {
            GoogleAnalyticsTracker.getInstance().sendEventByResId(resId, tabCode);
        }

        try {
            // report each ad's view only once
            if (ads != null && !ads.get(position).isGaSend()) {
                AdClickHandler.reportAdView(ads.get(position));
                ads.get(position).setGaSend(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // This is called from both onPause and onDestroy.
    private void pauseAds() {
        adBanner.pauseAutoScroll();
    }

    private void resumeAds() {
        adBanner.stopAutoScroll();
    }

    private void setAdVisibility(int visibility) {
        adBanner.setVisibility(visibility);
    }

}

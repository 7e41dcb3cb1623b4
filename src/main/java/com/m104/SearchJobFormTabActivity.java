/*
 * Shows the job-search form as two tabs, with a left sliding menu, a login button that appears
 * only while logged out, and an optional banner ad in a WebView. On each resume the local notice
 * table's banner flag is read; when it is 1, DoBackgroundTask fetches the ad description on a
 * worker thread and stores it in the myAd fields. On the UI thread it then loads the ad image page
 * and sends a view ping. A tap on the WebView routes by the stored connect type to another screen
 * or to an external link, and sends click pings. The myAd fields and isStartActivity are shared
 * between the UI thread, the AsyncTask and HideDialogThread.
 */
package com.m104;

import com.m104.login.ACLoginFormActivity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e104.BaseProxy;
import com.e104.http.HttpClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnCloseListener;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnOpenListener;
import com.m104.db.DBHelper;
import com.m104.util.MenuAdapter;
import unnamed.NetworkUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 搜尋工作表單分頁
 */
public class SearchJobFormTabActivity extends BaseTabActivity {

	/**
	 * Banner switch read from the notice table's banner column in onResume; only the value 1 lets
	 * the ad load and show. It starts at 0, so if the first read fails, no ad appears.
	 */
	private int bannerStatus=0;

    private Context context;

    private SlidingMenu menu;

    private ListView listMenu;
    
    private MenuAdapter menuAdapter;

    private ImageView imgPicture, btnHome, imgNew, imgSetting, imgTip, imgNoNetwork;

    private TextView txtName;

    private TextView top_transparent_t1, top_transparent_t2;

    private Button btnLoginForm;

    private WebView myAdWebView;

    /**
     * The myAd fields are written by DoBackgroundTask from the ad JSON and read by the WebView
     * touch handler, onPostExecute and HideDialogThread; a null myAdId means there is no ad to
     * show.
     */
    private String myAdId;

    /**
     * Values "1" to "6" choose what a tap on the banner opens; any other value opens nothing but
     * still sends the click pings.
     */
    private String myAdConnectType;

    private String myAdDetail;

    private String myAdSlotType;

    private String myAdFullUrl;

    private String myAdImageFileName;

    private String myAdParamView;

    private String myAdParamClick;

    private String myAdOutsidelinkAlert;

    /**
     * Seconds, as text, before the outside-link alert closes itself; HideDialogThread parses it as
     * a double.
     */
    private String myAdOutsidelinkAlertDismisstime;

    private SharedPreferences settings;

    /**
     * Makes sure the outside link for connect type "4" opens once, whether the alert's OK button
     * or the auto-dismiss thread gets there first.
     */
    private boolean isStartActivity = false;

    /**
     * Set by the WebView client on a load error; while true, onPageFinished will not reveal the
     * WebView.
     */
    private boolean isHttpConnectionError = false;
    
    JsonParser jsonParser = new JsonParser();
    
    /**
     * Task parameters passed to DoBackgroundTask; onPostExecute reads this same field again to
     * decide which task finished.
     */
    Map<String, String> query = new HashMap<String, String>();
    
    //------------------------------------------------------------------------------

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.search_job_form_tab);
        
        // 無網路提醒
        imgNoNetwork = (ImageView) findViewById(R.id.imgNoNetWork);

        // 開啟左側選單
        top_transparent_t1 = (TextView) findViewById(R.id.top_transparent_t1);
        // The transparent area over the hamburger icon opens the left menu and records an
        // analytics event.
        top_transparent_t1.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {

                menu.showMenu();

                helper.trackEvent("hamburger_icon", "search");
            }
        });
        btnHome = (ImageView) findViewById(R.id.btnHome);
        // Swaps the icon to its pressed image on touch down and back on touch up; returning false
        // lets the click listener above still receive the tap.
        top_transparent_t1.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    btnHome.setImageResource(R.drawable.but_sidemenu_r);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    btnHome.setImageResource(R.drawable.but_sidemenu);
                }

                return false;
            }
        });

        // 登入
        btnLoginForm = (Button) findViewById(R.id.btnLoginForm);

        // Only when the app's stored density is exactly 1.5, the login button is pinned to the top
        // right with fixed dp margins and padding instead of the layout defaults.
        if(MainApp.getInstance().density == 1.5){
        	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        	lp.setMargins(0, MainApp.getInstance().dpToPix(6), MainApp.getInstance().dpToPix(5), 0);
        	btnLoginForm.setLayoutParams(lp);
        	btnLoginForm.setPadding(MainApp.getInstance().dpToPix(2), 0, 0, MainApp.getInstance().dpToPix(4)); // left, top, right, bottom.
        }
        
        top_transparent_t2 = (TextView) findViewById(R.id.top_transparent_t2);

        // Initialize a TabHost
        setupTabHost();

        // First Tab Spec
        setupTab(getString(R.string.SearchJobFormTabTitle_1), new Intent(this, SearchJobForm1Activity.class));
        // Second Tab Spec
        setupTab(getString(R.string.SearchJobFormTabTitle_2), new Intent(this, SearchJobForm2Activity.class));

        // The banner WebView stays hidden until onPostExecute or onPageFinished makes it visible.
        myAdWebView = (WebView) findViewById(R.id.myAdWebView);
        myAdWebView.setWebViewClient(new MyWebViewClient());

        myAdWebView.getSettings().setBuiltInZoomControls(false);
        myAdWebView.getSettings().setSupportZoom(false);

        myAdWebView.getSettings().setAppCacheEnabled(false);
        // 8 * 1024 * 1024 gives an app cache limit of 8,388,608 bytes.
        myAdWebView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        myAdWebView.setBackgroundColor(Color.BLACK);
        // LOAD_CACHE_ELSE_NETWORK uses any cached copy of a page, even a stale one, and goes to
        // the network only when nothing is cached.
        myAdWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // Handles taps on the banner itself; it acts only on ACTION_UP and only once an ad's
        // connect type has been loaded.
        myAdWebView.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {

                    if (myAdConnectType != null) {
                        // Types "1" and "3" pass the ad detail as extra "j" to the company and job
                        // detail screens; "2" and "5" open the job list with "ad_j" or
                        // "ad_condition".
                        if (myAdConnectType.equals("1")) {
                            Intent intent = new Intent(context, CompanyDetailActivity.class);
                            intent.putExtra("j", myAdDetail);
                            startActivity(intent);
                        } else if (myAdConnectType.equals("2")) {
                            Intent intent = new Intent(context, SearchJobListActivity.class);
                            intent.putExtra("ad_j", myAdDetail);
                            startActivity(intent);
                        } else if (myAdConnectType.equals("3")) {
                            Intent intent = new Intent(context, JobDetailActivity.class);
                            intent.putExtra("j", myAdDetail);
                            startActivity(intent);
                        }  else if (myAdConnectType.equals("4")) {
                            try {
                                // Reset before the alert so that whichever path runs first opens
                                // the link and sets the flag, and the other path then does
                                // nothing.
                                isStartActivity = false;
                                showAlertDialog(R.string.MsgAlertDefaultTitle, myAdOutsidelinkAlert, R.string.MsgAlertOk, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        try {
                                            if (!isStartActivity) {
                                                if (myAdFullUrl != null && myAdFullUrl.indexOf("market://") != -1) {
                                                    Uri uri = Uri.parse(myAdFullUrl);
                                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                    startActivity(intent);
                                                    isStartActivity = true;
                                                } else {
                                                    Intent intent = new Intent(context, AdActivity.class);
                                                    intent.putExtra("myAdFullUrl", myAdFullUrl);
                                                    startActivity(intent);
                                                    isStartActivity = true;
                                                }
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }, -1, null);

                                // Starts the timer that dismisses the alert and opens the link if
                                // the user has not pressed OK.
                                new HideDialogThread().start();
                            } catch (Exception e) {
                            }
                        } else if (myAdConnectType.equals("5")) {
                            Intent intent = new Intent(context, SearchJobListActivity.class);
                            intent.putExtra("ad_condition", myAdDetail);
                            startActivity(intent);
                        } else if (myAdConnectType.equals("6")) {

                            // Type "6" opens the link at once with no notice, using the same
                            // market-or-AdActivity choice as type "4".
                            if (myAdFullUrl != null && myAdFullUrl.indexOf("market://") != -1) {
                                Uri uri = Uri.parse(myAdFullUrl);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, AdActivity.class);
                                intent.putExtra("myAdFullUrl", myAdFullUrl);
                                startActivity(intent);
                            }
                        }

                        // 廣告點擊
                        Thread myAdClickThread = new Thread() {
                            public void run() {
                                try {
                                    // Click ping with the current ad id and slot type; it runs off
                                    // the UI thread because it is network I/O, and any failure is
                                    // ignored.
                                    HttpClient.doGet("http://" + BaseProxy.API_SERVER + "/api/1.0/ad/click.php?device_type=1&ad_id=" + myAdId + "&ad_slot_type="
                                            + myAdSlotType);
                                } catch (Exception e) {
                                    // ingore
                                }
                            }
                        };
                        myAdClickThread.start();

                        // 統計廣告點擊
                        Thread myAdParamClickThread = new Thread() {
                            public void run() {
                                try {
                                    // Sends a GET to the click-tracking URL the ad supplied.
                                    HttpClient.doGet(myAdParamClick);
                                } catch (Exception e) {
                                    // ingore
                                }
                            }
                        };
                        myAdParamClickThread.start();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                }

                // Returning true for every event consumes it, so the WebView itself never scrolls
                // or follows links on touch.
                return true;
            }
        });

        // 項次提醒-檢查是否已不顯示
        settings = getSharedPreferences("M104", Activity.MODE_PRIVATE);
        imgTip = (ImageView) findViewById(R.id.imgTip);
        imgTip.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                SharedPreferences.Editor PE = settings.edit();
                PE.putBoolean("showSlideTip", true);
                PE.commit();
            }
        });

        // Applies the saved choice, so a dismissed tip stays hidden on later launches.
        if (settings.getBoolean("showSlideTip", false)) {
            imgTip.setVisibility(View.GONE);
        } else {
            imgTip.setVisibility(View.VISIBLE);
        }

        // 左側選單初始化
        context = this;
        menu = new SlidingMenu(context);
        menu.setMode(SlidingMenu.LEFT);
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        menu.setFadeDegree(0.35f);
        // SLIDING_CONTENT attaches the menu around the activity's content view, so the whole
        // screen slides to show the menu.
        menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        menu.setMenu(R.layout.slide_menu_activity);
        // Leaves 50dp of the content visible beside the open menu.
        menu.setBehindOffset(MainApp.getInstance().dpToPix(50));
        // Each time the menu opens, it refreshes the badge dot, the user photo and name (or a
        // default photo and the login label), then requests the slide-menu ad.
        menu.setOnOpenListener(new OnOpenListener() {
            public void onOpen() {

                // App-wide flag that other code can check to see whether a left menu is open;
                // onClose clears it.
                MainApp.getInstance().isOpenLeftMenu = true;

                if (MainApp.getInstance().isHasBadge()) {
                    imgNew.setVisibility(View.VISIBLE);
                } else {
                    imgNew.setVisibility(View.INVISIBLE);
                }

                if (MainApp.getInstance().isLogin()) {

                    if (MainApp.getInstance().getUserImg() != null) {
                        imgPicture.setImageDrawable(MainApp.getInstance().getUserImg());
                    }
                    txtName.setText(MainApp.getInstance().currentUser.getName());
                } else {
                    imgPicture.setImageResource(R.drawable.ic_photo_default);
                    txtName.setText(getString(R.string.BtnLoginForm));
                }

                // 左側廣告
                MainApp.getInstance().sendSlideAdViewRequest();
            }
        });

        menu.setOnCloseListener(new OnCloseListener() {
            public void onClose() {
                MainApp.getInstance().isOpenLeftMenu = false;
            }
        });

        // These views are looked up after setMenu has attached the menu layout, which lets
        // findViewById reach views inside it.
        imgNew = (ImageView) findViewById(R.id.imgNew);
        imgPicture = (ImageView) findViewById(R.id.imgPicture);
        txtName = (TextView) findViewById(R.id.txtName);
        txtName.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {

                // Tapping the name opens the login form only when logged out and the app allows
                // logging in or out.
                if (!MainApp.getInstance().isLogin()) {

                    if (MainApp.getInstance().isCanLogInOut()) {
                        Intent intent = new Intent();
                        intent.setClass(context, ACLoginFormActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        imgSetting = (ImageView) findViewById(R.id.imgSetting);

        listMenu = (ListView) findViewById(R.id.listMenu);
        menuAdapter = new MenuAdapter(context);
        // The adapter shares the app's menu item list rather than a copy; onResume calls
        // notifyDataSetChanged to redraw it.
        menuAdapter.list = MainApp.getInstance().menuItemList;
        listMenu.setAdapter(menuAdapter);

        imgSetting.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(context, SettingActivity.class);
                startActivity(intent);
            }
        });

        // 加入所有歷史事件
        MainApp.getInstance().activityHistory.add(this);
    }

    /**
     * onStart
     */
    @Override
    protected void onStart() {
        super.onStart();

        // 還原選取 Tab
        try {
            // Restores the tab index saved in the setting table's first row. Any failure, such as
            // an empty table, is swallowed and leaves the default tab selected.
            DBHelper dbHelper = new DBHelper(this, "m104db");
            dbHelper.open();
            Cursor cursor = dbHelper.select("select search_tab_index from setting");
            cursor.moveToFirst();
            tabHost.setCurrentTab(cursor.getInt(0));
            cursor.close();
            dbHelper.close();
        } catch (Exception e) {
        }
    }

    /**
     * onResume
     */
    @Override
    protected void onResume() {
        super.onResume();

        // 無網路提醒
        if (NetworkUtil.isNetworkAvailable(this)) {
            imgNoNetwork.setVisibility(View.GONE);
        } else {
            imgNoNetwork.setVisibility(View.VISIBLE);
        }

        // While logged out, the login button and its touch area are shown, and the listeners are
        // installed again on every resume.
        if (!MainApp.getInstance().isLogin()) {
            btnLoginForm.setVisibility(View.VISIBLE);
            top_transparent_t2.setVisibility(View.VISIBLE);
            // Pressed and released backgrounds for the login button; returning false lets the
            // click listener run.
            top_transparent_t2.setOnTouchListener(new OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {

                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        btnLoginForm.setBackgroundResource(R.drawable.bg_but_2txt_r);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        btnLoginForm.setBackgroundResource(R.drawable.bg_but_2txt);
                    }

                    return false;
                }
            });
            top_transparent_t2.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {

                    // Login is allowed unless the notice row says otherwise; if the query or
                    // parsing fails, canLogin stays true.
                    boolean canLogin = true;

                    DBHelper dbHelper = new DBHelper(SearchJobFormTabActivity.this, "m104db");
                    Cursor cursor = null;
                    try {
                        dbHelper.open();
                        cursor = dbHelper.select("select start, end, login_btn from notice");
                        cursor.moveToNext();
                        // The current time is formatted as yyyyMMddHHmm and compared as a long,
                        // which orders correctly because the fields run from most to least
                        // significant with fixed widths.
                        long currentTime = Long.parseLong(new SimpleDateFormat("yyyyMMddHHmm").format(new Date()));
                        long start = cursor.getLong(0);
                        long end = cursor.getLong(1);
                        boolean isInTime = currentTime >= start && currentTime <= end;
                        boolean login_btn = cursor.getInt(2) == 1 ? true : false;
                        // Login is blocked only when now falls inside the notice window, with both
                        // ends inclusive, and login_btn is not 1.
                        if (isInTime && !login_btn) {
                            canLogin = false;
                        }
                    } catch (Exception e) {
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                        dbHelper.close();
                    }

                    if (canLogin) {
                        startActivity(new Intent(SearchJobFormTabActivity.this, ACLoginFormActivity.class));
                        helper.trackEvent("act_login", "search");
                    }
                }
            });
        } else {
            // While logged in, both the button and its touch area are hidden, so the login
            // listeners cannot fire.
            btnLoginForm.setVisibility(View.INVISIBLE);
            top_transparent_t2.setVisibility(View.INVISIBLE);
        }
        
        // Reads the banner flag again on each resume; if the read fails, bannerStatus keeps the
        // value from the previous resume.
        DBHelper dbHelper = new DBHelper(context,"m104db");
		try{
			dbHelper.open();
			Cursor cursor=dbHelper.select("select banner from notice");
			cursor.moveToNext();
			bannerStatus= cursor.getInt(0);
			cursor.close();
			
		}catch (Exception e) {
			
		}finally{
			dbHelper.close();
		}
		// 取得廣告圖片
		if (myAdWebView != null && bannerStatus==1) {
			// A new AsyncTask is created on each resume, because an AsyncTask instance can run
			// only once.
			query.put("taskName", "getAd");
			new DoBackgroundTask().execute(
				query
			);
        }

        // Closes the left menu without animation whenever the screen returns to the foreground.
        menu.showContent(false);

        MainApp.getInstance().updateUIState();

        // Redraws the menu in case the shared menu item list changed while this screen was away.
        menuAdapter.notifyDataSetChanged();

        // 小紅點
        if (MainApp.getInstance().isHasBadge()) {
            imgNew.setVisibility(View.VISIBLE);
        } else {
            imgNew.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * onDestroy
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 攔截按鈕事件
     */
    @Override
    public void onBackPressed() {

        // Back first closes an open menu, and only leaves the screen when the menu is already
        // closed.
        if (menu.isMenuShowing()) {
            menu.showContent();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 延遲關閉Dailog
     */
    private class HideDialogThread extends Thread {

        /**
         * The URL and delay are copied when the thread is built, so an ad refresh during the wait
         * does not change which link opens.
         */
        private String url;

        private String dismissTime;

        public HideDialogThread() {
            url = myAdFullUrl;
            dismissTime = myAdOutsidelinkAlertDismisstime;
        }

        public HideDialogThread(String url, String dismissTime) {
            this.url = url;
            this.dismissTime = dismissTime;
        }

        public void run() {
            try {
                long sleepTime = 2000;

                try {
                    // Converts the seconds text to milliseconds; for example, "1.5" gives 1500 ms.
                    // Null or unparsable text keeps the 2000 ms default.
                    sleepTime = (long) (1000 * Double.parseDouble(dismissTime));
                } catch (Exception e) {
                }

                Thread.sleep(sleepTime);

                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {

                        try {

                            // Dismisses the alert through whichever base class the context
                            // matches.
                            if (context instanceof BaseActivity) {
                                ((BaseActivity) context).dismissAlerDialog();
                            } else if (context instanceof BaseListActivity) {
                                ((BaseListActivity) context).dismissAlerDialog();
                            } else if (context instanceof BaseTabActivity) {
                                ((BaseTabActivity) context).dismissAlerDialog();
                            }

                            // Opens the link only if the OK button has not already done so, with
                            // the same market-or-AdActivity choice.
                            if (!isStartActivity) {
                                if (url != null && url.indexOf("market://") != -1) {
                                    Uri uri = Uri.parse(url);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                    isStartActivity = true;
                                } else {
                                    Intent intent = new Intent(context, AdActivity.class);
                                    intent.putExtra("myAdFullUrl", url);
                                    startActivity(intent);
                                    isStartActivity = true;
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * WebViewClient
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // The banner is revealed only for a real loaded page: not null, not about:blank, no
            // load error seen, and the banner still enabled.
            if (myAdWebView.getUrl() != null && !myAdWebView.getUrl().equals("about:blank") && !isHttpConnectionError && bannerStatus==1) {
                myAdWebView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every navigation inside this same WebView instead of handing it to an outside
            // browser.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            isHttpConnectionError = true;
        }
    }

    /**
     * 取得廣告圖片
     */
    private class DoBackgroundTask extends AsyncTask<Map<String, String>, String, Boolean> {
        
        @SuppressWarnings("null")
		@Override
        protected Boolean doInBackground(Map<String, String>... query) {
            
        	Boolean isTaskSuccess = true;
            String jsonString = null;
            
            // The taskName lookup sits outside the try, so a map without that key would throw
            // here.
            boolean getAdTask = query[0].get("taskName").equals("getAd") ? true : false;
            
            try {
            	
                if (getAdTask) {
                	
                	// Fetches the ad description; a network failure or a reply that is not a JSON
                	// object ends in the catch below, which leaves the myAd fields as they were.
                	jsonString = HttpClient.doGet("https://" + BaseProxy.API_SERVER + "/api/1.0/ad/index_get_new_1.php");
                    JsonObject jo = (JsonObject) jsonParser.parse( jsonString );
                    
                    // Treats a missing "ad" key or a JSON null value as no ad.
                    if(jo!=null && jo.get("ad")!=null && !jo.get("ad").toString().equals("null")) {
                    	
                    	// Each field is read with getAsString; if one is missing, the exception
                    	// stops the copy partway, leaving earlier fields new and later ones from
                    	// the previous ad.
                    	myAdId = jo.get("ad").getAsJsonObject().get("ad_id").getAsString();
                		myAdSlotType = jo.get("ad").getAsJsonObject().get("ad_slot_type").getAsString();
                		myAdConnectType = jo.get("ad").getAsJsonObject().get("ad_connect_type").getAsString();
                		myAdDetail = jo.get("ad").getAsJsonObject().get("ad_detail").getAsString();
                		myAdFullUrl = jo.get("ad").getAsJsonObject().get("ad_full_url").getAsString();
                		myAdImageFileName = jo.get("ad").getAsJsonObject().get("image_file_name").getAsString();
                		myAdParamView = jo.get("ad").getAsJsonObject().get("param_view").getAsString();
                		myAdParamClick = jo.get("ad").getAsJsonObject().get("param_click").getAsString();
                		myAdOutsidelinkAlert = jo.get("ad").getAsJsonObject().get("outsidelink_alert").getAsString();
                		myAdOutsidelinkAlertDismisstime = jo.get("ad").getAsJsonObject().get("outsidelink_alert_dismisstime").getAsString();
                    }
                    else {
                        // Clearing only myAdId is enough to make onPostExecute hide the banner.
                        myAdId = null;
                    }
                }
            } catch (Exception e) {
            }

            // Always returns true; onPostExecute does not look at this value.
            return isTaskSuccess;
        }

        @Override
        protected void onPostExecute(Boolean isTaskSuccess) {
            // query here is the activity's field, not the task argument, and it still holds
            // "getAd" from onResume.
            if (query.get("taskName").equals("getAd")) {
                if (myAdId != null && bannerStatus==1) {
                    // Loads the ad image page, built from the slot type and image file name, and
                    // shows the WebView at once; onPageFinished shows it again after loading.
                    myAdWebView.loadUrl("https://" + BaseProxy.API_SERVER + "/api/1.0/ad/index_show_new.php?ad_slot_type=" + myAdSlotType + "&image_file_name=" + myAdImageFileName);
                    myAdWebView.setVisibility(View.VISIBLE);
                    Thread myAdParamViewThread = new Thread() {
                        public void run() {
                            try {
                                // Sends a GET to the view-tracking URL the ad supplied, once per
                                // successful load, ignoring any failure.
                                HttpClient.doGet(myAdParamView);
                            } catch (Exception e) {
                                // ingore
                            }
                        }
                    };
                    myAdParamViewThread.start();
                } else {
                    // Hides the banner when there is no ad or the banner switch is off.
                    myAdWebView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}

/*
 * Hosts three job-search forms under a tab bar, with an ad banner shown in a WebView. Selecting a
 * tab hides every child fragment, then adds or shows the fragment for that position. onStart
 * restores the last tab index from the setting table, and only selections made after that restore
 * are written back and reported to analytics. On each resume, LoadAdTask fetches ad metadata in
 * the background and stores it in the ad field; then, on the main thread, it loads the ad page
 * into the WebView and fires a view ping. AdWebViewClient and the touch listener share the ad and
 * adLoadFailed state with the task.
 */
package com.m104.search;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.e104.entity.ad.Ad;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.m104.MainApp;
import com.m104.R;
import com.m104.fragment.BaseFragment;

import java.util.Map;

import unnamed.AdClickHandler;
import unnamed.ApiConfig;
import unnamed.FragmentHelper;
import unnamed.GoogleAnalyticsTracker;
import unnamed.HttpHelper;
import unnamed.ResponseParser2;
import unnamed.SqlDatabase;

@Deprecated
public class SearchJobTabFragment extends BaseFragment {
  private static SearchJobTabFragment instance = null;
  private TabLayout tabLayout;

  private WebView adWebView;

  JsonParser jsonParser = new JsonParser();
  /**
   * Last ad parsed by LoadAdTask. It is null until a load succeeds, and it keeps the previous ad
   * when a later fetch fails or returns no ad. Read by the touch listener and by showAd.
   */
  private Ad ad;
  private AdClickHandler adClickLogger;
  /**
   * Set by AdWebViewClient.onReceivedError; while true, onPageFinished leaves the WebView's
   * visibility unchanged.
   */
  private boolean adLoadFailed = false;
  /**
   * Only the value 1 lets onResume start an ad load and lets showAd and onPageFinished show the
   * banner.
   */
  private int adPosition = 1;
  /**
   * String resource id of the analytics screen for the current tab, passed as the screen of each
   * tab-click event.
   */
  private int trackingPageId;
  /**
   * False until onStart has tried to restore the saved tab; it keeps onTabSelected from saving or
   * tracking the automatic and restored selections.
   */
  private boolean tabsRestored = false;

  /**
   * Creates the fragment on the first call and returns that same object on every later call.
   */
  public static SearchJobTabFragment getInstance() {
    if (instance == null) {
      instance = new SearchJobTabFragment();
    }
    return instance;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_search_job_tab, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    trackingPageId = R.string.ga_screen_srch_job_frag_1_name;
    adClickLogger = new AdClickHandler(getContext());
    // Reset on every view creation, so the restore in onStart again runs without saving or
    // tracking.
    tabsRestored = false;
    initViews(view);
    initListeners();
  }

  @Override
  public void initViews(View view) {
    tabLayout = (TabLayout) view.findViewById(R.id.search_tabs);
    adWebView = (WebView) view.findViewById(R.id.ad_webview);
  }

  @Override
  protected void initListeners() {
    setupTabs();

    adWebView.setWebViewClient(new AdWebViewClient());
    adWebView.getSettings().setBuiltInZoomControls(false);
    adWebView.getSettings().setSupportZoom(false);
    adWebView.getSettings().setAppCacheEnabled(false);
    adWebView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
    // Uses a cached copy of a resource whenever one exists, even if expired, and goes to the
    // network only otherwise.
    adWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Before Lollipop, mixed content is allowed by default. From Lollipop on, it must be enabled
      // explicitly; plain HTTP images still load, plain HTTP scripts do not.
      adWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    // Touches on the ad are consumed; releasing reports the ad click
    adWebView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // ACTION_UP ends a tap or drag. It reports the ad currently held, which is null before any
        // ad has loaded.
        if (event.getAction() == MotionEvent.ACTION_UP) {
          adClickLogger.onAdClick(ad);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
        }
        // Returning true consumes every touch, so the WebView itself never scrolls or follows a
        // link from a tap.
        return true;
      }
    });
  }

  @Override
  public void onStart() {
    super.onStart();
    // Any failure here, such as an empty setting table or an index with no tab, is caught and
    // printed, and the first tab stays selected.
    try {
      SqlDatabase db = new SqlDatabase(getContext(), MainApp.mainDbName);
      db.open();
      try {
        Cursor rs = db.query("select search_tab_index from setting");
        try {
          rs.moveToFirst();
          int tabIndex = rs.getInt(0);
          TabLayout.Tab tab = tabLayout.getTabAt(tabIndex);
          // Set before select so the screen id matches the restored tab. With a saved index of 0
          // the first tab is already selected, so select() triggers onTabReselected, which does
          // nothing, and form 1 stays shown.
          updateTrackingPageId(tabIndex);
          tab.select();
        } finally {
          rs.close();
        }
      } finally {
        db.close();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Set even when the restore fails, so every selection from here on is saved and tracked.
    tabsRestored = true;
  }

  @Override
  public void onResume() {
    super.onResume();
    if (adWebView != null) {
      if (adPosition == 1) {
        // params is the shared request map; showAd reads taskName from it again after the
        // background work.
        params.put("taskName", "getAd");
        // A new task starts on every resume, so returning to the fragment reloads the ad.
        new LoadAdTask().execute(new Map[] { params });
      }
    }
  }

  private void setupTabs() {
    // The listener is attached before the tabs are added. TabLayout selects the first tab added,
    // so this also shows form 1 while tabsRestored is still false.
    tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        Fragment fragment = fragmentForTab(tab.getPosition());
        // Hiding all children first leaves only the chosen form visible. An already-added form is
        // shown again instead of being added a second time.
        FragmentHelper.hideAllFragments(getChildFragmentManager());
        if (!fragment.isAdded()) {
          FragmentHelper.addFragment(getChildFragmentManager(), fragment, R.id.search_content);
        } else {
          FragmentHelper.showFragment(fragment);
        }
        // Only persist and track selections made after the saved tab has been restored
        if (tabsRestored) {
          try {
            SqlDatabase db = new SqlDatabase(getContext(), MainApp.mainDbName);
            db.open();
            // Persists the position that onStart reads back on the next start.
            db.execSql("update setting set search_tab_index=" + tab.getPosition());
            db.close();
          } catch (Exception e) {
            e.printStackTrace();
          }
          // The event carries the previous tab's screen id, because trackingPageId is updated only
          // afterwards. Moving from tab 0 to tab 2 sends form 3's action with frag 1's screen,
          // then switches the id to frag 3.
          if (tab.getPosition() == 0) {
            GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_click_search_job_form_1,
                trackingPageId);
          } else if (tab.getPosition() == 1) {
            GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_click_search_job_form_2,
                trackingPageId);
          } else if (tab.getPosition() == 2) {
            GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_click_search_job_form_3,
                trackingPageId);
          }
          updateTrackingPageId(tab.getPosition());
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });

    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.keyword_search)));
    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.classic_advanced_search)));
    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.shortcut_search)));
  }

  /**
   * Maps positions 0 to 2, the three tabs added in setupTabs, to their forms. It reuses a form
   * already in the child fragment manager before getting one from the form class's static method.
   */
  private Fragment fragmentForTab(int tabIndex) {
    Fragment fragment = null;
    switch (tabIndex) {
    case 0:
      fragment = findChildFragment(SearchJobForm1Fragment.class);
      if (fragment == null) {
        fragment = SearchJobForm1Fragment.getInstance();
      }
      break;
    case 1:
      fragment = findChildFragment(SearchJobForm2Fragment.class);
      if (fragment == null) {
        fragment = SearchJobForm2Fragment.resetLocationListener();
      }
      break;
    case 2:
      fragment = findChildFragment(SearchJobForm3Fragment.class);
      if (fragment == null) {
        fragment = SearchJobForm3Fragment.resetLocationListener();
      }
      break;
    }

    return fragment;
  }

  /**
   * Positions outside 0 to 2 leave trackingPageId as it was.
   */
  private void updateTrackingPageId(int tabIndex) {
    switch (tabIndex) {
    case 0:
      trackingPageId = R.string.ga_screen_srch_job_frag_1_name;
      break;
    case 1:
      trackingPageId = R.string.ga_screen_srch_job_frag_2_name;
      break;
    case 2:
      trackingPageId = R.string.ga_screen_srch_job_frag_3_name;
      break;
    }
  }

  /**
   * Returns whatever FragmentHelper.findFragment finds for the class in the child fragment
   * manager, or null.
   */
  private Fragment findChildFragment(Class f) {
    return FragmentHelper.findFragment(getChildFragmentManager(), f) != null
        ? FragmentHelper.findFragment(getChildFragmentManager(), f) : null;
  }

  class LoadAdTask extends AsyncTask {
    private ResponseParser2 apiClient = new ResponseParser2();

    private LoadAdTask() {
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Boolean doInBackground(Object... params) {
      // Runs off the main thread; the varargs array holds the single params map passed by
      // onResume.
      return fetchAd((Map[]) params);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(Object o) {
      showAd((Boolean) o);
    }

    /**
     * Only the getAd task does work. The JSON is fetched and parsed, and the ad member becomes an
     * Ad unless it is absent or a JSON null, whose string form is "null". Any exception is
     * swallowed, so the field keeps its previous value and the method still returns true.
     */
    protected Boolean fetchAd(Map<String, String>... params) {
      boolean result = true;
      if (params[0].get("taskName").equals("getAd")) {
        try {
          String json = HttpHelper.fetchContent(
              ApiConfig.protocol + ApiConfig.host + "/api/1.0/ad/index_get_new_1.php");
          JsonObject jsonObj = (JsonObject) jsonParser.parse(json);
          if (jsonObj != null) {
            if (jsonObj.get("ad") != null && !jsonObj.get("ad").toString().equals("null")) {
              ad = apiClient.parseAdResponse(jsonObj.get("ad").toString(), Ad.class);
            }
          }
        } catch (Exception e) {

        }
      }
      return result;
    }

    /**
     * Decides by the ad field and adPosition rather than by result. With an ad, it loads the
     * display page built from the slot type and image file name and shows the WebView; otherwise
     * the WebView is hidden but keeps its space.
     */
    protected void showAd(Boolean result) {
      if (params.get("taskName").equals("getAd")) {
        if (ad != null && adPosition == 1) {
          adWebView.loadUrl(ApiConfig.protocol + ApiConfig.host
              + "/api/1.0/ad/index_show_new.php?ad_slot_type=" + ad.getAdSlotType()
              + "&image_file_name=" + ad.getImageFileName());
          adWebView.setVisibility(View.VISIBLE);
          // The view ping is a network call, which Android forbids on the main thread where
          // onPostExecute runs, so it gets its own thread; its failure is ignored.
          Thread t = new Thread() {
            @Override
            public void run() {
              try {
                HttpHelper.fetchContent(ad.getParam_view());
              } catch (Exception e) {

              }
            }
          };
          t.start();
        } else {
          adWebView.setVisibility(View.INVISIBLE);
        }
      }
    }
  }

  class AdWebViewClient extends WebViewClient {

    private AdWebViewClient() {
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // Skips the blank page, so only a loaded ad page makes the banner visible, and only when no
      // load error has been reported.
      if (adWebView.getUrl() != null && !adWebView.getUrl().equals("about:blank")) {
        if (!adLoadFailed && adPosition == 1) {
          adWebView.setVisibility(View.VISIBLE);
        }
      }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Every link the ad page opens loads inside this same WebView instead of leaving the app.
      view.loadUrl(url);
      return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
        String failingUrl) {
      adLoadFailed = true;
    }
  }
}

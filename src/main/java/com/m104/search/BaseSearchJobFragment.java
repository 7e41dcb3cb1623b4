/*
 * Abstract base for the search-form fragments. Each start*Search method stores a query through
 * SearchRecord and opens a result list with the filter codes and display texts as Intent extras.
 * loadSearchHistory reads those stored queries back from search_query_record, newest first, and
 * draws them as tappable rows whose labels join the non-default descriptions with "+"; tapping a
 * row replays it through the same start method. The ad renderers build cells from the ad lists
 * held by MainApp. The nearby-area flow runs in order: a nearby search checks permission and
 * providers, startLocationUpdates listens to GPS and network with a 10-second timeout, the
 * listener hands the first usable fix to onLocationFound, and GeocodeAreaTask, when executed,
 * sends the stored coordinates to the Google Geocoding API and matches the returned district name
 * in the local function01tree table before calling onAreaResolved.
 */
package com.m104.search;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.e104.entity.ad.Ad;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.m104.MainApp;
import com.m104.R;
import com.m104.fragment.BaseFragment;
import com.m104.record.SearchRecord;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;

import unnamed.AdClickHandler;
import unnamed.LocationDialogListener;
import unnamed.LogUtils;
import unnamed.SqlDatabase;

/**
 * Holds the filter state, the location machinery and the history and ad views that every search
 * form shares. Subclasses implement setHistoryVisible, onLocationFound and onAreaResolved;
 * onDialogDismissed is the dialog callback that ends a lookup which has not produced a fix yet.
 */
public abstract class BaseSearchJobFragment extends BaseFragment implements LocationDialogListener {
    /// View Constant ///////////////////////////////////////////////////////////////////////////////////////////////////
    protected static final String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}; // 要求權限
    /**
     * Static, so the value read from R.string.search_favorite_max_item_count in onViewCreated is
     * shared by every instance; if that string does not parse as an integer the value stays 5.
     */
    protected static int itemLimit = 5;
    /// View Constant ///////////////////////////////////////////////////////////////////////////////////////////////////

    /// View Param //////////////////////////////////////////////////////////////////////////////////////////////////////
    protected RelativeLayout historyListLayout;
    /**
     * loadSearchHistory, clearSearchHistory and the ad renderers dereference these views without
     * null checks, so they must be assigned before any of those run.
     */
    protected TextView historyTitleView;
    protected TextView historyHintView;
    protected View historyPanel;
    protected LinearLayout generalAdLayout;
    protected LinearLayout topAdLayout;
    /// View Param //////////////////////////////////////////////////////////////////////////////////////////////////////


    /// Other Param /////////////////////////////////////////////////////////////////////////////////////////////////////
    protected String keyword = "";
    /**
     * Each code starts at the value the history labels treat as not set: area, category,
     * education, work form, work time and role use "0", experience "-2", the new-job flag "-1" and
     * industry "1000000000".
     */
    protected String areaCode = "0";
    protected String areaDesc = "";
    protected String categoryCode = "0";
    protected String categoryDesc = "";
    protected String eduCode = "0";
    protected String eduDesc = "";
    protected String expCode = "-2";
    protected String expDesc = "";
    protected String workFormCode = "0";
    protected String workFormDesc = "";
    /**
     * startJobSearch and startCompanySearch leave out the "ind" extra when the code equals this
     * default, just as they leave out "area" for "0".
     */
    protected String industryCode = "1000000000";
    protected String industryDesc = "";
    protected String isNewCode = "-1";
    protected String isNewDesc = "";
    protected String worktimeCode = "0";
    protected String worktimeDesc = "";
    protected String roleCode = "0";
    protected String roleDesc = "";
    /**
     * First obtained from the activity in onViewCreated, then replaced with a fresh instance from
     * the context on every resetLocationListener call.
     */
    protected LocationManager locationManager;
    /**
     * Written by LocationChangeListener on a fix and read by GeocodeAreaTask when it builds its
     * request; before any fix both are 0.0.
     */
    protected double latitude, longitude;
    /**
     * Cleared when updates start and set by either a fix or the timeout task; onDialogDismissed
     * shows its toast only while this is still false.
     */
    protected boolean locationFound = false;
    /**
     * Recomputed from the providers by the nearby searches and cleared when requesting updates
     * throws; LocationChangeListener uses it to pick between the "location failed" and "location
     * disabled" alerts for a zero coordinate.
     */
    protected boolean locationProviderEnabled = true;
    protected boolean actionPending = false;
    /**
     * Set to true once a nearby search has asked for location permission.
     */
    protected boolean permissionRequested = false;
    /**
     * Replaced by resetLocationListener each time, so the instance removed from the manager is
     * dropped and a fresh one is registered by the next startLocationUpdates.
     */
    protected LocationListener locationListener;
    protected SearchRecord searchRecord;
    /**
     * new Handler() binds to the looper of the thread that constructs the fragment; it is used to
     * post and cancel locationTimeoutTask.
     */
    protected Handler handler = new Handler();
    /**
     * Posted for 10 seconds after startLocationUpdates; onDialogDismissed and onDestroy remove it
     * before it runs.
     */
    protected Runnable locationTimeoutTask = new Runnable() {
        @Override
        public void run() {
            LogUtils.error("position_timer_runnable", "position_timer_runnable");
            // Reports a timeout only while isLoadingShowing() is true; in either case the reset at
            // the end stops updates.
            if (locationManager != null && isLoadingShowing()) {
                resetLocationListener();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getContext(), R.string.session_expired, Toast.LENGTH_SHORT).show();
                        // Marking the lookup as finished makes a later onDialogDismissed call skip
                        // its own toast, so the user sees one message.
                        locationFound = true;
                        dismissLoading();
                    }
                });
            }
            // Runs on both branches, so the providers are released whenever the 10 seconds elapse,
            // whether or not a message was shown.
            resetLocationListener();
        }
    };
    /**
     * Receives every tapped ad cell from renderTopAds and renderGeneralAds; it is created in
     * onViewCreated, and a tap needs it to be set.
     */
    private AdClickHandler adClickTracker;
    /// Other Param /////////////////////////////////////////////////////////////////////////////////////////////////////
    private String currentTask = "findArea";  /// 查詢方式 : findArea(附近地址) / findSchool(附近學校)


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Services, listener and SearchRecord are created before initViews and initListeners, so
        // subclass overrides of those hooks can use them.
        adClickTracker = new AdClickHandler(getContext());
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        locationListener = new LocationChangeListener();
        searchRecord = new SearchRecord(getContext());

        try {
            itemLimit = Integer.parseInt(getString(R.string.search_favorite_max_item_count));
        } catch (Exception e) {
            e.printStackTrace();
        }

        initViews(view);
        initListeners();
    }

    /**
     * Empty hooks for subclasses; onViewCreated calls initViews before initListeners.
     */
    @Override
    protected void initViews(View view) {}

    @Override
    protected void initListeners() {}

    @Override
    public void onPause() {
        super.onPause();
        // Stopping updates here keeps a pending lookup from running the GPS and network providers
        // while paused; the posted timeout task is not removed here.
        resetLocationListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending timeout first keeps it from running after destruction, where it
        // would call getActivity() and getContext().
        handler.removeCallbacks(locationTimeoutTask);
        dismissLoading();
        // SearchRecord is released and nulled; the start*Search methods dereference it, so they
        // cannot be used after onDestroy.
        if (searchRecord != null) {
            searchRecord.release();
            searchRecord = null;
        }
    }


    /// Search Method ///////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 啟動工作查詢
     */
    protected void startJobSearch(String keyword, String areaCode, String areaDesc, String categoryCode, String categoryDesc, String eduCode, String eduDesc, String expCode, String expDesc, String workFormCode, String workFormDesc, String industryCode, String industryDesc, String isNewCode, String isNewDesc, String worktimeCode, String worktimeDesc, String roleCode, String roleDesc, String langCode, String langDesc, String disabledCode, String disabledDesc, String posImCode, String posImDesc, String viewSearchCode, String viewSearchDesc, String viewModeCode, String viewModeDesc, String sortModeCode, String sortModeDesc) {
        // The query is stored before the result screen opens, so tapping a history entry, which
        // calls this method again, also records that search again. The two trailing nulls fill
        // SearchRecord parameters this form does not supply.
        searchRecord.recordCommonSearch(keyword, areaCode, areaDesc, categoryCode, categoryDesc, eduCode, eduDesc, expCode, expDesc, workFormCode, workFormDesc, industryCode, industryDesc, isNewCode, isNewDesc, worktimeCode, worktimeDesc, roleCode, roleDesc, langCode, langDesc, disabledCode, disabledDesc, posImCode, posImDesc, viewSearchCode, viewSearchDesc, viewModeCode, viewModeDesc, sortModeCode, sortModeDesc, null, null);

        Intent i = new Intent(getContext(), SearchFilterJobListActivity.class);
        i.putExtra("kws", keyword);
        // Area "0" and null both drop the "area" extra entirely, while "area_desc" is always sent,
        // even when empty.
        if (areaCode != null && !areaCode.equals("0")) i.putExtra("area", areaCode);
        i.putExtra("area_desc", areaDesc);
        i.putExtra("cat", categoryCode);
        i.putExtra("cat_desc", categoryDesc);
        i.putExtra("edu", eduCode);
        i.putExtra("edu_desc", eduDesc);
        i.putExtra("exp", expCode);
        i.putExtra("exp_desc", expDesc);
        i.putExtra("wf", workFormCode);
        i.putExtra("wf_desc", workFormDesc);
        // Industry is omitted for null or the default "1000000000"; every other code, including
        // "0", is passed on.
        if (industryCode != null && !industryCode.equals("1000000000")) i.putExtra("ind", industryCode);
        i.putExtra("ind_desc", industryDesc);
        i.putExtra("isnew", isNewCode);
        i.putExtra("isnew_desc", isNewDesc);
        i.putExtra("wktm", worktimeCode);
        i.putExtra("wktm_desc", worktimeDesc);
        i.putExtra("role", roleCode);
        i.putExtra("role_desc", roleDesc);
        // Type "1" marks a job search; the internship and company launchers send "2" and "3", the
        // same values loadSearchHistory dispatches on.
        i.putExtra("type", "1");
        i.putExtra("lang", langCode);
        i.putExtra("lang_desc", langDesc);
        i.putExtra("dis_role", disabledCode);
        i.putExtra("dis_role_desc", disabledDesc);
        i.putExtra("s9", posImCode);
        i.putExtra("s9_desc", posImDesc);
        i.putExtra("s5", viewSearchCode);
        i.putExtra("s5_desc", viewSearchDesc);
        i.putExtra("view_mode", viewModeCode);
        i.putExtra("view_mode_desc", viewModeDesc);
        i.putExtra("sort_mode", sortModeCode);
        i.putExtra("sort_mode_desc", sortModeDesc);
        // query_mode is "0" here and for company searches, "1" for internship searches.
        i.putExtra("query_mode", "0");
        startActivity(i);

        // Called after startActivity, so any soft keyboard open on this form is closed.
        hideKeyboard();
    }

    /**
     * 啟動實習查詢
     */
    protected void startStudentSearch(String keyword, String areaCode, String areaDesc, String posImCode, String posImDesc, String viewSearchCode, String viewSearchDesc, String optWage, String optWageDesc, String worktypeCode, String worktypeDesc, String areaType, String viewModeCode, String viewModeDesc, String sortModeCode, String sortModeDesc) {
        // Stores the internship query, again with two trailing nulls, then opens the same job list
        // activity that job searches use, but with internship-only extras.
        searchRecord.recordStudentSearch(keyword, areaCode, areaDesc, posImCode, posImDesc, viewSearchCode, viewSearchDesc, optWage, optWageDesc, worktypeCode, worktypeDesc, areaType, viewModeCode, viewModeDesc, sortModeCode, sortModeDesc, null, null);

        Intent i = new Intent(getContext(), SearchFilterJobListActivity.class);
        i.putExtra("kws", keyword);
        if (areaCode != null && !areaCode.equals("0")) i.putExtra("area", areaCode);
        i.putExtra("area_desc", areaDesc);
        i.putExtra("s9", posImCode);
        i.putExtra("s9_desc", posImDesc);
        i.putExtra("s5", viewSearchCode);
        i.putExtra("s5_desc", viewSearchDesc);
        i.putExtra("wage", optWage);
        i.putExtra("wage_desc", optWageDesc);
        i.putExtra("opt_worktype", worktypeCode);
        i.putExtra("opt_worktype_desc", worktypeDesc);
        // zn and area_type are sent only by internship searches.
        i.putExtra("zn", "31");
        i.putExtra("query_mode", "1");
        i.putExtra("type", "2");
        i.putExtra("area_type", areaType);
        i.putExtra("view_mode", viewModeCode);
        i.putExtra("view_mode_desc", viewModeDesc);
        i.putExtra("sort_mode", sortModeCode);
        i.putExtra("sort_mode_desc", sortModeDesc);
        startActivity(i);

        hideKeyboard();
    }

    /**
     * 啟動公司查詢
     */
    protected void startCompanySearch(String keyword, String areaCode, String areaDesc, String industryCode, String industryDesc, String workFormCode, String workFormDesc, String empCode, String empDesc, String cptCode, String cptDesc, String viewModeCode, String viewModeDesc, String sortModeCode, String sortModeDesc) {
        // Company queries use their own SearchRecord method, which takes no trailing nulls, and
        // open SearchFilterCompanyListActivity instead of the job list.
        searchRecord.recordCompanySearch(keyword, areaCode, areaDesc, industryCode, industryDesc, workFormCode, workFormDesc, empCode, empDesc, cptCode, cptDesc, viewModeCode, viewModeDesc, sortModeCode, sortModeDesc);

        Intent i = new Intent(getContext(), SearchFilterCompanyListActivity.class);
        i.putExtra("kws", keyword);
        if (areaCode != null && !areaCode.equals("0")) i.putExtra("area", areaCode);
        i.putExtra("area_desc", areaDesc);
        // Same omission rule as job searches: null or "1000000000" sends no "ind" extra.
        if (industryCode != null && !industryCode.equals("1000000000")) i.putExtra("ind", industryCode);
        i.putExtra("ind_desc", industryDesc);
        i.putExtra("wf", workFormCode);
        i.putExtra("wf_desc", workFormDesc);
        i.putExtra("emp", empCode);
        i.putExtra("emp_desc", empDesc);
        i.putExtra("cpt", cptCode);
        i.putExtra("cpt_desc", cptDesc);
        i.putExtra("view_mode", viewModeCode);
        i.putExtra("view_mode_desc", viewModeDesc);
        i.putExtra("sort_mode", sortModeCode);
        i.putExtra("sort_mode_desc", sortModeDesc);
        i.putExtra("query_mode", "0");
        i.putExtra("type", "3");
        startActivity(i);

        hideKeyboard();
    }
    /// Search Method ///////////////////////////////////////////////////////////////////////////////////////////////////


    /// History Method //////////////////////////////////////////////////////////////////////////////////////////////////
    protected void clearSearchHistory() {
        // Deletes every stored query in one statement; a failure is only logged, and the list is
        // reloaded either way, so the UI shows whatever rows remain.
        try {
            SqlDatabase sq = new SqlDatabase(getContext(), MainApp.mainDbName);
            sq.open();
            sq.execSql("delete from search_query_record");
            sq.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With the table empty, the reload takes its zero-row branch and hides the title, panel
        // and hint.
        loadSearchHistory();

        // The analytics event is sent even when the delete failed.
        helper.trackEvent("delete_search_condition", "search");
    }

    /**
     * loadSearchHistory passes true after drawing at least one row and false when the table is
     * empty.
     */
    protected abstract void setHistoryVisible(boolean visible);

    /**
     * Rebuilds the history list from search_query_record: one row per stored query, highest id
     * first, each made of an icon, a label filled by a bind method and a divider below. The whole
     * body is one try block, so any exception is only logged.
     */
    protected void loadSearchHistory() {
        // Old rows are removed first so repeated loads do not stack duplicates.
        historyListLayout.removeAllViews();

        RelativeLayout rl;
        RelativeLayout.LayoutParams p;
        View lastHistoryDivider = null;

        try {
            SqlDatabase sq = new SqlDatabase(getContext(), MainApp.mainDbName);
            sq.open();
            // The bind methods read columns by position, so this select list's order is their
            // contract: index 0 is type, 1 kws, 16 ind, 24 wage, 36 area_type and 37 to 40 the
            // view and sort modes. Adding or reordering columns means updating every index there.
            Cursor cursor = sq.query("select type, kws, area, area_desc, cat, cat_desc, s9, s9_desc, s5, s5_desc, edu, edu_desc, exp, exp_desc, wf, wf_desc, ind, ind_desc, isnew, isnew_desc, wktm, wktm_desc, role, role_desc, wage, wage_desc, lang, lang_desc, dis_role, dis_role_desc, opt_worktype, opt_worktype_desc, emp, emp_desc, cpt, cpt_desc, area_type, view_mode, view_mode_desc, sort_mode, sort_mode_desc from search_query_record order by id desc");

            if (cursor.getCount() > 0) {
                historyTitleView.setVisibility(View.VISIBLE);
                historyPanel.setVisibility(View.VISIBLE);

                // rows, icons, texts and dividers take consecutive view ids starting at 9001
                int viewId = 9001;
                while (cursor.moveToNext()) {
                    p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // The first row is pinned to the top; every later row sits below the divider
                    // added for the previous row, chaining the rows vertically.
                    if (lastHistoryDivider == null) {
                        p.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    } else {
                        p.addRule(RelativeLayout.BELOW, lastHistoryDivider.getId());
                    }

                    rl = new RelativeLayout(getContext());
                    // Each row consumes four ids, so the first row uses 9001 to 9004 (row, icon,
                    // text, divider) and the second starts at 9005; the RIGHT_OF and BELOW rules
                    // refer to these ids.
                    rl.setId(viewId++);
                    historyListLayout.addView(rl, p);

                    // The icon sits at the row's left edge, vertically centred, with a 5px right
                    // margin.
                    p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    p.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    p.addRule(RelativeLayout.CENTER_VERTICAL);
                    p.setMargins(0, 0, 5, 0);
                    ImageView historyIcon = new ImageView(getContext());
                    historyIcon.setId(viewId++);
                    historyIcon.setImageResource(R.drawable.icon_search_history_gray);
                    rl.addView(historyIcon, p);

                    // These params are not applied here; the bind method adds the label to the row
                    // with them, to the right of the icon.
                    p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    p.addRule(RelativeLayout.CENTER_VERTICAL);
                    p.addRule(RelativeLayout.RIGHT_OF, historyIcon.getId());
                    p.setMargins(0, 0, 10, 0);
                    TextView historyItemText = new TextView(getContext());
                    historyItemText.setTextSize(15);
                    historyItemText.setTextColor(0xFF333333);
                    historyItemText.setId(viewId++);

                    // The stored type picks the label format: "1" job, "2" internship, "3"
                    // company. Any other value leaves the row with only its icon, although the
                    // text id is still consumed.
                    String searchType = cursor.getString(0);
                    if (searchType.equals("1")) {
                        bindJobHistoryItem(cursor, rl, p, historyItemText);
                    } else if (searchType.equals("2")) {
                        bindStudentHistoryItem(cursor, rl, p, historyItemText);
                    } else if (searchType.equals("3")) {
                        bindCompanyHistoryItem(cursor, rl, p, historyItemText);
                    }

                    // The divider is 1dp high and its id becomes the anchor for the next row.
                    p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, MainApp.getInstance().dpToPx(1));
                    p.addRule(RelativeLayout.BELOW, rl.getId());
                    lastHistoryDivider = new View(getContext());
                    lastHistoryDivider.setId(viewId++);
                    lastHistoryDivider.setBackgroundColor(getResources().getColor(R.color.color_line_divider));
                    historyListLayout.addView(lastHistoryDivider, p);
                }

                // The hint is shown only with at least one row; on the empty branch it becomes
                // GONE while title and panel are only INVISIBLE and keep their space.
                historyHintView.setVisibility(View.VISIBLE);
                setHistoryVisible(true);
            } else {
                historyTitleView.setVisibility(View.INVISIBLE);
                historyPanel.setVisibility(View.INVISIBLE);
                historyHintView.setVisibility(View.GONE);
                setHistoryVisible(false);
            }
            cursor.close();
            sq.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the label for a job query and makes it replay the search on tap. The locals named
     * keyword, areaDesc and so on shadow the fragment fields, so reading a history row never
     * changes the form's current filters.
     */
    protected void bindJobHistoryItem(Cursor c, RelativeLayout parentLayout, RelativeLayout.LayoutParams p, TextView historyTextView) {
        String categoryName = "";
        String keyword = c.getString(1);
        String area = c.getString(2);
        String areaDesc = c.getString(3);
        String category = c.getString(4);
        String categoryDesc = c.getString(5);
        String edu = c.getString(10);
        String eduDesc = c.getString(11);
        String exp = c.getString(12);
        String expDesc = c.getString(13);
        String workForm = c.getString(14);
        String workFormDesc = c.getString(15);
        String industry = c.getString(16);
        String industryDesc = c.getString(17);
        String isNew = c.getString(18);
        String isNewDesc = c.getString(19);
        String workTime = c.getString(20);
        String workTimeDesc = c.getString(21);
        String role = c.getString(22);
        String roleDesc = c.getString(23);
        String foreignLan = c.getString(26);
        String foreignLanDesc = c.getString(27);
        String discompensationRole = c.getString(28);
        String discompensationRoleDesc = c.getString(29);
        String s9 = c.getString(6);
        String s9Desc = c.getString(7);
        String s5 = c.getString(8);
        String s5Desc = c.getString(9);
        String viewMode = c.getString(37);
        String viewModeDesc = c.getString(38);
        String sortMode = c.getString(39);
        String sortModeDesc = c.getString(40);

        // The label joins, in fixed order, the description of each filter that is set and not at
        // its default, each followed by "+". Example: keyword "java", an area with description
        // "Taipei", experience "-2" and everything else empty or default give "java+Taipei+",
        // trimmed below to "java+Taipei".
        if (!TextUtils.isEmpty(keyword)) categoryName += keyword + "+";
        if (!TextUtils.isEmpty(area)) {
            if (!area.equals("0")) categoryName += areaDesc + "+";
        }
        if (!TextUtils.isEmpty(category)) {
            if (!category.equals("0")) categoryName += categoryDesc + "+";
        }
        if (!TextUtils.isEmpty(edu)) {
            if (!edu.equals("0")) categoryName += eduDesc + "+";
        }
        if (!TextUtils.isEmpty(exp)) {
            if (!exp.equals("-2")) categoryName += expDesc + "+";
        }
        if (!TextUtils.isEmpty(workForm)) {
            if (!workForm.equals("0")) categoryName += workFormDesc + "+";
        }
        if (!TextUtils.isEmpty(industry)) {
            // Industry counts as unset for both "0" and "1000000000".
            if (!industry.equals("0") && !industry.equals("1000000000")) categoryName += industryDesc + "+";
        }
        if (!TextUtils.isEmpty(isNew)) {
            if (!isNew.equals("-1")) categoryName += isNewDesc + "+";
        }
        if (!TextUtils.isEmpty(workTime)) {
            if (!workTime.equals("0")) categoryName += workTimeDesc + "+";
        }
        if (!TextUtils.isEmpty(role)) {
            if (!role.equals("0")) categoryName += roleDesc + "+";
        }
        // The s9, s5 and sort codes have no default check: any non-empty code adds its
        // description.
        if (!TextUtils.isEmpty(s9)) categoryName += s9Desc + "+";
        if (!TextUtils.isEmpty(s5)) categoryName += s5Desc + "+";
        if (!TextUtils.isEmpty(foreignLan)) {
            if (!foreignLan.equals("0")) categoryName += foreignLanDesc + "+";
        }
        if (!TextUtils.isEmpty(discompensationRole)) {
            if (!discompensationRole.equals("0")) categoryName += discompensationRoleDesc + "+";
        }
        // View mode "1" is left out of the label; any other view mode is shown.
        if (!TextUtils.isEmpty(viewMode)) {
            if(!viewMode.equals("1")) categoryName += viewModeDesc + "+";
        }
        if (!TextUtils.isEmpty(sortMode)) categoryName += sortModeDesc + "+";

        // Strips the final "+"; a row with nothing set gets an empty label.
        if (categoryName.length() > 0) categoryName = categoryName.substring(0, categoryName.length() - 1);
        historyTextView.setText(categoryName);
        // Padding is converted from dp: 10 left, 12 top and bottom, 25 right.
        historyTextView.setPadding(MainApp.getInstance().dpToPx(10), MainApp.getInstance().dpToPx(12), MainApp.getInstance().dpToPx(25), MainApp.getInstance().dpToPx(12));
        parentLayout.addView(historyTextView, p);

        // The click listener captures these copies, so each label replays exactly the query it was
        // built from, independent of later cursor moves.
        final String historyKeyword = keyword;
        final String historyArea = area;
        final String historyAreaDesc = areaDesc;
        final String historyCategory = category;
        final String historyCategoryDesc = categoryDesc;
        final String historyEdu = edu;
        final String historyEduDesc = eduDesc;
        final String historyExp = exp;
        final String historyExpDesc = expDesc;
        final String historyWorkForm = workForm;
        final String historyWorkFormDesc = workFormDesc;
        final String historyIndustry = industry;
        final String historyIndustryDesc = industryDesc;
        final String historyIsNew = isNew;
        final String historyIsNewDesc = isNewDesc;
        final String historyWorkTime = workTime;
        final String historyWorkTimeDesc = workTimeDesc;
        final String historyRole = role;
        final String historyRoleDesc = roleDesc;
        final String lang = foreignLan;
        final String langDesc = foreignLanDesc;
        final String disRole = discompensationRole;
        final String disRoleDesc = discompensationRoleDesc;
        final String posIm = s9;
        final String posImDesc = s9Desc;
        final String jobSearchZone = s5;
        final String jobSearchZoneDesc = s5Desc;
        final String historyViewMode = viewMode;
        final String historyViewModeDesc = viewModeDesc;
        final String historySortMode = sortMode;
        final String historySortModeDesc = sortModeDesc;
        historyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startJobSearch(historyKeyword, historyArea, historyAreaDesc, historyCategory, historyCategoryDesc, historyEdu, historyEduDesc, historyExp, historyExpDesc, historyWorkForm, historyWorkFormDesc, historyIndustry, historyIndustryDesc, historyIsNew, historyIsNewDesc, historyWorkTime, historyWorkTimeDesc, historyRole, historyRoleDesc, lang, langDesc, disRole, disRoleDesc, posIm, posImDesc, jobSearchZone, jobSearchZoneDesc, historyViewMode, historyViewModeDesc, historySortMode, historySortModeDesc);
                // The history-tap event is tracked after the search has been launched.
                helper.trackEvent("search_condition", "search");
            }
        });
    }

    /**
     * Same pattern for internship queries, which also read the wage, work-type and area-type
     * columns that the job label ignores.
     */
    protected void bindStudentHistoryItem(Cursor c, RelativeLayout parentLayout, RelativeLayout.LayoutParams p, TextView historyTextView) {
        String studentCategoryName = getString(R.string.application_student_labeltitle) + "+";
        String studentKeyword = c.getString(1);
        String studentAreaCode = c.getString(2);
        String studentAreaDesc = c.getString(3);
        String studentPosImCode = c.getString(6);
        String studentPosImDesc = c.getString(7);
        String studentViewSearchCode = c.getString(8);
        String studentViewSearchDesc = c.getString(9);
        String studentOptWage = c.getString(24);
        String studentOptWageDesc = c.getString(25);
        String studentOptWorktype = c.getString(30);
        String studentOptWorktypeDesc = c.getString(31);
        // area_type is not shown in the label but is passed back to startStudentSearch on tap.
        String studentOptAreaTyp = c.getString(36);
        String viewModeCode = c.getString(37);
        String viewModeDesc = c.getString(38);
        String sortModeCode = c.getString(39);
        String sortModeDesc = c.getString(40);

        if (!TextUtils.isEmpty(studentKeyword)) studentCategoryName += studentKeyword + "+";
        if (!TextUtils.isEmpty(studentAreaCode)) {
            if (!studentAreaCode.equals("0")) studentCategoryName += studentAreaDesc +  "+";
        }
        // Position, view-search, wage and sort descriptions are added whenever their code is
        // non-empty; area and work type skip "0", and view mode skips "1".
        if (!TextUtils.isEmpty(studentPosImCode)) studentCategoryName += studentPosImDesc + "+";
        if (!TextUtils.isEmpty(studentViewSearchCode)) studentCategoryName += studentViewSearchDesc + "+";
        if (!TextUtils.isEmpty(studentOptWage)) studentCategoryName += studentOptWageDesc + "+";
        if (!TextUtils.isEmpty(studentOptWorktype)) {
            if (!studentOptWorktype.equals("0")) studentCategoryName += studentOptWorktypeDesc + "+";
        }
        if (!TextUtils.isEmpty(viewModeCode)) {
            if (!viewModeCode.equals("1")) studentCategoryName += viewModeDesc + "+";
        }
        if (!TextUtils.isEmpty(sortModeCode)) studentCategoryName += sortModeDesc + "+";

        // The title prefix makes this check always pass, and stripping the last "+" leaves at
        // least the title, so a query with no filters still shows it.
        if (studentCategoryName.length() > 0) studentCategoryName = studentCategoryName.substring(0, studentCategoryName.length() - 1);
        historyTextView.setText(studentCategoryName);
        historyTextView.setPadding(MainApp.getInstance().dpToPx(10), MainApp.getInstance().dpToPx(12), MainApp.getInstance().dpToPx(25), MainApp.getInstance().dpToPx(12));
        parentLayout.addView(historyTextView, p);

        final String keywordHistoryItem = studentKeyword;
        final String areaCodeHistoryItem = studentAreaCode;
        final String areaDescHistoryItem = studentAreaDesc;
        final String posImCodeHistoryItem = studentPosImCode;
        final String posImDescHistoryItem = studentPosImDesc;
        final String viewSearchHistoryItem = studentViewSearchCode;
        final String viewSearchDescHistoryItem = studentViewSearchDesc;
        final String optWageHistoryItem = studentOptWage;
        final String optWageDescHistoryItem = studentOptWageDesc;
        final String studentOptWorktypeItem = studentOptWorktype;
        final String studentOptWorktypeDescItem = studentOptWorktypeDesc;
        final String optAreaType = studentOptAreaTyp;
        final String viewModeCodeItem = viewModeCode;
        final String viewModeDescItem = viewModeDesc;
        final String sortModeCodeItem = sortModeCode;
        final String sortModeDescItem = sortModeDesc;
        historyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startStudentSearch(keywordHistoryItem, areaCodeHistoryItem, areaDescHistoryItem, posImCodeHistoryItem, posImDescHistoryItem, viewSearchHistoryItem, viewSearchDescHistoryItem, optWageHistoryItem, optWageDescHistoryItem, studentOptWorktypeItem, studentOptWorktypeDescItem, optAreaType, viewModeCodeItem, viewModeDescItem, sortModeCodeItem, sortModeDescItem);
                helper.trackEvent("search_condition", "search");
            }
        });
    }

    /**
     * Company queries: the label starts with the company title and adds area, industry, work form,
     * emp and cpt descriptions when set, with "0" treated as unset and industry also unset at
     * "1000000000".
     */
    protected void bindCompanyHistoryItem(Cursor c, RelativeLayout parentLayout, RelativeLayout.LayoutParams p, TextView historyTextView) {
        String companyCategoryName = getString(R.string.application_company_labeltitle) + "+";
        String companyKeyword = c.getString(1);
        String companyAreaCode = c.getString(2);
        String companyAreaDesc = c.getString(3);
        String companyIndustryCode = c.getString(16);
        String companyIndustryDesc = c.getString(17);
        String companyWorkFormCode = c.getString(14);
        String companyWorkFormDesc = c.getString(15);
        String companyEmpCode = c.getString(32);
        String companyEmpDesc = c.getString(33);
        String companyCptCode = c.getString(34);
        String companyCptDesc = c.getString(35);
        String viewModeCode = c.getString(37);
        String viewModeDesc = c.getString(38);
        String sortModeCode = c.getString(39);
        String sortModeDesc = c.getString(40);

        if (!TextUtils.isEmpty(companyKeyword)) companyCategoryName += companyKeyword + "+";
        if (!TextUtils.isEmpty(companyAreaCode)) {
            if (!companyAreaCode.equals("0")) companyCategoryName += companyAreaDesc +  "+";
        }
        if (!TextUtils.isEmpty(companyIndustryCode)) {
            if(!companyIndustryCode.equals("0") && !companyIndustryCode.equals("1000000000")) companyCategoryName += companyIndustryDesc + "+";
        }
        if (!TextUtils.isEmpty(companyWorkFormCode)) {
            if(!"0".equals(companyWorkFormCode)) companyCategoryName += companyWorkFormDesc + "+";
        }
        if (!TextUtils.isEmpty(companyEmpCode)) {
            if(!"0".equals(companyEmpCode)) companyCategoryName += companyEmpDesc + "+";
        }
        if (!TextUtils.isEmpty(companyCptCode)) {
            if(!"0".equals(companyCptCode)) companyCategoryName += companyCptDesc + "+";
        }
        if (!TextUtils.isEmpty(viewModeCode)) {
            if(!viewModeCode.equals("1")) companyCategoryName += viewModeDesc + "+";
        }
        // Sort description is added for any non-empty sort code, as in the other labels.
        if (!TextUtils.isEmpty(sortModeCode)) companyCategoryName += sortModeDesc + "+";

        if (companyCategoryName.length() > 0) companyCategoryName = companyCategoryName.substring(0, companyCategoryName.length() - 1);
        historyTextView.setText(companyCategoryName);
        historyTextView.setPadding(MainApp.getInstance().dpToPx(10), MainApp.getInstance().dpToPx(12), MainApp.getInstance().dpToPx(25), MainApp.getInstance().dpToPx(12));
        parentLayout.addView(historyTextView, p);

        final String keywordHistoryItem = companyKeyword;
        final String areaCodeHistoryItem = companyAreaCode;
        final String areaDescHistoryItem = companyAreaDesc;
        final String industryCodeHistoryItem = companyIndustryCode;
        final String industryDescHistoryItem = companyIndustryDesc;
        final String workFormCodeHistoryItem = companyWorkFormCode;
        final String workFormDescHistoryItem = companyWorkFormDesc;
        final String empCodeHistoryItem = companyEmpCode;
        final String empDescHistoryItem = companyEmpDesc;
        final String cptCodeHistoryItem = companyCptCode;
        final String cptDescHistoryItem = companyCptDesc;
        final String viewModeCodeItem = viewModeCode;
        final String viewModeDescItem = viewModeDesc;
        final String sortModeCodeItem = sortModeCode;
        final String sortModeDescItem = sortModeDesc;
        historyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCompanySearch(keywordHistoryItem, areaCodeHistoryItem, areaDescHistoryItem, industryCodeHistoryItem, industryDescHistoryItem, workFormCodeHistoryItem, workFormDescHistoryItem, empCodeHistoryItem, empDescHistoryItem, cptCodeHistoryItem, cptDescHistoryItem, viewModeCodeItem, viewModeDescItem, sortModeCodeItem, sortModeDescItem);
                helper.trackEvent("search_condition", "search");
            }
        });
    }
    /// History Method //////////////////////////////////////////////////////////////////////////////////////////////////


    /// Ads Method //////////////////////////////////////////////////////////////////////////////////////////////////////
    protected void renderTopAds(boolean showTopAds) {
        // Always clears the strip; then, when asked to show ads and MainApp holds a top ad list,
        // it adds one weight-1 cell per ad, otherwise it hides the strip.
        topAdLayout.removeAllViews();
        if (showTopAds) {
            if (MainApp.getInstance().adListResponse != null && MainApp.getInstance().adListResponse.getAd_list() != null) {
                TextView tv;
                LinearLayout.LayoutParams p;
                Ad ad;
                for (int a = 0; a < MainApp.getInstance().adListResponse.getAd_list().size(); a++) {
                    ad = MainApp.getInstance().adListResponse.getAd_list().get(a);

                    tv = new TextView(getContext());
                    tv.setTextSize(15);
                    tv.setTextColor(getResources().getColor(R.color.color_blue_0070c9));
                    tv.setBackgroundColor(0xFF84D3DA);
                    tv.setGravity(Gravity.CENTER);
                    p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, MainApp.getInstance().dpToPx(30));
                    // Margins are 5px: cell 0 gets no left margin and cell 1 no right margin, so
                    // with two ads the cells meet with a 10px gap and touch the outer edges.
                    if (a != 1) p.rightMargin = 5;
                    if (a != 0) p.leftMargin = 5;
                    p.weight = 1;
                    tv.setLayoutParams(p);
                    if (a < MainApp.getInstance().adListResponse.getAd_list().size()) {
                        // A cell with an ad shows its ad word and hands the ad to adClickTracker
                        // on tap.
                        tv.setText(ad.getAd_word());
                        final Ad clickedAd = ad;
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                adClickTracker.onAdClick(clickedAd);
                            }
                        });
                    } else {
                        tv.setText("　　　　");
                    }
                    topAdLayout.addView(tv);
                }

                topAdLayout.setVisibility(View.VISIBLE);
            } else {
                topAdLayout.setVisibility(View.GONE);
            }
        } else {
            topAdLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike renderTopAds, the layout is cleared only when ads are to be shown; when hidden, the
     * previous cells stay in place, just GONE.
     */
    protected void renderGeneralAds(boolean showAds) {
        if (showAds) {
            generalAdLayout.removeAllViews();
            // Needs a non-empty general list; null or empty hides the layout.
            if (MainApp.getInstance().adListResponse != null && MainApp.getInstance().adListResponse.getAd_list_genenal() != null && MainApp.getInstance().adListResponse.getAd_list_genenal().size() > 0) {
                TextView tv;
                LinearLayout.LayoutParams p;
                Ad ad;
                for (int a = 0; a < 4; a++) {
                    // Always builds exactly four cells. Positions past the list end reuse the last
                    // ad object but get placeholder text and no click handler. An empty list
                    // hides the layout instead, so the index never becomes -1.
                    if (a >= MainApp.getInstance().adListResponse.getAd_list_genenal().size()) {
                        ad = MainApp.getInstance().adListResponse.getAd_list_genenal().get(MainApp.getInstance().adListResponse.getAd_list_genenal().size() - 1);
                    } else {
                        ad = MainApp.getInstance().adListResponse.getAd_list_genenal().get(a);
                    }
                    tv = new TextView(getContext());
                    tv.setTextSize(15);
                    tv.setTextColor(getResources().getColor(R.color.color_red_ff3300));
                    tv.setBackgroundColor(getResources().getColor(R.color.color_ff3300_15percent));
                    tv.setGravity(Gravity.CENTER);
                    p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, MainApp.getInstance().dpToPx(30));
                    // 10px margins on inner sides only: cell 0 has none on the left and cell 3
                    // none on the right.
                    if (a != 3) p.rightMargin = 10;
                    if (a != 0) p.leftMargin = 10;
                    p.weight = 1;
                    tv.setLayoutParams(p);
                    // With a two-ad list, cells 0 and 1 show ad words and are tappable, while
                    // cells 2 and 3 show the placeholder text.
                    if (a < MainApp.getInstance().adListResponse.getAd_list_genenal().size()) {
                        tv.setText(ad.getAd_word());
                        final Ad clickedAd = ad;
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                adClickTracker.onAdClick(clickedAd);
                            }
                        });
                    } else {
                        tv.setText("　　　　");
                    }
                    generalAdLayout.addView(tv);
                }

                generalAdLayout.setVisibility(View.VISIBLE);
            } else {
                generalAdLayout.setVisibility(View.GONE);
            }
        } else {
            generalAdLayout.setVisibility(View.GONE);
        }
    }
    /// Ads Method //////////////////////////////////////////////////////////////////////////////////////////////////////


    /// Global Method ///////////////////////////////////////////////////////////////////////////////////////////////////
    public void startLocationUpdates() {
        // Starts a one-shot lookup: clears the found flag, shows the loading indicator, registers
        // the listener with GPS and network, then posts the timeout.
        locationFound = false;
        showLoading(R.string.listening);
        if (locationManager != null) {
            try {
                // Resetting first removes any earlier registration, so a previous lookup's
                // listener does not linger.
                resetLocationListener();
                // Both providers share the same listener with a 500 ms minimum interval and 500 m
                // minimum distance; the first fix from either unregisters both through
                // resetLocationListener.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 500, 500, locationListener);
                LogUtils.error("requestLocationUpdates", "GPS_PROVIDER");
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 500, 500, locationListener);
                LogUtils.error("requestLocationUpdates", "NETWORK_PROVIDER");
                // The 10000 ms timeout is posted only after both requests succeed; if either
                // throws, the catch blocks end the lookup instead.
                handler.postDelayed(locationTimeoutTask, 10000);
            } catch (SecurityException es) {
                es.printStackTrace();
                locationProviderEnabled = false;
                dismissLoading();
                showMessageDialogByRes(R.string.dialog_title_alert, R.string.empty_loation_enable_message, R.string.dialog_button_confirm, null, -1, null);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("e: " + e.toString());
                locationProviderEnabled = false;
                dismissLoading();
                showMessageDialogByRes(R.string.dialog_title_alert, R.string.empty_loation_enable_message, R.string.dialog_button_confirm, null, -1, null);
            }
        }
    }

    /**
     * True when at least one of GPS or network is enabled; the nearby searches check this before
     * starting updates.
     */
    protected boolean isLocationProviderEnabled(LocationManager locationManager) {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
    /// Global Method ///////////////////////////////////////////////////////////////////////////////////////////////////


    /// Event Access Method /////////////////////////////////////////////////////////////////////////////////////////////
    protected abstract void onLocationFound();

    /**
     * Called from GeocodeAreaTask.deliverResult on the main thread with the matched code and
     * description, which stay empty strings when no table row matched.
     */
    protected abstract void onAreaResolved(String areaCode, String areaDesc);


    /// Event Access Method /////////////////////////////////////////////////////////////////////////////////////////////

    /// Listener ////////////////////////////////////////////////////////////////////////////////////////////////////////
    /// Location Listener ///////////////////////////////////////////////////////////////////////////////////////////////
    class LocationChangeListener implements LocationListener {
        /**
         * Instances are created only by onViewCreated and resetLocationListener.
         */
        private LocationChangeListener() {}

        @Override
        public void onLocationChanged(Location location) {
            // The fix is stored in the shared fields that GeocodeAreaTask builds its request from.
            locationFound = true;
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            LogUtils.error("onLocationChanged", "fromLon : " + longitude + "  " + "fromLat : " + latitude);
            // Stopping updates right away makes this one-shot: the first fix from either provider
            // is the only one used.
            resetLocationListener();

            // Exactly 0 on either axis counts as no fix: 25.03, 121.56 reaches onLocationFound,
            // while 0.0, 121.56 shows an alert instead.
            if (latitude != 0 && longitude != 0) {
                onLocationFound();
            } else {
                // The alert text depends on whether the providers were found enabled when the
                // lookup began.
                if (locationProviderEnabled) {
                    showMessageDialogByRes(R.string.dialog_title_alert, R.string.location_fail_message, R.string.dialog_button_confirm, null, -1, null);
                } else {
                    showMessageDialogByRes(R.string.dialog_title_alert, R.string.empty_loation_enable_message, R.string.dialog_button_confirm, null, -1, null);
                }
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    }
    /// Location Listener ///////////////////////////////////////////////////////////////////////////////////////////////

    /// Dialog Listener /////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onDialogDismissed() {
        // Cancels the pending timeout, then, if no fix has arrived, stops updates and shows a
        // toast; the final reset stops updates in every case.
        handler.removeCallbacks(locationTimeoutTask);
        if (locationManager != null && !locationFound) {
            LogUtils.error("dialogDismiss", "dialogDismiss");
            resetLocationListener();
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getContext(), 2131625236, Toast.LENGTH_SHORT).show();
                }
            });
        }
        resetLocationListener();
    }
    /// Dialog Listener /////////////////////////////////////////////////////////////////////////////////////////////////
    /// Listener ////////////////////////////////////////////////////////////////////////////////////////////////////////


    /// Global Method ///////////////////////////////////////////////////////////////////////////////////////////////////
    public class GeocodeAreaTask extends AsyncTask {
        /**
         * Results written in the background by resolveArea and read by deliverResult; they shadow
         * the fragment fields of the same name, which this task leaves untouched.
         */
        String areaCode = "";
        String areaDesc = "";

        @Override
        protected Object doInBackground(Object[] params) {
            return resolveArea((Map<String, String>[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            deliverResult((Boolean) result);
        }

        /**
         * Resolves the current coordinates to an area code: the geocoding response gives address
         * components, the most specific administrative level present is picked, and its short name
         * is matched in function01tree. Any exception returns false; a task name other than
         * "findArea" does nothing and returns true.
         */
        protected Boolean resolveArea(Map<String, String>... paramsls) {
            Boolean result = true;

            try {
                if (paramsls[0].get("taskName").equals("findArea")) {
                    StringBuilder strResult = new StringBuilder();
                    InputStream is = null;
                    BufferedInputStream bis;
                    ByteArrayBuffer buffer;
                    HttpURLConnection conn = null;

                    try {
                        // The request uses the fragment's latitude and longitude and asks for
                        // zh_TW results in region tw; Firebase Performance wraps the connection so
                        // its timing is recorded.
                        conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL("https://maps.googleapis.com/maps/api/geocode/json?address=" + latitude + "," + longitude + "&sensor=true&language=zh_TW&region=tw").openConnection());
                        is = conn.getInputStream();
                        bis = new BufferedInputStream(is);
                        buffer = new ByteArrayBuffer(50);
                        int current;
                        // Reads the body byte by byte into a growable buffer starting at 50 bytes,
                        // then decodes it as UTF-8 in one step so multi-byte characters are not
                        // split.
                        while ((current = bis.read()) != -1) {
                            buffer.append((byte) current);
                        }
                        strResult = new StringBuilder(EncodingUtils.getString(buffer.toByteArray(), "UTF-8"));
                    } catch (Exception e) {
                        // On a network failure the exception message replaces the body; since that
                        // is not geocoding JSON, the steps below throw and the outer catch turns
                        // the result into false.
                        strResult = new StringBuilder(e.getMessage());
                    } finally {
                        // Stream and connection are closed on every path, with close errors
                        // ignored.
                        if (is != null) {
                            try {
                                is.close();
                            } catch (Exception ignored) {
                            }
                        }
                        if (conn != null) conn.disconnect();
                    }

                    JsonParser jParser = new JsonParser();
                    JsonObject jo = (JsonObject) jParser.parse(strResult.toString());
                    // Only the first result is used; an empty results array makes get(0) throw,
                    // which also ends in false.
                    JsonArray arr = jo.getAsJsonArray("results").get(0).getAsJsonObject().get("address_components").getAsJsonArray();

                    String areaName = "";
                    boolean found = false;
                    // only a district-level (level 3) match is looked up without the level filter
                    boolean foundLevel3 = false;
                    // Three passes over the same components, from level 3 down to level 1; each
                    // stops at the first component whose types include the wanted level, and a
                    // later pass runs only if earlier ones found nothing. Example: components
                    // [route, level_3, level_2, level_1] give the level_3 short name.
                    int len = arr.size();
                    for (int a = 0; a < len; a++) {
                        JsonObject obj = arr.get(a).getAsJsonObject();
                        int subLen = obj.getAsJsonArray("types").size();
                        for (int b = 0; b < subLen; b++) {
                            if (obj.getAsJsonArray("types").get(b).getAsString().equals("administrative_area_level_3")) {
                                found = true;
                                break;
                            }
                        }

                        if (found) {
                            areaName = obj.get("short_name").getAsString();
                            foundLevel3 = true;
                            break;
                        }
                    }

                    if (!found) {
                        for (int a = 0; a < len; a++) {
                            JsonObject obj = arr.get(a).getAsJsonObject();
                            int subLen = obj.getAsJsonArray("types").size();
                            for (int b = 0; b < subLen; b++) {
                                if (obj.getAsJsonArray("types").get(b).getAsString().equals("administrative_area_level_2")) {
                                    found = true;
                                    break;
                                }
                            }

                            if (found) {
                                areaName = obj.get("short_name").getAsString();
                                break;
                            }
                        }
                    }

                    if (!found) {
                        for (int a = 0; a < len; a++) {
                            JsonObject obj = arr.get(a).getAsJsonObject();
                            int subLen = obj.getAsJsonArray("types").size();
                            for (int b = 0; b < subLen; b++) {
                                if (obj.getAsJsonArray("types").get(b).getAsString().equals("administrative_area_level_1")) {
                                    found = true;
                                    break;
                                }
                            }

                            if (found) {
                                areaName = obj.get("short_name").getAsString();
                                break;
                            }
                        }
                    }

                    // escape quotes so the name stays inside the SQL literal
                    String safeAreaName = areaName.replace("'", "''");
                    // A level-3 name is searched across all rows and its description used as is;
                    // any other name is searched only among fun_level 3 rows and its description
                    // gets the search_area_nearby suffix. In both cases only the first matching
                    // row is taken.
                    if (foundLevel3) {
                        SqlDatabase db = new SqlDatabase(getContext(), MainApp.mainDbName);
                        db.open();
                        Cursor c = db.query("select fun_no, fun_descript from function01tree where fun_descript like '%" + safeAreaName + "%'");
                        if (c.moveToNext()) {
                            areaCode = c.getString(0);
                            areaDesc = c.getString(1);
                        }
                        c.close();
                        db.close();
                    } else {
                        SqlDatabase db = new SqlDatabase(getContext(), MainApp.mainDbName);
                        db.open();
                        Cursor c = db.query("select fun_no, fun_descript from function01tree where fun_descript like '%" + safeAreaName + "%' and fun_level ='3'");
                        if (c.moveToNext()) {
                            areaCode = c.getString(0);
                            areaDesc = c.getString(1) + getString(R.string.search_area_nearby);
                        }
                        c.close();
                        db.close();
                    }
                }
            } catch (Exception e) {
                // Any failure in fetching, parsing or database access yields false; deliverResult
                // then skips onAreaResolved but still dismisses loading.
                result = false;
            }

            return result;
        }

        protected void deliverResult(Boolean result) {
            // Reads the task name from the fragment's params map, not from the task's own
            // arguments, so onAreaResolved fires only when the latest nearby search stored
            // "findArea" and resolveArea succeeded.
            if (params.get("taskName").equals("findArea") && result) {
                onAreaResolved(areaCode, areaDesc);
            }

            // Loading is dismissed on every outcome, success or not.
            dismissLoading();
        }
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and some view in the activity
        // has focus with a window token; otherwise nothing happens.
        if (imm.isActive() && getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The runtime permission calls below belong to API 23.
     */
    @TargetApi(23)
    protected void searchNearbyArea() {  /// 附近地址查詢(地址)
        // Any earlier lookup is stopped and currentTask recorded first, so
        // onRequestPermissionsResult can call this method again once access is granted.
        resetLocationListener();
        currentTask = "findArea";
        if (!MainApp.getInstance().hasLocationPermission()) {
            // Without permission, the request goes through the host activity when it is a
            // SearchJobFormActivity, or through the fragment itself when no activity is attached,
            // both with request code 200.
            if (getActivity() != null) {
                if (getActivity() instanceof SearchJobFormActivity) {
                    ((SearchJobFormActivity) getActivity()).requestPermissions(locationPermissions, 200);
                }
            } else {
                requestPermissions(locationPermissions, 200);
            }
            permissionRequested = true;
        } else {
            // With permission, at least one provider must be enabled; the result is also stored
            // for the listener's alert choice.
            locationProviderEnabled = isLocationProviderEnabled(locationManager);
            if (locationProviderEnabled) {
                // The "findArea" task name is what GeocodeAreaTask.deliverResult checks before
                // calling onAreaResolved.
                params.put("taskName", "findArea");
                startLocationUpdates();
            } else {
                showMessageDialogByRes(R.string.dialog_title_alert, R.string.empty_loation_enable_message, R.string.dialog_button_confirm, null, -1, null);
            }
        }
    }

    @TargetApi(23)
    protected void searchNearbySchool() {  /// 附近學校查詢(地址)
        resetLocationListener();
        // Same flow as searchNearbyArea with "findSchool"; for that task name GeocodeAreaTask does
        // no lookup and deliverResult does not call onAreaResolved, so only onLocationFound reacts
        // to the fix.
        currentTask = "findSchool";
        if (!MainApp.getInstance().hasLocationPermission()) {
            if (getActivity() != null) {
                if (getActivity() instanceof SearchJobFormActivity) {
                    ((SearchJobFormActivity) getActivity()).requestPermissions(locationPermissions, 200);
                }
            } else {
                requestPermissions(locationPermissions, 200);
            }
            permissionRequested = true;
        } else {
            locationProviderEnabled = isLocationProviderEnabled(locationManager);
            if (locationProviderEnabled) {
                params.put("taskName", "findSchool");
                startLocationUpdates();
            } else {
                showMessageDialogByRes(R.string.dialog_title_alert, R.string.empty_loation_enable_message, R.string.dialog_button_confirm, null, -1, null);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 200:
                // 200 is the request code both nearby searches use. Permission is re-checked
                // through MainApp rather than grantResults, and on success the search named by
                // currentTask runs again, this time past the permission branch.
                if (MainApp.getInstance().hasLocationPermission()) {
                    if (currentTask.equals("findArea")) {
                        searchNearbyArea();
                    } else if (currentTask.equals("findSchool")) {
                        searchNearbySchool();
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.permission_location_message), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Stops the current registration and fetches a new LocationManager and listener, ready for the
     * next startLocationUpdates. getContext() is dereferenced at the end, so the fragment must be
     * attached when this runs.
     */
    private void resetLocationListener() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
            locationManager = null;
        }

        if (locationListener != null) {
            // A fresh listener replaces the old one only when one existed.
            locationListener = null;
            locationListener = new LocationChangeListener();
        }

        locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
    }

}

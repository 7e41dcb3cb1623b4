/*
 * Builds the company search form shown as a tab inside SearchJobFormActivity. It borrows the
 * keyword box from that activity, hides this layout's own keyword field and arrow, and lets the
 * user pick areas and industries from FilterDialogs. Picked names and codes are joined into comma
 * strings and kept in inherited fields such as areaCode and industryCode; submitSearch checks them
 * and passes them to startCompanySearch. initViews must run before initListeners, because
 * initListeners uses the views it binds and wires their clicks to onClick. The base class location
 * callbacks onLocationFound and onAreaResolved fill in the area, and onPause stops location
 * updates.
 */
package com.m104.search;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.m104.MainApp;
import com.m104.R;

import unnamed.OptionItem;
import unnamed.FilterDialog;
import unnamed.SqlDatabase;
import unnamed.GoogleAnalyticsTracker;
import unnamed.WebViewHolder;

/**
 * 搜尋條件
 * Tab3
 */
@Deprecated
public class SearchJobForm3Fragment extends BaseSearchJobFragment implements View.OnClickListener {
    /**
     * This field is not inflated here. initViews takes it from the hosting SearchJobFormActivity,
     * so under any other host it stays null and initListeners cannot attach its key listener.
     */
    private EditText keywordInput;
    private TextView areaText, industryText;
    private Button searchButton;

    private String titleText, hintText, buttonText;
    /**
     * These are passed to startCompanySearch as empty strings, and nothing in this class changes
     * them.
     */
    private String extraFilterA = "", extraFilterB = "", extraFilterC = "", extraFilterD = "";

    // search
    private FilterDialog areaDialog;
    private FilterDialog industryDialog;
    /**
     * This is the single shared instance handed out by resetLocationListener.
     */
    private static SearchJobForm3Fragment instance = null;
    private String searchMode;

    /**
     * Creates the fragment on the first call and returns that same object on every later call;
     * nothing in this class clears it.
     */
    public static SearchJobForm3Fragment resetLocationListener(){
        if (instance == null){
            instance = new SearchJobForm3Fragment();
        }

        return instance;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_job_form3, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initViews(View view) {
        historyListLayout = (RelativeLayout) view
                .findViewById(R.id.fragment_search_job_form_history_layout_global);

        generalAdLayout = (LinearLayout) view.findViewById(R.id.fusion_ad_general_container_layout);
        topAdLayout = (LinearLayout) view.findViewById(R.id.fusion_ad_top_container_layout);

        // 共用 keyword
        if (getActivity() instanceof  SearchJobFormActivity){
            // The keyword field belongs to the activity's header, and submitSearch reads its text
            // from here.
            SearchJobFormActivity container = (SearchJobFormActivity) getActivity() ;
            keywordInput = ( container).getKeywordInput();
        }

        areaText = (TextView) view.findViewById(R.id.fragment_search_job_form_area_textview);
        industryText = (TextView) view.findViewById(R.id.fragment_search_job_form_industry_textview);

        searchButton = (Button) view.findViewById(R.id.fragment_search_job_form_search_button);

        historyTitleView = (TextView) view.findViewById(R.id.fragment_search_job_form_history_title);
        historyPanel = view.findViewById(R.id.fragment_search_job_form_history_panel);
        historyHintView = (TextView) view.findViewById(R.id.fragment_search_job_form_history_hint_textview);

        // 不需要
        EditText keywordInput2 = (EditText) view.findViewById(R.id.fragment_search_job_form_keyword_edittext);
        // This layout's own keyword field and area arrow are hidden, so only the activity's shared
        // keyword field is used.
        keywordInput2.setVisibility(View.GONE);
        ImageView arrowImg2 = (ImageView) view.findViewById(R.id.fragment_search_job_form_area_imageview);
        arrowImg2.setVisibility(View.GONE);

    }

    @Override
    protected void initListeners() {
        // Reads the saved tab index from the setting table. Any failure, such as getInt on an
        // empty table, is only printed, and the listeners below are still set.
        SqlDatabase db = null;
        Cursor cursor = null;
        try {
            db = new SqlDatabase(getContext(), MainApp.mainDbName);
            db.open();
            cursor = db.query("select search_tab_index from setting");
            cursor.moveToFirst();

            // The hot keyword task runs only when MainApp holds no ad list and the saved tab index
            // is 2. The taskName entry stays in the inherited params map, which onLocationFound
            // later passes to GeocodeAreaTask as well.
            if(MainApp.getInstance().adListResponse == null){
                if(cursor.getInt(0) == 2){
                    params.put("taskName", "getHotKws");
                    new GeocodeAreaTask().execute(params);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor and database even when the query or getInt
            // throws.
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }

        // hide the soft keyboard on Enter
        keywordInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returns true only for the Enter key-down, so that event is consumed after the
                // keyboard is hidden. Every other key, including the Enter key-up, reaches the
                // EditText as usual.
                boolean consumed = false;
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    ((InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(keywordInput.getWindowToken(), 0);
                    consumed = true;
                }
                return consumed;
            }
        });

        // Both labels start as the title plus the unlimited text, which matches the default of no
        // area or industry filter.
        areaText.setText(getString(R.string.search_job_title_location) + getString(R.string.value_unlimited));
        industryText.setText(getString(R.string.search_job_title_industry) + getString(R.string.value_unlimited));

        industryText.setOnClickListener(this);

        historyHintView.setOnClickListener(this);

        try {
            db = new SqlDatabase(getContext(), MainApp.mainDbName);
            db.open();

            areaText.setOnClickListener(this);

            searchButton.setOnClickListener(this);

            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: the history hint starts a nearby school search, and unlisted ids
        // do nothing.
        switch (v.getId()) {
            case R.id.fragment_search_job_form_area_textview:
                showAreaDialog();
                break;
            case R.id.fragment_search_job_form_industry_textview:
                showIndustryDialog();
                break;
            case R.id.fragment_search_job_form_search_button:
                submitSearch();
                break;
            case R.id.fragment_search_job_form_history_hint_textview:
                searchNearbySchool();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        //  搜尋紀錄
        loadSearchHistory();

        WebViewHolder.loadHomePage();

        GoogleAnalyticsTracker.getInstance().sendScreenViewByResId(R.string.ga_screen_search);

        locationFound = true;

        // Ads are rendered only when MainApp already holds an ad list response; otherwise the ad
        // containers are left as they are.
        if (MainApp.getInstance().adListResponse != null){
            renderTopAds(true);
            renderGeneralAds(true);
        }

        permissionRequested = false;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Removes the location listener while the fragment is paused; the null check covers a
        // manager that was never set.
        if (locationManager != null){
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * Opens the area picker, passing the current areaCode split on commas, so areaCode must be
     * non-null. On a confirmed dismiss it either stores the selection or, when the location option
     * was chosen, starts a nearby-area search. Selections are joined in order: items X and Y with
     * codes 1 and 2 give areaDesc "X,Y" and areaCode "1,2". An empty selection, or one item coded
     * "0", resets the label to unlimited with areaDesc "" and areaCode "0". A dismiss without
     * confirm changes nothing.
     */
    private void showAreaDialog() {
        areaDialog = new FilterDialog(getContext(), 14, 10, areaCode.split(","));
        areaDialog.show();
        areaDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (areaDialog.isConfirmed() && !areaDialog.isLocationChosen()) {
                    String areaNames = "";
                    String areaCodes = "";
                    for (int i = 0; i < areaDialog.getSelectedItems().size(); i++) {
                        OptionItem dialogOption = areaDialog.getSelectedItems().get(i);
                        if (areaNames.length() > 0) {
                            areaNames += ",";
                            areaCodes += ",";
                        }
                        areaNames += dialogOption.getName();
                        areaCodes += dialogOption.getCode();
                    }
                    // Only a whole string equal to "0" counts as no area. A multi-item string that
                    // contains a "0" code does not match and is stored as it is.
                    if (areaNames.length() > 0 && !areaCodes.equals("0")) {
                        areaText.setText(getString(R.string.search_job_title_location) + areaNames);
                        areaDesc = areaNames;
                        areaCode = areaCodes;
                    } else {
                        areaText.setText(getString(R.string.search_job_title_location) + getString(R.string.value_unlimited));
                        areaDesc = "";
                        areaCode = "0";
                    }
                } else if (areaDialog.isConfirmed() && areaDialog.isLocationChosen()) {
                    searchNearbyArea();
                }
            }
        });

        // The analytics event is sent when the dialog opens, not when a selection is confirmed.
        GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_select_area, R.string.ga_label_list_tab);
    }

    /**
     * Opens the industry picker, passing the current industryCode split on commas, and on a
     * confirmed dismiss joins names and codes the same way as the area picker. There is no reset
     * here. An empty confirmed selection leaves industryDesc and industryCode as empty strings and
     * the label shows only the title, which submitSearch treats as no industry condition.
     */
    private void showIndustryDialog() {
        industryDialog = new FilterDialog(getContext(), 3, 5, industryCode.split(","));
        industryDialog.show();
        industryDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (industryDialog.isConfirmed()) {
                    String industryNames = "";
                    String fieldCodes = "";
                    for (int i = 0; i < industryDialog.getSelectedItems().size(); i++) {
                        OptionItem dialogOption = industryDialog.getSelectedItems().get(i);
                        if (industryNames.length() > 0) {
                            industryNames += ",";
                            fieldCodes += ",";
                        }
                        industryNames += dialogOption.getName();
                        fieldCodes += dialogOption.getCode();
                    }
                    industryText.setText(getString(R.string.search_job_title_industry) + industryNames);
                    industryDesc = industryNames;
                    industryCode = fieldCodes;
                }
            }
        });

        // Logs through the inherited helper, and this event also fires when the dialog opens.
        helper.logEvent("act_comp_industry", "search");
    }

    /**
     * Reads the keyword from the shared field and refuses to search when no condition is set. That
     * means an empty keyword, an areaCode that is empty or "0", and an industryCode that is empty,
     * "0" or "1000000000". For example, keyword "" with areaCode "0" and industryCode "" shows the
     * no-condition message, while a non-empty keyword alone is enough to search.
     */
    private void submitSearch() {
        keyword = keywordInput.getText().toString();
        if (TextUtils.isEmpty(keyword) && (TextUtils.isEmpty(areaCode) || areaCode.equals("0"))
                && (TextUtils.isEmpty(industryCode) || industryCode.equals("0") || industryCode.equals("1000000000")))
            showMessageDialogByRes(R.string.ui_message, R.string.e_alert_no_query_condition, R.string.btn_comfirm, null, -1, null);
        else {
            // Mode "1", the company title, hint and button texts, the inherited work form values
            // and the empty extra filters are set the same way on every search before the
            // inherited startCompanySearch is called.
            searchMode = "1";
            titleText = getString(R.string.search_title_company);
            hintText = getString(R.string.tab_search_company);
            buttonText = getString(R.string.search_list_title_company);
            startCompanySearch(keyword,areaCode,areaDesc,industryCode,industryDesc,workFormCode
                    ,workFormDesc,extraFilterA,extraFilterB,extraFilterC,extraFilterD
                    ,searchMode,titleText,hintText,buttonText);

            GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_search, R.string.ga_label_list_tab);
        }
    }

    /**
     * This is left empty, so base class calls to show or hide the history have no effect in this
     * tab.
     */
    @Override
    protected void setHistoryVisible(boolean isVisible){
    }

    /**
     * Runs GeocodeAreaTask with the inherited params map as it stands, including any taskName
     * entry that initListeners put there.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void onLocationFound() {
        new GeocodeAreaTask().execute(params);
    }

    /**
     * Stores the resolved code and description and shows the description after the location title.
     * The code c replaces any earlier comma list of area codes.
     */
    @Override
    protected void onAreaResolved(String c, String desc) {
        areaCode = c;
        areaDesc = desc;
        areaText.setText(getString(R.string.search_job_title_location) + desc);
    }
}

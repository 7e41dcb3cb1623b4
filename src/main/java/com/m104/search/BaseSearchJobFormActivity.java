/*
 * Search-form base screen shared by the job, intern and company search forms. Each launch method
 * first saves the criteria through SearchRecord, then starts the matching result list with the
 * criteria as intent extras. loadRecords reads saved searches back from the database, newest
 * first, and turns each into a row that replays its search when tapped. Location lookups get one
 * fix, reverse-geocode it within a 10-second limit and pass the locality to the subclass through
 * onLocationResolved. Ads come from the copy cached on MainApp or are fetched once, and keyword
 * suggestions come from the job service.
 */
package com.m104.search;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.services.AdService;
import com.e104.apis.services.JobService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.ad.Ad;
import com.e104.entity.ad.AdList;
import com.e104.entity.job.SalaryItem;
import com.e104.entity.suggestion.SuggestionWrapper;
import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.manager.location.M104LocationManager;
import com.m104.record.SearchRecord;
import com.m104.record.SearchRecordByCompany;
import com.m104.record.SearchRecordByJob;
import com.m104.record.SearchRecordByStudent;
import com.m104.record.SearchRecordContext;
import com.m104.record.SearchRecordStrategy;
import com.m104.search.model.SearchField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AdClickHandler;
import unnamed.ApiConfig;
import unnamed.ErrorAwareCallBack;
import unnamed.FunctionSearcher;
import unnamed.GeocodeHelper;
import unnamed.InputMethodLeakFixer;
import unnamed.KeyValue;
import unnamed.LocationDialogListener;
import unnamed.LocationHelper;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.SchedulerTransformers;
import unnamed.SqlDatabase;
import unnamed.SuggestionListener;

/**
 * 搜尋條件 基礎頁
 * 
 * 共用 payload 如下：
 * area            地域代碼
 * area_desc       地域說明
 * area_type       搜尋方式代碼
 * view_mode       列表條列代碼
 * view_mode_desc  列表條列說明
 * sort_mode       排序依據代碼
 * sort_mode_desc  排序依據說明
 * query_mode      搜尋方式（"0"：普通搜尋 "1"：實習搜尋）
 */
@SuppressLint("InflateParams")
public abstract class BaseSearchJobFormActivity extends BaseActivity implements LocationDialogListener{

    /**
     * Requested together under request code 200; onRequestPermissionsResult only acts on that
     * code.
     */
    protected static final String[] LOCATION_PERMISSIONS = {
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Created in onCreate by M104LocationManager.bind; it supplies the one-shot fix and is told to
     * stop updates before each new lookup and when a lookup fails.
     */
    private M104LocationManager.BoundLocationListener locationListener;
    /**
     * Handles taps on both the top ad labels and the general ad slots.
     */
    private AdClickHandler adClickHandler;

    /**
     * Saves each launched search; it is released and set to null in onDestroy, so launch methods
     * must not run after destruction.
     */
    protected SearchRecord searchRecord;
    protected LocationManager locationManager;
    protected Context context;

    // views
    protected LinearLayout topAdContainer;
    protected LinearLayout adListContainer;
    protected LinearLayout recordContainer;
    protected TextView recordsTitle;
    protected View recordsDivider;
    protected TextView recordsFooter;

    /**
     * Not read by any method shown here.
     */
    protected static int recordLimit = 5;

    // 至  search_condition 用
    protected int gaStringResId;

    // 共用 keys ---------------------------------------------------
    protected String keyword ="";

    /**
     * The default "0" is also the value every launch method treats as no area and leaves out of
     * the intent.
     */
    protected String area = "0";
    protected String areaDesc = "";

    protected String cat  = "0";
    protected String catDesc = "";

    protected String edu = "0";
    protected String eduDesc = "";

    protected String exp = "-2";
    protected String expDesc = "";

    protected String wf = "0";
    protected String wfDesc = "";

    /**
     * The same default that launchJobSearch and launchCompanySearch compare against to leave "ind"
     * out of the intent.
     */
    protected String ind = "1000000000";
    protected String indDesc = "";

    protected String isnew = "-1";
    protected String isnewDesc = "";

    protected String wktm = "0";
    protected String wktmDesc = "";

    protected String role = "0";
    protected String roleDesc = "";

    protected boolean isSearchPending = false;
    /**
     * Set true each time searchByArea or searchBySchool sends a location permission request.
     */
    protected boolean permissionRequested = false;

    /**
     * Remembers which lookup asked for permission so onRequestPermissionsResult can start the same
     * one again; only "findArea" and "findSchool" are assigned.
     */
    private String locationMode = "findArea";
    /**
     * Holds the running location chain so it can be disposed when the loading dialog is dismissed
     * and in onDestroy.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so the Toasts shown from observer and dialog callbacks have a Context.
        context = this;
        adClickHandler = new AdClickHandler(this);

        searchRecord = new SearchRecord(this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Binds this activity as the LocationDialogListener; the returned listener is the location
        // source used by locateCurrentCity.
        locationListener = M104LocationManager.bind(this, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        dismissLoadingDialog();
        // Disposes any location chain still in flight so its callbacks cannot touch this destroyed
        // activity.
        disposables.clear();
        if(searchRecord!=null){
            searchRecord.release();
            searchRecord = null;
        }

        // Runs last, after the dialog and the record helper have been released.
        InputMethodLeakFixer.fixInputMethodLeak(this);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /*-------------------------------------------------------------------------**
    ** 轉跳工作列表
    **-------------------------------------------------------------------------*/
    protected void launchJobSearch(
            String kws,
            String area, String area_desc,
            String cat, String cat_desc,
            String edu, String edu_desc,
            String exp, String exp_desc,
            String wf, String wf_desc,
            String ind, String ind_desc,
            String isnew, String isnew_desc,
            String wktm, String wktm_desc,
            String role, String role_desc,
            String lang, String lang_desc,
            String dis_role, String dis_role_desc,
            String s9, String s9_desc,
            String s5, String s5_desc,
            String view_mode, String view_mode_desc,
            String sort_mode, String sort_mode_desc,
            SalaryItem searchSalaryItem, SearchField searchField) {

        // 建立 "一般工作搜尋"  實體
        searchRecord.recordCommonSearch(
                kws,
                area, area_desc,
                cat, cat_desc,
                edu, edu_desc,
                exp, exp_desc,
                wf, wf_desc,
                ind, ind_desc,
                isnew, isnew_desc,
                wktm, wktm_desc,
                role, role_desc,
                lang, lang_desc,
                dis_role, dis_role_desc,
                s9, s9_desc,
                s5, s5_desc,
                view_mode, view_mode_desc,
                sort_mode, sort_mode_desc,
                searchSalaryItem, searchField);

        // Saving happens before this, so a search that fails to open still shows up in the
        // history.
        Intent intent = new Intent(this, SearchFilterJobListActivity.class);
        intent.putExtra("kws", kws);
        // A null area or the default "0" means no extra at all, rather than an extra holding "0".
        if(area!=null && !area.equals("0")) {
            intent.putExtra("area", area);
        }
        intent.putExtra("area_desc", area_desc);
        intent.putExtra("cat", cat);
        intent.putExtra("cat_desc", cat_desc);
        intent.putExtra("edu", edu);
        intent.putExtra("edu_desc", edu_desc);
        intent.putExtra("exp", exp);
        intent.putExtra("exp_desc", exp_desc);
        intent.putExtra("wf", wf);
        intent.putExtra("wf_desc", wf_desc);
        // Same rule as area: "1000000000" matches the ind field default, so that value is not
        // sent.
        if(ind!=null && !ind.equals("1000000000")) {
            intent.putExtra("ind", ind);
        }
        intent.putExtra("ind_desc", ind_desc);
        intent.putExtra("isnew", isnew);
        intent.putExtra("isnew_desc", isnew_desc);
        intent.putExtra("wktm", wktm);
        intent.putExtra("wktm_desc", wktm_desc);
        intent.putExtra("role", role);
        intent.putExtra("role_desc", role_desc);
        // "type" tells the list which search it came from: "1" here, "2" for intern and "3" for
        // company; "query_mode" is "0" for job and company and "1" for intern.
        intent.putExtra("type", "1");
        intent.putExtra("lang", lang);
        intent.putExtra("lang_desc", lang_desc);
        intent.putExtra("dis_role", dis_role);
        intent.putExtra("dis_role_desc", dis_role_desc);
        intent.putExtra("s9", s9);
        intent.putExtra("s9_desc", s9_desc);
        intent.putExtra("s5", s5);
        intent.putExtra("s5_desc", s5_desc);
        intent.putExtra("view_mode", view_mode);
        intent.putExtra("view_mode_desc", view_mode_desc);
        intent.putExtra("sort_mode", sort_mode);
        intent.putExtra("sort_mode_desc", sort_mode_desc);
        intent.putExtra("salaryItem", searchSalaryItem);
        intent.putExtra("SEARCH_FIELD", searchField);
        intent.putExtra("query_mode", "0");
        startActivity(intent);
        // Hides the soft keyboard left open by the keyword field after the next screen has been
        // started.
        hintKbTwo();
    }

    protected void launchStudentSearch(
            String kws,
            String area, String area_desc,
            String s9, String s9_desc,
            String s5, String s5_desc,
            String wage, String wage_desc,
            String opt_worktype, String opt_worktype_desc,
            String area_type,
            String view_mode, String view_mode_desc,
            String sort_mode, String sort_mode_desc,
            SalaryItem searchSalaryItem, SearchField searchField) {

        // 建立 "實習搜尋"  實體
        searchRecord.recordStudentSearch(kws,area,area_desc,
                s9,s9_desc,s5,s5_desc,
                wage,wage_desc,opt_worktype,opt_worktype_desc,area_type,
                view_mode,view_mode_desc,sort_mode,sort_mode_desc,
                searchSalaryItem, searchField);


        // Intern searches reuse the job list screen and differ only in their extras: type "2",
        // query_mode "1", a fixed "zn" of "31" and area_type.
        Intent intent = new Intent(this, SearchFilterJobListActivity.class);
        intent.putExtra("kws", kws);
        if(area!=null && !area.equals("0")) {
            intent.putExtra("area", area);
        }
        intent.putExtra("area_desc", area_desc);
        intent.putExtra("s9", s9);
        intent.putExtra("s9_desc", s9_desc);
        intent.putExtra("s5", s5);
        intent.putExtra("s5_desc", s5_desc);
        intent.putExtra("wage", wage);
        intent.putExtra("wage_desc", wage_desc);
        intent.putExtra("opt_worktype", opt_worktype);
        intent.putExtra("opt_worktype_desc", opt_worktype_desc);
        // Fixed value sent with every intern search.
        intent.putExtra("zn", "31");
        intent.putExtra("query_mode", "1");
        intent.putExtra("type", "2");//實習 type=2
        intent.putExtra("area_type", area_type);
        intent.putExtra("view_mode", view_mode);
        intent.putExtra("view_mode_desc", view_mode_desc);
        intent.putExtra("sort_mode", sort_mode);
        intent.putExtra("sort_mode_desc", sort_mode_desc);
        intent.putExtra("salaryItem", searchSalaryItem);
        intent.putExtra("SEARCH_FIELD", searchField);
        startActivity(intent);
        hintKbTwo();
    }

    protected void launchCompanySearch(
            String kws,
            String area, String area_desc,
            String ind, String ind_desc,
            String wf, String wf_desc,
            String emp, String emp_desc,
            String cpt, String cpt_desc,
            String view_mode, String view_mode_desc,
            String sort_mode, String sort_mode_desc) {

        // 建立 "找公司搜尋"  實體
        searchRecord.recordCompanySearch(kws,
                area, area_desc,
                ind, ind_desc,
                wf, wf_desc,
                emp, emp_desc,
                cpt, cpt_desc,
                view_mode, view_mode_desc,
                sort_mode, sort_mode_desc);

        // Company searches open their own list screen and send neither salary item nor search
        // field.
        Intent intent = new Intent(this, SearchFilterCompanyListActivity.class);
        intent.putExtra("kws", kws);
        if(area!=null && !area.equals("0")) {
            intent.putExtra("area", area);
        }
        intent.putExtra("area_desc", area_desc);
        if(ind!=null && !ind.equals("1000000000")) {
            intent.putExtra("ind", ind);
        }
        intent.putExtra("ind_desc", ind_desc);
        intent.putExtra("wf", wf);
        intent.putExtra("wf_desc", wf_desc);
        intent.putExtra("emp", emp);
        intent.putExtra("emp_desc", emp_desc);
        intent.putExtra("cpt", cpt);
        intent.putExtra("cpt_desc", cpt_desc);
        intent.putExtra("view_mode", view_mode);
        intent.putExtra("view_mode_desc", view_mode_desc);
        intent.putExtra("sort_mode", sort_mode);
        intent.putExtra("sort_mode_desc", sort_mode_desc);
        intent.putExtra("query_mode", "0");
        intent.putExtra("type", "3");
        startActivity(intent);
        hintKbTwo();
    }



    /**
     * 查詢最新 "搜尋紀錄"
     */
    protected void loadRecords(){

        // Clears earlier rows first, so calling this again, as deleteAllRecords does, rebuilds the
        // list instead of adding to it.
        recordContainer.removeAllViews();

        SqlDatabase sql = null;
        Cursor cr1=null;
        try {
            sql= new SqlDatabase(this, MainApp.mainDbName);
            sql.open();
            // Ordering by id descending puts the most recently saved search at the top.
            String queryS = "select * from search_query_record order by id desc";
            cr1 = sql.query(queryS);
            // Title and divider are shown before the rows are built, so they stay visible even if
            // some rows are skipped by addRecord.
            if(cr1.getCount()>0){
                recordsTitle.setVisibility(View.VISIBLE);
                recordsDivider.setVisibility(View.VISIBLE);

                // One context is reused for every row; each call to setSearchRecordStrategy
                // replaces the model built from the cursor's current row.
                SearchRecordContext sCon = new SearchRecordContext();
                while (cr1.moveToNext()) {

                    sCon.setSearchRecordStrategy(cr1);
                    addRecord(sCon.getSearchModel());
                }

                recordsFooter.setVisibility(View.VISIBLE);
                // The subclass is told true whenever the table has rows, even if none of them
                // became a view; any failure before this point is caught below and the callback is
                // not made.
                onRecordsLoaded(true);
            }else{
                recordsTitle.setVisibility(View.GONE);
                recordsDivider.setVisibility(View.GONE);
                recordsFooter.setVisibility(View.GONE);
                onRecordsLoaded(false);
            }

        }catch(Exception ex){
            ex.printStackTrace();

        }finally{
            // Cursor and database are closed here whether the query succeeds or throws.
            if(cr1!=null){ cr1.close(); }
            if(null!=sql){
                sql.close();
            }
        }
    }

    /**
     * Sends each saved model to the view builder for its type; a model of any other type, or null,
     * adds no row.
     */
    private void addRecord(SearchRecordStrategy strategy) {
        if (strategy instanceof SearchRecordByJob) {
            addJobRecordView((SearchRecordByJob) strategy);
        } else if (strategy instanceof SearchRecordByStudent) {
            addStudentRecordView((SearchRecordByStudent) strategy);
        } else if (strategy instanceof SearchRecordByCompany) {
            addCompanyRecordView((SearchRecordByCompany) strategy);
        }
    }

    /**
     * Called once per loadRecords, after the section's visibility has been set, with whether the
     * table had any rows.
     */
    abstract protected void onRecordsLoaded(boolean hasRecord);

    /**
     * Builds a history row whose tap reruns the saved job search through launchJobSearch, which
     * also saves it again as a new record.
     */
    protected void addJobRecordView(final SearchRecordByJob model) {
        if (model != null) {
            // The row text is the model's own description, with no prefix, unlike intern and
            // company rows.
            final View view = createRecordView(model.getDescription(), v -> {
                launchJobSearch(
                        model.getKws(),
                        model.getArea(), model.getArea_desc(),
                        model.getCat(), model.getCat_desc(),
                        model.getEdu(), model.getEdu_desc(),
                        model.getExp(), model.getExp_desc(),
                        model.getWf(), model.getWf_desc(),
                        model.getInd(), model.getInd_desc(),
                        model.getIsnew(), model.getIsnew_desc(),
                        model.getWktm(), model.getWktm_desc(),
                        model.getRole(), model.getRole_desc(),
                        model.getLang(), model.getLang_desc(),
                        model.getDis_role(), model.getDis_role_desc(),
                        model.getS9(), model.getS9_desc(),
                        model.getS5(), model.getS5_desc(),
                        model.getView_mode(),model.getView_mode_desc(),
                        model.getSort_mode(),model.getSort_mode_desc(),
                        model.getSearchSalaryItem(),model.getSearchField());
                //此處不 ga pv
                if (gaStringResId != 0) {
                    // A gaStringResId of 0 means the subclass has set no label, so no event is
                    // sent.
                    gaUtil.sendEvent("search_condition", getString(gaStringResId));
                }
            });
            recordContainer.addView(view);
        }
    }

    protected void addStudentRecordView(final SearchRecordByStudent model) {
        if (model != null) {
            // Intern rows are labelled with the intern prefix string, a "+" and the description.
            final View view = createRecordView(getString(R.string.record_prefix_intern) + "+" + model.getDescription(), v -> {
                launchStudentSearch(
                        model.getKws(),
                        model.getArea(), model.getArea_desc(),
                        model.getS9(), model.getS9_desc(),
                        model.getS5(), model.getS5_desc(),
                        model.getWage(), model.getWage_desc(),
                        model.getOpt_worktype(), model.getOpt_worktype_desc(),
                        model.getArea_type(),
                        model.getView_mode(), model.getView_mode_desc(),
                        model.getSort_mode(), model.getSort_mode_desc(),
                        model.getSearchSalaryItem(), model.getSearchField()
                );
                //此處不 ga pv
                if (gaStringResId != 0) {
                    gaUtil.sendEvent("search_condition", getString(gaStringResId));
                }
            });
            recordContainer.addView(view);
        }
    }

    protected void addCompanyRecordView(final SearchRecordByCompany model) {
        if (model != null) {
            // Company rows use the company prefix string, a "+" and the description, and rerun the
            // search through launchCompanySearch.
            final View view = createRecordView(getString(R.string.record_prefix_cpt) + "+" + model.getDescription(), v -> {
                launchCompanySearch(model.getKws(),
                        model.getArea(), model.getArea_desc(),
                        model.getInd(), model.getInd_desc(),
                        model.getWf(), model.getWf_desc(),
                        model.getEmp(), model.getEmp_desc(),
                        model.getCpt(), model.getCpt_desc(),
                        model.getView_mode(), model.getView_mode_desc(),
                        model.getSort_mode(), model.getSort_mode_desc());
                //此處不 ga pv
                if (gaStringResId != 0) {
                    gaUtil.sendEvent("search_condition", getString(gaStringResId));
                }
            });
            recordContainer.addView(view);
        }

    }

    /**
     * Only the record1 TextView gets the click listener, so taps elsewhere in the inflated row do
     * nothing.
     */
    private View createRecordView(String desc, View.OnClickListener listener) {
        // Inflated with no parent, so recordContainer applies its own layout params when the view
        // is added.
        final View view = LayoutInflater.from(this).inflate(R.layout.search_record_title_table_item_layout,null);
        TextView record1 = (TextView)view.findViewById(R.id.record1);
        record1.setText(desc);
        record1.setOnClickListener(listener);
        return view;
    }


    /**
     * Starts one location lookup behind a loading dialog: take a single fix, reverse-geocode its
     * coordinates, then hand the address list to handleAddresses on the main thread.
     */
    private void locateCurrentCity() {

        // While the lookup runs, this activity is the dismissListener; doFinally and stopLocating
        // set it back to null.
        dismissListener = this;
        showLoadingDialog(R.string.searching);

        // Passes the fix from the flatMap lambda to the observer, which the lambda cannot do
        // through a plain local variable.
        AtomicReference<Location> locationThatFound = new AtomicReference<>();

        // The chain is kept in disposables so that onDialogDismissed and onDestroy can cancel it.
        disposables.add(LocationHelper.oneShotLocation(locationListener)
                     .subscribeOn(AndroidSchedulers.mainThread())
                     .flatMap(location -> {
                         // Stored before geocoding so that handleAddresses gets the coordinates
                         // the address list was built from.
                         locationThatFound.set(location);
                         return GeocodeHelper.reverseGeocode(this, location.getLatitude(), location.getLongitude());
                     })
                     .timeout(10, TimeUnit.SECONDS)
                     .compose(SchedulerTransformers.mainThread())
                     .doFinally(() -> {
                         // doFinally runs on success, on error and on disposal, so the dialog is
                         // closed and the listener cleared however the lookup ends.
                         dismissLoadingDialog();
                         dismissListener = null;
                     })
                     .subscribeWith(createAddressObserver(locationThatFound)));

    }

    /**
     * Observer for the geocode result; the list goes to handleAddresses along with the stored fix,
     * and errors stop further location updates.
     */
    private DisposableObserver<List<Address>> createAddressObserver(AtomicReference<Location> locationThatFound) {
        return new DisposableObserver<List<Address>>() {
            @Override public void onNext(List<Address> addresses) {
                handleAddressList(addresses);
            }

            public void handleAddressList(List<Address> addresses) {
                handleAddresses(addresses, locationThatFound.get());
            }

            @Override public void onError(Throwable e) {
                 // Stops updates for every error, not only for a timeout.
                 locationListener.stopUpdates();

                // Only the 10-second timeout gets a Toast; other errors end the lookup with no
                // message.
                if (e instanceof TimeoutException) {
                    Toast.makeText(context, R.string.toast_error_location_timeout, Toast.LENGTH_SHORT).show();
                }
            }

            @Override public void onComplete() {

            }
        };
    }

    /**
     * Only the first address's locality is used; a null or empty list, or a null locality, ends
     * the lookup without calling the subclass.
     */
    private void handleAddresses(List<Address> list, Location location) {
        if (list != null && !list.isEmpty() && list.get(0).getLocality() != null) {
            String locality = list.get(0).getLocality();
            // Both "findArea" and any other mode, "findSchool" included, resolve the locality the
            // same way.
            switch (locationMode) {
                case "findArea":
                    resolveLocality(locality);
                    break;
                default:
                    resolveLocality(locality);
                    break;
            }
        }
    }

    /**
     * Called when the user dismisses the loading dialog during a lookup: stop location updates,
     * drop the chain and report failure.
     */
    @Override
    public void onDialogDismissed() {
        stopLocating();
        // Disposing here fires the chain's doFinally, which closes the dialog and clears
        // dismissListener.
        disposables.clear();
        ((Activity)context).runOnUiThread(new Runnable(){
            @Override
            public void run() {

                // Posted through runOnUiThread so the Toast is shown on the main thread whatever
                // thread calls this.
                Toast.makeText(context, R.string.toast_error_location_failed, Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Rebuilds the top ad row from the cached response: a "recommend" title followed by one
     * tappable label for each entry in getAd_list.
     */
    protected void showTopAds(boolean isGeneral) {
        topAdContainer.removeAllViews();
        // Set before the labels are added.
        topAdContainer.setWeightSum(2);

        TextView ad_title = new TextView(context);
        ad_title.setText(R.string.recommend);
        ad_title.setTextSize(14);
        topAdContainer.addView(ad_title);

        // With no cached response the container keeps only the new title and its visibility is
        // left as it was.
        if(MainApp.getInstance().adListResponse!=null) {

            List<Ad> adList1 = MainApp.getInstance().adListResponse.getAd_list();
            // A null or empty list hides the whole row, title included.
            if(adList1==null || adList1.size()==0){
                topAdContainer.setVisibility(View.GONE);
            }else{
                // Builds one label for every ad, so there is no upper limit on how many appear.
                for(int i=0;i<adList1.size();i++){
                    final Ad ad = adList1.get(i);

                    TextView t = new TextView(this);
                    t.setTextSize(14);
                    t.setTextColor(getResources().getColor(R.color.ad_wording_color));
                    LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    // A 40-pixel gap separates the labels in the row.
                    tlp.rightMargin = 40;
                    t.setLayoutParams(tlp);

                    if(i<adList1.size()){
                        t.setText(ad.getAd_word());
                        t.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                adClickHandler.onAdClick(ad);
                            }
                        });
                    }else{
                        t.setText("\u3000\u3000\u3000\u3000");
                    }
                    topAdContainer.addView(t);
                }
                topAdContainer.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Fills adListContainer with exactly four equal-width slots from the general or the student ad
     * list, depending on isGeneral.
     */
    protected void showGeneralAds(boolean isGeneral){
        adListContainer.removeAllViews();
        if(MainApp.getInstance().adListResponse!=null) {
            // The empty list is replaced straight away by whichever list the cached response
            // returns for isGeneral.
            List<Ad> adList = new ArrayList<>();
            if(isGeneral){
                adList = MainApp.getInstance().adListResponse.getAd_list_genenal();
            }else{
                adList = MainApp.getInstance().adListResponse.getAd_list_student();
            }
            if(adList==null || adList.size()==0){
                adListContainer.setVisibility(View.GONE);
            }else{
                // Always four slots: extra ads are left out, and missing ones become blank slots.
                // With 2 ads, slots 0 and 1 show ad words and can be tapped, while slots 2 and 3
                // show blank filler.
                for(int i=0;i<4;i++){
                    Ad ad = new Ad();
                    // A slot with no ad gets an empty Ad so the code below has a value to read.
                    if(adList.size()>=(i+1)){
                        ad = adList.get(i);
                    }

                    TextView t = new TextView(this);
                    t.setTextSize(14);
                    t.setTextColor(getResources().getColor(R.color.sub_color));
                    t.setBackgroundColor(getResources().getColor(R.color.ad_blue_color));
                    t.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            MainApp.getInstance().dpToPx(24)
                    );
                    tlp.rightMargin = 10;
                    // Weight 1 on every slot lets the four split the row width evenly; height is
                    // 24dp turned into pixels.
                    tlp.weight = 1;
                    t.setLayoutParams(tlp);

                    // Only slots backed by a real ad get text and a click handler.
                    if(i<adList.size()){
                        t.setText(ad.getAd_word());
                        // A final copy is needed because ad is reassigned in the loop and the
                        // anonymous listener may only capture final variables.
                        final Ad clickedAd = ad;
                        t.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                adClickHandler.onAdClick(clickedAd);
                            }
                        });
                    }else{
                        t.setText("\u3000\u3000\u3000\u3000");
                    }
                    adListContainer.addView(t);
                }
                adListContainer.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 隱藏鍵盤
     */
    @Override
    protected void hintKbTwo() {

        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and a focused view has a window
        // token; otherwise nothing happens.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    /**
     * requestPermissions on Activity needs API level 23, the level this annotation names.
     */
    @TargetApi(Build.VERSION_CODES.M)
    protected void searchByArea() {

        // Stops any earlier lookup before a new one starts, so one lookup never runs on top of
        // another.
        stopLocating();

        // Recorded before the permission check, so a permission result can start this same search
        // again.
        locationMode = "findArea";
        // With permission and location turned on, the lookup starts straight away; with location
        // off, only an alert is shown.
        if (MainApp.getInstance().hasLocationPermission()) {
            if (LocationHelper.isLocationEnabled(locationManager)) {
                locateCurrentCity();
            } else {
                showAlertDialog(
                        R.string.open_location_title_error,
                        R.string.open_location_msg_error,
                        R.string.confirm,
                        null,
                        -1,
                        null
                );
            }
        } else {
            //如果Context 是SearchJobFormTabActivity
            if(getParent()!=null) {
                // When hosted inside SearchJobFormTabActivity, the request is made by that parent
                // activity; a parent of any other type sends no request, yet permissionRequested
                // is still set.
                if (getParent() instanceof SearchJobFormTabActivity) {
                    ((SearchJobFormTabActivity) getParent()).requestPermissions(LOCATION_PERMISSIONS, 200);
                }
            }else{
                // With no parent, this activity makes the request itself and receives the result
                // in onRequestPermissionsResult.
                requestPermissions(LOCATION_PERMISSIONS, 200);
            }
            permissionRequested = true;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    protected void searchBySchool(){

        stopLocating();
        // Same flow as searchByArea under the "findSchool" mode; handleAddresses later treats both
        // modes the same way.
        locationMode = "findSchool";
        if (MainApp.getInstance().hasLocationPermission()) {
            if (LocationHelper.isLocationEnabled(locationManager)) {
                locateCurrentCity();
            } else {
                showAlertDialog(
                        R.string.open_location_title_error,
                        R.string.open_location_msg_error,
                        R.string.confirm,
                        null,
                        -1,
                        null
                );
            }
        }else{
            //如果Context 是SearchJobFormTabActivity
            if(getParent()!=null) {
                if (getParent() instanceof SearchJobFormTabActivity) {
                    ((SearchJobFormTabActivity) getParent()).requestPermissions(LOCATION_PERMISSIONS, 200);
                }
            }else{
                requestPermissions(LOCATION_PERMISSIONS, 200);
            }
            permissionRequested = true;
        }

    }

    /**
     * Called after the permission dialog whether the user allows or denies; code 200 is the one
     * both location searches use.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {

        switch (requestCode){
            case 200:
                // 無論允許或拒絕，回到 view 都將呼叫
                if (MainApp.getInstance().hasLocationPermission()) {
                    // Calls the same search method again, which now finds permission granted and
                    // starts the lookup, or shows the alert if location is off.
                    if (locationMode.equals("findArea")) {
                        searchByArea();
                    } else if (locationMode.equals("findSchool")) {
                        searchBySchool();
                    }
                } else {
                    // Permission still missing: a Toast is shown and no lookup starts.
                    Toast.makeText(this, getString(R.string.open_location_msg_error02), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Used before each new lookup and when the dialog is dismissed: clears dismissListener and
     * stops the bound listener's updates.
     */
    private void stopLocating() {

        dismissListener = null;
        locationListener.stopUpdates();
    }


    /**
     * Clears the whole search history table, then reloads it, which with an empty table hides the
     * title, divider and footer and calls onRecordsLoaded(false).
     */
    protected void deleteAllRecords(){
        SqlDatabase sql;
        try {
            sql= new SqlDatabase(this, MainApp.mainDbName);
            sql.open();
            // Deletes every row with no condition; records of every search type are lost.
            sql.execSql("delete from search_query_record");
            sql.close();
        }catch(Exception ex){
            ex.printStackTrace();
        }
        // Runs even if the delete threw, so the list always reflects whatever is left in the
        // table.
        loadRecords();
        // Sends the delete event only when the subclass has set a label id.
        if(gaStringResId != 0){
            gaUtil.sendEvent("delete_search_condition", getString(gaStringResId));
        }
    }

    /**
     * List adapter over KeyValue pairs, showing each value in an item_label_tv row; items is
     * filled from outside, since the adapter never adds to it.
     */
    public class RecordAdapter extends BaseAdapter {

        List<KeyValue> items = new ArrayList<>();

        protected RecordAdapter() {
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The key is used as the row id, so every key must parse as a long, or this throws
            // NumberFormatException.
            return Long.parseLong(items.get(position).key);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewGroup group = inflateItemView(convertView, parent);
            TextView label = group.findViewById(R.id.tv_label);
            label.setText(items.get(position).value);
            return group;
        }

        private ViewGroup inflateItemView(View convertView, ViewGroup parent) {
            ViewGroup view;
            // Reuses a recycled row only when it is a ViewGroup; otherwise a new row is inflated.
            if (convertView instanceof ViewGroup) {
                view = (ViewGroup) convertView;
            } else {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                view = (ViewGroup) inflater.inflate(R.layout.item_label_tv, null);
            }
            return view;
        }
    }

    /**
     * Shows ads from the response cached on MainApp when there is one; otherwise fetches them once
     * with the encoded device parameters.
     */
    protected void loadAds() {
        if (MainApp.getInstance().adListResponse != null) {
            applyAdList(MainApp.getInstance().adListResponse);
        } else {

            // The base URL is built from the API host plus the ad service path.
            RetrofitManager rt = RetrofitManager.getInstance(ApiConfig.apiHost + ApiConfig.adServicePath);

            AdService adSvc = rt.createService(AdService.class);
            // Both the success and the failure callback pass their data to applyAdList, which
            // skips null data; onRetry does nothing, and error dialogs are suppressed.
            adSvc.requestAdIndexGetNew2(RequestEncoder.encode(RequestParams.getInstance().getDeviceParams()))
                    .enqueue(new ErrorAwareCallBack<AdList>(this,false) {
                @Override
                public void onFail(AdList data) {
                    applyFailedAdList(data);
                }

                @Override
                public void onSuccess(AdList data) {

                    applySuccessAdList(data);
                }

                @Override
                public void onRetry() {

                }


                public void applySuccessAdList(AdList data) {

                    applyAdList(data);
                }

                public void applyFailedAdList(AdList data) {
                    applyAdList(data);
                }

            }.suppressErrorDialog());
        }
    }

    /**
     * Caches the response on MainApp, then draws whichever ad containers this screen has.
     */
    private void applyAdList(AdList data) {

        if (data != null) {
            // Once cached, later loadAds calls on any screen use this copy instead of the network.
            MainApp.getInstance().adListResponse = data;
            if (topAdContainer != null) {
                showTopAds(true);
            }
            if (adListContainer != null) {
                // SearchJobForm2Activity gets the student list and student page view; every other
                // subclass gets the general list and general page view.
                if(this instanceof SearchJobForm2Activity){
                    MainApp.getInstance().sendStudentAdPv();
                    showGeneralAds(false);
                }else{
                    MainApp.getInstance().sendGeneralAdPv();
                    showGeneralAds(true);
                }

            }
        }
    }


    /**
     * Asks the job service for keyword suggestions and hands the item list to
     * listener.onSuggestions.
     */
    protected void requestKeywordSuggestions(final String keyword, final SuggestionListener listener) {

        // Starts from the login parameters and adds the keyword plus fixed paging values: page "1"
        // and pgsz "10".
        Map<String, String> params = RequestParams.getInstance().getLoginParams();
        params.put("kw", keyword);
        params.put("level", "0");
        params.put("page", "1");
        params.put("pgsz", "10");
        params.put("type", "1");
        params.put("source", "m104_android");

        // Only SearchJobForm3Activity adds cat "2" to the request.
        if(this instanceof SearchJobForm3Activity){
            params.put("cat", "2");
        }

        // The base URL is built from the API host plus the job service path.
        RetrofitManager rt = RetrofitManager.getInstance(ApiConfig.apiHost + ApiConfig.jobServicePath);
        JobService jobSvc = rt.createService(JobService.class);
        jobSvc.requestSuggestKeyword(RequestEncoder.encode(params))
                .enqueue(new ErrorAwareCallBack<SuggestionWrapper>(this, false) {
            @Override
            public void onFail(SuggestionWrapper data) {
                // The failure callback also hands its data on, so a failed call whose body still
                // carries a list still reaches the listener.
                onSuggestionSuccess(data);
            }

            @Override
            public void onSuccess(SuggestionWrapper data) {

                // Success and failure both go through the same null checks and call
                // listener.onSuggestions.
                onSuggestionFail(data);

            }

            @Override
            public void onRetry() {
                // Sends the same request again with the same keyword and listener.
                requestKeywordSuggestions(keyword, listener);
            }

            // Returns without calling the listener if the data, its list, the item list or the
            // listener is null.
            public void onSuggestionFail(SuggestionWrapper data) {
                if (data != null && data.getList() != null) {

                    SuggestionWrapper.SuggestionList wrapper = data.getList();
                    if (wrapper != null && wrapper.getItem() != null && listener != null) {
                        listener.onSuggestions(wrapper.getItem());
                    }
                }
            }

            public void onSuggestionSuccess(SuggestionWrapper data) {

                if (data != null && data.getList() != null) {

                    SuggestionWrapper.SuggestionList wrapper = data.getList();
                    if (wrapper != null && wrapper.getItem() != null && listener != null) {
                        listener.onSuggestions(wrapper.getItem());
                    }
                }
            }

        }.suppressErrorDialog()
         .setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
            @Override
            public void actionProgressOperator(boolean isStartLoading) {
            }
        }));
    }


    /**
     * Looks up the locality text through FunctionSearcher and calls the subclass only when both
     * the code and the description come back non-empty.
     */
    private void resolveLocality(String locality) {
        KeyValue keyValue = FunctionSearcher.findFunctionByDescription(this, locality);
        if (!TextUtils.isEmpty(keyValue.key) && !TextUtils.isEmpty(keyValue.value)) {
            onLocationResolved(keyValue.key, keyValue.value);
        }
    }

    /**
     * Gets the area code and description found for the located city; it is only called when both
     * are non-empty.
     */
    protected abstract void onLocationResolved(String are_code, String area_desc);

}

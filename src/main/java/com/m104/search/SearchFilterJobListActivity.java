/*
 * Shows a paged list of job search results and lets the user narrow it, save jobs, apply to them
 * and exclude jobs from it. Filter state lives in paired code and description fields, filled from
 * intent extras, a deep link, the header dialogs or the two filter activities. runSearch turns
 * these fields into the inherited query map, resets it to page one and calls requestJobList, whose
 * signed response goes through showSearchResult into JobListAdapter.jobs. Later pages are
 * requested by ScrollListener, which raises page and relies on the isLoading and hasMore flags
 * that the request callbacks reset. In that list a null entry is a footer or bottom row and an
 * entry holding an Ad is an ad row; rows use a swipe layout when viewMode is "1" and a card layout
 * otherwise.
 */
package com.m104.search;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import com.google.android.material.snackbar.Snackbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;
import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.JobService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.ad.Ad;
import com.e104.entity.error.ErrorModel;
import com.e104.entity.job.JobSaveAction;
import com.e104.entity.job.SalaryItem;
import com.e104.entity.job.SearchedJob;
import com.e104.entity.job.SearchedJobWrapper;
import com.m104.ApplyFormActivity;
import com.m104.JobDetailActivity;
import com.m104.MainApp;
import com.m104.helpers.ExcludeFilterHelper;
import com.m104.newresume.NewResumeActivity;
import com.m104.record.SearchRecord;
import com.m104.search.filter.SearchFilterMoreJobActivity;
import com.m104.search.filter.SearchFilterMoreStudentActivity;
import com.m104.search.model.SearchField;
import com.model.ExcludeItemModel;
import com.model.FilterItemModel;

import java.io.UnsupportedEncodingException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.HttpHelper;
import unnamed.AdClickHandler;
import unnamed.AdTracker;
import unnamed.ReadStateCache;
import unnamed.DateLabelUtil;
import unnamed.LogUtils;
import unnamed.DialogManager;
import unnamed.ViewUtils2;
import unnamed.ErrorAwareCallBack;
import unnamed.FilterDialog;
import unnamed.FilterDialogFactory;
import unnamed.FirebaseTracker;
import unnamed.FunctionSearcher;
import unnamed.LoginLauncher;
import com.bumptech.glide.Glide;
import unnamed.JobSearchPickerDialog;
import unnamed.SqlDatabase;
import unnamed.NetworkUtil;
import unnamed.OptionItem;
import unnamed.RequestSigner;
import unnamed.SalaryItemDialog;
import unnamed.SaveEvent;
import unnamed.SearchParamBuilder;
import unnamed.KeyValue;
import unnamed.ApiConfig;
import unnamed.SharedPrefUtils;
import unnamed.SwipeAdapterInterface;
import unnamed.SwipeBaseAdapter;
import unnamed.SwipeItemIdProvider;
import unnamed.GoogleAnalyticsTracker;
import unnamed.UpdateCheckTask;
import unnamed.ViewUtils;
import unnamed.WebViewHolder;

/**
 * Search job list
 */
@SuppressLint({"CutPasteId", "InflateParams", "InlinedApi",
        "WorldReadableFiles"})
public class SearchFilterJobListActivity extends BaseSearchFilterJobActivity {
    // Tracking page names; onCreate picks one into gaPageName from viewMode and then from
    // currentSubject, so the subject choice wins when both match.
    private final String jobListType = "joblist";
    private final String studentListType = "studentlist";
    private final String jobListSummaryType = "joblist_summary";
    private ListView listView;
    private JobListAdapter jobAdapter;
    // Latest response wrapper, replaced on each successful request; the picker dialogs take their
    // area and category lists from it, and footer rows and resolveItemId read its total page and
    // total count.
    private SearchedJobWrapper searchResult = new SearchedJobWrapper();
    private String wage;
    private String wageDesc;
    // Job the user last opened or applied from; kept across recreation through the instance state
    // bundle so onResume can still mark it applied.
    private SearchedJob selectedJob;
    // Read only by startApplyFlow, where a non-null value is shown in an alert instead of opening
    // the apply form.
    private String applyError;
    // Each filter below is a code that fillQueryFromFilters sends and a description shown in the
    // header or passed on to the filter screens; onCreate, restoreFilters, restoreMoreFilters and
    // parseSearchUri fill them.
    private String keyword;
    private String areaIds;
    private String areaNames;
    private String jobCatIds;
    private String jobCatNames;
    private String eduIds;
    private String eduNames;
    private String expIds;
    private String expNames;
    private String workFormCode;
    private String workFormDesc;
    private String industryCode;
    private String industryDesc;
    private String isNewCode;
    private String isNewDesc;
    private String workTimeCode;
    private String workTimeDesc;
    private String roleCode;
    private String roleDesc;
    private String shiftCode;
    private String shiftDesc;
    private String rotationCode;
    private String rotationDesc;
    private String zoneCode;
    // Sent as query_mode and defaults to "0" there; parseSearchUri sets it to "1" whenever the
    // deep link carries a zone.
    private String queryMode;
    // Row views keyed by adapter position as a string, stored just before a save or unsave request
    // so the result handlers can reach that row; entries are overwritten per position and never
    // removed.
    private Map<String, ImageView> saveIconMap = new HashMap<String, ImageView>();
    private Map<String, TextView> saveTextMap = new HashMap<String, TextView>();
    // Student work type; sent as opt_worktype only when non-empty, and left at "0" when no extra
    // or filter result supplies one.
    private String workTypeCode = "0";
    private String workTypeDesc = "";
    // Per-job flags for rows already opened and jobs already applied to; showSearchResult loads
    // the flags for each page's job numbers and the row binders query them.
    private ReadStateCache readedStore;
    private ReadStateCache appliedStore;
    private ImageView networkIcon;
    private SwipeRefreshLayout refreshLayout;
    private ImageView backButton;
    private TextView titleView;
    private String lastSearchText = "";
    // Search subject from the "type" extra, compared against typeJob and typeStudent; it decides
    // the header rows, which filter activity opens, the tracking ids and the map button, and any
    // other value leaves the header out.
    private String currentSubject;
    // Lets onResume skip the login-required finish on the very first resume, which clears that
    // flag instead.
    private boolean firstResume = true;
    // One-based page of the newest request: runSearch and pull-to-refresh set it to 1,
    // ScrollListener raises it, and a failed next-page load lowers it again.
    private int page = 1;
    private SearchRecord searchRecord;
    private FilterDialogFactory dialogFactory;
    private String[] experienceOptions;
    private String[] roleOptions;
    private String[] salaryOptions;
    private String[] workTypeOptions;
    private String[] sortOptions;
    private String[] viewModeOptions;
    // Count bar, made visible when any result arrives and hidden again in company or adReady mode.
    private View countBar;
    // Ads from the first page's response, shuffled once; later pages keep inserting from the same
    // list starting at adIndex.
    private List<Ad> adList;

    private AdClickHandler adHelper;

    // Reset to 0 on each first page; ScrollListener adds it to the expected row count when
    // deciding whether to load more.
    private int loadedAdCount = 0;

    // Starts true so no scroll-triggered load can begin before the first request ends; the
    // request's progress listener clears it.
    private boolean isLoading = true;
    // Set by showSearchResult when more pages exist and cleared by ScrollListener before it asks
    // for the next page, so reaching the end triggers one request.
    private boolean hasMore = true;
    private boolean hasSearched = false;
    private boolean autoLoad = true;

    // Ensures the ad_j or ad_condition setup in runSearch happens only on its first call; later
    // calls rebuild the query from the fields alone.
    private boolean adConditionApplied = false;
    private String pendingAction = "";

    // Non-null when the list shows one company's jobs: runSearch sends the "c" extra, no ads are
    // inserted, the filter row is shown and detail screens get COME_FROM_TYPE 8.
    private String companyName;
    private ImageButton mapButton;
    // Hint shown for a logged-in user with results until tapped once; the tap stores showSaveTip
    // in preferences and showSearchResult checks that flag.
    private ImageView saveTipIcon;
    // Set and cleared inside the same dismiss handler, so it is false between picker dialogs.
    private boolean clearingFilter = false;

    //area dialog
    private FilterDialog areaDialog;

    //job category dialog
    private FilterDialog catDialog;

    //rotation dialog
    private Dialog rotationDialog;

    // Codes chosen in the area and category pickers of the filter row, "0" meaning no limit;
    // choosing one resets the other to "0".
    private String areaCode = "0";

    private String jobCatCode = "0";

    //Salary Dialog
    private Dialog salaryDialog;

    private boolean summaryDisabled = false;
    private boolean pendingReset = false;

    // Shared by both filter-row pickers; each dismiss listener reads whichever dialog the field
    // holds when it runs.
    private JobSearchPickerDialog filterDialog;
    private List<String> pendingAreas;
    private List<String> pendingJobCats;

    // Area and category filter row, made visible only by the company or adReady branch of
    // showSearchResult.
    private LinearLayout filterLayout;

    private TextView areaFilterTitle;
    private TextView areaFilterValue;
    private RelativeLayout areaFilterRow;

    // When true, showSearchResult takes the company-mode branch even without a company name.
    private boolean adReady = false;

    private String languageCode;
    private String languageDesc;

    private String disRoleCode;
    private String disRoleDesc;

    // Header for the job and student subjects, or null for any other subject; updateHeaderText
    // ignores a null header.
    private View headerView;
    // Values of currentSubject for the general job search and for the student search.
    private String typeJob = "1";
    private String typeStudent = "2";
    private TextView jobCatFilterTitle;
    private TextView jobCatFilterValue;
    private RelativeLayout jobCatFilterRow;
    private ImageView filterIcon;
    private FrameLayout headerContainer;

    //Header
    private RelativeLayout areaRow;
    // The three header rows: for job searches they show area, job category and sort; for student
    // searches they show shift plus rotation, salary and sort.
    private TextView areaLabel, areaValue;
    private RelativeLayout catRow;
    private TextView catLabel, catValue;
    private RelativeLayout moreRow;
    private TextView moreLabel, moreValue;

    private boolean userTouched = true;

    // From the isRotation extra; when set, onCreate turns the root layout upside down after its
    // first layout pass.
    private boolean fromRotation;

    // Row layout: "1" uses swipe rows with exclusion buttons, any other value uses card rows with
    // save and apply areas. The sort mode goes to the server as "order" and is forced to "1" for
    // ad-launched searches.
    private String viewMode = "1";
    private String viewModeDesc = "";
    private String sortMode = "2";
    private String sortModeDesc = "";
    // Passed to and returned from the student filter screen only; it is not written into the query
    // here.
    private String areaType = "1";
    /* 排除指定公司 */
    private List<FilterItemModel> excludeCompanyList;
    /* 排除指定產業 */
    private List<FilterItemModel> excludeIndustryList;

    // Salary condition, expanded into request parameters by SearchParamBuilder.buildSalaryParams
    // and shown in the student header; null shows the no-limit text.
    private SalaryItem salaryItem;

    private int lastPosition = -1;
    private String gaPageName = "joblist";
    // Index of the next ad to place from adList; reset to 0 whenever page 1 is requested and
    // advanced by fillAds.
    private int adIndex = 0;

    private int pendingCount = 0;

    private int retryCount = 0;

    // True for searches started through the custom-scheme deep link; such searches are not written
    // to search history.
    private boolean fromDeepLink = false;

    // Tracking resource ids for events and screen views; setTrackingIds replaces both according to
    // company mode and subject.
    private int trackingPage = 2131625670;
    private int trackingPageResume = 2131625670;

    /**
     * Keep the saved state of saved process
     */
    private Map<String, String> savedStateMap = new HashMap<String, String>();

    // Extra search parameters carried to and from the filter screens as SEARCH_FIELD; runSearch
    // merges its parameters into the query.
    private SearchField searchField = new SearchField();

    // Only the selected job is kept here; after recreation onCreate starts a new search that
    // rebuilds the list.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("oldSearchedJob", selectedJob);

    }


    // Restores the job that onResume may mark as applied.
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        selectedJob = (SearchedJob) savedInstanceState
                .getSerializable("oldSearchedJob");
    }


    /**
     * Touch state of the list items, used to block clicks while an item is being dragged.
     * 2: moved horizontally, 3: pressed
     */
    public static class TouchState {
        /**
         * Latest value written by a row's SwipeTouchListener; only the next ACTION_DOWN resets it,
         * to 3.
         */
        private int state;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    // A single instance shared by all rows, so a drag on any row blocks the click that ends it.
    private TouchState touchState = new TouchState();

    // Setup order matters: the deep link is parsed first because it copies its parameters into the
    // intent extras read below, the read caches must exist before rows bind, and the first search
    // starts before the header is built.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427632);
        parseDeepLink();
        // Creates the read and applied caches used when rows bind; onResume creates them again
        // each time.
        stopLocationListening();

        searchRecord = new SearchRecord(this);
        dialogFactory = new FilterDialogFactory(this);
        adHelper = new AdClickHandler(this);

        if (getIntent().getSerializableExtra("salaryItem") != null) {
            salaryItem = (SalaryItem) getIntent().getSerializableExtra("salaryItem");
        }

        companyName = getIntent().getStringExtra("companyName");

        fromRotation = getIntent().getBooleanExtra("isRotation", false);
        // The listener runs once: it records the laid-out size, rotates the layout by 180 degrees,
        // pins that size in the layout params and then removes itself.
        if (fromRotation) {
            final RelativeLayout rotatedLayout = (RelativeLayout) findViewById(2131297371);
            rotatedLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    final int width = rotatedLayout.getWidth();
                    final int height = rotatedLayout.getHeight();
                    rotatedLayout.setRotation(180.0f);
                    ViewGroup.LayoutParams layoutParams = rotatedLayout.getLayoutParams();
                    layoutParams.height = height;
                    layoutParams.width = width;
                    rotatedLayout.requestLayout();

                    // Older platform versions only offer the deprecated removal method.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        rotatedLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        rotatedLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }

        jobAdapter = new JobListAdapter();
        listView = (ListView) findViewById(2131297226);
        listView.setAdapter(jobAdapter);

        // Installs the row click listener.
        searchByCurrentLocation();

        refreshLayout = (SwipeRefreshLayout) findViewById(2131297643);
        // Pull-to-refresh reloads page 1 with the current query unchanged; it is ignored while a
        // request runs, and isNewSearch false means no loading dialog.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!isLoading) {
                    isLoading = true;
                    page = 1;
                    query.put("page", String.valueOf(page));
                    adIndex = 0;
                    requestJobList(query, false);
                }
            }
        });
        //顯示無網路聯接的圖示
        networkIcon = (ImageView) findViewById(2131297087);
        // Starts next-page loads when the user scrolls near the end.
        listView.setOnScrollListener(new ScrollListener());
        // Returning false leaves the event to the list, so clicks and scrolling still work.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    userTouched = true;
                }
                return false;
            }
        });

        headerContainer = (FrameLayout) findViewById(2131296645);
        backButton = (ImageView) findViewById(2131296407);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleView = (TextView) findViewById(2131297578);
        getWindowManager().getDefaultDisplay();

        countBar = findViewById(2131296349);

        experienceOptions = getResources().getStringArray(2130903051);
        roleOptions = getResources().getStringArray(2130903052);
        salaryOptions = getResources().getStringArray(2130903053);
        workTypeOptions = getResources().getStringArray(2130903054);
        sortOptions = getResources().getStringArray(2130903049);
        viewModeOptions = getResources().getStringArray(2130903050);

        // Extras for area, category and industry fall back to "" when absent; the others may stay
        // null, which fillQueryFromFilters later sends as "".
        keyword = getIntent().getStringExtra("kws");
        areaIds = getIntent().getStringExtra("area") != null ? getIntent()
                .getStringExtra("area") : "";
        if (areaNames == null)
            areaNames = getIntent().getStringExtra("area_desc") != null ? getIntent()
                    .getStringExtra("area_desc") : "";
        jobCatIds = getIntent().getStringExtra("cat") != null ? getIntent()
                .getStringExtra("cat") : "";
        if (jobCatNames == null)
            jobCatNames = getIntent().getStringExtra("cat_desc") != null ? getIntent()
                    .getStringExtra("cat_desc") : "";
        eduIds = getIntent().getStringExtra("edu");
        if (eduNames == null)
            eduNames = getIntent().getStringExtra("edu_desc");
        expIds = getIntent().getStringExtra("exp");
        if (expNames == null)
            expNames = getIntent().getStringExtra("exp_desc");
        workFormCode = getIntent().getStringExtra("wf");
        workFormDesc = getIntent().getStringExtra("wf_desc");
        industryCode = getIntent().getStringExtra("ind") != null ? getIntent()
                .getStringExtra("ind") : "";
        industryDesc = getIntent().getStringExtra("ind_desc") != null ? getIntent()
                .getStringExtra("ind_desc") : "";
        isNewCode = getIntent().getStringExtra("isnew");
        isNewDesc = getIntent().getStringExtra("isnew_desc");
        workTimeCode = getIntent().getStringExtra("wktm");
        workTimeDesc = getIntent().getStringExtra("wktm_desc");
        roleCode = getIntent().getStringExtra("role");
        roleDesc = getIntent().getStringExtra("role_desc");
        // Shift and rotation use hasExtra, so they become "" only when the extra is missing.
        shiftCode = getIntent().hasExtra("s9") ? getIntent()
                .getStringExtra("s9") : "";
        if (shiftDesc == null)
            shiftDesc = getIntent().hasExtra("s9_desc") ? getIntent()
                    .getStringExtra("s9_desc") : "";
        rotationCode = getIntent().hasExtra("s5") ? getIntent().getStringExtra(
                "s5") : "";
        if (rotationDesc == null)
            rotationDesc = getIntent().hasExtra("s5_desc") ? getIntent()
                    .getStringExtra("s5_desc") : "";
        wage = getIntent().getStringExtra("wage");
        wageDesc = getIntent().getStringExtra("wage_desc");

        zoneCode = getIntent().getStringExtra("zn");
        queryMode = getIntent().getStringExtra("query_mode");
        currentSubject = getIntent().getStringExtra("type");

        languageCode = getIntent().getStringExtra("lang");
        languageDesc = getIntent().getStringExtra("lang_desc");
        disRoleCode = getIntent().getStringExtra("dis_role");
        disRoleDesc = getIntent().getStringExtra("dis_role_desc");

        // These keep their field defaults when the launching intent does not carry them.
        workTypeCode = getIntent().hasExtra("opt_worktype") ? getIntent().getStringExtra("opt_worktype") : workTypeCode;
        workTypeDesc = getIntent().hasExtra("opt_worktype_desc") ? getIntent().getStringExtra("opt_worktype_desc") : workTypeDesc;
        areaType = getIntent().hasExtra("area_type") ? getIntent().getStringExtra("area_type") : areaType;

        viewMode = getIntent().hasExtra("view_mode") ? getIntent().getStringExtra("view_mode") : viewMode;
        viewModeDesc = getIntent().hasExtra("view_mode_desc") ? getIntent().getStringExtra("view_mode_desc") : viewModeDesc;
        sortMode = getIntent().hasExtra("sort_mode") ? getIntent().getStringExtra("sort_mode") : sortMode;
        sortModeDesc = getIntent().hasExtra("sort_mode_desc") ? getIntent().getStringExtra("sort_mode_desc") : sortModeDesc;

        loadSearchField(getIntent());


        // The exclusion lists start as synchronized lists; onActivityResult later replaces them
        // with the lists the filter screens return.
        if (excludeCompanyList == null) {
            excludeCompanyList = Collections.synchronizedList(new ArrayList<FilterItemModel>());
        }
        if (excludeIndustryList == null) {
            excludeIndustryList = Collections.synchronizedList(new ArrayList<FilterItemModel>());
        }

        //fetch exclude filters saved in prefs
        List<FilterItemModel> companyFilters = ExcludeFilterHelper.getInstance().loadFilters(ExcludeFilterHelper.ExcludeType.Company, ExcludeItemModel.class);
        // Saved exclusions replace the list contents; a null result from the helper leaves the
        // list empty.
        List<FilterItemModel> industryFilters = ExcludeFilterHelper.getInstance().loadFilters(ExcludeFilterHelper.ExcludeType.Industry, ExcludeItemModel.class);
        if (companyFilters != null) {
            excludeCompanyList.clear();
            excludeCompanyList.addAll(companyFilters);
        }
        if (industryFilters != null) {
            excludeIndustryList.clear();
            excludeIndustryList.addAll(industryFilters);
        }


        // Example: viewMode "2" with subject "2" first picks the summary name, then the subject
        // check replaces it with the student name.
        if ("1".equals(viewMode)) {
            gaPageName = jobListType;
        } else if ("2".equals(viewMode)) {
            gaPageName = jobListSummaryType;
        }

        if (typeJob.equals(currentSubject)) {
            gaPageName = jobListType;
        } else if (typeStudent.equals(currentSubject)) {
            gaPageName = studentListType;
        }

        // Must run before any click handler sends tracking events.
        setTrackingIds();

        // Starts the first request; its result arrives through the callbacks in requestJobList.
        runSearch();
        setupFilterRows();

        listView.setFadingEdgeLength(0);

        saveTipIcon = (ImageView) findViewById(2131296347);
        // Tapping the hint hides it and records that it was seen; failures while writing the
        // preference are only logged.
        saveTipIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    saveTipIcon.setVisibility(View.INVISIBLE);
                    SharedPreferences.Editor editor = getSharedPreferences("M104", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("showSaveTip", true);
                    editor.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mapButton = (ImageButton) findViewById(2131296420);
        // Opens the map search with the current keyword and category; role is "2" for the job
        // subject, "3" for the student subject and "1" otherwise.
        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String role = "1";
                if (typeJob.equals(currentSubject)) {
                    role = "2";
                } else if (typeStudent.equals(currentSubject)) {
                    role = "3";
                }
                Intent intent = new Intent(context, SearchJobForm4MapActivity.class);
                intent.putExtra("kws", keyword);
                intent.putExtra("cat", jobCatIds);
                intent.putExtra("cat_desc", jobCatNames);
                intent.putExtra("role", role);
                startActivity(intent);

                GoogleAnalyticsTracker.getInstance().sendEventByResId(2131625544, trackingPage);
            }
        });

        if (companyName == null && getIntent().getStringExtra("ad_j") != null) {
        }

        // Without a subject there is no header either, so the map button is hidden.
        if (currentSubject == null) {
            mapButton.setVisibility(View.GONE);
        }

        setupEmptyState();

        // Added to the header container only for the job and student subjects.
        headerView = createHeaderView();

        if (headerView != null) {
            headerContainer.addView(headerView);
        }

        // Registered here and unregistered in onDestroy, so SaveEvent updates reach this screen
        // while it exists.
        EventBus.getDefault().register(this);

    }

    // Save changes made on other screens arrive here on the main thread. Only the latest value per
    // job number is kept ("1" saved, "0" not); the row binders apply it to the matching job on its
    // next bind and remove the entry, so it takes effect once.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveEvent(SaveEvent event) {
        if (event.isSaved()) {
            savedStateMap.put(event.getJobno(), "1");
        } else {
            savedStateMap.put(event.getJobno(), "0");
        }
    }

    // The listener ignores taps on the loading footer (id -104), on empty rows (id -401) and taps
    // that ended a horizontal drag (touch state 2). Rows with a job number open the detail screen
    // with that number, which comes from getItemId; other rows holding an ad go to the ad click
    // handler.
    private void searchByCurrentLocation() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View view, int position, long id) {

                if (position >= 0
                        && position <= jobAdapter.jobs.size()
                        && id != -401L
                        && id != -104L
                        && 2 != touchState.getState()) {
                    if (jobAdapter.jobs.get(position) != null
                            && jobAdapter.jobs.get(position).getJobno() != null) {
                        selectedJob = jobAdapter.jobs.get(position);

                        // The row is coloured as read right away and the read cache is updated, so
                        // later binds keep that colour.
                        view.setBackgroundColor(getResources().getColor(2131099815));
                        readedStore.markRead(String.valueOf(id));
                        Intent intent = new Intent(
                                SearchFilterJobListActivity.this,
                                JobDetailActivity.class);

                        intent.putExtra("isHotJob", selectedJob.isHotJOB());

                        GoogleAnalyticsTracker.getInstance().sendEventByResId(2131625543, trackingPage);

                        intent.putExtra("jobno", String.valueOf(id));

                        intent.putExtra("j", selectedJob.getJ());
                        intent.putExtra("enableFling", true);

                        // Jobs listed elsewhere also pass their external link and its labels to
                        // the detail screen.
                        String url = selectedJob.getOTHER_JOB_LINK();
                        if (url != null && url.length() > 0) {
                            intent.putExtra("other_job_link", url);
                            intent.putExtra("other_job", selectedJob.getOTHER_JOB());
                            intent.putExtra("other_job_title", selectedJob.getOTHER_JOB_TITLE());
                        }

                        putComeFromType(intent);

                        startActivity(intent);


                        // Opening a hot job logs an ad event with the current query.
                        if (selectedJob.isHotJOB()) {
                            AdTracker.logAdType2(query, selectedJob);
                        }

                        if (selectedJob != null && selectedJob.getOTHER_JOB_LINK() == null || selectedJob.getOTHER_JOB_LINK().length() == 0) {
                            MainApp.getInstance().incrementLaunchCount();
                        }

                    } else if (jobAdapter.jobs.get(position) != null
                            && jobAdapter.jobs.get(position).getAd() != null) {
                        // do ad job click action
                        adHelper.onAdClick(jobAdapter.jobs.get(position).getAd());
                    }
                }
            }
        });
    }

    /**
     * Set up the read and applied job caches
     */
    private void stopLocationListening() {
        // Each cache is identified by its own name; onResume calls this again and replaces both
        // instances.
        readedStore = new ReadStateCache(this, "readed_searched_joblist");
        appliedStore = new ReadStateCache(this, "applied_joblist");
    }


    private void setupEmptyState() {

    }

    // Applies the job filter screen's result. Unlike onCreate, every code and description is
    // overwritten, so a missing extra clears that filter (to "" for area, category, industry,
    // shift and rotation, to null for the rest). View, sort and salary keep their values when
    // absent, and student-only fields are untouched.
    private void restoreFilters(final Intent result) {
        areaIds = result.getStringExtra("area") != null ? result
                .getStringExtra("area") : "";
        areaNames = result.getStringExtra("area_desc") != null ? result
                .getStringExtra("area_desc") : "";
        jobCatIds = result.getStringExtra("cat") != null ? result
                .getStringExtra("cat") : "";
        jobCatNames = result.getStringExtra("cat_desc") != null ? result
                .getStringExtra("cat_desc") : "";
        eduIds = result.getStringExtra("edu");
        eduNames = result.getStringExtra("edu_desc");
        expIds = result.getStringExtra("exp");
        expNames = result.getStringExtra("exp_desc");
        workFormCode = result.getStringExtra("wf");
        workFormDesc = result.getStringExtra("wf_desc");
        industryCode = result.getStringExtra("ind") != null ? result
                .getStringExtra("ind") : "";
        industryDesc = result.getStringExtra("ind_desc") != null ? result
                .getStringExtra("ind_desc") : "";
        isNewCode = result.getStringExtra("isnew");
        isNewDesc = result.getStringExtra("isnew_desc");
        workTimeCode = result.getStringExtra("wktm");
        workTimeDesc = result.getStringExtra("wktm_desc");
        roleCode = result.getStringExtra("role");
        roleDesc = result.getStringExtra("role_desc");
        shiftCode = result.getStringExtra("s9") != null ? result
                .getStringExtra("s9") : "";
        shiftDesc = result.getStringExtra("s9_desc") != null ? result
                .getStringExtra("s9_desc") : "";
        rotationCode = result.getStringExtra("s5") != null ? result
                .getStringExtra("s5") : "";
        rotationDesc = result.getStringExtra("s5_desc") != null ? result
                .getStringExtra("s5_desc") : "";
        languageCode = result.getStringExtra("lang");
        languageDesc = result.getStringExtra("lang_desc");
        disRoleCode = result.getStringExtra("dis_role");
        disRoleDesc = result.getStringExtra("dis_role_desc");

        viewMode = result.hasExtra("view_mode") ? result.getStringExtra("view_mode") : viewMode;
        viewModeDesc = result.hasExtra("view_mode_desc") ? result.getStringExtra("view_mode_desc") : viewModeDesc;
        sortMode = result.hasExtra("sort_mode") ? result.getStringExtra("sort_mode") : sortMode;
        sortModeDesc = result.hasExtra("sort_mode_desc") ? result.getStringExtra("sort_mode_desc") : sortModeDesc;

        salaryItem = result.hasExtra("salaryItem") ? (SalaryItem) result.getSerializableExtra("salaryItem") : salaryItem;

        loadSearchField(result);

    }

    /*
     * Student filter
     */
    private void restoreMoreFilters(final Intent result) {
        // Student filter result: only area, shift, rotation, wage, work type, area type, view,
        // sort, salary and the search field are read, so job-only filters keep their values.
        areaIds = result.getStringExtra("area") != null ? result
                .getStringExtra("area") : "";
        areaNames = result.getStringExtra("area_desc") != null ? result
                .getStringExtra("area_desc") : "";
        shiftCode = result.getStringExtra("s9") != null ? result
                .getStringExtra("s9") : "";
        shiftDesc = result.getStringExtra("s9_desc") != null ? result
                .getStringExtra("s9_desc") : "";
        rotationCode = result.getStringExtra("s5") != null ? result
                .getStringExtra("s5") : "";
        rotationDesc = result.getStringExtra("s5_desc") != null ? result
                .getStringExtra("s5_desc") : "";
        wage = result.getStringExtra("wage");
        wageDesc = result.getStringExtra("wage_desc");

        workTypeCode = result.hasExtra("opt_worktype") ? result.getStringExtra("opt_worktype") : workTypeCode;
        workTypeDesc = result.hasExtra("opt_worktype_desc") ? result.getStringExtra("opt_worktype_desc") : workTypeDesc;
        areaType = result.hasExtra("area_type") ? result.getStringExtra("area_type") : areaType;

        viewMode = result.hasExtra("view_mode") ? result.getStringExtra("view_mode") : viewMode;
        viewModeDesc = result.hasExtra("view_mode_desc") ? result.getStringExtra("view_mode_desc") : viewModeDesc;
        sortMode = result.hasExtra("sort_mode") ? result.getStringExtra("sort_mode") : sortMode;
        sortModeDesc = result.hasExtra("sort_mode_desc") ? result.getStringExtra("sort_mode_desc") : sortModeDesc;

        salaryItem = result.hasExtra("salaryItem") ? (SalaryItem) result.getSerializableExtra("salaryItem") : salaryItem;

        loadSearchField(result);

    }

    // Wires the area and job category row used in company or adReady mode. Each row opens a
    // JobSearchPickerDialog seeded with the current code and the lists from the last response. On
    // a confirmed, non-empty choice it writes c_role, c_jobcat and c_areacat straight into the
    // query and reloads page 1 without runSearch, so the other query values stay as they are.
    private void setupFilterRows() {
        pendingAreas = new ArrayList<String>();
        pendingJobCats = new ArrayList<String>();
        filterLayout = (LinearLayout) findViewById(2131297252);
        areaFilterRow = (RelativeLayout) findViewById(2131297250);
        areaFilterTitle = (TextView) findViewById(2131298214);
        areaFilterValue = (TextView) findViewById(2131298216);
        jobCatFilterTitle = (TextView) findViewById(2131298215);
        jobCatFilterValue = (TextView) findViewById(2131298217);
        filterIcon = (ImageView) findViewById(2131297144);
        areaFilterRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new pick always restarts from the first page.
                GoogleAnalyticsTracker.getInstance().sendEventByResId(2131625422, trackingPage);
                page = 1;
                query.put("page", String.valueOf(page));
                query.put("taskName", "doSearch");
                filterDialog = new JobSearchPickerDialog(context, 14, areaCode,
                        searchResult.getAreaList(), searchResult.getJCList());
                filterDialog.show();
                filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Picking an area clears the category choice and its text, and the query
                        // then sends category and role as "0".
                        if (filterDialog.isConfirmed()) {
                            clearingFilter = true;
                            if (clearingFilter) {
                                // picking an area resets the job category filter
                                jobCatCode = "0";
                                jobCatFilterValue.setText("\u8077\u52d9\u985e\u5225(\u4e0d\u62d8)");
                                clearingFilter = false;
                            }
                            if (filterDialog.getSelectedText().length() > 0) {
                                query.put("c_role", "0");
                                query.put("c_jobcat", "0");
                                query.put("c_areacat", filterDialog.getSelectedAreaNo());
                                // Long choices are cut: a text of 8 or more characters shows its
                                // first 8 characters plus "...", so a 10-character name becomes 8
                                // characters and the ellipsis.
                                if (filterDialog.getSelectedText().length() > 7) {
                                    areaFilterValue.setText(filterDialog.getSelectedText().substring(0, 8) + "...");
                                } else {
                                    areaFilterValue.setText(filterDialog.getSelectedText());
                                }
                                // Remembered so the next picker opens with this area selected.
                                areaCode = filterDialog.getSelectedNo();
                                requestJobList(query, true);
                            }
                        }
                    }
                });
            }
        });
        jobCatFilterRow = (RelativeLayout) findViewById(2131297251);
        jobCatFilterRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(2131625423, trackingPage);
                page = 1;
                query.put("page", String.valueOf(page));
                query.put("taskName", "doSearch");
                filterDialog = new JobSearchPickerDialog(context, 15, jobCatCode,
                        searchResult.getAreaList(), searchResult.getJCList());
                filterDialog.show();
                filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Picking a category clears the area choice, and the query sends area "0"
                        // together with the chosen role and category.
                        if (filterDialog.isConfirmed()) {
                            clearingFilter = true;
                            if (clearingFilter) {
                                // picking a job category resets the area filter
                                areaCode = "0";
                                areaFilterValue.setText("\u5730\u5340(\u4e0d\u62d8)");
                                clearingFilter = false;
                            }
                            if (filterDialog.getSelectedText().length() > 0) {
                                query.put("c_role", filterDialog.getSelectedRole());
                                query.put("c_jobcat", filterDialog.getSelectedCatNo());
                                query.put("c_areacat", "0");
                                if (filterDialog.getSelectedText().length() > 7) {
                                    jobCatFilterValue.setText(filterDialog.getSelectedText().substring(0, 8) + "...");
                                } else {
                                    jobCatFilterValue.setText(filterDialog.getSelectedText());
                                }
                                jobCatCode = filterDialog.getSelectedNo();
                                requestJobList(query, true);
                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * Fill the search conditions from a deep link uri and look up the descriptions of the given codes.
     *
     * @param searchUri
     */
    private void parseSearchUri(Uri searchUri) {
        // A database is opened at the start and closed at the end. Each parameter that is present
        // and non-empty sets its field and its query key, and comma-separated codes are looked up
        // to build a comma-joined description. Parameters missing from the uri leave their fields
        // as they are.
        SqlDatabase database = new SqlDatabase(this, MainApp.databaseName);
        database.open();
        String value = null;
        List<String> codes = null;

        value = searchUri.getQueryParameter("kw");
        if (value != null && value.length() > 0) {
            keyword = value;
            query.put("kws", value);
        }
        value = searchUri.getQueryParameter("cat");
        if (value != null && value.length() > 0) {
            jobCatIds = value;
            query.put("cat", value);
            codes = Arrays.asList(jobCatIds.split(","));
            jobCatNames = FunctionSearcher.joinWithComma(FunctionSearcher.queryFunctionDescriptions(MainApp.getInstance(), codes));
        }
        value = searchUri.getQueryParameter("area");
        if (value != null && value.length() > 0) {
            areaIds = value;
            query.put("area", value);
            codes = Arrays.asList(areaIds.split(","));
            areaNames = FunctionSearcher.joinWithComma(FunctionSearcher.queryFunctionDescriptions(MainApp.getInstance(), codes));
        }
        value = searchUri.getQueryParameter("exp");
        if (value != null && value.length() > 0) {
            expIds = value;
            query.put("exp", value);
            codes = Arrays.asList(expIds.split(","));
            expNames = FunctionSearcher.joinWithComma(FunctionSearcher.findFunctionNames(MainApp.getInstance(), codes));
        }
        value = searchUri.getQueryParameter("edu");
        if (value != null && value.length() > 0) {
            eduIds = value;
            query.put("edu", value);
            codes = Arrays.asList(eduIds.split(","));
            eduNames = FunctionSearcher.joinWithComma(FunctionSearcher.findTreeFunctionNames(MainApp.getInstance(), codes));
        }
        value = searchUri.getQueryParameter("zn");
        if (value != null && value.length() > 0) {
            zoneCode = value;
            queryMode = "1";
            query.put("zn", value);
        }
        value = searchUri.getQueryParameter("s9");
        if (value != null && value.length() > 0) {
            StringBuffer sb = null;
            // Encoded commas become commas, then each known shift code (1, 2, 4 or 8) adds its
            // label plus "+", and unknown codes are skipped. The trailing "+" is dropped, so "1,4"
            // yields two labels joined by one "+". If no code is known, shiftDesc and the s9 query
            // value stay unchanged.
            shiftCode = value.replaceAll("%2C", ",");
            String[] shifts = shiftCode.split(",");
            if (shifts != null && shifts.length > 0) {
                sb = new StringBuffer();
                for (String shift : shifts) {
                    if (shift.equals("1")) { // 日班
                        sb.append("日班").append("+");
                    } else if (shift.equals("2")) {// 晚班
                        sb.append("晚班").append("+");
                    } else if (shift.equals("4")) {// 大夜班
                        sb.append("大夜班").append("+");
                    } else if (shift.equals("8")) {// 假日班
                        sb.append("假日班").append("+");
                    }
                }
                if (sb.length() > 0) {
                    int index = sb.length() - 1;
                    sb.deleteCharAt(index);
                    shiftDesc = sb.toString();
                    query.put("s9", shiftCode);
                }
            }
        }
        // Any non-empty rotation value maps to the fixed rotation code and description.
        if ((value = searchUri.getQueryParameter("s5")) != null && value.length() > 0) {
            rotationCode = "256";
            rotationDesc = "需輪班";
            query.put("s5", rotationCode);
        }
        // v1, v2 and v3 go into the query only, without setting any field.
        value = searchUri.getQueryParameter("v1");
        if (value != null && value.length() > 0) {
            query.put("role", value); //role => v1
        }
        value = searchUri.getQueryParameter("v2");
        if (value != null && value.length() > 0) {
            query.put("isnew", value); //list new => v2
        }
        value = searchUri.getQueryParameter("v3");
        if (value != null && value.length() > 0) {
            query.put("order", value); //order mode => v3
        }
        // Copies every filter field into the query, including fields the uri did not set.
        fillQueryFromFilters();
        database.close();
    }


    // Runs on every return to the list and consumes one-shot flags that other screens leave in the
    // application object.
    @Override
    protected void onResume() {
        super.onResume();

        MainApp.getInstance().currentActivityClass = SearchFilterJobListActivity.class;

        // After the first resume, a pending login requirement closes this screen; the first resume
        // only clears it.
        if (!firstResume && MainApp.getInstance().isLoginRequired) {
            MainApp.getInstance().isLoginRequired = false;
            finish();
            return;
        }


        // Marks the last selected job as applied while recommendations are enabled.
        if (MainApp.getInstance().isRecommendEnabled && selectedJob != null) {
            selectedJob.setAPPLIED("1");
            jobAdapter.notifyDataSetChanged();
        }


        // A successful application leaves a notice that is consumed once: either the rating prompt
        // or a plain alert is shown, and the selected job is marked applied.
        if (MainApp.getInstance().applySuccessNotice != null) {
            MainApp.getInstance().applySuccessNotice = null;
            if (MainApp.getInstance().shouldShowEvaluation()) {
                showRateDialog();
            } else {
                showAlertDialog(2131624475,
                        2131624474, 2131624510, null, -1, null);
            }
            if (selectedJob != null) {
                selectedJob.setAPPLIED("1");
                jobAdapter.notifyDataSetChanged();
            }
        } else if (MainApp.getInstance().pendingMessage != null) {
            showAlertDialog(2131624472,
                    MainApp.getInstance().pendingMessage, 2131624510, null, -1, null);
            MainApp.getInstance().pendingMessage = null;
        }
        // Lists opened from an ad report the main activity as the last one, here and in onPause.
        if (getIntent().getStringExtra("ad_j") != null
                || getIntent().getStringExtra("ad_condition") != null) {
            MainApp.getInstance().lastActivityClass = MainApp.getInstance().getMainActivityClass();
        }


        // The update check runs only while isEvaluationShown is false, this screen was also the
        // last one and no call intent is pending; it sets the flag, so it does not run again here.
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (MainApp.getInstance().lastActivityClass == MainApp
                    .getInstance().currentActivityClass
                    && !callIntent
                    && !MainApp.getInstance().isEvaluationShown) {
                MainApp.getInstance().isEvaluationShown = true;
                showLoadingDialog(2131624526);
                new UpdateCheckTask(this).execute((Map<String, String>) null);
            }
            networkIcon.setVisibility(View.GONE);
        } else {
            networkIcon.setVisibility(View.VISIBLE);
        }


        // Login values are refreshed because the user may have logged in or out elsewhere; they
        // take effect with the next request.
        if (MainApp.getInstance().isLoggedIn()) {
            query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
            query.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
            query.put("device_id", MainApp.getInstance().userJobbankToken);
            query.put("device_type", "1");
        } else {
            query.put("id_ck", "");
            query.put("id_ck_n", "");
            query.put("device_id", "");
        }

        query.put("app_version",
                MainApp.getInstance().appVersionName);
        // Rebinding applies changes made while away, such as saved states and applied flags;
        // exceptions are only logged.
        try {
            jobAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (firstResume) {
            firstResume = false;
            MainApp.getInstance().isLoginRequired = false;
        }

        GoogleAnalyticsTracker.getInstance().sendScreenViewByResId(trackingPageResume);

        // Caches are recreated on each resume, and the base class flags for location and call
        // intents are cleared.
        stopLocationListening();
        locationRequested = false;
        callIntent = false;
        showSwipeGuide();
    }

    private static final String TAG_SHOW_SWIPE_ITEM_GUIDE = "TAG_SHOW_SWIPE_ITEM_GUIDE";

    // Shows the swipe guide once: the preference flag is written right after showing, so it does
    // not reappear even when dismissed without the button. The dialog is registered with
    // DialogManager under its tag so onStop and onDestroy can remove it.
    private void showSwipeGuide() {
        if (!SharedPrefUtils.getBoolean(TAG_SHOW_SWIPE_ITEM_GUIDE, false) && !isFinishing()) {
            DialogManager.getInstance().remove(TAG_SHOW_SWIPE_ITEM_GUIDE);
            Dialog dialog = new Dialog(SearchFilterJobListActivity.this);
            dialog.setCancelable(true);
            dialog.setContentView(2131427450);
            dialog.show();
            dialog.findViewById(2131296693).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogManager.getInstance().remove(TAG_SHOW_SWIPE_ITEM_GUIDE);
                }
            });
            ImageView swipeImg = (ImageView) dialog.findViewById(2131296766);
            // The GIF plays a single loop; both listener methods return false so Glide still sets
            // the image itself.
            Glide.with(this)
                    .asGif()
                    .load(Integer.valueOf(2131231434))
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .listener(new com.bumptech.glide.request.RequestListener<com.bumptech.glide.load.resource.gif.GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.gif.GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(com.bumptech.glide.load.resource.gif.GifDrawable resource, Object model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.gif.GifDrawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            resource.setLoopCount(1);
                            return false;
                        }
                    }).into(swipeImg);
            DialogManager.getInstance().put(TAG_SHOW_SWIPE_ITEM_GUIDE, dialog);
            SharedPrefUtils.putValue(TAG_SHOW_SWIPE_ITEM_GUIDE, Boolean.valueOf(true));
        }

    }

    // The positive answer opens the store listing (market scheme on FROYO and later, web address
    // before) and marks the evaluation complete; the negative one marks it cancelled. Both close
    // the alert.
    private void showRateDialog() {
        showAlertDialog("", getString(2131624476),
                2131624518,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String url = "";
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) {
                            url = "market://details?id=" + getPackageName();
                        } else {
                            url = "https://play.google.com/store/apps/details?id=" + getPackageName() + "&feature=search_result";
                        }

                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(i);
                        MainApp.getInstance().setEvaluationComplete();
                        dismissAlerDialog();
                    }
                },
                2131624519,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MainApp.getInstance().setEvaluationCancelled();
                        dismissAlerDialog();
                    }
                },
                false);
    }

    // Records this screen as the last one, or the main activity when the list was opened from an
    // ad; onResume compares it before the update check.
    @Override
    protected void onPause() {
        super.onPause();
        MainApp.getInstance().lastActivityClass = SearchFilterJobListActivity.class;
        if (getIntent().getStringExtra("ad_j") != null
                || getIntent().getStringExtra("ad_condition") != null) {
            MainApp.getInstance().lastActivityClass = MainApp.getInstance().getMainActivityClass();
        }

    }

    // Dialogs are removed only when the activity is finishing, not on a plain stop.
    @Override
    protected void onStop() {
        super.onStop();
        if (isFinishing()) {
            DialogManager.getInstance().remove(TAG_SHOW_SWIPE_ITEM_GUIDE);
            DialogManager.getInstance().remove(ExcludeFilterHelper.ExcludeType.Company.javaName());
            DialogManager.getInstance().remove(ExcludeFilterHelper.ExcludeType.Industry.javaName());
        }
    }

    // Releases helpers, drops dialog references, removes dialogs held by DialogManager and
    // unregisters from EventBus; the recommendation flag is also turned off.
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        MainApp.getInstance().isRecommendEnabled = false;
        if (readedStore != null) {
            readedStore.detachContext();
        }

        areaDialog = null;
        catDialog = null;
        rotationDialog = null;
        salaryDialog = null;

        if (dialogFactory != null) {
            dialogFactory.release();
        }

        if (searchRecord != null) {
            searchRecord.release();
        }
        DialogManager.getInstance().remove(TAG_SHOW_SWIPE_ITEM_GUIDE);
        DialogManager.getInstance().remove(ExcludeFilterHelper.ExcludeType.Company.javaName());
        DialogManager.getInstance().remove(ExcludeFilterHelper.ExcludeType.Industry.javaName());
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Tracking event tagged with the current page name.
        gaUtil.sendEvent("act_real_back", gaPageName);
    }


    // Called with a resolved area: it replaces the area filter, updates the header and starts a
    // new search.
    @Override
    protected void onLocationResolved(String areaCode, String areaName) {
        this.areaIds = areaCode;
        this.areaNames = areaName;
        updateHeaderText(headerView, currentSubject);
        runSearch();
    }

    @Override
    protected void onSchoolsFound(List<KeyValue> items) {
    }

    // Header views are looked up into fields before updateHeaderText writes to them. For subjects
    // other than job and student the method returns null and sets no click handlers; the handlers
    // check the subject again when tapped.
    private View createHeaderView() {

        View headerView = getLayoutInflater().inflate(2131427631, null);

        areaRow = (RelativeLayout) ViewUtils.findView(headerView, 2131297211);
        areaLabel = (TextView) ViewUtils.findView(headerView, 2131297212);
        areaValue = (TextView) ViewUtils.findView(headerView, 2131297210);

        catRow = (RelativeLayout) ViewUtils.findView(headerView, 2131296485);
        catLabel = (TextView) ViewUtils.findView(headerView, 2131296487);
        catValue = (TextView) ViewUtils.findView(headerView, 2131296484);

        moreRow = (RelativeLayout) ViewUtils.findView(headerView, 2131297408);
        moreLabel = (TextView) ViewUtils.findView(headerView, 2131297409);
        moreValue = (TextView) ViewUtils.findView(headerView, 2131297407);

        if (typeJob.equals(currentSubject)) {
            updateHeaderText(headerView, currentSubject);
        } else if (typeStudent.equals(currentSubject)) {
            updateHeaderText(headerView, currentSubject);
        } else {
            return null;
        }

        areaRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeJob.equals(currentSubject)) {
                    showAreaDialog(areaValue);
                } else if (typeStudent.equals(currentSubject)) {
                    showRotationDialog(areaValue);
                }
            }
        });

        catRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeJob.equals(currentSubject)) {
                    showJobCatDialog(catValue);
                } else if (typeStudent.equals(currentSubject)) {
                    showSalaryDialog(catValue);
                }
            }
        });

        moreRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (typeJob.equals(currentSubject)) {
                    GoogleAnalyticsTracker.getInstance().sendEventByResId(2131625547, trackingPage);

                    openJobFilter();
                } else if (typeStudent.equals(currentSubject)) {
                    GoogleAnalyticsTracker.getInstance().sendEventByResId(2131625547, trackingPage);

                    openStudentFilter();
                }
            }
        });

        return headerView;
    }

    // The sort code is compared with three string resources and mapped to the matching label; no
    // match leaves the sort text empty. Job headers show area and category names, student headers
    // shift and salary, and an empty value shows the no-limit text. The parameter shadows the
    // field of the same name.
    private void updateHeaderText(View headerView, String currentSubject) {
        if (headerView != null) {

            String modeValue = "";
            if (sortMode != null && sortMode.equals(getString(2131624601))) {
                modeValue = getString(2131624604);
            } else if (sortMode != null && sortMode.equals(getString(2131624602))) {
                modeValue = getString(2131624605);
            } else if (sortMode != null && sortMode.equals(getString(2131624603))) {
                modeValue = getString(2131624606);
            }
            if (typeJob.equals(currentSubject)) {
                areaLabel.setText(getString(2131625785));
                areaValue.setText(TextUtils.isEmpty(areaNames) ? getString(2131625180) : areaNames);
                catLabel.setText(getString(2131625786));
                catValue.setText(TextUtils.isEmpty(jobCatNames) ? getString(2131625180) : jobCatNames);
                moreLabel.setText(getString(2131625789));
                moreValue.setText(modeValue);
            } else if (typeStudent.equals(currentSubject)) {
                areaLabel.setText(getString(2131625791));
                areaValue.setText(TextUtils.isEmpty(shiftDesc) ? getString(2131625180) : shiftDesc);
                catLabel.setText(getString(2131625793));
                catValue.setText(salaryItem != null ? salaryItem.getFunDesc() : getString(2131625180));
                moreLabel.setText(getString(2131625792));
                moreValue.setText(modeValue);
            }
        }
    }

    // Sends every job filter pair, copies of both exclusion lists and the search field to the job
    // filter screen; its result comes back under request code 100.
    private void openJobFilter() {
        Intent intent = new Intent(this, SearchFilterMoreJobActivity.class);
        intent.putExtra("area", areaIds);
        intent.putExtra("area_desc", areaNames);
        intent.putExtra("cat", jobCatIds);
        intent.putExtra("cat_desc", jobCatNames);
        intent.putExtra("edu", eduIds);
        intent.putExtra("edu_desc", eduNames);
        intent.putExtra("exp", expIds);
        intent.putExtra("exp_desc", expNames);
        intent.putExtra("wf", workFormCode);
        intent.putExtra("wf_desc", workFormDesc);
        intent.putExtra("ind", industryCode);
        intent.putExtra("ind_desc", industryDesc);
        intent.putExtra("isnew", isNewCode);
        intent.putExtra("isnew_desc", isNewDesc);
        intent.putExtra("wktm", workTimeCode);
        intent.putExtra("wktm_desc", workTimeDesc);
        intent.putExtra("role", roleCode);
        intent.putExtra("role_desc", roleDesc);
        intent.putExtra("lang", languageCode);
        intent.putExtra("lang_desc", languageDesc);
        intent.putExtra("dis_role", disRoleCode);
        intent.putExtra("dis_role_desc", disRoleDesc);
        intent.putExtra("s9", shiftCode);
        intent.putExtra("s9_desc", shiftDesc);
        intent.putExtra("s5", rotationCode);
        intent.putExtra("s5_desc", rotationDesc);

        intent.putExtra("view_mode", viewMode);
        intent.putExtra("view_mode_desc", viewModeDesc);
        intent.putExtra("sort_mode", sortMode);
        intent.putExtra("sort_mode_desc", sortModeDesc);
        intent.putParcelableArrayListExtra("TAG_EXCLUDE_COMPANY_LIST", new ArrayList<FilterItemModel>(excludeCompanyList));
        intent.putParcelableArrayListExtra("TAG_EXCLUDE_INDUSTRY_LIST", new ArrayList<FilterItemModel>(excludeIndustryList));

        intent.putExtra("salaryItem", salaryItem);

        if (searchField != null) {
            intent.putExtra("SEARCH_FIELD", searchField);
        } else {
            intent.putExtra("SEARCH_FIELD", new SearchField());
        }

        startActivityForResult(intent, 100);
    }

    // Student version: only the fields the student screen edits are sent, and the result comes
    // back under request code 101.
    private void openStudentFilter() {
        Intent intent = new Intent(this, SearchFilterMoreStudentActivity.class);
        intent.putExtra("area_type", areaType);
        intent.putExtra("area", areaIds);
        intent.putExtra("area_desc", areaNames);
        intent.putExtra("s9", shiftCode);
        intent.putExtra("s9_desc", shiftDesc);
        intent.putExtra("s5", rotationCode);
        intent.putExtra("s5_desc", rotationDesc);
        intent.putExtra("wage", wage);
        intent.putExtra("wage_desc", wageDesc);
        intent.putExtra("opt_worktype", workTypeCode);
        intent.putExtra("opt_worktype_desc", workTypeDesc);
        intent.putExtra("view_mode", viewMode);
        intent.putExtra("view_mode_desc", viewModeDesc);
        intent.putExtra("sort_mode", sortMode);
        intent.putExtra("sort_mode_desc", sortModeDesc);

        intent.putParcelableArrayListExtra("TAG_EXCLUDE_COMPANY_LIST", new ArrayList<FilterItemModel>(excludeCompanyList));
        intent.putParcelableArrayListExtra("TAG_EXCLUDE_INDUSTRY_LIST", new ArrayList<FilterItemModel>(excludeIndustryList));

        intent.putExtra("salaryItem", salaryItem);

        if (searchField != null) {
            intent.putExtra("SEARCH_FIELD", searchField);
        } else {
            intent.putExtra("SEARCH_FIELD", new SearchField());
        }

        startActivityForResult(intent, 101);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or empty result leaves all filters unchanged.
        if (resultCode == RESULT_OK && data != null) {

            // 100 is the job filter screen and 101 the student one; both replace the exclusion
            // lists with the returned lists, using empty plain lists when none come back, then
            // refresh the header and search again.
            switch (requestCode) {
                case 100:
                    restoreFilters(data);
                    excludeCompanyList = data.getParcelableArrayListExtra("TAG_EXCLUDE_COMPANY_LIST");
                    if (excludeCompanyList == null) {
                        excludeCompanyList = new ArrayList<FilterItemModel>();
                    }
                    excludeIndustryList = data.getParcelableArrayListExtra("TAG_EXCLUDE_INDUSTRY_LIST");
                    if (excludeIndustryList == null) {
                        excludeIndustryList = new ArrayList<FilterItemModel>();
                    }

                    updateHeaderText(headerView, currentSubject);
                    refreshList();
                    break;
                case 101:
                    restoreMoreFilters(data);

                    excludeCompanyList = data.getParcelableArrayListExtra("TAG_EXCLUDE_COMPANY_LIST");
                    if (excludeCompanyList == null) {
                        excludeCompanyList = new ArrayList<FilterItemModel>();
                    }
                    excludeIndustryList = data.getParcelableArrayListExtra("TAG_EXCLUDE_INDUSTRY_LIST");
                    if (excludeIndustryList == null) {
                        excludeIndustryList = new ArrayList<FilterItemModel>();
                    }

                    updateHeaderText(headerView, currentSubject);
                    refreshList();
                    break;
            }
        }
    }

    // Re-setting the adapter and selecting row 0 scroll back to the top before runSearch reloads
    // page 1.
    private void refreshList() {
        listView.setAdapter(jobAdapter);
        listView.setSelection(0);
        runSearch();
    }

    // Opens the area FilterDialog preselected with the current ids. On confirm without the
    // location option, selected items are joined in order: names A and B with codes 11 and 12 give
    // "A,B" and "11,12". An empty choice or the single code "0" becomes the no-limit text with ids
    // "0"; either way the list reloads. Choosing location calls searchArea instead.
    private void showAreaDialog(final TextView areaTextView) {

        areaDialog = new FilterDialog(context, 14, 10,
                areaIds.split(","));
        areaDialog.show();

        areaDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {

                if (areaDialog.isConfirmed() && !areaDialog.isLocationChosen()) {
                    String names = "";
                    String ids = "";
                    for (int i = 0; i < areaDialog.getSelectedItems().size(); i++) {
                        OptionItem area = areaDialog.getSelectedItems().get(i);

                        if (names.length() > 0) {
                            names += ",";
                            ids += ",";
                        }
                        names += area.getName();
                        ids += area.getCode();
                    }

                    if (names.length() > 0 && !ids.equals("0")) {
                        areaTextView.setText(names);
                        areaNames = names;
                        areaIds = ids;
                    } else {
                        //otherwise set text to no-limit
                        areaTextView.setText(getString(2131624618));
                        areaNames = "";
                        areaIds = "0";
                    }
                    refreshList();
                } else if (areaDialog.isConfirmed() && areaDialog.isLocationChosen()) {
                    searchArea();
                }
            }
        });

        GoogleAnalyticsTracker.getInstance().sendEventByResId(2131625541, trackingPage);

    }

    // Same flow as the area dialog, for job categories. The locals shadow the fields, so the
    // fields are set through the outer-class reference.
    private void showJobCatDialog(final TextView catTextView) {

        catDialog = new FilterDialog(context, 15,
                5, jobCatIds.split(","));
        catDialog.show();

        catDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {

                if (catDialog.isConfirmed()) {
                    String jobCatNames = "";
                    String jobCatIds = "";
                    for (int i = 0; i < catDialog.getSelectedItems().size(); i++) {
                        OptionItem jobCat = catDialog.getSelectedItems().get(i);

                        if (jobCatNames.length() > 0) {
                            jobCatNames += ",";
                            jobCatIds += ",";
                        }
                        jobCatNames += jobCat.getName();
                        jobCatIds += jobCat.getCode();
                    }

                    if (jobCatNames.length() > 0 && !jobCatIds.equals("0")) {
                        catTextView.setText(jobCatNames);
                        SearchFilterJobListActivity.this.jobCatNames = jobCatNames;
                        SearchFilterJobListActivity.this.jobCatIds = jobCatIds;
                    } else {
                        catTextView.setText(getString(2131624618));
                        SearchFilterJobListActivity.this.jobCatNames = "";
                        SearchFilterJobListActivity.this.jobCatIds = "0";
                    }
                    refreshList();
                }
            }
        });
        GoogleAnalyticsTracker.getInstance().sendEventByResId(2131625542, trackingPage);

    }


    // Nothing happens unless one of the four values changed. The label joins shift and rotation
    // descriptions with "+": "A" and "B" give "A+B", rotation "B" alone gives "B", and both empty
    // give the no-limit text.
    private void showRotationDialog(final TextView rotationView) {
        rotationDialog = dialogFactory.showExperienceDialog(rotationCode, shiftCode,
                new FilterDialogFactory.ExperienceSelectListener() {
                    @Override
                    public void onExperienceSelected(String rotationCd, String rotationDs, String shiftCd, String shiftDs) {
                        if (!SearchFilterJobListActivity.this.rotationCode.equals(rotationCd)
                                || !SearchFilterJobListActivity.this.rotationDesc.equals(rotationDs)
                                || !SearchFilterJobListActivity.this.shiftCode.equals(shiftCd)
                                || !SearchFilterJobListActivity.this.shiftDesc.equals(shiftDs)) {

                            SearchFilterJobListActivity.this.rotationCode = rotationCd;
                            SearchFilterJobListActivity.this.rotationDesc = rotationDs;
                            SearchFilterJobListActivity.this.shiftCode = shiftCd;
                            SearchFilterJobListActivity.this.shiftDesc = shiftDs;

                            String selectedText = "";
                            if (SearchFilterJobListActivity.this.shiftDesc.length() > 0
                                    || SearchFilterJobListActivity.this.rotationDesc.length() > 0) {
                                if (SearchFilterJobListActivity.this.shiftDesc.length() > 0) {
                                    selectedText += SearchFilterJobListActivity.this.shiftDesc;
                                }
                                if (SearchFilterJobListActivity.this.rotationDesc.length() > 0) {
                                    if (SearchFilterJobListActivity.this.shiftDesc.length() > 0) {
                                        selectedText += "+";
                                    }
                                    selectedText += SearchFilterJobListActivity.this.rotationDesc;
                                }

                            } else {
                                selectedText += SearchFilterJobListActivity.this.context.getString(2131624618);
                            }
                            rotationView.setText(selectedText);
                            refreshList();
                        }
                    }
                }
        );
        rotationDialog.show();
        GoogleAnalyticsTracker.getInstance().sendEventByResId(2131625587, trackingPage);
    }

    // The salary dialog is built once and reused, so its listener keeps the text view from the
    // first call and the first tracking event is sent only then.
    private void showSalaryDialog(final TextView salaryView) {
        if (salaryDialog == null) {
            GoogleAnalyticsTracker.getInstance().sendEventByResId(2131625582, 2131625674);

            salaryDialog = dialogFactory.showSalaryDialog(salaryItem, new SalaryItemDialog.OnSalaryItemSelectedListener() {
                @Override
                public void onSalaryItemSelected(SalaryItem salaryItem) {
                    SearchFilterJobListActivity.this.salaryItem = salaryItem;
                    salaryView.setText(salaryItem.getFunDesc());
                    refreshList();
                }
            });
        }
        salaryDialog.show();
        GoogleAnalyticsTracker.getInstance().sendEventByResId(2131625588, trackingPage);

    }


    // Only for the custom scheme: the uri query is parsed into a new query map, each key is copied
    // into the intent extras so onCreate reads it like a normal extra, and parseSearchUri then
    // fills fields and descriptions. If parsing throws, the previous query map stays.
    private void parseDeepLink() {
        final String scheme = getIntent().getScheme();
        if (scheme != null && scheme.equals("m104")) {
            fromDeepLink = true;
            final Uri weburi = getIntent().getData();

            String queryString = weburi.getQuery();
            try {
                query = RequestSigner.parseQuery(queryString);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // copy the deep link parameters into the intent extras
            for (String key : query.keySet()) {
                if (getIntent() != null) {
                    getIntent().putExtra(key, query.get(key));
                }
            }
            parseSearchUri(weburi);
        }
    }

    // Builds the whole query and starts a first-page request. Company mode sends the company
    // extra, ad_j and ad_condition modes set up their ad condition once, and any other launch
    // counts as a user search. Order, exclusions, paging, user and login values, search field and
    // app version are then added; only user searches not from a deep link go into search history.
    private void runSearch() {

        boolean isUserSearch = false;

        getIntent().getScheme();
        if (companyName != null) {
            query.put("c", getIntent().getStringExtra("c"));
            titleView.setText(getString(2131625145));
        } else if (getIntent().getStringExtra("ad_j") != null) {
            // The first run forces sort "1" and sends the ad's job id; every run then copies the
            // fields into the query.
            if (adConditionApplied == false) {
                adConditionApplied = true;
                sortMode = "1";
                query.put("j", getIntent().getStringExtra("ad_j"));
            }
            fillQueryFromFilters();
        } else if (getIntent().getStringExtra("ad_condition") != null) {
            // The first run forces sort "1" and parses the condition as if it were a deep link
            // query, which also fills the query from the fields; an empty condition on the first
            // run adds nothing. Later runs only copy the fields.
            if (adConditionApplied == false) {
                adConditionApplied = true;
                sortMode = "1";

                String adUrl = getIntent().getStringExtra("ad_condition");
                if (adUrl.length() > 0) {
                    String uriStr = "m104://jobSearch?" + adUrl;
                    parseSearchUri(Uri.parse(uriStr));
                }
            } else {
                fillQueryFromFilters();
            }

        } else {
            isUserSearch = true;
            query.put("isUserSearch", "Y");
            fillQueryFromFilters();
        }

        // The sort field always decides the order, replacing any order from a deep link.
        query.put("order", sortMode);


        //排除指定公司/產業
        query.putAll(SearchParamBuilder.buildCodeParams("exclude_custon", excludeCompanyList));
        query.putAll(SearchParamBuilder.buildCodeParams("exclude_ind", excludeIndustryList));

        // 確保一定從第一頁開始搜尋
        page = 1;
        query.put("page", String.valueOf(page));
        // Page size comes from the application object, and the user token is sent under the
        // application's uid key.
        query.put("pgsz", MainApp.getInstance().pageSizeStr);
        query.put(MainApp.getInstance().uidKey,
                MainApp.getInstance().userJobbankToken);

        if (MainApp.getInstance().isLoggedIn()) {
            query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
            query.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
            query.put("device_id", MainApp.getInstance().userJobbankToken);
            query.put("device_type", "1");
        } else {
            query.put("id_ck", "");
            query.put("id_ck_n", "");
            query.put("device_id", "");
            query.put("device_type", "1");
        }

        // The search field first receives the query, then its parameters are merged in, replacing
        // keys of the same name.
        searchField.resetParams(query);
        query.putAll(searchField.getParams());


        query.put("app_version",
                MainApp.getInstance().appVersionName);

        query.put("taskName", "doSearch");
        isLoading = true;
        requestJobList(query, true);
        //deep link 跟只有廣告推播點選不紀錄
        if (isUserSearch && !fromDeepLink) {
            // History keeps all job filters for subject "1" and the student fields for subject
            // "2"; other subjects are not recorded.
            if ("1".equals(currentSubject)) {
                searchRecord.recordCommonSearch(keyword, areaIds, areaNames,
                        jobCatIds, jobCatNames, eduIds, eduNames, expIds,
                        expNames, workFormCode, workFormDesc, industryCode,
                        industryDesc, isNewCode, isNewDesc, workTimeCode,
                        workTimeDesc, roleCode, roleDesc, languageCode,
                        languageDesc, disRoleCode, disRoleDesc, shiftCode,
                        shiftDesc, rotationCode, rotationDesc, viewMode, viewModeDesc, sortMode, sortModeDesc, salaryItem, searchField);

            } else if ("2".equals(currentSubject)) {
                searchRecord.recordStudentSearch(keyword, areaIds, areaNames,
                        shiftCode, shiftDesc, rotationCode, rotationDesc,
                        wage, wageDesc,
                        workTypeCode, workTypeDesc, areaType, viewMode, viewModeDesc, sortMode, sortModeDesc, salaryItem, searchField);

            }
        }
    }

    // Null fields are sent as "" (query_mode as "0"), so those keys always replace earlier values.
    // kws, exp and opt_worktype are written only when non-empty; otherwise the map keeps whatever
    // it held for them. Salary parameters are added last.
    private void fillQueryFromFilters() {
        if (keyword != null && keyword.length() > 0) {
            query.put("kws", keyword);
        }
        query.put("area", areaIds != null ? areaIds : "");
        query.put("cat", jobCatIds != null ? jobCatIds : "");
        query.put("edu", eduIds != null ? eduIds : "");
        if (!TextUtils.isEmpty(expIds)) {
            query.put("exp", expIds);
        }
        query.put("wf", workFormCode != null ? workFormCode : "");
        query.put("ind", industryCode != null ? industryCode : "");
        query.put("isnew", isNewCode != null ? isNewCode : "");
        query.put("wktm", workTimeCode != null ? workTimeCode : "");
        query.put("role", roleCode != null ? roleCode : "");
        query.put("s9", shiftCode != null ? shiftCode : "");
        query.put("s5", rotationCode != null ? rotationCode : "");
        query.put("zn", zoneCode != null ? zoneCode : "");
        query.put("s_salary", wage != null ? wage : "");
        query.put("query_mode", queryMode != null ? queryMode : "0");
        query.put("lang", languageCode != null ? languageCode : "");
        query.put("dis_role", disRoleCode != null ? disRoleCode : "");

        if (!TextUtils.isEmpty(workTypeCode)) {
            query.put("opt_worktype", workTypeCode);
        }

        query.putAll(SearchParamBuilder.buildSalaryParams(salaryItem));
    }

    // Returns without a request when there is no job, the user is logged out or the account is
    // flagged, so the shared query is left untouched. On success startApplyFlow decides what to
    // show; a retry repeats the call with the same arguments, and the loading dialog closes when
    // the call reports itself inactive.
    private void applyForJob(final Map<String, String> query,
                             final SearchedJob job) {
        if (job == null || !MainApp.getInstance().isLoggedIn()
                || MainApp.getInstance().isOutViolation() || MainApp.getInstance().isRestricted()) {
            return;
        }


        // The job id and apply_check "1" are written into a copy of the query map before signing.
        Map<String, String> applyQuery = new HashMap<String, String>(query);
        applyQuery.put("j", job.getJ());
        applyQuery.put("apply_check", "1");

        showLoadingDialog(2131624526);

        // Every request in this screen goes to the same base address and path with a signed
        // parameter map.
        RetrofitManager.getInstance(ApiConfig.apiBase + ApiConfig.apiPath).createService(JobService.class)
                .requestApplyStep1Background(RequestSigner.sign(applyQuery))
                .enqueue(new ErrorAwareCallBack<BaseResult<ErrorModel>>(this) {
                    @Override
                    public void onSuccess(BaseResult<ErrorModel> responseBody) {
                        startApplyFlow();
                    }

                    @Override
                    public void onFail(BaseResult<ErrorModel> errorBody) {
                    }

                    @Override
                    public void onRetry() {
                        applyForJob(query, job);
                    }
                }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
                    @Override
                    public void actionProgressOperator(boolean active) {
                        if (!active) {
                            hideLoadingDialog();
                        }
                    }
                }));
    }

    // apply_check=1 passed, check the account state before opening the apply form
    private void startApplyFlow() {
        // Account checks run in a fixed order and the first match shows its alert; two of them
        // offer a button that opens NewResumeActivity. Only when none match does the apply form
        // open for selectedJob, which the caller sets before applying. Logged-out users get the
        // login form.
        if (MainApp.getInstance().isLoggedIn()) {
            if (MainApp.getInstance().isAgeLimited()) {
                showAlertDialog(2131624490, MainApp.getInstance().ageLimitMessage, 2131624510,
                        null, -1, null);
            } else if (MainApp.getInstance().isOutViolation()) {
                showAlertDialog(2131624490, MainApp.getInstance().outMessage, 2131624510,
                        null, -1, null);
            } else if (MainApp.getInstance().isHoldViolation()) {
                showAlertDialog(2131624490, MainApp.getInstance().holdMessage, 2131624510,
                        null, -1, null);
            } else if (MainApp.getInstance().isMy104Switch()) {
                showAlertDialog(2131624490, MainApp.getInstance().my104Message, 2131624492, null, 2131624491,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(context, NewResumeActivity.class));
                            }
                        });
            } else if (MainApp.getInstance().isLeadsViolation()) {
                showAlertDialog(2131624490, MainApp.getInstance().leadsMessage, 2131624492, null, 2131624491,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(context, NewResumeActivity.class));
                            }
                        });
            } else if (applyError != null) {
                showAlertDialog(2131624490, applyError, 2131624510, null, -1, null);
            } else {
                Intent intent = new Intent(context, ApplyFormActivity.class);
                intent.putExtra("j", selectedJob.getJ());
                intent.putExtra("jobno", selectedJob.getJobno());

                intent.putExtra("isRecommendJob",
                        getIntent().getBooleanExtra("isRecommendJob", false));

                intent.putExtra("isSimilarJob",
                        getIntent().getBooleanExtra("isSimilarJob", false));

                intent.putExtra("galabel", "apply_summary");
                startActivity(intent);
                // Lists opened as recommendations send a different tracking event.
                if (getIntent().getBooleanExtra("isRecommendJob", false)) {
                    gaUtil.sendEvent("act_recommendation_apply", "match");
                } else {
                    gaUtil.sendEvent("act_apply", gaPageName);

                }
            }
        } else {
            LoginLauncher.openLoginForm(context);
        }
    }

    // Expects the row's views in saveIconMap and saveTextMap under this position, put there by the
    // click handler. The save text is disabled and the icon spins with an endlessly repeating
    // animation until a result handler resets them. Success marks the row unsaved, the inactive
    // progress state calls applyUnsaveResult(false), and a retry repeats the request.
    private void requestUnsave(final Map<String, String> query, final int position) {
        GoogleAnalyticsTracker.getInstance().sendEventByResId(2131625548, trackingPage);

        final ImageView saveImageView = saveIconMap.get(position + "");
        saveTextMap.get(position + "").setEnabled(false);
        saveImageView.setImageResource(2131231549);
        Animation anim = AnimationUtils.loadAnimation(
                SearchFilterJobListActivity.this, 2130771984);
        anim.setRepeatCount(-1);
        saveImageView.startAnimation(anim);

        RetrofitManager.getInstance(ApiConfig.apiBase + ApiConfig.apiPath).createService(JobService.class)
                .requestJobUnSave(RequestSigner.sign(query))
                .enqueue(new ErrorAwareCallBack<BaseResult<JobSaveAction>>(this) {
                    @Override
                    public void onSuccess(BaseResult<JobSaveAction> responseBody) {
                        applyUnsaveResult(true, position);
                    }

                    @Override
                    public void onFail(BaseResult<JobSaveAction> errorBody) {
                    }

                    @Override
                    public void onRetry() {
                        requestUnsave(query, position);
                    }
                }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
                    @Override
                    public void actionProgressOperator(boolean active) {
                        if (!active) {
                            applyUnsaveResult(false, position);
                        }
                    }
                }));
    }

    // Re-enables the save text and stops the spinner. On success the job is marked "0" and gets
    // the unsaved icon, with text in card mode; otherwise the saved look returns. A failing job
    // lookup, for example after the list changed, is only logged.
    private void applyUnsaveResult(boolean result, final int position) {
        final ImageView saveImageView = saveIconMap.get(position + "");
        final TextView saveTextView = saveTextMap.get(position + "");
        saveTextView.setEnabled(true);
        saveImageView.clearAnimation();
        if (result) {
            try {
                SearchedJob savedJob = jobAdapter.jobs.get(position);
                savedJob.setSaved("0");
            } catch (Exception e) {
                e.printStackTrace();
            }

            if ("1".equals(viewMode)) {
                saveImageView.setImageResource(2131231498);
            } else if ("2".equals(viewMode)) {
                saveImageView.setImageResource(2131231422);
                saveTextView.setText(getString(2131626104));
            }

        } else {
            if ("1".equals(viewMode)) {
                saveImageView.setImageResource(2131231495);
            } else if ("2".equals(viewMode)) {
                saveImageView.setImageResource(2131231423);
                saveTextView.setText(getString(2131626105));
            }
        }
    }

    // Mirror of requestUnsave for saving; success marks the row saved and the inactive progress
    // state restores the unsaved look.
    private void requestSave(final Map<String, String> query, final int position) {
        GoogleAnalyticsTracker.getInstance().sendEventByResId(2131625546, trackingPage);

        final ImageView saveImageView = saveIconMap.get(position + "");
        saveTextMap.get(position + "").setEnabled(false);
        saveImageView.setImageResource(2131231549);
        Animation anim = AnimationUtils.loadAnimation(
                SearchFilterJobListActivity.this, 2130771984);
        anim.setRepeatCount(-1);
        saveImageView.startAnimation(anim);

        RetrofitManager.getInstance(ApiConfig.apiBase + ApiConfig.apiPath).createService(JobService.class)
                .requestJobSave(RequestSigner.sign(query))
                .enqueue(new ErrorAwareCallBack<BaseResult<JobSaveAction>>(this) {
                    @Override
                    public void onSuccess(BaseResult<JobSaveAction> responseBody) {
                        applySaveResult(true, position);
                    }

                    @Override
                    public void onFail(BaseResult<JobSaveAction> errorBody) {
                    }

                    @Override
                    public void onRetry() {
                        requestSave(query, position);
                    }
                }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
                    @Override
                    public void actionProgressOperator(boolean active) {
                        if (!active) {
                            applySaveResult(false, position);
                        }
                    }
                }));

    }

    // Mirror of applyUnsaveResult: success marks the job "1" with the saved icon, otherwise the
    // unsaved icon is shown.
    private void applySaveResult(boolean result, int position) {

        final ImageView saveImageView = saveIconMap.get(position + "");
        final TextView saveTextView = saveTextMap.get(position + "");
        saveTextView.setEnabled(true);
        saveImageView.clearAnimation();
        if (result) {
            try {
                SearchedJob savedJob = jobAdapter.jobs.get(position);
                savedJob.setSaved("1");
            } catch (Exception e) {
                e.printStackTrace();
            }

            if ("1".equals(viewMode)) {
                saveImageView.setImageResource(2131231495);
            } else if ("2".equals(viewMode)) {
                saveImageView.setImageResource(2131231423);
                saveTextView.setText(getString(2131626105));
            }
        } else {
            if ("1".equals(viewMode)) {
                saveImageView.setImageResource(2131231498);
            } else if ("2".equals(viewMode)) {
                saveImageView.setImageResource(2131231422);
                saveTextView.setText(getString(2131626104));
            }
        }
    }

    // Sends the query, signed, to the job search service. Page 1 restarts ad placement, open swipe
    // rows are closed, exclusions are re-added, and page, page size and fz get defaults only when
    // missing. isNewSearch controls the loading dialog and whether a failure keeps the page.
    private void requestJobList(final Map<String, String> query, final boolean isNewSearch) {

        if (page == 1) {
            adIndex = 0;
        }

        if (jobAdapter != null) {
            jobAdapter.closeOpenItems();
        }

        query.putAll(SearchParamBuilder.buildCodeParams("exclude_custon", excludeCompanyList));
        query.putAll(SearchParamBuilder.buildCodeParams("exclude_ind", excludeIndustryList));

        if (!query.containsKey("page")) {
            query.put("page", "1");
        }

        if (!query.containsKey("pgsz")) {
            query.put("pgsz", "20");
        }

        if (!query.containsKey("fz")) {
            query.put("fz", "3");
        }

        RetrofitManager.getInstance(ApiConfig.apiBase + ApiConfig.apiPath).createService(JobService.class)
                .requestNewSearchJobList(RequestSigner.sign(query))
                .enqueue(new ErrorAwareCallBack<BaseResult<SearchedJobWrapper>>(this) {
                    @Override
                    public void onSuccess(BaseResult<SearchedJobWrapper> responseBody) {
                        // Only a response carrying a result object replaces searchResult and
                        // updates the list; others leave both as they are.
                        if (responseBody != null && responseBody.getOBJECT() != null) {
                            searchResult = responseBody.getOBJECT();
                            showSearchResult(searchResult);
                        }
                    }

                    @Override
                    public void onFail(BaseResult<SearchedJobWrapper> errorBody) {
                        if (errorBody != null && errorBody.getOBJECT() != null) {

                        }
                        // A failed next-page load goes back to the last shown page so scrolling
                        // can request it again.
                        if (!isNewSearch && page > 1) {
                            // Example: page 3 fails, page goes back to 2 and hasMore is true
                            // again, so the next scroll asks for page 3 once more.
                            page -= 1;
                            query.put("page", String.valueOf(page));
                            hasMore = true;
                            jobAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onRetry() {
                        requestJobList(query, isNewSearch);
                    }
                }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
                    @Override
                    public void actionProgressOperator(boolean active) {
                        // When the call reports itself inactive, the loading dialog, isLoading and
                        // the refresh spinner are reset.
                        if (!active) {
                            hideLoadingDialog();
                            isLoading = false;
                            refreshLayout.setRefreshing(false);
                            WebViewHolder.loadHomePage();
                        }
                    }
                }));

        // The loading dialog appears only for new searches, not for next pages or pull-to-refresh.
        if (isNewSearch) {
            showLoadingDialog(2131624526);
        }
    }


    // Updates the title with the total count, then merges the page into the adapter: page 1
    // replaces all rows and later pages append. A null entry is added as a loading footer while
    // more pages remain, or as a bottom row for small results, and ads are spread into the list.
    private void showSearchResult(SearchedJobWrapper searchedJobWrapper) {

        titleView.setText(getString(2131624796) + "(" + searchedJobWrapper.getTotalCount() + ")");

        countBar.setVisibility(View.VISIBLE);

        // Company or adReady mode swaps the title and shows the filter row instead of the count
        // bar.
        if (companyName == null && !adReady) {
            StringBuffer countBuffer = new StringBuffer();

            if (zoneCode != null && zoneCode.equals("31")) {
                countBuffer.append(getString(2131624807)).append(
                        "+");
            }
            if (keyword != null && keyword.length() > 0) {
                countBuffer.append(keyword).append("+");
            }
            if (areaIds != null && !areaIds.equals("0")) {
                countBuffer.append(areaNames).append("+");
            }
            if (jobCatIds != null && !jobCatIds.equals("0")) {
                countBuffer.append(jobCatNames).append("+");
            }
            if (eduIds != null && !eduIds.equals("0")) {
                countBuffer.append(eduNames).append("+");
            }
            if (expIds != null && !expIds.equals("-2")) {
                countBuffer.append(expNames).append("+");
            }
            if (workFormCode != null && !workFormCode.equals("0")) {
                countBuffer.append(workFormDesc).append("+");
            }
            if (industryCode != null && !industryCode.equals("0")
                    && !industryCode.equals("1000000000")) {
                countBuffer.append(industryDesc).append("+");
            }
            if (isNewCode != null && !isNewCode.equals("-1")) {
                countBuffer.append(isNewDesc).append("+");
            }
            if (workTimeCode != null && !workTimeCode.equals("0")) {
                countBuffer.append(workTimeDesc).append("+");
            }
            if (roleCode != null && !roleCode.equals("0")) {
                countBuffer.append(roleDesc).append("+");
            }
            if (shiftCode != null && shiftCode.length() > 0) {
                countBuffer.append(shiftDesc).append("+");
            }
            if (rotationCode != null && rotationCode.length() > 0) {
                countBuffer.append(rotationDesc).append("+");
            }
            if (wage != null && wage.length() > 0) {
                countBuffer.append(wageDesc).append("+");
            }
            if (languageCode != null && !languageCode.equals("0")) {
                countBuffer.append(languageDesc).append("+");
            }
            if (disRoleCode != null && !disRoleCode.equals("0")) {
                countBuffer.append(disRoleDesc).append("+");
            }

            if (countBuffer.length() > 0) {
                int lastIndex = countBuffer.length() - 1;
                countBuffer.deleteCharAt(lastIndex);
            }
        } else {
            titleView.setText(getString(2131625145) + "(" + searchedJobWrapper.getTotalCount() + ")");
            countBar.setVisibility(View.INVISIBLE);
            filterLayout.setVisibility(View.VISIBLE);
            filterIcon.setVisibility(View.VISIBLE);
        }

        List<SearchedJob> jobs = searchedJobWrapper.getList();

        if (getIntent().getStringExtra("ad_j") != null && jobs.size() > 0) {
        }

        StringBuffer jobnos = new StringBuffer();
        // The numbers of non-null jobs are joined with commas, so jobs 1, 2 and 3 give "1,2,3",
        // and both caches load flags for just those jobs.
        for (SearchedJob info : jobs) {
            if (info != null) {
                jobnos.append(info.getJobno()).append(",");
            }
        }

        if (jobnos.length() > 0) {
            jobnos.deleteCharAt(jobnos.length() - 1);
            readedStore.loadFlags(jobnos.toString());
            appliedStore.loadFlags(jobnos.toString());
        }

        // A first page clears old rows and takes a freshly shuffled ad list; later pages keep the
        // earlier ads and their position.
        if (page == 1) {
            jobAdapter.jobs.clear();
            loadedAdCount = 0;
            adList = searchedJobWrapper.getAdList();
            if (adList != null) {
                // randomize order
                Collections.shuffle(adList);
            }
        }

        List<SearchedJob> bottomItems = new ArrayList<SearchedJob>();

        // Starts false and only the footer case turns it on. Example: page 1 of 3 gets a footer
        // and hasMore; page 3 of 3 with 55 results gets neither; 12 results on one page get the
        // bottom row.
        hasMore = false;

        // handle footer status for adapter by judge total page and search result
        if (page < searchedJobWrapper.getTotalPage()) {
            jobs.add(null); // Footer indicator
            hasMore = true;
        } else if (searchedJobWrapper.getTotalCount() >= 0
                && searchedJobWrapper.getTotalCount() <= 20) {
            bottomItems.add(null); // Bottom indicator
        }

        // The save hint appears only for logged-in users with results, until it has been tapped.
        if (searchedJobWrapper.getTotalCount() > 0
                && MainApp.getInstance().isLoggedIn()) {
            try {
                SharedPreferences preferences = getSharedPreferences("M104", Context.MODE_PRIVATE);
                boolean showSaveTip = preferences.getBoolean("showSaveTip",
                        false);
                if (!showSaveTip) {
                    saveTipIcon.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Drops the previous page's footer so it is not left between the old jobs and the new
        // ones.
        if (jobAdapter.jobs.size() > 0
                && jobAdapter.jobs.get(jobAdapter.jobs.size() - 1) == null) {
            jobAdapter.jobs.remove(jobAdapter.jobs.size() - 1);
        }

        jobAdapter.jobs.addAll(jobs);
        // only fill ads into result when condition doesn't contain ad_j and
        // not from ad recommend company click.
        if (companyName == null && getIntent().getStringExtra("ad_j") == null
                && adList != null && adIndex < adList.size()) {
            // fillAds returns the index of the next unused ad, so insertion continues where the
            // last page stopped.
            adIndex = adHelper.fillAds(
                    adIndex, jobAdapter.jobs, adList, SearchedJob.class);
        }

        // The bottom row goes in after the ads so it stays last.
        if (bottomItems.size() > 0) {
            jobAdapter.jobs.addAll(bottomItems);
        }

        jobAdapter.notifyDataSetChanged();
    }

    // Company mode wins over the subject; other subjects add no extra.
    private void putComeFromType(Intent intent) {
        if (companyName != null) {
            intent.putExtra("COME_FROM_TYPE", 8);
        } else if (typeJob.equals(currentSubject)) {
            intent.putExtra("COME_FROM_TYPE", 0);
        } else if (typeStudent.equals(currentSubject)) {
            intent.putExtra("COME_FROM_TYPE", 1);
        }
    }

    // Company mode takes precedence; any other subject keeps the current ids.
    private void setTrackingIds() {
        if (companyName != null) {
            trackingPageResume = 2131625738;
            trackingPage = 2131625643;
        } else if (typeJob.equals(currentSubject)) {
            trackingPageResume = 2131625745;
            trackingPage = 2131625670;
        } else if (typeStudent.equals(currentSubject)) {
            trackingPageResume = 2131625750;
            trackingPage = 2131625675;
        }
    }

    // A missing SEARCH_FIELD extra resets to an empty SearchField; a null intent keeps the current
    // one.
    private void loadSearchField(Intent intent) {
        if (intent != null) {
            searchField = intent.hasExtra("SEARCH_FIELD") ? (SearchField) intent.getSerializableExtra("SEARCH_FIELD")
                    : new SearchField();
        }
    }

    // Loads the next page when the last visible row is within two rows of the end, more pages
    // remain and no request runs. Example: 21 rows, the last a footer, give footer 1 and 21 < 21 +
    // 0 + 1; with rows 15 to 19 visible, 15 + 5 = 20 >= 19 triggers a load. Without a footer the
    // count test fails and nothing loads.
    class ScrollListener implements AbsListView.OnScrollListener {

        private ScrollListener() {
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {

            int footer = 0;
            if (jobAdapter.jobs.size() > 0
                    && jobAdapter.jobs.get(jobAdapter.jobs.size() - 1) == null) {
                footer += 1;
            }

            if (hasMore
                    && !isLoading
                    && totalItemCount < jobAdapter.jobs.size() + loadedAdCount
                    + footer
                    && firstVisibleItem + visibleItemCount >= totalItemCount - 2) {
                // Both flags change before the request so further scroll callbacks cannot start a
                // second one; the request callbacks reset them.
                hasMore = false;
                isLoading = true;

                page += 1;

                query.put("page", String.valueOf(page));

                requestJobList(query, false);

            }

        }
    }

    // Adapter over jobs, where null entries are footer or bottom rows and entries with an ad are
    // ad rows. It inflates and binds swipe rows or card rows by viewMode, and lets only one swipe
    // row stay open at a time.
    class JobListAdapter extends BaseAdapter implements SwipeItemIdProvider, SwipeAdapterInterface {

        /**
         * Synchronized list, changed by showSearchResult, by the exclude actions and by their
         * undo.
         */
        private List<SearchedJob> jobs = Collections.synchronizedList(new ArrayList<SearchedJob>());

        private LayoutInflater inflater;

        protected SwipeBaseAdapter swipeHelper;

        public JobListAdapter() {
            inflater = LayoutInflater.from(context);
            swipeHelper = new SwipeBaseAdapter(this);
            swipeHelper.setMode(Attributes.Mode.Single);
        }

        /**
         * Helpers for excluding a job and undoing it: the index is taken before removal so undo
         * can put the job back in place, and a null job has index -1.
         */
        public boolean removeJob(SearchedJob target) {
            return jobs.remove(target);
        }

        public int indexOfJob(SearchedJob job) {
            return job == null ? -1 : jobs.indexOf(job);
        }

        public void insertJob(int position, SearchedJob job) {
            jobs.add(position, job);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is reused unless its holder is marked for rebinding, which happens
            // after a collapse animation shrank and hid it; such views are inflated fresh. Swipe
            // rows are registered with the swipe helper on creation and refreshed on every bind.
            if (convertView == null || ((ItemHolder) convertView.getTag()).needsRebind) {
                convertView = inflateItemLayout(position, parent);
                convertView.setTag(createHolder(position, convertView));
                if ("1".equals(viewMode) && swipeHelper != null) {
                    swipeHelper.bindLayout(convertView, position);
                }
            }

            if ("1".equals(viewMode) && swipeHelper != null) {
                swipeHelper.refreshLayout(convertView, position);
            }
            bindHolder(position, convertView, parent, (ItemHolder) convertView.getTag());
            return convertView;
        }

        public void closeOpenItems() {
            if (swipeHelper != null) swipeHelper.closeAll();
        }

        @Override
        public int getCount() {
            return jobs.size();
        }

        @Override
        public Object getItem(int position) {
            return jobs.get(position);
        }

        /**
         * Job number or ad id; -104 for the loading footer, -401 for an empty row.
         */
        private long resolveItemId(int position) {
            long jobId;
            // Rows map to their job number, or to the ad id for ad rows. Example: job number
            // "12345" gives 12345, a non-numeric value throws and gives -401, and a null row gives
            // -104 when the search found anything and -401 otherwise.
            try {
                jobId = jobs.get(position) != null ?
                        (jobs.get(position).getJobno() != null ? Long.parseLong(jobs.get(position).getJobno()) :
                                (jobs.get(position).getAd() != null) ? Long.parseLong(jobs.get(position).getAd().getAdId())
                                        : -401L)
                        : searchResult.getTotalCount() > 0 ? -104L : -401L;
            } catch (Exception e) {
                e.printStackTrace();
                jobId = -401L;
            }
            return jobId;
        }

        @Override
        public long getItemId(int position) {
            return resolveItemId(position);
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            // Id of the SwipeLayout inside each swipe row.
            return 2131296837;
        }

        /**
         * Swipe row layout for view mode "1", card layout otherwise; createHolder uses the same
         * test so holder and layout match.
         */
        private View inflateItemLayout(int position, ViewGroup parent) {
            return "1".equals(viewMode) ? inflater.inflate(2131427648, parent, false) :
                    inflater.inflate(2131427575, parent, false);
        }

        private ItemHolder createHolder(int position, View convertView) {
            return "1".equals(viewMode) ? createSwipeHolder(convertView) : createGridHolder(convertView);
        }

        /**
         * Shrinks the row linearly over 200 ms through its layout height and hides it at the end;
         * a 300 px row is 150 px halfway.
         */
        private void animateCollapse(final int position, final View target, Animation.AnimationListener listener) {
            final int prevHeight = target.getMeasuredHeight();
            Animation anim = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    LogUtils.debug("now collapse position: " + position);
                    if (interpolatedTime == 1.0F) {
                        target.setVisibility(View.GONE);
                    } else {
                        target.getLayoutParams().height = prevHeight - (int) (prevHeight * interpolatedTime);
                        target.requestLayout();
                    }
                }

                @Override
                public boolean willChangeBounds() {
                    return false;
                }
            };

            if (listener != null) anim.setAnimationListener(listener);
            anim.setDuration(200L);
            target.startAnimation(anim);
        }

        /**
         * When the exclusion is saved, the row's swipe state is dropped, the job removed, the
         * model added unless it was already in the list, and the list redrawn. The snackbar's undo
         * removes the stored filter, reinserts the job at its old index and takes the model back
         * out if it was added here. A failed save only shows a message.
         */
        private void removeExcludeItem(final int position, final ExcludeFilterHelper.ExcludeType excludeType,
                                       final View target, final SearchedJob selectJob,
                                       final SwipeLayout layout, final FilterItemModel model,
                                       final List<FilterItemModel> excludeList,
                                       final boolean exist) {
            if (ExcludeFilterHelper.getInstance().save(excludeType, model)) {
                layout.close(false);
                swipeHelper.removeLayout(layout);
                swipeHelper.removePosition(position);
                // Taken before removal so undo can reinsert the job at the same place.
                final int selectJobIndex = indexOfJob(selectJob);
                LogUtils.debug(" now delete position: " + position + " , deleting obj position: " + selectJobIndex);
                removeJob(selectJob);
                if (!exist) excludeList.add(model);
                notifyDataSetChanged();
                Snackbar.make(layout,
                        buildColoredText("#ffffff", MainApp.getInstance().getString(2131625325, model.getDescription())),
                        3000)
                        .setDuration(3000)
                        .setActionTextColor(Color.parseColor("#ff7800"))
                        .setAction(MainApp.getInstance().getString(2131625318), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GoogleAnalyticsTracker.getInstance().sendEventByResId(2131625403, trackingPage);
                                ExcludeFilterHelper.getInstance().removeFilter(excludeType, model);
                                insertJob(selectJobIndex, selectJob);
                                if (!exist) {
                                    excludeList.remove(model);
                                }
                                notifyDataSetChanged();
                            }
                        })
                        .show();
            } else {
                Snackbar.make(layout,
                        buildColoredText("#ffffff", MainApp.getInstance().getString(2131625327)),
                        3000)
                        .setDuration(3000)
                        .show();
            }
        }

        /**
         * Dispatches by viewMode, matching the holder type created for that mode.
         */
        private void bindHolder(int position, View convertView, ViewGroup parent, ItemHolder itemHolder) {
            if ("1".equals(viewMode)) {
                bindSwipeItem(convertView, position, itemHolder);
            } else {
                bindGridItem(convertView, position, itemHolder);
            }
        }

        /**
         * Wraps the text in an HTML font tag with the given colour for the snackbar.
         */
        private Spanned buildColoredText(String colorString, String toColor) {
            return Html.fromHtml("<font color=\"" + colorString + "\">" + toColor + "</font>");
        }

        /**
         * Binds a swipe row. Swiping and the two exclusion buttons are enabled only for plain
         * jobs: not ads, not hot jobs and without an external link. The long click is consumed,
         * and a new touch listener holding this row's state replaces the previous one on each
         * bind.
         */
        private void bindSwipeItem(final View convertView, final int position, ItemHolder itemHolder) {

            final SearchedJob itemJob = (SearchedJob) getItem(position);

            boolean isAdItem = (itemJob != null && itemJob.getAd() != null);
            SwipeItemHolder holder = (SwipeItemHolder) itemHolder;

            boolean canExpand = !isAdItem && itemJob != null && TextUtils.isEmpty(itemJob.getOTHER_JOB_LINK()) && !itemJob.isHotJOB();

            if (canExpand) {
                holder.swipeLayout.setSwipeEnabled(true);
            } else {
                holder.swipeLayout.setSwipeEnabled(false);
            }

            holder.swipeLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });

            convertView.setOnTouchListener(null);
            convertView.setOnTouchListener(new SwipeTouchListener(itemJob != null, !canExpand, touchState));

            if (itemJob != null && canExpand) {
                holder.excludeCompanyButton.setOnClickListener(new ExcludeClickListener(position, ExcludeFilterHelper.ExcludeType.Company,
                        20, 17, canExpand, itemJob, holder.swipeLayout, (ViewGroup) convertView,
                        excludeCompanyList));
                holder.excludeIndustryButton.setOnClickListener(new ExcludeClickListener(position, ExcludeFilterHelper.ExcludeType.Industry,
                        10, 18, canExpand, itemJob, holder.swipeLayout, (ViewGroup) convertView,
                        excludeIndustryList));
            }


            final ImageView saveImageView = holder.saveIcon;
            final TextView saveTextView = holder.saveText;
            saveImageView.clearAnimation();

            saveTextView.setEnabled(true);
            // Job rows, footer rows (null) and ad rows each set the visibility of the shared
            // views, since recycled views keep the previous row's state.
            if (!isAdItem) {
                holder.jobPanel.setVisibility(View.VISIBLE);
                holder.adPanel.setVisibility(View.GONE);
                if (itemJob != null) {
                    if (readedStore.isRead(itemJob.getJobno())) {
                        convertView.setBackgroundColor(
                                getResources().getColor(2131099815));
                    } else {
                        convertView.setBackgroundColor(
                                getResources().getColor(2131099934));
                    }

                    //檢查點擊後的收藏狀態
                    if (savedStateMap.get(itemJob.getJobno()) != null) {
                        // A pending saved state from another screen is applied once and then
                        // dropped.
                        itemJob.setSaved(savedStateMap.get(itemJob.getJobno()));
                        savedStateMap.remove(itemJob.getJobno());
                    }

                    // Jobs that cannot be saved get a disabled icon, saved jobs the saved icon and
                    // others the unsaved one.
                    if (MainApp.getInstance().isLoggedIn()) {
                        if ("0".equals(itemJob.getCAN_SAVE())) {
                            saveImageView.setImageResource(2131231496);
                        } else if (itemJob.getSaved().equals("1")) {
                            saveImageView.setImageResource(2131231495);
                        } else {
                            saveImageView.setImageResource(2131231498);
                        }
                    }

                    // Hot jobs show an icon and log an ad event on every bind, and their titles
                    // get a leading space.
                    if (itemJob.isHotJOB()) {
                        holder.hotIcon.setImageResource(2131231281);
                        AdTracker.logAdType1(query, itemJob);
                    } else {
                        holder.hotIcon.setImageResource(android.R.color.transparent);
                    }

                    holder.jobTitle.setText(itemJob.isHotJOB() ? " " + itemJob.getJob() : itemJob.getJob());
                    holder.companyName.setText(itemJob.getName());
                    holder.salaryText.setText(itemJob.getSalary() + "+" + itemJob.getJobAddrNoDescript());
                    holder.dateText.setText(DateLabelUtil.toDisplayDate(itemJob
                            .getAppearDate()));

                    // Shown as applied if the server says so or the local applied cache has the
                    // job.
                    if (itemJob.getApplied().equals("1") || appliedStore.isRead(itemJob.getJobno())) {
                        holder.appliedText.setText(getString(2131624838));
                    } else {
                        holder.appliedText.setText("");
                    }

                    if (MainApp.getInstance().isLoggedIn()) {
                        saveImageView.setVisibility(View.VISIBLE);
                        saveTextView.setVisibility(View.VISIBLE);
                        saveTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                toggleSaveJob(itemJob, saveTextView, saveImageView, position);
                            }
                        });

                    } else {
                        saveImageView.setVisibility(View.GONE);
                        saveTextView.setVisibility(View.GONE);
                    }
                    holder.hotIcon.setVisibility(View.VISIBLE);
                    holder.jobTitle.setVisibility(View.VISIBLE);
                    holder.companyName.setVisibility(View.VISIBLE);
                    holder.salaryText.setVisibility(View.VISIBLE);
                    holder.dateText.setVisibility(View.VISIBLE);
                    holder.appliedText.setVisibility(View.VISIBLE);
                    holder.adIcon.setVisibility(View.VISIBLE);
                    holder.adFooter.setVisibility(View.VISIBLE);
                    holder.loadingBar.setVisibility(View.INVISIBLE);
                    holder.endText.setVisibility(View.INVISIBLE);

                } else {
                    convertView
                            .setBackgroundColor(getResources().getColor(2131099934));
                    if (MainApp.getInstance().isLoggedIn()) {
                        saveImageView.setVisibility(View.INVISIBLE);
                        saveTextView.setVisibility(View.INVISIBLE);
                    }
                    holder.hotIcon.setVisibility(View.INVISIBLE);
                    holder.jobTitle.setVisibility(View.INVISIBLE);
                    holder.companyName.setVisibility(View.INVISIBLE);
                    holder.salaryText.setVisibility(View.INVISIBLE);
                    holder.dateText.setVisibility(View.INVISIBLE);
                    holder.appliedText.setVisibility(View.INVISIBLE);
                    holder.adFooter.setVisibility(View.INVISIBLE);
                    holder.adIcon.setVisibility(View.INVISIBLE);
                    // Footer state: a spinner while page - 1 is at least 1 and below the total
                    // page count, for example after page 2 of 5 is requested (1 < 5). Otherwise,
                    // for 0 to 20 results, there is no spinner and the end text shows only on row
                    // 0 of an empty result.
                    if (page - 1 >= 1
                            && page - 1
                            < searchResult.getTotalPage()) {
                        holder.loadingBar.setVisibility(View.VISIBLE);
                        holder.endText.setVisibility(View.INVISIBLE);
                    } else if (searchResult.getTotalCount() >= 0
                            && searchResult.getTotalCount() <= 20) {
                        holder.loadingBar.setVisibility(View.INVISIBLE);
                        if (searchResult.getTotalCount() == 0 &&
                                position == 0) {
                            holder.endText.setVisibility(View.VISIBLE);
                        } else {
                            holder.endText.setVisibility(View.INVISIBLE);
                        }

                        listView.getMeasuredHeight();

                    }
                }

            } else { /*Job Ad Panel*/
                holder.jobPanel.setVisibility(View.GONE);
                holder.adPanel.setVisibility(View.VISIBLE);
                final Ad ad = itemJob.getAd();
                holder.adTitle.setText(ad.getAd_title());
                holder.adWord1.setText(ad.getAd_word1());
                holder.adWord2.setText(ad.getAd_word2());
                holder.adWord3.setText(ad.getAd_word3());
                convertView
                        .setBackgroundColor(getResources().getColor(2131099934));

                if (MainApp.getInstance().isLoggedIn()) {
                    saveImageView.setVisibility(View.GONE);
                    saveTextView.setVisibility(View.GONE);
                }
                holder.hotIcon.setVisibility(View.GONE);
                holder.jobTitle.setVisibility(View.GONE);
                holder.companyName.setVisibility(View.GONE);
                holder.salaryText.setVisibility(View.GONE);
                holder.dateText.setVisibility(View.GONE);
                holder.appliedText.setVisibility(View.GONE);

                holder.adFooter.setVisibility(View.VISIBLE);
                holder.adIcon.setVisibility(View.VISIBLE);
                holder.loadingBar.setVisibility(View.GONE);
                holder.endText.setVisibility(View.GONE);
                // The ad's view address is fetched on a background thread each time the row is
                // bound; failures are only logged.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            HttpHelper.fetchContent(itemJob.getAd().getParam_view());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        }

        /**
         * Binds a card row. Both button areas first get no-op listeners, so a recycled view does
         * not keep the previous row's actions; job rows then install real ones. Visibilities are
         * reset to the job state before the branch for job, footer or ad rows.
         */
        private void bindGridItem(final View convertView, final int position, ItemHolder itemHolder) {

            final SearchedJob itemJob = (SearchedJob) getItem(position);

            boolean isAdItem = (itemJob != null && itemJob.getAd() != null);
            GridItemHolder holder = (GridItemHolder) itemHolder;
            //固定不顯示
            holder.tipText.setVisibility(View.GONE);
            holder.saveButtonArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            holder.applyButtonArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            final ImageView saveImageView = holder.saveIcon;
            final TextView saveTextView = holder.saveText;
            final RelativeLayout saveButtonArea = holder.saveButtonArea;
            saveImageView.clearAnimation();

            holder.hotIcon.setVisibility(View.VISIBLE);
            holder.jobTitle.setVisibility(View.VISIBLE);
            holder.companyName.setVisibility(View.VISIBLE);
            holder.salaryText.setVisibility(View.VISIBLE);
            holder.expEduText.setVisibility(View.VISIBLE);
            holder.descText.setVisibility(View.VISIBLE);
            holder.loadingBar.setVisibility(View.INVISIBLE);
            holder.endText.setVisibility(View.INVISIBLE);
            holder.bottomBar.setVisibility(View.VISIBLE);
            if (!isAdItem) {
                holder.jobPanel.setVisibility(View.VISIBLE);
                holder.adPanel.setVisibility(View.GONE);

                if (itemJob != null) {
                    if (readedStore.isRead(itemJob.getJobno())) {
                        holder.jobPanel.setBackgroundColor(getResources().getColor(2131099815));
                    } else {
                        holder.jobPanel.setBackgroundColor(getResources().getColor(2131099934));
                    }
                    //檢查點擊後的收藏狀態
                    if (savedStateMap.get(itemJob.getJobno()) != null) {
                        itemJob.setSaved(savedStateMap.get(itemJob.getJobno()));
                        savedStateMap.remove(itemJob.getJobno());
                    }


                    // An applied status recorded in the application object replaces the job's own
                    // flag.
                    if (MainApp.getInstance().appliedStatusMap.get(itemJob.getJobno()) != null) {
                        itemJob.setAPPLIED(MainApp.getInstance().appliedStatusMap.get(itemJob.getJobno()));
                    }

                    if (MainApp.getInstance().isLoggedIn()) {
                        if ("0".equals(itemJob.getCAN_SAVE())) {
                            saveImageView.setImageResource(2131231496);
                        } else if ("1".equals(itemJob.getSaved())) {
                            saveImageView.setImageResource(2131231423);
                            saveTextView.setText(getString(2131626105));
                        } else {
                            saveImageView.setImageResource(2131231422);
                            saveTextView.setText(getString(2131626104));
                        }
                    }


                    if (MainApp.getInstance().isLoggedIn()) {
                        if ("1".equals(itemJob.getApplied())) {
                            holder.appliedIcon.setSelected(true);
                            holder.applyText.setText(getString(2131625815));
                        } else {
                            holder.appliedIcon.setSelected(false);
                            holder.applyText.setText(getString(2131625823));
                        }
                    }

                    final String otherJobLink = itemJob.getOTHER_JOB_LINK();

                    // The description bar is hidden for logged-out users and for external jobs
                    // that cannot be saved.
                    if (MainApp.getInstance().isLoggedIn()) {
                        if (otherJobLink != null && otherJobLink.length() > 0 && "0".equals(itemJob.getCAN_SAVE())) {
                            holder.descBar.setVisibility(View.GONE);
                        } else {
                            holder.descBar.setVisibility(View.VISIBLE);
                        }
                    } else {
                        //未登入
                        holder.descBar.setVisibility(View.GONE);
                    }

                    holder.applyButtonArea.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // External jobs open the detail screen instead of applying; other jobs
                            // go through the apply request for this row.
                            if (otherJobLink != null && otherJobLink.length() > 0) {
                                Intent intent = new Intent(context, JobDetailActivity.class);

                                GoogleAnalyticsTracker.getInstance().sendEventByResId(2131625543, trackingPage);

                                intent.putExtra("isHotJob", itemJob.isHotJOB());
                                intent.putExtra("jobno", String.valueOf(resolveItemId(position)));

                                intent.putExtra("j", itemJob.getJ());
                                intent.putExtra("enableFling", true);
                                intent.putExtra("other_job_link", otherJobLink);
                                intent.putExtra("other_job", itemJob.getOTHER_JOB());
                                intent.putExtra("other_job_title", itemJob.getOTHER_JOB_TITLE());
                                putComeFromType(intent);
                                startActivity(intent);
                            } else {
                                selectedJob = itemJob;

                                applyForJob(query, selectedJob);
                            }
                            gaUtil.sendEvent("act_apply", gaPageName);
                        }
                    });


                    if (itemJob.isHotJOB()) {
                        holder.hotIcon.setImageResource(2131231281);
                        AdTracker.logAdType1(query, itemJob);
                    } else {
                        holder.hotIcon.setImageResource(android.R.color.transparent);
                    }

                    holder.jobTitle.setText(itemJob.isHotJOB() ? " " + itemJob.getJob() : itemJob.getJob());
                    holder.companyName.setText(itemJob.getName());
                    holder.salaryText.setText(itemJob.getSalary() + "\u2027" + itemJob.getJobAddrNoDescript());
                    holder.expEduText.setText(itemJob.getEXP_EDU());
                    if (itemJob.getDESCRIPTION() != null && itemJob.getDESCRIPTION().length() > 0) {
                        holder.descText.setVisibility(View.VISIBLE);
                        holder.descText.setText(itemJob.getDESCRIPTION());
                    } else {
                        holder.descText.setVisibility(View.GONE);
                        holder.descText.setText(itemJob.getDESCRIPTION());
                    }

                    holder.dateText.setText(DateLabelUtil.toDisplayDate(itemJob
                            .getAppearDate()));

                    if (MainApp.getInstance().isLoggedIn()) {
                        saveImageView.setVisibility(View.VISIBLE);
                        // Same checks and request flow as toggleSaveJob, applied to this card's
                        // save area.
                        saveButtonArea.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (MainApp.getInstance().isLoggedIn()) {
                                    if (MainApp.getInstance().isOutViolation()) {
                                        showAlertDialog(2131624490, MainApp.getInstance().outMessage, 2131624510, null, -1, null);
                                    } else if ("0".equals(itemJob.getCAN_SAVE())) {
                                        showAlertDialog(2131624490, 2131624797, 2131624510, null, -1, null);
                                    } else {
                                        query.put("itemPosition", String.valueOf(position));
                                        saveIconMap.put(String.valueOf(position), saveImageView);
                                        saveTextMap.put(String.valueOf(position), saveTextView);
                                        query.put("jobno", itemJob.getJobno());
                                        query.put("custno", itemJob.getCustno());

                                        if (itemJob.getSaved().equals("1")) {
                                            requestUnsave(query, position);
                                        } else {
                                            requestSave(query, position);
                                        }
                                    }
                                } else {
                                    LoginLauncher.openLoginForm(context);
                                }
                            }
                        });

                    } else {
                        saveImageView.setVisibility(View.GONE);
                    }
                } else {
                    // Footer row: same spinner and end-text rules as in the swipe row.
                    holder.bottomBar.setVisibility(View.GONE);
                    convertView
                            .setBackgroundColor(getResources().getColor(2131099934));
                    if (MainApp.getInstance().isLoggedIn()) {
                        saveImageView.setVisibility(View.INVISIBLE);
                    }
                    holder.hotIcon.setVisibility(View.INVISIBLE);
                    holder.jobTitle.setVisibility(View.INVISIBLE);
                    holder.companyName.setVisibility(View.INVISIBLE);
                    holder.salaryText.setVisibility(View.INVISIBLE);
                    holder.expEduText.setVisibility(View.INVISIBLE);
                    holder.descText.setVisibility(View.INVISIBLE);

                    if (page - 1 >= 1
                            && page - 1
                            < searchResult.getTotalPage()) {
                        holder.loadingBar.setVisibility(View.VISIBLE);
                        holder.endText.setVisibility(View.INVISIBLE);
                    } else if (searchResult.getTotalCount() >= 0
                            && searchResult.getTotalCount() <= 20) {
                        holder.loadingBar.setVisibility(View.INVISIBLE);
                        if (searchResult.getTotalCount() == 0 &&
                                position == 0) {
                            holder.endText.setVisibility(View.VISIBLE);
                        } else {
                            holder.endText.setVisibility(View.INVISIBLE);
                        }

                        listView.getMeasuredHeight();

                    }
                }

            } else { // Ad Panel
                holder.descBar.setVisibility(View.GONE);
                holder.jobPanel.setVisibility(View.GONE);
                holder.adPanel.setVisibility(View.VISIBLE);
                final Ad ad = itemJob.getAd();
                holder.adTitle.setText(ad.getAd_title());
                holder.adWord1.setText(ad.getAd_word1());
                holder.adWord2.setText(ad.getAd_word2());
                holder.adWord3.setText(ad.getAd_word3());
                convertView
                        .setBackgroundColor(getResources().getColor(2131099934));

                if (MainApp.getInstance().isLoggedIn()) {
                    saveImageView.setVisibility(View.GONE);
                }
                holder.hotIcon.setVisibility(View.GONE);
                holder.jobTitle.setVisibility(View.GONE);
                holder.companyName.setVisibility(View.GONE);
                holder.salaryText.setVisibility(View.GONE);
                holder.expEduText.setVisibility(View.GONE);
                holder.descText.setVisibility(View.GONE);
                holder.loadingBar.setVisibility(View.GONE);
                holder.endText.setVisibility(View.GONE);

                // The ad panel consumes all touches and treats a finger lift as an ad click.
                holder.adPanel.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            adHelper.onAdClick(itemJob.getAd());
                        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        }
                        return true;
                    }
                });
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            HttpHelper.fetchContent(itemJob.getAd().getParam_view());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        }


        /**
         * Maps the swipe row's views; the holder starts unmarked for rebinding.
         */
        private ItemHolder createSwipeHolder(View convertView) {
            SwipeItemHolder holder = new SwipeItemHolder();
            holder.needsRebind = false;
            holder.itemContainer = (RelativeLayout) convertView.findViewById(2131297151);
            holder.saveIcon = (ImageView) convertView.findViewById(2131297631);
            holder.saveText = (TextView) convertView.findViewById(2131297713);
            holder.hotIcon = (ImageView) convertView.findViewById(2131297029);
            holder.jobTitle = (TextView) convertView.findViewById(2131297645);
            holder.companyName = (TextView) convertView.findViewById(2131297647);
            holder.salaryText = (TextView) convertView.findViewById(2131297648);
            holder.dateText = (TextView) convertView.findViewById(2131297650);
            holder.appliedText = (TextView) convertView.findViewById(2131297651);
            holder.adIcon = (ImageView) convertView.findViewById(2131296322);
            holder.adFooter = convertView.findViewById(2131297167);
            holder.loadingBar = (ProgressBar) convertView.findViewById(2131297359);
            holder.endText = (TextView) convertView.findViewById(2131297309);
            holder.jobPanel = (RelativeLayout) convertView.findViewById(2131297172);
            holder.adPanel = (RelativeLayout) convertView.findViewById(2131296256);
            holder.adTitle = (TextView) convertView.findViewById(2131297725);
            holder.adWord1 = (TextView) convertView.findViewById(2131297722);
            holder.adWord2 = (TextView) convertView.findViewById(2131297723);
            holder.adWord3 = (TextView) convertView.findViewById(2131297724);

            holder.swipeLayout = (SwipeLayout) ViewUtils.findView((ViewGroup) convertView, 2131296837);
            holder.excludeCompanyButton = (Button) ViewUtils.findView((ViewGroup) convertView, 2131296690);
            holder.excludeIndustryButton = (Button) ViewUtils.findView((ViewGroup) convertView, 2131296679);
            return holder;
        }

        /**
         * Maps the card row's views, including its save and apply areas.
         */
        private ItemHolder createGridHolder(View convertView) {
            GridItemHolder holder = new GridItemHolder();
            holder.itemContainer = (RelativeLayout) convertView.findViewById(2131297151);
            holder.saveIcon = (ImageView) convertView.findViewById(2131297631);
            holder.appliedIcon = (ImageView) convertView.findViewById(2131296315);
            holder.saveText = (TextView) convertView.findViewById(2131298051);
            holder.applyText = (TextView) convertView.findViewById(2131297736);
            holder.hotIcon = (ImageView) convertView.findViewById(2131297029);
            holder.jobTitle = (TextView) convertView.findViewById(2131297645);
            holder.companyName = (TextView) convertView.findViewById(2131297647);
            holder.salaryText = (TextView) convertView.findViewById(2131297648);
            holder.expEduText = (TextView) convertView.findViewById(2131297650);
            holder.descText = (TextView) convertView.findViewById(2131297651);
            holder.dateText = (TextView) convertView.findViewById(2131297652);
            holder.loadingBar = (ProgressBar) convertView.findViewById(2131297359);
            holder.endText = (TextView) convertView.findViewById(2131297309);
            holder.jobPanel = (RelativeLayout) convertView.findViewById(2131297172);
            holder.adPanel = (RelativeLayout) convertView.findViewById(2131296256);
            holder.adTitle = (TextView) convertView.findViewById(2131297725);
            holder.adWord1 = (TextView) convertView.findViewById(2131297722);
            holder.adWord2 = (TextView) convertView.findViewById(2131297723);
            holder.adWord3 = (TextView) convertView.findViewById(2131297724);
            holder.saveButtonArea = (RelativeLayout) convertView.findViewById(2131297564);
            holder.applyButtonArea = (RelativeLayout) convertView.findViewById(2131296313);
            holder.bottomBar = (LinearLayout) convertView.findViewById(2131296556);
            holder.tipText = (TextView) convertView.findViewById(2131298060);
            holder.descBar = (LinearLayout) convertView.findViewById(2131296463);
            return holder;
        }

        /**
         * Blocks flagged accounts and unsaveable jobs with an alert. Otherwise it records this
         * row's views for the result handlers, writes the position, job number and customer number
         * into the shared query, where they stay afterwards, and sends save or unsave by the job's
         * current saved state. Logged-out users get the login form.
         */
        private void toggleSaveJob(SearchedJob job, TextView saveTextView, ImageView saveImageView, int position) {
            if (MainApp.getInstance().isLoggedIn()) {
                if (MainApp.getInstance().isOutViolation()) {
                    showAlertDialog(2131624490, MainApp.getInstance().outMessage, 2131624510, null, -1, null);
                } else if ("0".equals(job.getCAN_SAVE())) {
                    showAlertDialog(2131624490, 2131624797, 2131624510, null, -1, null);
                } else {
                    query.put("itemPosition", String.valueOf(position));
                    saveIconMap.put(String.valueOf(position), saveImageView);
                    saveTextMap.put(String.valueOf(position), saveTextView);
                    query.put("jobno", job.getJobno());
                    query.put("custno", job.getCustno());
                    if (job.getSaved().equals("1")) {
                        requestUnsave(query, position);
                    } else {
                        requestSave(query, position);
                    }
                }
            } else {
                LoginLauncher.openLoginForm(context);
            }
        }

        /**
         * needsRebind makes getView inflate a fresh view instead of reusing this one.
         */
        abstract class ItemHolder {
            boolean needsRebind;
        }

        class SwipeItemHolder extends ItemHolder {
            SwipeLayout swipeLayout;
            Button excludeCompanyButton;
            Button excludeIndustryButton;
            RelativeLayout itemContainer;
            ImageView saveIcon;
            TextView saveText;
            ImageView hotIcon;
            TextView jobTitle;
            TextView companyName;
            TextView salaryText;
            TextView dateText;
            TextView appliedText;
            ImageView adIcon;
            View adFooter;
            ProgressBar loadingBar;
            TextView endText;
            RelativeLayout jobPanel;
            RelativeLayout adPanel;
            TextView adTitle;
            TextView adWord1;
            TextView adWord2;
            TextView adWord3;
        }

        class GridItemHolder extends ItemHolder {
            LinearLayout descBar;
            RelativeLayout itemContainer;
            ImageView saveIcon;
            ImageView appliedIcon;
            TextView saveText;
            TextView applyText;
            ImageView hotIcon;
            TextView jobTitle;
            TextView companyName;
            TextView salaryText;
            TextView expEduText;
            TextView descText;
            TextView dateText;

            ProgressBar loadingBar;
            TextView endText;
            RelativeLayout jobPanel;
            RelativeLayout adPanel;
            TextView adTitle;
            TextView adWord1;
            TextView adWord2;
            TextView adWord3;

            /*收藏浮層*/
            RelativeLayout saveButtonArea;
            /*應徵浮層*/
            RelativeLayout applyButtonArea;
            LinearLayout bottomBar;
            /*提示訊息*/
            TextView tipText;
        }

        /**
         * Marks a touch as a drag once it moves more than 10 dp sideways from where it went down,
         * by setting the shared state to 2; a new press sets 3. Example: down at x 100 and moved
         * to x 140 where 10 dp is 30 px gives 40 > 30, a drag. It returns false so the row and
         * swipe layout still get the event.
         */
        class SwipeTouchListener implements View.OnTouchListener {

            private float downX, downY;

            private boolean hasJob, swipeEnabled, moved;

            private TouchState touchState;

            public SwipeTouchListener(boolean hasJob, boolean canSwipe, TouchState touchState) {
                this.swipeEnabled = canSwipe;
                this.downX = 0f;
                this.downY = 0f;
                this.touchState = touchState;
                this.hasJob = hasJob;
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getX();
                float y = event.getY();

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = x;
                    downY = y;
                    moved = false;
                    touchState.setState(3);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    float diffX = Math.abs(x - downX);
                    Math.abs(y - downY);

                    if (diffX > ViewUtils2.dpToPx(SearchFilterJobListActivity.this, 10f)) {
                        if (hasJob && swipeEnabled && !moved) {
                        }
                        moved = true;
                        touchState.setState(2);
                    }
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    downX = 0f;
                    downY = 0f;
                    if (touchState.getState() == 2) {
                    }
                }

                return false;
            }
        }

        /**
         * Handles a tap on an exclusion button. It builds a filter model from the job's customer
         * or industry, then either offers to edit the full list when the stored count has reached
         * maxCount, or collapses the row and excludes the job. The row views are held weakly so
         * the listener does not keep them alive.
         */
        class ExcludeClickListener implements View.OnClickListener {

            private int position;
            private int maxCount;
            private int dialogType;
            private boolean alreadyExcluded;
            private SearchedJob selectJob;
            private ExcludeFilterHelper.ExcludeType excludeType;
            private List<FilterItemModel> excludeList;
            private Reference<SwipeLayout> layoutRef;
            private Reference<ViewGroup> groupRef;


            /**
             * maxCount is the stored-filter limit and dialogType selects the editor dialog; the
             * call sites pass 20 and 17 for companies, 10 and 18 for industries.
             */
            public ExcludeClickListener(int position,
                                        ExcludeFilterHelper.ExcludeType excludeType,
                                        int maxCount,
                                        int dialogType,
                                        boolean alreadyExist,
                                        SearchedJob selectJob,
                                        SwipeLayout layout,
                                        ViewGroup group,
                                        List<FilterItemModel> excludeList) {
                this.position = position;
                this.maxCount = maxCount;
                this.dialogType = dialogType;
                this.alreadyExcluded = alreadyExist;
                this.selectJob = selectJob;
                this.excludeType = excludeType;
                this.excludeList = excludeList;
                layoutRef = new WeakReference<>(layout);
                groupRef = new WeakReference<>(group);
            }

            @Override
            public void onClick(final View v) {
                final SwipeLayout layout = layoutRef.get();
                final View group = groupRef.get();
                // Nothing happens unless the flag passed in is true; the binder passes canExpand,
                // which is true whenever it installs this listener.
                if (alreadyExcluded) {
                    FilterItemModel model;
                    if (excludeType == ExcludeFilterHelper.ExcludeType.Company) {

                        FirebaseTracker.getInstance().logEvent(
                                getString(2131625336),
                                getString(2131625337),
                                selectJob.getNAME()
                        );
                        model = new ExcludeItemModel(selectJob.getCUSTNO(), selectJob.getNAME(), true);

                    } else if (excludeType == ExcludeFilterHelper.ExcludeType.Industry) {

                        FirebaseTracker.getInstance().logEvent(
                                getString(2131625336),
                                getString(2131625339),
                                selectJob.getIndustryDesc()
                        );
                        model = new ExcludeItemModel(selectJob.getIndustry(), selectJob.getIndustryDesc(), true);
                    } else {
                        throw new NullPointerException("Exclude type is null.");
                    }

                    // The limit only blocks models not stored yet. Example: with limit 20 and 20
                    // companies stored, a new company opens the limit snackbar, while an already
                    // stored one proceeds, and with 19 stored a new one proceeds.
                    final boolean exist = ExcludeFilterHelper.getInstance().isExcluded(excludeType, model);

                    List tmpList = ExcludeFilterHelper.getInstance().loadFilters(excludeType, ExcludeItemModel.class);
                    LogUtils.debug("exclude filter list size: " + tmpList.size());

                    if (!exist && maxCount <= tmpList.size()) {
                        Snackbar.make(layout,
                                buildColoredText("#ffffff", MainApp.getInstance().getString(2131625326)),
                                3000)
                                .setDuration(3000)
                                .setActionTextColor(Color.parseColor("#ff7800"))
                                .setAction(MainApp.getInstance().getString(2131625317), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        GoogleAnalyticsTracker.getInstance().sendEventByResId(2131625400, trackingPage);
                                        layout.close();
                                        swipeHelper.removeLayout(layout);
                                        swipeHelper.removePosition(position);
                                        // The editor's result replaces the in-memory list and the
                                        // stored filters, clears all rows and runs a new search.
                                        // The dialog is registered under the type's name so onStop
                                        // and onDestroy can remove it.
                                        Dialog dialog = dialogFactory.showExcludeFilter(maxCount, dialogType, excludeList,
                                                new FilterDialogFactory.ExcludeSelectionListener() {
                                                    @Override
                                                    public void onExcludeSelected(List<? extends FilterItemModel> list, int size) {
                                                        excludeList.clear();
                                                        excludeList.addAll(list);

                                                        //refresh exclude filter list
                                                        ExcludeFilterHelper.getInstance().clear(excludeType);
                                                        for (FilterItemModel model : list) {
                                                            ExcludeFilterHelper.getInstance().save(excludeType, model);
                                                        }
                                                        jobs.clear();
                                                        notifyDataSetChanged();
                                                        runSearch();
                                                    }
                                                });
                                        dialog.show();
                                        DialogManager.getInstance().put(excludeType.javaName(), dialog);
                                    }
                                })
                                .show();
                    } else {
                        // After the collapse animation the removal is posted to the main handler:
                        // the swipe state is dropped and the view is marked for a fresh inflate
                        // before removeExcludeItem runs.
                        final FilterItemModel excludeModel = model;
                        // collapse the row first, then remove the job
                        animateCollapse(position, group, new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                LogUtils.debug(" now close position: " + position);
                                MainApp.mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        layout.close();
                                        swipeHelper.removeLayout(layout);
                                        swipeHelper.removePosition(position);
                                        ((ItemHolder) group.getTag()).needsRebind = true;
                                        removeExcludeItem(position, excludeType, group, selectJob, layout, excludeModel, excludeList, exist);
                                    }
                                });
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                    }
                }
            }
        }

    }

}

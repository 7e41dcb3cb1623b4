/*
 * Shows a paged list of job search results from the JobService search endpoint, with pickers that
 * change the filters and per-row save and apply actions. onCreate reads filter codes and labels
 * from the launching Intent, wires up the list, the header and the condition rows, and calls
 * loadSearch, which fills the inherited query map and hands it to searchJobs. A successful
 * response goes to showSearchResult, which appends the page to JobListAdapter.jobs; null entries
 * there stand for loading or end rows, and AdClickHandler.fillAds splices ad entries in.
 * ScrollLoadListener asks for the next page near the bottom, while swipe refresh, the pickers and
 * onActivityResult restart at page one, with pageNumber, loading and hasMorePages coordinating
 * these paths and the same query map reused by search, save, unsave and apply requests. Save
 * changes made elsewhere arrive through EventBus as SaveEvent and are applied to a row the next
 * time it is bound.
 */
package com.m104.search;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.JobService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.ad.Ad;
import com.e104.entity.error.ErrorModel;
import com.e104.entity.job.JobSaveAction;
import com.e104.entity.job.SearchedJob;
import com.e104.entity.job.SearchedJobWrapper;
import com.m104.ApplyFormActivity;
import com.m104.JobDetailActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.newresume.NewResumeActivity;
import com.m104.record.SearchRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdClickHandler;
import unnamed.AdTracker;
import unnamed.ApiConfig;
import unnamed.DateLabelUtil;
import unnamed.ErrorAwareCallBack;
import unnamed.FilterDialog;
import unnamed.FilterDialogFactory;
import unnamed.GoogleAnalyticsTracker;
import unnamed.HttpHelper;
import unnamed.JobSearchPickerDialog;
import unnamed.KeyValue;
import unnamed.LoginLauncher;
import unnamed.NetworkUtil;
import unnamed.OptionItem;
import unnamed.ReadStateCache;
import unnamed.RequestEncoder;
import unnamed.SaveEvent;
import unnamed.SqlDatabase;
import unnamed.UpdateCheckTask;
import unnamed.ViewUtils;
import unnamed.WebViewHolder;

/**
 * Three launch modes are told apart by extras. A non-null companyName searches one company by its
 * c extra, and an ad_j extra searches by job. Anything else is a general search, which may come
 * from an m104 scheme link, an ad_condition string or plain filter extras.
 */
@SuppressLint({ "CutPasteId", "InflateParams", "InlinedApi", "WorldReadableFiles" })
public class CompanyOpportunityListActivity extends BaseSearchFilterJobActivity
{
    // Read from the isRotation extra; when true, onCreate turns the whole main layout upside down
    // once it has been laid out.
    private boolean isRotation;
    // GA labels for apply and back events; onCreate picks one of them into gaLabel from the view
    // mode and the page type.
    private static final String JOB_LIST_TYPE = "joblist";
    private static final String STUDENT_LIST_TYPE = "studentlist";
    private static final String JOB_SUMMARY_TYPE = "joblist_summary";

    // Values of the type extra held in pageType. "1" gives the job header (area, sort, category)
    // and "2" gives the student header (shift, sort, salary). Any other value gets no header, and
    // a null value also hides the map button.
    private static final String JOB_PAGE_TYPE = "1";
    private static final String STUDENT_PAGE_TYPE = "2";

    // Values of viewMode. getView builds card rows only for "1" and summary rows for every other
    // value, while the save-result handlers update icons only for "1" and "2".
    private static final String MODE_CARD = "1";
    private static final String MODE_SUMMARY = "2";

    private String applyBlockMessage;
    private String shiftCode;
    private String shiftDesc;
    private String welfareCode;
    private String welfareDesc;
    private String roleCode;
    private String roleDesc;
    private String educationDesc;
    private String pageType;
    private String experienceDesc;
    private String workFormCode;
    private String workFormDesc;
    private String industryCode;
    private String industryDesc;
    private String languageCode;
    private String languageDesc;
    private String disabledRole;
    private String disabledRoleDesc;
    private String isNewDesc;
    private String companyName;
    private String keywords;
    private String areaCode;
    private String areaDesc;
    private String categoryCode;
    private String categoryDesc;
    private String education;
    private String experience;
    private String isNew;
    private String workTime;
    private String wage;
    // Cleared at the end of the first onResume; until then onResume does not finish the activity
    // for isLoginRequired.
    private boolean isFirstTimeLoad = true;
    private boolean enableOrderByCurrentLoc = false;

    // Defaults used when the launching Intent lacks the matching extras. sortMode "2" is the order
    // loadSearch sends in a general search, and setHeader compares sortMode with the sort-mode
    // strings to pick the centre label.
    private String workTypeCode = "0";
    private String workTypeDesc = "";
    private String areaType = "1";
    private String viewMode = "1";
    private String viewModeDesc = "";
    private String sortMode = "2";
    private String sortModeDesc = "";
    private String gaLabel = JOB_LIST_TYPE;

    private View header;

    private TextView titleText;
    private ImageView btnBack;
    private JobListAdapter listAdapter;
    // Latest page wrapper from the server, replaced on each successful search. Its total count and
    // total pages drive getItemId, the placeholder rows and the scroll trigger, and its area and
    // job-category lists feed the condition pickers. Before the first result it is an empty
    // wrapper.
    private SearchedJobWrapper searchResult = new SearchedJobWrapper();
    private ImageButton btnFilter;
    private ListView listView;
    private SwipeRefreshLayout swipeRefresh;
    // Local per-job flags keyed by job number: readStore colours rows already opened and
    // appliedJobStore marks jobs applied to. Both receive the flags for a page through loadFlags
    // in showSearchResult.
    private ReadStateCache readStore;
    private ReadStateCache appliedJobStore;
    private ImageView adBanner;
    private ImageView saveTip;

    private FrameLayout layoutHeader;
    private LinearLayout layoutConditions;
    private TextView firstConditionTitle;
    private TextView firstConditionView;
    private TextView secondConditionTitle;
    private TextView secondConditionView;
    private ImageView setting;
    private List<String> firstConditionItems;
    private List<String> secondConditionItems;
    // Shared by both condition rows. Each tap replaces it with a new picker, and the dismiss
    // listener reads the result back through this field.
    private JobSearchPickerDialog conditionDialog;
    private boolean conditionReset = false;

    // Kept in fields so their dismiss listeners can read the result and onDestroy can drop the
    // references.
    private FilterDialog areaDialog;
    private FilterDialog categoryDialog;
    private Dialog shiftDialog;
    private JobSearchPickerDialog salaryDialog;

    private FilterDialogFactory shiftHelper;
    private AdClickHandler adHelper;
    private View countLayout;
    // Created in onCreate and released in onDestroy.
    private SearchRecord searchRecord;

    private SearchedJob selectedJob;
    private RelativeLayout firstConditionLayout;
    private RelativeLayout secondConditionLayout;

    private String zone;
    private String queryMode;
    private String wageDesc;
    private String workTimeDesc;
    private String[] conditionArea;
    private String[] conditionJob;
    private String[] conditionShift;
    private String[] conditionWage;
    // Parallel arrays from resources: the order code at index i in sortOrderCodeList has its label
    // at index i in sortOrderList.
    private String[] sortOrderList;
    private String[] sortOrderCodeList;

    // 第一個列表選擇的結果
    private String areaSelection = "0";

    // 第二個列表選擇的結果
    private String jobTypeSelection = "0";

    // Set by loadSearch when the Intent uses the m104 scheme; showSearchResult then shows the
    // plain result title without the count row.
    private boolean fromSchemeLink = false;

    private String conditionText = "";
    private boolean firstTimeHideZero = false;
    private boolean firstTimeCountLayoutShow = true;
    private String orderText = "";
    private boolean locationSearched = false;
    private boolean touchedList = true;
    private int selectedPosition = -1;
    private int scrollIndex = 0;
    private int scrollTop = 0;

    // Ads from the page-one response, shuffled once per new search; fillAds takes them in order,
    // starting at adIndex.
    private List<Ad> adList;
    // Added to the search total when ScrollLoadListener decides whether rows are still missing;
    // reset to 0 when page one arrives.
    private int adOffset = 0;
    // Index of the next ad in adList to place. It is reset to 0 whenever page one is requested or
    // refreshed, and fillAds advances it as ads are inserted.
    private int adIndex = 0;
    // Extra top spacing for the row at position 0, added both to the row height and as the card's
    // top margin.
    private int firstItemMargin;
    // True while a search is in flight; it starts true because onCreate searches at once. The
    // progress listener in searchJobs clears it, and both swipe refresh and ScrollLoadListener do
    // nothing while it is set.
    private boolean loading = true;
    // Set by showSearchResult when pageNumber is below the total page count. ScrollLoadListener
    // clears it as soon as it starts a load, so the many onScroll calls do not request the same
    // page twice.
    private boolean hasMorePages = true;
    // One-based page last requested; it is copied into the page key of query before each request.
    private int pageNumber = 1;
    // Save states pushed by SaveEvent, keyed by job number, with "1" for saved and "0" for not
    // saved. Binding a row copies the value into its SearchedJob and removes the entry, so each
    // event is applied once.
    private Map<String, String> savedStates = new HashMap<String, String>();
    // GA ids chosen by setResString: titleResId is the category passed with button events, and
    // titleResIdAlt is the screen name sent in onResume. Both stay on the job-list string when
    // there is no company name and no known page type.
    private int titleResId = R.string.ga_job_list;
    private int titleResIdAlt = R.string.ga_job_list;

    private void orderByString()
    {
        String value = "";
        if (query.containsKey("order"))
        {
            for (int i = 0; i < sortOrderCodeList.length; i++)
            {
                if (query.get("order").equals(sortOrderCodeList[i]))
                {
                    value = sortOrderList[i] + "+";
                    break;
                }
            }
        }
        if (value.length() > 0)
        {
        }
    }

    // Keeps the tapped job across recreation, so onResume can still mark it applied when the apply
    // flow reports back.
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        outState.putSerializable("oldSearchedJob", selectedJob);
    }

    // Restores the job stored by onSaveInstanceState; the cast works because SearchedJob was
    // written with putSerializable.
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);

        selectedJob = (SearchedJob) savedInstanceState.getSerializable("oldSearchedJob");
    }

    // Order matters here. The read and applied caches and the list adapter are set up before any
    // row can bind, and every filter field is read from the Intent before setResString, loadSearch
    // and the header use them. initialSearchSettings runs right after loadSearch has started its
    // request.
    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.job_list_activity);
        // Creates readStore and appliedJobStore. This has to happen before the adapter binds rows,
        // since both row builders call readStore.isRead and the row click calls markRead.
        stopLocationListening();

        searchRecord = new SearchRecord(this);
        shiftHelper = new FilterDialogFactory(this);
        // Used to splice ads into the row list and to handle ad taps.
        adHelper = new AdClickHandler(this);

        // 取得公司名稱
        companyName = getIntent().getStringExtra("companyName");

        isRotation = getIntent().getBooleanExtra("isRotation", false);

        // The global-layout callback waits until the main layout has a size. It then pins the
        // layout params to the measured width and height, rotates the layout 180 degrees and
        // removes itself, so this happens only once.
        if (isRotation)
        {
            final RelativeLayout layoutMain = (RelativeLayout) findViewById(R.id.layoutMain);
            final RelativeLayout tempLayout = layoutMain;

            ViewTreeObserver vtoTwo = tempLayout.getViewTreeObserver();
            vtoTwo.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
            {

                @Override
                public void onGlobalLayout()
                {
                    int height = tempLayout.getWidth();
                    int weight = tempLayout.getHeight();

                    tempLayout.setRotation(180f);

                    ViewGroup.LayoutParams linearParams = tempLayout.getLayoutParams();

                    linearParams.height = weight;
                    linearParams.width = height;
                    tempLayout.requestLayout();

                    // removeOnGlobalLayoutListener exists only from API 16, so older devices use
                    // the deprecated removeGlobalOnLayoutListener.
                    if (Build.VERSION.SDK_INT < 16)
                    {
                        tempLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    else
                    {
                        tempLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }

        listAdapter = new JobListAdapter();
        listView = (ListView) findViewById(R.id.job_list);
        listView.setAdapter(listAdapter);

        // Installs the row click handler that opens job details.
        searchByCurrentLocation();

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.job_list_swipe_refresh);
        // Pull-to-refresh restarts at page one and at the first ad, and is ignored while a search
        // is running. It passes enableFilters as false, so no loading dialog appears, and the
        // progress listener stops the swipe spinner.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                if (!loading)
                {
                    loading = true;
                    pageNumber = 1;
                    query.put("page", String.valueOf(pageNumber));
                    adIndex = 0;
                    searchJobs(query, false);
                }
            }
        });

        adBanner = (ImageView) findViewById(R.id.job_list_promotion);

        listView.setOnScrollListener(new ScrollLoadListener());

        // Returning false leaves the event to the ListView, so scrolling and item clicks still
        // work.
        listView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    touchedList = true;
                }
                return false;
            }
        });

        layoutHeader = (FrameLayout) findViewById(R.id.fl_searchJobList_header);
        btnBack = (ImageView) findViewById(R.id.img_back);
        btnBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        titleText = (TextView) findViewById(R.id.job_list_title);

        getWindowManager().getDefaultDisplay();
        
        // Made visible by each result, then hidden again for company, ad-job and scheme-link
        // results.
        countLayout = findViewById(R.id.job_list_count_layout);

        // 搜尋條件
        conditionArea = getResources().getStringArray(R.array.list_time_routine);
        conditionJob = getResources().getStringArray(R.array.list_worktime_value);
        conditionShift = getResources().getStringArray(R.array.list_welfare_code);
        conditionWage = getResources().getStringArray(R.array.searchlist_salary_value);

        sortOrderList = getResources().getStringArray(R.array.sort_order);
        sortOrderCodeList = getResources().getStringArray(R.array.sort_order_value);

        // Filter codes and their display labels arrive in pairs of extras, such as cat and
        // cat_desc.
        keywords = getIntent().getStringExtra("kws");

        // area, cat and ind fall back to an empty string when absent, so later split and equals
        // calls on them do not meet null. Education, experience and the other plain reads may stay
        // null; putFilterParams turns them into empty strings only when it writes the query.
        areaCode = getIntent().getStringExtra("area") != null ? getIntent().getStringExtra("area") : "";

        areaDesc = getIntent().getStringExtra("area_desc") != null ? getIntent().getStringExtra("area_desc") : "";

        categoryCode = getIntent().getStringExtra("cat") != null ? getIntent().getStringExtra("cat") : "";

        categoryDesc = getIntent().getStringExtra("cat_desc") != null ? getIntent().getStringExtra("cat_desc") : "";

        education = getIntent().getStringExtra("edu");
        educationDesc = getIntent().getStringExtra("edu_desc");
        experience = getIntent().getStringExtra("exp");
        experienceDesc = getIntent().getStringExtra("exp_desc");
        workFormCode = getIntent().getStringExtra("wf");
        workFormDesc = getIntent().getStringExtra("wf_desc");

        industryCode = getIntent().getStringExtra("ind") != null ? getIntent().getStringExtra("ind") : "";

        industryDesc = getIntent().getStringExtra("ind_desc") != null ? getIntent().getStringExtra("ind_desc") : "";

        isNew = getIntent().getStringExtra("isnew");
        isNewDesc = getIntent().getStringExtra("isnew_desc");

        workTime = getIntent().getStringExtra("wktm");
        workTimeDesc = getIntent().getStringExtra("wktm_desc");
        roleCode = getIntent().getStringExtra("role");
        roleDesc = getIntent().getStringExtra("role_desc");

        // s9 and s5 use hasExtra, so they become empty only when the extra is missing altogether.
        shiftCode = getIntent().hasExtra("s9") ? getIntent().getStringExtra("s9") : "";

        shiftDesc = getIntent().hasExtra("s9_desc") ? getIntent().getStringExtra("s9_desc") : "";

        welfareCode = getIntent().hasExtra("s5") ? getIntent().getStringExtra("s5") : "";

        welfareDesc = getIntent().hasExtra("s5_desc") ? getIntent().getStringExtra("s5_desc") : "";

        wage = getIntent().getStringExtra("wage");
        wageDesc = getIntent().getStringExtra("wage_desc");
        zone = getIntent().getStringExtra("zn");
        queryMode = getIntent().getStringExtra("query_mode");
        pageType = getIntent().getStringExtra("type");
        languageCode = getIntent().getStringExtra("lang");
        languageDesc = getIntent().getStringExtra("lang_desc");
        disabledRole = getIntent().getStringExtra("dis_role");
        disabledRoleDesc = getIntent().getStringExtra("dis_role_desc");

        // These keep the field's default when the extra is absent. For example, with no sort_mode
        // extra sortMode stays "2", and with no area_type extra areaType stays "1".
        workTypeCode = getIntent().hasExtra("opt_worktype") ? getIntent().getStringExtra("opt_worktype") : workTypeCode;
        workTypeDesc = getIntent().hasExtra("opt_worktype_desc") ? getIntent().getStringExtra("opt_worktype_desc") : workTypeDesc;
        areaType = getIntent().hasExtra("area_type") ? getIntent().getStringExtra("area_type") : areaType;

        viewMode = getIntent().hasExtra("view_mode") ? getIntent().getStringExtra("view_mode") : viewMode;
        viewModeDesc = getIntent().hasExtra("view_mode_desc") ? getIntent().getStringExtra("view_mode_desc") : viewModeDesc;
        sortMode = getIntent().hasExtra("sort_mode") ? getIntent().getStringExtra("sort_mode") : sortMode;
        sortModeDesc = getIntent().hasExtra("sort_mode_desc") ? getIntent().getStringExtra("sort_mode_desc") : sortModeDesc;

        // Page type is checked after view mode, so it wins. view_mode "2" with type "2" ends as
        // studentlist, and view_mode "2" with no type ends as joblist_summary.
        if (MODE_SUMMARY.equals(viewMode))
        {
            gaLabel = JOB_SUMMARY_TYPE;
        }
        else if (MODE_CARD.equals(viewMode))
        {
            gaLabel = JOB_LIST_TYPE;
        }

        if (JOB_PAGE_TYPE.equals(pageType))
        {
            gaLabel = JOB_LIST_TYPE;
        }
        else if (STUDENT_PAGE_TYPE.equals(pageType))
        {
            gaLabel = STUDENT_LIST_TYPE;
        }

        // setResString reads companyName and pageType, which are already set above, and must run
        // before any GA event uses titleResId.
        setResString();
        // loadSearch only starts the request. The condition views that showSearchResult touches
        // are looked up by initialSearchSettings on the next line.
        loadSearch();
        initialSearchSettings();
     
        
        // Removes the faded edges drawn at the top and bottom of the list.
        listView.setFadingEdgeLength(0);

        // showSearchResult shows the tip to logged-in users who have results, until it has been
        // tapped once. Tapping hides it and records showSaveTip in the M104 preferences, so it
        // stays hidden.
        saveTip = (ImageView) findViewById(R.id.job_list_save_tip);
        saveTip.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    saveTip.setVisibility(View.INVISIBLE);

                    // 紀錄設定檔
                    SharedPreferences.Editor appSettings = getSharedPreferences("M104", MODE_PRIVATE).edit();
                    appSettings.putBoolean("showSaveTip", true);
                    // commit writes the preference synchronously before returning.
                    appSettings.commit();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        // 地圖顯示
        btnFilter = (ImageButton) findViewById(R.id.toolbar_btn_filter);
        // Opens the map search form with the keyword and the category. The page type is mapped to
        // the role extra: type "1" sends "2", type "2" sends "3", and any other type sends "1".
        btnFilter.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String type = "1";
                if (JOB_PAGE_TYPE.equals(pageType))
                {
                    type = "2";
                }
                else if (STUDENT_PAGE_TYPE.equals(pageType))
                {
                    type = "3";
                }

                Intent intent = new Intent(context, SearchJobForm4MapActivity.class);

                intent.putExtra("kws", keywords);
                intent.putExtra("cat", categoryCode);
                intent.putExtra("cat_desc", categoryDesc);
                intent.putExtra("role", type);
                startActivity(intent);

                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.job_list_menu_map, titleResId);
            }
        });

        if (companyName == null && getIntent().getStringExtra("ad_j") != null)
        {
        }

        // Without a type extra the map button is hidden; createHeaderView also returns null in
        // this case.
        if (pageType == null)
        {
            btnFilter.setVisibility(View.GONE);
        }
       
        setupNothing();
        // The header exists only for page types "1" and "2". Otherwise header stays null, and
        // setHeader ignores a null view.
        header = createHeaderView();
        if (header != null)
            layoutHeader.addView(header);

        // Registers for SaveEvent delivery; onDestroy unregisters it.
        EventBus.getDefault().register(this);

    }

    // Called on the main thread for each SaveEvent. A later event for the same job overwrites an
    // earlier one that has not yet been applied to a row.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveEvent(SaveEvent event)
    {
        if (event.isSaved())
        {
            savedStates.put(event.getJobno(), "1");
        }
        else
        {
            savedStates.put(event.getJobno(), "0");
        }
    }

    // Installs the item click listener that opens JobDetailActivity for a job row.
    private void searchByCurrentLocation()
    {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, final long id)
            {
                if (position < 0 || position > listAdapter.jobs.size())
                    return;

                // Placeholder rows return -401 or -104 from getItemId, so taps on the loading or
                // end row do nothing.
                if (id == -401)
                    return;

                if (id == -104)
                    return;

                // Rows without a job number, such as ad entries, are not opened here; ad content
                // handles its own taps.
                if (listAdapter.jobs.get(position).getJobno() == null)
                {
                    return;
                }

                // The row turns to the read colour at once, and the job is recorded as read under
                // its id, which for a job row is its job number parsed as a long.
                selectedJob = listAdapter.jobs.get(position);
                view.setBackgroundColor(getResources().getColor(R.color.job_read_flag));
                readStore.markRead(String.valueOf(id));

                Intent intent = new Intent(context, JobDetailActivity.class);

                intent.putExtra("isHotJob", selectedJob.isHotJOB());
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.job_list_btn_job_details, titleResId);
                // The job number is sent as String.valueOf(id), the value getItemId parsed from
                // it.
                intent.putExtra("jobno", String.valueOf(id));
                intent.putExtra("j", selectedJob.getJ());
                intent.putExtra("enableFling", true);

                // 取得OTHER_JOB_LINK來做轉頁
                String other_job_link = selectedJob.getOTHER_JOB_LINK();
                // Only a non-empty link adds the three other_job extras; otherwise the detail
                // screen gets just the job fields.
                if (other_job_link != null && other_job_link.length() > 0)
                {
                    intent.putExtra("other_job_link", other_job_link);
                    intent.putExtra("other_job", selectedJob.getOTHER_JOB());
                    intent.putExtra("other_job_title", selectedJob.getOTHER_JOB_TITLE());
                }
                // Adds COME_FROM_TYPE when the list is a company list or has a known page type.
                putComeFromType(intent);
                startActivity(intent);

                // Taps on hot jobs are logged as ad type 2 with the current query; hot rows are
                // logged as type 1 when they are bound.
                if (selectedJob.isHotJOB())
                {
                    AdTracker.logAdType2(query, selectedJob);
                }

                // The launch counter goes up only for jobs without an other-job link, whether that
                // link is null or empty.
                if (selectedJob != null && selectedJob.getOTHER_JOB_LINK() == null)
                {
                    MainApp.getInstance().incrementLaunchCount();
                }
                else if (selectedJob != null && selectedJob.getOTHER_JOB_LINK().length() == 0)
                {
                    MainApp.getInstance().incrementLaunchCount();
                }

            }
        });
    }

    // Creates the read and applied caches under the names readed_searched_joblist and
    // applied_joblist. onCreate calls it first and onResume calls it again, each time replacing
    // both caches with new instances.
    private void stopLocationListening()
    {
        readStore = new ReadStateCache(this, "readed_searched_joblist");
        appliedJobStore = new ReadStateCache(this, "applied_joblist");
    }

    private void setupNothing()
    {
    }

    // Applies the full filter set returned for request code 100. area, cat, ind, s9 and s5 become
    // empty when missing, the other codes and labels become null when missing, and the view and
    // sort modes keep their values. wage, zone and work type are left as they were.
    private void applyIntentFilters(Intent data)
    {
        areaCode = data.getStringExtra("area") != null ? data.getStringExtra("area") : "";
        areaDesc = data.getStringExtra("area_desc") != null ? data.getStringExtra("area_desc") : "";
        categoryCode = data.getStringExtra("cat") != null ? data.getStringExtra("cat") : "";
        categoryDesc = data.getStringExtra("cat_desc") != null ? data.getStringExtra("cat_desc") : "";
        education = data.getStringExtra("edu");
        educationDesc = data.getStringExtra("edu_desc");
        experience = data.getStringExtra("exp");
        experienceDesc = data.getStringExtra("exp_desc");
        workFormCode = data.getStringExtra("wf");
        workFormDesc = data.getStringExtra("wf_desc");
        industryCode = data.getStringExtra("ind") != null ? data.getStringExtra("ind") : "";
        industryDesc = data.getStringExtra("ind_desc") != null ? data.getStringExtra("ind_desc") : "";
        isNew = data.getStringExtra("isnew");
        isNewDesc = data.getStringExtra("isnew_desc");
        workTime = data.getStringExtra("wktm");
        workTimeDesc = data.getStringExtra("wktm_desc");
        roleCode = data.getStringExtra("role");
        roleDesc = data.getStringExtra("role_desc");
        shiftCode = data.getStringExtra("s9") != null ? data.getStringExtra("s9") : "";
        shiftDesc = data.getStringExtra("s9_desc") != null ? data.getStringExtra("s9_desc") : "";
        welfareCode = data.getStringExtra("s5") != null ? data.getStringExtra("s5") : "";
        welfareDesc = data.getStringExtra("s5_desc") != null ? data.getStringExtra("s5_desc") : "";
        languageCode = data.getStringExtra("lang");
        languageDesc = data.getStringExtra("lang_desc");
        disabledRole = data.getStringExtra("dis_role");
        disabledRoleDesc = data.getStringExtra("dis_role_desc");
        viewMode = data.hasExtra("view_mode") ? data.getStringExtra("view_mode") : viewMode;
        viewModeDesc = data.hasExtra("view_mode_desc") ? data.getStringExtra("view_mode_desc") : viewModeDesc;
        sortMode = data.hasExtra("sort_mode") ? data.getStringExtra("sort_mode") : sortMode;
        sortModeDesc = data.hasExtra("sort_mode_desc") ? data.getStringExtra("sort_mode_desc") : sortModeDesc;
    }

    // Applies the smaller set returned for request code 101: area, shift, welfare, wage and work
    // type, plus the view and sort modes. Category, education and the other filters are left as
    // they were.
    private void applyIntentSubset(Intent data)
    {
        areaCode = data.getStringExtra("area") != null ? data.getStringExtra("area") : "";
        areaDesc = data.getStringExtra("area_desc") != null ? data.getStringExtra("area_desc") : "";
        shiftCode = data.getStringExtra("s9") != null ? data.getStringExtra("s9") : "";
        shiftDesc = data.getStringExtra("s9_desc") != null ? data.getStringExtra("s9_desc") : "";
        welfareCode = data.getStringExtra("s5") != null ? data.getStringExtra("s5") : "";
        welfareDesc = data.getStringExtra("s5_desc") != null ? data.getStringExtra("s5_desc") : "";
        wage = data.getStringExtra("wage");
        wageDesc = data.getStringExtra("wage_desc");
        workTypeCode = data.hasExtra("opt_worktype") ? data.getStringExtra("opt_worktype") : workTypeCode;
        workTypeDesc = data.hasExtra("opt_worktype_desc") ? data.getStringExtra("opt_worktype_desc") : workTypeDesc;
        areaType = data.hasExtra("area_type") ? data.getStringExtra("area_type") : areaType;
        viewMode = data.hasExtra("view_mode") ? data.getStringExtra("view_mode") : viewMode;
        viewModeDesc = data.hasExtra("view_mode_desc") ? data.getStringExtra("view_mode_desc") : viewModeDesc;
        sortMode = data.hasExtra("sort_mode") ? data.getStringExtra("sort_mode") : sortMode;
        sortModeDesc = data.hasExtra("sort_mode_desc") ? data.getStringExtra("sort_mode_desc") : sortModeDesc;
    }

    // Looks up the two condition rows, which are shown for company, ad-job and scheme-link
    // results, and makes each open a JobSearchPickerDialog built from the last result's area and
    // job-category lists. The two conditions exclude each other: confirming one resets the other
    // to its "any" label and search key, then searches page one with the loading dialog.
    private void initialSearchSettings()
    {
        firstConditionItems = new ArrayList<String>();
        secondConditionItems = new ArrayList<String>();
        layoutConditions = (LinearLayout) findViewById(R.id.ll_conditions);
        firstConditionLayout = (RelativeLayout) findViewById(R.id.rl_condition_first);
        firstConditionTitle = (TextView) findViewById(R.id.tv_condition_first_title);
        firstConditionView = (TextView) findViewById(R.id.tv_condition_first_value);
        secondConditionTitle = (TextView) findViewById(R.id.tv_condition_second_title);
        secondConditionView = (TextView) findViewById(R.id.tv_condition_second_value);
        setting = (ImageView) findViewById(R.id.iv_condition_setting);

        firstConditionLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.job_list_btn_condition_area, titleResId);
                // Paging is reset and taskName is set on the tap, before the picker opens.
                pageNumber = 1;
                query.put("page", String.valueOf(pageNumber));
                query.put("taskName", "doSearch");
                // 14 and 15 are passed to the picker as they stand; areaSelection preselects the
                // last area chosen.
                conditionDialog = new JobSearchPickerDialog(context, 14, areaSelection, searchResult.getAreaList(), searchResult.getJCList());
                conditionDialog.show();
                conditionDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
                {
                    @Override
                    public void onDismiss(DialogInterface dialog)
                    {
                        if (conditionDialog.isConfirmed())
                        {
                            // Confirming an area always clears the job-type choice back to "0" and
                            // its "any" label.
                            conditionReset = true;
                            if (conditionReset)
                            {
                                jobTypeSelection = "0";
                                secondConditionView.setText("職務類別(不拘)");
                                conditionReset = false;
                            }
                            // An empty selection text leaves the query unchanged and does not
                            // search.
                            if (conditionDialog.getSelectedText().length() > 0)
                            {
                                // An area search clears role and job category to "0" and sends the
                                // chosen area number.
                                query.put("c_role", "0");
                                query.put("c_jobcat", "0");
                                query.put("c_areacat", conditionDialog.getSelectedAreaNo());
                                // Labels longer than seven characters are cut to their first eight
                                // and given an ellipsis. A ten-character label shows eight
                                // characters plus "...", and an eight-character label shows all
                                // eight plus "...".
                                if (conditionDialog.getSelectedText().length() > 7)
                                {
                                    firstConditionView.setText(conditionDialog.getSelectedText().substring(0, 8) + "...");
                                }
                                else
                                {
                                    firstConditionView.setText(conditionDialog.getSelectedText());
                                }
                                // Remembered so the next area picker opens on this choice.
                                areaSelection = conditionDialog.getSelectedNo();
                                searchJobs(query, true);
                            }
                        }
                    }
                });
            }
        });

        secondConditionLayout = (RelativeLayout) findViewById(R.id.rl_condition_second);
        secondConditionLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.job_list_btn_condition_category, titleResId);
                pageNumber = 1;
                query.put("page", String.valueOf(pageNumber));
                query.put("taskName", "doSearch");
                conditionDialog = new JobSearchPickerDialog(context, 15, jobTypeSelection, searchResult.getAreaList(), searchResult.getJCList());
                conditionDialog.show();
                conditionDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
                {
                    @Override
                    public void onDismiss(DialogInterface dialog)
                    {
                        if (conditionDialog.isConfirmed())
                        {
                            // Confirming a job type always clears the area choice back to "0" and
                            // its "any" label.
                            conditionReset = true;
                            if (conditionReset)
                            {
                                areaSelection = "0";
                                firstConditionView.setText("地區(不拘)");
                                conditionReset = false;
                            }
                            if (conditionDialog.getSelectedText().length() > 0)
                            {
                                // A job-type search sends the chosen role and category numbers and
                                // clears the area to "0".
                                query.put("c_role", conditionDialog.getSelectedRole());
                                query.put("c_jobcat", conditionDialog.getSelectedCatNo());
                                query.put("c_areacat", "0");
                                if (conditionDialog.getSelectedText().length() > 7)
                                {
                                    secondConditionView.setText(conditionDialog.getSelectedText().substring(0, 8) + "...");
                                }
                                else
                                {
                                    secondConditionView.setText(conditionDialog.getSelectedText());
                                }
                                jobTypeSelection = conditionDialog.getSelectedNo();
                                searchJobs(query, true);
                            }
                        }
                    }
                });
            }
        });
    }

    // 由URL參數組出搜尋條件
    private void applyUriFilters(Uri uri)
    {
        // Each non-empty URI parameter sets its field and its query key. The database is opened
        // here for the category and area label lookups and is closed after putFilterParams.
        SqlDatabase database = new SqlDatabase(context, MainApp.databaseName);
        database.open();

        // kw sets both keywords and the kws key.
        String kw = uri.getQueryParameter("kw");
        if (kw != null && kw.length() > 0)
        {
            keywords = kw;
            query.put("kws", kw);
        }

        String cat = uri.getQueryParameter("cat");
        if (cat != null && cat.length() > 0)
        {
            categoryCode = cat;
            query.put("cat", cat);
            try
            {
                // The label comes from function01tree, matched by fun_no. With no matching row the
                // label keeps its earlier value, and a failed query is printed while the code
                // stays set.
                Cursor cursor = database.query("select fun_descript from function01tree where fun_no = ?", new String[] { cat });
                if (cursor.moveToNext())
                {
                    categoryDesc = cursor.getString(0);
                }
                cursor.close();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        String area = uri.getQueryParameter("area");
        if (area != null && area.length() > 0)
        {
            areaCode = area;
            query.put("area", area);
            try
            {
                // Area labels are looked up in the same table as category labels.
                Cursor cursor = database.query("select fun_descript from function01tree where fun_no = ?", new String[] { area });
                if (cursor.moveToNext())
                {
                    areaDesc = cursor.getString(0);
                }
                cursor.close();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        // A zone parameter also switches queryMode to "1", which putFilterParams sends as
        // query_mode.
        String zn = uri.getQueryParameter("zn");
        if (zn != null && zn.length() > 0)
        {
            zone = zn;
            queryMode = "1";
            query.put("zn", zn);
        }

        String s9 = uri.getQueryParameter("s9");
        if (s9 != null && s9.length() > 0)
        {
            // Commas may still arrive as "%2C" and are turned back into commas before splitting.
            // Codes 1, 2, 4 and 8 each add a shift label followed by "+", other codes are skipped,
            // and the last "+" is removed. For example, s9 "1%2C4" gives the codes "1,4" and two
            // labels joined by "+".
            String codes = shiftCode = s9.replaceAll("%2C", ",");
            StringBuffer desc = new StringBuffer();
            for (String code : codes.split(","))
            {
                if (code.equals("1"))
                {
                    desc.append("日班").append("+");
                }
                else if (code.equals("2"))
                {
                    desc.append("晚班").append("+");
                }
                else if (code.equals("4"))
                {
                    desc.append("大夜班").append("+");
                }
                else if (code.equals("8"))
                {
                    desc.append("假日班").append("+");
                }
            }
            // If no code was recognised, the label stays empty and s9 is not sent, although
            // shiftCode already holds the codes.
            if (desc.length() > 0)
            {
                desc.deleteCharAt(desc.length() - 1);
                shiftDesc = desc.toString();
                query.put("s9", shiftCode);
            }
        }

        // Any non-empty s5 value selects the fixed code "256" with its fixed label; the value
        // itself is not used.
        String s5 = uri.getQueryParameter("s5");
        if (s5 != null && s5.length() > 0)
        {
            welfareCode = "256";
            welfareDesc = "需輪班";
            query.put("s5", welfareCode);
        }

        // v1, v2 and v3 fill the role, isnew and order keys; only role and isnew are also kept in
        // fields.
        String v1 = uri.getQueryParameter("v1");
        if (v1 != null && v1.length() > 0)
        {
            roleCode = v1;
            query.put("role", v1);
        }

        String v2 = uri.getQueryParameter("v2");
        if (v2 != null && v2.length() > 0)
        {
            isNew = v2;
            query.put("isnew", v2);
        }

        String v3 = uri.getQueryParameter("v3");
        if (v3 != null && v3.length() > 0)
        {
            query.put("order", v3);
        }

        // Writes every filter field into the query, filling the keys not set above with empty
        // strings or defaults.
        putFilterParams();
        database.close();
    }

    @Override
    protected void onLocationResolved(String latitude, String longitude)
    {
        // The caller hands over the code and name of the area found for the current location
        // (not coordinates, whatever the parameters' names say); they replace the chosen area.
        this.areaCode = latitude;
        this.areaDesc = longitude;
        // setHeader does nothing when no header was built. loadSearch then restarts the search at
        // page one with the new area.
        setHeader(header, pageType);
        loadSearch();
    }

    @Override
    protected void onSchoolsFound(List<KeyValue> items)
    {
    }

    // Views of the three header buttons, looked up by createHeaderView and filled by setHeader.
    private RelativeLayout rl_list_header_l;
    private RelativeLayout rl_list_header_r;
    private RelativeLayout rl_list_header_c;
    private TextView headLTitle;
    private TextView headLText;
    private TextView headRTitle;
    private TextView headRText;
    private TextView headCTitle;
    private TextView headCText;

    // Builds the header shown above the list for page types "1" and "2", and returns null for any
    // other type. On a job page the left and right buttons open the area and category pickers; on
    // a student page they open the shift and salary pickers. The centre button only sends a GA
    // event.
    private View createHeaderView()
    {
        View headerView = getLayoutInflater().inflate(R.layout.commom_list_header, null);

        rl_list_header_l = (RelativeLayout) ViewUtils.findView(headerView, R.id.rl_list_header_btn_left);
        headLTitle = (TextView) ViewUtils.findView(headerView, R.id.tv_list_header_title_left);
        headLText = (TextView) ViewUtils.findView(headerView, R.id.tv_list_header_btn_left);

        rl_list_header_r = (RelativeLayout) ViewUtils.findView(headerView, R.id.rl_list_header_btn_right);
        headRTitle = (TextView) ViewUtils.findView(headerView, R.id.tv_list_header_title_right);
        headRText = (TextView) ViewUtils.findView(headerView, R.id.tv_list_header_btn_right);

        rl_list_header_c = (RelativeLayout) ViewUtils.findView(headerView, R.id.rl_list_header_btn_center);
        headCTitle = (TextView) ViewUtils.findView(headerView, R.id.tv_list_header_title_center);
        headCText = (TextView) ViewUtils.findView(headerView, R.id.tv_list_header_btn_center);

        // The view fields above are assigned before setHeader reads them; both known types make
        // the same call.
        if (JOB_PAGE_TYPE.equals(pageType))
        {
            setHeader(headerView, pageType);
        }
        else if (STUDENT_PAGE_TYPE.equals(pageType))
        {
            setHeader(headerView, pageType);
        }
        else
        {
            return null;
        }

        rl_list_header_l.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (JOB_PAGE_TYPE.equals(pageType))
                {
                    showAreaPicker(headLText);
                }
                else if (STUDENT_PAGE_TYPE.equals(pageType))
                {
                    showShiftPicker(headLText);
                }
            }
        });

        rl_list_header_r.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (JOB_PAGE_TYPE.equals(pageType))
                {
                    showCategoryPicker(headRText);
                }
                else if (STUDENT_PAGE_TYPE.equals(pageType))
                {
                    showSalaryPicker(headRText);
                }
            }
        });

        rl_list_header_c.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (JOB_PAGE_TYPE.equals(pageType))
                {
                    GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.job_list_btn_sort, titleResId);
                }
                else if (STUDENT_PAGE_TYPE.equals(pageType))
                {
                    GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.job_list_btn_sort, titleResId);
                }
            }
        });

        return headerView;
    }

    // Fills the header labels from the current filter fields. The sort label is chosen by
    // comparing sortMode with the date, experience and salary mode strings; any other sortMode, or
    // null, leaves it empty. Empty filter labels show the no_limit string instead.
    private void setHeader(View headerView, String type)
    {
        if (headerView != null)
        {
            String text_type = "";
            if (sortMode != null && sortMode.equals(getString(R.string.sort_mode_date)))
            {
                text_type = getString(R.string.sort_type_date_desc);
            }
            else if (sortMode != null && sortMode.equals(getString(R.string.sort_mode_experience)))
            {
                text_type = getString(R.string.sort_type_experience_desc);
            }
            else if (sortMode != null && sortMode.equals(getString(R.string.sort_mode_salary)))
            {
                text_type = getString(R.string.sort_type_salary_desc);
            }

            if (JOB_PAGE_TYPE.equals(type))
            {
                headLTitle.setText(getString(R.string.selected_types_job_location));
                headLText.setText(!TextUtils.isEmpty(areaDesc) ? areaDesc : getString(R.string.no_limit));

                headCTitle.setText(getString(R.string.selected_types_job_sort));
                headCText.setText(text_type);

                headRTitle.setText(getString(R.string.selected_types_job_category));
                headRText.setText(!TextUtils.isEmpty(categoryDesc) ? categoryDesc : getString(R.string.no_limit));
            }
            else if (STUDENT_PAGE_TYPE.equals(type))
            {
                // The student header shows the shift label on the left and the wage label on the
                // right.
                headLTitle.setText(getString(R.string.selected_types_location));
                headLText.setText(!TextUtils.isEmpty(shiftDesc) ? shiftDesc : getString(R.string.no_limit));

                headCTitle.setText(getString(R.string.selected_types_intern_sort));
                headCText.setText(text_type);

                headRTitle.setText(getString(R.string.selected_types_salary));
                headRText.setText(!TextUtils.isEmpty(wageDesc) ? wageDesc : getString(R.string.no_limit));
            }

        }

    }

    // Ignores results that are not RESULT_OK or carry no data. Code 100 applies the full filter
    // set and code 101 the smaller set; both then refresh the header and search again from page
    // one. Other request codes are ignored.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK || data == null)
        {
            return;
        }

        if (requestCode == 100)
        {
            applyIntentFilters(data);
            setHeader(header, pageType);
            refreshList();
        }
        else if (requestCode == 101)
        {
            applyIntentSubset(data);

            setHeader(header, pageType);
            refreshList();
        }

    }

    // Reattaching the adapter and selecting row 0 moves the list back to the top. The old rows
    // stay until showSearchResult clears them when the page-one result arrives.
    private void refreshList()
    {
        listView.setAdapter(listAdapter);
        listView.setSelection(0);
        loadSearch();
    }

    // Opens a FilterDialog preselected with the current area codes, split on commas. On confirm
    // without the location choice, it joins the chosen names and codes with commas and searches
    // again; choosing location instead calls searchArea.
    private void showAreaPicker(final TextView v)
    {
       
        // An empty areaCode splits into a single empty string; 14 and 10 are passed to the dialog
        // as they stand.
        areaDialog = new FilterDialog(context, 14, 10, areaCode.split(","));
        areaDialog.show();
        
        areaDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                if (areaDialog.isConfirmed() && !areaDialog.isLocationChosen())
                {
                    String name = "";
                    String code = "";
                    // Names and codes are joined in selection order, so two items with codes "11"
                    // and "12" give the code "11,12".
                    for (int i = 0; i < areaDialog.getSelectedItems().size(); i++)
                    {
                        OptionItem item = areaDialog.getSelectedItems().get(i);
                        if (name.length() > 0)
                        {
                            name += ",";
                            code += ",";
                        }

                        name += item.getName();

                        code += item.getCode();

                    }

                    // No selection, or a selection whose code is exactly "0", means any area: the
                    // label shows common_no_limit and areaCode becomes "0".
                    if (name.length() > 0 && !code.equals("0"))
                    {
                        v.setText(name);
                        areaDesc = name;
                        areaCode = code;
                    }
                    else
                    {
                        v.setText(getString(R.string.common_no_limit));
                        areaDesc = "";
                        areaCode = "0";
                    }

                    // The search restarts at page one with the new area.
                    refreshList();
                }
                else if (areaDialog.isConfirmed() && areaDialog.isLocationChosen())
                {
                    // The location choice hands off to searchArea and does not refresh the list
                    // here.
                    searchArea();
                }
            }
        });

        GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.job_list_btn_location, titleResId);
    }

    // Same flow as the area picker, but for job categories: preselected from categoryCode and
    // without a location choice.
    private void showCategoryPicker(final TextView v)
    {
        categoryDialog = new FilterDialog(context, 15, 5, categoryCode.split(","));
        categoryDialog.show();
        
        categoryDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                if (categoryDialog.isConfirmed())
                {
                    String name = "";
                    String code = "";
                    for (int i = 0; i < categoryDialog.getSelectedItems().size(); i++)
                    {
                        OptionItem item = categoryDialog.getSelectedItems().get(i);
                        if (name.length() > 0)
                        {
                            name += ",";
                            code += ",";
                        }

                        name += item.getName();

                        code += item.getCode();

                    }

                    // A selection whose code is exactly "0", or no selection at all, resets to any
                    // category with code "0".
                    if (name.length() > 0 && !code.equals("0"))
                    {
                        v.setText(name);
                        categoryDesc = name;
                        categoryCode = code;
                    }
                    else
                    {
                        v.setText(getString(R.string.common_no_limit));
                        categoryDesc = "";
                        categoryCode = "0";
                    }

                    refreshList();
                }

            }
        });

        GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.job_list_btn_category, titleResId);
    }

    // Opens the dialog from shiftHelper.showExperienceDialog, preselected with the current welfare
    // and shift codes. The callback's first pair is stored as the welfare code and label, and its
    // second pair as the shift code and label.
    private void showShiftPicker(final TextView v)
    {
        shiftDialog = shiftHelper.showExperienceDialog(welfareCode, shiftCode, new FilterDialogFactory.ExperienceSelectListener()
        {
            @Override
            public void onExperienceSelected(String expIds, String expVals, String shiftIds, String shiftVals)
            {
                // 如果有任何值改變才去作列表更新
                if (!welfareCode.equals(expIds) || !welfareDesc.equals(expVals) || !shiftCode.equals(shiftIds) || !shiftDesc.equals(shiftVals))
                {
                    welfareCode = expIds;
                    welfareDesc = expVals;

                    shiftCode = shiftIds;
                    shiftDesc = shiftVals;

                    // The button text joins the shift label and the welfare label with "+". Shift
                    // A with welfare B gives "A+B", shift A alone gives "A", and two empty labels
                    // give the no-limit string.
                    String text = "";
                    if (shiftDesc.length() > 0 || welfareDesc.length() > 0)
                    {
                        if (shiftDesc.length() > 0)
                        {
                            text += shiftDesc;
                        }
                        if (welfareDesc.length() > 0)
                        {
                            if (shiftDesc.length() > 0)
                            {
                                text += "+";
                            }
                            text += welfareDesc;
                        }
                    }
                    else
                    {
                        text += context.getString(R.string.common_no_limit);
                    }

                    v.setText(text);
                    refreshList();
                }
            }
        });
        shiftDialog.show();
        GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.job_list_btn_shift, titleResId);
    }

    // Opens a salary picker preselected with the current wage code, and any confirm refreshes the
    // list. A non-empty choice also puts its text on the button. A selected number of "0" clears
    // wage and wageDesc, and any other number is stored together with its text.
    private void showSalaryPicker(final TextView v)
    {
        salaryDialog = new JobSearchPickerDialog(context, 16, wage);
        salaryDialog.show();
        salaryDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                if (salaryDialog.isConfirmed())
                {
                    if (salaryDialog.getSelectedText().length() > 0)
                    {
                        v.setText(salaryDialog.getSelectedText());

                        // code is built from getSelectedNo, so an empty number leaves the stored
                        // wage untouched.
                        StringBuffer code = new StringBuffer();
                        StringBuffer desc = new StringBuffer();
                        code.append(salaryDialog.getSelectedNo());
                        desc.append(salaryDialog.getSelectedText());

                        if (code.length() > 0)
                        {
                            if (code.toString().equals("0"))
                            {
                                wage = "";
                                wageDesc = "";
                            }
                            else
                            {
                                wage = salaryDialog.getSelectedNo();
                                wageDesc = salaryDialog.getSelectedText();
                            }
                        }
                    }
                    refreshList();
                }
            }
        });

        GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.job_list_btn_salary, titleResId);
    }

    // 組出搜尋條件並執行搜尋
    private void loadSearch()
    {

        // Rebuilds the search on the shared query map and starts page one. The source is chosen in
        // this order: a company name sends the c extra, and an ad_j extra sends j. An m104 scheme
        // link sends its j parameter or its URI filters, an ad_condition string is read as URI
        // filters, and otherwise the sort mode and filter fields are sent. Keys written by earlier
        // searches stay in the map unless a branch overwrites them.
        boolean enableFilters = false;
        String scheme = getIntent().getScheme();
        if (companyName != null)
        {
            query.put("c", getIntent().getStringExtra("c"));
            // The title gets its count once the result arrives in showSearchResult.
            titleText.setText(getString(R.string.page_search_result));
        }
        else if (getIntent().getStringExtra("ad_j") != null)
        {
            query.put("j", getIntent().getStringExtra("ad_j"));
            titleText.setText(getString(R.string.page_search_result));
        }
        else if (scheme != null && scheme.equals("m104"))
        {
            // Marks the list as a scheme-link result for showSearchResult.
            fromSchemeLink = true;
            Uri uri = getIntent().getData();
            if (uri != null)
            {
                String j = uri.getQueryParameter("j");
                if (j != null && j.length() > 0)
                {
                    query.put("j", j);
                }
                else
                {
                    // 如社群等用URL_SCHEME轉進來的處理
                    applyUriFilters(uri);
                }
            }
        }
        // AD_CONDITION值不為空
        else if (getIntent().getStringExtra("ad_condition") != null)
        {
            String ad_condition = getIntent().getStringExtra("ad_condition");
            // An empty condition string adds no filters.
            if (ad_condition.length() > 0)
            {
                // The condition string becomes the query part of a jobSearch URI so
                // applyUriFilters can parse it. For example, "kw=a&area=b" sets the keyword to a
                // and the area to b.
                Uri uri = Uri.parse("m104://jobSearch?" + ad_condition);
                applyUriFilters(uri);
            }
        }
        else
        {
            query.put("order", sortMode);
            putFilterParams();
            enableFilters = true;
        }

        // Every rebuild starts again from page one.
        pageNumber = 1;
        query.put("page", String.valueOf(pageNumber));
        query.put("pgsz", MainApp.getInstance().pageSizeStr);
        query.put(MainApp.getInstance().uidKey, MainApp.getInstance().userJobbankToken);
        // Logged-in users send their id_ck pair and device id; otherwise the same keys go out
        // empty. device_type is "1" either way.
        if (MainApp.getInstance().isLoggedIn())
        {
            query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
            query.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
            query.put("device_id", MainApp.getInstance().userJobbankToken);
            query.put("device_type", "1");
        }
        else
        {
            query.put("id_ck", "");
            query.put("id_ck_n", "");
            query.put("device_id", "");
            query.put("device_type", "1");
        }

        query.put("app_version", MainApp.getInstance().appVersionName);
        query.put("taskName", "doSearch");

        // Set before the request so refresh and scroll loads wait; the progress listener in
        // searchJobs clears it.
        loading = true;
        // Passing true shows the loading dialog for this search.
        searchJobs(query, true);
    }

    // Copies the filter fields into the query, sending null fields as empty strings and a null
    // queryMode as "0". The keyword is written only when non-empty, so clearing it leaves an
    // earlier kws value in the map; opt_worktype is likewise written only when non-empty. wage
    // goes out under the s_salary key.
    private void putFilterParams()
    {
        if (keywords != null && keywords.length() > 0)
        {
            query.put("kws", keywords);
        }

        query.put("area", areaCode != null ? areaCode : "");
        query.put("cat", categoryCode != null ? categoryCode : "");
        query.put("edu", education != null ? education : "");
        query.put("exp", experience != null ? experience : "");
        query.put("wf", workFormCode != null ? workFormCode : "");
        query.put("ind", industryCode != null ? industryCode : "");
        query.put("isnew", isNew != null ? isNew : "");
        query.put("wktm", workTime != null ? workTime : "");
        query.put("role", roleCode != null ? roleCode : "");
        query.put("s9", shiftCode != null ? shiftCode : "");
        query.put("s5", welfareCode != null ? welfareCode : "");
        query.put("zn", zone != null ? zone : "");
        query.put("s_salary", wage != null ? wage : "");
        query.put("query_mode", queryMode != null ? queryMode : "0");
        query.put("lang", languageCode != null ? languageCode : "");
        query.put("dis_role", disabledRole != null ? disabledRole : "");

        if (!TextUtils.isEmpty(workTypeCode))
        {
            query.put("opt_worktype", workTypeCode);
        }
    }

    // Runs the first apply step only for a logged-in user for whom isOutViolation and isRestricted
    // both return false; for anyone else it does nothing. It writes the job's j value and
    // apply_check "1" into the given map, shows the loading dialog and, on success, moves on to
    // goApply. A retry repeats the call with the same map, and the dialog is hidden when the
    // progress listener reports the end.
    private void applyForJob(final Map<String, String> queryCopy, final SearchedJob searchedJob)
    {
        if (searchedJob != null)
        {
            if (MainApp.getInstance().isLoggedIn())
            {
                if (!MainApp.getInstance().isOutViolation() && !MainApp.getInstance().isRestricted())
                {
                    queryCopy.put("j", searchedJob.getJ());
                    queryCopy.put("apply_check", "1");

                    showLoadingDialog(R.string.search_processing);

                    String host = ApiConfig.HOST + ApiConfig.PATH;
                    RetrofitManager.getInstance(host).createService(JobService.class).requestApplyStep1Background(RequestEncoder.encode(queryCopy)).enqueue(new ErrorAwareCallBack<BaseResult<ErrorModel>>(this)
                    {
                        @Override
                        public void onSuccess(BaseResult<ErrorModel> result)
                        {
                            goApply();
                        }

                        @Override
                        public void onFail(BaseResult<ErrorModel> result)
                        {

                        }

                        @Override
                        public void onRetry()
                        {
                            applyForJob(queryCopy, searchedJob);
                        }

                    }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener()
                    {
                        @Override
                        public void actionProgressOperator(boolean displayFlag)
                        {
                            if (!displayFlag)
                            {
                                CompanyOpportunityListActivity.this.hideLoadingDialog();
                            }
                        }
                    }));
                }
            }
        }
    }

    // Chooses the apply outcome for the job in selectedJob, which must be set before this runs. A
    // logged-out user gets the login form. Otherwise the first matching block wins, in this order:
    // age limit, out violation, hold violation, isMy104Switch, leads restriction, then
    // applyBlockMessage. Each block shows its dialog and stops; with no block, ApplyFormActivity
    // opens with the job's values.
    private void goApply()
    {
        if (MainApp.getInstance().isLoggedIn())
        {
            if (MainApp.getInstance().isAgeLimited())
            {
                showAlertDialog(R.string.commom_dialog_title, MainApp.getInstance().ageLimitMessage, R.string.commom_ok, null, -1, null);
            }
            else if (MainApp.getInstance().isOutViolation())
            {
                showAlertDialog(R.string.commom_dialog_title, MainApp.getInstance().outMessage, R.string.commom_ok, null, -1, null);
            }
            else if (MainApp.getInstance().isHoldViolation())
            {
                showAlertDialog(R.string.commom_dialog_title, MainApp.getInstance().holdMessage, R.string.commom_ok, null, -1, null);
            }
            else if (MainApp.getInstance().isMy104Switch())
            {
                // This dialog and the leads dialog offer a button that opens NewResumeActivity;
                // the other blocks offer only OK.
                showAlertDialog(R.string.commom_dialog_title, MainApp.getInstance().my104Message, R.string.go_to_resume, null, R.string.goBack, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        startActivity(new Intent(context, NewResumeActivity.class));
                    }
                });
            }
            else if (MainApp.getInstance().isLeadsRestricted())
            {
                showAlertDialog(R.string.commom_dialog_title, MainApp.getInstance().leadsMessage, R.string.go_to_resume, null, R.string.goBack, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        startActivity(new Intent(context, NewResumeActivity.class));
                    }
                });
            }
            else if (applyBlockMessage != null)
            {
                showAlertDialog(R.string.commom_dialog_title, applyBlockMessage, R.string.commom_ok, null, -1, null);
            }
            else
            {
                Intent applyIntent = new Intent(context, ApplyFormActivity.class);
                applyIntent.putExtra("j", selectedJob.getJ());
                applyIntent.putExtra("jobno", selectedJob.getJobno());
                // The recommend and similar flags are passed on from this screen's own Intent, and
                // are false when absent.
                applyIntent.putExtra("isRecommendJob", getIntent().getBooleanExtra("isRecommendJob", false));
                applyIntent.putExtra("isSimilarJob", getIntent().getBooleanExtra("isSimilarJob", false));

                applyIntent.putExtra("galabel", "apply_summary");
                startActivity(applyIntent);

                // A recommended-job list reports a recommendation apply; any other list reports
                // act_apply with gaLabel.
                if (getIntent().getBooleanExtra("isRecommendJob", false))
                {
                    gaUtil.sendEvent("act_recommendation_apply", "match");
                }
                else
                {
                     gaUtil.sendEvent("act_apply", gaLabel);
                }
            }
        }
        else
        {
            LoginLauncher.openLoginForm(context);
        }
    }

    // Save controls of rows that have a save request in flight, keyed by list position as a
    // string. The save and unsave paths look them up again by position when the request ends, and
    // tapping a position's save control again replaces its entry.
    private Map<String, ImageView> cardImageViews = new HashMap<String, ImageView>();
    private Map<String, TextView> cardTextViews = new HashMap<String, TextView>();

    // Asks the server to remove the job from saved jobs using the given map, which the click
    // handlers fill with jobno, custno and itemPosition. The row's save text is disabled and its
    // icon spins until onUnsaveResult runs. It receives true on success, and false when the
    // progress listener reports the end, which restores the saved look.
    private void unsaveJob(final Map<String, String> queryCopy, final int position)
    {
        GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.job_list_btn_unsave, titleResId);

        final ImageView imageView = cardImageViews.get(String.valueOf(position));
        final TextView textView = cardTextViews.get(String.valueOf(position));
        // Disabled so the same control cannot send another request while this one runs.
        textView.setEnabled(false);
        imageView.setImageResource(R.drawable.favorite_spin);

        Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotate_refresh);
        // The INFINITE repeat keeps the icon spinning until onUnsaveResult clears the animation.
        rotation.setRepeatCount(Animation.INFINITE);
        imageView.startAnimation(rotation);

        // 執行取消到我的珍藏
        String host = ApiConfig.HOST + ApiConfig.PATH;
        RetrofitManager.getInstance(host).createService(JobService.class).requestJobUnSave(RequestEncoder.encode(queryCopy)).enqueue(new ErrorAwareCallBack<BaseResult<JobSaveAction>>(this)
        {
            @Override
            public void onSuccess(BaseResult<JobSaveAction> result)
            {
                onUnsaveResult(true, position);
            }

            @Override
            public void onFail(BaseResult<JobSaveAction> result)
            {

            }

            @Override
            public void onRetry()
            {
                // A retry sends the same map for the same position.
                unsaveJob(queryCopy, position);
            }

        }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener()
        {
            @Override
            public void actionProgressOperator(boolean displayFlag)
            {
                if (!displayFlag)
                {
                    onUnsaveResult(false, position);
                }
            }
        }));
    }

    // Re-enables the row's save text, stops the spinner and shows the result. Success marks the
    // job unsaved in the adapter and prints any error from a changed list; failure shows the saved
    // look again. Card mode changes only the icon, while summary mode changes the icon and the
    // text.
    private void onUnsaveResult(boolean success, final int position)
    {
        final ImageView imageView = cardImageViews.get(String.valueOf(position));
        final TextView textView = cardTextViews.get(String.valueOf(position));
        textView.setEnabled(true);
        imageView.clearAnimation();

        if (success)
        {
            try
            {
                listAdapter.jobs.get(position).setSaved("0");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            if (MODE_CARD.equals(viewMode))
            {
                imageView.setImageResource(R.drawable.favorite_no);
            }
            else if (MODE_SUMMARY.equals(viewMode))
            {
                imageView.setImageResource(R.drawable.favorite_summary_no);
                textView.setText(getString(R.string.job_list_btn_save_text));
            }
        }
        else
        {
            if (MODE_CARD.equals(viewMode))
            {
                imageView.setImageResource(R.drawable.favorite_ok);
            }
            else if (MODE_SUMMARY.equals(viewMode))
            {
                imageView.setImageResource(R.drawable.favorite_summary_ok);
                textView.setText(getString(R.string.job_list_btn_save_ok));
            }
        }
    }

    // Mirror of unsaveJob for adding a job to saved jobs. It uses the same disabled text and
    // spinning icon, and onSaveResult gets true on success and false when the progress listener
    // reports the end.
    private void saveJob(final Map<String, String> queryCopy, final int position)
    {
        GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.job_list_btn_save, titleResId);

        final ImageView imageView = cardImageViews.get(String.valueOf(position));
        final TextView textView = cardTextViews.get(String.valueOf(position));
        textView.setEnabled(false);
        imageView.setImageResource(R.drawable.favorite_spin);

        Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotate_refresh);
        rotation.setRepeatCount(Animation.INFINITE);
        imageView.startAnimation(rotation);

        // 執行加入到我的珍藏
        final Map<String, String> json = RequestEncoder.encode(queryCopy);

        String host = ApiConfig.HOST + ApiConfig.PATH;
        RetrofitManager.getInstance(host).createService(JobService.class).requestJobSave(json).enqueue(new ErrorAwareCallBack<BaseResult<JobSaveAction>>(this)
        {
            @Override
            public void onSuccess(BaseResult<JobSaveAction> result)
            {
                onSaveResult(true, position);
            }

            @Override
            public void onFail(BaseResult<JobSaveAction> result)
            {

            }

            @Override
            public void onRetry()
            {
                saveJob(queryCopy, position);
            }
        }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener()
        {
            @Override
            public void actionProgressOperator(boolean displayFlag)
            {
                if (!displayFlag)
                {
                    onSaveResult(false, position);
                }
            }
        }));
    }

    // Mirror of onUnsaveResult: success marks the job saved, and failure restores the unsaved
    // look.
    private void onSaveResult(boolean success, final int position)
    {
        final ImageView imageView = cardImageViews.get(String.valueOf(position));
        final TextView textView = cardTextViews.get(String.valueOf(position));
        textView.setEnabled(true);
        imageView.clearAnimation();

        if (success)
        {
            try
            {
                listAdapter.jobs.get(position).setSaved("1");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            if (MODE_CARD.equals(viewMode))
            {
                imageView.setImageResource(R.drawable.favorite_ok);
            }
            else if (MODE_SUMMARY.equals(viewMode))
            {
                imageView.setImageResource(R.drawable.favorite_summary_ok);
                textView.setText(getString(R.string.job_list_btn_save_ok));
            }
        }
        else
        {
            if (MODE_CARD.equals(viewMode))
            {
                imageView.setImageResource(R.drawable.favorite_no);
            }
            else if (MODE_SUMMARY.equals(viewMode))
            {
                imageView.setImageResource(R.drawable.favorite_summary_no);
                textView.setText(getString(R.string.job_list_btn_save_text));
            }
        }
    }

    // Sends the given map to the search endpoint. Page one resets adIndex so ads start over, and
    // page, pgsz and fz get defaults only when missing. Success replaces searchResult and shows
    // it, and a retry repeats the call with the same arguments. When the progress listener reports
    // the end, it hides the dialog, clears loading, stops the swipe spinner and calls
    // WebViewHolder.loadHomePage.
    private void searchJobs(final Map<String, String> queryCopy, final boolean enableFilters)
    {
        if (pageNumber == 1)
        {
            adIndex = 0;
        }
        if (!queryCopy.containsKey("page"))
        {
            queryCopy.put("page", "1");
        }
        if (!queryCopy.containsKey("pgsz"))
        {
            // loadSearch already sets pgsz from MainApp, so the default of "20" applies only to
            // maps that lack the key.
            queryCopy.put("pgsz", "20");
        }
        if (!queryCopy.containsKey("fz"))
        {
            queryCopy.put("fz", "3");
        }

        String host = ApiConfig.HOST + ApiConfig.PATH;
        RetrofitManager.getInstance(host).createService(JobService.class).requestSearchJobList(RequestEncoder.encode(queryCopy)).enqueue(new ErrorAwareCallBack<BaseResult<SearchedJobWrapper>>(this)
        {
            @Override
            public void onSuccess(BaseResult<SearchedJobWrapper> result)
            {
                // A null result, or a result without an object, leaves the rows and searchResult
                // as they were.
                if (result != null)
                {
                    if (result.getOBJECT() != null)
                    {
                        searchResult = result.getOBJECT();
                        showSearchResult(searchResult);
                    }
                }
            }

            @Override
            public void onFail(BaseResult<SearchedJobWrapper> result)
            {
                if (result != null && result.getOBJECT() != null)
                {
                }
                // A failed next-page load goes back to the last shown page so scrolling can
                // request it again.
                if (!enableFilters && pageNumber > 1)
                {
                    // Example: a failed page-3 load sets pageNumber back to 2, writes "2" as the
                    // page and sets hasMorePages again, so the next scroll near the end asks for
                    // page 3 once more.
                    pageNumber -= 1;
                    queryCopy.put("page", String.valueOf(pageNumber));
                    hasMorePages = true;
                    listAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRetry()
            {
                searchJobs(queryCopy, enableFilters);
            }
        }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener()
        {
            @Override
            public void actionProgressOperator(boolean displayFlag)
            {
                if (!displayFlag)
                {
                    hideLoadingDialog();
                    loading = false;
                    swipeRefresh.setRefreshing(false);
                    WebViewHolder.loadHomePage();
                }
            }
        }));

        // The dialog is shown after the request is queued, and only for searches that asked for
        // it; refresh and scroll loads pass false.
        if (enableFilters)
        {
            showLoadingDialog(R.string.search_processing);
        }

    }

    // Puts one page of results on screen. It updates the title and count row and loads read and
    // applied flags for the page's jobs. On page one it also clears the rows and takes a new
    // shuffled set of ads. It then appends the page, fills in ads and adds a null placeholder row
    // where needed.
    private void showSearchResult(SearchedJobWrapper searchResult)
    {
        // For company, scheme-link and ad-job results, this count title is replaced below with the
        // plain result title.
        titleText.setText(getString(R.string.found_jobs_count) + "(" + searchResult.getTotalCount() + ")");

        countLayout.setVisibility(View.VISIBLE);

        if (companyName != null || fromSchemeLink || getIntent().getStringExtra("ad_j") != null)
        {
            titleText.setText(getString(R.string.page_search_result) + "(" + searchResult.getTotalCount() + ")");
            countLayout.setVisibility(View.INVISIBLE);

            // Only these result kinds show the two condition rows and the settings icon.
            layoutConditions.setVisibility(View.VISIBLE);
            setting.setVisibility(View.VISIBLE);
        }

        else
        {
            // 組出條件說明列
            StringBuffer resultTitle = new StringBuffer();

            if (zone != null && zone.equals("31"))
            {
                resultTitle.append(getString(R.string.moe_zone)).append("+");
            }
            if (keywords != null && keywords.length() > 0)
            {
                resultTitle.append(keywords).append("+");
            }
            if (areaCode != null && !areaCode.equals("0"))
            {
                resultTitle.append(areaDesc).append("+");
            }
            if (categoryCode != null && !categoryCode.equals("0"))
            {
                resultTitle.append(categoryDesc).append("+");
            }
            if (education != null && !education.equals("0"))
            {
                resultTitle.append(educationDesc).append("+");
            }
            if (experience != null && !experience.equals("-2"))
            {
                resultTitle.append(experienceDesc).append("+");
            }
            if (workFormCode != null && !workFormCode.equals("0"))
            {
                resultTitle.append(workFormDesc).append("+");
            }
            if (industryCode != null && !industryCode.equals("0") && !industryCode.equals("1000000000"))
            {
                resultTitle.append(industryDesc).append("+");
            }
            if (isNew != null && !isNew.equals("-1"))
            {
                resultTitle.append(isNewDesc).append("+");
            }
            if (workTime != null && !workTime.equals("0"))
            {
                resultTitle.append(workTimeDesc).append("+");
            }
            if (roleCode != null && !roleCode.equals("0"))
            {
                resultTitle.append(roleDesc).append("+");
            }
            if (shiftCode != null && shiftCode.length() > 0)
            {
                resultTitle.append(shiftDesc).append("+");
            }
            if (welfareCode != null && welfareCode.length() > 0)
            {
                resultTitle.append(welfareDesc).append("+");
            }
            if (wage != null && wage.length() > 0)
            {
                resultTitle.append(wageDesc).append("+");
            }
            if (languageCode != null && !languageCode.equals("0"))
            {
                resultTitle.append(languageDesc).append("+");
            }
            if (disabledRole != null && !disabledRole.equals("0"))
            {
                resultTitle.append(disabledRoleDesc).append("+");
            }

            if (resultTitle.length() > 0)
            {
                resultTitle.deleteCharAt(resultTitle.length() - 1);
            }
        }

        orderByString();

        List<SearchedJob> list = searchResult.getList();

        if (getIntent().getStringExtra("ad_j") != null && list.size() > 0)
        {
        }

        // The page's job numbers are joined with commas, for example "10,11", and loaded into both
        // caches so rows bind with current read and applied flags; null entries are skipped.
        StringBuffer jobnos = new StringBuffer();
        for (SearchedJob job : list)
        {
            if (job != null)
            {
                jobnos.append(job.getJobno()).append(",");
            }
        }
        if (jobnos.length() > 0)
        {
            jobnos.deleteCharAt(jobnos.length() - 1);
            readStore.loadFlags(jobnos.toString());
            appliedJobStore.loadFlags(jobnos.toString());
        }

        // A new search starts from an empty row list and a fresh random order of its ads.
        if (pageNumber == 1)
        {
            listAdapter.jobs.clear();
            adOffset = 0;
            adList = searchResult.getAdList();
            if (adList != null)
            {
                Collections.shuffle(adList);
            }
        }

        // 資料較少時在列表最後補一個結尾項目
        List<SearchedJob> newList = new ArrayList<SearchedJob>();
        // Example: with 3 total pages, page 1 gets a null loading row at its end and hasMorePages
        // becomes true. On the last page, a total of 0 to 20 jobs gets a null end row added after
        // the ads, and a larger total gets no trailing row.
        hasMorePages = false;

        if (pageNumber < searchResult.getTotalPage())
        {
            list.add(null);
            hasMorePages = true;
        }
        else if (searchResult.getTotalCount() >= 0 && searchResult.getTotalCount() <= 20)
        {
            newList.add(null);
        }
        // The save tip appears only for logged-in users, only when there are results, and only
        // until the tip has been tapped.
        if (searchResult.getTotalCount() > 0)
        {
            if (MainApp.getInstance().isLoggedIn())
            {
                try
                {
                    SharedPreferences preference = getSharedPreferences("M104", MODE_PRIVATE);
                    boolean isTipShown = preference.getBoolean("showSaveTip", false);
                    if (!isTipShown)
                    {
                        saveTip.setVisibility(View.VISIBLE);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        // 移除上一頁留下的載入中項目
        if (listAdapter.jobs.size() > 0 && listAdapter.jobs.get(listAdapter.jobs.size() - 1) == null)
        {
            // On page one the list was just cleared, so this removes the loading row of an earlier
            // page only when a later page arrives.
            listAdapter.jobs.remove(listAdapter.jobs.size() - 1);
      }

        listAdapter.jobs.addAll(list);

        // Ads are placed only in general searches, not in company or ad-job lists. fillAds inserts
        // rows into the full row list starting at adIndex and returns the next index, so once
        // every ad is used nothing more is inserted.
        if (companyName == null && getIntent().getStringExtra("ad_j") == null)
        {
            if (adList != null)
            {	
                if (adIndex < adList.size())
                {
                    adIndex = adHelper.fillAds(adIndex, listAdapter.jobs, adList, SearchedJob.class);
                }
            }
        }

        // The end row is added after the ads so it stays last.
        if (newList.size() > 0)
        {
            listAdapter.jobs.addAll(newList);
        }

        listAdapter.notifyDataSetChanged();

    }

    // Adds COME_FROM_TYPE 8 for a company list, 0 for type "1" and 1 for type "2". The company
    // check comes first, and other lists get no extra.
    private void putComeFromType(final Intent intent)
    {
        if (companyName != null)
        {
            intent.putExtra("COME_FROM_TYPE", 8);
        }
        else if (JOB_PAGE_TYPE.equals(pageType))
        {
            intent.putExtra("COME_FROM_TYPE", 0);
        }
        else if (STUDENT_PAGE_TYPE.equals(pageType))
        {
            intent.putExtra("COME_FROM_TYPE", 1);
        }
    }

    // Picks the GA ids with the same precedence as putComeFromType: company list first, then page
    // type.
    private void setResString()
    {
        if (companyName != null)
        {
            titleResIdAlt = R.string.ga_screen_company_list;
            titleResId = R.string.ga_company_list;
        }
        else if (JOB_PAGE_TYPE.equals(pageType))
        {
            titleResIdAlt = R.string.ga_screen_job_list;
            titleResId = R.string.ga_job_list;
        }
        else if (STUDENT_PAGE_TYPE.equals(pageType))
        {
            titleResIdAlt = R.string.ga_screen_student_list;
            titleResId = R.string.ga_student_list;
        }
    }

    // Adapter over jobs, whose entries are real jobs, ad entries whose getAd is non-null, and null
    // placeholders for the loading or end row. showSearchResult and the save handlers change jobs
    // directly and then call notifyDataSetChanged.
    class JobListAdapter extends BaseAdapter
    {
        private LayoutInflater inflater;
        private List<SearchedJob> jobs;

        public JobListAdapter()
        {
            jobs = new ArrayList<SearchedJob>();
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount()
        {
            return jobs.size();
        }

        @Override
        public Object getItem(int index)
        {
            return jobs.get(index);
        }

        /**
         * A placeholder gets -104 when the search found jobs and -401 when it found none. A job
         * gets its job number parsed as a long, and an ad its ad id. An entry with neither, or a
         * failed parse, gives -401 (the parse error is printed), so the click listener ignores
         * that row: job number "12345" gives 12345, while "12a" gives -401.
         */
        @Override
        public long getItemId(int index)
        {
            long itemId = -401;
            try
            {
                if (jobs.get(index) == null)
                {
                    if (searchResult.getTotalCount() > 0)
                    {
                        itemId = -104;
                    }
                    else
                    {
                        itemId = -401;
                    }
                }
                else if (jobs.get(index).getJobno() != null)
                {
                    itemId = Long.parseLong(jobs.get(index).getJobno());
                }
                else if (jobs.get(index).getAd() != null)
                {
                    itemId = Long.parseLong(jobs.get(index).getAd().getAdId());
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return itemId;
        }

        /**
         * isJob is false only for ad entries; placeholders go through the job branch. viewMode "1"
         * builds a card row, and any other value builds a summary row.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            final SearchedJob job = jobs.get(position);
            boolean isJob = job == null || job.getAd() == null;
            convertView = MODE_CARD.equals(viewMode) ? buildCardView(convertView, job, position, isJob) : buildSummaryView(convertView, job, position, isJob);
            return convertView;
        }

        /**
         * A recycled view is reused only when its tag is a CardHolder, so a summary row recycled
         * after a view mode change is replaced by a freshly inflated card.
         */
        private View buildCardView(View convertView, final SearchedJob job, final int position, boolean isJob)
        {
            CardHolder holder;
            if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CardHolder))
            {
                System.out.println("convertView == null");
                convertView = inflater.inflate(R.layout.job_list_item_card, null);
                holder = new CardHolder();
                holder.cardLayout = (RelativeLayout) convertView.findViewById(R.id.job_list_card_layout);
                holder.saveIcon = (ImageView) convertView.findViewById(R.id.job_list_card_btn_save_icon);
                holder.saveText = (TextView) convertView.findViewById(R.id.job_list_card_btn_save_text);

                holder.hotIcon = (ImageView) convertView.findViewById(R.id.job_list_card_icon_hot);
                holder.jobTitle = (TextView) convertView.findViewById(R.id.job_list_card_job_title);
                holder.companyName = (TextView) convertView.findViewById(R.id.job_list_card_company_name);
                holder.salaryAddress = (TextView) convertView.findViewById(R.id.job_list_card_salary_addr);
                holder.appearDate = (TextView) convertView.findViewById(R.id.job_list_card_detail_first);
                holder.appliedText = (TextView) convertView.findViewById(R.id.job_list_card_detail_second);
                holder.rightArrow = (ImageView) convertView.findViewById(R.id.job_list_card_arrow);
                holder.bottomDivider = convertView.findViewById(R.id.job_list_card_item_bottom_divider);
                holder.loadingBar = (ProgressBar) convertView.findViewById(R.id.job_list_item_loading);
                holder.endText = (TextView) convertView.findViewById(R.id.job_list_item_lable);

                holder.jobContent = (RelativeLayout) convertView.findViewById(R.id.job_list_item_job_content);
                holder.adContent = (RelativeLayout) convertView.findViewById(R.id.job_list_ad_content);
                holder.adTitle = (TextView) convertView.findViewById(R.id.job_list_ad_title);
                holder.adWord1 = (TextView) convertView.findViewById(R.id.job_list_ad_word1);
                holder.adWord2 = (TextView) convertView.findViewById(R.id.job_list_ad_word2);
                holder.adWord3 = (TextView) convertView.findViewById(R.id.job_list_ad_word3);

                convertView.setTag(holder);
            }
            else
            {
                holder = (CardHolder) convertView.getTag();
            }

            // Layout params are reset on every bind, because position 0 and placeholder rows
            // change them and a recycled view would otherwise keep that size.
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
            holder.cardLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

            final ImageView saveIcon = holder.saveIcon;
            final TextView saveText = holder.saveText;
            // Stops a spin left on a recycled view by an earlier save request.
            saveIcon.clearAnimation();

            saveText.setEnabled(true);
            if (isJob)
            {
                holder.jobContent.setVisibility(View.VISIBLE);
                holder.adContent.setVisibility(View.GONE);

                if (job != null)
                {
                    // Rows already opened use the read colour; the others use the fresh colour.
                    if (readStore.isRead(job.getJobno()))
                    {
                        convertView.setBackgroundColor(getResources().getColor(R.color.job_read_flag));
                    }
                    else
                    {
                        convertView.setBackgroundColor(getResources().getColor(R.color.job_fresh_flag));
                    }

                    // A pending SaveEvent for this job overrides the job's saved flag and is then
                    // dropped.
                    if (savedStates.get(job.getJobno()) != null)
                    {
                        job.setSaved(savedStates.get(job.getJobno()));
                        savedStates.remove(job.getJobno());
                    }

                    // 判斷否是否登入
                    if (!MainApp.getInstance().isLoggedIn())
                    {
                    }
                    else if ("0".equals(job.getCAN_SAVE()))
                    {
                        // A job with CAN_SAVE "0" gets the icon showing it cannot be saved;
                        // otherwise the icon follows getSaved.
                        saveIcon.setImageResource(R.drawable.favorite_noselect);
                    }
                    else if (job.getSaved().equals("1"))
                    {
                        saveIcon.setImageResource(R.drawable.favorite_ok);
                    }
                    else
                    {
                        saveIcon.setImageResource(R.drawable.favorite_no);
                    }

                    if (job.isHotJOB())
                    {
                        holder.hotIcon.setImageResource(R.drawable.job_list_hot_icon);
                        // Hot jobs are logged as ad type 1 each time the row is bound, so
                        // scrolling a hot job back into view logs it again.
                        AdTracker.logAdType1(query, job);
                    }
                    else
                    {
                        holder.hotIcon.setImageResource(android.R.color.transparent);
                    }

                    // Hot-job titles get a leading space.
                    holder.jobTitle.setText(job.isHotJOB() ? " " + job.getJob() : job.getJob());
                    holder.companyName.setText(job.getName());
                    // Salary and address are joined with "+".
                    holder.salaryAddress.setText(job.getSalary() + "+" + job.getJobAddrNoDescript());
                    holder.appearDate.setText(DateLabelUtil.toDisplayDate(job.getAppearDate()));

                    // A job counts as applied when the server says "1" or the local applied cache
                    // has it.
                    if (job.getApplied().equals("1") || appliedJobStore.isRead(job.getJobno()))
                    {
                        holder.appliedText.setText(getString(R.string.common_applied));
                    }
                    else
                    {
                        holder.appliedText.setText("");
                    }
                    // Save controls are shown and wired only for logged-in users.
                    if (MainApp.getInstance().isLoggedIn())
                    {
                        saveIcon.setVisibility(View.VISIBLE);

                        saveText.setVisibility(View.VISIBLE);

                        // click event for saving function
                        saveText.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                handleSaveClick(job, saveText, saveIcon, position);
                            }
                        });

                    }
                    else
                    {
                        saveIcon.setVisibility(View.GONE);
                        saveText.setVisibility(View.GONE);
                    }

                    // All job fields are made visible again, since a recycled view may come from a
                    // placeholder or an ad row.
                    holder.hotIcon.setVisibility(View.VISIBLE);
                    holder.jobTitle.setVisibility(View.VISIBLE);
                    holder.companyName.setVisibility(View.VISIBLE);
                    holder.salaryAddress.setVisibility(View.VISIBLE);
                    holder.appearDate.setVisibility(View.VISIBLE);
                    holder.appliedText.setVisibility(View.VISIBLE);
                    holder.rightArrow.setVisibility(View.VISIBLE);
                    holder.bottomDivider.setVisibility(View.VISIBLE);
                    holder.loadingBar.setVisibility(View.INVISIBLE);
                    holder.endText.setVisibility(View.INVISIBLE);

                    // Row 0 gets firstItemMargin added to its measured height and as the card's
                    // top margin.
                    if (position == 0)
                    {  // 第一個項目加上頂端間距
                        int height = convertView.getMeasuredHeight();
                        convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height + firstItemMargin));

                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        layoutParams.setMargins(0, firstItemMargin, 0, 0);
                        holder.cardLayout.setLayoutParams(layoutParams);
                    }
                }
                else
                {
                    // loading or end-of-list row
                    convertView.setBackgroundColor(getResources().getColor(R.color.job_fresh_flag));

                    // 判斷否是否登入
                    if (!MainApp.getInstance().isLoggedIn())
                    {
                    }
                    else
                    {
                        saveIcon.setVisibility(View.INVISIBLE);
                        saveText.setVisibility(View.INVISIBLE);
                    }

                    // A placeholder hides every job field but keeps the row, so it can hold the
                    // spinner or the end text.
                    holder.hotIcon.setVisibility(View.INVISIBLE);
                    holder.jobTitle.setVisibility(View.INVISIBLE);
                    holder.companyName.setVisibility(View.INVISIBLE);
                    holder.salaryAddress.setVisibility(View.INVISIBLE);
                    holder.appearDate.setVisibility(View.INVISIBLE);
                    holder.appliedText.setVisibility(View.INVISIBLE);
                    holder.bottomDivider.setVisibility(View.INVISIBLE);
                    holder.rightArrow.setVisibility(View.INVISIBLE);

                    // The spinner shows when pageNumber - 1 is at least 1 and below the total page
                    // count. With pageNumber 2 of 3 pages, the value 1 is in range and the spinner
                    // appears.
                    if (pageNumber - 1 >= 1 && pageNumber - 1 < searchResult.getTotalPage())
                    {
                        holder.loadingBar.setVisibility(View.VISIBLE);
                        holder.endText.setVisibility(View.INVISIBLE);
                    }
                    else if (searchResult.getTotalCount() >= 0 && searchResult.getTotalCount() <= 20)
                    {
                        // Otherwise, for a total of 0 to 20, the row is an end row without a
                        // spinner.
                        holder.loadingBar.setVisibility(View.INVISIBLE);
                        // The no-results text shows only after an empty search, in the row at
                        // position 0, which also gets the top margin.
                        if (searchResult.getTotalCount() == 0 && position == 0)
                        {
                            holder.endText.setVisibility(View.VISIBLE);

                            // 第一個項目加上頂端間距
                            int height = convertView.getMeasuredHeight();
                            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height + firstItemMargin));

                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            layoutParams.setMargins(0, firstItemMargin, 0, 0);
                            holder.cardLayout.setLayoutParams(layoutParams);
                        }
                        else
                        {
                            holder.endText.setVisibility(View.INVISIBLE);
                        }

                        // The end row stretches to fill the space under the other rows, assuming
                        // they share this row's height. A 1000 px list with 150 px rows and 5 rows
                        // gives 150 × 4 = 600, so this row becomes 400 px; if the other rows
                        // already fill the list, it shrinks to 1 px. Nothing changes before the
                        // list and the row have been measured.
                        int listHeight = listView.getMeasuredHeight();
                        int itemHeight = convertView.getMeasuredHeight();
                        if (listHeight > 0 && itemHeight > 0)
                        {
                            int totalHeight = itemHeight * (listAdapter.getCount() - 1);
                            if (totalHeight >= listHeight)
                            {
                                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
                            }
                            else
                            {
                                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, listHeight - totalHeight));
                            }
                        }
                    }
                }
            }
            else
            {
                // An ad entry shows only the ad content and hides every job field.
                holder.jobContent.setVisibility(View.GONE);
                holder.adContent.setVisibility(View.VISIBLE);

                final Ad ad = job.getAd();
                holder.adTitle.setText(ad.getAd_title());
                holder.adWord1.setText(ad.getAd_word1());
                holder.adWord2.setText(ad.getAd_word2());
                holder.adWord3.setText(ad.getAd_word3());

                convertView.setBackgroundColor(getResources().getColor(R.color.job_fresh_flag));

                // 判斷否是否登入
                if (!MainApp.getInstance().isLoggedIn())
                {
                }
                else
                {
                    saveIcon.setVisibility(View.GONE);
                    saveText.setVisibility(View.GONE);
                }

                holder.hotIcon.setVisibility(View.GONE);
                holder.jobTitle.setVisibility(View.GONE);
                holder.companyName.setVisibility(View.GONE);
                holder.salaryAddress.setVisibility(View.GONE);
                holder.appearDate.setVisibility(View.GONE);
                holder.appliedText.setVisibility(View.GONE);
                holder.bottomDivider.setVisibility(View.VISIBLE);
                holder.rightArrow.setVisibility(View.VISIBLE);
                holder.loadingBar.setVisibility(View.GONE);
                holder.endText.setVisibility(View.GONE);

                // The touch listener returns true for each event, so the ad content consumes its
                // touches and the list's item click does not fire for it. The ad opens on finger
                // up.
                holder.adContent.setOnTouchListener(new View.OnTouchListener()
                {
                    @Override   
                    public boolean onTouch(View v, MotionEvent event)
                    {
                        if (event.getAction() == MotionEvent.ACTION_UP)
                        {
                            adHelper.onAdClick(job.getAd());
                        }
                        else if (event.getAction() == MotionEvent.ACTION_MOVE)
                        {
                        }
                        return true;
                    }
                });

                // Fetches the ad's view-tracking URL on a new thread, since network calls are not
                // allowed on the main thread. It runs on every bind of an ad row, so the fetch
                // repeats each time the row is bound again.
                new Thread()
                {
                    @Override
                    public void run()
                    {
                        try
                        {
                            // 廣告第三方點播連結
                            HttpHelper.fetchContent(job.getAd().getParam_view());
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }.start();

            }

            return convertView;
        }

        /**
         * Save toggle for card rows. A logged-out user is sent to login, and an out violation or a
         * job with CAN_SAVE "0" gets a dialog. Otherwise the row's views are stored under its
         * position, jobno, custno and itemPosition are written into the shared query, and the
         * saved flag decides between unsaveJob and saveJob.
         */
        private void handleSaveClick(final SearchedJob job, final TextView saveTextView1, final ImageView saveIcon1, final int position)
        {
            if (MainApp.getInstance().isLoggedIn())
            {
                if (MainApp.getInstance().isOutViolation())
                {
                    showAlertDialog(R.string.commom_dialog_title, MainApp.getInstance().outMessage, R.string.commom_ok, null, -1, null);
                }
                else
                {
                    // 判斷是否可珍藏
                    if ("0".equals(job.getCAN_SAVE()))
                    {
                        showAlertDialog(R.string.commom_dialog_title, R.string.dialog_cannot_save, R.string.commom_ok, null, -1, null);
                    }
                    else
                    {
                        query.put("itemPosition", String.valueOf(position));

                        cardImageViews.put(String.valueOf(position), saveIcon1);
                        cardTextViews.put(String.valueOf(position), saveTextView1);
                        query.put("jobno", job.getJobno());
                        query.put("custno", job.getCustno());
                        // 目前狀態是加入珍藏
                        if (job.getSaved().equals("1"))
                        {
                            unsaveJob(query, position);
                        }
                        else
                        {
                            saveJob(query, position);
                        }
                    }
                }
            }
            else
            {
                LoginLauncher.openLoginForm(context);
            }
        }

        // 摘要版型
        private View buildSummaryView(View convertView, final SearchedJob job, final int position, boolean isJob)
        {
            // Same reuse rule as the card builder, checked against SummaryHolder.
            SummaryHolder holder;

            if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof SummaryHolder))
            {
                System.out.println("convertView == null");
                convertView = inflater.inflate(R.layout.job_list_item_summary, null);
                holder = new SummaryHolder();
                holder.cardLayout = (RelativeLayout) convertView.findViewById(R.id.job_list_card_layout);
                holder.saveIcon = (ImageView) convertView.findViewById(R.id.job_list_card_btn_save_icon);
                holder.appliedIcon = (ImageView) convertView.findViewById(R.id.job_summary_btn_apply_icon);
                holder.saveText = (TextView) convertView.findViewById(R.id.job_summary_btn_save_text);
                holder.appliedText = (TextView) convertView.findViewById(R.id.job_summary_btn_apply_text);
                holder.hotIcon = (ImageView) convertView.findViewById(R.id.job_list_card_icon_hot);
                holder.jobTitle = (TextView) convertView.findViewById(R.id.job_list_card_job_title);
                holder.companyName = (TextView) convertView.findViewById(R.id.job_list_card_company_name);
                holder.salary = (TextView) convertView.findViewById(R.id.job_list_card_salary_addr);
                holder.expEdu = (TextView) convertView.findViewById(R.id.job_list_card_detail_first);

                holder.description = (TextView) convertView.findViewById(R.id.job_list_card_detail_second);
                holder.appearDate = (TextView) convertView.findViewById(R.id.job_summary_appear_date);
                holder.loadingBar = (ProgressBar) convertView.findViewById(R.id.job_list_item_loading);
                holder.endText = (TextView) convertView.findViewById(R.id.job_list_item_lable);

                holder.jobContent = (RelativeLayout) convertView.findViewById(R.id.job_list_item_job_content);
                holder.adContent = (RelativeLayout) convertView.findViewById(R.id.job_list_ad_content);
                holder.adTitle = (TextView) convertView.findViewById(R.id.job_list_ad_title);
                holder.adWord1 = (TextView) convertView.findViewById(R.id.job_list_ad_word1);
                holder.adWord2 = (TextView) convertView.findViewById(R.id.job_list_ad_word2);
                holder.adWord3 = (TextView) convertView.findViewById(R.id.job_list_ad_word3);

                holder.saveArea = (RelativeLayout) convertView.findViewById(R.id.job_list_btn_item_save_layout);
                holder.applyArea = (RelativeLayout) convertView.findViewById(R.id.job_list_btn_item_apply_layout);

                holder.buttonRow = (LinearLayout) convertView.findViewById(R.id.job_summary_button_row);
                holder.hiddenText = (TextView) convertView.findViewById(R.id.job_summary_ad_hidden);
                holder.bottomRow = (LinearLayout) convertView.findViewById(R.id.job_summary_item_bottom_row);

                convertView.setTag(holder);
            }
            else
            {
                holder = (SummaryHolder) convertView.getTag();
            }

            // The hidden ad text stays gone in every summary row.
            holder.hiddenText.setVisibility(View.GONE);

            // init view holder
            holder.saveArea.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                }
            });

            // Both click areas first get empty listeners, so a recycled row cannot keep the
            // handlers of an earlier job; job rows install real ones below.
            holder.applyArea.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                }
            });

            // Reset on each bind for the same reason as in the card builder.
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
            holder.cardLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

            final ImageView saveIcon = holder.saveIcon;
            final TextView saveText = holder.saveText;
            final RelativeLayout saveArea = holder.saveArea;

            final ImageView appliedIcon = holder.appliedIcon;
            final TextView appliedText = holder.appliedText;

            saveIcon.clearAnimation();

            // Every bind starts from the plain job look, and the branches below hide what does not
            // apply.
            convertView.setBackgroundColor(getResources().getColor(R.color.job_fresh_flag));
            holder.hotIcon.setVisibility(View.VISIBLE);
            holder.jobTitle.setVisibility(View.VISIBLE);
            holder.companyName.setVisibility(View.VISIBLE);
            holder.salary.setVisibility(View.VISIBLE);
            holder.expEdu.setVisibility(View.VISIBLE);
            holder.description.setVisibility(View.VISIBLE);
            holder.loadingBar.setVisibility(View.INVISIBLE);
            holder.endText.setVisibility(View.INVISIBLE);
            holder.buttonRow.setVisibility(View.VISIBLE);

            if (isJob)
            {
                holder.jobContent.setVisibility(View.VISIBLE);
                holder.adContent.setVisibility(View.GONE);

                if (job != null)
                {
                    if (readStore.isRead(job.getJobno()))
                    {
                        // In summary rows the read colour goes on the job content, not on the
                        // whole row.
                        holder.jobContent.setBackgroundColor(getResources().getColor(R.color.job_read_flag));
                    }
                    else
                    {
                        holder.jobContent.setBackgroundColor(getResources().getColor(R.color.job_fresh_flag));
                    }

                    if (savedStates.get(job.getJobno()) != null)
                    {
                        job.setSaved(savedStates.get(job.getJobno()));
                        savedStates.remove(job.getJobno());
                    }

                    // A value in MainApp's appliedJobMap overrides the job's applied flag.
                    if (MainApp.getInstance().appliedJobMap.get(job.getJobno()) != null)
                    {
                        job.setAPPLIED(MainApp.getInstance().appliedJobMap.get(job.getJobno()));
                    }

                    // 判斷是否登入
                    if (!MainApp.getInstance().isLoggedIn())
                    {
                    }
                    else if ("0".equals(job.getCAN_SAVE()))
                    {
                        saveIcon.setImageResource(R.drawable.favorite_noselect);
                    }
                    else if ("1".equals(job.getSaved()))
                    {
                        saveIcon.setImageResource(R.drawable.favorite_summary_ok);
                        saveText.setText(getString(R.string.job_list_btn_save_ok));
                    }
                    else
                    {
                        saveIcon.setImageResource(R.drawable.favorite_summary_no);
                        saveText.setText(getString(R.string.job_list_btn_save_text));
                    }

                    // 判斷否是登入
                    if (!MainApp.getInstance().isLoggedIn())
                    {
                    }
                    else
                    {
                        // The apply button's selected state and text follow the applied flag.
                        if ("1".equals(job.getApplied()))
                        {
                            appliedIcon.setSelected(true);
                            appliedText.setText(getString(R.string.job_list_btn_applied));
                        }
                        else
                        {
                            appliedIcon.setSelected(false);
                            appliedText.setText(getString(R.string.job_list_btn_apply));
                        }
                    }

                    // The button row is hidden for logged-out users. For logged-in users it is
                    // hidden when the job has an other-job link and cannot be saved.
                    final String other_job_link = job.getOTHER_JOB_LINK();
                    if (MainApp.getInstance().isLoggedIn())
                    {
                        if (other_job_link != null && other_job_link.length() > 0 && "0".equals(job.getCAN_SAVE()))
                        {
                            holder.bottomRow.setVisibility(View.GONE);
                        }
                        else
                        {
                            holder.bottomRow.setVisibility(View.VISIBLE);
                        }
                    }
                    else
                    {
                        holder.bottomRow.setVisibility(View.GONE);
                    }

                    // With an other-job link, the apply button opens the detail screen with the
                    // link extras instead of applying. Otherwise it stores the job in selectedJob
                    // and starts applyForJob with the shared query. act_apply is sent in both
                    // cases.
                    holder.applyArea.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            if (other_job_link != null && other_job_link.length() > 0)
                            {
                                Intent intent = new Intent(context, JobDetailActivity.class);

                                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.job_list_btn_job_details, titleResId);
                                intent.putExtra("isHotJob", job.isHotJOB());
                                // jobno comes from getItemId, the same parsed value the row click
                                // sends.
                                intent.putExtra("jobno", String.valueOf(getItemId(position)));
                                intent.putExtra("j", job.getJ());
                                intent.putExtra("enableFling", true);

                                intent.putExtra("other_job_link", other_job_link);
                                intent.putExtra("other_job", job.getOTHER_JOB());
                                intent.putExtra("other_job_title", job.getOTHER_JOB_TITLE());

                                putComeFromType(intent);
                                startActivity(intent);
                            }
                            else
                            {
                                selectedJob = job;
                                // selectedJob must be set first, because goApply reads it after
                                // the server step.
                                applyForJob(query, selectedJob);
                            }

                            gaUtil.sendEvent("act_apply", gaLabel);
                        }
                    });

                    if (job.isHotJOB())
                    {
                        holder.hotIcon.setImageResource(R.drawable.job_list_hot_icon);
                        AdTracker.logAdType1(query, job);
                    }
                    else
                    {
                        holder.hotIcon.setImageResource(android.R.color.transparent);
                    }

                    holder.jobTitle.setText(job.isHotJOB() ? " " + job.getJob() : job.getJob());
                    holder.companyName.setText(job.getName());
                    // Salary and address are joined here with a middle dot, where the card uses
                    // "+".
                    holder.salary.setText(job.getSalary() + "‧" + job.getJobAddrNoDescript());
                    holder.expEdu.setText(job.getEXP_EDU());
                    // An empty description collapses its view.
                    if (job.getDESCRIPTION() != null && job.getDESCRIPTION().length() > 0)
                    {
                        holder.description.setVisibility(View.VISIBLE);
                        holder.description.setText(job.getDESCRIPTION());
                    }
                    else
                    {
                        holder.description.setVisibility(View.GONE);
                        holder.description.setText(job.getDESCRIPTION());
                    }
                    holder.appearDate.setText(DateLabelUtil.toDisplayDate(job.getAppearDate()));

                    // 判斷否是登入
                    if (!MainApp.getInstance().isLoggedIn())
                    {
                        saveIcon.setVisibility(View.GONE);
                    }
                    else
                    {
                        saveIcon.setVisibility(View.VISIBLE);

                        // Same toggle as handleSaveClick, except that the violation check reads
                        // currentUser.getViolation() and compares it with "out".
                        saveArea.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // 判斷是否登入
                                if (MainApp.getInstance().isLoggedIn())
                                {
                                    if (MainApp.getInstance().currentUser.getViolation().equals("out"))
                                    {
                                        showAlertDialog(R.string.commom_dialog_title, MainApp.getInstance().outMessage, R.string.commom_ok, null, -1, null);
                                    }
                                    else
                                    {
                                        // 判斷是否可珍藏
                                        if ("0".equals(job.getCAN_SAVE()))
                                        {
                                            showAlertDialog(R.string.commom_dialog_title, R.string.dialog_cannot_save, R.string.commom_ok, null, -1, null);
                                        }
                                        else
                                        {
                                            query.put("itemPosition", String.valueOf(position));

                                            cardImageViews.put(String.valueOf(position), saveIcon);
                                            cardTextViews.put(String.valueOf(position), saveText);
                                            query.put("jobno", job.getJobno());
                                            query.put("custno", job.getCustno());

                                            // 目前狀態是加入珍藏
                                            if (job.getSaved().equals("1"))
                                            {
                                                unsaveJob(query, position);
                                            }
                                            else
                                            {
                                                saveJob(query, position);
                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    LoginLauncher.openLoginForm(context);
                                }
                            }
                        });
                    }

                }
                else
                {
                    // Placeholders in summary mode drop the button row and hide the job fields,
                    // then follow the same spinner, no-results and filler-height rules as the card
                    // builder.
                    holder.buttonRow.setVisibility(View.GONE);
                    // loading or end-of-list row
                    convertView.setBackgroundColor(getResources().getColor(R.color.job_fresh_flag));

                    // 判斷否是否登入
                    if (!MainApp.getInstance().isLoggedIn())
                    {
                    }
                    else
                    {
                        saveIcon.setVisibility(View.INVISIBLE);
                    }

                    holder.hotIcon.setVisibility(View.INVISIBLE);
                    holder.jobTitle.setVisibility(View.INVISIBLE);
                    holder.companyName.setVisibility(View.INVISIBLE);
                    holder.salary.setVisibility(View.INVISIBLE);
                    holder.expEdu.setVisibility(View.INVISIBLE);
                    holder.description.setVisibility(View.INVISIBLE);

                    if (pageNumber - 1 >= 1 && pageNumber - 1 < searchResult.getTotalPage())
                    {
                        holder.loadingBar.setVisibility(View.VISIBLE);
                        holder.endText.setVisibility(View.INVISIBLE);
                    }
                    else if (searchResult.getTotalCount() >= 0 && searchResult.getTotalCount() <= 20)
                    {
                        holder.loadingBar.setVisibility(View.INVISIBLE);

                        if (searchResult.getTotalCount() == 0 && position == 0)
                        {
                            holder.endText.setVisibility(View.VISIBLE);

                            // 第一個項目加上頂端間距
                            int height = convertView.getMeasuredHeight();
                            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height + firstItemMargin));

                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            layoutParams.setMargins(0, firstItemMargin, 0, 0);
                            holder.cardLayout.setLayoutParams(layoutParams);
                        }
                        else
                        {
                            holder.endText.setVisibility(View.INVISIBLE);
                        }

                        // Same filler-height calculation as in the card builder.
                        int listHeight = listView.getMeasuredHeight();
                        int itemHeight = convertView.getMeasuredHeight();
                        if (listHeight > 0 && itemHeight > 0)
                        {
                            int totalHeight = itemHeight * (listAdapter.getCount() - 1);
                            if (totalHeight >= listHeight)
                            {
                                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
                            }
                            else
                            {
                                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, listHeight - totalHeight));
                            }
                        }
                    }
                }
            }
            else
            {
                // Ad entries in summary mode hide the button row and the job content and show the
                // ad text.
                holder.bottomRow.setVisibility(View.GONE);
                holder.jobContent.setVisibility(View.GONE);
                holder.adContent.setVisibility(View.VISIBLE);

                final Ad ad = job.getAd();
                holder.adTitle.setText(ad.getAd_title());
                holder.adWord1.setText(ad.getAd_word1());
                holder.adWord2.setText(ad.getAd_word2());
                holder.adWord3.setText(ad.getAd_word3());

                convertView.setBackgroundColor(getResources().getColor(R.color.job_fresh_flag));

                // 判斷否是否登入
                if (!MainApp.getInstance().isLoggedIn())
                {
                }
                else
                {
                    saveIcon.setVisibility(View.GONE);
                }

                holder.hotIcon.setVisibility(View.GONE);
                holder.jobTitle.setVisibility(View.GONE);
                holder.companyName.setVisibility(View.GONE);
                holder.salary.setVisibility(View.GONE);
                holder.expEdu.setVisibility(View.GONE);
                holder.description.setVisibility(View.GONE);
                holder.loadingBar.setVisibility(View.GONE);
                holder.endText.setVisibility(View.GONE);

                // Consumes its touches and opens the ad on finger up, as in the card builder.
                holder.adContent.setOnTouchListener(new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View v, MotionEvent event)
                    {
                        if (event.getAction() == MotionEvent.ACTION_UP)
                        {
                            adHelper.onAdClick(job.getAd());
                        }
                        else if (event.getAction() == MotionEvent.ACTION_MOVE)
                        {

                        }
                        return true;
                    }
                });

                // Same per-bind view-tracking fetch as in the card builder.
                new Thread()
                {
                    @Override
                    public void run()
                    {
                        try
                        {
                            // 廣告第三方點播連結
                            HttpHelper.fetchContent(job.getAd().getParam_view());
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }.start();

            }

            return convertView;
        }

        /**
         * View references for a card row, stored as the view's tag so a recycled row skips the
         * lookups.
         */
        class CardHolder
        {
            RelativeLayout cardLayout;
            ImageView saveIcon;
            TextView saveText;
            ImageView hotIcon;
            TextView jobTitle;
            TextView companyName;
            TextView salaryAddress;

            TextView appearDate;
            TextView appliedText;
            ImageView rightArrow;
            View bottomDivider;

            ProgressBar loadingBar;
            TextView endText;

            RelativeLayout jobContent;
            RelativeLayout adContent;
            TextView adTitle;
            TextView adWord1;
            TextView adWord2;
            TextView adWord3;
        }

        /**
         * View references for a summary row, stored as the tag in the same way.
         */
        class SummaryHolder
        {
            RelativeLayout cardLayout;
            ImageView saveIcon;
            ImageView appliedIcon;
            TextView saveText;
            TextView appliedText;
            ImageView hotIcon;
            TextView jobTitle;
            TextView companyName;
            TextView salary;
            TextView expEdu;

            TextView description;
            TextView appearDate;

            ProgressBar loadingBar;
            TextView endText;

            RelativeLayout jobContent;
            RelativeLayout adContent;
            TextView adTitle;
            TextView adWord1;
            TextView adWord2;
            TextView adWord3;

            RelativeLayout saveArea;
            RelativeLayout applyArea;
            LinearLayout buttonRow;
            TextView hiddenText;
            LinearLayout bottomRow;

        }
    }

    // Starts the next page when the user nears the end. Five conditions must all hold: more pages
    // remain, no search is running, at least one page worth of rows is shown, fewer rows are shown
    // than the total plus the loading row and adOffset, and the last visible row is within four of
    // the end. Example: page size 20, total 55, and 21 rows including the loading row, with the
    // first visible at 14 and 4 visible. Then 21 ≥ 20, 21 < 56 and 18 ≥ 17, so page 2 is
    // requested.
    class ScrollLoadListener implements AbsListView.OnScrollListener
    {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
        {
            // True when the last entry is the null loading row, which adds one to the row limit.
            boolean hasList = listAdapter.jobs.size() > 0 && listAdapter.jobs.get(listAdapter.jobs.size() - 1) == null;

            if (hasMorePages && !loading && totalItemCount >= Integer.parseInt(MainApp.getInstance().pageSizeStr)
                    && totalItemCount < (hasList ? 1 : 0) + searchResult.getTotalCount() + adOffset && firstVisibleItem + visibleItemCount >= totalItemCount - 4)
            {
                // near the end of the list: load the next page

                hasMorePages = false;
                // Both flags are set before the request, since onScroll fires many times while the
                // user scrolls.
                loading = true;
                // The pre-increment moves to the next page before the page is written into the
                // query.
                query.put("page", String.valueOf(++pageNumber));
                searchJobs(query, false);
            }

        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState)
        {
        }
    }

    // Runs on every return to this screen. After the first resume, a pending isLoginRequired flag
    // is cleared and the activity finishes. Otherwise it applies apply results reported through
    // MainApp, may start an update check, updates the banner and the query's login keys, replaces
    // the read caches and redraws the list.
    @Override
    protected void onResume()
    {
        super.onResume();

        // currentActivityClass is set to SearchFilterJobListActivity.class, the same value onPause
        // stores in lastActivityClass.
        MainApp.getInstance().currentActivityClass = SearchFilterJobListActivity.class;

        // isFirstTimeLoad is still true on the first resume, so the finish happens only on a later
        // one.
        if (!isFirstTimeLoad && MainApp.getInstance().isLoginRequired)
        {
            MainApp.getInstance().isLoginRequired = false;
            finish();
        }
        else
        {
            // With isRecommendEnabled set, the job last tapped is shown as applied.
            if (MainApp.getInstance().isRecommendEnabled && selectedJob != null)
            {
                selectedJob.setAPPLIED("1");
                listAdapter.notifyDataSetChanged();
            }

            // A non-null notificationTitle7 is consumed once: it is cleared, a rating invitation
            // or the dialog_apply_message dialog is shown, and the tapped job is marked applied. A
            // non-null notificationTitle8 is instead shown as the text of a dialog titled
            // dialog_apply_fail_title, then cleared.
            if (MainApp.getInstance().notificationTitle7 != null)
            {
                MainApp.getInstance().notificationTitle7 = null;

                // 評分邀請dialog
                if (MainApp.getInstance().shouldShowEvaluation())
                {
                    showEvaluationDialog();
                }
                else
                {
                    showAlertDialog(R.string.dialog_apply_title, R.string.dialog_apply_message, R.string.commom_ok, null, -1, null);
                }

                if (selectedJob != null)
                {
                    selectedJob.setAPPLIED("1");
                    listAdapter.notifyDataSetChanged();
                }
            }
            else if (MainApp.getInstance().notificationTitle8 != null)
            {
                showAlertDialog(R.string.dialog_apply_fail_title, MainApp.getInstance().notificationTitle8, R.string.commom_ok, null, -1, null);
                MainApp.getInstance().notificationTitle8 = null;
            }

            // Lists opened from an ad record the main activity class instead, here and in onPause.
            if (getIntent().getStringExtra("ad_j") != null || getIntent().getStringExtra("ad_condition") != null)
            {
            	 MainApp.getInstance().lastActivityClass = MainApp.getInstance().getMainActivityClass();
            }

            if (NetworkUtil.isNetworkAvailable(this))
            {
                // The update check runs when lastActivityClass still equals currentActivityClass,
                // callIntent is false and isEvaluationShown is false. isEvaluationShown is set
                // before the check starts, so later resumes skip it.
                if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass && !callIntent && !MainApp.getInstance().isEvaluationShown)
                {
                    MainApp.getInstance().isEvaluationShown = true;
                    showLoadingDialog(R.string.search_processing);
                    new UpdateCheckTask(this).execute((Map<String, String>) null);
                }
                // The offline banner shows only while no network is available.
                adBanner.setVisibility(View.GONE);
            }
            else
            {
                adBanner.setVisibility(View.VISIBLE);
            }

            // Login state may have changed while the user was away, so the query's id and device
            // keys are refreshed. The logged-out branch leaves device_type as it was.
            if (MainApp.getInstance().isLoggedIn())
            {
                query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
                query.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
                query.put("device_id", MainApp.getInstance().userJobbankToken);
                query.put("device_type", "1");
            }
            else
            {
                query.put("id_ck", "");
                query.put("id_ck_n", "");
                query.put("device_id", "");
            }

            query.put("app_version", MainApp.getInstance().appVersionName);

            // Replaces both caches with new instances on each resume.
            stopLocationListening();

            try
            {
                // Redraws the rows so that read, applied and saved changes made elsewhere show up;
                // errors are printed.
                listAdapter.notifyDataSetChanged();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            // Also clears isLoginRequired on the first resume, so a flag set before this screen
            // opened does not close it later.
            if (isFirstTimeLoad)
            {
                isFirstTimeLoad = false;
                MainApp.getInstance().isLoginRequired = false;
            }

            // Sends the screen view under titleResIdAlt.
            GoogleAnalyticsTracker.getInstance().sendScreenViewByResId(titleResIdAlt);
            // locationRequested and callIntent are inherited fields and are reset on each resume.
            locationRequested = false;
            callIntent = false;
        }
    }

    // Asks the user to rate the app. The update button opens the app's store page and records the
    // evaluation as complete, while "not now" records it as cancelled. Both buttons dismiss the
    // dialog.
    private void showEvaluationDialog()
    {
        showAlertDialog("", getString(R.string.dialog_post_alert_message_for_play), R.string.commom_update, new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // From API 8 (FROYO) the market scheme is used, otherwise the web store page; both
                // are built from the package name.
                String url = Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO ? "market://details?id=" + getPackageName() : "https://play.google.com/store/apps/details?id="
                        + getPackageName() + "&feature=search_result";

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);

                MainApp.getInstance().setEvaluationComplete();
                dismissAlerDialog();
            }

        }, R.string.commom_not_now, new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                MainApp.getInstance().setEvaluationCancelled();
                dismissAlerDialog();
            }

        }, false);
    }

    // Records this list type in lastActivityClass for the comparison in onResume; lists opened
    // from an ad record the main activity class instead.
    @Override
    protected void onPause()
    {
        super.onPause();

        // 紀錄上一個頁面類別
        MainApp.getInstance().lastActivityClass = SearchFilterJobListActivity.class;
        if (getIntent().getStringExtra("ad_j") != null || getIntent().getStringExtra("ad_condition") != null)
        {
            MainApp.getInstance().lastActivityClass = MainApp.getInstance().getMainActivityClass();
        }
    }

    // Releases what onCreate set up: it dismisses the loading dialog, resets isRecommendEnabled,
    // detaches readStore and drops the picker references. It also releases shiftHelper and
    // searchRecord and unregisters from EventBus, so no SaveEvent reaches the finished activity.
    @Override
    public void onDestroy()
    {
        super.onDestroy();

        dismissLoadingDialog();

        MainApp.getInstance().isRecommendEnabled = false;

        if (readStore != null)
        {
            readStore.detachContext();
        }

        areaDialog = null;
        categoryDialog = null;
        shiftDialog = null;
        salaryDialog = null;

        if (shiftHelper != null)
        {
            shiftHelper.release();
        }
        if (searchRecord != null)
        {
            searchRecord.release();
        }

        EventBus.getDefault().unregister(this);
    }

    // The back event is sent after the default back handling, with gaLabel as its label.
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();

        gaUtil.sendEvent("act_real_back", gaLabel);
    }

}

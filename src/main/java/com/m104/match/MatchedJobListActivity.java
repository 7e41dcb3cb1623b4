/*
 * Shows the paged list of jobs matched by one saved rule, with an ad carousel above it and diamond
 * ads mixed into the rows. onCreate reads the rule and codes from the Intent, builds the views,
 * and calls loadJobs for page 1. loadJobs and requestJobList share the paging fields page,
 * loadedPage, loading and hasMore with the pull-to-refresh and load-more listeners. Each response
 * goes through onJobWrapperLoaded, which updates the header and then onJobsLoaded, which rebuilds
 * the carousel on page 1 and merges rows into the adapter. The settings button fetches the rule
 * detail and opens AddMatchedRuleActivity with request code 10401, whose result onActivityResult
 * turns into a reload or a finish.
 */
package com.m104.match;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.JobService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.ad.Ad;
import com.e104.entity.job.MatchedJob;
import com.e104.entity.job.MatchedJobWrapper;
import com.e104.entity.job.MatchedRule;
import com.e104.exception.E104RemoteException;
import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.listener.OnRcvScrollListener;
import com.m104.match.services.MatchedRuleApiModel;
import com.m104.match.services.MatchedRuleModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ActivityUtils;
import unnamed.AdClickHandler;
import unnamed.AppConfig;
import unnamed.ApiConfig;
import unnamed.CallTagManager;
import unnamed.DialogManager;
import unnamed.ErrorAwareCallBack;
import unnamed.ErrorDialogHelper;
import unnamed.GoogleAnalyticsTracker;
import unnamed.HttpHelper;
import unnamed.ImageCarousel;
import com.bumptech.glide.Glide;
import unnamed.LogUtils;
import unnamed.MatchApi;
import unnamed.MatchedJobAdapter;
import unnamed.MatchedRuleManager;
import unnamed.NetworkUtil;
import unnamed.ParamMap;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.SharedPrefUtils;
import unnamed.StringUtils;
import unnamed.UpdateCheckTask;
import unnamed.ViewUtils;
import unnamed.WebViewHolder;

@SuppressLint({ "CutPasteId", "InflateParams", "InlinedApi", "WorldReadableFiles" })
public class MatchedJobListActivity extends BaseActivity {

    // Code of the rule item, taken from the Intent and never null; sent by requestRule to fetch
    // the rule detail for editing.
    private String itemNoCode;
    // Never null; updateHeader uses it to pick which rule in the response supplies the title and
    // condition text.
    private String snoCode;

    private Context activityContext;
    private RecyclerView jobRecyclerView;
    private FrameLayout adContainer;
    private ImageView backButton;
    private MatchedJobAdapter adapter;
    // Taken from the Intent and only forwarded to AddMatchedRuleActivity as COUNT_OF_DATA.
    private int dataCount;
    private ImageView saveTipView;
    private TextView titleView;
    private TextView conditionView;
    private LinearLayout headerLayout;
    private Button helpButton;
    // Starts true so load-more and pull-to-refresh are ignored until the first request ends;
    // requestJobList sets it and the progress listener clears it.
    private boolean loading = true;
    private String ruleId;
    // Page number placed in the next request by loadJobs; 1 means a fresh list.
    private int page = 1;
    // Page of the last request that succeeded; load-more asks for loadedPage + 1, so a page that
    // failed is asked for again.
    private int loadedPage = 1;
    // Cleared when a page comes back empty, which stops further load-more requests until a refresh
    // or a new page 1.
    private boolean hasMore = true;
    private SwipeRefreshLayout refreshLayout;
    private ImageCarousel adBanner;
    private List<Ad> diamondAdList;
    // Index into diamondAdList of the next diamond ad to insert; advanced by fillAds and reset to
    // 0 on pull-to-refresh.
    private int diamondAdPosition = 0;
    private AdClickHandler adHelper;
    private String screenName = "match_job";
    // Latest response object; replaced on each successful load and read by the header, carousel,
    // paging and save-tip code.
    private MatchedJobWrapper jobWrapper = new MatchedJobWrapper();
    // Starts from the Intent extra and may be overwritten by updateHeader with the matching rule's
    // text.
    private String conditionDesc = "";
    private String ruleTitle = "";
    private CoordinatorLayout coordinatorLayout;
    private AppBarLayout appBarLayout;
    private ImageView offlineView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Pull the extras into fields first, because initListeners writes ruleTitle and
        // conditionDesc into the views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.match_result_list_activity);

        activityContext = this;
        adHelper = new AdClickHandler(this);

        // get data from intent
        try {
            // A missing extra becomes an empty string, so the header never shows "null".
            if (getIntent().getStringExtra("ruleTitle") != null) {
                ruleTitle = getIntent().getStringExtra("ruleTitle");
            } else {
                ruleTitle = "";
            }
            if (getIntent().getStringExtra("condition_desc") != null) {
                conditionDesc = getIntent().getStringExtra("condition_desc");
            } else {
                conditionDesc = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // May be null if the caller sent no rule; it is put into the request map as is.
        ruleId = getIntent().getStringExtra("rule");
        snoCode = StringUtils.emptyIfNull(getIntent().getStringExtra("sno_code"));
        itemNoCode = StringUtils.emptyIfNull(getIntent().getStringExtra("item_no_code"));
        dataCount = getIntent().getIntExtra("COUNT_OF_DATA", 0);

        // initialize view
        initViews();
        // Must run after initViews, because it wires listeners onto the views found there.
        initListeners();

        // The dialog stays up until the progress listener in requestJobList reports the request is
        // over; page is still 1 here, so this loads the first page.
        showLoadingDialog(R.string.loading);
        loadJobs();
    }

    private void initViews() {
        adContainer = (FrameLayout) findViewById(R.id.main_id_app_center_ad_fl);
        offlineView = (ImageView) findViewById(R.id.haveNoNetWorkId);
        jobRecyclerView = (RecyclerView) findViewById(R.id.rv_items);
        backButton = (ImageView) findViewById(R.id.topbarBtnBack);
        titleView = (TextView) findViewById(R.id.screen_name);
        conditionView = (TextView) findViewById(R.id.tv_match_result_list_header_conditions);
        saveTipView = (ImageView) findViewById(R.id.lin_tip);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_items);
        headerLayout = (LinearLayout) findViewById(R.id.lin_match_result_list_header);
        helpButton = (Button) findViewById(R.id.helpBtnId);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        // Returning true consumes touch events that reach the coordinator layout itself, so they
        // go no further.
        coordinatorLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        appBarLayout = (AppBarLayout) findViewById(R.id.matchListAppBarLayout);
        // The settings button appears only when the caller passed editRule=true.
        if (getIntent().getBooleanExtra("editRule", false)) {
            ViewUtils.findView(this, R.id.setting).setVisibility(View.VISIBLE);
            ViewUtils.findView(this, R.id.setting).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.GA_category_operation_pro_event,
                            R.string.GA_action_click_achieve_list_page_set_search_condition_button);
                    // Uses the field itemNoCode from the Intent, not any value from the loaded
                    // list.
                    requestRule(itemNoCode);
                }
            });
        } else {
            ViewUtils.findView(this, R.id.setting).setVisibility(View.GONE);
        }


    }

    // Fetches the rule detail asynchronously; on success it opens the rule editor for result, and
    // on error it shows an error dialog tracked by DialogManager.
    private void requestRule(String itemNoCode) {
        // Skips the request once the activity is finishing, so no editor or dialog is opened for a
        // closing screen.
        if (!isFinishing()) {
            Map<String, String> params = new ParamMap.ParamMapBuilder().setIncludeGlobalParams(true)
                    .put("item_no_code", itemNoCode).build();
            Call<MatchedRuleApiModel> call = RetrofitManager.getInstance(AppConfig.getApiBaseUrl())
                    .createService(MatchApi.class).getMatchDetail(params);
            call.enqueue(new Callback<MatchedRuleApiModel>() {

                @Override
                public void onResponse(Call<MatchedRuleApiModel> call, Response<MatchedRuleApiModel> response) {
                    // Both callbacks unregister the call from CallTagManager, balancing the
                    // addCall after enqueue.
                    CallTagManager.getInstance().removeCall(MatchedJobListActivity.class.getName(), call);
                    MatchedRuleApiModel r = response.body();
                    // Success needs an HTTP success, a body and status "1"; anything else takes
                    // the error branch.
                    if (response.isSuccessful() && r != null && "1".equals(r.status)) {
                        MatchedRuleModel matchedRuleModel = MatchedRuleManager.getInstance().fromApiModel(r);
                        // The codes come from this screen so the editor saves back to the same
                        // rule.
                        matchedRuleModel.snoCode = StringUtils.emptyIfNull(snoCode);
                        matchedRuleModel.itemNoCode = StringUtils.emptyIfNull(MatchedJobListActivity.this.itemNoCode);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("ADD_NEW_RULE", false);
                        bundle.putSerializable("MATCHED_RULE_MODEL", matchedRuleModel);
                        bundle.putInt("COUNT_OF_DATA", dataCount);
                        Intent intent = new Intent(MatchedJobListActivity.this, AddMatchedRuleActivity.class);
                        intent.putExtras(bundle);
                        // Request code 10401 is the one onActivityResult checks.
                        ActivityCompat.startActivityForResult(MatchedJobListActivity.this, intent, 10401, null);
                    } else if (!ActivityUtils.isActivityDead(MatchedJobListActivity.this)) {
                        // With no body, the error number and message fall back to empty strings.
                        String errorNo = (r != null ? r.getErrorNo() : "");
                        String errorMessage = (r != null ? r.getErrMsg() : "");
                        Dialog dialog = new ErrorDialogHelper(MatchedJobListActivity.this).createDialog(null, errorNo,
                                errorMessage, new ErrorDialogHelper.NoOpCallback() {
                                    @Override
                                    public void onRetry() {
                                        super.onRetry();
                                        // Retry only drops the dialog from DialogManager's
                                        // registry; the rule request is not sent again.
                                        DialogManager.getInstance().remove("TAG_SHOW_API_INTERRUPT_DIALOG");
                                    }

                                });

                        // Registered under a tag so DialogManager can find and remove it later;
                        // the server-failure path uses a different tag.
                        DialogManager.getInstance().put("TAG_SHOW_API_INTERRUPT_DIALOG", dialog);
                    }
                }

                @Override
                public void onFailure(Call<MatchedRuleApiModel> call, Throwable t) {
                    CallTagManager.getInstance().removeCall(MatchedJobListActivity.class.getName(), call);
                    // Network or parsing failures arrive here with a Throwable instead of a
                    // response, and its message becomes the dialog text.
                    String errorMessage = t.getMessage();
                    Dialog dialog = new ErrorDialogHelper(MatchedJobListActivity.this).createDialog(
                            new E104RemoteException(t), "", errorMessage, new ErrorDialogHelper.NoOpCallback() {
                                @Override
                                public void onRetry() {
                                    super.onRetry();
                                    DialogManager.getInstance().remove("TAG_SHOW_SERVER_INTERRUPT_DIALOG");

                                }
                            });

                    DialogManager.getInstance().put("TAG_SHOW_SERVER_INTERRUPT_DIALOG", dialog);
                }
            });
            // Registered under this activity's class name after enqueue, so the call can be looked
            // up by that tag while in flight.
            CallTagManager.getInstance().addCall(MatchedJobListActivity.class.getName(), call);
        }
    }

    // Besides listeners, this sets the header texts from the Intent and binds an empty adapter,
    // which loadJobs later uses for its extras.
    private void initListeners() {
        conditionView.setText(conditionDesc);
        titleView.setText(ruleTitle);
        List<MatchedJob> items = new ArrayList<MatchedJob>();
        adapter = new MatchedJobAdapter(this, items);
        jobRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        jobRecyclerView.setAdapter(adapter);

        helpButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Opens the help URL from a string resource in whatever app handles
                    // ACTION_VIEW; failures such as no handler are caught and printed.
                    Uri uri = Uri.parse(getString(R.string.url_match_recommend));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        OnRcvScrollListener onRcvScrollListener = new OnRcvScrollListener();
        onRcvScrollListener.setTopStateListener(new OnRcvScrollListener.OnTopStateListener() {
            @Override
            public void onTopStateChanged(boolean isTop) {
            }
        });

        // Fires when the list is scrolled to the bottom.
        onRcvScrollListener.setLoadMoreListener(new OnRcvScrollListener.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load more only when no request is running, at least one full page is shown and
                // the server has not run dry; e.g. with pageSizeStr "20" and 20 rows, page becomes
                // loadedPage + 1 = 2.
                LogUtils.error("onBottom", "onBottom");
                // On bottom
                if (!loading && adapter.getItemCount() >= Integer.parseInt(MainApp.getInstance().pageSizeStr)
                        && hasMore) {
                    // page must be set before loadJobs, because loadJobs reads page into
                    // the request parameters.
                    page = loadedPage + 1;
                    loadJobs();

                    WebViewHolder.loadHomePage();
                }
            }

            @Override
            public void onScrollPositionChanged(int firstVisibleItemPosition, int lastCompletelyVisibleItemPosition) {
            }
        });

        // setOnScrollListener replaces any earlier scroll listener rather than adding one.
        jobRecyclerView.setOnScrollListener(onRcvScrollListener);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignored while a request runs; otherwise paging and the diamond-ad index go back
                // to the start, and page 1 makes onJobsLoaded clear the old rows.
                if (!loading) {
                    hasMore = true;
                    page = 1;
                    diamondAdPosition = 0;
                    loadJobs();
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Tapping the tip hides it and stores showSaveTip=true, which showSaveTipIfNeeded reads as
        // "already seen".
        saveTipView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    saveTipView.setVisibility(View.INVISIBLE);
                    SharedPreferences prefs = getSharedPreferences("M104", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("showSaveTip", true);
                    // commit writes synchronously, so the flag is stored before the next load
                    // checks it.
                    editor.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
        // collapses.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(
                    AppBarLayout appBarLayout,
                    int verticalOffset) {
                int height = appBarLayout.getHeight();
                LogUtils.error("onOffsetChanged", "AppBarLayout : " + height + " : " + verticalOffset);
                // True for any non-zero offset; e.g. height 300 and offset -300 leaves 0, which
                // pauses the carousel, while offset -100 leaves 200, which resumes it.
                if (height - Math.abs(verticalOffset) != height) {
                    // pause the banner while it is scrolled out of sight
                    if (height - Math.abs(verticalOffset) <= 0) {
                        if (adBanner != null) {
                            adBanner.setScrollable(false);
                            adBanner.pauseAutoScroll();
                        }
                    } else {
                        if (adBanner != null) {
                            adBanner.setScrollable(true);
                            adBanner.resumeAutoScroll();
                        }
                    }
                }
            }
        });

    }

    // Builds the request map from login parameters plus rule, page and page size, then sends it;
    // callers set page before calling.
    private void loadJobs() {
        Map<String, String> param = RequestParams.getInstance().getLoginParams();
        param.put("rule", ruleId);
        param.put("page", String.valueOf(page));
        param.put("pgsz", MainApp.getInstance().pageSizeStr);

        // add boolean for aidma
        if (MainApp.getInstance().shouldRefreshAidma()) {
            // initAidma is sent only when MainApp asks for it and is otherwise removed, in case
            // the login map holds it.
            param.put("initAidma", "1");
        } else {
            param.remove("initAidma");
        }

        if (adapter != null) {
            // The adapter gets the same map object that is sent, so it sees the same rule and page
            // values.
            adapter.setExtras(param);
        }
        requestJobList(param);
    }

    // Sends the encoded map and routes the result; the map is captured so a retry resends exactly
    // the same page.
    private void requestJobList(final Map<String, String> param) {
        // Set before enqueue so listeners ignore scroll and refresh while the call is in flight.
        loading = true;
        RetrofitManager.getInstance(ApiConfig.baseUrl + ApiConfig.apiPath).createService(JobService.class)
                .requestMatchedJobList(RequestEncoder.encode(param))
                .enqueue(new ErrorAwareCallBack<BaseResult<MatchedJobWrapper>>(this) {
                    @Override
                    public void onSuccess(BaseResult<MatchedJobWrapper> result) {
                        if (result != null && result.getOBJECT() != null) {
                            // loadedPage advances only here, on a response with data, using the
                            // page that was actually requested.
                            loadedPage = Integer.parseInt(param.get("page"));
                            onJobWrapperLoaded(result.getOBJECT());
                        }
                    }

                    @Override
                    public void onFail(BaseResult<MatchedJobWrapper> result) {
                        if (result != null && result.getOBJECT() != null) {
                        }
                    }

                    @Override
                    public void onRetry() {
                        // Retry resends the same map, including the same page number.
                        requestJobList(param);
                    }
                }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
                    @Override
                    public void actionProgressOperator(boolean isShow) {
                        // Only the hide signal matters: it clears loading, stops the refresh
                        // spinner and hides the loading dialog, whatever the outcome.
                        if (!isShow) {
                            loading = false;
                            refreshLayout.setRefreshing(false);
                            hideLoadingDialog();
                        }
                    }
                }));

    }

    // Stores the response first, because updateHeader and onJobsLoaded both read the jobWrapper
    // field.
    private void onJobWrapperLoaded(MatchedJobWrapper jobWrapper) {
        this.jobWrapper = jobWrapper;
        updateHeader();
        onJobsLoaded(this.jobWrapper.getList());
    }

    // Refreshes the title and condition text from the response; with an empty snoCode or no
    // matching rule the Intent values stay.
    private void updateHeader() {
        if (jobWrapper != null) {
            for (MatchedRule rule : jobWrapper.getRuleList()) {
                // If several rules share the snoCode, the last match in the list wins.
                if (!StringUtils.isEmpty(snoCode) && snoCode.equals(rule.getSnoCode())) {
                    ruleTitle = StringUtils.emptyIfNull(rule.getTitle());
                    conditionDesc = StringUtils.emptyIfNull(rule.getConditionDesc());
                }
            }
        }
        // Shows the total in brackets, e.g. title "Engineer" with 35 jobs becomes "Engineer(35)".
        titleView.setText(ruleTitle + "(" + jobWrapper.getTotalCount() + ")");
        conditionView.setText(conditionDesc);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records this class as the last paused activity; onResume compares it with the current
        // one.
        MainApp.getInstance().lastActivityClass = this.getClass();
        pauseAdBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainApp.getInstance().currentActivityClass = this.getClass();
        // A logged-out user is sent away by closing this screen at once.
        if (!MainApp.getInstance().isLoggedIn()) {
            finish();
        } else {
            if (NetworkUtil.isNetworkAvailable(this)) {
                // Equal when the last activity recorded as paused was of this class, such as when
                // coming back to this screen from the background.
                if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass) {
                    // isEvaluationShown is an app-wide flag, so the update check runs at most once
                    // until something resets it.
                    if (!MainApp.getInstance().isEvaluationShown) {
                        MainApp.getInstance().isEvaluationShown = true;
                        showLoadingDialog(R.string.loading);
                        new UpdateCheckTask(this).execute((Map<String, String>) null);
                    }
                }
                offlineView.setVisibility(View.GONE);
            } else {
                offlineView.setVisibility(View.VISIBLE);
            }
            // Reloads the adapter's applied-jobs state so rows reflect applications made on other
            // screens.
            refreshAdapter();
            WebViewHolder.loadHomePage();
            GoogleAnalyticsTracker.getInstance().sendScreenViewByResId(
                    R.string.GA_screen_achieve_list_page);
            // Resumes only a carousel left scrollable, so one paused by a collapsed app bar stays
            // paused.
            resumeAdBanner();

        }
    }

    private void refreshAdapter() {
        if (adapter != null) {
            adapter.reloadAppliedStore();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog and destroys the carousel so neither outlives the activity.
        dismissLoadingDialog();
        releaseAdBanner();
    }

    // Builds one full-size ImageView per ad, in the same order as getAdList, so carousel positions
    // index straight into that list.
    private List<View> buildAdViews() {
        List<View> adPages = new ArrayList<View>();
        if (jobWrapper != null && jobWrapper.getAdList() != null) {
            for (Ad ad : jobWrapper.getAdList()) {
                ImageView adImg = new ImageView(this);
                adImg.setScaleType(ImageView.ScaleType.FIT_XY);
                // Glide is given the application context; the image loads into the view
                // asynchronously.
                Glide.with(getApplicationContext()).load(ad.getAd_img_url()).into(adImg);
                adPages.add(adImg);
            }
        }
        return adPages;
    }

    // Checks isScrollable so the app-bar pause is not undone.
    private void resumeAdBanner() {
        if (adBanner != null && adBanner.isScrollable()) {
            adBanner.resumeAutoScroll();
        }

    }

    private void pauseAdBanner() {
        if (adBanner != null && adBanner.isScrollable()) {
            adBanner.pauseAutoScroll();
        }
    }

    // Destroys the carousel and nulls the field, so later pause and resume calls do nothing.
    private void releaseAdBanner() {
        if (adBanner != null) {
            adBanner.destroy();
            adBanner = null;
        }
    }

    // Rebuilds the ad carousel from the current response, first removing and destroying any
    // previous one.
    private void setupAdBanner() {
        adContainer.removeAllViews();
        if (adBanner != null) {
            adBanner.destroy();
            adBanner = null;
        }
        // Captured for the listeners below, so positions still map to this response's ads after
        // jobWrapper is replaced.
        final List<Ad> bannerAds = jobWrapper.getAdList();
        adBanner = new ImageCarousel(activityContext, buildAdViews(), MainApp.getInstance().retryDelayMs);
        adBanner.setPageChangeListener(new ImageCarousel.PageChangeListener() {

            @Override
            public void onPageSelected2(final int position) {
                // report the ad view off the main thread
                Thread t = new Thread() {

                    @Override
                    public void run() {
                        try {
                            // Passes the ad's view parameter to HttpHelper.fetchContent each time
                            // a page is selected; errors are only printed.
                            HttpHelper.fetchContent(bannerAds.get(position).getParam_view());
                            LogUtils.error("MatchedJobListActivity onPageSelected", "arg0 : " + position
                                    + " getParam_view : " + bannerAds.get(position).getParam_view());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                t.start();
            }

            @Override
            public void onPageScrolled2(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged2(int state) {

            }
        });

        adBanner.setItemClickListener(new ImageCarousel.ItemClickListener() {

            @Override
            public void onItemClick(Object model, int position) {
                // Clicks go to AdClickHandler with the ad at the clicked position.
                adHelper.onAdClick(bannerAds.get(position));
            }
        });

        // Marked scrollable before being shown, so resumeAdBanner and pauseAdBanner act on it.
        adBanner.setScrollable(true);
        adContainer.addView(adBanner.getView());
        // Pausing and then resuming restarts auto-scroll on the new carousel.
        adBanner.pauseAutoScroll();
        adBanner.resumeAutoScroll();

    }

    // Merges a loaded page into the adapter, shows the empty view or first-time hint, adds a
    // trailing null when more pages exist, and inserts diamond ads.
    private void onJobsLoaded(List<MatchedJob> result) {
        if (page == 1) {
            // The carousel is rebuilt only for page 1 and only when the response has ads;
            // otherwise any existing carousel stays.
            if (jobWrapper.getAdList() != null && jobWrapper.getAdList().size() != 0) {
                setupAdBanner();
            }
            diamondAdList = jobWrapper.getDiamondAdList();
            // Page 1 replaces the list, so old rows are cleared and hasMore is set again.
            adapter.getItems().clear();
            hasMore = true;
        }
        View settingView = ViewUtils.findView(this, R.id.setting);
        // A new popup is inflated on every load; it is shown only in the two cases below.
        View ponit = LayoutInflater.from(activityContext).inflate(R.layout.popup_point, null, false);
        TextView text = (TextView) ViewUtils.findView(ponit, R.id.tv_meassage);
        ContentPopup mPopup = new ContentPopup(activityContext, ponit);
        // Giving the PopupWindow a background lets touches outside it dismiss it on older Android
        // versions.
        mPopup.setBackgroundDrawable(new ColorDrawable());
        if (result != null) {
            // An empty page ends paging and shows both the popup message and the empty view.
            if (result.size() == 0) {
                hasMore = false;
                text.setText(R.string.matchedlist_message);
                mPopup.showAsDropDown(settingView);
                ViewUtils.findView(this, R.id.rl_items_empty).setVisibility(View.VISIBLE);
            } else {
                ViewUtils.findView(this, R.id.rl_items_empty).setVisibility(View.GONE);
                // The edit hint shows only once; the stored canEditFirstTime flag stops it on
                // later loads.
                if (!SharedPrefUtils.getBoolean("canEditFirstTime")) {
                    mPopup.showAsDropDown(settingView);
                    text.setText(R.string.popup_edit);
                    SharedPrefUtils.putValue("canEditFirstTime", true);
                }
            }
        }
        // A null entry is appended while pages remain; e.g. page 1 of totalPage 3 gets a trailing
        // null, page 3 does not.
        if (page < jobWrapper.getTotalPage()) {
            result.add(null);
        }
        // Removes the null left by the previous page before new rows are added, so at most one
        // trailing null exists.
        if (adapter.getItemCount() > 0 && adapter.getItems().get(adapter.getItemCount() - 1) == null) {
            adapter.getItems().remove(adapter.getItemCount() - 1);
        }
        adapter.setItems(result);
        // insert ad
        if (diamondAdList != null && diamondAdPosition < diamondAdList.size()) {
            // fillAds inserts diamond ads into the adapter's list and returns the next unused
            // index, so later pages continue from there.
            diamondAdPosition = adHelper.fillAds(diamondAdPosition, adapter.getItems(), diamondAdList, MatchedJob.class);
        }
        adapter.notifyDataSetChanged();
        showSaveTipIfNeeded();
    }

    // Shows the save tip when the rule has matches and the user has not dismissed it before.
    private void showSaveTipIfNeeded() {
        if (jobWrapper.getTotalCount() > 0) {
            try {
                SharedPreferences prefs = getSharedPreferences("M104", Context.MODE_PRIVATE);
                boolean showSaveTip = prefs.getBoolean("showSaveTip", false);
                if (!showSaveTip) {
                    saveTipView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the editor opened by requestRule with 10401 and a RESULT_OK reply.
        if (10401 == requestCode && RESULT_OK == resultCode) {
            switch (data.getIntExtra("ACTION", 0)) {
                // ACTION 0 or an unknown value reloads the list with the current page; 1 passes
                // RESULT_OK to this screen's caller and closes it.
                case 0:
                    loadJobs();
                    break;
                case 1:
                    setResult(RESULT_OK);
                    finish();
                    break;
                default:
                    loadJobs();
                    break;
            }
        }
    }

    // Popup sized to its content; being focusable and outside-touchable lets a tap elsewhere close
    // it.
    public static class ContentPopup extends PopupWindow {

        public ContentPopup(
                Context context,
                View conentView) {
            super(context);
            setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            setOutsideTouchable(true);
            setFocusable(true);
            setContentView(conentView);
        }

    }
}

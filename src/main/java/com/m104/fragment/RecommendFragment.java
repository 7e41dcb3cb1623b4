/*
 * Shows a paged, swipe-to-refresh list of recommended jobs with sort choices and inserted ads, and
 * passes the first page's banner ads up to its host. fetchJobs builds the request map and
 * requestJobs sends it. On success, renderJobs fills the adapter through AdListManager, first
 * rebuilding the adapter when needsReload is set. The fields page, isLoading, hasMore, adCursor
 * and needsReload are shared by the refresh, sort and scroll paths, and each path sets them before
 * fetching. loadIfVisible runs on resume and on visibility-hint changes, and issues the initial
 * fetch only while logged in, visible, resumed and holding no response.
 */
package com.m104.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.JobService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.ad.Ad;
import com.e104.entity.job.RecommendJob;
import com.e104.entity.job.RecommendJobWrapper;
import com.m104.MainApp;
import com.m104.R;
import com.m104.listener.OnRcvScrollListener;
import com.m104.match.NewMatchedRuleListActivity_;
import com.m104.search.SearchJobFormActivity;
import com.m104.search.SearchJobFormTabActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdListHolder;
import unnamed.AdListManager;
import unnamed.ApiConfig;
import unnamed.ErrorAwareCallBack;
import unnamed.GoogleAnalyticsTracker;
import unnamed.KeyValue;
import unnamed.NoticeChecker;
import unnamed.PreferencesHelper;
import unnamed.RadioOptionAdapter;
import unnamed.RecommendAdapter;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.WebViewHolder;

/**
 * 工作配對
 */
public class RecommendFragment extends BaseFragment {

    /**
     * Starts true, so swipe-refresh and load-more are ignored until the first request's progress
     * listener reports that loading has ended.
     */
    private boolean isLoading = true;
    /**
     * Recomputed by jobListLoader.checkListSize after each rendered page; swipe-refresh sets it
     * back to true before requesting page 1.
     */
    private boolean hasMore = true;
    /**
     * Index into diamondAds of the next ad to insert; fillAds returns the advanced value, and
     * refresh and sort reset it to 0 so ads restart from the first.
     */
    private int adCursor = 0;
    /**
     * Mirrors the last setUserVisibleHint; loadIfVisible fetches, applies extraParams and tracks
     * the page view only while this is true.
     */
    private boolean isUserVisible = false;
    /**
     * Set by refresh and sort so the next successful render replaces the adapter instead of
     * appending to the old list.
     */
    private boolean needsReload = false;
    private boolean isDataLoaded = false;

    private SwipeRefreshLayout refreshLayout;
    private AdListManager jobListLoader;
    /**
     * Last response whose object was non-null; it stays null until one arrives, and loadIfVisible
     * fetches only while it is null.
     */
    private RecommendJobWrapper jobWrapper;
    private RecyclerView recyclerView;

    private RecommendAdapter jobAdapter;

    private Button sortButton;
    private Button searchButton;

    // 排序對話框
    private Dialog sortDialog;
    /**
     * Parallel resource arrays: entry i of each forms one KeyValue option, so sortValues needs at
     * least as many entries as sortLabels.
     */
    private String[] sortLabels;
    private String[] sortValues;
    /**
     * Defaults to the first option in initSortDialog; fetchJobs sends its key as the sort
     * parameter and omits sort while it is null.
     */
    private KeyValue sortOption;
    private RadioOptionAdapter sortOptionAdapter;

    private LinearLayout errorLayout;
    private NoticeChecker loginChecker;

    /**
     * Taken from page 1 of each list and reused for every later page, with adCursor tracking how
     * far it has been consumed.
     */
    private List<Ad> diamondAds;

    private String pageName = "recommendation";

    /**
     * Handed to the adapter by applyExtraParams each time the fragment becomes visible; nothing in
     * this class adds entries.
     */
    private Map<String, String> extraParams = new HashMap<>();

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here because it needs the context; the search button checks it for null before
        // use.
        loginChecker = new NoticeChecker(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new view gets a new, empty adapter, so the held response has to be drawn again by
        // loadIfVisible.
        isDataLoaded = false;
        return inflater.inflate(R.layout.fragment_recommend, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
        initListeners();
    }

    /**
     * 載入工作列表（請求網路）
     */
    private void fetchJobs(final boolean isRefresh) {
        // params and page are inherited fields; login values come from RequestParams, then paging,
        // sort and the aidma flag are layered on. Example: page 3 with the default sort sends
        // page=3, pgsz set to the app page size, and sort set to the first option's key.
        params = RequestParams
                .getInstance()
                .getLoginParams();

        params.put("page", String.valueOf(page));
        params.put("pgsz", MainApp.getInstance().pageSizeStr);

        if (sortOption != null) {
            params.put("sort", sortOption.key);
        }

        // The key is removed explicitly when no refresh is due, so a map that already carries it
        // does not send it again.
        if (MainApp.getInstance().shouldRefreshAidma()) {
            params.put("initAidma", "1");
        } else {
            params.remove("initAidma");
        }

        if (jobAdapter != null) {
            // The adapter receives the same map before the request goes out.
            jobAdapter.setHotJobParams(params);
        }
        requestJobs(isRefresh, params);
    }

    private void requestJobs(final boolean isRefresh, final Map<String, String> params) {
        // Set before sending, so scroll and swipe triggers during the request are ignored; only
        // the progress listener clears it.
        isLoading = true;

        if (isRefresh) {
            // Posted to the view's message queue rather than called directly, so it runs after any
            // pending layout pass.
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(true);
                }
            });
        }

        RetrofitManager
                .getInstance(ApiConfig.baseUrl + ApiConfig.servicePath)
                .createService(JobService.class)
                .requestRecommendJobList(RequestEncoder.encode(params))
                .enqueue(
                        new ErrorAwareCallBack<BaseResult<RecommendJobWrapper>>(getActivity()) {
                            @Override
                            public void onSuccess(BaseResult<RecommendJobWrapper> response) {
                                // A response without an object is ignored, leaving the previous
                                // jobWrapper and list in place.
                                if (response != null && response.getOBJECT() != null) {
                                    jobWrapper = response.getOBJECT();
                                    renderJobs();
                                }
                            }

                            @Override
                            public void onFail(BaseResult<RecommendJobWrapper> response) {
                                if (response != null && response.getOBJECT() != null) {

                                }
                            }

                            @Override
                            public void notifyError(Exception exception, BaseResult<RecommendJobWrapper> results) {
                                // Network and server failures both come here. A failed next page
                                // is requested again on the next scroll.
                                if (page > 1) {
                                    page--;
                                }
                                super.notifyError(exception, results);
                            }

                            @Override
                            public void onRetry() {
                                // Retry reuses the same map and restores page from its page entry,
                                // undoing the decrement made above. Example: page 4 fails, page
                                // drops to 3, and retry sets it back to 4 and resends.
                                page = Integer.parseInt(params.get("page"));
                                requestJobs(isRefresh, params);
                            }
                        }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
                            @Override
                            public void actionProgressOperator(boolean progress) {
                                // On progress false, the loading flag, the swipe spinner and the
                                // inherited loading indicator are all cleared together.
                                if (!progress) {
                                    isLoading = false;
                                    refreshLayout.setRefreshing(false);
                                    stopLoading();
                                }
                            }
                        })
                );
    }

    /**
     * 設定排序並更新列表
     */
    public void setSortOption(KeyValue sort) {
        // Handled like a swipe refresh: page 1, ad cursor reset, adapter rebuilt when the response
        // arrives, and the spinner shown through isRefresh true.
        needsReload = true;
        adCursor = 0;
        sortOption = sort;
        // The label is the option's display value followed by the count suffix string.
        sortButton.setText(sort.value + getString(R.string.text_cell_count));
        page = 1;
        fetchJobs(true);
    }

    @Override
    protected void initViews(View view) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.fragment_recommend_swipe_refresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
        sortButton = (Button) view.findViewById(R.id.btn_sort);
        errorLayout = (LinearLayout) view.findViewById(R.id.layout_error);
        searchButton = (Button) view.findViewById(R.id.btn_search);
    }

    @Override
    protected void initListeners() {
        initSortDialog();

        // Before any sort is chosen, the button shows the first label, matching the default
        // sortOption set by initSortDialog.
        if (sortLabels != null && sortLabels.length > 0) {
            sortButton.setText(sortLabels[0] + getString(R.string.text_cell_count));
        }

        sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortDialog.show();
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.eventCategoryMatch, R.string.eventActionManual);
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search form opens only when isNoticeEnabled(2) holds; otherwise the
                // no-resume message dialog is shown.
                if (loginChecker != null && loginChecker.isNoticeEnabled(2)) {
                    // 跳到工作搜尋表單頁面
                    Intent intent;
                    // A stored preference chooses which of the two search form activities is
                    // started.
                    if (PreferencesHelper.getInstance().isNewHomePageActivity()) {
                        intent = new Intent(context, SearchJobFormActivity.class);
                        startActivity(intent);
                    } else {
                        intent = new Intent(context, SearchJobFormTabActivity.class);
                        startActivity(intent);
                    }
                } else {
                    showMessageDialogByRes(-1, R.string.message_no_resume, R.string.btn_ok, null, -1, null);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 若正在讀取更多就不處理
                if (isLoading) {
                    return;
                }
                // 尚有更多
                hasMore = true;
                // Passes false because SwipeRefreshLayout already shows its own spinner for a user
                // pull.
                page = 1;
                // 重設廣告索引
                adCursor = 0;
                // 重設列表
                needsReload = true;
                fetchJobs(false);
            }
        });

        // setupAdapter must run before setupLoadMore, because the loader wraps the jobAdapter it
        // creates.
        setupLayoutManager(recyclerView);
        setupScrollListener(recyclerView);
        setupAdapter(recyclerView);
        setupLoadMore(jobAdapter);
    }

    private void setupLayoutManager(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // 關閉刪除項目動畫
        recyclerView.setItemAnimator(null);
    }

    private void setupAdapter(RecyclerView recyclerView) {
        // Each call creates an adapter over an empty list and attaches it; renderJobs calls it
        // again on reload, so list contents live only in the adapter.
        jobAdapter = new RecommendAdapter<>(getContext(), new ArrayList<>());
        recyclerView.setAdapter(jobAdapter);
    }

    private void setupLoadMore(AdListHolder adapter) {
        // The loader wraps one adapter, so renderJobs rebuilds it whenever the adapter is
        // replaced.
        jobListLoader = new AdListManager(getContext(), adapter).setListener(new AdListManager.Listener() {
            @Override
            public void onStateChanged(boolean isLoading) {
                setLoadingVisible(isLoading);
            }
        });
    }

    private void loadNextPage() {
        // page is incremented before the request; if it fails, notifyError decrements it so the
        // next scroll asks for the same page again.
        if (!isLoading && hasMore) {
            page++;
            fetchJobs(false);
            // 更新資料
            WebViewHolder.loadHomePage();
        }
    }

    private void setupScrollListener(RecyclerView recyclerView) {
        // Only the load-more callback does work; the top-state and scroll-position callbacks are
        // empty.
        final OnRcvScrollListener scrollListener = new OnRcvScrollListener();
        scrollListener.setTopStateListener(new OnRcvScrollListener.OnTopStateListener() {
            @Override
            public void onTopStateChanged(boolean isOnTop) {

            }
        });
        scrollListener.setLoadMoreListener(new OnRcvScrollListener.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }

            @Override
            public void onScrollPositionChanged(int x, int y) {

            }
        });
        recyclerView.setOnScrollListener(scrollListener);
    }

    /**
     * 設定工作列表載入狀態
     */
    private void setLoadingVisible(boolean isLoading) {
        // false shows the error layout and hides the sort button; true does the reverse.
        if (!isLoading) {
            errorLayout.setVisibility(View.VISIBLE);
            sortButton.setVisibility(View.GONE);
        } else {
            errorLayout.setVisibility(View.GONE);
            sortButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called for page 1 only; with a null or empty ad list nothing happens and the hosts keep
     * their previous banners. The host activity receives the whole wrapper, and the parent group
     * fragment receives the ad list and rebuilds its carousel.
     */
    private void notifyHostsOfJobs(List<Ad> ads) {
        if (ads != null && ads.size() > 0) {
            // 通知所屬 Activity 顯示廣告
            if (activity instanceof NewMatchedRuleListActivity_) {
                ((NewMatchedRuleListActivity_) activity).setRecommendJobWrapper(jobWrapper);
                ((NewMatchedRuleListActivity_) activity).setupAdBanner();
            }
            // 通知父 Fragment 顯示廣告
            if (getParentFragment() != null && getParentFragment() instanceof RecommendJobGroupFragment) {
                ((RecommendJobGroupFragment) getParentFragment()).setAds(ads);
                ((RecommendJobGroupFragment) getParentFragment()).showBanner();
            }
        }
    }

    /**
     * 將工作列表呈現於頁面中
     */
    private void renderJobs() {
        // A response can arrive after pause or while the activity finishes; skipping it clears
        // isDataLoaded, so loadIfVisible redraws on the next resume.
        if (getActivity() == null || getActivity().isFinishing() || !isResumed()) {
            isDataLoaded = false;
            return;
        }

        // Nothing received yet; isDataLoaded is left unchanged.
        if (jobWrapper == null) {
            return;
        }

        // A non-empty error number leaves the list untouched, but isDataLoaded still becomes true
        // below.
        if (TextUtils.isEmpty(jobWrapper.getErrorNo())) {
            List<RecommendJob> jobs = jobWrapper.getList();

            // Cleared before the rebuild, so later pages append to the new adapter.
            if (needsReload) {
                needsReload = false;
                // 重設列表
                setupAdapter(recyclerView);
                setupLoadMore(jobAdapter);
            }

            // 在第一頁時抓取廣告資料，包含 Banner 與插入列表廣告
            if (page == 1) {
                // 取得鑽石廣告
                diamondAds = jobWrapper.getDiamondAdList();
                // 通知主視窗與父 Fragment 有輪播圖更新
                notifyHostsOfJobs(jobWrapper.getAdList());
            }
            // 移除最後一個 null 項目（load more）
            jobListLoader.removeTrailingNull();
            // 重新新增列表內容
            jobListLoader.refreshList(page, jobs);
            // 填入鑽石廣告
            adCursor = jobListLoader.fillAds(diamondAds, adCursor, RecommendJob.class);

            // If the page size string is not a number, hasMore keeps its previous value and the
            // exception is only printed.
            try {
                int pageSize = Integer.valueOf(MainApp.getInstance().pageSizeStr);
                hasMore = jobListLoader.checkListSize(jobs, pageSize);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // One change notification after removal, refresh and ad filling have all mutated the
            // list.
            jobAdapter.notifyChanged();
        }

        // Also set after an error response, so that response is not redrawn on the next resume.
        isDataLoaded = true;
    }

    private void initSortDialog() {
        sortLabels = getResources().getStringArray(R.array.recommend_sort_options_title);
        sortValues = getResources().getStringArray(R.array.recommend_sort_options_value);

        List<KeyValue> sortOptions = new ArrayList<>();
        for (int i = 0; i < sortLabels.length; i++) {
            sortOptions.add(new KeyValue(sortValues[i], sortLabels[i]));
        }

        if (!sortOptions.isEmpty()) {
            // With empty arrays sortOption stays null and no sort parameter is sent.
            sortOption = sortOptions.get(0);
        }

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_sort_option, null);
        ListView sortListView = (ListView) dialogView.findViewById(R.id.lv_sort_option);

        sortOptionAdapter = new RadioOptionAdapter(context, sortOptions);
        sortOptionAdapter.setOnOptionSelectedListener(new RadioOptionAdapter.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int index, KeyValue keyValue) {
                // Refreshes the radio marks, closes the dialog, then reloads from page 1 with the
                // chosen option.
                sortOptionAdapter.notifyDataSetChanged();
                sortDialog.dismiss();
                // 切換排序
                setSortOption(keyValue);
            }
        });
        sortListView.setAdapter(sortOptionAdapter);

        sortDialog = new Dialog(context);
        sortDialog.setContentView(dialogView);
        sortDialog.setTitle(getString(R.string.title_sort));
        sortDialog.setCancelable(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 判斷Fragment是否可見
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only the visible transition triggers loading; becoming hidden just clears the flag.
        if (getUserVisibleHint()) {
            isUserVisible = true;
            loadIfVisible();
        } else {
            isUserVisible = false;
        }
    }

    /**
     * 若工作列表可用，則重新顯示資料；
     * 若可見：無資料時載入工作列表、設定參數、追蹤Google Analytics
     */
    private void loadIfVisible() {
        // 已經登入
        if (MainApp.getInstance().isLoggedIn()
                // View 可見
                && isVisible()
                // 不是childFragment或者是childFragment但不是Hidden
                && (getParentFragment() == null || !getParentFragment().isHidden())
                // Activity呼叫生命週期onResume
                && isResumed()
                ) {
            // 重新繪製工作列表
            if (!isDataLoaded) {
                // Redraws when the last render was skipped or the view was recreated; with no held
                // response, renderJobs returns early and the flag stays false.
                renderJobs();
            }

            // 可見時：若無列表資料則載入、設定參數並追蹤Google Analytics
            if (isUserVisible) {
                // Only while no response is held; later visible resumes keep the existing list and
                // only reapply params and tracking.
                if (jobWrapper == null) {
                    // 更新列表
                    fetchJobs(true);
                }

                // 設定快取的參數
                applyExtraParams();

                // Sent on every visible resume or visibility change that passes the checks above,
                // not only on the first load.
                trackPageView();
            }
        }
    }

    /**
     * 追蹤Google Analytics
     */
    public void trackPageView() {
        GoogleAnalyticsTracker.getInstance().sendScreenViewByResId(R.string.screenAppPage);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void applyExtraParams() {
        if (jobAdapter != null) {
            // The adapter receives the cached map and then reloads, every time the fragment
            // becomes visible.
            jobAdapter.setSavedStates(extraParams);
            jobAdapter.reload();
        }
    }
}

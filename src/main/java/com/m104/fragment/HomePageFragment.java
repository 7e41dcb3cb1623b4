/*
 * Builds the home screen as one RecyclerView split into stacked vlayout sections: a count menu,
 * button ads, a status header, two recommended-job lists and a sticky banner ad. loadData requests
 * a page of jobs through RecommendJobTask. A first page goes through setResult and updateAds,
 * which replace the lists and ad sections; later pages are started from the scroll listener and go
 * through appendResult. page2, cursor, lastResult, hasMorePages and loadingMore are shared by
 * these paths, and refresh or pull-to-refresh puts page2 back to 1 and cursor to 0 before loading.
 * Badge counts arrive over EventBus only between onStart and onStop.
 */
package com.m104.fragment;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import android.content.Context;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.e104.Result;
import com.e104.entity.UserBadge;
import com.e104.entity.ad.Ad;
import com.e104.entity.ad.MainAd;
import com.e104.entity.job.RecommendJob;
import com.e104.entity.plus.PlusAD;
import com.e104.entity.result.MainResult;
import com.m104.MainApp;
import com.m104.R;
import com.m104.listener.OnRcvScrollListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdClickHandler;
import unnamed.BackgroundTask;
import unnamed.BadgeHelper;
import unnamed.GoogleAnalyticsTracker;
import unnamed.HttpHelper;
import unnamed.LogUtils;
import unnamed.MainAdAdapter;
import unnamed.RecommendJobAdapter;
import unnamed.RecommendJobTask;
import unnamed.RecordCountAdapter;
import unnamed.RequestParams;
import unnamed.SearchHeaderAdapter;
import unnamed.TraceManager;
import unnamed.WebViewHolder;

@Deprecated
public class HomePageFragment extends BaseFragment {

    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    private RecordCountAdapter menuAdapter;
    private MainAdAdapter bannerAdapter;
    private MainAdAdapter buttonAdAdapter;
    private SearchHeaderAdapter statusAdapter;
    private RecommendJobAdapter topJobAdapter;
    private RecommendJobAdapter jobAdapter;
    /**
     * Number of leading jobs routed to topJobs in setResult; at 0, every job of a page lands in
     * jobs and topJobs stays empty.
     */
    private int headerCount = 0;
    /**
     * Set while a request is in flight so the scroll listener does not start a second page load;
     * onFinish clears it.
     */
    private boolean loadingMore;
    /**
     * True only after a page came back full, meaning its size reached the page size; load-more
     * also needs loadingMore to be false.
     */
    private boolean hasMorePages;
    /**
     * Page number sent as "page" by loadData; 1 means a fresh load that replaces the lists instead
     * of appending to them.
     */
    private int page2 = 1;
    private List<MainAd> buttonAds = new ArrayList<>();
    private List<MainAd> bannerAds = new ArrayList<>();
    private List<Ad> diamondAds = new ArrayList<>();
    private List<PlusAD> plusAds = new ArrayList<>();
    private List<RecommendJob> topJobs = new ArrayList<>();
    private List<RecommendJob> jobs = new ArrayList<>();
    /**
     * Most recent first-page result; its list size decides whether load-more may run, and its ad
     * lists feed updateAds.
     */
    private MainResult<List<RecommendJob>> lastResult;
    private UserBadge userBadge;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private OnItemClickListener itemClickListener;
    private AdClickHandler adClickHandler;
    /**
     * Position handed to fillRecommendJobs and replaced by its return value on each page; reset to
     * 0 together with page2 so a refresh starts over.
     */
    private int cursor = 0;
    private String pageName = "main";

    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        // Menu clicks are forwarded only when the host activity implements OnItemClickListener;
        // otherwise they are dropped.
        if (activity instanceof OnItemClickListener) {
            itemClickListener = (OnItemClickListener) activity;
        }
        adClickHandler = new AdClickHandler(activity);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Starts the screen trace and sends the screen view each time the view is created, before
        // any data is loaded.
        startTrace();

        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initListeners();
    }

    @Override
    protected void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.main_list);
        refreshLayout = (SwipeRefreshLayout) view
                .findViewById(R.id.pull_to_refresh_list_frame);

    }

    @Override
    protected void initListeners() {
        refreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Both counters return to their start before loadData, so the response is
                        // handled as page 1 and replaces the lists.
                        cursor = 0;
                        page2 = 1;
                        loadData(false);
                    }
                });

        OnRcvScrollListener scrollListener = new OnRcvScrollListener();
        scrollListener
                .setTopStateListener(new OnRcvScrollListener.OnTopStateListener() {
                    @Override
                    public void onTopStateChanged(boolean isTopVisible) {

                    }
                });
        scrollListener
                .setLoadMoreListener(new OnRcvScrollListener.OnLoadMoreListener() {
                    @Override
                    public void onScrollPositionChanged(int dy, int lastVisiblePosition) {

                    }

                    @Override
                    public void onLoadMore() {
                        LogUtils.error("onBottom", "onBottom");
                        // Load-more needs four things: no load running, a first page already
                        // received, that page's size at least the page size, and hasMorePages.
                        // pageSizeStr must parse as an int, or this throws.
                        if (!loadingMore && lastResult != null
                                && lastResult.getList() != null
                                && lastResult.getList().size() >= Integer
                                .parseInt(MainApp.getInstance().pageSizeStr)
                                && hasMorePages) {
                            loadingMore = true;
                            // page2 is incremented before loadData, which reads it for the new
                            // request; onFinish steps it back to requestPage - 1 as long as no
                            // newer call has replaced params.
                            params.put("page", String.valueOf(++page2));
                            loadData(false);

                            WebViewHolder.loadHomePage();
                        }
                    }
                });

        recyclerView.setOnScrollListener(scrollListener);

        setupAdapters();

    }

    /**
     * Creates every section adapter once and registers them with DelegateAdapter in display order:
     * menu, button ads, status, top jobs, jobs, then banner. The ad and job adapters receive this
     * fragment's own lists at construction. updateAds also hands the ad lists over again through
     * setAds.
     */
    private void setupAdapters() {
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

        layoutManager = new VirtualLayoutManager(context);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRecycledViewPool(viewPool);
        // View type 0 may keep up to 20 recycled views in this pool.
        viewPool.setMaxRecycledViews(0, 20);

        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        menuAdapter = new RecordCountAdapter(context, new LinearLayoutHelper());
        adapters.add(menuAdapter);
        menuAdapter.setOnTypeClickListener(new RecordCountAdapter.OnTypeClickListener() {
            @Override
            public void onClick(int itemType) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(itemType);
                }
            }
        });

        buttonAdAdapter = new MainAdAdapter<>(context, buttonAds, new LinearLayoutHelper());
        adapters.add(buttonAdAdapter);

        statusAdapter = new SearchHeaderAdapter(context, new LinearLayoutHelper());
        adapters.add(statusAdapter);

        topJobAdapter = new RecommendJobAdapter<>(context, topJobs, new LinearLayoutHelper());
        adapters.add(topJobAdapter);

        jobAdapter = new RecommendJobAdapter<>(context, jobs, new LinearLayoutHelper());
        adapters.add(jobAdapter);

        // Built with false, the sticky helper pins the banner to the end edge rather than the
        // start while the list scrolls.
        StickyLayoutHelper bannerHelper = new StickyLayoutHelper(false);
        bannerAdapter = new MainAdAdapter<>(context, bannerAds, bannerHelper);
        adapters.add(bannerAdapter);

        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();

        // With no item animator, the whole-section refresh calls redraw rows without change
        // animations.
        recyclerView.setItemAnimator(null);
    }

    /**
     * Builds request params for page2 and runs RecommendJobTask. The callback tells a fresh load
     * from a load-more by the captured requestPage. A load-more counts as current only if params
     * still refers to the same map. checkPlus is only passed on to retries.
     */
    private void loadData(final boolean checkPlus) {

        TraceManager.getInstance().startNamedTrace(getString(R.string.trace_name_main)
                + "API");
        TraceManager.getInstance().incrementCounter2(
                getString(R.string.trace_name_main) + "API",
                getString(R.string.trace_name_main) + "API_Counter");

        // params gets a new login-params map on every call, so the identity checks against
        // requestParams detect a newer call made in the meantime.
        params = RequestParams.getInstance().getLoginParams();
        params.put("page", String.valueOf(page2));
        params.put("pgsz", MainApp.getInstance().pageSizeStr);
        // Captured for this request: requestParams identifies the call, and requestPage is the
        // page it asked for.
        final Map requestParams = params;
        final int requestPage = page2;
        final String traceName = getString(R.string.trace_name_main) + "API";
        // initAidma is sent as 1 only when MainApp says the refresh is due; otherwise the key is
        // removed from the map.
        if (MainApp.getInstance().shouldRefreshAidma()) {
            params.put("initAidma", "1");
        } else {
            params.remove("initAidma");
        }

        RecommendJobTask task = new RecommendJobTask(context);
        task.setCallback(new BackgroundTask.ResultCallback<MainResult<List<RecommendJob>>>() {

            @Override
            public void onSuccess(MainResult<List<RecommendJob>> t) {
                if (requestPage == 1) {
                    // 这里是第一次也就是刷新时走的流程
                    if (t != null) {
                        setResult(t);
                        updateAds();

                        trackUrl(t.getCreatePlusUrl());
                    }

                } else if (requestParams == params) {

                    // 这里走分页加载的流程
                    page2 = requestPage;

                    // Appends only when both the stored first page and the new page carry a list.
                    if (t != null && lastResult.getList() != null && t.getList() != null) {
                        appendResult(t);
                    }
                }
            }

            @Override
            public void onRetry() {
                // A retry resends the same page: page2 is restored to requestPage before loadData
                // reads it.
                page2 = requestPage;
                loadData(checkPlus);
            }

            @Override
            public void onFinish() {
                TraceManager.getInstance().stopNamedTrace(traceName);
                // Runs before onSuccess, so a page is counted only when onSuccess or a retry
                // moves page2 forward again; after a failure the next load-more asks for it again.
                if (requestPage > 1 && requestParams == params) {
                    page2 = requestPage - 1;
                }
                // Cleared on every outcome, along with the pull-to-refresh spinner, so the next
                // scroll to the bottom can load again.
                loadingMore = false;
                refreshLayout.setRefreshing(false);

                stopLoading();
            }
        });

        task.executeTask(params);

        // Set after executeTask returns, so a load started by pull-to-refresh also blocks
        // load-more until onFinish clears it.
        loadingMore = true;

        // The event category is formatted with the page number that was requested.
        GoogleAnalyticsTracker.getInstance().sendEvent(
                String.format(getString(R.string.track_category_main_list), page2),
                getString(R.string.track_action_load_main_list));
    }

    /**
     * Rebuilds the banner and button sections from lastResult. Each section gets at most one
     * MainAd wrapping the server's list, and none when that list is null, so a missing list
     * empties the section. lastResult must already be set, which setResult does first.
     */
    private void updateAds() {
        bannerAds.clear();
        buttonAds.clear();

        MainAd bannerAd = new MainAd();
        MainAd buttonAd = new MainAd();

        if (lastResult.getBannerAdList() != null) {
            bannerAd.setBannerADList(lastResult.getBannerAdList());
            bannerAds.add(bannerAd);
        }

        if (lastResult.getButtonAdList() != null) {
            buttonAd.setButtonADList(lastResult.getButtonAdList());
            buttonAds.add(buttonAd);
        }

        buttonAdAdapter.setAds(buttonAds);
        bannerAdapter.setAds(bannerAds);
    }

    /**
     * Replaces lastResult and both job lists with a first page, fills the ad slots through
     * loadJobs, then refreshes both job sections. When the page's list is null, the job lists stay
     * empty and only the refresh runs.
     */
    private void setResult(MainResult<List<RecommendJob>> result) {
        lastResult = result;
        topJobs.clear();
        jobs.clear();
        if (lastResult.getList() != null) {
            // Diamond and plus ads are replaced only when present; a page without them keeps the
            // ones from the previous load.
            if (lastResult.getDiamondAdList() != null) {
                diamondAds = lastResult.getDiamondAdList();
            }
            if (lastResult.getPlusAdList() != null) {
                plusAds = lastResult.getPlusAdList();
            }
            // Example with headerCount 0 and 20 jobs: every index fails i < 0, so all 20 go to
            // jobs. A page with no jobs skips the split entirely.
            if (lastResult.getList().size() > headerCount) {
                List<RecommendJob> list = lastResult.getList();
                RecommendJob job;
                for (int i = 0; i < list.size(); i++) {
                    job = list.get(i);
                    if (i < headerCount) {
                        topJobs.add(job);
                    } else {
                        jobs.add(job);
                    }
                }

            }

            updateStatus(result);

            // A full page, for example 20 jobs with pageSizeStr 20, marks more pages and appends a
            // null entry at the tail; appendResult removes that null before adding the next page.
            // A shorter page calls loadJobs with full set to true.
            if (result.getList().size() >= (Integer.parseInt(MainApp.getInstance().pageSizeStr))) {
                hasMorePages = true;
                loadJobs(false);
                jobs.add(null);
            } else {
                loadJobs(true);
            }
        }
        topJobAdapter.refresh();
        jobAdapter.refresh();
    }

    /**
     * Hands the job list, the diamond and plus ads and the current cursor to fillRecommendJobs,
     * and keeps the returned cursor for the next page; full is true when no further page is
     * expected.
     */
    private void loadJobs(boolean full) {
        cursor = adClickHandler.fillRecommendJobs(cursor, jobs, diamondAds, plusAds, RecommendJob.class, full);
    }

    /**
     * Adds a load-more page after the existing jobs. hasMorePages starts false and is set again
     * only when the page's size equals the page size exactly. With pageSizeStr 20, a page of 20
     * keeps paging and adds a new trailing null; a page of 12 ends paging with loadJobs(true).
     */
    private void appendResult(Result<List<RecommendJob>> result) {
        hasMorePages = false;
        // Removes the first null, which is the tail marker left by the previous full page.
        jobs.remove(null);
        jobs.addAll(result.getList());

        if (result.getList().size() == Integer.valueOf(MainApp.getInstance().pageSizeStr)) {
            hasMorePages = true;
            loadJobs(false);
            jobs.add(null);
        } else {//滚动到底
            loadJobs(true);
        }
        jobAdapter.refresh();
    }

    /**
     * Fetches the given URL on a new thread and discards the response; exceptions are only
     * printed. Empty or null URLs are skipped.
     */
    private void trackUrl(final String url) {
        if (!TextUtils.isEmpty(url)) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {

                    try {
                        HttpHelper.fetchContent(url);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            thread.start();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            TraceManager.getInstance().stopTrace();
        } else {
            refreshIfVisible();
        }
    }

    /**
     * Creates the "main_trace" trace and reports the main screen view; runs on view creation and
     * on every refreshIfVisible pass.
     */
    private void startTrace() {
        TraceManager.getInstance().createTrace("main_trace");
        GoogleAnalyticsTracker.getInstance().sendScreenView(getString(R.string.track_category_main));
    }

    /**
     * Redraws sections, menu counts and badges only while the activity is alive and the fragment
     * is resumed. The badge is read from BadgeHelper here, not taken from an event.
     */
    private void refreshIfVisible() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (isResumed()) {
                startTrace();

                refreshAdapters();

                updateMenu();

                userBadge = BadgeHelper.getInstance().getUserBadge();
                updateBadges(userBadge);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisible()) {
            refreshIfVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.isVisible()) {
            TraceManager.getInstance().stopTrace();
        }
    }

    /**
     * initStores runs on both job adapters every time, but their rows are redrawn only when
     * isTopItemHidden reports true.
     */
    private void refreshAdapters() {
        topJobAdapter.initStores();
        jobAdapter.initStores();

        if (isTopItemHidden()) {
            topJobAdapter.refresh();
            jobAdapter.refresh();
        }
    }

    /**
     * When logged out, menu slot 3 is zeroed. The status footer is recomputed only once a first
     * page with a list has been received.
     */
    private void updateMenu() {
        if (!MainApp.getInstance().isLoggedIn()) {
            menuAdapter.setCount(3, 0);

            if (isTopItemHidden()) {
                menuAdapter.refresh();
            }
        }
        if (lastResult != null && lastResult.getList() != null)
            updateStatus(lastResult);
    }

    /**
     * Adds up the items of the menu, status and top-job sections and compares the first visible
     * position with that sum plus one. Example: menu 1, status 1 and top jobs 0 give 2, so this
     * returns false only when position 3 is the first visible one. Any other position counts as
     * hidden.
     */
    private boolean isTopItemHidden() {
        int pos = layoutManager.findFirstVisibleItemPosition();
        int top = menuAdapter.getItemCount() + statusAdapter.getItemCount() + topJobAdapter.getItemCount();
        return pos != top + 1;
    }

    /**
     * 供外部调用使用
     */
    public boolean refresh() {
        // Posts the reset and load to the UI thread so the method can be called from any thread,
        // and returns true at once, before any data arrives.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                cursor = 0;
                page2 = 1;
                loadData(false);
            }
        });

        return true;
    }

    /**
     * Footer state is 1 when logged out, 2 for a logged-in user with an empty list, and 0
     * otherwise. A logged-in call needs a non-null list.
     */
    private void updateStatus(Result<List<RecommendJob>> result) {
        if (!MainApp.getInstance().isLoggedIn()) {
            statusAdapter.setFooterState(1);
        } else if (result.getList().size() == 0) {
            if (statusAdapter != null) {

                statusAdapter
                        .setFooterState(2);

            }
        } else {
            statusAdapter.setFooterState(0);

        }

        // 有header的View被移出滑动范围，即表示需要更新
        if (isTopItemHidden()) {
            statusAdapter.refresh();
        }
    }

    /**
     * Stores the badge and, only while the fragment is added and visible, maps its three counts
     * onto menu slots: notices to 0, mobile calls to 1, browsed to 2. Exactly "0" sets the slot to
     * 0; any other string, including null, goes to setCountFromString. badge must not be null.
     */
    private void updateBadges(UserBadge badge) {
        userBadge = badge;
        if (isAdded() && isVisible() && menuAdapter != null) {

            if (!("0").equals(userBadge.getCompanynoticedlistBadge())) {
                menuAdapter
                        .setCountFromString(0, userBadge.getCompanynoticedlistBadge());
            } else {
                menuAdapter.setCount(0, 0);
            }

            if (!("0").equals(userBadge.getCompanybrowsedlistBadge())) {
                menuAdapter.setCountFromString(2, userBadge.getCompanybrowsedlistBadge());
            } else {
                menuAdapter.setCount(2, 0);
            }

            if (!("0").equals(userBadge.getMobilecallbadgeBadge())) {
                menuAdapter
                        .setCountFromString(1, userBadge.getMobilecallbadgeBadge());
            } else {
                menuAdapter.setCount(1, 0);
            }

            if (isTopItemHidden()) {
                menuAdapter.refresh();
            }

        }
    }

    /**
     * UserBadge events reach this fragment only while it is started; badges posted while it is
     * stopped are not delivered here, and refreshIfVisible reads them from BadgeHelper instead.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread, so updateBadges can touch the menu adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserBadge badge) {

        updateBadges(badge);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Code 200 shows a toast when location permission is still missing after the prompt; the
        // case falls through to default, which only breaks.
        switch (requestCode) {
            case 200: {
                if (!MainApp.getInstance().hasLocationPermission()) {
                    //缺少权限，提示一下
                    Toast.makeText(getContext(), getString(R.string.httpError_badGateway), Toast.LENGTH_SHORT).show();
                }
            }
            default:
                break;
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int itemType);
    }
}

/*
 * Shows a paged list of browsed companies in a RecyclerView, with pull-to-refresh, loading of the
 * next page on scroll, a video ad requested only for page one, and an edit mode for deleting
 * checked entries. Loading starts in checkVisibleLoad once the user is logged in and the fragment
 * is visible. fetchList stores the response in listResult, and refreshUi hands it to the
 * AdListManager, which fills the adapter and reports back whether the list is empty. The flags
 * loading and hasMore and the page counter coordinate paging, while selectedCompanies, keyed by
 * adapter position, collects the checked items for deleteSelected and submitDelete.
 */
package com.m104.fragment;

import org.greenrobot.eventbus.EventBus;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.TextView;

import com.e104.Result;
import com.e104.entity.ad.VideoAd;
import com.e104.entity.company.BrowsedCompany;
import com.m104.MainApp;
import com.m104.R;
import com.m104.apis.CommonBaseHttpResult;
import com.m104.listener.OnRcvScrollListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdListHolder;
import unnamed.AdListManager;
import unnamed.BadgeHelper;
import unnamed.BaseTask;
import unnamed.BrowsedCompanyAdapter;
import unnamed.CommonApiTask;
import unnamed.CompanyApiUrls;
import unnamed.DialogManager;
import unnamed.DividerItemDecoration;
import unnamed.ErrorDialogHelper;
import unnamed.FinishListener;
import unnamed.GoogleAnalyticsTracker;
import unnamed.RequestParams;
import unnamed.ResultErrorChecker;
import unnamed.TaskRegistry;
import unnamed.VideoAdUrlBuilder;
import unnamed.WebViewHolder;

@Deprecated
public class BrowsedCompanyFragment extends BaseFragment {

    /**
     * Built in setupPager around the adapter; refreshUi passes every page and ad result through
     * it.
     */
    private AdListManager pager;
    /** User Interface Start  **/
    private TextView emptyView;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;

    private Button editButton, deleteButton, cancelButton;
    private LinearLayout editBar;
    /** User Interface End **/

    /**
     * Async Callback, Fragment 宣告成變數，等下 refresh UI
     **/

    private Result<List<BrowsedCompany>> listResult;
    /**
     * Cleared on pull-to-refresh, so the first refreshUi of a new page one runs without an ad
     * until fetchVideoAd stores a new one.
     */
    private Result<VideoAd> adResult;

    /**
     * Pagination Start
     **/
    private boolean visibleToUser = false, loaded;
    private boolean hasMore = false;
    /**
     * Starts true, so pull-to-refresh and loadMore do nothing until the first fetch's onFinish
     * clears it.
     */
    private boolean loading = true;
    /**
     * Reset to 0 in refreshUi and then replaced by whatever fillVideoAdsFromResult returns.
     */
    private int offset = 0;
    private String recordType = "record_peruse";
    private BrowsedCompanyAdapter<BrowsedCompany> adapter;
    /** Pagination End  **/

    // 儲存 Check 過的 Checkbox
    private Map<Integer, BrowsedCompany> selectedCompanies = new LinkedHashMap<>();
    /**
     * Also the key under which error dialogs are registered with DialogManager.
     */
    private static final String TAG = BrowsedCompanyFragment.class.getSimpleName();

    public static BrowsedCompanyFragment newInstance() {
        return new BrowsedCompanyFragment();
    }

    public BrowsedCompanyFragment() {
        super();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Cleared on each view creation, so the next checkVisibleLoad redraws from any listResult
        // kept from earlier.
        loaded = false;
        return inflater.inflate(R.layout.fragment_browsed_company, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound first, because initListeners attaches listeners to them and builds
        // the adapter and pager.
        initViews(view);
        initListeners();
    }

    @Override
    public void initViews(View view) {
        emptyView = (TextView) view.findViewById(R.id.bc_emptyview);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.browsed_refresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.browsed_list);
        editButton = (Button) view.findViewById(R.id.bc_edit);
        editBar = (LinearLayout) view.findViewById(R.id.bc_edit_bar);
        cancelButton = (Button)view.findViewById(R.id.bc_cancel);
        deleteButton = (Button)view.findViewById(R.id.bc_delete);
    }

    @Override
    public void initListeners() {
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until a list response has arrived; adapter mode 0 enters edit mode and
                // any other mode leaves it.
                if (listResult != null) {
                    if (adapter.getMode() == 0) {
                        enterEditMode();
                        GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.c_action_browsed_edit, R.string.c_action_browsed_record);
                    } else {
                        exitEditMode();
                    }
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitEditMode();
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.c_action_browsed_delete, R.string.c_action_browsed_record);
                deleteSelected();
            }
        });
        // 下拉更新
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh during a running fetch is dropped; otherwise paging restarts at page 1
                // and the ad is cleared so it is fetched again.
                if (!loading) {
                    adResult = null;
                    page = 1;
                    offset = 0;
                    fetchList(false);
                }
            }
        });
        setupLayoutManager(recyclerView);
        setupScrollListener(recyclerView);
        // setupAdapter must run before setupPager, since the pager wraps the adapter field that
        // setupAdapter creates.
        setupAdapter(recyclerView);
        setupPager(adapter);
    }

    /**
     * Adapter List Checkbox Listener
     **/
    private void setupAdapter(RecyclerView recyclerView) {
        adapter = new BrowsedCompanyAdapter<BrowsedCompany>(getContext(), new ArrayList<BrowsedCompany>());
        adapter.setListener(new BrowsedCompanyAdapter.BrowsedCompanyCheckListener() {
            @Override
            public void onChecked(int position) {
                // Keyed by position, so checking the same row again only overwrites its entry.
                selectedCompanies.put(position, adapter.getItems().get(position));
                updateDeleteButton();
            }

            @Override
            public void onUnchecked(int position) {
                selectedCompanies.remove(position);
                updateDeleteButton();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * ListView  Layout Manager
     **/
    private void setupLayoutManager(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        recyclerView.setItemAnimator(null);
    }

    /**
     * List Adapter
     **/
    private void setupPager(AdListHolder adHolder) {
        // nonempty tells toggleEmptyView whether to show the list's edit button or the empty view.
        pager = new AdListManager(getContext(), adHolder).setListener(new AdListManager.Listener() {
            @Override
            public void onStateChanged(boolean nonempty) {
                toggleEmptyView(nonempty);
            }
        });
    }

    private void loadMore() {
        // Guarded so scrolling during a fetch or past the last page requests nothing; for example,
        // with page 2 loaded and hasMore true, page becomes 3.
        if (!loading && hasMore) {
            page++;
            fetchList(false);
            WebViewHolder.loadHomePage();
        }
    }

    // ListView Load More
    private void setupScrollListener(RecyclerView recyclerView) {
        OnRcvScrollListener rcvScrollListener = new OnRcvScrollListener();
        rcvScrollListener.setTopStateListener(new OnRcvScrollListener.OnTopStateListener() {
            @Override
            public void onTopStateChanged(boolean isTop) {
            }
        });
        // Only the load-more callback does work; the top-state and position callbacks are left
        // empty.
        rcvScrollListener.setLoadMoreListener(new OnRcvScrollListener.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }

            @Override
            public void onScrollPositionChanged(int firstVisibleItem, int lastViiableItem) {

            }
        });
        recyclerView.setOnScrollListener(rcvScrollListener);
    }

    /*
        取得瀏覽列表
     */

    private void fetchList(boolean showLoading) {
        // Each request starts from getLoginParams and adds page and page size; the ad and delete
        // requests reassign this same field.
        params = RequestParams.getInstance().getLoginParams();
        params.put("page", String.valueOf(page));
        params.put("pgsz", MainApp.getInstance().pageSizeStr);
        // Set before the request is started and cleared only in onFinish, which keeps refresh and
        // loadMore from overlapping.
        loading = true;
        // Page one, or an explicit request, clears the browsed badge and shows the spinner; post
        // runs setRefreshing on the view's message queue.
        if (showLoading || page == 1) {
            clearCounters();
            swipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefresh.setRefreshing(true);
                }
            });
        }
        BaseTask.SuccessCallback<CommonBaseHttpResult<Result<List<BrowsedCompany>>>> success = new BaseTask.SuccessCallback<CommonBaseHttpResult<Result<List<BrowsedCompany>>>>() {
            @Override
            public void onSuccess(CommonBaseHttpResult<Result<List<BrowsedCompany>>> response) {
                // A response that arrives while the fragment isn't resumed is dropped; if no list
                // was stored yet, a later checkVisibleLoad fetches again.
                if (getActivity() != null &&  !getActivity().isFinishing() && isResumed()) {
                    listResult = response.getResponseData();
                    refreshUi();
                    // The ad is requested only after the list arrives, so refreshUi has items to
                    // place it among.
                    fetchVideoAd();
                }
            }
        };
        BaseTask.FailureCallback<CommonBaseHttpResult> failure = new BaseTask.FailureCallback<CommonBaseHttpResult>() {
            @Override
            public void onFailure(CommonBaseHttpResult response) {
                if (getActivity() != null &&  !getActivity().isFinishing() && isResumed()) {
                    ErrorDialogHelper errorDialogHelper = new ErrorDialogHelper(getActivity());
                    Dialog dialog = errorDialogHelper.createDialog(response.getException(), response.getErrCode(), response.getErrMsg(),
                            new ErrorDialogHelper.NoOpCallback() {
                                @Override
                                public void onRetry() {
                                    super.onRetry();
                                    // Retry repeats the request with the original showLoading flag
                                    // and the current page.
                                    fetchList(showLoading);
                                }
                            });
                    if (dialog != null) {
                        DialogManager.getInstance().register(TAG, dialog);
                    }
                }
            }
        };

        FinishListener finishListener = new FinishListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                // Not gated on isResumed, so loading is cleared and the spinner stopped even when
                // the result was dropped; it runs on the UI thread because it touches views.
                if (getActivity() != null &&  !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loading = false;
                            swipeRefresh.setRefreshing(false);
                        }
                    });
                }
            }
        };

        CompanyApiUrls urls = new CompanyApiUrls();
        urls.setTag("TAG_FETCH_BROWSED_LIST_URL");
        urls.setCategory("GET");
        // No request is started while TaskRegistry reports this tag as named.
        if (!TaskRegistry.getInstance().isTaskNamed(urls.getTag())) {
            new CommonApiTask(urls).setFinishListener(finishListener)
                    .setSuccessListener(success)
                    .setFailureListener(failure)
                    .execute(params); // .execute() 這行最後做
        }
    }

    private void fetchVideoAd() {
        if (page == 1) { // 廣告影片只在第一頁顯示
            params = RequestParams.getInstance().getLoginParams();
            params.put("ad_type", "2");
            BaseTask.SuccessCallback<CommonBaseHttpResult<Result<VideoAd>>> success = new BaseTask.SuccessCallback<CommonBaseHttpResult<Result<VideoAd>>>() {
                @Override
                public void onSuccess(CommonBaseHttpResult<Result<VideoAd>> response) {
                    if (getActivity() != null &&  !getActivity().isFinishing() && isResumed()) {
                        adResult = response.getResponseData();
                        refreshUi();
                    }
                }
            };

            BaseTask.FailureCallback<CommonBaseHttpResult> failure = new BaseTask.FailureCallback<CommonBaseHttpResult>() {
                @Override
                public void onFailure(CommonBaseHttpResult response) {
                    if (getActivity() != null &&  !getActivity().isFinishing() && isResumed()) {
                        ErrorDialogHelper errorDialogHelper = new ErrorDialogHelper(getActivity());
                        Dialog dialog = errorDialogHelper.createDialog(response.getException(), response.getErrCode(), response.getErrMsg(),
                                new ErrorDialogHelper.NoOpCallback() {
                                    @Override
                                    public void onRetry() {
                                        super.onRetry();
                                        // Retry calls fetchVideoAd again, which rechecks that page
                                        // is still 1.
                                        fetchVideoAd();
                                    }
                                });
                        if (dialog != null) {
                            DialogManager.getInstance().register(TAG, dialog);
                        }
                    }
                }
            };

            FinishListener finishListener = new FinishListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFinish() {
                }
            };

            VideoAdUrlBuilder urls = new VideoAdUrlBuilder();
            urls.setTag("TAG_GET_VIDEO_AD_URL");
            urls.setCategory("GET");
            if (!TaskRegistry.getInstance().isTaskNamed(urls.getTag())) {
                new CommonApiTask(urls).setFinishListener(finishListener)
                        .setSuccessListener(success)
                        .setFailureListener(failure)
                        .execute(params);
            }
        }
    }

    private void onDataLoaded() {

    }

    public void onUserShown() {

    }

    /**
     * Controller Refresh List
     */
    public void refresh() {
        // Unlike pull-to-refresh, this neither resets page nor checks loading, so it reloads
        // whichever page is current.
        fetchList(false);
        swipeRefresh.setRefreshing(true);
    }


    /**
     * Clear 瀏覽記錄 Badge
     */
    private void clearCounters() {
        BadgeHelper.getInstance().setCompanyBrowsedList(0);
        // Posts the updated user badge on the EventBus so that subscribers can redraw the count.
        EventBus.getDefault().post(BadgeHelper.getInstance().getUserBadge());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming alone doesn't fetch; checkVisibleLoad also needs login, visibility and
        // visibleToUser.
        checkVisibleLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // visibleToUser mirrors the hint, and a load check runs whenever the fragment becomes
        // visible.
        if (getUserVisibleHint()) {
            visibleToUser = true;
            checkVisibleLoad();
        } else {
            visibleToUser = false;
        }
    }

    /**
     * Refresh UI and load the list when logged in and visible
     */
    private void checkVisibleLoad() {
        if (MainApp.getInstance().isLoggedIn() && isVisible()) {
            // Returns early when a parent fragment exists and is hidden.
            if (getParentFragment() != null) {
                if (!getParentFragment().isHidden()) {
                } else {
                    return;
                }
            }
            // Redraws from a kept listResult, for example after the view is recreated; refreshUi
            // sets loaded only on success.
            if (!loaded) {
                refreshUi();
            }
            if (visibleToUser) {
                // Fetches only when no list is held yet, so becoming visible again doesn't reload;
                // the first fetch shows the spinner.
                if (listResult == null)
                    fetchList(true);
                onUserShown();
            }
        }
    }

    private void updateDeleteButton(){
        // A plain background color with no selection and a selected drawable otherwise.
        if (selectedCompanies.isEmpty()) {
            deleteButton.setBackgroundResource(R.color.blue_background);
        } else {
            deleteButton.setBackgroundResource(R.drawable.selected_bottom_btn_bg);
        }
    }

    /**
     * 點選編輯按鈕
     */
    private void enterEditMode() {
        // Earlier checks and each item's deleted flag are reset to "0", so edit mode starts with
        // nothing selected; null entries are skipped.
        selectedCompanies.clear();
        editBar.setVisibility(View.VISIBLE);
        // Pull-to-refresh is off while editing, since a reload would replace the items behind the
        // position keys.
        swipeRefresh.setEnabled(false);
        editButton.setVisibility(View.GONE);
        updateDeleteButton();
        for (BrowsedCompany item: adapter.getItems()) {
            if (item != null) {
                item.setDeleted("0");
            }
        }
        adapter.setMode(1);
    }

    /**
     * 編輯取消按鈕
     */
    private void exitEditMode() {
        // selectedCompanies is kept here and cleared the next time edit mode is entered.
        editButton.setVisibility(View.VISIBLE);
        editBar.setVisibility(View.GONE);
        swipeRefresh.setEnabled(true);
        if (adapter != null) {
            adapter.setMode(0);
        }
    }

    /**
     * 刪除function
     **/
    private void deleteSelected() {
        // Only items whose deleted flag is "1" are sent: type "0" browse numbers go to the match
        // list, type "1" to the view list, and other types are left out.
        if (!selectedCompanies.isEmpty()) {
            final StringBuffer matchRecBuffer = new StringBuffer();
            final StringBuffer viewRecBuffer = new StringBuffer();
            for (Integer pos: selectedCompanies.keySet()) {
                final BrowsedCompany item = selectedCompanies.get(pos);
                if (item != null && item.getDeleted().equals("1")) {
                    if ("0".equals(item.getType())) {
                        matchRecBuffer.append(item.getBrowseNo()).append(",");
                    } else if ("1".equals(item.getType())) {
                        viewRecBuffer.append(item.getBrowseNo()).append(",");
                    }
                }
            }
            // Drops the trailing comma; for example, browse numbers 12 and 15 give "12,15".
            if (matchRecBuffer.length() > 0) {
                matchRecBuffer.deleteCharAt(matchRecBuffer.length()-1);
            }
            if (viewRecBuffer.length() > 0) {
                viewRecBuffer.deleteCharAt(viewRecBuffer.length()-1);
            }
            // Nothing is sent until the user confirms; the click listener captures both finished
            // lists.
            showMessageDialogByText("", "確定刪除所有訊息內容？", R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    submitDelete(matchRecBuffer.toString(), viewRecBuffer.toString());
                }
            }, R.string.cancel, null);
        }
    }

    /**
     * 刪除
     **/
    private void submitDelete(final String matchList, final String viewList) {
        params = RequestParams.getInstance().getLoginParams();
        params.put("matchList", matchList);
        params.put("viewList", viewList);
        BaseTask.SuccessCallback<CommonBaseHttpResult<Boolean>> success = new BaseTask.SuccessCallback<CommonBaseHttpResult<Boolean>>() {
            @Override
            public void onSuccess(CommonBaseHttpResult<Boolean> response) {
                if (getActivity() != null &&  !getActivity().isFinishing() && isResumed()) {
                    // 刪除 item
                    totalCount -= selectedCompanies.size();
                    if (selectedCompanies != null) {
                        for (Integer pos : selectedCompanies.keySet()) {
                            BrowsedCompany item = selectedCompanies.get(pos);
                            adapter.getItems().remove(item);
                            if (listResult != null && listResult.getList() != null) {
                                listResult.getList().remove(item);
                            }
                        }
                        // A single notify after all removals, since each removal shifts positions.
                        adapter.notifyDataSetChanged();
                        selectedCompanies.clear();
                    }
                }
            }
        };
        BaseTask.FailureCallback<CommonBaseHttpResult> failure = new BaseTask.FailureCallback<CommonBaseHttpResult>() {
            @Override
            public void onFailure(CommonBaseHttpResult response) {
                if (getActivity() != null &&  !getActivity().isFinishing() && isResumed()) {
                    ErrorDialogHelper errorDialogHelper = new ErrorDialogHelper(getActivity());
                    Dialog dialog = errorDialogHelper.createDialog(response.getException(), response.getErrCode(), response.getErrMsg(),
                            new ErrorDialogHelper.NoOpCallback() {
                                @Override
                                public void onRetry() {
                                    super.onRetry();
                                    submitDelete(matchList, viewList);
                                }
                            });
                    if (dialog != null) {
                        DialogManager.getInstance().register(TAG, dialog);
                    }
                }
            }
        };

        FinishListener finishListener = new FinishListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        };
        CompanyApiUrls urls = new CompanyApiUrls();
        urls.setTag("TAG_RRMOVE_BROWSED_LIST_URL");
        urls.setCategory("POST");
        if (!TaskRegistry.getInstance().isTaskNamed(urls.getTag())) {
            new CommonApiTask(urls).setFinishListener(finishListener)
                    .setSuccessListener(success)
                    .setFailureListener(failure)
                    .execute(params);
        }
    }

    private void toggleEmptyView(boolean state) {
        // false means no content, so the empty view is shown and the edit button is hidden.
        if (!state) {
            emptyView.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Total from the last successful list response, lowered locally after deletes.
     */
    private int totalCount;

    /**
     * UI Refresh
     */
    private void refreshUi() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // offset restarts at 0 on each redraw; adResult may still be null when the list
            // arrives before the ad.
            offset = 0;
            if (listResult != null) {
                // An empty error number marks success; otherwise the error message replaces any
                // open message dialog if ResultErrorChecker accepts the result.
                if (TextUtils.isEmpty(listResult.getErrorNo())) {
                    totalCount = listResult.getTotalCount();
                    List<BrowsedCompany> items = listResult.getList();
                    // removeTrailingNull runs before refreshList merges the page's items.
                    pager.removeTrailingNull();
                    pager.refreshList(page, items);
                    offset = pager.fillVideoAdsFromResult(adResult, offset, BrowsedCompany.class);
                    // hasMore comes from comparing the current page with the response's total page
                    // count.
                    hasMore = pager.checkBelowLimit(page, listResult.getTotalPage());
                    onDataLoaded();
                    loaded = true;
                } else {
                    if (ResultErrorChecker.checkResult(listResult, context)) {
                        dismissMessageDialog();
                        showMessageDialogByTitleText(-1, listResult.getErrorMsg(), R.string.confirmBtnTitle, null, -1, null);
                    }
                }
            }
        }
    }
}

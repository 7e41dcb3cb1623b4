/*
 * Inbox list of company notices with pull-to-refresh, paging, video ads mixed into the first page,
 * and multi-select delete. loadList builds login params plus page and pgsz and calls requestList.
 * A successful response is cached in wrapper and bound through AdListManager; on page 1, loadAds
 * then fetches ads and binds again. The requesting flag blocks refresh and load-more until the
 * progress listener reports the call has ended. In edit mode, checkbox callbacks fill
 * selectedItems; confirmDelete joins their fields into comma lists and, after the user confirms,
 * requestDelete removes the items locally once the server succeeds.
 */
package com.m104.fragment;

import org.greenrobot.eventbus.EventBus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.AdService;
import com.e104.apis.services.CompanyService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.ad.VideoAdBaseResult;
import com.e104.entity.company.NewCompanyNoticeList;
import com.e104.entity.company.NewCompanyNoticeListWrapper;
import com.e104.entity.company.RemoveItemAction;
import com.m104.MainApp;
import com.m104.R;
import com.m104.listener.OnRcvScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdListManager;
import unnamed.ApiConfig;
import unnamed.BadgeHelper;
import unnamed.AdListHolder;
import unnamed.ErrorAwareCallBack;
import unnamed.GoogleAnalyticsTracker;
import unnamed.ListDividerDecoration;
import unnamed.NoticeAdapter;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.WebViewHolder;

/**
 * 收件匣
 */
@SuppressLint({"InflateParams", "WorldReadableFiles"})
public class NoticeMailFragment extends BaseFragment {
    private static final String TAG = NoticeMailFragment.class.getSimpleName();

    private TextView emptyView;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private Button editButton;
    private LinearLayout deleteBar;
    private Button confirmButton;
    private Button cancelButton;

    private NoticeAdapter<NewCompanyNoticeList> adapter;
    // LinkedHashMap keeps the check order, so the four comma lists built in confirmDelete line up
    // item by item. Keys are adapter positions at the time of checking.
    private Map<Integer, NewCompanyNoticeList> selectedItems = new LinkedHashMap<>();

    // Starts true, so swipe refresh and load-more are ignored until the first request ends and the
    // progress listener clears it.
    private boolean requesting = true;
    // Total from the last response, reduced by the number of deleted items after a successful
    // delete.
    private int totalCount;
    // Ad insertion cursor; bindData resets it to 0 and stores what fillVideoAds returns.
    private int adPosition = 0;
    private VideoAdBaseResult adResult;
    private AdListManager progressHelper;
    // Set by setUserVisibleHint; refreshIfVisible fetches and tracks only when this is true.
    private boolean visibleToUser = false;
    private boolean hasMore = false;
    // Reset in onCreateView so that a rebuilt view rebinds the cached wrapper into its new
    // adapter.
    private boolean dataLoaded = false;
    // Last accepted list response. Null means nothing has loaded yet: refreshIfVisible then
    // requests, and the edit button does nothing.
    private NewCompanyNoticeListWrapper wrapper;

    public static NoticeMailFragment newInstance() {
        return new NoticeMailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        dataLoaded = false;
        return inflater.inflate(R.layout.fragment_mail, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
        initListeners();
    }

    @Override
    protected void initViews(View view) {
        emptyView = (TextView) view.findViewById(R.id.emptyView);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        editButton = (Button) view.findViewById(R.id.editButton);
        deleteBar = (LinearLayout) view.findViewById(R.id.deleteBar);
        cancelButton = (Button) view.findViewById(R.id.cancelButton);
        confirmButton = (Button) view.findViewById(R.id.confirmButton);
    }

    @Override
    protected void initListeners() {
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wrapper != null) {
                    // Mode 0 is the plain list and 1 is checkbox mode, as set by enterEditMode and
                    // exitEditMode.
                    if (adapter.getMode() == 0) {
                        enterEditMode();
                        GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_category_notice, R.string.item_notice_list);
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
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_category_favorite, R.string.item_notice_list);
                confirmDelete();
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts from page 1 and the first ad slot. Because page is 1, requestList
                // clears the unread badge and shows the spinner, and loadAds fetches ads again.
                if (!requesting) {
                    page = 1;
                    adPosition = 0;
                    loadList(false);
                }
            }
        });
        setupLayoutManager(recyclerView);
        setupScrollListener(recyclerView);
        setupAdapter(recyclerView);
        setupProgress(adapter);
    }

    private void setupLayoutManager(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.addItemDecoration(new ListDividerDecoration(getContext()));
        recyclerView.setItemAnimator(null); // 不要 item 刪除動畫,不論删除或是更新 list
    }

    private void setupAdapter(RecyclerView recyclerView) {
        adapter = new NoticeAdapter<>(getContext(), new ArrayList<NewCompanyNoticeList>());
        adapter.setSaveListener(new NoticeAdapter.OnNoticeSaveListener() {
            @Override
            public void onNoticeChecked(int position) {
                // The item object is stored, not just the position, because requestDelete removes
                // items from the lists by the object itself.
                selectedItems.put(position, adapter.getItems().get(position));
                updateDeleteButton();
            }

            @Override
            public void onNoticeUnchecked(int position) {
                selectedItems.remove(position);
                updateDeleteButton();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void setupProgress(AdListHolder adapter) {
        // The adapter is passed as an AdListHolder; the manager's state callback switches between
        // the list and the empty view.
        progressHelper = new AdListManager(getContext(), adapter)
                .setListener(new AdListManager.Listener() {
                    @Override
                    public void onStateChanged(boolean hasData) {
                        toggleEmptyView(hasData);
                    }
                });
    }

    private void requestDelete(final Map<String, String> params, final Map<String, String> deleteParams) {
        // params carries the login fields and deleteParams the joined lists; each map is encoded
        // separately by RequestEncoder.
        RetrofitManager.getInstance(ApiConfig.host + ApiConfig.apiPath).createService(CompanyService.class)
                .requestDeleteNoticedList(RequestEncoder.encode(params), RequestEncoder.encode(deleteParams))
                .enqueue(new ErrorAwareCallBack<BaseResult<RemoveItemAction>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResult<RemoveItemAction> baseResult) {
                        // Uses the selection size before the selection is cleared below.
                        totalCount = totalCount - selectedItems.size();
                        if (selectedItems != null) {
                            // Each deleted item is removed from both the adapter list and the
                            // cached wrapper list, so a later bindData from the cache does not
                            // bring it back.
                            for (Integer integerIndex : selectedItems.keySet()) {
                                NewCompanyNoticeList removedItem = selectedItems.get(integerIndex);
                                adapter.getItems().remove(removedItem);
                                if (wrapper != null && wrapper.getList() != null) {
                                    wrapper.getList().remove(removedItem);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            selectedItems.clear();
                        }
                    }

                    @Override
                    public void onFail(BaseResult<RemoveItemAction> baseResult) {
                        if (baseResult == null || baseResult.getOBJECT() == null) {
                            return;
                        }
                    }

                    @Override
                    public void onRetry() {
                        // A retry sends the same two maps again.
                        requestDelete(params, deleteParams);
                    }
                }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
                    @Override
                    public void actionProgressOperator(boolean b) {
                    }
                }));
    }

    private void loadNextPage() {
        // Moves to the next page only when no request is in flight and the last bindData found
        // more pages.
        if (!requesting && hasMore) {
            page++;
            loadList(false);

            WebViewHolder.loadHomePage();
        }
    }

    private void setupScrollListener(RecyclerView recyclerView) {
        OnRcvScrollListener onScrollListener = new OnRcvScrollListener();
        onScrollListener.setTopStateListener(new OnRcvScrollListener.OnTopStateListener() {
            @Override
            public void onTopStateChanged(boolean isTop) {
                // DO NOTHING
            }
        });
        onScrollListener.setLoadMoreListener(new OnRcvScrollListener.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }

            @Override
            public void onScrollPositionChanged(int lastRangeStart, int lastRangeEnd) {
                //DO NOTHING
            }
        });
        recyclerView.setOnScrollListener(onScrollListener);
    }

    private void loadList(boolean reload) {
        // Writes the inherited params field; the page and pgsz entries are added to the map
        // returned for login.
        params = RequestParams.getInstance().getLoginParams();
        params.put("page", String.valueOf(page));
        params.put("pgsz", MainApp.getInstance().pageSizeStr);
        requestList(params, reload);
    }

    private void requestList(final Map<String, String> params, final boolean reload) {
        // Cleared only by the progress listener, once the callback reports that progress has
        // ended.
        requesting = true;
        // On the first page, or a forced reload, the notice badge is set to zero and broadcast.
        // setRefreshing is queued on the view so it takes effect even when called before layout.
        if (reload || page == 1) {
            clearUnreadCount();
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(true);
                }
            });
        }
        RetrofitManager.getInstance(ApiConfig.host + ApiConfig.apiPath).createService(CompanyService.class)
                .requestNewNoticedList(RequestEncoder.encode(params))
                .enqueue(new ErrorAwareCallBack(getActivity()) {
                    @Override
                    public void onFail(BaseResult baseResult) {
                        // A failed response is ignored, so the list on screen stays as it was.
                        ignoreWrapper((NewCompanyNoticeListWrapper) baseResult);
                    }

                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        applyWrapper((NewCompanyNoticeListWrapper) baseResult);
                    }

                    public void applyWrapper(NewCompanyNoticeListWrapper newWrapper) {
                        // A response without a list is dropped, and the previous wrapper and
                        // screen stay as they were.
                        if (newWrapper == null || newWrapper.getList() == null) {
                            return;
                        }
                        wrapper = newWrapper;
                        bindData();

                        // Ads are requested only after the list is bound, since bindData inserts
                        // them into the items that are already there.
                        loadAds(params);
                    }

                    public void ignoreWrapper(NewCompanyNoticeListWrapper newWrapper) {
                    }

                    @Override
                    public void onRetry() {
                        requestList(params, reload);
                    }
                }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
                    @Override
                    public void actionProgressOperator(boolean b) {
                        // Ending progress, after success or failure, reopens refresh and paging
                        // and hides the spinner.
                        if (!b) {
                            requesting = false;
                            refreshLayout.setRefreshing(false);
                        }
                    }
                }));
    }

    private void loadAds(final Map<String, String> params) {
        // Only the first page gets ads. ad_type is added to the map the list request already used.
        if (page == 1) {
            AdService adService = RetrofitManager.getInstance(ApiConfig.host + ApiConfig.apiPath).createService(AdService.class);
            params.put("ad_type", "1");
            adService.requestVideoAdList(RequestEncoder.encode(params)).enqueue(new ErrorAwareCallBack(getActivity(), false) {
                @Override
                public void onFail(BaseResult baseResult) {
                    ignoreAdResult((VideoAdBaseResult) baseResult);
                }

                @Override
                public void onSuccess(BaseResult baseResult) {
                    applyAdResult((VideoAdBaseResult) baseResult);
                }

                public void applyAdResult(VideoAdBaseResult newAdResult) {
                    // A non-null ad result is kept, and bindData runs again so the ads are
                    // inserted into the first page already bound.
                    if (newAdResult != null) {
                        adResult = newAdResult;
                        bindData();
                    }
                }

                public void ignoreAdResult(VideoAdBaseResult newAdResult) {
                    if (newAdResult == null || newAdResult.getOBJECT() == null) {
                        return;
                    }
                }

                @Override
                public void onRetry() {
                    loadAds(params);
                }
            }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
                @Override
                public void actionProgressOperator(boolean b) {
                }
            }));
        }
    }

    // Called by NoticeGroupFragment when the notice badge is not "0". It reloads the current value
    // of page and shows the spinner directly.
    public void refresh() {
        loadList(false);
        refreshLayout.setRefreshing(true);
    }

    public void showHint() {
        GoogleAnalyticsTracker.getInstance().sendScreenViewByResId(R.string.track_screen_notice);
    }

    private void clearUnreadCount() {
        // The posted UserBadge reaches NoticeGroupFragment.onEvent, which hides the notice tab
        // icon.
        BadgeHelper.getInstance().setCompanyNoticedList(0);
        EventBus.getDefault().post(BadgeHelper.getInstance().getUserBadge());
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            visibleToUser = true;
            refreshIfVisible();
        } else {
            visibleToUser = false;
        }
    }

    private void refreshIfVisible() {
        // Loads only when logged in, when this page is visible, and when any parent fragment is
        // not hidden.
        if (MainApp.getInstance().isLoggedIn() && isVisible() && ((getParentFragment() == null) || (!getParentFragment().isHidden()))) {
            // After a view rebuild, the cached wrapper is bound into the new adapter once.
            if (!dataLoaded) {
                bindData();
            }
            if (visibleToUser) {
                // A request is sent only when nothing is cached; later updates come from swipe
                // refresh, paging or refresh().
                if (wrapper == null) {
                    loadList(true);
                }
                showHint();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void toggleEmptyView(boolean hasData) {
        if (!hasData) {
            emptyView.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);
        }
    }

    private void bindData() {
        // Responses can arrive after the activity has finished; binding then is skipped.
        if (getActivity() == null || getActivity().isFinishing()) return;

        adPosition = 0;
        if (wrapper != null) {
            totalCount = wrapper.getTotalCount();
            if (wrapper.getList() != null) {
                List<NewCompanyNoticeList> dataList = wrapper.getList();
                // The current page is merged into the adapter through progressHelper. Video ads
                // from adResult, which is still null before ads arrive, are inserted from position
                // 0. hasMore is derived from page and the total page count.
                progressHelper.removeTrailingNull();
                progressHelper.refreshList(page, dataList);
                adPosition = progressHelper.fillVideoAds(adResult, adPosition, NewCompanyNoticeList.class);
                hasMore = progressHelper.checkBelowLimit(page, wrapper.getTotalPage());
                adapter.notifyDataSetChanged();
                onListUpdated();
            }
            dataLoaded = true;
        }
    }

    private void updateDeleteButton() {
        // An empty selection gets a different background, to show that confirming would do
        // nothing.
        if (selectedItems.isEmpty()) {
            confirmButton.setBackgroundResource(R.color.yellow15);
        } else {
            confirmButton.setBackgroundResource(R.drawable.button_save_job);
        }
    }

    private void onListUpdated() {
    }

    // 進入編輯模式
    private void enterEditMode() {
        // Starts each edit session with no selection. It resets every non-null item's deleted flag
        // to "0" before the adapter switches to checkbox mode.
        selectedItems.clear();
        deleteBar.setVisibility(View.VISIBLE);
        refreshLayout.setEnabled(false);
        editButton.setVisibility(View.GONE);
        updateDeleteButton();

        for (NewCompanyNoticeList wLogsElement : adapter.getItems()) {
            if (wLogsElement != null) {
                wLogsElement.setDeleted("0");
            }
        }
        adapter.setMode(1);
    }

    // 執行刪除動作
    private void confirmDelete() {
        // Builds one comma-joined list per field in selection order; for example, two items with
        // JOBNO 11 and 22 give "11,22". Commas inside job and company names become full-width
        // commas so they cannot split a value.
        if (!selectedItems.isEmpty()) {
            StringBuffer jobNoBuffer = new StringBuffer();
            StringBuffer jobNameBuffer = new StringBuffer();
            StringBuffer custNoBuffer = new StringBuffer();
            StringBuffer custNameBuffer = new StringBuffer();

            for (Integer integerIndex : selectedItems.keySet()) {
                NewCompanyNoticeList wLogsElement = selectedItems.get(integerIndex);
                jobNoBuffer.append(wLogsElement.getJOBNO()).append(",");
                jobNameBuffer.append((wLogsElement.getJOBNAME() != null ? wLogsElement.getJOBNAME().replaceAll(",", "，") : wLogsElement.getJOBNAME())).append(",");
                custNoBuffer.append(wLogsElement.getCUSTNO()).append(",");
                custNameBuffer.append((wLogsElement.getCUSTNAME() != null ? wLogsElement.getCUSTNAME().replaceAll(",", "，") : wLogsElement.getCUSTNAME())).append(",");
            }
            // Each loop pass appends a trailing comma, so one is trimmed from each buffer before
            // use.
            if (jobNoBuffer.length() > 0) {
                jobNoBuffer.deleteCharAt(jobNoBuffer.length() - 1); // remove last comma
                jobNameBuffer.deleteCharAt(jobNameBuffer.length() - 1); // remove last comma
                custNoBuffer.deleteCharAt(custNoBuffer.length() - 1); // remove last comma
                custNameBuffer.deleteCharAt(custNameBuffer.length() - 1); // remove last comma

                // The delete request is built and sent only from the OK button; cancel has no
                // listener.
                showMessageDialogByText("", "確定刪除所有訊息內容？", R.string.dialog_button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, String> deleteParams = new HashMap<>();
                        deleteParams.put("is_decline", "0");
                        deleteParams.put("custno", custNoBuffer.toString());
                        deleteParams.put("jobno", jobNoBuffer.toString());
                        deleteParams.put("custname", custNameBuffer.toString());
                        deleteParams.put("jobname", jobNameBuffer.toString());
                        requestDelete(RequestParams.getInstance().getLoginParams(), deleteParams);
                    }
                }, R.string.dialog_button_cancel, null);
            }
        }
    }

    // 退出編輯模式
    private void exitEditMode() {
        // selectedItems is left as it is here; enterEditMode clears it at the start of the next
        // session.
        deleteBar.setVisibility(View.GONE);
        refreshLayout.setEnabled(true);
        editButton.setVisibility(View.VISIBLE);
        if (adapter != null) {
            adapter.setMode(0);
        }
    }
}

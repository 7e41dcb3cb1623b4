/*
 * Shows the signed-in user's call records as a paged list with pull-to-refresh and infinite
 * scroll, puts a video ad on the first page, and lets the user pick records and delete them.
 * Visibility checks in onResume and setUserVisibleHint lead to fetchRecords, which requests one
 * page. A successful response is stored in masterList and passed through applyResult to
 * AdListManager, which rebuilds the adapter list. On page one, requestVideoAd then fetches an ad
 * and runs applyResult again. The requesting flag is shared by the refresh, load-more and request
 * code. In edit mode, checked rows collect in selectedRecords until confirmDelete sends their
 * master numbers to the server and removeDeleted drops them locally.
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
import com.e104.apis.services.CallService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.ad.VideoAdBaseResult;
import com.e104.entity.call.CallRecordDeletAction;
import com.e104.entity.call.CallRecordMaster;
import com.e104.entity.call.CallRecordMasterList;
import com.m104.MainApp;
import com.m104.R;
import com.m104.listener.OnRcvScrollListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import unnamed.AdListHolder;
import unnamed.AdListManager;
import unnamed.ApiConfig;
import unnamed.BadgeHelper;
import unnamed.CallRecordAdapter;
import unnamed.DividerItemDecoration;
import unnamed.ErrorAwareCallBack;
import unnamed.GoogleAnalyticsTracker;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.WebViewHolder;

@SuppressLint({ "InflateParams", "WorldReadableFiles" })
public class CallRecordFragment extends BaseFragment {
	private static final String TAG = CallRecordFragment.class.getSimpleName();

	private TextView emptyView;
	private CallRecordAdapter<CallRecordMaster> adapter;
	private SwipeRefreshLayout refreshLayout;
	private RecyclerView recyclerView;

	// Starts true, so swipe-refresh and load-more do nothing until the first request's progress
	// listener reports that it has closed.
	private boolean requesting = true;

	private AdListManager adListManager;
	// Reset to 0 at the start of applyResult and then set to the value returned by
	// AdListManager.fillVideoAds.
	private int offset = 0;
	private String callType;

	private CallRecordMasterList masterList;
	private int totalPages, recordCount;

	private VideoAdBaseResult videoAd;

	// Reset in onCreateView so that, when the view is recreated, loadIfVisible rebuilds it from
	// the cached masterList without a new request.
	private boolean dataLoaded = false;

	// Recomputed by each applyResult call and read by loadNextPage to decide whether another page
	// may be requested.
	private boolean hasMore = false;

	private LinearLayout deleteBar;
	private Button editButton, cancelButton, deleteButton;

	// Keyed by adapter position. Insertion order is kept, so confirmDelete joins master numbers in
	// the order the rows were checked.
	private Map<Integer, CallRecordMaster> selectedRecords = new LinkedHashMap<>();

	// Mirrors the last setUserVisibleHint value. loadIfVisible fetches and tracks only while it is
	// true.
	private boolean userVisible = false;

	public static CallRecordFragment newInstance() {
		return new CallRecordFragment();
	}

	public CallRecordFragment() {
		callType = "call";
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Forces loadIfVisible to re-apply the cached result into the newly inflated views.
		dataLoaded = false;
		View rootView = inflater.inflate(R.layout.fragment_call_record,
				container, false);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
		initListeners();
	}

	@Override
	protected void initViews(View view) {
		emptyView = (TextView) view.findViewById(R.id.tv_empty_result);
		refreshLayout = (SwipeRefreshLayout) view
				.findViewById(R.id.swipe_refresh_layout_call_record);
		recyclerView = (RecyclerView) view.findViewById(R.id.rcv_lv_call_list);
		editButton = (Button) view.findViewById(R.id.btn_call_record_title);
		deleteBar = (LinearLayout) view.findViewById(R.id.ll_call_record_delete);
		cancelButton = (Button) view
				.findViewById(R.id.btn_call_record_delete_cancel);
		deleteButton = (Button) view
				.findViewById(R.id.btn_call_record_delete_submit);
	}

	@Override
	protected void initListeners() {
		editButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Edit mode can be toggled only once a list response has arrived.
				if (masterList != null) {
					// 0: 一般模式, 1: 編輯模式
					if (adapter.getMode() == 0) {
						enterEditMode();
						GoogleAnalyticsTracker.getInstance()
								.sendEventByResId(R.string.ga_manage_call_record_start,
										R.string.ge_call);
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
				GoogleAnalyticsTracker
						.getInstance()
						.sendEventByResId(R.string.ga_manage_call_record_confirm,
								R.string.ge_call);
				confirmDelete();
			}
		});

		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Ignored while a request is in flight. Resetting videoAd to null means page one
				// requests a fresh ad. Passing false still clears the badge and shows the spinner,
				// because page is 1.
				if (!requesting) {
					videoAd = null;
					page = 1;
					offset = 0;
					fetchRecords(false);
				}
			}
		});
		// setupAdapter must run before setupPager, because setupPager hands the newly created
		// adapter to AdListManager.
		setupRecyclerView(recyclerView);
		setupScrollListener(recyclerView);
		setupAdapter(recyclerView);
		setupPager(adapter);
	}

	private void setupRecyclerView(RecyclerView rv) {
		rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
		rv.addItemDecoration(new DividerItemDecoration(getContext()));
		rv.setItemAnimator(null);
	}

	private void setupAdapter(RecyclerView rv) {
		adapter = new CallRecordAdapter<>(getContext(),
				new ArrayList<CallRecordMaster>());
		adapter.setListener(new CallRecordAdapter.CallRecordCheckListener() {
			@Override
			public void onChecked(int position) {
				// Stores the adapter item at the checked position, and the delete button's
				// background is refreshed from the new selection size.
				selectedRecords.put(position, adapter.getItems().get(position));
				updateConfirmButton();
			}
			@Override
			public void onUnchecked(int position) {
				selectedRecords.remove(Integer.valueOf(position));
				updateConfirmButton();
			}
		});
		rv.setAdapter(adapter);
	}

	// AdListManager edits the adapter's list and reports through onStateChanged whether everything
	// is empty.
	private void setupPager(AdListHolder adapter) {
		adListManager = new AdListManager(getContext(), adapter)
				.setListener(new AdListManager.Listener() {
					@Override
					public void onStateChanged(boolean isAllEmpty) {
						setEmptyState(isAllEmpty);
					}
				});
	}
	private void loadNextPage() {
		// page is advanced only when no request is pending and applyResult found more pages. For
		// example, when page 2 of 5 has loaded, scrolling to the end requests page 3.
		if (!requesting && hasMore) {
			page++;
			fetchRecords(false);
			WebViewHolder.loadHomePage();
		}
	}
	private void setupScrollListener(RecyclerView rv) {
		OnRcvScrollListener l = new OnRcvScrollListener();
		l.setTopStateListener(new OnRcvScrollListener.OnTopStateListener() {
			@Override
			public void onTopStateChanged(boolean isTop) {
			}
		});
		l.setLoadMoreListener(new OnRcvScrollListener.OnLoadMoreListener() {
			@Override
			public void onScrollPositionChanged(int currentFirstVisible, int scrolledX) {
			}
			@Override
			public void onLoadMore() {
				loadNextPage();
			}
		});
		// setOnScrollListener replaces any earlier scroll listener instead of adding this one to a
		// list.
		rv.setOnScrollListener(l);
	}
	/**
	 * 通話記錄
	 * @param isRefresh
	 */
	private void fetchRecords(boolean isRefresh) {
		// Each call starts from fresh login parameters, then adds the current page and the
		// app-wide page size.
		params = RequestParams.getInstance().getLoginParams();

		params.put("page", String.valueOf(page));
		params.put("pgsz", MainApp.getInstance().pageSizeStr);
		requestRecordList(params, isRefresh);
	}

	/**
	 * 請求通話記錄
	 * @param params
	 * @param refresh 
	 */
	private void requestRecordList(final Map<String, String> params, final boolean refresh) {
		// Set before the call is queued. The only place it becomes false again is the progress
		// listener below.
		requesting = true;

		// Page one, or an explicit refresh, clears the call badge. Posting to the view shows the
		// spinner after any pending layout pass.
		if (refresh || page == 1) {
			clearPageCache();
			refreshLayout.post(new Runnable() {
				@Override
				public void run() {
					refreshLayout.setRefreshing(true);
				}
			});
		}
		CallService callService = RetrofitManager.getInstance(
				ApiConfig.apiHost + ApiConfig.apiPath).createService(CallService.class);
		Call<CallRecordMasterList> call = callService
				.requestCallRecordMasterList(RequestEncoder.encode(params));
		// onRetry resends the same params map with the same refresh flag.
		call.enqueue(new ErrorAwareCallBack(getActivity()) {
			@Override
			public void onFail(BaseResult callBackData) {
				CallRecordMasterList result = (CallRecordMasterList) callBackData;
				checkRecordList(result);
			}

			@Override
			public void onSuccess(BaseResult callBackData) {
				CallRecordMasterList result = (CallRecordMasterList) callBackData;
				handleRecordList(result);
			}

			public void handleRecordList(CallRecordMasterList result) {
				if (result != null) {
					CallRecordFragment.this.masterList = result;
					CallRecordFragment.this.applyResult();
					// The same params map is reused for the ad request, which adds ad_type to it.
					requestVideoAd(params);
				}
			}

			public void checkRecordList(CallRecordMasterList result) {
				if (result != null) {
					if (result.getOBJECT() != null) {
					}
				}
			}

			@Override
			public void onRetry() {
				requestRecordList(params, refresh);
			}
		}.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
			@Override
			public void actionProgressOperator(boolean isOpen) {
				// When the progress indicator closes, new requests are allowed again and the
				// refresh spinner is stopped.
				if (!isOpen) {
					requesting = false;
					refreshLayout.setRefreshing(false);
				}
			}
		}));
	}

	private void requestVideoAd(final Map<String, String> params) {
		// Ads are fetched only for the first page. Later pages reuse whatever videoAd is already
		// held.
		if (page == 1) {
			AdService adService = RetrofitManager.getInstance(
					ApiConfig.apiHost + ApiConfig.apiPath).createService(AdService.class);
			params.put("ad_type", "1");
			Call<VideoAdBaseResult> adCall = adService
					.requestVideoAdList(RequestEncoder.encode(params));
			adCall.enqueue(new ErrorAwareCallBack(
					getActivity(), false) {
				@Override
				public void onFail(BaseResult callBackData) {
					VideoAdBaseResult result = (VideoAdBaseResult) callBackData;
					checkVideoAd(result);
				}

				@Override
				public void onSuccess(BaseResult callBackData) {
					VideoAdBaseResult result = (VideoAdBaseResult) callBackData;
					handleVideoAd(result);
				}

				public void handleVideoAd(VideoAdBaseResult result) {
					if (result != null) {
						// Runs applyResult again so that the already-bound page is rebuilt with
						// the ad inserted.
						videoAd = result;
						applyResult();
					}
				}

				public void checkVideoAd(VideoAdBaseResult result) {
					if (result != null) {
						if (result.getOBJECT() != null) {
						}
					}
				}

				@Override
				public void onRetry() {
					requestVideoAd(params);
				}
			}.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
				@Override
				public void actionProgressOperator(boolean isOpen) {

				}
			}));
		}
	}

	/**
	 * 送出頁面瀏覽追蹤
	 */
	public void showTip() {
		GoogleAnalyticsTracker.getInstance().sendScreenViewByResId(
				R.string.ga_page_view_call_record);
	}

	/**
	 * 刷新
	 */
	public void refresh() {
		// Same reset as swipe-to-refresh, but it doesn't check requesting and it turns the spinner
		// on directly.
		videoAd = null;
		page = 1;
		offset = 0;
		fetchRecords(false);
		refreshLayout.setRefreshing(true);
	}

	/**
	 * 清除通話紅點狀態並通知
	 */
	private void clearPageCache() {
		BadgeHelper badgeHelper = BadgeHelper.getInstance();
		// Zeroes the call badge and broadcasts the updated user badge on the default EventBus so
		// that other screens can update.
		badgeHelper.setMobileCallBadge(0);
		EventBus.getDefault().post(BadgeHelper.getInstance().getUserBadge());
	}

	@Override
	public void onPause() {
		super.onPause();
		// Loading is dismissed only when the activity itself is finishing, not on an ordinary
		// pause.
		if (getActivity() != null && getActivity().isFinishing()) {
			dismissLoading();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		loadIfVisible();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// 判断Fragment是否可见，只在可见时允许更新
		if (getUserVisibleHint()) {
			userVisible  = true;
			loadIfVisible();
		}else{
			userVisible  = false;
		}
	}

	/**
	 * 判断当前Fragment是否可见, 可见时加载数据
	 */
	private void loadIfVisible() {
		// Nothing happens unless the user is logged in, this fragment is visible and any parent
		// fragment is not hidden. A cached list is re-applied once per view. A network fetch
		// happens only while the fragment is user-visible and no list has arrived yet. Each
		// visible pass sends a screen view.
		if (!MainApp.getInstance().isLoggedIn()) {
			return;
		}
		if (!this.isVisible()) {
			return;
		}
		if (getParentFragment() != null) {
			/** 父Fragment未隐藏时才加载数据 */
			if (!getParentFragment().isHidden()) {
				if (!dataLoaded) {
					applyResult();
				}
				if (userVisible) {
					if (masterList == null) {
						fetchRecords(true);
					}
					showTip();
				}
			}
		} else {
			if (!dataLoaded) {
				applyResult();
			}
			if (userVisible) {
				if (masterList == null) {
					fetchRecords(true);
				}
				showTip();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private void setEmptyState(boolean isEmpty) {
		if (!isEmpty) {
			// Receives isAllEmpty from AdListManager. When it is false, the empty text is shown
			// and the edit button is hidden; when it is true, the reverse.
			emptyView.setVisibility(View.VISIBLE);
			editButton.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.GONE);
			editButton.setVisibility(View.VISIBLE);
		}
	}

	private void applyResult() {
		// Skips the update when the fragment is detached or its activity is closing, since the
		// views may no longer be usable.
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}
		offset = 0;
		if (masterList != null) {
			CallRecordMasterList result = masterList;
			// This local list shadows the field, which is why the field is reached below as
			// this.masterList.
			List<CallRecordMaster> masterList = result.getLIST();
			// 更新总页数与总笔数
			try {
				// Totals are taken only from the first page's response.
				if (page == 1) {
					totalPages = result.getTotalPage();
					recordCount = result.getRecordCount();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The adapter list is cleared and rebuilt in full by AdListManager, then the video ad
			// is merged in, starting from offset 0.
			adapter.getList().clear();
			adListManager.refreshList(page, masterList);
			offset = adListManager.fillVideoAds(videoAd, offset, CallRecordMaster.class);
			// Compares the current page with the server's total page count to decide whether
			// load-more may fetch again.
			hasMore = adListManager.checkBelowLimit(page, this.masterList.getTotalPage());
			onListBound();
			dataLoaded = true;
		}
	}
	private void onListBound(){
	}
	
	
	/**
	 * 進入編輯(刪除)模式
	 */
	private void enterEditMode() {
		// The old selection is dropped, and pull-to-refresh is disabled so that positions stay
		// stable while rows are checked. The delete-button background is refreshed from the empty
		// selection. Every row's deleted flag is reset to "0" before the adapter switches to mode
		// 1.
		selectedRecords.clear();
		deleteBar.setVisibility(View.VISIBLE);
		refreshLayout.setEnabled(false);
		editButton.setVisibility(View.GONE);
		updateConfirmButton();
		for (CallRecordMaster master : adapter.getItems()) {
			if (master != null) {
				master.setDeleted("0");
			}
		}
		adapter.setMode(1);
	}
	/**
	 * 開始刪除
	 */
	private void confirmDelete() {
		// With nothing selected, the delete button has no effect.
		if(selectedRecords.isEmpty()){
			return;
		}
		final StringBuffer masterNos = new StringBuffer();
		for (Integer position : selectedRecords.keySet()) {
			CallRecordMaster model = selectedRecords.get(position);
			// Only rows whose deleted flag is "1" are sent. For example, rows with master numbers
			// 12 and 34 build "12,34,", which becomes "12,34" after the trailing comma is removed.
			if (model != null && "1".equals(model.getDeleted())) {
				masterNos.append(model.getMASTER_NO()).append(",");
			}
		}
		// 去除結尾的逗號
		if (masterNos.length() > 0) {
			masterNos.deleteCharAt(masterNos.length() - 1);
			// 再次詢問
			showMessageDialogByText("", "確定刪除所有訊息內容？", R.string.btn_sure, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					params = RequestParams.getInstance().getLoginParams();
					params.put("master_no_list",masterNos.toString());
					requestDelete(params);
				}
			}, R.string.btn_cancel, null);
		}
	}
	/**
	 * 請求刪除通話記錄
	 * @param params
	 */
	private void requestDelete(final Map<String, String> params) {
		CallService callService = RetrofitManager.getInstance(ApiConfig.apiHost + ApiConfig.apiPath).createService(CallService.class);
		Call<CallRecordDeletAction> call = callService.requestCallRecordDelete(RequestEncoder.encode(params));
		call.enqueue(new ErrorAwareCallBack(getActivity()) {
			@Override
			public void onFail(BaseResult callBackData) {
				CallRecordDeletAction result = (CallRecordDeletAction) callBackData;
				checkDeleteAction(result);
			}

			@Override
			public void onSuccess(BaseResult callBackData) {
				CallRecordDeletAction result = (CallRecordDeletAction) callBackData;
				handleDeleteAction(result);
			}

			public void handleDeleteAction(CallRecordDeletAction result) {
				// Any non-null result counts as success and removes the selected rows locally.
				// Edit mode stays on.
				if (result != null) {
					removeDeleted();
				}
			}

			public void checkDeleteAction(CallRecordDeletAction result) {
				if (result != null) {
					if (result.getOBJECT() != null) {
					}
				}
			}

			@Override
			public void onRetry() {
				requestDelete(params);
			}
		}.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
			@Override
			public void actionProgressOperator(boolean isOpen) {
			}
		}));
	}
	/**
	 * 移除選中的項目
	 */
	private void removeDeleted() {
		// The total is reduced by the number of selected entries, whatever their flags.
		recordCount -= selectedRecords.size();
		if (selectedRecords != null) {
			for (Integer position : selectedRecords.keySet()) {
				CallRecordMaster model = selectedRecords.get(position);
				// Rows are removed from both the adapter and the cached response, so a later
				// applyResult from the cache cannot bring them back.
				adapter.getItems().remove(model);
				 if(masterList != null && masterList.getLIST() != null){
					 masterList.getLIST().remove(model);
				 }
			}
			adapter.notifyChanged();
			selectedRecords.clear();
		}
	}
	/**
	 * 退出編輯(刪除)模式
	 */
	private void exitEditMode() {
		// Leaves selectedRecords as it is. enterEditMode clears it the next time edit mode starts.
		deleteBar.setVisibility(View.GONE);
		refreshLayout.setEnabled(true);
		editButton.setVisibility(View.VISIBLE);
		if(adapter != null){
			adapter.setMode(0);
		}
	}
	/**
	 * 更新刪除按鈕狀態
	 */
	private void updateConfirmButton() {
		// Changes only the background. The button stays clickable, and confirmDelete returns early
		// when nothing is selected.
		if (selectedRecords.isEmpty()) {
			deleteButton.setBackgroundResource(R.color.custom_btn_disable_red);
		} else {
			deleteButton.setBackgroundResource(R.drawable.selector_btn_red);
		}
	}
}

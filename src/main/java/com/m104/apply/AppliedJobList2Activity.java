/*
 * Shows the signed-in user's applied jobs as a paged list loaded from a remote job service, with
 * pull-to-refresh, loading of further pages while scrolling, and an edit mode for selecting and
 * deleting rows. onCreate fills the inherited query map and calls requestAppliedList, whose
 * success path hands the result to showAppliedList to merge into AppliedJobAdapter.items. A single
 * null row may sit at the end of the list and is drawn as a spinner or as filler. The loading flag
 * is set before every list request and cleared by the progress listener, which keeps refresh and
 * scroll paging from overlapping. Read state lives in a ReadStateCache that is published through
 * MainApp.drawerHolder for getView and showAppliedList.
 */
package com.m104.apply;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.e104.apis.callback.BaseRetrofitCallBack.ProgressOperatorListener;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.JobService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.company.RemoveItemAction;
import com.e104.entity.job.AppliedJob;
import com.e104.entity.job.AppliedJobWrapper;
import com.m104.BaseActivity;
import com.m104.BaseTabActivity;
import com.m104.JobDetailActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.notice.NewNoticedCompanyDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import unnamed.ErrorAwareCallBack;
import unnamed.WebViewHolder;
import unnamed.DateLabelUtil;
import unnamed.ReadStateCache;
import unnamed.UpdateCheckTask;
import unnamed.RequestParams;
import unnamed.ApiConfig;
import unnamed.RequestEncoder;

@Deprecated
public class AppliedJobList2Activity extends BaseActivity {
	/**
	 * The two bottom bars: normalBar is visible outside edit mode and editBar inside it, and
	 * entering or leaving edit mode swaps them.
	 */
	private LinearLayout normalBar ,editBar;
	private TextView editButton;
	private TextView deleteButton;
	private TextView cancelButton;
	/**
	 * Number of rows currently checked in edit mode; the title click listener in getView raises
	 * and lowers it, and entering edit mode resets it to 0.
	 */
	private int selectedCount;
	private boolean editMode;
	/**
	 * Cleared when the account is restricted or suspended, the same case in which onCreate sends
	 * no list request.
	 */
	private boolean needsLoad = true;
	/**
	 * Starts true so that refresh and scroll paging do nothing until the first request's progress
	 * listener reports that it has stopped.
	 */
	private boolean loading = true;
	private ListView listView;
	/**
	 * Page of the latest list request; when it is 1, showAppliedList replaces the rows instead of
	 * appending them.
	 */
	private int page = 1;
	/**
	 * Last page whose response arrived, parsed back from the request parameters; scroll paging
	 * asks for loadedPage + 1.
	 */
	private int loadedPage = 1;
	private SwipeRefreshLayout refreshLayout;
	/**
	 * Most recent response; its total page and total count decide where the placeholder row goes,
	 * how it is drawn and when scroll paging stops.
	 */
	private AppliedJobWrapper appliedJobWrapper;
	private AppliedJobAdapter adapter;

	/**
	 * Read-state store under the key "readed_applied_joblist"; onResume rebuilds it and stores it
	 * in MainApp.drawerHolder, which the adapter reads.
	 */
	private ReadStateCache readedStore;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		readedStore = new ReadStateCache(this, "readed_applied_joblist");

		setContentView(R.layout.apply_joblist_activity);
		adapter = new AppliedJobAdapter();

		listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(adapter);
		setupItemClick();

		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.ptr_layout);
		refreshLayout
				.setOnRefreshListener(new OnRefreshListener() {
					@Override
					public void onRefresh() {
						// A pull while a request is running is ignored; the spinner still stops
						// because the running request's progress listener calls
						// setRefreshing(false).
						if (!loading) {
							loading = true;
							// Resetting to page 1 makes showAppliedList clear the old rows before
							// adding the fresh first page.
							page = 1;
							query.put("page", String.valueOf(page));
							requestAppliedList(query);
						}
					}
				});
		listView.setOnScrollListener(new PagingScrollListener());
		
		normalBar = (LinearLayout)findViewById(R.id.applyjob_function_bar_container);
		editButton = (TextView)findViewById(R.id.applyjob_edit_button);
		editBar = (LinearLayout)findViewById(R.id.applyjob_delete_function_bar);
		deleteButton = (TextView)findViewById(R.id.applyjob_delete_button);
		cancelButton = (TextView)findViewById(R.id.applyjob_cancel_button);
		// The delete and cancel listeners and the first list request are set up only when the
		// account is neither restricted nor suspended; otherwise the list stays empty.
		if(!MainApp.getInstance().isRestricted()&&!MainApp.getInstance().isSuspended()){
			deleteButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The button stays disabled while this handler runs and is enabled again after
					// exitEditMode.
					deleteButton.setEnabled(false);
					if(selectedCount>0){
						List<AppliedJob> newList = new ArrayList<AppliedJob>();
						List<AppliedJob> checkList = adapter.items;
						StringBuffer builder = new StringBuffer();
						// Splits the rows: those flagged "1" are collected as comma-separated
						// apply numbers and recorded in MainApp.studentAdIdList, and every other
						// row, including the trailing null placeholder, is kept.
						for (AppliedJob data : checkList) {
							if (data != null && data.getDeleted().equals("1")) {
								builder.append(data.getApplyNo()).append(",");
								//紀錄本次刪除的項目id
								MainApp.getInstance().studentAdIdList.add(data.getApplyNo());
							}else{
								newList.add(data);
							}
						}
						// A non-empty builder means at least one row was flagged, so there is
						// something to send.
						if(builder.length()>0){
							// Both shared counters drop by the number of selected rows, e.g. a
							// pending count of 12 with 3 rows selected becomes 9 and the tab shows
							// "(9)".
							MainApp.getInstance().pendingRequestCount = MainApp.getInstance().pendingRequestCount - selectedCount;
							MainApp.getInstance().screenWidthState = MainApp.getInstance().screenWidthState - selectedCount;
							
							//顯示新的未讀數
							if (getParent()!=null&&getParent() instanceof BaseTabActivity) {
								((BaseTabActivity) getParent()).tabFourSubtitle.setText("("+MainApp.getInstance().pendingRequestCount+")");
								((BaseTabActivity) getParent()).tabThreeSubtitle.setText("("+MainApp.getInstance().screenWidthState+")");
							}
							// Rows are removed locally before the request is sent; neither
							// callback of requestRemoveItems puts them back.
							adapter.items.clear();
							adapter.items.addAll(newList);
							// Removes the trailing comma, so "11,22," is sent as "11,22" under the
							// "no" key.
							builder.deleteCharAt(builder.length() - 1);
							query.put("no", builder.toString());
							requestRemoveItems(query);
						}
					}
					// Runs whether or not anything was selected; exitEditMode's
					// notifyDataSetChanged is what redraws the list without the removed rows.
					exitEditMode();
					deleteButton.setEnabled(true);
					gaUtil.trackEvent("act_delete_record_apply_unread", "record_apply");
				}
			});
			
			cancelButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					exitEditMode();
					gaUtil.trackEvent("act_cancel_record_apply_unread", "record_apply");
				}
			});
	
			// The map lives in the inherited query field and is reused by refresh, scroll paging
			// and delete, each of which overwrites only its own keys.
			query = RequestParams.getInstance().getLoginParams();
			query.put("check_read", "0");
			query.put("page", String.valueOf(page));
			query.put("pgsz", MainApp.getInstance().pageSizeStr);
			query.put("query_mode", "2");
			// Hidden again by the request's progress listener once the call stops running.
			showLoadingDialog(R.string.now_loading);
			requestAppliedList(query);
			listView.setFadingEdgeLength(0);
		}else{
			needsLoad = false;
		}
	}

	private void setupItemClick() {
		listView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// Ignores positions outside items and the id -104, which getItemId returns for the
				// null placeholder row.
				if (position >= 0 && position <= adapter.items.size() - 1 && id!=-104) {
					if (!editMode) {
						// Only rows whose CustOnOff is "1" open the job detail; rows with "0" are
						// drawn greyed out by getView and do nothing when tapped.
						if ("1".equals(adapter.items.get(position).getCustOnOff())) {
							// Paints the read colour at once; getView draws the same colour on
							// later binds because markRead stores the id.
							v.setBackgroundColor(getResources().getColor(
									R.color.background));
							// The id is the job number parsed in getItemId, so read state is keyed
							// by the job number as text.
							readedStore.markRead(String.valueOf(id));
							Intent intent = new Intent(
									AppliedJobList2Activity.this,
									JobDetailActivity.class);
							intent.putExtra("COME_FROM_TYPE", 11);
							intent.putExtra("jobno", "" + id);
							intent.putExtra("j",
									adapter.items.get(position).getJ());
							intent.putExtra("enableFling", true);
							startActivity(intent);
						}
					} else {
							// In edit mode a tap on the row is passed to the title view, whose
							// listener toggles the checkbox and selectedCount.
							TextView selectView = (TextView)v.findViewById(R.id.applyjob_title_textview);
							if(selectView!=null)
								selectView.performClick();
						
					}
				}
			};
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// onResume compares this value with currentActivityClass; storing MainApp.class when the
		// search flag is set makes that comparison fail on the next resume.
		MainApp.getInstance().lastActivityClass = AppliedJobList2Activity.class;
		if (MainApp.getInstance().isSearchEnabled) {
			MainApp.getInstance().isSearchEnabled = false;
			MainApp.getInstance().lastActivityClass = MainApp.class;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Published here and again after the cache is rebuilt further down.
		MainApp.getInstance().drawerHolder = readedStore;
		MainApp.getInstance().currentActivityClass = AppliedJobList2Activity.class;
		// A signed-out user leaves the screen, and nothing below runs.
		if (!MainApp.getInstance().isLoggedIn()) {
			finish();
		} else {
			// The update check runs only when the last paused activity was this one, and at most
			// once while isEvaluationShown stays true.
			if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass
					&& !MainApp.getInstance().isEvaluationShown) {
				MainApp.getInstance().isEvaluationShown = true;
				showLoadingDialog(R.string.now_loading);
				new UpdateCheckTask(this).execute((Map<String, String>) null);
			}

			// 判斷是否需要移除項目
			if (MainApp.getInstance().mainAdIdList.size() > 0) {
				boolean remove = false;
				List<AppliedJob> newList = new ArrayList<AppliedJob>();
				List<AppliedJob> checkList = adapter.items;
				for (AppliedJob data : checkList) {
					remove = false;
					if (data != null) {
						for (String temp : MainApp.getInstance().mainAdIdList) {
							if (data.getApplyNo().equals(temp)) {
								remove = true;
								break;
							}
						}
					}
					if (!remove) {
						newList.add(data);
					}
				}
				adapter.items.clear();
				adapter.items.addAll(newList);
				adapter.notifyDataSetChanged();
				MainApp.getInstance().mainAdIdList.clear();
			}

			WebViewHolder.loadHomePage();
			gaUtil.trackScreen("record_apply_unread");

			// A new cache is built on every resume and published, and invalidateViews redraws the
			// visible rows so their backgrounds follow it.
			readedStore = new ReadStateCache(this, "readed_applied_joblist");
			MainApp.getInstance().drawerHolder = readedStore;
			listView.invalidateViews();

			// The listener is registered again on every resume and replaces the previous one.
			if (editButton != null) {
				editButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Entering edit mode turns off pull-to-refresh and resets every row's
						// deleted flag to "0" and the count to 0, so no earlier selection carries
						// over.
						if (!editMode){
							editMode = true;
							refreshLayout.setEnabled(false);
							selectedCount = 0;
							deleteButton.setText(getString(R.string.delete));
							for (AppliedJob data : adapter.items) {
								if (data != null){
									data.setDeleted("0");
								}
							}
							adapter.notifyDataSetChanged();
							editBar.setVisibility(View.VISIBLE);
							normalBar.setVisibility(View.GONE);
						}
					}
				});
			}
			// Every resume returns the screen to normal mode; the flags are reset only on the next
			// entry into edit mode.
			exitEditMode();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		dismissLoadingDialog();
		// Lets the cache drop its reference to this activity.
		if (readedStore != null)
			readedStore.detachContext();
	}

	@Override
	public void onBackPressed() {
		// Back presses are handed to the hosting parent activity.
		getParent().onBackPressed();
	}
	
	/**
	 * Restores the normal bar and pull-to-refresh; selectedCount and the row flags are left as
	 * they are.
	 */
	private void exitEditMode(){
		editMode = false;
		refreshLayout.setEnabled(true);
		adapter.notifyDataSetChanged();
		editBar.setVisibility(View.GONE);
		normalBar.setVisibility(View.VISIBLE);
	}

	private void requestAppliedList(final Map<String, String> params) {
		// Set before sending; only the progress listener clears it, when the call stops running.
		loading = true;
		JobService service = RetrofitManager.getInstance(ApiConfig.hostUrl+ApiConfig.apiPath)
				.createService(JobService.class);
		Call<BaseResult<AppliedJobWrapper>> call = service
				.requestAppliedListUnRead(RequestEncoder.encode(params));
		call.enqueue(new ErrorAwareCallBack<BaseResult<AppliedJobWrapper>>(context) {
					@Override
					public void onSuccess(BaseResult<AppliedJobWrapper> value) {
						if (value != null && value.getOBJECT() != null) {
							AppliedJobWrapper data = value
									.getOBJECT();
							// The page comes from the sent parameters, e.g. a successful request
							// for page 3 sets loadedPage to 3, so the next scroll asks for page 4.
							loadedPage = Integer.parseInt(params.get("page"));
							showAppliedList(data);
						}
					}

					@Override
					public void onFail(BaseResult<AppliedJobWrapper> value) {
						// A failed request leaves the rows unchanged; the progress listener still
						// clears loading and hides the spinners.
						if (value != null && value.getOBJECT() != null) {

						}
					}

					@Override
					public void onRetry() {
						// A retry sends the same parameter map again.
						requestAppliedList(params);
					}
				}.setProgressListener(new ProgressOperatorListener() {
					@Override
					public void actionProgressOperator(boolean isRunning) {
						// Only the stopping transition matters, and it ends every kind of request
						// the same way: loading cleared, refresh spinner stopped, dialog hidden.
						if (!isRunning) {
							loading = false;
							refreshLayout.setRefreshing(false);
							hideLoadingDialog();
						}
					}
				}));
	}

	private void showAppliedList(final AppliedJobWrapper data) {
		appliedJobWrapper = data;
		// The total count becomes the pending count shown in tab four, e.g. a total of 35 shows
		// "(35)".
		MainApp.getInstance().pendingRequestCount = appliedJobWrapper.getTotalCount();
		if (getParent()!=null&&getParent() instanceof BaseTabActivity) {
			((BaseTabActivity) getParent()).tabFourTitle.setText(getString(R.string.big_tab_apply_record));
			((BaseTabActivity) getParent()).tabFourSubtitle.setText("("+MainApp.getInstance().pendingRequestCount+")");
		}
		List<AppliedJob> newList = appliedJobWrapper.getList();
		StringBuffer builder = new StringBuffer();
		// The job numbers of this page are joined with commas and loaded into the read store
		// before the rows are added and redrawn.
		for (AppliedJob data1 : newList) {
			if (data1 != null)
				builder.append(data1.getJobno()).append(",");
		}
		if (builder.length() > 0) {
			builder.deleteCharAt(builder.length() - 1);
			MainApp.getInstance().drawerHolder.loadFlags(builder.toString());
		}

		// A first-page response replaces all rows; any other page is appended.
		if (page == 1)
			adapter.items.clear();
		// 以 null 作為列表尾端的佔位項目
		if (page < appliedJobWrapper.getTotalPage()) {
			newList.add(null);
		} else {
			if (appliedJobWrapper.getTotalCount() >= 0
					&& appliedJobWrapper.getTotalCount() <= 20) {
				newList.add(null);
			}
		}
		// The old placeholder is removed before the new rows are appended, so there is at most one
		// null and it is always last.
		if (adapter.items.size() > 0
				&& adapter.items.get(adapter.items.size() - 1) == null)
			adapter.items.remove(adapter.items.size() - 1);
		adapter.items.addAll(newList);
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Sends the comma-separated apply numbers for deletion; both callbacks leave the screen
	 * unchanged and a retry sends the same map again.
	 */
	private void requestRemoveItems(final Map<String, String> params) {
		JobService service = RetrofitManager.getInstance(ApiConfig.hostUrl+ApiConfig.apiPath)
				.createService(JobService.class);
		Call<BaseResult<RemoveItemAction>> call = service
				.requestRemoveAppliedListItem(RequestEncoder.encode(params));
		call.enqueue(new ErrorAwareCallBack<BaseResult<RemoveItemAction>>(context) {
					@Override
					public void onSuccess(BaseResult<RemoveItemAction> value) {
						if (value != null && value.getOBJECT() != null) {

						}
					}

					@Override
					public void onFail(BaseResult<RemoveItemAction> value) {
						if (value != null && value.getOBJECT() != null) {

						}
					}

					@Override
					public void onRetry() {
						requestRemoveItems(params);
					}
				}.setProgressListener(new ProgressOperatorListener() {
					@Override
					public void actionProgressOperator(boolean isRunning) {

					}
				}));
	}

	/**
	 * Backs the list with items, whose only null entry can be the trailing placeholder; every
	 * other entry is bound to a job row.
	 */
	class AppliedJobAdapter extends BaseAdapter {
		List<AppliedJob> items = new ArrayList<AppliedJob>();
		LayoutInflater inflater = LayoutInflater.from(AppliedJobList2Activity.this);

		public AppliedJobAdapter() {
			super();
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
			// The placeholder gets the id -104, which the item click listener ignores; any other
			// row needs a numeric job number here, because it is parsed as a long.
			return items.get(position) != null ? Long.parseLong(items.get(position).getJobno()) : -104;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A freshly inflated cell gets a new ViewHolder stored as its tag; a recycled cell
			// reuses the holder from its tag.
			if (convertView == null) {
				System.out.println("convertView == null");
				convertView = inflater.inflate(R.layout.apply_joblist_cell,null);
				holder = new ViewHolder();
				holder.checkBox = (CheckBox) convertView.findViewById(R.id.applyjob_checkbox);
				holder.titleText = (TextView) convertView.findViewById(R.id.applyjob_title_textview);
				holder.statusImage = (ImageView) convertView.findViewById(R.id.applyjob_status_imageview);
				holder.statusText = (TextView) convertView.findViewById(R.id.applyjob_status_textview);
				holder.jobText = (TextView) convertView.findViewById(R.id.main_page_job_title);
				holder.nameText = (TextView) convertView.findViewById(R.id.main_page_job_address);
				holder.salaryAreaText = (TextView) convertView.findViewById(R.id.main_page_job_wage);
				holder.dateText = (TextView) convertView.findViewById(R.id.main_page_job_time);
				holder.commentText = (TextView) convertView.findViewById(R.id.main_page_job_comment);
				holder.jobImage = (ImageView) convertView.findViewById(R.id.main_page_job_img);
				holder.contentLayout = convertView.findViewById(R.id.main_page_job_view_layout);
				holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar1);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// A recycled view that carries no ViewHolder tag is replaced by a freshly inflated
			// cell.
			if(holder==null){
				System.out.println("holder == null");
				convertView = inflater.inflate(R.layout.apply_joblist_cell,null);
				holder = new ViewHolder();
				holder.checkBox = (CheckBox) convertView.findViewById(R.id.applyjob_checkbox);
				holder.titleText = (TextView) convertView.findViewById(R.id.applyjob_title_textview);
				holder.statusImage = (ImageView) convertView.findViewById(R.id.applyjob_status_imageview);
				holder.statusText = (TextView) convertView.findViewById(R.id.applyjob_status_textview);
				holder.jobText = (TextView) convertView.findViewById(R.id.main_page_job_title);
				holder.nameText = (TextView) convertView.findViewById(R.id.main_page_job_address);
				holder.salaryAreaText = (TextView) convertView.findViewById(R.id.main_page_job_wage);
				holder.dateText = (TextView) convertView.findViewById(R.id.main_page_job_time);
				holder.commentText = (TextView) convertView.findViewById(R.id.main_page_job_comment);
				holder.jobImage = (ImageView) convertView.findViewById(R.id.main_page_job_img);
				holder.contentLayout = convertView.findViewById(R.id.main_page_job_view_layout);
				holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar1);
				convertView.setTag(holder);
			}
			// Reset on every bind, before the placeholder branch may override it, so a height
			// given to a filler row does not stay on a recycled view.
			convertView.setLayoutParams(new AbsListView.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			final CheckBox checkBox = holder.checkBox;
			final AppliedJob job = items.get(position);
			if(job!=null){
				
				// Read jobs get the background colour and unread ones white, according to the
				// published read store.
				if(MainApp.getInstance().drawerHolder.isRead(job.getJobno())){
					convertView.setBackgroundColor(getResources().getColor(R.color.background));
				}else{
					convertView.setBackgroundColor(getResources().getColor(R.color.white));
				}
				
				holder.jobText.setText(job.getJob());
				holder.nameText.setText(job.getName());
				holder.salaryAreaText.setText(job.getSalary()+"、"+job.getArea());
				holder.dateText.setText(DateLabelUtil.toDisplayDate(job.getApplyDate()));
				// CustOnOff "0" hides the image, greys the text and shows the closed label;
				// getCustOnOff must not be null here.
				if (job.getCustOnOff().equals("0")) {
					holder.jobImage.setVisibility(View.INVISIBLE);
					holder.jobText.setTextColor(getResources().getColor(R.color.text_grey));
					holder.nameText.setTextColor(getResources().getColor(R.color.text_grey));
					holder.salaryAreaText.setTextColor(getResources().getColor(R.color.text_grey));
					holder.dateText.setTextColor(getResources().getColor(R.color.text_grey));
					holder.commentText.setText(getString(R.string.be_close));
				} else {
					holder.jobImage.setVisibility(View.VISIBLE);
					holder.jobText.setTextColor(getResources().getColor(R.color.text_black));
					holder.nameText.setTextColor(getResources().getColor(R.color.text_black));
					holder.salaryAreaText.setTextColor(getResources().getColor(R.color.text_black));
					holder.dateText.setTextColor(getResources().getColor(R.color.text_grey));
					holder.commentText.setText("");
				}
				// Recreated on every bind so it captures this row's job; the delete label shows
				// the count, e.g. three checked rows show the delete text followed by "(3)".
				holder.titleText.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						checkBox.setChecked(!checkBox.isChecked());
						if (checkBox.isChecked()) {
							job.setDeleted("1");
							selectedCount++;
						} else {
							job.setDeleted("0");
							selectedCount--;
						}
						if (selectedCount > 0) {
							deleteButton.setText(getString(R.string.delete) + "(" + selectedCount + ")");
						} else {
							deleteButton.setText(getString(R.string.delete));
						}
					}
				});
				
				// Reply codes "2" and "1" choose the tag image; any other value leaves whatever
				// image the recycled view already had.
				if (job.getB_REPLY() != null) {
					if (job.getB_REPLY().equals("2")) {
						holder.statusImage.setImageResource(R.drawable.list_tag_reply);
					} else if (job.getB_REPLY().equals("1")) {
						holder.statusImage.setImageResource(R.drawable.list_tag_check);
					}
				}
				holder.statusText.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						gaUtil.trackEvent("act_company_msg", "record_apply");
						Intent intent = new Intent(AppliedJobList2Activity.this,NewNoticedCompanyDetailActivity.class);
						intent.putExtra("jobNo", job.getJobno());
						intent.putExtra("jobName", job.getJob());
						intent.putExtra("custNo", job.getCustno());
						intent.putExtra("custName", job.getName());
						intent.putExtra("status", job.getJOBSTATUS());
						startActivity(intent);
					}
				});
				
				// In edit mode the checkbox follows the row's deleted flag and the status views
				// are hidden; otherwise the status views show only when the reply code is set and
				// not "0".
				if (editMode) {
					if (job.getDeleted().equals("1")) {
						checkBox.setChecked(true);
					} else {
						checkBox.setChecked(false);
					}
					checkBox.setVisibility(View.VISIBLE);
					holder.titleText.setVisibility(View.VISIBLE);
					holder.statusImage.setVisibility(View.GONE);
					holder.statusText.setVisibility(View.GONE);
				} else {
					checkBox.setVisibility(View.GONE);
					holder.titleText.setVisibility(View.GONE);
					// 判斷狀態
					if (job.getB_REPLY() != null
							&& !job.getB_REPLY().equals("0")) {
						holder.statusImage.setVisibility(View.VISIBLE);
						holder.statusText.setVisibility(View.VISIBLE);
					} else {
						holder.statusImage.setVisibility(View.INVISIBLE);
						holder.statusText.setVisibility(View.INVISIBLE);
					}
				}
				holder.jobText.setVisibility(View.VISIBLE);
				holder.nameText.setVisibility(View.VISIBLE);
				holder.salaryAreaText.setVisibility(View.VISIBLE);
				holder.dateText.setVisibility(View.VISIBLE);
				holder.commentText.setVisibility(View.VISIBLE);
				holder.progressBar.setVisibility(View.INVISIBLE);
				holder.contentLayout.setVisibility(View.VISIBLE);
			}else{
				convertView.setBackgroundColor(getResources().getColor(R.color.white));
				checkBox.setVisibility(View.INVISIBLE);
				holder.titleText.setVisibility(View.INVISIBLE);
				holder.statusImage.setVisibility(View.INVISIBLE);
				holder.statusText.setVisibility(View.INVISIBLE);
				holder.jobText.setVisibility(View.INVISIBLE);
				holder.nameText.setVisibility(View.INVISIBLE);
				holder.salaryAreaText.setVisibility(View.INVISIBLE);
				holder.dateText.setVisibility(View.INVISIBLE);
				holder.commentText.setVisibility(View.INVISIBLE);
				holder.jobImage.setVisibility(View.INVISIBLE);
				holder.contentLayout.setVisibility(View.INVISIBLE);
				
				// The spinner shows when page is at least 2 and page - 1 is below totalPage, e.g.
				// page 3 of 5.
				if ((page - 1) >= 1&& (page - 1) < appliedJobWrapper.getTotalPage()) {
					holder.progressBar.setVisibility(View.VISIBLE);
				} else if (appliedJobWrapper.getTotalCount() >= 0 && appliedJobWrapper.getTotalCount() <= 20) {
					holder.progressBar.setVisibility(View.INVISIBLE);
					int height = listView.getMeasuredHeight();
					// measure(0, 0) asks for the cell's unconstrained natural height, which gives
					// the per-row height used in the sum.
					convertView.measure(0, 0);
					int itemHeight = convertView.getMeasuredHeight();
					if (height > 0 && itemHeight > 0) {
						int totalHeight = (adapter.getCount() - 1) * itemHeight;
						if (totalHeight >= height) {
							convertView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 1));
						} else {
							convertView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, height - totalHeight));
						}
					}
				}
			}
			return convertView;
		}

		class ViewHolder {
			CheckBox checkBox;// checkbox
			TextView titleText;// title
			ImageView statusImage;// status
			TextView statusText;// view status
			TextView jobText;
			TextView nameText;
			TextView salaryAreaText;
			TextView dateText;
			TextView commentText;
			ImageView jobImage;
			View contentLayout;
			ProgressBar progressBar;
		}
	}

	/**
	 * Loads the next page when the list is idle, holds at least one page size of rows, has fewer
	 * rows than the total count (plus one for the placeholder) and shows a row within four of the
	 * end.
	 */
	class PagingScrollListener implements OnScrollListener {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// A trailing null means the placeholder is present, so it is allowed for when
			// comparing against the total count.
			boolean appendingLoad = (adapter.items.size() > 0 && adapter.items
					.get(adapter.items.size() - 1) == null);
			// E.g. a page size of 20 and a total of 50 with 21 rows: 21 < 51, and with rows 14 to
			// 17 visible, 14 + 4 = 18 >= 17, so page loadedPage + 1 is requested.
			if (!loading
					&& totalItemCount >= Integer.parseInt(MainApp.getInstance().pageSizeStr)
					&& totalItemCount < (appliedJobWrapper.getTotalCount() + (appendingLoad ? 1
							: 0))
					&& (firstVisibleItem + visibleItemCount) >= (totalItemCount - 4)) {
				// Set at once so the scroll events that follow cannot send the same page again
				// before the progress listener clears it.
				loading = true;
				// The page number is set to the one after the last loaded page, so the field already
				// holds the page being requested when the response reaches showAppliedList.
				query.put("page", String.valueOf(page = loadedPage + 1));
				requestAppliedList(query);
				WebViewHolder.loadHomePage();
			}
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}
	}
}

/*
 * Shows a paged list of subscribed jobs from JobService, with pull-to-refresh, load-more on
 * scroll, and a per-row save or unsave toggle. One shared query map carries the login parameters,
 * page, page size and task name. loadJobs sends that map. On success, showJobs appends the page to
 * the adapter behind a single null footer row, and the end-of-request progress callback clears
 * isLoading, which the refresh and scroll paths check before raising or resetting currentPage. A
 * row click stores that row's icon and headline under its position, and the save result handlers
 * update them only if the row still shows that position. Two ReadStateCache stores supply the read
 * and applied marks.
 */
package com.m104.save;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.JobService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.company.SubscribedJobWrapper;
import com.e104.entity.job.JobSaveAction;
import com.e104.entity.job.SubscribedJob;
import com.m104.BaseActivity;
import com.m104.BaseTabActivity;
import com.m104.JobDetailActivity;
import com.m104.MainApp;
import com.m104.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConfig;
import unnamed.DateLabelUtil;
import unnamed.ErrorAwareCallBack;
import unnamed.GoogleAnalyticsTracker;
import unnamed.ReadStateCache;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.UpdateCheckTask;
import unnamed.WebViewHolder;

@SuppressLint({ "WorldReadableFiles", "InflateParams", "CutPasteId", "InlinedApi" })
public class SubscribedJobListActivity extends BaseActivity {
	private ListView listView;
	private SubscribedJobAdapter adapter;
	private SubscribedJobWrapper subscribedJobWrapper = new SubscribedJobWrapper();
	// Rebuilt by initJobStores on create and on every resume. The read store is written when a row
	// is tapped; the applied store is only read, to show the applied label.
	private ReadStateCache readJobStore, appliedJobStore;

	// Keyed by the row position as a string. Each save click overwrites the entry, so they hold
	// the views of the latest click for that position; the save and unsave paths assume an entry
	// exists.
	private Map<String, ImageView> saveIcons = new HashMap<String, ImageView>();
	private Map<String, TextView> saveButtons = new HashMap<String, TextView>();
	private String searchKeyword = "";
	// Starts true because onCreate sends the first request. It blocks refresh and scroll loads
	// until the progress listener reports the end of the request.
	private boolean isLoading = true;
	// One-based page last requested. It is raised before a next-page request and lowered again by
	// rollbackPage when that request fails.
	private int currentPage = 1;

	private SwipeRefreshLayout refreshLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initJobStores();
		setContentView(R.layout.activity_subscribed_job_list);
		adapter = new SubscribedJobAdapter();

		listView = (ListView) findViewById(R.id.joblist);
		listView.setAdapter(adapter);

		bindItemClicks();

		// Look up the SwipeRefreshLayout in resources
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);

		// Setup refresh listener which triggers new data loading
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Ignored while a request is in flight. Resetting to page 1 makes showJobs clear
				// the old rows instead of appending.
				if (!isLoading) {
					isLoading = true;
					currentPage = 1;
					query.put("page", String.valueOf(currentPage));
					loadJobs(query);
				}
			}
		});

		listView.setOnScrollListener(new InfiniteScrollListener());

		// 預先提供登入資料
		query = RequestParams.getInstance().getLoginParams();

		query.put("page", String.valueOf(currentPage));
		query.put("pgsz", MainApp.getInstance().pageSizeStr);
		query.put("taskName", "doSearch");

		// Reset before the first request, since the scroll listener is already attached and could
		// otherwise start a second load.
		isLoading = true;
		showLoadingDialog(R.string.msg_loading);
		loadJobs(query);
		listView.setFadingEdgeLength(0);
	}

	/**
	 * 綁定職缺點擊事件
	 */
	private void bindItemClicks() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// getItemId returns -104 for the null footer row, so tapping the loading or filler
				// row opens nothing.
				if (position >= 0 && position <= adapter.items.size() - 1 && id != -104) {
					GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.action_favorites_alljobs,
							R.string.category_save);

					SubscribedJob subscribedJob = adapter.items.get(position);
					view.setBackgroundColor(getResources().getColor(R.color.bg_select));
					// The row is coloured at once so it looks read without waiting for a rebind;
					// getView reads the same store on later binds.
					readJobStore.markRead(String.valueOf(id));

					Intent intent = new Intent(SubscribedJobListActivity.this, JobDetailActivity.class);

					intent.putExtra("jobno", String.valueOf(id));
					intent.putExtra("j", subscribedJob.getJ());
					intent.putExtra("enableFling", true);
					intent.putExtra("COME_FROM_TYPE", 9);
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * 職缺 item 區塊；icon；
	 */
	class SubscribedJobAdapter extends BaseAdapter {
		/**
		 * Job rows in server order, optionally followed by one null element that getView draws as
		 * the footer.
		 */
		List<SubscribedJob> items = new ArrayList<SubscribedJob>();
		LayoutInflater inflater = LayoutInflater.from(SubscribedJobListActivity.this);

		public SubscribedJobAdapter() {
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
			// -104 marks the footer, and is also kept when the job number cannot be parsed,
			// because the exception is caught. Example: "12345" gives 12345, "abc" gives -104.
			long itemId = -104;
			try {
				if (items.get(position) == null) {
					itemId = -104;// 追加Footer
				} else {
					itemId = Long.parseLong(items.get(position).getJobno());
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return itemId;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				System.out.println("convertView == null");

				convertView = inflater.inflate(R.layout.subscribed_job_listview_item, null);
				holder = new ViewHolder();
				holder.logoImage = (ImageView) convertView.findViewById(R.id.mainRedirectImage);
				holder.headlineText = (TextView) convertView.findViewById(R.id.mainRedirectText);
				holder.jobTitleText = (TextView) convertView.findViewById(R.id.jobNameText);
				holder.companyNameText = (TextView) convertView.findViewById(R.id.companyNameText);
				holder.salaryAreaText = (TextView) convertView.findViewById(R.id.salaryAreaText);
				holder.appearDateText = (TextView) convertView.findViewById(R.id.appearDateText);
				holder.appliedText = (TextView) convertView.findViewById(R.id.appliedText);
				holder.arrowImage = (ImageView) convertView.findViewById(R.id.arrowImage);
				holder.divider = convertView.findViewById(R.id.horizontalListDivider);
				holder.loadingBar = (ProgressBar) convertView.findViewById(R.id.loadingProgressBar);
				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Covers a recycled view that carries no ViewHolder tag, by inflating a fresh row
			// exactly as the first branch does.
			if (holder == null) {

				System.out.println("holder == null");

				convertView = inflater.inflate(R.layout.subscribed_job_listview_item, null);
				holder = new ViewHolder();
				holder.logoImage = (ImageView) convertView.findViewById(R.id.mainRedirectImage);
				holder.headlineText = (TextView) convertView.findViewById(R.id.mainRedirectText);
				holder.jobTitleText = (TextView) convertView.findViewById(R.id.jobNameText);
				holder.companyNameText = (TextView) convertView.findViewById(R.id.companyNameText);
				holder.salaryAreaText = (TextView) convertView.findViewById(R.id.salaryAreaText);
				holder.appearDateText = (TextView) convertView.findViewById(R.id.appearDateText);
				holder.appliedText = (TextView) convertView.findViewById(R.id.appliedText);
				holder.arrowImage = (ImageView) convertView.findViewById(R.id.arrowImage);
				holder.divider = convertView.findViewById(R.id.horizontalListDivider);
				holder.loadingBar = (ProgressBar) convertView.findViewById(R.id.loadingProgressBar);
				convertView.setTag(holder);
			}

			// Reapplied on every bind because a recycled footer may carry the custom height set
			// below, which would otherwise shrink a job row.
			convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));

			final ImageView logo = holder.logoImage;
			final TextView headline = holder.headlineText;

			// Stop the animation of any previous use
			logo.clearAnimation();
			headline.setEnabled(true);

			final SubscribedJob job = items.get(position);
			if (job != null) {
				if (readJobStore.isRead(job.getJobno())) {
					convertView.setBackgroundColor(getResources().getColor(R.color.bg_select));
				} else {
					convertView.setBackgroundColor(getResources().getColor(R.color.if1_bg));
				}

				// "1" means saved: the icon shows saved, and a headline click then unsaves. Any
				// other value shows the save icon.
				if (job.getSaved().equals("1")) {
					logo.setImageResource(R.drawable.icon_alreadysaved);
				} else {
					logo.setImageResource(R.drawable.icon_getinfo);
				}

				holder.jobTitleText.setText(job.getJob());
				holder.companyNameText.setText(job.getName());
				holder.salaryAreaText.setText(job.getSalary() + "、" + job.getArea());
				holder.appearDateText.setText(DateLabelUtil.toDisplayDate(job.getAppearDate()));
				// The applied label appears when either the server flag is "1" or the local
				// applied store knows this job number.
				if (job.getApplied().equals("1") || appliedJobStore.isRead(job.getJobno())) {
					holder.appliedText.setText(getString(R.string.hasapply));
				} else {
					holder.appliedText.setText("");
				}

				// 點選求職資經收藏
				headline.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// position and job are captured at bind time. The request gets a copy of
						// query, so later changes to the shared map do not alter it.
						query.put("itemPosition", String.valueOf(position));
						saveIcons.put(String.valueOf(position), logo);
						saveButtons.put(String.valueOf(position), headline);

						query.put("jobno", job.getJobno());
						query.put("custno", job.getCustno());
						if (job.getSaved().equals("1")) {
							unsaveJob(new HashMap<String, String>(query), position);
						} else {
							saveJob(new HashMap<String, String>(query), position);
						}
					}
				});

				logo.setVisibility(View.VISIBLE);
				headline.setVisibility(View.VISIBLE);
				holder.jobTitleText.setVisibility(View.VISIBLE);
				holder.companyNameText.setVisibility(View.VISIBLE);
				holder.salaryAreaText.setVisibility(View.VISIBLE);
				holder.appearDateText.setVisibility(View.VISIBLE);
				holder.appliedText.setVisibility(View.VISIBLE);
				holder.arrowImage.setVisibility(View.VISIBLE);
				holder.divider.setVisibility(View.VISIBLE);
				holder.loadingBar.setVisibility(View.INVISIBLE);

			} else {
				convertView.setBackgroundColor(getResources().getColor(R.color.if1_bg));

				logo.setVisibility(View.INVISIBLE);
				headline.setVisibility(View.INVISIBLE);
				holder.jobTitleText.setVisibility(View.INVISIBLE);
				holder.companyNameText.setVisibility(View.INVISIBLE);
				holder.salaryAreaText.setVisibility(View.INVISIBLE);
				holder.appearDateText.setVisibility(View.INVISIBLE);
				holder.appliedText.setVisibility(View.INVISIBLE);
				holder.divider.setVisibility(View.INVISIBLE);
				holder.arrowImage.setVisibility(View.INVISIBLE);

				// Footer spinner shown while pages remain. Example: currentPage 2 with totalPage 5
				// gives 1, which is at least 1 and below 5, so it is visible. On page 1 the test
				// fails and falls through.
				if (currentPage - 1 >= 1 && currentPage - 1 < subscribedJobWrapper.getTotalPage()) {
					holder.loadingBar.setVisibility(View.VISIBLE);
				} else if (subscribedJobWrapper.getTotalCount() >= 0 && subscribedJobWrapper.getTotalCount() <= 20) {
					holder.loadingBar.setVisibility(View.INVISIBLE);

					int listViewHeight = listView.getMeasuredHeight();
					// A spec of 0 is UNSPECIFIED with size 0, so the footer measures to its
					// natural height, which is used as the height of one row.
					convertView.measure(0, 0);
					int itemHeight = convertView.getMeasuredHeight();

					if (listViewHeight > 0 && itemHeight > 0) {

						// Rows other than the footer are estimated at the footer's height.
						// Example: 100px rows, 5 jobs plus the footer make a count of 6, giving
						// 500px; an 800px list gets a 300px footer, and a filled list gets a 1px
						// footer.
						int itemsHeight = itemHeight * (adapter.getCount() - 1);

						if (itemsHeight >= listViewHeight) {
							convertView.setLayoutParams(
									new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
						} else {
							convertView.setLayoutParams(new AbsListView.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT, listViewHeight - itemsHeight));
						}
					}
				}
			}

			return convertView;
		}

		/**
		 * Caches the child views of one row, stored as the row view's tag so rebinds skip
		 * findViewById.
		 */
		class ViewHolder {
			ImageView logoImage;
			TextView headlineText;
			TextView jobTitleText;
			TextView companyNameText;
			TextView salaryAreaText;
			TextView appearDateText;
			TextView appliedText;
			ImageView arrowImage;
			View divider;
			ProgressBar loadingBar;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Normally marks this screen as last seen. When isSearchEnabled is set it is cleared, and
		// MainApp.class is recorded instead, so the next resume does not count as a return to this
		// screen.
		MainApp.getInstance().lastActivityClass = SubscribedJobListActivity.class;
		if (MainApp.getInstance().isSearchEnabled) {
			MainApp.getInstance().isSearchEnabled = false;
			MainApp.getInstance().lastActivityClass = MainApp.class;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().currentActivityClass = SubscribedJobListActivity.class;

		// A logged-out user is sent out of this screen, and none of the refresh work below runs.
		if (!MainApp.getInstance().isLoggedIn()) {
			finish();
		} else {
			// Starts one update check when the screen is resumed right after being paused itself,
			// and only while isEvaluationShown is false.
			if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass
					&& !MainApp.getInstance().isEvaluationShown) {
				MainApp.getInstance().isEvaluationShown = true;
				showLoadingDialog(R.string.msg_loading);
				new UpdateCheckTask(this).execute((Map<String, String>) null);
			}
			// Stores are rebuilt, then the rows are rebound so read and applied marks changed
			// elsewhere show up.
			initJobStores();
			try {
				adapter.notifyDataSetChanged();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			WebViewHolder.loadHomePage();
			GoogleAnalyticsTracker.getInstance().sendScreenViewByResId(R.string.screen_save_alljobs);

		}
	}

	private void initJobStores() {
		readJobStore = new ReadStateCache(this, "readed_subscribed_joblist");
		appliedJobStore = new ReadStateCache(this, "applied_joblist");
	}

	/**
	 * 釋放資源
	 */
	@Override
	public void onDestroy() {
		// Dismisses any loading dialog still showing and releases the read store's context.
		super.onDestroy();
		dismissLoadingDialog();
		if (readJobStore != null) {
			readJobStore.detachContext();
		}
	}

	@Override
	public void onBackPressed() {
		// Back navigation is handed to the parent activity that hosts this screen.
		getParent().onBackPressed();
	}

	// Needs saveIcons and saveButtons entries for the position, which the headline click sets. It
	// disables the headline and spins a saving icon until the result handler runs. A retry resends
	// the same params map; onFail leaves the cleanup to the progress end callback.
	private void unsaveJob(Map<String, String> postData, int itemPosition) {
		GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.action_removesave_alljobs,
				R.string.category_save);
		final Map<String, String> params = postData;
		final int position = itemPosition;

		ImageView saveIcon = saveIcons.get("" + position);
		saveButtons.get("" + position).setEnabled(false);
		saveIcon.setImageResource(R.drawable.icon_saving);
		Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotate_continuously);
		rotation.setRepeatCount(Animation.INFINITE);
		saveIcon.startAnimation(rotation);

		RetrofitManager.getInstance(ApiConfig.host + ApiConfig.path).createService(JobService.class)
				.requestJobUnSave(RequestEncoder.encode(params))
				.enqueue(new ErrorAwareCallBack<BaseResult<JobSaveAction>>(this) {
					@Override
					public void onRetry() {
						unsaveJob(params, position);
					}

					@Override
					public void onFail(BaseResult<JobSaveAction> arg0) {
					}

					@Override
					public void onSuccess(BaseResult<JobSaveAction> res) {
						onUnsaveResult(true, position);
					}

				}.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
					@Override
					public void actionProgressOperator(boolean isStart) {
						// When the request ends the button is re-enabled and the icon reset to the
						// saved icon while the row still shows this position; onSuccess separately
						// passes true and flags the item "0".
						if (!isStart)
							onUnsaveResult(false, position);
					}

				}));
	}

	// A success reaches this method twice: once from onSuccess with true and once from the
	// progress end with false.
	private void onUnsaveResult(boolean isSuccess, int itemPosition) {
		int position = itemPosition;
		ImageView saveIcon = saveIcons.get("" + position);
		// The views are left alone when their row now shows another position.
		boolean bound = listView.getPositionForView(saveIcon) == position;
		if (bound) {
			saveButtons.get("" + position).setEnabled(true);
			saveIcon.clearAnimation();
		}
		if (isSuccess) {
			try {
				// Catches an index that is out of range when a refresh has shrunk the list since
				// the click; the exception is printed and ignored.
				adapter.items.get(position).setSaved("0");
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			if (bound)
				saveIcon.setImageResource(R.drawable.icon_getinfo);
		} else if (bound) {
			saveIcon.setImageResource(R.drawable.icon_alreadysaved);
		}
	}

	// Mirror of unsaveJob for saving: same view preconditions and spinner, same retry with the
	// same params. Success is passed to onSaveResult.
	private void saveJob(Map<String, String> postData, int itemPosition) {
		GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.action_save_alljobs, R.string.category_save);
		final Map<String, String> params = postData;
		final int position = itemPosition;

		ImageView saveIcon = saveIcons.get("" + position);
		saveButtons.get("" + position).setEnabled(false);
		saveIcon.setImageResource(R.drawable.icon_saving);
		Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotate_continuously);
		rotation.setRepeatCount(Animation.INFINITE);
		saveIcon.startAnimation(rotation);

		RetrofitManager.getInstance(ApiConfig.host + ApiConfig.path).createService(JobService.class)
				.requestJobSave(RequestEncoder.encode(params))
				.enqueue(new ErrorAwareCallBack<BaseResult<JobSaveAction>>(this) {

					@Override
					public void onRetry() {
						saveJob(params, position);
					}

					@Override
					public void onFail(BaseResult<JobSaveAction> arg0) {
					}

					@Override
					public void onSuccess(BaseResult<JobSaveAction> res) {

						onSaveResult(true, position);
					}
				}
				.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
					@Override
					public void actionProgressOperator(boolean isStart) {
						if (!isStart)
							onSaveResult(false, position);
					}

				}));

	}

	// Mirror of onUnsaveResult: the bound check protects recycled views, and success marks the
	// item "1" with the saved icon.
	private void onSaveResult(boolean isSuccess, int position) {
		ImageView saveIcon = saveIcons.get("" + position);
		boolean bound = listView.getPositionForView(saveIcon) == position;
		if (bound) {
			saveButtons.get("" + position).setEnabled(true);
			saveIcon.clearAnimation();
		}
		if (isSuccess) {
			try {
				adapter.items.get(position).setSaved("1");
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (bound)
				saveIcon.setImageResource(R.drawable.icon_alreadysaved);
		} else if (bound) {
			saveIcon.setImageResource(R.drawable.icon_getinfo);
		}
	}

	// params is the shared query map itself, not a copy. A retry therefore sends whatever page the
	// map holds at that moment.
	private void loadJobs(Map<String, String> postData) {
		final Map<String, String> params = postData;

		RetrofitManager.getInstance(ApiConfig.host + ApiConfig.path).createService(JobService.class)
				.requestSubscribedJobList(RequestEncoder.encode(params))
				.enqueue(new ErrorAwareCallBack<BaseResult<SubscribedJobWrapper>>(this, false) {

			@Override
			public void onRetry() {
				loadJobs(params);
			}

			@Override
			public void onFail(BaseResult<SubscribedJobWrapper> response) {
				// Steps the page back so the next scroll or retry asks for the same page again.
				rollbackPage();
			}

			@Override
			public void onSuccess(BaseResult<SubscribedJobWrapper> response) {

				if (response != null && response.getOBJECT() != null) {
					showJobs(response.getOBJECT());
				} else {
					rollbackPage();
				}
			}
		}.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {

			@Override
			public void actionProgressOperator(boolean isStart) {
				// Runs when the progress listener reports the end. Only then can refresh or scroll
				// start another load.
				if (!isStart) {
					isLoading = false;
					refreshLayout.setRefreshing(false);
					hideLoadingDialog();
				}
			}

		}));

	}

	// Never goes below page 1. Example: page 3 becomes 2, and "2" is written back to query.
	private void rollbackPage() {
		if (currentPage > 1) {
			currentPage--;
			query.put("page", String.valueOf(currentPage));
		}
	}

	// Replaces the stored wrapper, so footer and scroll checks use the latest totalPage and
	// totalCount. It then shows the total in the parent tab's subtitle.
	private void showJobs(SubscribedJobWrapper body) {
		subscribedJobWrapper = body;
		if (getParent() != null && getParent() instanceof BaseTabActivity) {
			((BaseTabActivity) getParent()).tabTwoTitle.setText(getString(R.string.tab_subscribe));
			((BaseTabActivity) getParent()).tabTwoSubtitle.setText("(" + subscribedJobWrapper.getTotalCount() + ")");
		}
		List<SubscribedJob> list = subscribedJobWrapper.getList();

		// Non-null jobs 101 and 102 build "101,102,"; the trailing comma is dropped, giving
		// "101,102", so both stores load flags for the page in one call.
		StringBuffer jobids = new StringBuffer();
		for (SubscribedJob job : list) {
			if (job != null)
				jobids.append(job.getJobno()).append(",");
		}
		if (jobids.length() > 0) {
			jobids.deleteCharAt(jobids.length() - 1);
			readJobStore.loadFlags(jobids.toString());
			appliedJobStore.loadFlags(jobids.toString());
		}
		// Page 1 comes from the first load or a refresh, so it replaces the rows instead of
		// appending.
		if (currentPage == 1) {
			adapter.items.clear();
		}

		// A footer row is added when more pages remain (spinner) or when the total is 0 to 20
		// (filler). Example: page 3 of 3 with 45 jobs gets no footer.
		if (currentPage < subscribedJobWrapper.getTotalPage()) {
			list.add(null);
		} else {
			if (subscribedJobWrapper.getTotalCount() >= 0 && subscribedJobWrapper.getTotalCount() <= 20) {
				list.add(null);
			}
		}

		if (subscribedJobWrapper.getTotalCount() > 0) {
			try {
				SharedPreferences settings = getSharedPreferences("M104", Context.MODE_PRIVATE);
				boolean showSlideTip = settings.getBoolean("showSlideTip", false);
				boolean showSaveTip = settings.getBoolean("showSaveTip", false);
				// The tip is shown unless both preference flags are true. A parent of another
				// type, or no parent, throws; the exception is caught and printed.
				if (!showSlideTip || !showSaveTip) {
					((SavedCompanyListTabActivity) getParent()).showTip();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		// The previous page's footer is removed before appending, so at most one null row remains,
		// and it stays last.
		if (adapter.items.size() > 0 && adapter.items.get(adapter.items.size() - 1) == null) {
			adapter.items.remove(adapter.items.size() - 1);
		}

		adapter.items.addAll(list);

		adapter.notifyDataSetChanged();
	}

	class InfiniteScrollListener implements AbsListView.OnScrollListener {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// Counts the footer so totalItemCount can be compared with the server's job total.
			int nullRows = 0;
			if (adapter.items.size() > 0 && adapter.items.get(adapter.items.size() - 1) == null) {
				nullRows = 1;
			}

			// Example: pgsz 20 and 45 jobs give 21 rows after page 1; 21 is at least 20 and below
			// 46; when first 15 plus visible 6 reach 21, which is at least 17, page 2 is
			// requested.
			if (!isLoading && totalItemCount >= Integer.parseInt(MainApp.getInstance().pageSizeStr)
					&& totalItemCount < subscribedJobWrapper.getTotalCount() + nullRows
					&& firstVisibleItem + visibleItemCount >= totalItemCount - 4) {

				isLoading = true;
				currentPage++;
				query.put("page", String.valueOf(currentPage));
				loadJobs(query);
				WebViewHolder.loadHomePage();
			}
		}
	}
}

/*
 * Lists the user's saved jobs page by page from JobService, with pull-to-refresh, scroll paging
 * and a save/unsave toggle on each row. loadSavedJobs sends the shared query map, and
 * showSavedJobs appends each page to SavedJobAdapter.items, clearing it on page 1 and keeping one
 * trailing null row that acts as a loading spinner or a height filler. The loading flag allows one
 * list request at a time: it is set before each request and cleared in that request's progress
 * listener. Row taps open JobDetailActivity for open jobs. Title taps go through saveJob or
 * unsaveJob, whose result handlers update the count and model, and change the row icon only while
 * the row still shows that position.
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
import com.e104.entity.job.JobSaveAction;
import com.e104.entity.job.SavedJob;
import com.e104.entity.job.SavedJobWrapper;
import com.m104.BaseActivity;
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
import unnamed.NetworkUtil;
import unnamed.ReadStateCache;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.SlidingMenuController;
import unnamed.UpdateCheckTask;
import unnamed.WebViewHolder;

@SuppressLint({"CutPasteId", "InflateParams", "InlinedApi", "WorldReadableFiles"})
public class SavedJobListActivity extends BaseActivity {
	private SavedJobAdapter adapter;
	private ListView listView;
	private SwipeRefreshLayout refreshLayout;
	// Latest page response; getView reads its total page and total count to decide how the
	// trailing null row looks, and the default empty wrapper covers the time before the first
	// response.
	private SavedJobWrapper savedJobs = new SavedJobWrapper();
	private TextView countText;
	// page is the 1-based page last requested; totalCount is the shown saved count, moved by one
	// on each save or unsave; baseCount is the total taken from page 1 and bounds scroll paging.
	private int page = 1, totalCount, baseCount;
	private ImageView hamburgerIcon, loginIcon, tipView, vipBadge;
	private ReadStateCache readJobCache, appliedJobCache;
	private SharedPreferences prefs;
	// Both maps key the tapped row's views by position string, so the asynchronous save and unsave
	// handlers can find them later.
	private Map<String, ImageView> itemIcons = new HashMap<String, ImageView>();
	private Map<String, TextView> itemSaveTexts = new HashMap<String, TextView>();
	private String keyword = "";
	// Starts true because onCreate starts the first load at once, which keeps scroll paging and
	// refresh from firing before it.
	private boolean loading = true;
	private Context context;

	class PagingScrollListener implements AbsListView.OnScrollListener {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// The trailing null row is counted so that it does not stop the final page from being
			// requested.
			int loadingHeight = 0;
			if(adapter.items.size() > 0 && adapter.items.get(adapter.items.size() - 1) == null)
				loadingHeight = 1;
			// Example with pgsz 20 and baseCount 45: after page 1 there are 21 rows (20 jobs plus
			// null); 21 >= 20 and 21 < 46, so seeing row 17 or later requests page 2. After page 3
			// there are 45 rows with no null, and 45 < 45 fails, so paging stops.
			if(!loading && totalItemCount >= Integer.parseInt(MainApp.getInstance().pageSizeStr)&& 
					totalItemCount < baseCount + loadingHeight && firstVisibleItem + visibleItemCount >= totalItemCount - 4) {
				loading = true;
				// page is advanced before the request, so during a load it holds the number of
				// the page requested; a failed load steps it back.
				query.put("page", String.valueOf(++page));
				loadSavedJobs(query);
				WebViewHolder.loadHomePage();
			}
		}
		
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The caches must exist before the adapter binds any row, because getView queries both of
		// them.
		initCaches();
		setContentView(R.layout.tab_saved_job_activity);
		
		loginIcon = (ImageView) this.findViewById(R.id.imageView_loginwebpage);

		adapter = new SavedJobAdapter();
		listView = (ListView) this.findViewById(R.id.listView_savedlist);
		listView.setAdapter(adapter);
		setupItemClick();
		
		// Setup swipe and refresh list
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout_list_layout);
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A pull during a load in flight is ignored; otherwise page resets to 1, so
				// showSavedJobs clears the list and captures a fresh baseCount.
				if (!loading) {
					loading = true;
					page = 1;
					query.put("page", String.valueOf(page));
					loadSavedJobs(query);
				}
			}
		});

		listView.setOnScrollListener(new PagingScrollListener());

		hamburgerIcon = (ImageView) this.findViewById(R.id.imageView_hamburger);
		hamburgerIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mSideBarHelper.handleBack();
				gaUtil.sendEvent("hamburger_icon", "buffet_job");
			}
		});

		countText = (TextView) this.findViewById(R.id.textView_savedjobcount);
		
		// This map is shared by paging, refresh and the save toggles; the toggles add
		// itemPosition, jobno and custno, and those entries remain for later list requests.
		query = RequestParams.getInstance().getLoginParams();
		query.put("page", String.valueOf(page));
		query.put("pgsz", MainApp.getInstance().pageSizeStr);
		query.put("taskName", "doSearch");
		
		// The dialog and the flag are both cleared in loadSavedJobs' progress listener.
		loading = true;
		showLoadingDialog(R.string.loading);
		loadSavedJobs(query);
		
		listView.setFadingEdgeLength(0);
		
		prefs = this.getSharedPreferences("M104", Context.MODE_PRIVATE);
		
		//Slide tip
		tipView = (ImageView) findViewById(R.id.imageView_tip);
		tipView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.setVisibility(View.GONE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("showSlideTip", true);
				editor.putBoolean("showSaveTip", true);
				editor.commit();
			}
		});
		
		context = this;
		
		vipBadge = (ImageView) findViewById(R.id.imageView_vip_badge);
		mSideBarHelper = new SlidingMenuController(this).setBadgeView(vipBadge);
	}

	private void setupItemClick() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Rejects out-of-range positions and the placeholder row, whose id is -104.
				if (position >= 0 && position <= adapter.items.size() - 1 && id != -104L) {
					SavedJob job = adapter.items.get(position);
					GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.GA_action_jobList, R.string.GA_label_item);
					// Only jobs with jobOnOff "1" open details; the row is marked read and shaded
					// at once, and id is the job number produced by getItemId.
					if ("1".equals(job.getJobOnOff())) {
						view.setBackgroundColor(getResources().getColor(R.color.pressed));
						readJobCache.markRead(String.valueOf(id));
						Intent intent = new Intent(SavedJobListActivity.this, JobDetailActivity.class);
						intent.putExtra("jobno", String.valueOf(id));
						intent.putExtra("j", job.getJ());
						intent.putExtra("enableFling", true);
						intent.putExtra("COME_FROM_TYPE", 3);
						startActivity(intent);
					}
				}
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Records this screen as the last one, unless a pending search flag is set; that flag is
		// consumed and MainApp.class is recorded instead.
		MainApp.getInstance().lastActivityClass = SavedJobListActivity.class;
		if (MainApp.getInstance().isSearchEnabled) {
			MainApp.getInstance().isSearchEnabled = false;
			MainApp.getInstance().lastActivityClass = MainApp.class;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().currentActivityClass = SavedJobListActivity.class;
		// A logged-out user is sent away by finishing this screen.
		if (!MainApp.getInstance().isLoggedIn()) {
			finish();
		} else {
			if (NetworkUtil.isNetworkAvailable(this)) {
				// The update check runs only when this same screen is resumed after its own
				// onPause recorded it, and only once while isEvaluationShown stays true.
				if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass && MainApp.getInstance().isEvaluationShown == false) {
					MainApp.getInstance().isEvaluationShown = true;
					showLoadingDialog(R.string.loading);
					new UpdateCheckTask(this).execute((Map<String, String>) null);
				}
				loginIcon.setVisibility(View.GONE);
			} else {
				loginIcon.setVisibility(View.VISIBLE);
			}

			// The caches are recreated and the rows rebound, so read and applied markers are
			// recomputed on return from another screen.
			initCaches();
			try {
				adapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}

			WebViewHolder.loadHomePage();
			GoogleAnalyticsTracker.getInstance().sendScreenViewByResId(R.string.GA_pagePath_buffetJob);

			listView.invalidateViews();
		}
	}

	private void initCaches() {
		readJobCache = new ReadStateCache(this, "readed_saved_joblist");
		appliedJobCache = new ReadStateCache(this, "applied_joblist");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The dialog is dismissed here so it does not outlive the activity if a load is still
		// running.
		dismissLoadingDialog();
		
		if (readJobCache != null) {
			readJobCache.detachContext();
		}
	}

	class SavedJobAdapter extends BaseAdapter {
		class ViewHolder {
			ImageView saveIcon;
			TextView titleText;
			TextView companyText;
			TextView nameText;
			TextView salaryText;
			TextView dateText;
			TextView appliedText;
			TextView statusText;
			ImageView openIcon;
			View divider;
			ProgressBar progressBar;
		};

		List<SavedJob> items = new ArrayList<SavedJob>();
		LayoutInflater inflater = LayoutInflater.from(SavedJobListActivity.this);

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
			// -104 marks the trailing placeholder item
			return items.get(position) != null ? Long.parseLong(items.get(position).getJobno()) : -104L;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			ViewHolder holder = null;
			if (convertView == null) {
				System.out.println("convertView == null");
				convertView = inflater.inflate(R.layout.tab_saved_job_accessory_item, null);
				holder = new ViewHolder();
				holder.saveIcon = (ImageView) convertView.findViewById(R.id.imageView_star);
				holder.titleText = (TextView) convertView.findViewById(R.id.textView_jobTitle);
				holder.companyText = (TextView) convertView.findViewById(R.id.textView_job);
				holder.nameText = (TextView) convertView.findViewById(R.id.textView_name);
				holder.salaryText = (TextView) convertView.findViewById(R.id.textView_salary);
				holder.dateText = (TextView) convertView.findViewById(R.id.textView_saveDate);
				holder.appliedText = (TextView) convertView.findViewById(R.id.textView_apply);
				holder.statusText = (TextView) convertView.findViewById(R.id.textView_status);
				holder.openIcon = (ImageView) convertView.findViewById(R.id.imageView_next);
				holder.divider = convertView.findViewById(R.id.divider);
				holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar_list_item_loading);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Covers a recycled view that carries no ViewHolder tag; it is inflated again just as
			// in the branch above.
			if (holder == null) {
				System.out.println("holder == null");
				convertView = inflater.inflate(R.layout.tab_saved_job_accessory_item, null);
				holder = new ViewHolder();
				holder.saveIcon = (ImageView) convertView.findViewById(R.id.imageView_star);
				holder.titleText = (TextView) convertView.findViewById(R.id.textView_jobTitle);
				holder.companyText = (TextView) convertView.findViewById(R.id.textView_job);
				holder.nameText = (TextView) convertView.findViewById(R.id.textView_name);
				holder.salaryText = (TextView) convertView.findViewById(R.id.textView_salary);
				holder.dateText = (TextView) convertView.findViewById(R.id.textView_saveDate);
				holder.appliedText = (TextView) convertView.findViewById(R.id.textView_apply);
				holder.statusText = (TextView) convertView.findViewById(R.id.textView_status);
				holder.openIcon = (ImageView) convertView.findViewById(R.id.imageView_next);
				holder.divider = convertView.findViewById(R.id.divider);
				holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar_list_item_loading);
				convertView.setTag(holder);
			}

			// Don't reuse ListView item layout params
			convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));

			final ImageView saveIcon = holder.saveIcon;
			final TextView titleText = holder.titleText;
			// A recycled row may still show another position's save spinner or a disabled title,
			// because result handlers reset only rows still bound, so both are reset here.
			saveIcon.clearAnimation();
			titleText.setEnabled(true);
			final SavedJob job = items.get(position);

			if (job != null) {
				// Read State
				if (readJobCache.isRead(job.getJobno())) {
					convertView.setBackgroundColor(getResources().getColor(R.color.pressed));
				} else {
					convertView.setBackgroundColor(getResources().getColor(R.color.normal));
				}

				// Set job saved state
				if (job.getSaved().equals("1")) {
					saveIcon.setImageResource(R.drawable.ic_off);
				} else {
					saveIcon.setImageResource(R.drawable.ic_at);
				}
				holder.companyText.setText(job.getJob());
				holder.nameText.setText(job.getName());
				holder.salaryText.setText(job.getSalary() + "、" + job.getArea());
				holder.dateText.setText(DateLabelUtil.toDisplayDate(job.getSaveDate()));

				// Applied state
				if (job.getApplied().equals("1") || appliedJobCache.isRead(job.getJobno())) {
					holder.appliedText.setText(getString(R.string.saved_joblist_has_applied));
				} else {
					holder.appliedText.setText("");
				}

				// Closed jobs get gray text, no arrow and a status label; the item click listener
				// also ignores them.
				if (job.getJobOnOff().equals("0")) {
					// Job off
					holder.openIcon.setVisibility(View.INVISIBLE);
					holder.companyText.setTextColor(getResources().getColor(R.color.text_black));
					holder.nameText.setTextColor(getResources().getColor(R.color.text_gray));
					holder.salaryText.setTextColor(getResources().getColor(R.color.text_gray));
					holder.dateText.setTextColor(getResources().getColor(R.color.text_gray));
					holder.appliedText.setTextColor(getResources().getColor(R.color.text_gray));
					holder.statusText.setText(getString(R.string.saved_joblist_job_off));
				} else {
					// Job on
					holder.openIcon.setVisibility(View.VISIBLE);
					holder.companyText.setTextColor(getResources().getColor(R.color.text_orange));
					holder.nameText.setTextColor(getResources().getColor(R.color.text_darkgray));
					holder.salaryText.setTextColor(getResources().getColor(R.color.text_darkgray));
					holder.dateText.setTextColor(getResources().getColor(R.color.text_darkgray));
					holder.appliedText.setTextColor(getResources().getColor(R.color.text_blue));
					holder.statusText.setText("");
				}

				// Listen on title text views
				titleText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						query.put("itemPosition", String.valueOf(position));
						
						itemIcons.put(String.valueOf(position), saveIcon);
						itemSaveTexts.put(String.valueOf(position), titleText);
						
						query.put("jobno", job.getJobno());
						query.put("custno", job.getCustno());
						// Check to unsave or save
						if (job.getSaved().equals("1")) {
							// The shown count changes once the request succeeds.
							unsaveJob(query, position);
						} else {
							saveJob(query, position);
						}
					}
				});
				// Show all
				saveIcon.setVisibility(View.VISIBLE);
				titleText.setVisibility(View.VISIBLE);
				holder.companyText.setVisibility(View.VISIBLE);
				holder.nameText.setVisibility(View.VISIBLE);
				holder.salaryText.setVisibility(View.VISIBLE);
				holder.dateText.setVisibility(View.VISIBLE);
				holder.appliedText.setVisibility(View.VISIBLE);
				holder.statusText.setVisibility(View.VISIBLE);
				holder.divider.setVisibility(View.VISIBLE);
				holder.progressBar.setVisibility(View.INVISIBLE);
			} else {
				// Remember to empty the background color
				convertView.setBackgroundColor(getResources().getColor(R.color.normal));

				// This item is null
				saveIcon.setVisibility(View.INVISIBLE);
				titleText.setVisibility(View.INVISIBLE);
				holder.companyText.setVisibility(View.INVISIBLE);
				holder.nameText.setVisibility(View.INVISIBLE);
				holder.salaryText.setVisibility(View.INVISIBLE);
				holder.dateText.setVisibility(View.INVISIBLE);
				holder.appliedText.setVisibility(View.INVISIBLE);
				holder.statusText.setVisibility(View.INVISIBLE);
				holder.divider.setVisibility(View.INVISIBLE);
				holder.openIcon.setVisibility(View.INVISIBLE);

				// With 3 total pages, after page 2 loads, page - 1 = 1 lies in [1, 3), so the
				// spinner shows; it stays while page 3 loads, because page is advanced before the
				// request.
				if (page - 1 >= 1 && page - 1 < savedJobs.getTotalPage()) {
					// If not first page and not last page
					holder.progressBar.setVisibility(View.VISIBLE);
				} else if (savedJobs.getTotalCount() >= 0 && savedJobs.getTotalCount() <= 20 ) {
					// If first page and last page
					holder.progressBar.setVisibility(View.INVISIBLE);
						
					// Example: a 1000 px list, 120 px rows and 5 jobs give 600 px of job rows, so
					// the filler gets 400 px; once the job rows reach the list height it shrinks
					// to 1 px.
					int listViewHeight = listView.getMeasuredHeight();
					convertView.measure(0, 0);
					int itemHeight = convertView.getMeasuredHeight();
						
					if (listViewHeight > 0 && itemHeight > 0) {
						// getCount() - 1 leaves out the filler row itself.
						int listViewItemHeight = itemHeight * (adapter.getCount() - 1);
						if (listViewItemHeight >= listViewHeight) {
							convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
						} else {
							convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (listViewHeight - listViewItemHeight)));
						}
					}
				}
			}

			return convertView;
		}
	}
	
	private void unsaveJob(Map<String, String> query, int position) {
		GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.GA_action_unsavejob, R.string.GA_label_item);
		// Copying the query pins this row's jobno, custno and position, so a retry resends them
		// even after later taps change the shared map.
		final Map<String, String> params = new HashMap<String, String>(query);
		final int pos = position;

		ImageView saveIcon = itemIcons.get("" + position);
		itemSaveTexts.get("" + position).setEnabled(false);
		saveIcon.setImageResource(R.drawable.ic_progress_small);
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.rotate);
		anim.setRepeatCount(Animation.INFINITE);
		saveIcon.startAnimation(anim);
		
		RetrofitManager.getInstance(ApiConfig.baseHost + ApiConfig.apiPath).createService(JobService.class)
			.requestJobUnSave(RequestEncoder.encode(params)).enqueue(new ErrorAwareCallBack<BaseResult<JobSaveAction>>(this) {
				@Override
				public void onSuccess(BaseResult<JobSaveAction> action) {
					onUnsaveResult(true, pos);
				}

				@Override
				public void onFail(BaseResult<JobSaveAction> action) {
				}

				@Override
				public void onRetry() {
					unsaveJob(params, pos);
				}
			}.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener(){
			public void actionProgressOperator(boolean isFinished) {
						if(!isFinished) {
							onUnsaveResult(false, pos);
						}
					}
				}
			)
		);
	}

	// On success, totalCount drops by one (12 becomes 11) and the model is marked unsaved; the try
	// covers a position no longer in items after a refresh.
	private void onUnsaveResult(boolean ok, int position) {
		ImageView saveIcon = itemIcons.get("" + position);
		// The views are left alone when their row now shows another position.
		boolean bound = listView.getPositionForView(saveIcon) == position;
		if (bound) {
			itemSaveTexts.get("" + position).setEnabled(true);
			saveIcon.clearAnimation();
		}
		if (ok) {
			--totalCount;
			countText.setText(getString(R.string.saved_company_list_tab_job_count) + "(" + totalCount + ")");
			try {
				adapter.items.get(position).setSaved("0");
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (bound)
				saveIcon.setImageResource(R.drawable.ic_at);
		} else if (bound) {
			saveIcon.setImageResource(R.drawable.ic_off);
		}
	}

	// Mirrors unsaveJob with the save request; params is a copy so a retry resends this row's
	// values.
	private void saveJob(Map<String, String> query, int position) {
		GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.GA_action_savejob, R.string.GA_label_item);
		final Map<String, String> params = new HashMap<String, String>(query);
		final int pos = position;

		ImageView saveIcon = itemIcons.get("" + position);
		itemSaveTexts.get("" + position).setEnabled(false);
		saveIcon.setImageResource(R.drawable.ic_progress_small);
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.rotate);
		anim.setRepeatCount(Animation.INFINITE);
		saveIcon.startAnimation(anim);
			
		RetrofitManager.getInstance(ApiConfig.baseHost + ApiConfig.apiPath).createService(JobService.class)
			.requestJobSave(RequestEncoder.encode(params)).enqueue(new ErrorAwareCallBack<BaseResult<JobSaveAction>>(this) {
				@Override
				public void onSuccess(BaseResult<JobSaveAction> action) {
					onSaveResult(true, pos);
				}

				@Override
				public void onFail(BaseResult<JobSaveAction> action) {
				}

				@Override
				public void onRetry() {
					saveJob(params, pos);
				}
			}.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener(){
				public void actionProgressOperator(boolean isFinished) {
						if(!isFinished) {
							onSaveResult(false, pos);
						}
					}
				}
			)
		);
	}

	// Mirror of onUnsaveResult: success adds one to totalCount, marks the model saved and shows
	// ic_off; failure restores ic_at on a still-bound row.
	private void onSaveResult(boolean ok, int position) {
		ImageView saveIcon = itemIcons.get("" + position);
		boolean bound = listView.getPositionForView(saveIcon) == position;
		if (bound) {
			itemSaveTexts.get("" + position).setEnabled(true);
			saveIcon.clearAnimation();
		}
		if (ok) {
			++totalCount;
			countText.setText(getString(R.string.saved_company_list_tab_job_count) + "(" + totalCount + ")");
			try {
				adapter.items.get(position).setSaved("1");
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (bound)
				saveIcon.setImageResource(R.drawable.ic_off);
		} else if (bound) {
			saveIcon.setImageResource(R.drawable.ic_at);
		}
	}

	private void loadSavedJobs(Map<String, String> query) {
		// params is the shared map itself, not a copy, so a retry sends whatever the map holds at
		// that time.
		final Map<String, String> params = query;

		RetrofitManager.getInstance(ApiConfig.baseHost + ApiConfig.apiPath).createService(JobService.class)
			.requestSavedJobList(RequestEncoder.encode(params)).enqueue(new ErrorAwareCallBack<BaseResult<SavedJobWrapper>>(this) {
				@Override
				public void onSuccess(BaseResult<SavedJobWrapper> savedJobListAction) {
					if(savedJobListAction != null && savedJobListAction.getOBJECT() != null) {
						showSavedJobs(savedJobListAction.getOBJECT());
					}
				}

				@Override
				public void onFail(BaseResult<SavedJobWrapper> action) {
					// page never drops below 1.
					if (page > 1)
						--page;
				}

				@Override
				public void onRetry() {
					// page is reset from the request's own page value, so the same page is
					// requested again.
					page = Integer.parseInt(params.get("page"));
					loadSavedJobs(params);
				}
			}.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener(){
				public void actionProgressOperator(boolean isFinished) {
						if(!isFinished) {
							// Clearing loading here is what re-enables scroll paging and
							// pull-to-refresh after each list request.
							hideLoadingDialog();
							loading = false;
							refreshLayout.setRefreshing(false);
						}
					}
				}
			)
		);
	}

	private void showSavedJobs(SavedJobWrapper savedJobWrapper) {
		this.savedJobs = savedJobWrapper;
		// The server total replaces totalCount on every page, which discards any earlier save or
		// unsave adjustments.
		totalCount = savedJobs.getTotalCount();
		countText.setText(getString(R.string.saved_company_list_tab_job_count) + "(" + totalCount + ")");
		List<SavedJob> list = savedJobs.getList();

		StringBuffer buffer = new StringBuffer();
		// Builds a comma list of job numbers, such as "101,102,103", and the trailing comma is
		// dropped before both caches load it.
		for (SavedJob job : list) {
			if(job != null) {
				buffer.append(job.getJobno()).append(",");
			}
		}
		if (buffer.length() > 0) {
			buffer.deleteCharAt(buffer.length() - 1);
			readJobCache.loadFlags(buffer.toString());
			appliedJobCache.loadFlags(buffer.toString());
		}

		// Page 1 means an initial load or a refresh: the list is replaced and baseCount is
		// captured for scroll paging.
		if(page == 1) {
			baseCount = totalCount;
			adapter.items.clear();
		}
		System.out.println("page: " + page + ", totalPage: " + savedJobs.getTotalPage());
		// A trailing null item is the loading/filler row
		if(page < savedJobs.getTotalPage())
			list.add(null);
		else if(savedJobs.getTotalCount() >= 0 && savedJobs.getTotalCount() <= 20 )
			list.add(null);
		
		// The tip appears when there is at least one saved job and it has not yet been dismissed.
		if (savedJobs.getTotalCount() > 0 && prefs.getBoolean("showSaveTip", false) == false) {
			tipView.setVisibility(View.VISIBLE);
		}
		
		// The previous placeholder is dropped before appending, so the list keeps at most one null
		// row, at the end; for example [20 jobs, null] plus a second page becomes [40 jobs, null].
		if(adapter.items.size() > 0 && adapter.items.get(adapter.items.size() - 1) == null)
			adapter.items.remove(adapter.items.size() - 1);
		adapter.items.addAll(list);
		
		adapter.notifyDataSetChanged();
	}
}

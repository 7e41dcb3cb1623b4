/*
 * Shows the signed-in user's subscribed job list as a paged, pull-to-refresh list whose rows can
 * be starred to save or unsave a job. Every network call runs through DoBackgroundTask, which
 * takes a copy of the shared query map when it starts and picks a search, save or unsave from its
 * taskName entry. Search results are appended to the adapter's jobList, and a trailing null entry
 * acts as a footer row that shows a spinner or fills the leftover screen height.
 * EndlessScrollListener and doNextPage request page loadedPage + 1, and the isLoading flag keeps
 * more than one search from being started at a time. Application-wide state on MainApp (reader,
 * selected position, star and applied views) is shared with the detail screen so rows can be
 * updated when the user comes back.
 */
package com.m104;

import com.m104.login.ACLoginFormActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.e104.JobProxy;
import com.e104.entity.job.SubscribedJob;
import com.e104.exception.E104RemoteException;
import com.m104.util.AlexaUtil;
import com.m104.util.Dater;
import com.m104.util.Reader;
import com.m104.util.SyncBackgroundTask;
import com.markupartist.android.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubscribedJobListActivity extends BaseListActivity {
	/**
	 * Total-count threshold at or below which the results are treated as a single page, so the
	 * footer row becomes a height filler instead of a spinner.
	 */
	private static final int V_COUNT = 20;
	private SubscribedJobListAdapter jobListAdapter;
	/**
	 * Latest successful search response; it is null until the first search returns, and its total
	 * page and count drive paging, footer and scroll decisions.
	 */
	private com.e104.Result<List<SubscribedJob>> result;
	private Reader reader_local;
	private Reader reader_applied;
	private ListView mListView;
	/**
	 * Star and tap-target views keyed by row position as a string, so a finished save or unsave
	 * task can find the row that started it.
	 */
	private Map<String, ImageView> starViewMap = new HashMap<String, ImageView>();
	private Map<String, TextView> transparentViewMap = new HashMap<String, TextView>();
	private String saveMsg = "";
	private boolean isUnSaveSuccess;
	/**
	 * Starts true because onCreate fires the first search at once; it is cleared only in
	 * onPostExecute of a search task.
	 */
	private boolean isLoading = true;
	/**
	 * Last page number that loaded without an error number; next-page requests always ask for this
	 * plus one, whatever the shared page value is.
	 */
	private int loadedPage = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The read-jobs reader is also published on MainApp, and onResume publishes it again,
		// presumably so another list screen's reader doesn't stay active after returning here.
		reader_local = new Reader(this, "readed_subscribed_joblist");
		MainApp.getInstance().reader = reader_local;
		reader_applied = new Reader(this, "applied_joblist");
		setContentView(R.layout.subscribed_job_list);
		jobListAdapter = new SubscribedJobListAdapter();
		setListAdapter(jobListAdapter);
		// pull to refresh reloads the first page
		((PullToRefreshListView)getListView()).setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// A refresh during a running search is ignored, and then onRefreshComplete is
				// never called for it.
				if (! isLoading) {
					isLoading = true;
					page = 1;
					query.put("page", String.valueOf(page));
					query.put("taskName", "doSearch");
					new DoBackgroundTask().execute(query);
				}
			}

		});
		getListView().setOnScrollListener(new EndlessScrollListener());
		// The first request carries the login token, device identifiers, app version and page
		// size; later requests reuse the same map and change only page, taskName and save keys.
		query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
		query.put(MainApp.getInstance().query_device_id, MainApp.getInstance().device_id_hash);
		query.put("device_id", MainApp.getInstance().device_id_hash);
		query.put("device_type", "1");
		query.put("app_version", MainApp.getInstance().versionName);
		query.put("page", String.valueOf(page));
		query.put("pgsz", MainApp.getInstance().pageSize);
		query.put("taskName", "doSearch");
		isLoading = true;
		showLoadingDialog(R.string.MsgLoading);
		new DoBackgroundTask().execute(query);
		MainApp.getInstance().selectedPosition = -1;
		MainApp.getInstance().listActivity = null;
		mListView = getListView();
		mListView.setFadingEdgeLength(0);
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		// With a left-menu navigation the recorded class becomes MainApp, so onResume later sees a
		// mismatch and skips the background sync.
		MainApp.getInstance().pause_activity_class = SubscribedJobListActivity.class;
		if (MainApp.getInstance().isClickFromLeftMenu) {
			MainApp.getInstance().isClickFromLeftMenu = false;
			MainApp.getInstance().pause_activity_class = MainApp.class;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().reader = reader_local;
		MainApp.getInstance().resume_activity_class = SubscribedJobListActivity.class;
		// A logged-out user can't view subscriptions, so the screen closes without refreshing
		// anything.
		if (! MainApp.getInstance().isLogin()) {
			finish();
		}
		else {
			// returning to this same activity triggers a background sync
			if (MainApp.getInstance().pause_activity_class == MainApp.getInstance().resume_activity_class) {
				// The isChecking flag stops a second sync from starting while one is still
				// running.
				if (! MainApp.getInstance().isChecking) {
					MainApp.getInstance().isChecking = true;
					showLoadingDialog(R.string.MsgLoading);
					new SyncBackgroundTask(this).execute(new Map[]{null});
				}
			}
			// Any exception from the refresh or applied-label update is swallowed, so the rest of
			// onResume still runs.
			try{
				jobListAdapter.notifyDataSetChanged();
				// mark the item as applied if the detail page applied for it
				if (MainApp.getInstance().list_appliedView != null && MainApp.getInstance().list_applied != null) {
					MainApp.getInstance().list_appliedView.setText(getString(R.string.TextJobAlreadyApplied));
					MainApp.getInstance().list_appliedView = null;
					MainApp.getInstance().list_applied = null;
				}
			}catch(Exception e){}

			AlexaUtil.sendAlexa();
			gaUtil.trackPage("new_job");
			getListView().invalidateViews();
			// restore the position of the last opened item
			if (MainApp.getInstance().selectedPosition > -1) {
				mListView.setSelection(MainApp.getInstance().selectedPosition + 1);// +1 for the pull-to-refresh header
				MainApp.getInstance().selectedPosition = -1;
			}
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Position 0 is the pull-to-refresh header, so row n of the list is jobList entry n - 1;
		// the -104 id marks the null footer row created by getItemId.
		if ((position - 1) < 0 || (position - 1) > (jobListAdapter.jobList.size() - 1) || id == -104L) {// header or progress row
			//nothing
		}
		else {
			v.setBackgroundColor(getResources().getColor(R.color.light_gray));
			// Records the job number as read, which makes getView paint the row light gray on the
			// next redraw.
			MainApp.getInstance().reader.insert(String.valueOf(id));
			Intent intent = new Intent(this, JobDetailActivity.class);
			intent.putExtra("jobno", String.valueOf(id));
			intent.putExtra("j", jobListAdapter.jobList.get(position - 1).getJ());
			intent.putExtra("enableFling", true);
			startActivity(intent);
			// These MainApp fields hand the tapped row's index, star view and applied label to the
			// detail screen; onResume uses list_appliedView and selectedPosition when the user
			// returns.
			MainApp.getInstance().selectedPosition = position - 1;
			MainApp.getInstance().listActivity = this;
			MainApp.getInstance().listPos = position - 1;
			MainApp.getInstance().starView = (ImageView)v.findViewById(R.id.star);
			MainApp.getInstance().list_appliedView = (TextView)v.findViewById(R.id.t5);
			// Copies this row's saved flag into the cached job, if there is one, so the detail
			// screen starts with the same star state.
			if (JobProxy.getInstance().findJobWithCache() != null) {
				JobProxy.getInstance().findJobWithCache().setSaved(jobListAdapter.jobList.get(position - 1).getSaved());
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dismissLoadingDialog();
	}

	@Override
	public void onBackPressed() {
		// Back handling is delegated entirely to the parent activity; this throws a
		// NullPointerException if the activity is not hosted inside a parent.
		this.getParent().onBackPressed();
	}

	@Override
	public List<?> getList() {
		// Tells MainApp which job type the returned list holds before exposing the adapter's live
		// list, not a copy.
		MainApp.getInstance().jobClassType = SubscribedJob.class;
		return jobListAdapter.jobList;
	}

	@Override
	public int getTotalPage() {
		// Fails with a NullPointerException if called before the first search has returned.
		return result.getTotalPage();
	}

	@Override
	public void doNextPage() {
		isLoading = true;
		// Also writes the new number into the shared page field, which onPostExecute and getView
		// read to decide clearing and the footer spinner.
		query.put("page", String.valueOf(page = loadedPage + 1));
		query.put("taskName", "doSearch");
		new DoBackgroundTask().execute(query);
	}

	/**
	 * Adapter over jobList; a null entry stands for the footer row, so getCount includes it.
	 */
	private class SubscribedJobListAdapter extends BaseAdapter {

		List<SubscribedJob> jobList;
		LayoutInflater mInflater;

		public SubscribedJobListAdapter() {
			jobList = new ArrayList<SubscribedJob>();
			mInflater = LayoutInflater.from(SubscribedJobListActivity.this);
		}

		public int getCount() {
			return jobList.size();
		}

		public Object getItem(int position) {
			return jobList.get(position);
		}

		public long getItemId(int position) {
			// Job numbers must parse as a long, or this throws NumberFormatException; the null
			// footer row gets the sentinel id -104.
			return jobList.get(position) != null ? Long.parseLong(jobList.get(position).getJobno()) : -104L;
		}

		/**
		 * Binds one row, or the footer row when the item is null; recycled views have all
		 * animation, enabled state and visibility reset because a view may have shown a spinning
		 * star or the footer before.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				System.out.println("convertView == null");
				convertView = mInflater.inflate(R.layout.subscribed_job_list_item, null);
				holder = new ViewHolder();
				holder.star = (ImageView) convertView.findViewById(R.id.star);
				holder.transparent_t1 = (TextView) convertView.findViewById(R.id.transparent_t1);
				holder.t1 = (TextView) convertView.findViewById(R.id.t1);
				holder.t2 = (TextView) convertView.findViewById(R.id.t2);
				holder.t3 = (TextView) convertView.findViewById(R.id.t3);
				holder.t4 = (TextView) convertView.findViewById(R.id.t4);
				holder.t5 = (TextView) convertView.findViewById(R.id.t5);
				holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
				holder.divider = convertView.findViewById(R.id.item_divider);
				holder.progress_circular = (ProgressBar) convertView.findViewById(R.id.progress_circular);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Covers a recycled view that carries no ViewHolder tag by inflating a fresh row, just
			// as for a null convertView.
			if (holder == null) {
				System.out.println("holder == null");
				convertView = mInflater.inflate(R.layout.subscribed_job_list_item, null);
				holder = new ViewHolder();
				holder.star = (ImageView) convertView.findViewById(R.id.star);
				holder.transparent_t1 = (TextView) convertView.findViewById(R.id.transparent_t1);
				holder.t1 = (TextView) convertView.findViewById(R.id.t1);
				holder.t2 = (TextView) convertView.findViewById(R.id.t2);
				holder.t3 = (TextView) convertView.findViewById(R.id.t3);
				holder.t4 = (TextView) convertView.findViewById(R.id.t4);
				holder.t5 = (TextView) convertView.findViewById(R.id.t5);
				holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
				holder.divider = convertView.findViewById(R.id.item_divider);
				holder.progress_circular = (ProgressBar) convertView.findViewById(R.id.progress_circular);
				convertView.setTag(holder);
			}
			// Resets the full height because a recycled footer view may still carry the reduced
			// height set below.
			convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			final ImageView star = holder.star;
			final TextView transparent_t1 = holder.transparent_t1;
			// A recycled star may still be rotating from a pending save, so the spinner is stopped
			// before the row is bound again.
			star.clearAnimation();
			transparent_t1.setEnabled(true);
			final SubscribedJob job = jobList.get(position);
			if (job != null) {// a null item is the loading/footer row
				if (MainApp.getInstance().reader.isReaded(job.getJobno())) {
					convertView.setBackgroundColor(getResources().getColor(R.color.light_gray));
				} else {
					convertView.setBackgroundColor(getResources().getColor(R.color.white));
				}
				// The saved flag is the string "1" for saved; any other value shows the empty
				// star, and a null flag throws here.
				if (job.getSaved().equals("1")) {
					star.setImageResource(R.drawable.ill_star);
				}
				else{
					star.setImageResource(R.drawable.ill_star_o);
				}
				holder.t1.setText(job.getJob());
				holder.t2.setText(job.getName());
				holder.t3.setText(job.getSalary() + "\u3001" + job.getArea());
				holder.t4.setText(Dater.parse(job.getAppearDate()));
				// A job counts as applied if the server says so or if the applied reader has its
				// number recorded locally.
				if (job.getApplied().equals("1")
						||
						reader_applied.isReaded(job.getJobno())) {
					holder.t5.setText(getString(R.string.TextJobAlreadyApplied));
				}
				else {
					holder.t5.setText("");
				}
				// tapping the star toggles the saved state
				transparent_t1.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Disabling the tap target until the task finishes blocks a second toggle
						// on the same row.
						transparent_t1.setEnabled(false);
						star.setImageResource(R.drawable.spinner_black_20);
						Animation rotation = AnimationUtils.loadAnimation(SubscribedJobListActivity.this, R.anim.my_rotate);
						rotation.setRepeatCount(Animation.INFINITE);
						star.startAnimation(rotation);
						// Save and unsave send different keys, so the unused one is removed from
						// the shared map to keep it out of the request.
						if (job.getSaved().equals("1")) {
							query.put("taskName", "doUnSave");
							query.remove("jobno");
							query.put("unsave", job.getJobno());
						}
						else {
							query.put("taskName", "doSave");
							query.remove("unsave");
							query.put("jobno", job.getJobno());
							query.put("custno", job.getCustno());
							
							gaUtil.trackEvent("act_buffet_job_star", "new_job");
						}
						// The row position rides along in the query and keys both view maps;
						// onPostExecute uses it to find the views and the jobList entry.
						query.put("itemPosition", String.valueOf(position));
						starViewMap.put(String.valueOf(position), star);
						transparentViewMap.put(String.valueOf(position), transparent_t1);
						new DoBackgroundTask().execute(query);
					}
				});
				star.setVisibility(View.VISIBLE);
				transparent_t1.setVisibility(View.VISIBLE);
				holder.t1.setVisibility(View.VISIBLE);
				holder.t2.setVisibility(View.VISIBLE);
				holder.t3.setVisibility(View.VISIBLE);
				holder.t4.setVisibility(View.VISIBLE);
				holder.t5.setVisibility(View.VISIBLE);
				holder.arrow.setVisibility(View.VISIBLE);
				holder.divider.setVisibility(View.VISIBLE);
				// The spinner belongs only to the footer row, so it is hidden on job rows.
				holder.progress_circular.setVisibility(View.INVISIBLE);
			}
			else {
				convertView.setBackgroundColor(getResources().getColor(R.color.white));
				star.setVisibility(View.INVISIBLE);
				transparent_t1.setVisibility(View.INVISIBLE);
				holder.t1.setVisibility(View.INVISIBLE);
				holder.t2.setVisibility(View.INVISIBLE);
				holder.t3.setVisibility(View.INVISIBLE);
				holder.t4.setVisibility(View.INVISIBLE);
				holder.t5.setVisibility(View.INVISIBLE);
				holder.divider.setVisibility(View.INVISIBLE);
				holder.arrow.setVisibility(View.INVISIBLE);
				// The spinner shows only when page is 2 or more and page - 1 is below the total
				// page count; for example page 2 of 3 shows it, while page 1 falls to the next
				// branch.
				if (page - 1 >= 1 && page - 1 < result.getTotalPage()) {
					holder.progress_circular.setVisibility(View.VISIBLE);
				}
				else if (result.getTotalCount() >= 0 && result.getTotalCount() <= V_COUNT) {// single page: the footer fills the remaining list height
					holder.progress_circular.setVisibility(View.INVISIBLE);
					// Example: list height 800 and item height 100 with four jobs plus the footer
					// gives 4 * 100 = 400, so the footer is 800 - 400 = 400 pixels tall; with nine
					// jobs 900 >= 800 and it shrinks to 1 pixel.
					int listHeight = mListView.getMeasuredHeight();//List height
					convertView.measure(0, 0);
					int itemHeight = convertView.getMeasuredHeight();//Item height
					if (listHeight > 0 && itemHeight > 0) {
						// The count minus one leaves out the footer itself.
						int allsHeight = itemHeight * (jobListAdapter.getCount() - 1);
						if (allsHeight >= listHeight) {
							convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 1));
						}
						else {
							convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, listHeight - allsHeight));
						}
					}
				}
			}
			return convertView;
		}

		class ViewHolder {
			ImageView star;
			TextView transparent_t1;
			TextView t1;
			TextView t2;
			TextView t3;
			TextView t4;
			TextView t5;
			ImageView arrow;
			View divider;
			ProgressBar progress_circular;
		}
	}
	
	/**
	 * Runs one search, save or unsave off the UI thread and applies the outcome on the UI thread;
	 * the execute argument is ignored in favour of the copy taken in onPreExecute.
	 */
	private class DoBackgroundTask extends AsyncTask<Map<String, String>, String, Boolean> {

		/**
		 * Private snapshot of the query taken when the task starts; every branch in doInBackground
		 * and onPostExecute reads this and not the shared map.
		 */
		private Map<String, String> mQuery = new HashMap<String, String>();
		private com.e104.Result<List<SubscribedJob>> mResult;
		private String mSaveMsg = "";
		private boolean mUnSaveSuccess;

		@Override
		protected void onPreExecute() {
			// Works on a copy taken when the task is started, because the shared query map keeps
			// changing while tasks run (a star tap can rewrite taskName before a search returns);
			// onPostExecute reads only this copy.
			mQuery = new HashMap<String, String>(query);
		}

		@Override
		protected Boolean doInBackground(Map<String, String>... query) {
			// Only E104RemoteException is caught and turned into a false result; any other
			// exception is not handled here.
			Boolean isTaskSuccess = true;
			try {
				// Each task does exactly one call chosen by taskName; an unknown name does nothing
				// and reports success.
				if (mQuery.get("taskName").equals("doSearch")) {
					mResult = JobProxy.getInstance().fetchSubscribedList(mQuery);
				}
				else if (mQuery.get("taskName").equals("doSave")) {
					mSaveMsg = JobProxy.getInstance().save(mQuery);
				}
				else if (mQuery.get("taskName").equals("doUnSave")) {
					mUnSaveSuccess = JobProxy.getInstance().unsave(mQuery);
				}
			} catch (E104RemoteException e) {
				isTaskSuccess = false;
			}
			return isTaskSuccess;
		}

		@Override
		protected void onPostExecute(Boolean isTaskSuccess) {
			// Search outcome: merge the page into the list, update the tab counter and the
			// readers, and release the loading flag.
			if (mQuery.get("taskName").equals("doSearch")) {
				if (isTaskSuccess) {
					result = mResult;
					// An empty or missing error number means success; only then does loadedPage
					// advance to the page this task asked for.
					if ((result.getErrorNo() == null) || (result.getErrorNo().length() == 0)) {
						loadedPage = Integer.parseInt(mQuery.get("page"));
						MainApp.getInstance().subscribedJobListTabTextView.setText(getString(R.string.SavedCompanyListTabTitle_2));
						MainApp.getInstance().subscribedJobListTabTextView_count.setText("(" + result.getTotalCount() + ")");
						
						// The page list is modified below by adding a footer; this happens before
						// it is merged into the adapter's list.
						List<SubscribedJob> jobList = result.getList();
						StringBuffer noList = new StringBuffer(); 
						for (SubscribedJob job : jobList) {
							if (job != null) {
								noList.append(job.getJobno()).append(",");
							}
						}
						// Drops the trailing comma, so job numbers 101 and 102 become "101,102";
						// nothing is sent when the page is empty.
						if (noList.length() > 0) {
							noList.deleteCharAt(noList.length() - 1);
							MainApp.getInstance().reader.setReadList(noList.toString());
							reader_applied.setReadList(noList.toString());
						}
						// Reads the shared page value, not the snapshot, so page 1 (first load or
						// refresh) replaces the list and later pages append.
						if ((page == 1)) {
							jobListAdapter.jobList.clear();
						}
						// append a null footer row
						if (page < result.getTotalPage()) {
							// A footer is added while more pages remain, or when the total count
							// is between 0 and 20, where it serves as the height filler.
							jobList.add(null);
						} else if (result.getTotalCount() >= 0 && result.getTotalCount() <= V_COUNT) {
							jobList.add(null);
						}
						// The save tip appears unless both the slide-tip and save-tip flags are
						// already true, and it is attempted only when there is at least one job.
						if (result.getTotalCount() > 0) {
							try {
								SharedPreferences settings = getSharedPreferences("M104", Context.MODE_PRIVATE);
								if (! (settings.getBoolean("showSlideTip", false) && settings.getBoolean("showSaveTip", false))) {
									SavedCompanyListTabActivity.showSaveTip();
								}
							}
							catch(Exception e) {}
						}
						// drop the previous footer row before appending
						if (jobListAdapter.jobList.size() > 0 && jobListAdapter.jobList.get(jobListAdapter.jobList.size() - 1) == null) {
							jobListAdapter.jobList.remove(jobListAdapter.jobList.size() - 1);
						}
						jobListAdapter.jobList.addAll(jobList);
						jobListAdapter.notifyDataSetChanged();
					}
					else if (result.getErrorNo() != null && result.getErrorNo().length() > 0 && result.getErrorNo().equals("309")) {
						MainApp.getInstance().logout(SubscribedJobListActivity.this);
						MainApp.getInstance().backAndShowAlertAfterVerifyPassword_not_success = result.getErrorMsg();
						startActivity(new Intent(SubscribedJobListActivity.this, ACLoginFormActivity.class));
					}
				}
				else {
					// Reload reruns whatever the shared query holds at the moment of the tap, not
					// the snapshot of this failed task.
					showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							showLoadingDialog(R.string.MsgLoading);
							new DoBackgroundTask().execute(query);
						}
					}, -1, null);
				}
				// Cleared on success and failure alike, so endless scrolling and pull-to-refresh
				// can start a new search.
				isLoading = false;
				((PullToRefreshListView)getListView()).onRefreshComplete();
			}
			else if (mQuery.get("taskName").equals("doSave")) {
				// Views are looked up by the position saved when the star was tapped; if the
				// adapter list changed since, the saved flag lands on whatever job is now at that
				// index.
				ImageView starView = starViewMap.get(mQuery.get("itemPosition"));
				TextView transparentView = transparentViewMap.get(mQuery.get("itemPosition"));
				transparentView.setEnabled(true);
				starView.clearAnimation();
				if (isTaskSuccess) {
					saveMsg = mSaveMsg;
					// The save call returns a message; empty means saved, and any text is shown to
					// the user while the star goes back to empty.
					if (saveMsg.length() == 0) {
						jobListAdapter.jobList.get(Integer.parseInt(mQuery.get("itemPosition"))).setSaved("1");
						starView.setImageResource(R.drawable.ill_star);
					}
					else {
						starView.setImageResource(R.drawable.ill_star_o);
						showAlertDialog(R.string.MsgAlertDefaultTitle, saveMsg, R.string.MsgAlertOk, null, -1, null);
					}
				}
				else {
					starView.setImageResource(R.drawable.ill_star_o);
					showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							showLoadingDialog(R.string.MsgLoading);
							new DoBackgroundTask().execute(query);
						}
					}, -1, null);
				}
			}
			else if (mQuery.get("taskName").equals("doUnSave")) {
				// Unsave reports a boolean; false leaves the job marked saved and restores the
				// filled star without an alert.
				ImageView starView = starViewMap.get(mQuery.get("itemPosition"));
				TextView transparentView = transparentViewMap.get(mQuery.get("itemPosition"));
				transparentView.setEnabled(true);
				starView.clearAnimation();
				if (isTaskSuccess) {
					isUnSaveSuccess = mUnSaveSuccess;
					// Only a confirmed unsave clears the row's flag to "0", so the next tap sends
					// a save.
					if (isUnSaveSuccess) {
						jobListAdapter.jobList.get(Integer.parseInt(mQuery.get("itemPosition"))).setSaved("0");
						starView.setImageResource(R.drawable.ill_star_o);
					}
					else {
						starView.setImageResource(R.drawable.ill_star);
					}
				}
				else {
					starView.setImageResource(R.drawable.ill_star);
					showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							showLoadingDialog(R.string.MsgLoading);
							new DoBackgroundTask().execute(query);
						}
					}, -1, null);
				}
			}
			// Runs after every task type, including star toggles that never showed the dialog.
			hideLoadingDialog();
		}
	}
	
	/**
	 * Starts the next page once the user scrolls within four rows of the end.
	 */
	private class EndlessScrollListener implements AbsListView.OnScrollListener {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// Set to 1 when a footer row is present, so the total-item bound below stays right
			// with or without the footer.
			int nullCount = 0;
			if ((jobListAdapter.jobList.size() > 0) && (jobListAdapter.jobList.get(jobListAdapter.jobList.size() - 1) == null)) {// footer row present
				nullCount = 1;
			}
			// isLoading is checked first, so result is not read before the first search returns.
			// Example: page size 20, total count 50, 20 jobs plus header plus footer gives 22
			// items; 22 < 50 + 1 + 1, so page 2 loads once the last visible index reaches 18.
			if (! isLoading && totalItemCount >= Integer.parseInt(MainApp.getInstance().pageSize) && totalItemCount < result.getTotalCount() + 1 + nullCount && firstVisibleItem + visibleItemCount >= totalItemCount - 4) {
				isLoading = true;
				// Writes the new page into the shared page field before starting the task, just as
				// doNextPage does.
				query.put("page", String.valueOf(page = loadedPage + 1));
				query.put("taskName", "doSearch");
				new DoBackgroundTask().execute(query);
				AlexaUtil.sendAlexa();
			}
		}

	}

}

/*
 * Shows the signed-in user's applied-job list with pull-to-refresh, page-by-page loading on
 * scroll, and a delete mode for removing several applications at once. Searches and deletes run in
 * DoBackgroundTask, which writes the shared result field in the background and, back on the UI
 * thread, merges each page into the adapter's jobList and updates the all, unread and read tab
 * counters kept on MainApp. The adapter's list may end with one null entry, drawn as a loading
 * spinner or a blank filler row and dropped before the next page is appended. The inherited query
 * map carries request parameters, with taskName choosing search or delete and page plus loadedPage
 * tracking paging. The edit button handler is attached in onResume, where rows deleted on the
 * unread and read tabs are also pruned from this list.
 */
package com.m104;

import com.m104.login.ACLoginFormActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e104.JobProxy;
import com.e104.entity.job.AppliedJob;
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

public class AppliedJobList1Activity extends BaseListActivity {

	/**
	 * Holds the rows on screen; its jobList is read and rewritten in place by the delete handler,
	 * onResume, onPostExecute and the scroll listener.
	 */
	private AppliedJobList1Adapter jobListAdapter;
	private PullToRefreshListView listView;
	/**
	 * Last search response, written on the background thread by doInBackground; null until the
	 * first search finishes, then read for total count and total pages when paging and when
	 * drawing the placeholder row.
	 */
	private com.e104.Result<List<AppliedJob>> result;
	/**
	 * Read-marks store for this list, put back into MainApp.reader on every resume so shared code
	 * marks jobs opened from here.
	 */
	private Reader reader_local;

	private ImageView bg_bar_black_bottom;
	private LinearLayout llDelete;
	private TextView txtDelete;
	private boolean isDeleteMode;
	
	/**
	 * Number of rows currently checked in delete mode; raised and lowered by each row's checkbox
	 * overlay and reset to zero when delete mode starts.
	 */
	private int deleteCount;

	/**
	 * Set false for the my104 and leads switch statuses, which skip all loading; a finished search
	 * then hides the edit button.
	 */
	private boolean isRightRole = true;
	/**
	 * Starts true so no refresh or scroll load can begin before the first search ends; only a
	 * finished search clears it.
	 */
	private boolean isLoading = true;
	/**
	 * Last page merged into the adapter; the next request asks for loadedPage + 1, so after a
	 * failed page the same page is requested again.
	 */
	private int loadedPage = 1;

	/**
	 * Same list view as listView, used to restore the selected row and to measure the filler row;
	 * assigned only in the allowed-role branch of onCreate.
	 */
	private ListView mListView;

	/**
	 * Total-count ceiling up to which a trailing filler row is kept after the last page, so short
	 * lists reach the bottom of the screen.
	 */
	private static final int V_COUNT = 20;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		reader_local = new Reader(AppliedJobList1Activity.this, "readed_applied_joblist");
		MainApp.getInstance().reader = reader_local;
		setContentView(R.layout.applied_job_list1);

		jobListAdapter = new AppliedJobList1Adapter();
		setListAdapter(jobListAdapter);

		listView = (PullToRefreshListView) getListView();
		listView.setIsCanRefresh(true);
		listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Ignored while any search is in flight; a refresh restarts from page 1 and reuses
				// the shared query map.
				if (!isLoading) {
					isLoading = true;
					page = 1;
					query.put("page", String.valueOf(page));
					query.put("taskName", "doSearch");
					new DoBackgroundTask().execute(query);
				}
			}
		});
		getListView().setOnScrollListener(new EndlessScrollListener());

		bg_bar_black_bottom = (ImageView) findViewById(R.id.bg_bar_black_bottom);
		llDelete = (LinearLayout) findViewById(R.id.llDelete);
		txtDelete = (TextView) findViewById(R.id.txtDelete);
		// Only users whose switch status is neither my104 nor leads get the delete handlers and
		// the initial search; the others see an empty list.
		if (!MainApp.getInstance().currentUser.getSwitchStatus().equals("my104") && !MainApp.getInstance().currentUser.getSwitchStatus().equals("leads")) {
			
			// Swaps the pressed background on touch and returns false so the click listener below
			// still fires.
			llDelete.setOnTouchListener(new View.OnTouchListener() {
	            @Override
	            public boolean onTouch(View v, MotionEvent event) {
	            	if (event.getAction() == MotionEvent.ACTION_DOWN) {
	            		llDelete.setBackgroundResource(R.drawable.bg_but_4txt_red_r);
	        		}
	        		else if (event.getAction() == MotionEvent.ACTION_UP) {
	        			llDelete.setBackgroundResource(R.drawable.bg_but_4txt_red);
	        		}
					return false;
	            }
	        });
	        
			// 刪除按鈕
			llDelete.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	// The button stays disabled while the selection is processed and is re-enabled
	            	// after doCancel resets delete mode.
	            	llDelete.setEnabled(false);
					if (deleteCount > 0) {
						List<AppliedJob> newJobList = new ArrayList<AppliedJob>();
						List<AppliedJob> jobList = jobListAdapter.jobList;
						StringBuffer no_list = new StringBuffer();
						int _unReadCount = 0;
						int _readCount = 0;
						int _browsed = 0;
						// Splits the list into kept rows and checked rows; null placeholder rows
						// fail the null check and are kept. A checked row counts as read when
						// browsed parses to 1 or more, and as unread otherwise, including when
						// browsed is not a number.
						for (AppliedJob job : jobList)
						{
							if (job != null && job.getDeleted().equals("1"))
							{
								no_list.append(job.getApplyNo()).append(",");
								_browsed = 0;
								try {
									_browsed = Integer.parseInt(job.getBrowsed());
								} catch (Exception e) {}
								if (_browsed >= 1) {
									_readCount++;
									MainApp.getInstance().deletedReadApplyNoList_AllTab.add(job.getApplyNo());
								}
								else {
									_unReadCount++;
									MainApp.getInstance().deletedUnReadApplyNoList_AllTab.add(job.getApplyNo());
								}
							}
							else {
								newJobList.add(job);
							}
						}
						if (no_list.length() > 0) {
							
							// Worked example: three checked rows, two browsed and one not, lower
							// the all count by 3, the unread count by 1 and the read count by 2,
							// each shown as (n) in its tab.
							MainApp.getInstance().appliedJobListAllTab_count = MainApp.getInstance().appliedJobListAllTab_count - deleteCount;
							MainApp.getInstance().appliedJobListAllTabTextView_count.setText("(" + MainApp.getInstance().appliedJobListAllTab_count + ")");
							MainApp.getInstance().appliedJobListUnReadTab_count = MainApp.getInstance().appliedJobListUnReadTab_count - _unReadCount;
							MainApp.getInstance().appliedJobListUnReadTabTextView_count.setText("(" + MainApp.getInstance().appliedJobListUnReadTab_count + ")");
							MainApp.getInstance().appliedJobListReadTab_count = MainApp.getInstance().appliedJobListReadTab_count - _readCount;
							MainApp.getInstance().appliedJobListReadTabTextView_count.setText("(" + MainApp.getInstance().appliedJobListReadTab_count + ")");
							
							// The list is replaced in place before the server call, so rows
							// disappear without waiting for the server reply.
							jobListAdapter.jobList.clear();
							jobListAdapter.jobList.addAll(newJobList);
							// Drops the trailing comma, so applyNos A and B are sent as A,B.
							no_list.deleteCharAt(no_list.length() - 1);
							// The delete uses a copy of the shared query map so a running search
							// keeps its own taskName and paging values.
							Map<String, String> deleteQuery = new HashMap<String, String>(query);
							deleteQuery.put("taskName", "doDelete");
							deleteQuery.put("no", no_list.toString());
							
							new DoBackgroundTask().execute(deleteQuery);
						}
			        }
            		// Runs whether or not anything was checked, leaving delete mode and redrawing
            		// the list.
            		doCancel();
            		llDelete.setEnabled(true);
            		
					gaUtil.trackEvent("act_delete_record_apply_all", "record_apply");
	            }
	        });
			// Builds the base request once; later searches change only page and taskName in this
			// same map.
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
			// Clears any row remembered from an earlier detail visit so onResume does not scroll
			// to it.
			MainApp.getInstance().selectedPosition = -1;
			MainApp.getInstance().listActivity = null;
			mListView = getListView();
			mListView.setFadingEdgeLength(0);
		}
		else {
			isRightRole = false;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Records this activity as the one paused; a pause caused by a left-menu click records
		// MainApp instead, so the next resume does not count as a return to this screen.
		MainApp.getInstance().pause_activity_class = AppliedJobList1Activity.class;
		if (MainApp.getInstance().isClickFromLeftMenu) {
			MainApp.getInstance().isClickFromLeftMenu = false;
			MainApp.getInstance().pause_activity_class = MainApp.class;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().reader = reader_local;
		MainApp.getInstance().resume_activity_class = AppliedJobList1Activity.class;
		// A logged-out user is sent back by finishing the activity.
		if (!MainApp.getInstance().isLogin())
		{
			finish();
		}
		else {
			// A sync runs only when the activity being resumed is the one last paused and no check
			// is already running; isChecking is set first so a second resume does not start
			// another.
			if (MainApp.getInstance().pause_activity_class == MainApp.getInstance().resume_activity_class && !MainApp.getInstance().isChecking) {
				MainApp.getInstance().isChecking = true;
				showLoadingDialog(R.string.MsgLoading);
				new SyncBackgroundTask(this).execute(new Map[]{null});
			}
			// Rows deleted on the unread tab are removed here by applyNo; null placeholder rows
			// never match and are kept.
			if (MainApp.getInstance().deletedApplyNoList_unReadTab.size() > 0) {
				List<AppliedJob> newJobList = new ArrayList<AppliedJob>();
				List<AppliedJob> jobList = jobListAdapter.jobList;
				boolean isHit;
				for (AppliedJob job : jobList)
				{
					isHit = false;
					if (job != null) {
						for (String applyNo : MainApp.getInstance().deletedApplyNoList_unReadTab) {
							if (job.getApplyNo().equals(applyNo)) {
								isHit = true;
								break;
							}
						}
					}
					if (!isHit) {
						newJobList.add(job);
					}
				}
				jobListAdapter.jobList.clear();
				jobListAdapter.jobList.addAll(newJobList);
			}
			// Same pruning for rows deleted on the read tab.
			if (MainApp.getInstance().deletedApplyNoList_readTab.size() > 0) {
				List<AppliedJob> newJobList = new ArrayList<AppliedJob>();
				List<AppliedJob> jobList = jobListAdapter.jobList;
				boolean isHit;
				for (AppliedJob job : jobList)
				{
					isHit = false;
					if (job != null) {
						for (String applyNo : MainApp.getInstance().deletedApplyNoList_readTab) {
							if (job.getApplyNo().equals(applyNo)) {
								isHit = true;
								break;
							}
						}
					}
					if (!isHit) {
						newJobList.add(job);
					}
				}
				jobListAdapter.jobList.clear();
				jobListAdapter.jobList.addAll(newJobList);
			}
			// Both lists are cleared together after use so the same applyNos are not pruned again,
			// and the adapter is notified once.
			if (MainApp.getInstance().deletedApplyNoList_unReadTab.size() > 0 || MainApp.getInstance().deletedApplyNoList_readTab.size() > 0) {
				MainApp.getInstance().deletedApplyNoList_unReadTab.clear();
				MainApp.getInstance().deletedApplyNoList_readTab.clear();
				jobListAdapter.notifyDataSetChanged();
			}
			AlexaUtil.sendAlexa();
			gaUtil.trackPage("record_apply_all");
			getListView().invalidateViews();
			// The edit button's touch area is a shared view held by MainApp; its listeners are
			// replaced on every resume so they act on this activity.
			if (MainApp.getInstance().top_transparent_t2 != null && MainApp.getInstance().btnEditMode != null) {
				MainApp.getInstance().top_transparent_t2.setOnTouchListener(new View.OnTouchListener() {
		            @Override
		            public boolean onTouch(View v, MotionEvent event) {
		            	if (event.getAction() == MotionEvent.ACTION_DOWN) {
		            		MainApp.getInstance().btnEditMode.setBackgroundResource(R.drawable.bg_but_2txt_r);
		        		}
		        		else if (event.getAction() == MotionEvent.ACTION_UP) {
		        			MainApp.getInstance().btnEditMode.setBackgroundResource(R.drawable.bg_but_2txt);
		        		}
						return false;
		            }
		        });
				
				MainApp.getInstance().top_transparent_t2.setOnClickListener(new View.OnClickListener() {
		            public void onClick(View v) {
						// Entering delete mode turns off pull-to-refresh, clears every row's
						// deleted flag and the counter, and gives the list a 50 dp bottom margin
						// to leave room for the delete bar.
						if (!isDeleteMode) {
							isDeleteMode = true;
							listView.setIsCanRefresh(false);
							deleteCount = 0;
							MainApp.getInstance().btnEditMode.setText(getString(R.string.BtnCancel));
							txtDelete.setText(getString(R.string.BtnDelete));
							
							List<AppliedJob> jobList = jobListAdapter.jobList;
							for (AppliedJob job : jobList)
							{
								if (job != null) {
									job.setDeleted("0");
								}
							}
							jobListAdapter.notifyDataSetChanged();
							
							bg_bar_black_bottom.setVisibility(View.VISIBLE);
							llDelete.setVisibility(View.VISIBLE);
							RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
							lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
							lp.setMargins(0, 0, 0, MainApp.getInstance().dpToPix(50));
							getListView().setLayoutParams(lp);        	
						}
						else {
							doCancel();
							gaUtil.trackEvent("act_cancel_record_apply_all", "record_apply");
						}
		            }
		        });
			}
			// Each resume starts out of delete mode.
			doCancel();
			// Scrolls back to the row opened before; one is added because list positions run one
			// ahead of jobList indexes, as in onListItemClick.
			if (MainApp.getInstance().selectedPosition > -1) {
				mListView.setSelection(MainApp.getInstance().selectedPosition + 1);
				MainApp.getInstance().selectedPosition = -1;
			}	
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// List position 0 is not a job, so the jobList index is position - 1, and id -104 marks
		// the null placeholder row from getItemId. Example: tapping position 3 opens
		// jobList.get(2).
		if (((position - 1) >= 0 && (position - 1) <= (jobListAdapter.jobList.size() - 1)) && id != -104)
		{
			// Only jobs whose custOnOff is 1 open; closed jobs do nothing on tap. The row is
			// painted gray and its job number stored as read before the detail screen starts.
			if (jobListAdapter.jobList.get(position - 1).getCustOnOff().equals("1")) {
				v.setBackgroundColor(getResources().getColor(R.color.light_gray));
				MainApp.getInstance().reader.insert(String.valueOf(id));
				Intent intent = new Intent(this, JobDetailActivity.class);
				intent.putExtra("jobno", String.valueOf(id));
				intent.putExtra("j", jobListAdapter.jobList.get(position - 1).getJ());
				intent.putExtra("enableFling", true);
				startActivity(intent);
				// Remembered so onResume can scroll back to this row on return.
				MainApp.getInstance().selectedPosition = position - 1;
				MainApp.getInstance().listActivity = this;	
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
		// Back is handled by the parent activity this one is embedded in.
		getParent().onBackPressed();
	}

	/**
	 * Leaves delete mode: re-enables pull-to-refresh, redraws rows without checkboxes, restores
	 * the edit label, hides the delete bar and removes the bottom margin. Row deleted flags are
	 * left as they are; entering delete mode clears them.
	 */
	private void doCancel() {
		isDeleteMode = false;
		listView.setIsCanRefresh(true);
		jobListAdapter.notifyDataSetChanged();
		if (MainApp.getInstance().btnEditMode != null) {
			MainApp.getInstance().btnEditMode.setText(getString(R.string.BtnEditMode));
		}
		bg_bar_black_bottom.setVisibility(View.INVISIBLE);
		llDelete.setVisibility(View.INVISIBLE);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		getListView().setLayoutParams(lp);        	
	}

	@Override
	public List<?> getList() {
		// Records AppliedJob as the element type in MainApp before handing out the live adapter
		// list itself.
		MainApp.getInstance().jobClassType = AppliedJob.class;
		return jobListAdapter.jobList;
	}

	@Override
	public int getTotalPage() {
		return result.getTotalPage();
	}

	@Override
	public void doNextPage() {
		isLoading = true;
		// Requests the page after the last one merged and stores it in page, which doInBackground
		// and onPostExecute read.
		query.put("page", String.valueOf(page = loadedPage + 1));
		query.put("taskName", "doSearch");
		new DoBackgroundTask().execute(query);
	}
	
	private class DoBackgroundTask extends AsyncTask<Map<String, String>, String, Boolean> {
		/**
		 * Captured at the start so onPostExecute knows which task ran even after the shared query
		 * map changes.
		 */
		private String taskName;

		@Override
		protected Boolean doInBackground(Map<String, String>... query) {
			Boolean isTaskSuccess = true;
			Map<String, String> q1;
			taskName = query[0].get("taskName");
			try {
				// A search replaces the shared result field. On page 1 it also asks for the unread
				// (check_read 0) and read (check_read 1) lists in query_mode 1 and keeps only
				// their total counts for the tab counters.
				if (query[0].get("taskName").equals("doSearch")) {
					result = JobProxy.getInstance().fetchAppliedList(query[0]);
					if (page == 1) {
						q1 = new HashMap<String, String>();
						q1.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
						q1.put(MainApp.getInstance().query_device_id, MainApp.getInstance().device_id_hash);
						q1.put("device_id", MainApp.getInstance().device_id_hash);
						q1.put("device_type", "1");
						q1.put("app_version", MainApp.getInstance().versionName);
						q1.put("check_read", "0");
						q1.put("query_mode", "1");
						MainApp.getInstance().appliedJobListUnReadTab_count = JobProxy.getInstance().fetchAppliedList(q1).getTotalCount();
						q1.put("check_read", "1");
						MainApp.getInstance().appliedJobListReadTab_count = JobProxy.getInstance().fetchAppliedList(q1).getTotalCount();
					}
					
				}
				else if (query[0].get("taskName").equals("doDelete")) {
					// A delete sends the comma-joined applyNos in the no entry; only the remote
					// exception below marks it as failed.
					JobProxy.getInstance().removeAppliedListItem(query[0]);
				}
			} catch (E104RemoteException e) {
				// Only E104RemoteException is caught here and turned into a false result.
				isTaskSuccess = false;
			}
			return isTaskSuccess; 
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void onPostExecute(Boolean isTaskSuccess) {
			// Checks the taskName this task started with. For a finished delete, only the
			// loading dialog is hidden.
			if ("doSearch".equals(taskName)) {
				if (isTaskSuccess) {
					// A missing or empty errorNo means the search succeeded.
					if (result.getErrorNo() == null || result.getErrorNo().length() == 0) {
						MainApp.getInstance().appliedJobListAllTabTextView.setText(getString(R.string.AppliedJobListTabTitle_1));
						MainApp.getInstance().appliedJobListAllTabTextView_count.setText("(" + ((result != null) ? result.getTotalCount() : 0) + ")");
						MainApp.getInstance().appliedJobListAllTab_count = (result != null) ? result.getTotalCount() : 0;
						if (page == 1) {
							MainApp.getInstance().appliedJobListUnReadTabTextView_count.setText("(" + MainApp.getInstance().appliedJobListUnReadTab_count + ")");
							MainApp.getInstance().appliedJobListReadTabTextView_count.setText("(" + MainApp.getInstance().appliedJobListReadTab_count + ")");
						}
						// The page's job numbers are handed to the reader as one comma-joined
						// string.
						List<AppliedJob> jobList = result.getList();
						StringBuffer noList = new StringBuffer();
						for (AppliedJob job : jobList)
						{
							if (job != null) {
								noList.append(job.getJobno()).append(",");
							}
						}
						if (noList.length() > 0) {
							noList.deleteCharAt(noList.length() - 1);
							MainApp.getInstance().reader.setReadList(noList.toString());
						}
						
						// loadedPage follows page only after success, so the scroll listener asks
						// for the following page next.
						loadedPage = page;
						if (page == 1) {
							jobListAdapter.jobList.clear();
						}
						// Worked example with 20 rows a page and 50 jobs over 3 pages: page 1
						// gives 20 jobs plus a trailing null; page 2 removes that null and appends
						// 20 more plus a new null, 41 entries; page 3 is not below 3 and 50
						// exceeds 20, so the list ends with 50 jobs and no null. With 5 jobs on
						// one page, the list ends with a null filler row.
						if (page < result.getTotalPage()) {
							jobList.add(null);
						}
						else if (result.getTotalCount() >= 0 && result.getTotalCount() <= V_COUNT) {
							jobList.add(null);
						} 
						// 移除上一頁結尾的 loading 項目
						if (jobListAdapter.jobList.size() > 0 ) {
							if (jobListAdapter.jobList.get(jobListAdapter.jobList.size() - 1) == null) {
								jobListAdapter.jobList.remove(jobListAdapter.jobList.size() - 1);
							}	
						}
						jobListAdapter.jobList.addAll(jobList);
						jobListAdapter.notifyDataSetChanged();
						if (MainApp.getInstance().btnEditMode != null) {
							if (isRightRole) {
								MainApp.getInstance().btnEditMode.setVisibility(View.VISIBLE);
							}
							else {
								MainApp.getInstance().btnEditMode.setVisibility(View.GONE);
							}
						}
					}
					else if (result.getErrorNo() != null && result.getErrorNo().length() > 0) {
						// Error 309 logs the user out, keeps the server message for the login
						// screen and opens the login form; other error numbers change nothing
						// here.
						if (result.getErrorNo().equals("309")) {
							MainApp.getInstance().logout(AppliedJobList1Activity.this);
							MainApp.getInstance().backAndShowAlertAfterVerifyPassword_not_success = result.getErrorMsg();
							startActivity(new Intent(AppliedJobList1Activity.this, ACLoginFormActivity.class));
						}
					}
				}
				else {
					// The reload button reruns the task with the shared query map as it stands at
					// that moment.
					showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload,  new DialogInterface.OnClickListener() {
		                public void onClick(DialogInterface dialog, int whichButton) {
							showLoadingDialog(R.string.MsgLoading);
							new DoBackgroundTask().execute(query);
	                    	}
	                	}, 
	                	-1, null);
				}
				// Runs after both success and failure of a search, allowing the next refresh or
				// scroll load.
				isLoading = false;
				((PullToRefreshListView) getListView()).onRefreshComplete();
			}
			// Reached for deletes as well as searches.
			hideLoadingDialog();
		}
	}

	private class EndlessScrollListener implements AbsListView.OnScrollListener {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// Counts the trailing null row so it is not taken for a loaded job.
			int nullCount = 0;
			if (jobListAdapter.jobList.size() > 0) {
				if (jobListAdapter.jobList.get(jobListAdapter.jobList.size() - 1) == null) {
					nullCount = 1;
				}	
			}

			// Loads the next page when no search is running, at least one page-size of rows
			// exists, fewer rows exist than the total count plus the row at position 0 and any
			// placeholder, and the last visible row is within 4 of the end. Example with pageSize
			// 20 and 50 jobs: after page 1 there are 22 rows, 22 is below 52, so page 2 is
			// requested once first plus visible reaches 18.
			if (!isLoading && (totalItemCount >= Integer.parseInt(MainApp.getInstance().pageSize)) && 
					(totalItemCount < (result.getTotalCount() + 1 + nullCount)) && (firstVisibleItem + visibleItemCount >= (totalItemCount - 4))) {
				isLoading = true;
				query.put("page", String.valueOf(page = loadedPage + 1));
				query.put("taskName", "doSearch");
				new DoBackgroundTask().execute(query);
				AlexaUtil.sendAlexa();
			}
		}
	}

	private class AppliedJobList1Adapter extends BaseAdapter
	{
		LayoutInflater mInflater;
		/**
		 * Shared with the activity, which clears and refills it in place; a null entry is the
		 * trailing placeholder row.
		 */
		List<AppliedJob> jobList = new ArrayList<AppliedJob>();

		public AppliedJobList1Adapter() {
			mInflater = LayoutInflater.from(AppliedJobList1Activity.this);
		}

		public int getCount() {
			return jobList.size();
		}

		public Object getItem(int objectId) {
			return jobList.get(objectId);
		}

		public long getItemId(int objectId) {
			// Job numbers are parsed to long for use as row ids; a null row gets -104, which
			// onListItemClick refuses.
			return jobList.get(objectId) != null ? Long.parseLong(jobList.get(objectId).getJobno()) : -104;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// New views are inflated and their child views cached in a ViewHolder stored as the
			// tag.
			if (convertView == null) {
				System.out.println("convertView == null");
				convertView = mInflater.inflate(R.layout.applied_job_list1_item, null);

				holder = new ViewHolder();
				holder.checkDelete = (CheckBox) convertView.findViewById(R.id.checkDelete);
				holder.transparent_t1 = (TextView) convertView.findViewById(R.id.transparent_t1);
				holder.imgReply = (ImageView) convertView.findViewById(R.id.imgReply);
				holder.transparent_t2 = (TextView) convertView.findViewById(R.id.transparent_t2);
				holder.t1 = (TextView) convertView.findViewById(R.id.t1);
				holder.t2 = (TextView) convertView.findViewById(R.id.t2);
				holder.t3 = (TextView) convertView.findViewById(R.id.t3);
				holder.t4 = (TextView) convertView.findViewById(R.id.t4);
				holder.t5 = (TextView) convertView.findViewById(R.id.t5);
				holder.t6 = (TextView) convertView.findViewById(R.id.t6);
				holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
				holder.divider = convertView.findViewById(R.id.item_divider);
				holder.progress_circular = (ProgressBar) convertView.findViewById(R.id.progress_circular);
				convertView.setTag(holder);
			}
			else {
				holder = (ViewHolder) convertView.getTag();
			}

			// A recycled view with no tag yields a null holder, so a fresh view is inflated in its
			// place.
			if (holder == null) {
				System.out.println("holder == null");
				convertView = mInflater.inflate(R.layout.applied_job_list1_item, null);

				holder = new ViewHolder();
				holder.checkDelete = (CheckBox) convertView.findViewById(R.id.checkDelete);
				holder.transparent_t1 = (TextView) convertView.findViewById(R.id.transparent_t1);
				holder.imgReply = (ImageView) convertView.findViewById(R.id.imgReply);
				holder.transparent_t2 = (TextView) convertView.findViewById(R.id.transparent_t2);
				holder.t1 = (TextView) convertView.findViewById(R.id.t1);
				holder.t2 = (TextView) convertView.findViewById(R.id.t2);
				holder.t3 = (TextView) convertView.findViewById(R.id.t3);
				holder.t4 = (TextView) convertView.findViewById(R.id.t4);
				holder.t5 = (TextView) convertView.findViewById(R.id.t5);
				holder.t6 = (TextView) convertView.findViewById(R.id.t6);
				holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
				holder.divider = convertView.findViewById(R.id.item_divider);
				holder.progress_circular = (ProgressBar) convertView.findViewById(R.id.progress_circular);
				convertView.setTag(holder);
			}
			// Layout params are reset every time because the filler branch below may have resized
			// this recycled view.
			convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			final CheckBox checkDelete = holder.checkDelete;
			final AppliedJob job = jobList.get(position);
			if (job != null) {

				// Rows already opened are drawn on gray, others on white; both are set because
				// views are recycled.
				if ((MainApp.getInstance()).reader.isReaded(job.getJobno())) {
					convertView.setBackgroundColor(getResources().getColor(R.color.light_gray));
				}
				else {
					convertView.setBackgroundColor(getResources().getColor(R.color.white));
				}
				holder.t1.setText(job.getJob());
				holder.t2.setText(job.getName());
				holder.t3.setText(job.getSalary() + "、" + job.getArea());
				holder.t4.setText(Dater.parse(job.getApplyDate()));
				// Only a browsed value of exactly 1 shows the browsed label.
				if (job.getBrowsed().equals("1")) {
					holder.t5.setText(getString(R.string.TextAlreadyBrowsed));
				}
				else {
					holder.t5.setText("");
				}
				// A custOnOff of 0 grays the text, hides the arrow and shows the closed label; any
				// other value gets the normal colors.
				if (job.getCustOnOff().equals("0")) {
					holder.arrow.setVisibility(View.INVISIBLE);
					holder.t1.setTextColor(getResources().getColor(R.color.list_title_gray));
					holder.t2.setTextColor(getResources().getColor(R.color.list_content_gray));
					holder.t3.setTextColor(getResources().getColor(R.color.list_content_gray));
					holder.t4.setTextColor(getResources().getColor(R.color.list_content_gray));
					holder.t5.setTextColor(getResources().getColor(R.color.list_content_gray));
					holder.t6.setText(getString(R.string.TextJobAlreadyClosed));
				}
				else {
					holder.arrow.setVisibility(View.VISIBLE);
					holder.t1.setTextColor(getResources().getColor(R.color.list_title_blue));
					holder.t2.setTextColor(getResources().getColor(R.color.list_content_black));
					holder.t3.setTextColor(getResources().getColor(R.color.list_content_black));
					holder.t4.setTextColor(getResources().getColor(R.color.list_content_black));
					holder.t5.setTextColor(getResources().getColor(R.color.list_content_red));
					holder.t6.setText("");
				}
				// Taps on the overlay toggle the checkbox and keep the row's deleted flag and
				// deleteCount in step; the delete label then shows the count in brackets.
				holder.transparent_t1.setOnClickListener(new View.OnClickListener() {
		            public void onClick(View v) {
						checkDelete.setChecked(!checkDelete.isChecked());
						if (checkDelete.isChecked()) {
							job.setDeleted("1");
							deleteCount++;
						}
						else {
							job.setDeleted("0");
							deleteCount--;
						}
						if (deleteCount > 0) {
							txtDelete.setText(getString(R.string.BtnDelete) + "(" + deleteCount + ")");
						}
						else {
							txtDelete.setText(getString(R.string.BtnDelete));
						}
		            }
		        });

				// 公司回覆圖示
				if (job.getB_REPLY() != null) {
					if (job.getB_REPLY().equals("2")) {
						holder.imgReply.setImageResource(R.drawable.ill_email);
					}
					else if (job.getB_REPLY().equals("1")) {
						holder.imgReply.setImageResource(R.drawable.ill_email_o);
					}
				}
				// Opens the company notice screen with this job's number, title, company number,
				// company name and status.
				holder.transparent_t2.setOnClickListener(new View.OnClickListener() {
				    public void onClick(View arg0) {
						gaUtil.trackEvent("act_company_msg", "record_apply");
						Intent intent = new Intent(AppliedJobList1Activity.this, NewNoticedCompanyDetailActivity.class);
						intent.putExtra("jobNo", job.getJobno());
						intent.putExtra("jobName", job.getJob());
						intent.putExtra("custNo", job.getCustno());
						intent.putExtra("custName", job.getName());
						intent.putExtra("status", job.getJOBSTATUS());
						startActivity(intent);
					}
				});
				// Delete mode sets the checkbox from the stored flag and hides the reply icon;
				// outside it the reply icon and its tap area show only when B_REPLY is set and not
				// 0.
				if (isDeleteMode) {
					if (job.getDeleted().equals("1")) {
						checkDelete.setChecked(true);
					}
					else {
						checkDelete.setChecked(false);
					}
					checkDelete.setVisibility(View.VISIBLE);
					holder.transparent_t1.setVisibility(View.VISIBLE);
					holder.imgReply.setVisibility(View.GONE);
					holder.transparent_t2.setVisibility(View.GONE);
				}
				else {
					checkDelete.setVisibility(View.GONE);
					holder.transparent_t1.setVisibility(View.GONE);
					if (job.getB_REPLY() != null && !job.getB_REPLY().equals("0")) {
						holder.imgReply.setVisibility(View.VISIBLE);
						holder.transparent_t2.setVisibility(View.VISIBLE);
					}
					else {
						holder.imgReply.setVisibility(View.INVISIBLE);
						holder.transparent_t2.setVisibility(View.INVISIBLE);
					}
				}
				// Every child visibility is set in both branches because a recycled view may come
				// from a placeholder row.
				holder.t1.setVisibility(View.VISIBLE);
				holder.t2.setVisibility(View.VISIBLE);
				holder.t3.setVisibility(View.VISIBLE);
				holder.t4.setVisibility(View.VISIBLE);
				holder.t5.setVisibility(View.VISIBLE);
				holder.t6.setVisibility(View.VISIBLE);
				holder.progress_circular.setVisibility(View.INVISIBLE);
				holder.divider.setVisibility(View.VISIBLE);
			}
			else {
				convertView.setBackgroundColor(getResources().getColor(R.color.white));
				checkDelete.setVisibility(View.INVISIBLE);
				holder.transparent_t1.setVisibility(View.INVISIBLE);
				holder.imgReply.setVisibility(View.INVISIBLE);
				holder.transparent_t2.setVisibility(View.INVISIBLE);
				holder.t1.setVisibility(View.INVISIBLE);
				holder.t2.setVisibility(View.INVISIBLE);
				holder.t3.setVisibility(View.INVISIBLE);
				holder.t4.setVisibility(View.INVISIBLE);
				holder.t5.setVisibility(View.INVISIBLE);
				holder.t6.setVisibility(View.INVISIBLE);
				holder.arrow.setVisibility(View.INVISIBLE);
				holder.divider.setVisibility(View.INVISIBLE);
				// The spinner shows when page is from 2 up to the total page count.
				if (((page - 1) >= 1) && ((page - 1) < result.getTotalPage())) {
					holder.progress_circular.setVisibility(View.VISIBLE);
				}
				else if (result.getTotalCount() >= 0 && result.getTotalCount() <= V_COUNT) {
					holder.progress_circular.setVisibility(View.INVISIBLE);
					int listViewHeight = mListView.getMeasuredHeight();
					convertView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
					int itemHeight = convertView.getMeasuredHeight();
					if (listViewHeight > 0 && itemHeight > 0) {
						// Example: a list 800 px tall, rows 100 px high, and 5 jobs plus this row
						// give 500 px of rows and a 300 px filler; at 800 px or more of rows the
						// filler is 1 px.
						int totalItemHeight = (itemHeight * (jobListAdapter.getCount() - 1));
						if (totalItemHeight >= listViewHeight) {
							convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 1));
						}
						else {
							convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, (listViewHeight - totalItemHeight)));
						}
					}
				}
			}
			return convertView;
		}

		/**
		 * Caches the child view lookups of one row view.
		 */
		class ViewHolder {
			CheckBox checkDelete;
			TextView transparent_t1;
			ImageView imgReply;
			TextView transparent_t2;
			TextView t1;
			TextView t2;
			TextView t3;
			TextView t4;
			TextView t5;
			TextView t6;
			ImageView arrow;
			View divider;
			ProgressBar progress_circular;
		}

	}
}

/*
 * Shows the signed-in member's applied jobs on the "read" tab as a paged, pull-to-refresh list,
 * and lets the member select rows and delete them. Searches and deletes both go through
 * DoBackgroundTask, which reads its kind from the shared query map's "taskName" entry. The
 * activity, the adapter and the scroll listener coordinate through the isLoading, page, loadedPage
 * and result fields. A single trailing null in the adapter list stands for a footer placeholder
 * that either shows a spinner or pads short lists to screen height. Tab counters, the edit button
 * and the read-state Reader live on MainApp and are updated as rows are fetched, opened or
 * deleted.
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
import java.util.List;
import java.util.Map;

public class AppliedJobList3Activity extends BaseListActivity {

	/**
	 * Guards against overlapping searches. It starts true so refresh and scrolling do nothing
	 * until the first search finishes, and only the doSearch branch of onPostExecute sets it back
	 * to false.
	 */
	private boolean isLoading = true;
	/**
	 * Last page that a search actually applied. Next-page requests use loadedPage + 1, so after a
	 * failed fetch the same page is asked for again.
	 */
	private int loadedPage = 1;
	
	/**
	 * Read-state store for this list. It is published to MainApp.reader in onCreate and again in
	 * every onResume, so the shared reader always points at this list's store while it is visible.
	 */
	private Reader reader_local;

	/**
	 * Latest search response, assigned only by a doSearch task. The footer logic, the scroll
	 * listener and getTotalPage all read its totals.
	 */
	private com.e104.Result<List<AppliedJob>> result;

	private AppliedJobList3Adapter jobListAdapter;
	
	private ListView mListView;
	
	/**
	 * Largest total count for which a list that has no further pages still gets a padding footer
	 * row.
	 */
	private static final int V_COUNT = 20;

	private PullToRefreshListView listView;
	
	/**
	 * True while the checkbox selection bar is shown. getView, the edit button and doCancel read
	 * or reset it.
	 */
	private boolean isDeleteMode;
	
	/**
	 * Number of rows currently marked with deleted "1". The row overlay raises and lowers it, and
	 * it feeds the delete label and the tab counter adjustments.
	 */
	private int deleteCount;
	
	private ImageView bg_bar_black_bottom;
	
	private LinearLayout llDelete;
	
	private TextView txtDelete;
	
	/**
	 * Set to false when the member's switch status is "my104" or "leads". In that case onCreate
	 * skips the delete wiring and the first search, and the edit button is hidden.
	 */
	private boolean isRightRole=true;

	/**
	 * The tab counters, edit button and deleted-number lists are shared through MainApp, so
	 * onCreate wires the list and delete bar and then starts the first search.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		reader_local = new Reader(this, "readed_applied_joblist");
		
		MainApp.getInstance().reader = reader_local;
		
		setContentView(R.layout.applied_job_list3);

		jobListAdapter = new AppliedJobList3Adapter();
		setListAdapter(jobListAdapter);
		
		listView=(PullToRefreshListView)getListView();
		
		listView.setIsCanRefresh(true);
		
		listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener(){
	        public void onRefresh(){
	        	
	        	// A refresh is ignored while any fetch is running. Otherwise it reloads page 1,
	        	// and onPostExecute clears the adapter list before refilling it.
	        	if(!isLoading){
	        		
	        		isLoading=true;
	        		
	        		page=1;

	        		query.put("page" , String.valueOf(page));
					query.put("taskName" , "doSearch");
					
	        		new DoBackgroundTask().execute(query);
	        	}
	        }	
	    });

		
		getListView().setOnScrollListener(new EndlessScrollListener());
		
		bg_bar_black_bottom=(ImageView)findViewById(R.id.bg_bar_black_bottom);
		llDelete=(LinearLayout)findViewById(R.id.llDelete);
		txtDelete=(TextView)findViewById(R.id.txtDelete);
		
		// Everything below runs only when the switch status is neither "my104" nor "leads". For
		// those two roles only isRightRole is changed.
		if(!(MainApp.getInstance().currentUser.getSwitchStatus().equals("my104") || MainApp.getInstance().currentUser.getSwitchStatus().equals("leads"))){
			
			llDelete.setOnTouchListener(new View.OnTouchListener(){
	    		public boolean onTouch(View v, MotionEvent event) {
	    			// Swaps the delete bar background while it is pressed. Returning false lets
	    			// the click listener still fire.
	    			if(event.getAction()==MotionEvent.ACTION_DOWN){
	    				llDelete.setBackgroundResource(R.drawable.bg_but_4txt_red_r);
	    				
	    			}else if(event.getAction()==MotionEvent.ACTION_UP){
	    				llDelete.setBackgroundResource(R.drawable.bg_but_4txt_red);
	    			}
	    			return false;
	    		} 
	        });
			
			llDelete.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View view) {
	            	// The bar stays disabled until the whole delete pass and doCancel are done, so
	            	// a second tap can't run the pass twice.
	            	llDelete.setEnabled(false);
	            	
	            	if(deleteCount>0){
	            		
	            		List<AppliedJob> newJobList=new ArrayList<AppliedJob>();
	            		List<AppliedJob> jobList = jobListAdapter.jobList;
	            		StringBuffer no_list=new StringBuffer();
	            		// Splits the rows into marked and kept. For example, rows A(1), B(0), C(1)
	            		// give "A,C," and a kept list of [B]. Null footer entries are kept because
	            		// the null check sends them to the else branch.
	            		for(AppliedJob job : jobList) {
	    		        	if(job!=null && job.getDeleted().equals("1")){
	    		        		
	    		        		no_list.append(job.getApplyNo()).append(",");
	    		        		MainApp.getInstance().deletedApplyNoList_readTab.add(job.getApplyNo());
	    		        	}else{
	    		        		
	    		        		newJobList.add(job);	
	    		        	}
	    		        }
	            		
	            		if(no_list.length()>0){
	            			// Both the read-tab and all-tab counters drop by deleteCount, and
	            			// their labels are rewritten from the new values, e.g. 12 with 3
	            			// deleted shows "(9)".
	            			MainApp.getInstance().appliedJobListReadTab_count=MainApp.getInstance().appliedJobListReadTab_count-deleteCount;
	            			MainApp.getInstance().appliedJobListReadTabTextView_count.setText("("+MainApp.getInstance().appliedJobListReadTab_count+")");
	            			MainApp.getInstance().appliedJobListAllTab_count=MainApp.getInstance().appliedJobListAllTab_count-deleteCount;
	            			MainApp.getInstance().appliedJobListAllTabTextView_count.setText("("+MainApp.getInstance().appliedJobListAllTab_count+")");
	            			
	            			jobListAdapter.jobList.clear();
	            			jobListAdapter.jobList.addAll(newJobList);
	            			
	            			// Removes the trailing comma, so "A,C," becomes "A,C" before it is
	            			// sent as "no".
	            			no_list.deleteCharAt(no_list.length()-1);

	            			// Reuses the shared query map with its search entries still in it.
	            			// Switching taskName to "doDelete" makes onPreExecute and
	            			// doInBackground treat this run as a delete.
	            			query.put("taskName" , "doDelete");
							query.put("no" , no_list.toString());
							new AppliedJobList3Activity.DoBackgroundTask().execute(query);
	            		}
	            	}
	            	
	            
	            	// Runs even when nothing was marked, so a tap on the bar always leaves delete
	            	// mode.
	            	doCancel();
	                
	                llDelete.setEnabled(true);
	                
	                gaUtil.trackEvent("act_delete_record_apply_read", "record_apply");
	            }
	        });

			// Read member's query
			query.put("id_ck" , MainApp.getInstance().currentUser.getIdCk());
			// The device id hash is sent both under the key MainApp names and under "device_id".
			query.put(MainApp.getInstance().query_device_id , MainApp.getInstance().device_id_hash);
			query.put("device_id" , MainApp.getInstance().device_id_hash);
			query.put("device_type" , "1");
			query.put("app_version" , MainApp.getInstance().versionName);
			query.put("check_read" , "1");
			query.put("page" , String.valueOf(page));
			query.put("pgsz" , MainApp.getInstance().pageSize);
			query.put("query_mode" , "3");
			query.put("taskName" , "doSearch");
			
			// The loading dialog shown here is hidden in onPostExecute.
			isLoading = true;
			showLoadingDialog(R.string.MsgLoading);
			new DoBackgroundTask().execute(query);
			
			// Clears any earlier return position, so onResume doesn't scroll this fresh list.
			MainApp.getInstance().selectedPosition=-1;
			MainApp.getInstance().listActivity=null;
			
			mListView=getListView();
			mListView.setFadingEdgeLength(0);
			
		}else{
			
			isRightRole=false;

		}
	}

	/**
	 * When navigation came from the left menu, the paused class is recorded as MainApp instead.
	 * onResume then sees different paused and resumed classes and skips the sync check.
	 */
	protected void onPause() {
		super.onPause();

		MainApp.getInstance().pause_activity_class = AppliedJobList3Activity.class;
		
		if(MainApp.getInstance().isClickFromLeftMenu)
		{
			MainApp.getInstance().isClickFromLeftMenu=false;
			MainApp.getInstance().pause_activity_class = MainApp.class;
		}
	}

	/**
	 * Each resume re-publishes the reader, closes the screen if the member is logged out, and may
	 * start a sync. It also drops rows deleted on the all tab, rewires the shared edit button,
	 * leaves delete mode and restores the scroll position.
	 */
	protected void onResume() {
		super.onResume();
		
		MainApp.getInstance().reader = reader_local;

		MainApp.getInstance().resume_activity_class = AppliedJobList3Activity.class;

		if (!MainApp.getInstance().isLogin()) {
			
			finish();
		} else{
			
			// A sync runs only when this same screen was paused and resumed and no other check is
			// in progress. isChecking is set first, so a second resume can't start another one.
			if (MainApp.getInstance().pause_activity_class == MainApp.getInstance().resume_activity_class && !MainApp.getInstance().isChecking){
				
				MainApp.getInstance().isChecking = true;
				showLoadingDialog(R.string.MsgLoading);
				new SyncBackgroundTask(AppliedJobList3Activity.this).execute(new Map[]{null});
			}
			
			// Removes every row whose apply number was deleted on the all tab, keeping any null
			// footer. The shared list is then cleared, so each deletion is applied only once.
			if (MainApp.getInstance().deletedReadApplyNoList_AllTab.size() > 0) {
					
				List<AppliedJob> newJobList=new ArrayList<AppliedJob>();
				List<AppliedJob> jobList = jobListAdapter.jobList;
				for(AppliedJob job : jobList) {
		        	if(job!=null){
		        		boolean isHit = false;
		    			
		    			for(String applyNo : MainApp.getInstance().deletedReadApplyNoList_AllTab){
		    				if (job.getApplyNo().equals(applyNo)){
		    					isHit = true;
		    					break;
		    				}	
		    			}
		    			
		    			if(!isHit){
		    				
		    				newJobList.add(job);
		    			}
		        	}else{
		        		
		        		newJobList.add(job);	
		        	}
		        }
				jobListAdapter.jobList.clear();
				jobListAdapter.jobList.addAll(newJobList);
				
				jobListAdapter.notifyDataSetChanged();
				MainApp.getInstance().deletedReadApplyNoList_AllTab.clear();
			}

			AlexaUtil.sendAlexa();
			
			gaUtil.trackPage("record_apply_read");
			
			getListView().invalidateViews();
			
			// The edit button is owned by MainApp and shared between screens. Each resume replaces
			// its listeners, so they act on this activity's list and delete bar.
			if (MainApp.getInstance().top_transparent_t2 != null && MainApp.getInstance().btnEditMode != null) {
			
				MainApp.getInstance().top_transparent_t2.setOnTouchListener(new View.OnTouchListener(){
		    		public boolean onTouch(View v, MotionEvent event) {
		    			if(event.getAction()==MotionEvent.ACTION_DOWN){
		    				MainApp.getInstance().btnEditMode.setBackgroundResource(R.drawable.bg_but_2txt_r);
		    			}else if(event.getAction()==MotionEvent.ACTION_UP){
		    				MainApp.getInstance().btnEditMode.setBackgroundResource(R.drawable.bg_but_2txt);
		    			} 
		
		    			
		    			return false;
		    		} 
		        });
		
				MainApp.getInstance().top_transparent_t2.setOnClickListener(new View.OnClickListener() {
		            public void onClick(View view) {
		            
		            	// Entering delete mode turns off pull-to-refresh, resets the counter and
		            	// every row's flag to "0", and shows the bar. It also adds a bottom margin
		            	// so the last rows aren't hidden behind the bar.
		            	if(!isDeleteMode){
		            		
		            		isDeleteMode=true;
		            		
		            		listView.setIsCanRefresh(false);
		
		            		deleteCount=0;
		            		
		            		MainApp.getInstance().btnEditMode.setText(getString(R.string.BtnCancel));
		            		
		            		txtDelete.setText(getString(R.string.BtnDelete));
		            		
		            		List<AppliedJob> jobList = jobListAdapter.jobList;
		            		for(AppliedJob job : jobList) {
		    		        	if(job!=null){
		            					job.setDeleted("0");
		    		        	}
		    		        }
		            		
		            		jobListAdapter.notifyDataSetChanged();
		            		
		            		bg_bar_black_bottom.setVisibility(View.VISIBLE);
		            		
		            		llDelete.setVisibility(View.VISIBLE);
		            		
		            		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		            		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		            		// leave room for the delete bar at the bottom
		            		lp.setMargins(0, 0, 0, MainApp.getInstance().dpToPix(50.0F));
		            		getListView().setLayoutParams(lp);
		            		
		            		
		            	}else{
		            		
		            		doCancel();
		            		
		            		gaUtil.trackEvent("act_cancel_record_apply_read", "record_apply");
		            	}    		            		
		            }
		        });
			}
			
			// Called on every resume, so the screen always comes back out of delete mode.
			doCancel();
			
			if(MainApp.getInstance().selectedPosition>-1){
	    		

	    		// List positions are one higher than jobList indexes (see onListItemClick's
	    		// position - 1), so the stored index is shifted back by one.
	    		mListView.setSelection(MainApp.getInstance().selectedPosition+1);
	    		
	    		MainApp.getInstance().selectedPosition=-1;
	    		
	    	}
		}
	}
	
	/**
	 * Opens the job detail only for a real row whose custOnOff is "1". Closed jobs and the footer,
	 * whose id is -104, do nothing.
	 */
	protected void onListItemClick(ListView l, View v, final int position, final long id) {

		// position - 1 must be a valid jobList index, because position 0 doesn't belong to the
		// list data.
		if (position-1 >= 0 && position-1 <= jobListAdapter.jobList.size()-1) {
			if(id != -104L){
				
				if(jobListAdapter.jobList.get(position-1).getCustOnOff().equals("1")){
					// Grays the row right away and records the job number as read. getView then
					// keeps drawing it gray.
					v.setBackgroundColor(getResources().getColor(R.color.light_gray));
					
					MainApp.getInstance().reader.insert(String.valueOf(id));
					
					Intent intent = new Intent(this, JobDetailActivity.class);
					intent.putExtra("jobno" , String.valueOf(id));
					intent.putExtra("j" , jobListAdapter.jobList.get(position-1).getJ());
					intent.putExtra("enableFling" , true);
					
					startActivity(intent);
					
					// Saved so onResume can scroll back to this row after returning from the
					// detail screen.
					MainApp.getInstance().selectedPosition=position-1;
					MainApp.getInstance().listActivity=AppliedJobList3Activity.this;
				}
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
		// Back is handled by the parent activity that hosts this one.
		getParent().onBackPressed();
	}
	
	/**
	 * Leaves delete mode and restores the normal layout. It doesn't clear the rows' deleted flags;
	 * entering delete mode resets them.
	 */
	private void doCancel(){
		
		isDeleteMode=false;
	
		listView.setIsCanRefresh(true);

		jobListAdapter.notifyDataSetChanged();
		
		if(MainApp.getInstance().btnEditMode!=null){
			MainApp.getInstance().btnEditMode.setText(getString(R.string.BtnEditMode));	
		}
		
		bg_bar_black_bottom.setVisibility(View.INVISIBLE);
		
		llDelete.setVisibility(View.INVISIBLE);
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// Resets the layout params without the bottom margin added when delete mode starts.
		getListView().setLayoutParams(lp);
	}

	/**
	 * Binds jobList to row views. A null entry, kept only at the end of the list, is drawn as the
	 * footer placeholder.
	 */
	private class AppliedJobList3Adapter extends BaseAdapter {
		
		List<AppliedJob> jobList = new ArrayList<AppliedJob>();

		LayoutInflater mInflater = LayoutInflater.from(AppliedJobList3Activity.this);

		public int getCount() {
			return jobList.size();
		}

		public Object getItem(int position) {
			return jobList.get(position);
		}

		public long getItemId(int position) {
			// The footer's null entry gets id -104, which onListItemClick uses to ignore taps on
			// it. Real rows use their job number parsed as a long.
			return jobList.get(position)!= null ? Long.parseLong(jobList.get(position).getJobno()) : -104L;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			
			ViewHolder holder;

			if (convertView == null) {
				
				System.out.println("convertView == null");
				
				convertView = mInflater.inflate(R.layout.applied_job_list3_item, null);

				holder = new ViewHolder();
				
				holder.checkDelete=(CheckBox)convertView.findViewById(R.id.checkDelete);
				holder.transparent_t1=(TextView)convertView.findViewById(R.id.transparent_t1);
				
				holder.imgReply=(ImageView)convertView.findViewById(R.id.imgReply);
				holder.transparent_t2=(TextView)convertView.findViewById(R.id.transparent_t2);
				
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
			
			// a recycled view may come without a holder; inflate a fresh one
			if (holder == null) {
				
				System.out.println("holder == null");
				
				convertView = mInflater.inflate(R.layout.applied_job_list3_item, null);
				
				holder = new ViewHolder();
				
				holder.checkDelete=(CheckBox)convertView.findViewById(R.id.checkDelete);
				holder.transparent_t1=(TextView)convertView.findViewById(R.id.transparent_t1);
				
				holder.imgReply=(ImageView)convertView.findViewById(R.id.imgReply);
				holder.transparent_t2=(TextView)convertView.findViewById(R.id.transparent_t2);
				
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


			// Resets the row to full size on every bind, because a recycled view may have been
			// resized when it was last used as the footer placeholder.
			convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			
			// Kept final so the overlay click listener below can toggle this row's checkbox.
			final CheckBox checkDelete=holder.checkDelete;

			// a null entry is the footer placeholder
			AppliedJob job = jobList.get(position);
			if (job != null) {
				
				// Rows the reader marks as read are drawn gray, others white. Recycled views
				// always get one of the two colors.
				if (MainApp.getInstance().reader.isReaded(job.getJobno())) {
					convertView.setBackgroundColor(AppliedJobList3Activity.this.getResources().getColor(R.color.light_gray));
				}else{
					convertView.setBackgroundColor(AppliedJobList3Activity.this.getResources().getColor(R.color.white));					
				}
				
				holder.t1.setText(job.getJob()); // 職位名稱
				holder.t2.setText(job.getName()); // 公司名稱
				holder.t3.setText(job.getSalary() + "、" + job.getArea()); // 待遇、地點
				holder.t4.setText(Dater.parse(job.getApplyDate())); // 應徵日期
				
				// custOnOff "0" draws a closed job: no arrow, gray text and the closed notice in
				// t5. Any other value draws the open style with t5 cleared.
				if (job.getCustOnOff().equals("0")) {
					holder.arrow.setVisibility(View.INVISIBLE);
					holder.t1.setTextColor(AppliedJobList3Activity.this.getResources().getColor(R.color.list_title_gray));
					holder.t2.setTextColor(AppliedJobList3Activity.this.getResources().getColor(R.color.list_content_gray));
					holder.t3.setTextColor(AppliedJobList3Activity.this.getResources().getColor(R.color.list_content_gray));
					holder.t4.setTextColor(AppliedJobList3Activity.this.getResources().getColor(R.color.list_content_gray));
					
					holder.t5.setText(getString(R.string.TextJobAlreadyClosed));
				} else {
					holder.arrow.setVisibility(View.VISIBLE);
					holder.t1.setTextColor(AppliedJobList3Activity.this.getResources().getColor(R.color.list_title_blue));
					holder.t2.setTextColor(AppliedJobList3Activity.this.getResources().getColor(R.color.list_content_black));
					holder.t3.setTextColor(AppliedJobList3Activity.this.getResources().getColor(R.color.list_content_black));
					holder.t4.setTextColor(AppliedJobList3Activity.this.getResources().getColor(R.color.list_content_black));
					
					holder.t5.setText("");
				}

				// The listener is replaced on every bind, so it always acts on the job now shown
				// in this view. Each toggle flips the flag between "1" and "0" and moves
				// deleteCount by one, e.g. three checks show "Delete(3)".
				holder.transparent_t1.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						checkDelete.setChecked(!checkDelete.isChecked());
						
						if(checkDelete.isChecked()){
							
							job.setDeleted("1");

							deleteCount++;
						}else{
							
							job.setDeleted("0");
							
							deleteCount--;
						}
						
						if(deleteCount>0)
	            		{
	            			txtDelete.setText(getString(R.string.BtnDelete)+"("+deleteCount+")");
	            		}else{
	            			txtDelete.setText(getString(R.string.BtnDelete));	
	            		}

					}
				});
				
				if(job.getB_REPLY()!=null){
					
					// "2" and "1" pick the two mail icons. Other values leave whatever image the
					// recycled view already had.
					if(job.getB_REPLY().equals("2")){
						
				    	holder.imgReply.setImageResource(R.drawable.ill_email);
					}else if(job.getB_REPLY().equals("1")){
						
				    	holder.imgReply.setImageResource(R.drawable.ill_email_o);
					}
				}
				
				holder.transparent_t2.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						
						gaUtil.trackEvent("act_company_msg", "record_apply");
					
						Intent intent=new Intent(AppliedJobList3Activity.this, NewNoticedCompanyDetailActivity.class);
						intent.putExtra("jobNo", job.getJobno());
						intent.putExtra("jobName", job.getJob());
						intent.putExtra("custNo", job.getCustno());
						intent.putExtra("custName", job.getName());
						intent.putExtra("status", job.getJOBSTATUS());          
						
						startActivity(intent);
					}
				});
				
				// In delete mode the checkbox follows the job's flag and the reply icon is hidden.
				// Outside it, the reply icon and its overlay appear only for a non-null B_REPLY
				// other than "0".
				if (isDeleteMode) {
					
					if(job.getDeleted().equals("1")){
						checkDelete.setChecked(true);
					}else{
						checkDelete.setChecked(false);
					}
					
					checkDelete.setVisibility(View.VISIBLE);
				
					holder.transparent_t1.setVisibility(View.VISIBLE);
					
					holder.imgReply.setVisibility(View.GONE);
					holder.transparent_t2.setVisibility(View.GONE);
				} else {
					
					checkDelete.setVisibility(View.GONE);
				
					holder.transparent_t1.setVisibility(View.GONE);
					
					if(job.getB_REPLY()!=null && !job.getB_REPLY().equals("0")){
						
				    	holder.imgReply.setVisibility(View.VISIBLE);
				    	holder.transparent_t2.setVisibility(View.VISIBLE);
					}else{
						
						holder.imgReply.setVisibility(View.INVISIBLE);
				    	holder.transparent_t2.setVisibility(View.INVISIBLE);
					}
				}

				holder.t1.setVisibility(View.VISIBLE);
				holder.t2.setVisibility(View.VISIBLE);
				holder.t3.setVisibility(View.VISIBLE);
				holder.t4.setVisibility(View.VISIBLE);
				holder.t5.setVisibility(View.VISIBLE);
				
				holder.progress_circular.setVisibility(View.INVISIBLE);
				holder.divider.setVisibility(View.VISIBLE);
			} else {
				
				// Footer placeholder: every row widget is hidden, and only the spinner or the
				// padding height is used.
				convertView.setBackgroundColor(AppliedJobList3Activity.this.getResources().getColor(R.color.white));

				checkDelete.setVisibility(View.INVISIBLE);
				holder.transparent_t1.setVisibility(View.INVISIBLE);
				
				holder.imgReply.setVisibility(View.INVISIBLE);
		    	holder.transparent_t2.setVisibility(View.INVISIBLE);
				
				holder.t1.setVisibility(View.INVISIBLE);
				holder.t2.setVisibility(View.INVISIBLE);
				holder.t3.setVisibility(View.INVISIBLE);
				holder.t4.setVisibility(View.INVISIBLE);
				holder.t5.setVisibility(View.INVISIBLE);
				holder.arrow.setVisibility(View.INVISIBLE);

				holder.divider.setVisibility(View.INVISIBLE);

				// The spinner shows while page is from 2 up to totalPage. For example, doNextPage
				// sets page to 2 with 3 total pages, so the footer spins during that load.
				if (page-1>=1 && page-1<result.getTotalPage()) {
					
					holder.progress_circular.setVisibility(View.VISIBLE);
				}else{
					
					// For lists of up to V_COUNT jobs, the footer pads the list to fill the
					// ListView.
					if(result.getTotalCount() >= 0 && result.getTotalCount() <= V_COUNT){
				    			
						holder.progress_circular.setVisibility(View.INVISIBLE);
				    	
						// stretch the placeholder so the list fills the screen
						int WW=View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED); 
						int HH=View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED); 
				    	// The placeholder's own measured height stands in for every row's height.
				    	int listViewHeight=mListView.getMeasuredHeight(); 
				    	convertView.measure(WW, HH); 
				    	int itemHeight=convertView.getMeasuredHeight(); 
				    	if(listViewHeight>0 && itemHeight>0){
				    		
				    		// Example: a 1000 px list with 120 px rows and 5 jobs gives 600, so
				    		// the footer is 400 px. With 9 jobs, 1080 ≥ 1000, so the footer
				    		// shrinks to 1 px.
				    		int totalItemHeight=itemHeight*(jobListAdapter.getCount()-1);
				    		
				    		if(totalItemHeight>=listViewHeight){
				    			convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 1));
				    		}else{
				    			int placeholderHeight=listViewHeight-totalItemHeight;
				    			convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, placeholderHeight));
				    		}
				    	}
					}
				}

			}

			return convertView;
		}
		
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
			ImageView arrow;
			View divider;
			ProgressBar progress_circular;
        }
	}
	
	/**
	 * Runs one search or delete off the UI thread. Only searches update the list and counters
	 * afterwards.
	 */
	private class DoBackgroundTask extends AsyncTask<Map<String, String>, String, Boolean> {
		private String taskName;

		protected void onPreExecute() {
			// The kind is captured when the task starts, because the shared map's taskName can be
			// changed by another request before this task finishes.
			taskName = query.get("taskName");
		}

		protected Boolean doInBackground(Map<String, String>... query) {
			boolean isTaskSuccess = true;
			try {
				// The map passed to execute is read again here in the background, at execution
				// time.
				if(query[0].get("taskName").equals("doSearch")){

					result = JobProxy.getInstance().fetchAppliedList(query[0]);
				
				}else if(query[0].get("taskName").equals("doDelete")){
					
					JobProxy.getInstance().removeAppliedListItem(query[0]);
				}
			} catch (E104RemoteException e) {
				// Only E104RemoteException is turned into a failed result. Any other exception is
				// not caught here.
				isTaskSuccess = false;
			}

			return isTaskSuccess;
		}

		protected void onPostExecute(Boolean isTaskSuccess) {
			
			// This reads the task name captured when the task started, so the branch follows
			// this task's own kind.
			if("doSearch".equals(taskName)){
				
				if (isTaskSuccess) {
					
					// An empty or null error number means success.
					if(result.getErrorNo() == null || result.getErrorNo().length() == 0){
						
						MainApp.getInstance().appliedJobListReadTab_count=result.getTotalCount();
						MainApp.getInstance().appliedJobListReadTabTextView.setText(getString(R.string.AppliedJobListTabTitle_3));
						MainApp.getInstance().appliedJobListReadTabTextView_count.setText("("+MainApp.getInstance().appliedJobListReadTab_count+")");
						
						List<AppliedJob> jobList = result.getList();
						StringBuffer sbf = new StringBuffer();
						// Joins the fetched job numbers with commas, e.g. "11,22,33", and hands
						// them to the reader. Null entries are skipped.
						for(AppliedJob job : jobList) {
				        	if(job!=null){
				        		sbf.append(job.getJobno()).append(",");
				        	}
				        }
						
						if (sbf.length() > 0) {
							sbf.deleteCharAt(sbf.length() - 1);
							MainApp.getInstance().reader.setReadList(sbf.toString());
						}
						
						// page 1 replaces the whole list, as on first load and on refresh. Later
						// pages are appended.
						loadedPage = page;
						if(page == 1) {
							jobListAdapter.jobList.clear();
						}
						
						// a trailing null serves as the footer placeholder
						if(page < result.getTotalPage()){

							// Adds the footer null to the fetched page's list when more pages
							// remain, or when the total is at most V_COUNT so the footer can pad.
							jobList.add(null);
						}else{
							
							if(result.getTotalCount() >= 0 && result.getTotalCount() <= V_COUNT){
								
								jobList.add(null);
							}
						}
						
						// Removes the old footer before appending, so the list has exactly one
						// trailing null. Example: 20 rows plus null, then page 2 of 3 arrives: the
						// null is dropped and 20 rows plus a new null are added, giving 40 plus
						// null.
						if(jobListAdapter.jobList.size()>0 && jobListAdapter.jobList.get(jobListAdapter.jobList.size()-1)==null){
							
							jobListAdapter.jobList.remove(jobListAdapter.jobList.size()-1);
						}
						
						jobListAdapter.jobList.addAll(jobList);

						jobListAdapter.notifyDataSetChanged();
						
						if(MainApp.getInstance().btnEditMode!=null){
							
							if(isRightRole){
								MainApp.getInstance().btnEditMode.setVisibility(View.VISIBLE);	
							}else{
								MainApp.getInstance().btnEditMode.setVisibility(View.GONE);
							}
						}
					}else if(result.getErrorNo() != null && result.getErrorNo().length() > 0){
						
						// Error "309" logs the member out and opens the login form with the
						// server's message. Other error numbers show nothing.
						if(result.getErrorNo().equals("309")) {
							
							// Session no longer valid: log out and go to the login form.
							MainApp.getInstance().logout(AppliedJobList3Activity.this);
							
							MainApp.getInstance().backAndShowAlertAfterVerifyPassword_not_success = result.getErrorMsg();
							startActivity(new Intent(AppliedJobList3Activity.this, ACLoginFormActivity.class));							
						}
					}					
				} else {
					
					// The retry button resends the shared query map as it is at that moment.
					showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload, new DialogInterface.OnClickListener() {
    					public void onClick(DialogInterface dialog, int whichButton) {	
    						showLoadingDialog(R.string.MsgLoading);
							new AppliedJobList3Activity.DoBackgroundTask().execute(query);
    					}
    				} , -1 , null);
				}

				// Reached after success, an error number or a failure, so the next refresh or
				// scroll can start a fetch.
				isLoading = false;

				( (PullToRefreshListView)getListView()).onRefreshComplete();
			}
			// Runs for deletes too. A delete never touches the list, and a failed delete shows no
			// alert.
			hideLoadingDialog();
		}
	}

	/**
	 * Starts the next page when the member scrolls near the end of the list.
	 */
	private class EndlessScrollListener implements AbsListView.OnScrollListener {
		
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			
			int footerCount=0;
			if(jobListAdapter.jobList.size()>0 && jobListAdapter.jobList.get(jobListAdapter.jobList.size()-1)==null){
				
				footerCount=1;
			}
			
			if(!isLoading){
				
				// Fetches only when at least one full page is shown and not every job is loaded
				// yet. The +1 counts the extra row ahead of the data, and footerCount counts the
				// trailing null. Example: pageSize 20 and 55 jobs give 22 items, which is less
				// than 57.
				if (totalItemCount >= Integer.parseInt(MainApp.getInstance().pageSize) && totalItemCount < result.getTotalCount()+1+footerCount) {
					
					// Fires once the last visible item is within four items of the end, e.g. at 18
					// of 22.
					if (firstVisibleItem + visibleItemCount >= totalItemCount-4) 
					{						
	
						isLoading = true;
						
						// page becomes loadedPage + 1, which the footer spinner check and
						// onPostExecute then use.
						query.put("page" , String.valueOf(page = loadedPage + 1));
						query.put("taskName" , "doSearch");
						
						new AppliedJobList3Activity.DoBackgroundTask().execute(query);
						
						AlexaUtil.sendAlexa();
					}
				}
			}
		}

		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}
	}
	
	/**
	 * Returns the adapter's own list, footer null included, after setting the job class type on
	 * MainApp.
	 */
	public List<?> getList(){
		MainApp.getInstance().jobClassType=AppliedJob.class;
		return jobListAdapter.jobList;
	}
	
	/**
	 * Depends on a search having completed, because result is only assigned by a doSearch task.
	 */
	public int getTotalPage(){
		return result.getTotalPage();
	}
	
	/**
	 * Same request as the scroll trigger, but it skips the isLoading and count checks.
	 */
	public void doNextPage(){
		isLoading = true;
		query.put("page" , String.valueOf(page = loadedPage + 1));
		query.put("taskName" , "doSearch");
		new DoBackgroundTask().execute(query);
	}
}

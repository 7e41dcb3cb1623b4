/*
 * Shows the signed-in user's browsed-company history as a paged list, with pull-to-refresh,
 * loading of the next page while scrolling, a delete mode, and a star on each row to save or
 * unsave a company. Every server call runs through DoBackgroundTask: callers put a "taskName" and
 * its parameters into the shared query map, the task clones that map, calls CompanyProxy off the
 * main thread, and onPostExecute branches on the cloned task name to update the adapter, the tab
 * counts held on MainApp and the row views. The adapter's list may end with one null entry, which
 * getView draws as a loading spinner or as a blank filler footer. onCreate builds the base query
 * and starts the first search. onResume must run afterwards, because it reinstalls the Reader on
 * MainApp and attaches the edit-button listeners that switch delete mode on and off.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e104.CompanyProxy;
import com.e104.entity.company.BrowsedCompany;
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

public class BrowsedCompanyListActivity extends BaseListActivity {
	/**
	 * Page-size threshold for short lists: when the total count is from 0 to 20 and there are no
	 * more pages, a null footer is added and stretched to fill the rest of the list's height.
	 */
	private final static int V_COUNT = 20;
	private BrowsedCompanyListAdapter companyListAdapter;
	private PullToRefreshListView listView;	
	/**
	 * Number of rows currently checked for deletion. Row checkbox taps raise and lower it, and
	 * entering delete mode resets it to 0. doCancel does not reset it.
	 */
	private int deleteCount;
	private LinearLayout llDelete;
	private TextView txtDelete;
	/**
	 * Total from the last successful search. After a local delete it is reduced by deleteCount, so
	 * the tab label updates without a new fetch.
	 */
	private int totalCount;
	private boolean isDeleteMode;
	private ImageView bg_bar_black_bottom;
	/**
	 * Maps a row position (as a string) to that row's star view, so the save or unsave result in
	 * onPostExecute can stop the spinner and set the final icon. A later tap at the same position
	 * replaces the entry.
	 */
	private Map<String, ImageView> starViewMap = new HashMap<String, ImageView>();
	private Map<String, TextView> transparentViewMap = new HashMap<String, TextView>();
	/**
	 * Last search result. doInBackground writes it on the worker thread. getView, the scroll
	 * listener and getTotalPage read it on the UI thread.
	 */
	private com.e104.Result<List<BrowsedCompany>> result;
	/**
	 * Message returned by a save call. An empty value means the save succeeded; a non-empty one is
	 * shown in an alert and the star stays hollow.
	 */
	private String saveMsg = "";
	private int dispatchedCompanyCount;
	private boolean isUnSaveSuccess;
	/**
	 * Becomes false in onCreate for the "my104" and "leads" switch statuses, and later search
	 * results then hide the edit button.
	 */
	private boolean isRightRole = true;
	private ListView mListView;
	/**
	 * Starts true, so no refresh or scroll fetch can begin before the first search returns. Each
	 * search sets it to true, and it goes back to false only when a doSearch task finishes,
	 * whether or not it succeeded.
	 */
	private boolean isLoading = true;
	/**
	 * Page number of the last successful search, taken from that task's cloned query. The next
	 * fetch asks for loadedPage + 1.
	 */
	private int loadedPage = 1;
	/**
	 * Read-state store for this list. It is put on MainApp.reader because getView and
	 * onListItemClick reach it through there.
	 */
	private Reader reader_local;
	

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		
		reader_local = new Reader(this, "readed_browsed_companylist");//一定要在前面執行
		// getView calls MainApp.reader.isReaded for every row, so the reader has to be in place
		// before the adapter is set and any row is bound.
		MainApp.getInstance().reader = reader_local;
					
        setContentView(R.layout.browsed_company_list);        
		companyListAdapter = new BrowsedCompanyListAdapter();
        setListAdapter(companyListAdapter);
        
        //設定 pull-down-to-refresh 事件等等
        listView = (PullToRefreshListView)getListView();
        listView.setIsCanRefresh(true);
		listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            public void onRefresh() {
            	// Ignored while a search is running. Setting page to 1 makes onPostExecute clear
            	// the adapter list before adding the fresh first page.
            	if(!isLoading) {
                	isLoading = true;
                	
               		page = 1;
            		query.put("page", String.valueOf(page));
            		query.put("taskName", "doSearch");
            		new DoBackgroundTask().execute(query);
            	}
            }
        });
		getListView().setOnScrollListener(new EndlessScrollListener());
		
		
		
		bg_bar_black_bottom = (ImageView)findViewById(R.id.bg_bar_black_bottom);
		llDelete = (LinearLayout)findViewById(R.id.llDelete);
		txtDelete = (TextView)findViewById(R.id.txtDelete);
		
		//判斷是否為有效商品
		if(MainApp.getInstance().currentUser.getSwitchStatus().equals("my104") || MainApp.getInstance().currentUser.getSwitchStatus().equals("leads")) {
			// For these two switch statuses the tabs show zero counts and onCreate returns here.
			// No delete listeners, query parameters or first search are set up, so isLoading stays
			// true and pull-to-refresh does nothing.
			MainApp.getInstance().browsedCompanyListTabTextView.setText(getString(R.string.BrowsedCompanyListTabTitle_1));
			MainApp.getInstance().browsedCompanyListTabTextView_count.setText("(0)");
			if(MainApp.getInstance().dispatchedCompanyListTabTextView != null) {
				MainApp.getInstance().dispatchedCompanyListTabTextView.setText(getString(R.string.BrowsedCompanyListTabTitle_2));
			}
			if(MainApp.getInstance().dispatchedCompanyListTabTextView_count != null) {
				MainApp.getInstance().dispatchedCompanyListTabTextView_count.setText("(0)");
			}
			isRightRole = false;
			return;
		}
		
		//設定刪除鈕的顏色切換狀態
		llDelete.setOnTouchListener(new View.OnTouchListener() {				
			public boolean onTouch(View v, MotionEvent event) {
				// Only swaps the pressed and normal background. Returning false lets the click
				// listener below still receive the tap.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					llDelete.setBackgroundResource(R.drawable.bg_but_4txt_red_r);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					llDelete.setBackgroundResource(R.drawable.bg_but_4txt_red);
				}				
				return false;			
			}
		});
		//設定刪除鈕事件
		llDelete.setOnClickListener(new View.OnClickListener() {						
			public void onClick(View v) {
				// Disabled while the selection is processed and enabled again once delete mode has
				// been left below.
				llDelete.setEnabled(false);

				if(deleteCount > 0) {
	        		//收集選中的 rows
	        		List<BrowsedCompany> newCompanyList = new ArrayList<BrowsedCompany>();
	        		List<BrowsedCompany> companyList = companyListAdapter.companyList;
	        		StringBuffer no_list = new StringBuffer();
					for(BrowsedCompany company : companyList) {
						// Rows flagged "1" contribute their browse number, and everything else,
						// including the trailing null sentinel, is kept. For example, from [A
						// flagged, B, null], no_list gets A's number followed by a comma and
						// newCompanyList becomes [B, null].
						if(company != null && company.getDeleted().equals("1")) {
							no_list.append(company.getBrowseNo()).append(",");
						} else {
							newCompanyList.add(company);
						}
					}
						
	        		if(no_list.length() > 0) {
	    				//刪除後的資料筆數，自己扣掉刪除的數量
	    				totalCount = totalCount - deleteCount;
	    				MainApp.getInstance().browsedCompanyListTabTextView.setText(getString(R.string.BrowsedCompanyListTabTitle_1));
	    				// For example, with 25 in total and 3 checked, the label reads "(22)"
	    				// before the server has answered.
	    				MainApp.getInstance().browsedCompanyListTabTextView_count.setText("("+totalCount+")");
	    				//將原本資料清空
	    				companyListAdapter.companyList.clear();
	    				//將更新過後的資料放回 adapter.companyList
	    				companyListAdapter.companyList.addAll(newCompanyList);	    		    			    					    		
	        			//執行背景工作把選中的 rows刪除
	        			no_list.deleteCharAt(no_list.length()-1);
	        			// The rows leave the adapter before the server confirms the delete.
	        			// A failed delete offers to reload the list from page 1.
	        			query.put("taskName", "doDelete");
	            		// After the trailing comma is removed, "no" holds a comma-separated list
	            		// of browse numbers, such as "11,12".
	            		query.put("no", no_list.toString());
	                	new DoBackgroundTask().execute(query);
	        			
	        		}
				}

        		
        		//刪除後要將原本狀態回到未刪除前
        		doCancel();
        		// Leaving delete mode first hides the checkboxes and restores the list's full
        		// height.
        		llDelete.setEnabled(true);
				gaUtil.trackEvent("act_delete_record_peruse", "record_peruse");
			}
		});		
		
		// These keys stay in the shared map for every later task. Each task only overwrites
		// "taskName" and its own parameters, such as "page", "custno", "unsave", "no" or
		// "itemPosition".
		query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
		query.put(MainApp.getInstance().query_device_id, MainApp.getInstance().device_id_hash);
		query.put("device_id", MainApp.getInstance().device_id_hash);
		query.put("device_type", "1");
		query.put("app_version", MainApp.getInstance().versionName);
		query.put("page", String.valueOf(page));
		query.put("pgsz", MainApp.getInstance().pageSize);
		query.put("taskName", "doSearch");
		
		// Marked as loading before the first search, so the scroll listener cannot also request a
		// page while the spinner dialog is shown.
		isLoading = true;
		showLoadingDialog(R.string.MsgLoading);
		new DoBackgroundTask().execute(query);
		
		//清除selectedPosition及listActivity
		MainApp.getInstance().selectedPosition = -1;
		// Clearing selectedPosition stops onResume from scrolling to a row chosen on an earlier
		// visit.
		MainApp.getInstance().listActivity = null;
		
		//去除下方底色
		mListView = getListView();
		// Removes the fading edge drawn at the list's top and bottom.
		mListView.setFadingEdgeLength(0);
	}
	
	
	@Override
	protected void onPause() {
		// onResume compares the paused class with the resumed class. When the user arrives from
		// the left menu, MainApp.class is recorded instead, so that comparison fails and no sync
		// runs.
		super.onPause();
		//塞入暫停所在的activity
		MainApp.getInstance().pause_activity_class = BrowsedCompanyListActivity.class;
		
		//從左邊切換回來
		if(MainApp.getInstance().isClickFromLeftMenu) {
			MainApp.getInstance().isClickFromLeftMenu = false;
			MainApp.getInstance().pause_activity_class = MainApp.class;
		}
	}
	
	//這裡程式執行切換到別的頁面再回來
	@Override
	protected void onResume() {
		super.onResume();
		
		// Put back on every resume, so MainApp.reader refers to this list's Reader again before
		// any rows are rebound.
		MainApp.getInstance().reader = reader_local;//一定要在前面執行
		
		//記錄恢復所在的activity
		MainApp.getInstance().resume_activity_class = BrowsedCompanyListActivity.class;

		// Once the user has logged out, the list is closed instead of being refreshed.
		if(!MainApp.getInstance().isLogin()) {
			finish();
		} else {
			//從同一頁面恢復時，呼叫 sync
			if(MainApp.getInstance().pause_activity_class == MainApp.getInstance().resume_activity_class && !MainApp.getInstance().isChecking) {
				// A sync runs only when this same activity was paused and resumed and no check is
				// already running. isChecking is set before the task starts, so a second resume
				// does not start another sync.
				MainApp.getInstance().isChecking = true;
				showLoadingDialog(R.string.MsgLoading);
				new SyncBackgroundTask(this).execute(new Map[]{null});
			}

			// Rebinding every row reapplies the read-state background and the star icons from the
			// current list data.
			companyListAdapter.notifyDataSetChanged();

			AlexaUtil.sendAlexa();
			gaUtil.trackPage("record_peruse");

			getListView().invalidateViews();

			//設定編輯鈕事件
			if(MainApp.getInstance().top_transparent_t2 != null && MainApp.getInstance().btnEditMode != null) {
				// The edit button is reached through MainApp, and these listeners are attached
				// again on each resume, replacing any earlier ones, so they act on this activity's
				// list and views.
				MainApp.getInstance().top_transparent_t2.setOnTouchListener(new View.OnTouchListener() {				
					public boolean onTouch(View v, MotionEvent event) {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							MainApp.getInstance().btnEditMode.setBackgroundResource(R.drawable.bg_but_2txt_r);
						} else if (event.getAction() == MotionEvent.ACTION_UP) {
							MainApp.getInstance().btnEditMode.setBackgroundResource(R.drawable.bg_but_2txt);
						}				
						return false;			
					}
				});			
				MainApp.getInstance().top_transparent_t2.setOnClickListener(new View.OnClickListener() {						
					public void onClick(View v) {
						if(!isDeleteMode) {
							// Entering delete mode turns off pull-to-refresh and resets the
							// counter and every row's deleted flag to "0", so checks left from a
							// previous session are not carried over.
							isDeleteMode = true;
							listView.setIsCanRefresh(false);
							deleteCount = 0;
							MainApp.getInstance().btnEditMode.setText(getString(R.string.BtnCancel));
							txtDelete.setText(getString(R.string.BtnDelete));
							List<BrowsedCompany> companyList = companyListAdapter.companyList;
							for(BrowsedCompany company : companyList) {
								if(company != null) {
									company.setDeleted("0");
								}
							}				
							companyListAdapter.notifyDataSetChanged();
							
							bg_bar_black_bottom.setVisibility(View.VISIBLE);
							llDelete.setVisibility(View.VISIBLE);

							//調整listView大小，下方要空出刪除鈕
			            	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			                // The 50dp bottom margin leaves room for the delete bar shown below
			                // the list.
			                lp.setMargins(0, 0, 0, MainApp.getInstance().dpToPix(50));
			                getListView().setLayoutParams(lp);
						} else {
							// A second tap on the edit button cancels delete mode without deleting
							// anything.
							doCancel();
							gaUtil.trackEvent("act_cancel_record_peruse", "record_peruse");
						}
					}
				});
			}

			//回復取消刪除狀態
			doCancel();

			//捲回先前點選的位置
			if(MainApp.getInstance().selectedPosition > -1) {
				// Adds 1 to match the one-row offset that onListItemClick subtracts when it
				// records the position.
				mListView.setSelection(MainApp.getInstance().selectedPosition+1);
				MainApp.getInstance().selectedPosition = -1;
			}

		}
	}

	protected void onListItemClick(ListView l, View v, int position, long id) {
		// position - 1 indexes companyList, and this check rejects position 0 and anything past
		// the end of the list.
		if(position-1 >= 0 && position-1 <= companyListAdapter.companyList.size()-1) {
			// -104 is the id getItemId gives the null sentinel; the && stops before getJobCount is
			// called on it. Rows whose job count is "0" are shown as closed and do not open.
			if(id != -104 && !companyListAdapter.companyList.get(position-1).getJobCount().equals("0")) {
				//設定點選底色為灰色，點到別的tab回來會是灰色
				v.setBackgroundColor(getResources().getColor(R.color.light_gray));

				//標記為已讀
				MainApp.getInstance().reader.insert(String.valueOf(id));

				Intent intent = new Intent(this, CompanyDetailActivity.class);
				// The detail screen receives custno as the row id (the parsed custno) and the
				// company's "c" value.
				intent.putExtra("custno", String.valueOf(id));
				intent.putExtra("c", companyListAdapter.companyList.get(position-1).getC());
				intent.putExtra("enableFling", true);
				startActivity(intent);

				//記錄當時按下的item
				MainApp.getInstance().selectedPosition = position-1;
				MainApp.getInstance().listActivity = this;
				MainApp.getInstance().listPos = position-1;
				//記錄該item的星號 view
				MainApp.getInstance().starView = (ImageView)v.findViewById(R.id.star);

				// The save state shown in this list is copied onto the company held in
				// CompanyProxy's cache, when the cache has one.
				if(CompanyProxy.getInstance().findCompanyWithCache() != null) {
					//同步快取中公司的收藏狀態
					CompanyProxy.getInstance().findCompanyWithCache().setSaved(companyListAdapter.companyList.get(position-1).getSaved());
				}
			}
		}
	}	
	
	protected void onDestroy() {
		super.onDestroy();
		// Closes any loading dialog that is still open, for example when the activity is destroyed
		// while a task is running.
		dismissLoadingDialog();
	}
	
	//按到實體返回鈕
	public void onBackPressed() {
		//從上一層按到實體返回
		getParent().onBackPressed();
	}
	
	/**
	 * Leaves delete mode and rebinds the rows so the checkboxes hide and the stars move back. Row
	 * deleted flags and deleteCount are left unchanged until delete mode is entered again.
	 */
	private void doCancel() {
		//離開刪除模式
		isDeleteMode = false;
		listView.setIsCanRefresh(true);
		companyListAdapter.notifyDataSetChanged();
		
		//回復編輯鈕文字
		if(MainApp.getInstance().btnEditMode != null) {
			MainApp.getInstance().btnEditMode.setText(getString(R.string.BtnEditMode));
		}
		
		bg_bar_black_bottom.setVisibility(View.INVISIBLE);
		llDelete.setVisibility(View.INVISIBLE);

		//恢復listView大小
    	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // New params without a bottom margin give the list back the 50dp that delete mode
        // reserved.
        getListView().setLayoutParams(lp);
	}

	public List<?> getList() {
		// Returns the adapter's live list, which may end with the null sentinel. It also records
		// BrowsedCompany as the element type on MainApp.
		MainApp.getInstance().companyClassType = BrowsedCompany.class;
		return companyListAdapter.companyList;
	}

	public int getTotalPage() {
		// Depends on a search having completed, because result is null until the first search task
		// assigns it.
		return result.getTotalPage();
	}

	/**
	 * page is set to the one after the last page shown, so the query asks for the next page.
	 */
	public void doNextPage() {
		// Marked as loading so the scroll listener does not request the same page at the same
		// time.
		isLoading = true;
		query.put("page", String.valueOf(page = loadedPage + 1));
		query.put("taskName", "doSearch");
		new DoBackgroundTask().execute(query);
	}

    private class BrowsedCompanyListAdapter extends BaseAdapter {
    	/**
    	 * Rows in display order. Only the last entry may be null; onPostExecute removes the old
    	 * sentinel before appending a new page.
    	 */
    	List<BrowsedCompany> companyList = new ArrayList<BrowsedCompany>();   
    	LayoutInflater mInflater;
        
    	public BrowsedCompanyListAdapter() {
    		mInflater = LayoutInflater.from(BrowsedCompanyListActivity.this);
    	}        

        public int getCount() {
            return companyList.size();
        }
        
        public Object getItem(int position) {
            return companyList.get(position);
        }

        public long getItemId(int position) {
            // custno must parse as a long. The null sentinel gets -104, which onListItemClick uses
            // to ignore taps on the footer.
            return companyList.get(position) != null ? Long.parseLong(companyList.get(position).getCustno()) : -104;
        }
                
        /**
         * Caches the row's child views on the row through setTag, so recycled rows skip
         * findViewById.
         */
        class ViewHolder {
        	CheckBox checkDelete;
        	TextView transparent_t1;
        	ImageView star;
        	TextView transparent_t2;
            TextView t1;
            TextView t2;
            TextView t3;
            TextView t4;
            ImageView arrow;
        	View divider;
            ProgressBar progress_circular;
        }       
 
        public View getView(int position, View convertView, ViewGroup parent) {
        	ViewHolder holder;
            // A new row is inflated only when there is no recycled view to reuse.
            if (convertView == null) {
            	System.out.println("convertView == null");
                convertView = mInflater.inflate(R.layout.browsed_company_list_item, null);
                holder = new ViewHolder();
            	holder.checkDelete = (CheckBox)convertView.findViewById(R.id.checkDelete);  
            	holder.transparent_t1 = (TextView)convertView.findViewById(R.id.transparent_t1);
                holder.star = (ImageView)convertView.findViewById(R.id.star);                  
            	holder.transparent_t2 = (TextView)convertView.findViewById(R.id.transparent_t2);
                holder.t1 = (TextView)convertView.findViewById(R.id.t1);
                holder.t2 = (TextView)convertView.findViewById(R.id.t2);
                holder.t3 = (TextView)convertView.findViewById(R.id.t3);
                holder.t4 = (TextView)convertView.findViewById(R.id.t4);                           
                holder.arrow = (ImageView)convertView.findViewById(R.id.arrow); 
                holder.divider = convertView.findViewById(R.id.item_divider);
                holder.progress_circular = (ProgressBar)convertView.findViewById(R.id.progress_circular);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder)convertView.getTag();
            }
            // A recycled view without a ViewHolder tag is replaced with a freshly inflated row, so
            // the holder is never null below.
            if(holder == null) {
            	System.out.println("holder == null");
                convertView = mInflater.inflate(R.layout.browsed_company_list_item, null);
                holder = new ViewHolder();
            	holder.checkDelete = (CheckBox)convertView.findViewById(R.id.checkDelete); 
            	holder.transparent_t1 = (TextView)convertView.findViewById(R.id.transparent_t1);
                holder.star = (ImageView)convertView.findViewById(R.id.star);                  
            	holder.transparent_t2 = (TextView)convertView.findViewById(R.id.transparent_t2);
                holder.t1 = (TextView)convertView.findViewById(R.id.t1);
                holder.t2 = (TextView)convertView.findViewById(R.id.t2);
                holder.t3 = (TextView)convertView.findViewById(R.id.t3);
                holder.t4 = (TextView)convertView.findViewById(R.id.t4);                           
                holder.arrow = (ImageView)convertView.findViewById(R.id.arrow); 
                holder.divider = convertView.findViewById(R.id.item_divider);
                holder.progress_circular = (ProgressBar)convertView.findViewById(R.id.progress_circular);
                convertView.setTag(holder);
            }
            
            //先重設 listitem 的大小
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            
            // Final copies, so the click listeners created below can capture this row's views.
            final CheckBox checkDelete = holder.checkDelete;
            final ImageView star = holder.star; 
            final TextView transparent_t2 = holder.transparent_t2;
            // A recycled row may still be spinning from another row's save request, so any running
            // animation is stopped first.
            star.clearAnimation();
            
            //get position correspondent object
            final BrowsedCompany company = companyList.get(position);
            if(company != null) {
            	//判斷是否讀過了
            	if(MainApp.getInstance().reader.isReaded(company.getCustno())) {
            		// Companies already opened get a gray background, and the rest are reset to
            		// white because recycled rows keep their old color.
            		convertView.setBackgroundColor(getResources().getColor(R.color.light_gray));
				} else {
					convertView.setBackgroundColor(getResources().getColor(R.color.white));
				}
            	
            	//設定星號符號
            	if(company.getSaved().equals("1")) {
            		// A saved value of "1" shows the filled star, and any other value shows the
            		// hollow star.
            		holder.star.setImageResource(R.drawable.ill_star);
            	} else {
            		holder.star.setImageResource(R.drawable.ill_star_o);
            	}
            	
                holder.t1.setText(company.getName());
                // The industry and area are joined with "、", so "X" and "Y" give "X、Y".
                holder.t2.setText(company.getIndustry()+"、"+company.getArea());
                holder.t3.setText(Dater.parse(company.getBrowseDate()));
                
                //如果 company.getJobCount()的值是 0，表示公司已關
                if(company.getJobCount().equals("0")) {
            		// A job count of "0" grays the row out, hides the arrow and adds the closed
            		// label. onListItemClick ignores these rows.
            		holder.arrow.setVisibility(View.INVISIBLE);
                	holder.t1.setTextColor(getResources().getColor(R.color.list_title_gray));
                	holder.t2.setTextColor(getResources().getColor(R.color.list_content_gray));
                	holder.t3.setTextColor(getResources().getColor(R.color.list_content_gray));
                	holder.t4.setText(getString(R.string.TextCompanyAlreadyClosed));
                } else {
            		holder.arrow.setVisibility(View.VISIBLE);
	                holder.t1.setTextColor(getResources().getColor(R.color.list_title_blue));
	                holder.t2.setTextColor(getResources().getColor(R.color.list_content_black));
	                holder.t3.setTextColor(getResources().getColor(R.color.list_content_black));
	                holder.t4.setText("");
                }
                
                //設定 刪除鈕監聽事件            
                holder.transparent_t1.setOnClickListener(new View.OnClickListener() {			
					public void onClick(View v) {
						// The listener is replaced on every bind, so it always refers to the
						// company now shown in this row. Each tap flips the checkbox, the
						// company's deleted flag and deleteCount together. For example, two checks
						// make the button read Delete(2), and unchecking both removes the count.
						checkDelete.setChecked(!checkDelete.isChecked());
    					
						if(checkDelete.isChecked()) {
							company.setDeleted("1");
							deleteCount = deleteCount+1;
						} else {
							company.setDeleted("0");
							deleteCount = deleteCount-1;
						}
						if(deleteCount > 0) {
							txtDelete.setText(getString(R.string.BtnDelete)+"("+deleteCount+")");
						} else {
							txtDelete.setText(getString(R.string.BtnDelete));
						}
					}
				});              
                
                //設定星號事件
                transparent_t2.setOnClickListener(new View.OnClickListener() {			
					public void onClick(View v) {
						//lock button
						transparent_t2.setEnabled(false);
						star.setImageResource(R.drawable.spinner_black_20);
						//星號改為旋轉中的 loading 動畫
						Animation rotation = AnimationUtils.loadAnimation(BrowsedCompanyListActivity.this, R.anim.my_rotate);
	            		// The rotation repeats without end until onPostExecute calls
	            		// clearAnimation.
	            		rotation.setRepeatCount(Animation.INFINITE);
	            		star.startAnimation(rotation);
						
						// The row's saved flag decides which call is made. The other call's key is
						// removed, so a key left by an earlier tap on a different row is not sent
						// with this request.
						if(company.getSaved().equals("1")) {
							query.put("taskName", "doUnSave");
							query.remove("custno");
							query.put("unsave", company.getCustno());
						} else {
							query.put("taskName", "doSave");
							query.remove("unsave");
							query.put("custno", company.getCustno());
							gaUtil.trackEvent("act_buffet_company_star", "record_peruse");
						}
						//記錄點選項目的position值
						query.put("itemPosition", String.valueOf(position));
						// The views are kept by position so the task result can find this row's
						// star and tap area after the task finishes.
						starViewMap.put(String.valueOf(position), star);
						transparentViewMap.put(String.valueOf(position), transparent_t2);
						new DoBackgroundTask().execute(query);
					}
				});
                if(isDeleteMode) {
                	// In delete mode the star cannot be tapped, the checkbox shows the row's
                	// deleted flag, and the star and its tap area shift to the right of the
                	// checkbox, drawn in gray.
                	transparent_t2.setEnabled(false);
					if(company.getDeleted().equals("1")) {
						checkDelete.setChecked(true);
					} else {
						checkDelete.setChecked(false);
					}
					checkDelete.setVisibility(View.VISIBLE);
					

					//將 star 和 transparent_t2 移到 checkDelete 右邊
					RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(MainApp.getInstance().dpToPix(48), MainApp.getInstance().dpToPix(48));
					// The 48dp star is placed 10dp to the right of the checkbox and centered
					// vertically.
					lp1.addRule(RelativeLayout.RIGHT_OF, R.id.checkDelete);
					lp1.addRule(RelativeLayout.CENTER_VERTICAL);
					lp1.setMargins(MainApp.getInstance().dpToPix(10), 0, 0, 0);
					star.setLayoutParams(lp1);
					
					RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(MainApp.getInstance().dpToPix(60), MainApp.getInstance().dpToPix(60));
					lp2.addRule(RelativeLayout.RIGHT_OF, R.id.checkDelete);
					lp2.addRule(RelativeLayout.CENTER_VERTICAL);
					lp2.setMargins(MainApp.getInstance().dpToPix(10), 0, 0, 0);
					transparent_t2.setLayoutParams(lp2);
										
					if(company.getSaved().equals("1")) {
						// In delete mode the gray filled or hollow star icon still shows the saved
						// state.
						star.setImageResource(R.drawable.ill_star_gray);
					} else {
						star.setImageResource(R.drawable.ill_star_o_gray);
					}
				} else {
					// Outside delete mode the star and its 60dp tap area return to the left edge
					// and the checkbox is hidden.
					transparent_t2.setEnabled(true);
					checkDelete.setVisibility(View.INVISIBLE);

					//'恢復' star 和 transparent_t2
					RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(MainApp.getInstance().dpToPix(48), MainApp.getInstance().dpToPix(48));
					lp3.addRule(RelativeLayout.CENTER_VERTICAL);
					lp3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					lp3.setMargins(MainApp.getInstance().dpToPix(10), 0, 0, 0);
					star.setLayoutParams(lp3);
					
					RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(MainApp.getInstance().dpToPix(60), MainApp.getInstance().dpToPix(60));
					lp4.addRule(RelativeLayout.CENTER_VERTICAL);
					lp4.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					transparent_t2.setLayoutParams(lp4);
				}

                //設定是否顯示欄位                
				holder.transparent_t1.setVisibility(View.VISIBLE);
                // Every field is made visible again, because this recycled row may last have shown
                // the null footer with its fields hidden.
                holder.star.setVisibility(View.VISIBLE);
            	holder.transparent_t2.setVisibility(View.VISIBLE);
                holder.t1.setVisibility(View.VISIBLE);
                holder.t2.setVisibility(View.VISIBLE);
                holder.t3.setVisibility(View.VISIBLE);
                holder.t4.setVisibility(View.VISIBLE);
            	holder.divider.setVisibility(View.VISIBLE);
                holder.progress_circular.setVisibility(View.INVISIBLE);
            } else {
            	// The null sentinel row hides all company fields and shows, at most, a spinner or
            	// blank space.
            	convertView.setBackgroundColor(getResources().getColor(R.color.white));
				checkDelete.setVisibility(View.INVISIBLE);
            	holder.transparent_t1.setVisibility(View.INVISIBLE);
                holder.star.setVisibility(View.INVISIBLE);
            	holder.transparent_t2.setVisibility(View.INVISIBLE);
                holder.t1.setVisibility(View.INVISIBLE);
                holder.t2.setVisibility(View.INVISIBLE);
                holder.t3.setVisibility(View.INVISIBLE);
                holder.t4.setVisibility(View.INVISIBLE);
            	holder.divider.setVisibility(View.INVISIBLE);
            	holder.arrow.setVisibility(View.INVISIBLE);

                //設定是否顯示 progress circular
                if( (page-1 >= 1 && page-1 < result.getTotalPage()) ) {
                	// Shows the spinner when page - 1 is at least 1 and below the total page
                	// count. For example, page 2 of 3 gives 1, so the spinner appears; on page 1
                	// the first test fails and the short-list case is checked instead.
                	holder.progress_circular.setVisibility(View.VISIBLE);
                }
                else if(result.getTotalCount() >= 0 && result.getTotalCount() <= V_COUNT) {
                	//調整footer大小，填滿 listView 剩餘的高度
                	holder.progress_circular.setVisibility(View.INVISIBLE);
                	
                	// Reads the list's measured height and this footer's natural height, measured
                	// with unspecified constraints, to size the footer.
                	int listViewHeight = mListView.getMeasuredHeight();

                	convertView.measure(0, 0);
                	int itemHeight = convertView.getMeasuredHeight();
                	
                	//如果　要動態計算，一定要加上此判斷，否則不會計算正確
                	if(listViewHeight > 0 && itemHeight > 0) {
                		//不含 footer 本身的 item 總高度
	                	int totalItemHeight = itemHeight * (companyListAdapter.getCount()-1);

	                	//listView 高度 剪掉 公司占用長度
	                	if(totalItemHeight >= listViewHeight) {
		                	// The footer fills whatever height the company rows leave free. For
		                	// example, an 800px list with five 100px rows leaves a 300px footer;
		                	// once the rows fill the list or more, the footer drops to 1px.
		                	convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
	                	} else {
	                		convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listViewHeight-totalItemHeight));
	                	}
                		
                	} 
				}
            }            
            
            return convertView;
        }        
    }
        
    private class EndlessScrollListener implements AbsListView.OnScrollListener {        
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        public void onScroll(AbsListView view, int firstVisibleItem,
                int visibleItemCount, int totalItemCount) {

            //判斷清單最後是否多了一個 null
            int isNull = 0;
            // isNull is 1 when the list ends with the sentinel, so the comparison below counts
            // that extra row.
            if(companyListAdapter.companyList.size() > 0 && companyListAdapter.companyList.get(companyListAdapter.companyList.size()-1) == null) {
                isNull = 1;
            }
            
            // A fetch needs three things: no search running, at least one full page of items, and
            // fewer items than the total plus 1 plus the sentinel. For example, with a total of 45
            // and a trailing null, fetching is allowed while the list view reports fewer than 47
            // items.
            if(!isLoading && totalItemCount >= Integer.parseInt(MainApp.getInstance().pageSize) && totalItemCount < result.getTotalCount()+1+isNull) {
                // Loads the next page once the last visible item is within 4 items of the end.
                if( (firstVisibleItem+visibleItemCount) >= (totalItemCount-4) ) {//剩下 4 個 item 快要 load data 
                	isLoading = true;
            		// Requests the page after the last one that loaded successfully, and stores
            		// that number in page for getView and onPostExecute.
            		query.put("page", String.valueOf(page = loadedPage + 1));
            		query.put("taskName", "doSearch");
                	new DoBackgroundTask().execute(query);
            		AlexaUtil.sendAlexa();
                }
            }
        }
    }
        
	private class DoBackgroundTask extends AsyncTask<Map<String, String>, String, Boolean>{
		/**
		 * Each task's own copy of the query. onPostExecute reads the task name and item position
		 * from this copy, not from the shared map.
		 */
		private Map<String, String> mQuery = new HashMap<String, String>();
		
		protected Boolean doInBackground(Map<String, String>... query) {
			// The map is cloned because the UI thread keeps changing the shared map. Without the
			// copy, a star tap made during a search could change this task's taskName or page
			// before it is read.
			mQuery = (Map<String, String>)((HashMap<String, String>)query[0]).clone();
			Boolean isTaskSuccess = true;
			
			try {
				if(mQuery.get("taskName").equals("doSearch")) {
					// The search result is stored in the shared field, and the UI thread reads it
					// after onPostExecute.
					result = CompanyProxy.getInstance().fetchBrowsedList(mQuery);
					// The dispatched-company total is fetched only with the first page, using its
					// own query with query_mode "1". onPostExecute shows it only when page is 1.
					if(page == 1) {
						//dispatch_tab_call_count
						Map<String, String> q = new HashMap<String, String>();
						q.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
						q.put(MainApp.getInstance().query_device_id, MainApp.getInstance().device_id_hash);
						q.put("device_id", MainApp.getInstance().device_id_hash);
						q.put("device_type", "1");
						q.put("app_version", MainApp.getInstance().versionName);
						q.put("query_mode", "1");
						dispatchedCompanyCount = CompanyProxy.getInstance().fetchDispatchedList(q).getTotalCount();
					}
				} else if(mQuery.get("taskName").equals("doSave")) {
					saveMsg = CompanyProxy.getInstance().save(mQuery);
				} else if(mQuery.get("taskName").equals("doUnSave")) {
					// false means the server did not accept the unsave, and onPostExecute then
					// leaves the filled star in place.
					isUnSaveSuccess = CompanyProxy.getInstance().unsave(mQuery);
				} else if(mQuery.get("taskName").equals("doDelete")) {
					CompanyProxy.getInstance().removeBrowsedListItem(mQuery);
				}
			} catch (E104RemoteException e) {
				// Only E104RemoteException is turned into a failed result; any other exception is
				// not caught here.
				isTaskSuccess = false;
			}
			return isTaskSuccess;
		}

		protected void onPostExecute(Boolean isTaskSuccess) {
			// The branch is chosen by the cloned task name.
			if(mQuery.get("taskName").equals("doSearch")) {
				if(isTaskSuccess) {
					//判斷是否有錯誤
					if(result.getErrorNo() == null || result.getErrorNo().length() == 0) {
						// Tab labels are updated only when the result has no error number.
						totalCount = result.getTotalCount();
						MainApp.getInstance().browsedCompanyListTabTextView.setText(getString(R.string.BrowsedCompanyListTabTitle_1));
						MainApp.getInstance().browsedCompanyListTabTextView_count.setText("("+totalCount+")");
	    				if(page == 1) {
	    					MainApp.getInstance().dispatchedCompanyListTabTextView_count.setText("("+dispatchedCompanyCount+")");
	    				}
						
						// Unchecked cast of the page just fetched. It is appended to the adapter
						// list further down.
						List<BrowsedCompany> companyList = (List)result.getList();
						//建立讀過的清單，reader
			    		StringBuffer noList = new StringBuffer();
			    		// The company numbers of this page are joined with commas, for example
			    		// "101,102", and passed to the Reader.
			    		for(BrowsedCompany company : companyList) {
		    				if(company != null) {
		    					noList.append(company.getCustno()).append(",");
		    				}
			    		}
			    		//假如not list長度大於0, 刪去最後一字
			    		if(noList.length() > 0) {
			    			noList.deleteCharAt(noList.length()-1);
			    			MainApp.getInstance().reader.setReadList(noList.toString());
			    		}
			    			

			    		// loadedPage comes from the cloned query, so it records the page this task
			    		// actually fetched.
			    		loadedPage = Integer.parseInt(mQuery.get("page"));
			    		if(page == 1) {
			    			// A first-page result replaces the whole list, as after a
			    			// pull-to-refresh.
			    			companyListAdapter.companyList.clear();
			    		}
						// A null is appended to the fetched page when more pages remain, or when
						// the total is 20 or fewer. For example, a total of 45 over 3 pages gets a
						// null on pages 1 and 2 but not on page 3; a total of 8 on a single page
						// gets the filler null.
						if(page < result.getTotalPage()) {
							//如果還有更多，加入一個空的 progressbar
							companyList.add(null);
						}
						else if(result.getTotalCount() >= 0 && result.getTotalCount() <= V_COUNT) {
							//加入一個空的 footer
							companyList.add(null);
						}
						
		        		if(result.getTotalCount() > 0) {
		        			try {
					    		// The tip is shown whenever either stored preference is not yet
					    		// true. Any exception from this step is ignored so the list still
					    		// updates.
					    		SharedPreferences settings = getSharedPreferences("M104", Context.MODE_PRIVATE);
					    		if(!settings.getBoolean("showSlideTip", false) || !settings.getBoolean("showSaveTip", false)) {
					    			BrowsedCompanyListTabActivity.showSaveTip();
					    		}
		        			} catch(Exception e) {
		        			}
						}
						
			    		//先去除 null
						if(companyListAdapter.companyList.size() > 0 && companyListAdapter.companyList.get(companyListAdapter.companyList.size()-1) == null) {
							// The previous sentinel is removed before the new page is appended, so
							// at most one null ends the list.
							companyListAdapter.companyList.remove(companyListAdapter.companyList.size()-1);
						}

						//將新的公司清單塞入(現有+總合)
						companyListAdapter.companyList.addAll(companyList);
						
			    		// Rows are redrawn with the merged list.
			    		companyListAdapter.notifyDataSetChanged();
			    	
			    		if(MainApp.getInstance().btnEditMode != null) {
			    			// The edit button is shown only for users whose switch status passed
			    			// the check in onCreate.
			    			if(isRightRole) {
								MainApp.getInstance().btnEditMode.setVisibility(View.VISIBLE);
			    			} else {
								MainApp.getInstance().btnEditMode.setVisibility(View.GONE);
			    			}
			    		}
			    		
  					} else if(result.getErrorNo() != null && result.getErrorNo().length() > 0) {
  						// Error number "309" logs the user out and opens the login form, passing
  						// the server's error message for the alert. Other error numbers leave the
  						// list unchanged.
  						if(result.getErrorNo().equals("309")) {
  							//登出，要回到login建立新session
  	    		    		MainApp.getInstance().logout(BrowsedCompanyListActivity.this);
  	    					
  	    		    		MainApp.getInstance().backAndShowAlertAfterVerifyPassword_not_success = result.getErrorMsg();
  	    		    		startActivity(new Intent(BrowsedCompanyListActivity.this, ACLoginFormActivity.class));  								
  						}
  					}					
				} else {
					// Reload runs the shared query map again, using whatever taskName and
					// parameters it holds at the moment of the tap.
					showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload, 
		    				new DialogInterface.OnClickListener() {						
		    					public void onClick(DialogInterface dialog, int whichButton) {
		    						showLoadingDialog(R.string.MsgLoading);
		    						new DoBackgroundTask().execute(query);
		    					}
		    				}, -1, null);
				}	    		
				// Cleared after every search, successful or not, so scrolling and refresh can
				// start new fetches.
				isLoading = false;
				((PullToRefreshListView)getListView()).onRefreshComplete();
	    		
			} else if(mQuery.get("taskName").equals("doSave")) {
    			// The star and tap area recorded when the tap was made are found again through the
    			// cloned item position.
    			ImageView starView = starViewMap.get(mQuery.get("itemPosition"));
    			TextView transparentView = transparentViewMap.get(mQuery.get("itemPosition"));
    			//回復transparent可點
    			transparentView.setEnabled(true);
    			//停止所有動畫動作
				starView.clearAnimation();
    			
				if(isTaskSuccess) {
					// An empty saveMsg means success. The row's saved flag is set to "1", so later
					// rebinds keep the filled star.
					if(saveMsg.length() == 0) {
						//更改資料狀態
						companyListAdapter.companyList.get(Integer.parseInt(mQuery.get("itemPosition"))).setSaved("1");
						starView.setImageResource(R.drawable.ill_star);
					} else {
						// A non-empty message means the save was refused. The star goes back to
						// hollow and the message is shown.
						starView.setImageResource(R.drawable.ill_star_o);
						showAlertDialog(R.string.MsgAlertDefaultTitle, saveMsg, R.string.MsgAlertOk, null, -1, null);
					}
				} else {
					// On a remote error the star goes back to hollow, and the reload alert is
					// shown.
					starView.setImageResource(R.drawable.ill_star_o);
		    		showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload, 
		    				new DialogInterface.OnClickListener() {						
		    					public void onClick(DialogInterface dialog, int whichButton) {
		    						showLoadingDialog(R.string.MsgLoading);
		    						new DoBackgroundTask().execute(query);
		    					}
		    				}, -1, null);

				} 				
			} else if(mQuery.get("taskName").equals("doUnSave")) {
    			ImageView starView = starViewMap.get(mQuery.get("itemPosition"));
    			TextView transparentView = transparentViewMap.get(mQuery.get("itemPosition"));
    			//回復transparent可點
    			transparentView.setEnabled(true);
    			//停止所有動畫動作
				starView.clearAnimation();

    			if(isTaskSuccess) {
					// On success the flag becomes "0" and the star hollow. When the server
					// refuses, the filled star stays.
					if(isUnSaveSuccess) {
						//更改資料狀態
						companyListAdapter.companyList.get(Integer.parseInt(mQuery.get("itemPosition"))).setSaved("0");
						starView.setImageResource(R.drawable.ill_star_o);
					} else {
						starView.setImageResource(R.drawable.ill_star);
					}
				} else {
					// On a remote error the star stays filled, and the reload alert is shown.
					starView.setImageResource(R.drawable.ill_star);
		    		showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload, 
		    				new DialogInterface.OnClickListener() {						
		    					public void onClick(DialogInterface dialog, int whichButton) {
		    						showLoadingDialog(R.string.MsgLoading);
		    						new DoBackgroundTask().execute(query);
		    					}
		    				}, -1, null);
				} 				
			} else if(mQuery.get("taskName").equals("doDelete")) {
				// A successful delete needs no further action, because the rows were already
				// removed from the adapter.
				if(!isTaskSuccess) {
		    		showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload, 
		    				new DialogInterface.OnClickListener() {						
		    					public void onClick(DialogInterface dialog, int whichButton) {
		    						showLoadingDialog(R.string.MsgLoading);
		    						// The list is fetched again from page 1 so it matches the server.
		    						isLoading = true;
		    						page = 1;
		    						query.put("page", String.valueOf(page));
		    						query.put("taskName", "doSearch");
		    						new DoBackgroundTask().execute(query);
		    					}
		    				}, -1, null);
				}
			}
			// Runs after every task type, closing the loading dialog opened for the first load, a
			// sync or a retry.
			hideLoadingDialog();
		}
	}
}

/*
 * Shows a paged list of job search results in a rotated list layout, with popup menus for the
 * role, update-date and order filters and a star on each row to save or unsave a job. Every
 * network call runs through DoBackgroundTask, which copies the shared query map on the UI thread
 * and picks its operation from the taskName entry: doSearch, doSave or doUnSave. onCreate builds
 * the query from the intent extras and starts the first search. The filter popups and the
 * next-page row change query entries and start a new search, while a star tap puts the save or
 * unsave fields into the same map. onPostExecute either replaces or appends to the adapter's
 * jobList depending on page, and a trailing null entry stands for the next-page or no-result row.
 */
package com.m104;

import com.m104.login.ACLoginFormActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e104.JobProxy;
import com.e104.entity.job.SearchedJob;
import com.e104.exception.E104RemoteException;
import com.m104.db.DBHelper;
import com.m104.util.AlexaUtil;
import com.m104.util.Dater;
import com.m104.util.E104Menu;
import com.m104.util.MyRotateListView;
import unnamed.NetworkUtil;
import com.m104.util.Reader;
import com.m104.util.SyncBackgroundTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends BaseActivity, which supplies the loading and alert dialog helpers and gaUtil used
 * throughout this class.
 */
public class SearchJobListRotateActivity extends BaseActivity {
	
	/**
	 * Request parameters shared by every handler and read by each DoBackgroundTask when it starts:
	 * taskName selects the operation, page the result page, and itemPosition the row for a save or
	 * unsave.
	 */
	protected Map<String , String> query = new HashMap<String, String>();
	/**
	 * Page of the current search, starting at 1; filter changes reset it to 1, and the next-page
	 * row increments it before its request.
	 */
	protected int page = 1;
	/**
	 * Row id that getItemId returns for a trailing null row when the last result had jobs;
	 * onItemClick loads the next page on it.
	 */
	protected static final int NEXT_PAGE_ID = -104;
	/**
	 * Row id for the trailing null row when the total count is 0; clicking it does nothing.
	 */
	protected static final int NO_RESULT = -401;
	private SearchedJobListAdapter jobListAdapter = new SearchedJobListAdapter();
	private RoleMenuListAdapter roleListAdapter = new RoleMenuListAdapter();
	private	UpdateDateMenuListAdapter updateDateListAdapter = new UpdateDateMenuListAdapter();
	private OrderMenuListAdapter orderListAdapter = new OrderMenuListAdapter();
	private MyRotateListView myRotateListView;
	private Reader reader_applied;
	private ImageView btnHome;
	private ImageView imgNoNetwork;
	private RelativeLayout rLayout;
	private Button btnLoginForm;
	private TextView searchJobListBarTitle;
	private TextView txtSearchQueryDesc;
	private TextView txtSearchQueryOptionDesc;
	private Menu menu; 
	private Dialog rolePopupWin;
	private Dialog updateDatePopupWin;
	private Dialog orderPopupWin;
	private String kws;
	private String area;
	private String area_desc;
	private String cat;
	private String cat_desc;
	private String s9; 
	private String s9_desc;
	private String s5;
	private String s5_desc;
	private String zn;
	private String query_mode;
	/**
	 * Last search result, written on the background thread by doSearch and read on the UI thread
	 * by onPostExecute and by the job adapter for the trailing row.
	 */
	private com.e104.Result<List<SearchedJob>> result;
	private String[] searchJobListOptionRoleText;
	private String[] searchJobListOptionRoleValue;
	private String[] searchJobListOptionUpdateDateText;
	private String[] searchJobListOptionUpdateDateValue;
	private String[] searchJobListOptionOrderText;
	private String[] searchJobListOptionOrderValue;
	private View border_0;
	private View border_1; 
	/**
	 * Star views keyed by row position as a string, stored when a save or unsave starts so
	 * onPostExecute can stop that row's spinner and set its icon.
	 */
	private Map<String , ImageView> starViewMap = new HashMap<String, ImageView>();
	/**
	 * Tap targets keyed the same way as starViewMap; onPostExecute re-enables the one for the
	 * finished row.
	 */
	private Map<String , TextView> transparentViewMap = new HashMap<String, TextView>();
	private TextView top_transparent_t1;
	private TextView top_transparent_t2;
	/**
	 * Message returned by the save call; an empty string is treated as success in onPostExecute.
	 */
	private String saveMsg = "";
	/**
	 * Result of the unsave call; false leaves the star filled.
	 */
	private boolean isUnSaveSuccess;
	/**
	 * Default order id, used for the checked radio and the menu title until an order is picked. It
	 * is not sent in query until the user picks one, and onCreate sets it to "1" for keyword
	 * searches.
	 */
	private String order = "2";
	/**
	 * True until the first onResume completes, so onResume can tell the first showing from a later
	 * return to this screen.
	 */
	private boolean isOnCreate = true;
	/**
	 * Row height measured once when the no-result row is first drawn and reused to size it; 0
	 * means not yet measured.
	 */
	private int ROW_HEIGHT = 0;
	
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The app-wide reader stores the job numbers of opened rows, which getView paints gray,
		// and reader_applied is checked for applied marks. Both readers must exist before the
		// first search binds any rows.
		MainApp.getInstance().reader = new Reader(this, "readed_searched_joblist");
		reader_applied = new Reader(this, "applied_joblist");
        setContentView(R.layout.search_job_list_rotate);
		imgNoNetwork = (ImageView)findViewById(R.id.imgNoNetWork);
		rLayout = (RelativeLayout)findViewById(R.id.rLayout);
		
		myRotateListView = (MyRotateListView)findViewById(R.id.myRotateListView);
		myRotateListView.setAdapter(jobListAdapter);
		myRotateListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// The trailing null row's id separates the three cases; real rows carry their job
				// number as id.
				if(id == SearchJobListRotateActivity.NO_RESULT) {
				} else if(id == SearchJobListRotateActivity.NEXT_PAGE_ID) {
					// Only page changes, so the other filters stay in query and the next page
					// continues the same search; onPostExecute appends because page is above 1.
					++page;
					query.put("page", String.valueOf(page));
					query.put("taskName", "doSearch");
					showLoadingDialog(R.string.MsgLoading);
					new DoBackgroundTask().execute(query);
				} else {
					// Grays the row at once and stores its id, so getView keeps it gray after
					// later rebinds.
					view.setBackgroundColor(getResources().getColor(R.color.light_gray));
					MainApp.getInstance().reader.insert(String.valueOf(id));
					Intent searchJobDetailIntent = new Intent(SearchJobListRotateActivity.this , JobDetailActivity.class);
					searchJobDetailIntent.putExtra("jobno", String.valueOf(id));
					searchJobDetailIntent.putExtra("j", jobListAdapter.jobList.get(position).getJ());
					startActivity(searchJobDetailIntent);
					
					// Keeps the row's t5 view in MainApp so onResume can write the applied text on
					// it when MainApp.list_applied is set on return.
					MainApp.getInstance().listPos = position;
					MainApp.getInstance().starView = (ImageView)view.findViewById(R.id.star);
					MainApp.getInstance().list_appliedView =((TextView)view.findViewById(R.id.t5));
					if(JobProxy.getInstance().findJobWithCache()!=null)
						JobProxy.getInstance().findJobWithCache().setSaved(					
						jobListAdapter.jobList.get(position).getSaved());
				}
			}
		});
		
		btnHome = (ImageView)findViewById(R.id.btnHome);
		top_transparent_t1 = (TextView)findViewById(R.id.top_transparent_t1);
		// The transparent view over the home button receives the tap and returns to MainActivity
		// with CLEAR_TOP.
		top_transparent_t1.setOnClickListener(new OnClickListener() {				
			@Override
			public void onClick(View v) {
				startActivity(new Intent(SearchJobListRotateActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			}
		});
		btnHome = (ImageView)findViewById(R.id.btnHome);
		// Only swaps the home image for pressed feedback; returning false lets the click listener
		// still fire.
		top_transparent_t1.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN) { btnHome.setImageResource(R.drawable.but_sidemenu_r); }
				else if(event.getAction()==MotionEvent.ACTION_UP) { btnHome.setImageResource(R.drawable.but_sidemenu); }
				return false;
			}
		});			
		
		btnLoginForm = (Button)findViewById(R.id.btnLoginForm);
		top_transparent_t2 = (TextView)findViewById(R.id.top_transparent_t2);

		searchJobListBarTitle = (TextView)findViewById(R.id.searchJobListBarTitle);
		txtSearchQueryDesc = (TextView)findViewById(R.id.txtSearchQueryDesc);
		txtSearchQueryDesc.getPaint().setFakeBoldText(true); 
		txtSearchQueryOptionDesc = (TextView)findViewById(R.id.txtSearchQueryOptionDesc);
		txtSearchQueryOptionDesc.getPaint().setFakeBoldText(true);	
		border_0 = findViewById(R.id.border_0);
		border_1 = findViewById(R.id.border_1);
		
		// Text and value arrays are paired by index. The loops below read the value array using
		// the text array's length, so each pair must have the same number of entries.
		searchJobListOptionRoleText = getResources().getStringArray(R.array.SearchJobListOptionRoleText);
		searchJobListOptionRoleValue = getResources().getStringArray(R.array.SearchJobListOptionRoleValue);
		searchJobListOptionUpdateDateText = getResources().getStringArray(R.array.SearchJobListOptionUpdateDateText);
		searchJobListOptionUpdateDateValue = getResources().getStringArray(R.array.SearchJobListOptionUpdateDateValue);
		searchJobListOptionOrderText = getResources().getStringArray(R.array.SearchJobListOptionOrderText);
		searchJobListOptionOrderValue = getResources().getStringArray(R.array.SearchJobListOptionOrderValue);
		
		List<E104Menu> roleMenulist = new ArrayList<E104Menu>();
		for(int i = 0 ; i < searchJobListOptionRoleText.length ; ++i)  {
			roleMenulist.add(new E104Menu(searchJobListOptionRoleValue[i],searchJobListOptionRoleText[i]));
		}
		// Each filter popup is a Dialog holding one list; the adapter receives its item list here,
		// before the dialog can be shown.
		View rolePopupLayoutView = getLayoutInflater().inflate(R.layout.popup_menu_list, null);
		ListView rolePopupListView = (ListView)rolePopupLayoutView.findViewById(R.id.myPopupList);
		rolePopupListView.setAdapter(roleListAdapter);
		roleListAdapter.list = roleMenulist;
		rolePopupListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// Picking a filter restarts at page 1 and hides both borders until the new result
				// shows them again; entry 0 restores the default menu title.
				page = 1;
				border_0.setVisibility(View.INVISIBLE);
				border_1.setVisibility(View.INVISIBLE);
				
				if(position==0) { menu.findItem(R.id.optionRole).setTitle(R.string.SearchJobListOptionRole); } 
				else { menu.findItem(R.id.optionRole).setTitle(roleListAdapter.list.get(position).desc); }

				query.put("page", String.valueOf(page));
				// The chosen entry's id becomes the role parameter. Entry 0's id is sent too, and
				// RoleMenuListAdapter checks its radio from this value.
				query.put("role",roleListAdapter.list.get(position).id);
				query.put("taskName", "doSearch");
				showLoadingDialog(R.string.MsgLoading);
				new DoBackgroundTask().execute(query);     					     				
				rolePopupWin.dismiss();
			}
		});
		rolePopupWin = new Dialog(this, R.style.MyPopupDialog);
		rolePopupWin.setContentView(rolePopupLayoutView);
		rolePopupWin.setTitle(getString(R.string.SearchJobListOptionRole));
		rolePopupWin.setCancelable(true);		
		
		List<E104Menu> updateDateMenulist = new ArrayList<E104Menu>();
		for(int i = 0 ; i < searchJobListOptionUpdateDateText.length ; ++i)  {
			updateDateMenulist.add(new E104Menu(searchJobListOptionUpdateDateValue[i],searchJobListOptionUpdateDateText[i]));
		}
		View updateDatePopupLayoutView = getLayoutInflater().inflate(R.layout.popup_menu_list, null);
		ListView updateDatePopupListView = (ListView)updateDatePopupLayoutView.findViewById(R.id.myPopupList);
		updateDatePopupListView.setAdapter(updateDateListAdapter);
		updateDateListAdapter.list = updateDateMenulist;
		updateDatePopupListView.setOnItemClickListener(new OnItemClickListener()  {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				page = 1;
				border_0.setVisibility(View.INVISIBLE);
				border_1.setVisibility(View.INVISIBLE);
				
				if(position==0) { menu.findItem(R.id.optionUpdateDate).setTitle(R.string.SearchJobListOptionUpdateDate); } 
				else { menu.findItem(R.id.optionUpdateDate).setTitle(updateDateListAdapter.list.get(position).desc); }

				query.put("page", String.valueOf(page));
				// Same flow as the role popup, with the chosen id sent as isnew.
				query.put("isnew",updateDateListAdapter.list.get(position).id);
				query.put("taskName", "doSearch");
				showLoadingDialog(R.string.MsgLoading);
				new DoBackgroundTask().execute(query);						
				updateDatePopupWin.dismiss();
			}
		});
		updateDatePopupWin = new Dialog(this, R.style.MyPopupDialog);
		updateDatePopupWin.setContentView(updateDatePopupLayoutView);
		updateDatePopupWin.setTitle(getString(R.string.SearchJobListOptionUpdateDate));
		updateDatePopupWin.setCancelable(true);
		
		List<E104Menu> orderMenulist = new ArrayList<E104Menu>();
		for(int i = 0 ; i < searchJobListOptionOrderText.length ; ++i)  {
			orderMenulist.add(new E104Menu(searchJobListOptionOrderValue[i],searchJobListOptionOrderText[i]));
		}
		View orderPopupLayoutView = getLayoutInflater().inflate(R.layout.popup_menu_list, null);
		ListView orderPopupListView = (ListView)orderPopupLayoutView.findViewById(R.id.myPopupList);
		orderPopupListView.setAdapter(orderListAdapter);
		orderListAdapter.list = orderMenulist;
		orderPopupListView.setOnItemClickListener(new OnItemClickListener()  {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				page = 1;
				border_0.setVisibility(View.INVISIBLE);
				border_1.setVisibility(View.INVISIBLE);
				
				// The order title uses only two strings: position 0 gets the first, and any other
				// position gets the second.
				if(position==0) { menu.findItem(R.id.optionOrder).setTitle(R.string.SearchJobListOptionOrder_1); } 
				else {
					menu.findItem(R.id.optionOrder).setTitle(R.string.SearchJobListOptionOrder_2);
				}

				query.put("page", String.valueOf(page));
				query.put("order", orderListAdapter.list.get(position).id);
				query.put("taskName", "doSearch");
				showLoadingDialog(R.string.MsgLoading);
				new DoBackgroundTask().execute(query);						
				orderPopupWin.dismiss();
			}
		});
		orderPopupWin = new Dialog(this, R.style.MyPopupDialog);
		orderPopupWin.setContentView(orderPopupLayoutView);
		orderPopupWin.setTitle(getString(R.string.SearchJobListOptionOrder));
		orderPopupWin.setCancelable(true);
		

		kws = getIntent().getStringExtra("kws");
		area = getIntent().getStringExtra("area");
		area_desc = getIntent().getStringExtra("area_desc");
		cat = getIntent().getStringExtra("cat");
		cat_desc = getIntent().getStringExtra("cat_desc");
		s9 = getIntent().getStringExtra("s9");
		s9_desc = getIntent().getStringExtra("s9_desc");
		s5 = getIntent().getStringExtra("s5");
		s5_desc = getIntent().getStringExtra("s5_desc");
		zn = getIntent().getStringExtra("zn");
		query_mode = getIntent().getStringExtra("query_mode");
		// A companyName extra switches to a company search: only c goes into query, and
		// onPostExecute shows the company name as the header.
		if(getIntent().getStringExtra("companyName")!=null) {
			query.put("c", getIntent().getStringExtra("c"));
		} else {
			if(kws !=null && kws.length()>0) {
				query.put("kws", kws);
				// A keyword search sets the default order id to "1", which also picks the order
				// menu title in onCreateOptionsMenu.
				order = "1";
			}
			// Missing extras are sent as empty strings and query_mode as "0", so these keys are
			// present in every non-company request.
			query.put("area", area != null ? area : "");
			query.put("cat", cat != null ? cat : "");
			query.put("s9", s9 != null ? s9 : "");
			query.put("s5", s5 != null ? s5 : "");
			query.put("zn", zn != null ? zn : "");
			query.put("query_mode", query_mode != null ? query_mode : "0");
		}
		
		query.put("page", String.valueOf(page));
		// pageSize is sent as given and must also parse as an int, because getView uses it for the
		// next-page label.
		query.put("pgsz", MainApp.getInstance().pageSize);
		// Login fields are added here only when logged in; onResume rewrites them on every resume,
		// including blanks when logged out.
		if(MainApp.getInstance().isLogin()) {
			query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
			query.put(MainApp.getInstance().query_device_id, MainApp.getInstance().device_id_hash);
			query.put("device_id", MainApp.getInstance().device_id_hash);
			query.put("device_type","1");
		}
		query.put("app_version", MainApp.getInstance().versionName);
		query.put("taskName", "doSearch");
		
		showLoadingDialog(R.string.MsgLoading);
		new DoBackgroundTask().execute(query);
		MainApp.getInstance().jobClassType = com.e104.entity.job.SearchedJob.class;	
    }
    
	protected void onPause() {
		super.onPause();
		MainApp.getInstance().pause_activity_class = SearchJobListRotateActivity.class;
	}

    protected void onResume() {
    	super.onResume();
		MainApp.getInstance().resume_activity_class = SearchJobListRotateActivity.class;
		// After the first resume, coming back with isFromLoginForm set clears the flag and closes
		// this screen, and nothing else in onResume runs.
		if(!isOnCreate && MainApp.getInstance().isFromLoginForm) {
			MainApp.getInstance().isFromLoginForm = false;			
			finish();
		} else {
			// Without a network only the no-network image is shown; the query, login button and
			// list refresh below still run.
			if (!NetworkUtil.isNetworkAvailable(this)) {
		        imgNoNetwork.setVisibility(View.VISIBLE);
			} else {
				// The sync runs only when the last paused screen is this one, that is on a return
				// to it, and only while isChecking is false. Setting isChecking here keeps another
				// resume from starting a second sync.
				if(MainApp.getInstance().pause_activity_class == MainApp.getInstance().resume_activity_class && 
						MainApp.getInstance().isChecking != true) {
					MainApp.getInstance().isChecking = true;
					showLoadingDialog(R.string.MsgLoading);
					new SyncBackgroundTask(this).execute(new Map[]{null});
				}
			}	
				
			if(MainApp.getInstance().isLogin()) {
				query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
				query.put(MainApp.getInstance().query_device_id, MainApp.getInstance().device_id_hash);
				query.put("device_id", MainApp.getInstance().device_id_hash);
				query.put("device_type","1");
			} else {
				query.put("id_ck", "");
				query.put("device_id", "");
				query.put(MainApp.getInstance().query_device_id, MainApp.getInstance().device_id_hash);
			}
			query.put("app_version", MainApp.getInstance().versionName);
	
			if(!MainApp.getInstance().isLogin()) {
				btnLoginForm.setVisibility(View.VISIBLE);
				top_transparent_t2.setVisibility(View.VISIBLE);
				// Touch only swaps the login button background for pressed feedback; returning
				// false lets the click listener below run.
				top_transparent_t2.setOnTouchListener(new OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						if(event.getAction()==MotionEvent.ACTION_DOWN) { btnLoginForm.setBackgroundResource(R.drawable.bg_but_2txt_r); }
						else if(event.getAction()==MotionEvent.ACTION_UP) { btnLoginForm.setBackgroundResource(R.drawable.bg_but_2txt); }
						return false;
					}
				});
				top_transparent_t2.setOnClickListener(new OnClickListener() {				
					@Override
					public void onClick(View v) {
						// Login stays enabled unless the first notice row's start-to-end window
						// contains the current time and its login_btn is not 1. Any exception
						// while reading, such as an empty table making getLong fail, is swallowed
						// and leaves login enabled.
						boolean isLoginEnabled = true;
						DBHelper dbHelper = null;
						Cursor cursor = null;
						try {
							dbHelper = new DBHelper(SearchJobListRotateActivity.this, "m104db");
							dbHelper.open();
		                	cursor = dbHelper.select("select start, end, login_btn from notice");  
		                	cursor.moveToNext();
		    				// Formats the current time as yyyyMMddHHmm digits, so a time of 09:30
		    				// ends the number in 0930 and it compares directly with the stored
		    				// start and end values, which must use the same layout.
		    				long currentLong = Long.parseLong(new SimpleDateFormat("yyyyMMddHHmm").format(new Date()));
		    				long notice_start = cursor.getLong(0);
		    				long notice_end = cursor.getLong(1);
		    				if(currentLong >= notice_start && currentLong <= notice_end) {
		    					if(cursor.getInt(2)!= 1) {
		    						isLoginEnabled = false;
		    					}
		    				}
						} catch (Exception e) {
						} finally {
							if(cursor != null) { cursor.close(); }
							if(dbHelper != null) { dbHelper.close(); }
						}
	    				if(isLoginEnabled) {
							startActivity(new Intent(SearchJobListRotateActivity.this, ACLoginFormActivity.class));
	    					gaUtil.trackEvent("act_login", "joblist");
	    				}
					}
				});
			} else {
				btnLoginForm.setVisibility(View.INVISIBLE);
				top_transparent_t2.setVisibility(View.INVISIBLE);
			}
			
			// Rebinds the rows so read and applied marks are redrawn; if list_applied was set, the
			// stored t5 view gets the applied text and both references are cleared so it happens
			// once. Exceptions here are ignored.
			try {
				jobListAdapter.notifyDataSetChanged();
				if ((MainApp.getInstance().list_appliedView != null) && (MainApp.getInstance().list_applied != null)) {
					MainApp.getInstance().list_appliedView.setText(getString(R.string.TextJobAlreadyApplied));
					MainApp.getInstance().list_appliedView = null;
					MainApp.getInstance().list_applied = null;
				}
			} catch (Exception e) {
			}
			
			// The first resume clears isFromLoginForm, so only a later return from the login form
			// closes this screen.
			if(isOnCreate) {
				isOnCreate = false;
				MainApp.getInstance().isFromLoginForm = false;
			}
			
			AlexaUtil.sendAlexa();
			
			if(getIntent().getStringExtra("companyName") != null) {
				gaUtil.trackPage("joblist_company");
			} else {
				gaUtil.trackPage("joblist");
			}
			 
			myRotateListView.invalidateViews();
		}
	}
    
    /**
     * Keeps the menu so the popup handlers can retitle its items, and hides the order item for
     * company searches. The order title follows the default order: "1" shows the second order
     * string, any other value the first.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
    	getMenuInflater().inflate(R.menu.search_job_list_menu, menu);
    	this.menu = menu;
		if(getIntent().getStringExtra("companyName")!=null) {
			menu.findItem(R.id.optionOrder).setVisible(false); 
		}
		if(order.equals("1")) {
			menu.findItem(R.id.optionOrder).setTitle(R.string.SearchJobListOptionOrder_2); 						
		} else {
			menu.findItem(R.id.optionOrder).setTitle(R.string.SearchJobListOptionOrder_1); 			
		}
    	return true;
    }

    /**
     * Each item refreshes its popup adapter before showing it, so the radio checks match the
     * current query; other item ids return false.
     */
    public boolean onOptionsItemSelected(MenuItem item) {  
    	switch (item.getItemId()) {
    	case R.id.optionRole:
    		roleListAdapter.notifyDataSetChanged();
    		rolePopupWin.show();
			gaUtil.trackEvent("type", "joblist");
        	return true;
    	case R.id.optionUpdateDate:
    		updateDateListAdapter.notifyDataSetChanged();
    		updateDatePopupWin.show();
			gaUtil.trackEvent("date", "joblist");
        	return true;
    	case R.id.optionOrder:
    		orderListAdapter.notifyDataSetChanged();
    		orderPopupWin.show();
			gaUtil.trackEvent("sort", "joblist");
        	return true;
    	}
    	return false;
    }
    
    /**
     * Closes any loading dialog still open when the activity is destroyed.
     */
    protected void onDestroy() {
    	super.onDestroy();
    	dismissLoadingDialog();
    }
    
	/**
	 * Builds one line from the texts of the selected filters, joined by "、", and places the list
	 * above that line, or above the query line when there is no text.
	 */
	private void setSearchQueryOptionDesc() {
		String desc = "";
		if(query.containsKey("role")) {
			// Starts at index 1, so role entry 0 is never listed; only the first match is added.
			for(int i=1;i < searchJobListOptionRoleValue.length ; ++i) {
				if(query.get("role").equals(searchJobListOptionRoleValue[i])) {
					desc += searchJobListOptionRoleText[i] + "、"; 
					break;
				}
			}
		}
		
		if(query.containsKey("isnew")) {
			// Same rule as the role loop: update-date entry 0 is never listed.
			for(int i=1;i < searchJobListOptionUpdateDateValue.length ; ++i) {
				if(query.get("isnew").equals(searchJobListOptionUpdateDateValue[i])) {
					desc += searchJobListOptionUpdateDateText[i]+ "、"; 
					break;
				}
			}
		}
				
		if(query.containsKey("order")) {
			// Starts at 0, so once any order is in query its text is listed. Example: role set to
			// value 2 and order set to value 0 give "role text 2、order text 0".
			for(int i=0;i < searchJobListOptionOrderValue.length ; ++i) {
				if(query.get("order").equals(searchJobListOptionOrderValue[i])) {
					desc += searchJobListOptionOrderText[i]+ "、"; 
					break;
				}
			}
		}

		// The list's layout params are rebuilt on each call, so its ABOVE rule follows whether the
		// option line is visible.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		if(desc.length()>0) {
			// Cuts the single trailing separator character.
			txtSearchQueryOptionDesc.setText(desc.substring(0, desc.length() - 1));    					
			txtSearchQueryOptionDesc.setVisibility(View.VISIBLE);    					
			lp.addRule(RelativeLayout.ABOVE, R.id.txtSearchQueryOptionDesc);
			// The option line is animated only for a first page, not when a next page is appended.
			if(page == 1) {
				txtSearchQueryOptionDesc.startAnimation(AnimationUtils.loadAnimation(SearchJobListRotateActivity.this, R.anim.my_rotate_1));
			}
		} else {
			txtSearchQueryOptionDesc.setVisibility(View.INVISIBLE);
			lp.addRule(RelativeLayout.ABOVE, R.id.txtSearchQueryDesc);
		}
        myRotateListView.setLayoutParams(lp);
	}
	
	/**
	 * Runs one request per instance. Results go into the shared activity fields result, saveMsg
	 * and isUnSaveSuccess, which onPostExecute reads back.
	 */
	private class DoBackgroundTask extends AsyncTask<Map<String , String >, String, Boolean> {
		/**
		 * Replaced in onPreExecute; the varargs argument of doInBackground is not read.
		 */
		private Map<String, String> mQuery = new HashMap<String, String>();

		@Override
		protected void onPreExecute() {
			// Work on a copy of the shared query map, taken on the UI thread when the task is
			// started. Clicks can change taskName, page or itemPosition in the shared map while
			// this task waits or runs, and onPostExecute must branch on the values this request
			// was sent with.
			mQuery = (Map<String, String>)((HashMap<String, String>)query).clone();
		}

		@Override
		protected Boolean doInBackground(Map<String , String> ... query){
			boolean isTaskSuccess = true;
			try {
				// taskName picks the JobProxy call; any other value calls nothing and returns
				// true. Only E104RemoteException marks a failure, and other exceptions are not
				// caught here.
				if(mQuery.get("taskName").equals("doSearch")) {
					result = JobProxy.getInstance().fetchSearchedList(mQuery);
				} else if(mQuery.get("taskName").equals("doSave")) {
					saveMsg = JobProxy.getInstance().save(mQuery);
				} else if(mQuery.get("taskName").equals("doUnSave")) {
					isUnSaveSuccess = JobProxy.getInstance().unsave(mQuery);
				}
			} catch (E104RemoteException e) { isTaskSuccess = false; }
			return isTaskSuccess;
		}
					
		@Override
		protected void onPostExecute(Boolean isTaskSuccess){
			if(mQuery.get("taskName").equals("doSearch")) {
				if(isTaskSuccess) {
					// A null or empty error number means success and fills the list; a non-empty
					// one is handled in the else branch below.
					if(result.getErrorNo()==null||result.getErrorNo().length()==0) {
						// The title appends the total count, for example "(125)" for 125 matches.
						searchJobListBarTitle.setText(getString(R.string.SearchJobListBarTitle) + "(" + result.getTotalCount() + ")");
						txtSearchQueryDesc.setVisibility(View.VISIBLE);
						border_0.setVisibility(View.VISIBLE);
						// The lower border shows only when there are results.
						if(result.getTotalCount() > 0) {
							border_1.setVisibility(View.VISIBLE);
						} else {
							border_1.setVisibility(View.INVISIBLE);
						}
						if(getIntent().getStringExtra("companyName")!=null) {
							txtSearchQueryDesc.setText(getIntent().getStringExtra("companyName"));
						} else {
							StringBuffer queryDesc = new StringBuffer();			
							// The header lists each given criterion in a fixed order, each
							// followed by "、", using the descriptive extras. zn equal to "31" adds
							// a fixed string, and area or cat equal to "0" count as not set.
							if(zn != null && zn.equals("31")) {
								queryDesc.append(getString(R.string.SearchJobListStudentZn)).append("、");
							}
							if(kws != null && kws.length()>0) {
								queryDesc.append(kws).append("、");
							}
							if(area != null && !area.equals("0")) {
								queryDesc.append(area_desc).append("、");
							} 
							if(cat != null && !cat.equals("0")) {
								queryDesc.append(cat_desc).append("、");
							} 
							if(s9 !=null && s9.length()>0) {
								queryDesc.append(s9_desc).append("、");
							} 
							if(s5 !=null && s5.length()>0) {
								queryDesc.append(s5_desc).append("、");
							}  
							// Drops the trailing one-character separator when anything was
							// appended.
							if(queryDesc.length()>0) {
								queryDesc.deleteCharAt(queryDesc.length()-1);							
							}
							txtSearchQueryDesc.setText(queryDesc);
						}
						
				    	setSearchQueryOptionDesc();
				    	
						// The non-null job numbers of this page are joined with commas and handed
						// to both readers; a page with no jobs leaves the readers untouched.
						List<SearchedJob> jobList = result.getList();
						StringBuffer noList = new StringBuffer();
						for(SearchedJob job:jobList) {
							if(job != null) {
								noList.append(job.getJobno()).append(",");
							}
						}
						if(noList.length()>0) {
							noList.deleteCharAt(noList.length()-1);
							MainApp.getInstance().reader.setReadList(noList.toString()); 
							reader_applied.setReadList(noList.toString());
						}
						
						// a trailing null entry is shown as the "next page" or "no result" row
						if(page < result.getTotalPage()) { 
							// Example: page 1 of 3 total pages gets a null row, and the last page
							// gets none.
							jobList.add(null);
						}
						
						// With no results the null row becomes the no-result row; getItemId and
						// getView tell the two kinds of null row apart by the total count.
						if(result.getTotalCount()==0) {
							jobList.add(null);
						}
				    	
			    		// Page 1 replaces the list. Later pages first drop the old trailing null
			    		// so only the newest page carries one: 20 jobs plus null, followed by page
			    		// 2's 20 jobs plus null, gives 40 jobs plus null.
			    		if(page == 1) {	jobListAdapter.jobList.clear(); }
			    		if(jobListAdapter.jobList.size()>0 && jobListAdapter.jobList.get(jobListAdapter.jobList.size()-1) == null) {
			    			jobListAdapter.jobList.remove(jobListAdapter.jobList.size()-1);
			    		}
			    		jobListAdapter.jobList.addAll(jobList);
			    		jobListAdapter.notifyDataSetChanged();
			    		// The header and list animations run only for a fresh first page.
			    		if(page == 1) {
							searchJobListBarTitle.startAnimation(AnimationUtils.loadAnimation(SearchJobListRotateActivity.this, 
									R.anim.my_rotate_1));
							btnHome.startAnimation(AnimationUtils.loadAnimation(SearchJobListRotateActivity.this, R.anim.my_rotate_1));
							btnLoginForm.startAnimation(AnimationUtils.loadAnimation(SearchJobListRotateActivity.this, 
									R.anim.my_rotate_1));
							txtSearchQueryDesc.startAnimation(AnimationUtils.loadAnimation(SearchJobListRotateActivity.this, 
									R.anim.my_rotate_1));
							myRotateListView.startAnimation(AnimationUtils.loadAnimation(SearchJobListRotateActivity.this, 
									R.anim.my_rotate_1));
							imgNoNetwork.startAnimation(AnimationUtils.loadAnimation(SearchJobListRotateActivity.this, 
									R.anim.my_rotate_1));
			    		}
			    		rLayout.setVisibility(View.VISIBLE);
						} else { 
							if(result.getErrorNo()!=null && result.getErrorNo().length()>0) {
								// Error "309" logs the user out, keeps the server message for the
								// login screen and opens ACLoginFormActivity. Other error numbers
								// show nothing.
								if(result.getErrorNo().equals("309")) {
									MainApp.getInstance().logout(SearchJobListRotateActivity.this);
									MainApp.getInstance().backAndShowAlertAfterVerifyPassword_not_success = result.getErrorMsg();
									startActivity(new Intent(SearchJobListRotateActivity.this, ACLoginFormActivity.class));
								} 
							}
						}
					} else { 
						// A failed search offers a reload that reruns the task with the shared
						// query map as it stands when the button is pressed.
						showAlertDialog(R.string.MsgAlertDefaultTitle,R.string.MsgAlertError,R.string.MsgAlertReload,
							new DialogInterface.OnClickListener() {    						
	    					public void onClick(DialogInterface dialog, int whichButton) {
									showLoadingDialog(R.string.MsgLoading);
									new DoBackgroundTask().execute(query);    					
	    					}
						}, -1, null);
					}
			} else if (mQuery.get("taskName").equals("doSave")){ 
				// The row's views were stored under itemPosition when the star was tapped; the tap
				// target is re-enabled and the spinner stopped before the icon is chosen.
				ImageView starView = starViewMap.get(mQuery.get("itemPosition"));
				TextView transparent_t1 = transparentViewMap.get(mQuery.get("itemPosition"));
				transparent_t1.setEnabled(true);
				starView.clearAnimation();
				if(isTaskSuccess) {
					// An empty message means the save worked, so the row's job is marked "1" and
					// later rebinds show a filled star. Otherwise the star returns to empty and
					// the server message is shown.
					if(saveMsg.length()==0){ 
						jobListAdapter.jobList.get(Integer.parseInt(mQuery.get("itemPosition"))).setSaved("1"); 
						starView.setImageResource(R.drawable.ill_star);
					} else {
						starView.setImageResource(R.drawable.ill_star_o);
						showAlertDialog(R.string.MsgAlertDefaultTitle,saveMsg,R.string.MsgAlertOk,null, -1, null);
					} 
					} else { 
						// A failed save restores the empty star and offers a reload with the
						// shared query map as it stands at that moment.
						starView.setImageResource(R.drawable.ill_star_o);
						showAlertDialog(R.string.MsgAlertDefaultTitle,R.string.MsgAlertError,R.string.MsgAlertReload,
							new DialogInterface.OnClickListener() {    						
	    					public void onClick(DialogInterface dialog, int whichButton) {
									showLoadingDialog(R.string.MsgLoading);
									new DoBackgroundTask().execute(query);    					
	    					}
						}, -1, null); 						
					}
			} else if(mQuery.get("taskName").equals("doUnSave")){ 
				ImageView starView = starViewMap.get(mQuery.get("itemPosition"));
				TextView transparent_t1 = transparentViewMap.get(mQuery.get("itemPosition"));
				transparent_t1.setEnabled(true);
				starView.clearAnimation();
				if(isTaskSuccess) {
					// A successful unsave marks the job "0"; a false result keeps the filled star
					// and shows no message.
					if(isUnSaveSuccess){
						jobListAdapter.jobList.get(Integer.parseInt(mQuery.get("itemPosition"))).setSaved("0"); 
						starView.setImageResource(R.drawable.ill_star_o);
					} else {
						starView.setImageResource(R.drawable.ill_star);						
					}
				} else { 
					starView.setImageResource(R.drawable.ill_star);
					showAlertDialog(R.string.MsgAlertDefaultTitle,R.string.MsgAlertError,R.string.MsgAlertReload,
						new DialogInterface.OnClickListener() {    						
   					public void onClick(DialogInterface dialog, int whichButton) {
								showLoadingDialog(R.string.MsgLoading);
								new DoBackgroundTask().execute(query);    					
   					}
					}, -1, null);
				}
			}
			// Called for every task kind, including saves and unsaves that did not open the
			// dialog.
			hideLoadingDialog();
		}	
	}
	
	/**
	 * Backs the role popup. getItemId parses each entry id as a long, so every role value must be
	 * numeric.
	 */
	private class RoleMenuListAdapter extends BaseAdapter {
		List<E104Menu> list = new ArrayList<E104Menu>();
		
		public int getCount() {	return list.size(); }
		public Object getItem(int position) { return list.get(position); }
		public long getItemId(int position) { return Long.parseLong(list.get(position).id); }

		public View getView(final int position, View reuse, ViewGroup parent) {
			ViewGroup item = getViewGroup(reuse, parent);
			item.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
			TextView t1 = (TextView) item.findViewById(R.id.t1);
			RadioButton rdb1 = (RadioButton) item.findViewById(R.id.rdb1);
			final E104Menu menu = list.get(position);
			t1.setText(menu.desc);
			rdb1.setVisibility(View.VISIBLE);
			// Checks the entry that matches query's role, or entry 0 when no role has been picked
			// yet.
			if((query.get("role")==null && menu.id.equals(searchJobListOptionRoleValue[0])) || 
			   (query.get("role")!=null && menu.id.equals(query.get("role")))) {
				rdb1.setChecked(true);
			} else {
				rdb1.setChecked(false);
			}
			// Tapping the radio does the same as picking the row: reset to page 1, retitle, search
			// and close the popup.
			rdb1.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					page = 1;
					border_0.setVisibility(View.INVISIBLE);
					border_1.setVisibility(View.INVISIBLE);
					
					if(position==0) { SearchJobListRotateActivity.this.menu.findItem(R.id.optionRole).setTitle(R.string.SearchJobListOptionRole); } 
					else { SearchJobListRotateActivity.this.menu.findItem(R.id.optionRole).setTitle(menu.desc); }								
					
					query.put("page", String.valueOf(page));
					query.put("role",menu.id);
					query.put("taskName", "doSearch");
					showLoadingDialog(R.string.MsgLoading);
					new DoBackgroundTask().execute(query);    					
					rolePopupWin.dismiss();					
				}
			});
			return item;
			
		}

		/**
		 * Reuses any ViewGroup the list passes back; otherwise it inflates a new popup row.
		 */
		private ViewGroup getViewGroup(View reuse, ViewGroup parent) {
			ViewGroup item;
			if(reuse instanceof ViewGroup) {
				item = (ViewGroup) reuse;
			} else {
				Context context = parent.getContext();
				LayoutInflater inflater = LayoutInflater.from(context);
				item = (ViewGroup)inflater.inflate(R.layout.popup_menu_list_item, null);
			}
			return item;
		}
	}	
	
	/**
	 * Same pattern as the role adapter, keyed on isnew; its values must also parse as longs.
	 */
	private class UpdateDateMenuListAdapter extends BaseAdapter {
		List<E104Menu> list = new ArrayList<E104Menu>();
		
		public int getCount() {	return list.size(); }
		public Object getItem(int position) { return list.get(position); }
		public long getItemId(int position) { return Long.parseLong(list.get(position).id); }

		public View getView(final int position, View reuse, ViewGroup parent) {
			ViewGroup item = getViewGroup(reuse, parent);
			TextView t1 = (TextView) item.findViewById(R.id.t1);
			RadioButton rdb1 = (RadioButton) item.findViewById(R.id.rdb1);
			final E104Menu menu = list.get(position);
			t1.setText(menu.desc);	
			rdb1.setVisibility(View.VISIBLE);
			// Entry 0 is checked until an update-date value is in query.
			if((query.get("isnew")==null && menu.id.equals(searchJobListOptionUpdateDateValue[0])) ||
			   (query.get("isnew")!=null && menu.id.equals(query.get("isnew")))) {
				rdb1.setChecked(true);
			} else {
				rdb1.setChecked(false);
			}
			rdb1.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					page = 1;
					border_0.setVisibility(View.INVISIBLE);
					border_1.setVisibility(View.INVISIBLE);
					
					if(position==0) { SearchJobListRotateActivity.this.menu.findItem(R.id.optionUpdateDate).setTitle(R.string.SearchJobListOptionUpdateDate); } 
					else { SearchJobListRotateActivity.this.menu.findItem(R.id.optionUpdateDate).setTitle(menu.desc); }								
					
					query.put("page", String.valueOf(page));
					query.put("isnew",menu.id);
					query.put("taskName", "doSearch");
					showLoadingDialog(R.string.MsgLoading);
					new DoBackgroundTask().execute(query);
					updateDatePopupWin.dismiss();
				}
			});
			return item;			
		}

		private ViewGroup getViewGroup(View reuse, ViewGroup parent) {
			ViewGroup item;
			if(reuse instanceof ViewGroup) {
				item = (ViewGroup) reuse;
			} else {
				Context context = parent.getContext();
				LayoutInflater inflater = LayoutInflater.from(context);
				item = (ViewGroup)inflater.inflate(R.layout.popup_menu_list_item, null);
			}
			return item;
		}
	}	
	
	/**
	 * Same pattern, keyed on order; its values must parse as longs for getItemId.
	 */
	private class OrderMenuListAdapter extends BaseAdapter {
		List<E104Menu> list = new ArrayList<E104Menu>();
		
		public int getCount() {	return list.size(); }
		public Object getItem(int position) { return list.get(position); }
		public long getItemId(int position) { return Long.parseLong(list.get(position).id); }

		public View getView(final int position, View reuse, ViewGroup parent) {
			ViewGroup item = getViewGroup(reuse, parent);
			TextView t1 = (TextView) item.findViewById(R.id.t1);
			RadioButton rdb1 = (RadioButton) item.findViewById(R.id.rdb1);
			final E104Menu menu = list.get(position);
			t1.setText(menu.desc);	
			rdb1.setVisibility(View.VISIBLE);
			// Before any order is picked, the entry whose id equals the default order field is
			// checked, so keyword searches show entry "1" as checked.
			if((query.get("order")==null && menu.id.equals(order)) || 
			   (query.get("order")!=null && menu.id.equals(query.get("order")))) {
				rdb1.setChecked(true);
			} else {
				rdb1.setChecked(false);
			}
			rdb1.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					page = 1;
					border_0.setVisibility(View.INVISIBLE);
					border_1.setVisibility(View.INVISIBLE);
					
					if(position==0) { SearchJobListRotateActivity.this.menu.findItem(R.id.optionOrder).setTitle(R.string.SearchJobListOptionOrder_1); } 
					else { SearchJobListRotateActivity.this.menu.findItem(R.id.optionOrder).setTitle(R.string.SearchJobListOptionOrder_2); }								
					
					query.put("page", String.valueOf(page));
					query.put("order",menu.id);
					query.put("taskName", "doSearch");
					showLoadingDialog(R.string.MsgLoading);
					new DoBackgroundTask().execute(query);
					orderPopupWin.dismiss();
				}
			});
			return item;			
		}

		private ViewGroup getViewGroup(View reuse, ViewGroup parent) {
			ViewGroup item;
			if(reuse instanceof ViewGroup) {
				item = (ViewGroup) reuse;
			} else {
				Context context = parent.getContext();
				LayoutInflater inflater = LayoutInflater.from(context);
				item = (ViewGroup)inflater.inflate(R.layout.popup_menu_list_item, null);
			}
			return item;
		}
	}	

	/**
	 * Backs the job list. jobList holds jobs and may end with a null placeholder, and getView
	 * binds either a job row or that placeholder.
	 */
	private class SearchedJobListAdapter extends BaseAdapter{
    	
		List<SearchedJob> jobList = new ArrayList<SearchedJob>();

		@Override
		public int getCount() {	return jobList.size(); }

		@Override
		public Object getItem(int position) { return jobList.get(position); }

		@Override
		public long getItemId(int position) {			
			// Job rows use the job number parsed as a long; a null row gets NEXT_PAGE_ID when the
			// last result had any jobs and NO_RESULT otherwise.
			return jobList.get(position)!=null?Long.parseLong(jobList.get(position).getJobno()):
				(result.getTotalCount()>0?SearchJobListRotateActivity.NEXT_PAGE_ID:SearchJobListRotateActivity.NO_RESULT); 
		}
		
		@Override
		public View getView(final int position, View reuse, ViewGroup parent) {
			ViewGroup item = getViewGroup(reuse, parent);
			item.setVisibility(View.VISIBLE);
			final ImageView star = (ImageView) item.findViewById(R.id.star);
			final TextView transparent_t1 = (TextView) item.findViewById(R.id.transparent_t1); 
			TextView t1 = (TextView) item.findViewById(R.id.t1);
			TextView t2 = (TextView) item.findViewById(R.id.t2);
			TextView t3 = (TextView) item.findViewById(R.id.t3);
			TextView t4 = (TextView) item.findViewById(R.id.t4);
			TextView t5 = (TextView) item.findViewById(R.id.t5);	
			View divider = item.findViewById(R.id.item_divider);
			ImageView arrow = (ImageView)item.findViewById(R.id.arrow);
			TextView nextPageItem = (TextView) item.findViewById(R.id.nextPageItem);
			TextView noResult = (TextView) item.findViewById(R.id.noResult);
			final SearchedJob job = jobList.get(position);
			// A recycled row may still show a spinner or a disabled tap target from another row's
			// pending save, so both are reset first.
			if(star!=null) { star.clearAnimation(); }
			if(transparent_t1!=null) { transparent_t1.setEnabled(true); }
			if(job != null) {
				// Rows whose job number the reader has recorded are gray; the others are white.
				if(MainApp.getInstance().reader.isReaded(job.getJobno())) {
					item.setBackgroundColor(getResources().getColor(R.color.light_gray));
				} else {
					item.setBackgroundColor(getResources().getColor(R.color.white));
				}
				// The star shows the job's saved flag only when logged in; logged-out rows lose
				// the star further down.
				if(MainApp.getInstance().isLogin()) {
					if(job.getSaved().equals("1")) {
						star.setImageResource(R.drawable.ill_star);
					} else {
						star.setImageResource(R.drawable.ill_star_o);
					}					
				}
				t1.setText(job.getJob()); 
				t2.setText(job.getName());
				t3.setText(job.getSalary() + "、" + job.getJobAddrNoDescript()); 
				t4.setText(Dater.parse(job.getAppearDate()));
				// The applied text shows when the server flag is "1" or the local applied reader
				// has the job number.
				if(job.getApplied().equals("1") || reader_applied.isReaded(job.getJobno())) {
					t5.setText(getString(R.string.TextJobAlreadyApplied)); 
				} else {
					t5.setText(""); 
				}
				if(MainApp.getInstance().isLogin()) {
					star.setVisibility(View.VISIBLE);
					transparent_t1.setVisibility(View.VISIBLE);
					transparent_t1.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							if(MainApp.getInstance().isLogin()) {
								// A user whose violation value is "out" only sees the role
								// message, and no request is sent.
								if(MainApp.getInstance().currentUser.getViolation().equals("out")) { 
									showAlertDialog(R.string.MsgAlertDefaultTitle,
											MainApp.getInstance().wrong_role_msg_out,
											R.string.MsgAlertOk, null, -1, null);
								} else {
									// The tap target stays disabled and the star keeps spinning
									// until onPostExecute handles this row.
									transparent_t1.setEnabled(false);
									star.setImageResource(R.drawable.spinner_black_20);
									Animation rotation = AnimationUtils.loadAnimation(SearchJobListRotateActivity.this, 
											R.anim.my_rotate);
									rotation.setRepeatCount(Animation.INFINITE);
									star.startAnimation(rotation);
									
									// A saved job sends unsave with its number; any other job
									// sends jobno and custno. The opposite key is removed from the
									// shared map so it is not sent along with this request.
									if(job.getSaved().equals("1")) {
										query.put("taskName", "doUnSave");
										query.remove("jobno");
										query.put("unsave",job.getJobno());    					
									} else {
										query.put("taskName", "doSave");
										query.remove("unsave");
										query.put("jobno",job.getJobno());
										query.put("custno",job.getCustno());
										gaUtil.trackEvent("act_buffet_job_star", "joblist");
									}
									// itemPosition and the two view maps let onPostExecute find
									// this row's views again.
									query.put("itemPosition",String.valueOf(position));
	
									starViewMap.put(String.valueOf(position), star);
									transparentViewMap.put(String.valueOf(position), transparent_t1);
									new DoBackgroundTask().execute(query);
								}
							} else {
	    						startActivity(new Intent(SearchJobListRotateActivity.this, ACLoginFormActivity.class));								
							}
						}
					});
				} else { 
					// Logged out: the star and tap target are removed from the row, and
					// getViewGroup inflates a fresh row if this view is reused while logged in.
					item.removeView(star);
					item.removeView(transparent_t1);
				}

				t1.setVisibility(View.VISIBLE);
				t2.setVisibility(View.VISIBLE);
				t3.setVisibility(View.VISIBLE);
				t4.setVisibility(View.VISIBLE);
				t5.setVisibility(View.VISIBLE);
				arrow.setVisibility(View.VISIBLE);
				divider.setVisibility(View.VISIBLE);
				nextPageItem.setVisibility(View.INVISIBLE);
				noResult.setVisibility(View.INVISIBLE);
			}
			else {
				// Null rows hide all job fields and show either the next-page label or the
				// no-result text.
				if(MainApp.getInstance().isLogin()) {
					star.setVisibility(View.INVISIBLE);
					transparent_t1.setVisibility(View.INVISIBLE);
				}
				t1.setVisibility(View.INVISIBLE);
				t2.setVisibility(View.INVISIBLE);
				t3.setVisibility(View.INVISIBLE);
				t4.setVisibility(View.INVISIBLE);
				t5.setVisibility(View.INVISIBLE);
				divider.setVisibility(View.INVISIBLE);
					
				arrow.setVisibility(View.INVISIBLE);
				// The label gives the range of the next page. With pageSize "20", page 1 and 45
				// results it reads 21-40; on page 2 the end 60 is cut to 45.
				if(result.getTotalCount()>0) {
					int pSize = Integer.parseInt(MainApp.getInstance().pageSize);
					int pStart = page * pSize + 1;
					int pEnd = (page + 1) * pSize;
					if(pEnd > result.getTotalCount()) {
						pEnd = result.getTotalCount();
					}
					nextPageItem.setText(getString(R.string.TextNextPageItem) + "(" + pStart + "-" + pEnd + getString(R.string.SettingUnit) + ")");
					nextPageItem.setVisibility(View.VISIBLE);
				} else { 
					noResult.setVisibility(View.VISIBLE);
					// The first measured height is kept for later no-result rows.
					if(ROW_HEIGHT == 0) {
						ROW_HEIGHT = item.getMeasuredHeight();
					}
					// stretch the "no result" row over the remaining list height
					int heightValue = myRotateListView.getMeasuredHeight() - ROW_HEIGHT * position;
					// Example: with a list 800 px high, 100 px rows and position 0, the row is 800
					// px. A zero or negative height collapses the row to 1 px and hides it.
					if(heightValue > 0) {
						AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
								AbsListView.LayoutParams.MATCH_PARENT, heightValue);
						item.setLayoutParams(layoutParams);
					} else {
	   					AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
    							AbsListView.LayoutParams.MATCH_PARENT, 1);
    					item.setLayoutParams(layoutParams);	
    					item.setVisibility(View.GONE);
					}
					// marks this row so it is not reused for job items
					item.setTag("1");					
				}
			} 
			return item;
		}
		
		private ViewGroup getViewGroup(View reuse, ViewGroup parent) {
			ViewGroup item;
			// Reuses a recycled row unless getView tagged it "1" as the no-result row. When logged
			// in, a reused row with no star, because it was removed while logged out, is replaced
			// by a freshly inflated row.
			if(reuse instanceof ViewGroup && ((ViewGroup)reuse).getTag() != "1") {
				item = (ViewGroup) reuse;
				if(MainApp.getInstance().isLogin()) {
					final ImageView star = (ImageView) item.findViewById(R.id.star);
					if(star==null) {
						Context context = parent.getContext();
						LayoutInflater inflater = LayoutInflater.from(context);
						item = (ViewGroup)inflater.inflate(R.layout.search_job_list_item_rotate, null);
					}
				}
			} else {
				Context context = parent.getContext();
				LayoutInflater inflater = LayoutInflater.from(context);
				item = (ViewGroup)inflater.inflate(R.layout.search_job_list_item_rotate, null);
			}
			return item;
		}

	}
}

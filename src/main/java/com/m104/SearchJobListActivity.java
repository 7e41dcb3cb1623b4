/*
 * Shows one page-by-page job search result list, where rows can be job rows, inserted ad rows or a
 * trailing loading/filler row. onCreate builds the shared query map from the starting intent, then
 * hands it to DoBackgroundTask. That task also runs the save and unsave calls for the star
 * buttons, and onPostExecute merges each returned page into SearchedJobListAdapter.
 * EndlessScrollListener asks for the next page near the end of the list and slides the
 * search-description bar in and out. Three popup menus (role, update date, order) change filter
 * keys in query and search again from page 1. The GPS order waits for a location fix before it
 * searches.
 */
package com.m104;

import com.m104.login.ACLoginFormActivity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e104.BaseProxy;
import com.e104.JobProxy;
import com.e104.entity.ad.Ad;
import com.e104.entity.job.SearchedJob;
import com.e104.exception.E104RemoteException;
import com.e104.http.HttpClient;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.m104.db.DBHelper;
import com.m104.util.AlexaUtil;
import com.m104.util.Dater;
import com.m104.util.E104Menu;
import com.m104.util.ExpandableTextView;
import com.m104.util.MenuAdapter;
import unnamed.NetworkUtil;
import com.m104.util.Reader;
import com.m104.util.SyncBackgroundTask;
import com.markupartist.android.widget.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shares the query map, page counter and result with the adapters and tasks below, all on the UI
 * thread except doInBackground. The isLoading flag keeps a second search from starting while one
 * is running.
 */
public class SearchJobListActivity extends BaseListActivity {
	
	/**
	 * These three states drive the quick-return bar in EndlessScrollListener.onScroll: fully
	 * tracking the scroll, hidden above the list, or sliding back in.
	 */
	private static final int STATE_ONSCREEN = 0;
    private static final int STATE_OFFSCREEN = 1;
    private static final int STATE_RETURNING = 2;
    /**
     * Upper bound on total results for which the last page gets a trailing filler row, and for
     * which getView shows the no-result or filler layout.
     */
    private static final int V_COUNT = 20;
    /**
     * Total scrollable list height, cached after each successful search. onScroll uses it to keep
     * rawY from going past the real end of the content.
     */
    private int mCachedVerticalScrollRange;
    /**
     * Current height of the description bar, read after each search. onScroll hides the bar once
     * the list scrolls further than this.
     */
    private int mQuickReturnHeight;
    /**
     * Bar height from the first search that had results; set only once while it is zero. getView
     * adds this value as extra top space on row 0, so the overlaid bar does not cover the first
     * row.
     */
    private int mQuickReturnSingleLineHeight;
    private int mState;
    /**
     * Scroll offset reported by the list, or 0 until the list has computed one.
     */
    private int mMinRawY;
    private int mScrollY;
    private TranslateAnimation anim;
    
    private View border_0,border_1;
    
    private ImageView imgNoNetwork;
	private Button btnLoginForm;
	private PullToRefreshListView mListView;
	private SearchedJobListAdapter jobListAdapter;
	/**
	 * The three popup adapters exist from construction, so onCreate can attach them to their
	 * ListViews before it fills them with menu items.
	 */
	private RoleMenuListAdapter roleListAdapter = new RoleMenuListAdapter();
	private UpdateDateMenuListAdapter updateDateListAdapter = new UpdateDateMenuListAdapter();
	private OrderMenuListAdapter orderListAdapter = new OrderMenuListAdapter();
	private TextView searchJobListBarTitle,btnRole,btnDate,btnOrder;
	
	private TextView top_transparent_t1,top_transparent_t2;
	private ImageView bg_line; 
	private ImageView bg_bar_black; 
	
	private ExpandableTextView txtSearchQueryDesc;
	private ImageView txtSearchQueryDescButton;
	private String[] searchJobListOptionRoleText, searchJobListOptionRoleValue;
	private String[] searchJobListOptionUpdateDateText,searchJobListOptionUpdateDateValue;
	private String[] searchJobListOptionOrderText,searchJobListOptionOrderValue;
	
	private Dialog rolePopupWin,updateDatePopupWin,orderPopupWin;
	private Reader reader_applied;
	/**
	 * Both maps are keyed by the adapter position as a string. A save or unsave task reads them
	 * with its cloned itemPosition, so it finds the star and tap target of the row that started
	 * it.
	 */
	private Map<String, ImageView> starViewMap = new HashMap<String, ImageView>();
	private Map<String, TextView> transparentViewMap = new HashMap<String, TextView>();
	/**
	 * The order default is "2". onCreate switches it to "1" when keywords are given, and the order
	 * menu checks this value while query has no order key.
	 */
	private String saveMsg = "", kws, area, cat, s9,s5,zn, query_mode,area_desc, cat_desc, s9_desc,s5_desc, order = "2";
	/**
	 * isOnCreate stays true until the first onResume. isLoading starts true, so scrolling cannot
	 * ask for a page before the first search ends. isStartActivity blocks a second launch of the
	 * same outside ad link. isSetWebViewHeight makes the 60dp ad height apply once.
	 */
	private boolean isOnCreate = true, isUnSaveSuccess, isLoading = true, isStartActivity = false, isSetWebViewHeight = false,has_gps_function = true;
	/**
	 * Written by doInBackground and read by onPostExecute, getView, getItemId and onScroll. Most
	 * of these read it without a null check, so they depend on the first search having finished.
	 */
	private com.e104.Result<List<SearchedJob>> result;
	private List<Ad> adList;
	/**
	 * Number of ad rows added to the adapter since the last page-1 load. onScroll adds it to its
	 * count of the rows expected.
	 */
	private int addAdJobCount = 0;
	/**
	 * Page number of the last search that succeeded. The next page is always loadedPage + 1, so a
	 * failed request does not move it.
	 */
	private int loadedPage = 1;
	private ImageView btnHome;
	
	private LinearLayout botbarRole,botbarUpdateDate,botbarOrder,botbar;
	private ImageView saveTip;
	
	//gps
	private LocationManager lm;
	private LocationListener locationListener;
	/**
	 * Coordinates of the last location fix. Exact zero in both stops the search, and a GPS cancel
	 * resets both to zero.
	 */
	private double fromLat,fromLon;
	/**
	 * Last non-GPS order id chosen. A GPS cancel restores the order from it, and falls back to the
	 * order field while it is still empty.
	 */
	private String listpopsave1 = "";
	private ProgressDialog progressdialog_gps;
	
	 //左方按鈕選單
    private SlidingMenu menu;
    private Context context;
    private ImageView imgNew,imgSetting,imgPicture;
    private TextView txtName;
    private ListView listMenu;
    private MenuAdapter menuAdapter;
	
	/**
	 * Runs in a fixed order: views, popup menus, first query from the intent, first search, bottom
	 * bar, then sliding menu. The first DoBackgroundTask starts before the bottom bar and menu
	 * views are looked up. Its onPostExecute still runs after onCreate returns, so those views
	 * exist by then.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Two read-state stores: the shared one marks viewed jobs, and the local one marks jobs
		// already applied to. Both are loaded with the job numbers of each page fetched.
		MainApp.getInstance().reader = new Reader(this, "readed_searched_joblist");
		reader_applied = new Reader(this, "applied_joblist");
		setContentView(R.layout.search_job_list);
		
		imgNoNetwork = (ImageView) findViewById(R.id.imgNoNetWork);
				
		jobListAdapter = new SearchedJobListAdapter();
		setListAdapter(jobListAdapter);
		
		mListView = (PullToRefreshListView)getListView(); 
		// A pull-to-refresh while a search runs does nothing. Otherwise it reloads from page 1,
		// and onPostExecute clears the old rows because page is 1.
		mListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if(!isLoading){
					isLoading = true;
					page = 1;
					query.put("page", String.valueOf(page));
					query.put("taskName", "doSearch");
					
					new DoBackgroundTask().execute(query);
				}
			}
		});
		mListView.setOnScrollListener(new EndlessScrollListener());
		// Any touch-down on the list collapses the description text and resets its toggle icon. It
		// returns false, so scrolling and clicks still reach the list.
		mListView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN) {
					txtSearchQueryDesc.doTrim();
					txtSearchQueryDescButton.setImageResource(R.drawable.btn_og_open);
				}
				return false;
			}
		});
		
		bg_bar_black = (ImageView) findViewById(R.id.bg_bar_black);
		
		top_transparent_t1 = (TextView) findViewById(R.id.top_transparent_t1);
		top_transparent_t1.setOnClickListener(categoryClick);	
		btnHome = (ImageView) findViewById(R.id.btnHome);
		// Only swaps the menu icon for its pressed image while touched. It returns false, so the
		// click listener set above still opens the sliding menu.
		top_transparent_t1.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN) {
					btnHome.setImageResource(R.drawable.but_sidemenu_r);
				} else if (event.getAction()==MotionEvent.ACTION_UP) {
					btnHome.setImageResource(R.drawable.but_sidemenu);
				}
				return false;
			}
		});
		
		btnLoginForm = (Button) findViewById(R.id.btnLoginForm);
		// Only at density 1.5 the login button gets new layout params, pinned to the top-right
		// with dp margins and padding. Other densities keep the layout file's values.
		if(MainApp.getInstance().density==1.5) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			lp.setMargins(0, MainApp.getInstance().dpToPix(6), MainApp.getInstance().dpToPix(5), 0);
			btnLoginForm.setLayoutParams(lp);
			
			btnLoginForm.setPadding(MainApp.getInstance().dpToPix(2), 0, 0, MainApp.getInstance().dpToPix(4));
		}

		top_transparent_t2 = (TextView) findViewById(R.id.top_transparent_t2);
		
		searchJobListBarTitle = (TextView) findViewById(R.id.searchJobListBarTitle);
		
		bg_line = (ImageView)findViewById(R.id.bg_line);
		
		// 工作條件簡述
		txtSearchQueryDesc = (ExpandableTextView) findViewById(R.id.txtSearchQueryDesc);
		// On displays wider than 1000 pixels the collapsed description keeps two more characters
		// before it is trimmed.
		if(getWindowManager().getDefaultDisplay().getWidth()>1000) txtSearchQueryDesc.setTrimLength(txtSearchQueryDesc.getTrimLength()+2);
		txtSearchQueryDesc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The icon is picked from the state before doClick toggles it: a trimmed text gets
				// the close icon because it is about to expand. The button below repeats the same
				// logic.
				if(txtSearchQueryDesc.isTrim()) {
					txtSearchQueryDescButton.setImageResource(R.drawable.btn_og_close);
				} else {
					txtSearchQueryDescButton.setImageResource(R.drawable.btn_og_open);
				}
				txtSearchQueryDesc.doClick();
			} 
		});
		txtSearchQueryDescButton = (ImageView) findViewById(R.id.txtSearchQueryDescButton);
		txtSearchQueryDescButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(txtSearchQueryDesc.isTrim()) {
					txtSearchQueryDescButton.setImageResource(R.drawable.btn_og_close);
				} else {
					txtSearchQueryDescButton.setImageResource(R.drawable.btn_og_open);
				}
				txtSearchQueryDesc.doClick();
			}
		});
		
		border_0 = findViewById(R.id.border_0);
		border_1 = findViewById(R.id.border_1);
		// 端出視窗
		searchJobListOptionRoleText = getResources().getStringArray(R.array.SearchJobListOptionRoleText);
		searchJobListOptionRoleValue = getResources().getStringArray(R.array.SearchJobListOptionRoleValue);
		
		searchJobListOptionUpdateDateText = getResources().getStringArray(R.array.SearchJobListOptionUpdateDateText);
		searchJobListOptionUpdateDateValue = getResources().getStringArray(R.array.SearchJobListOptionUpdateDateValue);
		
		searchJobListOptionOrderText = getResources().getStringArray(R.array.SearchJobListOptionOrderText);
		searchJobListOptionOrderValue = getResources().getStringArray(R.array.SearchJobListOptionOrderValue);
		
		// location manager
		lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		
		//gps
		locationListener = new MyLocationListener();

		// 工作性質
		List<E104Menu> roleMenulist = new ArrayList<E104Menu>();
		// Text and value arrays are paired by index, so each resource pair must have the same
		// length, or this loop throws or drops items.
		for(int i=0; i<searchJobListOptionRoleText.length; i++)
			roleMenulist.add(new E104Menu(searchJobListOptionRoleValue[i], searchJobListOptionRoleText[i]));

		View rolePopupLayoutView = getLayoutInflater().inflate(R.layout.popup_menu_list, null);
		ListView rolePopupListView = (ListView) rolePopupLayoutView.findViewById(R.id.myPopupList);
		rolePopupListView.setAdapter(roleListAdapter);
		roleListAdapter.setList(roleMenulist);
		// Picking a role resets paging to 1 and hides both borders until results come back. It
		// writes the chosen value id into query as role and starts a search with the loading
		// dialog. Position 0 puts back the generic button label in place of the item text.
		rolePopupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
		        page = 1;
		        border_0.setVisibility(View.INVISIBLE);
        		border_1.setVisibility(View.INVISIBLE);
				if(position==0) {
					btnRole.setText(R.string.SearchJobListOptionRole);
				} else {
					btnRole.setText(roleListAdapter.getList().get(position).desc);
				}
				
				query.put("page", String.valueOf(page));
				query.put("role", roleListAdapter.getList().get(position).id);
				query.put("taskName", "doSearch");
				
				showLoadingDialog(R.string.MsgLoading);
				new DoBackgroundTask().execute(query);
				rolePopupWin.dismiss();
			}
		});
		
		rolePopupWin = new Dialog(SearchJobListActivity.this, R.style.MyPopupDialog);
		rolePopupWin.setContentView(rolePopupLayoutView);
		rolePopupWin.setTitle(getString(R.string.SearchJobListOptionRole));
		rolePopupWin.setCancelable(true);

		// 刊登時間
		List<E104Menu> updateDateMenulist = new ArrayList<E104Menu>();
		for(int i=0; i<searchJobListOptionUpdateDateText.length; i++)
			updateDateMenulist.add(new E104Menu(searchJobListOptionUpdateDateValue[i], searchJobListOptionUpdateDateText[i]));

		View updateDatePopupLayoutView = getLayoutInflater().inflate(R.layout.popup_menu_list, null);
        
		ListView updateDatePopupListView = (ListView) updateDatePopupLayoutView.findViewById(R.id.myPopupList);
        updateDatePopupListView.setAdapter(updateDateListAdapter);
        updateDateListAdapter.setList(updateDateMenulist);
        updateDatePopupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
		        page = 1;
		        border_0.setVisibility(View.INVISIBLE);
        		border_1.setVisibility(View.INVISIBLE);
        		if(position==0) {
					btnDate.setText(R.string.SearchJobListOptionUpdateDate);
				} else {
					btnDate.setText(updateDateListAdapter.getList().get(position).desc);
				}
        		
				query.put("page", String.valueOf(page));
				query.put("isnew", updateDateListAdapter.getList().get(position).id);
				query.put("taskName", "doSearch");
				
				showLoadingDialog(R.string.MsgLoading);
				new DoBackgroundTask().execute(query);
				updateDatePopupWin.dismiss();
			}
		});

        updateDatePopupWin = new Dialog(SearchJobListActivity.this, R.style.MyPopupDialog);
		updateDatePopupWin.setContentView(updateDatePopupLayoutView);
		updateDatePopupWin.setTitle(getString(R.string.SearchJobListOptionUpdateDate));
		updateDatePopupWin.setCancelable(true);

		// 排序標的
		List<E104Menu> orderMenulist = new ArrayList<E104Menu>();
		for(int i=0; i<searchJobListOptionOrderText.length; i++)
			orderMenulist.add(new E104Menu(searchJobListOptionOrderValue[i], searchJobListOptionOrderText[i]));

		View orderPopupLayoutView = getLayoutInflater().inflate(R.layout.popup_menu_list, null);
        
		ListView orderPopupListView = (ListView) orderPopupLayoutView.findViewById(R.id.myPopupList);
		orderPopupListView.setAdapter(orderListAdapter);
		orderListAdapter.setList(orderMenulist);
		orderPopupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
		        page = 1;
		        border_0.setVisibility(View.INVISIBLE);
        		border_1.setVisibility(View.INVISIBLE);
        		// Positions 0 and 1 only change the label. Position 2 is the location order:
        		// without a usable provider it shows an alert and returns early. The search then
        		// runs again from page 1 with the order already in query.
        		if(position==0) {
					btnOrder.setText(R.string.SearchJobListOptionOrder_1);
					
				} else if(position==1){
					btnOrder.setText(R.string.SearchJobListOptionOrder_2);
					
				}else if(position==2){
					// The enabled check is done again on each pick, so a provider turned on or off
					// since the last tap is taken into account.
					has_gps_function = getGPSStatus(lm);
					if(has_gps_function){
						btnOrder.setText(R.string.SearchJobListOptionOrder_3);
						// Scrolling waits for the search that follows the location lookup.
						isLoading = true;
						getGpsinput();
					}else{
						showAlertDialog(R.string.MsgAlertSearchJobFormTitle, R.string.MsgAlertSearchJobFormGPSError_2, R.string.MsgAlertOk, null, -1, null);				
						// The order stays as it was, and the list is reloaded from page 1.
						query.put("page", String.valueOf(page));
						getListupdates();
						return;
					}
				}
				
				// The order key is written for every pick, including position 2. For ids other
				// than 999, any stored map_xy coordinates are dropped, and the id is remembered in
				// listpopsave1 for a later GPS cancel.
				query.put("page", String.valueOf(page));
				query.put("order", orderListAdapter.getList().get(position).id);
				if(! orderListAdapter.getList().get(position).id.equals("999")){
					query.remove("map_xy");
					listpopsave1 = orderListAdapter.getList().get(position).id;
				}
				
				// For position 2 the search does not start here. It starts later from
				// MyLocationListener once a fix arrives, or from the cancel handler in
				// getGpsinput.
				if(position != 2){
					getListupdates();
				}else{
					orderPopupWin.dismiss();
				}
				
				
			}
		});

        orderPopupWin = new Dialog(SearchJobListActivity.this, R.style.MyPopupDialog);
		orderPopupWin.setContentView(orderPopupLayoutView);
		orderPopupWin.setTitle(getString(R.string.SearchJobListOptionOrder));
		orderPopupWin.setCancelable(true);

		
		// 工作性質與排序
		btnRole = (TextView) findViewById(R.id.btnRole);
		btnDate = (TextView) findViewById(R.id.btnDate);
		btnOrder = (TextView) findViewById(R.id.btnOrder);
		
		// 首次查詢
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
		String schema = getIntent().getScheme();
		
		// Sets the starting query, checked in order: a company search sends only c, an ad link
		// sends j, an m104 scheme URI sends j or its parsed filters, and ad_condition is read as a
		// query string. Otherwise the form extras are used. Only the form path sets every filter
		// key and sets the order label.
		if(getIntent().getStringExtra("companyName")!=null) {

			query.put("c", getIntent().getStringExtra("c"));
		} else if(getIntent().getStringExtra("ad_j")!=null) {

			query.put("j", getIntent().getStringExtra("ad_j"));
		} else if(schema!=null && schema.equals("m104")) {
			// uri start
			Uri myUri = getIntent().getData();
			// A non-empty j parameter wins, and the other URI parameters are then ignored. Without
			// j the URI's filters are copied in by putUriToQueryMap.
			if(myUri!=null) {
				String j = myUri.getQueryParameter("j");
				if(j!=null && j.length()>0) {
					query.put("j", j);
				} else {
					putUriToQueryMap(myUri);
				}
			}
		} else if(getIntent().getStringExtra("ad_condition")!=null) {
			String ad_condition = getIntent().getStringExtra("ad_condition");
			if(ad_condition.length()>0) {
				Uri _uri = Uri.parse("m104://jobSearch?"+ad_condition);
				putUriToQueryMap(_uri);	
			}
		} else {
			btnOrder.setText(R.string.SearchJobListOptionOrder_1);
			
			// Keywords change the default order from "2" to "1" and set the matching label.
			// Missing form values become empty strings, and query_mode becomes "0", so the server
			// always gets these keys on this path.
			if(kws!=null && kws.length()>0) {
				query.put("kws", kws);

				order =  "1";
				btnOrder.setText(R.string.SearchJobListOptionOrder_2);
			}
			
			query.put("area", area!=null? area: "");
			query.put("cat", cat!=null? cat: "");
			query.put("s9", s9!=null?s9: "");
			query.put("s5", s5!=null?s5: "");
			query.put("zn", zn!=null ? zn : "");
			query.put("query_mode", query_mode!=null?query_mode: "0");
		}
		// These keys are added on every starting path: page, page size, the hashed device id under
		// its configured key, login details and app version. When logged out, id_ck and device_id
		// are sent as empty strings.
		query.put("page", String.valueOf(page));
		query.put("pgsz", MainApp.getInstance().pageSize);
		query.put(MainApp.getInstance().query_device_id, MainApp.getInstance().device_id_hash);
		if(MainApp.getInstance().isLogin()){
			query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
			query.put("device_id", MainApp.getInstance().device_id_hash);
			query.put("device_type", "1");
		} else {
			query.put("id_ck", "");
			query.put("device_id", "");
		}
		query.put("app_version", MainApp.getInstance().versionName);
		query.put("taskName", "doSearch");
		
		// isLoading is set before the first search starts, so the scroll listener and
		// pull-to-refresh wait for page 1.
		isLoading = true;
		showLoadingDialog(R.string.MsgLoading);
		new DoBackgroundTask().execute(query);
		
		// Clears any row position and list owner left over from an earlier list, so onResume does
		// not jump to a stale row.
		MainApp.getInstance().selectedPosition = -1;
		MainApp.getInstance().listActivity = null;
		
		mListView.setFadingEdgeLength(0); 
		
		// save tip
		saveTip = (ImageView) findViewById(R.id.bg_tip_save);
		// Hides the tip and saves showSaveTip=true in the M104 preferences. onPostExecute reads
		// that flag and does not show the tip again. Errors while saving are swallowed.
		saveTip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					saveTip.setVisibility(View.INVISIBLE);
					SharedPreferences settings = getSharedPreferences("M104", Context.MODE_PRIVATE);
					SharedPreferences.Editor PE = settings.edit();
					PE.putBoolean("showSaveTip", true);
					PE.commit();
				} catch(Exception ex) {}
			}
		});
		
		//下方按鈕列
		
		botbarRole = (LinearLayout) findViewById(R.id.botbar_role);
		// Each of the three bottom buttons shows its pressed background on down and restores it on
		// up or cancel. Returning false lets the click listener run.
		botbarRole.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN) {
					botbarRole.setBackgroundResource(R.drawable.bg_but_4txt_r);
				} else if (event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL) {
					botbarRole.setBackgroundResource(R.drawable.bg_but_4txt);
				}
				return false;
			}
		});
		
		// Refreshes the adapter before showing the popup, so the radio buttons show the current
		// query values. It also collapses the description and reports a tracking event through
		// gaUtil.
		botbarRole.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View view) {
	               roleListAdapter.notifyDataSetChanged();
	                rolePopupWin.show();
	                txtSearchQueryDesc.doTrim();
	        		txtSearchQueryDescButton.setImageResource(R.drawable.btn_og_open);
	        		gaUtil.trackEvent("type","joblist");    
	            }
	    });		
		
		botbarUpdateDate = (LinearLayout) findViewById(R.id.botbar_date);
		botbarUpdateDate.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN) {
					botbarUpdateDate.setBackgroundResource(R.drawable.bg_but_4txt_r);
				} else if (event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL) {
					botbarUpdateDate.setBackgroundResource(R.drawable.bg_but_4txt);
				}
				return false;
			}
		});
		
		botbarUpdateDate.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View view) {
	            	updateDateListAdapter.notifyDataSetChanged();
	                updateDatePopupWin.show();
	                txtSearchQueryDesc.doTrim();
	        		txtSearchQueryDescButton.setImageResource(R.drawable.btn_og_open);
	        		gaUtil.trackEvent("date","joblist");
	            }
	        });

		botbarOrder = (LinearLayout) findViewById(R.id.botbar_order);
		botbarOrder.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN) {
					botbarOrder.setBackgroundResource(R.drawable.bg_but_4txt_r);
				} else if (event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL) {
					botbarOrder.setBackgroundResource(R.drawable.bg_but_4txt);
				}
				return false;
			}
		});
		// Unlike the other two buttons, this one rebuilds the order item list from the resource
		// arrays on each open. setList then replaces the adapter's list before it is shown.
		botbarOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	List<E104Menu> orderMenulist = new ArrayList<E104Menu>();
        		for(int i=0; i<searchJobListOptionOrderText.length; i++)
        			orderMenulist.add(new E104Menu(searchJobListOptionOrderValue[i], searchJobListOptionOrderText[i]));
        		orderListAdapter.setList(orderMenulist);
        		orderListAdapter.notifyDataSetChanged();
        		
                orderPopupWin.show();
                txtSearchQueryDesc.doTrim();
        		txtSearchQueryDescButton.setImageResource(R.drawable.btn_og_open);
        		gaUtil.trackEvent("sort","joblist");
            }
        });
		
		botbar = (LinearLayout) findViewById(R.id.botbar);
		// Company and ad-job lists have no order button. A 40dp blank view is put in at index 1 of
		// the bar to keep the remaining buttons spaced.
		if(getIntent().getStringExtra("companyName")==null && getIntent().getStringExtra("ad_j")==null) {
			botbarOrder.setVisibility(View.VISIBLE);
		} else {
			View tempView = new View(this);
			tempView.setLayoutParams(new ViewGroup.LayoutParams(MainApp.getInstance().dpToPix(40), ViewGroup.LayoutParams.WRAP_CONTENT));
			botbar.addView(tempView, 1);
			botbarOrder.setVisibility(View.GONE);
		}
		//側邊攔
		context = this; 
		// Touch mode NONE means a swipe cannot open the menu. Only categoryClick opens it with
		// showMenu. The content remains visible 50dp past the open menu.
		menu = new SlidingMenu(context);
        menu.setMode(SlidingMenu.LEFT);
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        menu.setFadeDegree(0.35f);
        menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        menu.setMenu(R.layout.slide_menu_activity);  
        menu.setBehindOffset(MainApp.getInstance().dpToPix(50));  
        // On each open, the badge, user picture and name are refreshed from the app-wide state.
        // When logged out it shows the default photo and the login label, then sends a request for
        // the slide ad view.
        menu.setOnOpenListener(new SlidingMenu.OnOpenListener() {
        	@Override
        	public void onOpen() {
        		MainApp.getInstance().isOpenLeftMenu = true;
        		if(MainApp.getInstance().isHasBadge()){
        			imgNew.setVisibility(View.VISIBLE);
        		}else{
        			imgNew.setVisibility(View.INVISIBLE);
        		}
        		if(MainApp.getInstance().isLogin()){
        			if(MainApp.getInstance().getUserImg() != null)
        				imgPicture.setImageDrawable(MainApp.getInstance().getUserImg());
        			txtName.setText(MainApp.getInstance().currentUser.getName());
        		}else{
        			imgPicture.setImageResource(R.drawable.ic_photo_default);
        			txtName.setText(getString(R.string.BtnLoginForm));
        		}
        		
        		MainApp.getInstance().sendSlideAdViewRequest();
        	}
		});
        
        menu.setOnCloseListener(new SlidingMenu.OnCloseListener() {
			@Override
			public void onClose() {
				MainApp.getInstance().isOpenLeftMenu = false;
			}
		});
        imgNew = (ImageView) findViewById(R.id.imgNew);
        imgPicture = (ImageView) findViewById(R.id.imgPicture);
        txtName = (TextView) findViewById(R.id.txtName);
        // Tapping the name opens the login form only when no one is logged in and login/logout is
        // currently allowed.
        txtName.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!MainApp.getInstance().isLogin()) {
					if (MainApp.getInstance().isCanLogInOut()) {
						Intent intent = new Intent();
						intent.setClass(context, ACLoginFormActivity.class);
						startActivity(intent);
					} 
				}
			}
		});
        imgSetting = (ImageView) findViewById(R.id.imgSetting);
        listMenu = (ListView) findViewById(R.id.listMenu);
        menuAdapter = new MenuAdapter(context);
        menuAdapter.list = MainApp.getInstance().menuItemList;
        listMenu.setAdapter(menuAdapter);
        
        imgSetting.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, SettingActivity.class);
				startActivity(intent);
				
			}
		});
        // Registers this activity in the app-wide history list at the end of setup.
        MainApp.getInstance().activityHistory.add(this);
	}
	
	/**
	 * Copies the filters found in a deep-link URI into query and into the description fields.
	 * Codes for category and area get their text from the local function01tree table, and failed
	 * lookups are ignored. Empty parameters are skipped, so keys already in query stay.
	 */
	private void putUriToQueryMap(Uri myUri) {
		DBHelper dbHelper = new DBHelper(this, "m104db");
		dbHelper.open();
		
		String kw = myUri.getQueryParameter("kw");
		if(kw!=null && kw.length()>0) {
			this.kws = kw;
			query.put("kws", kw);
		}
		
		String cat = myUri.getQueryParameter("cat");
		if(cat!=null && cat.length()>0) {
			this.cat = cat;
			query.put("cat", cat);
			try {
				// the value comes from the uri, so it is quoted as a literal
				Cursor cursor = dbHelper.select("select fun_descript from function01tree where fun_no = '" + cat.replace("'", "''") + "'");
				if(cursor.moveToNext()) {
					this.cat_desc = cursor.getString(0);
				}
				cursor.close();
			} catch(Exception ex) {}
		}

		String area = myUri.getQueryParameter("area");
		if(area!=null && area.length()>0) {
			this.area = area;
			query.put("area", area);
			try {
				Cursor cursor = dbHelper.select("select fun_descript from function01tree where fun_no = '" + area.replace("'", "''") + "'");
				if(cursor.moveToNext()) {
					this.area_desc = cursor.getString(0);
				}
				cursor.close();
			} catch(Exception ex) {}
		}
		
		// A zone parameter also sets query_mode to "1" on the field only. The query's query_mode
		// key is not changed here.
		String zn = myUri.getQueryParameter("zn");
		if(zn!=null && zn.length()>0) {
			this.zn = zn;
			this.query_mode = "1";
			query.put("zn", zn);
		}
		
		String s9 = myUri.getQueryParameter("s9");
		if(s9!=null && s9.length()>0) {
			// Encoded commas are decoded first, so "1%2C4" becomes "1,4". Each known code (1, 2,
			// 4, 8) adds a fixed label followed by the 、 separator. Unknown codes are skipped.
			s9 = s9.replaceAll("%2C", ",");
			this.s9 = s9;
			StringBuffer _s9_desc = new StringBuffer();
			String[] s9Array = s9.split(",");
			for(String s : s9Array) {
				if(s.equals("1")) {
					_s9_desc.append("日班").append("、");
				} else if(s.equals("2")) {
					_s9_desc.append("晚班").append("、");
				} else if(s.equals("4")) {
					_s9_desc.append("大夜班").append("、");
				} else if(s.equals("8")) {
					_s9_desc.append("假日班").append("、");
				}
			}
			// s9 goes into query only if at least one code was known; the last separator is
			// dropped first. The field this.s9 is set even when no code was known.
			if(_s9_desc.length()>0) {
				_s9_desc.deleteCharAt(_s9_desc.length()-1);
				this.s9_desc = _s9_desc.toString();
			
				query.put("s9", this.s9);
			}
		}
		
		// Any non-empty s5 value is replaced by the fixed value 256 and its fixed label. The URI's
		// own value is not used.
		String s5 = myUri.getQueryParameter("s5");
		if(s5!=null && s5.length()>0) {
			this.s5 = "256";
			this.s5_desc = "需輪班";
		
			query.put("s5", this.s5);
		}
		// v1, v2 and v3 go straight into the role, isnew and order keys, which the three popup
		// menus also write and read.
		String v1 = myUri.getQueryParameter("v1");
		if(v1!=null && v1.length()>0) {
			query.put("role", v1);
		}
		String v2 = myUri.getQueryParameter("v2");
		if(v2!=null && v2.length()>0) {
			query.put("isnew", v2);
		}
		String v3 = myUri.getQueryParameter("v3");
		if(v3!=null && v3.length()>0) {
			query.put("order", v3);
		}
		
		dbHelper.close();
	}
	
	/**
	 * Returning here right after a login form was opened from this list finishes the activity, but
	 * only after the first resume. Otherwise it refreshes network, login and list state, and
	 * returns to the row last opened.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().resume_activity_class = SearchJobListActivity.class;
		if(!isOnCreate && MainApp.getInstance().isFromLoginForm) {
			MainApp.getInstance().isFromLoginForm = false;
			finish();
		} else {
			// For activities started from an ad, the remembered resume class is treated as
			// MainActivity, so the background sync check below compares against that class.
			if(getIntent().getStringExtra("ad_j")!=null || getIntent().getStringExtra("ad_condition")!=null) {
				MainApp.getInstance().pause_activity_class = MainActivity.class;
			}
		
			// A background sync starts only when the last paused activity was this same class and
			// no sync is already running. isChecking is set before the task starts, so a second
			// resume cannot start another.
			if(NetworkUtil.isNetworkAvailable(this)) {
				// sync backgound
				if(MainApp.getInstance().pause_activity_class==MainApp.getInstance().resume_activity_class && !MainApp.getInstance().isChecking) {
					MainApp.getInstance().isChecking = true;
					showLoadingDialog(R.string.MsgLoading);
					new SyncBackgroundTask(SearchJobListActivity.this).execute((Map<String, String>)null);
				}
				imgNoNetwork.setVisibility(View.GONE);
			} else {
				imgNoNetwork.setVisibility(View.VISIBLE);
			}
		
			// Login can change while this activity is paused, so the login keys in query are
			// refreshed before the next search.
			if(MainApp.getInstance().isLogin()){
				query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
				query.put("device_id", MainApp.getInstance().device_id_hash);
				query.put("device_type", "1");
			} else {
				query.put("id_ck", "");
				query.put("device_id", "");
			}
			query.put("app_version", MainApp.getInstance().versionName);
			if(!MainApp.getInstance().isLogin()) {
				
				btnLoginForm.setVisibility(View.VISIBLE);
				top_transparent_t2.setVisibility(View.VISIBLE);
				top_transparent_t2.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						if(event.getAction()==MotionEvent.ACTION_DOWN) {
							btnLoginForm.setBackgroundResource(R.drawable.bg_but_2txt_r);
						} else if (event.getAction()==MotionEvent.ACTION_UP) {
							btnLoginForm.setBackgroundResource(R.drawable.bg_but_2txt);
						}
						return false;
					}
				});			
				top_transparent_t2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Before opening the login form, it checks the notice table. If the
						// current time falls inside the notice's start-to-end window and login_btn
						// is not 1, login stays closed. Any error keeps login enabled.
						boolean isLoginEnabled = true;
						try {
							DBHelper dbHelper = new DBHelper(SearchJobListActivity.this, "m104db");
							dbHelper.open();
							Cursor cursor = dbHelper.select("select start, end, login_btn from notice");
							if(cursor.moveToNext()) {
							// The current minute is written as a twelve-digit number, year first,
							// so plain long comparison with the stored start and end orders them
							// by time.
							long currentLong = Long.parseLong(new SimpleDateFormat("yyyyMMddHHmm").format(new Date()));
							long  notice_start = cursor.getLong(0),
								  notice_end = cursor.getLong(1);
							if(currentLong >= notice_start && currentLong <= notice_end) {
								if(cursor.getInt(2)!=1)	isLoginEnabled = false;
							}
							}
							cursor.close();
							dbHelper.close();
						} catch(Exception ex) {}
						
						if(isLoginEnabled) {
							startActivity(new Intent(SearchJobListActivity.this, ACLoginFormActivity.class));
						
							gaUtil.trackEvent("act_login","joblist");
						}
						
					}
				});
			} else {
				btnLoginForm.setVisibility(View.INVISIBLE);
				top_transparent_t2.setVisibility(View.INVISIBLE);
			}
			try {
				// Redraws the rows so saved and applied marks match the current state. If a job
				// detail page marked the clicked row as applied, the remembered row label is
				// updated and both references are cleared.
				jobListAdapter.notifyDataSetChanged();
				// 可以ListView.getChildAt(listPos)優化
				if(MainApp.getInstance().list_appliedView != null && MainApp.getInstance().list_applied != null){
					MainApp.getInstance().list_appliedView.setText(getString(R.string.TextJobAlreadyApplied));
					MainApp.getInstance().list_appliedView = null;
					MainApp.getInstance().list_applied = null;
				}
			} catch(Exception ex) {}
			
			// From here on a resume is no longer the first, so the finish-after-login check at the
			// top can apply.
			if(isOnCreate){
				isOnCreate = false;
				MainApp.getInstance().isFromLoginForm = false;
			}
			
			if(getIntent().getStringExtra("companyName")!=null) {
				gaUtil.trackPage("joblist_company");
			
			} else {
				gaUtil.trackPage("joblist");
			}
			
			// Clears the flag that blocks a double launch and the pending ad, so a new ad tap
			// works after returning.
			mListView.invalidateViews();
			isStartActivity = false;
			currentClickAd = null;
			
			// The sliding menu is closed without animation whenever the screen comes back.
			menu.showContent(false); 
			MainApp.getInstance().updateUIState();
			menuAdapter.notifyDataSetChanged();
			
			if(MainApp.getInstance().isHasBadge()){
				imgNew.setVisibility(View.VISIBLE);
			}else{
				imgNew.setVisibility(View.INVISIBLE);
			}
			
			// After returning from a job detail, the list scrolls to that row. The +1 skips the
			// list's leading header row, which onListItemClick removes with position-1.
			if(MainApp.getInstance().selectedPosition>-1) {
				mListView.setSelection(MainApp.getInstance().selectedPosition+1);
				MainApp.getInstance().selectedPosition = -1;
			}
		}
	}
	
	/**
	 * Records this class as the last paused one for the sync check in onResume, using MainActivity
	 * for ad-started lists. It also stops location updates so a GPS wait does not continue in the
	 * background.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MainApp.getInstance().pause_activity_class = SearchJobListActivity.class;
		if(getIntent().getStringExtra("ad_j")!=null || getIntent().getStringExtra("ad_condition")!=null) {
			MainApp.getInstance().pause_activity_class = MainActivity.class;
		}
		if(lm!=null){
			lm.removeUpdates(locationListener);
		}
	}
	
	/**
	 * Adapter rows start at list position 1. Rows with the footer ids -401/-104 or with no job
	 * number (ad rows) are ignored. A job row is marked read and opens JobDetailActivity with its
	 * number, j value and any related-job link.
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {		
		if((position-1>=0 && position-1<=jobListAdapter.jobList.size()-1) && id!=-401 && id!=-104  && jobListAdapter.jobList.get(position-1).getJobno()!=null){
			v.setBackgroundColor(getResources().getColor(R.color.light_gray));
			MainApp.getInstance().reader.insert(String.valueOf(id));
			
			Intent intent = new Intent(this, JobDetailActivity.class);
			gaUtil.trackEvent("entryjob","joblist");
			intent.putExtra("jobno", String.valueOf(id));
			intent.putExtra("j", jobListAdapter.jobList.get(position-1).getJ());
			
			intent.putExtra("enableFling", true);
			
			String otherJobLink = jobListAdapter.jobList.get(position-1).getOTHER_JOB_LINK();
			if(otherJobLink!=null && otherJobLink.length()>0) {
				intent.putExtra("other_job_link", otherJobLink);
				intent.putExtra("other_job", jobListAdapter.jobList.get(position-1).getOTHER_JOB());
				intent.putExtra("other_job_title", jobListAdapter.jobList.get(position-1).getOTHER_JOB_TITLE());
			}
			startActivity(intent);
			
			// A hot-job row also reports an ad click on a separate thread. Network errors are
			// ignored, so opening the job does not depend on it.
			if(jobListAdapter.jobList.get(position-1).isHotJOB()) {
				new Thread() {
					public void run() {
						try {
							HttpClient.doGet("http://"+BaseProxy.API_SERVER+"/api/1.0/ad/click.php?device_type=1&ad_id=0&ad_slot_type=3");
						} catch(Exception ex) {}
					}
				}.start();
			}
			
			// Remembers the row index, this list, the star view and the applied-label view in
			// app-wide state. The detail page and the next onResume can then update this row
			// without reloading.
			MainApp.getInstance().selectedPosition = position-1;
			MainApp.getInstance().listActivity = this;
			MainApp.getInstance().listPos = position-1;
			MainApp.getInstance().starView = (ImageView) v.findViewById(R.id.star);
			MainApp.getInstance().list_appliedView = (TextView) v.findViewById(R.id.t5);
			// Copies this row's saved flag onto the cached job detail, if one exists, so both
			// pages show the same star state.
			if(JobProxy.getInstance().findJobWithCache()!=null){
				JobProxy.getInstance().findJobWithCache().setSaved(jobListAdapter.jobList.get(position-1).getSaved());	
			}
		}
	}
	/**
	 * Closes the loading dialog on destroy, in case a running search would otherwise leave it
	 * open.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		dismissLoadingDialog();
	}
	
	 /**
	  * The back key first closes an open sliding menu. Only when it is closed does the activity
	  * handle back normally.
	  */
	 @Override
	 public void onBackPressed() {
		 
	        if (menu.isMenuShowing()) {
	            menu.showContent();
	        } else {
	        	super.onBackPressed();
	        }
	    }
	/**
	 * Runs one of three server calls, chosen by the taskName in a copy of query: search, save or
	 * unsave. It writes result, saveMsg or isUnSaveSuccess on the activity for onPostExecute to
	 * read. The varargs parameter is not read; the task uses only mQuery.
	 */
	private class DoBackgroundTask extends AsyncTask<Map<String, String>, String, Boolean> {
		private Map<String, String> mQuery= new HashMap<String, String>();
		@Override
		protected void onPreExecute() {
			// The query is cloned on the UI thread when the task is started. doInBackground and
			// onPostExecute then use this task's taskName and itemPosition, even if the shared map
			// was changed by a later tap. The cast requires the shared query to be a HashMap.
			mQuery = (Map<String, String>)((HashMap<String, String>)query).clone();
		}
		@Override
		protected Boolean doInBackground(Map<String, String>... query) {
			
			// Only E104RemoteException counts as a failure. Any other exception from the proxy
			// calls is not caught here.
			Boolean isTaskSuccess = true;
			try{
				if(mQuery.get("taskName").equals("doSearch")) {
					// alexa
					AlexaUtil.sendAlexa();
					
		        	result = JobProxy.getInstance().fetchSearchedList(mQuery);
				} else if(mQuery.get("taskName").equals("doSave")) {
					saveMsg = JobProxy.getInstance().save(mQuery);
				} else if(mQuery.get("taskName").equals("doUnSave")) {
					isUnSaveSuccess = JobProxy.getInstance().unsave(mQuery);
				}
			}catch(E104RemoteException e){
				System.out.println("e: " + e.toString());
				isTaskSuccess = false;
			}
			return isTaskSuccess;
		}
		
		/**
		 * For a search, it updates the title count, description and borders, and merges the new
		 * page into the list. For save or unsave, it stops the spinning star on the row that
		 * started the task. Every branch ends by hiding the loading dialog.
		 */
		@Override
		protected void onPostExecute(Boolean isTaskSuccess) {
			if(mQuery.get("taskName").equals("doSearch")) {
				if(isTaskSuccess){
					// An empty or missing error number means success. loadedPage is taken from
					// this task's copy, so a page counts as loaded only after it arrives.
					if(result.getErrorNo() == null || result.getErrorNo().length()==0){
						loadedPage = Integer.parseInt(mQuery.get("page"));
						searchJobListBarTitle.setText(getString(R.string.SearchJobListBarTitle)+"("+result.getTotalCount()+")");
						txtSearchQueryDesc.setVisibility(View.VISIBLE);
						txtSearchQueryDescButton.setVisibility(View.VISIBLE);
						border_0.setVisibility(View.VISIBLE);
						if(result.getTotalCount() > 0){
							border_1.setVisibility(View.VISIBLE);
						}else{
							border_1.setVisibility(View.INVISIBLE);
						}
						
						if(getIntent().getStringExtra("companyName")!=null) {
							txtSearchQueryDesc.setText(getIntent().getStringExtra("companyName"));
						} else {
							// The description is built from the filters sent, each followed by 、,
							// and the last separator is removed. Example: keywords "java" and an
							// area text gives "java、" plus the area text. An area or cat value of
							// "0" is left out.
							StringBuffer queryDesc = new StringBuffer();
							if(zn!=null && zn.equals("31")) queryDesc.append(getString(R.string.SearchJobListStudentZn)).append("、");
							if(kws!=null && kws.length()>0) queryDesc.append(kws).append("、");
							if(area!=null && !area.equals("0")) queryDesc.append(area_desc).append("、");
							if(cat!=null && !cat.equals("0")) queryDesc.append(cat_desc).append("、");
							if(s9!=null && s9.length()>0) queryDesc.append(s9_desc).append("、");
							if(s5!=null && s5.length()>0) queryDesc.append(s5_desc).append("、");
							if(queryDesc.length()>0) {
								queryDesc.deleteCharAt(queryDesc.length()-1);
							}
							
							txtSearchQueryDesc.setText(queryDesc);
						}
						setSearchQueryOptionDesc();
						
						List<SearchedJob> jobList = result.getList();
						// ad connectType
						if(getIntent().getStringExtra("ad_j")!=null && jobList.size()>0) {
							txtSearchQueryDesc.setText(jobList.get(0).getName());
						}
						
						// reader
						StringBuffer noList = new StringBuffer();
						for(SearchedJob job : jobList) {
							if(job!=null) {
								noList.append(job.getJobno()).append(",");
							}
						}
						if(noList.length()>0) {
							noList.deleteCharAt(noList.length() - 1);
							MainApp.getInstance().reader.setReadList(noList.toString());
							reader_applied.setReadList(noList.toString());
						}
						
						// Page 1 replaces the list: old rows and the ad count are cleared, and the
						// page's ad list is shuffled, so each new search gives ads a different
						// order.
						if(page == 1){
							jobListAdapter.jobList.clear();
							addAdJobCount = 0;
							adList = result.getAdList();
							if(adList!=null) Collections.shuffle(adList);
						}
						
						// Trailing null rows: while more pages remain, one is appended before ads
						// are inserted and becomes the spinner row. On the last page, when the
						// total is 0 to 20, one is added after ads and becomes the no-result or
						// filler row.
						List<SearchedJob> nullList = new ArrayList<SearchedJob>();
						if(page < result.getTotalPage()){
							jobList.add(null);
						}else{
							if(result.getTotalCount() >= 0 && result.getTotalCount() <= V_COUNT){
								nullList.add(null);
							}
						}
						
						// The save tip is shown to logged-in users when results exist, unless it
						// was dismissed before.
						if(result.getTotalCount()>0 && MainApp.getInstance().isLogin()) {
							try {
								SharedPreferences settings = getSharedPreferences("M104", Context.MODE_PRIVATE);
								if(!settings.getBoolean("showSaveTip", false)) 
									saveTip.setVisibility(View.VISIBLE);
							} catch(Exception ex) {}
						}
						
						// The previous page's trailing null row is removed before the new rows are
						// appended. At most one such row is kept, always at the end.
						if(jobListAdapter.jobList.size()>0 && jobListAdapter.jobList.get(jobListAdapter.jobList.size()-1)==null) {
							jobListAdapter.jobList.remove(jobListAdapter.jobList.size()-1);
						}
						if(getIntent().getStringExtra("ad_j")==null && adList!=null && adList.size()>0) {
							// Each page can take two ads, picked by page: page 1 uses ads 0 and 1,
							// page 2 uses 2 and 3. Example: page 2 with 20 jobs plus the null row
							// has 21 rows, so ad 2 goes to index 6 if at least three ads exist.
							// With 22 rows after that insert, the second ad needs 27 rows and is
							// skipped.
							int adIdx_1 = (page-1)*2, adIdx_2 = (page-1)*2+1;
							if(jobList.size()>=7 && (adList.size()-1>=adIdx_1)) {
								SearchedJob adJob = new SearchedJob();
								adJob.setAd(adList.get(adIdx_1));
								jobList.add(6, adJob);
								addAdJobCount++;
							}
							if(jobList.size()>=27 && (adList.size()-1>=adIdx_2)) {
								SearchedJob adJob = new SearchedJob();
								adJob.setAd(adList.get(adIdx_2));
								jobList.add(26, adJob);
								addAdJobCount++;
							}
						}
						// The no-result row is added after the ads, so it stays last even when an
						// ad was inserted.
						if(nullList.size()>0) jobList.addAll(nullList);
						jobListAdapter.jobList.addAll(jobList);
						jobListAdapter.notifyDataSetChanged();
						
						// Only a fresh page-1 load scrolls back to the first row after the header;
						// later pages keep the scroll position.
						if(page == 1 && jobListAdapter.jobList.size()>0) {
							mListView.setSelectionAfterHeaderView();
						}
						// When results exist, the list learns the page count and the bar height is
						// measured. The first height is also added to the refresh header padding
						// once. The scroll range is cached, and the overlaid bar views are brought
						// in front of the list.
						if(result.getTotalCount() > 0){
							mListView.setTotalPage(result.getTotalPage()); 
							
							mQuickReturnHeight = txtSearchQueryDesc.getHeight();
	                        if (mQuickReturnSingleLineHeight == 0){
	                            mQuickReturnSingleLineHeight = mQuickReturnHeight;
	                            mListView.setRefreshOriginalTopPadding(mListView.getRefreshOriginalTopPadding() + mQuickReturnSingleLineHeight);
	                        }

	                        mListView.computeScrollY();
	                        mCachedVerticalScrollRange = mListView.getListHeight();
	                        
	                        txtSearchQueryDesc.bringToFront();
	                        txtSearchQueryDescButton.bringToFront();
	                        bg_bar_black.bringToFront();
	                        searchJobListBarTitle.bringToFront();
	                        btnHome.bringToFront();
	                        top_transparent_t1.bringToFront();
	                        btnLoginForm.bringToFront();
	                        top_transparent_t2.bringToFront();
	                        bg_line.bringToFront();
	                        imgNew.bringToFront();
						}
					}else if(result.getErrorNo() != null && result.getErrorNo().length() > 0){
						// Error 309 logs the user out, stores the server's message for the login
						// form to show, and opens the login form. Other error numbers are ignored
						// here.
						if (result.getErrorNo().equals("309")) {
								
							MainApp.getInstance().logout(SearchJobListActivity.this);
							MainApp.getInstance().backAndShowAlertAfterVerifyPassword_not_success = result.getErrorMsg();
							startActivity(new Intent(SearchJobListActivity.this, ACLoginFormActivity.class));
						} 
					}
				}else{
					// On a failed call the retry button starts a new task with the current query.
					// The query may have changed since the failed search.
					showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload,
			    	  		new DialogInterface.OnClickListener() {
			    	  		  @Override
					                  public void onClick(DialogInterface dialog, int whichButton) {
			    	  			  		showLoadingDialog(R.string.MsgLoading);
			    	  			  		new DoBackgroundTask().execute(query);
					                  }
					              },
			                  -1, null);
				}
				// isLoading is cleared even on failure, so scrolling or refresh can ask again.
				isLoading = false;
				mListView.onRefreshComplete();
			} else if(mQuery.get("taskName").equals("doSave")) {
				// Looks up the star and tap target that the row stored under its itemPosition. The
				// tap target is re-enabled and the spinner stopped before the result is shown.
				ImageView starView = starViewMap.get(mQuery.get("itemPosition"));
				TextView transparentView = transparentViewMap.get(mQuery.get("itemPosition"));
				transparentView.setEnabled(true);
				starView.clearAnimation();
				
				if(isTaskSuccess) {
					// An empty message means the save succeeded: the row's saved flag becomes "1"
					// and the star is filled. A non-empty message is shown in an alert, and the
					// star goes back to outline.
					if(saveMsg.length()==0) {
						jobListAdapter.jobList.get(Integer.parseInt(mQuery.get("itemPosition"))).setSaved("1");

						starView.setImageResource(R.drawable.ill_star);
					} else {
						starView.setImageResource(R.drawable.ill_star_o);

						showAlertDialog(R.string.MsgAlertDefaultTitle, saveMsg, R.string.MsgAlertOk, null, -1, null);
					}
				} else {
					starView.setImageResource(R.drawable.ill_star_o);

					showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload, 
		    	  				new DialogInterface.OnClickListener() {
		    	  				    @Override 
		    	  				    public void onClick(DialogInterface dialog, int whichButton) {
		    	  				    	showLoadingDialog(R.string.MsgLoading);
		    	  				    	new DoBackgroundTask().execute(query);
		    	  				    }
		    	  				}, -1, null);
				}
			} else if(mQuery.get("taskName").equals("doUnSave")) {
				ImageView starView = starViewMap.get(mQuery.get("itemPosition"));
				TextView transparentView = transparentViewMap.get(mQuery.get("itemPosition"));
				transparentView.setEnabled(true);
				starView.clearAnimation();
				
				if(isTaskSuccess) {
					// isUnSaveSuccess false with no exception counts as refused: the star stays
					// filled and no alert is shown.
					if(isUnSaveSuccess) {
						jobListAdapter.jobList.get(Integer.parseInt(mQuery.get("itemPosition"))).setSaved("0");

						starView.setImageResource(R.drawable.ill_star_o);
					} else {
						starView.setImageResource(R.drawable.ill_star);
					}
				} else {
					starView.setImageResource(R.drawable.ill_star);

					showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload, 
		    			new DialogInterface.OnClickListener() {
					         @Override
					         public void onClick(DialogInterface dialog, int whichButton) {
					        	showLoadingDialog(R.string.MsgLoading);
					        	new DoBackgroundTask().execute(query);
					         }
					      }, -1, null);
				}
			}
			hideLoadingDialog();
		}
	}
	
	 /**
	  * Opens the sliding menu, the only way to open it since its touch mode is NONE, and reports a
	  * tracking event.
	  */
	 private View.OnClickListener categoryClick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				menu.showMenu();
				 gaUtil.trackEvent("hamburger_icon","joblist");
			}
		};
	/**
	 * The list holds jobs, ad rows (SearchedJob objects holding an Ad) and at most one trailing
	 * null. getView draws each of these three kinds differently.
	 */
	private class SearchedJobListAdapter extends BaseAdapter {
		List<SearchedJob> jobList = new ArrayList<SearchedJob>();
		LayoutInflater mInflater;
		
		public SearchedJobListAdapter(){
			mInflater = LayoutInflater.from(SearchJobListActivity.this);
		}
		
		@Override
		public int getCount() {
			return jobList.size();
		}

		@Override
		public Object getItem(int position) {
			return jobList.get(position);
		}

		/**
		 * Ids: a job's number, else an ad row's ad id, else -401. The trailing null row gets -104
		 * when results exist and -401 when there are none. onListItemClick ignores both of these
		 * ids.
		 */
		@Override
		public long getItemId(int position) {
			return jobList.get(position)!=null ? (jobList.get(position).getJobno()!=null ? Long.parseLong(jobList.get(position).getJobno()) : jobList.get(position).getAd()!=null ? Long.parseLong(jobList.get(position).getAd().getAdId()) : -401) : ( result.getTotalCount()>0 ? -104: -401);
		}
		
		/**
		 * Caches the row's child views in the row tag, so recycled rows skip the findViewById
		 * calls.
		 */
		class ViewHolder {
			RelativeLayout innerRL;
			ImageView star;
			TextView transparent_t1;
			ImageView imgHotJob;
			TextView t1,t2,t3,t4,t5;
			ImageView arrow;
			View divider;
			ProgressBar progress_circular;
			TextView noResult;
			WebView myAdWebView;
		}
		   
		  /**
		   * Rows are recycled, so every branch sets visibility, icons, listeners and height again
		   * instead of keeping what the last row had. Job rows show text and the star. The null
		   * row shows a spinner, the no-result text or blank filler. Ad rows show only a WebView.
		   */
		  @Override
		  public View getView(final int position, View convertView, ViewGroup parent) {
			  ViewHolder holder = null;
			  final SearchedJob job = jobList.get(position);
			  boolean isJobContent = true;
			  if(job!=null && job.getAd()!=null) {
				  isJobContent = false;
			  }
			  
			  if(convertView == null) {
				  System.out.println("convertView == null");
				  convertView = mInflater.inflate(R.layout.search_job_list_item, null);
				  
				  holder = new ViewHolder();
				  
				  holder.innerRL = (RelativeLayout) convertView.findViewById(R.id.innerRL);
				  
				  holder.star = (ImageView) convertView.findViewById(R.id.star);
				  holder.transparent_t1 = (TextView) convertView.findViewById(R.id.transparent_t1);
				 
				  holder.imgHotJob = (ImageView) convertView.findViewById(R.id.imgHotJob);
				  
				  holder.t1 = (TextView) convertView.findViewById(R.id.t1);
				  holder.t2 = (TextView) convertView.findViewById(R.id.t2);
				  holder.t3 = (TextView) convertView.findViewById(R.id.t3);
				  holder.t4 = (TextView) convertView.findViewById(R.id.t4);
				  holder.t5 = (TextView) convertView.findViewById(R.id.t5);
				  
				  holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
				  
				  holder.divider = convertView.findViewById(R.id.item_divider);
				  
				  holder.progress_circular = (ProgressBar) convertView.findViewById(R.id.progress_circular);
				  
				  holder.noResult = (TextView) convertView.findViewById(R.id.noResult);
				  
				  holder.myAdWebView = (WebView) convertView.findViewById(R.id.myAdWebView);
				  
				  convertView.setTag(holder);
			  } else {
				  holder = (ViewHolder) convertView.getTag();
			  }
			  
			  // A recycled view whose tag is not a ViewHolder is replaced by a new inflated row.
			  if(holder==null) {
				  System.out.println("holder == null");
				  convertView = mInflater.inflate(R.layout.search_job_list_item, null);
				  
				  holder = new ViewHolder();
				  
				  holder.innerRL = (RelativeLayout) convertView.findViewById(R.id.innerRL);
				  
				  holder.star = (ImageView) convertView.findViewById(R.id.star);
				  holder.transparent_t1 = (TextView) convertView.findViewById(R.id.transparent_t1);
				 
				  holder.imgHotJob = (ImageView) convertView.findViewById(R.id.imgHotJob);
				  
				  holder.t1 = (TextView) convertView.findViewById(R.id.t1);
				  holder.t2 = (TextView) convertView.findViewById(R.id.t2);
				  holder.t3 = (TextView) convertView.findViewById(R.id.t3);
				  holder.t4 = (TextView) convertView.findViewById(R.id.t4);
				  holder.t5 = (TextView) convertView.findViewById(R.id.t5);
				  
				  holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
				  
				  holder.divider = convertView.findViewById(R.id.item_divider);
				  
				  holder.progress_circular = (ProgressBar) convertView.findViewById(R.id.progress_circular);
				  
				  holder.noResult = (TextView) convertView.findViewById(R.id.noResult);
				  
				  holder.myAdWebView = (WebView) convertView.findViewById(R.id.myAdWebView);
				  
				  convertView.setTag(holder);
			  }
			  
			  // Height is reset to MATCH_PARENT each time, because row 0, filler rows and ad rows
			  // set their own heights. A recycled view would otherwise keep them.
			  convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			  holder.innerRL.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			  
			  final ImageView star = holder.star;
			  final TextView transparent_t1 = holder.transparent_t1;
			  // A recycled row may have held a star that was spinning during a save, so its
			  // animation is stopped and its tap target re-enabled.
			  star.clearAnimation();
			  transparent_t1.setEnabled(true);
			  
			  if(isJobContent) {
				  if(job!=null) {
					  // Rows already opened get a light gray background.
					  if (MainApp.getInstance().reader.isReaded(job.getJobno())) {
	                       convertView.setBackgroundColor(getResources().getColor(R.color.light_gray));
	                  } else {
	                       convertView.setBackgroundColor(getResources().getColor(R.color.white));
	                  } 
					  // star label
					  if(MainApp.getInstance().isLogin()){
						  // Star icon: CAN_SAVE "0" gives the disabled star, saved "1" the filled
						  // one, anything else the outline.
						  if("0".equals(job.getCAN_SAVE())) {
								star.setImageResource(R.drawable.ill_star_dis);
						  } else if(job.getSaved().equals("1")){
							  	star.setImageResource(R.drawable.ill_star);
						  } else {
							  star.setImageResource(R.drawable.ill_star_o);
						  }
					  }
					  
					  if(job.isHotJOB()) {
						  holder.imgHotJob.setImageResource(R.drawable.ic_focusjob);
					  } else {
						  holder.imgHotJob.setImageResource(android.R.color.transparent);
					  }
					  // Hot jobs get a leading space in the title and the hot-job icon. The third
					  // line joins salary and address text with 、.
					  holder.t1.setText(job.isHotJOB() ? (" "+job.getJob()): job.getJob());
					  holder.t2.setText(job.getName());
					  holder.t3.setText(job.getSalary()+"、"+job.getJobAddrNoDescript());
					  holder.t4.setText(Dater.parse(job.getAppearDate()));
					  // The applied label shows when the server marks the job applied or the local
					  // applied store lists its number.
					  if (job.getApplied().equals("1") || reader_applied.isReaded(job.getJobno())) {
						  
						  holder.t5.setText(getString(R.string.TextJobAlreadyApplied));
	                  }else{
	                	  holder.t5.setText("");
	                  }
					  if(MainApp.getInstance().isLogin()){
						  star.setVisibility(View.VISIBLE);
						  transparent_t1.setVisibility(View.VISIBLE);
						  transparent_t1.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Login is checked again at tap time. A user whose violation state
								// is "out" gets a message, and a job that cannot be saved shows a
								// notice. Otherwise the star spins and a save or unsave task
								// starts for this job.
								if(MainApp.getInstance().isLogin()) {
									if(MainApp.getInstance().currentUser.getViolation().equals("out")){
										showAlertDialog(R.string.MsgAlertDefaultTitle, MainApp.getInstance().wrong_role_msg_out, R.string.MsgAlertOk, null, -1, null);
									}else{
										if("0".equals(job.getCAN_SAVE())) {
											showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.SearchJobListCanSaveMsg, R.string.MsgAlertOk, null, -1, null);
										} else {
											// The tap target is disabled until onPostExecute turns
											// it back on, so a second tap cannot start a second
											// task for the row.
											transparent_t1.setEnabled(false);

											star.setImageResource(R.drawable.spinner_black_20);
											
											// 動畫
											Animation rotation = AnimationUtils.loadAnimation(SearchJobListActivity.this, R.anim.my_rotate);
									        rotation.setRepeatCount(Animation.INFINITE);
									        star.startAnimation(rotation);
									        
											// Saved jobs send an unsave with the job number, other
											// jobs a save with job and company numbers. The other
											// task's key is removed from the shared query so both
											// are never sent.
											if(job.getSaved().equals("1")){
												query.put("taskName", "doUnSave");
												query.remove("jobno");
												query.put("unsave", job.getJobno()); 
											}else{
												query.put("taskName", "doSave");
												query.remove("unsave");
												query.put("jobno", job.getJobno());
												query.put("custno", job.getCustno());
												gaUtil.trackEvent("act_buffet_job_star","joblist");
											}
											// Stores the row position and its views under the same
											// key, so onPostExecute finds this row's views.
											query.put("itemPosition", String.valueOf(position));
											starViewMap.put(String.valueOf(position), star);
											transparentViewMap.put(String.valueOf(position), transparent_t1);
											new DoBackgroundTask().execute(query);
										}
									}
								} else {
									startActivity(new Intent(SearchJobListActivity.this, ACLoginFormActivity.class));
								}
							}
						  });
					  }else{
						  star.setVisibility(View.GONE);
						  transparent_t1.setVisibility(View.GONE);
					  }
					  holder.imgHotJob.setVisibility(View.VISIBLE);
					  holder.t1.setVisibility(View.VISIBLE);
					  holder.t2.setVisibility(View.VISIBLE);
					  holder.t3.setVisibility(View.VISIBLE);
					  holder.t4.setVisibility(View.VISIBLE);
					  holder.t5.setVisibility(View.VISIBLE);
					  holder.arrow.setVisibility(View.VISIBLE);
					  holder.divider.setVisibility(View.VISIBLE);
					  holder.progress_circular.setVisibility(View.INVISIBLE);
					  holder.noResult.setVisibility(View.INVISIBLE);
					  holder.myAdWebView.setVisibility(View.GONE);
					  
					  // list first row slidingbar height
					  if(position==0) {
						  convertView.measure(0, 0);
						  int itemHeight = convertView.getMeasuredHeight();
				          convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mQuickReturnSingleLineHeight + itemHeight));
						  RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
						  lp.setMargins(0, mQuickReturnSingleLineHeight, 0, 0);
						  holder.innerRL.setLayoutParams(lp);
					  }
				  } else {
					  // The trailing null row hides all job views and shows one of three states.
					  // The first condition uses the page last requested: any page after the first
					  // shows the spinner while page-1 is below the total page count.
					  convertView.setBackgroundColor(getResources().getColor(R.color.white));
					  // star label
					  if(MainApp.getInstance().isLogin()){
						  star.setVisibility(View.INVISIBLE);
						  transparent_t1.setVisibility(View.INVISIBLE);
					  }
					  holder.imgHotJob.setVisibility(View.INVISIBLE);
					  holder.t1.setVisibility(View.INVISIBLE);
					  holder.t2.setVisibility(View.INVISIBLE);
					  holder.t3.setVisibility(View.INVISIBLE);
					  holder.t4.setVisibility(View.INVISIBLE);
					  holder.t5.setVisibility(View.INVISIBLE);
					  holder.divider.setVisibility(View.INVISIBLE);
					  holder.arrow.setVisibility(View.INVISIBLE);
					 
					  if (page-1 >= 1 && (page-1 < result.getTotalPage())) {
						  holder.progress_circular.setVisibility(View.VISIBLE);
						  holder.noResult.setVisibility(View.INVISIBLE);
	                  } else if(result.getTotalCount() >= 0 && result.getTotalCount() <= V_COUNT) {
	                	  holder.progress_circular.setVisibility(View.INVISIBLE);
	                	  // With no results, row 0 shows the no-result text, with the same extra
	                	  // top space as a first job row.
	                	  if(result.getTotalCount()==0 && position==0) {
	                		  holder.noResult.setVisibility(View.VISIBLE);
	                		  
	                		  // list first row slidingbar height
		                	  convertView.measure(0, 0);
							  int itemHeight = convertView.getMeasuredHeight();
					          convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mQuickReturnSingleLineHeight + itemHeight));
							  RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
							  lp.setMargins(0, mQuickReturnSingleLineHeight, 0, 0);
							  holder.innerRL.setLayoutParams(lp);
	                	  } else {
	                		  holder.noResult.setVisibility(View.INVISIBLE);
	                	  }
	                	  
	                	  // A short result list gets a filler row that reaches the bottom of the
	                	  // list. Example: a list 1200 px tall, rows 150 px and 5 adapter rows
	                	  // means 4 × 150 = 600, so the filler gets 600 px. If the rows already
	                	  // fill the list, it is 1 px tall.
	                	  int listViewHeight = mListView.getMeasuredHeight();
						  convertView.measure(0, 0);
						  int itemHeight = convertView.getMeasuredHeight();
						  
						  if(listViewHeight>0 && itemHeight>0) {
							  int totalItemHeight = itemHeight * (jobListAdapter.getCount()-1);
							  
							  if(totalItemHeight>=listViewHeight)
								  convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
							  else
								  convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listViewHeight - totalItemHeight));
						  }
	                  }
					  
					  holder.myAdWebView.setVisibility(View.GONE);
				  }
			  } else {
				  // Ad rows hide every job view except the divider and show only the WebView. Zoom
				  // is off, and the cache is used when available.
				  if(MainApp.getInstance().isLogin()){
					  star.setVisibility(View.GONE);
					  transparent_t1.setVisibility(View.GONE);
				  }
				  holder.imgHotJob.setVisibility(View.GONE);
				  holder.t1.setVisibility(View.GONE);
				  holder.t2.setVisibility(View.GONE);
				  holder.t3.setVisibility(View.GONE);
				  holder.t4.setVisibility(View.GONE);
				  holder.t5.setVisibility(View.GONE);
				  holder.divider.setVisibility(View.VISIBLE);
				  holder.arrow.setVisibility(View.GONE);
				  holder.progress_circular.setVisibility(View.GONE);
				  holder.noResult.setVisibility(View.GONE);

				  holder.myAdWebView.getSettings().setBuiltInZoomControls(false);
				  holder.myAdWebView.getSettings().setSupportZoom(false);
				  holder.myAdWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
				  // The touch listener returns true, so the WebView handles no touches itself.
				  // Only ACTION_UP acts as a tap, and it dispatches on the ad's connect type.
				  holder.myAdWebView.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							if(event.getAction()==MotionEvent.ACTION_UP) {
								final Ad ad = job.getAd();
								// Connect types: 1 opens the company page and 3 the job page, both
								// with the ad detail as j. 2 and 5 open a new instance of this
								// list with ad_j or ad_condition. 4 shows an alert before opening
								// the link, and 6 opens the link at once. Any ad with a connect
								// type then reports the click on two threads.
								if(ad.getAdConnectType()!=null) {
									if(ad.getAdConnectType().equals("1")) {
										Intent intent = new Intent(SearchJobListActivity.this, CompanyDetailActivity.class);
										intent.putExtra("j", ad.getAdDetail());
										startActivity(intent);
										
									
									} else if(ad.getAdConnectType().equals("2")) {
										Intent intent = new Intent(SearchJobListActivity.this, SearchJobListActivity.class);
										intent.putExtra("ad_j", ad.getAdDetail());
										startActivity(intent);
									} else if(ad.getAdConnectType().equals("3")) {
										Intent intent = new Intent(SearchJobListActivity.this, JobDetailActivity.class);
										intent.putExtra("j", ad.getAdDetail());
										startActivity(intent);
									} else if(ad.getAdConnectType().equals("4")) {
										try {
											// Type 4 stores the ad, then shows its alert. Either
											// the OK button or HideDialogThread opens the link,
											// whichever comes first. isStartActivity makes the
											// second one do nothing.
											currentClickAd = ad;
											showAlertDialog(R.string.MsgAlertDefaultTitle, ad.getOutsidelink_alert(), R.string.MsgAlertOk, 
									                new DialogInterface.OnClickListener() {
									                    @Override
									                    public void onClick(DialogInterface dialog, int whichButton) {
									                    	try {
									            				if(!isStartActivity) {
									            					if(ad.getAdFullUrl()!=null  &&  ad.getAdFullUrl().indexOf("market://")!=-1) {
									            						Uri uri = Uri.parse(ad.getAdFullUrl());
									            						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
									            						startActivity(intent);
									            						isStartActivity = true;
									            					} else {
									            						Intent intent = new Intent(SearchJobListActivity.this, AdActivity.class);
									            						intent.putExtra("myAdFullUrl", ad.getAdFullUrl());
									            						startActivity(intent);
									            						isStartActivity = true;
									            					}
									            				}
									            			} catch(Exception ex) {}
									                    }
									                }, 
									                -1, null);
											new HideDialogThread().start();
										} catch(Exception ex) {}
									
									} else if(ad.getAdConnectType().equals("5")) {
										Intent intent = new Intent(SearchJobListActivity.this, SearchJobListActivity.class);
										intent.putExtra("ad_condition", ad.getAdDetail());
										startActivity(intent);
									} else if(ad.getAdConnectType().equals("6")) {
										if(ad.getAdFullUrl()!=null && ad.getAdFullUrl().indexOf("market://")!=-1) {
		    								Uri uri = Uri.parse(ad.getAdFullUrl());
		    								Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		    								startActivity(intent);
		    							} else {
		    								Intent intent = new Intent(SearchJobListActivity.this, AdActivity.class);
		    								intent.putExtra("myAdFullUrl", ad.getAdFullUrl());
		    								startActivity(intent);
		    							}
									}
									// post req
									new Thread() {
										public void run() {
											try {
												HttpClient.doGet("http://"+BaseProxy.API_SERVER+"/api/1.0/ad/click.php?device_type=1&ad_id="+ad.getAdId()+"&ad_slot_type="+ad.getAdSlotType());
											} catch(Exception ex) {}
										}
									}.start();
									// send others request
									new Thread() {
										// The ad's own click URL is requested on its own thread,
										// so a slow or failed call does not hold up the other
										// report or the tap. Errors are swallowed.
										public void run() {
											try {
												HttpClient.doGet(ad.getParam_click());
											} catch(Exception ex) {}
										}
									}.start();
								}
							} else if(event.getAction()==MotionEvent.ACTION_MOVE) {
							}
							return true;
						}
					});
				  // The ad image is loaded by slot type and image file name from the API server on
				  // every bind, including recycled ones.
				  holder.myAdWebView.loadUrl("http://"+BaseProxy.API_SERVER+"/api/1.0/ad/index_show_new.php?" + "ad_slot_type="+job.getAd().getAdSlotType()+"&image_file_name="+job.getAd().getImageFileName());
				  holder.myAdWebView.setVisibility(View.VISIBLE);
				  
				  // The 60dp height is set only the first time an ad row is drawn. Later ad rows
				  // start from the MATCH_PARENT params set near the top of getView.
				  if(!isSetWebViewHeight) {
					  convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MainApp.getInstance().dpToPix(60)));
					  isSetWebViewHeight = true;
					  System.out.println("isSetWebViewHeight = true");
		          }
				
				  // The ad's view-tracking URL is requested each time the row is bound, so
				  // scrolling an ad back into view sends it again.
				  new Thread() {
						public void run() {
							try {
								HttpClient.doGet(job.getAd().getParam_view());
							} catch(Exception ex) {}
						}
					}.start(); 
			  }
			  return convertView;
		  }
	}
	
	/**
	 * Sets the app-wide job class type, then returns the adapter's live list. Callers see nulls
	 * and ad rows mixed in with the jobs.
	 */
	@Override
	public List<?> getList() {
		MainApp.getInstance().jobClassType = SearchedJob.class;
		return jobListAdapter.jobList;
	}
	
	/**
	 * Reads the last search result, so it needs a finished search.
	 */
	@Override
	public int getTotalPage(){
		return result.getTotalPage();
	}
	
	/**
	 * Asks for the page after the last one loaded, and sets page to match so onPostExecute appends
	 * instead of replacing.
	 */
	@Override
	public void doNextPage(){
		isLoading = true;
		query.put("page", String.valueOf(page = loadedPage + 1));
		query.put("taskName", "doSearch");

		new DoBackgroundTask().execute(query);
	}
	
	/**
	 * Handles two jobs on each scroll event: loading the next page near the end, and moving the
	 * description bar up and off or back down with the list.
	 */
	private class EndlessScrollListener implements AbsListView.OnScrollListener {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// The trailing null row and inserted ads are counted, so all rows expected can be
			// compared with totalItemCount, which also includes the header. Example: total 45, 20
			// jobs, one ad and a null row give 23 of 48 expected, so loading goes on.
			int nullCount = 0;
			if(jobListAdapter.jobList.size()>0 && jobListAdapter.jobList.get(jobListAdapter.jobList.size()-1)==null) {
				nullCount = 1;
			}
			// The first check is skipped until a full page of items exists. Within four rows of
			// the end it starts the next search, and isLoading blocks repeats until onPostExecute.
			if((!isLoading) && totalItemCount >= Integer.parseInt(MainApp.getInstance().pageSize) && totalItemCount < (result.getTotalCount()+1+nullCount+addAdJobCount)){
				if(firstVisibleItem + visibleItemCount >= totalItemCount - 4){
					isLoading = true;
					query.put("page", String.valueOf(page = loadedPage + 1));
					query.put("taskName", "doSearch");
					
					new DoBackgroundTask().execute(query);
				}
			}
			// With no results the bar is left where it is.
			if(result==null || result.getTotalCount()<=0) return;
			mScrollY = 0;
	        int translationY = 0;
	
	        if (mListView.scrollYIsComputed()) {
	            mScrollY = mListView.getComputedScrollY();
	        }
	
	        // rawY is the negated scroll, limited to the scrollable range. Example: range 3000,
	        // list height 1000 and a scroll of 2500 give -2000, so overscroll past the end does
	        // not push the bar further.
	        int rawY = 0 - Math.min(mCachedVerticalScrollRange
	                                - mListView.getHeight(), mScrollY);
	
	        switch (mState) {
	        case STATE_ONSCREEN:
	            // With the bar 60 px tall, a scroll to rawY -100 passes -60, so the bar is marked
	            // off-screen and -100 becomes the lowest point seen.
	            if (rawY < - mQuickReturnHeight) {
	                mState = STATE_OFFSCREEN;
	                mMinRawY = rawY;
	            }
	            translationY = rawY;
	            break;
	
	        // While off-screen, the lowest point keeps moving down with the scroll. The first
	        // scroll back up switches to returning, and the returning formula applies from the
	        // next event.
	        case STATE_OFFSCREEN:
	            if (rawY <= mMinRawY) {
	                mMinRawY = rawY;
	            } else {
	                mState = STATE_RETURNING;
	            }
	            translationY = rawY;
	            break;
	
	        case STATE_RETURNING:
	
	            // The bar comes back by the distance scrolled up since the lowest point. Example:
	            // height 60, lowest -100, rawY -70 gives 30 - 60 = -30, half shown. At rawY -30
	            // the value 10 is clamped to 0, and the lowest point moves to -90 so the bar stays
	            // attached.
	            translationY = (rawY - mMinRawY) - mQuickReturnHeight;
	            if (translationY>0) {
	                translationY = 0;
	                mMinRawY = rawY - mQuickReturnHeight;
	            }
	
	            // Once the list is back near its top the bar follows the scroll again. If
	            // returning pushes it fully out again, the lowest point resets to the current
	            // position.
	            if (rawY > 0) {
	                mState = STATE_ONSCREEN;
	                translationY = rawY;
	            }
	
	            if (translationY < -mQuickReturnHeight) {
	                mState = STATE_OFFSCREEN;
	                mMinRawY = rawY;
	            }
	            break;
	        default: break;
	        }
	        
	        
	        // A zero-length animation with fillAfter moves the bar, its button and the top border
	        // to translationY without changing their layout.
	        anim = new TranslateAnimation(0, 0, translationY, translationY);
	        anim.setFillAfter(true);
	        anim.setDuration(0);
	        txtSearchQueryDesc.startAnimation(anim);
	        txtSearchQueryDescButton.startAnimation(anim);
	        border_0.startAnimation(anim);
		}
	}
	
	/**
	 * Shows one radio row per order option, and checks the one matching query's order, or the
	 * order field when query has none. Each radio click repeats the popup item-click logic.
	 */
	private class OrderMenuListAdapter extends BaseAdapter {
		List<E104Menu> list = new ArrayList<E104Menu>();
		public List<E104Menu> getList() {
			return list;
		}
		public void setList(List<E104Menu> list) {
			this.list = list;
		}
		@Override
		public int getCount() {
			return list.size();
		}
		@Override
		public Object getItem(int position) {
			return list.get(position);
		}
		@Override
		public long getItemId(int position) {
			// Ids are parsed as longs, so every order value in the resource array must be numeric.
			return Long.parseLong(list.get(position).id);
		}
		@Override
		public View getView(final int position, View reuse, ViewGroup parent) {
			ViewGroup item = getViewGroup(reuse, parent);
			final TextView t1 = (TextView) item.findViewById(R.id.t1);
			final RadioButton rdb1 = (RadioButton) item.findViewById(R.id.rdb1);
			final E104Menu menu = list.get(position);
			t1.setText(menu.desc);
			rdb1.setVisibility(View.VISIBLE);
			if((query.get("order")==null && menu.id.equals(order))
				|| (query.get("order")!=null && menu.id.equals(query.get("order")))) {
				rdb1.setChecked(true);
			} else {
				rdb1.setChecked(false);
			}
			// A direct radio click acts like choosing the row. In this handler the GPS label is
			// set before the provider check, and the order id is always written to query.
			rdb1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					page = 1;
					border_0.setVisibility(View.INVISIBLE);
	        		border_1.setVisibility(View.INVISIBLE);
					if(position==0) {
						btnOrder.setText(R.string.SearchJobListOptionOrder_1);
					} else if(position==1){
						btnOrder.setText(R.string.SearchJobListOptionOrder_2);
					}else if(position==2){
						btnOrder.setText(R.string.SearchJobListOptionOrder_3);
						has_gps_function = getGPSStatus(lm);
						if(has_gps_function){
							getGpsinput();
						}else{
							showAlertDialog(R.string.MsgAlertSearchJobFormTitle, R.string.MsgAlertSearchJobFormGPSError_2, R.string.MsgAlertOk, null, -1, null);				
						}
					}
					
					query.put("page", String.valueOf(page));
					query.put("order", menu.id);
					if(! menu.id.equals("999")){
						query.remove("map_xy");
						listpopsave1 = menu.id;
					}
					
					// For the GPS option, the search is left to the location listener or the
					// cancel handler; the popup only closes.
					if(position != 2){
						getListupdates();
					}else{
						orderPopupWin.dismiss();
					}
					
				}
			});
			return item;
		}
		
		/**
		 * Reuses a recycled row when it is a ViewGroup, and otherwise inflates a new popup row
		 * from the parent's context.
		 */
		private ViewGroup getViewGroup(View reuse, ViewGroup parent) {
			final ViewGroup item;
			if (reuse instanceof ViewGroup) {
				item = (ViewGroup) reuse;
			} else {
				Context context = parent.getContext();
				LayoutInflater vi = LayoutInflater.from(context);
				item = (ViewGroup) vi.inflate(R.layout.popup_menu_list_item, null);
			}
			return item;
		}
	}

	/**
	 * Role list adapter: a row is checked when it matches query's role. With no role key, the
	 * first value in the array, the default, is checked.
	 */
	private class RoleMenuListAdapter extends BaseAdapter {
		List<com.m104.util.E104Menu> list = new ArrayList<E104Menu>();
		public List<E104Menu> getList() {
			return list;
		}
		public void setList(List<E104Menu> list) {
			this.list = list;
		}
		@Override
		public int getCount() {
			return list.size();
		}
		@Override
		public Object getItem(int position) {
			return list.get(position);
		}
		@Override
		public long getItemId(int position) {
			return Long.parseLong(list.get(position).id);
		}
		@Override
		public View getView(final int position, View reuse, ViewGroup parent) {
			ViewGroup item = getViewGroup(reuse, parent);
			final TextView t1 = (TextView) item.findViewById(R.id.t1);
			final RadioButton rdb1 = (RadioButton) item.findViewById(R.id.rdb1);
			final E104Menu menu = list.get(position);
			t1.setText(menu.desc);
			rdb1.setVisibility(View.VISIBLE);
			if((query.get("role")==null && menu.id.equals(searchJobListOptionRoleValue[0]))
				|| (query.get("role")!=null && menu.id.equals(query.get("role")))) {
				rdb1.setChecked(true);
			} else {
				rdb1.setChecked(false);
			}
			// A radio click does the same as a popup item click: reset to page 1, write the role,
			// search, and close the popup.
			rdb1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					page = 1;
					border_0.setVisibility(View.INVISIBLE);
	        		border_1.setVisibility(View.INVISIBLE);
					if(position==0) {
						btnRole.setText(R.string.SearchJobListOptionRole);
					} else {
						btnRole.setText(menu.desc);
					}
					
					query.put("page", String.valueOf(page));
					query.put("role", menu.id);
					query.put("taskName", "doSearch");
					
					showLoadingDialog(R.string.MsgLoading);
					new DoBackgroundTask().execute(query);
					rolePopupWin.dismiss();
				}
			});
			return item;
		}
		private ViewGroup getViewGroup(View reuse, ViewGroup parent) {
			final ViewGroup item;
			if (reuse instanceof ViewGroup) {
				item = (ViewGroup) reuse;
			} else {
				Context context = parent.getContext();
				LayoutInflater vi = LayoutInflater.from(context);
				item = (ViewGroup) vi.inflate(R.layout.popup_menu_list_item, null);
			}
			return item;
		}
	}
	
	/**
	 * Update-date list adapter: a row is checked when it matches query's isnew. With no key, the
	 * first value in the array is checked.
	 */
	private class UpdateDateMenuListAdapter extends BaseAdapter {
		List<E104Menu> list = new ArrayList<E104Menu>();
		public List<E104Menu> getList() {
			return list;
		}
		public void setList(List<E104Menu> list) {
			this.list = list;
		}
		@Override
		public int getCount() {
			return list.size();
		}
		@Override
		public Object getItem(int position) {
			return list.get(position);
		}
		@Override
		public long getItemId(int position) {
			return Long.parseLong(list.get(position).id);
		}
		@Override
		public View getView(final int position, View reuse, ViewGroup parent) {
			ViewGroup item = getViewGroup(reuse, parent);
			final TextView t1 = (TextView) item.findViewById(R.id.t1);
			final RadioButton rdb1 = (RadioButton) item.findViewById(R.id.rdb1);
			final E104Menu menu = list.get(position);
			t1.setText(menu.desc);
			rdb1.setVisibility(View.VISIBLE);
			if((query.get("isnew")==null && menu.id.equals(searchJobListOptionUpdateDateValue[0]))
				|| (query.get("isnew")!=null && menu.id.equals(query.get("isnew")))) {
				rdb1.setChecked(true);
			} else {
				rdb1.setChecked(false);
			}
			// A radio click resets to page 1, writes isnew, starts a search with the loading
			// dialog, and closes the popup.
			rdb1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					page = 1;
					border_0.setVisibility(View.INVISIBLE);
	        		border_1.setVisibility(View.INVISIBLE);
	        		if(position==0) {
						btnDate.setText(R.string.SearchJobListOptionUpdateDate);
					} else {
						btnDate.setText(menu.desc);
					}
					
					query.put("page", String.valueOf(page));
					query.put("isnew", menu.id);
					query.put("taskName", "doSearch");
					
					showLoadingDialog(R.string.MsgLoading);
					new DoBackgroundTask().execute(query);
					updateDatePopupWin.dismiss();
				}
			});
			return item;
		}
		
		private ViewGroup getViewGroup(View reuse, ViewGroup parent) {
			final ViewGroup item;
			if (reuse instanceof ViewGroup) {
				item = (ViewGroup) reuse;
			} else {
				Context context = parent.getContext();
				LayoutInflater vi = LayoutInflater.from(context);
				item = (ViewGroup) vi.inflate(R.layout.popup_menu_list_item, null);
			}
			return item;
		}
	}

	/**
	 * Appends the chosen option texts to the filter description, and sets the role and date button
	 * labels. Example: description "A、B" with role "R" and order "O" becomes "A、B、R、O". The
	 * trailing separator of desc is cut before appending.
	 */
	private void setSearchQueryOptionDesc() {
		String desc = "";
		// The role and date loops start at index 1, so the default first option is neither
		// labelled nor added to the text.
		for(int i = 1; i< searchJobListOptionRoleValue.length; i++) {
			if(query.containsKey("role") && query.get("role").equals(searchJobListOptionRoleValue[i])) {
				btnRole.setText(searchJobListOptionRoleText[i]);
				desc += searchJobListOptionRoleText[i] + "、";
				break;
			}
		}
		
		for(int i = 1; i< searchJobListOptionUpdateDateValue.length; i++) {
			if(query.containsKey("isnew") && query.get("isnew").equals(searchJobListOptionUpdateDateValue[i])) {
				btnDate.setText(searchJobListOptionUpdateDateText[i]);
				desc += searchJobListOptionUpdateDateText[i] + "、";
				break;
			}
		}
		
		// The order loop starts at 0, so any matching order, including the first option, is always
		// added to the text.
		for(int i = 0; i< searchJobListOptionOrderValue.length; i++) {
			if(query.containsKey("order") && query.get("order").equals(searchJobListOptionOrderValue[i])) {
				desc += searchJobListOptionOrderText[i] + "、";
				break;
			}
		}
		
		// The original text is used instead of the current displayed text, so calling this after
		// each search does not add the same options twice.
		if(desc.length()>0) txtSearchQueryDesc.setText(txtSearchQueryDesc.getOriginalText()+"、"+desc.substring(0, desc.length() - 1));
	}
	
	/* AD */
	private Ad currentClickAd;
	/**
	 * Waits for the ad's alert dismiss time, closes the alert, and opens the stored ad link if the
	 * OK button has not already done so. Example: a value of "1.5" waits 1500 ms. A missing or
	 * unreadable value keeps 2000 ms.
	 */
	private class HideDialogThread extends Thread {
		@Override
		public void run() {
			try {
				long sleepTime = 2000;
				try {
					double d = Double.parseDouble(currentClickAd.getOutsidelink_alert_dismisstime());
					sleepTime = (long)(1000*d);
				} catch (Exception ex) {}
				Thread.sleep(sleepTime);
				
				// Dialog and activity work must run on the UI thread, so it moves there after the
				// sleep. Failures there are swallowed.
				runOnUiThread(new Runnable() {
					public void run() {
						try {
							dismissAlerDialog();
							if(!isStartActivity && currentClickAd!=null) {
								if(currentClickAd.getAdFullUrl()!=null  &&  currentClickAd.getAdFullUrl().indexOf("market://")!=-1) {
	            						Uri uri = Uri.parse(currentClickAd.getAdFullUrl());
	            						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	            						startActivity(intent);
	            						isStartActivity = true;
	            					} else {
	            						Intent intent = new Intent(SearchJobListActivity.this, AdActivity.class);
	            						intent.putExtra("myAdFullUrl", currentClickAd.getAdFullUrl());
	            						startActivity(intent);
	            						isStartActivity = true;
	            					}
							}
						} catch(Exception ex) {}
					}
				});
			} catch (InterruptedException ex) {}
		}
	}
	
	//GPS判斷/取得
	private boolean getGPSStatus(LocationManager locationManager){ 
		// Either GPS or network location counts as usable, and getGpsinput asks both providers for
		// updates.
		return (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
				|| locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
	}	
	/**
	 * Shows a cancelable loading dialog and asks GPS and network providers for updates as often as
	 * possible. The first fix, or a cancel, then runs the search.
	 */
	private void getGpsinput(){
		progressdialog_gps = new ProgressDialog(this, R.style.MyProgressDialog);
		progressdialog_gps.setMessage(getResources().getString(R.string.MsgLoading));
		progressdialog_gps.setCancelable(true);
		
		progressdialog_gps.setOnCancelListener(new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				// On cancel the earlier order comes back: none remembered means the order field
				// with the generic label. Otherwise "2" and "1" get their button labels. The
				// coordinates are removed, updates stop, the stored location resets to zero, and
				// the list reloads.
				if(listpopsave1.equals("")){
					listpopsave1 = order;
					btnOrder.setText(R.string.SearchJobListOptionOrder);
				}else{
					if(listpopsave1.equals("2")){
						btnOrder.setText(R.string.SearchJobListOptionOrder_1);
					}else if(listpopsave1.equals("1")){
						btnOrder.setText(R.string.SearchJobListOptionOrder_2);
					}
				}
				query.put("order", listpopsave1);
				query.remove("map_xy");
				//Dialog關閉
				progressdialog_gps.dismiss();
				//關閉gps
				if(lm!=null){
					lm.removeUpdates(locationListener);
				}
				fromLat=0 ;
				fromLon=0 ;
				getListupdates();
			}
		});			
		// The dialog is shown before updates are requested, so a fix arriving quickly can dismiss
		// it. Request errors are swallowed and leave the dialog open until cancel.
		progressdialog_gps.show();
		//開啟gps
		if(lm!=null){
			try{
				lm.requestLocationUpdates(LocationManager.GPS_PROVIDER,0,0,locationListener);
				lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,0,0,locationListener);
			}catch( Exception ex ){}
		}
	}
	/**
	 * Handles location updates. Only the first fix is used, because updates are removed at once.
	 */
	private class MyLocationListener implements LocationListener {
		@Override
		public void onLocationChanged(Location loc) {
			fromLat = loc.getLatitude();
			fromLon = loc.getLongitude(); 
			//關閉gps
			if(lm!=null){
				// Updates stop on the first fix, so only one search runs for a GPS order request.
				lm.removeUpdates(locationListener);
				//Dialog關閉
				if(progressdialog_gps!=null){
				progressdialog_gps.dismiss();
				}
			}
			
			 // A fix at exactly 0,0 is ignored, and the dialog stays closed with no search. map_xy
			 // is sent longitude first, for example "121.5,25.0".
			 if((fromLat != 0) && (fromLon != 0)){
				 query.put("map_xy", fromLon+","+fromLat);
				 getListupdates();
			 }
			
			
		}
		@Override
		public void onProviderDisabled(String provider) {
			
		}
		@Override
		public void onProviderEnabled(String provider) {

		}
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	}
	
	/**
	 * Runs a search from the current query with the loading dialog, then closes the order popup.
	 * The order menu, GPS cancel and location fix paths all end here.
	 */
	private void getListupdates(){
		query.put("taskName", "doSearch");
		showLoadingDialog(R.string.MsgLoading);
		new DoBackgroundTask().execute(query);
		orderPopupWin.dismiss();
	}
	
}

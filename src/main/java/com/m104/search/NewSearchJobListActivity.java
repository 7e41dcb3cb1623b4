/*
 * Shows a paged list of job search results and lets the user sort, filter, save, apply to and open
 * the jobs in it. The search criteria come from intent extras, a deep-link URI or an ad condition.
 * onCreate fills the inherited shared query map and starts DoBackgroundTask. That task copies the
 * map and, according to its taskName, searches, saves, unsaves or runs an apply check; its
 * onPostExecute then updates the adapter or the tapped row. EndlessScrollListener asks for the
 * next page near the list end and slides the header with the scroll, while SearchedJobListAdapter
 * renders jobs, injected ad rows and null placeholder rows. Because every task reads that one map,
 * each caller sets taskName and its related keys just before calling execute.
 */
package com.m104.search;

import android.annotation.SuppressLint;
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
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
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
import android.widget.Toast;

import com.e104.BaseProxy;
import com.e104.JobProxy;
import com.e104.entity.ad.Ad;
import com.e104.entity.job.SearchedJob;
import com.e104.exception.E104RemoteException;
import com.e104.http.HttpClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.m104.AdActivity;
import com.m104.ApplyFormActivity;
import com.m104.BaseListActivity;
import com.m104.CompanyDetailActivity;
import com.m104.JobDetailActivity;
import com.m104.login.ACLoginFormActivity;
import com.m104.MainActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.db.DBHelper;
import com.m104.newresume.NewResumeActivity;
import com.m104.setting.SettingActivity;
import com.m104.util.AlexaUtil;
import com.m104.util.Dater;
import com.m104.util.E104Menu;
import com.m104.util.MenuAdapter;
import unnamed.NetworkUtil;
import com.m104.util.Reader;
import com.m104.util.SyncBackgroundTask;
import com.m104.util.multiselect.SingleSelectDialog;
import com.markupartist.android.widget.PullToRefreshListView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressLint({"CutPasteId", "InflateParams", "InlinedApi", "WorldReadableFiles"})
public class NewSearchJobListActivity extends BaseListActivity {
	private SearchedJobListAdapter jobListAdapter;
	// Two read-state stores: reader_read tracks jobs opened from this list and reader_applied
	// tracks applied jobs. Both receive each loaded page's job numbers in onPostExecute, and both
	// are released in onDestroy.
	private Reader reader_applied;
	private Reader reader_read;
	private PullToRefreshListView mListView;
	
	// constant
	private static final int V_COUNT = 20;
	// Requested together by getGpsinput when MainApp reports the location permission as missing;
	// the answer comes back in onRequestPermissionsResult under REQUEST_LOCATION.
	protected static final String[] LOCATION_PERMS = {"android.permission.ACCESS_FINE_LOCATION",
			"android.permission.ACCESS_COARSE_LOCATION"};

	// for jobList
	private com.e104.Result<List<SearchedJob>> result;
	// The job last opened from the list or chosen for apply. The apply-check request reads its j
	// value, and onResume marks it applied after a successful apply. It is null until a row is
	// clicked or an apply button is tapped.
	private SearchedJob ojob;
	// Written on the background thread by a doSave task and read in onPostExecute: empty text
	// means the save succeeded, and any other text is shown to the user as the error.
	private String saveMsg = "";
	// Reset to null at each apply check and set to the server's ERR_MSG only when STATUS is "0". A
	// non-null value stops the apply form from opening and is shown instead.
	private String applyCheckMsg;
	// Result of the last doUnSave request; it is read only when the task itself did not throw.
	private boolean isUnSaveSuccess;
	// Most negative header offset reached while the header is off screen; the returning state
	// measures how far the user has scrolled back from this point.
	private int mMinRawY = 0;
    // Quick-return header state: one of STATE_ONSCREEN, STATE_OFFSCREEN or STATE_RETURNING,
    // advanced in EndlessScrollListener.onScroll.
    private int mState = STATE_ONSCREEN;
    // Height of the sliding header, which is either the description text or the filter bar. It is
    // measured after each search that has results and serves as the distance at which the header
    // counts as fully hidden.
    private int mQuickReturnHeight;
    private static final int STATE_ONSCREEN = 0;
    private static final int STATE_OFFSCREEN = 1;
    private static final int STATE_RETURNING = 2;
    // First non-zero header height, captured once. It is added to the pull-to-refresh top padding
    // and used as the top margin of the no-result row so that neither sits under the header.
    private int mQuickReturnSingleLineHeight;
    // Total list height cached after each result page; onScroll uses it to cap the scroll offset
    // at the furthest reachable position.
    private int mCachedVerticalScrollRange; 
    private int mScrollY; 
    // Rebuilt on every scroll event with zero duration and fill-after, so it simply pins the
    // header at the computed offset.
    private TranslateAnimation anim;

	// for orderMenuList
	private OrderMenuListAdapter orderListAdapter = new OrderMenuListAdapter();
	// Default sort id, used to check a radio button only while query holds no "order" key. It also
	// serves as the fallback sort when a GPS request is canceled before any other sort was chosen.
	private String order = "2";
	// Sort chooser dialog holding the order list; it is created once in onCreate and reused by the
	// sort button.
	private Dialog orderPopupWin;

	// for query
	private String kws;
	private String area;
	private String area_desc;
	private String cat;
	private String cat_desc;
	private String edu;
	private String edu_desc;
	private String exp;
	private String exp_desc;
	private String wf;
	private String wf_desc;
	private String ind;
	private String ind_desc;
	private String isnew;
	private String isnew_desc;
	private String wktm;
	private String wktm_desc;
	private String role;
	private String role_desc;
	private String s9;
	private String s9_desc;
	private String s5;
	private String s5_desc;
	private String wage;
	private String wage_desc;	
	private String lang;
	private String lang_desc;
	private String zn;
	private String query_mode;
	private String dis_role;
	private String dis_role_desc;
	// Page label passed to analytics events and page tracking for the normal result list.
	private String galabel = "joblist_summary";
	// Launch flag that makes onCreate turn the whole root layout upside down after its first
	// layout.
	private boolean isRotation;

	// other
	private String area_num = "0";
	// Currently selected index in the area and job-title pickers. They are passed back into
	// SingleSelectDialog, and picking one filter resets the other to "0".
	private String jobtitle_num = "0";
	// True while the query description is collapsed to one ellipsized line. Clicking the text or
	// its button toggles it, and touching the list or opening the sort dialog collapses it again.
	private boolean isEllip_flag =true;
	// Result of the last provider check before a location-based sort; false means neither the GPS
	// nor the network provider is enabled.
	private boolean has_gps_function =true;
	// Request code that ties requestPermissions in getGpsinput to its answer in
	// onRequestPermissionsResult.
	protected final int	REQUEST_LOCATION =200;
	// for gps
	private ProgressDialog progressdialog_gps;
	private LocationManager lm;
	// Last location fix. A coordinate of 0.0 means there is no fix, so MyLocationListener adds
	// map_xy only when both values are non-zero.
	private double fromLat;
	private double fromLon;
	private LocationListener locationListener;	
	// Last sort id other than "999" chosen from the menu. A canceled GPS request puts this back
	// into query, using order when it is still empty.
	private String listpopsave1 = "";
	
	// Analytics label for apply events that do not come from a recommended job.
	private String jobGaLabel = "job";
	
	// Text and Value arrays are read as parallel pairs, so index i of a Text array labels index i
	// of the matching Value array. The order pair builds the sort menu.
	private String[] searchJobListOptionRoleText;
	private String[] searchJobListOptionRoleValue;
	private String[] searchJobListOptionUpdateDateText;
	private String[] searchJobListOptionUpdateDateValue;
	private String[] searchJobListOptionOrderText;
	private String[] searchJobListOptionOrderValue;
	
	// for side menu
	
	private SlidingMenu menu;
	// The activity itself, kept for dialogs, the sliding menu and intents created inside
	// listeners.
	private Context context;
	private ImageView imgNew;
	private ImageView imgPicture;
	private TextView txtName;
	private ListView listMenu;
	private ImageView imgSetting;

	// for header
	private TextView searchJobListBarTitle;
	private TextView txtSearchQueryDesc;
	private ImageView txtSearchQueryDescButton;
	private View border_0;
	private Button btnSort;
	private ImageView saveTip;
	
	private TextView txt_tShowJobTitle;
	private TextView txt_tShowArea;
	private TextView txt_tJobTitle;
	private TextView txt_tArea;
	// One dialog instance shared by the area and job-title pickers. Each onDismiss reads it back,
	// so it always refers to the picker opened last.
	private SingleSelectDialog searchlistDialog;
	private boolean onlyone=false;
	
	// for search list
	private List<String> searchlistjob;
	private List<String> searchlistarea;
	
	// for ad
	private List<Ad> adList;
	
	// for jobListAdapter
	private Map<String,ImageView> starViewMap = new HashMap<String,ImageView>();
	// These three maps are keyed by adapter position as a string. A tap on the save star fills
	// them, and onPostExecute looks up the entry named by the task's itemPosition so the result
	// lands on the views and job captured at tap time.
	private Map<String,TextView> saveViewMap = new HashMap<String,TextView> ();
	private Map<String,SearchedJob> saveJobMap = new HashMap<String,SearchedJob> ();
	// Ad whose outside-link alert is open. HideDialogThread reads it after its delay, and onResume
	// clears it.
	private Ad currentClickAd;
	
	// for layout 
	private Button btnChangeMode;
	private ImageView imgNoNetwork;
	private ImageView bg_bar_black;
	private ImageView img_Searchlistline;
	private TextView top_transparent_t2;
	private ImageView bg_line;
	private LinearLayout ll_Searchlist ;
	private ImageView btnHome;
	private TextView top_transparent_t1;
	private LinearLayout ll_Area;
	private LinearLayout ll_JobTitle;
	// Number of ad rows inserted since page 1 was loaded; EndlessScrollListener adds it to the
	// expected row count so the ads do not stop paging early.
	private int addAdJobCount = 0;
	// True from the moment a search is started until its onPostExecute. While true,
	// pull-to-refresh and scroll paging start no further search, so pages cannot overlap.
	private boolean isLoading = true;
	// Ensures an outside ad link is opened once, whether by the alert's OK button or by
	// HideDialogThread's timer, whichever comes first; onResume resets it.
	private boolean isStartActivity = false;
	private boolean isSetWebViewHeight = false;
	// True when launched from an m104 scheme link. Such a list, like a company list, shows the
	// area and job-title filter bar in place of the query description.
	private boolean ifurl = false;
	
	private boolean is_chg_length = false;
	private boolean scroll_flag =false;
	// True until the first onResume ends; it lets onResume tell the first appearance apart from a
	// return from another screen.
	private boolean isOnCreate = true;
	
	// for refresh
	private int refreshDataCount = -1;
	
				 
	// Wires the views and listeners, builds the first query from whichever source launched the
	// screen, starts the first search and attaches the sliding menu. InitSearchList must run
	// before the btnSort and btnChangeMode visibility check because it is what assigns
	// btnChangeMode.
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Marks in the shared app state that this list is alive; onDestroy clears the mark.
		MainApp.getInstance().isNewJobList = true;
		isRotation = getIntent().getBooleanExtra("isRotation",false);
		setContentView(R.layout.new_search_job_list);
		// Once the first layout pass is done, the root is turned 180 degrees and its width and
		// height are swapped in its layout params. The listener removes itself first, so this runs
		// once: a root of 1080 by 1920 gets params 1920 wide and 1080 high.
		if(isRotation){
	    	final RelativeLayout mainLayout = (RelativeLayout)findViewById(R.id.rLayout);
	    	mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
	    		@Override
	    		public void onGlobalLayout() {
	    			mainLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	    			int w = mainLayout.getWidth();
	    			int h = mainLayout.getHeight();
	    			mainLayout.setRotation(180);
	    			ViewGroup.LayoutParams lp = mainLayout.getLayoutParams();
	    			lp.height = w;
	    			lp.width = h;
	    			mainLayout.requestLayout();
	    		}
	    	});
		}		
		reader_read = new Reader(this, "readed_searched_joblist");
		// The app-wide reader points at this screen's read list so that rows and other screens
		// mark and test the same store; onResume sets it again.
		MainApp.getInstance().reader = reader_read;
		reader_applied = new Reader(this,"applied_joblist");
		imgNoNetwork = (ImageView) findViewById(R.id.imgNoNetWork);
		
		// set list adapter
		jobListAdapter = new SearchedJobListAdapter();
		setListAdapter(jobListAdapter);
		mListView = (PullToRefreshListView) getListView();
		// set ListView on refresh listener
		mListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (!isLoading) {
					isLoading = true;
					page = 1;
					query.put("page", String.valueOf(page));
					query.put("taskName", "doSearch");
					new DoBackgroundTask().execute(query);
				}
			}
		});
		mListView.setOnScrollListener(new EndlessScrollListener());
		// Any touch on the list collapses the description back to one ellipsized line. Returning
		// false lets the list still scroll and handle clicks.
		mListView.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if(arg1.getAction() == MotionEvent.ACTION_DOWN){
					isEllip_flag = true;
					txtSearchQueryDesc.setSingleLine(isEllip_flag);
					txtSearchQueryDesc.setEllipsize(TextUtils.TruncateAt.END);
					txtSearchQueryDescButton.setImageResource(R.drawable.btn_og_open);
				}
				return false;
			}
		});
		
		// find views
		bg_bar_black = (ImageView)findViewById(R.id.bg_bar_black);
		top_transparent_t1 = (TextView)findViewById(R.id.top_transparent_t1);
		// The side menu cannot be opened by swiping, because its touch mode is set to none below,
		// so this header tap is how it opens.
		top_transparent_t1.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				menu.showMenu();	
				gaUtil.trackEvent("hamburger_icon", galabel);
			}
		});	
		
		btnHome = (ImageView)findViewById(R.id.btnHome);		
 		// Swaps the home icon to its pressed image while the finger is down. Returning false lets
 		// the click listener above still fire.
 		top_transparent_t1.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if(arg1.getAction() == MotionEvent.ACTION_DOWN){
					btnHome.setImageResource(R.drawable.but_sidemenu_r);
				}else if(arg1.getAction() == MotionEvent.ACTION_UP){
					btnHome.setImageResource(R.drawable.but_sidemenu);
				}
				return false;
			}
 			
 		});
		btnSort = (Button) findViewById(R.id.btnSort);
		// On screens with a density of exactly 1.5 the sort button gets fixed top and right
		// margins and padding instead of its layout defaults.
		if(MainApp.getInstance().density == 1.5){
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			lp.setMargins(0, MainApp.getInstance().dpToPix(6), MainApp.getInstance().dpToPix(5), 0);
			btnSort.setLayoutParams(lp);
			btnSort.setPadding(MainApp.getInstance().dpToPix(2), 0, 0, MainApp.getInstance().dpToPix(4));
		}
		top_transparent_t2 = (TextView)findViewById(R.id.top_transparent_t2);
		searchJobListBarTitle = (TextView)findViewById(R.id.searchJobListBarTitle);
		bg_line = (ImageView)findViewById(R.id.bg_line);
		txtSearchQueryDesc = (TextView)findViewById(R.id.txtSearchQueryDesc);
		txtSearchQueryDesc.setSingleLine(true);
		txtSearchQueryDesc.setEllipsize(TextUtils.TruncateAt.END);
		getWindowManager().getDefaultDisplay();
		// Toggles between the one-line ellipsized description and the full wrapped text. The arrow
		// button below does the same and keeps its icon in step.
		txtSearchQueryDesc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isEllip_flag){
					isEllip_flag = false;
					txtSearchQueryDesc.setEllipsize(null);
					txtSearchQueryDesc.setSingleLine(isEllip_flag);
					txtSearchQueryDescButton.setImageResource(R.drawable.btn_og_close);
				}else{
					isEllip_flag = true;
					txtSearchQueryDesc.setEllipsize(TextUtils.TruncateAt.END);
					txtSearchQueryDesc.setSingleLine(isEllip_flag);
					txtSearchQueryDescButton.setImageResource(R.drawable.btn_og_open);
				}
			}});
		txtSearchQueryDescButton = (ImageView)findViewById(R.id.txtSearchQueryDescButton);
		txtSearchQueryDescButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isEllip_flag){
					isEllip_flag = false;
					txtSearchQueryDesc.setEllipsize(null);
					txtSearchQueryDesc.setSingleLine(isEllip_flag);
					txtSearchQueryDescButton.setImageResource(R.drawable.btn_og_close);
				}else{
					isEllip_flag = true;
					txtSearchQueryDesc.setEllipsize(TextUtils.TruncateAt.END);
					txtSearchQueryDesc.setSingleLine(isEllip_flag);
					txtSearchQueryDescButton.setImageResource(R.drawable.btn_og_open);
				}
				
			}
		});
		border_0 = findViewById(R.id.border_0);		
		
		// get text and value
		searchJobListOptionRoleText = getResources().getStringArray(R.array.SearchJobListOptionRoleText);
		searchJobListOptionRoleValue = getResources().getStringArray(R.array.SearchJobListOptionRoleValue);
		searchJobListOptionUpdateDateText = getResources().getStringArray(R.array.SearchJobListOptionUpdateDateText);
		searchJobListOptionUpdateDateValue = getResources().getStringArray(R.array.SearchJobListOptionUpdateDateValue);
		searchJobListOptionOrderText = getResources().getStringArray(R.array.SearchJobListOptionOrderText);
		searchJobListOptionOrderValue = getResources().getStringArray(R.array.SearchJobListOptionOrderValue);
		
		// The location manager and listener are kept in fields so that onPause, a canceled GPS
		// dialog and the first fix can all stop the updates.
		lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		locationListener = new MyLocationListener();
		// set list popupwin object	
		List<E104Menu> orderMenulist = new ArrayList<E104Menu>();
		for(int i=0; i<searchJobListOptionOrderText.length; i++) {	
			orderMenulist.add(new E104Menu(searchJobListOptionOrderValue[i], searchJobListOptionOrderText[i]));  //代碼  中文
		}
		View orderPopupLayoutView = getLayoutInflater().inflate(R.layout.popup_menu_list, null);
		ListView orderPopupListView = (ListView) orderPopupLayoutView.findViewById(R.id.myPopupList);
		orderPopupListView.setAdapter(orderListAdapter);
		orderListAdapter.list = orderMenulist;
		// Choosing a sort resets page to 1 and writes the chosen id into query. Position 2 starts
		// a location request instead of reloading at once; MyLocationListener reloads with map_xy
		// when the first fix arrives. If no provider is enabled, an alert is shown and no reload
		// starts. Any id other than "999" removes map_xy and is remembered in listpopsave1.
		orderPopupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, final int position, long arg3) {
				page = 1;
				border_0.setVisibility(View.INVISIBLE);
				if(position == 2){
					has_gps_function = getGPSStatus(lm);
					if(has_gps_function){
						getGpsinput();
					}else{
						showAlertDialog(
								R.string.MsgAlertSearchJobFormTitle,
								R.string.MsgAlertSearchJobFormGPSError_2,
								R.string.MsgAlertOk, null, -1, null);
						}
					}
				query.put("page", String.valueOf(page));
				query.put("order", orderListAdapter.list.get(position).id);  //排序類型
				if(!orderListAdapter.list.get(position).id.equals("999")){
					query.remove("map_xy");
					listpopsave1 = orderListAdapter.list.get(position).id;
				}
				if (position != 2) {
					getListupdates();
				}else{
					orderPopupWin.dismiss();
				}		
			}
		});
		// The sort list lives in a cancelable styled Dialog; getListupdates and the GPS branch
		// dismiss it.
		orderPopupWin = new Dialog(NewSearchJobListActivity.this, R.style.MyPopupDialog);
		orderPopupWin.setContentView(orderPopupLayoutView);
		orderPopupWin.setTitle(getString(R.string.SearchJobListOptionOrder));
		orderPopupWin.setCancelable(true);
		
		// get intent parameter
		kws = getIntent().getStringExtra("kws");
		area = getIntent().getStringExtra("area");
		area_desc = getIntent().getStringExtra("area_desc");
		cat = getIntent().getStringExtra("cat");
		cat_desc = getIntent().getStringExtra("cat_desc");
		edu = getIntent().getStringExtra("edu");
		edu_desc = getIntent().getStringExtra("edu_desc");
		exp = getIntent().getStringExtra("exp");
		exp_desc = getIntent().getStringExtra("exp_desc");
		wf = getIntent().getStringExtra("wf");
		wf_desc = getIntent().getStringExtra("wf_desc");
		ind = getIntent().getStringExtra("ind");
		ind_desc = getIntent().getStringExtra("ind_desc");
		isnew = getIntent().getStringExtra("isnew");
		isnew_desc = getIntent().getStringExtra("isnew_desc");
		wktm = getIntent().getStringExtra("wktm");
		wktm_desc = getIntent().getStringExtra("wktm_desc");
		role = getIntent().getStringExtra("role");
		role_desc = getIntent().getStringExtra("role_desc");
		s9 = getIntent().getStringExtra("s9");
		s9_desc = getIntent().getStringExtra("s9_desc");
		s5 = getIntent().getStringExtra("s5");
		s5_desc = getIntent().getStringExtra("s5_desc");
		wage = getIntent().getStringExtra("wage");
		wage_desc = getIntent().getStringExtra("wage_desc");
		zn = getIntent().getStringExtra("zn");
		query_mode = getIntent().getStringExtra("query_mode");
		lang = getIntent().getStringExtra("lang");
		lang_desc = getIntent().getStringExtra("lang_desc");
		dis_role = getIntent().getStringExtra("dis_role");
		dis_role_desc = getIntent().getStringExtra("dis_role_desc");
		// The first matching launch source builds the filter part of query, checked in this order:
		// a company list puts only "c", an ad job only "j", and an m104 scheme link either its "j"
		// or its filter parameters. Next comes an ad condition string parsed like such a link, and
		// otherwise the individual extras are used with "" for any missing value.
		String schema = getIntent().getScheme();
		if(getIntent().getStringExtra("companyName") != null){
			query.put("c", getIntent().getStringExtra("c"));
			searchJobListBarTitle.setText(getString(R.string.company_search_title));
		}else if(getIntent().getStringExtra("ad_j") != null){
			query.put("j", getIntent().getStringExtra("ad_j"));
		}else if(schema != null && schema.equals("m104")){
			ifurl = true;
			Uri myUri = getIntent().getData();	
			if(myUri != null){
					String j = myUri.getQueryParameter("j");
					if(j != null && j.length() > 0){
						query.put("j", j);
					}else{
						putUriToQueryMap(myUri);
					}
			}
		}else if(getIntent().getStringExtra("ad_condition") != null){
			String ad_condition = getIntent().getStringExtra("ad_condition");
			if(ad_condition.length() > 0){
				// ad_condition is a bare query string such as "kw=abc&area=1". Prefixing it with
				// the m104 scheme lets putUriToQueryMap parse it exactly like a deep link.
				Uri _uri = Uri.parse("m104://jobSearch?"+ad_condition);
				putUriToQueryMap(_uri);
			}
		}else{
			// initialize query
			if(kws != null && kws.length() > 0){
				query.put("kws", kws);
				// order becomes "1" here but is not written to query, so it only changes which
				// sort radio button appears checked while query has no "order".
				order = "1";
			}
			query.put("area", area!=null?area:"");
			query.put("cat", cat!=null?cat:"");
			query.put("edu", edu!=null?edu:"");
			query.put("exp", exp!=null?exp:"");
			query.put("wf", wf!=null?wf:"");
			query.put("ind", ind!=null?ind:"");
			query.put("isnew", isnew!=null?isnew:"");
			query.put("wktm", wktm!=null?wktm:"");
			query.put("role", role!=null?role:"");
			query.put("s9", s9!=null?s9:"");
			query.put("s5", s5!=null?s5:"");
			query.put("zn", zn!=null?zn:"");
			query.put("s_salary", wage!=null?wage:"");
			// query_mode is the one filter that gets "0" instead of "" when the extra is absent.
			query.put("query_mode", query_mode!=null?query_mode:"0");
			query.put("lang", lang!=null?lang:"");
			query.put("dis_role", dis_role!=null?dis_role:"");
		}
		// These keys are added for every launch source. Paging, page size, device hash, login
		// tokens and app version therefore reach every request that copies this map.
		query.put("page", String.valueOf(page));
		query.put("pgsz", MainApp.getInstance().pageSize);
		query.put(MainApp.getInstance().query_device_id,MainApp.getInstance().device_id_hash);
		// A logged-in user sends the tokens and hashed device id; otherwise the same keys are sent
		// as empty strings, so the keys themselves are always present.
		if(MainApp.getInstance().isLogin()){
			query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
			query.put("id_ck_n",MainApp.getInstance().currentUser.getIdCK_N());
			query.put("device_id", MainApp.getInstance().device_id_hash);
			query.put("device_type", 1+"");
		}else{
			query.put("id_ck", "");
			query.put("id_ck_n","");
			query.put("device_id", "");
			query.put("device_type", 1+"");
		}
		query.put("app_version", MainApp.getInstance().versionName);
		query.put("taskName", "doSearch");
		// isLoading blocks pull-to-refresh and scroll paging until this first search returns.
		// InitSearchList can run after the search starts because its pickers only read result when
		// tapped.
		isLoading = true;
		showLoadingDialog(R.string.MsgLoading);
		new DoBackgroundTask().execute(query);
		InitSearchList();
		// A value of -1 means there is no row position for onResume to scroll back to.
		MainApp.getInstance().selectedPosition = -1;
		MainApp.getInstance().listActivity = null;
		mListView.setFadingEdgeLength(0);
		saveTip = (ImageView) findViewById(R.id.bg_tip_save);
		// Hides the save tip and stores showSaveTip as true; onPostExecute tests that flag before
		// showing the tip again.
		saveTip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					saveTip.setVisibility(View.INVISIBLE);
					SharedPreferences settings = getSharedPreferences("M104", Context.MODE_PRIVATE);
					SharedPreferences.Editor PE = settings.edit();
					PE.putBoolean("showSaveTip", true);
					PE.commit();
				} catch (Exception e) {
				}
			}
		});
		
		// Company lists and single ad-job lists hide sorting and the mode switch; every other
		// launch shows both.
		if (getIntent().getStringExtra("companyName") != null || getIntent().getStringExtra("ad_j") != null) {
			btnSort.setVisibility(View.GONE);
			btnChangeMode.setVisibility(View.GONE);
		} else {
			btnSort.setVisibility(View.VISIBLE);
			btnChangeMode.setVisibility(View.VISIBLE);
		}	
		
		context = this;
		menu = new SlidingMenu(context);
		menu.setMode(SlidingMenu.LEFT);
		// With touch mode none, swiping over the content does not open the menu; only showMenu
		// from the header opens it.
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);

		menu.setFadeDegree(0.35f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);

		menu.setMenu(R.layout.slide_menu_activity);
		// The open menu leaves 50 dp of the content visible at the side.
		menu.setBehindOffset(MainApp.getInstance().dpToPix(50));
		// Each time the menu opens it refreshes the badge, the avatar and the name or login prompt
		// from the current app state, then asks MainApp for the side-menu ad.
		menu.setOnOpenListener(new SlidingMenu.OnOpenListener() {
			@Override
			public void onOpen() {
				MainApp.getInstance().isOpenLeftMenu = true;
				if (MainApp.getInstance().isHasBadge()) {
					imgNew.setVisibility(View.VISIBLE);
				} else {
					imgNew.setVisibility(View.INVISIBLE);
				}
				if (MainApp.getInstance().isLogin()) {
					if (MainApp.getInstance().getUserImg() != null) {
						imgPicture.setImageDrawable(MainApp.getInstance().getUserImg());
					}
					txtName.setText(MainApp.getInstance().currentUser.getName());
				} else {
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
				
		// These views are assigned after the open listener is registered. This works because
		// onOpen runs only when the menu is opened, after onCreate has finished.
		imgNew = (ImageView) findViewById(R.id.imgNew);	
		imgPicture = (ImageView) findViewById(R.id.imgPicture);
		txtName = (TextView) findViewById(R.id.txtName);
		// The name acts as a login link only when nobody is logged in and MainApp allows logging
		// in or out.
		txtName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!MainApp.getInstance().isLogin()) {
					if(MainApp.getInstance().isCanLogInOut()){
						Intent intent = new Intent();
						intent.setClass(context, ACLoginFormActivity.class);
						startActivity(intent);
					}
				}
			}
		});
		imgSetting = (ImageView) findViewById(R.id.imgSetting);
		listMenu = (ListView)findViewById(R.id.listMenu);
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
		
		// The screen registers itself in the app's activity history list.
		MainApp.getInstance().activityHistory.add(this);
	}
	// Finds the filter bar used by company and link lists and binds its area picker, its job-title
	// picker and the mode button. Both pickers read the area and job-category lists from result,
	// so they need a search that has finished.
	private void InitSearchList() {
		searchlistarea = new ArrayList<String>();
		searchlistjob = new ArrayList<String>();
		
		ll_Searchlist = (LinearLayout)findViewById(R.id.ll_Searchlist);
		ll_Area = (LinearLayout)findViewById(R.id.ll_Area);
		txt_tArea = (TextView)findViewById(R.id.txt_tArea);
		txt_tShowArea = (TextView)findViewById(R.id.txt_tShowArea);
		txt_tJobTitle = (TextView)findViewById(R.id.txt_tJobTitle);
		txt_tShowJobTitle = (TextView)findViewById(R.id.txt_tShowJobTitle);
		img_Searchlistline = (ImageView)findViewById(R.id.img_Searchlistline);
		
		// The area picker resets paging and then opens the single-select dialog. The search starts
		// only after the dialog closes with a confirmed, non-empty choice.
		ll_Area.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
				gaUtil.trackEvent("act_area", "joblist_company");
				page = 1;
				query.put("page", String.valueOf(page));
				query.put("taskName", "doSearch");
				searchlistDialog = new SingleSelectDialog(context,14,area_num,result.getAreaList(),result.getJCList());
				searchlistDialog.show();
				searchlistDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						// Only a confirmed choice counts. It resets the job-title filter and its
						// label, so just one of the two filters is active at a time.
						if(searchlistDialog.isDone()){
							onlyone = true;
							if(onlyone){
								jobtitle_num = "0";
								txt_tShowJobTitle.setText("職務類別(不拘)");
								onlyone = false;
							}
							// An area choice sends c_role and c_jobcat as "0" and the chosen area
							// code. Labels longer than 7 characters are cut to their first 8 plus
							// "...", so a 10-character label shows 8 characters and the dots.
							if(searchlistDialog.getSelectValue().length() >0 ){
								query.put("c_role", "0");
								query.put("c_jobcat", "0");
								query.put("c_areacat", searchlistDialog.getC_AREACAT());
								if(searchlistDialog.getSelectValue().length() >7){
									txt_tShowArea.setText(searchlistDialog.getSelectValue().substring(0,8)+"...");
								}else{
									txt_tShowArea.setText(searchlistDialog.getSelectValue());
								}
								area_num = searchlistDialog.getSelectNo();
								showLoadingDialog(R.string.MsgLoading);
								new DoBackgroundTask().execute(query);
							}
						}
					}
				});
			}
		});
		// Mirror of the area picker: a confirmed job title resets the area to "0" and sends the
		// role and category codes with c_areacat set to "0".
		ll_JobTitle = (LinearLayout)findViewById(R.id.ll_JobTitle);
		ll_JobTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				gaUtil.trackEvent("act_position", "joblist_company");
				page = 1;
				query.put("page", String.valueOf(page));
				query.put("taskName", "doSearch");
				searchlistDialog = new SingleSelectDialog(context,15,jobtitle_num,result.getAreaList(),result.getJCList());
				searchlistDialog.show();
				searchlistDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						if(searchlistDialog.isDone()){
							onlyone = true;
							if(onlyone){
								area_num = "0";
								txt_tShowArea.setText("地區(不拘)");
								onlyone = false;
							}
							if(searchlistDialog.getSelectValue().length() >0 ){
								query.put("c_role", searchlistDialog.getC_ROLE());
								query.put("c_jobcat", searchlistDialog.getC_NO());
								query.put("c_areacat", "0");
								if(searchlistDialog.getSelectValue().length() >7){
									txt_tShowJobTitle.setText(searchlistDialog.getSelectValue().substring(0, 8)+"...");
								}else{
									txt_tShowJobTitle.setText(searchlistDialog.getSelectValue());
								}
								jobtitle_num = searchlistDialog.getSelectNo();
								showLoadingDialog(R.string.MsgLoading);
								new DoBackgroundTask().execute(query);
								
							}
						}
					}
				});
			}
		});
		btnChangeMode = (Button) findViewById(R.id.btnChangeMode);
		btnChangeMode.setVisibility(View.VISIBLE);
		// The mode button ends this screen and so returns to whichever screen started it.
		btnChangeMode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gaUtil.trackEvent("act_switch_list", galabel);
				finish();
			}
		});
	}
	
	// Copies the recognised parameters of an m104 link into query and the matching fields. An
	// absent or empty parameter leaves its key out of query. The cat and area descriptions come
	// from the local function01tree table, read through a DBHelper that is opened here and closed
	// at the end.
	private void putUriToQueryMap(Uri myUri){
		DBHelper dbHelper = new DBHelper(this, MainApp.DB_NAME);
		dbHelper.open();
		String kw = myUri.getQueryParameter("kw");
		if(kw != null && kw.length() > 0){
			kws = kw;
			query.put("kws", kw);
		}
		
		String cat = myUri.getQueryParameter("cat");
		if(cat != null && cat.length() > 0){
			this.cat = cat;
			query.put("cat", cat);
			try{
				// only numeric codes are looked up, the value is put into the SQL text
				if(cat.matches("[0-9]+")){
					Cursor cursor = dbHelper.select("select fun_descript from function01tree where fun_no = "+cat);
					if(cursor.moveToNext()){
						cat_desc = cursor.getString(0);
					}
					cursor.close();
				}
			}catch(Exception e){}
		}
		
		String area = myUri.getQueryParameter("area");
		if(area != null && area.length() > 0){
			this.area = area;
			query.put("area", area);
			try{
				// only numeric codes are looked up, the value is put into the SQL text
				if(area.matches("[0-9]+")){
					Cursor cursor = dbHelper.select("select fun_descript from function01tree where fun_no = "+area);
					if(cursor.moveToNext()){
						area_desc = cursor.getString(0);
					}
					cursor.close();
				}
			}catch(Exception e){}
		}
		
		// A zone value also switches the query_mode field to "1".
		String zn = myUri.getQueryParameter("zn");
		if(zn != null && zn.length() > 0){
			this.zn = zn;
			query_mode = "1";
			query.put("zn", zn);
		}
		
		// Turns a literal "%2C" still left after URI decoding into commas. For example "1%2C4"
		// becomes "1,4", which yields the labels for codes 1 and 4 joined by "+".
		String s9 = myUri.getQueryParameter("s9");
		if(s9 != null && s9.length() > 0){
			s9 = s9.replaceAll("%2C", ",");
			this.s9 = s9;
			
			StringBuffer _s9_desc = new StringBuffer();
			String[] s9Array = s9.split(",");
			
			// Only the codes "1", "2", "4" and "8" have labels; any other code adds nothing to the
			// description.
			for(String s : s9Array){
				if(s.equals("1")){
					_s9_desc.append("日班").append("+");
				}else if(s.equals("2")){
					_s9_desc.append("晚班").append("+");
				}else if(s.equals("4")){
					_s9_desc.append("大夜班").append("+");
				}else if(s.equals("8")){
					_s9_desc.append("假日班").append("+");
				}
			}
			// s9 goes into query only when at least one code was recognised, after dropping the
			// trailing "+".
			if(_s9_desc.length() > 0){
				_s9_desc.deleteCharAt(_s9_desc.length() - 1);
				this.s9_desc = _s9_desc.toString();
				query.put("s9", this.s9);
			}
		}
		
		String s5 = myUri.getQueryParameter("s5");
		// Any non-empty s5 value is replaced by the fixed code "256" and its fixed label.
		if(s5 != null && s5.length() > 0){
			this.s5 = "256";
			this.s5_desc = "需輪班";
			query.put("s5", this.s5);
		}
		
		// The short link keys v1, v2 and v3 map onto the role, isnew and order keys of query.
		String v1 = myUri.getQueryParameter("v1");
		if(v1 != null && v1.length() > 0){
			query.put("role", v1);
		}
		
		String v2 = myUri.getQueryParameter("v2");
		if(v2 != null && v2.length() > 0){
			query.put("isnew", v2);
		}
		
		String v3 = myUri.getQueryParameter("v3");
		if(v3 != null && v3.length() > 0){
			query.put("order", v3);
		}
			
		dbHelper.close();
	}
	
	// Runs after onCreate and after every return from another screen. It picks up results that
	// other screens left in MainApp, such as the apply outcome, the applied label and login
	// changes, refreshes the login keys in query, rebinds the sort button and restores the scroll
	// position.
	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().reader = reader_read;
		MainApp.getInstance().resume_activity_class = NewSearchJobListActivity.class;
		// Returning from the login form after the first appearance closes this list. The first
		// resume clears that flag further down, so launching straight from the login form does not
		// close it.
		if(!isOnCreate && MainApp.getInstance().isFromLoginForm){
			MainApp.getInstance().isFromLoginForm = false;
			NewSearchJobListActivity.this.finish();
		}else{
			if (MainApp.getInstance().isApplySuccess) {
				ojob.setAPPLIED("1");
				jobListAdapter.notifyDataSetChanged();
			}
			// After a successful apply, either the rating prompt or the success alert is shown,
			// the flag is cleared so it shows once, and the opened job is marked applied in the
			// list.
			if (MainApp.getInstance().backAndShowAlertAfterDoApply_success != null) {
				MainApp.getInstance().backAndShowAlertAfterDoApply_success = null;
				if (MainApp.getInstance().isShowEvaluationDialog()) {
					showEvaluationDialog();
				} else {
					showAlertDialog(R.string.MsgAlertApplyFormSuccessTitle,
							R.string.MsgAlertApplyFormSuccess,
							R.string.MsgAlertOk, null, -1, null);
				}
				ojob.setAPPLIED("1");
				jobListAdapter.notifyDataSetChanged();
			} else if (MainApp.getInstance().backAndShowAlertAfterDoApply_not_success != null) {
				showAlertDialog(R.string.MsgAlertApplyFormNotSuccessTitle,
						MainApp.getInstance().backAndShowAlertAfterDoApply_not_success,
						R.string.MsgAlertOk, null, -1, null);
				MainApp.getInstance().backAndShowAlertAfterDoApply_not_success = null;
			}
			
			// Lists started from an ad record MainActivity as the paused class, so the same-class
			// check below fails for them.
			if(getIntent().getStringExtra("ad_j") != null || getIntent().getStringExtra("ad_condition") != null){
				MainApp.getInstance().pause_activity_class = MainActivity.class;
			}
			
			if(NetworkUtil.isNetworkAvailable(this)){	
				// A background sync runs only when the paused and resumed class are both this
				// screen, the resume does not follow a permission request, and no other sync is
				// already running.
				if(MainApp.getInstance().pause_activity_class == MainApp.getInstance().resume_activity_class){					
					if(!callIntent){
						if(!MainApp.getInstance().isChecking){
							MainApp.getInstance().isChecking = true;	
							showLoadingDialog(R.string.MsgLoading);
							new SyncBackgroundTask(this).execute((Map<String, String>) null);
						}
					}
				}
				imgNoNetwork.setVisibility(View.GONE);
			}else{
				imgNoNetwork.setVisibility(View.VISIBLE);
			}
			// The login state may have changed on another screen, so the token keys are rewritten
			// before the next request copies query.
			if(MainApp.getInstance().isLogin()){
				query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
				query.put("id_ck_n",MainApp.getInstance().currentUser.getIdCK_N());
				query.put("device_id", MainApp.getInstance().device_id_hash);
				query.put("device_type", 1+"");
			}else{
				query.put("id_ck", "");
				query.put("id_ck_n","");
				query.put("device_id", "");
			}
			query.put("app_version", MainApp.getInstance().versionName);
			// Pressed and released states swap the sort button background. Returning false lets
			// the click listener still run.
			btnSort.setOnTouchListener(new View.OnTouchListener(){
				@Override
				public boolean onTouch(View arg0, MotionEvent arg1) {
					if(arg1.getAction() == MotionEvent.ACTION_DOWN){
						btnSort.setBackgroundResource(R.drawable.bg_but_sort_r);
					}else if(arg1.getAction() == MotionEvent.ACTION_UP){
						btnSort.setBackgroundResource(R.drawable.bg_but_sort);
					}
					return false;
				}
			});
			// Rebuilds the sort menu from the arrays each time so that the radio buttons reflect
			// the current "order" in query, then collapses the description.
			btnSort.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					List<E104Menu> orderMenulist = new ArrayList<E104Menu>();
					for(int i=0; i<searchJobListOptionOrderText.length; i++) {	
						orderMenulist.add(new E104Menu(searchJobListOptionOrderValue[i], searchJobListOptionOrderText[i]));  //代碼  中文
					}
					orderListAdapter.list = orderMenulist;
					orderListAdapter.notifyDataSetChanged();
					orderPopupWin.show();
					
					isEllip_flag = true;
					txtSearchQueryDesc.setSingleLine(isEllip_flag);
					txtSearchQueryDesc.setEllipsize(TextUtils.TruncateAt.END);
					txtSearchQueryDescButton.setImageResource(R.drawable.btn_og_open);
					
					gaUtil.trackEvent("act_sort", galabel);
				}
			});
			// If a job opened from this list was applied to elsewhere, the row's label view saved
			// in onListItemClick is set to the applied text and both references are cleared.
			try {
				jobListAdapter.notifyDataSetChanged();
				if (MainApp.getInstance().list_appliedView != null && MainApp.getInstance().list_applied != null) {
	
					MainApp.getInstance().list_appliedView.setText(getString(R.string.TextJobAlreadyApplied));
	
					MainApp.getInstance().list_appliedView = null;
					MainApp.getInstance().list_applied = null;
				}
			} catch (Exception e) {}
			
			if(isOnCreate){
				isOnCreate = false;
				MainApp.getInstance().isFromLoginForm = false;
			}
			
			if(getIntent().getStringExtra("companyName") != null){
				gaUtil.trackPage("joblist_company");
			}else{
				gaUtil.trackPage(galabel);
			}
			
			mListView.invalidateViews();
			isStartActivity = false;
			currentClickAd = null;
			// Closes the side menu without animation, so the list is what shows after returning.
			menu.showContent(false);
			MainApp.getInstance().updateUIState();
			menuAdapter.notifyDataSetChanged();
			if (MainApp.getInstance().isHasBadge()) {
				imgNew.setVisibility(View.VISIBLE);
			} else {
				imgNew.setVisibility(View.INVISIBLE);
			}
			// Adding 1 converts the saved adapter index to a list position, matching the minus one
			// in onListItemClick.
			if(MainApp.getInstance().selectedPosition > -1){
				mListView.setSelection(MainApp.getInstance().selectedPosition+1);
				MainApp.getInstance().selectedPosition = -1;
			}
			
			// Cleared at the end so that only the resume right after a permission request skips
			// the sync.
			callIntent = false;
		}
	}
	
	// Records this class as the paused one, or MainActivity for ad-launched lists, for the sync
	// check in onResume, and stops any location updates still pending.
	@Override
	protected void onPause() {
		super.onPause();
		MainApp.getInstance().pause_activity_class = NewSearchJobListActivity.class;
		if(getIntent().getStringExtra("ad_j") != null || getIntent().getStringExtra("ad_condition") != null){
			MainApp.getInstance().pause_activity_class = MainActivity.class;
		}
		if(lm != null){
			lm.removeUpdates(locationListener);
		}
	}
	
	// List positions are one greater than adapter indices, so position 1 is jobList index 0. Rows
	// whose id is -401 or -104 are null placeholders, and rows with no job number are ads handled
	// by their own touch listener, so neither opens the job detail.
	@Override
	protected void onListItemClick(ListView l, View v, final int position,
			final long id) {
		if((position-1) >= 0 && (position-1) <= (jobListAdapter.jobList.size()-1) && id != -401 && id != -104 && jobListAdapter.jobList.get(position-1).getJobno() != null){
			ojob = jobListAdapter.jobList.get(position-1);
			final View _v = v;
			_v.setBackgroundColor(getResources().getColor(R.color.light_gray));
			// The job number is recorded as read before the detail screen opens, so the row is
			// drawn shaded when the list returns.
			MainApp.getInstance().reader.insert(String.valueOf(id));
			Intent intent = new Intent(this,JobDetailActivity.class);
			gaUtil.trackEvent("entryjob", galabel);  						//切換到job detail
			intent.putExtra("jobno", String.valueOf(id));
			intent.putExtra("j",jobListAdapter.jobList.get(position-1).getJ());	
			intent.putExtra("enableFling",true);
			String otherJobLink = jobListAdapter.jobList.get(position-1).getOTHER_JOB_LINK();
			if(otherJobLink != null && otherJobLink.length() > 0){
				intent.putExtra("other_job_link",otherJobLink);
				intent.putExtra("other_job",jobListAdapter.jobList.get(position-1).getOTHER_JOB());
				intent.putExtra("other_job_title",jobListAdapter.jobList.get(position-1).getOTHER_JOB_TITLE());
			}
			startActivity(intent);
			// A hot job fires two log requests on separate threads. Their failures are swallowed
			// and they do not delay opening the detail screen.
			if(jobListAdapter.jobList.get(position-1).isHotJOB()){
				final String hotJobno = String.valueOf(id);
				// Joins query as "key=value&" pairs and drops the last "&"; for {page=1, order=2}
				// this yields "page=1&order=2". A HashMap gives no fixed key order, so the order
				// of the pairs may vary.
				StringBuffer queryStr = new StringBuffer();
				if(query != null && query.size() >0){
					Set<String> keys = query.keySet();
					for(String key : keys){
						queryStr.append(key).append("=").append(query.get(key)).append("&");
					}
					queryStr.deleteCharAt(queryStr.length() -1);
				}
				final String ad_source = queryStr.toString();
				Thread t_1 = new Thread(){
					@Override
					public void run() {
						try{
							HttpClient.doGet(BaseProxy.API_PROTOCOL + BaseProxy.API_SERVER + "/api/1.0/ad/ad_log.php?ad_type=2&ad_jobno="+hotJobno+"&ad_source="+URLEncoder.encode("searched.php?"+ad_source, "utf-8")+
									"&device_type="+1+"&"+"app_version"+"="+MainApp.getInstance().versionName);
						}catch(Exception e){}
					}
				};
				t_1.start();
				Thread t_2 = new Thread(){
					@Override
					public void run() {
						try{
							HttpClient.doGet(BaseProxy.API_PROTOCOL + BaseProxy.API_SERVER + "/api/1.0/ad/click.php?device_type="+1+"&ad_id="+0+ "&ad_slot_type="+3);
						}catch(Exception e){}
					}
				};
				t_2.start();
			}
			
			// The row index, this activity and the row's star and applied-label views are
			// published in MainApp so that detail and apply screens can update this row.
			MainApp.getInstance().selectedPosition = position - 1;
			MainApp.getInstance().listActivity = this;
			MainApp.getInstance().listPos = position - 1;

			MainApp.getInstance().starView = (ImageView) v.findViewById(R.id.star);
			MainApp.getInstance().list_appliedView = (TextView)v.findViewById(R.id.t5);
			
			// The job's current saved flag is copied into the proxy's cached job, if there is one,
			// so the detail screen starts with the same star state.
			if(JobProxy.getInstance().findJobWithCache() !=null){
				JobProxy.getInstance().findJobWithCache().setSaved(jobListAdapter.jobList.get(position - 1).getSaved());
			}
			
			if(ojob.getOTHER_JOB_LINK() == null || ojob.getOTHER_JOB_LINK().length() == 0){  //有連結則無問卷
				MainApp.getInstance().showSurveyCounter();
			}
		}
	}
		
	// Releases both readers and clears the shared flags this screen set, after dismissing any
	// loading dialog that is still open.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		dismissLoadingDialog();
		
		MainApp.getInstance().isNewJobList = false;
		MainApp.getInstance().isApplySuccess = false;
		if(reader_read != null){
			reader_read.release();
		}
		if(reader_applied != null){
			reader_applied.release();
		}
	}
	
	// Back first closes an open side menu; only when it is closed does Back leave the screen.
	@Override
	public void onBackPressed() {
		if (menu.isMenuShowing()) {
			menu.showContent();
		} else {
			super.onBackPressed();
		}
	}
		
	// Finds the label whose value equals the current "order" in query, stopping at the first
	// match, and strips the trailing "+"; with no match or no "order" the text stays empty.
	private void setSearchQueryOptionDesc(){
		String desc = "";
		if(query.containsKey("order")){
			for(int i=0;i<searchJobListOptionOrderValue.length;i++){
				if(query.get("order").equals(searchJobListOptionOrderValue[i])){
					desc += searchJobListOptionOrderText[i] + "+";
					break;
				}
			}
		}
		if(desc.length()>0){
			desc = desc.substring(0,desc.length()-1);
		}
	}
	
	// Sets SearchedJob as MainApp's job class type, then returns the live adapter list, which can
	// also hold ad rows and null placeholders.
	@Override
	public List<?> getList() {
		MainApp.getInstance().jobClassType = SearchedJob.class;
		return jobListAdapter.jobList;
	}

	// Reads from the last search result, so it is valid only after a search has completed.
	@Override
	public int getTotalPage() {
		return result.getTotalPage();
	}

	// Pre-increments page so that the request asks for the page after the last loaded one;
	// isLoading holds off scroll paging until the result arrives.
	@Override
	public void doNextPage() {
		isLoading = true;
		query.put("page", String.valueOf(++page));
		query.put("taskName", "doSearch");
		new DoBackgroundTask().execute(query);
	}

	// Runs one network action per execute, chosen by the taskName in its copy of query:
	// "doSearch", "doSave", "doUnSave", or any other value for the apply check. Background results
	// go into activity fields that onPostExecute then reads.
	private class DoBackgroundTask extends	AsyncTask<Map<String, String>, String, Boolean> {
		
		private Map<String, String> mQuery = new HashMap<String, String>();
		@Override
		protected void onPreExecute() {
			// The query is copied because the activity keeps changing the shared map (taskName,
			// itemPosition). onPostExecute must branch on the values this task started with. The
			// cast needs the shared map to be a HashMap.
			mQuery = (HashMap<String, String>) ((HashMap<String, String>) query).clone();
		}

		@Override
		protected Boolean doInBackground(Map<String, String>... query) {
			Boolean isTaskSuccess = true;
			try {
				if(mQuery.get("taskName").equals("doSearch")){				
					result = JobProxy.getInstance().fetchSearchedList(mQuery);
				}else if(mQuery.get("taskName").equals("doSave")){
					saveMsg = JobProxy.getInstance().save(mQuery);							
				}else if(mQuery.get("taskName").equals("doUnSave")){
					isUnSaveSuccess = JobProxy.getInstance().unsave(mQuery);
				}else{
					// The apply check builds its GET URL from the chosen job's j value, the user
					// token, the device hash under two keys, the device type and the app version,
					// and ends with the suffix from judgeIdCK_N.
					StringBuilder builder =	new StringBuilder(String.valueOf(BaseProxy.API_PROTOCOL)).append(BaseProxy.API_SERVER)	.append("/api/1.0/job/apply_step1_background.php").append("?")
							.append("j").append("=").append(ojob.getJ()).append("&")
							.append("id_ck").append("=").append(MainApp.getInstance().currentUser.getIdCk()).append("&")
							.append("device_id").append("=").append(MainApp.getInstance().device_id_hash).append("&")
							.append(MainApp.getInstance().query_device_id).append("=").append(MainApp.getInstance().device_id_hash).append("&")
							.append("device_type").append("=").append(1).append("&")
							.append("app_version").append("=").append(MainApp.getInstance().versionName)
							.append("&apply_check=1").append(MainApp.getInstance().judgeIdCK_N());
					String jsonString = HttpClient.doGet(builder.toString());
					JsonParser jsonParser = new JsonParser();
					// A response is expected to hold STATUS and, when STATUS is "0",
					// OBJECT.ERR_MSG; any other shape throws and the task reports failure.
					JsonObject jo = (JsonObject) jsonParser.parse(jsonString);

					String applyCheck_status = jo.get("STATUS").getAsString();
					
					applyCheckMsg =null;
					if(applyCheck_status.equals("0")){
						applyCheckMsg = jo.get("OBJECT").getAsJsonObject().get("ERR_MSG").getAsString();
					}
				}
			} catch (E104RemoteException e) {
				// Remote and other exceptions are handled alike: printed, and the task result set
				// to false.
				System.out.println("e: "+e.toString());
				isTaskSuccess = false;
			} catch (Exception e) {
				System.out.println("e: "+e.toString());
				isTaskSuccess = false;
			}
			return isTaskSuccess;
		}

		/**
		 * Applies the task outcome on the UI thread. Searches update the header, list and paging
		 * state; save and unsave update the tapped row; the apply check shows a reason or opens
		 * the apply form. The loading dialog is hidden at the end in every case.
		 */
		@Override
		protected void onPostExecute(Boolean isTaskSuccess) {
			if(mQuery.get("taskName").equals("doSearch")){
				if(isTaskSuccess){
					// An empty or missing error number means the search succeeded, and the bar
					// title shows the total count in parentheses.
					if(result.getErrorNo() == null || result.getErrorNo().length() == 0){
						searchJobListBarTitle.setText(getString(R.string.SearchJobListBarTitle)+"("+result.getTotalCount()+")");
						txtSearchQueryDesc.setVisibility(View.VISIBLE);
						border_0.setVisibility(View.VISIBLE);
						// Company lists and link lists show the filter bar in place of the
						// description and use the company title.
						if (getIntent().getStringExtra("companyName") != null || ifurl) {
							searchJobListBarTitle.setText(getString(R.string.company_search_title)+"("+result.getTotalCount()+")");
							txtSearchQueryDesc.setVisibility(View.INVISIBLE);
							txtSearchQueryDescButton.setVisibility(View.INVISIBLE);
							border_0.setVisibility(View.INVISIBLE);
							ll_Searchlist.setVisibility(View.VISIBLE);
							img_Searchlistline.setVisibility(View.VISIBLE);
							txtSearchQueryDesc.setText(getIntent().getStringExtra("companyName"));
						} else {
							// Builds the description from each active filter's label joined by
							// "+". For example, keywords "java" plus an area choice give "java+"
							// followed by that area's label. The last "+" is removed below.
							StringBuffer queryDesc = new StringBuffer();
							if(zn != null && zn.equals("31")){
								queryDesc.append(getString(R.string.SearchJobListStudentZn)).append("+");
							}
							if(kws != null && kws.length() > 0){
								queryDesc.append(kws).append("+");
							}
							if(area != null && !area.equals("0")){
								queryDesc.append(area_desc).append("+");
							}
							if(cat != null && !cat.equals("0")){
								queryDesc.append(cat_desc).append("+");
							}
							if(edu != null && !edu.equals("0")){
								queryDesc.append(edu_desc).append("+");
							}
							// A filter is skipped when it equals the value treated here as unset:
							// exp "-2", isnew "-1", ind "0" or "1000000000", and "0" for the other
							// code filters.
							if(exp != null && !exp.equals("-2")){
								queryDesc.append(exp_desc).append("+");
							}
							if(wf != null && !wf.equals("0")){
								queryDesc.append(wf_desc).append("+");
							}
							if(ind != null && !ind.equals("0") && !ind.equals("1000000000")){
								queryDesc.append(ind_desc).append("+");
							}
							if(isnew != null && !isnew.equals("-1")){
								queryDesc.append(isnew_desc).append("+");
							}
							if(wktm != null && !wktm.equals("0")){
								queryDesc.append(wktm_desc).append("+");
							}
							if(role != null && !role.equals("0")){
								queryDesc.append(role_desc).append("+");
							}
							if(s9 != null && s9.length() > 0){
								queryDesc.append(s9_desc).append("+");
							}
							if(s5 != null && s5.length() > 0){
								queryDesc.append(s5_desc).append("+");
							}
							if(wage != null && wage.length() > 0){
								queryDesc.append(wage_desc).append("+");
							}
							if(lang != null && !lang.equals("0")){
								queryDesc.append(lang_desc).append("+");
							}
							if(dis_role != null && !dis_role.equals("0")){
								queryDesc.append(dis_role_desc).append("+");
							}
							if(queryDesc.length() > 0){
								queryDesc.deleteCharAt(queryDesc.length() - 1);
							}
							txtSearchQueryDesc.setText(queryDesc);
						}
						setSearchQueryOptionDesc();
						List<SearchedJob> jobList = result.getList();
						// A single ad-job list shows the first job's name as its header text.
						if(getIntent().getStringExtra("ad_j") != null && jobList.size() > 0){
							txtSearchQueryDesc.setText(jobList.get(0).getName());
						}
						// The page's job numbers, joined by commas, are sent to both readers so
						// they can answer the read and applied checks for these rows.
						StringBuffer noList = new StringBuffer();
						for (SearchedJob job : jobList) {
							if (job != null) {
								noList.append(job.getJobno()).append(",");
							}
						}
						if (noList.length() > 0) {
							noList.deleteCharAt(noList.length() - 1);
							MainApp.getInstance().reader.setReadList(noList.toString());
							reader_applied.setReadList(noList.toString());
						}
						// A first page replaces the list, resets the ad count and shuffles the ads
						// so the order changes from search to search.
						if (page == 1) {
							jobListAdapter.jobList.clear();
							addAdJobCount =0;
							if(adList!=null){
								Collections.shuffle(adList); 
							}
						}
						List<SearchedJob> nullList = new ArrayList<SearchedJob>();
						// A null row marks the footer. It is added before the ads when more pages
						// remain, and after the ads when there are 0 to V_COUNT results, where it
						// fills the space.
						if(page < result.getTotalPage()){
							jobList.add(null);
						}else if(result.getTotalCount() >= 0 && result.getTotalCount() <= V_COUNT){
							nullList.add(null);
						}
						// The save tip is shown only to logged-in users with results, and only
						// until its tap has been stored.
						if (result.getTotalCount() > 0 && MainApp.getInstance().isLogin()) {
							try {
								SharedPreferences settings = getSharedPreferences("M104", Context.MODE_PRIVATE);
								if (!settings.getBoolean("showSaveTip", false)) {
									saveTip.setVisibility(View.VISIBLE);
								}
							} catch (Exception e1) {}
						}
						// Removes the previous page's null footer before the new page is appended,
						// so only one footer is ever at the end.
						if(jobListAdapter.jobList.size() >0 && jobListAdapter.jobList.get(jobListAdapter.jobList.size()-1) == null){ //移除null value
							jobListAdapter.jobList.remove(jobListAdapter.jobList.size()-1);
						}
						
						// Page p uses ad indexes (p-1)*4 through (p-1)*4+3 and inserts them at
						// slots 4, 14, 24 and 34 when the list is long enough. With 20 jobs plus a
						// footer, the ad at 4 makes 22 rows and the ad at 14 makes 23, so no third
						// ad fits; page 2 would use ads 4 and 5.
						if(getIntent().getStringExtra("companyName") == null && getIntent().getStringExtra("ad_j") == null && adList != null && adList.size() > 0){
							int adIdx_1 = (page-1)*4;
							int adIdx_2 = (page-1)*4+1;
							int adIdx_3 = (page-1)*4+2;
							int adIdx_4 = (page-1)*4+3;
							if(jobList.size() >=5  && (adList.size()-1) >= adIdx_1){
								SearchedJob adJob = new SearchedJob();
								adJob.setAd(adList.get(adIdx_1));
								jobList.add(4, adJob);
							
								addAdJobCount ++;
							}
							if(jobList.size() >=15 && (adList.size()-1) >= adIdx_2){
								SearchedJob adJob = new SearchedJob();
								adJob.setAd(adList.get(adIdx_2));
								jobList.add(14, adJob);
							
								addAdJobCount ++;
							}
							if(jobList.size() >=25 && (adList.size()-1) >= adIdx_3){
								SearchedJob adJob = new SearchedJob();
								adJob.setAd(adList.get(adIdx_3));
								jobList.add(24, adJob);
							
								addAdJobCount ++;
							}
							if(jobList.size() >= 35 && (adList.size()-1) >= adIdx_4){
								SearchedJob adJob = new SearchedJob();
								adJob.setAd(adList.get(adIdx_4));
								jobList.add(34, adJob);
							
								addAdJobCount ++;
							}
						}
						
						if(nullList.size() > 0){
							jobList.addAll(nullList);
						}
						
						jobListAdapter.jobList.addAll(jobList);
						jobListAdapter.notifyDataSetChanged();
						// Header measurements and z-order are updated only when there are results;
						// an empty search keeps the earlier values.
						if(result.getTotalCount() > 0){
							mListView.setTotalPage(result.getTotalPage());
							if (getIntent().getStringExtra("companyName") == null && !ifurl) {
								// The description's height is known only after layout, so it is
								// read in a one-shot layout listener that also pads the refresh
								// header the first time.
								final ViewTreeObserver vto = txtSearchQueryDesc.getViewTreeObserver();   
								vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){      
									@Override
									public void onGlobalLayout() {
										txtSearchQueryDesc.getViewTreeObserver().removeGlobalOnLayoutListener(this);

										mQuickReturnHeight = txtSearchQueryDesc.getHeight();
										if(mQuickReturnSingleLineHeight == 0){
											mQuickReturnSingleLineHeight = mQuickReturnHeight;
											mListView.setRefreshOriginalTopPadding(mListView.getRefreshOriginalTopPadding()+mQuickReturnSingleLineHeight);
										}
									}    			
								}); 
							}else{								
								// The filter bar is already laid out, so its height can be read at
								// once.
								mQuickReturnHeight = ll_Searchlist.getHeight();
							}
							if(mQuickReturnSingleLineHeight == 0){
								mQuickReturnSingleLineHeight = mQuickReturnHeight;
								mListView.setRefreshOriginalTopPadding(mListView.getRefreshOriginalTopPadding()+mQuickReturnSingleLineHeight);
							}
							
							// Refreshes the list's computed scroll offset and caches its total
							// height for the quick-return math in onScroll.
							mListView.computeScrollY();
							mCachedVerticalScrollRange = mListView.getListHeight();
							
							// The expand arrow appears only when the last line of the description
							// is ellipsized.
							if (getIntent().getStringExtra("companyName") == null && !ifurl) {
								txtSearchQueryDesc.bringToFront();
								Layout l = txtSearchQueryDesc.getLayout();
								if(l!=null){
									int lines = l.getLineCount();
									if(lines > 0){
										if(l.getEllipsisCount(lines-1) > 0){
											txtSearchQueryDescButton.setVisibility(View.VISIBLE);
											txtSearchQueryDescButton.bringToFront();
										}
									}
								}
							} else {
								ll_Searchlist.bringToFront();
								img_Searchlistline.bringToFront();
							}
							// Brings the header views to the front so that list rows scrolled
							// beneath them stay hidden.
							bg_bar_black.bringToFront();
							searchJobListBarTitle.bringToFront();
							btnHome.bringToFront();
							top_transparent_t1.bringToFront();
							btnSort.bringToFront();
							btnChangeMode.bringToFront();
							top_transparent_t2.bringToFront();
							bg_line.bringToFront();
							imgNew.bringToFront();
							
							// Counts searches with results, starting from -1, so the first one
							// leaves it at 0. getView ignores the shared save and apply maps while
							// it is 0.
							refreshDataCount++;
						}
					}else if(result.getErrorNo() != null && result.getErrorNo().length() > 0 && result.getErrorNo().equals("309")){
						MainApp.getInstance().logout(NewSearchJobListActivity.this);
						MainApp.getInstance().backAndShowAlertAfterVerifyPassword_not_success = result.getErrorMsg();
				    	startActivity(new Intent(NewSearchJobListActivity.this, ACLoginFormActivity.class));	
					}
				}else{
					// A failed search offers a reload that runs the shared query as it is when the
					// button is pressed.
					showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload, 
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int whichButton) {
									showLoadingDialog(R.string.MsgLoading);
									new DoBackgroundTask().execute(query);
								}
							}, -1, null);
				}
				// isLoading is cleared and the refresh spinner stopped whether or not the search
				// succeeded.
				isLoading = false;
				mListView.onRefreshComplete();
				AlexaUtil.sendAlexa();
			}else if(mQuery.get("taskName").equals("doSave")){
				// The star and label are the views captured when the star was tapped. Their
				// spinning animation stops before the final image is set.
				final ImageView starView = starViewMap.get(mQuery.get("itemPosition"));
				final TextView saveView = saveViewMap.get(mQuery.get("itemPosition"));
				starView.clearAnimation();
				if(isTaskSuccess){
					// Only an empty message marks the job saved; any server text restores the
					// unsaved star and is shown in an alert.
					if(saveMsg.length() == 0){
						saveJobMap.get(mQuery.get("itemPosition")).setSaved("1");
						starView.setImageResource(R.drawable.ic_summary_save_r);
						saveView.setText(getString(R.string.txt_save_work_cancel));
					}else{
						starView.setImageResource(R.drawable.ic_summary_save);
						saveView.setText(getString(R.string.txt_save_work));
						showAlertDialog(R.string.MsgAlertDefaultTitle, saveMsg, R.string.MsgAlertOk, null, -1, null);	
					}
				}else{
					starView.setImageResource(R.drawable.ic_summary_save);
					saveView.setText(getString(R.string.txt_save_work));
					showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload, 
							new DialogInterface.OnClickListener() {
					    		@Override
					    		public void onClick(DialogInterface dialog, int whichButton) {
					    			showLoadingDialog(R.string.MsgLoading);
					    			new DoBackgroundTask().execute(query);
					    		}
							}, -1, null);		
				}
			}else if(mQuery.get("taskName").equals("doUnSave")){
				final ImageView starView = starViewMap.get(mQuery.get("itemPosition"));
				final TextView saveView = saveViewMap.get(mQuery.get("itemPosition"));
				starView.clearAnimation();
				if(isTaskSuccess){
					// A failed unsave, or a task error, puts the saved star back because the job
					// is still saved.
					if(isUnSaveSuccess){
						saveJobMap.get(mQuery.get("itemPosition")).setSaved("0");
						starView.setImageResource(R.drawable.ic_summary_save);
						saveView.setText(getString(R.string.txt_save_work));
					}else{
						starView.setImageResource(R.drawable.ic_summary_save_r);
						saveView.setText(getString(R.string.txt_save_work_cancel));
					}
				}else{
					starView.setImageResource(R.drawable.ic_summary_save_r);
					saveView.setText(getString(R.string.txt_save_work_cancel));
					showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,	int whichButton) {
									showLoadingDialog(R.string.MsgLoading);
									new DoBackgroundTask().execute(query);
								}
							}, -1, null);
				}
			}else{
				hideLoadingDialog();
				if(MainApp.getInstance().isLogin()){
					if(MainApp.getInstance().currentUser.getAgeLimit().equals("1")){
						showAlertDialog(R.string.MsgAlertDefaultTitle, MainApp.getInstance().wrong_role_msg_age_limit, R.string.MsgAlertOk, null, -1, null);
					}else if(MainApp.getInstance().currentUser.getViolation().equals("out")){
						showAlertDialog(R.string.MsgAlertDefaultTitle, MainApp.getInstance().wrong_role_msg_out, R.string.MsgAlertOk, null, -1, null);
					}else if(MainApp.getInstance().currentUser.getViolation().equals("hold")){
						showAlertDialog(R.string.MsgAlertDefaultTitle, MainApp.getInstance().wrong_role_msg_hold, R.string.MsgAlertOk, null, -1, null);
					}else if(MainApp.getInstance().currentUser.getSwitchStatus().equals("my104")){
						showAlertDialog(R.string.MsgAlertDefaultTitle, MainApp.getInstance().wrong_role_msg_my104, R.string.MsgAlertEditResumeLater, null, R.string.MsgAlertEditResume, 
								new DialogInterface.OnClickListener() {
					    		@Override
					    		public void onClick(DialogInterface dialog, int whichButton) {
					    			startActivity(new Intent(NewSearchJobListActivity.this, NewResumeActivity.class));
					    		}
						});
					}else if(MainApp.getInstance().currentUser.getSwitchStatus().equals("leads")){
						showAlertDialog(R.string.MsgAlertDefaultTitle, MainApp.getInstance().wrong_role_msg_leads, R.string.MsgAlertEditResumeLater, null, R.string.MsgAlertEditResume, 
								new DialogInterface.OnClickListener() {
					    		@Override
					    		public void onClick(DialogInterface dialog, int whichButton) {
					    			startActivity(new Intent(NewSearchJobListActivity.this, NewResumeActivity.class));
					    		}
						});
					}else if(applyCheckMsg != null){
						showAlertDialog(R.string.MsgAlertDefaultTitle, applyCheckMsg, R.string.MsgAlertOk, null, -1, null);
					}else{	
						Intent intent = new Intent(NewSearchJobListActivity.this, ApplyFormActivity.class);
						intent.putExtra("j", ojob.getJ());
						intent.putExtra("jobno", ojob.getJobno());
						// The recommended and similar flags come from this screen's own launch
						// intent and are passed on to the apply form, where they also pick the
						// analytics event.
						intent.putExtra("isRecommendJob", getIntent().getBooleanExtra("isRecommendJob", false));
						intent.putExtra("isSimilarJob", getIntent().getBooleanExtra("isSimilarJob", false));
						intent.putExtra("galabel", "apply_summary");
						startActivity(intent);
						if(getIntent().getBooleanExtra("isRecommendJob", false)){
							gaUtil.trackEvent("act_recommendation_apply", "match");
						}else{
							gaUtil.trackEvent("act_apply", jobGaLabel);
						}
					}
				}else{
					startActivity(new Intent(NewSearchJobListActivity.this, ACLoginFormActivity.class));
				}
			}
			hideLoadingDialog();
		}
	}

	// Loads the next page when the user nears the end and moves the quick-return header against
	// the scroll.
	private class EndlessScrollListener implements AbsListView.OnScrollListener {	
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {}
		/**
		 * 當ListView再滑動的時候動態更新搜尋結果
		 */
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
			// A trailing null footer is one more row than there are jobs, so it is added to the
			// expected row count.
			int nullCount = 0;
			if(jobListAdapter.jobList.size() >0 && jobListAdapter.jobList.get(jobListAdapter.jobList.size()-1) == null){
				nullCount = 1;							
			}
			// Paging needs a full first page and fewer rows than total results plus one, the
			// footer and the ad rows. With 45 results, a footer and 2 ads the limit is 49, so 24
			// counted rows keep paging on.
			if (!isLoading && (totalItemCount >= Integer.parseInt(MainApp.getInstance().pageSize) && totalItemCount < (result.getTotalCount()+1+nullCount+addAdJobCount))) {
				// A load starts once the last visible row is within 4 rows of the end: first 14
				// plus 4 visible is 18, which is at least 24 minus 4, so it loads.
				if ((firstVisibleItem + visibleItemCount) >= totalItemCount-4){
					isLoading = true;
					query.put("page", String.valueOf(++page));
					query.put("taskName", "doSearch");	
					new DoBackgroundTask().execute(query);
				}
			}
			
			if(result != null && result.getTotalCount() > 0){
				mScrollY = 0;
			    int translationY = 0;
	
			    if (mListView.scrollYIsComputed()) {
			        mScrollY = mListView.getComputedScrollY();
			    }
	
			    // rawY is the negative scroll offset, capped at the greatest scroll possible. With
			    // a range of 3000, a view height of 1000 and a scroll of 500 it is -500; a scroll
			    // of 2500 is capped at -2000.
			    int rawY = 0 - Math.min(mCachedVerticalScrollRange  - mListView.getHeight(), mScrollY);
			    // With the last row visible the offset moves 60 further up. A result of exactly
			    // -60 means the list was at its top, so it goes back to 0 and a short list keeps
			    // its header in place.
			    if(mListView.getLastVisiblePosition() == mListView.getCount()-1){
			    	rawY = rawY-60;
			    }
			    if(rawY == -60){
			    	rawY = 0;
			    }
			    switch (mState) {
			        case STATE_OFFSCREEN:
			            if (rawY <= mMinRawY) {
			                mMinRawY = rawY;
			            } else {
			                mState = STATE_RETURNING;
			            }
			            translationY = rawY;
			            break;
			
			        // On screen, the header follows the list until it has moved more than its own
			        // height up; then it is off screen and that offset becomes the minimum.
			        case STATE_ONSCREEN:
			            if (rawY < -mQuickReturnHeight) {
			                mState = STATE_OFFSCREEN;
			                mMinRawY = rawY;
			            }
			            translationY = rawY;
			            break;
			
			        // Returning slides the header back as the user scrolls up. With a minimum of
			        // -500 and a height of 80, rawY -450 gives -30, and rawY -400 would give +20,
			        // so it is clamped to 0 and the minimum moves to -480.
			        case STATE_RETURNING:
			            translationY = (rawY - mMinRawY) - mQuickReturnHeight;
			            if (translationY > 0) {
			                translationY = 0;
			                mMinRawY = rawY - mQuickReturnHeight;
			            }
			            if (rawY > 0) {
			                mState = STATE_ONSCREEN;
			                translationY = rawY;
			            }
			            if (translationY < -mQuickReturnHeight) {
			                mState = STATE_OFFSCREEN;
			                mMinRawY = rawY;
			            }
			            break;
			        default:
			        	break;
			    }

			    // A zero-length animation with fill-after sets the header position at once on
			    // every scroll event.
			    anim = new TranslateAnimation(0, 0, translationY, translationY);
			    anim.setFillAfter(true);
			    anim.setDuration(0);
				if (getIntent().getStringExtra("companyName") == null && !ifurl) {
					txtSearchQueryDesc.startAnimation(anim);
					txtSearchQueryDescButton.startAnimation(anim);
					border_0.startAnimation(anim);
				} else {
					ll_Searchlist.startAnimation(anim);
					img_Searchlistline.startAnimation(anim);
				}
			}
		}
		
	}
		
	// Backs the result list with job rows, ad rows (jobs that carry only an Ad) and null rows used
	// as a loading footer, a no-result notice or filler space.
	private class SearchedJobListAdapter extends BaseAdapter {
		List<SearchedJob> jobList = new ArrayList<SearchedJob>();
		LayoutInflater mInflater = LayoutInflater.from(NewSearchJobListActivity.this);
		@Override
		public int getCount() {
			return jobList.size();
		}
		@Override
		public Object getItem(int position) {
			return jobList.get(position);
		}
		/**
		 * Job rows use their job number and ad rows their ad id, both parsed as longs. A null row
		 * gets -104 when the search has results and -401 otherwise, so "123" becomes 123.
		 */
		@Override
		public long getItemId(int position) {
			return (jobList.get(position) != null) ? ((jobList.get(position).getJobno() != null) ? Long.parseLong(jobList.get(position).getJobno()) : (jobList.get(position).getAd() != null ? Long.parseLong(jobList.get(position).getAd().getAdId()) : -401)) : ((result.getTotalCount() > 0) ? -104 : -401);
		}

		/**
		 * Binds one row by kind: a job, a null placeholder or an ad. Recycled views are reset
		 * before binding because earlier rows may have changed their visibility, size, listeners
		 * and animation.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {			
			final SearchedJob job = jobList.get(position);
			/**
			 * the last check is also for addAd
			 */
			boolean isJobContent = true;
			if(job != null && job.getAd() != null){
				isJobContent = false;
			}
			ViewHolder holder;
			// The holder is reused only when the recycled view carries one; otherwise the row
			// layout is inflated and all its child views are looked up once.
			if (convertView != null && convertView.getTag() != null) {
				holder = (ViewHolder)convertView.getTag();
			} else {
				System.out.println("convertView == null");
				convertView = mInflater.inflate(R.layout.new_search_job_list_item, null);
				holder = new ViewHolder();
				holder.innerRL = (RelativeLayout)convertView.findViewById(R.id.innerRL);
				holder.star = (ImageView)convertView.findViewById(R.id.star);
				holder.applyimg = (ImageView)convertView.findViewById(R.id.applyimg);
				holder.txtSave = (TextView)convertView.findViewById(R.id.txtSave);
				holder.txtApply = (TextView)convertView.findViewById(R.id.txtApply);
				holder.imgHotJob = (ImageView)convertView.findViewById(R.id.imgHotJob);
				holder.t1 = (TextView) convertView.findViewById(R.id.t1);
				holder.t2 = (TextView) convertView.findViewById(R.id.t2);
				holder.t3 = (TextView) convertView.findViewById(R.id.t3);
				holder.t4 = (TextView) convertView.findViewById(R.id.t4);
				holder.t5 = (TextView) convertView.findViewById(R.id.t5);
				holder.t6 = (TextView) convertView.findViewById(R.id.t6);
				holder.progress_circular = (ProgressBar) convertView.findViewById(R.id.progress_circular);
				holder.noResult = (TextView)convertView.findViewById(R.id.noResult);
				holder.jobContentLayout = (RelativeLayout)convertView.findViewById(R.id.jobContentLayout);
				holder.ADContentLayout = (RelativeLayout)convertView.findViewById(R.id.ADContentLayout);
				holder.txtADTitle = (TextView) convertView.findViewById(R.id.txtADTitle);
				holder.txtADCompany = (TextView) convertView.findViewById(R.id.txtADCompany);
				holder.txtADFreeKey1 = (TextView) convertView.findViewById(R.id.txtADFreeKey1);
				holder.txtADFreeKey2 = (TextView) convertView.findViewById(R.id.txtADFreeKey2);
				holder.saveLayout = (RelativeLayout)convertView.findViewById(R.id.saveLayout);
				holder.applyLayout = (RelativeLayout)convertView.findViewById(R.id.applyLayout);
				holder.contentLayout = (LinearLayout)convertView.findViewById(R.id.contentLayout);
				holder.txtSearchQueryDescSpace = (TextView) convertView.findViewById(R.id.txtSearchQueryDescSpace);
				holder.buttomLayout = (LinearLayout)convertView.findViewById(R.id.buttomLayout);
				convertView.setTag(holder);
			}	
			holder.txtSearchQueryDescSpace.setVisibility(View.GONE);
			// Both button areas get no-op listeners first, so a recycled row cannot act on the job
			// it showed before. Job rows set the real listeners below.
			holder.saveLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {}
			});
			holder.applyLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {}
			});
			
			// Placeholder rows resize themselves, so every bind restores full-size params before
			// deciding again.
			convertView.setLayoutParams(new AbsListView.LayoutParams(
	                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			holder.innerRL.setLayoutParams(lp);
			final ImageView star = holder.star;
			final TextView txtSave = holder.txtSave;
			final TextView txtApply = holder.txtApply;
			final ImageView applyimg = holder.applyimg;
			final RelativeLayout saveLayout = holder.saveLayout;
			final TextView noResult = holder.noResult;
			star.clearAnimation();
			convertView.setBackgroundColor(getResources().getColor(R.color.white));
			holder.imgHotJob.setVisibility(View.VISIBLE);
			holder.t1.setVisibility(View.VISIBLE);
			holder.t2.setVisibility(View.VISIBLE);		
			holder.t3.setVisibility(View.VISIBLE);
			holder.t4.setVisibility(View.VISIBLE);
			holder.t5.setVisibility(View.VISIBLE);
			holder.progress_circular.setVisibility(View.INVISIBLE);
			noResult.setVisibility(View.INVISIBLE);
			holder.contentLayout.setVisibility(View.VISIBLE);
			if( isJobContent ){
				holder.jobContentLayout.setVisibility(View.VISIBLE);
				holder.ADContentLayout.setVisibility(View.GONE);
				if(job != null){
					// Rows already opened are shaded light gray.
					if (MainApp.getInstance().reader.isReaded(job.getJobno())) {
						holder.jobContentLayout.setBackgroundColor(getResources().getColor(R.color.light_gray));
					} else {
						holder.jobContentLayout.setBackgroundColor(getResources().getColor(R.color.white));
					}
					// Saved and applied states changed on other screens are taken from the shared
					// maps. This is skipped while refreshDataCount is 0, so the first result page
					// shows the server's flags.
					if ( MainApp.getInstance().saveMap.get(job.getJobno()) != null && refreshDataCount != 0) {
						job.setSaved(MainApp.getInstance().saveMap.get(job.getJobno()));
					}
					if ( MainApp.getInstance().applyMap.get(job.getJobno()) != null && refreshDataCount != 0) {
						job.setAPPLIED(MainApp.getInstance().applyMap.get(job.getJobno()));
					}
					
					
					if(MainApp.getInstance().isLogin()){
						// A CAN_SAVE of "0" shows a disabled star; otherwise the star and its text
						// follow the saved flag, "1" meaning saved.
						if("0".equals(job.getCAN_SAVE())){
							star.setImageResource(R.drawable.ill_star_dis);
						}else if ("1".equals(job.getSaved())) {
							star.setImageResource(R.drawable.ic_summary_save_r);
							txtSave.setText(getString(R.string.txt_save_work_cancel));
						} else {
							star.setImageResource(R.drawable.ic_summary_save);
							txtSave.setText(getString(R.string.txt_save_work));
						}
					}
					
					if (MainApp.getInstance().isLogin()) {
						if ("1".equals(job.getApplied())) {
							applyimg.setSelected(true);
							txtApply.setText(getString(R.string.txt_applied_work));
						} else {
							applyimg.setSelected(false);
							txtApply.setText(getString(R.string.txt_apply_work));
						}
					}
					
					final String otherJobLink = jobList.get(position).getOTHER_JOB_LINK();
					// Jobs that have an other-job link and cannot be saved hide the button bar;
					// users who are not logged in never see it.
					if (MainApp.getInstance().isLogin()) {
						if(otherJobLink != null && otherJobLink.length() != 0 && "0".equals(job.getCAN_SAVE())){
							holder.buttomLayout.setVisibility(View.GONE);
						}else {
							holder.buttomLayout.setVisibility(View.VISIBLE);
						}
					}else{
						holder.buttomLayout.setVisibility(View.GONE);
					}
					
					// With an other-job link, apply opens the detail screen carrying that link;
					// otherwise it stores the job and runs the apply check.
					holder.applyLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if(otherJobLink!=null && otherJobLink.length() >0){
								Intent intent = new Intent(NewSearchJobListActivity.this,JobDetailActivity.class);
								gaUtil.trackEvent("entryjob", galabel);  						//切換到job detail
								intent.putExtra("jobno", String.valueOf(getItemId(position)));
								intent.putExtra("j",jobListAdapter.jobList.get(position).getJ());	
								intent.putExtra("enableFling",true);
								intent.putExtra("other_job_link",otherJobLink);
								intent.putExtra("other_job",jobListAdapter.jobList.get(position).getOTHER_JOB());
								intent.putExtra("other_job_title",jobListAdapter.jobList.get(position).getOTHER_JOB_TITLE());
								startActivity(intent);
							}else{
								ojob = job;
								// An empty taskName makes DoBackgroundTask take its apply-check
								// branch.
								query.put("taskName", "");
								showLoadingDialog(R.string.MsgLoading);
								new DoBackgroundTask().execute(query);
							}
							gaUtil.trackEvent("act_apply", galabel);
						}
					});
					
					// A hot job logs an ad impression each time its row is bound, so scrolling the
					// row back into view logs it again.
					if(job.isHotJOB()){
						holder.imgHotJob.setImageResource(R.drawable.ic_focusjob);
						final String hotJobno = job.getJobno();
						StringBuffer queryStr = new StringBuffer();
						if(query != null && query.size() >0){
							Set<String> keys = query.keySet();
							for(String key : keys){
								queryStr.append(key).append("=").append(query.get(key)).append("&");
							}
							queryStr.deleteCharAt(queryStr.length() -1);
						}
						final String ad_source = queryStr.toString();
						Thread t = new Thread(){
							@Override
							public void run() {
								try{
									HttpClient.doGet(BaseProxy.API_PROTOCOL + BaseProxy.API_SERVER + "/api/1.0/ad/ad_log.php?ad_type=1&ad_jobno="+hotJobno+"&ad_source="+URLEncoder.encode("searched.php?"+ad_source, "utf-8")+
											"&device_type="+1+"&"+"app_version"+"="+MainApp.getInstance().versionName);
								}catch(Exception e){}
							}
						};
						t.start();
					}else{
						holder.imgHotJob.setImageResource(android.R.color.transparent);
					}
					// A hot job's title gets a leading space.
					holder.t1.setText(job.isHotJOB() ? " " + job.getJob() : job.getJob());
					holder.t2.setText(job.getName());
					holder.t3.setText(job.getSalary()+"‧"+job.getJobAddrNoDescript());
					holder.t4.setText(job.getEXP_EDU());
					if(job.getDESCRIPTION() != null && job.getDESCRIPTION().length() >0){
						holder.t5.setVisibility(View.VISIBLE);
						holder.t5.setText(job.getDESCRIPTION());
					}else{
						holder.t5.setVisibility(View.GONE);
						holder.t5.setText(job.getDESCRIPTION());
					}
					// The appear date is shown as formatted by Dater.parse.
					holder.t6.setText(Dater.parse(job.getAppearDate()));
					
					if (MainApp.getInstance().isLogin()) {
						star.setVisibility(View.VISIBLE);
						// The save button is checked in order: a violation "out" shows a message,
						// a job that cannot be saved shows a message, and otherwise the save or
						// unsave starts with a spinning star.
						saveLayout.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (MainApp.getInstance().isLogin()) {
									if (MainApp.getInstance().currentUser.getViolation().equals("out")) {
										showAlertDialog(R.string.MsgAlertDefaultTitle,MainApp.getInstance().wrong_role_msg_out, R.string.MsgAlertOk, null, -1,null);
									} else if(("0".equals(job.getCAN_SAVE()))){
										showAlertDialog(R.string.MsgAlertDefaultTitle,R.string.SearchJobListCanSaveMsg, R.string.MsgAlertOk, null, -1,null);
									} else {
										star.setImageResource(R.drawable.spinner_black_20);
										Animation rotation = AnimationUtils.loadAnimation(NewSearchJobListActivity.this, R.anim.my_rotate);
										rotation.setRepeatCount(Animation.INFINITE);
										star.startAnimation(rotation);
										// A saved job sends "unsave" and drops "jobno"; an unsaved
										// one sends "jobno" and "custno" and drops "unsave". Only
										// one of the two keys therefore reaches the request.
										if(job.getSaved().equals("1")){
											query.put("taskName", "doUnSave");
											query.remove("jobno");
											query.put("unsave", job.getJobno());
											gaUtil.trackEvent("act_cancel_buffet_job", galabel);
										}else{
											query.put("taskName", "doSave");
											query.remove("unsave");
											query.put("jobno", job.getJobno());
											query.put("custno", job.getCustno());
											gaUtil.trackEvent("act_buffet_job_star", galabel);
										}								
										// The row position is stored in query as itemPosition and
										// used as the key into the three maps, so onPostExecute
										// can find this row's views and job.
										query.put("itemPosition", String.valueOf(position));
										starViewMap.put(String.valueOf(position), star);
										saveViewMap.put(String.valueOf(position), txtSave);
										saveJobMap.put(String.valueOf(position), job);
										new DoBackgroundTask().execute(query);
									}
								} else {
									startActivity(new Intent(NewSearchJobListActivity.this, ACLoginFormActivity.class));
								}
							}
						});
					}else{
						star.setVisibility(View.GONE);
					}
					// Only the first row shows the spacer that sits below the header.
					if(position == 0){
						holder.txtSearchQueryDescSpace.setVisibility(View.VISIBLE);
					}
				}else{
					// A null row hides the job content and then acts as a spinner, a no-result
					// notice or filler, depending on page and total.
					holder.contentLayout.setVisibility(View.GONE);
					convertView.setBackgroundColor(getResources().getColor(R.color.white));
					if (MainApp.getInstance().isLogin()) {
						star.setVisibility(View.INVISIBLE);
					}
					holder.imgHotJob.setVisibility(View.INVISIBLE);
					holder.t1.setVisibility(View.INVISIBLE);
					holder.t2.setVisibility(View.INVISIBLE);		
					holder.t3.setVisibility(View.INVISIBLE);
					holder.t4.setVisibility(View.INVISIBLE);
					holder.t5.setVisibility(View.INVISIBLE);
					
					// The spinner shows while a page after the first is being fetched and more
					// pages remain.
					if((page-1) >= 1 && (page-1) < result.getTotalPage()){
						holder.progress_circular.setVisibility(View.VISIBLE);
						noResult.setVisibility(View.INVISIBLE);
					}else if(result.getTotalCount() >= 0 && result.getTotalCount() <= V_COUNT){

						holder.progress_circular.setVisibility(View.INVISIBLE);
						// With no results, the first row shows the notice pushed down by the
						// header height and grows by the same amount.
						if(result.getTotalCount() == 0 && position == 0){
							noResult.setVisibility(View.VISIBLE);
							convertView.measure(0, 0);
							int itemHeight = convertView.getMeasuredHeight();
			            	convertView.setLayoutParams(new AbsListView.LayoutParams(
			    	                ViewGroup.LayoutParams.MATCH_PARENT, mQuickReturnSingleLineHeight + itemHeight));
			            	RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
							lp1.setMargins(0,mQuickReturnSingleLineHeight, 0, 0);
			            	holder.innerRL.setLayoutParams(lp1);

						}else{
							noResult.setVisibility(View.INVISIBLE);
						}
						// The filler takes the space the other rows leave: with a list 1200 high,
						// rows 200 high and 4 rows, the filler is 1200 - 600 = 600. If the rows
						// already fill the list it is 1 pixel.
						int listViewHeight = mListView.getMeasuredHeight();
						convertView.measure(0, 0);
						int itemHeight = convertView.getMeasuredHeight();
						if(listViewHeight > 0 && itemHeight > 0){
							int totalItemHeight = itemHeight * (jobListAdapter.getCount()-1);
							if(totalItemHeight >= listViewHeight){
								convertView.setLayoutParams(new AbsListView.LayoutParams(
						                ViewGroup.LayoutParams.MATCH_PARENT, 1));
							}else{
								convertView.setLayoutParams(new AbsListView.LayoutParams(
						                ViewGroup.LayoutParams.MATCH_PARENT, listViewHeight-totalItemHeight));
							}
						}
					}
				}
			}else{
				// An ad row shows the ad's title and three text fields and hides the job views.
				holder.jobContentLayout.setVisibility(View.GONE);
				holder.ADContentLayout.setVisibility(View.VISIBLE);
				final Ad ad = job.getAd();
				holder.txtADTitle.setText(ad.getAd_title());
				holder.txtADCompany.setText(ad.getAd_word1());
				holder.txtADFreeKey1.setText(ad.getAd_word2());
				holder.txtADFreeKey2.setText(ad.getAd_word3());
				convertView.setBackgroundColor(getResources().getColor(R.color.white));
				if (MainApp.getInstance().isLogin()) {
					star.setVisibility(View.GONE);
				}
				holder.imgHotJob.setVisibility(View.GONE);
				holder.t1.setVisibility(View.GONE);
				holder.t2.setVisibility(View.GONE);		
				holder.t3.setVisibility(View.GONE);
				holder.t4.setVisibility(View.GONE);
				holder.t5.setVisibility(View.GONE);
				holder.progress_circular.setVisibility(View.GONE);
				noResult.setVisibility(View.GONE);
				// On finger release the ad's connect type chooses the target: 1 company detail, 2
				// an ad-job list, 3 job detail, 4 an outside-link alert, 5 a list from an ad
				// condition, 6 the link opened directly. Market links go to the system viewer,
				// other links to AdActivity.
				holder.ADContentLayout.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						if(event.getAction() == MotionEvent.ACTION_UP){
							if(ad.getAdConnectType() != null){
								if(ad.getAdConnectType().equals("1")){
									Intent intent = new Intent(NewSearchJobListActivity.this,CompanyDetailActivity.class);
									intent.putExtra("j",ad.getAdDetail());
									startActivity(intent);
								}else if(ad.getAdConnectType().equals("2")){
									Intent intent = new Intent(NewSearchJobListActivity.this,NewSearchJobListActivity.class);
									intent.putExtra("ad_j",ad.getAdDetail());
									startActivity(intent);
								}else if(ad.getAdConnectType().equals("3")){
									Intent intent = new Intent(NewSearchJobListActivity.this,JobDetailActivity.class);
									intent.putExtra("j",ad.getAdDetail());
									startActivity(intent);
								}else if(ad.getAdConnectType().equals("4")){
									// Type 4 shows the ad's alert. Its OK button and the delayed
									// HideDialogThread both open the link, and isStartActivity
									// lets only the first one do it.
									try{
										currentClickAd = ad;
										showAlertDialog(R.string.MsgAlertDefaultTitle, ad.getOutsidelink_alert(), R.string.MsgAlertOk, new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int whichButton) {
												try {
													if (!isStartActivity) {
														if (ad.getAdFullUrl() != null && ad.getAdFullUrl().indexOf("market://") != -1) {
															Uri uri = Uri.parse(ad.getAdFullUrl());
															Intent intent = new Intent(Intent.ACTION_VIEW, uri);
															startActivity(intent);
															isStartActivity = true;
														} else {
															Intent intent = new Intent(NewSearchJobListActivity.this, AdActivity.class);
															intent.putExtra("myAdFullUrl", ad.getAdFullUrl());
															startActivity(intent);
															isStartActivity = true;
														}
													}
												} catch (Exception e) {}
											}
										},-1,null);
										HideDialogThread t = new HideDialogThread();
										t.start();
									}catch(Exception e){}
								}else if(ad.getAdConnectType().equals("5")){
									Intent intent = new Intent(NewSearchJobListActivity.this,NewSearchJobListActivity.class);
									intent.putExtra("ad_condition",ad.getAdDetail());
									startActivity(intent);
								}else if(ad.getAdConnectType().equals("6")){
									if (ad.getAdFullUrl() != null && ad.getAdFullUrl().indexOf("market://") != -1) {
										Uri uri = Uri.parse(ad.getAdFullUrl());
										Intent intent = new Intent(Intent.ACTION_VIEW, uri);
										startActivity(intent);
									} else {
										Intent intent = new Intent(NewSearchJobListActivity.this, AdActivity.class);
										intent.putExtra("myAdFullUrl", ad.getAdFullUrl());
										startActivity(intent);	
									}
								}
								
								// Every release with a non-null connect type sends both click logs
								// on background threads, whatever the type.
								new Thread(){
									public void run(){
										try{
											HttpClient.doGet(BaseProxy.API_PROTOCOL + BaseProxy.API_SERVER + "/api/1.0/ad/click.php?device_type="+1+"&ad_id="+ad.getAdId() + "&ad_slot_type="+ad.getAdSlotType());
										}catch (Exception e) {}
									}
								}.start();
								
								new Thread(){
									public void run(){
										try{
											HttpClient.doGet(ad.getParam_click());
										}catch (Exception e) {}
									}
								}.start();
							}
						}else if(event.getAction() == MotionEvent.ACTION_MOVE){
							
						}
						// Returning true consumes every touch on the ad content.
						return true;
					}});
				// The ad's view URL is requested on a new thread each time the row is bound.
				new Thread(){
					public void run(){
						try{
							HttpClient.doGet(job.getAd().getParam_view());
						}catch (Exception e) {}
					}
				}.start();
			}	
			return convertView;
		}
		
		/**
		 * Caches the row's child views so that a recycled row skips repeated lookups.
		 */
		class ViewHolder {
			RelativeLayout innerRL;
			ImageView star;
			ImageView applyimg;
			ImageView imgHotJob;
			TextView txtSave;
			TextView txtApply;
			TextView t1;
			TextView t2;
			TextView t3;
			TextView t4;
			TextView t5;
			TextView t6;
			TextView txtADTitle;
			TextView txtADCompany; 
			TextView txtADFreeKey1;
			TextView txtADFreeKey2;
			ProgressBar progress_circular;
			TextView noResult;
			TextView test1;
			LinearLayout contentLayout;
			RelativeLayout jobContentLayout;
			RelativeLayout ADContentLayout;
			TextView txtSearchQueryDescSpace;
			LinearLayout buttomLayout;
			RelativeLayout saveLayout;
			RelativeLayout applyLayout;
		}
	}
	
	// Sleeps for the clicked ad's dismiss time in seconds, for example "1.5" gives 1500 ms, or
	// 2000 ms if it cannot be parsed. It then closes the alert and opens the link unless the OK
	// button already did.
	private class HideDialogThread extends Thread {
		public void run(){
			try {
				long sleepTime = 2000;
				try{
					double d = Double.parseDouble(currentClickAd.getOutsidelink_alert_dismisstime());
					sleepTime = (long) (d * 1000);
				}catch(Exception e){}
				sleep(sleepTime);
				// Dialogs and activity starts must run on the UI thread, so the rest of the work
				// is posted there.
				runOnUiThread(new Runnable(){
					public void run(){
						try {
							dismissAlerDialog();
							if (!isStartActivity && currentClickAd != null) {
								if (currentClickAd.getAdFullUrl() != null && currentClickAd.getAdFullUrl().indexOf("market://") != -1) {
									Uri uri = Uri.parse(currentClickAd.getAdFullUrl());
									Intent intent = new Intent(Intent.ACTION_VIEW, uri);
									startActivity(intent);
									isStartActivity = true;
								} else {
									Intent intent = new Intent(NewSearchJobListActivity.this, AdActivity.class);
									intent.putExtra("myAdFullUrl", currentClickAd.getAdFullUrl());
									startActivity(intent);
									isStartActivity = true;
								}
							}
						} catch (Exception e) {}
					}
				});
			} catch (InterruptedException e) {
			}
		}
	}
	
	// Renders the sort choices with a radio button each. A tap on the radio itself runs the same
	// logic as a tap on the row.
	private class OrderMenuListAdapter extends BaseAdapter {
		List<E104Menu> list = new ArrayList<E104Menu>();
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
			// Sort ids are parsed as numbers to serve as row ids.
			return Long.parseLong(list.get(position).id);
		}

		@Override
		public View getView(final int position, View reuse, ViewGroup parent) {		
			ViewGroup item =	getViewGroup(reuse, parent);			
			TextView t1 = (TextView) item.findViewById(R.id.t1);
			RadioButton rdb1 = (RadioButton) item.findViewById(R.id.rdb1);			
			final E104Menu menu = list.get(position);		
			t1.setText(menu.desc);
			rdb1.setVisibility(View.VISIBLE);  //List item 前面的圈圈，紀錄選取
			
			// query's "order" wins when present; only without it is the default order field
			// compared.
			if((query.get("order")==null && menu.id.equals(order)) ||	//List 需選取的Item, id 如999
			   (query.get("order")!=null && menu.id.equals(query.get("order")))
			  ){
				rdb1.setChecked(true);			  //選取項目為預設值 (order = "2") or 從query參數傳入
			}else{
				rdb1.setChecked(false);
			}
			// Repeats the row handler in onCreate: page 1, location sort at position 2, map_xy
			// removed for ids other than "999", and then a reload or a dismiss.
			rdb1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					page = 1;								
					border_0.setVisibility(View.INVISIBLE);
					if(position == 2){
						has_gps_function = getGPSStatus(lm);
						if(has_gps_function){
							getGpsinput();
						}else{
							showAlertDialog(
								    R.string.MsgAlertSearchJobFormTitle,
								    R.string.MsgAlertSearchJobFormGPSError_2,
								    R.string.MsgAlertOk, null, -1, null);
						}						
					}
					query.put("page", String.valueOf(page));
					query.put("order", menu.id);  //排序類型		
					if(!menu.id.equals("999")){
						query.remove("map_xy");
						listpopsave1 = menu.id;
					}	

					if (position != 2) {
						getListupdates();
					}else{
						orderPopupWin.dismiss();
					}	
				}
			});
			return item;
		}
		/**
		 * Reuses a recycled row only when it is a ViewGroup; otherwise it inflates the item layout
		 * from the parent's context.
		 */
		private ViewGroup getViewGroup(View reuse, ViewGroup parent) {
			ViewGroup item;
			if (reuse instanceof ViewGroup) {
				item = (ViewGroup) reuse;
			} else {
				Context context = parent.getContext();
				item = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.popup_menu_list_item, null);
			}
			return item;
		}
	}
		
	/**
	 *  getListupdates: 刷新List資料
	 */
	private void getListupdates() {
		// Runs a search with whatever query currently holds, showing the loading dialog and
		// closing the sort dialog.
		query.put("taskName", "doSearch");
		showLoadingDialog(R.string.MsgLoading);
		new DoBackgroundTask().execute(query);
		orderPopupWin.dismiss();
	}

	/**
	 *   顯示給予評分視窗
	 */
	private void showEvaluationDialog(){
		// Offers the store rating page or a cancel. Each path records the choice in MainApp and
		// closes the alert, and the alert cannot be dismissed any other way.
		showAlertDialog("", 
				getString(R.string.MsgAlertApplyFormSuccess_Evaluation),
				R.string.MsgAlertScore_1, 
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						String url = "";
						// From API level 8 the market URI is used; older levels open the store's
						// web page instead.
						if (Build.VERSION.SDK_INT >= 8) {
							url = "market://details?id=" + getPackageName();
						}else{
	  						url = "https://play.google.com/store/apps/details?id=" + getPackageName() + "&feature=search_result";
						}
						Intent intent = new Intent("android.intent.action.VIEW",
										Uri.parse(url));
						startActivity(intent);
						
						MainApp.getInstance().setEvaluationDialogComplement();
						dismissAlerDialog();
					}
				},
				R.string.MsgAlertScore_2, 
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						MainApp.getInstance().cancelEvaluationDialog();
						dismissAlerDialog();
					}
				},
				false
			);
	}

	/**
	 *  方法:getGPSStatus(), 檢查GPS是否有開啟:locationManager.isProviderEnabled for GPS or Network
	 * @param locationManager 位置物件
	 * @returns boolean ture: GPS有開啟 or false: 沒開啟
	 */
	private boolean getGPSStatus(LocationManager locationManager){
		// Reports false only when both the network and GPS providers are disabled.
		boolean gpsEnabled = true;
		
		boolean enabled_network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		boolean enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		if(!enabled && !enabled_network){
			gpsEnabled = false;
		}
		return gpsEnabled;
	}
	
	// Shows a cancelable wait dialog, then asks both providers for updates with no minimum time or
	// distance. Without the permission it requests it and fetches the location once the permission
	// answer arrives.
	private void getGpsinput(){
		progressdialog_gps = new ProgressDialog(this,R.style.MyProgressDialog);
		progressdialog_gps.setMessage(getResources().getString(R.string.MsgLoading));
		progressdialog_gps.setCancelable(true);
		// Canceling restores the last non-"999" sort, or the default, drops map_xy, stops the
		// updates and clears the coordinates.
		progressdialog_gps.setOnCancelListener(new DialogInterface.OnCancelListener(){
			@Override
			public void onCancel( DialogInterface arg0) {
				if(listpopsave1.equals("")){
					listpopsave1 = order;
				}
				query.put("order", listpopsave1);
				query.remove("map_xy");
				progressdialog_gps.dismiss();
				//移除LocationListener
				if(lm != null){  
					lm.removeUpdates(locationListener);
				}	
				fromLat = 0.0;
				fromLon = 0.0;
			}		
		});	
		progressdialog_gps.show();	
		if(MainApp.getInstance().checkLocationPermission()){
			if (lm != null){
				try{
					lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
					lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
				}catch(Exception ex){
					ex.printStackTrace();
				}
			}
		}else{
			requestPermissions(LOCATION_PERMS,REQUEST_LOCATION);
			// callIntent makes the resume that follows the permission dialog skip the background
			// sync.
			callIntent =true;
		}
	}
		
	@Override
	public void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResult){
		switch(requestCode){
			case REQUEST_LOCATION:
				if(MainApp.getInstance().checkLocationPermission()){
					if(lm != null){
						try{
							lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
							lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
						}catch(Exception ex){
							ex.printStackTrace();
						}
					}
				}else{
					Toast.makeText(this, getString(R.string.txt_no_location_permission),Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}

	// Takes the first location fix from either provider and turns it into a location-sorted
	// search.
	private class MyLocationListener implements LocationListener {
		@Override
		public void onLocationChanged(Location loc){
			// The first fix stops further updates and closes the wait dialog, so each sort choice
			// triggers at most one reload.
			fromLat = loc.getLatitude();
			fromLon = loc.getLongitude();
			if(lm != null){
				lm.removeUpdates(locationListener);
				if(progressdialog_gps != null){
					progressdialog_gps.dismiss();
				}
			}			
			// map_xy is longitude first: a fix at latitude 10.5 and longitude 20.25 gives
			// "20.25,10.5".
			if (fromLat != 0.0 && fromLon != 0.0) {
				query.put("map_xy",fromLon+","+fromLat);												
				getListupdates();
			}
		}
		@Override
		public void onProviderDisabled(String provider) {}
		@Override
		public void onProviderEnabled(String provider) {}		
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {}
	}
}

/*
 * Shows the paged results of a job search, mixes sponsored rows into them, and adds a collapsible
 * description of the search terms and a side menu. onCreate builds the shared request map from
 * whichever launch source is present and starts DoBackgroundTask. That task copies the map, runs a
 * search, save or unsave off the UI thread, and then fills the adapter or updates one star.
 * EndlessScrollListener asks for the next page near the end of the list and slides the description
 * bar away and back. Sorting, the pickers, location sorting and the stars all edit the same map
 * before starting a new task.
 */
package com.m104.search;

import android.Manifest;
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
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils.TruncateAt;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.m104.AdActivity;
import com.m104.BaseListActivity;
import com.m104.CompanyDetailActivity;
import com.m104.JobDetailActivity;
import com.m104.login.ACLoginFormActivity;
import com.m104.MainActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.db.DBHelper;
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

/**
 * Several fields are shared with DoBackgroundTask: result, saveMsg and isUnSaveSuccess are written
 * in doInBackground and read in onPostExecute or in later UI callbacks, so each finished task
 * overwrites what the previous one left there.
 */
@SuppressLint({ "WorldReadableFiles", "CutPasteId", "InflateParams",
		"InlinedApi" })
public class SearchJobListActivity extends BaseListActivity {

	private SlidingMenu menu;
	private Context context;

	// quick return states of the search description bar
	private static final int STATE_ONSCREEN = 0;
	private static final int STATE_OFFSCREEN = 1;
	private static final int STATE_RETURNING = 2;

	private PullToRefreshListView mListView;

	private LinearLayout ll_Searchlist;
	private RelativeLayout ll_Area;
	private RelativeLayout ll_JobTitle;
	private TextView txt_tArea;
	private TextView txt_tShowArea;
	private TextView txt_tJobTitle;
	private TextView txt_tShowJobTitle;
	private ImageView img_Searchlistline;
	private TextView searchJobListBarTitle;
	private ImageView bg_bar_black;
	private ImageView bg_line;
	private ImageView btnHome;
	private Button btnSort;
	private View border_0;
	private TextView top_transparent_t1;
	private TextView top_transparent_t2;
	// Height of the bar that slides with scrolling (the description text, or the company picker
	// row), taken after each search that returns results; once the bar has scrolled past this
	// distance it is treated as offscreen.
	private int mQuickReturnHeight;
	// Full content height reported by the list after each search; onScroll caps the raw offset
	// with it so overscrolling past the bottom does not push the bar further.
	private int mCachedVerticalScrollRange;
	// First measured bar height, kept for the life of the screen; the first row and the refresh
	// header are padded by it so content starts below the bar that overlays the list.
	private int mQuickReturnSingleLineHeight;
	// Current quick-return state, one of the three constants above; only
	// EndlessScrollListener.onScroll moves it.
	private int mState = STATE_ONSCREEN;
	private int mScrollY;
	// Lowest raw offset seen while the bar was offscreen; the returning bar's offset is measured
	// from this value.
	private int mMinRawY = 0;

	private Dialog orderPopupWin;
	private Dialog rolePopupWin;
	private Dialog updateDatePopupWin;

	private ProgressDialog progressdialog_gps;

	// Adapter for the sort popup; its list is rebuilt each time the sort button is pressed, so the
	// radio marks follow the current order value.
	private OrderMenuListAdapter orderListAdapter = new OrderMenuListAdapter();
	private SearchedJobListAdapter jobListAdapter;
	// Star and tap views keyed by adapter position as text; onPostExecute finds the row to update
	// through the itemPosition value copied into the task's query.
	private Map<String, ImageView> starViewMap = new HashMap<String, ImageView>();
	private Map<String, TextView> transparentViewMap = new HashMap<String, TextView>();

	// Result of the last save call: an empty string counts as success, and any other text is shown
	// to the user as the error.
	private String saveMsg = "";

	// Sort value used to mark a radio button while the query holds no order entry; the form launch
	// sets it to "1" when keywords are present.
	private String order = "2";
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
	private String zn;

	private String query_mode;
	private String type;

	private String s9;
	private String s9_desc;

	private String lang;
	private String lang_desc;

	private String dis_role;
	private String dis_role_desc;

	private String s5;
	private String s5_desc;

	private String wage;
	private String wage_desc;

	// The option text and value arrays are used in pairs by index, so each text array must be as
	// long as its value array.
	private String[] searchJobListOptionRoleText;
	private String[] searchJobListOptionRoleValue;
	private String[] searchJobListOptionUpdateDateText;
	private String[] searchJobListOptionUpdateDateValue;
	private String[] searchJobListOptionOrderText;
	private String[] searchJobListOptionOrderValue;

	// Stays true until the first onResume ends, so that resume skips the check that closes the
	// screen after returning from the login form.
	private boolean isOnCreate = true;
	private boolean isUnSaveSuccess;

	// Number of ad rows inserted since page 1; the scroll listener adds it to the total so that ad
	// rows do not make the list look fully loaded too early.
	private int addAdJobCount = 0;
	// Blocks a second search while one runs, for both pull-to-refresh and endless scrolling; it
	// starts true because onCreate starts the first search, and each finished search clears it.
	private boolean isLoading = true;
	// Set when an ad link has been opened, so the alert's OK button and HideDialogThread do not
	// both open it; onResume clears it.
	private boolean isStartActivity = false;
	// Ad whose leave-the-app alert is showing; HideDialogThread reads its dismiss time and link,
	// and onResume clears it.
	private Ad currentClickAd;
	private boolean isSetWebViewHeight = false;

	// Two separate Reader lists: reader_applied marks applied jobs and reader_readed marks opened
	// jobs; onPostExecute feeds both the job numbers of each page.
	private Reader reader_applied;
	private Reader reader_readed;

	protected static final String[] LOCATION_PERMS = {
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION };
	// Result of the last provider check made when distance sort was chosen.
	private boolean has_gps_function = true;

	private LocationManager lm;
	private LocationListener locationListener;
	private double fromLat, fromLon;
	private String listpopsave1 = "";// 暫存本頁排序
	private SingleSelectDialog searchlistDialog;
	private boolean onlyone = false;
	// Index chosen in the area and job-title pickers, passed back to SingleSelectDialog so it
	// opens on the same entry; choosing in one picker sets the other back to "0".
	private String area_num = "0", jobtitle_num = "0";
	// True when launched by an m104 link; like a company launch, it shows the picker row instead
	// of the description text.
	private boolean ifurl = false;
	// Latest search response; getView, onScroll, the pickers and getTotalPage read it, so they
	// assume at least one search has finished.
	private com.e104.Result<List<SearchedJob>> result;
	private boolean isRotation = false;

	private boolean scroll_flag = false;

	private boolean is_chg_length = false;

	private ImageView txtSearchQueryDescButton;
	private ImageView saveTip;
	// True while the description is collapsed to one ellipsized line; the arrow image follows it.
	private boolean isEllip_flag = true;
	// The ads are shuffled on each page-1 load, and page n then uses entries 4(n-1) to 4(n-1)+3.
	private List<Ad> adList;// 廣告資料集

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only when this extra is true is the whole layout turned 180 degrees, after its first
		// layout pass.
		isRotation = getIntent().getBooleanExtra("isRotation", false);
		setContentView(R.layout.search_job_list);

		if (isRotation) {
			final RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.rLayout);
			mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					// The listener removes itself first, because the rotation and the new size
					// start another layout pass that would otherwise run it again.
					mainLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					int w = mainLayout.getWidth();
					int h = mainLayout.getHeight();

					mainLayout.setRotation(180);

					LayoutParams lp = mainLayout.getLayoutParams();
					// The measured width becomes the height and the measured height becomes the
					// width.
					lp.height = w;
					lp.width = h;
					mainLayout.requestLayout();
				}
			});
		}

		reader_readed = new Reader(this, "readed_searched_joblist");
		// MainApp.reader is pointed at this screen's reader here and again in onResume; getView
		// and onListItemClick read the read state through it, and an ad can open a second instance
		// of this screen that sets it too.
		MainApp.getInstance().reader = reader_readed;
		reader_applied = new Reader(this, "applied_joblist");
		imgNoNetwork = (ImageView) findViewById(R.id.imgNoNetWork);

		jobListAdapter = new SearchedJobListAdapter();
		setListAdapter(jobListAdapter);

		// The cast requires the list in search_job_list to be a PullToRefreshListView.
		mListView = (PullToRefreshListView) getListView();

		mListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			public void onRefresh() {
				// A pull while a search is running is ignored; otherwise page 1 is requested, so
				// onPostExecute clears the list before it adds rows.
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
		mListView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Any touch on the list collapses the description again; returning false lets the
				// list go on scrolling and handling clicks.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					isEllip_flag = true;
					txtSearchQueryDesc.setSingleLine(isEllip_flag);
					txtSearchQueryDesc.setEllipsize(TruncateAt.END);
					txtSearchQueryDescButton
							.setImageResource(R.drawable.btn_og_open);
				}
				return false;
			}
		});

		bg_bar_black = (ImageView) findViewById(R.id.bg_bar_black);

		top_transparent_t1 = (TextView) findViewById(R.id.top_transparent_t1);
		top_transparent_t1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				menu.showMenu();

				gaUtil.trackEvent("hamburger_icon", "joblist");
			}
		});

		btnHome = (ImageView) findViewById(R.id.btnHome);

		// Only swaps the menu icon between the pressed and normal image; returning false lets the
		// click listener above open the menu.
		top_transparent_t1.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btnHome.setImageResource(R.drawable.but_sidemenu_r);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					btnHome.setImageResource(R.drawable.but_sidemenu);
				}

				return false;
			}
		});

		btnSort = (Button) findViewById(R.id.btnSort);

		// On screens with density 1.5 only, the sort button gets its own top-right margins and
		// padding in place of the layout's.
		if (MainApp.getInstance().density == 1.5) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			lp.setMargins(0, MainApp.getInstance().dpToPix(6), MainApp
					.getInstance().dpToPix(5), 0);

			btnSort.setLayoutParams(lp);
			btnSort.setPadding(MainApp.getInstance().dpToPix(2), 0, 0,
					MainApp.getInstance().dpToPix(4));
		}

		top_transparent_t2 = (TextView) findViewById(R.id.top_transparent_t2);
		searchJobListBarTitle = (TextView) findViewById(R.id.searchJobListBarTitle);

		bg_line = (ImageView) findViewById(R.id.bg_line);
		txtSearchQueryDesc = (TextView) findViewById(R.id.txtSearchQueryDesc);

		// The description starts collapsed, matching isEllip_flag's initial true.
		txtSearchQueryDesc.setSingleLine(true);
		txtSearchQueryDesc.setEllipsize(TruncateAt.END);

		this.getWindowManager().getDefaultDisplay();

		txtSearchQueryDesc.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the text and tapping the arrow image toggle the same state: expanded
				// means no ellipsis, several lines and the close image.
				if (isEllip_flag) {
					isEllip_flag = false;
					txtSearchQueryDesc.setEllipsize(null);
					txtSearchQueryDesc.setSingleLine(isEllip_flag);
					txtSearchQueryDescButton
							.setImageResource(R.drawable.btn_og_close);
				} else {
					isEllip_flag = true;
					txtSearchQueryDesc.setEllipsize(TruncateAt.END);
					txtSearchQueryDesc.setSingleLine(isEllip_flag);
					txtSearchQueryDescButton
							.setImageResource(R.drawable.btn_og_open);
				}
			}
		});

		txtSearchQueryDescButton = (ImageView) findViewById(R.id.txtSearchQueryDescButton);
		txtSearchQueryDescButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (isEllip_flag) {
					isEllip_flag = false;
					txtSearchQueryDesc.setEllipsize(null);
					txtSearchQueryDesc.setSingleLine(isEllip_flag);
					txtSearchQueryDescButton
							.setImageResource(R.drawable.btn_og_close);
				} else {
					isEllip_flag = true;
					txtSearchQueryDesc.setEllipsize(TruncateAt.END);
					txtSearchQueryDesc.setSingleLine(isEllip_flag);
					txtSearchQueryDescButton
							.setImageResource(R.drawable.btn_og_open);
				}
			}
		});

		border_0 = findViewById(R.id.border_0);

		searchJobListOptionRoleText = getResources().getStringArray(
				R.array.SearchJobListOptionRoleText);
		searchJobListOptionRoleValue = getResources().getStringArray(
				R.array.SearchJobListOptionRoleValue);
		searchJobListOptionUpdateDateText = getResources().getStringArray(
				R.array.SearchJobListOptionUpdateDateText);
		searchJobListOptionUpdateDateValue = getResources().getStringArray(
				R.array.SearchJobListOptionUpdateDateValue);
		searchJobListOptionOrderText = getResources().getStringArray(
				R.array.SearchJobListOptionOrderText);
		searchJobListOptionOrderValue = getResources().getStringArray(
				R.array.SearchJobListOptionOrderValue);

		lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		locationListener = new MyLocationListener();

		// The popup rows pair each value with its text by index, giving E104Menu entries in the
		// array order.
		final List<E104Menu> orderMenulist = new ArrayList<E104Menu>();
		for (int i = 0; i < searchJobListOptionOrderText.length; i++) {
			orderMenulist.add(new E104Menu(searchJobListOptionOrderValue[i],
					searchJobListOptionOrderText[i]));
		}
		View orderPopupLayoutView = getLayoutInflater().inflate(
				R.layout.popup_menu_list, null);
		ListView orderPopupListView = (ListView) orderPopupLayoutView
				.findViewById(R.id.myPopupList);
		orderPopupListView.setAdapter(orderListAdapter);
		orderListAdapter.list = orderMenulist;
		// Position 2 does not search here: it waits for MyLocationListener to add coordinates and
		// call getListupdates, or it shows the no-GPS alert, and the popup is only dismissed.
		// Other positions search at once.
		orderPopupListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				// Back to page 1 so the sorted results replace the list instead of being appended.
				page = 1;
				border_0.setVisibility(View.INVISIBLE);
				if (position == 2) {// 距離排序

					has_gps_function = getGPSStatus(lm);
					if (has_gps_function) {
						getGpsinput();
					} else {
						int msgId = R.string.MsgAlertSearchJobFormGPSError_2;
						showAlertDialog(R.string.MsgAlertSearchJobFormTitle,
								msgId, R.string.MsgAlertOk, null, -1, null);
					}
				}
				query.put("page", String.valueOf(page));

				query.put("order", orderListAdapter.list.get(position).id);
				// Only the value "999" keeps the stored coordinates; any other choice drops map_xy
				// and is kept in listpopsave1, so cancelling the location wait can restore it.
				if (!orderListAdapter.list.get(position).id.equals("999")) {
					query.remove("map_xy");
					listpopsave1 = orderListAdapter.list.get(position).id;
				}
				if (position != 2) {
					getListupdates();
				} else {
					orderPopupWin.dismiss();
				}
			}
		});

		// One dialog is built once and shown again on each sort tap.
		orderPopupWin = new Dialog(this, R.style.MyPopupDialog);
		orderPopupWin.setContentView(orderPopupLayoutView);
		orderPopupWin.setTitle(getString(R.string.SearchJobListOptionOrder));
		orderPopupWin.setCancelable(true);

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
		type = getIntent().getStringExtra("type");

		lang = getIntent().getStringExtra("lang");
		lang_desc = getIntent().getStringExtra("lang_desc");

		dis_role = getIntent().getStringExtra("dis_role");
		dis_role_desc = getIntent().getStringExtra("dis_role_desc");

		// Launch sources are checked in this order: companyName, then ad_j, then an m104 scheme
		// link, then ad_condition, and otherwise the search form extras. Only the form path puts
		// every filter key into the query, with empty defaults.
		String schema = getIntent().getScheme();
		if (getIntent().getStringExtra("companyName") != null) {
			// A company launch searches by the c extra only, and the bar title changes to the
			// company title.
			query.put("c", getIntent().getStringExtra("c"));
			searchJobListBarTitle.setText(getString(R.string.company_search_title));
		} else if (getIntent().getStringExtra("ad_j") != null) {
			query.put("j", getIntent().getStringExtra("ad_j"));
		} else if (schema != null && schema.equals("m104")) {
			ifurl = true;
			Uri myUri = getIntent().getData();
			if (myUri != null) {

				String j = myUri.getQueryParameter("j");
				// A link with a non-empty j opens the list for that key alone; otherwise its
				// separate parameters are copied by putUriToQueryMap.
				if (j != null && j.length() > 0) {
					query.put("j", j);
				} else {
					putUriToQueryMap(myUri);
				}

			}
		} else if (getIntent().getStringExtra("ad_condition") != null) {

			String ad_condition = getIntent().getStringExtra("ad_condition");
			if (ad_condition.length() > 0) {
				Uri _uri = Uri.parse("m104://jobSearch?" + ad_condition);
				putUriToQueryMap(_uri);
			}

		} else {
			// Keywords switch the default sort to "1", which also decides the radio mark while the
			// query has no order.
			if (kws != null && kws.length() > 0) {
				query.put("kws", kws);
				order = "1";
			}
			query.put("area", area != null ? area : "");
			query.put("cat", cat != null ? cat : "");
			query.put("edu", edu != null ? edu : "");
			query.put("exp", exp != null ? exp : "");
			query.put("wf", wf != null ? wf : "");
			query.put("ind", ind != null ? ind : "");
			query.put("isnew", isnew != null ? isnew : "");
			query.put("wktm", wktm != null ? wktm : "");
			query.put("role", role != null ? role : "");
			query.put("s9", s9 != null ? s9 : "");
			query.put("s5", s5 != null ? s5 : "");
			query.put("zn", zn != null ? zn : "");
			query.put("s_salary", wage != null ? wage : "");
			// Unlike the other filters, a missing query_mode becomes "0" instead of an empty
			// string.
			query.put("query_mode", query_mode != null ? query_mode : "0");
			query.put("lang", lang != null ? lang : "");
			query.put("dis_role", dis_role != null ? dis_role : "");
		}
		// Page, page size and device hash are added after any launch source, so every first
		// request carries them.
		query.put("page", String.valueOf(page));
		query.put("pgsz", MainApp.getInstance().pageSize);
		query.put(MainApp.getInstance().query_device_id,
				MainApp.getInstance().device_id_hash);
		// Logged-in requests carry the user's check values and device hash, and logged-out ones
		// carry empty strings; onResume repeats this so a login or logout in between applies to
		// later requests.
		if (MainApp.getInstance().isLogin()) {
			query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
			query.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
			query.put("device_id", MainApp.getInstance().device_id_hash);
			query.put("device_type", "1");
		} else {
			query.put("id_ck", "");
			query.put("id_ck_n", "");
			query.put("device_id", "");
			query.put("device_type", "1");
		}
		query.put("app_version", MainApp.getInstance().versionName);
		query.put("taskName", "doSearch");
		// The first search starts before InitSearchList and the menu setup; its loading dialog
		// stays until hideLoadingDialog at the end of onPostExecute.
		isLoading = true;
		showLoadingDialog(R.string.MsgLoading);
		new DoBackgroundTask().execute(query);
		InitSearchList();

		// Clears the row handed to the detail screen, so onResume does not scroll to a row from an
		// earlier list.
		MainApp.getInstance().selectedPosition = -1;
		MainApp.getInstance().listActivity = null;

		mListView.setFadingEdgeLength(0);

		saveTip = (ImageView) findViewById(R.id.bg_tip_save);
		// Tapping the tip hides it and stores showSaveTip as true; onPostExecute shows the tip
		// only while that value is false.
		saveTip.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				try {
					saveTip.setVisibility(View.INVISIBLE);
					SharedPreferences settings = SearchJobListActivity.this
							.getSharedPreferences("M104", Context.MODE_PRIVATE);
					SharedPreferences.Editor PE = settings.edit();
					PE.putBoolean("showSaveTip", true);
					PE.commit();
				} catch (Exception e) {
				}

			}
		});
		// Company and single-ad-job launches hide sorting and mode switching; the type check right
		// below runs afterwards and decides the final visibility.
		if (getIntent().getStringExtra("companyName") != null
				|| getIntent().getStringExtra("ad_j") != null) {

			btnSort.setVisibility(View.GONE);
			btnChangeMode.setVisibility(View.GONE);
		} else {
			btnSort.setVisibility(View.VISIBLE);
			btnChangeMode.setVisibility(View.VISIBLE);
		}

		if (type == null) {
			btnChangeMode.setVisibility(View.GONE);
			btnSort.setVisibility(View.GONE);
		} else {
			btnChangeMode.setVisibility(View.VISIBLE);
			btnSort.setVisibility(View.VISIBLE);
		}

		// menu
		context = this;
		// The menu is attached with touch mode none, so it opens only through the menu icon's
		// click handler.
		menu = new SlidingMenu(context);
		menu.setMode(SlidingMenu.LEFT);
		// 设置触摸屏幕的模式
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		// 设置渐入渐出效果的值
		menu.setFadeDegree(0.35f);

		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);

		menu.setMenu(R.layout.slide_menu_activity);

		menu.setBehindOffset(MainApp.getInstance().dpToPix(50));
		
		// Badge, photo and name are refreshed on each opening, because the login state can change
		// while this screen stays alive.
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
						imgPicture.setImageDrawable(MainApp.getInstance()
								.getUserImg());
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

		imgNew = (ImageView) findViewById(R.id.imgNew);
		
		imgPicture = (ImageView) findViewById(R.id.imgPicture);
		
		txtName = (TextView) findViewById(R.id.txtName);
		// The name opens the login form only when no user is logged in and MainApp allows logging
		// in.
		txtName.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!MainApp.getInstance().isLogin()
						&& MainApp.getInstance().isCanLogInOut()) {
					Intent intent = new Intent();
					intent.setClass(context, ACLoginFormActivity.class);
					startActivity(intent);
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

		// Adds this instance to MainApp's activity history list.
		MainApp.getInstance().activityHistory.add(this);
		// menu end
	}

	private ListView listMenu;
	private Button btnChangeMode;
	private TextView txtSearchQueryDesc;
	private ImageView imgNoNetwork;
	private ImageView imgPicture;
	private TextView txtName;
	private ImageView imgSetting;
	private ImageView imgNew;
	private TranslateAnimation anim;

	// Binds the area and job-title pickers shown for company and link launches; the two filters
	// exclude each other, since choosing one resets the other.
	private void InitSearchList() {
		searchlistarea = new ArrayList<String>();
		searchlistjob = new ArrayList<String>();
		ll_Searchlist = (LinearLayout) findViewById(R.id.ll_Searchlist);
		ll_Area = (RelativeLayout) findViewById(R.id.ll_Area);
		txt_tArea = (TextView) findViewById(R.id.txt_tArea);
		txt_tShowArea = (TextView) findViewById(R.id.txt_tShowArea);
		txt_tJobTitle = (TextView) findViewById(R.id.txt_tJobTitle);
		txt_tShowJobTitle = (TextView) findViewById(R.id.txt_tShowJobTitle);
		img_Searchlistline = (ImageView) findViewById(R.id.img_Searchlistline);

		ll_Area.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				gaUtil.trackEvent("act_area", "joblist_company");

				// Page and task name are set when the picker opens, before any choice, so
				// cancelling leaves them set but starts no search.
				page = 1;

				query.put("page", String.valueOf(page));
				query.put("taskName", "doSearch");
				// The picker is filled from the last search result's area and job-category lists,
				// so a search must have finished first.
				searchlistDialog = new SingleSelectDialog(context, 14,
						area_num, result.getAreaList(), result.getJCList());
				searchlistDialog.show();

				searchlistDialog
						.setOnDismissListener(new DialogInterface.OnDismissListener() {
							public void onDismiss(DialogInterface dialog) {

								// Only a finished choice applies; it first sets the job-title
								// picker back to its "any" label and index "0".
								if (searchlistDialog.isDone()) {

									onlyone = true;
									if (onlyone) {
										jobtitle_num = "0";
										txt_tShowJobTitle.setText("職務類別(不拘)");
										onlyone = false;
									}
									// An empty selection changes nothing beyond that reset and
									// starts no search.
									if (searchlistDialog.getSelectValue()
											.length() > 0) {
										// An area choice zeroes the role and job-category filters
										// and sends only the area code.
										query.put("c_role", "0");
										query.put("c_jobcat", "0");
										query.put("c_areacat", searchlistDialog
												.getC_AREACAT());
										// Labels longer than 8 characters are cut: "ABCDEFGHIJ" is
										// shown as "ABCDEFGH...".
										if (searchlistDialog.getSelectValue()
												.length() > 8) {
											txt_tShowArea
													.setText(searchlistDialog
															.getSelectValue()
															.substring(0, 8)
															+ "...");
										} else {
											txt_tShowArea
													.setText(searchlistDialog
															.getSelectValue());
										}

										area_num = searchlistDialog
												.getSelectNo();
										showLoadingDialog(R.string.MsgLoading);
										new DoBackgroundTask().execute(query);
									}
								}
							}
						});
			}
		});
		ll_JobTitle = (RelativeLayout) findViewById(R.id.ll_JobTitle);
		ll_JobTitle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				gaUtil.trackEvent("act_position", "joblist_company");

				page = 1;

				query.put("page", String.valueOf(page));
				query.put("taskName", "doSearch");
				searchlistDialog = new SingleSelectDialog(context, 15,
						jobtitle_num, result.getAreaList(), result.getJCList());
				searchlistDialog.show();

				searchlistDialog
						.setOnDismissListener(new DialogInterface.OnDismissListener() {
							public void onDismiss(DialogInterface dialog) {

								// Mirrors the area picker: a finished choice sets the area back to
								// "any" and index "0" first.
								if (searchlistDialog.isDone()) {

									onlyone = true;
									if (onlyone) {
										area_num = "0";
										txt_tShowArea.setText("地區(不拘)");
										onlyone = false;
									}
									if (searchlistDialog.getSelectValue()
											.length() > 0) {
										// A job-title choice sends its role and category codes and
										// zeroes the area filter.
										query.put("c_role", searchlistDialog
												.getC_ROLE());
										query.put("c_jobcat", searchlistDialog
												.getC_NO());
										query.put("c_areacat", "0");
										if (searchlistDialog.getSelectValue()
												.length() > 8) {
											txt_tShowJobTitle
													.setText(searchlistDialog
															.getSelectValue()
															.substring(0, 8)
															+ "...");
										} else {
											txt_tShowJobTitle
													.setText(searchlistDialog
															.getSelectValue());
										}

										jobtitle_num = searchlistDialog
												.getSelectNo();
										showLoadingDialog(R.string.MsgLoading);
										new DoBackgroundTask().execute(query);
									}
								}
							}
						});

			}
		});

		// Type "1" reopens the search in NewSearchJobListActivity with every form filter; type "2"
		// uses the smaller set with wage; any other type only sends the tracking event.
		btnChangeMode = (Button) findViewById(R.id.btnChangeMode);
		btnChangeMode.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if ("1".equals(type)) {
					doSearch(kws, area, area_desc, cat, cat_desc, edu,
							edu_desc, exp, exp_desc, wf, wf_desc, ind,
							ind_desc, isnew, isnew_desc, wktm, wktm_desc, role,
							role_desc, lang, lang_desc, dis_role,
							dis_role_desc, s9, s9_desc, s5, s5_desc);
				} else if ("2".equals(type)) {
					doSearch(kws, area, area_desc, s9, s9_desc, s5, s5_desc,
							wage, wage_desc);
				}

				gaUtil.trackEvent("act_switch_summary", "joblist");

			}
		});

	}

	// Copies the known link parameters into both the query and the fields, so onPostExecute can
	// describe them; empty or missing parameters leave the query and the fields as they were.
	private void putUriToQueryMap(Uri myUri) {

		// One database handle serves the code lookups and is closed at the end.
		DBHelper dbHelper = new DBHelper(this, MainApp.DB_NAME);
		dbHelper.open();

		String kw = myUri.getQueryParameter("kw");
		if (kw != null && kw.length() > 0) {
			this.kws = kw;
			query.put("kws", kw);
		}

		String cat = myUri.getQueryParameter("cat");
		if (cat != null && cat.length() > 0) {
			this.cat = cat;
			query.put("cat", cat);

			// only numeric codes are looked up, the value comes from an outside link
			if (cat.matches("[0-9]+")) {
				try {
					Cursor cursor = dbHelper
							.select("select fun_descript from function01tree where fun_no = "
									+ cat);
					// Only the first row's description is used; no row, or a failed lookup, leaves
					// cat_desc as it was.
					if (cursor.moveToNext()) {
						cat_desc = cursor.getString(0);
					}
					cursor.close();
				} catch (Exception e) {
				}
			}

		}

		String area = myUri.getQueryParameter("area");
		if (area != null && area.length() > 0) {
			this.area = area;
			query.put("area", area);

			// The area code is looked up with the same numeric check and the same query form as
			// cat.
			if (area.matches("[0-9]+")) {
				try {
					Cursor cursor = dbHelper
							.select("select fun_descript from function01tree where fun_no = "
									+ area);
					if (cursor.moveToNext()) {
						area_desc = cursor.getString(0);
					}
					cursor.close();
				} catch (Exception e) {
				}
			}
		}

		String zn = myUri.getQueryParameter("zn");
		if (zn != null && zn.length() > 0) {
			this.zn = zn;
			// A zone value also sets the query_mode field to "1".
			query_mode = "1";
			query.put("zn", zn);
		}

		String s9 = myUri.getQueryParameter("s9");
		if (s9 != null && s9.length() > 0) {
			// Encoded commas are restored before splitting, so "1%2C4" becomes "1,4" and gives two
			// labels joined by "+".
			s9 = s9.replaceAll("%2C", ",");
			this.s9 = s9;
			StringBuffer _s9_desc = new StringBuffer();
			String[] s9Array = s9.split(",");
			for (String s : s9Array) {
				// Only the codes 1, 2, 4 and 8 have labels; any other code is skipped.
				if (s.equals("1")) {
					_s9_desc.append("日班").append("+");
				} else if (s.equals("2")) {
					_s9_desc.append("晚班").append("+");
				} else if (s.equals("4")) {
					_s9_desc.append("大夜班").append("+");
				} else if (s.equals("8")) {
					_s9_desc.append("假日班").append("+");
				}
			}
			// The trailing "+" is dropped; if no code was known, s9 is kept in the field but no
			// description or query entry is set.
			if (_s9_desc.length() > 0) {
				_s9_desc.deleteCharAt(_s9_desc.length() - 1);
				this.s9_desc = _s9_desc.toString();

				query.put("s9", this.s9);
			}
		}

		String s5 = myUri.getQueryParameter("s5");
		if (s5 != null && s5.length() > 0) {
			// Any non-empty s5 is replaced by the fixed value "256" and its fixed label.
			this.s5 = "256";
			this.s5_desc = "需輪班";

			query.put("s5", this.s5);
		}

		// The short names v1, v2 and v3 are copied into the role, isnew and order entries.
		String v1 = myUri.getQueryParameter("v1");
		if (v1 != null && v1.length() > 0) {
			query.put("role", v1);
		}

		String v2 = myUri.getQueryParameter("v2");
		if (v2 != null && v2.length() > 0) {
			query.put("isnew", v2);
		}

		String v3 = myUri.getQueryParameter("v3");
		if (v3 != null && v3.length() > 0) {
			query.put("order", v3);
		}

		dbHelper.close();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Records this class as the one resumed; the sync check below compares it with the last
		// class paused.
		MainApp.getInstance().resume_activity_class = SearchJobListActivity.class;
		MainApp.getInstance().reader = reader_readed;

		// After the first resume, coming back from the login form closes this screen; the flag is
		// cleared first so the screen below does not close as well.
		if (!isOnCreate && MainApp.getInstance().isFromLoginForm) {
			MainApp.getInstance().isFromLoginForm = false;
			finish();
		} else {
			// Screens opened from an ad record MainActivity as the paused class; it never equals
			// this class, so they never start the sync below.
			if (getIntent().getStringExtra("ad_j") != null
					|| getIntent().getStringExtra("ad_condition") != null) {
				MainApp.getInstance().pause_activity_class = MainActivity.class;
			}

			if (NetworkUtil.isNetworkAvailable(this)) {
				// A sync runs only when the last screen paused was this class, no permission
				// request is pending (callIntent) and no check is already running; isChecking is
				// set before the task starts.
				if (MainApp.getInstance().pause_activity_class == MainApp
						.getInstance().resume_activity_class
						&& !callIntent
						&& !MainApp.getInstance().isChecking) {
					MainApp.getInstance().isChecking = true;
					this.showLoadingDialog(R.string.MsgLoading);
					new SyncBackgroundTask(this).execute((Map<String, String>) null);
				}

				imgNoNetwork.setVisibility(View.GONE);
			} else {
				imgNoNetwork.setVisibility(View.VISIBLE);
			}

			// The login values are brought up to date on each resume.
			if (MainApp.getInstance().isLogin()) {
				query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
				query.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
				query.put("device_id", MainApp.getInstance().device_id_hash);
				query.put("device_type", "1");
			} else {
				query.put("id_ck", "");
				query.put("id_ck_n", "");
				query.put("device_id", "");
			}
			query.put("app_version", MainApp.getInstance().versionName);

			// Both sort-button listeners are set again on every resume and replace the earlier
			// ones.
			btnSort.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						btnSort.setBackgroundResource(R.drawable.bg_but_sort_r);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						btnSort.setBackgroundResource(R.drawable.bg_but_sort);
					}
					return false;
				}

			});

			btnSort.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The list is rebuilt and the adapter notified before showing, so the radio
					// mark follows the query's current order.
					final List<E104Menu> orderMenulist = new ArrayList<E104Menu>();
					for (int i = 0; i < searchJobListOptionOrderText.length; i++) {
						orderMenulist.add(new E104Menu(
								searchJobListOptionOrderValue[i],
								searchJobListOptionOrderText[i]));
					}

					orderListAdapter.list = orderMenulist;
					orderListAdapter.notifyDataSetChanged();

					orderPopupWin.show();

					// Opening the sort popup also collapses the description.
					isEllip_flag = true;
					txtSearchQueryDesc.setSingleLine(isEllip_flag);
					txtSearchQueryDesc.setEllipsize(TruncateAt.END);
					txtSearchQueryDescButton
							.setImageResource(R.drawable.btn_og_open);

					gaUtil.trackEvent("act_sort", "joblist");
				}
			});
			try {
				jobListAdapter.notifyDataSetChanged();
				// If the detail screen left an applied marker, this row's label is updated and
				// both shared fields are cleared, so it happens only once.
				if (MainApp.getInstance().list_appliedView != null
						&& MainApp.getInstance().list_applied != null) {
					MainApp.getInstance().list_appliedView
							.setText(getString(R.string.TextJobAlreadyApplied));
					MainApp.getInstance().list_appliedView = null;
					MainApp.getInstance().list_applied = null;
				}
			} catch (Exception e) {
			}

			if (isOnCreate) {
				isOnCreate = false;
				MainApp.getInstance().isFromLoginForm = false;
			}

			if (getIntent().getStringExtra("companyName") != null) {
				gaUtil.trackPage("joblist_company");
			} else {
				gaUtil.trackPage("joblist");
			}

			mListView.invalidateViews();

			isStartActivity = false;

			currentClickAd = null;
			// Returning always shows the content with the menu closed, without animation.
			menu.showContent(false);

			MainApp.getInstance().updateUIState();
			menuAdapter.notifyDataSetChanged();
			if (MainApp.getInstance().isHasBadge()) {
				imgNew.setVisibility(View.VISIBLE);
			} else {
				imgNew.setVisibility(View.INVISIBLE);
			}

			// Scrolls back to the job opened in the detail screen, plus one for the refresh header
			// row, and then clears the index.
			if (MainApp.getInstance().selectedPosition > -1) {
				mListView.setSelection(MainApp.getInstance().selectedPosition + 1);
				MainApp.getInstance().selectedPosition = -1;
			}

			// Cleared here, so a permission request set in getGpsinput only blocks the sync on the
			// resume that follows it.
			callIntent = false;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Ad-opened instances override this with MainActivity, as onResume does.
		MainApp.getInstance().pause_activity_class = SearchJobListActivity.class;

		if (getIntent().getStringExtra("ad_j") != null
				|| getIntent().getStringExtra("ad_condition") != null) {
			MainApp.getInstance().pause_activity_class = MainActivity.class;
		}

		if (lm != null) {
			// Stops location updates, so no fix can start a search while the screen is paused.
			lm.removeUpdates(locationListener);
		}
	}

	// List positions count the refresh header, so the job is jobList[position - 1]: a tap on
	// position 3 opens jobList[2]. -401 and -104 are the ids getItemId gives rows without a job,
	// so they are skipped. Ad rows have a null job number and fail the next check.
	protected void onListItemClick(ListView l, View v, int position, long id) {

		if (position - 1 >= 0
				&& position - 1 <= jobListAdapter.jobList.size() - 1
				&& id != -401 && id != -104) {
			if (jobListAdapter.jobList.get(position - 1).getJobno() != null) {

				// The row turns gray right away and its id goes into the read list.
				v.setBackgroundColor(getResources().getColor(
						R.color.light_gray));
				MainApp.getInstance().reader.insert(String.valueOf(id));

				Intent intent = new Intent(this, JobDetailActivity.class);
				gaUtil.trackEvent("entryjob", "joblist");
				intent.putExtra("jobno", String.valueOf(id));

				intent.putExtra("j", jobListAdapter.jobList.get(position - 1)
						.getJ());
				intent.putExtra("enableFling", true);

				String otherJobLink = jobListAdapter.jobList.get(position - 1)
						.getOTHER_JOB_LINK();
				// The other-job extras are sent only when the link is non-empty.
				if (otherJobLink != null && otherJobLink.length() > 0) {
					intent.putExtra("other_job_link", otherJobLink);
					intent.putExtra("other_job", jobListAdapter.jobList
							.get(position - 1).getOTHER_JOB());
					intent.putExtra("other_job_title", jobListAdapter.jobList
							.get(position - 1).getOTHER_JOB_TITLE());
				}

				startActivity(intent);

				// 開始對 廣告送出ad_log

				if (jobListAdapter.jobList.get(position - 1).isHotJOB()) {
					final String hotJobno = String.valueOf(id);

					// The query is turned into "key=value" pairs joined by "&" with the last "&"
					// removed, in HashMap order; {page=1, kws=java} gives for example
					// "page=1&kws=java", which is then URL-encoded after "searched.php?".
					StringBuffer queryStr = new StringBuffer();
					if (query != null && query.size() > 0) {

						Set<String> keys = query.keySet();

						for (String key : keys) {
							queryStr.append(key).append("=")
									.append(query.get(key)).append("&");
						}
						queryStr.deleteCharAt(queryStr.length() - 1);
					}

					final String ad_source = queryStr.toString();
					// 熱門職務廣告 Log
					new Thread() {
						@Override
						public void run() {
							try {
								HttpClient
										.doGet(BaseProxy.API_PROTOCOL
												+ BaseProxy.API_SERVER
												+ "/api/1.0/ad/ad_log.php?ad_type=2&ad_jobno="
												+ hotJobno
												+ "&ad_source="
												+ URLEncoder.encode(
														"searched.php?"
																+ ad_source,
														"utf-8")
												+ "&device_type=1&"
												+ "app_version"
												+ "="
												+ MainApp.getInstance().versionName);
							} catch (Exception e) {
							}
						}
					}.start();
					// 1次點擊廣告點擊數
					new Thread() {
						@Override
						public void run() {
							try {
								HttpClient
										.doGet(BaseProxy.API_PROTOCOL
												+ BaseProxy.API_SERVER
												+ "/api/1.0/ad/click.php?device_type=1"
												+ "&ad_id=0&ad_slot_type=3");
							} catch (Exception e) {
							}
						}
					}.start();

				}

				// The tapped row goes into MainApp: the index for scrolling back in onResume, this
				// activity and index for list access, and the star and applied views for later
				// updates.
				MainApp.getInstance().selectedPosition = position - 1;
				MainApp.getInstance().listActivity = this;
				MainApp.getInstance().listPos = position - 1;
				MainApp.getInstance().starView = (ImageView) v
						.findViewById(R.id.star);
				MainApp.getInstance().list_appliedView = (TextView) v
						.findViewById(R.id.t5);

				// The cached job in JobProxy gets its saved flag from the list row, if one is
				// cached.
				if(JobProxy.getInstance().findJobWithCache() != null) {
					JobProxy.getInstance().findJobWithCache()
							.setSaved(jobListAdapter.jobList.get(position - 1).getSaved());
				}
			}
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		// Closes any loading dialog, then releases both readers.
		dismissLoadingDialog();
		if (reader_readed != null) {
			reader_readed.release();
		}
		if (reader_applied != null) {
			reader_applied.release();
		}
	}

	@Override
	public void onBackPressed() {
		// Back closes the side menu first and leaves the screen only when the menu is closed.
		if (menu.isMenuShowing()) {
			menu.showContent();
		} else {
			super.onBackPressed();
		}
	}

	// Finds the label for the current order value by matching the value array, stopping at the
	// first match.
	private void setSearchQueryOptionDesc() {
		String desc = "";
		if (query.containsKey("order")) {
			for (int i = 0; i < searchJobListOptionOrderValue.length; i++) {
				if (query.get("order").equals(searchJobListOptionOrderValue[i])) {
					desc += searchJobListOptionOrderText[i] + "+";
					break;
				}
			}
		}
	}

	// Handles the distance sort: the first fix ends the updates and the progress dialog, then
	// starts the search with the coordinates.
	private class MyLocationListener implements LocationListener {
		@Override
		public void onLocationChanged(Location loc) {
			fromLat = loc.getLatitude();
			fromLon = loc.getLongitude();
			if (lm != null) {
				lm.removeUpdates(locationListener);
				if (progressdialog_gps != null)
					progressdialog_gps.dismiss();
			}
			// If either coordinate is exactly 0, no search is run; otherwise longitude comes
			// first, so latitude 25.0 and longitude 121.5 give "121.5,25.0".
			if (fromLat != 0 && fromLon != 0) {
				query.put("map_xy", fromLon + "," + fromLat);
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
			// Parses the menu id, so every order value in the resource array must be numeric text.
			return Long.parseLong(list.get(position).id);
		}

		@Override
		public View getView(final int position, View reuse, ViewGroup parent) {
			ViewGroup item = getViewGroup(reuse, parent);
			TextView t1 = (TextView) item.findViewById(R.id.t1);
			RadioButton rdb1 = (RadioButton) item.findViewById(R.id.rdb1);

			final E104Menu menu = list.get(position);

			t1.setText(menu.desc);
			rdb1.setVisibility(View.VISIBLE);

			// Marked when the value matches the query's order, or the default order field while
			// the query has none.
			if (((query.get("order") == null && menu.id.equals(order)) || (query
					.get("order") != null && menu.id.equals(query.get("order"))))) {
				rdb1.setChecked(true);
			} else {
				rdb1.setChecked(false);
			}

			// Repeats the popup item logic, so tapping the radio itself acts like tapping its row.
			rdb1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					page = 1;
					border_0.setVisibility(View.INVISIBLE);
					if (position == 2) {// 距離排序

						has_gps_function = getGPSStatus(lm);
						if (has_gps_function) {
							getGpsinput();
						} else {
							int msgId = R.string.MsgAlertSearchJobFormGPSError_2;
							showAlertDialog(
									R.string.MsgAlertSearchJobFormTitle, msgId,
									R.string.MsgAlertOk, null, -1, null);
						}
					}
					query.put("page", String.valueOf(page));

					query.put("order", menu.id);
					if (!menu.id.equals("999")) {
						query.remove("map_xy");
						listpopsave1 = menu.id;
					}
					if (position != 2) {
						getListupdates();
					} else {
						orderPopupWin.dismiss();
					}
				}
			});

			return item;
		}

		private ViewGroup getViewGroup(View reuse, ViewGroup parent) {
			ViewGroup item;
			// A recycled row is reused only if it is a ViewGroup; otherwise a new one is inflated.
			if (reuse instanceof ViewGroup) {
				item = (ViewGroup) reuse;
			} else {
				Context context = parent.getContext();
				item = (ViewGroup) LayoutInflater.from(context).inflate(
						R.layout.popup_menu_list_item, null);
			}
			return item;
		}
	}

	// Rows are of three kinds: a job, an ad (a SearchedJob holding an Ad), or a null placeholder
	// at the end that shows a loading spinner or padding.
	private class SearchedJobListAdapter extends BaseAdapter {
		LayoutInflater mInflater;
		List<SearchedJob> jobList = new ArrayList<SearchedJob>();

		public SearchedJobListAdapter() {
			mInflater = LayoutInflater.from(SearchJobListActivity.this);
		}

		public int getCount() {
			return jobList.size();
		}

		public Object getItem(int position) {
			return jobList.get(position);
		}

		/**
		 * A job gives its parsed job number and an ad row its parsed ad id. A null placeholder
		 * gives -104 when there are results and -401 when there are none. -401 is also used for a
		 * row with neither number nor ad.
		 */
		public long getItemId(int position) {
			return jobList.get(position) != null ? (jobList.get(position)
					.getJobno() != null ? Long.parseLong(jobList.get(position)
					.getJobno())
					:
					// ad
					(jobList.get(position).getAd() != null ? Long
							.parseLong(jobList.get(position).getAd().getAdId())
							:
							-401))
					: (result.getTotalCount() > 0 ? -104 : -401);
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {

			final SearchedJob job = jobList.get(position);
			boolean isJobContent = true;
			if (job != null && job.getAd() != null) {
				isJobContent = false;
			}

			ViewHolder holder = null;

			if (convertView == null) {

				System.out.println("convertView == null");
				convertView = mInflater.inflate(R.layout.search_job_list_item,
						null);
				holder = new ViewHolder();
				holder.innerRL = (RelativeLayout) convertView
						.findViewById(R.id.innerRL);
				holder.star = (ImageView) convertView.findViewById(R.id.star);
				holder.transparent_t1 = (TextView) convertView
						.findViewById(R.id.transparent_t1);
				holder.imgHotJob = (ImageView) convertView
						.findViewById(R.id.imgHotJob);
				holder.t1 = (TextView) convertView.findViewById(R.id.t1);
				holder.t2 = (TextView) convertView.findViewById(R.id.t2);
				holder.t3 = (TextView) convertView.findViewById(R.id.t3);
				holder.t4 = (TextView) convertView.findViewById(R.id.t4);
				holder.t5 = (TextView) convertView.findViewById(R.id.t5);
				holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
				holder.divider = convertView
						.findViewById(R.id.item_divider);
				holder.progress_circular = (ProgressBar) convertView
						.findViewById(R.id.progress_circular);
				holder.noResult = (TextView) convertView
						.findViewById(R.id.noResult);

				holder.jobContentLayout = (RelativeLayout) convertView
						.findViewById(R.id.jobContentLayout);
				holder.ADContentLayout = (RelativeLayout) convertView
						.findViewById(R.id.ADContentLayout);
				holder.txtADTitle = (TextView) convertView
						.findViewById(R.id.txtADTitle);
				holder.txtADCompany = (TextView) convertView
						.findViewById(R.id.txtADCompany);
				holder.txtADFreeKey1 = (TextView) convertView
						.findViewById(R.id.txtADFreeKey1);
				holder.txtADFreeKey2 = (TextView) convertView
						.findViewById(R.id.txtADFreeKey2);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// A recycled view without a holder tag is replaced by a newly inflated one, the same
			// as the first-use branch.
			if (holder == null) {
				System.out.println("holder == null");
				convertView = mInflater.inflate(R.layout.search_job_list_item,
						null);
				holder = new ViewHolder();
				holder.innerRL = (RelativeLayout) convertView
						.findViewById(R.id.innerRL);
				holder.star = (ImageView) convertView.findViewById(R.id.star);
				holder.transparent_t1 = (TextView) convertView
						.findViewById(R.id.transparent_t1);
				holder.imgHotJob = (ImageView) convertView
						.findViewById(R.id.imgHotJob);
				holder.t1 = (TextView) convertView.findViewById(R.id.t1);
				holder.t2 = (TextView) convertView.findViewById(R.id.t2);
				holder.t3 = (TextView) convertView.findViewById(R.id.t3);
				holder.t4 = (TextView) convertView.findViewById(R.id.t4);
				holder.t5 = (TextView) convertView.findViewById(R.id.t5);
				holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
				holder.divider = convertView
						.findViewById(R.id.item_divider);
				holder.progress_circular = (ProgressBar) convertView
						.findViewById(R.id.progress_circular);
				holder.noResult = (TextView) convertView
						.findViewById(R.id.noResult);

				holder.jobContentLayout = (RelativeLayout) convertView
						.findViewById(R.id.jobContentLayout);
				holder.ADContentLayout = (RelativeLayout) convertView
						.findViewById(R.id.ADContentLayout);
				holder.txtADTitle = (TextView) convertView
						.findViewById(R.id.txtADTitle);
				holder.txtADCompany = (TextView) convertView
						.findViewById(R.id.txtADCompany);
				holder.txtADFreeKey1 = (TextView) convertView
						.findViewById(R.id.txtADFreeKey1);
				holder.txtADFreeKey2 = (TextView) convertView
						.findViewById(R.id.txtADFreeKey2);

				convertView.setTag(holder);
			}

			// Both layout params are reset on every bind, because views are recycled and the first
			// row and the placeholder change their height and margin.
			AbsListView.LayoutParams apms = new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.MATCH_PARENT);
			convertView.setLayoutParams(apms);
			RelativeLayout.LayoutParams rll = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			holder.innerRL.setLayoutParams(rll);
			final ImageView star = holder.star;
			final TextView transparent_t1 = holder.transparent_t1;
			// Stops a spinner left by a save still running on a recycled row, and enables its tap
			// target again.
			star.clearAnimation();
			transparent_t1.setEnabled(true);

			if (isJobContent) {
				holder.jobContentLayout.setVisibility(View.VISIBLE);
				holder.ADContentLayout.setVisibility(View.GONE);

				if (job != null) {

					if (MainApp.getInstance().reader.isReaded(job.getJobno())) {
						convertView.setBackgroundColor(getResources().getColor(
								R.color.light_gray));
					} else {
						convertView.setBackgroundColor(getResources().getColor(
								R.color.white));
					}

					// A saved state left in MainApp.saveMap by another screen is applied to this
					// job once and then removed.
					if (MainApp.getInstance().saveMap.get(job.getJobno()) != null) {
						job.setSaved(MainApp.getInstance().saveMap.get(job
								.getJobno()));
						MainApp.getInstance().saveMap.remove(job.getJobno());
					}

					// Stars for logged-in users only: CAN_SAVE "0" shows the disabled star, saved
					// "1" the filled star, and anything else the outline.
					if (MainApp.getInstance().isLogin()) {
						if ("0".equals(job.getCAN_SAVE())) {
							star.setImageResource(R.drawable.ill_star_dis);
						} else if (!job.getSaved().equals("1")) {
							star.setImageResource(R.drawable.ill_star_o);
						} else {
							star.setImageResource(R.drawable.ill_star);
						}
					}

					// Each time a hot job row is bound, a view log with ad_type=1 is sent on a new
					// thread, so scrolling back sends it again.
					if (job.isHotJOB()) {
						holder.imgHotJob.setImageResource(R.drawable.ic_focusjob);

						final String hotJobno = job.getJobno();

						StringBuffer queryStr = new StringBuffer();
						if (query != null && query.size() > 0) {

							Set<String> keys = query.keySet();

							for (String key : keys) {
								queryStr.append(key).append("=")
										.append(query.get(key)).append("&");
							}
							queryStr.deleteCharAt(queryStr.length() - 1);
						}
						final String ad_source = queryStr.toString();
						// 熱門職務廣告 Log
						new Thread() {
							@Override
							public void run() {
								try {
									HttpClient
											.doGet(BaseProxy.API_PROTOCOL
													+ BaseProxy.API_SERVER
													+ "/api/1.0/ad/ad_log.php?ad_type=1&ad_jobno="
													+ hotJobno
													+ "&ad_source="
													+ URLEncoder.encode(
															"searched.php?"
																	+ ad_source,
															"utf-8")
													+ "&device_type=1&"
													+ "app_version"
													+ "="
													+ MainApp.getInstance().versionName);
								} catch (Exception e) {
								}
							}
						}.start();

					} else {
						holder.imgHotJob
								.setImageResource(android.R.color.transparent);
					}

					holder.t1.setText(job.isHotJOB() ? " " + job.getJob() : job
							.getJob());
					holder.t2.setText(job.getName());

					holder.t3.setText(job.getSalary() + "+"
							+ job.getJobAddrNoDescript());
					holder.t4.setText(Dater.parse(job.getAppearDate()));

					// "Applied" shows if the server marks the job applied or if the applied reader
					// has its number.
					if (job.getApplied().equals("1")
							|| reader_applied.isReaded(job.getJobno())) {
						holder.t5.setText(getString(R.string.TextJobAlreadyApplied));
					} else {
						holder.t5.setText("");
					}

					if (MainApp.getInstance().isLogin()) {
						star.setVisibility(View.VISIBLE);
						transparent_t1.setVisibility(View.VISIBLE);

						// The tap checks the user is not marked "out" and the job can be saved. It
						// then shows a spinner, disables the tap, and runs doUnSave or doSave from
						// the current saved flag. The other task's key is removed so only one is
						// sent.
						transparent_t1.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								if (MainApp.getInstance().isLogin()) {
									if (MainApp.getInstance().currentUser
											.getViolation().equals("out")) {
										showAlertDialog(
												R.string.MsgAlertDefaultTitle,
												MainApp.getInstance().wrong_role_msg_out,
												R.string.MsgAlertOk, null, -1,
												null);
									} else {
										if ("0".equals(job.getCAN_SAVE())) {
											showAlertDialog(
													R.string.MsgAlertDefaultTitle,
													R.string.SearchJobListCanSaveMsg,
													R.string.MsgAlertOk, null,
													-1, null);
										} else {
											transparent_t1.setEnabled(false);
											star.setImageResource(R.drawable.spinner_black_20);

											Animation rotation = AnimationUtils
													.loadAnimation(
															SearchJobListActivity.this,
															R.anim.my_rotate);
											rotation.setRepeatCount(Animation.INFINITE);
											star.startAnimation(rotation);

											if (job.getSaved().equals("1")) {
												query.put("taskName",
														"doUnSave");
												query.remove("jobno");
												query.put("unsave",
														job.getJobno());

												gaUtil.trackEvent(
														"act_cancel_buffet_job",
														"joblist");
											} else {
												query.put("taskName", "doSave");
												query.remove("unsave");
												query.put("jobno",
														job.getJobno());
												query.put("custno",
														job.getCustno());

												gaUtil.trackEvent(
														"act_buffet_job_star",
														"joblist");
											}

											// itemPosition is the adapter position, which
											// onPostExecute uses as the jobList index and as the
											// key into both view maps.
											query.put("itemPosition",
													String.valueOf(position));
											starViewMap.put(
													String.valueOf(position),
													star);
											transparentViewMap.put(
													String.valueOf(position),
													transparent_t1);
											new DoBackgroundTask()
													.execute(query);
										}

									}
								} else {
									startActivity(new Intent(
											SearchJobListActivity.this,
											ACLoginFormActivity.class));
								}
							}
						});
					} else {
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

					// The first job row is made taller by the bar height, with the same top
					// margin, so its content starts below the overlaid description bar.
					if (position == 0) {
						int itemHeight;
						convertView.measure(0, 0);
						itemHeight = convertView.getMeasuredHeight();
						apms = new AbsListView.LayoutParams(
								AbsListView.LayoutParams.MATCH_PARENT,
								mQuickReturnSingleLineHeight + itemHeight);
						convertView.setLayoutParams(apms);
						rll = new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.MATCH_PARENT,
								RelativeLayout.LayoutParams.MATCH_PARENT);
						rll.setMargins(0, mQuickReturnSingleLineHeight, 0, 0);
						holder.innerRL.setLayoutParams(rll);
					}
				} else {
					// A null placeholder hides every job field.
					convertView.setBackgroundColor(getResources().getColor(
							R.color.white));

					if (MainApp.getInstance().isLogin()) {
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

					// A spinner shows while page - 1 is from 1 up to totalPage - 1; with page 3 of
					// 5, 2 is in range.
					if (page - 1 >= 1 && page - 1 < result.getTotalPage()) {
						holder.progress_circular.setVisibility(View.VISIBLE);
						holder.noResult.setVisibility(View.INVISIBLE);
					} else if (result.getTotalCount() >= 0
							&& result.getTotalCount() <= 20) {
						holder.progress_circular.setVisibility(View.INVISIBLE);
						if (result.getTotalCount() == 0 && position == 0) {
							holder.noResult.setVisibility(View.VISIBLE);
							int itemHeight;
							convertView.measure(0, 0);
							itemHeight = convertView.getMeasuredHeight();
							apms = new AbsListView.LayoutParams(
									AbsListView.LayoutParams.MATCH_PARENT,
									mQuickReturnSingleLineHeight + itemHeight);
							convertView.setLayoutParams(apms);
							rll = new RelativeLayout.LayoutParams(
									RelativeLayout.LayoutParams.MATCH_PARENT,
									RelativeLayout.LayoutParams.MATCH_PARENT);
							rll.setMargins(0, mQuickReturnSingleLineHeight, 0,
									0);
							holder.innerRL.setLayoutParams(rll);
						} else {
							holder.noResult.setVisibility(View.INVISIBLE);
						}
						// The placeholder's height fills the rest of the screen: with a list of
						// 800 px, rows of 120 px and 4 adapter rows, three rows take 360 px and
						// the placeholder gets 440 px. It falls to 1 px once the rows fill the
						// list.
						int listViewHeight = mListView.getMeasuredHeight();
						convertView.measure(0, 0);
						int itemHeight = convertView.getMeasuredHeight();
						if (listViewHeight > 0 && itemHeight > 0) {
							int totalItemHeight = itemHeight
									* (jobListAdapter.getCount() - 1);
							if (totalItemHeight >= listViewHeight) {
								apms = new AbsListView.LayoutParams(
										AbsListView.LayoutParams.MATCH_PARENT,
										1);
								convertView.setLayoutParams(apms);
							} else {
								apms = new AbsListView.LayoutParams(
										AbsListView.LayoutParams.MATCH_PARENT,
										listViewHeight - totalItemHeight);
								convertView.setLayoutParams(apms);
							}
						}
					}

				}

			}

			else {

				holder.jobContentLayout.setVisibility(View.GONE);
				holder.ADContentLayout.setVisibility(View.VISIBLE);

				// Ad rows show the title and three words, hide all job fields and keep the divider
				// and arrow.
				final Ad ad = job.getAd();

				holder.txtADTitle.setText(ad.getAd_title());
				holder.txtADCompany.setText(ad.getAd_word1());
				holder.txtADFreeKey1.setText(ad.getAd_word2());
				holder.txtADFreeKey2.setText(ad.getAd_word3());

				convertView.setBackgroundColor(getResources().getColor(
						R.color.white));

				if (MainApp.getInstance().isLogin()) {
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
				holder.arrow.setVisibility(View.VISIBLE);
				holder.progress_circular.setVisibility(View.GONE);
				holder.noResult.setVisibility(View.GONE);

				// Returns true, so the row takes every touch itself, and it acts only on
				// ACTION_UP. Connect type 1 opens the company, 3 the job detail, and 2 and 5 a new
				// copy of this screen with ad_j or ad_condition. Types 4 and 6 open a link.
				holder.ADContentLayout.setOnTouchListener(new View.OnTouchListener() {
							@Override
							public boolean onTouch(View v, MotionEvent event) {

								if (event.getAction() == MotionEvent.ACTION_UP) {
									final Ad ad = job.getAd();

									if (ad.getAdConnectType() != null) {

										if (ad.getAdConnectType().equals("1")) {

											Intent intent = new Intent(
													SearchJobListActivity.this,
													CompanyDetailActivity.class);
											intent.putExtra("j",
													ad.getAdDetail());
											startActivity(intent);

										} else if (ad.getAdConnectType()
												.equals("2")) {

											Intent intent = new Intent(
													SearchJobListActivity.this,
													SearchJobListActivity.class);
											intent.putExtra("ad_j",
													ad.getAdDetail());
											startActivity(intent);

										} else if (ad.getAdConnectType()
												.equals("3")) {

											Intent intent = new Intent(
													SearchJobListActivity.this,
													JobDetailActivity.class);
											intent.putExtra("j",
													ad.getAdDetail());
											startActivity(intent);

										} else if (ad.getAdConnectType()
												.equals("4")) { // 其他外部連結廣告

											try {
												// Type 4 shows an alert whose OK opens the link, and
												// HideDialogThread closes the alert after the ad's
												// dismiss time and opens the link if OK was not
												// pressed; isStartActivity keeps both from opening
												// it.
												currentClickAd = ad;

												showAlertDialog(
														R.string.MsgAlertDefaultTitle,
														ad.getOutsidelink_alert(),
														R.string.MsgAlertOk,
														new DialogInterface.OnClickListener() {
															@Override
															public void onClick(
																	DialogInterface dialog,
																	int whichButton) {

																try {
																	if (!isStartActivity) {
																		if (ad.getAdFullUrl() != null
																				&& ad.getAdFullUrl()
																						.indexOf(
																								"market://") != -1) {

																			Uri uri = Uri
																					.parse(ad.getAdFullUrl());
																			Intent intent = new Intent(
																					Intent.ACTION_VIEW,
																					uri);
																			startActivity(intent);
																			isStartActivity = true;
																		} else {
																			Intent intent = new Intent(
																					SearchJobListActivity.this,
																					AdActivity.class);
																			intent.putExtra(
																					"myAdFullUrl",
																					ad.getAdFullUrl());
																			startActivity(intent);
																			isStartActivity = true;
																		}

																	}
																} catch (Exception ex) {

																}
															}
														}, -1, null);

												new HideDialogThread().start();
											} catch (Exception ex) {

											}
										} else if (ad.getAdConnectType()
												.equals("5")) {

											Intent intent = new Intent(
													SearchJobListActivity.this,
													SearchJobListActivity.class);
											intent.putExtra("ad_condition",
													ad.getAdDetail());
											startActivity(intent);

										} else if (ad.getAdConnectType()
												.equals("6")) {

											if (ad.getAdFullUrl() != null
													&& ad.getAdFullUrl()
															.indexOf("market://") != -1) {

												Uri uri = Uri.parse(ad
														.getAdFullUrl());
												Intent intent = new Intent(
														Intent.ACTION_VIEW, uri);
												startActivity(intent);

											} else {
												Intent intent = new Intent(
														SearchJobListActivity.this,
														AdActivity.class);
												intent.putExtra("myAdFullUrl",
														ad.getAdFullUrl());
												startActivity(intent);

											}

										}

										// The click count and the ad's own click URL are sent for
										// any non-null connect type, including values not handled
										// above.
										new Thread() {
											@Override
											public void run() {
												try {
													HttpClient
															.doGet(BaseProxy.API_PROTOCOL
																	+ BaseProxy.API_SERVER
																	+ "/api/1.0/ad/click.php?device_type=1&ad_id="
																	+ ad.getAdId()
																	+ "&ad_slot_type="
																	+ ad.getAdSlotType());
												} catch (Exception e) {
												}
											}
										}.start();

										// 送出廣告點擊 log
										new Thread() {
											@Override
											public void run() {
												try {
													HttpClient.doGet(ad
															.getParam_click());
												} catch (Exception e) {
												}
											}
										}.start();
									}

								} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

								}

								return true;
							}

						});

				// 送出廣告 ad_view
				new Thread() {
					@Override
					public void run() {
						try {
							HttpClient.doGet(job.getAd().getParam_view());
						} catch (Exception e) {
						}
					}
				}.start();

			}

			return convertView;
		}

		class ViewHolder {
			RelativeLayout innerRL;
			ImageView star;
			TextView transparent_t1;
			ImageView imgHotJob;
			TextView t1;
			TextView t2;
			TextView t3;
			TextView t4;
			TextView t5;
			ImageView arrow;
			View divider;
			ProgressBar progress_circular;
			TextView noResult;

			RelativeLayout jobContentLayout;
			RelativeLayout ADContentLayout;
			TextView txtADTitle;
			TextView txtADCompany;
			TextView txtADFreeKey1;
			TextView txtADFreeKey2;

			TextView test1;

		}
	}

	public List<?> getList() {
		// Records the row class in MainApp before giving out the adapter's own list, with ad and
		// null rows included.
		MainApp.getInstance().jobClassType = SearchedJob.class;
		return jobListAdapter.jobList;
	}

	public int getTotalPage() {
		return result.getTotalPage();
	}

	// Moves the page forward before the request; isLoading keeps the scroll listener from moving
	// it again until onPostExecute.
	public void doNextPage() {
		isLoading = true;
		query.put("page", String.valueOf(++page));
		query.put("taskName", "doSearch");
		new DoBackgroundTask().execute(query);
	}

	private class DoBackgroundTask extends
			AsyncTask<Map<String, String>, String, Boolean> {
		private Map<String, String> mQuery = new HashMap<String, String>();

		// The task works on a copy taken when it is started, because the shared query keeps
		// changing (page, taskName, itemPosition) afterwards. onPostExecute reads the copy so it
		// handles the request that was actually sent.
		@SuppressWarnings("unchecked")
		@Override
		protected void onPreExecute() {
			mQuery = (Map<String, String>) ((HashMap<String, String>) SearchJobListActivity.this.query)
					.clone();
		}

		@Override
		protected Boolean doInBackground(Map<String, String>... query) {

			Boolean isTaskSuccess = true;
			try {
				if (mQuery.get("taskName").equals("doSearch")) {
					result = JobProxy.getInstance().fetchSearchedList(mQuery);
				} else if (mQuery.get("taskName").equals("doSave")) {
					saveMsg = JobProxy.getInstance().save(mQuery);
				} else if (mQuery.get("taskName").equals("doUnSave")) {
					isUnSaveSuccess = JobProxy.getInstance().unsave(mQuery);
				}

			} catch (E104RemoteException e) {
				System.out.println("e: " + e.toString());

				isTaskSuccess = false;
			}
			return isTaskSuccess;
		}

		@Override
		protected void onPostExecute(Boolean isTaskSuccess) {
			// The task type comes from the copy, so a later edit to the shared query cannot change
			// which branch handles this result.
			if (mQuery.get("taskName").equals("doSearch")) {
				if (isTaskSuccess) {
					// An empty or missing error number means success; the title then shows the
					// total count in brackets.
					if (result.getErrorNo() == null
							|| result.getErrorNo().length() == 0) {
						searchJobListBarTitle.setText(getString(R.string.SearchJobListBarTitle)
										+ "("
										+ result.getTotalCount()
										+ ")");

						txtSearchQueryDesc.setVisibility(View.VISIBLE);
						border_0.setVisibility(View.VISIBLE);

						// The description is built only for form and ad-condition launches: each
						// filter with a non-default value adds its label and a "+". Keywords
						// "java" plus a school level labelled "College" give "java+College".
						if (getIntent().getStringExtra("companyName") == null
								&& !ifurl) {
							
							StringBuffer queryDesc = new StringBuffer();
							if (zn != null && zn.equals("31")) {
								queryDesc
										.append(getString(R.string.SearchJobListStudentZn))
										.append("+");
							}
							if (kws != null && kws.length() > 0) {
								queryDesc.append(kws).append("+");
							}
							if (area != null && !area.equals("0")) {
								queryDesc.append(area_desc).append("+");
							}
							if (cat != null && !cat.equals("0")) {
								queryDesc.append(cat_desc).append("+");
							}
							if (edu != null && !edu.equals("0")) {
								queryDesc.append(edu_desc).append("+");
							}
							// Each filter has its own neutral value: "0" for most, "-2" for
							// experience and "-1" for isnew; these filters then add nothing.
							if (exp != null && !exp.equals("-2")) {
								queryDesc.append(exp_desc).append("+");
							}
							if (wf != null && !wf.equals("0")) {
								queryDesc.append(wf_desc).append("+");
							}

							// The industry value "1000000000" is left out like "0", the same value
							// doSearch drops from the extras.
							if (ind != null && !ind.equals("0") && !ind.equals("1000000000")) {
								queryDesc.append(ind_desc).append("+");
							}
							
							if (isnew != null && !isnew.equals("-1")) {
								queryDesc.append(isnew_desc).append("+");
							}
							if (wktm != null && !wktm.equals("0")) {
								queryDesc.append(wktm_desc).append("+");
							}
							if (role != null && !role.equals("0")) {
								queryDesc.append(role_desc).append("+");
							}
							if (s9 != null && s9.length() > 0) {
								queryDesc.append(s9_desc).append("+");
							}
							if (s5 != null && s5.length() > 0) {
								queryDesc.append(s5_desc).append("+");
							}

							if (wage != null && wage.length() > 0) {
								queryDesc.append(wage_desc).append("+");
							}
							
							if (lang != null && !lang.equals("0")) {
								queryDesc.append(lang_desc).append("+");
							}
							if (dis_role != null && !dis_role.equals("0")) {
								queryDesc.append(dis_role_desc).append("+");
							}

							if (queryDesc.length() > 0) {
								queryDesc.deleteCharAt(queryDesc.length() - 1);
							}

							txtSearchQueryDesc.setText(queryDesc);
						} else {
							// Company and link launches show the picker row, hide the description
							// and arrow, and keep the company name as the hidden text.
							searchJobListBarTitle.setText(getString(R.string.company_search_title)
											+ "("
											+ result.getTotalCount()
											+ ")");
							txtSearchQueryDesc.setVisibility(View.INVISIBLE);
							txtSearchQueryDescButton
									.setVisibility(View.INVISIBLE);
							border_0.setVisibility(View.INVISIBLE);
							ll_Searchlist.setVisibility(View.VISIBLE);
							img_Searchlistline.setVisibility(View.VISIBLE);
							txtSearchQueryDesc.setText(getIntent()
									.getStringExtra("companyName"));
						}

						setSearchQueryOptionDesc();

						List<SearchedJob> jobList = result.getList();
						// A single-ad-job launch shows the company name of the first job.
						if (getIntent().getStringExtra("ad_j") != null) {

							if (jobList.size() > 0) {
								txtSearchQueryDesc.setText(jobList.get(0)
										.getName());
							}
						}

						// The page's job numbers, joined as "123,456", go to both readers.
						StringBuffer noList = new StringBuffer();
						for (SearchedJob job : jobList) {
							if (job != null) {
								noList.append(job.getJobno()).append(",");
							}
						}
						if (noList.length() > 0) {
							noList.deleteCharAt(noList.length() - 1);
							MainApp.getInstance().reader.setReadList(noList
									.toString());
							reader_applied.setReadList(noList.toString());
						}

						// Page 1 clears the list, resets the ad count and shuffles the ads again.
						if (page == 1) {

							jobListAdapter.jobList.clear();

							addAdJobCount = 0;
							adList = result.getAdList();
							if (adList != null) {
								Collections.shuffle(adList);// 洗亂順序
							}

						}

						// With more pages left, a null is added to this page's list before ads go
						// in, so it counts in the size checks. On the last page with 0 to 20
						// results, a null is added after the ads.
						List<SearchedJob> nullList = new ArrayList<SearchedJob>();

						if (page < result.getTotalPage()) {
							jobList.add(null);
						} else {
							if (result.getTotalCount() >= 0
									&& result.getTotalCount() <= 20) {
								nullList.add(null);
							}
						}

						if (result.getTotalCount() > 0
								&& MainApp.getInstance().isLogin()) {
							try {
								SharedPreferences settings = SearchJobListActivity.this
										.getSharedPreferences("M104", Context.MODE_PRIVATE);

								// The tip shows only to logged-in users who have results and have
								// not yet tapped it.
								if (!settings.getBoolean("showSaveTip", false)) {
									saveTip.setVisibility(View.VISIBLE);
								}

							} catch (Exception e) {
							}
						}

						// 如無結果再上次loading狀態需要移除
						if (jobListAdapter.jobList.size() > 0) {
							if (jobListAdapter.jobList
									.get(jobListAdapter.jobList.size() - 1) == null) {
								jobListAdapter.jobList
										.remove(jobListAdapter.jobList.size() - 1);
							}
						}

						// 插入廣告
						if (getIntent().getStringExtra("companyName") == null
								&& getIntent().getStringExtra("ad_j") == null) {
							// Ads go in at indexes 4, 14, 24 and 34 of this page's list, each
							// needing the list to be long enough. Twenty jobs plus the null make
							// 21; the ad at 4 makes 22 and the one at 14 makes 23. Then 25 is not
							// reached, so page 1 gets two ads.
							if (adList != null && adList.size() > 0) {
								int adIdx_1 = (page - 1) * 4;
								int adIdx_2 = (page - 1) * 4 + 1;
								int adIdx_3 = (page - 1) * 4 + 2;
								int adIdx_4 = (page - 1) * 4 + 3;

								if (jobList.size() >= 5
										&& adList.size() - 1 >= adIdx_1) {

									SearchedJob adJob = new SearchedJob();
									adJob.setAd(adList.get(adIdx_1));
									jobList.add(4, adJob);

									addAdJobCount++;
								}

								if (jobList.size() >= 15
										&& adList.size() - 1 >= adIdx_2) {
									SearchedJob adJob = new SearchedJob();
									adJob.setAd(adList.get(adIdx_2));
									jobList.add(14, adJob);

									addAdJobCount++;
								}

								if (jobList.size() >= 25
										&& adList.size() - 1 >= adIdx_3) {
									SearchedJob adJob = new SearchedJob();
									adJob.setAd(adList.get(adIdx_3));
									jobList.add(24, adJob);

									addAdJobCount++;
								}

								if (jobList.size() >= 35
										&& adList.size() - 1 >= adIdx_4) {
									SearchedJob adJob = new SearchedJob();
									adJob.setAd(adList.get(adIdx_4));
									jobList.add(34, adJob);

									addAdJobCount++;
								}
							}
						}
						if (nullList.size() > 0)
							jobList.addAll(nullList);
						jobListAdapter.jobList.addAll(jobList);
						jobListAdapter.notifyDataSetChanged();

						// Sizes and stacking are refreshed only when there are results.
						if (result.getTotalCount() > 0) {
							mListView.setTotalPage(result.getTotalPage());

							if (getIntent().getStringExtra("companyName") == null
									&& !ifurl) {

								mQuickReturnHeight = txtSearchQueryDesc
										.getHeight();
							} else {

								mQuickReturnHeight = ll_Searchlist.getHeight();
							}

							// The first measured height is kept and added once to the refresh
							// header's top padding.
							if (mQuickReturnSingleLineHeight == 0) {
								mQuickReturnSingleLineHeight = mQuickReturnHeight;
								mListView.setRefreshOriginalTopPadding(mListView
										.getRefreshOriginalTopPadding()
										+ mQuickReturnSingleLineHeight);
							}

							// Scroll data is refreshed and the full list height stored for
							// onScroll.
							mListView.computeScrollY();
							mCachedVerticalScrollRange = mListView
									.getListHeight();

							if (getIntent().getStringExtra("companyName") == null
									&& !ifurl) {
								txtSearchQueryDesc.bringToFront();

								// The arrow shows only when the collapsed text is ellipsized on
								// its last line.
								Layout l = txtSearchQueryDesc.getLayout();
								if (l != null) {
									int lines = l.getLineCount();
									if (lines > 0) {
										if (l.getEllipsisCount(lines - 1) > 0) {
											txtSearchQueryDescButton
													.setVisibility(View.VISIBLE);
											txtSearchQueryDescButton
													.bringToFront();
										}
									}
								}

							} else {
								ll_Searchlist.bringToFront();
								img_Searchlistline.bringToFront();

							}
							// These views are brought forward after the bar, so the top bar stays
							// above the sliding description.
							bg_bar_black.bringToFront();
							searchJobListBarTitle.bringToFront();
							btnHome.bringToFront();
							top_transparent_t1.bringToFront();
							btnSort.bringToFront();
							btnChangeMode.bringToFront();
							top_transparent_t2.bringToFront();
							bg_line.bringToFront();
							imgNew.bringToFront();
						}
					} else if (result.getErrorNo() != null
							&& result.getErrorNo().length() > 0
							&& result.getErrorNo().equals("309")) {
						MainApp.getInstance().logout(SearchJobListActivity.this);

						MainApp.getInstance().backAndShowAlertAfterVerifyPassword_not_success = result
								.getErrorMsg();
						startActivity(new Intent(SearchJobListActivity.this,
								ACLoginFormActivity.class));
					}
				} else {
					// The retry starts a task with the shared query as it is when the button is
					// pressed.
					showAlertDialog(R.string.MsgAlertDefaultTitle,
							R.string.MsgAlertError, R.string.MsgAlertReload,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									showLoadingDialog(R.string.MsgLoading);
									new DoBackgroundTask().execute(query);
								}
							}, -1, null);
				}

				// Set on any finished search, successful or not, so loading can start again.
				isLoading = false;
				mListView.onRefreshComplete();
				AlexaUtil.sendAlexa();
			} else if (mQuery.get("taskName").equals("doSave")) {
				// The row is found through itemPosition; an empty saveMsg marks the job saved and
				// fills the star, and any text keeps the outline and is shown.
				ImageView starView = starViewMap.get(mQuery.get("itemPosition"));
				TextView transparentView = transparentViewMap.get(mQuery
						.get("itemPosition"));
				transparentView.setEnabled(true);
				starView.clearAnimation();
				if (isTaskSuccess) {
					if (saveMsg.length() == 0) {
						jobListAdapter.jobList.get(Integer
								.parseInt(mQuery.get("itemPosition"))).setSaved("1");

						starView.setImageResource(R.drawable.ill_star);
					} else {
						starView.setImageResource(R.drawable.ill_star_o);

						showAlertDialog(R.string.MsgAlertDefaultTitle,
								saveMsg, R.string.MsgAlertOk, null, -1, null);
					}
				} else {
					starView.setImageResource(R.drawable.ill_star_o);

					showAlertDialog(R.string.MsgAlertDefaultTitle,
							R.string.MsgAlertError, R.string.MsgAlertReload,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									showLoadingDialog(R.string.MsgLoading);
									new DoBackgroundTask().execute(query);
								}
							}, -1, null);
				}
			} else if (mQuery.get("taskName").equals("doUnSave")) {
				// A successful unsave clears the saved flag and shows the outline; a refusal or
				// failure keeps the filled star.
				ImageView starView = starViewMap.get(mQuery.get("itemPosition"));
				TextView transparentView = transparentViewMap.get(mQuery
						.get("itemPosition"));
				transparentView.setEnabled(true);
				starView.clearAnimation();
				if (isTaskSuccess) {
					if (isUnSaveSuccess) {
						jobListAdapter.jobList.get(Integer
								.parseInt(mQuery.get("itemPosition"))).setSaved("0");

						starView.setImageResource(R.drawable.ill_star_o);
					} else {
						starView.setImageResource(R.drawable.ill_star);
					}
				} else {
					starView.setImageResource(R.drawable.ill_star);

					showAlertDialog(R.string.MsgAlertDefaultTitle,
							R.string.MsgAlertError, R.string.MsgAlertReload,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									showLoadingDialog(R.string.MsgLoading);
									new DoBackgroundTask().execute(query);
								}
							}, -1, null);
				}
			}
			// Runs for every task type, closing whichever loading dialog is showing.
			hideLoadingDialog();
		}
	}

	// Loads pages near the end of the list and moves the description bar with a quick-return state
	// machine.
	private class EndlessScrollListener implements OnScrollListener {

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

			// A trailing null placeholder counts as one extra row in the limit below.
			int nullCount = 0;
			// 下拉至最後
			if (jobListAdapter.jobList.size() > 0) {
				if (jobListAdapter.jobList.get(jobListAdapter.jobList.size() - 1) == null) {
					nullCount = 1;
				}
			}

			// The next page loads when no search runs, a full page is shown, not all rows are
			// loaded, and the end is within 4 rows. With 50 results, 20 jobs, an ad and a null, 23
			// rows count with the header, under 53. It triggers once the last visible row reaches
			// 19.
			if (!isLoading
					&& totalItemCount >= Integer
							.parseInt(MainApp.getInstance().pageSize)
					&& totalItemCount < result.getTotalCount() + 1
							+ nullCount + addAdJobCount
					&& firstVisibleItem + visibleItemCount >= totalItemCount - 4) {

				isLoading = true;
				query.put("page", String.valueOf(++page));
				query.put("taskName", "doSearch");
				new DoBackgroundTask().execute(query);
			}

			if (result != null && result.getTotalCount() > 0) {

				mScrollY = 0;
				int translationY = 0;
				if (mListView.scrollYIsComputed()) {
					mScrollY = mListView.getComputedScrollY();
				}

				// rawY is minus the scroll offset, capped at content height minus list height:
				// scrolled 100 px gives -100.
				int rawY = 0 - Math.min(mCachedVerticalScrollRange
						- mListView.getHeight(), mScrollY);

				// At the last row the offset drops by 60 more; a result of exactly -60 means the
				// list never scrolled, so the bar stays at 0.
				if (mListView.getLastVisiblePosition() == mListView.getCount() - 1) {
					rawY = rawY - 60;
				}

				if (rawY == -60)
					rawY = 0;

				// With a 40 px bar, scrolling to 100 px moves it offscreen with minimum -100.
				// Scrolling back to 80 starts returning; at 70 it sits at (-70+100)-40 = -10, and
				// at 60 it reaches 0. Past that it stays at 0 and the minimum follows.
				switch (mState) {
				case STATE_OFFSCREEN:
					if (rawY <= mMinRawY) {
						mMinRawY = rawY;
					} else {
						mState = STATE_RETURNING;
					}
					translationY = rawY;
					break;

				case STATE_ONSCREEN:
					if (rawY < -mQuickReturnHeight) {
						mState = STATE_OFFSCREEN;
						mMinRawY = rawY;
					}
					translationY = rawY;
					break;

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
				}

				// A zero-length animation that fills after moves the bar to translationY and keeps
				// it there.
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

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}
	}

	// Closes the external-link alert after the ad's dismiss time and opens its link, unless OK
	// already did.
	private class HideDialogThread extends Thread {
		@Override
		public void run() {
			try {

				// The dismiss time is read in seconds and may be fractional: "1.5" gives 1500 ms;
				// a missing or unreadable value keeps 2000 ms.
				long sleepTime = 2 * 1000;
				try {
					double d = Double.parseDouble(currentClickAd
							.getOutsidelink_alert_dismisstime());
					sleepTime = (long) (d * 1000);
				} catch (Exception e) {
				}

				Thread.sleep(sleepTime);

				// Dismissing and starting activities must happen on the UI thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							dismissAlerDialog();

							if (!isStartActivity && currentClickAd != null) {
								if (currentClickAd.getAdFullUrl() != null
										&& currentClickAd.getAdFullUrl()
												.indexOf("market://") != -1) {

									Uri uri = Uri.parse(currentClickAd
											.getAdFullUrl());
									Intent intent = new Intent(
											Intent.ACTION_VIEW, uri);
									startActivity(intent);
									isStartActivity = true;
								} else {
									Intent intent = new Intent(
											SearchJobListActivity.this,
											AdActivity.class);
									intent.putExtra("myAdFullUrl",
											currentClickAd.getAdFullUrl());
									startActivity(intent);
									isStartActivity = true;
								}

							}
						} catch (Exception ex) {

						}
					}
				});

			} catch (InterruptedException e) {
			}

		}

	}

	// Opens the full search form's results in NewSearchJobListActivity with type "1" and
	// query_mode "0".
	private void doSearch(String kws, String area, String area_desc, String cat,
			String cat_desc, String edu, String edu_desc, String exp,
			String exp_desc, String wf, String wf_desc, String ind,
			String ind_desc, String isnew, String isnew_desc, String wktm,
			String wktm_desc, String role, String role_desc, String lang,
			String lang_desc, String dis_role, String dis_role_desc,
			String s9, String s9_desc, String s5, String s5_desc) {

		Intent intent = new Intent(this, NewSearchJobListActivity.class);
		intent.putExtra("kws", kws);
		intent.putExtra("area", area);
		intent.putExtra("area_desc", area_desc);
		intent.putExtra("cat", cat);
		intent.putExtra("cat_desc", cat_desc);
		intent.putExtra("edu", edu);
		intent.putExtra("edu_desc", edu_desc);
		intent.putExtra("exp", exp);
		intent.putExtra("exp_desc", exp_desc);
		intent.putExtra("wf", wf);
		intent.putExtra("wf_desc", wf_desc);
		
		// The industry extra is left out when null or equal to "1000000000".
		if(ind != null && !ind.equals("1000000000")) {
			intent.putExtra("ind", ind);
		}
		
		intent.putExtra("ind_desc", ind_desc);
		intent.putExtra("isnew", isnew);
		intent.putExtra("isnew_desc", isnew_desc);
		intent.putExtra("wktm", wktm);
		intent.putExtra("wktm_desc", wktm_desc);
		intent.putExtra("role", role);
		intent.putExtra("role_desc", role_desc);
		intent.putExtra("type", "1");

		intent.putExtra("lang", lang);
		intent.putExtra("lang_desc", lang_desc);

		intent.putExtra("dis_role", dis_role);
		intent.putExtra("dis_role_desc", dis_role_desc);

		intent.putExtra("s9", s9);
		intent.putExtra("s9_desc", s9_desc);
		intent.putExtra("s5", s5);
		intent.putExtra("s5_desc", s5_desc);

		intent.putExtra("query_mode", "0");

		this.startActivity(intent);
	}

	// Opens the shorter search in NewSearchJobListActivity with zone "31", query_mode "1" and type
	// "2".
	private void doSearch(String kws, String area, String area_desc, String s9,
			String s9_desc, String s5, String s5_desc, String wage,
			String wage_desc) {

		Intent intent = new Intent(this, NewSearchJobListActivity.class);
		intent.putExtra("kws", kws);
		intent.putExtra("area", area);
		intent.putExtra("area_desc", area_desc);

		intent.putExtra("s9", s9);
		intent.putExtra("s9_desc", s9_desc);
		intent.putExtra("s5", s5);
		intent.putExtra("s5_desc", s5_desc);
		intent.putExtra("wage", wage);
		intent.putExtra("wage_desc", wage_desc);
		intent.putExtra("zn", "31");

		intent.putExtra("query_mode", "1");
		intent.putExtra("type", "2");

		this.startActivity(intent);
	}

	private List<String> searchlistarea;
	private List<String> searchlistjob;

	// Shows a cancelable progress dialog and asks both providers for updates; cancelling restores
	// the previous order, drops the coordinates and stops the updates.
	private void getGpsinput() {
		progressdialog_gps = new ProgressDialog(SearchJobListActivity.this,
				R.style.MyProgressDialog);// 取得座標中轉圈效果

		progressdialog_gps.setMessage(getResources().getString(
				R.string.MsgLoading));
		progressdialog_gps.setCancelable(true);
		progressdialog_gps
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						// With no remembered choice, cancelling falls back to the default order
						// field.
						if (listpopsave1.equals("")) {

							listpopsave1 = order;
						} else {

							if (!listpopsave1.equals("2")) {
								listpopsave1.equals("1");
							}
						}
						query.put("order", listpopsave1);
						query.remove("map_xy");
						progressdialog_gps.dismiss();
						if (lm != null)
							lm.removeUpdates(locationListener);
						fromLat = 0;
						fromLon = 0;
					}
				});
		progressdialog_gps.show();
		// Without permission it asks for it and sets callIntent, so the resume after the
		// permission dialog does not start a sync; onRequestPermissionsResult then asks for
		// updates.
		if (MainApp.getInstance().checkLocationPermission()) {
			if (lm != null) {
				try {
					lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0,
							0, locationListener);
					lm.requestLocationUpdates(
							LocationManager.NETWORK_PROVIDER, 0, 0,
							locationListener);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			requestPermissions(LOCATION_PERMS, REQUEST_LOCATION);
			callIntent = true;
		}

	}

	// True when either the GPS or the network provider is enabled.
	private boolean getGPSStatus(LocationManager locationManager) {
		boolean isopen = false;
		if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
				|| locationManager
						.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
			isopen = true;
		}
		return isopen;
	}

	// Callers set the page and order first; this sets the task to search, shows loading and closes
	// the sort popup.
	private void getListupdates() {
		query.put("taskName", "doSearch");
		showLoadingDialog(R.string.MsgLoading);
		new DoBackgroundTask().execute(query);
		orderPopupWin.dismiss();
	}

	/**
	 * The request code used to ask for the location permission.
	 */
	protected final int REQUEST_LOCATION = 200;

	// Only the location request code is handled: with permission granted, updates are requested
	// from both providers; otherwise a short toast is shown and the progress dialog stays until
	// cancelled.
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		switch (requestCode) {
		case REQUEST_LOCATION: {
			// If the permission is granted, get the location,
			// otherwise, show a Toast
			if (MainApp.getInstance().checkLocationPermission()) {
				if (lm != null) {
					try {
						lm.requestLocationUpdates(LocationManager.GPS_PROVIDER,
								0, 0, locationListener);
						lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
								0, 0, locationListener);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				Toast.makeText(
						this,
						getString(R.string.txt_no_location_permission),
						Toast.LENGTH_SHORT).show();
			}
			break;
		}
		default:
			break;
		}
	}

}

/*
 * Shows a paged, searchable list of companies with ad rows mixed in, and lets the user save or
 * unsave a company, open its details or open its job list. onCreate seeds the inherited query map
 * from the launching intent (company id, ad target, an m104 scheme link, an ad condition string,
 * or keyword/area/industry extras) and starts a DoBackgroundTask. That task copies the map and
 * calls CompanyProxy to search, save or unsave, choosing by the map's taskName key; onPostExecute
 * then updates the adapter or the tapped row. Scrolling near the end, pull-to-refresh, the sort
 * popup, the area and job-category pickers and location updates all rewrite query and page and run
 * the same task again. The page number, the isLoading flag, the last result and several MainApp
 * fields (reader, selectedPosition, pause/resume activity classes) are shared between these paths.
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
import android.database.DatabaseUtils;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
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

import com.e104.BaseProxy;
import com.e104.CompanyProxy;
import com.e104.JobProxy;
import com.e104.entity.ad.Ad;
import com.e104.entity.company.CompanyListItem;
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
import com.m104.util.E104Menu;
import com.m104.util.MenuAdapter;
import unnamed.NetworkUtil;
import com.m104.util.Reader;
import com.m104.util.SyncBackgroundTask;
import com.m104.util.multiselect.SingleSelectDialog;
import com.markupartist.android.widget.QuickReturnListView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint({ "CutPasteId", "InflateParams", "InlinedApi",
		"WorldReadableFiles" })
public class NewSearchCompanyListActivity extends BaseListActivity {
	// Threshold on the total result count. When the last page has arrived and the total is between
	// 0 and 20, a null footer row is appended, and getView shows the no-result text on it only
	// when the total is 0 and it is row 0. A total of 12 gets a footer; a total of 45 does not.
	private static final int V_COUNT = 20;

	// Set in onCreate before InitSearchList and the SlidingMenu are built, because the picker
	// dialogs, the menu and several click handlers use it.
	private Context context;

	private ImageView imgNoNetwork;

	private LinearLayout ll_Searchlist, ll_Area, ll_JobTitle;
	private TextView txt_tArea, txt_tShowArea, txt_tJobTitle, txt_tShowJobTitle;
	private List<String> searchlistarea, searchlistjob;
	private SingleSelectDialog searchlistDialog;

	private SearchedCompanyListAdapter companyListAdapter;

	private OrderMenuListAdapter orderListAdapter = new OrderMenuListAdapter();
	// Last doSearch response. doInBackground writes it on a worker thread and the UI thread reads
	// it. It stays null until the first search returns, which is why EndlessScrollListener checks
	// it for null.
	private com.e104.Result<List<CompanyListItem>> result;

	private TextView searchJobListBarTitle, txtSearchQueryDesc;
	private ImageView img_Searchlistline, txtSearchQueryDescButton;

	private QuickReturnListView mListView;
	private RelativeLayout quickReturnLayout;
	private PtrFrameLayout mPtrFrameLayout;

	private View border_0;
	private ImageView bg_bar_black;
	private TextView top_transparent_t1, top_transparent_t2;
	private ImageView btnHome, bg_line;

	private ImageView saveTip;
	private Button btnSort;
	private Dialog orderPopupWin;

	private SlidingMenu menu;
	private ListView listMenu;
	private ImageView imgNew;
	private ImageView imgSetting;
	private ImageView imgPicture;
	private TextView txtName;

	private String kws;
	private String area;
	private String area_desc;
	private String ind;
	private String ind_desc;
	// Intent extra. When true, onCreate turns the root layout 180 degrees once it has first been
	// measured.
	private boolean isRotation;

	// Company row last opened in CompanyDetailActivity. onResume writes any pending saved flag
	// from MainApp into it, and getView copies that flag onto the row with the same CUSTNO and
	// then clears it, so the copy happens only once.
	private CompanyListItem ocompany;
	// These three maps are keyed by the row position as a string and filled when a save or unsave
	// tap starts. onPostExecute uses the itemPosition in its copied query to find the star icon,
	// label and item to update when the server answers.
	private Map<String, ImageView> starViewMap = new HashMap<String, ImageView>();
	private Map<String, TextView> saveViewMap = new HashMap<String, TextView>();
	private Map<String, CompanyListItem> saveItemMap = new HashMap<String, CompanyListItem>();
	// Answer from CompanyProxy.save: an empty string means the save succeeded, and any other text
	// is shown to the user as an alert.
	private String saveMsg = "";
	// Default sort value. OrderMenuListAdapter checks the matching radio button against it only
	// while query has no order key.
	private String order = "1";
	private boolean isUnSaveSuccess;

	private boolean isOnCreate = true;
	// Number of ad rows inserted since page 1 was last loaded. The server's total count does not
	// include ads, so EndlessScrollListener adds this to its end-of-data bound.
	private int addAdJobCount = 0;
	// True while a search is running. It starts true because onCreate starts the first search, and
	// only a doSearch onPostExecute sets it back to false. Pull-to-refresh and scroll paging both
	// check it, so a second page request cannot start while one is pending.
	private boolean isLoading = true;
	private List<Ad> adList;
	// Ad whose link alert is showing. HideDialogThread reads it after its delay, and onResume
	// clears it.
	private Ad currentClickAd;
	// Set once a type-4 ad has opened its link, whether from the alert's OK button or from
	// HideDialogThread. Both check it, so the link opens only once. onResume resets it.
	private boolean isStartActivity = false;
	private boolean isSetWebViewHeight = false;
	private LocationManager lm;
	private LocationListener locationListener;
	private boolean has_gps_function = true;
	private double fromLat, fromLon;
	private ProgressDialog progressdialog_gps;
	// Sort value restored when the location progress dialog is cancelled. If empty, it first takes
	// the current order.
	private String listpopsave1 = "";
	private boolean onlyone = false;
	// Selected-item numbers passed to SingleSelectDialog to preselect an entry. Choosing in one
	// picker resets the other to "0", because a search is filtered by area or by job category but
	// not both.
	private String area_num = "0", jobtitle_num = "0";
	// True when the screen was opened from an m104 scheme link. Like the companyName extra, it
	// switches the header to the company title and the picker bar instead of the query
	// description.
	private boolean ifurl = false;

	private boolean scroll_flag = false;
	private boolean is_chg_length = false;
	// True while the query description is collapsed to one line ending in an ellipsis, and false
	// while it is expanded. The toggles, the list touch handler and the sort button all keep it in
	// step with the icon.
	private boolean isEllip_flag = true;

	private Reader reader_search_company;

	// Header heights measured after each non-empty search. The single-line height is captured only
	// from the first measurement, while the description is still collapsed.
	private int mQuickReturnHeight;
	private int mQuickReturnSingleLineHeight;
	private int mCachedVerticalScrollRange;
	// Starts at -1 and goes up by one after each successful search that has results, so the first
	// such search brings it to 0.
	private int refreshDataCount = -1;

	private int mState = STATE_ONSCREEN;
	private static final int STATE_ONSCREEN = 0;
	private static final int STATE_OFFSCREEN = 1;
	private static final int STATE_RETURNING = 2;

	private int mMinRawY = 0;

	private TranslateAnimation anim;

	private int mScrollY;

	// Parallel arrays from resources: the text at index i labels the sort value at the same index.
	// Both the popup menu and the order-value lookup depend on them having equal length.
	private String[] searchCompanyListOptionOrderText,
			searchCompanyListOptionOrderValue;

	// Label passed with the analytics events and the page view for this screen.
	private String galabel = "companylist";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Opens a reader over the "readed_searched_companylist" store, which remembers which
		// company numbers were opened. It is published in MainApp because getView and
		// onListItemClick read MainApp's reader rather than this field.
		MainApp.getInstance().isNewJobList = true;
		MainApp.getInstance().reader = new Reader(this,
				"readed_searched_companylist");

		// This screen's own reader; onResume shares it again, as another list may replace it.
		reader_search_company = MainApp.getInstance().reader;

		setContentView(R.layout.new_search_company_list);
		isRotation = getIntent().getBooleanExtra("isRotation", false);
		if (isRotation) {
			final RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.rLayout);
			// The listener removes itself on its first call, so the rotation runs only once. After
			// turning the layout 180 degrees it writes the measured width into the layout height
			// and the measured height into the width; for example, 720 by 1280 becomes width 1280
			// and height 720.
			mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(
					new ViewTreeObserver.OnGlobalLayoutListener() {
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

		imgNoNetwork = (ImageView) findViewById(R.id.imgNoNetWork);

		// The adapter is attached before the first search is started, so onPostExecute can append
		// results to its companyList.
		companyListAdapter = new SearchedCompanyListAdapter();
		setListAdapter(companyListAdapter);
		mListView = (QuickReturnListView) getListView();
		quickReturnLayout = (RelativeLayout) findViewById(R.id.quickReturnLayout);
		mListView.setQuickReturnView(quickReturnLayout);

		mPtrFrameLayout = (PtrFrameLayout) findViewById(R.id.load_more_list_view_ptr_frame);
		// A pull starts only when PtrDefaultHandler finds the list at its top. The refresh reloads
		// page 1 through the shared query unless a search is already running. In that case nothing
		// starts, and the header is released only by the running search's refreshComplete call.
		mPtrFrameLayout.setPtrHandler(new PtrHandler() {

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame,
					View content, View header) {
				return PtrDefaultHandler.checkContentCanBePulledDown(frame,
						mListView, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				if (!isLoading) {
					isLoading = true;
					page = 1;
					query.put("page", String.valueOf(page));
					query.put("taskName", "doSearch");
					new DoBackgroundTask().execute(query);
				}

			}
		});

		// Loads further pages as the list nears its end; the rules are in EndlessScrollListener.
		mListView.setOnScrollListener(new EndlessScrollListener());

		mListView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// Touching the list collapses the expanded description.
				// Returning false lets the list still scroll.
				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					isEllip_flag = true;
					txtSearchQueryDesc.setSingleLine(isEllip_flag);
					txtSearchQueryDesc.setEllipsize(TextUtils.TruncateAt.END);
					txtSearchQueryDescButton
							.setImageResource(R.drawable.btn_og_open);
				}
				return false;
			}
		});

		bg_bar_black = (ImageView) findViewById(R.id.bg_bar_black);
		top_transparent_t1 = (TextView) findViewById(R.id.top_transparent_t1);
		// The hamburger text opens the slide menu; edge swipes are turned off below, so this is
		// the only way to open it.
		top_transparent_t1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				menu.showMenu();
				gaUtil.trackEvent("hamburger_icon", galabel);
			}
		});
		btnHome = (ImageView) findViewById(R.id.btnHome);
		// Swaps the button image while pressed. Returning false lets the click listener above
		// still receive the tap.
		top_transparent_t1.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View view, MotionEvent motionEvent) {
				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					btnHome.setImageResource(R.drawable.but_sidemenu_r);
				} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
					btnHome.setImageResource(R.drawable.but_sidemenu);
				}
				return false;
			}
		});
		btnSort = (Button) findViewById(R.id.btnSort);
		// On screens with density exactly 1.5, the sort button gets new layout parameters: pinned
		// to the top right with dp-based margins and padding. Other densities keep the layout
		// file's placement.
		if (MainApp.getInstance().density == 1.5f) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			lp.setMargins(0,
					MainApp.getInstance().dpToPix((float) 6), MainApp
							.getInstance().dpToPix((float) 5), 0);
			btnSort.setLayoutParams(lp);
			btnSort.setPadding(MainApp.getInstance().dpToPix(2f),
					0, 0, MainApp.getInstance().dpToPix(4f));
		}
		top_transparent_t2 = (TextView) findViewById(R.id.top_transparent_t2);
		searchJobListBarTitle = (TextView) findViewById(R.id.searchJobListBarTitle);
		bg_line = (ImageView) findViewById(R.id.bg_line);
		txtSearchQueryDesc = (TextView) findViewById(R.id.txtSearchQueryDesc);
		txtSearchQueryDesc.setSingleLine(true);
		txtSearchQueryDesc.setEllipsize(TextUtils.TruncateAt.END);
		getWindowManager().getDefaultDisplay();

		// Tapping the description toggles between expanded and collapsed. The ellipsis is removed
		// before single-line mode is turned off, and set again before it is turned back on. The
		// arrow button below runs the same toggle.
		txtSearchQueryDesc
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (isEllip_flag) {
							isEllip_flag = false;
							txtSearchQueryDesc.setEllipsize(null);
							txtSearchQueryDesc
									.setSingleLine(isEllip_flag);
							txtSearchQueryDescButton
									.setImageResource(R.drawable.btn_og_close);
						} else {
							isEllip_flag = true;
							txtSearchQueryDesc
									.setEllipsize(TextUtils.TruncateAt.END);
							txtSearchQueryDesc
									.setSingleLine(isEllip_flag);
							txtSearchQueryDescButton
									.setImageResource(R.drawable.btn_og_open);
						}
					}
				});

		txtSearchQueryDescButton = (ImageView) findViewById(R.id.txtSearchQueryDescButton);
		txtSearchQueryDescButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (isEllip_flag) {
					isEllip_flag = false;
					txtSearchQueryDesc.setEllipsize(null);
					txtSearchQueryDesc.setSingleLine(isEllip_flag);
					txtSearchQueryDescButton
							.setImageResource(R.drawable.btn_og_close);
				} else {
					isEllip_flag = true;
					txtSearchQueryDesc.setEllipsize(TextUtils.TruncateAt.END);
					txtSearchQueryDesc.setSingleLine(isEllip_flag);
					txtSearchQueryDescButton
							.setImageResource(R.drawable.btn_og_open);
				}
			}
		});

		border_0 = findViewById(R.id.border_0);

		searchCompanyListOptionOrderText = getResources().getStringArray(
				R.array.SearchCompanyListOptionOrderText);
		searchCompanyListOptionOrderValue = getResources().getStringArray(
				R.array.SearchCompanyListOptionOrderValue);

		lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		locationListener = new MyLocationListener();

		// Fills the sort popup from the parallel arrays. Choosing an item goes back to page 1,
		// stores the chosen value as order and re-runs the search through getListupdates, which
		// also scrolls to the top and closes the popup.
		List<E104Menu> orderMenulist = new ArrayList<E104Menu>();
		for (int i = 0; i < searchCompanyListOptionOrderText.length; i++)
			orderMenulist.add(new E104Menu(searchCompanyListOptionOrderValue[i],
					searchCompanyListOptionOrderText[i]));
		View orderPopupLayoutView = getLayoutInflater().inflate(
				R.layout.popup_menu_list, null);
		ListView orderPopupListView = (ListView) orderPopupLayoutView
				.findViewById(R.id.myPopupList);
		orderPopupListView.setAdapter(orderListAdapter);
		orderListAdapter.list = orderMenulist;
		orderPopupListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,
							final int position, long id) {
						page = 1;
						query.put("page", String.valueOf(page));
						query.put("order", orderListAdapter.list.get(position).id);
						getListupdates();
					}
				});

		orderPopupWin = new Dialog(this, R.style.MyPopupDialog);
		orderPopupWin.setContentView(orderPopupLayoutView);
		orderPopupWin
				.setTitle(getString(R.string.SearchCompanyListOptionOrder));
		orderPopupWin.setCancelable(true);

		kws = getIntent().getStringExtra("kws");
		area = getIntent().getStringExtra("area");
		area_desc = getIntent().getStringExtra("area_desc");
		ind = getIntent().getStringExtra("ind");
		ind_desc = getIntent().getStringExtra("ind_desc");
		String schema = getIntent().getScheme();

		// The intent decides how the query is seeded, in this order: a companyName extra (query
		// key c from the c extra), an ad_j extra, an m104 scheme link, an ad_condition string, and
		// finally keyword, area and industry extras. Only the first one that applies is used.
		if (getIntent().getStringExtra("companyName") != null) {
			query.put("c", getIntent().getStringExtra("c"));
			searchJobListBarTitle.setText(getString(R.string.company_search_title));
		} else if (getIntent().getStringExtra("ad_j") != null) {
			query.put("j", getIntent().getStringExtra("ad_j"));
		} else if (schema != null && schema.equals("m104")) {
			ifurl = true;
			Uri myUri = getIntent().getData();
			// A link with a non-empty j parameter searches by j. Otherwise its kw and area
			// parameters are copied by putUriToQueryMap.
			if (myUri != null) {
				String j = myUri.getQueryParameter("j");
				if (j != null && j.length() > 0) {
					query.put("j", j);
				} else {
					putUriToQueryMap(myUri);
				}
			}
		} else if (getIntent().getStringExtra("ad_condition") != null) {
			// The ad condition is a bare query string. Prefixing a scheme and path lets Uri parse
			// it, so "kw=java&area=1" sets kws to java and area to 1.
			String ad_condition = getIntent().getStringExtra("ad_condition");
			if (ad_condition.length() > 0) {
				Uri _uri = Uri.parse("m104://jobSearch?" + ad_condition);
				putUriToQueryMap(_uri);
			}
		} else {
			if (kws != null && kws.length() > 0) {
				query.put("kws", kws);
				order = "1";
			}

			// Area and industry are sent as empty strings when absent, so both keys are always
			// present for this plain search.
			query.put("area", area != null ? area : "");
			query.put("ind", ind != null ? ind : "");
		}

		// Paging, page size and device keys are added for every kind of search. Logged-in users
		// also send their id_ck tokens and hashed device id; logged-out users send empty values.
		// device_type is "1" in both cases.
		query.put("page", String.valueOf(page));
		query.put("pgsz", MainApp.getInstance().pageSize);
		query.put(MainApp.getInstance().query_device_id,
				MainApp.getInstance().device_id_hash);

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
		// isLoading is set before the first search so that scroll events during loading cannot
		// request page 2 early.
		isLoading = true;
		showLoadingDialog(R.string.MsgLoading);
		new DoBackgroundTask().execute(query);
		// Clears any row position and list activity left in MainApp by an earlier list, so
		// onResume does not scroll to a stale row.
		MainApp.getInstance().selectedPosition = -1;
		MainApp.getInstance().listActivity = null;

		mListView.setFadingEdgeLength(0);
		saveTip = (ImageView) findViewById(R.id.bg_tip_save);
		// Tapping the save tip hides it and stores showSaveTip as true. After that, onPostExecute
		// no longer shows the tip. Any exception while saving the preference is ignored.
		saveTip.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				try {
					saveTip.setVisibility(View.INVISIBLE);
					SharedPreferences settings = getSharedPreferences(
							"M104", Context.MODE_PRIVATE);
					SharedPreferences.Editor PE = settings.edit();
					PE.putBoolean("showSaveTip", true);
					PE.commit();
				} catch (Exception exception) {

				}
			}
		});

		// Sorting is hidden for lists of one company and for ad_j lists.
		if (getIntent().getStringExtra("companyName") != null
				|| getIntent().getStringExtra("ad_j") != null) {
			btnSort.setVisibility(View.GONE);
		} else {
			btnSort.setVisibility(View.VISIBLE);
		}

		/* SlideMenu */
		context = this;
		InitSearchList();
		// Left slide menu with edge touches turned off and 50 dp of content left showing. Each
		// time it opens, the listener updates the badge, the user photo and name, and asks MainApp
		// for the slide ad.
		menu = new SlidingMenu(context);
		menu.setMode(SlidingMenu.LEFT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		menu.setFadeDegree(0.35f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.slide_menu_activity);
		menu.setBehindOffset(MainApp.getInstance().dpToPix(50f));
		menu.setOnOpenListener(new SlidingMenu.OnOpenListener() {
			public void onOpen() {
				MainApp.getInstance().isOpenLeftMenu = true;
				if (MainApp.getInstance().isHasBadge()) {
					imgNew.setVisibility(View.VISIBLE);
				} else {
					imgNew.setVisibility(View.INVISIBLE);
				}
				if (MainApp.getInstance().isLogin()) {
					if (MainApp.getInstance().getUserImg() != null)
						imgPicture.setImageDrawable(MainApp.getInstance()
								.getUserImg());
					txtName.setText(MainApp.getInstance().currentUser.getName());
				} else {
					imgPicture.setImageResource(R.drawable.ic_photo_default);
					txtName.setText(getString(R.string.BtnLoginForm)
							);
				}
				MainApp.getInstance().sendSlideAdViewRequest();
			}
		});
		menu.setOnCloseListener(new SlidingMenu.OnCloseListener() {
			public void onClose() {
				MainApp.getInstance().isOpenLeftMenu = false;
			}
		});

		// These fields are assigned after the open listener is registered but before the menu can
		// be opened. The listener only reads them when the menu opens, so the order is safe to
		// keep.
		imgNew = (ImageView) findViewById(R.id.imgNew);

		imgPicture = (ImageView) findViewById(R.id.imgPicture);
		txtName = (TextView) findViewById(R.id.txtName);
		// Tapping the name opens the login form only when no one is logged in and MainApp allows
		// logging in.
		txtName.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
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
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(context, SettingActivity.class);
				startActivity(intent);
			}
		});

		// Adds this screen to MainApp's activity history list.
		MainApp.getInstance().activityHistory.add(this);
	}
	// Wires the area and job-category pickers shown above company lists. Opening either one resets
	// page to 1 and builds a SingleSelectDialog from the area and job-category lists of the last
	// search result. When the dialog finishes, the other picker is reset even if nothing was
	// chosen; a non-empty choice then rewrites c_role, c_jobcat and c_areacat and re-runs the
	// search.
	private void InitSearchList() {
		// 搜尋List
		searchlistarea = new ArrayList<String>();
		searchlistjob = new ArrayList<String>();
		ll_Searchlist = (LinearLayout) findViewById(R.id.ll_Searchlist);
		ll_Area = (LinearLayout) findViewById(R.id.ll_Area);
		
		txt_tArea = (TextView) findViewById(R.id.txt_tArea);
		txt_tShowArea = (TextView) findViewById(R.id.txt_tShowArea);
		
		txt_tJobTitle = (TextView) findViewById(R.id.txt_tJobTitle);
		txt_tShowJobTitle = (TextView) findViewById(R.id.txt_tShowJobTitle);
		

		img_Searchlistline = (ImageView) findViewById(R.id.img_Searchlistline);

		// 地區選單
		ll_Area.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				gaUtil.trackEvent("act_area", "joblist_company");
				page = 1;
				
				query.put("page", String.valueOf(page));
				query.put("taskName", "doSearch");
				// Area choice: c_role and c_jobcat are forced to "0" and c_areacat takes the
				// chosen code. The label is cut when it is longer than 7 characters: a
				// 10-character value shows its first 8 plus "...", an 8-character value shows all
				// 8 plus "...", and a 7-character value is shown unchanged.
				searchlistDialog = new SingleSelectDialog(context,
						14, area_num, result.getAreaList(), result.getJCList());
				searchlistDialog.show();
				searchlistDialog
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					public void onDismiss(
							DialogInterface dialog) {
						if (searchlistDialog.isDone()) {
							onlyone = true;
							// 清空職類
							if (onlyone) {

								jobtitle_num = "0";
								txt_tShowJobTitle
										.setText("職務類別(不拘)");
								onlyone = false;

							}
							if (searchlistDialog
									.getSelectValue().length() > 0) {
								query.put("c_role", "0");
								query.put("c_jobcat", "0");
								query.put("c_areacat",
										searchlistDialog
												.getC_AREACAT());
								if (searchlistDialog
										.getSelectValue()
										.length() > 7) {
									txt_tShowArea
											.setText(searchlistDialog
													.getSelectValue()
													.substring(
															0,
															8)
													+ "...");
								} else {
									txt_tShowArea
											.setText(searchlistDialog
													.getSelectValue());

								}
								area_num = searchlistDialog
										.getSelectNo();
								showLoadingDialog(R.string.MsgLoading);
								new DoBackgroundTask()
										.execute(query);

							}
						}
					}
				});

			}
		});

		// 職類選單
		ll_JobTitle = (LinearLayout) findViewById(R.id.ll_JobTitle);
		ll_JobTitle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				gaUtil.trackEvent("act_position", "joblist_company");
				page = 1;
				
				query.put("page", String.valueOf(page));
				query.put("taskName", "doSearch");
				// Job-category choice: c_role and c_jobcat come from the dialog and c_areacat is
				// forced to "0", the reverse of the area picker. The label uses the same
				// over-7-characters cut.
				searchlistDialog = new SingleSelectDialog(context,
						15, jobtitle_num, result.getAreaList(), result.getJCList());
				searchlistDialog.show();
				searchlistDialog
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					public void onDismiss(
							DialogInterface dialog) {
						if (searchlistDialog.isDone()) {
							onlyone = true;
							// 清空地區
							if (onlyone) {
								area_num = "0";
								txt_tShowArea
										.setText("地區(不拘)");
								onlyone = false;
							}

							if (searchlistDialog
									.getSelectValue().length() > 0) {
								query.put(
										"c_role",
										searchlistDialog
												.getC_ROLE());
								query.put(
										"c_jobcat",
										searchlistDialog
												.getC_NO());
								query.put("c_areacat", "0");
								if (searchlistDialog
										.getSelectValue()
										.length() > 7) {
									txt_tShowJobTitle
											.setText(searchlistDialog
													.getSelectValue()
													.substring(
															0,
															8)
													+ "...");
								} else {
									txt_tShowJobTitle
											.setText(searchlistDialog
													.getSelectValue());

								}
								jobtitle_num = searchlistDialog
										.getSelectNo();
								showLoadingDialog(R.string.MsgLoading);
								new DoBackgroundTask()
										.execute(query);

							}

						}

					}
				});

			}
		});
				

	}

	// Copies a link's kw and area parameters into the fields and the query; a missing or empty
	// parameter leaves its key unset. For area, the description is looked up in the local
	// function01tree table by fun_no. The value is quoted with sqlEscapeString, and any lookup
	// error leaves area_desc unchanged. The database is opened before the reads and closed after
	// them.
	private void putUriToQueryMap(Uri myUri) {
        DBHelper dbHelper = new DBHelper(this, MainApp.DB_NAME);
        dbHelper.open();
        String kw = myUri.getQueryParameter("kw");
        if (kw != null && kw.length() > 0){
            kws = kw;
            query.put("kws", kw);
        }
        String area = myUri.getQueryParameter("area");
        if (area != null && area.length() > 0) {
            this.area = area;
            query.put("area", area);
            try {
                Cursor cursor = dbHelper.select("select fun_descript from function01tree where fun_no = "
                        + DatabaseUtils.sqlEscapeString(area));
                if (cursor.moveToNext())
                    area_desc = cursor.getString(0);
                cursor.close();
            } catch (Exception e) {
            }
        }
        dbHelper.close();
    }
	
	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().reader = reader_search_company;
		// The class recorded here is compared below with the one onPause recorded, to tell whether
		// the app is coming back to this same screen.
		MainApp.getInstance().resume_activity_class = NewSearchCompanyListActivity.class;

		// After the first resume, a return from the login form closes this list. On the first
		// resume isOnCreate is still true, and the flag is cleared at the end of that pass.
		if (!isOnCreate && MainApp.getInstance().isFromLoginForm) {
			MainApp.getInstance().isFromLoginForm = false;
			finish();
		} else {

			// "-1" means no pending change. Any other value is the saved flag the detail screen
			// left for the company opened last; it is copied into ocompany and the flag is reset.
			if (!"-1".equals(MainApp.getInstance().isCompanySaveChange)
					&& ocompany != null) {
				ocompany.setSAVED(MainApp.getInstance().isCompanySaveChange);
				MainApp.getInstance().isCompanySaveChange = "-1";
			}

			// Each apply-result flag is shown once and then cleared. Success takes priority over
			// failure.
			if (MainApp.getInstance().backAndShowAlertAfterDoApply_success != null) {
				MainApp.getInstance().backAndShowAlertAfterDoApply_success = null;
				showAlertDialog(R.string.MsgAlertApplyFormSuccessTitle,
						R.string.MsgAlertApplyFormSuccess,
						R.string.MsgAlertOk, null, -1, null);
			} else if (MainApp.getInstance().backAndShowAlertAfterDoApply_not_success != null) {
				showAlertDialog(R.string.MsgAlertApplyFormNotSuccessTitle,
						MainApp.getInstance().backAndShowAlertAfterDoApply_not_success,
						R.string.MsgAlertOk, null, -1, null);
				MainApp.getInstance().backAndShowAlertAfterDoApply_not_success = null;
			}
			
            // For ad-launched lists, the paused class is set to MainActivity, so the comparison
            // below fails and no sync runs for them.
            if(getIntent().getStringExtra("ad_j") != null || getIntent().getStringExtra("ad_condition") != null) {
                MainApp.getInstance().pause_activity_class = MainActivity.class;
            }
            
			// A sync runs only when resuming the same screen class that paused last, and only when
			// no other check is running. isChecking is set first so that a second resume does not
			// start another SyncBackgroundTask.
			if (NetworkUtil.isNetworkAvailable(this) == true) {
				if (MainApp.getInstance().pause_activity_class == MainApp
						.getInstance().resume_activity_class
						&& !MainApp.getInstance().isChecking) {
					MainApp.getInstance().isChecking = true;
					showLoadingDialog(R.string.MsgLoading);
					new SyncBackgroundTask(this).execute(new Map[] { null });
				}
				imgNoNetwork.setVisibility(View.GONE);
			} else {
				imgNoNetwork.setVisibility(View.VISIBLE);
			}

			// Credentials are written again because the user may have logged in or out while away.
			// The logged-out branch leaves device_type as it was set in onCreate.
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

			// The sort button's listeners are set again on each resume. A click rebuilds the menu
			// from the arrays, shows the popup and collapses the description.
			btnSort.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View view, MotionEvent motionEvent) {
					if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
						btnSort.setBackgroundResource(R.drawable.bg_but_sort_r);
					} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
						btnSort.setBackgroundResource(R.drawable.bg_but_sort);
					}
					return false;
				}
			});
			btnSort.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					List<E104Menu> orderMenulist = new ArrayList<E104Menu>();
					for (int i = 0; i < searchCompanyListOptionOrderText.length; i++)
						orderMenulist.add(new E104Menu(
								searchCompanyListOptionOrderValue[i],
								searchCompanyListOptionOrderText[i]));
					orderListAdapter.list = orderMenulist;
					orderListAdapter.notifyDataSetChanged();
					orderPopupWin.show();
					isEllip_flag = true;
					txtSearchQueryDesc.setSingleLine(isEllip_flag);
					txtSearchQueryDesc.setEllipsize(TextUtils.TruncateAt.END);
					txtSearchQueryDescButton
							.setImageResource(R.drawable.btn_og_open);
					gaUtil.trackEvent("act_sort", galabel);
				}
			});

			// Redraws rows so that read and saved states changed on other screens show. If a
			// detail screen recorded an applied row, its label is changed to the already-applied
			// text. Exceptions here are ignored.
			try {
				companyListAdapter.notifyDataSetChanged();
				if (MainApp.getInstance().list_appliedView != null
						&& MainApp.getInstance().list_applied != null) {
					MainApp.getInstance().list_appliedView.setText(getString(R.string.TextJobAlreadyApplied));
					MainApp.getInstance().list_appliedView = null;
					MainApp.getInstance().list_applied = null;
				}
			} catch (Exception exception) {

			}
			if (isOnCreate) {
				isOnCreate = false;
				MainApp.getInstance().isFromLoginForm = false;
			}

			if (getIntent().getStringExtra("companyName") != null) {
				gaUtil.trackPage("joblist_company");
			} else {
				gaUtil.trackPage(galabel);
			}

			// Also scrolls back to the row opened last. onListItemClick stored its position, and
			// it is reset to -1 so this runs only once.
			mListView.invalidateViews();
			isStartActivity = false;
			currentClickAd = null;
			menu.showContent(false);
			MainApp.getInstance().updateUIState();
			menuAdapter.notifyDataSetChanged();
			if (MainApp.getInstance().isHasBadge()) {
				imgNew.setVisibility(View.VISIBLE);
			} else {
				imgNew.setVisibility(View.INVISIBLE);
			}

			if (MainApp.getInstance().selectedPosition > -1) {
				mListView.setSelection(MainApp.getInstance().selectedPosition);
				MainApp.getInstance().selectedPosition = -1;
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Records this class for the sync check in the next onResume; ad-launched lists record
		// MainActivity instead. Location updates are stopped so the listener cannot run while the
		// screen is paused.
		MainApp.getInstance().pause_activity_class = NewSearchCompanyListActivity.class;
	    if(getIntent().getStringExtra("ad_j") != null||getIntent().getStringExtra("ad_condition") != null) {
	        MainApp.getInstance().pause_activity_class = MainActivity.class;
	    }
		if (lm != null)
			lm.removeUpdates(locationListener);
	}

	// The id checks run before getC. getItemId gives null footer rows -104 or -401, so those rows
	// are filtered out before the null item would be read. A company row is marked read right away
	// and its CUSTNO is stored, then CompanyDetailActivity opens with custno and c. The position,
	// this activity and the row's star and applied views are left in MainApp for the detail screen
	// and for onResume.
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		if (position >= 0 && position <= companyListAdapter.companyList.size()
				&& id != -401L
				&& id != -104L
				&& companyListAdapter.companyList.get(position).getC() != null) {
			ocompany = companyListAdapter.companyList.get(position);
			v.findViewById(R.id.jobContentLayout).setBackgroundColor(
					getResources().getColor(R.color.light_gray));
			MainApp.getInstance().reader
					.insert(companyListAdapter.companyList.get(position).getCUSTNO());
			Intent intent = new Intent(this, CompanyDetailActivity.class);
			gaUtil.trackEvent("entrycompany", galabel);
			intent.putExtra("custno", companyListAdapter.companyList.get(position)
					.getCUSTNO());
			intent.putExtra("c", companyListAdapter.companyList.get(position)
					.getC());
			startActivity(intent);
			MainApp.getInstance().selectedPosition = position;
			MainApp.getInstance().listActivity = this;
			MainApp.getInstance().listPos = position;
			MainApp.getInstance().starView = (ImageView) v.findViewById(R.id.star);
			MainApp.getInstance().list_appliedView = (TextView) v
					.findViewById(R.id.t5);
			// Copies this company's saved flag into JobProxy's cached job, if there is one.
			if (JobProxy.getInstance().findJobWithCache() != null)
				JobProxy.getInstance().findJobWithCache()
						.setSaved(companyListAdapter.companyList.get(position).getSAVED());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dismissLoadingDialog();
		MainApp.getInstance().isNewJobList = false;
		MainApp.getInstance().isApplySuccess = false;
		// Releases this screen's reader; a list showing by now has shared its own.
		if (MainApp.getInstance().reader == reader_search_company) {
			MainApp.getInstance().reader.release();
		}
		reader_search_company.release();
	}

	@Override
	public void onBackPressed() {
		// Back closes the slide menu first; only a second back leaves the screen.
		if (menu.isMenuShowing()) {
			menu.showContent();
		} else {
			super.onBackPressed();
		}
	}

    private void setSearchQueryOptionDesc() {
        String desc = "";
        if (query.containsKey("order")) {
            for (int i = 0; i < searchCompanyListOptionOrderText.length; i++) {
                if (query.get("order").equals(searchCompanyListOptionOrderValue[i])) {
                    desc += searchCompanyListOptionOrderText[i] + "+";
                    break;
                }
            }
        }
        desc.length();
    }
    
    // Rows are of three kinds: a company (getC set), an ad (getAd set), or null. A null row is the
    // loading or empty footer added by onPostExecute.
    private class SearchedCompanyListAdapter extends BaseAdapter {
        List<CompanyListItem> companyList = new ArrayList<CompanyListItem>();
        LayoutInflater mInflater;
        public SearchedCompanyListAdapter() {
            mInflater = LayoutInflater.from(NewSearchCompanyListActivity.this);
        }
        @Override
        public int getCount() {
            return companyList.size();
        }

        @Override
        public Object getItem(int position) {
            return companyList.get(position);
        }

        /**
         * Company rows use their position as id, and ad rows use their ad id parsed as a long. A
         * null row or an empty list gives -104 when the search has results and -401 otherwise, and
         * -401 is also used for rows that have neither c nor ad. onListItemClick ignores both
         * negative ids.
         */
        @Override
        public long getItemId(int position) {
            if(companyList != null && companyList.size() >0 && companyList.get(position) != null) {
                if(companyList.get(position).getC() != null) {
                    return position;
                } else if(companyList.get(position).getAd() != null) {
                    return Long.parseLong(companyList.get(position).getAd().getAdId());
                } else {
                    return -401L;
                }
            } else {
                if(result.getTotalCount() > 0) {
                    return -104L;
                } else {
                    return -401L;
                }
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
                // A null row counts as company content here, so it goes through the company branch
                // and then its null case below.
                final CompanyListItem company = companyList.get(position);
                boolean isJobContent = true;
                if (company != null && company.getAd() != null) {
                    isJobContent = false;
                }
                
                ViewHolder holder;

                // A recycled row is reused only if it carries a holder; otherwise a fresh row is
                // inflated and its holder is stored as the tag.
                if (convertView != null && convertView.getTag() != null) {
                    holder = (ViewHolder) convertView.getTag();
                } else {
                    System.out.println("convertView == null");
                    convertView = mInflater.inflate(R.layout.new_search_company_list_item, null);
                    holder = new ViewHolder();
                    holder.innerRL = (RelativeLayout)convertView.findViewById(R.id.innerRL);
                    holder.star = (ImageView)convertView.findViewById(R.id.star);
                    holder.jobListimg = (ImageView) convertView.findViewById(R.id.jobListimg);
                    holder.txtSave = (TextView)convertView.findViewById(R.id.txtSave);
                    holder.txtjobList = (TextView)convertView.findViewById(R.id.txtjobList);
                    holder.imgHotJob = (ImageView)convertView.findViewById(R.id.imgHotJob);
                    holder.t1 = (TextView)convertView.findViewById(R.id.t1);
                    holder.t2 = (TextView)convertView.findViewById(R.id.t2);
                    holder.t3 = (TextView)convertView.findViewById(R.id.t3);                   
                    holder.t5 = (TextView)convertView.findViewById(R.id.t5);
                    holder.t6 = (TextView)convertView.findViewById(R.id.t6);
                    holder.progress_circular = (ProgressBar)convertView.findViewById(R.id.progress_circular);
                    holder.noResult = (TextView)convertView.findViewById(R.id.noResult);
                    holder.jobContentLayout = (RelativeLayout)convertView.findViewById(R.id.jobContentLayout);
                    holder.ADContentLayout = (RelativeLayout)convertView.findViewById(R.id.ADContentLayout);
                    holder.txtADTitle = (TextView)convertView.findViewById(R.id.txtADTitle);
                    holder.txtADCompany = (TextView)convertView.findViewById(R.id.txtADCompany);
                    holder.txtADFreeKey1 = (TextView)convertView.findViewById(R.id.txtADFreeKey1);
                    holder.txtADFreeKey2 = (TextView)convertView.findViewById(R.id.txtADFreeKey2);
                    holder.saveLayout = (RelativeLayout)convertView.findViewById(R.id.saveLayout);
                    holder.jobListLayout = (RelativeLayout)convertView.findViewById(R.id.jobListLayout);
                    holder.contentLayout = (LinearLayout)convertView.findViewById(R.id.contentLayout);                   
                    holder.txtSearchQueryDescSpace = (TextView)convertView.findViewById(R.id.txtSearchQueryDescSpace);
                    holder.buttomLayout = (LinearLayout)convertView.findViewById(R.id.buttomLayout);
                    convertView.setTag(holder);
                }
                holder.txtSearchQueryDescSpace.setVisibility(View.GONE);             
                
                // Empty click handlers replace any left from the row's previous use. Null footer
                // rows keep these, so a recycled footer cannot act on an older company; company
                // rows set real handlers below.
                holder.saveLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                
                holder.jobListLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });    
                
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
                holder.innerRL.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                final ImageView star = holder.star;
                final TextView txtSave = holder.txtSave;
                final RelativeLayout saveLayout = holder.saveLayout;
                
                // Stops a spinner left on a recycled star from a save that was pending on another
                // row. Every visibility is then reset, because the view may last have shown a
                // different kind of row.
                star.clearAnimation();
                convertView.setBackgroundColor(getResources().getColor(R.color.white));
                holder.imgHotJob.setVisibility(View.VISIBLE);
                holder.t1.setVisibility(View.VISIBLE);
                holder.t2.setVisibility(View.VISIBLE);
                holder.t3.setVisibility(View.VISIBLE);
                holder.t5.setVisibility(View.VISIBLE);                
                holder.progress_circular.setVisibility(View.INVISIBLE);
                holder.noResult.setVisibility(View.INVISIBLE);
                holder.t6.setVisibility(View.GONE);  
                holder.contentLayout.setVisibility(View.VISIBLE);
                if (isJobContent) {
                    holder.jobContentLayout.setVisibility(View.VISIBLE);
                    holder.ADContentLayout.setVisibility(View.GONE);
                    if (company != null) {
                        // Rows whose CUSTNO the reader has recorded get the light gray background
                        // that onListItemClick sets on tap.
                        if (MainApp.getInstance().reader.isReaded(company.getCUSTNO())) {
                            holder.jobContentLayout.setBackgroundColor(getResources().getColor(R.color.light_gray));
                        } else {
                            holder.jobContentLayout.setBackgroundColor(getResources().getColor(R.color.white));
                        }

                        if ("1".equals(company.getSAVED())) {
                            star.setImageResource(R.drawable.ic_summary_save_r);
                            txtSave.setText(getString(R.string.txt_save_company_cancel));                             
                        } else {
                            star.setImageResource(R.drawable.ic_summary_save);
                            txtSave.setText(getString(R.string.txt_save_company)); 
                        }

                        // When logged in, a saved flag brought back by onResume on ocompany
                        // overrides the row's flag for the matching CUSTNO. The star and label are
                        // then drawn again from the result.
                        if (MainApp.getInstance().isLogin()) {
                            if (ocompany != null && ocompany.getCUSTNO().equals(company.getCUSTNO())) {
                                company.setSAVED(ocompany.getSAVED());
                                ocompany = null;
                            }

                            if ("1".equals(company.getSAVED())) {
                                star.setImageResource(R.drawable.ic_summary_save_r);
                                txtSave.setText(getString(R.string.txt_save_company_cancel)); 
                            } else {
                                star.setImageResource(R.drawable.ic_summary_save);
                                txtSave.setText(getString(R.string.txt_save_company));
                            }
                        }                      
                       
                        // Counts above 99 are capped: 120 shows "99+" and 5 shows "5".
                        holder.txtjobList.setText(getString(R.string.SearchCompanyListJobListItem,
                            company.getJOB_COUNTS() <= 99 ? String.valueOf(company.getJOB_COUNTS()) : "99+"));
                        
                        holder.jobListLayout.setOnClickListener(new View.OnClickListener() {  
                            @Override  
                            public void onClick(View v) { 
                                Intent intent = new Intent(NewSearchCompanyListActivity.this,SearchJobListActivity.class);
                                intent.putExtra("c", company.getC());
                                intent.putExtra("companyName",
                                        company.getNAME());
                                startActivity(intent);
                                gaUtil.trackEvent("act_oppty", galabel);
                            }
                        });
                        
                        holder.t1.setText(company.getNAME());
                        holder.t2.setText(company.getAREA_IND_DESC());
                        holder.t3.setText(company.getCAPITAL_EMPLOYEE_DESC());                        
                        if(company.getPROFILE() != null && company.getPROFILE().length() > 0) {
                            holder.t5.setVisibility(View.VISIBLE);
                            holder.t5.setText(company.getPROFILE());
                        } else {
                            holder.t5.setVisibility(View.GONE);
                            holder.t5.setText(company.getPROFILE());
                        }
                        
                        star.setVisibility(View.VISIBLE);
                        // Logged-out users are sent to the login form, and users whose violation
                        // is "out" get an alert. Otherwise the star spins, and the shared query is
                        // set for doUnSave or doSave for this company's c. The opposite key (jobno
                        // or unsave) is removed so that a value from an earlier tap is not sent.
                        // The star, label and item are stored under this position for
                        // onPostExecute.
                        saveLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (MainApp.getInstance().isLogin()) {
                                    if (MainApp.getInstance().currentUser.getViolation().equals("out")) {
                                        showAlertDialog(R.string.MsgAlertDefaultTitle, MainApp.getInstance().wrong_role_msg_out,R.string.MsgAlertOk,null,-1,null);
                                    } else {
                                        star.setImageResource(R.drawable.spinner_black_20);
                                        Animation rotation = AnimationUtils.loadAnimation(NewSearchCompanyListActivity.this, R.anim.my_rotate);
                                        rotation.setRepeatCount(-1);
                                        star.startAnimation(rotation);
                                   
                                        if (company.getSAVED().equals("1")) {
                                            query.put("taskName", "doUnSave");
                                            query.remove("jobno");
                                            query.put("unsave", company.getC());
                                            query.put("c", company.getC());
                                            gaUtil.trackEvent("act_cancel_buffet_company", galabel);                                  
                                        } else {
                                            query.put("taskName", "doSave");
                                            query.remove("unsave");
                                            query.put("jobno", company.getC());
                                            query.put("c", company.getC());
                                            gaUtil.trackEvent("act_buffet_company_star", galabel);                                   
                                        }
                                        query.put("itemPosition", String.valueOf(position));
                                        starViewMap.put(String.valueOf(position), star);
                                        saveViewMap.put(String.valueOf(position), txtSave);
                                        saveItemMap.put(String.valueOf(position), company);
                                        new DoBackgroundTask().execute(query);
                                    }
                                } else {
                                    startActivity(new Intent(NewSearchCompanyListActivity.this, ACLoginFormActivity.class));
                                }
                            }
                        });

                        // Only the first row shows the spacer that keeps it clear of the header
                        // description.
                        if (position == 0) {
                            holder.txtSearchQueryDescSpace.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // For the footer, the spinner shows while page-1 is at least 1 and below
                        // the total page count; for example, page 3 of 5 gives 2, which is in
                        // range. Otherwise, with a total from 0 to 20, the no-result text shows
                        // only for a total of 0 on row 0.
                        holder.contentLayout.setVisibility(View.GONE);
                        convertView.setBackgroundColor(getResources().getColor(R.color.white));
                        if (MainApp.getInstance().isLogin()) {
                            star.setVisibility(View.INVISIBLE);
                        }
                        holder.imgHotJob.setVisibility(View.INVISIBLE);
                        holder.t1.setVisibility(View.INVISIBLE);
                        holder.t2.setVisibility(View.INVISIBLE);
                        holder.t3.setVisibility(View.INVISIBLE);                   
                        holder.t5.setVisibility(View.INVISIBLE);                
                        
                        if (page - 1 >= 1 && page - 1 < result.getTotalPage()) {
                            holder.progress_circular.setVisibility(View.VISIBLE);
                            holder.noResult.setVisibility(View.INVISIBLE);
                        } else {
                            if(result.getTotalCount() >= 0 && result.getTotalCount() <= V_COUNT) {
                                holder.progress_circular.setVisibility(View.INVISIBLE);
                                if(result.getTotalCount() == 0 && position == 0) {
                                    holder.noResult.setVisibility(View.VISIBLE);
                                } else {
                                    holder.noResult.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }
                } else {
                    // Ad rows show the ad layout with its title and three text lines and hide the
                    // company views.
                    holder.jobContentLayout.setVisibility(View.GONE);
                    holder.ADContentLayout.setVisibility(View.VISIBLE);
                    Ad ad = company.getAd();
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
                    holder.t5.setVisibility(View.GONE);                
                    holder.progress_circular.setVisibility(View.GONE);
                    holder.noResult.setVisibility(View.GONE);
                    holder.ADContentLayout.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {                
                            if ((event.getAction() == MotionEvent.ACTION_UP)) {
                                final Ad ad = company.getAd();
                                if(ad.getAdConnectType() != null) {
                                    if(ad.getAdConnectType().equals("1")) {
                                        Intent intent = new Intent(NewSearchCompanyListActivity.this, CompanyDetailActivity.class);
                                        intent.putExtra("j", ad.getAdDetail());
                                        startActivity(intent);
                                    } else if(ad.getAdConnectType().equals("2")) {
                                        Intent intent = new Intent(NewSearchCompanyListActivity.this, NewSearchCompanyListActivity.class);
                                        intent.putExtra("ad_j", ad.getAdDetail());
                                        startActivity(intent);
                                    } else if(ad.getAdConnectType().equals("3")) {
                                        Intent intent = new Intent(NewSearchCompanyListActivity.this, JobDetailActivity.class);
                                        intent.putExtra("j", ad.getAdDetail());
                                        startActivity(intent);
                                    } else if(ad.getAdConnectType().equals("4")) {
                                        try {
                                            currentClickAd = ad;
                                            showAlertDialog(R.string.MsgAlertDefaultTitle, ad.getOutsidelink_alert(), R.string.MsgAlertOk, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                    try{
                                                        if(!isStartActivity) {
                                                            if(ad.getAdFullUrl() != null && ad.getAdFullUrl().indexOf("market://") != -1) {
                                                            Uri uri = Uri.parse(ad.getAdFullUrl());
                                                            Intent intent = new Intent(Intent.ACTION_VIEW ,uri);
                                                            startActivity(intent);
                                                            isStartActivity = true;
                                                        } else {
                                                            Intent intent = new Intent(NewSearchCompanyListActivity.this, AdActivity.class);
                                                            intent.putExtra("myAdFullUrl", ad.getAdFullUrl());
                                                            startActivity(intent);
                                                            isStartActivity = true;
                                                        }
                                                        }
                                                    } catch (Exception ex) {
                                                    }
                                                }
                                            }, -1, null);
                                            (new HideDialogThread()).start();
                                        }catch (Exception ex) {
                                        }
                                    } else if(ad.getAdConnectType().equals("5")) {
                                        Intent intent = new Intent(NewSearchCompanyListActivity.this, NewSearchCompanyListActivity.class);
                                        intent.putExtra("ad_condition", ad.getAdDetail());
                                        startActivity(intent);
                                    } else if(ad.getAdConnectType().equals("6")) {
                                        if(ad.getAdFullUrl() != null && ad.getAdFullUrl().indexOf("market://") != -1) {
                                            Uri uri = Uri.parse(ad.getAdFullUrl());
                                            Intent intent = new Intent(Intent.ACTION_VIEW ,uri);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(NewSearchCompanyListActivity.this, AdActivity.class);
                                            intent.putExtra("myAdFullUrl", ad.getAdFullUrl());
                                            startActivity(intent);
                                        }
                                    }
                                    // For any non-null connect type, two background GETs report
                                    // the click: one to the server's ad click endpoint with the ad
                                    // id and slot type, and one to the ad's own click URL.
                                    // Failures are ignored.
                                    new Thread(){
                                        public void run() {
                                            try {
                                                HttpClient.doGet(
                                                        BaseProxy.API_PROTOCOL + BaseProxy.API_SERVER + "/api/1.0/ad/click.php?device_type=1"
                                                        + "&ad_id=" + ad.getAdId() + "&ad_slot_type=" + ad.getAdSlotType());
                                            } catch (Exception ex) {
                                            }
                                        }
                                    }.start();
                                    new Thread(){
                                        public void run() {
                                            try {
                                                HttpClient.doGet(ad.getParam_click());
                                            } catch (Exception ex) {
                                            }
                                        }
                                    }.start();
                                    
                                }
                            } else if((event.getAction() == MotionEvent.ACTION_MOVE)) {
                            }
                            return true;
                        }
                    });
                    
                    // An impression request is sent on each bind of an ad row, so scrolling it
                    // back into view sends it again. Failures are ignored.
                    new Thread(){
                        public void run() {
                            try {
                                HttpClient.doGet(company.getAd().getParam_view());
                            } catch (Exception ex) {
                                
                            }
                        }
                    }.start();
                }
                return convertView;
            }

            /**
             * Child views of a row, looked up once per inflated row and reused through the view's
             * tag.
             */
            class ViewHolder {
                RelativeLayout innerRL;
                ImageView star;
                TextView txtSave;
                TextView txtjobList;
                ImageView jobListimg;
                ImageView imgHotJob;
                TextView t1;
                TextView t2;
                TextView t3;               
                TextView t5;
                TextView t6;
                ProgressBar progress_circular;
                TextView noResult;
                RelativeLayout jobContentLayout;
                RelativeLayout ADContentLayout;
                TextView txtADTitle;
                TextView txtADCompany;
                TextView txtADFreeKey1;
                TextView txtADFreeKey2;
                RelativeLayout saveLayout;
                RelativeLayout jobListLayout;
                TextView test1;
                LinearLayout contentLayout;
                TextView txtSearchQueryDescSpace;
                LinearLayout buttomLayout;
            }
    }

	// Returns the adapter's live list itself, including ad rows and the null footer, after setting
	// MainApp's job class type to SearchedJob.
	@Override
	public List<?> getList() {
		MainApp.getInstance().jobClassType = SearchedJob.class;
		return companyListAdapter.companyList;
	}

	@Override
	public int getTotalPage() {
		// Needs a completed search, since result stays null until the first one returns.
		return result.getTotalPage();
	}

	@Override
	public void doNextPage() {
		// Moves to the next page through the shared query and the same task used for scroll
		// paging.
		isLoading = true;
		query.put("page", String.valueOf(++page));
		query.put("taskName", "doSearch");
		new DoBackgroundTask().execute(query);
	}

	// Runs one CompanyProxy call (search, save or unsave) chosen by the taskName in a copy of
	// query. The outcome is passed through the fields result, saveMsg and isUnSaveSuccess.
	private class DoBackgroundTask
			extends
			AsyncTask<Map<String, String>, String, Boolean> {
		private Map<String, String> mQuery = new HashMap<String, String>();

		@Override
		protected void onPreExecute() {
			// onPreExecute runs on the UI thread inside execute(), so the copy holds query exactly
			// as it was at that moment. The cast requires the inherited query to be a HashMap. A
			// shallow copy is enough because the keys and values are strings.
			mQuery = (Map<String, String>) ((HashMap<String, String>) query)
					.clone();
		}

		@Override
		protected Boolean doInBackground(Map<String, String>... query) {
			// Works on the copy of the shared query map taken in onPreExecute, so the UI thread
			// can change page, taskName or save keys while this task runs. onPostExecute must
			// dispatch on mQuery, never on the shared query.
			Boolean isTaskSuccess = true;
			// Any exception marks the task failed. A taskName other than the three known ones does
			// nothing and still reports success.
			try {
				if (mQuery.get("taskName").equals("doSearch")) {
					result = CompanyProxy.getInstance()
							.getCompanySearchList(mQuery);
				} else if (mQuery.get("taskName").equals("doSave")) {
					saveMsg = CompanyProxy.getInstance().save(mQuery);
				} else if (mQuery.get("taskName").equals("doUnSave")) {
					isUnSaveSuccess = CompanyProxy.getInstance()
							.unsave(mQuery);
				}

			} catch (E104RemoteException e) {
				System.out.println("e: " + e.toString());
				isTaskSuccess = false;
			} catch (Exception e) {
				System.out.println("e: " + e.toString());
				isTaskSuccess = false;
			}

			return isTaskSuccess;
		}

		@Override
		protected void onPostExecute(Boolean isTaskSuccess) {
			if (mQuery.get("taskName").equals("doSearch")) {
				if (isTaskSuccess) {
					// An empty or missing error number means success. The title shows the total in
					// brackets, for example "(37)".
					if (result.getErrorNo() == null
							|| result.getErrorNo().length() == 0) {
						searchJobListBarTitle.setText(getString(R.string.SearchJobListBarTitle) + "(" + result.getTotalCount() + ")");
						txtSearchQueryDesc.setVisibility(View.VISIBLE);
						border_0.setVisibility(View.VISIBLE);
						// For plain searches, the description joins the keyword, the area
						// description (unless area is "0") and the industry description (unless
						// ind is "0" or "1000000000") with "+", and the last "+" is removed.
						// Keyword java and an area described as north give "java+north".
						if (getIntent().getStringExtra("companyName") == null && !ifurl) {
							StringBuffer queryDesc = new StringBuffer();
							if(kws != null && kws.length() > 0) {
								queryDesc.append(kws).append("+");
							}
							if(area != null && ! area.equals("0")) {
								queryDesc.append(area_desc).append("+");
							}
							if(ind != null && ! ind.equals("0") && ! ind.equals("1000000000")) {
							    queryDesc.append(ind_desc).append("+");
							}
							if(queryDesc.length() > 0) queryDesc.deleteCharAt(queryDesc.length() - 1);
							txtSearchQueryDesc.setText(queryDesc);
						} else {
							searchJobListBarTitle.setText(getString(R.string.company_search_title)+ "(" + result.getTotalCount() + ")");
							txtSearchQueryDesc.setVisibility(View.INVISIBLE);
							txtSearchQueryDescButton.setVisibility(View.INVISIBLE);
							border_0.setVisibility(View.INVISIBLE);	
							ll_Searchlist.setVisibility(View.VISIBLE);
							img_Searchlistline.setVisibility(View.VISIBLE);
							txtSearchQueryDesc.setText(getIntent().getStringExtra("companyName"));
						}
						setSearchQueryOptionDesc();
						
						// For an ad_j list, the header shows the first company's name instead of
						// the query description.
						List<CompanyListItem> companyList = result.getList();
						// 廣告公司的特別顯示
						if (getIntent().getStringExtra("ad_j") != null
								&& companyList.size() > 0) {
							txtSearchQueryDesc.setText(companyList.get(0).getNAME()
									);
						}
						// Builds a comma-separated list of this page's company numbers, skipping
						// null rows, so [A, B, null] gives "A,B". It is passed to MainApp's reader
						// and to this screen's own reader.
						StringBuffer noList = new StringBuffer();
						for (CompanyListItem mCompanyListItem : companyList) {
							if (mCompanyListItem != null) {
								noList.append(mCompanyListItem.getCUSTNO()).append(",");
							}
						}
						if (noList.length() > 0) {
							noList.deleteCharAt(noList.length() - 1);
							MainApp.getInstance().reader.setReadList(noList
									.toString());
							reader_search_company.setReadList(noList.toString());
						}

						// A first page replaces the list, resets the ad count and shuffles the
						// ads, so each new search shows them in a new order.
						if (page == 1) {
							companyListAdapter.companyList.clear();
							addAdJobCount = 0;
							if (adList != null)
								Collections.shuffle(adList);
						}

						List<CompanyListItem> nullList = new ArrayList<CompanyListItem>();

						// 分頁
						if (page < result.getTotalPage()) {
							companyList.add(null);
						} else if (result.getTotalCount() >= 0
								&& result.getTotalCount() <= V_COUNT) {
							nullList.add(null);
						}

						if (result.getTotalCount() > 0
								&& MainApp.getInstance().isLogin()) {
							
							try {
								SharedPreferences settings = getSharedPreferences(
										"M104", Context.MODE_PRIVATE);

								if (!settings.getBoolean("showSaveTip", false)) {
									saveTip.setVisibility(View.VISIBLE);
								}
							} catch (Exception exception) {

							}
						}
						// Removes the previous page's loading footer before appending, so the list
						// keeps at most one trailing null.
						if (companyListAdapter.companyList.size() > 0
								&& companyListAdapter.companyList
										.get(companyListAdapter.companyList.size() - 1) == null) {
							companyListAdapter.companyList
									.remove(companyListAdapter.companyList.size() - 1);
						}

						// Plain searches get up to four ads per page at indexes 4, 14, 24 and 34,
						// taken from ad list indexes (page-1)*4 to (page-1)*4+3. Each needs the
						// list, which grows with earlier inserts, to be long enough and the ad to
						// exist. On page 2 with 21 rows and 6 ads, ads 4 and 5 go in at 4 and 14;
						// the list then holds 23 rows, below the 25 needed for the third.
						if (getIntent().getStringExtra("companyName") == null
								&& getIntent().getStringExtra("ad_j") == null
								&& adList != null && adList.size() > 0) {

							int adIdx_1 = (page - 1) * 4;
							int adIdx_2 = (page - 1) * 4 + 1;
							int adIdx_3 = (page - 1) * 4 + 2;
							int adIdx_4 = (page - 1) * 4 + 3;
							if (companyList.size() >= 5
									&& adList.size() - 1 >= adIdx_1) {
								CompanyListItem adJob = new CompanyListItem();
								adJob.setAd(adList.get(adIdx_1));
								companyList.add(4, adJob);
								// 因為getTotalCount不會把廣告算進去，所以要另外加
								addAdJobCount++;
							}

							if (companyList.size() >= 15
									&& adList.size() - 1 >= adIdx_2) {
								CompanyListItem adJob = new CompanyListItem();
								adJob.setAd(adList.get(adIdx_2));
								companyList.add(14, adJob);
								// 因為getTotalCount不會把廣告算進去，所以要另外加
								addAdJobCount++;
							}

							if (companyList.size() >= 25
									&& adList.size() - 1 >= adIdx_3) {
								CompanyListItem adJob = new CompanyListItem();
								adJob.setAd(adList.get(adIdx_3));
								companyList.add(24, adJob);
								// 因為getTotalCount不會把廣告算進去，所以要另外加
								addAdJobCount++;
							}

							if (companyList.size() >= 35
									&& adList.size() - 1 >= adIdx_4) {
								CompanyListItem adJob = new CompanyListItem();
								adJob.setAd(adList.get(adIdx_4));
								companyList.add(34, adJob);
								// 因為getTotalCount不會把廣告算進去，所以要另外加
								addAdJobCount++;
							}
						}

						// Added after the ads so the empty-result footer stays last.
						if (nullList.size() > 0) {
							companyList.addAll(nullList);
						}

						companyListAdapter.companyList.addAll(companyList);
						companyListAdapter.notifyDataSetChanged();
						// With results, the header height is measured once after layout: the
						// description for plain searches, or the picker bar for company and link
						// lists.
						if (result.getTotalCount() > 0) {
							if (getIntent().getStringExtra("companyName") == null && !ifurl){
								ViewTreeObserver vto = txtSearchQueryDesc.getViewTreeObserver();
								vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
								     {
										@Override
										public void onGlobalLayout() {
											txtSearchQueryDesc.getViewTreeObserver().removeGlobalOnLayoutListener(this);
											mQuickReturnHeight = txtSearchQueryDesc.getHeight();
								            if (mQuickReturnSingleLineHeight == 0) {
								            	mQuickReturnSingleLineHeight = mQuickReturnHeight;
								            }
										}                 
								      }
								);
							} else {
								mQuickReturnHeight = ll_Searchlist.getHeight();
							}
							
				            if (mQuickReturnSingleLineHeight == 0) {
				            	mQuickReturnSingleLineHeight = mQuickReturnHeight;
				            }
				            mCachedVerticalScrollRange = mListView.getHeight();
							
				            // After layout, the expand arrow appears only if the description's
				            // last line was cut with an ellipsis.
				            if (getIntent().getStringExtra("companyName") == null && !ifurl){
				            	txtSearchQueryDesc.bringToFront();
				            	ViewTreeObserver vto = txtSearchQueryDesc.getViewTreeObserver();
								vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
								     {
										@Override
										public void onGlobalLayout() {
											  txtSearchQueryDesc.getViewTreeObserver().removeGlobalOnLayoutListener(this);
											  Layout l = txtSearchQueryDesc.getLayout();
											  if (l != null) {
											    int lines = l.getLineCount();
											    if (lines > 0 && l.getEllipsisCount(lines-1) > 0)
											    {
											      txtSearchQueryDescButton.setVisibility(View.VISIBLE);
											      txtSearchQueryDescButton.bringToFront();
											    }
											  }
										}
								     }
								);
				            } else {
				            	ll_Searchlist.bringToFront();
				            	img_Searchlistline.bringToFront();
				            }	
				            
				            // Header views are raised in this order so they are drawn above the
				            // list; later calls end up on top.
				            bg_bar_black.bringToFront();
							searchJobListBarTitle.bringToFront();
							btnHome.bringToFront();
							top_transparent_t1.bringToFront();				            
				            btnSort.bringToFront();
				            top_transparent_t2.bringToFront();
				            bg_line.bringToFront();
				            imgNew.bringToFront();	
				            
				            refreshDataCount++;
						} else {
							// With no results, the quick-return header is hidden.
							quickReturnLayout.setVisibility(View.GONE);
						}
					} else if (result.getErrorNo() != null
							&& result.getErrorNo().length() > 0) {
						// Error 309 logs the user out, leaves the server message in MainApp and
						// opens the login form. Other error numbers change nothing on screen.
						if (result.getErrorNo().equals("309")) {
							MainApp.getInstance().logout(NewSearchCompanyListActivity.this);
							MainApp.getInstance().backAndShowAlertAfterVerifyPassword_not_success = result
									.getErrorMsg();
							startActivity(new Intent(
									NewSearchCompanyListActivity.this, ACLoginFormActivity.class));
						}
					}
				} else {
					// On failure, Reload re-runs the shared query as it is now, which may differ
					// from the query of the request that failed.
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
				// Runs after every search, successful or not. It lets paging and pull-to-refresh
				// start again and releases the pull header.
				isLoading = false;
				mPtrFrameLayout.refreshComplete();
				AlexaUtil.sendAlexa();
			} else if (mQuery.get("taskName").equals("doSave")) {
				// Finds the tapped row's views by the position stored when the save started. A row
				// whose item is now different keeps that view object.
				final ImageView starView = starViewMap.get(mQuery
						.get("itemPosition"));
				TextView saveView = saveViewMap.get(mQuery
						.get("itemPosition"));
				starView.clearAnimation();
				if (isTaskSuccess) {
					// An empty message marks the item saved. Any message leaves the star unsaved
					// and is shown as an alert.
					if (saveMsg.length() == 0) {
						saveItemMap.get(mQuery.get("itemPosition"))
								.setSAVED("1");
						starView.setImageResource(R.drawable.ic_summary_save_r);
						saveView.setText(getString(R.string.txt_save_company_cancel));
					} else {
						starView.setImageResource(R.drawable.ic_summary_save);	
						saveView.setText(getString(R.string.txt_save_company));
						showAlertDialog(R.string.MsgAlertDefaultTitle,
								saveMsg, R.string.MsgAlertOk, null, -1, null);
					}
				} else {
					starView.setImageResource(R.drawable.ic_summary_save);
					saveView.setText(getString(R.string.txt_save_company));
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
				final ImageView starView = starViewMap.get(mQuery
						.get("itemPosition"));
				TextView saveView = saveViewMap.get(mQuery
						.get("itemPosition"));
				starView.clearAnimation();
				if (isTaskSuccess) {
					// The unsave result decides the state: true marks the item unsaved, and false
					// or an exception restores the saved star and label.
					if (isUnSaveSuccess) {
						saveItemMap.get(mQuery.get("itemPosition"))
								.setSAVED("0");
						starView.setImageResource(R.drawable.ic_summary_save);
						saveView.setText(getString(R.string.txt_save_company));
					} else {
						starView.setImageResource(R.drawable.ic_summary_save_r);
						saveView.setText(getString(R.string.txt_save_company_cancel));
					}
				} else {
					starView.setImageResource(R.drawable.ic_summary_save_r);
					saveView.setText(getString(R.string.txt_save_company_cancel));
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
			// Hides the loading dialog after every task kind.
			hideLoadingDialog();
		}
	}

	// Starts the next page when the user scrolls within 4 rows of the end, while no search is
	// running, a result exists and the list is still below the server total plus one, the footer
	// and any ads. For example, with 50 results, 20 rows, a footer and 2 ads (23 items), the bound
	// is 54. Seeing rows up to 20 or more (15 first plus 5 visible) meets the 19 threshold and
	// loads page 2.
	private class EndlessScrollListener implements AbsListView.OnScrollListener {

		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			int nullCount = 0;
			if (companyListAdapter.companyList.size() > 0
					&& companyListAdapter.companyList
							.get(companyListAdapter.companyList.size() - 1) == null) {
				nullCount = 1;
			}
			if ((!isLoading && result != null)
					&& totalItemCount >= result.getPageCount()
					&& totalItemCount < (result.getTotalCount() + 1 + nullCount + addAdJobCount)) {
				if ((firstVisibleItem + visibleItemCount) >= (totalItemCount - 4)) {
					isLoading = true;
					query.put("page", String.valueOf(++page));
					query.put("taskName", "doSearch");
					new DoBackgroundTask().execute(query);
				}
			}
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}
	}

	// Shows a cancellable progress dialog and asks both the GPS and network providers for updates
	// with no minimum time or distance. Cancelling stores the saved sort value as order, removes
	// map_xy, stops updates and zeroes the coordinates. Errors when requesting updates are
	// ignored.
	private void getGpsinput() {
		progressdialog_gps = new ProgressDialog(this,
				R.style.MyProgressDialog);
		progressdialog_gps.setMessage(getResources().getString(R.string.MsgLoading));
		progressdialog_gps.setCancelable(true);
		progressdialog_gps.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				if (listpopsave1.equals(""))
					listpopsave1 = order;
				else if (listpopsave1.equals("2"))
					;
				else if (listpopsave1
						.equals("1"))
					;
				query.put("order", listpopsave1);
				query.remove("map_xy");
				progressdialog_gps.dismiss();

				if (lm != null) {
					lm.removeUpdates(locationListener);
				}

				fromLat = 0;
				fromLon = 0;

			}
		});
		progressdialog_gps.show();

		if (lm != null) {
			try {
				lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0,
						locationListener); // 開始更新地點
				lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0,
						locationListener);
			} catch (Exception e) {
			}
		}

	}

	private class MyLocationListener implements LocationListener {
		public void onLocationChanged(Location loc) { // 當地點改變

			// The first fix from either provider stops updates and closes the progress dialog. A
			// fix is used only when both coordinates are non-zero. It is stored as longitude
			// first: latitude 25.03 and longitude 121.56 give "121.56,25.03". The search then runs
			// again.
			fromLat = loc.getLatitude();
			fromLon = loc.getLongitude();

			if (lm != null) {
				lm.removeUpdates(locationListener);
				if (progressdialog_gps != null) {
					progressdialog_gps.dismiss();
				}
			}

			if (fromLat != 0 && fromLon != 0) {
				query.put("map_xy", fromLon + "," + fromLat);
				getListupdates();
			}
		}

		public void onProviderDisabled(String provider) {

		}// 當GPS關閉時

		public void onProviderEnabled(String provider) {

		}// 當GPS開啟時

		public void onStatusChanged(String provider, int status, Bundle extras) {

		}// 當GPS狀況改變時
	}

	// True when either the GPS or the network provider is enabled.
	private boolean getGPSStatus(LocationManager locationManager) {
		boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		if (!gps_enabled && !network_enabled) {
			return false;
		} else {
			return true;
		}
	}

	// Runs the search with the shared query, jumps to the top and closes the sort popup. Callers
	// set page and order first.
	private void getListupdates() {
		query.put("taskName", "doSearch");
		showLoadingDialog(R.string.MsgLoading);
		new DoBackgroundTask().execute(query);
		mListView.setSelection(0);
		orderPopupWin.dismiss();
	}

	// Rows of the sort popup. Each item's id must be a numeric string, because getItemId parses it
	// as a long.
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
			// A row is checked when it matches the query's order or, when the query has no order
			// key, the default order.
			if ((query.get("order") == null && menu.id.equals(order))
					|| (query.get("order") != null && menu.id
							.equals(query.get("order")))) {
				rdb1.setChecked(true);
			} else {
				rdb1.setChecked(false);
			}

			rdb1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					page = 1;
					border_0.setVisibility(View.INVISIBLE);

					query.put("page", String.valueOf(page));
					query.put("order", menu.id);
					getListupdates();

					orderPopupWin.dismiss();
				}
			});

			return item;
		}

		/**
		 * A recycled row is reused as it is; otherwise the popup item layout is inflated with the
		 * parent's context.
		 */
		private ViewGroup getViewGroup(View reuse, ViewGroup parent) {
			ViewGroup item;
			if (reuse instanceof ViewGroup) {
				item = (ViewGroup) reuse;
			} else {
				final Context context = parent.getContext();
				item = (ViewGroup) LayoutInflater.from(context).inflate(
						R.layout.popup_menu_list_item, null);
			}
			return item;
		}
	}

	// Closes the type-4 ad alert after the ad's dismiss time in seconds. For example, "1.5" gives
	// 1500 ms; a missing ad or a value that cannot be parsed gives 2000 ms. It then opens the link
	// on the UI thread unless OK already opened it. Being interrupted while sleeping ends the
	// thread without action.
	private class HideDialogThread extends Thread {
		@Override
		public void run() {
			try {
				long sleepTime = 2000;
				try {
					double d = Double.parseDouble(currentClickAd.getOutsidelink_alert_dismisstime());
					sleepTime = (long) (d * 1000);
				} catch (Exception e) {
				}
				Thread.sleep(sleepTime);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try{
							dismissAlerDialog();
							if(!isStartActivity && currentClickAd != null) {
								if(currentClickAd.getAdFullUrl() != null && currentClickAd.getAdFullUrl().indexOf("market://") != -1) {
									Uri uri = Uri.parse(currentClickAd.getAdFullUrl());
									Intent intent = new Intent(Intent.ACTION_VIEW ,uri);
									startActivity(intent);
									isStartActivity = true;
								} else {
									Intent intent = new Intent(NewSearchCompanyListActivity.this, AdActivity.class);
									intent.putExtra("myAdFullUrl", currentClickAd.getAdFullUrl());
									startActivity(intent);
									isStartActivity = true;
								}
							}
						} catch (Exception exception) {
						}
					}
				});

			} catch (InterruptedException e) {
			}
		}
	}
}

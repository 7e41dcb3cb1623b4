/*
 * Shows a paged, filterable list of companies fetched over Retrofit, with ad rows and a trailing
 * placeholder row mixed into the same adapter list. onCreate reads the filter values from intent
 * extras, then startSearch writes them, or values from a custom-scheme URI or an ad condition
 * string, into the shared query map and requests page 1. Each response passes through showResults,
 * which clears the list on page 1, inserts ads and the null footer row, and appends to
 * CompanyListAdapter. ScrollLoadListener raises page near the bottom, and the filter dialogs, the
 * sort dialog and the more-filter screen reset page to 1 before searching again. Save and unsave
 * taps call their own endpoints and find their row's icon and label by position.
 */
package com.m104.search;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.CompanyService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.ad.Ad;
import com.e104.entity.company.CompanyListItem;
import com.e104.entity.company.CompanySaveAction;
import com.e104.entity.company.SearchedCompanyWrapper;
import com.m104.BaseActivity;
import com.m104.CompanyDetailActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.record.SearchRecord;
import com.m104.search.filter.SearchFilterMoreCompanyActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConfig;
import unnamed.AdClickHandler;
import unnamed.ErrorAwareCallBack;
import unnamed.FilterDialogFactory;
import unnamed.GoogleAnalyticsTracker;
import unnamed.HttpHelper;
import unnamed.KeyValue;
import unnamed.LoginLauncher;
import unnamed.NetworkUtil;
import unnamed.ReadStateCache;
import unnamed.RequestEncoder;
import unnamed.SqlDatabase;
import unnamed.UpdateCheckTask;
import unnamed.ViewUtils;
import unnamed.WebViewHolder;

/**
 * Screen state lives in the fields below, but the request parameters are kept in the inherited
 * query map, which every search, paging, sort, location and save call mutates in place.
 */
@SuppressLint({ "CutPasteId", "InflateParams", "InlinedApi", "WorldReadableFiles" })
public class SearchFilterCompanyListActivity extends BaseActivity {

	// Request code passed when opening the more-filter screen; onActivityResult only applies
	// results that carry this code and RESULT_OK.
	private static final int REQUEST_FILTER_MORE = 100;

	// Preference key handed to ReadStateCache both in onCreate and in onResume, so both instances
	// read and write the same stored read-flags.
	private static final String PREF_KEY_READED = "readed_searched_companylist";
	private static final String PREF_NAME = "M104";
	// Boolean preference set to true when the save tip is tapped; showResults shows the tip only
	// to logged-in users while this is still false.
	private static final String SAVE_TIP_KEY = "showSaveTip";

	private static final String GA_COMPANY_LIST = "companylist";

	private ReadStateCache readedCache;

	private ImageView networkErrorView;

	private SwipeRefreshLayout refreshLayout;
	private ListView listView;
	private CompanyListAdapter companyAdapter;
	private double latitude;
	private double longitude;
	private LocationManager locationManager;
	private LocationListener locationListener;
	private ProgressDialog locationDialog;

	private SearchedCompanyWrapper searchResult = new SearchedCompanyWrapper();
	private View filterPanelView;

	private String keyword = "";

	private String area = "";
	private String areaDesc = "";
	private String industryCode = "";
	private String industryDesc = "";
	private String workFormatCode = "";
	private String workFormatDesc = "";
	private RelativeLayout industryRow;
	private TextView industryTitle, industryValue;
	private RelativeLayout workFormatRow;
	private TextView workFormatTitle, workFormatValue;
	private RelativeLayout moreFilterRow;
	private TextView moreFilterTitle, moreFilterValue;

	private Dialog industryDialog;
	private Dialog workFormatDialog;

	private FilterOrderAdapter orderAdapter = new FilterOrderAdapter();
	private Dialog sortDialog;
	private String[] sortOrderNames;
	private String[] sortOrderCodes;

	// Row icon and label for save and unsave, keyed by the row position as a string; the row's
	// save click fills them before saveCompany or unsaveCompany reads them back.
	private Map<String, ImageView> saveIcons = new HashMap<String, ImageView>();
	private Map<String, TextView> saveTexts = new HashMap<String, TextView>();

	private AdClickHandler adActionHelper;

	private String lastQueryKey = "";
	private boolean firstResume = true;
	private List<Ad> adList;
	// Number of ad rows inserted since the last page-1 result; ScrollLoadListener adds it to the
	// expected row total so ads don't block the last page fetch.
	private int adInsertCount = 0;
	// Starts true and is set again before every request; the request's progress-end callback
	// clears it, and both pull-to-refresh and scroll paging do nothing while it is set.
	private boolean isLoading = true;

	private ImageView backButton;
	private TextView titleText;
	private ImageView searchIcon;
	private LinearLayout headerLayout;
	private ImageView headerImage;
	private ImageView saveTipView;

	private boolean fromRotation;
	private int savedHeaderHeight;
	private int headerHeight;
	private int listHeight;
	private Ad headerAd;

	private boolean pendingRefresh = false;

	private FilterDialogFactory filterDialogHelper;

	private SearchRecord searchRecord;

	private String type;

	private FrameLayout contentContainer;
	private boolean hasPendingResult = false;

	private boolean showSortBar = true;

	private String searchHint = "";

	private boolean isSearchDone = false;

	private String lastAreaCode = "0";

	private String lastIndustryCode = "0";

	private boolean fromScheme = false;
	private boolean isHeaderShown = false;

	private CompanyListItem selectedCompany;

	private String viewModeDesc;
	private String sortModeDesc;
	private String employeeCode = "0";
	private String employeeDesc = "";
	private String capitalCode = "0";
	private String capitalDesc = "";
	// Current 1-based page; every new search resets it to 1, and only ScrollLoadListener raises
	// it, by pre-incrementing before the request.
	private int page = 1, unusedCountA, unusedCountB;
	private String pageName = GA_COMPANY_LIST;
	// Starts at -1 and rises once per response with a nonzero total, so the first such response
	// leaves it at 0.
	private int loadCount = -1;
	private View headerBar;
	private boolean isNavigating = false;
	private boolean userTouched = true;

	// These defaults are overwritten in onCreate by intent extras, so they can become null when
	// the extras are absent.
	private String viewMode = "1";
	private String sortMode = "1";

	// Setup order matters here: the adapter, title view, sort dialog and searchRecord must all
	// exist before startSearch runs, because the search writes the title and may record the
	// search; the filter panel is built only afterwards.
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainApp.getInstance().isSubscribeEnabled = true;
		readedCache = new ReadStateCache(this, PREF_KEY_READED);
		setContentView(R.layout.searchfilter_companylist);

		adActionHelper = new AdClickHandler(this);
		filterDialogHelper = new FilterDialogFactory(this);

		searchRecord = new SearchRecord(this);

		// When launched with isRotation, the listener runs once after the first layout: it pins
		// the layout to its measured width and height, turns it 180 degrees and removes itself,
		// using the older remove method below API 16.
		fromRotation = getIntent().getBooleanExtra("isRotation", false);
		if (fromRotation) {
			final RelativeLayout rotationLayout = (RelativeLayout) findViewById(R.id.rotation_layout);
			ViewTreeObserver vto = rotationLayout.getViewTreeObserver();
			vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				public void onGlobalLayout() {

					int currentWidth = rotationLayout.getWidth();
					int currentHeight = rotationLayout.getHeight();

					rotationLayout.setRotation(180);

					ViewGroup.LayoutParams params = rotationLayout
							.getLayoutParams();
					params.height = currentHeight;
					params.width = currentWidth;
					rotationLayout.requestLayout();
					if (Build.VERSION.SDK_INT < 16) {
						rotationLayout.getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
					} else {
						rotationLayout.getViewTreeObserver()
								.removeOnGlobalLayoutListener(this);
					}

				}
			});
		}

		contentContainer = (FrameLayout) findViewById(R.id.content_container);
		networkErrorView = (ImageView) findViewById(R.id.network_error_img);

		companyAdapter = new CompanyListAdapter();
		listView = (ListView) findViewById(R.id.search_companylist);
		listView.setAdapter(companyAdapter);

		bindItemClickListener();
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
		// Pull-to-refresh is ignored while a request is running; otherwise it reloads page 1
		// without the modal dialog, and showResults clears the old rows because page is 1.
		refreshLayout
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						if (!isLoading) {
							isLoading = true;
							page = 1;
							query.put("page", String.valueOf(page));
							requestCompanyList(query, false);
						}
					}
				});
		listView.setOnScrollListener(new ScrollLoadListener());
		// Returning false leaves the touch unconsumed, so the list still scrolls and handles
		// clicks normally.
		listView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					userTouched = true;
				}
				return false;
			}
		});
		backButton = (ImageView) findViewById(R.id.btn_header_back);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		titleText = (TextView) findViewById(R.id.head_title);
		searchIcon = (ImageView) findViewById(R.id.navigation_icon_search);

		getWindowManager().getDefaultDisplay();

		headerBar = findViewById(R.id.headerBar);
		headerLayout = (LinearLayout) findViewById(R.id.header_layout);
		headerImage = (ImageView) findViewById(R.id.iv_header_image);

		sortOrderNames = getResources().getStringArray(R.array.order_options);
		sortOrderCodes = getResources()
				.getStringArray(R.array.order_options_val);

		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		locationListener = new LocationUpdateListener();

		// Pairs each sort code with its display name by index, so the code array must hold at
		// least as many entries as the name array or the loop throws.
		List<KeyValue> orders = new ArrayList<KeyValue>();
		for (int i = 0; i < sortOrderNames.length; i++) {
			orders.add(new KeyValue(sortOrderCodes[i], sortOrderNames[i]));
		}

		View orderPanel = getLayoutInflater().inflate(
				R.layout.search_searchlist_order_panel, null);
		ListView orderListView = (ListView) orderPanel.findViewById(R.id.order_list);
		orderListView.setAdapter(orderAdapter);
		orderAdapter.items = orders;
		// Choosing a sort order restarts at page 1 with the new order code and reloads, which also
		// scrolls to the top and closes the dialog.
		orderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				page = 1;
				query.put("page", String.valueOf(page));
				query.put("order", orderAdapter.items.get(position).key);
				reloadList();
			}
		});

		sortDialog = new Dialog(SearchFilterCompanyListActivity.this);
		sortDialog.setContentView(orderPanel);
		sortDialog.setTitle(getString(R.string.dialog_title_order));
		sortDialog.setCancelable(true);

		// Missing filter extras become empty strings so later isEmpty checks and string building
		// don't meet null; keyword and the view and sort modes are left as they come and may be
		// null.
		keyword = getIntent().getStringExtra("kws");
		area = getIntent().getStringExtra("area") != null ? getIntent()
				.getStringExtra("area") : "";
		areaDesc = getIntent().getStringExtra("area_desc") != null ? getIntent()
				.getStringExtra("area_desc") : "";
		industryCode = getIntent().getStringExtra("ind") != null ? getIntent()
				.getStringExtra("ind") : "";
		industryDesc = getIntent().getStringExtra("ind_desc") != null ? getIntent()
				.getStringExtra("ind_desc") : "";
		workFormatCode = getIntent().getStringExtra("wf") != null ? getIntent()
				.getStringExtra("wf") : "";
		workFormatDesc = getIntent().getStringExtra("wf_desc") != null ? getIntent()
				.getStringExtra("wf_desc") : "";
		employeeCode = getIntent().getStringExtra("emp") != null ? getIntent()
				.getStringExtra("emp") : "";
		employeeDesc = getIntent().getStringExtra("emp_desc") != null ? getIntent()
				.getStringExtra("emp_desc") : "";
		capitalCode = getIntent().getStringExtra("cpt") != null ? getIntent()
				.getStringExtra("cpt") : "";
		capitalDesc = getIntent().getStringExtra("cpt_desc") != null ? getIntent()
				.getStringExtra("cpt_desc") : "";

		viewMode = getIntent().getStringExtra("view_mode");
		viewModeDesc = getIntent().getStringExtra("view_mode_desc");
		sortMode = getIntent().getStringExtra("sort_mode");
		sortModeDesc = getIntent().getStringExtra("sort_mode_desc");
		type = getIntent().getStringExtra("type");
		startSearch();

		listView.setFadingEdgeLength(0);
		// Tapping the tip hides it and stores the flag so the tip is not shown again; commit
		// writes synchronously and any failure is only printed.
		saveTipView = (ImageView) findViewById(R.id.save_tip);
		saveTipView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					saveTipView.setVisibility(View.INVISIBLE);
					SharedPreferences sharedPref = getSharedPreferences(
							PREF_NAME, 0);
					SharedPreferences.Editor editor = sharedPref.edit();
					editor.putBoolean(SAVE_TIP_KEY, true);
					editor.commit();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		if (getIntent().getStringExtra("companyName") == null
				&& getIntent().getStringExtra("ad_j") != null) {
		}

		// The filter header is built after startSearch and added to the container on top of the
		// list.
		filterPanelView = createFilterHeader();
		if (filterPanelView != null) {
			contentContainer.addView(filterPanelView);
		}
	}

	// Opens the company detail screen for the tapped row, marks the company read and tints the row
	// right away without waiting for a redraw.
	private void bindItemClickListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The id test runs before the list item is touched, so a null footer row, whose id
				// is -104 or -401 from getItemId, never reaches the getC() call.
				if (position >= 0 && position <= companyAdapter.companies.size()) {
					if (id != -401L
							&& id != -104L
							&& companyAdapter.companies.get(position).getC() != null) {
						selectedCompany = companyAdapter.companies.get(position);
						View companyRow = view.findViewById(R.id.row_company);
						companyRow.setBackgroundColor(getResources()
								.getColor(R.color.viewed_color));

						readedCache.markRead(selectedCompany.getCUSTNO());

						Intent intent = new Intent(context,
								CompanyDetailActivity.class);
						GoogleAnalyticsTracker
								.getInstance()
								.sendEventByResId(
										R.string.ga_category_jobsearchresultpage,
										R.string.ga_action_click);
						intent.putExtra("COME_FROM_TYPE", 2);
						intent.putExtra("custno", selectedCompany.getCUSTNO());
						intent.putExtra("c", selectedCompany.getC());
						startActivity(intent);
					}
				}
			}
		});
	}

	// Copies the kw and area parameters into the fields and query, looks up the area's description
	// in the local function01tree table by its code, then rewrites all filter parameters from the
	// current fields; the database is opened and closed within this call.
	private void applyUriParams(Uri uri) {
		SqlDatabase db = new SqlDatabase(context, MainApp.databaseName);
		db.open();

		// 關鍵字
		String tmp_1 = uri.getQueryParameter("kw");
		if (tmp_1 != null && tmp_1.length() > 0) {
			keyword = tmp_1;
			query.put("kws", keyword);
		}
		// 地區
		tmp_1 = uri.getQueryParameter("area");
		if (tmp_1 != null && tmp_1.length() > 0) {
			area = tmp_1;
			query.put("area", area);
			// Only the first matching row is read; if the lookup throws, the error is printed and
			// areaDesc keeps its earlier value.
			try {
				Cursor c = db
						.query("select fun_descript from function01tree where fun_no = ?",
								new String[] { tmp_1 });
				if (c.moveToNext()) {
					areaDesc = c.getString(0);
				}
				c.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		putSearchParams();

		db.close();
	}

	// On each return to the screen this shows pending alerts, refreshes the login-dependent query
	// parameters and redraws the rows so saved and read states are current.
	protected void onResume() {
		super.onResume();

		MainApp.getInstance().currentActivityClass = this.getClass();

		// The first resume clears the flag instead, so only a later resume with a pending login
		// requirement closes the screen.
		if (!firstResume && MainApp.getInstance().isLoginRequired) {
			MainApp.getInstance().isLoginRequired = false;
			this.finish();
		} else {
			// "-1" means no pending value; any other value is copied into the company last opened
			// from this list and then reset, and getView later copies it onto the matching row.
			if (!"-1".equals(MainApp.getInstance().defaultCountValue)
					&& selectedCompany != null) {
				selectedCompany.setSAVED(MainApp.getInstance().defaultCountValue);
				MainApp.getInstance().defaultCountValue = "-1";
			}

			// A pending re-authorization alert takes precedence; a notification message waits for
			// a later resume when both are set.
			if (MainApp.getInstance().pendingReauth != null) {
				MainApp.getInstance().pendingReauth = null;
				showAlertDialog(R.string.dialog_title_reauth,
						R.string.dialog_alert_reauth, R.string.ok, null, -1,
						null);
			} else if (MainApp.getInstance().notificationMessage != null) {
				showAlertDialog(R.string.dialog_title_notification,
						MainApp.getInstance().notificationMessage, R.string.ok, null, -1,
						null);
				MainApp.getInstance().notificationMessage = null;
			}

			if (getIntent().getStringExtra("ad_j") != null
					|| getIntent().getStringExtra("ad_condition") != null) {
				MainApp.getInstance().lastActivityClass = MainApp.getInstance()
						.getMainActivityClass();
			}

			// currentActivityClass was just set to this class, so the update check runs only when
			// onPause last recorded this same class, and isEvaluationShown limits it to once.
			if (NetworkUtil.isNetworkAvailable(this)) {
				if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass
						&& MainApp.getInstance().isEvaluationShown == false) {
					MainApp.getInstance().isEvaluationShown = true;
					showLoadingDialog(R.string.loading);
					new UpdateCheckTask(this).execute(new Map[] { null });
				}
				networkErrorView.setVisibility(View.GONE);
			} else {
				networkErrorView.setVisibility(View.VISIBLE);
			}

			// The logged-in branch sets device_type to "1"; the logged-out branch leaves whatever
			// device_type startSearch already wrote.
			if (MainApp.getInstance().isLoggedIn()) {
				query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
				query.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
				query.put("device_id", MainApp.getInstance().userJobbankToken);
				query.put("device_type", "1");
			} else {
				query.put("id_ck", "");
				query.put("id_ck_n", "");
				query.put("device_id", "");
			}
			query.put("app_version", MainApp.getInstance().appVersionName);
			try {
				companyAdapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (firstResume) {
				firstResume = false;
				MainApp.getInstance().isLoginRequired = false;
			}

			GoogleAnalyticsTracker.getInstance().sendScreenViewByResId(
					R.string.ga_screen_companylist);
			// A new cache instance is made on every resume, so rows are drawn through a fresh
			// ReadStateCache after invalidateViews.
			readedCache = new ReadStateCache(this, PREF_KEY_READED);
			listView.invalidateViews();
			pendingRefresh = false;
			headerAd = null;
		}
	}

	// Records this screen as the last one, except for ad launches, where the main activity class
	// is recorded instead; location updates stop while paused.
	protected void onPause() {
		super.onPause();
		MainApp.getInstance().lastActivityClass = this.getClass();
		if (getIntent().getStringExtra("ad_j") != null
				|| getIntent().getStringExtra("ad_condition") != null)
			MainApp.getInstance().lastActivityClass = MainApp.getInstance().getMainActivityClass();
		if (locationManager != null)
			locationManager.removeUpdates(locationListener);
	}

	// Releases the helpers that hold this activity and clears the subscribe and recommend flags
	// set for this screen.
	public void onDestroy() {
		super.onDestroy();
		this.dismissLoadingDialog();
		MainApp.getInstance().isSubscribeEnabled = false;
		MainApp.getInstance().isRecommendEnabled = false;
		if (readedCache != null) {
			readedCache.detachContext();
		}
		if (filterDialogHelper != null) {
			filterDialogHelper.release();
		}
		if (searchRecord != null) {
			searchRecord.release();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		gaUtil.sendEvent("act_real_back", pageName);
	}

	// Sends the current query with the loading dialog, scrolls to the top and closes the sort
	// dialog; callers set page to 1 in the query first.
	private void reloadList() {
		requestCompanyList(query, true);
		listView.setSelection(0);
		sortDialog.dismiss();
	}

	// Inflates the filter header, keeps its rows and text views in fields for later rebinding,
	// fills their text, and makes each row open its filter UI and log an analytics event.
	private View createFilterHeader() {
		View header = getLayoutInflater()
				.inflate(R.layout.search_result_header, null);
		industryRow = ViewUtils.findView(header, R.id.industry_row);
		industryTitle = ViewUtils.findView(header, R.id.industry_title);
		industryValue = ViewUtils.findView(header, R.id.industry_value);

		workFormatRow = ViewUtils.findView(header, R.id.workformat_row);
		workFormatTitle = ViewUtils.findView(header, R.id.workformat_title);
		workFormatValue = ViewUtils.findView(header, R.id.workformat_value);
		moreFilterRow = ViewUtils.findView(header, R.id.morefilter_row);
		moreFilterTitle = ViewUtils.findView(header, R.id.morefilter_title);
		moreFilterValue = ViewUtils.findView(header, R.id.morefilter_value);

		bindFilterHeader(header);

		industryRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showIndustryDialog(industryValue);
				GoogleAnalyticsTracker
						.getInstance()
						.sendEventByResId(
								R.string.ga_category_companysearchresultpage_industry,
								R.string.ga_action_click);
			}
		});

		workFormatRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showWorkFormatDialog(workFormatValue);
				GoogleAnalyticsTracker
						.getInstance()
						.sendEventByResId(
								R.string.ga_category_companysearchresultpage_workformat,
								R.string.ga_action_click);
			}
		});

		moreFilterRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				openMoreFilter();
				GoogleAnalyticsTracker
						.getInstance()
						.sendEventByResId(
								R.string.ga_category_companysearchresultpage_morefilter,
								R.string.ga_action_click);
			}
		});


		return header;
	}

	// The more-filter value shows a description only when sortMode equals one of three string
	// resources; a null or unmatched sortMode leaves it empty, and empty industry or work-format
	// descriptions show the "no limit" text.
	private void bindFilterHeader(View container) {
		if (container != null) {
			String sortModeDescForDisplay = "";
			if (sortMode != null && sortMode.equals(getString(R.string.search_result_order_default))) {
				sortModeDescForDisplay = getString(R.string.order_default_desc);
			} else if (sortMode != null && sortMode.equals(getString(R.string.search_result_order_lastupdate))) {
				sortModeDescForDisplay = getString(R.string.order_lastupdate_desc);
			} else if (sortMode != null && sortMode.equals(getString(R.string.search_result_order_joblist_lastupdate))) {
				sortModeDescForDisplay = getString(R.string.order_joblist_lastupdate_desc);
			}

			industryTitle.setText(getString(R.string.filter_industry));
			industryValue.setText((!TextUtils.isEmpty(industryDesc)) ? industryDesc : getString(R.string.filter_no_limit));

			workFormatTitle.setText(getString(R.string.filter_workformat));
			workFormatValue.setText((!TextUtils.isEmpty(workFormatDesc)) ? workFormatDesc : getString(R.string.filter_no_limit));

			moreFilterTitle.setText(getString(R.string.filter_more));
			moreFilterValue.setText(sortModeDescForDisplay);

		}
	}

	// A selection writes both code and description, updates the tapped text view and restarts the
	// search from page 1 through refreshAfterFilter.
	private void showIndustryDialog(final TextView textView) {
		industryDialog = filterDialogHelper.showFilterDialog3(
				5, industryCode,
				new FilterDialogFactory.SelectionListener() {
					@Override
					public void onSelected(String code, String desc) {
						industryCode = code;
						industryDesc = desc;
						textView.setText((!TextUtils.isEmpty(industryDesc)) ? industryDesc : getString(R.string.filter_no_limit));
						refreshAfterFilter();
					}
				});
	}

	private void showWorkFormatDialog(final TextView textView) {
		workFormatDialog = filterDialogHelper.showFilterDialog16(
				10, workFormatCode,
				new FilterDialogFactory.SelectionListener() {
					@Override
					public void onSelected(String code, String desc) {
						workFormatCode = code;
						workFormatDesc = desc;
						textView.setText((!TextUtils.isEmpty(workFormatDesc)) ? workFormatDesc : getString(R.string.filter_no_limit));
						refreshAfterFilter();
					}
				});
	}

	// Passes every current filter code and description to the more-filter screen so it opens on
	// the current state; the answer arrives in onActivityResult.
	private void openMoreFilter() {
		Intent intent = new Intent(SearchFilterCompanyListActivity.this, SearchFilterMoreCompanyActivity.class);
		intent.putExtra("area", area);
		intent.putExtra("area_desc", areaDesc);
		intent.putExtra("ind", industryCode);
		intent.putExtra("ind_desc", industryDesc);
		intent.putExtra("wf", workFormatCode);
		intent.putExtra("wf_desc", workFormatDesc);
		intent.putExtra("emp", employeeCode);
		intent.putExtra("emp_desc", employeeDesc);
		intent.putExtra("cpt", capitalCode);
		intent.putExtra("cpt_desc", capitalDesc);
		intent.putExtra("view_mode", viewMode);
		intent.putExtra("view_mode_desc", viewModeDesc);
		intent.putExtra("sort_mode", sortMode);
		intent.putExtra("sort_mode_desc", sortModeDesc);
		startActivityForResult(intent, REQUEST_FILTER_MORE);
	}

	// A cancelled screen or missing data changes nothing; otherwise the returned filters replace
	// all fields, the header is redrawn and the search restarts.
	public void onActivityResult(int req, int res, Intent data) {
		super.onActivityResult(req, res, data);
		if (res == RESULT_OK && data != null) {
			if (req == REQUEST_FILTER_MORE) {
				applyFilterResult(data);
				bindFilterHeader(filterPanelView);
				refreshAfterFilter();
			}
		}
	}

	// Every field is overwritten, and readExtra turns any missing extra into an empty string, so a
	// value the result omits clears that filter instead of keeping it.
	private void applyFilterResult(Intent data) {
		viewMode = readExtra(data, "view_mode");
		viewModeDesc = readExtra(data, "view_mode_desc");
		sortMode = readExtra(data, "sort_mode");
		sortModeDesc = readExtra(data, "sort_mode_desc");

		area = readExtra(data, "area");
		areaDesc = readExtra(data, "area_desc");
		industryCode = readExtra(data, "ind");
		industryDesc = readExtra(data, "ind_desc");
		workFormatCode = readExtra(data, "wf");
		workFormatDesc = readExtra(data, "wf_desc");
		employeeCode = readExtra(data, "emp");
		employeeDesc = readExtra(data, "emp_desc");
		capitalCode = readExtra(data, "cpt");
		capitalDesc = readExtra(data, "cpt_desc");
	}

	private String readExtra(Intent data, String key) {
		return (data != null && data.getStringExtra(key) != null) ? data
				.getStringExtra(key) : "";
	}

	// Resets paging, re-sets the adapter on the list so it redraws from the top, and runs a full
	// search with the loading dialog.
	private void refreshAfterFilter() {
		page = 1;
		listView.setAdapter(companyAdapter);
		listView.setSelection(0);
		startSearch();
	}

	// Picks exactly one parameter source in this order: a companyName extra (sending the c extra),
	// an ad_j extra, an m104 scheme URI, an ad_condition string, then the filter fields; the
	// paging, identity, order and version parameters are added in every case.
	private void startSearch() {
		String scheme = getIntent().getScheme();

		if (getIntent().getStringExtra("companyName") != null) {
			query.put("c", getIntent().getStringExtra("c"));
			titleText.setText(getString(R.string.title_search_companylist_ad));
		} else if (getIntent().getStringExtra("ad_j") != null) {
			query.put("j", getIntent().getStringExtra("ad_j"));
		} else if (scheme != null && scheme.equals("m104")) {
			fromScheme = true;
			Uri uri = getIntent().getData();
			if (uri != null) {
				String tmp_2 = uri.getQueryParameter("j");
				if (tmp_2 != null && tmp_2.length() > 0) {
					query.put("j", tmp_2);
				} else {
					applyUriParams(uri);
				}
			}

		} else if (getIntent().getStringExtra("ad_condition") != null) {
			String uriInput = getIntent().getStringExtra("ad_condition");
			if (uriInput.length() > 0) {
				Uri uri = Uri.parse("m104://jobSearch?" + uriInput);
				applyUriParams(uri);
			}
		} else {
			if (keyword != null && keyword.length() > 0) {
				query.put("kws", keyword);
			}
			query.put("area", area != null ? area : "");
			query.put("ind", industryCode != null ? industryCode : "");

			if (!TextUtils.isEmpty(employeeCode)) {
				query.put("emp", employeeCode);
			}

			if (!TextUtils.isEmpty(capitalCode)) {
				query.put("cpt", capitalCode);
			}

			if (!TextUtils.isEmpty(workFormatCode)) {
				query.put("wf", workFormatCode);
			}
		}
		// Written after the branch so every source sends the current page; the page size comes
		// from the application.
		query.put("page", String.valueOf(page));
		query.put("pgsz", MainApp.getInstance().pageSizeStr);

		query.put(MainApp.getInstance().uidKey, MainApp.getInstance().userJobbankToken);
		if (MainApp.getInstance().isLoggedIn()) {
			query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
			query.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
			query.put("device_id", MainApp.getInstance().userJobbankToken);
			query.put("device_type", "1");
		} else {
			query.put("id_ck", "");
			query.put("id_ck_n", "");
			query.put("device_id", "");
			query.put("device_type", "1");
		}

		// sortMode may be null when no sort_mode extra was given, in which case the order
		// parameter is sent as null.
		query.put("order", sortMode);
		query.put("app_version", MainApp.getInstance().appVersionName);
		query.put("taskName", "doSearch");

		// Marks a request as running before sending, so scroll paging and pull-to-refresh hold off
		// until the progress-end callback clears the flag.
		isLoading = true;
		requestCompanyList(query, true);
		// The search is stored in the search record only when the type extra is "3".
		if ("3".equals(type)) {
			searchRecord.recordCompanySearch(keyword, area, areaDesc,
					industryCode, industryDesc, workFormatCode, workFormatDesc,
					employeeCode, employeeDesc, capitalCode, capitalDesc,
					viewMode, viewModeDesc, sortMode, sortModeDesc);
		}
	}

	// Creates the service for each call and sends the encoded parameters; on success showResults
	// takes the response, failures with no body are ignored, and a retry resends the same map,
	// which may have been changed in the meantime.
	private void requestCompanyList(Map<String, String> params, boolean showLoading) {
		CompanyService service = RetrofitManager
				.getInstance(ApiConfig.apiHost + ApiConfig.apiPath).createService(CompanyService.class);

		ErrorAwareCallBack<BaseResult<SearchedCompanyWrapper>> callBack = new ErrorAwareCallBack<BaseResult<SearchedCompanyWrapper>>(this) {

			@Override
			public void onSuccess(BaseResult<SearchedCompanyWrapper> result) {
				if (result == null || result.getOBJECT() == null) return;

				searchResult = result.getOBJECT();
				showResults(searchResult);
			}

			@Override
			public void onFail(BaseResult<SearchedCompanyWrapper> result) {
				if (result == null || result.getOBJECT() == null) return;
			}

			@Override
			public void onRetry() {
				requestCompanyList(params, showLoading);
			}
		};

		// Request end is the only place isLoading is cleared, the modal dialog hidden and the
		// refresh spinner stopped, so these happen whether the request succeeded or failed.
		callBack.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
			@Override
			public void actionProgressOperator(boolean isRequestStart) {
				 if (!isRequestStart) {
					hideLoadingDialog();
					isLoading = false;
					refreshLayout.setRefreshing(false);
					WebViewHolder.loadHomePage();
				 }
			}
		});

		service.requestSearchCompanyList(RequestEncoder.encode(params)).enqueue(callBack);

		// The dialog is shown after enqueue; the end callback that hides it is delivered later on
		// the main thread.
		if (showLoading) {
			showLoadingDialog(R.string.loading);
		}
	}

	// Sets the title with the total count, loads read flags for the page's companies, then merges
	// the page into the adapter: page 1 replaces the list, later pages are appended, and ads and
	// one trailing null row are added.
	private void showResults(SearchedCompanyWrapper searchResult) {
		titleText.setText(getString(R.string.dialog_custom_title_add_favcompany)
						+ "(" + searchResult.getTotalCount() + ")");
		headerBar.setVisibility(View.VISIBLE);
		// For companyName or scheme launches, the title uses the ad-list text and the fixed header
		// layout and image are shown in place of the filter bar.
		if (getIntent().getStringExtra("companyName") == null
				&& fromScheme == false) {
			StringBuffer sb = new StringBuffer();
			if (keyword != null && keyword.length() > 0) {
				sb.append(keyword).append("+");
			}
			if (area != null && !area.equals("0")) {
				sb.append(areaDesc).append("+");
			}
			if (industryCode != null && !industryCode.equals("0") && !industryCode.equals("1000000000")) {
				sb.append(industryDesc).append("+");
			}
			if (sb.length() > 0) {
				sb.deleteCharAt(sb.length() - 1);
			}
		} else {
			titleText.setText(getString(R.string.title_search_companylist_ad)
							+ "(" + searchResult.getTotalCount() + ")");
			headerBar.setVisibility(View.INVISIBLE);
			headerLayout.setVisibility(View.VISIBLE);
			headerImage.setVisibility(View.VISIBLE);
		}

		List<CompanyListItem> dataList = searchResult.getList();
		if (getIntent().getStringExtra("ad_j") != null && dataList.size() > 0) {
		}

		// Joins the page's company numbers with commas, for example A, B and C give "A,B,C" once
		// the trailing comma is removed; pages with no companies skip loadFlags.
		StringBuffer s = new StringBuffer();
		for (CompanyListItem company : dataList) {
			if (company != null) {
				s.append(company.getCUSTNO()).append(",");
			}
		}
		if (s.length() > 0) {
			s.deleteCharAt(s.length() - 1);
			readedCache.loadFlags(s.toString());
		}

		// A page-1 result starts the list again, resets the ad counter and shuffles the ads so
		// each new search shows them in a different order.
		if (page == 1) {
			companyAdapter.companies.clear();
			adInsertCount = 0;
			if (adList != null) {
				Collections.shuffle(adList);
			}
		}
		List<CompanyListItem> footerRowList = new ArrayList<CompanyListItem>();
		// While more pages remain, a null loading row ends this page; on the last page a null end
		// row is queued only when the total is 0 to 20, and it is added after the ads so it stays
		// last.
		if (page < searchResult.getTotalPage()) {
			// Placeholder for footer
			dataList.add(null);
		} else if (searchResult.getTotalCount() >= 0
				&& searchResult.getTotalCount() <= 20) {
			footerRowList.add(null);
		}

		if (searchResult.getTotalCount() > 0) {
			if (MainApp.getInstance().isLoggedIn()) {
				try {
					SharedPreferences sharedPref = getSharedPreferences(
							PREF_NAME, 0);
					boolean valued = sharedPref.getBoolean(SAVE_TIP_KEY, false);
					if (!valued) {
						saveTipView.setVisibility(View.VISIBLE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		// Drops the previous page's trailing null row before appending, so the list never carries
		// more than one placeholder row.
		if (companyAdapter.companies.size() > 0
				&& companyAdapter.companies.get(companyAdapter.companies
						.size() - 1) == null) {
			companyAdapter.companies.remove(companyAdapter.companies.size() - 1);
		}
		// Ads go only into plain filter searches, at indexes 4, 14, 24 and 34 of this page, using
		// ads (page-1)*4 to (page-1)*4+3; for example page 2 uses ads 4 to 7, and a page of 20
		// companies plus its null row (21 items) gets ads at 4 and then 14, since each insertion
		// grows the list before the next size check.
		if (getIntent().getStringExtra("companyName") == null
				&& getIntent().getStringExtra("ad_j") == null) {
			if (adList != null && adList.size() > 0) {
				int adListIndex0 = (page - 1) * 4 + 0;
				int adListIndex1 = (page - 1) * 4 + 1;
				int adListIndex2 = (page - 1) * 4 + 2;
				int adListIndex3 = (page - 1) * 4 + 3;
				if (dataList.size() >= 5 && adList.size() - 1 >= adListIndex0) {
					CompanyListItem ciad = new CompanyListItem();
					ciad.setAd(adList.get(adListIndex0));
					dataList.add(4, ciad);
					adInsertCount++;
				}
				if (dataList.size() >= 15 && adList.size() - 1 >= adListIndex1) {
					CompanyListItem ciad = new CompanyListItem();
					ciad.setAd(adList.get(adListIndex1));
					dataList.add(14, ciad);
					adInsertCount++;
				}
				if (dataList.size() >= 25 && adList.size() - 1 >= adListIndex2) {
					CompanyListItem ciad = new CompanyListItem();
					ciad.setAd(adList.get(adListIndex2));
					dataList.add(24, ciad);
					adInsertCount++;
				}
				if (dataList.size() >= 35 && adList.size() - 1 >= adListIndex3) {
					CompanyListItem ciad = new CompanyListItem();
					ciad.setAd(adList.get(adListIndex3));
					dataList.add(34, ciad);
					adInsertCount++;
				}
			}
		}

		if (footerRowList.size() > 0) {
			dataList.addAll(footerRowList);
		}
		companyAdapter.companies.addAll(dataList);
		companyAdapter.notifyDataSetChanged();

		// Header and list heights are read only when results exist; savedHeaderHeight keeps the
		// first nonzero-time value and is not overwritten afterwards.
		if (searchResult.getTotalCount() > 0) {
			if (getIntent().getStringExtra("companyName") != null
					|| fromScheme) {
				headerHeight = headerLayout.getHeight();
			}
			if (savedHeaderHeight == 0) {
				savedHeaderHeight = headerHeight;
			}
			listHeight = listView.getHeight();
			if (getIntent().getStringExtra("companyName") != null
					|| fromScheme) {
				headerLayout.bringToFront();
				headerImage.bringToFront();
			}
			loadCount += 1;
		}
	}

	// Writes the filter fields into the query in the same way as the plain-search branch of
	// startSearch: keyword only when non-empty, area and industry always with "" for null, and the
	// other codes only when non-empty.
	private void putSearchParams() {
		if (keyword != null && keyword.length() > 0) {
			query.put("kws", keyword);
		}
		query.put("area", area != null ? area : "");
		query.put("ind", industryCode != null ? industryCode : "");

		if (!TextUtils.isEmpty(employeeCode)) {
			query.put("emp", employeeCode);
		}

		if (!TextUtils.isEmpty(capitalCode)) {
			query.put("cpt", capitalCode);
		}

		if (!TextUtils.isEmpty(workFormatCode)) {
			query.put("wf", workFormatCode);
		}
	}

	// Expects the row's icon and label to be registered under this position by the row's save
	// click; it disables the label, spins the icon, and on success marks the list item as saved
	// with "1".
	private void saveCompany(Map<String, String> arg, final int position) {
		final ImageView saveIv = saveIcons.get(position + "");
		final TextView saveText = saveTexts.get(position + "");
		saveText.setEnabled(false);
		saveIv.setImageResource(R.drawable.operate_add_fav_bookmark_idle);
		Animation rotation = AnimationUtils.loadAnimation(this,
				R.anim.loading_spinner);
		rotation.setRepeatCount(Animation.INFINITE);
		saveIv.startAnimation(rotation);

		CompanyService service = RetrofitManager
				.getInstance(ApiConfig.apiHost + ApiConfig.apiPath).createService(CompanyService.class);

		ErrorAwareCallBack<BaseResult<CompanySaveAction>> callBack = new ErrorAwareCallBack<BaseResult<CompanySaveAction>>(this) {
			@Override
			public void onSuccess(BaseResult<CompanySaveAction> result) {
				try {
					companyAdapter.companies.get(position).setSAVED("1");
					saveIv.setImageResource(R.drawable.icon_favorites_b);
					saveText.setText(getString(R.string.save_company));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// On failure the unsaved icon and text are put back.
			@Override
			public void onFail(BaseResult<CompanySaveAction> result) {
				saveIv.setImageResource(R.drawable.icon_favorites_a);
				saveText.setText(getString(R.string.unsave_company));
			}

			@Override
			public void onRetry() {
				saveCompany(arg, position);
			}
		};

		// Request end re-enables the label and stops the spinner whatever the outcome.
		callBack.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
			@Override
			public void actionProgressOperator(boolean isRequestStart) {
				if (!isRequestStart) {
					saveText.setEnabled(true);
					saveIv.clearAnimation();
					saveIv.setImageResource(R.drawable.icon_favorites_a);
					saveText.setText(getString(R.string.unsave_company));
				}
			}
		});

		service.requestCompanySave(RequestEncoder.encode(arg)).enqueue(callBack);
	}

	// Same flow as saveCompany against the unsave endpoint: success stores "0" on the list item,
	// and failure restores the saved look.
	private void unsaveCompany(final Map<String, String> arg, final int position) {
		final ImageView saveIv = saveIcons.get(position + "");
		final TextView saveText = saveTexts.get(position + "");
		saveText.setEnabled(false);
		saveIv.setImageResource(R.drawable.operate_add_fav_bookmark_idle);
		Animation rotation = AnimationUtils.loadAnimation(this,
				R.anim.loading_spinner);
		rotation.setRepeatCount(Animation.INFINITE);
		saveIv.startAnimation(rotation);

		CompanyService service = RetrofitManager
				.getInstance(ApiConfig.apiHost + ApiConfig.apiPath).createService(CompanyService.class);

		ErrorAwareCallBack<BaseResult<CompanySaveAction>> callBack = new ErrorAwareCallBack<BaseResult<CompanySaveAction>>(this) {
			@Override
			public void onSuccess(BaseResult<CompanySaveAction> result) {
				try {
					companyAdapter.companies.get(position).setSAVED("0");
					saveIv.setImageResource(R.drawable.icon_favorites_a);
					saveText.setText(getString(R.string.unsave_company));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFail(BaseResult<CompanySaveAction> result) {
				saveIv.setImageResource(R.drawable.icon_favorites_b);
				saveText.setText(getString(R.string.save_company));
			}

			@Override
			public void onRetry() {
				unsaveCompany(arg, position);
			}
		};

		callBack.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
			@Override
			public void actionProgressOperator(boolean isRequestStart) {
				if (!isRequestStart) {
					saveText.setEnabled(true);
					saveIv.clearAnimation();
					saveIv.setImageResource(R.drawable.icon_favorites_b);
					saveText.setText(getString(R.string.save_company));
				}
			}
		});

		service.requestCompanyUnSave(RequestEncoder.encode(arg)).enqueue(callBack);
	}

	// Requests the next page when no request is running, at least getPageCount() rows are loaded,
	// fewer rows exist than the total plus the placeholder row, the inserted ads and one, and the
	// last visible row is within four of the end.
	class ScrollLoadListener implements AbsListView.OnScrollListener {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// Example: with 45 results, a first page of 20 companies, 2 ads and a null row gives
			// 23 rows, a ceiling of 45+1+2+1=49, and a fetch once visible rows reach index 19.
			boolean footer = companyAdapter.companies.size() > 0
					&& companyAdapter.companies.get(companyAdapter.companies.size() - 1) == null;
			// 接近列表底部時載入下一頁
			if (!isLoading && searchResult != null
					&& totalItemCount >= searchResult.getPageCount()
					&& totalItemCount < (searchResult.getTotalCount()
								+ (footer ? 1 : 0) + adInsertCount + 1)
					&& firstVisibleItem + visibleItemCount >= totalItemCount - 4) {
				isLoading = true;
				// page is raised before the request, so the scroll guard and the footer row's
				// loading check already see the new number.
				query.put("page", String.valueOf(++page));
				requestCompanyList(query, false);
			}
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}
	}

	// On the first fix this stops updates and closes the location dialog; when neither coordinate
	// is exactly 0 it sends them as "longitude,latitude", for example 121.5 and 25.0 give
	// "121.5,25.0", and reloads.
	class LocationUpdateListener implements LocationListener {
		@Override
		public void onLocationChanged(Location location) {
			latitude = location.getLatitude();
			longitude = location.getLongitude();
			if (locationManager != null) {
				locationManager.removeUpdates(locationListener);
				if (locationDialog != null) {
					locationDialog.dismiss();
				}
			}
			if (latitude != 0.0 && longitude != 0.0) {
				query.put("map_xy", longitude + "," + latitude);
				reloadList();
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

	// Backs the sort dialog list; items is set in onCreate with code-to-name pairs.
	class FilterOrderAdapter extends BaseAdapter {
		List<KeyValue> items = new ArrayList<KeyValue>();

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		/**
		 * The key is parsed as a long, so every sort code must be numeric or this throws
		 * NumberFormatException.
		 */
		@Override
		public long getItemId(int position) {
			return Long.parseLong(items.get(position).key);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewGroup layout = inflateRow(convertView, parent);
			TextView orderTv = (TextView) layout.findViewById(R.id.order_context);
			final RadioButton orderRb = (RadioButton) layout.findViewById(R.id.order_select);
			final KeyValue item = items.get(position);
			orderTv.setText(item.value);
			orderRb.setVisibility(View.VISIBLE);
			// The order in the query wins once one is set; before that, the row matching sortMode
			// is checked.
			if ((query.get("order") == null && item.key.equals(sortMode)) ||
					(query.get("order") != null && item.key.equals(query.get("order")))) {
				orderRb.setChecked(true);
			} else {
				orderRb.setChecked(false);
			}
			// Tapping the radio button itself resets to page 1, hides the filter bar and reloads
			// with that order, like tapping the row.
			orderRb.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					page = 1;
					headerBar.setVisibility(View.INVISIBLE);
					query.put("page", String.valueOf(page));
					query.put("order", item.key);
					reloadList();
					sortDialog.dismiss();
				}
			});
			return layout;
		}

		/**
		 * Reuses a recycled row when it is a ViewGroup, otherwise inflates a new one without
		 * attaching it to the parent.
		 */
		private ViewGroup inflateRow(View convertView, ViewGroup parent) {
			if (convertView instanceof ViewGroup) {
				return (ViewGroup) convertView;
			} else {
				LayoutInflater inflater = LayoutInflater.from(parent.getContext());
				return (ViewGroup) inflater.inflate(R.layout.search_searchlist_order_panel_row, null);
			}
		}
	}

	// Holds company rows, ad rows (items carrying only an ad) and null placeholder rows in one
	// list, and binds all three from the same row layout.
	class CompanyListAdapter extends BaseAdapter {
		List<CompanyListItem> companies = new ArrayList<CompanyListItem>();
		LayoutInflater inflater;

		public CompanyListAdapter() {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return companies.size();
		}

		@Override
		public Object getItem(int position) {
			return companies.get(position);
		}

		/**
		 * Company rows with a c value use their position and ad rows use their numeric ad id, so
		 * ad ids must parse as long; null rows depend on the result total.
		 */
		@Override
		public long getItemId(int position) {
			// -401: 廣告或無資料列, -104: 有結果時的底部列
			return companies != null && companies.size() > 0 && companies.get(position) != null ?
					companies.get(position).getC() != null ? position :
							companies.get(position).getAd() != null ?
									Long.parseLong(companies.get(position).getAd().getAdId())
									: -401L
					: searchResult.getTotalCount() > 0 ? -104L : -401L;
		}

		/**
		 * Rows are recycled, so every bind first resets listeners, backgrounds and visibilities
		 * before the company, placeholder or ad case sets its own.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final CompanyListItem item = companies.get(position);
			// A null item counts as a company row, which routes placeholder rows to the company
			// branch and its null-item case.
			boolean isCompanyRow = item == null || item.getAd() == null;
			ViewHolder holder = null;
			if (convertView == null || convertView.getTag() == null) {
				System.out.println("convertView == null");
				convertView = inflater.inflate(R.layout.search_companylist_row, null);

				holder = new ViewHolder();
				holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.root_layout);
				holder.saveIcon = (ImageView) convertView.findViewById(R.id.icon_fav);
				holder.badgeIcon = (ImageView) convertView.findViewById(R.id.company_badge);
				holder.saveLabel = (TextView) convertView.findViewById(R.id.text_fav);
				holder.jobCountText = (TextView) convertView.findViewById(R.id.count_job_flag);
				holder.companyIcon = (ImageView) convertView.findViewById(R.id.big_icon);
				holder.nameText = (TextView) convertView.findViewById(R.id.order_context);
				holder.areaText = (TextView) convertView.findViewById(R.id.company_area_industry);
				holder.capitalText = (TextView) convertView.findViewById(R.id.capital_employee);
				holder.profileText = (TextView) convertView.findViewById(R.id.profile);
				holder.hiddenText = (TextView) convertView.findViewById(R.id.hidden);
				holder.loadingBar = (ProgressBar) convertView.findViewById(R.id.load_progress);
				holder.endText = (TextView) convertView.findViewById(R.id.end);
				holder.companyRow = (RelativeLayout) convertView.findViewById(R.id.row_company);
				holder.adRow = (RelativeLayout) convertView.findViewById(R.id.row_ad);
				holder.adTitle = (TextView) convertView.findViewById(R.id.ad_title);
				holder.adWord1 = (TextView) convertView.findViewById(R.id.ad_word1);
				holder.adWord2 = (TextView) convertView.findViewById(R.id.ad_word2);
				holder.adWord3 = (TextView) convertView.findViewById(R.id.ad_word3);
				holder.saveRow = (RelativeLayout) convertView.findViewById(R.id.save_layout);
				holder.opportunityRow = (RelativeLayout) convertView.findViewById(R.id.opportunity_layout);
				holder.infoRow = (LinearLayout) convertView.findViewById(R.id.info_layout);
				holder.countBadge = (TextView) convertView.findViewById(R.id.save_company_count_badge);
				holder.footerRow = (LinearLayout) convertView.findViewById(R.id.footer_layout);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.countBadge.setVisibility(View.GONE);
			// No-op listeners replace any handler left from the row's previous item; only real
			// company rows set working ones below.
			holder.saveRow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			holder.opportunityRow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});

			convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
			holder.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			final ImageView saveIv = holder.saveIcon;
			final TextView saveText = holder.saveLabel;
			final RelativeLayout saveRow = holder.saveRow;
			saveIv.clearAnimation();

			convertView.setBackgroundColor(getResources().getColor(R.color.white));

			holder.companyIcon.setVisibility(View.VISIBLE);
			holder.nameText.setVisibility(View.VISIBLE);
			holder.areaText.setVisibility(View.VISIBLE);
			holder.capitalText.setVisibility(View.VISIBLE);
			holder.profileText.setVisibility(View.VISIBLE);
			holder.loadingBar.setVisibility(View.INVISIBLE);
			holder.endText.setVisibility(View.INVISIBLE);
			holder.hiddenText.setVisibility(View.GONE);
			holder.infoRow.setVisibility(View.VISIBLE);

			if (isCompanyRow) {
				holder.companyRow.setVisibility(View.VISIBLE);
				holder.adRow.setVisibility(View.GONE);
				if (item != null) {
					if (readedCache.isRead(item.getCUSTNO())) {
						holder.companyRow.setBackgroundColor(getResources().getColor(R.color.viewed_color));
					} else {
						holder.companyRow.setBackgroundColor(getResources().getColor(R.color.white));
					}

					if ("1".equals(item.getSAVED())) {
						saveIv.setImageResource(R.drawable.icon_favorites_b);
						saveText.setText(getString(R.string.save_company));
					} else {
						saveIv.setImageResource(R.drawable.icon_favorites_a);
						saveText.setText(getString(R.string.unsave_company));
					}

					// When logged in, the row for the company last opened takes that company's
					// saved state, which onResume may have updated, and selectedCompany is cleared
					// so this happens once.
					if (MainApp.getInstance().isLoggedIn()) {
						if (selectedCompany != null && selectedCompany.getCUSTNO().equals(item.getCUSTNO())) {
							item.setSAVED(selectedCompany.getSAVED());
							selectedCompany = null;
						}
						if ("1".equals(item.getSAVED())) {
							saveIv.setImageResource(R.drawable.icon_favorites_b);
							saveText.setText(getString(R.string.save_company));
						} else {
							saveIv.setImageResource(R.drawable.icon_favorites_a);
							saveText.setText(getString(R.string.unsave_company));
						}
					}

					// Job counts above 99 show as "99+", so 150 shows "99+" and 7 shows "7".
					holder.jobCountText.setText(getString(R.string.count_job_flag,
							(item.getJOB_COUNTS() <= 99) ? "" + item.getJOB_COUNTS() : "99+"));
					holder.opportunityRow.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(context, CompanyOpportunityListActivity.class);
							intent.putExtra("c", item.getC());
							intent.putExtra("companyName", item.getNAME());
							startActivity(intent);
							GoogleAnalyticsTracker
									.getInstance()
									.sendEventByResId(
											R.string.ga_category_companysearchresultpage_joblist,
											R.string.ga_action_click);
						}
					});

					holder.nameText.setText(item.getNAME());
					holder.areaText.setText(item.getAREA_IND_DESC());
					holder.capitalText.setText(item.getCAPITAL_EMPLOYEE_DESC());
					if (item.getPROFILE() != null && item.getPROFILE().length() > 0) {
						holder.profileText.setVisibility(View.VISIBLE);
						holder.profileText.setText(item.getPROFILE());
					} else {
						holder.profileText.setVisibility(View.GONE);
						holder.profileText.setText(item.getPROFILE());
					}

					saveIv.setVisibility(View.VISIBLE);

					// Requires login and no violation limit; it then registers this row's views
					// for the save calls, adds the company's c value to the shared query map, and
					// toggles by the item's current saved value, "1" meaning saved.
					saveRow.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (MainApp.getInstance().isLoggedIn()) {
								if (MainApp.getInstance().isOutViolation()) {
									showAlertDialog(
											R.string.dialog_title_violation_limit,
											MainApp.getInstance().outMessage,
											R.string.ok, null, -1, null);
								} else {
									query.put("itemPosition", String.valueOf(position));
									saveIcons.put(String.valueOf(position), saveIv);
									saveTexts.put(String.valueOf(position), saveText);
									if (item.getSAVED().equals("1")) {
										query.put("jobno", item.getC());
										query.put("c", item.getC());
										GoogleAnalyticsTracker.getInstance().
												sendEventByResId(R.string.ga_category_companysearchresultpage_savedfavorite,
														R.string.ga_action_click);
										unsaveCompany(query, position);
									} else {
										query.put("jobno", item.getC());
										query.put("c", item.getC());
										GoogleAnalyticsTracker.getInstance().
												sendEventByResId(R.string.ga_category_companysearchresultpage_addfavorite,
														R.string.ga_action_click);
										saveCompany(query, position);
									}
								}
							} else {
								LoginLauncher.openLoginForm(context);
							}
						}
					});
				} else {
					// Null placeholder row: the company content is hidden, and the loading bar or
					// end text is chosen from the page and total.
					holder.infoRow.setVisibility(View.GONE);
					convertView.setBackgroundColor(getResources().getColor(R.color.white));
					if (MainApp.getInstance().isLoggedIn()) {
						saveIv.setVisibility(View.INVISIBLE);
					}
					holder.companyIcon.setVisibility(View.INVISIBLE);
					holder.nameText.setVisibility(View.INVISIBLE);
					holder.areaText.setVisibility(View.INVISIBLE);
					holder.capitalText.setVisibility(View.INVISIBLE);
					holder.profileText.setVisibility(View.INVISIBLE);
					// The bar shows only from page 2 on while page-1 is below the page total; on
					// page 1 with more than 20 results neither the bar nor the end text is shown,
					// because of the reset above.
					if (page - 1 >= 1 && page - 1 < searchResult.getTotalPage()) {
						holder.loadingBar.setVisibility(View.VISIBLE);
						holder.endText.setVisibility(View.INVISIBLE);
					} else {
						if (searchResult.getTotalCount() >= 0
								&& searchResult.getTotalCount() <= 20) {
							holder.loadingBar.setVisibility(View.INVISIBLE);
							// The end text appears only when the search found nothing and this is
							// the first row.
							if (searchResult.getTotalCount() == 0
									&& position == 0) {
								holder.endText.setVisibility(View.VISIBLE);
							} else {
								holder.endText.setVisibility(View.INVISIBLE);
							}
						}
					}
				}
			} else {
				holder.companyRow.setVisibility(View.GONE);
				holder.adRow.setVisibility(View.VISIBLE);

				// Ad rows hide every company view, show the ad's title and three words, and pass
				// clicks to AdClickHandler.
				final Ad ad = item.getAd();
				holder.adTitle.setText(ad.getAd_title());
				holder.adWord1.setText(ad.getAd_word1());
				holder.adWord2.setText(ad.getAd_word2());
				holder.adWord3.setText(ad.getAd_word3());

				convertView.setBackgroundColor(getResources().getColor(R.color.white));

				if (MainApp.getInstance().isLoggedIn()) {
					saveIv.setVisibility(View.GONE);
				}

				holder.companyIcon.setVisibility(View.GONE);
				holder.nameText.setVisibility(View.GONE);
				holder.areaText.setVisibility(View.GONE);
				holder.capitalText.setVisibility(View.GONE);
				holder.profileText.setVisibility(View.GONE);
				holder.loadingBar.setVisibility(View.GONE);
				holder.endText.setVisibility(View.GONE);

				holder.adRow.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						adActionHelper.onAdClick(item.getAd());
					}
				});

				// Each bind of an ad row fetches the getParam_view() URL on a new thread, since
				// network calls can't run on the main thread; scrolling back to the row fetches it
				// again.
				new Thread() {
					@Override
					public void run() {
						try {
							HttpHelper.fetchContent(item.getAd().getParam_view());
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				}.start();
			}

			return convertView;
		}

		/**
		 * Caches the row's view lookups; it is stored as the row's tag, and a row without a tag is
		 * inflated again.
		 */
		class ViewHolder {
			RelativeLayout rootLayout;
			ImageView saveIcon;
			ImageView badgeIcon;
			TextView saveLabel;
			TextView jobCountText;
			ImageView companyIcon;
			TextView nameText;
			TextView areaText;
			TextView capitalText;
			TextView profileText;
			TextView hiddenText;
			ProgressBar loadingBar;
			TextView endText;
			RelativeLayout companyRow;
			RelativeLayout adRow;
			TextView adTitle;
			TextView adWord1;
			TextView adWord2;
			TextView adWord3;
			RelativeLayout saveRow;
			RelativeLayout opportunityRow;
			LinearLayout infoRow;
			TextView countBadge;
			LinearLayout footerRow;
		}
	}
}

/*
 * Shows the signed-in user's saved companies as a paged list inside a tab host. Each page is
 * loaded from the company service and appended to the adapter, and each row can switch its saved
 * and subscribed state through separate requests. The shared query map carries the login
 * parameters, page and page size: onCreate seeds it, pull-to-refresh resets page to 1, and
 * ScrollListener increments it near the end of the list. The loading flag gates both paths; it is
 * set before a request and cleared when that request's progress listener reports hiding. A null
 * entry at the end of the items list acts as a footer row that holds a spinner or padding.
 */
package com.m104.save;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.CompanyService;
import com.e104.apis.services.JobService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.company.CompanySaveAction;
import com.e104.entity.company.CompanySubscribeAction;
import com.e104.entity.company.SavedCompany;
import com.e104.entity.company.SavedCompanyWrapper;
import com.e104.entity.company.SubscribedJobWrapper;
import com.m104.BaseActivity;
import com.m104.BaseTabActivity;
import com.m104.CompanyDetailActivity;
import com.m104.MainApp;
import com.m104.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ErrorAwareCallBack;
import unnamed.WebViewHolder;
import unnamed.GoogleAnalyticsTracker;
import unnamed.ReadStateCache;
import unnamed.UpdateCheckTask;
import unnamed.RequestParams;
import unnamed.ApiConfig;
import unnamed.CompanyHolder;
import unnamed.RequestEncoder;

@SuppressLint({"WorldReadableFiles", "InflateParams"})
public class SavedCompanyListActivity extends BaseActivity {
	// Supplies the rows; its items list may end with one null footer entry.
	CompanyAdapter adapter;
	SwipeRefreshLayout refreshLayout;
	ListView listView;
	// Holds the latest page response. getView reads its totalPage and totalCount for the footer
	// row, so it is replaced before notifyDataSetChanged runs.
	private SavedCompanyWrapper savedCompanyWrapper = new SavedCompanyWrapper();
	// Save icons and texts keyed by row position as text. The click listener records them so
	// saveCompany and unsaveCompany can find that row's views, and a later click on a recycled row
	// overwrites the entry.
	private Map<String, ImageView> saveIcons = new HashMap<String, ImageView>();
	private Map<String, TextView>  saveTexts = new HashMap<String, TextView>();
	private String keyword = "";
	// Subscribe toggles keyed by row position as text, filled by the toggle click listener before
	// subscribeCompany or unsubscribeCompany reads them.
	private Map<String, ToggleButton> subscribeToggles = new HashMap<String, ToggleButton>();

	/**
	 * 目前頁碼
	 */
	private int page = 1;
	// Starts true because onCreate issues the first load. Pull-to-refresh and scroll paging do
	// nothing while it is set.
	private boolean loading = true;
	// Updated from each page response and by save and unsave successes; the first tab subtitle
	// shows it.
	private int totalCount;//紀錄全部筆數

	//翻頁生成的頁面,位置設置的準則以第一頁資料數量設定
	private int firstPageTotal;

	// Read-state store for this list. It is also published as the app-wide drawerHolder, so row
	// colours and clicks use this list's store.
	private ReadStateCache readRecord;

	// Total from the subscribed-jobs request, shown in the second tab subtitle.
	private int subscribedCount;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Created and published before the layout and adapter exist, so drawerHolder is valid
		// before any row is bound.
		readRecord = new ReadStateCache(this, "readed_saved_companylist");
		MainApp.getInstance().drawerHolder = readRecord;
		setContentView(R.layout.savedcompany_show_list);

		adapter = new CompanyAdapter();

		listView = (ListView) findViewById(R.id.lvCompanyList);
		listView.setAdapter(adapter);

		setupItemClickListener();

		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// When no load is running, reloads from page 1; because page is 1,
				// showSavedCompanies clears the old items before adding the new ones.
				if (!loading) {
					loading = true;
					page = 1;
					query.put("page", String.valueOf(page));
					loadSavedCompanies(query);
				}
			}
		});

		listView.setOnScrollListener(new ScrollListener());
		
		//do search on main page
		query = RequestParams.getInstance().getLoginParams();
		// page starts at 1 and pgsz is the app's page-size string, which the scroll listener also
		// parses as an int.
		query.put("page", String.valueOf(page));
		query.put("pgsz", MainApp.getInstance().pageSizeStr);
		query.put("taskName", "doSearch");
		// Set before the first request so scroll events during the initial load cannot start a
		// second page.
		loading = true;
		showLoadingDialog(R.string.global_loading);
		loadSavedCompanies(query);

		listView.setFadingEdgeLength(0);
	}

	private void setupItemClickListener(){
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Rejects positions outside the items and the footer row, whose id getItemId
				// reports as -104.
				if(position < 0 || position > adapter.items.size() - 1 || id == -104){
					return;//防止崩潰
				}

				SavedCompany savedCompany = adapter.items.get(position);

				// Companies whose job count is "0" do not open; their row shows the no-job text
				// instead.
				if (!"0".equals(savedCompany.getJobCount())) {
					//串接GA
					GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_check, R.string.ga_category_company);

					//標記為已讀
					view.setBackgroundColor(getResources().getColor(
							R.color.read_job));
					// The row id is the custno parsed by getItemId, so the same value is marked
					// read and sent as the custno extra.
					MainApp.getInstance().drawerHolder.markRead(String.valueOf(id));

					//轉換到某家公司的頁面
					Intent i = new Intent(SavedCompanyListActivity.this, CompanyDetailActivity.class);
					i.putExtra("COME_FROM_TYPE", 3);
					i.putExtra("custno", String.valueOf(id));
					i.putExtra("c", savedCompany.getC());
					i.putExtra("enableFling", true);
					startActivity(i);
					//公司頁面的收藏狀態與此頁同步
					if(CompanyHolder.getInstance().getCompany()!=null)
						CompanyHolder.getInstance().getCompany().setSaved(savedCompany.getSaved());

				}
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();

		// When the search flag is set it is cleared and MainApp becomes the last class instead, so
		// onResume will not see this screen as the previous one.
		MainApp.getInstance().lastActivityClass = SavedCompanyListActivity.class;
		if(MainApp.getInstance().isSearchEnabled){
			MainApp.getInstance().isSearchEnabled = false;
			MainApp.getInstance().lastActivityClass = MainApp.class;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().drawerHolder = readRecord;
		MainApp.getInstance().currentActivityClass = SavedCompanyListActivity.class;

		if (!MainApp.getInstance().isLoggedIn()) {
			finish();
		}else {
			// The update check runs only when this screen was also the last one paused and the
			// check has not run yet; the flag makes it run at most once.
			if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass && !MainApp.getInstance().isEvaluationShown) {
				MainApp.getInstance().isEvaluationShown = true;
				showLoadingDialog(R.string.global_loading);
				new UpdateCheckTask(this).execute((Map<String, String>) null);
			}
			// Rebinds visible rows so their read colours and icons match the current item data.
			adapter.notifyDataSetChanged();
			WebViewHolder.loadHomePage();
			
			gaUtil.sendScreenViewByResId(R.string.ga_screen_save_company_list);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		dismissLoadingDialog();
		if (readRecord != null) {
			readRecord.detachContext();
		}
	}

	@Override
	public void onBackPressed() {
		// Back is handed to the enclosing tab activity, which getParent returns while this
		// activity is embedded in it.
		getParent().onBackPressed();
	}

	private void fetchSubscribedCount(final Map<String, String> params){
		// Copies params so forcing page 1 and page size 1 leaves the shared query unchanged. One
		// item is enough because only the total count is read.
		Map<String, String> query = new HashMap<String, String>();
		query.putAll(params);
		query.put("page", "1");
		query.put("pgsz", "1");
		RetrofitManager.getInstance(ApiConfig.baseUrl + ApiConfig.apiPath).createService(JobService.class)
				.requestSubscribedBackgroundJobList(RequestEncoder.encode(query))
				.enqueue(new ErrorAwareCallBack<BaseResult<SubscribedJobWrapper>>(this,false) {
					@Override
					public void onSuccess(BaseResult<SubscribedJobWrapper> responseData) {
						if(responseData == null||responseData.getOBJECT()==null) return;
						subscribedCount = responseData.getOBJECT().getTotalCount();
						// The subtitle is updated only when the parent is a BaseTabActivity;
						// otherwise only the field changes.
						if(!(getParent() == null)){
							if(!(getParent() instanceof BaseTabActivity))return;
							BaseTabActivity parent = (BaseTabActivity)getParent();
							parent.tabTwoSubtitle.setText("("+subscribedCount+")");
						}
					}
					@Override
					public void onFail(BaseResult<SubscribedJobWrapper> responseData) {

					}

					@Override
					public void onRetry() {
						// A retry resends the same copied params.
						fetchSubscribedCount(params);
					}
				}.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
					@Override
					public void actionProgressOperator(boolean isShow) {

					}
				}));
	}

	// Requests the page that params describe and hands a non-null result to showSavedCompanies.
	// When its progress listener is told to hide, it clears the dialog, the loading flag and the
	// refresh spinner, which re-enables refresh and paging.
	private void loadSavedCompanies(final Map<String, String> params) {
		RetrofitManager.getInstance(ApiConfig.baseUrl + ApiConfig.apiPath)
				.createService(CompanyService.class).requestSavedCompanyList(RequestEncoder.encode(params))
				.enqueue(new ErrorAwareCallBack<BaseResult<SavedCompanyWrapper>>(this) {
					@Override
					public void onSuccess(BaseResult<SavedCompanyWrapper> data) {
						if(data ==null|| data.getOBJECT() ==null) return;
						showSavedCompanies(data.getOBJECT());
					}
					@Override
					public void onFail(BaseResult<SavedCompanyWrapper> responseData) {

					}
					@Override
					public void onRetry() {
						loadSavedCompanies(params);
					}
				}.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
					@Override
					public void actionProgressOperator(boolean isShow) {
						if (!isShow) {
							hideLoadingDialog();
							loading = false;
							refreshLayout.setRefreshing(false);
						}
					}
				}));
		// Checks the page field right after enqueueing. Page-1 loads, both the initial load and
		// refresh, also refresh the subscribed count.
		if (page == 1) {
			fetchSubscribedCount(params);
		}

	}
	// Merges one response page into the adapter. It first updates the total and the tab subtitle
	// and preloads read flags. Page 1 then clears the items, a footer is decided, the previous
	// footer is dropped and the new rows are appended.
	private void showSavedCompanies(SavedCompanyWrapper obj){
		savedCompanyWrapper = obj;
		totalCount = savedCompanyWrapper.getTotalCount();

		if(getParent() != null && getParent() instanceof BaseTabActivity){
			BaseTabActivity parent = (BaseTabActivity)getParent();
			parent.tabOneTitle.setText(getString(R.string.title_my_company));
			parent.tabOneSubtitle.setText("("+totalCount+")");
		}

		//標記顯示過的資料
		List<SavedCompany> savedCompanies = savedCompanyWrapper.getList();
		// Joins the non-null custno values with commas, for example "11,22,33" once the trailing
		// comma is removed. An empty page passes nothing to loadFlags.
		StringBuffer sb = new StringBuffer();
		for(SavedCompany company : savedCompanies){
			if(company != null)
				sb.append(company.getCustno()).append(",");
		}
		if(sb.length()>0){
			sb.deleteCharAt(sb.length()-1);
			MainApp.getInstance().drawerHolder.loadFlags(sb.toString());
		}

		//從頭設定時,需要重設清單,否則數量會一直增加
		if(page == 1){
			// The overall count from page 1 is the bound the scroll listener stops paging at.
			firstPageTotal = totalCount;
			adapter.items.clear();
		}

		// A null footer is appended while more pages remain, such as page 1 of 3. On the last page
		// it is appended only when totalCount is between 0 and 20. So a single page of 15 gets a
		// padding footer, while the last page of 45 gets none.
		if (page < savedCompanyWrapper.getTotalPage()) {
			savedCompanies.add(null);
		}
		else if (savedCompanyWrapper.getTotalCount() >= 0 && savedCompanyWrapper.getTotalCount() <= Integer.valueOf(20)) {
			savedCompanies.add(null);
		}

		// The tip appears when either preference flag is unset. If the parent is not a
		// SavedCompanyListTabActivity, the cast throws and the catch below logs it.
		if(savedCompanyWrapper.getTotalCount() > 0){
			try{
				SharedPreferences sp = getSharedPreferences("M104", MODE_PRIVATE);
				if(!sp.getBoolean("showSlideTip", false) || !sp.getBoolean("showSaveTip", false)){
					((SavedCompanyListTabActivity)getParent()).showTip();
				}

			}
			catch(Exception e){
				e.printStackTrace();
			}
		}

		//移除最後的項目
		if (adapter.items.size() > 0
				&& adapter.items.get(adapter.items.size() - 1) == null) {
			// The previous page's footer is removed before appending, so at most one footer sits
			// at the end.
			adapter.items.remove(adapter.items.size() - 1);
		}

		adapter.items.addAll(savedCompanies);
		adapter.notifyDataSetChanged();
	}

	// Requires saveIcons and saveTexts entries for position, which the save click listener
	// records. The text is disabled and the icon spins while the request runs.
	private void saveCompany(final Map<String, String> params, final int position){
		final ImageView saveIcon = saveIcons.get(""+position);
		final TextView saveText = saveTexts.get(""+position);

		saveText.setEnabled(false);
		saveIcon.setImageResource(R.drawable.arrowright);
		Animation animation =
				AnimationUtils.loadAnimation(
						SavedCompanyListActivity.this,
						R.anim.rotate_3600);
		animation.setRepeatCount(Animation.INFINITE);
		saveIcon.startAnimation(animation);
		RetrofitManager.getInstance(ApiConfig.baseUrl + ApiConfig.apiPath)
				.createService(CompanyService.class).requestCompanySave(RequestEncoder.encode(params))
				.enqueue(new ErrorAwareCallBack<BaseResult<CompanySaveAction>>(this) {
					@Override
					public void onSuccess(BaseResult<CompanySaveAction> data) {
						try {
							// The count changes only after the server succeeds, then the tab
							// subtitle shows the new value.
							totalCount += 1;
							if(getParent() instanceof BaseTabActivity)
								((BaseTabActivity)getParent()).tabOneSubtitle.setText("("+totalCount+")");
							adapter.items.get(position).setSaved("1");
							// getPositionForView confirms the icon still shows this position; a
							// recycled row keeps its current image.
							if (listView.getPositionForView(saveIcon) == position)
								saveIcon.setImageResource(R.drawable.job_company_save);
						}catch (Exception e){
							e.printStackTrace();
						}
					}

					@Override
					public void onFail(BaseResult<CompanySaveAction> responseData) {
						if (listView.getPositionForView(saveIcon) == position)
							saveIcon.setImageResource(R.drawable.job_company_unsave);
					}

					@Override
					public void onRetry() {
						// Retries with the same params and position, which restarts the spinner.
						saveCompany(params,position);
					}
				}.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
					@Override
					public void actionProgressOperator(boolean isShow) {
						// The views are left alone when their row now shows another position.
						if(!isShow && listView.getPositionForView(saveIcon) == position) {
							saveText.setEnabled(true);
							saveIcon.clearAnimation();
							saveIcon.setImageResource(R.drawable.job_company_unsave);
						}
					}
				}));
	}

	// Mirrors saveCompany for removal and has the same precondition on the saveIcons and saveTexts
	// entries.
	private void unsaveCompany(final Map<String, String> params, final int position){
		final ImageView saveIcon = saveIcons.get(""+position);
		final TextView saveText = saveTexts.get(""+position);

		saveText.setEnabled(false);
		saveIcon.setImageResource(R.drawable.arrowright);
		Animation animation =
				AnimationUtils.loadAnimation(
						SavedCompanyListActivity.this,
						R.anim.rotate_3600);
		animation.setRepeatCount(Animation.INFINITE);
		saveIcon.startAnimation(animation);
		RetrofitManager.getInstance(ApiConfig.baseUrl + ApiConfig.apiPath)
				.createService(CompanyService.class).requestCompanyUnSave(RequestEncoder.encode(params))
				.enqueue(new ErrorAwareCallBack<BaseResult<CompanySaveAction>>(this) {
					@Override
					public void onSuccess(BaseResult<CompanySaveAction> data) {
						try {
							// Decremented only on success, matching the increment in saveCompany.
							totalCount -= 1;
							if(getParent() instanceof BaseTabActivity)
								((BaseTabActivity)getParent()).tabOneSubtitle.setText("("+totalCount+")");
							// The item's flag is what getView and the next click read to choose
							// the icon and the request.
							adapter.items.get(position).setSaved("0");
							if (listView.getPositionForView(saveIcon) == position)
								saveIcon.setImageResource(R.drawable.job_company_unsave);
						}catch (Exception e){
							e.printStackTrace();
						}
					}

					@Override
					public void onFail(BaseResult<CompanySaveAction> responseData) {
						if (listView.getPositionForView(saveIcon) == position)
							saveIcon.setImageResource(R.drawable.job_company_save);
					}

					@Override
					public void onRetry() {
						unsaveCompany(params,position);
					}
				}.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
					@Override
					public void actionProgressOperator(boolean isShow) {
						// The views are left alone when their row now shows another position.
						if(!isShow && listView.getPositionForView(saveIcon) == position) {
							saveText.setEnabled(true);
							saveIcon.clearAnimation();
							saveIcon.setImageResource(R.drawable.job_company_save);
						}
					}
				}));
	}

	// Requires a subscribeToggles entry for position. The toggle is disabled until the progress
	// listener re-enables it.
	private void subscribeCompany(final Map<String, String> params ,final int position){
		final ToggleButton toggle = subscribeToggles.get("" + position);

		toggle.setEnabled(false);
		RetrofitManager.getInstance(ApiConfig.baseUrl + ApiConfig.apiPath)
				.createService(CompanyService.class).requestSubscribeCompany(RequestEncoder.encode(params))
				.enqueue(new ErrorAwareCallBack<BaseResult<CompanySubscribeAction>>(this) {
					@Override
					public void onSuccess(BaseResult<CompanySubscribeAction> data) {
						try {
							// Updates the item so the next click on this row sends an unsubscribe.
							adapter.items.get(position).setSubscribed("1");
							toggle.setChecked(true);
						}catch (Exception e){
							e.printStackTrace();
						}
					}

					@Override
					public void onFail(BaseResult<CompanySubscribeAction> responseData) {
					}

					@Override
					public void onRetry() {
						subscribeCompany(params,position);
					}
				}.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
					@Override
					public void actionProgressOperator(boolean isShow) {
						if(!isShow) {
							toggle.setChecked(false);
							toggle.setEnabled(true);
						}
					}
				}));
	}

	// Mirrors subscribeCompany, setting the item's flag to "0" on success.
	private void unsubscribeCompany(final Map<String, String> params,final int position){
		final ToggleButton toggle = subscribeToggles.get("" + position);

		toggle.setEnabled(false);
		RetrofitManager.getInstance(ApiConfig.baseUrl + ApiConfig.apiPath)
				.createService(CompanyService.class).requestUnSubscribeCompany(RequestEncoder.encode(params))
				.enqueue(new ErrorAwareCallBack<BaseResult<CompanySubscribeAction>>(this) {
					@Override
					public void onSuccess(BaseResult<CompanySubscribeAction> data) {
						try {
							adapter.items.get(position).setSubscribed("0");
							toggle.setChecked(false);
						}catch (Exception e){
							e.printStackTrace();
						}
					}

					@Override
					public void onFail(BaseResult<CompanySubscribeAction> responseData) {
					}

					@Override
					public void onRetry() {
						unsubscribeCompany(params,position);
					}
				}.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
					@Override
					public void actionProgressOperator(boolean isShow) {
						if(!isShow) {
							toggle.setChecked(true);
							toggle.setEnabled(true);
						}
					}
				}));
	}


	// Starts the next page load when the user scrolls near the bottom, until the rows reach the
	// page-1 total.
	class ScrollListener implements AbsListView.OnScrollListener {
		private ScrollListener() {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
							 int visibleItemCount, int totalItemCount) {
			//修正顯示筆數
			int count = 0;
			// count is 1 when a footer is present, so the stop bound covers data rows plus that
			// footer.
			if(adapter.items.size()>0 && adapter.items.get(adapter.items.size() - 1) == null)
				count=1;

			if (!loading) {
				// Paging stops when there are fewer rows than one page, or once rows reach
				// firstPageTotal plus count. With pgsz 20 and firstPageTotal 45, page 2 gives 40
				// rows plus a footer, 41 < 46, so paging goes on. Page 3 gives 45 rows and no
				// footer, and 45 >= 45 stops it.
				if (totalItemCount < Integer.parseInt(MainApp.getInstance().pageSizeStr) || totalItemCount >= count+firstPageTotal)
					return;

				// Triggers within four rows of the end. With 21 rows, the first visible at 12 and
				// 5 visible, 17 >= 17 loads the next page.
				if (firstVisibleItem + visibleItemCount >= totalItemCount - 4) {
					loading = true;
					// page is incremented before the request, so showSavedCompanies and the footer
					// logic in getView see the new number.
					query.put("page", String.valueOf(++page));
					loadSavedCompanies(query);
					WebViewHolder.loadHomePage();
				}
			}

		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}
	}

	class CompanyAdapter extends BaseAdapter {

		/**
		 * Data rows in server order; a trailing null marks the footer row.
		 */
		List<SavedCompany> items = new ArrayList<SavedCompany>();
		LayoutInflater inflater;

		public CompanyAdapter() {
			inflater = LayoutInflater.from(SavedCompanyListActivity.this);
		}

		public int getCount() {
			return items.size();
		}

		public Object getItem(int position) {
			return items.get(position);
		}

		/**
		 * The footer row, a missing custno or one that is not numeric all yield -104, which the
		 * item click listener ignores.
		 */
		public long getItemId(int position) {
			long companyId = -104;//若id無值,回傳-104
			try {
				if (items.get(position) != null) {
					companyId = Long.parseLong(items.get(position).getCustno());
				}
			}catch (Exception e){
				e.printStackTrace();
			}
			return companyId;
		}

		/**
		 * Caches one row's views in its tag so a recycled row skips the findViewById lookups.
		 */
		class ViewHolder{
			ImageView saveIcon;
			TextView saveText;
			ToggleButton subscribeToggle;
			TextView companyName;//公司名稱
			TextView jobCountText;//公司的職缺數量
			ImageView arrowIcon;
			View itemContainer;
			ProgressBar progressBar;
		}

		public View getView(final int position,
							View convertView,
							ViewGroup parent) {

			ViewHolder holder;

			// A recycled row reuses the holder stored in its tag; only a new row is inflated.
			if(convertView == null){
				System.out.println("convertView == null");
				convertView = inflater.inflate(R.layout.savedcompany_list_item,
						null);

				holder = new ViewHolder();
				holder.saveIcon = (ImageView)convertView.findViewById(R.id.ivSave);
				holder.saveText = (TextView)convertView.findViewById(R.id.tvSave);
				holder.subscribeToggle = (ToggleButton)convertView.findViewById(R.id.toggleSubscribe);
				holder.companyName = (TextView)convertView.findViewById(R.id.tvCompanyName);
				holder.jobCountText = (TextView)convertView.findViewById(R.id.tvJobCount);
				holder.arrowIcon = (ImageView) convertView.findViewById(R.id.ivArrowRight);
				holder.itemContainer = convertView.findViewById(R.id.r_item);
				holder.progressBar = (ProgressBar)convertView.findViewById(R.id.pgbar);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder)convertView.getTag();
			}

			// A reused view without a holder tag is replaced by a fresh row.
			if(holder == null){
				System.out.println("holder == null");
				convertView = inflater.inflate(R.layout.savedcompany_list_item,
						null);

				holder = new ViewHolder();
				holder.saveIcon = (ImageView)convertView.findViewById(R.id.ivSave);
				holder.saveText = (TextView)convertView.findViewById(R.id.tvSave);
				holder.subscribeToggle = (ToggleButton)convertView.findViewById(R.id.toggleSubscribe);
				holder.companyName = (TextView)convertView.findViewById(R.id.tvCompanyName);
				holder.jobCountText = (TextView)convertView.findViewById(R.id.tvJobCount);
				holder.arrowIcon = (ImageView) convertView.findViewById(R.id.ivArrowRight);
				holder.itemContainer = convertView.findViewById(R.id.r_item);
				holder.progressBar = (ProgressBar)convertView.findViewById(R.id.pgbar);
				convertView.setTag(holder);
			}
			// Reset on every bind because the footer branch may give the recycled view a different
			// height.
			convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

			//Android 快取模式會導致一些片段沒有更新,所以每次都設定一次
			final ImageView icon = holder.saveIcon;
			final TextView text = holder.saveText;
			final ToggleButton toggle = holder.subscribeToggle;
			// A recycled row may still carry a spinning icon or disabled text from another
			// position.
			icon.clearAnimation();
			text.setEnabled(true);
			final SavedCompany part = items.get(position);
			if (part != null) {
				//已讀
				if (MainApp.getInstance().drawerHolder.isRead(part.getCustno())) {
					convertView.setBackgroundColor(getResources().getColor(
							R.color.read_job));
				} else {
					convertView.setBackgroundColor(getResources().getColor(
							R.color.unread_job));
				}
				// The flag "1" selects the saved icon and a checked toggle; any other value
				// selects the unsaved icon and an unchecked toggle.
				if(part.getSaved().equals("1")){
					icon.setImageResource(R.drawable.job_company_save);
				}else{
					icon.setImageResource(R.drawable.job_company_unsave);
				}
				if(part.getSubscribed().equals("1")){
					toggle.setChecked(true);
				}else{
					toggle.setChecked(false);
				}
				holder.companyName.setText(part.getName());
				//如果有職缺資訊，則垂直置中
				if(part.getJobCount().equals("0")){
					holder.companyName.setTextColor(getResources().getColor(R.color.grey_30));
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT
					);
					lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					lp.addRule(RelativeLayout.RIGHT_OF, toggle.getId());
					lp.setMargins(MainApp.getInstance().dpToPx(10.0F),
							MainApp.getInstance().dpToPx(10.0F),
							MainApp.getInstance().dpToPx(20.0F),
							0);
					holder.companyName.setLayoutParams(lp);
					holder.jobCountText.setText(getString(R.string.company_no_job));
					holder.arrowIcon.setVisibility(View.INVISIBLE);
				}else{
					holder.companyName.setTextColor(getResources().getColor(R.color.grey_50));
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT
					);
					lp.addRule(RelativeLayout.CENTER_VERTICAL);
					lp.addRule(RelativeLayout.RIGHT_OF, toggle.getId());
					lp.setMargins(MainApp.getInstance().dpToPx(10.0F), 0, MainApp.getInstance().dpToPx(20.0F), 0);
					holder.companyName.setLayoutParams(lp);
					holder.jobCountText.setText("");
					holder.arrowIcon.setVisibility(View.VISIBLE);
				}

				//click event
				text.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// The save click writes position and custno into the shared query, then
						// passes a copy so later clicks cannot change the params of a request
						// already in flight.
						query.put("itemPosition", String.valueOf(position));
						saveIcons.put(String.valueOf(position), icon);
						saveTexts.put(String.valueOf(position), text);
						if(part.getSaved().equals("1")){
							GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_sc_remove, R.string.ga_category_company);

							query.put("custno", part.getCustno());
							// The tab count is adjusted in the success callbacks, once the
							// request has succeeded.
							unsaveCompany(new HashMap<String, String>(query),position);
						}else{
							GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_save, R.string.ga_category_company);

							query.put("custno", part.getCustno());
							saveCompany(new HashMap<String, String>(query), position);
						}

						//modify tab subtitle
						if(!(getParent() == null)){
							if(!(getParent() instanceof BaseTabActivity))return;
							BaseTabActivity parent = (BaseTabActivity)getParent();
							parent.tabOneSubtitle.setText("("+totalCount+")");
						}
					}
				});

				toggle.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The toggle click works like the save click: it records the toggle,
						// writes position and custno, and sends a copy of the query.
						query.put("itemPosition", String.valueOf(position));
						subscribeToggles.put(String.valueOf(position), toggle);
						query.put("custno", part.getCustno());
						if(part.getSubscribed().equals("1")){

							GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_sb_remove, R.string.ga_category_company);
							unsubscribeCompany(new HashMap<String, String>(query), position);
						}else{
							GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_sb_add, R.string.ga_category_company);

							subscribeCompany(new HashMap<String, String>(query), position);
						}
					}
				});
				toggle.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						// Swaps the background while pressed. Returning false lets the click
						// listener still fire.
						if(event.getAction() == MotionEvent.ACTION_DOWN){
							toggle.setBackgroundResource(R.drawable.toggle_select);
						}else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
							toggle.setBackgroundResource(R.drawable.toggle_btn);
						}
						return false;
					}
				});
				
				// Restores visibility because a recycled row may last have been the footer.
				icon.setVisibility(View.VISIBLE);
				text.setVisibility(View.VISIBLE);
				toggle.setVisibility(View.VISIBLE);
				holder.companyName.setVisibility(View.VISIBLE);
				holder.jobCountText.setVisibility(View.VISIBLE);
				holder.itemContainer.setVisibility(View.VISIBLE);

				holder.progressBar.setVisibility(View.INVISIBLE);
			}
			else {
				convertView.setBackgroundColor(getResources().getColor(
						R.color.unread_job));

				icon.setVisibility(View.INVISIBLE);
				text.setVisibility(View.INVISIBLE);
				toggle.setVisibility(View.INVISIBLE);
				holder.companyName.setVisibility(View.INVISIBLE);
				holder.jobCountText.setVisibility(View.INVISIBLE);
				holder.itemContainer.setVisibility(View.INVISIBLE);
				holder.arrowIcon.setVisibility(View.INVISIBLE);

				// The footer shows a spinner when page-1 lies in 1 up to but not including
				// totalPage. For example, page 2 with 3 pages gives 1, which is in range.
				if(page-1 >= 1 && (page-1) < savedCompanyWrapper.getTotalPage()){
					holder.progressBar.setVisibility(View.VISIBLE);
				}
				else if(savedCompanyWrapper.getTotalCount()>=0 && savedCompanyWrapper.getTotalCount()<=20){
					holder.progressBar.setVisibility(View.INVISIBLE);

					//最後一列補滿清單剩餘的高度
					int heightListView = listView.getMeasuredHeight();
					// Measuring with unspecified specs gives the row's natural height for the
					// calculation.
					convertView.measure(0,0);
					int heightItem = convertView.getMeasuredHeight();
					if(heightListView>0 && heightItem>0){
						int height = heightItem*(adapter.getCount()-1);
						if(height>=heightListView){
							convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
						}
						else{
							convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightListView-height));
						}
					}
				}
			}
			return convertView;
		}
	}
}

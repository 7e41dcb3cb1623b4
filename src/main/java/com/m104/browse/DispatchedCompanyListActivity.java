/*
 * Shows a paged list of dispatched companies with video ads mixed in, and supports
 * pull-to-refresh, endless scrolling, starring a company and a multi-select delete mode. The
 * shared query map is filled in onCreate, and each request runs through DoBackgroundTask, which
 * picks its branch from the map's "taskName" entry and stores the reply in an activity field such
 * as result or videoAdResult. For searches and ads, onPostExecute then calls setDataList, which
 * merges the page into the adapter's companyList and adds a trailing null row that the adapter
 * draws as a loading footer. The flags isLoading, page and loadedPage stop fetches from
 * overlapping and track paging, and isDeleteMode with deleteCount drives the selection UI.
 */
package com.m104.browse;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.bumptech.glide.Glide;
import com.e104.AdProxy;
import com.e104.CompanyProxy;
import com.e104.entity.ad.VideoAd;
import com.e104.entity.company.DispatchedCompany;
import com.e104.exception.E104RemoteException;
import com.e104.http.HttpClient;
import com.m104.BaseListActivity;
import com.m104.CompanyDetailActivity;
import com.m104.login.ACLoginFormActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.player.VideoPlayerActivity;
import com.m104.util.AlexaUtil;
import com.m104.util.Dater;
import com.m104.util.Reader;
import com.m104.util.SyncBackgroundTask;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity for one tab under a parent tab activity. Back presses and the save tip are handed to
 * that parent.
 */
public class DispatchedCompanyListActivity extends BaseListActivity {

	// class variables
	private Reader reader_local;
	/**
	 * Latest reply from a "doSearch" task. setDataList, getTotalPage, the scroll listener and the
	 * footer row all read it, so they need at least one finished search before they run.
	 */
	private com.e104.Result<List<DispatchedCompany>> result;
	/**
	 * Fetched once, after the first successful search, and kept for later pages. Each page can
	 * receive up to four of its ads.
	 */
	private com.e104.Result<VideoAd> videoAdResult;
	/**
	 * Total from the server. Delete subtracts from it locally, and it is shown in the tab count as
	 * "(n)".
	 */
	private int totalCount;

	/**
	 * Keyed by row position as a string. When a "doSave" or "doUnSave" finishes, onPostExecute
	 * uses these maps to find the exact star and tap-area views that started the request.
	 */
	private Map<String, ImageView> starViewMap = new HashMap<String, ImageView>();
	private Map<String, TextView> transparentViewMap = new HashMap<String, TextView>();

	/**
	 * An empty string after a save means success. Any other text is shown to the user in an alert.
	 */
	private String saveMsg = "";
	private boolean isUnSaveSuccess;

	private DispatchedCompanyListAdapter companyListAdapter;

	private ListView listView;
	private PtrFrameLayout mPtrFrameLayout;

	private RelativeLayout bg_bar_black_bottom;

	private LinearLayout llDelete;
	private TextView txtDelete;
	private boolean isDeleteMode;
	private int deleteCount;
	/**
	 * Set to false for the "my104" and "leads" switch statuses. setDataList reads it to show or
	 * hide the edit-mode button.
	 */
	private boolean isRightRole = true;

	/**
	 * Assigned only on the normal-role path of onCreate. onResume uses it to scroll back to the
	 * row last opened.
	 */
	private ListView mListView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Records which company numbers have been read. It is published to MainApp so the adapter
		// and other screens share it, and onResume publishes it again so MainApp points back to
		// this list's reader when the screen returns.
		reader_local = new Reader(this, "readed_dispatched_companylist");
		MainApp.getInstance().reader = reader_local;

		this.setContentView(R.layout.dispatched_company_list);

		// UI instances
		this.companyListAdapter = new DispatchedCompanyListAdapter();
		this.setListAdapter(this.companyListAdapter);

		listView = this.getListView();
		mPtrFrameLayout = (PtrFrameLayout) findViewById(R.id.load_more_list_view_ptr_frame);
		// Pull-to-refresh is allowed only when canRefresh is true (delete mode sets it false) and
		// the list is scrolled to its top.
		mPtrFrameLayout.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				if (canRefresh)
					return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
				else
					return false;
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// Refresh resets page to 1, so setDataList clears the old rows before it adds the
				// new ones. If a load is already running, the refresh request is ignored.
				if (!isLoading) {
					isLoading = true;
					page = 1;
					query.put("page", String.valueOf(page));
					query.put("taskName", "doSearch");
					new DoBackgroundTask().execute(query);
				}
			}
		});

		this.getListView().setOnScrollListener(new EndlessScrollListener());

		bg_bar_black_bottom = (RelativeLayout) this.findViewById(R.id.bg_bar_black_bottom);
		llDelete = (LinearLayout) this.findViewById(R.id.llDelete);
		txtDelete = (TextView) this.findViewById(R.id.txtDelete);

		// 轉職活動模式隱藏刪除
		if (MainApp.getInstance().currentUser.getSwitchStatus().equals("my104")
				|| MainApp.getInstance().currentUser.getSwitchStatus().equals("leads")) {
			MainApp.getInstance().browsedCompanyListTabTextView.setText(this
					.getString(R.string.BrowsedCompanyListTabTitle_1));
			MainApp.getInstance().browsedCompanyListTabTextView_count.setText("(0)");

			MainApp.getInstance().dispatchedCompanyListTabTextView.setText(this
					.getString(R.string.BrowsedCompanyListTabTitle_2));
			MainApp.getInstance().dispatchedCompanyListTabTextView_count.setText("(0)");

			isRightRole = false;

		} else {
			// Swaps the background for press feedback. It returns false so the click listener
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
			// Delete is disabled for the whole handler so a second tap cannot run it twice. Rows
			// marked "1" are collected as a comma list, and all other rows, including the null
			// footer, are kept in their order. For example, marking 101 and 205 sends "101,205"
			// once the trailing comma is trimmed.
			llDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					llDelete.setEnabled(false);

					if (deleteCount > 0) {
						List<DispatchedCompany> newCompanyList = new ArrayList<DispatchedCompany>();
						List<DispatchedCompany> companyList = companyListAdapter.companyList;
						StringBuffer no_list = new StringBuffer();

						for (DispatchedCompany company : companyList) {
							if (company != null && company.getDeleted().equals("1"))
								no_list.append(company.getCustno()).append(",");
							else
								newCompanyList.add(company);
						}

						// The local list and the count shrink before the server call returns. If
						// that call fails, the "doDelete" branch of onPostExecute offers to reload
						// page 1.
						if (no_list.length() > 0) {
							totalCount = totalCount - deleteCount;
							MainApp.getInstance().dispatchedCompanyListTabTextView.setText(getString(R.string.BrowsedCompanyListTabTitle_2));
							MainApp.getInstance().dispatchedCompanyListTabTextView_count.setText("(" + totalCount + ")");

							companyListAdapter.companyList.clear();
							companyListAdapter.companyList.addAll(newCompanyList);

							no_list.deleteCharAt(no_list.length() - 1);

							query.put("taskName", "doDelete");
							query.put("no", no_list.toString());
							new DoBackgroundTask().execute(query);
						}
					}
					// Runs even when nothing was chosen, so any tap on delete leaves delete mode.
					doCancel();

					llDelete.setEnabled(true);

					gaUtil.trackEvent("act_delete_record_dispatch", "record_dispatch");
				}
			});

			// Session, device and paging fields are kept in the shared map, and every later task
			// reuses them. Only "taskName", "page" and the task-specific keys change between
			// requests.
			query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
			query.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
			query.put(MainApp.getInstance().query_device_id, MainApp.getInstance().device_id_hash);
			query.put("device_id", MainApp.getInstance().device_id_hash);
			query.put("device_type", "1");
			query.put("app_version", MainApp.getInstance().versionName);
			query.put("page", String.valueOf(page));
			query.put("pgsz", MainApp.getInstance().pageSize);
			query.put("taskName", "doSearch");

			// isLoading is set before the task starts so that the scroll listener and
			// pull-to-refresh cannot start a second fetch.
			isLoading = true;
			showLoadingDialog(R.string.MsgLoading);
			new DoBackgroundTask().execute(query);

			// Setting the position to -1 keeps onResume from jumping to a stale row.
			MainApp.getInstance().selectedPosition = -1;
			MainApp.getInstance().listActivity = null;

			mListView = this.getListView();
			mListView.setFadingEdgeLength(0);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Records this class so onResume can tell whether the last paused screen was this one.
		// Navigation from the left menu replaces it with MainApp.class so that check does not
		// fire.
		MainApp.getInstance().pause_activity_class = DispatchedCompanyListActivity.class;
		if (MainApp.getInstance().isClickFromLeftMenu) {
			MainApp.getInstance().isClickFromLeftMenu = false;
			MainApp.getInstance().pause_activity_class = MainApp.class;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		MainApp.getInstance().reader = this.reader_local;

		MainApp.getInstance().resume_activity_class = DispatchedCompanyListActivity.class;

		if(!MainApp.getInstance().isLogin()){
			this.finish();
		}else{
			// The sync task runs only when this same screen is resumed and no check is already
			// running. isChecking blocks a second concurrent sync.
			if (MainApp.getInstance().pause_activity_class == MainApp.getInstance().resume_activity_class
					&& !MainApp.getInstance().isChecking) {

				MainApp.getInstance().isChecking = true;
				showLoadingDialog(R.string.MsgLoading);
				new SyncBackgroundTask(this).execute(new Map[]{null});
			}

			this.companyListAdapter.notifyDataSetChanged();
			AlexaUtil.sendAlexa();
			gaUtil.trackPage("record_dispatch");
			this.getListView().invalidateViews();

			// The edit button belongs to the parent, so its listeners are bound again on each
			// resume. A tap enters delete mode, or cancels it if already active.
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
					@Override
					public void onClick(View v) {
						if (!isDeleteMode) {
							isDeleteMode = true;
							canRefresh = false;

							// Entering delete mode resets the count and every row's deleted flag
							// to "0", so no selection from an earlier session survives.
							deleteCount = 0;

							MainApp.getInstance().btnEditMode.setText(getString(R.string.BtnCancel));
							txtDelete.setText(getString(R.string.BtnDelete));

							List<DispatchedCompany> companyList = companyListAdapter.companyList;
							for (DispatchedCompany company : companyList) {
								if (company != null)
									company.setDeleted("0");
							}
							companyListAdapter.notifyDataSetChanged();

							bg_bar_black_bottom.setVisibility(View.VISIBLE);
							llDelete.setVisibility(View.VISIBLE);

							// A 50dp bottom margin keeps the last rows from sitting under the
							// delete bar that has just been shown.
							RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
							lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
							lp.setMargins(0, 0, 0, MainApp.getInstance().dpToPix(50));
							getListView().setLayoutParams(lp);
						} else {
							doCancel();

							gaUtil.trackEvent("act_cancel_record_dispatch", "record_dispatch");
						}
					}
				});
			}

			// Every resume leaves the list in normal mode, even if delete mode was active before
			// the screen was paused.
			doCancel();

			// Scrolls back to the row opened from onListItemClick, then clears the position so it
			// is used once.
			if (MainApp.getInstance().selectedPosition > -1) {
				this.mListView.setSelection(MainApp.getInstance().selectedPosition);
				MainApp.getInstance().selectedPosition = -1;
			}

			isStartActivity = false;
			currentClickAd = null;
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Out-of-range positions, the null footer, ad rows and closed companies (job count "0")
		// open nothing.
		if (position < 0 || position > companyListAdapter.companyList.size() - 1) {
			return;
		}
		else {
			// 廣告頁不做處理
			DispatchedCompany item = companyListAdapter.companyList.get(position);
			if (item == null || item.getVideoAd() != null) {
				return;
			}
			else if (item.getJobCount().equals("0")) {
				return;
			}
		}

		// The row turns gray at once, the same color getView uses for rows marked as read.
		v.setBackgroundColor(this.getResources().getColor(R.color.light_gray));

		// The id is the company number that getItemId parsed, so it is also sent as "custno".
		MainApp.getInstance().reader.insert(String.valueOf(id));

		Intent intent = new Intent(this, CompanyDetailActivity.class);
		intent.putExtra("custno", String.valueOf(id));
		intent.putExtra("c", companyListAdapter.companyList.get(position).getC());
		intent.putExtra("enableFling", true);
		startActivity(intent);
		// The row position, this activity and the row's star view are stored in MainApp.
		// selectedPosition is what onResume uses to restore the scroll.
		MainApp.getInstance().selectedPosition = position;
		MainApp.getInstance().listActivity = this;
		MainApp.getInstance().listPos = position;
		MainApp.getInstance().starView = (ImageView) v.findViewById(R.id.star);

		// Copies this row's saved flag onto the cached company, so both start in the same state.
		if (CompanyProxy.getInstance().findCompanyWithCache() != null)
			CompanyProxy.getInstance().findCompanyWithCache().setSaved(companyListAdapter.companyList.get(position).getSaved());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.dismissLoadingDialog();

		if (reader_local != null)
			reader_local.release();
	}

	@Override
	public void onBackPressed() {
		this.getParent().onBackPressed();
	}

	/**
	 * Ends delete mode: it turns pull-to-refresh back on, redraws rows with the star in its normal
	 * place, hides the bottom bar and removes the 50dp margin.
	 */
	private void doCancel() {
		isDeleteMode = false;
		canRefresh = true;

		companyListAdapter.notifyDataSetChanged();
		if (MainApp.getInstance().btnEditMode != null) {
			MainApp.getInstance().btnEditMode.setText(getString(R.string.BtnSelectMode));
		}
		bg_bar_black_bottom.setVisibility(View.GONE);
		llDelete.setVisibility(View.INVISIBLE);

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		getListView().setLayoutParams(lp);
	}

	/********* override from BaseListActivity ******************/
	@Override
	public List<?> getList() {
		// Records the element type before it hands out the live adapter list. That list can
		// include null footer rows and ad rows.
		MainApp.getInstance().companyClassType = DispatchedCompany.class;
		return companyListAdapter.companyList;
	}

	@Override
	public int getTotalPage() {
		return result.getTotalPage();
	}

	@Override
	public void doNextPage() {
		// The next page is loadedPage + 1, not page + 1. loadedPage moves only on a successful
		// merge, so a failed page is requested again.
		isLoading = true;
		query.put("page", String.valueOf(page = loadedPage + 1));
		query.put("taskName", "doSearch");
		new DoBackgroundTask().execute(query);
	}

	/**
	 * Merges the page in result into the adapter. It does this only when there is no error number;
	 * error "309" logs out and opens the login form with the server message, and other errors
	 * leave the list unchanged.
	 */
	private void setDataList() {
		if (result != null) {
			if (result.getErrorNo() == null || result.getErrorNo().length() == 0) {
				loadedPage = page;
				totalCount = result.getTotalCount();
				MainApp.getInstance().dispatchedCompanyListTabTextView.setText(this
						.getString(R.string.BrowsedCompanyListTabTitle_2));
				MainApp.getInstance().dispatchedCompanyListTabTextView_count.setText("(" + totalCount + ")");

				List<DispatchedCompany> companyList = result.getList();
				// Passes this page's company numbers, joined by commas, to the reader. An empty
				// page skips the call.
				StringBuffer noList = new StringBuffer();

				for (DispatchedCompany company : companyList) {
					if (company != null)
						noList.append(company.getCustno()).append(",");
				}

				if (noList.length() > 0) {
					noList.deleteCharAt(noList.length() - 1);
					MainApp.getInstance().reader.setReadList(noList.toString());
				}

				// Page 1 starts a fresh list, so the count of inserted ads is reset with it.
				if (page == 1) {
					addAdJobCount = 0;
					companyListAdapter.companyList.clear();
				}

				// Inserts ads at indexes 4, 14, 24 and 34 of this page's list, each one only if
				// the list is long enough, the row before the slot is not an ad, and that ad
				// exists. Example: 20 companies and 3 ads give an ad at 4 (21 rows) and one at 14
				// (22 rows); 22 is below 25, so the third ad is not placed and addAdJobCount rises
				// by 2.
				if (this.videoAdResult != null && this.videoAdResult.getList() != null && this.videoAdResult.getList().getAd_list() != null
						&& this.videoAdResult.getList().getAd_list().size() > 0) {
					int adIdx_1 = 0;
					int adIdx_2 = 1;
					int adIdx_3 = 2;
					int adIdx_4 = 3;
					if (companyList.size() >= 5 && companyList.get(3).getVideoAd() == null && this.videoAdResult.getList().getAd_list().size() - 1 >= adIdx_1) {
						DispatchedCompany mDispatchedCompany = new DispatchedCompany();
						mDispatchedCompany.setVideoAd(this.videoAdResult.getList().getAd_list().get(adIdx_1));
						companyList.add(4, mDispatchedCompany);
						addAdJobCount++;
					}
					if (companyList.size() >= 15 && companyList.get(13).getVideoAd() == null && this.videoAdResult.getList().getAd_list().size() - 1 >= adIdx_2) {
						DispatchedCompany mDispatchedCompany = new DispatchedCompany();
						mDispatchedCompany.setVideoAd(this.videoAdResult.getList().getAd_list().get(adIdx_2));
						companyList.add(14, mDispatchedCompany);
						addAdJobCount++;
					}
					if (companyList.size() >= 25 && companyList.get(23).getVideoAd() == null && this.videoAdResult.getList().getAd_list().size() - 1 >= adIdx_3) {
						DispatchedCompany mDispatchedCompany = new DispatchedCompany();
						mDispatchedCompany.setVideoAd(this.videoAdResult.getList().getAd_list().get(adIdx_3));
						companyList.add(24, mDispatchedCompany);
						addAdJobCount++;
					}
					if (companyList.size() >= 35 && companyList.get(33).getVideoAd() == null && this.videoAdResult.getList().getAd_list().size() - 1 >= adIdx_4) {
						DispatchedCompany mDispatchedCompany = new DispatchedCompany();
						mDispatchedCompany.setVideoAd(this.videoAdResult.getList().getAd_list().get(adIdx_4));
						companyList.add(34, mDispatchedCompany);
						addAdJobCount++;
					}

				}

				// setDataList runs again on the same result list when ads arrive, so the footer
				// that run appended is dropped before a new one is added.
				if (companyList.size() > 0 && companyList.get(companyList.size() - 1) == null)
					companyList.remove(companyList.size() - 1);

				// A null footer is added while pages remain, or when the total is between 0 and
				// V_COUNT. Example: page 1 of 3 gets a footer; page 3 of 3 with 60 companies gets
				// none.
				if (page < result.getTotalPage())
					companyList.add(null);
				else if (result.getTotalCount() >= 0 && result.getTotalCount() <= V_COUNT)
					companyList.add(null);

				// 顯示儲存tip
				if (result.getTotalCount() > 0) {
					try {
						SharedPreferences settings = getSharedPreferences("M104", Context.MODE_PRIVATE);
						if (!settings.getBoolean("showSlideTip", false) || !settings.getBoolean("showSaveTip", false)) {
							((BrowsedCompanyListTabActivity) getParent()).showSaveTip();
						}

					} catch (Exception exception) {

					}
				}

				// The adapter's old footer is removed first, so only one footer sits at the end
				// once the page is appended.
				if (companyListAdapter.companyList.size() > 0 && companyListAdapter.companyList.get(companyListAdapter.companyList.size() - 1) == null) {
					companyListAdapter.companyList.remove(companyListAdapter.companyList.size() - 1);
				}
				companyListAdapter.companyList.addAll(companyList);

				companyListAdapter.notifyDataSetChanged();
				// The edit button is shown only to users whose role allows delete mode.
				if (MainApp.getInstance().btnEditMode != null) {
					if(this.isRightRole){
						MainApp.getInstance().btnEditMode.setVisibility(View.VISIBLE);
					} else{
						MainApp.getInstance().btnEditMode.setVisibility(View.GONE);
					}
				}
			} else if (result.getErrorNo() != null && result.getErrorNo().length() > 0 && result.getErrorNo().equals("309")) {
				MainApp.getInstance().logout(this);
				MainApp.getInstance().backAndShowAlertAfterVerifyPassword_not_success = result.getErrorMsg();
				startActivity(new Intent(this, ACLoginFormActivity.class));
				return;
			}
		}
	}

	/********* inner class ******************/
	private class DoBackgroundTask extends AsyncTask<Map<String, String>, String, Boolean> {
		/**
		 * Copy of the shared query, taken when the task starts. Later edits to the shared map by
		 * other taps cannot change the branch that onPostExecute takes.
		 */
		private Map<String, String> mQuery = new HashMap<String, String>();

		@Override
		protected Boolean doInBackground(Map<String, String>... query) {
			this.mQuery = (Map) ((HashMap) query[0]).clone();
			Boolean isTaskSuccess = true;
			try {
				// Each branch writes its reply to an activity field. Only E104RemoteException
				// marks the task as failed; "doDelete" keeps no reply.
				if (this.mQuery.get("taskName").equals("doSearch")) {
					result = CompanyProxy.getInstance().fetchDispatchedList(this.mQuery);
				}
				else if (this.mQuery.get("taskName").equals("doGetVideoAd")) {
					videoAdResult = AdProxy.getInstance().getVideoAdList(this.mQuery);
				}
				else if (this.mQuery.get("taskName").equals("doSave")) {
					DispatchedCompanyListActivity.this.saveMsg = CompanyProxy.getInstance().save(this.mQuery);
				}
				else if (this.mQuery.get("taskName").equals("doUnSave")) {
					DispatchedCompanyListActivity.this.isUnSaveSuccess = CompanyProxy.getInstance().unsave(this.mQuery);
				}
				else if (this.mQuery.get("taskName").equals("doDelete")) {
					CompanyProxy.getInstance().removeDispatchedListItem(mQuery);
				}
			} catch (E104RemoteException e104e) {
				isTaskSuccess = false;
			}
			return isTaskSuccess;
		}

		@Override
		protected void onPostExecute(Boolean isTaskSuccess) {
			// After a successful search, ads are requested only if none have been loaded, using
			// this task's copy with "ad_type" set to "2". When they arrive, setDataList runs
			// again. In both outcomes isLoading is cleared and the refresh header is closed.
			if (this.mQuery.get("taskName").equals("doSearch")) {
				if (isTaskSuccess) {
					DispatchedCompanyListActivity.this.setDataList();
					if (videoAdResult == null) {
						this.mQuery.put("taskName", "doGetVideoAd");
						this.mQuery.put("ad_type", "2");
						new DoBackgroundTask().execute(this.mQuery);
					}
				} else {
					DispatchedCompanyListActivity.this.showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									showLoadingDialog(R.string.MsgLoading);
									new DoBackgroundTask().execute(query);
								}
							}, -1, null);
				}
				isLoading = false;
				mPtrFrameLayout.refreshComplete();
			}
			else if (this.mQuery.get("taskName").equals("doGetVideoAd")) {
				if (isTaskSuccess) {
					DispatchedCompanyListActivity.this.setDataList();
				}
			}
			else if (this.mQuery.get("taskName").equals("doSave")) {
				// Finds the views by the position that started the save. It re-enables the tap
				// area and stops the spinner before it sets the final star.
				final ImageView starView = starViewMap.get(this.mQuery.get("itemPosition"));
				final TextView transparentView = transparentViewMap.get(this.mQuery.get("itemPosition"));
				transparentView.setEnabled(true);
				starView.clearAnimation();

				if (isTaskSuccess) {
					// Only an empty message means the save worked and the row is marked "1".
					// Otherwise the star goes back to outline and the message is shown.
					if (DispatchedCompanyListActivity.this.saveMsg.length() == 0) {
						companyListAdapter.companyList.get(Integer.parseInt(this.mQuery.get("itemPosition"))).setSaved("1");
						starView.setImageResource(R.drawable.ill_star);
					} else {
						starView.setImageResource(R.drawable.ill_star_o);
						showAlertDialog(R.string.MsgAlertDefaultTitle, DispatchedCompanyListActivity.this.saveMsg, R.string.MsgAlertOk, null, -1, null);
					}
				} else {
					starView.setImageResource(R.drawable.ill_star_o);
					DispatchedCompanyListActivity.this.showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									showLoadingDialog(R.string.MsgLoading);
									new DoBackgroundTask().execute(query);
								}
							}, -1, null);
				}
			}
			else if (this.mQuery.get("taskName").equals("doUnSave")) {
				// Mirror of the save branch. A refused or failed unsave puts the filled star back.
				final ImageView starView = starViewMap.get(this.mQuery.get("itemPosition"));
				final TextView transparentView = transparentViewMap.get(this.mQuery.get("itemPosition"));
				transparentView.setEnabled(true);
				starView.clearAnimation();

				if (isTaskSuccess) {
					if (DispatchedCompanyListActivity.this.isUnSaveSuccess) {
						companyListAdapter.companyList.get(Integer.parseInt(this.mQuery.get("itemPosition"))).setSaved("0");
						starView.setImageResource(R.drawable.ill_star_o);
					} else {
						starView.setImageResource(R.drawable.ill_star);
					}
				} else {
					starView.setImageResource(R.drawable.ill_star);
					DispatchedCompanyListActivity.this.showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									showLoadingDialog(R.string.MsgLoading);
									new DoBackgroundTask().execute(query);
								}
							}, -1, null);
				}
			}
			else if (this.mQuery.get("taskName").equals("doDelete")) {
				// The rows were already removed locally, so the retry reloads page 1 from the
				// server. It does nothing if a load is running.
				if (!isTaskSuccess) {
					DispatchedCompanyListActivity.this.showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									if (!isLoading) {
										isLoading = true;
										page = 1;
										query.put("page", String.valueOf(page));
										query.put("taskName", "doSearch");
										showLoadingDialog(R.string.MsgLoading);
										new DoBackgroundTask().execute(query);
									}
								}
							}, -1, null);
				}
			}
			// Runs for every task type, so each request closes the loading dialog.
			DispatchedCompanyListActivity.this.hideLoadingDialog();
		}
	}// inner class, DoBackgroundTask

	/**
	 * Rows are of three kinds: companies, ad rows (a company object that holds only a video ad)
	 * and the null footer.
	 */
	private class DispatchedCompanyListAdapter extends BaseAdapter {

		List<DispatchedCompany> companyList;
		LayoutInflater mInflater;

		// constructors
		public DispatchedCompanyListAdapter() {
			this.companyList = new ArrayList<DispatchedCompany>();
			mInflater = LayoutInflater.from(DispatchedCompanyListActivity.this);
		}

		@Override
		public int getCount() {
			return this.companyList.size();
		}

		@Override
		public Object getItem(int position) {
			return this.companyList.get(position);
		}

		/**
		 * Returns the company number as a long. It returns -104 for the footer or for a number
		 * that cannot be parsed.
		 */
		public long getItemId(int position) {
			long itemId = -104;
			if (this.companyList.get(position) != null)
				try {
					itemId = Long.parseLong(this.companyList.get(position).getCustno());
				} catch (Exception ex) {
				}
			return itemId;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;

			// A new row is inflated when there is no recycled view, or when the recycled view has
			// no holder tag.
			if (null == convertView || null == convertView.getTag()) {
				System.out.println("convertView == null");
				convertView = mInflater.inflate(R.layout.dispatched_company_list_item, null);
				holder = new ViewHolder();
				holder.checkDelete = (CheckBox) convertView.findViewById(R.id.checkDelete);
				holder.transparent_t1 = (TextView) convertView.findViewById(R.id.transparent_t1);
				holder.star = (ImageView) convertView.findViewById(R.id.star);
				holder.transparent_t2 = (TextView) convertView.findViewById(R.id.transparent_t2);
				holder.t1 = (TextView) convertView.findViewById(R.id.t1);
				holder.t2 = (TextView) convertView.findViewById(R.id.t2);
				holder.t3 = (TextView) convertView.findViewById(R.id.t3);
				holder.t4 = (TextView) convertView.findViewById(R.id.t4);
				holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
				holder.divider = convertView.findViewById(R.id.item_divider);
				holder.progress_circular = (ProgressBar) convertView.findViewById(R.id.progress_circular);

				holder.jobContentLayout = (RelativeLayout) convertView.findViewById(R.id.jobContentLayout);
				holder.ADContentLayout = (RelativeLayout) convertView.findViewById(R.id.ADContentLayout);
				holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.contentLayout);
				holder.txtADTitle = (TextView) convertView.findViewById(R.id.txtADTitle);
				holder.txtADCompany = (TextView) convertView.findViewById(R.id.txtADCompany);
				holder.txtADFreeKey1 = (TextView) convertView.findViewById(R.id.txtADFreeKey1);
				holder.txtADFreeKey2 = (TextView) convertView.findViewById(R.id.txtADFreeKey2);
				holder.imageADVideo = (ImageView) convertView.findViewById(R.id.imageADVideo);
				holder.imageVideoPlay = (ImageView) convertView.findViewById(R.id.imageVideoPlay);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
			convertView.setLayoutParams(lp);

			final CheckBox checkDelete = holder.checkDelete;
			final ImageView star = holder.star;
			final TextView transparent_t2 = holder.transparent_t2;
			// Stops any save spinner left on a recycled row. A new request starts its own
			// animation.
			star.clearAnimation();

			final DispatchedCompany company = companyList.get(position);
			boolean isJobContent = true;
			if (company != null && company.getVideoAd() != null) {
				isJobContent = false;
			}

			// Both content layouts are hidden first, then the one for this row is shown, so a
			// recycled ad row cannot show company content, or the reverse.
			holder.jobContentLayout.setVisibility(View.GONE);
			holder.ADContentLayout.setVisibility(View.GONE);
			holder.contentLayout.setVisibility(View.VISIBLE);

			if (isJobContent) {
				if (company != null) {
					holder.jobContentLayout.setVisibility(View.VISIBLE);

					// Rows already read are drawn gray and other rows white, matching the color
					// set on click.
					if (MainApp.getInstance().reader.isReaded(company.getCustno())) {
						convertView.setBackgroundColor(DispatchedCompanyListActivity.this.getResources().getColor(R.color.light_gray));
					} else {
						convertView.setBackgroundColor(DispatchedCompanyListActivity.this.getResources().getColor(R.color.white));
					}

					if (company.getSaved().equals("1")) {
						star.setImageResource(R.drawable.ill_star);
					} else {
						star.setImageResource(R.drawable.ill_star_o);
					}

					holder.t1.setText(company.getName());
					// Industry and area are joined with an ideographic comma.
					holder.t2.setText(company.getIndustry() + "\u3001" + company.getArea());
					holder.t3.setText(Dater.parse(company.getMatchDate()));

					// A job count of "0" marks a closed company: the row is grayed, its arrow is
					// hidden and the closed text is shown. onListItemClick ignores it.
					if (company.getJobCount().equals("0")) {
						holder.arrow.setVisibility(View.INVISIBLE);
						holder.t1.setTextColor(DispatchedCompanyListActivity.this.getResources().getColor(R.color.list_title_gray));
						holder.t2.setTextColor(DispatchedCompanyListActivity.this.getResources().getColor(R.color.list_content_gray));
						holder.t3.setTextColor(DispatchedCompanyListActivity.this.getResources().getColor(R.color.list_content_gray));
						holder.t4.setText(DispatchedCompanyListActivity.this.getString(R.string.TextCompanyAlreadyClosed));
					} else {
						holder.arrow.setVisibility(View.VISIBLE);
						holder.t1.setTextColor(DispatchedCompanyListActivity.this.getResources().getColor(R.color.list_title_blue));
						holder.t2.setTextColor(DispatchedCompanyListActivity.this.getResources().getColor(R.color.list_content_black));
						holder.t3.setTextColor(DispatchedCompanyListActivity.this.getResources().getColor(R.color.list_content_black));
						holder.t4.setText("");
					}

					// Toggles the checkbox and keeps the row's deleted flag and deleteCount in
					// step. After two picks the label reads the delete text followed by "(2)".
					holder.transparent_t1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							checkDelete.setChecked(!checkDelete.isChecked());
							if (checkDelete.isChecked()) {
								company.setDeleted("1");
								deleteCount = deleteCount + 1;
							} else {
								company.setDeleted("0");
								deleteCount = deleteCount - 1;
							}
							if (deleteCount > 0) {
								txtDelete.setText(getString(R.string.BtnDelete) + "(" + deleteCount + ")");
							} else {
								txtDelete.setText(getString(R.string.BtnDelete));
							}
						}
					});

					// Disables the tap area and shows a spinning star until the task returns. The
					// opposite key is removed so the request carries either "custno" or "unsave",
					// never both. The position and views are recorded so onPostExecute can update
					// this row.
					transparent_t2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							transparent_t2.setEnabled(false);

							star.setImageResource(R.drawable.spinner_black_20);
							Animation rotation = AnimationUtils.loadAnimation(DispatchedCompanyListActivity.this, R.anim.my_rotate);
							rotation.setRepeatCount(Animation.INFINITE);
							star.startAnimation(rotation);

							if (company.getSaved().equals("1")) {
								query.put("taskName", "doUnSave");
								query.remove("custno");
								query.put("unsave", company.getCustno());
							} else {
								query.put("taskName", "doSave");
								query.remove("unsave");
								query.put("custno", company.getCustno());
								gaUtil.trackEvent("act_buffet_company_star", "record_dispatch");
							}
							query.put("itemPosition", String.valueOf(position));

							starViewMap.put(String.valueOf(position), star);
							transparentViewMap.put(String.valueOf(position), transparent_t2);
							new DoBackgroundTask().execute(query);
						}
					});

					// In delete mode starring is disabled, the checkbox shows the row's deleted
					// flag, the star moves to the right of the checkbox and gray icons are used.
					if (isDeleteMode) {
						transparent_t2.setEnabled(false);

						if (company.getDeleted().equals("1"))
							checkDelete.setChecked(true);
						else
							checkDelete.setChecked(false);
						checkDelete.setVisibility(View.VISIBLE);

						RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(MainApp.getInstance().dpToPix(48), MainApp.getInstance().dpToPix(48));
						lp1.addRule(RelativeLayout.RIGHT_OF, R.id.checkDelete);
						lp1.addRule(RelativeLayout.CENTER_VERTICAL);
						lp1.setMargins(MainApp.getInstance().dpToPix(10), 0, 0, 0);
						star.setLayoutParams(lp1);

						RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(MainApp.getInstance().dpToPix(60), MainApp.getInstance().dpToPix(60));
						lp2.addRule(RelativeLayout.RIGHT_OF, R.id.checkDelete);
						lp2.addRule(RelativeLayout.CENTER_VERTICAL);
						lp2.setMargins(MainApp.getInstance().dpToPix(10), 0, 0, 0);
						transparent_t2.setLayoutParams(lp2);

						if (company.getSaved().equals("1"))
							star.setImageResource(R.drawable.ill_star_gray);
						else
							star.setImageResource(R.drawable.ill_star_o_gray);
					} else {
						// Normal mode puts the star and its 60dp tap area back at the left edge
						// and hides the checkbox.
						transparent_t2.setEnabled(true);

						checkDelete.setVisibility(View.INVISIBLE);

						RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(MainApp.getInstance().dpToPix(48), MainApp.getInstance().dpToPix(48));
						lp1.addRule(RelativeLayout.CENTER_VERTICAL);
						lp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
						lp1.setMargins(MainApp.getInstance().dpToPix(10), 0, 0, 0);
						star.setLayoutParams(lp1);

						RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(MainApp.getInstance().dpToPix(60), MainApp.getInstance().dpToPix(60));
						lp2.addRule(RelativeLayout.CENTER_VERTICAL);
						lp2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
						transparent_t2.setLayoutParams(lp2);
					}

					holder.transparent_t1.setVisibility(View.VISIBLE);
					star.setVisibility(View.VISIBLE);
					transparent_t2.setVisibility(View.VISIBLE);

					holder.t1.setVisibility(View.VISIBLE);
					holder.t2.setVisibility(View.VISIBLE);
					holder.t3.setVisibility(View.VISIBLE);
					holder.t4.setVisibility(View.VISIBLE);

					holder.progress_circular.setVisibility(View.INVISIBLE);
					holder.divider.setVisibility(View.VISIBLE);

				} else {
					// Footer row: all company content is hidden, leaving only the progress
					// indicator.
					convertView.setBackgroundColor(DispatchedCompanyListActivity.this.getResources().getColor(R.color.white));

					checkDelete.setVisibility(View.INVISIBLE);

					holder.transparent_t1.setVisibility(View.INVISIBLE);
					star.setVisibility(View.INVISIBLE);
					transparent_t2.setVisibility(View.INVISIBLE);

					holder.t1.setVisibility(View.INVISIBLE);
					holder.t2.setVisibility(View.INVISIBLE);
					holder.t3.setVisibility(View.INVISIBLE);
					holder.t4.setVisibility(View.INVISIBLE);

					holder.arrow.setVisibility(View.INVISIBLE);
					holder.divider.setVisibility(View.INVISIBLE);

					// The spinner shows while page - 1 is at least 1 and below the total page
					// count; for example, page 2 of 5 gives 1 < 5. Small totals of 0 to V_COUNT
					// hide it.
					if (page - 1 >= 1 && page - 1 < result.getTotalPage()) {
						holder.progress_circular.setVisibility(View.VISIBLE);
					} else if (result.getTotalCount() >= 0 && result.getTotalCount() <= V_COUNT) {
						holder.progress_circular.setVisibility(View.INVISIBLE);
					}
				}
			} else {
				// Ad row: text comes from the ad's title and three word fields.
				holder.ADContentLayout.setVisibility(View.VISIBLE);
				holder.divider.setVisibility(View.VISIBLE);

				if (company != null) {
					final VideoAd.Ad ad = company.getVideoAd();
					holder.txtADTitle.setText(ad.getAd_title());
					holder.txtADCompany.setText(ad.getAd_word1());
					holder.txtADFreeKey1.setText(ad.getAd_word2());
					holder.txtADFreeKey2.setText(ad.getAd_word3());

					// The thumbnail and play icon appear only when the ad has a YouTube URL.
					if (!TextUtils.isEmpty(ad.getAd_youtube_url())) {
						Glide.with(getApplicationContext())
								.load(ad.getAd_img_url())
								.into(holder.imageADVideo);
						holder.imageVideoPlay.setVisibility(View.VISIBLE);
						holder.imageADVideo.setVisibility(View.VISIBLE);
					} else {
						holder.imageVideoPlay.setVisibility(View.INVISIBLE);
						holder.imageADVideo.setVisibility(View.INVISIBLE);
					}
					holder.imageADVideo.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// The player opens only when there is a URL, but the click event is
							// logged in both cases.
							if (!TextUtils.isEmpty(ad.getAd_youtube_url())) {
								// 播影片
								Intent intent = new Intent(context, VideoPlayerActivity.class);
								intent.putExtra("AD", ad);
								startActivity(intent);
							}
							gaUtil.trackEvent("act_click_video", "record_dispatch");
						}
					});

					// Every touch is consumed, and ACTION_UP triggers adClick, so this layout
					// handles taps itself.
					holder.ADContentLayout.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							if (event.getAction() == MotionEvent.ACTION_UP) {
								adClick(ad);
							}
							else if (event.getAction() == MotionEvent.ACTION_MOVE) {

							}
							return true;
						}
					});

					// The view-count request is sent off the UI thread each time an ad row is
					// bound. Any failure is ignored.
					new Thread() {
						@Override
						public void run() {
							// 發出播放次數Api
							try {
								HttpClient.doGet(company.getVideoAd().getParam_view());
							} catch (Exception exception) {

							}

						}
					}.start();
				}
			}

			return convertView;
		}

		class ViewHolder {
			CheckBox checkDelete;//for選取刪除
			TextView transparent_t1;
			ImageView star;
			TextView transparent_t2;
			TextView t1, t2, t3, t4;
			ImageView arrow;
			View divider;
			ProgressBar progress_circular;
			RelativeLayout jobContentLayout;
			RelativeLayout ADContentLayout;
			LinearLayout contentLayout;
			TextView txtADTitle;
			TextView txtADCompany;
			TextView txtADFreeKey1;
			TextView txtADFreeKey2;
			ImageView imageADVideo;
			ImageView imageVideoPlay;
		}
	}// inner class, Adapter

	/**
	 * Starts the next fetch when no load is running, at least one full page is shown, fewer rows
	 * exist than total + 1 + footer + ads, and the last visible row is within 4 of the end.
	 * Example: page size 20, total 50, 1 ad and a footer give 22 rows; 22 < 53, so a fetch starts
	 * once row 18 is visible.
	 */
	private class EndlessScrollListener implements AbsListView.OnScrollListener {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			int nullCount = 0;
			if (DispatchedCompanyListActivity.this.companyListAdapter.companyList.size() > 0 && DispatchedCompanyListActivity.this.companyListAdapter.companyList.get(DispatchedCompanyListActivity.this.companyListAdapter.companyList.size() - 1) == null) {
				nullCount = 1;
			}

			if (!isLoading && totalItemCount >= Integer.parseInt(MainApp.getInstance().pageSize) && totalItemCount < DispatchedCompanyListActivity.this.result.getTotalCount() + 1 + nullCount + addAdJobCount
					&& (firstVisibleItem + visibleItemCount >= (totalItemCount - 4))) {
				isLoading = true;
				query.put("page", String.valueOf(page = loadedPage + 1));
				query.put("taskName", "doSearch");
				new DoBackgroundTask().execute(query);
				AlexaUtil.sendAlexa();
			}
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}
	}

	/**
	 * Totals from 0 up to this value still get a footer row after the last page.
	 */
	private static final int V_COUNT = 20;
	/**
	 * Starts true, so no scroll-triggered fetch can begin until a search has finished.
	 */
	private boolean isLoading = true;
	private boolean canRefresh = true;
	/**
	 * Counts the ads inserted since page 1, so the scroll listener can allow for them when
	 * comparing row counts with the server total.
	 */
	private int addAdJobCount = 0;
	/**
	 * The last page merged successfully. Next-page requests are based on it.
	 */
	private int loadedPage = 1;
}

/*
 * Shows the signed-in user's saved jobs in a pull-to-refresh list with a sliding left menu, and
 * lets each row's star save or unsave that job. onCreate fills the inherited query map and starts
 * DoBackgroundTask with taskName "doSearch". onPostExecute then appends that page to the adapter's
 * jobList, where a trailing null entry acts as a footer row for a spinner or filler space.
 * Scrolling near the end, pulling to refresh, doNextPage and star clicks all reuse and mutate that
 * same shared query map before executing. isLoading keeps page loads from overlapping, and
 * totalCount in the bar title is changed before the server answers and rolled back when it fails.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.e104.JobProxy;
import com.e104.entity.job.SavedJob;
import com.e104.exception.E104RemoteException;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.m104.util.AlexaUtil;
import com.m104.util.Dater;
import com.m104.util.MenuAdapter;
import unnamed.NetworkUtil;
import com.m104.util.Reader;
import com.m104.util.SyncBackgroundTask;
import com.markupartist.android.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on the inherited query map, page counter, gaUtil and dialog helpers, which are not
 * declared here; every request in this class changes query and page before it executes.
 */
public class SavedJobListActivity extends BaseListActivity {

	private ListView mListView;
	private SavedJobListAdapter jobListAdapter;
	/**
	 * Response of the latest doSearch. It is written on the background thread and read in
	 * onPostExecute, in the footer branch of getView and in getTotalPage.
	 */
	private com.e104.Result<List<SavedJob>> result;
	/**
	 * Local record of applied jobs; a row shows the applied text if either the server flag or this
	 * record marks its jobno.
	 */
	private Reader reader_applied;
	/**
	 * Keyed by the adapter position as a string, so a finished save or unsave task can find the
	 * star and overlay views of the row that was clicked; a later click at the same position
	 * replaces the entry.
	 */
	private Map<String, ImageView> starViewMap = new HashMap<String, ImageView>();
	private Map<String, TextView> transparentViewMap = new HashMap<String, TextView>();
	/**
	 * An empty string after a save means success; any other text is the server's reason, shown in
	 * an alert.
	 */
	private String saveMsg = "";
	private boolean isUnSaveSuccess;
	/**
	 * Starts true so the scroll listener cannot request a page before the first search returns;
	 * only the doSearch branch of onPostExecute clears it.
	 */
	private boolean isLoading = true;
	/**
	 * Last page shown successfully; both next-page paths request loadedPage + 1, so a failed load
	 * asks for the same page again.
	 */
	private int loadedPage = 1;

	private SharedPreferences settings;
	private ImageView btnHome;
	private TextView top_transparent_t1;
	private TextView savedJobListBarTitle;
	/**
	 * Count shown in the bar title. Each successful search resets it from the server, and star
	 * clicks and their rollbacks step it by one.
	 */
	private int totalCount;

	private Context context;
	private ImageView imgNew;
	private ImageView imgNoNetwork;
	private ImageView imgPicture;
	private ImageView imgSetting;
	private ImageView imgTip;
	private ListView listMenu;
	private SlidingMenu menu;
	private MenuAdapter menuAdapter;
	private TextView txtName;

	/** 被留在 server端的紀錄總數。僅供滾動加載比較項目使用。 */
	private int __totalCount;

	/**
	 * When the server total is at most this, a filler footer is appended even on the last page;
	 * getView's filler test uses the same limit written as 20.
	 */
	private static final int V_COUNT = 20;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Replaces the app-wide reader with the saved-list record, which getView and
		// onListItemClick use to grey out rows that were already opened.
		MainApp.getInstance().reader = new Reader(this, "readed_saved_joblist");
		reader_applied = new Reader(this, "applied_joblist");

		setContentView(R.layout.saved_job_list);

		// 網路不可用
		imgNoNetwork = (ImageView) findViewById(R.id.imgNoNetWork);

		// The adapter must exist before the first task finishes, because onPostExecute appends to
		// its jobList.
		jobListAdapter = new SavedJobListAdapter();
		setListAdapter(jobListAdapter);
		((PullToRefreshListView)getListView()).setOnRefreshListener(new PullToRefreshListView.OnRefreshListener(){

			@Override
			public void onRefresh() {
				// A pull while a load is running is ignored. Resetting page to 1 makes
				// onPostExecute clear the list instead of appending to it.
				if (!isLoading) {
					isLoading = true;
					page = 1;
					query.put("page", String.valueOf(page));
					query.put("taskName", "doSearch");
					new DoBackgroundTask().execute(query);
				}
			}

		});
		getListView().setOnScrollListener(new EndlessScrollListener());

		// 開啟左側選單，此為透明圖層
		top_transparent_t1 = (TextView) findViewById(R.id.top_transparent_t1);
		top_transparent_t1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 開啟左側選單
				menu.showMenu();

				// 開啟左側選單
				gaUtil.trackEvent("hamburger_icon", "buffet_job");
			}
		});

		// 開啟左側選單，此為透明圖層上的icon_菜單
		btnHome = (ImageView) findViewById(R.id.btnHome);
		// Returns false so the touch still reaches the click listener; it only swaps the menu icon
		// between pressed and released images.
		top_transparent_t1.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					btnHome.setImageResource(R.drawable.but_sidemenu_r);
				else if (event.getAction() == MotionEvent.ACTION_UP)
					btnHome.setImageResource(R.drawable.but_sidemenu);
				return false;
			}
		});

		// 已儲存列表數量
		savedJobListBarTitle = (TextView) findViewById(R.id.savedJobListBarTitle);

		// fetch saved joblist
		query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
		// The device hash is sent twice, once under the key held in MainApp.query_device_id and
		// once under the literal "device_id".
		query.put(MainApp.getInstance().query_device_id, MainApp.getInstance().device_id_hash);
		query.put("device_id", MainApp.getInstance().device_id_hash);
		query.put("device_type", "1");
		query.put("app_version", MainApp.getInstance().versionName);
		query.put("page", String.valueOf(page));
		query.put("pgsz", MainApp.getInstance().pageSize);
		query.put("taskName", "doSearch");
		// Marks the first search as in flight; the loading dialog is hidden at the end of
		// onPostExecute.
		isLoading = true;
		showLoadingDialog(R.string.MsgLoading);
		new DoBackgroundTask().execute(query);

		// Clears any saved position so onResume does not scroll to a row clicked on another list.
		MainApp.getInstance().selectedPosition = -1;
		MainApp.getInstance().listActivity = null;
		mListView = getListView();
		mListView.setFadingEdgeLength(0);
		settings = getSharedPreferences("M104", Context.MODE_PRIVATE);

		// 引導使用者 滑動使用 選單問題區域
		imgTip = (ImageView) findViewById(R.id.imgTip);
		// Dismissing the tip stores both flags; onPostExecute shows the tip again only while
		// "showSaveTip" is false.
		imgTip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.setVisibility(View.GONE);

				SharedPreferences.Editor PE = settings.edit();
				PE.putBoolean("showSlideTip", true);
				PE.putBoolean("showSaveTip", true);
				PE.commit();
			}
		});

		// 開啟選單設定
		context = this;
		// configure the SlidingMenu
		menu = new SlidingMenu(context);
		menu.setMode(SlidingMenu.LEFT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menu.setFadeDegree(0.35f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.slide_menu_activity);
		menu.setBehindOffset(MainApp.getInstance().dpToPix(50));
		// Runs on every opening, so the badge, photo and name reflect the current login state.
		// imgNew, imgPicture and txtName are assigned further down in onCreate, before the user
		// can open the menu.
		menu.setOnOpenListener(new SlidingMenu.OnOpenListener() {
			@Override
			public void onOpen() {
				MainApp.getInstance().isOpenLeftMenu = true;

				if (MainApp.getInstance().isHasBadge()) {
					imgNew.setVisibility(View.VISIBLE);
				} else {
					imgNew.setVisibility(View.INVISIBLE);
				}

				// 若登入成功取出暱稱 否則顯示登入 按鈕
				if (MainApp.getInstance().isLogin()) {
					if (MainApp.getInstance().getUserImg() != null)
						imgPicture.setImageDrawable(MainApp.getInstance().getUserImg());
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

		// badge
		imgNew = (ImageView) findViewById(R.id.imgNew);

		// 取出使用者圖像
		imgPicture = (ImageView) findViewById(R.id.imgPicture);

		// 取出使用者暱稱
		txtName = (TextView) findViewById(R.id.txtName);
		txtName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the login form only when nobody is signed in and the app allows logging in
				// or out.
				if (!MainApp.getInstance().isLogin() && MainApp.getInstance().isCanLogInOut()) {
					Intent intent = new Intent();
					intent.setClass(context, ACLoginFormActivity.class);
					startActivity(intent);
				}
			}
		});

		// 設定通用
		imgSetting = (ImageView) findViewById(R.id.imgSetting);
		listMenu = (ListView) findViewById(R.id.listMenu);
		menuAdapter = new MenuAdapter(context);
		// The menu list shares MainApp's item list; onResume calls notifyDataSetChanged to redraw
		// it.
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

		// add this activity into activityHistory
		MainApp.getInstance().activityHistory.add(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Records this class as the last paused screen. A pause caused by a left-menu click
		// records MainApp.class instead, so the class comparison in onResume fails and no sync
		// starts.
		MainApp.getInstance().pause_activity_class = SavedJobListActivity.class;

		if (MainApp.getInstance().isClickFromLeftMenu) {
			MainApp.getInstance().isClickFromLeftMenu = false;
			MainApp.getInstance().pause_activity_class = MainApp.class;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().resume_activity_class = SavedJobListActivity.class;

		// This list needs a signed-in user, so a logged-out resume closes the activity.
		if (!MainApp.getInstance().isLogin()) {
			finish();
		} else {
			// 更新列表
			if (NetworkUtil.isNetworkAvailable(this)) {
				// A sync runs only when the last paused screen equals this one. isChecking keeps a
				// second sync from starting while one is marked as running.
				if (MainApp.getInstance().pause_activity_class == MainApp.getInstance().resume_activity_class)
					if (!MainApp.getInstance().isChecking) {
						MainApp.getInstance().isChecking = true;
						showLoadingDialog(R.string.MsgLoading);
						new SyncBackgroundTask(this).execute(new Map[]{null});
					}
				imgNoNetwork.setVisibility(View.GONE);
			} else {
				imgNoNetwork.setVisibility(View.VISIBLE);
			}

			// 更新列表中已應徵狀態
			try {
				jobListAdapter.notifyDataSetChanged();
				// When the detail screen has set list_applied and onListItemClick stored the row's
				// t5 view, the applied text is written straight into that view, and both
				// references are cleared so it happens only once.
				if (MainApp.getInstance().list_appliedView != null && MainApp.getInstance().list_applied != null) {
					MainApp.getInstance().list_appliedView.setText(getString(R.string.TextJobAlreadyApplied));
					MainApp.getInstance().list_appliedView = null;
					MainApp.getInstance().list_applied = null;
				}
			} catch (Exception e) {
			}

			AlexaUtil.sendAlexa();
			gaUtil.trackPage("buffet_job");
			getListView().invalidateViews();
			// Closes the sliding menu without animation before the screen shows again.
			menu.showContent(false);
			MainApp.getInstance().updateUIState();
			menuAdapter.notifyDataSetChanged();

			if (MainApp.getInstance().isHasBadge()) {
				imgNew.setVisibility(View.VISIBLE);
			} else {
				imgNew.setVisibility(View.INVISIBLE);
			}

			// 使用者由職缺頁返回刷新至原始點擊位置
			if (MainApp.getInstance().selectedPosition > -1) {
				mListView.setSelection(MainApp.getInstance().selectedPosition + 1);
				MainApp.getInstance().selectedPosition = -1;
			}
		}
	}

	/**
	 * Backs the list with jobList; a null entry is a footer placeholder, and onPostExecute keeps
	 * at most one, at the end.
	 */
	private class SavedJobListAdapter extends BaseAdapter {

		LayoutInflater mInflater;
		List<SavedJob> jobList = new ArrayList<SavedJob>();

		public SavedJobListAdapter() {
			mInflater = LayoutInflater.from(SavedJobListActivity.this);
		}

		@Override
		public int getCount() {
			return jobList.size();
		}

		@Override
		public Object getItem(int position) {
			return jobList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Uses the numeric jobno as the id, for example "12345" gives 12345. The null footer
			// gets -104, which onListItemClick refuses.
			return jobList.get(position) != null ? Long.parseLong(jobList.get(position).getJobno()) : -104;
		}

		class ViewHolder {

			ImageView star;
			TextView transparent_t1;
			TextView t1;
			TextView t2;
			TextView t3;
			TextView t4;
			TextView t5;
			TextView t6;
			ImageView arrow;
			View divider;
			ProgressBar progress_circular;
		}

		/**
		 * Builds a job row, or for the null entry a footer that shows a spinner or pads the list
		 * to the screen height.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;

			// when first time to this view
			if (convertView == null) {
				System.out.println("convertView == null");
				convertView = mInflater.inflate(R.layout.saved_job_list_item, null);
				holder = new ViewHolder();
				holder.star = (ImageView) convertView.findViewById(R.id.star);
				holder.transparent_t1 = (TextView) convertView.findViewById(R.id.transparent_t1);
				holder.t1 = (TextView) convertView.findViewById(R.id.t1);
				holder.t2 = (TextView) convertView.findViewById(R.id.t2);
				holder.t3 = (TextView) convertView.findViewById(R.id.t3);
				holder.t4 = (TextView) convertView.findViewById(R.id.t4);
				holder.t5 = (TextView) convertView.findViewById(R.id.t5);
				holder.t6 = (TextView) convertView.findViewById(R.id.t6);
				holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
				holder.divider = convertView.findViewById(R.id.item_divider);
				holder.progress_circular = (ProgressBar) convertView.findViewById(R.id.progress_circular);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// If a reused view carries no holder tag, a fresh row is inflated in its place so the
			// fields below are never null.
			if (holder == null) {
				System.out.println("holder == null");
				convertView = mInflater.inflate(R.layout.saved_job_list_item, null);
				holder = new ViewHolder();
				holder.star = (ImageView) convertView.findViewById(R.id.star);
				holder.transparent_t1 = (TextView) convertView.findViewById(R.id.transparent_t1);
				holder.t1 = (TextView) convertView.findViewById(R.id.t1);
				holder.t2 = (TextView) convertView.findViewById(R.id.t2);
				holder.t3 = (TextView) convertView.findViewById(R.id.t3);
				holder.t4 = (TextView) convertView.findViewById(R.id.t4);
				holder.t5 = (TextView) convertView.findViewById(R.id.t5);
				holder.t6 = (TextView) convertView.findViewById(R.id.t6);
				holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
				holder.divider = convertView.findViewById(R.id.item_divider);
				holder.progress_circular = (ProgressBar) convertView.findViewById(R.id.progress_circular);
				convertView.setTag(holder);
			}

			// Restores full-size layout params each time, because the footer branch below shrinks
			// or stretches them and a recycled footer would otherwise keep that height.
			final AbsListView.LayoutParams layout_params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			convertView.setLayoutParams(layout_params);

			// modify item view to prevent view be shared
			final ImageView star = holder.star;
			final TextView transparent_t1 = holder.transparent_t1;
			star.clearAnimation();
			transparent_t1.setEnabled(true);

			final SavedJob job = jobList.get(position);

			if (job != null) {

				// .select job readed
				if (MainApp.getInstance().reader.isReaded(job.getJobno())) {
					convertView.setBackgroundColor(getResources().getColor(R.color.light_gray));
				} else {
					convertView.setBackgroundColor(getResources().getColor(R.color.white));
				}

				// 設定星星
				if (job.getSaved().equals("1")) {
					star.setImageResource(R.drawable.ill_star);
				} else {
					star.setImageResource(R.drawable.ill_star_o);
				}

				// 設定文字
				holder.t1.setText(job.getJob());
				holder.t2.setText(job.getName());
				holder.t3.setText(job.getSalary() + "、" + job.getArea());
				holder.t4.setText(Dater.parse(job.getSaveDate()));
				if (job.getApplied().equals("1") || reader_applied.isReaded(job.getJobno())) {
					holder.t5.setText(getString(R.string.TextJobAlreadyApplied));
				} else {
					holder.t5.setText("");
				}

				// A JobOnOff value of "0" greys out the row, hides the arrow and shows the closed
				// text; onListItemClick opens only rows whose value is "1".
				if (job.getJobOnOff().equals("0")) {
					holder.arrow.setVisibility(View.INVISIBLE);
					holder.t1.setTextColor(getResources().getColor(R.color.list_title_gray));
					holder.t2.setTextColor(getResources().getColor(R.color.list_content_gray));
					holder.t3.setTextColor(getResources().getColor(R.color.list_content_gray));
					holder.t4.setTextColor(getResources().getColor(R.color.list_content_gray));
					holder.t5.setTextColor(getResources().getColor(R.color.list_content_gray));
					holder.t6.setText(getString(R.string.TextJobAlreadyClosed));
				} else {
					holder.arrow.setVisibility(View.VISIBLE);
					holder.t1.setTextColor(getResources().getColor(R.color.list_title_blue));
					holder.t2.setTextColor(getResources().getColor(R.color.list_content_black));
					holder.t3.setTextColor(getResources().getColor(R.color.list_content_black));
					holder.t4.setTextColor(getResources().getColor(R.color.list_content_black));
					holder.t5.setTextColor(getResources().getColor(R.color.list_content_red));
					holder.t6.setText("");
				}

				// 星星點擊事件
				transparent_t1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						// Disables the overlay to block repeat taps and swaps the star for a
						// spinner that rotates until onPostExecute stops it.
						transparent_t1.setEnabled(false);
						star.setImageResource(R.drawable.spinner_black_20);

						final Animation rotate = AnimationUtils.loadAnimation(SavedJobListActivity.this, R.anim.my_rotate);
						rotate.setRepeatCount(Animation.INFINITE);
						star.startAnimation(rotate);

						// The current saved flag picks the action. The other action's key is
						// removed so the shared query carries only one of "jobno" or "unsave". The
						// count changes at once: with 5 saved, an unsave shows (4) before the
						// server replies, and onPostExecute adds it back on failure.
						if (job.getSaved().equals("1")) {
							query.put("taskName", "doUnSave");
							query.remove("jobno");
							query.put("unsave", job.getJobno());
							totalCount--;
						} else {
							query.put("taskName", "doSave");
							query.remove("unsave");
							query.put("jobno", job.getJobno());
							query.put("custno", job.getCustno());
							totalCount++;

							// GA action tracking
							gaUtil.trackEvent("act_buffet_job_star", "buffet_job");
						}

						savedJobListBarTitle.setText(getString(R.string.SavedJobListBarTitle) + "(" + totalCount + ")");
						// itemPosition lets onPostExecute find this row's views and its jobList
						// entry; the task works on a copy of the shared query.
						query.put("itemPosition", String.valueOf(position));
						starViewMap.put(String.valueOf(position), star);
						transparentViewMap.put(String.valueOf(position), transparent_t1);
						new DoBackgroundTask().execute(query);
					}
				});

				// 顯示item view元件，可能會受到item view 回收重複使用 而被關閉
				star.setVisibility(View.VISIBLE);
				transparent_t1.setVisibility(View.VISIBLE);
				holder.t1.setVisibility(View.VISIBLE);
				holder.t2.setVisibility(View.VISIBLE);
				holder.t3.setVisibility(View.VISIBLE);
				holder.t4.setVisibility(View.VISIBLE);
				holder.t5.setVisibility(View.VISIBLE);
				holder.t6.setVisibility(View.VISIBLE);
				holder.divider.setVisibility(View.VISIBLE);
				holder.progress_circular.setVisibility(View.INVISIBLE);
			} else {
				convertView.setBackgroundColor(getResources().getColor(R.color.white));
				star.setVisibility(View.INVISIBLE);
				transparent_t1.setVisibility(View.INVISIBLE);
				holder.t1.setVisibility(View.INVISIBLE);
				holder.t2.setVisibility(View.INVISIBLE);
				holder.t3.setVisibility(View.INVISIBLE);
				holder.t4.setVisibility(View.INVISIBLE);
				holder.t5.setVisibility(View.INVISIBLE);
				holder.t6.setVisibility(View.INVISIBLE);
				holder.divider.setVisibility(View.INVISIBLE);
				holder.arrow.setVisibility(View.INVISIBLE);

				// next page condition
				if (page - 1 >= 1 && page - 1 < result.getTotalPage()) {
					holder.progress_circular.setVisibility(View.VISIBLE);
				} else if (result.getTotalCount() >= 0 && result.getTotalCount() <= 20) {
					holder.progress_circular.setVisibility(View.INVISIBLE);

					int listViewHeight = mListView.getMeasuredHeight();
					convertView.measure(0, 0); // 手動測試尺寸

					int itemHeight = convertView.getMeasuredHeight();

					// Before the list's first layout its measured height is 0, and the footer then
					// keeps the full-size params set above.
					if (listViewHeight > 0 && itemHeight > 0) {
						int totalItemHeight = itemHeight * (jobListAdapter.getCount() - 1);

						if (totalItemHeight >= listViewHeight) {
							final AbsListView.LayoutParams layout_params_temp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
							convertView.setLayoutParams(layout_params_temp);
						} else {
							final AbsListView.LayoutParams layout_params_temp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listViewHeight - totalItemHeight);
							convertView.setLayoutParams(layout_params_temp);
						}
					}
				}
			}

			return convertView;
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {

		// Subtracts one to turn the list position into a jobList index. It accepts only an index
		// inside the list, a non-footer id and a job whose JobOnOff is "1".
		if (position - 1 >= 0 && position - 1 <= jobListAdapter.jobList.size() - 1 && id != -104 && jobListAdapter.jobList.get(position - 1).getJobOnOff().equals("1")) {
			v.setBackgroundColor(getResources().getColor(R.color.light_gray));

			// Marks the job as read so the row stays grey after returning.
			MainApp.getInstance().reader.insert(String.valueOf(id));

			final Intent intent = new Intent(this, JobDetailActivity.class);
			intent.putExtra("jobno", String.valueOf(id));
			intent.putExtra("j", jobListAdapter.jobList.get(position - 1).getJ());
			intent.putExtra("enableFling", true);
			startActivity(intent);

			// Leaves references for the detail screen and for onResume: the index to scroll back
			// to, plus this row's star and applied-text views so later changes can be shown in
			// this row.
			MainApp.getInstance().selectedPosition = position - 1;
			MainApp.getInstance().listActivity = this;
			MainApp.getInstance().listPos = position - 1;
			MainApp.getInstance().starView = (ImageView) v.findViewById(R.id.star);
			MainApp.getInstance().list_appliedView = (TextView) v.findViewById(R.id.t5);

			// Copies this list's saved flag onto the job cached by JobProxy, if one is cached.
			if (JobProxy.getInstance().findJobWithCache() != null) {
				JobProxy.getInstance().findJobWithCache().setSaved(jobListAdapter.jobList.get(position - 1).getSaved());
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Dismisses the loading dialog so it does not outlive the activity.
		super.onDestroy();
		dismissLoadingDialog();
	}

	/**
	 * Runs one of three remote actions chosen by the "taskName" entry, and applies the outcome on
	 * the UI thread.
	 */
	private class DoBackgroundTask extends AsyncTask<Map<String, String>, String, Boolean> {

		private Map<String, String> mQuery = new HashMap<String, String>();

		@Override
		protected Boolean doInBackground(Map<String, String>... query) {

			// Works on a clone taken when the background work begins. onPostExecute then reads
			// this copy, so later edits to the shared query by a new click or page request do not
			// change this task's page or itemPosition.
			mQuery = (Map<String, String>) ((HashMap<String, String>) query[0]).clone();
			Boolean isTaskSuccess = true;
			try {
				if (mQuery.get("taskName").equals("doSearch")) {
					result = JobProxy.getInstance().fetchSavedList(mQuery);

				} else if (mQuery.get("taskName").equals("doSave")) {
					saveMsg = JobProxy.getInstance().save(mQuery);

				} else if (mQuery.get("taskName").equals("doUnSave")) {
					isUnSaveSuccess = JobProxy.getInstance().unsave(mQuery);

				}
			} catch (E104RemoteException e) {
				isTaskSuccess = false;
			}
			return isTaskSuccess;
		}

		@Override
		protected void onPostExecute(Boolean isTaskSuccess) {

			if (mQuery.get("taskName").equals("doSearch")) {
				if (isTaskSuccess) {
					// An error number that is null or empty means the search succeeded.
					if (result.getErrorNo() == null || result.getErrorNo().length() == 0) {
						// Takes the page from this task's copy, so the next scroll load asks for
						// the page after the one actually shown.
						loadedPage = Integer.parseInt(mQuery.get("page"));
						totalCount = result.getTotalCount();
						savedJobListBarTitle.setText(getString(R.string.SavedJobListBarTitle) + "(" + totalCount + ")");

						List<SavedJob> jobList = (List) result.getList();
						StringBuffer noList = new StringBuffer();
						// Joins the page's jobnos with commas, for example "101,102,103" once the
						// trailing comma is cut, and passes the list to both read records; an
						// empty page skips this.
						for (SavedJob job : jobList) {
							if (job != null) {
								noList.append(job.getJobno()).append(",");
							}
						}
						if (noList.length() > 0) {
							noList.deleteCharAt(noList.length() - 1);
							MainApp.getInstance().reader.setReadList(noList.toString());
							reader_applied.setReadList(noList.toString());
						}

						// A search for page 1, the first load or a pull refresh, replaces the list
						// and fixes the total used as the scroll limit.
						if (page == 1) {
							__totalCount = totalCount;
							jobListAdapter.jobList.clear();
						}

						System.out.println("page: " + page + ", " + "totalPage: " + result.getTotalPage());
						// Appends the footer placeholder after this page's jobs when more pages
						// remain, or when the total fits in one filler-padded screen.
						if (page < result.getTotalPage()) {
							jobList.add(null);
						} else if (result.getTotalCount() >= 0 && result.getTotalCount() <= V_COUNT) {
							jobList.add(null);
						}

						if (result.getTotalCount() > 0 && !settings.getBoolean("showSaveTip", false)) {
							imgTip.setVisibility(View.VISIBLE);
						}
						// Drops the previous page's footer before appending, so only the last
						// entry can be null.
						if (jobListAdapter.jobList.size() > 0 && jobListAdapter.jobList.get(jobListAdapter.jobList.size() - 1) == null) {
							jobListAdapter.jobList.remove(jobListAdapter.jobList.size() - 1);
						}
						jobListAdapter.jobList.addAll(jobList);
						jobListAdapter.notifyDataSetChanged();

					} else if (result.getErrorNo() != null && result.getErrorNo().length() > 0 && result.getErrorNo().equals("309")) {
						MainApp.getInstance().logout(SavedJobListActivity.this);
						MainApp.getInstance().backAndShowAlertAfterVerifyPassword_not_success = result.getErrorMsg();
						startActivity(new Intent(SavedJobListActivity.this, ACLoginFormActivity.class));
					}
				} else {
					// A remote failure offers a reload that runs the shared query again.
					showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							showLoadingDialog(R.string.MsgLoading);
							new DoBackgroundTask().execute(query);
						}
					}, -1, null);
				}
				// Cleared after every search outcome, which lets the scroll and pull paths load
				// again; onRefreshComplete ends the pull header.
				isLoading = false;
				((PullToRefreshListView)getListView()).onRefreshComplete();

			} else if (mQuery.get("taskName").equals("doSave")) {
				// The clicked row's views are re-enabled and stop spinning whatever the outcome.
				final ImageView starView = starViewMap.get(mQuery.get("itemPosition"));
				final TextView transparent_t1View = transparentViewMap.get(mQuery.get("itemPosition"));
				transparent_t1View.setEnabled(true);
				starView.clearAnimation();

				if (isTaskSuccess) {
					// An empty message means saved: the entry's flag becomes "1" so the next tap
					// unsaves. Otherwise the star returns to outline and the early count increase
					// is undone.
					if (saveMsg.length() == 0) {
						jobListAdapter.jobList.get(Integer.parseInt(mQuery.get("itemPosition"))).setSaved("1");
						starView.setImageResource(R.drawable.ill_star);
					} else {
						starView.setImageResource(R.drawable.ill_star_o);
						totalCount--;
						savedJobListBarTitle.setText(getString(R.string.SavedJobListBarTitle) + "(" + totalCount + ")");
						showAlertDialog(R.string.MsgAlertDefaultTitle, saveMsg, R.string.MsgAlertOk, null, -1, null);
					}
				} else {
					// Remote failure also undoes the early count increase; the reload button below
					// adds it back before retrying.
					starView.setImageResource(R.drawable.ill_star_o);
					totalCount--;
					savedJobListBarTitle.setText(getString(R.string.SavedJobListBarTitle) + "(" + totalCount + ")");
					showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							showLoadingDialog(R.string.MsgLoading);
							// The retry sends the save again, so the count goes up again with it.
							totalCount++;
							savedJobListBarTitle.setText(getString(R.string.SavedJobListBarTitle) + "(" + totalCount + ")");
							new DoBackgroundTask().execute(query);
						}
					}, -1, null);
				}

			} else if (mQuery.get("taskName").equals("doUnSave")) {
				// Mirrors the save branch: success sets the flag to "0", and a refusal or failure
				// restores the filled star and the count.
				final ImageView starView = starViewMap.get(mQuery.get("itemPosition"));
				final TextView transparent_t1View = transparentViewMap.get(mQuery.get("itemPosition"));
				transparent_t1View.setEnabled(true);
				starView.clearAnimation();

				if (isTaskSuccess) {
					if (isUnSaveSuccess) {
						jobListAdapter.jobList.get(Integer.parseInt(mQuery.get("itemPosition"))).setSaved("0");
						starView.setImageResource(R.drawable.ill_star_o);
					} else {
						starView.setImageResource(R.drawable.ill_star);
						totalCount++;
						savedJobListBarTitle.setText(getString(R.string.SavedJobListBarTitle) + "(" + totalCount + ")");
					}
				} else {
					starView.setImageResource(R.drawable.ill_star);
					totalCount++;
					savedJobListBarTitle.setText(getString(R.string.SavedJobListBarTitle) + "(" + totalCount + ")");
					showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							showLoadingDialog(R.string.MsgLoading);
							totalCount--;
							savedJobListBarTitle.setText(getString(R.string.SavedJobListBarTitle) + "(" + totalCount + ")");
							new DoBackgroundTask().execute(query);
						}
					}, -1, null);
				}
			}

			// Every task ends by hiding the loading dialog.
			hideLoadingDialog();
		}
	}

	/**
	 * Returns the live jobList, which may end in the null footer, and tells MainApp the entries
	 * are SavedJob.
	 */
	@Override
	public List<?> getList() {
		MainApp.getInstance().jobClassType = SavedJob.class;
		return jobListAdapter.jobList;
	}

	/**
	 * Reads the latest search response, so it needs a search to have finished first.
	 */
	@Override
	public int getTotalPage() {
		return result.getTotalPage();
	}

	@Override
	public void doNextPage() {
		isLoading = true;
		query.put("page", String.valueOf(page = loadedPage + 1));
		query.put("taskName", "doSearch");
		new DoBackgroundTask().execute(query);
	}

	@Override
	public void onBackPressed() {
		// Back closes the open sliding menu first and leaves the screen only when the menu is
		// closed.
		if (menu.isMenuShowing()) {
			menu.showContent();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Loads the next page when the user nears the end of the list.
	 */
	private class EndlessScrollListener implements AbsListView.OnScrollListener {

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			int nullCount = 0;
			if (jobListAdapter.jobList.size() > 0 && jobListAdapter.jobList.get(jobListAdapter.jobList.size() - 1) == null) {
				nullCount = 1;
			}

			// Loads only when idle, when at least one page size of rows is shown, when fewer rows
			// exist than the server total plus one plus the footer, and when the last visible row
			// is within four of the end. Example: with pageSize "20", __totalCount 45, 22 rows and
			// rows 15 to 18 visible, 22 < 47 and 19 >= 18, so page loadedPage + 1 is requested.
			if (!isLoading && totalItemCount >= Integer.parseInt(MainApp.getInstance().pageSize) && totalItemCount < __totalCount + 1 + nullCount && firstVisibleItem + visibleItemCount >= totalItemCount - 4) {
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
}

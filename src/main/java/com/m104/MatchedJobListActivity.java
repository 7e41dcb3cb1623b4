/*
 * Shows a paged list of jobs matching one rule passed in the starting Intent, with a left sliding
 * menu, pull-to-refresh, endless scrolling and a save toggle on each row. Every network call goes
 * through DoBackgroundTask, which snapshots the shared query map, picks the search, save or unsave
 * call by its taskName key, and applies the result to the adapter's jobList on the UI thread. The
 * isLoading flag keeps searches from overlapping, and page versus loadedPage decide which page is
 * asked for and whether the list is cleared first. The jobList can hold a null entry as a trailing
 * footer row, and a marker job numbered "-999" placed after the first newCount jobs as a divider.
 * Row clicks hand state to MainApp fields, which onResume later reads to restore the scroll
 * position and the applied label.
 */
package com.m104;

import com.m104.login.ACLoginFormActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.e104.JobProxy;
import com.e104.entity.job.MatchedJob;
import com.e104.exception.E104RemoteException;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnCloseListener;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnOpenListener;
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

public class MatchedJobListActivity extends BaseListActivity {
	/**
	 * Upper bound on totalCount under which the last page still gets a footer row, which getView
	 * stretches to fill the empty space or uses to show the no-result text.
	 */
	private static final int V_COUNT = 20;
	/**
	 * Number of new matches from the Intent extra; stays -1 when the extra is missing or not a
	 * number, which keeps the divider row out of the list.
	 */
	private int newCount = -1;
	/**
	 * Count of real jobs added so far while looking for the divider's place; it carries across
	 * pages and is reset on refresh.
	 */
	private int newCount_idx = 0;
	private String rule;
	/**
	 * True once the divider row is in the list; onScroll counts it as one extra row when deciding
	 * whether more pages remain.
	 */
	private boolean isAddNewCount = false;
	private MatchedJobListAdapter jobListAdapter;
	/**
	 * Last search result, replaced by each doSearch; getItemId, getView, onScroll and getTotalPage
	 * read its totals, so they rely on a search having finished.
	 */
	private com.e104.Result<List<MatchedJob>> result;
	/**
	 * Written by the background thread for doUnSave and read in onPostExecute.
	 */
	private boolean isUnSaveSuccess;	
	/**
	 * Star and overlay views keyed by row position as a string, so onPostExecute can stop the
	 * spinner on the row that was tapped.
	 */
	private Map<String, ImageView> starViewMap = new HashMap<String, ImageView>();
	private Map<String, TextView> transparentViewMap = new HashMap<String, TextView>();
	/**
	 * Text returned by the save call; empty means the save went through, any other text is shown
	 * in an alert.
	 */
	private String saveMsg = "";
	/**
	 * Starts true because onCreate fires the first search straight away.
	 */
	private boolean isLoading = true;
	/**
	 * Page number of the last successful search; the next page requested is always loadedPage + 1.
	 */
	private int loadedPage = 1;
	private ListView mListView;
	private ImageView saveTip;
	private ImageView btnHome;
	private TextView top_transparent_t1;
	private TextView matchedJobListBarTitle;
	private TextView txtMatchedRuleTitle;
	private View border_0, border_1;
	private Reader reader_applied;
	
	private ListView listMenu;
	private MenuAdapter menuAdapter;
	private ImageView imgPicture, imgNew, imgSetting;
	private TextView txtName;
	private Context context;
	
	private ImageView imgNoNetwork;

	private SlidingMenu menu;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{	
		super.onCreate(savedInstanceState);
		// Two readers track which job numbers were viewed and which were applied; the viewed one
		// is stored on MainApp so other screens use the same instance.
		MainApp.getInstance().reader = new Reader(this, "readed_matched_joblist");
		reader_applied = new Reader(this, "applied_joblist");
		setContentView(R.layout.matched_job_list);
		
		imgNoNetwork = (ImageView) findViewById(R.id.imgNoNetWork);
		jobListAdapter = new MatchedJobListAdapter();
		setListAdapter(jobListAdapter);
		
		((PullToRefreshListView)getListView()).setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			public void onRefresh() {
				if(!isLoading) 
				{
					isLoading = true;
					page = 1;
					isAddNewCount = false;
					newCount_idx = 0;
					query.put("page", String.valueOf(page));
					query.put("taskName", "doSearch");
					new DoBackgroundTask().execute(query);
				}
			}
		});		
		
		/* for endless scroll */
		getListView().setOnScrollListener(new EndlessScrollListener());
		
		top_transparent_t1 = (TextView) findViewById(R.id.top_transparent_t1);
		top_transparent_t1.setOnClickListener(new OnClickListener(){
			public void onClick(View v)
			{
				menu.showMenu();
				
				gaUtil.trackEvent("hamburger_icon", "match");
			}
		});		
		
		btnHome = (ImageView) findViewById(R.id.btnHome);
		// Only swaps the hamburger image between pressed and normal; returning false lets the
		// click listener above still receive the tap.
		top_transparent_t1.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				
				if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
					btnHome.setImageResource(R.drawable.but_sidemenu_r);
				}
				else if ( event.getAction() == MotionEvent.ACTION_UP ) {
					btnHome.setImageResource(R.drawable.but_sidemenu);
				}				
				return false;
			}
		});
		
		matchedJobListBarTitle = (TextView) findViewById(R.id.matchedJobListBarTitle);
		
		txtMatchedRuleTitle = (TextView) findViewById(R.id.txtMatchedRuleTitle);
		txtMatchedRuleTitle.getPaint().setFakeBoldText(true);
		
		border_0 = findViewById(R.id.border_0);
		border_1 = findViewById(R.id.border_1);
		
		// A missing extra makes parseInt see null and throw, which is caught, so newCount stays
		// -1.
		try {
			newCount = Integer.parseInt(getIntent().getStringExtra("newCount"));
		} catch(Exception e) {			
		}		
		
		/**
		 * for get match rule id
		 */
		rule = getIntent().getStringExtra("rule");
		
		// Keys sent with every search; page and taskName are overwritten before each later
		// request, and save keys are added on top of this same map.
		query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
		query.put(MainApp.getInstance().query_device_id, MainApp.getInstance().device_id_hash);
		query.put("device_id", MainApp.getInstance().device_id_hash);
		query.put("device_type", "1");
		query.put("app_version", MainApp.getInstance().versionName);
		query.put("rule", rule);
		query.put("page", String.valueOf(page));
		query.put("pgsz", MainApp.getInstance().pageSize);
		query.put("taskName", "doSearch");
		
		// The first search shows a loading dialog, which onPostExecute hides.
		isLoading = true;
		showLoadingDialog(R.string.MsgLoading);		
		new DoBackgroundTask().execute(query);
		
		// Clears the shared selection so onResume scrolls only after a row from this list was
		// opened.
		MainApp.getInstance().selectedPosition = -1;
		MainApp.getInstance().listActivity = null;
		mListView = getListView();
		mListView.setFadingEdgeLength(0);

		saveTip = (ImageView) findViewById(R.id.bg_tip_save);
		saveTip.setOnClickListener(new OnClickListener(){
			public void onClick(View v)
			{
				try
				{
					saveTip.setVisibility(View.INVISIBLE);
					// Storing showSaveTip as true stops onPostExecute from showing the tip again.
					SharedPreferences settings = getSharedPreferences("M104", Context.MODE_PRIVATE);
					Editor PE = settings.edit();
					PE.putBoolean("showSaveTip", true);
					PE.commit();
				}
				catch(Exception e)
				{
				}
			}
		});
		
		context = this;
		menu = new SlidingMenu(context);

		menu.setMode(SlidingMenu.LEFT);
		// With TOUCHMODE_NONE the menu opens only through the title button, not by swiping the
		// content.
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		menu.setFadeDegree(0.35f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.slide_menu_activity);
		// Leaves 50 dp of the content in view while the menu is open.
		menu.setBehindOffset(MainApp.getInstance().dpToPix(50));

		// Refreshes the badge, picture and name on every open, since login state can change while
		// this screen is in the background.
		menu.setOnOpenListener(new OnOpenListener()
		{
			public void onOpen()
			{
				MainApp.getInstance().isOpenLeftMenu = true;
				
				if(MainApp.getInstance().isHasBadge())
					imgNew.setVisibility(View.VISIBLE);
				else
					imgNew.setVisibility(View.INVISIBLE);

				if (MainApp.getInstance().isLogin())
				{
					if (MainApp.getInstance().getUserImg() != null)
						imgPicture.setImageDrawable(MainApp.getInstance().getUserImg());

					txtName.setText(MainApp.getInstance().currentUser.getName());
				}
				else
				{
					imgPicture.setImageResource(R.drawable.ic_photo_default);
					txtName.setText(getString(R.string.BtnLoginForm));
				}
				
				MainApp.getInstance().sendSlideAdViewRequest();
			}
		});

		menu.setOnCloseListener(new OnCloseListener()
		{
			public void onClose()
			{
				MainApp.getInstance().isOpenLeftMenu = false;
			}
		});

		// These views are looked up after the menu listeners are set, which is fine because those
		// listeners only run later.
		imgNew = (ImageView) findViewById(R.id.imgNew);
		
		imgPicture = (ImageView) findViewById(R.id.imgPicture);
		txtName = (TextView) findViewById(R.id.txtName);
		txtName.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// Opens the login form only when logged out and logging in is allowed at the
				// moment.
				if (!MainApp.getInstance().isLogin())
				{
					if (MainApp.getInstance().isCanLogInOut())
					{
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
		
		imgSetting.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				Intent intent = new Intent();
				intent.setClass(context, SettingActivity.class);
				startActivity(intent);
			}
		});
		
		MainApp.getInstance().activityHistory.add(this);
	}
	
	protected void onPause()
	{
		super.onPause();
		// Records this class as paused; onResume compares it with the resumed class to detect a
		// return to this same screen.
		MainApp.getInstance().pause_activity_class = MatchedJobListActivity.class;
	}
	
	protected void onResume() 
	{
		super.onResume();
		
		MainApp.getInstance().resume_activity_class = MatchedJobListActivity.class;

		// A logged-out user leaves the screen at once, before any list work.
		if(!MainApp.getInstance().isLogin()) finish(); else {
			if(NetworkUtil.isNetworkAvailable(this)) {
				// On a return to this same screen, starts a sync with a loading dialog unless
				// MainApp shows one is already running.
				if(MainApp.getInstance().pause_activity_class == MainApp.getInstance().resume_activity_class) {
					if(!MainApp.getInstance().isChecking) {
						MainApp.getInstance().isChecking = true;
						showLoadingDialog(R.string.MsgLoading);
						new SyncBackgroundTask(MatchedJobListActivity.this).execute((Map<String, String>)null);
					}			
				}			
				imgNoNetwork.setVisibility(View.GONE);
			} else {
				imgNoNetwork.setVisibility(View.VISIBLE);
			}

			// Redraws rows so read backgrounds and stars changed on the detail screen appear, and
			// sets the applied label on the row handed over in onListItemClick, then clears that
			// handoff.
			try {
				jobListAdapter.notifyDataSetChanged();	
				
				if((MainApp.getInstance().list_appliedView != null) && (MainApp.getInstance().list_applied != null)) {
					MainApp.getInstance().list_appliedView.setText(getString(R.string.TextJobAlreadyApplied));
					MainApp.getInstance().list_appliedView = null;
					MainApp.getInstance().list_applied = null;
				}				
			} catch(Exception e) {				
			}
			
			AlexaUtil.sendAlexa();
			gaUtil.trackPage("match_job");
			
			getListView().invalidateViews();
			
			menu.showContent(false);
			
			MainApp.getInstance().updateUIState();
			
			menuAdapter.notifyDataSetChanged();
			
			if(MainApp.getInstance().isHasBadge()) imgNew.setVisibility(View.VISIBLE); else imgNew.setVisibility(View.INVISIBLE);
			
			// selectedPosition is a jobList index and the list has a pull-to-refresh header, so +1
			// maps it to a list row; job index 3 selects row 4.
			if(MainApp.getInstance().selectedPosition > -1) {
				mListView.setSelection(MainApp.getInstance().selectedPosition + 1);
				MainApp.getInstance().selectedPosition = -1;
			}
		}			
	}
	
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Position counts the pull-to-refresh header as row 0, so position - 1 is the jobList
		// index; tapping the first job gives position 1 and index 0, and the header or anything
		// past the list end is ignored.
		if(((position - 1) >= 0) && ((position - 1) <= (jobListAdapter.jobList.size() - 1))) {
			// getItemId returns -401 or -104 for the null footer and -999 for the divider, so only
			// real jobs open the detail screen.
			if((id != -401) && (id != -104) && (id != -999)) {
				v.setBackgroundColor(getResources().getColor(R.color.light_gray));
				// Greys the row and stores the job as read right away, before the detail screen
				// opens.
				MainApp.getInstance().reader.insert(String.valueOf(id));

				Intent intent = new Intent(this, JobDetailActivity.class);
				gaUtil.trackEvent("entryjob", "match");

				intent.putExtra("jobno", String.valueOf(id));
				intent.putExtra("j", jobListAdapter.jobList.get((position - 1)).getJ());
				intent.putExtra("enableFling", true);
				
				startActivity(intent);
				
				// Hands the index, this activity, the star view and the applied label to MainApp
				// so the detail screen and onResume can update this exact row.
				MainApp.getInstance().selectedPosition = (position - 1);
				MainApp.getInstance().listActivity = MatchedJobListActivity.this;
				MainApp.getInstance().listPos = (position - 1);
				MainApp.getInstance().starView = (ImageView) v.findViewById(R.id.star);
				MainApp.getInstance().list_appliedView = (TextView) v.findViewById(R.id.t5);
				
				//Update JobProxy instance
				if(JobProxy.getInstance().findJobWithCache() != null) 
				{
					JobProxy.getInstance().findJobWithCache().setSaved(jobListAdapter.jobList.get((position - 1)).getSaved());
				}
			}
		}
	}	
	
	/**
	 * Backs the list with jobList, where null means the footer row and a job numbered "-999" means
	 * the divider.
	 */
	private class MatchedJobListAdapter extends BaseAdapter {
		List<MatchedJob> jobList = new ArrayList<MatchedJob>();
		private LayoutInflater mInflater;

		public MatchedJobListAdapter() {
			mInflater = LayoutInflater.from(MatchedJobListActivity.this);
		}

		public int getCount() {
			return jobList.size();
		}

		public Object getItem(int position) {
			return jobList.get(position);
		}

		/**
		 * Real jobs use their parsed job number as id, and the divider's "-999" parses to -999; a
		 * null footer gets -104 when the search found jobs and -401 when it found none.
		 */
		public long getItemId(int position) {
			if(jobList.get(position) != null) 
				return Long.parseLong(jobList.get(position).getJobno());
			else if(MatchedJobListActivity.this.result.getTotalCount() > 0) 
				return -104;
			else return -401;
		}

		class ViewHolder {
			ImageView star, arrow;
			TextView transparent_t1, t1, t2, t3, t4, t5, noResult, newCount;
			View divider;
			ProgressBar progress_circular;
		}

		/**
		 * Reuses row views through a ViewHolder tag, then binds one of three layouts: a full job
		 * row, the divider row showing only its newCount text, or the footer row.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;

			if(convertView == null) {
				System.out.println("convertView == null");

				convertView = mInflater.inflate(R.layout.matched_job_list_item, null);

				holder = new ViewHolder();
				holder.star = (ImageView) convertView.findViewById(R.id.star);
				holder.transparent_t1 = (TextView) convertView.findViewById(R.id.transparent_t1);
				holder.t1 = (TextView) convertView.findViewById(R.id.t1);
				holder.t2 = (TextView) convertView.findViewById(R.id.t2);	
				holder.t3 = (TextView) convertView.findViewById(R.id.t3);
				holder.t4 = (TextView) convertView.findViewById(R.id.t4);		
				holder.t5 = (TextView) convertView.findViewById(R.id.t5);	
				holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
				holder.divider = convertView.findViewById(R.id.item_divider);
				holder.progress_circular = (ProgressBar) convertView.findViewById(R.id.progress_circular);	
				holder.noResult = (TextView) convertView.findViewById(R.id.noResult);
				holder.newCount = (TextView) convertView.findViewById(R.id.newCount);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// A recycled view without a holder tag is inflated afresh, the same way as the branch
			// above.
			if (holder == null) {
				System.out.println("holder == null");

				convertView = mInflater.inflate(R.layout.matched_job_list_item, null);

				holder = new ViewHolder();
				holder.star = (ImageView) convertView.findViewById(R.id.star);
				holder.transparent_t1 = (TextView) convertView.findViewById(R.id.transparent_t1);
				holder.t1 = (TextView) convertView.findViewById(R.id.t1);
				holder.t2 = (TextView) convertView.findViewById(R.id.t2);	
				holder.t3 = (TextView) convertView.findViewById(R.id.t3);
				holder.t4 = (TextView) convertView.findViewById(R.id.t4);		
				holder.t5 = (TextView) convertView.findViewById(R.id.t5);	
				holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
				holder.divider = convertView.findViewById(R.id.item_divider);
				holder.progress_circular = (ProgressBar) convertView.findViewById(R.id.progress_circular);	
				holder.noResult = (TextView) convertView.findViewById(R.id.noResult);
				holder.newCount = (TextView) convertView.findViewById(R.id.newCount);		

				convertView.setTag(holder);
			}
						
			// Resets the size on every bind, because footer rows change the height and a recycled
			// footer view may come back as a job row.
			convertView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			
			final ImageView star = holder.star;
			final TextView transparent_t1 = holder.transparent_t1;
			// Stops any spinner animation left on a reused view by an earlier save request.
			star.clearAnimation();
			transparent_t1.setEnabled(true);

			final MatchedJob job = jobList.get(position);
			if(job != null) {
				if(!job.getJobno().equals("-999")) {
					if (MainApp.getInstance().reader.isReaded(job.getJobno())) {
						convertView.setBackgroundColor(getResources().getColor(R.color.light_gray));
					} else {
						convertView.setBackgroundColor(getResources().getColor(R.color.white));
					}					
					
					// Saved "1" shows a filled star, any other value an outline.
					if(job.getSaved().equals("1")) star.setImageResource(R.drawable.ill_star); else star.setImageResource(R.drawable.ill_star_o);
					
					holder.t1.setText(job.getJob());
					holder.t2.setText(job.getName());		
					// Salary and area are joined with "、" in one line.
					holder.t3.setText(job.getSalary() + "、" + job.getArea());	
					holder.t4.setText(Dater.parse(job.getAppearDate()));
					// Marked applied when the server flag is "1" or the local applied reader lists
					// the job.
					if(job.getApplied().equals("1") || (reader_applied.isReaded(job.getJobno()))) holder.t5.setText(getString(R.string.TextJobAlreadyApplied)); else holder.t5.setText("");

					// Tapping the overlay toggles saved: it disables itself and spins the star
					// until onPostExecute restores both, and removes the other action's key from
					// the shared query so a stale jobno or unsave is not sent.
					transparent_t1.setOnClickListener(new OnClickListener(){
						public void onClick(View v) {
							transparent_t1.setEnabled(false);
							
							star.setImageResource(R.drawable.spinner_black_20);
							Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(MatchedJobListActivity.this, R.anim.my_rotate);
							hyperspaceJumpAnimation.setRepeatCount(Animation.INFINITE);
							star.startAnimation(hyperspaceJumpAnimation);
							
							if(job.getSaved().equals("1")) {
								query.put("taskName", "doUnSave");
								query.remove("jobno");
								query.put("unsave", job.getJobno());								
							} else {
								query.put("taskName", "doSave");
								query.remove("unsave");
								query.put("jobno", job.getJobno());
								query.put("custno", job.getCustno());

								gaUtil.trackEvent("act_buffet_job_star", "match_job");
							}
				
							// The position string ties the result back to these views in the maps;
							// a later tap on the same position replaces the entry.
							query.put("itemPosition", String.valueOf(position));
							starViewMap.put(String.valueOf(position), star);
							transparentViewMap.put(String.valueOf(position), transparent_t1);
							new DoBackgroundTask().execute(query);
						}
					});		
					
					star.setVisibility(View.VISIBLE);
					transparent_t1.setVisibility(View.VISIBLE);
					holder.t1.setVisibility(View.VISIBLE);	
					holder.t2.setVisibility(View.VISIBLE);
					holder.t3.setVisibility(View.VISIBLE);								
					holder.t4.setVisibility(View.VISIBLE);		
					holder.t5.setVisibility(View.VISIBLE);	
					holder.divider.setVisibility(View.VISIBLE);			
					holder.arrow.setVisibility(View.VISIBLE);		
					
					holder.progress_circular.setVisibility(View.INVISIBLE);	
					holder.noResult.setVisibility(View.INVISIBLE);
					holder.newCount.setVisibility(View.INVISIBLE);		
				} else {
					// Divider row: every job field is hidden and only the newCount text shows.
					star.setVisibility(View.INVISIBLE);
					transparent_t1.setVisibility(View.INVISIBLE);
					holder.t1.setVisibility(View.INVISIBLE);
					holder.t2.setVisibility(View.INVISIBLE);	
					holder.t3.setVisibility(View.INVISIBLE);
					holder.t4.setVisibility(View.INVISIBLE);		
					holder.t5.setVisibility(View.INVISIBLE);	
					holder.divider.setVisibility(View.INVISIBLE);
					holder.arrow.setVisibility(View.INVISIBLE);				
					
					holder.progress_circular.setVisibility(View.INVISIBLE);	
					holder.noResult.setVisibility(View.INVISIBLE);					
					holder.newCount.setVisibility(View.VISIBLE);										
				}
			} else {
				// Footer row for a null entry: job fields hidden, then a spinner, padding or the
				// no-result text.
				convertView.setBackgroundColor(getResources().getColor(R.color.white));
				
				star.setVisibility(View.INVISIBLE);
				transparent_t1.setVisibility(View.INVISIBLE);
				holder.t1.setVisibility(View.INVISIBLE);
				holder.t2.setVisibility(View.INVISIBLE);	
				holder.t3.setVisibility(View.INVISIBLE);
				holder.t4.setVisibility(View.INVISIBLE);		
				holder.t5.setVisibility(View.INVISIBLE);	
				holder.divider.setVisibility(View.INVISIBLE);
				holder.arrow.setVisibility(View.INVISIBLE);	
				
				// Shows the spinner while page is between 2 and totalPage inclusive; with 3 pages,
				// page 2 or 3 shows it.
				if(((page - 1) >= 1) && ((page - 1) < MatchedJobListActivity.this.result.getTotalPage())) {
					holder.progress_circular.setVisibility(View.VISIBLE);		
					holder.noResult.setVisibility(View.INVISIBLE);
				} else 
					if((MatchedJobListActivity.this.result.getTotalCount() >= 0) && (MatchedJobListActivity.this.result.getTotalCount() <= V_COUNT)) 
					{
						holder.progress_circular.setVisibility(View.INVISIBLE);
						
						// The no-result text appears only when there are zero jobs and the footer
						// is the first row.
						if((MatchedJobListActivity.this.result.getTotalCount() == 0) && (position == 0)) 
							holder.noResult.setVisibility(View.VISIBLE); 
						else 
							holder.noResult.setVisibility(View.INVISIBLE);						

						int listViewHeight = mListView.getMeasuredHeight();
						// measure(0, 0) passes UNSPECIFIED specs, so the footer reports its
						// natural height, which stands for each row's height.
						convertView.measure(0, 0);
						int itemHeight = convertView.getMeasuredHeight();

						// If the other rows, itemHeight × (count − 1), fill the list, the footer
						// shrinks to 1 px, else it takes the rest: list 800, item 100 and 4 rows
						// give 300, so the footer is 500.
						if((listViewHeight > 0) && (itemHeight > 0)) {
							int totalItemHeight = itemHeight * (jobListAdapter.getCount() - 1);
							if(totalItemHeight >= listViewHeight) 
								convertView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, 1));
							else
								convertView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, listViewHeight - totalItemHeight));
						} 
					}
				
				holder.newCount.setVisibility(View.INVISIBLE);				
			}

			return convertView;
		}

	}
	
	public void onBackPressed()
	{
		// Back closes an open menu first and leaves the screen only when the menu is already shut.
		if(menu.isMenuShowing())
		{
			menu.showContent();
		}
		else
		{
			super.onBackPressed();
		}
	}
	
	protected void onDestroy()
	{
		super.onDestroy();
		// Dismisses the loading dialog so it does not outlive the activity.
		dismissLoadingDialog();		
	}	
	
	private class EndlessScrollListener implements OnScrollListener {
		public EndlessScrollListener() {
		}		
		/**
		 * totalItemCount includes the header, so the limit adds 1 plus a trailing footer and the
		 * divider; with totalCount 45 and pageSize 20, page 1 gives 22 rows, below 47, and nearing
		 * row 18 asks for page 2.
		 */
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			int nullCount = 0;
			if(jobListAdapter.jobList.size() > 0) {
				if(jobListAdapter.jobList.get(jobListAdapter.jobList.size() - 1) == null) {
					nullCount = 1;
				}
			}
			int i = isAddNewCount ? 1 : 0;
			if(!isLoading
					&& (totalItemCount >= Integer.parseInt(MainApp.getInstance().pageSize))
					&& totalItemCount < (MatchedJobListActivity.this.result.getTotalCount() + 1 + nullCount + i)
					&& (firstVisibleItem + visibleItemCount >= totalItemCount - 4)) {
				isLoading = true;
				// Uses loadedPage + 1 rather than page + 1, so after a failed request the same
				// page is asked for again.
				page = loadedPage + 1;
				query.put("page", String.valueOf(page));
				query.put("taskName", "doSearch");
				new DoBackgroundTask().execute(query);				
				AlexaUtil.sendAlexa();
			}
		}
		public void onScrollStateChanged(AbsListView view, int scrollState) {		
		}
	}		
	
	/**
	 * Runs one remote call chosen by taskName, working from mQuery rather than from its argument,
	 * and applies the outcome on the UI thread.
	 */
	private class DoBackgroundTask extends AsyncTask<Map<String, String>, String, Boolean> {
		private Map<String, String> mQuery = new HashMap<String, String>();

		@Override
		protected void onPreExecute() {
			// Copies the shared query when the task is started, so taskName and itemPosition stay
			// fixed for onPostExecute, even if later taps or scrolls change the shared map.
			this.mQuery = (Map<String, String>) ((HashMap<String, String>) query).clone();
		}

		/**
		 * An E104RemoteException makes the task report false; results go into activity fields that
		 * onPostExecute reads.
		 */
		protected Boolean doInBackground(Map<String, String>... query) {
			Boolean isTaskSuccess = true;

			try {
				if(mQuery.get("taskName").equals("doSearch")) {
					MatchedJobListActivity.this.result = JobProxy.getInstance().fetchMatchedList(mQuery);							
				} else if(mQuery.get("taskName").equals("doSave")) {
					MatchedJobListActivity.this.saveMsg = JobProxy.getInstance().save(mQuery);							
				} else if(mQuery.get("taskName").equals("doUnSave")) {
					MatchedJobListActivity.this.isUnSaveSuccess = JobProxy.getInstance().unsave(mQuery);							
				}
			} catch(E104RemoteException e) {
				isTaskSuccess = false;
			}
			return isTaskSuccess;			
		}

		@Override
		protected void onPostExecute(Boolean isTaskSuccess) {
			// Search results: a true result with an empty errorNo updates the titles and merges
			// the page into jobList.
			if(mQuery.get("taskName").equals("doSearch")) {
				if(isTaskSuccess) {
					if((result.getErrorNo() == null) || (result.getErrorNo().length() == 0)) {
						// Both titles show the total count in brackets, such as "(45)".
						matchedJobListBarTitle.setText(getString(R.string.MatchedJobListBarTitle) + "(" + result.getTotalCount() + ")");
						txtMatchedRuleTitle.setText(getIntent().getStringExtra("ruleTitle") + "(" + result.getTotalCount() + ")");
						txtMatchedRuleTitle.setVisibility(View.VISIBLE);
						border_0.setVisibility(View.VISIBLE);
						
						if(result.getTotalCount() >  0) border_1.setVisibility(View.VISIBLE);	
						
						List<MatchedJob> jobList = result.getList();
						
						// Passes this page's job numbers, comma-joined with the trailing comma
						// removed, to both readers; jobs 11 and 12 give "11,12", and null entries
						// are skipped.
						StringBuffer noList = new StringBuffer();
						for (MatchedJob job : jobList) {
							if(job != null) noList.append(job.getJobno()).append(",");
						}
						if(noList.length() > 0) {
							noList.deleteCharAt(noList.length() - 1);
							MainApp.getInstance().reader.setReadList(noList.toString());
							reader_applied.setReadList(noList.toString());
						}
						
						// loadedPage comes from the snapshot's page, and page 1 clears the list so
						// a refresh replaces the rows instead of adding to them.
						loadedPage = Integer.parseInt(mQuery.get("page"));
						if(page == 1) jobListAdapter.jobList.clear();
						
						// Adds a null footer to the new page when more pages remain, or on the
						// last page when the total is at most V_COUNT.
						if(page < result.getTotalPage()) {
							jobList.add(null);
						} else {
							if((result.getTotalCount() >= 0) && (result.getTotalCount() <= V_COUNT)) {
								jobList.add(null);
							}
						}
						
						// Any result with jobs shows the save tip until the user dismisses it
						// once.
						if(result.getTotalCount() > 0) {
							try {
								boolean isShowAlert = 
									getSharedPreferences("M104", Context.MODE_PRIVATE).getBoolean("showSaveTip", false);
								if(!isShowAlert) 
								{
									saveTip.setVisibility(View.VISIBLE);	
								}
							} catch(Exception e) {								
							}							
						}
						
						// Drops the previous page's footer before appending, so at most one footer
						// sits at the end.
						if(jobListAdapter.jobList.size() > 0) {
							if(jobListAdapter.jobList.get(jobListAdapter.jobList.size() - 1) == null) {
								jobListAdapter.jobList.remove(jobListAdapter.jobList.size() - 1);
							}
						}
						
						// Copies jobs one by one, counting non-null ones across pages, and puts
						// the marker before the job where the count equals newCount; with newCount
						// 3 it lands before the fourth job.
						if((newCount > 0) && (!isAddNewCount)) {
							for (int i = 0; i < jobList.size(); i++) {
								if(!isAddNewCount) {
									if(newCount_idx == newCount) {
										MatchedJob o = new MatchedJob();
										o.setJobno("-999");
										jobListAdapter.jobList.add(o);
										isAddNewCount = true;
									}
								}
								jobListAdapter.jobList.add(jobList.get(i));
								if(jobList.get(i) != null) newCount_idx ++;
							}
						} else {
							jobListAdapter.jobList.addAll(jobList);
						}
						
						jobListAdapter.notifyDataSetChanged();
					} else if((result.getErrorNo() != null) && (result.getErrorNo().length() > 0) && result.getErrorNo().equals("309")) {
						MainApp.getInstance().logout(MatchedJobListActivity.this);
						MainApp.getInstance().backAndShowAlertAfterVerifyPassword_not_success = result.getErrorMsg();
						startActivity(new Intent(MatchedJobListActivity.this, ACLoginFormActivity.class));
					}
				} else {
					// A failed search offers a reload, which runs the shared query as it stands at
					// the time of the tap.
					showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload, 
							new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							showLoadingDialog(R.string.MsgLoading);		
							new DoBackgroundTask().execute(query);
						}
					}, -1, null);	
				}
				
				// Cleared after every search outcome, errors included, so scrolling and refresh
				// can try again.
				isLoading = false;
				((PullToRefreshListView)getListView()).onRefreshComplete();
			} else if(mQuery.get("taskName").equals("doSave")) {
				// Save result: re-enables the row's overlay and stops the spinner, then picks the
				// star; a server message keeps the outline star and is shown in an alert.
				ImageView starView = starViewMap.get(mQuery.get("itemPosition"));
				TextView transparent_t1 = transparentViewMap.get(mQuery.get("itemPosition"));
				transparent_t1.setEnabled(true);
				starView.clearAnimation();
				if(isTaskSuccess) {		
					if(saveMsg.length() == 0) {
						// Updates the job object too, so a later rebind of the row shows the
						// filled star.
						jobListAdapter.jobList.get(Integer.parseInt(mQuery.get("itemPosition"))).setSaved("1");
						starView.setImageResource(R.drawable.ill_star);
					} else {
						starView.setImageResource(R.drawable.ill_star_o);
						showAlertDialog(R.string.MsgAlertDefaultTitle, saveMsg, R.string.MsgAlertOk, 
								null, -1, null);
					}
				} else {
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
				// Unsave result: a false reply from the server keeps the filled star with no
				// alert, while a remote failure offers a reload.
				ImageView starView = starViewMap.get(mQuery.get("itemPosition"));
				TextView transparent_t1 = transparentViewMap.get(mQuery.get("itemPosition"));
				transparent_t1.setEnabled(true);
				starView.clearAnimation();
				if(isTaskSuccess) {			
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
						public void onClick(DialogInterface dialog, int whichButton) {
							showLoadingDialog(R.string.MsgLoading);		
							new DoBackgroundTask().execute(query);
						}
					}, -1, null);		
				}
			}	
			
			// Runs after every kind of task, so any loading dialog shown before it closes.
			hideLoadingDialog();
		}
	}

	/**
	 * Returns the adapter's live list, footer and divider included, after recording MatchedJob as
	 * the job class type on MainApp.
	 */
	public List<?> getList() 
	{
		MainApp.getInstance().jobClassType = MatchedJob.class;
		return jobListAdapter.jobList;
	}

	/**
	 * Reads the total from the last search result, so it needs one search to have finished.
	 */
	public int getTotalPage() 
	{
		return result.getTotalPage();
	}

	/**
	 * Starts the next-page search the same way the scroll listener does, but without checking
	 * isLoading or the totals, so the caller decides when it is due.
	 */
	public void doNextPage() 
	{		
		isLoading = true;
		// Sets page to the one after the last page shown, so the request asks for the next page.
		query.put("page", String.valueOf((page = loadedPage + 1)));
		query.put("taskName", "doSearch");
		new DoBackgroundTask().execute(query);
	}
}

/*
 * Shows the signed-in user's job-matching rules, each with a badge of new-job counts, and a left
 * sliding menu. onCreate fills the inherited query map and starts DoBackgroundTask, which fetches
 * the rules remotely and puts them into the adapter when it finishes. onResume reads a
 * comma-separated list of per-rule counts from the local badge_count table into
 * jobmatchedlist_sub_A, and getView uses it by list position to draw the badges. Tapping a rule
 * zeroes its count in that table, stores the sum of the other counts and opens
 * MatchedJobListActivity.
 */
package com.m104;

import com.m104.login.ACLoginFormActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.e104.JobProxy;
import com.e104.entity.job.MatchedRule;
import com.e104.exception.E104RemoteException;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.m104.db.DBHelper;
import com.m104.util.AlexaUtil;
import com.m104.util.MenuAdapter;
import unnamed.NetworkUtil;
import com.m104.util.SyncBackgroundTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MatchedRuleListActivity extends BaseListActivity {
	
	/**
	 * Created with the field so onCreate can attach it before any data arrives; onPostExecute
	 * later replaces its ruleList reference as a whole.
	 */
	private MatchedRuleListAdapter ruleListAdapter = new MatchedRuleListAdapter();

	private TextView txtNoRule;
	private TextView txtBottom;
	private ImageView imgTip;
	private ImageView btnHome;
	
	private SharedPreferences settings;
	private SlidingMenu menu;// 左側選單
	private Context context;
	private ImageView imgNew;
	private ImageView imgPicture;
	private TextView txtName;
	private ImageView imgSetting;// 左側選單設定
	private TextView top_transparent_t1;
	private ListView listMenu;// 左側選單
	private MenuAdapter menuAdapter;// 主選單adapter
	
	/**
	 * New-job counts as strings, indexed by list position; stays null until onResume reads a
	 * non-empty value from badge_count.
	 */
	private String[] jobmatchedlist_sub_A;
	private ImageView imgNoNetwork;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.matched_rule_list);
		
		imgNoNetwork = (ImageView)findViewById(R.id.imgNoNetWork);
		
		setListAdapter(ruleListAdapter);
		
		top_transparent_t1 = (TextView)findViewById(R.id.top_transparent_t1);
		top_transparent_t1.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				menu.showMenu();
				gaUtil.trackEvent("hamburger_icon", "match");
			}
		});
		
		btnHome = (ImageView)findViewById(R.id.btnHome);
		
		// Swaps the home icon between pressed and normal images; returning false lets the event
		// continue, so the click listener above still opens the menu.
		top_transparent_t1.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN)
					btnHome.setImageResource(R.drawable.but_sidemenu_r);
				else if(event.getAction() == MotionEvent.ACTION_UP)
					btnHome.setImageResource(R.drawable.but_sidemenu);
				return false;
			}});
		
		txtNoRule = (TextView)findViewById(R.id.txtNoRule);
		
		txtBottom = (TextView)findViewById(R.id.txtBottom);
		
		// The inherited query map is also read in onPostExecute to decide which branch ran, and it
		// is resent as it is when the user retries after an error.
		query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
		query.put(MainApp.getInstance().query_device_id, MainApp.getInstance().device_id_hash);
        query.put("device_id", MainApp.getInstance().device_id_hash);
        query.put("device_type", "1");
        query.put("app_version", MainApp.getInstance().versionName);
		// "doSearch" is the only task name that doInBackground and onPostExecute act on.
		query.put("taskName", "doSearch");
		
		showLoadingDialog(R.string.MsgLoading);
		new DoBackgroundTask().execute(query);
		
		settings = getSharedPreferences("M104", Context.MODE_PRIVATE);
		imgTip = (ImageView)findViewById(R.id.imgTip);
		// Once the tip is tapped, the stored flag keeps it hidden on later launches through the
		// check just below.
		imgTip.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				v.setVisibility(View.GONE);
				SharedPreferences.Editor PE = settings.edit();
		    	PE.putBoolean("showSlideTip", true);
		    	PE.commit();
			}});
		if(settings.getBoolean("showSlideTip", false))
			imgTip.setVisibility(View.GONE);
		else
			imgTip.setVisibility(View.VISIBLE);
		// Must be set before the SlidingMenu and the click listeners that use it are created.
		context = this;
		// 初始化Content to Menu
		menu = new SlidingMenu(context);
		menu.setMode(SlidingMenu.LEFT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menu.setFadeDegree(0.35f);
    	menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
    	menu.setMenu(R.layout.slide_menu_activity);
    	
    	// 設置畫面寬度
    	menu.setBehindOffset(MainApp.getInstance().dpToPix(50));
    	// Runs only when the menu opens, after onCreate has finished, so imgNew, imgPicture and
    	// txtName are set by then even though they are looked up further down.
    	menu.setOnOpenListener(new SlidingMenu.OnOpenListener() {
			@Override
			public void onOpen() {
				MainApp.getInstance().isOpenLeftMenu = true;
				if(MainApp.getInstance().isHasBadge()) {
					imgNew.setVisibility(View.VISIBLE);
				}
				else {
					imgNew.setVisibility(View.INVISIBLE);
				}
				if(MainApp.getInstance().isLogin()) {
	        		if(MainApp.getInstance().getUserImg()!=null)
	    				imgPicture.setImageDrawable(MainApp.getInstance().getUserImg());
	        		txtName.setText(MainApp.getInstance().currentUser.getName());
	        	}
	        	else {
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
    	
    	imgNew = (ImageView)findViewById(R.id.imgNew);
    	
    	imgPicture = (ImageView)findViewById(R.id.imgPicture);
    	
    	txtName = (TextView)findViewById(R.id.txtName);
    	txtName.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// Opens the login form only for a signed-out user, and only when the app allows
				// logging in or out.
				if(!MainApp.getInstance().isLogin() && MainApp.getInstance().isCanLogInOut()) {
		    		Intent intent = new Intent();
		    		intent.setClass(context, ACLoginFormActivity.class);
					startActivity(intent);
		    	}
			}});
    	
    	imgSetting = (ImageView)findViewById(R.id.imgSetting);
    	
    	listMenu = (ListView)findViewById(R.id.listMenu);
    	
    	menuAdapter = new MenuAdapter(context);
    	menuAdapter.list = MainApp.getInstance().menuItemList;
    	listMenu.setAdapter(menuAdapter);// 加入adapter
    	
    	imgSetting.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, SettingActivity.class);
				startActivity(intent);
			}});
    	
    	// Adds this screen to the app-wide activityHistory list.
    	MainApp.getInstance().activityHistory.add(this);
	}
	
	/**
	 * Records this class as the last paused screen. If the pause came from a left-menu click,
	 * MainApp.class is recorded instead, so the comparison in onResume fails and no sync starts.
	 */
	protected void onPause() {
	    super.onPause();
	    MainApp.getInstance().pause_activity_class = MatchedRuleListActivity.class;
	    if(MainApp.getInstance().isClickFromLeftMenu){
	    	MainApp.getInstance().isClickFromLeftMenu = false;
	    	MainApp.getInstance().pause_activity_class = MainApp.class;
	    }
	}
	
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().resume_activity_class = MatchedRuleListActivity.class;
		
		// A signed-out user cannot see matched rules, so the screen closes and none of the refresh
		// below runs.
		if(!MainApp.getInstance().isLogin()) {
			this.finish();
    	}
		else {
			if(NetworkUtil.isNetworkAvailable(this)) {
				// A sync starts only when the last recorded paused class equals the class this
				// method just recorded.
				if(MainApp.getInstance().pause_activity_class == MainApp.getInstance().resume_activity_class) {
					// The shared isChecking flag keeps a second sync from starting while one is
					// marked as running.
					if(!MainApp.getInstance().isChecking) {//判斷有沒有在非同步執行
						MainApp.getInstance().isChecking = true;
						
						showLoadingDialog(R.string.MsgLoading);
						// Passes a single null map as the task's only argument.
						new SyncBackgroundTask(this).execute(new Map[]{null});
					}
				}
				
				imgNoNetwork.setVisibility(View.GONE);
			}
			else
				imgNoNetwork.setVisibility(View.VISIBLE);
			
			try {
				DBHelper dbHelper = new DBHelper(this, "m104db");
				dbHelper.open();
				// Only the first row is read. For example, "3,0,12" becomes ["3","0","12"]. An
				// empty value leaves the previous array in place, and any exception is ignored, so
				// the badges stay as they were.
				Cursor myCursor = dbHelper.select("select jobmatchedlist_sub from badge_count");
				if(myCursor.moveToFirst()) {
					if(myCursor.getString(0).length() > 0) jobmatchedlist_sub_A = myCursor.getString(0).split(",");
				}
				myCursor.close();
				dbHelper.close();
			}
			catch(Exception e) {
			}
		
			AlexaUtil.sendAlexa();
			gaUtil.trackPage("match");
			
			// Closes the side menu without animation when the user comes back to this screen.
			menu.showContent(false);
			
			MainApp.getInstance().updateUIState();
			
			// Redraws the menu list so any changes in MainApp's shared menuItemList show.
			menuAdapter.notifyDataSetChanged();
			if(MainApp.getInstance().isHasBadge()) {
				imgNew.setVisibility(View.VISIBLE);
			}
			else {
				imgNew.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// "-1" is sent when no count data has been loaded.
		String newCount = "-1";
		if(jobmatchedlist_sub_A != null) {
			int jobmatchedlist_recordcount = 0;
			StringBuffer jobmatchedlist_sub = new StringBuffer();
			// Rebuilds the list with the tapped rule set to "0" and sums the other entries. For
			// example, ["3","0","12"] at position 2 gives newCount "12", the string "3,0,0" and a
			// total of 3. Entries that are not numbers add 0 to the total but are copied as they
			// are.
			for(int i=0; i<jobmatchedlist_sub_A.length; i++) {
				if(i == position) {
					newCount = jobmatchedlist_sub_A[i];
					jobmatchedlist_sub.append("0").append(",");
				}
				else {
					int _count = 0;
					try {
						_count = Integer.parseInt(jobmatchedlist_sub_A[i]);
					}catch(Exception e) {
						_count = 0;
					}
					jobmatchedlist_recordcount += _count;
					jobmatchedlist_sub.append(jobmatchedlist_sub_A[i]).append(",");
				}
			}
			// Drops the trailing comma; the check covers an empty array.
			if(jobmatchedlist_sub.length() > 0)
				jobmatchedlist_sub.deleteCharAt(jobmatchedlist_sub.length()-1);
			
			try {
				DBHelper dbHelper = new DBHelper(this, "m104db");
				dbHelper.open();
				dbHelper.update("update badge_count set jobmatchedlist=" + jobmatchedlist_recordcount 
							+ ", jobmatchedlist_sub='" + jobmatchedlist_sub.toString() + "'");
				dbHelper.close();
			}
			catch(Exception e) {
			}
		}
		
		// The in-memory array is not changed here, so the tapped row's badge is hidden directly;
		// the table is read again on the next onResume.
		TextView myBadge = (TextView)v.findViewById(R.id.myBadge);
		myBadge.setVisibility(View.INVISIBLE);
		
		Intent intent = new Intent(this, MatchedJobListActivity.class);
		// id is the value getItemId parsed from the rule's itemNo.
		intent.putExtra("rule", String.valueOf(id));
		intent.putExtra("ruleTitle", ruleListAdapter.ruleList.get(position).getTitle());
		intent.putExtra("newCount", newCount);
		startActivity(intent);
	}
	
	protected void onDestroy() {
		super.onDestroy();
		
		// Closes any loading dialog still showing when the activity is destroyed.
		dismissLoadingDialog();
	}
	
	@Override
	public void onBackPressed() {
		// Back closes an open side menu first and leaves the screen only when the menu is already
		// closed.
		if(menu.isMenuShowing()) {
			menu.showContent();
		}
		else {
			super.onBackPressed();
		}
	}
	
	private class MatchedRuleListAdapter extends BaseAdapter {
		
		List<MatchedRule> ruleList = new ArrayList<MatchedRule>();
		
		public int getCount() {
			return ruleList.size();
		}
		
		public Object getItem(int position) {
			return ruleList.get(position);
		}
		
		public long getItemId(int position) {
			// itemNo must be a decimal number string; the parsed value becomes the id passed to
			// onListItemClick.
			return Long.parseLong(ruleList.get(position).getItemNo());
		}
		
		public View getView(int position, View reuse, ViewGroup parent) {
			ViewGroup item = getViewGroup(reuse, parent);
			
			TextView t1 = (TextView)item.findViewById(R.id.t1);
			TextView myBadge = (TextView)item.findViewById(R.id.myBadge);
			TextView t2 = (TextView)item.findViewById(R.id.t2);
			
			MatchedRule rule = ruleList.get(position);
			// Shows the title with the rule's count, for example "Engineer(25)".
			t1.setText(new StringBuilder(String.valueOf(rule.getTitle())).append("(")
					   .append(rule.getCount()).append(")").toString());
			
			// The counts array can be null or shorter than the rule list, so positions without an
			// entry get no badge.
			if(jobmatchedlist_sub_A != null && position < jobmatchedlist_sub_A.length) {
				int count = 0;
				try {
					count += Integer.parseInt(jobmatchedlist_sub_A[position]);
				}catch(Exception e) {
				}
				if(count > 0) {
					// Counts above 104 show as "104+". The length of the badge text then sets the
					// right padding and the background: "7" uses 50dp, "42" uses 55dp, "104" uses
					// 60dp and "104+" uses 70dp.
					if(count > 104)
						myBadge.setText("104+");
					else
						myBadge.setText(String.valueOf(count));
					
					if(myBadge.getText().length() == 1) {
						t1.setPadding(MainApp.getInstance().dpToPix(10), 0, MainApp.getInstance().dpToPix(50), 0);
						t2.setPadding(MainApp.getInstance().dpToPix(10), 0, MainApp.getInstance().dpToPix(50), 0);
						myBadge.setBackgroundResource(R.drawable.badge_gray_circle_1);
					}
					else if(myBadge.getText().length() == 2) {
						t1.setPadding(MainApp.getInstance().dpToPix(10), 0, MainApp.getInstance().dpToPix(55), 0);
						t2.setPadding(MainApp.getInstance().dpToPix(10), 0, MainApp.getInstance().dpToPix(55), 0);
						myBadge.setBackgroundResource(R.drawable.badge_gray_circle_2);
					}
					else if(myBadge.getText().length() == 3) {
						t1.setPadding(MainApp.getInstance().dpToPix(10), 0, MainApp.getInstance().dpToPix(60), 0);
						t2.setPadding(MainApp.getInstance().dpToPix(10), 0, MainApp.getInstance().dpToPix(60), 0);
						myBadge.setBackgroundResource(R.drawable.badge_gray_circle);
					}
					else if(myBadge.getText().length() == 4) {
						t1.setPadding(MainApp.getInstance().dpToPix(10), 0, MainApp.getInstance().dpToPix(70), 0);
						t2.setPadding(MainApp.getInstance().dpToPix(10), 0, MainApp.getInstance().dpToPix(70), 0);
						myBadge.setBackgroundResource(R.drawable.badge_gray_circle);
					}
					else if(myBadge.getText().length() == 5) {
						t1.setPadding(MainApp.getInstance().dpToPix(10), 0, MainApp.getInstance().dpToPix(75), 0);
						t2.setPadding(MainApp.getInstance().dpToPix(10), 0, MainApp.getInstance().dpToPix(75), 0);
						myBadge.setBackgroundResource(R.drawable.badge_gray_circle);
					}
					
					myBadge.setVisibility(View.VISIBLE);
				}
				else {
					// A zero or unparsable count hides the badge. The padding is reset in every
					// branch because recycled rows keep the padding from their last use.
					myBadge.setVisibility(View.INVISIBLE);
					t1.setPadding(MainApp.getInstance().dpToPix(10), 0, MainApp.getInstance().dpToPix(20), 0);
					t2.setPadding(MainApp.getInstance().dpToPix(10), 0, MainApp.getInstance().dpToPix(20), 0);					
				}
			}
			else {
				myBadge.setVisibility(View.INVISIBLE);
				t1.setPadding(MainApp.getInstance().dpToPix(10), 0, MainApp.getInstance().dpToPix(20), 0);
				t2.setPadding(MainApp.getInstance().dpToPix(10), 0, MainApp.getInstance().dpToPix(20), 0);
			}
			t2.setText(rule.getConditionDesc());
			
			return item;
		}
		
		/**
		 * Reuses the recycled row when it is a ViewGroup; otherwise inflates a new row from the
		 * item layout.
		 */
		private ViewGroup getViewGroup(View reuse, ViewGroup parent) {
			ViewGroup item;
			if(reuse instanceof ViewGroup) {
				item = (ViewGroup)reuse;
			}
			else {
				Context context = parent.getContext();
				LayoutInflater inflater = LayoutInflater.from(context);
				item = (ViewGroup)inflater.inflate(R.layout.matched_rule_list_item, null);
			}
			return item;
		}
	
	}
	
	private class DoBackgroundTask extends AsyncTask<Map<String, String>, String, Boolean> {
		private List<MatchedRule> fetchedList;
		
		/**
		 * Returns true unless the remote call throws E104RemoteException. Other exceptions are not
		 * caught here.
		 */
		protected Boolean doInBackground(Map<String, String>... query) {
			Boolean isTaskSuccess = true;
			
			try {
				// For any other task name nothing is fetched, fetchedList stays null and true is
				// returned.
				if(query[0].get("taskName").equals("doSearch")) {
					fetchedList = JobProxy.getInstance().fetchMatchedRuleList(query[0]);
				}
			}catch(E104RemoteException e) {
				isTaskSuccess = false;
			}
			
			return isTaskSuccess;
		}
		
		protected void onPostExecute(final Boolean isTaskSuccess) {
			// Checks the activity's query field rather than the argument the task was started
			// with.
			if(MatchedRuleListActivity.this.query.get("taskName").equals("doSearch")) {
				if(isTaskSuccess) {
					ruleListAdapter.ruleList = fetchedList;
					ruleListAdapter.notifyDataSetChanged();
					// When the list is empty, a "no rule" message shows in place of the bottom
					// text.
					if(ruleListAdapter.ruleList.size() > 0) {
						txtNoRule.setVisibility(View.INVISIBLE);
						txtBottom.setVisibility(View.VISIBLE);
						ruleListAdapter.notifyDataSetChanged();
					}
					else {
						txtNoRule.setVisibility(View.VISIBLE);
						txtBottom.setVisibility(View.INVISIBLE);
					}
				}
				else {
					// The reload button shows the loading dialog again and starts a new task with
					// the same query.
					showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton) {
										showLoadingDialog(R.string.MsgLoading);
										new DoBackgroundTask().execute(MatchedRuleListActivity.this.query);
									}},
									-1, null);
				}
			}
			
			// Runs after both success and failure, so the dialog from onCreate or from a retry is
			// always hidden.
			hideLoadingDialog();
		}
	}

}

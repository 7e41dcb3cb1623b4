/*
 * Shows one notice thread between a company and the user about a job, with the company name as a
 * list header and a bottom bar of reply buttons. onCreate builds the views, the slide-out menu and
 * the shared query map, then starts DoBackgroundTask with taskName "doSearch". onPostExecute fills
 * the header, wires the reply buttons from header flags, replaces the adapter's list and scrolls
 * to the last message. The same query map is reused by pull-to-refresh, error retry and
 * onActivityResult, and isLoading keeps a pull from starting a second fetch while one is running.
 */
package com.m104;

import com.m104.login.ACLoginFormActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e104.CompanyProxy;
import com.e104.Result;
import com.e104.entity.company.AttachItem;
import com.e104.entity.company.NewCompanyNoticeDetail;
import com.e104.entity.company.NewCompanyNoticeDetailData;
import com.e104.entity.company.NewCompanyNoticeDetailHeader;
import com.e104.exception.E104RemoteException;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.m104.util.AlexaUtil;
import com.m104.util.MenuAdapter;
import unnamed.NetworkUtil;
import com.m104.util.SyncBackgroundTask;
import com.markupartist.android.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewNoticedCompanyDetailActivity extends BaseListActivity {
	
	/**
	 * Alias for this activity, used by the inner listeners and the adapter; it must be set before
	 * TalkListAdapter is built, because the adapter's constructor takes its inflater from it.
	 */
	private Context context;
	private String custName;
	private String jobNo;
	private String custNo;
	private String jobName;
	/**
	 * Job status from the calling intent, sent to the server as "jobstatus".
	 */
	private String status;
	
	private TalkListAdapter talkListAdapter;
	//Side Menu
	private SlidingMenu menu;
	private ListView listMenu;
	private ImageView imgPicture;
	private TextView txtName;
	private ImageView imgSetting;
	private ImageView imgNew;
	private MenuAdapter menuAdapter;
	
	//control
	private NewCompanyNoticeDetailHeader header;
	private NewCompanyNoticeDetailData[] data;
	private TextView txtCompanyName;
	private LinearLayout linearBottom;
	private RelativeLayout rlInterView;
	private LinearLayout btnInterView;
	private RelativeLayout rlReject;
	private LinearLayout btnReject;
	private RelativeLayout rlReply;
	private LinearLayout btnReply;
	
	/**
	 * Set from the header's IS_SHOW_REPLY_BTN after each fetch; only "1" makes the bottom reply
	 * bar visible.
	 */
	private String isShowReply = "0";
	/**
	 * Set from the header's IS_CAN_REPLY; when it is non-empty, its text is shown as an alert in
	 * place of opening the reply screen.
	 */
	private String isCanReply = "";
	
	//data
	private boolean isLoading = true;
	/**
	 * Parsed from MainApp's string when the activity is constructed, so a non-numeric value throws
	 * NumberFormatException before onCreate runs.
	 */
	private int pageSize = Integer.parseInt(MainApp.getInstance().pageSize);
	
	private ImageView imgNoNetwork;
	private TextView top_transparent_t1;
	private ImageView btnHome;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		context = this;
		
		//set layout
		setContentView(R.layout.new_noticed_company_detail);
		
		// Created after context is assigned, since the constructor calls
		// LayoutInflater.from(context).
		talkListAdapter = new TalkListAdapter();
		imgNoNetwork = (ImageView)findViewById(R.id.imgNoNetWork);
		
		top_transparent_t1 = (TextView)findViewById(R.id.top_transparent_t1);
		// menu is only assigned further down in onCreate, but a click can only arrive after
		// onCreate returns, so it is set by then.
		top_transparent_t1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				menu.showMenu();
				//GA
				gaUtil.trackEvent("hamburger_icon", "notice_detail");
			}
		});
		
		// 側邊選單 - 首頁圖示
		btnHome = (ImageView)findViewById(R.id.btnHome);
		// Swaps the home icon to its pressed image on touch-down and back on touch-up; returning
		// false lets the same touch still reach the click listener above.
		top_transparent_t1.setOnTouchListener(new View.OnTouchListener() {
		    public boolean onTouch(View v, MotionEvent event) {
		        if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        	btnHome.setImageResource(R.drawable.but_sidemenu_r);
		        } else if (event.getAction()==MotionEvent.ACTION_UP) {
		        	btnHome.setImageResource(R.drawable.but_sidemenu);
		        }
		        return false;
		    }
		});
		
		//header
		LayoutInflater inflater = LayoutInflater.from(context);
    	// Inflated without a parent because it is handed to the list as a header view below, not
    	// placed in the layout.
    	ViewGroup rlCompany = (ViewGroup)inflater.inflate(R.layout.new_noticed_company_detail_header, null);		
		
    	txtCompanyName = (TextView)rlCompany.findViewById(R.id.txtCompanyName);
    	txtCompanyName.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				//is has company
				if(header != null && header.getCUSTNO() != null && header.getC() != null){
					Intent intent = new Intent(context, CompanyDetailActivity.class);
		    		intent.putExtra("custno", header.getCUSTNO());
		    		intent.putExtra("c", header.getC());
		    		startActivity(intent);
				}
			}
		});
		
		linearBottom = (LinearLayout)findViewById(R.id.linearBottom);
		rlInterView = (RelativeLayout)findViewById(R.id.rlInterView);
		btnInterView = (LinearLayout)findViewById(R.id.btnInterView);
		rlReject = (RelativeLayout)findViewById(R.id.rlReject);
		btnReject = (LinearLayout)findViewById(R.id.btnReject);
		rlReply = (RelativeLayout)findViewById(R.id.rlReply);
		btnReply = (LinearLayout)findViewById(R.id.btnReply);
		
		// The header is added before setListAdapter; older Android versions reject addHeaderView
		// once an adapter is set.
		getListView().addHeaderView(rlCompany);
		setListAdapter(talkListAdapter);
		
		//set refresh listener
		((PullToRefreshListView)getListView()).setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			public void onRefresh() {		
				// isLoading starts true and is cleared only in onPostExecute, so a pull made while
				// the first load or another fetch is running is ignored.
				if(!isLoading){
					linearBottom.setVisibility(View.GONE);
					isLoading = true;
					// taskName is set again because DoBackgroundTask dispatches on it and the map
					// is shared by every fetch.
					query.put("taskName", "doSearch");
					new DoBackgroundTask().execute(query);
				}
			}
		});
		
		getListView().setFadingEdgeLength(0);
		linearBottom.setVisibility(View.GONE);
		
		//get from previous activity
		jobNo = getIntent().getStringExtra("jobNo");
		jobName = getIntent().getStringExtra("jobName");
		custNo = getIntent().getStringExtra("custNo");
		custName = getIntent().getStringExtra("custName");
		status = getIntent().getStringExtra("status");
				
		//request
		query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
		query.put(MainApp.getInstance().query_device_id, MainApp.getInstance().device_id_hash);
		query.put("device_id", MainApp.getInstance().device_id_hash);
		query.put("device_type", "1");
		query.put("app_version", MainApp.getInstance().versionName);
		query.put("jobno", jobNo);
		query.put("jobname", jobName);
		query.put("custno", custNo);
		query.put("custname", custName);
		query.put("jobstatus", status);
		query.put("taskName", "doSearch");
		// The dialog opened here is closed by hideLoadingDialog at the end of onPostExecute.
		showLoadingDialog(R.string.MsgLoading);
		new DoBackgroundTask().execute(query);
		
		//attach Slide Menu
		menu = new SlidingMenu(context);
		menu.setMode(SlidingMenu.LEFT);
		// With TOUCHMODE_NONE the menu cannot be swiped open; it opens only through the title tap
		// wired above.
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		menu.setFadeDegree(0.35f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.slide_menu_activity);
		// Leaves 50dp of the content visible beside the open menu.
		menu.setBehindOffset(MainApp.getInstance().dpToPix(50));
		
		//OnOpenListener
		menu.setOnOpenListener(new SlidingMenu.OnOpenListener(){
			// Badge, photo and name are refreshed on every open, because login state and badges
			// can change while this screen is running.
			public void onOpen() {
				MainApp.getInstance().isOpenLeftMenu = true;
				
				if(MainApp.getInstance().isHasBadge())
					imgNew.setVisibility(View.VISIBLE);
				else
					imgNew.setVisibility(View.INVISIBLE);
				
				if(MainApp.getInstance().isLogin()){
					if(MainApp.getInstance().getUserImg() != null)
						imgPicture.setImageDrawable(MainApp.getInstance().getUserImg());
					txtName.setText(MainApp.getInstance().currentUser.getName());	
				}else{
					imgPicture.setImageResource(R.drawable.ic_photo_default);
					txtName.setText(getString(R.string.BtnLoginForm));
				}
				
				//send banner ad
				MainApp.getInstance().sendSlideAdViewRequest();
			}
		});
		
		//OnCloseListener
		menu.setOnCloseListener(new SlidingMenu.OnCloseListener(){
			public void onClose() {
				MainApp.getInstance().isOpenLeftMenu = false;
			}
		});
		
		//imgNew
		imgNew = (ImageView)findViewById(R.id.imgNew);
		
		//imgPicture
		imgPicture = (ImageView)findViewById(R.id.imgPicture);
		//txtName
		txtName = (TextView)findViewById(R.id.txtName);
		txtName.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Opens the login form only for a logged-out user, and only when MainApp allows
				// logging in and out.
				if(!MainApp.getInstance().isLogin() && MainApp.getInstance().isCanLogInOut()){
					Intent intent = new Intent();
					intent.setClass(context, ACLoginFormActivity.class);
					startActivity(intent);
				}
			}
		});
		//imgSetting
		imgSetting = (ImageView)findViewById(R.id.imgSetting);
		
		//listMenu
		listMenu = (ListView)findViewById(R.id.listMenu);
		menuAdapter = new MenuAdapter(context);
		// The adapter reads the menu list held by MainApp, so onResume only needs
		// notifyDataSetChanged to show changes to it.
		menuAdapter.list = MainApp.getInstance().menuItemList;
		listMenu.setAdapter(menuAdapter);
		
		//imgSetting
		imgSetting.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, SettingActivity.class);
				startActivity(intent);
			}
		});
		
		// Records this instance in MainApp's activity history.
		MainApp.getInstance().activityHistory.add(this);
		
		//clear focus
		getListView().clearFocus();
	}
	
	/**
	 * Request code 100 comes from the ContactToCompanyActivity launches set up in onPostExecute.
	 * On RESULT_OK the thread is fetched again so the user's reply shows up. Any other code or
	 * result is ignored.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 100:
					linearBottom.setVisibility(View.GONE);
					showLoadingDialog(R.string.MsgLoading);
					query.put("taskName", "doSearch");
					new DoBackgroundTask().execute(query);
					break;
	            default:
	                break;
	        }
		}
	}
	
	protected void onPause() {
		super.onPause();
		
		// Paired with onResume: it stores this class so the next resume can tell whether this
		// screen was itself the last one recorded as paused.
		MainApp.getInstance().pause_activity_class = NewNoticedCompanyDetailActivity.class;
	}
	
	protected void onResume() {
		super.onResume();
		
		MainApp.getInstance().resume_activity_class = NewNoticedCompanyDetailActivity.class;
		
		// A logged-out user cannot see this thread, so the screen closes itself.
		if(!MainApp.getInstance().isLogin()){
			//close activity
			finish();
			
		}else{		
			if(NetworkUtil.isNetworkAvailable(this)){
				// Syncs only when the last class recorded as paused is this one and no check is
				// already running. For example, leaving the app from this screen and coming back
				// passes the test, while arriving from another screen that records its own class
				// does not. isChecking is set before the task starts, so a second resume cannot
				// start a parallel sync.
				if(MainApp.getInstance().pause_activity_class == MainApp.getInstance().resume_activity_class && !MainApp.getInstance().isChecking){
					MainApp.getInstance().isChecking = true;
					//show dialog
					showLoadingDialog(R.string.MsgLoading);
					// The sync task gets a one-element array holding null as its only argument.
					new SyncBackgroundTask(this).execute(new Map[] { null });
				}
				
				imgNoNetwork.setVisibility(View.GONE);
			}else{
				imgNoNetwork.setVisibility(View.VISIBLE);
			}
			
			//Send Alexa Info
			AlexaUtil.sendAlexa();
			
			//GA
			gaUtil.trackPage("notice_detail");
			
			//update UI
			menu.showContent(false);
			MainApp.getInstance().updateUIState();
			menuAdapter.notifyDataSetChanged();
			
			//update AFA new message
			if(MainApp.getInstance().isHasBadge())
				imgNew.setVisibility(View.VISIBLE);
			else
				imgNew.setVisibility(View.INVISIBLE);
		}
	}
	
	public void onBackPressed()
	{
		// Back closes an open menu first; only a second press leaves the activity.
		if (menu.isMenuShowing()) {
			menu.showContent();
		} else {
			super.onBackPressed();
		}
	}
	
	protected void onDestroy() {
		super.onDestroy();
		
		//close dialog
		dismissLoadingDialog();
	}
	
	/**
	 * Renders one row per message. onPostExecute replaces talkList with a new list rather than
	 * changing it, then calls notifyDataSetChanged.
	 */
	private class TalkListAdapter extends BaseAdapter{
		
		List<NewCompanyNoticeDetailData> talkList;
		LayoutInflater mInflater;

		public TalkListAdapter() {
			talkList = new ArrayList<NewCompanyNoticeDetailData>();
			mInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return talkList.size();
		}

		public Object getItem(int position) {
			return talkList.get(position);
		}

		public long getItemId(int position) {
			// The row position doubles as the id; rows have no stable server id here.
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			final NewCompanyNoticeDetailData messageTalk = talkList.get(position);
			ViewHolder viewHolder;
			// A new row inflates the item layout and caches its views in a ViewHolder on the tag;
			// a recycled row reuses the cached holder.
			if(convertView == null){
				convertView = mInflater.inflate(R.layout.new_noticed_company_item, null);
				viewHolder = new ViewHolder();
				viewHolder.txtCompanyName = (TextView)convertView.findViewById(R.id.txtCompanyName);
				viewHolder.txtTime = (TextView)convertView.findViewById(R.id.txtTime);
				viewHolder.txtJobNameTitle = (TextView)convertView.findViewById(R.id.txtJobNameTitle);
				viewHolder.txtJobName = (TextView)convertView.findViewById(R.id.txtJobName);
				viewHolder.txtContent = (TextView)convertView.findViewById(R.id.txtContent);
				viewHolder.txtContactName = (TextView)convertView.findViewById(R.id.txtContactName);
				viewHolder.txtContactNameContent = (TextView)convertView.findViewById(R.id.txtContactNameContent);
				viewHolder.txtContactTel = (TextView)convertView.findViewById(R.id.txtContactTel);
				viewHolder.txtContactTelContent = (TextView)convertView.findViewById(R.id.txtContactTelContent);
				viewHolder.linearAtts = (LinearLayout)convertView.findViewById(R.id.linearAtts);
				convertView.setTag(viewHolder);
			}else{
				viewHolder = (ViewHolder)convertView.getTag();
			}
			
			// Covers a recycled view that carries no holder in its tag by building and attaching
			// one, the same way as for a new row.
			if(viewHolder == null){
				viewHolder = new ViewHolder();
				viewHolder.txtCompanyName = (TextView)convertView.findViewById(R.id.txtCompanyName);
				viewHolder.txtTime = (TextView)convertView.findViewById(R.id.txtTime);
				viewHolder.txtJobNameTitle = (TextView)convertView.findViewById(R.id.txtJobNameTitle);
				viewHolder.txtJobName = (TextView)convertView.findViewById(R.id.txtJobName);
				viewHolder.txtContent = (TextView)convertView.findViewById(R.id.txtContent);
				viewHolder.txtContactName = (TextView)convertView.findViewById(R.id.txtContactName);
				viewHolder.txtContactNameContent = (TextView)convertView.findViewById(R.id.txtContactNameContent);
				viewHolder.txtContactTel = (TextView)convertView.findViewById(R.id.txtContactTel);
				viewHolder.txtContactTelContent = (TextView)convertView.findViewById(R.id.txtContactTelContent);
				viewHolder.linearAtts = (LinearLayout)convertView.findViewById(R.id.linearAtts);
				convertView.setTag(viewHolder);
			}
			
			//clear first
			viewHolder.txtCompanyName.setText("");
			viewHolder.txtTime.setText("");
			viewHolder.txtJobName.setText("");
			viewHolder.txtContent.setText("");
			viewHolder.txtContactNameContent.setText("");
			viewHolder.txtContactTelContent.setText("");
			viewHolder.linearAtts.removeAllViews();
			
			//set from server
			viewHolder.txtCompanyName.setText(messageTalk.getNAME());
			viewHolder.txtJobName.setText(messageTalk.getJOBNAME());
			// Opens the job from the header's JOBNO and J, not from the row; header is always set
			// before the adapter receives any rows.
			viewHolder.txtJobName.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(context, JobDetailActivity.class);
					intent.putExtra("jobno", header.getJOBNO());
					intent.putExtra("j", header.getJ());
					startActivity(intent);
				}
			});
			
			viewHolder.txtContent.setText(messageTalk.getCONTENT());
			viewHolder.txtTime.setText(messageTalk.getINPUTDATE_DESC());
			
			// A SOURCE of "0" shows the job line and any non-empty contact name or phone. Every
			// other value hides all of them.
			if(messageTalk.getSOURCE().equals("0")){
				viewHolder.txtJobNameTitle.setVisibility(View.VISIBLE);
				viewHolder.txtJobName.setVisibility(View.VISIBLE);
				
				if(messageTalk.getCONTACTNAME().length() > 0){
					viewHolder.txtContactNameContent.setText(messageTalk.getCONTACTNAME());
					viewHolder.txtContactName.setVisibility(View.VISIBLE);
					viewHolder.txtContactNameContent.setVisibility(View.VISIBLE);
				}else{
					viewHolder.txtContactName.setVisibility(View.GONE);
					viewHolder.txtContactNameContent.setVisibility(View.GONE);
				}
				
				if(messageTalk.getCONTACTTEL().length() > 0){
					viewHolder.txtContactTelContent.setText(messageTalk.getCONTACTTEL());
					viewHolder.txtContactTel.setVisibility(View.VISIBLE);
					viewHolder.txtContactTelContent.setVisibility(View.VISIBLE);
				}else{
					viewHolder.txtContactTel.setVisibility(View.GONE);
					viewHolder.txtContactTelContent.setVisibility(View.GONE);
				}
			}else{
				viewHolder.txtJobNameTitle.setVisibility(View.GONE);
				viewHolder.txtJobName.setVisibility(View.GONE);
				
				viewHolder.txtContactName.setVisibility(View.GONE);
				viewHolder.txtContactNameContent.setVisibility(View.GONE);
				
				viewHolder.txtContactTel.setVisibility(View.GONE);
				viewHolder.txtContactTelContent.setVisibility(View.GONE);
			}
			
			// A non-empty resume name adds a tappable link that opens SearchSnapShotDetailActivity
			// with the resume link.
			if(messageTalk.getRESUME_NAME().length() > 0){
				TextView txtResume = new TextView(context);
				txtResume.setGravity(Gravity.CENTER_VERTICAL);
				txtResume.setText(messageTalk.getRESUME_NAME());
				txtResume.setTextColor(getResources().getColor(R.color.list_title_blue));
				txtResume.setTextSize(14);
				txtResume.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_resume, 0, 0, 0);
				txtResume.setCompoundDrawablePadding(MainApp.getInstance().dpToPix(3));
				txtResume.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {		
						Intent intent = new Intent();
						intent.setClass(context, SearchSnapShotDetailActivity.class);
						intent.putExtra("url", messageTalk.getRESUME_NAME_LINK_DESC());
						startActivity(intent);
					}
				});
				viewHolder.linearAtts.addView(txtResume);
			}
			
			// Each attachment becomes a link whose URL is kept in its tag. The shared click
			// handler reads it back through v.getTag(), so every view needs its own tag.
			AttachItem[] attachItems = messageTalk.getATTACHMENT_LIST();
			for(AttachItem item : attachItems){
				TextView txtAttach = new TextView(context);
				txtAttach.setGravity(Gravity.CENTER_VERTICAL);
				txtAttach.setText(item.getFILENAME_DESC());
				txtAttach.setTag(item.getLINK_DESC());
				txtAttach.setTextColor(getResources().getColor(R.color.list_title_blue));
				txtAttach.setTextSize(14);
				txtAttach.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_att, 0, 0, 0);
				txtAttach.setCompoundDrawablePadding(MainApp.getInstance().dpToPix(3));
				txtAttach.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {		
						// A plain ACTION_VIEW intent, so the system chooses which app opens the
						// attachment URL.
						Intent viewIntent =  new Intent("android.intent.action.VIEW", Uri.parse(v.getTag().toString()));
						startActivity(viewIntent);
					}
				});
				viewHolder.linearAtts.addView(txtAttach);
			}
			
			return convertView;
		}
		
		class ViewHolder {  
            TextView txtCompanyName;
            TextView txtTime;
            TextView txtJobNameTitle;
            TextView txtJobName;
            TextView txtContent;
            TextView txtContactName;
            TextView txtContactNameContent;
            TextView txtContactTel;
            TextView txtContactTelContent;
            LinearLayout linearAtts;
        }
	}
	
	/**
	 * Fetches the thread off the main thread and applies it to the UI in onPostExecute.
	 */
	private class DoBackgroundTask extends AsyncTask<Map<String, String>, String, Boolean>{
		private Result<NewCompanyNoticeDetail> result;
		private Map<String, String> mQuery = new HashMap<String, String>();
		
		@Override
		protected Boolean doInBackground(Map<String, String>... query) {
			// The argument must be a HashMap for this cast to succeed. The clone lets
			// onPostExecute read the taskName this task ran with, even if the shared query changes
			// meanwhile.
			mQuery = (Map<String, String>)((HashMap<String, String>)query[0]).clone();
			Boolean isTaskSuccess = true;
			try{
				// Only "doSearch" is handled; any other taskName leaves result null and makes
				// onPostExecute skip everything except closing the dialog.
				if(mQuery.get("taskName").equals("doSearch")){
					result = CompanyProxy.getInstance().fetchNewNoticedDetail(mQuery);
				}
			}catch(E104RemoteException ex){
				// Only E104RemoteException counts as failure and leads to the reload prompt.
				isTaskSuccess = false;
			}
			return isTaskSuccess;
		}
		
		@Override
		protected void onPostExecute(Boolean isTaskSuccess) {
			if(mQuery.get("taskName").equals("doSearch")){
				if(isTaskSuccess){
					// A null or empty error number means success. A non-empty one shows nothing
					// and keeps the old list, but isLoading is still cleared below.
					if(result.getErrorNo() == null || result.getErrorNo().length() == 0){
						NewCompanyNoticeDetail resultList = result.getList();
						
						//header
						if(resultList.getHEADER() != null){
							header = resultList.getHEADER();
							// Also stored on MainApp, so the header is reachable outside this
							// activity.
							MainApp.getInstance().header = resultList.getHEADER();
							
							txtCompanyName.setText(header.getCUSTNAME());
							isCanReply = header.getIS_CAN_REPLY();
							isShowReply = header.getIS_SHOW_REPLY_BTN();
							
							//bottom
							if(isCanReply.length() > 0){
								btnInterView.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {
										showAlertDialog("", isCanReply, R.string.MsgAlertOk, null, -1, null);
										//GA
										gaUtil.trackEvent("act_accept", "notice_detail");
									}
								});	
								
								btnReject.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {
										showAlertDialog("", isCanReply, R.string.MsgAlertOk, null, -1, null);
										//GA
										gaUtil.trackEvent("act_reject", "notice_detail");
									}
								});
							}else{
								btnInterView.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {										
										Intent intent = new Intent();
										intent.setClass(context, ContactToCompanyActivity.class);
										intent.putExtra("replyStatus", "1");
										startActivityForResult(intent, 100);
										//GA
										gaUtil.trackEvent("act_accept", "notice_detail");
									}
								});
								
								btnReject.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {
										
										Intent intent = new Intent();
										intent.setClass(context, ContactToCompanyActivity.class);
										intent.putExtra("replyStatus", "2");
										startActivityForResult(intent, 100);
										//GA
										gaUtil.trackEvent("act_reject", "notice_detail");
									}
								});
							}
							
							// Hidden first so the third button shows only for a REPLY_BTN_COUNT of
							// "3". For example, a count of "2", or any value other than "2" or
							// "3", leaves only accept and reject visible.
							rlReply.setVisibility(View.GONE);
							if(isShowReply.equals("1")){
								linearBottom.setVisibility(View.VISIBLE);
								
								if(header.getREPLY_BTN_COUNT().equals("2")){
									rlReply.setVisibility(View.GONE);
									
								}else if(header.getREPLY_BTN_COUNT().equals("3")){
									rlReply.setVisibility(View.VISIBLE);
									
									// Same rule as the first two buttons: either show
									// IS_CAN_REPLY's text, or open the reply screen with
									// replyStatus "3".
									if(isCanReply.length() > 0){
										btnReply.setOnClickListener(new View.OnClickListener() {
											public void onClick(View arg0) {		
												//GA
												gaUtil.trackEvent("act_other", "notice_detail");
												showAlertDialog("", isCanReply, R.string.MsgAlertOk, null, -1, null);
											}
										});
									}else{
										btnReply.setOnClickListener(new View.OnClickListener() {
											public void onClick(View arg0) {		
												//GA
												gaUtil.trackEvent("act_other", "notice_detail");
												Intent intent = new Intent();
												intent.setClass(context, ContactToCompanyActivity.class);
												intent.putExtra("replyStatus", "3");
												startActivityForResult(intent, 100);
											}
										});
									}
								}
							}else{
								linearBottom.setVisibility(View.GONE);
							}
							
							// Copies the array into a new list that replaces the adapter's list
							// outright, so a refresh never appends duplicates.
							List<NewCompanyNoticeDetailData> dataList = new ArrayList<NewCompanyNoticeDetailData>();
							for(NewCompanyNoticeDetailData newData : resultList.getDATA()){
								dataList.add(newData);
							}
							
							talkListAdapter.talkList = dataList;
							talkListAdapter.notifyDataSetChanged();
							
							//setSelection last
							getListView().post(new Runnable() {
								public void run() {
									getListView().requestFocusFromTouch();
									getListView().setSelection(getListView().getHeaderViewsCount() + talkListAdapter.getCount() - 1);
								}
							});
						}
					}
					
				}else{
					// Retry runs with the shared query, whose taskName is still "doSearch".
					showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							//show dialog
							showLoadingDialog(R.string.MsgLoading);
							new DoBackgroundTask().execute(query);
						}
					}, -1, null);
				}
				
				// Cleared on both success and failure so a later pull can start a fetch, and the
				// pull indicator is always stopped.
				isLoading = false;
				((PullToRefreshListView)getListView()).onRefreshComplete();
			}
			
			//close dialog
			hideLoadingDialog();
		}
	}
	
}

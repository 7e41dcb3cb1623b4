/*
 * Shows the signed-in user's resumes, lets them pick which one is switched on, and saves that
 * choice to the server. onCreate fills the activity's shared query map and starts a
 * DoBackgroundTask for the doSearch step. That step downloads the user's photo and resume list,
 * then builds one row per resume at runtime. Tapping the save bar puts the changed switch state
 * and a doSave task name into the same map and starts a second task. onPostExecute picks its
 * branch from the map's current taskName and updates the screen, the current user and the local
 * database. A sliding side menu is attached here as well, refreshed on open and on resume.
 */
package com.m104;

import com.m104.login.ACLoginFormActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e104.BaseProxy;
import com.e104.UserProxy;
import com.e104.entity.user.MasterResumeStatus;
import com.e104.entity.user.apply.Resume;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.m104.db.DBHelper;
import com.m104.util.AlexaUtil;
import com.m104.util.MenuAdapter;
import unnamed.NetworkUtil;
import com.m104.util.SyncBackgroundTask;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResumeActivity extends BaseActivity {
	private RelativeLayout rLayout;
	private LinearLayout layoutSave;
	private ImageView imageViewMe,bg_bar_black_bottom,imgNoNetwork;
	private TextView textResumeStatusFooter;
	private List<Resume> resumeList;
	/**
	 * Version number to switch value ("on"/"off") as last loaded or saved. The save handler
	 * compares each resume's current switch with this map, so it must be refreshed after a
	 * successful save or the same change would be sent again.
	 */
	private Map<String,String> originalResumeSwitch=new HashMap<String,String>();
	private Drawable drawable;
	/**
	 * Response of the last doSave call. Written on the worker thread and read in onPostExecute
	 * only when the task succeeded.
	 */
	private com.e104.Result<MasterResumeStatus> saveResult;
	/**
	 * Photo endpoint built from a format string resource and the API server host. doSearch appends
	 * the query string to it.
	 */
	private String findUserPictureUrl;
	
	private Context context;
	private SlidingMenu menu;
	private MenuAdapter menuAdapter;
	private ImageView imgNew,imgPicture,imgSetting;
	private TextView txtName;
	private ListView listMenu;
	private TextView top_transparent_t1;
	private ImageView btnHome;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resume);
		
		imgNoNetwork = (ImageView)this.findViewById(R.id.imgNoNetWork);
		
		//note: findUserPictureUrl
		findUserPictureUrl=String.format(getString(R.string.FindUserPictureUrl),"http://"+BaseProxy.API_SERVER);	
		
		top_transparent_t1=(TextView)findViewById(R.id.top_transparent_t1);
		// The transparent strip over the top bar opens the side menu. The menu's touch mode is
		// NONE, so this click is the only way shown here to open it.
		top_transparent_t1.setOnClickListener((new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				menu.showMenu();
				gaUtil.trackEvent("hamburger_icon", "resume");
			}
		}));
		btnHome=(ImageView)findViewById(R.id.btnHome);
		// Swaps the home icon while the strip is pressed. Returning false lets the click listener
		// above still fire.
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
		
		rLayout=(RelativeLayout)findViewById(R.id.rLayout); 
		imageViewMe=(ImageView)findViewById(R.id.imageViewMe);
		
		bg_bar_black_bottom=(ImageView)findViewById(R.id.bg_bar_black_bottom);
		textResumeStatusFooter=(TextView)findViewById(R.id.textResumeStatusFooter);
		
		layoutSave=(LinearLayout)findViewById(R.id.layoutSave);
		layoutSave.setBackgroundResource(R.drawable.bg_but_4txt);
		layoutSave.setOnTouchListener(
			new View.OnTouchListener()
			{
				@Override
				public boolean onTouch(View v, MotionEvent event) 
				{
					// Any action other than ACTION_DOWN, including a move, restores the normal
					// background. Returning false keeps the click handler working.
					if (event.getAction() == MotionEvent.ACTION_DOWN) 
						layoutSave.setBackgroundResource(R.drawable.bg_but_4txt_r);    
					else
						layoutSave.setBackgroundResource(R.drawable.bg_but_4txt);  				
					return false;
				}	
			}
		);
		layoutSave.setOnClickListener(
			new View.OnClickListener( ) 
			{
				public void onClick(View v) {
					//--- Get latest resume status
					String version_no="";
					String version_no_switch="";
					String on_no="";
					String off_no="";
					String switch_log="";
					List<String> version_no_array=new ArrayList<String>();
				    List<String> switch_array=new ArrayList<String>();
				    List<String> version_name_array=new ArrayList<String>();
				    
				    int i;
				    // Collects only resumes whose switch differs from the loaded state. "2" marks
				    // a change to on and "1" a change to off. Resumes missing from the map are
				    // skipped.
				    for (Resume resume:resumeList){
				    	String originalSwitch=originalResumeSwitch.get(resume.getVersionNo());
				    	String currentSwitch=resume.getSwitch();
				    	if (originalSwitch!=null && !originalSwitch.equals(currentSwitch)){
				    		version_no_array.add(resume.getVersionNo());
				    		switch_array.add(currentSwitch.equals("on")?"2":"1");
				    		version_name_array.add(resume.getResumeName());
				    	}
				    }
				    
				    // switch on 優先於 switch off
				    
				    for (i=0;i<switch_array.size();i++){
				    // The first resume turned on wins. The first resume turned off is used only
				    // when none was turned on.
				    if (switch_array.get(i).equals("2")){
				    on_no=version_no_array.get(i);
				    break;
				    }
				    }
				    
				    if (on_no.equals("")){
				    for (i=0;i<switch_array.size();i++){
				    if (switch_array.get(i).equals("1")){
				    off_no=version_no_array.get(i);
				    break;
				    }
				    }
				    }
				    
				    if (!on_no.equals("")){
				    version_no=on_no;
				    version_no_switch="2";
				    }
				    else if(!off_no.equals("")){
				    version_no=off_no;
				    version_no_switch="1";
				    }
				    
				    // Logs at most one turn-on and one turn-off, each the first in list order.
				    // Example: A was on and B was off, and the user taps B. Then switch_array is
				    // ["1","2"], version_no is B's number with switch "2", and the log becomes
				    // "BOFF_TO_ON;AON_TO_OFF;".
				    for (i=0;i<switch_array.size();i++){
						if (switch_array.get(i).equals("2")){
							switch_log=switch_log+version_name_array.get(i)+"OFF_TO_ON;";
							break;
						}
					}
					for (i=0;i<switch_array.size();i++){
						if (switch_array.get(i).equals("1")){
							switch_log=switch_log+version_name_array.get(i)+"ON_TO_OFF;";
							break;
						}
					}
					
					// Drops the trailing ";" and tags the platform. The example log becomes
					// "BOFF_TO_ON;AON_TO_OFF(android)". An empty log stays empty.
					if (switch_log.length()>0){
						switch_log=switch_log.substring(0,switch_log.length()-1);
						switch_log=switch_log+"(android)";
					}	
					// Blocks a second save until onPostExecute of this doSave runs and re-enables
					// the bar.
					layoutSave.setEnabled(false);
					query.put("version_no",version_no);
					query.put("version_no_switch",version_no_switch);
					query.put("switch_log",switch_log);
					
					// Overwrites taskName in the shared map. onPostExecute reads this key from the
					// map, not from its argument, when it runs.
					query.put("taskName","doSave");
					showLoadingDialog(R.string.MsgLoading);
					new DoBackgroundTask().execute(query);
				}	
			}
		);
		
		// The save bar stays hidden and the status footer shows until a switch is tapped.
		setButtonVisible(false);
		
		// Identity and device fields, shared by doSearch and any later doSave, because both send
		// the same map.
		query.put("id_ck",MainApp.getInstance().currentUser.getIdCk());
		query.put(MainApp.getInstance().query_device_id,MainApp.getInstance().device_id_hash);
		query.put("device_id", MainApp.getInstance().device_id_hash);
		query.put("device_type","1");
		query.put("app_version",MainApp.getInstance().versionName);
	
		query.put("taskName","doSearch");
		showLoadingDialog(R.string.MsgLoading);
		new DoBackgroundTask().execute(query);
		
		/* ===== Start: SlideMenu ===== */
		context = this;
	 	menu = new SlidingMenu(context);
	 	menu.setMode(SlidingMenu.LEFT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		menu.setFadeDegree(0.35f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.slide_menu_activity);
		// Leaves 50dp of the content visible beside the open menu.
		menu.setBehindOffset(MainApp.getInstance().dpToPix(50));
		// Each time the menu opens, it refreshes the badge, the photo and name (or the default
		// photo and login label), then requests the side ad.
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
		
		imgNew = (ImageView)findViewById(R.id.imgNew);
		imgPicture = (ImageView)findViewById(R.id.imgPicture);
		txtName = (TextView)findViewById(R.id.txtName);
		txtName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the login form only when logged out and the app allows logging in.
				if (!MainApp.getInstance().isLogin() && MainApp.getInstance().isCanLogInOut()) {
					Intent intent = new Intent();
					intent.setClass(context, ACLoginFormActivity.class);
					startActivity(intent);
				}
			}
		});
		// 設定
		imgSetting = (ImageView)findViewById(R.id.imgSetting);
		// Slide Menu
		listMenu = (ListView)findViewById(R.id.listMenu);
		menuAdapter = new MenuAdapter(context);
		menuAdapter.list = MainApp.getInstance().menuItemList;
		listMenu.setAdapter(menuAdapter);
		// 設定
		imgSetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, SettingActivity.class);
				startActivity(intent);
			}
		});
		// Registers this activity in the app-wide history list.
		MainApp.getInstance().activityHistory.add((BaseActivity) context);
		/* ===== End: SlideMenu ===== */
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Compared in onResume to tell whether this same activity class was the last one paused.
		MainApp.getInstance().pause_activity_class = ResumeActivity.class;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().resume_activity_class = ResumeActivity.class;
		// A logged-out user cannot stay on this screen.
		if (!MainApp.getInstance().isLogin()) {
			this.finish();
		} else {
			if (NetworkUtil.isNetworkAvailable(this)) {
				// Starts a sync only when returning to this same activity and no check is already
				// running. isChecking stops overlapping syncs.
				if (MainApp.getInstance().pause_activity_class ==
					MainApp.getInstance().resume_activity_class &&
					!MainApp.getInstance().isChecking) {
					MainApp.getInstance().isChecking = true;
					showLoadingDialog(R.string.MsgLoading);
					SyncBackgroundTask backgroundTask = new SyncBackgroundTask(this);
					// Passes an array holding one null map, so the sync gets no query of its own.
					backgroundTask.execute(new Map[]{null});
				}
				imgNoNetwork.setVisibility(View.GONE);
			} else {
				imgNoNetwork.setVisibility(View.VISIBLE);
			}
			AlexaUtil.sendAlexa();
			gaUtil.trackPage("resume");
			/* ===== Start: SlideMenu ===== */
			menu.showContent(false);
			MainApp.getInstance().updateUIState();
			menuAdapter.notifyDataSetChanged();
			if (MainApp.getInstance().isHasBadge()) {
				imgNew.setVisibility(View.VISIBLE);
			} else {
				imgNew.setVisibility(View.INVISIBLE);
			}
			/* ===== End: SlideMenu ===== */
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes a loading dialog that a task left showing when the activity goes away.
		dismissLoadingDialog();
	}
	
	/**
	 * The save bar and the status footer take turns: true shows the bar and its black background,
	 * false shows only the footer.
	 */
	private void setButtonVisible(boolean isShow){
		if (isShow){
			bg_bar_black_bottom.setVisibility(ImageView.VISIBLE);
			layoutSave.setVisibility(ImageView.VISIBLE);
			textResumeStatusFooter.setVisibility(ImageView.INVISIBLE);
		}else{
			bg_bar_black_bottom.setVisibility(ImageView.INVISIBLE);
			layoutSave.setVisibility(ImageView.INVISIBLE);
			textResumeStatusFooter.setVisibility(ImageView.VISIBLE);
		}
	}
	
	/**
	 * Runs doSearch or doSaving work on a worker thread and reports success as a Boolean. Any
	 * exception in either branch turns the result into false.
	 */
	private class DoBackgroundTask extends AsyncTask<Map<String,String>, String, Boolean>{
		@Override
		protected Boolean doInBackground(Map<String,String>... query) {
			Boolean isTaskSuccess = true;
			try {
				// An unknown taskName does nothing and still reports success.
				if (query[0].get("taskName").equals("doSearch")){
					
					//note: findUserPictureUrl
					URL picUrl = new URL (findUserPictureUrl+"?"+
							"id_ck"+"="+query[0].get("id_ck")+"&"+
							MainApp.getInstance().query_device_id+"="+query[0].get(MainApp.getInstance().query_device_id)+"&"+
							"device_id"+"="+query[0].get(MainApp.getInstance().query_device_id) +"&" +
							"device_type"+"="+query[0].get("device_type") +"&" +
							"app_version"+"="+MainApp.getInstance().versionName
					);
					// The stream is closed in finally even when decoding fails. A failed fetch
					// throws, and the whole doSearch then reports false.
					InputStream picStream = picUrl.openStream();
					try {
						drawable=Drawable.createFromStream(picStream, "src");
					} finally {
						picStream.close();
					}
					
					// Loaded after the photo, so a photo failure also leaves resumeList unset for
					// this run.
					resumeList=UserProxy.getInstance().fetchResumeList(query[0]).getList();
				}else
				if (query[0].get("taskName").equals("doSave")){
					saveResult=UserProxy.getInstance().switchResumeStatus(query[0]);
				}
			} catch (Exception e) {
				isTaskSuccess = false;
			}
			
			return isTaskSuccess;
		}
		
		@Override
		protected void onPostExecute(Boolean isTaskSuccess) {
			// Chooses the branch from the activity's shared query map as it is when the task
			// finishes.
			if (query.get("taskName").equals("doSearch")){
				if (isTaskSuccess){
					//----- 顯示主檔資訊 Start -----//
					if (drawable!=null){
						// With no decoded photo, the placeholder image is shown instead.
						imageViewMe.setImageDrawable(drawable);
					}else{
						imageViewMe.setImageResource(R.drawable.ill_photo_none);
					}
					
					//----- 顯示履歷列表 -----//
					int resumeId=9001;
					// resumeRL and resumeBorder carry the previous row between iterations, so each
					// row can be placed below the last divider.
					RelativeLayout.LayoutParams resumeLP;
					RelativeLayout resumeRL=null;
					View resumeBorder=null;
					
				    // Each row gets a container, a name, then either a switch or a high title,
				    // then a divider. It also records the loaded switch state used later by save.
				    for (final Resume resumeItem:resumeList){
				    	originalResumeSwitch.put(resumeItem.getVersionNo(),resumeItem.getSwitch());
				    	
				    	// 背景
						resumeLP=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
						
						// The first row hangs below the layout's border_2 view. Later rows hang
						// below the previous row's divider.
						if (resumeRL==null){
							resumeLP.addRule(RelativeLayout.BELOW,R.id.border_2);
						}else{
							resumeLP.addRule(RelativeLayout.BELOW,resumeBorder.getId());	
						}
						
						resumeRL=new RelativeLayout(ResumeActivity.this);
						// Runtime ids start at 9001 and advance per view. Example: a first normal
						// row takes 9001 for the row, 9002 for the name and 9003 for the divider.
						// A high row also takes one id for its title. The switch image gets no id.
						resumeRL.setId(resumeId++);
						rLayout.addView(resumeRL,resumeLP);	
						
						// 履歷名稱
						resumeLP=new RelativeLayout.LayoutParams(MainApp.getInstance().dpToPix(181),
								MainApp.getInstance().dpToPix(26));
						resumeLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
						resumeLP.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
						resumeLP.setMargins(MainApp.getInstance().dpToPix(25),MainApp.getInstance().dpToPix(10),0,MainApp.getInstance().dpToPix(10));
						
						TextView resumeT1=new TextView(ResumeActivity.this);
						resumeT1.setId(resumeId++);
						resumeT1.setText(resumeItem.getResumeName());
						resumeT1.setTextSize(15);
						resumeT1.setSingleLine();
						resumeT1.setEllipsize(TextUtils.TruncateAt.END);
						resumeRL.addView(resumeT1,resumeLP);	
						
						// 按鈕
						if (!resumeItem.isHigh()){
							//一般
							resumeLP=new RelativeLayout.LayoutParams(MainApp.getInstance().dpToPix(104),
									MainApp.getInstance().dpToPix(26));
							resumeLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
							resumeLP.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
							resumeLP.setMargins(0,MainApp.getInstance().dpToPix(15),MainApp.getInstance().dpToPix(10),MainApp.getInstance().dpToPix(15));
								
							final ImageView resumeImg1=new ImageView(ResumeActivity.this);
							// Any value other than "on" shows the off image.
							if (resumeItem.getSwitch().equals("on")){
								resumeImg1.setImageResource(R.drawable.btn_switch_on);
							}else{
								resumeImg1.setImageResource(R.drawable.btn_switch_off);
							}
							
							// Keeps a reference to the image on the resume, so another row's click
							// can redraw it.
							resumeItem.setImg(resumeImg1);				
							
							// Tapping reveals the save bar. Turning a switch on first turns every
							// resume off, so at most one stays on. Turning it off affects only
							// this resume.
							resumeImg1.setOnClickListener(
								new View.OnClickListener( ) 
								{
									public void onClick(View v) {
										setButtonVisible(true);
										
										if (resumeItem.getSwitch().equals("off")){
											for (Resume resume:resumeList){
												resume.setSwitch("off");
												if (resume.getImg()!=null){
													((ImageView)resume.getImg()).setImageResource(R.drawable.btn_switch_off);
												}
											}								
											resumeItem.setSwitch("on");
											resumeImg1.setImageResource(R.drawable.btn_switch_on);
										}else{
											resumeItem.setSwitch("off");
											resumeImg1.setImageResource(R.drawable.btn_switch_off);
										}								
									}	
								}
							);
						
							resumeRL.addView(resumeImg1,resumeLP);
						}else{
							//大頭
							resumeLP=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
									RelativeLayout.LayoutParams.WRAP_CONTENT);
							resumeLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
							resumeLP.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
							resumeLP.setMargins(0,MainApp.getInstance().dpToPix(15),MainApp.getInstance().dpToPix(10),MainApp.getInstance().dpToPix(15));
							
							// High resumes show a gray title instead of a switch, so they cannot
							// be toggled here.
							TextView resumeT2=new TextView(ResumeActivity.this);
							resumeT2.setId(resumeId++);
							resumeT2.setText(resumeItem.getHighTitle());
							resumeT2.setTextSize(15);
							resumeT2.setTextColor(getResources().getColor(R.color.light_gray_3));
							resumeRL.addView(resumeT2,resumeLP);	
						}
						
						// 畫線
						resumeLP=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,MainApp.getInstance().dpToPix(1));
						// A one-pixel divider under the row. Its id anchors the next row.
						resumeLP.addRule(RelativeLayout.BELOW,resumeRL.getId());
						resumeBorder=new View(ResumeActivity.this);
						resumeBorder.setId(resumeId++);
						resumeBorder.setBackgroundColor(getResources().getColor(R.color.light_gray_2));
						rLayout.addView(resumeBorder,resumeLP);	
				    }	
	
				    // The list container becomes visible only after all rows are added.
				    rLayout.setVisibility(ImageView.VISIBLE);
				    //----- 顯示履歷列表 End -----//  

			    }else{
			    	// On failure, the Reload button re-runs the task with the shared map, whose
			    	// taskName is still doSearch.
			    	showAlertDialog(R.string.MsgAlertDefaultTitle,
							R.string.MsgAlertError,
							R.string.MsgAlertReload,
							new DialogInterface.OnClickListener(){
								@Override
								public void onClick(DialogInterface dialog,int whichButton) {
									showLoadingDialog(R.string.MsgLoading);
									new DoBackgroundTask().execute(query);
								}
							},
							-1,
							null
					);
			    } 
			}else
			if (query.get("taskName").equals("doSave")){
				if (isTaskSuccess){
					// Any non-empty error number is handled as an error before the result body is
					// read.
					if (saveResult.getErrorNo()!=null && saveResult.getErrorNo().length()!=0) {
						if (saveResult.getErrorNo() != null && saveResult.getErrorNo().length() > 0) {
							// Error "309" logs the user out and opens the login form. The server
							// message is stored on the app for that screen to show.
							if (saveResult.getErrorNo().equals("309")) {
								MainApp.getInstance().logout(ResumeActivity.this);
								MainApp.getInstance().backAndShowAlertAfterVerifyPassword_not_success = saveResult.getErrorMsg();
								startActivity(new Intent(
												ResumeActivity.this,
												ACLoginFormActivity.class)
								);
							} else {
								showAlertDialog(R.string.MsgAlertDefaultTitle,
										saveResult.getErrorMsg(),
										R.string.MsgAlertOk,
										null,
										-1,
										null
								);
							}
						}
					} else {
						// Success needs a status body as well. Without one, the server message is
						// shown.
						MasterResumeStatus resumeStatus = saveResult.getList();
						if (resumeStatus != null) {
							//---- 儲存成功，重新取得原始履歷狀態 Start -----//
							for (Resume resumeItem : resumeList) {
								// The saved state becomes the new baseline, so an immediate second
								// save sends no changes.
								originalResumeSwitch.put(resumeItem.getVersionNo(), resumeItem.getSwitch());
							}
							//---- 儲存成功，重新取得原始履歷狀態 End -----//

							MainApp.getInstance().currentUser.setSwitchStatus(resumeStatus.getSwitchStatus());
							// Copies the new switch and violation status to the in-memory user,
							// then to the local table.
							MainApp.getInstance().currentUser.setViolation(resumeStatus.getViolation());

							//---- 儲存成功，更新狀態 Start -----//
							try {
								// Database failures are swallowed, so the in-memory user can
								// differ from the stored row while the success dialog still shows.
								DBHelper dbHelper_login = new DBHelper(ResumeActivity.this, "dummy");
								dbHelper_login.open();
								// Both values are quoted with sqlEscapeString. The statement has
								// no WHERE clause, so it updates every row of the table.
								dbHelper_login.update("update dummy set switch_status=" + DatabaseUtils.sqlEscapeString(String.valueOf(resumeStatus.getSwitchStatus())) + ", violation=" + DatabaseUtils.sqlEscapeString(String.valueOf(resumeStatus.getViolation())));
								dbHelper_login.close();
							} catch (Exception e) {
							}
							//---- 儲存成功，更新狀態 End -----//

							showAlertDialog(R.string.MsgAlertDefaultTitle,
									"儲存成功",
									R.string.MsgAlertOk,
									null,
									-1,
									null
							);
						} else {
							showAlertDialog(R.string.MsgAlertDefaultTitle,
									saveResult.getErrorMsg(),
									R.string.MsgAlertOk,
									null,
									-1,
									null
							);
						}
					}
				}else{
					// A transport failure lets the user retry. The retry re-sends the shared map,
					// which still holds the doSave fields.
					showAlertDialog(R.string.MsgAlertDefaultTitle,
							R.string.MsgAlertError,
							R.string.MsgAlertReload,
							new DialogInterface.OnClickListener(){
								@Override
								public void onClick(DialogInterface dialog,int whichButton) {
									showLoadingDialog(R.string.MsgLoading);
									new DoBackgroundTask().execute(query);
								}
							},
							-1,
							null
					);
				}
				
				// Re-enabled on every doSave outcome, including failure, so the user can save
				// again.
				layoutSave.setEnabled(true);										
			}
			
			// Runs after either branch ends, to close the loading dialog opened before the task
			// started.
			hideLoadingDialog();
		}
	}
}

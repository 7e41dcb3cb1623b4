/*
 * Shows the About screen: version text, website and fan-page links, a bottom line carrying the
 * current year, and a left sliding menu built in onCreate. onResume does per-visit work through
 * flags on the MainApp singleton. It starts a sync when the last paused screen was also this one,
 * and it wires the login tap area only for logged-out users. A mostly vertical two-finger gesture
 * in onTouchEvent reveals a hidden panel for a portal id. Submitting that panel puts a task name
 * into the inherited query map and runs DoBackgroundTask, which sends the id with the push
 * registration id and shows the server's reply in a dialog.
 */
package com.m104;

import com.m104.login.ACLoginFormActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.e104.BaseProxy;
import com.e104.http.HttpClient;
import com.google.android.gcm.GCMRegistrar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnCloseListener;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnOpenListener;
import com.m104.db.DBHelper;
import com.m104.util.MenuAdapter;
import unnamed.NetworkUtil;
import com.m104.util.SyncBackgroundTask;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class AboutActivity extends BaseActivity{

	// layout
	
	private Button btnLoginForm;
	private Button btnSubmitPortal;
	private Button btnCancel;
	private TextView top_transparent_t1;
	private TextView top_transparent_t2;

	private TextView txtVesion;
	private TextView txtWebSite;
	private TextView txtWebSiteLink;
	private TextView txtFansSite;
	private ImageView imgFB;
	private TextView txtFansSite_1;
	private TextView txtBottom;
	private EditText editPortalId;
	private RelativeLayout rLayout;
	private RelativeLayout debugLayout;
	private ImageView imgTaco;
	/**
	 * True once the current two-finger gesture has opened the debug panel; each second-finger
	 * press resets it, so one gesture opens the panel at most once.
	 */
	private boolean debugMode = false;
	private double mDegree = 0;
	boolean p1 = false;
	boolean p2 = false;

	
	private com.jeremyfeinstein.slidingmenu.lib.SlidingMenu menu;
	private Context context;
	private ListView listMenu;
	private MenuAdapter menuAdapter;
	private ImageView imgNew;
	private ImageView imgPicture;
	private TextView txtName;
	private ImageView imgSetting;
	private ImageView imgNoNetwork;
	private ImageView btnHome;
    
	/**
	 * 建立時 執行
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		//載入Activity畫面Layout
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		this.rLayout = (RelativeLayout)findViewById(R.id.rLayout);
		Display display = getWindowManager().getDefaultDisplay();
		// Only a display reporting exactly 600 by 1024 pixels gets the large background; any other
		// size keeps the layout default.
		if(display.getWidth()==600&&display.getHeight()==1024){
			rLayout.setBackgroundResource(R.drawable.bg_about_large);
		}
		
		this.imgNoNetwork = (ImageView)this.findViewById(R.id.imgNoNetWork);
		this.top_transparent_t1 = (TextView) this.findViewById(R.id.top_transparent_t1);
		// top_transparent_t1 is the tap area over btnHome, and tapping it is the way the menu
		// opens, because swipe opening is turned off below.
		this.top_transparent_t1.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				menu.showMenu();
				gaUtil.trackEvent("hamburger_icon", "setting");
			}
		});
		this.btnHome = (ImageView)this.findViewById(R.id.btnHome);
		this.top_transparent_t1.setOnTouchListener(new OnTouchListener(){

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN)
					btnHome.setImageResource(R.drawable.but_sidemenu_r);
				else if(event.getAction() == MotionEvent.ACTION_UP)
					btnHome.setImageResource(R.drawable.but_sidemenu);
				// Returning false leaves the event unconsumed, so the click listener above still
				// fires after the pressed image swap.
				return false;
			}});
		this.btnLoginForm = (Button)this.findViewById(R.id.btnLoginForm);
		// At density 1.5 the login button is re-anchored to the parent's top right, with margins
		// and padding converted from dp.
		if(MainApp.getInstance().density == 1.5){
			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT); 
			lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			lp.setMargins(0, MainApp.getInstance().dpToPix(6), MainApp.getInstance().dpToPix(5), 0);
			btnLoginForm.setLayoutParams(lp);
			btnLoginForm.setPadding(MainApp.getInstance().dpToPix(2), 0,0,MainApp.getInstance().dpToPix(4));
		}
		this.top_transparent_t2 = (TextView)this.findViewById(R.id.top_transparent_t2);
		this.txtVesion = (TextView) this.findViewById(R.id.txtVesion);
		this.txtWebSite = (TextView) this.findViewById(R.id.txtWebSite);
		this.txtWebSiteLink = (TextView) this.findViewById(R.id.txtWebSiteLink);
		this.txtFansSite = (TextView) this.findViewById(R.id.txtFansSite);
		this.imgFB = (ImageView) this.findViewById(R.id.imgFB);
		this.txtFansSite_1 = (TextView) this.findViewById(R.id.txtFansSite_1);
		this.txtBottom = (TextView) this.findViewById(R.id.txtBottom);
		
		
		this.debugLayout = (RelativeLayout) this.findViewById(R.id.debugLayout);
		this.debugLayout.setVisibility(View.GONE);
		this.debugLayout.setOnTouchListener(new OnTouchListener(){

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Consumes every touch on the panel so taps don't fall through to the views behind
				// it or to the activity's gesture handler.
				return true;
			}
			
		});
		this.imgTaco = (ImageView) this.findViewById(R.id.imgTaco);

		this.editPortalId = (EditText)this.findViewById(R.id.editPortalId);
		this.btnSubmitPortal = (Button) this.findViewById(R.id.btnSubmitPortal);
		this.btnSubmitPortal.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View view) {
				// Both the typed portal id and the GCM registration id must be non-empty;
				// otherwise a matching alert is shown and no request is made.
				if(editPortalId.getText().toString().length()>0){
					if(GCMRegistrar.getRegistrationId(AboutActivity.this).length()>0){
						// query is the map inherited by this activity; its taskName picks the
						// branch taken in both doInBackground and onPostExecute.
						query.put("taskName", "sendPortalId");
						new DoBackgroundTask().execute(query);
					} else {
						showAlertDialog(null, 
								AboutActivity.this.getResources().getString(R.string.MsgAlertNoPushToken), 
								R.string.MsgAlertOk, 
								null, -1, null);
					}
				} else {
					showAlertDialog(null, 
							AboutActivity.this.getResources().getString(R.string.MsgAlertNoPortalId), 
							R.string.MsgAlertOk, 
							null, -1, null);
				}
				
				
			}
			
		});
		this.btnCancel = (Button) this.findViewById(R.id.btnCancel);
		this.btnCancel.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View view) {
				// Cancel clears the typed id as well, so the panel reopens empty.
				editPortalId.setText("");
				debugLayout.setVisibility(View.GONE);
			}
			
		});
		//====================================
		// 版本號碼
		//====================================
		
		this.txtVesion.setText(String.format(getString(R.string.AboutTitleVersion), MainApp.getInstance().versionName)+MainApp.getInstance().runProxyType);
		
		//====================================
		// 官方網站
		//====================================
		
		if(MainApp.getInstance().density == 1.0f){
			// Only density 1.0 displays of exactly 600 by 1024 get larger text and absolute
			// margins for the version line, with imgFB placed below txtWebSite and right of
			// txtFansSite.
			if(display.getWidth()==600&&display.getHeight()==1024){
				this.txtVesion.setTextSize(20);
				this.txtWebSite.setTextSize(20);
				this.txtWebSiteLink.setTextSize(20);
				this.txtFansSite.setTextSize(20);
				this.txtFansSite_1.setTextSize(20);
				this.txtBottom.setTextSize(17);
				LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT); 
				lp.setMargins(MainApp.getInstance().dpToPix(155), MainApp.getInstance().dpToPix(590),0, 0);
				this.txtVesion.setLayoutParams(lp);
				
				
				lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT); 
				lp.addRule(RelativeLayout.BELOW, txtWebSite.getId());
				lp.addRule(RelativeLayout.RIGHT_OF, txtFansSite.getId());
				lp.setMargins(0, MainApp.getInstance().dpToPix(20), 0, 0);
				this.imgFB.setLayoutParams(lp);
				
				
			}
			
		} else if(MainApp.getInstance().density == 1.5){
			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT); 
			// Default margins are 64 dp left and 290 dp top; a 960-pixel-high display uses 74 and
			// 360 instead, both converted through dpToPix.
			int _left = 64;
			int _top = 290;
			if(display.getHeight() == 960){
				_left = 74;
				_top = 360;
			} 
			lp.setMargins(MainApp.getInstance().dpToPix(_left), MainApp.getInstance().dpToPix(_top),0, 0);
			this.txtVesion.setLayoutParams(lp);
		}
		// The link is built as an HTML anchor from string resources, and LinkMovementMethod makes
		// it open on tap; the click listener only records an analytics event.
		this.txtWebSiteLink.setText(Html.fromHtml("<a href='"+getString(R.string.AboutTitleWebSite_1_link)+"'>"+getString(R.string.AboutTitleWebSite_1)+"</a>"));
		this.txtWebSiteLink.setMovementMethod(LinkMovementMethod.getInstance());
		this.txtWebSiteLink.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				gaUtil.trackEvent("act_web_104", "setting");
			}
		});
		this.txtFansSite_1.setText(Html.fromHtml("<a href='"+getString(R.string.AboutTitleFansSite_1_link)+"'>"+getString(R.string.AboutTitleFansSite_1)+"</a>"));
		this.txtFansSite_1.setMovementMethod(LinkMovementMethod.getInstance());
		this.txtFansSite_1.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				gaUtil.trackEvent("act_fb_104", "setting");
			}
		});
		//====================================
		// Bottom Title
		//====================================
		this.txtBottom.setText(String.format(getString(R.string.AboutTitleBottom),Calendar.getInstance().get(Calendar.YEAR)));
		// 創建側邊選單		
		this.context = this;
		this.menu = new SlidingMenu(context);
		this.menu.setMode(SlidingMenu.LEFT);
		// TOUCHMODE_NONE stops swipes over the content from opening the menu.
		this.menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		this.menu.setFadeDegree(0.35f);
		this.menu.attachToActivity(this, SlidingMenu.RIGHT);
		this.menu.setMenu(R.layout.slide_menu_activity);
		this.menu.setBehindOffset(MainApp.getInstance().dpToPix(50));
		// Each opening refreshes the badge, the user picture and the name from MainApp, or shows
		// the default picture and login label when logged out.
		this.menu.setOnOpenListener(new OnOpenListener(){

			@Override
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
				} else {
					imgPicture.setImageResource(R.drawable.ic_photo_default);
					txtName.setText(getString(R.string.BtnLoginForm));
				}
				
				MainApp.getInstance().sendSlideAdViewRequest();
				
			}
			
		});
		this.menu.setOnCloseListener(new OnCloseListener(){

			@Override
			public void onClose() {
				MainApp.getInstance().isOpenLeftMenu = false;
			}
			
		});
		// These menu views are looked up only after setMenu and attachToActivity, because they
		// belong to the slide menu layout.
		this.imgNew = (ImageView)findViewById(R.id.imgNew);		
		this.imgPicture = (ImageView)findViewById(R.id.imgPicture);		
		this.txtName = (TextView)findViewById(R.id.txtName);
		this.txtName.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				// The name opens the login form only for a logged-out user when logging in and out
				// is allowed.
				if(!MainApp.getInstance().isLogin()&&MainApp.getInstance().isCanLogInOut()){
					Intent intent = new Intent();
		        	intent.setClass(context, ACLoginFormActivity.class);
		        	startActivity(intent);
				}
			}
		});		
		this.imgSetting = (ImageView)findViewById(R.id.imgSetting);
		this.listMenu = (ListView)findViewById(R.id.listMenu);
		this.menuAdapter = new MenuAdapter(context);
		// The adapter uses the app-wide menuItemList; onResume calls notifyDataSetChanged so
		// changes to that list show up.
		this.menuAdapter.list = MainApp.getInstance().menuItemList;
		this.listMenu.setAdapter(this.menuAdapter);	
		this.imgSetting.setOnClickListener( new OnClickListener(){
			@Override
			public void onClick(View v) {
					Intent intent = new Intent();
		        	intent.setClass(context,SettingActivity.class);
		        	startActivity(intent);
			}
		});
		
		
		
		// Registers this instance in the app's activity history once per creation.
		MainApp.getInstance().activityHistory.add(this);
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Records this class as the last paused screen; onResume compares it with
		// resume_activity_class.
		MainApp.getInstance().pause_activity_class = AboutActivity.class;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().resume_activity_class = AboutActivity.class;
		
		if(NetworkUtil.isNetworkAvailable(this)){
			// Syncing runs only when the screen resumed is the same one that last paused, and only
			// when no check is already marked as running.
			if(MainApp.getInstance().pause_activity_class == MainApp.getInstance().resume_activity_class
					&& !MainApp.getInstance().isChecking){
				// The flag is set before the task starts, so a second resume during the sync
				// starts no other task.
				MainApp.getInstance().isChecking = true;
				showLoadingDialog(R.string.MsgLoading);
				new SyncBackgroundTask(this).execute((Map<String, String>) null);
			}
			imgNoNetwork.setVisibility(View.GONE);
		} else
			imgNoNetwork.setVisibility(View.VISIBLE);
		
		//未登入顯示登入視窗
        if(!MainApp.getInstance().isLogin()){
        	this.btnLoginForm.setVisibility(View.VISIBLE);
        	this.top_transparent_t2.setVisibility(View.VISIBLE);
        	// Listeners are attached again on every resume while logged out; when logged in, the
        	// button and its tap area are hidden.
        	this.top_transparent_t2.setOnTouchListener(new OnTouchListener(){

				@Override
				public boolean onTouch(View view, MotionEvent event) {
					if(event.getAction() == MotionEvent.ACTION_DOWN)
						btnLoginForm.setBackgroundResource(R.drawable.bg_but_2txt_r);
					else if(event.getAction() == MotionEvent.ACTION_UP)
						btnLoginForm.setBackgroundResource(R.drawable.bg_but_2txt);
					return false;
				}});
        	this.top_transparent_t2.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					boolean isClickable = true;
					DBHelper db = null;
					Cursor c = null;
					try{
						// Reads the first notice row; inside its start-to-end window, login_btn
						// decides whether the login form may open.
						db = new DBHelper(AboutActivity.this, "m104db");
						db.open();
						c = db.select("select start, end, login_btn from notice");
						c.moveToNext();
						// The time is formatted as a 12-digit year-month-day-hour-minute number,
						// so numeric order matches time order against the stored start and end.
						long mTime = Long.parseLong(new SimpleDateFormat("yyyyMMddHHmm").format(new Date()));
						long notice_start = c.getLong(0);
						long notice_end = c.getLong(1);
						// With no nested braces, the else belongs to the inner if; outside the
						// window isClickable stays true.
						if(mTime >= notice_start && mTime <= notice_end)
							if(c.getInt(2) == 1)isClickable = true;
							else isClickable = false;
					} catch( Exception e ) {
					} finally {
						try {
							if(c != null) c.close();
							if(db != null) db.close();
						} catch( Exception e ) { }
					}
					// Any exception, such as an empty notice table making getLong fail, is
					// swallowed and leaves isClickable true, so login opens.
					if( isClickable ) {
						AboutActivity.this.startActivity(new Intent(AboutActivity.this, ACLoginFormActivity.class));
						gaUtil.trackEvent("act_login", "about");
					}
				}
        	});
        	
        } else {
        	this.btnLoginForm.setVisibility(View.INVISIBLE);
        	this.top_transparent_t2.setVisibility(View.INVISIBLE);
        }
        
        gaUtil.trackPage("about");
        // Closes the menu without animation, so every resume starts on the content.
        menu.showContent(false);
		MainApp.getInstance().updateUIState();
		
		menuAdapter.notifyDataSetChanged();
		if(MainApp.getInstance().isHasBadge())
			imgNew.setVisibility(View.VISIBLE);
		else
			imgNew.setVisibility(View.INVISIBLE);
        
	}
	
	@Override
	public void onBackPressed() {
	    // Back first closes an open menu and only leaves the screen when the menu is shut.
	    if (this.menu.isMenuShowing())
	    	this.menu.showContent();
	    else
	        super.onBackPressed();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses any loading dialog still up, such as the one shown for the sync.
		dismissLoadingDialog();
	}
	
    /**
     * A mostly vertical two-finger gesture opens the hidden debug layout.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking drops the pointer-index bits, so a press by any second finger matches
        // ACTION_POINTER_DOWN.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_POINTER_DOWN:
                double dx = Math.abs(event.getX(1)-event.getX(0));
                double dy =  Math.abs(event.getY(1)-event.getY(0));
                mDegree = dy/dx;
                debugMode = false;
                break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_POINTER_UP:
                                // Example: fingers lifting at (100,200) and (140,300) give dx1 40
                                // and dy1 100, a ratio of 2.5 above 0.5, so the panel opens; a
                                // flatter pair with dx1 100 and dy1 30 gives 0.3 and does nothing.
                                if (event.getPointerCount() >= 2) {
                                    // Find the distance between the first two fingers
                                    double dx1 = Math.abs(event.getX(1)-event.getX(0));
                                    double dy1 =  Math.abs(event.getY(1)-event.getY(0));
                                    
                                    double dis = Math.sqrt(dx1*dx1+dy1*dy1);
                                    // If dx1 is 0, the double division yields Infinity and still
                                    // passes when dy1 is positive; if both are 0 the NaN result
                                    // fails the test.
                                    if(dy1/dx1>0.5&&!debugMode){
                                    	this.editPortalId.setText("");
                                    	this.debugLayout.setVisibility(View.VISIBLE);
                                    	debugMode = true;
                                    }
                                }
        	break;
        }
        return super.onTouchEvent(event);
    }
	
	

	/**
	 * 執行背景處理
	 */
	private class DoBackgroundTask extends AsyncTask<Map<String, String>, String, Boolean>{

		/**
		 * Raw response body, written in doInBackground and parsed in onPostExecute on the UI
		 * thread.
		 */
		String jsonString;
		

		@Override
		protected Boolean doInBackground(Map<String, String>... query) {
			Boolean isTaskSuccess = true;
			try {
				// Only the sendPortalId task does any work; any other task name returns true with
				// jsonString unset.
				if(query[0].get("taskName").equals("sendPortalId")){
									
					// Sends a GET to the mobile server's debug-token endpoint with the URL-encoded
					// portal id, the GCM registration id and a fixed device type.
					this.jsonString = HttpClient.doGet("http://"+BaseProxy.MOBILE_SERVER+"/m104cloud/index.php?r=login/setDebugToken&portalId="+URLEncoder.encode(editPortalId.getText().toString(), "UTF-8")+"&pushToken="+GCMRegistrar.getRegistrationId(AboutActivity.this)+"&deviceType=2");
				}
			} catch (Exception e) {
				// Any failure, from encoding or from the request, reports false and leads to the
				// retry dialog.
				isTaskSuccess = false;
			}

			return isTaskSuccess;
		}

	    	 
		
		@Override
		protected void onPostExecute(Boolean isTaskSuccess) {
			// Reads the activity's query field rather than a parameter; it is the same map that
			// was passed to execute.
			if(query.get("taskName").equals("sendPortalId")){
				if(isTaskSuccess){
					JsonParser jsonParser = new JsonParser();
					JsonObject jo = (JsonObject)jsonParser.parse(this.jsonString);
					// The reply must be a JSON object with STATUS and MESSAGE; MESSAGE is shown
					// either way.
					String state = jo.get("STATUS").getAsString();
					String msg = jo.get("MESSAGE").getAsString();
					showAlertDialog(null, msg, 
				    		R.string.MsgAlertOk, 
				    		null, -1, null);
					// Only STATUS "1" clears the id and hides the panel; any other status leaves
					// the panel open so the id can be corrected.
					if(state.equals("1")){
						editPortalId.setText("");
						debugLayout.setVisibility(View.GONE);
					}
				} else {
					showAlertDialog(R.string.MsgAlertDefaultTitle, 
							R.string.MsgAlertError, 
							R.string.MsgAlertReload, 
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int whichButton) {
									showLoadingDialog(R.string.MsgLoading);
									// A new task is created for the retry because an AsyncTask
									// instance can run only once; it reuses the same query map.
									new DoBackgroundTask().execute(query);
								}
					}, -1, null);
				}
			}
			// Runs on every completion, taking down the loading dialog shown for a retry.
			hideLoadingDialog();
		
		}
		
	}
}

/*
 * Settings screen that links to other screens, handles logout and shows a one-time tip, with a
 * left sliding menu attached. onCreate finishes every activity recorded in the shared history,
 * wires the views and listeners, builds the menu, then adds itself to that history. onResume
 * redraws the parts that depend on network and login state, and may start a background sync. That
 * sync starts only when the class saved by onPause equals the one saved by onResume and no check
 * is already running. The left-menu settings icon sets a flag that onPause reads, so leaving this
 * way skips the sync on the next resume.
 */
package com.m104;

import com.m104.login.ACLoginFormActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.m104.db.DBHelper;
import com.m104.util.MenuAdapter;
import unnamed.NetworkUtil;
import com.m104.util.SyncBackgroundTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class SettingActivity extends BaseActivity{
	private ImageView imgNoNetwork, btnHome, imgNew;
	private TextView top_transparent_t1, top_transparent_t2,txtName;
	private View border_2, border_3,border_4,border_5,border_7;
	private Button btnLoginForm;
	private TextView txtNotify, txtAbout,txtTeaching,txtSuggestion,botbarPhoneNum,txtLogout,txtRecommendApps;
	private ImageView arrow_1,arrow_6;
	/**
	 * Preferences file "M104"; here it only holds the "showSlideTip" flag that records whether the
	 * tip image was dismissed.
	 */
	private SharedPreferences settings;
	
	//---------左選單---------
    private MenuAdapter menuAdapter;
    private SlidingMenu menu;
    private Context context;
    private ListView listMenu;
    private ImageView imgSetting,imgPicture, imgTip;
    //------------------------
    
    
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    	// Walks the shared history from the end, finishing each non-null activity and removing
    	// every entry, nulls included. Going backwards keeps the lower indices valid while entries
    	// are removed. The history ends up empty, and this activity adds itself at the end of
    	// onCreate.
    	for(int i=MainApp.getInstance().activityHistory.size()-1;i>=0;i--)
    	{
    		if(MainApp.getInstance().activityHistory.get(i) != null)
    		{
    			MainApp.getInstance().activityHistory.get(i).finish();
    		}
    		MainApp.getInstance().activityHistory.remove(i);
    	}
        
        setContentView(R.layout.setting);
        
        imgNoNetwork = (ImageView) findViewById(R.id.imgNoNetWork);
        
        //-----------切換menu------------
        top_transparent_t1 = (TextView) findViewById(R.id.top_transparent_t1);
        top_transparent_t1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				menu.showMenu();
				gaUtil.trackEvent("hamburger_icon","setting");
			}
		});
        btnHome = (ImageView) findViewById(R.id.btnHome);
        // Swaps the hamburger image while the overlay is pressed and restores it on release.
        // Returning false leaves the event unconsumed, so the click listener above still opens the
        // menu.
        top_transparent_t1.setOnTouchListener(new View.OnTouchListener()
        {
        	public boolean onTouch(View v, MotionEvent event) 
        	{
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					btnHome.setImageResource(R.drawable.but_sidemenu_r);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP)
				{
					btnHome.setImageResource(R.drawable.but_sidemenu);
				}
				return false;
			}
        });
        //---------------------------

        btnLoginForm = (Button) findViewById(R.id.btnLoginForm);
        // Only at a density of exactly 1.5 is the login button re-anchored top-right, with margins
        // of 6dp top and 5dp right plus its own padding; other densities keep the XML layout.
        if(MainApp.getInstance().density == 1.5)
        {
        	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        	lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        	lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        	lp.setMargins(0, MainApp.getInstance().dpToPix(6), MainApp.getInstance().dpToPix(5), 0);
        	btnLoginForm.setLayoutParams(lp);
        	btnLoginForm.setPadding(MainApp.getInstance().dpToPix(2), 0, 0, MainApp.getInstance().dpToPix(4));
        }
        
        top_transparent_t2 = (TextView) findViewById(R.id.top_transparent_t2);
        
        
        
        txtNotify = (TextView) findViewById(R.id.txtNotify);
        arrow_1 = (ImageView)findViewById(R.id.arrow_1);
        
        border_2 = findViewById(R.id.border_2);
        // All four dividers start light grey (224,224,224); onResume later recolours border_2
        // according to login state.
        border_2.setBackgroundColor(Color.rgb(224, 224, 224));
        
        border_3 = findViewById(R.id.border_3);
        border_3.setBackgroundColor(Color.rgb(224, 224, 224));
        
        border_4 = findViewById(R.id.border_4);
        border_4.setBackgroundColor(Color.rgb(224, 224, 224));
        
        border_5 = findViewById(R.id.border_5);
        border_5.setBackgroundColor(Color.rgb(224, 224, 224));
        
        txtAbout = (TextView) findViewById(R.id.txtAbout);
        txtSuggestion = (TextView) findViewById(R.id.txtSuggestion);
        txtTeaching = (TextView) findViewById(R.id.txtTeaching);
        botbarPhoneNum = (TextView) findViewById(R.id.botbarPhoneNum);
        txtRecommendApps = (TextView) findViewById(R.id.txtRecommendApps);
        
        txtNotify.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(SettingActivity.this, NotifySwitchActivity.class));
			}
		});
        
        txtAbout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(SettingActivity.this, AboutActivity.class));
			}
		});
        
        txtTeaching.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
            	startActivity(new Intent(SettingActivity.this, TeachingActivity.class));
			}
		});
        
        txtSuggestion.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
            	Intent intent = new Intent(SettingActivity.this, AdActivity.class);
				// AdActivity receives the suggestion page address from resources through the
				// "myAdFullUrl" extra.
				intent.putExtra("myAdFullUrl", getResources().getString(R.string.suggestion_url));
				startActivity(intent);
				
				gaUtil.trackEvent("act_suggestion","setting");
			}
		});
        
        
        botbarPhoneNum.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// ACTION_DIAL opens the dialer with the number from the string resource filled in;
				// it does not place the call.
				Uri uri = Uri.parse(getResources().getString(R.string.SettingTtitle_phone2));
				startActivity(new Intent(Intent.ACTION_DIAL, uri));
			}
		});
        
        txtRecommendApps.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(SettingActivity.this, RecommendAppListActivity.class));
			}
		});
        
        //登出
        txtLogout = (TextView) findViewById(R.id.txtLogout);
        txtLogout.setOnClickListener(new View.OnClickListener()
        {
			public void onClick(View v) 
			{
				gaUtil.trackEvent("act_logout", "setting");
				
				// Confirm dialog: the OK listener performs the logout, and Cancel passes a null
				// listener, so it only closes the dialog.
				showAlertDialog(R.string.MsgAlertLogoutTitle, R.string.MsgAlertConfirmLogout, R.string.MsgAlertOk, new DialogInterface.OnClickListener()
				{
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                    	// Uses the context field, which is assigned further down in onCreate; that
                    	// is in place because this dialog can only appear after onCreate returns.
                    	MainApp.getInstance().logout(context);
                    	
    					gaUtil.trackEvent("act_logout_real", "setting");
    					
    			        MainApp.getInstance().query_device_id = "u_uid";

                    	Intent intent = new Intent();
    					intent.setClass(context, MainActivity.class);
    					// With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task is
    					// brought forward and the activities above it are finished. The loop below
    					// then finishes every tracked activity, this one included, since it is in
    					// the history.
    					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    					context.startActivity(intent);
    					
    					//關閉其他Activity
    					for(int i=MainApp.getInstance().activityHistory.size()-1;i>=0;i--)
    			    	{
    			    		if(MainApp.getInstance().activityHistory.get(i) != null)
    			    		{
    			    			MainApp.getInstance().activityHistory.get(i).finish();
    			    		}
    			    		MainApp.getInstance().activityHistory.remove(i);
    			    	}
                    }
                }, R.string.MsgAlertCancel, null);
			}
        });	
        
        arrow_6 = (ImageView)findViewById(R.id.arrow_6);
        
        border_7 = findViewById(R.id.border_7);
        
        settings = getSharedPreferences("M104", Context.MODE_PRIVATE);
        
        imgTip = (ImageView) findViewById(R.id.imgTip);
        imgTip.setOnClickListener(new View.OnClickListener() 
        {
			public void onClick(View v) 
			{
				v.setVisibility(View.GONE);
				// Dismissing the tip stores true synchronously with commit, so the check below
				// hides it on every later creation.
				SharedPreferences.Editor PE = settings.edit();
				PE.putBoolean("showSlideTip", true);
				PE.commit();
			}
		});
        
        // The default of false means the tip shows until the user has tapped it once.
        if(settings.getBoolean("showSlideTip", false))
        {
        	imgTip.setVisibility(View.GONE);
        }
        else
        {
        	imgTip.setVisibility(View.VISIBLE);
        }
        
        //---------左選單---------
        //初始化
        context = this;
		// The menu slides in from the left and opens by swiping from the screen edge
		// (TOUCHMODE_MARGIN). When open, it leaves 50dp of content visible, and the content fades
		// by 0.35.
		menu = new SlidingMenu(context);
        menu.setMode(SlidingMenu.LEFT);
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        menu.setFadeDegree(0.35f);
        menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        menu.setMenu(R.layout.slide_menu_activity);
        menu.setBehindOffset(MainApp.getInstance().dpToPix(50));
        menu.setOnOpenListener(new SlidingMenu.OnOpenListener()
        {
			public void onOpen() 
			{
				// Each time the menu opens, the shared open flag is set, and the badge, picture
				// and name are refreshed from app state. imgNew, imgPicture and txtName are looked
				// up below, after this listener, but before any open can happen.
				MainApp.getInstance().isOpenLeftMenu = true;
				
				if(MainApp.getInstance().isHasBadge())
				{
					imgNew.setVisibility(View.VISIBLE);
				}
				else
				{
					imgNew.setVisibility(View.INVISIBLE);
				}
		    	
		    	if(MainApp.getInstance().isLogin())
		    	{
		    		// If there is no user image, the picture keeps whatever it showed before
		    		// rather than reverting to the default.
		    		if(MainApp.getInstance().getUserImg() != null)
		    		{
		    			imgPicture.setImageDrawable(MainApp.getInstance().getUserImg());
		    		}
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
        menu.setOnCloseListener(new SlidingMenu.OnCloseListener() 
        {
			public void onClose() 
			{
				// Cleared on close, so the shared flag reflects whether this menu is currently
				// open.
				MainApp.getInstance().isOpenLeftMenu = false;
			}
		});
        
        imgNew = (ImageView)findViewById(R.id.imgNew);
        imgPicture = (ImageView)findViewById(R.id.imgPicture);
        txtName = (TextView)findViewById(R.id.txtName);
        txtName.setOnClickListener(new View.OnClickListener()
        {
        	public void onClick(View v)
        	{
        		// Tapping the name opens the login form only when logged out and logging in/out is
        		// currently allowed; otherwise the tap does nothing.
        		if(!MainApp.getInstance().isLogin() && MainApp.getInstance().isCanLogInOut())
        		{
        			Intent intent = new Intent();
					intent.setClass(context, ACLoginFormActivity.class);
					startActivity(intent);
        		}
        	}
        });
        
        
        imgSetting = (ImageView)findViewById(R.id.imgSetting);
        listMenu = (ListView)findViewById(R.id.listMenu);
        menuAdapter = new MenuAdapter(context);
        // The adapter is given the app-wide menu list itself, and onResume calls
        // notifyDataSetChanged to redraw it from that list.
        menuAdapter.list = MainApp.getInstance().menuItemList;
        listMenu.setAdapter(menuAdapter);
        imgSetting.setOnClickListener(new View.OnClickListener() 
        {
			public void onClick(View v) 
			{
				// Marks the next pause as caused by the left menu; onPause reads and clears this
				// flag.
				MainApp.getInstance().isClickFromLeftMenu = true;
				
				Intent intent = new Intent();
				intent.setClass(context, SettingActivity.class);
				startActivity(intent);
			}
		});
        //------------------------    
        MainApp.getInstance().activityHistory.add(SettingActivity.this);
    }

    @Override
    protected void onPause() 
    {
    	super.onPause();
    	
    	// Records this class as the paused one, unless the pause came from the left-menu settings
    	// icon. In that case MainApp.class is stored, so onResume's class comparison fails and no
    	// sync starts.
    	MainApp.getInstance().pause_activity_class = SettingActivity.class;
    	
    	if(MainApp.getInstance().isClickFromLeftMenu)
    	{
    		MainApp.getInstance().isClickFromLeftMenu = false;
    		
    		MainApp.getInstance().pause_activity_class = MainApp.class;
    	}
    }
    
    
    @Override
    protected void onResume() 
    {
    	super.onResume();
    	
    	MainApp.getInstance().resume_activity_class = SettingActivity.class;
    	
    	// With no network, only the no-network icon is shown and no sync is attempted.
    	if(NetworkUtil.isNetworkAvailable(this))
        {
    		// Syncs when pause and resume recorded the same class, e.g. after leaving this screen
    		// for the background and coming back. isChecking is set first, so another resume while
    		// it is still true starts no second task.
    		if(MainApp.getInstance().pause_activity_class == MainApp.getInstance().resume_activity_class && !MainApp.getInstance().isChecking)
        	{
        		MainApp.getInstance().isChecking = true;
        		
        		showLoadingDialog(R.string.MsgLoading);
        		// The task gets a one-element Map array holding null as its argument; the loading
        		// dialog shown above is dismissed in onDestroy at the latest.
        		new SyncBackgroundTask(SettingActivity.this).execute(new Map[]{null});
        	}
    		
    		imgNoNetwork.setVisibility(View.GONE);
        }
        else
        {
        	imgNoNetwork.setVisibility(View.VISIBLE);
        }
    	
    	if(!MainApp.getInstance().isLogin())
        {
        	btnLoginForm.setVisibility(View.VISIBLE);
        	top_transparent_t2.setVisibility(View.VISIBLE);
        	// While logged out, these listeners are set again on every resume and replace the
        	// previous ones; the press image works like the hamburger one above.
        	top_transparent_t2.setOnTouchListener(new View.OnTouchListener()
            {
            	public boolean onTouch(View v, MotionEvent event) 
            	{
    				if(event.getAction() == MotionEvent.ACTION_DOWN)
    				{
    					btnLoginForm.setBackgroundResource(R.drawable.bg_but_2txt_r);
    				}
    				else if(event.getAction() == MotionEvent.ACTION_UP)
    				{
    					btnLoginForm.setBackgroundResource(R.drawable.bg_but_2txt);
    				}
    				return false;
    			}
            });
        	top_transparent_t2.setOnClickListener(new View.OnClickListener()
            {
    			public void onClick(View v) 
                {
    				// 公告期間內若公告未開放登入，則不進入登入頁
					boolean cannotLogin = false;
					// Reads the first notice row. The current time is formatted as yyyyMMddHHmm
					// and parsed to a long, so numeric order matches time order. If now lies
					// within start..end inclusive and login_btn is not 1, the tap is blocked. Any
					// exception, such as a missing table or an empty result, is swallowed and
					// leaves cannotLogin false, so login proceeds.
					try{
    	    			DBHelper dbHelper = new DBHelper(SettingActivity.this, "m104db");
    	    	        dbHelper.open();
    	    	        try{
    	    	        Cursor dbCursor = dbHelper.select("select start, end, login_btn from notice");
    	    	        try{
    	    	        dbCursor.moveToNext();
    					
    					SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm");
                        long longDate = Long.parseLong( format.format(new Date()));
                        long notice_start = dbCursor.getLong(0);
                        long notice_end = dbCursor.getLong(1);
                        if(longDate>=notice_start&&longDate<=notice_end ){
                        	if(dbCursor.getInt(2)!=1){
                        		cannotLogin =true;
                        	}
                        }
    	    	        }finally{
                        // The nested finally blocks close the cursor before the helper, even when
                        // a read throws.
                        dbCursor.close();
    	    	        }
    	    	        }finally{
                        dbHelper.close();
    	    	        }
					}catch(Exception e){}
                    if(  cannotLogin ) return;
                    
    				startActivity(new Intent(SettingActivity.this, ACLoginFormActivity.class));
    				gaUtil.trackEvent("act_login", "setting");
                }
            });
        }
    	else
    	{
    		btnLoginForm.setVisibility(View.INVISIBLE);
    		top_transparent_t2.setVisibility(View.INVISIBLE);
    	}
    	
    	if(MainApp.getInstance().isLogin())
    	{
    		// Logged in: the notify entry gets full width and 22dp height with margins, its arrow
    		// shows and border_2 takes the light_gray_2 colour.
    		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, MainApp.getInstance().dpToPix(22));
    		lp.setMargins(MainApp.getInstance().dpToPix(10), MainApp.getInstance().dpToPix(10), 0, MainApp.getInstance().dpToPix(5));
    		txtNotify.setLayoutParams(lp);
    		
    		arrow_1.setVisibility(View.VISIBLE);
    		
    		border_2.setBackgroundColor(getResources().getColor(R.color.light_gray_2));
    		
    		txtLogout.setVisibility(View.VISIBLE);
    		
    		// arrow_6 is hidden in both branches; only border_7 and the logout entry depend on
    		// login.
    		arrow_6.setVisibility(View.GONE);
    		border_7.setVisibility(View.VISIBLE);
    	}
    	else
    	{
    		// Logged out: the notify entry is shrunk to 1x1 pixel rather than removed, so it stays
    		// in the layout but cannot be seen, and border_2 turns white.
    		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(1, 1);
    		txtNotify.setLayoutParams(lp);
    		
    		arrow_1.setVisibility(View.INVISIBLE);
    		
    		border_2.setBackgroundColor(getResources().getColor(R.color.white));
    		
    		txtLogout.setVisibility(View.GONE);
    		
    		arrow_6.setVisibility(View.GONE);
    		border_7.setVisibility(View.GONE);
    	}
    	
    	
    	// GA
		gaUtil.trackPage("setting");
    	
    	//---------左選單---------
        menu.showContent(false);
        // Refreshes shared UI state before the adapter redraws the menu from the shared list.
        MainApp.getInstance().updateUIState();
        menuAdapter.notifyDataSetChanged();
        
        // Repeats the badge check from the open listener, so the badge is current even when the
        // menu is not reopened.
        if(MainApp.getInstance().isHasBadge())
        {
			imgNew.setVisibility(View.VISIBLE);
		}
		else
		{
			imgNew.setVisibility(View.INVISIBLE);
		}
        //------------------------
    }
	
    
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		// Dismisses the loading dialog that onResume may have shown, so it does not outlive the
		// activity.
		dismissLoadingDialog();
	}
	
	@Override
	public void onBackPressed() 
	{
		// Back first closes an open menu; only when the menu is shut does it leave the screen.
		if(menu.isMenuShowing())
		{
			menu.showContent();
		}
		else
		{
			super.onBackPressed();
		}
	}
}

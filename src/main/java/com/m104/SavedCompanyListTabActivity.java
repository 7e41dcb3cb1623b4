/*
 * Hosts two tabs, saved companies and subscribed jobs, below a header button that opens a left
 * sliding menu. The menu header shows the badge flag and the login state from MainApp, refreshed
 * each time the menu opens and on every resume. The menu list adapter reads MainApp's shared menu
 * item list. A static reference to the tip image lets other code reveal it through showSaveTip;
 * tapping the tip hides it and stores both tip flags in preferences.
 */
package com.m104;

import com.m104.login.ACLoginFormActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.m104.util.MenuAdapter;
import unnamed.NetworkUtil;

public class SavedCompanyListTabActivity extends BaseTabActivity {
	
	private Context context;
	private SharedPreferences settings;

	private ImageView imgNoNetwork;
	
	private TextView top_transparent_t1;
	private ImageView btnHome;

	private SlidingMenu menu;
	private ImageView imgNew;
	private ImageView imgPicture;
	private TextView txtName;
	private ImageView imgSetting;
	private ListView listMenu;
    private MenuAdapter menuAdapter;
    

    private static ImageView imgTip;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.saved_company_list_tab);
		
        imgNoNetwork = (ImageView) findViewById(R.id.imgNoNetWork);
		
		top_transparent_t1 = (TextView) findViewById(R.id.top_transparent_t1);
		top_transparent_t1.setOnClickListener(new View.OnClickListener() {  
        	
            public void onClick(View v) {
            	
                menu.showMenu();
                helper.trackEvent("hamburger_icon", "buffet_company");
                
            }
            
        });
		btnHome = (ImageView) findViewById(R.id.btnHome);
		// Shows the pressed side-menu icon on down and the normal icon on up; returning false
		// keeps the click listener above working.
		top_transparent_t1.setOnTouchListener(new View.OnTouchListener() {        	

        	// button image
			@Override
            public boolean onTouch(View v, MotionEvent event) {
                
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                	btnHome.setImageResource(R.drawable.but_sidemenu_r);
                }
                else if(event.getAction() == MotionEvent.ACTION_UP) {
                	btnHome.setImageResource(R.drawable.but_sidemenu);
                } 
                
                return false;
			}
        	
        });

		setupTabHost();

		// Tab order sets the indices: saved companies is tab 0 and subscribed jobs is tab 1, the
		// index onStart selects.
		setupTab(getString(R.string.SavedCompanyListTabTitle_1), new Intent(this, SavedCompanyListActivity.class));
		setupTab(getString(R.string.SavedCompanyListTabTitle_2), new Intent(this, SubscribedJobListActivity.class));
		
		settings = getSharedPreferences("M104", Context.MODE_PRIVATE);
		imgTip = (ImageView) findViewById(R.id.imgTip);
		// Marks both the slide tip and the save tip as seen in the private M104 preferences;
		// commit writes them synchronously.
		imgTip.setOnClickListener(new View.OnClickListener() {  
        	
            public void onClick(View v) {
            	
                v.setVisibility(View.GONE);

            	SharedPreferences.Editor editor = settings.edit();
                editor.putBoolean("showSlideTip", true);
                editor.putBoolean("showSaveTip", true);
                editor.commit();
                
            }
            
        });
		
        /////////////////////////////
		// 設定左側滑menu
		
		context = this;
		
		menu = new SlidingMenu(context);
		menu.setMode(SlidingMenu.LEFT);		
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menu.setFadeDegree(0.35f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.slide_menu_activity);
		// Leaves 50dp of the content visible beside the open menu, converted to pixels for the
		// device.
		menu.setBehindOffset(MainApp.getInstance().dpToPix(50));		
		// Refreshes the header on each open, because badge and login state can change while the
		// activity is alive. When the user is logged in but has no image, the previous picture
		// stays in place.
		menu.setOnOpenListener(new SlidingMenu.OnOpenListener() {			
            @Override
            public void onOpen() {				
            	MainApp.getInstance().isOpenLeftMenu = true;
            	
            	// set item highlight status
	   			if(MainApp.getInstance().isHasBadge() == true) {
		   			// show
		   			imgNew.setVisibility(View.VISIBLE);
	   			}
	   			else {
	   				// hide
	   				imgNew.setVisibility(View.INVISIBLE);
	   			}

	   			// set member status
            	if(MainApp.getInstance().isLogin() == true) {
	       			if(MainApp.getInstance().getUserImg() != null) {
	                	imgPicture.setImageDrawable(MainApp.getInstance().getUserImg());
	       			}
	       			txtName.setText(MainApp.getInstance().currentUser.getName());
            	}
            	else {
	            	imgPicture.setImageResource(R.drawable.ic_photo_default);
	            	txtName.setText(getString(R.string.BtnLoginForm));
            	}
            	
            	// update mb ad
	   			MainApp.getInstance().sendSlideAdViewRequest();
            }
        });
		menu.setOnCloseListener(new SlidingMenu.OnCloseListener() {			
            @Override
            public void onClose() {				
            	MainApp.getInstance().isOpenLeftMenu = false;
            }
        });
		
		imgNew = (ImageView) findViewById(R.id.imgNew);
		imgPicture = (ImageView) findViewById(R.id.imgPicture);
		txtName = (TextView) findViewById(R.id.txtName);
		txtName.setOnClickListener(new View.OnClickListener() {  
        	
            public void onClick(View v) {
            	
            	// Tapping the name opens the login form only when the user is logged out and
            	// MainApp allows login; otherwise it does nothing.
            	if(MainApp.getInstance().isLogin() == false) {
            		// 尚未登入
            		if(MainApp.getInstance().isCanLogInOut() == true) {
		     			Intent intent = new Intent();
		     			intent.setClass(context, ACLoginFormActivity.class);
		    			startActivity(intent);
            		}
            	}
            }
            
        });

		imgSetting = (ImageView) findViewById(R.id.imgSetting);
		
		listMenu = (ListView) findViewById(R.id.listMenu);
		
		// Setup menu item list
		menuAdapter = new MenuAdapter(context);
		// The adapter shares MainApp's list object, so changes to that list appear after
		// notifyDataSetChanged in onResume.
		menuAdapter.list = MainApp.getInstance().menuItemList;
		listMenu.setAdapter(menuAdapter);

		imgSetting.setOnClickListener(new View.OnClickListener() {  
        	
            public void onClick(View v) {
            	
            	Intent intent = new Intent();
    			intent.setClass(context, SettingActivity.class);
    			startActivity(intent);
            }
            
        });
		
		
		// Add current activity to history
		MainApp.getInstance().activityHistory.add(this);
	}
	
	@Override
	protected void onStart () {
		super.onStart();
		
		// set current tab when requested by the intent
		if(getIntent().getStringExtra("badgeSavedCompanyList") != null) {
			// The extra is removed so that later onStart calls, such as returning from another
			// screen, do not force the subscribed-jobs tab again.
			getIntent().removeExtra("badgeSavedCompanyList");
			// Set tab index
			tabHost.setCurrentTab(1);
		}
	}

	@Override
	protected void onDestroy() {
		// The static field is cleared only if it still points at this instance's view. A newer
		// instance that has already replaced it keeps its tip reachable, while this destroyed
		// activity's view is no longer held.
		if(imgTip == findViewById(R.id.imgTip)) {
			imgTip = null;
		}
		super.onDestroy();

	}
	
	/**
	 * Does nothing when no instance currently holds the tip view.
	 */
	public static void showSaveTip() {
		if(imgTip != null) {
			imgTip.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onBackPressed() {
		
		// Back first closes an open menu; only a second back leaves the activity.
		if (menu.isMenuShowing()) {
			menu.showContent();
		}
		else {
			super.onBackPressed();
		}
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		if(NetworkUtil.isNetworkAvailable(this) == true) {
			imgNoNetwork.setVisibility(View.GONE);
		}
		else {
			imgNoNetwork.setVisibility(View.VISIBLE);
		}
		
		// Closes the menu without animation, so the activity always resumes showing its content.
		menu.showContent(false);
		
		// Update menu item view
  		MainApp.getInstance().updateUIState();

        menuAdapter.notifyDataSetChanged();
        
        // set item highlight status
		if(MainApp.getInstance().isHasBadge() == true) {
   			// show
   			imgNew.setVisibility(View.VISIBLE);
		}
		else {
			// hide
			imgNew.setVisibility(View.INVISIBLE);
		}
	}
	

}

/*
 * Builds a two-tab screen, browsed companies and dispatched companies, inside a left SlidingMenu
 * that holds the user's picture, name, a settings button and the app menu list. onCreate wires the
 * views, tabs, menu and listeners, then adds the activity to MainApp.activityHistory. onResume
 * republishes menuAdapter to MainApp, updates the no-network image and badge, and closes the menu.
 * Shared state goes through the MainApp singleton: btnEditMode, top_transparent_t2, menuAdapter
 * and isOpenLeftMenu. onBackPressed closes an open menu before the default back action.
 */
package com.m104.browse;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.m104.BaseTabActivity;
import com.m104.login.ACLoginFormActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.setting.SettingActivity;
import com.m104.util.MenuAdapter;
import unnamed.NetworkUtil;

public class BrowsedCompanyListTabActivity extends BaseTabActivity
{

	private MenuAdapter menuAdapter;
	private ImageView btnHome;
	private Context context;
	private ImageView imgNew;
	private ImageView imgNoNetwork;
	private ImageView imgPicture;
	private ImageView imgSetting;
	private ListView listMenu;
	private SlidingMenu menu;
	private TextView top_transparent_t1;
	private TextView txtName;
	private ImageView imgTip = null;
	private SharedPreferences settings;

	/** Called when the activity is first created. */
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.browsed_company_list_tab);
        imgNoNetwork = (ImageView) findViewById(R.id.imgNoNetWork);
        top_transparent_t1 = (TextView)findViewById(R.id.top_transparent_t1);
        // menu is only created further down in onCreate; this handler reads it on click, by which
        // point it is set.
        top_transparent_t1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
        		menu.showMenu();
				helper.trackEvent("hamburger_icon", "record_peruse");
			}
		});
        btnHome = (ImageView)findViewById(R.id. btnHome);

        // Returning false lets the click listener above still receive the touch, while this
        // listener only swaps the icon on press and release.
        top_transparent_t1.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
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

		// These views are stored on MainApp so code elsewhere can reach them, and each assignment
		// replaces whatever an earlier screen stored there.
		MainApp.getInstance().btnEditMode = (Button) this.findViewById(R.id.btnEditMode);
		MainApp.getInstance().top_transparent_t2 = (TextView) this.findViewById(R.id.top_transparent_t2);

        setupTabHost();
        setupTab(getString(R.string.BrowsedCompanyListTabTitle_1), new Intent(this, BrowsedCompanyListActivity.class));
        setupTab(getString(R.string.BrowsedCompanyListTabTitle_2), new Intent(this, DispatchedCompanyListActivity.class));

		// The "M104" preferences are written by the tip image's click handler below.
		settings = getSharedPreferences("M104", Context.MODE_PRIVATE);

		imgTip = (ImageView) this.findViewById(R.id.imgTip);
		// Tapping the tip hides it and records both showSlideTip and showSaveTip as true; commit
		// writes them synchronously.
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

		context = this;
		menu = new SlidingMenu(context);
		menu.setMode(SlidingMenu.LEFT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menu.setFadeDegree(0.35f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.slide_menu_activity);
		// The offset is given in dp and converted to pixels, so 50dp of content stays visible
		// while the menu is open.
		menu.setBehindOffset(MainApp.getInstance().dpToPix(50));
		// Each time the menu opens it refreshes the badge, the user's picture and name, and
		// requests the slide ad.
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
					// With no user image available, the drawable already shown is left in place.
					if(MainApp.getInstance().getUserImg() != null){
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

		imgNew = (ImageView) findViewById(R.id.imgNew);
		imgPicture = (ImageView) findViewById(R.id.imgPicture);
		txtName = (TextView) findViewById(R.id.txtName);
		txtName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the login form only for a user who is not logged in and when isCanLogInOut
				// allows it.
				if (!MainApp.getInstance().isLogin() && MainApp.getInstance().isCanLogInOut()) {
		       		Intent intent = new Intent();
		    		intent.setClass(context, ACLoginFormActivity.class);
		    		startActivity(intent);
				}
			}
		});
		imgSetting = (ImageView) findViewById(R.id.imgSetting);

		listMenu = (ListView) findViewById(R.id.listMenu);
		menuAdapter = new MenuAdapter(context);
		// The adapter gets MainApp's menuItemList object itself, so changes made to that list
		// appear after notifyDataSetChanged.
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

		MainApp.getInstance().activityHistory.add(this);

    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * imgTip is null until onCreate has run, so a call made before then does nothing.
	 */
	public void showSaveTip(){
		if(imgTip != null)
			imgTip.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Puts this screen's adapter back on MainApp each time it comes to the front, replacing
		// whichever adapter another screen stored there.
		MainApp.getInstance().menuAdapter = menuAdapter;
        if (NetworkUtil.isNetworkAvailable(BrowsedCompanyListTabActivity.this)) {
        	imgNoNetwork.setVisibility(View.GONE);
       	} else {
           	imgNoNetwork.setVisibility(View.VISIBLE);
       	}

        // Closes the side menu without animation, so the screen always reappears showing its
        // content.
        menu.showContent(false);
        MainApp.getInstance().updateUIState();
        menuAdapter.notifyDataSetChanged();
        if (MainApp.getInstance().isHasBadge()) {
			imgNew.setVisibility(View.VISIBLE);
		} else {
			imgNew.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onBackPressed() {
		// While the menu is open, back only closes it; otherwise back proceeds as usual.
		if (menu.isMenuShowing()) {
			menu.showContent();
	    } else {
	    	super.onBackPressed();
	    }
	}

}

/*
 * Hosts the browsed-company record screen: two tabs backed by BrowsedCompanyListActivity and
 * DispatchedCompanyListActivity, under a header that opens a left sliding side menu, with a hint
 * image and an offline indicator. onCreate wires the header and publishes the edit button and
 * second header label into MainApp's shared fields. It then configures the side menu and registers
 * this activity in MainApp.activityHistory. The hint view is kept in a static field so the static
 * showSaveTip can reveal it from elsewhere. onResume re-checks the network and refreshes the menu
 * and badge, and Back closes an open menu first.
 */
package com.m104;

import com.m104.login.ACLoginFormActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnCloseListener;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnOpenListener;
import com.m104.util.MenuAdapter;
import unnamed.NetworkUtil;

public class BrowsedCompanyListTabActivity extends BaseTabActivity {

	private Context context;

	private SharedPreferences settings;

	private ImageView btnHome;

	private SlidingMenu menu;

	private ListView listMenu;

	private MenuAdapter menuAdapter;

	private ImageView imgSetting;
	
	private ImageView imgPicture;

	private ImageView imgNew;

	/**
	 * Static so showSaveTip can reach it without an instance. It holds the view from the most
	 * recently created instance and is null until the first onCreate.
	 */
	private static ImageView imgTip = null;

	private ImageView imgNoNetwork;
	
	private TextView txtName;

	private TextView top_transparent_t1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.browsed_company_list_tab);

		imgNoNetwork = (ImageView) findViewById(R.id.imgNoNetWork);
		
		top_transparent_t1 = (TextView) findViewById(R.id.top_transparent_t1);
		// Opens the side menu and passes hamburger_icon/record_peruse to helper.trackEvent. The
		// menu field is assigned later in onCreate, before any tap can arrive.
		top_transparent_t1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				menu.showMenu();
				helper.trackEvent("hamburger_icon", "record_peruse");
			}
		});

		btnHome = (ImageView) findViewById(R.id.btnHome);

		// Shows the pressed icon on ACTION_DOWN and the normal icon on ACTION_UP. Returning false
		// lets the click listener still receive the tap.
		top_transparent_t1.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btnHome.setImageResource(R.drawable.but_sidemenu_r);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					btnHome.setImageResource(R.drawable.but_sidemenu);

				}

				return false;
			}
		});

		// Published to MainApp before the tabs are built, so code outside this activity can reach
		// these views.
		MainApp.getInstance().btnEditMode = (Button) findViewById(R.id.btnEditMode);
		MainApp.getInstance().top_transparent_t2 = (TextView) findViewById(R.id.top_transparent_t2);

		setupTabHost();

		setupTab(getString(R.string.BrowsedCompanyListTabTitle_1), new Intent(this, BrowsedCompanyListActivity.class));
		setupTab(getString(R.string.BrowsedCompanyListTabTitle_2), new Intent(this, DispatchedCompanyListActivity.class));

		settings = getSharedPreferences("M104", Context.MODE_PRIVATE);

		// tip
		imgTip = (ImageView) findViewById(R.id.imgTip);
		// Dismissing sets both showSlideTip and showSaveTip to true in the M104 preferences. No
		// preference is read here, so whether the tip starts visible comes from the layout or from
		// showSaveTip.
		imgTip.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				v.setVisibility(View.GONE);

				SharedPreferences.Editor PE = settings.edit();
				PE.putBoolean("showSlideTip", true);
				PE.putBoolean("showSaveTip", true);
				PE.commit();
			}
		});

		// menu
		context = this;

		// Sets up a left menu draggable from anywhere on the screen. It slides the content aside
		// and keeps 50 dp of it in view, with MainApp converting the 50 dp to pixels.
		menu = new SlidingMenu(context);
		menu.setMode(SlidingMenu.LEFT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menu.setFadeDegree(0.35f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.slide_menu_activity);
		menu.setBehindOffset(MainApp.getInstance().dpToPix(50));

		// Refreshes badge, photo and name from MainApp on each open. A null user image leaves the
		// current picture in place, and logged-out users see the default photo and the login
		// label.
		menu.setOnOpenListener(new OnOpenListener() {
			@Override
			public void onOpen() {
				MainApp.getInstance().isOpenLeftMenu = true;

				if (MainApp.getInstance().isHasBadge()) {
					imgNew.setVisibility(View.VISIBLE);
				} else {
					imgNew.setVisibility(View.INVISIBLE);
				}

				if (MainApp.getInstance().isLogin()) {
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

		menu.setOnCloseListener(new OnCloseListener() {
			@Override
			public void onClose() {
				MainApp.getInstance().isOpenLeftMenu = false;
			}
		});

		imgNew = (ImageView) findViewById(R.id.imgNew);
		
		imgPicture = (ImageView) findViewById(R.id.imgPicture);
		
		txtName = (TextView) findViewById(R.id.txtName);
		// Opens the login form only when logged out and MainApp allows logging in or out.
		txtName.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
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
		// Shares MainApp's menuItemList object with the adapter, so the notifyDataSetChanged call
		// in onResume picks up changes to it.
		menuAdapter.list = MainApp.getInstance().menuItemList;
		listMenu.setAdapter(menuAdapter);

		imgSetting.setOnClickListener(new OnClickListener() {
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
	 * Makes the hint visible again; does nothing before any instance has been created.
	 */
	public static void showSaveTip() {
		if (imgTip != null) {
			imgTip.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		if(NetworkUtil.isNetworkAvailable(this)){
			imgNoNetwork.setVisibility(View.GONE);
		}else{
			imgNoNetwork.setVisibility(View.VISIBLE);
		}
		
        // Snaps the menu shut without animation, so the screen always resumes on its content.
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

		// Back first closes an open menu; only with the menu shut does it leave the activity.
		if (menu.isMenuShowing()) {
			menu.showContent();
		} else {
			super.onBackPressed();
		}
	}

}

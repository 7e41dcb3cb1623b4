/*
 * Hosts the applied-job record screen: three tabs of applied-job lists under a header that opens a
 * left sliding side menu, plus a dismissible hint image and an offline indicator. onCreate finds
 * the views and publishes the edit button and second header label into MainApp's shared fields. It
 * then builds the tabs, clears MainApp's four deleted-apply-number lists and registers this
 * activity in MainApp.activityHistory. The side menu's open listener refreshes badge, photo and
 * name from MainApp each time the menu opens. onResume re-checks the network, snaps the menu shut
 * and refreshes the menu items and badge, and Back closes an open menu before leaving.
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

public class AppliedJobListTabActivity extends BaseTabActivity {

	private Context context;

	private SharedPreferences settings;

	private ImageView btnHome;

	private SlidingMenu menu;

	private ListView listMenu;

	private MenuAdapter menuAdapter;

	private ImageView imgSetting;
	
	private ImageView imgPicture;

	private ImageView imgNew;

	private ImageView imgTip;
	
	private ImageView imgNoNetwork;
	
	private TextView txtName;

	private TextView top_transparent_t1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.applied_job_list_tab);

		imgNoNetwork = (ImageView) findViewById(R.id.imgNoNetWork);
		
		top_transparent_t1 = (TextView) findViewById(R.id.top_transparent_t1);
		// Opens the side menu and passes the pair hamburger_icon/record_apply to
		// helper.trackEvent. The menu field is read at tap time, and it is assigned further down
		// in onCreate, before any tap can arrive.
		top_transparent_t1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				menu.showMenu();
				helper.trackEvent("hamburger_icon", "record_apply");
			}
		});

		btnHome = (ImageView) findViewById(R.id.btnHome);

		// Shows the pressed side-menu icon while a finger is down and restores the normal icon on
		// up or cancel. Returning false leaves the event unconsumed, so the click listener above
		// still runs.
		top_transparent_t1.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btnHome.setImageResource(R.drawable.but_sidemenu_r);

				} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					btnHome.setImageResource(R.drawable.but_sidemenu);

				}

				return false;
			}
		});

		// Stored in MainApp's shared fields before the tabs are built, so code outside this
		// activity can reach these views through MainApp.
		MainApp.getInstance().btnEditMode = (Button) findViewById(R.id.btnEditMode);
		MainApp.getInstance().top_transparent_t2 = (TextView) findViewById(R.id.top_transparent_t2);

		setupTabHost();

		setupTab(getString(R.string.AppliedJobListTabTitle_1), new Intent(this, AppliedJobList1Activity.class));
		setupTab(getString(R.string.AppliedJobListTabTitle_2), new Intent(this, AppliedJobList2Activity.class));
		setupTab(getString(R.string.AppliedJobListTabTitle_3), new Intent(this, AppliedJobList3Activity.class));

		// Emptied on every creation of this screen, so deletion records from an earlier instance
		// do not carry over into the new tabs.
		MainApp.getInstance().deletedUnReadApplyNoList_AllTab.clear();
		MainApp.getInstance().deletedReadApplyNoList_AllTab.clear();
		MainApp.getInstance().deletedApplyNoList_unReadTab.clear();
		MainApp.getInstance().deletedApplyNoList_readTab.clear();

		settings = getSharedPreferences("M104", Context.MODE_PRIVATE);
		
		// tip
		imgTip = (ImageView) findViewById(R.id.imgTip);
		// Dismissing the tip stores showSlideTip=true in the private M104 preferences. Because
		// commit writes synchronously, the check below hides the tip on every later creation.
		imgTip.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				v.setVisibility(View.GONE);

				SharedPreferences.Editor PE = settings.edit();
				PE.putBoolean("showSlideTip", true);
				PE.commit();
			}
		});

		// The default of false means the tip shows until the user has tapped it once.
		if (settings.getBoolean("showSlideTip", false)) {
			imgTip.setVisibility(View.GONE);
		} else {
			imgTip.setVisibility(View.VISIBLE);
		}

		// menu
		context = this;

		// Sets up a left menu that can be dragged open from anywhere on the screen. It slides the
		// content itself aside and leaves 50 dp of that content visible, with MainApp converting
		// the 50 dp to pixels.
		menu = new SlidingMenu(context);
		menu.setMode(SlidingMenu.LEFT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menu.setFadeDegree(0.35f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.slide_menu_activity);
		menu.setBehindOffset(MainApp.getInstance().dpToPix(50));

		// Runs on every open, so badge, photo and name follow MainApp's current login state. A
		// null user image keeps whatever picture the view already shows. The views used here are
		// found below, before any open can happen.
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
		// Starts the login form only when nobody is logged in and MainApp allows logging in or
		// out; otherwise the tap does nothing.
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
		// The adapter shares MainApp's menuItemList object, not a copy, so notifyDataSetChanged in
		// onResume shows changes made to that list.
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

	@Override
	protected void onResume() {
		super.onResume();

		if(NetworkUtil.isNetworkAvailable(this)){
			imgNoNetwork.setVisibility(View.GONE);
		}else{
			imgNoNetwork.setVisibility(View.VISIBLE);
		}
		
        // Closes the menu without animation, so returning to this screen shows the content.
        menu.showContent(false);

		MainApp.getInstance().updateUIState();

		menuAdapter.notifyDataSetChanged();

		// Applies the same badge rule as the open listener on each return to the screen.
		if (MainApp.getInstance().isHasBadge()) {
			imgNew.setVisibility(View.VISIBLE);
		} else {
			imgNew.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onBackPressed() {

		// An open menu takes Back by closing; Back leaves the activity only when the menu is shut.
		if (menu.isMenuShowing()) {
			menu.showContent();
		} else {
			super.onBackPressed();
		}
	}

}

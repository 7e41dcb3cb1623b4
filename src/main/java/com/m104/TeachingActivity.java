/*
 * Activity screen that hosts a left sliding side menu over its content. onCreate wires the header
 * tap to open the menu, configures the SlidingMenu, and looks up the menu's views; its open
 * listener refreshes the badge, avatar and name from shared MainApp state. onResume records this
 * class, and may start a background sync behind a loading dialog when the network is up. Back
 * first closes an open menu.
 */
package com.m104;

import com.m104.login.ACLoginFormActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.m104.util.MenuAdapter;
import unnamed.NetworkUtil;
import com.m104.util.SyncBackgroundTask;

import java.util.Map;

public class TeachingActivity extends BaseActivity {
	private Context context;

	// 畫面物件宣告
	private ImageView imgNoNetwork;
	private ImageView btnHome, imgNew, imgPicture, imgSetting;
	private TextView  txtName, top_transparent_t1;
	
	private ListView listMenu;
	private MenuAdapter menuAdapter;


	// layout變數宣告
	private SlidingMenu menu;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teaching_activity);
		
		imgNoNetwork = (ImageView) this.findViewById(R.id.imgNoNetWork);
		
		top_transparent_t1 = (TextView) this.findViewById(R.id.top_transparent_t1);
		top_transparent_t1.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// menu is assigned further down in onCreate, but clicks only arrive after onCreate
				// returns, so it is set by then.
				menu.showMenu();
			}});
		
		btnHome = (ImageView) this.findViewById(R.id.btnHome);
		
		// Only swaps the header icon while pressed; returning false leaves the event unconsumed so
		// the click listener above still opens the menu.
		top_transparent_t1.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					btnHome.setImageResource(R.drawable.but_sidemenu_r);
				}else if(event.getAction() == MotionEvent.ACTION_UP){
					btnHome.setImageResource(R.drawable.but_sidemenu);
				}
				
				return false;
			}
		});
		
		context = this;
		menu = new SlidingMenu(context);
		menu.setMode(SlidingMenu.LEFT);// 设置左侧滑菜单
		// TOUCHMODE_NONE disables swipe-to-open, so tapping the header is the only way to open the
		// menu here.
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);// 设置要使菜单滑动，触碰屏幕的范围
		menu.setFadeDegree(0.35f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		// 设置滑动菜单的视图
		menu.setMenu(R.layout.slide_menu_activity);
		// Leaves 50dp of the content visible beside the open menu.
		menu.setBehindOffset(MainApp.getInstance().dpToPix(50.0f));
		
		// 左边slide menu開啟監聽
		menu.setOnOpenListener(new SlidingMenu.OnOpenListener() {
			
			@Override
			public void onOpen() {
				MainApp.getInstance().isOpenLeftMenu = true;
				
				if(MainApp.getInstance().isHasBadge()){
					imgNew.setVisibility(View.VISIBLE);
				}else{
					imgNew.setVisibility(View.INVISIBLE);
				}
				
				if(MainApp.getInstance().isLogin()){
					// When no user image is available, the previously shown picture stays.
					if(MainApp.getInstance().getUserImg() != null){
						imgPicture.setImageDrawable(MainApp.getInstance().getUserImg());
					}
					txtName.setText(MainApp.getInstance().currentUser.getName());
				}else{
					imgPicture.setImageResource(R.drawable.ic_photo_default);
					txtName.setText(getString(R.string.BtnLoginForm));
				}
				// 顯示廣告
				MainApp.getInstance().sendSlideAdViewRequest();
			}
		});
		
		// 左边slide menu關閉監聽
		menu.setOnCloseListener(new SlidingMenu.OnCloseListener() {
			
			@Override
			public void onClose() {
				MainApp.getInstance().isOpenLeftMenu = false;
			}
		});
		
		
		// 从左侧滑出來畫面抓到物件
		imgNew = (ImageView) this.findViewById(R.id.imgNew);
		imgPicture = (ImageView) this.findViewById(R.id.imgPicture);
		txtName = (TextView) this.findViewById(R.id.txtName);
		txtName.setOnClickListener(new View.OnClickListener(){
			
			@Override
			public void onClick(View v) {
				if (!MainApp.getInstance().isLogin() && MainApp.getInstance().isCanLogInOut()) {
					Intent intent = new Intent();
					intent.setClass(context, ACLoginFormActivity.class);
					startActivity(intent);
				}
			}});
		imgSetting = (ImageView) this.findViewById(R.id.imgSetting);
		listMenu = (ListView) this.findViewById(R.id.listMenu);
		
		menuAdapter = new MenuAdapter(context);
		// The adapter shares MainApp's menu list rather than holding its own, so onResume's
		// notifyDataSetChanged picks up changes made elsewhere.
		menuAdapter.list = MainApp.getInstance().menuItemList;
		listMenu.setAdapter(menuAdapter);
		imgSetting.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, SettingActivity.class);
				startActivity(intent);
			}});
	    
		MainApp.getInstance().activityHistory.add(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Read in onResume to tell whether this same screen is the one coming back to the
		// foreground.
		MainApp.getInstance().pause_activity_class = TeachingActivity.class;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().resume_activity_class = TeachingActivity.class;
		
		if (NetworkUtil.isNetworkAvailable(this)) {
			// Syncs only when the last recorded pause was this class, and isChecking blocks a
			// second sync while one is running. For example, if another screen recorded itself on
			// pause, resuming here starts no sync.
			if (MainApp.getInstance().pause_activity_class == MainApp.getInstance().resume_activity_class
					&& !MainApp.getInstance().isChecking) {
				MainApp.getInstance().isChecking = true;
								
				// 顯示讀取中對話框
				showLoadingDialog(R.string.MsgLoading);
				
				SyncBackgroundTask syncBackgroundTask = new SyncBackgroundTask(
						TeachingActivity.this);
				syncBackgroundTask.execute((Map) null);
			}
			imgNoNetwork.setVisibility(View.GONE);
		} else {// 沒網路，顯示無網路icon
			imgNoNetwork.setVisibility(View.VISIBLE);
		}
		
		// Resumes with the menu closed, without animation.
		menu.showContent(false);
		MainApp.getInstance().updateUIState();
		menuAdapter.notifyDataSetChanged();
		
		if(MainApp.getInstance().isHasBadge()){
			imgNew.setVisibility(View.VISIBLE);
		}else{
			imgNew.setVisibility(View.INVISIBLE);
		}
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes any loading dialog still open when the activity goes away.
		dismissLoadingDialog();
	}

	@Override
	public void onBackPressed() {
		// Back closes an open menu instead of leaving the screen.
		if(menu.isMenuShowing()){
			menu.showContent();
		}else{
			super.onBackPressed();
		}
	}
}

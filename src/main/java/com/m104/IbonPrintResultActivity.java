/*
 * Shows the result of an ibon print request: the code number and expiry date passed in the
 * launching Intent, plus a tappable panel that opens a step guide in AdActivity. onCreate inflates
 * the layout and binds those views through initialUI, then attaches a left SlidingMenu whose
 * header reflects login state and links to login and settings. onResume closes the screen if the
 * user is logged out; otherwise it may start a background sync, toggles the no-network icon and
 * refreshes the menu and badge. The shared MainApp fields pause_activity_class and
 * resume_activity_class record which screen last paused and resumed.
 */
package com.m104;

import com.m104.login.ACLoginFormActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnCloseListener;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnOpenListener;
import com.m104.util.MenuAdapter;
import unnamed.NetworkUtil;
import com.m104.util.SyncBackgroundTask;

import java.util.Map;

public class IbonPrintResultActivity extends BaseActivity {

	private Context context;
	private SlidingMenu menu;
	private ImageView imgNoNetwork, imgNew, imgPicture, imgSetting, btnHome;
	private TextView textNumber, textPrintDateLimit;
	private TextView top_transparent_t1, txtName;
	private MenuAdapter menuAdapter;
	private ListView listMenu;
	private LinearLayout layoutIbonStepDetail;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ibon_print_result);
		// initialUI runs before context and menu are assigned; its hamburger listener reads menu
		// only when tapped, and onCreate has set it by then.
		initialUI();
		context = this;
		menu = new SlidingMenu(context);
		menu.setMode(SlidingMenu.LEFT);
		menu.setTouchModeAbove(2);
		menu.setFadeDegree((float) 0.35);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);

		// set the Behind View
		menu.setMenu(R.layout.slide_menu_activity);
		// Converts 50 dp to pixels so the offset is the same physical width on any screen density.
		menu.setBehindOffset(MainApp.getInstance().dpToPix(50));
		// The header is rebuilt on every open because login state and badge can change while this
		// activity stays alive.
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
					// With no stored user image the current drawable is kept rather than cleared.
					if (MainApp.getInstance().getUserImg() != null) {
						imgPicture.setImageDrawable(MainApp.getInstance()
								.getUserImg());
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
		txtName.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Taps do nothing when already logged in or when isCanLogInOut is false.
				if (!MainApp.getInstance().isLogin()) {
					if (MainApp.getInstance().isCanLogInOut()) {
						Intent intent = new Intent();
						intent.setClass(context, ACLoginFormActivity.class);
						startActivity(intent);
					}
				}
			}
		});
		imgSetting = (ImageView) findViewById(R.id.imgSetting);
		listMenu = (ListView) findViewById(R.id.listMenu);
		menuAdapter = new MenuAdapter(context);
		// The adapter holds the same list object as MainApp.menuItemList, so notifyDataSetChanged
		// in onResume shows changes other code made to that list.
		menuAdapter.list = MainApp.getInstance().menuItemList;
		listMenu.setAdapter(menuAdapter);
		imgSetting.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, SettingActivity.class);
				startActivity(intent);
			}
		});
		// Activity加入到歷史紀錄
		MainApp.getInstance().activityHistory.add(this);
	}

	@Override
	public void onBackPressed() {
		// Back closes an open menu first and leaves the activity only on a second press.
		if (menu.isMenuShowing()) {
			menu.showContent();
		}else{
			super.onBackPressed();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Read back in onResume to tell a return from background apart from arriving from another
		// screen.
		MainApp.getInstance().pause_activity_class = IbonPrintResultActivity.class;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().resume_activity_class = IbonPrintResultActivity.class;

		if (!MainApp.getInstance().isLogin()) {
			finish();
		} else {
			if (NetworkUtil.isNetworkAvailable(this)) {
				// Syncs only when this class was also the last to pause. Example: coming from
				// screen A sets pause=A and resume=this, so no sync; returning from the home
				// screen sets both to this class, so the sync runs.
				if (MainApp.getInstance().pause_activity_class == MainApp
						.getInstance().resume_activity_class) {
					// 當前正在進行檢查中,防止重複進入Activity造成檢查背景同步重疊
					if (!MainApp.getInstance().isChecking) {
						// The flag is set before the task starts, so another resume during the
						// check skips starting a second task.
						MainApp.getInstance().isChecking = true;
						showLoadingDialog(R.string.MsgLoading);
						SyncBackgroundTask background = new SyncBackgroundTask(
								this);
						// The cast picks the varargs overload and passes one null map instead of a
						// null array.
						background.execute((Map<String, String>) null);
					}
				}
				imgNoNetwork.setVisibility(View.GONE);
			} else {
				imgNoNetwork.setVisibility(View.VISIBLE);
			}
			gaUtil.trackPage("upload_cv");
			// Closes the menu without animation so the resumed screen opens on its content.
			menu.showContent(false);
			MainApp.getInstance().updateUIState();;
			menuAdapter.notifyDataSetChanged();
			if (MainApp.getInstance().isHasBadge()) {
				imgNew.setVisibility(View.VISIBLE);
			} else {
				imgNew.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes a loading dialog that onResume may still be showing when the activity is
		// destroyed.
		dismissLoadingDialog();
	}

	private void initialUI() {
		imgNoNetwork = (ImageView) findViewById(R.id.imgNoNetWork);
		top_transparent_t1 = (TextView) findViewById(R.id.top_transparent_t1);
		top_transparent_t1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				menu.showMenu();
				gaUtil.trackEvent("hamburger_icon", "upload_cv");
			}
		});
		btnHome = (ImageView) findViewById(R.id.btnHome);
		top_transparent_t1.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btnHome.setImageResource(R.drawable.but_sidemenu_r);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					btnHome.setImageResource(R.drawable.but_sidemenu);
				}
				// Returning false leaves the event unconsumed, so the click listener above still
				// opens the menu.
				return false;
			}
		});
		
		textNumber = (TextView)findViewById(R.id.textNumber);
		// If the extra is missing, getStringExtra yields null and the view shows no text.
		textNumber.setText(getIntent().getStringExtra("ibon_number"));
		textPrintDateLimit = (TextView)findViewById(R.id.textPrintDateLimit);
		textPrintDateLimit.setText(getIntent().getStringExtra("expire_date"));
		layoutIbonStepDetail = (LinearLayout)findViewById(R.id.layoutIbonStepDetail);
		layoutIbonStepDetail.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					layoutIbonStepDetail.setBackgroundResource(R.drawable.bg_but_6txt_r);
				} else if (event.getAction() == MotionEvent.ACTION_UP
						|| event.getAction() == MotionEvent.ACTION_CANCEL) {
					// CANCEL is handled too, so the pressed background resets when the touch is
					// interrupted.
					layoutIbonStepDetail.setBackgroundResource(R.drawable.bg_but_6txt);
				}
				return false;
			}
		});
		layoutIbonStepDetail.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// AdActivity receives the guide URL from resources and a fixed title as extras.
				Intent i = new Intent(IbonPrintResultActivity.this, AdActivity.class);
				i.putExtra("myAdFullUrl", getResources().getString(R.string.IbonStepDetailURL));
				i.putExtra("myAdTitle", "ibon操作步驟");
				startActivity(i);
			}
		});
	}
}

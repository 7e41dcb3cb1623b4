/*
 * Shows two notification switches whose combined state is the bitmask switchVal, with bit 1 for
 * the first switch and bit 2 for the second. onCreate sends a doSearch request through
 * DoBackgroundTask to load switchVal from UserProxy. A tap flips one bit, disables that button and
 * sends a doSwitch request. Both replies go through onPostExecute, which redraws the two switches
 * from switchVal, copies their states into MainApp flags and re-enables the buttons. The screen
 * also attaches a left sliding menu that is filled from MainApp each time it opens. onResume
 * closes the screen when the user is logged out, and otherwise may start a sync.
 */
package com.m104;

import com.m104.login.ACLoginFormActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e104.UserProxy;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.m104.util.MenuAdapter;
import unnamed.NetworkUtil;
import com.m104.util.SyncBackgroundTask;

import java.util.HashMap;
import java.util.Map;

public class NotifySwitchActivity extends BaseActivity {
	private TextView top_transparent_t1;
	private ImageView imgNoNetwork, btnHome;
	private TextView txtNotify_1, txtNotify_2;
	private ImageView btnNotify_1, btnNotify_2;
	private RelativeLayout rLayout;
	/**
	 * Holds values 0 to 3: 0 means both switches are off and 3 means both are on. The doSearch
	 * reply sets it, and each click handler edits it before sending it as the switchVal parameter.
	 */
	private int switchVal = 0;

	// sliding menu
	private SlidingMenu menu;
	private MenuAdapter menuAdapter;
	private ImageView imgNew, imgPicture, imgSetting;
	private TextView txtName;
	private ListView listMenu;
	private Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.notify_switch);
		imgNoNetwork = (ImageView) findViewById(R.id.imgNoNetWork);
		// hamburger menu
		top_transparent_t1 = (TextView) findViewById(R.id.top_transparent_t1);
		// Swiping is turned off further down with TOUCHMODE_NONE, so a tap on the transparent
		// title area is how this screen opens the menu.
		top_transparent_t1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				menu.showMenu();
				gaUtil.trackEvent("hamburger_icon", "setting");
			}
		});

		btnHome = (ImageView) findViewById(R.id.btnHome);
		// Only swaps the icon for pressed feedback; returning false lets the event continue, so
		// the click listener above still fires.
		top_transparent_t1.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View view, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btnHome.setImageResource(R.drawable.but_sidemenu_r);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					btnHome.setImageResource(R.drawable.but_sidemenu);
				}
				return false;
			}
		});

		rLayout = (RelativeLayout) findViewById(R.id.rLayout);

		// Notify_1
		txtNotify_1 = (TextView) findViewById(R.id.txtNotify_1);
		btnNotify_1 = (ImageView) findViewById(R.id.btnNotify_1);

		// Notify_2
		txtNotify_2 = (TextView) findViewById(R.id.txtNotify_2);
		btnNotify_2 = (ImageView) findViewById(R.id.btnNotify_2);

		// Notify_1 OnClickListener
		btnNotify_1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// On
				if (btnNotify_1.getTag().toString()
						.equals(getString(R.string.NotifySwitch_on))) {
					// The tag holds the on or off text set in onPostExecute, so tapping an on
					// switch clears bit 1 and tapping an off switch sets it; the bit tests stop a
					// bit from being added or removed twice, e.g. 3 turned off gives 2, and 2
					// turned on gives 3.
					if ((switchVal & 1) == 1) {
						switchVal = switchVal - 1;
					}
					// Off
				} else {
					if ((switchVal & 1) != 1) {
						switchVal = switchVal + 1;
					}
				}
				// avoid user to switch frequently
				btnNotify_1.setEnabled(false);
				// Do switch
				query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
				query.put(MainApp.getInstance().query_device_id,
						MainApp.getInstance().device_id_hash);
				query.put("device_id", MainApp.getInstance().device_id_hash);
				query.put("device_type", "1");
				query.put("app_version", MainApp.getInstance().versionName);
				query.put("type", "1");
				query.put("switchVal", String.valueOf(switchVal));
				query.put("taskName", "doSwitch");
				showLoadingDialog(R.string.MsgLoading);
				// Passes a copy, so later writes to the shared query map, such as the next tap, do
				// not change the map the running task reads.
				new DoBackgroundTask().execute(new HashMap<String, String>(query));
			}
		});

		// Notify_2 OnClickListener
		btnNotify_2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// On
				if (btnNotify_2.getTag().toString()
						.equals(getString(R.string.NotifySwitch_on))) {
					// Same rule for bit 2: from 3, turning the second switch off gives 1; from 1,
					// turning it on gives 3.
					if ((switchVal & 2) == 2) {
						switchVal = switchVal - 2;
					}
					// Off
				} else {
					if ((switchVal & 2) != 2) {
						switchVal = switchVal + 2;
					}
				}
				// avoid user to switch frequently
				btnNotify_2.setEnabled(false);
				// Do switch
				query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
				query.put(MainApp.getInstance().query_device_id,
						MainApp.getInstance().device_id_hash);
				query.put("device_id", MainApp.getInstance().device_id_hash);
				query.put("device_type", "1");
				query.put("app_version", MainApp.getInstance().versionName);
				query.put("type", "1");
				query.put("switchVal", String.valueOf(switchVal));
				query.put("taskName", "doSwitch");
				showLoadingDialog(R.string.MsgLoading);
				new DoBackgroundTask().execute(new HashMap<String, String>(query));
			}
		});

		// search parameters
		query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
		query.put(MainApp.getInstance().query_device_id,
				MainApp.getInstance().device_id_hash);
		query.put("device_id", MainApp.getInstance().device_id_hash);
		query.put("device_type", "1");
		query.put("app_version", MainApp.getInstance().versionName);
		query.put("taskName", "doSearch");
		showLoadingDialog(R.string.MsgLoading);
		new DoBackgroundTask().execute(query);

		// sliding menu
		context = this;

		menu = new SlidingMenu(context);
		menu.setMode(SlidingMenu.LEFT);
		// With TOUCHMODE_NONE a swipe does not open the menu, and the behind offset keeps 50 dp of
		// the content visible while it is open.
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		menu.setFadeDegree(0.35f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.slide_menu_activity);
		menu.setBehindOffset(MainApp.getInstance().dpToPix(50));

		// slide open listener
		menu.setOnOpenListener(new SlidingMenu.OnOpenListener() {
			// Refreshes the badge, picture and name on each open. imgNew, imgPicture and txtName
			// are assigned further down in onCreate, before any tap can open the menu.
			public void onOpen() {
				// open left menu
				MainApp.getInstance().isOpenLeftMenu = true;

				if (MainApp.getInstance().isHasBadge()) {
					imgNew.setVisibility(View.VISIBLE);
				} else {
					imgNew.setVisibility(View.INVISIBLE);
				}
				if (MainApp.getInstance().isLogin()) {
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

		// slide close listener
		menu.setOnCloseListener(new SlidingMenu.OnCloseListener() {
			public void onClose() {
				// close left menu
				MainApp.getInstance().isOpenLeftMenu = false;
			}
		});

		// user picture
		imgNew = (ImageView) findViewById(R.id.imgNew);
		imgPicture = (ImageView) findViewById(R.id.imgPicture);

		// user name
		txtName = (TextView) findViewById(R.id.txtName);
		txtName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Opens the login form only for a logged-out user, and only when MainApp allows
				// logging in or out.
				if (!MainApp.getInstance().isLogin()) {
					if (MainApp.getInstance().isCanLogInOut()) {
						Intent intent = new Intent();
						intent.setClass(context, ACLoginFormActivity.class);
						startActivity(intent);
					}
				}
			}
		});

		// setting icon
		imgSetting = (ImageView) findViewById(R.id.imgSetting);

		// listview menu
		listMenu = (ListView) findViewById(R.id.listMenu);

		menuAdapter = new MenuAdapter(context);
		// The adapter shares MainApp's menu list, and onResume calls notifyDataSetChanged so
		// changes to that list appear.
		menuAdapter.list = MainApp.getInstance().menuItemList;
		listMenu.setAdapter(menuAdapter);

		imgSetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.setClass(context, SettingActivity.class);
				startActivity(intent);
			}

		});

		// Add current obj to MainApp activity_history
		MainApp.getInstance().activityHistory.add(NotifySwitchActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Recorded so that onResume can compare the paused class with the resumed class.
		MainApp.getInstance().pause_activity_class = NotifySwitchActivity.class;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().resume_activity_class = NotifySwitchActivity.class;
		// check if login
		if (MainApp.getInstance().isLogin() == false) {
			finish();
		} else {
			// check if network
			if (NetworkUtil.isNetworkAvailable(this)) {
				// The two classes match only when this activity is the one that last paused and
				// now resumes. isChecking keeps a second SyncBackgroundTask from starting while
				// one is marked as running.
				if (MainApp.getInstance().pause_activity_class == MainApp
						.getInstance().resume_activity_class) {
					if (MainApp.getInstance().isChecking == false) {
						MainApp.getInstance().isChecking = true;
						showLoadingDialog(R.string.MsgLoading);
						new SyncBackgroundTask(this).execute(new Map[]{null});
					}
				}
				imgNoNetwork.setVisibility(View.GONE);
			} else {
				imgNoNetwork.setVisibility(View.VISIBLE);
			}
			// set default state of sliding menu
			menu.showContent(false);

			// Update UI Status
			MainApp.getInstance().updateUIState();

			// set menu item and set badge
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
		dismissLoadingDialog();
	}

	private class DoBackgroundTask extends
			AsyncTask<Map<String, String>, String, Boolean> {
		@Override
		protected Boolean doInBackground(Map<String, String>... query) {
			// Starts as true, so a taskName that is neither doSearch nor doSwitch counts as
			// success. Any exception becomes false, including one from a missing taskName.
			// switchVal is written here on the background thread and read in onPostExecute.
			Boolean isTaskSuccess = true;
			try {
				if (query[0].get("taskName").equals("doSearch")) {
					switchVal = UserProxy.getInstance().findNotifySwitch(
							query[0]);
				} else if (query[0].get("taskName").equals("doSwitch")) {
					isTaskSuccess = UserProxy.getInstance().saveNotifySwitch(
							query[0]);
				}
			} catch (Exception e) {
				isTaskSuccess = false;
			}
			return isTaskSuccess;
		}

		@Override
		protected void onPostExecute(Boolean isTaskSuccess) {
			if (isTaskSuccess) {
				// Reads the activity's shared query rather than the task's argument, so the panel
				// appears only while the last taskName written is doSearch.
				if (query.get("taskName").equals("doSearch")) {
					rLayout.setVisibility(View.VISIBLE);
				}
				// Notify_1
				if ((switchVal & 1) == 1) {
					txtNotify_1.setText(getString(R.string.NotifySwitchTtitle_1));
					btnNotify_1.setTag(getString(R.string.NotifySwitch_on));
					btnNotify_1.setImageResource(R.drawable.btn_switch_on);
					MainApp.getInstance().IS_NOTICED_COMPANY_ON = true;
				} else {
					txtNotify_1.setText(getString(R.string.NotifySwitchTtitle_1));
					btnNotify_1.setTag(getString(R.string.NotifySwitch_off));
					btnNotify_1.setImageResource(R.drawable.btn_switch_off);
					MainApp.getInstance().IS_NOTICED_COMPANY_ON = false;
				}
				// Notify_2
				if ((switchVal & 2) == 2) {
					txtNotify_2.setText(getString(R.string.NotifySwitchTtitle_2));
					btnNotify_2.setTag(getString(R.string.NotifySwitch_on));
					btnNotify_2.setImageResource(R.drawable.btn_switch_on);
					MainApp.getInstance().IS_BROWSED_COMPANY_ON = true;
				} else {
					txtNotify_2.setText(getString(R.string.NotifySwitchTtitle_2));
					btnNotify_2.setTag(getString(R.string.NotifySwitch_off));
					btnNotify_2.setImageResource(R.drawable.btn_switch_off);
					MainApp.getInstance().IS_BROWSED_COMPANY_ON = false;
				}
				// allow switching again
				btnNotify_1.setEnabled(true);
				btnNotify_2.setEnabled(true);
			} else {
				// On failure the reload button re-runs the task with the shared query, so it
				// repeats whichever request last wrote taskName, with the values it holds now.
				showAlertDialog(R.string.MsgAlertDefaultTitle,
						R.string.MsgAlertError, R.string.MsgAlertReload,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								showLoadingDialog(R.string.MsgLoading);
								new DoBackgroundTask().execute(query);
							}
						}, -1, null);
			}
			// Runs after success and after failure, so the loading dialog is always hidden.
			hideLoadingDialog();
		}
	}

	// Press phone default back button,if sliding menu is showing, then close
	// the menu first.
	@Override
	public void onBackPressed() {
		// The back key first closes an open sliding menu and leaves the activity only when the
		// menu is already closed.
		if (menu.isMenuShowing()) {
			menu.showContent();
			return;
		} else {
			super.onBackPressed();
		}
	}
}

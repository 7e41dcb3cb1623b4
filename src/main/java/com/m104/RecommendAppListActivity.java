/*
 * Shows a list of recommended apps fetched from a remote service, with a left sliding menu and a
 * login entry in the header. onCreate fills the shared query map and starts DoBackgroundTask,
 * which downloads the list and each app's icon off the UI thread; onPostExecute then appends the
 * apps to RecommendAppListAdapter, whose rows read icons from bitmapMap. onResume refreshes
 * login-dependent header views and may start a sync. Tapping a row opens the installed app, or its
 * store page when it cannot be launched.
 */
package com.m104;

import com.m104.login.ACLoginFormActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e104.Result;
import com.e104.UserProxy;
import com.e104.entity.RecommendApp;
import com.e104.exception.E104RemoteException;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.m104.db.DBHelper;
import com.m104.util.MenuAdapter;
import unnamed.NetworkUtil;
import com.m104.util.SyncBackgroundTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendAppListActivity extends BaseListActivity {

	/**
	 * Backs the activity's ListView; its appList starts empty and is only appended to by
	 * DoBackgroundTask.onPostExecute.
	 */
	private RecommendAppListAdapter appListAdapter = new RecommendAppListAdapter();
	private ImageView imgNoNetwork;
	private TextView top_transparent_t1, top_transparent_t2;
	private ImageView btnHome;
	private Button btnLoginForm;

	// left menu
	private Context context;
	private SlidingMenu menu;

	private MenuAdapter menuAdapter;
	private ImageView imgNew, imgPicture, imgSetting;
	private TextView txtName;

	private ListView listMenu;

	private Map<String, Bitmap> bitmapMap = new HashMap<String, Bitmap>(); // Key:url
	/**
	 * Written by doInBackground on the worker thread and read by onPostExecute on the UI thread,
	 * which AsyncTask runs strictly after it.
	 */
	private Result<List<RecommendApp>> result;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.recommendapp_list);
		imgNoNetwork = (ImageView) findViewById(R.id.imgNoNetWork);

		setListAdapter(appListAdapter);
		top_transparent_t1 = (TextView) findViewById(R.id.top_transparent_t1);
		top_transparent_t1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				menu.showMenu();
			}
		});

		btnHome = (ImageView) findViewById(R.id.btnHome);
		// Returns false so the touch is not consumed and the click listener above still opens the
		// menu; this listener only swaps the pressed and normal icon.
		top_transparent_t1.setOnTouchListener(new View.OnTouchListener() {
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

		btnLoginForm = (Button) findViewById(R.id.btnLoginForm);
		// Screens with density exactly 1.5 get explicit top-right layout params and padding for
		// the login button; other densities keep the XML layout.
		if (MainApp.getInstance().density == 1.5) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			lp.setMargins(0, MainApp.getInstance().dpToPix(6), MainApp.getInstance().dpToPix(5), 0);
			btnLoginForm.setLayoutParams(lp);
			btnLoginForm.setPadding(MainApp.getInstance().dpToPix(2), 0, 0, MainApp.getInstance().dpToPix(4));
		}
		top_transparent_t2 = (TextView) findViewById(R.id.top_transparent_t2);

		// The query map is defined outside this file; taskName "doSearch" is the key
		// DoBackgroundTask and onPostExecute check before doing any work.
		query.put("appId", "1");
		query.put("deviceType", "1");
		query.put("app_version", MainApp.getInstance().versionName);
		query.put("taskName", "doSearch");
		showLoadingDialog(R.string.MsgLoading);
		new DoBackgroundTask().execute(query);

		context = this;
		{
			// left menu
			menu = new SlidingMenu(context);
			menu.setMode(SlidingMenu.LEFT);
			// TOUCHMODE_NONE disables swipe-to-open, so the menu opens only through the header tap
			// or showMenu.
			menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
			menu.setFadeDegree(0.35f);
			menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
			menu.setMenu(R.layout.slide_menu_activity);
			menu.setBehindOffset(MainApp.getInstance().dpToPix(50));

			// Refreshes the badge, avatar and name each time the menu opens, since login state can
			// change while the activity stays alive.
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
						Drawable userImg = MainApp.getInstance().getUserImg();
						if (userImg != null) {
							imgPicture.setImageDrawable(userImg);
						}
						txtName.setText(MainApp.getInstance().currentUser.getName());
					} else {
						imgPicture.setImageResource(R.drawable.ic_photo_default);
						txtName.setText(RecommendAppListActivity.this.getString(R.string.BtnLoginForm));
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
				public void onClick(View v) {
					// A name tap opens the login form only when the user is logged out and the app
					// currently allows logging in or out.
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
			// end
		}

		MainApp.getInstance().activityHistory.add(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MainApp.getInstance().pause_activity_class = RecommendAppListActivity.class;
	}

	protected void onResume() {
		super.onResume();
		MainApp.getInstance().resume_activity_class = RecommendAppListActivity.class;

		if (NetworkUtil.isNetworkAvailable(this)) {
			// Starts a sync only when the last paused activity was this one, so returning to this
			// screen after leaving the app triggers it, while arriving from another screen does
			// not. Setting isChecking before the task starts keeps a second resume from launching
			// a parallel sync.
			if (MainApp.getInstance().pause_activity_class == MainApp.getInstance().resume_activity_class
					&& !MainApp.getInstance().isChecking) {
				MainApp.getInstance().isChecking = true;
				showLoadingDialog(R.string.MsgLoading);
				new SyncBackgroundTask(this).execute((Map<String, String>) null);
			}
			imgNoNetwork.setVisibility(View.GONE);
		} else {
			imgNoNetwork.setVisibility(View.VISIBLE);
		}

		// Listeners are reattached on every resume because the login state may have changed since
		// the last visit.
		if (!MainApp.getInstance().isLogin()) {
			btnLoginForm.setVisibility(View.VISIBLE);
			top_transparent_t2.setVisibility(View.VISIBLE);
			top_transparent_t2.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						btnLoginForm.setBackgroundResource(R.drawable.bg_but_2txt_r);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						btnLoginForm.setBackgroundResource(R.drawable.bg_but_2txt);
					}
					return false;
				}
			});
			top_transparent_t2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					boolean isCanLogIn = true;
					DBHelper db = null;
					Cursor cursor = null;
					try {
						db = new DBHelper(RecommendAppListActivity.this, "m104db");
						db.open();
						cursor = db.select("select start, end, login_btn from notice");
						cursor.moveToNext();
						// Formatting the current time as yyyyMMddHHmm yields a number that grows
						// with time, so it compares directly against the start and end values
						// stored in the same form.
						long currentLong = Long.parseLong(new SimpleDateFormat("yyyyMMddHHmm").format(new Date()));
						long notice_start = cursor.getLong(0);
						long notice_end = cursor.getLong(1);
						// Login is blocked only inside the notice window and when login_btn is not
						// 1. If the notice table has no row or anything else throws, the empty
						// catch leaves isCanLogIn true and the login form opens.
						if (currentLong >= notice_start && currentLong <= notice_end && cursor.getInt(2) != 1) {
							isCanLogIn = false;
						}
					} catch (Exception e) {
					} finally {
						if (cursor != null) cursor.close();
						if (db != null) db.close();
					}

					if (isCanLogIn) {
						startActivity(new Intent(RecommendAppListActivity.this, ACLoginFormActivity.class));
					}
				}
			});
		} else {
			btnLoginForm.setVisibility(View.INVISIBLE);
			top_transparent_t2.setVisibility(View.INVISIBLE);
		}

		menu.showContent(false);
		MainApp.getInstance().updateUIState();
		menuAdapter.notifyDataSetChanged();

		if (MainApp.getInstance().isHasBadge()) {
			imgNew.setVisibility(View.VISIBLE);
		} else {
			imgNew.setVisibility(View.INVISIBLE);
		}
	}

	protected void onListItemClick(ListView l, View v, int position, long id) {
		String packageName = appListAdapter.appList.get(position).getPackageName();

		try {
			// getLaunchIntentForPackage gives null for an app that is not installed, so
			// startActivity throws and the catch opens the store instead.
			Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
			startActivity(intent);
		} catch (Exception e) {
			String url = null;
			// API level 8 and above get a market: URI handled by the store app; older devices get
			// the web store URL for the browser.
			if (Build.VERSION.SDK_INT >= 8) {
				url = "market://details?id=" + packageName;
			} else {
				url = "https://play.google.com/store/apps/details?id=" + packageName + "&feature=search_result";
			}

			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
			startActivity(intent);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Dismisses a loading dialog that may still be showing, such as one opened when a load or
		// sync began shortly before the activity was destroyed.
		dismissLoadingDialog();
	}

	@Override
	public void onBackPressed() {
		// Back closes an open menu first and only leaves the activity when the menu is already
		// hidden.
		if (menu.isMenuShowing()) {
			menu.showContent();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Takes the query map, reports no progress values, and returns true unless the remote call
	 * throws E104RemoteException.
	 */
	private class DoBackgroundTask extends AsyncTask<Map<String, String>, String, Boolean> {
		@Override
		protected Boolean doInBackground(Map<String, String>... query) {
			Boolean isTaskSuccess = true;
			try {
				if (query[0].get("taskName").equals("doSearch")) {
					result = UserProxy.getInstance().fetchRecommendAppList(query[0]);
					if (result != null) {
						List<RecommendApp> list = result.getList();
						// Icons are downloaded one after another before the list is shown, so
						// every icon that loads is ready by the time its row is first drawn.
						for (RecommendApp item : list) {
							if (item != null) {
								InputStream inputStream = null;
								try {
									inputStream = new URL(item.getIcon()).openStream();
									// Each icon is scaled to a 48dp square, converted to pixels
									// for the device density, and stored under its icon URL. A
									// download or decode failure is swallowed, leaving that app
									// with no map entry.
									Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(inputStream),
											MainApp.getInstance().dpToPix(48), MainApp.getInstance().dpToPix(48), false);
									bitmapMap.put(item.getIcon(), bitmap);
								} catch (Exception e) {
								} finally {
									if (inputStream != null) {
										try {
											inputStream.close();
										} catch (IOException e) {
										}
									}
								}
							}
						}
					}
				}
			} catch (E104RemoteException e) {
				isTaskSuccess = false;
			}
			return isTaskSuccess;
		}

		@Override
		protected void onPostExecute(Boolean isTaskSuccess) {
			// Reads the activity's query field rather than the task's parameter; both refer to the
			// same map here.
			if (query.get("taskName").equals("doSearch")) {
				if (isTaskSuccess) {
					// 更新列表
					appListAdapter.appList.addAll(result.getList());
					appListAdapter.notifyDataSetChanged();
				} else {
					// On failure, the retry button shows the loader again and runs a new task with
					// the same query; a task instance cannot be executed twice.
					showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									showLoadingDialog(R.string.MsgLoading);
									new DoBackgroundTask().execute(query);
								}
							}, -1, null);
				}
			}
			// Runs on both success and failure, so the loader shown before the task always closes.
			hideLoadingDialog();
		}
	}

	/**
	 * Adapter for list
	 */
	private class RecommendAppListAdapter extends BaseAdapter {
		List<RecommendApp> appList = new ArrayList<RecommendApp>();

		@Override
		public int getCount() {
			return appList.size();
		}

		@Override
		public Object getItem(int position) {
			return appList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewGroup view = getViewGroup(convertView, parent);

			ImageView appIcon = (ImageView) view.findViewById(R.id.appIcon);
			TextView t1 = (TextView) view.findViewById(R.id.t1);
			TextView t2 = (TextView) view.findViewById(R.id.t2);

			RecommendApp item = appList.get(position);
			if (item != null) {
				// The icon is set only when a bitmap exists for this URL, otherwise the row keeps
				// the image already in its layout.
				if (bitmapMap.get(item.getIcon()) != null) {
					appIcon.setImageBitmap(bitmapMap.get(item.getIcon()));
				}
				t1.setText(item.getTitle());
				t2.setText(item.getContent());
			}

			return view;
		}

		/**
		 * A convertView handed back by the ListView is reused; otherwise a new row is inflated
		 * without attaching it to the parent, which the ListView does itself.
		 */
		private ViewGroup getViewGroup(View convertView, ViewGroup parent) {
			ViewGroup view = null;
			if (convertView instanceof ViewGroup) {
				view = (ViewGroup) convertView;
			} else {
				Context context = parent.getContext();
				view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.recommendapp_list_item, null);
			}
			return view;
		}
	}
}

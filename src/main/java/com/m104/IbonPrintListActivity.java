/*
 * Shows the resume print records saved in the local SQLite table ibon_print_record, newest row
 * first, and lets the user tick rows and delete them, behind a left sliding side menu. onCreate
 * fills the shared query map and starts DoBackgroundTask with taskName "doSearch". Its
 * onPostExecute loads the rows into PrintListAdapter.printList and shows the count in the title
 * bar. Tapping the edit area turns on isDeleteMode, and taps on rows flip each record's deleted
 * flag and deleteCount. The delete button removes the ticked records from the list and starts a
 * "doDelete" task with their row ids. onResume finishes the screen when the user is logged out and
 * otherwise may start a sync.
 */
package com.m104;

import com.m104.login.ACLoginFormActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e104.entity.user.IbonPrintResult;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnCloseListener;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnOpenListener;
import com.m104.db.DBHelper;
import com.m104.util.MenuAdapter;
import unnamed.NetworkUtil;
import com.m104.util.SyncBackgroundTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IbonPrintListActivity extends BaseListActivity {

	private ListView mListView;
	private ListView listMenu;
	private ImageView imgNew;
	private ImageView imgNoNetwork;
	private ImageView imgPicture;
	private ImageView imgSetting;
	private ImageView btnHome;
	private TextView txtName;
	private TextView top_transparent_t1;
	private TextView top_transparent_t2;
	private TextView ibonPrintListBarTitle;

	private Context context;
	private SlidingMenu menu;
	private MenuAdapter menuAdapter;
	
	/**
	 * Written by the "doSearch" branch of doInBackground on the worker thread and read in
	 * onPostExecute on the main thread; it holds only the latest search.
	 */
	private com.e104.Result<List<IbonPrintResult>> result;
	
	/**
	 * Created with the field so that onCreate can hand it to setListAdapter before any view is
	 * looked up.
	 */
	private PrintListAdapter printListAdapter = new PrintListAdapter();
	
	private ImageView bg_line;
	private ImageView bg_bar_black_bottom;
	private Button btnDelete;
	private Button btnEdit;
	private Button btnCancel;

	/**
	 * isDeleteMode decides in getView whether rows show checkboxes; deleteCount is how many rows
	 * are ticked; totalCount is the number shown in brackets in the title and decides whether the
	 * edit button shows.
	 */
	private boolean isDeleteMode;
	private int deleteCount;
	private int totalCount;
	
	/**
	 * Format expected for EXPIRE_DATE_24H; a value that fails to parse simply gets no expired
	 * marker in getView.
	 */
	public final SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ibon_print_list);
		setListAdapter(printListAdapter);
		
		imgNoNetwork = (ImageView)findViewById(R.id.imgNoNetWork);
		ibonPrintListBarTitle = (TextView) findViewById(R.id.ibonPrintListBarTitle);
		bg_line = (ImageView) findViewById(R.id.bg_line);
		top_transparent_t1 = (TextView) findViewById(R.id.top_transparent_t1);
		// Transparent overlay on top of the home icon that opens the side menu.
		top_transparent_t1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				menu.showMenu();
				gaUtil.trackEvent("hamburger_icon", "search_serial");
			} // onClick
		});

		btnHome = (ImageView)findViewById(R.id.btnHome);
		// Swaps the icon for its pressed image while the finger is down; returning false leaves
		// the event unconsumed so the click listener above still fires.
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

		top_transparent_t2 = (TextView) findViewById(R.id.top_transparent_t2);
		top_transparent_t2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Entering delete mode clears every non-null record's flag to "0" and resets the
				// counter, so ticks left from an earlier session cannot be deleted by mistake.
				isDeleteMode = true;
				deleteCount = 0;
				btnDelete.setText(getString(R.string.BtnDelete));
				
				List<IbonPrintResult> printList = printListAdapter.printList;
				for (IbonPrintResult print: printList) {
					if (print != null) {
						print.setDeleted("0");
					}
				}
				printListAdapter.notifyDataSetChanged();
				
				bg_bar_black_bottom.setVisibility(View.VISIBLE);
				btnDelete.setVisibility(View.VISIBLE);
				btnCancel.setVisibility(View.VISIBLE);
				
				// The 50dp bottom margin keeps the last rows above the black delete bar that has
				// just been made visible.
				RelativeLayout.LayoutParams lp = 
					new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				lp.addRule(RelativeLayout.BELOW, bg_line.getId());
				lp.setMargins(0, 0, 0, MainApp.getInstance().dpToPix(50f));
				getListView().setLayoutParams(lp);
			}
		});

		btnEdit = (Button) findViewById(R.id.btnEdit);
		top_transparent_t2.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btnEdit.setBackgroundResource(R.drawable.bg_but_2txt_r);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					btnEdit.setBackgroundResource(R.drawable.bg_but_2txt);
				}
				
				return false;
			}
		});

		bg_bar_black_bottom = (ImageView) findViewById(R.id.bg_bar_black_bottom);
		btnDelete = (Button) findViewById(R.id.btnDelete);
		btnCancel = (Button) findViewById(R.id.btnCancel);
		
		btnDelete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Disabled while the click is handled and enabled again at the end.
				btnDelete.setEnabled(false);
				
				if (deleteCount > 0) {
					List<IbonPrintResult> newPrintList = new ArrayList<IbonPrintResult>();
					List<IbonPrintResult> printList = printListAdapter.printList;
					StringBuffer no_list = new StringBuffer();
					// Splits the list: ticked records add their row id plus a comma to no_list,
					// and all others, null entries included, go to newPrintList.
					for (IbonPrintResult print: printList) {
						if (print != null && print.getDeleted().equals("1")) {
							no_list.append(print.getRow()).append(",");
						} else {
							newPrintList.add(print);
						}
					}
					
					// Example: rows 7 and 3 ticked with totalCount 5 gives "7,3," and a total of
					// 3, and deleteCharAt then trims the string to "7,3" for the SQL IN list.
					if (no_list.length() > 0) {
						totalCount = totalCount - deleteCount;
						ibonPrintListBarTitle.setText(getString(R.string.IbonPrintListBarTitle) + "(" + totalCount + ")");
						
						// The list is changed in place before the database delete runs, and
						// doCancel below calls notifyDataSetChanged so the view updates at once.
						printListAdapter.printList.clear();
						printListAdapter.printList.addAll(newPrintList);

						no_list.deleteCharAt(no_list.length()-1);
						
						// query is inherited and shared, so this overwrites the search taskName;
						// each DoBackgroundTask clones the map when it starts, which keeps a
						// running task unaffected.
						query.put("taskName", "doDelete");
						query.put("no_list", no_list.toString());

						new DoBackgroundTask().execute(query);
					}
				}
				
				// Runs whether or not anything was ticked, so the delete bar always closes and
				// isDeleteMode is cleared.
				doCancel();
				btnDelete.setEnabled(true);
			}
		});

		btnCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				doCancel();
			}
		});

		// Request parameters for the search; of these, DoBackgroundTask reads only taskName,
		// because the search here reads the local database.
		query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
		query.put(MainApp.getInstance().query_device_id, MainApp.getInstance().device_id_hash);
		query.put("device_id", MainApp.getInstance().device_id_hash);
		query.put("device_type", "1");
		query.put("app_version", MainApp.getInstance().versionName);
		query.put("page", String.valueOf(page));
		query.put("pgsz", MainApp.getInstance().pageSize);
		query.put("taskName", "doSearch");
		
		// onPostExecute is posted to the main thread, so it cannot run before onCreate returns and
		// the views below are ready.
		new DoBackgroundTask().execute(query);
		
		// -1 means there is no row to scroll back to; onResume checks it and resets it.
		MainApp.getInstance().selectedPosition = -1;
		MainApp.getInstance().listActivity = null;
		mListView = getListView();
		mListView.setFadingEdgeLength(0);

		context = this;

		// The menu covers the full screen on swipe and leaves 50dp of content visible when open.
		menu = new SlidingMenu(context);
		menu.setMode(SlidingMenu.LEFT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menu.setFadeDegree(0.35f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.slide_menu_activity);
		menu.setBehindOffset(MainApp.getInstance().dpToPix(50f));

		// Refreshes the badge, photo and name every time the menu opens, because login state can
		// change while this screen stays alive.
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
					if (MainApp.getInstance().getUserImg() != null)
						imgPicture.setImageDrawable(MainApp.getInstance().getUserImg());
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
			@Override
			public void onClick(View v) {
				// The name opens the login form only when nobody is logged in and logging in is
				// allowed.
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

		imgSetting.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, SettingActivity.class);
				startActivity(intent);
			}
		});
		
		// Adds this screen to the app-wide activity list kept in MainApp.
		MainApp.getInstance().activityHistory.add(IbonPrintListActivity.this);
	} // onCreate

	@Override
	protected void onPause() {
		super.onPause();

		// onResume compares this value with resume_activity_class; they match only when this
		// screen was also the last one paused.
		MainApp.getInstance().pause_activity_class = IbonPrintListActivity.class;
	} // onPause

	@Override
	protected void onResume() {
		super.onResume();

		MainApp.getInstance().resume_activity_class = IbonPrintListActivity.class;

		// A logged-out user cannot stay on this screen.
		if (!MainApp.getInstance().isLogin()) {
			finish();
		} else {
			if (NetworkUtil.isNetworkAvailable(this)) {
				if (MainApp.getInstance().pause_activity_class == MainApp.getInstance().resume_activity_class) {
					// isChecking stops a second sync from starting while one is running; it is set
					// here and cleared elsewhere.
					if (!MainApp.getInstance().isChecking) {
						MainApp.getInstance().isChecking = true;
						
						showLoadingDialog(R.string.MsgLoading);
						new SyncBackgroundTask(this).execute(new Map[] { null });
					}
				}
				
				imgNoNetwork.setVisibility(View.GONE);
			} else {
				imgNoNetwork.setVisibility(View.VISIBLE);
			}

			// The list is scrolled to selectedPosition + 1 only when that position is off screen;
			// for example, with selectedPosition 4 and visible positions 2 to 8, position 5 is
			// visible and nothing scrolls.
			if (MainApp.getInstance().selectedPosition > -1) {
				if (!(MainApp.getInstance().selectedPosition + 1 >= getListView().getFirstVisiblePosition() && 
					  MainApp.getInstance().selectedPosition + 1 <= getListView().getLastVisiblePosition())) {
					getListView().setSelection(MainApp.getInstance().selectedPosition + 1);
				}
				MainApp.getInstance().selectedPosition = -1;
			}

			gaUtil.trackPage("search_serial");
			getListView().invalidateViews();
			menu.showContent(false);
			MainApp.getInstance().updateUIState();
			menuAdapter.notifyDataSetChanged();

			if (MainApp.getInstance().isHasBadge()) {
				imgNew.setVisibility(View.VISIBLE);
			} else {
				imgNew.setVisibility(View.INVISIBLE);
			}
		}
	} // onResume

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dismissLoadingDialog();
	}
	
	@Override
	public void onBackPressed() {
		// Back closes an open side menu first and leaves the screen only when the content is
		// showing.
		if (menu.isMenuShowing()) {
			menu.showContent();
		} else {
			super.onBackPressed();
		}
	}  
	
	/**
	 * Leaves delete mode: rows lose their checkboxes on redraw and the list drops the 50dp margin
	 * the delete bar needed.
	 */
	private void doCancel() {
		isDeleteMode = false;
        printListAdapter.notifyDataSetChanged();
        
        bg_bar_black_bottom.setVisibility(View.INVISIBLE);
		btnDelete.setVisibility(View.INVISIBLE);
        btnCancel.setVisibility(View.INVISIBLE);
        
        RelativeLayout.LayoutParams lp = 
        	new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.BELOW, bg_line.getId());
        getListView().setLayoutParams(lp);
	}
	
	/**
	 * Runs either a search or a delete on the local database off the main thread, chosen by the
	 * "taskName" entry of the map it is given.
	 */
	private class DoBackgroundTask extends AsyncTask<Map<String, String>, String, Boolean> {

		private Map<String, String> mQuery = new HashMap<String, String>();

		@SuppressWarnings("unchecked")
		@Override
		protected Boolean doInBackground(Map<String, String>... query) {
			// A copy, so later writes to the shared query map, such as the next delete, do not
			// change the taskName that onPostExecute reads.
			mQuery = (Map<String, String>) ((HashMap<String, String>) query[0]).clone();
			Boolean isTaskSuccess = true;
			
			// Any exception, including a missing taskName, makes the task report false, and
			// onPostExecute then offers a reload.
			try { 
				if (mQuery.get("taskName").equals("doSearch")) {
					List<IbonPrintResult> list = new ArrayList<IbonPrintResult>();
					int resultTotal = 0;
					
					DBHelper dbHelper = new DBHelper(IbonPrintListActivity.this, "m104db");
					dbHelper.open();
					// Column order matches the getString indices below; "order by row desc" puts
					// the newest records first.
					Cursor cursor = dbHelper.select("select row, resume_name, number, expire_date, expire_date_24h from ibon_print_record order by row desc");

					while (cursor.moveToNext()) {
						IbonPrintResult result = new IbonPrintResult();
						result.setRow(cursor.getString(0));
						result.setRESUME_NAME(cursor.getString(1));
						result.setIBON_NUMBER(cursor.getString(2));
						result.setEXPIRE_DATE(cursor.getString(3));
						result.setEXPIRE_DATE_24H(cursor.getString(4));
						
						list.add(result);
						resultTotal++;
					}
					
					cursor.close();
					dbHelper.close();
					// The total is the number of rows read, and it becomes totalCount in
					// onPostExecute.
					result = new com.e104.Result<List<IbonPrintResult>>(resultTotal, 1, list);
				} else if (mQuery.get("taskName").equals("doDelete")) {
					DBHelper dbHelper = new DBHelper(IbonPrintListActivity.this, "m104db");
					dbHelper.open();
					// no_list is the comma-joined row ids built in the delete click handler.
					dbHelper.update("delete from ibon_print_record where row in (" + mQuery.get("no_list") + ")");
					dbHelper.close();
				}
			} catch (Exception e) {
				isTaskSuccess = false;
			}

			return isTaskSuccess;
		}

		@Override
		protected void onPostExecute(Boolean isTaskSuccess) {
			if (mQuery.get("taskName").equals("doSearch")) {
				if (isTaskSuccess) {
					// A non-empty error number sends the user to the login form only when it is
					// "309"; any other error number updates nothing here.
					if (result.getErrorNo() != null && result.getErrorNo().length() != 0) {
						if (result.getErrorNo() != null && result.getErrorNo().length() > 0 && result.getErrorNo().equals("309")) {
							MainApp.getInstance().logout(IbonPrintListActivity.this);
							MainApp.getInstance().backAndShowAlertAfterVerifyPassword_not_success = result.getErrorMsg();
							startActivity(new Intent(IbonPrintListActivity.this, ACLoginFormActivity.class));
						}
					} else {
						totalCount = result.getTotalCount();
						
						if (totalCount > 0) {
							btnEdit.setVisibility(View.VISIBLE);
							top_transparent_t2.setVisibility(View.VISIBLE);
						} else {
							btnEdit.setVisibility(View.INVISIBLE);
							top_transparent_t2.setVisibility(View.INVISIBLE);
						}
						
						ibonPrintListBarTitle.setText(getString(R.string.IbonPrintListBarTitle) + "(" + totalCount + ")");
		                
						List<IbonPrintResult> printList = result.getList();
						
						// Page 1 replaces the list, and later pages append to it after a trailing
						// null entry, if there is one, is removed.
						if (page == 1) {
							printListAdapter.printList.clear();
						}
						
						if (printListAdapter.printList.size() > 0 && printListAdapter.printList
								.get(printListAdapter.printList.size() - 1) == null) {
							printListAdapter.printList
									.remove(printListAdapter.printList.size() - 1);
						}
						
						printListAdapter.printList.addAll(printList);
						
						printListAdapter.notifyDataSetChanged();
					} // if
				} else {
					// On failure the alert's reload button runs a new task with the current shared
					// query.
					showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError,
							R.string.MsgAlertReload,
							new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,	int whichButton) {
							showLoadingDialog(R.string.MsgLoading);
							new DoBackgroundTask().execute(query);
						}
					}, -1, null);
				} // if
			} // if
			
			if (mQuery.get("taskName").equals("doDelete")) {
				if (isTaskSuccess) {
					// The list and totalCount were already updated in the click handler, so a
					// successful delete only updates the edit button.
					if (totalCount > 0) {
						btnEdit.setVisibility(View.VISIBLE);
						top_transparent_t2.setVisibility(View.VISIBLE);
					} else {
						btnEdit.setVisibility(View.INVISIBLE);
						top_transparent_t2.setVisibility(View.INVISIBLE);
					}
				} else {
					showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError,
							R.string.MsgAlertReload,
							new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,	int whichButton) {
							showLoadingDialog(R.string.MsgLoading);
							new DoBackgroundTask().execute(query);
						}
					}, -1, null);
				} // if
			} // if
			
			// Runs after every outcome of either task.
			hideLoadingDialog();
		} // onPostExecute

	} // DoBackgroundTask
	
	private class PrintListAdapter extends BaseAdapter {
		/**
		 * May hold null entries; getView leaves the child views of such rows as they are.
		 */
		List<IbonPrintResult> printList = new ArrayList<IbonPrintResult>();

		@Override
		public int getCount() {
			return printList.size();
		}

		@Override
		public Object getItem(int position) {
			return printList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are positions, so they change after a delete.
			return position;
		}

		@Override
		public View getView(final int position, View reuse, ViewGroup parent) {
			ViewGroup item = getViewGroup(reuse, parent);
			
			item.setVisibility(View.VISIBLE);

			final CheckBox checkDelete = (CheckBox) item.findViewById(R.id.checkDelete);
			TextView transparent_t1 = (TextView) item.findViewById(R.id.transparent_t1);
			TextView t1 = (TextView) item.findViewById(R.id.t1);
			TextView t2 = (TextView) item.findViewById(R.id.t2);
			TextView t3 = (TextView) item.findViewById(R.id.t3);
			TextView t3_1 = (TextView) item.findViewById(R.id.t3_1);
			View divider = item.findViewById(R.id.item_divider);

			final IbonPrintResult print = printList.get(position);

			// A null entry gets no text, no listener and no layout changes.
			if (print != null) {
				t1.setText("履歷表名稱：" + print.getRESUME_NAME());
				t2.setText("取件號碼：" + print.getIBON_NUMBER());
				t3.setText("列印期限：" + print.getEXPIRE_DATE());
				t3_1.setText("");
				try {
					// A record is marked expired once the current time is past its 24-hour expiry
					// time; the label text comes from EXPIRE_DATE instead.
					Date printDate = sdf.parse(print.getEXPIRE_DATE_24H());
					Date currentDate = new Date();
					if (currentDate.getTime() > printDate.getTime()) {
						t3_1.setText("(已過期)");
					}
				} catch(Exception e) {
					// do nothing
				}
				// Rebound on every getView because row views are reused; the tap flips the
				// checkbox and keeps the record's flag, deleteCount and the count on the delete
				// button in step.
				transparent_t1.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						checkDelete.setChecked(!checkDelete.isChecked());
						if (checkDelete.isChecked()) {
							print.setDeleted("1");
							deleteCount++;
						} else {
							print.setDeleted("0");
							deleteCount--;
						}
						if (deleteCount > 0) {
							btnDelete.setText(getString(R.string.BtnDelete) + "(" + deleteCount + ")");
						} else {
							btnDelete.setText(getString(R.string.BtnDelete));
						}
					}
				});
				
				// The checkbox is set from the record's flag because a reused view may still show
				// the state of another row.
				if (isDeleteMode) {
					if (print.getDeleted().equals("1")) {
						checkDelete.setChecked(true);
					} else {
						checkDelete.setChecked(false);
					}
					checkDelete.setVisibility(View.VISIBLE);
					// In delete mode the title is placed to the right of the checkbox; otherwise
					// it moves to the left edge.
					RelativeLayout.LayoutParams lp = 
						new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					lp.addRule(RelativeLayout.RIGHT_OF, R.id.checkDelete);
					lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					lp.setMargins(MainApp.getInstance().dpToPix(10f), MainApp.getInstance().dpToPix(10f), MainApp.getInstance().dpToPix(10f), 0);
					t1.setLayoutParams(lp);
				} else {
					checkDelete.setVisibility(View.INVISIBLE);
					RelativeLayout.LayoutParams lp = 
						new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					lp.setMargins(MainApp.getInstance().dpToPix(10f), MainApp.getInstance().dpToPix(10f), MainApp.getInstance().dpToPix(10f), 0);
					t1.setLayoutParams(lp);
				}
				
				transparent_t1.setVisibility(View.VISIBLE);
				t1.setVisibility(View.VISIBLE);
				t2.setVisibility(View.VISIBLE);
				t3.setVisibility(View.VISIBLE);
				t3_1.setVisibility(View.VISIBLE);
				divider.setVisibility(View.VISIBLE);
			} // if

			return item;
		} // getView

		private ViewGroup getViewGroup(View reuse, ViewGroup parent) {
			ViewGroup item;

			// A reused view is kept only if it is a ViewGroup; otherwise the row layout is
			// inflated without a parent.
			if (reuse instanceof ViewGroup) {
				item = (ViewGroup) reuse;
			} else {
				Context context = parent.getContext();
				LayoutInflater inflater = LayoutInflater.from(context);
				item = (ViewGroup) inflater.inflate(R.layout.ibon_print_list_item, null);
			}

			return item;
		} // getViewGroup
		
	} // PrintListAdapter
	
} // IbonPrintListActivity

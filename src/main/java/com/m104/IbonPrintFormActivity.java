/*
 * Builds a screen where a logged-in user ticks an agreement box and submits the resume named in
 * the launching Intent to get a print number, or opens the list of saved print records; a left
 * sliding menu is attached on top. The submit click fills the inherited query map and runs
 * DoBackgroundTask, which calls UserProxy off the main thread and stores the reply in the
 * ibonPrintResult field. onPostExecute reads that field: on success it inserts a row into the
 * local ibon_print_record table and opens IbonPrintResultActivity; on error it shows the server
 * message, logs out, or offers a retry. onResume closes the screen when nobody is logged in,
 * otherwise refreshes network, menu and badge state.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.e104.UserProxy;
import com.e104.entity.user.IbonPrintResult;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.m104.db.DBHelper;
import com.m104.util.MenuAdapter;
import unnamed.NetworkUtil;
import com.m104.util.SyncBackgroundTask;

import java.util.Map;

public class IbonPrintFormActivity extends BaseActivity {
	private ImageView imgNoNetwork;
	/**
	 * Written in doInBackground and read in onPostExecute, which AsyncTask runs only after the
	 * background work ends, so the two never touch it at once.
	 */
	private com.e104.Result<IbonPrintResult> ibonPrintResult;
	private ListView listMenu;
	private MenuAdapter menuAdapter;
	private LinearLayout layoutIbonList, layoutUploadToIbon;
	private TextView top_transparent_t1, textAgree;
	private ImageView btnHome;
	private SlidingMenu menu;
	private Context context;
	private ImageView imgNew, imgPicture;
	private TextView txtName;
	private ImageView imgSetting;
	private CheckBox chkAgree;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ibon_print_form);
		imgNoNetwork = (ImageView) findViewById(R.id.imgNoNetWork);
		
		top_transparent_t1 = (TextView)findViewById(R.id.top_transparent_t1);
		// Touch mode above is NONE, so swipes never open the menu; this click on the title bar is
		// the way in.
		top_transparent_t1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				menu.showMenu();
				gaUtil.trackEvent("hamburger_icon", "Ibon_UAL");
			}
		});
		
		btnHome = (ImageView) findViewById(R.id.btnHome);
		
		// Returns false so the click listener above still gets the event; this only swaps the menu
		// icon between pressed and normal images.
		top_transparent_t1.setOnTouchListener(new View.OnTouchListener() {			
			@Override			
			public boolean onTouch(android.view.View v, MotionEvent event) {				
				if(event.getAction()==MotionEvent.ACTION_DOWN){					
					btnHome.setImageResource(R.drawable.but_sidemenu_r);					
				}else if(event.getAction()==MotionEvent.ACTION_UP){					
					btnHome.setImageResource(R.drawable.but_sidemenu);				
				}				
				return false;			
			}
		});
		
		chkAgree = (CheckBox) findViewById(R.id.chkAgree);
		textAgree = (TextView) findViewById(R.id.textAgree);
		layoutIbonList = (LinearLayout) findViewById(R.id.layoutIbonList);
		layoutUploadToIbon = (LinearLayout) findViewById(R.id.layoutUploadToIbon);
		
		textAgree.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				chkAgree.setChecked(!chkAgree.isChecked());
			}
		});
		
		// ACTION_CANCEL also restores the normal background, so dragging a finger off the button
		// does not leave it looking pressed; returning false lets the click fire.
		layoutIbonList.setOnTouchListener(new View.OnTouchListener() {			
	           @Override			
	           public boolean onTouch(android.view.View v, MotionEvent event) {				
	           if(event.getAction()==MotionEvent.ACTION_DOWN){					
	              layoutIbonList.setBackgroundResource(R.drawable.bg_but_6txt_r);					
	              }else if(event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL){					
	              layoutIbonList.setBackgroundResource(R.drawable.bg_but_6txt);				}				
	              return false;			
	              }		
	           });
		
		layoutIbonList.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(IbonPrintFormActivity.this, IbonPrintListActivity.class);
				startActivity(intent);
				gaUtil.trackEvent("act_search_serial", "Ibon_UAL");
			}
		});
		
		layoutUploadToIbon.setOnTouchListener(new View.OnTouchListener() {			
	           @Override			
	           public boolean onTouch(android.view.View v, MotionEvent event) {				
	           if(event.getAction()==MotionEvent.ACTION_DOWN){					
	        	   layoutUploadToIbon.setBackgroundResource(R.drawable.bg_but_6txt_r);					
	              }else if(event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL){					
	            	  layoutUploadToIbon.setBackgroundResource(R.drawable.bg_but_6txt);				}				
	              return false;			
	              }		
        		});
		
		layoutUploadToIbon.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Nothing is sent until the agreement box is ticked; textAgree toggles it too.
				if (!chkAgree.isChecked()) {
					showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.PlzChkAgreeTitle, R.string.MsgAlertOk, null, -1, null);
				} else {
					// Both buttons stay disabled while the request runs so a second upload or a
					// jump to the list cannot start; onPostExecute turns them back on.
					layoutUploadToIbon.setEnabled(false);
					layoutIbonList.setEnabled(false);
					query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
					// The hashed device id is stored twice, under the key held in query_device_id
					// and under the literal "device_id".
					query.put(MainApp.getInstance().query_device_id, MainApp.getInstance().device_id_hash);
					query.put("device_id", MainApp.getInstance().device_id_hash);
					query.put("device_type", "1");
					query.put("app_version", MainApp.getInstance().versionName);
					// Taken from the launching Intent; it is null when the caller did not pass
					// that extra.
					query.put("version_no", getIntent().getStringExtra("version_no"));
					// taskName selects the branch in both doInBackground and onPostExecute; any
					// other value makes the task do nothing but hide the dialog.
					query.put("taskName", "doPrint");
					
					showLoadingDialog(R.string.MsgLoading);
					new DoBackgroundTask().execute(query);	
					gaUtil.trackEvent("act_upload_cv", "Ibon_UAL");
				}
			}
		});
		
		// The click listeners above dereference menu only when clicked, so building it after them
		// is enough.
		context = this;
		menu = new SlidingMenu(context);
		menu.setMode(SlidingMenu.LEFT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		menu.setFadeDegree(0.35f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.slide_menu_activity);
		// 50dp is converted to pixels so that width of content stays visible beside the open menu.
		menu.setBehindOffset( MainApp.getInstance().dpToPix(50));
		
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
					if (MainApp.getInstance().getUserImg() != null) {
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
		
		// Assigned after the open listener is registered; the listener reads them only once the
		// menu opens.
		imgNew = (ImageView) findViewById(R.id.imgNew);
		
		imgPicture = (ImageView) findViewById(R.id.imgPicture);
		
		txtName = (TextView) findViewById(R.id.txtName);
		txtName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!MainApp.getInstance().isLogin()
						&& MainApp.getInstance().isCanLogInOut()) {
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
		
		MainApp.getInstance().activityHistory.add(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// onResume compares this with resume_activity_class to decide whether to sync.
		MainApp.getInstance().pause_activity_class = IbonPrintFormActivity.class;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().resume_activity_class = IbonPrintFormActivity.class;
		if (!MainApp.getInstance().isLogin()) {
			this.finish();
		} else {
			if (NetworkUtil.isNetworkAvailable(this)) {
				// Syncs only when pause_activity_class still names this class and no check is
				// already running; isChecking is set first so a second resume does not start
				// another sync.
				if ((MainApp.getInstance().pause_activity_class ==  MainApp.getInstance().resume_activity_class) && (!MainApp.getInstance().isChecking)) {
					MainApp.getInstance().isChecking = true;
					showLoadingDialog(R.string.MsgLoading);
					// The cast makes the varargs call pass one null map instead of a null array.
					new SyncBackgroundTask(this).execute((Map<String, String>) null);
				}			
				
				imgNoNetwork.setVisibility(View.GONE);
			} else {
				imgNoNetwork.setVisibility(View.VISIBLE);
			}
			
			gaUtil.trackPage("ibon_print");
			
			// Closes the menu without animation so the screen always comes back showing its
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
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The dialog may still be up if the screen is destroyed while a task runs.
		dismissLoadingDialog();
	}
	
	public void onBackPressed() { 
		// Back closes an open menu first and leaves the screen only when the menu is already
		// hidden.
		if (menu.isMenuShowing()) {
			menu.showContent();
		} else {
			super.onBackPressed();
		}
	}
	
	// Escapes single quotes so a value can sit inside a quoted SQL literal
	private static String sqlQuote(Object value) {
		// String.valueOf turns a null into the text "null" instead of throwing; O'Neil becomes
		// O''Neil.
		return String.valueOf(value).replace("'", "''");
	}
	
	private class DoBackgroundTask extends AsyncTask<Map<String, String>, String, Boolean> {
		@Override
		protected Boolean doInBackground(Map<String, String>... query) {
			Boolean isTaskSuccess = true;
			// A missing taskName makes equals throw, which is caught here and reported as failure,
			// as is any error from the UserProxy call.
			try {
				if (query[0].get("taskName").equals("doPrint")) {
					ibonPrintResult = UserProxy.getInstance().ibonPrintResume(query[0]);
				}
			} catch (Exception e) {
				isTaskSuccess = false;
			}
			return isTaskSuccess;
		}
		
		@Override
		protected void onPostExecute(Boolean isTaskSuccess) {
			// Reads the activity's query field, not the task argument; it is the same map, which
			// the retry below reuses.
			if (query.get("taskName").equals("doPrint")) {
				if (isTaskSuccess) {
					// A null or empty error number counts as success.
					if (ibonPrintResult.getErrorNo() == null || ibonPrintResult.getErrorNo().length() == 0) {
						IbonPrintResult printResult = ibonPrintResult.getList();
						// A null list opens nothing; only the buttons are re-enabled.
						if (printResult != null) {
							try {
								// Any database error is swallowed, so the result screen still
								// opens even if the record was not saved.
								DBHelper dbHelper = new DBHelper(IbonPrintFormActivity.this, "m104db");
								dbHelper.open();
								// With resume name "CV" and number "123", the statement inserts
								// ('CV', '123', expiry, 24-hour expiry); each value passes through
								// sqlQuote first.
								String sql = "insert into ibon_print_record (resume_name, number, expire_date, expire_date_24h) values ('" + sqlQuote(getIntent().getStringExtra("resume_name")) + "', '" + sqlQuote(printResult.getIBON_NUMBER()) + "', '" + sqlQuote(printResult.getEXPIRE_DATE()) + "', '" + sqlQuote(printResult.getEXPIRE_DATE_24H()) + "')";
								dbHelper.update(sql);
								dbHelper.close();
							} catch (Exception e) {
								
							}
							Intent intent = new Intent(IbonPrintFormActivity.this, IbonPrintResultActivity.class);
							intent.putExtra("ibon_number", printResult.getIBON_NUMBER());
							intent.putExtra("expire_date", printResult.getEXPIRE_DATE());
							startActivity(intent);
						}
					} else {
						if (ibonPrintResult.getErrorNo() != null && ibonPrintResult.getErrorNo().length() > 0) {
							// Error number "309" logs the user out, keeps the server message for
							// the login screen and opens the login form; other numbers just show
							// the message.
							if (ibonPrintResult.getErrorNo().equals("309")) {
								MainApp.getInstance().logout(IbonPrintFormActivity.this);
								MainApp.getInstance().backAndShowAlertAfterVerifyPassword_not_success = ibonPrintResult.getErrorMsg();
								startActivity(new Intent(IbonPrintFormActivity.this, ACLoginFormActivity.class));	
							} else {
								showAlertDialog(R.string.MsgAlertDefaultTitle, ibonPrintResult.getErrorMsg(), R.string.MsgAlertOk, null, -1, null);
							}
						}
					}
				} else {
					// The Reload button reruns the same query; the buttons are re-enabled below
					// meanwhile, so the user can also act before choosing.
					showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload, new DialogInterface.OnClickListener() {
		        		public void onClick(DialogInterface dialog, int whichButton) {
		        			showLoadingDialog(R.string.MsgLoading);
		        			new DoBackgroundTask().execute(query);
		        		}        		
		        	}, -1, null);
				}
				// Reached for every doPrint outcome, success, error or failure.
				layoutIbonList.setEnabled(true);
				layoutUploadToIbon.setEnabled(true);
			}
			// Runs for any taskName, including ones that skipped the doPrint branch.
			hideLoadingDialog();
		}
	}
}

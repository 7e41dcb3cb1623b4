/*
 * Shows one company notice, loaded in the background by the gb_no taken from the launching intent,
 * and lets the user jump from it to the company or job detail screens. onCreate wires the views,
 * marks the notice read when it was opened from a notification, and starts DoBackgroundTask with
 * the shared query map; onPostExecute fills the views and enables the links. When the caller
 * passes enableFling, horizontal swipes step MainApp.selectedPosition through the list held by
 * MainApp.listActivity. Each swipe slides the view switcher and then reuses the same query map and
 * task to load the neighbouring notice. A left sliding menu shares login, badge and menu state
 * with MainApp.
 */
package com.m104;

import com.m104.login.ACLoginFormActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.e104.CompanyProxy;
import com.e104.entity.company.NoticedCompany;
import com.e104.exception.E104RemoteException;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnCloseListener;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnOpenListener;
import com.m104.db.DBHelper;
import com.m104.util.AlexaUtil;
import com.m104.util.MenuAdapter;
import unnamed.NetworkUtil;
import com.m104.util.Reader;
import com.m104.util.SyncBackgroundTask;

import java.util.List;
import java.util.Map;

/**
 * The fling listener, the background task and the click handlers all read and write the fields
 * below, so the fields carry state between loads.
 */
public class NoticedCompanyDetailActivity extends BaseActivity{
	/**
	 * Notice id from the intent extra, sent as the gb_no query value for the first load; later
	 * fling loads overwrite only the query entry, not this field.
	 */
	private String gb_no;
	private TextView txtSendDate;
	private ImageView bg_line;
	private TextView txtSender_1_1;
	private TextView txtSender_1_2;
	private TextView txtSender_1_3;
	private TextView txtSender_2;
	private TextView txtSendCompany_1;
	private TextView txtSendCompany_2;
	private ImageView arrow_1;
	private TextView txtSendJob_1;
	private TextView txtSendJob_2;
	private TextView txtSendMessage;
	private ImageView arrow_2;
	private TextView textBottomTip;
	private ViewSwitcher viewSwitcher;
	private ScrollView noticedScrollView;
	/**
	 * Written on the AsyncTask worker thread and read on the UI thread in onPostExecute and in the
	 * link handlers; it stays null until a load returns a notice.
	 */
	private NoticedCompany noticedCompany;
	/**
	 * Created only when the enableFling extra is true, so the scroll view gets no fling handling
	 * otherwise.
	 */
	private GestureDetector flingGestureDetector;
	
	/**
	 * Minimum horizontal travel, in pixels, before a fling counts as a swipe to another notice.
	 */
	private static final int HORIZONTAL_SCROLL_THRESHOLD = 50;
	
	/**
	 * Slide time in milliseconds for a swipe of zero length; onFling shortens it in proportion to
	 * how far the finger already dragged.
	 */
	private static final long ANIMATION_DURATION = 400;
	/**
	 * Set when a swipe starts a load and cleared in onPostExecute, so swipes made during a load
	 * are consumed without moving.
	 */
	private boolean isFlingLoading=false;
	private ImageView bg_tip;
	private TextView top_transparent_t1;
	private ImageView btnHome;
	private ImageView imgNoNetwork;
	

	/** slide manu */
	private Context context;
	private SlidingMenu menu;
	private ListView listMenu;
	private MenuAdapter menuAdapter;

	/** header area */
	private TextView txtName;
	private ImageView imgNew;
	private ImageView imgPicture;
	private ImageView imgSetting;
	/** slide manu */
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout must be set before any findViewById call below, or every lookup returns null.
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.noticed_company_detail);
		imgNoNetwork = (ImageView) findViewById(R.id.imgNoNetWork);

		/** slide manu */
		top_transparent_t1 = (TextView)findViewById(R.id.top_transparent_t1);
		// The sliding menu cannot be dragged open (see the touch mode below), so this header tap
		// is the way to open it.
		top_transparent_t1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				menu.showMenu();
				gaUtil.trackEvent("hamburger_icon", "notice_detail");
			}
		});
		
		btnHome = (ImageView)findViewById(R.id.btnHome);
		// Swaps the button icon while pressed; returning false leaves the event unconsumed so the
		// click listener above still fires.
		top_transparent_t1.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
            	if(motionEvent.getAction()==android.view.MotionEvent.ACTION_DOWN){
					btnHome.setImageResource(R.drawable.but_sidemenu_r);	
            	}else if(motionEvent.getAction()==android.view.MotionEvent.ACTION_UP){
					btnHome.setImageResource(R.drawable.but_sidemenu);	
            	}
                return false;
            }
        });
		
		bg_line = (ImageView)findViewById(R.id.bg_line);
		viewSwitcher = (ViewSwitcher)findViewById(R.id.viewswitcher);
		viewSwitcher.getCurrentView().requestFocus();
		noticedScrollView = (ScrollView)viewSwitcher.findViewById(R.id.noticedScrollView);
		// The fling detector sits on the scroll view, so the switcher slides only when the caller
		// passed enableFling.
		if(getIntent().getBooleanExtra("enableFling", false)){
			flingGestureDetector = new GestureDetector(this, new FlingGestureListener());
			noticedScrollView.setOnTouchListener(new OnTouchListener(){
				public boolean onTouch(View v, MotionEvent event) {
					// Returning the detector's result leaves the scroll view free to scroll on
					// touches the detector does not consume.
					return flingGestureDetector.onTouchEvent(event);
				}
			});
		}
		
		txtSendDate = (TextView)viewSwitcher.findViewById(R.id.txtSendDate);
		txtSender_1_1 = (TextView)viewSwitcher.findViewById(R.id.txtSender_1_1);
		txtSender_1_2 = (TextView)viewSwitcher.findViewById(R.id.txtSender_1_2);
		txtSender_1_3 = (TextView)viewSwitcher.findViewById(R.id.txtSender_1_3);
		txtSender_2 = (TextView)viewSwitcher.findViewById(R.id.txtSender_2);
		txtSendCompany_1 = (TextView)viewSwitcher.findViewById(R.id.txtSendCompany_1);
		txtSendCompany_2 = (TextView)viewSwitcher.findViewById(R.id.txtSendCompany_2);
		arrow_1 = (ImageView)viewSwitcher.findViewById(R.id.arrow_1);
		txtSendJob_1 = (TextView)viewSwitcher.findViewById(R.id.txtSendJob_1);
		txtSendJob_2 = (TextView)viewSwitcher.findViewById(R.id.txtSendJob_2);
		txtSendMessage = (TextView)viewSwitcher.findViewById(R.id.txtSendMessage);
		arrow_2 = (ImageView)viewSwitcher.findViewById(R.id.arrow_2);
		textBottomTip = (TextView)findViewById(R.id.textBottomTip);
		
		// The link views start disabled because their handlers dereference noticedCompany, which
		// is null until onPostExecute enables them.
		txtSendCompany_1.setEnabled(false);
		txtSendCompany_1.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent intent = new Intent(NoticedCompanyDetailActivity.this, CompanyDetailActivity.class);
				intent.putExtra("custno", noticedCompany.getCustno());
				intent.putExtra("c", noticedCompany.getC());
				startActivity(intent);
			}
		});
		txtSendCompany_2.setEnabled(false);
		txtSendCompany_2.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent intent = new Intent(NoticedCompanyDetailActivity.this, CompanyDetailActivity.class);
				intent.putExtra("custno", noticedCompany.getCustno());
				intent.putExtra("c", noticedCompany.getC());
				startActivity(intent);
			}
		});
		arrow_1.setEnabled(false);
		arrow_1.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent intent = new Intent(NoticedCompanyDetailActivity.this, CompanyDetailActivity.class);
				intent.putExtra("custno", noticedCompany.getCustno());
				intent.putExtra("c", noticedCompany.getC());
				startActivity(intent);
			}
		});
		txtSendJob_1.setEnabled(false);
		txtSendJob_1.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent intent = new Intent(NoticedCompanyDetailActivity.this, JobDetailActivity.class);
				intent.putExtra("jobno", noticedCompany.getJobno());
				intent.putExtra("j", noticedCompany.getJ());
				startActivity(intent);
			}
		});
		txtSendJob_2.setEnabled(false);
		txtSendJob_2.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent intent = new Intent(NoticedCompanyDetailActivity.this, JobDetailActivity.class);
				intent.putExtra("jobno", noticedCompany.getJobno());
				intent.putExtra("j", noticedCompany.getJ());
				startActivity(intent);
			}
		});
		arrow_2.setEnabled(false);
		arrow_2.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent intent = new Intent(NoticedCompanyDetailActivity.this, JobDetailActivity.class);
				intent.putExtra("jobno", noticedCompany.getJobno());
				intent.putExtra("j", noticedCompany.getJ());
				startActivity(intent);
			}
		});
		
		gb_no = getIntent().getStringExtra("gb_no");
		
		// Opening from a notification clears the notice badge flag and records this gb_no as read;
		// the extra is removed so later reads of it on this intent see null.
		if(getIntent().getStringExtra("fromNotificationTaskService")!=null){
			getIntent().removeExtra("fromNotificationTaskService");
			// Database errors are swallowed so a failed badge reset never stops the notice from
			// loading.
			try {
				DBHelper dbHelper = new DBHelper(this, "m104db");
				dbHelper.open();
				// Only rows whose flag is 1 are reset, so a flag that is already 0 is left
				// unchanged.
				dbHelper.update("update badge_count set companynoticedlist=0 where companynoticedlist=1");
				dbHelper.close();

			} catch (Exception e) {
			}
			
			new Reader(this, "readed_noticed_companylist").insert(gb_no);
		}
		
		// The same query map is reused by the reload button and by fling loads, which replace its
		// gb_no entry and add taskName.
		query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
		query.put(MainApp.getInstance().query_device_id, MainApp.getInstance().device_id_hash);
		query.put("device_id", MainApp.getInstance().device_id_hash);
		query.put("device_type", "1");
		query.put("app_version", MainApp.getInstance().versionName);
		query.put("gb_no", gb_no);
		// The dialog shown here is hidden in onPostExecute on both the success and the failure
		// path.
		showLoadingDialog(R.string.MsgLoading);
		new DoBackgroundTask().execute(new Map[]{query});
		// The swipe tip only matters when swiping is enabled, so both its handler and its
		// visibility check are skipped otherwise.
		if(getIntent().getBooleanExtra("enableFling", false)){
	        bg_tip = (ImageView)findViewById(R.id.bg_tip);
			// Tapping the tip hides it and stores 1 in setting, so the check below keeps it hidden
			// on later visits.
			bg_tip.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						bg_tip.setVisibility(View.INVISIBLE);
						DBHelper dbHelper = new DBHelper(NoticedCompanyDetailActivity.this, "m104db");
						dbHelper.open();
						dbHelper.update("update setting set is_show_notice_swipe_tip=1");
						dbHelper.close();					
					} catch (Exception e) {
					}		
				}
			});		
			
			// The tip is shown only when the stored flag is 0; if the read throws, the error is
			// swallowed and the tip keeps the layout's visibility.
			try {
				DBHelper dbHelper = new DBHelper(this, "m104db");
				dbHelper.open();				
				Cursor cur = dbHelper.select("select is_show_notice_swipe_tip from setting");
				cur.moveToNext();
				int is_show_job_swipe_tip = cur.getInt(0);
				cur.close();
				dbHelper.close();
				if(is_show_job_swipe_tip==0){
					bg_tip.setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {
			}			
		}	
		
		
		/** slide manu */
		context = this;
		menu = new SlidingMenu(context);

		menu.setMode(SlidingMenu.LEFT);

		// TOUCHMODE_NONE stops the menu from being swiped open over the content, which also leaves
		// horizontal swipes to the fling detector.
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		menu.setFadeDegree(0.35f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.slide_menu_activity);
		// Fifty dp is converted to pixels so the same strip of content stays visible beside the
		// open menu on every screen density.
		int offset = MainApp.getInstance().dpToPix(50);
		
		menu.setBehindOffset(offset);
		// The menu header is refreshed on each open, because login state, photo and badge can
		// change while this screen is alive.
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
		
		menu.setOnCloseListener(new OnCloseListener() {
			@Override
			public void onClose() {
				MainApp.getInstance().isOpenLeftMenu = false;
			}
		});

		imgNew = (ImageView) findViewById(R.id.imgNew);
		imgPicture = (ImageView) findViewById(R.id.imgPicture);
		txtName = (TextView) findViewById(R.id.txtName);
		// A tap on the name opens login only when nobody is logged in and MainApp allows logging
		// in and out; otherwise it does nothing.
		txtName.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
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
		// The adapter shares MainApp's menu item list, so notifyDataSetChanged in onResume is
		// enough to show changes to that list.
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
		
		/** slide manu */
		MainApp.getInstance().activityHistory.add(this);		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// onResume compares this with resume_activity_class to tell a return to the app apart from
		// a return from another screen.
		MainApp.getInstance().pause_activity_class = NoticedCompanyDetailActivity.class;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().resume_activity_class = NoticedCompanyDetailActivity.class; // 紀錄 目前 Activity
		// This screen requires a logged-in user, so losing the login while away closes it.
		if (!MainApp.getInstance().isLogin()) {
			finish();
		} else {

			if (NetworkUtil.isNetworkAvailable(this)) {
				// The classes match only when this activity was also the last one paused, which
				// happens when the app comes back to the foreground on this screen; returning from
				// another screen leaves that screen's class in pause_activity_class and skips the
				// sync.
				if (MainApp.getInstance().pause_activity_class == MainApp.getInstance().resume_activity_class) {
					// isChecking keeps a second sync from starting while one is already running.
					if (!MainApp.getInstance().isChecking) {
						MainApp.getInstance().isChecking = true;
						showLoadingDialog(R.string.MsgLoading);
						new SyncBackgroundTask(this).execute(new Map[]{null});
					}
				}
				imgNoNetwork.setVisibility(View.GONE);
			} else {
				imgNoNetwork.setVisibility(View.VISIBLE);
			}
			
			AlexaUtil.sendAlexa();
			gaUtil.trackPage("notice_detail");
			
			/** slide manu */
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
	public void onBackPressed() {
		/** slide manu */
		if(menu.isMenuShowing()){
			menu.showContent();
		}else{
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps a loading dialog that is still showing from outliving the
		// activity's window.
		dismissLoadingDialog();
	}
	


	
	/**
	 * Runs findNotice off the UI thread; the result goes into noticedCompany rather than into the
	 * task's result, which only reports success.
	 */
	private class DoBackgroundTask extends AsyncTask<Map<String, String>, String, Boolean> {
		@Override
		protected Boolean doInBackground(Map<String, String>... query) {
			Boolean isTaskSuccess = true;
			try {				
				// Only E104RemoteException is turned into a failure result; a null notice still
				// counts as success.
				noticedCompany = CompanyProxy.getInstance().findNotice(query[0]);				
			} catch (E104RemoteException e) {
				isTaskSuccess = false;
			}
			return isTaskSuccess;
		}
		
		@Override
		protected void onPostExecute(Boolean isTaskSuccess) {		
			if (isTaskSuccess) {
				// A successful load with no notice leaves every view unchanged; after a fling the
				// scroll view then stays hidden.
				if(noticedCompany!=null){
					txtSendCompany_1.setEnabled(true);
					txtSendCompany_2.setEnabled(true);
					txtSendJob_1.setEnabled(true);
					txtSendJob_2.setEnabled(true);
					arrow_1.setEnabled(true);
					arrow_2.setEnabled(true);
					// Slashes in the send date become dashes, so a value such as 1/2/3 is shown as
					// 1-2-3 after the title string.
					txtSendDate.setText(getString(R.string.NoticedCompanyDetailTitle_1)+noticedCompany.getSendDate().replace("/", "-"));
					txtSender_1_1.setText(getString(R.string.NoticedCompanyDetailTitle_2_1));
					txtSender_1_2.setText(getString(R.string.NoticedCompanyDetailTitle_2_2));
					txtSender_1_3.setText(getString(R.string.NoticedCompanyDetailTitle_2_3));
					txtSender_2.setText(noticedCompany.getSender());
					txtSendCompany_1.setText(getString(R.string.NoticedCompanyDetailTitle_3));
					txtSendCompany_2.setText(noticedCompany.getName());
					txtSendJob_1.setText(getString(R.string.NoticedCompanyDetailTitle_4));
					txtSendJob_2.setText(noticedCompany.getJob());
					// Only the <br> tag becomes a line break; any other markup in the message is
					// shown as text.
					txtSendMessage.setText(noticedCompany.getMessage().replace("<br>", "\n"));
					
					// With a tip, the switcher wraps its content between the line and the tip
					// view; without one, it fills the space below the line and the tip view is
					// removed from layout.
					if(noticedCompany.getHALFSHOW_TIP()!=null && noticedCompany.getHALFSHOW_TIP().length()>0){
						RelativeLayout.LayoutParams lp;
						lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
						lp.addRule(RelativeLayout.BELOW, bg_line.getId());
						lp.addRule(RelativeLayout.ABOVE, textBottomTip.getId());
						viewSwitcher.setLayoutParams(lp);
						
						textBottomTip.setText(noticedCompany.getHALFSHOW_TIP());
						textBottomTip.setVisibility(View.VISIBLE);
					}else{
						RelativeLayout.LayoutParams lp;
						lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
						lp.addRule(RelativeLayout.BELOW, bg_line.getId());
						viewSwitcher.setLayoutParams(lp);
						textBottomTip.setVisibility(View.GONE);
					}
					
					noticedScrollView.setVisibility(View.VISIBLE);
					// Each new notice starts at the top rather than at the previous notice's
					// scroll offset.
					noticedScrollView.scrollTo(0, 0);
				}
			} else {
				// On failure the reload button reruns the task with the same query map, so a fling
				// load retries the notice it last asked for.
				showAlertDialog(R.string.MsgAlertDefaultTitle,
								R.string.MsgAlertError, R.string.MsgAlertReload,
								new android.content.DialogInterface.OnClickListener(){
									@Override
									public void onClick(DialogInterface dialog, int whichButton) {
										showLoadingDialog(R.string.MsgLoading);
										new DoBackgroundTask().execute(new Map[]{query});
									}
								}, -1, null);
			}
			// Both paths clear the fling lock and hide the dialog, so a failed load does not block
			// further swipes.
			isFlingLoading = false;
			hideLoadingDialog();
		}
	}
	
	/**
	 * Turns a horizontal swipe into a move to the previous or next notice in
	 * MainApp.listActivity's list, with a slide whose start matches the distance already dragged.
	 */
	private class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
        {  
            boolean result = false;
            // Coordinates are truncated to whole pixels before comparison; for example a drag of
            // dx -120 and dy 30 passes the check below as a left swipe.
            int diffX = (int)e2.getX() - (int)e1.getX();
            int diffXAbs = Math.abs(diffX);
            int diffY = (int)e2.getY() - (int)e1.getY();
            int diffYAbs = Math.abs(diffY);
            
            if (diffXAbs >= HORIZONTAL_SCROLL_THRESHOLD && diffXAbs > diffYAbs)
            {
            	// While a load is in progress the swipe is consumed and nothing moves.
            	if(isFlingLoading){
            		return true;
            	}
            	int selectedPosition = MainApp.getInstance().selectedPosition;
            	boolean isFlingLeft;
            	
                // A rightward drag (positive dx) goes to the previous notice and a leftward drag
                // to the next, so position 5 becomes 4 or 6.
                if (diffX > 0) {
                	isFlingLeft = false;
                	selectedPosition--;
                } else {
                	isFlingLeft = true;
                	selectedPosition++;
                }
                
                if(MainApp.getInstance().listActivity!=null){
            		final List<?> list = MainApp.getInstance().listActivity.getList();
            		if(list!=null && list.size()>0 && selectedPosition>=0 && selectedPosition<=list.size()-1){
            			NoticedCompany companyTemp = (NoticedCompany)list.get(selectedPosition);
            			// skip a single empty slot in the list
            			if(companyTemp==null){
            				if(isFlingLeft){
            					selectedPosition++;

                			}else{
                				selectedPosition--;
                			}
            			}
            			// The bounds are checked again after the skip, and a second null in a row
            			// ends the swipe with no move.
            			if(selectedPosition<0 || selectedPosition>list.size()-1){
            				return true;
            			}
            			if(list.get(selectedPosition)==null){
            				return true;
            			}
            			isFlingLoading = true;	
            			// The new position is stored before the delayed load, which reads it back
            			// from MainApp rather than from this local.
            			MainApp.getInstance().selectedPosition = selectedPosition;
            			// Drag distance is taken as a fraction of the switcher width, capped at 1;
            			// a 200 px drag on an 800 px view gives 0.25.
            			float viewWidth = viewSwitcher.getWidth();
            			float viewWidthScroll = (Math.abs(diffX));
            			if(viewWidthScroll/viewWidth > 1){
            				viewWidthScroll = viewWidth;
            			}

            			float inFromXValue;
            			float inToXValue;
            			float outFromXValue;
            			float outToXValue;
            			
            			// At 0.25 a left swipe brings the new view in from 0.75 widths to 0 and
            			// moves the old one from -0.25 to -1, so the slide continues from where
            			// the finger left off.
            			if(isFlingLeft){
            				inFromXValue = 1-(viewWidthScroll/viewWidth);
        					inToXValue = 0;
        					outFromXValue = -(viewWidthScroll/viewWidth);
        					outToXValue = -1;
        				}else{
        					inFromXValue = -1+(viewWidthScroll/viewWidth);
        					inToXValue = 0;
        					outFromXValue = (viewWidthScroll/viewWidth);
        					outToXValue = 1;
        				}
            			
            			
            			TranslateAnimation inAnimation = new TranslateAnimation(
            	                Animation.RELATIVE_TO_SELF, inFromXValue, Animation.RELATIVE_TO_SELF, inToXValue,
            	                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f);
            	            TranslateAnimation outAnimation = new TranslateAnimation(
            	                Animation.RELATIVE_TO_SELF, outFromXValue, Animation.RELATIVE_TO_SELF, outToXValue,
            	                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f);
            	            // At 0.25 the slide takes 400 × 0.75 = 300 ms; a drag of a full width
            	            // or more gives 0 ms.
            	            long duration = (long)(ANIMATION_DURATION * (1-(viewWidthScroll/viewWidth)));
            	            inAnimation.setDuration(duration);
            	            outAnimation.setDuration(duration);           
            	            
            	            viewSwitcher.setInAnimation(inAnimation);
            	            viewSwitcher.setOutAnimation(outAnimation);
            	            
            	            // With at most two children, two calls end on the child that was
            	            // current before the fling, so the next load fills the same views the
            	            // lookups in onCreate found.
            	            viewSwitcher.showNext();  
            	            
            	            viewSwitcher.showNext();  
            	            viewSwitcher.getCurrentView().requestFocus();    
            	            
            	            // Any tip from the previous notice is hidden; onPostExecute shows it
            	            // again if the new notice has one.
            	            textBottomTip.setVisibility(View.GONE);
            				
            	            // load the newly selected notice once the slide animation has finished
            	            new Thread(){
            	            	@Override
            	            	public void run(){
            	            		try {
            	            			Thread.sleep((long)(duration*1.25));	
            	            			runOnUiThread(new Runnable() {
            	            				@Override
            	            				public void run() {
            	            					// A notice left with back during the slide loads nothing.
            	            					if (isFinishing()) {
            	            						return;
            	            					}
            	            					// The old notice stays hidden until onPostExecute
            	            					// makes the scroll view visible with the new one.
            	            					noticedScrollView.setVisibility(View.INVISIBLE);
            	            					query.put("taskName", "doSearch");
            	            					NoticedCompany selectedCompany = (NoticedCompany)list.get(MainApp.getInstance().selectedPosition);
            	            					query.put("gb_no", selectedCompany.getGbNo());		
            	            					showLoadingDialog(R.string.MsgLoading);
            	            					new DoBackgroundTask().execute(new Map[]{query});	
            	            					
            	            					// When more pages remain and the user reaches the
            	            					// second-to-last item, for example index 18 of 20,
            	            					// the next page is requested so the following swipe
            	            					// has a target.
            	            					if(MainApp.getInstance().listActivity.getPage()<MainApp.getInstance().listActivity.getTotalPage() &&
            	            					   MainApp.getInstance().selectedPosition==list.size()-2){
            	            						MainApp.getInstance().listActivity.doNextPage();
            	            					}
            	            				}
            	            			});
									} catch (InterruptedException e) {
									}
            	            	}
            	            }.start();
            		}
            	}
            	
                // Any horizontal swipe past the threshold is reported as handled, even one at the
                // end of the list that moved nothing.
                result = true;
            }
            
            // Short or mostly vertical gestures return false and are left to the scroll view.
            return result;
        }
    }
}

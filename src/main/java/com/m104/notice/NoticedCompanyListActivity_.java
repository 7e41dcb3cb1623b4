/*
 * Shows two pages in a ViewPager, a mail-notice fragment and a call-record fragment, with two tab
 * buttons that move the pager. Tab clicks only call setCurrentItem. The pager's listener then
 * updates the tab highlight, stores currentPage and leaves edit mode, so page state changes in one
 * place. Edit mode is toggled from the header text: it relabels the action button and shows the
 * apply bar and delete bar, and exitEditMode hides them again. A one-time slide tip is controlled
 * by a preference flag, and the first page comes from the launching intent. onPause and onResume
 * share activity-tracking fields on MainApp to decide when the update check runs.
 */
package com.m104.notice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.adapter.TabFragmentPagerAdapter;
import com.m104.fragment.CallRecordFragment;
import com.m104.fragment.NoticeMailFragment;

import java.util.ArrayList;
import java.util.Map;

import unnamed.AdClickHandler;
import unnamed.FragmentHelper;
import unnamed.GoogleAnalyticsTracker;
import unnamed.LogUtils;
import unnamed.NetworkUtil;
import unnamed.SlidingMenuController;
import unnamed.UpdateCheckTask;
import unnamed.WebViewHolder;

@SuppressLint({ "WorldReadableFiles", "InflateParams", "CutPasteId",
		"InlinedApi" })
public class NoticedCompanyListActivity_ extends BaseActivity{

	// True while the apply bar and delete bar are shown. Only the header text click sets it, and
	// exitEditMode clears it.
	public boolean isEditMode;
	private LinearLayout tabBar;
	private Button mailTabButton;
	private Button callTabButton;
	private NoticeMailFragment noticeMailFragment;
	private CallRecordFragment callRecordFragment;
	private ViewPager viewPager;
	private ArrayList<Fragment> fragments;
	private int currentPage;
	private TextView headerTitle;
	private ImageView headerImage;
	private TextView menuLabel;
	private ImageView menuIcon;
	private Button actionButton;
	private RelativeLayout editBar;
	private TextView editText;
	private LinearLayout bottomBar;
	private TextView selectionText;
	private int selectedCount ;
	private ImageView offlineIcon;
	public boolean initialLoad = true;
	private ImageView slideTipView;
	private SharedPreferences preferences;
	// Label sent with analytics events, including the one sent when the activity opens with a
	// nonzero start index.
	public String pageName = "notice";
	private Context context;
	private ImageView sideBarIcon;
	private AdClickHandler noticeHelper;
	
	// Page to show first, read from the intent's index extra. 0 is the mail page and 1 is the
	// call-record page.
	private int startIndex = 0;
	private int pendingIndex = 99;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_noticed_company_list);
		
		noticeHelper = new AdClickHandler(this);
		tabBar = (LinearLayout) findViewById(R.id.tabs);
		mailTabButton = (Button) findViewById(R.id.btn_notice_mail);
		callTabButton = (Button) findViewById(R.id.btn_call_record);
		// The mail tab starts highlighted by hand because initViewPager selects item 0 before the
		// page listener is attached, so no callback does it.
		mailTabButton.setSelected(true);
		// The tab listeners only move the pager; MyOnPageChangeListener does the tab highlight and
		// currentPage update.
		mailTabButton.setOnClickListener( new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				viewPager.setCurrentItem(0);
			}
		});
		callTabButton.setOnClickListener( new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				viewPager.setCurrentItem(1);
			}
		});
		
		// Runs before the header views are looked up. That is fine because item 0 is chosen before
		// the listener exists, so exitEditMode cannot run while actionButton and the bars are
		// still null.
		initViewPager();
		
		offlineIcon = (ImageView) findViewById(R.id.iv_offline);
		
		headerTitle = (TextView) findViewById(R.id.tv_title);
		headerImage = (ImageView) findViewById(R.id.iv_back);
		menuLabel = (TextView) findViewById(R.id.tv_right_text);
		menuLabel.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// mSideBarHelper is assigned further down in onCreate, and a click can only arrive
				// after onCreate returns, so it is set by then.
				mSideBarHelper.handleBack();
			    // GA
			    gaUtil.sendEvent("hamburger_icon", "notice");
			}
		});
		
		menuIcon = (ImageView) findViewById(R.id.iv_right_icon);
		
		// Returning false lets the tap reach the click listener. This listener only swaps the icon
		// between its pressed and normal images.
		menuLabel.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN){
					menuIcon.setImageResource(R.drawable.nav_hambuger_bottun_pressed);
				}else if (event.getAction() == MotionEvent.ACTION_UP){
					menuIcon.setImageResource(R.drawable.nav_hambuger_bottun_normal);
				}
				return false;
			}
		});
		
		actionButton = (Button) findViewById(R.id.btn_header_left);
		editText = (TextView) findViewById(R.id.tv_apply);
		// Also returns false, so the click handler below still receives the tap.
		editText.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN){
					actionButton.setBackgroundResource(R.drawable.bt_confirm_press);
					
				}else if (event.getAction() == MotionEvent.ACTION_UP){
					actionButton.setBackgroundResource(R.drawable.bt_confirm_normal);
					
				}
				return false;
			}
		});
		
		// editBar, bottomBar and selectionText are assigned after this listener is set up, but a
		// click can only come after onCreate has finished.
		editText.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			    // GA
			    GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.category_changecompany_interface, R.string.action_click);
				// Entering relabels the action button as cancel and the selection text as select
				// all. Leaving goes through exitEditMode, the same path a page change uses.
				if (!isEditMode){
					isEditMode = true;
					selectedCount = 0 ;
					actionButton.setText(getString(R.string.btn_cancel));
					selectionText.setText(getString(R.string.text_select_all));
					if (currentPage == 0 && noticeMailFragment != null){
						
					}
					
					if (currentPage == 1 && callRecordFragment != null){
						
					}
					
					editBar.setVisibility(View.VISIBLE);
					bottomBar.setVisibility(View.VISIBLE);
				}else{
					exitEditMode();
					// GA
	                gaUtil.sendEvent("act_cancel_notice", "notice");
				}
			}
		});
		
		editBar = (RelativeLayout) findViewById(R.id.apply_bar);
		bottomBar = (LinearLayout) findViewById(R.id.bottom_bar);
		selectionText = (TextView) findViewById(R.id.tv_select);
		context = this;
		sideBarIcon = (ImageView) findViewById(R.id.iv_sidebar_icon);
		// Stores what setBadgeView returns. The menu label click calls handleBack on it.
		mSideBarHelper = new SlidingMenuController(this).setBadgeView(sideBarIcon);
		bottomBar.setOnTouchListener( new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN){
					bottomBar.setBackgroundResource(R.drawable.footer_delete_press_bg);
				}else if (event.getAction() == MotionEvent.ACTION_UP){
					bottomBar.setBackgroundResource(R.drawable.footer_delete_normal_bg);
				}
				return false;
			}
		});
		
		bottomBar.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Disabled while the handler runs so extra taps are ignored, then re-enabled after
				// exitEditMode has made the bar invisible.
				bottomBar.setEnabled(false);
				
				if (currentPage == 0 && noticeMailFragment != null){
					
				}

				if (currentPage == 1 && callRecordFragment != null){
					
				}
				
				exitEditMode();
				bottomBar.setEnabled(true);
			}
		});
		
		preferences = getSharedPreferences("M104", MODE_PRIVATE);
		slideTipView = (ImageView) findViewById(R.id.iv_slide_tip);
		slideTipView.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Tapping the tip hides it and writes showSlideTip as true, so the check below
				// keeps it hidden on later launches. showSaveTip is written in the same
				// synchronous commit.
				view.setVisibility(View.GONE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putBoolean("showSlideTip", true);
				editor.putBoolean("showSaveTip", true);
				editor.commit();
			}
		});
		
		// showSlideTip defaults to false, so the tip shows until it has been tapped once; true
		// means it was already dismissed.
		if (preferences.getBoolean("showSlideTip", false) == true){
			slideTipView.setVisibility(View.GONE);
		}else{
			slideTipView.setVisibility(View.VISIBLE);
		}
		
		// A missing extra gives 0. Only a nonzero index sends the analytics event.
		startIndex = getIntent().getIntExtra("index", 0);
		if (startIndex != 0) {
			gaUtil.sendEvent("act_miss_push", pageName);
		}
		// With index 1 this fires onPageSelected, which highlights the call tab, sets currentPage
		// to 1 and calls exitEditMode. All the views those steps touch are assigned by now.
		viewPager.setCurrentItem(startIndex);
	
	}//oncreate end
	
	// Each fragment is reused if FragmentHelper.findFragment finds one of its class in the support
	// fragment manager; otherwise newInstance creates it. Mail is added at index 0 and call record
	// at 1, matching the tab buttons and the cases in onPageSelected.
	private void initViewPager() {
		try {
			viewPager = (ViewPager) findViewById(R.id.vp_pages);

			fragments = new ArrayList<Fragment>();
			if (FragmentHelper.findFragment(getSupportFragmentManager(), NoticeMailFragment.class) != null){
				noticeMailFragment = (NoticeMailFragment)FragmentHelper.findFragment(getSupportFragmentManager(), NoticeMailFragment.class);
			}else{
				noticeMailFragment = NoticeMailFragment.newInstance();
			}
			
			if (FragmentHelper.findFragment(getSupportFragmentManager(), CallRecordFragment.class) != null){
				callRecordFragment = (CallRecordFragment)FragmentHelper.findFragment(getSupportFragmentManager(), CallRecordFragment.class);
			}else{
				callRecordFragment = CallRecordFragment.newInstance();
			}
			
			
			
			fragments.add(noticeMailFragment);
			fragments.add(callRecordFragment);
			viewPager.setAdapter(new TabFragmentPagerAdapter(
					getSupportFragmentManager(), fragments));
			// Item 0 is set before the listener is attached, so no page callback runs during
			// setup.
			viewPager.setCurrentItem(0);
			viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		} catch (Exception e) {
			LogUtils.logThrowableWithTag("initViewPager", e);
		}
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		public void onPageScrollStateChanged(int arg0) {

		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		public void onPageSelected(int arg0) {
			// Any position other than 0 or 1 changes no tab highlight, but it still updates
			// currentPage and leaves edit mode.
			switch (arg0) {
			case 0:
				selectMailTab();

				break;
			case 1:
				selectCallTab();

				break;
			default:
				break;
			}
			currentPage = arg0;
			// Leaving edit mode on every page change keeps edit state from carrying over from one
			// page to the other.
			exitEditMode();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// onResume compares this value with currentActivityClass to tell whether this same
		// activity was the last one paused.
		MainApp.getInstance().lastActivityClass = this.getClass();
		// When the search flag is set, it is cleared and lastActivityClass becomes MainApp.class.
		// The next onResume comparison then fails, so the update check is skipped.
		if(MainApp.getInstance().isSearchEnabled){
			MainApp.getInstance().isSearchEnabled = false;
			MainApp.getInstance().lastActivityClass = MainApp.class;
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
    	// Closes any loading dialog that onResume showed for the update check.
    	dismissLoadingDialog();
    	if (MainApp.getInstance().drawerHolder != null) {
    		MainApp.getInstance().drawerHolder.detachContext();
    	}
	}
	
	// Called only from onPageSelected. It sends an analytics click and moves the selected state to
	// the mail tab. selectCallTab mirrors it.
	private void selectMailTab() {
		// GA
		GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.category_noticecompanylist_mailtab, R.string.action_click);
		mailTabButton.setSelected(true);
		callTabButton.setSelected(false);
	}
	
	private void selectCallTab() {
		// GA
		GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.category_noticecompanylist_calltab, R.string.action_click);
		callTabButton.setSelected(true);
		mailTabButton.setSelected(false);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().currentActivityClass = this.getClass();
		// A logged-out user is sent out of the activity, and nothing else in onResume runs.
		if (!MainApp.getInstance().isLoggedIn()){
			finish();
		}else{
			if (NetworkUtil.isNetworkAvailable(this)) {
				// The update check runs only when online, when this class was also the last one
				// paused, and while isEvaluationShown is false. It then sets that flag, so it runs
				// once until the flag is reset.
				if(MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass && !MainApp.getInstance().isEvaluationShown) {
					MainApp.getInstance().isEvaluationShown = true;
					showLoadingDialog(R.string.waiting);
					// Casting null to Map makes the varargs call pass one null element instead of
					// a null array.
					new UpdateCheckTask(this).execute((Map<String, String>) null);
				}
					offlineIcon.setVisibility(View.GONE);
			} else {
					offlineIcon.setVisibility(View.VISIBLE);
			}
			WebViewHolder.loadHomePage();
			
			// INVISIBLE hides the badge but keeps its space in the layout.
			if(MainApp.getInstance().hasUnreadBadges()) {
				sideBarIcon.setVisibility(View.VISIBLE);
			} else {
				sideBarIcon.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	// Shared exit path for the cancel click, the delete bar and every page change. The edit bar
	// becomes GONE while the bottom bar only becomes INVISIBLE.
	private void exitEditMode(){
		isEditMode = false;
		actionButton.setText(getString(R.string.btn_edit));
		editBar.setVisibility(View.GONE);
		bottomBar.setVisibility(View.INVISIBLE);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}
}

/*
 * Shows a two-tab screen whose first tab hosts SavedCompanyListActivity and whose second hosts
 * SubscribedJobListActivity, with a hamburger button for the sliding menu, a dismissible tip
 * overlay and a VIP badge. onCreate wires the views and adds the tabs. onStart can jump straight
 * to the second tab once. onResume refreshes the offline and badge indicators and registers the
 * tab-change analytics listener.
 */
package com.m104.save;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.m104.BaseTabActivity;
import com.m104.MainApp;
import com.m104.R;

import unnamed.GoogleAnalyticsTracker;
import unnamed.NetworkUtil;
import unnamed.SlidingMenuController;

@SuppressLint("WorldReadableFiles")
public class SavedCompanyListTabActivity extends BaseTabActivity {
	private TextView hamburgerButton;
	private ImageView hamburgerIcon, loginIcon, tipView, vipBadge;
	private SharedPreferences prefs;
	private Context context;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_saved_company_activity);
		
		loginIcon = (ImageView) this.findViewById(R.id.imageView_loginwebpage);
	
		hamburgerButton = (TextView) this.findViewById(R.id.textView_hamburger);
		hamburgerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// backHandler is only assigned at the end of onCreate, but a click can only arrive
				// after onCreate returns, so it is set by then.
				backHandler.handleBack();
				helper.sendEvent("hamburger_icon", "buffet_company");
			}
		});
		hamburgerIcon = (ImageView) this.findViewById(R.id.imageView_hamburger);
		
		hamburgerButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					hamburgerIcon.setImageResource(R.drawable.ic_hamburger_pressed);
				} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					hamburgerIcon.setImageResource(R.drawable.ic_hamburger);
				}
				
				// Returning false leaves the touch unconsumed, so the pressed-icon swap never
				// blocks the click listener above.
				return false;
			}
		});

		setupTabs();
		// Tabs are added in this order, so index 0 is the company list and index 1 the
		// subscribed-job list; onStart relies on index 1.
		addTab(getString(R.string.saved_company_list_tab_company), new Intent(this, SavedCompanyListActivity.class));
		addTab(getString(R.string.saved_company_list_tab_job), new Intent(this, SubscribedJobListActivity.class));
		
		prefs = this.getSharedPreferences("M104", Context.MODE_PRIVATE);
		
		// Slide tip
		tipView = (ImageView) findViewById(R.id.imageView_tip);
		tipView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.setVisibility(View.GONE);
				SharedPreferences.Editor editor = prefs.edit();
				// Writing true records the dismissal in the shared "M104" preferences;
				// SavedJobListActivity shows its tip only while "showSaveTip" is still false.
				editor.putBoolean("showSlideTip", true);
				editor.putBoolean("showSaveTip", true);
				editor.commit();
			}
		});
		
		context = this;
		
		vipBadge = (ImageView) findViewById(R.id.imageView_vip_badge);
		backHandler = new SlidingMenuController(this).setBadgeView(vipBadge);
	}

	@Override
	public void onStart() {
		super.onStart();
		if (this.getIntent().getStringExtra("badgeSavedCompanyList") != null) {
			// The extra is removed so the forced switch happens once; a later onStart with the
			// same intent leaves the user's chosen tab alone.
			this.getIntent().removeExtra("badgeSavedCompanyList");
			tabHost.setCurrentTab(1);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * The null check covers a call made before onCreate has assigned tipView.
	 */
	public void showTip() {
		if (tipView != null) {
			tipView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The login icon is shown only while no network is available.
		if (NetworkUtil.isNetworkAvailable(this)) {
			loginIcon.setVisibility(View.GONE);
		} else {
			loginIcon.setVisibility(View.VISIBLE);
		}
		if (MainApp.getInstance().hasUnreadBadges()) {
			vipBadge.setVisibility(View.VISIBLE);	
		} else {
			vipBadge.setVisibility(View.INVISIBLE);
		}
		// GA
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
					// tabId is compared with the same label strings given to addTab, so renaming a
					// tab label keeps both branches matching.
					if (getString(R.string.saved_company_list_tab_company).equals(tabId)) {
						GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.GA_action_shift, R.string.GA_label_savedCompany);
					} else if (getString(R.string.saved_company_list_tab_job).equals(tabId)) {
						GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.GA_action_changeTab, R.string.GA_label_savedResumeJob);
					}
			}
		});
	}
}

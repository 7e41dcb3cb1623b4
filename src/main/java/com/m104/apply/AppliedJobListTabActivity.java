/*
 * Shows the applied-job records in two tabs, each backed by its own activity, under a title bar
 * whose popup menu switches between them. onCreate wires the views, registers the tabs in order,
 * clears the app-wide ad ID lists and builds the sliding-menu controller used by the top-left
 * button. A slide tip stays hidden once a stored preference flag is set. onResume re-checks the
 * network to toggle an empty-state image. The popup menu is built on first use and then reused,
 * and its listener updates the title, the count text and the current tab together.
 */
package com.m104.apply;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.m104.BaseTabActivity;
import com.m104.MainApp;
import com.m104.R;

import unnamed.GoogleAnalyticsTracker;
import unnamed.NetworkUtil;
import unnamed.SlidingMenuController;

public class AppliedJobListTabActivity extends BaseTabActivity {
	private Context context;
	private ImageView menuButton;
	private ImageView emptyStateImage;
	
	private TextView titleText;
	private TextView countText;
	private ImageView switchArrow;
	private RelativeLayout switchLayout;
	private PopupMenu switchMenu;
	
	private SharedPreferences prefs;
	private ImageView slideTipView;
	private ImageView guideIcon;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.aty_applied_joblist_tab_layout);
		
		titleText = (TextView)findViewById(R.id.aapp_title_text);
		countText = (TextView)findViewById(R.id.aapp_title_count_text);
		switchArrow = (ImageView) findViewById(R.id.aapp_title_arrow);
		
		switchLayout = (RelativeLayout) findViewById(R.id.aapp_title_layout);
		// A tap anywhere in the title area opens the switch menu anchored at the arrow.
		switchLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSwitchMenu(switchArrow);
			}
		});

		emptyStateImage = (ImageView) findViewById(R.id.aapp_empty_state_img);

		menuButton = (ImageView) findViewById(R.id.top_menu_arrow);
		menuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// backHandler is assigned near the end of onCreate, and a click can only arrive
				// after onCreate returns, so it is set by then.
				backHandler.handleBack();
				
				// 追蹤使用者行為
				helper.sendEvent("hamburger_icon", "record_apply");
			}
		});

		setupTabs();

		// Order matters: the sending tab becomes index 0 and the failure tab index 1, and the menu
		// listener relies on these indexes in setCurrentTab.
		addTab(getString(R.string.record_apply_sending), new Intent(this, AppliedJobList1Activity.class));
		addTab(getString(R.string.record_apply_failure), new Intent(this, AppliedJobList3Activity.class));
		
		// 清除廣告ID的ArrayList
		MainApp.getInstance().mainAdIdList.clear();
		MainApp.getInstance().generalAdIdList.clear();
		MainApp.getInstance().studentAdIdList.clear();
		MainApp.getInstance().listAdIdList.clear();
		
		// 左右滑動提示
		prefs = getSharedPreferences("M104", Context.MODE_PRIVATE);
		slideTipView = (ImageView) findViewById(R.id.aapp_slide_tip);
		// A tap hides the tip and saves showSlideTip as true, so later launches skip it; commit
		// writes synchronously before returning.
		slideTipView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.setVisibility(View.GONE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("showSlideTip", true);
				editor.commit();
			}
		});
		
		// A stored true hides the tip, while a missing key falls back to false and shows it.
		if (prefs.getBoolean("showSlideTip", false)) {
			slideTipView.setVisibility(View.GONE);
		} else {
			slideTipView.setVisibility(View.VISIBLE);
		}
		
		// 滑動側選單
		context = this;
		guideIcon = (ImageView) findViewById(R.id.badge_view);
		backHandler = new SlidingMenuController(this).setBadgeView(guideIcon).setArrowView(menuButton);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// 記錄畫面瀏覽
		GoogleAnalyticsTracker.getInstance().sendScreenViewByResId(R.string.record_screen_apply);

		// This runs on every resume, so the empty-state image follows connectivity changes made
		// while the screen was in the background.
		if(NetworkUtil.isNetworkAvailable(this)){
			emptyStateImage.setVisibility(View.GONE);
		} else {
			emptyStateImage.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected View createTabView(Context ctx, final String tabName) {
		return super.createTabView(ctx, tabName);
	}
	
	private void showSwitchMenu(View menuAnchor) {
		// The menu is created only on the first tap and the same instance is shown on later taps.
		if (switchMenu == null) {
			switchMenu = createPopupMenu();
		}
		
		switchMenu.show();
		
		// 追蹤使用者行為
		helper.sendEvent("act_switch_menu", "record_apply");
	}
	
	/**
	 * Anchors the menu at switchArrow; if construction throws, the stack trace is printed and null
	 * is returned.
	 */
	private PopupMenu createPopupMenu() {
		PopupMenu popupMenu = null;
		try {
			popupMenu = new PopupMenu(this, switchArrow);
			
			// 注册菜单的監聽器
			popupMenu.setOnMenuItemClickListener(new TabSwitchMenuListener());
			
			// 準備好 Menu 實體
			popupMenu.getMenuInflater().inflate(R.menu.sub_function_menu, popupMenu.getMenu());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return popupMenu;
	}
	
	/**
	 * 切換分頁選單的點擊監聽
	 */
	class TabSwitchMenuListener implements PopupMenu.OnMenuItemClickListener {
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// Each known item sets the title and count, jumps to its tab and closes the menu,
			// returning true to mark the click as handled; any other id returns false.
			switch (item.getItemId()) {
			case R.id.switch_menu_waiting:
				titleText.setText(getString(R.string.str_apply1_tab_title));
				countText.setText("("+ MainApp.getInstance().screenWidthState + ")");
				tabHost.setCurrentTab(0);
				
				switchMenu.dismiss();
				
				return true;
				
			case R.id.switch_menu_fail:
				titleText.setText(getString(R.string.str_apply3_tab_title));
				countText.setText("("+ MainApp.getInstance().retryCount + ")");
				tabHost.setCurrentTab(1);
				
				switchMenu.dismiss();

				return true;
			default:
				return false;
			}
		}
	}
}

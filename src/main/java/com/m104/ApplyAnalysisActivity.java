/*
 * Shows eight apply-analysis pages for the job number in the intent, one ApplyAnalysisFragment per
 * tab title in a ViewPager, with a row of dots and a filter dialog for switching pages. Dot taps,
 * dialog choices and pager swipes all go through selectPage, which keeps selectedIndex, the
 * disabled dot, the filter button text and the pager in step. onResume closes the screen when
 * logged out and otherwise runs the shared network and update-check logic.
 */
package com.m104;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

import unnamed.NetworkUtil;
import unnamed.UpdateCheckTask;

@SuppressLint("InflateParams")
public class ApplyAnalysisActivity extends BaseActivity {
	public TextView titleView;
	
	private ImageView offlineView;
	private ViewPager viewPager;
	private LinearLayout dotContainer;
	private Button filterButton;
	private ImageView backButton;

	private ImageView[] dotViews;
	private AlertDialog filterDialog;

	/**
	 * 0-based index of the current page, while selectedPage holds the same page 1-based.
	 */
	private int selectedIndex;
	public int selectedPage = 1;
	
	/**
	 * The title count sets the page count, the dot count and the dialog list; position i maps to
	 * fragment page number i + 1.
	 */
	private String[] tabTitles = {"性別分佈", "學歷分佈", "年齡分佈", "工作經驗分佈", "語言能力分佈", "技能分佈", "科系分佈", "證照分佈"};
	
	private String jobNo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_analysis);

		// The launching intent must carry extras, otherwise getExtras() returns null here.
		jobNo = getIntent().getExtras().getString("jobNo");
		
		this.bindViews();
		this.setupListeners();
		this.setupViewPager();
		this.setupDots();
	}
	
    /**
     * An empty body without a super call, so no instance state is written.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }
	
	private void bindViews() {
		offlineView = (ImageView)findViewById(R.id.image_offline);
		viewPager = (ViewPager)findViewById(R.id.pager);
		dotContainer = (LinearLayout)findViewById(R.id.container_dots);
		filterButton = (Button)findViewById(R.id.button_filter);
		backButton = (ImageView)findViewById(R.id.button_back);
		titleView = (TextView)findViewById(R.id.activity_apply_analysics_title);
	}
	
	private void setupListeners() {
		
		filterButton.setText(tabTitles[0]);
		filterButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showFilterDialog();
			}
		});
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	/**
	 * Rebuilt on each open so the radio list checks the current selectedIndex; picking an item
	 * calls selectPage, which also dismisses the dialog.
	 */
	private void showFilterDialog() {
		View header = LayoutInflater.from(this).inflate(R.layout.component_filter_header, null);
		Button cancelButton = (Button)header.findViewById(R.id.button_filter_cancel);
		TextView titleTextView = (TextView)header.findViewById(R.id.text_title);

		titleTextView.setVisibility(View.VISIBLE);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				filterDialog.dismiss();
			}
		});


		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ApplyAnalysisActivity.this);
		dialogBuilder.setCustomTitle(header);
		dialogBuilder.setSingleChoiceItems(tabTitles, selectedIndex, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				selectPage(which);
			}
		});
		dialogBuilder.setCancelable(true);

		filterDialog = dialogBuilder.create();
		filterDialog.show();
	}

	private void setupViewPager() {

		FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				// Fragments get 1-based page numbers: position 0 creates page 1.
				return new ApplyAnalysisFragment(position + 1, jobNo);
			}

			@Override
			public int getCount() {
				return tabTitles.length;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return tabTitles[position];
			}
		};
		viewPager.setAdapter(adapter);
		// onPageScrolled updates selectedPage while dragging; onPageSelected sends the settled
		// page through selectPage.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {

			}
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				selectedPage = position+1;
			}
			@Override
			public void onPageSelected(int position) {
				selectPage(position);
			}
		});
	}

	/**
	 * Each dot's tag holds its index for the shared click listener; a disabled dot marks the
	 * current page, starting with dot 0.
	 */
	private void setupDots() {
		dotViews = new ImageView[tabTitles.length];
		for (int i = 0; i < tabTitles.length; i ++) {
			dotViews[i] = new ImageView(this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(15,0, 15, 0);
			dotViews[i].setLayoutParams(lp);
			dotViews[i].setBackgroundResource(R.drawable.slide_helper_selector);
			dotViews[i].setEnabled(true);
			dotViews[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int index = (Integer) v.getTag();
					// Taps on an index out of range or on the current dot are ignored.
					if (index >= 0 && index <= tabTitles.length -1 && selectedIndex != index) {
						selectPage(index);
					}
				}
			});
			dotViews[i].setTag(i);
		}

		selectedIndex = 0;
		dotViews[selectedIndex].setEnabled(false);
		for (ImageView dot : dotViews) {
			dotContainer.addView(dot);
		}
	}

	/**
	 * The old dot is enabled and the new one disabled before the text and pager change. For index
	 * 2: selectedPage becomes 3, dot 2 is disabled, and the button shows the third title.
	 */
	private void selectPage(int index) {
		selectedPage = index+1;
		
		dotViews[selectedIndex].setEnabled(true);
		selectedIndex = index;
		dotViews[selectedIndex].setEnabled(false);

		filterButton.setText(tabTitles[selectedIndex]);
		if (viewPager != null) {
			viewPager.setCurrentItem(selectedIndex);
		}

		// Closes the filter dialog when the change came from its list.
		if (filterDialog != null && filterDialog.isShowing()) {
			filterDialog.dismiss();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MainApp.getInstance().lastActivityClass = ApplyAnalysisActivity.class;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().currentActivityClass = ApplyAnalysisActivity.class;

		// NOTE 登入狀態
		if (MainApp.getInstance().isLoggedIn() == false) {
			this.finish();
		} else {

			// NOTE 網路狀態
			if (NetworkUtil.isNetworkAvailable(this)) {
				// The update check runs only when this activity was also the last one paused, and
				// only until isEvaluationShown is set.
				if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass) {
					if (!MainApp.getInstance().isEvaluationShown) {
						MainApp.getInstance().isEvaluationShown = true;

						this.showLoadingDialog(R.string.message_content_loading);
						new UpdateCheckTask(this).execute((Map<String, String>) null);
					}
				}
				offlineView.setVisibility(View.GONE);
			} else {
				offlineView.setVisibility(View.VISIBLE);
			}

			// NOTE GA
			gaUtil.trackEvent("act_analytics_apply", "job");
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 100 with RESULT_OK restores a selection.
		if (resultCode == RESULT_OK && requestCode == 100)
			restoreSelection(data);
	}

	/**
	 * Reads "selectIndex" (default 0) and syncs the dots, filter text and pager like selectPage,
	 * but does not set selectedPage itself.
	 */
	private void restoreSelection(Intent data) {
		if (data != null && data.getExtras() != null) {
			dotViews[selectedIndex].setEnabled(true);
			selectedIndex = data.getExtras().getInt("selectIndex", 0);
			dotViews[selectedIndex].setEnabled(false);

			filterButton.setText(tabTitles[selectedIndex]);
			viewPager.setCurrentItem(selectedIndex);
		}
	}
}

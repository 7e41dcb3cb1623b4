/*
 * Hosts a tabbed home screen with a search box, a side-menu button, a mark button and a five-tab
 * bar, where each tab selection swaps fragments in one container. A tab tap goes through
 * trackTabSelected and then selectTab, which asks getTabFragment for a fragment. getTabFragment
 * blocks tabs 1 to 3 while logged out and shows a MaintainFragment when NoticeChecker disables a
 * section. On resume the activity handles refresh and logout requests, may start an
 * UpdateCheckTask sync, shows alerts queued in MainApp and redraws the tab badges. The sync's
 * onAction callback then re-selects the tab, refreshes the home and member fragments and routes
 * push intents, while badge changes arrive through EventBus between onStart and onStop.
 */
package com.m104;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.e104.entity.UserBadge;
import com.m104.customview.HomePageTabItem;
import com.m104.fragment.HomePageFragment;
import com.m104.fragment.MaintainFragment;
import com.m104.fragment.MemberFragment;
import com.m104.fragment.NoticeGroupFragment;
import com.m104.fragment.RecommendJobGroupFragment;
import com.m104.save.SaveMainFragment;
import com.m104.search.SearchJobFormActivity;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BadgeHelper;
import unnamed.FragmentHelper;
import unnamed.GoogleAnalyticsTracker;
import unnamed.IceInfoSender;
import unnamed.LogUtils;
import unnamed.NoticeChecker;
import unnamed.SlidingMenuController;
import unnamed.TabViewUtils;
import unnamed.UpdateCheckTask;
import unnamed.HttpHelper;
import unnamed.ApiConfig;
import unnamed.PushType;

/**
 * @apiviz.composedOf com.m104.fragment.HomePageFragment
 * @apiviz.composedOf com.m104.fragment.RecommendJobGroupFragment
 * @apiviz.composedOf com.m104.fragment.NoticeGroupFragment
 * @apiviz.composedOf com.m104.save.SaveMainFragment
 * @apiviz.composedOf com.m104.fragment.MemberFragment
 */
@Deprecated
public class HomePageActivity extends BaseActivity implements
		UpdateCheckTask.ActionListener,
		HomePageFragment.OnItemClickListener {

    /**
     * Called with a section index: index 2 gates the search box and indices 3 to 6 gate tabs 0 to
     * 3. It is created in initListeners, so it is null before that runs.
     */
    private NoticeChecker mNoticeChecker;

	/**
	 * Custom tab views in tab order. The badge updaters assume positions 1 and 2, and
	 * refreshAllTabs assumes 0 to 3, so the five items from initTabs must exist before any badge
	 * update.
	 */
	private List<HomePageTabItem> mTabItemList = new ArrayList<>();
	/**
	 * Set after the first sync callback. Until then, syncData may start a sync even when the last
	 * activity class differs from this one.
	 */
	private boolean mSyncErrorPrompted = false;

    private ImageButton mMenuButton;
	private EditText mSearchEditText;
    private TabLayout mTabLayout;
    /**
     * Index of the last tab getTabFragment accepted. selectTab falls back to it when a tab yields
     * no fragment, for example a login-gated tab while logged out.
     */
    private int mCurrentTab = 0;
	private ImageButton mMarkButton;

	/**
	 * Fragment now shown in the container. selectTab compares against it so it can skip re-showing
	 * the same page.
	 */
	private Fragment mCurrentFragment;

	private String gaPageName = "tabs";

	/**
	 * True once the home fragment has been refreshed; onAction refreshes it only while this is
	 * false. A new intent without a push id, or a successful result for request 7777, clears it
	 * again.
	 */
	private boolean isLoad = false;

	private View mNoticeMask;

	private AppBarLayout mAppBarLayout;

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent lets the push, refresh, sync and push-routing handlers read
		// the extras of the newest launch rather than the first one.
		setIntent(intent);

		MainApp app = MainApp.getInstance();
		app.currentActivityClass = this.getClass();
		MainApp.getInstance().lastActivityClass = this.getClass();

		// A push click only sends tracking and keeps isLoad. Any other new intent clears isLoad,
		// so the next sync callback refreshes the home fragment.
		if (!handlePushClick()) {
			isLoad = false;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_pageact);

		gaUtil = new GoogleAnalyticsTracker(this);
        mSideBarHelper = new SlidingMenuController(this);

		gaPageName = getString(R.string.ga_page_home_pagetabs);

		// Views must be found before initListeners wires them, and initListeners also builds the
		// tabs.
		initViews();
		initListeners();
	}

	private void initViews() {
		mSearchEditText = (EditText) findViewById(R.id.search_edittext);
		mTabLayout = (TabLayout) findViewById(R.id.tablayout);

		mMenuButton = (ImageButton)findViewById(R.id.isearchleftMenu);
		mMarkButton = (ImageButton)findViewById(R.id.mark_button);
		mNoticeMask = findViewById(R.id.notice_mask);

		final FrameLayout fg_content = (FrameLayout) findViewById(R.id.container);

        mAppBarLayout = (AppBarLayout) findViewById(R.id.home_page_tab);
        // Keeps the container's bottom margin equal to the visible height of the app bar. For
        // example, with a measured height of 168 and a vertical offset of -56, the margin becomes
        // 112.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                ViewGroup.MarginLayoutParams fragment_container_params =
                        (ViewGroup.MarginLayoutParams) fg_content.getLayoutParams();
                fragment_container_params.setMargins(0, 0, 0,
                        appBarLayout.getMeasuredHeight() + verticalOffset);
                fg_content.requestLayout();
            }
        });
	}

	private void initListeners() {

	    mNoticeChecker = new NoticeChecker(this);

		// Because the box is not focusable, a tap runs the click listener instead of editing text;
		// the box only opens the search form.
		mSearchEditText.setFocusable(false);
		// Dims the left compound drawable to about half opacity (127 of 255). This assumes the
		// layout gives the box a left drawable.
		mSearchEditText.getCompoundDrawables()[0].setAlpha(127);
		mSearchEditText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			    // Search opens only while notice index 2 is enabled; otherwise an OK-only dialog
			    // shows the suspension message. The analytics event is sent in both cases.
			    if (mNoticeChecker.isNoticeEnabled(2)) {
                    //只有在無任何異常狀況下，才可接續後流程
                    Intent qsearch_intent = new Intent(context, SearchJobFormActivity.class);
                    startActivity(qsearch_intent);
                } else {
                    showAlertDialog(
                            -1
                            , R.string.messageNoSearchWhenSuspend
                            , R.string.ok
                            , null
                            , -1
                            , null);
                }

				GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_search_home_pagetabs, R.string.ga_page_home_pagetabs);
			}
		});

		mMenuButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens or closes the side menu, then logs the event under the current page name.
				mSideBarHelper.toggleMenu();
				GoogleAnalyticsTracker.getInstance().sendEvent("hamburger_icon", gaPageName);

			}

		});

		mMarkButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Writes fixed badge values into BadgeHelper and posts the resulting UserBadge.
				// onEvent receives it on the main thread and redraws the tab icons through the
				// same path as any other posted badge.
				GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_mark, R.string.ga_page_home_pagetabs);
				BadgeHelper.getInstance().setMobileCallBadge(1);
				BadgeHelper.getInstance().setCompanyBrowsedList(1);
				BadgeHelper.getInstance().setCompanyNoticedList(1);
				BadgeHelper.getInstance().setCompanySavedList(1);
				BadgeHelper.getInstance().setJobMatchedList(100000);
				EventBus.getDefault().post(BadgeHelper.getInstance().getUserBadge());
			}
		});

		initTabs();
	}

	private void initTabs() {
        // Analytics is logged before selectTab, which may bounce back to the previous tab. The app
        // bar is then expanded so the new page starts with the bar visible.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab e) {
                trackTabSelected(e);
                selectTab(e);

                mAppBarLayout.setExpanded(true, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab e) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab e) {

            }
        });

        // The position switches in trackTabSelected, getTabFragment and requiresLogin rely on this
        // order: search, job info, notices, saved list, member.
        mTabItemList.add(new HomePageTabItem(this)
                .setTabTextRes(R.string.tab_item_search)
                .setIconResource(R.drawable.tab_hp_search_n));
        mTabItemList.add(new HomePageTabItem(this)
                .setTabTextRes(R.string.tab_item_job_info)
                .setIconResource(R.drawable.ic_my_104_job_info_none));
        mTabItemList.add(new HomePageTabItem(this)
                .setTabTextRes(R.string.tab_item_comp_notice)
                .setIconResource(R.drawable.tab_hp_notice_n));
        mTabItemList.add(new HomePageTabItem(this)
                .setTabTextRes(R.string.tab_item_save_list)
                .setIconResource(R.drawable.tab_hp_save_n));
        mTabItemList.add(new HomePageTabItem(this)
                .setTabTextRes(R.string.tab_item_member)
                .setIconResource(R.drawable.tab_hp_me_n));

        for (int i = 0; i < mTabItemList.size(); i++) {
            HomePageTabItem tabItem = mTabItemList.get(i);
            // Adding the first tab to an empty TabLayout also selects it, and because the listener
            // is already set, onTabSelected fires for position 0.
            mTabLayout.addTab(mTabLayout
                    .newTab()
                    .setCustomView(tabItem.getView()));
        }

	}

	private void trackTabSelected(TabLayout.Tab tab) {
		// An unknown position leaves the name empty, and the event is still sent.
		String tabName = "";
		switch (tab.getPosition()) {
		case 0:
			tabName = getString(R.string.ga_action_home_tab_search);
			break;
		case 1:
			tabName = getString(R.string.ga_action_home_tab_qsearch);
			break;
		case 2:
			tabName = getString(R.string.ga_action_home_tab_notice);
			break;
		case 3:
			tabName = getString(R.string.ga_action_home_tab_list_collect);
			break;
		case 4:
			tabName = getString(R.string.ga_action_home_tab_member);
			break;
		}
		GoogleAnalyticsTracker.getInstance().sendEvent(tabName, gaPageName);
	}

	private void selectTab(TabLayout.Tab tab) {
		try {
			// May show the login dialog and return null. It updates mCurrentTab only when login is
			// not required or the user is logged in.
			Fragment targetFragment = getTabFragment(tab.getPosition());
			//選擇的頁籤與目前頁籤相同, 直接返回
			if (targetFragment != null && targetFragment.equals(mCurrentFragment))
				return;

			if (targetFragment != null) {
				// Hides the other pages, then adds the target on first use or shows the one
				// already attached.
				FragmentHelper.hideAllFragments(getSupportFragmentManager());
				if( ! targetFragment.isAdded()) {
					FragmentHelper.addFragment(
							getSupportFragmentManager(),
							targetFragment,
							R.id.container);
				} else {
					FragmentHelper.showFragment(targetFragment);
				}
				// Marking the view and selecting the tab keeps the bar in step when selectTab is
				// called directly from onResume or handleRefreshRequest rather than from a tap.
				tab.getCustomView().setSelected(true);
				tab.select();
				mCurrentFragment = targetFragment;
			} else {
				//無可顯示的頁面, 回上一個頁籤
				mTabLayout.getTabAt(mCurrentTab).select();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Get tab fragment according tab lay index
     * @param tabIndex tabLayout index
     * @return Fragment
     */
	private Fragment getTabFragment(int tabIndex) {
		Fragment fragment = null;
		// For example, tapping tab 2 while logged out shows the login notice, leaves mCurrentTab
		// unchanged and returns null, so selectTab reverts. Tabs 0 and 4 skip this check.
		if (requiresLogin(tabIndex) && ! MainApp.getInstance().isLoggedIn()) {
			MainApp.getInstance().showNoticeDialog(this);
		} else {
			// Reuses the instance already in the fragment manager and creates one only when none
			// is found. A disabled section instead gets a new MaintainFragment on each call. Tab 4
			// has no notice gate.
			switch (tabIndex) {
				case 0:
                    if (mNoticeChecker.isNoticeEnabled(3)) {
                        fragment = findFragment(HomePageFragment.class);
                        if (fragment == null)
                            fragment = HomePageFragment.newInstance();
                    } else {
                        fragment = MaintainFragment.newInstance();
                    }
					break;
				case 1:
                    if (mNoticeChecker.isNoticeEnabled(4)) {
                        fragment = findFragment(RecommendJobGroupFragment.class);
                        if (fragment == null)
                            fragment = RecommendJobGroupFragment.newInstance();
                    } else {
                        fragment = MaintainFragment.newInstance();
                    }

					break;
				case 2:
                    if (mNoticeChecker.isNoticeEnabled(5)) {
                        fragment = findFragment(NoticeGroupFragment.class);
                        if (fragment == null)
                            fragment = NoticeGroupFragment.newInstance();
                    } else {
                        fragment = MaintainFragment.newInstance();
                    }

					break;
				case 3:
                    if (mNoticeChecker.isNoticeEnabled(6)) {
                        fragment = findFragment(SaveMainFragment.class);
                        if (fragment == null)
                            fragment = SaveMainFragment.newInstance();
                    } else {
                        fragment = MaintainFragment.newInstance();
                    }

					break;
				case 4:
					fragment = findFragment(MemberFragment.class);
					if (fragment == null)
						fragment = MemberFragment.newInstance();
					break;
			}

			// Recorded even for an index outside 0 to 4, where the fragment stays null.
			mCurrentTab = tabIndex;
		}
		return fragment;
	}

	/**
	 * True for every index except 0 and 4, including indices outside the bar.
	 */
	private boolean requiresLogin(int tabIndex) {
		boolean hasAccount;
		switch (tabIndex) {
			case 0:
				hasAccount = false;
				break;
			case 4:
				hasAccount = false;
				break;
			default:
				hasAccount = true;
				break;
		}
		return hasAccount;
	}

	private Fragment findFragment(Class clazz) {
		Fragment fragment = FragmentHelper.findFragment(
				getSupportFragmentManager(),
				clazz
		);
		if (fragment == null) {
			return null;
		} else {
			return fragment;
		}
	}
	
	/**
	 * Removes the fragment from the manager when present, so the next selection of that tab
	 * creates it again.
	 */
	private void hideFragment(Class<? extends Fragment> clazz) {
		Fragment f = FragmentHelper.findFragment(getSupportFragmentManager(), clazz);
		if (f != null)
			FragmentHelper.removeFragment(f);
	}
	
	/**
	 * Drops every tab fragment except the home one, so those tabs are rebuilt on their next
	 * selection.
	 */
	private void hideOtherFragments() {
		hideFragment(RecommendJobGroupFragment.class);
		hideFragment(NoticeGroupFragment.class);
		hideFragment(SaveMainFragment.class);
		hideFragment(MemberFragment.class);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registered only between onStart and onStop, so badges posted while stopped are missed.
		// onResume makes up for this by reading the current badge from BadgeHelper.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// A pending refresh already selects tab 0. Otherwise the current tab is re-shown, which
		// re-applies login and notice gating after returning from other screens.
		if (!handleRefreshRequest()) {
		    selectTab(mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()));
        }

		// Order: the sync may open a loading dialog, then queued alerts replace any open alert,
		// then badges are redrawn.
		syncData();
		showPendingAlert();

		refreshLoggedInData();

		handleUserBadge(BadgeHelper.getInstance().getUserBadge());
	}

	private void refreshLoggedInData() {
		if (MainApp.getInstance().isLoggedIn()) {
			IceInfoSender.getInstance().sendIceInfo();
		}
	}

	private boolean handleRefreshRequest() {
		boolean hasRequest = false;
		// Triggered by a needRefresh extra or by MainApp's logout flag. Both are cleared first, so
		// the refresh runs once.
		boolean isRefreshNeeded = getIntent().getBooleanExtra("needRefresh", false);
		boolean isLoggingOut = MainApp.getInstance().isLoggingOut;
		if (isRefreshNeeded || isLoggingOut) {
			MainApp.getInstance().isLoggingOut = false;
			getIntent().putExtra("needRefresh", false);

			// Other tab fragments are removed before tab 0 is selected; the home fragment is then
			// refreshed if it is attached.
			hideOtherFragments();
			selectTab(mTabLayout.getTabAt(0));
			refreshHomeFragment();

			hasRequest = true;
		}
		return hasRequest;
	}

	/**
	 * 資料更新
	 */
	private void syncData() {
		// Marks this activity as current before it is compared with lastActivityClass.
		MainApp app = MainApp.getInstance();
		app.currentActivityClass = this.getClass();
		// A launch with isNeedSync set to false skips one sync. The extra is reset to true at the
		// end, so the skip applies only once.
		if (getIntent().getBooleanExtra("isNeedSync", true)) {
			// Runs when returning from this same class, or before any sync callback, and only
			// while isEvaluationShown is clear. The flag is set before the task starts, so later
			// resumes skip the sync while it stays set.
			if ((MainApp.getInstance().lastActivityClass == MainApp
					.getInstance().currentActivityClass || !mSyncErrorPrompted)
					&& !app.isEvaluationShown) {
				LogUtils.info("xxixx", "load sync");
				app.isEvaluationShown = true;
				showLoadingDialog(R.string.message_loading_sync_request);
				// The task reports back through onAction on this activity.
				new UpdateCheckTask(this).execute((Map<String, String>) null);
			}
		}
		getIntent().putExtra("isNeedSync", true);
	}

	private boolean handlePushClick() {
		// A non-empty pushId marks a notification launch. It is blanked in the intent so that
		// re-reading the same intent does not report the click twice.
		final String pushId = getIntent().getStringExtra("pushId");
		boolean result;
		if (!TextUtils.isEmpty(pushId)) {
			getIntent().putExtra("pushId", "");
			// The tracking request runs on a plain background thread, and failures are only
			// printed. The token, version and push id are URL-encoded, and a null token or version
			// is sent as the text null.
			new Thread() {
				public void run() {
					try {
						String tUrl = "https://" + ApiConfig.TRACKING_HOST
								+ "/urchin/push_click.php?app_id=1&device_type=2&"
								+ MainApp.getInstance().uidKey + "="
								+ URLEncoder.encode(String.valueOf(MainApp.getInstance().userJobbankToken), "UTF-8")
								+ "&app_version="
								+ URLEncoder.encode(String.valueOf(MainApp.getInstance().appVersionName), "UTF-8")
								+ "&push_id=" + URLEncoder.encode(pushId, "UTF-8");
						HttpHelper.fetchContent(tUrl);
					} catch (Exception e) {
						System.out.println("e: " + e.toString());
					}
				}
			}.start();
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	private void showPendingAlert() {
		// notificationTitle2 marks a queued alert. Fields 3 and 5 feed the first button and its ad
		// URL; the second button, fed by 4 and 6, appears only when field 4 is non-empty.
		if (MainApp.getInstance().notificationTitle2 != null) {
			dismissAlerDialog();
			if (MainApp.getInstance().notificationTitle4 != null
					&& MainApp.getInstance().notificationTitle4.length() > 0) {
				showAlertDialog(MainApp.getInstance().notificationTitle1,
						MainApp.getInstance().notificationTitle2,
						MainApp.getInstance().notificationTitle3,
						createAdClickListener(MainApp.getInstance().notificationTitle5),
						MainApp.getInstance().notificationTitle4,
						createAdClickListener(MainApp.getInstance().notificationTitle6));
			} else {
				showAlertDialog(MainApp.getInstance().notificationTitle1,
						MainApp.getInstance().notificationTitle2,
						MainApp.getInstance().notificationTitle3,
						createAdClickListener(MainApp.getInstance().notificationTitle5),
						null,
						null);
			}
			// All six fields are cleared so the alert shows once. lastActivityClass is set to
			// MainApp so that the next syncData comparison with this class fails.
			MainApp.getInstance().notificationTitle1 = null;
			MainApp.getInstance().notificationTitle2 = null;
			MainApp.getInstance().notificationTitle3 = null;
			MainApp.getInstance().notificationTitle4 = null;
			MainApp.getInstance().notificationTitle5 = null;
			MainApp.getInstance().notificationTitle6 = null;
			MainApp.getInstance().lastActivityClass = MainApp.class;
		}

		// The mask's visibility follows MainApp's isNoticeChecked flag on each resume.
		if (MainApp.getInstance().isNoticeChecked) {
			mNoticeMask.setVisibility(View.VISIBLE);
		} else {
			mNoticeMask.setVisibility(View.GONE);
		}
	}

	private DialogInterface.OnClickListener createAdClickListener(final String adUrl) {
		// Returns null for a null or empty URL, which gives that button no action here.
		return adUrl != null && adUrl.length() > 0 ?
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							// Any URL containing play.google.com opens the app's own store listing
							// rather than that URL. Other URLs open in AdActivity through the
							// myAdFullUrl extra.
							if (adUrl.indexOf("play.google.com") != -1) {
								String url = (android.os.Build.VERSION.SDK_INT >= 8) ?
										"market://details?id=com.m104"
										: "https://play.google.com/store/apps/details?id=com.m104&feature=search_result";
								Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
								context.startActivity(marketIntent);
							} else {
								Intent adIntent = new Intent(context, AdActivity.class);
								adIntent.putExtra("myAdFullUrl", adUrl);
								context.startActivity(adIntent);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} : null;
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Search is turned off in MainApp when this screen pauses. This class is recorded as last,
		// so the syncData comparison succeeds on return.
		MainApp.getInstance().isSearchEnabled = false;

		MainApp.getInstance().lastActivityClass = this.getClass();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onAction(String result) {
		// The first callback marks the sync as seen. After that, syncData also needs the last
		// activity to be this one.
		if (!mSyncErrorPrompted) {
			mSyncErrorPrompted = true;
		}

		try {
			// Re-selects the tab so gating is checked again after the sync. It then refreshes home
			// only if not yet loaded, reloads the member summary and routes any push intent.
			selectTab(mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()));
			if( ! isLoad) refreshHomeFragment();
			refreshMemberFragment();
			handlePushIntent();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void handleUserBadge(UserBadge userBadge) {
		// Icons are updated before refreshAllTabs applies the item list to the TabLayout.
		updateBadges(userBadge);
		refreshAllTabs();
	}

	private void refreshHomeFragment() {
		// Uses getTabFragment, so on a gated tab while logged out this also shows the login
		// dialog.
		Fragment fragment = getTabFragment(mTabLayout.getSelectedTabPosition());
		if (fragment instanceof HomePageFragment) {
			HomePageFragment homePageFragment = (HomePageFragment) fragment;
			// Only an attached fragment is refreshed, and only then is isLoad set.
			if (homePageFragment != null && homePageFragment.isAdded()) {
				homePageFragment.refresh();
				isLoad = true;
			}
		}
	}

	private void refreshMemberFragment() {
		Fragment fragment = getTabFragment(mTabLayout.getSelectedTabPosition());
		if (fragment instanceof MemberFragment){
			MemberFragment memberFragment = (MemberFragment) fragment;
			// Loads the resume summary only when the fragment is attached and the user is logged
			// in.
			if (memberFragment != null && memberFragment.isAdded() && MainApp.getInstance().isLoggedIn())
				memberFragment.loadResumeSummary();
		}
	}

	public void handlePushIntent() {
		// Acts only for logged-in users on a push launch. Every path resets type and ComeFromPush,
		// so the intent is handled once.
		boolean isFromPush = getIntent().getBooleanExtra("ComeFromPush", false);
		if ( ! MainApp.getInstance().isLoggedIn() || ! isFromPush) {
			getIntent().putExtra("type", 0);
			getIntent().putExtra("ComeFromPush", false);
			return;
		}
		int pushType = getIntent().getIntExtra("type", 0);
		// Type 7 goes to recently viewed, while NOTICE and COMPANY_NOTICE go to their sub-pages.
		// UNHANDLED and other types only get the reset.
		if (pushType == 7) {
			navigateToRecentViewed();
			gaUtil.sendEvent("act_click_push", "record_peruse");
		} else if (pushType == PushType.NOTICE) {
			navigateToNotice();
			gaUtil.sendEvent("act_click_push", "notice");
		} else if (pushType == PushType.COMPANY_NOTICE) {
			navigateToCompanyNotice();
		} else if (pushType == PushType.UNHANDLED) {}

		getIntent().putExtra("type", 0);
		getIntent().putExtra("ComeFromPush", false);
	}

	private void navigateToRecentViewed() {
		// With section 5 enabled and hasAnyRestriction true, this stores a label in lastErrorText
		// and opens tab 2, sub-page 1. If hasAnyRestriction is false but isOutViolation is true,
		// it posts message 1, which shows outMessage.
		if (mNoticeChecker.isNoticeEnabled(5)) {
			if (MainApp.getInstance().hasAnyRestriction()) {
				MainApp.getInstance().lastErrorText = "record_peruse";
				selectTabAndShowItem(2, 1);
			} else if (MainApp.getInstance().isOutViolation()) {
				messageHandler.sendEmptyMessage(1);
			}
		} else {
			messageHandler.sendEmptyMessage(0);
		}
	}

	private void navigateToNotice() {
		// Same flow as navigateToRecentViewed, but it lands on sub-page 0 of tab 2.
		if (mNoticeChecker.isNoticeEnabled(5)) {
			if (MainApp.getInstance().hasAnyRestriction()) {
				MainApp.getInstance().lastErrorText = "notice";
				selectTabAndShowItem(2, 0);
			} else if (MainApp.getInstance().isOutViolation()) {
				messageHandler.sendEmptyMessage(1);
			}
		} else {
			messageHandler.sendEmptyMessage(0);
		}
	}
	
	private void navigateToCompanyNotice() {
		// Same flow as navigateToNotice, but it lands on sub-page 2 of tab 2.
		if (mNoticeChecker.isNoticeEnabled(5)) {
			if (MainApp.getInstance().hasAnyRestriction()) {
				MainApp.getInstance().lastErrorText = "notice";
				selectTabAndShowItem(2, 2);
			} else if (MainApp.getInstance().isOutViolation()) {
				messageHandler.sendEmptyMessage(1);
			}
		} else {
			messageHandler.sendEmptyMessage(0);
		}
	}

	private void selectTabAndShowItem(int index, int sub) {
        // Selecting the tab runs selectTab through the listener. The method then asks
        // getTabFragment for the tab's fragment and forwards the sub-page index when it is a group
        // fragment.
        mTabLayout.getTabAt(index).select();
		Fragment fragment = getTabFragment(index);

		if (fragment instanceof RecommendJobGroupFragment){
			RecommendJobGroupFragment rjf = (RecommendJobGroupFragment) fragment;
			if (rjf != null) rjf.selectTab(sub);
		} else if (fragment instanceof NoticeGroupFragment){
			NoticeGroupFragment nf = (NoticeGroupFragment) fragment;
			if (nf != null) nf.selectTab(sub);
		}
	}

	/**
	 * Created on the main thread, so dialogs requested through it are shown on the UI thread. Only
	 * what value 1 is handled; it shows MainApp's outMessage.
	 */
	private Handler messageHandler = new Handler() {
		public void handleMessage(Message m) {
			switch (m.what) {
				case 1:
					showAlertDialog(
							2131624490, MainApp.getInstance().outMessage,
							R.string.ok,
							null,
							-1,
							null);
					break;
			}
		}
	};

	private void updateBadges(UserBadge userBadge) {
		updateRecommendBadge();
		updateNoticeBadge(userBadge);
		updateReservedBadge(userBadge);
	}

	private void updateNoticeBadge(UserBadge userBadge) {
		String noti = userBadge.getCompanynoticedlistBadge();
		String view = userBadge.getCompanybrowsedlistBadge();
		String call = userBadge.getMobilecallbadgeBadge();
		// The notice tab shows the unread icon when any of the three counts is not the string 0; a
		// null count also counts as unread.
		boolean haveBadge = ! "0".equals(noti) || ! "0".equals(view) || ! "0".equals(call);
		if (haveBadge) {
			mTabItemList.get(2).setIconResource(R.drawable.tab_hp_notice_n_unread);
		} else {
			mTabItemList.get(2).setIconResource(R.drawable.tab_hp_notice_n);
		}
	}

	private void updateReservedBadge(UserBadge userBadge) {
	}

	private void updateRecommendBadge() {

		// The job-info tab turns red for any positive matched count.
		if (BadgeHelper.getInstance().getJobMatchedCount() > 0) {
			mTabItemList.get(1).setIconResource(R.drawable.ic_my_104_job_info_red);
		} else {
			mTabItemList.get(1).setIconResource(R.drawable.ic_my_104_job_info_none);
		}
	}

	/**
	 * A tab is active only if it needs no login or the user is logged in, and its section is
	 * enabled. For example, tab 2 with index 5 disabled is inactive even when logged in.
	 */
	private void updateTabState(int tabIndex, int noticeIndex) {
		if (requiresLogin(tabIndex) && !MainApp.getInstance().isLoggedIn()) {
			mTabItemList.get(tabIndex).setTabActivated(false);
		} else {
			mTabItemList.get(tabIndex).setTabActivated(true);
		}

		if(!mNoticeChecker.isNoticeEnabled(noticeIndex)) {
			mTabItemList.get(tabIndex).setTabActivated(false);
		}
	}

	private void refreshAllTabs() {
		// Tab 4 is never deactivated here; TabViewUtils then applies the items to the bar.
		updateTabState(0, 3);
		updateTabState(1, 4);
		updateTabState(2, 5);
		updateTabState(3, 6);
		TabViewUtils.setTabViews(mTabLayout, mTabItemList);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A successful result for request 7777 clears isLoad and reruns the sync, whose onAction
		// then refreshes the home tab.
		if (requestCode == 7777
				&& resultCode == RESULT_OK
			) {
			isLoad = false;
			showLoadingDialog(R.string.message_loading_sync_request);
			new UpdateCheckTask(this).execute((Map<String, String>)null);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Delivered on the main thread, so badge updates can touch views directly.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(UserBadge userBadge) {
		LogUtils.error("onEvent", userBadge.getJobmatchedlistBadge() + " " + userBadge.getJobmatchedlistSubBadge());
		handleUserBadge(userBadge);
	}

	@Override
	public void onItemClick(int tab) {
		// Maps the home page's item positions: 2 opens recent views, 0 opens notices and 1 opens
		// company notices; other values are ignored.
		if(tab == 2) {
			navigateToRecentViewed();
		}else if(tab == 0) {
			navigateToNotice();
		}else if(tab == 1) {
			navigateToCompanyNotice();
		}
	}
}

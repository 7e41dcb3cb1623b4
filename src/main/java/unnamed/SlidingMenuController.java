/*
 * Builds and drives a sliding side menu attached to the Activity passed in. When the context is
 * not an Activity nothing is built, so the menu methods require an Activity context. The layout,
 * offset, adapter class and default avatar depend on the isNewHomePageActivity flag. That flag is
 * read during construction, so PreferencesHelper.init must run first. Opening the menu refreshes
 * the badge, avatar and name and reports analytics. release drops the views, after which the
 * controller must not be used.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.m104.MainApp;
import com.m104.R;
import com.m104.setting.SettingActivity;

/**
 * Controller for the SlidingMenu.
 */
public class SlidingMenuController {

    private Context context;
    private SlidingMenu slidingMenu;
    private BaseMenuAdapter menuAdapter;
    private ImageView avatarView;
    private TextView nameView;
    private ImageView settingsButton;
    private ListView menuList;
    private ImageView badgeView;
    private ImageView arrowView;
    /**
     * In the old layout, this forces the badge to GONE even when unread badges exist.
     */
    private boolean hideBadge;

    public SlidingMenuController(Context context) {
        this.context = context;
        // The menu is built in the constructor, so badge and arrow views set later take effect
        // from the next updateBadge, on open or reset.
        setupMenu();
    }

    public SlidingMenuController setBadgeView(ImageView badgeView) {
        this.badgeView = badgeView;
        return this;
    }

    public SlidingMenuController setHideBadge(boolean hideBadge) {
        this.hideBadge = hideBadge;
        return this;
    }

    public SlidingMenuController setArrowView(ImageView arrowView) {
        this.arrowView = arrowView;
        return this;
    }

    private void setupMenu() {
        if (context instanceof Activity) {
            slidingMenu = new SlidingMenu(context);
            slidingMenu.setMode(0);
            slidingMenu.setTouchModeAbove(2);
            slidingMenu.setFadeDegree(0.35f);
            slidingMenu.attachToActivity((Activity) context, 1);

            int menuResId;
            int defaultAvatar;
            // The new home layout uses MenuAdapter with a 100dp offset, and the old one uses
            // BaseMenuAdapter with 50dp.
            if (PreferencesHelper.getInstance().isNewHomePageActivity()) {
                menuAdapter = new MenuAdapter(context);
                slidingMenu.setBehindOffset(MainApp.getInstance().dpToPx(100));
                menuResId = 2131427665;
                defaultAvatar = 2131231326;
            } else {
                menuAdapter = new BaseMenuAdapter(context);
                slidingMenu.setBehindOffset(MainApp.getInstance().dpToPx(50));
                menuResId = 2131427663;
                defaultAvatar = 2131231325;
            }
            slidingMenu.setMenu(menuResId);
            View menu = slidingMenu.getMenu();
            // Both menu layouts must contain these four views, because they are looked up in
            // whichever one setMenu inflated.
            avatarView = (ImageView) menu.findViewById(R.id.ivAvatar);
            nameView = (TextView) menu.findViewById(R.id.tvDrawerInfo);
            settingsButton = (ImageView) menu.findViewById(R.id.ivDrawerSetting);
            menuList = (ListView) menu.findViewById(R.id.lvMenu);
            // The adapter shares MainApp's drawer list, and refreshMenu reassigns it after the
            // list is rebuilt.
            menuAdapter.items = MainApp.getInstance().drawerItems;
            menuList.setAdapter(menuAdapter);

            final int defaultAvatarRes = defaultAvatar;
            slidingMenu.setOnOpenListener(new SlidingMenu.OnOpenListener() {
                @Override
                public void onOpen() {
                    // This flag stays true while the menu is open and is cleared by the close
                    // listener.
                    MainApp.getInstance().isSavedEnabled = true;

                    GoogleAnalyticsTracker.getInstance().sendScreenViewByResId(2131625751);

                    updateBadge();

                    if (MainApp.getInstance().isLoggedIn()) {
                        // For a logged-in user the avatar changes only when the main ad drawable
                        // exists; otherwise the previous image stays.
                        if (MainApp.getInstance().getMainAdDrawable() != null) {
                            avatarView.setImageDrawable(MainApp.getInstance().getMainAdDrawable());
                        }
                        nameView.setText(MainApp.getInstance().currentUser.getName());
                    } else {
                        avatarView.setImageResource(defaultAvatarRes);
                        nameView.setText(context.getString(2131624010));
                    }
                    MainApp.getInstance().sendGeneralAdPv();
                }
            });
            slidingMenu.setOnCloseListener(new SlidingMenu.OnCloseListener() {
                @Override
                public void onClose() {
                    MainApp.getInstance().isSavedEnabled = false;
                }
            });
            nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //沒登入，開啟登入選項
                    if (!MainApp.getInstance().isLoggedIn()) {
                        // A tap by a logged-out user shows the notice dialog only when the login
                        // button is hidden; otherwise the tap does nothing.
                        if (MainApp.getInstance().isLoginButtonHidden()) {
                            //顯示未登入提示 dialog
                            MainApp.getInstance().showNoticeDialog(context);
                        }
                    }
                }
            });

            settingsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, SettingActivity.class);
                    // Clearing the back stack to the settings screen and then finishing other
                    // activities leaves settings as the only screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    // This analytics event is sent only in the old layout.
                    if (!PreferencesHelper.getInstance().isNewHomePageActivity()) {
                        GoogleAnalyticsTracker.getInstance().sendEventByResId(2131625609, 2131625676);
                    }
                    ActivityStackHelper.finishOtherActivities();
                }
            });
        }
    }

    /**
     * Does nothing without a badge view. In the new layout the badge is always GONE. In the old
     * layout it is VISIBLE with unread badges and otherwise INVISIBLE, which keeps its space, and
     * hideBadge overrides both cases to GONE.
     */
    private void updateBadge() {
        if (badgeView != null) {
            if (PreferencesHelper.getInstance().isNewHomePageActivity()) {
                badgeView.setVisibility(View.GONE);
                if (arrowView != null) {
                    arrowView.setImageResource(2131231026);
                }
            } else {
                if (arrowView != null) {
                    arrowView.setImageResource(2131231041);
                }
                if (MainApp.getInstance().hasUnreadBadges()) {
                    badgeView.setVisibility(View.VISIBLE);
                } else {
                    badgeView.setVisibility(View.INVISIBLE);
                }
                if (hideBadge) {
                    badgeView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Closes the menu without animation, then reloads the items and the badge.
     */
    public void resetMenu() {
        slidingMenu.showContent(false);
        refreshMenu();
        updateBadge();
    }


    public void refreshMenu() {
        // menuAdapter is null after release or with a non-Activity context, and then nothing is
        // refreshed.
        if (menuAdapter != null) {
            MainApp.getInstance().updateNoticeMenu();
            menuAdapter.items = MainApp.getInstance().drawerItems;
            menuAdapter.notifyDataSetChanged();
        }
    }


    public void handleBack() {
        // The new layout treats back as finishing the activity, while the old layout opens the
        // menu instead.
        if (PreferencesHelper.getInstance().isNewHomePageActivity()) {
            if (context != null && context instanceof Activity) {
                Activity activity = (Activity)context;
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        } else {
            slidingMenu.showMenu();
        }
    }

    public void toggleMenu() {
        slidingMenu.toggle();
    }

    /**
     * Returns whether the menu was open, so a caller can consume the back press when it closed the
     * menu.
     */
    public boolean closeMenuIfOpen() {
        boolean slidingMenuIsShowing = slidingMenu.isMenuShowing();
        if (slidingMenuIsShowing) {
            slidingMenu.toggle();
        }
        return slidingMenuIsShowing;
    }

    /**
     * Every field except arrowView is cleared, and the menu methods must not be called afterwards.
     */
    public void release() {
        slidingMenu.removeAllViewsInLayout();
        avatarView = null;
        nameView = null;
        settingsButton = null;
        menuAdapter = null;
        menuList = null;
        slidingMenu = null;
        badgeView = null;
    }
}

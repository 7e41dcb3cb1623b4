/*
 * Hosts the block-organisation privacy screen, which requires login. onCreate injects
 * dependencies, logs the screen name to Firebase Analytics and sets a container layout. The
 * navigation fragment is added only after the login check reports a logged-in user, and that user
 * is first stored in the injected DataState. The back button and the toolbar home button share one
 * handler, which lets the fragment step back until it reaches its root and then finishes the
 * activity.
 */
package com.m104.presentation.feature.block_org;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.R;
import com.m104.presentation.app_core.view.utils.FragmentUtil;
import com.m104.presentation.customview.view.Backwardable;
import com.m104.presentation.domain.SinglePage;
import com.m104.presentation.feature.block_org.model.DataState;
import com.m104.presentation.feature.block_org.navigate.BlockOrgNaviFragment;
import com.m104.presentation.feature.firebase_analytics.FAHelper;
import com.m104.presentation.firebase.analytics.FADef;
import com.m104.presentation.view.activity.BaseUserActivity;

import javax.inject.Inject;

public class BlockOrgActivity extends BaseUserActivity implements SinglePage {

    /**
     * Tag under which the navigation fragment is added to the container.
     */
    public static final String FRAGMENT_CONTAINER = "container";

    @Inject
    DataState mDataState;

    /**
     * Built lazily by createFragment and reused afterwards; it stays null until a login is
     * confirmed with a non-null user.
     */
    private BlockOrgNaviFragment mFragment;


    public static Intent getLaunchIntent(Context context) {
        return new Intent(context,BlockOrgActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getComponent().newUserComponent().inject(this);

        FAHelper.screenName(FirebaseAnalytics.getInstance(this), this, FADef.ScreenName.PrivacyBlockOrg);

        setContentView(R.layout.activity_fragment_container);
    }


    private void addFragment() {
        // The fragment is never added without a user; createFragment is passed as the factory for
        // the tagged fragment.
        if (getUser_2() != null) {
            FragmentUtil.addOrShowFragmentToStack(getSupportFragmentManager(), FRAGMENT_CONTAINER, R.id.fragment_container, this::createFragment, null);
        }
    }


    @Override
    protected void onUserLoginConfirmed(boolean isLogin) {
        super.onUserLoginConfirmed(isLogin);

        if (isLogin) {
            // The user goes into DataState before the fragment is added.
            mDataState.setUser(getUser_2());

            addFragment();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:// 點左上角的返回
                handleBackEvent();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onBackPressed() {
        handleBackEvent();
    }


    /**
     * A Backwardable fragment handles back itself until isRoot is true, and then the activity
     * closes; any other fragment closes the activity at once.
     */
    private void handleBackEvent() {
        if (mFragment == null) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(FRAGMENT_CONTAINER);
            if (restored instanceof BlockOrgNaviFragment) {
                mFragment = (BlockOrgNaviFragment) restored;
            }
        }

        // Fragment is null when the user isn't logged in.
        if (mFragment == null) {
            finish();
        }

        if (mFragment instanceof Backwardable) {
            if (mFragment.isRoot()) {
                finish();
            } else {
                mFragment.goBack();
            }
        } else {
            finish();
        }
    }


    private Fragment createFragment(String tag, Bundle bundle) {
        // Keeps one instance so that back handling acts on the same fragment that was added; the
        // tag and bundle are ignored.
        if (mFragment == null) {
            mFragment = BlockOrgNaviFragment.newInstance();
        }

        return mFragment;
    }


    @Override
    protected boolean isRequireLogin() {
        return true;
    }


    @Override
    public String getPageName() {
        return "V2隱私設定-封鎖公司";
    }
}

/*
 * Hosts the resume-clinic room. On first creation it puts a giver, finished-taker or
 * unfinished-taker fragment in R.id.medicroom_activity_container, chosen from the current user's
 * role and status. The intent extras reach that fragment through BundleConsumer on create, on each
 * new intent and on the first resume, and back presses go first to a fragment implementing
 * BackPressInterceptor. Leaving from an empty back stack tears down the shared voice and chat
 * managers.
 */
package com.m104.medicroom.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;

import com.e104.entity.user.User;
import com.m104.MainApp;
import com.m104.R;
import com.m104.RegistrationGCMIntentService;
import com.m104.medicroom.fragments.GiverFragment;
import com.m104.medicroom.fragments.TakerFinishedFragment;
import com.m104.medicroom.fragments.TakerUnfinishedFragment;
import com.m104.medicroom.helpers.IdentityHelper;

import unnamed.FragmentHelper;
import unnamed.LogUtils;
import unnamed.StringUtils;
import unnamed.TwilioChatManager;
import unnamed.UserExtendInfoStore;
import com.google.gson.Gson;
import unnamed.VoiceCallManager;

public class MedicRoomActivity extends AppCompatActivity {
    /**
     * True once onResume has delivered the extras; it is saved under "isPassBundle" so a restored
     * activity skips the resume delivery.
     */
    private boolean bundlePassed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        User user = MainApp.getInstance().getUserWithPid();
        LogUtils.debug("MedicRoomActivity user: " + new Gson().toJson(user));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicroom);
        /**
         * 初始化各項Manager
         */
        bundlePassed = false;
        TwilioChatManager.init(MainApp.getInstance().getApplicationContext());
        // The push token is set on TwilioChatManager only when a registration id exists; an empty
        // id leaves it unset.
        final String pushToken = RegistrationGCMIntentService.getRegistrationId(this);
        if (!StringUtils.isEmpty(pushToken))
            TwilioChatManager.getInstance().setPushToken(pushToken);

        Bundle extras = getIntentExtras();
        // Fragments are added only on a fresh start, because the fragment manager restores the
        // existing one after recreation. A user whose role is neither "giver" nor "taker" gets no
        // fragment, and later lookups in the container find nothing.
        if (savedInstanceState == null) {
            if ("giver".equals(user.getResumeClinicRole())) {
                FragmentHelper.replaceFragment(getSupportFragmentManager(), R.id.medicroom_activity_container,
                        GiverFragment.newInstance(extras), false);
            } else if ("taker".equals(user.getResumeClinicRole())) {
                if ("checked".equals(user.getResumeClinicStatus())) {
                    FragmentHelper.replaceFragment(getSupportFragmentManager(), R.id.medicroom_activity_container,
                            TakerFinishedFragment.newInstance(extras), false);
                } else {
                    FragmentHelper.replaceFragment(getSupportFragmentManager(), R.id.medicroom_activity_container,
                            TakerUnfinishedFragment.newInstance(extras), false);
                }
            }
        }
        // Extras are delivered here when the fragment can already be found, and the first onResume
        // delivers them again, so a BundleConsumer may see the same extras twice.
        passBundleToFragment(extras);
    }

    private void passBundleToFragment(Bundle extras) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.medicroom_activity_container);
        if (fragment instanceof BundleConsumer)
            ((BundleConsumer) fragment).acceptBundle(extras);
    }

    /**
     * Returns null when the intent carries no extras, and consumers receive that null as it is.
     */
    public Bundle getIntentExtras() {
        Intent intent = getIntent();
        return intent.getExtras();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        passBundleToFragment(getIntentExtras());
    }

    /**
     * The fragment gets first refusal. If it does not intercept and the back stack is empty, this
     * press closes the activity, so the voice manager is destroyed and the chat session reset
     * before super runs.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.medicroom_activity_container);
        boolean consume = false;
        if (fragment instanceof BackPressInterceptor && ((BackPressInterceptor) fragment).interceptBackPress()) {
            consume = true;
        }
        if (!consume) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                LogUtils.debug("destroy TwilioManager");
                VoiceCallManager.getInstance().destroy();
                TwilioChatManager.getInstance().resetSession();
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only on the first resume after creation, and not at all when restored state already
        // set the flag, since onRestoreInstanceState runs before onResume.
        if (!bundlePassed) {
            bundlePassed = true;
            passBundleToFragment(getIntentExtras());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        User user = MainApp.getInstance().getUserWithPid();

        // For a taker with RESULT_OK, the unfinished fragment is removed and a finished one is
        // added if absent. The status then becomes "checked" and is saved so the next onCreate
        // picks TakerFinishedFragment, and the result is forwarded to that fragment.
        if (20104 == requestCode && Activity.RESULT_OK == resultCode && IdentityHelper.UserIdentity.TAKER.getJavaName().equals(user.getResumeClinicRole())) {
                Fragment takerFinishedFragment = FragmentHelper.findFragment(getSupportFragmentManager(), TakerFinishedFragment.class);
                Fragment takerUnfinishedFragment = FragmentHelper.findFragment(getSupportFragmentManager(), TakerUnfinishedFragment.class);

                if (takerUnfinishedFragment != null)
                    FragmentHelper.removeFragment(takerUnfinishedFragment);
                if (takerFinishedFragment == null) {
                    takerFinishedFragment = TakerFinishedFragment.newInstance(getIntentExtras());
                    FragmentHelper.addFragment(getSupportFragmentManager(), takerFinishedFragment, R.id.medicroom_activity_container, false, false);
                }
                MainApp.getInstance().currentUser.setResumeClinicStatus("checked");
                UserExtendInfoStore.getInstance().saveUserExtendInfo(MainApp.getInstance().currentUser);
                takerFinishedFragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Persists the delivery flag alongside the chat manager's state; the voice manager's
            // state is not saved here.
            outState.putBoolean("isPassBundle", bundlePassed);
            TwilioChatManager.getInstance().saveState(outState);
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            savedInstanceState.setClassLoader(getClass().getClassLoader());
            bundlePassed = savedInstanceState.getBoolean("isPassBundle", false);
            TwilioChatManager.getInstance().restoreState(savedInstanceState);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment fragment =  getSupportFragmentManager().findFragmentById(R.id.medicroom_activity_container);
        if(fragment!=null)
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Implemented by the container's fragment to handle back itself; returning true stops the
     * activity's own back handling, including manager teardown.
     */
    public interface BackPressInterceptor {
        boolean interceptBackPress();
    }

    /**
     * Implemented by the container's fragment to receive the intent extras, which may be null or
     * arrive more than once.
     */
    public interface BundleConsumer {
        void acceptBundle(Bundle extras);
    }
}

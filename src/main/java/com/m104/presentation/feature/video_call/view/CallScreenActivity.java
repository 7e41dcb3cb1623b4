/*
 * Runs the call screen for a voice or video call, either as the caller (Organizer) or the callee
 * (Participant), from intent extras built by the static launch helpers. All call logic lives in
 * the injected CallScreenPresenter, which calls back through CallScreenContract.View. onCreate
 * checks login, hands the presenter the user, role and room data, and binds CallService. Every
 * onResume re-checks the microphone permission, and the first grant runs
 * startInitialCallProcedure, which places or answers the call and registers this screen as the
 * VoIP session. The presenter then decides whether the outgoing, incoming or ongoing fragment
 * fills the container, and this activity forwards button states, video tracks and error dialogs to
 * the fragment held in mFragment. Camera permission is asked for only when video is turned on, and
 * the results of both permission flows arrive in onRequestPermissionsResult.
 */
package com.m104.presentation.feature.video_call.view;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.m104.presentation.R;
import com.m104.presentation.app_core.app.Action;
import com.m104.presentation.app_core.view.AndroidViewInterface;
import com.m104.presentation.app_core.view.InvokeCallback;
import com.m104.presentation.app_core.view.InvokeCallback1;
import com.m104.presentation.app_core.view.OnActivityResultCallback;
import com.m104.presentation.app_core.view.utils.FragmentUtil;
import com.m104.presentation.app_core.view.utils.ViewHelper;
import com.m104.presentation.data.UserEvent;
import com.m104.presentation.feature.detail.job_detail.JobDetailActivity;
import com.m104.presentation.feature.video_call.service.CallService;
import com.m104.presentation.feature.video_call.util.CallInstance;
import com.m104.presentation.feature.video_call.util.NotificationInstance;
import com.m104.presentation.feature.video_call.util.PermissionCheckUtil;
import com.m104.presentation.feature.video_call.util.Ringer;
import com.m104.presentation.feature.video_call.view.call_screen.CallScreenBaseFragment;
import com.m104.presentation.feature.video_call.view.call_screen.IncomingCallScreenFragment;
import com.m104.presentation.feature.video_call.view.call_screen.OngoingCallScreenFragment;
import com.m104.presentation.feature.video_call.view.call_screen.OutgoingCallScreenFragment;
import com.m104.presentation.manager.UserManager;
import com.m104.presentation.manager.VoIPSessionManager;
import com.m104.presentation.model.ErrorModel;
import com.m104.presentation.model.User;
import com.m104.presentation.util.utilities.CrashLogUtil;
import com.m104.presentation.view.activity.BaseUserActivity;
import com.m104.presentation.view.dialog.TwoButtonDialog;
import com.twilio.video.VideoTrack;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Acts both as the presenter's view and as a VoIPSessionManager session, so code holding the
 * session can ask through isActive() whether a call is running while this screen exists.
 */
public class CallScreenActivity extends BaseUserActivity implements CallScreenContract.View, VoIPSessionManager.VoIPSession {

    /**
     * Fixed source tag passed to the presenter with every placed or answered call.
     */
    private static final String JOB_SOURCE = "m_notice_n";

    /**
     * Returned by getSessionID(), so every instance of this screen reports the same session ID.
     */
    public static final String VOIP_ID = "TWILIO_ID";

    /**
     * Intent extra keys read in onCreate. ARGS_CALL_ROLE carries a serialized
     * CallScreenContract.Role and decides which of the other keys are read. The remote accept and
     * hangup flags are read as booleans that default to false, and none of the builders in this
     * class sets them.
     */
    public static final String ARGS_CALL_ROLE = "call_role";
    public static final String ARGS_CALL_REMOTE_ACCEPT = "remote_accept";
    public static final String ARGS_CALL_REMOTE_HANGUP = "remote_hangup";
    public static final String ARGS_CALL_TARGET_NO = "call_target_no";
    public static final String ARGS_CALL_TARGET_MASTER_NO = "call_target_master_no";
    public static final String ARGS_CALL_TARGET_JOB_NO = "call_target_job_no";
    public static final String ARGS_CALL_TARGET_JOB_NAME = "call_target_job_name";
    public static final String ARGS_CALL_TARGET_ORG_NO = "call_target_org_no";
    public static final String ARGS_CALL_TARGET_ORG_NAME = "call_target_org_name";
    public static final String ARGS_CALL_ANSWER_ROOM = "answer_room_no";
    /**
     * Distinct request codes let onRequestPermissionsResult tell the two camera requests, which
     * share one handler, apart from the startup microphone request.
     */
    private static final int REQUEST_CAMERA_FOR_ACCEPT_VIDEO_CALL = 3000;
    private static final int REQUEST_CAMERA_FOR_ACTION_VIDEO_CALL = 3001;
    private static final int REQUEST_RECORD_AUDIO = 3002;

    /**
     * Injected at the start of onCreate, before the login check, so it is set on every path and
     * onPause and onDestroy call it without a null check.
     */
    @Inject
    CallScreenPresenter mPresenter;

    private User mUser;
    private View mPlaceholderView;
    private View mContainerView;
    private CallScreenBaseFragment mFragment;
    private CallScreenContract.Role mCallRole;
    private boolean mRemoteAccept;
    private boolean mRemoteHangup;
    private String mBLoginNo;
    private String mMasterNo;
    private String mJobNo;
    private String mUserName;
    private String mJobName;
    private String mOrgName;
    private String mOrgNo;
    private String mRoomId;
    private boolean hasPhoneComing = false;
    /**
     * Proximity sensor state. The manager and the sensor are looked up in
     * startInitialCallProcedure, the listener is registered in onResume, and isUnRegisterSensor
     * records whether unRegisterSensor ran last.
     */
    private SensorManager mySensorManager;
    private Sensor myProximitySensor;
    private boolean isUnRegisterSensor = false;

    /**
     * Set once the call has been placed or answered, so later onResume passes only resume the
     * presenter and never start a second call.
     */
    private boolean mHasInitialProcedureCompleted = false;
    /**
     * Holds the callback from the latest checkStartupPermission call, because a system permission
     * prompt answers later in onRequestPermissionsResult rather than inline.
     */
    private InvokeCallback1<Boolean> mCheckInitialPermissionCallback;

    /**
     * Does nothing with the readings themselves. It only reacts to events that still arrive after
     * unRegisterSensor has set the flag, by unregistering again.
     */
    private SensorEventListener proximitySensorEventListener
            = new SensorEventListener() {

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        public void onSensorChanged(SensorEvent event) {
            // onResume clears this flag right before registering, so readings received while
            // registered fall through here.
            if (isUnRegisterSensor) {
                unRegisterSensor();
            }
        }
    };
    private Ringer mRinger;
    /**
     * Created on the first renderConnectingDialog(true) and then reused, so repeated show and hide
     * requests act on one dialog instead of stacking new ones.
     */
    private Dialog mConnectingDialog;


    /**
     * Starts the screen as the caller without a result callback, by delegating to the full
     * overload with a null request code and a null callback.
     */
    public static void launchPlaceCallView(@NonNull AndroidViewInterface androidViewInterface,
                                           String optBLoginNo, String optMasterNo,
                                           String optJobNo, String optOrgNo) {
        launchPlaceCallView(androidViewInterface, optBLoginNo, optMasterNo, optJobNo, optOrgNo, null, null);
    }

    /**
     * Builds an Organizer intent with the target login, master, job and org numbers. Any of these
     * may be null, and onCreate then reads them back as null. requestCode and callback are passed
     * to ViewHelper.launchIntentByView, which decides how the launch and its result are routed.
     */
    public static void launchPlaceCallView(@NonNull AndroidViewInterface androidViewInterface,
                                           String optBLoginNo, String optMasterNo,
                                           String optJobNo, String optOrgNo,
                                           Integer requestCode, OnActivityResultCallback callback) {
        // Uses the hosting activity as the Intent's context when there is one, and otherwise falls
        // back to the plain context.
        final Context context = androidViewInterface.activity() != null ? androidViewInterface.activity() : androidViewInterface.context();
        Intent intent = new Intent(context, CallScreenActivity.class);
        // The Organizer role makes onCreate read the target and org numbers and later call
        // placeCall().
        intent.putExtra(ARGS_CALL_ROLE, CallScreenContract.Role.Organizer);
        intent.putExtra(ARGS_CALL_TARGET_NO, optBLoginNo);
        intent.putExtra(ARGS_CALL_TARGET_MASTER_NO, optMasterNo);
        intent.putExtra(ARGS_CALL_TARGET_JOB_NO, optJobNo);
        intent.putExtra(ARGS_CALL_TARGET_ORG_NO, optOrgNo);
        ViewHelper.launchIntentByView(androidViewInterface, intent, requestCode, callback);
    }

    /**
     * Starts the screen as the callee without a result callback, by passing through to the full
     * overload.
     */
    public static void launchAnswerCallView(@NonNull AndroidViewInterface androidViewInterface,
                                            String optJobNo, String optJobName,
                                            String optOrgName, String optRoomNo) {
        launchAnswerCallView(androidViewInterface, optJobNo, optJobName, optOrgName, optRoomNo, null, null);
    }

    /**
     * This Participant intent carries no master number, so onCreate reads mMasterNo as null and
     * the presenter receives null from setMasterNo.
     */
    public static void launchAnswerCallView(@NonNull AndroidViewInterface androidViewInterface,
                                            String optJobNo, String optJobName,
                                            String optOrgName, String optRoomNo, Integer requestCode,
                                            OnActivityResultCallback callback) {
        final Context context = androidViewInterface.activity() != null ? androidViewInterface.activity() : androidViewInterface.context();
        Intent intent = new Intent(context, CallScreenActivity.class);
        // The Participant role makes onCreate read the job, the org name and the room id, and
        // later call answerCall().
        intent.putExtra(ARGS_CALL_ROLE, CallScreenContract.Role.Participant);
        intent.putExtra(ARGS_CALL_TARGET_JOB_NO, optJobNo);
        intent.putExtra(ARGS_CALL_TARGET_JOB_NAME, optJobName);
        intent.putExtra(ARGS_CALL_TARGET_ORG_NAME, optOrgName);
        intent.putExtra(ARGS_CALL_ANSWER_ROOM, optRoomNo);
        ViewHelper.launchIntentByView(androidViewInterface, intent, requestCode, callback);
    }

    /**
     * Returns a Participant intent instead of starting it, and unlike launchAnswerCallView it also
     * carries the master number. Android requires FLAG_ACTIVITY_NEW_TASK when an activity is
     * started from a non-activity context. CLEAR_TOP removes any activities above an existing
     * instance of this screen in the task.
     */
    public static Intent getAnswerCallIntent(@NonNull Context context,
                                             String optMasterNo, String optJobNo,
                                             String optJobName, String optOrgName,
                                             String optRoomNo) {
        Intent intent = new Intent(context, CallScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(ARGS_CALL_ROLE, CallScreenContract.Role.Participant);
        intent.putExtra(ARGS_CALL_TARGET_MASTER_NO, optMasterNo);
        intent.putExtra(ARGS_CALL_TARGET_JOB_NO, optJobNo);
        intent.putExtra(ARGS_CALL_TARGET_JOB_NAME, optJobName);
        intent.putExtra(ARGS_CALL_TARGET_ORG_NAME, optOrgName);
        intent.putExtra(ARGS_CALL_ANSWER_ROOM, optRoomNo);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRinger = Ringer.init(this);
        // Injection must happen before the presenter is used below. It also runs on the
        // not-logged-in path, which keeps mPresenter non-null for onPause and onDestroy.
        getComponent().newVideoCallComponent().inject(this);
        Intent intent = new Intent(this, CallService.class);
        // The service is bound on every creation, including the paths that close right away, and
        // onDestroy always unbinds it, so bind and unbind stay paired.
        bindService(intent, connection, BIND_AUTO_CREATE);
        UserEvent userEvent = UserManager.getInstance().getLastUserEvent();
        // Without a logged-in user the screen closes with RESULT_CANCELED and no layout is set, so
        // the views stay null. In onResume, checkStartupPermission's isFinishing guard then keeps
        // startInitialCallProcedure from touching them.
        if (userEvent == null || !userEvent.isLogin) {
            Toast.makeText(this, R.string.vc_require_login, Toast.LENGTH_SHORT).show();
            closeView(RESULT_CANCELED);
        } else {
            mUser = userEvent.user;
            mPresenter.setView(this);
            mPresenter.setUser(mUser);
            // The presenter gets the view and the user before the role and room data below. For an
            // Organizer, no role or room is passed to the presenter here at all.
            mPresenter.viewReady();
            // Missing extras also close the screen, but execution still falls through to
            // setContentView below.
            if (getIntent() == null || getIntent().getExtras() == null) {
                Toast.makeText(this, R.string.vc_unknown_call_status, Toast.LENGTH_SHORT).show();
                closeView(RESULT_CANCELED);
            } else {
                // Any role other than Participant takes the caller branch, including null when the
                // extra is absent; startInitialCallProcedure later returns early when the role is
                // null.
                mCallRole = (CallScreenContract.Role) getIntent().getSerializableExtra(ARGS_CALL_ROLE);
                mRemoteAccept = getIntent().getBooleanExtra(ARGS_CALL_REMOTE_ACCEPT, false);
                mRemoteHangup = getIntent().getBooleanExtra(ARGS_CALL_REMOTE_HANGUP, false);
                mJobNo = getIntent().getStringExtra(ARGS_CALL_TARGET_JOB_NO);
                mUserName = mUser.getName();
                if (mCallRole == CallScreenContract.Role.Participant) {
                    //答案者
                    mMasterNo = getIntent().getStringExtra(ARGS_CALL_TARGET_MASTER_NO);
                    mJobName = getIntent().getStringExtra(ARGS_CALL_TARGET_JOB_NAME);
                    mOrgName = getIntent().getStringExtra(ARGS_CALL_TARGET_ORG_NAME);
                    mRoomId = getIntent().getStringExtra(ARGS_CALL_ANSWER_ROOM);
                    if (mPresenter != null) {
                        mPresenter.setRole(CallScreenContract.Role.Participant);
                        mPresenter.setRoomId(mRoomId);
                        mPresenter.setMasterNo(mMasterNo);
                    }
                } else {
                    // The caller branch only stores these numbers; they reach the presenter
                    // through placeCall() when the call actually starts.
                    mBLoginNo = getIntent().getStringExtra(ARGS_CALL_TARGET_NO);
                    mMasterNo = getIntent().getStringExtra(ARGS_CALL_TARGET_MASTER_NO);
                    mOrgNo = getIntent().getStringExtra(ARGS_CALL_TARGET_ORG_NO);
                }
            }
            // The layout is set only for logged-in users; startInitialCallProcedure later hides
            // the placeholder and shows the container.
            setContentView(R.layout.vc_full_screen_activity);

            mContainerView = findViewById(R.id.container);
            mPlaceholderView = findViewById(R.id.placeholder);
        }
    }

    /**
     * Tells BaseUserActivity that login is not required; onCreate does its own check against
     * UserManager's last user event.
     */
    @Override
    protected boolean isRequireLogin() {
        return false;
    }

    /**
     * Reports through the callback whether the microphone may be used. The answer comes at once
     * when the screen is finishing (false) or the permission is already held (true). Otherwise it
     * comes later, from the rationale dialog's left button or from onRequestPermissionsResult. The
     * settings button answers nothing and leaves the next onResume to check again.
     */
    private void checkStartupPermission(@Nullable InvokeCallback1<Boolean> callback) {
        // A finishing or destroyed screen answers false at once, so onResume's callback closes the
        // view instead of starting a call.
        if (this.isFinishing() || this.isDestroyed()) {
            if (callback != null) {
                callback.invoke(false);
            }
            return;
        }
        // Overwritten on every call, so only the most recent onResume's callback receives the
        // system permission result.
        mCheckInitialPermissionCallback = callback;
        if (!PermissionCheckUtil.checkPermissionForMicrophone(this)) {
            // True after an earlier denial. The user then gets a dialog to quit or to open
            // settings instead of a repeated system prompt.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.RECORD_AUDIO)) {
                TwoButtonDialog.makeDialog(this)
                        .title(R.string.vc_title_insufficient_permission)
                        .message(R.string.vc_message_insufficient_permission_mic)
                        .leftButton(R.string.vc_button_permission_later)
                        .leftListener((dialogInterface, v) -> {
                            // Quitting ends the call (a callee disconnects first) before the
                            // callback runs, and the callback's false branch then calls closeView
                            // a second time.
                            startCallExceptionProcedure();
                            dialogInterface.dismiss();
                            if (callback != null) {
                                callback.invoke(false);
                            }
                        })
                        .rightButton(R.string.vc_button_permission_go_config)
                        .rightListener((dialogInterface, v) -> {
                            // Opens this app's details page in system settings. Coming back
                            // triggers onResume, which runs this check again.
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                            intent.setData(uri);
                            this.startActivity(intent);
                            dialogInterface.dismiss();
                        })
                        .show();
            } else {
                // The answer arrives in onRequestPermissionsResult under REQUEST_RECORD_AUDIO,
                // where the stored callback is invoked.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
            }
        } else {
            if (callback != null) {
                callback.invoke(true);
            }
        }
    }

    /**
     * Starts the call once, after the microphone is allowed. It swaps the placeholder for the
     * container. A callee then answers, or disconnects and closes if the intent flags a remote
     * hangup; a caller places the call. Afterwards it looks up the proximity sensor and registers
     * this screen with VoIPSessionManager and CallInstance.
     */
    private void startInitialCallProcedure() {
        // With no role there is nothing to start. The completion flag stays false, so every
        // onResume grant calls this again.
        if (mCallRole == null) {
            return;
        }
        // Set first, so that when onRequestPermissionsResult calls this and then invokes the
        // onResume callback, the callback sees the flag and does not start a second call.
        mHasInitialProcedureCompleted = true;
        mPlaceholderView.setVisibility(View.GONE);
        mContainerView.setVisibility(View.VISIBLE);
        if (mCallRole == CallScreenContract.Role.Participant) {
            // When the intent flags a remote hangup, the callee disconnects and closes instead of
            // answering; the sensor and session registration below still run.
            if (mRemoteHangup) {
                if (mPresenter != null) {
                    mPresenter.disconnect();
                }
                closeView(RESULT_CANCELED);
            } else {
                // mRemoteAccept is forwarded to the presenter as isAcceptRemoteVideo.
                answerCall(mRemoteAccept);
            }
        } else {
            placeCall();
        }
        // The sensor is looked up only here, after onResume has already tried to register the
        // listener. On a first resume that goes through this path, nothing is registered, and
        // registration starts with the next onResume.
        mySensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        myProximitySensor = mySensorManager != null ? mySensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY) : null;
        // onDestroy removes both of these registrations.
        VoIPSessionManager.getInstance().addSession(this);
        CallInstance.setSession(this);
    }

    /**
     * Abort path when the microphone is refused. A callee disconnects from the room first, a
     * caller just closes, and both close with RESULT_CANCELED.
     */
    private void startCallExceptionProcedure() {
        if (mCallRole == CallScreenContract.Role.Participant) {
            if (mPresenter != null) {
                mPresenter.disconnect();
            }
        }
        closeView(RESULT_CANCELED);
    }

    /**
     * Runs the permission gate on every resume, because the user may revoke the microphone while
     * away or grant it in settings.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // On a grant it resumes the presenter, registers the proximity sensor if one is known, and
        // starts the call on the first pass. A denial closes the screen.
        checkStartupPermission(grant -> {
            if (grant) {
                mPresenter.onResume();
                // Null until startInitialCallProcedure has run, and set back to null by
                // renderRequestUseVideoView, after which this branch is skipped for good.
                if (myProximitySensor != null) {
                    // Cleared before registering, so the listener does not unregister itself on
                    // incoming readings.
                    isUnRegisterSensor = false;
                    mySensorManager.registerListener(proximitySensorEventListener, myProximitySensor,
                            SensorManager.SENSOR_DELAY_NORMAL);
                }
                if (!mHasInitialProcedureCompleted) {
                    startInitialCallProcedure();
                }
            } else {
                closeView(RESULT_CANCELED);
            }
        });
    }

    /**
     * The sensor goes first, then the presenter is paused and video upload is paused. This
     * onResume does not call setPauseVideoUpload(false) itself.
     */
    @Override
    protected void onPause() {
        unRegisterSensor();
        mPresenter.onPause();
        mPresenter.setPauseVideoUpload(true);
        super.onPause();
    }

    /**
     * Teardown order: detach and clean up the presenter, remove the session registrations, then
     * unbind the CallService bound in onCreate.
     */
    @Override
    protected void onDestroy() {
        mPresenter.viewDestroy();
        mPresenter.cleanup();
        VoIPSessionManager.getInstance().removeSession(this);
        CallInstance.clearSession();
        // Pairs with the unconditional bindService in onCreate, so it runs on every path,
        // including early closes.
        unbindService(connection);
        mIsServiceBound = false;
        super.onDestroy();
    }

    @Override
    public String getSessionID() {
        return VOIP_ID;
    }

    /**
     * Active only while the presenter exists and reports a running call.
     */
    @Override
    public boolean isActive() {
        return mPresenter != null && mPresenter.isCallActive();
    }

    /**
     * Does nothing while the manager is still null, that is before startInitialCallProcedure.
     * Otherwise it removes the listener for the proximity sensor, then for all sensors, and sets
     * isUnRegisterSensor.
     */
    private void unRegisterSensor() {
        if (mySensorManager != null && proximitySensorEventListener != null) {
            mySensorManager.unregisterListener(proximitySensorEventListener, myProximitySensor);
            mySensorManager.unregisterListener(proximitySensorEventListener);
            isUnRegisterSensor = true;
        }
    }

    @Override
    protected void onUserLoginConfirmed(boolean isLogin) {
        super.onUserLoginConfirmed(isLogin);
    }

    @Override
    public void closeView(int resultCode) {
        super.closeView(resultCode);
    }

    /**
     * Only sets the activity result without finishing, unlike closeView, which goes through the
     * base class.
     */
    @Override
    public void setViewResult(int resultCode) {
        super.setResult(resultCode);
    }

    /**
     * Back never finishes the screen directly; it goes through handleBackEvent's end-call
     * confirmation.
     */
    @Override
    public void onBackPressed() {
        handleBackEvent();
    }

    //region CallScreenContract.View implementation
    @Override
    public void renderButtonStatus(Boolean speakerEnabled, Boolean muteEnabled,
                                   Boolean videoEnabled, Boolean jobEnabled,
                                   Boolean cameraRotateEnabled) {
        // Logs the five button states and forwards them to whichever call fragment is current. It
        // is ignored before any fragment has been rendered.
        Timber.w("renderButtonStatus - speaker: %s, mute: %s, video: %s, job: %s, cameraRotate: %s",
                speakerEnabled, muteEnabled, videoEnabled, jobEnabled, cameraRotateEnabled);
        if (mFragment != null) {
            mFragment.renderButtonStatus(speakerEnabled, muteEnabled, videoEnabled, jobEnabled, cameraRotateEnabled);
        }
    }

    /**
     * Used after a camera permission refusal to switch the video button back off.
     */
    private void renderVideoButtonStatus(Boolean videoEnabled) {
        Timber.w("renderVideoButtonStatus - video: %s", videoEnabled);
        if (mFragment != null) {
            mFragment.renderVideoButtonStatus(videoEnabled);
        }
    }

    /**
     * The snackbar is anchored on mContainerView; its action does nothing when runnable is null.
     */
    @Override
    public void renderPopupView(String message, String actionText, @Nullable Runnable runnable) {
        ViewHelper.renderSnackBar(this, mContainerView, message, Snackbar.LENGTH_LONG,
                actionText, v -> {
                    if (runnable != null) {
                        runnable.run();
                    }
                });
    }

    /**
     * The same long snackbar, with the label and the positive action taken from the Action.
     */
    @Override
    public void renderPopupAction(Action action) {
        ViewHelper.renderSnackBar(this, mContainerView, action.getMessage(), Snackbar.LENGTH_LONG,
                action.getPositiveActionLabel(), v -> action.invokePositiveAction());
    }

    /**
     * Shows or hides one non-cancelable connecting dialog with a transparent window background.
     * Calls made while the activity is finishing or destroyed are ignored, because showing a
     * dialog then fails.
     */
    @Override
    public void renderConnectingDialog(boolean enabled) {
        if (this.isFinishing() || this.isDestroyed()) {
            return;
        }
        if (enabled) {
            if (mConnectingDialog == null) {
                mConnectingDialog = new AlertDialog.Builder(this)
                        .setView(R.layout.vc_view_network_connecting)
                        .setCancelable(false)
                        .create();
                Window window = mConnectingDialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
            // Showing again while it is already visible does nothing.
            if (!mConnectingDialog.isShowing()) {
                mConnectingDialog.show();
            }
        } else {
            // Hiding before the dialog was ever created does nothing.
            if (mConnectingDialog != null && mConnectingDialog.isShowing()) {
                mConnectingDialog.dismiss();
            }
        }
    }

    /**
     * Opens the job detail page on top of the call screen; the trailing true is passed to
     * JobDetailActivity.getLaunchIntent as it is.
     */
    @Override
    public void openJobDetailPage(String jobNo, String source) {
        startActivity(JobDetailActivity.getLaunchIntent(this, jobNo, source, true));
    }

    /**
     * If the outgoing fragment is already on top, it is updated in place, so repeated calls from
     * the presenter keep the same ringing screen. Otherwise a new one is created.
     */
    @Override
    public void renderOutgoingView(String orgName, String jobName, InvokeCallback1<Boolean> onSpeakerCallback,
                                   InvokeCallback onViewJobCallback, InvokeCallback onEndCallCallback) {
        // The fragment manager is checked here rather than mFragment, and the reuse branch does
        // not reassign mFragment.
        Fragment activeFragment = FragmentUtil.getActiveFragment(getSupportFragmentManager());
        if (activeFragment instanceof OutgoingCallScreenFragment) {
            Timber.w("renderOutgoingView (exist) - orgName: %s, jobName: %s, speaker: %s, viewJob: %s, endCall: %s",
                    orgName, jobName, onSpeakerCallback, onViewJobCallback, onEndCallCallback);
            OutgoingCallScreenFragment fragment = (OutgoingCallScreenFragment) activeFragment;
            fragment.setOrgName(orgName);
            fragment.setJobName(jobName);
            fragment.speakerListener(onSpeakerCallback);
            fragment.viewJobListener(onViewJobCallback);
            fragment.endCallListener(onEndCallCallback);
        } else {
            Timber.w("renderOutgoingView (new) - orgName: %s, jobName: %s, speaker: %s, viewJob: %s, endCall: %s",
                    orgName, jobName, onSpeakerCallback, onViewJobCallback, onEndCallCallback);
            // The new fragment starts with the ringing status text and becomes mFragment, so later
            // render calls reach it.
            mFragment = OutgoingCallScreenFragment.newInstance(getUser_2())
                    .speakerListener(onSpeakerCallback)
                    .viewJobListener(onViewJobCallback)
                    .endCallListener(onEndCallCallback)
                    .jobName(jobName)
                    .orgName(orgName)
                    .connectionStatus(getString(R.string.vc_outgoing_ringing));

            // Replaces the container's contents under the outgoing tag.
            FragmentUtil.replaceFragmentOnStack(getSupportFragmentManager(), OutgoingCallScreenFragment.TAG,
                    R.id.container, mFragment);
        }
    }

    /**
     * Non-cancelable error dialog whose only action closes with RESULT_CANCELED. When error is
     * present, its message is added on a new line: the base text, then "\n", then
     * error.getErrMessage().
     */
    @Override
    public void renderOutgoingFailedView(ErrorModel error) {
        if (this.isFinishing()) {
            return;
        }
        TwoButtonDialog.makeDialog(this)
                .title(R.string.vc_title_connection_error)
                .message(getString(R.string.vc_message_remote_error_outgoing) + (error != null ? "\n" + error.getErrMessage() : ""))
                .leftButton("")
                .rightButton(R.string.btn_confirm)
                .rightListener((dialogInterface, v) -> {
                    dialogInterface.dismiss();
                    closeView(RESULT_CANCELED);
                })
                .cancelable(false)
                .show();
    }

    /**
     * The same dialog with a fixed message; the Throwable is not shown to the user.
     */
    @Override
    public void renderOutgoingErrorView(Throwable t) {
        if (this.isFinishing()) {
            return;
        }
        TwoButtonDialog.makeDialog(this)
                .title(R.string.vc_title_connection_error)
                .message(R.string.vc_message_connection_error)
                .leftButton("")
                .rightButton(R.string.btn_confirm)
                .rightListener((dialogInterface, v) -> {
                    dialogInterface.dismiss();
                    closeView(RESULT_CANCELED);
                })
                .cancelable(false)
                .show();
    }

    /**
     * Always builds a fresh incoming fragment, unlike renderOutgoingView. It adds the answer
     * listener that the outgoing screen lacks.
     */
    @Override
    public void renderIncomingView(String orgName, String jobName, InvokeCallback1<Boolean> onSpeakerCallback,
                                   InvokeCallback onViewJobCallback, InvokeCallback onEndCallCallback,
                                   InvokeCallback onAnswerCallCallback) {
        Timber.e("renderIncomingView");
        mFragment = IncomingCallScreenFragment.newInstance(getUser_2())
                .speakerListener(onSpeakerCallback)
                .viewJobListener(onViewJobCallback)
                .endCallListener(onEndCallCallback)
                .answerCallListener(onAnswerCallCallback)
                .orgName(orgName)
                .jobName(jobName)
                .connectionStatus(getString(R.string.vc_incoming_ringing));
        FragmentUtil.replaceFragmentOnStack(getSupportFragmentManager(), IncomingCallScreenFragment.TAG,
                R.id.container, mFragment);
    }

    /**
     * Callee counterpart of renderOutgoingFailedView, using the incoming message text.
     */
    @Override
    public void renderIncomingFailedView(ErrorModel error) {
        if (this.isFinishing()) {
            return;
        }
        TwoButtonDialog.makeDialog(this)
                .title(R.string.vc_title_connection_error)
                .message(getString(R.string.vc_message_remote_error_incoming) + (error != null ? "\n" + error.getErrMessage() : ""))
                .leftButton("")
                .rightButton(R.string.btn_confirm)
                .rightListener((dialogInterface, v) -> {
                    dialogInterface.dismiss();
                    closeView(RESULT_CANCELED);
                })
                .cancelable(false)
                .show();
    }

    /**
     * Callee counterpart of renderOutgoingErrorView.
     */
    @Override
    public void renderIncomingErrorView(Throwable t) {
        if (this.isFinishing()) {
            return;
        }
        TwoButtonDialog.makeDialog(this)
                .title(R.string.vc_title_connection_error)
                .message(R.string.vc_message_connection_error)
                .leftButton("")
                .rightButton(R.string.btn_confirm)
                .rightListener((dialogInterface, v) -> {
                    dialogInterface.dismiss();
                    closeView(RESULT_CANCELED);
                })
                .cancelable(false)
                .show();
    }

    /**
     * Builds the in-call fragment with all its controls. The video toggle is wrapped, so the
     * camera permission is checked before the presenter's callback runs.
     */
    @Override
    public void renderOngoingView(String orgName, String jobName, InvokeCallback1<Boolean> onSpeakerCallback,
                                  InvokeCallback1<Boolean> onMuteCallback, InvokeCallback1<Boolean> onVideoCallback,
                                  InvokeCallback onViewJobCallback, InvokeCallback onCameraRotateCallback,
                                  InvokeCallback onEndCallCallback) {
        mFragment = OngoingCallScreenFragment.newInstance(getUser_2())
                .speakerListener(onSpeakerCallback)
                .muteListener(onMuteCallback)
                .videoListener(required -> {
                    // With camera permission the request goes straight to onVideoCallback. Without
                    // it, the button is reset, a rationale dialog or the system prompt is shown,
                    // and the presenter is not told.
                    if (onVideoCallback != null) {
                        if (!PermissionCheckUtil.checkPermissionForCamera(this)) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)) {
                                // mFragment here is the ongoing fragment this listener belongs to,
                                // as long as no newer fragment has replaced it.
                                mFragment.renderVideoButtonStatus(false);
                                TwoButtonDialog.makeDialog(this)
                                        .title(R.string.vc_title_insufficient_permission)
                                        .message(R.string.vc_message_insufficient_permission_camera)
                                        .leftButton(R.string.vc_button_permission_later)
                                        .leftListener((dialogInterface, v) -> dialogInterface.dismiss())
                                        .rightButton(R.string.vc_button_permission_go_config)
                                        .rightListener((dialogInterface, v) -> {
                                            Intent intent = new Intent();
                                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                                            intent.setData(uri);
                                            this.startActivity(intent);
                                            dialogInterface.dismiss();
                                        })
                                        .show();
                            } else {
                                // The grant result reaches onRequestPermissionsResult, which turns
                                // video on through the presenter directly.
                                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, REQUEST_CAMERA_FOR_ACTION_VIDEO_CALL);
                            }
                            // Resets the button whether a dialog or the system prompt follows;
                            // video stays off until the permission result.
                            renderVideoButtonStatus(false);
                            return;
                        }
                        onVideoCallback.invoke(required);
                    }
                })
                .viewJobListener(onViewJobCallback)
                .cameraRotateListener(onCameraRotateCallback)
                .endCallListener(onEndCallCallback)
                .orgName(orgName)
                .jobName(jobName)
                .connectionStatus(getString(R.string.vc_ongoing_call_title));
        FragmentUtil.replaceFragmentOnStack(getSupportFragmentManager(), OngoingCallScreenFragment.TAG,
                R.id.container, mFragment);
    }

    /**
     * Ignored unless the current fragment is the ongoing one; the track and video methods below
     * follow the same rule.
     */
    @Override
    public void setOngoingCameraMirror(boolean mirror) {
        if (mFragment instanceof OngoingCallScreenFragment) {
            ((OngoingCallScreenFragment) mFragment).setThumbnailMirror(mirror);
        }
    }

    @Override
    public void renderLocalVideoTrack(VideoTrack localVideoTrack) {
        if (mFragment instanceof OngoingCallScreenFragment) {
            ((OngoingCallScreenFragment) mFragment).setThumbnailVideoView(localVideoTrack);
        }
    }

    /**
     * Non-cancelable timeout dialog. Confirming disconnects before closing, unlike the failure
     * dialogs above, which only close.
     */
    @Override
    public void renderConnectionTimeoutView() {
        if (this.isFinishing()) {
            return;
        }
        TwoButtonDialog.makeDialog(this)
                .title(R.string.vc_title_no_response_error)
                .message(R.string.vc_message_no_response_error)
                .leftButton("")
                .rightButton(R.string.btn_confirm)
                .rightListener((dialogInterface, v) -> {
                    if (mPresenter != null) {
                        mPresenter.disconnect();
                    }
                    dialogInterface.dismiss();
                    closeView(RESULT_CANCELED);
                })
                .cancelable(false)
                .show();
    }

    /**
     * Same flow as renderConnectionTimeoutView, with the unstable-network text.
     */
    @Override
    public void renderReConnectionTimeoutView() {
        if (this.isFinishing()) {
            return;
        }
        TwoButtonDialog.makeDialog(this)
                .title(R.string.vc_title_network_unstable_error)
                .message(R.string.vc_message_network_unstable_error)
                .leftButton("")
                .rightButton(R.string.btn_confirm)
                .rightListener((dialogInterface, v) -> {
                    if (mPresenter != null) {
                        mPresenter.disconnect();
                    }
                    dialogInterface.dismiss();
                    closeView(RESULT_CANCELED);
                })
                .cancelable(false)
                .show();
    }

    /**
     * Asks the user whether to turn video on. Without camera permission it only asks for the
     * permission, and the result path turns video on. With the permission, confirming resumes the
     * presenter and switches video on.
     */
    @Override
    public void renderRequestUseVideoView() {
        if (!PermissionCheckUtil.checkPermissionForCamera(this)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)) {
                TwoButtonDialog.makeDialog(this)
                        .title(R.string.vc_title_insufficient_permission)
                        .message(R.string.vc_message_insufficient_permission_camera)
                        .leftButton(R.string.vc_button_permission_later)
                        .leftListener((dialogInterface, v) -> dialogInterface.dismiss())
                        .rightButton(R.string.vc_button_permission_go_config)
                        .rightListener((dialogInterface, v) -> {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                            intent.setData(uri);
                            this.startActivity(intent);
                            dialogInterface.dismiss();
                        })
                        .show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, REQUEST_CAMERA_FOR_ACCEPT_VIDEO_CALL);
            }
            return;
        }
        // The question is only asked while the in-call fragment is current.
        if (mFragment instanceof OngoingCallScreenFragment) {
            OngoingCallScreenFragment fragment = (OngoingCallScreenFragment) mFragment;
            // Proximity handling stops for good: the sensor reference is dropped, so onResume no
            // longer registers it.
            unRegisterSensor();
            myProximitySensor = null;
            TwoButtonDialog.makeDialog(this)
                    .title(R.string.vc_title_ask_video_call)
                    .message(R.string.vc_message_ask_video_call)
                    .leftButton(R.string.not_yet)
                    .leftListener((dialogInterface, v) -> dialogInterface.dismiss())
                    .rightButton(R.string.btn_confirm)
                    .rightListener((dialogInterface, v) -> {
                        dialogInterface.dismiss();
                        if (mPresenter != null) {
                            // The presenter's onResume is called before switchVideo(true).
                            mPresenter.onResume();
                            mPresenter.switchVideo(true);
                        }
                    })
                    .show();
        }
    }

    @Override
    public void renderParticipantAudioStatus(boolean audio) {
        //目前無UI和邏輯操作
    }

    /**
     * Enables or disables the remote video view according to hasVideo.
     */
    @Override
    public void renderParticipantVideoStatus(boolean hasVideo) {
        if (mFragment instanceof OngoingCallScreenFragment) {
            ((OngoingCallScreenFragment) mFragment).setPrimaryVideoViewEnabled(hasVideo);
        }
    }

    /**
     * Clears the primary view and falls back to the voice layout; the track argument itself is not
     * used.
     */
    @Override
    public void removeParticipantVideo(VideoTrack videoTrack) {
        if (mFragment instanceof OngoingCallScreenFragment) {
            OngoingCallScreenFragment fragment = (OngoingCallScreenFragment) mFragment;
            fragment.setPrimaryVideoView(null);
            fragment.switchVoiceMode();
            fragment.setPrimaryVideoViewEnabled(false);
        }
    }

    /**
     * The remote track fills the primary view, enabled according to the track's current state.
     */
    @Override
    public void addRemoteParticipantVideo(VideoTrack videoTrack) {
        if (mFragment instanceof OngoingCallScreenFragment) {
            OngoingCallScreenFragment fragment = (OngoingCallScreenFragment) mFragment;
            fragment.setPrimaryVideoView(videoTrack);
            fragment.setPrimaryVideoViewEnabled(videoTrack.isEnabled());
        }
    }

    /**
     * isCameraMirror is not applied here; mirroring is set through setOngoingCameraMirror.
     */
    @Override
    public void moveLocalVideoToThumbnailView(VideoTrack videoTrack, boolean isCameraMirror) {
        if (mFragment instanceof OngoingCallScreenFragment) {
            ((OngoingCallScreenFragment) mFragment).setThumbnailVideoView(videoTrack);
        }
    }

    @Override
    public void enableThumbnailView(boolean enable) {
        if (mFragment instanceof OngoingCallScreenFragment) {
            ((OngoingCallScreenFragment) mFragment).setThumbnailVideoViewEnabled(enable);
        }
    }

    /**
     * Same as the thumbnail move, for the primary view; isCameraMirror is not applied here either.
     */
    @Override
    public void moveLocalVideoToPrimaryView(VideoTrack videoTrack, boolean isCameraMirror) {
        if (mFragment instanceof OngoingCallScreenFragment) {
            ((OngoingCallScreenFragment) mFragment).setPrimaryVideoView(videoTrack);
        }
    }

    /**
     * Switches the ongoing fragment between the video and voice layouts.
     */
    @Override
    public void renderVideoMode(boolean enabled) {
        if (mFragment instanceof OngoingCallScreenFragment) {
            OngoingCallScreenFragment fragment = (OngoingCallScreenFragment) mFragment;
            if (enabled) {
                fragment.switchVideoMode();
            } else {
                fragment.switchVoiceMode();
            }
        }
    }

    /**
     * Left empty: on this screen, failures are shown through the dialog methods above.
     */
    @Override
    public void renderFailureView(String message, String actionText, @Nullable Runnable runnable) {
    }

    @Override
    public void renderFailurePageAction(Action action) {
    }

    /**
     * Hands the hangup to the presenter, and does nothing when the presenter is null.
     */
    @Override
    public void endCall() {
        if (mPresenter != null) {
            mPresenter.handleHangup();
        }
    }
    //endregion

    //region Local method
    private void handleBackEvent() {
        if (mFragment == null) {
            finish();
            return;
        }
        // Ending the call needs confirmation. The left button disconnects, cancels the
        // incoming-call notification and ringtone, and closes with RESULT_OK; the right button
        // keeps the call. The dialog is cancelable, so dismissing it also keeps the call.
        TwoButtonDialog.makeDialog(this)
                .title(R.string.vc_title_confirm_end_call)
                .message("")
                .leftButton(R.string.vc_button_confirm_end_call)
                .leftListener((dialogInterface, v) -> {
                    // Skips the work if the screen is already closing.
                    if (!this.isFinishing()) {
                        if (mPresenter != null) {
                            mPresenter.disconnect();
                        }
                        NotificationInstance.cancelIncomingCallNotificationAndRingtone(this);
                        dialogInterface.dismiss();
                        // RESULT_OK marks a call the user ended, as opposed to the RESULT_CANCELED
                        // used by every error and abort path.
                        closeView(RESULT_OK);
                    }
                })
                .rightButton(R.string.vc_button_confirm_continue_call)
                .rightListener((dialogInterface, v) -> dialogInterface.dismiss())
                .cancelable(true)
                .show();
    }

    /**
     * Caller path. The numbers come from the Organizer intent and may be null.
     */
    private void placeCall() {
        if (mPresenter != null) {
            mPresenter.placeCall(mMasterNo, mBLoginNo, mJobNo, JOB_SOURCE, mOrgNo);
        }
    }

    /**
     * Callee path. The room id, the job and the names come from the Participant intent.
     */
    private void answerCall(boolean isAcceptRemoteVideo) {
        if (mPresenter != null) {
            mPresenter.answerCall(mRoomId, mJobNo, JOB_SOURCE, mJobName, mOrgName, isAcceptRemoteVideo);
        }
    }
    //endregion

    //region Service
    private CallService mService;
    /**
     * Set by the connection callbacks and cleared in onDestroy after unbinding.
     */
    private boolean mIsServiceBound = false;

    /**
     * Defines callbacks for service binding, passed to bindService()
     */
    private ServiceConnection connection = new ServiceConnection() {

        // The cast assumes the binder is a CallService.LocalBinder, that is, that the service runs
        // in this process.
        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // Cast the IBinder to get the CallService instance
            CallService.LocalBinder binder = (CallService.LocalBinder) service;
            mService = binder.getService();
            mIsServiceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            mIsServiceBound = false;
        }
    };
    //endregion

    //region Permission
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The two camera codes share one handler; the microphone code completes the startup
        // permission gate.
        switch (requestCode) {
            case REQUEST_CAMERA_FOR_ACCEPT_VIDEO_CALL:
            case REQUEST_CAMERA_FOR_ACTION_VIDEO_CALL: {
                // Checks the permission again instead of reading grantResults.
                if (PermissionCheckUtil.checkPermissionForCamera(this)) {
                    if (mPresenter != null) {
                        mPresenter.switchVideo(true);
                    }
                } else {
                    // On refusal, shows a snackbar and switches the video button off.
                    renderPopupAction(Action.simpleAction(getString(R.string.vc_message_permission_not_grant_camera)));
                    mFragment.renderVideoButtonStatus(false);
                }
                break;
            }
            case REQUEST_RECORD_AUDIO: {
                // An empty grantResults array, as from an interrupted request, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The call starts here first. The callback's own check of
                    // mHasInitialProcedureCompleted then skips a second start, resumes the
                    // presenter, and registers the sensor that was just looked up.
                    startInitialCallProcedure();
                    if (mCheckInitialPermissionCallback != null) {
                        mCheckInitialPermissionCallback.invoke(true);
                    }
                } else {
                    // A denial closes the screen, and the callback's false branch calls closeView
                    // once more.
                    startCallExceptionProcedure();
                    if (mCheckInitialPermissionCallback != null) {
                        mCheckInitialPermissionCallback.invoke(false);
                    }
                }
                break;
            }
        }
    }
    //endregion

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Records low-memory events in the crash log.
        CrashLogUtil.log("onLowMemory");
    }
}

/*
 * Hosts a voice-call screen built on Twilio Voice. Its dialer fragment sits in
 * R.id.twilio_dialer_fragment_container and receives the launching intent's extras. On create and
 * on each new intent, handleIntent picks a path by the intent action: an incoming-call action goes
 * to VoiceCallManager with a listener that updates or closes the screen, a token action starts a
 * token request, and a missing action places an outgoing call to the giver held by
 * TwilioChatManager unless a call is already connected. Call state lives in shared
 * VoiceCallManager, TwilioChatManager and ChatMessageHelper singletons, which this activity saves
 * into and restores from its instance state.
 */
package com.m104.medicroom.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;

import com.e104.apis.utils.RetrofitManager;
import com.m104.MainApp;
import com.m104.R;
import com.m104.medicroom.fragments.DialWithTwilioFragment;
import com.m104.medicroom.helpers.ChatMessageHelper;
import com.m104.medicroom.models.TwilioTokenModel;
import com.twilio.voice.Call;
import com.twilio.voice.CallException;
import com.twilio.voice.CallInvite;

import java.util.Map;

import retrofit2.Response;

import unnamed.ActivityUtils;
import unnamed.AppConfig;
import unnamed.ChatEvent;
import unnamed.CheckStateRegistry;
import unnamed.ConditionChecker;
import unnamed.DialogManager;
import unnamed.FragmentHelper;
import unnamed.ListenerRegistry;
import unnamed.LogUtils;
import unnamed.ParamMap;
import unnamed.ResumeClinicApi;
import unnamed.SoundPoolManager;
import unnamed.TwilioChatManager;
import unnamed.VoiceCallManager;

/**
 * Registers itself with ListenerRegistry as a ConditionChecker under several string tags, so one
 * object is reached whichever of those tags is dispatched.
 */
public class DialActivity extends AppCompatActivity implements ConditionChecker, ChatEvent.JoinEvent, ChatEvent.MessageEvent, ChatEvent.DisconnectedEvent, ChatEvent.ErrorEvent, ChatEvent.ConnectedEvent, ChatEvent.LeaveEvent, ChatEvent.TypingEvent {
    /**
     * Held from onCreate until onDestroy rather than per resume, so it still reaches this activity
     * while paused; onDisconnected dispatches it after finishing.
     */
    private static final String TAG_MEDICROOM_ACTIVITY_FINISH_CALLBACK = "TAG_MEDICROOM_ACTIVITY_FINISH_CALLBACK";
    /**
     * Key whose CheckStateRegistry entries are cleared on create, in check, on connect failure and
     * on destroy.
     */
    private static final String TAG_DIAL_CALLBACK = "TAG_DIAL_CALLBACK";

    /**
     * Clears this screen's CheckStateRegistry entries and closes the activity; it returns false
     * every time, whichever registered tag led here.
     */
    @Override
    public boolean check() {
        LogUtils.debug("finishActivity");
        CheckStateRegistry.getInstance().removeAllForKey(TAG_DIAL_CALLBACK);
        finish();
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back navigation is only allowed while a call is active
        if (VoiceCallManager.getInstance().isCallConnected())
            super.onBackPressed();
    }

    /**
     * Setup order matters: the layout must be inflated before passExtrasToFragment looks up the
     * dialer fragment, and the fragment gets its extras before handleIntent may start a call that
     * updates it. The sound pool init is guarded by isReady and repeated in onResume, so a pool
     * that is not ready is built by whichever of the two runs first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MainApp.getInstance().getUserWithPid();
        super.onCreate(savedInstanceState);
        ListenerRegistry.getInstance().register(TAG_MEDICROOM_ACTIVITY_FINISH_CALLBACK, this);
        //聲音Load
        if (!SoundPoolManager.getInstance().isReady())
            SoundPoolManager.getInstance().init(new SoundPoolManager.PoolConfig.Builder(MainApp.getInstance().getApplicationContext())
                    .setLoopResId(R.raw.incoming)
                    .setOnceResId(R.raw.outgoing)
                    .setPlayOnceResId(R.raw.disconnect).build());

        // Drops any entries left under the dial key before this screen starts its own work.
        CheckStateRegistry.getInstance().removeAllForKey(TAG_DIAL_CALLBACK);
        setContentView(R.layout.activity_dial);
        passExtrasToFragment();
        handleIntent(getIntent());
    }

    /**
     * Paired with unregisterCallbacks through onResume and onPause, so these seven tags reach this
     * activity only while it is in the foreground; each string must match its counterpart in
     * unregisterCallbacks exactly, or a paused activity stays registered under that tag.
     */
    private void registerCallbacks() {
        ListenerRegistry.getInstance().register("TAG_MEDICROOM_HANDLE_PENDING_CALL_CALLBACK", this);
        ListenerRegistry.getInstance().register("TAG_MEDICROOM_HANDLE_ACCEPT_CALL_CALLBACK", this);
        ListenerRegistry.getInstance().register("TAG_MEDICROOM_HANDLE_REJECT_CALL_CALLBACK", this);
        ListenerRegistry.getInstance().register("TAG_MEDICROOM_HANDLE_CANCEL_CALL_CALLBACK", this);

        ListenerRegistry.getInstance().register("TAG_MEDICROOM_VOICE_CONNECTED_CALLBACK", this);
        ListenerRegistry.getInstance().register("TAG_MEDICROOM_VOICE_CONNECTFAILUED_CALLBACK", this);
        ListenerRegistry.getInstance().register("TAG_MEDICROOM_VOICE_DISCONNECTED_CALLBACK", this);
    }

    private void unregisterCallbacks() {
        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_HANDLE_PENDING_CALL_CALLBACK", this);
        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_HANDLE_ACCEPT_CALL_CALLBACK", this);
        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_HANDLE_REJECT_CALL_CALLBACK", this);
        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_HANDLE_CANCEL_CALL_CALLBACK", this);

        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_VOICE_CONNECTED_CALLBACK", this);
        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_VOICE_CONNECTFAILUED_CALLBACK", this);
        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_VOICE_DISCONNECTED_CALLBACK", this);
    }

    /**
     * Hands the current intent's extras to the dialer fragment declared in activity_dial; an
     * intent without extras leaves the fragment's arguments as they were.
     */
    private void passExtrasToFragment() {
        Bundle args = getIntent().getExtras();
        if (args != null) {
            DialWithTwilioFragment fragment = (DialWithTwilioFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.twilio_dialer_fragment_container);
            fragment.setArgs(args);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent first makes getIntent in passExtrasToFragment and
        // handleIntent see the new intent instead of the one that started the activity.
        this.setIntent(intent);
        LogUtils.debug("onNewIntent");
        passExtrasToFragment();
        handleIntent(getIntent());
    }

    /**
     * "ACTION_INCOMING_CALL" goes to VoiceCallManager and "ACTION_GCM_TOKEN" fetches a token. Any
     * other non-null action does nothing. A null intent or null action places an outgoing call
     * unless one is connected. Example: a plain launch with no action while idle dials the giver,
     * while the same launch during a connected call matches neither branch and changes nothing.
     */
    private void handleIntent(Intent intent) {
        if (intent != null && intent.getAction() != null) {
            if (!intent.getAction().equals("ACTION_INCOMING_CALL")) {
                if (intent.getAction().equals("ACTION_GCM_TOKEN")) {
                    LogUtils.debug("retrieveAccessToken");
                    retrieveAccessToken();
                }
            } else {
                // The invite is read from the "INCOMING_CALL_INVITE" extra; each callback checks
                // isFinishing before touching the fragment or finishing, since the activity may
                // already be closing.
                VoiceCallManager.getInstance().handleIntent(intent, "INCOMING_CALL_INVITE", new VoiceCallManager.CallInviteListener() {
                    @Override
                    public void onPending(CallInvite callInvite, CallInvite.State state, Intent intent) {
                        LogUtils.debug("handlePendingCall: from: " + callInvite.getFrom() + " , to: " + callInvite.getTo());
                        // A pending invite during a connected call is only logged; otherwise the
                        // dialer is switched to its ended state.
                        if (VoiceCallManager.getInstance().isCallConnected()) {
                            LogUtils.debug("callback handlePendingCall: isOnCall " + callInvite.getFrom() + " , to: " + callInvite.getTo());
                        } else {
                            LogUtils.debug("callback handlePendingCall: from: " + callInvite.getFrom() + " , to: " + callInvite.getTo());
                            if (!DialActivity.this.isFinishing()) {
                                DialWithTwilioFragment dialWithTwilioFragment = (DialWithTwilioFragment) DialActivity.this.getSupportFragmentManager()
                                        .findFragmentById(R.id.twilio_dialer_fragment_container);
                                if (dialWithTwilioFragment != null)
                                    dialWithTwilioFragment.onCallEndedUi();
                            }
                        }
                    }

                    @Override
                    public void onAccepted(CallInvite callInvite, CallInvite.State state, Intent intent) {
                        LogUtils.debug("handleAcceptCall: from: " + callInvite.getFrom() + " , to: " + callInvite.getTo());
                        LogUtils.debug("callback handleAcceptCall: from: " + callInvite.getFrom() + " , to: " + callInvite.getTo());
                        if (!DialActivity.this.isFinishing()) {
                            DialWithTwilioFragment dialWithTwilioFragment = (DialWithTwilioFragment) DialActivity.this.getSupportFragmentManager()
                                    .findFragmentById(R.id.twilio_dialer_fragment_container);

                            // Unlike onConnected for outgoing calls, acceptance stops the dot
                            // animation before switching to the connected layout and never shows
                            // the ringing state.
                            if (dialWithTwilioFragment != null) {
                                dialWithTwilioFragment.setStatusText(MainApp.getInstance().getString(R.string.calling));
                                dialWithTwilioFragment.stopDotAnimation();
                                dialWithTwilioFragment.onCallConnectedUi();
                            }
                        }
                    }

                    @Override
                    public void onRejected(CallInvite callInvite, CallInvite.State state, Intent intent) {
                        LogUtils.debug("handleRejectCall: from: " + callInvite.getFrom() + " , to: " + callInvite.getTo());
                        LogUtils.debug("callback handleRejectCall: from: " + callInvite.getFrom() + " , to: " + callInvite.getTo());
                        if (!DialActivity.this.isFinishing()) {
                            DialActivity.this.finish();
                        }
                    }

                    @Override
                    public void onCanceled(CallInvite callInvite, CallInvite.State state, Intent intent) {
                        LogUtils.debug("handleCancelCall: from: " + callInvite.getFrom() + " , to: " + callInvite.getTo());
                        LogUtils.debug("callback handleCancelCall: from: " + callInvite.getFrom() + " , to: " + callInvite.getTo());
                        // A cancel closes the screen only when no call is connected, so a
                        // cancelled invite leaves an ongoing call on screen.
                        if (!VoiceCallManager.getInstance().isCallConnected())
                            if (!DialActivity.this.isFinishing())
                                DialActivity.this.finish();

                    }
                });
            }
        } else if (!VoiceCallManager.getInstance().isCallConnected()) {
            // Callee and name stay empty strings when TwilioChatManager holds no checker, and the
            // call is then placed with "to" set to an empty string.
            final TwilioTokenModel tokenModel = TwilioChatManager.getInstance().getTokenModel();
            String callee = "";
            String giverName = "";
            if (TwilioChatManager.getInstance().getChecker() != null) {
                callee = TwilioChatManager.getInstance().getChecker().giverPid;
                giverName = TwilioChatManager.getInstance().getChecker().name;
            }
            Log.d("VoiceActivity", "---> callee  : " + callee+" , "+giverName);
            Map<String, String> params = new VoiceCallManager.Params.ParamsBuilder().put("to", callee).build();
            // The token comes from TwilioChatManager's stored model; this listener drives the
            // dialer UI through connect and ends the screen on disconnect.
            VoiceCallManager.getInstance().makeCall(tokenModel.token, params, new Call.Listener() {
                @Override
                public void onConnectFailure(@NonNull com.twilio.voice.Call call, @NonNull CallException error) {
                    LogUtils.debug("onConnectFailure: " + call.getState().name());
                    showConnectFailure(call, error);
                }

                @Override
                public void onConnected(@NonNull com.twilio.voice.Call call) {
                    LogUtils.debug("onConnected: " + call.getState().name());
                    LogUtils.debug("onConnected: " + call.getState().name());
                    if (!DialActivity.this.isFinishing()) {
                        DialWithTwilioFragment dialWithTwilioFragment = (DialWithTwilioFragment) DialActivity.this.getSupportFragmentManager()
                                .findFragmentById(R.id.twilio_dialer_fragment_container);
                        if (dialWithTwilioFragment != null) {
                            dialWithTwilioFragment.setStatusText(MainApp.getInstance().getString(R.string.calling));
                            dialWithTwilioFragment.onCallConnectedUi();
                            dialWithTwilioFragment.stopDotAnimation();
                            dialWithTwilioFragment.showRingingState();
                        }
                    }
                }

                @Override
                public void onDisconnected(@NonNull com.twilio.voice.Call call, CallException error) {
                    LogUtils.debug("onDisconnected: " + call.getState().name());
                    // Calls are released before finishing, and the finish-tag dispatch is posted
                    // to the main handler so it runs after this callback returns; this activity
                    // stays registered under that tag until onDestroy.
                    VoiceCallManager.getInstance().releaseCalls();
                    DialActivity.this.finish();
                    MainApp.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ListenerRegistry.getInstance().dispatchUntilHandled(TAG_MEDICROOM_ACTIVITY_FINISH_CALLBACK);
                        }
                    });
                }
            });
        }
    }

    /**
     * Shows a warning with the Twilio error code appended, e.g. code 123 gives the offline text
     * followed by "(code = 123)". The OK button and dismissal both release calls and finish the
     * activity, each inside try/finally so a throwing release still closes the screen.
     * DialogManager holds the dialog under "showConnectedFailure", the key that the OK handler and
     * onDestroy use to dismiss it.
     */
    private void showConnectFailure(com.twilio.voice.Call call, CallException error) {
        CheckStateRegistry.getInstance().removeAllForKey(TAG_DIAL_CALLBACK);
        LogUtils.debug("showConnectedFailure: " + call.getState().name());
        final String errorCodeStr = String.valueOf(error.getErrorCode());

        final String message = MainApp.getInstance().getString(R.string.twilio_error_callee_offline) + "(code = " + errorCodeStr + ")";

        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(MainApp.getInstance().getString(R.string.warning)).setMessage(message)
                .setPositiveButton(MainApp.getInstance().getString(R.string.ok_button), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        try {
                            VoiceCallManager.getInstance().releaseCalls();
                        } catch (Exception e) {
                            LogUtils.logThrowable(e);
                        } finally {
                            DialogManager.getInstance().dismiss("showConnectedFailure");
                            if (!ActivityUtils.isActivityDead(DialActivity.this))
                                DialActivity.this.finish();
                        }
                    }
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        try {
                            VoiceCallManager.getInstance().releaseCalls();
                        } catch (Exception e) {
                            LogUtils.logThrowable(e);
                        } finally {
                            if (!ActivityUtils.isActivityDead(DialActivity.this))
                                DialActivity.this.finish();
                        }
                    }
                }).create();
        DialogManager.getInstance().show("showConnectedFailure", dialog);
    }

    /**
     * Requests a Twilio token for the current user's PID with the global parameters included. The
     * request is sent asynchronously, and both callbacks leave the outcome unused, so nothing in
     * this activity changes when it completes.
     */
    private void retrieveAccessToken() {
        Map<String, String> params = new ParamMap.ParamMapBuilder<String, String>().setIncludeGlobalParams(true)
                .put("user_pid", MainApp.getInstance().currentUser.getPID()).build();
        retrofit2.Call<TwilioTokenModel> call = RetrofitManager.getInstance(AppConfig.getApiBaseUrl()).createService(ResumeClinicApi.class)
                .getTwilioToken(params);
        call.enqueue(new retrofit2.Callback<TwilioTokenModel>() {
            @Override
            public void onResponse(retrofit2.Call<TwilioTokenModel> call, Response<TwilioTokenModel> response) {
                // Noop
            }

            @Override
            public void onFailure(retrofit2.Call<TwilioTokenModel> call, Throwable t) {
                // Noop
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers the callback tags on each resume to match their removal in onPause.
        registerCallbacks();
        if (!SoundPoolManager.getInstance().isReady())
            SoundPoolManager.getInstance().init(new SoundPoolManager.PoolConfig.Builder(MainApp.getInstance().getApplicationContext())
                    .setLoopResId(R.raw.incoming)
                    .setOnceResId(R.raw.outgoing)
                    .setPlayOnceResId(R.raw.disconnect).build());
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterCallbacks();
    }

    /**
     * Ends the finish-tag registration from onCreate, clears dial entries and dismisses any open
     * connect-failure dialog so it does not outlive the window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ListenerRegistry.getInstance().unregister(TAG_MEDICROOM_ACTIVITY_FINISH_CALLBACK, this);
        CheckStateRegistry.getInstance().removeAllForKey(TAG_DIAL_CALLBACK);
        DialogManager.getInstance().dismiss("showConnectedFailure");
    }

    /**
     * Forwards permission results to the dialer fragment, found by class, since the activity acts
     * on none itself.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment fragment = FragmentHelper.findFragment(getSupportFragmentManager(), DialWithTwilioFragment.class);
        if (fragment != null)
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the shared chat, message and call managers' state into this bundle;
        // onRestoreInstanceState reads them back in the same order.
        if (outState != null) {
            TwilioChatManager.getInstance().saveState(outState);
            ChatMessageHelper.getInstance().saveState(outState);
            VoiceCallManager.getInstance().saveState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Setting the app class loader lets the bundle unmarshal any app classes the managers
            // stored in it.
            savedInstanceState.setClassLoader(getClass().getClassLoader());
            TwilioChatManager.getInstance().restoreState(savedInstanceState);
            ChatMessageHelper.getInstance().restoreState(savedInstanceState);
            VoiceCallManager.getInstance().restoreState(savedInstanceState);
        }

    }
}

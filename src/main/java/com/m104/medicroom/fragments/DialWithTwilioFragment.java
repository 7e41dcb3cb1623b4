/*
 * Runs the voice-call screen for a Twilio call, covering both the caller side and a callee who can
 * accept, reject or leave a note. onStart reads the TYPE_USER_CALL flag from the bundle given
 * through setArgs, picks the caller or callee layout, then wires the buttons in setupButtons.
 * Accepting hands a Call.Listener to VoiceCallManager; its callbacks update the view, cancel the
 * incoming-call notification and finish the host activity. State is shared through singletons such
 * as VoiceCallManager, ListenerRegistry and SharedPrefUtils. The activity is reached only through
 * a weak reference that onAttach sets and onDetach clears, so setArgs and attachment must both
 * happen before onStart.
 */
package com.m104.medicroom.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.m104.MainApp;
import com.m104.R;
import com.m104.customview.DotLayout;
import com.m104.medicroom.activities.MedicRoomActivity;
import com.m104.medicroom.helpers.ChatMessageHelper;
import com.twilio.voice.Call;
import com.twilio.voice.CallException;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import unnamed.ActivityUtils;
import unnamed.CheckStateRegistry;
import unnamed.ConditionChecker;
import unnamed.DialogManager;
import unnamed.ListenerRegistry;
import unnamed.LogUtils;
import unnamed.PermissionManager;
import unnamed.SharedPrefUtils;
import unnamed.SoundPoolManager;
import unnamed.TwilioChatManager;
import unnamed.VoiceCallManager;
import unnamed.ViewUtils;

public class DialWithTwilioFragment extends Fragment implements ConditionChecker,
    MedicRoomActivity.BackPressInterceptor {

  /**
   * Both permissions are requested together on each request path, even where only RECORD_AUDIO was
   * found missing.
   */
  private static final String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO,
      Manifest.permission.READ_PHONE_STATE};
  /**
   * Set by setArgs and replaced by restoreState. onStart writes TYPE_USER_CALL back into it so a
   * later start takes the same branch, and cancelIncomingNotification reads the notification id
   * from it.
   */
  private Bundle args;
  /**
   * Weak so a retained instance does not hold a destroyed activity. It stays null until onAttach
   * sees a FragmentActivity, and callers re-check the referent with isActivityDead before using
   * it.
   */
  private Reference<FragmentActivity> activityRef;

  /**
   * Ends the call and closes the screen; returns whether the activity was finished.
   */
  @Override
  public boolean check() {
    // The sound is stopped and the call dropped before the activity check, so both happen even
    // when there is no live activity left to finish.
    SoundPoolManager.getInstance().stop();
    VoiceCallManager.getInstance().disconnectCall();
    if (activityRef == null) {
      return false;
    }
    FragmentActivity activity = activityRef.get();
    if (ActivityUtils.isActivityDead(activity)) {
      return false;
    }
    activity.finish();
    return true;
  }

  /**
   * Returns the negation of VoiceCallManager.isCaller(), so MedicRoomActivity gets true on the
   * non-caller side and false on the caller side.
   */
  @Override
  public boolean interceptBackPress() {
    return !VoiceCallManager.getInstance().isCaller();
  }

  public void setArgs(Bundle args) {
    this.args = args;
  }

  /**
   * Only a FragmentActivity host is stored. onCreate dereferences activityRef without a null
   * check, so the host must be a FragmentActivity.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof FragmentActivity) {
      this.activityRef = new WeakReference<>((FragmentActivity) context);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Retaining the instance keeps args across configuration changes, and onAttach then points
    // activityRef at the new activity.
    setRetainInstance(true);
    FragmentActivity activity = activityRef.get();
    if (ActivityUtils.isActivityDead(activity)) {
      return;
    }
    // On API 23 and above, a missing grant for either permission triggers one request for both;
    // the outcome arrives in onRequestPermissionsResult.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (ContextCompat
        .checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
        != PackageManager.PERMISSION_GRANTED || ContextCompat
        .checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager
        .PERMISSION_GRANTED)) {
      PermissionManager.getInstance().requestPermissions(activity, permissions);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_dialwith_twilio, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Called here because bindCallerName looks up views through getView(), which needs the
    // inflated view.
    bindCallerName();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registered only while started, since onStop unregisters it; the dispatch in onDisconnected
    // can reach check() only in that window.
    ListenerRegistry.getInstance().register("TAG_MEDICROOM_ACTIVITY_FINISH_CALLBACK", this);
    // The caller branch is taken when the args flag is set or a call is already connected, for
    // example when coming back to this screen mid-call. Writing the flag back into args keeps
    // later starts and saved state consistent with that choice.
    if (args.getBoolean("TYPE_USER_CALL") || VoiceCallManager.getInstance().isCallConnected()) {
      VoiceCallManager.getInstance().setCaller(true);
      args.putBoolean("TYPE_USER_CALL", true);
      showConnectedState();
      if (VoiceCallManager.getInstance().isCaller()) {
        showRingingState();
        stopDotAnimation();
        setStatusText(MainApp.getInstance().getString(R.string.all_wait));
      } else {
        hideRingingState();
        setStatusText(MainApp.getInstance().getString(R.string.all_connect_ing));
      }
    } else {
      // Callee branch: showDisconnectedState shows btn_hangup_layout and hides the single hangup
      // button.
      VoiceCallManager.getInstance().setCaller(false);
      args.putBoolean("TYPE_USER_CALL", false);
      showDisconnectedState();
      if (VoiceCallManager.getInstance().isCaller()) {
        showConnectedState();
        stopDotAnimation();
        showRingingState();
        setStatusText(MainApp.getInstance().getString(R.string.all_wait));
      } else {
        hideRingingState();
        setStatusText(MainApp.getInstance().getString(R.string.all_call_ing));
      }
    }
    // Listeners are set again on every start; each setOnClickListener replaces the previous one,
    // so repeated starts do not stack handlers.
    setupButtons();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  /**
   * btn_hangup and btn_hangup_layout are kept mutually exclusive, and showDisconnectedState
   * applies the inverse.
   */
  private void showConnectedState() {
    ViewUtils.findView(getView(), R.id.btn_hangup).setVisibility(View.VISIBLE);
    ViewUtils.findView(getView(), R.id.btn_hangup_layout).setVisibility(View.GONE);
  }

  private void showDisconnectedState() {
    ViewUtils.findView(getView(), R.id.btn_hangup).setVisibility(View.GONE);
    ViewUtils.findView(getView(), R.id.btn_hangup_layout).setVisibility(View.VISIBLE);
  }

  public void showRingingState() {
    ViewUtils.findView(getView(), R.id.layout_calling_view).setVisibility(View.VISIBLE);
  }

  public void hideRingingState() {
    ViewUtils.findView(getView(), R.id.layout_calling_view).setVisibility(View.GONE);
  }

  public void startDotAnimation() {
    DotLayout dotLayout = (DotLayout) ViewUtils.findView(getView(), R.id.dotLayout2);
    dotLayout.startSwitching();
    dotLayout.setVisibility(View.VISIBLE);
  }

  public void stopDotAnimation() {
    DotLayout dotLayout = (DotLayout) ViewUtils.findView(getView(), R.id.dotLayout2);
    dotLayout.stopSwitching();
    dotLayout.setVisibility(View.GONE);
  }

  /**
   * The name comes from TwilioChatManager's checker and falls back to empty text when there is
   * none. The dot animation then starts, and the stored speaker preference is applied to both the
   * audio and the button.
   */
  private void bindCallerName() {
    ((TextView) ViewUtils.findView(getView(), R.id.text_name)).setText(TwilioChatManager.getInstance().getChecker() != null ?
        TwilioChatManager.getInstance().getChecker().name : "");
    startDotAnimation();
    updateSpeakerButton();
  }

  private void setupButtons() {
    /*
     * Disconnect the call
     */
    ViewUtils.findView(getView(), R.id.btn_hangup).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        SoundPoolManager.getInstance().stop();
        VoiceCallManager.getInstance().disconnectCall();
        FragmentActivity activity = activityRef.get();
        if (ActivityUtils.isActivityDead(activity)) {
          return;
        }
        activity.finish();
      }
    });

    /*
     * Reject incoming call
     */
    ViewUtils.findView(getView(), R.id.btn_hangup_callILeaveNotes)
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            SoundPoolManager.getInstance().stop();
            VoiceCallManager.getInstance().rejectCall();
            FragmentActivity activity = activityRef.get();
            if (ActivityUtils.isActivityDead(activity)) {
              return;
            }
            activity.finish();
          }
        });

    /*
     * Accept the incoming call
     */
    ViewUtils.findView(getView(), R.id.btn_hangup_call_accept)
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            final FragmentActivity activity = activityRef.get();
            if (ActivityUtils.isActivityDead(activity)) {
              return;
            }
            // Android 6 permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat
                .checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
              // Only RECORD_AUDIO gates accepting. If the system asks for a rationale, the
              // explanatory dialog is shown; otherwise both permissions are requested again, and
              // the user must tap accept once more after granting.
              if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                  Manifest.permission.RECORD_AUDIO)) {
                showPermissionDialog();
              } else {
                PermissionManager.getInstance().requestPermissions(activity, permissions);
              }
            } else {
              // The listener outlives this click, so callbacks re-check the captured activity, and
              // also the view before any UI work.
              VoiceCallManager.getInstance().acceptCall(new Call.Listener() {
                @Override
                public void onConnectFailure(Call call, CallException callException) {
                  // The incoming-call notification is cancelled on each outcome: failure,
                  // connection or disconnection.
                  cancelIncomingNotification();
                  showConnectFailure(call, callException);
                }

                @Override
                public void onConnected(Call call) {
                  cancelIncomingNotification();
                  // The call is handed to VoiceCallManager before the view check, so it is tracked
                  // even if the screen is already gone.
                  VoiceCallManager.getInstance().setActiveCall(call);
                  LogUtils.debug("callee onConnected: " + call.getState().name());
                  if (ActivityUtils.isActivityDead(activity) || getView() == null) {
                    return;
                  }
                  setStatusText(MainApp.getInstance().getString(R.string.all_wait));
                  showRingingState();
                  stopDotAnimation();
                  showConnectedState();
                }

                @Override
                public void onDisconnected(Call call, CallException error) {
                  cancelIncomingNotification();
                  // Calls are released first, then any error is logged with its code and message;
                  // for example, code 42 with message m logs "Call Error: 42, m".
                  VoiceCallManager.getInstance().releaseCalls();
                  LogUtils.debug("callee onDisconnected");
                  if (error != null) {
                    LogUtils.logThrowable(error);
                    String message =
                        String.format("Call Error: %d, %s", error.getErrorCode(), error.getMessage());
                    LogUtils.debug(message);
                  }
                  // Lets the registered finish callback, which is this fragment's check() while
                  // started, end the screen before the captured activity is finished directly.
                  ListenerRegistry.getInstance().dispatchUntilHandled("TAG_MEDICROOM_ACTIVITY_FINISH_CALLBACK");
                  if (ActivityUtils.isActivityDead(activity)) {
                    return;
                  }
                  activity.finish();
                }
              });
            }
          }
        });

    /*
     * Toggle speaker
     */
    ViewUtils.findView(getView(), R.id.btn_speaker).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        toggleSpeaker();
      }
    });

    /*
     * Finish with dial-back result 1
     */
    ViewUtils.findView(getView(), R.id.btn_call_i_left_msg).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The hide-latest-message tag is notified before the activity check, so it fires even when
        // no live activity remains.
        ListenerRegistry.getInstance().notifyCompleted("TAG_MEDICROOM_HIDE_THE_LASTEST_MSG_CALLBACK");
        FragmentActivity activity = activityRef.get();
        if (ActivityUtils.isActivityDead(activity)) {
          return;
        }
        // A DialCallback holding 1 is left in CheckStateRegistry under TAG_DIAL_CALLBACK. The same
        // value returns as the ACTIVITY_RESULT_DIAL_BACK extra with RESULT_OK, so the choice is
        // available through either route.
        DialCallback callback = new DialCallback(1);
        CheckStateRegistry.getInstance().registerListener("TAG_DIAL_CALLBACK", 0, callback);
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("ACTIVITY_RESULT_DIAL_BACK", 1));
        activity.finish();
      }
    });

    /*
     * Finish with dial-back result 0
     */
    ViewUtils.findView(getView(), R.id.btn_i_leave_msg).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        FragmentActivity activity = activityRef.get();
        if (ActivityUtils.isActivityDead(activity)) {
          return;
        }
        // Same flow as the button above, but with value 0 and without the hide-message
        // notification.
        DialCallback callback = new DialCallback(0);
        CheckStateRegistry.getInstance().registerListener("TAG_DIAL_CALLBACK", 0, callback);
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("ACTIVITY_RESULT_DIAL_BACK", 0));
        activity.finish();
      }
    });
  }

  /**
   * The message is the localized text plus "(code = N)"; for example, error code 42 gives
   * "...(code = 42)". Pressing OK dismisses the dialog, which also fires the dismiss listener, so
   * release, dismissDialog and finish can run from both. The finally blocks make finish run even
   * when releaseCalls throws.
   */
  private void showConnectFailure(Call call, CallException callException) {
    LogUtils.debug("showConnectedFailure: " + call.getState().name());
    if (activityRef == null) {
      return;
    }
    final FragmentActivity activity = activityRef.get();
    if (ActivityUtils.isActivityDead(activity)) {
      return;
    }
    String phoneNumberError = MainApp.getInstance().getString(R.string.all_can_not_connect_now);
    String errorDetail = phoneNumberError + "(" + "code = " + String.valueOf(callException.getErrorCode()) + ")";
    AlertDialog alertDialog = new AlertDialog.Builder(activity)
        .setTitle(MainApp.getInstance().getString(R.string.alert))
        .setMessage(errorDetail)
        .setPositiveButton(MainApp.getInstance().getString(R.string.all_ok),
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                try {
                  VoiceCallManager.getInstance().releaseCalls();
                } catch (Exception e) {
                  LogUtils.logThrowable(e);
                } finally {
                  DialogManager.getInstance().dismissDialog("showConnectedFailure");
                  if (ActivityUtils.isActivityDead(activity)) {
                    return;
                  }
                  activity.finish();
                }
              }
            })
        .setOnDismissListener(new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
            try {
              VoiceCallManager.getInstance().releaseCalls();
            } catch (Exception e) {
              LogUtils.logThrowable(e);
            } finally {
              DialogManager.getInstance().dismissDialog("showConnectedFailure");
              if (ActivityUtils.isActivityDead(activity)) {
                return;
              }
              activity.finish();
            }
          }
        })
        .show();
    // Registered with DialogManager under the same key that both listeners use to dismiss it.
    DialogManager.getInstance().showDialog("showConnectedFailure", alertDialog);
  }

  /**
   * The stored preference defaults to off. The icon shows the opposite action: speaker on gets the
   * speaker_off selector, and speaker off gets the speaker_on selector.
   */
  private void updateSpeakerButton() {
    Button btnSpeaker = (Button) ViewUtils.findView(getView(), R.id.btn_speaker);
    boolean isEnableSpeaker = SharedPrefUtils.getBoolean("TAG_SPEAKER_STATUS", false);
    if (isEnableSpeaker) {
      VoiceCallManager.getInstance().enableSpeaker();
      btnSpeaker.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_btn_speaker_off, 0, 0);
    } else {
      VoiceCallManager.getInstance().disableSpeaker();
      btnSpeaker.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_btn_speaker_on, 0, 0);
    }
  }

  private void toggleSpeaker() {
    // The negated current state is saved before flipping, so the preference matches the new state.
    // With the speaker on, false is stored, the speaker is disabled and the speaker_on icon
    // appears.
    SharedPrefUtils.putValue("TAG_SPEAKER_STATUS", Boolean.valueOf(!VoiceCallManager.getInstance().isSpeakerOn()));
    Button btnSpeaker = (Button) ViewUtils.findView(getView(), R.id.btn_speaker);
    if (VoiceCallManager.getInstance().isSpeakerOn()) {
      VoiceCallManager.getInstance().disableSpeaker();
      btnSpeaker.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_btn_speaker_on, 0, 0);
    } else {
      VoiceCallManager.getInstance().enableSpeaker();
      btnSpeaker.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_btn_speaker_off, 0, 0);
    }
  }

  private void showPermissionDialog() {
    final FragmentActivity activity = activityRef.get();
    if (activity == null) {
      return;
    }
    // RECORD_AUDIO is checked first, so at most one missing permission is explained per dialog.
    // When both are granted, alertMessage stays 0 and no dialog is shown.
    int alertMessage = 0;
    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
        != PackageManager.PERMISSION_GRANTED) {
      alertMessage = R.string.grant_record_audio_permission;
    } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
        != PackageManager.PERMISSION_GRANTED) {
      alertMessage = R.string.grant_read_phone_state_permission;
    }
    if (alertMessage != 0) {
      AlertDialog alertDialog = new AlertDialog.Builder(activity).setMessage(alertMessage)
          .setPositiveButton(R.string.grant_permission, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // Opens this app's system details page so the user can grant the permission there.
              Intent intent = new Intent();
              intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
              intent.addCategory(Intent.CATEGORY_DEFAULT);
              intent.setData(Uri.parse("package:" + activity.getPackageName()));
              activity.startActivity(intent);
            }
          })
          .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // Declining ends the call by role: the caller disconnects and the other side
              // rejects.
              if (VoiceCallManager.getInstance().isCaller()) {
                SoundPoolManager.getInstance().stop();
                VoiceCallManager.getInstance().disconnectCall();
              } else {
                SoundPoolManager.getInstance().stop();
                VoiceCallManager.getInstance().rejectCall();
              }
            }
          })
          .setCancelable(false).show();
      // Neither back nor an outside touch closes the dialog, so the user must pick one of the two
      // buttons.
      alertDialog.setCanceledOnTouchOutside(false);
    }
  }

  private void cancelIncomingNotification() {
    // Bundle.getInt returns 0 for an absent key, so without a stored id notification 0 is
    // cancelled.
    int notificationId = args.getInt("INCOMING_CALL_NOTIFICATION_ID");
    NotificationManager mNotificationManager = (NotificationManager) MainApp.getInstance()
        .getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
    mNotificationManager.cancel(notificationId);
  }

  /**
   * Public hooks for call-state changes driven from outside; they only swap the hangup button
   * visibility.
   */
  public void onCallConnectedUi() {
    showConnectedState();
  }

  public void onCallEndedUi() {
    showDisconnectedState();
  }

  public void setStatusText(String text) {
    ((TextView) ViewUtils.findView(getView(), R.id.text_status)).setText(text);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Nothing is saved when args is null. The three singletons write into the same bundle as
    // mArgs, so restoreState must read them back from it.
    if (outState == null || args == null) {
      return;
    }
    outState.putBundle("mArgs", args);
    TwilioChatManager.getInstance().saveState(outState);
    ChatMessageHelper.getInstance().saveState(outState);
    VoiceCallManager.getInstance().saveState(outState);
  }

  @Override
  public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    restoreState(savedInstanceState);
  }

  private void restoreState(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    // The class loader is set before getBundle so that parcelables nested in the saved args can be
    // unmarshalled.
    savedInstanceState.setClassLoader(getClass().getClassLoader());
    args = savedInstanceState.getBundle("mArgs");
    TwilioChatManager.getInstance().restoreState(savedInstanceState);
    ChatMessageHelper.getInstance().restoreState(savedInstanceState);
    VoiceCallManager.getInstance().restoreState(savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Stops the dot switching started in bindCallerName so it does not keep running once the view
    // is torn down.
    DotLayout dotLayout = (DotLayout) ViewUtils.findView(getView(), R.id.dotLayout2);
    dotLayout.stopSwitching();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    if (activityRef != null) {
      // After clearing, activityRef.get() returns null until the next onAttach creates a new
      // reference.
      activityRef.clear();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_ACTIVITY_FINISH_CALLBACK", this);
    // The dialog under the key matching request code 10311 is dismissed only when the activity is
    // dead; a live activity keeps it across stop.
    if (!ActivityUtils.isActivityDead(activityRef.get())) {
      return;
    }
    DialogManager.getInstance().dismissDialog(String.valueOf(10311));
  }

  @Override
  public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                         final int[] grantResults) {
    // Results go to PermissionManager with two callbacks: onPermissionResult reacts to request
    // code 10311, and onFallback forwards to the default Fragment implementation.
    PermissionManager.getInstance().dispatchPermissionResult(new PermissionManager.PermissionCallback() {
      @Override
      public void onPermissionResult(int resultCode, String[] resultPermissions, int[] resultGrants) {
        switch (resultCode) {
          case 10311:
            for (int index = 0; index < grantResults.length
                && grantResults[index] == PackageManager.PERMISSION_GRANTED; index++) {
            }
            FragmentActivity activity = activityRef.get();
            if (ActivityUtils.isActivityDead(activity)) {
              break;
            }
            // If the system would still show a rationale for either permission, nothing more
            // happens. Otherwise the TAG_PERMISSION_CHECK flag decides: the first time it is only
            // set, and later times show the settings dialog, which shows nothing when both
            // permissions are granted.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.RECORD_AUDIO)
                || ActivityCompat
                .shouldShowRequestPermissionRationale(activity, Manifest.permission
                    .READ_PHONE_STATE)) {
              break;
            }
            boolean checkPermission = SharedPrefUtils.getBoolean("TAG_PERMISSION_CHECK", false);
            if (!checkPermission) {
              SharedPrefUtils.putValue("TAG_PERMISSION_CHECK", Boolean.valueOf(true));
            } else {
              showPermissionDialog();
            }
            break;
        }
      }

      @Override
      public void onFallback(int resultCode, String[] resultPermissions, int[] resultGrants) {
        DialWithTwilioFragment.super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      }
    }, requestCode, permissions, grantResults);
  }

  /**
   * Registered in CheckStateRegistry by the two leave-message buttons. getValue returns the boxed
   * result code, which is 0 or 1 there, and index changes are ignored.
   */
  static class DialCallback implements CheckStateRegistry.CheckStateListener {
    private int resultCode;

    public DialCallback(int resultCode) {
      this.resultCode = resultCode;
    }

    @Override
    public void onIndexChanged(int value, boolean who) {
      // do nothing
    }

    public Integer getResultCode() {
      return resultCode;
    }

    @Override
    public Object getValue() {
      return getResultCode();
    }
  }

}

/*
 * Hosts a chat room for a clinic session, with two pages (a message list and a resume snapshot),
 * and ties it to shared singletons: TwilioChatManager for the channel and tokens, VoiceCallManager
 * for calls, ChatMessageHelper for message data and ListenerRegistry for tag-keyed events.
 * onCreate prepares voice and message state and registers this fragment under several tags.
 * onViewCreated wires the tabs, the pager, keyboard detection and the send button, then asks for
 * the current channel, whose join callback attaches the message helper. A back press with an
 * active session opens a confirmation that posts a finish request and, on a true status, tears
 * down chat and voice and finishes the activity. Header timer time and singleton state travel
 * through the instance-state bundle.
 */
package com.m104.medicroom.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.privitra.modules.viewpattern.adapters.fragment.BaseFragmentStatePagerAdapter;
import com.e104.apis.utils.APIErrorCodeUtils;
import com.e104.apis.utils.RetrofitManager;
import com.e104.exception.E104RemoteException;
import com.m104.MainApp;
import com.m104.R;
import com.m104.RegistrationGCMIntentService;
import com.m104.customview.TimerLayout;
import com.m104.medicroom.activities.DialActivity;
import com.m104.medicroom.activities.MedicRoomActivity;
import com.m104.medicroom.helpers.ChatMessageHelper;
import com.m104.medicroom.helpers.IdentityHelper;
import com.m104.medicroom.helpers.MedicRoomErrorHandler;
import com.m104.medicroom.models.ClinicFinishModel;
import com.m104.medicroom.models.GiverItemModel;
import com.m104.medicroom.models.MedicRoomErrorModel;
import com.m104.medicroom.models.PushTypeModel;
import com.twilio.chat.CallbackListener;
import com.twilio.chat.Channel;
import com.twilio.chat.ErrorInfo;
import com.twilio.chat.Message;
import com.twilio.chat.Messages;
import com.twilio.chat.StatusListener;
import com.twilio.voice.RegistrationException;
import com.twilio.voice.RegistrationListener;

import io.fabric.sdk.android.services.common.CommonUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ActivityUtils;
import unnamed.ChatEnabledState;
import unnamed.PushTypeCache;
import unnamed.ListenerRegistry;
import unnamed.DialogFactory;
import unnamed.ParamMap;
import unnamed.ErrorHelper;
import unnamed.CheckStateRegistry;
import unnamed.TwilioChatManager;
import unnamed.VoidCallback;
import unnamed.PushTypeListener;
import unnamed.DataRefreshListener;
import unnamed.StringListener;
import unnamed.ReleaseListener;
import unnamed.StringResultListener;
import unnamed.BooleanListener;
import unnamed.AppConfig;
import unnamed.ResumeClinicApi;
import unnamed.SoundPoolManager;
import unnamed.VoiceCallManager;
import unnamed.GoogleAnalyticsTracker;
import unnamed.NetworkUtil;
import unnamed.ViewUtils;
import unnamed.DialogManager;
import unnamed.LogUtils;
import unnamed.PermissionManager;
import unnamed.SharedPrefUtils;
import unnamed.StringUtils;
import unnamed.ViewUtils2;

/**
 * Implements several listener interfaces so that one instance can be registered under every tag in
 * registerEventListeners. Which callback each tag reaches is decided by ListenerRegistry.
 */
public class ChatRoomContainerFragment extends Fragment implements VoidCallback,
        PushTypeListener.PushTypeChangeListener,
        DataRefreshListener, StringListener, ReleaseListener, StringResultListener, BooleanListener,
        MedicRoomActivity.BackPressInterceptor,
        ChatMessageHelper.MessageDataChangedNotifier {

    /**
     * Built once per fragment instance in onViewCreated and reused when the view is rebuilt.
     * onDestroy releases it and then nulls it.
     */
    private ChatPagerAdapter pagerAdapter;

    /**
     * Set in onAttach only when the host is a FragmentActivity, and cleared in onDetach. Callbacks
     * that touch the activity first check it with ActivityUtils.isActivityDead.
     */
    private Reference<FragmentActivity> activityRef;

    /**
     * Kept in a field so that onViewCreated, onStop and onDestroyView can remove the same instance
     * that was added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * Both permissions are requested together by startDialActivity when either one is missing on
     * API 23 and later.
     */
    private static final String[] permissions = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE
                                                };

    static int instanceCounter = 0;

    @Override
    public void onPushTypeChanged(PushTypeModel pushTypeModel) {
        cancelTakerRequest(pushTypeModel);
    }

    private void cancelTakerRequest(PushTypeModel pushTypeModel) {
        // Notifies only when the model's taker pid is in the cache or the cache is flagged active.
        // A null model is ignored.
        if (pushTypeModel != null && (PushTypeCache.getInstance()
                                                  .contains(pushTypeModel.takerPid) || PushTypeCache.getInstance().isActive())) {
            ListenerRegistry.getInstance().notifyTextReceived("TAG_MEDICROOM_TAKER_CANCEL_REQUEST_CALLBACK", pushTypeModel.takerPid);
        }
    }

    @Override
    public boolean interceptBackPress() {
        boolean result = false;
        // Returns true, which consumes the back press, only when the activity is alive and both a
        // checker and a token model exist. In that case the finish confirmation is shown instead
        // of leaving the screen. Every other path returns false.
        if (activityRef == null) {
            result = false;
        } else {
            Activity activity = activityRef.get();
            if (ActivityUtils.isActivityDead(activity)) {
                result = false;
            } else if (TwilioChatManager.getInstance().getChecker() == null || TwilioChatManager.getInstance().getTokenModel() == null) {
                result = false;
            } else {
                showFinishCheckingDialog(activity);
                result = true;
            }
        }
        return result;
    }

    private void cancelNotifications() {
        NotificationManager mNotificationManager =
                (NotificationManager) MainApp.getInstance()
                                             .getApplicationContext()
                                             .getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels two fixed notification ids. This runs on release and after every finish-clinic
        // response.
        mNotificationManager.cancel(10401);
        mNotificationManager.cancel(10402);
    }

    @Override
    public void onRelease() {
        cancelNotifications();
        // The callback here ignores the response and only logs failures. Release therefore never
        // finishes the activity or resets the singletons, unlike the dialog path.
        if (activityRef != null && !ActivityUtils.isActivityDead(activityRef.get())) {
            requestFinishChecking(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {

                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    LogUtils.logThrowable(t);
                }
            });
        }
    }

    private void showFinishCheckingDialog(final Activity activity) {
        // The first button only dismisses the dialog. The second dismisses it and then sends the
        // finish request. The dialog is registered under its tag so that onPause and the success
        // path can dismiss it by tag.
        Dialog confirmDialog =
                DialogFactory.showNeutralConfirmDialog(activity,
                        new View
                                .OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogManager.getInstance().dismiss("TAG_SHOW_FINISH_CHECKING_RESUME_DIALOG");
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogManager.getInstance().dismiss("TAG_SHOW_FINISH_CHECKING_RESUME_DIALOG");
                                requestFinishChecking(new Callback<ClinicFinishModel>() {
                                    @Override
                                    public void onResponse(Call<ClinicFinishModel> call, Response<ClinicFinishModel> response) {
                                        // Notifications are cleared for every HTTP response,
                                        // whether it succeeded or not.
                                        cancelNotifications();
                                        if (response.isSuccessful()) {
                                            ClinicFinishModel model = response.body();
                                            // A true status ends the session. Message data is
                                            // reset first, then voice and the chat session are
                                            // torn down, and only after that is RESULT_OK set and
                                            // the activity finished.
                                            if (AppConfig.isTrueFlag(model.status)) {
                                                MainApp.getInstance().currentUser.setResumeClinicStatus("checked");
                                                // Clear ChatMessageHelper
                                                ChatMessageHelper.getInstance()
                                                                 .reset();
                                                // Voice disconnect and release
                                                VoiceCallManager.getInstance()
                                                           .destroy();
                                                // Chat release
                                                TwilioChatManager.getInstance()
                                                                 .resetSession();
                                                // Dismiss chat dialogs
                                                DialogManager.getInstance()
                                                             .dismiss("TAG_SHOW_FINISH_CHECKING_RESUME_DIALOG");
                                                activity.setResult(Activity.RESULT_OK);
                                                activity.finish();
                                            } else {
                                                // A false status is reported as an API error that
                                                // carries the response model itself.
                                                ListenerRegistry.getInstance()
                                                                .notifyError("TAG_MEDICROOM_API_FAIL_CALLBACK", MedicRoomErrorHandler.MedicRoomErrorType.API_ERROR, ErrorHelper.getRequestUrl(
                                                                        call), model);
                                            }
                                        } else {

                                            // Worked example: a 500 reply with body text x gives
                                            // x(code = 500), which becomes both messages of the
                                            // error model sent under the server-fail tag.
                                            String errorCode = String.valueOf(response.code());
                                            String errorMessage = ErrorHelper.readResponseBody(response.errorBody()) + "(code = " + errorCode + ")";
                                            MedicRoomErrorModel model =
                                                    ErrorHelper.buildErrorModel(String.valueOf(
                                                            response.code()), errorMessage, errorMessage);
                                            ListenerRegistry.getInstance()
                                                            .notifyErrorResolved("TAG_MEDICROOM_SERVER_FAIL_CALLBACK", MedicRoomErrorHandler.MedicRoomErrorType.SERVER_ERROR, ErrorHelper.getRequestUrl(
                                                                    call), model);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ClinicFinishModel> call, Throwable t) {
                                        LogUtils.logThrowable(t);
                                        // The message stays empty when the throwable is null. The
                                        // same parsed API error code goes into the wrapped
                                        // exception and the error model.
                                        String message = "";
                                        if (t != null) {
                                            message = t.getMessage();
                                        }
                                        E104RemoteException exception =
                                                new E104RemoteException(new Exception(APIErrorCodeUtils.paserApiErrorCode(
                                                        call, t), t));
                                        MedicRoomErrorModel errorModel =
                                                ErrorHelper.buildErrorModel(APIErrorCodeUtils.paserApiErrorCode(
                                                        call, t), message, message);


                                        ListenerRegistry.getInstance()
                                                        .notifyErrorWithCause("TAG_MEDICROOM_NETWORK_FAIL_CALLBACK", MedicRoomErrorHandler.MedicRoomErrorType.NETWORK_ERROR, ErrorHelper.getRequestUrl(
                                                                call), errorModel, exception);
                                    }
                                });

                            }
                        });
        DialogManager.getInstance().register("TAG_SHOW_FINISH_CHECKING_RESUME_DIALOG", confirmDialog);

    }

    private void requestFinishChecking(Callback clinicFinishModelCallback) {
        // Listeners under the do-not-receive tag are reset before the request goes out. The method
        // then fills the pids by role, sends an analytics event and enqueues the call. The
        // caller's callback alone decides what happens with the result.
        ListenerRegistry.getInstance()
                        .notifyReset("TAG_MEDICROOM_DO_NOT_RECEIVE_MESSAGE_CALLBACK");
        String giverPid = "";
        String takerPid = "";
        // For the GIVER role, the user's own PID fills giver_pid and the checker model's giverPid
        // fills taker_pid. For any other role, the checker's giverPid fills giver_pid and the own
        // PID fills taker_pid. A missing checker leaves that side as an empty string.
        if (IdentityHelper.UserIdentity.GIVER.getJavaName()
                                             .equals(MainApp.getInstance().currentUser.getResumeClinicRole())) {
            // GA
            GoogleAnalyticsTracker.getInstance()
                                  .sendEventByResId(2131625406,
                                          2131625652
                                  );
            giverPid = MainApp.getInstance().currentUser.getPID();
            takerPid =
                    TwilioChatManager.getInstance().getChecker() != null ?
                            TwilioChatManager.getInstance()
                                             .getChecker().giverPid : "";

        } else {
            // GA
            GoogleAnalyticsTracker.getInstance()
                                  .sendEventByResId(2131625613,
                                          2131625652
                                  );
            giverPid = TwilioChatManager.getInstance().getChecker() != null ?
                    TwilioChatManager.getInstance()
                                     .getChecker().giverPid : "";

            takerPid = MainApp.getInstance().currentUser.getPID();
        }

        // Global params are included. Both pids pass through StringUtils.emptyIfNull before they
        // go into the map, along with the current user's name.
        Map paramMap =
                new ParamMap.ParamMapBuilder<>().setIncludeGlobalParams(true)
                                              .put("user_name", MainApp.getInstance().currentUser.getName())
                                              .put("giver_pid", StringUtils.emptyIfNull(giverPid))
                                              .put("taker_pid", StringUtils.emptyIfNull(
                                                      takerPid))
                                              .build();

        RetrofitManager.getInstance(AppConfig.getApiBaseUrl())
                       .createService(ResumeClinicApi.class)
                       .finishClinic(paramMap)
                       .enqueue(clinicFinishModelCallback);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other Context leaves activityRef null. interceptBackPress and onRelease then return
        // early, while several other callbacks call activityRef.get() directly.
        if (context instanceof FragmentActivity) {
            this.activityRef = new WeakReference<FragmentActivity>((FragmentActivity) context);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Voice is set up and registered before the chat state is reset.
        initVoiceSdk();
        registerVoice();
        ChatEnabledState.getInstance()
                        .reset();
        // init must run before the header, tip and footer flags are set on the helper instance it
        // provides.
        ChatMessageHelper.init();
        ChatMessageHelper.getInstance()
                         .setNeedHeader(true);
        ChatMessageHelper.getInstance()
                         .setNeedTip(true);
        ChatMessageHelper.getInstance()
                         .setNeedFooter(true);
        // Unregistering first keeps this instance from being listed twice under a tag if onCreate
        // runs again for it.
        unregisterEventListeners();
        registerEventListeners();
    }

    private void initVoiceSdk() {
        // VoiceCallManager is shared, so the sound pool is built once and later fragments reuse it.
        if (!SoundPoolManager.getInstance().isReady()) {
            // The pool config takes three raw sound resources, for loop, once and play-once
            // playback, built against the application context.
            VoiceCallManager.getInstance()
                       .init(MainApp.getInstance()
                                             .getApplicationContext(), new SoundPoolManager.PoolConfig.Builder(MainApp.getInstance()
                                                                                                                      .getApplicationContext()).setLoopResId(
                               2131558404
                       )
                                                       .setOnceResId(2131558406
                                                       )
                                                       .setPlayOnceResId(2131558401
                                                       )
                                                       .build());

        }
    }

    private void registerVoice() {
        // Skipped when there is no token model. The registration result sets VoiceCallManager's
        // ready-for-call flag, which connectAndDial checks before it dials.
        if (TwilioChatManager.getInstance().getTokenModel() != null) {
            VoiceCallManager.getInstance()
                       .register(TwilioChatManager.getInstance().getTokenModel().token,
                               TwilioChatManager.getInstance()
                                                .getRegistrationChannel(), TwilioChatManager.getInstance()
                                                                                            .getPushToken(), new RegistrationListener() {
                                   @Override
                                   public void onRegistered(String accessToken, String fcmToken) {
                                       LogUtils.debug("Voice onRegisered");
                                       VoiceCallManager.getInstance()
                                                  .setReadyForCall(true);
                                   }

                                   @Override
                                   public void onError(RegistrationException error, String accessToken, String fcmToken) {
                                       // On failure, voice is marked not ready and a server error
                                       // is reported under the request label voice register, with
                                       // the code parsed from the error's cause.
                                       VoiceCallManager.getInstance()
                                                  .setReadyForCall(false);
                                       LogUtils.warn("Voice onRegisered onError" +
                                                       "\n" +
                                                               String.format(
                                                                       "Registration Error: %d, %s", error.getErrorCode(), error.getMessage()
                                                               )
                                       );
                                       E104RemoteException exception =
                                               new E104RemoteException(new Exception(APIErrorCodeUtils.paserApiErrorCode(
                                                       null, error.getCause()), error));
                                       MedicRoomErrorModel errorModel = ErrorHelper.buildErrorModel(APIErrorCodeUtils.paserApiErrorCode(
                                               null, error.getCause()), error.getLocalizedMessage(), error.getLocalizedMessage());
                                       ListenerRegistry.getInstance()
                                                       .notifyErrorWithCause("TAG_MEDICROOM_SERVER_FAIL_CALLBACK", MedicRoomErrorHandler.MedicRoomErrorType.SERVER_ERROR, "voice register", errorModel, exception);
                                   }
                               }
                       );
        }
    }

    /**
     * Only written into instance state under TAG_ARGS and read back from there.
     */
    private Bundle savedArgs;

    public void setSavedArgs(Bundle bundle) {
        savedArgs = bundle;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // When the view has no action bar, the change is only logged.
        View actionBar = ViewUtils.findView(getView(), R.id
                .actionBar);
        if (actionBar == null) {
            LogUtils.debug("onConfigurationChanged null");
        } else {
            // An exposed hardware keyboard shows the action bar. Any other value hides it with
            // INVISIBLE, which keeps its space in the layout, unlike the GONE used by the
            // soft-keyboard listener.
            if (newConfig.hardKeyboardHidden == Configuration.KEYBOARDHIDDEN_NO) {
                actionBar.setVisibility(View.VISIBLE);
                LogUtils.debug("onConfigurationChanged KEYBOARDHIDDEN_NO: " + getClass().getName());
            } else {
                actionBar.setVisibility(View.INVISIBLE);
                LogUtils.debug("onConfigurationChanged KEYBOARDHIDDEN_YES: " + getClass().getName());
            }

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(2131427485, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scroll view to the lastest message button.
        TextView scrollToMsgButton = (TextView) ViewUtils.findView(getView(), R.id.actionBarMessageScrollNotify);
        // A click hides and clears the notice, then asks listeners to scroll to the latest
        // message. onResult is what fills and shows the notice.
        scrollToMsgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view instanceof TextView) {
                    TextView msgView = (TextView) view;
                    msgView.setVisibility(View.GONE);
                    msgView.setText("");
                    ListenerRegistry.getInstance().notifyClosed("TAG_MEDICROOM_SCROLL_TO_THE_LASTEST_MSG");
                }
            }
        });

        // Global layout listener
        if (globalLayoutListener != null) {
            // onViewCreated can run again for the same instance after its view is rebuilt, so the
            // listener left from the old view is detached before the field is replaced.
            view.getViewTreeObserver()
                .removeGlobalOnLayoutListener(globalLayoutListener);
        }
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Runs on every layout pass. The root-versus-pager height gap is used as the
                // soft-keyboard signal.
                Activity activity = activityRef.get();
                if (!ActivityUtils.isActivityDead(activity)) {
                    ViewPager pager = (ViewPager) ViewUtils.findView(ChatRoomContainerFragment.this.getView(), R.id.pager);
                    // Worked example: a 1920 px root with a 1500 px pager gives a gap of 420 px.
                    // If dpToPx turns 80 dp into 240 px, the keyboard counts as shown and the
                    // action bar is set to GONE.
                    int heightDiff = pager.getRootView()
                                              .getHeight() - pager.getHeight();
                    boolean keyboardShow = heightDiff >= ViewUtils2.dpToPx(activity, 80.0F);

                    View actionBar = ViewUtils.findView(view, R.id.actionBar);
                    actionBar.setVisibility(keyboardShow ? View.GONE : View.VISIBLE);
                    // Here the chat enabled state follows keyboard visibility, while a page change
                    // sets it from the page index.
                    ChatEnabledState.getInstance()
                                    .setEnabled(keyboardShow);
                    ListenerRegistry.getInstance()
                                    .notifyFlagChanged("TAG_MEDICROOM_KEYBOARD_SHOW_CALLBACK", keyboardShow);
                }
            }
        };
        view.getViewTreeObserver()
            .addOnGlobalLayoutListener(globalLayoutListener);
        // The header title is the checker's name, or empty when no checker is set. The timer
        // starts here, and restoreState may move it to a saved time afterwards.
        String tgtName = TwilioChatManager.getInstance().getChecker() != null ?
                TwilioChatManager.getInstance().getChecker().name : "";

        TimerLayout headerInfo = (TimerLayout) ViewUtils.findView(getView(), R.id.headerInfo);
        headerInfo.start();
        headerInfo.setTitle(tgtName);

        TextView backButton = (TextView) ViewUtils.findView(getView(), R.id.headerBack);
        // Sends the header back button through the activity's own back handling, and only while
        // the activity is alive.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activityRef != null) {
                    Activity activity = activityRef.get();
                    if (!ActivityUtils.isActivityDead(activity)) {
                        activity.onBackPressed();
                    }
                }
            }
        });

        // Page 0 is the message list and page 1 the resume snapshot, each with an empty Bundle.
        // Because the adapter outlives view rebuilds, the pages are not added twice.
        if (pagerAdapter == null) {
            pagerAdapter = new ChatPagerAdapter(getChildFragmentManager());
            pagerAdapter.addPage(new BaseFragmentStatePagerAdapter.PageInfo(ChatListFragment.class, new Bundle()));
            // Tab 2.
            pagerAdapter.addPage(new BaseFragmentStatePagerAdapter.PageInfo(ResumeSnapshotFragment
                                                                       .class, new Bundle()));
            pagerAdapter.notifyDataSetChanged();
        }

        // Buttons are indexed in addButton order: 0 is tab 1, 1 is the snapshot tab and 2 is the
        // dial tab. A pager position therefore selects the matching button.
        final TabButtonGroup tabButtonGroup = new TabButtonGroup();

        ViewPager pager = (ViewPager) ViewUtils.findView(getView(), R.id.pager);
        pager.setAdapter(pagerAdapter);
        // Clearing first leaves a single page-change listener on the pager.
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 disables the chat state and every other page enables it. Keyboard state
                // is then read again from the input method manager and broadcast under the
                // keyboard tag.
                if (getView() != null) {
                    tabButtonGroup.selectButton(position);
                    ChatEnabledState.getInstance()
                                    .setEnabled(position != 0);
                    InputMethodManager iMManager =
                            (InputMethodManager) MainApp.getInstance()
                                                        .getApplicationContext()
                                                        .getSystemService(Context
                                                                                  .INPUT_METHOD_SERVICE);
                    boolean keyboardShow = iMManager.isAcceptingText();
                    ListenerRegistry.getInstance()
                                    .notifyFlagChanged("TAG_MEDICROOM_KEYBOARD_SHOW_CALLBACK", keyboardShow);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener keeps only weak references, so the buttons that hold it do not keep the
        // activity, fragment or view alive.
        TabClickListener tabClickListener = new TabClickListener(activityRef.get(), this, view);
        Button tabOne = (Button) ViewUtils.findView(getView(), R.id.actionBarNavTab1);
        // tabTwo uses the actionBarNavTab3 id and tabDial the actionBarNavTab2 id.
        // TabClickListener switches on these ids, not on the variable names.
        Button tabTwo = (Button) ViewUtils.findView(getView(), R.id.actionBarNavTab3);
        Button tabDial = (Button) ViewUtils.findView(getView(), R.id.actionBarNavTab2);
        tabOne.setOnClickListener(tabClickListener);
        tabTwo.setOnClickListener(tabClickListener);
        tabDial.setOnClickListener(tabClickListener);

        // Each call passes the button with its active and inactive top-icon drawables.
        tabButtonGroup.addButton(tabOne, 2131231311, 2131231309);
        tabButtonGroup.addButton(tabTwo, 2131231362, 2131231361);
        tabButtonGroup.addButton(tabDial, 2131231324, 2131231323);

        EditText editText = (EditText) ViewUtils.findView(view, R.id.userMessageInput);
        // On each focus change, the chat enabled state and the keyboard broadcast are taken from
        // whether the input method is accepting text.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Activity activity = activityRef.get();
                if (!ActivityUtils.isActivityDead(activity)) {
                    InputMethodManager iMManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    boolean keyboardShow = iMManager.isAcceptingText();
                    ChatEnabledState.getInstance()
                                    .setEnabled(keyboardShow);
                    ListenerRegistry.getInstance()
                                    .notifyFlagChanged("TAG_MEDICROOM_KEYBOARD_SHOW_CALLBACK", keyboardShow);
                }
            }
        });
        ImageButton imageButton = (ImageButton) ViewUtils.findView(view, R.id.userListAction);
        imageButton.setOnClickListener(new SendButtonListener(editText));

        // The channel is requested only after tabs and input are wired. When it arrives,
        // ChannelJoinCallback attaches the message helper.
        ChannelJoinCallback channelJoinCallback = new ChannelJoinCallback(this);
        String channelName = TwilioChatManager.getInstance().getChannelName();
        LogUtils.debug("You want to enter chatroom: " + channelName);
        TwilioChatManager.getInstance().getChannel(channelName, channelJoinCallback);
        // Every new view starts on the message list, with tab 1 drawn active.
        pager.setCurrentItem(0);
        tabButtonGroup.selectButton(0);

    }

    /**
     * Seven tags. unregisterEventListeners names the same seven, so the pair can be called back to
     * back.
     */
    private void registerEventListeners() {
        ListenerRegistry.getInstance()
                        .register("TAG_MEDICROOM_MESSAGE_DATA_CHANGED", this);
        ListenerRegistry.getInstance()
                        .register("TAG_MEDICROOM_REQUEST_FINISH_CHECKING", this);
        ListenerRegistry.getInstance()
                        .register("TAG_MEDICROOM_CHECK_NETOWKR_STATUS", this);
        ListenerRegistry.getInstance()
                        .register("TAG_MEDICROOM_SHOW_THE_LASTEST_MSG_CALLBACK", this);
        ListenerRegistry.getInstance()
                        .register("TAG_MEDICROOM_HIDE_THE_LASTEST_MSG_CALLBACK", this);
        ListenerRegistry.getInstance()
                        .register("TAG_MEDICROOM_VOICE_CONNECTED_STATUS_CALLBACK", this
                        );
        ListenerRegistry.getInstance()
                        .register("TAG_MEDICROOM_GCM_CALLBACK", this);
    }

    private void unregisterEventListeners() {
        ListenerRegistry.getInstance()
                        .unregister("TAG_MEDICROOM_MESSAGE_DATA_CHANGED", this);
        ListenerRegistry.getInstance()
                        .unregister("TAG_MEDICROOM_REQUEST_FINISH_CHECKING", this);
        ListenerRegistry.getInstance()
                        .unregister("TAG_MEDICROOM_CHECK_NETOWKR_STATUS", this);
        ListenerRegistry.getInstance()
                        .unregister("TAG_MEDICROOM_SHOW_THE_LASTEST_MSG_CALLBACK", this
                        );
        ListenerRegistry.getInstance()
                        .unregister("TAG_MEDICROOM_HIDE_THE_LASTEST_MSG_CALLBACK", this
                        );
        ListenerRegistry.getInstance()
                        .unregister("TAG_MEDICROOM_VOICE_CONNECTED_STATUS_CALLBACK", this
                        );
        ListenerRegistry.getInstance()
                        .unregister("TAG_MEDICROOM_GCM_CALLBACK", this);
    }

    @Override
    public void onResume() {
        super.onResume();

        EditText editText = (EditText) ViewUtils.findView(getView(), R.id.userMessageInput);
        // The soft keyboard is hidden on each resume, before any state refresh.
        CommonUtils.hideKeyboard(getView().getContext(), editText);

        // After that, the dial indicator is refreshed, a pending giver request is cleared, the
        // page left by the dial screen is restored and the network is checked.
        updateVoiceIndicator();
        cancelGiverRequest();
        restoreDialTab();
        checkNetworkStatus();

    }

    private void checkNetworkStatus() {
        // Goes through the registry, so every listener registered under the network-status tag is
        // notified.
        ListenerRegistry.getInstance()
                        .notifyRefresh("TAG_MEDICROOM_CHECK_NETOWKR_STATUS");
    }

    private void restoreDialTab() {
        // When a TAG_DIAL_CALLBACK listener exists, its Integer value becomes the page to show.
        // Otherwise only the tab views are refreshed for the current page.
        CheckStateRegistry.CheckStateListener listener =
                CheckStateRegistry.getInstance()
                                  .getListener("TAG_DIAL_CALLBACK", 0);
        if (listener != null) {
            switchToPage(((Integer) listener.getValue()).intValue());
        } else {
            ViewPager pager = (ViewPager) ViewUtils.findView(getView(), R.id.pager);
            updateTabVisibility(pager.getCurrentItem());
        }
    }

    private void cancelGiverRequest() {
        // Runs only with a checker. It notifies the cancel tag with the checker's giver pid when
        // that pid is cached or the cache is active, and then clears the active flag.
        if (TwilioChatManager.getInstance().getChecker() != null) {
            GiverItemModel model = TwilioChatManager.getInstance().getChecker();
            if (model != null && PushTypeCache.getInstance().contains(model.giverPid) || PushTypeCache.getInstance().isActive()) {
                ListenerRegistry.getInstance().notifyTextReceived("TAG_MEDICROOM_TAKER_CANCEL_REQUEST_CALLBACK", model.giverPid);
                PushTypeCache.getInstance().setActive(false);
            }
        }

    }

    private void updateVoiceIndicator() {
        // The dial indicator is visible while voice is connected and gone otherwise. Nothing
        // happens when there is no view.
        if (getView() != null) {
            if (VoiceCallManager.getInstance()
                           .isConnected()) {
                ViewUtils.findView(getView(), R.id.actionBarDialIndicator).setVisibility(
                        View.VISIBLE);
            } else {
                ViewUtils.findView(getView(), R.id.actionBarDialIndicator).setVisibility(View
                        .GONE);
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        EditText editText = (EditText) ViewUtils.findView(getView(), R.id.userMessageInput);
        // The keyboard is hidden on every pause.
        CommonUtils.hideKeyboard(getView().getContext(), editText);

        Activity activity = activityRef.get();
        // Six tags are unregistered and the finish dialog dismissed only when the activity is
        // already dead. MESSAGE_DATA_CHANGED stays registered until onDestroy.
        if (ActivityUtils.isActivityDead(activity)) {
            ListenerRegistry.getInstance()
                            .unregister("TAG_MEDICROOM_SHOW_THE_LASTEST_MSG_CALLBACK", this
                            );
            ListenerRegistry.getInstance()
                            .unregister("TAG_MEDICROOM_HIDE_THE_LASTEST_MSG_CALLBACK", this
                            );
            ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_VOICE_CONNECTED_STATUS_CALLBACK", this
            );
            ListenerRegistry.getInstance()
                            .unregister("TAG_MEDICROOM_REQUEST_FINISH_CHECKING", this);
            ListenerRegistry.getInstance()
                            .unregister("TAG_MEDICROOM_CHECK_NETOWKR_STATUS", this);
            ListenerRegistry.getInstance()
                            .unregister("TAG_MEDICROOM_GCM_CALLBACK", this);
            DialogManager.getInstance()
                         .dismiss("TAG_SHOW_FINISH_CHECKING_RESUME_DIALOG");
        }

    }

    private void showPermissionDeniedDialog() {
        final Activity activity = activityRef.get();
        if (null == activity) {
            return;
        }
        /**
         * Determine which permission has been denied
         */
        int resId = 0;

        // RECORD_AUDIO is checked first, so its message wins when both permissions are denied.
        // When both are granted, resId stays 0 and no dialog is shown.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) !=
                PackageManager.PERMISSION_GRANTED) {
            resId = 2131626016;
        } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            resId = 2131626013;
        }

        if (0 != resId) {
            new AlertDialog.Builder(activity).setMessage(resId)
                                             .setPositiveButton(2131626014,
                                                     new DialogInterface.OnClickListener() {
                                                         @Override
                                                         public void onClick(
                                                                 DialogInterface dialog,
                                                                 int which) {
                                                             // The positive button opens this package's app
                                                             // details screen in system settings. The negative
                                                             // button does nothing. The dialog can't be cancelled
                                                             // by back or an outside touch.
                                                             Intent intent = new Intent();
                                                             intent.setAction(Settings
                                                                                      .ACTION_APPLICATION_DETAILS_SETTINGS
                                                             );
                                                             intent.addCategory(Intent.CATEGORY_DEFAULT);
                                                             intent.setData(Uri.parse(
                                                                     "package:" + activity
                                                                             .getPackageName()
                                                             ));
                                                             activity.startActivity(intent);
                                                         }
                                                     })
                                             .setNegativeButton(2131626015,
                                                     new DialogInterface.OnClickListener() {
                                                         @Override
                                                         public void onClick(
                                                                 DialogInterface dialog,
                                                                 int which) {

                                                         }
                                                     })
                                             .setCancelable(false)
                                             .show()
                                             .setCanceledOnTouchOutside(false);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleanup runs only while the activity is finishing. Rotation or backgrounding keep the
        // timer running; the layout listener is removed with the view in onDestroyView.
        if (getActivity() == null || !getActivity().isFinishing()) {
            return;
        }

        // Stops the header timer, then detaches the layout listener. Below Jelly Bean only the
        // older removeGlobalOnLayoutListener name exists.
        TimerLayout headerInfo = (TimerLayout) ViewUtils.findView(getView(), R.id.headerInfo);
        headerInfo.stop();
        LogUtils.debug("onStop clear timerlayout");
        if (globalLayoutListener != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                getView().getViewTreeObserver()
                         .removeGlobalOnLayoutListener(globalLayoutListener);
            } else {
                getView().getViewTreeObserver()
                         .removeOnGlobalLayoutListener(globalLayoutListener);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        // PermissionManager receives the raw result. Results it doesn't handle reach onFallback,
        // which passes them to the default Fragment handling.
        PermissionManager.getInstance()
                         .dispatchPermissionResult(new PermissionManager.PermissionCallback() {
                             @Override
                             public void onPermissionResult(int code, String[] needed, int[] results) {
                                 switch (code) {
                                     case 10312: {
                                         // If request is cancelled, the result arrays are empty.
                                         boolean allowed = true;
                                         for (int r : grantResults) {
                                             allowed = r == PackageManager.PERMISSION_GRANTED;
                                             if (!allowed) {
                                                 break;
                                             }
                                         }
                                         // Nothing more happens once the activity is gone.
                                         if (activityRef == null || ActivityUtils
                                                 .isActivityDead(activityRef.get())) {
                                             break;
                                         }
                                         FragmentActivity activity = activityRef.get();
                                         // Both rationale checks returning false means neither
                                         // permission would show its rationale. The first time
                                         // this happens only TAG_PERMISSION_CHECK is stored, and
                                         // later occurrences open the settings dialog.
                                         boolean dontShowAgain1 = !ActivityCompat.shouldShowRequestPermissionRationale(
                                                 activity, Manifest.permission.RECORD_AUDIO);
                                         boolean dontShowAgain2 = !ActivityCompat.shouldShowRequestPermissionRationale(
                                                 activity, Manifest.permission.READ_PHONE_STATE);
                                         if (dontShowAgain1 && dontShowAgain2) {
                                             if (SharedPrefUtils.getBoolean("TAG_PERMISSION_CHECK", false
                                             )) {
                                                 showPermissionDeniedDialog();
                                             } else {
                                                 SharedPrefUtils.putValue("TAG_PERMISSION_CHECK", true);
                                             }
                                         }
                                         break;
                                     }
                                     default:
                                         break;
                                 }
                             }

                             @Override
                             public void onFallback(int code, String[] needed, int[] results) {
                                 ChatRoomContainerFragment.super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                             }
                         }, requestCode, permissions, grantResults);
    }

    @Override
    public void onDetach() {
        // The reference is cleared and nulled so that later callbacks see no activity.
        super.onDetach();
        if (activityRef != null) {
            activityRef.clear();
        }
        activityRef = null;
    }

    @Override
    public void onDestroyView() {
        // The view is already off the window here, so the listener is removed from the window's
        // observer, which it joined when the view was attached.
        if (globalLayoutListener != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver()
                         .removeGlobalOnLayoutListener(globalLayoutListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only the message-data tag is unregistered here. The other tags are removed in onPause
        // when the activity is dead, or by the unregister step in the next onCreate.
        ListenerRegistry.getInstance()
                        .unregister("TAG_MEDICROOM_MESSAGE_DATA_CHANGED", this);

        globalLayoutListener = null;
        // After release the adapter reports zero pages, so the pager drops its child fragments
        // before the reference is nulled.
        if (pagerAdapter != null) {
            pagerAdapter.release();
        }
        pagerAdapter = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            TimerLayout headerInfo = (TimerLayout) ViewUtils.findView(getView(), R.id.headerInfo);
            // Saves the timer's elapsed time and the saved args. The three singletons each write
            // their own state into the same bundle.
            outState.putLong("TAG_PASS_BY", headerInfo.getTime());
            outState.putBundle("TAG_ARGS", savedArgs);

            TwilioChatManager.getInstance().saveState(outState);
            ChatMessageHelper.getInstance().saveState(outState);
            VoiceCallManager.getInstance().saveState(outState);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        restoreState(savedInstanceState);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Setting the fragment's class loader lets app-defined Parcelable values in the bundle
            // be unmarshalled.
            savedInstanceState.setClassLoader(this.getClass().getClassLoader());
            TimerLayout headerInfo = (TimerLayout) ViewUtils.findView(getView(), R.id.headerInfo);
            // Runs after onViewCreated, so the timer started there is moved to the saved time. A
            // missing key reads as 0.
            headerInfo.setTime(savedInstanceState.getLong("TAG_PASS_BY"));
            savedArgs = savedInstanceState.getBundle("TAG_ARGS");

            TwilioChatManager.getInstance().restoreState(savedInstanceState);
            ChatMessageHelper.getInstance().restoreState(savedInstanceState);
            VoiceCallManager.getInstance().restoreState(savedInstanceState);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 10104 is the request code DialActivity is started with. The reply's
            // ACTIVITY_RESULT_DIAL_BACK extra selects the page, and page 0 is used without data or
            // extra.
            case 10104:
                int pageIndex = 0;
                if (data != null) {
                    pageIndex = data.getIntExtra("ACTIVITY_RESULT_DIAL_BACK"
                            , 0);
                }
                switchToPage(pageIndex);
                break;
        }
    }

    private void switchToPage(int pageIndex) {
        ViewPager pager = (ViewPager) ViewUtils.findView(getView(), R.id.pager);
        // Jumps without animation, then updates the views that depend on the page.
        pager.setCurrentItem(pageIndex, false);
        updateTabVisibility(pageIndex);
    }

    private void updateTabVisibility(int position) {
        // Page 1 hides both the scroll notice and the input bar. Any other page shows the input
        // bar and leaves the notice as it is.
        if (1 == position) {
            ViewUtils.findView(getView(), R.id.actionBarMessageScrollNotify).setVisibility(View
                    .GONE);
            ViewUtils.findView(getView(), R.id.userActionNavBar).setVisibility(View.GONE);
        } else {
            ViewUtils.findView(getView(), R.id.userActionNavBar).setVisibility(View
                    .VISIBLE);
        }
    }

    @Override
    public void onDataChanged(final MessageStatus status, Message message) {
        // While chat isn't ready, each change tries to register the push token and records success
        // or failure on the manager. This happens even when there is no view.
        if (!TwilioChatManager.getInstance().isChatReady()) {
            Activity activity = activityRef.get();
            if (!ActivityUtils.isActivityDead(activity)) {
                String token = RegistrationGCMIntentService.getRegistrationId(activity);
                TwilioChatManager.getInstance()
                                 .registerPushToken(token, new StatusListener() {
                                     @Override
                                     public void onSuccess() {
                                         TwilioChatManager.getInstance()
                                                          .setChatGcmRegistration(true);
                                     }

                                     @Override
                                     public void onError(ErrorInfo errorInfo) {
                                         super.onError(errorInfo);
                                         TwilioChatManager.getInstance()
                                                          .setChatGcmRegistration(false);
                                     }
                                 });
            }
        }

        if (getView() == null) {
            return;
        }
        if (MessageStatus.ADDED == status) {
            ViewPager pager = (ViewPager) ViewUtils.findView(getView(), R.id.pager);
            // A message added while another page is shown swaps the message tab's top icon to a
            // third drawable. The next selectButton call puts back one of its two registered
            // icons.
            if (pager.getCurrentItem() != 0) {
                Button messageTab = (Button) ViewUtils.findView(getView(), R.id.actionBarNavTab1);
                messageTab.setCompoundDrawablesWithIntrinsicBounds(0, 2131231310, 0, 0);
            }
        }
    }

    @Override
    public void onFlag(boolean flag) {
        // The flag value is ignored; the indicator reads the connection state again.
        updateVoiceIndicator();
    }

    @Override
    public void onDataRefresh() {
        // Hides the scroll-to-latest notice when a view exists.
        if (getView() != null) {
            ViewUtils.findView(getView(), R.id.actionBarMessageScrollNotify).setVisibility(View
                    .GONE);
        }
    }

    @Override
    public void onResult(String result) {

        // The notice is shown only when there is a view, the message page is current, the notice
        // view exists and the text isn't empty per StringUtils.isEmpty.
        if (getView() == null) {
            return;
        }
        ViewPager pager = (ViewPager) ViewUtils.findView(getView(), R.id.pager);
        if (pager.getCurrentItem() != 0) {
            return;
        }
        TextView msgView = (TextView) ViewUtils.findView(getView(), R.id.actionBarMessageScrollNotify);
        if (msgView == null) {
            return;
        }
        if (StringUtils.isEmpty(result)) {
            return;
        }
        msgView.setVisibility(View.VISIBLE);
        msgView.setText(result);

    }

    @Override
    public void onValue(String value) {

    }

    @Override
    public void onComplete() {
        // With no network, the top banner is shown while the activity is alive. With a network it
        // is hidden. Nothing happens without a view.
        if (getView() != null) {
            boolean connected = NetworkUtil.isNetworkAvailable(MainApp.getInstance()
                                                             .getApplicationContext());
            if (!connected) {
                Activity activity = activityRef.get();
                if (!ActivityUtils.isActivityDead(activity)) {
                    ViewUtils.findView(getView(), R.id.top_banner).setVisibility(View.VISIBLE);
                }
            } else {
                ViewUtils.findView(getView(), R.id.top_banner).setVisibility(View.GONE);
            }

        }
    }

    /**
     * One tab button with its two top-icon drawables. applyState draws either the active pair of
     * icon and text color or the inactive pair.
     */
    static class TabButtonState {

        private Button button;
        private int activeIconRes;
        private int inactiveIconRes;

        public TabButtonState(Button button, int activeIconRes, int inactiveIconRes) {
            this.button = button;
            this.activeIconRes = activeIconRes;
            this.inactiveIconRes = inactiveIconRes;
        }

        public void applyState(boolean state) {
            if (state) {
                button.setCompoundDrawablesWithIntrinsicBounds(0, activeIconRes, 0, 0);
                button.setTextColor(ContextCompat.getColor(MainApp.getInstance(), 2131099717));
            } else {
                button.setCompoundDrawablesWithIntrinsicBounds(0, inactiveIconRes, 0, 0);
                button.setTextColor(ContextCompat.getColor(MainApp.getInstance(), 2131099734));
            }
        }

    }

    /**
     * Group holding tab buttons and their icon states.
     */
    static class TabButtonGroup {

        /**
         * Synchronized so that single adds and reads are thread safe. Buttons keep their insertion
         * order, and that order defines the selection index.
         */
        private List<TabButtonState> buttons = Collections.synchronizedList(new ArrayList<TabButtonState>());

        public void addButton(Button button, int activeIconRes, int inactiveIconRes) {
            TabButtonState state = new TabButtonState(button, activeIconRes, inactiveIconRes);
            buttons.add(state);
        }

        /**
         * Worked example: selectButton(1) with three buttons makes 0 inactive, 1 active and 2
         * inactive. A position outside 0 to 2 leaves every button inactive.
         */
        public void selectButton(int position) {
            for (int i = 0; i < buttons.size(); i++) {
                TabButtonState buttonState = buttons.get(i);
                buttonState.applyState(i == position);
            }
        }

    }

    /**
     * Holds its activity, view and fragment only through weak references, so the buttons keeping
     * it alive do not keep them alive.
     */
    static class TabClickListener implements View.OnClickListener {

        private Reference<Activity> activityRef;
        private Reference<View> viewRef;
        private Reference<ChatRoomContainerFragment> fragmentRef;

        public TabClickListener(Activity activity, ChatRoomContainerFragment fragment, View view) {
            activityRef = new WeakReference<Activity>(activity);
            viewRef = new WeakReference<View>(view);
            fragmentRef = new WeakReference<ChatRoomContainerFragment>(fragment);
        }

        @Override
        public void onClick(View v) {
            View view = viewRef.get();
            // A collected view makes the click do nothing.
            if (view == null) {
                return;
            }
            ViewPager pager = (ViewPager) ViewUtils.findView(view, R.id.pager);
            switch (v.getId()) {
                // Tab 1 shows the message page with its input bar. Tab 2 dials. Tab 3 shows the
                // snapshot page, hides the input bar and tells listeners to hide the
                // latest-message notice.
                case R.id.actionBarNavTab1:
                    pager.setCurrentItem(0);
                    ViewUtils.findView(view, R.id.userActionNavBar).setVisibility(
                            View.VISIBLE);
                    break;
                case R.id.actionBarNavTab2:
                    connectAndDial();
                    break;
                case R.id.actionBarNavTab3:
                    pager.setCurrentItem(1);
                    ViewUtils.findView(view, R.id.userActionNavBar).setVisibility(
                            View.GONE);
                    ListenerRegistry.getInstance()
                                    .notifyCompleted("TAG_MEDICROOM_HIDE_THE_LASTEST_MSG_CALLBACK");
                    break;
            }
        }

        private void connectAndDial() {
            final Activity activity = activityRef.get();
            // Nothing happens when the activity is dead or when the token model or checker is
            // missing.
            if (ActivityUtils.isActivityDead(activity)) {
                return;
            }

            if (TwilioChatManager.getInstance().getTokenModel() == null || TwilioChatManager.getInstance().getChecker() == null) {
                return;
            }

            // GA
            GoogleAnalyticsTracker.getInstance()
                                  .sendEventByResId(2131625388,
                                          2131625652
                                  );
            // When voice isn't ready, it is registered first and the dial screen opens only after
            // onRegistered. A failed registration reports a server error and doesn't dial.
            if (!VoiceCallManager.getInstance().isReadyForCall()) {
                VoiceCallManager.getInstance()
                           .register(TwilioChatManager.getInstance().getTokenModel().token, TwilioChatManager.getInstance()
                                                                                                             .getRegistrationChannel(), TwilioChatManager.getInstance()
                                                                                                                                                         .getPushToken(), new RegistrationListener() {
                               @Override
                               public void onRegistered(String accessToken, String fcmToken) {
                                   LogUtils.debug(
                                           "Voice onRegisered"
                                   );
                                   VoiceCallManager.getInstance()
                                              .setReadyForCall(true);
                                   startDialActivity(activity);
                               }

                               @Override
                               public void onError(RegistrationException error, String accessToken, String fcmToken) {
                                   VoiceCallManager.getInstance()
                                              .setReadyForCall(false);
                                   LogUtils.warn(
                                           "Voice onRegisered onError" +
                                                   "\n" +
                                                           String.format(
                                                                   "Registration Error: %d, %s", error.getErrorCode(), error.getMessage()
                                                           )
                                   );
                                   E104RemoteException exception =
                                           new E104RemoteException(new Exception(APIErrorCodeUtils.paserApiErrorCode(
                                                   null, error.getCause()), error));
                                   MedicRoomErrorModel errorModel = ErrorHelper.buildErrorModel(APIErrorCodeUtils.paserApiErrorCode(
                                           null, error.getCause()), error.getLocalizedMessage(), error.getLocalizedMessage());

                                   ListenerRegistry.getInstance()
                                                   .notifyErrorWithCause("TAG_MEDICROOM_SERVER_FAIL_CALLBACK", MedicRoomErrorHandler.MedicRoomErrorType.SERVER_ERROR, "voice register", errorModel, exception);
                               }
                           }
                           );
            } else {
                startDialActivity(activity);
            }
        }

        /**
         * On API 23 and later, a missing RECORD_AUDIO or READ_PHONE_STATE permission triggers a
         * request for both instead of dialing. The user has to tap the dial tab again once the
         * result arrives.
         */
        private void startDialActivity(Activity activity) {
            // Will show Permission dialog
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    ((ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) !=
                            PackageManager.PERMISSION_GRANTED) || ContextCompat.checkSelfPermission(
                            activity, Manifest.permission.READ_PHONE_STATE) !=
                            PackageManager.PERMISSION_GRANTED)) {
                PermissionManager.getInstance()
                                 .requestPermissions(activity, permissions);
            } else {
                // Voice setup and registration are run again through the fragment, but only while
                // it is still alive.
                ChatRoomContainerFragment fragment = fragmentRef.get();
                if (fragment != null) {
                    fragment.initVoiceSdk();
                    fragment.registerVoice();
                }
                if (!VoiceCallManager.getInstance()
                                .isConnected()) {
                    VoiceCallManager.getInstance()
                               .setConnected(true);
                }
                Bundle bundle = new Bundle();
                // TYPE_USER_CALL marks the call as started by the user. The result returns to
                // onActivityResult under request code 10104.
                bundle.putBoolean("TYPE_USER_CALL", true);
                VoiceCallManager.getInstance()
                           .setConnected(true);
                Intent intent = new Intent(activity, DialActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                                        .putExtras(bundle);
                activity.startActivityForResult(intent, 10104);
            }

        }
    }

    /**
     * Join callback that keeps the fragment only weakly. On success, the joined channel is handed
     * to TwilioChatManager and ChatMessageHelper. On failure, the error is broadcast under the
     * Twilio-error tag.
     */
    static class ChannelJoinCallback extends CallbackListener<Channel> {

        private Reference<ChatRoomContainerFragment> fragmentRef;

        @Override
        public void onSuccess(Channel channel) {
            onChannelJoined(channel);
        }

        public ChannelJoinCallback(ChatRoomContainerFragment fragment) {
            fragmentRef = new WeakReference<ChatRoomContainerFragment>(fragment);

        }

        public void onChannelJoined(Channel channel) {
            ChatRoomContainerFragment fragment = fragmentRef.get();
            // The manager is updated first. The helper then listens to channel events and is told
            // that the channel is synchronized.
            TwilioChatManager.getInstance().onChannelUpdated(channel);

            ChatMessageHelper.getInstance();
            channel.addListener(ChatMessageHelper.getInstance());
            ChatMessageHelper.getInstance().notifySynchronized();
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            super.onError(errorInfo);
            ListenerRegistry.getInstance()
                            .notifyTwilioError("TAG_MEDICROOM_TWILIO_ERROR_CALLBACK", errorInfo);
        }
    }

    /**
     * Sends the typed text on the current channel. The field is held weakly, so the button doesn't
     * keep it alive.
     */
    static class SendButtonListener implements View.OnClickListener {

        private Reference<EditText> editTextRef;

        public SendButtonListener(EditText editText) {
            editTextRef = new WeakReference<EditText>(editText);
        }

        @Override
        public void onClick(View v) {
            EditText editText = editTextRef.get();
            if (editText == null) {
                return;
            }
            String message = editText.getText()
                                     .toString();
            // Empty input, per StringUtils.isEmpty, does nothing: the field isn't cleared and no
            // check runs.
            if (StringUtils.isEmpty(message)) {
                return;
            }
            // The field is cleared and the notice hidden before sending, whether or not a channel
            // exists.
            editText.setText("");
            ListenerRegistry.getInstance()
                            .notifyCompleted("TAG_MEDICROOM_HIDE_THE_LASTEST_MSG_CALLBACK"
                            );
            // Without a current channel nothing is sent, but the network check below still runs.
            Channel channel = TwilioChatManager.getInstance().getCurrentChannel();
            if (channel != null) {
                Messages messages = channel.getMessages();
                Message.Options options = Message.options();
                String body = message;
                if (body != null) {
                    options.withBody(body);
                }
                SendMessageCallback sendMessageCallback = new SendMessageCallback();
                if (sendMessageCallback != null) {
                    messages.sendMessage(options, sendMessageCallback);
                }
            }

            ListenerRegistry.getInstance()
                            .notifyRefresh("TAG_MEDICROOM_CHECK_NETOWKR_STATUS");

        }
    }

    /**
     * Send callback that only logs the sent body on success and broadcasts errors under the
     * Twilio-error tag. Its private constructor is reachable only from this fragment's code.
     */
    static class SendMessageCallback extends CallbackListener<Message> {

        private SendMessageCallback() {
        }

        @Override
        public void onSuccess(Message message) {
            logSendSuccess(message);
        }

        public void logSendSuccess(Message message) {
            Log.d("MessageActivity", " ---> sendMessage onSuccess: " + message.getMessageBody());
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            super.onError(errorInfo);
            Log.d("MessageActivity", " ---> sendMessage onError: " + errorInfo.toString());
            ListenerRegistry.getInstance()
                            .notifyTwilioError("TAG_MEDICROOM_TWILIO_ERROR_CALLBACK", errorInfo);
        }
    }

    /**
     * Pager adapter that can be switched off. release is one-way: no method here sets released
     * back to false.
     */
    static class ChatPagerAdapter extends BaseFragmentStatePagerAdapter {

        private boolean released;

        public ChatPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /** Drops the pages: the adapter then reports none. */
        public void release() {
            released = true;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Once released, the adapter reports 0 pages no matter how many were added.
            return released ? 0 : super.getCount();
        }

    }
}

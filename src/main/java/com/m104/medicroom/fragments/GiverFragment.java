/*
 * Shows the giver's profile header and taker history list, lets the giver switch their online
 * status, and answers incoming taker requests with an accept or deny dialog. onStart calls
 * loadGiverItems. GiverItemCallback then fills the header and the shared adapter. A tap on a
 * history row or an accepted request goes through startChatActivity, which fetches a Twilio token
 * before it opens ChatListActivity or ChatRoomActivity. A request arrives in one of two ways: as a
 * PushTypeModel in the args bundle, read in onResume, or through onPushTypeChanged. It then passes
 * through showPushConfirm and confirmGiverRequest. A taker pid present in PushTypeCache stops that
 * flow at each asynchronous step. Errors and the progress indicator are not handled here; they are
 * sent as ListenerRegistry notifications on fixed tags.
 */
package com.m104.medicroom.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;
import com.e104.apis.utils.APIErrorCodeUtils;
import com.e104.apis.utils.RetrofitManager;
import com.e104.exception.E104RemoteException;
import com.m104.MainApp;
import com.m104.R;
import com.m104.RegistrationGCMIntentService;
import com.m104.customview.MedicRoomUserInfoHeaderLayout;
import com.m104.medicroom.MedicRoomCommonContainerAdapter;
import com.m104.medicroom.activities.ChatListActivity;
import com.m104.medicroom.activities.ChatRoomActivity;
import com.m104.medicroom.activities.MedicRoomActivity;
import com.m104.medicroom.helpers.GiverStatusHelper;
import com.m104.medicroom.helpers.MedicRoomErrorHandler.MedicRoomErrorType;
import com.m104.medicroom.models.GiverItemModel;
import com.m104.medicroom.models.GiverSetStatusModel;
import com.m104.medicroom.models.MedicRoomErrorModel;
import com.m104.medicroom.models.PushTypeModel;
import com.m104.medicroom.models.RecordTakerModel;
import com.m104.medicroom.models.RequestConfirmModel;
import com.m104.medicroom.models.TwilioTokenModel;
import com.twilio.chat.ErrorInfo;
import com.twilio.chat.StatusListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ActivityUtils;
import unnamed.DialogFactory;
import unnamed.DialogManager;
import unnamed.ErrorHelper;
import unnamed.ListenerRegistry;
import unnamed.LogUtils;
import unnamed.NetworkUtil;
import unnamed.NotificationPermissionHelper;
import unnamed.ParamMap;
import unnamed.PermissionManager;
import unnamed.PreferencesHelper;
import unnamed.PushTypeCache;
import unnamed.PushTypeListener;
import unnamed.ResumeClinicApi;
import unnamed.SharedPrefUtils;
import unnamed.StringUtils;
import unnamed.TwilioChatManager;
import unnamed.TwilioChatSession;
import unnamed.VoidCallback;
import unnamed.AppConfig;
import unnamed.GoogleAnalyticsTracker;
import unnamed.ViewUtils;

/**
 * Giver feature, main page show all taker history and its status.
 */
public class GiverFragment extends Fragment implements VoidCallback, PushTypeListener.PushTypeChangeListener, MedicRoomActivity.BundleConsumer, MedicRoomActivity.BackPressInterceptor {

    /**
     * Both permissions are requested together through PermissionManager when the giver goes
     * online. The same pair is checked in the start-click handler and in
     * showPermissionSettingsDialog. The array is static so the static GiverItemCallback can pass
     * it.
     */
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Held weakly so the fragment does not keep its host alive. It is set in onAttach only when
     * the context is a FragmentActivity, its referent is cleared in onDetach, and the field is set
     * to null in onDestroy.
     */
    private Reference<FragmentActivity> activityRef;
    /**
     * Created once in onViewCreated and kept when the view is destroyed and rebuilt, so the click
     * listener and rows survive. GiverItemCallback refills it; onDestroy clears it and drops it.
     */
    private MedicRoomCommonContainerAdapter<RecyclerViewBaseAdapter.ContainerModel> adapter;
    private RecyclerView.ItemAnimator itemAnimator;
    /**
     * Pending bundle that may carry a PushTypeModel under "PUSH_TYPE_MODEL". It is filled by
     * acceptBundle or by state restore, and takePushTypeModel reads it once and then empties it.
     */
    private Bundle args;
    /**
     * True after the giver pressed deny in confirmGiverRequest. showPushConfirm reads it to skip
     * one taker-cancel notification, then resets it.
     */
    private boolean isDenyTaker;
    private boolean isNotShowAlert = true;

    /**
     * The fragment always gets a non-null arguments bundle; a null input becomes an empty Bundle.
     * These arguments are separate from the args field, which only acceptBundle and state restore
     * fill.
     */
    public static final GiverFragment newInstance(Bundle args) {
        GiverFragment fragment = new GiverFragment();
        if (args == null) {
            fragment.setArguments(new Bundle());
        } else {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void acceptBundle(Bundle bundle) {
        // Replaces any pending bundle without merging; the next onResume reads it through
        // takePushTypeModel.
        args = bundle;
    }

    public Bundle getArgs() {
        return args;
    }

    @Override
    public boolean interceptBackPress() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a FragmentActivity leaves activityRef as it was, so later code checks
        // for null before calling get.
        if (context instanceof FragmentActivity) {
            activityRef = new WeakReference<>((FragmentActivity) context);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onOptionsItemSelected receives the home (up) item set up on the toolbar in
        // onViewCreated.
        setHasOptionsMenu(true);
        // 10310 is the code that onRequestPermissionsResult compares against, so the two values
        // must stay equal.
        PermissionManager.setRequestCode(10310);
        isNotShowAlert = true;
        // Unregistering first means that if onCreate runs again for this instance, it does not
        // register this instance twice under the same tag.
        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_TWILIO_CALLBACK", this);
        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_NETWORK_FAIL_CALLBACK", this);
        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_CHECK_NETOWKR_STATUS", this);
        // These three tags stay registered until onDestroy, or until onStop when the activity is
        // already dead. The GCM tag is handled separately, only between onResume and onPause.
        ListenerRegistry.getInstance().register("TAG_MEDICROOM_TWILIO_CALLBACK", this);
        ListenerRegistry.getInstance().register("TAG_MEDICROOM_NETWORK_FAIL_CALLBACK", this);
        ListenerRegistry.getInstance().register("TAG_MEDICROOM_CHECK_NETOWKR_STATUS", this);
    }

    private PushTypeModel takePushTypeModel() {
        // Returns null when no bundle is pending or when the bundle has no model. Either way,
        // showPushConfirm then only hides the progress indicator.
        Bundle bundle = getArgs();
        PushTypeModel model = null;
        if (bundle != null) {
            //GiverFragment一次顯示時，將原本的args設為null，
            //如果再有push時，才會立即顯示，而不會顯示上一次的push。
            args = null;
            // Read after args is cleared, from the local reference. The model is still taken from
            // the bundle that was pending.
            model = bundle.getParcelable("PUSH_TYPE_MODEL");
        }
        return model;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.medicroom_merge_fragment_giver, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only on the first view creation, so a rebuilt view reuses the existing adapter, its
        // rows and its listener.
        if (adapter == null) {
            adapter = new MedicRoomCommonContainerAdapter<>();
            RecyclerViewBaseAdapter.OnItemClickListener listener = new RecyclerViewBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int type) {
                    GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_history_click, R.string.ga_active_medicroom);
                    // The cast expects the clicked row's tag to be the RecordTakerModel for that
                    // row.
                    RecordTakerModel recordTaker = (RecordTakerModel) view.getTag();
                    // The checker carries only the taker's name. The record's channelId is passed
                    // as both arguments of setChannel.
                    GiverItemModel checker = new GiverItemModel();
                    checker.name = recordTaker.name;
                    // The session is initialised before setChannel and setChecker, which use its
                    // instance.
                    TwilioChatSession.init(MainApp.getInstance().getApplicationContext());
                    TwilioChatSession.getInstance().setChannel(recordTaker.channelId, recordTaker.channelId);
                    TwilioChatSession.getInstance().setChecker(checker);
                    if (activityRef != null) {
                        // Goes through startChatActivity so a Twilio token is fetched and stored
                        // in TwilioChatSession before ChatListActivity opens.
                        startChatActivity(activityRef.get(), ChatListActivity.class);
                    }
                }
            };
            adapter.setOnItemClickListener(listener);
        }
        resetState();

        RecyclerView recyclerView = (RecyclerView) ViewUtils.findView(view, R.id.recycler_view);
        recyclerView.setAdapter(adapter);
        // A span count of 1 makes the grid a single-column list.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The toolbar becomes the support action bar with home-as-up shown, so its up arrow
        // reaches the android.R.id.home case in onOptionsItemSelected. The casts require an
        // AppCompatActivity host.
        Toolbar toolbar = (Toolbar) ViewUtils.findView(view, R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(false);
        // Wires the remind button after the toolbar is installed. This assumes the layout places
        // remind_button inside the toolbar.
        setupToolbar(toolbar);
    }

    private void resetState() {
    }

    private void setupToolbar(Toolbar toolbar) {
        // A layout without a toolbar skips the wiring. A toolbar without remind_button would fail
        // on the setOnClickListener call.
        if (toolbar != null) {
            ImageButton remindButton = (ImageButton) toolbar.findViewById(R.id.remind_button);
            remindButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRemindDialog();
                }
            });
        }
    }

    /**
     * Called from the remind button and from the first onStart. It shows nothing unless the view
     * exists and an activity is attached.
     */
    private void showRemindDialog() {
        if (getView() != null && getActivity() != null) {
            // Takes the activity from activityRef rather than getActivity. The dead-activity check
            // then guards the dialog call.
            final FragmentActivity activity = activityRef.get();
            if (!ActivityUtils.isActivityDead(activity)) {
                Dialog dialog = DialogFactory.showWarningDialog(activity, R.string.medicroom_remind_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogManager.getInstance().dismiss("TAG_SHOW_REMIND_DIALOG");
                    }
                });
                // Stored under a tag so the dialog's own button, or any other caller, can dismiss
                // it by name through DialogManager.
                DialogManager.getInstance().put("TAG_SHOW_REMIND_DIALOG", dialog);
            }
        }
    }

    /**
     * Requests the giver's details with only the global params, and delivers the result to
     * GiverItemCallback. It is called from onStart, after a successful status switch, after a
     * confirmed deny, and after each permission result.
     */
    public void loadGiverItems() {
        ResumeClinicApi mainApi = RetrofitManager
                .getInstance(AppConfig.getApiBaseUrl())
                .createService(ResumeClinicApi.class);
        Map paramMap = new ParamMap.ParamMapBuilder<>()
                .setIncludeGlobalParams(true)
                .build();
        // Passes the adapter that is current when the call is made; the callback holds it weakly.
        mainApi.getGiverDetail(paramMap).enqueue(new GiverItemCallback(this, adapter));
    }

    /**
     * A static class with weak references, so a slow request does not keep the fragment or the
     * adapter reachable. onResponse posts all of its work to MainApp.mainHandler. Each path ends
     * either in updating the header and list or in one error notification.
     */
    static class GiverItemCallback implements Callback<GiverItemModel> {

        private Reference<GiverFragment> fragmentRef;
        private Reference<MedicRoomCommonContainerAdapter> adapterRef;

        public GiverItemCallback(GiverFragment fragment, MedicRoomCommonContainerAdapter adapter) {
            fragmentRef = new WeakReference<>(fragment);
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onResponse(final Call<GiverItemModel> call, final Response<GiverItemModel> response) {
            MainApp.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // If the fragment has been collected, or its activity is gone or finishing,
                    // the response is dropped without any notification.
                    final GiverFragment fragment = fragmentRef.get();
                    if (fragment == null) {
                        return;
                    }
                    final Activity activity = fragment.getActivity();
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }

                    if (response.isSuccessful()) {
                        final GiverItemModel model = response.body();
                        // Only status "1" counts as success here. Any other value is reported as
                        // an API error, carrying the whole model.
                        if ("1".equals(model.status)) {
                            final MedicRoomCommonContainerAdapter adapter = adapterRef.get();
                            if (adapter != null) {
                                // The helper built from userStatus supplies the header's status
                                // text and dot, and decides which status the start button requests
                                // next.
                                final GiverStatusHelper statusHelper = new GiverStatusHelper(model.userStatus);
                                // The request may finish after the view was destroyed, and the
                                // header lookup below needs the view.
                                if (fragment.getView() == null) {
                                    return;
                                }
                                MedicRoomUserInfoHeaderLayout headerLayout = (MedicRoomUserInfoHeaderLayout) ViewUtils.findView(fragment.getView(), R.id.header_layout);
                                headerLayout.setName(model.name);
                                headerLayout.setUserIcon(activity, model.iconUrl);
                                headerLayout.setTitle(model.title);
                                headerLayout.setDescription(model.description);
                                headerLayout.refreshLayout();
                                headerLayout.setStatus(statusHelper.getStatusText());
                                headerLayout.setDotStatus(statusHelper.getStatusName());
                                // The listener is replaced on every load and captures this model
                                // and statusHelper. A tap therefore switches relative to the
                                // status seen at the last load.
                                headerLayout.setStartListener(new MedicRoomUserInfoHeaderLayout.OnStartClickListener() {
                                    @Override
                                    public void onStartClick(View view) {
                                        // A non-empty showHiddenMsg blocks the switch. The message
                                        // is copied into both error fields and reported as an API
                                        // error with an empty URL.
                                        if (!StringUtils.isEmpty(model.showHiddenMsg)) {
                                            model.setErrMsg(model.showHiddenMsg);
                                            model.setErrMsgDetail(model.showHiddenMsg);
                                            ListenerRegistry.getInstance().notifyError(
                                                    "TAG_MEDICROOM_API_FAIL_CALLBACK",
                                                    MedicRoomErrorType.API_ERROR,
                                                    "",
                                                    model);
                                        } else {
                                            NotificationPermissionHelper helper = new NotificationPermissionHelper();
                                            // The checks run in order: notifications first, then
                                            // runtime permissions (API 23 and above only), then
                                            // the network call. The first failing check ends the
                                            // tap.
                                            if (!helper.isNotificationEnabled(activity)) {
                                                helper.showNotificationDialog(activity);
                                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                                    && (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                                                    || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)) {
                                                // The result comes back through
                                                // onRequestPermissionsResult below, which reloads
                                                // the items whatever the outcome.
                                                PermissionManager.getInstance().requestPermissions(activity, REQUIRED_PERMISSIONS);
                                            } else {
                                                // Shown before the request; the response handler
                                                // hides it again.
                                                ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", true);
                                                // The request asks for the opposite of the current
                                                // status. For example, an online giver sends
                                                // giver_status "0", and an offline giver sends "1".
                                                final String giverApi = statusHelper.isOnline() ? "0" : "1";
                                                Map paramMap = new ParamMap.ParamMapBuilder<>()
                                                        .setIncludeGlobalParams(true)
                                                        .put("giver_status", giverApi)
                                                        .build();
                                                RetrofitManager
                                                        .getInstance(AppConfig.getApiBaseUrl())
                                                        .createService(ResumeClinicApi.class)
                                                        .setGiverStatus(paramMap)
                                                        .enqueue(new Callback<GiverSetStatusModel>() {
                                                            @Override
                                                            public void onResponse(Call<GiverSetStatusModel> call, Response<GiverSetStatusModel> response) {
                                                                ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
                                                                if (response.isSuccessful()) {
                                                                    GiverSetStatusModel statusModel = response.body();
                                                                    if (AppConfig.isTrueFlag(statusModel.status)) {
                                                                        // A successful switch reloads everything, so the
                                                                        // header shows the new status from the server.
                                                                        fragment.loadGiverItems();
                                                                    } else {
                                                                        ListenerRegistry.getInstance().notifyError(
                                                                                "TAG_MEDICROOM_API_FAIL_CALLBACK",
                                                                                MedicRoomErrorType.API_ERROR,
                                                                                ErrorHelper.getRequestUrl(call),
                                                                                statusModel);
                                                                    }
                                                                } else {
                                                                    // For a non-2xx reply, the message is the error body
                                                                    // text followed by the code. For example, a body
                                                                    // "busy" with HTTP 503 becomes "busy(code = 503)",
                                                                    // and it is used as both message and detail.
                                                                    String code = String.valueOf(response.code());
                                                                    String msg = ErrorHelper.readResponseBody(response.errorBody()) + "(code = " + code + ")";
                                                                    MedicRoomErrorModel errorModel = ErrorHelper.buildErrorModel(String.valueOf(response.code()), msg, msg);
                                                                    ListenerRegistry.getInstance().notifyErrorResolved(
                                                                            "TAG_MEDICROOM_SERVER_FAIL_CALLBACK",
                                                                            MedicRoomErrorType.SERVER_ERROR,
                                                                            ErrorHelper.getRequestUrl(call),
                                                                            errorModel);
                                                                }
                                                            }

                                                            @Override
                                                            public void onFailure(Call<GiverSetStatusModel> call, Throwable t) {
                                                                LogUtils.logThrowable(t);
                                                                // tmp stays "" only when t is null; getMessage
                                                                // itself may return null.
                                                                String tmp = "";
                                                                if (t != null) {
                                                                    tmp = t.getMessage();
                                                                }
                                                                // The parsed API error code serves as both the
                                                                // exception message and the error model's code. The
                                                                // throwable is attached as the cause.
                                                                E104RemoteException e104 = new E104RemoteException(new Exception(APIErrorCodeUtils.paserApiErrorCode(call, t), t));
                                                                MedicRoomErrorModel errorModel = ErrorHelper.buildErrorModel(APIErrorCodeUtils.paserApiErrorCode(call, t), tmp, tmp);
                                                                ListenerRegistry.getInstance().notifyErrorWithCause(
                                                                        "TAG_MEDICROOM_NETWORK_FAIL_CALLBACK",
                                                                        MedicRoomErrorType.NETWORK_ERROR,
                                                                        ErrorHelper.getRequestUrl(call),
                                                                        errorModel,
                                                                        e104);
                                                            }
                                                        });
                                            }
                                        }
                                    }
                                });
                                // The list is refilled through runOnUiThread only while the
                                // activity is alive. Clearing first replaces the rows instead of
                                // appending to them.
                                if (!ActivityUtils.isActivityDead(activity)) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            adapter.clear();
                                            List<RecyclerViewBaseAdapter.ContainerModel> list = new ArrayList<>();
                                            for (RecordTakerModel takerModel : model.recordList) {
                                                // Each record is wrapped with item type 10004, so
                                                // every row uses the same view type and carries its
                                                // record as data.
                                                list.add(new RecyclerViewBaseAdapter.ContainerModel(10004, takerModel));
                                            }
                                            adapter.addAll(list);
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            }
                        } else {
                            // Reached when the body status is not "1".
                            ListenerRegistry.getInstance().notifyError(
                                    "TAG_MEDICROOM_API_FAIL_CALLBACK",
                                    MedicRoomErrorType.API_ERROR,
                                    ErrorHelper.getRequestUrl(call),
                                    model);
                        }
                    } else {
                        // Resets state before reporting the server error, in the same way as
                        // onFailure.
                        fragment.resetState();
                        String code = String.valueOf(response.code());
                        String msg = ErrorHelper.readResponseBody(response.errorBody()) + "(code = " + code + ")";
                        MedicRoomErrorModel errorModel = ErrorHelper.buildErrorModel(String.valueOf(response.code()), msg, msg);
                        ListenerRegistry.getInstance().notifyErrorResolved(
                                "TAG_MEDICROOM_SERVER_FAIL_CALLBACK",
                                MedicRoomErrorType.SERVER_ERROR,
                                ErrorHelper.getRequestUrl(call),
                                errorModel);
                    }
                }
            });
        }

        @Override
        public void onFailure(Call<GiverItemModel> call, Throwable t) {
            // Returns early when the fragment is gone or its activity is dead, so no error is
            // reported for a screen that no longer exists.
            GiverFragment fragment = fragmentRef.get();
            if (fragment == null || ActivityUtils.isActivityDead(fragment.getActivity())) {
                return;
            }

            fragment.resetState();
            String tmp = "";
            if (t != null) {
                tmp = t.getMessage();
            }
            E104RemoteException e104 = new E104RemoteException(new Exception(APIErrorCodeUtils.paserApiErrorCode(call, t), t));
            MedicRoomErrorModel errorModel = ErrorHelper.buildErrorModel(APIErrorCodeUtils.paserApiErrorCode(call, t), tmp, tmp);
            ListenerRegistry.getInstance().notifyErrorWithCause(
                    "TAG_MEDICROOM_NETWORK_FAIL_CALLBACK",
                    MedicRoomErrorType.NETWORK_ERROR,
                    ErrorHelper.getRequestUrl(call),
                    errorModel,
                    e104);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The preference flag is set after the dialog is first shown. The remind dialog therefore
        // appears only on the first onStart while the flag is false, and after that only from the
        // toolbar button.
        if (!PreferencesHelper.getInstance().isShowGiverRemindDialog()) {
            showRemindDialog();
            PreferencesHelper.getInstance().setShowGiverRemindDialog(true);
        }
        // The list and header are reloaded on every start, so returning from a chat shows fresh
        // data.
        loadGiverItems();
        // Notifies the listeners of TAG_MEDICROOM_CHECK_NETOWKR_STATUS, a tag this fragment
        // registered for in onCreate.
        ListenerRegistry.getInstance().notifyRefresh("TAG_MEDICROOM_CHECK_NETOWKR_STATUS");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The GCM tag is registered only while the fragment is resumed; onPause removes it.
        ListenerRegistry.getInstance().register("TAG_MEDICROOM_GCM_CALLBACK", this);
        PushTypeModel model = takePushTypeModel();
        // Consumes any pending push from args. With no model, or with a null activity,
        // showPushConfirm only hides the progress indicator.
        showPushConfirm(activityRef.get(), model);
    }

    @Override
    public void onPause() {
        super.onPause();
        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_GCM_CALLBACK", this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleanup here runs only when the host is dead. Otherwise the dialog and registrations
        // remain until onDestroy.
        if (ActivityUtils.isActivityDead(activityRef.get())) {
            DialogManager.getInstance().dismiss("GIVER_CONFIRM_DIALOG");
            ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_TWILIO_CALLBACK", this);
            ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_NETWORK_FAIL_CALLBACK", this);
            ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_CHECK_NETOWKR_STATUS", this);
        }
    }

    private void showPushConfirm(final FragmentActivity activity, final PushTypeModel model) {
        // No request to answer, so only the progress indicator is hidden.
        if (model == null) {
            ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
            return;
        }
        // The taker pid is already in PushTypeCache. Any open confirm dialog is closed and no new
        // one is shown.
        if (PushTypeCache.getInstance().contains(model.takerPid)) {
            ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
            DialogManager.getInstance().dismiss("GIVER_CONFIRM_DIALOG");
            // Example: the giver denies taker A, which sets isDenyTaker to true. When A's pid is
            // next seen here, the flag resets and no cancel is sent. A later cancelled request
            // does send TAG_MEDICROOM_TAKER_CANCEL_REQUEST_CALLBACK with its pid.
            if(isDenyTaker) {
                isDenyTaker = false;
            }else {
                // After this giver denied, the taker's cancel is not reported once more.
                ListenerRegistry.getInstance().notifyTextReceived("TAG_MEDICROOM_TAKER_CANCEL_REQUEST_CALLBACK", model.takerPid);
            }
            return;
        }

        LogUtils.debug("_GiverItemModel.giverPid: " + model.giverPid);

        // The dialog is stored under GIVER_CONFIRM_DIALOG so the cancel path above and onStop can
        // dismiss it by tag.
        if (activity != null && !activity.isFinishing()) {
            final Dialog dialog = DialogFactory.showFormattedConfirmDialog(activity,
                    model.takerName,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {     //拒絕
                            GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_refuse, R.string.ga_active_medicroom);
                            // Deny sends giver_confirm "0". No progress is shown before the call,
                            // but confirmGiverRequest shows it itself.
                            confirmGiverRequest(activity, model, "0");
                            DialogManager.getInstance().dismiss("GIVER_CONFIRM_DIALOG");
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {       //接受
                            GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_accept, R.string.ga_active_medicroom);
                            // Accept shows progress before the request. It stays visible until the
                            // chat start flow hides it.
                            ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", true);
                            confirmGiverRequest(activity, model, "1");
                            DialogManager.getInstance().dismiss("GIVER_CONFIRM_DIALOG");
                        }
                    });
            DialogManager.getInstance().put("GIVER_CONFIRM_DIALOG", dialog);
        } else {
            ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
        }
    }

    /**
     * @param giverConfirm "0" : deny, "1" : confirm.
     */
    private void confirmGiverRequest(final FragmentActivity activity, final PushTypeModel model, final String giverConfirm) {
        // The flag is set before the request, so a cancellation arriving while it is in flight
        // already sees the deny. Any value other than "1" counts as a deny.
        if ("1".equals(giverConfirm)) {
            isDenyTaker = false;
        } else {
            isDenyTaker = true;
        }
        // Captured so the response handler can check PushTypeCache for this taker after the
        // request returns.
        final String takerPid = model.takerPid;
        // Drops this push model from ListenerRegistry before answering it.
        ListenerRegistry.getInstance().removePushType(model);
        final GiverItemModel checker = new GiverItemModel();
        // The taker's pid goes into checker.giverPid. startChatActivity checks that field against
        // PushTypeCache, which lets a taker cancellation stop the chat start.
        checker.giverPid = model.takerPid;
        checker.name = model.takerName;
        TwilioChatManager.getInstance().setChecker(checker);

        ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", true);
        // Sends the taker pid and the current user's pid and name as giver, together with the "0"
        // or "1" answer.
        Map paramMap = new ParamMap.ParamMapBuilder<>()
                .setIncludeGlobalParams(true)
                .put("taker_pid", model.takerPid)
                .put("giver_pid", MainApp.getInstance().currentUser.getPID())
                .put("giver_name", MainApp.getInstance().currentUser.getName())
                .put("giver_confirm", giverConfirm)
                .build();
        RetrofitManager
                .getInstance(AppConfig.getApiBaseUrl())
                .createService(ResumeClinicApi.class)
                .confirmAsGiver(paramMap)
                .enqueue(new Callback<RequestConfirmModel>() {
                    @Override
                    public void onResponse(Call<RequestConfirmModel> call, Response<RequestConfirmModel> response) {
                        // If the taker cancelled while the request was in flight, the reply is
                        // ignored entirely and only the progress indicator is hidden.
                        if (PushTypeCache.getInstance().contains(takerPid)) {
                            ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
                            return;
                        }
                        if (response.isSuccessful()) {
                            final RequestConfirmModel confirmModel = response.body();
                            if (AppConfig.isTrueFlag(confirmModel.status)) {
                                ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
                                if ("1".equals(giverConfirm)) {    //同意
                                    // On an accepted answer, the chat setup is posted to the main
                                    // handler. Progress is shown again, the resume vno and channel
                                    // name and sid are stored, and then ChatRoomActivity is
                                    // started.
                                    MainApp.mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", true);
                                            TwilioChatManager.getInstance().setResumeVno(confirmModel.resumeVno);
                                            TwilioChatManager.getInstance().setChannel(confirmModel.channelName, confirmModel.channelSid);
                                            LogUtils.debug("confirmModel.channelName: " + confirmModel.channelName + " , confirmModel.channelSid: " + confirmModel.channelSid);
                                            GiverFragment.this.startChatActivity(activity, ChatRoomActivity.class);
                                        }
                                    });
                                } else {    //拒絕
                                    // A confirmed deny reloads the history, so the list reflects
                                    // the answer.
                                    loadGiverItems();
                                }
                            } else {
                                ListenerRegistry.getInstance().notifyError(
                                        "TAG_MEDICROOM_API_FAIL_CALLBACK",
                                        MedicRoomErrorType.API_ERROR,
                                        ErrorHelper.getRequestUrl(call),
                                        confirmModel);
                            }
                        } else {
                            String code = String.valueOf(response.code());
                            String msg = ErrorHelper.readResponseBody(response.errorBody()) + "(code = " + code + ")";
                            MedicRoomErrorModel errorModel = ErrorHelper.buildErrorModel(String.valueOf(response.code()), msg, msg);
                            ListenerRegistry.getInstance().notifyErrorResolved(
                                    "TAG_MEDICROOM_SERVER_FAIL_CALLBACK",
                                    MedicRoomErrorType.SERVER_ERROR,
                                    ErrorHelper.getRequestUrl(call),
                                    errorModel);
                        }
                    }

                    @Override
                    public void onFailure(Call<RequestConfirmModel> call, Throwable t) {
                        LogUtils.logThrowable(t);
                        String tmp = "";
                        if (t != null) {
                            tmp = t.getMessage();
                        }
                        E104RemoteException e104 = new E104RemoteException(new Exception(APIErrorCodeUtils.paserApiErrorCode(call, t), t));
                        MedicRoomErrorModel errorModel = ErrorHelper.buildErrorModel(APIErrorCodeUtils.paserApiErrorCode(call, t), tmp, tmp);
                        ListenerRegistry.getInstance().notifyErrorWithCause(
                                "TAG_MEDICROOM_NETWORK_FAIL_CALLBACK",
                                MedicRoomErrorType.NETWORK_ERROR,
                                ErrorHelper.getRequestUrl(call),
                                errorModel,
                                e104);
                    }
                });
    }

    /**
     * targetClass is ChatListActivity for a history row and ChatRoomActivity for an accepted
     * request. Both paths fetch a Twilio token for user_pid. The list path stores the token in
     * TwilioChatSession and opens the list. The room path stores it in TwilioChatManager, connects
     * the chat client, registers the push token and then opens the room.
     */
    private void startChatActivity(final FragmentActivity activity, final Class targetClass) {
        // Classes are compared by name. The cancel check applies only to the chat room.
        if (ChatRoomActivity.class.getName().equals(targetClass.getName())) {
            GiverItemModel checker = TwilioChatManager.getInstance().getChecker();
            // The same cancel check is repeated before the token request, after its response, and
            // after the chat connects. A cancellation can arrive during any of these asynchronous
            // steps.
            if (checker != null && PushTypeCache.getInstance().contains(checker.giverPid)) {
                ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
                return;
            }
        }
        // Shown here; every successful path hides it again before it starts an activity or stops.
        ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", true);

        Map paramMap = new ParamMap.ParamMapBuilder<>()
                .setIncludeGlobalParams(true)
                .put("user_pid", MainApp.getInstance().currentUser.getPID())
                .build();
        RetrofitManager
                .getInstance(AppConfig.getApiBaseUrl())
                .createService(ResumeClinicApi.class)
                .getTwilioToken(paramMap)
                .enqueue(new Callback<TwilioTokenModel>() {
                    @Override
                    public void onResponse(Call<TwilioTokenModel> call, Response<TwilioTokenModel> response) {
                        if (ChatRoomActivity.class.getName().equals(targetClass.getName())) {
                            GiverItemModel checker = TwilioChatManager.getInstance().getChecker();
                            if (checker != null && PushTypeCache.getInstance().contains(checker.giverPid)) {
                                ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
                                return;
                            }
                        }
                        if (response.isSuccessful()) {
                            TwilioTokenModel tokenModel = response.body();
                            // The list and the room keep their tokens in different holders:
                            // TwilioChatSession for the list, TwilioChatManager for the room.
                            if (ChatListActivity.class.getName().equals(targetClass.getName())) {
                                TwilioChatSession.getInstance().setTokenModel(tokenModel);
                            } else {
                                TwilioChatManager.getInstance().setTokenModel(tokenModel);
                                // The client is initialised from the token just stored, so
                                // setTokenModel must come first.
                                TwilioChatManager.getInstance().initChatClient();
                            }
                            if (ChatListActivity.class.getName().equals(targetClass.getName())) {
                                ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
                                if (!ActivityUtils.isActivityDead(activity)) {
                                    Intent intent = new Intent(activity, targetClass);
                                    // FLAG_ACTIVITY_SINGLE_TOP reuses the list activity if it is
                                    // already at the top instead of stacking another one.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    activity.startActivity(intent);
                                }
                            } else {
                                TwilioChatManager.getInstance().connectChat(new StatusListener() {
                                    @Override
                                    public void onSuccess() {

                                        // Without a GCM registration id, the room is not opened
                                        // and only the progress indicator is hidden.
                                        if (!StringUtils.isEmpty(RegistrationGCMIntentService.getRegistrationId(MainApp.getInstance()))) {
                                            if (ChatRoomActivity.class.getName().equals(targetClass.getName())) {
                                                GiverItemModel checker = TwilioChatManager.getInstance().getChecker();
                                                if (checker != null && PushTypeCache.getInstance().contains(checker.giverPid)) {
                                                    ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
                                                    return;
                                                }
                                            }
                                            // The registration result is only recorded as a flag.
                                            // The activity start below does not wait for it.
                                            TwilioChatManager.getInstance().registerPushToken(RegistrationGCMIntentService.getRegistrationId(MainApp.getInstance()), new StatusListener() {
                                                @Override
                                                public void onSuccess() {
                                                    TwilioChatManager.getInstance().setChatGcmRegistration(true);
                                                }

                                                @Override
                                                public void onError(ErrorInfo errorInfo) {
                                                    super.onError(errorInfo);
                                                    TwilioChatManager.getInstance().setChatGcmRegistration(false);
                                                }
                                            });
                                            ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
                                            Intent intent = new Intent(activity, targetClass);
                                            if (ChatListActivity.class.getName().equals(targetClass.getName())) {
                                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            }
                                            activity.startActivity(intent);
                                        } else {
                                            ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
                                        }
                                    }

                                    @Override
                                    public void onError(ErrorInfo errorInfo) {
                                        super.onError(errorInfo);
                                        LogUtils.debug("chat onError: " + errorInfo.getMessage());
                                        // Connection errors are sent to the Twilio error tag with
                                        // the ErrorInfo for listeners to handle.
                                        ListenerRegistry.getInstance().notifyTwilioError("TAG_MEDICROOM_TWILIO_ERROR_CALLBACK", errorInfo);
                                    }
                                });
                            }
                        } else {
                            // A non-2xx token reply is reported as a server error with the body
                            // text and code, using the same format as the other calls.
                            String code = String.valueOf(response.code());
                            String msg = ErrorHelper.readResponseBody(response.errorBody()) + "(code = " + code + ")";
                            MedicRoomErrorModel errorModel = ErrorHelper.buildErrorModel(String.valueOf(response.code()), msg, msg);
                            ListenerRegistry.getInstance().notifyErrorResolved(
                                    "TAG_MEDICROOM_SERVER_FAIL_CALLBACK",
                                    MedicRoomErrorType.SERVER_ERROR,
                                    ErrorHelper.getRequestUrl(call),
                                    errorModel);
                        }
                    }

                    @Override
                    public void onFailure(Call<TwilioTokenModel> call, Throwable t) {
                        LogUtils.logThrowable(t);
                        String tmp = "";
                        if (t != null) {
                            tmp = t.getMessage();
                        }
                        E104RemoteException e104 = new E104RemoteException(new Exception(APIErrorCodeUtils.paserApiErrorCode(call, t), t));
                        MedicRoomErrorModel errorModel = ErrorHelper.buildErrorModel(APIErrorCodeUtils.paserApiErrorCode(call, t), tmp, tmp);
                        ListenerRegistry.getInstance().notifyErrorWithCause(
                                "TAG_MEDICROOM_NETWORK_FAIL_CALLBACK",
                                MedicRoomErrorType.NETWORK_ERROR,
                                ErrorHelper.getRequestUrl(call),
                                errorModel,
                                e104);
                    }
                });
    }

    /**
     * Picks the message for the first missing permission, microphone before phone state. When both
     * are granted, msgId stays 0 and no dialog is shown.
     */
    private void showPermissionSettingsDialog() {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        int msgId = 0;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            msgId = R.string.medicroom_taker_mic_permission_text;
        } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            msgId = R.string.medicroom_taker_call_permission_text;
        }
        if (msgId != 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setMessage(msgId)
                    .setPositiveButton(R.string.medicroom_taker_mic_permission_setting, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            // Opens this app's details page in system settings, where the user can
                            // grant the permissions manually.
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setData(Uri.parse("package:" + activity.getPackageName()));
                            activity.startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.feedback_url_dialog_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setCancelable(false);
            // The dialog can only be closed with its buttons. Cancel does nothing beyond closing
            // it.
            builder.show().setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like a back press on the host activity.
            case android.R.id.home:
                getActivity().onBackPressed();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Set false when the view goes away. onCreate sets it true again, and it is saved and
        // restored with the state.
        isNotShowAlert = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears only the referent, so activityRef stays non-null and get returns null until
        // onDestroy sets the field to null.
        if (activityRef != null) {
            activityRef.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Final removal of the three tags that onCreate registered. onStop may already have
        // removed them when the activity died.
        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_TWILIO_CALLBACK", this);
        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_NETWORK_FAIL_CALLBACK", this);
        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_CHECK_NETOWKR_STATUS", this);
        if (adapter != null) {
            adapter.clear();
        }
        // Drops the pending push, the adapter and the activity reference, so a new instance starts
        // from empty state.
        args = null;
        adapter = null;
        itemAnimator = null;
        activityRef = null;
    }

    /**
     * Posted by onPushTypeChanged, so showPushConfirm runs later on the main handler. Both
     * references are weak. If either the fragment or the model has been collected by then, nothing
     * is shown.
     */
    static class ShowConfirmTask implements Runnable {

        private Reference<GiverFragment> fragmentRef;
        private Reference<PushTypeModel> modelRef;

        public ShowConfirmTask(GiverFragment fragment, PushTypeModel model) {
            fragmentRef = new WeakReference<>(fragment);
            modelRef = new WeakReference<>(model);
        }

        @Override
        public void run() {
            GiverFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            PushTypeModel model = modelRef.get();
            if (model == null) {
                return;
            }
            // Uses getActivity at run time rather than activityRef. A detached fragment passes
            // null, which showPushConfirm handles by hiding progress.
            fragment.showPushConfirm(fragment.getActivity(), model);
        }
    }

    @Override
    public void onComplete() {
        // Toggles the no-network banner. It is shown only when there is no network, the activity
        // is alive and the view exists. It is hidden whenever the network is available and the
        // view exists.
        if (!NetworkUtil.isNetworkAvailable(MainApp.getInstance().getApplicationContext())) {
            if (activityRef != null && !ActivityUtils.isActivityDead(activityRef.get())) {
                if (getView() != null) {
                    ViewUtils.findView(getView(), R.id.no_network_alert_view).setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (getView() != null) {
                ViewUtils.findView(getView(), R.id.no_network_alert_view).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPushTypeChanged(PushTypeModel data) {
        // The change is not handled directly. It is wrapped in ShowConfirmTask and posted to
        // MainApp.mainHandler.
        ShowConfirmTask task = new ShowConfirmTask(this, data);
        MainApp.mainHandler.post(task);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // PermissionManager routes the result. onPermissionResult handles it here, and onFallback
        // passes it to the default Fragment handling.
        PermissionManager.getInstance().dispatchPermissionResult(new PermissionManager.PermissionCallback() {
            @Override
            public void onPermissionResult(int code, String[] perms, int[] results) {
                if (code == 10310) {
                    boolean allGranted = true;
                    // Scans the outer grantResults, not the callback's results argument.
                    for (int res : grantResults) {
                        if (res != PackageManager.PERMISSION_GRANTED) {
                            allGranted = false;
                            break;
                        }
                    }
                    // Reloads on every result, granted or not, so the header and start button
                    // reflect the current state.
                    loadGiverItems();
                    if (activityRef != null) {
                        FragmentActivity activity = activityRef.get();
                        if (ActivityUtils.isActivityDead(activity)) {
                            return;
                        }

                        // Both rationale checks returning false means either that the user has
                        // never been asked, or that they chose not to be asked again. The first
                        // time only the preference flag is stored. On later results the settings
                        // dialog is offered. Example: the first false/false result stores true
                        // with no dialog; the next false/false result calls
                        // showPermissionSettingsDialog, which shows nothing if both permissions
                        // are by then granted.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_PHONE_STATE)) {
                                if (SharedPrefUtils.getBoolean("TAG_PERMISSION_CHECK", false)) {
                                    showPermissionSettingsDialog();
                                } else {
                                    SharedPrefUtils.putValue("TAG_PERMISSION_CHECK", true);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFallback(int code, String[] perms, int[] results) {
                // Results that PermissionManager does not claim go to the default Fragment
                // handling with the original arguments.
                GiverFragment.super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }, requestCode, permissions, grantResults);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // State is written only when a push bundle is pending. With args null, the deny flag, the
        // alert flag and the chat manager state are not saved.
        if (outState != null && args != null) {
            outState.putBundle("mArgs", args);
            outState.putBoolean("isDenyTaker", isDenyTaker);
            outState.putBoolean("isNotShowAlert", isNotShowAlert);
            TwilioChatManager.getInstance().saveState(outState);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // The class loader is set so the PushTypeModel parcelable inside the nested "mArgs"
            // bundle can be read back.
            savedInstanceState.setClassLoader(getClass().getClassLoader());
            args = savedInstanceState.getBundle("mArgs");
            // Keys that were not saved, because args was null at save time, read back as false.
            isDenyTaker = savedInstanceState.getBoolean("isDenyTaker");
            isNotShowAlert = savedInstanceState.getBoolean("isNotShowAlert");
            TwilioChatManager.getInstance().restoreState(savedInstanceState);
        }
    }
}

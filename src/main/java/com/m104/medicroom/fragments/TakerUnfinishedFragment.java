/*
 * Shows a two-column list of givers fetched page by page from ResumeClinicApi.getGiverList,
 * narrowed by an industry id, and leads a taker from tapping an online giver into a chat. A tap
 * passes permission and resume checks, fetches resume candidates, lets the user pick one and
 * agree, then applies. A successful apply shows a GoldenMessageFragment and polls getTakerWait on
 * a countdown until the giver can join, a poll fails or four polls pass. A joinable state or a
 * push reply leads to confirmAsTaker, a Twilio token, a chat connection and ChatRoomActivity.
 * Progress, errors and confirmations travel through ListenerRegistry tags, and the static
 * countdownIndex and goldenMessageFragment are shared with the nested callbacks.
 */
package com.m104.medicroom.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import com.google.android.material.snackbar.Snackbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;
import com.e104.apis.utils.APIErrorCodeUtils;
import com.e104.apis.utils.RetrofitManager;
import com.e104.exception.E104RemoteException;
import com.m104.MainApp;
import com.m104.R;
import com.m104.RegistrationGCMIntentService;
import com.m104.medicroom.MedicRoomCommonContainerAdapter;
import com.m104.match.models.ExtendsContainerModel;
import com.m104.medicroom.activities.ChatRoomActivity;
import com.m104.medicroom.activities.MedicRoomActivity;
import com.m104.medicroom.helpers.GiverStatusHelper;
import com.m104.medicroom.helpers.MedicRoomErrorHandler;
import com.m104.medicroom.models.GiverItemModel;
import com.m104.medicroom.models.GoldMessageModel;
import com.m104.medicroom.models.MedicRoomErrorModel;
import com.m104.medicroom.models.MedicRoomFilterModel;
import com.m104.medicroom.models.PushTypeModel;
import com.m104.medicroom.models.RequestCheckingModel;
import com.m104.medicroom.models.RequestConfirmModel;
import com.m104.medicroom.models.ResumeCandidateListModel;
import com.m104.medicroom.models.ResumeCandidateModel;
import com.m104.medicroom.models.TakerUnfinisedModel;
import com.m104.medicroom.models.TakerWaitModel;
import com.m104.medicroom.models.TwilioTokenModel;
import com.twilio.chat.ErrorInfo;
import com.twilio.chat.StatusListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ActivityUtils;
import unnamed.AppConfig;
import unnamed.CheckStateRegistry;
import unnamed.DelayedTaskRunner;
import unnamed.DialogFactory;
import unnamed.DialogManager;
import unnamed.DragCallback;
import unnamed.ErrorHelper;
import unnamed.FragmentHelper;
import unnamed.GoogleAnalyticsTracker;
import unnamed.ListenerRegistry;
import unnamed.LogUtils;
import unnamed.MedicRoomFilterListener;
import unnamed.NetworkUtil;
import unnamed.NotificationPermissionHelper;
import unnamed.ParamMap;
import unnamed.PermissionManager;
import unnamed.PushTypeCache;
import unnamed.PushTypeListener;
import unnamed.ScrollLock;
import unnamed.RequestConfirmBase;
import unnamed.TitleViewHolder;
import unnamed.ResumeClinicApi;
import unnamed.SharedPrefUtils;
import unnamed.StringUtils;
import unnamed.TwilioChatManager;
import unnamed.TwilioTokenListener;
import unnamed.ViewUtils;
import unnamed.ViewUtils2;
import unnamed.VoidCallback;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Gets ListenerRegistry callbacks through the listener interfaces it implements, and bundles and
 * back presses from MedicRoomActivity. The static nested classes below hold it through
 * WeakReference, so a pending network reply does not keep a destroyed fragment reachable.
 */
public class TakerUnfinishedFragment extends Fragment
        implements VoidCallback, MedicRoomFilterListener, PushTypeListener.PushTypeSelectListener,
        RequestConfirmBase.RequestConfirmListener, TwilioTokenListener,
        MedicRoomActivity.BundleConsumer,
        MedicRoomActivity.BackPressInterceptor {
    /**
     * Runtime permissions requested together when an online giver is tapped. showPermissionDialog
     * checks them in this same order to choose its message.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * Handed to PermissionManager in onCreate and compared in onRequestPermissionsResult, to pick
     * out this screen's permission request.
     */
    private static final int PERMISSION_REQUEST_CODE = 10311;
    /**
     * Delay values for successive getTakerWait polls, one entry per startCheckingCountdown call.
     * The array length, 4, is also the poll limit that TakerCountdownRunnable checks before it
     * gives up.
     */
    private static final int[] COUNTDOWN_SECONDS = {10, 10, 20, 20};
    /**
     * Static index into COUNTDOWN_SECONDS, shared by every instance and by TakerCountdownRunnable.
     * TakerCheckingCallback sets it to 0 before the first poll, and each startCheckingCountdown
     * reads it and then advances it, so over one wait it goes 0, 1, 2, 3, 4.
     */
    private static int countdownIndex = 0;
    /**
     * Next page to ask getGiverList for. It starts at 1, moves forward only after a reply with
     * status "1", and is set back to 1 by refresh, a filter change and onResume.
     */
    private int page = 1;
    /**
     * Set only by acceptBundle. popPushTypeModel reads a pending push model from it and removes
     * it.
     */
    private Bundle bundle;
    /**
     * Sent as ind_id with every list request. "0" is the value used when no filter is chosen or
     * the chosen filter has an empty id.
     */
    private String indId = "0";
    /**
     * Paired with indId and read here only for debug logging.
     */
    private String indName = "";
    /**
     * Main list: a footer row, an optional ad row with a filter row, then one row per giver. It is
     * cleared and set to null in onDestroy.
     */
    private MedicRoomCommonContainerAdapter adapter;
    /**
     * Holds the industry filter rows. applyFilters fills it once, from the first reply that
     * carries filters. The filter dialog shows it, and taps on offline givers search it for an
     * industry name.
     */
    private MedicRoomCommonContainerAdapter filterAdapter;
    /**
     * Scroll lock shared with loadMoreCallback and scrollListener. It is disabled while a page
     * request is in flight and enabled again when most replies are handled.
     */
    private ScrollLock.RecyclerScrollLock scrollTracker;
    private TakerLoadMoreCallback loadMoreCallback;
    private TakerScrollListener scrollListener;
    private TakerRefreshListener refreshListener;
    /**
     * Static so that the static nested TakerCheckingCallback can assign it. It holds the message
     * fragment shown during the countdown, which is removed on join, on push type "302", on chat
     * connect or error, and in onStop.
     */
    private static GoldenMessageFragment goldenMessageFragment;
    /**
     * The giver being polled. startCheckingCountdown saves it so that onStop can send the decline
     * for that giver.
     */
    private GiverItemModel giverItem;
    /**
     * Holds the subscription that waits for a push registration id in onTokenReceived. onDestroy
     * clears it, which disposes that subscription.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The fragment always gets a non-null arguments Bundle, an empty one when null is passed.
     * Those arguments are separate from the bundle field, which only acceptBundle sets.
     */
    public static TakerUnfinishedFragment newInstance(Bundle bundle) {
        TakerUnfinishedFragment fragment = new TakerUnfinishedFragment();
        if (bundle == null) {
            fragment.setArguments(new Bundle());
        } else {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void acceptBundle(Bundle bundle) {
        // The stored bundle is read on the next onResume through popPushTypeModel, so a push
        // delivered here is acted on when the fragment resumes.
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * Always returns false, so this fragment never claims a back press.
     */
    @Override
    public boolean interceptBackPress() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The request code is set before any permission request from this screen, so that
        // PermissionManager uses the code this fragment later compares against.
        PermissionManager.setRequestCode(PERMISSION_REQUEST_CODE);
        // Paging and filter values go back to their defaults each time the fragment is created.
        page = 1;
        indId = "0";
        indName = "";
        // Each tag is unregistered before it is registered, so a repeated onCreate on the same
        // instance starts from no earlier entry for this fragment under that tag.
        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_GCM_CALLBACK", this);
        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_TWILIO_CALLBACK", this);
        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_API_FAIL_CALLBACK", this);
        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_INDUSTRY_FILTER_ID_CALLBACK", this);
        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_TAKER_CONFIRM_CALLBACK", this);
        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_CHECK_NETOWKR_STATUS", this);
        // These registrations are undone in the same order in onDestroy. Push, token, API-failure,
        // filter, confirm and network-status notifications reach this fragment only between the
        // two calls.
        ListenerRegistry.getInstance().register("TAG_MEDICROOM_GCM_CALLBACK", this);
        ListenerRegistry.getInstance().register("TAG_MEDICROOM_TWILIO_CALLBACK", this);
        ListenerRegistry.getInstance().register("TAG_MEDICROOM_API_FAIL_CALLBACK", this);
        ListenerRegistry.getInstance().register("TAG_MEDICROOM_INDUSTRY_FILTER_ID_CALLBACK", this);
        ListenerRegistry.getInstance().register("TAG_MEDICROOM_TAKER_CONFIRM_CALLBACK", this);
        ListenerRegistry.getInstance().register("TAG_MEDICROOM_CHECK_NETOWKR_STATUS", this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_medicroom, container, false);

        return rootView;
    }

    /**
     * Shows a non-cancellable dialog for the first missing permission, checking microphone before
     * phone state. The positive button opens this app's system settings page and the negative
     * button only closes the dialog. When both permissions are granted, dialogMsgId stays 0 and no
     * dialog is shown.
     */
    private void showPermissionDialog() {
        final Activity activity = getActivity();
        if (activity != null) {
            int dialogMsgId = 0;
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                dialogMsgId = R.string.permission_mic;
            } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                dialogMsgId = R.string.permission_phone;
            }

            if (dialogMsgId != 0) {
                new AlertDialog.Builder(activity)
                        .setMessage(dialogMsgId)
                        .setPositiveButton(R.string.activity_settings_title, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //開啟系統設定頁面
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                // The package scheme with this app's package name makes the
                                // details-settings action open this app's own settings page.
                                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                                activity.startActivity(intent);
                            }
                        })
                        .setNegativeButton(R.string.err_msg_go_setting_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //do nothing
                            }
                        })
                        .setCancelable(false)
                        .show()
                        .setCanceledOnTouchOutside(false);
            }
        }
    }

    /**
     * Adapters, the scroll lock and the listeners are built only while they are null, so a view
     * recreated for the same instance reuses the same list data and helpers and only binds them to
     * the new views.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Main list
        if (scrollTracker == null) {
            scrollTracker = new ScrollLock.RecyclerScrollLock();
        }
        if (adapter == null) {
            adapter = new MedicRoomCommonContainerAdapter();
            adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position, int viewType) {
                    final FragmentActivity activity = getActivity();
                    // Taps that arrive while the activity is null or finishing are dropped,
                    // because every branch below needs a live activity for its dialogs or
                    // requests.
                    if (activity == null || activity.isFinishing()) return;
                    // Both PushTypeCache flags are cleared at the start of every tap, before the
                    // giver's status is looked at.
                    PushTypeCache.getInstance().setActive(false);
                    PushTypeCache.getInstance().setMuted(false);
                    // The row view's tag carries its GiverItemModel. GiverStatusHelper maps the
                    // model's userStatus to a GiverStatus, and a status none of the branches below
                    // match does nothing.
                    GiverItemModel model = (GiverItemModel) v.getTag();
                    GiverStatusHelper helper = new GiverStatusHelper(model.userStatus);
                    // An online giver goes through these gates in order: notifications enabled,
                    // then microphone and phone-state permissions on API 23 and up, then a resume
                    // exists, then the resume is complete. Only when every gate passes does the
                    // resume-candidate request start.
                    if (GiverStatusHelper.GiverStatus.ONLINE == helper.getStatus()) {
                        NotificationPermissionHelper permissionHelper = new NotificationPermissionHelper();
                        if (!ActivityUtils.isActivityDead(activity) && permissionHelper.isNotificationEnabled(activity)) {
                            // Below API 23 permissions are granted at install time, so the runtime
                            // check applies only from M on.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                    && (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                                    || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)) {
                                // The result comes back through onRequestPermissionsResult. The
                                // tap is not replayed afterwards, so the user taps the giver again
                                // once the permissions are granted.
                                PermissionManager.getInstance().requestPermissions(activity, PERMISSIONS);
                            } else if (MainApp.getInstance().hasNoResume()) {
                                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_resume_dialog_step1_show, 2131625654);
                                // Each button dismisses the dialog by the tag it is registered
                                // under right after. The second button opens the resume page
                                // first.
                                Dialog dialog = DialogFactory.showNoResumeDialog(activity, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogManager.getInstance().dismiss("TAG_SHOW_NO_RESUME_DIALOG");
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        openResumePage();
                                        DialogManager.getInstance().dismiss("TAG_SHOW_NO_RESUME_DIALOG");
                                    }
                                });
                                DialogManager.getInstance().register("TAG_SHOW_NO_RESUME_DIALOG", dialog);
                            } else if (MainApp.getInstance().hasIncompleteResume()) {
                                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_resume_dialog_step1_show, 2131625654);
                                // Same two-button flow as the no-resume dialog, but under its own
                                // tag, so each dialog can be dismissed separately in onStop.
                                Dialog dialog = DialogFactory.showIconTitleDialog(activity, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogManager.getInstance().dismiss("TAG_SHOW_RESUME_NOT_COMPLETE_DIALOG");
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        openResumePage();
                                        DialogManager.getInstance().dismiss("TAG_SHOW_RESUME_NOT_COMPLETE_DIALOG");
                                    }
                                });
                                DialogManager.getInstance().register("TAG_SHOW_RESUME_NOT_COMPLETE_DIALOG", dialog);
                            } else {
                                //當前狀態為 ONLINE,且全部權限條件皆OK, 從此刻起才顯示 progress_bar
                                ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", true);
                                // The tapped giver becomes the chat checker before the request is
                                // sent, so handlePushType later finds a checker already set and
                                // does not build one from the push.
                                TwilioChatManager.getInstance().setChecker(model);
                                Map<String, String> paramMap = new ParamMap.ParamMapBuilder().setIncludeGlobalParams(true).build();
                                // The callback holds the activity and this fragment weakly and
                                // opens the resume picker when the candidate list arrives.
                                TakerResumeListCallback requestCallback = new TakerResumeListCallback(activity, TakerUnfinishedFragment.this, model);
                                RetrofitManager.getInstance(AppConfig.getApiBaseUrl()).createService(ResumeClinicApi.class).getResumeCandidates(paramMap)
                                        .enqueue(requestCallback);
                            }
                        } else {
                            // 顯示通知權限對話框
                            permissionHelper.showNotificationDialog(activity);
                        }
                    } else if (GiverStatusHelper.GiverStatus.CHECKING == helper.getStatus()) {
                        // CHECKING, WAIT_CONFIRM and WAIT_CHECKING all show the same warning
                        // dialog under one tag, and its only button dismisses it.
                        Dialog dialog = DialogFactory.showWarningConfirmDialog(activity, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogManager.getInstance().dismiss("TAG_SHOW_CONSULTANT_CHECKING_DIALOG");
                            }
                        });
                        DialogManager.getInstance().register("TAG_SHOW_CONSULTANT_CHECKING_DIALOG", dialog);
                    } else if (GiverStatusHelper.GiverStatus.WAIT_CONFIRM == helper.getStatus()
                            || GiverStatusHelper.GiverStatus.WAIT_CHECKING == helper.getStatus()) {
                        Dialog dialog = DialogFactory.showWarningConfirmDialog(activity, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogManager.getInstance().dismiss("TAG_SHOW_CONSULTANT_CHECKING_DIALOG");
                            }
                        });
                        DialogManager.getInstance().register("TAG_SHOW_CONSULTANT_CHECKING_DIALOG", dialog);
                    } else if (GiverStatusHelper.GiverStatus.OFFLINE == helper.getStatus()) {
                        // For an offline giver the info dialog shows the industry name found by
                        // matching the giver's indId against the filter rows. It stays empty when
                        // filters have not loaded yet or no row matches.
                        String filterName = "";
                        if (filterAdapter != null && filterAdapter.getItemCount() > 0) {
                            for (Object obj : filterAdapter.getListItems()) {
                                if (obj instanceof ExtendsContainerModel) {
                                    ExtendsContainerModel extendsModel =
                                            (ExtendsContainerModel) obj;
                                    if (extendsModel._Model instanceof MedicRoomFilterModel) {
                                        MedicRoomFilterModel filterModel = (MedicRoomFilterModel) extendsModel._Model;
                                        if (filterModel.indId.equals(model.indId)) {
                                            filterName = filterModel.indName;
                                            break;
                                        }
                                    }
                                }
                            }

                        }

                        // The dialog is registered under its tag, so the close button and onStop
                        // can dismiss it by that tag.
                        Dialog dialog = DialogFactory.showGiverItemDialog(activity, model, filterName, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogManager.getInstance().dismiss("TAG_SHOW_CONSULTANT_INFO_DIALOG");
                            }
                        });
                        DialogManager.getInstance().register("TAG_SHOW_CONSULTANT_INFO_DIALOG", dialog);
                    }

                }
            });

            // Built inside the adapter-null block, so they are created together with the adapter.
            // The load-more callback comes first because the scroll listener is constructed with
            // it.
            if (loadMoreCallback == null) {
                loadMoreCallback = new TakerLoadMoreCallback(this, scrollTracker);
            }
            if (scrollListener == null) {
                scrollListener = new TakerScrollListener(scrollTracker, loadMoreCallback);
            }

        }

        //Filter
        if (filterAdapter == null) {
            filterAdapter = new MedicRoomCommonContainerAdapter();
        }

        //SwipeRefresh
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewUtils.findView(view, R.id.swipe_layout);
        if (refreshListener == null) {
            // Built once with the first layout and then set on each new layout. Its onRefresh
            // works only through the fragment reference.
            refreshListener = new TakerRefreshListener(this, swipeRefresh);
        }
        swipeRefresh.setOnRefreshListener(refreshListener);
        // The refresh spinner's end position is 96dp down, converted to pixels with the
        // application context.
        swipeRefresh.setProgressViewOffset(false, 0, (int) ViewUtils2.dpToPx(MainApp.getInstance().getApplicationContext(), 96));

        //Use GridLayoutManager
        int mColNum = 2;
        // Two columns. Rows of view type 10006, which populateList uses for givers, take one
        // column each, so givers sit two to a line, and every other row type spans both columns.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), mColNum);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.getItemViewType(position) == 10006) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        //RecyclerView
        RecyclerView mRecyclerView = (RecyclerView) ViewUtils.findView(view, R.id.recycler_view);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        // Clearing first keeps exactly one scroll listener on the list, even when a rebuilt view
        // gets the same listener instance again.
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(scrollListener);

        //Toolbar
        final Toolbar toolbar = (Toolbar) ViewUtils.findView(view, R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(false);
    }

    /**
     * Logs an analytics event and then fires a VIEW intent for the app's resume deep link. Nothing
     * happens when the activity is dead.
     */
    private void openResumePage() {
        Activity activity = getActivity();
        if (!ActivityUtils.isActivityDead(activity)) {
            GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_resume_dialog_step1_show_go_resume, 2131625654);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("m104://resume"));
            activity.startActivity(intent);
        }
    }

    /**
     * Schedules one getTakerWait poll for model under the gold-message countdown tag. The runnable
     * captures the current static goldenMessageFragment, so that field must be assigned before
     * this call, as TakerCheckingCallback does. Example: right after countdownIndex is reset to 0,
     * the first call reads 10 and leaves the index at 1, and the next three calls read 10, 20 and
     * 20.
     */
    private void startCheckingCountdown(FragmentActivity activity, GiverItemModel model) {
        this.giverItem = model;
        Runnable countdownRunnable = new TakerCountdownRunnable(activity, this, goldenMessageFragment, model);
        // The read comes before the increment, and callers keep the index below 4.
        // TakerCountdownRunnable calls back here only while countdownIndex is below the array
        // length.
        int delaySecond = COUNTDOWN_SECONDS[countdownIndex++];
        DelayedTaskRunner.getInstance().post("TAG_TAKER_REQUEST_GOLD_MESSAGE_CHECKING_COUNTDOWN",
                countdownRunnable, 1000L, delaySecond);
    }

    /**
     * Gives up on the wait: it stops the pending poll, sets the push flags to not muted and
     * active, and sends confirm "0" for the giver. It runs when the gold message is tapped, when a
     * poll fails, and from onStop while the message is still attached.
     */
    private void onCheckingTimeout(GiverItemModel model) {
        DelayedTaskRunner.getInstance().cancel("TAG_TAKER_REQUEST_GOLD_MESSAGE_CHECKING_COUNTDOWN");
        PushTypeCache.getInstance().setMuted(false);
        PushTypeCache.getInstance().setActive(true);
        requestTakerConfirm(MainApp.getInstance().currentUser.getPID(),
                MainApp.getInstance().currentUser.getName(), model.giverPid, "0");
    }

    /**
     * Reads and then removes the pending push model, so the same push is not handled again on a
     * later resume. Returns null when there is no bundle or no entry.
     */
    private PushTypeModel popPushTypeModel() {
        Bundle args = getBundle();
        PushTypeModel model = null;
        if (args != null && args.containsKey("PUSH_TYPE_MODEL")) {
            model = args.getParcelable("PUSH_TYPE_MODEL");
            args.remove("PUSH_TYPE_MODEL");
        }
        return model;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paging goes back to 1 first, so every resume refreshes the list from the first page and
        // populateList replaces the old rows when the reply arrives.
        setPage(1);
        reloadCurrentPage();
        // A push model delivered through acceptBundle is consumed here, on the first resume after
        // it arrives, after the list reload has been queued.
        PushTypeModel pushTypeModel = popPushTypeModel();
        if (pushTypeModel != null) {
            handlePushType(pushTypeModel);
        }

        // Fires the network-status tag that this fragment registered for in onCreate.
        ListenerRegistry.getInstance().notifyRefresh("TAG_MEDICROOM_CHECK_NETOWKR_STATUS");
    }

    /**
     * Called as a RequestConfirmListener. In this file such a model is broadcast under the
     * taker-confirm tag by requestTakerConfirm, after a true status for confirm "1". The method
     * turns progress on, stops the gold message countdown, stores the resume version and chat
     * channel, and asks for a Twilio token.
     */
    @Override
    public void onRequestConfirmed(RequestConfirmModel model) {
        ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", true);
        if (AppConfig.debugMode) {
            Toast.makeText(MainApp.getInstance().getApplicationContext(), "handleConfirm now", Toast.LENGTH_SHORT).show();
        }
        if (goldenMessageFragment != null) {
            goldenMessageFragment.stopCountdown();
        }
        // The resume version and channel are stored before the token request, so they are already
        // in TwilioChatManager when onTokenReceived connects.
        TwilioChatManager.getInstance().setResumeVno(model.resumeVno);
        TwilioChatManager.getInstance().setChannel(model.channelName, model.channelSid);
        //取TwilioToken
        requestTwilioToken();
    }

    /**
     * A null model only hides the progress indicator. Otherwise, when no checker is set yet, a
     * GiverItemModel holding just the pushed giver's pid and name is made so the later chat steps
     * have a giver, and then the push is acted on.
     */
    private void handlePushType(PushTypeModel pushTypeModel) {
        if (pushTypeModel == null) {
            ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
        } else {
            if (TwilioChatManager.getInstance().getChecker() == null) {
                GiverItemModel check = new GiverItemModel();
                check.giverPid = pushTypeModel.giverPid;
                check.name = pushTypeModel.giverName;
                TwilioChatManager.getInstance().setChecker(check);
            }
            handlePushAction(pushTypeModel);
        }
    }

    private void handlePushAction(PushTypeModel pushTypeModel) {
        // Push type "302" ends the wait. Both countdowns stop, the timeout dialog and the gold
        // message go away, a busy dialog is requested whose button reloads the list, and the list
        // is also reloaded right away. Any other type accepts the giver by sending confirm "1".
        if (String.valueOf(302).equals(pushTypeModel.type)) {
            DelayedTaskRunner.getInstance().cancel("TAG_TAKER_REQUEST_CHECKING_COUNTDOWN");
            DelayedTaskRunner.getInstance().cancel("TAG_TAKER_REQUEST_GOLD_MESSAGE_CHECKING_COUNTDOWN");
            DialogManager.getInstance().dismiss("TAG_SHOW_CONNECT_TIMEOUT");
            if (goldenMessageFragment != null && goldenMessageFragment.isAdded()) {
                FragmentHelper.removeFragment(goldenMessageFragment);
            }
            ListenerRegistry.getInstance().notifyActionClick("TAG_MEDICROOM_SHOW_CONSULTANT_CHECKING_AND_NO_TIME_DIALOG_CALLBACK",
                    "TAG_SHOW_CONSULTANT_BUSY_DIALOG", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogManager.getInstance().dismiss("TAG_SHOW_CONSULTANT_BUSY_DIALOG");
                            restartLoading();
                        }
                    });
            restartLoading();
        } else {
            requestTakerConfirm(MainApp.getInstance().currentUser.getPID(),
                    MainApp.getInstance().currentUser.getName(), pushTypeModel.giverPid, "1");
        }
    }

    /**
     * Sends the taker's answer for giver gPid: "1" accepts and "0" declines. A reply or a failure
     * cancels both countdowns. On a true status, "0" only hides progress, while "1" broadcasts the
     * result under the taker-confirm tag. A false status, an HTTP error or a network failure hides
     * progress and reports through the matching error tag.
     */
    private void requestTakerConfirm(String pid, String name, String gPid, final String confirm) {
        ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", true);

        Map<String, String> paramMap = new ParamMap.ParamMapBuilder()
                .setIncludeGlobalParams(true)
                .put("taker_pid", pid)
                .put("giver_pid", gPid)
                .put("taker_name", name)
                .put("taker_confirm", confirm)
                .build();
        RetrofitManager.getInstance(AppConfig.getApiBaseUrl()).createService(ResumeClinicApi.class).confirmAsTaker(paramMap)
                .enqueue(new Callback<RequestConfirmModel>() {
                    @Override
                    public void onResponse(Call<RequestConfirmModel> call, Response<RequestConfirmModel> response) {
                        DelayedTaskRunner.getInstance().cancel("TAG_TAKER_REQUEST_CHECKING_COUNTDOWN");
                        DelayedTaskRunner.getInstance().cancel("TAG_TAKER_REQUEST_GOLD_MESSAGE_CHECKING_COUNTDOWN");
                        if (response.isSuccessful()) {
                            RequestConfirmModel result = response.body();
                            // Success is decided with AppConfig.isTrueFlag here, while the list
                            // and checking callbacks compare status with "1".
                            if (AppConfig.isTrueFlag(result.status)) {
                                if ("0".equals(confirm)) {//按了"否"會來這裹停...
                                    ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
                                } else {
                                    if (AppConfig.debugMode) {
                                        Toast.makeText(MainApp.getInstance().getApplicationContext(), "Prepare handleTakerConfirmCallback", Toast.LENGTH_SHORT).show();
                                    }
                                    ListenerRegistry.getInstance().notifyRequestConfirm("TAG_MEDICROOM_TAKER_CONFIRM_CALLBACK", result);
                                }
                            } else {
                                DelayedTaskRunner.getInstance().cancel("TAG_TAKER_REQUEST_CHECKING_COUNTDOWN");
                                DelayedTaskRunner.getInstance().cancel("TAG_TAKER_REQUEST_GOLD_MESSAGE_CHECKING_COUNTDOWN");
                                ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
                                ListenerRegistry.getInstance().notifyError("TAG_MEDICROOM_API_FAIL_CALLBACK",
                                        MedicRoomErrorHandler.MedicRoomErrorType.API_ERROR,
                                        ErrorHelper.getRequestUrl(call), result);
                            }
                        } else {
                            ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
                            // 紀錄 SERVER ERROR
                            String errFmt = "%s(code = %s)";
                            // The server's error text is joined with the HTTP code. For example, a
                            // 500 reply whose body reads "busy" gives "busy(code = 500)", and that
                            // string fills both message fields of the error model.
                            String errorMsg = ErrorHelper.readResponseBody(response.errorBody());
                            String messageWithCode = String.format(errFmt, errorMsg, String.valueOf(response.code()));
                            MedicRoomErrorModel error = ErrorHelper.buildErrorModel(String.valueOf(response.code()), messageWithCode, messageWithCode);
                            ListenerRegistry.getInstance().notifyErrorResolved("TAG_MEDICROOM_SERVER_FAIL_CALLBACK", MedicRoomErrorHandler.MedicRoomErrorType.SERVER_ERROR, ErrorHelper.getRequestUrl(call), error);
                        }
                    }

                    @Override
                    public void onFailure(Call<RequestConfirmModel> call, Throwable t) {
                        DelayedTaskRunner.getInstance().cancel("TAG_TAKER_REQUEST_CHECKING_COUNTDOWN");
                        DelayedTaskRunner.getInstance().cancel("TAG_TAKER_REQUEST_GOLD_MESSAGE_CHECKING_COUNTDOWN");
                        ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);

                        // 紀錄 NETWORK ERROR
                        LogUtils.logThrowable(t);
                        // The message stays empty when the throwable is null. The same
                        // APIErrorCodeUtils code string goes into both the wrapped exception and
                        // the error model.
                        String message = "";
                        if (t != null) {
                            message = t.getMessage();
                        }
                        E104RemoteException e = new E104RemoteException(new Exception(APIErrorCodeUtils.paserApiErrorCode(call, t), t));
                        MedicRoomErrorModel error = ErrorHelper.buildErrorModel(APIErrorCodeUtils.paserApiErrorCode(call, t), message, message);
                        ListenerRegistry.getInstance().notifyErrorWithCause("TAG_MEDICROOM_NETWORK_FAIL_CALLBACK", MedicRoomErrorHandler.MedicRoomErrorType.NETWORK_ERROR, ErrorHelper.getRequestUrl(call), error, e);
                    }
                });
    }

    /**
     * Asks for a chat token for the current user. Progress stays on when a token arrives, because
     * the token is broadcast under the Twilio tag and the chain continues in onTokenReceived. HTTP
     * and network errors hide progress and report through the server and network failure tags.
     */
    private void requestTwilioToken() {
        ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", true);
        Map<String, String> paramMap = new ParamMap.ParamMapBuilder()
                .setIncludeGlobalParams(true)
                .put("user_pid", MainApp.getInstance().currentUser.getPID())
                .build();
        RetrofitManager.getInstance(AppConfig.getApiBaseUrl()).createService(ResumeClinicApi.class).getTwilioToken(paramMap).enqueue(new Callback<TwilioTokenModel>() {
                    @Override
                    public void onResponse(Call<TwilioTokenModel> call, Response<TwilioTokenModel> response) {
                        if (response.isSuccessful()) {
                            if (AppConfig.debugMode) {
                                Toast.makeText(MainApp.getInstance().getApplicationContext(), "Prepare handleTwilioCallback", Toast.LENGTH_SHORT).show();
                            }
                            // Progress is turned on again rather than off, because the connection
                            // work that follows is still running.
                            ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", true);

                            final TwilioTokenModel result = response.body();
                            ListenerRegistry.getInstance().notifyTwilioToken("TAG_MEDICROOM_TWILIO_CALLBACK", result);
                        } else {
                            ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
                            // 紀錄 SERVER ERROR
                            String errFmt = "%s(code = %s)";
                            String errorMsg = ErrorHelper.readResponseBody(response.errorBody());
                            String messageWithCode = String.format(errFmt, errorMsg, String.valueOf(response.code()));
                            MedicRoomErrorModel error = ErrorHelper.buildErrorModel(String.valueOf(response.code()), messageWithCode, messageWithCode);
                            ListenerRegistry.getInstance().notifyErrorResolved("TAG_MEDICROOM_SERVER_FAIL_CALLBACK", MedicRoomErrorHandler.MedicRoomErrorType.SERVER_ERROR, ErrorHelper.getRequestUrl(call), error);
                        }
                    }

                    @Override
                    public void onFailure(Call<TwilioTokenModel> call, Throwable t) {
                        ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
                        // 紀錄 NETWORK ERROR
                        LogUtils.logThrowable(t);
                        String message = "";
                        if (t != null) {
                            message = t.getMessage();
                        }
                        E104RemoteException e = new E104RemoteException(new Exception(APIErrorCodeUtils.paserApiErrorCode(call, t), t));
                        MedicRoomErrorModel error = ErrorHelper.buildErrorModel(APIErrorCodeUtils.paserApiErrorCode(call, t), message, message);
                        ListenerRegistry.getInstance().notifyErrorWithCause("TAG_MEDICROOM_NETWORK_FAIL_CALLBACK", MedicRoomErrorHandler.MedicRoomErrorType.NETWORK_ERROR, ErrorHelper.getRequestUrl(call), error, e);
                    }
                }

        );
    }

    /**
     * If the gold message is still attached when the fragment stops, the wait is abandoned: a
     * decline is sent for giverItem and the message is removed. Countdowns are cancelled and the
     * listed dialogs dismissed only when the activity is dead, so a plain stop with a live
     * activity leaves them in place.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (goldenMessageFragment != null && goldenMessageFragment.isAdded()) {
            onCheckingTimeout(giverItem);
            FragmentHelper.removeFragment(goldenMessageFragment);
        }

        if (ActivityUtils.isActivityDead(getActivity())) {
            DelayedTaskRunner.getInstance().cancel("TAG_TAKER_REQUEST_CHECKING_COUNTDOWN");
            DelayedTaskRunner.getInstance().cancel("TAG_TAKER_REQUEST_GOLD_MESSAGE_CHECKING_COUNTDOWN");
            DialogManager.getInstance().dismiss("TAG_REQUEST_CHECKING_WAIT");
            DialogManager.getInstance().dismiss("TAG_SHOW_RESUME_LIST_DIALOG");
            DialogManager.getInstance().dismiss("TAG_SHOW_ACTION_TIP");
            DialogManager.getInstance().dismiss("TAG_NOTIFICATION_FUNCTION");
            DialogManager.getInstance().dismiss("TAG_SHOW_CONNECT_TIMEOUT");
            DialogManager.getInstance().dismiss("SHOW_AGREE_TO_SHARE_YOUR_PRIVACY_PERSONAL_INFO_DIALOG");
            DialogManager.getInstance().dismiss("TAG_SHOW_ACTION_NOTIFICATION_DIALOG");
            DialogManager.getInstance().dismiss("TAG_SHOW_CONSULTANT_BUSY_DIALOG");

            DialogManager.getInstance().dismiss("TAG_SHOW_INDUSTRY_FILTER_LIST_DIALOG");
            DialogManager.getInstance().dismiss("TAG_SHOW_API_INTERRUPT_DIALOG");
            DialogManager.getInstance().dismiss("TAG_SHOW_NO_RESUME_DIALOG");
            DialogManager.getInstance().dismiss("TAG_SHOW_RESUME_NOT_COMPLETE_DIALOG");
            DialogManager.getInstance().dismiss("TAG_SHOW_CONSULTANT_CHECKING_DIALOG");
            DialogManager.getInstance().dismiss("TAG_SHOW_CONSULTANT_INFO_DIALOG");
        }
    }


    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    /**
     * Reloads from page 1: shows the spinner, resets the page, empties the list and requests the
     * page. It runs from the busy and no-time dialog buttons, after push type "302" and when the
     * gold message is tapped.
     */
    public void restartLoading() {
        showRefreshing();
        resetPaging();
        reloadCurrentPage();
    }

    private void reloadCurrentPage() {
        // Requests whatever page is next. The page number moves forward only when a reply with
        // status "1" is handled.
        loadPage(getPage());
    }

    /**
     * Clearing the adapter here empties the list at once, before the new page arrives.
     * populateList would also clear it on page 1.
     */
    private void resetPaging() {
        //set page number
        setPage(1);
        if (adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Load-more is locked before the request. A successful reply, an HTTP error or a network
     * failure unlocks it; an API status other than "1" leaves it locked.
     */
    private void loadPage(int page) {
        //main
        beginLoadMore();
        Map<String, String> paramMap = new ParamMap.ParamMapBuilder()
                .setIncludeGlobalParams(true)
                .put("page", String.valueOf(page))
                .put("ind_id", indId)
                .build();
        TakerUnfinishedCallback callback =
                new TakerUnfinishedCallback(this);
        RetrofitManager.getInstance(AppConfig.getApiBaseUrl()).createService(ResumeClinicApi.class).getGiverList(paramMap).enqueue(callback);
    }

    /**
     * Re-enables the scroll lock so the scroll listener can trigger the next page again.
     */
    private void finishLoadMore() {
        if (null != scrollTracker) {
            scrollTracker.enable();
        }
    }

    /**
     * Disables the lock while a request is in flight, so scrolling does not start a second request
     * for the same page.
     */
    private void beginLoadMore() {
        if (null != scrollTracker) {
            scrollTracker.disable();
        }
    }

    /**
     * The layout is looked up from the current view on every call, and nothing happens when the
     * view is gone. The same holds for hideRefreshing.
     */
    public void showRefreshing() {
        if (getView() != null) {
            ((SwipeRefreshLayout) ViewUtils.findView(getView(), R.id.swipe_layout)).setRefreshing(true);
        }
    }

    public void hideRefreshing() {
        if (getView() != null) {
            ((SwipeRefreshLayout) ViewUtils.findView(getView(), R.id.swipe_layout)).setRefreshing(false);
        }
    }


    /**
     * Fills filterAdapter only once, when it is still empty and list has at least one entry. Each
     * filter becomes a row of view type 10011. indId and indName are then taken from the row at
     * the registry's selected index, or from row 0 when the index is negative. Later replies leave
     * the filter rows and the current choice as they are.
     */
    private void applyFilters(List<MedicRoomFilterModel> list) {
        if (filterAdapter != null && filterAdapter.getItemCount() <= 0 && !(list == null || list.size() == 0)) {
            filterAdapter.clear();
            List<ExtendsContainerModel> filterList = new ArrayList<>();
            for (MedicRoomFilterModel fmodel : list) {
                ExtendsContainerModel extendsModel =
                        new ExtendsContainerModel(10011, fmodel);
                filterList.add(extendsModel);
            }
            filterAdapter.addAll(filterList);
            filterAdapter.notifyDataSetChanged();

            // Example: with filters A, B and C and nothing chosen, the index is negative, row 0 is
            // used and indId becomes A's id. That id applies from the next request on, because the
            // current page was already loaded with the earlier value.
            int selectedIndex = CheckStateRegistry.getInstance().getSelectedIndex("TAG_SINGLE_CHOOSE_INDUSTRY_ID");

            if (selectedIndex < 0) {
                selectedIndex = 0;
            }
            Object obj = filterAdapter.getListItem(selectedIndex);
            if (obj instanceof ExtendsContainerModel) {
                ExtendsContainerModel extendsModel =
                        (ExtendsContainerModel) obj;
                if (extendsModel._Model instanceof MedicRoomFilterModel) {
                    MedicRoomFilterModel filterModel = (MedicRoomFilterModel) extendsModel._Model;
                    indId = filterModel.indId;
                    indName = filterModel.indName;
                }
            }
        }
    }

    /**
     * Footer row of view type 10013 with no model. populateList adds it first whenever the list is
     * empty.
     */
    private ExtendsContainerModel createFooterModel() {
        return new ExtendsContainerModel(10013, null);
    }

    /**
     * The reply's filters are copied into a new ArrayList and wrapped as view type 10012, so later
     * changes to the reply's own list do not reach this row.
     */
    private ExtendsContainerModel createFilterListModel(TakerUnfinisedModel model) {
        return new ExtendsContainerModel(
                10012
                , new ArrayList<MedicRoomFilterModel>(model.medicRoomFilterList));
    }

    /**
     * Appends one page of rows. On page 1 or less the list is cleared first, and the footer is
     * added whenever the list is empty. The ad and filter rows follow only when the reply has
     * banner ads, and givers are gathered and added together. The inserted range starts at the
     * count taken before the footer and covers every row added by this call. Example: page 1 with
     * ads and 6 givers gives countNow 0 and adds 1 + 1 + 1 + 6 rows, so rows 0 to 8 are reported
     * inserted.
     */
    private void populateList(TakerUnfinisedModel result) {
        if (null == adapter || null == result) {
            return;
        }

        //逐漸收集adapter採變動的部份
        int total_create = 0;
        if (getPage() <= 1) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }

        int countNow = adapter.getItemCount();
        if (0 == adapter.getItemCount()) {
            ExtendsContainerModel footerModel = createFooterModel();
            adapter.add(footerModel);
            total_create += 1;
        }

        if (result != null && result.bannerAdModelList != null && result.bannerAdModelList.size() > 0) {
            //set view type of binding
            ExtendsContainerModel extendsModelAD =
                    new ExtendsContainerModel(10005, result);
            adapter.add(extendsModelAD);
            total_create += 1;

            ExtendsContainerModel extendsModelFL = createFilterListModel(result);
            adapter.add(extendsModelFL);
            total_create += 1;
        }

        List<ExtendsContainerModel> list = new ArrayList<>();
        // Each giver becomes a row of view type 10006, which the grid lays out one column wide.
        for (GiverItemModel model : result.giverModelList) {
            //set view type of binding
            ExtendsContainerModel extendsModel =
                    new ExtendsContainerModel(10006, model);
            list.add(extendsModel);
            total_create += 1;
        }

        if (total_create != 0) {
            adapter.addAll(list);
            adapter.notifyItemRangeInserted(countNow, total_create);
        }
        // Filters are applied after the rows, so an indId picked from the first reply that carries
        // filters takes effect on the next request.
        applyFilters(result.medicRoomFilterList);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The first menu item uses a custom action view, so clicks on its inner button are wired
     * straight to showFilterDialog. onOptionsItemSelected covers the same item when it is selected
     * as a plain item.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_medicroom, menu);
        MenuItem item = menu.getItem(0);
        View menuIcon = item.getActionView().findViewById(R.id.menu_industry_filter_btn);
        menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_industry_filter) {
            showFilterDialog();
            return true;
        }

        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            Activity activity = getActivity();
            if (ActivityUtils.isActivityDead(activity)) {
                return super.onOptionsItemSelected(item);
            } else {
                activity.onBackPressed();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the industry list only after the filters have loaded. Cancel only logs. Confirm reads
     * the selected row from CheckStateRegistry, using row 0 when none is chosen, records it as
     * pending, copies its id and name, puts "0" and "" in place of empty values, and reloads from
     * page 1 with the new ind_id.
     */
    private void showFilterDialog() {
        final Activity activity = getActivity();
        if (ActivityUtils.isActivityDead(activity)) return;

        if (filterAdapter != null && filterAdapter.getItemCount() != 0) {
            Dialog dialog = DialogFactory.showListDialog(activity, filterAdapter,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogManager.getInstance().dismiss("TAG_SHOW_INDUSTRY_FILTER_LIST_DIALOG");
                            LogUtils.debug(
                                    "cancel mCurrentFilterId: " + indId
                                            + " , mCurrentFilterName: " + indName);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int selectedIndex = CheckStateRegistry.getInstance().getSelectedIndex("TAG_SINGLE_CHOOSE_INDUSTRY_ID");
                            if (selectedIndex < 0) {
                                selectedIndex = 0;
                            }
                            CheckStateRegistry.getInstance().setPendingIndex("TAG_SINGLE_CHOOSE_INDUSTRY_ID", selectedIndex);

                            Object obj = filterAdapter.getListItem(selectedIndex);
                            if (obj instanceof ExtendsContainerModel) {
                                ExtendsContainerModel extendsModel =
                                        (ExtendsContainerModel) obj;
                                if (extendsModel._Model instanceof MedicRoomFilterModel) {
                                    MedicRoomFilterModel filterModel = (MedicRoomFilterModel) extendsModel._Model;
                                    indId = filterModel.indId;
                                    indName = filterModel.indName;
                                }
                            }

                            // Example: a filter row with an empty indId sends ind_id "0", the same
                            // value as the default.
                            if (StringUtils.isEmpty(indId)) {
                                indId = "0";
                            }
                            if (StringUtils.isEmpty(indName)) {
                                indName = "";
                            }
                            LogUtils.debug(
                                    "agree mCurrentFilterId: " + indId
                                            + " , mCurrentFilterName: " + indName);
                            //重骰第一頁資料
                            showRefreshing();
                            resetPaging();
                            reloadCurrentPage();
                            DialogManager.getInstance().dismiss("TAG_SHOW_INDUSTRY_FILTER_LIST_DIALOG");
                        }
                    });
            DialogManager.getInstance().register("TAG_SHOW_INDUSTRY_FILTER_LIST_DIALOG", dialog);
        }
    }

    /**
     * Undoes the registrations made in onCreate and sets the adapters, scroll lock and listeners
     * to null. It also resets CheckStateRegistry, dismisses the resume and waiting dialogs, and
     * clears the pending registration-id subscription.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_GCM_CALLBACK", this);
        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_TWILIO_CALLBACK", this);
        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_API_FAIL_CALLBACK", this);
        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_INDUSTRY_FILTER_ID_CALLBACK", this);
        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_TAKER_CONFIRM_CALLBACK", this);
        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_CHECK_NETOWKR_STATUS", this);

        if (adapter != null) {
            adapter.clear();
        }
        adapter = null;

        if (filterAdapter != null) {
            filterAdapter.clear();
        }
        filterAdapter = null;

        scrollTracker = null;
        loadMoreCallback = null;
        scrollListener = null;
        refreshListener = null;

        CheckStateRegistry.reset();
        DialogManager.getInstance().dismiss("TAG_SHOW_RESUME_LIST_DIALOG");
        DialogManager.getInstance().dismiss("TAG_REQUEST_CHECKING_WAIT");


        disposables.clear();

    }


    /**
     * Stores the token, builds the chat client and connects. On success the countdowns, the
     * timeout dialog and the gold message are cleared, the push token is registered with the chat
     * client, and ChatRoomActivity is started for result with request code 20104 when the activity
     * is alive. On error the same cleanup runs and the Twilio error tag is notified. The finally
     * block cancels the countdowns and dismisses the timeout dialog whether connectChat returns or
     * throws.
     */
    @Override
    public void onTokenReceived(TwilioTokenModel token) {
        try {
            if (AppConfig.debugMode) {
                Toast.makeText(MainApp.getInstance().getApplicationContext(), "handleTwilioModel now", Toast.LENGTH_SHORT).show();
            }

            ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", true);
            TwilioChatManager.getInstance().setTokenModel(token);
            TwilioChatManager.getInstance().initChatClient();
            TwilioChatManager.getInstance().connectChat(new StatusListener() {
                @Override
                public void onSuccess() {
                    if (AppConfig.debugMode) {
                        Toast.makeText(MainApp.getInstance().getApplicationContext(), "Prepare into ChatRoomActivity", Toast.LENGTH_SHORT).show();
                    }

                    DelayedTaskRunner.getInstance().cancel("TAG_TAKER_REQUEST_CHECKING_COUNTDOWN");
                    DelayedTaskRunner.getInstance().cancel("TAG_TAKER_REQUEST_GOLD_MESSAGE_CHECKING_COUNTDOWN");
                    DialogManager.getInstance().dismiss("TAG_SHOW_CONNECT_TIMEOUT");
                    if (goldenMessageFragment != null && goldenMessageFragment.isAdded()) {
                        FragmentHelper.removeFragment(goldenMessageFragment);
                    }
                    LogUtils.debug("onSuccess: createClient ");

                    // With a registration id already stored, it is registered right away. Without
                    // one, the code subscribes to the registration id stream with a 5-second
                    // timeout and up to 5 retries, which is at most six attempts or about 30
                    // seconds, and registers the first id it gets. Either way, success or failure
                    // is recorded on TwilioChatManager.
                    String gcmId = RegistrationGCMIntentService.getRegistrationId(MainApp.getInstance());
                    if (!StringUtils.isEmpty(gcmId)) {
                        TwilioChatManager.getInstance().registerPushToken(gcmId, new StatusListener() {
                            @Override
                            public void onSuccess() {
                                LogUtils.debug("TakerUnfinished registerGCM onSuccess");
                                TwilioChatManager.getInstance().setChatGcmRegistration(true);
                            }

                            @Override
                            public void onError(ErrorInfo errorInfo) {
                                super.onError(errorInfo);
                                LogUtils.debug("TakerUnfinished registerGCM onError");
                                TwilioChatManager.getInstance().setChatGcmRegistration(false);
                            }
                        });
                    } else {
                        // 尚無 registration id 時, 等候取得後再註冊
                        disposables.add(
                                RegistrationGCMIntentService.observeRegistrationId(MainApp.getInstance())
                                        .timeout(5L, TimeUnit.SECONDS)
                                        .retry(5L)
                                        .subscribe(RegistrationGCMIntentService.toRegistrationIdConsumer(registrationId ->
                                                TwilioChatManager.getInstance().registerPushToken(registrationId, new StatusListener() {
                                                    @Override
                                                    public void onSuccess() {
                                                        LogUtils.debug("TakerUnfinished registerGCM onSuccess");
                                                        TwilioChatManager.getInstance().setChatGcmRegistration(true);
                                                    }

                                                    @Override
                                                    public void onError(ErrorInfo errorInfo) {
                                                        super.onError(errorInfo);
                                                        LogUtils.debug("TakerUnfinished registerGCM onError");
                                                        TwilioChatManager.getInstance().setChatGcmRegistration(false);
                                                    }
                                                })))
                        );
                    }
                    // The activity is read after the connection succeeds, since the fragment may
                    // have left it meanwhile. With no live activity, only the progress indicator
                    // is hidden.
                    Activity localActivity = getActivity();
                    if (ActivityUtils.isActivityDead(localActivity)) {
                        ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
                    } else {
                        GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_menu_taker, R.string.ga_action_enter);
                        //reset mute of deny
                        PushTypeCache.getInstance().setMuted(false);
                        // Both push flags are cleared before the chat opens, so they do not carry
                        // over from the wait.
                        PushTypeCache.getInstance().setActive(false);

                        Intent intent = new Intent(localActivity, ChatRoomActivity.class);
                        // CLEAR_TOP together with SINGLE_TOP reuses an existing ChatRoomActivity
                        // in the task instead of stacking a second one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        localActivity.startActivityForResult(intent, 20104);
                        ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
                    }

                }

                @Override
                public void onError(ErrorInfo errorInfo) {
                    super.onError(errorInfo);

                    // A failed connection gets the same countdown, dialog and gold message cleanup
                    // as a successful one, then hides progress and notifies the Twilio error tag.
                    DelayedTaskRunner.getInstance().cancel("TAG_TAKER_REQUEST_CHECKING_COUNTDOWN");
                    DelayedTaskRunner.getInstance().cancel("TAG_TAKER_REQUEST_GOLD_MESSAGE_CHECKING_COUNTDOWN");
                    DialogManager.getInstance().dismiss("TAG_SHOW_CONNECT_TIMEOUT");
                    if (goldenMessageFragment != null) {
                        FragmentHelper.removeFragment(goldenMessageFragment);
                    }
                    ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
                    ListenerRegistry.getInstance().notifyTwilioError("TAG_MEDICROOM_TWILIO_ERROR_CALLBACK", errorInfo);
                }
            });
        } catch (UnsupportedOperationException ex) {
            // Any exception from setting up or connecting the chat client is logged and not
            // rethrown.
            LogUtils.logThrowable(ex);
        } catch (Exception ex) {
            LogUtils.logThrowable(ex);
        } finally {
            // Runs on every exit, including after an exception.
            DelayedTaskRunner.getInstance().cancel("TAG_TAKER_REQUEST_CHECKING_COUNTDOWN");
            DelayedTaskRunner.getInstance().cancel("TAG_TAKER_REQUEST_GOLD_MESSAGE_CHECKING_COUNTDOWN");
            DialogManager.getInstance().dismiss("TAG_SHOW_CONNECT_TIMEOUT");
        }

    }

    @Override
    public void onPushTypeSelected(PushTypeModel model) {
        // Push choices from PushTypeListener take the same path as a push model delivered in the
        // bundle.
        handlePushType(model);
    }

    @Override
    public void onFilterChanged(MedicRoomFilterModel filterModel) {
        // Only logs the current id and name. The list is reloaded from the filter dialog's confirm
        // button, not from here.
        LogUtils.debug("Industry filter id: " + indId
                + " , mCurrentFilterName: " + indName);
    }

    @Override
    public void onComplete() {
        // Shows the offline banner when no network is available and hides it otherwise. Nothing
        // happens when there is no view.
        if (getView() != null) {
            if (!NetworkUtil.isNetworkAvailable(MainApp.getInstance().getApplicationContext())) {
                ViewUtils.findView(getView(), R.id.g_offline).setVisibility(View.VISIBLE);
            } else {
                ViewUtils.findView(getView(), R.id.g_offline).setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // PermissionManager calls back either onPermissionResult or onFallback. The fallback
        // passes the original arguments on to the superclass.
        PermissionManager.getInstance().dispatchPermissionResult(new PermissionManager.PermissionCallback() {
            @Override
            public void onPermissionResult(int code, String[] perms, int[] results) {
                if (code == PERMISSION_REQUEST_CODE) {
                    boolean isAllPermissionsGranted = true;
                    for (int result : grantResults) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            isAllPermissionsGranted = false;
                            break;
                        }
                    }
                    Activity activity = getActivity();
                    if (ActivityUtils.isActivityDead(activity)) return;
                    // Android reports no rationale for both permissions after a denial with "don't
                    // ask again", and also when both are granted, in which case
                    // showPermissionDialog finds nothing missing and shows nothing. The first time
                    // this branch is reached it only stores the TAG_PERMISSION_CHECK flag.
                    // Example: the first such result stores true, and the next one finds true and
                    // opens the settings dialog.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)
                            && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_PHONE_STATE)) {
                        //第一次會短路, 之後的每次進入都會顯示
                        boolean hasNonClickBefore = SharedPrefUtils.getBoolean("TAG_PERMISSION_CHECK", false);

                        if (hasNonClickBefore) {
                            showPermissionDialog();
                        } else {
                            SharedPrefUtils.putValue("TAG_PERMISSION_CHECK", Boolean.valueOf(true));
                        }
                    }
                }
            }

            @Override
            public void onFallback(int code, String[] perms, int[] results) {
                TakerUnfinishedFragment.super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }

        }, requestCode, permissions, grantResults);
    }

    /**
     * Saves the two PushTypeCache flags, active under "isTakerDeny" and muted under "isTakerWait",
     * and lets TwilioChatManager add its own state. onViewStateRestored reads the same keys back.
     */
    @Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        if (out != null) {
            out.putBoolean("isTakerDeny",
                    PushTypeCache.getInstance().isActive());
            out.putBoolean("isTakerWait",
                    PushTypeCache.getInstance().isMuted());

            TwilioChatManager.getInstance().saveState(out);

        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A key that is missing from the bundle reads as false.
        if (savedInstanceState != null) {
            PushTypeCache.getInstance().setActive(savedInstanceState.getBoolean(
                    "isTakerDeny"));
            PushTypeCache.getInstance().setMuted(savedInstanceState.getBoolean(
                    "isTakerWait"));
            TwilioChatManager.getInstance().restoreState(savedInstanceState);
        }
    }

    /**
     * Pull-to-refresh handler that holds the fragment weakly. It ignores the gesture when the
     * fragment is gone or its activity is missing or finishing, and otherwise reloads from page 1.
     */
    static class TakerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        Reference<TakerUnfinishedFragment> fragmentRef;
        Reference<SwipeRefreshLayout> layoutRef;

        public TakerRefreshListener(TakerUnfinishedFragment fragment, SwipeRefreshLayout layout) {
            fragmentRef = new WeakReference<>(fragment);
            layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void onRefresh() {
            TakerUnfinishedFragment fragment = fragmentRef.get();
            if (fragment != null) {
                //uses is Activity.isFinishing to avoid Java.WeakRef null object

                Activity localActivity = fragment.getActivity();
                if (localActivity == null || localActivity.isFinishing()) {
                    return;
                }
                fragment.showRefreshing();
                fragment.resetPaging();
                fragment.reloadCurrentPage();
            }
        }
    }

    /**
     * Called by the scroll lock when the list nears its end. It shares the fragment's lock
     * instance, disables it, and requests the next page, whose reply enables it again.
     */
    static class TakerLoadMoreCallback implements DragCallback {

        Reference<TakerUnfinishedFragment> fragmentRef;
        ScrollLock.RecyclerScrollLock scrollTracker;

        public TakerLoadMoreCallback(TakerUnfinishedFragment fragment, ScrollLock.RecyclerScrollLock scrollTracker) {
            fragmentRef = new WeakReference<>(fragment);
            this.scrollTracker = scrollTracker;
        }

        @Override
        public void onEdgeReached() {
            TakerUnfinishedFragment fragment = fragmentRef.get();
            if (fragment != null) {
                //uses is Activity.isFinishing to avoid Java.WeakRef null object
                Activity localActivity = fragment.getActivity();
                if (localActivity == null || localActivity.isFinishing()) {
                    return;
                }
                scrollTracker.disable();
                fragment.reloadCurrentPage();
            }
        }
    }

    static class TakerScrollListener extends RecyclerView.OnScrollListener {
        private ScrollLock.RecyclerScrollLock scrollTracker;
        private TakerLoadMoreCallback loadMoreCallback;

        public TakerScrollListener(ScrollLock.RecyclerScrollLock scrollTracker,
                                   TakerLoadMoreCallback loadMoreCallback) {
            this.scrollTracker = scrollTracker;
            this.loadMoreCallback = loadMoreCallback;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The scroll deltas and 5 are passed to the lock, which decides whether to call
            // loadMoreCallback.
            scrollTracker.canScrollWithCallback(recyclerView, dx, dy, 5, loadMoreCallback);
        }
    }

    /**
     * Handles one giver-list reply for a fragment it holds weakly. A successful reply is dropped
     * when the fragment is gone or its activity is missing or finishing, and in that case the
     * spinner and the lock are left as they are.
     */
    static class TakerUnfinishedCallback implements Callback<TakerUnfinisedModel> {
        private Reference<TakerUnfinishedFragment> fragmentRef;

        public TakerUnfinishedCallback(TakerUnfinishedFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onResponse(Call<TakerUnfinisedModel> call, Response<TakerUnfinisedModel> response) {
            TakerUnfinishedFragment fragment = fragmentRef.get();
            if (fragment != null) {
                Activity localActivity = fragment.getActivity();
                if (localActivity == null || localActivity.isFinishing()) {
                    return;
                }
                fragment.hideRefreshing();
                if (response.isSuccessful()) {
                    TakerUnfinisedModel result = response.body();
                    // On this branch the page number stays the same, so a later reload asks for
                    // the same page again.
                    if ("1".equals(result.status)) {
                        // populateList must run before the page is advanced, because it clears the
                        // list only while getPage() is still 1 or less. After that the next
                        // load-more asks for the following page, and the scroll lock is released
                        // on this path, on an HTTP error or on a network failure.
                        fragment.populateList(result);
                        fragment.setPage(fragment.getPage() + 1);
                        fragment.finishLoadMore();
                    } else {
                        ListenerRegistry.getInstance().notifyError("TAG_MEDICROOM_API_FAIL_CALLBACK",
                                MedicRoomErrorHandler.MedicRoomErrorType.API_ERROR,
                                ErrorHelper.getRequestUrl(call), result);
                    }
                } else {
                    fragment.finishLoadMore();
                    String errFmt = "%s(code = %s)";
                    // The message is built the same way as in requestTakerConfirm, the error text
                    // followed by the HTTP code, and is reported through the server-failure tag.
                    String errorMsg = ErrorHelper.readResponseBody(response.errorBody());
                    String messageWithCode = String.format(errFmt, errorMsg, String.valueOf(response.code()));
                    MedicRoomErrorModel error = ErrorHelper.buildErrorModel(String.valueOf(response.code()), messageWithCode, messageWithCode);
                    ListenerRegistry.getInstance().notifyErrorResolved("TAG_MEDICROOM_SERVER_FAIL_CALLBACK", MedicRoomErrorHandler.MedicRoomErrorType.SERVER_ERROR, ErrorHelper.getRequestUrl(call), error);
                }
            }
        }

        /**
         * This path hides the refresh spinner and releases the load-more lock.
         */
        @Override
        public void onFailure(Call<TakerUnfinisedModel> call, Throwable t) {
            TakerUnfinishedFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.hideRefreshing();
                fragment.finishLoadMore();
            }
            // 紀錄 NETWORK ERROR
            LogUtils.logThrowable(t);
            String message = "";
            if (t != null) {
                message = t.getMessage();
            }
            // The network error is reported even when the fragment is gone, since the registry is
            // reached without it.
            E104RemoteException e = new E104RemoteException(new Exception(APIErrorCodeUtils.paserApiErrorCode(call, t), t));
            MedicRoomErrorModel error = ErrorHelper.buildErrorModel(APIErrorCodeUtils.paserApiErrorCode(call, t), message, message);
            ListenerRegistry.getInstance().notifyErrorWithCause("TAG_MEDICROOM_NETWORK_FAIL_CALLBACK", MedicRoomErrorHandler.MedicRoomErrorType.NETWORK_ERROR, ErrorHelper.getRequestUrl(call), error, e);
        }
    }

    /**
     * Handles the applyAsTaker reply. Status "1" dismisses the waiting dialog, and when the reply
     * has gold messages it shows them in a new GoldenMessageFragment, sets countdownIndex to 0 and
     * starts the first poll; with no messages nothing more happens. Error number "119" asks for a
     * checking-and-no-time dialog whose button reloads the list. Other statuses, HTTP errors and
     * network failures go to the error tags.
     */
    static class TakerCheckingCallback implements Callback<RequestCheckingModel> {
        private Reference<FragmentActivity> activityRef;
        private Reference<TakerUnfinishedFragment> fragmentRef;
        private GiverItemModel giverItem;

        public TakerCheckingCallback(FragmentActivity activity, TakerUnfinishedFragment fragment, GiverItemModel giverItem) {
            activityRef = new WeakReference<>(activity);
            fragmentRef = new WeakReference<>(fragment);
            this.giverItem = giverItem;
        }

        @Override
        public void onResponse(Call<RequestCheckingModel> call, Response<RequestCheckingModel> response) {
            ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
            if (response.isSuccessful()) {
                RequestCheckingModel result = response.body();
                TakerUnfinishedFragment takerFragment = fragmentRef.get();
                final FragmentActivity activity = activityRef.get();
                if ("1".equals(result.status)) {
                    DialogManager.getInstance().dismiss("TAG_REQUEST_CHECKING_WAIT");
                    ArrayList<GoldMessageModel> list = (ArrayList<GoldMessageModel>) result.showMsgList;
                    if (list != null && list.size() > 0) {
                        // The static field is assigned before startCheckingCountdown because the
                        // countdown runnable captures the instance when it is built.
                        goldenMessageFragment = GoldenMessageFragment.newInstance(list);
                        //添加 Fragment的回調
                        goldenMessageFragment.setListener(
                                new GoldenMessageFragment.OnClickCallback() {
                                    @Override
                                    public void onViewClicked(View view) {
                                        // Tapping the gold message gives up on the giver with a
                                        // decline, reloads the list and shows a long snackbar on
                                        // the tapped view.
                                        takerFragment.onCheckingTimeout(giverItem);
                                        takerFragment.restartLoading();
                                        Snackbar.make(view, R.string.err_msg_no_time, Snackbar.LENGTH_LONG)
                                                .setAction(2131624487, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        //do nothing
                                                    }
                                                })
                                                .show();
                                    }
                                }
                        );

                        FragmentHelper.addFragment(this.activityRef.get().getSupportFragmentManager(), goldenMessageFragment, R.id.container_error);
                        // Reset so this wait starts from the first delay of 10, even if an earlier
                        // wait stopped partway through.
                        countdownIndex = 0;
                        takerFragment.startCheckingCountdown(activity, giverItem);
                    }

                } else {
                    ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
                    // A non-"1" status stops the checking countdown before the dialog or error is
                    // raised.
                    DelayedTaskRunner.getInstance().cancel("TAG_TAKER_REQUEST_CHECKING_COUNTDOWN");
                    if ("119".equals(result.getErrNo())) {
                        ListenerRegistry.getInstance().notifyActionClick("TAG_MEDICROOM_SHOW_CONSULTANT_CHECKING_AND_NO_TIME_DIALOG_CALLBACK", "TAG_SHOW_CONSULTANT_CHECKING_AND_NOTIME_DIALOG",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogManager.getInstance().dismiss("TAG_SHOW_CONSULTANT_CHECKING_AND_NOTIME_DIALOG");
                                        if (fragmentRef != null) {
                                            TakerUnfinishedFragment localFragment = fragmentRef.get();
                                            if (localFragment != null) {
                                                localFragment.restartLoading();
                                            }
                                        }
                                    }
                                });
                    } else {
                        ListenerRegistry.getInstance().notifyError("TAG_MEDICROOM_API_FAIL_CALLBACK", MedicRoomErrorHandler.MedicRoomErrorType.API_ERROR, ErrorHelper.getRequestUrl(call), result);
                    }
                }
            } else {
                DelayedTaskRunner.getInstance().cancel("TAG_TAKER_REQUEST_CHECKING_COUNTDOWN");
                // 紀錄 SERVER ERROR
                String errFmt = "%s(code = %s)";
                String errorMsg = ErrorHelper.readResponseBody(response.errorBody());
                String messageWithCode = String.format(errFmt, errorMsg, String.valueOf(response.code()));
                MedicRoomErrorModel error = ErrorHelper.buildErrorModel(String.valueOf(response.code()), messageWithCode, messageWithCode);
                ListenerRegistry.getInstance().notifyErrorResolved("TAG_MEDICROOM_SERVER_FAIL_CALLBACK", MedicRoomErrorHandler.MedicRoomErrorType.SERVER_ERROR, ErrorHelper.getRequestUrl(call), error);
            }
        }

        @Override
        public void onFailure(Call<RequestCheckingModel> call, Throwable t) {
            DelayedTaskRunner.getInstance().cancel("TAG_TAKER_REQUEST_CHECKING_COUNTDOWN");

            ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
            // 紀錄 NETWORK ERROR
            LogUtils.logThrowable(t);
            String message = "";
            if (t != null) {
                message = t.getMessage();
            }
            E104RemoteException e = new E104RemoteException(new Exception(APIErrorCodeUtils.paserApiErrorCode(call, t), t));
            MedicRoomErrorModel error = ErrorHelper.buildErrorModel(APIErrorCodeUtils.paserApiErrorCode(call, t), message, message);
            ListenerRegistry.getInstance().notifyErrorWithCause("TAG_MEDICROOM_NETWORK_FAIL_CALLBACK", MedicRoomErrorHandler.MedicRoomErrorType.NETWORK_ERROR, ErrorHelper.getRequestUrl(call), error, e);
        }
    }

    /**
     * One poll of getTakerWait for the giver. canJoin "1" clears the countdowns and the gold
     * message and sends confirm "1". Otherwise, with countdownIndex at the array length, the wait
     * ends and a snackbar tells the user; below that, the next poll is scheduled. A failed call
     * gives up through retryCheckingCountdown, while a status other than "1" or an HTTP error
     * schedules nothing, so polling stops.
     */
    static class TakerCountdownRunnable implements Runnable {
        private Reference<FragmentActivity> activityRef;
        private Reference<TakerUnfinishedFragment> fragmentRef;
        private Reference<GoldenMessageFragment> goldenRef;
        private GiverItemModel giverItem;

        public TakerCountdownRunnable(FragmentActivity activity, TakerUnfinishedFragment fragment,
                                      GoldenMessageFragment goldenMessageFragment, GiverItemModel giverItem) {
            activityRef = new WeakReference<>(activity);
            fragmentRef = new WeakReference<>(fragment);
            goldenRef = new WeakReference<>(goldenMessageFragment);
            this.giverItem = giverItem;
        }

        /**
         * Does not schedule another poll: it sends the decline through onCheckingTimeout and
         * removes the gold message.
         */
        private void retryCheckingCountdown(GoldenMessageFragment goldenMessageFragment) {
            TakerUnfinishedFragment fragment = fragmentRef.get();
            fragment.onCheckingTimeout(giverItem);
            if (goldenMessageFragment != null) {
                FragmentHelper.removeFragment(goldenMessageFragment);
            }
        }

        @Override
        public void run() {
            //mute and deny on
            PushTypeCache.getInstance().setMuted(true);
            PushTypeCache.getInstance().setActive(false);

            // The push flags are set to muted and not active before the request is queued. The
            // block after enqueue sets them again depending on whether a gold message was
            // captured.
            DialogManager.getInstance().dismiss("TAG_SHOW_CONNECT_TIMEOUT");
            final GoldenMessageFragment goldenMessageFragment = goldenRef.get();
            final TakerUnfinishedFragment fragment = fragmentRef.get();
            final FragmentActivity activity = activityRef.get();

            Map<String, String> paramMap = new ParamMap.ParamMapBuilder()
                    .setIncludeGlobalParams(true)
                    .put("giver_pid", giverItem.giverPid)
                    .build();
            RetrofitManager.getInstance(AppConfig.getApiBaseUrl()).createService(ResumeClinicApi.class).getTakerWait(paramMap)
                    .enqueue(new Callback<TakerWaitModel>() {
                        @Override
                        public void onResponse(Call<TakerWaitModel> call, Response<TakerWaitModel> response) {
                            if (response.isSuccessful()) {
                                TakerWaitModel result = response.body();
                                if ("1".equals(result.status)) {
                                    // The giver can join: the flags stay muted and not active, and
                                    // accepting goes through the same confirm path a push would
                                    // take.
                                    if ("1".equals(result.canJoin)) {
                                        DelayedTaskRunner.getInstance().cancel("TAG_TAKER_REQUEST_CHECKING_COUNTDOWN");
                                        DelayedTaskRunner.getInstance().cancel("TAG_TAKER_REQUEST_GOLD_MESSAGE_CHECKING_COUNTDOWN");

                                        //mute and deny on
                                        PushTypeCache.getInstance().setMuted(true);
                                        PushTypeCache.getInstance().setActive(false);
                                        if (goldenMessageFragment != null && goldenMessageFragment.isAdded()) {
                                            FragmentHelper.removeFragment(goldenMessageFragment);
                                        }
                                        if (fragment != null) {
                                            fragment.requestTakerConfirm(MainApp.getInstance().currentUser.getPID(),
                                                    MainApp.getInstance().currentUser.getName(), giverItem.giverPid, "1");
                                        }
                                    } else {
                                        // Example: the fourth poll runs after four
                                        // startCheckingCountdown calls with countdownIndex at 4,
                                        // so 4 >= 4 and the wait ends here instead of reading past
                                        // the array. The push flags go to not muted and active and
                                        // a decline is sent.
                                        if (countdownIndex >= COUNTDOWN_SECONDS.length) {
                                            DelayedTaskRunner.getInstance().cancel("TAG_TAKER_REQUEST_GOLD_MESSAGE_CHECKING_COUNTDOWN");
                                            PushTypeCache.getInstance().setMuted(false);
                                            PushTypeCache.getInstance().setActive(true);

                                            if (goldenMessageFragment != null && goldenMessageFragment.isAdded()) {
                                                FragmentHelper.removeFragment(goldenMessageFragment);
                                            }
                                            //檢查超過4次
                                            if (fragment != null) {
                                                fragment.requestTakerConfirm(MainApp.getInstance().currentUser.getPID(),
                                                        MainApp.getInstance().currentUser.getName(), giverItem.giverPid, "0");
                                            }
                                            // The snackbar is anchored to the activity's focused
                                            // view at the moment the reply arrives, or to its
                                            // content view when nothing has focus.
                                            View anchor = activity.getCurrentFocus();
                                            if (anchor == null) {
                                                anchor = activity.findViewById(android.R.id.content);
                                            }
                                            Snackbar.make(anchor, R.string.err_msg_over_check_count, Snackbar.LENGTH_LONG)
                                                    .setAction(2131624487, new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            //do nothing
                                                        }
                                                    })
                                                    .show();
                                        } else {
                                            //假倒數
                                            if (fragment != null) {
                                                // Below the limit the next poll is scheduled with
                                                // the next delay. For example, the second poll reads
                                                // index 2 and waits with 20.
                                                fragment.startCheckingCountdown(activity, giverItem);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<TakerWaitModel> call, Throwable t) {
                            // A failed poll does not retry. It ends the wait through the same
                            // decline path as a timeout.
                            retryCheckingCountdown(goldenMessageFragment);
                        }
                    });

            //mute and deny on
            if (goldenMessageFragment != null) {
                // These lines run as soon as the call is queued, not when its reply arrives. With
                // a gold message the flags stay muted and not active; without one, muted is
                // cleared.
                PushTypeCache.getInstance().setMuted(true);
                PushTypeCache.getInstance().setActive(false);
            } else {
                PushTypeCache.getInstance().setMuted(false);
                PushTypeCache.getInstance().setActive(false);
            }
        }
    }

    /**
     * Handles the resume-candidate reply started by tapping an online giver. Progress is hidden on
     * every path. A missing or finishing activity or a collected fragment ends quietly, status "1"
     * opens the resume picker, and other results go to the error tags.
     */
    static class TakerResumeListCallback implements Callback<ResumeCandidateListModel> {
        private Reference<FragmentActivity> activityRef;
        private Reference<TakerUnfinishedFragment> fragmentRef;
        private GiverItemModel giverItem;

        public TakerResumeListCallback(FragmentActivity activity,
                                       TakerUnfinishedFragment fragment, GiverItemModel giverItem) {
            activityRef = new WeakReference<>(activity);
            fragmentRef = new WeakReference<>(fragment);
            this.giverItem = giverItem;
        }

        @Override
        public void onResponse(Call<ResumeCandidateListModel> call, Response<ResumeCandidateListModel> response) {
            FragmentActivity localActivity = activityRef.get();
            if (localActivity == null || localActivity.isFinishing()) {
                ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
                return;
            }
            TakerUnfinishedFragment fragment = fragmentRef.get();
            if (fragment == null) {
                ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
                return;
            }
            if (response.isSuccessful()) {
                ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
                ResumeCandidateListModel result = response.body();
                if ("1".equals(result.status)) {
                    showResumeList(localActivity, fragment, giverItem, result);
                } else {
                    ListenerRegistry.getInstance().notifyError("TAG_MEDICROOM_API_FAIL_CALLBACK",
                            MedicRoomErrorHandler.MedicRoomErrorType.API_ERROR,
                            ErrorHelper.getRequestUrl(call), result);
                }
            } else {
                ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
                String errFmt = "%s(code = %s)";
                String errorMsg = ErrorHelper.readResponseBody(response.errorBody());
                String messageWithCode = String.format(errFmt, errorMsg, String.valueOf(response.code()));
                MedicRoomErrorModel error = ErrorHelper.buildErrorModel(String.valueOf(response.code()), messageWithCode, messageWithCode);
                ListenerRegistry.getInstance().notifyErrorResolved("TAG_MEDICROOM_SERVER_FAIL_CALLBACK", MedicRoomErrorHandler.MedicRoomErrorType.SERVER_ERROR, ErrorHelper.getRequestUrl(call), error);
            }
        }

        @Override
        public void onFailure(Call<ResumeCandidateListModel> call, Throwable t) {
            ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
            // 紀錄 NETWORK ERROR
            LogUtils.logThrowable(t);
            String message = "";
            if (t != null) {
                message = t.getMessage();
            }
            E104RemoteException e = new E104RemoteException(new Exception(APIErrorCodeUtils.paserApiErrorCode(call, t), t));
            MedicRoomErrorModel error = ErrorHelper.buildErrorModel(APIErrorCodeUtils.paserApiErrorCode(call, t), message, message);
            ListenerRegistry.getInstance().notifyErrorWithCause("TAG_MEDICROOM_NETWORK_FAIL_CALLBACK", MedicRoomErrorHandler.MedicRoomErrorType.NETWORK_ERROR, ErrorHelper.getRequestUrl(call), error, e);
        }

        /**
         * Clears every CheckStateRegistry selection and then builds the picker. With exactly one
         * resume, it is chosen in advance, its vNo is stored and index 0 is selected, and only the
         * agreement dialog appears. With several, the list dialog lets the user choose, and an
         * empty list still opens it with no rows. A null resumeList opens no dialog.
         */
        private void showResumeList(final FragmentActivity localActivity, final TakerUnfinishedFragment fragment,
                                    final GiverItemModel giverItem, ResumeCandidateListModel result) {
            CheckStateRegistry.getInstance().clearAll();

            MedicRoomCommonContainerAdapter adapter1 = new MedicRoomCommonContainerAdapter();
            if (result.resumeList != null) {
                for (ResumeCandidateModel model : result.resumeList) {
                    adapter1.add(new ExtendsContainerModel(10010, model));
                }
                adapter1.notifyDataSetChanged();
                if (result.resumeList.size() == 1) {
                    //直接帶入RESUME_VNO並顯示PERMISSION條款
                    TwilioChatManager.getInstance().setResumeVno(result.resumeList.get(0).vNo);
                    TitleViewHolder.ResumeCheckState resumeCheckState = new TitleViewHolder.ResumeCheckState(null, result.resumeList.get(0));
                    CheckStateRegistry.getInstance().registerListener("TAG_SINGLE_CHOOSE_RESUME", 0, resumeCheckState);
                    CheckStateRegistry.getInstance().selectIndex("TAG_SINGLE_CHOOSE_RESUME", 0);

                    Dialog dialog = DialogFactory.showCheckboxConfirmDialog(localActivity,
                            new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    //非空值時代表 已同意
                                    CheckStateRegistry.getInstance().setIndexAndNotify("TAG_SINGLE_CHOOSE_AGREE", isChecked ? 1 : -1, false);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogManager.getInstance().dismiss("SHOW_AGREE_TO_SHARE_YOUR_PRIVACY_PERSONAL_INFO_DIALOG");
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The confirm button does nothing until the agree checkbox has
                                    // set 1 and a resume has been chosen. Unchecking writes -1, so
                                    // -1 in either slot blocks the apply request.
                                    if (CheckStateRegistry.getInstance().getSelectedIndex("TAG_SINGLE_CHOOSE_AGREE") != -1
                                            && CheckStateRegistry.getInstance().getSelectedIndex("TAG_SINGLE_CHOOSE_RESUME") != -1) {
                                        GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_resume_dialog_step3_go_next_m_taker_chatroom, 2131625654);
                                        TakerCheckingCallback callback = new TakerCheckingCallback(localActivity, fragment, giverItem);
                                        Map<String, String> paramMap = new ParamMap.ParamMapBuilder()
                                                .setIncludeGlobalParams(true)
                                                .put("taker_pid", MainApp.getInstance().currentUser.getPID())
                                                .put("taker_name", MainApp.getInstance().currentUser.getName())
                                                .put("giver_pid", giverItem.giverPid)
                                                .put("resume_vno", TwilioChatManager.getInstance().getResumeVno())
                                                .build();
                                        // resume_vno is read from TwilioChatManager at click time
                                        // rather than when the dialog was built.
                                        RetrofitManager.getInstance(AppConfig.getApiBaseUrl()).createService(ResumeClinicApi.class).applyAsTaker(paramMap)
                                                .enqueue(callback);
                                        // Progress is turned on after the call is queued.
                                        // TakerCheckingCallback turns it off when the reply or a
                                        // failure arrives.
                                        ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", true);
                                        DialogManager.getInstance().dismiss("SHOW_AGREE_TO_SHARE_YOUR_PRIVACY_PERSONAL_INFO_DIALOG");
                                    }
                                }
                            });
                    DialogManager.getInstance().register("SHOW_AGREE_TO_SHARE_YOUR_PRIVACY_PERSONAL_INFO_DIALOG", dialog);
                } else {
                    Dialog dialog = DialogFactory.showCheckboxListDialog(localActivity, adapter1,
                            new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    //非空值時代表 已同意
                                    CheckStateRegistry.getInstance().setIndexAndNotify("TAG_SINGLE_CHOOSE_AGREE", isChecked ? 1 : -1, false);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogManager.getInstance().dismiss("TAG_SHOW_RESUME_LIST_DIALOG");
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Same guard as the single-resume dialog: both the agree and
                                    // resume selections must be set before applyAsTaker is sent.
                                    if (CheckStateRegistry.getInstance().getSelectedIndex("TAG_SINGLE_CHOOSE_AGREE") != -1
                                            && CheckStateRegistry.getInstance().getSelectedIndex("TAG_SINGLE_CHOOSE_RESUME") != -1) {
                                        GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_resume_dialog_step3_go_next_m_taker_chatroom, 2131625654);
                                        TakerCheckingCallback callback = new TakerCheckingCallback(localActivity, fragment, giverItem);
                                        Map<String, String> paramMap = new ParamMap.ParamMapBuilder()
                                                .setIncludeGlobalParams(true)
                                                .put("taker_pid", MainApp.getInstance().currentUser.getPID())
                                                .put("taker_name", MainApp.getInstance().currentUser.getName())
                                                .put("giver_pid", giverItem.giverPid)
                                                .put("resume_vno", TwilioChatManager.getInstance().getResumeVno())
                                                .build();
                                        RetrofitManager.getInstance(AppConfig.getApiBaseUrl()).createService(ResumeClinicApi.class).applyAsTaker(paramMap)
                                                .enqueue(callback);
                                        ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", true);
                                        DialogManager.getInstance().dismiss("TAG_SHOW_RESUME_LIST_DIALOG");
                                    }
                                }
                            });
                    // Registered under its own tag, so its cancel button and onStop or onDestroy
                    // can dismiss it.
                    DialogManager.getInstance().register("TAG_SHOW_RESUME_LIST_DIALOG", dialog);
                }
            }
        }


    }
}

/*
 * Shows the chat of the current Twilio channel in a RecyclerView and keeps it current.
 * onSynchronized rebuilds the list from the last 50 channel messages. Reaching the top loads older
 * pages of 50, and onMessage inserts live events from ChatMessageHelper above the footer row. The
 * adapter, the paging index topMsgIdx and the flags isHistory, doNotReceiveMsg and isRetrieving
 * are shared by these paths, and the flags survive instance-state saves. onCreate registers
 * listeners, onViewCreated wires paging and sends the join request, onResume starts the first
 * sync, and onDestroy unregisters and nulls the adapter, which is why callbacks check it.
 */
package com.m104.medicroom.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privitra.modules.common.model.AbstractBaseModel;
import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;
import com.e104.apis.utils.RetrofitManager;
import com.m104.MainApp;
import com.m104.R;
import com.m104.medicroom.MedicRoomCommonContainerAdapter;
import com.m104.medicroom.activities.ChatRoomActivity;
import com.m104.medicroom.activities.MedicRoomActivity;
import com.m104.medicroom.helpers.ChatMessageHelper;
import com.m104.medicroom.helpers.IdentityHelper;
import com.m104.medicroom.models.ChatFinishTipModel;
import com.m104.medicroom.models.ChatMsgModel;
import com.m104.medicroom.models.ClinicFinishModel;
import com.m104.medicroom.models.GiverChatMsgModel;
import com.m104.medicroom.models.GiverItemModel;
import com.m104.medicroom.models.TakerChatMsgModel;
import com.twilio.chat.CallbackListener;
import com.twilio.chat.Channel;
import com.twilio.chat.ErrorInfo;
import com.twilio.chat.Message;
import com.twilio.chat.Messages;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ActivityUtils;
import unnamed.AppConfig;
import unnamed.VoiceCallManager;
import unnamed.CloseListener;
import unnamed.DialogFactory;
import unnamed.DialogManager;
import unnamed.DragCallback;
import unnamed.GoogleAnalyticsTracker;
import unnamed.ListenerRegistry;
import unnamed.LogUtils;
import unnamed.NotificationHelper;
import unnamed.ParamMap;
import unnamed.PushTypeCache;
import unnamed.RefreshCallback;
import unnamed.ResumeClinicApi;
import unnamed.ScrollLock;
import unnamed.StringUtils;
import unnamed.ToggleListener;
import unnamed.TwilioChatManager;
import unnamed.ViewUtils;

/**
 * Receives callbacks both from ChatMessageHelper and from ListenerRegistry, under string tags
 * registered in onCreate and registerLatestMsgCallback; back presses are never intercepted.
 */
public class ChatListFragment extends Fragment implements RefreshCallback, ToggleListener, CloseListener,
        MedicRoomActivity.BackPressInterceptor, ChatMessageHelper.ChatMessageListener {
    /**
     * Created once in onCreate and set to null in onDestroy; the asynchronous Twilio callbacks
     * test it for null because a load can finish after the fragment is destroyed.
     */
    MedicRoomCommonContainerAdapter<RecyclerViewBaseAdapter.ContainerModel> adapter;


    /**
     * Weak so the fragment does not keep a destroyed activity alive; it is set only when the
     * attached context is a FragmentActivity, so it can stay null.
     */
    private Reference<FragmentActivity> activityRef;


    /**
     * Makes the finish dialog appear at most once per chat; saved and restored with instance state
     * so a recreated fragment does not show it again.
     */
    private boolean finishCheckingShown;
    /**
     * When true, onMessage drops every live event, so only the synced history is shown.
     */
    private boolean isHistory = false;
    /**
     * Set by onRefresh and otherwise changed only by restoreChatState; once true, onMessage and
     * onSynchronized return without touching the list.
     */
    private boolean doNotReceiveMsg = false;
    /**
     * Twilio index of the oldest loaded message, used as the paging boundary in onScrolled; -1
     * means unknown, in which case it is read from the first message row.
     */
    long topMsgIdx = -1;
    /**
     * Becomes true on the first onSynchronized call; onResume uses it to avoid starting another
     * sync.
     */
    private boolean isRetrieving = false;

    /**
     * Built on the thread that creates the fragment, which posts and cancels the delayed no-taker
     * dialog.
     */
    Handler handler = new Handler();
    /**
     * Posted 120 seconds after view creation for the giver role; it shows a non-cancelable dialog
     * under a tag so DialogManager can dismiss it from its own button.
     */
    private Runnable noTakerDialogTask = new Runnable() {
        @Override
        public void run() {
            Dialog dialog = DialogFactory.showNonCancelableDialog(getActivity(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogManager.getInstance().dismiss("TAG_SHOW_NO_TAKER_DIALOG");
                }
            });
            DialogManager.getInstance().show("TAG_SHOW_NO_TAKER_DIALOG", dialog);
        }
    };

    /**
     * Read by onMessage on every event; a value restored in onViewStateRestored replaces what was
     * set here.
     */
    public void setHistory(boolean history) {
        isHistory = history;
    }

    /**
     * One-way switch: from here on live messages and syncs are ignored.
     */
    @Override
    public void onRefresh() {
        doNotReceiveMsg = true;
    }

    @Override
    public boolean interceptBackPress() {
        // Returning false leaves back handling to the activity.
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Other context types leave activityRef null, which hasNewerHiddenMessages and
        // openChatRoomFromNotice check for.
        if (context instanceof FragmentActivity){
            activityRef = new WeakReference<>((FragmentActivity) context);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize the adapter
        if (adapter == null) {
            // Only built when absent, so a fragment that keeps its instance reuses the loaded rows
            // when its view is recreated.
            adapter = new MedicRoomCommonContainerAdapter<>();
            adapter.notifyDataSetChanged();
        }

        // Both tags are unregistered in onDestroy, so the registrations last for the whole
        // fragment lifetime.
        ListenerRegistry.getInstance().register("TAG_MEDICROOM_KEYBOARD_SHOW_CALLBACK", this);
        ListenerRegistry.getInstance().register("TAG_MEDICROOM_DO_NOT_RECEIVE_MESSAGE_CALLBACK", this);

        // init runs before getInstance is used so the listener is added to a ready helper; the
        // listener is removed in onDestroy, or earlier in onPause when the activity is dead.
        ChatMessageHelper.init();
        ChatMessageHelper.getInstance().addListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_medicroom_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The lock gates paging: a load proceeds only while it is enabled, it is disabled during a
        // request, and each handled failure path enables it again.
        final ScrollLock.RecyclerScrollLock lock = new ScrollLock.RecyclerScrollLock();
        lock.enable();
        // A span count of 1 makes the grid a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        final RecyclerView view1 = (RecyclerView) ViewUtils.findView(view, R.id.listView);
        view1.setAdapter(adapter);
        view1.setLayoutManager(layoutManager);
        // Starts at the newest row, e.g. 12 rows scroll to position 11; an empty adapter scrolls
        // to 0.
        int posi = adapter.getItemCount() > 0 ? adapter.getItemCount() - 1 : 0;
        view1.scrollToPosition(posi);
        view1.clearOnScrollListeners();

        // Two paging paths share the lock: onScrolled pages from topMsgIdx, while
        // onScrollStateChanged pages from the row at position 2 once scrolling stops at the top.
        view1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                lock.canScrollWithCallback(recyclerView, dx, dy, 3, new DragCallback() {
                    @Override
                    public void onEdgeReached() {

                        // Without an initialized helper there is no channel to page; the lock is
                        // enabled again so a later edge can retry.
                        if (!ChatMessageHelper.isInitialized()) {
                            lock.enable();
                            return;
                        }
                        lock.disable();
                        Channel currentChannel = TwilioChatManager.getInstance().getCurrentChannel();
                        if (currentChannel == null) {
                            lock.enable();
                            return;
                        } else if (topMsgIdx == -1) {
                            topMsgIdx = firstMessageIndex();
                        }
                        Messages messages = currentChannel.getMessages();
                        // A channel without a message list ends the attempt; the lock is released
                        // and no request is made.
                        if (messages == null) {
                            lock.enable();
                        }
                        if (messages != null) {
                            // Asks for 50 messages before the boundary; if topMsgIdx is still -1
                            // the first row's index is read again, which is also -1 when no
                            // message row exists.
                            messages.getMessagesBefore(topMsgIdx != -1 ? topMsgIdx : firstMessageIndex(), 50, new CallbackListener() {
                                @Override
                                public void onSuccess(Object o) {
                                    handleMessages((List<Message>) o);
                                }

                                public void handleMessages(final List<Message> messagesArray) {
                                    if (messagesArray.size() != 0) {
                                        // The first returned element's index becomes the next
                                        // boundary; an empty page keeps the old value, so the next
                                        // request repeats it.
                                        topMsgIdx = messagesArray.get(0).getMessageIndex();
                                    }
                                    LogUtils.debug("" + "topIdx topIdx: " + topMsgIdx);
                                    // Adapter changes and scrolling run on the main thread,
                                    // because the Twilio callback may not arrive there.
                                    MainApp.mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (ChatListFragment.this.adapter == null) {
                                                lock.enable();
                                                return;
                                            }
                                            int loca = ChatListFragment.this.adapter.getItemCount();
                                            LogUtils.debug("" + "messagesArray size is: " + messagesArray.size());
                                            List<RecyclerViewBaseAdapter.ContainerModel> models = new ArrayList<>();
                                            if (messagesArray.size() > 0) {
                                                GiverItemModel giverItemModel = TwilioChatManager.getInstance().getChecker();

                                                // Stops before the last returned message, so that
                                                // message is never added to the list.
                                                for (int i = 0; i < messagesArray.size() - 1; i++) {
                                                    Message message = messagesArray.get(i);
                                                    LogUtils.debug(message.getMessageIndex() + " " + "message: " + message.getMessageBody() + " , " + message.getAuthor() + " , " + message.getTimeStamp());
                                                    RecyclerViewBaseAdapter.ContainerModel containerModel = toContainerModel(message, giverItemModel);
                                                    if (containerModel != null) {
                                                        models.add(containerModel);
                                                    }
                                                }
                                            }
                                            // New rows go under the header and tip rows: with both
                                            // present they start at position 2, with neither at 0.
                                            int addPosi = ChatListFragment.this.adapter.getHeaderIndex() < 0 ? 0 : 1;
                                            if (ChatListFragment.this.adapter.getTipIndex() >= 0) {
                                                addPosi += 1;
                                            }
                                            ChatListFragment.this.adapter.addAll(addPosi, models);
                                            LogUtils.debug("" + "refresh list: " + ChatListFragment.this.adapter.getItemCount() + " , topIdx: " + topMsgIdx + " , location: " + loca + " , fake topidx: " + firstMessageIndex());
                                            // Scrolls to the index equal to the number of returned
                                            // messages, near the row that was on top before the
                                            // insert.
                                            recyclerView.scrollToPosition(messagesArray.size());
                                            lock.enable();
                                        }
                                    });
                                }

                                @Override
                                public void onError(ErrorInfo errorInfo) {
                                    // Releasing the lock after an error lets the next edge reach
                                    // try again.
                                    super.onError(errorInfo);
                                    lock.enable();
                                }
                            });
                        }
                    }
                });
            }

            // Skips the header and tip rows, e.g. both present means the row at index 2 is read,
            // and returns its msgIdx when it is a giver, taker or finish-tip model; any other row,
            // or a null adapter, yields -1.
            final long firstMessageIndex() {
                if (adapter != null) {
                    int firstIdx = 0;
                    if (adapter.getHeaderIndex() >= 0) {
                        firstIdx += 1;
                    }
                    if (adapter.getTipIndex() >= 0) {
                        firstIdx += 1;
                    }
                    RecyclerViewBaseAdapter.ContainerModel model = ChatListFragment.this.adapter.getListItems().get(firstIdx);
                    if (model._Model instanceof GiverChatMsgModel) {
                        return ((GiverChatMsgModel) model._Model).msgIdx;
                    }
                    if (model._Model instanceof TakerChatMsgModel) {
                        return ((TakerChatMsgModel) model._Model).msgIdx;
                    }
                    if (model._Model instanceof ChatFinishTipModel) {
                        return ((ChatFinishTipModel) model._Model).msgIdx;
                    }
                }
                return -1;
            }

            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // When the list cannot move further down the user sees the newest row, so the
                // banner for unseen messages is told to hide.
                if (!recyclerView.canScrollVertically(1)) {
                    ListenerRegistry.getInstance().notifyCompleted("TAG_MEDICROOM_HIDE_THE_LASTEST_MSG_CALLBACK");
                }

                // Only loads when scrolling has stopped at the very top and no other page load
                // holds the lock.
                if (recyclerView.canScrollVertically(-1) || !lock.isEnabled()) {
                    return;
                }

                if (!ChatMessageHelper.isInitialized()) {
                    lock.enable();
                    return;
                }
                lock.disable();

                Channel currentChannel = TwilioChatManager.getInstance().getCurrentChannel();
                if (currentChannel == null) {
                    lock.enable();
                    return;
                }
                LogUtils.debug("" + "channel is not null: " + adapter.getItemCount());
                // The boundary comes from the row at position 2; if that row is not a ChatMsgModel
                // the method returns without a request.
                Object model = adapter.getListItem(2);
                if (!(model instanceof RecyclerViewBaseAdapter.ContainerModel)){
                    return;
                }
                RecyclerViewBaseAdapter.ContainerModel containerModel = (RecyclerViewBaseAdapter.ContainerModel) model;
                if (!(containerModel._Model instanceof ChatMsgModel)){
                    return;
                }
                final long msgIdx = ((ChatMsgModel) containerModel._Model).msgIdx;
                Messages messages = currentChannel.getMessages();
                if (messages == null) {
                    lock.enable();
                    return;
                }
                // Same 50-message page as onScrolled, but the boundary is the index read from that
                // row, not topMsgIdx.
                messages.getMessagesBefore(msgIdx, 50, new CallbackListener() {
                    @Override
                    public void onSuccess(Object o) {
                        handleMessages((List<Message>) o);
                    }

                    public void handleMessages(final List<Message> messagesArray) {
                        if (adapter == null) {
                            lock.enable();
                            return;
                        }
                        LogUtils.debug("" + "messagesArray size is: " + messagesArray.size());
                        List<RecyclerViewBaseAdapter.ContainerModel> models = new ArrayList<>();
                        if (messagesArray.size() > 0) {
                            GiverItemModel giverItemModel = TwilioChatManager.getInstance().getChecker();

                            // As in the onScrolled path, the last returned message is left out.
                            for (int i = 0; i < messagesArray.size() - 1; i++) {
                                Message message = messagesArray.get(i);
                                LogUtils.debug( i + " " + "message: " + message.getMessageBody() + " , " + message.getAuthor() + " , " + message.getTimeStamp());
                                RecyclerViewBaseAdapter.ContainerModel containerModel = toContainerModel(message, giverItemModel);
                                if (containerModel != null) {
                                    models.add(containerModel);
                                }
                            }
                        }
                        int addPosi = adapter.getHeaderIndex() < 0 ? 0 : 1;
                        if (adapter.getTipIndex() >= 0) {
                            addPosi += 1;
                        }

                        adapter.addAll(addPosi, models);
                        adapter.notifyDataSetChanged();
                        // First row that was present before the insert, e.g. header and tip plus
                        // 49 new rows gives 2 + 49 = 51; scrolling there keeps the reader on what
                        // they were looking at.
                        final int firstOldPosi = addPosi + models.size();
                        // Posted so the scroll runs on the main thread after the data change, and
                        // the lock is released only then.
                        MainApp.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                int size = firstOldPosi;
                                recyclerView.scrollToPosition(size);
                                lock.enable();
                            }
                        });
                    }

                    @Override
                    public void onError(ErrorInfo errorInfo) {
                        super.onError(errorInfo);
                        lock.enable();
                    }
                });
            }
        });



        // Registered after the list is wired; unregistered in onDestroyView, and in onPause when
        // the activity is dead.
        registerLatestMsgCallback();
        sendClinicFinishRequest();

        // Scheduled on every view creation; onPause cancels it, and nothing else reschedules it.
        scheduleNoTakerDialog();
    }

    private void scheduleNoTakerDialog() {
        // Only a user whose clinic role equals the giver identity gets the dialog; 120 * 1000 ms
        // is two minutes.
        if (!IdentityHelper.UserIdentity.GIVER.getJavaName().equals(MainApp.getInstance().currentUser.getResumeClinicRole())) return;
        this.handler.postDelayed(this.noTakerDialogTask, 120 * 1000);
    }

    private void cancelNoTakerDialog() {
        // removeCallbacks drops only pending runs; a dialog already shown stays until dismissed.
        if (this.noTakerDialogTask != null) this.handler.removeCallbacks(this.noTakerDialogTask);
    }

    /**
     * Chooses the row type by author: a JSON attribute "role" marks a system message (view type
     * 10018, ChatFinishTipModel); the current user's PID gives a TakerChatMsgModel (10008); anyone
     * else gives a GiverChatMsgModel (10007) carrying the checker's icon URL. The result is never
     * null in this code.
     */
    private RecyclerViewBaseAdapter.ContainerModel toContainerModel(Message message, GiverItemModel giverItemModel){
        String attUser = null;
        if (message.getAuthor() != null){
            attUser = message.getAuthor();
        }
        try {
            JSONObject attributes = message.getAttributes();
            // org.json's getString throws JSONException when "role" is missing, so plain messages
            // land in the catch and keep their author.
            if (attributes != null && attributes.getString("role") != null) {
                attUser = "system";
            }
        }catch (JSONException e){
            if (message.getAuthor() != null){
                attUser = message.getAuthor();
            }
        }
        RecyclerViewBaseAdapter.ContainerModel containerModel;
        if ("system".equals(attUser)){
            ChatFinishTipModel model = new ChatFinishTipModel();
            model.msgIdx = message.getMessageIndex();
            model.msg = message.getMessageBody();
            model.time = formatTime(message.getTimeStampAsDate());
            containerModel = new RecyclerViewBaseAdapter.ContainerModel(10018, model);
        } else if (MainApp.getInstance().currentUser.getPID().equals(attUser)) {
            TakerChatMsgModel model = new TakerChatMsgModel();
            model.msgIdx = message.getMessageIndex();
            model.msg = message.getMessageBody();
            model.time = formatTime(message.getTimeStampAsDate());
            containerModel = new RecyclerViewBaseAdapter.ContainerModel(10008, model);
        }else {
            GiverChatMsgModel model = new GiverChatMsgModel();
            model.msgIdx = message.getMessageIndex();
            // With no checker, or a null icon, the URL is an empty string rather than null.
            model.imgUrl = giverItemModel != null ? StringUtils.emptyIfNull(giverItemModel.iconUrl) : "";
            model.msg = message.getMessageBody();
            model.time = formatTime(message.getTimeStampAsDate());
            containerModel = new RecyclerViewBaseAdapter.ContainerModel(10007, model);
        }
        return containerModel;
    }

    private void registerLatestMsgCallback(){
        ListenerRegistry.getInstance().register("TAG_MEDICROOM_SCROLL_TO_THE_LASTEST_MSG", this);
    }

    private void unregisterLatestMsgCallback(){
        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_SCROLL_TO_THE_LASTEST_MSG", this);
    }

    @Override
    public void onMessage(int role, String userId, String message, Date timestamp) {
        // Events are dropped for history views, after destruction and after onRefresh.
        if (isHistory || adapter == null || doNotReceiveMsg) return;

        // Own message: inserted before the footer row when one exists, e.g. 10 rows with a footer
        // put it at 9, then the list jumps to the bottom.
        if (10008 == role) {
            TakerChatMsgModel model = new TakerChatMsgModel();
            model.msg = message;
            model.time = formatTime(timestamp);

            RecyclerViewBaseAdapter.ContainerModel containerModel = new RecyclerViewBaseAdapter.ContainerModel(10008, model);
            int pos = adapter.getItemCount();
            if (adapter.getFooterIndex() >= 0 && adapter.getItemCount() > 0){
                pos = adapter.getItemCount() - 1;
            }
            insertModelAt(pos, containerModel);
            onClose();

        }else if (10007 == role) {


            // Checked before the insert, so it reports whether the user was already away from the
            // last row.
            boolean haveNewer = hasNewerHiddenMessages();

            GiverChatMsgModel model = new GiverChatMsgModel();
            model.imgUrl = TwilioChatManager.getInstance().getChecker() != null ? TwilioChatManager.getInstance().getChecker().iconUrl : "";
            model.msg = message;
            model.time = formatTime(timestamp);

            RecyclerViewBaseAdapter.ContainerModel containerModel = new RecyclerViewBaseAdapter.ContainerModel(10007, model);
            int pos = adapter.getItemCount();
            if (adapter.getFooterIndex() >= 0){
                pos = adapter.getItemCount() - 1;
            }
            insertModelAt(pos, containerModel);

            // When the user has scrolled up, the list stays put and a "name:" plus message preview
            // goes to the show-latest tag; otherwise it scrolls to the newest row.
            if (haveNewer) {
                String preString = "";
                if (TwilioChatManager.getInstance().getChecker() != null) {
                    preString = StringUtils.joinNonEmpty(new String[]{TwilioChatManager.getInstance().getChecker().name, ":"});
                }
                ListenerRegistry.getInstance().notifyStringReceived("TAG_MEDICROOM_SHOW_THE_LASTEST_MSG_CALLBACK", StringUtils.joinNonEmpty(new String[]{preString, message}));
            } else {
                onClose();
            }

            // Besides showing the row, posts a system notification that reopens the chat room when
            // the manager reports chat GCM registration.
            if (TwilioChatManager.getInstance().isChatGcmRegistration()) {
                openChatRoomFromNotice();
            }

        }else if (10017 == role) {
            // Appended at the very end, after any footer, with no model attached.
            RecyclerViewBaseAdapter.ContainerModel containerModel = new RecyclerViewBaseAdapter.ContainerModel(10017, null);
            int addpos = this.adapter.getItemCount();
            this.adapter.add(addpos, containerModel);
            this.adapter.notifyItemChanged(addpos);
        } else if (10018 == role) {
            // Both finish codes add a tip row, then show the finish dialog; only 10018 also clears
            // the request-finish-checking tag.
            addFinishTip(message);
            showFinishChecking(true);
        }else if (10019 == role) {
            addFinishTip(message);
            showFinishChecking(false);
        }else if (10009 == role) {

            ChatFinishTipModel model = new ChatFinishTipModel();
            model.msg = message;

            RecyclerViewBaseAdapter.ContainerModel containerModel = new RecyclerViewBaseAdapter.ContainerModel(10009, model);
            int pos = adapter.getItemCount();
            if (adapter.getFooterIndex() >= 0) {
                pos = adapter.getItemCount() - 1;
            }
            insertModelAt(pos, containerModel);
            onClose();

            // For a giver, a chat-started message sent by someone else means a taker joined, so
            // the pending no-taker dialog is canceled.
            if (IdentityHelper.UserIdentity.GIVER.getJavaName().equals(MainApp.getInstance().currentUser.getResumeClinicRole())
                    && message.contains(getString(R.string.medicroom_chat_started))
                    && !MainApp.getInstance().currentUser.getPID().equals(userId)) {
                cancelNoTakerDialog();
            }
        } else if (10015 == role) {
            RecyclerViewBaseAdapter.ContainerModel containerModel = new RecyclerViewBaseAdapter.ContainerModel(10015, null);
            insertModelAt(this.adapter.getItemCount(), containerModel);
        } else if (10016 == role){
            RecyclerViewBaseAdapter.ContainerModel containerModel = new RecyclerViewBaseAdapter.ContainerModel(10016, null);
            // addpos is read before the add, so it is the index of the row that was last.
            int addpos = this.adapter.getItemCount() - 1;
            this.adapter.add(containerModel);
            this.adapter.notifyItemChanged(addpos);
        }
    }

    /**
     * Runs once per chat thanks to finishCheckingShown, which is set before the dialog is built; a
     * dead activity skips it without setting the flag. The resume dialog is dismissed first, then
     * a cancelable dialog is shown whose button ends the chat room.
     */
    private void showFinishChecking(boolean isRequestFinishChecking) {
        final Activity activity = activityRef.get();
        if (ActivityUtils.isActivityDead(activity) || finishCheckingShown){
            return;
        } else {
            finishCheckingShown = true;
        }

        DialogManager.getInstance().dismiss("TAG_SHOW_FINISH_CHECKING_RESUME_DIALOG");
        DialogManager.getInstance().show("TAG_SHOW_OTHERS_FINISH_CHATROOM", DialogFactory.showCancelableDialog(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.getInstance().dismiss("TAG_SHOW_OTHERS_FINISH_CHATROOM");
                finishChatRoom(activity);
            }
        }));

        if (isRequestFinishChecking){
            ListenerRegistry.getInstance().notifyCleared("TAG_MEDICROOM_REQUEST_FINISH_CHECKING");
        }
    }

    /**
     * Inserts a finish tip (view type 10018) above the footer when present and scrolls to the
     * bottom.
     */
    private void addFinishTip(String message){
        ChatFinishTipModel model = new ChatFinishTipModel();
        model.msg = message;
        RecyclerViewBaseAdapter.ContainerModel containerModel = new RecyclerViewBaseAdapter.ContainerModel(10018, model);
        int pos = adapter.getItemCount();
        if (adapter.getFooterIndex() >= 0) {
            pos = adapter.getItemCount() - 1;
        }
        insertModelAt(pos, containerModel);
        onClose();
    }

    /**
     * Cancels two app notifications, marks the clinic status "checked", resets the message helper,
     * voice call and chat session, then returns RESULT_OK and finishes the activity when it is
     * given.
     */
    private void finishChatRoom(Activity activity) {
        NotificationManager notificationManager = (NotificationManager) MainApp.getInstance().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.cancel(10401);
        notificationManager.cancel(10402);

        MainApp.getInstance().currentUser.setResumeClinicStatus("checked");
        ChatMessageHelper.getInstance().reset();
        VoiceCallManager.getInstance().destroy();
        TwilioChatManager.getInstance().resetSession();
        DialogManager.getInstance().dismiss("TAG_SHOW_FINISH_CHECKING_RESUME_DIALOG");
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    private void insertModelAt(int pos, RecyclerViewBaseAdapter.ContainerModel containerModel){
        // A negative position, such as a count of 0 minus 1, is ignored instead of reaching the
        // adapter.
        if (pos >= 0) {
            this.adapter.add(pos, containerModel);
            this.adapter.notifyItemChanged(pos);
        }
    }

    /**
     * True when the last visible row is not the adapter's last row, i.e. newer rows sit below the
     * screen; false when the activity is gone or the last visible position has no laid-out view.
     */
    private boolean hasNewerHiddenMessages(){
        if (activityRef == null){
            return false;
        } else {
            if (ActivityUtils.isActivityDead(activityRef.get())){
                return false;
            }
        }
        RecyclerView view = (RecyclerView) ViewUtils.findView(getView(), R.id.listView);
        GridLayoutManager layoutManager = (GridLayoutManager) view.getLayoutManager();
        int lastItemPosi = layoutManager.findLastVisibleItemPosition();
        View lastView = layoutManager.findViewByPosition(lastItemPosi);
        if (lastView == null){
            return false;
        }
        int lastViewPosi = layoutManager.getPosition(lastView);
        return lastViewPosi != adapter.getItemCount() - 1;
    }

    private void openChatRoomFromNotice(){
        if (MainApp.AppState.getInstance().canShowNotification()) {
            if (activityRef == null) {
                return;
            }
            FragmentActivity activity = activityRef.get();
            if (!ActivityUtils.isActivityDead(activity)) {

                // CLEAR_TOP with SINGLE_TOP brings an existing ChatRoomActivity forward instead of
                // stacking a new one.
                Intent intent = new Intent(activity, ChatRoomActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                postChatNotification(activity, intent);
            }
        }
    }

    private void postChatNotification(Context context, Intent intent) {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, updating its extras
        // for each new notice.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = NotificationHelper.buildNotificationWithIcons(
                context,
                pendingIntent,
                MainApp.getInstance().getString(R.string.chat_message_default_title),
                R.drawable.ic_notification_logo,
                R.drawable.ic_notification_logo
        );

        // -1 equals Notification.DEFAULT_ALL, turning on default sound, vibration and lights.
        notification.defaults |= -1;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A fixed id makes each new chat notice replace the previous one.
        notificationManager.notify(10453, notification);
    }

    @Override
    public void onSynchronized() {
        if (!this.isRetrieving){
            this.isRetrieving = true;
        }
        if (this.doNotReceiveMsg) return;
        final Activity activity = getActivity();
        if (!ActivityUtils.isActivityDead(activity) && activity instanceof ChatRoomActivity) {
            GiverItemModel giverItemModel = TwilioChatManager.getInstance().getChecker();
            // Either an active flag or a cached giver PID triggers the dialog; the flag is cleared
            // so the next sync does not show it again.
            if (PushTypeCache.getInstance().isActive() || (giverItemModel != null && PushTypeCache.getInstance().contains(giverItemModel.giverPid))) {
                PushTypeCache.getInstance().setActive(false);
                Dialog dialog = DialogFactory.showIconDialog(activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (activity instanceof ChatRoomActivity) activity.finish();
                        DialogManager.getInstance().dismiss("TAG_MEDICROOM_TAKER_CANCEL_REQUEST_CALLBACK");
                    }
                });
                DialogManager.getInstance().show("TAG_MEDICROOM_TAKER_CANCEL_REQUEST_CALLBACK", dialog);
                return;
            }
        }

        Channel currentChannel = TwilioChatManager.getInstance().getCurrentChannel();
        if (currentChannel == null){
            ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
            LogUtils.debug("" + "channel is null");
            return;
        }
        LogUtils.debug("" + "channel is not null");
        Messages messages = currentChannel.getMessages();
        if (messages == null) {
            ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
            LogUtils.debug("" + "messagesObject is null");
            return;
        }
        LogUtils.debug("" + "messagesObject is not null");
        messages.getLastMessages(50, new CallbackListener() {
            @Override
            public void onSuccess(Object o) {
                handleMessages((List<Message>) o);
            }

            public void handleMessages(final List<Message> messagesArray){
                ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
                if (adapter == null || messagesArray == null) {
                    return;
                }
                adapter.clear();
                ChatMessageHelper.getInstance().showHeader();
                ChatMessageHelper.getInstance().showTip();

                LogUtils.debug( "messagesArray size is: " + messagesArray.size());
                if (messagesArray.size() > 0) {
                    GiverItemModel giverItemModel = TwilioChatManager.getInstance().getChecker();
                    // Without a checker the method stops after clearing, leaving no messages or
                    // footer.
                    if (giverItemModel == null) return;

                    // Unlike paging, every returned message is added.
                    for (int i = 0; i < messagesArray.size(); i++) {
                        Message message = messagesArray.get(i);
                        LogUtils.debug( i + " " + "message: " + message.getMessageBody() + " , " + message.getAuthor() + " , " + message.getTimeStamp());

                        RecyclerViewBaseAdapter.ContainerModel containerModel = toContainerModel(message, giverItemModel);
                        if (containerModel != null) {
                            ChatListFragment.this.adapter.add(containerModel);
                        }
                    }
                }

                ChatMessageHelper.getInstance().showFooter();
                ChatListFragment.this.adapter.notifyDataSetChanged();

                onClose();
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                super.onError(errorInfo);
                ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
                ListenerRegistry.getInstance().notifyTwilioError("TAG_MEDICROOM_TWILIO_ERROR_CALLBACK", errorInfo);
            }
        });
    }

    /**
     * Formats as 12-hour time with an AM/PM marker in the default locale, e.g. 14:05 becomes
     * "02:05 PM" in English; any failure, such as a null date, is logged and gives "". A new
     * formatter per call avoids sharing one across threads.
     */
    private String formatTime(Date date){

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
            return sdf.format(date);


        }catch (Exception e){
            LogUtils.logThrowable(e);
            return "";
        }
    }

    //----------------------life Cycle--------------------------
    @Override
    public void onStart() {
        super.onStart();

        // Each start asks listeners of the network-status tag to re-check.
        ListenerRegistry.getInstance().notifyRefresh("TAG_MEDICROOM_CHECK_NETOWKR_STATUS");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hides the progress indicator once rows exist or a load has begun.
        if (adapter.getItemCount() != 0 || isRetrieving) {
            ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
        }
        // Only the first resume before any sync prepares the adapter and asks the helper to signal
        // synchronization.
        if (adapter != null && !this.isRetrieving){
            adapter.prepareForSync();
            ChatMessageHelper.getInstance().notifySynchronized();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Listener and dialog cleanup happens here only when ActivityUtils reports the activity
        // dead; a normal pause keeps them.
        if (ActivityUtils.isActivityDead(this.activityRef.get())){
            unregisterLatestMsgCallback();
            ChatMessageHelper.getInstance().removeListener(this);
            DialogManager.getInstance().dismiss("TAG_SHOW_OTHERS_FINISH_CHATROOM");
            DialogManager.getInstance().dismiss("TAG_SHOW_FINISH_CHECKING_RESUME_DIALOG");
        }
        // Always canceled on pause, so the two-minute timer does not fire while the fragment is in
        // the background.
        cancelNoTakerDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The scroll-to-latest tag is tied to the view, so it is dropped with it.
        unregisterLatestMsgCallback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Hides any progress indicator still showing before the fragment goes away.
        ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);

        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_KEYBOARD_SHOW_CALLBACK", this);
        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_DO_NOT_RECEIVE_MESSAGE_CALLBACK", this);


        ChatMessageHelper.getInstance().removeListener(this);
        // Nulling the adapter makes late Twilio callbacks return early through their null checks.
        adapter = null;
        if (activityRef != null) {
            activityRef.clear();
        }
        activityRef = null;
    }

    @Override
    public void onToggle(boolean toggle) {
        // Skipped when there is no view; otherwise rebinds the last row only while the list is
        // idle and not empty.
        View view = getView();
        if (view == null) {
            return;
        }

        RecyclerView listView = (RecyclerView) ViewUtils.findView(view, R.id.listView);
        if (listView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && adapter != null && adapter.getItemCount() != 0) {
            adapter.notifyItemChanged(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void onClose() {
        // Scrolls to the last row, e.g. 8 rows go to position 7.
        View view = getView();
        if (view == null) return;
        RecyclerView recyclerView = (RecyclerView) ViewUtils.findView(view, R.id.listView);
        recyclerView.scrollToPosition(this.adapter.getItemCount() - 1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        saveChatState(outState);
    }

    private void saveChatState(Bundle outState) {
        // Saves the four flags, then lets the Twilio, message and voice singletons write their
        // state into the same bundle.
        if (outState == null) return;

        outState.putBoolean("isFinishChecking", finishCheckingShown);
        outState.putBoolean("isHistory", isHistory);
        outState.putBoolean("isDoNotReceiveMsg", doNotReceiveMsg);
        outState.putBoolean("isRetrive", isRetrieving);
        TwilioChatManager.getInstance().saveState(outState);
        ChatMessageHelper.getInstance().saveState(outState);
        VoiceCallManager.getInstance().saveState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        restoreChatState(savedInstanceState);
    }

    private void restoreChatState(Bundle outState) {
        // Called from onViewStateRestored, after onViewCreated, so restored flags replace values
        // set during view setup. The class loader is set so the app's own parcelable types in the
        // bundle can be read.
        if (outState == null) return;

        outState.setClassLoader(this.getClass().getClassLoader());

        finishCheckingShown = outState.getBoolean("isFinishChecking");
        isHistory = outState.getBoolean("isHistory");
        doNotReceiveMsg = outState.getBoolean("isDoNotReceiveMsg");
        isRetrieving = outState.getBoolean("isRetrive");
        TwilioChatManager.getInstance().restoreState(outState);
        ChatMessageHelper.getInstance().restoreState(outState);
        VoiceCallManager.getInstance().restoreState(outState);
    }

    private void sendClinicFinishRequest(){
        // The current user's clinic role decides which side its PID fills; the checker's giverPid
        // fills the other, or "" when no checker is known.
        String giverPid;
        String takerPid;

        if (IdentityHelper.UserIdentity.GIVER.getJavaName().equals(MainApp.getInstance().currentUser.getResumeClinicRole())) {
            GoogleAnalyticsTracker.getInstance().sendEventByResId(2131625406, 2131625652);
            giverPid = MainApp.getInstance().currentUser.getPID();
            takerPid = TwilioChatManager.getInstance().getChecker() != null ? TwilioChatManager.getInstance().getChecker().giverPid : "";
        } else {
            GoogleAnalyticsTracker.getInstance().sendEventByResId(2131625613, 2131625652);
            giverPid = TwilioChatManager.getInstance().getChecker() != null ? TwilioChatManager.getInstance().getChecker().giverPid : "";
            takerPid = MainApp.getInstance().currentUser.getPID();
        }
        Map paramMap = new ParamMap.ParamMapBuilder<>().setIncludeGlobalParams(true)
                .put("user_name", MainApp.getInstance().currentUser.getName())
                .put("giver_pid", StringUtils.emptyIfNull(giverPid))
                .put("taker_pid", StringUtils.emptyIfNull(takerPid))
                .build();
        // Enqueued with empty callbacks, so neither the response nor a failure changes anything
        // here.
        RetrofitManager.getInstance(AppConfig.getApiBaseUrl()).createService(ResumeClinicApi.class)
                .joinClinic(paramMap)
                .enqueue(new Callback<ClinicFinishModel>() {
                    @Override
                    public void onResponse(Call<ClinicFinishModel> call, Response<ClinicFinishModel> response) {
                    }

                    @Override
                    public void onFailure(Call<ClinicFinishModel> call, Throwable t) {
                    }
                });
    }
}

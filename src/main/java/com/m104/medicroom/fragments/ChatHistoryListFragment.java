/*
 * Shows a Twilio chat channel's messages in a RecyclerView and keeps the list in step with live
 * chat events. When onSynchronized fires, the adapter is rebuilt from the channel's last 50
 * messages. Each time the scroll lock reports an edge, up to 50 older messages are paged in with
 * getMessagesBefore, and topMessageIndex tracks how far back the list reaches. onMessage inserts
 * live messages and tip rows ahead of any footer row, and it may post a notification or show a
 * dialog. Listeners are registered in onCreate and onViewCreated and removed in onDestroy, or in
 * onPause once the host activity is dead.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter.ContainerModel;
import com.m104.MainApp;
import com.m104.R;
import com.m104.medicroom.MedicRoomCommonContainerAdapter;
import com.m104.medicroom.activities.ChatRoomActivity;
import com.m104.medicroom.activities.MedicRoomActivity;
import com.m104.medicroom.models.ChatFinishTipModel;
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityUtils;
import unnamed.ChatMessageHistoryHelper;
import unnamed.DialogFactory;
import unnamed.DialogManager;
import unnamed.ListenerRegistry;
import unnamed.LogUtils;
import unnamed.NotificationHelper;
import unnamed.PushTypeCache;
import unnamed.SharedPrefUtils;
import unnamed.StringUtils;
import unnamed.TwilioChatSession;
import unnamed.ToggleListener;
import unnamed.CloseListener;
import unnamed.ViewUtils;
import unnamed.DragCallback;
import unnamed.ScrollLock;

/**
 * Acts as the history listener for ChatMessageHistoryHelper (onMessage, onSynchronized), as a
 * ToggleListener and CloseListener reached through ListenerRegistry tags, and as
 * MedicRoomActivity's back-press interceptor.
 */
public class ChatHistoryListFragment extends Fragment implements ChatMessageHistoryHelper.ChatMessageHistoryListener, ToggleListener, CloseListener, MedicRoomActivity.BackPressInterceptor {

    // True if chatHistory is displayed.
    private boolean isHistory = false;

    /**
     * Set once the dialog for a type 10018 event has been shown, so later 10018 events do not show
     * it again; it is saved and restored with the instance state.
     */
    private boolean isFinishChecking;

    /**
     * Weak, so the fragment does not keep the host activity alive; it is set in onAttach and
     * cleared and nulled in onDestroy.
     */
    private Reference<FragmentActivity> activityRef;
    /**
     * Created in onCreate or onViewCreated, whichever finds it null first, and released and nulled
     * in onDestroy; the asynchronous callbacks check it for null because they can arrive after
     * that.
     */
    private MedicRoomCommonContainerAdapter<ContainerModel> adapter;

    // The index of the oldest message currently loaded.
    private long topMessageIndex = -1;

    /**
     * Returns true while the history list is dragging or settling, so a back press during a scroll
     * is consumed; returns false when there is no view or the list is idle.
     */
    @Override
    public boolean interceptBackPress() {
        boolean isIntercepted = false;

        if (null != getView()) {
            RecyclerView historyView = (RecyclerView) ViewUtils.findView(getView(), R.id.history_view);

            if (null != historyView && historyView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                isIntercepted = true;
            }
        }

        return isIntercepted;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof FragmentActivity) {
            activityRef = new WeakReference((FragmentActivity) context);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onViewCreated has the same guard, so exactly one adapter exists whichever callback runs
        // first.
        if (null == adapter) {
            adapter = new MedicRoomCommonContainerAdapter();

            adapter.notifyDataSetChanged();
        }

        // Unregistering first keeps the fragment from being registered twice under the same tag.
        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_KEYBOARD_SHOW_CALLBACK", this);
        ListenerRegistry.getInstance().register("TAG_MEDICROOM_KEYBOARD_SHOW_CALLBACK", this);

        // The helper must be initialised before getInstance is used; header and tip rows are
        // enabled, which is why the paging code and getEarliestMsgIdx skip past them when locating
        // message rows.
        ChatMessageHistoryHelper.init();
        ChatMessageHistoryHelper.getInstance().addListener(this);
        ChatMessageHistoryHelper.getInstance().setNeedHeader(true);
        ChatMessageHistoryHelper.getInstance().setNeedTip(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout must contain history_view, which every later lookup casts to
        // RecyclerView.
        View view = inflater.inflate(2131427486, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // adapter is nulled in onDestroy, so a view created on a fresh lifecycle gets a new one
        // here.
        if (null == adapter) {
            adapter = new MedicRoomCommonContainerAdapter();

            adapter.notifyDataSetChanged();
        }

        // The lock gates paging: it is disabled just before a page request starts and enabled
        // again when the request finishes or is abandoned, so scroll events during a fetch cannot
        // start another one.
        final ScrollLock.RecyclerScrollLock scrollLock = new ScrollLock.RecyclerScrollLock();
        scrollLock.enable();
        scrollLock.enable();
        scrollLock.enable();

        // With a span count of 1 the grid behaves as a single-column vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        final RecyclerView historyView = (RecyclerView) ViewUtils.findView(view, R.id.history_view);
        historyView.setAdapter(adapter);
        historyView.setLayoutManager(gridLayoutManager);
        // Starts at the newest row at the bottom; position 0 is used when the adapter is empty.
        historyView.scrollToPosition(adapter.getItemCount() > 0 ? adapter.getItemCount() - 1 : 0);
        // Removes any listener left on the view, so only the paging listener below reacts to
        // scrolls.
        historyView.clearOnScrollListeners();
        historyView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // onEdgeReached is called only when the lock decides the list has reached its
                // edge; every other scroll does nothing here.
                scrollLock.canScrollWithCallback(recyclerView, dx, dy, 3, new DragCallback() {
                    @Override
                    public void onEdgeReached() {
                        // Paging is skipped until the helper is ready, and the lock stays enabled
                        // so a later scroll can retry.
                        if (!ChatMessageHistoryHelper.isInitialized()) {
                            scrollLock.enable();
                            return;
                        }

                        scrollLock.disable();

                        Channel channel = TwilioChatSession.getInstance().getCurrentChannel();
                        if (null == channel) {
                            scrollLock.enable();
                            return;
                        }

                        // If the topMessageIndex is -1, get the oldest message index.
                        if (topMessageIndex == -1) {
                            // First page: the index is seeded from the adapter's first message
                            // row. For example, with rows [header, tip, message 120, ...] it
                            // becomes 120.
                            topMessageIndex = getEarliestMsgIdx();
                        }

                        Messages messageObject = channel.getMessages();

                        // Get a list of 50 messages before topMessageIndex.
                        if (null != messageObject) {
                            // If seeding also gave -1 (no message rows yet), the helper is asked
                            // again; the request is for 50 messages before that index.
                            messageObject.getMessagesBefore(//
                                    topMessageIndex != -1 ? topMessageIndex : getEarliestMsgIdx(), //
                                    50, new CallbackListener<List<Message>>() {
                                        @Override
                                        public void onSuccess(List<Message> messages) {
                                            handleMessages(messages);
                                        }

                                        @Override
                                        public void onError(ErrorInfo errorInfo) {
                                            super.onError(errorInfo);
                                            scrollLock.enable();
                                        }

                                        private void handleMessages(final List<Message> list) {
                                            // Update the topMessageIndex; an empty page (all older
                                            // messages loaded) keeps it.
                                            if (!list.isEmpty()) {
                                                // The first element is the oldest in the page. For a
                                                // page covering indexes 71..120, topMessageIndex
                                                // becomes 71 and the next request reads before 71.
                                                topMessageIndex = list.get(0).getMessageIndex();
                                            }
                                            LogUtils.debug("topIdx topIdx: " + topMessageIndex);

                                            // Adapter and view changes are posted to the main
                                            // thread, where RecyclerView adapters must be
                                            // modified.
                                            MainApp.mainHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // onDestroy may have nulled the adapter by the time
                                                    // the page arrives; the lock is re-enabled and
                                                    // nothing is added.
                                                    if (null == adapter) {
                                                        scrollLock.enable();
                                                        return;
                                                    }

                                                    final List<Message> messagesArray = list;
                                                    if (null == messagesArray) {
                                                        scrollLock.enable();
                                                        return;
                                                    }

                                                    // location is only used in the log line below.
                                                    int location = adapter.getItemCount();
                                                    LogUtils.debug("messagesArray size is: " + messagesArray.size());

                                                    List<ContainerModel> modelsList = new ArrayList();

                                                    // An empty page adds no rows; the insert below is
                                                    // then a no-op and the lock is re-enabled.
                                                    if (messagesArray.size() > 0) {
                                                        // The checker supplies the icon for giver rows;
                                                        // without it the page is dropped here.
                                                        GiverItemModel checker = TwilioChatSession.getInstance().getChecker();
                                                        if (null == checker) {
                                                            return;
                                                        }

                                                        // The last message is the current top one, which is already shown.
                                                        for (int i = 0; i < messagesArray.size() - 1; ++i) {
                                                            Message message = messagesArray.get(i);
                                                            LogUtils.debug(message.getMessageIndex() + //
                                                                    " message: " + message.getMessageBody() + " , " + message.getAuthor() + " , " + message.getTimeStamp());

                                                            ContainerModel containerModel = toContainerModel(message, checker);
                                                            if (null != containerModel) {
                                                                modelsList.add(containerModel);
                                                            }
                                                        }
                                                    }

                                                    // Older messages go directly after the header and
                                                    // tip rows. With both present they are inserted at
                                                    // position 2, above every message already shown.
                                                    int headerViewNumber = 0;
                                                    if (adapter.getHeaderIndex() >= 0) ++headerViewNumber;
                                                    if (adapter.getTipIndex() >= 0) ++headerViewNumber;
                                                    adapter.addAll(headerViewNumber, modelsList);

                                                    LogUtils.debug("refresh list: " + adapter.getItemCount() + " , topIdx: " + topMessageIndex + " , location: " + location + " , fake topidx: " + getEarliestMsgIdx());

                                                    // Jumps to a position equal to the page size. With
                                                    // 50 fetched, 49 inserted at 2 and the old top row
                                                    // now at 51, this lands at 50, near the boundary
                                                    // between new and old rows, so the view does not
                                                    // snap to the top.
                                                    recyclerView.scrollToPosition(messagesArray.size());

                                                    // Re-enabled only after the rows are in place, so
                                                    // the next edge event sees the updated
                                                    // topMessageIndex.
                                                    scrollLock.enable();
                                                }
                                            });
                                        }
                                    });
                        }
                    }
                });
            }
        });

        registerScrollToLatestCallback();
    }

    /**
     * Used to seed topMessageIndex and in the paging log. For example, items [header, tip,
     * GiverChatMsgModel with msgIdx 120] give includeHeader 2 and a result of 120.
     */
    private long getEarliestMsgIdx() {
        long earliestMsgIdx = -1;

        if (null != adapter) {
            int includeHeader = 0;
            if (adapter.getHeaderIndex() >= 0) ++includeHeader;
            if (adapter.getTipIndex() >= 0) ++includeHeader;

            // The first item after the header and tip rows is taken as the oldest loaded message.
            // The result is -1 when the adapter is null, there is no such item, or that item is
            // not one of the three message models.
            if (adapter.getListItems().size() <= includeHeader) {
                return earliestMsgIdx;
            }
            ContainerModel containerModel = adapter.getListItems().get(includeHeader);
            Object model = containerModel._Model;
            if (model instanceof GiverChatMsgModel) {
                earliestMsgIdx = ((GiverChatMsgModel) model).msgIdx;
            } else if (model instanceof TakerChatMsgModel) {
                earliestMsgIdx = ((TakerChatMsgModel) model).msgIdx;
            } else if (model instanceof ChatFinishTipModel) {
                earliestMsgIdx = ((ChatFinishTipModel) model).msgIdx;
            }
        }

        return earliestMsgIdx;
    }

    /**
     * Chooses the row type for a Twilio message: system tip (10018), the current user's own
     * message (10008) or the other party's message (10007) with the checker's icon.
     */
    private ContainerModel toContainerModel(Message message, GiverItemModel checker) {
        // Get attributes.
        JSONObject jsonObject;
        String author = message.getAuthor();
        try {
            jsonObject = message.getAttributes();

            if (null != jsonObject) {
                // JSONObject.getString throws when "role" is absent, so only messages whose
                // attributes contain a role reach the system branch; otherwise the catch below
                // restores the author.
                String role = jsonObject.getString("role");

                if (null != role) {
                    // system
                    author = "system";
                }
            }
        } catch (JSONException e) {
            author = message.getAuthor();
        }

        ContainerModel containerModel;
        // A message whose author is literally "system" also lands here, even without a role
        // attribute.
        if ("system".equals(author)) {
            // system message
            ChatFinishTipModel systemModel = new ChatFinishTipModel();
            systemModel.msgIdx = message.getMessageIndex();
            systemModel.msg = message.getMessageBody();
            systemModel.time = formatTime(message.getTimeStampAsDate());
            containerModel = new ContainerModel(10018, systemModel);
        } else if (MainApp.getInstance().currentUser.getPID().equals(author)) {
            // taker
            TakerChatMsgModel takerChatMsgModel = new TakerChatMsgModel();
            takerChatMsgModel.msgIdx = message.getMessageIndex();
            takerChatMsgModel.msg = message.getMessageBody();
            takerChatMsgModel.time = formatTime(message.getTimeStampAsDate());
            containerModel = new ContainerModel(10008, takerChatMsgModel);
        } else {
            // giver
            GiverChatMsgModel giverChatMsgModel = new GiverChatMsgModel();
            giverChatMsgModel.msgIdx = message.getMessageIndex();
            // emptyIfNull keeps imgUrl non-null when the checker has no icon URL.
            giverChatMsgModel.imgUrl = StringUtils.emptyIfNull(checker.iconUrl);
            giverChatMsgModel.msg = message.getMessageBody();
            giverChatMsgModel.time = formatTime(message.getTimeStampAsDate());
            containerModel = new ContainerModel(10007, giverChatMsgModel);
        }
        return containerModel;
    }

    /**
     * Paired with unregisterScrollToLatestCallback, which runs in onPause once the activity is
     * dead and in onDestroy.
     */
    private void registerScrollToLatestCallback() {
        ListenerRegistry.getInstance().register("TAG_MEDICROOM_SCROLL_TO_THE_LASTEST_MSG", this);
    }

    private void unregisterScrollToLatestCallback() {
        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_SCROLL_TO_THE_LASTEST_MSG", this);
    }

    /**
     * Ignores everything once isHistory is set (after a 10017 row) or after the adapter is
     * released. Rows are inserted before a footer when one exists; types 10015, 10016 and 10017
     * are appended at the very end instead.
     */
    @Override
    public void onMessage(int type, String sender, final String message, final Date msgDate) {
        if (!isHistory && null != adapter) {
            if (10008 == type) {
                TakerChatMsgModel model = new TakerChatMsgModel();
                model.msg = message;
                model.time = formatTime(msgDate);
                ContainerModel containerModel = new ContainerModel(10008, model);
                // Keeps a footer as the last row. For example, with 10 items and a footer at
                // position 9, the message goes in at 9 and the footer moves to 10; an empty
                // adapter inserts at 0.
                boolean isFooterShow = adapter.getFooterIndex() >= 0;
                boolean isAdapterEmpty = (adapter.getItemCount() == 0);

                int index = adapter.getItemCount();
                if (isFooterShow && !isAdapterEmpty) {
                    index = adapter.getItemCount() - 1;
                }

                addItemAndScroll(index, containerModel);

                // onClose scrolls to the newest row so the user sees their own message.
                onClose();
            } else if (10007 == type) {
                // Must be checked before inserting, because afterwards the new row is last and
                // would never count as visible.
                boolean isNotAtLatest = isNotAtLatest();

                GiverChatMsgModel model = new GiverChatMsgModel();

                model.imgUrl = TwilioChatSession.getInstance().getChecker().iconUrl;
                model.msg = message;
                model.time = formatTime(msgDate);
                ContainerModel containerModel = new ContainerModel(10007, model);
                boolean hasFooterView = adapter.getFooterIndex() >= 0;

                int index = adapter.getItemCount();
                if (hasFooterView) {
                    index = adapter.getItemCount() - 1;
                }

                addItemAndScroll(index, containerModel);

                // If the user has scrolled up, the message text is sent under the show-latest tag
                // instead of scrolling; otherwise the list jumps to the bottom.
                if (isNotAtLatest) {
                    ListenerRegistry.getInstance().notifyStringReceived("TAG_MEDICROOM_SHOW_THE_LASTEST_MSG_CALLBACK", message);
                } else {
                    onClose();
                }
                // Posts a notification for each giver message when app notifications are enabled.
                launchChatRoomIfEnabled();
            } else if (10017 == type) {
                // A row with no model, appended after any footer; after it, isHistory stops
                // further live events from being inserted.
                ContainerModel containerModel = new ContainerModel(10017, null);
                int location = adapter.getItemCount();
                adapter.add(location, containerModel);
                adapter.notifyItemChanged(location);

                isHistory = true;
            } else if (10018 == type) {
                ChatFinishTipModel chatFinishTipModel = new ChatFinishTipModel();
                chatFinishTipModel.msg = message;
                ContainerModel containerModel = new ContainerModel(10018, chatFinishTipModel);
                boolean hasFooterView = adapter.getFooterIndex() >= 0;

                int index = adapter.getItemCount();
                if (hasFooterView) {
                    index = adapter.getItemCount() - 1;
                }

                addItemAndScroll(index, containerModel);

                onClose();

                // The dialog appears only once per saved state and only while the activity is
                // alive; any resume dialog for finish checking is dismissed first.
                Activity activity = activityRef.get();
                if (!ActivityUtils.isActivityDead(activity) && !isFinishChecking) {
                    isFinishChecking = true;

                    DialogManager.getInstance().dismiss("TAG_SHOW_FINISH_CHECKING_RESUME_DIALOG");

                    View.OnClickListener clickListener = new View.OnClickListener() {
                        // The click sends the finish-checking request under its tag and closes
                        // this dialog.
                        @Override
                        public void onClick(View v) {
                            ListenerRegistry.getInstance().notifyCleared("TAG_MEDICROOM_REQUEST_FINISH_CHECKING");
                            DialogManager.getInstance().dismiss("TAG_SHOW_OTHERS_FINISH_CHATROOM");
                        }
                    };
                    Dialog dialog = DialogFactory.showCancelableDialog(activity, clickListener);
                    // Registered by tag so that onPause can dismiss it when the activity dies.
                    DialogManager.getInstance().register("TAG_SHOW_OTHERS_FINISH_CHATROOM", dialog);
                }
            } else if (10009 == type) {
                ChatFinishTipModel chatFinishTipModel = new ChatFinishTipModel();
                chatFinishTipModel.msg = message;
                ContainerModel containerModel = new ContainerModel(10018, chatFinishTipModel);
                boolean hasFooterView = adapter.getFooterIndex() >= 0;

                int index = adapter.getItemCount();
                if (hasFooterView) {
                    index = adapter.getItemCount() - 1;
                }

                addItemAndScroll(index, containerModel);

                onClose();
            } else if (10015 == type) {
                ContainerModel containerModel = new ContainerModel(10015, null);
                int index = adapter.getItemCount();
                // No footer adjustment here, so this row always goes after everything, including a
                // footer.
                addItemAndScroll(index, containerModel);
            } else if (10016 == type) {
                ContainerModel containerModel = new ContainerModel(10016, null);
                // The index is taken before the add, so it refers to the previous last row.
                int index = adapter.getItemCount() - 1;
                adapter.add(containerModel);
                adapter.notifyItemChanged(index);
            }
        }
    }

    /**
     * Inserts only at a non-negative index and does not scroll; the callers call onClose for that.
     */
    private void addItemAndScroll(int index, ContainerModel containerModel) {
        if (index >= 0) {
            adapter.add(index, containerModel);
            adapter.notifyItemChanged(index);
        }
    }

    /**
     * True only when the last visible row is not the adapter's last row. For example, with 20
     * items and row 15 last on screen it returns true. It returns false when the activity is dead,
     * there is no view, or nothing is laid out at that position.
     */
    private boolean isNotAtLatest() {
        boolean isNotAtLastest = false;

        Activity activity = activityRef.get();
        if (!ActivityUtils.isActivityDead(activity) && null != getView()) {
            // Get recyclerView.
            RecyclerView recyclerView = (RecyclerView) ViewUtils.findView(getView(), R.id.history_view);
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            int lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
            View lastVisibleItemView = gridLayoutManager.findViewByPosition(lastVisibleItemPosition);
            if (null == lastVisibleItemView) {
                return isNotAtLastest;
            }
            int lastVisibleItemViewPosition = gridLayoutManager.getPosition(lastVisibleItemView);
            if (lastVisibleItemViewPosition != adapter.getItemCount() - 1) {
                isNotAtLastest = true;
            }
        }

        return isNotAtLastest;
    }

    /**
     * Builds an intent to ChatRoomActivity; FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on
     * top instead of stacking another.
     */
    private void launchChatRoomIfEnabled() {
        if (MainApp.AppState.getInstance().isNotificationEnabled()) {
            FragmentActivity activity = activityRef.get();
            if (!ActivityUtils.isActivityDead(activity)) {
                Intent intent = new Intent(activity, ChatRoomActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                showNotification(activity, intent);
            }
        }
    }

    private void showNotification(Context context, Intent intent) {
        // Request code 0 with FLAG_UPDATE_CURRENT makes each call reuse and update the same
        // PendingIntent rather than creating a new one.
        PendingIntent pendingIntent =//
                PendingIntent.getActivity(context, //
                        0, /* no requestCode */ //
                        intent, //
                        PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification =//
                NotificationHelper.buildNotificationWithIcons(context, //
                        pendingIntent, //
                        MainApp.getInstance().getString(2131625977), //
                        2131231237, //
                        2131231237 //
                );
        // DEFAULT_ALL adds the default sound, vibration and lights, and FLAG_AUTO_CANCEL removes
        // the notification when it is tapped.
        notification.defaults |= Notification.DEFAULT_ALL;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A fixed id means each new notification replaces the previous one rather than stacking.
        notificationManager.notify(10453, notification);
    }

    @Override
    public void onSynchronized() {
        FragmentActivity activity = getActivity();
        if (!ActivityUtils.isActivityDead(activity)) {
            if (activity instanceof ChatRoomActivity) {
                GiverItemModel checker = TwilioChatSession.getInstance().getChecker();
                if (PushTypeCache.getInstance().isActive() || PushTypeCache.getInstance().contains(checker.giverPid)) {
                    // Cleared so that the next synchronisation loads history unless the giver's
                    // PID is still cached.
                    PushTypeCache.getInstance().setActive(false);

                    View.OnClickListener clickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (activity instanceof ChatRoomActivity) {
                                // Finishes the chat room from the dialog and closes the dialog by
                                // its tag.
                                activity.finish();
                            }
                            DialogManager.getInstance().dismiss("TAG_MEDICROOM_TAKER_CANCEL_REQUEST_CALLBACK");
                        }
                    };
                    Dialog dialog = DialogFactory.showIconDialog(activity, clickListener);
                    DialogManager.getInstance().register("TAG_MEDICROOM_TAKER_CANCEL_REQUEST_CALLBACK", dialog);

                    return;
                }
            }
        }

        Channel channel = TwilioChatSession.getInstance().getCurrentChannel();
        if (null != channel) {
            LogUtils.debug("channel is not null");

            Messages messageObject = channel.getMessages();
            if (null != messageObject) {
                LogUtils.debug("messagesObject is not null");

                // Each error path hides the progress bar, so it does not stay visible when loading
                // fails.
                messageObject.getLastMessages(50, //
                        new CallbackListener<List<Message>>() {
                            @Override
                            public void onSuccess(List<Message> messages) {
                                handleMessages(messages);
                            }

                            @Override
                            public void onError(ErrorInfo errorInfo) {
                                super.onError(errorInfo);
                                ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
                                // The error is forwarded under the Twilio error tag.
                                ListenerRegistry.getInstance().notifyTwilioError("TAG_MEDICROOM_TWILIO_ERROR_CALLBACK", errorInfo);
                            }

                            private void handleMessages(List<Message> list) {
                                if (null != adapter) {
                                    // Cancel the progress bar.
                                    ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);

                                    // The header and tip notifications come before the messages
                                    // and the footer notification after, matching the layout that
                                    // getEarliestMsgIdx and the paging insert rely on.
                                    adapter.clear();
                                    ChatMessageHistoryHelper.getInstance().notifyHeader();
                                    ChatMessageHistoryHelper.getInstance().notifyTip();

                                    final List<Message> messagesArray = list;
                                    LogUtils.debug("messagesArray size is: " + messagesArray.size());

                                    if (messagesArray.size() > 0) {
                                        GiverItemModel checker = TwilioChatSession.getInstance().getChecker();
                                        // The giver icon URL is refreshed from shared preferences
                                        // before giver rows are built; an empty string is the
                                        // default.
                                        checker.iconUrl = SharedPrefUtils.getString("TAG_GIVER_ICON_URL", "");
                                        // All 50 messages are kept here, unlike paging, because
                                        // the adapter has just been cleared.
                                        for (int i = 0; i < messagesArray.size(); ++i) {
                                            Message message = messagesArray.get(i);
                                            LogUtils.debug(message.getMessageIndex() + //
                                                    " message: " + message.getMessageBody() + " , " + message.getAuthor() + " , " + message.getTimeStamp());

                                            ContainerModel containerModel = toContainerModel(message, checker);
                                            if (null != containerModel) {
                                                adapter.add(containerModel);
                                            }
                                        }
                                    }

                                    ChatMessageHistoryHelper.getInstance().notifyFooter();

                                    // A single full refresh after the bulk adds, followed by a
                                    // scroll to the newest row.
                                    adapter.notifyDataSetChanged();

                                    onClose();
                                }
                            }
                        });
            } else {
                // Cancel the progress bar.
                ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);

                LogUtils.debug("messagesObject is null");
            }
        } else {
            // Cancel the progress bar.
            ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);

            LogUtils.debug("channel is null");
        }
    }

    /**
     * Makes a new formatter on each call, since SimpleDateFormat is not safe to share between
     * threads. The 12-hour pattern turns 14:05 into "02:05 PM" (the marker depends on the locale);
     * any exception, such as a null date, is logged and "" is returned.
     */
    private String formatTime(Date date) {
        String time = "";
        try {
            DateFormat dateFormat = new SimpleDateFormat("hh:mm a");
            time = dateFormat.format(date);
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
        return time;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Asks listeners under the network-status tag to check the connection each time the
        // fragment becomes visible.
        ListenerRegistry.getInstance().notifyRefresh("TAG_MEDICROOM_CHECK_NETOWKR_STATUS");
    }

    @Override
    public void onResume() {
        super.onResume();

        // If rows are already loaded, for example after returning from the background, there is
        // nothing to wait for and the progress bar is hidden.
        int size = adapter.getItemCount();
        if (size != 0) {
            ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Teardown happens here only when ActivityUtils reports the host activity dead; a normal
        // pause keeps the listeners for resume.
        if (ActivityUtils.isActivityDead(activityRef.get())) {
            unregisterScrollToLatestCallback();
            ChatMessageHistoryHelper.getInstance().removeListener(this);
            DialogManager.getInstance().dismiss("TAG_SHOW_OTHERS_FINISH_CHATROOM");
            DialogManager.getInstance().dismiss("TAG_SHOW_FINISH_CHECKING_RESUME_DIALOG");
        }
    }

    @Override
    public void onDestroy() {
        // Hides the progress bar, drops every registration, then releases the adapter, so late
        // Twilio callbacks find it null and do nothing.
        super.onDestroy();

        // Cancel the progress bar.
        ListenerRegistry.getInstance().notifyToggled("TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK", false);

        ListenerRegistry.getInstance().unregister("TAG_MEDICROOM_KEYBOARD_SHOW_CALLBACK", this);
        unregisterScrollToLatestCallback();
        ChatMessageHistoryHelper.getInstance().removeListener(this);

        if (null != adapter) {
            adapter.release();
        }
        adapter = null;

        if (null != activityRef) {
            activityRef.clear();
        }
        activityRef = null;
    }

    /**
     * When the list is idle and not empty, rebinds the last row in response to the keyboard
     * toggle.
     */
    @Override
    public void onToggle(boolean toBeShown) {
        View topView = getView();

        if (null != topView) {
            RecyclerView historyView = (RecyclerView) ViewUtils.findView(topView, R.id.history_view);
            int scrollState = historyView.getScrollState();
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE && null != adapter && adapter.getItemCount() != 0) {
                adapter.notifyItemChanged(adapter.getItemCount() - 1);
            }
        }
    }

    /**
     * Scrolls to the last adapter position; many onMessage branches call it after inserting a row.
     */
    @Override
    public void onClose() {
        View view = getView();
        if (null != view) {
            RecyclerView historyView = (RecyclerView) ViewUtils.findView(view, R.id.history_view);
            int item = adapter.getItemCount() - 1;

            historyView.scrollToPosition(item);
        }
    }

    /* Save State */

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Stores the session state, the helper state and the two flags.
        super.onSaveInstanceState(savedInstanceState);

        if (null != savedInstanceState) {
            TwilioChatSession.getInstance().saveState(savedInstanceState);

            ChatMessageHistoryHelper.getInstance().saveState(savedInstanceState);

            savedInstanceState.putBoolean("isFinishChecking", isFinishChecking);
            savedInstanceState.putBoolean("isHistory", isHistory);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (null != savedInstanceState) {
            // Lets the session and helper state be unmarshalled with the app's own classes.
            savedInstanceState.setClassLoader(this.getClass().getClassLoader());

            TwilioChatSession.getInstance().restoreState(savedInstanceState);

            ChatMessageHistoryHelper.getInstance().restoreState(savedInstanceState);

            // A missing key reads as false.
            isFinishChecking = savedInstanceState.getBoolean("isFinishChecking");
            isHistory = savedInstanceState.getBoolean("isHistory");
        }
    }
}

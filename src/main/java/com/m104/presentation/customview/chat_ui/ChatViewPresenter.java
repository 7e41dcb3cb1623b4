/*
 * Feeds chat messages to the view one at a time, each after its own delay, and keeps the list of
 * view models the view renders. Incoming messages go into a single pending queue, followed by
 * their transform messages in depth-first order. A poll chain takes the head, waits its getDelay()
 * on an Rx timer, pushes it into a ReplaySubject and polls again until the queue is empty. The
 * subject's one subscriber, set up in the constructor, moves delivery to the main thread and turns
 * each message into a view model by type and direction. Removal, replacement and update calls work
 * on mItems directly, matching by message id.
 */
package com.m104.presentation.customview.chat_ui;

import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.m104.presentation.customview.chat_ui.model.AbstractMessage;
import com.m104.presentation.customview.chat_ui.model.BaseDirectionalMessage;
import com.m104.presentation.customview.chat_ui.model.CustomMessage;
import com.m104.presentation.customview.chat_ui.model.DrawableMessage;
import com.m104.presentation.customview.chat_ui.model.IMessage;
import com.m104.presentation.customview.chat_ui.model.SingleTextOptionMessage;
import com.m104.presentation.customview.chat_ui.model.TagBannerOptionMessage2;
import com.m104.presentation.customview.chat_ui.model.TextMessage;
import com.m104.presentation.customview.chat_ui.model.view.AbstractMessageItemViewModel;
import com.m104.presentation.customview.chat_ui.model.view.ActionableMessageItemViewModel;
import com.m104.presentation.customview.chat_ui.model.view.CustomMessageItemViewModel;
import com.m104.presentation.customview.chat_ui.model.view.LeftMessageItemViewModel;
import com.m104.presentation.customview.chat_ui.model.view.RightMessageItemViewModel;
import com.m104.presentation.customview.chat_ui.model.view.SystemTextMessageItemViewModel;
import com.m104.presentation.customview.chat_ui.model.view.TagBannerActionableMessageItemViewModel;
import com.m104.presentation.customview.chat_ui.model.view.TimeHeaderMessageItemViewModel;

import eu.davidea.flexibleadapter.items.IFlexible;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ChatViewPresenter implements ChatViewContract.Presenter {
    private final static boolean IS_THREAD_UPDATE = false;
    private final ChatViewContract.View mView;

    private HashSet<ChatViewContract.Listener> mListeners = new HashSet<>();
    /**
     * View models in display order; the same list object is handed to the view on every render, so
     * edits here reach the screen only at the next render or notify.
     */
    private LinkedList<IFlexible> mItems = new LinkedList<>();

    /**
     * Hand-off from the timer threads to the main-thread subscriber; a ReplaySubject buffers every
     * emission, so messages are not lost whatever the subscription timing.
     */
    private Subject<IMessage> mMsgSubject = ReplaySubject.create();
    private Deque<IMessage> mMsgQueue = new LinkedList<>();
    /**
     * Holds the key "main" mapped to mMsgQueue while a poll chain runs; queueing code checks the
     * key so only one chain is started, and pollMessage removes it once the queue runs dry.
     */
    private Map<String, Deque<IMessage>> mOngoingQueue = new HashMap<>();
    /**
     * Private and never reassigned, so polling is gated only by mView.
     */
    private boolean mIsPlaying = true;
    private CompositeDisposable mDisposable = new CompositeDisposable();
    private CompositeDisposable mPollDisposable = new CompositeDisposable();

    private boolean mScrollToBottom = true;

    public ChatViewPresenter(ChatViewContract.View view) {
        mView = view;
        // Subscribing here means the subject's single subscriber exists before any message can be
        // emitted.
        subscribeMessage();
    }

    @Override
    public void viewReady(boolean isPlaying) {
        // mView is final, so this only fails if the constructor received null.
        if (mView == null) {
            throw new IllegalArgumentException(String.format("%s > Called viewReady but view is null!", "ChatViewPresenter"));
        }
        if (isPlaying) {
            synchronized (this) {
                if (mOngoingQueue.containsKey("main")) return;
                mOngoingQueue.put("main", mMsgQueue);
                pollMessage(mMsgQueue);
            }
        }
    }

    @Override
    public void viewDestroy() {
        mPollDisposable.dispose();
        mDisposable.clear();
    }

    @Override
    public void cleanup() {

    }

    /**
     * Dropping the "main" marker along with the pending messages lets the next queued message
     * start a fresh chain; the empty list is then rendered.
     */
    @Override
    public void clearImpl() {
        synchronized (this) {
            mPollDisposable.dispose();
            mPollDisposable = new CompositeDisposable();
            mMsgQueue.clear();
            mOngoingQueue.clear();
        }
        mItems.clear();
        if (mView != null) {
            mView.renderChatListImpl(mItems);
        }
    }

    @Override
    public void addMessageImpl(IMessage message) {
        queueMessage(mMsgQueue, message);
    }

    @Override
    public void addMessageToFrontImpl(IMessage message) {
        // toFront makes handleTextMessage insert the message at the head of mItems instead of the
        // tail.
        if (message instanceof AbstractMessage) {
            ((AbstractMessage) message).toFront();
        }
        queueMessage(mMsgQueue, message);
    }

    @Override
    public void addMessagesImpl(IMessage... messages) {
        // Empty calls do nothing; otherwise each message, with its transforms, is queued in
        // argument order.
        if (messages.length > 0)
            queueAllMessage(Arrays.asList(messages));
    }

    @Override
    public void addMessagesToFrontImpl(IMessage... messages) {
        if (messages.length > 0) {
            Stream.of(messages).forEach(message -> {
                if (message instanceof AbstractMessage) {
                    ((AbstractMessage) message).toFront();
                }
            });
            queueAllMessage(Arrays.asList(messages));
        }
    }

    @Override
    public void removeMessageImpl(IMessage message) {
        // Scans from the newest item backwards and removes only the first id match, so with
        // duplicate ids the latest goes. It re-renders without scrolling; if nothing matches,
        // neither the list nor the view changes.
        int len = mItems.size();
        for (int i = len - 1; i >= 0; i--) {
            IFlexible item = mItems.get(i);
            if (item instanceof AbstractMessageItemViewModel) {
                AbstractMessageItemViewModel model = (AbstractMessageItemViewModel) item;
                if (model.getMessage().getId().equals(message.getId())) {
                    mItems.remove(i);
                    mView.renderChatListImpl(mItems, false);
                    return;
                }
            }
        }
    }

    @Override
    public void removeMessageImpl(String msgId) {
        // Same backward scan as the IMessage overload, matched against a raw id.
        int len = mItems.size();
        for (int i = len - 1; i >= 0; i--) {
            IFlexible item = mItems.get(i);
            if (item instanceof AbstractMessageItemViewModel) {
                AbstractMessageItemViewModel model = (AbstractMessageItemViewModel) item;
                if (model.getMessage().getId().equals(msgId)) {
                    mItems.remove(i);
                    mView.renderChatListImpl(mItems, false);
                    return;
                }
            }
        }
    }

    @Override
    public void replaceMessageImpl(IMessage oldMsg, IMessage newMsg) {
        // newMsg is handed to handleMessage with the matched index. Text-like messages then
        // overwrite that position, while option messages are appended at the tail because their
        // handlers take no index. The list is then rendered again without scrolling.
        int len = mItems.size();
        for (int i = len - 1; i >= 0; i--) {
            IFlexible item = mItems.get(i);
            if (item instanceof AbstractMessageItemViewModel) {
                AbstractMessageItemViewModel model = (AbstractMessageItemViewModel) item;
                if (model.getMessage().getId().equals(oldMsg.getId())) {
                    handleMessage(newMsg, i);
                    mView.renderChatListImpl(mItems, false);
                    return;
                }
            }
        }

    }

    @Override
    public void replaceMessageImpl(String oldId, IMessage newMsg) {
        // Same lookup as the IMessage overload, keyed by a raw id.
        int len = mItems.size();
        for (int i = len - 1; i >= 0; i--) {
            IFlexible item = mItems.get(i);
            if (item instanceof AbstractMessageItemViewModel) {
                AbstractMessageItemViewModel model = (AbstractMessageItemViewModel) item;
                if (model.getMessage().getId().equals(oldId)) {
                    handleMessage(newMsg, i);
                    mView.renderChatListImpl(mItems, false);
                    return;
                }
            }
        }
    }

    @Override
    public void addMessagesImpl(List<IMessage> messages) {
        if (messages.size() > 0)
            queueAllMessage(messages, true);
    }

    @Override
    public void addMessagesToFrontImpl(List<IMessage> messages) {
        if (messages.size() > 0) {
            Stream.of(messages).forEach(message -> {
                if (message instanceof AbstractMessage) {
                    ((AbstractMessage) message).toFront();
                }
            });
            queueAllMessage(messages, true);
        }
    }

    @Override
    public void setMessagesImpl(final List<IMessage> messages) {
        // An empty list changes nothing. Otherwise old items are dropped without a render, so they
        // stay on screen until the first new delivery renders. Messages already pending in
        // mMsgQueue are kept and arrive ahead of the new ones.
        if (messages.size() > 0) {
            mItems.clear();
            queueAllMessage(messages);
        }
    }

    @Override
    public void addListenerImpl(ChatViewContract.Listener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    public void removeListenerImpl(ChatViewContract.Listener listener) {
        if (mListeners.contains(listener)) mListeners.remove(listener);
    }

    /**
     * Queues the message, then its transform list recursively. A source S with transforms T1
     * (itself holding T1a) and T2 therefore becomes S, T1, T1a, T2. Whichever call first finds no
     * "main" entry starts the chain; the head is emitted only after its timer fires, so later
     * additions join that same chain.
     */
    private synchronized void queueMessage(Deque<IMessage> messages, IMessage message) {
        messages.add(message);
        List<IMessage> transList = message.getTransformList();
        if (transList != null && transList.size() > 0) {
            Stream.of(transList)
                    .forEach(trans -> queueMessage(messages, trans));
        }

        if (mOngoingQueue.containsKey("main")) return;
        mOngoingQueue.put("main", mMsgQueue);
        pollMessage(mMsgQueue);
    }

    // default adding messages to queue
    private void queueAllMessage(List<IMessage> messages) {
        queueAllMessage(messages, true);
    }

    /**
     * Each queueMessage call may already start the chain, so the check below only starts one if
     * none is marked as running; every caller here passes isPoll true.
     */
    private synchronized void queueAllMessage(List<IMessage> messages, boolean isPoll) {
        Stream.of(messages)
                .forEach(msg -> queueMessage(mMsgQueue, msg));

        if (isPoll && !mOngoingQueue.containsKey("main")) {
            mOngoingQueue.put("main", mMsgQueue);
            pollMessage(mMsgQueue);
        }
    }

    /**
     * Each step takes the head, waits getDelay() milliseconds on an Rx timer, emits it and
     * recurses from the timer callback. Messages therefore leave strictly one after another:
     * delays 500, 0 and 1000 give emissions at about 500, 500 and 1500 ms after the start.
     */
    private synchronized void pollMessage(Deque<IMessage> messages) {
        if (mView == null || !mIsPlaying) return; // do nothing if view is null or isn't playing
        if (messages.peek() != null) {
            IMessage msg = messages.poll();
            if (msg != null) {
                final IMessage sendMsg = msg;
                final CompositeDisposable polls = mPollDisposable;
                polls.add(
                        Observable.timer(sendMsg.getDelay(), TimeUnit.MILLISECONDS)
                                .subscribe(l -> {
                                    synchronized (ChatViewPresenter.this) {
                                        if (polls.isDisposed()) return;
                                        mMsgSubject.onNext(sendMsg);
                                        pollMessage(messages);
                                    }
                                })
                );
            }
        } else if (mOngoingQueue.containsValue(messages)) {
            for (Map.Entry<String, Deque<IMessage>> entry : mOngoingQueue.entrySet()) {
                if (entry.getValue() == messages) {
                    mOngoingQueue.remove(entry.getKey());
                    break;
                }
            }
        }
    }

    /**
     * Notifies every position whose view model wraps this exact instance (reference equality), so
     * changes to a message already on screen get redrawn.
     */
    public void notifyMessageUpdate(IMessage message) {
        if (mView != null) {
            for (int i = 0; i < mItems.size(); i++) {
                IFlexible item = mItems.get(i);
                if (item instanceof AbstractMessageItemViewModel &&
                        ((AbstractMessageItemViewModel) item).getMessage() == message) {
                    mView.notifyItemChangedImpl(i);
                }
            }
        }
    }

    /**
     * Matched by id instead; TextUtils.equals treats two nulls as equal.
     */
    public void notifyMessageUpdate(String id) {
        if (mView != null) {
            for (int i = 0; i < mItems.size(); i++) {
                IFlexible item = mItems.get(i);
                if (item instanceof AbstractMessageItemViewModel &&
                        TextUtils.equals(((AbstractMessageItemViewModel) item).getMessage().getId(), id)) {
                    mView.notifyItemChangedImpl(i);
                }
            }
        }
    }

    /**
     * Builds the view model for the message's direction; UN_KNOWN is shown as a left bubble here.
     * A non-null removeIdx overwrites that position, while null adds at the head when isFront()
     * and at the tail otherwise. A message with a transform source takes the second branch and
     * replaces its source's item.
     */
    private <T extends BaseDirectionalMessage> void handleTextMessage(T msg, Integer removeIdx) {
        AbstractMessage source = msg.getTransformSource();
        if (source == null) {
            if (msg.getDirection() == IMessage.Direction.LEFT || msg.getDirection() == IMessage.Direction.UN_KNOWN) {
                if (removeIdx != null) {
                    mItems.set(removeIdx, new LeftMessageItemViewModel<>(msg));
                } else {
                    if (msg.isFront()) {
                        mItems.addFirst(new LeftMessageItemViewModel<>(msg));
                    } else {
                        mItems.add(new LeftMessageItemViewModel<>(msg));
                    }
                }
            } else if (msg.getDirection() == IMessage.Direction.RIGHT) {
                if (removeIdx != null) {
                    mItems.set(removeIdx, new RightMessageItemViewModel<>(msg));
                } else if (msg.isFront()) {
                    mItems.addFirst(new RightMessageItemViewModel<>(msg));
                } else {
                    mItems.add(new RightMessageItemViewModel<>(msg));
                }

            } else if (msg.getDirection() == IMessage.Direction.SYSTEM) {
                if (removeIdx != null) {
                    mItems.set(removeIdx, new SystemTextMessageItemViewModel(msg));
                } else if (msg.isFront()) {
                    mItems.addFirst(new SystemTextMessageItemViewModel(msg));
                } else {
                    mItems.add(new SystemTextMessageItemViewModel(msg));
                }

            } else if (msg.getDirection() == IMessage.Direction.TIME_HEADER) {
                if (removeIdx != null) {
                    mItems.set(removeIdx, new TimeHeaderMessageItemViewModel(msg));
                } else if (msg.isFront()) {
                    mItems.addFirst(new TimeHeaderMessageItemViewModel(msg));
                } else {
                    mItems.add(new TimeHeaderMessageItemViewModel(msg));
                }

            } else if (msg.getDirection() == IMessage.Direction.CUSTOM) {
                if (removeIdx != null) {
                    mItems.set(removeIdx, new CustomMessageItemViewModel(msg));
                } else if (msg.isFront()) {
                    mItems.addFirst(new CustomMessageItemViewModel(msg));
                } else {
                    mItems.add(new CustomMessageItemViewModel(msg));
                }

            }

            // New items scroll to the bottom, while an overwrite inside the list keeps the
            // position: removeIdx 2 in a 5-item list gives false, and null gives true.
            boolean needScrollToBottom = !(removeIdx != null && removeIdx < mItems.size());
            mView.renderChatListImpl(mItems, needScrollToBottom);
        } else {
            // replace the item of the transform source message in place
            AbstractMessageItemViewModel updateItem = null;
            // UN_KNOWN builds no view model in this branch, so such a transform is dropped.
            if (msg.getDirection() == IMessage.Direction.LEFT) {
                updateItem = new LeftMessageItemViewModel<>(msg);
            } else if (msg.getDirection() == IMessage.Direction.RIGHT) {
                updateItem = new RightMessageItemViewModel<>(msg);
            } else if (msg.getDirection() == IMessage.Direction.SYSTEM) {
                updateItem = new SystemTextMessageItemViewModel(msg);
            } else if (msg.getDirection() == IMessage.Direction.TIME_HEADER) {
                updateItem = new TimeHeaderMessageItemViewModel(msg);
            } else if (msg.getDirection() == IMessage.Direction.CUSTOM) {
                updateItem = new CustomMessageItemViewModel(msg);
            }

            if (updateItem != null) {
                // Searches from the newest item for the source's id and puts the new model at the
                // same index; updateChatListImpl is called even when nothing matched.
                int len = mItems.size();
                String sourceMsgId = msg.getTransformSource().getId();
                for (int i = len - 1; i >= 0; i--) {
                    IFlexible item = mItems.get(i);
                    if (item instanceof AbstractMessageItemViewModel) {
                        AbstractMessageItemViewModel model = (AbstractMessageItemViewModel) item;
                        if (model.getMessage().getId().equals(sourceMsgId)) {
                            mItems.remove(i);
                            mItems.add(i, updateItem);
                            break;
                        }
                    }
                }
                mView.updateChatListImpl(updateItem);
            }
        }
    }

    /**
     * Option messages are always appended at the tail, regardless of isFront. When the item's
     * listener fires and getDeleteUponAction() is set, the message is removed by id.
     */
    private void handleActionableMessage(IMessage msg) {
        SingleTextOptionMessage textOptionMessage = (SingleTextOptionMessage) msg;
        ActionableMessageItemViewModel itemViewModel = new ActionableMessageItemViewModel(textOptionMessage);
        itemViewModel.addListener((view, message) -> {
            if (message.getDeleteUponAction()) {
                removeMessageImpl(message);
            }
        });

        mItems.add(itemViewModel);

        mView.renderChatListImpl(mItems);
    }

    /**
     * Same flow as handleActionableMessage, for tag-banner options.
     */
    private void handleTagBannerActionableMessage(IMessage msg) {
        TagBannerOptionMessage2 tagBannerOptionMessage = (TagBannerOptionMessage2) msg;
        TagBannerActionableMessageItemViewModel itemViewModel = new TagBannerActionableMessageItemViewModel(tagBannerOptionMessage);
        itemViewModel.addListener((view, message) -> {
            if (message.getDeleteUponAction()) {
                removeMessageImpl(message);
            }
        });

        mItems.add(itemViewModel);

        mView.renderChatListImpl(mItems);
    }

    /**
     * Dispatches by runtime type in the order of the checks, so a message matching several types
     * gets the first handler. Types not listed are dropped without a render. It runs on the main
     * thread from the subject, and is also called directly by replaceMessageImpl.
     */
    private void handleMessage(IMessage msg, Integer removeIdx) {
        if (mView == null) return;
        if (msg instanceof TextMessage) {
            handleTextMessage((TextMessage) msg, removeIdx);
        } else if (msg instanceof DrawableMessage) {
            handleTextMessage((DrawableMessage) msg, removeIdx);
        } else if (msg instanceof SingleTextOptionMessage) {
            handleActionableMessage(msg);
        } else if (msg instanceof TagBannerOptionMessage2) {
            handleTagBannerActionableMessage(msg);
        } else if (msg instanceof CustomMessage) {
            handleTextMessage((CustomMessage) msg, removeIdx);
        }
    }

    /**
     * observeOn(mainThread) makes every delivered handleMessage call, and so every mItems change
     * and render it causes, run on the Android main thread in emission order.
     */
    private void subscribeMessage() {
        mDisposable.add(
                mMsgSubject
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(msg -> handleMessage(msg, null))
        );
    }
}

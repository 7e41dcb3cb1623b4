/*
 * Keeps listeners grouped under string keys and sends typed events to them. register and
 * unregister edit a per-key list held in a static synchronized map. Each notify method looks up
 * the key, filters that list with instanceof against one callback interface, and wraps the call
 * for each match in a Runnable handed to MainApp.bh.post instead of calling it inside the loop.
 * register orders the list with ChatRoomContainerFragment and GiverFragment ahead of other
 * listeners, which matters to notifyPushForIdentity and dispatchUntilHandled, the two methods that
 * can stop before the end. For a key that was never registered, every notify or dispatch method
 * does nothing.
 */
package unnamed;

import android.view.View;

import com.m104.MainApp;
import com.m104.medicroom.fragments.ChatRoomContainerFragment;
import com.m104.medicroom.fragments.GiverFragment;
import com.m104.medicroom.helpers.ChatMessageHelper;
import com.m104.medicroom.helpers.IdentityHelper;
import com.m104.medicroom.helpers.MedicRoomErrorHandler;
import com.m104.medicroom.models.MedicRoomErrorModel;
import com.m104.medicroom.models.MedicRoomFilterModel;
import com.m104.medicroom.models.PushTypeModel;
import com.m104.medicroom.models.RequestConfirmModel;
import com.m104.medicroom.models.TwilioTokenModel;
import com.twilio.chat.ErrorInfo;
import com.twilio.chat.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ListenerRegistry {

    /**
     * Written once, inside getInstance's lock; volatile makes the write visible to threads that
     * read it before taking the lock.
     */
    private static volatile ListenerRegistry instance;
    /**
     * Static, so the key-to-list map is shared by every instance; each value list is itself a
     * synchronized list built in register, and a key's list stays in the map even after unregister
     * empties it.
     */
    private static volatile Map<String, List<BaseListener>> listenersByKey = Collections.synchronizedMap(new HashMap<String, List<BaseListener>>());
    /**
     * Pending push types. removePushType takes items out of this list; no method here adds to it.
     */
    private static volatile List<PushTypeModel> pendingPushTypes = Collections.synchronizedList(new ArrayList<PushTypeModel>());

    /**
     * Double-checked lazy creation: the first read of the volatile field avoids the lock once the
     * instance exists, and the second read inside the lock stops two threads that both saw null
     * from each building an instance.
     */
    public static ListenerRegistry getInstance() {
        // Copying into a local means the volatile field is read only once on the fast path.
        ListenerRegistry r = instance;
        if (r == null) {
            synchronized (ListenerRegistry.class) {
                r = instance;
                if (r == null) {
                    instance = r = new ListenerRegistry();
                }
            }
        }
        return r;
    }

    /**
     * 註冊監聽
     * ChatRoomContainerFragment 置於最前，GiverFragment 緊接其後，其餘加在最後
     */
    public synchronized void register(String key, BaseListener listener){
        // The list is new only for a first-time key and reaches the map only at the put below, so
        // it is never visible empty to the other synchronized methods.
        List<BaseListener> listeners;
        if(listenersByKey.containsKey(key)){
            listeners = listenersByKey.get(key);
        }else{
            listeners = Collections.synchronizedList(new ArrayList<BaseListener>());
        }

        // Any ChatRoomContainerFragment goes to index 0, so the one registered most recently under
        // a key is always first and is reached first by the loops that stop early.
        if(listener instanceof ChatRoomContainerFragment){
            listeners.add(0, listener);
        }else if(listener instanceof GiverFragment){
            // Finds the first ChatRoomContainerFragment so the GiverFragment can sit right after
            // it, e.g. [A, C, B] with C the container becomes [A, C, G, B].
            int idx = -1;
            boolean fix = false;
            for (int i = 0; i < listeners.size(); i++) {
                BaseListener l = listeners.get(i);
                if(l instanceof ChatRoomContainerFragment){
                    fix = true;
                    idx = i;
                    break;
                }
            }
            if (fix) {
                listeners.add(idx + 1, listener);
            } else {
                // With no ChatRoomContainerFragment in the list, e.g. [A, B], the GiverFragment
                // goes to the front: [G, A, B]. A container registered later is still placed ahead
                // of it.
                listeners.add(0, listener);
            }
        }else{
            // All other listeners are appended in registration order. Duplicates are not checked,
            // so registering the same listener twice makes each notify method post its callback
            // twice.
            listeners.add(listener);
        }
        // Re-putting an existing list is harmless, since it is the same list object already in the
        // map.
        listenersByKey.put(key, listeners);
    }

    /**
     * 取消監聽
     */
    public synchronized void unregister(String key, BaseListener listener){
        // An unknown key or a null listener leaves everything unchanged. List.remove drops only
        // the first matching entry, so one call undoes one register.
        if(listenersByKey.containsKey(key)) {
            List<BaseListener> listeners = listenersByKey.get(key);
            if(listener != null) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * 移除待處理的 pushType
     */
    public synchronized boolean removePushType(PushTypeModel pushType){
        // Returns true only when the item is non-null, currently pending and actually removed.
        // Null or absent items return false without touching the list.
        if(pushType != null && pendingPushTypes.contains(pushType)){
            return pendingPushTypes.remove(pushType);
        }
        return false;
    }

    /**
     * 通訊授權Token取得回調
     */
    public synchronized void notifyTwilioToken(String key, final TwilioTokenModel data){
        // Every matching listener gets its own Runnable. The token object is shared by all of
        // them, not copied per listener.
        if (listenersByKey.containsKey(key)) {
            for (BaseListener listener : listenersByKey.get(key))
                if (listener instanceof TwilioTokenListener) {
                    final TwilioTokenListener tokenListener = (TwilioTokenListener) listener;
                    // The listener reference is copied into a final local so the anonymous
                    // Runnable can capture it.
                    MainApp.bh.post(new Runnable() {
                        @Override
                        public void run() {
                            tokenListener.onTokenReceived(data);
                        }
                    });
            }
        }
    }

    /**
     * 回報錯誤
     */
    public synchronized void notifyError(String key, final MedicRoomErrorHandler.MedicRoomErrorType type, final String message, final MedicRoomErrorModel data){
        // Only MedicRoomErrorListener receives this. Dialog and cause listeners on the same key
        // are reached through the two methods below, so a caller must pick the method that matches
        // the listener it wants.
        if (listenersByKey.containsKey(key)) {
            for (BaseListener listener : listenersByKey.get(key))
            if (listener instanceof MedicRoomErrorListener) {
                final MedicRoomErrorListener errorListener = (MedicRoomErrorListener) listener;
                MainApp.bh.post(new Runnable() {
                    @Override
                    public void run() {
                        errorListener.onError(type, message, data);
                    }
                });
            }
        }
    }

    /**
     * 回報錯誤給顯示錯誤的監聽
     */
    public synchronized void notifyErrorResolved(String key, final MedicRoomErrorHandler.MedicRoomErrorType type, final String message, final MedicRoomErrorModel data){
        // Same key lookup as notifyError, but it calls onErrorDisplay on
        // MedicRoomErrorDialogListener instances with the same three arguments.
        if (listenersByKey.containsKey(key)) {
            for (BaseListener listener : listenersByKey.get(key))
                if (listener instanceof MedicRoomErrorDialogListener) {
                    final MedicRoomErrorDialogListener dialogListener = (MedicRoomErrorDialogListener) listener;
                    MainApp.bh.post(new Runnable() {
                        @Override
                        public void run() {
                            dialogListener.onErrorDisplay(type, message, data);
                        }
                    });
                }
        }
    }

    /**
     * 回報錯誤、錯誤原因
     */
    public synchronized void notifyErrorWithCause(String key, final MedicRoomErrorHandler.MedicRoomErrorType type, final String message, final MedicRoomErrorModel data, final Throwable cause){
        // Adds the Throwable to the error arguments and reaches only MedicRoomErrorCauseListener
        // instances.
        if (listenersByKey.containsKey(key))
            for (BaseListener listener : listenersByKey.get(key))
                if (listener instanceof MedicRoomErrorCauseListener) {
                    final MedicRoomErrorCauseListener causeListener = (MedicRoomErrorCauseListener) listener;
                    MainApp.bh.post(new Runnable() {
                        @Override
                        public void run() {
                            causeListener.onErrorWithCause(type, message, data, cause);
                        }
                    });
                }
    }

    /**
     * 通知 VoidCallback 監聽
     */
    public synchronized void notifyRefresh(String key){
        // Calls onComplete on each VoidCallback under the key. Nothing is passed to it.
        if(listenersByKey.containsKey(key)){
            for (BaseListener listener : listenersByKey.get(key))
                if(listener instanceof VoidCallback){
                    final VoidCallback refreshTabListener = (VoidCallback) listener;
                    MainApp.bh.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshTabListener.onComplete();
                        }
                    });
                }
        }
    }

    /**
     * 依身份通知 PushType 監聽，已通知時回傳 true
     */
    public synchronized boolean notifyPushForIdentity(String key, String identity, final PushTypeModel pushType){
        // Returns at the first listener that is a PushTypeChangeListener: true after posting when
        // identity is the giver's Java name, otherwise false. Select listeners placed after it are
        // then never checked.
        if (listenersByKey.containsKey(key))
            for (BaseListener listener : listenersByKey.get(key)){
                // This check comes first, so an object that implements both interfaces is always
                // treated as a change listener.
                if(listener instanceof PushTypeListener.PushTypeChangeListener){
                    final PushTypeListener.PushTypeChangeListener changeListener = (PushTypeListener.PushTypeChangeListener) listener;
                    if(IdentityHelper.UserIdentity.GIVER.getJavaName().equals(identity)){
                        MainApp.bh.post(new Runnable() {
                            @Override
                            public void run() {
                                changeListener.onPushTypeChanged(pushType);
                            }
                        });
                        return true;
                    }else{
                        // For a non-giver identity, the first change listener found ends the
                        // search with false even if a select listener comes later in the list.
                        return false;
                    }
                }else if(listener instanceof PushTypeListener.PushTypeSelectListener){
                    final PushTypeListener.PushTypeSelectListener selectListener = (PushTypeListener.PushTypeSelectListener) listener;
                    if(IdentityHelper.UserIdentity.TAKER.getJavaName().equals(identity)){
                        MainApp.bh.post(new Runnable() {
                            @Override
                            public void run() {
                                selectListener.onPushTypeSelected(pushType);
                            }
                        });
                        return true;
                    }
                }
            }
        // Also returned for an unknown key, or when no listener matched the identity.
        return false;
    }

    /**
     * 通知請求確認結果
     */
    public synchronized void notifyRequestConfirm(String key, final RequestConfirmModel confirmModel){
        // Posts onRequestConfirmed with the same RequestConfirmModel object to each
        // RequestConfirmListener under the key.
        if (listenersByKey.containsKey(key))
            for (BaseListener listener : listenersByKey.get(key))
            if(listener instanceof RequestConfirmBase.RequestConfirmListener){
                final RequestConfirmBase.RequestConfirmListener confirmListener = (RequestConfirmBase.RequestConfirmListener) listener;
                MainApp.bh.post(new Runnable() {
                    @Override
                    public void run() {
                        confirmListener.onRequestConfirmed(confirmModel);
                    }
                });
            }
    }

    /**
     * 通知篩選條件改變
     */
    public synchronized void notifyFilterChanged(String key, final MedicRoomFilterModel filterModel){
        // Each MedicRoomFilterListener receives the same filter model instance.
        if (listenersByKey.containsKey(key))
            for (BaseListener listener : listenersByKey.get(key))
            if(listener instanceof MedicRoomFilterListener){
                final MedicRoomFilterListener filterListener = (MedicRoomFilterListener) listener;
                MainApp.bh.post(new Runnable() {
                    @Override
                    public void run() {
                        filterListener.onFilterChanged(filterModel);
                    }
                });
            }
    }

    /**
     * 通知訊息狀態改變
     */
    public synchronized void notifyMessageStatusChanged(String key, final ChatMessageHelper.MessageDataChangedNotifier.MessageStatus status, final Message message){
        // Passes the status and the Twilio Message together, so one callback can tell what
        // happened to which message.
        if (listenersByKey.containsKey(key))
            for (BaseListener listener : listenersByKey.get(key))
            if(listener instanceof ChatMessageHelper.MessageDataChangedNotifier){
                final ChatMessageHelper.MessageDataChangedNotifier notifier = (ChatMessageHelper.MessageDataChangedNotifier) listener;
                MainApp.bh.post(new Runnable() {
                    @Override
                    public void run() {
                        notifier.onDataChanged(status, message);
                    }
                });
            }
    }

    /**
     * 通知開關狀態
     */
    public synchronized void notifyFlagChanged(String key, final boolean flag){
        // The boolean is captured by value when the Runnable is built, so every ToggleListener
        // sees the flag as it was at call time.
        if (listenersByKey.containsKey(key))
            for (BaseListener listener : listenersByKey.get(key))
            if(listener instanceof ToggleListener){
                final ToggleListener toggleListener = (ToggleListener) listener;
                MainApp.bh.post(new Runnable() {
                    @Override
                    public void run() {
                        toggleListener.onToggle(flag);
                    }
                });
            }
    }

    /**
     * 轉發字串資料
     */
    public synchronized void notifyStringReceived(String key, final String data){
        // StringResultListener gets onResult. notifyStringUpdated and notifyTextReceived forward
        // strings to different interfaces, so the method chosen decides who receives it.
        if (listenersByKey.containsKey(key))
            for (BaseListener listener : listenersByKey.get(key))
            if(listener instanceof StringResultListener){
                final StringResultListener resultListener = (StringResultListener) listener;
                MainApp.bh.post(new Runnable() {
                    @Override
                    public void run() {
                        resultListener.onResult(data);
                    }
                });
            }
    }

    /**
     * 通知關閉
     */
    public synchronized void notifyClosed(String key){
        // Calls onClose on each CloseListener. The posted Runnable carries no data.
        if (listenersByKey.containsKey(key))
            for (BaseListener listener : listenersByKey.get(key))
            if(listener instanceof CloseListener){
                final CloseListener closeListener = (CloseListener) listener;
                MainApp.bh.post(new Runnable() {
                    @Override
                    public void run() {
                        closeListener.onClose();
                    }
                });
            }
    }

    /**
     * 轉發字串
     */
    public synchronized void notifyStringUpdated(String key, final String string){
        // Forwards the string unchanged to StringListener.onValue.
        if (listenersByKey.containsKey(key))
            for (BaseListener listener : listenersByKey.get(key))
            if(listener instanceof StringListener){
                final StringListener stringListener = (StringListener) listener;
                MainApp.bh.post(new Runnable() {
                    @Override
                    public void run() {
                        stringListener.onValue(string);
                    }
                });
            }
    }

    /**
     * 通知資料刷新
     */
    public synchronized void notifyCompleted(String key){
        // Despite the method name, this calls DataRefreshListener.onDataRefresh.
        if (listenersByKey.containsKey(key))
            for (BaseListener listener : listenersByKey.get(key))
            if(listener instanceof DataRefreshListener){
                final DataRefreshListener refreshListener = (DataRefreshListener) listener;
                MainApp.bh.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshListener.onDataRefresh();
                    }
                });
            }
    }

    /**
     * 通知布林狀態
     */
    public synchronized void notifyBoolReceived(String key, final boolean flag){
        // Calls onFlag on each BooleanListener, the same pattern as notifyFlagChanged but for a
        // different interface.
        if(listenersByKey.containsKey(key)) {
            for (BaseListener listener : listenersByKey.get(key)) {
                if (listener instanceof BooleanListener) {
                    final BooleanListener booleanListener = (BooleanListener) listener;
                    MainApp.bh.post(new Runnable() {
                        @Override
                        public void run() {
                            booleanListener.onFlag(flag);
                        }
                    });
                }
            }
        }
    }

    /**
     * 依 apply 通知第一或第二個動作
     */
    public synchronized void notifyToggled(String key, final boolean apply){
        // apply picks which callback is posted: true posts onFirstAction and false posts
        // onSecondAction, once per DualActionListener.
        if (listenersByKey.containsKey(key))
            for (BaseListener listener : listenersByKey.get(key))
            if(listener instanceof DualActionListener){
                final DualActionListener dualListener = (DualActionListener) listener;
                // The branch runs at notify time, so the posted Runnable already holds the chosen
                // action and does not read apply again.
                if(apply){
                    MainApp.bh.post(new Runnable() {
                        @Override
                        public void run() {
                            dualListener.onFirstAction();
                        }
                    });
                }else{
                    MainApp.bh.post(new Runnable() {
                        @Override
                        public void run() {
                            dualListener.onSecondAction();
                        }
                    });
                }
            }
    }

    /**
     * 通知釋放
     */
    public synchronized void notifyCleared(String key){
        // Calls onRelease on each ReleaseListener.
        if (listenersByKey.containsKey(key))
            for (BaseListener listener : listenersByKey.get(key))
            if(listener instanceof ReleaseListener){
                final ReleaseListener releaseListener = (ReleaseListener) listener;
                MainApp.bh.post(new Runnable() {
                    @Override
                    public void run() {
                        releaseListener.onRelease();
                    }
                });
            }
    }

    /**
     * 觸發事件執行動作
     */
    public synchronized void notifyActionTriggered(String key){
        // Calls onAction on each ActionListener.
        if (listenersByKey.containsKey(key))
            for (BaseListener listener : listenersByKey.get(key))
            if(listener instanceof ActionListener){
                final ActionListener actionListener = (ActionListener) listener;
                MainApp.bh.post(new Runnable() {
                    @Override
                    public void run() {
                        actionListener.onAction();
                    }
                });
            }
    }

    /**
     * 回傳文字
     */
    public synchronized void notifyTextReceived(String key, final String text){
        // Forwards the text to StringCallback.onText.
        if (listenersByKey.containsKey(key))
            for (BaseListener listener : listenersByKey.get(key))
            if(listener instanceof StringCallback){
                final StringCallback stringCallback = (StringCallback) listener;
                MainApp.bh.post(new Runnable() {
                    @Override
                    public void run() {
                        stringCallback.onText(text);
                    }
                });
            }
    }

    /**
     * 依序同步詢問 ConditionChecker，直到有一個回傳 true
     */
    public synchronized void dispatchUntilHandled(String key) {
        // Unlike the notify methods, check() runs right here on the caller's thread, while the
        // registry lock is held, and nothing is posted.
        if(listenersByKey.containsKey(key)) {
            for (BaseListener listener : listenersByKey.get(key)) {
                // List order from register decides who is asked first. The first ConditionChecker
                // whose check() returns true stops the loop, so later ones are never asked. If all
                // return false, each one is asked once.
                if (listener instanceof ConditionChecker && ((ConditionChecker) listener).check()) {
                    break;
                }
            }
        }
    }

    /**
     * 通知聊天錯誤
     */
    public synchronized void notifyTwilioError(String key, final ErrorInfo error){
        // Forwards the Twilio ErrorInfo to each ChatErrorListener.
        if (listenersByKey.containsKey(key))
            for (BaseListener listener : listenersByKey.get(key))
            if(listener instanceof ChatErrorListener){
                final ChatErrorListener chatListener = (ChatErrorListener) listener;
                MainApp.bh.post(new Runnable() {
                    @Override
                    public void run() {
                        chatListener.onChatError(error);
                    }
                });
            }
    }

    /**
     * 刷新
     */
    public synchronized void notifyReset(String key){
        // Calls onRefresh on each RefreshCallback.
        if (listenersByKey.containsKey(key))
            for (BaseListener listener : listenersByKey.get(key))
            if(listener instanceof RefreshCallback){
                final RefreshCallback refreshCallback = (RefreshCallback) listener;
                MainApp.bh.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshCallback.onRefresh();
                    }
                });
            }
    }

    /**
     * 通知加入按鈕
     */
    public synchronized void notifyActionClick(String key, final String item, final View.OnClickListener l){
        // Passes the item and the caller's click listener unchanged to each
        // ActionButtonListener.addButton. With several such listeners under one key, the same
        // OnClickListener object is shared by every button they add.
        if (listenersByKey.containsKey(key))
            for (BaseListener listener : listenersByKey.get(key))
            if(listener instanceof ActionButtonListener){
                final ActionButtonListener buttonListener = (ActionButtonListener) listener;
                MainApp.bh.post(new Runnable() {
                    @Override
                    public void run() {
                        buttonListener.addButton(item, l);
                    }
                });
            }
    }
}

/*
 * Receives Twilio channel callbacks and passes chat messages and full-synchronization events on to
 * registered listeners. It also sends marker entries (header, footer, tip) to those listeners,
 * gated by the need* flags. The singleton must be created with init before getInstance, which
 * throws otherwise. onMessageAdded maps each message's author to a type code and fans it out
 * through notifyMessage. The other message and member callbacks only log. saveState and
 * restoreState carry all five flags through a Bundle, but not the listeners.
 */
package unnamed;

import android.os.Bundle;

import com.m104.MainApp;
import com.twilio.chat.Channel;
import com.twilio.chat.ChannelListener;
import com.twilio.chat.Member;
import com.twilio.chat.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ChatMessageHistoryHelper implements ChannelListener {

    private static volatile ChatMessageHistoryHelper instance;
    /**
     * Listeners are notified in registration order. add does not check for duplicates, so a
     * listener added twice is called twice per event.
     */
    private List<ChatMessageHistoryListener> listeners =
            Collections.synchronizedList(new ArrayList<ChatMessageHistoryHelper.ChatMessageHistoryListener>());
    private boolean needTip;
    private boolean needHeader;
    /**
     * No setter exists for needFooter; it changes only through reset and restoreState.
     */
    private boolean needFooter;
    /**
     * hasHeader and hasFooter become true when a marker reaches at least one listener. reset
     * leaves them unchanged, and only restoreState can set them back to false.
     */
    private boolean hasHeader;
    private boolean hasFooter;

    private ChatMessageHistoryHelper() {
    }

    public static void init() {
        if (instance == null) {
            synchronized (ChatMessageHistoryHelper.class) {
                if (instance == null) {
                    instance = new ChatMessageHistoryHelper();
                }
            }
        }
    }

    /**
     * Throws IllegalStateException before init has run; nothing here creates the instance lazily.
     */
    public static ChatMessageHistoryHelper getInstance() {
        if (instance == null) {
            throw new IllegalStateException("You must initial ChatMessageHistoryHelper first.");
        }

        return instance;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public synchronized void setNeedTip(boolean needTip) {
        this.needTip = needTip;
    }

    public synchronized void setNeedHeader(boolean needHeader) {
        this.needHeader = needHeader;
    }

    /**
     * Sends type 10015 with empty author and body and a null date. With no listeners registered,
     * the loop body never runs and hasHeader stays unchanged.
     */
    public synchronized void notifyHeader() {
        if (needHeader) {
            for (ChatMessageHistoryListener listener : listeners) {
                listener.onMessage(10015, "", "", null);
                hasHeader = true;
            }
        }
    }

    public synchronized void notifyFooter() {
        if (needFooter) {
            for (ChatMessageHistoryListener listener : listeners) {
                listener.onMessage(10016, "", "", null);
                hasFooter = true;
            }
        }
    }

    public synchronized void notifyTip() {
        if (needTip) {
            for (ChatMessageHistoryListener listener : listeners) {
                listener.onMessage(10017, "", "", null);
            }
        }
    }

    public synchronized void notifyMessage(int type
            , String author, String message, Date date) {
        for (ChatMessageHistoryListener listener : listeners) {
            listener.onMessage(type, author, message, date);
        }
    }

    public synchronized void addListener(ChatMessageHistoryListener listener) {
        listeners.add(listener);
    }

    public synchronized void notifySynchronized() {
        for (ChatMessageHistoryListener listener : listeners) {
            listener.onSynchronized();
        }
    }


    public synchronized void removeListener(ChatMessageHistoryListener listener) {
        listeners.remove(listener);
    }

    /**
     * Clears the three need flags and every listener. hasHeader and hasFooter keep their values.
     */
    public synchronized void reset() {
        needTip = false;
        needHeader = false;
        needFooter = false;
        listeners.clear();
    }

    @Override
    public void onMessageAdded(Message message) {
        if (message == null) {
            return;
        }

        try {
            LogUtils.debug("onMessageAdded: " + message.getMessageBody());
            int type;
            // "system".equals(...) is safe with a null author, but the next branch calls equals on
            // the author. A null author or a null current user therefore throws, is caught below
            // and logged, and the message is not delivered.
            if ("system".equals(message.getAuthor())) {
                type = 10018;
            } else if (message.getAuthor().equals(MainApp.getInstance().currentUser.getPID())) {
                type = 10008;
            } else {
                type = 10007;
            }


            getInstance().notifyMessage(type,
                    message.getAuthor(), message.getMessageBody(),
                    message.getTimeStampAsDate());
        } catch (IllegalStateException ile) {
            LogUtils.logThrowable(ile);
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

    @Override
    public void onMessageUpdated(Message message, Message.UpdateReason updateReason) {
        if (message == null) {
            return;
        }

        try {
            LogUtils.debug("onMessageUpdated: " + message.getMessageBody());
        } catch (IllegalStateException ile) {
            LogUtils.logThrowable(ile);
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

    @Override
    public void onMessageDeleted(Message message) {
        if (message == null) {
            return;
        }

        try {
            LogUtils.debug("onMessageDeleted: " + message.getMessageBody());
        } catch (IllegalStateException ile) {
            LogUtils.logThrowable(ile);
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

    @Override
    public void onMemberAdded(Member member) {
        if (member == null) {
            return;
        }

        try {
            LogUtils.debug("onMessageAdded: " + member.getIdentity());
        } catch (IllegalStateException ile) {
            LogUtils.logThrowable(ile);
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

    @Override
    public void onMemberUpdated(Member member, Member.UpdateReason updateReason) {
        if (member == null) {
            return;
        }

        try {
            LogUtils.debug("onMemberUpdated: " + member.getIdentity());
        } catch (IllegalStateException ile) {
            LogUtils.logThrowable(ile);
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

    @Override
    public void onMemberDeleted(Member member) {
        if (member == null) {
            return;
        }

        try {
            LogUtils.debug("onMemberDeleted: " + member.getIdentity());
        } catch (IllegalStateException ile) {
            LogUtils.logThrowable(ile);
        }
    }

    @Override
    public void onTypingStarted(Member member) {
        try {
            LogUtils.debug("onTypingStarted: " + member.getIdentity());
        } catch (IllegalStateException ile) {
            LogUtils.logThrowable(ile);
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

    @Override
    public void onTypingEnded(Member member) {
        if (member == null) {
            return;
        }

        try {
            LogUtils.debug("onTypingEnded: " + member.getIdentity());
        } catch (IllegalStateException ile) {
            LogUtils.logThrowable(ile);
        }
    }

    @Override
    public void onSynchronizationChanged(Channel channel) {
        if (channel == null) {
            return;
        }
        try {
            LogUtils.debug("onSynchronizationChanged: " + channel.getUniqueName());
            if (channel.getSynchronizationStatus() == Channel.SynchronizationStatus.ALL) {
                notifySynchronized();
            }
        } catch (IllegalStateException ile) {
            LogUtils.logThrowable(ile);
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

    /**
     * restoreState reads the same five keys. A key missing from the Bundle reads as false.
     */
    public void saveState(Bundle bundle) {
        bundle.putBoolean("getNeedFooter", needFooter);
        bundle.putBoolean("getNeedHeader", needHeader);
        bundle.putBoolean("getNeedTip", needTip);

        bundle.putBoolean("hasHeader", hasHeader);
        bundle.putBoolean("hasFooter", hasFooter);
    }

    public void restoreState(Bundle bundle) {

        needFooter = bundle.getBoolean("getNeedFooter");
        needHeader = bundle.getBoolean("getNeedHeader");
        needTip = bundle.getBoolean("getNeedTip");

        hasHeader = bundle.getBoolean("hasHeader");
        hasFooter = bundle.getBoolean("hasFooter");
    }

    public interface ChatMessageHistoryListener {

        void onSynchronized();

        void onMessage(int type, String author, String message
                , Date date);
    }
}

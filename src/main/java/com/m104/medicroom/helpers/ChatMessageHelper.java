/*
 * A singleton that listens to Twilio chat channel events. It sorts each added message into a
 * numeric style code, sends it to every registered ChatMessageListener, and announces additions,
 * updates and deletions through ListenerRegistry under one tag. init() must run before
 * getInstance(), which throws otherwise. The needTip, needHeader and needFooter flags decide
 * whether showTip, showHeader and showFooter send anything. saveState and restoreState carry those
 * flags, plus hasHeader and hasFooter, through a Bundle. When a channel is fully synchronized,
 * every listener's onSynchronized is called.
 */
package com.m104.medicroom.helpers;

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

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseListener;
import unnamed.ListenerRegistry;
import unnamed.LogUtils;
import unnamed.StringUtils;

public class ChatMessageHelper implements ChannelListener{

	/**
	 * Volatile, so the double-checked locking in init() never hands another thread a partly built
	 * instance.
	 */
	private static volatile ChatMessageHelper instance;
	
	/**
	 * Repeated calls keep the first instance.
	 */
	public static void init(){
		if(instance == null){
			synchronized (ChatMessageHelper.class) {
				if(instance == null){
					instance = new ChatMessageHelper();
				}
			}
		}
	}

	/**
	 * Throws IllegalStateException until init() has run; the channel callbacks catch that type and
	 * only log it.
	 */
	public static ChatMessageHelper getInstance(){
		if(instance == null){
			throw new IllegalStateException("You must initial ChatMessageHelper first.");
		}
		return instance;
	}
	
	public static boolean isInitialized(){
		return instance != null;
	}
	
	//=========================================================================
	// messgae notifier interface
	public interface MessageDataChangedNotifier extends BaseListener{
		public enum MessageStatus {
			ADDED, UPDATED, DELETED
		}
		
		void onDataChanged(MessageStatus status, Message message);
	}
	
	//=========================================================================
	// messgae listener interface	
	public interface ChatMessageListener {		
		void onMessage(int style, String author, String message, Date date);
		
		void onSynchronized();
	}
	
	/**
	 * Set by the setters or restoreState and cleared by reset(); each one gates whether its show
	 * method sends anything.
	 */
	private boolean needTip;
	private boolean needHeader;
	private boolean needFooter;
	/**
	 * Become true once a header or footer has been sent to at least one listener; reset() leaves
	 * them as they are, and saveState and restoreState carry them.
	 */
	private boolean hasHeader;
	private boolean hasFooter;
	private List<ChatMessageListener> listeners;
	
	private ChatMessageHelper(){
		// Adding and removing listeners, and every loop over the list, happen in synchronized
		// helper methods, so all of them hold the helper's lock.
		listeners = Collections.synchronizedList(new ArrayList<ChatMessageListener>());
	}
	
	public synchronized void setNeedTip(boolean isNeed){
		this.needTip = isNeed;
	}
	
	public synchronized void setNeedHeader(boolean isNeed){
		this.needHeader = isNeed;
	}
	
	public synchronized void setNeedFooter(boolean isNeed){
		this.needFooter = isNeed;
	}
	
	/**
	 * 加入提醒訊息
	 */
	public synchronized void showHeader(){
		if(needHeader){
			for (ChatMessageListener listener : listeners) {
				// Sends an empty author and body with a null date; with no listeners the loop body
				// never runs and hasHeader stays false.
				listener.onMessage(10015, "", "", null);
				hasHeader = true;
			}
		}
	}
	
	/**
	 * 加入警語
	 */
	public synchronized void showFooter(){
		if(needFooter){
			for (ChatMessageListener listener : listeners) {
				listener.onMessage(10016, "", "", null);
				hasFooter = true;
			}
		}
	}
	
	/**
	 * 加入Tip
	 */
	public synchronized void showTip(){
		// Unlike the header and footer, the tip records no has-flag, so it is not part of the
		// saved state.
		if(needTip){
			for (ChatMessageListener listener : listeners) {
				listener.onMessage(10017, "", "", null);
			}
		}
	}

	/**
	 * Listeners run while the helper lock is held and the list is being iterated, so a listener
	 * must not add or remove listeners from inside onMessage.
	 */
	public synchronized void dispatchMessage(int style, String author, String message, Date date){
		for(ChatMessageListener listener : listeners){
			listener.onMessage(style, author, message, date);
		}
	}

	public synchronized void addListener(ChatMessageListener listener) {
		listeners.add(listener);
	}

	public synchronized void notifySynchronized() {
		for (ChatMessageListener listener : listeners) {
			listener.onSynchronized();
		}
	}
	
	public synchronized void removeListener(ChatMessageListener listener) {
		listeners.remove(listener);
	}
	
	/**
	 * Clears the three need-flags and drops every listener; hasHeader and hasFooter keep their
	 * values.
	 */
	public synchronized void reset(){
		needTip = false;
		needHeader = false;
		needFooter = false;
		listeners.clear();
	}
	
	@Override
	public void onMessageAdded(Message message) {		
		if(message != null){
			try {
				// 取得訊息路由, 判斷是左訊息還是右訊息
				LogUtils.debug("onMessageAdded: " + message.getMessageBody());
				// System Message
				int msgType;
				// For author "system", a body containing 進入 gives 10009. Other system messages
				// give 10019 when the sender attribute equals the current user's PID, and 10018
				// otherwise.
				if("system".equals(message.getAuthor())){
					// CSR進入的系統訊息
					if(message.getMessageBody().contains("進入")){
						msgType = 10009;
					} else {	// 取使用者進入時的系統訊息
						String identifyHeader = null;
						try {
							// getString throws JSONException when the key is absent; the empty
							// catch leaves identifyHeader null, which then counts as no match.
							JSONObject jObj = message.getAttributes();
							if(jObj != null)
								identifyHeader = jObj.getString("sender");
						} catch (JSONException e) {}
						
						// A null currentUser throws here; the outer catch logs it, and the message
						// is neither dispatched nor announced.
						String currentUser = MainApp.getInstance().currentUser.getPID();
						msgType = (!StringUtils.isEmpty(identifyHeader) && identifyHeader.equals(currentUser))
								? 10019 : 10018;
					}
				} else {

					String identifyHeader = null;
					try {
						JSONObject jObj = message.getAttributes();
						if(jObj != null)
							identifyHeader = jObj.getString("role");
					} catch (JSONException e) {}
					
					// A role attribute is checked first and gives 10009. Otherwise a message by
					// the current user's PID gives 10008, and one by anyone else gives 10007. For
					// example, a message from another user with no role attribute yields 10007.
					msgType = identifyHeader != null 
							? 10009 : message.getAuthor().equals(MainApp.getInstance().currentUser.getPID()) 
							? 10008 : 10007;
				}
		
				// Listeners get the style code first; if that dispatch throws, the registry
				// notification below is skipped.
				ChatMessageHelper.getInstance().dispatchMessage(msgType, message.getAuthor(), message.getMessageBody(), message.getTimeStampAsDate());
				
				// Notify
				ListenerRegistry.getInstance().notifyMessageStatusChanged("TAG_MEDICROOM_MESSAGE_DATA_CHANGED", MessageDataChangedNotifier.MessageStatus.ADDED, message);
			} catch (IllegalStateException e) {
				LogUtils.logThrowable(e);
			} catch (Exception e) {				
				LogUtils.logThrowable(e);
			}
		}
	}

	@Override
	public void onMessageUpdated(Message message, Message.UpdateReason reason) {
		if(message != null){
			try {
				LogUtils.debug("onMessageUpdated: " + message.getMessageBody());
				// Updates only reach ListenerRegistry with status UPDATED; no ChatMessageListener
				// is called, and the update reason is not used.
				ListenerRegistry.getInstance().notifyMessageStatusChanged("TAG_MEDICROOM_MESSAGE_DATA_CHANGED", MessageDataChangedNotifier.MessageStatus.UPDATED, message);
			} catch (IllegalStateException e) {
				LogUtils.logThrowable(e);
			}
		}
	}

	@Override
	public void onMessageDeleted(Message message) {
		if(message != null){
			try {
				LogUtils.debug("onMessageDeleted: " + message.getMessageBody());
				// Uses the same tag as additions, with status DELETED, and again calls no
				// ChatMessageListener.
				ListenerRegistry.getInstance().notifyMessageStatusChanged("TAG_MEDICROOM_MESSAGE_DATA_CHANGED", MessageDataChangedNotifier.MessageStatus.DELETED, message);
			} catch (IllegalStateException e) {
				LogUtils.logThrowable(e);
			} catch (Exception e) {
				LogUtils.logThrowable(e);
			}
		}	
	}

	@Override
	public void onMemberAdded(Member member) {
		// Member and typing callbacks only log the identity; any exception from reading it is
		// logged and swallowed.
		if(member != null){
			try {
				LogUtils.debug("onMessageAdded: " + member.getIdentity());
			} catch (IllegalStateException e) {
				LogUtils.logThrowable(e);
			} catch (Exception e) {
				LogUtils.logThrowable(e);
			}
		}
	}

	@Override
	public void onMemberUpdated(Member member, Member.UpdateReason reason) {
		if(member != null){
			try {
				LogUtils.debug("onMemberUpdated: " + member.getIdentity());
			} catch (IllegalStateException e) {
				LogUtils.logThrowable(e);
			}
		}
	}

	@Override
	public void onMemberDeleted(Member member) {
		try {
			LogUtils.debug("onMemberDeleted: " + member.getIdentity());
		} catch (IllegalStateException e) {
			LogUtils.logThrowable(e);
		} catch (Exception e) {
			LogUtils.logThrowable(e);
		}
	}

	@Override
	public void onTypingStarted(Member member) {
		if(member != null){
			try {
				LogUtils.debug("onTypingStarted: " + member.getIdentity());
			} catch (IllegalStateException e) {
				LogUtils.logThrowable(e);
			} catch (Exception e) {
				LogUtils.logThrowable(e);
			}
		}
	}

	@Override
	public void onTypingEnded(Member member) {
		try {
			LogUtils.debug("onTypingEnded: " + member.getIdentity());
		} catch (IllegalStateException e) {
			LogUtils.logThrowable(e);
		} catch (Exception e) {
			LogUtils.logThrowable(e);
		}
	}

	@Override
	public void onSynchronizationChanged(Channel channel) {
		if(channel != null){
			try {		
				LogUtils.debug("onSynchronizationChanged: " + channel.getUniqueName());
				// Only the ALL status calls onSynchronized on the listeners; any other status is
				// just logged.
				if(channel.getSynchronizationStatus() == Channel.SynchronizationStatus.ALL){
					// do sync
					notifySynchronized();
				}
			} catch (IllegalStateException e) {
				LogUtils.logThrowable(e);
			} catch (Exception e) {
				LogUtils.logThrowable(e);
			}
		}
	}

    /**
     * Save state to output
     * @param savedInstanceState
     */
    public void saveState(Bundle savedInstanceState) {
    	// A null bundle is ignored; restoreState reads back exactly these keys.
    	if(savedInstanceState != null){
    		savedInstanceState.putBoolean("getNeedFooter", this.needFooter);
        	savedInstanceState.putBoolean("getNeedHeader", this.needHeader);
        	savedInstanceState.putBoolean("getNeedTip", this.needTip);
        	savedInstanceState.putBoolean("hasHeader", this.hasHeader);
        	savedInstanceState.putBoolean("hasFooter", this.hasFooter);
    	}
    }
    
    /**
     * Restore state from input
     * @param savedInstanceState
     */
    public void restoreState(Bundle savedInstanceState) {
    	if(savedInstanceState != null){
	    	savedInstanceState.setClassLoader(getClass().getClassLoader());
	    	// Keys missing from the bundle read back as false, so restoring an empty bundle turns
	    	// all five flags off.
	    	this.needFooter = savedInstanceState.getBoolean("getNeedFooter");
	    	this.needHeader = savedInstanceState.getBoolean("getNeedHeader");
	    	this.needTip = savedInstanceState.getBoolean("getNeedTip");
	    	this.hasHeader = savedInstanceState.getBoolean("hasHeader");
	    	this.hasFooter = savedInstanceState.getBoolean("hasFooter");
    	}
    }
}

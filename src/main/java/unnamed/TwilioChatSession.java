/*
 * Keeps a second chat session state, parallel to TwilioChatManager, that drives the history chat
 * client in ChatClientManager. It holds a token model, checker and checkee, channel name and SID,
 * a push token and a GCM flag. init must come before getInstance. Unlike the manager, most methods
 * here take no lock. Only shutdown, saveState and restoreState synchronize, and the last two lock
 * on TwilioChatManager's instance, so that class must also be initialised or they throw.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.e104.entity.user.User;
import com.m104.MainApp;
import com.m104.RegistrationGCMIntentService;
import com.m104.medicroom.models.GiverItemModel;
import com.m104.medicroom.models.TwilioTokenModel;
import com.twilio.chat.CallbackListener;
import com.twilio.chat.Channel;
import com.twilio.chat.Channels;
import com.twilio.chat.ErrorInfo;
import com.twilio.chat.StatusListener;
import com.twilio.voice.RegistrationException;
import com.twilio.voice.UnregistrationListener;
import com.twilio.voice.Voice;

import java.io.Serializable;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class TwilioChatSession {
    private static volatile TwilioChatSession instance;
    private Reference<Context> contextRef;
    private TwilioTokenModel tokenModel;
    private GiverItemModel checkerItem;
    private User checkee;
    private String channelName;
    private String channelSid;
    private Voice.RegistrationChannel registrationChannel;
    /**
     * An instance field, unlike the manager's static cache. setPushToken fills it from the
     * registration id when it is given an empty value.
     */
    private String pushToken;
    private boolean chatGcmRegistration;

    /**
     * Repeated calls keep one instance and only replace the stored Context.
     */
    public static void init(Context context){
        if (instance == null){
            synchronized (TwilioChatManager.class){
                if (instance == null){
                    instance = new TwilioChatSession();
                }
            }
        }
        instance.setContext(context);
    }

    public static TwilioChatSession getInstance(){
        if (instance == null){
            throw new IllegalStateException("You must initial TwilioFirst.");
        }
        return instance;
    }

    public void setContext(Context context){
        contextRef = new WeakReference<>(context);
    }

    /**
     * Passes the token to ChatClientManager as the history client's token. Without a token model
     * it only logs, so setTokenModel or restoreState must come first.
     */
    public void initChatClient(){
        if (tokenModel != null) {
            ChatClientManager.getInstance().setHistoryToken(tokenModel.token);
        } else {
            LogUtils.debug("mTwilioTokenModel is null at initialBasicChatClient()");
        }
    }

    /**
     * Applies the same SID-to-unique-name resolution as TwilioChatManager.getChannel, but against
     * the history client. For example, an argument sid7 that matches a channel named roomA looks
     * up roomA, and an unmatched argument is used as the name itself. The callback is not called
     * when the client or Channels is missing.
     */
    public void getChannel(final String channelName, final CallbackListener<Channel> callbackListener){
        final TwilioChatClient chatClient = ChatClientManager.getInstance().getHistoryChatClient();
        if (chatClient != null) {
            Channels channels = chatClient.getChannels();
            if (channels != null) {
                String name = channelName;
                for (Channel channel : channels.getSubscribedChannels()) {
                    LogUtils.debug("channel name: " + channel.getUniqueName() + " , " + name);
                    if (channel.getSid().equals(channelName)) {
                        LogUtils.debug("channel name equals: " + channel.getUniqueName() + " , " + channel.getFriendlyName());
                        name = channel.getUniqueName();
                    }
                }
                channels.getChannel(name, callbackListener);
            }
        }
    }

    /**
     * Accepts null and only logs it. initChatClient and connectChat then skip the token.
     */
    public void setTokenModel(TwilioTokenModel tokenModel){
        this.tokenModel = tokenModel;
        if (this.tokenModel == null) {
            LogUtils.debug("mTwilioTokenModel is null");
        }
    }

    /**
     * Dereferences contextRef directly, so init must have run. When the Context has been
     * collected, nothing happens and the listener is not called. Otherwise the order matches the
     * manager: createAccessManager, then immediate success or initialisation, then
     * updateAccessToken with the stored token.
     */
    public void connectChat(StatusListener statusListener){
        if (contextRef.get() != null) {
            final TwilioChatClient chatClient = ChatClientManager.getInstance().getHistoryChatClient();
            if (chatClient != null) {
                chatClient.createAccessManager();

                if (chatClient.getChatClient() != null) {
                    if (statusListener != null) {
                        statusListener.onSuccess();
                    }
                } else {
                    chatClient.initChatClient(contextRef.get(), statusListener);
                }

                if (tokenModel != null) {
                    chatClient.updateAccessToken(tokenModel.token);
                }
            }
        }
    }

    public void onChannelUpdated(Channel updatedChannel){

    }

    /**
     * Returns the first subscribed history channel whose unique name equals channelName, or null
     * when there is no client, no Channels or no match.
     */
    public Channel getCurrentChannel(){
        TwilioChatClient chatClient = ChatClientManager.getInstance().getHistoryChatClient();
        if (chatClient != null) {
            Channels channels = chatClient.getChannels();
            if (channels != null) {
                String name = getChannelName();
                for (Channel channel : channels.getSubscribedChannels()) {
                    LogUtils.debug("channel name: " + channel.getUniqueName() + " , " + name + " , " + channel.getSid());
                    if (channel.getUniqueName().equals(name)) {
                        return channel;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Clears listeners from every subscribed history channel. The name is read only for the log
     * line.
     */
    public void removeChannelListeners() {
        TwilioChatClient chatClient = ChatClientManager.getInstance().getHistoryChatClient();
        if (chatClient != null) {
            Channels channels = chatClient.getChannels();
            if (channels != null) {
                String name = getChannelName();
                for (Channel channel : channels.getSubscribedChannels()) {
                    LogUtils.debug("channel name: " + channel.getUniqueName() + " , " + name + " , " + channel.getSid());
                    channel.removeAllListeners();
                }
            }
        }
    }

    public void setRegistrationChannel(Voice.RegistrationChannel channel) {
        this.registrationChannel = channel;
    }

    /**
     * An empty or null value defers to resolvePushToken, so a non-empty stored token survives an
     * empty update and an empty stored token is replaced by the registration id.
     */
    public void setPushToken(String value) {
        this.pushToken = StringUtils.isEmpty(value) ? resolvePushToken() : value;
    }

    /**
     * Returns the current token when it is non-empty, otherwise one registration id from
     * RegistrationGCMIntentService. For example, a stored "" yields the registration id and a
     * stored "abc" yields "abc".
     */
    private String resolvePushToken() {
        String value = this.pushToken;
        for (int i = 0; i < 10; i++) {
            if (StringUtils.isEmpty(this.pushToken)) {
                value = RegistrationGCMIntentService.getRegistrationId(MainApp.getInstance());
                break;
            }
        }
        return value;
    }

    public void setChatGcmRegistration(boolean value) {
        this.chatGcmRegistration = value;
    }

    /**
     * Registers the GCM push token with the chat client.
     */
    public void registerPushToken(final String token, StatusListener listener) {
        // Stores GCM and the token first. The client receives the argument as given, even when it
        // is empty, while the stored value may fall back through setPushToken.
        setRegistrationChannel(Voice.RegistrationChannel.GCM);
        setPushToken(token);

        TwilioChatClient chatClient = ChatClientManager.getInstance().getHistoryChatClient();
        if (chatClient != null) {
            chatClient.registerGcmToken(token, listener);
        }
    }

    public void setChecker(GiverItemModel checker){
        this.checkerItem = checker;
    }

    public GiverItemModel getChecker() {
        return checkerItem;
    }

    public void setCheckee(User user) {
        this.checkee = user;
    }

    public void setChannel(String channelName, String channelSid) {
        this.channelName = channelName;
        this.channelSid = channelSid;
    }

    public String getChannelName(){
        return channelName;
    }

    /**
     * Under a lock on this instance, detaches listeners, shuts down and removes the history
     * client, then clears the token, checkee and checker. Channel name, SID, push token and GCM
     * flag stay set.
     */
    public void shutdown(StatusListener statusListener, UnregistrationListener unregistrationListener){
        synchronized (TwilioChatSession.getInstance()) {
            removeChannelListeners();
            ChatClientManager.getInstance().shutdownHistoryClient(statusListener);
            ChatClientManager.getInstance().removeHistoryChatClient();
            this.tokenModel = null;
            this.checkee = null;
            this.checkerItem = null;
        }
    }

    /**
     * Shuts down the chat client and logs the results.
     */
    public void resetSession(){
        // The shutdown outcome is only logged.
        this.shutdown(new StatusListener() {
            @Override
            public void onSuccess() {
                LogUtils.debug("reset onSuccess");
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                super.onError(errorInfo);
                LogUtils.debug("reset onError: " + errorInfo);
            }
        } , new UnregistrationListener() {
            @Override
            public void onUnregistered(String token, String accessToken) {
                LogUtils.debug("onUnregistered: " + token + " , " + accessToken);
            }

            @Override
            public void onError(RegistrationException error, String token, String accessToken) {
                LogUtils.logThrowable(error);
                LogUtils.debug("onError: " + token + " , " + accessToken);
            }
        });
    }

    /**
     * Locks on TwilioChatManager's instance, whose getInstance throws if that class was never
     * initialised. Models are written only when non-null, while strings and the flag are always
     * written.
     */
    public void saveState(Bundle outState) {
        synchronized (TwilioChatManager.getInstance()) {
            if (outState != null) {
                if (tokenModel != null) {
                    outState.putSerializable("mTwilioTokenModel", tokenModel);
                }
                if (checkerItem != null) {
                    outState.putSerializable("mChecker", checkerItem);
                }
                if (checkee != null) {
                    outState.putSerializable("mCheckee", checkee);
                }
                outState.putString("channelName", channelName);
                outState.putString("channelSid", channelSid);
                outState.putString("mPushToken", pushToken);
                outState.putBoolean("isChatGCMRegistration", chatGcmRegistration);
            }
        }
    }

    /**
     * Model fields change only when the Bundle holds a non-null value for them. The checkee is
     * restored by key presence.
     */
    public void restoreState(Bundle state) {
        synchronized (TwilioChatManager.getInstance()) {
            if (state != null) {
                Serializable object = state.getSerializable("mTwilioTokenModel");
                if (object != null) {
                    tokenModel = (TwilioTokenModel) object;
                }
                object = state.getSerializable("mChecker");
                if (object != null) {
                    checkerItem = (GiverItemModel) object;
                }
                if (state.containsKey("mCheckee")) {
                    checkee = (User) state.getSerializable("mCheckee");
                }
                // An absent or null name or SID comes back as "".
                this.channelName = state.getString("channelName", "");
                this.channelSid = state.getString("channelSid", "");
                // The registration-id fallback is computed on every call and used only when
                // mPushToken is absent or null.
                pushToken = state.getString("mPushToken", RegistrationGCMIntentService.getRegistrationId(MainApp.getInstance()));
                this.chatGcmRegistration = state.getBoolean("isChatGCMRegistration" , false);
            }
        }
    }
}

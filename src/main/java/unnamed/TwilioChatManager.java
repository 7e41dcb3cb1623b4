/*
 * Holds one process-wide chat session: the access token model, checker and checkee, current
 * channel name and SID, push token and registration flags. It also drives the basic chat client
 * that ChatClientManager holds. init must run before getInstance, which throws otherwise. Most
 * mutators then lock on that single instance, which is the same monitor the synchronized methods
 * use. A typical flow sets the token model, then calls initChatClient and connectChat, then looks
 * up channels by name or SID. saveState and restoreState copy the fields to and from a Bundle
 * under matching keys, and shutdown detaches channel listeners, closes the client and clears the
 * session fields.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.e104.entity.user.User;
import com.m104.MainApp;
import com.m104.RegistrationGCMIntentService;
import com.m104.medicroom.models.GiverItemModel;
import com.m104.medicroom.models.TwilioPropertiesModel;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TwilioChatManager {
    /**
     * Static, so it outlives shutdown. It is filled lazily by getPushToken and written under the
     * instance lock by the synchronized accessors, saveState and restoreState.
     */
    private static volatile String pushTokenCache;
    /**
     * Created once by init. It is volatile so that a thread passing the unlocked null check sees a
     * fully built instance.
     */
    private static volatile TwilioChatManager instance;

    /**
     * Weak so that the manager does not keep a Context alive. connectChat skips client
     * initialisation once the referent has been collected.
     */
    private Reference<Context> contextRef;
    /**
     * Supplies the token string to initChatClient and connectChat. It stays null until
     * setTokenModel or restoreState sets it, and shutdown resets it to null.
     */
    private TwilioTokenModel tokenModel;
    private Map<String, TwilioPropertiesModel> propertiesCache = Collections.synchronizedMap(new HashMap<String, TwilioPropertiesModel>());
    private GiverItemModel checkerItem;
    private User checkee;
    private String channelName;
    /**
     * Only saveState and restoreState read this. Channel lookups match on the unique name, or on a
     * SID passed in as an argument.
     */
    private String channelSid;
    /**
     * Null until set. getRegistrationChannel substitutes GCM when it is null.
     */
    private Voice.RegistrationChannel registrationChannel;
    private boolean chatGcmRegistration;
    private String resumeVno;
    /**
     * Set through the synchronized setter, cleared by shutdown and carried through saveState and
     * restoreState under its own key.
     */
    private boolean registeredByApp;

    /**
     * The lock is taken only while the instance is still null. Repeated calls keep the same
     * instance and only replace the stored Context, so connectChat uses the Context from the
     * latest call.
     */
    public static void init(Context context){
        if (instance == null){
            synchronized (TwilioChatManager.class){
                if (instance == null){
                    instance = new TwilioChatManager();
                }
            }
        }
        instance.setContext(context);
    }

    /**
     * Every method that locks on getInstance() inherits this precondition, so all of them throw
     * IllegalStateException until init has run.
     */
    public static TwilioChatManager getInstance(){
        if (instance == null){
            throw new IllegalStateException("You must initial TwilioFirst.");
        }
        return instance;
    }

    /**
     * Replaces the reference outright, so the previous Context is no longer reachable from here.
     */
    public void setContext(Context context){
        contextRef = new WeakReference<>(context);
    }

    /**
     * Reflects only whether ChatClientManager holds a basic client, not whether connectChat
     * reported success.
     */
    public boolean isChatReady(){
        return ChatClientManager.getInstance().hasBasicChatClient();
    }

    /**
     * Hands the current token string to ChatClientManager for the basic client. With no token
     * model it only logs, so setTokenModel or restoreState must come first.
     */
    public void initChatClient(){
        synchronized (TwilioChatManager.getInstance()) {
            if (tokenModel != null) {
                ChatClientManager.getInstance().setBasicToken(tokenModel.token);
            } else {
                LogUtils.debug("mTwilioTokenModel is null at initialBasicChatClient()");
            }
        }
    }

    /**
     * Accepts either a unique name or a channel SID. When a subscribed channel's SID equals the
     * argument, the lookup key becomes that channel's unique name; otherwise the argument is
     * passed through unchanged. For example, with a subscribed channel of SID sid7 and unique name
     * roomA, getChannel("sid7", cb) asks Channels for roomA. When there is no basic client or no
     * Channels, nothing is looked up and the callback is not called.
     */
    public void getChannel(final String channelName, final CallbackListener<Channel> callbackListener){
        synchronized (TwilioChatManager.getInstance()) {
            final TwilioChatClient chatClient = ChatClientManager.getInstance().getBasicChatClient();
            if (chatClient != null) {
                Channels channels = chatClient.getChannels();
                if (channels != null) {
                    String name = channelName;
                    for (Channel channel : channels.getSubscribedChannels()) {
                        LogUtils.debug("channel name: " + channel.getUniqueName() + " , " + name);
                        // The comparison uses the original argument rather than name, so a key
                        // already replaced does not change which later channels match.
                        if (channel.getSid().equals(channelName)) {
                            LogUtils.debug("channel name equals: " + channel.getUniqueName() + " , " + channel.getFriendlyName());
                            name = channel.getUniqueName();
                        }
                    }
                    channels.getChannel(name, callbackListener);
                }
            }
        }
    }

    /**
     * Null is accepted and logged. initChatClient then only logs, and connectChat skips
     * updateAccessToken.
     */
    public void setTokenModel(TwilioTokenModel tokenModel){
        synchronized (TwilioChatManager.getInstance()) {
            this.tokenModel = tokenModel;
            if (this.tokenModel == null) {
                LogUtils.debug("mTwilioTokenModel is null");
            }
        }
    }

    public TwilioTokenModel getTokenModel(){
        return this.tokenModel;
    }

    /**
     * Works in three steps. It calls createAccessManager, then either reports success at once if
     * the underlying chat client already exists or initialises that client with the stored
     * Context, and finally pushes the stored token. If there is no basic client, or the Context is
     * gone while the underlying client is missing, this method does not call the listener itself.
     */
    public void connectChat(StatusListener statusListener){
        synchronized (TwilioChatManager.getInstance()) {
            final TwilioChatClient chatClient = ChatClientManager.getInstance().getBasicChatClient();
            if (chatClient != null) {
                chatClient.createAccessManager();

                if (chatClient.getChatClient() != null) {
                    if (statusListener != null) {
                        statusListener.onSuccess();
                    }
                } else {
                    if (contextRef != null && contextRef.get() != null) {
                        chatClient.initChatClient(contextRef.get(), statusListener);
                    }
                }

                // Runs after either branch, so the stored token reaches a client that already
                // existed as well as one just initialised.
                if (tokenModel != null) {
                    chatClient.updateAccessToken(tokenModel.token);
                }
            }
        }
    }

    public void onChannelUpdated(Channel updatedChannel){

    }

    /**
     * Returns the first subscribed channel whose unique name equals the stored channelName. It
     * returns null when there is no client, no Channels or no match; after shutdown has cleared
     * channelName to null, equals never matches.
     */
    public Channel getCurrentChannel(){
        TwilioChatClient chatClient = ChatClientManager.getInstance().getBasicChatClient();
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
     * Detaches listeners from every subscribed channel, not only the current one. The stored name
     * is read only for the log line.
     */
    public void removeChannelListeners() {
        TwilioChatClient chatClient = ChatClientManager.getInstance().getBasicChatClient();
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

    /**
     * Substitutes GCM whenever the field is null, so this getter never returns null, even after
     * setRegistrationChannel(null).
     */
    public Voice.RegistrationChannel getRegistrationChannel() {
        if (registrationChannel == null) {
            registrationChannel = Voice.RegistrationChannel.GCM;
        }
        return registrationChannel;
    }

    /**
     * Returns the cached token when it is non-empty. Otherwise it calls fetchPushToken and caches
     * the result; a result of "" leaves the cache empty, so the next call fetches again.
     */
    public synchronized String getPushToken() {
        if (StringUtils.isEmpty(pushTokenCache)) {
            pushTokenCache = fetchPushToken();
        }
        return pushTokenCache;
    }

    /**
     * Synchronized methods lock on this instance, which is the same monitor as
     * synchronized(getInstance()), so they exclude the locked blocks elsewhere in the class.
     */
    public synchronized void setResumeVno(String value) {
        this.resumeVno = value;
    }

    public synchronized String getResumeVno() {
        return this.resumeVno;
    }

    public void setRegistrationChannel(Voice.RegistrationChannel channel) {
        synchronized (TwilioChatManager.getInstance()) {
            this.registrationChannel = channel;
        }
    }

    /**
     * Overwrites the static cache even with null or "", which makes the next getPushToken fetch
     * again.
     */
    public synchronized void setPushToken(String pushToken) {
        pushTokenCache = pushToken;
    }

    // Retries fetching the registration id up to 20 times; returns "" if none is available.
    private String fetchPushToken() {
        String value = RegistrationGCMIntentService.getRegistrationId(MainApp.getInstance().getApplicationContext());

        // Each pass returns the last value read if it is non-empty, before reading again, so a
        // non-empty first read returns without a second call.
        for(int i=0;i<20;i++) {
            if (!StringUtils.isEmpty(value)) {
                return value;
            }

            value = RegistrationGCMIntentService.getRegistrationId(MainApp.getInstance().getApplicationContext());
        }

        return "";
    }

    public void setChatGcmRegistration(boolean value) {
        synchronized (TwilioChatManager.getInstance()) {
            this.chatGcmRegistration = value;
        }
    }

    public boolean isChatGcmRegistration() {
        return this.chatGcmRegistration;
    }

    /**
     * Registers the GCM push token with the chat client.
     */
    public void registerPushToken(final String token, StatusListener listener) {
        // Records GCM and the token before contacting the client, so the token is cached for
        // getPushToken and saveState even when no basic client exists. The nested locks in the two
        // setters re-enter the same monitor.
        synchronized (TwilioChatManager.getInstance()) {
            setRegistrationChannel(Voice.RegistrationChannel.GCM);
            setPushToken(token);

            TwilioChatClient chatClient = ChatClientManager.getInstance().getBasicChatClient();
            if (chatClient != null) {
                // The listener hears back only when a basic client exists; without one it is never
                // called here.
                chatClient.registerGcmToken(token, listener);
            }
        }
    }

    public void setChecker(GiverItemModel checker){
        synchronized (TwilioChatManager.getInstance()) {
            this.checkerItem = checker;
        }
    }

    public GiverItemModel getChecker() {
        return checkerItem;
    }

    public void setCheckee(User user) {
        synchronized (TwilioChatManager.getInstance()) {
            this.checkee = user;
        }
    }

    /**
     * Sets name and SID together under one lock, so saveState, which takes the same lock, never
     * writes a new name with an old SID.
     */
    public void setChannel(String channelName, String channelSid) {
        synchronized (TwilioChatManager.getInstance()) {
            this.channelName = channelName;
            this.channelSid = channelSid;
        }
    }

    public String getChannelName(){
        return channelName;
    }

    /**
     * The whole teardown runs under the instance lock.
     */
    public void shutdown(StatusListener statusListener, UnregistrationListener unregistrationListener){
        synchronized (TwilioChatManager.getInstance()) {
            // removeChannelListeners finds channels through the client that ChatClientManager
            // holds, so it runs before that client is shut down and removed.
            removeChannelListeners();
            ChatClientManager.getInstance().shutdownBasicClient(statusListener);
            ChatClientManager.getInstance().removeBasicChatClient();
            // Clears only the session fields. pushTokenCache, registrationChannel and the Context
            // reference are kept, so a later session reuses the cached push token.
            this.tokenModel = null;
            this.checkee = null;
            this.checkerItem = null;
            this.channelName = null;
            this.channelSid = null;
            this.resumeVno = null;
            this.chatGcmRegistration = false;
            this.registeredByApp = false;
        }
    }

    /**
     * Shuts down the chat client and logs the results.
     */
    public void resetSession(){
        // Both listeners only log. A caller that needs the outcome should call shutdown with its
        // own listeners.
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

    public synchronized void setRegisteredByApp(boolean registeredByApp) {
        this.registeredByApp = registeredByApp;
    }

    public synchronized boolean isRegisteredByApp() {
        return this.registeredByApp;
    }

    /**
     * Serializable models are written only when non-null, while strings and flags are always
     * written. The keys must stay identical to the ones restoreState reads, and the static push
     * token is saved alongside the instance fields.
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
                // A null name or SID is written as null, and restoreState turns it into "".
                outState.putString("channelName", channelName);
                outState.putString("channelSid", channelSid);
                outState.putString("mPushToken", pushTokenCache);
                outState.putString("mResumeVno" , resumeVno);
                outState.putBoolean("isChatGCMRegistration", chatGcmRegistration);
                outState.putBoolean("isRegisterGCMByApp", registeredByApp);
            }
        }
    }

    /**
     * The token model and checker change only when the Bundle holds a non-null value for them. The
     * strings and flags are always overwritten, either with the saved value or with a default.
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
                // Tested by key presence rather than by null, so a Bundle without mCheckee leaves
                // the current checkee untouched.
                if (state.containsKey("mCheckee")) {
                    checkee = (User) state.getSerializable("mCheckee");
                }
                // getString with a default returns "" both when the key is missing and when null
                // was saved, so after a round trip a null name becomes "".
                this.channelName = state.getString("channelName", "");
                this.channelSid = state.getString("channelSid", "");
                // Java evaluates the fallback argument first, so getRegistrationId runs on every
                // restore. Its value is used only when mPushToken is absent or null.
                pushTokenCache = state.getString("mPushToken", RegistrationGCMIntentService.getRegistrationId(MainApp.getInstance().getApplicationContext()));
                // Has no default, so an absent key yields null.
                resumeVno = state.getString("mResumeVno");
                this.chatGcmRegistration = state.getBoolean("isChatGCMRegistration" , false);
                // Has no default, so an absent key yields false.
                this.registeredByApp = state.getBoolean("isRegisterGCMByApp");
            }
        }
    }
}

/*
 * Wraps the Voice SDK in a process-wide singleton that keeps the current call, the current
 * incoming invite and audio routing together. init builds the helpers (invite and call holders, an
 * audio route manager and a listener proxy) and can also set up SoundPoolManager for ringing
 * sounds. Outgoing and accepted calls report through the proxy, which adjusts audio mode before
 * forwarding to the caller's listener. handleIntent reads an invite from an intent and starts or
 * stops the ringing loop by its state. saveState and restoreState carry call fields across a
 * Bundle, and destroy unregisters push and tears everything down. The manager's public instance
 * methods all synchronize on the manager.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.twilio.voice.Call;
import com.twilio.voice.CallException;
import com.twilio.voice.CallInvite;
import com.twilio.voice.CallState;
import com.twilio.voice.MessageListener;
import com.twilio.voice.RegistrationException;
import com.twilio.voice.RegistrationListener;
import com.twilio.voice.UnregistrationListener;
import com.twilio.voice.Voice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class VoiceCallManager  {

    private VoiceCallManager() { }

    public static class Params {
        public static class ParamsBuilder {
            /**
             * build hands back this same synchronized map rather than a copy, so puts made on the
             * builder afterwards also appear in the built map.
             */
            private Map<String, String> params = Collections.synchronizedMap(new HashMap<String, String>());

            public ParamsBuilder put(String key, String value) {
                params.put(key, value);
                return this;
            }

            public Map<String, String> build() {
                return params;
            }
        }
    }

    private static volatile VoiceCallManager instance;
    /**
     * Held weakly so the manager doesn't keep the context alive. Methods that read it skip their
     * work once it has been collected.
     */
    private Reference<Context> contextRef;
    private AudioRouteManager audioRoute;
    private CallListenerProxy listenerProxy;
    private CallInviteHolder inviteHolder;
    private CallHolder callHolder;
    private String userIdentity;
    private boolean caller;
    private boolean connected;
    private boolean readyForCall;

    /**
     * The invite is written only when one is held. Identity and the caller flag are always written
     * when outState is non-null, and after init so are the audio route's previous mode and in-call
     * flag.
     */
    public synchronized void saveState(Bundle outState) {
        if (outState != null) {
            if (inviteHolder != null && inviteHolder.getInvite() != null) {
                outState.putParcelable("_CallInvite", inviteHolder.getInvite());
            }
            outState.putString("callUserIdentity", userIdentity);
            outState.putBoolean("isCaller", caller);

            if (audioRoute != null) {
                outState.putInt("AudioMode", audioRoute.getPreviousMode());
                outState.putBoolean("AudioFocus", audioRoute.isInCall());
            }
        }
    }

    public synchronized void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The class loader is set so the CallInvite parcelable can be unmarshalled from the
            // bundle.
            savedInstanceState.setClassLoader(getClass().getClassLoader());
            // The invite is restored only after init has created the holder. Identity and the
            // caller flag are restored regardless, falling back to null and false when absent.
            if (savedInstanceState.containsKey("_CallInvite") && inviteHolder != null) {
                CallInvite invite = savedInstanceState.getParcelable("_CallInvite");
                inviteHolder.setInvite(invite);
            }

            userIdentity = savedInstanceState.getString("callUserIdentity");
            caller = savedInstanceState.getBoolean("isCaller");

            if (audioRoute != null) {
                // A missing AudioMode reads as 0 and a missing AudioFocus as false.
                audioRoute.setPreviousMode(savedInstanceState.getInt("AudioMode"));
                audioRoute.setCommunicationMode(savedInstanceState.getBoolean("AudioFocus"));
            }
        }
    }

    /**
     * Each call builds new helpers, replacing any from an earlier init. Passing null skips the
     * sound setup.
     */
    public synchronized void init(Context context, SoundPoolManager.PoolConfig poolConfig){

        createHelpers(context);

        if(poolConfig != null) {
            initSoundManager(poolConfig);
        }
    }

    public static VoiceCallManager getInstance() {
        if (instance == null) {
            synchronized (VoiceCallManager.class) {
                if (instance == null) {
                    instance = new VoiceCallManager();
                }
            }
        }

        return instance;
    }

    /**
     * Tied to callHolder, which createHelpers sets and destroy clears.
     */
    public synchronized boolean isInitialized(){
        return callHolder != null;
    }

    private void createHelpers(Context context) {
        contextRef = new WeakReference<>(context);
        inviteHolder = new CallInviteHolder();
        callHolder = new CallHolder();
        audioRoute = new AudioRouteManager(context);
        // The speaker is switched off each time helpers are created.
        audioRoute.disableSpeaker();
        // The proxy shares this audio route manager so call events can switch communication mode.
        listenerProxy = new CallListenerProxy(audioRoute);
    }

    public synchronized void initSoundManager(SoundPoolManager.PoolConfig soundConfig) {
        SoundPoolManager.getInstance().init(soundConfig);
    }

    /**
     * Set once voice registration succeeds (or fails), and cleared while an incoming invite is
     * being handed to the dial screen.
     */
    public synchronized void setReadyForCall(boolean readyForCall) {
        this.readyForCall = readyForCall;
    }

    public synchronized boolean isReadyForCall() {
        return readyForCall;
    }

    public synchronized void setConnected(boolean connected) {
        this.connected = connected;
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public synchronized boolean isSpeakerOn() {
        return audioRoute != null ? audioRoute.isSpeakerOn() : false;
    }

    public synchronized void enableSpeaker() {
        if (audioRoute != null) {
            audioRoute.enableSpeaker();
        }
    }

    public synchronized void disableSpeaker() {
        if (audioRoute != null) {
            audioRoute.disableSpeaker();
        }
    }

    /**
     * The delegate is set before Voice.call so callbacks from the new call reach it. If the
     * context is gone or init hasn't run, no call is placed and no Call is stored.
     */
    public synchronized void makeCall(String userIdentity,
                                      Map<String, String> params,
                                      Call.Listener listener) {
        if (contextRef != null) {
            Context context = contextRef.get();
            if (context != null && listenerProxy != null) {
                listenerProxy.setDelegate(listener);

                Call call = Voice.call(context, userIdentity, params, listenerProxy);

                if (callHolder != null) {
                    callHolder.setCall(call);
                }
            }
        }
    }

    public synchronized void acceptCall(Call.Listener listener) {
        // The ringing loop stops before accepting, even when no invite is held.
        SoundPoolManager.getInstance().stop();
        if (contextRef != null) {
            Context context = contextRef.get();
            if (context != null && listenerProxy != null && inviteHolder != null) {
                listenerProxy.setDelegate(listener);
                // The Call returned by accept is not kept here. setActiveCall is how a caller
                // stores it for disconnectCall and isCallConnected.
                inviteHolder.accept(context, listenerProxy);
            }
        }
    }

    public synchronized void rejectCall() {
        SoundPoolManager.getInstance().stop();
        if (contextRef != null) {
            Context context = contextRef.get();
            if (context != null && inviteHolder != null) {
                inviteHolder.reject(context);
            }
        }
    }

    public synchronized void setActiveCall(Call call) {
        if (callHolder != null) {
            callHolder.setCall(call);
        }
    }

    public synchronized void disconnectCall() {
        // The one-shot sound is requested before the disconnect. It plays only if the sound pool
        // has loaded and is not marked playing.
        SoundPoolManager.getInstance().playOnce();
        if (callHolder != null) {
            callHolder.disconnect();
        }
    }

    public synchronized boolean isCallConnected() {
        return callHolder == null ? false : callHolder.isConnected();
    }

    public synchronized void setCaller(boolean caller) {
        this.caller = caller;
    }

    public synchronized boolean isCaller() {
        return caller;
    }

    /**
     * Unlike destroy, this leaves the holders in place for reuse. Exceptions raised while
     * disconnecting are logged rather than thrown.
     */
    public synchronized void releaseCalls() {
        try {
            if (callHolder != null) {
                callHolder.disconnect();
                callHolder.clear();
            }

            if (inviteHolder != null) {
                inviteHolder.clear();
            }
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

    public synchronized void destroy() {

        TwilioChatManager chatManager = TwilioChatManager.getInstance();

        // Push unregistration runs only when the chat manager has a token model, and it runs
        // before the helpers are dropped. contextRef is never cleared, so unregister can still
        // reach the context.
        if(chatManager.getTokenModel() !=null) {
            try {
                VoiceCallManager.getInstance().unregister(
                        chatManager.getTokenModel().token,
                        chatManager.getRegistrationChannel(),
                        chatManager.getPushToken(),
                        new UnregistrationListener() {
                            @Override
                            public void onUnregistered(String s, String s1) {
                                LogUtils.debug("onUnregistered: " + s + " , " + s1);
                            }

                            @Override
                            public void onError(RegistrationException e, String s, String s1) {
                                LogUtils.logThrowable(e);
                                LogUtils.debug("onError: " + s + " , " + s1);
                            }
                        });
            } catch (Exception e) {
                LogUtils.logThrowable(e);
            }
        }

        // Each helper is released or cleared, then nulled. Afterwards isInitialized returns false,
        // and calls that need helpers do nothing until init runs again.
        if(audioRoute != null) {
            audioRoute.release();
        }
        audioRoute = null;
        if(listenerProxy != null) {
            listenerProxy.clear();
        }
        listenerProxy = null;
        if(callHolder != null) {
            callHolder.disconnect();
            callHolder.clear();
        }
        callHolder = null;
        if(inviteHolder != null) {
            inviteHolder.clear();
        }
        inviteHolder = null;

        // The sound pool is released too, so a later init must supply a PoolConfig again for the
        // sounds to work.
        SoundPoolManager.getInstance().release();

    }

    // below is same as Voice SDK.

    /**
     * Register a FCM or FDM token to allow the client to receive Incoming Calls via Push Notifications
     *
     * @param accessToken An access token that has a voice-client grant.
     * @param channelType RegistrationChannel
     * @param fcmToken A valid FCM token provided by the SDK
     * @param listener RegistrationListener
     */
    public synchronized void register(String accessToken,
                                             Voice.RegistrationChannel channelType,
                                             String fcmToken,
                                             RegistrationListener listener) {
        if (contextRef != null) {
            Context context = contextRef.get();
            if (context != null) {
                // Skipped silently when init hasn't run or the stored context has been collected,
                // and the listener is then never called.
                Voice.register(context, accessToken, channelType, fcmToken, listener);
            }
        }
    }

    /**
     * Unregister a FCM or FDM token from the client to stop receiving Incoming Calls via Push Notifications
     *
     * @param accessToken An access token that has a voice-client grant.
     * @param channelType RegistrationChannel
     * @param fcmToken A valid FCM token provided by the SDK
     * @param listener UnregistrationListener
     */
    public synchronized void unregister(String accessToken,
                                               Voice.RegistrationChannel channelType,
                                               String fcmToken,
                                               UnregistrationListener listener) {
        if (contextRef != null) {
            Context context = contextRef.get();
            if (context != null) {
                Voice.unregister(context, accessToken, channelType, fcmToken, listener);
            }
        }
    }

    /**
     * Handle an incoming FCM or FDM message from Twilio Voice
     *
     * @param messageData The data payload received from FCM or FDM
     * @param listener MessageListener
     */
    public synchronized void handleMessage(Context context,
                                                  Bundle messageData,
                                                  MessageListener listener) {

        // Unlike the other SDK pass-throughs, this uses the context passed in rather than the
        // stored one.
        Voice.handleMessage(context, messageData, listener);

    }

    /**
     * Handle an Intent with the corresponding action and data bundle containing
     * the CallInvite.
     *
     * @param intent Intent
     * @param extraKey get extra key
     * @param listener notify state
     */
    public synchronized void handleIntent(Intent intent, String extraKey, CallInviteListener listener) {
        if (inviteHolder != null) {
            // loadFromIntent throws NullPointerException for a null intent or an intent without an
            // action, and that exception propagates out of this method.
            inviteHolder.loadFromIntent(intent, extraKey);

            // Only a pending invite starts the ringing loop; every other outcome stops it. Any
            // state that is not pending, accepted or rejected reaches onCanceled with the CANCELED
            // constant, including a null state when the extra is missing.
            if (inviteHolder.isState(CallInvite.State.PENDING)) {
                SoundPoolManager.getInstance().startLoop();
                listener.onPending(inviteHolder.getInvite(),
                        CallInvite.State.PENDING, intent);
            } else if (inviteHolder.isState(CallInvite.State.ACCEPTED)) {
                SoundPoolManager.getInstance().stop();
                listener.onAccepted(inviteHolder.getInvite(),
                        CallInvite.State.ACCEPTED, intent);
            } else if (inviteHolder.isState(CallInvite.State.REJECTED)) {
                SoundPoolManager.getInstance().stop();
                listener.onRejected(inviteHolder.getInvite(),
                        CallInvite.State.REJECTED, intent);
            } else {
                SoundPoolManager.getInstance().stop();
                // The invite passed on here may be null.
                listener.onCanceled(inviteHolder.getInvite(),
                        CallInvite.State.CANCELED, intent);
            }
        }
    }


    /**
     * Holds the active call. isInState dereferences the call directly, so callers must first check
     * that a call is set, as isConnected does.
     */
    public class CallHolder {
        private Call call;

        public void setCall(Call call) {
            this.call = call;
        }

        public boolean isConnected() {
            return call != null && isInState(CallState.CONNECTED);
        }

        public void disconnect() {
            if (call != null) {
                call.disconnect();
            }
            // The reference is dropped even when no call was set, so a second disconnect does
            // nothing.
            clear();
        }

        public boolean isInState(CallState state) {
            return call.getState() == state;
        }

        public void clear() {
            call = null;
        }

    }


    public class CallInviteHolder {
        private CallInvite invite;

        public void setInvite(CallInvite invite) {
            this.invite = invite;
        }

        public void loadFromIntent(Intent intent, String extraKey) {
            if (intent == null) {
                throw new NullPointerException("intent is null.");
            }

            if (intent.getAction() == null) {
                throw new NullPointerException("action is null.");
            }

            // A missing extra leaves the invite null, replacing any invite held before.
            invite = intent.getParcelableExtra(extraKey);
        }

        public boolean isState(CallInvite.State state) {
            return getState() == state;
        }

        public Call accept(Context context, Call.Listener listener) {
            // Returns null when no invite is held.
            return invite != null ? invite.accept(context, listener) : null;
        }

        public void reject(Context context) {
            if (invite != null) {
                invite.reject(context);
            }
        }

        public CallInvite getInvite() {
            return invite;
        }

        public CallInvite.State getState() {
            return invite != null ? invite.getState() : null;
        }

        public void clear() {
            invite = null;
        }
    }

    public interface CallInviteListener {
        void onPending(CallInvite callInvite, CallInvite.State state, Intent intent);
        void onAccepted(CallInvite callInvite, CallInvite.State state, Intent intent);
        void onRejected(CallInvite callInvite, CallInvite.State state, Intent intent);
        void onCanceled(CallInvite callInvite, CallInvite.State state, Intent intent);
    }

    /**
     * Sits between the SDK and the screen's listener. It switches the shared audio route into
     * communication mode on connect and out of it on failure or disconnect, then forwards the
     * event to the current delegate if there is one.
     */
    static class CallListenerProxy implements Call.Listener {

        private Call.Listener delegate;
        private AudioRouteManager audioRoute;

        public CallListenerProxy(AudioRouteManager audioRoute) {
            this.audioRoute = audioRoute;
        }

        public void setDelegate(Call.Listener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onConnectFailure(Call call, CallException error) {
            if (audioRoute != null) {
                audioRoute.setCommunicationMode(false);
            }

            if (delegate != null) {
                delegate.onConnectFailure(call, error);
            }
        }

        @Override
        public void onConnected(Call call) {
            if (audioRoute != null) {
                audioRoute.setCommunicationMode(true);
            }

            if (delegate != null) {
                delegate.onConnected(call);
            }
        }

        @Override
        public void onDisconnected(Call call, CallException error) {
            // Disconnect also requests the one-shot sound before audio mode is released.
            SoundPoolManager.getInstance().playOnce();

            if (audioRoute != null) {
                audioRoute.setCommunicationMode(false);
            }

            if (delegate != null) {
                delegate.onDisconnected(call, error);
            }
            // After the delegate is told, false is sent through ListenerRegistry under this tag,
            // so listeners registered for that tag receive it once the call has disconnected.
            ListenerRegistry.getInstance().notifyBoolReceived(
                    "TAG_MEDICROOM_VOICE_CONNECTED_STATUS_CALLBACK", false);
        }

        /**
         * Called from destroy. Afterwards, events are neither forwarded nor change audio mode.
         */
        public void clear() {
            this.delegate = null;
            this.audioRoute = null;
        }
    }
}

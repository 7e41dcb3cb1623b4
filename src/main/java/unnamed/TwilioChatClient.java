/*
 * Wraps one Twilio ChatClient together with its access token, an optional AccessManager and the
 * push registration token. The access token must be set before initChatClient or
 * createAccessManager, which both return quietly without it. Client creation is asynchronous, with
 * this object as the callback: onSuccess stores the client and tells the saved StatusListener, and
 * onError reports to ListenerRegistry and the listener. As the AccessManager listener, it fetches
 * a new token from the backend when the current one expires or will expire, and hands that token
 * to TwilioChatManager. Calls that need the chat client do nothing or return null until creation
 * has succeeded.
 */
package unnamed;

import android.content.Context;

import com.e104.apis.utils.APIErrorCodeUtils;
import com.e104.apis.utils.RetrofitManager;
import com.e104.exception.E104RemoteException;
import com.m104.MainApp;
import com.m104.medicroom.helpers.MedicRoomErrorHandler;
import com.m104.medicroom.models.MedicRoomErrorModel;
import com.m104.medicroom.models.TwilioTokenModel;
import com.twilio.accessmanager.AccessManager;
import com.twilio.chat.CallbackListener;
import com.twilio.chat.Channels;
import com.twilio.chat.ChatClient;
import com.twilio.chat.ErrorInfo;
import com.twilio.chat.StatusListener;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TwilioChatClient extends CallbackListener<ChatClient> implements AccessManager.Listener, AccessManager.TokenUpdateListener {

    private String accessToken;
    private ChatClient chatClient;
    private AccessManager accessManager;
    private StatusListener listener;
    /**
     * Kept so that unregisterGcmToken sends the same token that was registered.
     */
    private String gcmToken;

    public TwilioChatClient() {
    }

    @Override
    public void onSuccess(ChatClient client) {
        onChatClientReady(client);
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Before the chat client exists, the token is only stored; onChatClientReady does not register
     * it afterwards.
     */
    public void registerGcmToken(String token, StatusListener listener) {
        LogUtils.debug("setGCMToken " + token);
        gcmToken = token;
        if (chatClient != null) {
            chatClient.registerGCMToken(token, listener);
        }
    }

    public void unregisterGcmToken(StatusListener listener) {
        if (chatClient != null) {
            chatClient.unregisterGCMToken(gcmToken, listener);
        }
    }

    public Channels getChannels() {
        if (chatClient != null) {
            return chatClient.getChannels();
        }
        return null;
    }

    public ChatClient getChatClient() {
        return chatClient;
    }

    /**
     * Builds the manager at most once, and only when an access token is present. updateAccessToken
     * depends on this having succeeded.
     */
    public void createAccessManager() {
        if (accessManager == null) {
            if (StringUtils.isEmpty(accessToken)) {
                LogUtils.debug("accessToken is null");
                return;
            }
            accessManager = new AccessManager(accessToken, this);
            accessManager.addTokenUpdateListener(this);
        }
    }

    /**
     * Runs only while no chat client exists. The listener is stored before the token check, so it
     * stays set even when creation is skipped for an empty token. A null context returns before
     * anything is stored.
     */
    public void initChatClient(Context context, StatusListener listener) {
        if (chatClient == null) {
            if (context == null) {
                return;
            }

            this.listener = listener;
            ChatClient.Properties props = new ChatClient.Properties.Builder()
                    .setRegion("us1")
                    .createProperties();

            if (StringUtils.isEmpty(accessToken)) {
                LogUtils.debug("accessToken is null");
                return;
            }

            // The result arrives later through onSuccess or onError on this object.
            ChatClient.create(context.getApplicationContext(), accessToken, props, this);
        }
    }

    /**
     * If chatClient.shutdown throws, the exception is logged and the field keeps the old client,
     * because the assignment to null is skipped.
     */
    public void shutdown() {
        try {
            if (chatClient != null) {
                chatClient.shutdown();
            }
            chatClient = null;
        } catch (Exception ex) {
            LogUtils.logThrowable(ex);
        }
    }

    public void updateAccessToken(String token) {
        accessToken = token;
        accessManager.updateToken(accessToken);
    }


    public void onChatClientReady(ChatClient chatClient) {
        LogUtils.debug("Received completely initialized ChatClient");
        this.chatClient = chatClient;
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        LogUtils.debug("twilio error: " + errorInfo.toString());
        ListenerRegistry.getInstance().notifyTwilioError(
                "TAG_MEDICROOM_TWILIO_ERROR_CALLBACK", errorInfo);
        if (listener != null) {
            listener.onError(errorInfo);
        }
    }


    @Override
    public void onTokenWillExpire(AccessManager accessManager) {
        LogUtils.debug("twilio onTokenWillExpire ");
        if (MainApp.getInstance().currentUser == null || StringUtils.isEmpty(MainApp.getInstance().currentUser.getPID())) {
            String msg = "user or pid is null";
            E104RemoteException cause = new E104RemoteException(msg);
            MedicRoomErrorModel model = ErrorHelper.buildErrorModel(ErrorHelper.getErrorCode(cause),
                    msg, msg);
            ListenerRegistry.getInstance().notifyErrorWithCause(
                    "TAG_MEDICROOM_NETWORK_FAIL_CALLBACK",
                    MedicRoomErrorHandler.MedicRoomErrorType.NETWORK_ERROR,
                    "twilio error", model,
                    cause);
        } else {
            fetchTwilioToken();
        }
    }

    @Override
    public void onTokenExpired(AccessManager accessManager) {
        LogUtils.debug("twilio onTokenExpired ");
        onTokenWillExpire(accessManager);
    }

    @Override
    public void onError(AccessManager accessManager, String errorMessage) {
        LogUtils.debug("twilio onError: " + errorMessage);
        E104RemoteException cause = new E104RemoteException(errorMessage);
        MedicRoomErrorModel model = ErrorHelper.buildErrorModel(ErrorHelper.getErrorCode(cause),
                errorMessage, errorMessage);
        ListenerRegistry.getInstance().notifyErrorWithCause(
                "TAG_MEDICROOM_NETWORK_FAIL_CALLBACK",
                MedicRoomErrorHandler.MedicRoomErrorType.NETWORK_ERROR,
                "twilio error", model,
                cause);
    }

    @Override
    public void onTokenUpdated(String token) {
        if (chatClient != null) {
            chatClient.updateToken(token, null);
        }
    }

    /**
     * Reads the current user's PID without a null check; onTokenWillExpire checks it before
     * calling here.
     */
    public void fetchTwilioToken() {
        Map<String, String> param = new ParamMap.ParamMapBuilder<String, String>()
                .setIncludeGlobalParams(true)
                .put("user_pid", MainApp.getInstance().currentUser.getPID())
                .build();

        RetrofitManager
                .getInstance(AppConfig.getApiBaseUrl())
                .createService(ResumeClinicApi.class)
                .getTwilioToken(param)
                .enqueue(new Callback<TwilioTokenModel>() {
                    @Override
                    public void onResponse(Call<TwilioTokenModel> call, Response<TwilioTokenModel> response) {
                        // On success, the new token goes to TwilioChatManager, which initialises
                        // and connects chat. This object's own accessToken and AccessManager are
                        // not updated on this path.
                        if (response.isSuccessful()) {
                            TwilioTokenModel tokenModel = response.body();
                            TwilioChatManager.getInstance().setTokenModel(tokenModel);
                            TwilioChatManager.getInstance().initChatClient();
                            TwilioChatManager.getInstance().connectChat((StatusListener) null);
                        } else {
                            String error = String.valueOf(response.code());
                            // The message is the error body followed by the HTTP status, for
                            // example body "denied" with status 401 gives "denied(code = 401)".
                            error = ErrorHelper.readResponseBody(response.errorBody()) + "(code = " + error + ")";
                            MedicRoomErrorModel model = ErrorHelper.buildErrorModel(String.valueOf(response.code()), error, error);
                            ListenerRegistry.getInstance().notifyErrorResolved(
                                    "TAG_MEDICROOM_SERVER_FAIL_CALLBACK",
                                    MedicRoomErrorHandler.MedicRoomErrorType.SERVER_ERROR,
                                    ErrorHelper.getRequestUrl(call), model);
                        }
                    }

                    @Override
                    public void onFailure(Call<TwilioTokenModel> call, Throwable t) {
                        LogUtils.logThrowable(t);
                        // When the throwable is null, the message stays empty, and the error code
                        // still comes from paserApiErrorCode.
                        String msg = "";
                        if (t != null) {
                            msg = t.getMessage();
                        }
                        E104RemoteException cause = new E104RemoteException(
                                new Exception(APIErrorCodeUtils.paserApiErrorCode(call, t), t));
                        MedicRoomErrorModel model = ErrorHelper.buildErrorModel(
                                APIErrorCodeUtils.paserApiErrorCode(call, t), msg, msg);
                        ListenerRegistry.getInstance().notifyErrorWithCause(
                                "TAG_MEDICROOM_NETWORK_FAIL_CALLBACK",
                                MedicRoomErrorHandler.MedicRoomErrorType.NETWORK_ERROR,
                                ErrorHelper.getRequestUrl(call),
                                model,
                                cause);
                    }
                });
    }
}

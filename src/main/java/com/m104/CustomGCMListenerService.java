/*
 * Receives push messages, decodes their payload and routes each one by its numeric type to
 * video-call handling, medic-room handling or a plain notification. Separately, it hands the raw
 * bundle to the voice-call manager, whose call invites come back through the nested listener.
 * onMessageReceived calls handleGcmMessage, which fills the instance fields (message, pushType,
 * pushId, giver and taker ids and names, open URL). The handlers and notification builders read
 * those fields rather than taking parameters, so they only make sense right after that parse. The
 * fields keep their values between messages handled by the same service instance.
 */
package com.m104;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import androidx.core.app.NotificationCompat;
import android.widget.Toast;

import com.e104.apis.utils.APIErrorCodeUtils;
import com.e104.entity.push.GcmPushMessage;
import com.e104.entity.user.User;
import com.e104.exception.E104RemoteException;
import com.google.android.gms.gcm.GcmListenerService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.m104.call.CallModel;
import com.m104.medicroom.activities.ChatRoomActivity;
import com.m104.medicroom.activities.DialActivity;
import com.m104.medicroom.activities.MedicRoomActivity;
import com.m104.medicroom.helpers.IdentityHelper;
import com.m104.medicroom.helpers.MedicRoomErrorHandler;
import com.m104.medicroom.models.MedicRoomErrorModel;
import com.m104.medicroom.models.PushTypeModel;
import com.twilio.voice.CallInvite;
import com.twilio.voice.MessageException;
import com.twilio.voice.MessageListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.appspot.apprtc.CallActivity;

import unnamed.AppConfig;
import unnamed.ActivityUtils;
import unnamed.ErrorHelper;
import unnamed.IceInfoSender;
import com.google.gson.Gson;
import unnamed.ListenerRegistry;
import unnamed.LogUtils;
import unnamed.NotificationHelper;
import unnamed.PushTypeCache;
import unnamed.SoundPoolManager;
import unnamed.StringUtils;
import unnamed.TwilioChatManager;
import unnamed.VoiceCallManager;

public class CustomGCMListenerService extends GcmListenerService {
    private Context context;
    /**
     * pushExtra is set only by the fallback parse. pushId is copied onto the launch intent by
     * showPushNotification only when it is non-empty.
     */
    private String pushExtra = "", pushId = "";
    /**
     * Maximum age in milliseconds a push may have and still be acted on. It starts at 60000. A
     * type-104 push replaces it with MainApp's noticeTimeoutMs when that is nonzero, and the
     * replaced value then also governs later medic-room pushes.
     */
    private long timeoutMillis = 60000;
    /**
     * title is assigned just before a notification is built. The giver and taker fields come from
     * the latest parsed push, and handlePushMessage uses them to fill whichever side of the model
     * is not the logged-in user.
     */
    private String title = "", message = "", giverPid = "", giverName = "", takerPid = "", takerName = "";
    /**
     * Stays 0 until the first push is parsed; every dispatch decision in handleGcmMessage and
     * handleCallPayload reads this field.
     */
    private int pushType = 0;
    private String pushOpenUrl = "";

    /**
     * Posts a notification for a pending invite; for any other state, clears or re-surfaces what
     * earlier invites left behind.
     */
    private void handleCallInvite(CallInvite callInvite, int notificationId) {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String callSid = callInvite.getCallSid();

        // The extras carry this notification's id and the call SID so that the non-pending branch
        // can later find and cancel exactly this notification.
        if (callInvite.getState() == CallInvite.State.PENDING) {
            // Clearing the ready flag makes onMessageReceived and CallInviteListener ignore
            // further voice traffic until the flag is set again.
            VoiceCallManager.getInstance().setReadyForCall(false);

            Intent intent = new Intent(this, DialActivity.class);
            intent.setAction("ACTION_INCOMING_CALL");
            intent.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId);
            intent.putExtra("INCOMING_CALL_INVITE", callInvite);
            intent.putExtra("TYPE_USER_CALL", false);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // The request code is the notification id, and FLAG_ONE_SHOT lets the tap intent fire
            // only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent,
                    PendingIntent.FLAG_ONE_SHOT);

            Bundle extras = new Bundle();
            extras.putInt("NOTIFICATION_ID", notificationId);
            extras.putString("CALL_SID", callSid);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this)
                            .setSmallIcon(R.drawable.ic_icon_notification)
                            .setContentTitle(getString(R.string.notification_medic_title))
                            .setContentText(getString(R.string.notification_incoming_content))
                            .setAutoCancel(true)
                            .setExtras(extras)
                            .setContentIntent(pendingIntent);
            // The channel is registered before the builder is pointed at it, because on Android 8
            // and later a notification on a channel that does not exist is not shown.
            NotificationHelper.registerChannel(notificationManager);
            notificationBuilder.setChannelId("m104");

            notificationManager.notify(notificationId, notificationBuilder.build());
        } else {
            if (AppConfig.debugMode)
                MainApp.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(CustomGCMListenerService.this, "CallInvite at notifier status: " + callInvite.getState(), Toast.LENGTH_SHORT).show();
                    }
                });

            // Any non-pending state first stops SoundPoolManager playback.
            SoundPoolManager.getInstance().stop();
            // getActiveNotifications exists only from API 23. Older devices cannot inspect what is
            // posted, so they cancel every notification of this app instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
                for (StatusBarNotification statusBarNotification : activeNotifications) {
                    Notification notification = statusBarNotification.getNotification();
                    Bundle bundle = notification.extras;
                    // A notification without a CALL_SID extra yields null, which never equals the
                    // SID, so it falls into the else branch rather than being cancelled.
                    if (callSid.equals(bundle.getString("CALL_SID"))) {
                        notificationManager.cancel(bundle.getInt("NOTIFICATION_ID"));
                    } else {
                        // For a notification of some other call, and only while the manager is
                        // ready, this invite is shown again in DialActivity. Each return here ends
                        // the whole scan, so notifications after it in the array are left as they
                        // are.
                        if (VoiceCallManager.getInstance().isReadyForCall()) {
                            if (VoiceCallManager.getInstance().isCallConnected() && CallInvite.State.PENDING == callInvite.getState()) {
                                return;
                            }
                            if (CallInvite.State.CANCELED == callInvite.getState()) {
                                if (AppConfig.debugMode)
                                    MainApp.mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(CustomGCMListenerService.this, "CallInvite state is Cancel and activity is finishing or null so we dont handle it.", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                return;
                            }
                            // The flag is cleared before starting the activity, so later
                            // iterations of the loop see isReadyForCall false and do not launch
                            // DialActivity a second time.
                            VoiceCallManager.getInstance().setReadyForCall(false);
                            Intent intent1 = new Intent(this, DialActivity.class);
                            intent1.setAction("ACTION_INCOMING_CALL");
                            intent1.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId);
                            intent1.putExtra("INCOMING_CALL_INVITE", callInvite);
                            intent1.putExtra("TYPE_USER_CALL", false);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent1);
                        }

                    }
                }
            } else {
                notificationManager.cancelAll();
            }

        }
    }


    /**
     * Holds the service weakly so a pending voice callback does not keep it alive. If the service
     * has been collected, invites arriving afterwards are dropped.
     */
    static class CallInviteListener implements MessageListener {
        private Reference<CustomGCMListenerService> serviceRef;

        public CallInviteListener(CustomGCMListenerService service) {
            this.serviceRef = new WeakReference<>(service);
        }

        @Override
        public void onCallInvite(CallInvite callInvite) {
            LogUtils.debug("Voice handleMessage onCallInvite");

            final CustomGCMListenerService service = serviceRef.get();
            if (service != null) {
                // Invites are acted on only while the manager is ready. A pending invite that
                // arrives while a call is connected is ignored.
                if (VoiceCallManager.getInstance().isReadyForCall()) {
                    if (VoiceCallManager.getInstance().isCallConnected() && CallInvite.State.PENDING == callInvite.getState()) {
                        return;
                    }

                    // A canceled invite is dropped only when the tracked current activity is a
                    // DialActivity that ActivityUtils reports dead. Otherwise it goes on to
                    // handleCallInvite, which cancels the notification matching its SID.
                    if (CallInvite.State.CANCELED == callInvite.getState()) {
                        MainApp.ActivityTracker mCallbacks = MainApp.AppLifecycle.getInstance().getCallbacks();
                        if (mCallbacks != null) {
                            Activity currentActivity = mCallbacks.getCurrentActivity();
                            if (currentActivity instanceof DialActivity) {
                                if (ActivityUtils.isActivityDead(currentActivity)) {
                                    if (AppConfig.debugMode)
                                        MainApp.mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(service, "CallInvite state is Cancel and activity is finishing or null so we dont handle it.", Toast.LENGTH_SHORT).show();
                                            }
                                        });

                                    return;
                                }
                            }
                        }
                    }

                    if (AppConfig.debugMode)
                        MainApp.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(service, "CallInvite sid: " + callInvite.getCallSid(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    // Both steps use notification id 10402. handleCallInvite posts or cancels the
                    // notification, and startIncomingCall then opens DialActivity directly with
                    // the same extras. handlePushMessage also cancels id 10402 in one case.
                    service.handleCallInvite(callInvite, 10402);
                    VoiceCallManager.getInstance().setReadyForCall(false);
                    startIncomingCall(service, callInvite, 10402);
                }
            }

        }

        /**
         * The NEW_TASK flag is what lets a service context start this activity.
         */
        private void startIncomingCall(Context context, CallInvite callInvite, int notificationId) {
            VoiceCallManager.getInstance().setReadyForCall(false);
            Intent intent = new Intent(context, DialActivity.class);
            intent.setAction("ACTION_INCOMING_CALL");
            intent.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId);
            intent.putExtra("INCOMING_CALL_INVITE", callInvite);
            intent.putExtra("TYPE_USER_CALL", false);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }

        @Override
        public void onError(MessageException messageException) {
            LogUtils.debug("Voice handleMessage onError: " + messageException.getLocalizedMessage());
            // Errors with code 31106 are only logged. Any other error is wrapped with the API
            // error code parsed from its cause and sent to listeners under the network-fail tag as
            // NETWORK_ERROR.
            if (messageException.getErrorCode() != 31106) {
                Exception throwable = new Exception(APIErrorCodeUtils.paserApiErrorCode(null, messageException.getCause()), messageException);
                E104RemoteException e104RemoteException = new E104RemoteException(throwable);
                MedicRoomErrorModel errorModel = ErrorHelper.buildErrorModel(APIErrorCodeUtils.paserApiErrorCode(null, messageException.getCause()), messageException.getLocalizedMessage(), messageException.getLocalizedMessage());
                ListenerRegistry.getInstance().notifyErrorWithCause("TAG_MEDICROOM_NETWORK_FAIL_CALLBACK", MedicRoomErrorHandler.MedicRoomErrorType.NETWORK_ERROR, "", errorModel, e104RemoteException);
            }
        }
    }

    /**
     * True for 301, 302, 303 and 306 only. For example, 304 returns false, so handleGcmMessage
     * shows the generic launch notification for it.
     */
    private boolean isMedicRoomPushType(int pushType) {
        return 301 == pushType || 302 == pushType ||
                303 == pushType ||
                306 == pushType;
    }

    /**
     * GIVER when the logged-in user's resume clinic role equals GIVER's java name; TAKER for any
     * other role value, including null.
     */
    private IdentityHelper.UserIdentity getUserIdentity() {
        User myUser = MainApp.getInstance().getUserWithPid();
        return IdentityHelper.UserIdentity.GIVER.getJavaName().equals(myUser.getResumeClinicRole()) ? IdentityHelper.UserIdentity.GIVER : IdentityHelper.UserIdentity.TAKER;
    }

    /**
     * Builds a PushTypeModel from the parsed fields and the logged-in user, applies the
     * giver/taker cache rules, and then either notifies locally or hands the model to registered
     * listeners.
     */
    private void handlePushMessage() {
        PushTypeModel pushTypeModel = new PushTypeModel();
        pushTypeModel.type = String.valueOf(pushType);
        // The identity is stored globally before any branching, so it is updated even when the
        // push is later dropped.
        IdentityHelper.getInstance().setIdentity(getUserIdentity());
        User user = MainApp.getInstance().getUserWithPid();
        // With no logged-in user, the push is ignored entirely.
        if (user != null) {
            String identity;
            // The user's own pid and name fill their own side of the model, and the push fields
            // fill the other side.
            if ("giver".equals(user.getResumeClinicRole())) {
                pushTypeModel.takerPid = takerPid;
                pushTypeModel.takerName = takerName;
                pushTypeModel.giverPid = user.getPID();
                pushTypeModel.giverName = user.getName();
                identity = IdentityHelper.UserIdentity.GIVER.getJavaName();

                if (AppConfig.debugMode)
                    MainApp.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(CustomGCMListenerService.this, "giver 收到推播: " +
                                    "\ntaker pid: " + takerPid + "\ntaker name: " + takerName + "\n" +
                                    "giver pid: " + user.getPID() + "\ngiver name: " + user.getName() + "\n" +
                                    "push type: " + pushType, Toast.LENGTH_SHORT).show();
                        }
                    });

                // On the giver side the cache is keyed by taker pid. Type 306 stores the model and
                // any other type removes it, so the foreground lookup below finds an entry only
                // after a 306.
                if (306 == pushType) {
                    PushTypeCache.getInstance().put(takerPid, pushTypeModel);
                } else {
                    PushTypeCache.getInstance().remove(takerPid);
                }
            } else {
                pushTypeModel.giverPid = giverPid;
                pushTypeModel.giverName = giverName;
                pushTypeModel.takerPid = user.getPID();
                pushTypeModel.takerName = user.getName();
                identity = IdentityHelper.UserIdentity.TAKER.getJavaName();

                if (AppConfig.debugMode)
                    MainApp.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(CustomGCMListenerService.this, "taker 收到推播: " +
                                    "\ntaker pid: " + user.getPID() + "\ntaker name: " + user.getName() + "\n" +
                                    "giver pid: " + giverPid + "\ngiver name: " + giverName + "\n" +
                                    "push type: " + pushType, Toast.LENGTH_SHORT).show();
                        }
                    });

                // On the taker side, 303 is dropped when the cache reports active or muted, and
                // 302 is dropped when it reports active. Types 301 and 306 always pass.
                if (303 == pushType) {
                    if (PushTypeCache.getInstance().isActive()) {
                        if (AppConfig.debugMode)
                            MainApp.mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(MainApp.getInstance().getApplicationContext(), "收到推播Giver確認了診療需求推播，但taker 己拒絕，所以不處理", Toast.LENGTH_SHORT).show();
                                }
                            });
                        return;
                    } else if (PushTypeCache.getInstance().isMuted()) {
                        if (AppConfig.debugMode)
                            MainApp.mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(MainApp.getInstance().getApplicationContext(), "收到推播Giver確認了診療需求推播，但taker 己決定繼續等待，所以不處理", Toast.LENGTH_SHORT).show();
                                }
                            });
                        return;
                    }
                }

                if (302 == pushType) {
                    if (PushTypeCache.getInstance().isActive()) {
                        if (AppConfig.debugMode)
                            MainApp.mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(MainApp.getInstance().getApplicationContext(), "收到推播Giver確認了診療需求推播，但taker 己拒絕，所以不處理", Toast.LENGTH_SHORT).show();
                                }
                            });
                        return;
                    }
                }

            }

            // In the foreground, a cache entry for this taker pid cancels both notification ids
            // 10401 and 10402 and shows nothing. Otherwise a notification is shown that opens
            // MedicRoomActivity with the model and type.
            if (MainApp.AppLifecycle.getInstance().isInForeground()) {
                PushTypeModel pushTypeModel1 = PushTypeCache.getInstance().get(takerPid);
                if (pushTypeModel1 != null) {
                    NotificationManager mgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    mgr.cancel(10401);
                    mgr.cancel(10402);
                } else {
                    if (301 == pushType
                            || 302 == pushType
                            || 303 == pushType) {
                        if (MainApp.AppLifecycle.getInstance().isInForeground()) {
                            MainApp.ActivityTracker mCallbacks = MainApp.AppLifecycle.getInstance().getCallbacks();
                            if (mCallbacks != null && mCallbacks.getCurrentActivity() != null) {
                            }
                        }
                    }

                    title = getString(R.string.notification_medic_title);
                    Bundle bundle = new Bundle();
                    // The app class loader is set so the parcelable PushTypeModel can be
                    // unmarshalled from the bundle.
                    bundle.setClassLoader(getClassLoader());
                    bundle.putParcelable("PUSH_TYPE_MODEL", pushTypeModel);
                    bundle.putInt("PUSH_TYPE", pushType);
                    Intent intent = new Intent(this, MedicRoomActivity.class);
                    intent.putExtras(bundle);
                    // SINGLE_TOP makes an already-top MedicRoomActivity receive the intent through
                    // onNewIntent instead of stacking a new instance.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    showNotification(intent, R.drawable.ic_icon_notification, R.drawable.ic_icon_notification);
                }
            } else {
                // When not in the foreground, listeners registered for this identity under the
                // main tag get the model first. Only if none of them took it is the global tag
                // tried.
                boolean isNotified = ListenerRegistry.getInstance().notifyPushForIdentity(
                        "TAG_MEDICROOM_GCM_CALLBACK", identity, pushTypeModel);
                if (!isNotified) {
                    if (!isNotified) {
                        if (ListenerRegistry.getInstance().notifyPushForIdentity(
                                "TAG_MEDICROOM_GCM_CALLBACK_GLOBAL", identity, pushTypeModel)) {

                        }
                    }
                }

            }
        }


    }

    /**
     * The PendingIntent uses the fixed request code 0 and no action, so FLAG_UPDATE_CURRENT
     * rewrites the extras of any earlier one. The fixed id 10401 makes each such notification
     * replace the previous one. Its text comes from the message field.
     */
    private void showNotification(Intent intent, int smallIcon, int largeIcon) {
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = NotificationHelper.buildNotificationWithIcons(this, pendingIntent, message, smallIcon, largeIcon);
        // Adds the default sound, vibration and lights, and removes the notification once it is
        // tapped.
        notification.defaults |= Notification.DEFAULT_ALL;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        NotificationManager mgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mgr.notify(10401, notification);
    }

    @Override
    public void onMessageReceived(String from, final Bundle data) {
        super.onMessageReceived(from, data);

        // A bundle with no keys is ignored before any parsing or voice handling.
        if (data.size() == 0) {
            // 沒有資料 不需要理會
            return;
        }

        // Parsing runs first so pushType and the other fields are current when the toast and the
        // voice path run.
        handleGcmMessage(data);

        if (MainApp.getInstance().isLoggedIn()) {
            if (AppConfig.debugMode)
                MainApp.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(CustomGCMListenerService.this, "voice onMessageReceived" + pushType, Toast.LENGTH_SHORT).show();
                    }
                });

            // The raw bundle goes to the voice manager only while it is ready. Each message gets a
            // new listener that holds this service weakly.
            if (VoiceCallManager.getInstance().isReadyForCall()) {
                VoiceCallManager.getInstance().handleMessage(MainApp.getInstance().getApplicationContext(), data, new CallInviteListener(this));
            }
        }

    }

    /**
     * Parses the payload string into the instance fields, then dispatches by type. Any exception
     * anywhere below ends with a printed stack trace and no further handling.
     */
    private void handleGcmMessage(Bundle data) {
        try {
            if (data == null) {
                LogUtils.debug("CustomGCMListener handleGCMMessage bundle is null");
                return;
            } else {
                LogUtils.debug("CustomGCMListener handleGCMMessage: " + data.getString("payload"));
            }

            // Pushes received while logged out are dropped after being logged.
            if (MainApp.getInstance().isLoggedIn() == false) {
                return;
            }

            String pushMessagePayload = data.getString("payload");
            String time = "";

            // A missing or empty payload is logged but not handled.
            if (StringUtils.isEmpty(pushMessagePayload)) {
                return;
            } else {
                try {
                    // Gson is tried first; any exception switches to the delimiter format below.
                    GcmPushMessage pushMessage = new Gson().fromJson(pushMessagePayload, GcmPushMessage.class);
                    if (pushMessage != null) {
                        // A successful JSON parse assigns every field, even to null. After a
                        // fallback parse, takerPid, giverPid and the names keep the previous
                        // push's values.
                        message = pushMessage.getMessage();
                        pushType = pushMessage.getType();
                        pushId = pushMessage.getPushId();
                        time = pushMessage.getTime();
                        takerPid = pushMessage.getTakerPid();
                        takerName = pushMessage.getTakerName();
                        giverPid = pushMessage.getGiverPid();
                        giverName = pushMessage.getGiverName();
                        pushOpenUrl = pushMessage.getPushOepnUrl();
                    }
                } catch (Exception e) {
                    // Fallback format: message@_@type@_@extra[@_@pushId]
                    String[] payLoad = pushMessagePayload.split("@_@");
                    message = payLoad[0];
                    // Example: "Hi@_@7@_@x" gives message "Hi", type 7, extra "x" and pushId "",
                    // and appending "@_@42" sets pushId to "42". With fewer than three parts or a
                    // non-numeric type this throws into the outer catch, so nothing is dispatched,
                    // although message and possibly pushType have already changed.
                    pushType = Integer.parseInt(payLoad[1]);
                    pushExtra = payLoad[2];
                    pushOpenUrl = "";
                    pushId = "";
                    if (payLoad.length > 3) {
                        pushId = payLoad[3];
                    }
                }
                LogUtils.debug("push payload:" + pushMessagePayload);

                // Types 104 and 105 go to call handling, the four medic-room types go to
                // handlePushPayload, and every other type gets the generic launch notification.
                if (pushType == 104 || pushType == 105) {
                    handleCallPayload(pushMessagePayload);
                } else if (isMedicRoomPushType(pushType)) {
                    handlePushPayload(data, time);
                } else {
                    showPushNotification();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts on a medic-room push only if it is younger than timeoutMillis. A bundle without a
     * payload goes instead to the chat branch.
     */
    private void handlePushPayload(Bundle data, String time) {
        String pushPayload = data.getString("payload");
        if (StringUtils.isEmpty(pushPayload) == false) {
            // time is in seconds. Example: with time "100", now at 130000 ms gives elapsed 30000,
            // below 60000, so the push is handled; at 170000 ms elapsed is 70000 and it is
            // dropped. A time that fails to parse leaves elapsedMillis at 0, so the push passes.
            long timeMillis = System.currentTimeMillis();
            long elapsedMillis = 0L;
            try {
                LogUtils.debug("time : " + (timeMillis - (Long.valueOf(time) * 1000)));
                elapsedMillis = timeMillis - (Long.valueOf(time) * 1000);
            } catch (Exception e) {
                LogUtils.logThrowable(e);
            }

            if (AppConfig.debugMode) {
                MainApp.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(CustomGCMListenerService.this, "push payload:" + pushPayload, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            if (elapsedMillis < timeoutMillis && isMedicRoomPushType(pushType)) {
                handlePushMessage();
            }
        } else {
            // Shows a chat notification only when the app is in the foreground on ChatRoomActivity
            // or DialActivity and chat push registration is on. Any exception here is only logged.
            try {
                if (MainApp.AppLifecycle.getInstance().isInForeground()) {
                    MainApp.ActivityTracker mCallbacks = MainApp.AppLifecycle.getInstance().getCallbacks();
                    if (mCallbacks.getCurrentActivity() instanceof ChatRoomActivity || mCallbacks.getCurrentActivity() instanceof DialActivity) {
                        if (TwilioChatManager.getInstance().isChatGcmRegistration()) {
                            Iterator<String> bundleKeyList = data.keySet().iterator();
                            Map<String, String> bundleMaps = new HashMap<>();
                            while (bundleKeyList.hasNext()) {
                                String key = bundleKeyList.next();
                                // String.valueOf turns a null value into the text "null", so every
                                // key in the bundle ends up in the map.
                                bundleMaps.put(key, String.valueOf(data.get(key)));
                            }
                            // A non-empty twi_body overwrites the message field with the chat text
                            // and shows a notification that opens ChatRoomActivity, with CLEAR_TOP
                            // bringing an existing instance forward.
                            if (StringUtils.isEmpty(bundleMaps.get("twi_body")) == false) {
                                title = MainApp.getInstance().getString(R.string.notification_medic_title);
                                message = MainApp.getInstance().getString(R.string.notification_chat_message);
                                Intent chatIntent = new Intent(this, ChatRoomActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                showNotification(chatIntent, R.drawable.ic_icon_notification, R.drawable.ic_icon_notification);
                            }
                            LogUtils.debug("bundle string: " + bundleMaps.toString());
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.logThrowable(e);
            }
        }
    }

    /**
     * Reads room and caller details from a JSON payload, then starts an incoming video call for
     * 104 or hangs up and notifies for 105.
     */
    private void handleCallPayload(String pushPayload) {
        LogUtils.error("handlerCall", pushPayload);
        long timeMillis = System.currentTimeMillis();
        // 視訊診療資訊
        // room id
        String roomId = "0";
        // Each value keeps its default when its key is absent, so a payload without ROOM_ID uses
        // room "0".
        String userName = "";
        String jobName = "";
        String companyName = "";
        String jobNo = "";
        String j = "";
        // 取得CALL的時間
        String time = "";
        if (pushType == 104 || pushType == 105) {
            try {
                JsonParser parser = new JsonParser();
                // A payload that is not a JSON object throws here, and the catch leaves every
                // default in place.
                JsonObject rootObj = (JsonObject) parser.parse(pushPayload);

                if (rootObj.get("ROOM_ID") != null) {
                    roomId = rootObj.get("ROOM_ID").getAsString();
                }

                if (rootObj.get("USER_NAME") != null) {
                    userName = rootObj.get("USER_NAME").getAsString();
                }

                if (rootObj.get("JOB_NAME") != null) {
                    jobName = rootObj.get("JOB_NAME").getAsString();
                }

                if (rootObj.get("COMPANY_NAME") != null) {
                    companyName = rootObj.get("COMPANY_NAME").getAsString();
                }

                if (rootObj.get("JOB_NO") != null) {
                    jobNo = rootObj.get("JOB_NO").getAsString();
                }

                if (rootObj.get("J") != null) {
                    j = rootObj.get("J").getAsString();
                }
                if (rootObj.get("TIME") != null) {
                    time = rootObj.get("TIME").getAsString();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // 視訊來電
        if (pushType == 104) {
            // A nonzero noticeTimeoutMs replaces timeoutMillis on the instance, and the new value
            // stays for later pushes as well.
            if (MainApp.getInstance().noticeTimeoutMs != 0) {
                timeoutMillis = MainApp.getInstance().noticeTimeoutMs;
            }

            // TIME is in seconds. If TIME was absent, Long.valueOf("") throws into
            // handleGcmMessage's catch and no call starts. Example: TIME "100", now 130000 ms and
            // a limit of 60000 gives 30000 < 60000, so the call starts.
            LogUtils.error("time", "time : " + (timeMillis - (Long.valueOf(time) * 1000)));
            if ((timeMillis - (Long.valueOf(time) * 1000)) < timeoutMillis) {
                CallModel callModel = new CallModel();
                callModel.userName = userName;
                callModel.jobNo = jobNo;
                callModel.j = j;
                callModel.jobName = jobName;
                callModel.contactName = companyName;
                callModel.type = 1;
                IceInfoSender iceInfoSender = new IceInfoSender();
                // If CallActivity is not running, the call starts. If it is running, the call
                // starts only when MainApp holds no current call.
                if (MainApp.getInstance().isActivityRunning(CallActivity.class) == false) {
                    iceInfoSender.startCallActivity(this, roomId, null, callModel);

                } else {
                    // 如果已位於視訊服務中，最新一則來電不進入
                    if (MainApp.getInstance().currentCall == null) {
                        iceInfoSender.startCallActivity(this, roomId, null, callModel);
                    }
                }
            }
        } else {
            // 取消接通
            if (pushType == 105 && MainApp.getInstance().currentCall != null) {
                // Only 105 reaches this branch. The current call, if any, is hung up for this room
                // id, and the generic notification is then shown.
                MainApp.getInstance().currentCall.onCallHangUpForGCM(roomId);
            }

            showPushNotification();
        }
    }

    /**
     * Posts a notification that relaunches the main activity with the push id, type and optional
     * open URL as extras.
     */
    private void showPushNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent launchIntent = new Intent(this, MainApp.getInstance().getMainActivityClass());
        // The id is the low 32 bits of the current millisecond time, which can be negative.
        // Successive pushes thus usually get distinct ids and do not replace each other.
        int defaultNotificationID = (int) System.currentTimeMillis();
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (pushId.length() > 0)
            launchIntent.putExtra("pushId", pushId);
        launchIntent.putExtra("ComeFromPush", true);
        launchIntent.putExtra("type", pushType);
        if (!StringUtils.isEmpty(pushOpenUrl)) {
            launchIntent.putExtra("PUSH_OPEN_URL", pushOpenUrl);
        }
        // A fresh action makes each intent compare unequal to earlier ones. With request code 0
        // and FLAG_UPDATE_CURRENT, older notifications would otherwise have their extras
        // overwritten by the newest push.
        launchIntent.setAction(String.valueOf((System.currentTimeMillis())));
        PendingIntent pendingNotifiIntent = PendingIntent.getActivity(this, 0,
                launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = NotificationHelper.buildNotification(this, pendingNotifiIntent, message);
        notification.defaults |= Notification.DEFAULT_ALL;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(defaultNotificationID, notification);
    }

}

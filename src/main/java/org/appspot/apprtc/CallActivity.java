/*
 * Runs one voice or video call screen on top of a WebSocket signaling client and a WebRTC peer
 * connection. onCreate sets up the window and turns the launch extras into room and
 * peer-connection parameters. It then starts the call flow once: from readSim when no SIM is
 * present, or from the first call-state callback. handleCall rings and, for an outgoing call with
 * its permissions granted, connects to the room. Signaling and peer-connection callbacks are
 * posted to the UI thread with runOnUiThread, where offers, answers and ICE candidates are
 * exchanged. Shared flags such as isError, iceConnected, callMode and hasPhoneComming choose the
 * path taken, and disconnect tears everything down and finishes.
 */
package org.appspot.apprtc;

import com.m104.R;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.m104.BaseActivity;
import com.m104.JobDetailActivity;
import com.m104.MainApp;

import java.util.Map;

import org.appspot.apprtc.util.LooperExecutor;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;
import org.webrtc.VideoRenderer;
import org.webrtc.RendererCommon;
import org.webrtc.VideoRendererGui;

import unnamed.NetworkUtil;
import unnamed.NotificationHelper;
import unnamed.Ringer;
import unnamed.UpdateCheckTask;
import unnamed.LogUtils;

/**
 * Activity for peer connection call setup, call waiting
 * and call view.
 */
@SuppressLint("NewApi")
public class CallActivity extends BaseActivity
        implements AppRTCClient.SignalingEvents,
        CallFragment.OnCallEvents, PeerConnectionClient.PeerConnectionEvents {
    /**
     * Intent extra keys read in initialized. The video size, fps, bitrate, codec, hardware-codec
     * and CPU-overuse extras only feed PeerConnectionParameters; EXTRA_DISPLAY_HUD is written back
     * into the intent before it becomes the fragment's arguments.
     */
    public static final String EXTRA_ROOMID =
            "org.appspot.apprtc.ROOMID";
    public static final String EXTRA_LOOPBACK =
            "org.appspot.apprtc.LOOPBACK";
    public static final String EXTRA_VIDEO_CALL =
            "org.appspot.apprtc.VIDEO_CALL";
    public static final String EXTRA_VIDEO_WIDTH =
            "org.appspot.apprtc.VIDEO_WIDTH";
    public static final String EXTRA_VIDEO_HEIGHT =
            "org.appspot.apprtc.VIDEO_HEIGHT";
    public static final String EXTRA_VIDEO_FPS =
            "org.appspot.apprtc.VIDEO_FPS";
    public static final String EXTRA_VIDEO_BITRATE =
            "org.appspot.apprtc.VIDEO_BITRATE";
    public static final String EXTRA_VIDEOCODEC =
            "org.appspot.apprtc.VIDEOCODEC";
    public static final String EXTRA_HWCODEC_ENABLED =
            "org.appspot.apprtc.HWCODEC";
    public static final String EXTRA_AUDIO_BITRATE =
            "org.appspot.apprtc.AUDIO_BITRATE";
    public static final String EXTRA_AUDIOCODEC =
            "org.appspot.apprtc.AUDIOCODEC";
    public static final String EXTRA_CPUOVERUSE_DETECTION =
            "org.appspot.apprtc.CPUOVERUSE_DETECTION";
    public static final String EXTRA_DISPLAY_HUD =
            "org.appspot.apprtc.DISPLAY_HUD";
    public static final String EXTRA_CMDLINE =
            "org.appspot.apprtc.CMDLINE";
    public static final String EXTRA_RUNTIME =
            "org.appspot.apprtc.RUNTIME";
    /**
     * The caller name, the CID extra (the first room id passed to RoomConnectionParameters) and
     * the target id. targetId is also matched in onCallHangUpForGCM.
     */
    public static final String EXTRA_NAME = "com.m104.NAME";
    public static final String EXTRA_CID = "com.m104.CID";
    public static final String EXTRA_TARGETID = "com.m104.TARGETID";
    public static final String START_ACTIVITY = "START_ACTIVITY";
    /**
     * One extra fills callMode, callType and callRole alike. Value 0 builds the outgoing CallData
     * and value 1 the incoming one.
     */
    public static final String EXTRA_CALL_MODE = "CALL_MODE";

    /**
     * Holds the launch call mode. Unlike callMode and callType, nothing in this class changes it
     * after initialized.
     */
    public int callRole;

    /**
     * Contact extras for the outgoing CallData and the job detail screen. The J extra is stored as
     * jobDetailCode and forwarded as "j".
     */
    public static final String EXTRA_CONTACT = "com.m104.CONTACT";
    public static final String EXTRA_CONTACT_J = "com.m104.J";
    public static final String EXTRA_CONTACT_JOB_NAME = "com.m104.JOB_NAME";
    public static final String EXTRA_CONTACT_USER_NAME = "com.m104.USER_NAME";
    public static final String EXTRA_CONTACT_JOB_NO = "com.m104.JOB_NO";
    public static final String EXTRA_CONTACT_B_LOGIN_NO = "com.m104.B_LOGIN_NO";
    public static final String EXTRA_CONTACT_CUST_NO = "com.m104.CUST_NO";

    /**
     * Request codes that onRequestPermissionsResult switches on.
     */
    private final int REQUEST_AUDIO = 200;
    private final int REQUEST_CAMERA = 300;

    /**
     * Set from the START_ACTIVITY extra and by every proximity event while the sensor is
     * registered. onStop sends the task to the back only when this is false, then clears it.
     */
    public boolean startActivity = false;
    /**
     * When false, which onCallHangUpForGCM sets, hanging up skips disconnectFromClient and only
     * tears down locally.
     */
    public boolean isCallLeave = true;
    /**
     * Chooses between the audio-only and the camera permission set, and is the video flag passed
     * to PeerConnectionParameters.
     */
    public boolean videoCallEnable = false;
    /**
     * Stored by onIceInfo; not read elsewhere in this class.
     */
    public String ice_server_url;

    /**
     * Set by onIceInfo and onCallHangUpForGCM, or replaced by targetId when an incoming call hangs
     * up. initialized passes this field, not its local roomId, as the fourth
     * RoomConnectionParameters argument. onCallHangUp disconnects only when it is non-empty.
     */
    public String roomId;

    // list of mandatory application permissions.
    private static final String[] AUDIO_PERMS = {
            android.Manifest.permission.RECORD_AUDIO
    };

    /**
     * Video calls ask for the camera and the microphone together. The result handler checks only
     * grantResults[0] and then rechecks both through MainApp.
     */
    private static final String[] CAMERA_PERMS = {
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.RECORD_AUDIO
    };

    private static final String TAG = "CallRTCClient";
    /**
     * Period in milliseconds passed to enableStatsEvents once ICE connects.
     */
    private static final int STAT_CALLBACK_PERIOD = 1000;

    /**
     * Gates logAndToast; while false, its log and toast are both skipped.
     */
    private boolean DEBUG = false;

    /**
     * Renderer layout in percent of the GL view. While connecting, the local preview covers the
     * full 100x100 area at 0,0; once connected it shrinks to a 25x25 inset placed 8 from the left
     * and top edges.
     */
    private static final int LOCAL_X_CONNECTING = 0;
    private static final int LOCAL_Y_CONNECTING = 0;
    private static final int LOCAL_WIDTH_CONNECTING = 100;
    private static final int LOCAL_HEIGHT_CONNECTING = 100;
    private static final int LOCAL_X_CONNECTED = 8;
    private static final int LOCAL_Y_CONNECTED = 8;
    private static final int LOCAL_WIDTH_CONNECTED = 25;
    private static final int LOCAL_HEIGHT_CONNECTED = 25;
    private static final int REMOTE_X = 0;
    private static final int REMOTE_Y = 0;
    private static final int REMOTE_WIDTH = 100;
    private static final int REMOTE_HEIGHT = 100;
    /**
     * Defaults to 60000 ms, i.e. 60 s. timerStart overwrites it with noticeTimeoutMs when that is
     * non-zero, and because the field is static the new value carries over to later instances.
     */
    private static long TIMEOUT = 1000 * 60;

    /**
     * Null until createPeerConnectionFactory runs in the GL view's ready callback, and null again
     * after disconnect. The callbacks that use it check for null first.
     */
    private PeerConnectionClient peerConnectionClient = null;
    private AppRTCClient appRtcClient;
    /**
     * Cached by onConnectedToRoomInternal, so a factory created after the room connects can still
     * finish the connection setup.
     */
    private AppRTCClient.SignalingParameters signalingParameters;
    private AppRTCAudioManager audioManager = null;
    private VideoRenderer.Callbacks localRender;
    private VideoRenderer.Callbacks remoteRender;
    private RendererCommon.ScalingType scalingType;
    private boolean commandLineRun;
    /**
     * Set in startCall; the delay values in logs are measured from it. While it is still 0, a
     * computed delta equals the current epoch time.
     */
    private long callStartedTimeMs = 0;

    private GLSurfaceView videoView;
    private CallFragment callFragment;

    private AppRTCClient.RoomConnectionParameters roomConnectionParameters;
    private PeerConnectionClient.PeerConnectionParameters peerConnectionParameters;
    /**
     * Set by the first reportError or reportErrorMessage, so only that first error shows a dialog.
     * It also forces RESULT_CANCELED in disconnect.
     */
    private boolean isError;
    /**
     * True between onIceConnected and onIceDisconnected. It chooses the local renderer layout, the
     * activity result and whether stats are shown.
     */
    private boolean iceConnected;

    private Toast logToast;
    private int runTimeMs;
    /**
     * False while paused and after disconnect. Errors arriving in that state disconnect straight
     * away without a dialog.
     */
    private boolean activityRunning;
    private boolean callControlFragmentVisible = true;
    /**
     * Mode handed to CallFragment.setMode. It starts as the launch extra, and changeMode sets it
     * to 3 on start, 4 while ICE is checking, 2 once connected and 5 after a remote hang-up.
     */
    private int callMode = 0;
    /* CallType:
    0 = call out
    1 = call in
    2 = on call
    */
    public int callType;
    /**
     * Target id from the intent. An incoming call hangs up with it as roomId, and
     * onCallHangUpForGCM compares it against the pushed job number.
     */
    private String targetId;
    private String userName;
    private String jobNo;
    private String jobDetailCode;
    private String B_LOGIN_NO;
    private String CUST_NO;
    private NotificationHelper mNotificationExtend;

    private SensorManager mySensorManager; // 距離感應器 的 管理員
    private Sensor myProximitySensor; // 距離感應器
    /**
     * Makes proximity events do nothing once the listener has been unregistered; onResume clears
     * it before registering again.
     */
    private boolean isUnRegisterSensor = false;
    private PowerManager powerManager;
    /**
     * Acquired in initialized, toggled by sleepScreen and released in onDestroy if it is still
     * held.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * Proximity listener, registered in onResume and removed through unRegisterSensor.
     */
    SensorEventListener proximitySensorEventListener = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            // Only proximity readings are handled, and only while the listener counts as
            // registered.
            if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
                if (!isUnRegisterSensor) {
                    // A reading of exactly 0 is treated as near: the wake lock is held and
                    // callIntent set. Any other value releases the lock and clears callIntent.
                    // Either way startActivity becomes true, so the next onStop keeps the task in
                    // front.
                    if (event.values[0] == 0) {
                        sleepScreen(true);
                        callIntent = true;
                    } else {
                        sleepScreen(false);
                        callIntent = false;
                    }
                    startActivity = true;
                }
            }
        }
    };

    /**
     * Analytics labels that sendGa picks by callType 0, 1 or 2.
     */
    private String gaLabelCallOut = "call_out";
    private String gaLabelCallIn = "call_in";
    private String gaLabelOnCall = "on_call";
    /**
     * Milliseconds to wait after a remote hang-up before disconnecting, which keeps mode 5 on
     * screen for that long.
     */
    private int disconnectDelay = 2000;
    /**
     * True while the phone's call state is off-hook. handleCall then ends the call instead of
     * starting it, and disconnect does not finish the activity.
     */
    private boolean hasPhoneComming = false;
    /**
     * Makes handleCall run once, from whichever of readSim or the first call-state callback gets
     * there first.
     */
    private boolean isInit = false;
    /**
     * Makes the end-call analytics event fire only once across both hang-up paths.
     */
    private boolean isCallHangUp = false;

    /**
     * A repeated launch reuses this instance. The new intent becomes the current one and the
     * call-state listener is registered again. Because isInit is already true, handleCall does not run
     * again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Marks the application as in a call again; onDestroy clears this flag.
        MainApp.getInstance().inCall = true;
        phoneStateCheck();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is set, which is why this comes
        // ahead of setContentView.
        requestWindowFeature(1);
        // Lets the call screen appear over the lock screen, wake the display, keep it on and run
        // full screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        Window win = getWindow();
        // Applies two of the flags added above a second time through setFlags.
        win.setFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        win.setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD, WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);


        // super.onCreate runs only after the window has been configured.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        // Publishes this instance on the application object; onDestroy clears it again.
        MainApp.getInstance().callActivity = this;
        // Listening starts here. The first call-state callback records whether a phone call is
        // active and, unless readSim already did so, runs handleCall.
        phoneStateCheck();

        // initialized must come before readSim, because readSim may call handleCall at once, and
        // handleCall reads callMode and the permission state that initialized relies on.
        initialized(getIntent());
        readSim();

        // Without the permissions, handleCall does not start the call; the permission result
        // starts an outgoing one instead. callIntent marks the resume that follows the permission
        // dialog.
        if (!videoCallEnable) {
            // When the needed permissions are missing, handleCall will not start the call.
            if (!MainApp.getInstance().hasAudioPermission()) {
                requestPermissions(AUDIO_PERMS, REQUEST_AUDIO);
                callIntent = true;
            }
        } else {
            if (!(MainApp.getInstance().hasAudioPermission()) || !(MainApp.getInstance().hasCameraPermission())) {
                requestPermissions(CAMERA_PERMS, REQUEST_CAMERA);
                callIntent = true;
            }
        }
    }

    private void initialized(Intent intent) {
        if (intent != null) {
            // Resets the connection state before a new call is set up.
            iceConnected = false;
            signalingParameters = null;

            scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FILL;

            // Create UI controls.
            videoView = (GLSurfaceView) findViewById(R.id.call_activity_video_view);
            // Created here and attached below with the intent extras as its arguments.
            callFragment = new CallFragment();

            mySensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            // getDefaultSensor returns null on devices without a proximity sensor, so onResume
            // registers only when this is non-null.
            myProximitySensor = mySensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

            // Create video renderers.
            VideoRendererGui.setView(videoView, new Runnable() {
                @Override
                public void run() {
                    // Runs once the GL view's EGL context is ready; the peer connection factory
                    // needs that context.
                    createPeerConnectionFactory();
                }
            });
            // The remote renderer fills the view without mirroring, while the local one is
            // mirrored, shown by the last argument being true.
            remoteRender = VideoRendererGui.create(
                    REMOTE_X, REMOTE_Y,
                    REMOTE_WIDTH, REMOTE_HEIGHT, scalingType, false);
            localRender = VideoRendererGui.create(
                    LOCAL_X_CONNECTING, LOCAL_Y_CONNECTING,
                    LOCAL_WIDTH_CONNECTING, LOCAL_HEIGHT_CONNECTING, scalingType, true);


            // Get Intent parameters.
            String roomId = intent.getStringExtra(EXTRA_CID);
            // Sent to the room as the caller name.
            String callerName = intent.getStringExtra(EXTRA_NAME);
            targetId = intent.getStringExtra(EXTRA_TARGETID);
            // A true START_ACTIVITY extra keeps the first onStop from sending the task to the
            // back.
            startActivity = intent.getBooleanExtra(START_ACTIVITY, false);
            boolean loopback = intent.getBooleanExtra(EXTRA_LOOPBACK, false);

            // Missing extras default to 0 and are passed on unchanged.
            int videoWidth = intent.getIntExtra(EXTRA_VIDEO_WIDTH, 0);
            int videoHeight = intent.getIntExtra(EXTRA_VIDEO_HEIGHT, 0);
            int videoFps = intent.getIntExtra(EXTRA_VIDEO_FPS, 0);
            int videoBitrate = intent.getIntExtra(EXTRA_VIDEO_BITRATE, 0);
            String videoCodec = intent.getStringExtra(EXTRA_VIDEOCODEC);
            // Hardware codec and CPU overuse detection default to on when the extras are absent.
            boolean hwCodecEnabled = intent.getBooleanExtra(EXTRA_HWCODEC_ENABLED, true);
            int audioStartBitrate = intent.getIntExtra(EXTRA_AUDIO_BITRATE, 0);
            String audioCodec = intent.getStringExtra(EXTRA_AUDIOCODEC);
            boolean cpuOveruseDetection = intent.getBooleanExtra(EXTRA_CPUOVERUSE_DETECTION, true);

            peerConnectionParameters =
                    new PeerConnectionClient.PeerConnectionParameters(
                            videoCallEnable, loopback,
                            videoWidth, videoHeight, videoFps, videoBitrate, videoCodec, hwCodecEnabled,
                            audioStartBitrate, audioCodec, cpuOveruseDetection);
            commandLineRun = intent.getBooleanExtra(EXTRA_CMDLINE, false);
            runTimeMs = intent.getIntExtra(EXTRA_RUNTIME, 0);
            // All three fields read the same extra. callMode later follows changeMode, callType
            // becomes 2 on connect, and callRole stays as launched.
            callMode = intent.getIntExtra(EXTRA_CALL_MODE, 0);
            callType = intent.getIntExtra(EXTRA_CALL_MODE, 0);
            callRole = intent.getIntExtra(EXTRA_CALL_MODE, 0);

            // Create connection client.
            appRtcClient = new WebSocketRTCClient(this, this, new LooperExecutor());

            jobNo = intent.getStringExtra(EXTRA_CONTACT_JOB_NO);
            jobDetailCode = intent.getStringExtra(EXTRA_CONTACT_J);
            B_LOGIN_NO = intent.getStringExtra(EXTRA_CONTACT_B_LOGIN_NO);
            CUST_NO = intent.getStringExtra(EXTRA_CONTACT_CUST_NO);
            userName = intent.getStringExtra(EXTRA_CONTACT_USER_NAME);

            // Outgoing calls (mode 0) send type "1" with the business ids, job number and user
            // name. Incoming calls (mode 1) send type "2" with only targetId. Any other mode sends
            // null CallData.
            CallData callData = null;
            if (callMode == 0) {
                callData = new CallData("1", B_LOGIN_NO, CUST_NO, jobNo, userName, null, null);
            } else if (callMode == 1) {
                sendGa("act_push");
                callData = new CallData("2", null, null, null, null, targetId, null);
            }

            // The local roomId from the CID extra goes first; this.roomId, still unset on a first
            // launch, goes fourth.
            roomConnectionParameters =
                    new AppRTCClient.RoomConnectionParameters(roomId, callerName, targetId, this.roomId, callData);
            // Adds the HUD flag and writes the call mode back with its default of 0 filled in,
            // before the extras become the fragment's arguments.
            intent.putExtra(EXTRA_DISPLAY_HUD, true);
            intent.putExtra(EXTRA_CALL_MODE, intent.getIntExtra(EXTRA_CALL_MODE, 0));
            callFragment.setArguments(intent.getExtras());
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.add(R.id.call_fragment_container, callFragment);
            ft.commit();

            // For command line execution run connection for <runTimeMs> and exit.
            if (commandLineRun && runTimeMs > 0) {
                // Disconnects after runTimeMs milliseconds, and only for command-line runs with a
                // positive run time.
                videoView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        disconnect();
                    }
                }, runTimeMs);
            }

            // Wake lock level used when the reflective lookup below throws.
            int field = 0x00000020;

            // Any Throwable from the lookup is swallowed, leaving the fallback level in place.
            try {
                // Yeah, this is hidden field.
                field = PowerManager.class.getClass().getField("PROXIMITY_SCREEN_OFF_WAKE_LOCK").getInt(null);
            } catch (Throwable ignored) {
            }
            powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            // The wake lock is tagged with the local class name and acquired straight away.
            wakeLock = powerManager.newWakeLock(field, getLocalClassName());
            wakeLock.acquire();
            // Shows the user's name with the call text; onResume shows it again and onDestroy
            // cancels it.
            mNotificationExtend = new NotificationHelper(this);
            mNotificationExtend.showNotification(userName + getString(R.string.txt_call));
        }
    }

    /**
     * Outgoing calls play the busy resource and start at once if the permissions are already
     * granted; otherwise the permission result starts them. Incoming calls play the ring resource
     * and wait for onStartCall. In both modes, an off-hook phone call ends the app call through
     * phoneFinish instead.
     */
    private void handleCall() {
        if (callMode == 0) {
            if (!hasPhoneComming) {
                Uri ringtoneFileUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/" + R.raw.busy);
                Ringer.getInstance(CallActivity.this).setRingtone(ringtoneFileUri, true);
                Ringer.getInstance(CallActivity.this).startRinging();
                if (!videoCallEnable) {
                    if (MainApp.getInstance().hasAudioPermission()) {
                        onStartCall();
                    }
                } else {
                    if (MainApp.getInstance().hasAudioPermission() && MainApp.getInstance().hasCameraPermission()) {
                        onStartCall();
                    }
                }
            } else {
                phoneFinish();
            }
        } else if (callMode == 1) {
            if (!hasPhoneComming) {
                Uri ringtoneFileUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/" + R.raw.ring);
                Ringer.getInstance(CallActivity.this).setRingtone(ringtoneFileUri, false);
                Ringer.getInstance(CallActivity.this).startRinging();
            } else {
                phoneFinish();
            }
        }
    }

    /**
     * Unregistering happens on the calling thread, so isUnRegisterSensor is true when this
     * returns. The null check covers the case where the sensor manager was never
     * set up.
     */
    private void unRegisterSensor() {
        new Thread() {
            @Override
            public void run() {
                if (mySensorManager != null && proximitySensorEventListener != null) {
                    // The first call removes the listener from the proximity sensor and the second
                    // from every sensor. The flag is set only when the sensor manager exists.
                    mySensorManager.unregisterListener(proximitySensorEventListener, myProximitySensor);                // 將 Proximity 的 proximitySensorEventListener 註銷
                    mySensorManager.unregisterListener(proximitySensorEventListener);                                    // 將所有使用中的 SensorListener 都註銷
                    isUnRegisterSensor = true;
                }
            }
        }.run();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Recorded so that onResume can tell when it is resuming from its own pause.
        MainApp.getInstance().lastActivityClass = CallActivity.this.getClass();
        videoView.onPause();
        activityRunning = false;
        if (peerConnectionClient != null) {
            // Stops video capture while paused; onResume starts it again.
            peerConnectionClient.stopVideoSource();
        }
        // Proximity events stop while the activity is not in front.
        unRegisterSensor();
    }

    @Override
    public void onResume() {
        super.onResume();
        MainApp.getInstance().currentActivityClass = CallActivity.this.getClass();
        // The update check needs a network connection, a resume that follows this activity's own
        // pause, and a resume not flagged by callIntent (set after a permission request or a near
        // proximity reading). isEvaluationShown then limits it to one check per application
        // instance.
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass && !callIntent) {
                if (!MainApp.getInstance().isEvaluationShown) {
                    MainApp.getInstance().isEvaluationShown = true;
                    showLoadingDialog(R.string.content_check_update_check);
                    new UpdateCheckTask(CallActivity.this).execute((Map<String, String>) null);
                }
            }
        }
        videoView.onResume();
        activityRunning = true;
        if (peerConnectionClient != null) {
            peerConnectionClient.startVideoSource();
        }
        // -1 keeps the current mode and pushes it to the fragment again, in case the fragment was
        // recreated.
        changeMode(-1);
        if (myProximitySensor != null) {
            // The flag is cleared before registering, so events arriving right after registration
            // are handled.
            isUnRegisterSensor = false;
            mySensorManager.registerListener(proximitySensorEventListener,//
                    myProximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        // Cleared so the next resume is judged on its own.
        callIntent = false;
        mNotificationExtend.showNotification(userName + getString(R.string.txt_call));
    }

    @Override
    public void onDestroy() {
        // On the UI thread runOnUiThread runs at once, so the hang-up, including
        // disconnectFromClient when roomId is set, completes before the disconnect below. That
        // disconnect then finds the clients already null.
        onCallHangUp();
        disconnect();
        unRegisterSensor();
        super.onDestroy();
        if (logToast != null) {
            logToast.cancel();
        }
        activityRunning = false;
        LogUtils.error(getClass().getName(), "onDestroy");
        // Removes any pending no-reply dialog.
        timerEnd();

        mNotificationExtend.cancelNotification();


        Ringer.getInstance(CallActivity.this).stopRinging();

        // The release is guarded because sleepScreen may already have released the lock.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        // Stops call-state callbacks so the listener no longer reaches this destroyed activity.
        if (myPhoneCallListener != null) {
            ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(myPhoneCallListener, PhoneStateListener.LISTEN_NONE);
            myPhoneCallListener = null;
        }

        MainApp.getInstance().callActivity = null;
        MainApp.getInstance().inCall = false;
    }

    /**
     * Same as onCallHangUp, but it disconnects without checking roomId. The GCM, hand-up and
     * phoneFinish paths use it.
     */
    public void onCallHangUp_() {
        if (!isCallHangUp) {
            isCallHangUp = true;
            sendGa("act_end_call");
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (appRtcClient != null && isCallLeave) {
                    appRtcClient.disconnectFromClient(roomConnectionParameters);
                }
                disconnect();
                unRegisterSensor();
            }
        });
    }

    // CallFragment.OnCallEvents interface implementation.

    /**
     * 掛斷電話 通話中
     */
    @Override
    public void onCallHangUp() {
        if (!isCallHangUp) {
            isCallHangUp = true;
            sendGa("act_end_call");
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An incoming call hangs up under targetId. If roomId is empty, nothing is
                // disconnected.
                if (callMode == 1) {
                    roomId = targetId;
                }

                if (!TextUtils.isEmpty(roomId)) {
                    if (appRtcClient != null && isCallLeave) {
                        appRtcClient.disconnectFromClient(roomConnectionParameters);
                    }
                    disconnect();
                    unRegisterSensor();
                }
            }
        });

    }

    /**
     * Acts only when the pushed job number equals targetId. isCallLeave is cleared so no leave
     * message goes to the server.
     */
    public void onCallHangUpForGCM(String jobNo) {
        if (targetId != null && targetId.equals(jobNo)) {
            isCallLeave = false;
            this.roomId = jobNo;
            onCallHangUp_();
        }

    }

    @Override
    public void onJobDetailClick() {
        sendGa("act_job_detail");
        Intent it = new Intent(CallActivity.this, JobDetailActivity.class);
        // NEW_TASK is set so the job detail screen opens in its own task.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.putExtra("jobno", jobNo);
        it.putExtra("j", jobDetailCode);
        startActivity(it);
    }

    /**
     * 接起電話 等待通話
     */
    @Override
    public void onStartCall() {
        // The answer event is logged only for calls that are not outgoing. The call then starts
        // and the fragment switches to mode 3.
        if (callType != 0) {
            sendGa("act_answer");
        }
        startCall();
        changeMode(3);
    }

    /**
     * 開啟免持
     *
     * @param on
     */
    @Override
    public void onMicSwitch(boolean on) {
        // true routes audio to the speakerphone and false to the earpiece. The microphone is
        // unmuted on every toggle.
        sendGa("act_sound");
        if (audioManager != null) {
            if (on) {
                audioManager.setAudioDevice(AppRTCAudioManager.AudioDevice.SPEAKER_PHONE);
            } else {
                audioManager.setAudioDevice(AppRTCAudioManager.AudioDevice.EARPIECE);
            }
        }
        if (audioManager != null) {
            audioManager.setMicrophoneMute(false);
        }
    }

    @Override
    public void onCameraSwitch() {
        if (peerConnectionClient != null) {
            peerConnectionClient.switchCamera();
        }
    }

    @Override
    public void onVideoScalingSwitch(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
        // Re-lays out both renderers with the new scaling type.
        updateVideoView();
    }

    @Override
    public void onVideoSwitch(boolean enable) {
        if (peerConnectionClient != null) {
            peerConnectionClient.setVideoEnabled(enable);
        }
    }

    // -1 keeps the current mode and only refreshes the fragment.
    private void changeMode(int mode) {
        // Any value other than -1 replaces the stored mode.
        if (mode != -1) {
            callMode = mode;
        }

        if (callFragment != null) {
            callFragment.setMode(callMode);
        }

    }

    // Helper functions.
    private void updateVideoView() {
        VideoRendererGui.update(remoteRender,
                REMOTE_X, REMOTE_Y,
                REMOTE_WIDTH, REMOTE_HEIGHT, scalingType, false);
        // Once connected, the local preview becomes the 25% inset with aspect-fit scaling. Before
        // that it fills the view with the chosen scaling type.
        if (iceConnected) {
            VideoRendererGui.update(localRender,
                    LOCAL_X_CONNECTED, LOCAL_Y_CONNECTED,
                    LOCAL_WIDTH_CONNECTED, LOCAL_HEIGHT_CONNECTED,
                    RendererCommon.ScalingType.SCALE_ASPECT_FIT, true);
        } else {
            VideoRendererGui.update(localRender,
                    LOCAL_X_CONNECTING, LOCAL_Y_CONNECTING,
                    LOCAL_WIDTH_CONNECTING, LOCAL_HEIGHT_CONNECTING, scalingType, true);
        }
    }

    @SuppressWarnings("deprecation")
    protected void sleepScreen(boolean sleep) {
        // The isHeld checks keep acquire and release paired, so repeated proximity readings never
        // stack acquisitions.
        if (sleep) {
            if (!wakeLock.isHeld()) {
                wakeLock.acquire();
            }
        } else {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }

    public void startCall() {
        // Returns early when disconnect has already nulled the client.
        if (appRtcClient == null) {
            LogUtils.error(TAG, "AppRTC client is not allocated for a call.");
            return;
        }

        // Schedules the no-reply dialog after TIMEOUT; callConnected and onDestroy cancel it.
        timerStart();

        callStartedTimeMs = System.currentTimeMillis();

        // Start room connection.
        appRtcClient.connectToRoom(roomConnectionParameters);

        // The callback fires whenever the set of audio devices changes.
        audioManager = AppRTCAudioManager.create(this, new Runnable() {
                    // This method will be called each time the audio state (number and
                    // type of devices) has been changed.
                    @Override
                    public void run() {
                        onAudioManagerChangedState();
                    }
                }
        );
        LogUtils.debug(TAG, "Initializing the audio manager...");

        // Outgoing calls default to the earpiece and incoming ones to the speakerphone. Any other
        // callType keeps the manager's own default.
        if (callType == 0) {
            audioManager.setDefaultAudioDevice(AppRTCAudioManager.AudioDevice.EARPIECE);
        } else if (callType == 1) {
            audioManager.setDefaultAudioDevice(AppRTCAudioManager.AudioDevice.SPEAKER_PHONE);
        }

        // init runs after the default device is chosen, so that choice is applied when it starts.
        audioManager.init();

        audioManager.setMicrophoneMute(false);

    }

    /**
     * 電話接通以後
     */
    private void callConnected() {
        // Time from startCall to ICE connection, used for logging.
        long delta = System.currentTimeMillis() - callStartedTimeMs;

        LogUtils.info(TAG, "Call connected: delay=" + delta + "ms");
        // Connecting cancels the no-reply timer.
        timerEnd();

        changeMode(2);
        // From here on, analytics events carry the on_call label.
        callType = 2;

        updateVideoView();
        // Update encoder statistics after 1 sec and schedule periodic encoder statistics updates.
        peerConnectionClient.enableStatsEvents(true, STAT_CALLBACK_PERIOD);
    }

    @Override
    public void onIceChecking() {
        LogUtils.error(TAG, "onIceChecking");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // While ICE is checking, the fragment shows mode 4.
                changeMode(4);
            }
        });
    }

    private void onAudioManagerChangedState() {
        // Audio device changes need no handling here.
    }

    private void createPeerConnectionFactory() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The factory is created once. PeerConnectionClient is obtained through
                // getInstance and cleared in disconnect.
                if (peerConnectionClient == null) {
                    LogUtils.debug(TAG, "Creating peer connection factory" +
                            ", delay=" + (System.currentTimeMillis() - callStartedTimeMs) + "ms");
                    peerConnectionClient = PeerConnectionClient.getInstance();
                    peerConnectionClient.createPeerConnectionFactory(CallActivity.this,
                            VideoRendererGui.getEglBaseContext(), peerConnectionParameters,
                            CallActivity.this);
                }

                // Covers the room connecting before EGL was ready: the cached parameters finish
                // the setup now.
                if (signalingParameters != null) {
                    LogUtils.warn(TAG, "EGL context is ready after room connection.");
                    onConnectedToRoomInternal(signalingParameters);
                }

                // Video sending starts disabled; onVideoSwitch from the fragment turns it on.
                onVideoSwitch(false);
            }
        });
    }

    // Disconnect from remote resources, dispose of local resources, and exit.
    private void disconnect() {
        // Cleared first, so errors reported during teardown disconnect without a dialog.
        activityRunning = false;
        if (appRtcClient != null) {
            appRtcClient.disconnectFromRoom();
            // Nulling each client makes repeated disconnect calls harmless; the second call only
            // sets the result and finishes.
            appRtcClient = null;
        }
        if (peerConnectionClient != null) {
            peerConnectionClient.close();
            peerConnectionClient = null;
        }
        if (audioManager != null) {
            audioManager.close();
            audioManager = null;
        }
        // RESULT_OK only when ICE connected and no error was reported; otherwise RESULT_CANCELED.
        if (iceConnected && !isError) {
            setResult(RESULT_OK);

        } else {
            setResult(RESULT_CANCELED);
        }
        // While a phone call is off-hook, the activity stays open; phoneFinish's dialog finishes
        // it.
        if (!hasPhoneComming) {
            finish();
        }
    }

    // Disconnect from remote resources, dispose of local resources, and exit.
    private void disconnectWithErrorMessage(final String errorMessage) {
        if (commandLineRun || !activityRunning) {
            LogUtils.error(TAG, "Critical error: " + errorMessage);
            disconnect();
        } else {
            // Maps server codes to messages. "100" or "101" gives no-user; "999", "301" or "102"
            // gives not-found; "302" gives full; "303" gives webrtc; anything else the generic
            // message. For example, "302" shows call_error_full.
            int errorStrId =
                    errorMessage.equals("100") || errorMessage.equals("101") ? R.string.call_error_type_no_user
                            : ((errorMessage.equals("999") || errorMessage.equals("301") || errorMessage.equals("102")) ? R.string.call_error_not_found :
                            (errorMessage.equals("302") ? R.string.call_error_full :
                                    (errorMessage.equals("303") ? R.string.call_error_webrtc : R.string.call_error_message)));
            AlertDialog.Builder builder = new AlertDialog.Builder(CallActivity.this);
            AlertDialog dialog = builder.setMessage(errorStrId).setCancelable(false)
                    .setNeutralButton(R.string.call_error_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            disconnect();
                        }
                    }).create();
            dialog.show();
        }
    }

    // Log |msg| and Toast about it.
    private void logAndToast(String msg) {
        if (DEBUG) {
            LogUtils.debug(TAG, msg);
            // The previous toast is cancelled so messages replace one another instead of queuing.
            if (logToast != null) {
                logToast.cancel();
            }
            logToast = Toast.makeText(CallActivity.this, msg, Toast.LENGTH_SHORT);
            logToast.show();
        }
    }

    private void reportError(final String errorMessage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the first error is reported; later ones are dropped.
                if (!isError) {
                    isError = true;
                    disconnectWithErrorMessage(errorMessage);
                }
            }
        });
    }

    /**
     * Same flow as reportError, but it shows the server's text as is instead of mapping a code.
     */
    private void reportErrorMessage(final String errorMessage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isError) {
                    isError = true;
                    if (commandLineRun || !activityRunning) {
                        LogUtils.error(TAG, "Critical error: " + errorMessage);
                        disconnect();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(CallActivity.this);
                        AlertDialog dialog = builder.setMessage(errorMessage).setCancelable(false)
                                .setNeutralButton(R.string.call_error_confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        disconnect();
                                    }
                                }).create();
                        dialog.show();
                    }
                }
            }
        });
    }


    // Activity interfaces
    @Override
    public void onConnectedToRoom(final AppRTCClient.SignalingParameters params) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onConnectedToRoomInternal(params);
            }
        });
    }

    private void onConnectedToRoomInternal(final AppRTCClient.SignalingParameters params) {
        long delta = System.currentTimeMillis() - callStartedTimeMs;

        // Stored before the null check, so createPeerConnectionFactory can resume from it.
        signalingParameters = params;
        if (peerConnectionClient == null) {
            LogUtils.warn(TAG, "Room is connected, but EGL context is not ready yet.");
            return;
        }
        logAndToast("Creating peer connection, delay=" + delta + "ms");
        peerConnectionClient.createPeerConnection(localRender, remoteRender,
                signalingParameters);
        // The initiator creates an offer. Otherwise the offer from the room is applied and
        // answered, and any ICE candidates from the room are added. Without an offer, the answer
        // comes later from onRemoteDescription.
        if (signalingParameters.initiator) {
            logAndToast("Creating OFFER...");
            // Create offer. Offer SDP will be sent to answering client in
            // PeerConnectionEvents.onLocalDescription event.
            peerConnectionClient.createOffer();
        } else {
            if (params.offerSdp != null) {
                peerConnectionClient.setRemoteDescription(params.offerSdp);
                logAndToast("Creating ANSWER...");
                // Create answer. Answer SDP will be sent to offering client in
                // PeerConnectionEvents.onLocalDescription event.
                peerConnectionClient.createAnswer();
            }
            if (params.iceCandidates != null) {
                // Add remote ICE candidates from room.
                for (IceCandidate iceCandidate : params.iceCandidates) {
                    peerConnectionClient.addRemoteIceCandidate(iceCandidate);
                }
            }
        }
    }

    @Override
    public void onRemoteDescription(final SessionDescription sdp) {
        // The delay is measured on the calling thread, before the work is posted.
        final long delta = System.currentTimeMillis() - callStartedTimeMs;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (peerConnectionClient == null) {
                    LogUtils.error(TAG, "Received remote SDP for non-initilized peer connection.");
                    return;
                }
                logAndToast("Received remote " + sdp.type + ", delay=" + delta + "ms");
                peerConnectionClient.setRemoteDescription(sdp);
                // Only the non-initiator answers; the initiator just applies the remote answer.
                if (!signalingParameters.initiator) {
                    logAndToast("Creating ANSWER...");
                    // Create answer. Answer SDP will be sent to offering client in
                    // PeerConnectionEvents.onLocalDescription event.
                    peerConnectionClient.createAnswer();
                }
            }
        });
    }

    @Override
    public void onIceInfo(String roomId, String ice_server_url) {
        // roomId from signaling is later the value onCallHangUp checks before disconnecting.
        this.roomId = roomId;
        this.ice_server_url = ice_server_url;
    }

    @Override
    public void onRemoteIceCandidate(final IceCandidate candidate) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (peerConnectionClient == null) {
                    LogUtils.error(TAG, "Received ICE candidate for non-initilized peer connection.");
                    return;
                }
                // Candidates that arrive before the peer connection exists are logged and dropped.
                peerConnectionClient.addRemoteIceCandidate(candidate);
            }
        });
    }

    @Override
    public void onChannelClose(final int code) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Code 1 shows the not-found dialog and code 2 the generic one. Any other code is
                // treated as a remote hang-up: mode 5 is shown and disconnect runs after
                // disconnectDelay, i.e. 2000 ms.
                if (code != 1 && code != 2) {
                    logAndToast("Remote end hung up; dropping PeerConnection");
                    changeMode(5);
                    disconnectHandler.sendEmptyMessageDelayed(0, disconnectDelay);
                } else {
                    int errorStrId = (code == 1) ? R.string.call_error_not_found : R.string.call_error_message;
                    AlertDialog.Builder builder = new AlertDialog.Builder(CallActivity.this);
                    AlertDialog dialog = builder.setMessage(errorStrId).setCancelable(false)
                            .setNeutralButton(R.string.call_error_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    disconnect();
                                }
                            }).create();
                    dialog.show();
                }
            }
        });
    }

    /**
     * Created by a field initializer with the no-argument constructor, so it runs on the looper of
     * the thread that builds the activity.
     */
    private Handler disconnectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            disconnect();
        }
    };

    @Override
    public void onChannelError(final String description) {
        // Codes from the channel go through the code-to-message mapping.
        reportError(description);
    }

    @Override
    public void onChannelErrorMessage(final String description) {
        // Text from the channel is shown unmapped.
        reportErrorMessage(description);
    }

    // -----Implementation of PeerConnectionClient.PeerConnectionEvents.---------
    // Send local peer connection SDP and ICE candidates to remote party.
    // Callbacks are routed to UI thread.
    @Override
    public void onLocalDescription(final SessionDescription sdp) {
        final long delta = System.currentTimeMillis() - callStartedTimeMs;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (appRtcClient != null) {
                    logAndToast("Sending " + sdp.type + ", delay=" + delta + "ms" + ", initiator = " + signalingParameters.initiator);
                    // The initiator sends its description as an offer and the other side as an
                    // answer. signalingParameters is set before createPeerConnection, so it is
                    // non-null here.
                    if (signalingParameters.initiator) {
                        appRtcClient.sendOfferSdp(sdp);
                    } else {
                        appRtcClient.sendAnswerSdp(sdp);
                    }
                }
            }
        });
    }

    @Override
    public void onIceCandidate(final IceCandidate candidate) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // After disconnect the client is null and local candidates are dropped.
                if (appRtcClient != null) {
                    appRtcClient.sendLocalIceCandidate(candidate);
                }
            }
        });
    }

    @Override
    public void onIceConnected() {
        final long delta = System.currentTimeMillis() - callStartedTimeMs;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                logAndToast("ICE connected, delay=" + delta + "ms");
                // Set before callConnected so that updateVideoView applies the connected layout.
                iceConnected = true;
                callConnected();
            }
        });
    }

    @Override
    public void onIceDisconnected() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                logAndToast("ICE disconnected");
                // With iceConnected false, disconnect finishes with RESULT_CANCELED.
                iceConnected = false;
                disconnect();
            }
        });
    }

    @Override
    public void onPeerConnectionClosed() {
        LogUtils.error(TAG, "onPeerConnectionClose");
    }

    @Override
    public void onPeerConnectionStatsReady(final StatsReport[] reports) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stats arrive every STAT_CALLBACK_PERIOD ms after connecting. Each report also
                // stops the ringer, so the tone ends with the first report.
                if (!isError && iceConnected) {
                    callFragment.updateEncoderStatistics(reports);
                    Ringer.getInstance(CallActivity.this).stopRinging();
                }
            }
        });
    }

    @Override
    public void onPeerConnectionError(final String description) {
        LogUtils.error(TAG, "onPeerConnectionError: " + description);
        reportError(description);
    }


    @Override
    public void onBackPressed() {
        sendGa("act_real_back");
        // Asks for confirmation first; confirming finishes the activity and onDestroy hangs up.
        showAlertDialog(-1, R.string.call_alert_hang, R.string.dialog_positive_btn,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        finish();
                    }

                }, R.string.dialog_negative_btn, null);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Unless something marked startActivity, leaving the screen moves the whole task to the
        // back.
        if (!startActivity) {
            moveTaskToBack(true);
        }
        startActivity = false;
    }

    @Override
    public void onChannelHandup(int code) {
        // Confirming the dialog hangs up through onCallHangUp_, which skips the roomId check.
        showAlertDialog(-1, getString(R.string.touched_stop_dialog), R.string.content_checkin_alert_confirm,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        onCallHangUp_();
                    }

                }, -1, null);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_AUDIO:
                // Only the first result is read; MainApp then rechecks the permission. Only
                // outgoing calls (callType 0) start automatically, since incoming ones wait for
                // the user to answer. A denial finishes the activity.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LogUtils.error("REQUEST_AUDIO", "PERMISSION_GRANTED");
                    if (MainApp.getInstance().hasAudioPermission()) {
                        if (callType == 0) {
                            onStartCall();
                        }
                    } else {
                        finish();
                    }

                } else {
                    finish();
                }

                break;
            case REQUEST_CAMERA:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LogUtils.error("REQUEST_CAMERA", "PERMISSION_GRANTED");
                    // Both permissions must hold before an outgoing video call starts.
                    if (MainApp.getInstance().hasAudioPermission() && MainApp.getInstance().hasCameraPermission()) {
                        if (callType == 0) {
                            onStartCall();
                        }
                    } else {
                        finish();
                    }

                } else {
                    finish();
                }

                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Nothing is saved.
    }


    /**
     * Shows the no-reply dialog when the timer fires; confirming finishes the activity.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showAlertDialog(-1, R.string.noreply, R.string.dialog_positive_btn,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            finish();
                        }

                    }, -1, null);
        }
    };

    private Runnable timerRunnable = new Runnable() {

        @Override
        public void run() {
            // timerEnd's removeCallbacksAndMessages(null) removes this runnable while it is
            // pending, and also any message it already sent.
            timerHandler.sendEmptyMessage(0);
        }
    };

    private void timerStart() {
        if (MainApp.getInstance().noticeTimeoutMs != 0) {
            TIMEOUT = MainApp.getInstance().noticeTimeoutMs;
        }
        // Clears earlier timers so only one no-reply timeout is ever pending.
        timerHandler.removeCallbacksAndMessages(null);
        timerHandler.postDelayed(timerRunnable, TIMEOUT);
    }

    private void timerEnd() {
        timerHandler.removeCallbacksAndMessages(null);
    }


    private void sendGa(String action) {
        // callType 0, 1 or 2 selects the label; any other value sends no event.
        if (callType == 0) {
            gaUtil.sendEvent(action, gaLabelCallOut);
        } else if (callType == 1) {
            gaUtil.sendEvent(action, gaLabelCallIn);
        } else if (callType == 2) {
            gaUtil.sendEvent(action, gaLabelOnCall);
        }
    }


    /**
     * Reached from handleCall and from an off-hook phone state. It silences the ringer, tears down
     * the app call and swaps any open dialog for the hung-up notice. Because hasPhoneComming is
     * true, disconnect leaves the activity open until that notice is confirmed.
     */
    public void phoneFinish() {
        Ringer.getInstance(CallActivity.this).stopRinging();
        onCallHangUp_();
        dismissAlerDialog();
        showAlertDialog("", getString(R.string.phone_pick_hang_up), R.string.content_checkin_alert_confirm,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        finish();
                    }
                }, -1, null, false);
    }


    private void readSim() {
        TelephonyManager telMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // When no SIM is present, the call flow starts here rather than waiting for a call-state
        // callback.
        int simState = telMgr.getSimState();
        // 沒插 SIM 卡
        if (simState == TelephonyManager.SIM_STATE_ABSENT) {
            if (!isInit) {
                isInit = true;
                handleCall();
            }
        }
    }


    private void phoneStateCheck() {
        // Every call registers a new listener instance in place of the previous one.
        TelephonyManager tmPhone = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // The old listener is detached first, so repeated calls from onNewIntent leave only one
        // listener registered.
        if (myPhoneCallListener != null) {
            tmPhone.listen(myPhoneCallListener, PhoneStateListener.LISTEN_NONE);
        }
        myPhoneCallListener = new MyPhoneStateListener();
        tmPhone.listen(myPhoneCallListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    private MyPhoneStateListener myPhoneCallListener;

    /**
     * Idle and ringing both clear hasPhoneComming; off-hook sets it and ends the app call.
     */
    public class MyPhoneStateListener extends PhoneStateListener {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    hasPhoneComming = false;
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    hasPhoneComming = false;
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    hasPhoneComming = true;
                    phoneFinish();
                    break;
            }

            // The first callback of any state starts the call flow once. For example, an off-hook
            // first report runs phoneFinish, and then handleCall sees hasPhoneComming and runs
            // phoneFinish a second time.
            if (!isInit) {
                isInit = true;
                handleCall();
            }
        }
    }

}

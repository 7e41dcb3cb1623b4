/*
 * Receives push messages for the logged-in user and turns each into either a status-bar
 * notification or an incoming video-call screen. On registration it reports the new token in two
 * background requests. onMessage parses the payload into the instance fields message, type, id and
 * pushId, then hands types 104 and 105 to handlerCall and every other type to initNotify.
 * initNotify reads those fields, so they must be set before it runs. handlerCall either starts
 * CallActivity through connectToRoom, which builds the launch intent from stored call preferences,
 * or signals a hang-up and posts a notification.
 */
package com.m104;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.e104.BaseProxy;
import com.e104.http.HttpClient;
import com.google.android.gcm.GCMBaseIntentService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.m104.call.CallModel;
import unnamed.LogUtils;

import org.appspot.apprtc.CallActivity;

public class GCMIntentService extends GCMBaseIntentService {
	public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
	
	private Context context;
	
	/**
	 * Set from the latest payload by onMessage and read by initNotify; reset to empty at the start
	 * of each message handled while logged in.
	 */
	private String message = "";
	private int type = 0;
	private String id = "";
	private String pushId = "";
	
	/**
	 * Window, in milliseconds, within which a call push is still answered. It is replaced by
	 * MainApp's callTimeOut when that is non-zero, and the replacement stays for later messages on
	 * this instance.
	 */
	private long TIMELIMIT = 60 * 1000;//超過此毫秒沒接到舊廻電
	
	public GCMIntentService() {
		super(SENDER_ID); 
	}
	
	/**
	 * Method called on device registered
	 */
	@Override
	protected void onRegistered(Context context, final String registrationId) { 
		System.out.println("onRegistered=" + registrationId); 
		// 降service內傳入之參數改為執行緒內部傳入
		final String regId = registrationId ;
		// 呼叫pushLog
		new Thread() {
			public void run() {
				try {
					// Reports the token to the mobile server's pushLog endpoint; exceptions are
					// caught and dropped, so a failed request does not affect registration.
					String url = "http://" + BaseProxy.MOBILE_SERVER + "/main/index.php?r=main/pushLog&app_id=1&device_type=2&app_version=" + MainApp.getInstance().versionName + "&token=" + regId; 
					HttpClient.doGet(url);
				} catch (Exception e) {
				}
			}
		}.start();
		// 呼叫API移除先前的token
		new Thread() {
			public void run() {
				try {
					System.out.println("send remove token by Registered");
					// Asks the API to remove the earlier token for this device, sending the new
					// token, device type, app version and device id; the session id_ck is added
					// only when a user is logged in.
					String url = BaseProxy.API_PROTOCOL + BaseProxy.API_SERVER + "/api/1.0/user/remove_token.php?"+
							"device_type=" + MainApp.getInstance().DEVICE_TYPE +
							"&app_version=" + MainApp.getInstance().versionName +
							"&push_token=" + regId +"&upgrade=1" +"&uid=" + MainApp.getInstance().device_id ;
					if (MainApp.getInstance().isLogin())
						url+=("&id_ck=" + MainApp.getInstance().currentUser.getIdCk()+ MainApp.getInstance().judgeIdCK_N() ); 
					HttpClient.doGet(url);
				} catch (Exception e) {
				}
			}
		}.start();
	}
	
	/**
	 * Method called on device unregistred.
	 * */
	@Override
	protected void onUnregistered(Context context, String registrationId) {
		System.out.println("onUnregistered=" + registrationId);
	}
	
	/**
	 * Method called on Receiving a new message.
	 * */
	@Override
	protected void onMessage(Context context, Intent intent) {
		System.out.println("onMessage");
		LogUtils.error("onMessage", intent.getStringExtra("payload"));
		this.context = context;
		try {
			// 只有登入才會有推播作業 
			if (MainApp.getInstance().isLogin()) {
				String payload = intent.getStringExtra("payload");
				// All four fields are reset so nothing from a previous message carries into this
				// one, since they live on the service.
				message = ""; type = 0; id = ""; pushId = "";
				// A JSON payload sets message, type and pushId but never id.
				try {
					JsonParser jsonParser = new JsonParser();
					JsonObject jo = (JsonObject) jsonParser.parse(payload);
					if (jo.get("MESSAGE")!= null) { message = jo.get("MESSAGE").getAsString(); }  
					if (jo.get("TYPE") != null) { type = Integer.parseInt(jo.get("TYPE").getAsString()); }
					if (jo.get("PUSH_ID") != null) { pushId = jo.get("PUSH_ID").getAsString(); }  
				} catch (Exception e) {
					// If the payload is not a JSON object, it falls back to a
					// message@_@type@_@id[@_@pushId] layout; e.g. "Hi@_@3@_@77" gives message Hi,
					// type 3, id 77 and no pushId.
					String[] payloadArray = payload.split("@_@");					
					// initialize params
					message = payloadArray[0];
					type = Integer.parseInt(payloadArray[1]);
					id = payloadArray[2];
					if( payloadArray.length >3 ) pushId = payloadArray[3] ;	
				}
				// Types 104 and 105 are call signals; every other type becomes a plain
				// notification.
				if (type == 104 || type == 105) { 
					handlerCall(payload); 
				} else { 
					initNotify(); 
				}
			}
		} catch (Exception e) { 
			e.printStackTrace(); 
		}
	}
	
	@Override
	protected void onError(Context context, String errorId) {
		System.out.println("onError=" + errorId);
	}
	
	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		System.out.println("getError=" + errorId);
		return super.onRecoverableError(context, errorId);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private void handlerCall(String payload) {
		LogUtils.error("handlerCall", payload);
		// Taken before parsing, so the age check below measures from when the message arrived.
		long currentTime = System.currentTimeMillis();
		
		String ROOM_ID = "0";
		String USER_NAME = "";
		String JOB_NAME ="";
		String COMPANY_NAME ="";
		String JOB_NO = "";
		String J = "";
		String TIME = "";
		
		
		// Call fields come from the JSON payload only; a missing key keeps its default above, and
		// a parse failure leaves all of them at their defaults.
		if (type == 104 || type == 105) {
			try {
				JsonParser jsonParser = new JsonParser();
				JsonObject jo = (JsonObject) jsonParser.parse(payload);
				if (jo.get("ROOM_ID") != null) { ROOM_ID = jo.get("ROOM_ID").getAsString(); }  
				if (jo.get("USER_NAME") != null) { USER_NAME = jo.get("USER_NAME").getAsString(); }
				if (jo.get("JOB_NAME") != null) { JOB_NAME = jo.get("JOB_NAME").getAsString(); }
				if (jo.get("COMPANY_NAME") != null) { COMPANY_NAME = jo.get("COMPANY_NAME").getAsString(); }
				if (jo.get("JOB_NO") != null) { JOB_NO = jo.get("JOB_NO").getAsString(); }
				if (jo.get("J") != null) { J = jo.get("J").getAsString(); }		
				if (jo.get("TIME") != null) { TIME = jo.get("TIME").getAsString(); }
			} catch (Exception e) {
			}
		}
		if (type == 104) {
			if(MainApp.getInstance().callTimeOut != 0)
				TIMELIMIT = MainApp.getInstance().callTimeOut; 
			LogUtils.error("time", "time : "+(currentTime -(Long.valueOf(TIME) * 1000)));
			// 超過TIMELIMIT不接
			if (currentTime -(Long.valueOf(TIME) * 1000) < TIMELIMIT) {
				CallModel mCallModel = new CallModel();
				mCallModel.userName = USER_NAME;
				mCallModel.jobNo = JOB_NO;
				mCallModel.j = J;
				mCallModel.jobName = JOB_NAME;
				mCallModel.contactName = COMPANY_NAME;
				mCallModel.type = 1;

				// 確認是否進入通話頁面
				if (MainApp.getInstance().isCallStarted(CallActivity.class) == false) {
					connectToRoom(ROOM_ID, null,mCallModel);
				}else if (MainApp.getInstance().callActivity == null) {
					connectToRoom(ROOM_ID, null,mCallModel);
				}
			}
		}  else {
			// Type 105 tells a live call screen to hang up that room; a notification is posted
			// either way.
			if(type == 105 && MainApp.getInstance().callActivity!=null)
				MainApp.getInstance().callActivity.onCallHangUpForGCM(ROOM_ID);
			initNotify();
		}
	}
	
	private void initNotify(){
		// *** set notificatiion *****************
		Intent notificationIntent = null, i = null;
		// 進入點決定之處
		notificationIntent = new Intent(context, MainActivity.class);
		

		// Tapping the notification reopens MainActivity with CLEAR_TOP and marks the launch as
		// coming from a push, passing the type and, when present, pushId.
		i = new Intent(context, MainActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (pushId.length() > 0) i.putExtra("pushId", pushId);
		i.putExtra("ComeFromPush", true);
		i.putExtra("type", type);
		// A unique action makes each intent differ under Intent.filterEquals, so
		// PendingIntent.getActivity with flags 0 creates a new PendingIntent instead of reusing an
		// earlier one carrying stale extras.
		i.setAction(String.valueOf(System.currentTimeMillis()));
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i,0);
		Notification notif;
		// BigTextStyle lets long messages expand. Builder.build() exists only from API 16, so
		// older versions use getNotification().
		if (Build.VERSION.SDK_INT >= 16) {// Build.VERSION_CODES.JELLY_BEAN
			Notification.BigTextStyle style = new Notification.BigTextStyle();
			style.bigText(message);
			notif = new Notification.Builder(this)
					.setContentTitle(getString(R.string.AppName))
					.setContentText(message).setSmallIcon(R.drawable.ic_104vip).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.launcher_icon))
					.setStyle(style) // here is whre we inject the cool style
					.setContentIntent(pendingIntent).build();
		} else {
			notif = new Notification.Builder(this)
			.setContentTitle(getString(R.string.AppName)).setContentText(message)
			.setSmallIcon(R.drawable.ic_104vip).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.launcher_icon)).setContentIntent(pendingIntent)
			.getNotification();
		}
		// DEFAULT_ALL adds the default sound, vibration and lights; AUTO_CANCEL removes the
		// notification once it is tapped.
		notif.defaults |= Notification.DEFAULT_ALL;
		notif.flags |= Notification.FLAG_AUTO_CANCEL;
		if (mNM == null) {
			mNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		// Using the current time as the id keeps each push as its own notification instead of
		// replacing the last one.
		mNM.notify((int) System.currentTimeMillis(), notif);
	}
	
	/**
	 * Static, so the manager is looked up once and then shared by all instances of the service.
	 */
	private static NotificationManager mNM;
	private Handler toastHandelr = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			LogUtils.error("toastHandelr", msg.toString());
			Toast.makeText(getApplicationContext(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
		}
	};
	
	private void connectToRoom(String targetCid, String mRoomId,
			CallModel mCallModel) {
		// Tells MainApp that this call screen was opened from a push.
		MainApp.getInstance().isTriggerGCM = true;
		SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(this);

		String roomUrl = "";

		boolean videoCallEnabled = sharedPref.getBoolean(
				getString(R.string.pref_videocall_key),
				Boolean.valueOf(getString(R.string.pref_videocall_default)));

		String videoCodec = sharedPref.getString(
				getString(R.string.pref_videocodec_key),
				getString(R.string.pref_videocodec_default));

		String audioCodec = sharedPref.getString(
				getString(R.string.pref_audiocodec_key),
				getString(R.string.pref_audiocodec_default));

		boolean hwCodec = sharedPref.getBoolean(
				getString(R.string.pref_hwcodec_key),
				Boolean.valueOf(getString(R.string.pref_hwcodec_default)));

		int videoWidth = 0;
		int videoHeight = 0;
		String resolution = sharedPref.getString(
				getString(R.string.pref_resolution_key),
				getString(R.string.pref_resolution_default));
		// Splits on spaces and x, so a value like "1280 x 720" yields width 1280 and height 720;
		// any other shape, or a part that is not a number, leaves both at 0.
		String[] dimensions = resolution.split("[ x]+");
		if (dimensions.length == 2) {
			try {
				videoWidth = Integer.parseInt(dimensions[0]);
				videoHeight = Integer.parseInt(dimensions[1]);
			} catch (NumberFormatException e) {
				videoWidth = 0;
				videoHeight = 0;
			}
		}

		int cameraFps = 0;
		String fps = sharedPref.getString(getString(R.string.pref_fps_key),
				getString(R.string.pref_fps_default));
		// Only the first token is used, e.g. "30 fps" gives 30; a single token leaves the rate at
		// 0.
		String[] fpsValues = fps.split("[ x]+");
		if (fpsValues.length == 2) {
			try {
				cameraFps = Integer.parseInt(fpsValues[0]);
			} catch (NumberFormatException e) {
				LogUtils.error("GCMBaseIntentService",
						"Wrong camera fps setting: " + fps);
			}
		}

		int videoStartBitrate = 0;
		String bitrateTypeDefault = getString(R.string.pref_startvideobitrate_default);
		String bitrateType = sharedPref.getString(
				getString(R.string.pref_startvideobitrate_key),
				bitrateTypeDefault);
		// A custom bitrate value is read only when the bitrate type differs from its default;
		// otherwise 0 is sent.
		if (!bitrateType.equals(bitrateTypeDefault)) {
			String bitrateValue = sharedPref
					.getString(
							getString(R.string.pref_startvideobitratevalue_key),
							getString(R.string.pref_startvideobitratevalue_default));
			videoStartBitrate = Integer.parseInt(bitrateValue);
		}

		int audioStartBitrate = 0;
		bitrateTypeDefault = getString(R.string.pref_startaudiobitrate_default);
		bitrateType = sharedPref.getString(
				getString(R.string.pref_startaudiobitrate_key),
				bitrateTypeDefault);
		if (!bitrateType.equals(bitrateTypeDefault)) {
			String bitrateValue = sharedPref
					.getString(
							getString(R.string.pref_startaudiobitratevalue_key),
							getString(R.string.pref_startaudiobitratevalue_default));
			audioStartBitrate = Integer.parseInt(bitrateValue);
		}

		boolean cpuOveruseDetection = sharedPref.getBoolean(
				getString(R.string.pref_cpu_usage_detection_key),
				Boolean.valueOf(getString(R.string.pref_cpu_usage_detection_default)));

		boolean displayHud = sharedPref.getBoolean(
				getString(R.string.pref_displayhud_key),
				Boolean.valueOf(getString(R.string.pref_displayhud_default)));

		// roomUrl is empty, so the call screen receives an empty data URI; the room to reach
		// travels in the TARGETID extra.
		Uri uri = Uri.parse(roomUrl);

		Intent intent = new Intent(this, CallActivity.class);
		intent.setData(uri);
		// Both calls in handlerCall pass null here, so no ROOMID extra is set on that path.
		if (mRoomId != null) {
			intent.putExtra("org.appspot.apprtc.ROOMID", mRoomId);
		}

		// The current time in milliseconds serves as this side's member id for the call.
		String mMemberId = String.valueOf(System.currentTimeMillis());

		intent.putExtra("com.m104.CONTACT",
				mCallModel.contactName);
		intent.putExtra("com.m104.JOB_NAME", mCallModel.jobName);
		intent.putExtra("com.m104.JOB_NO", mCallModel.jobNo);
		intent.putExtra("com.m104.USER_NAME", mCallModel.userName);
		intent.putExtra("com.m104.B_LOGIN_NO",
				mCallModel.strBLoginNO);
		
		intent.putExtra("com.m104.CUST_NO", mCallModel.custNo);
		intent.putExtra("CALL_MODE", mCallModel.type);
		intent.putExtra("com.m104.CID", mMemberId);
		intent.putExtra("com.m104.NAME",
				mCallModel.contactName);
		intent.putExtra("com.m104.TARGETID", targetCid);

		intent.putExtra("org.appspot.apprtc.LOOPBACK", false);

		
		intent.putExtra("org.appspot.apprtc.VIDEO_CALL", videoCallEnabled);
		
		intent.putExtra("org.appspot.apprtc.VIDEO_WIDTH", videoWidth);
		intent.putExtra("org.appspot.apprtc.VIDEO_HEIGHT", videoHeight);
		intent.putExtra("org.appspot.apprtc.VIDEO_FPS", cameraFps);
		intent.putExtra("org.appspot.apprtc.VIDEO_BITRATE", videoStartBitrate);
		intent.putExtra("org.appspot.apprtc.VIDEOCODEC", videoCodec);
		intent.putExtra("org.appspot.apprtc.HWCODEC", hwCodec);
		intent.putExtra("org.appspot.apprtc.AUDIO_BITRATE", audioStartBitrate);
		intent.putExtra("org.appspot.apprtc.AUDIOCODEC", audioCodec);
		intent.putExtra("org.appspot.apprtc.CPUOVERUSE_DETECTION",
				cpuOveruseDetection);
		intent.putExtra("org.appspot.apprtc.DISPLAY_HUD", displayHud);
		intent.putExtra("org.appspot.apprtc.CMDLINE", false);
		intent.putExtra("org.appspot.apprtc.RUNTIME", 0);
		intent.putExtra("START_ACTIVITY", true);

		// NEW_TASK is needed to start an activity from a service, and CLEAR_TASK clears the
		// existing task so the call screen starts on a fresh one.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}
	
}

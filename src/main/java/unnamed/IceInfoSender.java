/*
 * Holds two call-support jobs behind one shared instance. sendIceInfo works through the ICE
 * connection records queued in MainApp. It POSTs each one, form-encoded, to the phone-call API
 * with signed login parameters in the URL. MainApp.deleteIceInfo removes a record only when the
 * response reports STATUS "1", so records that fail stay queued for a later call.
 * startCallActivity sets MainApp.callActive and reads video and audio settings from default
 * SharedPreferences, falling back to string resources. It then launches CallActivity in a cleared
 * task, with those settings and the CallModel's contact and job fields as extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.m104.MainApp;
import com.m104.R;
import com.m104.call.CallModel;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.appspot.apprtc.CallActivity;
import org.appspot.apprtc.util.AsyncHttpURLConnection;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IceInfoSender {

    /**
     * volatile so that a reference written by one thread is seen by the others.
     */
    private static volatile IceInfoSender instance;

    public static IceInfoSender getInstance() {
        if (instance == null) {
            synchronized(IceInfoSender.class) {
                instance = new IceInfoSender();
            }
        }
        return instance;
    }

    public void sendIceInfo() {
        JSONArray iceInfoJson = MainApp.getInstance().getIceInfoJson();
        // An empty array sends nothing.
        if (iceInfoJson.length() > 0) {
            for (int i = 0; i < iceInfoJson.length(); i++) {
                // A record missing any of the four keys throws JSONException, which skips only
                // that record; the loop goes on with the next one.
                try {
                    JSONObject jsonObject = iceInfoJson.getJSONObject(i);
                    LogUtils.debug("send2IceInfo", jsonObject.toString());
                    String ice_server_url = jsonObject.getString("ice_server_url");
                    final String roomId = jsonObject.getString("room_id");
                    String connection_time = jsonObject.getString("connection_time");
                    String is_turn = jsonObject.getString("is_turn");

                    Map<String, String> loginParams = RequestParams.getInstance().getLoginParams();
                    Map<String, String> params = RequestSigner.sign(loginParams);
                    String loginQuery = RequestSigner.toQueryString(params);

                    String url = ApiConfig.scheme + ApiConfig.host + "/api/1.0/phonecall/sendIcInfo.php?" + loginQuery;
                    // Each value is URL-encoded with the platform default charset so the pairs
                    // form a valid form-encoded body.
                    String message = "ice_server_url=" + URLEncoder.encode(ice_server_url)
                            + "&room_id=" + URLEncoder.encode(roomId)
                            + "&connection_time=" + URLEncoder.encode(connection_time)
                            + "&is_turn=" + URLEncoder.encode(is_turn);
                    LogUtils.debug("ohmygod", "url: " + url);
                    LogUtils.debug("ohmygod", "message: " + message);

                    // The request runs asynchronously. The loop starts every send without waiting,
                    // so responses may arrive in any order and after sendIceInfo returns.
                    new AsyncHttpURLConnection("POST", url, message, new AsyncHttpURLConnection.AsyncHttpEvents() {
                        @Override
                        public void onHttpError(String errorMessage) {
                            LogUtils.debug("ohmygod", errorMessage);
                        }

                        @Override
                        public void onHttpComplete(String response) {
                            LogUtils.debug("ohmygod", response);
                            try {
                                JsonParser parser = new JsonParser();
                                JsonObject rootObj = (JsonObject) parser.parse(response);
                                if (rootObj.has("STATUS")) {
                                    if ("1".equals(rootObj.get("STATUS").getAsString())) {
                                        // The response must be exactly "1" under STATUS; any other
                                        // value, a missing STATUS or unparseable JSON leaves the
                                        // record queued. roomId is captured per record, so the
                                        // callback deletes the record that this request sent.
                                        MainApp.getInstance().deleteIceInfo(roomId);
                                        LogUtils.debug("ohmygod", "ohmygod send2IceInfo " + roomId + " success");
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).send();

                    // Logged as soon as send() starts the request, before any response arrives.
                    LogUtils.debug("ohmygod", "ohmygod send2IceInfo " + roomId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * roomId may be null, and then no room extra is added. call is dereferenced unconditionally
     * below, so it must not be null.
     */
    public void startCallActivity(Context context, String userId, String roomId, CallModel call) {
        MainApp mainApp = MainApp.getInstance();
        mainApp.callActive=true;
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        // Get default codecs.
        String videoCodec =
                sharedPref.getString(context.getString(R.string.pref_videocodec_key),
                        context.getString(R.string.pref_videocodec_default));
        String audioCodec =
                sharedPref.getString(context.getString(R.string.pref_audiocodec_key),
                        context.getString(R.string.pref_audiocodec_default));
        boolean videoCallEnabled =
                sharedPref.getBoolean(context.getString(R.string.pref_videocall_key),
                        Boolean.valueOf(context.getString(R.string.pref_videocall_default)));
        boolean hwCodec = sharedPref.getBoolean(context.getString(R.string.pref_hwcodec_key),
                Boolean.valueOf(context.getString(R.string.pref_hwcodec_default)));

        String resolution = sharedPref.getString(context.getString(R.string.pref_resolution_key),
                context.getString(R.string.pref_resolution_default));
        // A resolution such as "1280 x 720" splits on runs of spaces and x into ["1280", "720"].
        // Any other shape, or a part that is not a number, leaves both sizes at 0.
        String[] dimensions = resolution.split("[ x]+");
        int videoWidth = 0;
        int videoHeight = 0;
        if (dimensions.length == 2) {
            try {
                videoWidth = Integer.parseInt(dimensions[0]);
                videoHeight = Integer.parseInt(dimensions[1]);
            } catch (NumberFormatException e) {
                videoWidth = 0;
                videoHeight = 0;
            }
        }

        String fps = sharedPref.getString(context.getString(R.string.pref_fps_key),
                context.getString(R.string.pref_fps_default));
        // Only the first of exactly two parts is parsed: "30 fps" splits into ["30", "fps"] and
        // gives 30, while a single token leaves 0.
        String[] fpsValues = fps.split("[ x]+");
        int cameraFps = 0;
        if (fpsValues.length == 2) {
            try {
                cameraFps = Integer.parseInt(fpsValues[0]);
            } catch (NumberFormatException e) {
                cameraFps = 0;
                LogUtils.debug("MobileCallHelper", "Wrong camera fps setting: " + fps);
            }
        }

        // Get max video bitrate.
        int videoStartBitrate = 0;
        final String bitrateTypeDefault = context.getString(R.string.pref_maxvideobitrate_default);
        final String bitrateType = sharedPref.getString(
                context.getString(R.string.pref_maxvideobitratetype_key), bitrateTypeDefault);
        // The numeric bitrate is read only when the chosen type differs from the default type;
        // otherwise 0 is passed on. A non-numeric stored value throws NumberFormatException out of
        // this method.
        if (!bitrateType.equals(bitrateTypeDefault)) {
            final String bitrateValue = sharedPref.getString(context.getString(R.string.pref_maxvideobitratevalue_key),
                    context.getString(R.string.pref_maxvideobitratevalue_default));
            videoStartBitrate = Integer.parseInt(bitrateValue);
        }

        // Get max audio bitrate.
        int audioStartBitrate = 0;
        final String bitrateTypeDefault2 = context.getString(R.string.pref_startaudiobitrate_default);
        final String bitrateType2 = sharedPref.getString(
                context.getString(R.string.pref_startaudiobitrate_key), bitrateTypeDefault2);
        // Same rule for the audio bitrate: 0 unless a non-default type is chosen, and a
        // non-numeric value throws.
        if (!bitrateType2.equals(bitrateTypeDefault2)) {
            final String bitrateValue = sharedPref.getString(
                    context.getString(R.string.pref_startaudiobitratevalue_key),
                    context.getString(R.string.pref_startaudiobitratevalue_default));
            audioStartBitrate = Integer.parseInt(bitrateValue);
        }

        boolean cpuOverusedDetection_flag = sharedPref.getBoolean(
                context.getString(R.string.pref_cpu_usage_detection_key),
                Boolean.valueOf(context.getString(R.string.pref_cpu_usage_detection_default)));

        boolean displayHUD_flag = sharedPref.getBoolean(context.getString(R.string.pref_displayhud_key),
                Boolean.valueOf(context.getString(R.string.pref_displayhud_default)));

        // CallActivity receives an empty Uri as its data.
        Uri uri = Uri.parse("");

        // Start AppRTCMobile activity.
        Intent intent = new Intent(context, CallActivity.class);
        intent.setData(uri);
        if (roomId != null) {
            intent.putExtra("org.appspot.apprtc.ROOMID", roomId);
        }
        // The current time in milliseconds, as a string, is passed as the CID extra.
        String cid = String.valueOf(System.currentTimeMillis());
        intent.putExtra("com.m104.CONTACT", call.contactName);
        intent.putExtra("com.m104.JOB_NAME", call.jobName);
        intent.putExtra("com.m104.JOB_NO", call.jobNo);
        intent.putExtra("com.m104.USER_NAME", call.userName);
        intent.putExtra("com.m104.B_LOGIN_NO", call.strBLoginNO);
        intent.putExtra("com.m104.CUST_NO", call.custNo);
        intent.putExtra("CALL_MODE", call.type);
        intent.putExtra("com.m104.CID", cid);
        intent.putExtra("com.m104.NAME", call.contactName);
        intent.putExtra("com.m104.TARGETID", userId);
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
        intent.putExtra("org.appspot.apprtc.CPUOVERUSE_DETECTION", cpuOverusedDetection_flag);
        intent.putExtra("org.appspot.apprtc.DISPLAY_HUD", displayHUD_flag);
        intent.putExtra("org.appspot.apprtc.CMDLINE", false);
        intent.putExtra("org.appspot.apprtc.RUNTIME", 0);
        intent.putExtra("START_ACTIVITY", true);

        // NEW_TASK lets a non-Activity context start the activity, and CLEAR_TASK removes any
        // activities already in that task before CallActivity starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        context.startActivity(intent);
    }
}

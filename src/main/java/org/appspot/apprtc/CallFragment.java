/*
 * Drives the call-control screen of a WebRTC call. It inflates the buttons and status texts,
 * forwards taps to the host activity through OnCallEvents, and setMode switches which controls
 * show for each of the six MODE_ states. Entering MODE_CONNECTED starts a one-second handler loop
 * that shows elapsed time and flags a weak network; MODE_FINISH or onDestroy stops it.
 * updateEncoderStatistics takes WebRTC stats reports and turns cumulative byte counters into
 * per-report deltas, which that loop reads. Once both ICE candidate types are known, it picks the
 * mic icon set and may post the connection details to the server.
 */
package org.appspot.apprtc;

import com.m104.R;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.m104.MainApp;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.appspot.apprtc.util.AsyncHttpURLConnection;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.StatsReport;
import org.webrtc.RendererCommon;

import unnamed.ApiConfig;
import com.bumptech.glide.Glide;
import unnamed.LogUtils;
import unnamed.RequestParams;
import unnamed.RequestSigner;

public class CallFragment extends Fragment {
    /**
     * Call states passed to setMode and read from the CALL_MODE argument. MODE_CALL is also the
     * starting value of the mode field, since an int field starts at 0.
     */
    public static final int MODE_CALL=0;
    public static final int MODE_RECEIVE=1;
    public static final int MODE_CONNECTED=2;
    public static final int MODE_CALLING=3;
    public static final int MODE_CONNECTING=4;
    public static final int MODE_FINISH=5;
    private View controlView;
    private LinearLayout callLayout;
    private TextView contactView;
    private TextView dialText;
    private TextView statusTxt;
    private ImageButton connectButton;
    private ImageButton disconnectButton;
    private Button micSwitchButton;
    private Button buttonJobInfo;
    private View buttons_call_container_blank_view;
    private View buttons_call_container_first_blank_view;
    private ImageView loadingImageView;
    private boolean videoCallEnabled = true;
    private boolean micEnabled = false;
    private boolean videoEnabled = true;
    private TextView networkTxt;
    private LinearLayout network_status_container;
    private TextView networkStatusTxt;
    private TextView txt104Tip;

    /**
     * Host activity kept from onAttach. It is cast to CallActivity to read callRole, callType,
     * roomId and ice_server_url.
     */
    private Activity activity;

    private OnCallEvents callEvents;
    private RendererCommon.ScalingType scalingType;
    private boolean isRunning;
    private int mode;
    /**
     * A per-report byte delta below this (bytes sent or received since the previous stats report)
     * makes the timer loop count a weak-network tick.
     */
    private static final int BANDWIDTH_LOWER_LIMIT = 4000;
    /**
     * These are stats value names after updateEncoderStatistics strips the goog prefix, so
     * googRemoteCandidateType matches RemoteCandidateType here.
     */
    private static final String KEY_GOOG_REMOTE_CANDIDATE_TYPE = "RemoteCandidateType";
    private static final String KEY_GOOG_LOCAL_CANDIDATE_TYPE = "LocalCandidateType";
    private static final String KEY_BYTESSENT = "bytesSent";
    private static final String KEY_BYTESRECEIVED = "bytesReceived";
    /**
     * ICE candidate types of the active pair. They stay empty until a stats report carries them.
     */
    private String googRemoteCandidateType = "";
    private String googLocalCandidateType = "";
    /**
     * Last raw cumulative byte counters, kept as digit strings so the next report can be turned
     * into a delta. Empty means no nonzero counter has been seen yet.
     */
    private String upLoad = "";
    private String downLoad = "";
    /**
     * Wall-clock milliseconds, as a string, of the first switch to MODE_CONNECTED. It is sent as
     * connection_time and never reset afterwards.
     */
    private String timeStamp = "";
    /**
     * Set once both candidate types are known, so the mic icon choice and the ICE report happen at
     * most once per fragment.
     */
    private boolean hasSendIceInfo;
    /**
     * overTime counts the current run of weak ticks. The warning appears only when it exceeds this
     * limit, i.e. on the fourth weak tick in a row.
     */
    private int overTimeLimit = 3;
    private int overTime = 0;
    /**
     * Latest per-report byte deltas as plain digits. The timer loop compares them with
     * BANDWIDTH_LOWER_LIMIT, and networkTxt shows them formatted.
     */
    private String upLoadString = "0";
    private String downLoadString = "0";
    /**
     * True when both candidates are relay, which switches changeMic to the phone-lock icon set.
     */
    private boolean hasChangeMic = false;


    /**
     * Callback interface for messages delivered on call events.
     */
    public static interface OnCallEvents {
        public void onCallHangUp();

        public void onCameraSwitch();

        public void onMicSwitch(boolean value);

        public void onVideoSwitch(boolean value);

        public void onJobDetailClick();

        public void onVideoScalingSwitch(RendererCommon.ScalingType scalingType);

        public void onStartCall();
    }




    /**
     * Formats a byte count. For example, '1500' with si gives exp 1, prefix k and '1.5 kB'; with
     * si false, 2048 gives '2.0 KiB'. An unparsable string counts as 0. Values below the unit
     * return early, as '999.0 B', because bytes is a float.
     */
    public static String humanReadableByteCount(String byteStr, boolean si) {
        float bytes=0;
        try {
            bytes= Float.valueOf(byteStr);
        } catch (Exception e) {

        }
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp-1) + (si ? "" : "i");
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // activity is already set here because onAttach runs before onCreateView.
        controlView =
                inflater.inflate(R.layout.line_call, container, false);
        callLayout =(LinearLayout) controlView.findViewById(R.id.call_layout);
        contactView = (TextView) controlView.findViewById(R.id.contact_name_call);
        dialText = (TextView) controlView.findViewById(R.id.txt_dial);
        connectButton=(ImageButton)controlView.findViewById(R.id.call_connect_button);
        disconnectButton=(ImageButton)controlView.findViewById(R.id.call_disconect_button);
        micSwitchButton=(Button)controlView.findViewById(R.id.call_mic_button);
        buttonJobInfo=(Button)controlView.findViewById(R.id.call_job_detail_button);
        loadingImageView=(ImageView)controlView.findViewById(R.id.loadingImageView);
        statusTxt=(TextView)controlView.findViewById(R.id.call_calling_status_textview);
        buttons_call_container_blank_view=controlView.findViewById(R.id.buttons_call_container_blank_view);
        buttons_call_container_first_blank_view=controlView.findViewById(R.id.buttons_call_container_first_blank_view);
        network_status_container = (LinearLayout) controlView.findViewById(R.id.network_status_container);
        networkTxt = (TextView) controlView.findViewById(R.id.networkTxt);
        networkStatusTxt = (TextView) controlView.findViewById(R.id.networkStatusTxt);
        txt104Tip = (TextView) controlView.findViewById(R.id.txt104Tip);
        // Loads the ringing animation with no disk or memory caching. The application context ties
        // the request to the application lifecycle rather than to this fragment.
        Glide.with(activity.getApplicationContext()).load(R.drawable.ringing).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(loadingImageView) ;
        disconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callEvents.onCallHangUp();
            }
        });
        connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callEvents.onStartCall();
            }
        });
        scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FILL;
        micSwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped before changeMic so the icon and the value sent to the host
                // agree.
                micEnabled = !micEnabled;
                changeMic();
                callEvents.onMicSwitch(micEnabled);
            }
        });

        buttonJobInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callEvents.onJobDetailClick();
            }
        });

        // Tapping the status text toggles the raw upload/download readout in networkTxt.
        statusTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(networkTxt.isShown()){
                    networkTxt.setVisibility(View.GONE);
                }else{
                    networkTxt.setVisibility(View.VISIBLE);
                }
            }
        });
        // Incoming calls start on the speaker (CallActivity.startCall), so the switch starts on.
        micEnabled = getArguments() != null && getArguments().getInt("CALL_MODE", MODE_CALL) == MODE_RECEIVE;
        return controlView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // roomId stays null when there are no arguments or no ROOMID key, which selects MODE_CALL
        // below.
        String roomId=null;

        Bundle args = getArguments();
        if (args != null) {
            roomId=args.getString("org.appspot.apprtc.ROOMID");
            String contact=args.getString("com.m104.CONTACT", "");
            contactView.setText(contact);
            String jobName=args.getString("com.m104.JOB_NAME", "");
            dialText.setText(getString(R.string.dialing)+jobName);
            videoCallEnabled = args.getBoolean("org.appspot.apprtc.VIDEO_CALL", true);

            // Without a CALL_MODE argument the current mode is kept, which is MODE_CALL on a fresh
            // fragment.
            mode=args.getInt("CALL_MODE", mode);
        }
        if(!videoCallEnabled){

        }
        // The first setMode lays out the buttons for an outgoing or incoming call, based on
        // roomId, and the second applies the requested mode on top. Modes that touch only some
        // views keep the button layout from the first call. MODE_FINISH, for example, changes just
        // the status text and the hang-up icon.
        int requestedMode=mode;
        if(roomId==null) {
            setMode(MODE_CALL);
        }else{
            setMode(MODE_RECEIVE);
        }
        //set mode
        setMode(requestedMode);
        // From here updateEncoderStatistics starts handling reports. changeMic then applies the
        // icon for the initial micEnabled value.
        isRunning = true;
        changeMic();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement OnCallEvents, or this cast throws when the fragment attaches.
        callEvents = (OnCallEvents) activity;
        this.activity = activity;

    }

    /**
     * Stores the mode and shows the matching controls; MODE_CALL and MODE_RECEIVE differ only in
     * status text. Any exception while updating views is printed, and the mode field keeps the new
     * value.
     */
    public void setMode(int mode){
        this.mode=mode;
        try {
            if (mode == MODE_CALL) {
                statusTxt.setText(R.string.calling_state);
                disconnectButton.setVisibility(View.VISIBLE);
                connectButton.setVisibility(View.VISIBLE);
                buttons_call_container_blank_view.setVisibility(View.VISIBLE);
                buttons_call_container_first_blank_view.setVisibility(View.GONE);
                micSwitchButton.setVisibility(View.GONE);
            } else if (mode == MODE_RECEIVE) {
                statusTxt.setText(R.string.receiving_state);
                disconnectButton.setVisibility(View.VISIBLE);
                connectButton.setVisibility(View.VISIBLE);
                buttons_call_container_blank_view.setVisibility(View.VISIBLE);
                buttons_call_container_first_blank_view.setVisibility(View.GONE);
                micSwitchButton.setVisibility(View.GONE);

            } else if (mode == MODE_CALLING) {
                statusTxt.setText(R.string.caller_state);
                disconnectButton.setVisibility(View.VISIBLE);
                connectButton.setVisibility(View.GONE);
                buttons_call_container_blank_view.setVisibility(View.GONE);
                buttons_call_container_first_blank_view.setVisibility(View.GONE);
                micSwitchButton.setVisibility(View.GONE);
            } else if (mode == MODE_CONNECTING) {
                statusTxt.setText(R.string.henshow);
                loadingImageView.setVisibility(View.GONE);
                disconnectButton.setVisibility(View.VISIBLE);
                connectButton.setVisibility(View.GONE);
                buttons_call_container_blank_view.setVisibility(View.GONE);
                buttons_call_container_first_blank_view.setVisibility(View.GONE);
                micSwitchButton.setVisibility(View.GONE);

            } else if (mode == MODE_CONNECTED) {
                // Only the first connection sets timeStamp, so re-entering MODE_CONNECTED keeps
                // the original connection_time.
                if (timeStamp.length() == 0) {
                    timeStamp = String.valueOf(System.currentTimeMillis());
                }
                // Shows the elapsed time at once instead of waiting a second for the first tick.
                // time is not reset, so a repeated switch continues the count.
                statusTxt.setText(transTimer(time));
                loadingImageView.setVisibility(View.GONE);
                disconnectButton.setVisibility(View.VISIBLE);
                connectButton.setVisibility(View.GONE);
                buttons_call_container_blank_view.setVisibility(View.GONE);
                buttons_call_container_first_blank_view.setVisibility(View.VISIBLE);
                micSwitchButton.setVisibility(View.VISIBLE);

                // timerStart clears pending ticks first, so calling this again does not start a
                // second loop.
                timerStart();
            }else if(mode==MODE_FINISH){
                statusTxt.setText(R.string.finish);
                disconnectButton.setImageResource(R.drawable.btn_call_disconnect_end);
                // Stops the tick loop; otherwise the next tick would overwrite the finish text
                // with the elapsed time.
                timeStop();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // callRole 1 reveals the tip text. If the host is not a CallActivity, the cast throws
            // and the exception is ignored.
            if (((CallActivity) activity).callRole == 1&&txt104Tip!=null) {
                txt104Tip.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){

        }


    }

    /**
     * Flattens a report's name/value pairs into a map. A repeated name keeps the last value.
     */
    private Map<String, String> getReportMap(StatsReport report) {
        Map<String, String> reportMap = new HashMap<String, String>();
        for (StatsReport.Value value : report.values) {
            reportMap.put(value.name, value.value);
        }
        return reportMap;
    }

    /**
     * Seconds counted by the timer loop, one per tick.
     */
    private long time=0;
    /**
     * Built with no Looper argument, so it is bound to the looper of the thread that constructs
     * the fragment. Each tick writes the time, then checks the latest deltas. If either is below
     * 4000, overTime grows and the warning shows once it passes 3; one good tick resets the count
     * and hides the warning. Unparsable deltas skip the check.
     */
    private Handler timerHandler =new Handler(){
        @Override
            public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 100:
                        statusTxt.setText((String) msg.obj);
                    try {
                        if(Float.valueOf(upLoadString)<BANDWIDTH_LOWER_LIMIT || Float.valueOf(downLoadString)<BANDWIDTH_LOWER_LIMIT){
                            overTime++;
                            if(overTime>overTimeLimit){
                                networkStatusTxt.setVisibility(View.VISIBLE);
                            }

                        }else{
                            overTime=0;
                            networkStatusTxt.setVisibility(View.GONE);
                        }
                    }catch (Exception e){

                    }

                    break;
                }
            }
        };

    private Runnable timerRunnable=  new Runnable() {

        @Override

        public void run() {

            time++;

            // handleMessage is called directly, so the update runs synchronously in this tick
            // rather than through the queue. The runnable then reposts itself, giving about one
            // tick per second.
            Message msg = new Message();

            msg.obj = transTimer(time);

            msg.arg1 = 100;
            timerHandler .handleMessage(msg);
            timerHandler .postDelayed(this, 1000);

        }

    };


    /**
     * Formats seconds as mm:ss, or as hh:mm:ss from one hour up. For example, 125 gives '02:05',
     * and 3725 gives hour 1, minute 2, second 5, so '01:02:05'.
     */
    private String transTimer(long s) {

        String timerString = "";

        long hour = s / 3600;

        long mini = s % 3600 / 60;

        long secd = s % 60;

        if (hour == 0) {

            timerString = String.format("%02d:%02d", mini, secd);

        } else {

            timerString = String.format("%02d:%02d:%02d", hour, mini, secd);

        }

        return timerString;

    }

    private void timerStart() {

        // Passing null removes every pending callback and message on this handler, so only one
        // loop is ever scheduled.
        timerHandler.removeCallbacksAndMessages(null);
        timerHandler .postDelayed(timerRunnable , 1000);

    }

    private void timeStop() {

        timerHandler.removeCallbacksAndMessages(null);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so the loop stops reposting after the fragment is destroyed.
        timeStop();
    }

    /**
     * Scans stats reports for the active candidate pair, i.e. a googCandidatePair whose
     * googActiveConnection is 'true'. Reports arriving before onStart are dropped. Byte counters
     * with value '0' are skipped, so they never become the baseline.
     */
    public void updateEncoderStatistics(final StatsReport[] reports) {
        if(!isRunning)return;
        StringBuilder encoderStat = new StringBuilder();
        for (StatsReport report : reports) {
            if (report.type.equals("googCandidatePair")) {
                Map<String, String> reportMap = getReportMap(report);
                String activeConnection = reportMap.get("googActiveConnection");
                if (activeConnection != null && activeConnection.equals("true")) {
                    encoderStat.append(report.id).append("\n");
                    for (StatsReport.Value value : report.values) {
                        // Stripping goog makes names like googRemoteCandidateType match the key
                        // constants. bytesSent and bytesReceived carry no prefix and pass through
                        // unchanged.
                        String name = value.name.replace("goog", "");
                        encoderStat.append(name).append("=").append(value.value).append("\n");
                        if (KEY_BYTESSENT.equals(name)) {
                            if (!"0".equals(value.value)) {
                                // With no earlier counter the baseline is '0', so the first delta
                                // is the whole cumulative count. For example, sent counters of
                                // 120000 and then 128000 give deltas 120000 and 8000.
                                if(!TextUtils.isEmpty(upLoad)) {
                                    upLoadString = humanReadableByteCountNoByte(value.value, upLoad, true, true);
                                }else{
                                    upLoadString = humanReadableByteCountNoByte(value.value, "0", true, true);
                                }

                                networkTxt.setText("upLoad: " + humanReadableByteCount(upLoadString, true) + "\t\t downLoad: " + humanReadableByteCount(downLoadString, true));
                            }
                        }else if (KEY_BYTESRECEIVED.equals(name)) {
                            if (!"0".equals(value.value)) {
                                if(!TextUtils.isEmpty(downLoad)) {
                                    downLoadString = humanReadableByteCountNoByte(value.value, downLoad, true, false);
                                }else{
                                    downLoadString = humanReadableByteCountNoByte(value.value, "0", true, false);
                                }
                                networkTxt.setText("upLoad: " + humanReadableByteCount(upLoadString, true) + "\t\t downLoad: " + humanReadableByteCount(downLoadString, true));
                            }
                        }else if (KEY_GOOG_REMOTE_CANDIDATE_TYPE.equals(name)) {
                            googRemoteCandidateType = value.value;
                            LogUtils.error("googRemoteCandidateType", googRemoteCandidateType);
                        }else if(KEY_GOOG_LOCAL_CANDIDATE_TYPE.equals(name)) {
                            googLocalCandidateType = value.value;
                            LogUtils.error("googLocalCandidateType", googLocalCandidateType);
                        }
                        // This check runs for each value, so it fires as soon as the second
                        // candidate type arrives, possibly pairing it with a type seen in an
                        // earlier report.
                        if(!hasSendIceInfo&&(googLocalCandidateType.length()>0)&&(googRemoteCandidateType.length()>0)){
                            hasSendIceInfo=true;
                            hasChangeMic = (("relay").equals(googLocalCandidateType) && ("relay").equals(googRemoteCandidateType));
                            changeMic();
                            // Only callType 0 reports ICE info to the server; the mic icon choice
                            // above applies to every call type.
                            if(((CallActivity) activity).callType==0) {
                                send2IceInfo();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Computes the same delta as humanReadableByteCountNoByte but formats it like the static
     * overload; for example, 8000 with si gives '8.0 kB'. Unparsable counters make the delta 0,
     * but a non-numeric bytesStr then throws from the baseline update below.
     */
    public String humanReadableByteCount(String bytesStr, String oldBytesStr, boolean si,boolean isSend) {
        long bytes=0;
        try {
            bytes= Math.abs(Long.valueOf(bytesStr) - Long.valueOf(oldBytesStr));
        } catch (Exception e) {

        }
        if(isSend){
            upLoad= ""+Math.abs(Long.valueOf(bytesStr));
        }else{
            downLoad= ""+Math.abs(Long.valueOf(bytesStr));
        }

        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp-1) + (si ? "" : "i");
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    /**
     * Returns the absolute difference between the new and the stored cumulative counter, as
     * digits. It records the new counter into upLoad or downLoad, chosen by isSend. A parse
     * failure in the subtraction gives '0', but a non-numeric bytesStr still throws when it is
     * stored.
     */
    public String humanReadableByteCountNoByte(String bytesStr, String oldBytesStr, boolean si,boolean isSend) {
        long bytes=0;
        try {
            bytes= Math.abs(Long.valueOf(bytesStr) - Long.valueOf(oldBytesStr));
        } catch (Exception e) {

        }
        if(isSend){
            upLoad= ""+Math.abs(Long.valueOf(bytesStr));
        }else{
            downLoad= ""+Math.abs(Long.valueOf(bytesStr));
        }

        return ""+bytes;
    }

    private void send2IceInfo(){
        // is_turn is true only when both ends of the active pair use relay candidates, the same
        // test as hasChangeMic.
        boolean isTurn=("relay").equals(googLocalCandidateType) && ("relay").equals(googRemoteCandidateType);
        JSONObject json=new JSONObject();
        MainApp.getInstance().putJsonSafe(json,"room_id",((CallActivity)activity).roomId);
        MainApp.getInstance().putJsonSafe(json,"ice_server_url",((CallActivity)activity).ice_server_url);
        MainApp.getInstance().putJsonSafe(json,"connection_time",timeStamp);
        MainApp.getInstance().putJsonSafe(json,"is_turn",isTurn);
        // The same details go to MainApp.saveIceInfo before the request. deleteIceInfo is called
        // only after a confirmed response.
        MainApp.getInstance().saveIceInfo(((CallActivity)activity).roomId,((CallActivity)activity).ice_server_url,timeStamp,isTurn);

        // The query string carries the signed login parameters, and the ICE details travel
        // form-encoded in the POST body.
        String urlStr = ApiConfig.scheme + ApiConfig.domain + "/api/1.0/phonecall/sendIcInfo.php?" + RequestSigner.encode(RequestSigner.sign(RequestParams.getInstance().getLoginParams()));
        String data= "";
        try {
            // If any of the four keys is absent, getString throws and the body stays empty.
            // connection_time is empty when stats arrive before MODE_CONNECTED.
            data = "ice_server_url="+ URLEncoder.encode(json.getString("ice_server_url"))+"&room_id="+URLEncoder.encode(json.getString("room_id"))+"&connection_time="+URLEncoder.encode(json.getString("connection_time"))+"&is_turn="+URLEncoder.encode(json.getString("is_turn"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AsyncHttpURLConnection as=new AsyncHttpURLConnection("POST", urlStr, data, new AsyncHttpURLConnection.AsyncHttpEvents() {
            @Override
            public void onHttpError(String errorMessage) {
                LogUtils.error("ohmygod",errorMessage);
            }

            @Override
            public void onHttpComplete(String response) {
                LogUtils.error("ohmygod",response);
                try {
                    JsonObject jsonresult = (JsonObject) new JsonParser().parse(response);
                    // Only a STATUS of '1' counts as success and removes the saved record. An
                    // unparsable response is printed, and deleteIceInfo is not called.
                    if (jsonresult.has("STATUS") && "1".equals(jsonresult.get("STATUS").getAsString())) {
                        MainApp.getInstance().deleteIceInfo(((CallActivity)activity).roomId);
                        LogUtils.error("ohmygod","ohmygod send2IceInfo "+((CallActivity)activity).roomId+" success");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        as.send();
        LogUtils.error("ohmygod","ohmygod send2IceInfo"+((CallActivity)activity).roomId);
    }

    /**
     * Picks one of four icons: hasChangeMic selects the phone-lock pair, and micEnabled selects
     * the mute-off variant within the pair. setBounds is needed because setCompoundDrawables draws
     * with the drawable's current bounds and does not apply its intrinsic size.
     */
    private void changeMic(){
        if(!hasChangeMic) {
            if (micEnabled) {
                Drawable top = getResources().getDrawable(R.drawable.btn_mic_mute_off);
                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                micSwitchButton.setCompoundDrawables(null, top, null, null);

            } else {
                Drawable top = getResources().getDrawable(R.drawable.btn_mic);
                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                micSwitchButton.setCompoundDrawables(null, top, null, null);
            }
        }else{
            if (micEnabled) {
                Drawable top = getResources().getDrawable(R.drawable.btn_phone_lock_mic_mute_off);
                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                micSwitchButton.setCompoundDrawables(null, top, null, null);

            } else {
                Drawable top = getResources().getDrawable(R.drawable.btn_phone_lock_mic_mute_on);
                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                micSwitchButton.setCompoundDrawables(null, top, null, null);
            }
        }
    }
}

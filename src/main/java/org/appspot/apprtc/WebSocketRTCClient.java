/*
 * Carries one call's signaling over a single WebSocket. connectToRoom stores the parameters and
 * queues the connect on the executor; it opens the socket to a URL built from the API host, the
 * signed login parameters and the call data, and sends "join" once the socket opens. Each incoming
 * frame is moved onto the executor, parsed by its "type" and handed to SignalingEvents, and
 * "joined" becomes SignalingParameters. Outgoing SDP, candidate, leave and bye messages are also
 * queued on the executor and go through send. The shared roomState decides which incoming messages
 * are handled, whether "bye" is sent and when onChannelError fires.
 */
package org.appspot.apprtc;

import android.content.Context;
import android.util.Log;

import org.appspot.apprtc.util.LooperExecutor;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import unnamed.ApiConfig;
import unnamed.RequestParams;
import unnamed.RequestSigner;

/**
 * AppRTCClient over one WebSocket to the call server (the API host, path SIGNALING_PATH, with the
 * signed login parameters and the call data in the query). The messages are JSON objects with a
 * "type":
 * <ul>
 * <li>sent: "join" (room_id, caller_name, target_id, server_room_id), "offer"/"answer" (sdp),
 * "candidate" (label, id, candidate), "leave" (room_id, target_id), "bye";</li>
 * <li>received: "joined" (room_id, ice_server_url, initiator, client_id, ice_servers [{urls,
 * username, credential}], offer, candidates), "offer"/"answer", "candidate", "bye" (code),
 * "hangup" (code), "error" (code, or message).</li>
 * </ul>
 * All work runs on the LooperExecutor; the events are called there.
 */
public class WebSocketRTCClient implements AppRTCClient {
    private static final String TAG = "WSRTCClient";
    static final String SIGNALING_PATH = "/api/1.0/phonecall/signaling";

    /**
     * NEW until "joined" arrives, then CONNECTED. disconnectFromRoom sets CLOSED and the first
     * reported error sets ERROR. In CLOSED or ERROR every incoming message is ignored.
     */
    private enum ConnectionState {
        NEW, CONNECTED, CLOSED, ERROR
    }

    private final SignalingEvents events;
    private final LooperExecutor executor;
    private OkHttpClient httpClient;
    private WebSocket webSocket;
    /**
     * Set in the constructor and otherwise only inside executor tasks, so the listener callbacks
     * read it without locking.
     */
    private ConnectionState roomState;
    private RoomConnectionParameters connectionParameters;
    private boolean initiator;

    public WebSocketRTCClient(Context context, SignalingEvents events, LooperExecutor executor) {
        this.events = events;
        this.executor = executor;
        roomState = ConnectionState.NEW;
        // Paired with the requestStop call in disconnectFromRoom.
        executor.requestStart();
    }

    @Override
    public void connectToRoom(final RoomConnectionParameters connectionParameters) {
        // Stored on the caller's thread before the task is queued; signalingUrl and sendJoin read
        // it later on the executor.
        this.connectionParameters = connectionParameters;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                connectToRoomInternal();
            }
        });
    }

    private void connectToRoomInternal() {
        // Resets the state so that a client left in ERROR or CLOSED handles messages again after a
        // reconnect.
        roomState = ConnectionState.NEW;
        String url = signalingUrl();
        Log.d(TAG, "Connect to room: " + url);
        // Created once, on first connect, and reused by later reconnects.
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        // OkHttp calls these listener methods on its own threads, so each one reposts its work to
        // the executor to keep all state changes on one thread.
        webSocket = httpClient.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        sendJoin();
                    }
                });
            }

            @Override
            public void onMessage(WebSocket socket, final String text) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        onMessageInternal(text);
                    }
                });
            }

            @Override
            public void onFailure(WebSocket socket, final Throwable t, Response response) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        reportError("WebSocket error: " + t.getMessage());
                    }
                });
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                // Only logs; roomState is left as it is, so a server-side close alone does not
                // stop message handling or raise an error.
                Log.d(TAG, "WebSocket closed: " + code + " " + reason);
            }
        });
    }

    /** ws(s):// form of the API host, the signed login parameters and the call data. */
    private String signalingUrl() {
        String base = ApiConfig.host;
        if (base.startsWith("https://")) {
            base = "wss://" + base.substring("https://".length());
        } else if (base.startsWith("http://")) {
            base = "ws://" + base.substring("http://".length());
        }
        Map<String, String> login = RequestParams.getInstance().getLoginParams();
        String query = RequestSigner.toQueryString(RequestSigner.sign(login));
        CallData callData = connectionParameters.callData;
        // The call data string is appended raw after "&", and only when it is non-empty.
        if (callData != null && callData.getResult().length() > 0) {
            query = query + "&" + callData.getResult();
        }
        return base + SIGNALING_PATH + "?" + query;
    }

    private void sendJoin() {
        JSONObject json = new JSONObject();
        jsonPut(json, "type", "join");
        jsonPut(json, "room_id", connectionParameters.roomId);
        jsonPut(json, "caller_name", connectionParameters.callerName);
        jsonPut(json, "target_id", connectionParameters.targetId);
        jsonPut(json, "server_room_id", connectionParameters.serverRoomId);
        send(json);
    }

    private void onMessageInternal(String text) {
        // Frames that arrive after disconnect or after an error are dropped silently.
        if (roomState == ConnectionState.CLOSED || roomState == ConnectionState.ERROR) {
            return;
        }
        try {
            JSONObject json = new JSONObject(text);
            String type = json.optString("type");
            if ("joined".equals(type)) {
                onJoined(json);
            } else if ("offer".equals(type) || "answer".equals(type)) {
                // fromCanonicalForm maps the type string "offer" or "answer" to the matching
                // SessionDescription type. A missing "sdp" throws and is reported as a parse
                // error.
                events.onRemoteDescription(new SessionDescription(
                        SessionDescription.Type.fromCanonicalForm(type), json.getString("sdp")));
            } else if ("candidate".equals(type)) {
                events.onRemoteIceCandidate(toJavaCandidate(json));
            } else if ("bye".equals(type)) {
                // A missing "code" is passed on as 0.
                events.onChannelClose(json.optInt("code", 0));
            } else if ("hangup".equals(type)) {
                events.onChannelHandup(json.optInt("code", 0));
            } else if ("error".equals(type)) {
                // With a "message", the state becomes ERROR and onChannelErrorMessage is called
                // instead of onChannelError. Without one, the code string, which is empty if
                // absent, goes to reportError.
                if (json.has("message")) {
                    roomState = ConnectionState.ERROR;
                    events.onChannelErrorMessage(json.getString("message"));
                } else {
                    reportError(json.optString("code"));
                }
            } else {
                // An unknown type counts as an error, so it also stops all later message handling.
                reportError("Unexpected WebSocket message: " + text);
            }
        } catch (JSONException e) {
            reportError("WebSocket message JSON parsing error: " + e.toString());
        }
    }

    private void onJoined(JSONObject json) throws JSONException {
        // The state becomes CONNECTED before parsing. If a later field throws, onIceInfo has
        // already been called, reportError switches the state to ERROR and onConnectedToRoom is
        // never called.
        roomState = ConnectionState.CONNECTED;
        events.onIceInfo(json.optString("room_id", null), json.optString("ice_server_url", null));
        initiator = json.optBoolean("initiator", false);
        List<PeerConnection.IceServer> iceServers = new ArrayList<>();
        JSONArray servers = json.optJSONArray("ice_servers");
        if (servers != null) {
            for (int i = 0; i < servers.length(); i++) {
                JSONObject server = servers.getJSONObject(i);
                // Each entry needs "urls" as a single string. A missing username or credential
                // becomes an empty string.
                iceServers.add(new PeerConnection.IceServer(server.getString("urls"),
                        server.optString("username", ""), server.optString("credential", "")));
            }
        }
        SessionDescription offerSdp = null;
        if (json.has("offer")) {
            offerSdp = new SessionDescription(SessionDescription.Type.OFFER, json.getString("offer"));
        }
        // Stays null when "candidates" is absent, but becomes an empty list when the array is
        // present and empty.
        List<IceCandidate> candidates = null;
        JSONArray list = json.optJSONArray("candidates");
        if (list != null) {
            candidates = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                candidates.add(toJavaCandidate(list.getJSONObject(i)));
            }
        }
        events.onConnectedToRoom(new SignalingParameters(iceServers, initiator,
                json.optString("client_id", null), offerSdp, candidates));
    }

    @Override
    public void sendOfferSdp(final SessionDescription sdp) {
        sendSdp(sdp);
    }

    @Override
    public void sendAnswerSdp(final SessionDescription sdp) {
        sendSdp(sdp);
    }

    /**
     * canonicalForm yields the same "offer" or "answer" strings that onMessageInternal accepts on
     * receipt.
     */
    private void sendSdp(final SessionDescription sdp) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject json = new JSONObject();
                jsonPut(json, "type", sdp.type.canonicalForm());
                jsonPut(json, "sdp", sdp.description);
                send(json);
            }
        });
    }

    @Override
    public void sendLocalIceCandidate(final IceCandidate candidate) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject json = new JSONObject();
                jsonPut(json, "type", "candidate");
                // The "label" and "id" keys carry sdpMLineIndex and sdpMid, the same mapping
                // toJavaCandidate reads back.
                jsonPut(json, "label", candidate.sdpMLineIndex);
                jsonPut(json, "id", candidate.sdpMid);
                jsonPut(json, "candidate", candidate.sdp);
                send(json);
            }
        });
    }

    /**
     * Uses the passed parameters rather than the stored ones, and leaves the socket open.
     */
    @Override
    public void disconnectFromClient(final RoomConnectionParameters connectionParameters) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject json = new JSONObject();
                jsonPut(json, "type", "leave");
                jsonPut(json, "room_id", connectionParameters.roomId);
                jsonPut(json, "target_id", connectionParameters.targetId);
                send(json);
            }
        });
    }

    @Override
    public void disconnectFromRoom() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "Disconnect. Room state: " + roomState);
                if (webSocket != null) {
                    // "bye" is sent only after a successful join. The socket is then closed with
                    // the normal close code 1000, whatever the state.
                    if (roomState == ConnectionState.CONNECTED) {
                        JSONObject json = new JSONObject();
                        jsonPut(json, "type", "bye");
                        send(json);
                    }
                    webSocket.close(1000, "bye");
                    webSocket = null;
                }
                roomState = ConnectionState.CLOSED;
            }
        });
        // Called on the caller's thread right after the disconnect task is queued.
        executor.requestStop();
    }

    private void send(JSONObject json) {
        // Drops the message when no socket exists, that is, before connectToRoom or after
        // disconnectFromRoom.
        if (webSocket == null) {
            Log.w(TAG, "WebSocket not open; dropped " + json.optString("type"));
            return;
        }
        webSocket.send(json.toString());
    }

    private void reportError(final String errorMessage) {
        Log.e(TAG, errorMessage);
        // Every error is logged, but only the first one after a connect reaches onChannelError;
        // later ones are absorbed until connectToRoomInternal resets the state.
        if (roomState != ConnectionState.ERROR) {
            roomState = ConnectionState.ERROR;
            events.onChannelError(errorMessage);
        }
    }

    /**
     * Throws JSONException if "id", "label" or "candidate" is missing, or if "label" is not an
     * integer.
     */
    private static IceCandidate toJavaCandidate(JSONObject json) throws JSONException {
        return new IceCandidate(json.getString("id"), json.getInt("label"), json.getString("candidate"));
    }

    private static void jsonPut(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // Turns the checked exception from put into an unchecked one so the callers need no
            // try block.
            throw new RuntimeException(e);
        }
    }
}

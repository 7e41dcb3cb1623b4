package org.appspot.apprtc;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

import java.util.List;

/**
 * The signaling side of a call: joins the call room on the server, passes SDP and ICE candidates
 * between the two ends, and reports what the server says through SignalingEvents.
 */
public interface AppRTCClient {

    /** What CallActivity knows about the call when it connects: its ids and the contact data. */
    class RoomConnectionParameters {
        public final String roomId;
        public final String callerName;
        public final String targetId;
        /** The server's room id, when the call already has one (null for a new call). */
        public final String serverRoomId;
        public final CallData callData;

        public RoomConnectionParameters(String roomId, String callerName, String targetId,
                                        String serverRoomId, CallData callData) {
            this.roomId = roomId;
            this.callerName = callerName;
            this.targetId = targetId;
            this.serverRoomId = serverRoomId;
            this.callData = callData;
        }
    }

    /** Connects to the call room. Answers through SignalingEvents.onConnectedToRoom. */
    void connectToRoom(RoomConnectionParameters connectionParameters);

    void sendOfferSdp(final SessionDescription sdp);

    void sendAnswerSdp(final SessionDescription sdp);

    void sendLocalIceCandidate(final IceCandidate candidate);

    /** Tells the other end, through the server, that this end leaves the call. */
    void disconnectFromClient(RoomConnectionParameters connectionParameters);

    /** Closes the connection to the server. */
    void disconnectFromRoom();

    /** The room as the server describes it on joining. */
    class SignalingParameters {
        public final List<PeerConnection.IceServer> iceServers;
        public final boolean initiator;
        public final String clientId;
        public final SessionDescription offerSdp;
        public final List<IceCandidate> iceCandidates;

        public SignalingParameters(List<PeerConnection.IceServer> iceServers, boolean initiator,
                                   String clientId, SessionDescription offerSdp,
                                   List<IceCandidate> iceCandidates) {
            this.iceServers = iceServers;
            this.initiator = initiator;
            this.clientId = clientId;
            this.offerSdp = offerSdp;
            this.iceCandidates = iceCandidates;
        }
    }

    /** Signaling events, called on the client's own thread. */
    interface SignalingEvents {
        void onConnectedToRoom(final SignalingParameters params);

        /** The server's room id and the ICE server it chose, once it has them. */
        void onIceInfo(String roomId, String ice_server_url);

        void onRemoteDescription(final SessionDescription sdp);

        void onRemoteIceCandidate(final IceCandidate candidate);

        /** The room closed: 1 room not found, 2 an error, any other code the other end hung up. */
        void onChannelClose(int code);

        /** The server hung the call up (the code it gave). */
        void onChannelHandup(int code);

        /** An error, as the server's error code or a description. */
        void onChannelError(final String description);

        /** An error with a text meant for the user. */
        void onChannelErrorMessage(final String description);
    }
}

/*
 * One client object runs the media side of every call in a fixed order.
 * createPeerConnectionFactory resets per-call state and builds the factory; createPeerConnection
 * builds constraints, the peer connection and the local audio and optional camera tracks;
 * createOffer or createAnswer and setRemoteDescription run the SDP exchange; close disposes
 * everything. Most work, including the peer connection observers' follow-up, is posted to one
 * LooperExecutor thread, so it runs in the order it was posted. Remote ICE candidates wait in a
 * queue until both descriptions are set. SDP is rewritten to put the chosen codecs first, and
 * remote SDP also gets bitrate lines. Errors routed through reportError reach events only once.
 */
package org.appspot.apprtc;

import android.content.Context;
import android.util.Log;

import org.appspot.apprtc.util.LooperExecutor;
import org.webrtc.AudioTrack;
import org.webrtc.CameraEnumerationAndroid;
import org.webrtc.DataChannel;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.StatsObserver;
import org.webrtc.StatsReport;
import org.webrtc.VideoCapturerAndroid;
import org.webrtc.VideoRenderer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The media side of a call (one per process, getInstance()): the WebRTC peer connection factory,
 * the local audio and camera tracks, the peer connection with its offer/answer and candidates, and
 * periodic statistics. Every call runs on the client's own thread; the results go to
 * PeerConnectionEvents.
 */
public class PeerConnectionClient {
    public static final String VIDEO_TRACK_ID = "ARDAMSv0";
    public static final String AUDIO_TRACK_ID = "ARDAMSa0";
    private static final String TAG = "PCRTCClient";
    /**
     * Passed to initializeFieldTrials before each factory is built.
     */
    private static final String FIELD_TRIAL_AUTOMATIC_RESIZE = "WebRTC-MediaCodecVideoEncoder-AutomaticResize/Enabled/";
    private static final String VIDEO_CODEC_VP8 = "VP8";
    private static final String AUDIO_CODEC_OPUS = "opus";
    private static final String MAX_VIDEO_WIDTH_CONSTRAINT = "maxWidth";
    private static final String MIN_VIDEO_WIDTH_CONSTRAINT = "minWidth";
    private static final String MAX_VIDEO_HEIGHT_CONSTRAINT = "maxHeight";
    private static final String MIN_VIDEO_HEIGHT_CONSTRAINT = "minHeight";
    private static final String MAX_VIDEO_FPS_CONSTRAINT = "maxFrameRate";
    private static final String MIN_VIDEO_FPS_CONSTRAINT = "minFrameRate";
    private static final String DTLS_SRTP_KEY_AGREEMENT_CONSTRAINT = "DtlsSrtpKeyAgreement";
    /**
     * These caps limit the requested size and rate in createMediaConstraintsInternal. For example,
     * a request of 1920x1080 at 60 fps becomes 1280x1080 at 30 fps.
     */
    private static final int MAX_VIDEO_WIDTH = 1280;
    private static final int MAX_VIDEO_HEIGHT = 1280;
    private static final int MAX_VIDEO_FPS = 30;

    /**
     * Created eagerly when the class loads; its constructor starts the executor thread, which then
     * serves every call.
     */
    private static final PeerConnectionClient instance = new PeerConnectionClient();
    private final PCObserver pcObserver = new PCObserver();
    private final SDPObserver sdpObserver = new SDPObserver();
    /**
     * The one thread on which the posted work and the observer follow-up run in order.
     */
    private final LooperExecutor executor;

    private PeerConnectionFactory factory;
    private PeerConnection peerConnection;
    private VideoSource videoSource;
    private boolean videoCallEnabled;
    private boolean preferIsac;
    private String preferredVideoCodec;
    /**
     * Records whether stopVideoSource stopped the source, so that stop and restart each act only
     * when the state actually changes.
     */
    private boolean videoSourceStopped;
    /**
     * Set once by reportError and cleared when a factory is created. Most operations return early
     * while it is true.
     */
    private boolean isError;
    private Timer statsTimer;
    private VideoRenderer.Callbacks localRender;
    private VideoRenderer.Callbacks remoteRender;
    private AppRTCClient.SignalingParameters signalingParameters;
    private MediaConstraints pcConstraints;
    private MediaConstraints videoConstraints;
    private MediaConstraints audioConstraints;
    private MediaConstraints sdpMediaConstraints;
    private PeerConnectionParameters peerConnectionParameters;
    // Remote candidates that come before the remote description; added once it is set.
    private LinkedList<IceCandidate> queuedRemoteCandidates;
    private PeerConnectionEvents events;
    /**
     * Set true by createOffer and false by createAnswer; onSetSuccess reads it to work out which
     * description has just been set.
     */
    private boolean isInitiator;
    /**
     * The first SDP created in this call. onCreateSuccess treats a second one as an error, and
     * onSetSuccess hands this one to events.
     */
    private SessionDescription localSdp;
    private MediaStream mediaStream;
    /**
     * Counted in createMediaConstraintsInternal. Zero makes the call audio-only, and switchCamera
     * needs at least two.
     */
    private int numberOfCameras;
    private VideoCapturerAndroid videoCapturer;
    // Whether video is sent (setVideoEnabled); applied to the tracks once they exist.
    private boolean renderVideo;
    private VideoTrack localVideoTrack;
    private VideoTrack remoteVideoTrack;

    /** Media settings of a call, from CallActivity's intent extras. */
    public static class PeerConnectionParameters {
        public final boolean videoCallEnabled;
        public final boolean loopback;
        public final int videoWidth;
        public final int videoHeight;
        public final int videoFps;
        /**
         * In kbps. setRemoteDescription writes it as a b=AS line under the video m= line, and only
         * when it is above zero and this is a video call.
         */
        public final int videoStartBitrate;
        public final String videoCodec;
        public final boolean videoCodecHwAcceleration;
        /**
         * In kbps. It goes under the audio m= line when above zero.
         */
        public final int audioStartBitrate;
        /**
         * An exact "ISAC" sets preferIsac. "opus", in any letter case, is moved first only in
         * remote SDP.
         */
        public final String audioCodec;
        public final boolean cpuOveruseDetection;

        public PeerConnectionParameters(
                boolean videoCallEnabled, boolean loopback,
                int videoWidth, int videoHeight, int videoFps, int videoStartBitrate,
                String videoCodec, boolean videoCodecHwAcceleration,
                int audioStartBitrate, String audioCodec,
                boolean cpuOveruseDetection) {
            this.videoCallEnabled = videoCallEnabled;
            this.loopback = loopback;
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.videoFps = videoFps;
            this.videoStartBitrate = videoStartBitrate;
            this.videoCodec = videoCodec;
            this.videoCodecHwAcceleration = videoCodecHwAcceleration;
            this.audioStartBitrate = audioStartBitrate;
            this.audioCodec = audioCodec;
            this.cpuOveruseDetection = cpuOveruseDetection;
        }
    }

    /** Peer connection events, called on the client's thread. */
    public interface PeerConnectionEvents {
        void onLocalDescription(final SessionDescription sdp);

        void onIceCandidate(final IceCandidate candidate);

        /** ICE is checking the candidate pairs. */
        void onIceChecking();

        void onIceConnected();

        void onIceDisconnected();

        void onPeerConnectionClosed();

        void onPeerConnectionStatsReady(final StatsReport[] reports);

        void onPeerConnectionError(final String description);
    }

    private PeerConnectionClient() {
        // The executor is created and started once; the constructor is private, so getInstance is
        // the only way to reach it.
        executor = new LooperExecutor();
        // Started once; the client is a singleton that outlives each call.
        executor.requestStart();
    }

    public static PeerConnectionClient getInstance() {
        return instance;
    }

    public void createPeerConnectionFactory(final Context context, final EglBase.Context renderEGLContext,
                                            final PeerConnectionParameters peerConnectionParameters,
                                            final PeerConnectionEvents events) {
        // These fields are set on the caller's thread, and the factory is then built on the
        // executor. createPeerConnection checks peerConnectionParameters to make sure this method
        // ran first.
        this.peerConnectionParameters = peerConnectionParameters;
        this.events = events;
        videoCallEnabled = peerConnectionParameters.videoCallEnabled;
        // Reset variables to initial states.
        factory = null;
        peerConnection = null;
        preferIsac = false;
        videoSourceStopped = false;
        isError = false;
        queuedRemoteCandidates = null;
        localSdp = null;
        mediaStream = null;
        videoCapturer = null;
        // Each new call starts with video enabled until setVideoEnabled(false) is called.
        renderVideo = true;
        localVideoTrack = null;
        remoteVideoTrack = null;
        // A fresh Timer for each call, because close cancels the previous one and a cancelled
        // Timer cannot schedule again.
        statsTimer = new Timer();

        executor.execute(new Runnable() {
            @Override
            public void run() {
                createPeerConnectionFactoryInternal(context, renderEGLContext);
            }
        });
    }

    public void createPeerConnection(final VideoRenderer.Callbacks localRender,
                                     final VideoRenderer.Callbacks remoteRender,
                                     final AppRTCClient.SignalingParameters signalingParameters) {
        // Without createPeerConnectionFactory the parameters are null and no constraints could be
        // built, so the call is only logged.
        if (peerConnectionParameters == null) {
            Log.e(TAG, "Creating peer connection without initializing factory.");
            return;
        }
        this.localRender = localRender;
        this.remoteRender = remoteRender;
        this.signalingParameters = signalingParameters;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Constraints come first because createPeerConnectionInternal uses pcConstraints,
                // videoConstraints and audioConstraints. Both steps run in one task, after the
                // factory task that was posted earlier.
                createMediaConstraintsInternal();
                createPeerConnectionInternal();
            }
        });
    }

    public void close() {
        // Posted behind any pending work, so tasks queued before close still run before anything
        // is disposed.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                closeInternal();
            }
        });
    }

    private void createPeerConnectionFactoryInternal(Context context, EglBase.Context renderEGLContext) {
        Log.d(TAG, "Create peer connection factory. Use video: " + peerConnectionParameters.videoCallEnabled);
        isError = false;
        PeerConnectionFactory.initializeFieldTrials(FIELD_TRIAL_AUTOMATIC_RESIZE);

        // VP8 is used unless a video call names another codec.
        preferredVideoCodec = VIDEO_CODEC_VP8;
        if (videoCallEnabled && peerConnectionParameters.videoCodec != null) {
            preferredVideoCodec = peerConnectionParameters.videoCodec;
        }
        preferIsac = peerConnectionParameters.audioCodec != null
                && peerConnectionParameters.audioCodec.equals("ISAC");

        // A failure here goes straight to events without setting isError, and the factory is built
        // anyway.
        if (!PeerConnectionFactory.initializeAndroidGlobals(context, true, true,
                peerConnectionParameters.videoCodecHwAcceleration)) {
            events.onPeerConnectionError("Failed to initializeAndroidGlobals");
        }
        factory = new PeerConnectionFactory();
        if (peerConnectionParameters.loopback) {
            PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
            // A zero mask ignores no network type, which loopback calls rely on.
            options.networkIgnoreMask = 0;
            factory.setOptions(options);
        }
        if (videoCallEnabled) {
            // The render EGL context is given as both the local and the remote context for
            // hardware video coding.
            factory.setVideoHwAccelerationOptions(renderEGLContext, renderEGLContext);
        }
        Log.d(TAG, "Peer connection factory created.");
    }

    private void createMediaConstraintsInternal() {
        pcConstraints = new MediaConstraints();
        // Enable DTLS for normal calls and disable for loopback calls.
        pcConstraints.optional.add(new MediaConstraints.KeyValuePair(DTLS_SRTP_KEY_AGREEMENT_CONSTRAINT,
                peerConnectionParameters.loopback ? "false" : "true"));

        // With no camera, the rest of this call is audio-only: videoCallEnabled also controls
        // track creation, SDP codec rewriting and switchCamera.
        numberOfCameras = CameraEnumerationAndroid.getDeviceCount();
        if (numberOfCameras == 0) {
            Log.w(TAG, "No camera on device. Switch to audio only call.");
            videoCallEnabled = false;
        }
        if (videoCallEnabled) {
            videoConstraints = new MediaConstraints();
            // Min and max get the same value, which asks for an exact size. If either dimension is
            // zero or negative, no size constraint is added at all.
            int videoWidth = Math.min(peerConnectionParameters.videoWidth, MAX_VIDEO_WIDTH);
            int videoHeight = Math.min(peerConnectionParameters.videoHeight, MAX_VIDEO_HEIGHT);
            if (videoWidth > 0 && videoHeight > 0) {
                videoConstraints.mandatory.add(new MediaConstraints.KeyValuePair(MIN_VIDEO_WIDTH_CONSTRAINT, Integer.toString(videoWidth)));
                videoConstraints.mandatory.add(new MediaConstraints.KeyValuePair(MAX_VIDEO_WIDTH_CONSTRAINT, Integer.toString(videoWidth)));
                videoConstraints.mandatory.add(new MediaConstraints.KeyValuePair(MIN_VIDEO_HEIGHT_CONSTRAINT, Integer.toString(videoHeight)));
                videoConstraints.mandatory.add(new MediaConstraints.KeyValuePair(MAX_VIDEO_HEIGHT_CONSTRAINT, Integer.toString(videoHeight)));
            }
            // The same rule applies to the frame rate: capped at 30, pinned as both min and max,
            // and skipped when zero or below.
            int videoFps = Math.min(peerConnectionParameters.videoFps, MAX_VIDEO_FPS);
            if (videoFps > 0) {
                videoConstraints.mandatory.add(new MediaConstraints.KeyValuePair(MIN_VIDEO_FPS_CONSTRAINT, Integer.toString(videoFps)));
                videoConstraints.mandatory.add(new MediaConstraints.KeyValuePair(MAX_VIDEO_FPS_CONSTRAINT, Integer.toString(videoFps)));
            }
        }

        audioConstraints = new MediaConstraints();
        if (!peerConnectionParameters.cpuOveruseDetection) {
            // The key is added only to turn CPU overuse detection off; when the parameter is true,
            // nothing is added.
            pcConstraints.optional.add(new MediaConstraints.KeyValuePair("googCpuOveruseDetection", "false"));
        }

        sdpMediaConstraints = new MediaConstraints();
        sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        // Video is asked for from the other end in video calls and also in loopback, even when no
        // camera was found.
        sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo",
                (videoCallEnabled || peerConnectionParameters.loopback) ? "true" : "false"));
    }

    private void createPeerConnectionInternal() {
        // A null factory means the factory task never built one or close already disposed it.
        if (factory == null || isError) {
            Log.e(TAG, "Peerconnection factory is not created");
            return;
        }
        Log.d(TAG, "Create peer connection.");
        // A non-null queue makes addRemoteIceCandidate hold candidates; drainCandidates empties it
        // and sets it to null.
        queuedRemoteCandidates = new LinkedList<>();

        PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(signalingParameters.iceServers);
        // Max-bundle with required RTCP mux carries all media over one transport.
        rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
        rtcConfig.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
        peerConnection = factory.createPeerConnection(rtcConfig, pcConstraints, pcObserver);
        isInitiator = false;

        mediaStream = factory.createLocalMediaStream("ARDAMS");
        if (videoCallEnabled) {
            // Camera 0 is the default. It is replaced by the front camera only when there are two
            // or more cameras and a front one has a name.
            String cameraDeviceName = CameraEnumerationAndroid.getDeviceName(0);
            String frontCameraDeviceName = CameraEnumerationAndroid.getNameOfFrontFacingDevice();
            if (numberOfCameras > 1 && frontCameraDeviceName != null) {
                cameraDeviceName = frontCameraDeviceName;
            }
            Log.d(TAG, "Opening camera: " + cameraDeviceName);
            videoCapturer = VideoCapturerAndroid.create(cameraDeviceName, null);
            if (videoCapturer == null) {
                // Returns before the audio track and addStream, so in this case the peer
                // connection gets no local stream.
                reportError("Failed to open camera");
                return;
            }
            mediaStream.addTrack(createVideoTrack(videoCapturer));
        }
        // The audio track is always added; the video track only in video calls that opened a
        // camera.
        AudioTrack audioTrack = factory.createAudioTrack(AUDIO_TRACK_ID, factory.createAudioSource(audioConstraints));
        audioTrack.setEnabled(true);
        mediaStream.addTrack(audioTrack);
        peerConnection.addStream(mediaStream);
        Log.d(TAG, "Peer connection created.");
    }

    private void closeInternal() {
        Log.d(TAG, "Closing peer connection.");
        // Stops the periodic stats before the peer connection they read is disposed.
        statsTimer.cancel();
        if (peerConnection != null) {
            peerConnection.dispose();
            peerConnection = null;
        }
        if (videoSource != null) {
            videoSource.dispose();
            videoSource = null;
        }
        if (factory != null) {
            // The factory is disposed last, after the connection and source that came from it.
            factory.dispose();
            factory = null;
        }
        Log.d(TAG, "Closing peer connection done.");
        // Fires even when nothing had been created.
        events.onPeerConnectionClosed();
    }

    private void getStats() {
        if (peerConnection == null || isError) {
            return;
        }
        // The observer's result goes to events directly, without being posted to the executor.
        boolean success = peerConnection.getStats(new StatsObserver() {
            @Override
            public void onComplete(final StatsReport[] reports) {
                events.onPeerConnectionStatsReady(reports);
            }
        }, null);
        if (!success) {
            Log.e(TAG, "getStats() returns false!");
        }
    }

    /** Reports the statistics every periodMs while enabled. */
    public void enableStatsEvents(boolean enable, int periodMs) {
        if (enable) {
            try {
                // The first run comes at once and the rest every periodMs. Each tick posts
                // getStats to the executor, so it is ordered with the other work.
                statsTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                getStats();
                            }
                        });
                    }
                }, 0, periodMs);
            } catch (Exception e) {
                Log.e(TAG, "Can not schedule statistics timer", e);
            }
        } else {
            // Cancelling ends the repeating task, and the new Timer lets a later enable schedule
            // again.
            statsTimer.cancel();
            statsTimer = new Timer();
        }
    }

    /** Sends (true) or stops sending (false) the local video, and shows or hides the remote one. */
    public void setVideoEnabled(final boolean enable) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Stored so that tracks created later, in createVideoTrack and onAddStream, start
                // in the same state.
                renderVideo = enable;
                if (localVideoTrack != null) {
                    localVideoTrack.setEnabled(renderVideo);
                }
                if (remoteVideoTrack != null) {
                    remoteVideoTrack.setEnabled(renderVideo);
                }
            }
        });
    }

    public void createOffer() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (peerConnection != null && !isError) {
                    Log.d(TAG, "PC Create OFFER");
                    // Set before the offer is created so that onSetSuccess follows the offerer's
                    // order.
                    isInitiator = true;
                    peerConnection.createOffer(sdpObserver, sdpMediaConstraints);
                }
            }
        });
    }

    public void createAnswer() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (peerConnection != null && !isError) {
                    Log.d(TAG, "PC create ANSWER");
                    isInitiator = false;
                    peerConnection.createAnswer(sdpObserver, sdpMediaConstraints);
                }
            }
        });
    }

    public void addRemoteIceCandidate(final IceCandidate candidate) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (peerConnection != null && !isError) {
                    // While the queue exists, candidates wait for drainCandidates; afterwards they
                    // go to the connection directly.
                    if (queuedRemoteCandidates != null) {
                        queuedRemoteCandidates.add(candidate);
                    } else {
                        peerConnection.addIceCandidate(candidate);
                    }
                }
            }
        });
    }

    public void setRemoteDescription(final SessionDescription sdp) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (peerConnection == null || isError) {
                    return;
                }
                // The remote text is rewritten in steps: ISAC moved first if chosen, otherwise
                // opus if named; the video codec moved first in video calls; b=AS lines added for
                // positive start bitrates. For example, an audioStartBitrate of 32 adds "b=AS:32"
                // under the m=audio line.
                String sdpDescription = sdp.description;
                if (preferIsac) {
                    sdpDescription = preferCodec(sdpDescription, "ISAC", true);
                } else if (peerConnectionParameters.audioCodec != null
                        && peerConnectionParameters.audioCodec.equalsIgnoreCase(AUDIO_CODEC_OPUS)) {
                    sdpDescription = preferCodec(sdpDescription, AUDIO_CODEC_OPUS, true);
                }
                if (videoCallEnabled) {
                    sdpDescription = preferCodec(sdpDescription, preferredVideoCodec, false);
                }
                if (peerConnectionParameters.audioStartBitrate > 0) {
                    sdpDescription = setBandwidth(sdpDescription, "audio", peerConnectionParameters.audioStartBitrate);
                }
                if (videoCallEnabled && peerConnectionParameters.videoStartBitrate > 0) {
                    sdpDescription = setBandwidth(sdpDescription, "video", peerConnectionParameters.videoStartBitrate);
                }
                Log.d(TAG, "Set remote SDP.");
                // The type is kept and only the text is replaced.
                peerConnection.setRemoteDescription(sdpObserver, new SessionDescription(sdp.type, sdpDescription));
            }
        });
    }

    public void stopVideoSource() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (videoSource != null && !videoSourceStopped) {
                    Log.d(TAG, "Stop video source.");
                    videoSource.stop();
                    videoSourceStopped = true;
                }
            }
        });
    }

    public void startVideoSource() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (videoSource != null && videoSourceStopped) {
                    Log.d(TAG, "Restart video source.");
                    videoSource.restart();
                    videoSourceStopped = false;
                }
            }
        });
    }

    /** Switches between the front and the back camera, when there are two. */
    public void switchCamera() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Each failing condition is logged together and the switch is skipped.
                if (!videoCallEnabled || numberOfCameras < 2 || isError || videoCapturer == null) {
                    Log.e(TAG, "Failed to switch camera. Video: " + videoCallEnabled + ". Error : "
                            + isError + ". Number of cameras: " + numberOfCameras);
                    return;
                }
                Log.d(TAG, "Switch camera");
                videoCapturer.switchCamera(null);
            }
        });
    }

    private void reportError(final String errorMessage) {
        Log.e(TAG, "Peerconnection error: " + errorMessage);
        // The log is written at once, but the event and the isError flag are set on the executor.
        // Tasks already queued may still run before isError becomes true.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Only the first error reaches events; later ones are only logged.
                if (!isError) {
                    events.onPeerConnectionError(errorMessage);
                    isError = true;
                }
            }
        });
    }

    private VideoTrack createVideoTrack(VideoCapturerAndroid capturer) {
        // The source is kept in videoSource so it can be stopped, restarted and disposed.
        videoSource = factory.createVideoSource(capturer, videoConstraints);
        localVideoTrack = factory.createVideoTrack(VIDEO_TRACK_ID, videoSource);
        // The track starts in the current renderVideo state.
        localVideoTrack.setEnabled(renderVideo);
        localVideoTrack.addRenderer(new VideoRenderer(localRender));
        return localVideoTrack;
    }

    /** Adds "b=AS:bitrateKbps" under the first m= line of the given media. */
    private static String setBandwidth(String sdpDescription, String media, int bitrateKbps) {
        // Splits on CRLF and inserts after the first matching m= line only. For example, "v=0",
        // "m=audio 9 ..." with media "audio" and 32 gives "v=0", "m=audio 9 ...", "b=AS:32". Every
        // output line, the last included, ends with CRLF.
        String[] lines = sdpDescription.split("\r\n");
        StringBuilder newSdp = new StringBuilder();
        boolean added = false;
        for (String line : lines) {
            newSdp.append(line).append("\r\n");
            if (!added && line.startsWith("m=" + media)) {
                newSdp.append("b=AS:").append(bitrateKbps).append("\r\n");
                added = true;
            }
        }
        return newSdp.toString();
    }

    /** Moves the payload type of codec to the front of the audio or video m= line. */
    private static String preferCodec(String sdpDescription, String codec, boolean isAudio) {
        String[] lines = sdpDescription.split("\r\n");
        int mLineIndex = -1;
        String codecPayloadType = null;
        String mediaDescription = isAudio ? "m=audio " : "m=video ";
        // The loop stops once both the m= line and a payload type are found. The rtpmap line is
        // searched in line order across the whole SDP, not only inside that media section.
        for (int i = 0; i < lines.length && (mLineIndex == -1 || codecPayloadType == null); i++) {
            if (lines[i].startsWith(mediaDescription)) {
                mLineIndex = i;
                continue;
            }
            String prefix = "a=rtpmap:";
            if (lines[i].startsWith(prefix) && lines[i].contains(" " + codec + "/")) {
                // The payload type is the text between the prefix and the first space, so
                // "a=rtpmap:111 opus/48000/2" gives "111".
                codecPayloadType = lines[i].substring(prefix.length(), lines[i].indexOf(' '));
            }
        }
        // If either one is missing, the SDP comes back unchanged.
        if (mLineIndex == -1 || codecPayloadType == null) {
            Log.w(TAG, "No " + mediaDescription + "line or no " + codec + " payload type, so can't prefer it");
            return sdpDescription;
        }
        String[] origMLineParts = lines[mLineIndex].split(" ");
        // With three parts or fewer there are no formats to reorder, so the line is kept as it is.
        if (origMLineParts.length > 3) {
            List<String> newMLine = new ArrayList<>();
            // Format is: m=<media> <port> <proto> <fmt> ...
            newMLine.add(origMLineParts[0]);
            newMLine.add(origMLineParts[1]);
            newMLine.add(origMLineParts[2]);
            // The chosen type goes first and its old place is dropped. For example, "m=audio 9
            // UDP/TLS/RTP/SAVPF 103 111 9" with 111 becomes "m=audio 9 UDP/TLS/RTP/SAVPF 111 103
            // 9".
            newMLine.add(codecPayloadType);
            for (int i = 3; i < origMLineParts.length; i++) {
                if (!origMLineParts[i].equals(codecPayloadType)) {
                    newMLine.add(origMLineParts[i]);
                }
            }
            lines[mLineIndex] = android.text.TextUtils.join(" ", newMLine);
        }
        // Rejoins the lines with CRLF after each one, including the last.
        StringBuilder newSdpDescription = new StringBuilder();
        for (String line : lines) {
            newSdpDescription.append(line).append("\r\n");
        }
        return newSdpDescription.toString();
    }

    private void drainCandidates() {
        // Called from onSetSuccess once both descriptions are set. Candidates are added in arrival
        // order, and setting the queue to null sends later ones straight to addIceCandidate.
        if (queuedRemoteCandidates != null) {
            Log.d(TAG, "Add " + queuedRemoteCandidates.size() + " remote candidates");
            for (IceCandidate candidate : queuedRemoteCandidates) {
                peerConnection.addIceCandidate(candidate);
            }
            queuedRemoteCandidates = null;
        }
    }

    // Implementation detail: observe ICE & stream changes and react accordingly.
    private class PCObserver implements PeerConnection.Observer {
        @Override
        public void onIceCandidate(final IceCandidate candidate) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Local candidates go to events on the executor, so signaling can send them to
                    // the other end.
                    events.onIceCandidate(candidate);
                }
            });
        }

        @Override
        public void onSignalingChange(PeerConnection.SignalingState newState) {
            Log.d(TAG, "SignalingState: " + newState);
        }

        @Override
        public void onIceConnectionChange(final PeerConnection.IceConnectionState newState) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "IceConnectionState: " + newState);
                    if (newState == PeerConnection.IceConnectionState.CHECKING) {
                        events.onIceChecking();
                    } else if (newState == PeerConnection.IceConnectionState.CONNECTED) {
                        events.onIceConnected();
                    } else if (newState == PeerConnection.IceConnectionState.DISCONNECTED) {
                        events.onIceDisconnected();
                    } else if (newState == PeerConnection.IceConnectionState.FAILED) {
                        // A failed ICE connection becomes an error that stops later steps, while
                        // DISCONNECTED only notifies.
                        reportError("ICE connection failed.");
                    }
                }
            });
        }

        @Override
        public void onIceConnectionReceivingChange(boolean receiving) {
            Log.d(TAG, "IceConnectionReceiving changed to " + receiving);
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
            Log.d(TAG, "IceGatheringState: " + newState);
        }

        @Override
        public void onAddStream(final MediaStream stream) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (peerConnection == null || isError) {
                        return;
                    }
                    // A remote stream with more than one audio or video track is rejected as an
                    // error.
                    if (stream.audioTracks.size() > 1 || stream.videoTracks.size() > 1) {
                        reportError("Weird-looking stream: " + stream);
                        return;
                    }
                    if (stream.videoTracks.size() == 1) {
                        remoteVideoTrack = stream.videoTracks.get(0);
                        // The remote track follows renderVideo, so setVideoEnabled also shows or
                        // hides it.
                        remoteVideoTrack.setEnabled(renderVideo);
                        remoteVideoTrack.addRenderer(new VideoRenderer(remoteRender));
                    }
                }
            });
        }

        @Override
        public void onRemoveStream(final MediaStream stream) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Only drops the reference; the renderer that was added is not removed here.
                    remoteVideoTrack = null;
                }
            });
        }

        @Override
        public void onDataChannel(final DataChannel dc) {
            // Any incoming data channel is treated as an error.
            reportError("AppRTC doesn't use data channels, but got: " + dc.label() + " anyway!");
        }

        @Override
        public void onRenegotiationNeeded() {
            // No need to do anything; AppRTC follows a pre-agreed-upon signaling/negotiation protocol.
        }
    }

    // Implementation detail: handle offer creation/signaling and answer setting,
    // as well as adding remote ICE candidates once the answer SDP is set.
    private class SDPObserver implements SdpObserver {
        @Override
        public void onCreateSuccess(final SessionDescription origSdp) {
            // A non-null localSdp means an SDP was already created for this call. This check runs
            // on the observer's thread, not on the executor.
            if (localSdp != null) {
                reportError("Multiple SDP create.");
                return;
            }
            String sdpDescription = origSdp.description;
            // Local SDP prefers ISAC and the video codec, but not opus, and gets no bandwidth
            // lines.
            if (preferIsac) {
                sdpDescription = preferCodec(sdpDescription, "ISAC", true);
            }
            if (videoCallEnabled) {
                sdpDescription = preferCodec(sdpDescription, preferredVideoCodec, false);
            }
            final SessionDescription sdp = new SessionDescription(origSdp.type, sdpDescription);
            // Stored before posting so that onSetSuccess can hand it to events once it has been
            // set.
            localSdp = sdp;
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (peerConnection != null && !isError) {
                        Log.d(TAG, "Set local SDP from " + sdp.type);
                        peerConnection.setLocalDescription(sdpObserver, sdp);
                    }
                }
            });
        }

        @Override
        public void onSetSuccess() {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (peerConnection == null || isError) {
                        return;
                    }
                    // Offerer: createOffer, then the local description is set while no remote one
                    // exists, so onLocalDescription fires; later the answer is set and candidates
                    // drain. Answerer: the remote description is set first and only logged; then
                    // createAnswer sets the local one, which fires onLocalDescription and then
                    // drains candidates.
                    if (isInitiator) {
                        // For offering peer connection we first create offer and set
                        // local SDP, then after receiving answer set remote SDP.
                        if (peerConnection.getRemoteDescription() == null) {
                            Log.d(TAG, "Local SDP set succesfully");
                            events.onLocalDescription(localSdp);
                        } else {
                            Log.d(TAG, "Remote SDP set succesfully");
                            drainCandidates();
                        }
                    } else {
                        // For answering peer connection we set remote SDP and then
                        // create answer and set local SDP.
                        if (peerConnection.getLocalDescription() != null) {
                            Log.d(TAG, "Local SDP set succesfully");
                            events.onLocalDescription(localSdp);
                            drainCandidates();
                        } else {
                            Log.d(TAG, "Remote SDP set succesfully");
                        }
                    }
                }
            });
        }

        @Override
        public void onCreateFailure(final String error) {
            // Creation and setting failures both go through reportError, so only the first error
            // reaches events and isError blocks later steps.
            reportError("createSDP error: " + error);
        }

        @Override
        public void onSetFailure(final String error) {
            reportError("setSDP error: " + error);
        }
    }
}

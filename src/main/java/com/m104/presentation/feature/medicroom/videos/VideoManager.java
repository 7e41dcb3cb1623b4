/*
 * Keeps one shared registry of Twilio Video rooms and the call state around them, keyed by
 * chatroom type through a type-to-room-name map. Callers connect through connectRoom, which hands
 * the SDK a RoomListener. That listener, and the RemoteParticipantListener it attaches to each
 * remote participant, first update the status and participant helpers here and then dispatch Flux
 * actions carrying an action id. VideoConversationStore turns those actions into typed change
 * events. Teardown runs from disconnectRoom into VideoRoomHelper.disconnect and then release,
 * which clears rooms, participants, statuses, sounds, audio focus and the whole type-to-name map
 * in one pass.
 */
package com.m104.presentation.feature.medicroom.videos;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.privitra.modules.common.util.SharedPrefUtil;
import com.privitra.modules.common.util.StringUtil;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.feature.medicroom.com.m104.flux.Action;
import com.m104.presentation.feature.medicroom.com.m104.flux.ActionCreator;
import com.m104.presentation.feature.medicroom.com.m104.flux.Dispatcher;
import com.m104.presentation.feature.medicroom.com.m104.flux.stores.AbstractStore.FluxChangeEvent;
import com.m104.presentation.feature.medicroom.com.m104.flux.stores.BaseStore;
import com.m104.presentation.feature.medicroom.com.util.PermissionCheckUtil;
import com.m104.presentation.feature.medicroom.inerfaces.StatusHandler;
import com.m104.presentation.feature.medicroom.models.CallType;
import com.m104.presentation.feature.medicroom.models.TargetRole;
import com.m104.presentation.feature.medicroom.voices.AudioFocusHelper;
import com.m104.presentation.feature.medicroom.voices.SoundPoolManager;
import com.m104.presentation.util.rx.RxTimerManager;
import com.twilio.video.ConnectOptions;
import com.twilio.video.LocalAudioTrack;
import com.twilio.video.LocalParticipant;
import com.twilio.video.LocalVideoTrack;
import com.twilio.video.NetworkQualityLevel;
import com.twilio.video.Participant;
import com.twilio.video.RemoteAudioTrack;
import com.twilio.video.RemoteAudioTrackPublication;
import com.twilio.video.RemoteDataTrack;
import com.twilio.video.RemoteDataTrackPublication;
import com.twilio.video.RemoteParticipant;
import com.twilio.video.RemoteVideoTrack;
import com.twilio.video.RemoteVideoTrackPublication;
import com.twilio.video.Room;
import com.twilio.video.TwilioException;
import com.twilio.video.Video;
import com.twilio.video.VideoCapturer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import timber.log.Timber;

/**
 * Reached only through newInstance, and every listener calls back into that same instance, so all
 * rooms share one set of helpers, one pair of local tracks and one camera capturer.
 */
public class VideoManager implements StatusHandler {

    /**
     * Assigned once in initial() and never reassigned in this class; the mic and focus methods
     * below delegate to it.
     */
    private AudioFocusHelper mAudioFocusHelper;

    public static final String LOCAL_AUDIO_TRACK_NAME = "mic";

    public static final String LOCAL_VIDEO_TRACK_NAME = "camera";

    /**
     * SharedPreferences key for the speaker state; release() removes it so the next call does not
     * start from a stored value.
     */
    public static final String TAG_VIDEO_SPEAKER_STATUS = "TAG_VIDEO_SPEAKER_STATUS";

    /**
     * SharedPreferences key for the video state, removed together with the speaker key in
     * release().
     */
    public static final String TAG_VIDEO_VIDEO_STATUS = "TAG_VIDEO_VIDEO_STATUS";

    public static final String TAG_VIDEO_WAIT_60_SECONDS = "TAG_VIDEO_WAIT_60_SECONDS";

    public static final String TAG_VIDEO_WAIT_60_SECONDS_RECONNECTING = "TAG_VIDEO_WAIT_60_SECONDS_RECONNECTING";

    /**
     * Holds the rooms by name, the per-room caller flags, the shared local tracks, the camera
     * capturer and the remote participant lists.
     */
    private VideoRoomHelper mVideoRoomHelper;

    /**
     * Connection status per room name, written by the RoomListener callbacks and by the public
     * status setters.
     */
    private VideoConnectStatusHelper mVideoConnectStatusHelper;

    /**
     * Connected or disconnected status per participant identity, per room name.
     */
    private VideoParticipantStatusHelper mVideoParticipantStatusHelper;

    /**
     * Last recording state per room name, written by the recording callbacks of RoomListener.
     */
    private VideoRecordingStatusHelper mVideoRecordingStatusHelper;

    /**
     * Maps a chatroom type, such as the "TAG_BASIC_CHAT_CLIENT" key the listeners use, to the room
     * name that keys every helper map. Most public methods take a type and resolve it here, while
     * the ByRoomName variants skip this step. synchronizedMap makes each single get and put
     * atomic, and release() empties the whole map.
     */
    private final Map<String, String> chatroomNameMap = Collections.synchronizedMap(new HashMap<>());

    /**
     * Reset to NO_TYPE by release(); only isNoType and the no-argument isCaller read it.
     */
    private CallType callType = CallType.NO_TYPE;

    /**
     * Starts as GIVER and is left unchanged by release(), so the last value set carries into the
     * next call.
     */
    private TargetRole targetRole = TargetRole.GIVER;

    /**
     * Changed only by setAccessToken and left unchanged by release().
     */
    private String accessToken;

    // 存放來自 js 端的 payload 資料
    private String jsPayload;

    /**
     * Empty: nothing is restored from the bundle, so all state here lasts only as long as the
     * shared instance.
     */
    @Override
    public void onRestore(Bundle savedInstanceState) {
    }

    /**
     * Likewise writes nothing to the bundle, so a recreated screen depends on the shared instance
     * still holding its rooms.
     */
    @Override
    public void onSaved(Bundle outState) {
    }

    /**
     * Despite its name this always returns the single instance held by InnerHelper; no call ever
     * builds a new manager.
     */
    public static VideoManager newInstance() {
        return InnerHelper.vmgr;
    }

    /**
     * Holder idiom: the JVM initializes this class on the first read of vmgr, so the manager is
     * built lazily and exactly once, even when several threads call newInstance at the same
     * moment.
     */
    private static class InnerHelper {
        private static final VideoManager vmgr = new VideoManager();
    }

    /**
     * Private, so newInstance is the only way to obtain a manager.
     */
    private VideoManager() {
        this.initial();
    }

    /**
     * Creates every helper before any public method can run, which is why most null checks in this
     * class only guard the field type. The speakerphone is disabled once, when the instance is
     * first built.
     */
    private void initial() {
        mVideoRoomHelper = new VideoRoomHelper();
        mVideoConnectStatusHelper = new VideoConnectStatusHelper();
        mVideoParticipantStatusHelper = new VideoParticipantStatusHelper();
        mVideoRecordingStatusHelper = new VideoRecordingStatusHelper();
        mAudioFocusHelper = new AudioFocusHelper(MainApplication.getInstance());
        mAudioFocusHelper.disableSpeakerPhone();
    }

    // 搶奪音頻焦點
    public void setAudioFocus(boolean isfocus) {
        if (mAudioFocusHelper != null) {
            mAudioFocusHelper.setAudioFocus(isfocus);
        }
    }

    // 麥克風開
    public void micOn() {
        if (mAudioFocusHelper != null) {
            mAudioFocusHelper.enableMic();
        }
    }

    // 麥克風關
    public void micOff() {
        if (mAudioFocusHelper != null) {
            mAudioFocusHelper.disableMic();
        }
    }

    // 麥克風狀態
    public boolean isMicOn() {
        // Returns false both when the mic is off and when there is no helper, so a false result
        // cannot tell the two apart.
        if (mAudioFocusHelper != null) {
            return mAudioFocusHelper.isMicOn();
        }
        return false;
    }

    /******************* 設定房間token *********************/

    public void setAccessToken(String accessToken) {
        // Stored only; nothing in this class reads the token except getAccessToken.
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /******************* 房間名稱 *********************/

    public void setChatroomName(String chatroomType, String chatroomName) {
        // Both arguments must be non-empty, or an IllegalArgumentException is thrown before the
        // map is touched. A second call for the same type replaces the earlier name, so only one
        // room name per type is tracked.
        if (StringUtil.isNullOrEmpty(chatroomType)) {
            throw new IllegalArgumentException("chatroom type is null.");
        }

        if (StringUtil.isNullOrEmpty(chatroomName)) {
            throw new IllegalArgumentException("chatroom Name is null.");
        }

        chatroomNameMap.put(chatroomType, chatroomName);
    }

    /**
     * Returns "" for a null or empty type, but null for a type that was never registered or was
     * cleared by release(). Downstream lookups with that key find nothing, so the queries give
     * false, null, 0 or NO_STATUS. The setters, however, write their value under the null key.
     */
    public String getChatroomName(String chatroomType) {
        if (!StringUtil.isNullOrEmpty(chatroomType)) {
            return chatroomNameMap.get(chatroomType);
        }
        return "";
    }


    /******************* Room連線控制 *********************/

    public Room connectRoom(Context context, ConnectOptions connectOptions, Room.Listener roomListener) {

        // Video.connect returns the Room at once and reports the outcome later through
        // roomListener, so the room is registered under its name before any result is known. The
        // name comes from connectOptions, and it must equal what setChatroomName stored for the
        // type, or the type-based lookups will not find this room.
        Room room = Video.connect(context, connectOptions, roomListener);

        if (mVideoRoomHelper != null) {
            mVideoRoomHelper.setRoom(room.getName(), room);
        }

        return room;
    }

    /**
     * Wraps the action id and the type in an anonymous RoomListener with no overrides, since the
     * abstract class already implements every callback. Room events are then dispatched with this
     * actionId.
     */
    public Room connectRoom(Context context, ConnectOptions connectOptions, String chatroomType, long actionId) {
        return connectRoom(context, connectOptions, new RoomListener(actionId, chatroomType) {
            //escape implement.
        });
    }

    /******************* 是否為發起 Room 連線 *********************/
    public boolean isCaller(String chatroomType){
        // Reads the per-room flag kept by VideoRoomHelper. The no-argument isCaller reads callType
        // instead, and the two are set independently.
        if(mVideoRoomHelper != null){
            return mVideoRoomHelper.isCaller(getChatroomName(chatroomType));
        }
        return false;
    }

    /**
     * Does nothing when the type has no registered name, because the helper skips null and empty
     * names.
     */
    public void setCaller(String chatroomType, boolean isCaller) {
        if(mVideoRoomHelper != null){
            mVideoRoomHelper.setCaller(getChatroomName(chatroomType), isCaller);
        }
    }


    /******************* Room狀況 *********************/

    public boolean hasEvenParticipantAddedOrRemoved() {
        // True from the first pushParticipant until the next destroy(): pushParticipant sets the
        // helper flag to false, destroy sets it back to true, and this returns its negation.
        // Removing a participant leaves the flag unchanged.
        return !mVideoRoomHelper.isInitial();
    }

    public Room getRoom(String chatroomType) {
        if (mVideoRoomHelper != null) {
            return mVideoRoomHelper.getRoom(getChatroomName(chatroomType));
        }
        return null;
    }

    public Room.State getRoomState(String chatroomType) {
        // Null when no room is registered under the type's name; otherwise the state the Room
        // reports at the moment of the call.
        if (mVideoRoomHelper != null && mVideoRoomHelper.getRoom(getChatroomName(chatroomType)) != null) {
            return mVideoRoomHelper.getRoom(getChatroomName(chatroomType)).getState();
        }
        return null;
    }

    /**
     * Takes a room name directly, skipping the type lookup.
     */
    public boolean hasRoomByRoomName(String roomName) {
        if (mVideoRoomHelper != null) {
            return mVideoRoomHelper.hasRoom(roomName);
        }
        return false;
    }

    /**
     * The manager holds one audio track and one video track for all rooms, not one per room.
     * Setting a new track replaces the reference without releasing the old one.
     */
    public void setLocalAudioTrack(LocalAudioTrack localAudioTrack) {
        if (mVideoRoomHelper != null) {
            mVideoRoomHelper.setLocalAudioTrack(localAudioTrack);
        }
    }

    public void setLocalVideoTrack(LocalVideoTrack localVideoTrack) {
        if (mVideoRoomHelper != null) {
            mVideoRoomHelper.setLocalVideoTrack(localVideoTrack);
        }
    }

    public LocalAudioTrack getLocalAudioTrack() {
        if (mVideoRoomHelper != null) {
            return mVideoRoomHelper.getLocalAudioTrack();
        }
        return null;
    }

    public LocalVideoTrack getLocalVideoTrack() {
        if (mVideoRoomHelper != null) {
            return mVideoRoomHelper.getLocalVideoTrack();
        }
        return null;
    }

    /**
     * Unpublishes and releases the shared audio track only while the room for this type is still
     * registered; see VideoRoomHelper.releaseAudioTrack.
     */
    public void releaseAudioTrack(String chatroomType) {
        if (mVideoRoomHelper != null) {
            mVideoRoomHelper.releaseAudioTrack(getChatroomName(chatroomType));
        }
    }

    /**
     * Stops and drops the camera capturer even when no room is found. The video track is released
     * only if the room is still registered.
     */
    public void releaseVideoTrack(String chatroomType) {
        if (mVideoRoomHelper != null) {
            mVideoRoomHelper.releaseVideoTrack(getChatroomName(chatroomType));
        }
    }

    /**
     * Returns the capturer already held if there is one, and null when none exists and camera
     * permission is missing.
     */
    public CameraCapturerCompat reCreateCameraCapturer(Context context) {
        if (mVideoRoomHelper != null) {
            return mVideoRoomHelper.reCreateCameraCapturer(context);
        }
        return null;
    }

    public boolean hasRoom(String chatroomType) {
        return hasRoomByRoomName(getChatroomName(chatroomType));
    }

    /**
     * The helper's disconnect already runs release("TAG_BASIC_CHAT_CLIENT"), which empties the
     * type-to-name map. That is why the caller flag is reset using the room name passed in, not
     * through a type lookup.
     */
    public void disconnectRoomByRoomName(String roomName) {
        if (mVideoRoomHelper != null) {
            mVideoRoomHelper.disconnect(roomName);
            mVideoRoomHelper.setCaller(roomName, false);
        }
    }

    /**
     * The name is resolved before any teardown starts, because the disconnect path clears the map.
     * The consultation timer is removed afterwards, just as onDisconnected does.
     */
    public void disconnectRoom(String chatroomType) {
        disconnectRoomByRoomName(getChatroomName(chatroomType));
        RxTimerManager.INSTANCE.removeTimer("com.m104.resume_consultant");
    }

    // 掛斷視訊通話後，釋放相關資源
    public void release(String chatroomType) {
        // 將 callType 重置為 NO_TYPE
        callType = CallType.NO_TYPE;
        
        SoundPoolManager.newInstance().micOn();
        
        // 釋放電話聲音
        SoundPoolManager.newInstance().release();

        // 清空視頻與聲音狀態狀態
        SharedPrefUtil.remove(TAG_VIDEO_SPEAKER_STATUS);
        SharedPrefUtil.remove(TAG_VIDEO_VIDEO_STATUS);

        // Every step below resolves the type again, so the type-to-name map must still hold it;
        // this is why the map is cleared only after them. destroy() empties the participant lists
        // of every room, not only this one.
        if (mVideoRoomHelper != null) {
            mVideoRoomHelper.destroy(getChatroomName(chatroomType));
        }
        if (mVideoConnectStatusHelper != null) {
            mVideoConnectStatusHelper.clearRoom(getChatroomName(chatroomType));
        }
        if (mVideoParticipantStatusHelper != null) {
            mVideoParticipantStatusHelper.clearRoom(getChatroomName(chatroomType));
        }

        if (mVideoRecordingStatusHelper != null) {
            mVideoRecordingStatusHelper.clearRoom(getChatroomName(chatroomType));
        }
        
        // Clears every type, not only chatroomType, so after any release the type-based lookups
        // return nothing until setChatroomName is called again. accessToken, jsPayload and
        // targetRole are kept.
        if (chatroomNameMap != null) {
            chatroomNameMap.clear();
        }

        // 釋放音頻焦點
        if (mAudioFocusHelper != null) {
            mAudioFocusHelper.setAudioFocus(false);
        }
    }

    /******************* 連線狀況 *********************/

    public void setVideoConnectStatusByRoomName(String roomName, VideoConnectStatus videoConnectStatus) {
        // Keyed by room name, so SDK callbacks that only know the Room can write status without
        // knowing the chatroom type.
        if (mVideoConnectStatusHelper != null) {
            mVideoConnectStatusHelper.setStatus(roomName, videoConnectStatus);
        }
    }

    public void setVideoConnectStatus(String chatroomType, VideoConnectStatus videoConnectStatus) {
        setVideoConnectStatusByRoomName(getChatroomName(chatroomType), videoConnectStatus);
    }

    public VideoConnectStatus getVideoconnectStatus(String chatroomType) {
        return getVideoconnectStatusByRoomName(getChatroomName(chatroomType));
    }

    /**
     * NO_STATUS for names that were never written or were cleared by release().
     */
    public VideoConnectStatus getVideoconnectStatusByRoomName(String roomName) {
        if (mVideoConnectStatusHelper != null) {
            return mVideoConnectStatusHelper.getStatus(roomName);
        }
        return VideoConnectStatus.NO_STATUS;
    }

    /**
     * RECONNECTED counts as connected and RECONNECTING does not: a room in the middle of
     * reconnecting reads false until onReconnected writes RECONNECTED. An unregistered type reads
     * NO_STATUS and so false.
     */
    public boolean isVideoConnected(String chatroomType) {
        if (mVideoConnectStatusHelper != null) {
            VideoConnectStatus connectStatus = mVideoConnectStatusHelper.getStatus(getChatroomName(chatroomType));
            return VideoConnectStatus.CONNECTED == connectStatus || VideoConnectStatus.RECONNECTED == connectStatus;
        }
        return false;
    }


    /******************* RemoteParticipant *********************/
    public void pushParticipant(String chatroomType, String roomName, RemoteParticipant remoteParticipant) {
        // Adds the participant to the room's list, skipping one that is equal to an entry already
        // there, and attaches a listener whose action id comes from chatroomType. The
        // setInitial(true) is overwritten right away by the helper's pushParticipant, which leaves
        // the flag false.
        if (mVideoRoomHelper != null && mVideoRoomHelper.getRemoteParticipantHelper() != null) {
            mVideoRoomHelper.getRemoteParticipantHelper().setInitial(true);
            mVideoRoomHelper.getRemoteParticipantHelper().pushParticipant(roomName, remoteParticipant);

            // nameUUIDFromBytes is deterministic, so the same chatroomType always gives the same
            // id, and participant track actions carry this value rather than the actionId passed
            // to connectRoom. chatroomType must be non-null, or getBytes throws.
            long id = UUID.nameUUIDFromBytes(chatroomType.getBytes()).getLeastSignificantBits();
            // setListener replaces the participant's current listener, so pushing the same
            // participant again leaves one listener, not two.
            remoteParticipant.setListener(new RemoteParticipantListener(id, chatroomType, roomName) {
                //escape implement
            });
        }
    }

    /**
     * Returns true whenever the helper exists, even when no participant with that sid was listed;
     * the removed participant is discarded.
     */
    public boolean removeParticipant(String roomName, String participantSid) {
        if (mVideoRoomHelper != null && mVideoRoomHelper.getRemoteParticipantHelper() != null) {
            mVideoRoomHelper.getRemoteParticipantHelper().removeParticipant(roomName, participantSid);
            return true;
        }
        return false;
    }

    /**
     * Inside each room the status is keyed by participant identity; see
     * VideoParticipantStatusHelper.setStatus.
     */
    public void setVideoParticipantStatusByRoomName(String roomName, RemoteParticipant remoteParticipant, VideoParticipantStatus videoParticipantStatus) {
        if (mVideoParticipantStatusHelper != null) {
            mVideoParticipantStatusHelper.setStatus(roomName, remoteParticipant, videoParticipantStatus);
        }
    }

    public void setVideoRecordingStatusHelperByRoomName(String roomName, VideoRecordingStatus videoRecordingStatus) {
        if (mVideoRecordingStatusHelper != null) {
            mVideoRecordingStatusHelper.setStatus(roomName, videoRecordingStatus);
        }
    }

    public int getParticipantCount(String chatroomType) {
        return getParticipantCountByRoomName(getChatroomName(chatroomType));
    }

    /**
     * 0 when the room has no list; otherwise the size of the live list, which counts the
     * participants pushed and not yet removed.
     */
    public int getParticipantCountByRoomName(String roomName) {
        if (mVideoRoomHelper != null && mVideoRoomHelper.getRemoteParticipantHelper() != null) {
            if (mVideoRoomHelper.getRemoteParticipantHelper().getParticipantList(roomName) != null) {
                return mVideoRoomHelper.getRemoteParticipantHelper().getParticipantList(roomName).size();
            }
        }

        return 0;
    }

    /**
     * Throws IllegalArgumentException if the type has no registered name. A listener is attached
     * only when the participant's sid is not yet in the room's list, since pushParticipant already
     * gave listed participants one; this method never adds to the list itself. The callback runs
     * whenever the participant is non-null, whether or not a listener was attached here.
     */
    public void addRemoteParticipant(String chatroomType, RemoteParticipant remoteParticipant, AddRemoteParticipantCallback remoteParticipantCallback) {

        String roomName = getChatroomName(chatroomType);

        if (StringUtil.isNullOrEmpty(roomName)) {
            throw new IllegalArgumentException("room name is null.");
        }

        if (remoteParticipant != null) {
            if (mVideoRoomHelper.getRemoteParticipantHelper().getParticipant(roomName, remoteParticipant.getSid()) == null) {

                long id = UUID.nameUUIDFromBytes(chatroomType.getBytes()).getLeastSignificantBits();

            remoteParticipant.setListener(new RemoteParticipantListener(id, chatroomType, roomName) {
                //escape implement
            });
            }

            if (remoteParticipantCallback != null) {
                remoteParticipantCallback.addRemoteParticipantVideo(remoteParticipant);
            }
        }
    }

    public void removeRemoteParticipant(String chatroomType, String remoteParticipantSid, RemoveRemoteParticipantCallback remoteParticipantCallback) {
        String roomName = getChatroomName(chatroomType);
        // Finds the participant by sid in the helper's list, so this must run before
        // removeParticipant drops that sid; after that the lookup returns null and the callback is
        // skipped. The instanceof test also rules out a null result.
        Participant participant = mVideoRoomHelper.getRemoteParticipantHelper().getParticipant(roomName, remoteParticipantSid);

        if (participant instanceof RemoteParticipant) {
            RemoteParticipant remoteParticipant = ((RemoteParticipant) participant);
            if (remoteParticipantCallback != null) {
                remoteParticipantCallback.removeRemoteParticipantVideo(remoteParticipant);
            }
        }
    }

    public boolean isNoType() {
        return CallType.NO_TYPE.equals(callType);
    }

    /**
     * Reads callType, which release() resets to NO_TYPE. It is separate from the per-room flag
     * read by isCaller(String).
     */
    public boolean isCaller() {
        return CallType.CALLING.equals(callType);
    }

    public void setCallType(CallType callType) {
        this.callType = callType;
    }

    public boolean isTargetGiver() {
        return TargetRole.GIVER.equals(targetRole);
    }

    public void setTargetRole(TargetRole targetRole) {
        this.targetRole = targetRole;
    }

    /**
     * Takes a room name, not a chatroom type; false for an unknown name or an empty list.
     */
    public boolean hasRemoteParticipant(String roomName) {
        if (mVideoRoomHelper != null && mVideoRoomHelper.getRemoteParticipantHelper() != null) {
            List<Participant> remoteParticipants = mVideoRoomHelper.getRemoteParticipantHelper().getParticipantList(roomName);
            if (remoteParticipants != null && !remoteParticipants.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public String getJsPayload() {
        return jsPayload;
    }

    public void setJsPayload(String jsPayload) {
        this.jsPayload = jsPayload;
    }

    /**
     * Called synchronously from addRemoteParticipant with the same participant that was passed in.
     */
    public interface AddRemoteParticipantCallback {
        void addRemoteParticipantVideo(RemoteParticipant remoteParticipant);
    }

    /**
     * Called synchronously from removeRemoteParticipant, only when the sid is found in the room's
     * list.
     */
    public interface RemoveRemoteParticipantCallback {
        void removeRemoteParticipantVideo(RemoteParticipant remoteParticipant);
    }


    /******************* 房間連線狀態 *********************/

    public static class VideoConversationStore extends BaseStore {

        /**
         * getId() returns this value, and every branch of onAction passes it to isThisAction
         * together with one action type.
         */
        public VideoConversationStore(long id) {
            super(id);
        }

        /**
         * Each matched action becomes exactly one event, which is stored in mFluxChangeEvent and
         * then emitted. An action of any other type leaves the previous event in place and emits
         * nothing. The casts rely on the listeners putting values of these types under these keys,
         * and a mismatched type fails with ClassCastException.
         */
        @Override
        public void onAction(Action action) {

            if (action.isThisAction(getId(), ActionType.ACTION_TYPE_VIDEO_MANAGER_CONNECTED)) {
                mFluxChangeEvent = new ConnectedEvent(getId(), (Room) action.getData(ActionValue.ACTION_VALUE_VIDEO_MANAGER_ROOM));
                emitStoreChange();
            } else if (action.isThisAction(getId(), ActionType.ACTION_TYPE_VIDEO_MANAGER_CONNECT_FAILURE)) {
                mFluxChangeEvent = new ConnectFailureEvent(getId(), (Room) action.getData(ActionValue.ACTION_VALUE_VIDEO_MANAGER_ROOM), (TwilioException) action.getData(ActionValue.ACTION_VALUE_VIDEO_MANAGER_TWILIO_EXCEPTION));
                emitStoreChange();
            } else if (action.isThisAction(getId(), ActionType.ACTION_TYPE_VIDEO_MANAGER_RECONNECTING)) {
                mFluxChangeEvent = new ReconnectingEvent(getId(), (Room) action.getData(ActionValue.ACTION_VALUE_VIDEO_MANAGER_ROOM), (TwilioException) action.getData(ActionValue.ACTION_VALUE_VIDEO_MANAGER_TWILIO_EXCEPTION));
                emitStoreChange();
            } else if (action.isThisAction(getId(), ActionType.ACTION_TYPE_VIDEO_MANAGER_RECONNECTED)) {
                mFluxChangeEvent = new ReconnectedEvent(getId(), (Room) action.getData(ActionValue.ACTION_VALUE_VIDEO_MANAGER_ROOM));
                emitStoreChange();
            } else if (action.isThisAction(getId(), ActionType.ACTION_TYPE_VIDEO_MANAGER_DISCONNECTED)) {
                mFluxChangeEvent = new DisconnectedEvent(getId(), (Room) action.getData(ActionValue.ACTION_VALUE_VIDEO_MANAGER_ROOM), (TwilioException) action.getData(ActionValue.ACTION_VALUE_VIDEO_MANAGER_TWILIO_EXCEPTION));
                emitStoreChange();
            } else if (action.isThisAction(getId(), ActionType.ACTION_TYPE_VIDEO_MANAGER_PARTICIPANT_CONNECTED)) {
                mFluxChangeEvent = new ParticipantConnectedEvent(getId(), (Room) action.getData(ActionValue.ACTION_VALUE_VIDEO_MANAGER_ROOM), (RemoteParticipant) action.getData(ActionValue.ACTION_VALUE_VIDEO_MANAGER_REMOTE_PARTICIPANT));
                emitStoreChange();
            } else if (action.isThisAction(getId(), ActionType.ACTION_TYPE_VIDEO_MANAGER_PARTICIPANT_DISCONNECTED)) {
                mFluxChangeEvent = new ParticipantDisconnectedEvent(getId(), (Room) action.getData(ActionValue.ACTION_VALUE_VIDEO_MANAGER_ROOM), (RemoteParticipant) action.getData(ActionValue.ACTION_VALUE_VIDEO_MANAGER_REMOTE_PARTICIPANT));
                emitStoreChange();
            } else if (action.isThisAction(getId(), ActionType.ACTION_TYPE_VIDEO_MANAGER_RECORDING_STARTED)) {
                mFluxChangeEvent = new RecordingStartedEvent(getId(), (Room) action.getData(ActionValue.ACTION_VALUE_VIDEO_MANAGER_ROOM));
                emitStoreChange();
            } else if (action.isThisAction(getId(), ActionType.ACTION_TYPE_VIDEO_MANAGER_RECORDING_STOPPED)) {
                mFluxChangeEvent = new RecordingStoppedEvent(getId(), (Room) action.getData(ActionValue.ACTION_VALUE_VIDEO_MANAGER_ROOM));
                emitStoreChange();
            } else if (action.isThisAction(getId(), ActionType.ACTION_TYPE_VIDEO_MANAGER_DOMINATE_SPEAKER_CHANGED)) {
                mFluxChangeEvent = new DominateSpeakerChangedEvent(getId(), (Room) action.getData(ActionValue.ACTION_VALUE_VIDEO_MANAGER_ROOM), (RemoteParticipant) action.getData(ActionValue.ACTION_VALUE_VIDEO_MANAGER_REMOTE_PARTICIPANT));
                emitStoreChange();
            } else if (action.isThisAction(getId(), ActionType.ACTION_TYPE_VIDEO_MANAGER_VIDEO_TRACK_SUBSCRIBED)) {
                mFluxChangeEvent = new VideoTrackSubscribedEvent(getId(), (RemoteParticipant) action.getData(ActionValue.ACTION_VALUE_VIDEO_MANAGER_REMOTE_PARTICIPANT), (RemoteVideoTrackPublication) action.getData(ActionValue.ACTION_VALUE_VIDEO_MANAGER_REMOTE_VIDEO_TRACK_PUBLICATION), (RemoteVideoTrack) action.getData(ActionValue.ACTION_VALUE_VIDEO_MANAGER_REMOTE_VIDEO_TRACK));
                emitStoreChange();
            } else if (action.isThisAction(getId(), ActionType.ACTION_TYPE_VIDEO_MANAGER_VIDEO_TRACK_UNSUBSCRIBED)) {
                mFluxChangeEvent = new VideoTrackUnsubscribedEvent(getId(), (RemoteParticipant) action.getData(ActionValue.ACTION_VALUE_VIDEO_MANAGER_REMOTE_PARTICIPANT), (RemoteVideoTrackPublication) action.getData(ActionValue.ACTION_VALUE_VIDEO_MANAGER_REMOTE_VIDEO_TRACK_PUBLICATION), (RemoteVideoTrack) action.getData(ActionValue.ACTION_VALUE_VIDEO_MANAGER_REMOTE_VIDEO_TRACK));
                emitStoreChange();
            } else if (action.isThisAction(getId(), ActionType.ACTION_TYPE_VIDEO_MANAGER_NETWORK_QUALITY_LEVEL_CHANGED)) {
                mFluxChangeEvent = new NetworkQualityLevelChangedEvent(getId(), (RemoteParticipant) action.getData(ActionValue.ACTION_VALUE_VIDEO_MANAGER_REMOTE_PARTICIPANT), (NetworkQualityLevel) action.getData(ActionValue.ACTION_VALUE_VIDEO_MANAGER_NETWORK_QUALITY_LEVEL));
                emitStoreChange();
            } else if (action.isThisAction(getId(), ActionType.ACTION_TYPE_VIDEO_MANAGER_VIDEO_TRACK_ENABLED)
                    || action.isThisAction(getId(), ActionType.ACTION_TYPE_VIDEO_MANAGER_VIDEO_TRACK_DISABLED)) {
                // Enabled and disabled share one event type. The Boolean the listener puts, true
                // or false, tells them apart, and it must be non-null to unbox into the
                // constructor's boolean.
                mFluxChangeEvent = new VideoTrackEnabledDisabledEvent(getId(), (RemoteParticipant) action.getData(ActionValue.ACTION_VALUE_VIDEO_MANAGER_REMOTE_PARTICIPANT), (RemoteVideoTrackPublication) action.getData(ActionValue.ACTION_VALUE_VIDEO_MANAGER_REMOTE_VIDEO_TRACK_PUBLICATION), (Boolean) action.getData(ActionValue.ACTION_VALUE_VIDEO_MANAGER_VIDEO_TRACK_ENABLE_DISABLE));
                emitStoreChange();
            } else if (action.isThisAction(getId(), ActionType.ACTION_TYPE_CANCEL_VIDEO_CONVERSATION)){
                // Carries only the id, since the action supplies nothing else to read.
                mFluxChangeEvent = new CancelVideoConversationEvent(getId());
                emitStoreChange();
            }
        }
    }


    /**
     * Built from the values that onVideoTrackUnsubscribed dispatches. The id is the store's id,
     * not the participant's.
     */
    public static class VideoTrackUnsubscribedEvent implements FluxChangeEvent {
        private final long id;
        private final RemoteParticipant remoteParticipant;
        private final RemoteVideoTrackPublication remoteVideoTrackPublication;
        private final RemoteVideoTrack remoteVideoTrack;

        public VideoTrackUnsubscribedEvent(long id, RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication, RemoteVideoTrack remoteVideoTrack) {
            this.id = id;
            this.remoteParticipant = remoteParticipant;
            this.remoteVideoTrackPublication = remoteVideoTrackPublication;
            this.remoteVideoTrack = remoteVideoTrack;
        }

        public long getId() {
            return id;
        }

        public RemoteParticipant getRemoteParticipant() {
            return remoteParticipant;
        }

        public RemoteVideoTrackPublication getRemoteVideoTrackPublication() {
            return remoteVideoTrackPublication;
        }

        public RemoteVideoTrack getRemoteVideoTrack() {
            return remoteVideoTrack;
        }
    }


    /**
     * Built from the participant, publication and track that onVideoTrackSubscribed dispatches for
     * a newly subscribed remote video track.
     */
    public static class VideoTrackSubscribedEvent implements FluxChangeEvent {
        private long id;
        private RemoteParticipant remoteParticipant;
        private RemoteVideoTrackPublication remoteVideoTrackPublication;
        private RemoteVideoTrack remoteVideoTrack;

        public VideoTrackSubscribedEvent(long id, RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication, RemoteVideoTrack remoteVideoTrack) {
            this.id = id;
            this.remoteParticipant = remoteParticipant;
            this.remoteVideoTrackPublication = remoteVideoTrackPublication;
            this.remoteVideoTrack = remoteVideoTrack;
        }

        public long getId() {
            return id;
        }

        public RemoteParticipant getRemoteParticipant() {
            return remoteParticipant;
        }

        public RemoteVideoTrackPublication getRemoteVideoTrackPublication() {
            return remoteVideoTrackPublication;
        }

        public RemoteVideoTrack getRemoteVideoTrack() {
            return remoteVideoTrack;
        }
    }

    /**
     * isEnable is true for ACTION_TYPE_VIDEO_MANAGER_VIDEO_TRACK_ENABLED and false for the
     * disabled type, as the listener callbacks set it.
     */
    public static class VideoTrackEnabledDisabledEvent implements FluxChangeEvent {
        private final long id;
        private final RemoteParticipant remoteParticipant;
        private final RemoteVideoTrackPublication remoteVideoTrackPublication;
        private final boolean isEnable;

        public VideoTrackEnabledDisabledEvent(long id, RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication, boolean isEnable) {
            this.id = id;
            this.remoteParticipant = remoteParticipant;
            this.remoteVideoTrackPublication = remoteVideoTrackPublication;
            this.isEnable = isEnable;
        }

        public long getId() {
            return id;
        }

        public RemoteParticipant getRemoteParticipant() {
            return remoteParticipant;
        }

        public RemoteVideoTrackPublication getRemoteVideoTrackPublication() {
            return remoteVideoTrackPublication;
        }

        public boolean isEnable() {
            return isEnable;
        }
    }


    /**
     * Emitted after onRecordingStopped has already set the room's recording status to
     * RECORDING_STOPED.
     */
    public static class RecordingStoppedEvent implements FluxChangeEvent {
        private long id;
        private Room room;

        public RecordingStoppedEvent(long id, Room room) {
            this.id = id;
            this.room = room;
        }

        public long getId() {
            return id;
        }

        public Room getRoom() {
            return room;
        }
    }


    /**
     * Emitted after onRecordingStarted has already set the room's recording status to
     * RECORDING_STARTED.
     */
    public static class RecordingStartedEvent implements FluxChangeEvent {
        private final long id;
        private final Room room;

        public RecordingStartedEvent(long id, Room room) {
            this.id = id;
            this.room = room;
        }

        public long getId() {
            return id;
        }

        public Room getRoom() {
            return room;
        }
    }


    /**
     * Emitted after onConnected has marked the room CONNECTED and pushed the participants present
     * at join, so subscribers can read both state and list straight away.
     */
    public static class ConnectedEvent implements FluxChangeEvent {
        private final long id;
        private final Room room;

        public ConnectedEvent(long id, Room room) {
            this.id = id;
            this.room = room;
        }


        public long getId() {
            return id;
        }

        public Room getRoom() {
            return room;
        }
    }


    /**
     * By the time this is emitted the room is marked CONNECT_FAIL. It is not emitted when the SDK
     * passes a null room, which only gets the exception logged.
     */
    public static class ConnectFailureEvent implements FluxChangeEvent {
        private final long id;
        private final Room room;
        private final TwilioException twilioException;

        public ConnectFailureEvent(long id, Room room, TwilioException twilioException) {
            this.id = id;
            this.room = room;
            this.twilioException = twilioException;
        }

        public long getId() {
            return id;
        }

        public Room getRoom() {
            return room;
        }

        public TwilioException getTwilioException() {
            return twilioException;
        }
    }


    /**
     * While this is the current event, the room reads RECONNECTING and isVideoConnected returns
     * false.
     */
    public static class ReconnectingEvent implements FluxChangeEvent {
        private final long id;
        private final Room room;
        private final TwilioException twilioException;

        public ReconnectingEvent(long id, Room room, TwilioException twilioException) {
            this.id = id;
            this.room = room;
            this.twilioException = twilioException;
        }

        public long getId() {
            return id;
        }

        public Room getRoom() {
            return room;
        }

        public TwilioException getTwilioException() {
            return twilioException;
        }
    }


    /**
     * Emitted after the room is marked RECONNECTED, which isVideoConnected treats as connected
     * again.
     */
    public static class ReconnectedEvent implements FluxChangeEvent {
        private final long id;
        private final Room room;

        public ReconnectedEvent(long id, Room room) {
            this.id = id;
            this.room = room;
        }

        public long getId() {
            return id;
        }

        public Room getRoom() {
            return room;
        }
    }


    /**
     * The exception may be null; onDisconnected logs it only when present.
     */
    public static class DisconnectedEvent implements FluxChangeEvent {
        private final long id;
        private final Room room;
        private final TwilioException twilioException;

        public DisconnectedEvent(long id, Room room, TwilioException twilioException) {
            this.id = id;
            this.room = room;
            this.twilioException = twilioException;
        }

        public long getId() {
            return id;
        }

        public Room getRoom() {
            return room;
        }

        public TwilioException getTwilioException() {
            return twilioException;
        }
    }


    /**
     * By the time this is emitted, the participant is in the room's list with a listener attached,
     * and the consultation timer has been resumed.
     */
    public static class ParticipantConnectedEvent implements FluxChangeEvent {
        private final long id;
        private final Room room;
        private final RemoteParticipant remoteParticipant;

        public ParticipantConnectedEvent(long id, Room room, RemoteParticipant remoteParticipant) {
            this.id = id;
            this.room = room;
            this.remoteParticipant = remoteParticipant;
        }

        public long getId() {
            return id;
        }

        public RemoteParticipant getRemoteParticipant() {
            return remoteParticipant;
        }

        public Room getRoom() {
            return room;
        }
    }


    /**
     * Emitted after the participant has left the list and the timer has been removed. The room is
     * torn down right after this dispatch returns.
     */
    public static class ParticipantDisconnectedEvent implements FluxChangeEvent {
        private final long id;
        private final Room room;
        private final RemoteParticipant remoteParticipant;

        public ParticipantDisconnectedEvent(long id, Room room, RemoteParticipant remoteParticipant) {
            this.id = id;
            this.room = room;
            this.remoteParticipant = remoteParticipant;
        }

        public long getId() {
            return id;
        }

        public Room getRoom() {
            return room;
        }

        public RemoteParticipant getRemoteParticipant() {
            return remoteParticipant;
        }
    }


    /**
     * Carries the remote participant and its new level from the participant listener's network
     * quality callback.
     */
    public static class NetworkQualityLevelChangedEvent implements FluxChangeEvent {
        private final long id;
        private final RemoteParticipant remoteParticipant;
        private final NetworkQualityLevel networkQualityLevel;

        public NetworkQualityLevelChangedEvent(long id, RemoteParticipant remoteParticipant, NetworkQualityLevel networkQualityLevel) {
            this.id = id;
            this.remoteParticipant = remoteParticipant;
            this.networkQualityLevel = networkQualityLevel;
        }

        public long getId() {
            return id;
        }

        public RemoteParticipant getRemoteParticipant() {
            return remoteParticipant;
        }

        public NetworkQualityLevel getNetworkQualityLevel() {
            return networkQualityLevel;
        }
    }


    /**
     * Carries the participant that onDominantSpeakerChanged dispatches.
     */
    public static class DominateSpeakerChangedEvent implements FluxChangeEvent {
        private final long id;
        private final Room room;
        private final RemoteParticipant remoteParticipant;

        public DominateSpeakerChangedEvent(long id, Room room, RemoteParticipant remoteParticipant) {
            this.id = id;
            this.room = room;
            this.remoteParticipant = remoteParticipant;
        }

        public long getId() {
            return id;
        }

        public Room getRoom() {
            return room;
        }

        public RemoteParticipant getRemoteParticipant() {
            return remoteParticipant;
        }
    }

    public static class CancelVideoConversationEvent implements FluxChangeEvent{
        private final long id;

        public CancelVideoConversationEvent(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }
    }


    /******************* 門診狀態 *********************/


    public enum VideoConnectStatus {
        /**
         * Default for rooms never written, and the value VideoConnectStatusHelper.initial()
         * stores. The other values are set by the RoomListener callback of the matching name, with
         * CONNECT_FAIL coming from onConnectFailure.
         */
        NO_STATUS,
        CONNECTED,
        CONNECT_FAIL,
        DISCONNECTED,
        RECONNECTING,
        RECONNECTED
    }


    /**
     * One status per room name, kept until clearRoom removes the entry; a later setStatus for that
     * name creates it again.
     */
    protected static class VideoConnectStatusHelper {
        private final Map<String, VideoConnectStatus> connectStatusMap = Collections.synchronizedMap(new HashMap<String, VideoConnectStatus>());

        public VideoConnectStatusHelper() {
        }

        public void setStatus(String roomName, VideoConnectStatus videoConnectStatus) {
            connectStatusMap.put(roomName, videoConnectStatus);
        }

        /**
         * containsKey is checked first so an absent room yields NO_STATUS instead of null. A null
         * stored through setStatus is still returned as null.
         */
        public VideoConnectStatus getStatus(String roomName) {
            if (connectStatusMap.containsKey(roomName)) {
                return connectStatusMap.get(roomName);
            }

            return VideoConnectStatus.NO_STATUS;
        }

        public void clearRoom(String roomName) {
            connectStatusMap.remove(roomName);
        }

        /**
         * Stores NO_STATUS explicitly, which getStatus reports the same way as an absent entry.
         */
        public void initial(String roomName) {
            connectStatusMap.put(roomName, VideoConnectStatus.NO_STATUS);
        }
    }


    /******************* 遠端用戶狀態 *********************/

    public enum VideoParticipantStatus {
        /**
         * Set by onParticipantConnected and onParticipantDisconnected for each remote participant.
         */
        NO_STATUS,
        PARTICIPANT_CONNECTED,
        PARTICIPANT_DISCONNECTED
    }

    /**
     * Two-level map: room name to a map from participant identity to status.
     */
    private static class VideoParticipantStatusHelper {
        private final Map<String, Map<String, VideoParticipantStatus>> participantStatusMap = Collections.synchronizedMap(new HashMap<String, Map<String, VideoParticipantStatus>>());

        public VideoParticipantStatusHelper() {
        }

        /**
         * The outer map is synchronized, and each inner map is a plain HashMap created on the
         * first write for a room. Identity, not sid, is the key, so a participant who leaves and
         * rejoins under the same identity keeps one entry: PARTICIPANT_DISCONNECTED is replaced by
         * PARTICIPANT_CONNECTED. remoteParticipant must be non-null.
         */
        public void setStatus(String roomName, RemoteParticipant remoteParticipant, VideoParticipantStatus videoParticipantStatus) {
            Map<String, VideoParticipantStatus> statusMap = new HashMap<>();
            if (participantStatusMap.containsKey(roomName)) {
                statusMap = participantStatusMap.get(roomName);
                statusMap.put(remoteParticipant.getIdentity(), videoParticipantStatus);
            } else {
                statusMap.put(remoteParticipant.getIdentity(), videoParticipantStatus);
                participantStatusMap.put(roomName, statusMap);
            }
        }

        public void clearRoom(String roomName) {
            participantStatusMap.remove(roomName);
        }
    }


    /******************* 錄製狀態 *********************/

    public enum VideoRecordingStatus {
        /**
         * Written by the RoomListener recording callbacks; the enum value names are used exactly
         * as spelled.
         */
        NO_STATUS,
        RECORDING_STARTED, // 錄製已開始
        RECORDING_STOPED // 錄製已停止
    }


    /**
     * Last recording state per room name, removed by release() through clearRoom.
     */
    private static class VideoRecordingStatusHelper {
        private final Map<String, VideoRecordingStatus> recordingStatusMap = Collections.synchronizedMap(new HashMap<String, VideoRecordingStatus>());

        public VideoRecordingStatusHelper() {
        }

        public void setStatus(String roomName, VideoRecordingStatus videoRecordingStatus) {
            recordingStatusMap.put(roomName, videoRecordingStatus);
        }

        public void clearRoom(String roomName) {
            recordingStatusMap.remove(roomName);
        }
    }

     /******************* 類別 RemoteParticipantListener*********************/

    public abstract static class RemoteParticipantListener implements RemoteParticipant.Listener {

        /**
         * Put on every dispatch from this listener; setActionId changes the id used by later
         * events.
         */
        private long actionId;

        private final String chatroomType;

        private final String roomName;

        /**
         * pushParticipant and addRemoteParticipant pass an id derived from chatroomType, so every
         * participant of one type dispatches with the same id.
         */
        public RemoteParticipantListener(long actionId, String chatroomType, String roomName) {
            this.actionId = actionId;
            this.chatroomType = chatroomType;
            this.roomName = roomName;
        }

        public long getActionId() {
            return actionId;
        }

        public void setActionId(long actionId) {
            this.actionId = actionId;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getChatroomType() {
            return chatroomType;
        }

        /**
         * The audio and data track callbacks only log; nothing is dispatched or recorded for them.
         */
        @Override
        public void onAudioTrackPublished(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication) {
            Timber.d("remoteParticipant: %s ==> at onAudioTrackPublished", remoteParticipant.getIdentity());
        }

        @Override
        public void onAudioTrackUnpublished(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication) {
            Timber.d("remoteParticipant: %s ==> at onAudioTrackUnpublished", remoteParticipant.getIdentity());
        }

        @Override
        public void onAudioTrackSubscribed(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication, RemoteAudioTrack remoteAudioTrack) {
            Timber.d("remoteParticipant: %s ==> at onAudioTrackSubscribed", remoteParticipant.getIdentity());
        }

        @Override
        public void onAudioTrackSubscriptionFailed(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication, TwilioException twilioException) {
            Timber.d("remoteParticipant: %s ==> at onAudioTrackSubscriptionFailed", remoteParticipant.getIdentity());
        }

        @Override
        public void onAudioTrackUnsubscribed(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication, RemoteAudioTrack remoteAudioTrack) {
            Timber.d("remoteParticipant: %s ==> at onAudioTrackUnsubscribed", remoteParticipant.getIdentity());
        }

        @Override
        public void onVideoTrackPublished(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication) {
            Timber.d("remoteParticipant: %s ==> at onVideoTrackPublished", remoteParticipant.getIdentity());
        }

        @Override
        public void onVideoTrackUnpublished(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication) {
            Timber.d("remoteParticipant: %s ==> at onVideoTrackUnpublished", remoteParticipant.getIdentity());
        }

        /**
         * Puts the participant, publication and track under the keys VideoConversationStore reads
         * to build VideoTrackSubscribedEvent.
         */
        @Override
        public void onVideoTrackSubscribed(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication, RemoteVideoTrack remoteVideoTrack) {
            Timber.d("remoteParticipant: %s ==> at onVideoTrackSubscribed", remoteParticipant.getIdentity());

            Dispatcher.getInstance().dispatch(new ActionCreator.Builder(actionId, ActionType.ACTION_TYPE_VIDEO_MANAGER_VIDEO_TRACK_SUBSCRIBED)
                    .putValue(ActionValue.ACTION_VALUE_VIDEO_MANAGER_REMOTE_PARTICIPANT, remoteParticipant)
                    .putValue(ActionValue.ACTION_VALUE_VIDEO_MANAGER_REMOTE_VIDEO_TRACK_PUBLICATION, remoteVideoTrackPublication)
                    .putValue(ActionValue.ACTION_VALUE_VIDEO_MANAGER_REMOTE_VIDEO_TRACK, remoteVideoTrack)
                    .build());
        }

        @Override
        public void onVideoTrackSubscriptionFailed(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication, TwilioException twilioException) {
            Timber.d("remoteParticipant: %s ==> at onVideoTrackSubscriptionFailed", remoteParticipant.getIdentity());
        }

        @Override
        public void onVideoTrackUnsubscribed(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication, RemoteVideoTrack remoteVideoTrack) {
            // Uses the same three keys as the subscribed case, so the store builds
            // VideoTrackUnsubscribedEvent the same way.
            Timber.d("remoteParticipant: %s ==> at onVideoTrackUnsubscribed", remoteParticipant.getIdentity());

            Dispatcher.getInstance().dispatch(new ActionCreator.Builder(actionId, ActionType.ACTION_TYPE_VIDEO_MANAGER_VIDEO_TRACK_UNSUBSCRIBED)
                    .putValue(ActionValue.ACTION_VALUE_VIDEO_MANAGER_REMOTE_PARTICIPANT, remoteParticipant)
                    .putValue(ActionValue.ACTION_VALUE_VIDEO_MANAGER_REMOTE_VIDEO_TRACK_PUBLICATION, remoteVideoTrackPublication)
                    .putValue(ActionValue.ACTION_VALUE_VIDEO_MANAGER_REMOTE_VIDEO_TRACK, remoteVideoTrack)
                    .build());
        }

        @Override
        public void onDataTrackPublished(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication) {
            Timber.d("remoteParticipant: %s ==> at onDataTrackPublished", remoteParticipant.getIdentity());
        }

        @Override
        public void onDataTrackUnpublished(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication) {
            Timber.d("remoteParticipant: %s ==> at onDataTrackUnpublished", remoteParticipant.getIdentity());
        }

        @Override
        public void onDataTrackSubscribed(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication, RemoteDataTrack remoteDataTrack) {
            Timber.d("remoteParticipant: %s ==> at onDataTrackSubscribed", remoteParticipant.getIdentity());
        }

        @Override
        public void onDataTrackSubscriptionFailed(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication, TwilioException twilioException) {
            Timber.d("remoteParticipant: %s ==> at onDataTrackSubscriptionFailed", remoteParticipant.getIdentity());
        }

        @Override
        public void onDataTrackUnsubscribed(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication, RemoteDataTrack remoteDataTrack) {
            Timber.d("remoteParticipant: %s ==> at onDataTrackUnsubscribed", remoteParticipant.getIdentity());
        }

        @Override
        public void onAudioTrackEnabled(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication) {
            Timber.d("remoteParticipant: %s ==> at onAudioTrackEnabled", remoteParticipant.getIdentity());
        }

        @Override
        public void onAudioTrackDisabled(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication) {
            Timber.d("remoteParticipant: %s ==> at onAudioTrackDisabled", remoteParticipant.getIdentity());
        }

        /**
         * Enabled and disabled dispatch different action types but share one value key holding
         * true or false, which the store unboxes into VideoTrackEnabledDisabledEvent.
         */
        @Override
        public void onVideoTrackEnabled(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication) {
            Timber.d("remoteParticipant: %s ==> at onVideoTrackEnabled", remoteParticipant.getIdentity());

            Dispatcher.getInstance().dispatch(new ActionCreator.Builder(actionId, ActionType.ACTION_TYPE_VIDEO_MANAGER_VIDEO_TRACK_ENABLED)
                    .putValue(ActionValue.ACTION_VALUE_VIDEO_MANAGER_REMOTE_PARTICIPANT, remoteParticipant)
                    .putValue(ActionValue.ACTION_VALUE_VIDEO_MANAGER_REMOTE_VIDEO_TRACK_PUBLICATION, remoteVideoTrackPublication)
                    .putValue(ActionValue.ACTION_VALUE_VIDEO_MANAGER_VIDEO_TRACK_ENABLE_DISABLE, true)
                    .build());
        }

        @Override
        public void onVideoTrackDisabled(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication) {
            Timber.d("remoteParticipant: %s ==> at onVideoTrackDisabled", remoteParticipant.getIdentity());

            Dispatcher.getInstance().dispatch(new ActionCreator.Builder(actionId, ActionType.ACTION_TYPE_VIDEO_MANAGER_VIDEO_TRACK_DISABLED)
                    .putValue(ActionValue.ACTION_VALUE_VIDEO_MANAGER_REMOTE_PARTICIPANT, remoteParticipant)
                    .putValue(ActionValue.ACTION_VALUE_VIDEO_MANAGER_REMOTE_VIDEO_TRACK_PUBLICATION, remoteVideoTrackPublication)
                    .putValue(ActionValue.ACTION_VALUE_VIDEO_MANAGER_VIDEO_TRACK_ENABLE_DISABLE, false)
                    .build());
        }

        @Override
        public void onNetworkQualityLevelChanged(RemoteParticipant remoteParticipant, NetworkQualityLevel networkQualityLevel) {
            Timber.d("remoteParticipant: %s ==> at onNetworkQualityLevelChanged", remoteParticipant.getIdentity());

            // The level is dispatched as is; no state is kept here, so only store subscribers see
            // quality changes.
            Dispatcher.getInstance().dispatch(new ActionCreator.Builder(actionId, ActionType.ACTION_TYPE_VIDEO_MANAGER_NETWORK_QUALITY_LEVEL_CHANGED)
                    .putValue(ActionValue.ACTION_VALUE_VIDEO_MANAGER_REMOTE_PARTICIPANT, remoteParticipant)
                    .putValue(ActionValue.ACTION_VALUE_VIDEO_MANAGER_NETWORK_QUALITY_LEVEL, networkQualityLevel)
                    .build());
        }
    }


    /******************* 類別 RoomListener*********************/

    public abstract static class RoomListener implements Room.Listener {

        /**
         * Put on every room action; the store that reacts to room events is built with this value.
         */
        private long actionId;
        /**
         * Passed to pushParticipant, where participant listeners derive their own action id from
         * it.
         */
        private String chatroomType;

        public RoomListener(long actionId, String chatroomType) {
            this.actionId = actionId;
            this.chatroomType = chatroomType;
        }

        public long getActionId() {
            return actionId;
        }

        public void setActionId(long actionId) {
            this.actionId = actionId;
        }

        public String getChatroomType() {
            return chatroomType;
        }

        public void setChatroomType(String chatroomType) {
            this.chatroomType = chatroomType;
        }

        /**
         * Order matters: the status and the participant list are written before the dispatch, so
         * anything reacting to ConnectedEvent already sees CONNECTED and the participants present
         * at join. A null room is ignored entirely.
         */
        @Override
        public void onConnected(Room room) {
            if (room != null) {
                Timber.d("room name: %s, room sid: %s ==> at onConnected", room.getName(), room.getSid());

                VideoManager.newInstance().setVideoConnectStatusByRoomName(room.getName(), VideoConnectStatus.CONNECTED);

                if (room.getRemoteParticipants() != null) {
                    for (RemoteParticipant remoteParticipant : room.getRemoteParticipants()) {
                        // Skips any remote participant whose identity equals the local one, and
                        // pushes none when the local participant is null. For example, local
                        // identity "a" with remotes "a" and "b" pushes only "b".
                        if (room.getLocalParticipant() != null && !Objects.equals(remoteParticipant.getIdentity(), room.getLocalParticipant().getIdentity())) {
                            VideoManager.newInstance().pushParticipant(chatroomType, room.getName(), remoteParticipant);
                        }
                    }
                }

                Dispatcher.getInstance().dispatch(new ActionCreator.Builder(actionId, ActionType.ACTION_TYPE_VIDEO_MANAGER_CONNECTED)
                        .putValue(ActionValue.ACTION_VALUE_VIDEO_MANAGER_ROOM, room)
                        .build());

            }
        }

        /**
         * With a null room no status is written and nothing is dispatched; only the exception is
         * logged.
         */
        @Override
        public void onConnectFailure(Room room, TwilioException twilioException) {
            if (room != null) {
                Timber.d("room name: %s, room sid: %s ==> at onConnectFailure", room.getName(), room.getSid());

                VideoManager.newInstance().setVideoConnectStatusByRoomName(room.getName(), VideoConnectStatus.CONNECT_FAIL);

                Dispatcher.getInstance().dispatch(new ActionCreator.Builder(actionId, ActionType.ACTION_TYPE_VIDEO_MANAGER_CONNECT_FAILURE)
                        .putValue(ActionValue.ACTION_VALUE_VIDEO_MANAGER_ROOM, room)
                        .putValue(ActionValue.ACTION_VALUE_VIDEO_MANAGER_TWILIO_EXCEPTION, twilioException)
                        .build());
            }

            if (twilioException != null) {
                Timber.e(twilioException);
            }
        }

        /**
         * Marks the room RECONNECTING before the dispatch, so isVideoConnected already reads false
         * for subscribers.
         */
        @Override
        public void onReconnecting(Room room, TwilioException twilioException) {
            if (room != null) {
                Timber.d("room name: %s, room sid: %s ==> at onReconnecting", room.getName(), room.getSid());

                VideoManager.newInstance().setVideoConnectStatusByRoomName(room.getName(), VideoConnectStatus.RECONNECTING);

                Dispatcher.getInstance().dispatch(new ActionCreator.Builder(actionId, ActionType.ACTION_TYPE_VIDEO_MANAGER_RECONNECTING)
                        .putValue(ActionValue.ACTION_VALUE_VIDEO_MANAGER_ROOM, room)
                        .putValue(ActionValue.ACTION_VALUE_VIDEO_MANAGER_TWILIO_EXCEPTION, twilioException)
                        .build());
            }
            if (twilioException != null) {
                Timber.e(twilioException);
            }
        }

        /**
         * Marks the room RECONNECTED before the dispatch, so isVideoConnected already reads true
         * for subscribers.
         */
        @Override
        public void onReconnected(Room room) {
            if (room != null) {
                Timber.d("room name: %s, room sid: %s ==> at onReconnected", room.getName(), room.getSid());

                VideoManager.newInstance().setVideoConnectStatusByRoomName(room.getName(), VideoConnectStatus.RECONNECTED);

                Dispatcher.getInstance().dispatch(new ActionCreator.Builder(actionId, ActionType.ACTION_TYPE_VIDEO_MANAGER_RECONNECTED)
                        .putValue(ActionValue.ACTION_VALUE_VIDEO_MANAGER_ROOM, room)
                        .build());
            }
        }

        /**
         * Writes DISCONNECTED and dispatches, then removes the consultation timer, matching what
         * disconnectRoom does when the local side hangs up.
         */
        @Override
        public void onDisconnected(Room room, TwilioException twilioException) {
            if (room != null) {
                Timber.d("room name: %s, room sid: %s ==> at onDisconnected", room.getName(), room.getSid());

                VideoManager.newInstance().setVideoConnectStatusByRoomName(room.getName(), VideoConnectStatus.DISCONNECTED);

                Dispatcher.getInstance().dispatch(new ActionCreator.Builder(actionId, ActionType.ACTION_TYPE_VIDEO_MANAGER_DISCONNECTED)
                        .putValue(ActionValue.ACTION_VALUE_VIDEO_MANAGER_ROOM, room)
                        .putValue(ActionValue.ACTION_VALUE_VIDEO_MANAGER_TWILIO_EXCEPTION, twilioException)
                        .build());


                RxTimerManager.INSTANCE.removeTimer("com.m104.resume_consultant");
            }

            if (twilioException != null) {
                Timber.e(twilioException);
            }
        }

        /**
         * Status, list and listener, and the timer resume all happen before the dispatch, so
         * subscribers see the participant already registered.
         */
        @Override
        public void onParticipantConnected(Room room, RemoteParticipant remoteParticipant) {

            if (room != null) {
                Timber.d("room name: %s, room sid: %s ==> at onParticipantConnected", room.getName(), room.getSid());

                VideoManager.newInstance().setVideoParticipantStatusByRoomName(room.getName(), remoteParticipant, VideoParticipantStatus.PARTICIPANT_CONNECTED);
                VideoManager.newInstance().pushParticipant(chatroomType, room.getName(), remoteParticipant);

                // 解除凍結
                RxTimerManager.INSTANCE.getTimer("com.m104.resume_consultant").resumeTimer();
                Dispatcher.getInstance().dispatch(new ActionCreator.Builder(actionId, ActionType.ACTION_TYPE_VIDEO_MANAGER_PARTICIPANT_CONNECTED)
                        .putValue(ActionValue.ACTION_VALUE_VIDEO_MANAGER_ROOM, room)
                        .putValue(ActionValue.ACTION_VALUE_VIDEO_MANAGER_REMOTE_PARTICIPANT, remoteParticipant)
                        .build());
            }
        }

        /**
         * A single remote leaving ends the call here. After the dispatch, disconnectRoom tears
         * down the room registered for "TAG_BASIC_CHAT_CLIENT" whatever chatroomType this listener
         * holds, and that path runs release(). The dispatch comes first, so subscribers get the
         * event while the room is still registered.
         */
        @Override
        public void onParticipantDisconnected(Room room, RemoteParticipant remoteParticipant) {
            if (room != null) {
                Timber.d("actionId %s, room name: %s, room sid: %s ==> at onParticipantDisconnected", String.valueOf(actionId), room.getName(), room.getSid());

                VideoManager.newInstance().setVideoParticipantStatusByRoomName(room.getName(), remoteParticipant, VideoParticipantStatus.PARTICIPANT_DISCONNECTED);
                VideoManager.newInstance().removeParticipant(room.getName(), remoteParticipant.getSid());

                // 參與者離開房間，凍結當前看診
                RxTimerManager.INSTANCE.removeTimer("com.m104.resume_consultant");

                Dispatcher.getInstance().dispatch(new ActionCreator.Builder(actionId, ActionType.ACTION_TYPE_VIDEO_MANAGER_PARTICIPANT_DISCONNECTED)
                        .putValue(ActionValue.ACTION_VALUE_VIDEO_MANAGER_ROOM, room)
                        .putValue(ActionValue.ACTION_VALUE_VIDEO_MANAGER_REMOTE_PARTICIPANT, remoteParticipant)
                        .build());
                VideoManager.newInstance().disconnectRoom("TAG_BASIC_CHAT_CLIENT");
            }
        }

        /**
         * Stores RECORDING_STARTED for the room before dispatching.
         */
        @Override
        public void onRecordingStarted(Room room) {
            if (room != null) {
                Timber.d("room name: %s, room sid: %s ==> at onRecordingStarted", room.getName(), room.getSid());

                VideoManager.newInstance().setVideoRecordingStatusHelperByRoomName(room.getName(), VideoRecordingStatus.RECORDING_STARTED);

                Dispatcher.getInstance().dispatch(new ActionCreator.Builder(actionId, ActionType.ACTION_TYPE_VIDEO_MANAGER_RECORDING_STARTED)
                        .putValue(ActionValue.ACTION_VALUE_VIDEO_MANAGER_ROOM, room)
                        .build());
            }
        }

        /**
         * Stores RECORDING_STOPED for the room before dispatching.
         */
        @Override
        public void onRecordingStopped(Room room) {
            if (room != null) {
                Timber.d("room name: %s, room sid: %s ==> at onRecordingStopped", room.getName(), room.getSid());

                VideoManager.newInstance().setVideoRecordingStatusHelperByRoomName(room.getName(), VideoRecordingStatus.RECORDING_STOPED);

                Dispatcher.getInstance().dispatch(new ActionCreator.Builder(actionId, ActionType.ACTION_TYPE_VIDEO_MANAGER_RECORDING_STOPPED)
                        .putValue(ActionValue.ACTION_VALUE_VIDEO_MANAGER_ROOM, room)
                        .build());
            }
        }

        /**
         * Writes no status and forwards only the participant.
         */
        @Override
        public void onDominantSpeakerChanged(Room room, RemoteParticipant remoteParticipant) {
            if (room != null) {
                Timber.d("room name: %s, room sid: %s ==> at onDominantSpeakerChanged", room.getName(), room.getSid());

                Dispatcher.getInstance().dispatch(new ActionCreator.Builder(actionId, ActionType.ACTION_TYPE_VIDEO_MANAGER_DOMINATE_SPEAKER_CHANGED)
                        .putValue(ActionValue.ACTION_VALUE_VIDEO_MANAGER_REMOTE_PARTICIPANT, remoteParticipant)
                        .build());
            }
        }
    }

    /******************* 狀態控制 *********************/

    protected static class VideoRoomHelper {
        /**
         * Room per room name; entries are added by setRoom and removed by disconnect, destroy or
         * clear.
         */
        private final Map<String, Room> roomsMap = Collections.synchronizedMap(new HashMap<String, Room>());
        /**
         * Caller flag per room name. Entries survive disconnect: disconnectRoomByRoomName sets
         * them to false rather than removing them.
         */
        private final Map<String, Boolean> callerMap = Collections.synchronizedMap(new HashMap<String, Boolean>());
        private final RemoteParticipantHelper remoteParticipantHelper = new RemoteParticipantHelper();
        private LocalAudioTrack localAudioTrack;
        private LocalVideoTrack localVideoTrack;
        private LocalParticipant localParticipant;
        /**
         * Created lazily by reCreateCameraCapturer and set to null by releaseVideoTrack.
         */
        private CameraCapturerCompat cameraCapturerCompat;

        public VideoRoomHelper() {
        }

        // 重新建立 cameraCapturerCompat
        public CameraCapturerCompat reCreateCameraCapturer(Context context) {
            // CameraCapturer：作為本機影像的源
            if (cameraCapturerCompat == null) {
                // Without camera permission nothing is created and the method returns null; a
                // later call made after permission is granted creates the capturer.
                if (PermissionCheckUtil.checkPermissionForCamera(context)) {
                    cameraCapturerCompat = new CameraCapturerCompat(context, CameraCapturerCompat.Source.FRONT_CAMERA);
                }
            }
            return cameraCapturerCompat;
        }

        public void setLocalAudioTrack(LocalAudioTrack localAudioTrack) {
            this.localAudioTrack = localAudioTrack;
        }

        public void setLocalVideoTrack(LocalVideoTrack localVideoTrack) {
            this.localVideoTrack = localVideoTrack;
        }

        public LocalAudioTrack getLocalAudioTrack() {
            return this.localAudioTrack;
        }

        /**
         * Unpublishes only an enabled track, so a disabled one is released without being
         * unpublished. Nothing happens when the room is not registered, and the field then keeps
         * its track; without a local participant the track is released without being unpublished.
         * Setting the field to null after release
         * stops a second call from releasing it again.
         */
        public void releaseAudioTrack(String roomName) {
            Room room = getRoom(roomName);
            if (room != null) {
                LocalParticipant localParticipant = room.getLocalParticipant();
                if (localAudioTrack != null) {
                    if (localParticipant != null && localAudioTrack != null) {
                        if (localAudioTrack.isEnabled()) {
                            localParticipant.unpublishTrack(localAudioTrack);
                        }
                    }
                    if (localAudioTrack != null) {
                        localAudioTrack.release();
                        localAudioTrack = null;
                    }
                }
            }
        }

        public LocalVideoTrack getLocalVideoTrack() {
            return this.localVideoTrack;
        }

        /**
         * Errors from stopCapture are printed and swallowed, so the capturer is still dropped and
         * the track still released. The capturer is dropped even when no room is found, so the
         * next reCreateCameraCapturer builds a new one.
         */
        public void releaseVideoTrack(String roomName) {
            if (cameraCapturerCompat != null) {
                VideoCapturer videoCapturer = cameraCapturerCompat.getVideoCapturer();
                if (videoCapturer != null) {
                    try {
                        videoCapturer.stopCapture();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                cameraCapturerCompat = null;
            }

            Room room = getRoom(roomName);
            if (room != null) {
                LocalParticipant localParticipant = room.getLocalParticipant();
                if (localVideoTrack != null) {
                    if (localParticipant != null && localVideoTrack != null) {
                        if (localVideoTrack.isEnabled()) {
                            localParticipant.unpublishTrack(localVideoTrack);
                        }
                    }
                    if (localVideoTrack != null) {
                        localVideoTrack.release();
                        localVideoTrack = null;
                    }
                }
            }
        }

        public boolean isInitial() {
            return remoteParticipantHelper.isInitial();
        }

        /**
         * Throws IllegalArgumentException for a null room. An existing entry under the same name
         * is replaced without being disconnected.
         */
        public void setRoom(String roomName, Room room) {
            this.isKeyExist(roomName);
            this.checkRoom(room);
            roomsMap.put(roomName, room);
        }

        private boolean checkRoom(Room room) {
            if (room == null) {
                throw new IllegalArgumentException("The room is null.");
            }

            return true;
        }

        private boolean isRoomMapHasAKey(String roomName) {
            return roomsMap.containsKey(roomName);
        }

        /**
         * False for null or empty names; otherwise whether the rooms map holds the key.
         */
        private boolean isKeyExist(String roomName) {
            if (TextUtils.isEmpty(roomName)) {
                return false;
            }
            return isRoomMapHasAKey(roomName);
        }

        public Room getRoom(String roomName) {
            return roomsMap.get(roomName);
        }

        /**
         * True only when the key is present and maps to a non-null room.
         */
        public boolean hasRoom(String rootName) {
            isKeyExist(rootName);
            return roomsMap.containsKey(rootName) && roomsMap.get(rootName) != null;
        }

        /**
         * Tracks are released before the room leaves the map because both release methods look the
         * room up by name; removing it first would skip the unpublish and leave the tracks held.
         * After room.disconnect, destroy empties all participant lists and release resets the
         * whole manager for "TAG_BASIC_CHAT_CLIENT". For an empty name only destroy and release
         * run.
         */
        public void disconnect(String roomName) {
            if (!TextUtils.isEmpty(roomName)) {
                releaseAudioTrack(roomName);
                releaseVideoTrack(roomName);
                Room room = roomsMap.remove(roomName);
                if (room != null) {
                    room.disconnect();
                }
            }
            destroy(roomName);
            VideoManager.newInstance().release("TAG_BASIC_CHAT_CLIENT");
        }

        /**
         * After disconnect the room is already gone, so this removal finds nothing. The
         * participant lists of every room are cleared, not only this one.
         */
        public void destroy(String roomName) {

            if (!TextUtils.isEmpty(roomName)) {
                roomsMap.remove(roomName);
            }

            if (remoteParticipantHelper != null) {
                remoteParticipantHelper.destroy();
            }
        }

        public RemoteParticipantHelper getRemoteParticipantHelper() {
            return remoteParticipantHelper;
        }

        public void setCaller(String rootName, boolean isCaller) {
            if (!TextUtils.isEmpty(rootName)) {
                callerMap.put(rootName, isCaller);
            }
        }

        /**
         * Unboxes the stored Boolean; absent entries and null or empty names read as false.
         */
        public boolean isCaller(String rootName) {

            if (TextUtils.isEmpty(rootName)) {
                return false;
            }

            if (callerMap.get(rootName) != null) {
                return callerMap.get(rootName);
            }

            return false;
        }

        /**
         * Disconnects every room, logging any exception and moving on so one failing room does not
         * stop the rest, then empties the map. Tracks, participants and caller flags are left as
         * they are.
         */
        public void clear() {
            for (Map.Entry<String, Room> roomEntry : roomsMap.entrySet()) {
                try {
                    roomEntry.getValue().disconnect();
                } catch (Exception e) {
                    Timber.e(e);
                }
            }

            roomsMap.clear();
        }
    }


    /******************* 組態狀態設置 *********************/

    // Remote Participant producer
    private static class RemoteParticipantHelper {
        /**
         * True until the first pushParticipant, and true again after destroy.
         */
        private boolean isInitial = true;
        /**
         * Room name to an ArrayList of participants, in push order.
         */
        private final Map<String, List<Participant>> participantMap = Collections.synchronizedMap(new HashMap<String, List<Participant>>());

        public boolean isInitial() {
            return isInitial;
        }

        public void setInitial(boolean isInitial) {
            this.isInitial = isInitial;
        }

        /**
         * contains uses the participant's equals, so pushing the same object twice keeps one
         * entry. For example, pushing A, A, B to room "r" gives [A, B].
         */
        public void pushParticipant(String roomName, RemoteParticipant remoteParticipant) {
            isInitial = false;
            if (participantMap.containsKey(roomName)) {
                List<Participant> participants = participantMap.get(roomName);
                if (!participants.contains(remoteParticipant)) {
                    participants.add(remoteParticipant);
                }
            } else {
                List<Participant> participants = new ArrayList<>();
                participants.add(remoteParticipant);
                participantMap.put(roomName, participants);
            }
        }


        /**
         * Linear scan by sid, returning the first match; every listed participant's sid must be
         * non-null.
         */
        public Participant getParticipant(String roomName, String sid) {
            if (participantMap.containsKey(roomName)) {
                List<Participant> participants = participantMap.get(roomName);
                for (Participant participant : participants) {
                    if (participant.getSid().equals(sid)) {
                        return participant;
                    }
                }
            }
            return null;
        }

        /**
         * Trace with list [A(sid "p1"), B(sid "p2")] and sid "p2": removeIndex becomes 0, then 1
         * with found set, so remove(1) returns B. For an sid that is not listed, removeIndex ends
         * at size minus one but found stays false, so nothing is removed and null is returned.
         */
        public Participant removeParticipant(String roomName, String sid) {
            if (participantMap.containsKey(roomName)) {
                List<Participant> participants = participantMap.get(roomName);
                int removeIndex = -1;
                boolean found = false;
                for (Participant participant : participants) {
                    removeIndex++;
                    if (participant.getSid().equals(sid)) {
                        found = true;
                        break;
                    }
                }

                // 只在找到相符 sid 時移除
                if (found && removeIndex != -1 && removeIndex < participants.size()) {
                    return participants.remove(removeIndex);
                }
            }
            return null;
        }

        /**
         * Returns the live list, not a copy, so later pushes and removals show through it; null
         * when the room has no list.
         */
        public List<Participant> getParticipantList(String roomName) {
            if (participantMap.containsKey(roomName)) {
                return participantMap.get(roomName);
            }
            return null;
        }

        /**
         * Clears the lists of all rooms at once and resets the flag that
         * hasEvenParticipantAddedOrRemoved reads.
         */
        public void destroy() {
            participantMap.clear();
            isInitial = true;
        }

    }


    /******************* 事件 *********************/

    public interface ActionType {
        /**
         * The listeners pass these to ActionCreator.Builder and VideoConversationStore passes the
         * same constants to isThisAction, so only the string values need to agree, not the
         * constant names.
         */
        String ACTION_TYPE_VIDEO_MANAGER_CONNECTED = "ACTION_TYPE_VIDEO_MANAGER_CONNECTED";
        String ACTION_TYPE_VIDEO_MANAGER_CONNECT_FAILURE = "ACTION_TYPE_VIDEO_MANAGER_CONNECT_FAILURE";
        String ACTION_TYPE_VIDEO_MANAGER_RECONNECTING = "ACTION_TYPE_VIDEO_MANAGER_RECONNECTING";
        String ACTION_TYPE_VIDEO_MANAGER_RECONNECTED = "ACTION_TYPE_VIDEO_MANAGER_RECONNECTED";
        String ACTION_TYPE_VIDEO_MANAGER_DISCONNECTED = "ACTION_TYPE_VIDEO_MANAGER_DISCONNECTED";
        String ACTION_TYPE_VIDEO_MANAGER_PARTICIPANT_CONNECTED = "ACTION_TYPE_VIDEO_MANAGER_PARTICIPANT_CONNECTED";
        String ACTION_TYPE_VIDEO_MANAGER_PARTICIPANT_DISCONNECTED = "ACTION_TYPE_VIDEO_MANAGER_PARTICIPANT_DISCONNECTED";
        String ACTION_TYPE_VIDEO_MANAGER_RECORDING_STARTED = "ACTION_TYPE_VIDEO_MANAGER_RECORDING_START";
        String ACTION_TYPE_VIDEO_MANAGER_RECORDING_STOPPED = "ACTION_TYPE_VIDEO_MANAGER_RECORDING_STOPPED";
        String ACTION_TYPE_VIDEO_MANAGER_DOMINATE_SPEAKER_CHANGED = "ACTION_TYPE_VIDEO_MANAGER_DOMINATE_SPEAKER_CHANGED";
        String ACTION_TYPE_VIDEO_MANAGER_VIDEO_TRACK_SUBSCRIBED = "ACTION_TYPE_VIDEO_MANAGER_VIDEO_TRACK_SUBSCRIBED";
        String ACTION_TYPE_VIDEO_MANAGER_VIDEO_TRACK_UNSUBSCRIBED = "ACTION_TYPE_VIDEO_MANAGER_VIDEO_TRACK_UNSUBSCRIBED";
        String ACTION_TYPE_VIDEO_MANAGER_NETWORK_QUALITY_LEVEL_CHANGED = "ACTION_TYPE_VIDEO_MANAGER_NETWORK_QUALITY_LEVEL_CHANGED";
        String ACTION_TYPE_VIDEO_MANAGER_VIDEO_TRACK_ENABLED = "ACTION_TYPE_VIDEO_MANAGER_VIDEO_TRACK_ENABLED";
        String ACTION_TYPE_VIDEO_MANAGER_VIDEO_TRACK_DISABLED = "ACTION_TYPE_VIDEO_MANAGER_VIDEO_TRACK_DISABLED";
        String ACTION_TYPE_CANCEL_VIDEO_CONVERSATION = "ACTION_TYPE_CANCEL_VIDEO_CONVERSATION";
    }


    public interface ActionValue {

        /**
         * Keys for putValue and getData. The listener's put and the store's get must use the same
         * constant, and the stored value must match the store's cast.
         */
        String ACTION_VALUE_VIDEO_MANAGER_ROOM = "ACTION_VALUE_VIDEO_MANAGER_ROOM";
        String ACTION_VALUE_VIDEO_MANAGER_TWILIO_EXCEPTION = "ACTION_VALUE_VIDEO_MANAGER_TWILIO_EXCEPTION";
        String ACTION_VALUE_VIDEO_MANAGER_REMOTE_PARTICIPANT = "ACTION_VALUE_VIDEO_WITH_TWILIO_REMOTE_PARTICIPANT";
        String ACTION_VALUE_VIDEO_MANAGER_REMOTE_VIDEO_TRACK_PUBLICATION = "ACTION_VALUE_VIDEO_WITH_TWILIO_REMOTE_VIDEO_TRACK_PUBLICATION";
        String ACTION_VALUE_VIDEO_MANAGER_REMOTE_VIDEO_TRACK = "ACTION_VALUE_VIDEO_WITH_TWILIO_REMOTE_VIDEO_TRACK";
        String ACTION_VALUE_VIDEO_MANAGER_VIDEO_TRACK_ENABLE_DISABLE = "ACTION_VALUE_VIDEO_MANAGER_VIDEO_TRACK_ENABLE_DISABLE";
        String ACTION_VALUE_VIDEO_MANAGER_NETWORK_QUALITY_LEVEL = "ACTION_VALUE_VIDEO_MANAGER_NETWORK_QUALITY_LEVEL";
    }
}

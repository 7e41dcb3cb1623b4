/*
 * Runs the in-call screen for a voice or video call from one layout that holds both a voice panel
 * and a video panel. Each button's clicks go to callbacks the host registers through chainable
 * setters, and a once-per-second counter rewrites the elapsed-time label. Button state is read
 * from the base-class getters when the view is built and is later pushed in through
 * renderButtonStatus and renderVideoButtonStatus, where null disables a button. Video tracks are
 * attached to the primary and thumbnail views, and the switch methods choose which panel and which
 * video or placeholder is visible.
 */
package com.m104.presentation.feature.video_call.view.call_screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jakewharton.rxbinding3.view.RxView;
import com.m104.presentation.R;
import com.m104.presentation.app_core.view.InvokeCallback;
import com.m104.presentation.app_core.view.InvokeCallback1;
import com.m104.presentation.model.User;
import com.m104.presentation.util.rx.RxViewEvent;
import com.m104.presentation.view.activity.BaseUserActivity;
import com.twilio.video.VideoTrack;
import com.twilio.video.VideoView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Every view field stays null until onViewCreated, so each public method checks for null and does
 * nothing for a view that is missing or not yet inflated.
 */
public class OngoingCallScreenFragment extends CallScreenBaseFragment {

    public static final String TAG = "OngoingCallScreenFragment";
    /**
     * Seconds in an hour and in a minute, used by formatDuration to split the elapsed count.
     */
    private static final int HOUR = 60 * 60;
    private static final int MINUTE = 60;

    /**
     * The voice panel and the video panel each have their own copies of the video, job and
     * end-call buttons; both copies of a pair call the same callback.
     */
    private View mSpeakerButton;
    private View mVideoButton;
    private View mVideoCameraButton;
    private View mVideoVideoButton;
    private View mJobButton;
    private View mVideoJobButton;
    private View mEndCallButton;
    private View mVideoEndCallButton;
    private View mVideoMuteButton;

    // Primary Video
    private ViewGroup mVideoCallLayout;
    private VideoView mPrimaryVideoView;
    private View mCameraDisabledView;
    /**
     * Remembered so switchVideoMode can restore the primary video or its placeholder after the
     * panel has been hidden; switchInitialLayout hides the views but leaves this flag as it is.
     */
    private boolean mIsPrimaryVideoEnabled = false;

    // Thumbnail Video
    private VideoView mThumbnailVideoView;
    private View mThumbnailDisabledView;
    private boolean mIsThumbnailVideoEnabled = false;

    // Voice call
    private ViewGroup mVoiceCallLayout;

    /**
     * Any of these may be null; each click handler checks it at click time, so a listener set
     * after the view exists still takes effect.
     */
    private InvokeCallback1<Boolean> mSpeakerBtnCallback;
    private InvokeCallback1<Boolean> mVideoBtnCallback;
    private InvokeCallback mViewJobBtnCallback;
    private InvokeCallback1<Boolean> mVideoMuteCallback;
    private InvokeCallback mEndCallBtnCallback;
    private InvokeCallback mCameraRotateCallback;


    /**
     * Elapsed call time in whole seconds, counted only by the interval subscription and reset to 0
     * each time the view is created.
     */
    private long mDuration = 0;


    public OngoingCallScreenFragment() {
        super();
    }

    /**
     * Builds the fragment with the user packed into its arguments by the base class's getArgs, so
     * that the arguments are still there when the system recreates the fragment.
     */
    public static OngoingCallScreenFragment newInstance(final User user) {

        OngoingCallScreenFragment fragment = new OngoingCallScreenFragment();
        Bundle args = getArgs(user);
        fragment.setArguments(args);
        return fragment;
    }

    // region Listeners

    public OngoingCallScreenFragment speakerListener(InvokeCallback1<Boolean> callback) {
        // Each setter returns the fragment so that listeners can be chained onto newInstance.
        mSpeakerBtnCallback = callback;
        return OngoingCallScreenFragment.this;
    }

    public OngoingCallScreenFragment muteListener(InvokeCallback1<Boolean> callback) {
        mVideoMuteCallback = callback;
        return OngoingCallScreenFragment.this;
    }

    public OngoingCallScreenFragment videoListener(InvokeCallback1<Boolean> callback) {
        mVideoBtnCallback = callback;
        return OngoingCallScreenFragment.this;
    }

    public OngoingCallScreenFragment viewJobListener(InvokeCallback callback) {
        mViewJobBtnCallback = callback;
        return OngoingCallScreenFragment.this;
    }

    public OngoingCallScreenFragment endCallListener(InvokeCallback callback) {
        mEndCallBtnCallback = callback;
        return OngoingCallScreenFragment.this;
    }

    public OngoingCallScreenFragment cameraRotateListener(InvokeCallback callback) {
        mCameraRotateCallback = callback;
        return OngoingCallScreenFragment.this;
    }

    // endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens only when the host is a BaseUserActivity; under any other activity the
        // fragment's injected members are not filled in.
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseUserActivity) {
            ((BaseUserActivity) activity).getComponent()
                    .newVideoCallComponent()
                    .inject(OngoingCallScreenFragment.this);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.vc_ongoing_call, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Voice
        mVoiceCallLayout = view.findViewById(R.id.voice_call_layout);
        mSpeakerButton = view.findViewById(R.id.speaker_button);
        mVideoButton = view.findViewById(R.id.video_button);
        mJobButton = view.findViewById(R.id.job_button);
        mEndCallButton = view.findViewById(R.id.left_button);

        // Video
        mVideoCallLayout = view.findViewById(R.id.video_call_layout);

        // Primary Video View
        mPrimaryVideoView = view.findViewById(R.id.primary_video_view);
        mCameraDisabledView = view.findViewById(R.id.camera_disabled_layout);

        // Thumbnail Video View
        mThumbnailVideoView = view.findViewById(R.id.thumbnail_video_view);
        mThumbnailDisabledView = view.findViewById(R.id.thumbnail_disabled_layout);

        // Video Buttons
        mVideoMuteButton = view.findViewById(R.id.video_mute_button);
        mVideoVideoButton = view.findViewById(R.id.video_video_button);
        mVideoJobButton = view.findViewById(R.id.video_job_button);
        mVideoCameraButton = view.findViewById(R.id.video_camera_rotate_button);
        mVideoEndCallButton = view.findViewById(R.id.video_end_call_button);

        // Call duration
        final TextView callStatusView = view.findViewById(R.id.call_status);
        // The timer starts only when the layout has a call_status view, and a new one starts each
        // time the view is created.
        if (callStatusView != null) {
            mDuration = 0;
            // The label text is read once here, and the tick lambda captures it.
            String timeLabel = getString(R.string.vc_call_time);
            callStatusView.setText(timeLabel + " " + formatDuration(mDuration));

            // The interval runs on the io scheduler and is observed on the main thread, so setText
            // is always called on the UI thread; the subscription is handed to addViewObservable.
            addViewObservable(Observable
                    .interval(mDuration, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe((i) -> {
                        // Counts ticks rather than reading a clock, so each emission adds one
                        // second; for example, after 3725 ticks the label shows "1:02:05".
                        mDuration++;
                        if (callStatusView != null) {
                            callStatusView.setText(timeLabel + " " + formatDuration(mDuration));
                        }
                    }));
        }

        // Speaker button event
        if (mSpeakerButton != null) {
            addViewObservable(RxView.clicks(mSpeakerButton)
                    .compose(RxViewEvent.throttleClick(300))
                    .subscribe(aVoid -> {
                        // The activated state is flipped before the callback runs, so the callback
                        // gets the new state (true after the first press when the button started
                        // out inactive).
                        mSpeakerButton.setActivated(!mSpeakerButton.isActivated());
                        if (mSpeakerBtnCallback != null) mSpeakerBtnCallback.invoke(mSpeakerButton.isActivated());
                    }));
            // Set speaker icon status
            if(getSpeaker() == null) {
                mSpeakerButton.setEnabled(false);
            } else {
                mSpeakerButton.setEnabled(true);
                mSpeakerButton.setActivated(getSpeaker());
            }
        }

        // Mute video button event
        if (mVideoMuteButton != null) {
            addViewObservable(RxView.clicks(mVideoMuteButton)
                    .compose(RxViewEvent.throttleClick(300))
                    .subscribe(aVoid -> {
                        mVideoMuteButton.setActivated(!mVideoMuteButton.isActivated());
                        if (mVideoMuteCallback != null) mVideoMuteCallback.invoke(mVideoMuteButton.isActivated());
                    }));
            // Set mute icon status
            if(getMute() == null) {
                mVideoMuteButton.setEnabled(false);
            } else {
                mVideoMuteButton.setEnabled(true);
                mVideoMuteButton.setActivated(getMute());
            }
        }

        // Video button event
        if (mVideoButton != null) {
            addViewObservable(RxView.clicks(mVideoButton)
                    .compose(RxViewEvent.throttleClick(300))
                    .subscribe(aVoid -> {
                        // Pressing the voice-panel video button also copies its new state to the
                        // video-panel button, so both panels agree when the mode changes.
                        mVideoButton.setActivated(!mVideoButton.isActivated());
                        if (mVideoVideoButton != null) {
                            mVideoVideoButton.setActivated(mVideoButton.isActivated());
                        }
                        if (mVideoBtnCallback != null) mVideoBtnCallback.invoke(mVideoButton.isActivated());
                    }));
            // Set video icon status
            if(getVideo() == null) {
                mVideoButton.setEnabled(false);
            } else {
                mVideoButton.setEnabled(true);
                mVideoButton.setActivated(getVideo());
            }
        }

        // Video video button event
        if (mVideoVideoButton != null) {
            addViewObservable(RxView.clicks(mVideoVideoButton)
                    .compose(RxViewEvent.throttleClick(300))
                    .subscribe(aVoid -> {
                        // This is the mirror of the handler above: it keeps the voice-panel button
                        // in step and reports through the same mVideoBtnCallback.
                        mVideoVideoButton.setActivated(!mVideoVideoButton.isActivated());
                        if (mVideoButton != null) {
                            mVideoButton.setActivated(mVideoVideoButton.isActivated());
                        }
                        if (mVideoBtnCallback != null) mVideoBtnCallback.invoke(mVideoVideoButton.isActivated());
                    }));
            // Set video icon status
            if(getVideo() == null) {
                mVideoVideoButton.setEnabled(false);
            } else {
                mVideoVideoButton.setEnabled(true);
                mVideoVideoButton.setActivated(getVideo());
            }
        }

        // Sync video button status
        if (mVideoButton != null) {
            if (mVideoVideoButton != null) {
                mVideoVideoButton.setActivated(mVideoButton.isActivated());
            }
        }

        // Job button event
        if (mJobButton != null) {
            // The job buttons have no on/off toggle of their own; a press only calls
            // mViewJobBtnCallback, and their activated state comes only from getJob() or
            // renderButtonStatus.
            addViewObservable(RxView.clicks(mJobButton)
                    .compose(RxViewEvent.throttleClick(300))
                    .subscribe(aVoid -> {
                        if (mViewJobBtnCallback != null) mViewJobBtnCallback.invoke();
                    }));
            // Set job button status
            if(getJob() == null) {
                mJobButton.setEnabled(false);
            } else {
                mJobButton.setEnabled(true);
                mJobButton.setActivated(getJob());
            }
        }

        // Video job button event
        if (mVideoJobButton != null) {
            addViewObservable(RxView.clicks(mVideoJobButton)
                    .compose(RxViewEvent.throttleClick(300))
                    .subscribe(aVoid -> {
                        if (mViewJobBtnCallback != null) mViewJobBtnCallback.invoke();
                    }));
            // Set job button status
            if(getJob() == null) {
                mVideoJobButton.setEnabled(false);
            } else {
                mVideoJobButton.setEnabled(true);
                mVideoJobButton.setActivated(getJob());
            }
        }

        // Camera rotate button event
        if (mVideoCameraButton != null) {
            addViewObservable(RxView.clicks(mVideoCameraButton)
                    .compose(RxViewEvent.throttleClick(300))
                    .subscribe(aVoid -> {
                        if (mCameraRotateCallback != null) mCameraRotateCallback.invoke();
                    }));
            // Set icon status
            if(getCameraRotate() == null) {
                mVideoCameraButton.setEnabled(false);
            } else {
                mVideoCameraButton.setEnabled(true);
                mVideoCameraButton.setActivated(getCameraRotate());
            }
        }

        // End call button event
        if (mEndCallButton != null) {
            // End call uses a 1000 rather than 300 argument to throttleClick, unlike the other
            // buttons; both end-call buttons call the same mEndCallBtnCallback.
            addViewObservable(RxView.clicks(mEndCallButton)
                    .compose(RxViewEvent.throttleClick(1000))
                    .subscribe(aVoid -> {
                        if (mEndCallBtnCallback != null) mEndCallBtnCallback.invoke();
                    }));
        }

        // Video end call button event
        if (mVideoEndCallButton != null) {
            addViewObservable(RxView.clicks(mVideoEndCallButton)
                    .compose(RxViewEvent.throttleClick(1000))
                    .subscribe(aVoid -> {
                        if (mEndCallBtnCallback != null) mEndCallBtnCallback.invoke();
                    }));
        }

        // Initial Mode
        switchInitialLayout();
    }

    /**
     * Mirrors only the thumbnail view; the primary view is never mirrored here.
     */
    public void setThumbnailMirror(boolean mirror) {
        if (mThumbnailVideoView != null) {
            mThumbnailVideoView.setMirror(mirror);
        }
    }

    /**
     * Turns a count of seconds into [h:]mm:ss, showing hours only when they are non-zero and
     * leaving them unpadded. For example, 59 gives "00:59" and 3725 gives 1 hour, (3725 % 3600) /
     * 60 = 2 minutes and 3725 % 60 = 5 seconds, which is "1:02:05".
     */
    private String formatDuration(long duration) {

        long seconds = duration % MINUTE;
        long minutes = (duration % HOUR) / MINUTE;
        long hours = duration / HOUR;
        String result = "";

        if (hours != 0) {
            result += String.format(Locale.TAIWAN, "%s:", hours);
        }

        result += String.format(Locale.TAIWAN, "%02d:%02d", minutes, seconds);
        if ("".equals(result)) result = "00:00";
        return result;
    }

    /**
     * Attaches the view as a sink of the track; the call is skipped when the track is null or the
     * view hasn't been created yet, and no earlier sink is removed here.
     */
    public void setPrimaryVideoView(VideoTrack videoTrack) {

        if (mPrimaryVideoView != null && videoTrack != null){
            videoTrack.addSink(mPrimaryVideoView);
        }
    }

    public void setThumbnailVideoView(VideoTrack videoTrack) {

        if (mThumbnailVideoView != null && videoTrack != null){
            videoTrack.addSink(mThumbnailVideoView);
        }
    }

    /**
     * The flag is stored even before the view exists, so switchVideoMode still applies it later;
     * the video view and its placeholder always get opposite visibility.
     */
    public void setThumbnailVideoViewEnabled(boolean enabled){

        mIsThumbnailVideoEnabled = enabled;

        if (mThumbnailVideoView != null) {
            mThumbnailVideoView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }

        if (mThumbnailDisabledView != null) {
            mThumbnailDisabledView.setVisibility(enabled ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Works the same way as the thumbnail version, and the flag it stores is what switchVideoMode
     * later reads for the primary view and the camera-disabled placeholder.
     */
    public void setPrimaryVideoViewEnabled(boolean enabled){

        mIsPrimaryVideoEnabled = enabled;

        if (mPrimaryVideoView != null) {
            mPrimaryVideoView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }

        if (mCameraDisabledView != null) {
            mCameraDisabledView.setVisibility(enabled ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Unlike switchVideoMode, this ignores the two enabled flags and always shows the
     * placeholders.
     */
    public void switchInitialLayout(){
        if (mVoiceCallLayout != null) mVoiceCallLayout.setVisibility(View.VISIBLE);
        if (mVideoCallLayout != null) mVideoCallLayout.setVisibility(View.GONE);
        if (mPrimaryVideoView != null) mPrimaryVideoView.setVisibility(View.GONE);
        if (mCameraDisabledView != null) mCameraDisabledView.setVisibility(View.VISIBLE);
        if (mThumbnailVideoView != null) mThumbnailVideoView.setVisibility(View.GONE);
        if (mThumbnailDisabledView != null) mThumbnailDisabledView.setVisibility(View.VISIBLE);
    }

    /**
     * Changes only which panel is visible; the state of the video views inside the hidden video
     * panel is left as it is.
     */
    public void switchVoiceMode(){
        if (mVoiceCallLayout != null) mVoiceCallLayout.setVisibility(View.VISIBLE);
        if (mVideoCallLayout != null) mVideoCallLayout.setVisibility(View.GONE);
    }

    /**
     * Reapplies the stored enabled flags, because switchInitialLayout may have hidden the video
     * views while the flags still say they are on.
     */
    public void switchVideoMode(){
        if (mVoiceCallLayout != null) mVoiceCallLayout.setVisibility(View.GONE);
        if (mVideoCallLayout != null) mVideoCallLayout.setVisibility(View.VISIBLE);
        if (mPrimaryVideoView != null) mPrimaryVideoView.setVisibility(mIsPrimaryVideoEnabled ? View.VISIBLE : View.GONE);
        if (mCameraDisabledView != null) mCameraDisabledView.setVisibility(mIsPrimaryVideoEnabled ? View.GONE : View.VISIBLE);
        if (mThumbnailVideoView != null) mThumbnailVideoView.setVisibility(mIsThumbnailVideoEnabled ? View.VISIBLE : View.GONE);
        if (mThumbnailDisabledView != null) mThumbnailDisabledView.setVisibility(mIsThumbnailVideoEnabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public void renderVideoButtonStatus(Boolean video) {

        super.renderVideoButtonStatus(video);

        // The base class receives the value first; if the view isn't created yet nothing more
        // happens here, and onViewCreated later sets the buttons through getVideo().
        if (!isViewCreated()) return;

        // Both the voice-panel and the video-panel video buttons are set here.
        if (mVideoButton != null) {
            if(video == null) {
                mVideoButton.setEnabled(false);
            } else {
                mVideoButton.setEnabled(true);
                mVideoButton.setActivated(video);
            }
        }

        if (mVideoVideoButton != null) {
            if(video == null) {
                mVideoVideoButton.setEnabled(false);
            } else {
                mVideoVideoButton.setEnabled(true);
                mVideoVideoButton.setActivated(video);
            }
        }
    }

    /**
     * Applies the same null-disables, value-activates rule to every button. The video flag drives
     * both video buttons, and the job flag drives both job buttons.
     */
    @Override
    public void renderButtonStatus(Boolean speaker, Boolean mute, Boolean video, Boolean job, Boolean cameraRotate) {

        super.renderButtonStatus(speaker, mute, video, job, cameraRotate);

        // Before the view exists only the base-class call above runs, which avoids touching views
        // that haven't been found yet.
        if (!isViewCreated()) return;

        if (mSpeakerButton != null) {
            if(speaker == null) {
                mSpeakerButton.setEnabled(false);
            } else {
                mSpeakerButton.setEnabled(true);
                // The Boolean is unboxed here, which is possible only because the null branch was
                // taken first.
                mSpeakerButton.setActivated(speaker);
            }
        }

        if (mVideoButton != null) {
            if(video == null) {
                mVideoButton.setEnabled(false);
            } else {
                mVideoButton.setEnabled(true);
                mVideoButton.setActivated(video);
            }
        }

        if (mVideoVideoButton != null) {
            if(video == null) {
                mVideoVideoButton.setEnabled(false);
            } else {
                mVideoVideoButton.setEnabled(true);
                mVideoVideoButton.setActivated(video);
            }
        }

        if (mJobButton != null) {
            if(job == null) {
                mJobButton.setEnabled(false);
            } else {
                mJobButton.setEnabled(true);
                mJobButton.setActivated(job);
            }
        }

        if (mVideoJobButton != null) {
            if(job == null) {
                mVideoJobButton.setEnabled(false);
            } else {
                mVideoJobButton.setEnabled(true);
                mVideoJobButton.setActivated(job);
            }
        }

        // Mute and camera rotate exist only on the video panel, so each has a single button to
        // update.
        if (mVideoMuteButton != null) {
            if(mute == null) {
                mVideoMuteButton.setEnabled(false);
            } else {
                mVideoMuteButton.setEnabled(true);
                mVideoMuteButton.setActivated(mute);
            }
        }

        if (mVideoCameraButton != null) {
            if(cameraRotate == null) {
                mVideoCameraButton.setEnabled(false);
            } else {
                mVideoCameraButton.setEnabled(true);
                mVideoCameraButton.setActivated(cameraRotate);
            }
        }

    }
}

/*
 * Builds the outgoing-call screen by inflating its layout and turning taps on the speaker, job and
 * end-call buttons into click streams that call the callbacks set through the chainable listener
 * setters. When the view is created, button states come from getSpeaker() and getJob(), and later
 * from renderButtonStatus. A null state disables a button, and a Boolean enables it and sets its
 * activated look. The video button is always disabled on this screen. Click subscriptions go to
 * addViewObservable, and onCreate injects the fragment from the video call component only when the
 * host is a BaseUserActivity.
 */
package com.m104.presentation.feature.video_call.view.call_screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.jakewharton.rxbinding3.view.RxView;
import com.m104.presentation.R;
import com.m104.presentation.app_core.view.InvokeCallback;
import com.m104.presentation.app_core.view.InvokeCallback1;
import com.m104.presentation.model.User;
import com.m104.presentation.util.rx.RxViewEvent;
import com.m104.presentation.view.activity.BaseUserActivity;

public class OutgoingCallScreenFragment extends CallScreenBaseFragment {
    public static final String TAG = OutgoingCallScreenFragment.class.getSimpleName();

    /**
     * These references are kept so renderButtonStatus can update the buttons after the view
     * exists. Each one stays null if the layout has no view with its id.
     */
    private View mSpeakerButton;
    private View mJobButton;
    private View mEndCallButton;

    /**
     * This callback receives the speaker button's activated state after the toggle.
     */
    private InvokeCallback1<Boolean> mSpeakerBtnCallback;
    private InvokeCallback mViewJobBtnCallback;
    private InvokeCallback mEndCallBtnCallback;

    /**
     * The user is carried in the arguments bundle built by getArgs, so it is restored when the
     * fragment is re-created.
     */
    public static OutgoingCallScreenFragment newInstance(@NonNull final User user) {
        final OutgoingCallScreenFragment fragment = new OutgoingCallScreenFragment();
        fragment.setArguments(getArgs(user));
        return fragment;
    }

    /**
     * The setters return this so they can be chained after newInstance. A callback left null makes
     * taps on its button do nothing.
     */
    public OutgoingCallScreenFragment speakerListener(InvokeCallback1<Boolean> callback) {
        this.mSpeakerBtnCallback = callback;
        return this;
    }

    public OutgoingCallScreenFragment viewJobListener(@Nullable InvokeCallback callback) {
        this.mViewJobBtnCallback = callback;
        return this;
    }

    public OutgoingCallScreenFragment endCallListener(InvokeCallback callback) {
        this.mEndCallBtnCallback = callback;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any other host activity skips injection.
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseUserActivity) {
            ((BaseUserActivity) activity).getComponent().newVideoCallComponent().inject(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vc_outgoing_call, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSpeakerButton = view.findViewById(R.id.speaker_button);
        if (mSpeakerButton != null) {
            addViewObservable(
                    RxView.clicks(mSpeakerButton)
                            .compose(RxViewEvent.throttleClick(300))
                            .subscribe(it -> {
                                // The state flips before the callback runs, so the callback gets
                                // the new value: a button that was off passes true.
                                mSpeakerButton.setActivated(!mSpeakerButton.isActivated());

                                if (mSpeakerBtnCallback != null) {
                                    mSpeakerBtnCallback.invoke(mSpeakerButton.isActivated());
                                }
                            }));

            // A null value disables the button, and a Boolean enables it and sets its look.
            // renderButtonStatus applies the same rule.
            if (getSpeaker() == null) {
                mSpeakerButton.setEnabled(false);
            } else {
                mSpeakerButton.setEnabled(true);
                mSpeakerButton.setActivated(getSpeaker());
            }
        }

        // The video button is only looked up to be disabled, and no click handler is attached to
        // it.
        View videoButton = view.findViewById(R.id.video_button);
        if (videoButton != null) {
            videoButton.setEnabled(false);
        }

        mJobButton = view.findViewById(R.id.job_button);
        if (mJobButton != null) {
            addViewObservable(
                    RxView.clicks(mJobButton)
                            .compose(RxViewEvent.throttleClick(300))
                            .subscribe(it -> {
                                if (mViewJobBtnCallback != null) {
                                    mViewJobBtnCallback.invoke();
                                }
                            }));

            if (getJob() == null) {
                mJobButton.setEnabled(false);
            } else {
                mJobButton.setEnabled(true);
                // The activated look comes from getJob(), but a tap only calls the callback and
                // does not flip that state here.
                mJobButton.setActivated(getJob());
            }
        }

        // The end-call button uses the id left_button and throttles with 1000, longer than the 300
        // used for the other buttons.
        mEndCallButton = view.findViewById(R.id.left_button);
        if (mEndCallButton != null) {
            addViewObservable(
                    RxView.clicks(mEndCallButton)
                            .compose(RxViewEvent.throttleClick(1000))
                            .subscribe(it -> {
                                if (mEndCallBtnCallback != null) {
                                    mEndCallBtnCallback.invoke();
                                }
                            }));
        }
    }

    @Override
    public void renderButtonStatus(@Nullable Boolean speaker,
                                   @Nullable Boolean mute,
                                   @Nullable Boolean video,
                                   @Nullable Boolean job,
                                   @Nullable Boolean cameraRotate) {
        super.renderButtonStatus(speaker, mute, video, job, cameraRotate);

        // Before the view exists the button fields are unset, so only the super call runs.
        // onViewCreated then reads getSpeaker() and getJob() to set the buttons.
        if (isViewCreated()) {
            if (mSpeakerButton != null) {
                if (speaker == null) {
                    mSpeakerButton.setEnabled(false);
                } else {
                    mSpeakerButton.setEnabled(true);
                    mSpeakerButton.setActivated(speaker);
                }
            }

            if (mJobButton != null) {
                if (job == null) {
                    mJobButton.setEnabled(false);
                } else {
                    mJobButton.setEnabled(true);
                    mJobButton.setActivated(job);
                }
            }
        }
    }

}

/*
 * Incoming-call screen: the host creates it with newInstance, attaches click callbacks through the
 * fluent listener methods, and pushes button states through renderButtonStatus. onViewCreated
 * wires the speaker, job, end and answer buttons to throttled Rx click streams registered with the
 * base, so they end with the view. It also applies any button states stored before the view
 * existed. Once the view is created, later calls to renderButtonStatus update the speaker and job
 * buttons in place.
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

public class IncomingCallScreenFragment extends CallScreenBaseFragment{

	public static final String TAG = "IncomingCallScreenFragment";

	public static IncomingCallScreenFragment newInstance(final User user) {
		IncomingCallScreenFragment fragment = new IncomingCallScreenFragment();
		fragment.setArguments(getArgs(user));
		return fragment;
	}

	private InvokeCallback1<Boolean> mSpeakerBtnCallback;
	private InvokeCallback mViewJobBtnCallback;
	private InvokeCallback mEndCallBtnCallback;
	private InvokeCallback mAnswerCallBtnCallback;

	private View mSpeakerButton, mJobButton, mEndCallButton, mAnswerCallButton;

	/**
	 * Callbacks may be set before or after the view is created, since each click handler reads the
	 * field when the click arrives; an unset callback makes that click a no-op.
	 */
	public IncomingCallScreenFragment speakerListener(final InvokeCallback1<Boolean> callback){
		mSpeakerBtnCallback = callback;
		return this;
	}

	public IncomingCallScreenFragment viewJobListener(final InvokeCallback callback){
		mViewJobBtnCallback = callback;
		return this;
	}

	public IncomingCallScreenFragment endCallListener(final InvokeCallback callback){
		mEndCallBtnCallback = callback;
		return this;
	}

	public IncomingCallScreenFragment answerCallListener(final InvokeCallback callback){
		mAnswerCallBtnCallback = callback;
		return this;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FragmentActivity activity = getActivity();
		// Injection only happens when the host is a BaseUserActivity; under any other activity the
		// fragment receives no injected members.
		if (activity instanceof BaseUserActivity) {
			((BaseUserActivity) activity).getComponent()
					.newVideoCallComponent().inject(this);
		}
	}

	@Nullable
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		return inflater.inflate(R.layout.vc_incoming_call, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mSpeakerButton = view.findViewById(R.id.speaker_button);
		if (mSpeakerButton != null) {
			addViewObservable(
					RxView.clicks(mSpeakerButton)
							.compose(RxViewEvent.throttleClick(300))
							.subscribe(event -> {
								// The activated flag is flipped before the callback runs, so the
								// callback receives the new state: an inactive button reports true
								// on the first click.
								mSpeakerButton.setActivated(!mSpeakerButton.isActivated());
								if (mSpeakerBtnCallback != null) {
									mSpeakerBtnCallback.invoke(mSpeakerButton.isActivated());
								}
							})
			);
			// A null speaker state disables the button; otherwise it is enabled and shows the
			// stored state, matching renderButtonStatus.
			if (getSpeaker() == null) {
				mSpeakerButton.setEnabled(false);
			} else {
				mSpeakerButton.setEnabled(true);
				mSpeakerButton.setActivated(getSpeaker());
			}
		}

		final View videoButton = view.findViewById(R.id.video_button);
		if (videoButton != null) videoButton.setEnabled(false); // 來電尚不開啟前鏡頭

		mJobButton = view.findViewById(R.id.job_button);
		if (mJobButton != null) {
			addViewObservable(
					RxView.clicks(mJobButton)
							.compose(RxViewEvent.throttleClick(300))
							.subscribe(event -> {
								if (mViewJobBtnCallback != null) {
									mViewJobBtnCallback.invoke();
								}
							})
			);
			if (getJob() == null) {
				mJobButton.setEnabled(false);
			} else {
				mJobButton.setEnabled(true);
				mJobButton.setActivated(getJob());
			}
		}

		mEndCallButton = view.findViewById(R.id.left_button);
		if (mEndCallButton != null) {
			// End and answer use a longer throttle window (1000) than speaker and job (300), which
			// limits repeated end or answer events from quick taps.
			addViewObservable(
					RxView.clicks(mEndCallButton)
							.compose(RxViewEvent.throttleClick(1000))
							.subscribe(event -> {
								if (mEndCallBtnCallback != null) {
									mEndCallBtnCallback.invoke();
								}
							})
			);
		}

		mAnswerCallButton = view.findViewById(R.id.right_button);
		if (mAnswerCallButton != null) {
			addViewObservable(
					RxView.clicks(mAnswerCallButton)
							.compose(RxViewEvent.throttleClick(1000))
							.subscribe(event -> {
								if (mAnswerCallBtnCallback != null) {
									mAnswerCallBtnCallback.invoke();
								}
							})
			);
		}


	}


	@Override
	public void renderButtonStatus(final Boolean speaker, final Boolean mute, final Boolean video,
	                               final Boolean job, final Boolean cameraRotate) {
		super.renderButtonStatus(speaker, mute, video, job, cameraRotate);

		// Values are always stored via super first, so a call made before onViewCreated is applied
		// when the view is built; mute, video and cameraRotate are only stored here.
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

/*
 * Shared base for the call-screen fragments: it carries the called User through the argument
 * bundle, holds the organisation name, job name and connection status text, and stores button
 * states for subclasses to draw. Text set before the view exists is kept in fields and written in
 * onViewCreated; text set later goes straight to the views found there. Subclasses register their
 * Rx click subscriptions with addViewObservable so that onDestroyView disposes them with the view.
 */
package com.m104.presentation.feature.video_call.view.call_screen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.m104.presentation.R;
import com.m104.presentation.app_core.view.AndroidViewInterface;
import com.m104.presentation.app_core.view.BaseFragment;
import com.m104.presentation.model.User;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * T is the concrete subclass, so the fluent setters return it for chaining, e.g.
 * fragment.jobName(a).orgName(b).
 */
public abstract class CallScreenBaseFragment<T extends CallScreenBaseFragment>
		extends BaseFragment
		implements AndroidViewInterface {

	private static final String ARGS_USER = "user";

	/**
	 * Static so that a subclass's newInstance can build its arguments; the single entry is the
	 * user, stored as Serializable under ARGS_USER.
	 */
	static Bundle getArgs(final User user) {
		final Bundle bundle = new Bundle(1);
		bundle.putSerializable(ARGS_USER, user);
		return bundle;
	}

	private CompositeDisposable mDisposables = new CompositeDisposable();
	private User mUser;
	private TextView mJobNameView;
	private TextView mOrgNameView;
	private TextView mCallStatusView;

	private String mJobName;
	private String mOrgName;
	private String mConnectionStatus;
	private Boolean speaker;
	private Boolean mute;
	private Boolean video;
	private Boolean job;
	private Boolean cameraRotate;

	public T jobName(final String jobName) {
		this.mJobName = jobName;
		return (T) this;
	}

	public T orgName(String orgName) {
		this.mOrgName = orgName;
		return (T) this;
	}

	public T connectionStatus(String connectionStatus) {
		this.mConnectionStatus = connectionStatus;
		return (T) this;
	}

	User getUser() {
		return mUser;
	}

	@Override
	public void onCreate(final @Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no arguments, mUser stays null, so getUser can return null.
		if (getArguments() != null) {
			mUser = (User) getArguments().getSerializable(ARGS_USER);
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mOrgNameView = view.findViewById(R.id.org_name);
		// Each view is optional in the layout; a missing id leaves that field null, and later
		// setters then only update the stored text.
		if (mOrgNameView != null) {
			mOrgNameView.setText(mOrgName);
		}

		mJobNameView = view.findViewById(R.id.job_name);
		if (mJobNameView != null) {
			mJobNameView.setText(mJobName);
		}

		mCallStatusView = view.findViewById(R.id.call_status);
		if (mCallStatusView != null) {
			mCallStatusView.setText(mConnectionStatus);
		}
	}

	void addViewObservable(Disposable disposable) {
		mDisposables.add(disposable);
	}

	@Override
	public void onDestroyView() {
		// Calling clear rather than dispose leaves the CompositeDisposable usable, so a recreated
		// view on the same fragment can add new subscriptions.
		mDisposables.clear();
		super.onDestroyView();
	}

	// --------------------------------------------------------------------------------------------
	// Setter and getter
	// --------------------------------------------------------------------------------------------

	public String getJobName() {
		return mJobName;
	}

	public void setJobName(final String jobName) {
		mJobName = jobName;
		if (mJobNameView != null) {
			mJobNameView.setText(jobName);
		}
	}

	public String getOrgName() {
		return mOrgName;
	}

	public void setOrgName(String orgName) {
		mOrgName = orgName;
		if (mOrgNameView != null) {
			mOrgNameView.setText(orgName);
		}
	}

	public String getConnectionStatus() {
		return mConnectionStatus;
	}

	public void setConnectionStatus(String connectionStatus) {
		mConnectionStatus = connectionStatus;
		if (mCallStatusView != null) {
			mCallStatusView.setText(connectionStatus);
		}
	}

	/**
	 * A null value marks a button as unavailable, and true or false gives its active state; the
	 * base only stores the values, and subclasses read them through the getters.
	 */
	public void renderButtonStatus(final Boolean speaker, final Boolean mute, final Boolean video,
	                               final Boolean job, final Boolean cameraRotate) {
		this.speaker = speaker;
		this.mute = mute;
		this.video = video;
		this.job = job;
		this.cameraRotate = cameraRotate;
	}

	public void renderVideoButtonStatus(final Boolean video) {
		this.video = video;
	}

	Boolean getSpeaker() {
		return speaker;
	}

	Boolean getMute() {
		return mute;
	}

	Boolean getVideo() {
		return video;
	}

	Boolean getJob() {
		return job;
	}

	Boolean getCameraRotate() {
		return cameraRotate;
	}
}

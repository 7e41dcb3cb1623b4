/*
 * Singleton VoIP session for the clinic video feature. Its ID is fixed, and it reports active
 * while VideoManager holds a room under "TAG_BASIC_CHAT_CLIENT". endCall only logs.
 */
package com.m104.presentation.feature.medicroom.helpers;

import com.m104.presentation.feature.medicroom.videos.VideoManager;
import com.m104.presentation.manager.VoIPSessionManager;

import java.util.UUID;

import timber.log.Timber;

public class ClinicVoipSessionHelper implements VoIPSessionManager.VoIPSession {

	/**
	 * nameUUIDFromBytes builds a name-based (MD5) UUID, so the ID is the same on every run as long
	 * as the class name does not change.
	 */
	public static final String SESSION_ID = UUID.nameUUIDFromBytes(ClinicVoipSessionHelper.class.getName().getBytes()).toString();

	public static ClinicVoipSessionHelper newInstance() {
		return InnerHelper.HELPER;
	}

	@Override
	public String getSessionID() {
		Timber.d("ClinicVoipSessionHelper getSessionID");
		return SESSION_ID;
	}

	@Override
	public boolean isActive() {
		Timber.d("ClinicVoipSessionHelper isActive");
		return VideoManager.newInstance().hasRoom("TAG_BASIC_CHAT_CLIENT");
	}

	@Override
	public void endCall() {
		Timber.d("ClinicVoipSessionHelper endCall");
	}

	private static class InnerHelper {
		public static final ClinicVoipSessionHelper HELPER = new ClinicVoipSessionHelper();
	}
}

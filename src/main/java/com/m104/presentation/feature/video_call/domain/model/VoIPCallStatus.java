/*
 * Call states, each paired with a fixed integer code; getStatus maps a code back to its state.
 */
package com.m104.presentation.feature.video_call.domain.model;

public enum VoIPCallStatus {
	CALL(0),            // 撥打電話
	RECEIVE(1),            // 接聽電話
	CONNECTED(2),        // 通話接通
	CALLING(3),
	CONNECTING(4),
	FINISH(5);            // 通話結束

	private int type;

	VoIPCallStatus(int type) {
		this.type = type;
	}

	public int getValue() {
		return type;
	}

	/**
	 * Scans values in declaration order; code 3 gives CALLING, and any unmatched code, such as 9
	 * or -1, falls back to CALL.
	 */
	public static VoIPCallStatus getStatus(int voipTypeInt) {
		VoIPCallStatus voipType = VoIPCallStatus.CALL;
		for (VoIPCallStatus type : VoIPCallStatus.values()) {
			if (type.getValue() == voipTypeInt) {
				voipType = type;
				break;
			}
		}
		return voipType;
	}
}

/*
 * Marks a medic-room callback offering one no-argument network check hook.
 */
package com.m104.presentation.feature.medicroom.helpers.callbacks;

public interface CheckNetworkStatusCallback extends MedicRoomCallback {
	/**
	 * 當網路連線問題時要檢查的callback func
	 */
	public void handleCheckNetworkStatus();
}

/*
 * Contract for saving state into a Bundle and restoring it later.
 */
package com.m104.presentation.feature.medicroom.inerfaces;

import android.os.Bundle;

public interface StatusHandler {
	public void onSaved(Bundle outState);
	
	public void onRestore(Bundle savedInstanceState);
}

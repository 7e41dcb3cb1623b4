/*
 * Activity checks: one reports whether an activity is null, finishing or already destroyed; the
 * other reports whether it is a VideoActivity.
 */
package com.m104.presentation.feature.medicroom.helpers;

import android.app.Activity;

import com.m104.presentation.feature.medicroom.activities.VideoActivity;

public class ActivityUtil {

	public static boolean isNullOrFinished(Activity activity) {

		if (activity == null) {
			return true;
		} else if (activity.isFinishing()) {
			return true;
		}

		return activity.isDestroyed();
	}

	public static boolean isMedicRoomActivityGroups(Activity activity) {
		boolean isGroup = false;
		// instanceof is false for null, so a null activity yields false here rather than throwing.
		isGroup |= activity instanceof VideoActivity;
		return isGroup;
	}
}

package com.m104.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.PowerManager;

import com.m104.util.NotificationTask;

/**
 * Started by NotificationAlarmReceiver1 on each notification alarm: pulls the badge counts and the
 * push notification (NotificationTask), then releases the wake lock the receiver took.
 */
public class NotificationAlarmService1 extends IntentService {

	/** Taken by NotificationAlarmReceiver1 before it starts this service. */
	public static PowerManager.WakeLock wakeLock;

	public NotificationAlarmService1() {
		super("NotificationAlarmService1");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		try {
			NotificationTask.doPull_1(this);
			NotificationTask.doPull_2(this);
		} finally {
			if (wakeLock != null && wakeLock.isHeld()) {
				wakeLock.release();
			}
		}
	}
}

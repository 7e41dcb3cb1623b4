/*
 * Registers a device-waking alarm on a worker thread. The alarm broadcasts to
 * NotificationAlarmReceiver1 about every 30 minutes, with the first broadcast due at once.
 */
package com.m104.service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.SystemClock;

import com.m104.receiver.NotificationAlarmReceiver1;

public class SetNotificationAlarmManagerService extends IntentService {

	/**
	 * Static, so it only stops repeat registrations within one process; it starts as false again
	 * when the process restarts.
	 */
	private static boolean             is_alarm_running = false;
	
	public SetNotificationAlarmManagerService(){
		super("SetNotificationAlarmManagerService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if(!is_alarm_running){
		    Intent myIntent = new Intent(this, NotificationAlarmReceiver1.class);
		    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		    AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		    // The interval is 30 * 60 * 1000 = 1,800,000 ms; being inexact lets the system batch
		    // these alarms with others.
		    alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), 30 * 60 * 1000, pendingIntent);
		    is_alarm_running = true;			
		}

	}
	
}

/*
 * Schedules and cancels two wake-up alarms that broadcast to AlarmNotificationReceiver.
 * sendLocalNotification sets alarms for ids 1 and 2. Each alarm fires at today's 19:00 plus id
 * times the app's localNotificationLifeCycle, and it carries the id and fire time as extras. The
 * cancel methods rebuild the same action, class and data URI so that the system matches the alarm
 * set earlier.
 */
package com.m104.localnotification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.m104.MainApp;
import unnamed.LogUtils;

import java.util.Calendar;
import java.util.Date;

public class LocalNotificationHandler {
	
	private Context context;
	
	/**
	 * Both scheduling and cancelling use this action, which is needed for the intents to match.
	 */
	private final String alarmReceiver = "com.m104.localnotification";
	
	public LocalNotificationHandler(Context context) {
		this.context = context;
	}

	public void sendLocalNotification() {
		// The id is both the alarm key and the multiplier for its delay.
		for(int i=1 ; i<=2 ; i++) { 
			checkLocalNotification(i);
		}
	}
	
	public void cancelLocalNotification() {
		for(int i=1 ; i<=2 ; i++) { 
			cancelLocalNotification(i);
		}
	}
	
	protected void checkLocalNotification(int id) {
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE); 
		Intent intent = new Intent(alarmReceiver); 
		// Both alarms use request code 0, and PendingIntent matching compares the data but not the
		// extras, so this per-id URI keeps alarm 2 from replacing alarm 1.
		intent.setData(Uri.parse("content://calendar/calendar_alerts/"  +  id)); 
		intent.setClass(context, AlarmNotificationReceiver.class); 
		intent.putExtra(ID, id); 
		// With a life cycle of L ms, id 1 fires at 19:00 + L and id 2 at 19:00 + 2L; in debug mode
		// the base is now instead.
		final long atTimeInMillis = getTodayByClock() + MainApp.getInstance().localNotificationLifeCycle*id;
		LogUtils.error("checkLocalNotification atTimeInMillis", atTimeInMillis+"");
		intent.putExtra(TIME, atTimeInMillis); 
		// FLAG_CANCEL_CURRENT replaces an existing matching intent, so the new time extra takes
		// effect.
		PendingIntent sender = PendingIntent.getBroadcast(context, 0,  intent, PendingIntent.FLAG_CANCEL_CURRENT); 
		am.set(AlarmManager.RTC_WAKEUP, atTimeInMillis, sender);
	}

	protected void cancelLocalNotification(int id) {
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE); 
		Intent intent = new Intent(alarmReceiver); 
		intent.setClass(context, AlarmNotificationReceiver.class); 
		intent.setData(Uri.parse(  "content://calendar/calendar_alerts/"  +  id) ); 
		// FLAG_NO_CREATE returns null when no matching alarm intent exists, so cancel runs only
		// for one that was scheduled.
		PendingIntent sender = PendingIntent.getBroadcast(context, 0,   
		     intent, PendingIntent.FLAG_NO_CREATE); 
		  if (sender != null) { 
			LogUtils.info("alarmReceiver", "cancel alarm");
		    am.cancel(sender); 
		  } else {
			  LogUtils.info("alarmReceiver", "sender == null");
		  }
	}
	
	private final String ID = "id";
	private final String TIME = "alarm_time";

	/**
	 * @return 当天19时的时刻，debug时为当前时间
	 */
	public long getTodayByClock() {
		long curTime = getToday();
		// Adds a fixed 19 hours in ms to midnight; on a day when daylight saving time changes,
		// this lands one hour off 19:00 local time.
		curTime += 19 * 3600000L;
		if(MainApp.getInstance().localNotificationDebug){
			curTime = System.currentTimeMillis();
		}
		return curTime;
	}

	/**
	 * @return 当天0时0分0秒
	 */
	public long getToday() {
		/**
		 * 今天时间 
		 */
		Date start = new Date();
		// Midnight of the current day in the device's time zone.
		Calendar cal = Calendar.getInstance();
		cal.setTime(start);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTimeInMillis();
	}

}
